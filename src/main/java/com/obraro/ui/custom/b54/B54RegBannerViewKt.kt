/*
 * Auto-scroll period in milliseconds, used as both first delay and interval.
 */
@file:JvmName("B54RegBannerViewKt")

package com.obraro.ui.custom.b54

const val AUTO_SCROLL_DELAY: Long = 5000 // 5 seconds

/*
 * Holds shared constants for DraggableView: the raw-pixel tap tolerance, a margin, and the close
 * fade animation.
 */
@file:JvmName("DraggableViewKt")

package com.obraro.`object`

import com.obraro.obraro.R

const val CLICK_DRAG_TOLERANCE: Float = 10.0f

const val DEFAULT_MARGIN: Int = 10

@JvmField
val FADE_ANIM = R.anim.red_pocket_fade_out

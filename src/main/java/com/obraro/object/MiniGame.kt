/*
 * Immutable pairing of an image resource id with a display order.
 */
package com.obraro.`object`

data class MiniGame(
    val imageResId: Int,
    val displayOrder: Int
)

/*
 * Holds a floating window's mutable position and closed flag.
 */
package com.obraro.`object`

import android.graphics.PointF

data class FloatingWindowState(
    var position: PointF = PointF(),
    var isClosed: Boolean = false,
)

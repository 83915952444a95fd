/*
 * Holds measured text size; exactCenterY is half the height.
 */
package com.dorvodor.photographertools.common.slider

internal data class TextBounds(val width: Float, val height: Float) {
    fun exactCenterY(): Float = height * 0.5f
}

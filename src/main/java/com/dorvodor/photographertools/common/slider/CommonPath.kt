/*
 * Lets the shared slider drawing build paths, hold bitmaps and align text through these types
 * instead of the Android graphics classes, which the Android-backed implementations wrap.
 */
package com.dorvodor.photographertools.common.slider

/** A path that the shared slider drawing builds; AndroidPath backs it with android.graphics.Path. */
internal interface CommonPath {
    fun moveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun arcTo(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, forceMoveTo: Boolean)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun close()
    /**
     * Empties the path so the same object can be built again.
     */
    fun reset()
}

/** An image the shared slider drawing passes around; AndroidBitmap holds an Android bitmap. */
internal interface CommonBitmap

/** How drawn text lines up with its x position. */
internal enum class TextAlign { LEFT, CENTER, RIGHT }

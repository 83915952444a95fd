/*
 * Declares the drawing operations slider code calls, independent of the Android graphics classes.
 * AndroidDrawingContext implements them on a Canvas. Every draw call carries its full style in its
 * arguments, and defaults fill shapes at full opacity with width 1. Paths and bitmaps travel as
 * CommonPath and CommonBitmap and must match the implementation's own types.
 */
package com.dorvodor.photographertools.common.slider

internal interface DrawingContext {
    fun save()
    fun restore()
    fun translate(dx: Float, dy: Float)
    /**
     * Degrees about the pivot; with the default pivot the rotation is about the current origin.
     */
    fun rotate(degrees: Float, pivotX: Float = 0f, pivotY: Float = 0f)
    fun scale(sx: Float, sy: Float)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float)

    /**
     * Unlike the other shapes, a path is stroked by default.
     */
    fun drawPath(path: CommonPath, color: Int, stroke: Boolean = true, strokeWidth: Float = 1f, alpha: Int = 255)
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, color: Int, stroke: Boolean = false, strokeWidth: Float = 1f)
    fun drawCircle(cx: Float, cy: Float, radius: Float, color: Int, stroke: Boolean = false, strokeWidth: Float = 1f)
    fun drawText(text: String, x: Float, y: Float, color: Int, textSize: Float, fakeBold: Boolean = false, italic: Boolean = false, textAlign: TextAlign = TextAlign.LEFT)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, color: Int, stroke: Boolean = false, strokeWidth: Float = 1f, alpha: Int = 255)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, color: Int, stroke: Boolean = false, strokeWidth: Float = 1f, alpha: Int = 255)
    /**
     * Gradient endpoints are in the same coordinates as the rect, not relative to it; positions,
     * when given, should align with colors.
     */
    fun drawRectWithGradient(left: Float, top: Float, right: Float, bottom: Float, x0: Float, y0: Float, x1: Float, y1: Float, colors: IntArray, positions: FloatArray? = null, stroke: Boolean = false, strokeWidth: Float = 1f)
    fun drawBitmap(image: CommonBitmap, left: Float, top: Float, right: Float, bottom: Float, alpha: Int = 255)
    fun drawLine(x1: Float, y1: Float, x2: Float, y2: Float, color: Int, strokeWidth: Float, alpha: Int = 255)
    fun drawOval(left: Float, top: Float, right: Float, bottom: Float, color: Int, stroke: Boolean = false, strokeWidth: Float = 1f)

    /**
     * Solid fill at full opacity, using drawRect's defaults for width and alpha.
     */
    fun fillRect(left: Float, top: Float, right: Float, bottom: Float, color: Int) {
        drawRect(left, top, right, bottom, color, false)
    }

    /** Measures the bounds of the text at the given size */
    fun measureText(text: String, textSize: Float): TextBounds

    /** Offset from the vertical center of the text to its baseline */
    fun getTextBaselineOffset(textSize: Float): Float
}

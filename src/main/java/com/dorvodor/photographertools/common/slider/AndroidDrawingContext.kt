/*
 * Carries out DrawingContext calls on an Android Canvas, reusing one Paint for every draw. Each
 * draw method first writes its own color, alpha, stroke width and style into that Paint, then
 * draws. Settings a method does not touch, such as bitmap filtering or text skew, keep their last
 * values. Path and bitmap arguments are cast back to AndroidPath and AndroidBitmap, so only those
 * implementations can be passed in.
 */
package com.dorvodor.photographertools.common.slider

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

/**
 * The canvas is exposed for callers that need the underlying Canvas; the paint is changed by every
 * draw call, so its state after a call reflects that call.
 */
internal class AndroidDrawingContext(val canvas: Canvas, private val paint: Paint) : DrawingContext {
    /**
     * Each save should be matched by a later restore so that translate, rotate, scale and clip
     * changes apply only between the two.
     */
    override fun save() {
        canvas.save()
    }

    override fun restore() {
        canvas.restore()
    }

    override fun translate(dx: Float, dy: Float) {
        canvas.translate(dx, dy)
    }

    override fun rotate(degrees: Float, pivotX: Float, pivotY: Float) {
        canvas.rotate(degrees, pivotX, pivotY)
    }

    override fun scale(sx: Float, sy: Float) {
        canvas.scale(sx, sy)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float) {
        canvas.clipRect(left, top, right, bottom)
    }

    /**
     * Angles are in degrees clockwise from the positive x axis; with useCenter the arc is closed
     * through the oval's center into a wedge.
     */
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, color: Int, stroke: Boolean, strokeWidth: Float) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        // Alpha is forced to opaque after the color is set, because setting the color also
        // replaces the Paint's alpha.
        paint.alpha = 255
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawArc(RectF(left, top, right, bottom), startAngle, sweepAngle, useCenter, paint)
    }

    override fun drawBitmap(image: CommonBitmap, left: Float, top: Float, right: Float, bottom: Float, alpha: Int) {
        // Throws ClassCastException for any CommonBitmap that is not an AndroidBitmap.
        val androidImage = image as AndroidBitmap
        val rect = RectF(left, top, right, bottom)

        // A null source rect stretches the whole bitmap into rect, and filtering smooths it when
        // the sizes differ.
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.alpha = alpha
        canvas.drawBitmap(androidImage.bitmap, null, rect, paint)
    }

    override fun drawCircle(cx: Float, cy: Float, radius: Float, color: Int, stroke: Boolean, strokeWidth: Float) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.alpha = 255
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawCircle(cx, cy, radius, paint)
    }

    override fun drawLine(x1: Float, y1: Float, x2: Float, y2: Float, color: Int, strokeWidth: Float, alpha: Int) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        // Alpha goes after color because setting color resets it; e.g. color 0xFFFF0000 with alpha
        // 128 draws half-transparent red.
        paint.alpha = alpha
        paint.style = Paint.Style.STROKE
        canvas.drawLine(x1, y1, x2, y2, paint)
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, color: Int, stroke: Boolean, strokeWidth: Float) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.alpha = 255
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawOval(RectF(left, top, right, bottom), paint)
    }

    override fun drawPath(path: CommonPath, color: Int, stroke: Boolean, strokeWidth: Float, alpha: Int) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.alpha = alpha
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawPath((path as AndroidPath).path, paint)
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, color: Int, stroke: Boolean, strokeWidth: Float, alpha: Int) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.alpha = alpha
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawRect(left, top, right, bottom, paint)
    }

    override fun drawRectWithGradient(left: Float, top: Float, right: Float, bottom: Float, x0: Float, y0: Float, x1: Float, y1: Float, colors: IntArray, positions: FloatArray?, stroke: Boolean, strokeWidth: Float) {
        // The previous shader is kept so it can be put back after drawing, leaving later
        // solid-color calls unaffected by the gradient.
        val original = paint.shader
        // CLAMP repeats the end colors beyond (x0,y0) and (x1,y1); null positions spaces the
        // colors evenly along that line.
        val shader = LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP)
        paint.alpha = 255
        paint.shader = shader
        paint.strokeWidth = strokeWidth
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawRect(left, top, right, bottom, paint)
        paint.shader = original
    }

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, color: Int, stroke: Boolean, strokeWidth: Float, alpha: Int) {
        paint.alpha = alpha
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = if (stroke) Paint.Style.STROKE else Paint.Style.FILL
        canvas.drawRoundRect(RectF(left, top, right, bottom), rx, ry, paint)
    }

    override fun drawText(text: String, x: Float, y: Float, color: Int, textSize: Float, fakeBold: Boolean, italic: Boolean, textAlign: TextAlign) {
        paint.alpha = 255
        paint.color = color
        paint.textSize = textSize
        paint.isFakeBoldText = fakeBold
        // A negative horizontal skew leans glyphs to the right, giving a slanted look without an
        // italic font.
        paint.textSkewX = if (italic) -0.25f else 0f
        paint.style = Paint.Style.FILL
        paint.textAlign = when (textAlign) {
            TextAlign.LEFT -> Paint.Align.LEFT
            TextAlign.CENTER -> Paint.Align.CENTER
            TextAlign.RIGHT -> Paint.Align.RIGHT
        }
        canvas.drawText(text, x, y, paint)
    }

    /**
     * Uses getTextBounds, so the result is the tight box of the drawn glyphs rather than the
     * advance width.
     */
    override fun measureText(text: String, textSize: Float): TextBounds {
        val bounds = Rect()
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, bounds)
        return TextBounds(bounds.width().toFloat(), bounds.height().toFloat())
    }

    /**
     * Ascent is negative, so with ascent -40 and descent 10 this returns 50 / 2 - 10 = 15: drawing
     * at centerY + 15 centers the glyphs vertically on centerY.
     */
    override fun getTextBaselineOffset(textSize: Float): Float {
        paint.textSize = textSize
        val fontMetrics = paint.fontMetrics
        val descent = fontMetrics.descent
        return (descent - fontMetrics.ascent) / 2 - descent
    }
}

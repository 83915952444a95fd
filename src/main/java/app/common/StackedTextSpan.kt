/*
 * Draws each character of the span on its own row, one above the next, at half the paint's text
 * size, with the last character on the baseline. getSize reserves half the average character width
 * plus 4 pixels. The update-state overrides halve the text size used for drawing and measuring.
 */
package app.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * Draws the characters of the span stacked vertically at half the text size.
 */
class StackedTextSpan : ReplacementSpan()
{
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val bounds = Rect()
        // Bounds are measured before halving, so the height is the full-size height of the whole
        // run.
        paint.getTextBounds(text.toString(), start, end, bounds)

        val defaultTextSize = paint.textSize
        paint.textSize = paint.textSize * 0.5f
        val height = bounds.height()
        val size = end - start
        // Integer division sets the row step. Example: a height of 30 with 3 characters gives 10,
        // so the characters are drawn at y−20, y−10 and y.
        val lineSpacing = (height / size).toFloat()
        var startY = y - ((size - 1) * lineSpacing).toInt()

        for (i in start until end) {
            canvas.drawText(text.subSequence(i, i + 1).toString(), x, startY.toFloat(), paint)
            startY += lineSpacing.toInt()
        }

        // Restores the paint's text size because the same Paint is reused for the rest of the
        // text.
        paint.textSize = defaultTextSize
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val bounds = Rect()
        paint.getTextBounds(text.toString(), start, end, bounds)
        val width = bounds.width()

        // Example: a width of 40 over 4 characters gives 40/4/2 = 5, rounded up to 5, plus 4 = 9
        // pixels.
        return ceil(width.toFloat() / (end - start) / 2).toInt() + 4
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.textSize = ds.getTextSize() * 0.5f
        super.updateDrawState(ds)
    }

    override fun updateMeasureState(ds: TextPaint) {
        ds.textSize = ds.getTextSize() * 0.5f
        super.updateMeasureState(ds)
    }
}

/*
 * Draws text with a shadow that is set only for that call.
 */
package ui

import android.graphics.Canvas
import android.graphics.Paint

/** Text drawn over charts. */
object BitmapPool {
    /** Text in a colour, with a soft shadow of another under it so that it reads on any background. */
    fun drawTextWithShadow(canvas: Canvas, paint: Paint, text: String, x: Float, y: Float, color: Int, shadowColor: Int) {
        paint.color = color
        paint.setShadowLayer(6f, 0f, 0f, shadowColor)
        canvas.drawText(text, x, y, paint)
        // Clearing the shadow keeps later drawings that share this paint free of it.
        paint.clearShadowLayer()
    }
}

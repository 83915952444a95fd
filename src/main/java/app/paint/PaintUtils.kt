/*
 * Adds a Paint extension that writes the bounds of the whole text into rect.
 */
package app.paint

import android.graphics.Paint
import android.graphics.Rect

fun Paint.measureTextBounds(
    text: String,
    rect: Rect
) {
    getTextBounds(text, 0, text.length, rect)
}

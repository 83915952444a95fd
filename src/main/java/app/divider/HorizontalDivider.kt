/*
 * Draws two full-width horizontal divider lines over a RecyclerView, at row boundaries worked out
 * from orientation and the item height that valueItemConfigProvider returns at each draw. Both
 * lines share one drawable, so its bounds are reset before every draw.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.valueitem.ValueItemConfig
import androidx.core.graphics.drawable.updateBounds
import kotlin.math.ceil
import kotlin.math.floor
import ui.decoration.BaseDividerDecoration

class HorizontalDivider(
    orientation: Int,
    dividerDrawable: Drawable,
    valueItemConfigProvider: () -> ValueItemConfig
) : BaseDividerDecoration(orientation, dividerDrawable, valueItemConfigProvider) {

    private fun drawTop(canvas: Canvas, parent: RecyclerView) {
        // Top
        val config = valueItemConfigProvider()
        val left = 0
        val right = parent.width
        // Float division then ceil picks the boundary: orientation 3 with height 40 gives
        // ceil(1.5) = 2, so bottom is 80 and the line ends just above y = 80.
        val bottom = ceil((orientation / 2f)).toInt() * config.size.height
        val top = bottom - dividerDrawable.intrinsicHeight

        dividerDrawable.updateBounds(left, top, right, bottom)

        dividerDrawable.draw(canvas)
    }

    private fun drawBottom(canvas: Canvas, parent: RecyclerView) {
        // Bottom
        val config = valueItemConfigProvider()
        val left = 0
        val right = parent.width
        // With floor, orientation 3 and height 40 give top 40. An even orientation makes both
        // methods use the same boundary, with one line below it and one above.
        val top = floor((orientation / 2f)).toInt() * config.size.height
        val bottom = top + dividerDrawable.intrinsicHeight

        dividerDrawable.updateBounds(left, top, right, bottom)

        dividerDrawable.draw(canvas)
    }

    override fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        drawBottom(canvas, parent)
        drawTop(canvas, parent)
    }
}

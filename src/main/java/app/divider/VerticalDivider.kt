/*
 * Draws two full-height vertical divider lines over a RecyclerView, at column boundaries worked
 * out from orientation and the item width that valueItemConfigProvider returns at each draw. Both
 * lines share one drawable, whose bounds are reset before each draw call.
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

class VerticalDivider(
    orientation: Int,
    dividerDrawable: Drawable,
    valueItemConfigProvider: () -> ValueItemConfig
) : BaseDividerDecoration(orientation, dividerDrawable, valueItemConfigProvider) {

    private fun drawStart(canvas: Canvas, parent: RecyclerView) {
        // Left
        val config = valueItemConfigProvider()
        // Float division then floor: orientation 3 with width 50 gives floor(1.5) = 1, so this
        // line starts at x = 50 and extends right by the intrinsic width.
        val left = floor((orientation / 2f)).toInt() * config.size.width
        val right = left + dividerDrawable.intrinsicWidth
        val top = 0
        val bottom = parent.height

        dividerDrawable.updateBounds(left, top, right, bottom)

        dividerDrawable.draw(canvas)
    }

    private fun drawEnd(canvas: Canvas, parent: RecyclerView) {
        // Right
        val config = valueItemConfigProvider()
        // Ceil picks the other boundary: orientation 3 with width 50 gives right = 100, so the
        // line ends there. An even orientation puts both lines on the same boundary, on either
        // side of it.
        val right = ceil((orientation / 2f)).toInt() * config.size.width
        val left = right - dividerDrawable.intrinsicWidth
        val top = 0
        val bottom = parent.height

        dividerDrawable.updateBounds(left, top, right, bottom)

        dividerDrawable.draw(canvas)
    }

    override fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        drawStart(canvas, parent)
        drawEnd(canvas, parent)
    }
}

package ui.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.valueitem.ValueItemConfig

/**
 * Base item decoration that draws dividers.
 */
abstract class BaseDividerDecoration(
    protected val orientation: Int,
    protected val dividerDrawable: Drawable,
    protected val valueItemConfigProvider: () -> ValueItemConfig
) : RecyclerView.ItemDecoration() {

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default drawing runs first, so the dividers are drawn after it and on top of it.
        super.onDraw(canvas, parent, state)
        // This is called on every draw pass, so subclasses should not allocate heavily here.
        drawDivider(canvas, parent)
    }

    /**
     * Draws the dividers onto the [canvas] for the items in the given [parent].
     *
     * @param canvas the canvas to draw the divider on
     * @param parent the parent [RecyclerView] containing the items
     */
    abstract fun drawDivider(canvas: Canvas, parent: RecyclerView)
}

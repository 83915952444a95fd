package ui.decoration

import android.graphics.drawable.Drawable
import app.divider.HorizontalDivider
import app.divider.VerticalDivider
import x7.Action

/**
 * Creates the divider decorations.
 */
internal object DividerDecorations {

    /**
     * Every linear layout gets a VerticalDivider, whatever the orientation.
     */
    @JvmStatic
    fun createLinear(
        orientation: Int,
        dividerDrawable: Drawable,
        valueItemConfigProvider: Action
    ): BaseDividerDecoration {
        return VerticalDivider(orientation, dividerDrawable, valueItemConfigProvider)
    }

    /**
     * Every grid layout gets a HorizontalDivider; orientation is only passed through.
     */
    @JvmStatic
    fun createGrid(
        orientation: Int,
        dividerDrawable: Drawable,
        valueItemConfigProvider: Action
    ): BaseDividerDecoration {
        return HorizontalDivider(orientation, dividerDrawable, valueItemConfigProvider)
    }
}

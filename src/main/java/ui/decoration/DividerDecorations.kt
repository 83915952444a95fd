/*
 * Returns a BaseDividerDecoration for linear or grid layouts. Each function passes the
 * orientation, drawable and config provider unchanged to the divider class it builds.
 */
package ui.decoration

import android.graphics.drawable.Drawable
import app.divider.HorizontalDivider
import app.divider.VerticalDivider
import app.valueitem.ValueItemConfig

/**
 * Creates the divider decorations.
 */
internal object DividerDecorations {

    @JvmStatic
    fun createLinear(
        orientation: Int,
        dividerDrawable: Drawable,
        valueItemConfigProvider: () -> ValueItemConfig
    ): BaseDividerDecoration {
        // Linear layouts always get VerticalDivider and grid layouts HorizontalDivider;
        // orientation does not affect the choice and is only forwarded.
        return VerticalDivider(orientation, dividerDrawable, valueItemConfigProvider)
    }

    @JvmStatic
    fun createGrid(
        orientation: Int,
        dividerDrawable: Drawable,
        valueItemConfigProvider: () -> ValueItemConfig
    ): BaseDividerDecoration {
        return HorizontalDivider(orientation, dividerDrawable, valueItemConfigProvider)
    }
}

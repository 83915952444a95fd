/*
 * Builds the default value item style from the app's color and dimension resources. It also turns
 * a style into a size made from its minimum width and height.
 */
package app.valueitem

import android.content.Context
import android.graphics.Typeface
import com.dorvodor.photographertools.common.R
import app.common.ResourceHelper

fun fromContext(context: Context): ValueItemStyle {
    // Every value comes from the given context's resources, so the result follows its theme and
    // configuration.
    val textColor = ResourceHelper.getColor(context, R.color.default_value_item_text_color)
    // The minimum sizes and padding are read as Int pixel sizes, while the text size below stays a
    // Float dimension.
    val minWidth = ResourceHelper.getDimensionPixelSize(context, R.dimen.default_value_item_min_width)
    val minHeight = ResourceHelper.getDimensionPixelSize(context, R.dimen.default_value_item_min_height)
    val padding = ResourceHelper.getDimensionPixelSize(context, R.dimen.default_value_item_padding)
    val textSize = ResourceHelper.getDimension(context, R.dimen.default_value_item_text_size)
    return ValueItemStyle(
            textColor,
            minWidth,
            minHeight,
            padding,
            textSize,
            Typeface.SANS_SERIF
    )
}

/**
 * The minimum width and height become the size, so the result is valid unless either is -1.
 */
fun ValueItemStyle.toValueItemSize(): ValueItemSize {
    return ValueItemSize(minWidth, minHeight)
}

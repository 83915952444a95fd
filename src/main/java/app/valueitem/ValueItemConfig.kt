/*
 * Groups a value item's size with its text color, text size and typeface.
 */
package app.valueitem

import android.graphics.Typeface

data class ValueItemConfig(
        val size: ValueItemSize,
        val textColor : Int,
        val textSize: Float,
        val textTypeface: Typeface
)

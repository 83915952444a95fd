/*
 * The visual settings of a value item: text color, minimum size, padding, text size and typeface.
 */
package app.valueitem

import android.graphics.Typeface

class ValueItemStyle(
        val textColor: Int,
        val minWidth: Int,
        val minHeight: Int,
        val padding: Int,
        val textSize: Float,
        val valueItemTextTypeface: Typeface)

/*
 * Fallback configuration with zero size, zero text size and color 0, which Android reads as
 * transparent, using sans-serif.
 */
package app.valueitem

import android.graphics.Typeface

internal val defaultConfig = ValueItemConfig(
        size = ValueItemSize(width = 0, height = 0),
        textSize = 0f,
        textColor = 0,
        textTypeface = Typeface.SANS_SERIF
)

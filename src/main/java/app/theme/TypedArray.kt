package app.theme

import android.content.res.TypedArray

/**
 * An unset attribute gives null, so defaultValue applies; any set colour, white too, is kept.
 */
fun TypedArray.getColorOrDefault(index: Int, defaultValue: Int?): Int? {
    var value: Int? = getColor(index, -1)
    if (!hasValue(index)) {
        value = null
    }
    return value ?: defaultValue
}

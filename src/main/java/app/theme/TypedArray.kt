package app.theme

import android.content.res.TypedArray

/**
 * -1 marks an unset attribute; it becomes null so defaultValue applies.
 */
fun TypedArray.getColorOrDefault(index: Int, defaultValue: Int?): Int? {
    var value: Int? = getColor(index, -1)
    if (value == -1) {
        value = null
    }
    return value ?: defaultValue
}

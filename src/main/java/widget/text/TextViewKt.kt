/*
 * Sets a TextView's text size in raw pixels instead of scaled sp units.
 */
package widget.text

import android.util.TypedValue
import android.widget.TextView

fun TextView.setTextSizePx(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

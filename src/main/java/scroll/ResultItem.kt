/*
 * Binds one map of values into a row layout for FastAdapter by walking the parallel arrays from
 * and to. The layout id serves as both the view type and the layout, so rows with the same layout
 * share recycled holders. Each view gets its value by the view's kind: an image, a check state or
 * text, with an Int repeated on a text view setting its colour.
 */
package scroll

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import astro.MapKeys
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One row of a result list: the layout layoutId, whose view to[i] shows the value that map holds
 * under the key from[i] (text in a TextView, a drawable or bitmap in an ImageView). Text led by
 * the hint prefix is a sample that only widens its column.
 */
class ResultItem(
    private val layoutId: Int,
    private val from: Array<String>,
    private val to: IntArray,
    val map: Map<String, Any?>
) : AbstractItem<ResultItem.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override val type: Int
        get() = layoutId

    override val layoutRes: Int
        get() = layoutId

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        for (i in from.indices) {
            // A view id the layout lacks is skipped; to needs at least as many entries as from.
            val view = holder.itemView.findViewById<View>(to[i]) ?: continue
            val value = map[from[i]]
            // A text view bound again by an Int key takes it as its text colour.
            if (view is TextView && value is Int && to.indexOf(to[i]) < i) {
                view.setTextColor(value)
                continue
            }
            // CompoundButton extends TextView, so it has to be matched before the TextView branch.
            when (view) {
                is ImageView -> when (value) {
                    is Drawable -> view.setImageDrawable(value)
                    is Bitmap -> view.setImageBitmap(value)
                    is Int -> view.setImageResource(value)
                    else -> view.setImageDrawable(null)
                }
                // a flag (Boolean) checks a check box
                is CompoundButton -> view.isChecked = value == true
                is TextView -> {
                    // A CharSequence keeps its styling; other values become their string, and null
                    // an empty text.
                    val text = value as? CharSequence ?: value?.toString() ?: ""
                    // A sample value (led by the hint prefix) sizes the column as the view's hint, drawn clear so an empty cell shows nothing.
                    val prefix = MapKeys.KeyNames.hintPrefix()
                    if (text.startsWith(prefix)) { view.hint = text.substring(prefix.length); view.setHintTextColor(0) } else view.text = text
                }
            }
        }
    }
}

/*
 * A FastAdapter list item that binds one map of values into the views of its layout. mKeys and
 * mIDs are parallel arrays: the value under mKeys[i] goes into the view with id mIDs[i]. Text
 * values become the text, or a hint when they carry the hint prefix, and Drawable or Int resource
 * values fill ImageViews. Each view is cleared before binding, so a recycled holder shows nothing
 * stale when a value is absent.
 */
package app.calendar.scroll

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import astro.MapKeys
import com.mikepenz.fastadapter.items.AbstractItem
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * mIDs must be at least as long as mKeys, since each key index is used to read it.
 */
class MarkerValueItem(private val itemLayoutId: Int, private val mKeys:  Array<String>, private val mIDs: IntArray, val values: Map<String, Any?>) : AbstractItem<MarkerValueItem.ValueViewHolder>() {
    fun bindValues(viewHolder: ValueViewHolder, payloads: List<Any>) {
        super.bindView(viewHolder, payloads)

        for (i in mKeys.indices) {
            val bindingId = mKeys[i]
            val value = values[bindingId]

            val view = viewHolder.findView(mIDs[i])
            // The view is cleared first, so a missing or unsupported value leaves it empty.
            if (view is TextView) view.text = null else if (view is ImageView) view.setImageDrawable(null)
            // A prefixed value becomes a hint with its first three characters dropped, and the
            // text stays cleared.
            if (view is TextView && value is CharSequence && value.startsWith(MapKeys.names.hintPrefix())) {
                (view as TextView).hint = value.subSequence(3, value.length).toString()
            } else if (view is TextView && value is CharSequence) {
                (view as TextView).text = value
            } else if (view is ImageView && value is Drawable) {
                (view as ImageView).setImageDrawable(value)
            } else if (view is ImageView && value is Int) {
                (view as ImageView).setImageDrawable(ResourcesCompat.getDrawable((view as ImageView).resources, value, (view as ImageView).context.theme))
            } else if (view == null) {
                // A layout lacking one of the listed ids fails loudly during binding.
                throw RuntimeException("bindView: The " + i + " id is not found")
            }
        }
    }

    /**
     * Every instance reports the same type, whatever layout it uses.
     */
    override val type: Int
        get() = ViewIdConstants.simple_item

    override val layoutRes: Int
        get() = itemLayoutId

    /**
     * FastAdapter's bind entry point, which delegates to bindValues; that in turn calls the base
     * bindView.
     */
    override fun bindView(holder: ValueViewHolder, payloads: List<Any>) {
        bindValues(holder, payloads)
    }

    override fun getViewHolder(v: View): ValueViewHolder {
        return ValueViewHolder(v)
    }

    class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun findView(id: Int): View? {
            return itemView.findViewById(id)
        }
    }
}

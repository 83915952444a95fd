/*
 * Turns a File into a RecyclerView row. bindFile stores the file and derives the display name, and
 * binding then paints a grey background, shows that name and shows or hides the description line.
 * bindFile must run first, since file and name are lateinit.
 */
package app.calendar.scroll

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import graphics.DrawableFactory
import java.io.File
import java.util.Calendar

class FileItem : AbstractItem<FileItem.FileItemViewHolder> () {

    class FileItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<View>(ViewIdConstants.text_name) as TextView
        val description: TextView = view.findViewById<View>(ViewIdConstants.text_description) as TextView
    }

    private var description: CharSequence? = null
    lateinit var file: File
    lateinit var name: String

    override fun bindView(holder: FileItemViewHolder, payloads: List<Any>) {
        bindTo(holder, payloads)
    }

    /**
     * Runs the base binding first. Reading name before bindFile has run throws
     * UninitializedPropertyAccessException.
     */
    open fun bindTo(vh: FileItemViewHolder, payloads: List<Any>) {
        super.bindView(vh, payloads)
        val context = vh.itemView.context
        vh.view.background = DrawableFactory.createBackground(context, context.resources.getColor(R.color.grey_60), false)
        vh.name.text = name

        // Clearing the text and using GONE means a recycled holder keeps nothing from its previous
        // row and leaves no empty gap.
        if (description != null && description!!.isNotEmpty()) {
            vh.description.text = description
            vh.description.visibility = View.VISIBLE
        } else {
            vh.description.text = null
            vh.description.visibility = View.GONE
        }
    }

    override fun getViewHolder(v: View): FileItemViewHolder {
        return FileItemViewHolder(v)
    }

    override val type: Int
        get() = ViewIdConstants.file_item

    override val layoutRes: Int
        get() = R.layout.file_item

    fun bindFile(file: File): FileItem {
        this.file = file
        var name = file.name
        // Cuts at the first dot, not the last: "trip.final.gpx" becomes "trip", and ".hidden"
        // becomes an empty name because the dot is at index 0.
        val extensionIdx = name.indexOf(".")
        if (extensionIdx != -1) {
            name = name.substring(0, extensionIdx)
        }
        this.name = name

        Calendar.getInstance().timeInMillis = file.lastModified()
        return this
    }

}

/*
 * Holds a named, mutable list of Marker entries, and toString returns the tag.
 */
package app.calendar.scroll

import com.solriza.photo.entity.Marker

class TaggedList(
    mTag: String,
) {
    var tag: String
    val items: MutableList<Marker> = ArrayList<Marker>()
        get() = field

    init {
        this.tag = mTag
    }

    override fun toString(): String {
        return tag
    }
}

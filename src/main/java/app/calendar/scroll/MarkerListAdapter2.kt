/*
 * Lists markers with a rendered icon and an optional second text line per row. Fast-scroll
 * sections are built from the first letter of each marker name. A contextual action menu acts on
 * the checked markers. Section starts and letters are computed once, from the items the adapter is
 * constructed with. The delete, edit and share actions read the checked ids through
 * getCheckedItems2 and look each one up with getItem as a position. Deleting, sharing and
 * publishing are handed to private companion functions that receive the adapter explicitly.
 */
package app.calendar.scroll

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.list.ServerMarkerListActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.parse.MarkerRepository
import app.parse.MarkerUploadTask
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import app.common.DialogUtils

open class MarkerListAdapter2 : ItemAdapter<Marker>, SectionIndexer {
    constructor(bundle: Bundle?, context: Context, objects: List<Marker>)
        : this(bundle, context, R.layout.list_item_two_lines_icon, android.R.id.text1, objects)

    protected constructor(
        bundle: Bundle?,
        context: Context,
        view: Int,
        textViewResourceId: Int,
        objects: List<Marker>
    ) : super(bundle, context, view, textViewResourceId, objects)
    
    /**
     * Property initializers run after ItemAdapter's constructor, so count already reflects the
     * objects list. sectionStarts must be assigned before sections, because computeSectionLetters
     * reads it.
     */
    private var sectionStarts: IntArray = computeSectionStarts()
    private var sections: Array<Any> = arrayOf<Any>(*computeSectionLetters())
    
    // Starts a new section wherever the first letter of a named marker changes
    private fun computeSectionStarts(): IntArray {
        // Example: Apple, Avocado, Banana, an unnamed marker and Cherry give starts [0, 2, 4]. The
        // unnamed marker at 3 never opens a section and stays in B's section. Letters compare
        // case-sensitively, so apple following Apple opens a new section.
        val count = count
        if (count <= 0) {
            return IntArray(0)
        }
        val sections = ArrayList<Int>()
        val firstName = (getItem(0) as Marker?)?.name
        // A missing or empty first name is recorded as a space, so the first named marker after it
        // differs and opens a second section while section 0 still starts at 0.
        var lastLetter: Char = if (firstName != null && firstName.isNotEmpty()) firstName[0] else ' '
        sections.add(0)
        for (i in 1 until count) {
            val name = (getItem(i) as Marker?)?.name
            if (name != null && name.isNotEmpty() && name[0] != lastLetter) {
                lastLetter = name[0]
                sections.add(i)
            }
        }
        return sections.toIntArray()
    }

    /**
     * Yields one letter per section start, taken from the marker at that position. With starts [0,
     * 2, 4] above, this gives A, B and C, and an unnamed marker at a start gives a space.
     */
    private fun computeSectionLetters(): Array<Char> {
        return sectionStarts.indices.map { index ->
            val pos = sectionStarts[index]
            (getItem(pos) as Marker?)?.name?.firstOrNull() ?: ' '
        }.toTypedArray()
    }

    /**
     * Removing all items also ends any selection through clearSelection.
     */
    override fun clear() {
        super.clear()
        clearSelection()
    }

    /**
     * Uses the singular string only when index is exactly 1; both 0 and larger counts use the
     * plural.
     */
    override fun getTitleRes(index: Int): Int {
        return if (index == 1) StringResourceIds.text_item_marker else StringResourceIds.text_item_markers
    }

    /**
     * Builds on the base row, then fills the icon and second line only for a non-null item. A null
     * item leaves the recycled views as they were.
     */
    override fun getRowView(i: Int, itemView: View?, parent: ViewGroup): View {
        val view = super.getRowView(i, itemView, parent)
        val marker = getItem(i) as Marker?

        val ico = view.findViewById<ImageView>(ViewIdConstants.icon)

        if (marker != null) {
            ico?.let {
                val res = context.resources
                // The bitmap is rendered again every time this row is bound.
                val bmp = MarkerUtils.renderMarkerBitmap(context, marker, false, false, false)
                val iconDrawable = BitmapDrawable(res, bmp)
                it.setImageDrawable(iconDrawable)
            }

            val texts = MarkerUtils.buildMarkerLines(marker)

            val desc = view.findViewById<TextView>(android.R.id.text2)
            if (desc != null) {
                // The second line is shown only when buildMarkerLines returns exactly two lines
                // and the second is non-empty. Otherwise it is cleared and collapsed, so a
                // recycled row does not keep another marker's text.
                if (texts.size == 2 && texts[1].isNotEmpty()) {
                    desc.visibility = View.VISIBLE
                    desc.text = texts[1]
                } else {
                    desc.text = null
                    desc.visibility = View.GONE
                }
            }
        }
        return view
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        if (sectionStarts.isEmpty()) return 0
        // Out-of-range indexes are clamped: with starts [0, 2, 4], index 7 returns 4 and -1
        // returns 0.
        val safeIndex = sectionIndex.coerceIn(0, sectionStarts.size - 1)
        return sectionStarts[safeIndex]
    }

    /**
     * Returns the last section whose start is not after position. With starts [0, 2, 4], position
     * 3 stops at i = 2 and returns 1, and position 9 passes every start and returns 2.
     */
    override fun getSectionForPosition(position: Int): Int {
        for (i in sectionStarts.indices) {
            if (position < sectionStarts[i]) {
                return i - 1
            }
        }
        return sectionStarts.size - 1
    }

    override fun getSections(): Array<Any> {
        return sections
    }
    
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(Menus.marker_action, menu)
        return true
    }

    /**
     * Returning false tells the framework that the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == ViewIdConstants.menu_done) {
            clearSelection()
            return true
        } else if (item.itemId == ViewIdConstants.menu_delete) {
            val checked = getCheckedItems2()
            // True when exactly one marker is checked, which selects the singular message and item
            // strings. Zero or several checked markers pick the plural ones.
            val multiple = checked.size == 1
            val countString = context.getString(if (multiple) StringResourceIds.message_delete_item else StringResourceIds.message_delete_items)
            val itemString = context.getString(if (multiple) StringResourceIds.text_item_marker else StringResourceIds.text_item_markers)
            val message = StringFormatter.format(countString, itemString)

            // The lambda passed to the dialog calls deleteSelectedMarkers, which reads the checked
            // ids again at the moment it runs.
            DialogUtils.showDeleteDialog(
                context,
                StringResourceIds.title_delete,
                message,
                checked.size
            ) { deleteSelectedMarkers(this) }

            return true
        } else if (item.itemId == ViewIdConstants.menu_edit) {
            // Each checked id is used as a position for getItem, and null items are dropped.
            val list = getCheckedItems2().mapNotNull { getItem(it.toInt()) as Marker? }
            
            // Both branches open the markers through MainActivity.instance. Only the host passed
            // to openMarkers differs: the adapter's context when it is an Activity, otherwise the
            // instance itself.
            if (context is Activity) {
                val instance = MainActivity.instance
                (context as Activity).let { instance.openMarkers(it, list) }
            } else {
                val instance = MainActivity.instance
                instance.openMarkers(instance, list)
            }
            
            return true
        } else if (item.itemId == ViewIdConstants.menu_share) {
            val list = getCheckedItems2().mapNotNull { getItem(it.toInt()) as Marker? }

            // Non-submitters go straight to the file share dialog. Submitters choose between
            // sharing as a file (choice 0) and publishing (choice 1), which onShareChoice handles.
            if (!MarkerRepository.isSubmitter) {
                MarkerUtils.showShareDialog(context, list)
            } else {
                val items = arrayOf(
                    context.getString(StringResourceIds.share_the_markers_as_file),
                    context.getString(StringResourceIds.text_publish_markers)
                )
                DialogUtils.showItemsWithNegative(
                    context,
                    items,
                    StringResourceIds.action_share,
                    { index -> onShareChoice(this, list, index) },
                    StringResourceIds.action_cancel
                )
            }
        }
        return false
    }
    
    companion object {
        /**
         * Markers are resolved from the checked ids before any remove shifts the positions those
         * ids are looked up by. Each marker is then deleted from the repository, removed from this
         * list and hidden on the map.
         */
        private fun deleteSelectedMarkers(adapter: MarkerListAdapter2) {
            val checked = adapter.getCheckedItems2()
            val list = checked.mapNotNull { i -> adapter.getItem(i.toInt()) as Marker? }
            adapter.clearSelection()
            PlanRepository.deleteMarkers(list)
            list.forEach {
                adapter.remove(it)
                val view = MainActivity.mapView
                // Nothing is hidden on the map if MainActivity.mapView is null.
                view?.setMarkerVisible(it, false)
            }
        }

        private fun onShareChoice(adapter: MarkerListAdapter2, markers: List<Marker>, which: Int) {
            when (which) {
                0 -> MarkerUtils.showShareDialog(adapter.context, markers)
                1 -> {
                    // Publishing needs moon mode and a login through requireLogin, whose callback
                    // uploads the markers; otherwise the subscription-required screen is shown.
                    // Both paths cast the adapter's context to Activity.
                    if (MainActivity.isMoonMode()) {
                        MarkerRepository.requireLogin(
                            adapter.context as Activity,
                            StringResourceIds.text_publish_markers,
                            StringResourceIds.text_publish
                        ) {
                            publishMarkers(adapter, markers)
                        }
                    } else {
                        ServerMarkerListActivity.showSubscriptionRequired(adapter.context as Activity)
                    }
                }
            }
        }

        private fun publishMarkers(adapter: MarkerListAdapter2, markers: List<Marker>) {
            // The markers are uploaded by a background task whose callback runs
            // refreshVisibleRegion, evicting the map's visible region from the camera state.
            val bgTask = MarkerUploadTask(adapter.context) { refreshVisibleRegion() }
            bgTask.execute(*markers.toTypedArray())
        }

        private fun refreshVisibleRegion() {
            // Does nothing unless both the map view and its visible region are present.
            val view = MainActivity.mapView
            val region = view?.visibleRegion
            if (view != null && region != null) {
                MainActivity.cameraState.evictRegion(region)
            }
        }
    }
}

/*
 * Turns a mutable list of CameraLocation entries into two-line rows showing a popularity-shaded
 * icon, a popularity number, a colored separator, a status tag and label text. It also acts as a
 * SectionIndexer for fast scrolling by the first character of each name. Section starts and labels
 * are computed once in init from the list as it is at construction; clear() does not recompute
 * them. The action-mode callbacks work on the checked rows: they edit them, submit them after a
 * confirmation dialog, or save the temporary ones, and then refresh the rows with
 * notifyDataSetChanged.
 */
package app.calendar.scroll

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.common.DialogUtils
import app.common.ResourceHelper
import app.common.Toaster
import app.ephemeris.LandmarkScreen
import com.solriza.photo.StringUtils
import app.ephemeris.NearbyLandmarkCache
import app.parse.LandmarkSyncRepository
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.solriza.photo.entity.CameraLocation
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * When showLandmarkName is true, each row title appends the location's landmark, and a tag tap
 * edits against that landmark instead of the currently selected one.
 */
class LocationAdapter(savedInstanceState: Bundle?, context: Context, list: MutableList<CameraLocation>, private var showLandmarkName: Boolean = false) :
    ItemAdapter<CameraLocation>(savedInstanceState, context, R.layout.list_item_two_lines_icon_number, android.R.id.text1, list), SectionIndexer {

    override fun clear() {
        super.clear()
        clearSelection()
    }

    /**
     * A value of exactly 1 picks the singular resource; any other value, including 0, picks the
     * plural.
     */
    override fun getTitleRes(position: Int): Int {
        return if (position == 1) StringResourceIds.text_item_location else StringResourceIds.text_item_locations
    }

    /**
     * Starts from the row built by the superclass and fills the views that this layout adds; views
     * missing from the layout are skipped by the null checks.
     */
    override fun getRowView(position: Int, _convertView: View?, parent: ViewGroup): View {
        var rowView = super.getRowView(position, _convertView, parent)
        val location = getItem(position)

        val imageView = rowView.findViewById<ImageView>(ViewIdConstants.icon)
        val res = context.resources
        val theme = context.theme
        val medalsView = rowView.findViewById<View>(ViewIdConstants.view_medals)
        val buttonView = rowView.findViewById<View>(ViewIdConstants.button_graduate)

        // These views are hidden before the null check, so a recycled row never keeps them
        // visible, even for a null item.
        medalsView.visibility = View.GONE
        buttonView.visibility = View.GONE

        if (location != null) {
            if (imageView != null) {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.label_location_hotspot, theme))
                // The icon opacity comes from the location's popularity passed through
                // computeStrokeAlpha.
                imageView.alpha = LandmarkScreen.actions.computeStrokeAlpha(LandmarkScreen.actions.getLocationPopularity(location))
            }

            val numberView: TextView? = rowView.findViewById(ViewIdConstants.number)
            if (numberView != null) {
                numberView.text = LandmarkScreen.actions.formatPopularity(LandmarkScreen.actions.getLocationPopularity(location));
            }

            val separator = rowView.findViewById<View>(ViewIdConstants.separator)
            if (separator != null) {
                separator.setBackgroundColor(LandmarkScreen.actions.getCameraColor(rowView.context, location))
            }

            val tag = rowView.findViewById<TextView>(ViewIdConstants.tag2)
            if (tag != null) {
                LandmarkSyncRepository.computeCameraThreshold()
                // Picks the status tag. A location with obj set reads public-pending at popularity
                // 9 and public at 10 or more. Without obj, a non-zero id reads private. An id of 0
                // with no obj reads as temporary, tap to save.
                if (location.obj != null) {
                    if (LandmarkScreen.actions.getLocationPopularity(location) < 10) {
                        tag.setText(StringResourceIds.text_public_pending)
                    } else {
                        tag.setText(StringResourceIds.text_public)
                    }
                } else if (location.id != 0L) {
                    tag.setText(StringResourceIds.text_private)
                } else {
                    tag.setText(StringResourceIds.text_tap_to_save_temporary)
                }

                tag.setTextColor(ResourceHelper.getColor(context, R.color.white))
                tag.background = LandmarkScreen.actions.createCameraIcon(context, location)
                tag.visibility = View.VISIBLE
                tag.setOnClickListener {
                    // Tapping edits only non-public locations, unless isLandmarker is set; if no
                    // landmark can be resolved, the tap does nothing.
                    if (location.obj == null || LandmarkSyncRepository.isLandmarker) {
                        val landmark = if (showLandmarkName) location.landmark else NearbyLandmarkCache.getSelectedLandmark()
                        if (landmark != null) {
                            LandmarkScreen.actions.showCameraLocationEditor(context, landmark!!, location) {
                                // After an edit, the rows are redrawn and a save toast is shown
                                // using the value the editor passes back.
                                notifyDataSetChanged()
                                LandmarkScreen.actions.showLocationSaveToast(context, it)
                            }
                        }
                    }
                }
            }

            // Element 0 of label is the title line; an optional element 1 feeds the second line.
            val label = LandmarkScreen.actions.buildCameraLabel(location)

            val text1: TextView? = rowView.findViewById(android.R.id.text1)
            if (text1 != null) {
                if (showLandmarkName) {
                    text1.text = label[0] + " → " + location.landmark
                } else {
                    text1.text = label[0]
                }
            }

            val text2: TextView? = rowView.findViewById(android.R.id.text2)
            if (text2 != null) {
                // The second line appears only when label has exactly two entries and the second
                // one is non-empty.
                if (label.size == 2 && label[1].isNotEmpty()) {
                    text2.visibility = View.VISIBLE
                    text2.text = label[1]
                } else {
                    // The text is cleared as well as hidden, so a recycled row cannot show the
                    // previous item's subtitle.
                    text2.text = null
                    text2.visibility = View.GONE
                }
            }
        }

        return rowView
    }

    // Section indexer

    private val sectionStarts: IntArray

    /**
     * Holds the boxed first characters, in the Array<Any> form that getSections must return.
     */
    private val sectionLabels: Array<Any>

    /**
     * Starts a new section whenever a non-empty name's first character differs from the current
     * one. For example, "Alpha","Apex","Bay","","Cove" gives [0,2,4]; the empty name at 3 stays in
     * the B section. The comparison is case-sensitive and does not merge repeats, so an unsorted
     * "A","B","A" gives three sections.
     */
    private fun computeSectionStarts(): IntArray {
        return if (count > 0) {
            val list = mutableListOf<Int>()
            // If item 0 is null or has an empty name, the first section starts under the label '
            // '.
            var letter = getItem(0)?.name?.getOrNull(0) ?: ' '
            list.add(0)
            for (i in 1 until count) {
                val name = getItem(i)?.name
                if (!name.isNullOrEmpty() && name[0] != letter) {
                    letter = name[0]
                    list.add(i)
                }
            }
            list.toIntArray()
        } else {
            emptyPositions
        }
    }

    /**
     * Each label is the first character of the item at that section's start, which matches the
     * letter that opened the section.
     */
    private fun computeSectionLetters(): Array<Char> {
        return Array(sectionStarts.size) {
            getItem(sectionStarts[it])?.name?.getOrNull(0) ?: ' '
        }
    }

    /**
     * Clamps the section into range. With starts [0,2,4], section 5 maps to position 4 and section
     * -1 maps to position 0. An empty index always returns 0.
     */
    override fun getPositionForSection(section: Int): Int {
        if (sectionStarts.isEmpty()) {
            return 0
        }

        var index = section
        if (index >= sectionStarts.size) {
            // If section cannot be found, return last section.
            index = sectionStarts.size - 1
        } else if (index < 0) {
            index = 0
        }

        return sectionStarts[index]
    }

    /**
     * A linear scan returns the last section whose start is at or before position. With starts
     * [0,2,4], position 3 stops at i=2 and returns 1. With no sections, the result is -1.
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
        return sectionLabels
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Reuses the landmark action menu but drops merge, which this list does not offer.
        mode.menuInflater.inflate(R.menu.landmark_action, menu)
        menu.removeItem(ViewIdConstants.menu_merge)
        return true
    }

    /**
     * Returning false reports that the menu was left unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Nothing to manipulate the menu
        return false
    }

    /**
     * Each handled item returns true; an unknown item returns false so that other handlers can
     * take it.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == ViewIdConstants.menu_done) {
            clearSelection()
            return true
        }

        if (item.itemId == ViewIdConstants.menu_edit) {
            // Checked entries are converted to Int positions; positions whose item is null are
            // skipped.
            val checkedItems = getCheckedItems2()
            val locations = ArrayList<CameraLocation>()
            checkedItems.forEach {
                val location = getItem(it.toInt())
                if (location != null) {
                    locations.add(location)
                }
            }

            if (locations.isNotEmpty()) {
                // The adapter passes itself along with the chosen locations.
                LandmarkScreen.actions.editLocations(context, locations, this)
            }

            return true
        }

        if (item.itemId == ViewIdConstants.menu_share) {
            val checkedItems = getCheckedItems2()
            val locations = ArrayList<CameraLocation>()
            checkedItems.forEach {
                val location = getItem(it.toInt())
                if (location != null) {
                    locations.add(location)
                }
            }

            if (locations.isNotEmpty()) {
                // The confirmation message is filled with the count and the singular location
                // noun; for 3 locations, formatIntegerPlain(3.0) supplies the number.
                val message = context.getString(StringResourceIds.message_submit)
                val args = arrayOf(StringUtils.formatIntegerPlain(locations.size.toDouble()).toString(), context.getString(StringResourceIds.text_item_location))
                val s = StringFormatter.format(message, *args)

                DialogUtils.showTitledOkCancel(context, StringResourceIds.title_submit_locations,
                        s, { submitLocations(this, locations) },
                        StringResourceIds.button_ok, { doNothing() }, StringResourceIds.action_cancel)
            }

            return true
        }

        if (item.itemId == ViewIdConstants.menu_save) {
            val checkedItems = getCheckedItems2()
            val locations = ArrayList<CameraLocation>()
            checkedItems.forEach {
                val l  = getItem(it.toInt())
                // Only temporary locations (id 0 and no obj) are saved; any other checked rows are
                // silently left out.
                if (l != null && l.id == 0L && l.obj == null) {
                    locations.add(l)
                }
            }

            // If none of the checked rows qualify, a "none selected" toast names unconfirmed
            // locations instead.
            if (!locations.isNullOrEmpty()) {
                PlanRepository.saveCameraLocations(locations)
                notifyDataSetChanged()
                var message = context.resources.getString(StringResourceIds.toast_confirmed)
                val args = arrayOf(StringUtils.formatIntegerPlain(locations.size.toDouble()).toString(),
                        context.getString(StringResourceIds.text_item_location),
                        context.getString(StringResourceIds.ephemeris_pages_landmark))

                message = StringFormatter.format(message, *args)

                Toaster.showInfo(context, message)
            } else {
                var message = context.getString(StringResourceIds.toast_none_selected)
                val args = arrayOf(context.getString(StringResourceIds.text_item_locations), context.getString(StringResourceIds.text_unconfirmed))

                message = StringFormatter.format(message, *args)

                Toaster.showInfo(context, message)
            }
            return true
        }

        return false;
    }

    init {
        // This runs after the superclass constructor, so count and getItem see the initial list.
        // The labels must be computed after sectionStarts because they index into it.
        sectionStarts = computeSectionStarts()
        sectionLabels = arrayOf(*computeSectionLetters())
    }

    companion object {
        /**
         * A single shared empty array is returned for every empty adapter.
         */
        private val emptyPositions = intArrayOf()

        private fun submitLocations(
            adapter: LocationAdapter,
            locations: ArrayList<CameraLocation>
        ) {
            // Submitting requires a selected landmark; the !! throws if there is none. On
            // completion, the rows are refreshed.
            LandmarkScreen.actions.saveLandmarksWithCallback(adapter.context, NearbyLandmarkCache.getSelectedLandmark()!!, locations) {
                refreshAfterSubmit(adapter)
            }
        }

        private fun refreshAfterSubmit(adapter: LocationAdapter) {
            adapter.notifyDataSetChanged()
        }

        /**
         * This is the cancel handler for the submit dialog and does nothing of its own.
         */
        private fun doNothing() {
        }
    }
}

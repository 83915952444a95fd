/*
 * Backs a sectioned, multi-select list of landmarks. The constructor derives letter sections once
 * from the current item order, and the SectionIndexer methods map between rows and those sections.
 * getRowView fills each row from the Landmark and LandmarkActions helpers: icon, popularity,
 * status tag, graduate button, sky medals and a two-line label. Taps on the tag or the graduate
 * button hand the landmark to LandmarkActions, whose callbacks refresh the list. While rows are
 * checked, the action mode turns the checked positions into landmarks and edits, submits, saves
 * locally or merges them.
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

import com.parse.ParseException
import com.parse.ParseObject
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import app.common.AppHelper
import app.common.DialogUtils
import app.common.ResourceHelper
import app.common.Toaster
import app.parse.LandmarkSyncRepository
import app.parse.SkyType
import app.ephemeris.LandmarkActions
import app.ephemeris.LandmarkScreen
import com.solriza.photo.StringUtils
import app.ephemeris.NearbyLandmarkCache

/*
 * Adapter for showing a list of landmarks, sectioned by the first letter of their names
 *
 * The action mode lets the user edit, submit, save or merge the selected landmarks
 */
class LandmarkListAdapter(savedInstanceState: Bundle?, context: Context, items: MutableList<Landmark>) : ItemAdapter<Landmark>(savedInstanceState, context, R.layout.list_item_two_lines_icon_number, android.R.id.text1, items), SectionIndexer {

    /**
     * Row index where each letter section begins, in ascending order, with one entry per section;
     * the first entry is 0 whenever the list is non-empty.
     */
    private val sectionStarts: IntArray
    /**
     * First letter of each section, parallel to sectionStarts, boxed as Any because getSections
     * must return Array<Any>.
     */
    private val sections: Array<Any>

    init {
        // Must run before the titles are built, because computeSectionTitles reads sectionStarts;
        // both are computed only here, from the items present at construction.
        sectionStarts = computeSectionStarts()
        sections = arrayOf<Any>(*computeSectionTitles())
    }

    /*
     * Sort items base on popularity in descending order so that most popular items show up first
     */
    class LandmarkComparator : Comparator<Landmark> {
        /**
         * The arguments are swapped, so higher popularity sorts first: popularities 5 and 12 give
         * compareValues(12, 5) > 0, which places the 12 ahead.
         */
        override fun compare(item1: Landmark, item2: Landmark): Int {
            return compareValues(item2.popularity, item1.popularity)
        }
    }

    /**
     * Used as the completion callback for saveLandmarksAsync.
     */
    private fun notifyChanged() {
        notifyDataSetChanged()
    }

    /**
     * Stub
     */
    private fun doNothing() {
    }

    /*
     * Show the result of saving the merged landmarks
     */
    private fun handleMergeResult(result: MutableList<ParseObject>, e: ParseException?) {
        // On failure the exception's message is shown and the list is left as is. On success the
        // count shown is the number of saved objects, which is one less than the merged selection
        // because the kept landmark is not in the list.
        if (e != null) {
            Toaster.showError(context, e.localizedMessage)
        } else {
            Toaster.showInfo(context, StringFormatter.format(context.getString(StringResourceIds.toast_merged), StringUtils.formatIntegerPlain(result.size.toDouble())))

            // Landmark data is reloaded before the adapter is told to redraw.
            LandmarkScreen.reloadLandmarks()
            notifyDataSetChanged()
        }
    }

    /*
     * Compute starting indexes for each section. Assuming items are sorted
     */
    private fun computeSectionStarts(): IntArray {
        // Example: names Arch, Bay, Bluff, Cove in that order give starts [0, 1, 3]. Only a change
        // of first character opens a section, so the items must already be grouped by initial.
        val count = count
        if (count > 0) {
            val starts = mutableListOf<Int>()
            // A null or empty name on row 0 makes the first section's letter a space. Later items
            // with no first character never start a section and stay in the current one.
            var last = (getItem(0) as Landmark?)?.name?.getOrNull(0) ?: ' '
            starts.add(0)

            for (i in 1 until count) {
                val current = (getItem(i) as Landmark?)?.name?.getOrNull(0)

                if (current != null && current != last) {
                    last = current
                    starts.add(i)
                }
            }

            return starts.toIntArray()
        } else {
            // An empty list yields no sections, which both SectionIndexer lookups handle as a
            // special case.
            return EMPTY_INTS
        }
    }

    /*
     * Compute section headers, which is simply starting letters of the starting landmarks
     */
    private fun computeSectionTitles(): Array<Char> {
        // Reads the first character again from the item at each start. A null or empty name gives
        // a space, which can only happen at row 0.
        return Array(sectionStarts.size) { (getItem(sectionStarts[it]) as Landmark?)?.name?.getOrNull(0) ?: ' ' }
    }

    /*
     * Handle tag clicking which should open the landmark editor
     */
    private fun onTagClicked(landmark: Landmark, v: View) {
        // The editor reports the edited landmark back through showConfirmToast.
        LandmarkActions.showLandmarkEditor(context, landmark, { showConfirmToast(it) })
    }

    /*
     * Show message based result of editing
     */
    private fun showConfirmToast(landmark: Landmark) {
        // The list is redrawn whether or not a toast follows.
        notifyDataSetChanged()

        // Only landmarks without a remote object get a toast: id 0 picks the unconfirmed message
        // and any other id the confirmed one. The string is filled with the landmark text, the
        // singular item name and the landmark page name.
        if (landmark.obj == null) {
            Toaster.showInfo(context, StringFormatter.format(context.resources.getString(if (landmark.id == 0L) StringResourceIds.toast_unconfirmed_single else StringResourceIds.toast_confirmed_single), landmark.toString(), context.getString(StringResourceIds.text_item_landmark), context.getString(StringResourceIds.ephemeris_pages_landmark)))
        }
    }

    /*
     * Handle grad icon clicking, which should kick off the graduation process
     */
    private fun onGraduateClicked(landmark: Landmark, v: View) {
        // Graduation calls back with the resulting landmark, which may be null.
        LandmarkActions.startGraduation(context, landmark, { onLandmarkChanged(it) })
    }

    /*
     * Refresh the list once graduation returns a landmark
     */
    private fun onLandmarkChanged(landmark: Landmark?) {
        // A null result changes nothing. Otherwise the cached succeed list, which drives the medal
        // icons, is cleared before the redraw.
        if (landmark != null) {
            NearbyLandmarkCache.clearSucceedList()
            notifyDataSetChanged()
        }
    }

    /*
     * Submit the selected landmarks
     */
    private fun submitLandmarks(list: MutableList<Landmark>) {
        // The list is refreshed from the save's completion callback.
        LandmarkActions.saveLandmarksAsync(context, list, false, { notifyChanged() })
    }

    override fun clear() {
        // Checked positions are dropped as well, so none outlive the rows they pointed at.
        super.clear()
        clearSelection()
    }

    override fun getTitleRes(count: Int): Int {
        // Picks the singular or plural item name; a count of zero counts as plural.
        return if (count == 1) StringResourceIds.text_item_landmark else StringResourceIds.text_item_landmarks
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getRowView(position, convertView, parent)
        val item = getItem(position) as Landmark?

        val iconView = view!!.findViewById<ImageView>(ViewIdConstants.icon)
        val resources = context.resources
        val theme = context.theme
        if (item != null) {
            if (iconView != null) {
                iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.label_scene_hotspot, theme))
                // Icon opacity follows popularity through computeHeatAlpha.
                iconView.alpha = LandmarkActions.computeHeatAlpha(LandmarkActions.getLandmarkPopularity(item))
            }

            val popularityView = view.findViewById<TextView>(ViewIdConstants.number)
            if (popularityView != null) {
                popularityView.text = LandmarkActions.formatPopularity(LandmarkActions.getLandmarkPopularity(item))
            }

            val separatorView = view.findViewById<View>(ViewIdConstants.separator)
            if (separatorView != null) {
                separatorView.setBackgroundColor(LandmarkActions.getLandmarkColor(view.context, item))
            }

            val tagView = view.findViewById<TextView>(ViewIdConstants.tag2)
            if (tagView != null) {
                LandmarkSyncRepository.computeLandmarkThreshold()
                // A landmark with no remote object shows private if its id is nonzero and the
                // temporary tap-to-save text if its id is 0. One with a remote object shows public
                // pending below popularity 20 and public otherwise. Tapping the tag opens the
                // editor.
                tagView.setText(if (item.obj == null) (if (item.id != 0L) (StringResourceIds.text_private) else (StringResourceIds.text_tap_to_save_temporary)) else if (LandmarkActions.getLandmarkPopularity(item) < 20) StringResourceIds.text_public_pending else StringResourceIds.text_public)
                tagView.setTextColor(ResourceHelper.getColor(view.context, R.color.white))
                tagView.background = LandmarkActions.createLandmarkIcon(view.context, item)
                tagView.visibility = View.VISIBLE
                tagView.setOnClickListener { onTagClicked(item, it) }
            }

            val graduateView = view.findViewById<ImageView>(ViewIdConstants.button_graduate)
            if (graduateView != null) {
                // Graduation is offered only for active landmarks that already have a remote
                // object.
                if (!item.isActive || item.obj == null) {
                    graduateView.visibility = View.GONE
                } else {
                    graduateView.setOnClickListener { onGraduateClicked(item, it) }
                    graduateView.visibility = View.VISIBLE
                }
            }

            val sunMedalImageView = view.findViewById<ImageView>(ViewIdConstants.medal_sun)
            val moonMedalImageView = view.findViewById<ImageView>(ViewIdConstants.medal_moon)
            val milkyWayMedalImageView = view.findViewById<ImageView>(ViewIdConstants.medal_starry_night)

            // All medals are hidden when there is no network. Otherwise each one shows only if the
            // cache lists the landmark as a success for that sky target.
            if (AppHelper.isNetworkAvailable(context)) {
                sunMedalImageView.visibility = if (NearbyLandmarkCache.isSucceedLandmarkForTarget(item, SkyType.Sun)) View.VISIBLE else View.GONE
                moonMedalImageView.visibility = if (NearbyLandmarkCache.isSucceedLandmarkForTarget(item, SkyType.Moon)) View.VISIBLE else View.GONE
                milkyWayMedalImageView.visibility = if (NearbyLandmarkCache.isSucceedLandmarkForTarget(item, SkyType.StarryNight)) View.VISIBLE else View.GONE
            } else {
                sunMedalImageView.visibility = View.GONE
                moonMedalImageView.visibility = View.GONE
                milkyWayMedalImageView.visibility = View.GONE
            }

            // The label comes split into a title and an optional second part.
            val parts = LandmarkActions.buildLandmarkLabel(item)
            val title = view.findViewById<TextView>(android.R.id.text1)
            if (title != null) {
                title.text = parts[0]
            }

            val subtitle = view.findViewById<TextView>(android.R.id.text2)
            if (subtitle != null) {
                // The subtitle collapses when there is no second part or it is empty. Its old text
                // is cleared because the row view may be reused.
                if (parts.size == 2 && parts[1].isNotEmpty()) {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = parts[1]
                } else {
                    subtitle.text = null
                    subtitle.visibility = View.GONE
                }
            }
        }

        return view
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Out-of-range indexes are clamped: with starts [0, 1, 3], section 7 maps to row 3 and
        // section -1 to row 0. With no sections every index maps to row 0.
        if (sectionStarts.isEmpty()) {
            return 0
        } else if (sectionIndex >= sectionStarts.size) {
            return sectionStarts[sectionStarts.size - 1]
        } else if (sectionIndex < 0) {
            return sectionStarts[0]
        } else {
            return sectionStarts[sectionIndex]
        }
    }

    /**
     * Returns the last section whose start is at or before the position. With starts [0, 1, 3],
     * position 2 stops at start 3 and gives 1, and position 5 passes every start and gives 2. An
     * empty array, or a position before the first start, gives -1.
     */
    override fun getSectionForPosition(position: Int): Int {
        val count = sectionStarts.size
        for (i in 0 until count) {
            if (position < sectionStarts[i]) {
                return i - 1
            }
        }

        return sectionStarts.size - 1
    }

    override fun getSections(): Array<Any> {
        return sections
    }

    /*
     * Handle the edit, submit, save and merge actions on the selected landmarks
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Each recognised menu item returns true; any other item returns false.
        if (item.itemId == ViewIdConstants.menu_done) {
            clearSelection()
            return true
        } else if (item.itemId == ViewIdConstants.menu_edit) {
            // Each checked entry is turned into a row position, and rows with no item are dropped.
            val selected = getCheckedItems2().mapNotNull { getItem(it.toLong().toInt()) as Landmark? }.toMutableList()
            if (selected.isNotEmpty()) {
                LandmarkActions.showLandmarkEditorFor(context, selected, this)
            }

            return true
        } else if (item.itemId == ViewIdConstants.menu_share) {
            val selected = getCheckedItems2().mapNotNull { getItem(it.toLong().toInt()) as Landmark? }.toMutableList()
            if (selected.isNotEmpty()) {
                val message = StringFormatter.format(context.getString(StringResourceIds.message_submit), StringUtils.formatIntegerPlain(selected.size.toDouble()), context.getString(StringResourceIds.text_item_landmarks))
                // Submission runs only after the user confirms; cancel does nothing.
                DialogUtils.showTitledOkCancel(context, StringResourceIds.title_submit_landmark, message, { submitLandmarks(selected) }, StringResourceIds.button_ok, { doNothing() }, StringResourceIds.action_cancel)
            }

            return true
        } else if (item.itemId == ViewIdConstants.menu_save) {
            // Only landmarks with id 0 and no remote object are saved. If the selection holds none
            // of them, a none-selected message is shown instead.
            val saved = getCheckedItems2().mapNotNull { getItem(it.toLong().toInt()) as Landmark? }.filter { it.id == 0L && it.obj == null }.toMutableList()
            if (saved.isNotEmpty()) {
                PlanRepository.saveLandmarks(saved)
                notifyDataSetChanged()
                Toaster.showInfo(context, StringFormatter.format(context.getString(StringResourceIds.toast_confirmed), StringUtils.formatIntegerPlain(saved.size.toDouble()), context.getString(StringResourceIds.text_item_landmark), context.getString(StringResourceIds.ephemeris_pages_landmark)))
            } else {
                Toaster.showInfo(context, StringFormatter.format(context.getString(StringResourceIds.toast_none_selected), context.getString(StringResourceIds.text_item_landmarks), context.getString(StringResourceIds.text_unconfirmed)))
            }

            return true
        } else if (item.itemId == ViewIdConstants.menu_merge) {
            // Merge considers only landmarks that have a remote object and needs at least two of
            // them.
            val landmarks = getCheckedItems2().mapNotNull { getItem(it.toLong().toInt()) as Landmark? }.filter { it.obj != null }.toMutableList()
            if (!landmarks.isEmpty() && landmarks.size > 1) {
                if (landmarks.size > 1) {
                    // After the descending sort the most popular landmark is first and is kept.
                    // Each other one points at it through default and is marked inactive and for
                    // deletion.
                    landmarks.sortWith(LandmarkComparator())
                }

                val result = ArrayList<ParseObject>()
                for (i in 1 until landmarks.size) {
                    val l1 = landmarks[i].obj as ParseObject
                    val l0 = landmarks[0].obj as ParseObject

                    l1.put("default", l0)
                    l1.put("active", false)
                    l1.put("delete", true)
                    result.add(l1)
                }

                // All changed objects are saved in one background call, and the outcome goes to
                // handleMergeResult.
                ParseObject.saveAllInBackground(result) { e -> handleMergeResult(result, e) }
            } else {
                Toaster.showInfo(context, StringFormatter.format(context.getString(StringResourceIds.toast_none_selected), context.getString(StringResourceIds.text_item_landmarks), context.getString(StringResourceIds.text_public)))
            }

            return true
        }

        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.landmark_action, menu)
        // Merge stays in the menu only when isLandmarker is true.
        if (!LandmarkSyncRepository.isLandmarker) {
            menu.removeItem(ViewIdConstants.menu_merge)
        }

        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false reports that the menu was not changed.
        return false
    }

    companion object {
        private val EMPTY_INTS = intArrayOf()
        /**
         * Gives code outside the class a way to reach the private merge-result handler.
         */
        internal fun notifyMergeResult(self: LandmarkListAdapter, list: MutableList<ParseObject>, e: ParseException?) {
            self.handleMergeResult(list, e)
        }
    }
}

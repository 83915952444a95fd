/*
 * Shows a filterable, sortable list of landmarks taken by default from
 * NearbyLandmarkCache.visibleLandmarks. The overridden filter and sort hooks store each choice in
 * companion fields, so the choices outlive any one activity instance. loadItems keeps the
 * landmarks that pass matchesFilter, onItemsLoaded sets the clear-message flags and scrolls to the
 * selected landmark, and sortBy picks a comparator from sortMode. Choosing a row records it as the
 * selected landmark, moves the main map to it and finishes with RESULT_OK. Images returned to
 * onActivityResult are copied into the pictures directory when needed and passed to the graduation
 * dialog.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ListView
import androidx.appcompat.app.ActionBar
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.LandmarkListAdapter
import app.camera.GeodesicCalculator
import app.camera.NaturalOrderComparator
import app.common.FileUtils
import app.common.ResourceHelper
import app.common.Toaster
import app.ephemeris.LandmarkActions
import app.ephemeris.NearbyLandmarkCache
import app.geo.LatLng2
import app.minezo.MapView2
import app.overlay.ShootState
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.io.File
import java.io.IOException
import java.util.Locale

open class LandmarkListActivity : ItemListActivity<Landmark>() {
    /**
     * Copies the file to a new pictures file from MarkerUtils that keeps the source extension.
     * Only an IOException is caught: it shows an error toast and returns null, so callers must
     * check for null before using the result.
     */
    private fun copyToCacheFile(path: String): File? {
        return try {
            val ext = StringUtils.extensionOf(path)
            val destFile = MarkerUtils.getPicturesFile(this, ext)
            val sourceFile = File(path)
            FileUtils.copyFile(sourceFile, destFile)
            destFile
        } catch (e: IOException) {
            Toaster.showThrowable(this, e.localizedMessage, e)
            null
        }
    }

    /**
     * Builds a new array on every read. The values fall in descending order, and index i is the
     * lower bound of band i for popularityChoice, so matchesFilter and getPopularityLabels must
     * agree on this order.
     */
    private val popularityThresholds: Array<Int>
        get() = arrayOf(200, 100, 50, 20)

    /**
     * Shared by all instances. The defaults select sort mode 3 (popularity) and index 4 for
     * popularity and 6 for status, which are the "all" labels and lie outside the ranges
     * matchesFilter tests, so those two filters start off.
     */
    companion object {
        var distanceChoice = 0
        var sortMode = 3
        var popularityChoice = 4
        var statusChoice = 6
        var filterText: String? = ""

        // Compares the landmarks' toString values, so the name sort follows whatever toString
        // returns.
        private fun compareAlphanumeric(comparator: NaturalOrderComparator, o1: Landmark, o2: Landmark): Int {
            return comparator.compare(o1.toString(), o2.toString())
        }

    }

    /**
     * Rejects null, empty and the literal text "null" before touching the file system, so a
     * missing path never reaches File(path).
     */
    private fun isExistingFile(path: String?): Boolean {
        return !(path == null || "" == path || "null" == path) && File(path).exists()
    }

    /**
     * A path that is already under the pictures directory is used in place, found by a plain
     * string prefix test. For example, with the directory /p/Pictures, the path /p/Pictures/a.jpg
     * is not copied. Any other path is copied first, and a failed copy or a missing file does
     * nothing.
     */
    private fun applyImagePath(path: String?) {
        if (isExistingFile(path)) {
            val picturesDir = MarkerUtils.getPicturesDir(this)
            val picturesPath = picturesDir.absolutePath

            if (path!!.startsWith(picturesPath)) {
                LandmarkActions.showAddGraduationDialog(this, path)
                return
            }

            val newPath = copyToCacheFile(path)
            if (newPath != null) {
                LandmarkActions.showAddGraduationDialog(this, newPath.absolutePath)
            }
        }
    }

    /**
     * Records the selection, switches MainActivity to map mode and adds a camera snapshot at the
     * landmark with the building-level scale, passing -1.0f for the other two values. The !! calls
     * throw if mapView is null. Finishing with RESULT_OK returns control to the caller.
     */
    override fun onItemSelected(items: List<Landmark>, index: Int) {
        val landmark = items[index]
        NearbyLandmarkCache.selectedLandmark = landmark
        val latLng = landmark.latLng
        val activity = MainActivity.instance
        activity.switchToMapMode()
        MainActivity.mapView!!.addCameraSnapshot(
            latLng.latitude,
            latLng.longitude,
            -1.0f,
            MainActivity.mapView!!.getScaleForZoom(MapView2.LocationField.Building),
            -1.0f)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initListView(savedInstanceState: Bundle?) {
        super.initListView(savedInstanceState)
        val listView = findViewById<ListView>(ViewIdConstants.list)
        // Fast scroll is turned off after the base setup, so it overrides whatever the base class
        // set.
        listView.isFastScrollEnabled = false
    }

    /**
     * This setter and the four after it only record the choice in the companion field. Nothing is
     * refiltered or resorted inside them.
     */
    override fun applyDistanceFilter(choice: Int) {
        distanceChoice = choice
    }

    override fun onPopularitySelected(index: Int) {
        popularityChoice = index
    }

    override fun onStatusSelected(index: Int) {
        statusChoice = index
    }

    override fun applyTextFilter(text: String) {
        filterText = text
    }

    override fun applySortIndex(index: Int) {
        sortMode = index
    }

    /**
     * Picks one of three states. The first is that every landmark was filtered out of a non-empty
     * source, giving (true, false). The second is that some were hidden, giving (false, true): for
     * example, 3 of 10 shown. The third is that none were hidden, or the source is null, giving
     * (false, false). The source is read again here rather than passed in from loadItems.
     */
    override fun onItemsLoaded(items: List<Landmark>) {
        val all = landmarks

        if (all != null) {
            if (items.isEmpty() && all.isNotEmpty()) {
                setClearMessageVisibility(true, false)
            } else if (items.size != all.size) {
                setClearMessageVisibility(false, true)
            } else {
                setClearMessageVisibility(false, false)
            }
            scrollToCurrentLandmark()
        } else {
            setClearMessageVisibility(false, false)
        }
    }

    override fun createAdapter(context: Bundle?, items: List<Landmark>): ItemAdapter<Landmark> {
        // Copies the items into a mutable list so the adapter can sort its own list without
        // changing the caller's list.
        return LandmarkListAdapter(context, this, items.toMutableList())
    }

    override fun updateSubtitle(actionBar: ActionBar) {
        // Uses the adapter's count, which is the number left after filtering. The title joins the
        // EXTRA_TITLE intent extra and the formatted count through the concat_colon format.
        val fullCount = adapter!!.count
        actionBar.title = StringFormatter.format(
            getString(StringResourceIds.concat_colon), intent.getStringExtra("EXTRA_TITLE"),
            formatText(fullCount))
    }

    /**
     * There are seven labels, and the chosen index is stored as distanceChoice and read back
     * through getDistanceValue.
     */
    override fun getDistanceLabels(): Array<String> =
        arrayOf(getString(StringResourceIds.text_distance_visible),
            getString(StringResourceIds.text_distance_1_center),
            getString(StringResourceIds.text_distance_5),
            getString(StringResourceIds.text_distance_10),
            getString(StringResourceIds.text_distance_25),
            getString(StringResourceIds.text_distance_50),
            getString(StringResourceIds.text_distance_all))

    override fun getDistanceValue(): Int = distanceChoice

    override fun getPopularityIndex(): Int = popularityChoice

    override fun getStatusIndex(): Int = statusChoice

    override fun getSearchText(): String? = filterText

    override fun getSortNameRes(): Int = StringResourceIds.text_item_landmark

    override fun getMarkerLabel(): String = getString(StringResourceIds.text_item_landmarks)

    override fun loadItems(): List<Landmark> {
        // A null source gives an empty result. The target camera is read once and shared by every
        // matchesFilter call in this pass.
        val all = landmarks
        val items = all ?: emptyList()
        val target = ShootState.targetCamera

        val result = ArrayList<Landmark>()

        for (lm in items) {
            if (matchesFilter(lm, target)) {
                result.add(lm)
            }
        }

        return result
    }

    override val itemNameRes: Int
        get() = StringResourceIds.text_item_landmarks

    /**
     * Open so a subclass can list a different set of landmarks. It may return null, which
     * loadItems and onItemsLoaded both handle.
     */
    open val landmarks: List<Landmark>?
        get() = NearbyLandmarkCache.visibleLandmarks

    /**
     * Runs four stages in order: text, distance, status and popularity. Each stage runs only while
     * the landmark has not yet been filtered, so the first stage that rejects it ends the checks.
     * The method returns true when the landmark is kept.
     */
    fun matchesFilter(landmark: Landmark, target: LatLng2?): Boolean {
        var isFiltered = false
        val filterField = ViewIdConstants.filter_field
        val lang = Locale.getDefault()
        // A null or empty filterText skips this stage. Matching is a case-insensitive substring
        // test in the default locale on the name, the description or the latLng's string form. For
        // example, "tow" keeps a landmark named "Old Tower".
        if (isFilterAreaEnabled(filterField) && filterText != null && filterText!!.isNotEmpty()) {
            val lower = filterText!!.lowercase(lang)
            val filteredByName = landmark.name?.lowercase(lang)?.contains(lower) == true
            val filteredByDesc = landmark.desc?.lowercase(lang)?.contains(lower) == true
            val filteredByTags = landmark.latLng.toString().lowercase(lang).contains(lower)
            isFiltered = !(filteredByName || filteredByDesc || filteredByTags)
        }

        if (!isFiltered) {
            val distanceFilterArea = ViewIdConstants.filter_area_distance
            if (isFilterAreaEnabled(distanceFilterArea)) {
                // The current flag is passed in and is always false at this point. The target may
                // be null, and isFilteredByDistance receives it as it is.
                isFiltered = isFilteredByDistance(landmark.latLng, target, isFiltered)
            }
        }

        if (!isFiltered) {
            val statusFilterArea = ViewIdConstants.filter_area_status
            // Status 6 ("all") or any value outside 0..5 skips this stage. The kept landmarks are
            // as follows. 0 keeps a non-null obj that is active. 1 keeps a null obj with a
            // non-zero id. 2 keeps a null obj with id 0. 3 keeps a non-null obj that is a
            // favorite. 4 keeps a non-null obj that succeeded. 5 keeps a non-null obj that has not
            // succeeded. These indexes follow the order of getStatusLabels.
            if (isFilterAreaEnabled(statusFilterArea)
                &&
                (statusChoice in 0..5)) {
                isFiltered = (statusChoice == 0 && (landmark.obj == null || !landmark.isActive)
                        || statusChoice == 1 && (landmark.obj != null || landmark.id == 0L)
                        || statusChoice == 2 && (landmark.id != 0L || landmark.obj != null)
                        || statusChoice == 3 && (landmark.obj == null || !NearbyLandmarkCache.isFavoriteLandmark(
                            landmark))
                        || statusChoice == 4 && (landmark.obj == null || !NearbyLandmarkCache.isSucceedLandmark(landmark))
                        || statusChoice == 5 && (landmark.obj == null || NearbyLandmarkCache.isSucceedLandmark(landmark)))
            }
        }

        if (!isFiltered) {
            val popularityFilterArea = ViewIdConstants.filter_area_popularity
            if (isFilterAreaEnabled(popularityFilterArea)
                &&
                (popularityChoice in 0..3)) {
                val thresholds = popularityThresholds
                val popularity: Int = LandmarkActions.getLandmarkPopularity(landmark)
                isFiltered = ((
                        popularityChoice == 0
                                && popularity < thresholds[0])
                            ||
                            (
                        popularityChoice == 1
                                && (
                                popularity < thresholds[1]
                                        || popularity >= thresholds[0]))
                            ||
                            (
                        popularityChoice == 2
                                && (
                                popularity < thresholds[2]
                                        || popularity >= thresholds[1]))
                            ||
                            (
                        popularityChoice == 3
                                && (
                                popularity < thresholds[3]
                                        || popularity >= thresholds[2])))
            }
        }
        return !isFiltered
    }

    /**
     * There are five labels whose indexes match popularityChoice. Only the first label carries the
     * popularity prefix and a space, and the last is "all", which disables the popularity stage.
     */
    override fun getPopularityLabels(): Array<String> =
        arrayOf(
            (
                    getString(StringResourceIds.text_popularity)
                            + getString(StringResourceIds.separator_space)) + LandmarkActions.formatPopularityCount(
                popularityThresholds[0]),
            LandmarkActions.formatPopularityCount(popularityThresholds[1]),
            LandmarkActions.formatPopularityCount(popularityThresholds[2]),
            LandmarkActions.formatPopularityCount(popularityThresholds[3]),
            getString(StringResourceIds.text_all)
        )


    /**
     * Does a linear search over the adapter and selects the first item equal to the selected
     * landmark. It does nothing if there is no selection, no adapter or no match.
     */
    private fun scrollToCurrentLandmark() {
        val currentLandmark = NearbyLandmarkCache.getSelectedLandmark()
        if (currentLandmark != null && adapter != null) {
            val size = adapter!!.count
            for (i in 0..<size) {
                val lm = adapter!!.getItem(i)
                if (lm == currentLandmark) {
                    val listView = findViewById<ListView>(ViewIdConstants.list)
                    listView.setSelection(i)
                    break
                }
            }
        }
    }

    private fun sortByMapDistance() {
        // This helper and the next four assume the adapter already exists, and the !! throws
        // otherwise.
        adapter!!.sort(DistanceComparator())
    }

    private fun sortByHeight() {
        adapter!!.sort(HeightComparator())
    }

    private fun sortByName() {
        // A new natural-order comparator is made for each sort and reused for every comparison
        // within it.
        val comparator = NaturalOrderComparator(false)
        adapter!!.sort { o1, o2 -> compareAlphanumeric(comparator, o1, o2) }
    }

    private fun sortByPopularity() {
        adapter!!.sort(PopularityComparator())
    }

    private fun sortByLastModified() {
        // Puts the newest updatedAt first. Ties are ordered by the newest createdAt.
        adapter!!.sort(
            LastModifiedComparator()
                .thenComparing(TieBreakComparator()))
    }

    /**
     * Sorts nearest to the map's base target first. It keeps the current order if the base target
     * is null. The distance is recomputed for both landmarks on every comparison.
     */
    private class DistanceComparator : Comparator<Landmark> {
        override fun compare(lm1: Landmark, lm2: Landmark): Int {
            val target = ShootState.targetCamera ?: return 0
            val a1: DoubleArray = DoubleArray(2)
            // Both elevations are passed as 0.0, and only element 0 of each result array is read
            // as the distance.
            GeodesicCalculator.inverseWithElevation(lm1.latLng, 0.0, target, 0.0, a1)
            val d1 = a1[0]
            val a2: DoubleArray = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(lm2.latLng, 0.0, target, 0.0, a2)
            val d2 = a2[0]
            return compareValues(d1, d2)
        }
    }

    private class HeightComparator : Comparator<Landmark> {
        override fun compare(lm1: Landmark, lm2: Landmark): Int {
            // The arguments are swapped, so the tallest landmark comes first.
            return compareValues(lm2.height, lm1.height)
        }
    }

    private class PopularityComparator : Comparator<Landmark> {
        override fun compare(lm1: Landmark, lm2: Landmark): Int {
            // p1 comes from lm2, so the most popular landmark sorts first.
            val p1: Int = LandmarkActions.getLandmarkPopularity(lm2)
            val p2: Int = LandmarkActions.getLandmarkPopularity(lm1)
            return compareValues(p1, p2)
        }
    }

    private class LastModifiedComparator : Comparator<Landmark> {
        override fun compare(lm1: Landmark, lm2: Landmark): Int {
            // The arguments are swapped, so the most recent update comes first.
            return compareValues(lm2.updatedAt, lm1.updatedAt)
        }
    }

    private class TieBreakComparator : Comparator<Landmark> {
        override fun compare(lm1: Landmark, lm2: Landmark): Int {
            // The arguments are swapped, so the most recently created landmark comes first.
            return compareValues(lm2.createdAt, lm1.createdAt)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request codes 1013 and 6000, RESULT_OK refreshes the adapter in place. Result
            // codes 3, 4 and 5 are passed on to this activity's caller, and the activity then
            // finishes; other codes are ignored.
            1013, 6000 -> if (resultCode == Activity.RESULT_OK) {
                adapter!!.notifyDataSetChanged()
            } else if (resultCode == 3
                || resultCode == 4
                || resultCode == 5
            ) {
                setResult(resultCode)
                finish()
            }

            1027 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A single URI arrives in data, while several arrive through clipData. Each
                    // one is resolved to a path, and applyImagePath drops unresolved or missing
                    // paths.
                    val uri = data.data
                    if (uri == null) {
                        val clipData = data.clipData
                        if (clipData != null) {
                            for (i in 0..<clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                val itemUri = item.uri
                                if (itemUri != null) {
                                    val path = FileUtils.getPathFromUri(this, itemUri)
                                    applyImagePath(path)
                                }
                            }
                        }
                    } else {
                        val path = FileUtils.getPathFromUri(this, uri)
                        applyImagePath(path)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(Menus.marker_list, menu)

        // Prepare filter
        val filterItem = menu.findItem(ViewIdConstants.menu_filter)
        val activity: Activity = this
        // The icon shows whether any filter is active. It is set only when the menu is built, so
        // it reflects the state at that moment.
        val filterDrawableId =
            if (hasActiveFilters()) R.drawable.menu_filter_selected else R.drawable.menu_filter
        val icon = ResourceHelper.getDrawable(activity, filterDrawableId)
        filterItem.setIcon(icon)

        // Disable sync user marker
        menu.removeItem(ViewIdConstants.menu_sync_user_marker)
        return true
    }

    /**
     * The five labels are in sortMode order 0–4, matching the cases in sortBy.
     */
    override fun getSortLabels(): Array<String> =
        arrayOf(
            getSortByChoice(StringResourceIds.toast_sort_by_name),
            getSortByChoice(StringResourceIds.toast_sort_by_distance),
            getSortByChoice(StringResourceIds.toast_sort_by_height),
            getSortByChoice(StringResourceIds.toast_sort_by_popularity),
            getSortByChoice(StringResourceIds.toast_sort_by_last_modified_date))

    /**
     * There are seven labels in statusChoice order. Index 6 ("all") lies outside the range
     * matchesFilter tests, so it applies no status filter.
     */
    override fun getStatusLabels(): Array<String> =
        arrayOf(
            getString(StringResourceIds.text_public),
            getString(StringResourceIds.text_private),
            getString(StringResourceIds.text_unconfirmed),
            getString(StringResourceIds.text_favorited),
            getString(StringResourceIds.text_graduated),
            getString(StringResourceIds.text_graduated_no),
            getString(StringResourceIds.text_all))

    override fun sortBy(showToast: Boolean) {
        // A sortMode outside 0..4 leaves the current order unchanged and shows no toast. Each case
        // shows its toast only when showToast is true.
        when (sortMode) {
            0 -> {
                sortByName()
                if (showToast) {
                    Toaster.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_name))
                }
            }

            1 -> {
                sortByMapDistance()
                if (showToast) {
                    Toaster.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_map_distance))
                }
            }

            2 -> {
                sortByHeight()
                if (showToast) {
                    Toaster.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_height))
                }
            }

            3 -> {
                sortByPopularity()
                if (showToast) {
                    Toaster.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_popularity))
                }
            }

            4 -> {
                sortByLastModified()
                if (showToast) {
                    Toaster.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_last_modified_date))
                }
            }
        }
    }

    override fun isFilterAreaEnabled(id: Int): Boolean {
        // Returns true for the four areas that matchesFilter tests and false for any other id.
        return id == ViewIdConstants.filter_area_distance
                || id == ViewIdConstants.filter_area_popularity
                || id == ViewIdConstants.filter_area_status
                || id == ViewIdConstants.filter_field
    }
}

/*
 * Shows the cached camera locations as a filterable, sortable list and sends the one picked back
 * to the map. Filter and sort choices live in the companion object, so they outlast any single
 * instance of this screen. loadItems reads NearbyLandmarkCache and keeps each entry for which
 * matchesFilters passes; matchesFilters runs the text, distance, status and popularity checks in
 * turn. onItemsLoaded then sets the empty-result messages and scrolls to the cached selection, and
 * sortBy orders the adapter by the index in sortMode. Picking an item moves MainActivity to that
 * spot, records its elevation, adds a camera snapshot and closes with RESULT_OK.
 */
package com.dorvodor.photographertools.common.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ListView

import androidx.appcompat.app.ActionBar

import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.LocationAdapter
import app.common.ResourceHelper
import app.common.Toaster
import app.ephemeris.LandmarkActions
import app.ephemeris.LandmarkScreen
import app.ephemeris.NearbyLandmarkCache
import app.geo.LatLng2
import app.camera.GeodesicCalculator
import app.camera.NaturalOrderComparator
import app.overlay.ShootState
import app.util.StringFormatter

import com.solriza.photo.entity.CameraLocation
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.elevation.ElevationService

import java.util.Locale

/**
 * The class is open so that a subclass can override locations and list a different set of entries
 * with the same filters.
 */
open class LocationListActivity : ItemListActivity<CameraLocation>() {

    /**
     * The position i refers to the shown list, which is filtered and sorted. The cache index is
     * therefore looked up in the full locations list. The activity finishes with RESULT_OK
     * whichever branch runs.
     */
    override fun onItemSelected(list: List<CameraLocation>, i: Int) {
        if (list != null) {
            val camLoc = list[i]

            // find i index from locations according camLoc ignoring hashCode and equals
            NearbyLandmarkCache.selectedIndex = locations!!.indexOfFirst { it === camLoc }
            if (NearbyLandmarkCache.searchResult == null) {
                MainActivity.instance.switchToMapMode()
            }

            val latlng = camLoc.latLng
            MainActivity.instance.setLocation(latlng)
            if (!camLoc.elevation.isNaN()) {
                // NaN marks a location with no elevation, so nothing is stored for it. Other
                // values are divided by 1000 first, so 1500 is stored as 1.5.
                ElevationService.instance.putElevation(latlng, camLoc.elevation / 1000.0)
            }
            MainActivity.mapView!!.addCameraSnapshot(latlng.latitude, latlng.longitude, -1f, LandmarkScreen.defaultHeight, -1f)
        }

        setResult(RESULT_OK)

        finish()
    }

    override fun getPopularityIndex(): Int = popularity
    override fun getStatusIndex(): Int = status
    override fun getDistanceValue(): Int = distance
    override fun getSearchText(): String? = query
    /**
     * Only these four filter areas are active on this screen. Any other id returns false, and
     * matchesFilters skips the check that goes with it.
     */
    override fun isFilterAreaEnabled(id: Int): Boolean {
        return id == ViewIdConstants.filter_area_distance || id == ViewIdConstants.filter_area_popularity ||
            id == ViewIdConstants.filter_area_status || id == ViewIdConstants.filter_field
    }
    override fun getSortNameRes(): Int = StringResourceIds.text_item_location
    override fun getMarkerLabel(): String = getString(StringResourceIds.text_item_locations)
    override val itemNameRes: Int get() = StringResourceIds.text_item_locations

    /**
     * These seven labels map to the value handed to applyDistanceFilter. matchesDistance reads 0
     * as no limit, -1 as visible on the map, and any other value as kilometres.
     */
    override fun getDistanceLabels(): Array<String> =
        arrayOf(
            getString(StringResourceIds.text_distance_visible),
            getString(StringResourceIds.text_distance_1_landmark),
            getString(StringResourceIds.text_distance_5),
            getString(StringResourceIds.text_distance_10),
            getString(StringResourceIds.text_distance_25),
            getString(StringResourceIds.text_distance_50),
            getString(StringResourceIds.text_distance_all),
        )

    /**
     * The order must match sortBy: 0 name, 1 distance, 2 height, 3 popularity, 4 last modified.
     */
    override fun getSortLabels(): Array<String> =
        arrayOf(
            getSortByChoice(StringResourceIds.toast_sort_by_name),
            getSortByChoice(StringResourceIds.toast_sort_by_landmark_distance),
            getSortByChoice(StringResourceIds.toast_sort_by_height),
            getSortByChoice(StringResourceIds.toast_sort_by_popularity),
            getSortByChoice(StringResourceIds.toast_sort_by_last_modified_date),
        )

    /**
     * The indices are 0 public, 1 private, 2 unconfirmed, 3 favorited and 4 all. matchesFilters
     * treats 4 as no status filter.
     */
    override fun getStatusLabels(): Array<String> =
        arrayOf(
            getString(StringResourceIds.text_public),
            getString(StringResourceIds.text_private),
            getString(StringResourceIds.text_unconfirmed),
            getString(StringResourceIds.text_favorited),
            getString(StringResourceIds.text_all),
        )

    /**
     * Indices 0 to 3 pair with popularityThresholds 50, 20, 10 and 5, and index 4 means all. Only
     * the first label carries the popularity prefix.
     */
    override fun getPopularityLabels(): Array<String> {
            val thresholds = popularityThresholds
            return arrayOf(
                getString(StringResourceIds.text_popularity) + getString(StringResourceIds.separator_space) + LandmarkActions.formatPopularityCount(thresholds[0]),
                LandmarkActions.formatPopularityCount(thresholds[1]),
                LandmarkActions.formatPopularityCount(thresholds[2]),
                LandmarkActions.formatPopularityCount(thresholds[3]),
                getString(StringResourceIds.text_all),
            )
        }

    override fun onPopularitySelected(r: Int) {
        popularity = r
    }

    override fun applyDistanceFilter(t: Int) {
        distance = t
    }

    override fun onStatusSelected(s: Int) {
        status = s
    }

    override fun applyTextFilter(s: String) {
        query = s
    }

    override fun applySortIndex(u: Int) {
        sortMode = u
    }

    /**
     * A null source hides both messages and skips scrolling. If every entry was filtered out, the
     * first flag is set. If only some were removed, the second flag is set.
     */
    override fun onItemsLoaded(items: List<CameraLocation>) {
        val allLocations = locations
        if (allLocations == null) {
            setClearMessageVisibility(false, false)
            return
        } else if (items.isEmpty() && allLocations.isNotEmpty()) {
            setClearMessageVisibility(true, false)
        } else if (items.size != allLocations.size) {
            setClearMessageVisibility(false, true)
        } else {
            setClearMessageVisibility(false, false)
        }
        scrollToSelected()
    }

    /**
     * The mode numbers follow getSortLabels. A sortMode outside 0..4 leaves the current order
     * unchanged. A toast is shown only when applyMessage is true.
     */
    override fun sortBy(applyMessage: Boolean) {
        when (sortMode) {
            2 -> {
                sortByHeight()
                if (applyMessage) {
                    Toaster.showInfo(this, getSortedByMessage(StringResourceIds.toast_sort_by_height))
                }
            }
            3 -> {
                sortByPopularity()
                if (applyMessage) {
                    Toaster.showInfo(this, getSortedByMessage(StringResourceIds.toast_sort_by_popularity))
                }
            }
            1 -> {
                sortByDistance()
                if (applyMessage) {
                    Toaster.showInfo(this, getSortedByMessage(StringResourceIds.toast_sort_by_distance))
                }
            }
            4 -> {
                sortByModifiedDate()
                if (applyMessage) {
                    Toaster.showInfo(this, getSortedByMessage(StringResourceIds.toast_sort_by_last_modified_date))
                }
            }
            0 -> {
                sortByName()
                if (applyMessage) {
                    Toaster.showInfo(this, getSortedByMessage(StringResourceIds.toast_sort_by_name))
                }
            }
        }
    }

    /**
     * toMutableList gives the adapter its own list, so sorting it does not reorder the list passed
     * in.
     */
    override fun createAdapter(savedInstanceState: Bundle?, list: List<CameraLocation>): ItemAdapter<CameraLocation> {
        return LocationAdapter(savedInstanceState, this, list.toMutableList())
    }

    /**
     * The title joins the EXTRA_TITLE string from the intent with the adapter's item count, using
     * the concat_colon format.
     */
    override fun updateSubtitle(actionBar: ActionBar) {
        actionBar.title = StringFormatter.format(getString(StringResourceIds.concat_colon), intent.getStringExtra("EXTRA_TITLE"), formatText(adapter!!.count))
    }

    /**
     * The fallback base point is the selected landmark, then the search-result landmark, then
     * ShootState.targetCamera. A location tied to its own landmark is measured from that landmark
     * instead. A null source gives an empty list.
     */
    override fun loadItems(): List<CameraLocation> {
        val allLocations = locations
        val filtered = mutableListOf<CameraLocation>()
        val selected = NearbyLandmarkCache.getSelectedLandmark()
            ?: NearbyLandmarkCache.getResultLandmark()
        val origin = if (selected != null) selected.latLng else ShootState.targetCamera

        if (allLocations != null) {
            for (location in allLocations) {
                val basePoint = if (location.landmark != null) location.landmark!!.latLng else origin
                if (matchesFilters(location, basePoint)) {
                    filtered.add(location)
                }
            }
        }
        return filtered
    }

    // Lower bounds of the popularity buckets, from most to least popular
    private val popularityThresholds: Array<Int>
        get() = arrayOf(50, 20, 10, 5)

    /**
     * Returns true when the location should be dropped. An incoming true is returned unchanged.
     */
    private fun matchesDistance(
        latLng: LatLng2?,
        baseTarget: LatLng2?,
        filteredOut: Boolean
    ): Boolean {
        var result = filteredOut
        // A getDistanceValue() of 0 disables the distance filter. A null base point also skips it.
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_distance) && !result && getDistanceValue() != 0 && baseTarget != null) {
            // -1 keeps only the locations that MainActivity reports as on the map, whatever the
            // base point is.
            if (getDistanceValue() == -1) {
                if (!MainActivity.instance.isOnMap(latLng)) result = true
            } else {
                val results = DoubleArray(2)
                GeodesicCalculator.inverseWithElevation(baseTarget, 0.0, latLng!!, 0.0, results)
                // getDistanceValue() is in km and results[0] is in metres. For example, 25 gives a
                // 25000 m limit. A location exactly on the limit is excluded.
                if (results[0] >= getDistanceValue() * 1000) result = true
            }
        }
        return result
    }

    /**
     * Returns true to keep the entity. Each later check runs only while filteredOut is still
     * false, so the first failing check decides.
     */
    protected fun matchesFilters(entity: CameraLocation, baseTarget: LatLng2?): Boolean {
        var filteredOut = false
        // A null or empty query keeps everything. Otherwise the match ignores case and looks in
        // the name, the description and the text of latLng, so "lake" matches the name "Lake
        // View".
        if (isFilterAreaEnabled(ViewIdConstants.filter_field)) {
            query?.let { search ->
                if (search.isNotEmpty()) {
                    val normalizedSearch = search.lowercase(Locale.getDefault())
                    filteredOut = !(
                        entity.name?.lowercase(Locale.getDefault())?.contains(normalizedSearch) == true ||
                            entity.description?.lowercase(Locale.getDefault())?.contains(normalizedSearch) == true ||
                            entity.latLng.toString().lowercase(Locale.getDefault()).contains(normalizedSearch)
                    )
                }
            }
        }

        if (!filteredOut && isFilterAreaEnabled(ViewIdConstants.filter_area_distance)) {
            filteredOut = matchesDistance(entity.latLng, baseTarget, filteredOut)
        }
        if (!filteredOut && isFilterAreaEnabled(ViewIdConstants.filter_area_status)) {
            // Status 0 keeps active entries that have an obj. Status 1 keeps entries without an
            // obj and with a non-zero id. Status 2 keeps entries without an obj and with id 0.
            // Status 3 drops only entries that have an obj and are not favorited. Status 4 skips
            // the check.
            if (status in 0..3) {
                filteredOut = (status == 0 && (entity.obj == null || !entity.isActive)) ||
                    (status == 1 && (entity.obj != null || entity.id == 0L)) ||
                    (status == 2 && (entity.id != 0L || entity.obj != null)) ||
                    (status == 3 && entity.obj != null && !NearbyLandmarkCache.isFavorited(entity))
            }
        }
        if (!filteredOut && isFilterAreaEnabled(ViewIdConstants.filter_area_popularity)) {
            // Each index keeps one band, with the lower bound included and the upper bound
            // excluded. Index 0 keeps 50 and up, index 1 keeps 20 to 49, index 2 keeps 10 to 19
            // and index 3 keeps 5 to 9. A value of 15 passes only for index 2 or index 4.
            if (popularity in 0..3) {
                val thresholds = popularityThresholds
                val value = LandmarkActions.getLocationPopularity(entity)
                filteredOut = (popularity == 0 && value < thresholds[0]) ||
                    (popularity == 1 && (value < thresholds[1] || value >= thresholds[0])) ||
                    (popularity == 2 && (value < thresholds[2] || value >= thresholds[1])) ||
                    (popularity == 3 && (value < thresholds[3] || value >= thresholds[2]))
            }
        }
        return !filteredOut
    }

    /**
     * Matches with ==, unlike the identity search in onItemSelected. The list selects the first
     * position that is equal to the cached location.
     */
    private fun scrollToSelected() {
        val selected = NearbyLandmarkCache.getSelectedLocation()
        val currentAdapter = adapter
        if (selected != null && currentAdapter != null) {
            for (i in 0 until currentAdapter.count) {
                if (currentAdapter.getItem(i) == selected) {
                    findViewById<ListView>(ViewIdConstants.list).setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Ascending order by geodesic distance from each location to ShootState.sceneTarget, with both
     * heights set to 0. results[0] holds the distance, and both distances are worked out again for
     * every comparison.
     */
    private fun sortByDistance() {
        adapter!!.sort { lhs: CameraLocation, rhs: CameraLocation ->
            val results1 = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(lhs.latLng, 0.0, ShootState.sceneTarget!!, 0.0, results1)
            val results2 = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(rhs.latLng, 0.0, ShootState.sceneTarget!!, 0.0, results2)
            compareValues(results1[0], results2[0])
        }
    }

    /**
     * rhs comes before lhs, so the tallest location comes first.
     */
    private fun sortByHeight() {
        adapter!!.sort { lhs, rhs -> compareValues(rhs.height, lhs.height) }
    }

    /**
     * Natural ordering on toString() puts a name ending in 2 before one ending in 10.
     */
    private fun sortByName() {
        val alphanumericComparator = NaturalOrderComparator(false)
        adapter!!.sort { o1, o2 ->
            alphanumericComparator.compare(o1.toString(), o2.toString())
        }
    }

    /**
     * Descending, so the most popular location comes first, which is the opposite of the filter
     * bands' low-to-high check.
     */
    private fun sortByPopularity() {
        adapter!!.sort { lhs, rhs ->
            compareValues(
                LandmarkActions.getLocationPopularity(rhs),
                LandmarkActions.getLocationPopularity(lhs)
            )
        }
    }

    /**
     * Newest updatedAt comes first. When two are equal, the newer createdAt breaks the tie.
     */
    private fun sortByModifiedDate() {
        adapter!!.sort(
            Comparator<CameraLocation> { lhs, rhs -> compareValues(rhs.updatedAt, lhs.updatedAt) }
                .thenComparing { lhs, rhs -> compareValues(rhs.createdAt, lhs.createdAt) },
        )
    }

    /**
     * Read again on each access, so filtering and selection always use the cache's current list.
     */
    open val locations: List<CameraLocation>?
        get() = NearbyLandmarkCache.getCameraLocations()

    /**
     * Only request codes 1013 and 6000 are handled. OK redraws the list. Result codes 3, 4 and 5
     * are passed on as this activity's result and close it. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1013 || requestCode == 6000) {
            if (resultCode == RESULT_OK) {
                adapter!!.notifyDataSetChanged()
            } else if (resultCode == 3 || resultCode == 4 || resultCode == 5) {
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.marker_list, menu)
        // The filled filter icon is shown while any filter is active, so the user can see that the
        // list is narrowed.
        menu.findItem(ViewIdConstants.menu_filter).setIcon(
            if (hasActiveFilters()) {
                ResourceHelper.getDrawable(this, R.drawable.menu_filter_selected)
            } else {
                ResourceHelper.getDrawable(this, R.drawable.menu_filter)
            },
        )
        menu.removeItem(ViewIdConstants.menu_sync_user_marker)
        return true
    }

    /**
     * These fields are static, so every instance shares them and a reopened screen keeps the last
     * choices. The defaults are no distance limit, popularity and status both at all, sort by
     * popularity, and an empty query.
     */
    companion object {
        var distance = 0
        var popularity = 4
        var status = 4
        var sortMode = 3
        var query: String? = ""
    }
}

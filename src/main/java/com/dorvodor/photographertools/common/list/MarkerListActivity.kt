/*
 * Shows the stored markers as a filtered, sorted list on top of ItemListActivity. loadItems asks
 * PlanRepository for the markers under the tag name passed in the intent and keeps those that pass
 * matchesFilters. matchesFilters reads the rating, attribute and category filter state held in
 * ItemListActivity's shared arrays. After loading, onItemsLoaded and updateSubtitle compare the
 * visible count with the repository total. sortBy picks one of four orderings by sortIndex, and
 * onActivityResult patches the adapter when a marker screen returns edits or deletions. The search
 * text is kept in a companion field, so every instance of this class sees the same value.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.MarkerListAdapter2
import app.camera.GeodesicCalculator
import app.camera.NaturalOrderComparator
import app.common.ToastHelper
import app.geo.LatLng2
import app.overlay.ShootState
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.Locale

open class MarkerListActivity : ItemListActivity<Marker>() {
    override fun applyTextFilter(s: String) {
        // Only stores the text in the shared companion field; nothing is reloaded here, so the new
        // text takes effect at the next loadItems pass.
        searchText = s
    }

    override fun onItemsLoaded(itemList: List<Marker>) {
        // show msg
        if (itemList.isEmpty() && PlanRepository.countMarkers() != 0) {
            setClearMessageVisibility(true, false)
        } else if (itemList.size != PlanRepository.countMarkers()) {
            setClearMessageVisibility(false, true)
        } else {
            setClearMessageVisibility(false, false)
        }
    }

    override fun createAdapter(savedInstanceState: Bundle?, items: List<Marker>): ItemAdapter<Marker> {
        return MarkerListAdapter2(savedInstanceState, this, items)
    }

    override fun updateSubtitle(actionBar: ActionBar) {
                // title shows the marker count, with the total when the list is filtered
                val count = adapter!!.count
                val countAll = PlanRepository.countMarkers()
                // Example: with 12 markers shown out of 40, the title becomes EXTRA_TITLE joined
                // by concat_colon to the formatted "12/40"; with all 40 shown, only the single
                // count is used.
                if (count == countAll) {
                    actionBar.title = StringFormatter.format(
                        getString(StringResourceIds.concat_colon),
                        intent.getStringExtra("EXTRA_TITLE"),
                        formatText(count)
                    )
                } else {
                    actionBar.title = StringFormatter.format(
                        getString(StringResourceIds.concat_colon),
                        intent.getStringExtra("EXTRA_TITLE"), "${formatText(count)}/${formatText(countAll)}"
                    )
                }
    }

    override fun getSearchText(): String {
        return searchText
    }

    override fun getSortNameRes(): Int {
        return StringResourceIds.text_item_marker
    }

    override fun loadItems(): List<Marker> {
        val tagName = intent.getStringExtra("EXTRA_TAG_NAME")
        // The target is read once per load and passed to every filter call, so all markers are
        // measured against the same point even if ShootState changes mid-load.
        val baseTarget = ShootState.targetCamera
        return PlanRepository.findMarkersMatching(tagName) { marker ->
            matchesFilters(marker, baseTarget)
        }
    }

    /**
     * A single excluded flag runs through the checks, and most later checks are skipped once it is
     * true. The rating loop still visits every index, and the distance check gets the flag and
     * returns its replacement.
     */
    protected fun matchesFilters(entity: Marker, baseTarget: LatLng2?): Boolean {
        var excluded = false
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_rating)) {
            for (i in ItemListActivity.ratingValues.indices) {
                val value = ItemListActivity.ratingValues[i]
                val operator = ItemListActivity.ratingOperators[i]
                val currentValue = entity.getR(i)

                // Operator 0 needs an exact match, a positive operator needs at least the value,
                // and a negative one needs at most. For example, value 3 with operator 1 rejects a
                // rating of 2. Every index must pass, so any single failure excludes the marker.
                if (operator == 0 && currentValue != value || operator > 0 && currentValue < value || operator < 0 && currentValue > value) {
                    excluded = true
                }
            }
        }

        val searchText: String? = searchText
        // The search is a case-insensitive substring test in the default locale. It passes if the
        // text appears in the name, the alternative names, the tags, the description, or the type
        // name that MarkerUtils gives for the iconID.
        if (isFilterAreaEnabled(ViewIdConstants.filter_field) && !excluded && searchText != null && searchText.isNotEmpty()) {
            val lowerSearch = searchText.lowercase(Locale.getDefault())
            var nameMatches = false
            if (entity.name != null) {
                nameMatches =
                    entity.name!!.lowercase(Locale.getDefault()).contains(lowerSearch)
            }
            var alternativeNamesMatch = false
            if (entity.alternativeNames != null) {
                alternativeNamesMatch = entity.alternativeNames!!.lowercase(Locale.getDefault())
                    .contains(lowerSearch)
            }
            var tagsMatch = false
            if (entity.tags != null) {
                tagsMatch =
                    entity.tags!!.lowercase(Locale.getDefault()).contains(lowerSearch)
            }
            var descMatches = false
            if (entity.desc != null) {
                descMatches =
                    entity.desc!!.lowercase(Locale.getDefault()).contains(lowerSearch)
            }
            val typeNameMatches = MarkerUtils.getMarkerName(
                entity.iconID, this
            ).lowercase(Locale.getDefault()).contains(lowerSearch)

            if (!nameMatches && !alternativeNamesMatch && !tagsMatch && !descMatches && !typeNameMatches) {
                excluded = true
            }
        }

        // The returned value replaces excluded outright, so a marker already excluded above stays
        // out only if isFilteredByDistance keeps a true input.
        excluded = isFilteredByDistance(entity.coordinates, baseTarget, excluded)

        if (isFilterAreaEnabled(ViewIdConstants.filter_area_attributes) && !excluded && ShootFilters.hasAny(
                ItemListActivity.attributeFilters
            )
        ) {
            // Flags 0 to 2 are alternatives joined by OR. A marker is kept if flag 0 is set and it
            // has text, or flag 1 is set and it has a location, or flag 2 is set and it has
            // neither.
            if (ShootFilters.hasAnyInRange(
                    ItemListActivity.attributeFilters,
                    0,
                    2
                )
            ) {
                excluded = !(ItemListActivity.attributeFilters[0] && hasText(entity) || ItemListActivity.attributeFilters[1] && hasLocation(
                    entity
                ) || ItemListActivity.attributeFilters[2] && !hasText(entity) && !hasLocation(
                    entity
                ))
            }

            // Flags 3 and 4 are a pair: 3 requires a non-empty description and 4 requires none.
            // With both set or both clear the pair has no effect, which the != test skips. Flags 5
            // and 6 below work the same way for pictures.
            if (!excluded && ItemListActivity.attributeFilters[3] != ItemListActivity.attributeFilters[4]) {
                val hasDesc = entity.desc != null && entity.desc!!.isNotEmpty()
                if (ItemListActivity.attributeFilters[3] && !hasDesc) {
                    excluded = true
                }
                if (!excluded && ItemListActivity.attributeFilters[4] && hasDesc) {
                    excluded = true
                }
            }

            if (!excluded && ItemListActivity.attributeFilters[5] != ItemListActivity.attributeFilters[6]) {
                val hasPictures =
                    entity.pictures != null && entity.pictures!!.isNotEmpty()
                if (ItemListActivity.attributeFilters[5] && !hasPictures) {
                    excluded = true
                }
                if (!excluded && ItemListActivity.attributeFilters[6] && hasPictures) {
                    excluded = true
                }
            }
        }

        if (isFilterAreaEnabled(ViewIdConstants.filter_area_category) && !excluded && ShootFilters.hasAny(
                ItemListActivity.categoryFilters
            )
        ) {
            // The marker's category index from its iconID selects one flag. When any category flag
            // is set, markers whose own category is unset are dropped.
            val index = MarkerUtils.getCategoryIndex(
                entity.iconID
            )
            excluded = !ItemListActivity.categoryFilters[index]
        }

        return !excluded
    }

    private fun hasLocation(entity: Marker): Boolean {
        // A marker with both width and height exactly 0.0 counts as having no location.
        return entity.width != 0.0 || entity.height != 0.0
    }

    private fun hasText(entity: Marker): Boolean {
        // Text means a non-null, non-empty model value.
        return entity.model != null && !entity.model!!.isEmpty()
    }

    override val itemNameRes: Int
        get() = StringResourceIds.text_item_markers

    class DistanceComparator : Comparator<Marker> {
        /**
         * Sorts ascending by the first output value of GeodesicCalculator.inverseWithElevation,
         * taken from each marker to the target with both elevations at 0.0. Each call allocates
         * two fresh arrays.
         */
        override fun compare(lhs: Marker, rhs: Marker): Int {
            // Every comparison asks for the target camera again and treats both markers as equal
            // if there is none.
            val baseTarget = ShootState.targetCamera ?: return 0
            val start1 = lhs.coordinates
            val temp1 = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(start1, 0.0, baseTarget, 0.0, temp1)
            val d1 = temp1[0]

            val start = rhs.coordinates
            val temp2 = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(start, 0.0, baseTarget, 0.0, temp2)
            val d2 = temp2[0]
            return d1.compareTo(d2)
        }

    }

    class HeightComparator : Comparator<Marker> {
        override fun compare(lhs: Marker, rhs: Marker): Int {
            // The effective height adds heightAbove unless the marker is measured from sea level.
            // For example, height 100 plus heightAbove 20 gives 120. Comparing h2 to h1 puts the
            // highest first, so 120 comes before 110.
            val h1 = lhs.height + if (lhs.isFromSeaLevel) 0.0 else lhs.heightAbove
            val h2 = rhs.height + if (rhs.isFromSeaLevel) 0.0 else rhs.heightAbove
            return h2.compareTo(h1)
        }
    }

    class LastModifiedComparator : Comparator<Marker> {
        override fun compare(lhs: Marker, rhs: Marker): Int {
            // Arguments are swapped so the most recently updated marker comes first.
            return rhs.updatedAt.compareTo(lhs.updatedAt)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request codes share one handling path. Result 3, 4 or 5 is passed back to this
        // activity's caller, and this screen closes.
        if (requestCode == 1013 || requestCode == 6000) {
            when (resultCode) {
                Activity.RESULT_OK -> adapter!!.notifyDataSetChanged()
                // the edited marker or the selected markers were deleted
                2 -> {
                    // The bulk list takes priority over the single deletedMarker. Checks are
                    // cleared first, over a toList copy, so unchecking does not change the
                    // collection being iterated. Both static fields are reset to null so a later
                    // result cannot apply the same deletion again.
                    if (MainActivity.deletedMarkers != null) {
                        for (id in adapter!!.getCheckedItems2().toList()) {
                            adapter!!.setItemChecked(id, false)
                        }
                        for (m in MainActivity.deletedMarkers!!) {
                            adapter!!.remove(m)
                        }
                        MainActivity.deletedMarkers = null
                    } else {
                        val m = MainActivity.deletedMarker
                        adapter!!.remove(m)
                        MainActivity.deletedMarker = null
                    }
                    adapter!!.notifyDataSetChanged()
                }

                3, 4, 5 -> {
                    setResult(resultCode)
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun sortBy(showToast: Boolean) {
        // Indices 0 to 3 map to name, distance, height and last modified; any other value leaves
        // the order unchanged and shows no toast.
        when (sortIndex) {
            0 -> {
                sortByName()
                if (showToast) {
                    ToastHelper.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_name)
                    )
                }
            }

            1 -> {
                sortByDistance()
                if (showToast) {
                    ToastHelper.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_distance)
                    )
                }
            }

            2 -> {
                sortByHeight()
                if (showToast) {
                    ToastHelper.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_height)
                    )
                }
            }

            3 -> {
                sortByLastModified()
                if (showToast) {
                    ToastHelper.showInfo(
                        this,
                        getSortedByMessage(StringResourceIds.toast_sort_by_last_modified_date)
                    )
                }
            }
        }
    }

    override fun onItemSelected(list: List<Marker>, position: Int) {
        // The marker is opened through the shared MainActivity instance, using the list the caller
        // passed rather than the adapter.
        MainActivity.instance.openMarker(this, list[position], false)
    }

    private fun sortByName() {
        val naturalOrderComparator = NaturalOrderComparator(false)
        // Markers are compared by their toString text through NaturalOrderComparator built with
        // false.
        adapter!!.sort { o1: Marker, o2: Marker ->
            naturalOrderComparator.compare(o1.toString(), o2.toString())
        }
    }

    private fun sortByDistance() {
        adapter!!.sort(DistanceComparator())
    }

    private fun sortByHeight() {
        adapter!!.sort(HeightComparator())
    }

    private fun sortByLastModified() {
        adapter!!.sort(LastModifiedComparator())
    }

    companion object {
        /**
         * Being in the companion, this text outlives any single activity, so a new list screen
         * starts with the last search.
         */
        private var searchText = ""
        fun getSearchText(): String {
            return searchText
        }

        fun setSearchText(searchText: String) {
            MarkerListActivity.searchText = searchText
        }
    }
}

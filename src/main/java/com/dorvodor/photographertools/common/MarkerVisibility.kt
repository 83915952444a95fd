/*
 * Keeps MainActivity.mVisibleMarkers, a map of tracked markers keyed by cache key, in step with
 * the map view. addVisibleMarkers walks a candidate list and caps how many it counts. It adds new
 * on-map markers to the view and either toggles or untracks markers that are already tracked.
 * updateVisibleMarkers checks each tracked marker against a series of rules. The first rule that
 * applies sets the marker shown or hidden and drops its key.
 */
package com.dorvodor.photographertools.common

import app.minezo.MapView2
import app.parse.ParseUtils
import app.velnotra.data.PlanRepository
import com.solriza.photo.entity.Marker

object MarkerVisibility {
    fun addVisibleMarkers(mapView: MapView2, markers: MutableList<Marker>, maxAdded: Int) {
        val hiddenTags = PlanRepository.findHiddenTags()
        var added = 0
        // Markers outside the current map area are skipped and never counted.
        for (i in 0 until markers.size) {
            val marker = markers[i]
            if (!MainActivity.instance.isOnMap(marker.coordinates)) {
                continue
            }

            val key = marker.cacheKey
            if (!MainActivity.mVisibleMarkers.containsKey(key)) {
                if (!PlanRepository.isMarkerHidden(marker, hiddenTags)) {
                    // The count goes up before addMarker returns, so a marker the view fails to
                    // add still uses up the quota.
                    ++added

                    val addedMarker = mapView.addMarker(MarkerUtils.toggleMarker(marker))
                    if (addedMarker != null) {
                        MainActivity.mVisibleMarkers[key] = addedMarker
                    }
                }
            } else {
                // An already tracked marker is either re-stored in toggled form, which counts, or
                // made visible and untracked, which does not count.
                if (!PlanRepository.isMarkerVisible(marker)) {
                    ++added
                    MainActivity.mVisibleMarkers[key] = MarkerUtils.toggleMarker(marker)
                } else {
                    mapView.setMarkerVisible(marker, true)
                    MainActivity.mVisibleMarkers.remove(key)
                }
            }
            // The check follows the increment, so up to maxAdded + 1 markers are counted; with
            // maxAdded 2 the loop stops after the third.
            if (added > maxAdded) {
                break
            }
        }
    }

    fun updateVisibleMarkers(mapView: MapView2) {
        val keysToRemove = HashSet<String>()
        // Nothing is checked until the view reports a region with both corners set.
        val visibleRegion = mapView.getVisibleRegion() ?: return
        visibleRegion.let{
            if  (it.southwest == null || it.northeast == null) return

            val ids = PlanRepository.findHiddenTags()
            for (cacheKey in MainActivity.mVisibleMarkers.keys) {
                // The cached, nearest and selected markers are never changed here and stay
                // tracked.
                if (cacheKey != null &&
                    (cacheKey == NearestMarker.getCachedMarker()?.cacheKey ||
                    cacheKey == NearestMarker.getCachedNearestMarker()?.cacheKey ||
                    cacheKey == MainActivity.selectedMarker?.cacheKey)) {
                    continue
                }

                val marker = MainActivity.mVisibleMarkers[cacheKey]
                if (marker == null) {
                    continue
                }

                // A task marker is also hidden when its plan's parentSid does not match the
                // current plan's sidText, or when that sidText is null.
                if (marker.isTask == true) {
                    // A task marker is hidden without the ephemeris (sun mode), when its task id is 0 or
                    // its plan no longer exists.
                    if (!MainActivity.isSunMode || marker.taskId == 0L ||
                        PlanRepository.findPlanById(marker.taskId) == null) {
                        mapView.setMarkerVisible(marker, false)
                        keysToRemove.add(cacheKey)
                        continue
                    }
                    if (PlanManager.currentPlan.sidText == null) {
                        mapView.setMarkerVisible(marker, false)
                        keysToRemove.add(cacheKey)
                        continue
                    }
                    if (PlanManager.currentPlan.sidText != PlanRepository.findPlanById(marker.taskId)!!.parentSid) {
                        mapView.setMarkerVisible(marker, false)
                        keysToRemove.add(cacheKey)
                        continue
                    }
                }

                // Comparing with false and true means a null isReadonly or isTask matches neither,
                // so such markers skip these rules.
                if (marker.isReadonly == false && !MainActivity.isWideView && marker.isTask == false) {
                    mapView.setMarkerVisible(marker, true)
                    keysToRemove.add(cacheKey)
                    continue
                }

                if (PlanRepository.isMarkerHidden(marker, ids)) {
                    mapView.setMarkerVisible(marker, false)
                    keysToRemove.add(cacheKey)
                    continue
                }

                // Read-only markers are shown unless moon mode and the city map are both active.
                if (marker.isReadonly == true && (!MainActivity.isMoonMode || !MainActivity.isCityMapActive)) {
                    mapView.setMarkerVisible(marker, true)
                    keysToRemove.add(cacheKey)
                    continue
                }

                if (ParseUtils.isOwnMarker(marker) && MainActivity.getOwnMarkerDisplayMode() == 1) {
                    mapView.setMarkerVisible(marker, true)
                    keysToRemove.add(cacheKey)
                    continue
                }

                if (!MainActivity.instance.isOnMap(marker.coordinates)) {
                    mapView.setMarkerVisible(marker, false)
                    keysToRemove.add(cacheKey)
                    continue
                }
            }

            // Keys are removed only after the loop, so the key set is not changed while it is
            // iterated. Markers that match no rule stay tracked.
            for (cacheKey in keysToRemove) {
                MainActivity.mVisibleMarkers.remove(cacheKey)
            }
        }
    }
}

package app.ephemeris

import com.dorvodor.photographertools.common.MainActivity
import com.solriza.photo.entity.Landmark
import java.util.ArrayList
import java.util.Calendar

class LandmarkResult {
    /** The matches that the result list's filters let through, and all matches (MapKeys rows). */
    var landmarks: List<Map<String, Any?>?>? = null

    var pendingLandmarks: List<MutableMap<String, Any?>>? = ArrayList()

    var startTime : Calendar? = null
    var endTime : Calendar? = null

    var region: List<Landmark?>? = null

    /** Swap in the pending results so they become the active landmark list. */
    fun applyPending() {
        landmarks = pendingLandmarks
    }

    /** True if the cached result still matches the current filter state. */
    fun isUpToDate(): Boolean {
        // With no selected landmark, the result is compared against landmarks visible in the
        // current map region; otherwise only against the selected one.
        return if (NearbyLandmarkCache.selectedLandmark == null) {
            // A pending result that still holds landmarks counts as up to date.
            if (NearbyLandmarkCache.pendingMapMarkers != null &&
                !NearbyLandmarkCache.pendingMapMarkers!!.pendingLandmarks.isNullOrEmpty()
            ) return true
            val allVisible = NearbyLandmarkCache.visibleLandmarks
            val visibleLandmarks = LandmarkActions.filterLandmarksInRegion(
                allVisible, MainActivity.mapView!!.getVisibleRegion()
            )
            // Throws if region was never set; the list comparison is order-sensitive.
            region!! == visibleLandmarks
        } else {
            region == listOf(NearbyLandmarkCache.selectedLandmark)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to a LandmarkResult.
        if (other?.javaClass != this::class.java) return false
        other as LandmarkResult
        // Equality and hashCode use region only, matching how isUpToDate compares results.
        return region == other.region
    }

    override fun hashCode(): Int {
        return region?.hashCode() ?: 0
    }
}

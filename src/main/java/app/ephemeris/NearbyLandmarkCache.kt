package app.ephemeris

import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark

/**
 * What the landmark screen shows: the landmarks and camera places loaded near the view, and the
 * landmark, camera place and search result the user picked. A change to landmarks or camera places
 * in the store drops the loaded lists, so that the screen reads them again.
 */
object NearbyLandmarkCache {
    @JvmField var visibleLandmarks: List<Landmark>? = null
    @JvmField var cameraLocations: List<CameraLocation>? = null
    @JvmField var selectedLandmark: Landmark? = null
    /** The landmark that the last camera-match search found. */
    @JvmField var resultLandmark: Landmark? = null
    /** The camera place picked from the search's list, and the one picked on the map. */
    @JvmField var selectedLocation: CameraLocation? = null
    @JvmField var selectedCameraLocation: CameraLocation? = null

    @JvmStatic fun getSelectedLandmark(): Landmark? = selectedLandmark
    @JvmStatic fun getResultLandmark(): Landmark? = resultLandmark
    @JvmStatic fun getSelectedLocation(): CameraLocation? = selectedLocation
    @JvmStatic fun getSelectedCameraLocation(): CameraLocation? = selectedCameraLocation

    @JvmStatic
    fun invalidate() {
        visibleLandmarks = null
        cameraLocations = null
    }
}

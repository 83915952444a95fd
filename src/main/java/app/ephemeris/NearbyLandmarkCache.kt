package app.ephemeris

import android.os.AsyncTask
import com.parse.ParseObject
import com.parse.ParseUser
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

    /** The landmark search of the view's region was asked for, or its answer is kept. */
    @JvmField var regionQueried = false
    @JvmField var visibleRegionCached = false
    /** A search that narrows the result to camera places (running while set). */
    @JvmField var locationFilter: AsyncTask<*, *, *>? = null

    @JvmStatic fun getSelectedLandmark(): Landmark? = selectedLandmark
    @JvmStatic fun getVisibleLandmarks(): List<Landmark>? = visibleLandmarks
    @JvmStatic fun getRegionQueried(): Boolean = regionQueried
    @JvmStatic fun getVisibleRegionCached(): Boolean = visibleRegionCached
    @JvmStatic fun getLocationFilter(): AsyncTask<*, *, *>? = locationFilter
    @JvmStatic fun getResultLandmark(): Landmark? = resultLandmark
    @JvmStatic fun getSelectedLocation(): CameraLocation? = selectedLocation
    @JvmStatic fun getSelectedCameraLocation(): CameraLocation? = selectedCameraLocation

    /** A Landmark record of the server as the app keeps it; obj holds the record. */
    @JvmStatic
    fun parseLandmark(obj: ParseObject): Landmark {
        val landmark = Landmark()
        obj.getParseGeoPoint("location")?.let {
            landmark.lat = it.latitude
            landmark.lng = it.longitude
        }
        landmark.name = obj.getString("name")
        landmark.height = obj.getDouble("height")
        if (obj.has("elevation")) landmark.elevation = obj.getDouble("elevation")
        landmark.popularity = obj.getInt("adjusted_popularity")
        landmark.favorite = obj.getInt("favorite")
        landmark.isActive = obj.getBoolean("active")
        landmark.sid = obj.objectId
        landmark.submitter = obj.getParseUser("submitter")
        landmark.submitterName = submitterName(obj.getParseUser("submitter"))
        obj.updatedAt?.let { landmark.updatedAt = it.time }
        obj.createdAt?.let { landmark.createdAt = it.time }
        landmark.obj = obj
        return landmark
    }

    /**
     * A CameraLocation record of the server; with withLandmark its landmark (fetched with the
     * query's include) comes along.
     */
    @JvmStatic
    @JvmOverloads
    fun parseCameraLocation(obj: ParseObject, withLandmark: Boolean = false): CameraLocation {
        val camera = CameraLocation()
        obj.getParseGeoPoint("location")?.let {
            camera.lat = it.latitude
            camera.lng = it.longitude
        }
        camera.name = obj.getString("name")
        camera.height = obj.getDouble("height")
        if (obj.has("elevation")) camera.elevation = obj.getDouble("elevation")
        camera.popularity = obj.getInt("adjusted_popularity")
        camera.favorite = obj.getInt("favorite")
        camera.isActive = obj.getBoolean("active")
        camera.sid = obj.objectId
        camera.submitter = obj.getParseUser("submitter")
        camera.submitterName = submitterName(obj.getParseUser("submitter"))
        obj.updatedAt?.let { camera.updatedAt = it.time }
        obj.createdAt?.let { camera.createdAt = it.time }
        if (withLandmark) {
            obj.getParseObject("landmark")?.let {
                val landmark = parseLandmark(it)
                camera.landmark = landmark
                camera.landmarkLat = landmark.lat
                camera.landmarkLng = landmark.lng
            }
        }
        camera.obj = obj
        return camera
    }

    private fun submitterName(user: ParseUser?): String? =
        if (user != null && user.isDataAvailable) user.username else null

    @JvmStatic
    fun invalidate() {
        visibleLandmarks = null
        cameraLocations = null
    }

    /** The landmarks a search found (rows of MapKeys, the landmark under landmarkKey): all, and those the list filters let through. */
    class SearchResult(@JvmField var allLandmarks: List<Map<String, Any?>>?) {
        @JvmField var landmarks: List<Map<String, Any?>?>? = allLandmarks
    }

    @JvmField var searchResult: SearchResult? = null
}

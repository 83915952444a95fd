package app.ephemeris

import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark

/**
 * What the landmark screen does with landmarks and camera places.
 */
object LandmarkActions {
    /** A new camera place at the given point, not yet on the server. */
    @JvmStatic
    fun createCameraLocation(lat: Double, lng: Double): CameraLocation {
        val camera = CameraLocation()
        camera.lat = lat
        camera.lng = lng
        return camera
    }

    /** How popular the landmark is: its popularity on the server (adjusted_popularity). */
    @JvmStatic
    fun getLandmarkPopularity(landmark: Landmark): Int = landmark.popularity

    /** A popularity band's label: its lower bound and up ("200+"). */
    @JvmStatic
    fun formatPopularityCount(count: Int): String = StringUtils.formatIntegerPlain(count.toDouble()).toString() + "+"
}

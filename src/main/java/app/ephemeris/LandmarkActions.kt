package app.ephemeris

import com.solriza.photo.entity.CameraLocation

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
}

package app.ephemeris

/**
 * The landmark page of the map screen. The store tells it when what it shows has changed: plans
 * and tasks at landmarks, and camera places; it reads them again through NearbyLandmarkCache.
 */
object LandmarkScreen {
    @JvmStatic
    fun refreshLandmarkScreen() {
        NearbyLandmarkCache.invalidate()
    }

    @JvmStatic
    fun refreshCameraScreen() {
        NearbyLandmarkCache.cameraLocations = null
    }

    /** A task was saved at the selected landmark. */
    @JvmStatic
    fun notifyChanged() {
        refreshLandmarkScreen()
    }
}

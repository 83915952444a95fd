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

    /** A row of the search's list was picked: its landmark is selected and the map moves to it. */
    @JvmStatic
    fun openLandmark(activity: com.dorvodor.photographertools.common.MainActivity, index: Int) {
        val landmark = NearbyLandmarkCache.searchResult!!.landmarks!![index]!![astro.MapKeys.landmarkKey] as com.solriza.photo.entity.Landmark
        NearbyLandmarkCache.selectedLandmark = landmark
        activity.setCenter(landmark.lat, landmark.lng)
    }
}

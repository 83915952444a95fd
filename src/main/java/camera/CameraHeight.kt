package camera

/**
 * The camera's height above the ground where it stands (the setting "cameraHeightAdjustment",
 * kept with each plan), added to the ground's elevation at the camera place.
 */
object CameraHeight {
    /** In metres. */
    var adjustment = 0f

    /** In kilometres, as the elevations it is added to. */
    @JvmStatic
    fun getHeight(): Double = adjustment / 1000.0
}

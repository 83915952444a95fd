package unnamed

/** A stop's exposure: the camera's settings for the scene's EV at time, and how far they are off it. */
class ExposureSample(
    val time: Long,
    val name: String?,
    val ev: Double,
    val exposure: Settings,
    val description: String? = null
) {
    /** Aperture (f-number), shutter speed (s), ISO; compensation is the EV they give more (over) or less (under) than the scene wants. */
    class Settings(val aperture: Double, val shutterSpeed: Double, val iso: Int, val compensation: Double)
}

package app.camera

/** Horizontal altitude/azimuth with a visibility flag and a radius. */
data class AltAz(
    val altitude: Double,
    val azimuth: Double,
    val visible: Int = 1,
    val radius: Double = 0.0,
)

package unnamed

import app.ephemeris.ExposureController

/** The camera's settings an exposure plan is worked out for: kind is the one that follows the scene, the others stay as set. */
data class ExposureContext(
    val kind: ExposureController.PrimaryMode,
    val aperture: Double,
    val shutterSpeed: Double,
    val iso: Int
)

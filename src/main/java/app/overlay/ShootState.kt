package app.overlay

import app.camera.GeodesicCalculator
import app.geo.LatLng2

/**
 * The shooting plan on the map: where the camera stands and what it aims at. The sky is worked out
 * for the camera's place (targetForMode); callers reach the one state as ShootState,
 * ShootState.instance or ShootState.getInstance().
 */
object ShootState {
    val instance: ShootState
        @JvmName("instanceValue") get() = this

    fun getInstance(): ShootState = this

    /** What the tools plan. */
    var mode: ShootMode = ShootMode.Marker

    /** The camera's heading (degrees), and the centre heading of a panorama. */
    var headingAngle = 0f
    var centerHeading = 0f

    /** The scene's azimuth from the camera, -1 while either place is missing. */
    val angularDistance: Double
        get() {
            val camera = targetCamera
            val scene = sceneTarget
            return if (camera == null || scene == null) -1.0 else GeodesicCalculator.distanceAndAzimuth(camera, scene)[1]
        }

    /** The scene's elevation seen from the camera, as the tools measured it (NaN until then). */
    var secondaryValue = Double.NaN

    /** The camera's place (the camera pin), or null before the user places it. */
    var targetCamera: LatLng2? = null

    /** The subject's place (the scene pin), or null. */
    var sceneTarget: LatLng2? = null

    /** The place the ephemeris is worked out for: the camera, else the scene. */
    val targetForMode: LatLng2?
        @JvmName("targetForModeValue") get() = targetCamera ?: sceneTarget

    fun getTargetForMode(): LatLng2? = targetForMode
}

package app.overlay

import app.camera.GeodesicCalculator
import app.elevation.ElevationResult
import app.geo.LatLng2
import kotlin.math.atan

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

    /** The lens: focal length (mm) and the aperture (f-number) the tools plan with. */
    var planeDistance = 24.0
    var defaultAperture = 2.8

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

    /** The angle of view (degrees) across a 36 mm frame at the focal length planeDistance (mm). */
    val verticalSpan: Double
        get() = Math.toDegrees(2 * atan(18.0 / planeDistance))

    /** The angle (degrees) that the planned panorama spans. */
    var maxVerticalSpan = 360.0

    val isPanorama: Boolean
        get() = mode == ShootMode.Panorama

    /** The map's centre, which the lists and the map's elevation download measure from. */
    var baseTarget: LatLng2? = null
        @JvmName("baseTargetValue") get

    fun getBaseTarget(): LatLng2? = baseTarget

    /** The elevation profiles the map shows, from the camera to the scene and to a marker (PathElevationProfile). */
    var primaryElevation: ElevationResult? = null
    var elevationModel: ElevationResult? = null

    /** The camera's place (the camera pin), or null before the user places it. */
    var targetCamera: LatLng2? = null

    /** The subject's place (the scene pin), or null. */
    var sceneTarget: LatLng2? = null

    /** The place the ephemeris is worked out for: the camera, else the scene. */
    val targetForMode: LatLng2?
        @JvmName("targetForModeValue") get() = targetCamera ?: sceneTarget

    fun getTargetForMode(): LatLng2? = targetForMode
}

/*
 * Holds the one shooting plan that the map tools, panels and dialogs share: the two pins, the
 * lens, exposure, panorama and depth-of-field settings. Most derived values (angles of view, frame
 * counts, depth of field, azimuth) are computed on each read from the stored fields, so they
 * follow any change at once. distanceFactor and the pixel values are stored instead and change
 * only when updateDistances or updateScreenPoints runs. Setting either pin also updates the time
 * zone for targetForMode. Drag handlers pass screen angles, which are turned into azimuths through
 * the map's rotation before being stored.
 */
package app.overlay

import android.graphics.Point
import android.preference.PreferenceManager
import app.camera.ExposureCalculator
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.elevation.ElevationResult
import app.focus.Measurement
import app.geo.LatLng2
import app.minezo.MapView2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.simulate.ExposureSimulator
import timezone.TimeZoneResolver
import kotlin.math.atan
import kotlin.math.ceil
import kotlin.math.tan

/**
 * The shooting plan on the map: where the camera stands and what it aims at. The sky is worked out
 * for the camera's place (targetForMode); callers reach the one state as ShootState,
 * ShootState.instance or ShootState.getInstance().
 */
object ShootState {
    val instance: ShootState
        /**
         * Renamed on the JVM because the property's default getter, getInstance, would clash with
         * the function below.
         */
        @JvmName("instanceValue") get() = this

    fun getInstance(): ShootState = this

    /** What the tools plan. */
    var mode: ShootMode = ShootMode.Marker

    /** The lens: focal length (mm) and the aperture (f-number) the tools plan with. */
    var planeDistance = 24.0
    /**
     * hyperfocalDistance, and with it depthOfField, always read this value; effectiveAperture
     * prefers a positive apertureOverride.
     */
    var defaultAperture = 2.8

    /** The camera's heading (degrees), and the centre heading of a panorama. */
    var headingAngle = 0f
    /**
     * The panorama's centre; lowerBoundAngle and upperBoundAngle are derived from it and
     * maxVerticalSpan.
     */
    var centerHeading = 0f

    /** The scene's azimuth from the camera, -1 while either place is missing. */
    val angularDistance: Double
        get() {
            val camera = targetCamera
            val scene = sceneTarget
            // Index 1 of distanceAndAzimuth is the azimuth, and index 0, used by updateDistances,
            // is the distance; it is worked out on every read.
            return if (camera == null || scene == null) -1.0 else GeodesicCalculator.distanceAndAzimuth(camera, scene)[1]
        }

    /** The scene's elevation seen from the camera, as the tools measured it (NaN until then). */
    var secondaryValue = Double.NaN

    /**
     * The angle of view (degrees) across a 36 mm frame at the focal length planeDistance (mm); a
     * plan that sets the angle sets the focal length that gives it.
     */
    var verticalSpan: Double
        get() = Math.toDegrees(2 * atan(18.0 / planeDistance))
        set(value) {
            // Inverse of the getter: 90 degrees gives 18 / tan(45°) = 18 mm, and 24 mm reads back
            // as 2·atan(0.75) ≈ 73.74 degrees.
            planeDistance = 18.0 / tan(Math.toRadians(value / 2))
        }

    /** The angle (degrees) that the planned panorama spans. */
    var maxVerticalSpan = 360.0

    /** The angle of view (degrees) along the 24 mm side of the frame at the focal length planeDistance. */
    val horizontalSpan: Double
        get() = Math.toDegrees(2 * atan(12.0 / planeDistance))

    /** The angle (degrees) that the planned panorama spans up and down (its rows), one frame's at least. */
    var adjustedHorizontalSpan = 0.0
        get() = maxOf(field, horizontalSpan)

    /** How many frames' height the panorama spans up and down (1 for a single row). */
    val stepRatio: Double
        get() = adjustedHorizontalSpan / horizontalSpan

    /** The camera's roll (degrees), which the view finder's level shows. */
    var samples = 0f

    /**
     * The panorama's frames across and their rows, as the view finder's scale draws them: the overlap
     * of neighbouring frames (degrees; a third of a frame), the step from one to the next, how many
     * frames it takes across, and how far before the panorama's left (lower) edge the frames (rows)
     * start, so that they lie centred on it.
     */
    val dofFarDistance: Double
        get() = verticalSpan / 3
    /**
     * The rows repeat the frames' scheme on horizontalSpan: a third of a frame's height overlaps.
     */
    val panoramaOffset: Double
        get() = horizontalSpan / 3
    /**
     * A step is two thirds of a frame: 73.74 degrees at 24 mm overlaps by 24.58 and steps by
     * 49.16.
     */
    val secondaryDistance: Double
        get() = verticalSpan - dofFarDistance
    val panoramaFrame: Double
        get() = horizontalSpan - panoramaOffset
    /**
     * The first frame covers the overlap plus a step, and each further one adds a step. 360
     * degrees at 24 mm needs (360 − 24.58) / 49.16 ≈ 6.82, so 7 frames; a span no wider than one
     * frame takes 1.
     */
    val panoramaScale: Double
        get() = if (maxVerticalSpan <= verticalSpan) 1.0 else ceil((maxVerticalSpan - dofFarDistance) / secondaryDistance)
    /**
     * Half the frames' surplus over the span lies on each side: 7 × 49.16 + 24.58 − 360 = 8.70
     * degrees, so the frames start 4.35 before the left edge.
     */
    val auxDistance: Double
        get() = (panoramaScale * secondaryDistance + dofFarDistance - maxVerticalSpan) / 2
    /**
     * adjustedHorizontalSpan never reads below horizontalSpan, so a panorama without extra height
     * gets exactly one row.
     */
    val rowCount: Double
        get() = if (adjustedHorizontalSpan <= horizontalSpan) 1.0 else ceil((adjustedHorizontalSpan - panoramaOffset) / panoramaFrame)
    /**
     * The rows' margin, worked out like auxDistance: half the rows' surplus over the span, below
     * and above.
     */
    val secondaryStep: Double
        get() = (rowCount * panoramaFrame + panoramaOffset - adjustedHorizontalSpan) / 2

    /** The tilt last set by hand was held to -90..90 degrees (the view finder's scale shows it as an error). */
    var isTiltClamped = false

    fun setTiltWithinLimits(tilt: Double) {
        // A request of 120 is held to 90 and raises isTiltClamped; -30 passes unchanged and clears
        // it.
        val held = tilt.coerceIn(-90.0, 90.0)
        isTiltClamped = held != tilt
        tiltAngle = held.toFloat()
    }


    val isPanorama: Boolean
        get() = mode == ShootMode.Panorama

    /** The map's centre, which the lists and the map's elevation download measure from. */
    var baseTarget: LatLng2? = null
        /**
         * Renamed for the JVM so the getter doesn't clash with getBaseTarget below.
         */
        @JvmName("baseTargetValue") get

    fun getBaseTarget(): LatLng2? = baseTarget

    /** The elevation profiles the map shows, from the camera to the scene and to a marker (PathElevationProfile). */
    var primaryElevation: ElevationResult? = null
    var elevationModel: ElevationResult? = null

    /** The camera's place (the camera pin), or null before the user places it. */
    var targetCamera: LatLng2? = null
        set(value) { field = value; TimeZoneResolver.updateTimeZone(VelnoTraApp.appContext, targetForMode, null) }

    /** The subject's place (the scene pin), or null. */
    var sceneTarget: LatLng2? = null
        set(value) { field = value; if (targetCamera == null) TimeZoneResolver.updateTimeZone(VelnoTraApp.appContext, value, null) }

    /** The place the ephemeris is worked out for: the camera, else the scene. */
    val targetForMode: LatLng2?
        @JvmName("targetForModeValue") get() = targetCamera ?: sceneTarget

    /**
     * Java callers use this; the property's getter carries a different JVM name so the two don't
     * clash.
     */
    fun getTargetForMode(): LatLng2? = targetForMode

    /** The exposure the tools plan: shutter speed (s), the shutter speed before a change, and ISO. */
    var shutterSpeed = 0.005
        get() = if (shutterSpeedOverride > 0) shutterSpeedOverride else field
    var shutterSpeedBefore = 0.005
    /**
     * The planned ISO, read through effectiveCount, which prefers a positive isoOverride.
     */
    var maxCount = 100

    /** The camera pin and the scene pin stay where they are put (a plan's "pointLocked", "secondPointLocked"). */
    var isDroneMode = false
    var isSceneLock = false

    /** Where the camera pin and the scene pin stand on the screen while they have no map place. */
    var defaultPoint: Point? = null
    /**
     * updateScreenPoints overwrites this whenever the scene pin projects onto the screen, and
     * keeps the last point otherwise.
     */
    var scenePoint: Point? = null

    /** The camera is held in landscape orientation. */
    var isLandscape = false

    /** The camera's elevation (degrees) and the focus distance. */
    var tiltAngle = 0f
    /**
     * focusRatio holds a distance in mm or one of the codes -1, -2 and -3, which
     * resolveSpecialDistance turns into a distance; it starts at -1, the scene.
     */
    var focusRatio = -1f

    /** The lens' hyperfocal distance (mm) at the aperture, for the camera's circle of confusion. */
    val hyperfocalDistance: Double
        get() = PanoramaCalculator.hyperfocalCore(planeDistance, defaultAperture, ExposureCalculator.circleOfConfusion)

    /** The focus distance (mm) a focusRatio stands for: -1 the scene, -2 the hyperfocal distance, -3 infinity, else itself. */
    fun resolveSpecialDistance(ratio: Float): Double = when (ratio) {
        -1f -> distanceFactor
        -2f -> hyperfocalDistance
        -3f -> Double.POSITIVE_INFINITY
        else -> ratio.toDouble()
    }

    /** The focus stack's frames, from the focus distance on until one reaches infinity (null without a positive start). */
    val heightOffset: List<Measurement>?
        get() = PanoramaCalculator.focusStack(resolveSpecialDistance(focusRatio), hyperfocalDistance, planeDistance, 0.0, 0)

    /** What the depth-of-field tool shows. */
    enum class DofMode { NearAndFar, FocusStacking }

    /**
     * Its ordinal indexes MapModel.rangeLabels, so the entries' order must match the texts
     * updateLabels builds.
     */
    var dofMode = DofMode.NearAndFar

    /** The drone the drone tool plans with. */
    var droneType = 11

    /** The left and right edges of the camera's view (degrees), as older plan files keep the view. */
    var angle1: Float
        get() = (headingAngle - verticalSpan / 2).toFloat()
        set(value) = setViewEdges(value, angle2)
    /**
     * Both edges come from headingAngle and verticalSpan; setting one keeps the other's current
     * value.
     */
    var angle2: Float
        get() = (headingAngle + verticalSpan / 2).toFloat()
        set(value) = setViewEdges(angle1, value)

    private fun setViewEdges(left: Float, right: Float) {
        // The double modulo keeps the span in 0..360 when the edges wrap past north: left 350 and
        // right 10 give 20 degrees, and a heading of (350 + 10) % 360 = 0.
        val span = ((right - left) % 360f + 360f) % 360f
        // Setting verticalSpan changes planeDistance, so moving an edge also changes the focal
        // length.
        verticalSpan = span.toDouble()
        headingAngle = (left + span / 2) % 360f
    }

    /** A new plan: the tools start again with no pins, unlocked, for a marker. */
    fun reset() {
        // Lens, exposure, panorama and drawing values are kept, and distanceFactor keeps its last
        // value until updateDistances runs.
        mode = ShootMode.Marker
        // The camera pin is cleared first, so the scene pin's setter finds no camera and updates
        // the time zone for null too.
        targetCamera = null
        sceneTarget = null
        defaultPoint = null
        scenePoint = null
        isDroneMode = false
        isSceneLock = false
        secondaryValue = Double.NaN
    }

    // ---- Camera, exposure and distances (the camera dialogs set them; ConfigJson saves them) ----
    /** The plan's pins are locked on the map. */
    var isMapLocked = false

    /** Values turned by hand on the equivalent-exposure wheels; -1 while none is set. */
    var shutterSpeedOverride = -1.0
    var apertureOverride = -1.0
    var isoOverride = -1

    val effectiveAperture: Double
        get() = if (apertureOverride > 0) apertureOverride else defaultAperture

    val effectiveCount: Int
        get() = if (isoOverride > 0) isoOverride else maxCount

    /** The camera-scene distance in millimetres, as updateDistances last measured it (0 without both pins). */
    var distanceFactor = 0.0

    fun updateDistances() {
        val camera = targetCamera
        val scene = sceneTarget
        // Stored rather than worked out on read, so after a pin moves, callers run this before
        // reading distanceFactor, as ToolPanel.refresh and updateScreenPoints do.
        distanceFactor = if (camera == null || scene == null) 0.0 else GeodesicCalculator.distanceAndAzimuth(camera, scene)[0]
    }

    /** The map moved: the distances are measured again and the tools drawn anew. */
    fun initFromActivity(activity: MainActivity) {
        updateDistances()
        activity.overlayView?.invalidate()
    }

    /** Puts the scene at the given distance (m) from the camera, on the same bearing. */
    fun rotateCameraSpan(meters: Double) {
        val camera = targetCamera ?: return
        // With no scene pin, angularDistance is -1 and the camera's heading is used, so a new
        // scene pin appears where the camera faces.
        val bearing = angularDistance.let { if (it < 0) headingAngle.toDouble() else it }
        sceneTarget = pointFrom(camera, meters, bearing)
        updateDistances()
    }

    /** Moves the camera to the given distance (m) from the scene, on the same bearing. */
    fun moveByDistance(meters: Double) {
        val scene = sceneTarget ?: return
        val bearing = angularDistance.let { if (it < 0) headingAngle.toDouble() else it }
        // The camera lies opposite the scene's azimuth: a scene at 30 degrees puts the camera 210
        // degrees from it.
        targetCamera = pointFrom(scene, meters, bearing + 180)
        updateDistances()
    }

    /** Turns the scene around the camera to the bearing (degrees), at the same distance. */
    fun setSceneBearing(degrees: Double) {
        val camera = targetCamera ?: return
        val scene = sceneTarget ?: return
        // No updateDistances here: only the direction changes, so the distance stays as it was.
        sceneTarget = pointFrom(camera, GeodesicCalculator.distanceMeters(camera, scene), degrees)
    }

    /** Moves the camera around the scene so that the scene lies at the bearing (degrees) from it. */
    fun setSceneAzimuth(degrees: Double) {
        val camera = targetCamera ?: return
        val scene = sceneTarget ?: return
        // As in moveByDistance, the camera goes on the back bearing: a wanted azimuth of 90 places
        // it 270 degrees from the scene.
        targetCamera = pointFrom(scene, GeodesicCalculator.distanceMeters(camera, scene), degrees + 180)
    }

    private fun pointFrom(start: LatLng2, meters: Double, bearing: Double): LatLng2 {
        // Bearings are brought into 0..360 first: -30 becomes 330 and 540 becomes 180.
        val point = GeodesicCalculator.directDestination(start, meters, (bearing % 360 + 360) % 360)
        return LatLng2.create(point[0], point[1])
    }

    // ---- The tools drawn over the map (OverlayRenderer, its touch handlers and OverlayView) ----
    /** The camera pin's point on the screen as the last drawing worked it out (its place, else defaultPoint, else the centre). */
    var dronePoint: Point? = null

    /** The compass sensor aims the camera (MainActivity.isGpsEnabled): the scene's circle and the line show it. */
    val isGpsMode: Boolean
        get() = MainActivity.isGpsEnabled

    /** The pins hang below their points (drawn reversed). */
    var isEnabled = false

    /** The pin whose place the tools' rows show: the scene pin, else the camera pin (a tap on a pin picks it). */
    var isSceneMode = false
    val isCameraPinnedMode: Boolean
        get() = !isSceneMode

    /** The finger holds the camera pin, or the scene pin; a held pin is drawn raised by focalLength halves of its height. */
    var isFocusLocked = false
    var isManualExposure = false
    val focalLength = 1f

    val isFocalOrDofMode: Boolean
        get() = mode == ShootMode.FocalLength || mode == ShootMode.DoF

    /** The panorama's left and right edges (azimuths); setting one keeps the other. */
    var lowerBoundAngle: Double
        get() = centerHeading - maxVerticalSpan / 2
        set(value) = setPanoramaEdges(value, upperBoundAngle)
    var upperBoundAngle: Double
        get() = centerHeading + maxVerticalSpan / 2
        set(value) = setPanoramaEdges(lowerBoundAngle, value)

    private fun setPanoramaEdges(left: Double, right: Double) {
        // This wraps like setViewEdges: left 300 and right 60 give a 120 degree span centred on 0,
        // and equal edges give a span of 0.
        maxVerticalSpan = ((right - left) % 360 + 360) % 360
        centerHeading = ((left + maxVerticalSpan / 2) % 360).toFloat()
    }

    /**
     * The view's edges and heading, and the panorama's, as angles on the screen (ImageUtils.angleDegrees:
     * clockwise from the right) for the map's rotation; a drag sets them so.
     */
    private fun toScreenAngle(azimuth: Double): Double =
        PanoramaCalculator.normalizeAngle(azimuth - 90 - (MainActivity.mapView?.rotationAngle ?: 0f))

    /**
     * Inverse of toScreenAngle: with an unrotated map, azimuth 0 (north) becomes -90 before
     * normalizeAngle, which points up when angles run clockwise from the right.
     */
    private fun fromScreenAngle(angle: Double): Double =
        PanoramaCalculator.normalizeAngle(angle + 90 + (MainActivity.mapView?.rotationAngle ?: 0f))

    val nearAngle: Double get() = toScreenAngle(angle1.toDouble())
    val farAngle: Double get() = toScreenAngle(angle2.toDouble())
    val headingDistance: Double get() = toScreenAngle(headingAngle.toDouble())
    val lowerDistance: Double get() = toScreenAngle(lowerBoundAngle)
    val upperDistance: Double get() = toScreenAngle(upperBoundAngle)
    val centerDistance: Double get() = toScreenAngle(centerHeading.toDouble())

    /**
     * Setting one view edge keeps the other, so the span and the focal length change.
     */
    fun setNearAngleOnly(angle: Double) { angle1 = fromScreenAngle(angle).toFloat() }
    fun setFarAngleOnly(angle: Double) { angle2 = fromScreenAngle(angle).toFloat() }
    /**
     * headingAngle alone turns the view; the span and focal length stay.
     */
    fun setHeadingFromAltitude(angle: Double) { headingAngle = fromScreenAngle(angle).toFloat() }
    fun setLowerAngle(angle: Double) { lowerBoundAngle = fromScreenAngle(angle) }
    fun setUpperAngle(angle: Double) { upperBoundAngle = fromScreenAngle(angle) }
    /**
     * Moves the panorama's centre, so both of its edges turn with it.
     */
    fun setHeadingFromGround(angle: Double) { centerHeading = fromScreenAngle(angle).toFloat() }

    /** A drag of the tools ended: the pages and the tools' rows show the plan as it is now. */
    fun notifyOverlayChanged(target: Any?, flags: Int) {
        val activity = MainActivity.instance ?: return
        activity.modeController?.refreshOverlay()
        activity.mapModel?.toolPanel?.refresh()
    }

    /** The rays of the composition grid over the view (the setting gridLines: thirds, quarters, golden ratio), as azimuths. */
    fun computeSamplePoints(): List<Double>? {
        // An unset preference reads "0", and "0" or any value not listed means no grid, so the
        // result is null.
        val fractions = when (PreferenceManager.getDefaultSharedPreferences(VelnoTraApp.appContext).getString("gridLines", "0")) {
            "1" -> listOf(1 / 3.0, 2 / 3.0)
            "2" -> listOf(0.25, 0.5, 0.75)
            "3" -> listOf(0.382, 0.618)
            else -> return null
        }
        // Rays lie at fractions of the view from its left edge: angle1 10 and span 60 with thirds
        // give 30 and 50.
        return fractions.map { angle1 + it * verticalSpan }
    }

    /**
     * The depth of field (mm) for the lens, the aperture and the focus (focusRatio: -1 the scene, -2 the
     * hyperfocal distance, -3 infinity, else a distance): near limit, far limit (infinite from the hyperfocal
     * distance on), hyperfocal distance, focus distance.
     */
    fun depthOfField(): DoubleArray {
        val mm = planeDistance
        val hyperfocal = hyperfocalDistance
        val focus = resolveSpecialDistance(focusRatio)
        // Focused at infinity, the sharp zone runs from the hyperfocal distance to infinity.
        // Otherwise solveRadius gives the stored near value and nearLimit the far one.
        val near = if (focus.isInfinite()) hyperfocal else PanoramaCalculator.solveRadius(focus, hyperfocal, mm)
        val far = if (focus.isInfinite()) focus else PanoramaCalculator.nearLimit(focus, hyperfocal, mm)
        // Callers rely on the order near, far, hyperfocal, focus: MapModel destructures the first
        // three, ToolPanel reads index 3 and updateScreenPoints reads all four.
        return doubleArrayOf(near, far, hyperfocal, focus)
    }

    /** The depth of field as the DoF tool draws it: radii (pixels) of the far and near limits, the hyperfocal and the focus distance, and the far limit (mm). */
    var dofFarLimit = 0.0
    var dofFarFocus = 0.0
    var dofNearFocus = 0.0
    var dofNearLimit = 0.0
    var dofNearDistance = 0.0

    /** The ground that the drone's frame covers across and up (mm) at the map's scale (the flying height). */
    var horizontalAngle = 0.0
    var verticalAngle = 0.0

    /** Works out the pins' points on the screen for the map's camera, and what the tools draw at the map's scale. */
    fun updateScreenPoints(map: MapView2, width: Int, height: Int) {
        val camera = targetCamera
        // The camera pin's point falls back from its projected place to defaultPoint, then to the
        // view's centre, so dronePoint is never null after this.
        val point = (if (camera != null) map.toScreenLocation(camera) else null) ?: defaultPoint ?: Point(width / 2, height / 2)
        dronePoint = point
        // A scene pin that doesn't project keeps its last scenePoint.
        sceneTarget?.let { place -> map.toScreenLocation(place)?.let { scenePoint = it } }
        updateDistances()
        // millimetres per pixel beside the camera pin
        val here = map.fromScreenLocation(point)
        val there = map.fromScreenLocation(Point(point.x + 100, point.y))
        // Measured over 100 pixels to the right of the camera pin: 5,000 mm across them gives 50
        // mm per pixel, so a 1,000 mm far limit lies 20 pixels out.
        val mmPerPixel = if (here == null || there == null) 0.0 else GeodesicCalculator.distanceAndAzimuth(here, there)[0] / 100
        // With no scale, as when a point doesn't map to a place, every radius becomes 0.
        fun pixels(mm: Double) = if (mmPerPixel > 0) mm / mmPerPixel else 0.0
        val dof = depthOfField()
        // Each field takes one depthOfField value: dofFarLimit the far limit, dofFarFocus the near
        // limit, dofNearFocus the hyperfocal distance and dofNearLimit the focus. dofNearDistance
        // keeps the far limit in mm.
        dofFarLimit = pixels(dof[1])
        dofNearDistance = dof[1]
        dofFarFocus = pixels(dof[0])
        dofNearFocus = pixels(dof[2])
        dofNearLimit = pixels(dof[3])
        // droneType -1 takes the camera sensor's height-to-width ratio; any other type takes the
        // ratio PanoramaCalculator.overlapFactor gives for it.
        val ratio = if (droneType == -1) (ExposureCalculator.sensorHeight / ExposureCalculator.sensorWidth).toFloat() else PanoramaCalculator.overlapFactor(droneType)
        val frame = ExposureSimulator.computeRect(false, width, height, 0, width / 8, ratio)
        // The frame's pixel size times the scale gives the ground it covers in mm; ToolPanel's
        // flying-height row reads horizontalAngle.
        horizontalAngle = frame.width() * mmPerPixel
        verticalAngle = frame.height() * mmPerPixel
    }
}

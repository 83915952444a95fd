/*
 * Keeps one rocket trajectory and its view from the observer, as a process-wide singleton.
 * loadTrajectory parses the points and start time, computeSamples turns each point into an AltAz
 * seen from the host position, and updateCurrentPoint finds or interpolates the point and sample
 * for a given time. update runs these in that order and starts the map layer when the loaded time
 * or name changes. Cached inputs (position, time, length, name) let update skip work when nothing
 * has moved. The rocket length sets a width, and that width sets each sample's angular half-size.
 */
package app.ephemeris

import app.camera.AltAz
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngAltitudeBearing
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.atan2

/**
 * Shared state for one loaded trajectory. A point's bearing field holds its offset from baseTime
 * in seconds, as comparePointTime and computeSamples read it.
 */
object RocketTrackState {
    var enabled: Boolean = false
    var sourceName: String? = null
    /**
     * The fill mode that fillParagraph reports once the first 165 s are over. rocketWidth maps 1
     * and 2 to narrower widths and any other value to the full length.
     */
    var mode: Int = 0
    /**
     * Points in ascending offset order: updateCurrentPoint's binary search relies on that order,
     * and samples are matched to it by index.
     */
    var trajectory: List<LatLngAltitudeBearing>? = null
        private set
    /**
     * Start time in epoch milliseconds; each point's offset in seconds is added to it.
     */
    var baseTime: Long? = null
    var currentPoint: LatLngAltitudeBearing? = null
        private set
    var previousPoint: LatLngAltitudeBearing? = null
        private set
    var nextPoint: LatLngAltitudeBearing? = null
        private set
    var samples: List<AltAz>? = null
        private set
    var currentSample: AltAz? = null
        private set
    var previousSample: AltAz? = null
        private set
    var nextSample: AltAz? = null
        private set
    /**
     * The MilkyWaySeekerTask started by startMapLayer; each start assigns a new task here.
     */
    internal var mapLayer: MilkyWaySeekerTask? = null
    /**
     * Seconds since baseTime at the last updateCurrentPoint. It is null after an hour or more, or
     * when the track could not be evaluated.
     */
    var nearTime: Double? = null
        private set

    /**
     * Compared against elapsed seconds in fillParagraph and computeSamples, not against an
     * altitude.
     */
    private const val heightLimit: Double = 165.0
    private var lastIndex: Int = -1

    val isSunPlan: Boolean
        get() = false

    val fillParagraph: Int
        get() {
            val nearTime = nearTime
            // During the first 165 s after baseTime the fill mode is forced to 0, so rocketWidth
            // equals rocketLength.
            if (nearTime != null && nearTime < heightLimit) return 0
            return mode
        }

    private var pendingOffset: Double = 0.0
    private var pendingDelta: Double = 0.0
    private var lastTime: Long? = null
    private var lastLatLng: LatLng2? = null
    /**
     * Keyed by name and kept in alphabetical key order by sortedMapOf.
     */
    val rocketLengths = sortedMapOf(
        "Saturn V" to 110.6,
        "Falcon 9" to 70.0,
        "Atlas V" to 58.5,
        "Delta IV Heavy" to 72.5,
        "Ariane 5" to 60.0,
        "Soyuz-2" to 46.1,
        "Long March 2D" to 44.5,
        "Proton-M" to 58.2,
        "Antares" to 42.5,
        "New Shepard" to 18.3,
        "SpaceX Starship" to 120.0,
        "Rocket Lab Electron" to 18.0,
    )
    /**
     * The default of 70 matches the fallbacks in setRocketLengthFromPlan and
     * setRocketLengthFromJson. A change is noticed by both shouldUpdateTrack and needsResample.
     */
    var rocketLength: Double = 70.0

    val rocketWidth: Double
        get() = when (fillParagraph) {
            // With the default length of 70, mode 1 gives a width of 39.9 and mode 2 gives 30.1.
            1 -> rocketLength * 0.57
            2 -> rocketLength * 0.43
            else -> rocketLength
        }

    /**
     * Cleared by clearPlan; isCached treats null as not cached.
     */
    var displayPlan: DateRange? = null

    /**
     * originLatLng, sampleTime, cachedSourceName and sampleRocketLength record the inputs of the
     * last computeSamples for needsResample. cachedTime and cachedRocketLength record the last
     * updateCurrentPoint for shouldUpdateTrack.
     */
    private var originLatLng: LatLng2? = null
    private var sampleTime: Long? = null
    private var cachedTime: Long? = null
    private var cachedRocketLength: Double? = null
    private var cachedSourceName: String? = null
    private var sampleRocketLength: Double? = null
    /**
     * Set by startMapLayer; hasChanged compares them with the live baseTime and sourceName.
     */
    private var startTimeSnapshot: Long? = null
    private var sourceNameSnapshot: String? = null

    /**
     * True until startMapLayer has snapshotted the current baseTime and sourceName.
     */
    private fun hasChanged(): Boolean = baseTime != startTimeSnapshot || sourceName != sourceNameSnapshot

    /** True when displayPlan holds the routes of the current baseTime and sourceName. */
    fun isCached(): Boolean = displayPlan != null && !hasChanged()

    /**
     * Returns true when the host moved, the base time changed, the requested time differs or the
     * length changed. Otherwise the current point from the last call stands.
     */
    fun shouldUpdateTrack(newLatLng: LatLng2, timeValue: Long?): Boolean {
        // A move of 10000 or more, in MapProviders.distanceScaled units (mm), forces an update. A smaller
        // move reuses the cached position.
        if (lastLatLng == null || MapProviders.distanceScaled(newLatLng, lastLatLng!!) >= 10000.0) return true
        // lastTime holds the baseTime used last, so a new start time forces a recompute even for
        // the same requested time.
        if (lastTime == null || !DateUtils.isWithinOneSecond(lastTime, baseTime)) return true
        return cachedTime == null || timeValue == null || cachedTime != timeValue ||
                cachedRocketLength == null || cachedRocketLength != rocketLength
    }

    @JvmStatic
    fun needsResample(center: LatLng2): Boolean {
        // With no samples or no origin yet, the first sampling is due.
        if (originLatLng == null || samples == null) return true
        if (sampleRocketLength == null || sampleRocketLength != rocketLength) return true
        if (MapProviders.distanceScaled(center, originLatLng!!) >= 10000.0) return true
        if (sampleTime == null || !DateUtils.isWithinOneSecond(sampleTime, baseTime)) return true
        // A null cachedSourceName also forces resampling, so the samples are rebuilt after reset.
        return cachedSourceName == null || cachedSourceName != sourceName
    }

    /**
     * Example: a stored length of 0 or -5 becomes 70, while 42.5 is kept.
     */
    fun setRocketLengthFromPlan(plan: Plan) {
        // A zero or negative plan value falls back to the same default of 70 used at start-up and
        // for JSON.
        rocketLength = if (plan.rocketLength <= 0) 70.0 else plan.rocketLength
    }

    fun applyRocketLength(plan: Plan) {
        plan.rocketLength = rocketLength
    }

    /**
     * Any stored number, including 0 or a negative value, is taken as it is.
     */
    fun setRocketLengthFromJson(ephemerisObject: JSONObject) {
        // optDouble returns 70 when the key is missing or not numeric.
        rocketLength = ephemerisObject.optDouble("rocketLength", 70.0)
    }

    /**
     * JSONObject.put throws JSONException for NaN or infinite doubles, which is why the method
     * declares it.
     */
    @Throws(JSONException::class)
    fun writeRocketLength(ephemerisObject: JSONObject) {
        ephemerisObject.put("rocketLength", rocketLength)
    }

    /**
     * Returns 0 when the parsed time is an absolute start and 1 when the offsets are relative.
     * model must yield at least one non-empty part, because records[0] is read.
     */
    fun loadTrajectory(name: String?, model: String): Int {
        // Splits on single spaces and drops trailing empty parts, so "a b  " gives ["a", "b"].
        // Empty parts in the middle are kept.
        val records = model.split(Regex(" ")).let { parts ->
            val lastNonBlank = parts.indexOfLast { it.isNotEmpty() }
            if (lastNonBlank >= 0) parts.take(lastNonBlank + 1) else emptyList()
        }
        // The second argument says whether the first record equals kml_linestring_gcj; the result
        // pairs the parsed time value with the point list.
        val (timeValue, points) = RoutePlanner.parseRecords(records, records[0] == "kml_linestring_gcj"
            , true)
        // A non-blank current name wins. The name argument is used only when the current one is
        // null or blank.
        sourceName = sourceName?.takeIf { it.isNotBlank() } ?: name
        // The new list replaces the old one at once, and samples are cleared just below so that no
        // stale index mapping survives.
        trajectory = points
        // Drag mode is switched off, so update resumes resampling and map-layer starts.
        DefaultCalendarSlider.isDragMode = false
        // Old samples index the previous trajectory. Clearing them means updateCurrentPoint yields
        // nothing until computeSamples runs.
        samples = null
        val alignment = EphemerisAlignment.instance
        if (alignment.isTargetModeFour()) {
            alignment.snapshot = null
        }
        // Values above 1e7 are taken as the start time itself
        timeValue?.takeIf { it > 10_000_000.0 }?.let {
            // On this branch baseTime is replaced and no zero point is prepended.
            baseTime = it.toLong()
            // Returns 0 for an absolute start time and 1 when the points carry relative times.
            return 0
        }
        // On the relative branch baseTime is left as it was, and computeSamples returns early
        // until a start time is set.
        val first = points[0]
        // Prepends a copy at offset 0 so the route starts at baseTime. The cast throws if the list
        // is not mutable.
        if (first.bearing != 0.0) {
            // Example: offsets 5, 15 and 30 become 0, 5, 15 and 30, with the first position
            // repeated at offset 0.
            val zero = first.copy()
            zero.bearing = 0.0
            (points as MutableList<LatLngAltitudeBearing>).add(0, zero)
        }
        return 1
    }

    fun startMapLayer(view: RocketTransitView) {
        // Starts no layer until a start time, a name and points are all present.
        if (baseTime == null || sourceName == null || trajectory == null) return
        // The snapshots make hasChanged false, so update starts no further layer until the time or
        // name changes.
        startTimeSnapshot = baseTime
        sourceNameSnapshot = sourceName
        // A new task is created and executed on every start, overwriting the mapLayer reference.
        mapLayer = MilkyWaySeekerTask(view)
        mapLayer!!.execute()
    }

    /**
     * The previous and next points and samples, mode, rocketLength, displayPlan and the start
     * snapshots keep their values. With baseTime and trajectory null, startMapLayer and update
     * both return early.
     */
    fun reset() {
        sourceName = null
        trajectory = null
        samples = null
        currentPoint = null
        currentSample = null
        baseTime = null
        pendingOffset = 0.0
        pendingDelta = 0.0
        cachedSourceName = null
        originLatLng = null
        sampleTime = null
        cachedTime = null
        cachedRocketLength = null
    }

    /**
     * Reads the transit view from the main activity's mode controller, which must be set when this
     * runs.
     */
    private fun refreshFromMain() {
        startMapLayer(MainActivity.getInstance().modeController!!.transitView)
    }

    fun clearPlan() {
        displayPlan = null
    }

    // Orders a trajectory point against the time elapsed since the base time
    private fun comparePointTime(now: Long?, base: Long, point: LatLngAltitudeBearing): Int {
        // Seconds become milliseconds, so 12.5 compares as 12500 ms after the base.
        val pointMillis = (point.bearing * 1000.0).toLong()
        // now must be non-null; updateCurrentPoint calls this only with a checked timeValue.
        return pointMillis.compareTo(now!! - base)
    }

    /**
     * Sets the current point and sample for timeValue and the pair around them. All six fields are
     * cleared when timeValue lies outside the trajectory or samples are missing.
     */
    fun updateCurrentPoint(hostPosition: LatLng2?, timeValue: Long?) {
        val sampleList = samples
        val pointList = trajectory
        var eventCount = 0
        if (sampleList != null && timeValue != null && baseTime != null) {
            val routePoints = pointList!!
            if (routePoints.size >= 2) {
                val startTime = baseTime!!
                // The end is baseTime plus the last point's offset: a last offset of 480 s gives
                // baseTime + 480000.
                val endTime = startTime + (routePoints.last().bearing * 1000).toLong()
                val elapsedSeconds = (timeValue - startTime) / 1000.0
                // A time outside the start-to-end window matches no point, and the fields are
                // cleared at the end.
                if (timeValue in startTime..endTime) {
                    // binarySearch needs offsets in ascending order. A miss returns -(insertion
                    // point) - 1.
                    val index = routePoints.binarySearch { comparePointTime(timeValue, startTime, it) }
                    // An exact hit means timeValue lands on a point's offset to the millisecond.
                    if (index >= 0 && index < sampleList.size) {
                        currentSample = sampleList[index]
                        currentPoint = routePoints[index]
                        // At the last index the pair shifts back by one, so previous and next
                        // always span two points. The size check above makes index - 1 valid.
                        previousPoint = if (index == routePoints.size - 1) routePoints[index - 1] else routePoints[index]
                        nextPoint = if (index == routePoints.size - 1) routePoints[index] else routePoints[index + 1]
                        previousSample = if (index == sampleList.size - 1) sampleList[index - 1] else sampleList[index]
                        nextSample = if (index == sampleList.size - 1) sampleList[index] else sampleList[index + 1]
                        eventCount = 1
                    } else if (index < -1) {
                        // Example: with offsets of 0, 10 and 20 s and 15 s elapsed, the insertion
                        // point is 2, index is -3 and insertionIndex is 3, so points 1 and 2
                        // bracket the time. An index of -1 would mean before the first point and
                        // is not handled here.
                        val insertionIndex = -index
                        // Both bracketing samples must exist, which fails when there are fewer
                        // samples than points.
                        if (insertionIndex - 2 >= 0 && insertionIndex - 1 < sampleList.size) {
                            val point0 = routePoints[insertionIndex - 2]
                            val point1 = routePoints[insertionIndex - 1]
                            // The position and sample are interpolated from the two bracketing
                            // entries using elapsed seconds, while previous and next keep the raw
                            // entries.
                            currentPoint = RoutePlanner.interpolateLatLngAlt(point0, point1, elapsedSeconds)
                            currentSample = RoutePlanner.interpolateAltAz(
                                sampleList[insertionIndex - 2],
                                sampleList[insertionIndex - 1],
                                point0.bearing,
                                point1.bearing,
                                elapsedSeconds
                            )
                            previousPoint = routePoints[insertionIndex - 2]
                            nextPoint = routePoints[insertionIndex - 1]
                            previousSample = sampleList[insertionIndex - 2]
                            nextSample = sampleList[insertionIndex - 1]
                            eventCount = 1
                        }
                    }
                }
                // Any elapsed time under one hour is kept, including negative values before the
                // start.
                nearTime = if (elapsedSeconds < 3600.0) elapsedSeconds else null
                // Updated only after a full evaluation, so a missing sample list or too few points
                // leaves shouldUpdateTrack returning true next time.
                cachedTime = timeValue
                cachedRocketLength = rocketLength
                cachedSourceName = sourceName
                // Recorded so that shouldUpdateTrack can skip unchanged inputs.
                lastTime = baseTime
                lastLatLng = hostPosition
            } else {
                nearTime = null
            }
        } else {
            nearTime = null
        }
        // With no match, every current, previous and next value is cleared so stale positions
        // never linger.
        if (eventCount == 0) {
            currentSample = null
            currentPoint = null
            previousPoint = null
            nextPoint = null
            previousSample = null
            nextSample = null
        }
    }

    /**
     * Builds one AltAz per trajectory point at the same index, which updateCurrentPoint relies on.
     * hostPosition must be non-null.
     */
    fun computeSamples(hostPosition: LatLng2?, hostElevation: Double) {
        // Returns without touching samples when no trajectory or start time is loaded.
        val pointList = trajectory ?: return
        val startTime = baseTime ?: return
        val sampleList = ArrayList<AltAz>(pointList.size)
        for (point in pointList) {
            val bearingResult = DoubleArray(3)
            // Indexes 2 and 1 of bearingResult fill the first two AltAz fields below, in that
            // order.
            GeodesicCalculator.inverseWithElevation(
                hostPosition!!,
                hostElevation,
                LatLng2(point.latitude, point.longitude),
                point.altitude,
                bearingResult
            )
            // The straight-line distance from the host to the point, which divides the rocket's
            // half-width inside atan2 below.
            val distance = GeodesicCalculator.distance3D(
                hostPosition.latitude,
                hostPosition.longitude,
                hostElevation,
                point.latitude,
                point.longitude,
                point.altitude
            )
            // Points in the first 165 s get flag 2. Otherwise the flag is 1 above the horizon and
            // 0 below it.
            val nearThreshold = point.bearing < heightLimit
            // Absolute time of the point, used only for the sunlight test.
            val pointTime = (startTime + point.bearing * 1000).toLong()
            // Angular half-width in degrees. A width of 70 at a distance of 10000 gives atan2(35,
            // 10000), about 0.2°.
            val error = Angles.toDegrees(atan2(rocketWidth / 2.0, distance))
            // Uses the point's own altitude, so a high point can count as lit after sunset on the
            // ground.
            val aboveHorizon = PlanSettings.isAboveHorizon(point.latitude, point.longitude, point.altitude, pointTime)
            sampleList.add(AltAz(bearingResult[2], bearingResult[1], if (nearThreshold) 2 else if (aboveHorizon) 1 else 0, error))
        }
        // Replaced as a whole, so readers never see a half-built list.
        samples = sampleList
        // Recorded for needsResample.
        originLatLng = hostPosition
        sampleTime = baseTime
        cachedSourceName = sourceName
        sampleRocketLength = rocketLength
    }

    /**
     * The elevation for resampling is looked up from NearestMarker at latLng, and timeStep is the
     * time the current point is found for.
     */
    fun update(latLng: LatLng2, timeStep: Long) {
        if (trajectory == null) return
        // Samples are rebuilt before the track update because updateCurrentPoint reads them. Both
        // this and the refresh are skipped while the slider drags.
        if (!DefaultCalendarSlider.isDragMode && needsResample(latLng)) {
            computeSamples(latLng, NearestMarker.getElevation(latLng))
        }
        // The track update also runs while the slider drags, using the samples built before the
        // drag.
        if (shouldUpdateTrack(latLng, timeStep)) {
            updateCurrentPoint(latLng, timeStep)
        }
        if (!DefaultCalendarSlider.isDragMode && hasChanged()) {
            // startMapLayer creates and executes an AsyncTask, which must happen on the UI thread.
            MainActivity.getInstance().runOnUiThread { refreshFromMain() }
        }
    }
}

/*
 * Holds one airplane track and works out how it looks from an observer on the ground: the
 * elevation, azimuth, angular radius and a horizon flag for each track point, plus an interpolated
 * sample for the calendar's current time. loadRoute parses a model string into trackPoints and
 * sets startTime and endTime; each point's bearing is used as its offset in seconds from
 * startTime. onLocationUpdate then runs three steps in order: it rebuilds results when location,
 * start time or plane key changed, re-picks the current sample through updateSamples, and may post
 * an EphemerisLoadTask to the UI thread. The last* fields record the inputs of the previous run so
 * each step repeats only when its inputs change.
 */
package app.ephemeris

import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import app.calendar.CalendarController
import app.camera.AltAz
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngAltitudeBearing
import java.util.Calendar
import kotlin.math.atan2
import org.json.JSONObject

object SunPlanner {
    // 飞机长度，默认 39.47
    var airplaneLength: Double = 39.47

    /**
     * Inputs of the previous computation; hasLocationChanged, shouldUpdateAt and isCacheStale
     * compare against them, and null forces a recompute.
     */
    private var lastLatLng: LatLng2? = null
    private var lastOrigin: LatLng2? = null
    private var lastAirplaneLength: Double? = null
    private var lastStartTime: Long? = null
    private var lastCalendarTime: Long? = null
    private var lastPlaneKey: String? = null
    var planeKey: String? = null

    /**
     * Must be sorted by bearing ascending, because updateSamples binary-searches it by time
     * offset.
     */
    var trackPoints: List<LatLngAltitudeBearing>? = null
        private set

    // Computed ephemeris results
    var results: List<AltAz>? = null
        private set

    // Time domain
    var startTime: Long? = null
    var endTime: Long? = null
    var selectedIndex: Int = 0

    // State for sample interpolation
    private var sampleTime: Double? = null
    var currentPoint: LatLngAltitudeBearing? = null
        private set
    var previousPoint: LatLngAltitudeBearing? = null
        private set
    var nextPoint: LatLngAltitudeBearing? = null
        private set
    var currentSample: AltAz? = null
        private set
    var previousSample: AltAz? = null
        private set
    var nextSample: AltAz? = null
        private set

    var presenter: EphemerisLoadTask? = null
    var callback: DateRange? = null

    /**
     * Start time and plane key of the last posted load task, compared by isCacheStale.
     */
    private var lastRequestStart: Long? = null
    private var lastRequestPlaneKey: String? = null

    /**
     * True when the interpolated sample must be recomputed: no previous origin, origin moved 10000
     * or more in MapProviders.distanceScaled units (mm), calendar time changed, or airplaneLength changed.
     */
    private fun shouldUpdateAt(calendarTime: Long?, latLng: LatLng2): Boolean {
        val shouldRefresh = lastOrigin == null ||
                MapProviders.distanceScaled(latLng, lastOrigin!!) >= 10000.0 ||
                lastCalendarTime == null ||
                lastCalendarTime != calendarTime ||
                lastAirplaneLength == null ||
                lastAirplaneLength != airplaneLength
        return shouldRefresh
    }

    /**
     * Decides whether the whole results list must be rebuilt: also true when startTime drifted by
     * more than a second or planeKey changed since the last build.
     */
    fun hasLocationChanged(latLng: LatLng2): Boolean {
        val changed = lastLatLng == null ||
                MapProviders.distanceScaled(latLng, lastLatLng!!) >= 10000.0 ||
                lastStartTime == null ||
                !DateUtils.isWithinOneSecond(lastStartTime, startTime) ||
                lastPlaneKey == null ||
                lastPlaneKey != planeKey
        return changed
    }

    /**
     * True when startTime is not within one minute of the last requested start, or the plane key
     * differs from the last requested one.
     */
    private fun isCacheStale(): Boolean {
        val timeChanged = !DateUtils.isWithinOneMinute(startTime, lastRequestStart)
        val planeChanged = planeKey != lastRequestPlaneKey
        val stale = timeChanged || planeChanged
        return stale
    }

    private fun shouldStartLoadTask(): Boolean {
        val started = startTime != null && planeKey != null && trackPoints != null
        return started
    }

    /**
     * Needs MainActivity's instance and a non-null modeController; the airplane panel becomes the
     * view of the new task.
     */
    private fun startLoadTask() {
        val view = MainActivity.getInstance().modeController!!.airplanePanel()
        attachView(view)
    }

    /**
     * A non-positive plan length falls back to the default, so 0.0 gives 39.47 and 45.0 stays
     * 45.0.
     */
    fun applyPlan(plan: Plan) {
        airplaneLength = if (plan.airplaneLength <= 0.0) 39.47 else plan.airplaneLength
    }
    fun savePlan(plan: Plan) {
        plan.airplaneLength = airplaneLength
    }
    /**
     * A missing or non-numeric key gives 39.47, but unlike applyPlan a stored zero or negative
     * value is kept.
     */
    fun loadFromJson(ephemerisObject: JSONObject) {
        airplaneLength = ephemerisObject.optDouble("airplaneLength", 39.47)
    }
    fun saveToJson(ephemerisObject: JSONObject) {
        ephemerisObject.put("airplaneLength", airplaneLength)
    }

    /**
     * Splits on single spaces and drops trailing empty tokens only: "a b  " yields a, b, empty,
     * empty, indexOfLast is 1, so temp is a, b. Returns 0 once a start time is set, otherwise 1;
     * in that case trackPoints has still been replaced.
     */
    fun loadRoute(key: String?, model: String): Int {
        val plt = model.split(" ")
        var index = plt.indexOfLast { it.isNotEmpty() }
        val temp = if (index >= 0) plt.take(index + 1) else emptyList()
        // An empty or all-blank model leaves temp empty and returns 1 here.
        if (temp.isEmpty()) return 1
        // A first token of kml_linestring_gcj sets the flag passed to parseRecords.
        val lp = temp[0] == "kml_linestring_gcj"
        val r = RoutePlanner.parseRecords(temp, lp, false)
        // An existing non-blank key is kept, so a later route keeps the earlier key until reset
        // clears it.
        if (planeKey == null || planeKey!!.isBlank()) {
            planeKey = key
        }
        trackPoints = r.second as List<LatLngAltitudeBearing>
        DefaultCalendarSlider.isDragMode = false
        // Clearing results and the location caches makes the next onLocationUpdate rebuild
        // everything for the new track.
        results = null
        lastLatLng = null
        lastOrigin = null
        if (EphemerisAlignment.isTargetModeFive()) {
            EphemerisAlignment.snapshot = null
        }
        val ts = r.first
        // Only a timestamp above 1e7 is accepted. endTime adds the last point's offset, so a last
        // bearing of 600 gives startTime plus 600000 ms.
        if (ts != null && (ts as Number).toDouble() > 1e7) {
            val ts1 = (ts as Number).toDouble().toLong()
            startTime = ts1
            endTime = ts1 + ((r.second as List<LatLngAltitudeBearing>).last().bearing * 1000).toLong()
            return 0
        }
        return 1
    }

    /**
     * Each call replaces presenter with a new task and executes it at once.
     */
    fun attachView(view: AirplanePanel) {
        presenter = EphemerisLoadTask(view)
        presenter!!.execute()
    }

    /**
     * The calendarTime argument only feeds the cache check; the sample itself is taken from
     * CalendarController's current calendar.
     */
    fun onLocationUpdate(latLng: LatLng2, calendarTime: Long) {
        val elevation = NearestMarker.getElevation(latLng)
        if (trackPoints != null) {
            // While the slider is being dragged, results are not rebuilt, but the current sample
            // is still re-picked below from the existing results.
            if (!DefaultCalendarSlider.isDragMode && hasLocationChanged(latLng)) {
                if (trackPoints != null && startTime != null) {
                    results = computeSamples(trackPoints!!, latLng, elevation, startTime!!)
                    lastLatLng = latLng
                    lastStartTime = startTime
                    lastPlaneKey = planeKey
                }
            }
            val plt = trackPoints
            val sTime = startTime
            if (shouldUpdateAt(calendarTime, latLng) && plt != null && sTime != null) {
                val cal = CalendarController.currentCalendar()
                updateSamples(cal, plt, sTime, latLng, elevation)
            }
            // The request fields are set before posting, so later updates do not post again until
            // the start time or plane key moves on.
            if (!DefaultCalendarSlider.isDragMode && isCacheStale() && shouldStartLoadTask()) {
                lastRequestStart = startTime
                lastRequestPlaneKey = planeKey
                MainActivity.getInstance().runOnUiThread {
                    startLoadTask()
                }
            }
        }
    }

    /**
     * Every branch stores lastCalendarTime, lastAirplaneLength and lastOrigin, so shouldUpdateAt
     * stays false until one of them changes.
     */
    private fun updateSamples(
        cal: Calendar?,
        points: List<LatLngAltitudeBearing>,
        startTime: Long,
        loc: LatLng2,
        groundElevation: Double
    ) {
        // Compares a point's offset in milliseconds with the elapsed milliseconds, which lets
        // binarySearch locate the current time.
        fun compareOffset(
            pt: LatLngAltitudeBearing
        ) = (pt.bearing * 1000.0).toLong().compareTo(cal!!.timeInMillis - startTime)

        // With no results, no calendar, or fewer than two points there is no sample, and all
        // sample state is cleared.
        if (results == null || cal == null || points.size < 2) {
            currentSample = null
            currentPoint = null
            previousPoint = null
            nextPoint = null
            previousSample = null
            nextSample = null
            sampleTime = null
            lastCalendarTime = cal?.timeInMillis
            lastAirplaneLength = airplaneLength
            lastOrigin = loc
        } else {
            var diff = (cal.timeInMillis - startTime) / 1000.0
            val endTime = startTime + (points.last().bearing * 1000).toLong()
            // Both ends are inclusive: a time exactly at startTime or at endTime still gets a
            // sample.
            if (cal.timeInMillis < startTime || cal.timeInMillis > endTime) {
                currentSample = null
                currentPoint = null
                previousPoint = null
                nextPoint = null
                previousSample = null
                nextSample = null
                sampleTime = null
                lastCalendarTime = cal.timeInMillis
                lastAirplaneLength = airplaneLength
                lastOrigin = loc
            } else {
                // binarySearch returns the index of an exact match, or minus the insertion point
                // minus one.
                val index = points.binarySearch(comparison = ::compareOffset)
                if (index >= 0 && index < points.size) {
                    currentSample = results!![index]
                    currentPoint = points[index]
                    // At the last index the neighbours are the previous point and the point
                    // itself; elsewhere they are the point and the next one. With 5 points, index
                    // 4 gives 3 and 4, and index 2 gives 2 and 3.
                    previousPoint = if (index == points.size - 1) points[index - 1] else points[index]
                    nextPoint = if (index == points.size - 1) points[index] else points[index + 1]
                    previousSample =
                        if (index == results!!.size - 1) results!![index - 1] else results!![index]
                    nextSample =
                        if (index == results!!.size - 1) results!![index] else results!![1 + index]
                    sampleTime = diff
                    lastCalendarTime = cal.timeInMillis
                    lastAirplaneLength = airplaneLength
                    lastOrigin = loc
                } else if (index < -1 && points.size > -index - 1 && -index - 1 >= 0) {
                    // No exact match: interpolate between the two surrounding track points
                    val before = points[-index - 2]
                    val after = points[-index - 1]
                    // The interpolated point's bearing, again a time offset, gives the time used
                    // for the horizon check below.
                    currentPoint = RoutePlanner.interpolateLatLngAlt(before, after, diff)
                    val distanceAzimuthElevation = DoubleArray(3)
                    GeodesicCalculator.inverseWithElevation(
                        loc,
                        groundElevation,
                        LatLng2(currentPoint!!.latitude, currentPoint!!.longitude),
                        currentPoint!!.altitude,
                        distanceAzimuthElevation
                    )
                    val timeMillis = (startTime + currentPoint!!.bearing * 1000).toLong()
                    // The airplane's half length over its distance, index 0 of the array: 39.47 m
                    // at 10000 m gives atan2(19.735, 10000), about 0.113 degrees.
                    val angularRadiusDeg =
                        Angles.toDegrees(atan2(airplaneLength / 2.0, distanceAzimuthElevation[0]))
                    val isAboveHorizon = AppSettings.isAboveHorizon(
                        currentPoint!!.latitude,
                        currentPoint!!.longitude,
                        currentPoint!!.altitude,
                        timeMillis
                    )
                    // Index 2 of the array goes in as the first AltAz value and index 1 as the
                    // second, the same order computeSample uses.
                    currentSample = AltAz(
                        distanceAzimuthElevation[2],
                        distanceAzimuthElevation[1],
                        if (isAboveHorizon) 1 else 0,
                        angularRadiusDeg
                    )
                    previousPoint = before
                    nextPoint = after
                    // The neighbouring samples come from the precomputed results at the same
                    // indices as before and after.
                    previousSample = results!![-index - 2]
                    nextSample = results!![-index - 1]
                    sampleTime = diff
                    lastCalendarTime = cal.timeInMillis
                    lastAirplaneLength = airplaneLength
                    lastOrigin = loc
                } else {
                    currentSample = null
                    currentPoint = null
                    previousPoint = null
                    nextPoint = null
                    previousSample = null
                    nextSample = null
                    sampleTime = null
                    lastCalendarTime = cal.timeInMillis
                    lastAirplaneLength = airplaneLength
                    lastOrigin = loc
                }
            }
        }
    }

    /**
     * Builds the same kind of sample as the interpolation branch, for one stored track point, with
     * the horizon flag encoded as 1 or 0.
     */
    private fun computeSample(
        origin: LatLng2,
        originElevation: Double,
        point: LatLngAltitudeBearing,
        startTime: Long
    ): AltAz {
        val points = DoubleArray(3)
        GeodesicCalculator.inverseWithElevation(
            origin,
            originElevation,
            LatLng2(point.latitude, point.longitude),
            point.altitude,
            points
        )
        val timeMillis = (startTime + point.bearing * 1000).toLong()
        val angularRadiusDeg = Angles.toDegrees(atan2(airplaneLength / 2.0, points[0]))
        val isAboveHorizon = AppSettings.isAboveHorizon(point.latitude, point.longitude, point.altitude, timeMillis)
        return AltAz(points[2], points[1], if (isAboveHorizon) 1 else 0, angularRadiusDeg)
    }

    /**
     * One sample per location, in input order, which keeps results aligned index for index with
     * trackPoints.
     */
    fun computeSamples(
        locations: List<LatLngAltitudeBearing>,
        latLng: LatLng2,
        groundElevation: Double,
        startTime: Long
    ): List<AltAz> {
        return ArrayList<AltAz>(locations.size)
            .apply {
                locations.forEach { pt -> this.add(computeSample(latLng, groundElevation, pt, startTime)) }
            }
    }


    /**
     * Leaves airplaneLength, presenter, callback, sampleTime and the previous and next points and
     * samples as they are.
     */
    fun reset() {
        planeKey = null
        trackPoints = null
        results = null
        startTime = null
        endTime = null
        selectedIndex = 0

        currentPoint = null
        currentSample = null
        lastPlaneKey = null
        lastLatLng = null
        lastOrigin = null
        lastStartTime = null
        lastCalendarTime = null
        lastAirplaneLength = null
        lastRequestPlaneKey = null
        lastRequestStart = null
    }

    fun clearCallback() {
        callback = null
    }
}

/*
 * Keeps the live aircraft feed state for sun and moon transit alerts in one singleton. Each feed
 * response goes through handleAircraftResponse, which drops ground traffic, applies the user
 * filters and then runs updatePrediction for the aircraft that remain. updatePrediction keeps a
 * short position history per aircraft hex in aircraftPathMap, predicts a future path, projects it
 * onto the sky as seen from the view point and compares it with the sun and moon paths. When
 * alerting is on, checkAndAlert looks for a transit near the alert location, selects that aircraft
 * and posts a notification graded by the seconds remaining. The shared fields (timestamp,
 * selectedHex, filters, radii) are read across these calls, so timestamp must be set before any
 * prediction runs.
 */
package app.ephemeris

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarController
import app.camera.AltAz
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.common.AppHelper
import app.common.DateTimeFormats
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngAltitudeBearing
import app.minezo.ServiceUrls
import app.overlay.ShootState
import aircraft.AircraftInfo
import aircraft.AirplaneSource
import aircraft.FlightSearchClient
import aircraft.PathPredictor
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Plan
import com.dorvodor.orientation.StringResourceIds
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.R
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.airplane.Aircraft
import com.dorvodor.photographertools.common.airplane.AircraftResponse
import com.dorvodor.photographertools.common.airplane.AirplaneLivePoller
import com.dorvodor.photographertools.common.list.ShootFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import quarirel.SunTimesCalculator
import quarirel.SunTimesResult
import java.text.MessageFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

object AirplaneAlertManager {
    /**
     * Compared only with 1 here: in that mode a set alertLocation takes priority over the camera
     * target, and while the map is shown predictions are also computed from the target camera
     * location.
     */
    var sourceMode: Int = 0

    var alertLocation: LatLng2? = null

    /**
     * Feed time of the latest response in milliseconds. updatePrediction skips every aircraft
     * while it is null, and uses it both as the start of each predicted path and as the time of
     * each history point.
     */
    var timestamp: Long? = null

    /**
     * Prediction state keyed by aircraft hex. updatePrediction creates an entry the first time it
     * sees an aircraft and reuses it on later polls, so the position history carries over.
     */
    val aircraftPathMap = ConcurrentHashMap<String, EphemerisData>()

    /**
     * The setter acts only on a real change. Its follow-up work runs on the main thread: it clears
     * the previous route, redraws the overlay and, for the AirplanesLive source, starts a route
     * lookup by call sign. The coroutine reads selectedHex again when it runs, so a later change
     * wins.
     */
    var selectedHex: String? = null
        set(s) {
            if (field != s) {
                field = s

                MainActivity.instance.lifecycleScope.launch(Dispatchers.Main) {
                    origin = null
                    destination = null
                    MainActivity.instance.modeController!!.refreshOverlay()

                    if (selectedHex != null && aircraftList != null && AirplaneLivePoller.source == AirplaneSource.AirplanesLive) {
                        val ac = aircraftList!!.firstOrNull { it.hex == selectedHex }
                        ac?.flight?.let { flight ->
                            if (!flight.isBlank()) {
                                // A blank call sign starts no lookup, and padding around the call
                                // sign is trimmed off.
                                startFlightSearch(flight.trim())
                            }
                        }
                    }
                }
            }
        }

    var isEnabled = false
    /**
     * aircraftList holds every aircraft kept from the last response, and filteredAircraft holds
     * the subset that passes matchesFilters. Predictions run over the filtered list, plus the
     * selected aircraft, which is looked up in aircraftList.
     */
    var aircraftList: List<Aircraft>? = null
    var filteredAircraft: List<Aircraft>? = null
    var filterQuery: String? = null
    /**
     * Indexes 0 to 5 are mapped to category groups in matchesFilters. Any true flag turns the
     * category filter on.
     */
    var categoryFilters = BooleanArray(7) // category filter flags
        private set
    /**
     * Five altitude bands in metres, defined in matchesFilters. Any true flag turns the altitude
     * filter on.
     */
    var altitudeFilters = BooleanArray(5) // altitude filter flags
        private set

    var airportFilterOn = false

    var origin: String? = null

    var destination: String? = null

    var routeFilterText: String? = null

    /**
     * Parsed result of parseRoutes. A null side of a pair comes from "*" or from an empty entry.
     */
    var flightFilterSet: Set<Pair<Set<String>?, Set<String>?>> = emptySet()

    /**
     * Splits on ASCII or full-width commas and trims each code. Null, blank or "*" input gives
     * null rather than an empty set.
     */
    private fun splitCommaList(s: String?): Set<String>? =
        if (s != null && s != "*" && s.isNotBlank()) {
            s.split(Regex("[,，]")).map { it.trim() }.toSet()
        } else null

    /**
     * Entries are separated by ASCII or full-width semicolons, pipes or newlines. Within an entry,
     * "-" makes a one-way pair and "=" adds both directions. Example: "A,B-C;D=E" gives
     * ({A,B},{C}), ({D},{E}) and ({E},{D}). An entry with neither sign adds nothing, and null
     * input gives an empty set.
     */
    fun parseRoutes(routes: String?): Set<Pair<Set<String>?, Set<String>?>> =
        routes?.split("[;；|\n]".toRegex())
            ?.flatMap { str ->
                str.split("[-=]".toRegex()).let {
                    val set1 = splitCommaList(it.getOrNull(0))
                    val set2 = splitCommaList(it.getOrNull(1))
                    when {
                        str.contains("-") -> setOf(set1 to set2)
                        str.contains("=") -> setOf(set1 to set2, set2 to set1)
                        else -> emptySet()
                    }
                }
            }?.toSet() ?: emptySet()

    /**
     * Poll period used while nothing is selected and fixedRange is off; otherwise
     * getEffectivePollInterval returns alertInterval.
     */
    var pollInterval: Int = 6

    var alertInterval: Int = 1

    var activeTypes: Set<Int> = setOf(0, 1) // index 0=Sun, 1=Moon
        private set
    /**
     * A positive value is a user-chosen radius. updateRadius stores a negative value when it
     * derives the radius from sun and moon altitude, so the next call derives it again.
     */
    var trackRadius: Double = 20.0

    /**
     * Added to the disc-scaled distance in checkAndAlert to form the search radius around a
     * transit path. applyPlan replaces plan values of zero or less with 100.
     */
    var alertRadius: Double = 200.0

    val trackRadiusSteps = intArrayOf(5, 10, 15, 20, 25, 30, 40, 50, 60, 80, 100, 120, 150, 200)
    val alertRadiusSteps = intArrayOf(3, 5, 8, 10, 12, 15, 20, 25, 30, 40, 50, 60, 80, 100, 120)

    /**
     * Marks that checkAndAlert selected an aircraft itself, so a later miss for that same aircraft
     * can clear the selection again.
     */
    var alertShown = false

    /** Set while the feed fails with an error that the next poll may clear (the delay then shows red). */
    var transientError = false

    /**
     * When set, updateRadius pins trackRadius to 200 and polling switches to alertInterval.
     */
    var fixedRange = false
        private set

    /**
     * Set by updateRadius when the radius has to be derived and neither active body is above the
     * horizon.
     */
    var isOutOfRange: Boolean = false
        private set

    var notifyEnabled = false

    var isTrackingLocked = false

    val altitudeSteps = intArrayOf(50, 100, 150, 200, 300, 400, 500, 600, 700, 800, 900, 1000)
    val speedSteps = intArrayOf(100, 200, 300, 400, 500, 700, 1000, 1500, 2000, 2500, 3000,800,900,1000)

    /**
     * Switches between alert mode and plain polling. It decides the location chosen by
     * getAlertLocation, whether checkAndAlert runs, and which poll notification text is shown.
     */
    var isAlert: Boolean = false

    /**
     * When false, handleAircraftResponse drops aircraft that lack a positive ground speed and a
     * positive barometric altitude.
     */
    var includeOnGround = false

    /**
     * Needs aircraftList to be non-null. Returns null when nothing is selected or when the
     * selected hex is missing from the last response.
     */
    fun findSelectedAircraft(): Aircraft? = aircraftList!!.firstOrNull { it.hex == selectedHex }

    /**
     * Returns false, and flags isOutOfRange, only when the radius must be derived and both active
     * bodies are at or below the horizon. A fixed range or a positive (manual) radius returns true
     * at once; otherwise the radius is derived from the lower visible body.
     */
    fun updateRadius(latLng: LatLng2): Boolean {
        if (fixedRange) {
            trackRadius = 200.0
            isOutOfRange = false
            return true
        }

        if (trackRadius > 0) {
            isOutOfRange = false
            return true
        }

        val sunTimes = SunTimesCalculator.calculate(latLng, CalendarController.currentCalendar().timeInMillis)
        // An inactive body is given -0.83, so the test below counts it as being at or below the
        // horizon.
        val sunAltitude = if (0 in activeTypes) {
            sunTimes.sunAltitude
        } else -0.83
        val moonAltitude = if (1 in activeTypes) {
            sunTimes.moonAltitude
        } else -0.83

        var maxAltitude: Double
        if (sunAltitude <= 0 && moonAltitude <= 0) {
            // neither the Sun nor the Moon is above the horizon
            trackRadius = 0.0
            isOutOfRange = true
            return false
        }

        // When both bodies are above the horizon, the lower one decides.
        if (sunAltitude <= 0) {
            maxAltitude = moonAltitude
        } else if (moonAltitude <= 0) {
            maxAltitude = sunAltitude
        } else {
            maxAltitude = min(sunAltitude, moonAltitude)
        }

        // The altitude is floored at 1 degree before the overhang call.
        val radius = PanoramaCalculator.overhangLength(14000.0, max(1.0, maxAltitude))

        // The result is scaled by 1.44, divided by 1000, clamped to 30..200 and then negated to
        // mark it as derived. Example: a radius of 50000 gives 72, stored as -72; a radius of
        // 10000 gives 14.4, which is raised to 30 and stored as -30.
        trackRadius = -max(30.0, min(200.0, 1.44 * radius / 1000.0))
        isOutOfRange = false
        return true
    }

    fun isSelected(aircraft: String): Boolean = selectedHex == aircraft

    /**
     * Each active filter must pass. With no filter active, every aircraft passes.
     */
    private fun matchesFilters(ac: Aircraft): Boolean {
        if (!ShootFilters.hasAny(altitudeFilters) && !ShootFilters.hasAny(categoryFilters) && filterQuery.isNullOrBlank()) {
            return true
        }

        // Query filter
        var passQuery = true
        if (!filterQuery.isNullOrBlank()) {
            val q = filterQuery!!
            // Terms are split on commas, full-width commas or pipes. A single term matching any
            // listed field as a case-insensitive substring is enough to pass.
            val parts = q.split("[,，|]".toRegex()).map { it.trim() }.filter { it.isNotBlank() }
            passQuery = parts.any { s ->
                (ac.flight?.contains(s, ignoreCase = true) == true) ||
                (ac.registration?.contains(s, ignoreCase = true) == true) ||
                (ac.aircraftType?.contains(s, ignoreCase = true) == true) ||
                (ac.description?.contains(s, ignoreCase = true) == true) ||
                (ac.squawk?.contains(s, ignoreCase = true) == true) ||
                (ac.hex.contains(s, ignoreCase = true))
            }
        }

        // Category filter
        var passCategory = true
        if (ShootFilters.hasAny(categoryFilters)) {
            // A blank feed category falls back to the category mapped from the aircraft label.
            val category = ac.category.takeIf { !it.isNullOrBlank() }
                ?: AircraftInfo.labelCategoryMap[AircraftInfo.getAircraftLabel(ac)]
            passCategory = (categoryFilters[0] && (category == "A1" || category == "B1" || category == "B4")) ||
                    (categoryFilters[1] && category == "A2") ||
                    (categoryFilters[2] && (category == "A3" || category == "A4")) ||
                    (categoryFilters[3] && category == "A5") ||
                    (categoryFilters[4] && (category == "A6" || category == "B7")) ||
                    (categoryFilters[5] && category == "A7")
        }

        // Altitude filter
        var passAltitude = true
        if (ShootFilters.hasAny(altitudeFilters)) {
            // Geometric altitude is preferred over barometric. Feed altitudes are in feet and are
            // converted at 0.3048 m per foot, so 30000 ft becomes 9144 m and passes band 3 only. A
            // value exactly on a boundary, such as 1000 m, passes both neighbouring bands, and a
            // non-numeric altitude leaves the filter passing.
            val altRaw = ac.altitudeGeom ?: ac.altitudeBaro
            if (altRaw is Double) {
                val altMeters = altRaw * 0.3048
                passAltitude = (altitudeFilters[0] && altMeters <= 1000) ||
                                (altitudeFilters[1] && altMeters >= 1000 && altMeters <= 3000) ||
                                (altitudeFilters[2] && altMeters >= 3000 && altMeters <= 8000) ||
                                (altitudeFilters[3] && altMeters >= 8000 && altMeters <= 14000) ||
                                (altitudeFilters[4] && altMeters >= 14000)
            }
        }

        return passAltitude && passCategory && passQuery
    }

    /**
     * Null input gives an empty list rather than null.
     */
    fun filterAircraft(list: List<Aircraft>?): List<Aircraft> {
        if (list == null) return emptyList()

        return list.filter { matchesFilters(it) }
    }

    /**
     * Also saves the airport filter as off in preferences. filteredAircraft becomes the full list
     * without matchesFilters running again.
     */
    fun resetFilters() {
        airportFilterOn = false
        val editor = MainActivity.instance.preferences.edit()
        editor.putBoolean("airportFilter", false)
        editor.apply()
        filterQuery = null
        categoryFilters.fill(false)
        altitudeFilters.fill(false)
        filteredAircraft = aircraftList
    }

    fun getEffectivePollInterval(): Int {
        return if (fixedRange || selectedHex != null) {
            alertInterval
        } else {
            pollInterval
        }
    }

    /**
     * A plan alert radius of zero or less falls back to 100. trackRadius is copied as is, so a
     * negative (derived) value stays derived.
     */
    fun applyPlan(plan: Plan) {
        trackRadius = plan.trackRadius
        alertRadius = if (plan.alertRadius <=0) 100.0 else plan.alertRadius
    }

    fun savePlan(plan: Plan) {
        plan.trackRadius = trackRadius
        plan.alertRadius = alertRadius
    }

    /**
     * Missing keys fall back to 20 for trackRadius and 100 for alertRadius.
     */
    fun loadEphemeris(ephemerisObject: JSONObject) {
        trackRadius = ephemerisObject.optDouble("trackRadius", 20.0)
        alertRadius = ephemerisObject.optDouble("alertRadius", 100.0)
    }

    @Throws(JSONException::class)
    fun saveEphemeris(ephemerisObject: JSONObject) {
        ephemerisObject.put("trackRadius", trackRadius)
        ephemerisObject.put("alertRadius", alertRadius)
    }

    /**
     * The selected aircraft gets step 2 and range 480, while others get step 10 and range 120, so
     * only the selected one receives a long, fine-grained path.
     */
    private fun getPredictStep(aircraft: Aircraft): Int = if (selectedHex == aircraft.hex) 2 else 10

    private fun getPredictRange(aircraft: Aircraft): Int = if (selectedHex == aircraft.hex) 480 else 60*2

    /**
     * Returns true only when alerting is on and checkAndAlert fires for this aircraft. Along the
     * way it refreshes the aircraft's history, predicted path, sky samples and sun and moon
     * comparison fields in its shared EphemerisData.
     */
    private fun updatePrediction(
        aircraft: Aircraft, viewLocation: LatLng2, viewHeight: Double, sunTimes: SunTimesResult
    ): Boolean {
        val ap = if (aircraftPathMap.containsKey(aircraft.hex)) {
            aircraftPathMap[aircraft.hex]
        } else {
            val data = EphemerisData(aircraft.hex)
            data.title = aircraft.flight?.trim() ?: aircraft.hex
            data.category = aircraft.category
            aircraftPathMap[aircraft.hex] = data
            data
        }
        if (ap == null) return false

        // Skips an aircraft that lacks a position, ground speed, track, numeric altitude or any
        // vertical rate. The map entry created above stays in place.
        if (timestamp == null || aircraft.latitude == null || aircraft.longitude == null ||
            aircraft.groundSpeed == null || aircraft.track == null ||
            !(aircraft.altitudeGeom is Double || aircraft.altitudeBaro is Double) ||
            (aircraft.geomRate == null && aircraft.baroRate == null)
        ) {
            "Skipped ${aircraft.hex} ${aircraft.flight}"
            return false
        }

        val altitude = aircraft.altitudeGeom ?: aircraft.altitudeBaro!!
        val verticalRate = aircraft.geomRate ?: aircraft.baroRate!!

        // The fourth value of a history point holds the feed time. A gap of more than 10000 ms
        // since the last point restarts the history, so stale positions are not mixed with new
        // ones.
        if (ap.history.isNotEmpty()) {
            val elapsed = timestamp!! - ap.history.last().bearing
            if (elapsed > 10000.0) {
                ap.history.clear()
            }
        }

        val newPoint = LatLngAltitudeBearing(aircraft.latitude!!, aircraft.longitude!!, (altitude as Double) * 0.3048, timestamp!!.toDouble())
        ap.history.add(newPoint)
        ap.elevation = aircraft.track

        // Keeps at most the 30 latest points, dropping the oldest first.
        if (ap.history.size > 30) ap.history.removeAt(0)

        // Path prediction needs a numeric ground speed; otherwise the previously predicted points
        // stay as they were.
        if (aircraft.groundSpeed is Double) {
            ap.points = PathPredictor.predictPath(
                aircraft.latitude!!,
                aircraft.longitude!!,
                (aircraft.groundSpeed as Number).toDouble(),
                aircraft.track!!,
                (altitude as Number).toDouble(),
                verticalRate.toDouble(),
                getPredictRange(aircraft),
                getPredictStep(aircraft)
            )

            // Sky samples are computed only while the map is shown or for the selected aircraft.
            if (MainActivity.isMapShown || (selectedHex != null && selectedHex == ap.hex)) {
                ap.altitudes = SunPlanner.computeSamples(ap.points!!, viewLocation, viewHeight, timestamp!!)

                val calendar = CalendarController.currentCalendar()
                // A three-element result is copied into the three time fields; a null result
                // leaves them unchanged.
                val span = findTrackSegment(calendar, ap.altitudes, ap.points!!, timestamp!!, viewLocation, viewHeight)
                if (span != null && span.size == 3) {
                    ap.blueHourStart = span[0]
                    ap.blueHourEnd = span[1]
                    ap.goldenHourStart = span[2]
                }

                // Runs the same evaluation from the target camera location and stores it in the
                // second set of fields.
                if (MainActivity.isMapShown && sourceMode == 1) {
                    val targetLocation = ShootState.targetCamera
                    if (targetLocation != null) {
                        val targetHeight = NearestMarker.getElevation(targetLocation)
                        ap.schedule = SunPlanner.computeSamples(ap.points!!, targetLocation, targetHeight, timestamp!!)

                        val targetCalendar = CalendarController.currentCalendar()
                        val targetSpan = findTrackSegment(targetCalendar, ap.schedule, ap.points!!, timestamp!!, targetLocation, targetHeight)
                        if (targetSpan != null && targetSpan.size == 3) {
                            ap.goldenHourEnd = targetSpan[0]
                            ap.sunriseTime = targetSpan[1]
                            ap.sunsetTime = targetSpan[2]
                        }
                    }
                }
            }
        } else {
            "Skipped predict ${aircraft.hex} ${aircraft.flight} because gs = ${aircraft.groundSpeed}"
        }

        val t = timestamp!!
        // The moon's phase angle (its elongation) and the turn of its disc, which is upright in the
        // northern hemisphere and upside down in the southern, for the moon icon of a transit.
        ap.moonPhase = sunTimes.transitTime
        ap.moonTilt = if (viewLocation.latitude >= 0) 0.0 else 180.0

        // Sun comparisons run only when the sun is above -0.83 degrees and is active. peakAltitude
        // is the smallest angular separation between the aircraft's sky track and the sun, and
        // endAzimuth is the second value of nearestPointOnTransit called with -1.0. Only the
        // selected aircraft keeps these values; for others they are set to null.
        if (sunTimes.sunAltitude > -0.83 && 0 in activeTypes) {
            ap.sunPath = RoutePlanner.buildRoute(t, ap.points, 0, true, { ll, time, type -> CelestialPosition.fromSolarEphemeris(ll, time, type) })
            if (ap.altitudes != null) {
                if (selectedHex != null && ap.hex == selectedHex) {
                    ap.peakAltitude = if (sunTimes.sunAltitude > -0.83) {
                        minDistanceToTrack(ap.altitudes!!, AltAz(sunTimes.sunAltitude, sunTimes.sunAzimuth))
                    } else null
                    if (ap.sunPath != null) {
                        ap.endAzimuth = RoutePlanner.nearestPointOnTransit(viewLocation, ap.sunPath!!, -1.0)?.second
                    }
                } else {
                    ap.peakAltitude = null
                    ap.endAzimuth = null
                }
            }
        } else {
            // When the sun is unusable, every sun result is cleared, including the two time window
            // fields.
            ap.sunPath = null
            ap.peakAltitude = null
            ap.endAzimuth = null
            ap.timeWindow = null
            ap.timeWindowEnd = null
        }

        // Mirrors the sun block for the moon, writing peakAzimuth and maxBrightness instead.
        if (sunTimes.moonAltitude > -0.83 && 1 in activeTypes) {
            ap.moonPath = RoutePlanner.buildRoute(t, ap.points, 1, true, { ll, time, type -> CelestialPosition.fromSolarEphemeris(ll, time, type) })
            if (ap.altitudes != null) {
                if (selectedHex != null && ap.hex == selectedHex) {
                    ap.peakAzimuth = if (sunTimes.moonAltitude > -0.83) {
                        minDistanceToTrack(ap.altitudes!!, AltAz(sunTimes.moonAltitude, sunTimes.moonAzimuth))
                    } else null
                    if (ap.moonPath != null) {
                        ap.maxBrightness = RoutePlanner.nearestPointOnTransit(viewLocation, ap.moonPath!!, -1.0)?.second
                    } else {
                        ap.maxBrightness = null
                    }
                } else {
                    ap.maxBrightness = null
                    ap.peakAzimuth = null
                }
            }
        } else {
            ap.moonPath = null
            ap.maxBrightness = null
            ap.peakAzimuth = null
        }

        // Combines the sun and moon values: the smaller one when both exist, otherwise whichever
        // exists. Example: 12.0 from the sun and 8.5 from the moon give 8.5.
        ap.minBrightness = if (ap.endAzimuth != null && ap.maxBrightness != null) {
            min(ap.endAzimuth!!, ap.maxBrightness!!)
        } else {
            ap.endAzimuth ?: ap.maxBrightness
        }

        // Combines the two angular separations in the same way.
        ap.startAzimuth = if (ap.peakAltitude != null && ap.peakAzimuth != null) {
            min(ap.peakAltitude!!, ap.peakAzimuth!!)
        } else {
            ap.peakAltitude ?: ap.peakAzimuth
        }

        if (isAlert) {
            if (checkAndAlert(ap)) {
                return true
            }
        }
        return false
    }

    /**
     * Walks each consecutive pair of sky samples, checks 101 points between them through
     * minOverPath and keeps the smallest angular separation from the body. With fewer than two
     * samples it returns Double.MAX_VALUE.
     */
    private fun minDistanceToTrack(altitudes: List<AltAz>, altAz: AltAz): Double {
        return altitudes.zipWithNext().fold(Double.MAX_VALUE) { minDistance, (a, b) ->
            min(minDistance, minOverPath(a, b) { point ->
                PanoramaCalculator.angularSeparation(point.azimuth, point.altitude, altAz.azimuth, altAz.altitude)
            })
        }
    }

    /**
     * Places the current calendar time on the predicted path, whose points hold seconds since ts
     * in their fourth value, and returns three AltAz values: the position now, then samples around
     * it. Returns null when inputs are missing, when there are fewer than two points, or when now
     * falls outside ts up to the end of the path.
     */
    private fun findTrackSegment(
        calendar: Calendar?,
        altitudes: List<AltAz>?,
        points: List<LatLngAltitudeBearing>,
        ts: Long,
        viewLocation: LatLng2,
        viewHeight: Double
    ): Array<AltAz>? {
        if (altitudes == null || calendar == null || points.size < 2) {
            return null
        }

        val trackStartTime = ts
        val trackEndTime = (points.last().bearing * 1000).toLong() + trackStartTime
        val absBearingSeconds = (calendar.timeInMillis - trackStartTime) / 1000.0
        val now = calendar.timeInMillis
        if (now < trackStartTime || now > trackEndTime) {
            return null
        }

        // Compares each point's offset in milliseconds with now minus ts. A non-negative result is
        // an exact hit; a negative one is minus the insertion point, minus 1.
        val index = points.binarySearch {
            (it.bearing * 1000).toLong().compareTo(calendar.timeInMillis - trackStartTime)
        }

        // On an exact hit, returns the sample itself plus its segment, taking the segment
        // backwards for the last sample. Example: with 5 samples and index 4, it returns samples
        // 4, 3 and 4.
        if (index >= 0 && index < points.size) {
            // Return the altitude at the found position with its neighbouring segment
            val prev = if (index == altitudes.size - 1) altitudes[index - 1] else altitudes[index]
            val mid = if (index == altitudes.size - 1) altitudes[index] else altitudes[index + 1]
            return arrayOf(altitudes[index], prev, mid)
        } else if (index < -1) {
            val insertionPointIndex = -index
            val prevPoint = insertionPointIndex - 2
            val insPoint = insertionPointIndex - 1
            if (insPoint >= 0 && insPoint < points.size) {
                val insertAfter = points[prevPoint]
                val insertBefore = points[insPoint]
                // Interpolates the aircraft between the two bracketing points at now's offset,
                // then projects that position as seen from the viewer.
                val interpolated = RoutePlanner.interpolateLatLngAlt(
                    insertAfter,
                    insertBefore,
                    absBearingSeconds
                )
                val result = DoubleArray(3)
                // result[0] is used below as the distance for the edge angle, result[1] as the
                // azimuth and result[2] as the altitude.
                GeodesicCalculator.inverseWithElevation(
                    viewLocation, viewHeight,
                    LatLng2(interpolated.latitude, interpolated.longitude),
                    interpolated.altitude,
                    result
                )
                val newTime = (trackStartTime + interpolated.bearing * 1000).toLong()
                // In degrees, the angle that half the airplane length spans at that distance.
                val airplaneBlockEdgeDeltaAngle =
                    Angles.toDegrees(atan2(SunPlanner.airplaneLength / 2, result[0]))
                // The third constructor argument is 1 when PlanSettings.isAboveHorizon holds for
                // the interpolated point at its time, and 0 otherwise.
                return arrayOf(
                    AltAz(
                        result[2],
                        result[1],
                        if (PlanSettings.isAboveHorizon(
                                interpolated.latitude,
                                interpolated.longitude,
                                interpolated.altitude,
                                newTime
                            )
                        ) {
                            1
                        } else {
                            0
                        },
                        airplaneBlockEdgeDeltaAngle
                    ),
                    altitudes[prevPoint],
                    altitudes[insPoint]
                )
            }
        }

        return null
    }

    /**
     * Returns without doing anything when there is no network. The search runs on the IO
     * dispatcher; the first result with a scheduled origin or destination sets both fields and
     * triggers an overlay redraw on the main thread. With no such result, origin and destination
     * stay as the selectedHex setter cleared them.
     */
    private fun startFlightSearch(callSign: String) {
        val instance = MainActivity.instance
        if (!AppHelper.isNetworkAvailable(instance)) return

        val currentSearchClient = FlightSearchClient()

        instance.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val baseUrl = ServiceUrls.get(instance, StringResourceIds.url_flightradar24_flight_api)
                currentSearchClient.search(baseUrl, callSign) { flightData ->
                    if (flightData != null && flightData.results.isNotEmpty()) {
                        val response = flightData.results.firstOrNull {
                            !it.detail.scheduledFrom.isNullOrBlank() || !it.detail.scheduledTo.isNullOrBlank()
                        }
                        if (response != null) {
                            origin = response.detail.scheduledFrom
                            destination = response.detail.scheduledTo
                            instance.lifecycleScope.launch(Dispatchers.Main) {
                                instance.modeController!!.refreshOverlay()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on a copy of filteredAircraft, so a new response replacing the list does not disturb
     * this pass.
     */
    fun refreshPredictions(viewLocation: LatLng2) {
        val viewHeight = NearestMarker.getElevation(viewLocation)
        if (!filteredAircraft.isNullOrEmpty()) {
            updateAircraftPredictions(viewLocation, viewHeight, filteredAircraft!!.toList())
        }
    }

    /**
     * A single sun and moon ephemeris at the current calendar time is shared by all aircraft. The
     * selected aircraft is handled first, even when filters hide it, and is then skipped in the
     * loop so it is not predicted twice.
     */
    private fun updateAircraftPredictions(viewLocation: LatLng2, viewHeight: Double, filteredAircraft: List<Aircraft>) {
        val ts = CalendarController.currentCalendar().timeInMillis
        val ephemeris: SunTimesResult = SunTimesCalculator.calculate(viewLocation, ts)
        val aircraft = findSelectedAircraft()
        aircraft?.let {
            updatePrediction(it, viewLocation, viewHeight, ephemeris)
        }

        filteredAircraft.forEach { ac ->
            if (aircraft != null && ac == aircraft) return@forEach
            updatePrediction(ac, viewLocation, viewHeight, ephemeris)
        }
    }

    /**
     * Blends linearly, taking the shorter way round in azimuth. Example: from 350 to 10 at t =
     * 0.5, the delta of -340 becomes 20, so the azimuth is (350 + 10 + 360) % 360 = 0.
     */
    private fun interpolatePoint(p1: AltAz, p2: AltAz, t: Double): AltAz {
        var deltaAz = p2.azimuth - p1.azimuth
        if (deltaAz > 180) deltaAz -= 360 // Handle azimuth wraparound
        if (deltaAz < -180) deltaAz += 360

        return AltAz(
            p1.altitude + (p2.altitude - p1.altitude) * t, // Interpolate altitude
            (p1.azimuth + deltaAz * t + 360) % 360 // Interpolate azimuth with wraparound
        )
    }

    /**
     * Evaluates func at t = 0, 0.01, up to 1 (101 samples) and returns the smallest value, which
     * approximates the minimum over the segment.
     */
    private fun minOverPath(p1: AltAz, p2: AltAz, func: (AltAz) -> Double): Double {
        return (0..100).minOf { i ->
            func(interpolatePoint(p1, p2, i / 100.0))
        }
    }

    /**
     * Order matters here: timestamp, aircraftList and filteredAircraft are set before
     * refreshPredictions reads them. A response without an aircraft list only updates timestamp.
     */
    fun handleAircraftResponse(aircraftData: AircraftResponse) {
        timestamp = aircraftData.timestamp
        aircraftData.aircraft?.let { list ->
            val tmp = arrayListOf<Aircraft>()
            list.forEach {
                if (!includeOnGround) {
                    // Ground speed and barometric altitude must both be numeric and above zero, so
                    // aircraft with missing values are dropped too.
                    val gsok = it.groundSpeed is Double && (it.groundSpeed as Number).toDouble() > 0.0
                    val altOk = it.altitudeBaro is Double && (it.altitudeBaro as Number).toDouble() > 0.0
                    if (!gsok || !altOk) {
                        return@forEach
                    }
                }
                // Hex codes starting with "~" are kept only for admins.
                if (!ParseUtils.isAdmin() && it.hex.startsWith("~")) {
                    return@forEach
                }
                tmp.add(it)
            }
            aircraftList = tmp
            filteredAircraft = filterAircraft(tmp)

            // With no alert location, no predictions run this round, but the lists and the
            // notification still update.
            getAlertLocation()?.let {
                refreshPredictions(it)
            }

            // Plays a short tone on each poll that leaves at least one aircraft after filtering.
            if (notifyEnabled && !filteredAircraft.isNullOrEmpty()) {
                // start beep sound
                CoroutineScope(Dispatchers.IO).launch {
                    AppHelper.playTone(500)
                }
            }

            var text: String
            if (isAlert) {
                text = MainActivity.instance.getString(StringResourceIds.notification_airplane_alert)
            } else {
                text = MainActivity.instance.getString(StringResourceIds.notification_airplane_polling)
            }
            // Uses the fixed id 1832, so each poll replaces the previous status notification.
            showPollNotification(text)

            val shown = MainActivity.isMapShown
            if (shown) {
                MainActivity.instance.updateLayerVisibility(true)
            }
        }
    }

    /**
     * In alert mode, source mode 1 with a set alertLocation uses that location, and otherwise the
     * camera target. Outside alert mode the mode's target is used. Exposed to Java as
     * watchedLocation.
     */
    @JvmName("watchedLocation")
    fun getAlertLocation(): LatLng2? {
        return if (isAlert) {
            if (sourceMode == 1 && alertLocation != null) {
                alertLocation
            } else {
                ShootState.targetCamera
            }
        } else ShootState.targetForMode
    }

    /**
     * Returns true when the predicted track comes within the search radius of the sun or moon
     * transit around the alert location. The sun path is tried first, and the moon path only when
     * the sun gives no hit.
     */
    private fun checkAndAlert(ap: EphemerisData): Boolean {
        val location = getAlertLocation()
        val firstPoint = ap.history.firstOrNull()
        var type = -1
        val hit = if (location != null && firstPoint != null) {
            // distance to the aircraft scaled by the disc's angular size, plus the alert radius
            val deltaRadius = GeodesicCalculator.distance3D(
                location.latitude,
                location.longitude,
                0.0,
                firstPoint.latitude,
                firstPoint.longitude,
                firstPoint.altitude
            ) * tan(Angles.toRadians(0.516))

            // Example: at 10000 from the oldest history point, tan(0.516°) ≈ 0.009 adds about 90,
            // so an alert radius of 200 gives a search radius of about 290.
            val trackRadius = deltaRadius + alertRadius
            var found = if (ap.sunPath != null) {
                type = 0
                RoutePlanner.nearestPointOnTransit(location, ap.sunPath!!, trackRadius)
            } else null
            // type becomes 1 only when the moon path is searched.
            if (found == null && ap.moonPath != null) {
                found = RoutePlanner.nearestPointOnTransit(location, ap.moonPath!!, trackRadius)
                type = 1
            }
            found
        } else null

        if (hit != null) {
            val nearestPoint = hit.first

            val airplane = ap.hex
            // Setting the selection runs the selectedHex setter, so an overlay refresh and a route
            // lookup follow.
            selectedHex = ap.hex
            alertShown = true
            val ts = CalendarController.currentCalendar().timeInMillis
            val sun = SunTimesCalculator.calculate(location!!, ts)
            // Points the view at the body's altitude and azimuth, and takes 180 minus the angular
            // distance between the body's azimuth and the aircraft track that is stored in
            // elevation.
            val angle = when (type) {
                0 -> {
                    MainActivity.instance.setHeadingValue(sun.sunAltitude)
                    MainActivity.instance.applyZoom(sun.sunAzimuth)
                    ap.elevation?.let { 180 - PanoramaCalculator.angularDistance(sun.sunAzimuth, it, true) }
                }

                1 -> {
                    MainActivity.instance.setHeadingValue(sun.moonAltitude)
                    MainActivity.instance.applyZoom(sun.moonAzimuth)
                    ap.elevation?.let {
                        180 - PanoramaCalculator.angularDistance(sun.moonAzimuth, it, true)
                    }
                }

                2 -> {
                    MainActivity.instance.setHeadingValue(sun.sunAltitude)
                    MainActivity.instance.applyZoom(sun.sunAzimuth - 22.0)
                    ap.elevation?.let {
                        180 - PanoramaCalculator.angularDistance(sun.sunAzimuth - 22.0, it, true)
                    }
                }

                3 -> {
                    MainActivity.instance.setHeadingValue(sun.sunAltitude)
                    MainActivity.instance.applyZoom(sun.sunAzimuth + 22.0)
                    ap.elevation?.let {
                        180 - PanoramaCalculator.angularDistance(sun.sunAzimuth + 22.0, it, true)
                    }
                }

                else -> null
            }
            val targetText = when (type) {
                1 -> StringResourceIds.text_lunar_transit
                2 -> StringResourceIds.text_left_sundogs
                3 -> StringResourceIds.text_right_sundogs
                4 -> StringResourceIds.text_rainbow
                else -> StringResourceIds.text_solar_transit
            }
            val ts1 = nearestPoint.timestamp
            // Seconds from now until the aircraft reaches the nearest transit point.
            val delta = (ts1 - CalendarController.currentCalendar().timeInMillis) / 1000.0
            val eventTime = Calendar.getInstance()
            eventTime.timeInMillis = ts1
            Log.i(
                "AirplaneView",
                "Alerting in $delta seconds ${DateTimeFormats.formatDateTimeNewline(MainActivity.instance, eventTime)}"
            )
            val time = DateTimeFormats.formatTimeOfDayCalendar(MainActivity.instance, CalendarController.currentCalendar()).toString()
            // Under 45 degrees reads as head-on, over 135 as tail-on and anything else as lateral;
            // for example, 30 is head-on, 90 lateral and 150 tail-on.
            val dirText = when {
                angle!! < 45 -> MainActivity.instance.getString(StringResourceIds.text_airplane_headon)
                angle > 135 -> MainActivity.instance.getString(StringResourceIds.text_airplane_tailon)
                else -> MainActivity.instance.getString(StringResourceIds.text_airplane_lateral)
            }
            val dirAngle = TextUtils.concat(
                dirText,
                MainActivity.instance.getString(StringResourceIds.separator_space),
                StringUtils.formatAngleDigits(angle, 0)
            )
            // Urgency grows as the transit nears. Over 10 s gives a default-priority notice with
            // one tone; 5 to 10 s (both ends) gives high priority with two tones; 0 to under 5 s
            // gives the success text at maximum priority with a louder tone. A negative delta
            // posts nothing but still returns true.
            when {
                delta > 10 -> {
                    val window = arrayOf<Any?>(
                        MessageFormat.format(
                            MainActivity.instance.getString(StringResourceIds.notification_airplane_transit),
                            MainActivity.instance.getString(targetText),
                            ap.title,
                            StringUtils.formatIntegerPlain(delta)
                        ),
                        dirAngle
                    )
                    val text = MessageFormat.format(
                        MainActivity.instance.getString(StringResourceIds.concat_bracket), *window
                    )
                    // The notification id is the hex hash plus 1833, so repeat alerts for the same
                    // aircraft replace each other.
                    showAlertNotification(
                        text,
                        time,
                        NotificationCompat.PRIORITY_DEFAULT, airplane.hashCode()
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        AppHelper.playTone()
                    }
                }

                delta in 5.0..10.0 -> {
                    val window = arrayOf<Any?>(
                        MessageFormat.format(
                            MainActivity.instance.getString(
                                StringResourceIds.notification_airplane_transit_confirm
                            ),
                            MainActivity.instance.getString(targetText),
                            ap.title,
                            StringUtils.formatIntegerPlain(delta)
                        ),
                        dirAngle
                    )
                    val text = MessageFormat.format(
                        MainActivity.instance.getString(StringResourceIds.concat_bracket), *window
                    )
                    showAlertNotification(
                        text.toString(),
                        time,
                        NotificationCompat.PRIORITY_HIGH, airplane.hashCode()
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        AppHelper.playTone()
                        AppHelper.playTone()
                    }
                }

                delta in 0.0..5.0 -> {
                    val window = arrayOf<Any?>(
                        MessageFormat.format(
                            MainActivity.instance.getString(
                                StringResourceIds.notification_airplane_transit_success
                            ),
                            MainActivity.instance.getString(targetText),
                            ap.title
                        ),
                        dirAngle
                    )
                    val text = MessageFormat.format(
                        MainActivity.instance.getString(StringResourceIds.concat_bracket), *window
                    )
                    showAlertNotification(
                        text.toString(),
                        time,
                        NotificationCompat.PRIORITY_MAX, airplane.hashCode()
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        AppHelper.playTone(volume = 3.0f)
                    }
                }
            }
            return true
        } else if (selectedHex == ap.hex && alertShown) {
            selectedHex = null
            alertShown = false
        }
        return false
    }

    /**
     * Tapping the notification reopens the main activity as SINGLE_TOP. Request code 0 with
     * FLAG_UPDATE_CURRENT means all these notifications share one pending intent.
     */
    private fun showAlertNotification(title: String, text: CharSequence, priority: Int, id: Int) {
        val instance = MainActivity.instance
        val notificationIntent = Intent(instance, instance.javaClass)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val contentIntent = PendingIntent.getActivity(
            instance, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(
            instance,
            "airplane_service_channel"
        )
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.notification_airplane)
            .setPriority(priority)
            .setContentIntent(contentIntent)
            .build()

        val notificationManager =
            instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id + 1833, notification)
    }

    /**
     * Uses the same tap intent as the alert notifications, sets only a title, and defaults to
     * minimum priority.
     */
    private fun showPollNotification(title: String, priority: Int = NotificationCompat.PRIORITY_MIN) {
        val instance = MainActivity.instance
        val notificationIntent = Intent(instance, instance.javaClass)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val contentIntent = PendingIntent.getActivity(
            instance, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(
            instance,
            "airplane_service_channel"
        )
            .setContentTitle(title)
            .setSmallIcon(R.drawable.notification_airplane)
            .setPriority(priority)
            .setContentIntent(contentIntent)
            .build()

        val notificationManager =
            instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1832, notification)
    }
}

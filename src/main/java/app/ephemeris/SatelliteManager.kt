/*
 * Tracks one satellite picked from a TLE list and predicts where it is, using an SGP4 near-Earth
 * propagator built from the set's two element lines. The picked set lives in tleLines. elements()
 * parses it once into an Orbit and caches it by array identity. Every position, pass, shadow and
 * ground-track query then goes through earthFixedPosition, which turns SGP4's inertial position by
 * Greenwich sidereal time. update() fills currentPoint, satLocation, inShadow, passMaps and
 * peakElevation, and reruns the pass search only when the set, place, day or day count change.
 * Group lists load in the background into savedTleLines for buildSatelliteInfo, and buildPassEdges
 * projects the satellite onto the ground along the line to a body to find transit paths.
 */
package app.ephemeris

import android.content.Context
import android.os.AsyncTask
import android.preference.PreferenceManager
import app.calendar.TimeUtils
import app.minezo.ServiceUrls
import app.overlay.ShootState
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import storage.TleFiles
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.MessageFormat
import app.camera.GeodesicCalculator
import app.common.DateTimeFormats
import app.geo.LatLng2
import app.geo.TimedLatLng
import app.satellite.SatellitePass
import astro.MapKeys
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.VelnoTraApp
import com.solriza.photo.StringUtils
import astronomy.Planets
import com.solriza.photo.entity.Plan
import o4.GeoLocation
import org.json.JSONObject
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The satellite that the satellite pages follow: the one picked from the satellite list, by its
 * name and its TLE set (the name line and the two element lines), kept with the plan.
 */
object SatelliteManager {
    /** The picked satellite's name, or null before one is picked. */
    var satelliteName: String? = null

    /** The picked satellite's TLE set (name, line 1, line 2), or null. */
    var tleLines: Array<String>? = null

    /**
     * Splitting on newline reverses saveToPlan's join, so a set goes through the plan unchanged. A
     * plan without a TLE leaves tleLines null, and every calculation then returns early or empty.
     * Assigning a new array also makes elements() parse again, because its cache compares the
     * array by identity.
     */
    fun applyPlan(plan: Plan) {
        satelliteName = plan.satName
        tleLines = plan.satTLE?.split("\n")?.toTypedArray()
    }

    /**
     * The counterpart of applyPlan: the set is joined with newlines into one text.
     */
    fun saveToPlan(plan: Plan) {
        plan.satName = satelliteName
        plan.satTLE = tleLines?.joinToString("\n")
    }

    /**
     * Missing keys clear the fields rather than keeping the earlier satellite, so loading a scene
     * without one unpicks the previous pick.
     */
    fun loadFromJson(ephemerisObject: JSONObject) {
        satelliteName = if (ephemerisObject.has("satName")) ephemerisObject.getString("satName") else null
        tleLines = if (ephemerisObject.has("satTLE")) ephemerisObject.getString("satTLE").split("\n").toTypedArray() else null
    }

    /**
     * Null fields are left out of the object, which loadFromJson reads back as null.
     */
    fun saveToJson(ephemerisObject: JSONObject) {
        satelliteName?.let { ephemerisObject.put("satName", it) }
        tleLines?.let { ephemerisObject.put("satTLE", it.joinToString("\n")) }
    }

    /** The days ahead the pass search covers from the scene day's start, and the choices the page offers. */
    val dayOptions = intArrayOf(1, 2, 3, 5, 7, 10)
    /**
     * Part of update()'s cache key, so a new value reruns the pass search on the next update.
     */
    var nextDays = 1

    /**
     * A day count not among the choices maps to index 0 rather than -1: 4 gives 0 and 5 gives 3.
     */
    fun dayToIndex(days: Int): Int = dayOptions.indexOf(days).coerceAtLeast(0)

    /** The passes found (rows for the pass page and list), the one stepped to, and those the list's filter keeps. */
    var passMaps: List<MutableMap<String, Any?>>? = null
    /**
     * -1 means no pass is stepped to. update() resets it whenever the pass list is rebuilt, since
     * an old index would point into a different list.
     */
    var currentPassIndex = -1
    var satSightings: List<MutableMap<String, Any?>>? = null
    var cachedTrack: Any? = null
    var cachedTrackInfo: Any? = null
    /**
     * The inputs that passMaps was computed from, in the form built in update(); null forces the
     * first search.
     */
    private var passKey: String? = null

    /** At the scene time: where the satellite stands in the observer's sky (degrees), the point under it, whether it is in the Earth's shadow. */
    class SkyPoint(val azimuth: Double, val altitude: Double)
    var currentPoint: SkyPoint? = null
    /**
     * Latitude and longitude in degrees, height in metres, as update() fills it.
     */
    var satLocation: GeoLocation? = null
    var inShadow = false
    /** No standard magnitude comes with a TLE set: the brightness stays unknown. */
    val magnitude = Double.POSITIVE_INFINITY
    /** The highest elevation of the pass under way at the scene time, or -1 outside a pass. */
    var peakElevation = -1.0

    val lastPositionName: String? get() = satelliteName
    /**
     * False both without a set and when the set fails to parse, because elements() turns parse
     * errors into null.
     */
    val hasValidTle: Boolean get() = elements() != null
    val tleEpochMillis: Long? get() = elements()?.epochMillis

    /**
     * The satellite seen from place at time: its sky position, the point under it, and the passes
     * over the days searched (from the start of time's day in the calendar's time zone).
     */
    fun update(place: LatLng2, time: Long) {
        // Without a parsable set nothing is updated, and the fields keep their earlier values.
        val orbit = elements() ?: return
        // The observer stands at height 0 on the ellipsoid, whatever the place's real height.
        val observer = GeoLocation(place.latitude, place.longitude, 0.0)
        val sky = getSatPositionAt(observer, time)
        currentPoint = SkyPoint(Math.toDegrees(sky.azimuthRadians), Math.toDegrees(sky.altitudeRadians))
        // The point under the satellite is taken on a sphere: geocentric latitude asin(z/r), and
        // height r minus the equatorial radius, in metres. For example, r = 6798.137 km gives 420
        // km, stored as 420000 m.
        val p = earthFixedPosition(orbit, time)
        val r = sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2])
        satLocation = GeoLocation(Math.toDegrees(asin(p[2] / r)), Math.toDegrees(atan2(p[1], p[0])), (r - EARTH_RADIUS) * 1000.0)
        inShadow = inShadow(orbit, time)
        // Midnight of the scene day in the calendar's zone. The search window and the cache key
        // therefore change only when the day does, not each time the scene time moves.
        val day = TimeUtils.currentCalendar().apply {
            timeInMillis = time
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // The set text, place, day start and day count. Any change reruns the search, which is
        // costly: it samples every 20 s and bisects each crossing. tleLines is non-null here
        // because elements() returned an orbit built from it.
        val key = "${tleLines!!.joinToString()} ${place.latitude} ${place.longitude} $day $nextDays"
        if (key != passKey) {
            passKey = key
            // The window is [day, day + nextDays days): nextDays 2 covers 172800000 ms from
            // midnight.
            passMaps = passes(observer, day, day + nextDays * 86_400_000L).map { passRow(it) }
            currentPassIndex = -1
        }
        // The pass whose start..end holds time gives the peak; between passes it is -1. passMaps
        // is set because the first update always differs from the null passKey.
        peakElevation = passMaps!!.map { it[MapKeys.KeyNames.passKey] as SatellitePass }
            .firstOrNull { time in it.startMillis..it.endMillis }?.maxElevation ?: -1.0
    }

    /**
     * The passes over observer between two times (UTC ms): each time the satellite stands above the
     * horizon, with its rise, culmination and set found to the second. A pass is visible when the
     * satellite is sunlit at some moment of it while the sun stands 6 degrees or more below the
     * observer's horizon.
     */
    fun passes(observer: GeoLocation, from: Long, to: Long): List<SatellitePass> {
        // An empty list when no set is picked or it does not parse.
        val orbit = elements() ?: return emptyList()
        // Every call propagates SGP4 afresh; crossing() and pass() call it many times.
        fun altitude(t: Long) = getSatPositionAt(observer, t).altitudeRadians
        // the second next to where the altitude changes sign between a and b (a < b) on the side above the horizon
        fun crossing(a: Long, b: Long): Long {
            // Bisection down to an interval of 1 s or less. It returns the end that lies above the
            // horizon, so pass starts and ends are always times when the satellite is up. Example:
            // a = 0, b = 20000 ms, rise at 7300 ms. The mid points 10000, 5000, 7500, 6250 and
            // 6875 leave low 6875 and high 7500, and it returns 7500.
            val aUp = altitude(a) > 0
            var low = a
            var high = b
            while (high - low > 1000) {
                val mid = (low + high) / 2
                if ((altitude(mid) > 0) == aUp) low = mid else high = mid
            }
            return if (aUp) low else high
        }
        val result = ArrayList<SatellitePass>()
        var t = from
        var up = altitude(t) > 0
        // When the satellite is already up at from, the pass is cut at the window's start.
        // Otherwise the next rise sets start before any pass is closed.
        var start = if (up) from else 0L
        while (t < to) {
            // Samples every STEP (20 s); the last step is shortened to end exactly at to.
            val next = minOf(t + STEP, to)
            val nextUp = altitude(next) > 0
            // A rise and a set within one 20 s step leave both samples below the horizon, so such
            // a pass is not found.
            if (nextUp && !up) start = crossing(t, next)
            // A pass closes at a set, or at the window's end while still up, so a pass running
            // past to is cut there. When it rises in the last step, start is already set by the
            // line above.
            if (!nextUp && up || nextUp && next == to) {
                val end = if (nextUp) to else crossing(t, next)
                result.add(pass(orbit, observer, start, end))
            }
            up = nextUp
            t = next
        }
        return result
    }

    private fun pass(orbit: Orbit, observer: GeoLocation, start: Long, end: Long): SatellitePass {
        // One sample a second plus the end: start 0 and end 2500 give 0, 1000, 2000, 2500. An end
        // on a whole second appears twice.
        val times = (start..end step 1000L).toList() + end
        // Culmination is the sampled second with the highest altitude, so its time is good to a
        // second. The list is never empty, so !! holds.
        val peak = times.maxByOrNull { getSatPositionAt(observer, it).altitudeRadians }!!
        // Every tenth sample (every 10 s) is tested: the pass counts as visible if at one of them
        // the satellite is sunlit while the sun is more than 6 degrees down.
        val visible = times.filterIndexed { i, _ -> i % 10 == 0 }.any { !inShadow(orbit, it) && sunAltitude(observer, it) < -6.0 }
        fun azimuth(time: Long) = Math.toDegrees(getSatPositionAt(observer, time).azimuthRadians)
        return SatellitePass(start, end, peak, Math.toDegrees(getSatPositionAt(observer, peak).altitudeRadians),
            azimuth(start), azimuth(end), visible, azimuth(peak))
    }

    /** A row of the pass page and list: the pass, its times and its texts. */
    private fun passRow(pass: SatellitePass): MutableMap<String, Any?> {
        // Dates and times are formatted in the calendar's time zone, not the device's.
        val context = VelnoTraApp.dataAccess
        val keys = MapKeys.KeyNames
        val zone = TimeUtils.timeZone
        // The pass is stored under both passKey and objectKey; update() reads it back through
        // passKey. The raw duration is whole seconds: 452300 ms gives "452".
        return hashMapOf(
            keys.passKey to pass, keys.objectKey to pass, keys.startKey to pass.startMillis, keys.endKey to pass.endMillis,
            keys.timestampKey to pass.timeMillis, keys.visibleKey to pass.visible,
            keys.dateTime to DateTimeFormats.formatDateOnlyMillis(context, pass.startMillis, zone) + " " +
                DateTimeFormats.formatTimeShortMillis(context, pass.startMillis, zone),
            keys.visibility to context.getString(if (pass.visible) StringResourceIds.hint_yes else StringResourceIds.hint_no),
            keys.duration to StringUtils.formatElapsed((pass.endMillis - pass.startMillis).toDouble()).toString(),
            keys.elevation to StringUtils.formatElevation(pass.maxElevation).toString(),
            keys.startAzimuth to StringUtils.formatAzimuth(pass.startAzimuth).toString(),
            keys.endAzimuth to StringUtils.formatAzimuth(pass.endAzimuth).toString(),
            // the shared table's plain texts (the list's rawSuffix)
            keys.duration + "_RAW" to ((pass.endMillis - pass.startMillis) / 1000).toString(),
            keys.startAzimuth + "_RAW" to StringUtils.formatFloatPrecision(pass.startAzimuth.toFloat()).toString(),
            keys.endAzimuth + "_RAW" to StringUtils.formatFloatPrecision(pass.endAzimuth.toFloat()).toString(),
            keys.elevation + "_RAW" to StringUtils.formatFloatSigned(pass.maxElevation.toFloat()).toString())
    }

    /** Whether the Earth's shadow (a cylinder behind it) hides the satellite from the sun at utcMillis. */
    private fun inShadow(orbit: Orbit, utcMillis: Long): Boolean {
        // The satellite in SGP4's inertial frame, the same equatorial frame in which the sun
        // vector is used. The day number is Unix ms turned into a Julian day, 1970-01-01 00:00 UTC
        // being JD 2440587.5.
        val r = orbit.position(utcMillis)
        val sun = GeodesicCalculator.sunPosition(utcMillis / 86_400_000.0 + 2440587.5)
        // Unit vector towards the sun.
        val s = doubleArrayOf(sun.xComponent, sun.yComponent, sun.zComponent).map { it / sun.axisLength }
        // Projection of the satellite onto the sun direction: negative means it is on the Earth's
        // night side.
        val along = r[0] * s[0] + r[1] * s[1] + r[2] * s[2]
        // Distance from the Earth–sun axis. With the cylinder at the equatorial radius there is no
        // penumbra, so the shadow test is yes or no.
        val across = sqrt(r.sumOf { it * it } - along * along)
        return along < 0 && across < EARTH_RADIUS
    }

    /** The sun's altitude (degrees) in the observer's sky at utcMillis. */
    private fun sunAltitude(observer: GeoLocation, utcMillis: Long): Double {
        val sun = GeodesicCalculator.sunPosition(utcMillis / 86_400_000.0 + 2440587.5)
        // The sidereal time is multiplied by 15, so it is taken in hours and turned into degrees:
        // the same rotation earthFixedPosition uses.
        val gmst = Math.toRadians(Planets.greenwichSiderealTime(Planets.toJulianDay(utcMillis)) * 15.0)
        // Turns the sun vector into the Earth-fixed frame around the polar axis; z is unchanged.
        val x = sun.xComponent * cos(gmst) + sun.yComponent * sin(gmst)
        val y = -sun.xComponent * sin(gmst) + sun.yComponent * cos(gmst)
        val lat = Math.toRadians(observer.latitude)
        val lon = Math.toRadians(observer.longitude)
        // Dot product with the observer's up direction on a sphere (geocentric latitude), divided
        // by the sun's distance to give the sine of its altitude.
        val up = cos(lat) * cos(lon) * x + cos(lat) * sin(lon) * y + sin(lat) * sun.zComponent
        return Math.toDegrees(asin(up / sun.axisLength))
    }

    /** The satellite group the list shows (the TLE service's group name), kept as a setting; true while its TLE sets load. */
    private const val GROUP_KEY = "satelliteGroup"
    /**
     * Set before the task starts and cleared in onPostExecute on the main thread.
     */
    var isLoading = false

    /** The TLE sets of the group shown: three lines each (name, line 1, line 2). */
    var savedTleLines: List<String> = emptyList()

    /**
     * Until a group is chosen, the first entry of the group array is the default.
     */
    fun getGroup(): String = PreferenceManager.getDefaultSharedPreferences(VelnoTraApp.dataAccess)
        .getString(GROUP_KEY, null) ?: VelnoTraApp.dataAccess.resources.getStringArray(ArrayResources.satellite_groups_less)[0]

    fun setGroup(group: String) {
        // apply() writes the setting in the background; getGroup() sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(VelnoTraApp.dataAccess).edit().putString(GROUP_KEY, group).apply()
    }

    /**
     * Loads the TLE sets of group: those kept from the last download unless forceReload, else from
     * the TLE service (its URL template, with the group for {0}, is the setting url_satellite_tle),
     * kept for the next time; the user's own sets ("custom") are only kept. onLoaded runs on the
     * main thread once they are in savedTleLines (also when the download failed: nothing changes).
     */
    fun loadSatellites(context: Context, group: String, forceReload: Boolean, onLoaded: (() -> Unit)? = null) {
        // The group is URL-encoded before it fills {0}, so spaces and other reserved characters in
        // a group name do not break the URL.
        val url = MessageFormat.format(ServiceUrls.get(context, R.string.url_satellite_tle), URLEncoder.encode(group, "UTF-8"))
        isLoading = true
        @Suppress("DEPRECATION")
        object : AsyncTask<Unit, Unit, String?>() {
            override fun doInBackground(vararg params: Unit): String? {
                // Read on the worker thread; null when nothing is kept for the group.
                val kept = TleFiles.read(context, group)
                // The custom group never downloads. Other groups use the kept copy unless a reload
                // is forced.
                if (group == CUSTOM_GROUP || kept != null && !forceReload) return kept
                // Any exception (network, I/O, or an error status that makes inputStream throw)
                // gives null, and the kept copy is returned instead. Only a successful download is
                // written, so a failed one never replaces the file.
                return runCatching {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.inputStream.bufferedReader().use { it.readText() }.takeIf { connection.responseCode == 200 }
                }.getOrNull()?.also { TleFiles.write(context, it, group) } ?: kept
            }

            override fun onPostExecute(result: String?) {
                // Runs on the main thread, so the callback may touch views.
                isLoading = false
                if (result != null) {
                    // Trailing spaces and blank lines are dropped, so text with CRLF ends or
                    // trailing empty lines still groups cleanly into threes. A null result leaves
                    // the previous list in place.
                    savedTleLines = result.lines().map { it.trimEnd() }.filter { it.isNotBlank() }
                }
                onLoaded?.invoke()
            }
        }.execute()
    }

    /**
     * The satellites of the group shown, each a row of the satellite list: its name, catalogue
     * number, and where it stands in the sky of the camera's place at the scene time. Null before
     * a group is loaded.
     */
    fun buildSatelliteInfo(): List<MutableMap<String, Any?>>? {
        // Null also while the camera has no target place.
        if (savedTleLines.isEmpty()) return null
        val place = ShootState.targetForMode ?: return null
        val observer = GeoLocation(place.latitude, place.longitude, 0.0)
        val time = TimeUtils.currentTimeMillis()
        val keys = MapKeys.KeyNames
        return savedTleLines.chunked(3).filter { it.size == 3 }.mapNotNull { set ->
            val orbit = runCatching { parse(set.toTypedArray()) }.getOrNull() ?: return@mapNotNull null
            val sky = skyPosition(orbit, observer, time)
            val p = earthFixedPosition(orbit, time)
            // Height above the equatorial radius in km.
            val height = sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]) - EARTH_RADIUS
            val azimuth = Math.toDegrees(sky.azimuthRadians)
            val altitude = Math.toDegrees(sky.altitudeRadians)
            // km to the app's length unit, mm
            val heightText = StringUtils.formatDistanceUnits(MainActivity.getUnitNames(), height * 1_000_000.0).toString()
            hashMapOf<String, Any?>(keys.nameKey to set[0].trim(), keys.title to set[1].substring(2, 7).trim(),
                keys.dateTimeKey to DateTimeFormats.formatDateAndTime(VelnoTraApp.dataAccess, orbit.epochMillis, TimeUtils.timeZone),
                keys.azimuthKey to StringUtils.formatAzimuth(azimuth).toString(),
                keys.elevationKey to StringUtils.formatElevation(altitude).toString(),
                keys.heightKey to heightText,
                keys.magnitudeKey to "",
                // the shared table's plain texts (the list's rawSuffix)
                keys.azimuthKey + "_RAW" to StringUtils.formatFloatPrecision(azimuth.toFloat()).toString(),
                keys.elevationKey + "_RAW" to StringUtils.formatFloatSigned(altitude.toFloat()).toString(),
                keys.heightKey + "_RAW" to heightText)
        }
    }

    /**
     * The transit search (the satellite transit page): how far from the place it looks (km, and
     * its choices), what for (0 sun and moon, 1 sun, 2 moon, 3 the selected star), the search
     * running, the place searched from, and what it found (the transits' ground paths).
     */
    val distanceOptions = intArrayOf(5, 10, 20, 50, 100)
    /**
     * km; radius gives the same distance in metres, 20 giving 20000.
     */
    var distance = 20
    var target = 0
    var overlayTask: TransitSearchTask? = null
    var homeLatLng: LatLng2? = null
    var trackOverlay: SearchSettings? = null
    /** The distance and target of the results shown. */
    var lastDistance = 0
    var lastTarget = 0
    /** The satellite's angular size (arc seconds): a TLE set gives no size, so it stays unknown (0). */
    val maxElevation = 0.0

    val lastLocation: LatLng2? get() = homeLatLng
    val radius: Int get() = distance * 1000

    fun selectDistance(km: Int?) {
        // Null keeps the current distance.
        distance = km ?: distance
    }

    fun clearTrackOverlay() {
        trackOverlay = null
    }

    fun hasOverlayTask() = overlayTask != null
    /**
     * Target 0 shows both the visual and the radio track, 1 only the visual, 2 only the radio, and
     * 3 the star track.
     */
    fun showsVisualTrack() = target == 0 || target == 1
    fun showsRadioTrack() = target == 0 || target == 2
    fun hasStarTrack() = target == 3

    /** Searches the passes of the days ahead for transits seen around the camera's place. */
    fun startSearch(panel: SatelliteTransitPanel) {
        // A running search is cancelled before the next starts, with interruption allowed, so two
        // searches never fill results at once.
        overlayTask?.cancel(true)
        @Suppress("DEPRECATION")
        overlayTask = TransitSearchTask(panel, MainActivity.mapView?.getVisibleRegion()).also { it.execute() }
    }

    /**
     * The ground path of a transit during pass: the places within radius (m) of center from where
     * the satellite crosses the disc of the body that position gives for flag (0 sun, 1 moon, 2 the
     * selected star). shutterStops hold the centre line (where it crosses the disc's centre), with
     * the time it does there; apertureStops and isoStops the two edges (where it grazes the disc).
     * count is the body, offset the disc's angular radius (degrees). Null when no path comes near.
     */
    fun buildPassEdges(pass: SatellitePass, center: LatLng2, flag: Int, radius: Int,
                       position: (LatLng2, Long, Int?) -> CelestialPosition?): StopTable? {
        val orbit = elements() ?: return null
        val reach = radius.toDouble() // m, as geodesicDistance gives (distanceKm answers in metres too)
        val table = StopTable()
        // count holds the body flag, and offset holds the disc radius once a sample has the body
        // above the horizon.
        table.count = flag
        // a ground point a second along the pass; where two of them come near the circle, every 50 ms between
        var previous: Pair<Long, LatLng2?>? = null
        // Every second of the pass. A sample with the body below the horizon, or none, resets
        // previous, so no refinement spans such a gap.
        var t = pass.startMillis
        while (t <= pass.endMillis) {
            val body = position(center, t, flag)
            if (body != null && body.altitude > 0) {
                // The sun has a fixed radius, and the moon's comes from its distance. At 384400 km
                // this is asin(1737.4 / 384400), about 0.259 degrees. A star gets 0.
                table.offset = when (flag) {
                    0 -> SUN_RADIUS
                    1 -> Math.toDegrees(asin(MOON_RADIUS / body.getDistance()))
                    else -> 0.0
                }
                // One direction, from the centre, is used for the whole search circle.
                val direction = bodyDirection(center, body)
                // Null when the line through the satellite along the direction misses the Earth.
                val here = centreLine(orbit, direction, t)
                val before = previous?.second
                if (before != null && here != null) {
                    // Both ends of a second's ground path can lie outside the circle while the
                    // path between crosses it. The nearer end is therefore allowed up to reach
                    // plus the step: with reach 20000 m and a step of 7000 m, either end within
                    // 27000 m starts the fine pass.
                    val step = GeodesicCalculator.geodesicDistance(before, here)
                    if (minOf(GeodesicCalculator.geodesicDistance(center, before), GeodesicCalculator.geodesicDistance(center, here)) < reach + step) {
                        // 20 points a second, from the previous sample up to t exclusive; t itself
                        // is covered by the next interval.
                        for (fine in previous!!.first until t step 50L) {
                            val point = centreLine(orbit, direction, fine) ?: continue
                            if (GeodesicCalculator.geodesicDistance(center, point) > reach) continue
                            table.shutterStops += TimedLatLng(point.latitude, point.longitude, fine)
                            // Each edge is added only when its line meets the Earth, so the three
                            // lists can differ in length.
                            edge(orbit, direction, fine, table.offset, 1.0)?.let { table.apertureStops.add(it) }
                            edge(orbit, direction, fine, table.offset, -1.0)?.let { table.isoStops += it }
                        }
                    }
                }
                // The sample is kept even when here is null, and the next second then skips
                // refining.
                previous = t to here
            } else {
                previous = null
            }
            t += 1000L
        }
        // Null when no point of the pass came within the circle.
        return if (table.shutterStops.isEmpty()) null else table
    }

    /** The unit vector (Earth-fixed) from place towards a body at that altitude and azimuth. */
    private fun bodyDirection(place: LatLng2, body: CelestialPosition): DoubleArray {
        // The body's east, north and up parts are turned into the Earth-fixed frame with the
        // place's geodetic angles. At altitude 90 degrees this gives the up vector (cos lat cos
        // lon, cos lat sin lon, sin lat).
        val lat = Math.toRadians(place.latitude)
        val lon = Math.toRadians(place.longitude)
        val alt = Math.toRadians(body.altitude)
        val az = Math.toRadians(body.azimuth)
        val east = sin(az) * cos(alt)
        val north = cos(az) * cos(alt)
        val up = sin(alt)
        return doubleArrayOf(-sin(lon) * east - sin(lat) * cos(lon) * north + cos(lat) * cos(lon) * up,
            cos(lon) * east - sin(lat) * sin(lon) * north + cos(lat) * sin(lon) * up,
            cos(lat) * north + sin(lat) * up)
    }

    /** The place from where the satellite stands at utcMillis straight in front of a body seen along direction. */
    private fun centreLine(orbit: Orbit, direction: DoubleArray, utcMillis: Long): TimedLatLng? =
        groundPoint(earthFixedPosition(orbit, utcMillis), direction)?.let { TimedLatLng(it[0], it[1], utcMillis) }

    /** The place from where the satellite grazes the disc of radius (degrees) on one side (+1, -1) of its path. */
    private fun edge(orbit: Orbit, direction: DoubleArray, utcMillis: Long, radius: Double, side: Double): TimedLatLng? {
        // The satellite's motion over the next second gives its path direction.
        val sat = earthFixedPosition(orbit, utcMillis)
        val later = earthFixedPosition(orbit, utcMillis + 1000L)
        val motion = DoubleArray(3) { later[it] - sat[it] }
        // The cross product of the line of sight and the motion lies across the path. The line of
        // sight is tilted along it by tan(radius), so the tilted line makes the disc's radius in
        // angle with the centre direction, on the side that side selects.
        val across = doubleArrayOf(direction[1] * motion[2] - direction[2] * motion[1],
            direction[2] * motion[0] - direction[0] * motion[2], direction[0] * motion[1] - direction[1] * motion[0])
        val length = sqrt(across.sumOf { it * it })
        // shifted is not normalised; groundPoint does not need it to be, since the length only
        // scales k.
        val shifted = DoubleArray(3) { direction[it] + side * Math.tan(Math.toRadians(radius)) * across[it] / length }
        return groundPoint(sat, shifted)?.let { TimedLatLng(it[0], it[1], utcMillis) }
    }

    /** Where the line from sat backwards along direction meets the ellipsoid on the near side: latitude, longitude (degrees). */
    private fun groundPoint(sat: DoubleArray, direction: DoubleArray): DoubleArray? {
        // The point sat - k·direction is put on the ellipsoid x²/a² + y²/a² + z²/b² = 1, giving a
        // quadratic in k.
        val a2 = EARTH_RADIUS * EARTH_RADIUS
        val b2 = a2 * (1 - E2)
        val qa = (direction[0] * direction[0] + direction[1] * direction[1]) / a2 + direction[2] * direction[2] / b2
        val qb = -2 * ((sat[0] * direction[0] + sat[1] * direction[1]) / a2 + sat[2] * direction[2] / b2)
        val qc = (sat[0] * sat[0] + sat[1] * sat[1]) / a2 + sat[2] * sat[2] / b2 - 1
        val disc = qb * qb - 4 * qa * qc
        // A negative discriminant means the line passes beside the Earth.
        if (disc < 0) return null
        // The smaller root is the near intersection. k ≤ 0 means the Earth lies beyond the
        // satellite rather than behind it along the line, so no observer stands there.
        val k = (-qb - sqrt(disc)) / (2 * qa)
        if (k <= 0) return null
        val x = sat[0] - k * direction[0]
        val y = sat[1] - k * direction[1]
        val z = sat[2] - k * direction[2]
        // Geodetic latitude of a point on the ellipsoid: tan φ = z / ((1 - e²) · sqrt(x² + y²)).
        return doubleArrayOf(Math.toDegrees(atan2(z, sqrt(x * x + y * y) * (1 - E2))), Math.toDegrees(atan2(y, x)))
    }

    /** Where the satellite stands in the sky seen from an observer (radians; azimuth from north, east-positive). */
    class SkyPosition(val altitudeRadians: Double, val azimuthRadians: Double)

    /** A point of the satellite's ground track: the time (UTC ms), the point under it (degrees) and its height (km). */
    class TrackPoint(val timestamp: Long?, val latitude: Double, val longitude: Double, val altitude: Double)

    /** The satellite's position seen from observer at utcMillis, from its TLE set. */
    fun getSatPositionAt(observer: GeoLocation, utcMillis: Long): SkyPosition = skyPosition(elements()!!, observer, utcMillis)

    private fun skyPosition(orbit: Orbit, observer: GeoLocation, utcMillis: Long): SkyPosition {
        /**
         * The observer's height comes in metres and is turned into km here.
         */
        val sat = earthFixedPosition(orbit, utcMillis)
        val lat = Math.toRadians(observer.latitude)
        val lon = Math.toRadians(observer.longitude)
        val site = geodeticToEarthFixed(lat, lon, observer.altitude / 1000.0)
        val dx = sat[0] - site[0]; val dy = sat[1] - site[1]; val dz = sat[2] - site[2]
        // the range vector in the observer's south, east and up directions
        val south = sin(lat) * cos(lon) * dx + sin(lat) * sin(lon) * dy - cos(lat) * dz
        val east = -sin(lon) * dx + cos(lon) * dy
        val up = cos(lat) * cos(lon) * dx + cos(lat) * sin(lon) * dy + sin(lat) * dz
        val range = sqrt(dx * dx + dy * dy + dz * dz)
        /**
         * North is minus south, so atan2(east, -south) measures azimuth from north towards east.
         * It is shifted into [0, 2π): east = 1, south = 0 gives π/2, that is 90 degrees.
         */
        return SkyPosition(asin(up / range), (atan2(east, -south) + 2 * PI) % (2 * PI))
    }

    /** The ground track over one orbit from the calendar's time, a point a minute; null before a satellite is picked. */
    fun getTrackPositions(): List<TrackPoint>? {
        // Starts at the calendar's time, not the scene time passed to update().
        val elements = elements() ?: return null
        val start = TimeUtils.currentTimeMillis()
        // One period in whole minutes: 15.5 revolutions a day gives 1440 / 15.5 = 92.9, so 92
        // minutes and 93 points (0 to 92).
        val minutes = (1440.0 / elements.revsPerDay).toInt()
        return (0..minutes).map { m ->
            val time = start + m * 60_000L
            val p = earthFixedPosition(elements, time)
            val r = sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2])
            // Geocentric latitude and height above the equatorial radius, in km as TrackPoint
            // takes it.
            TrackPoint(time, Math.toDegrees(asin(p[2] / r)), Math.toDegrees(atan2(p[1], p[0])), r - EARTH_RADIUS)
        }
    }

    /**
     * The TLE set's mean elements and SGP4's near-Earth constants worked out from them once
     * (Hoots and Roehrich, Spacetrack Report No. 3, 1980; WGS-72 constants, distances in Earth
     * radii, time in minutes). Deep-space terms (periods of 225 minutes and more) are left out.
     */
    private class Orbit(val epochMillis: Long, val inclination: Double, val node: Double, val eccentricity: Double,
                        val perigee: Double, val meanAnomaly: Double, val revsPerDay: Double, val bstar: Double) {
        val cosi = cos(inclination)
        val sini = sin(inclination)
        val theta2 = cosi * cosi
        val x3thm1 = 3 * theta2 - 1
        val x1mth2 = 1 - theta2
        val x7thm1 = 7 * theta2 - 1
        val betao2 = 1 - eccentricity * eccentricity
        val betao = sqrt(betao2)
        val meanMotion: Double
        val aodp: Double
        val simple: Boolean
        val eta: Double
        val c1: Double; val c4: Double; val c5: Double
        val xmdot: Double; val omgdot: Double; val xnodot: Double
        val omgcof: Double; val xmcof: Double; val xnodcf: Double; val t2cof: Double
        val xlcof: Double; val aycof: Double; val delmo: Double; val sinmo: Double
        var d2 = 0.0; var d3 = 0.0; var d4 = 0.0; var t3cof = 0.0; var t4cof = 0.0; var t5cof = 0.0

        init {
            // the mean motion and semi-major axis freed of the Kozai form the TLE gives
            val n0 = revsPerDay * 2 * PI / 1440.0
            val a1 = (XKE / n0).pow(2.0 / 3.0)
            val del1 = 1.5 * CK2 * x3thm1 / (a1 * a1 * betao * betao2)
            val ao = a1 * (1 - del1 * (1.0 / 3.0 + del1 * (1 + 134.0 / 81.0 * del1)))
            val delo = 1.5 * CK2 * x3thm1 / (ao * ao * betao * betao2)
            meanMotion = n0 / (1 + delo)
            aodp = ao / (1 - delo)
            // below 220 km perigee the drag terms of higher order are dropped
            simple = aodp * (1 - eccentricity) < 220.0 / XKMPER + 1
            val perigeeKm = (aodp * (1 - eccentricity) - 1) * XKMPER
            var s4 = 1 + 78.0 / XKMPER
            var qoms24 = ((120.0 - 78.0) / XKMPER).pow(4)
            // The density function's s is moved down for perigees below 156 km, and held at 20 km
            // below 98 km.
            if (perigeeKm < 156) {
                val s = if (perigeeKm <= 98) 20.0 else perigeeKm - 78
                qoms24 = ((120 - s) / XKMPER).pow(4)
                s4 = s / XKMPER + 1
            }
            val pinvsq = 1 / (aodp * aodp * betao2 * betao2)
            val tsi = 1 / (aodp - s4)
            eta = aodp * eccentricity * tsi
            val etasq = eta * eta
            val eeta = eccentricity * eta
            val psisq = abs(1 - etasq)
            val coef = qoms24 * tsi.pow(4)
            val coef1 = coef / psisq.pow(3.5)
            val c2 = coef1 * meanMotion * (aodp * (1 + 1.5 * etasq + eeta * (4 + etasq)) +
                0.75 * CK2 * tsi / psisq * x3thm1 * (8 + 3 * etasq * (8 + etasq)))
            c1 = bstar * c2
            val a3ovk2 = -J3 / CK2
            // For eccentricity 1e-4 or less, c3 is 0 so that nothing divides by a near-zero
            // eccentricity; xmcof below does the same.
            val c3 = if (eccentricity > 1e-4) coef * tsi * a3ovk2 * meanMotion * sini / eccentricity else 0.0
            c4 = 2 * meanMotion * coef1 * aodp * betao2 * (eta * (2 + 0.5 * etasq) + eccentricity * (0.5 + 2 * etasq) -
                2 * CK2 * tsi / (aodp * psisq) * (-3 * x3thm1 * (1 - 2 * eeta + etasq * (1.5 - 0.5 * eeta)) +
                    0.75 * x1mth2 * (2 * etasq - eeta * (1 + etasq)) * cos(2 * perigee)))
            c5 = 2 * coef1 * aodp * betao2 * (1 + 2.75 * (etasq + eeta) + eeta * etasq)
            val theta4 = theta2 * theta2
            val temp1 = 3 * CK2 * pinvsq * meanMotion
            val temp2 = temp1 * CK2 * pinvsq
            val temp3 = 1.25 * CK4 * pinvsq * pinvsq * meanMotion
            xmdot = meanMotion + 0.5 * temp1 * betao * x3thm1 + 0.0625 * temp2 * betao * (13 - 78 * theta2 + 137 * theta4)
            omgdot = -0.5 * temp1 * (1 - 5 * theta2) + 0.0625 * temp2 * (7 - 114 * theta2 + 395 * theta4) +
                temp3 * (3 - 36 * theta2 + 49 * theta4)
            val xhdot1 = -temp1 * cosi
            xnodot = xhdot1 + (0.5 * temp2 * (4 - 19 * theta2) + 2 * temp3 * (3 - 7 * theta2)) * cosi
            omgcof = bstar * c3 * cos(perigee)
            xmcof = if (eccentricity > 1e-4) -2.0 / 3.0 * coef * bstar / eeta else 0.0
            xnodcf = 3.5 * betao2 * xhdot1 * c1
            t2cof = 1.5 * c1
            xlcof = 0.125 * a3ovk2 * sini * (3 + 5 * cosi) / (1 + cosi)
            aycof = 0.25 * a3ovk2 * sini
            // Values at the epoch, so the drag correction in position() is zero at t = 0.
            delmo = (1 + eta * cos(meanAnomaly)).pow(3)
            sinmo = sin(meanAnomaly)
            // The higher-order drag coefficients stay 0 for simple orbits, and position() skips
            // the terms that use them.
            if (!simple) {
                val c1sq = c1 * c1
                d2 = 4 * aodp * tsi * c1sq
                val temp = d2 * tsi * c1 / 3
                d3 = (17 * aodp + s4) * temp
                d4 = 0.5 * temp * aodp * tsi * (221 * aodp + 31 * s4) * c1
                t3cof = d2 + 2 * c1sq
                t4cof = 0.25 * (3 * d3 + c1 * (12 * d2 + 10 * c1sq))
                t5cof = 0.2 * (3 * d4 + 12 * c1 * d3 + 6 * d2 * d2 + 15 * c1sq * (2 * d2 + c1sq))
            }
        }

        /** Position (km) in the true-equator, mean-equinox frame at utcMillis. */
        fun position(utcMillis: Long): DoubleArray {
            // Minutes since the set's epoch; negative for times before it.
            val t = (utcMillis - epochMillis) / 60_000.0
            // secular gravity and drag
            val xmdf = meanAnomaly + xmdot * t
            val omgadf = perigee + omgdot * t
            // Drag adds a term in t² to the node's drift.
            val xnode = node + xnodot * t + xnodcf * t * t
            var omega = omgadf
            var xmp = xmdf
            var tempa = 1 - c1 * t
            var tempe = bstar * c4 * t
            var templ = t2cof * t * t
            if (!simple) {
                val delm = xmcof * ((1 + eta * cos(xmdf)).pow(3) - delmo)
                val temp = omgcof * t + delm
                xmp = xmdf + temp
                omega = omgadf - temp
                tempa -= d2 * t * t + d3 * t * t * t + d4 * t.pow(4)
                tempe += bstar * c5 * (sin(xmp) - sinmo)
                templ += t3cof * t * t * t + t.pow(4) * (t4cof + t * t5cof)
            }
            // Drag shrinks the semi-major axis through tempa squared and lowers the eccentricity
            // through tempe.
            val a = aodp * tempa * tempa
            val e = eccentricity - tempe
            val xl = xmp + omega + xnode + meanMotion * templ
            // long-period periodics
            val axn = e * cos(omega)
            val temp = 1 / (a * (1 - e * e))
            val xlt = xl + temp * xlcof * axn
            val ayn = e * sin(omega) + temp * aycof
            // Kepler's equation for the eccentric longitude
            val capu = (xlt - xnode) % (2 * PI)
            var epw = capu
            var sinepw = 0.0
            var cosepw = 0.0
            // Newton-Raphson, at most 10 steps, stopping once a step moves less than 1e-12
            // radians.
            for (i in 0 until 10) {
                sinepw = sin(epw)
                cosepw = cos(epw)
                val next = (capu - ayn * cosepw + axn * sinepw - epw) / (1 - axn * cosepw - ayn * sinepw) + epw
                if (abs(next - epw) <= 1e-12) break
                epw = next
            }
            // Taken again from the final epw, so both the early-break path and the full-ten-step
            // path use values that match it.
            sinepw = sin(epw)
            cosepw = cos(epw)
            val ecose = axn * cosepw + ayn * sinepw
            val esine = axn * sinepw - ayn * cosepw
            val elsq = axn * axn + ayn * ayn
            val pl = a * (1 - elsq)
            val r = a * (1 - ecose)
            val betal = sqrt(1 - elsq)
            // The argument of latitude u from the eccentric longitude and the long-period axn and
            // ayn.
            val cosu = a / r * (cosepw - axn + ayn * esine / (1 + betal))
            val sinu = a / r * (sinepw - ayn - axn * esine / (1 + betal))
            val u = atan2(sinu, cosu)
            // short-period periodics
            val temp1 = CK2 / pl
            val temp2 = temp1 / pl
            // Short-period corrections to radius, argument of latitude, node and inclination, all
            // scaled by CK2 over the semi-latus rectum.
            val rk = r * (1 - 1.5 * temp2 * betal * x3thm1) + 0.5 * temp1 * x1mth2 * cos(2 * u)
            val uk = u - 0.25 * temp2 * x7thm1 * sin(2 * u)
            val nodek = xnode + 1.5 * temp2 * cosi * sin(2 * u)
            val inck = inclination + 1.5 * temp2 * cosi * sini * cos(2 * u)
            // Unit vector to the satellite from node, inclination and u. rk is in Earth radii, so
            // XKMPER turns it into km.
            val mx = -sin(nodek) * cos(inck)
            val my = cos(nodek) * cos(inck)
            val ux = mx * sin(uk) + cos(nodek) * cos(uk)
            val uy = my * sin(uk) + sin(nodek) * cos(uk)
            val uz = sin(inck) * sin(uk)
            return doubleArrayOf(rk * ux * XKMPER, rk * uy * XKMPER, rk * uz * XKMPER)
        }
    }

    /**
     * The last parsed array with its orbit, including null for a set that failed to parse.
     */
    private var orbitOf: Pair<Array<String>, Orbit?>? = null

    /** The SGP4 orbit of the TLE set's two element lines (fixed columns), or null without a set; kept while the set stays. */
    private fun elements(): Orbit? {
        val lines = tleLines ?: return null
        // Compared by identity: changing the elements of the same array in place keeps the old
        // orbit, so a new set must be a new array.
        orbitOf?.let { if (it.first === lines) return it.second }
        // Parse exceptions become null and are cached too, so a bad set is not parsed again on
        // every call.
        return runCatching { parse(lines) }.getOrNull().also { orbitOf = lines to it }
    }

    private fun parse(tleLines: Array<String>): Orbit? {
        // The name line is dropped by the prefix filter, and trailing spaces are cut before the
        // fixed columns are read.
        val lines = tleLines.map { it.trimEnd() }.filter { it.startsWith("1 ") || it.startsWith("2 ") }
        val line1 = lines.firstOrNull { it.startsWith("1 ") } ?: return null
        val line2 = lines.firstOrNull { it.startsWith("2 ") } ?: return null
        // A two-digit year: 57 to 99 are the 1900s and 00 to 56 the 2000s, so "24" gives 2024 and
        // "98" gives 1998.
        val year = line1.substring(18, 20).trim().toInt().let { if (it < 57) 2000 + it else 1900 + it }
        // The day of the year with its fraction, day 1.0 being 1 January 00:00 UTC; day 32.5 is 1
        // February 12:00.
        val day = line1.substring(20, 32).trim().toDouble()
        val epoch = java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC")).apply {
            clear(); set(year, 0, 1)
        }.timeInMillis + ((day - 1) * 86_400_000.0).toLong()
        // B* is written as a mantissa with an assumed leading decimal point and a power of ten: " 18200-3"
        val bstarField = line1.substring(53, 61)
        // Example " 18200-3": the mantissa " 18200" becomes "0.18200", and the exponent "-3" gives
        // 0.000182.
        val bstar = (bstarField.substring(0, 6).trim().let { if (it.startsWith("-")) "-0." + it.substring(1) else "0." + it.removePrefix("+") })
            .toDouble() * 10.0.pow(bstarField.substring(6).trim().toInt())
        return Orbit(epoch, Math.toRadians(line2.substring(8, 16).trim().toDouble()),
            Math.toRadians(line2.substring(17, 25).trim().toDouble()), ("0." + line2.substring(26, 33).trim()).toDouble(),
            Math.toRadians(line2.substring(34, 42).trim().toDouble()), Math.toRadians(line2.substring(43, 51).trim().toDouble()),
            line2.substring(52, 63).trim().toDouble(), bstar)
    }

    /** Earth-fixed position (km) at utcMillis: SGP4's position turned by Greenwich sidereal time. */
    private fun earthFixedPosition(orbit: Orbit, utcMillis: Long): DoubleArray {
        // position() returns km in the inertial frame; only x and y change under the rotation.
        val (x, y, z) = orbit.position(utcMillis).let { Triple(it[0], it[1], it[2]) }
        val gmst = Math.toRadians(Planets.greenwichSiderealTime(Planets.toJulianDay(utcMillis)) * 15.0)
        // A turn by GMST about the polar axis; no polar motion or equinox correction is applied.
        return doubleArrayOf(x * cos(gmst) + y * sin(gmst), -x * sin(gmst) + y * cos(gmst), z)
    }

    private fun geodeticToEarthFixed(lat: Double, lon: Double, heightKm: Double): DoubleArray {
        val e2 = E2
        // The ellipsoid's radius of curvature in the prime vertical at that latitude.
        val nRadius = EARTH_RADIUS / sqrt(1 - e2 * sin(lat) * sin(lat))
        return doubleArrayOf((nRadius + heightKm) * cos(lat) * cos(lon), (nRadius + heightKm) * cos(lat) * sin(lon),
            (nRadius * (1 - e2) + heightKm) * sin(lat))
    }

    /**
     * WGS-84's equatorial radius in km, used for heights and the ground projection; SGP4 uses
     * XKMPER instead.
     */
    private const val EARTH_RADIUS = 6378.137
    /** WGS-84's first eccentricity squared, f (2 - f) with f = 1 / 298.257223563. */
    private const val E2 = 0.0066943799901413165
    /** The sun's angular radius (degrees) and the moon's radius (m, as its distance comes). */
    private const val SUN_RADIUS = 0.26667
    /**
     * In metres, so it divides the distance that CelestialPosition gives in the same unit.
     */
    private const val MOON_RADIUS = 1_737_400.0
    private const val CUSTOM_GROUP = "custom"
    /** The pass search's step (ms): the shortest pass it can miss. */
    private const val STEP = 20_000L
    // SGP4's WGS-72 constants: Earth radius (km), sqrt(GM) in Earth radii^1.5 per minute, the zonal harmonics
    private const val XKMPER = 6378.135
    private const val XKE = 0.0743669161
    private const val J3 = -0.253881e-5
    /**
     * CK2 is J2/2 and CK4 is -3/8 of J4, the forms SGP4's formulas use.
     */
    private const val CK2 = 0.5 * 1.082616e-3
    private const val CK4 = -0.375 * -1.65597e-6
}

/*
 * Keeps one shared, mutable state for the currently resolved site and derives values from it
 * through the SiteDatabase held in searcher. initialize must run first, since the other lookups
 * dereference searcher with !!. Each computation begins with resolveSite, which fills siteName and
 * zone from the location. It then compares against the last* marks to skip work whose inputs have
 * not changed since the previous call. reset clears the site and the derived values, so the next
 * call resolves a site afresh.
 */
package app.ephemeris

import android.content.Context
import app.calendar.TimeUtils
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.resources4.TideEventFinder
import astro.AstroCalculator.Progress
import com.dorvodor.photographertools.common.list.ShootFilters
import sites.SiteDatabase
import sites.SolMath
import sites.TideEvent
import java.util.Calendar

object SolarState {
    val instance: SolarState get() = this

    var siteName: String? = null
    var results: List<TideEvent>? = null
    var zone: SolMath? = null
    var riseTime: Double = Double.NaN
    var label: String? = null
    /** The station whose too-far warning was shown last, so that it shows once. */
    var description: String? = null
    /**
     * Starts at the inverted extremes so that an empty range can be told apart; computeRiseSet
     * overwrites both from findEvents, and reset restores them.
     */
    var minTime: Double = Double.MAX_VALUE
        private set
    var maxTime: Double = -Double.MAX_VALUE
        private set
    var dst: Boolean = false
        private set
    @Transient private var lastName: String? = null
    @Transient private var lastLatLng: LatLng2? = null
    @Transient private var lastTime: Long? = null
    @Transient private var lastAltitude: Double = 0.0
    @Transient private var lastZoneId: String? = null
    @Transient private var lastStart: Long? = null
    @Transient private var lastEnd: Long? = null
    var tolerance: Double = Double.MAX_VALUE
    var presetName: String? = null
    var  altitude: Double = Double.NaN
    @get:Synchronized
    var result = DraftListHolder()
        private set
    var distance: Double = 0.0
    var selected: Int = -1
    var bounds: LatLngBounds2? = null
    var searcher: SiteDatabase? = null
        private set
    var pendingZone: SolMath? = null


    /**
     * Builds and loads the database only once; a later call with another context keeps the first
     * database.
     */
    fun initialize(context: Context) {
        if (searcher == null) {
            val helper = SiteDatabase()
            searcher = helper
            helper.context = context
            helper.load(null, null)
        }
    }

    /**
     * Runs three independent checks. The value and its rising flag are redone when the time is not
     * within one minute of the last mark or the site changed. The distance is redone when the
     * location or the site changed, and the events when the calendar day or the site changed.
     */
    fun refresh(latLng: LatLng2, time: Long) {
        resolveSite(latLng)
        val z = zone ?: return
        val timeStale = isTimeStale(time)
        if (timeStale) {
            riseTime = searcher!!.valueAtMillis(z, time, false)
            // Probes 60000 ms later, as getSiteInfo does, so dst is true while the value is
            // increasing.
            dst = searcher!!.valueAtMillis(z, time + 60000L, false) > riseTime
        }
        if (isLocationChanged(latLng)) {
            // Distance to the loaded site's coordinates, scaled by 1000 from the geodesic result.
            distance = GeodesicCalculator.geodesicDistance(latLng, LatLng2.create(z.mLatitude, z.mLongitude)) * 1000.0
            lastLatLng = latLng.copy()
        }
        if (isTimeChanged(time)) {
            val sysCal = TimeUtils.createCalendar()
            sysCal.timeInMillis = time
            results = searcher!!.eventsOn(z, sysCal)
        }
        // Both marks are written after all checks, so the checks above compare against the
        // previous call; the time mark moves only when the value was recomputed.
        if (timeStale) lastTime = time
        lastName = siteName
    }

    /**
     * Replaces result with a fresh holder instead of changing the old one, so a reader using the
     * synchronized getter gets either the old list or the new one. minTime and maxTime are copied
     * from range even when findEvents returns null. The marks are written only on success, so a
     * null result stays stale and the next call retries.
     */
    fun computeRiseSet(latLng: LatLng2, timestamp: Calendar?, callback: Progress?) {
        resolveSite(latLng)
        val z = zone ?: return
        val finder = SunMoonCache
        val startTime = finder.getTime()
        val endTime = finder.getZoneOffsetMillis()

        if (!isAltitudeStale()) return

        val dayCount = DateUtils.daysBetween(startTime, endTime)
        val range = DoubleArray(2)
        val dataSets = TideEventFinder.findEvents(latLng.latitude, latLng.longitude, startTime, endTime, TimeUtils.timeZoneID, z, altitude, dayCount, 0, range, callback)

        minTime = range[0]
        maxTime = range[1]

        if (dataSets != null) {
            val events = dataSets.items()
            finder.numberResults(events)
            val draft = DraftListHolder()
            draft.setCurrent(ShootFilters.filterMaps(events))
            draft.setPending(events)
            result = draft

            lastStart = startTime
            lastEnd = endTime
            lastZoneId = siteName
            lastAltitude = altitude
        }
    }

    @Synchronized
    fun getSiteInfo(latLng: LatLng2, timestamp: Calendar): SiteInfo? {
        resolveSite(latLng)
        val z = zone ?: return null
        val riseTime = searcher!!.valueAt(z, timestamp, false)
        val laterCal = timestamp.clone() as Calendar
        // This probes one minute later; a higher value there marks the value as rising.
        laterCal.add(Calendar.MINUTE, 1)
        val laterRise = searcher!!.valueAt(z, laterCal, false)
        return SiteInfo(z.mShortName, riseTime, laterRise > riseTime)
    }

    fun isLocationChanged(latLng: LatLng2?): Boolean {
        return latLng == null || latLng != lastLatLng || siteName == null || siteName != lastName
    }

    fun isTimeChanged(timestamp: Long): Boolean {
        return !DateUtils.isSameDate(lastTime, timestamp, TimeUtils.timeZoneID) || siteName == null || siteName != lastName
    }

    fun isTimeStale(timestamp: Long): Boolean {
        return !DateUtils.isWithinOneMinute(lastTime, timestamp) || siteName == null || siteName != lastName
    }

    // Stale when the altitude, the searched day range or the site differs from the last computation
    fun isAltitudeStale(): Boolean {
        val currentZoneId = TimeUtils.timeZoneID
        // && binds tighter than ||, so the altitude checks form one clause. For example, with both
        // altitudes NaN, NaN != NaN is true but the NaN test is false, so only the day-range and
        // site clauses decide.
        return lastAltitude != altitude
                && (!lastAltitude.isNaN() || !altitude.isNaN())
                && (lastAltitude != Double.MAX_VALUE || altitude != Double.MAX_VALUE)
                && (lastAltitude != -Double.MAX_VALUE || altitude != -Double.MAX_VALUE)
                || !DateUtils.isSameDate(lastStart, SunMoonCache.getTime(), currentZoneId)
                || !DateUtils.isSameDate(lastEnd, SunMoonCache.getZoneOffsetMillis(), currentZoneId)
                || siteName == null
                || siteName != lastZoneId
    }

    // Looks up the nearest site name if none is set, then loads the matching site
    fun resolveSite(latLng: LatLng2) {
        while (true) {
            if (siteName == null) {
                siteName = searcher!!.nearestSiteName(latLng.latitude, latLng.longitude, 0)
            }
            val currentName = siteName
            if (currentName != null && (zone == null || currentName != zone!!.mName)) {
                zone = searcher!!.findSite(currentName)
                if (zone == null) {
                    siteName = null
                    return
                }
            }
            if (zone != null || currentName == null) break
        }
    }

    fun reset() {
        bounds = null
        siteName = null
        zone = null
        distance = 0.0
        riseTime = Double.NaN
        pendingZone = null
        altitude = Double.NaN
        result = DraftListHolder()
        minTime = Double.MAX_VALUE
        maxTime = -Double.MAX_VALUE
        lastTime = null
        lastLatLng = null
        lastStart = null
        lastEnd = null
    }

    /**
     * rising comes from the one-minute probe; the site name is kept private and cannot be read
     * from outside.
     */
    class SiteInfo(private val mSiteName: String, val offset: Double, val rising: Boolean)
}

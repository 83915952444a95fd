/*
 * Process-wide singleton caching three sets of sky data for a camera target: a LocationFix entry
 * from SunEventSource, rise/set times and angles from MilkyWayCalculator.computeInfo, and routes
 * from MilkyWayCalculator.buildTimeline in a PendingListHolder. refresh rebuilds the entry when it
 * reports needsRefresh and recomputes rise/set when needsRecompute reports a moved target or
 * changed time. updateRoutes refreshes the entry the same way and rebuilds routes when isStale
 * reports a changed range, time or position. Only getRoutes and setRoutes are synchronized.
 */
package app.ephemeris

import app.calendar.TimeUtils
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.resources4.MilkyWayCalculator
import milkyway.RiseSetResult
import astro.Catalog
import astro.CelestialBody
import astro.EventTimes
import com.dorvodor.photographertools.common.list.ShootFilters
import quarirel.SunEventSource
import astro.AstroCalculator.Progress

object TransitCache {
    /**
     * Keys of the routes cache, compared by isStale and written after a rebuild, by keepRoutes or
     * by the setters below.
     */
    private var  cachedStart: Long? = null
    private var  cachedEnd: Long? = null
    private var  cachedLatLng: LatLng2? = null
    private var  cachedTime: Long? = null
    /**
     * Keys of the rise/set computation read by needsRecompute; null means nothing was computed
     * yet.
     */
    private var  originLatLng: LatLng2? = null
    private var  lastLookupTime: Long? = null
    private var  riseValue:  Double = 0.0
    private var  setValue: Double= 0.0
    private var  middleValue: Double= 0.0
    var  maxValue: Double= 0.0
        private set
    var  riseTime:  Long?= null
        private set
    var  setTime: Long?= null
        private set
    var noResult: Boolean? = null
        private set

    var entry = LocationFix()
        private set

    private var  lruCache = PendingListHolder()
    /**
     * The setter is renamed on the JVM so it does not clash with setRouteIndex below.
     */
    var    routeIndex:Int  = -1
        @JvmName("routeIndexValue") set

    val instance: TransitCache get() = this

    /**
     * The distance check runs only when the time still matches and an origin is stored, so
     * geodesicDistance is never given a null origin here. Example: same minute and 12 away gives
     * true.
     */
    private fun needsRecompute(target: LatLng2, cameraTime: Long): Boolean {
        var stale = !DateUtils.isWithinOneMinute(lastLookupTime, cameraTime)
        var moved = originLatLng == null

        stale = stale || moved

        if (!stale)
            moved = GeodesicCalculator.geodesicDistance(target, originLatLng) >= 10.0

        return stale || moved
    }

    fun refresh(target: LatLng2, cameraTime: Long) {
        var staleEntry = entry.needsRefresh(target, cameraTime)
        var needsPipeline = staleEntry

        if (needsPipeline) {
            entry = buildEntry(target, cameraTime)
        }

        val recompute = needsRecompute(target, cameraTime)
        if (recompute) {
            TimeUtils.getCalendar().timeInMillis = cameraTime
            val eventPair = SkyEventCalculator.getQuariRelForDay(target, cameraTime, AppSettings.getZoomLevel())
            // Anything but exactly two events counts as no result: times are cleared and noResult
            // becomes true, while the angle values keep their earlier numbers.
            if (eventPair.size != 2) {
                riseTime = null
                setTime = null
                noResult = true
            } else {
                val sunInfo = RiseSetResult()
                MilkyWayCalculator.computeInfo(target, cameraTime, eventPair[0].timeMillis!!, eventPair[1].timeMillis!!, sunInfo)

                // Angles update only when both times exist, yet riseTime and setTime are still
                // assigned, so they can be null while noResult is false. A missing limit counts as
                // 0.0 in the min.
                if (sunInfo.riseTime != null && sunInfo.setTime != null) {
                    riseValue = sunInfo.riseValue?:0.0
                    setValue = sunInfo.setValue?:0.0
                    middleValue = Math.min(sunInfo.riseLimit?:0.0, sunInfo.setLimit?: 0.0)
                    maxValue =  sunInfo.maxValue?:0.0
                }

                riseTime = sunInfo.riseTime
                setTime = sunInfo.setTime
                noResult = false
            }
            // Recorded on both branches, so a failed lookup is not retried until the target or
            // time moves.
            originLatLng = target.copy()
            lastLookupTime = cameraTime
        }
    }

    fun buildEntry(target: LatLng2, cameraTime: Long): LocationFix {
        val zenith = Catalog.convert(0.0, 0.0)
        val mwCenter = CelestialBody("MilkyWayCenter",zenith[0], zenith[1])
        // addBody is called on every rebuild of the entry, before the event times are requested.
        SunEventSource.getInstance().addBody(mwCenter)
        val events = SunEventSource.getInstance().getEventTimes(target.latitude, target.longitude, cameraTime,
            EventTimes.flagStandard)

        val result = LocationFix()
        result.accuracy = events.setTime
        result.lastBearing = events.riseTime
        result.fixTime = cameraTime
        result.location = target.copy()
        return result

    }

    fun updateRoutes(refPoint: LatLng2?, refTime: Long?, callback: Progress?) {
        // Missing input or a latitude beyond ±85 clears the routes and entry; the cache keys stay
        // as they were.
        if (refPoint == null || refTime == null || Math.abs(refPoint.latitude) > 85) {
            lruCache = PendingListHolder()
            entry = LocationFix()
            return
        }

        if (entry.needsRefresh(refPoint, refTime)) entry = buildEntry(refPoint, refTime)

        // Without a callback only the entry is refreshed and the routes are left untouched.
        if (callback == null) return

        val startDate = SunMoonCache.getTime()
        val endDate = SunMoonCache.getZoneOffsetMillis()
        val changed = isStale(refPoint, refTime)

        if (changed) {
            val freshCache = PendingListHolder()
            val dayCount = DateUtils.daysBetween(startDate, endDate)
            // A null timeline returns early, leaving the old routes and keys, so the next call
            // tries again.
            val timeline = MilkyWayCalculator.buildTimeline(
                refPoint.latitude, refPoint.longitude, refTime, startDate, endDate,
                AppSettings.getZoomLevel(), dayCount, 0, callback
            ) ?: return

            val fullList = timeline.items()
            SunMoonCache.numberResults(fullList)
            // The current list is the filtered view and the pending list the full numbered one;
            // the holder is filled before it is swapped into lruCache.
            freshCache.setCurrent(ShootFilters.filterMaps(fullList))
            freshCache.setPending(fullList)
            lruCache = freshCache
            cachedStart = startDate
            cachedEnd = endDate
            cachedLatLng = refPoint.copy()
            cachedTime = refTime
        }
    }

    fun isStale(refPoint: LatLng2, refTime: Long): Boolean {
        // Start and end are compared by calendar date in TimeUtils.timeZoneId, so a change within
        // the same day does not count; a missing cached position always counts as moved.
        val startChanged = !DateUtils.isSameDate(cachedStart, SunMoonCache.getTime(), TimeUtils.timeZoneId)
        val endChanged = !DateUtils.isSameDate(cachedEnd, SunMoonCache.getZoneOffsetMillis(), TimeUtils.timeZoneId)
        val timeChanged = !DateUtils.isWithinOneMinute(cachedTime, refTime)
        val posChanged = if (cachedLatLng != null) GeodesicCalculator.geodesicDistance(refPoint, cachedLatLng) >= 10 else true
        var stale = startChanged || endChanged
        stale = stale || timeChanged
        stale = stale || posChanged
        return stale
    }

    /** The routes stay those shown at refTime, the scene time a step through them set. */
    fun keepRoutes(refTime: Long) {
        // Marks the current range and refTime as cached without rebuilding, so the next isStale
        // with this time reports false unless the position moved.
        cachedStart = SunMoonCache.getTime()
        cachedEnd = SunMoonCache.getZoneOffsetMillis()
        cachedTime = refTime
    }

    /**
     * Clears the keys so needsRecompute and isStale next report stale; routes, angles, noResult
     * and routeIndex are left as they are.
     */
    fun reset() {
        entry = LocationFix()
        cachedTime = null
        cachedStart = null
        cachedEnd = null
        cachedLatLng = null
        originLatLng = null
        lastLookupTime = null
        riseTime = null
        setTime = null
    }

    @Synchronized
    fun getRoutes(): PendingListHolder = lruCache
    /**
     * The renamed getter avoids a JVM signature clash with getRoutes() and reads through that
     * synchronized method.
     */
    val routes: PendingListHolder
        @JvmName("routesValue") get() = getRoutes()
    @Synchronized
    fun setRoutes(routes: PendingListHolder) {
        lruCache = routes
    }
    val firstAngle: Double get() = riseValue
    val secondAngle: Double get() = setValue
    val minValue: Double get() = middleValue
    fun setCachedLatLng(latLng: LatLng2?) { cachedLatLng = latLng }
    fun setCachedTime(time: Long?) { cachedTime = time }
    fun setRouteIndex(index: Int) { routeIndex = index }
}

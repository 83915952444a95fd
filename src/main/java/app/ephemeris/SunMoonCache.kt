/*
 * Keeps one cached sun or moon event search and recomputes it only when its inputs change. Callers
 * set the public search fields and then call refresh with a location. refresh picks the sun or
 * moon calculator and runs one or two searches over the day range. storeAstroResult merges,
 * numbers and wraps the events in a SunEventResult. fillParams copies the inputs into that result,
 * so that needsRecompute can compare the current fields against them on the next refresh and skip
 * an unchanged search. getResult returns whatever is cached, which is a result with empty lists
 * after a rejected location or an impossible angle.
 */
package app.ephemeris

import app.calendar.TimeUtils
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import astro.AstroCalculator.AltitudeKeys
import astro.AstroCalculator.AltitudeMatcher
import astro.AstroCalculator.PhaseMatcher
import astro.AstroCalculator.Progress
import astro.AstroCalculator.RiseSetKeys
import astro.MapKeys
import astro.MapKeys.AstroResult
import com.dorvodor.photographertools.common.list.ShootFilters
import quarirel.FinderTarget
import quarirel.SunEventResult
import quarirel.moonCalculator
import quarirel.sunCalculator
import kotlin.math.abs

/**
 * Singleton state, so every caller shares the same search fields and cached result; changing a
 * field only takes effect on the next refresh.
 */
object SunMoonCache {
    var eventType: FinderTarget = FinderTarget.Sunrise
    /**
     * The value -1.0 means no target angle. The moon phase and altitude searches then run both a
     * rise pass and a set pass and merge them, and the horizon-side check in refresh is skipped.
     */
    var targetAngle: Double = -1.0
    var offsetAngle: Double = 0.0
    var homeLatitude: Double = 0.0
    var homeLongitude: Double = 0.0
    /**
     * When null, getTime falls back to the current calendar time, so the search starts from now.
     */
    var cachedTime: Long? = null
    /**
     * When null, getZoneOffsetMillis derives the end of the search range from the current time;
     * otherwise this value is the end.
     */
    var zoneOffset: Long? = null
    var eventIndex: Int = -1
    /**
     * Replaced whole rather than mutated. It is replaced by storeAstroResult, resetLists and
     * reset.
     */
    private var cachedResult = SunEventResult()

    fun getResult(): SunEventResult = cachedResult

    /**
     * Runs the search for eventType and stores the outcome in cachedResult; cb is passed through
     * to the calculators for progress reporting.
     */
    fun refresh(location: LatLng2?, cb: Progress?) {
        // A missing location, or one with a latitude beyond 85 degrees north or south, clears the
        // lists instead of searching, so getResult returns no events.
        if (location == null || abs(location.latitude) > 85) {
            resetLists()
            return
        }

        // Returns early when needsRecompute finds the inputs identical to those stored with the
        // cached result and the location within 500 of its origin. needsRecompute dereferences
        // location with !!, which is why the null check must come first.
        if (!needsRecompute(location)) return

        val tzId = TimeUtils.timeZoneID
        val localTime = getTime()
        // Both range ends are reduced to days in the current time zone, matching what fillParams
        // stores and needsRecompute compares.
        val startDay = DateUtils.toDay(localTime, tzId)
        val endDay = DateUtils.toDay(getZoneOffsetMillis(), tzId)
        val lat = location.latitude
        val lng = location.longitude

        // A target angle on the wrong side of the horizon for a rise or set event can never match
        if (targetAngle != -1.0) {
            // For example, a Sunrise with targetAngle 200 and offsetAngle 10 gives 190, which is
            // above 180, so it is skipped. A Sunset with targetAngle 150 and offsetAngle 20 gives
            // 170, which is below 180, so it is skipped too.
            val skip =
                ((eventType == FinderTarget.Sunrise || eventType == FinderTarget.Moonrise) &&
                    targetAngle - offsetAngle > 180) ||
                    ((eventType == FinderTarget.Sunset || eventType == FinderTarget.Moonset) &&
                        targetAngle + offsetAngle < 180)
            if (skip) {
                resetLists()
                return
            }
        }

        // The day count between start and end, passed to every calculator call (doubled for the
        // phase searches that run two passes).
        val days = DateUtils.daysBetween(getTime(), getZoneOffsetMillis())

        when (eventType) {
            FinderTarget.Sunrise, FinderTarget.Sunset -> {
                val result =
                    sunCalculator().calculate(
                        lat,
                        lng,
                        startDay,
                        endDay,
                        eventType.calcMode(),
                        homeLatitude,
                        homeLongitude,
                        targetAngle,
                        offsetAngle,
                        null,
                        days,
                        0,
                        cb,
                    )
                // A null result leaves the previous cachedResult in place, since nothing is
                // stored.
                if (result != null) storeAstroResult(location, result)
            }

            FinderTarget.Moonrise, FinderTarget.Moonset -> {
                val result =
                    moonCalculator().calculate(
                        lat,
                        lng,
                        startDay,
                        endDay,
                        eventType.calcMode(),
                        homeLatitude,
                        homeLongitude,
                        targetAngle,
                        offsetAngle,
                        null,
                        days,
                        0,
                        cb,
                    )
                if (result != null) storeAstroResult(location, result)
            }

            FinderTarget.FullMoon,
            FinderTarget.GibbousMoon,
            FinderTarget.CrescentMoon,
            FinderTarget.QuarterMoon,
            FinderTarget.NewMoon,
            -> {
                // Without a target angle, a rise pass and a set pass both run with 2 * days. The
                // set pass passes days where the rise pass passes 0. The set pass runs only if the
                // rise pass returned something, and its result may still be null when merged.
                val phase = eventType.moonPhase()
                if (targetAngle == -1.0) {
                    val resultRise =
                        moonCalculator().calculate(
                            lat,
                            lng,
                            startDay,
                            endDay,
                            true,
                            homeLatitude,
                            homeLongitude,
                            targetAngle,
                            offsetAngle,
                            PhaseMatcher(phase),
                            2 * days,
                            0,
                            cb,
                        )
                    if (resultRise != null) {
                        val resultSet =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                false,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                PhaseMatcher(phase),
                                2 * days,
                                days,
                                cb,
                            )
                        storeAstroResult(location, resultRise, resultSet)
                    }
                } else {
                    // With a target angle, angles below 180 search only rises and other angles
                    // search only sets, so one pass fills the result.
                    if (targetAngle < 180) {
                        val resultRise =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                true,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                PhaseMatcher(phase),
                                days,
                                0,
                                cb,
                            )
                        if (resultRise != null) storeAstroResult(location, resultRise)
                    } else {
                        val resultSet =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                false,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                PhaseMatcher(phase),
                                days,
                                0,
                                cb,
                            )
                        if (resultSet != null) storeAstroResult(location, resultSet)
                    }
                }
            }

            else -> {
                // Every remaining FinderTarget is searched with an AltitudeMatcher on its
                // moonPhase(). The !! throws if that target has no phase. The two-pass and
                // one-pass logic mirrors the phase branch, but days is not doubled and both passes
                // pass 0.
                val phase = eventType.moonPhase()!!
                if (targetAngle == -1.0) {
                    val resultRise =
                        moonCalculator().calculate(
                            lat,
                            lng,
                            startDay,
                            endDay,
                            true,
                            homeLatitude,
                            homeLongitude,
                            targetAngle,
                            offsetAngle,
                            AltitudeMatcher(phase),
                            days,
                            0,
                            cb,
                        )
                    if (resultRise != null) {
                        val resultSet =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                false,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                AltitudeMatcher(phase),
                                days,
                                0,
                                cb,
                            )
                        storeAstroResult(location, resultRise, resultSet)
                    }
                } else {
                    if (targetAngle < 180) {
                        val resultRise =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                true,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                AltitudeMatcher(phase),
                                days,
                                0,
                                cb,
                            )
                        if (resultRise != null) storeAstroResult(location, resultRise)
                    } else {
                        val resultSet =
                            moonCalculator().calculate(
                                lat,
                                lng,
                                startDay,
                                endDay,
                                false,
                                homeLatitude,
                                homeLongitude,
                                targetAngle,
                                offsetAngle,
                                AltitudeMatcher(phase),
                                days,
                                0,
                                cb,
                            )
                        if (resultSet != null) storeAstroResult(location, resultSet)
                    }
                }
            }
        }
    }

    /**
     * Builds a new SunEventResult from one or two calculator results and publishes it as
     * cachedResult only as the last step, after fillParams.
     */
    private fun storeAstroResult(location: LatLng2, resultMap: AstroResult, secondResult: AstroResult? = null) {
        val events = resultMap.items()
        if (secondResult != null) {
            events.addAll(secondResult.items())
            // Merged rise and set events are ordered by their MapKeys.TIME value so the numbering
            // below follows time.
            if (events.size > 1) events.sortWith(ResultTimeComparator())
        }
        // Numbering runs after the sort, so index 1 is always the earliest event of the merged
        // list.
        numberResults(events)

        val sr = SunEventResult()
        sr.filterMaps = ShootFilters.filterMaps(events)
        sr.events = events

        val extras = resultMap.extras()
        val height = extras[RiseSetKeys.heightKey()]
        val angle = resultMap.extras()[RiseSetKeys.angleKey()]
        // With a single pass, startAngle takes the height extra (360.0 if absent) and endAngle the
        // angle extra (0.0 if absent), and the bounds are zeroed. With two passes, each pass's
        // height and angle go into startBounds and endBounds, and the angle range spans 0 to 360.
        if (secondResult == null) {
            sr.startAngle = (height ?: 360.0) as Double
            sr.endAngle = (angle ?: 0.0) as Double
            sr.startBounds[0] = 0.0
            sr.startBounds[1] = 0.0
            sr.endBounds[0] = 0.0
            sr.endBounds[1] = 0.0
        } else {
            val secondHeight = secondResult.extras()[RiseSetKeys.heightKey()]
            val secondAngle = secondResult.extras()[RiseSetKeys.angleKey()]
            sr.startBounds[0] = (height ?: 0.0) as Double
            sr.startBounds[1] = (angle ?: 0.0) as Double
            sr.endBounds[0] = (secondHeight ?: 0.0) as Double
            sr.endBounds[1] = (secondAngle ?: 0.0) as Double
            sr.startAngle = 0.0
            sr.endAngle = 360.0
        }

        // Altitude limits come only from the first result's extras, defaulting to the full -90 to
        // 90 range.
        resultMap.extras().let {
            sr.minAltitude = (it[AltitudeKeys.minKey()] ?: -90.0) as Double
            sr.maxAltitude = (it[AltitudeKeys.maxKey()] ?: 90.0) as Double
        }

        fillParams(location, getTime(), getZoneOffsetMillis(), sr)
        cachedResult = sr
    }

    // Stores the 1-based position of each result under the sort index key
    fun numberResults(finderResultsTotal: List<MutableMap<String, Any?>>) {
        // For example, three events get the strings "1", "2" and "3"; an empty list is left
        // unchanged.
        var index = 0
        while (index < finderResultsTotal.size) {
            finderResultsTotal[index][MapKeys.SORT_INDEX] = "${index + 1}"
            index++
        }
    }

    fun getZoneOffsetMillis(): Long =
        zoneOffset
            ?: DateUtils.addYearMonthDay(
                TimeUtils.currentCalendar().timeInMillis,
                TimeUtils.timeZoneID,
                1,
                -1,
            )

    /**
     * Start of the search; read again in refresh, storeAstroResult and needsRecompute, so with
     * cachedTime null each read takes the current time afresh.
     */
    fun getTime(): Long = cachedTime ?: TimeUtils.currentCalendar().timeInMillis

    /**
     * Returns true if any search field differs from the copy stored in cachedResult by fillParams,
     * or if either day boundary has moved. It also returns true if the location is 500 or more
     * from the stored origin, or if no origin is stored yet, as on a fresh or reset result.
     */
    fun needsRecompute(location: LatLng2?): Boolean {
        val r = cachedResult
        val tzId = TimeUtils.timeZoneID
        return r.eventType != eventType ||
            r.targetAngle != targetAngle ||
            r.offsetAngle != offsetAngle ||
            r.homeLatitude != homeLatitude ||
            r.homeLongitude != homeLongitude ||
            r.startTime != DateUtils.toDay(getTime(), tzId) ||
            r.endTime != DateUtils.toDay(getZoneOffsetMillis(), tzId) ||
            r.origin?.let { GeodesicCalculator.geodesicDistance(location!!, it) >= 500.0 } ?: true
    }

    /**
     * Restores every search field to its default and drops the cached result, so the next refresh
     * recomputes.
     */
    fun reset() {
        eventType = FinderTarget.Sunrise
        eventIndex = -1
        targetAngle = -1.0
        offsetAngle = 0.0
        homeLatitude = 0.0
        homeLongitude = 0.0
        cachedTime = null
        zoneOffset = null
        cachedResult = SunEventResult()
    }

    /**
     * Only the lists are set; the stored search parameters stay at their SunEventResult defaults,
     * so needsRecompute keeps reporting a change after this.
     */
    private fun resetLists() {
        cachedResult =
            SunEventResult().apply {
                filterMaps = arrayListOf()
                events = arrayListOf()
            }
    }

    /**
     * Records the inputs the result was computed from; needsRecompute relies on these exact
     * fields, so any new search field must be copied here and compared there.
     */
    private fun fillParams(
        location: LatLng2,
        localTime: Long,
        zoneOffset: Long,
        sr: SunEventResult,
    ) {
        sr.targetAngle = targetAngle
        sr.offsetAngle = offsetAngle
        sr.homeLatitude = homeLatitude
        sr.homeLongitude = homeLongitude
        val tzId = TimeUtils.timeZoneID
        sr.startTime = DateUtils.toDay(localTime, tzId)
        sr.endTime = DateUtils.toDay(zoneOffset, tzId)
        // Stores a copy, so later changes to the caller's location object do not alter the origin
        // used by needsRecompute.
        sr.origin = location.copy()
        sr.eventType = FinderTarget.entries[eventType.ordinal]
    }

    /**
     * Orders event maps by ascending MapKeys.TIME. Each element must be a map holding a Long under
     * that key, or the casts throw.
     */
    class ResultTimeComparator : Comparator<Any?> {
        override fun compare(
            o1: Any?,
            o2: Any?,
        ): Int {
            val t1 = (o1 as Map<String?, Any?>)[MapKeys.TIME] as Long
            val t2 = (o2 as Map<String?, Any?>)[MapKeys.TIME] as Long
            return compareValues(t1, t2)
        }
    }
}

/*
 * Holds the shoot-list filter selections as shared boolean arrays, one per FilterType, and uses
 * them to drop result maps that fail any active filter. A selection can be saved and restored as
 * an Int bitmask through getBitmask and setFilters, where bit i mirrors array index i. filterMaps
 * runs each map through matches. For each filter type, matches first asks supportsFilter whether
 * the current PlanSettings.displayMode uses that filter and whether any box is ticked, and only
 * then reads the relevant MapKeys values. The remaining helpers convert between stored option
 * values and their list positions.
 */
package com.dorvodor.photographertools.common.list

import astro.AstroCalculator
import astro.MapKeys
import astro.MoonPhase
import app.calendar.CalendarController
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import app.ephemeris.PlanSettings
import app.ephemeris.EphemerisType
import app.ephemeris.MarkerTypeIds
import app.ephemeris.SunMoonCache
import app.ephemeris.TransitCache
import java.util.Calendar
import app.camera.PanoramaCalculator

object ShootFilters {
    enum class FilterType {
        Weekdays, Hours, MoonPhases, MoonPositions, MoonMwcGaps, SunMoonPhases, Status, Distance
    }

    /**
     * Each array keeps a fixed size and is only changed in place, so the reference returned by
     * getFilters stays live: writing into it changes the filter state directly.
     */
    var weekdaysFilters = BooleanArray(7)
        private set
    var hoursFilters = BooleanArray(9)
        private set
    var moonPhasesFilters = BooleanArray(8)
        private set
    var sunMoonPhasesFilters = BooleanArray(10)
        private set
    var moonPositionsFilters = BooleanArray(7)
        private set
    var moonMwcGapsFilters = BooleanArray(4)
        private set
    var statusFilters = BooleanArray(4)
        private set
    var distanceFilters = BooleanArray(7)
        private set

    /**
     * Example: weekdays ticked at indexes 0 and 2 gives mask 0b101 = 5.
     */
    fun getBitmask(filterType: FilterType?) = toBitmask(getFilters(filterType))

    fun setFilters(filterType: FilterType?, bitmask: Int) = fromBitmask(getFilters(filterType), bitmask)

    /**
     * A null type yields a fresh empty array, so hasAnyFilter is false and setFilters writes
     * nothing.
     */
    fun getFilters(filterType: FilterType?) = when (filterType) {
        FilterType.Weekdays -> weekdaysFilters
        FilterType.Hours -> hoursFilters
        FilterType.MoonPhases -> moonPhasesFilters
        FilterType.MoonPositions -> moonPositionsFilters
        FilterType.MoonMwcGaps -> moonMwcGapsFilters
        FilterType.SunMoonPhases -> sunMoonPhasesFilters
        FilterType.Status -> statusFilters
        FilterType.Distance -> distanceFilters
        null -> BooleanArray(0)
    }

    // In Finder mode the available filters depend on the current event type (0 or 1)
    fun supportsFilter(mode: EphemerisType, filterType: FilterType) = if (mode == EphemerisType.Finder) {
        if (SunMoonCache.eventType.mode == 0) {
            filterType == FilterType.Weekdays
        } else if (SunMoonCache.eventType.mode == 1) {
            filterType == FilterType.Hours || filterType == FilterType.Weekdays ||
                    SunMoonCache.eventType.moonPhase() == null && filterType == FilterType.MoonPhases
        } else {
            false
        }
    } else if (mode == EphemerisType.MilkyWaySeeker) {
        filterType == FilterType.Weekdays || filterType == FilterType.MoonPhases ||
                filterType == FilterType.MoonPositions || filterType == FilterType.MoonMwcGaps
    } else if (mode == EphemerisType.TideSearch) {
        filterType == FilterType.Weekdays || filterType == FilterType.MoonPhases ||
                filterType == FilterType.Hours
    } else {
        // Any other display mode supports Hours, Weekdays, SunMoonPhases, Status and Distance only
        // when its ordinal equals the landmark marker type; otherwise it supports none.
        if (mode.ordinal == MarkerTypeIds.landmarkType()) (filterType == FilterType.Hours || filterType == FilterType.Weekdays ||
                filterType == FilterType.SunMoonPhases || filterType == FilterType.Status || filterType == FilterType.Distance)
        else
            false
    }

    fun hasAny(filters: BooleanArray) = filters.any { it }

    /**
     * Both bounds are inclusive, and end must be below filters.size or indexing throws.
     */
    fun hasAnyInRange(filters: BooleanArray, start: Int, end: Int): Boolean {
        for (index in start..end) {
            if (filters[index])
                return true
        }
        return false
    }

    fun FilterType?.hasAnyFilter() = getFilters(this).any { it }

    fun FilterType?.hasFilterInRange(start: Int, end: Int): Boolean {
        val filters = getFilters(this)
        for (index in start..end) {
            if (filters[index])
                return true
        }
        return false
    }

    @JvmStatic
    fun toBitmask(filters: BooleanArray): Int {
        var mask = 0
        for (index in filters.size - 1 downTo 0) {
            mask = mask shl 1
            if (filters[index])
                mask = mask or 0x01
        }
        return mask
    }

    @JvmStatic
    fun fromBitmask(filters: BooleanArray, bitmask: Int) {
        var arr = bitmask

        for (index in filters.indices) {
            filters[index] = arr and 0x01 == 0x01
            arr = arr shr 1
        }
    }

    /**
     * Each section returns false on its first failed check. A missing (null) value lets the entry
     * pass that section, except for the Status section. MoonMwcGaps is supported only in
     * MilkyWaySeeker and Distance only in the landmark branch, so the early return in the gap
     * section never skips an active distance check.
     */
    private fun Map<String, Any?>.matches(): Boolean {
        // Check weekdays
        if (supportsFilter(PlanSettings.displayMode, FilterType.Weekdays) && FilterType.Weekdays.hasAnyFilter()) {
            val cal = CalendarController.createCalendar()
            // This cast is non-null, so an entry without timeMillis throws here whenever a weekday
            // filter is active.
            cal.timeInMillis = this[MapKeys.timeMillis] as Long

            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so array index 0 is Sunday.
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            if (!getFilters(FilterType.Weekdays)[dayOfWeek - 1])
                return false
        }

        // Check moon phases
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.MoonPhases) && FilterType.MoonPhases.hasAnyFilter() -> {
                var moonPhase = this[MapKeys.moonPhase] as MoonPhase?
                val filters = getFilters(FilterType.MoonPhases)

                // In these two modes, a primaryValue of zero or below forces the New phase
                // regardless of the stored moonPhase.
                if (PlanSettings.displayMode == EphemerisType.MilkyWaySeeker ||
                    PlanSettings.displayMode == EphemerisType.TideSearch
                ) {
                    val percent = this[MapKeys.primaryValue] as Double?
                    if (percent != null && percent.toFloat() <= 0f)
                        moonPhase = MoonPhase.New
                }

                // The phase ordinal indexes the 8-entry array directly. An entry with no phase
                // passes.
                if (moonPhase != null && !filters[moonPhase.ordinal])
                    return false
            }
        }

        // Check sunMoonPhases
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.SunMoonPhases) && FilterType.SunMoonPhases.hasAnyFilter() -> {
                if (this.containsKey(MapKeys.sunMoonPhase)) {
                    val sunMoonPhase = this[MapKeys.sunMoonPhase] as Int
                    val moonPhase = this[MapKeys.moonPhase] as MoonPhase?
                    val filters = getFilters(FilterType.SunMoonPhases)

                    // Phases 0 and 1 need box 0. Phases 2 and 3 need box 1 when no moon-phase box
                    // (2..9) is ticked. Once any box in 2..9 is ticked, every entry that got past
                    // the earlier tests and has a known moon phase needs box 2 + ordinal. Example:
                    // phase 2, only box 4 ticked, ordinal 2 passes.
                    if ((sunMoonPhase == 0 || sunMoonPhase == 1) && !filters[0])
                        return false
                    else if ((sunMoonPhase == 2 || sunMoonPhase == 3) &&
                        !FilterType.SunMoonPhases.hasFilterInRange(2, 9) &&
                        !filters[1]
                    )
                        return false
                    else if (moonPhase != null && FilterType.SunMoonPhases.hasFilterInRange(2, 9) &&
                        !filters[2 + moonPhase.ordinal]
                    )
                        return false
                }
            }
        }

        // Check time in hours
        when {
            // Hours indexes 0..6 are bands tested against hoursValue, while indexes 7 and 8 are
            // the am/pm boxes checked in the next section. Each half activates independently.
            supportsFilter(PlanSettings.displayMode, FilterType.Hours) && FilterType.Hours.hasFilterInRange(0, 6) -> {
                val hours = this[MapKeys.hoursValue] as Double?

                if (hours != null) {
                    val filters = getFilters(FilterType.Hours)
                    var show = false

                    // The entry passes when any ticked band accepts the hours value.
                    show = show || (filters[0] && AstroCalculator.inRange0(hours))
                    show = show || (filters[1] && AstroCalculator.inRange1(hours))
                    show = show || (filters[2] && AstroCalculator.inRange2(hours))
                    show = show || (filters[3] && AstroCalculator.inRange3(hours))
                    show = show || (filters[4] && AstroCalculator.inRange4(hours))
                    show = show || (filters[5] && AstroCalculator.inRange5(hours))
                    show = show || (filters[6] && AstroCalculator.inRange6(hours))

                    if (!show)
                        return false
                }
            }
        }

        // Check am/pm
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.Hours) && FilterType.Hours.hasFilterInRange(7, 8) -> {
                val filters = getFilters(FilterType.Hours)

                val timeInMillis = this[MapKeys.timeMillis] as Long?

                if (timeInMillis != null) {
                    val cal = CalendarController.createCalendar()
                    cal.timeInMillis = timeInMillis

                    val hour = cal.get(Calendar.HOUR_OF_DAY)

                    var show = false

                    // Hour 12 satisfies either box, so noon passes both the pm and the am filter.
                    show = show || (filters[7] && hour >= 12)
                    show = show || (filters[8] && hour <= 12)

                    if (!show)
                        return false
                }
            }
        }

        // Check status
        when {
            // Range 0..3 covers the whole array. A missing landmark or camera location counts as
            // obj == null, so it can still match boxes 1 or 3.
            supportsFilter(PlanSettings.displayMode, FilterType.Status) && FilterType.Status.hasFilterInRange(0, 3) -> {
                val landmark = this[MapKeys.landmark] as Landmark?
                val cameraLocation = this[MapKeys.cameraLocation] as CameraLocation?
                val filters = getFilters(FilterType.Status)

                var show = false

                show = show || (filters[0] && landmark?.obj != null)
                show = show || (filters[1] && landmark?.obj == null)
                show = show || (filters[2] && cameraLocation?.obj != null)
                show = show || (filters[3] && cameraLocation?.obj == null)

                if (!show)
                    return false
            }
        }

        // Check moon hours and positions
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.MoonPositions) && FilterType.MoonPositions.hasAnyFilter() -> {
                val hours = this[MapKeys.primaryValue] as Double?
                val altitude = this[MapKeys.secondaryValue] as Double?

                if (hours != null && altitude != null) {
                    val filters = getFilters(FilterType.MoonPositions)
                    // Boxes 0-2 require nearPole and boxes 3-5 require its negation, over the same
                    // hour bands. Box 6 ignores nearPole.
                    val nearPole = PanoramaCalculator.angularDistance(altitude, 90.0, true) < 90.0
                    var show = false

                    // Bands are [-6,6], (6,12] and (12,24], plus 45 and above for box 6. Example:
                    // hours 8 with nearPole false matches only box 4. Values below -6 or between
                    // 24 and 45 match no box.
                    show = show || (filters[0] && hours >= -6.0 && hours <= 6.0 && nearPole)
                    show = show || (filters[1] && hours > 6.0 && hours <= 12.0 && nearPole)
                    show = show || (filters[2] && hours > 12.0 && hours <= 24.0 && nearPole)
                    show = show || (filters[3] && hours >= -6.0 && hours <= 6.0 && !nearPole)
                    show = show || (filters[4] && hours > 6.0 && hours <= 12.0 && !nearPole)
                    show = show || (filters[5] && hours > 12.0 && hours <= 24.0 && !nearPole)
                    show = show || (filters[6] && hours >= 45.0)

                    if (!show)
                        return false
                }
            }
        }

        // Check moon-mw gaps
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.MoonMwcGaps) && FilterType.MoonMwcGaps.hasAnyFilter() -> {
                val moonAzimuth = this[MapKeys.primaryValue] as Double?
                val moonAltitude = this[MapKeys.secondaryValue] as Double?

                if (moonAzimuth != null && moonAltitude != null) {
                    val filters = getFilters(FilterType.MoonMwcGaps)
                    // Separation between the entry's moon position and the position cached in
                    // TransitCache.entry, passed as altitude then azimuth for each point.
                    val gap = PanoramaCalculator.angularSeparation(
                        moonAltitude,
                        moonAzimuth,
                        TransitCache.entry.altitude,
                        TransitCache.entry.azimuth
                    )
                    var show = false

                    // Bands are up to 12, (12,24], (24,48] and above 48. Example: gap 30 matches
                    // box 2.
                    show = show || (filters[0] && gap <= 12.0)
                    show = show || (filters[1] && gap > 12.0 && gap <= 24.0)
                    show = show || (filters[2] && gap > 24.0 && gap <= 48.0)
                    show = show || (filters[3] && gap > 48.0)

                    // The result is returned directly, so the distance section below is not
                    // reached on this path.
                    return show
                }
            }
        }

        // Check distance
        when {
            supportsFilter(PlanSettings.displayMode, FilterType.Distance) && FilterType.Distance.hasAnyFilter() -> {
                val distance = this[MapKeys.distance] as Double?

                if (distance != null) {
                    val filters = getFilters(FilterType.Distance)
                    var show = false

                    // Bands step up at 1000, 2000, 5000, 10000, 20000 and 50000 in the map's
                    // distance unit. Example: 1500 matches only box 1.
                    show = show || (filters[0] && distance <= 1000.0)
                    show = show || (filters[1] && distance > 1000.0 && distance <= 2000.0)
                    show = show || (filters[2] && distance > 2000.0 && distance <= 5000.0)
                    show = show || (filters[3] && distance > 5000.0 && distance <= 10000.0)
                    show = show || (filters[4] && distance > 10000.0 && distance <= 20000.0)
                    show = show || (filters[5] && distance > 20000.0 && distance <= 50000.0)
                    show = show || (filters[6] && distance > 50000.0)

                    if (!show)
                        return false
                }
            }
        }

        return true
    }

    @JvmStatic
    fun filterMaps(list: List<Map<String, Any?>>?): List<Map<String, Any?>?>? {
        if (list == null)
            return null

        val data = mutableListOf<Map<String, Any?>?>()
        for (index in list.indices) {
            val item = list[index]
            if (item.matches())
                data.add(item)
        }
        return data
    }

    @JvmStatic
    fun clearAll() {
        weekdaysFilters.fill(false)
        hoursFilters.fill(false)
        moonPhasesFilters.fill(false)
        sunMoonPhasesFilters.fill(false)
        moonPositionsFilters.fill(false)
        moonMwcGapsFilters.fill(false)
        statusFilters.fill(false)
        distanceFilters.fill(false)
    }

    /**
     * Maps a stored minute value to its list position. -1 and any unlisted value give 0, and 0
     * gives defInterval.
     */
    fun minutesToInterval(minutes: Int, defInterval: Int) = when (minutes) {
        -1 -> 0
        0 -> defInterval
        1 -> 1
        5 -> 2
        10 -> 3
        25 -> 4
        50 -> 5
        75 -> 6
        100 -> 7
        200 -> 8
        400 -> 9
        else -> 0
    }

    /**
     * Branches are tried in order, so interval 0 always gives -1. Interval defInterval then gives
     * 0 before the fixed mapping is checked. Example: with defInterval 3, interval 3 returns 0
     * rather than 10.
     */
    fun intervalToMinutes(interval: Int, defInterval: Int) = when (interval) {
        0 -> -1
        defInterval -> 0
        1 -> 1
        2 -> 5
        3 -> 10
        4 -> 25
        5 -> 50
        6 -> 75
        7 -> 100
        8 -> 200
        9 -> 400
        else -> 0
    }

    /**
     * Unlisted percents fall back to index 0, the same index as 0 percent.
     */
    fun percentToIndex(percent: Int) = when (percent) {
        0 -> 0
        10 -> 1
        20 -> 2
        33 -> 3
        50 -> 4
        75 -> 5
        90 -> 6
        else -> 0
    }

    /**
     * A null or out-of-range index yields 0 percent.
     */
    fun indexToPercent(index: Int?) = when (index) {
        0 -> 0
        1 -> 10
        2 -> 20
        3 -> 33
        4 -> 50
        5 -> 75
        6 -> 90
        else -> 0
    }
}

/*
 * Filters marker maps against a global set of user-chosen options: six celestial types, five
 * altitude bands, eight azimuth sectors and a name search string. filterMarkers runs matches on
 * each map, and matches checks the search text first and then each flag group. A group is checked
 * only when the display mode is Stars, Alignment or SatelliteTransit and at least one of its flags
 * is set. Groups combine with AND and flags inside a group with OR, and a marker missing a group's
 * value passes that group. The state lives in this singleton and is shared by every caller;
 * bitmaskFor and setFlags pack and unpack a group as an int.
 */
package app.calendar.scroll

import astro.MapKeys
import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import java.util.Arrays
import java.util.Locale

/**
 * Supports filtering of markers based on:
 *      - Celestial types: six types
 *      - Altitude:        0 - 20, 20 - 45, 45 - 70, 70 - 90, Below Horizon
 *      - Azimuth:         N, NE, E, SE, S, SW, W, NW
 */
object MarkerFilter {
    /**
     * The types of different filters.
     */
    enum class FilterType {
        Celestial,
        Altitude,
        Azimuth
    }

    /**
     * These flags hold the selected options of each filter.
     */
    val celestialFlags = BooleanArray(6)
    /**
     * Index order matches the bands tested in matches: 0 is 0–20, 1 is 20–45, 2 is 45–70, 3 is
     * 70–90 and 4 is below the horizon.
     */
    val altitudeFlags = BooleanArray(5)
    /**
     * Index i is the sector centred on i * 45 degrees, so 0 is N, 2 is E, 4 is S and 6 is W.
     */
    val azimuthFlags = BooleanArray(8)

    /**
     * Restores all filter flags to false
     */
    @JvmStatic
    fun resetFlags() {
        // With every flag cleared, isActive is false for all groups, so matches then checks only
        // the search text.
        Arrays.fill(celestialFlags, false)
        Arrays.fill(altitudeFlags, false)
        Arrays.fill(azimuthFlags, false)
    }

    /**
     * Keeps only the markers that match the filters
     *
     * @param itemlist list of marker maps
     * @return filtered list of marker maps, or null if the list is null
     */
    @JvmStatic
    fun filterMarkers(itemlist: List<Map<String, Any>>?): List<Map<String, Any>>? {
        // A null input gives null, while an empty list gives a new empty list.
        if (itemlist == null) return null
        // A new list is built, so the input is left untouched and the kept markers stay in their
        // original order.
        val filtered = ArrayList<Map<String, Any>>()

        for (i in itemlist.indices) {
            val map = itemlist[i]

            if (matches(map)) {
                filtered.add(map)
            }
        }

        return filtered
    }

    /**
     * Search text to further filter markers
     */
    var searchText = ""

    // Packs the flags into an int, the first flag in the lowest bit
    private fun toBitmask(flags: BooleanArray): Int {
        var mask = 0
        // Walks from the last flag to the first, shifting left before each bit, so flags[0] ends
        // in bit 0. For example, [true,false,true] gives 1, then 2, then 5 (binary 101).
        var i = flags.size - 1
        while (i >= 0) {
            mask = mask shl 1
            val flag = flags[i]

            if (flag) {
                mask = mask or 1
            }
            i--
        }

        return mask
    }

    // Unpacks the lowest bits of the mask into the flags
    private fun fromBitmask(flags: BooleanArray, bitmask: Int) {
        var mask = bitmask

        // Bit i goes to flags[i] and bits above the array size are ignored. For example, mask 5 on
        // three flags gives [true,false,true].
        for (i in flags.indices) {
            val flag = ((mask and 1) == 1)
            flags[i] = flag
            mask = mask shr 1
        }
    }

    /**
     * Checks if a marker matches filters
     *
     * @param map current marker
     * @return true if marker passes filter, false if not
     */
    fun matches(map: Map<String, Any>): Boolean {
        val namekey = MapKeys.names.nameKey()
        val name = map[namekey] as String?

        if (searchText.trim().length > 0) {
            // When a search is set, a marker with no name is always rejected.
            if (name == null) return false
            val nameString = name.lowercase(Locale.getDefault())
            val searchString = searchText.trim().lowercase(Locale.getDefault())

            if (!nameString.contains(searchString)) return false
        }

        if (isApplicable(AppSettings.displayMode, FilterType.Celestial) && isActive(FilterType.Celestial)) {
            val celestialKey = MapKeys.names.celestialKey()
            val celestial = map[celestialKey] as Int?
            if (celestial != null) {
                val flags = flagsFor(FilterType.Celestial)

                var show = false

                // Flag i accepts celestial value i, so values outside 0..5 never pass once this
                // group is active.
                show = show || (flags[0] && celestial == 0)
                show = show || (flags[1] && celestial == 1)
                show = show || (flags[2] && celestial == 2)
                show = show || (flags[3] && celestial == 3)
                show = show || (flags[4] && celestial == 4)
                show = show || (flags[5] && celestial == 5)

                if (!show) {
                    return false
                }
            }
        }

        if (isApplicable(AppSettings.displayMode, FilterType.Altitude) && isActive(FilterType.Altitude)) {
            val altitudeKey = MapKeys.names.altitudeKey()
            val altitude = map[altitudeKey] as Double?
            if (altitude != null) {
                val flags = flagsFor(FilterType.Altitude)

                var show = false

                // The bounds are inclusive at both ends, so 20.0 passes through band 0 or band 1.
                // A value above 90 matches no band.
                show = show || (flags[0] && altitude >= 0.0 && altitude <= 20.0)
                show = show || (flags[1] && altitude >= 20.0 && altitude <= 45.0)
                show = show || (flags[2] && altitude >= 45.0 && altitude <= 70.0)
                show = show || (flags[3] && altitude >= 70.0 && altitude <= 90.0)
                show = show || (flags[4] && altitude < 0.0)

                if (!show) {
                    return false
                }
            }
        }

        if (isApplicable(AppSettings.displayMode, FilterType.Azimuth) && isActive(FilterType.Azimuth)) {
            val azimuthKey = MapKeys.names.azimuthKey()
            val azimuth = map[azimuthKey] as Double?
            if (azimuth != null) {
                var show = false
                val flags = flagsFor(FilterType.Azimuth)

                // North wraps past zero, covering azimuth ≥ 337.5 or ≤ 22.5. For example, 350 and
                // 10 both pass with flags[0] set.
                show = show || (flags[0] && (azimuth >= 360 - 22.5 || azimuth <= 22.5))

                // Sector i spans i*45 ± 22.5, so with flags[2] set an azimuth of 100 passes
                // because it lies between 67.5 and 112.5. The loop skips the remaining sectors
                // once one has matched.
                for (i in 1..7) {
                    if (show || !flags[i]) continue
                    show = show || (azimuth >= i * 45 - 22.5 && azimuth <= i * 45 + 22.5)
                }

                if (!show) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * This is the packed form of a group, the inverse of setFlags, and a null type gives 0.
     */
    fun bitmaskFor(filterType: FilterType?): Int {
        when (filterType) {
            FilterType.Celestial -> {
                return toBitmask(celestialFlags)
            }
            FilterType.Azimuth -> {
                return toBitmask(azimuthFlags)
            }
            FilterType.Altitude -> {
                return toBitmask(altitudeFlags)
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * This returns the live arrays, so writing to the result changes the filter state. A null type
     * gets a fresh empty array.
     */
    fun flagsFor(filterType: FilterType?): BooleanArray {
        return when (filterType) {
            FilterType.Celestial -> {
                celestialFlags
            }
            FilterType.Azimuth -> {
                azimuthFlags
            }
            FilterType.Altitude -> {
                altitudeFlags
            }
            else -> {
                BooleanArray(0)
            }
        }
    }

    /**
     * The group counts as active when any flag is set, and a null type is never active.
     */
    fun isActive(filterType: FilterType?): Boolean {
        val flags = flagsFor(filterType)
        for (i in flags.indices) {
            if (flags[i]) return true
        }

        return false
    }

    /**
     * Since every FilterType value passes the second test, the result depends only on the mode.
     */
    fun isApplicable(mode: EphemerisType, filterType: FilterType): Boolean {
        val show = (mode == EphemerisType.Stars || mode == EphemerisType.Alignment || mode == EphemerisType.SatelliteTransit)
        return show && (filterType == FilterType.Celestial || filterType == FilterType.Altitude || filterType == FilterType.Azimuth)
    }

    /**
     * This overwrites every flag of the group from the low bits of the int, and a null type
     * changes nothing.
     */
    fun setFlags(filterType: FilterType?, flags: Int) {
        when (filterType) {
            FilterType.Celestial -> {
                fromBitmask(celestialFlags, flags)
            }
            FilterType.Azimuth -> {
                fromBitmask(azimuthFlags, flags)
            }
            FilterType.Altitude -> {
                fromBitmask(altitudeFlags, flags)
            }
            else -> {
            }
        }
    }
}

/*
 * Decides which eclipse rows, given as maps of values, stay in a list, using filter settings held
 * in this singleton's shared state. setFilter writes each setting as one Int and countFor reads it
 * back, so a caller can store and restore the settings; the Visible flags travel as a bit field.
 * matches applies the type and visibility tests to one row, and filterList runs matches over a
 * whole list, keeping the original order.
 */
package com.dorvodor.photographertools.common.list

import com.solriza.ephemeris.shared.eclipse.LunarEclipseType
import com.solriza.ephemeris.shared.eclipse.SolarEclipseType
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisType
import app.ephemeris.PlanSettings
import astro.MapKeys

object EclipseFilter {

    /**
     * Year and MoreYear both read and write the same year in EclipseListManager; yearFilterEnabled
     * decides which of the two applies.
     */
    enum class FilterType {
        Year,
        MoreYear,
        Type,
        Visible
    }

    /**
     * 0 turns the type test off, values 1 to 5 each pick one test in matches, and any other value
     * keeps every row.
     */
    var filterMode: Int = 0
    /**
     * Index 0 keeps rows whose altitude is zero or above, and index 1 keeps the rest; when both
     * are false, no visibility test runs.
     */
    var visibleFlags = BooleanArray(2)
        private set
    var yearFilterEnabled = false

    @JvmStatic
    fun reset() {
        EclipseListManager.setYear(2001)
        filterMode = 0
        visibleFlags.fill(false)
    }

    /**
     * Walks the array from the end so that index 0 lands in the lowest bit; for [true, false] the
     * result is 1, and for [false, true] it is 2.
     */
    private fun encodeBits(values: BooleanArray): Int {
        var bits = 0
        for (index in values.indices.reversed()) {
            bits = bits shl 1
            if (values[index]) {
                bits = bits or 1
            }
        }
        return bits
    }

    /**
     * Reverses encodeBits by sending bit i to index i; bits above the array size are dropped, so 7
     * on two flags sets both.
     */
    private fun decodeBits(values: BooleanArray, bits: Int) {
        var remaining = bits
        for (index in values.indices) {
            values[index] = (remaining and 1) == 1
            remaining = remaining shr 1
        }
    }

    fun matches(data: Map<String, Any?>): Boolean {
        if (appliesTo(PlanSettings.displayMode, FilterType.Type) && filterMode != 0) {
            // These casts throw if a row lacks the key or holds another type, so every row needs
            // kind and solar type values while the type test is on.
            val kind = data[MapKeys.keyNames.kindKey()] as Int
            // Mode 1 keeps kind 0 and mode 2 keeps kind 1; modes 3 and 4 keep kind 0 with the
            // solar types named below, and mode 5 keeps kind 1 whose type value equals the lunar
            // TOTAL ordinal.
            if (filterMode == 1 && kind != 0) return false
            if (filterMode == 2 && kind != 1) return false
            val solarType = data[MapKeys.keyNames.solarTypeKey()] as Int
            if (filterMode == 3 && (kind != 0 || (solarType != SolarEclipseType.TOTAL.ordinal && solarType != SolarEclipseType.HYBRID.ordinal))) return false
            if (filterMode == 4 && (kind != 0 || (solarType != SolarEclipseType.ANGULAR.ordinal && solarType != SolarEclipseType.HYBRID.ordinal))) return false
            if (filterMode == 5 && (kind != 1 || solarType != LunarEclipseType.TOTAL.ordinal)) return false
        }

        if (appliesTo(PlanSettings.displayMode, FilterType.Visible) && hasEnabledFlag(FilterType.Visible)) {
            val altitude = data[MapKeys.keyNames.keyAltitudeRaw()] as Double
            // Example: with flags [true, false] and altitude -3, the second test fails and the row
            // is dropped; a NaN altitude counts as below zero.
            if ((!visibleFlags[0] && altitude >= 0) || (!visibleFlags[1] && !(altitude >= 0))) {
                return false
            }
        }

        return true
    }

    fun filterList(source: List<Map<String, Any?>>?): List<Map<String, Any?>>? {
        if (source == null) {
            return null
        }
        val filtered = ArrayList<Map<String, Any?>>()
        for (item in source) {
            if (matches(item)) {
                filtered.add(item)
            }
        }
        return filtered
    }

    fun countFor(type: FilterType?): Int {
        return when (type) {
            FilterType.Year, FilterType.MoreYear -> EclipseListManager.year
            FilterType.Type -> filterMode
            FilterType.Visible -> encodeBits(visibleFlags)
            else -> 0
        }
    }

    fun flagsFor(type: FilterType?): BooleanArray {
        return if (type == FilterType.Visible) visibleFlags else BooleanArray(0)
    }

    fun hasEnabledFlag(type: FilterType?): Boolean {
        return flagsFor(type).any { it }
    }

    /**
     * The answer depends only on yearFilterEnabled and filterType: Type and Visible always apply,
     * and yearFilterEnabled chooses MoreYear over Year.
     */
    fun appliesTo(ephemerisType: EphemerisType?, filterType: FilterType): Boolean {
        return if (yearFilterEnabled) {
            filterType == FilterType.MoreYear || filterType == FilterType.Type || filterType == FilterType.Visible
        } else {
            filterType == FilterType.Year || filterType == FilterType.Type || filterType == FilterType.Visible
        }
    }

    /**
     * Each value written here reads back the same from countFor, except that Visible keeps only
     * its low two bits.
     */
    fun setFilter(type: FilterType?, value: Int) {
        when (type) {
            FilterType.Year, FilterType.MoreYear -> EclipseListManager.setYear(value)
            FilterType.Type -> filterMode = value
            FilterType.Visible -> decodeBits(visibleFlags, value)
            else -> {}
        }
    }
}

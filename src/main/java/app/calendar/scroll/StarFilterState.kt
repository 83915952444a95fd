/*
 * Keeps the star list's filter choices in shared mutable state and applies them to rows, which are
 * maps keyed by MapKeys names. matches tests the search text, then the type, the altitude band and
 * the azimuth sector in turn. It rejects a row at the first group it fails. Callers switch filters
 * by setting array entries directly.
 */
package app.calendar.scroll

import astro.MapKeys
import java.util.Locale

/**
 * The star list's filters, kept while the app runs: a name search, the kinds of sky object
 * (stars, planets, constellations, nebulae, comets, asteroids: a row's type), altitude bands
 * (below the horizon, 0-30, 30-60 and 60-90 degrees) and the eight compass sectors of 45 degrees
 * clockwise from north. A group with nothing selected lets every row through.
 */
object StarFilterState {
    var searchText = ""
    val celestialFilters = BooleanArray(6)
    val altitudeFilters = BooleanArray(4)
    val azimuthFilters = BooleanArray(8)

    /** The rows that pass every filter, in their order; null for no rows. */
    fun toFilterMaps(items: List<MutableMap<String, Any?>>?): MutableList<MutableMap<String, Any?>>? =
        items?.filterTo(ArrayList()) { matches(it) }

    private fun matches(row: Map<String, Any?>): Boolean {
        val keys = MapKeys.KeyNames
        if (searchText.isNotEmpty()) {
            // While a search is set, a row without a name never passes; the name only has to
            // contain the search text, ignoring case.
            val name = row[keys.nameKey]?.toString() ?: return false
            if (!name.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) return false
        }
        if (celestialFilters.any { it }) {
            // The type is used as an index into celestialFilters, so a missing, non-Int or
            // out-of-range type drops the row.
            val type = row[keys.typeKey] as? Int ?: return false
            if (type !in celestialFilters.indices || !celestialFilters[type]) return false
        }
        if (altitudeFilters.any { it }) {
            val altitude = row[keys.keyAltitudeRaw()] as? Double ?: return false
            // Anything below zero is band 0, then there is one band per 30 degrees, capped at 3:
            // 29.9 gives 1, 45 gives 2, and 90 gives 4, which becomes 3.
            val band = if (altitude < 0.0) 0 else minOf(1 + (altitude / 30.0).toInt(), 3)
            if (!altitudeFilters[band]) return false
        }
        if (azimuthFilters.any { it }) {
            val azimuth = row[keys.keyAzimuthRaw()] as? Double ?: return false
            // Adding 22.5 centres sector 0 on north, and the second modulo lifts negatives into
            // range: 350 gives 12.5 and sector 0, -30 gives 352.5 and sector 7, and 100 gives
            // sector 2.
            val sector = (((azimuth + 22.5) % 360.0 + 360.0) % 360.0 / 45.0).toInt()
            if (!azimuthFilters[sector]) return false
        }
        return true
    }
}

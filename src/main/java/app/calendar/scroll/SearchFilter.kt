/*
 * Filters the satellite info maps from SatelliteManager by the shared, mutable query held in this
 * object. A null result from buildSatelliteInfo passes through as null.
 */
package app.calendar.scroll

import app.ephemeris.SatelliteManager
import astro.MapKeys
import java.util.Locale

object SearchFilter {

    /**
     * Set this before calling filter. It is trimmed and lower-cased at each comparison, so
     * surrounding whitespace does not matter.
     */
    var query: String = ""

    fun filter(): List<MutableMap<String, Any?>>? {
        val infos = SatelliteManager.buildSatelliteInfo()

        return infos?.filter {
            matchesQuery(it)
        }
    }

    // A blank query matches everything; otherwise the name or the title must contain it, ignoring case.
    private fun matchesQuery(info: Map<String, Any?>): Boolean {
        val keys = MapKeys.names

        return query.isBlank() || (
            (info[keys.nameKey()] as String?)?.lowercase(Locale.getDefault())?.contains(query.trim().lowercase(Locale.getDefault())) == true ||
            (info[keys.titleKey()] as String?)?.lowercase(Locale.getDefault())?.contains(query.trim().lowercase(Locale.getDefault())) == true
        )
    }

}

/*
 * Airline record whose toString builds a display label from alias or name plus the codes present.
 */
package com.dorvodor.photographertools.common.aerospace.flight

import androidx.annotation.Keep

@Keep
data class Airline(
        val name: String,
        val alias: String,
        val iata: String,
        val icao: String,
        val country: String
) {
    override fun toString(): String {
        // A blank alias or the literal \N marker falls back to name.
        val localAlias = if (alias.isBlank() || alias == "\\N") {
            name
        } else alias

        return when {
            // A blank iata with icao "ABC" gives "Alias (ABC)"; both set gives "Alias (XY/ABC)".
            iata.isBlank() -> return if (icao.isBlank()) localAlias else "$localAlias ($icao)"
            else -> "$localAlias ($iata/$icao)"
        }
    }
}

/*
 * On first use, parses the bundled CSV airline table into Airline objects, which all() returns and
 * find() searches by ICAO code, ignoring case.
 */
package flight

import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.aerospace.flight.Airline

/**
 * The airlines the flight search knows (raw/airlines, in the OpenFlights airlines.dat layout: id,
 * name, alias, IATA, ICAO, call sign, country, active; "\N" for no value), read once.
 */
object Airlines {
    /**
     * A field is either quoted, with quotes doubled inside, or a run of non-commas; the second
     * form also matches empty text.
     */
    private val field = Regex("\"((?:[^\"]|\"\")*)\"|([^,]*)")

    private val airlines: List<Airline> by lazy {
        // Only matches at the line start or right after a comma are kept, which drops the stray
        // empty matches: 1,"A, B",\N gives 1, A, B and "".
        VelnoTraApp.getAppContext().resources.openRawResource(R.raw.airlines).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.mapNotNull { line ->
                val values = field.findAll(line).filter { it.range.first == 0 || line[it.range.first - 1] == ',' }
                    .map { m -> (m.groups[1]?.value?.replace("\"\"", "\"") ?: m.groupValues[2]).let { if (it == "\\N") "" else it } }
                    .toList()
                // Lines with fewer than seven fields are dropped.
                if (values.size < 7) null else Airline(values[1], values[2], values[3], values[4], values[6])
            }.toList()
        }
    }

    fun all(): List<Airline> = airlines

    /** The airline with that ICAO code, if known. */
    fun find(icao: String): Airline? = airlines.firstOrNull { it.icao.equals(icao, ignoreCase = true) }
}

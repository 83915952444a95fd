/*
 * Sorts typed flight codes by their regex shape and maps IATA numbers to the ICAO form through the
 * Airlines table; recent is a shared in-memory list that callers edit.
 */
package flight

/**
 * The flight numbers typed into the flight search: their form, the code the flight service knows
 * them by, and the recent searches.
 */
object FlightNumbers {
    private val recent = ArrayList<String>()
    private val icao = Regex("[A-Z]{3}\\d{1,4}[A-Z]?")
    private val iata = Regex("([A-Z0-9]{2})\\d{1,4}[A-Z]?")
    private val iataSpaced = Regex("([A-Z0-9]{2})[ -](\\d{1,4}[A-Z]?)")
    private val airlineCode = Regex("[A-Z0-9]{2,3}")

    /** The flight numbers searched lately, the latest first (the search keeps at most 8). */
    fun recentSearches(): MutableList<String> = recent

    /**
     * 1: an ICAO flight number (the airline's three letters and the number, CCA1501), searched as
     * it is; 2: an IATA one (CA1501) and 3: one with a space or dash (CA 1501), both searched by
     * their ICAO code; 4: an airline's code alone (no search); 0: anything else (a call sign or
     * registration), searched as it is.
     */
    fun classify(input: String): Int {
        // Patterns are tried in order on trimmed, upper-cased text, so CA1 gives 2, not 4, and 123
        // counts as IATA.
        val text = input.trim().uppercase()
        return when {
            icao.matches(text) -> 1
            iata.matches(text) -> 2
            iataSpaced.matches(text) -> 3
            airlineCode.matches(text) -> 4
            else -> 0
        }
    }

    /** An IATA flight number as the flight service knows it: its airline's ICAO code and the number (CA1501: CCA1501). */
    fun toSearchCode(input: String): String {
        val text = input.trim().uppercase()
        // The spaced form is tried first; the plain form takes its first two characters as the
        // code. Any other text comes back trimmed and upper-cased.
        val (code, number) = iataSpaced.matchEntire(text)?.destructured?.let { (c, n) -> c to n }
            ?: iata.matchEntire(text)?.let { it.groupValues[1] to text.substring(2) }
            ?: return text
        // The first table airline with that IATA code and an ICAO code wins; with none, ca 1501
        // gives CA1501.
        val airline = Airlines.all().firstOrNull { it.iata == code && it.icao.isNotBlank() } ?: return code + number
        return airline.icao + number
    }
}

package flight

/**
 * A past flight that the flight search found: its number, the airline's name (null when the
 * airline table doesn't know it), the airports' codes, its departure (UTC milliseconds) and its
 * path at the flight service, where its track is.
 */
data class Flight(
    val number: String,
    val airline: String?,
    val from: String,
    val to: String,
    val utc: Long,
    val route: String? = null
)

package app.ephemeris

/**
 * The satellite that the satellite pages follow: the one picked from the satellite list (its
 * name, the first line of its TLE set).
 */
object SatelliteManager {
    /** The picked satellite's name, or null before one is picked. */
    var satelliteName: String? = null
}

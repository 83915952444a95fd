/*
 * Holds the meteor shower picked for the meteor page, its index in the catalogue, and the
 * radiant's azimuth and altitude, which update works out from the shower for a place and time.
 */
package app.ephemeris

import app.geo.LatLng2
import astro.MeteorShower
import quarirel.SunEventCalculator

/** The meteor shower that the meteor page shows, and its place in the catalogue's list. */
object MeteorData {
    var shower: MeteorShower? = null
    var index = 0

    /** The shower's radiant seen from the plan's place at its time (degrees); NaN until worked out. */
    var azimuth = Double.NaN
    var altitude = Double.NaN

    /** Works the radiant's azimuth and altitude out for place at time. */
    fun update(place: LatLng2, time: Long) {
        // With no shower picked, the angles keep their last values (NaN at first).
        val body = shower ?: return
        val position = StarRowBuilder.skyPosition(SunEventCalculator(), body, place.latitude, place.longitude, time)
        azimuth = position.setTime
        altitude = position.riseTime
    }
}

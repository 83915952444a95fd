/*
 * Places one catalogue body at a time in the sky. setBody or any of its alias setters stores the
 * body, and calculate reads it, carries a fixed body's J2000 place to the date or asks a planet
 * for its current place, then turns right ascension and declination into refracted altitude and
 * azimuth. The body is mutable state on an instance that getInstance shares, so getPositions,
 * which sets each body in turn, leaves the last one set for every other user.
 */
package quarirel

import astro.AstroCalculator
import astro.CelestialBody
import astro.EventTimes
import astro.Planet
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * The place of one catalogue body (a star, nebula, constellation or planet, its right ascension in
 * hours under `brightness` and declination under `altitude`) for a place and time: as SunTimes
 * gives the sun's, its altitude in riseTime, azimuth in setTime and distance (metres, planets
 * only) in twilightBegin. J2000 catalogue places are carried to the date by the annual
 * precession; the altitude is refracted.
 */
class SunEventCalculator : AstroCalculator() {
    private var body: CelestialBody? = null

    fun setBody(body: CelestialBody?) {
        this.body = body
    }

    fun addBody(body: CelestialBody?) = setBody(body)
    fun setTarget(body: CelestialBody?) = setBody(body)
    fun setSelected(body: CelestialBody?) = setBody(body)

    override fun calculate(latitude: Double, longitude: Double, time: Long, flags: Int): EventTimes {
        // With no body set there is nothing to place, and the two-argument result comes back.
        val target = body ?: return EventTimes(0.0, 0.0)
        var distance = 0.0
        var ra = target.brightness * 15.0
        var dec = target.altitude
        // A planet's fields are read again after updatePosition, and no precession is applied to
        // them.
        if (target is Planet) {
            target.updatePosition(latitude, longitude, time)
            ra = target.brightness * 15.0
            dec = target.altitude
            distance = target.angularSize * AU
        } else {
            // Meeus, Astronomical Algorithms, 21.1: 3.075 s and 1.336 s (20.04") a year
            val years = (time - J2000_MILLIS) / 31557600000.0
            // years counts years of 365.25 days (31557600000 ms) from J2000; n is the declination
            // drift in degrees over that time.
            val n = 20.04 / 3600 * years
            val raRad = Math.toRadians(ra)
            // Right ascension is in degrees here, after the times-15 conversion from hours, so the
            // arcsecond rates are divided by 3600.
            ra += 46.1 / 3600 * years + n * sin(raRad) * tan(Math.toRadians(dec))
            dec += n * cos(raRad)
        }
        val days = (time - J2000_MILLIS) / 86400000.0
        // Mean sidereal time at Greenwich in degrees, plus longitude, minus right ascension gives
        // the local hour angle.
        val hourAngle = Math.toRadians(280.46061837 + 360.98564736629 * days + longitude - ra)
        val lat = Math.toRadians(latitude)
        val d = Math.toRadians(dec)
        var altitude = Math.toDegrees(asin(sin(lat) * sin(d) + cos(lat) * cos(d) * cos(hourAngle)))
        // atan2 measures the azimuth from south toward west; adding 540 and taking the remainder
        // by 360 makes it north-based, so 0 (south) becomes 180 and -90 becomes 90.
        val azimuth = (Math.toDegrees(atan2(sin(hourAngle), cos(hourAngle) * sin(lat) - tan(d) * cos(lat))) + 540.0) % 360.0
        // Saemundsson's refraction (arcminutes), from the true altitude
        if (altitude > -1.0) altitude += 1.02 / tan(Math.toRadians(altitude + 10.3 / (altitude + 5.11))) / 60.0
        val times = EventTimes(0.0, 0.0, altitude, azimuth, 0.0)
        times.rightAscension = ra
        times.declination = dec
        times.twilightBegin = distance
        return times
    }

    fun getEventTimes(latitude: Double, longitude: Double, time: Long, flags: Int) = calculate(latitude, longitude, time, flags)

    /** Each body's azimuth and altitude (degrees) for the place at time, in one array: azimuth at 2i, altitude at 2i+1. */
    fun getPositions(bodies: List<*>?, latitude: Double, longitude: Double, time: Long): DoubleArray {
        val list = bodies ?: return DoubleArray(0)
        val positions = DoubleArray(list.size * 2)
        for (i in list.indices) {
            // Each element must be a CelestialBody or null: any other type throws
            // ClassCastException, and null gives the empty result's values.
            setBody(list[i] as CelestialBody?)
            val times = calculate(latitude, longitude, time, EventTimes.flagStandard)
            positions[2 * i] = times.setTime
            positions[2 * i + 1] = times.riseTime
        }
        return positions
    }

    companion object {
        private const val AU = 149597870700.0
        private const val J2000_MILLIS = 946728000000L
        private val shared by lazy { SunEventCalculator() }

        fun getInstance(): SunEventCalculator = shared
    }
}

/** The catalogue-body calculator under the name the Milky Way page uses. */
typealias SunEventSource = SunEventCalculator

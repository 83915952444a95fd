package astro

import app.camera.Day
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Base of the sun calculators. SunTimes gives positions from the native SAMPA library
 * (calculate, calculateFull, altitude, azimuth); SolarCalculator gives rise and set from the NOAA
 * formulas and the native SPA (computeAt, computeCustom, riseFraction, setFraction). Each half
 * falls back on the other's name, so a calculator answers both.
 */
abstract class AstroCalculator {

    open fun calculate(latitude: Double, longitude: Double, time: Long, flags: Int): EventTimes =
        computeAt(latitude, longitude, time, flags)

    open fun computeAt(latitude: Double, longitude: Double, millis: Long, flags: Int): EventTimes =
        calculate(latitude, longitude, millis, flags)

    open fun calculateFull(
        latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
        timezone: Double, dstOffset: Int, eventFlags: Int
    ): EventTimes = computeCustom(latitude, longitude, year, month, day, hour, minute, second, timezone, dstOffset, eventFlags)

    open fun computeCustom(
        latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
        zoneOffset: Double, dstOffset: Int, flags: Int
    ): EventTimes = calculateFull(latitude, longitude, year, month, day, hour, minute, second, zoneOffset, dstOffset, flags)

    /** The sun's elevation in degrees at the time. */
    open fun altitude(latitude: Double, longitude: Double, time: Long): Double =
        calculate(latitude, longitude, time, EventTimes.flagStandard).riseTime

    /** The sun's azimuth in degrees (north 0, east 90) at the time. */
    open fun azimuth(latitude: Double, longitude: Double, time: Long): Double =
        calculate(latitude, longitude, time, EventTimes.flagStandard).setTime

    open fun sunrise(tab: EventTimes): Double = tab.riseTime
    open fun sunset(tab: EventTimes): Double = tab.setTime
    open fun sunriseAt(latitude: Double, longitude: Double, millis: Long): Double = azimuth(latitude, longitude, millis)
    open fun sunsetAt(latitude: Double, longitude: Double, millis: Long): Double = altitude(latitude, longitude, millis)

    fun degToRad(degrees: Double): Double = Math.toRadians(degrees)
    fun radToDeg(radians: Double): Double = Math.toDegrees(radians)

    /** Julian centuries since J2000.0. */
    fun julianCentury(julianDay: Double): Double = (julianDay - 2451545.0) / 36525.0
    fun julianDayFromCentury(t: Double): Double = t * 36525.0 + 2451545.0

    /** Eccentricity of the Earth's orbit at t Julian centuries. */
    fun eccentricity(t: Double): Double = 0.016708634 - t * (0.000042037 + 0.0000001267 * t)

    /** Julian day at 0h UT of a Gregorian date. */
    fun julianDay(year: Int, month: Int, day: Int): Double {
        var y = year
        var m = month
        if (m <= 2) {
            y -= 1
            m += 12
        }
        val a = Math.floor(y / 100.0)
        val b = 2 - a + Math.floor(a / 4)
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + day + b - 1524.5
    }

    /**
     * Fraction of the local day (zone and DST of [day]) at which the sun's centre passes
     * [altitude] degrees, rising or setting; -2.0 when it stays below, -1.0 when it stays above.
     */
    fun eventFraction(latitude: Double, longitude: Double, day: Day, rising: Boolean, altitude: Double): Double {
        val sun = sunRiseSet()
        val lat = degToRad(latitude.coerceIn(-89.8, 89.8))
        val jd = julianDay(day.year, day.month, day.day)
        var minutes = 720.0 - 4 * longitude
        for (pass in 0..1) {
            val t = julianCentury(jd + minutes / 1440.0)
            val dec = degToRad(sun.declination(t))
            val cosH = (sin(degToRad(altitude)) - sin(lat) * sin(dec)) / (cos(lat) * cos(dec))
            if (cosH >= 1) return -2.0
            if (cosH <= -1) return -1.0
            val h = radToDeg(acos(cosH)) * if (rising) 1 else -1
            minutes = 720.0 - 4 * (longitude + h) - sun.equationOfTime(t)
        }
        return (minutes + 60 * day.zoneOffset + 60 * day.dstOffset) / 1440
    }

    /** [eventFraction] at civil twilight (-6 degrees) raised by [offset] degrees: dawn and dusk. */
    fun computeEvent(latitude: Double, longitude: Double, day: Day, rising: Boolean, offset: Double): Double =
        eventFraction(latitude, longitude, day, rising, CIVIL_TWILIGHT + offset)

    /** Moon helpers for the SAMPA results. */
    object Calculator {
        /**
         * Cosine of the moon's phase angle from its elongation in longitude (moon minus sun):
         * the lit fraction is (1 + this) / 2.
         */
        fun phaseCosine(elongation: Double): Double = -cos(Math.toRadians(elongation))

        /** The sun's distance (km) from its semi-diameter (radians), and the moon's horizontal parallax (degrees) from its distance (km). */
        fun lunarNoonAndAzimuth(sunRadius: Double, moonDistance: Double): DoubleArray =
            doubleArrayOf(SUN_RADIUS_KM / Math.tan(sunRadius), Math.toDegrees(Math.asin(EARTH_RADIUS_KM / moonDistance)))
    }

    companion object {
        const val CIVIL_TWILIGHT = -6.0
        private const val SUN_RADIUS_KM = 696000.0
        private const val EARTH_RADIUS_KM = 6378.14

        val calculator = Calculator
        private val sunTimes by lazy { SunTimes() }
        private val sunRiseSet by lazy { SolarCalculator() }

        /** Positions of the sun and moon (SAMPA). */
        fun sunTimes(): SunTimes = sunTimes

        /** Sunrise and sunset (NOAA formulas, SPA). */
        fun sunRiseSet(): SolarCalculator = sunRiseSet
    }
}

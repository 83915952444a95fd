/*
 * Gives sun calculators a shared toolkit: paired open methods, Julian-day and NOAA-style rise and
 * set arithmetic, and a generic finder that scans days for crossings. Each pair (calculate and
 * computeAt, calculateFull and computeCustom) calls its partner, so a subclass must override at
 * least one of each pair or the call recurses without end. altitude and azimuth read riseTime and
 * setTime from calculate, and the finder, computeAltitude and crossings build on those two, so
 * overriding them changes every search. The companion holds lazily built SunTimes and
 * SolarCalculator instances shared by all subclasses.
 */
package astro

import app.camera.Day
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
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

    /**
     * These read the rise and set fields of a table already computed; no calculation happens.
     */
    open fun sunrise(tab: EventTimes): Double = tab.riseTime
    open fun sunset(tab: EventTimes): Double = tab.setTime
    open fun sunriseAt(latitude: Double, longitude: Double, millis: Long): Double = azimuth(latitude, longitude, millis)
    open fun sunsetAt(latitude: Double, longitude: Double, millis: Long): Double = altitude(latitude, longitude, millis)

    fun degToRad(degrees: Double): Double = Math.toRadians(degrees)
    fun radToDeg(radians: Double): Double = Math.toDegrees(radians)

    /** Julian centuries since J2000.0. */
    fun julianCentury(julianDay: Double): Double = (julianDay - 2451545.0) / 36525.0
    /**
     * Inverse of julianCentury: t = 0 gives 2451545.0, the J2000.0 epoch.
     */
    fun julianDayFromCentury(t: Double): Double = t * 36525.0 + 2451545.0

    /** Eccentricity of the Earth's orbit at t Julian centuries. */
    fun eccentricity(t: Double): Double = 0.016708634 - t * (0.000042037 + 0.0000001267 * t)

    /** Julian day at 0h UT of a Gregorian date. */
    fun julianDay(year: Int, month: Int, day: Int): Double {
        // January and February count as months 13 and 14 of the previous year. For 2000-01-01 this
        // gives y 1999, m 13, a 19 and b -13, and 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5.
        var y = year
        var m = month
        if (m <= 2) {
            y -= 1
            m += 12
        }
        // a and b apply the Gregorian leap-year correction for century years.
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
        // Clamped to ±89.8 so cos(lat) in the hour-angle formula never becomes zero.
        val lat = degToRad(latitude.coerceIn(-89.8, 89.8))
        val jd = julianDay(day.year, day.month, day.day)
        // The first guess is solar noon in UTC minutes, at 4 minutes per degree: longitude 15
        // gives 660, 11:00 UTC.
        var minutes = 720.0 - 4 * longitude
        // Two passes: the second recomputes declination and equation of time at the estimated
        // event time instead of at noon.
        for (pass in 0..1) {
            val t = julianCentury(jd + minutes / 1440.0)
            val dec = degToRad(sun.declination(t))
            val cosH = (sin(degToRad(altitude)) - sin(lat) * sin(dec)) / (cos(lat) * cos(dec))
            // cosH ≥ 1 means the sun never reaches the altitude (-2.0); cosH ≤ -1 means it never
            // drops to it (-1.0).
            if (cosH >= 1) return -2.0
            if (cosH <= -1) return -1.0
            // A positive hour angle for rising moves the event earlier than noon; a negative one
            // for setting moves it later.
            val h = radToDeg(acos(cosH)) * if (rising) 1 else -1
            minutes = 720.0 - 4 * (longitude + h) - sun.equationOfTime(t)
        }
        // UTC minutes are shifted by the zone and DST hours, then divided by the day: 360 min with
        // zone +1 and DST 1 gives 480/1440 = 0.333. The result can fall outside 0..1 near the
        // day's edges.
        return (minutes + 60 * day.zoneOffset + 60 * day.dstOffset) / 1440
    }

    /** [eventFraction] at civil twilight (-6 degrees) raised by [offset] degrees: dawn and dusk. */
    fun computeEvent(latitude: Double, longitude: Double, day: Day, rising: Boolean, offset: Double): Double =
        eventFraction(latitude, longitude, day, rising, CIVIL_TWILIGHT + offset)

    /** The altitude of the body's centre when its upper limb stands on the horizon. */
    open fun horizon(latitude: Double, longitude: Double, time: Long): Double = -SUN_SEMI_DIAMETER

    /** Puts an event's time and the body's place into a finder row. */
    open fun describe(row: MutableMap<String, Any?>, latitude: Double, longitude: Double, time: Long, azimuth: Double, altitude: Double) {
        row[MapKeys.TIME] = time
        row[MapKeys.KeyNames.azimuth] = azimuth
        row[MapKeys.KeyNames.elevation] = altitude
    }

    /**
     * The finder: for each local day from [start] to [end], the times the body crosses [azimuth]
     * when that is set (0..360) with no [azimuthTolerance], kept when the body stands within
     * [elevationTolerance] of [elevation], or with no tolerance at or above the event's elevation
     * ([elevation], the horizon when 0 or NaN: a rise or set is never below it); else the times it rises ([rising]) or sets through
     * [elevation] (the horizon, upper limb, when 0 or NaN), kept when no azimuth is set or the
     * body's is within [azimuthTolerance] of it. A [matcher] keeps only events in its moon phase.
     * The extras hold the range of elevations (AltitudeKeys) or azimuths (RiseSetKeys) met at the
     * crossings. After each day [progress] hears progressStart plus the days done, of
     * progressTotal; the run gives null when it answers false.
     */
    fun calculate(
        latitude: Double, longitude: Double, start: Day, end: Day, rising: Boolean,
        elevation: Double, elevationTolerance: Double, azimuth: Double, azimuthTolerance: Double,
        matcher: Matcher?, progressTotal: Int, progressStart: Int, progress: Progress?
    ): MapKeys.AstroResult? {
        val result = MapKeys.AstroResult()
        // Azimuth mode needs a set azimuth (any negative value means none) and a tolerance of
        // exactly 0; any other tolerance is used as a filter in elevation mode instead.
        val byAzimuth = azimuth >= 0 && azimuthTolerance == 0.0
        var low = Double.MAX_VALUE
        var high = -Double.MAX_VALUE
        // Copied so the caller's start is not advanced by nextDay.
        val day = start.copy()
        var done = 0
        while (!end.isBefore(day)) {
            val from = day.toMillis()
            // hoursInDay covers 23- and 25-hour days.
            val to = from + day.hoursInDay * HOUR
            val times = if (byAzimuth) {
                // Wraps the azimuth difference into -180..180: a body at 350 and a target of 10
                // give (880 % 360) - 180 = -20, so passing north counts as a crossing.
                crossings(from, to, null) { ((azimuth(latitude, longitude, it) - azimuth + 540.0) % 360.0) - 180.0 }
            } else {
                crossings(from, to, rising) {
                    // 0 and NaN both mean the horizon, the altitude at which the upper limb
                    // touches it.
                    altitude(latitude, longitude, it) -
                        if (elevation.isNaN() || elevation == 0.0) horizon(latitude, longitude, it) else elevation
                }
            }
            for (time in times) {
                val az = azimuth(latitude, longitude, time)
                val alt = altitude(latitude, longitude, time)
                // The extras track the coordinate not searched on: elevation in azimuth mode,
                // azimuth in elevation mode.
                val seen = if (byAzimuth) alt else az
                low = min(low, seen)
                high = max(high, seen)
                val keep = if (byAzimuth) {
                    if (elevationTolerance == 0.0 || elevation.isNaN()) {
                        // With no tolerance, a crossing is kept only at or above the elevation, or
                        // the horizon.
                        alt >= if (elevation.isNaN() || elevation == 0.0) horizon(latitude, longitude, time) else elevation
                    } else {
                        abs(alt - elevation) <= elevationTolerance
                    }
                } else {
                    // With no azimuth set (negative), every crossing is kept; otherwise the
                    // wrapped difference must be within tolerance, e.g. azimuth 355 against 5
                    // differs by 10.
                    azimuth < 0 || abs(((az - azimuth + 540.0) % 360.0) - 180.0) <= azimuthTolerance
                }
                // The moon check runs last because it needs another SAMPA call.
                if (keep && (matcher == null || moonMatches(matcher, latitude, longitude, time))) {
                    val row = HashMap<String, Any?>()
                    describe(row, latitude, longitude, time, az, alt)
                    result.items().add(row)
                }
            }
            // done counts days; the progress call after it may stop the run with null.
            done++
            if (progress != null && !progress.onProgress(progressStart + done, progressTotal)) return null
            day.nextDay()
        }
        // This holds only when at least one crossing was met; otherwise no extras are written.
        if (low <= high) {
            result.extras()[if (byAzimuth) AltitudeKeys.minKey() else RiseSetKeys.heightKey()] = low
            result.extras()[if (byAzimuth) AltitudeKeys.maxKey() else RiseSetKeys.angleKey()] = high
        }
        return result
    }

    /**
     * Fraction of the local [day] at which the body first rises ([rising]) or sets through
     * [elevation] degrees; -1.0 when it doesn't and stands above it, -2.0 when it stands below.
     */
    fun computeAltitude(latitude: Double, longitude: Double, day: Day, rising: Boolean, elevation: Double): Double {
        val from = day.toMillis()
        val times = crossings(from, from + day.hoursInDay * HOUR, rising) { altitude(latitude, longitude, it) - elevation }
        return when {
            // Divides by 24 h even on a 23- or 25-hour day.
            times.isNotEmpty() -> (times[0] - from) / 86400000.0
            // With no crossing, the altitude at the day's start says whether the body stayed above
            // (-1.0) or below (-2.0).
            altitude(latitude, longitude, from) >= elevation -> -1.0
            else -> -2.0
        }
    }

    /** Fraction of the local [day] at which the body first passes [azimuth] degrees; -1.0 when it doesn't. */
    fun computeAltitude(latitude: Double, longitude: Double, day: Day, azimuth: Double): Double {
        val from = day.toMillis()
        val times = crossings(from, from + day.hoursInDay * HOUR, null) {
            ((azimuth(latitude, longitude, it) - azimuth + 540.0) % 360.0) - 180.0
        }
        return if (times.isEmpty()) -1.0 else (times[0] - from) / 86400000.0
    }

    private fun moonMatches(matcher: Matcher, latitude: Double, longitude: Double, time: Long): Boolean {
        // The transitTime of a flagExtra result is read as the moon's elongation.
        val elongation = sunTimes().calculate(latitude, longitude, time, EventTimes.flagStandard or EventTimes.flagExtra).transitTime
        return matcher.matches(SunTimes.illuminationPercent(elongation), elongation)
    }

    /**
     * Times from [from] to [to] where [f] passes zero: upwards when [rising], downwards when not,
     * either way (but not by wrapping round from 180 to -180) when null; sampled every ten minutes
     * and refined to a few milliseconds.
     */
    private fun crossings(from: Long, to: Long, rising: Boolean?, f: (Long) -> Double): List<Long> {
        val times = ArrayList<Long>()
        var t0 = from
        var f0 = f(t0)
        while (t0 < to) {
            // The last step is clipped so that to is sampled.
            val t1 = min(t0 + STEP, to)
            val f1 = f(t1)
            val crossed = when (rising) {
                // A jump of 180 or more between samples is the ±180 seam of a wrapped difference,
                // not a real crossing.
                null -> (f0 < 0) != (f1 < 0) && abs(f1 - f0) < 180.0
                true -> f0 < 0 && f1 >= 0
                false -> f0 >= 0 && f1 < 0
            }
            if (crossed) {
                var a = t0
                var b = t1
                // Bisection keeps a on f0's side until the bracket is at most 4 ms; b, on the far
                // side, is recorded.
                while (b - a > 4) {
                    val m = (a + b) / 2
                    if ((f(m) < 0) == (f0 < 0)) a = m else b = m
                }
                times.add(b)
            }
            t0 = t1
            f0 = f1
        }
        return times
    }

    /** Told how far a finder run has got; answering false stops it. */
    fun interface Progress {
        fun onProgress(done: Int, total: Int): Boolean
    }

    /** Keeps the finder's events by the moon's phase then: its lit percentage and elongation (degrees). */
    interface Matcher {
        fun matches(illumination: Double, elongation: Double): Boolean
    }

    /** The moon in a phase of its cycle, waxing or waning alike: its lit part within the phase's limits. */
    class PhaseMatcher(private val phase: MoonPhase?) : Matcher {
        /**
         * The limits are inclusive, and a null phase matches every moon; elongation is ignored, so
         * waxing and waning match alike.
         */
        override fun matches(illumination: Double, elongation: Double): Boolean =
            phase == null || illumination >= phase.lowerLimit() && illumination <= phase.upperLimit()
    }

    /** The moon in one named phase, waxing and waning told apart. */
    class AltitudeMatcher(private val phase: MoonPhase?) : Matcher {
        /**
         * Elongation tells waxing from waning here; a null phase matches all.
         */
        override fun matches(illumination: Double, elongation: Double): Boolean =
            phase == null || MoonPhase.fromIllumination(illumination, elongation) == phase
    }

    /** Extras of a finder run by elevation: the least and greatest azimuth met. */
    object RiseSetKeys {
        /**
         * heightKey holds the least azimuth and angleKey the greatest.
         */
        fun heightKey() = "azimuthFrom"
        fun angleKey() = "azimuthTo"
    }

    /** Extras of a finder run by azimuth: the least and greatest elevation met. */
    object AltitudeKeys {
        fun minKey() = "elevationFrom"
        fun maxKey() = "elevationTo"
    }

    /** A body's place at a time. */
    class Sample(private val time: Long, private val azimuth: Double, private val altitude: Double) {
        fun getTime() = time
        fun getAzimuth() = azimuth
        fun getAltitude() = altitude
    }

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

        // The result lists' hour filters, by the sun's altitude (degrees): golden hour, blue hour,
        // civil, nautical and astronomical twilight, dark night and daytime.
        fun inRange0(altitude: Double) = altitude >= -4.0 && altitude <= 6.0
        /**
         * The ranges overlap: -5 passes inRange1 and inRange2, and -4 passes inRange0 and
         * inRange2, so an altitude can appear under several filters.
         */
        fun inRange1(altitude: Double) = altitude >= -6.0 && altitude < -4.0
        fun inRange2(altitude: Double) = altitude >= -6.0 && altitude < 0.0
        fun inRange3(altitude: Double) = altitude >= -12.0 && altitude < -6.0
        fun inRange4(altitude: Double) = altitude >= -18.0 && altitude < -12.0
        fun inRange5(altitude: Double) = altitude < -18.0
        fun inRange6(altitude: Double) = altitude > 6.0
        /**
         * 16 arcminutes, about 0.267 degrees.
         */
        private const val SUN_SEMI_DIAMETER = 16 / 60.0
        private const val HOUR = 3600000L
        /**
         * Ten minutes, the sampling step of crossings.
         */
        private const val STEP = 600000L
        private const val SUN_RADIUS_KM = 696000.0
        private const val EARTH_RADIUS_KM = 6378.14

        val calculator = Calculator
        /**
         * Built once on first use and shared by every subclass instance.
         */
        private val sunTimes by lazy { SunTimes() }
        private val sunRiseSet by lazy { SolarCalculator() }

        /** Positions of the sun and moon (SAMPA). */
        fun sunTimes(): SunTimes = sunTimes

        /** Sunrise and sunset (NOAA formulas, SPA). */
        fun sunRiseSet(): SolarCalculator = sunRiseSet

        /**
         * How much larger (positive) or smaller the moon looks at distance (km) than at its mean
         * distance of 384,400 km, as a fraction rounded to whole percent.
         */
        fun roundDelta(distance: Double): Double = Math.round((384400.0 / distance - 1) * 100) / 100.0

        /**
         * The direction (degrees, clockwise from up) on the sky from the point at (elevation, azimuth) towards the one at
         * (toElevation, toAzimuth): the great circle's bearing, elevation standing for latitude and azimuth for longitude.
         */
        fun getPositionAngle(toElevation: Double, toAzimuth: Double, elevation: Double, azimuth: Double): Double {
            val e1 = Math.toRadians(elevation)
            val e2 = Math.toRadians(toElevation)
            val da = Math.toRadians(toAzimuth - azimuth)
            // atan2 gives -180..180: from elevation 0, azimuth 0 towards elevation 0, azimuth 90
            // the result is 90.
            return Math.toDegrees(Math.atan2(Math.sin(da) * Math.cos(e2), Math.cos(e1) * Math.sin(e2) - Math.sin(e1) * Math.cos(e2) * Math.cos(da)))
        }
    }
}

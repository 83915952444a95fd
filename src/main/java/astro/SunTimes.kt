/*
 * Computes sun event times and positions by filling a SAMPA input, calling the native SampaJNI
 * routine and unpacking its result array into an EventTimes. calculateFull takes a calendar date,
 * time and zone, while calculate takes a single time converted to a Julian day. After that, both
 * run the same flag decoding, zenith choice and array unpacking, so a change to one usually needs
 * the same change in the other. Atmosphere, surface and time-correction inputs are read from
 * CameraHeight on every call.
 */
package astro

import app.camera.Day
import app.geo.Angles
import com.solriza.ephemeris.shared.sampa.SampaCore.SampaDetails
import com.solriza.ephemeris.shared.sampa.SampaCore.SampaFunction
import com.solriza.ephemeris.shared.sampa.SampaCore.SampaInput
import com.solriza.ephemeris.shared.sampa.SampaJNI
import com.solriza.ephemeris.shared.sampa.SpaCore.SpaFunction
import com.solriza.ephemeris.shared.sampa.SpaCore.SpaInput
import com.solriza.ephemeris.shared.sampa.SpaCore.Time
import kotlin.math.abs
import kotlin.math.round
import settings.CameraHeight

class SunTimes : astro.AstroCalculator()
{
    /**
     * One native wrapper per instance, reused by both calculate methods.
     */
    private val sampa = SampaJNI()

    /**
     * Runs calculate with only flagStandard set and returns that result's riseTime field; azimuth
     * returns setTime from the same call.
     */
    override fun altitude(latitude: Double, longitude: Double, time: Long) =
        calculate(latitude, longitude, time, EventTimes.Flags.flagStandard).riseTime

    override fun azimuth(latitude: Double, longitude: Double, time: Long) =
        calculate(latitude, longitude, time, EventTimes.Flags.flagStandard).setTime

    /**
     * Delegates to computeEvent with true for rise and 0.0 as the last argument; setTime passes
     * false.
     */
    fun riseTime(latitude: Double, longitude: Double, day: Day) =
        computeEvent(latitude, longitude, day, true, 0.0)

    fun setTime(latitude: Double, longitude: Double, day: Day) =
        computeEvent(latitude, longitude, day, false, 0.0)

    override fun calculateFull(
        latitude: Double, longitude: Double,
        year: Int, month: Int, day: Int,
        hour: Int, minute: Int, second: Int,
        timezone: Double, dstOffset: Int, eventFlags: Int
    ): EventTimes {

        val input = SampaInput()
        input.spa = SpaInput()
        input.details = SampaDetails()
        input.spa!!.year = year
        input.spa!!.month = month
        input.spa!!.day = day

        input.spa!!.hour = hour
        input.spa!!.minute = minute
        input.spa!!.second = second

        // dstOffset is added in hours, so timezone 1.0 with dstOffset 1 sends 2.0.
        input.spa!!.timezone = timezone + dstOffset
        input.spa!!.latitude = latitude
        input.spa!!.longitude = longitude
        input.spa!!.elevation = 0.0
        input.spa!!.pressure = CameraHeight.pressure()
        input.spa!!.temperature = CameraHeight.temperature()
        input.spa!!.slope = CameraHeight.slope()
        input.spa!!.aspect = CameraHeight.aspect()
        input.spa!!.atmosRefraction = CameraHeight.atmosRefraction()
        input.spa!!.deltaT = CameraHeight.deltaT()
        input.spa!!.deltaUt1 = CameraHeight.deltaUt1()

        var flags = EventTimes.Flags
        val computeRTS = (eventFlags and flags.flagRts) != 0
        val detailAltitudes = (eventFlags and flags.flagDetailAltitude) != 0
        val calculateTideTimes = (eventFlags and flags.flagRefraction) != 0
        val computeRTSWithNoRefraction = (eventFlags and flags.flagNoRefraction) != 0

        // No-refraction wins over RTS when both flags are set; with neither set, the plain zenith
        // type is used.
        input.spa!!.zenithType = when
        {
            computeRTSWithNoRefraction -> SpaFunction.SPA_ZA_NO_REFRACTION
            computeRTS -> SpaFunction.SPA_ZA_RTS
            else -> SpaFunction.SPA_ZA
        }

        input.irradiance = SampaFunction.SAMPA_NO_IRR
        val ret = sampa.sampaToArray(input)

        // A result of one element or fewer yields EventTimes(0.0, 0.0), so every field reads 0.0.
        if (ret.size > 1)
        {
            val times = when
            {
                // With RTS, the array is read as azimuths 0 and 1, dawn and dusk 8 and 9, and rise
                // and set 2 and 3. Transit is ret[7] only when flagExtra is set, else 0.0. Infix
                // and binds tighter than !=, so the test is (eventFlags and flagExtra) != 0.
                computeRTS -> EventTimes(ret[0], ret[1], ret[8], ret[9], ret[2], ret[3], if (eventFlags and flags.flagExtra != 0) ret[7] else 0.0)
                else -> EventTimes(ret[0], ret[1], ret[2], ret[3], (if (eventFlags and flags.flagExtra != 0) ret[7] else 0.0))
            }

            times.elevationStart = ret[4]
            times.elevationEnd = ret[5]
            times.altitudeRise = ret[12]
            times.declination = ret[13]
            times.hourAngle = ret[14]
            times.solarNoon = ret[15]

            // flagRefraction gates the lunar-noon, azimuth-at-set, right ascension and distance
            // fields; without it they stay 0.0.
            if (calculateTideTimes)
            {
                // ret[4] is converted to radians first, while ret[6] is passed as returned.
                val dayTimes = calculator.lunarNoonAndAzimuth(Angles.toRadians(ret[4]), ret[6])
                times.lunarNoon = dayTimes[0]
                times.azimuthAtSet = dayTimes[1]

                times.rightAscension = ret[10]
                times.distance = ret[11]
            }

            if (detailAltitudes)
            {
                times.twilightBegin = ret[6]
            }

            return times
        }

        return EventTimes(0.0, 0.0)
    }

    override fun calculate(
        latitude: Double, longitude: Double,
        time: Long, flags: Int
    ): EventTimes
    {
        val input = SampaInput()
        input.spa = SpaInput()
        input.details = SampaDetails()

        // Only the Julian day is set here; the calendar fields used by calculateFull are left
        // unset.
        input.spa!!.jd = Time.toJulianDay(time)
        input.spa!!.latitude = latitude
        input.spa!!.longitude = longitude
        input.spa!!.elevation = 0.0
        input.spa!!.pressure = CameraHeight.pressure()
        input.spa!!.temperature = CameraHeight.temperature()
        input.spa!!.slope = CameraHeight.slope()
        input.spa!!.aspect = CameraHeight.aspect()
        input.spa!!.atmosRefraction = CameraHeight.atmosRefraction()
        input.spa!!.deltaT = CameraHeight.deltaT()
        input.spa!!.deltaUt1 = CameraHeight.deltaUt1()

        var eventFlags = EventTimes.Flags
        val computeRTS = (flags and eventFlags.flagRts) != 0
        val detailAltitudes = (flags and eventFlags.flagDetailAltitude) != 0
        val calculateTideTimes = (flags and eventFlags.flagRefraction) != 0
        val computeRTSWithNoRefraction = (flags and eventFlags.flagNoRefraction) != 0

        input.spa!!.zenithType = when
        {
            computeRTSWithNoRefraction -> SpaFunction.SPA_ZA_NO_REFRACTION
            computeRTS -> SpaFunction.SPA_ZA_RTS
            else -> SpaFunction.SPA_ZA
        }

        input.irradiance = SampaFunction.SAMPA_NO_IRR

        val ret = sampa.sampaToArray(input)

        if (ret.size > 1)
        {
            val times = when
            {
                computeRTS -> EventTimes(ret[0], ret[1], ret[8], ret[9], ret[2], ret[3], if (flags and eventFlags.flagExtra != 0) ret[7] else 0.0)
                else -> EventTimes(ret[0], ret[1], ret[2], ret[3], (if (flags and eventFlags.flagExtra != 0) ret[7] else 0.0))
            }

            times.elevationStart = ret[4]
            times.elevationEnd = ret[5]
            times.altitudeRise = ret[12]
            times.declination = ret[13]
            times.hourAngle = ret[14]
            times.solarNoon = ret[15]

            if (calculateTideTimes)
            {
                val dayTimes = calculator.lunarNoonAndAzimuth(Angles.toRadians(ret[4]), ret[6])
                times.lunarNoon = dayTimes[0]
                times.azimuthAtSet = dayTimes[1]

                times.rightAscension = ret[10]
                times.distance = ret[11]
            }

            if (detailAltitudes)
            {
                times.twilightBegin = ret[6]
            }

            return times
        }

        return EventTimes(0.0, 0.0)
    }

    companion object Helpers
    {
        // Maps the cosine c to a percentage with (1 + c) / 2 * 100 and rounds to one decimal, so c
        // = 0 gives 50.0 and c = 1 gives 100.0.
        fun illuminationPercent(angle: Double) = (round(((1 + calculator.phaseCosine(angle)) * 100 / 2.0)
                * 10)) / 10

        // Indices 0 to 4 each compare against one phase limit, two of them widened by 2.5; any
        // other index returns false.
        fun isPhaseVisible(phaseAngle: Double, index: Int) =
            when (index)
            {
                0 -> phaseAngle <= MoonPhase.New.upperLimit() + 2.5
                1 -> phaseAngle <= MoonPhase.Crescent.lowerLimit()
                2 -> phaseAngle <= MoonPhase.Quarter.upperLimit() + 2.5
                3 -> phaseAngle <= MoonPhase.Gibbous.lowerLimit()
                4 -> phaseAngle <= MoonPhase.Full.upperLimit()
                else -> false
            }

        // Checks thresholds from the highest down and returns the first band matched, from 0 above
        // .216 to 5 at or below -.293; an altitude of 0.0 gives 1, and -0.2 gives 3.
        fun twilightCategory(altitude: Double) =
            when
            {
                altitude > .216 -> 0
                altitude > -0.014 -> 1
                altitude > -0.16 -> 2
                altitude > -.232 -> 3
                altitude > -.293 -> 4
                else -> 5
            }

        // With moonSD 0 the allowance is 11.8731, so a separation 20 above or below ideal returns
        // (20 - 11.8731) / 10 = 0.81269, because abs drops the sign of the gap.
        fun separationDelta(separation: Double, ideal: Double, moonSD: Double, phase: Double): Double
        {
            val distance = separation - ideal

            // d is the moon's diameter scaled by its illuminated fraction and then by 60.
            val d = (moonSD * 2) * illuminationPercent(phase) / 100 * 60
            val base = ((11.8731 - 6.3226 * d)
                    + (0.7319 * d * d) - (0.1018 * d * d * d))

            return (abs(distance) - base) / 10
        }
    }
}

/*
 * Computes solar positions and event times in two independent ways. computeAt, computeCustom and
 * computeTable fill an SpaInput with date, site and atmospheric settings, run the SPA calculation,
 * and wrap the numbers in EventTimes. riseFraction, setFraction and solarNoonFraction instead use
 * closed-form polynomials in Julian centuries: meanAnomaly and meanLongitude feed
 * equationOfCenter, trueLongitude, apparentLongitude and the obliquity terms, which yield
 * declination and equationOfTime, and hourAngle then turns declination into rise or set minutes.
 * The sentinels -1.0 and -2.0 pass unchanged from hourAngle up through riseTime/setTime to the
 * fraction methods. The single field is the SampaJNI handle used by computeAt and computeCustom.
 */
package astro

import app.camera.Day
import settings.CameraHeight
import com.solriza.ephemeris.shared.sampa.SampaJNI
import com.solriza.ephemeris.shared.sampa.SpaCore
import com.solriza.ephemeris.shared.sampa.SpaCore.SpaInput
import com.solriza.ephemeris.shared.sampa.SpaCore.ZenithType

class SolarCalculator : AstroCalculator() {

    /**
     * Shared by computeAt and computeCustom; computeTable calls SpaCore.calculate instead and does
     * not touch it.
     */
    private val sampa = SampaJNI()
    /**
     * Solves cos H = cos(90°+angle)/(cos φ·cos δ) − tan φ·tan δ and returns H in radians, where
     * angle is the depression in degrees below the horizon. A valid acos result lies in [0, π], so
     * the negative sentinels stay distinct here. Example: latitude 0, declination 0, angle 0.833
     * gives cos H = cos(90.833°) ≈ −0.01454, so H ≈ 1.5853 rad ≈ 90.83°.
     */
    private fun hourAngle(latitude: Double, declination: Double, angle: Double): Double {
        val latitudeRad = degToRad(latitude)
        val declinationRad = degToRad(declination)
        val cosHourAngle = Math.cos(degToRad(90 + angle)) /
                (Math.cos(latitudeRad) * Math.cos(declinationRad)) -
                Math.tan(latitudeRad) * Math.tan(declinationRad)
        if (cosHourAngle >= 1) return -2.0 // Sun will never rise on this location (on this day)
        if (cosHourAngle <= -1) return -1.0 // Sun will never set on this location (on this day)
        return Math.acos(cosHourAngle)
    }

    /**
     * Keeps |latitude| at most 89.8 so cos(latitude) in hourAngle never reaches zero and tan stays
     * finite; 90 becomes 89.8, −95 becomes −89.8.
     */
    private fun clampLatitude(latitude: Double): Double {
        var latitude = latitude
        if (latitude > 89.8) latitude = 89.8
        if (latitude < -89.8) latitude = -89.8
        return latitude
    }

    /**
     * The fraction methods flip the longitude sign with this before it enters the
     * 4-minutes-per-degree terms of the time formulas; 10 becomes −10.
     */
    private fun negate(longitude: Double): Double {
        return longitude * -1
    }

    override fun sunrise(tab: EventTimes): Double {
        return tab.riseAzimuth
    }

    /**
     * Uses fixed atmospheric values rather than the CameraHeight settings, and builds EventTimes
     * from transit time and set azimuth before copying right ascension and distance onto it.
     */
    fun computeTable(latitude: Double, longitude: Double, millis: Long, flags: Int): EventTimes {
        val input = SpaInput()
        input.setDate(SpaCore.dateFromMillis(millis))

        input.setLatitude(latitude)
        input.setLongitude(longitude)
        input.setElevation(0.0)

        input.setDeltaUt1(0.0)
        input.setDeltaT(67.0)
        input.setPressure(820.0)
        input.setTemperature(11.0)
        input.setSlope(30.0)
        input.setAzmRotation(-10.0)
        input.setAtmosRefract(0.5667)


        // The flagRts bit selects the rise/transit/set zenith mode; any flags value without that
        // bit falls back to plain SPA_ZA.
        if ((flags and EventTimes.Flags.flagRts) != 0) input.setFunction(ZenithType.SPA_ZA_RTS) else input.setFunction(ZenithType.SPA_ZA)

        SpaCore.calculate(input)
        val et = EventTimes(input.getTransitTime(), input.getSetAzimuth())
        et.rightAscension = input.getRightAscension()
        et.distance = input.getDistance()
        return et
    }
    /**
     * Returns minutes of time: y is in radians, radToDeg converts to degrees and ×4 applies 4
     * minutes per degree. Example: y = 0.01 rad → 0.573° → about 2.29 minutes.
     */
    fun equationOfTime(t: Double): Double {
        val epsilon = obliquityCorrected(t)
        val l = meanLongitude(t)
        val e = eccentricity(t)
        val m = meanAnomaly(t)

        // yFactor becomes tan²(ε/2) after the in-place squaring on the next line.
        var yFactor = Math.tan(degToRad(epsilon) / 2)
        yFactor *= yFactor

        val sin2L = Math.sin(degToRad(l) * 2)
        val sinM = Math.sin(degToRad(m))
        val cos2L = Math.cos(degToRad(l) * 2)
        val sinM2 = Math.sin(degToRad(m) * 2)

        val y = yFactor * sin2L - 2 * e * sinM + 4 * e * yFactor * sinM * cos2L -
                0.5 * yFactor * yFactor * Math.sin(degToRad(l) * 4) - 1.25 * e * e * sinM2

        return radToDeg(y) * 4
    }
    /**
     * Degrees, not wrapped to 0–360; callers only feed it to sin, so the extra turns do not
     * matter.
     */
    fun meanAnomaly(t: Double): Double {
        return 357.52911 + t * (35999.05029 - 0.0001537 * t)
    }

    fun meanLongitude(t: Double): Double {
        // Wrapped into [0, 360] by repeated subtraction, so the loop count grows with |t|.
        // Example: t = 0.2 gives 7480.620438, which loops 20 times to 280.620438.
        var result = 280.46646 + t * (36000.76983 + 0.0003032 * t)
        while (!(result <= 360.0 && result >= 0)) {
            if (result > 360.0) result -= 360.0
            if (result < 0) result += 360.0
        }
        return result
    }

    fun riseHourAngle(latitude: Double, declination: Double): Double {
        return hourAngle(latitude, declination, 0.833)
    }

    /**
     * Negates a valid angle so that setTime's longitude − hourAngle adds H instead of subtracting
     * it; the two sentinels are returned with their sign unchanged.
     */
    fun setHourAngle(latitude: Double, declination: Double): Double {
        val hourAngle = hourAngle(latitude, declination, 0.833)
        if (hourAngle != -2.0 && hourAngle != -1.0) return -hourAngle
        return hourAngle
    }



    /**
     * Builds 23°26′ plus an arcsecond polynomial, divided down by 60 twice. At t = 0: 23 + (26 +
     * 21.448/60)/60 ≈ 23.43929°.
     */
    fun meanObliquity(t: Double): Double {
        return 23 + (26 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60) / 60
    }

    /**
     * Adds a cosine term on the same 125.04 − 1934.136·t angle that apparentLongitude uses in its
     * sine term.
     */
    fun obliquityCorrected(t: Double): Double {
        val e0 = meanObliquity(t)
        return e0 + 0.00256 * Math.cos(degToRad(125.04 - 1934.136 * t))
    }

    fun apparentLongitude(t: Double): Double {
        val o = trueLongitude(t) - 0.00569 - 0.00478 * Math.sin(degToRad(125.04 - 1934.136 * t))
        return o
    }



    /**
     * asin(sin ε·sin λ) in degrees, so the result stays within ±ε.
     */
    fun declination(t: Double): Double {
        val e = obliquityCorrected(t)
        val lambda = apparentLongitude(t)
        val sine = Math.sin(degToRad(e)) * Math.sin(degToRad(lambda))
        return radToDeg(Math.asin(sine))
    }

    /**
     * Sums the first three harmonics of the mean anomaly with time-dependent coefficients; the
     * result is in degrees.
     */
    fun equationOfCenter(t: Double): Double {
        val m = meanAnomaly(t)
        val mrad = degToRad(m)
        val sinM = Math.sin(mrad)
        val sin2M = Math.sin(mrad + mrad)
        val sin3M = Math.sin(mrad + mrad + mrad)
        val c = sinM * (1.914602 - t * (0.004817 + 0.000014 * t)) + sin2M * (0.019993 - 0.000101 * t) + sin3M * 0.000289
        return c
    }

    fun trueLongitude(t: Double): Double {
        return meanLongitude(t) + equationOfCenter(t)
    }

    /**
     * Two passes: the first evaluates at the day's own century value; the second re-evaluates
     * declination and equation of time at that day plus the first-pass estimate. Each pass
     * computes UTC minutes as 720 + 4·(longitude − H°) − eqTime. Example: longitude 0, H = 90.83°,
     * eqTime 0 → 720 − 363.3 = 356.7 minutes.
     */
    fun riseTime(julianDay: Double, latitude: Double, longitude: Double): Double {
        // approximate time
        val floatTime = julianCentury(julianDay)
        val eqTime = equationOfTime(floatTime)
        val solarDec = declination(floatTime)
        var hourAngle = riseHourAngle(latitude, solarDec)

        // Must return before radToDeg, otherwise a sentinel would be treated as an angle in
        // radians.
        if (hourAngle == -1.0 || hourAngle == -2.0) {
            return hourAngle
        }

        hourAngle = radToDeg(hourAngle)
        val delta = longitude - hourAngle
        var timeDiff = 4 * delta //in minutes of time
        var timeUTC = 720 + timeDiff - eqTime //in minutes

        // second pass
        val newFloatTime = julianCentury(julianDayFromCentury(floatTime) + timeUTC / 1440.0)
        val eqTime2 = equationOfTime(newFloatTime)
        val solarDec2 = declination(newFloatTime)
        var hourAngle2 = riseHourAngle(latitude, solarDec2)

        if (hourAngle2 == -1.0 || hourAngle2 == -2.0) {
            return hourAngle2
        }

        hourAngle2 = radToDeg(hourAngle2)
        val delta2 = longitude - hourAngle2
        timeDiff = 4 * delta2
        timeUTC = 720 + timeDiff - eqTime2

        return timeUTC
    }

    /**
     * Same two-pass scheme as riseTime, but setHourAngle's negated angle makes delta = longitude +
     * H.
     */
    fun setTime(julianDay: Double, latitude: Double, longitude: Double): Double {
        //approximate time
        var floatTime = julianCentury(julianDay)
        val eqTime = equationOfTime(floatTime)
        val solarDec = declination(floatTime)
        var hourAngle = setHourAngle(latitude, solarDec)

        if (hourAngle == -1.0 || hourAngle == -2.0) {
            return hourAngle
        }

        hourAngle = radToDeg(hourAngle)
        val delta = longitude - hourAngle
        var timeDiff = 4 * delta
        var timeUTC = 720 + timeDiff - eqTime

        // second pass
        floatTime = julianCentury(julianDayFromCentury(floatTime) + timeUTC / 1440.0)
        val eqTime2 = equationOfTime(floatTime)
        val solarDec2 = declination(floatTime)
        var hourAngle2 = setHourAngle(latitude, solarDec2)

        if (hourAngle2 == -1.0 || hourAngle2 == -2.0) {
            return hourAngle2
        }

        hourAngle2 = radToDeg(hourAngle2)
        val delta2 = longitude - hourAngle2
        timeDiff = 4 * delta2
        timeUTC = 720 + timeDiff - eqTime2

        return timeUTC
    }

    /**
     * Runs computeAt with flagStandard and returns the setAzimuth field of that result.
     */
    override fun sunriseAt(latitude: Double, longitude: Double, millis: Long): Double {
        return computeAt(latitude,longitude,millis, EventTimes.Flags.flagStandard).setAzimuth
    }

    /**
     * The offset is negated before it reaches eventFraction.
     */
    fun transitOffset(latitude: Double, longitude: Double, day: Day, offset: Double): Double {
        return eventFraction(latitude, longitude, day, false, -offset)
    }



    /**
     * Runs computeAt with flagStandard and returns the riseAzimuth field of that result.
     */
    override fun sunsetAt(latitude: Double, longitude: Double, millis: Long): Double {
        return computeAt(latitude,longitude,millis, EventTimes.Flags.flagStandard).riseAzimuth
    }

    /**
     * Builds the date from separate fields, takes atmospheric settings from CameraHeight and calls
     * spaToArray. A 4-value result gives a four-argument EventTimes in RTS mode and keeps only the
     * first two values otherwise; any other length yields EventTimes(0.0, 0.0).
     */
    override fun computeCustom(latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, zoneOffset: Double, dstOffset: Int, flags: Int): EventTimes {
        val input = SpaInput()

// --- 日時 ---
        input.setYear(year)
        input.setMonth(month)
        input.setDay(day)
        input.setHour(hour)
        input.setMinute(minute)
        input.setSecond(second)
        // The Int DST offset is added to the Double zone offset, e.g. 9.0 + 1 = 10.0.
        input.setTimezone(zoneOffset + dstOffset)
// --- 地点 ---
        input.setLatitude(latitude)
        input.setLongitude(longitude)
        input.setElevation(0.0)
        input.setDeltaUt1(CameraHeight.deltaUt1())
        input.setDeltaT(CameraHeight.deltaT())
        input.setPressure(CameraHeight.pressure())
        input.setTemperature(CameraHeight.temperature())
        input.setSlope(CameraHeight.slope())
        input.setAzmRotation(CameraHeight.azmRotation())
        input.setAtmosRefract(CameraHeight.atmosRefract())


        val zenithMode =  (flags and EventTimes.Flags.flagRts) != 0
        input.setFunction(if (zenithMode) ZenithType.SPA_ZA_RTS else ZenithType.SPA_ZA)

        val r: DoubleArray = sampa.spaToArray(input)
        // The size check guards the indexing below; a result of any other length never reaches
        // r[0].
        return if (r.size == 4) {
            // zenithMode == true の場合（flagRts）
            if (zenithMode) {
                EventTimes(
                    r[0],
                    r[1],
                    r[2],
                    r[3]
                )
            } else {
                EventTimes(
                    r[0],
                    r[1]
                )
            }
        } else {
            EventTimes(0.0, 0.0)
        }
    }


    /**
     * Returns local solar noon as a day fraction: (720 + 4·longitude − eqTime + 60·zone +
     * 60·dst)/1440, with the equation of time evaluated at day + 0.5 + longitude/360. Example:
     * longitude 0, eqTime 3, zone 0, dst 0 → 717/1440 ≈ 0.498.
     */
    fun solarNoonFraction(latitude: Double, longitude: Double, day: Day): Double {
        val latitude = clampLatitude(latitude)
        val longitude = negate(longitude)
        return (720 + 4 * longitude
                - equationOfTime(julianCentury(julianDayFromCentury(julianCentury(julianDay(day.year, day.month, day.day))) + 0.5 + longitude / 360.0))
                + 60 * day.zoneOffset
                + day.dstOffset * 60) / 1440
    }

    /**
     * Identical to computeCustom except that the date comes from epoch millis through
     * SpaCore.dateFromMillis.
     */
    override fun computeAt(latitude: Double, longitude: Double, millis: Long, flags: Int): EventTimes {
        val input = SpaInput()

        input.setDate(SpaCore.dateFromMillis(millis))
        input.setLatitude(latitude)
        input.setLongitude(longitude)
        input.setElevation(0.0)
        input.setDeltaUt1(CameraHeight.deltaUt1())
        input.setDeltaT(CameraHeight.deltaT())
        input.setPressure(CameraHeight.pressure())
        input.setTemperature(CameraHeight.temperature())
        input.setSlope(CameraHeight.slope())
        input.setAzmRotation(CameraHeight.azmRotation())
        input.setAtmosRefract(CameraHeight.atmosRefract())
        val zenithMode =  (flags and EventTimes.Flags.flagRts) != 0

        input.setFunction(if (zenithMode) ZenithType.SPA_ZA_RTS else ZenithType.SPA_ZA)

        val r: DoubleArray = sampa.spaToArray(input)
        return if (r.size == 4) {
            // zenithMode == true の場合（flagRts）
            if (zenithMode) {
                EventTimes(
                    r[0],
                    r[1],
                    r[2],
                    r[3]
                )
            } else {
                EventTimes(
                    r[0],
                    r[1]
                )
            }
        } else {
            EventTimes(0.0, 0.0)
        }
    }


    /**
     * Shifts UTC rise minutes by zone and DST, then divides by 1440; the result is not wrapped, so
     * it can leave [0, 1). Example: 356.7 minutes, zone 1, dst 1 → 476.7/1440 ≈ 0.331. A sentinel
     * is returned as is.
     */
    fun riseFraction(latitude: Double, longitude: Double, day: Day): Double {
        val longitude = negate(longitude)
        val latitude = clampLatitude(latitude)
        val floatDay = julianDay(day.year, day.month, day.day)
        val riseTime = riseTime(floatDay, latitude, longitude)
        if (riseTime == -1.0 || riseTime == -2.0) return riseTime
        return (riseTime + 60 * day.zoneOffset + day.dstOffset * 60) / 1440
    }

    /**
     * Mirror of riseFraction using setTime; a sentinel is returned as is.
     */
    fun setFraction(latitude: Double, longitude: Double, day: Day): Double {
        val longitude = negate(longitude)
        val latitude = clampLatitude(latitude)
        val floatDay = julianDay(day.year, day.month, day.day)
        val setTime = setTime(floatDay, latitude, longitude)
        if (setTime == -1.0 || setTime == -2.0) return setTime
        return (setTime + 60 * day.zoneOffset + day.dstOffset * 60) / 1440
    }


    /**
     * Reads setAzimuth from a table already produced by computeAt or computeCustom.
     */
    override fun sunset(tab: EventTimes): Double {
        return tab.setAzimuth
    }
}

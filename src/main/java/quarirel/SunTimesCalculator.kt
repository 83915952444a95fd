/*
 * Turns a location and a time into result objects by calling the astro engine. calculate runs one
 * sunTimes pass and copies its fields into a SunTimesResult, then derives a distance, a moon phase
 * and the equation of time. calculateDayRange finds the day holding atTime in the given zone and
 * converts the engine's day fractions for rise, set, dawn and dusk into millisecond times. When
 * that day's dawn and dusk do not fit atTime, it searches the neighbouring days for a pair. Both
 * stamp their result with a copy of the location and the time, which the results' staleness checks
 * compare later.
 */
package quarirel

import app.camera.AstroTime
import app.camera.DateUtils
import app.geo.Angles
import app.geo.LatLng2
import astro.AstroCalculator
import astro.EventTimes
import astro.MoonPhase
import astro.SunTimes
import solartime.EquationOfTime

object SunTimesCalculator {
    /**
     * location must not be null: the !! below throws on null, although the parameter type allows
     * it.
     */
    fun calculate(
        location: LatLng2?,
        time: Long,
        atmosphericRefractionDisabled: Boolean = false
    ): SunTimesResult {
        val sunTimesResult = SunTimesResult()

        val sunTimes = AstroCalculator.sunTimes()
        val eventFlags = EventTimes.Flags
        // The flags are OR-ed into one mask; when refraction is not disabled the last term is 0
        // and leaves the mask unchanged.
        val detailFlag =
            eventFlags.run { flagStandard or flagExtra or flagDetailAltitude or (if (atmosphericRefractionDisabled) flagNoRefraction else 0) }
        val eventTimes = sunTimes.calculate(
            location!!.latitude,
            location.longitude,
            time,
            detailFlag
        )
        sunTimesResult.setAzimuth = eventTimes.setAzimuth
        sunTimesResult.riseAzimuth = eventTimes.riseAzimuth
        sunTimesResult.altitudeRise = eventTimes.altitudeRise
        sunTimesResult.riseTime = eventTimes.riseTime
        sunTimesResult.declination = eventTimes.declination
        sunTimesResult.hourAngle = eventTimes.hourAngle
        sunTimesResult.setTime = eventTimes.setTime
        sunTimesResult.transitTime = eventTimes.transitTime
        // The phase is derived from the transitTime just copied, so this line must stay after that
        // copy.
        sunTimesResult.moonPhase = MoonPhase.fromIllumination(
            SunTimes.Helpers.illuminationPercent(sunTimesResult.transitTime),
            eventTimes.transitTime
        )
        sunTimesResult.elevationEnd = eventTimes.elevationEnd
        sunTimesResult.elevationStart = eventTimes.elevationStart
        sunTimesResult.location = location.copy()
        sunTimesResult.time = time
        // Stored in separationDelta, which SunTimesResult exposes as yallopValue.
        sunTimesResult.separationDelta = SunTimes.Helpers.separationDelta(
            eventTimes.riseAzimuth,
            eventTimes.riseTime,
            eventTimes.elevationEnd,
            eventTimes.transitTime
        )
        val sunRadius =
            Angles.toRadians(0.26667)
        // With elevationStart at 45 degrees the divisor is 1, giving about 0.0046543 *
        // 1.49597870691E11 ≈ 6.96E8; at 0 degrees the division yields Infinity, and negative
        // angles give a negative result.
        sunTimesResult.sunDistance =
            Math.tan(sunRadius) * 1.49597870691E11 / Math.tan(
                Angles.toRadians(
                    eventTimes.elevationStart
                )
            )
        // Scaled by 1000 before storing; SunTimesResult reads this slot back as moonDistance.
        sunTimesResult.twilightBegin = eventTimes.twilightBegin.times(1000)
        sunTimesResult.equationOfTime =
            EquationOfTime.calculate(AstroTime.millisToJulianDay(time))

        return sunTimesResult
    }

    fun calculateDayRange(
        latLng: LatLng2,
        atTime: Long,
        timezoneID: String
    ): TwilightTimes {
        val result = TwilightTimes()
        // The day is taken in timezoneID, so the same instant can fall on different days in
        // different zones.
        val day = DateUtils.toDay(atTime, timezoneID)

        val riseDayOffset = AstroCalculator.sunRiseSet().riseFraction(
            latLng.latitude, latLng.longitude, day
        )
        // -1.0 and -2.0 mean no rise on this day; the result then holds a null time and a NaN
        // value, which TwilightTimes.isNear treats as stale.
        if (riseDayOffset == -1.0
            || riseDayOffset == -2.0
        ) {
            result.riseTime = null
            result.riseValue = Double.NaN
        } else {
            // The fraction is scaled by the milliseconds in a day: an offset of 0.25 lands
            // 21,600,000 ms (6 h) after day.toMillis().
            val riseTime = (day.toMillis() + riseDayOffset * 86400000L).toLong()
            result.riseTime = riseTime
            // A standard pass at the rise instant supplies riseValue from its setAzimuth slot.
            val sunRiseSet = AstroCalculator.sunRiseSet()
            val calculateRise = sunRiseSet.calculate(
                latLng.latitude, latLng.longitude, riseTime,
                EventTimes.Flags.flagStandard
            )
            result.riseValue = calculateRise.setAzimuth
        }

        val setDayOffset = AstroCalculator.sunRiseSet().setFraction(
            latLng.latitude, latLng.longitude, day
        )
        if (setDayOffset == -1.0
            || setDayOffset == -2.0
        ) {
            result.setTime = null
            result.setValue = Double.NaN
        } else {
            val setTime = (day.toMillis() + setDayOffset * 86400000L).toLong()
            result.setTime = setTime
            val calculatedSet = AstroCalculator.sunRiseSet().calculate(
                latLng.latitude, latLng.longitude, setTime,
                EventTimes.Flags.flagStandard
            )
            result.setValue = calculatedSet.setAzimuth
        }
        // The neighbours are stepped on copies, so day itself still names the target day for the
        // calls above and below.
        val day2 = day.copy()
        day2.previousDay()
        val day3 = day.copy()
        day3.nextDay()

        // The same zero offset is passed to every computeEvent call below.
        val rangeOffset = 0.0
        var dawnTime: Long? = null
        // Candidates are kept in time order: the previous day's event goes in at index 0 and the
        // next day's is appended.
        val dawnListNext = ArrayList<Long>()
        val duskListNext = ArrayList<Long>()
        var duskTime: Long? = null
        val dayEventOffsetDawn = AstroCalculator.sunTimes().computeEvent(
            latLng.latitude, latLng.longitude, day, true,
            rangeOffset
        )
        if (dayEventOffsetDawn != -1.0 && dayEventOffsetDawn != -2.0) {
            val dawn = (day.toMillis() + dayEventOffsetDawn * 86400000L).toLong()
            dawnTime = dawn
            dawnListNext.add(dawn)
        }
        val dayEventOffsetDusk = AstroCalculator.sunTimes().computeEvent(
            latLng.latitude, latLng.longitude, day, false,
            rangeOffset
        )
        if (dayEventOffsetDusk != -1.0 && dayEventOffsetDusk != -2.0) {
            val dusk = (day.toMillis() + dayEventOffsetDusk * 86400000L).toLong()
            duskTime = dusk
            duskListNext.add(dusk)
        }
        // Today's pair is kept if it brackets atTime, or if both fall on atTime's date with dawn
        // before dusk, as when atTime is late in the evening after dusk. Otherwise, for example
        // when today has no dawn, the three-day search runs.
        if (!(dawnTime != null && dawnTime <= atTime
            && duskTime != null && duskTime >= atTime
            || dawnTime != null
            && DateUtils.isSameDate(dawnTime, atTime, timezoneID)
            && duskTime != null
            && DateUtils.isSameDate(duskTime, atTime, timezoneID)
            && dawnTime < duskTime)
        ) {
            val dayEventOffsetDawnPrevious = AstroCalculator.sunTimes().computeEvent(
                latLng.latitude, latLng.longitude, day2, true,
                rangeOffset
            )
            if (dayEventOffsetDawnPrevious != -1.0 && dayEventOffsetDawnPrevious != -2.0) {
                val dawn = (day2.toMillis() + dayEventOffsetDawnPrevious * 86400000L).toLong()
                dawnListNext.add(0, dawn)
            }
            val dayEventOffsetDawnNext = AstroCalculator.sunTimes().computeEvent(
                latLng.latitude, latLng.longitude, day3, true,
                rangeOffset
            )
            if (dayEventOffsetDawnNext != -1.0 && dayEventOffsetDawnNext != -2.0) {
                val dawn = (day3.toMillis() + dayEventOffsetDawnNext * 86400000L).toLong()
                dawnListNext.add(dawn)
            }
            val dayEventOffsetDuskPrevious = AstroCalculator.sunTimes().computeEvent(
                latLng.latitude, latLng.longitude, day2, false,
                rangeOffset
            )
            if (dayEventOffsetDuskPrevious != -1.0 && dayEventOffsetDuskPrevious != -2.0) {
                val dusk = (day2.toMillis() + dayEventOffsetDuskPrevious * 86400000L).toLong()
                duskListNext.add(0, dusk)
            }
            val dayEventOffsetDuskNext = AstroCalculator.sunTimes().computeEvent(
                latLng.latitude, latLng.longitude, day3, false,
                rangeOffset
            )
            if (dayEventOffsetDuskNext != -1.0 && dayEventOffsetDuskNext != -2.0) {
                val dusk = (day3.toMillis() + dayEventOffsetDuskNext * 86400000L).toLong()
                duskListNext.add(dusk)
            }
            // Pick the dawn/dusk pair that contains atTime, or else the first pair starting after it.
            var duskNext: Long? = null
            var dawnNext: Long? = null
            val dawnTimeSize = dawnListNext.size
            // With dawns [yesterday, today, tomorrow] and atTime after today's dusk, neither of
            // the first two pairs brackets atTime or starts after it, so tomorrow's dawn and the
            // first dusk after it are chosen.
            for (j in 0 until dawnTimeSize) {
                val dawn = dawnListNext[j]
                val duskSize = duskListNext.size
                for (k in 0 until duskSize) {
                    val dusk = duskListNext[k]
                    if (dusk > dawn) {
                        if (dawn <= atTime && atTime <= dusk) {
                            dawnNext = dawn
                            duskNext = dusk
                        }
                        // Only the first dusk later than each dawn is tried, so a dawn is never
                        // paired with a dusk two days on.
                        break
                    }
                }
                if (dawnNext != null) {
                    break
                }
                if (dawn >= atTime) {
                    val duskCount = duskListNext.size
                    for (n in 0 until duskCount) {
                        val duskNext1 = duskListNext[n]
                        if (duskNext1 > dawn) {
                            dawnNext = dawn
                            duskNext = duskNext1
                            break
                        }
                    }
                }
                if (dawnNext != null) {
                    break
                }
            }
            // If no pair qualifies, both become null, replacing today's values.
            dawnTime = dawnNext
            duskTime = duskNext
        }
        if (dawnTime == null) {
            result.dawnTime = null
            result.dawnValue = Double.NaN
        } else {
            result.dawnTime = dawnTime
            val eventTimes = AstroCalculator.sunTimes().calculate(
                latLng.latitude, latLng.longitude, dawnTime, EventTimes.Flags.flagStandard
            )
            // dawnValue is the setTime slot of a standard pass at the dawn instant.
            result.dawnValue = eventTimes.setTime
        }
        if (duskTime == null) {
            result.duskTime = null
            result.duskValue = Double.NaN
        } else {
            result.duskTime = duskTime
            val eventTimes = AstroCalculator.sunTimes().calculate(
                latLng.latitude, latLng.longitude, duskTime, EventTimes.Flags.flagStandard
            )
            result.duskValue = eventTimes.setTime
        }
        // Copied so later changes to the caller's location do not alter the stamp isNear compares.
        result.location = latLng.copy()
        result.time = atTime
        return result
    }
}

/*
 * Hands out the sun, moon and catalogue-body calculators under several names, so different pages
 * reach the same objects. The catalogue calculator is one shared instance, and a body set through
 * any of its names is seen through all of them. computeEvents merges the sun's result with the
 * moon's set and rise hours.
 */
package quarirel

import app.calendar.CalendarController
import app.resources4.CalendarMapper
import astro.AstroCalculator
import astro.EventTimes

/** The calculators by what they follow: the sun, the moon, a chosen catalogue body. */
object EphemerisFactory {
    /**
     * The object itself, so calls through instance and direct calls are the same.
     */
    val instance get() = this

    fun sunTimes(): AstroCalculator = AstroCalculator.sunTimes()
    fun solarEphemeris(): AstroCalculator = moonCalculator() // the alignment scan's target 1, the moon
    fun moonTimes(): MoonCalculator = moonCalculator()
    fun defaultEphemeris(): AstroCalculator = AstroCalculator.sunTimes() // the alignment scan's target 0, the sun
    fun lunarEphemeris(): SunEventCalculator = SunEventCalculator.getInstance()
    fun planetTimes(): SunEventCalculator = SunEventCalculator.getInstance()

    /**
     * The moon's place at the time (see MoonCalculator), with setTime and riseTime the hours (0-24, the calendar's
     * zone; below 0 when none) at which it sets and rises that day, as the eclipse list's lunar rows show them.
     */
    fun computeEvents(latitude: Double, longitude: Double, time: Long, flags: Int): EventTimes =
        sunTimes().calculate(latitude, longitude, time, flags).apply {
            // Only setTime and riseTime of the sun's result are replaced; its other fields still
            // describe the sun.
            val day = CalendarMapper.toDateInfo(CalendarController.createCalendar().also { it.timeInMillis = time })
            val horizon = moonTimes().horizon(latitude, longitude, time)
            // The day fraction is scaled to hours, so 0.25 becomes 6.0 and a negative value for no
            // event stays negative.
            setTime = 24 * moonTimes().computeAltitude(latitude, longitude, day, false, horizon)
            riseTime = 24 * moonTimes().computeAltitude(latitude, longitude, day, true, horizon)
        }
}

/** The sun's calculator under the eclipse list's name. */
object QuariRel {
    fun sunTimes(): AstroCalculator = AstroCalculator.sunTimes()
}

/** The bodies the pages point at: the sun, the moon and the catalogue's. */
object CelestialBodies {
    fun sun(): AstroCalculator = AstroCalculator.sunTimes()
    fun moon(): MoonCalculator = moonCalculator()
    fun stars(): SunEventCalculator = SunEventCalculator.getInstance()
}

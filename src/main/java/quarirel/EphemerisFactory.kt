package quarirel

import astro.AstroCalculator
import astro.EventTimes

/** The calculators by what they follow: the sun, the moon, a chosen catalogue body. */
object EphemerisFactory {
    val instance get() = this

    fun sunTimes(): AstroCalculator = AstroCalculator.sunTimes()
    fun solarEphemeris(): AstroCalculator = AstroCalculator.sunTimes()
    fun moonTimes(): MoonCalculator = moonCalculator()
    fun defaultEphemeris(): MoonCalculator = moonCalculator()
    fun lunarEphemeris(): SunEventCalculator = SunEventCalculator.getInstance()
    fun planetTimes(): SunEventCalculator = SunEventCalculator.getInstance()

    fun computeEvents(latitude: Double, longitude: Double, time: Long, flags: Int): EventTimes =
        sunTimes().calculate(latitude, longitude, time, flags)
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

/*
 * Answers moon queries by running the sun calculator with the extra flag and reading the moon's
 * values out of its result fields. Every query method calls calculate anew, so altitude, azimuth,
 * horizon and describe each cost one full computation. describe builds on the row the base class
 * fills, and one lazy instance serves all callers.
 */
package quarirel

import astro.AstroCalculator
import astro.EventTimes
import astro.MapKeys
import astro.MoonPhase
import astro.SunTimes

/**
 * The moon for the finder: its place comes from the SAMPA engine, whose results hold the moon's
 * elevation and azimuth where SunTimes' names say riseAzimuth and setAzimuth (see SunTimesCalculator).
 */
class MoonCalculator : AstroCalculator() {

    /**
     * The extra flag is added to whatever the caller asked for and never removed.
     */
    override fun calculate(latitude: Double, longitude: Double, time: Long, flags: Int): EventTimes =
        sunTimes().calculate(latitude, longitude, time, flags or EventTimes.flagExtra)

    override fun altitude(latitude: Double, longitude: Double, time: Long): Double =
        calculate(latitude, longitude, time, EventTimes.flagStandard).riseAzimuth

    override fun azimuth(latitude: Double, longitude: Double, time: Long): Double =
        calculate(latitude, longitude, time, EventTimes.flagStandard).setAzimuth

    /** Minus the moon's topocentric semi-diameter. */
    override fun horizon(latitude: Double, longitude: Double, time: Long): Double =
        -calculate(latitude, longitude, time, EventTimes.flagStandard).elevationEnd

    /** Adds the sun's place and the moon's phase: lit percentage, elongation and named phase. */
    override fun describe(row: MutableMap<String, Any?>, latitude: Double, longitude: Double, time: Long, azimuth: Double, altitude: Double) {
        // The base class fills the row first, and the keys below are added or overwritten after
        // it.
        super.describe(row, latitude, longitude, time, azimuth, altitude)
        val sky = calculate(latitude, longitude, time, EventTimes.flagStandard)
        val lit = SunTimes.illuminationPercent(sky.transitTime)
        row[MapKeys.KeyNames.sunElevation] = sky.riseTime
        row[MapKeys.KeyNames.sunAzimuth] = sky.setTime
        // the phase angle (0 at full moon, up to 180 waxing) that the result list shows as the lit percentage and draws
        row[MapKeys.KeyNames.moonPhase] = (540.0 - sky.transitTime) % 360.0
        // The raw elongation goes under moonAngle; for the phase angle above, elongation 180 gives
        // 0, 90 gives 90 and 0 gives 180.
        row[MapKeys.KeyNames.moonAngle] = sky.transitTime
        // The named phase goes under MapKeys.moonPhase, a different key from KeyNames.moonPhase
        // above.
        row[MapKeys.moonPhase] = MoonPhase.fromIllumination(lit, sky.transitTime)
    }
}

/** The sun's finder and positions (SAMPA). */
fun sunCalculator(): AstroCalculator = AstroCalculator.sunTimes()

private val moon by lazy { MoonCalculator() }

/** The moon's finder and positions (SAMPA). */
fun moonCalculator(): MoonCalculator = moon

/*
 * Gathers a RiseSetResult's sun events into dawn, dusk, golden-hour and blue-hour times, and gives
 * the sun's azimuth at each of them. The times are read once, when the object is made; the two -10
 * degree blue-hour bounds come from asking result for that altitude. The azimuths are worked out
 * again on every read through AstroCalculator, at result's location.
 */
package app.ephemeris

import astro.AstroCalculator

/**
 * When and where (azimuth) the sun crosses the twilight altitudes on the day of result's place and time: civil (-6),
 * nautical (-12), astronomical (-18) dawn and dusk, golden hour (6) and blue hour (-4 to -10); null where it doesn't.
 * All but the -10 crossings are result's own events.
 */
class TwilightLabels(private val result: RiseSetResult) {
    private val location = result.location

    /**
     * A missing azimuth is marked by NaN, not null: this covers an event the day lacks and a
     * result with no location.
     */
    private fun azimuth(time: Long?): Double =
        if (time == null || location == null) Double.NaN else AstroCalculator.sunTimes().azimuth(location.latitude, location.longitude, time)

    val civilDawnTime = result.civilSunrise
    val civilDuskTime = result.nauticalSunset
    val nauticalDawnTime = result.nauticalSunrise
    val nauticalDuskTime = result.astronomicalSunset
    val astronomicalDawnTime = result.astronomicalSunrise
    val astronomicalDuskTime = result.astronomicalDusk
    val goldenHourMorningTime = result.goldenMorningEnd()
    val goldenHourEveningTime = result.goldenEveningStart()
    val blueHourMorningStartTime = result.sunAt(true, -10.0)
    val blueHourMorningEndTime = result.goldenMorningStart()
    val blueHourEveningStartTime = result.goldenEveningEnd()
    val blueHourEveningEndTime = result.sunAt(false, -10.0)

    /**
     * These are getters, not stored values, so each read calls AstroCalculator again.
     */
    val civilDawnAzimuth get() = azimuth(civilDawnTime)
    val civilDuskAzimuth get() = azimuth(civilDuskTime)
    val nauticalDawnAzimuth get() = azimuth(nauticalDawnTime)
    val nauticalDuskAzimuth get() = azimuth(nauticalDuskTime)
    val astronomicalDawnAzimuth get() = azimuth(astronomicalDawnTime)
    val astronomicalDuskAzimuth get() = azimuth(astronomicalDuskTime)
    val goldenHourMorningAzimuth get() = azimuth(goldenHourMorningTime)
    val goldenHourEveningAzimuth get() = azimuth(goldenHourEveningTime)
    val blueHourMorningStartAzimuth get() = azimuth(blueHourMorningStartTime)
    val blueHourMorningEndAzimuth get() = azimuth(blueHourMorningEndTime)
    val blueHourEveningStartAzimuth get() = azimuth(blueHourEveningStartTime)
    val blueHourEveningEndAzimuth get() = azimuth(blueHourEveningEndTime)
}

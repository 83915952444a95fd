package app.ephemeris

import app.camera.DateUtils
import astro.AstroCalculator

/**
 * When and where (azimuth) the sun crosses the twilight altitudes on the day of result's place and time: civil (-6),
 * nautical (-12), astronomical (-18) dawn and dusk, golden hour (6) and blue hour (-4 to -10); null where it doesn't.
 */
class TwilightLabels(result: RiseSetResult) {
    private val location = result.location
    private val day = result.referenceTime?.let { DateUtils.toDay(it, result.timeZoneId ?: java.util.TimeZone.getDefault().id) }

    private fun time(rising: Boolean, altitude: Double): Long? {
        val place = location ?: return null
        val day = day ?: return null
        val fraction = AstroCalculator.sunTimes().eventFraction(place.latitude, place.longitude, day, rising, altitude)
        return if (fraction == -1.0 || fraction == -2.0) null else (day.toMillis() + fraction * 86400000L).toLong()
    }

    private fun azimuth(time: Long?): Double =
        if (time == null || location == null) Double.NaN else AstroCalculator.sunTimes().azimuth(location.latitude, location.longitude, time)

    val civilDawnTime = time(true, -6.0)
    val civilDuskTime = time(false, -6.0)
    val nauticalDawnTime = time(true, -12.0)
    val nauticalDuskTime = time(false, -12.0)
    val astronomicalDawnTime = time(true, -18.0)
    val astronomicalDuskTime = time(false, -18.0)
    val goldenHourMorningTime = time(true, 6.0)
    val goldenHourEveningTime = time(false, 6.0)
    val blueHourMorningStartTime = time(true, -10.0)
    val blueHourMorningEndTime = time(true, -4.0)
    val blueHourEveningStartTime = time(false, -4.0)
    val blueHourEveningEndTime = time(false, -10.0)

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

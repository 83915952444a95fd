/*
 * Computes and holds one calendar day's sun and moon events for a place and zone; update fills the
 * events, and isStale lets refresh decide when to call update again. update turns the time into a
 * Day in the zone, asks the calculators for fractions of that day and converts each fraction into
 * epoch milliseconds. It leaves null where an event does not happen, and NaN azimuths where there
 * is no time to measure from. The golden, blue and night accessors pair up the stored altitude
 * crossings rather than computing anything new.
 */
package app.ephemeris

import app.camera.DateUtils
import app.camera.Day
import app.geo.LatLng2
import astro.AstroCalculator
import astro.MapKeys
import quarirel.moonCalculator

/**
 * The day's sun and moon events at the plan's place, in the calendar's time zone: rise and set
 * with their azimuths, and the times the sun's centre passes the twilight altitudes (civil -6,
 * nautical -12, astronomical -18 degrees; golden hour from +6 to -4, blue hour from -4 to -6).
 * The morning names say where a stage starts (civilSunrise: the sun at -6 rising), civilDawn is
 * sunrise; the evening names say where a stage starts (civilSunset: sunset, nauticalSunset: -6
 * setting, astronomicalSunset: -12) and astronomicalDusk is -18. A missing event is null.
 */
class RiseSetResult {
    /**
     * These three fields describe what the stored events were computed for; all are null until the
     * first update.
     */
    var location: LatLng2? = null
    var referenceTime: Long? = null
    var timeZoneId: String? = null

    var sunriseTime: Long? = null
    var sunriseAzimuth = Double.NaN
    var sunsetTime: Long? = null
    var sunsetAzimuth = Double.NaN
    var moonriseTime: Long? = null
    var moonriseAzimuth = Double.NaN
    var moonsetTime: Long? = null
    var moonsetAzimuth = Double.NaN

    var civilDawn: Long? = null
    var civilSunrise: Long? = null
    var nauticalSunrise: Long? = null
    var astronomicalSunrise: Long? = null
    var civilSunset: Long? = null
    var nauticalSunset: Long? = null
    var astronomicalSunset: Long? = null
    var astronomicalDusk: Long? = null

    private var goldenMorningStart: Long? = null
    private var goldenMorningEnd: Long? = null
    private var goldenEveningStart: Long? = null
    private var goldenEveningEnd: Long? = null

    fun getTime(): Long? = referenceTime
    fun date(): Long? = referenceTime

    fun goldenMorningStart(): Long? = goldenMorningStart
    fun goldenMorningEnd(): Long? = goldenMorningEnd
    fun goldenSunriseTime(): Long? = goldenMorningStart
    fun goldenEveningStart(): Long? = goldenEveningStart
    fun goldenEveningEnd(): Long? = goldenEveningEnd
    fun blueMorningStart(): Long? = civilSunrise
    fun blueMorningEnd(): Long? = goldenMorningStart
    fun blueEveningStart(): Long? = goldenEveningEnd
    fun blueEveningEnd(): Long? = nauticalSunset
    fun nightStart(): Long? = astronomicalDusk
    /**
     * nightEnd is the morning crossing of the same day, so it falls before nightStart;
     * PlanSettings.endTime moves it to the next morning.
     */
    fun nightEnd(): Long? = astronomicalSunrise

    /** The directions (radians) of sunrise and sunset over the east and west horizons. */
    fun eastHorizon(): Double = Math.toRadians(sunriseAzimuth)
    /**
     * Converts degrees to radians; a NaN azimuth from a missing sunrise or sunset stays NaN.
     */
    fun westHorizon(): Double = Math.toRadians(sunsetAzimuth)

    /** True when the events are for another place (10 m or more away), day or time zone. */
    fun isStale(location: LatLng2, time: Long, timeZoneId: String): Boolean {
        val reference = referenceTime
        // Stale when there is no reference time yet, when the zone differs, when the location is
        // not equal, or when the two times fall on different dates in the zone.
        return this.location != location || reference == null || this.timeZoneId != timeZoneId ||
            !DateUtils.isSameDate(reference, time, timeZoneId)
    }

    /** Works out the events of the calendar day of time at location. */
    fun update(location: LatLng2, time: Long, timeZoneId: String) {
        // Every event comes from this zoned Day, so two times on the same local date give the same
        // results.
        val day = DateUtils.toDay(time, timeZoneId)
        val lat = location.latitude
        val lng = location.longitude
        val sun = AstroCalculator.sunRiseSet()
        sunriseTime = toTime(day, sun.riseFraction(lat, lng, day))
        sunsetTime = toTime(day, sun.setFraction(lat, lng, day))
        // The azimuth is taken at the event time itself; with no event it is NaN.
        sunriseAzimuth = sunriseTime?.let { AstroCalculator.sunTimes().azimuth(lat, lng, it) } ?: Double.NaN
        sunsetAzimuth = sunsetTime?.let { AstroCalculator.sunTimes().azimuth(lat, lng, it) } ?: Double.NaN

        // Sunrise and sunset double as civilDawn and civilSunset, so each of these pairs always
        // holds the same value.
        civilDawn = sunriseTime
        civilSunset = sunsetTime
        civilSunrise = sunAt(day, lat, lng, true, -6.0)
        nauticalSunrise = sunAt(day, lat, lng, true, -12.0)
        astronomicalSunrise = sunAt(day, lat, lng, true, -18.0)
        nauticalSunset = sunAt(day, lat, lng, false, -6.0)
        astronomicalSunset = sunAt(day, lat, lng, false, -12.0)
        astronomicalDusk = sunAt(day, lat, lng, false, -18.0)
        goldenMorningStart = sunAt(day, lat, lng, true, -4.0)
        goldenMorningEnd = sunAt(day, lat, lng, true, 6.0)
        goldenEveningStart = sunAt(day, lat, lng, false, 6.0)
        goldenEveningEnd = sunAt(day, lat, lng, false, -4.0)

        val moonrise = moonEvent(day, lat, lng, true)
        moonriseTime = moonrise?.get(MapKeys.TIME) as Long?
        moonriseAzimuth = moonrise?.get(MapKeys.KeyNames.azimuth) as Double? ?: Double.NaN
        val moonset = moonEvent(day, lat, lng, false)
        moonsetTime = moonset?.get(MapKeys.TIME) as Long?
        moonsetAzimuth = moonset?.get(MapKeys.KeyNames.azimuth) as Double? ?: Double.NaN

        // Recorded after the events, so isStale sees the new place and zone only once every event
        // field has been filled.
        this.location = location.copy()
        this.timeZoneId = timeZoneId
        referenceTime = time
    }

    /** When the sun's centre passes altitude (rising or setting) on the day of the events; null if it doesn't. */
    fun sunAt(rising: Boolean, altitude: Double): Long? {
        val place = location ?: return null
        val time = referenceTime ?: return null
        // Uses the stored place and day, and falls back to the device's default zone when no zone
        // is stored. Returns null before any update.
        return sunAt(DateUtils.toDay(time, timeZoneId ?: java.util.TimeZone.getDefault().id), place.latitude, place.longitude, rising, altitude)
    }

    /**
     * toTime adds the fraction of a day to the day's start. Example: a fraction of 0.25 gives
     * day.toMillis() plus 21600000 ms, six hours into the day.
     */
    private fun sunAt(day: Day, lat: Double, lng: Double, rising: Boolean, altitude: Double): Long? =
        toTime(day, AstroCalculator.sunTimes().eventFraction(lat, lng, day, rising, altitude))

    // A fraction of -1 or -2 means the sun stays above or below all day.
    private fun toTime(day: Day, fraction: Double): Long? =
        if (fraction == -1.0 || fraction == -2.0) null else (day.toMillis() + fraction * 86400000L).toLong()

    /**
     * Takes the first item of the calculator's result for the day and direction. Its TIME and
     * azimuth entries feed the moon fields; when there is no item, the time is null and the
     * azimuth NaN.
     */
    private fun moonEvent(day: Day, lat: Double, lng: Double, rising: Boolean): Map<String, Any?>? =
        moonCalculator().calculate(lat, lng, day, day, rising, 0.0, 0.0, -1.0, 0.0, null, 0, 0, null)
            ?.items()?.firstOrNull()
}

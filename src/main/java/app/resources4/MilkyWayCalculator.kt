/*
 * Finds when the galactic centre is above the horizon and on which dark nights it returns to a
 * given place in the sky. A lazily built SunEventCalculator, given the centre as its body, answers
 * every position query, with altitude in riseTime and azimuth in setTime. computeInfo scans a
 * window in 5-minute samples and writes the first, last and highest altitude into a RiseSetResult
 * the caller owns. buildTimeline steps from refTime by whole sidereal days, so the centre repeats
 * its altitude and azimuth, keeps the steps where the sun is dark enough and adds the moon's state
 * to each row; a progress answer of false makes it return null.
 */
package app.resources4

import app.calendar.CalendarController
import astro.AstroCalculator
import astro.Catalog
import astro.CelestialBody
import astro.EventTimes
import astro.MapKeys
import astro.MoonPhase
import astro.SunTimes
import app.geo.LatLng2
import milkyway.RiseSetResult
import quarirel.SunEventCalculator
import quarirel.moonCalculator
import java.util.Calendar

/**
 * The galactic centre (galactic longitude and latitude 0) for the Milky Way pages: when it is up
 * in a dark window, and the dates it stands where it stands now while the sky is dark.
 */
object MilkyWayCalculator {
    /**
     * Sampling step of computeInfo: 300,000 ms.
     */
    private const val STEP = 5 * 60000L
    /**
     * About 23 h 56 min 4 s; after one sidereal day the fixed stars, the centre among them, stand
     * at the same altitude and azimuth again.
     */
    private const val SIDEREAL_DAY = 86164091L

    /**
     * Built once on first use and shared by every position query.
     */
    private val centre: SunEventCalculator by lazy {
        val point = Catalog.convert(0.0, 0.0)
        SunEventCalculator().apply { setBody(CelestialBody("MilkyWayCenter", point[0], point[1])) }
    }

    /** The centre's altitude (riseTime) and azimuth (setTime), as SunTimes gives the sun's. */
    fun position(latitude: Double, longitude: Double, time: Long): EventTimes =
        centre.calculate(latitude, longitude, time, EventTimes.flagStandard)

    /** The sun's altitude the sky must be dark below, for the darkness setting 0, 1 or 2. */
    fun darkAltitude(zoomLevel: Int): Double = when (zoomLevel) {
        // -18, -12 and -6 are the astronomical, nautical and civil twilight limits; any setting
        // other than 1 or 2 gets the darkest.
        1 -> -12.0
        2 -> -6.0
        else -> -18.0
    }

    /** Fills info with the centre's first and last time above the horizon between start and end, sampled every 5 minutes. */
    fun computeInfo(target: LatLng2, cameraTime: Long, start: Long, end: Long, info: RiseSetResult) {
        // Reset first: if no sample is above the horizon these stay null, while the riseValue,
        // setValue and limit fields keep whatever they held.
        info.riseTime = null
        info.setTime = null
        info.maxValue = null
        var t = start
        while (t <= end) {
            val p = position(target.latitude, target.longitude, t)
            if (p.riseTime >= 0.0) {
                // Only the first sample above the horizon sets the rise; every later one
                // overwrites the set, so setTime is the last such sample even if the centre dipped
                // below in between.
                if (info.riseTime == null) {
                    info.riseTime = t
                    info.riseValue = p.setTime
                    info.riseLimit = p.riseTime
                }
                info.setTime = t
                info.setValue = p.setTime
                info.setLimit = p.riseTime
                info.maxValue = Math.max(info.maxValue ?: p.riseTime, p.riseTime)
            }
            // The last step is clipped so end itself is always sampled, then end + 1 ends the
            // loop; start 0 and end 12 min sample 0, 5, 10 and 12 min. A start after end samples
            // nothing.
            t = if (t < end) Math.min(t + STEP, end) else end + 1
        }
    }

    /**
     * The times from start to end when the centre stands at its place of refTime (once a sidereal
     * day) with the sun below the darkness setting, one row each: the centre's altitude and
     * azimuth, the sun's altitude, the moon's lit percentage, phase and place. Null when progress
     * stops the run.
     */
    fun buildTimeline(
        latitude: Double, longitude: Double, refTime: Long, start: Long, end: Long,
        zoomLevel: Int, dayCount: Int, progressStart: Int, progress: AstroCalculator.Progress?,
    ): MapKeys.AstroResult? {
        val result = MapKeys.AstroResult()
        val here = position(latitude, longitude, refTime)
        // With the centre below the horizon at refTime there is no place to repeat: the result is
        // empty, not null, and no progress is reported.
        if (here.riseTime < 0.0) return result
        val dark = darkAltitude(zoomLevel)
        val cal = CalendarController.createCalendar()
        // First whole number of sidereal days from refTime that lands at or after start: start 2.5
        // sidereal days past refTime gives k = 3; a start before refTime gives a negative k.
        var k = Math.ceil((start - refTime).toDouble() / SIDEREAL_DAY).toLong()
        var done = 0
        while (true) {
            val time = refTime + k * SIDEREAL_DAY
            if (time > end) break
            // With flagExtra the result's riseTime is the sun's altitude and its transitTime is
            // read as the moon's elongation.
            val sun = AstroCalculator.sunTimes().calculate(latitude, longitude, time, EventTimes.flagStandard or EventTimes.flagExtra)
            if (sun.riseTime <= dark) {
                val p = position(latitude, longitude, time)
                val illumination = SunTimes.illuminationPercent(sun.transitTime)
                cal.timeInMillis = time
                val row = HashMap<String, Any?>()
                row[MapKeys.KeyNames.timeKey] = time
                row[MapKeys.KeyNames.elevation] = p.riseTime
                row[MapKeys.KeyNames.azimuth] = p.setTime
                row[MapKeys.KeyNames.sunElevation] = sun.riseTime
                // Elongation 90 gives 90; elongation 0 gives 180.
                row[MapKeys.KeyNames.moonPhase] = (540.0 - sun.transitTime) % 360.0 // the phase angle, as MoonCalculator.describe
                row[MapKeys.moonPhase] = MoonPhase.fromIllumination(illumination, sun.transitTime)
                row[MapKeys.KeyNames.moonAngle] = if (latitude >= 0) 0.0 else 180.0
                row[MapKeys.primaryValue] = moonCalculator().azimuth(latitude, longitude, time)
                row[MapKeys.secondaryValue] = moonCalculator().altitude(latitude, longitude, time)
                // Local clock hour as a fraction, in the calendar's zone: 21:30 gives 21.5.
                row[MapKeys.hoursValue] = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0
                result.items().add(row)
            }
            // Counts every sidereal step, dark or not; the progress figure is capped at dayCount.
            done++
            if (progress != null && !progress.onProgress(progressStart + Math.min(done, dayCount), dayCount)) return null
            k++
        }
        return result
    }
}

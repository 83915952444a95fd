/*
 * Lists tide events at a station over whole local days. Days run from local midnight of start
 * through the end of end's day, and each day's calendar is a fresh clone. For each day, the
 * SiteDatabase gives the high and low waters, which also feed the overall lowest and highest
 * values written into range. With a numeric height, the day is instead scanned every 6 minutes,
 * and each change of side is bisected to within a second. The sun and moon are added to the rows
 * only after the loop, so a run stopped by progress skips that work.
 */
package app.resources4

import app.camera.DateUtils
import astro.AstroCalculator
import astro.MapKeys
import quarirel.moonCalculator
import sites.SolMath
import sites.SiteDatabase

/** The tide search: the days from start to end when the water at a station is high, low or at a height. */
object TideEventFinder {

    /**
     * One row per high and low water from the day of start to the day of end in the zone
     * timeZoneId (per high water only when height is Double.MAX_VALUE, per low water only when it
     * is -Double.MAX_VALUE), or, when height is a number, per time the water passes that height (m above
     * chart datum): its time, height (a Float) and whether it rises, with the sun's and moon's place then. range gets the lowest and highest water
     * met. After each day progress hears progressStart plus the days done, of dayCount; the run
     * gives null when it answers false.
     */
    fun findEvents(
        latitude: Double, longitude: Double, start: Long, end: Long, timeZoneId: String, site: SolMath,
        height: Double, dayCount: Int, progressStart: Int, range: DoubleArray, progress: AstroCalculator.Progress?,
    ): MapKeys.AstroResult? {
        val result = MapKeys.AstroResult()
        val database = SiteDatabase()
        var low = Double.MAX_VALUE
        var high = -Double.MAX_VALUE
        // Truncated to local midnight in the zone, so start's time of day is ignored.
        var day = DateUtils.toCalendar(start, timeZoneId)!!
        day.set(java.util.Calendar.HOUR_OF_DAY, 0)
        day.set(java.util.Calendar.MINUTE, 0)
        day.set(java.util.Calendar.SECOND, 0)
        day.set(java.util.Calendar.MILLISECOND, 0)
        val last = DateUtils.endOfDay(end, timeZoneId)
        var done = 0
        while (day.timeInMillis <= last) {
            val events = database.eventsOn(site, day)
            for (event in events) {
                // The range covers every high and low water, also in height mode where none of
                // them is listed; with no events at all range gets Double.MAX_VALUE and
                // -Double.MAX_VALUE.
                low = minOf(low, event.height)
                high = maxOf(high, event.height)
            }
            // NaN lists all events, Double.MAX_VALUE only those with isHigh, -Double.MAX_VALUE
            // only the lows; a high water is stored as not rising, a low as rising.
            if (height.isNaN() || Math.abs(height) == Double.MAX_VALUE) {
                for (event in events) if (height.isNaN() || event.isHigh == (height > 0)) result.items().add(row(event.time, event.height, !event.isHigh))
            } else {
                var t = day.timeInMillis
                // Next local midnight by calendar arithmetic, so a 23- or 25-hour day is scanned
                // in full.
                val to = (day.clone() as java.util.Calendar).apply { add(java.util.Calendar.DATE, 1) }.timeInMillis
                var below = site.heightAt(t) < height
                while (t < to) {
                    val next = t + 6 * 60000L
                    val nextBelow = site.heightAt(next) < height
                    if (nextBelow != below) {
                        var a = t
                        var b = next
                        // Bisection keeps a on the starting side and b on the new one until they
                        // are at most 1 s apart; b is the crossing, and rising is true when the
                        // water was below before it.
                        while (b - a > 1000) {
                            val m = (a + b) / 2
                            if ((site.heightAt(m) < height) == below) a = m else b = m
                        }
                        result.items().add(row(b, site.heightAt(b), below))
                        below = nextBelow
                    }
                    t = next
                }
            }
            done++
            if (progress != null && !progress.onProgress(progressStart + done, dayCount)) return null
            day = day.clone() as java.util.Calendar
            day.add(java.util.Calendar.DATE, 1)
        }
        range[0] = low
        range[1] = high
        // the sun's and moon's place at each row's time, which the result list shows
        val moon = moonCalculator()
        for (r in result.items()) (r[MapKeys.KeyNames.timeKey] as Long).let { moon.describe(r, latitude, longitude, it, moon.azimuth(latitude, longitude, it), moon.altitude(latitude, longitude, it)) }
        return result
    }

    /**
     * The height is stored as a Float, so it loses precision beyond about seven digits.
     */
    private fun row(time: Long, height: Double, rising: Boolean): MutableMap<String, Any?> = hashMapOf(
        MapKeys.KeyNames.timeKey to time,
        MapKeys.KeyNames.tideHeight to height.toFloat(),
        MapKeys.KeyNames.tideUpFlag to rising,
    )
}

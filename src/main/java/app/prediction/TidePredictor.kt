/*
 * Samples a tide station's height at a fixed step across a time range and stores the extremes in
 * the same map.
 */
package app.prediction

import sites.SolMath
import java.util.TimeZone

/** The predicted water of a tide station over a time range, for the time slider's tide curve. */
object TidePredictor {
    /**
     * The water above chart datum (m) of site every range[2] ms from range[0] to range[1], keyed by time,
     * with the highest under key -1 and the lowest under -2; null without a station or a range.
     */
    fun buildTideSeries(site: SolMath?, range: LongArray, timeZone: TimeZone): HashMap<Long, Double?>? {
        // A non-positive step or an end before the start returns null instead of looping.
        if (site == null || range[2] <= 0 || range[1] < range[0]) return null
        val series = HashMap<Long, Double?>()
        var max = -Double.MAX_VALUE
        var min = Double.MAX_VALUE
        // samples on whole steps of local time, one either side, so the curve reaches the slider's edges
        var time = range[0] - (range[0] + timeZone.getOffset(range[0])) % range[2] - range[2]
        while (time <= range[1] + range[2]) {
            val height = site.heightAt(time)
            series[time] = height
            max = maxOf(max, height)
            min = minOf(min, height)
            time += range[2]
        }
        series[-1L] = max
        series[-2L] = min
        return series
    }
}

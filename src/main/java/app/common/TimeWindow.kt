package app.common

import java.util.Calendar
import kotlin.math.abs

object TimeWindow {
    fun isActive(): Boolean {
        return false
    }

    /**
     * @return True if [Calendar.getTimeInMillis]
     * is within 5 days of current time in millis
     */
    fun isRecentDay(day: Calendar): Boolean {
        // 432000000 ms is 5 × 24 × 60 × 60 × 1000, so five days either side of now count as
        // recent.
        return abs(day.timeInMillis - System.currentTimeMillis()) < 432000000L
    }

    // true if the time is within 5 days of now
    fun isRecent(thumbAt: Long): Boolean {
        // The gap is absolute, so times in the future also count.
        val now = System.currentTimeMillis()
        return abs(thumbAt - now) < 432000000L
    }
}

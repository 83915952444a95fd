/*
 * Copies year, one-based month, day of month, zone and DST offsets and AstroTime's hour count for
 * the date from a Calendar into a Day.
 */
package app.resources4

import app.camera.AstroTime
import app.camera.Day
import app.common.DateFormatter
import java.util.Calendar

/**
 * Converts a [Calendar] into a [Day].
 */
object CalendarMapper {
    /**
     * Calendar.MONTH counts from zero, so January (0) is stored as 1.
     */
    fun toDateInfo(c: Calendar): Day {
        return Day(
            c[Calendar.YEAR],
            c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH],
            DateFormatter.getTimeZoneOffsetHours(c),
            DateFormatter.getDstHours(c),
            AstroTime.hoursInDay(c)
        )
    }
}

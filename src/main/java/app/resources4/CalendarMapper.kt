package app.resources4

import app.camera.AstroTime
import app.camera.Day as CalendarDay2
import app.common.DateFormatter
import java.util.Calendar

/**
 * Converts a [Calendar] into a [CalendarDay2].
 */
object CalendarMapper {
    /**
     * Calendar.MONTH is zero-based, so 1 is added; January gives 1.
     */
    fun toDateInfo(c: Calendar): CalendarDay2 {
        return CalendarDay2(
            c[Calendar.YEAR],
            c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH],
            DateFormatter.getTimeZoneOffsetHours(c),
            DateFormatter.getDstHours(c),
            AstroTime.hoursInDay(c)
        )
    }
}

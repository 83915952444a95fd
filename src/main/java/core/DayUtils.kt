/*
 * Shifts a copy of day by one day either way and compares its year and day-of-year with time.
 */
package core

import java.util.Calendar

/** Calendar days compared in the calendars' own time zone. */
object DayUtils {
    /** time falls on the day after day. */
    fun isNextDay(day: Calendar, time: Calendar): Boolean = isSameDay(shifted(day, 1), time)

    /** time falls on the day before day. */
    fun isPreviousDay(day: Calendar, time: Calendar): Boolean = isSameDay(shifted(day, -1), time)

    /**
     * Clones, so the caller's calendar is left unchanged; add carries into the year, so 31
     * December plus one is 1 January.
     */
    private fun shifted(day: Calendar, days: Int): Calendar = (day.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, days) }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

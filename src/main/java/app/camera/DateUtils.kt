/*
 * Converts between epoch milliseconds and calendar fields in a named time zone, and compares
 * instants. The field readers go through getCalendar, which fixes the instant first and then the
 * zone. toMillis and dayOfYearToMillis instead count days from 1970 by hand and subtract the zone
 * and daylight offsets to reach UTC. The set and with helpers combine both paths: they read date
 * or time fields from one instant, take offsets from AstroTime on an instant's calendar, and
 * rebuild a timestamp through toMillis. The proximity and same-date checks return false when
 * either instant is null.
 */
package app.camera

import java.util.Calendar
import java.util.TimeZone

object DateUtils {
    private val GMT_ID = "GMT"
    /**
     * Three-letter month abbreviations, with index 0 for January.
     */
    private val MONTH_NAMES = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    /**
     * Shifts an instant by calendar fields in the given zone: years first, then months, then days,
     * skipping zero deltas. Calendar.add keeps the wall-clock time when a day crosses a
     * daylight-saving change, rather than adding exactly 24 hours. An unrecognised zone ID falls
     * back to GMT, as TimeZone.getTimeZone does.
     */
    fun addYearMonthDay(
        timeMillis: Long = 0L,
        timeZoneID: String = "UTC",
        deltaYears: Int = 0,
        deltaMonths: Int = 0,
        deltaDays: Int = 0
    ): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneID))
        calendar.setTimeInMillis(timeMillis)
        // Field numbers 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and Calendar.DATE. Months go
        // before days, so adding one month to 31 January clamps to the last day of February before
        // any days are added.
        if (deltaYears != 0) calendar.add(1, deltaYears)
        if (deltaMonths != 0) calendar.add(2, deltaMonths)
        if (deltaDays != 0) calendar.add(5, deltaDays)
        return calendar.getTimeInMillis()
    }

    /**
     * Builds a UTC timestamp from a 1-based day of the year and a local clock time without
     * java.util.Calendar. Whole years from 1970 are summed one by one, then the day index and
     * clock time are added and the zone and daylight offsets subtracted.
     */
    fun dayOfYearToMillis(
        year: Int,
        dayOfYear: Int,
        hour: Int,
        minute: Int,
        secondFraction: Double,
        timezoneOffsetHours: Double,
        dstOffsetHours: Int
    ): Long {
        var totalDays: Long = 0
        var y = 1970
        while (y < year) {
            // Gregorian leap rule: years divisible by 4 are leap years, except centuries not
            // divisible by 400.
            totalDays += (if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) 366 else 365).toLong()
            y++
        }
        val daysInYear = totalDays + (dayOfYear - 1).toLong()
        val baseMillis = daysInYear * 86400000L
        // The offsets are subtracted from the hour before scaling, so a fractional zone such as
        // 5.5 works. For example, 1971, day 1, 00:00 at offset 2.0 gives 365 days = 31,536,000,000
        // ms, minus 7,200,000, for 31,528,800,000.
        val hourMillis = ((hour - timezoneOffsetHours - dstOffsetHours.toDouble()) * 60.0 * 60.0 * 1000.0).toLong()
        val minuteMillis = minute.toLong() * 60000L
        // Anything below a millisecond is truncated by toLong.
        val secondMillis = (secondFraction * 1000.0).toLong()
        return baseMillis + hourMillis + minuteMillis + secondMillis
    }

    /**
     * Counts days inclusively. The absolute gap is floored to whole 24-hour periods and one is
     * added, so argument order does not matter: equal instants give 1 and a 36-hour gap gives 2.
     * Zones and calendar dates play no part.
     */
    fun daysBetween(startTimeMillis: Long, endTimeMillis: Long): Int {
        return (kotlin.math.abs(endTimeMillis - startTimeMillis) / 86400000L).toInt() + 1
    }

    /**
     * Returns 23:59:59.999 local time on the date that contains timeMillis in the zone, built by
     * toMillis with the offsets AstroTime reads from the calendar at timeMillis.
     */
    fun endOfDay(timeMillis: Long, timeZoneID: String): Long {
        val dateFields = getDateFields(timeMillis, timeZoneID)
        val calendar = getCalendar(timeMillis, timeZoneID)
        val year = dateFields.component1()
        val month = dateFields.component2()
        val day = dateFields.component3()
        return toMillis(
            year, month, day, 23, 59, 59.999,
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar)
        )
    }

    /**
     * The calendar starts in the default zone, but setting the millis before the zone keeps the
     * instant fixed, so later field reads happen in timeZoneID.
     */
    private fun getCalendar(timeMillis: Long, timeZoneID: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeMillis)
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneID))
        return calendar
    }

    /**
     * Returns year, month and day in the zone. Calendar.MONTH is zero-based, so one is added to
     * give 1 to 12, the form toMillis and Day take.
     */
    fun getDateFields(timeMillis: Long, timeZoneID: String): Triple<Int, Int, Int> {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return Triple(
            Calendar.YEAR.let { calendar.get(it) },
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
    }

    /**
     * Index 0 is January, so a 1-based month from getDateFields needs one subtracted before
     * lookup.
     */
    fun getMonthNames(): Array<String> {
        return MONTH_NAMES
    }

    /**
     * The hour comes from HOUR_OF_DAY (0 to 23) and milliseconds are dropped, which the set and
     * with helpers inherit when they rebuild a timestamp.
     */
    fun getTimeFields(timeMillis: Long, timeZoneID: String): Triple<Int, Int, Int> {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return Triple(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    /**
     * Inclusive check with optional bounds: a null bound leaves that side open, and with both
     * bounds null the result is false. With bounds 10 and 20, both 10 and 20 are in range; with
     * only the end 20, any time up to 20 is.
     */
    fun isInRange(
        startTimeMillis: Long?,
        endTimeMillis: Long?,
        timeMillis: Long
    ): Boolean {
        return if (startTimeMillis == null || endTimeMillis == null) {
            if (endTimeMillis != null) endTimeMillis >= timeMillis
            else if (startTimeMillis != null) startTimeMillis <= timeMillis
            else false
        } else startTimeMillis <= timeMillis && timeMillis <= endTimeMillis
    }

    /**
     * Like isInRange, but the end is exclusive. With bounds 10 and 20, 10 is in and 20 is out;
     * with only the end 20, the time must be below 20.
     */
    fun isInRangeExclusive(
        startTimeMillis: Long?,
        endTimeMillis: Long?,
        timeMillis: Long
    ): Boolean {
        return if (startTimeMillis == null || endTimeMillis == null) {
            if (endTimeMillis != null) endTimeMillis > timeMillis
            else if (startTimeMillis != null) startTimeMillis <= timeMillis
            else false
        } else startTimeMillis <= timeMillis && timeMillis < endTimeMillis
    }

    /** Check if the two timestamps are less than 5 minutes apart */
    fun isWithinFiveMinutes(timestampMillis: Long?, nowMillis: Long): Boolean {
        // A null timestamp gives false. The limit is 300,000 ms, so 299,999 ms apart in either
        // direction is true.
        if (timestampMillis == null) return false
        val diff = kotlin.math.abs(timestampMillis - nowMillis)
        return diff < 5 * 60 * 1000
    }

    /**
     * Compares the year, month and day triples by value. Two instants 23 hours apart on the same
     * local date match, while the same pair may not match in another zone.
     */
    fun isSameDate(leftTimeMillis: Long?, rightTimeMillis: Long?, timeZoneID: String): Boolean {
        if (leftTimeMillis == null || rightTimeMillis == null) return false
        val leftDate = getDateFields(leftTimeMillis, timeZoneID)
        val rightDate = getDateFields(rightTimeMillis, timeZoneID)
        return leftDate == rightDate
    }

    /** Check if two timestamps are within 1 minute of each other */
    fun isWithinOneMinute(a: Long?, b: Long?): Boolean {
        if (a == null || b == null) return false
        // Exactly 60,000 ms apart already counts as outside.
        return kotlin.math.abs(a - b) < 60_000
    }

    /** Check if two timestamps are within 1 second of each other */
    fun isWithinOneSecond(a: Long?, b: Long?): Boolean {
        if (a == null || b == null) return false
        // Exactly 1000 ms apart already counts as outside.
        return kotlin.math.abs(a - b) < 1000
    }

    /**
     * Both years are read in the same zone, so instants near New Year can match in one zone and
     * not in another.
     */
    fun isSameYear(leftTimeMillis: Long?, rightTimeMillis: Long?, timeZoneID: String): Boolean {
        if (leftTimeMillis == null || rightTimeMillis == null) return false
        val leftYear = getYear(leftTimeMillis, timeZoneID)
        val rightYear = getYear(rightTimeMillis, timeZoneID)
        return leftYear == rightYear
    }

    fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Null gives null; otherwise it builds the same calendar as the private getCalendar.
     */
    fun toCalendar(timeMillis: Long?, timeZoneID: String): Calendar? {
        if (timeMillis == null) return null
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeMillis)
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneID))
        return calendar
    }

    /**
     * Packs the local date, with a 1-based month, into a Day, together with the offsets and day
     * length that AstroTime derives from the calendar.
     */
    fun toDay(timeMillis: Long, timeZoneID: String): Day {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return Day(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE),
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar),
            AstroTime.hoursInDay(calendar)
        )
    }

    /**
     * Converts a local date and time to UTC epoch milliseconds by summing days from 1 January 1970
     * year by year and month by month, then subtracting the zone and daylight offsets. The month
     * is 1-based.
     */
    fun toMillis(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        secondFraction: Double = 0.0,
        timezoneOffsetHours: Double = 0.0,
        dstOffsetHours: Int = 0
    ): Long {
        // Index 0 is unused so the 1-based month indexes the array directly; February is filled in
        // below from the target year.
        val daysPerMonth =
            intArrayOf(0, 31, 0, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            daysPerMonth[2] = 29
        } else {
            daysPerMonth[2] = 28
        }
        var totalDays: Long = 0
        var y = 1970
        while (y < year) {
            totalDays += (if (((y % 4) == 0 && ((y % 100) != 0)) || ((y % 400) == 0)) 366 else 365).toLong()
            y++
        }
        var m = 1
        while (m < month) {
            totalDays += daysPerMonth[m].toLong()
            m++
        }
        totalDays += (day - 1).toLong()
        // For example, 2000-03-01: 30 years with 7 leap years give 10,957 days, and January plus
        // leap February add 60, for 11,017 × 86,400,000 = 951,868,800,000 ms at UTC midnight. An
        // offset of 1.0 subtracts a further 3,600,000.
        val dayMillis = totalDays * 86400000L
        val hourMillis = ((hour.toDouble() - timezoneOffsetHours - dstOffsetHours.toDouble()) * 60.0 * 60.0 * 1000.0).toLong()
        val minuteMillis = minute.toLong() * 60000L
        val secondMillis = (secondFraction * 1000.0).toLong()
        return dayMillis + hourMillis + minuteMillis + secondMillis
    }

    fun getYear(timeMillis: Long, timeZoneID: String): Int {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return calendar.get(Calendar.YEAR)
    }

    fun getDayOfMonth(timeMillis: Long, timeZoneID: String): Int {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return calendar.get(Calendar.DATE)
    }

    /**
     * Calendar numbers the days from 1 for Sunday to 7 for Saturday.
     */
    fun getDayOfWeek(timeMillis: Long, timeZoneID: String): Int {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun getDayOfYear(timeMillis: Long, timeZoneID: String): Int {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The day of year is 1-based, as dayOfYearToMillis takes it, and the hour runs from 0 to 23.
     */
    fun getYearDayAndHour(timeMillis: Long, timeZoneID: String): Triple<Int, Int, Int> {
        val calendar = getCalendar(timeMillis, timeZoneID)
        return Triple(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.DAY_OF_YEAR),
            calendar.get(Calendar.HOUR_OF_DAY)
        )
    }

    /**
     * Moves an instant to another date and keeps its local hour, minute and second. Milliseconds
     * are dropped, and the offsets come from the original instant, not from the new date.
     */
    fun setDate(
        timeMillis: Long,
        year: Int,
        month: Int,
        day: Int,
        timeZoneID: String
    ): Long {
        val timeFields = getTimeFields(timeMillis, timeZoneID)
        val calendar = getCalendar(timeMillis, timeZoneID)
        val hour = timeFields.component1()
        val minute = timeFields.component2()
        val second = timeFields.component3()
        return toMillis(
            year, month, day, hour, minute, second.toDouble(),
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar)
        )
    }

    /**
     * Takes the local date and the offsets from dateReferenceMillis and the clock time from
     * timeMillis, then rebuilds the instant through toMillis.
     */
    fun withDateOf(
        timeMillis: Long,
        dateReferenceMillis: Long,
        timeZoneID: String
    ): Long {
        val dateFields = getDateFields(dateReferenceMillis, timeZoneID)
        val timeFields = getTimeFields(timeMillis, timeZoneID)
        val calendar = getCalendar(dateReferenceMillis, timeZoneID)
        val year = dateFields.component1()
        val month = dateFields.component2()
        val day = dateFields.component3()
        val hour = timeFields.component1()
        val minute = timeFields.component2()
        val second = timeFields.component3()
        return toMillis(
            year, month, day, hour, minute, second.toDouble(),
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar)
        )
    }

    /**
     * Keeps the local date of timeMillis and sets the given clock time, using the offsets read at
     * timeMillis.
     */
    fun withTime(
        timeMillis: Long,
        hour: Int,
        minute: Int,
        second: Int,
        timeZoneID: String
    ): Long {
        val dateFields = getDateFields(timeMillis, timeZoneID)
        val calendar = getCalendar(timeMillis, timeZoneID)
        val year = dateFields.component1()
        val month = dateFields.component2()
        val day = dateFields.component3()
        return toMillis(
            year, month, day, hour, minute, second.toDouble(),
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar)
        )
    }

    /**
     * The reverse of withDateOf: the date and offsets come from targetTimeMillis and the clock
     * time from timeReferenceMillis.
     */
    fun withTimeOf(
        targetTimeMillis: Long,
        timeReferenceMillis: Long,
        timeZoneID: String
    ): Long {
        val dateFields = getDateFields(targetTimeMillis, timeZoneID)
        val timeFields = getTimeFields(timeReferenceMillis, timeZoneID)
        val calendar = getCalendar(targetTimeMillis, timeZoneID)
        val year = dateFields.component1()
        val month = dateFields.component2()
        val day = dateFields.component3()
        val hour = timeFields.component1()
        val minute = timeFields.component2()
        val second = timeFields.component3()
        return toMillis(
            year, month, day, hour, minute, second.toDouble(),
            AstroTime.utcOffsetHours(calendar),
            AstroTime.daylightSavingHours(calendar)
        )
    }
}

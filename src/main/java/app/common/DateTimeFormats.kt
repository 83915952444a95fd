/*
 * Builds date and time strings from skeletons through Android's best-pattern lookup for the
 * default locale, so field order and punctuation follow that locale. Each formatter is created on
 * demand with the calendar's own zone, and a null calendar gives an empty string. The millisecond
 * variants first build a calendar in the given zone. It also splits patterns into per-field
 * formatters for the date and time panels, parses UTC and ISO timestamps, does day arithmetic, and
 * adds relative-size spans.
 */
package app.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * The date and time texts that the screens show, in the device locale and in the time zone of the
 * calendar (or the zone passed with a time in milliseconds). Times follow the device's 12/24-hour
 * setting when a context is given.
 */
object DateTimeFormats {
    /**
     * The number of milliseconds in a 24-hour day, which is the unit of all the day arithmetic
     * below.
     */
    private const val DAY_MILLIS = 86400000L

    /**
     * The JVM getter is renamed because the default getGmtId would clash with the explicit
     * getGmtId method below, which has the same JVM signature.
     */
    @get:JvmName("gmtIdValue")
    val gmtId = "GMT"

    fun getGmtId(): String = gmtId

    // ---- patterns ----

    private fun best(skeleton: String): String =
        android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)

    /**
     * Without a context there is no device setting to read, so the 24-hour clock is used.
     */
    private fun is24Hour(ctx: Context?): Boolean =
        if (ctx != null) android.text.format.DateFormat.is24HourFormat(ctx) else true

    /**
     * Skeleton H counts hours 0-23 and h counts 1-12, with the best pattern adding am/pm; asking
     * for seconds turns "hm" into "hms".
     */
    private fun timeSkeleton(ctx: Context?, seconds: Boolean): String =
        (if (is24Hour(ctx)) "Hm" else "hm") + if (seconds) "s" else ""

    // No calendar gives an empty text.
    private fun format(pattern: String, cal: Calendar?): String =
        if (cal == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = cal.timeZone }.format(cal.time)

    /**
     * Returns a new calendar set to millis in tz, so its fields read as wall time in that zone.
     */
    private fun calendarOf(millis: Long, tz: TimeZone): Calendar =
        Calendar.getInstance(tz).apply { timeInMillis = millis }

    /**
     * The date and the time are formatted separately and joined by the separator (a space or a
     * newline), so each part keeps its own locale pattern. For example, US English with weekday
     * gives "Wed, May 1, 2024 3:05 PM".
     */
    private fun dateTime(ctx: Context?, cal: Calendar?, seconds: Boolean, weekday: Boolean, separator: String): String {
        if (cal == null) return ""
        val date = format(best(if (weekday) "yMMMdEEE" else "yMMMd"), cal)
        return date + separator + format(best(timeSkeleton(ctx, seconds)), cal)
    }

    /**
     * Returns the locale's medium date pattern, for example "MMM d, y" in US English.
     */
    fun getMediumDatePattern(ctx: Context?): String = best("yMMMd")

    /**
     * Returns the locale's hour-minute pattern in the device's hour cycle, for example "h:mm a" on
     * a 12-hour US device or "HH:mm" on a 24-hour one.
     */
    fun getTimePattern(ctx: Context?): String = best(timeSkeleton(ctx, false))

    /**
     * Splits a date pattern into one formatter per field for the date panel: first is the screen
     * order of the fields as formatter indices (0 year, 1 month, 2 day; "120" for "MMM d, y"),
     * second holds each field with the separator that follows it (0..2) and then each field alone
     * (3..5), the part of the text that a field's hint marks.
     */
    fun getDateFormatters(pattern: String): Pair<String, Array<SimpleDateFormat>> {
        val fields = "yMd"
        // A pattern that spells its month with stand-alone L and has no M is searched for L
        // instead.
        val runs = fields.map { f -> fieldRun(pattern, if (f == 'M' && !pattern.contains('M')) 'L' else f) }
        // Fields are ordered by where they start. A field missing from the pattern sits at
        // pattern.length, so it sorts last.
        val order = fields.indices.sortedBy { runs[it].first }
        val texts = arrayOfNulls<String>(3)
        for (k in order.indices) {
            val i = order[k]
            val end = runs[i].first + runs[i].second.length
            val next = if (k + 1 < order.size) runs[order[k + 1]].first else pattern.length
            // Each field takes the literal text up to the next field. For "MMM d, y", M gets "MMM
            // ", d gets "d, " and y gets "y" with nothing after it, and the order is "120".
            texts[i] = runs[i].second + if (next > end) pattern.substring(end, next) else ""
        }
        // Indices 0..2 are always y, M and d in that order, whatever their order on screen;
        // indices 3..5 are the bare runs, such as "MMM".
        val formatters = (texts.map { it!! } + runs.map { it.second })
            .map { SimpleDateFormat(it, Locale.getDefault()) }.toTypedArray()
        return Pair(order.joinToString(""), formatters)
    }

    // The position and the letters of the first run of one pattern letter outside quotes.
    private fun fieldRun(pattern: String, letter: Char): Pair<Int, String> {
        // Each apostrophe flips the quoted state, so letters inside quoted literal text are never
        // taken as fields.
        var quoted = false
        for (i in pattern.indices) {
            val c = pattern[i]
            if (c == '\'') quoted = !quoted
            if (!quoted && c == letter) {
                var end = i
                // The run extends over repeated letters, so "MMM" is returned whole and its width
                // is kept.
                while (end < pattern.length && pattern[end] == letter) end++
                return Pair(i, pattern.substring(i, end))
            }
        }
        // When the letter is not found, the position is the pattern's end and the run is the
        // single letter, so callers still build a formatter from it.
        return Pair(pattern.length, letter.toString())
    }

    /**
     * Formatters for the time panel: first tells where am/pm goes ("1" none, "01" before the hour,
     * "10" after it). Second: 0 hour, 1 minute, 2 second, 3 am/pm, 4 second with milliseconds,
     * 5..9 the same fields alone (the hints), 10 am/pm with the hour.
     */
    fun getTimeFormatters(pattern: String): Pair<String, Array<SimpleDateFormat>> {
        // A 24-hour pattern is searched for H and any other pattern for h. The run keeps its
        // width, so "HH" stays two digits.
        val hour = fieldRun(pattern, if (pattern.contains('H')) 'H' else 'h')
        val ampm = fieldRun(pattern, 'a')
        // For example, "h:mm a" has am/pm after the hour and gives "10", "a h:mm" gives "01", and
        // "HH:mm" gives "1".
        val layout = when {
            !pattern.contains('a') -> "1"
            ampm.first < hour.first -> "01"
            else -> "10"
        }
        val h = hour.second
        // The hour keeps the pattern's own letters, while minutes and seconds are always two
        // digits; index 10 is am/pm followed by the hour and a colon.
        val patterns = arrayOf("$h:", "mm:", "ss", "a", "ss.SSS", h, "mm", "ss", "a", "SSS", "a$h:")
        return Pair(layout, patterns.map { SimpleDateFormat(it, Locale.getDefault()) }.toTypedArray())
    }

    // ---- dates ----

    fun formatDateOnly(ctx: Context?, cal: Calendar?): String = format(best("yMMMd"), cal)

    fun formatDateOnlyMillis(ctx: Context?, millis: Long, tz: TimeZone): String =
        formatDateOnly(ctx, calendarOf(millis, tz))

    /**
     * Returns the numeric short date, for example "5/1/2024" in US English.
     */
    fun formatDateOnlyShort(ctx: Context?, millis: Long, tz: TimeZone): String =
        format(best("yMd"), calendarOf(millis, tz))

    /**
     * Gives the same result as formatDateOnlyMillis.
     */
    fun formatDate(ctx: Context?, millis: Long, tz: TimeZone): String = formatDateOnlyMillis(ctx, millis, tz)

    /** A plain year-month-day, as the time-zone services take it. */
    fun formatDate(cal: Calendar?): String = format("yyyy-MM-dd", cal)

    /**
     * Gives the same numeric pattern as formatDateOnlyShort, but for a calendar.
     */
    fun formatLocalDate(ctx: Context?, cal: Calendar?): String = format(best("yMd"), cal)

    /**
     * Month and day without the year, for example "May 1".
     */
    fun formatMonthDay(ctx: Context?, cal: Calendar?): String = format(best("MMMd"), cal)

    fun formatMonthDayMillis(ctx: Context?, millis: Long, tz: TimeZone): String =
        formatMonthDay(ctx, calendarOf(millis, tz))

    /**
     * The full weekday name in the default locale, for example "Wednesday".
     */
    fun formatWeekdayName(cal: Calendar?): CharSequence = format("EEEE", cal)

    fun formatWeekdayShort(cal: Calendar?): CharSequence = format("EEE", cal)

    // ---- times ----

    fun formatTimeShortCalendar(ctx: Context?, cal: Calendar?): String = format(best(timeSkeleton(ctx, false)), cal)

    fun formatTimeShortMillis(ctx: Context?, millis: Long, tz: TimeZone): String =
        formatTimeShortCalendar(ctx, calendarOf(millis, tz))

    /**
     * formatTime, formatTimeOnly and formatCalendarTime all give the short hour-minute time.
     */
    fun formatTime(ctx: Context?, millis: Long, tz: TimeZone): String = formatTimeShortMillis(ctx, millis, tz)

    fun formatTimeOnly(ctx: Context?, cal: Calendar?): String = formatTimeShortCalendar(ctx, cal)

    fun formatCalendarTime(ctx: Context?, cal: Calendar?): String = formatTimeShortCalendar(ctx, cal)

    /**
     * Like the short time but with seconds, for example "3:05:09 PM".
     */
    fun formatTimeOfDayCalendar(ctx: Context?, cal: Calendar?): String = format(best(timeSkeleton(ctx, true)), cal)

    fun formatTimeOfDayMillis(ctx: Context?, millis: Long, tz: TimeZone): String =
        formatTimeOfDayCalendar(ctx, calendarOf(millis, tz))

    /**
     * Hour only: "15" in 24-hour mode, otherwise the hour with am/pm, such as "3 PM".
     */
    fun formatHour(ctx: Context?, cal: Calendar?): String = format(best(if (is24Hour(ctx)) "H" else "h a"), cal)

    /**
     * The short weekday comes first through a fixed pattern, not the locale's order, for example
     * "Wed 3:05 PM".
     */
    fun formatTimeWithWeekday(ctx: Context?, cal: Calendar?): String =
        if (cal == null) "" else format("EEE", cal) + " " + formatTimeShortCalendar(ctx, cal)

    /**
     * X writes Z for a zero offset, so "GMTZ" becomes plain "GMT"; other offsets read like
     * "GMT+02:00" or "GMT-05:30".
     */
    fun formatZoneOffset(cal: Calendar): String = format("'GMT'XXX", cal).replace("GMTZ", "GMT")

    /**
     * Chooses the daylight or the standard short name by whether the calendar's instant falls in
     * daylight time, for example "CEST" rather than "CET".
     */
    fun formatZoneName(cal: Calendar): String =
        cal.timeZone.getDisplayName(cal.timeZone.inDaylightTime(cal.time), TimeZone.SHORT, Locale.getDefault())

    // ---- date and time ----

    fun formatDateTime(ctx: Context?, cal: Calendar?): String = dateTime(ctx, cal, false, false, " ")

    /**
     * Gives the same text as formatDateTime.
     */
    fun formatDateAndTimeCalendar(ctx: Context?, cal: Calendar?): String = formatDateTime(ctx, cal)

    /**
     * A null time gives an empty string, just as a null calendar does.
     */
    fun formatDateAndTime(ctx: Context?, millis: Long?, tz: TimeZone): String =
        if (millis == null) "" else formatDateTime(ctx, calendarOf(millis, tz))

    /**
     * The date and the time with seconds, joined by a space.
     */
    fun formatDateTimeWithSeconds(ctx: Context?, cal: Calendar?): String = dateTime(ctx, cal, true, false, " ")

    /**
     * The same as formatDateTime but with the time on a second line.
     */
    fun formatDateTimeNewline(ctx: Context?, cal: Calendar?): String = dateTime(ctx, cal, false, false, "\n")

    /**
     * The weekday is added to the date part, not to the time.
     */
    fun formatDateTimeWithWeekday(ctx: Context?, cal: Calendar?): String = dateTime(ctx, cal, false, true, " ")

    /**
     * Gives the same text as formatDateTimeWithWeekday.
     */
    fun formatDateAndTimeWithDay(ctx: Context?, cal: Calendar?): String = formatDateTimeWithWeekday(ctx, cal)

    /**
     * The date with its weekday on one line and the time on the next.
     */
    fun formatDateTimeWithWeekdayNewline(ctx: Context?, cal: Calendar?): String = dateTime(ctx, cal, false, true, "\n")

    // ---- parsing ----

    /** "2024-05-01 12:30:00" or "2024-05-01T12:30:00Z" (optionally with milliseconds), read as UTC. */
    fun parseUtcDateTime(s: String): Date? {
        // T becomes a space and a trailing Z is dropped, so both shapes reach the same patterns.
        // Every pattern parses in UTC, so the Z is never read as an offset.
        val text = s.trim().replace('T', ' ').removeSuffix("Z")
        // Patterns are tried from the most precise to the least precise. Non-lenient parsing
        // rejects out-of-range fields, such as month 13.
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            val parser = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                // parse throws on failure instead of returning null, so the loop goes on to the
                // next pattern.
                return parser.parse(text)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        // None of the three patterns matched.
        return null
    }

    /** An ISO 8601 date-time with zone, as KML "when" holds it, e.g. "2010-05-28T02:02:09Z". */
    fun parseIsoDate(s: String): Date? =
        try {
            // OffsetDateTime requires an offset, so a time without one, such as
            // "2010-05-28T02:02:09", fails and gives null.
            Date.from(OffsetDateTime.parse(s.trim()).toInstant())
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }

    // ---- arithmetic ----

    fun millisToDays(millis: Long): Int = (millis / DAY_MILLIS).toInt()

    /**
     * These take whole parts of a duration. 90061000 ms gives 1 day, 1 hour, 1 minute and 1
     * second. Long division truncates toward zero, so negative durations give negative parts.
     */
    fun millisToHours(millis: Long): Int = (millis / 3600000L % 24).toInt()

    fun millisToMinutes(millis: Long): Int = (millis / 60000L % 60).toInt()

    fun millisToSeconds(millis: Long): Int = (millis / 1000L % 60).toInt()

    /** A copy of cal at 00:00:00.000 of its day, in its zone. */
    fun getStartOfDay(cal: Calendar): Calendar = (cal.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Gives the same calendar as getStartOfDay.
     */
    fun truncateToDay(cal: Calendar): Calendar = getStartOfDay(cal)

    /** Whole days from `from` to `to`, counted between the starts of their days. */
    fun getDaysBetween(to: Calendar, from: Calendar): Double =
        floor((getStartOfDay(to).timeInMillis - getStartOfDay(from).timeInMillis + DAY_MILLIS / 2.0) / DAY_MILLIS)

    /**
     * Counts elapsed whole 24-hour spans, truncated toward zero: 36 hours gives 1 and -36 hours
     * gives -1.
     */
    fun getDayDifference(startMillis: Long, endMillis: Long): Long = (endMillis - startMillis) / DAY_MILLIS

    /** A copy of cal moved by a day offset; the fraction moves the time of day. */
    fun addDays(cal: Calendar, days: Double): Calendar? {
        // A NaN or infinite offset gives null instead of a shifted calendar.
        if (days.isNaN() || days.isInfinite()) return null
        // This adds milliseconds, not calendar days, so crossing a daylight-saving change moves
        // the wall-clock time by that change; 1.5 adds 36 hours.
        return (cal.clone() as Calendar).apply { timeInMillis += (days * DAY_MILLIS).toLong() }
    }

    // ---- zone parts of a calendar ----

    fun getTimeZoneOffsetHours(cal: Calendar): Double = cal.get(Calendar.ZONE_OFFSET) / 3600000.0

    /**
     * Daylight saving is given in whole hours by integer division, while the zone offset above
     * keeps fractions, such as 5.5.
     */
    fun getDstHours(cal: Calendar): Int = cal.get(Calendar.DST_OFFSET) / 3600000

    // ---- spans ----

    /** Shrinks the am/pm part: the first -offset characters when offset < 0, else from offset on. */
    fun applyAmPmSpan(text: CharSequence, offset: Int, small: Boolean): Spannable {
        val span = SpannableString(text)
        // Both ends are clamped to the text's length. For "3:05 PM" an offset of 5 shrinks "PM",
        // and for "PM 3:05" an offset of -2 shrinks "PM".
        val start = if (offset < 0) 0 else offset.coerceAtMost(text.length)
        val end = if (offset < 0) (-offset).coerceAtMost(text.length) else text.length
        span.setSpan(RelativeSizeSpan(sizeOf(small)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * An offset of 0 shrinks the whole text.
     */
    fun applyRelativeSizeSpan(text: CharSequence, small: Boolean): Spannable = applyAmPmSpan(text, 0, small)

    /**
     * The span is half or three quarters of the surrounding text size.
     */
    private fun sizeOf(small: Boolean) = if (small) 0.5f else 0.75f
}

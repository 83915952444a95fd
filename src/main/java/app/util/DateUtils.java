/*
 * Compares Calendar instants by calendar day, across time zones, and by fixed millisecond windows.
 * Each method returns false when a required argument is null. Several methods shift an argument in
 * place with add or setTimeZone and undo the change before returning, so the caller's Calendar
 * ends as it started.
 */
package app.util;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public boolean isPreviousDay(Calendar now, Calendar target) {
        if (now == null || target == null) return false;
        boolean result = false;
        // The result is true when now's date equals target's date minus one day, so now falls on
        // the day before target; the zone and daylight offsets must also match. The opposite add
        // afterwards restores target.
        target.add(Calendar.DATE, -1);
        if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH) &&
                now.get(Calendar.ZONE_OFFSET) == target.get(Calendar.ZONE_OFFSET) &&
                now.get(Calendar.DST_OFFSET) == target.get(Calendar.DST_OFFSET)) {
            result = true;
        }
        target.add(Calendar.DATE, 1);
        return result;
    }

    public boolean isNextDay(Calendar now, Calendar target) {
        if (now == null || target == null) return false;
        boolean result = false;
        // Mirrors isPreviousDay: now must fall on the day after target.
        target.add(Calendar.DATE, 1);
        if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH) &&
                now.get(Calendar.ZONE_OFFSET) == target.get(Calendar.ZONE_OFFSET) &&
                now.get(Calendar.DST_OFFSET) == target.get(Calendar.DST_OFFSET)) {
            result = true;
        }
        target.add(Calendar.DATE, -1);
        return result;
    }

    public boolean isSameDayInZone(Calendar now, Calendar target) {
        if (now == null || target == null) return false;
        boolean result = false;
        TimeZone tz = now.getTimeZone();
        // Now's fields are recomputed in target's zone so both dates are read in one zone; the
        // original zone is restored afterwards.
        now.setTimeZone(target.getTimeZone());
        if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)) {
            result = true;
        }
        now.setTimeZone(tz);
        return result;
    }

    public boolean isSameDate(Calendar now, Calendar target) {
        // Each date is read in its own Calendar's zone, with no zone alignment.
        return now != null && target != null &&
                (now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                        now.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isPreviousDayInZone(Calendar now, Calendar target) {
        if (now == null || target == null) return false;
        // now is shifted a day earlier for the check and then put back.
        long time = now.getTimeInMillis();
        now.add(Calendar.DAY_OF_YEAR, -1);
        boolean result = isSameDayInZone(now, target);
        now.setTimeInMillis(time);
        return result;
    }

    public boolean isNextDayInZone(Calendar now, Calendar target) {
        if (now == null || target == null) return false;
        long time = now.getTimeInMillis();
        // Now, moved a day later, must share target's date in target's zone; the saved
        // milliseconds then restore it.
        now.add(Calendar.DAY_OF_YEAR, 1);
        boolean result = isSameDayInZone(now, target);
        now.setTimeInMillis(time);
        return result;
    }

    public boolean isWithinFiveMinutes(Calendar now, long target) {
        // Counts either direction; the 300,000 ms window is exclusive, so times exactly five
        // minutes apart give false.
        return now != null && Math.abs(now.getTimeInMillis() - target) < 5L * 60L * 1000L;
    }

    public boolean isWithinFiveMinutesOf(Long time, long target) {
        // Only times at or after target count: for target 0, a time of 299,999 gives true, while
        // 300,000 or -1 give false.
        return time != null && time >= target && time - target < 5L * 60L * 1000L;
    }

    public boolean isWithin24Hours(Calendar now, Calendar target) {
        // Inclusive: times exactly 86,400,000 ms apart still count.
        return now != null && target != null && Math.abs(now.getTimeInMillis() - target.getTimeInMillis()) <= 24L * 60L * 60L * 1000L;
    }
}

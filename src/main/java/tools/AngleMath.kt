package tools

import java.util.Calendar
import java.util.TimeZone

/** A point of a target's, route's or track's path on the sky: azimuth and elevation (degrees), marker size, colour code. */
class AngleMath(val azimuth: Double, val elevation: Double, val size: Double, val colorCode: Int)

object AngleUtils {
    /** The mean direction (degrees) of two directions, across the 0/360 seam. */
    fun averageAngle(a: Double, b: Double): Double {
        val x = Math.cos(Math.toRadians(a)) + Math.cos(Math.toRadians(b))
        val y = Math.sin(Math.toRadians(a)) + Math.sin(Math.toRadians(b))
        return Math.toDegrees(Math.atan2(y, x))
    }
}

object CalendarUtils {
    /** A calendar at time in the zone timeZoneId; null for no time. */
    fun toCalendar(time: Long?, timeZoneId: String): Calendar? =
        time?.let { Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).apply { timeInMillis = it } }
}

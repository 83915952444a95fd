/*
 * Turns calendar dates and epoch milliseconds into Julian days, and derives sidereal time and hour
 * angles from them, next to small Calendar time-zone helpers. hourAngle splits the instant into
 * UTC date and time fields and takes sidereal time at 0h of that date through toJulianDay. It then
 * adds the elapsed UTC hours, subtracts longitude / 15 and wraps the result into [0, 24).
 */
package app.camera

import java.util.Calendar

object AstroTime {
  private val j2000Millis = DateUtils.toMillis(2000, 1, 1, 12, 0)
  fun toJulianDay(year: Int, month: Int, day: Int): Double {
    var y = year; var m = month
    // January and February count as months 13 and 14 of the previous year. For 2000-01-01 this
    // gives y = 1999, m = 13, a = 19, b = -13 and a result of 2451544.5.
    if (m <= 2) { y-- ; m += 12 }
    val a = Math.floor((y / 100).toDouble())
    val b = 2 - a + Math.floor(a / 4)
    return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + day + b - 1524.5
  }

  fun millisToJulianDay(epochMillis: Long): Double =
    (epochMillis - j2000Millis) / 86400_000.0 + 2451545.0

  /** Sidereal time at 0h UT of the given date, in hours. */
  fun localSiderealTime(year: Int, month: Int, day: Int): Double {
    val jd = toJulianDay(year, month, day)
    val t = (jd - 2451545.0) / 36525
    val gmst = 100.46061837 + t * (36000.770053608 + t * (0.000387933 - t / 3.871E7))
    val normalized = normalizeDegrees(gmst)
    return normalized / 15.0
  }

  fun daylightSavingHours(calendar: Calendar?): Int {
    val timeZone = calendar!!.timeZone
    val isDaylight = timeZone.inDaylightTime(calendar.time)
    return if (isDaylight) (timeZone.dstSavings / 3600000L).toInt() else 0
  }

  fun hoursInDay(c: Calendar): Int {
    val startTime = c.clone() as Calendar
    val startMillis = startTime.timeInMillis
    // Works on a clone, so the caller's calendar is left unchanged; a day that spans a DST change
    // gives 23 or 25.
    startTime.add(Calendar.DAY_OF_MONTH, 1)
    val endMillis = startTime.timeInMillis
    return ((endMillis - startMillis) / 3600_000L).toInt()
  }

  fun utcOffsetHours(calendar: Calendar?): Double {
    val timeZone = calendar!!.timeZone
    return timeZone.rawOffset / 3600000.0
  }

  fun hourAngle(longitude: Double, epochMillis: Long): Double {
    val dateFields = DateUtils.getDateFields(epochMillis, "UTC")
    val timeFields = DateUtils.getTimeFields(epochMillis, "UTC")
    val utcHours = (timeFields.first + (timeFields.second +
      (timeFields.third + epochMillis % 1000 / 1000.0) / 60.0) / 60.0)
    val lst = localSiderealTime(dateFields.first,
                                 dateFields.second,
                                 dateFields.third)
    var result = lst + utcHours * 1.00273790935 - longitude / 15.0
    while (result < 0.0) result += 24.0
    while (result >= 24.0) result -= 24.0
    return result
  }

  fun normalizeDegrees(degrees: Double): Double {
    // Example: -30 gives floor(-0.083) = -1, so 330; every result lies in [0, 360).
    val integer = Math.floor(degrees / 360.0)
    return degrees - integer * 360.0
  }
}

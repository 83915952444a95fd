/*
 * Holds a local calendar date together with its zone offset, daylight offset and day length, and
 * steps or compares it without java.util.Calendar. nextDay and previousDay change the fields in
 * place and roll over month and year ends. toMillis turns the date's local midnight into UTC epoch
 * milliseconds through daysFromEpoch.
 */
package app.camera

data class Day(
    var year: Int,
    var month: Int,
    var day: Int,
    var zoneOffset: Double,
    var dstOffset: Int,
    var hoursInDay: Int
) {
    /**
     * Counts days from 1 January 1970, going negative for earlier dates. For example, 1969-12-31
     * subtracts 365, adds 334 for January to November and 30 for the day, giving -1.
     */
    private fun daysFromEpoch(y: Int, m: Int, d: Int): Long {
        var total = 0L
        if (y >= 1970) {
            for (i in 1970 until y) {
                total += if (this.isLeapYear(i)) 366 else 365
            }
        } else {
            for (i in y until 1970) {
                total -= (if (this.isLeapYear(i)) 366 else 365).toLong()
            }
        }
        for (i in 1 until m) {
            total += daysInMonth(i, y)
        }
        return total + (d - 1)
    }

    private fun daysInMonth(month: Int, year: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (this.isLeapYear(year)) 29 else 28
            else -> throw IllegalArgumentException("Invalid month: $month")
        }
    }

    private fun isLeapYear(y: Int): Boolean = (y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)

    fun nextDay() {
        day += 1
        val daysInCurrentMonth = daysInMonth(month, year)
        if (day > daysInCurrentMonth) {
            day = 1
            month += 1
            if (month > 12) {
                month = 1
                year += 1
            }
        }
    }

    fun previousDay() {
        day -= 1
        if (day < 1) {
            month -= 1
            if (month < 1) {
                month = 12
                year -= 1
            }
            // Set after the month and year change so that the last day of the new month is used,
            // including a leap February.
            day = daysInMonth(month, year)
        }
    }

    /**
     * Compares year, then month, then day; the offsets are ignored.
     */
    fun isBefore(other: Day): Boolean {
        if (year < other.year) return true
        if (year > other.year) return false
        if (month < other.month) return true
        if (month > other.month) return false
        return day < other.day
    }

    fun toMillis(): Long {
        return daysFromEpoch(year, month, day) * 86400000L - (zoneOffset * 3600000.0).toLong() - dstOffset * 3600000L
    }
}

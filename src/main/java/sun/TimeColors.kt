package sun

import com.dorvodor.photographertools.common.R
import java.util.Calendar

/** The colour a time is written in on the map: the sun's for the daytime hours, the moon's for the night. */
object TimeColors {
    /** The colour resource for the calendar's local time: 6:00 to 17:59 is day. */
    fun colorFor(calendar: Calendar): Int =
        if (calendar.get(Calendar.HOUR_OF_DAY) in 6..17) R.color.sun else R.color.moon
}

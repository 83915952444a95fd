package forecast

import kotlin.math.abs

/** Reading a forecast's series. */
object WeatherFields {
    /** The index of the time (Unix seconds) nearest to now (seconds), or null for no times. */
    fun findIndex(times: List<Long>, now: Long): Int? = times.indices.minByOrNull { abs(times[it] - now) }
}

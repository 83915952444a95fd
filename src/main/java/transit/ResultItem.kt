package transit

/** A transit as the transit list's row shows it: its time, whether it is hidden from the observer, and its duration (ms). */
class ResultItem(val time: Long, val isHidden: Boolean, val duration: Double)

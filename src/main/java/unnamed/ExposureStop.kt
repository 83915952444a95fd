package unnamed

/** A moment of an exposure plan: its time (event), its name (target) and the scene's EV at ISO 100 then (value). */
data class ExposureStop(val event: Long, val target: String?, val value: Double)

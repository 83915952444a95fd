package geo

/** Radians to degrees, as the orbit code (astronomy) uses it. */
fun toDegrees(radians: Double): Double = Math.toDegrees(radians)

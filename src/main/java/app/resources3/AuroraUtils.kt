/*
 * Holds stateless helpers for the aurora page. They map a Kp value to a level from 0 to 9, and
 * from that level to a text, a colour and a label resource. They also blend a colour ramp and work
 * out from the OVATION grid how high above the horizon the nearest likely aurora appears. Others
 * round times to multiples of a step. All the Kp methods share the private level rounding.
 */
package app.resources3

import app.camera.DateUtils
import app.geo.LatLng2
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/** The aurora page's helpers: the Kp scale's texts, labels and colours, the OVATION grid and time steps. */
object AuroraUtils {
    /** The live data (the latest Kp and the model's latest run) stands for times from one Kp step ago on. */
    fun isRecent(time: Long): Boolean = time >= DateUtils.now() - 3 * 3600000L

    /** NOAA's scale: Kp 0-2 quiet, 3 unsettled, 4 active, 5-9 storms G1-G5 (a value over 10 carries a storm mark). */
    private fun level(kp: Double): Int = ((if (kp > 10) kp - 10 else kp).roundToInt()).coerceIn(0, 9)

    /**
     * level drops 10 from values above 10 and rounds, so 5.4 and 15.4 both give 5, a minor storm.
     * Values outside 0 to 9 are clamped.
     */
    fun stormTextFor(kp: Double): Int = when (level(kp)) {
        0, 1, 2 -> StringResourceIds.text_aurora_quiet
        3 -> StringResourceIds.text_aurora_unsettled
        4 -> StringResourceIds.text_aurora_active
        5 -> StringResourceIds.text_aurora_minor_storm
        6 -> StringResourceIds.text_aurora_moderate_storm
        7 -> StringResourceIds.text_aurora_strong_storm
        8 -> StringResourceIds.text_aurora_severe_storm
        else -> StringResourceIds.text_aurora_extreme_storm
    }

    /** The colour of a Kp bar: quiet, active, storm, strong storm. */
    fun kpIconFor(kp: Double): Int = when (level(kp)) {
        in 0..3 -> R.color.kp_quiet
        4 -> R.color.kp_active
        5, 6 -> R.color.kp_storm
        else -> R.color.kp_strong_storm
    }

    /** The label shown beside a Kp value, in its bar's colour. */
    fun kpLabelFor(kp: Double): Int = when (level(kp)) {
        in 0..3 -> R.drawable.label_kp_quiet
        4 -> R.drawable.label_kp_active
        5, 6 -> R.drawable.label_kp_storm
        else -> R.drawable.label_kp_strong_storm
    }

    /** A longitude as the OVATION grid keeps it, 0 to 360. */
    fun normalizeDegrees(degrees: Double): Double = (degrees % 360.0 + 360.0) % 360.0

    /** The colour at value (0..100) along ramp, whose colours stand evenly from 0 to 100. */
    fun interpolateColor(ramp: IntArray, value: Double): Int {
        // Example with five colours and value 60: the position is 2.4, so colours 2 and 3 mix at
        // 0.4. The ramp needs at least two colours.
        val position = (value.coerceIn(0.0, 100.0) / 100.0) * (ramp.size - 1)
        // Capping i keeps value 100 inside the ramp: position 4 gives i 3 and f 1, which is
        // exactly the last colour.
        val i = position.toInt().coerceAtMost(ramp.size - 2)
        val f = position - i
        fun mix(shift: Int): Int {
            val a = (ramp[i] shr shift) and 0xFF
            val b = (ramp[i + 1] shr shift) and 0xFF
            // Each 8-bit channel, alpha at shift 24, is blended on its own and put back in place.
            return (a + (b - a) * f).roundToInt() shl shift
        }
        return mix(24) or mix(16) or mix(8) or mix(0)
    }

    /**
     * The elevation (degrees) at which the nearest likely aurora (10 % or more on the grid) shows from the
     * place: its lower edge taken 100 km up, over the Earth's curve; null when the grid has none.
     */
    fun nearestKpDistance(map: Map<Pair<Double, Double>, Int>, place: LatLng2): Double? {
        val lat = Math.toRadians(place.latitude)
        // Finds the central angle from the place to each cell by the spherical law of cosines. The
        // clamp stops rounding past ±1 from making acos NaN. The place's longitude is shifted to
        // 0..360 to match the grid.
        val angle = map.filter { it.value >= 10 }.keys.minOfOrNull { (cellLat, cellLng) ->
            val lat2 = Math.toRadians(cellLat)
            val dLng = Math.toRadians(cellLng - normalizeDegrees(place.longitude))
            acos((sin(lat) * sin(lat2) + cos(lat) * cos(lat2) * cos(dLng)).coerceIn(-1.0, 1.0))
        } ?: return null
        // Gives the elevation of a point 100 km up at that central angle, atan2(cos θ − R/(R+h),
        // sin θ). Straight overhead, θ = 0 gives 90°. The ratio R/(R+h) is about 0.9845, so the
        // result falls below 0 past about 10°, some 1,100 km away.
        return Math.toDegrees(atan2(cos(angle) - EARTH_RADIUS / (EARTH_RADIUS + AURORA_HEIGHT), sin(angle)))
    }

    /**
     * floorDiv rounds down for negative values too: 7 and 3 give 6, and -5 and 3 give -6.
     * nextMultiple negates twice to round up instead, so 7 and 3 give 9.
     */
    fun floorToMultiple(value: Long, step: Long): Long = Math.floorDiv(value, step) * step

    /** The first multiple of step at or after value. */
    fun nextMultiple(value: Long, step: Long): Long = -Math.floorDiv(-value, step) * step

    /**
     * Kilometres, like AURORA_HEIGHT; only their ratio is used.
     */
    private const val EARTH_RADIUS = 6371.0
    private const val AURORA_HEIGHT = 100.0
}

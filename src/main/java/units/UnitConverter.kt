/*
 * Pure conversions for the sounding chart, plus helpers for drawing and hit-testing cloud bands.
 * Any unit string other than the one tested counts as the opposite unit, so
 * convertDistanceFrom("m", 1000) gives 3280.84 ft. cloudAlpha clamps the cover to 0..100 and uses
 * integer division, so 50% gives 127. findCloudAt returns the first band that contains the point.
 */
package units

import android.graphics.RectF

/** Units and cloud bands of the sounding chart. */
object UnitConverter {
    /**
     * Metres in one international foot, an exact value.
     */
    private const val FOOT = 0.3048

    /** Metres ("m") in feet, feet in metres. */
    fun convertDistanceFrom(unit: String, value: Double): Double = if (unit == "m") value / FOOT else value * FOOT

    /** Feet ("ft") in metres, metres in feet. */
    fun convertDistanceTo(unit: String, value: Double): Double = if (unit == "ft") value * FOOT else value / FOOT

    /** °C in °F ("F"). */
    fun convertTemperatureTo(unit: String, celsius: Double): Double = if (unit == "F") celsius * 9 / 5 + 32 else celsius

    /** °F ("F") in °C. */
    fun convertTemperatureFrom(unit: String, value: Double): Double = if (unit == "F") (value - 32) * 5 / 9 else value

    /** The opacity (0-255) a cloud band of that cover (%) is drawn with. */
    fun cloudAlpha(cover: Int): Int = (cover.coerceIn(0, 100) * 255 / 100)

    /** A band between two heights on the chart, whichever is drawn higher. */
    fun cloudRect(left: Float, top: Float, right: Float, bottom: Float): RectF =
        RectF(left, minOf(top, bottom), right, maxOf(top, bottom))

    /** The cover of the band at the point, or null where there is none. */
    fun findCloudAt(bands: List<Pair<RectF, Int?>>, x: Float, y: Float): Int? =
        bands.firstOrNull { it.first.contains(x, y) }?.second
}

/*
 * Predicts the water level at a station by harmonic synthesis: heightAt adds to the mean level one
 * cosine wave for each constituent, measured from the station's epoch. TideEvent holds one
 * resulting high or low water.
 */
package sites

import kotlin.math.cos

/**
 * A tide station: its name (the key), short name, place, the mean water level above chart datum
 * (m) and its harmonic constituents, each a speed (degrees an hour), an amplitude (m) and a phase
 * (degrees) at the station's epoch (ms).
 */
class SolMath(
    val mName: String,
    val mShortName: String,
    val mLatitude: Double,
    val mLongitude: Double,
    val datum: Double,
    val epoch: Long,
    val speeds: DoubleArray,
    val amplitudes: DoubleArray,
    val phases: DoubleArray,
) {
    /** The water above chart datum at millis (m): the mean level plus each constituent's wave. */
    fun heightAt(millis: Long): Double {
        val hours = (millis - epoch) / 3600000.0
        var height = datum
        for (i in speeds.indices) {
            // speed × hours − phase is in degrees. For example, 30°/h after 2 h with a phase of
            // 20° gives amplitude × cos(40°).
            height += amplitudes[i] * cos(Math.toRadians(speeds[i] * hours - phases[i]))
        }
        return height
    }
}

/** A high or low water: its time, height above chart datum (m) and kind. */
class TideEvent(val time: Long, val height: Double, val isHigh: Boolean)

/*
 * A process-wide value that starts at 0, meaning no correction, and is kept only in memory.
 */
package util

/** The user's light-meter calibration: the EV that the exposure guide takes off each stop's value. */
object Calibration {
    var offset = 0.0
}

/*
 * There is only one value, so every state vector shares this frame.
 */
package app.camera

/** The frame GeodesicCalculator's state vectors are given in: earth-centred, earth-fixed. */
enum class CoordinateSystem {
    GEOCENTRIC
}

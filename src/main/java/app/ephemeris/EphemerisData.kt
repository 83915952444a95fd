/*
 * Holds the computed ephemeris data for one item, identified by a hex string fixed at
 * construction. It carries display texts, track points, sun and moon paths, and key times and
 * angles. Every field except hex and history is nullable and starts as null, to be filled in after
 * construction.
 */
package app.ephemeris

import app.camera.AltAz
import app.geo.LatLngAltitudeBearing
import java.util.Vector

class EphemerisData(mHex: String) {
    val hex: String = mHex
    var title: String? = null
    var subtitle: String? = null
    var category: String? = null
    /**
     * Created up front and never reassigned. Vector synchronizes each single call, but iterating
     * over it still needs the caller to hold its lock.
     */
    val history: Vector<LatLngAltitudeBearing> = Vector()
    var points: List<LatLngAltitudeBearing>? = null
    var altitudes: List<AltAz>? = null
    var sunPath: StopTable? = null
    var moonPath: StopTable? = null
    var intervals: List<Any>? = null
    var schedule: List<AltAz>? = null
    var blueHourStart: AltAz? = null
    var blueHourEnd: AltAz? = null
    var goldenHourStart: AltAz? = null
    var goldenHourEnd: AltAz? = null
    var sunriseTime: AltAz? = null
    var sunsetTime: AltAz? = null
    var peakAltitude: Double? = null
    var peakAzimuth: Double? = null
    var startAzimuth: Double? = null
    var endAzimuth: Double? = null
    var maxBrightness: Double? = null
    var minBrightness: Double? = null
    var moonPhase: Double? = null
    var moonTilt: Double? = null
    var speed: Double? = null
    var elevation: Double? = null
    var timeWindow: Pair<*, *>? = null
    var timeWindowEnd: Pair<*, *>? = null
}

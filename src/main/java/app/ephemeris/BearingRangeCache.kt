/*
 * Holds one set of bearings worked out from the sun's position for the last location and time
 * seen. update() does nothing unless the location moved at least 10 by
 * GeodesicCalculator.geodesicDistance or the time is not within one minute of the last one. It
 * then takes the sun's position from PlanSettings.getSunCalc() and centers the bearings opposite
 * the sun's azimuth, with a left and right bearing on each side for 42 and for 54. reset() clears
 * the sun values and the stored location and time, so the next update() always recomputes.
 */
package app.ephemeris

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.geo.LatLng2

/** Caches bearings derived from the current sun position; recomputed when the location or time changes. */
object BearingRangeCache {

    @Transient
    private var lastLatLng: LatLng2? = null
    @Transient
    private var lastTime: Long? = null

    var bearingCenter: Double = 0.0; private set
    var leftBearing42: Double = 0.0; private set
    var rightBearing42: Double = 0.0; private set
    var offset42: Double = 0.0; private set
    var bearingCenterRef: Double = 0.0; private set
    var leftBearing54: Double = 0.0; private set
    var rightBearing54: Double = 0.0; private set
    var offset54: Double = 0.0; private set
    var cachedElevation: Double = Double.NaN; private set
    var cachedAzimuth: Double = Double.NaN; private set

    /**
     * Stale when nothing is stored yet, when the point moved 10 or more, or when
     * DateUtils.isWithinOneMinute fails; lastTime may still be null here.
     */
    private fun isStale(latLng: LatLng2, time: Long): Boolean {
        return lastLatLng == null
                || GeodesicCalculator.geodesicDistance(latLng, lastLatLng!!) >= 10.0
                || !DateUtils.isWithinOneMinute(lastTime, time)
    }

    fun update(latLng: LatLng2, time: Long) {
        if (!isStale(latLng, time)) return

        lastTime = time
        lastLatLng = latLng.copy()

        // The sun values come from PlanSettings, not from latLng or time, so PlanSettings must
        // already reflect this location and time.
        val sunCalc = PlanSettings.getSunCalc()

        // At or above -3 the current position is used. Below -9 with a next elevation of 0 or
        // more, the next position is used. Anything else is NaN, so an elevation of -5 gives NaN
        // whatever the next elevation is.
        if (sunCalc.elevation >= -3.0) {
            cachedAzimuth = sunCalc.azimuth
            cachedElevation = sunCalc.elevation
        } else if (sunCalc.elevation < -9.0 && sunCalc.nextElevation >= 0.0) {
            cachedAzimuth = sunCalc.nextAzimuth
            cachedElevation = sunCalc.nextElevation
        } else {
            cachedAzimuth = Double.NaN
            cachedElevation = Double.NaN
        }

        // NaN fails this comparison, so a NaN elevation goes to the else branch. Example: azimuth
        // 90 and elevation 10 give bearingCenter 270, offset42 32 and offset54 44.
        if (cachedElevation >= -3.0) {
            bearingCenter = PanoramaCalculator.normalizeAngle(cachedAzimuth + 180)
            offset42 = 42.0 - cachedElevation
            val delta42 = PanoramaCalculator.angleBetweenDirections(cachedElevation, 42.0)
            leftBearing42 = PanoramaCalculator.normalizeAngle(bearingCenter - delta42)
            rightBearing42 = PanoramaCalculator.normalizeAngle(bearingCenter + delta42)

            bearingCenterRef = bearingCenter
            offset54 = 54.0 - cachedElevation
            val delta54 = PanoramaCalculator.angleBetweenDirections(cachedElevation, 54.0)
            leftBearing54 = PanoramaCalculator.normalizeAngle(bearingCenterRef - delta54)
            rightBearing54 = PanoramaCalculator.normalizeAngle(bearingCenterRef + delta54)
        } else {
            offset42 = Double.NaN
            bearingCenter = Double.NaN
            leftBearing42 = Double.NaN
            rightBearing42 = Double.NaN
            offset54 = Double.NaN
            bearingCenterRef = Double.NaN
            leftBearing54 = Double.NaN
            rightBearing54 = Double.NaN
        }
    }

    /**
     * The bearing fields keep their old values; only the sun values and the staleness markers are
     * cleared.
     */
    fun reset() {
        cachedElevation = Double.NaN
        cachedAzimuth = Double.NaN
        lastTime = null
        lastLatLng = null
    }
}

/*
 * Holds one day's sunrise, sunset, dawn and dusk, each as a Long time beside a Double value, with
 * the location and time they were computed for. calculateDayRange fills it, writing null and NaN
 * for missing events. isNear then reports the record stale, so any missing event forces a
 * recomputation.
 */
package quarirel

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2

class TwilightTimes {
    var location: LatLng2? = null
    var time: Long? = null
    var riseValue = 0.0
    var riseTime: Long? = null
    var duskValue = 0.0
    var duskTime: Long? = null
    var setValue = 0.0
    var setTime: Long? = null
    var dawnValue = 0.0
    var dawnTime: Long? = null

    // Returns true when the stored times no longer match the given position and time or are incomplete.
    fun isNear(
        latLng: LatLng2,
        time: Long
    ): Boolean {
        val resultLocation = this.location
        return resultLocation == null ||
                GeodesicCalculator.geodesicDistance(
                    resultLocation, latLng
                ) >= 500.0 ||
                !DateUtils.isWithinOneMinute(time, this.time) ||
                riseTime == null || setTime == null || dawnTime == null || duskTime == null
    }
}

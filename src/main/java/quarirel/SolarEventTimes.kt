/*
 * Holds named solar events, each as a Double value beside a nullable Long time, with the location
 * and time the set was computed for. isAfterThreshold compares a new position and time against
 * that stored pair, so a caller can tell whether the set is stale and must be recomputed.
 */
package quarirel

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2

class SolarEventTimes {
    /**
     * Null until a set is stored; while null, isAfterThreshold always reports stale.
     */
    var location: LatLng2? = null
    var time: Long? = null
    var civilDawnValue = 0.0
    var civilDawnTime: Long? = null
    var nauticalDawnValue = 0.0
    var nauticalDawnTime: Long? = null
    var astroDawnValue = 0.0
    var astroDawnTime: Long? = null
    var sunsetStartValue = 0.0
    var sunsetStartTime: Long? = null
    var sunsetEndValue = 0.0
    var sunsetEndTime: Long? = null
    var sunriseValue = 0.0
    var sunriseTime: Long? = null
    var sunriseEndValue = 0.0
    var sunriseEndTime: Long? = null
    var goldenHourEndValue = 0.0
    var goldenHourEndTime: Long? = null
    var solarNoonValue = 0.0
    var solarNoonTime: Long? = null
    var goldenHourStartValue = 0.0
    var goldenHourStartTime: Long? = null
    var sunsetValue2 = 0.0
    var sunsetTime2: Long? = null
    var nauticalDuskValue = 0.0
    var nauticalDuskTime: Long? = null
    var astroDuskValue = 0.0
    var astroDuskTime: Long? = null
    var nadirValue = 0.0
    var nadirTime: Long? = null

    // Returns true when the stored times no longer match the given position and time.
    fun isAfterThreshold(
        latLng: LatLng2,
        time: Long
    ): Boolean {
        val resultLocation = this.location
        // Stale when no location is stored, when the new position is 500.0 or more away by
        // geodesicDistance, or when DateUtils.isWithinOneMinute rejects the two times; the
        // short-circuit means no distance is computed against a null location.
        return resultLocation == null ||
                GeodesicCalculator.geodesicDistance(
                    latLng,
                    resultLocation
                ) >= 500.0 ||
                !DateUtils.isWithinOneMinute(time, this.time)
    }


}

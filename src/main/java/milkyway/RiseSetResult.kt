/*
 * A mutable holder the Milky Way calculation fills field by field; every field starts null, so a
 * reader checks each one before use.
 */
package milkyway

/**
 * The Milky Way centre during one dark window (MilkyWayCalculator.computeInfo): the times it is
 * first and last above the horizon, its azimuth (riseValue, setValue) and altitude (riseLimit,
 * setLimit) then, and the highest altitude it reaches. All null when it stays below.
 */
class RiseSetResult {
    var riseTime: Long? = null
    var setTime: Long? = null
    var riseValue: Double? = null
    var setValue: Double? = null
    var riseLimit: Double? = null
    var setLimit: Double? = null
    var maxValue: Double? = null
}

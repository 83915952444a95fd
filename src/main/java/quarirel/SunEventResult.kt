/*
 * A mutable record the finder fills; the accessor functions return its fields as they stand, with
 * no copying. The azimuth range starts inverted, 360 to 0, and the elevation range spans -90 to
 * 90.
 */
package quarirel

import app.camera.Day
import app.geo.LatLng2

/**
 * The finder's last run: its events (each a map of MapKeys) and those the list filters let through,
 * the ranges of azimuth and elevation the search met, and the inputs it ran with.
 */
class SunEventResult {
    var events: MutableList<MutableMap<String, Any?>> = ArrayList()
    var filterMaps: List<Map<String, Any?>?>? = ArrayList()
    var startAngle = 360.0
    var endAngle = 0.0
    var startBounds = DoubleArray(2)
    var endBounds = DoubleArray(2)
    var minAltitude = -90.0
    var maxAltitude = 90.0

    var eventType: FinderTarget? = null
    var targetAngle = -1.0
    var offsetAngle = 0.0
    var homeLatitude = 0.0
    var homeLongitude = 0.0
    var startTime: Day? = null
    var endTime: Day? = null
    var origin: LatLng2? = null

    /**
     * The list itself, so changes made through it show in events.
     */
    fun reference(): List<MutableMap<String, Any?>> = events
    fun results(): List<Map<String, Any?>?>? = filterMaps
    fun azimuthFrom(): Double = startAngle
    fun azimuthTo(): Double = endAngle
    fun elevationFrom(): Double = minAltitude
    fun elevationTo(): Double = maxAltitude
}

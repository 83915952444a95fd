/*
 * A plain mutable holder with no behavior: four stop lists, three typed as TimedLatLng and one
 * untyped, plus a count and an offset.
 */
package app.ephemeris

import app.geo.TimedLatLng

class StopTable {
    var shutterStops: List<TimedLatLng> = mutableListOf()
    var apertureStops: MutableList<TimedLatLng> = mutableListOf()
    var isoStops: List<TimedLatLng> = mutableListOf()
    var evStops: List<Any> = mutableListOf()

    // Primitives
    var count: Int = 0
    var offset: Double = 0.0
}

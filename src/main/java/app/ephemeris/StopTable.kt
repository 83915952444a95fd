package app.ephemeris

/**
 * Holder for stop lists and a count and offset. Only apertureStops is declared mutable.
 */
class StopTable {
    var shutterStops: List<Any> = mutableListOf()
    var apertureStops: MutableList<Any> = mutableListOf()
    var isoStops: List<Any> = mutableListOf()
    var evStops: List<Any> = mutableListOf()

    // Primitives
    var count: Int = 0
    var offset: Double = 0.0
}

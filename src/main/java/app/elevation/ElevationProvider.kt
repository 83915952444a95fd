package app.elevation

import app.geo.LatLng2

/** An elevation source: a web service (or the app's own server) that gives the heights of places. */
interface ElevationProvider {
    /** The heights of locations in their order, or the error to show (partial when some data came). */
    fun queryElevations(locations: Array<LatLng2>): ElevationResult?
}

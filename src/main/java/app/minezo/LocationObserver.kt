/*
 * Has a single abstract method, so a Kotlin lambda can serve as an observer.
 */
package app.minezo

import app.geo.LatLng2

/**
 * Told by [LocationManager2] of the position the map works with and where it came from.
 */
fun interface LocationObserver {
    fun onLocation(position: LatLng2, source: LocationOrigin)
}

/*
 * Shared mutable flags, plus a location that is read from ShootState on every access.
 */
package app.ephemeris

import app.geo.LatLng2
import app.overlay.ShootState

/**
 * What a step through the sequence page's shots changed: the place the pages work for (the
 * camera's, else the scene's) and whether the step moved the sun's or the moon's position.
 */
internal object EphemerisState {
    /**
     * Throws NullPointerException when ShootState has no target for its mode.
     */
    val location: LatLng2 get() = ShootState.targetForMode!!
    var sunChanged = false
    var moonChanged = false
}

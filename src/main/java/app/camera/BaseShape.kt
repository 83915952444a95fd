package app.camera

import app.geo.LatLng2

/** The height of the ground that could stand between a place and a light low in its sky. */
object BaseShape {
    /** The highest ground on Earth, in metres. */
    private const val HIGHEST_GROUND = 8849.0

    /**
     * How high, in metres, terrain around latLng can rise: no ground farther than this height over the
     * tangent of the light's altitude can shade it. The highest ground on Earth bounds it.
     */
    fun heightOf(latLng: LatLng2): Double = HIGHEST_GROUND
}

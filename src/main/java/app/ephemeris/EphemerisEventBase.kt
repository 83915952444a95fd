/*
 * Holds the mutable fields that all sky events share: the type, the listener, an optional time,
 * and an altitude and azimuth that start at 0.
 */
package app.ephemeris

import astro.CelestialBody

abstract class EphemerisEventBase {

    /**
     * Must be assigned before first read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventType: EventType

    var listener: CelestialBody? = null

    var timeMillis: Long? = null

    var altitude = 0.0

    var azimuth = 0.0
}

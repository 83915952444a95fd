/*
 * Extends CelestialBody with a body id and an optional Body handed to the ephemeris. It refreshes
 * brightness, altitude, angular size and a derived angle from a geocentric equatorial position for
 * a given site and time.
 */
package astro

import app.geo.Angles
import astronomy.Body
import astronomy.Planets
import kotlin.math.atan2

open class Planet(
    index: Int,
    val bodyId: Int,
    name: String,
    val site: Body?,
    semiDiameter: Double,
    magnitude: Double,
) : CelestialBody()
{
    init
    {
        this.index = index
        this.name = name
        this.semiDiameter = semiDiameter
        this.magnitude = magnitude
    }

    /** Where the view finder last found it in the sky (degrees). */
    var azimuth = .0
    var elevation = .0

    fun updatePosition(latitude: Double, longitude: Double, time: Long)
    {
        try
        {
            val ret = Planets.computeBodyPosition(
                time, latitude, longitude,
                0.0, Planets.ReferenceCenter.Geocentric,
                Planets.CoordinateFrame.Equatorial, site
            )

            // A null result leaves every field untouched, and so does any exception.
            if (ret != null)
            {
                brightness = ret[0]
                altitude = ret[1]
                angularSize = ret[2]

                // A zero magnitude or angular size leaves rightAscension as it was; otherwise the
                // atan2 result in radians is converted to degrees and doubled.
                if ((magnitude != .0) && (angularSize != .0))
                {
                    rightAscension = 2 * Angles.toDegrees(atan2(magnitude * 1000, angularSize * 149597870700.0))
                }
            }
        }
        catch (e: Exception)
        {
            // Just ignore
        }
    }
}

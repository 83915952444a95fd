/*
 * Holds the catalogue and sky-position data of one celestial body as mutable fields, filled by the
 * constructors or set later by subclasses. The three-argument constructor and the one built on it
 * set fields directly, while the other fuller forms funnel into the ten-argument constructor.
 * Equality and hashing rest only on group, subIndex and name, so two bodies that differ in index,
 * magnitude or position still compare equal.
 */
package astro

open class CelestialBody
{
    var magnitude: Double = .0
    var rightAscension: Double = .0
    var declination: Double = .0
    var distance: Double = .0

    var group = 0
    var index = 0
    var subIndex = 0
    var imageName: String? = null

    var name: String? = null
    var brightness = .0
    var altitude = .0
    var angularSize = .0
    var semiDiameter = .0
    var elongation = .0
    /** The colour index B-V that tints the star; the catalogues here carry none, so 0 (white). */
    var colorIndex = .0

    constructor()

    constructor(name: String?, brightness: Double, altitude: Double)
    {
        this.name = name
        this.brightness = brightness
        this.altitude = altitude
    }

    constructor(
        index: Int, imageName: String?,
        name: String?, brightness: Double, altitude: Double
    ) : this(name, brightness, altitude)
    {
        this.index = index
        this.imageName = imageName
    }

    // Delegates with index, group and subIndex all 0, and reuses name as imageName.
    constructor(
        name: String?, brightness: Double, altitude: Double,
        semiDiameter: Double, elongation: Double
    ) : this(0, 0, 0, name, name, brightness, altitude, 0.0, semiDiameter, elongation)

    // Index is fixed at 0, and name doubles as imageName.
    constructor(
        group: Int, subIndex: Int,
        name: String?, brightness: Double, altitude: Double,
        angularSize: Double, semiDiameter: Double, elongation: Double
    ) : this(0, group, subIndex, name, name, brightness, altitude, angularSize, semiDiameter, elongation)

    constructor(
        index: Int, group: Int, subIndex: Int, imageName: String?,
        name: String?, brightness: Double, altitude: Double,
        angularSize: Double, semiDiameter: Double, elongation: Double
    )
    {
        this.group = group
        this.index = index
        this.subIndex = subIndex
        this.imageName = imageName
        this.name = name
        this.brightness = brightness
        this.altitude = altitude
        this.angularSize = angularSize
        this.semiDiameter = semiDiameter
        this.elongation = elongation
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }

        if (other == null)
        {
            return false
        }

        // An object that is not a CelestialBody is never equal.
        val body = other as? CelestialBody ?: return false
        if (this.group != body.group)
        {
            return false
        }

        if (this.subIndex != body.subIndex)
        {
            return false
        }

        // A null name matches only another null name.
        return if (this.name != null)
        {
            this.name == body.name
        } else (body.name == null)
    }

    // Mixes the same three fields that equals compares, so equal bodies hash alike; for example,
    // group 1, subIndex 2 and a null name give (31*1+2)*31+0 = 1023.
    override fun hashCode(): Int
    {
        var result = this.group
        result = (31 * result + this.subIndex)
        result = (31 * result) + (if ((this.name == null)) 0
        else this.name.hashCode())
        return result
    }
}

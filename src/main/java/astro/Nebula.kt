/*
 * Builds a deep-sky catalogue entry, copying its arguments into CelestialBody fields and its own
 * read-only properties. The init block changes the even-indexed bounds entries from degrees to
 * hours. It also makes one named CelestialBody per pair and adds it to stars. The ngc, caldwell,
 * collinder, ic and melotte getters expose stored name fields again under catalogue names.
 */
package astro

/** A deep-sky object of the catalogues (Messier and the like). */
class Nebula(
    index: Int,
    primaryId: Int,
    secondaryId: Int, shortName: String?,
    name: String, alternateName: String?, alternateSymbol: String?,
    symbol: String, nativeName: String?,
    genitive: String?, brightness: Double,
    altitude: Double, semiDiameter: Double,
    bounds: DoubleArray
) : CelestialBody()
{
    val primaryId: Int
    val secondaryId: Int
    val shortName: String?
    val symbol: String
    val nativeName: String?
    val genitive: String?
    val alternateName: String?
    val alternateSymbol: String?
    val rightAscensionBounds: DoubleArray
    /**
     * Gets one entry for each pair in bounds.
     */
    val stars: MutableList<CelestialBody> = arrayListOf()

    // The catalogue numbers under their catalogues' names
    val ngc: String? get() = shortName
    val caldwell: String? get() = alternateName
    val collinder: String? get() = alternateSymbol
    val ic: String? get() = nativeName
    val melotte: String? get() = genitive

    init
    {
        // index, name, brightness, altitude and semiDiameter are inherited from CelestialBody.
        // name must be set before the loop, because the entry names are built from it.
        this.index = index
        this.primaryId = primaryId
        this.secondaryId = secondaryId
        this.name = name
        this.shortName = shortName
        this.symbol = symbol
        this.genitive = genitive
        this.nativeName = nativeName
        this.alternateName = alternateName
        this.alternateSymbol = alternateSymbol
        this.brightness = brightness / 15 // Each hour is 15 degrees
        this.altitude = altitude
        this.semiDiameter = semiDiameter
        this.rightAscensionBounds = bounds

        // Right ascension bounds are converted in place from degrees to hours
        var i = 0
        // bounds must have an even length, because bounds[i + 1] is read for every even i. Only
        // even positions are divided by 15, and the odd ones stay as given. The caller's array is
        // changed in place and also kept as rightAscensionBounds.
        while (i < bounds.size)
        {
            // Example: bounds of [30.0, 10.0] become [2.0, 10.0], and stars gains one entry at
            // (2.0, 10.0).
            bounds[i] = bounds[i] / 15.0
            // Entries are named after the object's name plus the even index, such as name0
            // and name2.
            stars.add(CelestialBody("${this.name}$i", bounds[i], bounds[i + 1]))
            i += 2
        }
    }
}

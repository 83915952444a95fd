package astronomy

/**
 * A direction with a distance: ecliptic or equatorial longitude and latitude in degrees (the
 * longitude in hours once a caller has turned it into a right ascension), distance in AU.
 */
class SphericalPosition(var longitude: Double, var latitude: Double, var distance: Double)

/** The same position under the name the bodies use. */
typealias SkyCoordinate = SphericalPosition

/** A body of the orbit model, under the name the catalogue entries use. */
typealias Body = CelestialBody

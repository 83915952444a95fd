/*
 * Stand-in for the satellite library's observer place (package o4, not served): a point on the
 * WGS-84 ellipsoid, latitude and longitude in degrees and height in metres, as
 * EphemerisModeTask hands it to SatelliteManager.getSatPositionAt.
 */
package o4

class GeoLocation(val latitude: Double, val longitude: Double, val altitude: Double)

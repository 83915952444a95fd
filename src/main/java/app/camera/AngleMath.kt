package app.camera

import app.geo.LatLng2

/** A direction given as latitude and longitude in degrees, as GeodesicCalculator.angularDistance takes it. */
typealias AngleMath = LatLng2

/*
 * Maps a coordinate to the value of the first latitude/longitude box in Region that contains it,
 * or to 0.0 if none does.
 */
package app.camera

import app.geo.LatLng2

object RegionLookup {

    enum class Region(
        val minLat: Double,
        val maxLat: Double,
        val minLng: Double,
        val maxLng: Double,
        val value: Double,
    ) {
        USA(20.0, 50.0, -130.0, -60.0, 4418.0),
        NorthAmerica(7.0, 75.0, -180.0, -51.0, 6168.0),
        Europe(34.0, 75.0, -32.0, 70.0, 4810.0),
        Oceania(-48.0, 8.0, 94.0, 180.0, 2228.0),
        SouthAmerica(-57.0, 14.0, -93.0, -33.0, 6961.0),
        Asia(5.0, 75.0, 60.0, 180.0, 8848.0),
        Arica(-36.0, 38.0, -26.0, 64.0, 5895.0),
    }

    fun lookupRegionValue(location: LatLng2): Double {
        // Boxes overlap, so declaration order decides: a point in the USA box also lies in
        // NorthAmerica but gets 4418.0.
        for (region in Region.entries) {
            if (location.latitude >= region.minLat &&
                location.latitude <= region.maxLat &&
                location.longitude >= region.minLng &&
                location.longitude <= region.maxLng
            ) return region.value
        }
        return 0.0
    }
}

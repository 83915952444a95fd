/*
 * Finds a point's zone id in a region of the time-zone map loaded around that point. The region is
 * reused while later points stay within half a degree of its centre. The cached region and its
 * centre are shared between callers, so the lookup is synchronized.
 */
package app.camera

import us.dustinj.timezonemap.TimeZoneMap
import kotlin.math.abs

/**
 * The offline time-zone map: the IANA zone of a point from the zone boundaries that the
 * timezonemap library ships (OpenStreetMap's, as timezone-boundary-builder draws them). The
 * boundaries are read for two degrees around the asked point and kept while later points stay
 * well inside them.
 */
object TimeZoneLookup {
    private const val SPAN = 1.0
    private const val MARGIN = 0.5

    private var map: TimeZoneMap? = null
    private var centreLatitude = 0.0
    private var centreLongitude = 0.0

    /** The zone's id, or "GMT" where the map has none. */
    @Synchronized
    fun getTimeZoneId(latitude: Double, longitude: Double): String {
        var region = map
        // A point more than MARGIN from the centre on either axis, such as one 0.6 degrees away,
        // triggers a reload. A closer point still lies at least half a degree inside the loaded
        // region.
        if (region == null || abs(latitude - centreLatitude) > MARGIN || abs(longitude - centreLongitude) > MARGIN) {
            // The edges are clamped to valid latitudes and longitudes, so near a pole or the 180th
            // meridian the region is cut short there.
            region = TimeZoneMap.forRegion(
                (latitude - SPAN).coerceAtLeast(-90.0), (longitude - SPAN).coerceAtLeast(-180.0),
                (latitude + SPAN).coerceAtMost(90.0), (longitude + SPAN).coerceAtMost(180.0)
            )
            map = region
            centreLatitude = latitude
            centreLongitude = longitude
        }
        return region.getOverlappingTimeZone(latitude, longitude)?.zoneId ?: "GMT"
    }
}

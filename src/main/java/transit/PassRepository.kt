/*
 * Reads the satellite search's stored overlay and turns each transit table into a page for the
 * list. For one page and an observer's position, it finds the nearest point of the centre line,
 * the time there and how long the disc crossing takes. The id that findEvent takes is the index
 * into the overlay's sites that transitResult hands out. resultFor only repackages an event as a
 * list row.
 */
package transit

import app.ephemeris.RoutePlanner
import app.ephemeris.SatelliteManager
import app.ephemeris.StopTable
import app.geo.LatLng2
import o4.GeoLocation
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * The satellite transit search's result (SatelliteManager.trackOverlay) as the transit list reads
 * it: each transit a page, and where and when its centre line passes nearest the observer.
 */
object PassRepository {
    /** A transit: its place among the search's results, and its body in the list's numbering (0 a star, 1 the moon, 2 the sun). */
    class Page(val id: Int, val typeIndex: Int)

    class TransitResult(val pages: List<Page>?)

    /**
     * The point of a transit's centre line nearest the observer, the time the satellite crosses
     * the body's centre from there, how long it takes to cross the disc (ms), and whether the
     * observer stands in the band from where it is seen on the disc at all.
     */
    class TransitEvent(latitude: Double, longitude: Double, val time: Long, val duration: Double, val seen: Boolean) : LatLng2(latitude, longitude)

    /** The search's transits; their bodies are numbered 0 sun, 1 moon, 2 star there (StopTable.count). */
    val transitResult: TransitResult?
        get() = SatelliteManager.trackOverlay?.let { search ->
            TransitResult(search.sites?.mapIndexedNotNull { i, site -> (site as? StopTable)?.let { Page(i, 2 - it.count) } })
        }

    /**
     * Returns null when the id no longer names a transit table, or when no nearest point is found.
     */
    fun findEvent(id: Int, position: LatLng2, typeIndex: Int): TransitEvent? {
        val table = SatelliteManager.trackOverlay?.sites?.getOrNull(id) as? StopTable ?: return null
        // distance runs from the observer to the nearest point of the centre line.
        val (nearest, distance) = RoutePlanner.nearestPointOnTransit(position, table, -1.0) ?: return null
        // within the band (out to the disc's grazing lines either side of the centre line) the
        // transit is seen from here
        val halfWidth = RoutePlanner.nearestPointOnPath(nearest, table.apertureStops, -1.0)?.second ?: 0.0
        // The band's half width is measured at that nearest point. For example, with a half width
        // of 3 km, an observer 2 km off the line is seen. When no edge point is found, the half
        // width is 0, so only a point on the line counts.
        val seen = distance <= halfWidth
        return TransitEvent(nearest.latitude, nearest.longitude, nearest.timestamp, crossing(nearest, table.offset), seen)
    }

    /**
     * isHidden is simply the opposite of seen.
     */
    fun resultFor(position: LatLng2, typeIndex: Int, event: TransitEvent): ResultItem =
        ResultItem(event.time, !event.seen, event.duration)

    /** The time (ms) the satellite takes to cross a disc of that radius (degrees), from its angular speed seen at the point. */
    private fun crossing(point: app.geo.TimedLatLng, radius: Double): Double {
        // The observer is placed at sea level at the nearest point of the centre line.
        val observer = GeoLocation(point.latitude, point.longitude, 0.0)
        // Positions half a second before and after the transit time give the angle the satellite
        // moves in one second.
        val a = SatelliteManager.getSatPositionAt(observer, point.timestamp - 500)
        val b = SatelliteManager.getSatPositionAt(observer, point.timestamp + 500)
        // The spherical law of cosines for the angle between the two sky positions.
        val cosine = sin(a.altitudeRadians) * sin(b.altitudeRadians) +
            cos(a.altitudeRadians) * cos(b.altitudeRadians) * cos(a.azimuthRadians - b.azimuthRadians)
        // Clamping stops rounding just past ±1 from turning acos into NaN.
        val degreesPerSecond = Math.toDegrees(acos(cosine.coerceIn(-1.0, 1.0)))
        // The disc's diameter divided by the angular speed. A radius of 0.25° at 1°/s gives 0.5 s,
        // or 500 ms. A satellite with no apparent motion gives 0.
        return if (degreesPerSecond > 0) 2 * radius / degreesPerSecond * 1000 else 0.0
    }
}

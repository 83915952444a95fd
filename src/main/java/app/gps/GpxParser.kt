/*
 * Reads GPX text with the androidgpxparser library and turns it into Markers: one for each
 * waypoint, each track segment with points and each route with points. Waypoints are added first,
 * then tracks, then routes, and this order decides the order of the returned list. Tracks and
 * routes become "kml_linestring 4" models of lng,lat,elevation tuples, with the first point as the
 * marker position. Waypoints become point markers whose icon name comes from
 * KmlParser.markerIconFor.
 */
package app.gps

import com.solriza.photo.entity.Marker
import io.ticofab.androidgpxparser.parser.GPXParser
import io.ticofab.androidgpxparser.parser.domain.Route
import io.ticofab.androidgpxparser.parser.domain.Track
import io.ticofab.androidgpxparser.parser.domain.WayPoint
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

object GpxParser {
    /**
     * The text is encoded as UTF-8 bytes for the parser, and a null result becomes an IOException.
     * Malformed XML surfaces as XmlPullParserException, and null or empty lists are skipped.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseGpx(gpxContent: String): List<Marker> {
        val markers = ArrayList<Marker>()
        val reader = GPXParser()
        val gpx = reader.parse(ByteArrayInputStream(gpxContent.toByteArray(StandardCharsets.UTF_8))) ?: throw IOException(
            "Failed to read the GPX file"
        )

        var wayPoints = gpx.wayPoints
        if (wayPoints != null && wayPoints.size > 0) {
            addWayPoints(markers, wayPoints)
        }

        val tracks = gpx.tracks
        if (tracks != null && tracks.size > 0) {
            addTracks(markers, tracks)
        }

        val routes = gpx.routes
        if (routes != null && routes.size > 0) {
            addRoutes(markers, routes)
        }
        return markers
    }

    /**
     * Appends to markers in place. Coordinates get six decimals and elevation gets two, with a
     * missing elevation written as 0.00. For example, lon 8.5, lat 47.3 with no elevation gives
     * "8.500000,47.300000,0.00". Locale.US keeps the decimal separator a dot.
     */
    fun addRoutes(markers: ArrayList<Marker>, routes: List<Route>) {
        for (route in routes) {
            val name = route.routeName
            val desc = route.routeDesc
            val points = route.routePoints

            val marker = Marker()
            val body = StringBuilder()
            var lat = Double.NaN
            var lng = Double.NaN
            val count = points.size
            var i = 0
            while (i < count) {
                val wayPoint = points[i]
                body.append(String.format(Locale.US, "%.6f,%.6f,%.2f", wayPoint.longitude, wayPoint.latitude, wayPoint.elevation ?: 0.0))
                body.append(" ")
                if (i == 0) {
                    lat = wayPoint.latitude
                    lng = wayPoint.longitude
                }
                i++
            }
            // lat stays NaN only when the route has no points, so an empty route adds no marker.
            if (!lat.isNaN()) {
                marker.setModelIfChanged("kml_linestring 4 $body")
                body.deleteCharAt(body.length - 1)
                markers.add(
                    marker.withLatLngW(lat, lng).withName(name).withDesc(desc)
                        .withIconID(221)
                )
            }
        }
    }

    /**
     * Uses the same tuple format as addRoutes, but each segment gets its own marker that shares
     * the track's name and description. A null track name becomes an empty string.
     */
    fun addTracks(markers: ArrayList<Marker>, tracks: List<Track>) {
        for (track in tracks) {
            val name = track.trackName
            val desc = track.trackDesc
            val segments = track.trackSegments
            if (segments.size >= 1) {
                for (segment in segments) {
                    val points = segment.trackPoints
                    val marker = Marker()
                    val body = StringBuilder()
                    var lat = Double.NaN
                    var lng = Double.NaN
                    val count = points.size
                    var i = 0
                    while (i < count) {
                        val wayPoint = points[i]
                        body.append(String.format(Locale.US, "%.6f,%.6f,%.2f", wayPoint.longitude, wayPoint.latitude, wayPoint.elevation ?: 0.0))
                        body.append(" ")
                        if (i == 0) {
                            lat = wayPoint.latitude
                            lng = wayPoint.longitude
                        }
                        i++
                    }
                    if (!lat.isNaN()) {
                        marker.setModelIfChanged("kml_linestring 4 $body")
                        body.deleteCharAt(body.length - 1)
                        markers.add(
                            marker.withLatLngW(lat, lng).withName(name ?: "").withDesc(desc)
                                .withIconID(221)
                        )
                    }
                }
            }
        }
    }

    /**
     * Every waypoint becomes a marker, with no filtering, and its sym value chooses the icon.
     */
    fun addWayPoints(markers: ArrayList<Marker>, wayPoints: List<WayPoint>) {
        for (wayPoint in wayPoints) {
            val name = wayPoint.name
            val desc = wayPoint.desc
            val sym = wayPoint.sym
            val marker = Marker()
            markers.add(
                marker.withLatLngW(wayPoint.latitude, wayPoint.longitude).withName(name).withDesc(desc)
                    .withIconName(KmlParser.markerIconFor(sym))
            )
        }
    }
}

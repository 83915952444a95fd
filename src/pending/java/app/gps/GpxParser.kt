package app.gps

import com.solriza.photo.entity.Marker
import g7.a_2
import h7.i_2
import h7.k_2
import h7.n_2
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

object GpxParser {
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseGpx(gpxContent: String): List<Marker> {
        val markers = ArrayList<Marker>()
        val reader = a_2()
        // The content is always fed to the reader as UTF-8 bytes, and a null result is turned into
        // an IOException.
        val gpx = reader.b(ByteArrayInputStream(gpxContent.toByteArray(StandardCharsets.UTF_8))) ?: throw IOException(
            "Failed to read the GPX file"
        )

        // Waypoints are added before tracks and routes, so they lead the returned list.
        var wayPoints = gpx.c()
        if (wayPoints != null && wayPoints.size > 0) {
            addWayPoints(markers, wayPoints)
        }

        val tracks = gpx.b()
        if (tracks != null && tracks.size > 0) {
            addTracks(markers, tracks)
        }

        val routes = gpx.a()
        if (routes != null && routes.size > 0) {
            addRoutes(markers, routes)
        }
        return markers
    }

    fun addRoutes(markers: ArrayList<Marker>, routes: List<i_2>) {
        for (route in routes) {
            val name = route.b()
            val desc = route.a()
            val points = route.c()

            val marker = Marker()
            val body = StringBuilder()
            var lat = Double.NaN
            var lng = Double.NaN
            val count = points.size
            var i = 0
            while (i < count) {
                val wayPoint = points[i]
                // Each point is written as lon,lat,alt with six decimals for coordinates and two
                // for altitude. Locale.US keeps the decimal separator a dot, because the comma
                // already separates the fields.
                body.append(String.format(Locale.US, "%.6f,%.6f,%.2f", wayPoint.d(), wayPoint.c(), wayPoint.b()))
                body.append(" ")
                // The first point sets the marker location; lat stays NaN only when the list has
                // no points.
                if (i == 0) {
                    lat = wayPoint.c()
                    lng = wayPoint.d()
                }
                i++
            }
            // Routes without points add no marker.
            if (!lat.isNaN()) {
                marker.setModelIfChanged("kml_linestring 4 $body")
                // The trailing space is removed only after the model string has been built, so the
                // stored model still ends with it.
                body.deleteCharAt(body.length - 1)
                markers.add(
                    marker.withLatLng(lat, lng).withName(name).withDesc(desc)
                        .withIconID(221)
                )
            }
        }
    }

    fun addTracks(markers: ArrayList<Marker>, tracks: List<k_2>) {
        for (track in tracks) {
            val name = track.b()
            val desc = track.a()
            val segments = track.c()
            if (segments.size >= 1) {
                // Each track segment becomes its own marker, all sharing the track name and
                // description.
                for (segment in segments) {
                    val points = segment.a()
                    val marker = Marker()
                    val body = StringBuilder()
                    var lat = Double.NaN
                    var lng = Double.NaN
                    val count = points.size
                    var i = 0
                    while (i < count) {
                        val wayPoint = points[i]
                        body.append(String.format(Locale.US, "%.6f,%.6f,%.2f", wayPoint.d(), wayPoint.c(), wayPoint.b()))
                        body.append(" ")
                        if (i == 0) {
                            lat = wayPoint.c()
                            lng = wayPoint.d()
                        }
                        i++
                    }
                    if (!lat.isNaN()) {
                        marker.setModelIfChanged("kml_linestring 4 $body")
                        body.deleteCharAt(body.length - 1)
                        markers.add(
                            marker.withLatLng(lat, lng).withName(name ?: "").withDesc(desc)
                                .withIconID(221)
                        )
                    }
                }
            }
        }
    }

    fun addWayPoints(markers: ArrayList<Marker>, wayPoints: List<n_2>) {
        for (wayPoint in wayPoints) {
            val name = wayPoint.e()
            val desc = wayPoint.a()
            val sym = wayPoint.f()
            val marker = Marker()
            markers.add(
                marker.withLatLng(wayPoint.c(), wayPoint.d()).withName(name).withDesc(desc)
                    .withIconName(markerIconFor(sym))
            )
        }
    }
}

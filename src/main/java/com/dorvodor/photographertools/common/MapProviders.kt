/*
 * Gathers map helpers behind a companion object. They convert between screen pixels and
 * coordinates through MainActivity.mapView, work out bounds, zoom and view angles, test points,
 * segments and polygons, measure distances, show key-request dialogs, list the available tile
 * sources and enumerate offline tiles. Two pieces of shared state live here: a cached per-pixel
 * scale, which resolution fills on its first successful read and resetResolution clears, and a
 * synchronized map of rewritten URLs. The scale feeds getSampleDistance and, through it,
 * getBearingTo on tilted maps. The polygon tests feed getPolygonTiles, which getMarkerTiles calls,
 * and getRegionTiles in turn calls getMarkerTiles for line-string markers.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.net.Uri
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.elevation.LineOfSight
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.TileMath
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.geometry.obj.GroundPolygon
import app.geometry.obj.Polyhedron
import app.geometry.obj.Waypoint
import app.minezo.Geocoder
import app.minezo.ServiceUrls
import app.minezo.MapType as MapLayerType
import app.minezo.OfflineMapQuality as OfflineMapType
import com.dorvodor.photographertools.common.R.string as StringRes
import com.dorvodor.photographertools.common.TileSource as MapType
import app.minezo.TileKey
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import app.common.ConstantsManager
import app.common.ImageUtils
import java.util.Collections
import java.util.HashMap
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Declared abstract and given only companion members, so it is never instantiated and every helper
 * is reached as MapProviders.name.
 */
abstract class MapProviders {

    companion object {

        /**
         * Cached scale from resolution: the scaled distance covered by one screen pixel. The value
         * -1.0 marks it as not yet computed, and a failed sample returns 0.0 without writing here.
         */
        private var elevation = -1.0

        val cachedElevation: Double
            get() = elevation

        /**
         * Overwrites the cache unconditionally; resolution writes a fresh sample here and
         * resetResolution writes the -1.0 sentinel that forces the next read to sample again.
         */
        fun storeElevation(value: Double) {
            elevation = value
        }

        /**
         * Picks the distance getBearingTo uses to project a point along a heading: half the
         * per-pixel scale, capped at 300000. It returns 10000 when there is no map view, when the
         * scale is not positive, or when reading the scale throws.
         */
        private fun getSampleDistance(): Int {
            if (MainActivity.mapView != null) {
                try {
                    // Reading resolution can trigger a fresh screen sample and cache it.
                    val sampleResolution = resolution
                    if (sampleResolution > 0) {
                        // Example: a scale of 250 gives 125, and 251 gives 125 as well because
                        // toInt truncates 125.5; any scale above 600000 is clipped to 300000.
                        return min(300000, (sampleResolution / 2).toInt())
                    }
                } catch (e: Exception) {
                }
            }
            return 10000
        }

        /**
         * Rewritten URL per string resource id, filled by getCachedUrl only in display mode 1.
         * Collections.synchronizedMap serializes each single get and put. Nothing in this class
         * removes entries, so a rewrite is kept for the life of the process.
         */
        private val urls = Collections.synchronizedMap(HashMap<Int, String>())

        /**
         * Returns the URL string for a resource. When displayMode is 1, the maps.googleapis.com
         * host is swapped for the configured China server constant. The first swap for each resId
         * is stored and reused, so later changes to that constant are not picked up for ids
         * already cached. In any other mode the resource string is returned as is.
         */
        fun getCachedUrl(context: Context, resId: Int): String {
            // Resolved on every call, though its value is only used on a cache miss or outside
            // mode 1.
            val url = context.getString(resId)
            if (MainActivity.displayMode == 1) {
                if (urls.containsKey(resId)) {
                    return urls[resId]!!
                } else {
                    val constantsManager = ConstantsManager
                    // A plain text substitution over the whole URL string; a URL without that host
                    // is stored unchanged.
                    val value = url.replace("maps.googleapis.com",
                            constantsManager.instance.getConstant(constantsManager.googleChinaServerKey))
                    urls[resId] = value

                    return value
                }
            } else {
                return url
            }
        }

        /**
         * Bounds centered on latLng, passing the fixed distance 1,000,000 to getBoundsFromCenter;
         * a null latLng throws there.
         */
        fun getBoundsAround(latLng: LatLng2?): LatLngBounds2 {
            return getBoundsFromCenter(latLng, 1_000_000.0)
        }

        /**
         * Describes how the bounds look from latLng as [near, far, minAzimuth, maxAzimuth], with
         * distances divided by 1000. Where the point sits picks one of four cases: inside the box,
         * within its latitude span (east or west of it), within its wrapped longitude span (north
         * or south of it), or off a corner. The azimuth pair may have min greater than max, which
         * marks a span through north as produced by getLongitudeRange.
         */
        fun getViewAngles(latLng: LatLng2, bounds: LatLngBounds2): DoubleArray {
            // Used as the near value when the point is inside the bounds, where no nearest edge is
            // computed; it is returned as is, not divided by 1000.
            val minAltitude = 30.0

            // Each result is read as [0] distance and [1] azimuth from latLng; the four corners
            // are measured in every case.
            val centerNe = GeodesicCalculator.distanceAndAzimuth(latLng, bounds.northeast)
            val centerSw = GeodesicCalculator.distanceAndAzimuth(latLng, bounds.southwest)
            val centerNw = GeodesicCalculator.distanceAndAzimuth(latLng,
                    LatLng2.create(bounds.northeast.latitude, bounds.southwest.longitude))
            val centerSe = GeodesicCalculator.distanceAndAzimuth(latLng,
                    LatLng2.create(bounds.southwest.latitude, bounds.northeast.longitude))

            // Inside the box every direction holds part of it, so the azimuth span is the full 0
            // to 360 and only the farthest corner matters.
            if (bounds.contains(latLng)) {
                val minAzimuth = 0.0
                val maxAzimuth = 360.0

                val allDistances = listOf(centerNe[0], centerSw[0], centerNw[0], centerSe[0])
                val maxDistance = Collections.max(allDistances)

                return doubleArrayOf(minAltitude, maxDistance / 1000.0, minAzimuth, maxAzimuth)
            } else if (latLng.latitude.isBetween(bounds.northeast.latitude, bounds.southwest.latitude)) {
                // The point lies within the latitude span, so the nearest part of the box may be
                // an edge rather than a corner. Two extra samples on the point's own latitude, one
                // at each boundary longitude, are added before taking min and max.
                val centerW = GeodesicCalculator.distanceAndAzimuth(latLng, LatLng2.create(latLng.latitude, bounds.northeast.longitude))
                val centerE = GeodesicCalculator.distanceAndAzimuth(latLng, LatLng2.create(latLng.latitude, bounds.southwest.longitude))

                val allDistances = listOf(centerNe[0], centerSw[0], centerNw[0], centerSe[0], centerW[0], centerE[0])
                val minDistance = Collections.min(allDistances)
                val maxDistance = Collections.max(allDistances)

                val azimuth = getLongitudeRange(centerNe[1], centerSw[1], centerNw[1], centerSe[1], centerW[1], centerE[1])
                val minAzimuth = azimuth[0]
                val maxAzimuth = azimuth[1]

                return doubleArrayOf(minDistance / 1000.0, maxDistance / 1000.0, minAzimuth, maxAzimuth)
            } else if (latLng.longitude.isBetweenWrapped(bounds.southwest.longitude, bounds.northeast.longitude)) {
                // The point lies within the longitude span, allowing for the antimeridian, so
                // samples straight north and south of it on the two boundary latitudes are added.
                val centerN = GeodesicCalculator.distanceAndAzimuth(latLng, LatLng2.create(bounds.northeast.latitude, latLng.longitude))
                val centerS = GeodesicCalculator.distanceAndAzimuth(latLng, LatLng2.create(bounds.southwest.latitude, latLng.longitude))

                val allDistances = listOf(centerNe[0], centerSw[0], centerNw[0], centerSe[0], centerN[0], centerS[0])
                val minDistance = Collections.min(allDistances)
                val maxDistance = Collections.max(allDistances)

                val azimuth = getLongitudeRange(centerNe[1], centerSw[1], centerNw[1], centerSe[1], centerN[1], centerS[1])
                val minAzimuth = azimuth[0]
                val maxAzimuth = azimuth[1]

                return doubleArrayOf(minDistance / 1000.0, maxDistance / 1000.0, minAzimuth, maxAzimuth)
            } else {
                // Off a corner, the four corners alone give the nearest and farthest distances and
                // the azimuth extremes.
                val allDistances = listOf(centerNe[0], centerSw[0], centerNw[0], centerSe[0])
                val minDistance = Collections.min(allDistances)
                val maxDistance = Collections.max(allDistances)

                val azimuth = getLongitudeRange(centerNe[1], centerSw[1], centerNw[1], centerSe[1])
                val minAzimuth = azimuth[0]
                val maxAzimuth = azimuth[1]

                return doubleArrayOf(minDistance / 1000.0, maxDistance / 1000.0, minAzimuth, maxAzimuth)
            }
        }

        /**
         * Reduces a set of azimuths in degrees to a [start, end] span. A span of at most 180
         * degrees is returned directly as [smallest, largest]. Otherwise the values are split at
         * 180: the smallest value above 180 becomes the start and the largest value at or below
         * 180 becomes the end. The result then has start greater than end and wraps through 0.
         */
        private fun getLongitudeRange(vararg data: Double): DoubleArray {
            // A single value yields a zero-width span; every caller here passes at least four
            // values.
            return if (data.size == 1) {
                doubleArrayOf(data[0], data[0])
            } else {
                // Seeds for the second pass; the first pass uses its own seeds of 0 and 360 so
                // that the first larger or smaller azimuth replaces them.
                var maxLongitude = 0.0
                var minLongitude = 360.0
                var maxPositive = 0.0
                var minNegative = 360.0
                data.forEach {
                    if (it > maxPositive) {
                        maxPositive = it
                    }

                    if (it < minNegative) {
                        minNegative = it
                    }
                }

                // Example: azimuths 40, 95 and 120 give a width of 80, so the result is [40, 120].
                val positiveRange = maxPositive - minNegative
                if (maxPositive > minNegative && positiveRange <= 180.0) {
                    doubleArrayOf(minNegative, maxPositive)
                } else {
                    // the range crosses 0/360, so split the values at 180
                    data.forEach {
                        // Example: azimuths 350, 10 and 20 give a width of 340. Here 10 and 20
                        // fall at or below 180 and give an end of 20, while 350 gives a start of
                        // 350, so the span is [350, 20].
                        if (it <= 180) {
                            if (it > maxLongitude) {
                                maxLongitude = it
                            }
                        } else {
                            if (it < minLongitude) {
                                minLongitude = it
                            }
                        }
                    }
                    doubleArrayOf(minLongitude, maxLongitude)
                }
            }
        }

        /**
         * Estimates a zoom level at which the bounds fit a map of the given pixel size on
         * 256-pixel tiles. Width uses the longitude span as a fraction of 360, and height uses the
         * Mercator span as a fraction of the whole projected height. The smaller of the two zooms
         * wins, is scaled by 0.83 and is capped at 23, so the result can be fractional.
         */
        fun getZoomForBounds(bounds: LatLngBounds2, mapWidth: Int, mapHeight: Int): Float {
            var angle1 = bounds.northeast.longitude
            val angle2 = bounds.southwest.longitude
            var angle3 = mercatorY(bounds.northeast.latitude)
            val angle4 = mercatorY(bounds.southwest.latitude)
            // mercatorY returns half the clamped projection, so dividing the difference by PI
            // gives a fraction in which the full clamped range counts as 1.
            angle3 = (angle3 - angle4) / PI
            angle1 -= angle2
            // A negative span means the bounds cross the antimeridian, so 360 is added. Example:
            // northeast 10 and southwest 100 give -90, then 270, then 0.75 of the world width.
            angle1 = (if (angle1 < 0) angle1 + 360 else angle1) / 360
            // Example: a 1024-pixel width and a fraction of 0.25 give log2(1024 / 256 / 0.25) =
            // log2(16) = 4.
            val zoomX = computeZoom(mapWidth.toDouble(), 256.0, angle1)
            val zoomY = computeZoom(mapHeight.toDouble(), 256.0, angle3)
            // Example: zoomX 4 and zoomY 5 give 4 × 0.83 = 3.32.
            val zoom = (min(zoomY, zoomX) * 0.83).coerceAtMost(23.0)
            return zoom.toFloat()
        }

        /**
         * Whole zoom level at which the given fraction of the world fills length pixels: the floor
         * of log2(length / wholeLength / fraction).
         */
        private fun computeZoom(length: Double, wholeLength: Double, fraction: Double): Double {
            return floor(ln(length / wholeLength / fraction) / ln(2.0))
        }

        /**
         * Half the Mercator y of a latitude in degrees. The full value is clamped to [-PI, PI]
         * before halving, so a latitude whose projection would pass PI gives ±PI/2 instead.
         */
        private fun mercatorY(latitude: Double): Double {
            val sinLatitude = sin(latitude * PI / 180)
            val y = (ln((1 + sinLatitude) / (1 - sinLatitude)) / 2).coerceAtLeast(-PI).coerceAtMost(PI)
            return y / 2
        }

        /**
         * Builds a box by walking from center along the two diagonals, at 45 and 225 degrees. The
         * diagonal length is distance × √2 / 1000, truncated, which puts the corners where a
         * square with half-side distance/1000 would have them. Example: 1,000,000 becomes 1414
         * passed to refineDestination. A null center throws on the !! below.
         */
        fun getBoundsFromCenter(center: LatLng2?, distance: Double): LatLngBounds2 {
            val radius = (distance * sqrt(2.0) / 1000.0).toInt()

            val ne = GeodesicCalculator.refineDestination(center!!, radius.toDouble(), 45.0)
            val sw = GeodesicCalculator.refineDestination(center, radius.toDouble(), 225.0)

            // Each refineDestination result is read as [0] latitude and [1] longitude.
            return LatLngBounds2(LatLng2.create(sw[0], sw[1]), LatLng2.create(ne[0], ne[1]))
        }

        /**
         * Turns a screen-space heading into a geographic azimuth at a point. On a tilted map the
         * point is offset 100 pixels along heading and converted back to coordinates. The azimuth
         * from latLng to that point is then measured with both elevations set to 0. Otherwise 90
         * is added to heading, together with any map rotation. getBearingTo performs the inverse.
         */
        fun getHeadingAt(point: Point?, latLng: LatLng2?, heading: Double): Double {
            if (MainActivity.mapView != null && point != null && latLng != null) {
                if (MainActivity.mapView!!.tiltAngle != 0f) {
                    val newP = ImageUtils.offsetPoint(point, heading, 100)
                    val newLatLng = toLatLng(newP)
                    if (newLatLng != null) {
                        val distAndAz = DoubleArray(2)
                        // distAndAz receives the distance in [0] and the azimuth in [1]; only the
                        // azimuth is returned. If the offset point does not map to coordinates,
                        // control falls through to the untilted formula below.
                        GeodesicCalculator.inverseWithElevation(latLng, 0.0, newLatLng, 0.0, distAndAz)

                        return distAndAz[1]
                    }
                }
            }
            // Example without rotation: heading 300 gives 390 % 360 = 30. With rotation, the sum
            // goes through normalizeAngle instead of %.
            return if (MainActivity.mapView != null && MainActivity.mapView!!.rotationAngle != 0f) {
                PanoramaCalculator.normalizeAngle(heading + 90 + MainActivity.mapView!!.rotationAngle)
            } else {
                (heading + 90) % 360
            }
        }

        /**
         * Inverse of getHeadingAt: turns a geographic azimuth into a screen angle. On a tilted
         * map, a point getSampleDistance away along heading is projected to the screen and the
         * angle between it and point is measured there. Otherwise 90 is subtracted and the map
         * rotation is taken off.
         */
        fun getBearingTo(point: Point?, latLng: LatLng2?, heading: Double): Double {
            if (MainActivity.mapView != null && latLng != null && point != null) {
                if (MainActivity.mapView!!.tiltAngle != 0f) {
                    val pos = GeodesicCalculator.refineDestination(latLng, getSampleDistance().toDouble(), heading)
                    val newP = MainActivity.mapView!!.toScreenPoint(LatLng2.create(pos[0], pos[1]))
                    return ImageUtils.angleDegrees(newP, point)
                }
            }

            // Wraps heading - 90 into (0, 360]: heading 45 gives 315, heading 90 gives 360 rather
            // than 0, and heading 200 gives 110.
            var azimuth = if (heading > 90) heading - 90 else heading - 90 + 360

            // Rotation is subtracted here where getHeadingAt adds it, so the two conversions undo
            // each other on an untilted map.
            if (MainActivity.mapView != null && MainActivity.mapView!!.rotationAngle != 0f) {
                azimuth = PanoramaCalculator.normalizeAngle(azimuth - MainActivity.mapView!!.rotationAngle)
            }

            return azimuth
        }

        /**
         * Lists the one-degree cells covering the bounds as Point(lat, lng), with x holding
         * latitude. Each cell is keyed by the floor of its southwest corner. Unless includeAll is
         * true, only cells of land (those the elevation tiles cover) are listed.
         */
        fun getTileCoords(v: LatLngBounds2, includeAll: Boolean): List<Point> {
            val result = mutableListOf<Point>()
            var lat = floor(v.southwest.latitude).toInt()
            var lng = 0
            // Rows run from the floor of the south edge up to, but not including, the ceil of the
            // north edge. Example: latitudes 45.2 to 47.0 give rows 45 and 46.
            while(lat < ceil(v.northeast.latitude).toInt()) {
                // A positive western floor together with a negative eastern ceil means the box
                // crosses the antimeridian. Example: longitudes 170.5 to -175.2 visit columns 170
                // through 179, then -180 through -176.
                if  (floor(v.southwest.longitude) > 0 && ceil(v.northeast.longitude) < 0) {
                    lng = floor(v.southwest.longitude).toInt()
                    while(lng < 180) {
                        if (includeAll || LineOfSight.hasElevationData(lat.toDouble(), lng.toDouble())) {
                            result.add(Point(lat, lng))
                        }
                        ++lng
                    }

                    // The second pass covers the part east of the antimeridian, from -180 up to,
                    // but not including, the ceil of the east edge.
                    lng = -180
                    while(lng < ceil(v.northeast.longitude)) {
                        if (includeAll || LineOfSight.hasElevationData(lat.toDouble(), lng.toDouble())) {
                            result.add(Point(lat, lng))
                        }

                        ++lng
                    }
                } else {
                    // Ordinary case: columns from the floor of the west edge up to, but not
                    // including, the ceil of the east edge.
                    lng = floor(v.southwest.longitude).toInt()
                    while(lng < ceil(v.northeast.longitude).toInt()) {
                        if (includeAll || LineOfSight.hasElevationData(lat.toDouble(), lng.toDouble())) {
                            result.add(Point(lat, lng))
                        }
                        ++lng
                    }
                }

                ++lat
            }

            return result
        }

        /**
         * Walks the same one-degree cells in the same order as getTileCoords, passing the
         * (latitude, longitude) floors to callback. A false from callback stops the walk at once
         * and makes this return false; true means every cell was visited.
         */
        fun forEachTile(v: LatLngBounds2, callback: (Int, Int) -> Boolean): Boolean {
            var lat = floor(v.southwest.latitude).toInt()
            var lng = 0
            while (lat < ceil(v.northeast.latitude).toInt()) {
                if (floor(v.southwest.longitude) > 0 && ceil(v.northeast.longitude) < 0) {
                    lng = floor(v.southwest.longitude).toInt()
                    while (lng < 180) {
                        if (!callback(lat, lng)) {
                            return false
                        }
                        ++lng
                    }

                    lng = -180
                    while (lng < ceil(v.northeast.longitude)) {
                        if (!callback(lat, lng)) {
                            return false
                        }
                        ++lng
                    }
                } else {
                    lng = floor(v.southwest.longitude).toInt()
                    while (lng < ceil(v.northeast.longitude).toInt()) {
                        if (!callback(lat, lng)) {
                            return false
                        }
                        ++lng
                    }
                }

                ++lat
            }

            return true
        }

        /**
         * True when this lies in [to, from] with from the larger bound. If from is below to, the
         * result is always false, so no wrapping is handled. getViewAngles passes the north edge
         * as from.
         */
        fun Double.isBetween(from: Double, to: Double): Boolean {
            return from >= to && from >= this && this >= to
        }

        /**
         * Range test that allows for the antimeridian: when from exceeds to, the range wraps. So
         * from 170 to -170 accepts 175 and -175 but rejects 0. Both ends are inclusive.
         */
        fun Double.isBetweenWrapped(from: Double, to: Double): Boolean {
            return if (from <= to) {
                from <= this && this <= to
            } else {
                this >= from || this <= to
            }
        }

        /**
         * Ray-casting test with longitude as x and latitude as y: it counts the edges that cross
         * the point's latitude strictly west of it, and an odd count means inside. A point equal
         * to a vertex, or lying exactly on a crossing, counts as inside. A null or empty polygon,
         * or a null point, gives false. The polygon closes from its last vertex back to its first.
         */
        fun isPointInPolygon(polygon: List<LatLng2>?, point: LatLng2?): Boolean {
            if (polygon == null || polygon.isEmpty() || point == null) {
                return false
            }

            if (polygon.any { it.longitude == point.longitude && it.latitude == point.latitude }) {
                return true
            }

            val n = polygon.size
            var intersectCount = 0
            for (j in 0 until n) {
                val p1 = polygon[j]
                val p2 = polygon[(j + 1) % n]
                // Edges of constant latitude never cross the horizontal ray and would divide by
                // zero below.
                if (p1.latitude == p2.latitude) continue
                // The half-open test [min, max) counts a vertex shared by two edges only once, so
                // a ray passing through a vertex is not counted twice.
                if (!(point.latitude >= min(p1.latitude, p2.latitude))) continue
                if (!(point.latitude < max(p1.latitude, p2.latitude))) continue
                // Find the x value where the edge crosses the point's y value (latitude)
                val x = (point.latitude - p1.latitude) * (p2.longitude - p1.longitude) / (p2.latitude - p1.latitude) + p1.longitude
                if (x == point.longitude) return true
                // Example: corners (0,0), (0,10), (10,10), (10,0) as (lat, lng) and the point
                // (5,5). Only the edge at longitude 0 crosses west of the point, so the count is 1
                // and the point is inside.
                if (x < point.longitude) intersectCount++
            }
            return intersectCount % 2 == 1
        }

        /**
         * Reports overlap when any vertex of polygonB is inside polygonA, or when any edge of one
         * crosses an edge of the other, with both polygons closed from last vertex to first.
         */
        private fun polygonIntersects(polygonA: List<LatLng2>, polygonB: List<LatLng2>): Boolean {
            for (i in polygonA.indices) {
                for (j in polygonB.indices) {
                    if (isPointInPolygon(polygonA, polygonB[j])) {
                        return true
                    }

                    // Wraps the last index to 0 so the closing edge of each polygon is tested.
                    val i2 = if (i == polygonA.size - 1) 0 else i + 1
                    val j2 = if (j == polygonB.size - 1) 0 else j + 1
                    if (segmentsIntersect(polygonA[i], polygonA[i2], polygonB[j], polygonB[j2])) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Solves for where segment p1-p2 meets segment p3-p4, treating longitude as x and latitude
         * as y. r is the position along the first segment and s along the second, each 0 at the
         * start and 1 at the end. Touching endpoints count as intersecting.
         */
        fun segmentsIntersect(p1: LatLng2, p2: LatLng2, p3: LatLng2, p4: LatLng2): Boolean {
            // Zero for parallel or collinear segments. The divisions then give infinity or NaN,
            // and since neither lies in 0..1, such pairs are reported as not intersecting even
            // when they overlap.
            val denominator = (p4.latitude - p3.latitude) * (p2.longitude - p1.longitude) - (p4.longitude - p3.longitude) * (p2.latitude - p1.latitude)
            val r = ((p4.longitude - p3.longitude) * (p1.latitude - p3.latitude) - (p4.latitude - p3.latitude) * (p1.longitude - p3.longitude)) / denominator
            val s = ((p2.longitude - p1.longitude) * (p1.latitude - p3.latitude) - (p2.latitude - p1.latitude) * (p1.longitude - p3.longitude)) / denominator

            // Example with points as (lat, lng): (0,0)-(2,2) against (0,2)-(2,0) gives r = s =
            // 0.5, so the segments cross.
            return (r in 0.0..1.0) && (s in 0.0..1.0)
        }

        /**
         * Tests whether the open polyline line crosses any edge of the closed polygon. Only
         * crossings count: a line lying wholly inside the polygon without touching an edge gives
         * false, and so does a line with fewer than two points.
         */
        private fun lineIntersectsPolygon(line: List<LatLng2>, polygon: List<LatLng2>): Boolean {
            for (i in 0 until line.size - 1) {
                for (j in polygon.indices) {
                    val b1 = polygon[j]
                    val b2 = if (j == polygon.size - 1) {
                        polygon[0]
                    } else {
                        polygon[j + 1]
                    }

                    val linei1 = line[i]
                    val linei2 = line[i + 1]
                    if (segmentsIntersect(linei1, linei2, b1, b2)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Haversine formula returning the central angle between the points in radians, not a
         * length. Example: points one degree of latitude apart give about 0.01745.
         */
        fun haversineDistance(latLng1: LatLng2, latLng2: LatLng2): Double {
            val dLat = Angles.toRadians(latLng2.latitude - latLng1.latitude)
            val dLng = Angles.toRadians(latLng2.longitude - latLng1.longitude)

            val lat1 = Angles.toRadians(latLng1.latitude)
            val lat2 = Angles.toRadians(latLng2.latitude)

            val a = sin(dLat / 2) * sin(dLat / 2) +
                    sin(dLng / 2) * sin(dLng / 2) * cos(lat1) * cos(lat2)

            // 2f is a Float literal, but multiplying it by the Double from atan2 yields a Double.
            return 2f * atan2(sqrt(a), sqrt(1 - a))
        }

        /**
         * dist is compared with distanceScaled, so it is in the same units, meters × 1000; a null
         * point gives false.
         */
        fun isWithinDistance(latLng1: LatLng2?, latLng2: LatLng2?, dist: Int): Boolean {
            return latLng1 != null && latLng2 != null && distanceScaled(latLng1, latLng2) <= dist
        }

        /**
         * Ellipsoidal distance from Location.distanceBetween, which fills results[0] in meters,
         * multiplied by 1000. Example: 2.5 meters becomes 2500.0. A null point gives 0.0, the same
         * as coincident points.
         */
        fun distanceScaled(latLng1: LatLng2?, latLng2: LatLng2?): Double {
            return if (latLng1 != null && latLng2 != null) {
                val results = FloatArray(3)
                Location.distanceBetween(latLng1.latitude, latLng1.longitude,
                        latLng2.latitude, latLng2.longitude, results)
                (results[0] * 1000).toDouble()
            } else {
                0.0
            }
        }

        /**
         * Same measurement as distanceScaled without the factor of 1000, so the result is in
         * meters; null input gives 0.0.
         */
        fun distanceMeters(latLng1: LatLng2?, latLng2: LatLng2?): Double {
            return if (latLng1 != null && latLng2 != null) {
                val results = FloatArray(3)
                Location.distanceBetween(latLng1.latitude, latLng1.longitude,
                        latLng2.latitude, latLng2.longitude, results)
                results[0].toDouble()
            } else {
                0.0
            }
        }

        /**
         * Close handler for the Bing key dialog; cancelling dismisses it.
         */
        private fun cancelBingDialog(di: DialogInterface, i: Int) {
            di.cancel()
        }

        /**
         * Opens the page from url_bing_maps_key in whatever app handles ACTION_VIEW; the dialog
         * arguments are not used.
         */
        private fun openBingKeyUrl(context: Context, di: DialogInterface, i: Int) {
            val url = context.getString(StringRes.url_bing_maps_key)
            val browse = Intent(Intent.ACTION_VIEW)
            browse.data = Uri.parse(url)
            context.startActivity(browse)
        }

        /**
         * Shows a two-button dialog in which Close cancels and Apply for key opens the key page.
         * context has to be able to host a dialog, as an Activity can.
         */
        fun showBingKeyDialog(context: Context, title: String?) {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(getBingMessage(context))
                    .setNegativeButton(StringRes.action_close, ::cancelBingDialog)
            builder.setPositiveButton(StringRes.button_apply_for_key) { di, i ->
                openBingKeyUrl(context, di, i)
            }
            val dlg = builder.create()
            dlg.show()
        }

        /**
         * Fills the {0} placeholder of the key message with the policy-change notice.
         */
        fun getBingMessage(context: Context): String = context.getString(StringRes.message_bing_key).replace("{0}",
                context.getString(StringRes.message_possible_policy_change))

        private fun cancelGoogleDialog(di: DialogInterface, i: Int) {
            di.cancel()
        }

        /**
         * Same pattern as the Bing pair, for the Google key page.
         */
        private fun openGoogleKeyUrl(context: Context, di: DialogInterface, i: Int) {
            val url = context.getString(StringRes.url_google_maps_key)
            val browse = Intent(Intent.ACTION_VIEW)
            browse.data = Uri.parse(url)
            context.startActivity(browse)
        }

        /**
         * Same dialog layout as showBingKeyDialog, with the Google message and key URL.
         */
        fun showGoogleKeyDialog(context: Context, title: String?) {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(getGoogleMessage(context))
                    .setNegativeButton(StringRes.action_close, ::cancelGoogleDialog)
            builder.setPositiveButton(StringRes.button_apply_for_key) { di, i ->
                openGoogleKeyUrl(context, di, i)
            }
            val dlg = builder.create()
            dlg.show()
        }

        fun getGoogleMessage(context: Context): String = context.getString(StringRes.message_google_key).replace("{0}",
                context.getString(StringRes.message_possible_policy_change))

        private fun cancelGpxzDialog(di: DialogInterface, i: Int) {
            di.cancel()
        }

        /**
         * Same pattern again, for the url_gpxz_key page.
         */
        private fun openGpxzKeyUrl(context: Context, di: DialogInterface, i: Int) {
            val url = context.getString(StringRes.url_gpxz_key)
            val browse = Intent(Intent.ACTION_VIEW)
            browse.data = Uri.parse(url)
            context.startActivity(browse)
        }

        /**
         * Same dialog layout as showBingKeyDialog, with the GPXZ message and key URL.
         */
        fun showGpxzKeyDialog(context: Context, title: String?) {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(getGpxzMessage(context))
                    .setNegativeButton(StringRes.action_close, ::cancelGpxzDialog)
            builder.setPositiveButton(StringRes.button_apply_for_key) { di, i ->
                openGpxzKeyUrl(context, di, i)
            }
            val dlg = builder.create()
            dlg.show()
        }

        fun getGpxzMessage(context: Context): String = context.getString(StringRes.message_gpxz_key).replace("{0}",
                context.getString(StringRes.message_possible_policy_change))

        /**
         * Writes the -1.0 sentinel so the next read of resolution samples the map again, which
         * picks up a change in map scale.
         */
        fun resetResolution() {
            storeElevation(-1.0)
        }

        /**
         * Per-pixel scale of the map in the units of distanceScaled, meters × 1000. Two screen
         * points 100 pixels apart on row 300 are converted to coordinates, and their distance is
         * divided by 100. A successful sample is cached until resetResolution. A failed conversion
         * returns 0.0 without caching, so the next read tries again.
         */
        val resolution: Double
        get() {
            val resolution = if (cachedElevation == -1.0) {
                val p0 = Point(0, 300)
                val p1 = Point(100, 300)
                val latLng0 = toLatLng(p0)
                val latLng1 = toLatLng(p1)
                if (latLng0 != null && latLng1 != null) {
                    // Example: if the two points are 25 meters apart, distanceScaled gives 25000
                    // and the scale is 250.
                    val res = distanceScaled(latLng0, latLng1) / 100.0
                    storeElevation(res)

                    res
                } else {
                    0.0
                }
            } else {
                cachedElevation
            }

            return resolution
        }

        /**
         * Projects coordinates to the screen. It returns null for null or NaN input, a missing map
         * view, a thrown exception, or a result of exactly (0, 0), which is treated as a failed
         * projection.
         */
        fun toScreenLocation(latLng: LatLng2?): Point? {
            var point: Point? = null
            if (latLng != null && !latLng.latitude.isNaN() && !latLng.longitude.isNaN()) {
                try {
                    point = MainActivity.mapView?.toScreenPoint(latLng)
                    if (point != null) {
                        if (point.x == 0 && point.y ==0) {
                            point = null
                        }
                    }
                } catch (e: Exception) {

                }
            }

            return point
        }

        /**
         * Inverse of toScreenLocation; null when there is no map view or the conversion throws.
         * Unlike toScreenLocation, no result is filtered out.
         */
        fun toLatLng(point: Point?): LatLng2? {
            var latLng: LatLng2? = null
            try {
                latLng = MainActivity.mapView?.fromScreenLocation(point)
            } catch (e: Exception) {

            }

            return latLng
        }

        /**
         * Adapts the provider's three-argument callback into one that also receives the queried
         * location, so an answer can be matched to its request.
         */
        fun reverseGeocode(searchProvider: Geocoder, ctx: Context, location: LatLng2?, callback: (LatLng2?, String?, String?, Exception?) -> Unit) {
            searchProvider.reverseGeocoding(ctx, location) { countryCode, countryName, exception ->
                callback(location, countryCode, countryName, exception)
            }
        }

        /**
         * The layer name fills %s, while {z}, {x}, {y} and {key} are left in place for whatever
         * expands the template.
         */
        protected fun getThunderforestUrl(type: String): String {
            return String.format("https://tile.thunderforest.com/%s/{z}/{x}/{y}.png?apikey={key}", type)
        }

        protected val osmUrl: String
            protected get() = "https://tile.openstreetmap.org/{z}/{x}/{y}.png"

        /**
         * The template is looked up from ServiceUrls under url_tianditu_tiles with this default,
         * and type fills both %s slots, the path prefix and LAYER.
         */
        protected fun getTiandituUrl(type: String): String {
            return String.format(ServiceUrls.get(VelnoTraApp.appContext, "url_tianditu_tiles", "https://t{server}.tianditu.gov.cn/%s_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=%s&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILECOL={x}&TILEROW={y}&tk={key}"),
                    type, type)
        }

        /**
         * Looked up under url_geovisearth_tiles with this default; type fills the layer path and
         * fmt the format query.
         */
        protected fun getGeovisEarthUrl(type: String, fmt: String): String {
            return String.format(ServiceUrls.get(VelnoTraApp.appContext, "url_geovisearth_tiles", "https://tiles.geovisearth.com/base/v1/%s/{z}/{x}/{y}?format=%s&tmsIds=w&token={key}"), type, fmt)
        }

        /**
         * Chooses the tile host for a layer code. In displayMode 1 it uses the China server
         * constant with the query-style path. Otherwise a non-blank preferenceKey that does not
         * start with http is used as the host. Failing both, it uses the url_google_tiles template
         * from ServiceUrls, which has a {server} placeholder. Callers here pass m, s, y and p,
         * paired with Normal, Satellite, Hybrid and Terrain.
         */
        protected fun getGoogleUrl(type: String): String {
            return if (MainActivity.displayMode == 1) {
                String.format("https://%s/maps/vt?lyrs=%s&hl={locale}&gl=CN&src=app&x={x}&y={y}&z={z}&s=Galile&scale=2",
                        ConstantsManager.instance.getConstant(ConstantsManager.googleChinaServerKey), type)
            } else if (MainActivity.preferenceKey != null && MainActivity.preferenceKey!!.isNotBlank() &&
                    !MainActivity.preferenceKey!!.startsWith("http")) {
                String.format("https://%s/maps/vt/lyrs=%s&hl={locale}&gl=CN&x={x}&y={y}&z={z}&s=Galile&scale=2",
                        MainActivity.preferenceKey, type)
            } else {
                String.format(ServiceUrls.get(VelnoTraApp.appContext, "url_google_tiles", "https://mt{server}.google.com/vt/lyrs=%s&hl={locale}&gl=CN&x={x}&y={y}&z={z}&s=Galile&scale=2"), type)
            }
        }

        /**
         * Builds a new MapType on each read, with a localized title combining the hybrid type and
         * the Google provider name.
         */
        val googleHybridType: MapType
            get() {
                val context = VelnoTraApp.appContext
                val title = StringFormatter.format(context.getString(StringRes.map_type_hybrid), context.getString(StringRes.map_provider_google))
                return MapType(title, MapLayerType.Hybrid.ordinal, getGoogleUrl("y"), "0123",
                        0, 21)
            }

        /**
         * Builds the list of offered tile sources from the current flags, appending in a fixed
         * order. It adds Google or custom-host layers, a custom URL template, GeoVisEarth and
         * Tianditu. Only while isSettingsLoaded is false does it also add IGN, Thunderforest,
         * Mapbox, Windy and OpenStreetMap. The list is empty when no flag enables anything and
         * settings are loaded.
         */
        fun getMapTypes(): List<MapType> {
            val yList = mutableListOf<MapType>()
            val context = VelnoTraApp.appContext
            // A preferenceKey not starting with http is treated as a Google-compatible host. A
            // blank key also enters this branch, and getGoogleUrl then falls back to the default
            // template.
            if (MainActivity.sunCalculator.googleTiles || (MainActivity.preferenceKey != null && !MainActivity.preferenceKey!!.startsWith("http"))) {
                val provider = if (MainActivity.sunCalculator.googleTiles) StringRes.map_provider_google else StringRes.map_provider_custom
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_tile_suffix),
                        StringFormatter.format(context.getString(StringRes.map_type_normal),
                                context.getString(provider))),
                        MapLayerType.Normal.ordinal,
                        getGoogleUrl("m"), "0123", 0, 22))
                // With hybrid enabled, the satellite entry becomes a Hybrid layer fetched with
                // code y instead of s.
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_tile_suffix),
                        StringFormatter.format(context.getString(StringRes.map_type_satellite),
                                context.getString(provider))),
                        if (MainActivity.sunCalculator.hybrid) MapLayerType.Hybrid.ordinal else MapLayerType.Satellite.ordinal,
                        getGoogleUrl(if (MainActivity.sunCalculator.hybrid) "y" else "s"), "0123", 0, 22))
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_tile_suffix),
                        StringFormatter.format(context.getString(StringRes.map_type_terrain),
                                context.getString(provider))),
                        MapLayerType.Terrain.ordinal,
                        getGoogleUrl("p"), "0123", 0, 22))
            }

            // A preferenceKey starting with http is used as a complete tile URL template. Its
            // hashCode is appended to the title, so different custom URLs get different names.
            if (MainActivity.preferenceKey != null && MainActivity.preferenceKey!!.isNotBlank() &&
                    MainActivity.preferenceKey!!.startsWith("http")) {
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_unknown),
                        context.getString(StringRes.map_provider_custom)) + (MainActivity.preferenceKey?.hashCode() ?: 0),
                        MapLayerType.Normal.ordinal,
                        MainActivity.preferenceKey!!, "", 0, 21).withCache(true))
            }

            if (MainActivity.sunCalculator.geovisearthTiles) {
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_normal),
                        context.getString(StringRes.map_provider_geovisearth)),
                        MapLayerType.Normal.ordinal,
                        getGeovisEarthUrl("vec", "png"), "0123", 0, 18).withCache(true).
                withApproval(context.getString(StringRes.geovis_map_approval_code)))
                // With hybrid on, a second URL for the cia layer is passed alongside the imagery
                // URL; otherwise null is passed.
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_satellite),
                        context.getString(StringRes.map_provider_geovisearth)),
                        if (MainActivity.sunCalculator.hybrid) MapLayerType.Hybrid.ordinal else MapLayerType.Satellite.ordinal,
                        getGeovisEarthUrl("img", "webp"), if (MainActivity.sunCalculator.hybrid) getGeovisEarthUrl("cia", "png") else null,
                        "0123", 0, 18).withCache(true).
                        withApproval(context.getString(StringRes.geovis_map_approval_code)))
            }

            // Same hybrid handling as GeoVisEarth, with the cia layer as the second URL.
            if (MainActivity.sunCalculator.tiandituTiles) {
                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_satellite),
                        context.getString(StringRes.map_provider_tianditu)),
                        if (MainActivity.sunCalculator.hybrid) MapLayerType.Hybrid.ordinal else MapLayerType.Satellite.ordinal,
                        getTiandituUrl("img"), if (MainActivity.sunCalculator.hybrid) getTiandituUrl("cia") else null,
                        "01234567", 0, 18).withCache(true).
                        withApproval(context.getString(StringRes.tianditu_map_approval_code)))
            }

            // The providers below are added only while isSettingsLoaded is false.
            if (!MainActivity.isSettingsLoaded) {
                if (MainActivity.sunCalculator.ignTiles) {
                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_satellite),
                            context.getString(StringRes.map_provider_ign)),
                            MapLayerType.Normal.ordinal,
                            MainActivity.instance.getString(StringRes.url_ign_satellite), "", 0, 20).withCache(true))
                }

                if (MainActivity.sunCalculator.thunderforestTiles) {
                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_normal),
                            context.getString(StringRes.map_provider_thunderforest)),
                            MapLayerType.Normal.ordinal,
                            getThunderforestUrl("atlas"), "", 0, 19).withCache(true))

                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_outdoors),
                            context.getString(StringRes.map_provider_thunderforest)),
                            MapLayerType.Terrain.ordinal,
                            getThunderforestUrl("outdoors"), "", 0, 19).withCache(true))

                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_landscape),
                            context.getString(StringRes.map_provider_thunderforest)),
                            MapLayerType.Terrain.ordinal,
                            getThunderforestUrl("landscape"), "", 0, 19).withCache(true))
                }

                if (MainActivity.sunCalculator.mapboxTiles) {
                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_normal),
                            context.getString(StringRes.map_provider_mapbox)),
                            MapLayerType.Normal.ordinal,
                            MainActivity.instance.getString(StringRes.url_mapbox_normal), "", 0, 21).withCache(true))

                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_satellite),
                            context.getString(StringRes.map_provider_mapbox)),
                            MapLayerType.Satellite.ordinal,
                            MainActivity.instance.getString(StringRes.url_mapbox_satellite_street), "", 0, 21).withCache(true))

                    yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_terrain),
                            context.getString(StringRes.map_provider_mapbox)),
                            MapLayerType.Terrain.ordinal,
                            MainActivity.instance.getString(StringRes.url_mapbox_terrain), "", 0, 21).withCache(true))
                }

                yList.add(MapType(StringFormatter.format(context.getString(StringRes.map_type_outdoors),
                        context.getString(StringRes.map_provider_windy)),
                        MapLayerType.Normal.ordinal,
                        MainActivity.instance.getString(StringRes.url_windy_outdoor), "", 0, 20).withCache(true))

                yList.add(MapType(context.getString(StringRes.map_provider_osm),
                        MapLayerType.Normal.ordinal,
                        osmUrl, "abc", 0, 19).withCache(true))
            }

            return yList
        }

        /**
         * Returns resId unchanged and has the same signature as resolveStringId.
         */
        fun identity(resId: Int): Int {
            return resId
        }

        /**
         * When isBoundaryEnabled is true, swaps the OSM reverse and search request URL ids for
         * their _delegate variants. Every other id, and every id when the flag is off, passes
         * through unchanged.
         */
        fun resolveStringId(resId: Int): Int {
            if (MainActivity.isBoundaryEnabled) {
                if (resId == StringRes.url_reverse_osm_api_request) {
                    return StringRes.url_reverse_osm_api_request_delegate
                } else if (resId == StringRes.url_search_osm_api_request) {
                    return StringRes.url_search_osm_api_request_delegate
                }
            }

            return resId
        }

        /**
         * Delegates to StringUtils.round, passing 6 as its second argument.
         */
        fun roundCoordinate(value: Double): Double {
            return StringUtils.round(value, 6)
        }

        /**
         * Tile keys covering a marker's built model. Only the first geometry that is a Polyhedron
         * or a GroundPolygon is used. A Polyhedron is tested by surface overlap and a
         * GroundPolygon by its outline crossing tile edges. A null marker throws; a null model, or
         * no such geometry, gives an empty list.
         */
        fun getMarkerTiles(marker: Marker?, offlineMapType: OfflineMapType): List<TileKey> {
            val model = marker!!.builtModel
            if (model != null) {
                // forEach is inline, so the returns below leave getMarkerTiles itself at the first
                // matching geometry.
                model.geometries.forEach {
                    if (it is Polyhedron) {
                        val plat = toLatLngList(it.vertices)
                        return getPolygonTiles(plat, true, offlineMapType)
                    } else if (it is GroundPolygon) {
                        val plat = toLatLngList(it.vertices)
                        return getPolygonTiles(plat, false, offlineMapType)
                    }
                }
            }

            return mutableListOf()
        }

        /**
         * Converts each Waypoint with toLatLng, keeping order.
         */
        fun toLatLngList(vertices: List<Waypoint>): List<LatLng2> {
            val result = mutableListOf<LatLng2>()
            vertices.forEach {
                result.add(it.toLatLng())
            }

            return result
        }

        /**
         * Collects tiles for other hidden markers inside region. Stored markers and recent plans
         * in the region's bounding box are kept when their coordinates lie inside the polygon.
         * Line-string markers contribute the tiles of their geometry; others contribute the single
         * minZoom tile holding their position. Duplicates are skipped with contains. region must
         * be non-empty, and marker must be non-null once any candidate is found.
         */
        fun getRegionTiles(region: List<LatLng2>, offlineMapType: OfflineMapType, marker: Marker?): List<TileKey> {
            val tiles = mutableListOf<TileKey>()

            // Starts from a zero-size box at the first vertex and grows it over all vertices; an
            // empty region throws here.
            var bounds = LatLngBounds2(region[0], region[0])
            region.forEach {
                bounds = bounds.extend(it)
            }

            val tunnels = PlanRepository.findMarkersInRegion(bounds)
            // Recent plans are converted and appended to the marker list, so both kinds go through
            // the same filter.
            tunnels.addAll(MarkerUtils.plansToMarkers(PlanRepository.findRecentPlansInRegion(bounds)))

            // The given marker itself, and any marker for which isMarkerVisible is true, are
            // skipped.
            tunnels.forEach { tunnel ->
                if (marker!!.sid != tunnel.sid && !PlanRepository.isMarkerVisible(tunnel)) {
                    val coordinates = tunnel.coordinates
                    // Only the marker's single coordinate is tested, so a line string whose
                    // coordinate lies outside the region is skipped even if its line crosses the
                    // region.
                    if (isPointInPolygon(region, coordinates)) {
                        if (tunnel.isKmlLineString) {
                            val tunnelTiles = getMarkerTiles(tunnel, offlineMapType)
                            if (tunnelTiles.isNotEmpty()) {
                                tunnelTiles.forEach { tile ->
                                    if (!tiles.contains(tile)) {
                                        tiles.add(tile)
                                    }
                                }
                            }
                        } else {
                            // tileFor is read as [0] column and [1] row at minZoom, and the key
                            // carries both zoom limits.
                            val tunnelLocation = TileMath.tileFor(coordinates.latitude, coordinates.longitude, offlineMapType.minZoom)
                            val tile = TileKey(tunnelLocation[0], tunnelLocation[1], offlineMapType.minZoom,
                                    offlineMapType.maxZoom)
                            if (!tiles.contains(tile)) {
                                tiles.add(tile)
                            }
                        }
                    }
                }
            }

            return tiles
        }

        /**
         * Lists the tiles at the offline type's minZoom that the region touches. The bounding box
         * gives the corner tiles, and if both corners fall in one tile, that tile is returned
         * without further tests. Otherwise every tile in the box is tested: with useSurface by
         * polygon overlap against the tile's corners, and without it by the region's outline, as
         * an open polyline, crossing the tile's edges.
         */
        fun getPolygonTiles(region: List<LatLng2>, useSurface: Boolean, offlineMapType: OfflineMapType): List<TileKey> {
            val tiles = mutableListOf<TileKey>()
            var bounds = LatLngBounds2(region[0], region[0])
            region.forEach {
                bounds = bounds.extend(it)
            }
            val level = offlineMapType.minZoom
            val start = TileMath.tileFor(bounds.southwest.latitude, bounds.southwest.longitude, level)
            val end = TileMath.tileFor(bounds.northeast.latitude, bounds.northeast.longitude, level)

            if (start[0] == end[0] && start[1] == end[1]) {
                val tile = TileKey(start[0], start[1], level)
                tiles.add(tile)
            } else {
                for (x in start[0]..end[0]) {
                    // Rows run from the northeast corner's row up to the southwest corner's row,
                    // which fits tile schemes whose rows grow toward the south, as in the z/x/y
                    // templates above. Example: corners in columns 10 to 12 and rows 20 to 21 give
                    // six candidate tiles.
                    for (y in end[1]..start[1]) {
                        val tile = TileMath.tileBounds(x, y, level)

                        if (useSurface) {
                            if (polygonIntersects(region, tile.corners())) {
                                tiles.add(TileKey(x, y, level))
                            }
                        } else {
                            // Here the region is an open polyline, so a tile crossed only by the
                            // segment from the last vertex back to the first is not selected.
                            if (lineIntersectsPolygon(region, tile.corners())) {
                                tiles.add(TileKey(x, y, level))
                            }
                        }
                    }
                }
            }

            return tiles
        }
    }
}

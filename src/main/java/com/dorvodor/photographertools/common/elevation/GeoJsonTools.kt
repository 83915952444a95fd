/*
 * Reads a GeoJSON document from a stream into a GeoJsonData object with Gson, and tests whether a
 * latitude/longitude lies inside a multipolygon. containsPoint goes through every polygon and
 * every ring in it, and returns true as soon as one ring contains the point by the ray-casting
 * test, so a point inside any ring counts.
 */
package com.dorvodor.photographertools.common.elevation

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader

abstract class GeoJsonTools {
    companion object GeoJsonUtil {
        // Ray casting test of a point against a ring of [x, y] coordinates
        private fun isInsideRing(lat: Double, lng: Double, ring: List<List<Double>>): Boolean {
            // Each ring edge crossed by a horizontal ray from the point flips the parity, and an
            // odd count means the point is inside.
            var intersectCount = 0
            // j starts at the last vertex, so the first edge tested closes the ring from the last
            // vertex back to the first.
            var j = ring.size - 1

            for (i in ring.indices) {
                val xi = ring[i][0]
                val yi = ring[i][1]
                val xj = ring[j][0]
                val yj = ring[j][1]

                // Vertices are read as [x, y] = [lng, lat]. The first test keeps only edges that
                // straddle lat, which leaves out horizontal edges, so yj - yi is never zero in the
                // division. The second test checks that the crossing lies east of lng.
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                    intersectCount++
                }
                j = i
            }

            return intersectCount % 2 == 1
        }

        fun containsPoint(lat: Double, lng: Double, multiPolygon: GeoJsonPolygon): Boolean {
            for (polygon in multiPolygon.coordinates) {
                if (polygon.isEmpty()) continue

                for (ring in polygon) {
                    if (isInsideRing(lat, lng, ring)) {
                        return true
                    }
                }
            }
            return false
        }

        fun parseGeoJson(stream: InputStream): GeoJsonData {
            // asJsonObject throws when the top-level JSON value is not an object.
            val jsonElement = JsonParser.parseReader(InputStreamReader(stream))
            val jsonObj = jsonElement.asJsonObject
            return Gson().fromJson(jsonObj, GeoJsonData::class.java)
        }
    }
}

/*
 * Turns the first two points of a coordinate list into a wide line stretched along the geodesic
 * through them. build extends it backward from start and forward from end, then emits one face
 * over all points with the given width. If a point is missing, or info[0] from distanceAndAzimuth
 * is not below 4e8, the shape stays empty. The companion function does the same extension on bare
 * LatLng2 values without altitude.
 */
package app.geometry.obj

import app.camera.GeodesicCalculator
import app.geo.AltitudeMode
import app.geo.LatLng2

internal class WidePath(private var width: Double, values: MutableList<LatLng2>, polygon: Boolean) :
    Shape2(Waypoint(Double.NaN, Double.NaN, Double.NaN)) {

    var start: Waypoint? = null
        private set
    var end: Waypoint? = null
        private set
    private val valuesText: String
    override fun moveTowards(latLng: LatLng2, distance: Double) {}
    init {
        altitudeMode = AltitudeMode.relativeToGround
        val vertices = Waypoint.fromList(values, polygon)
        start = if (vertices.size > 0) vertices[0] else null
        // With a single point, end falls back to start.
        end = if (vertices.size > 1) vertices[1] else start
        valuesText = values.joinToString(" ")
        build()
    }

    override fun describe(name:String,scale: Double): String {
        return toString()
    }

    fun createFace(indices: IntArray) = Face(indices, false, true, false)

    // Extends the line by 16 steps of 50 km beyond each end point
    open fun build() {
        shapes = mutableListOf()
        vertices = mutableListOf()
        if (start==null || end==null) return

        // The null check above ensures computeBounds returns an array here.
        val info = computeBounds()!!
        if (info[0] < 400000000.0) {
            vertices.add(start!!)
            // Each pass prepends a point 50000.0 from the current first vertex along info[1]+180,
            // the reverse of info[1], and keeps start's altitude. The heading is not recomputed
            // per step.
            for (i in 0..15) {
                val first = vertices[0]
                val point = GeodesicCalculator.refineDestination(
                    first.toLatLng(),
                    50000.0,
                    info[1] + 180
                )
                vertices.add(0, Waypoint(point[0], point[1], start!!.getAltitude(), null))
            }
            vertices.add(end!!)
            // This repeats the stepping forward from the current last vertex along info[1]. The
            // result holds 16 + 2 + 16 = 34 vertices, so the face indices run from 1 to 34.
            for (i in 0..15) {
                val last = vertices.last()
                val point =
                    GeodesicCalculator.refineDestination(
                        last.toLatLng(),
                        50000.0,
                        info[1]
                    )
                vertices.add(Waypoint(point[0], point[1], end!!.getAltitude(), null))
            }
            val indices = IntArray(vertices.size) { it + 1 }
            val face = createFace(indices)
            face.weight = width
            face.altitudeMode = altitudeMode
            shapes.add(face)
        }

    }

    fun computeBounds(): DoubleArray? {
        return if (start == null || end == null) {
            null
        } else GeodesicCalculator.distanceAndAzimuth(start!!.toLatLng(), end!!.toLatLng())
    }

    override fun toString(): String {
        return valuesText
    }
    companion object GeodesicPoints {
        /**
         * Returns an empty list when either end is null or info[0] is not below 4.0E8. Otherwise
         * it returns 34 points, running from the backward extension through from and to into the
         * forward one.
         */
        fun geodesicPoints(from: LatLng2?, to: LatLng2?): MutableList<LatLng2> {

            val points = mutableListOf<LatLng2>()
            if (from != null && to != null) {
                val info = GeodesicCalculator.distanceAndAzimuth(
                    from, to
                )
                if (info[0] < 4.0E8) {
                    points.add(from)
                    for (i in 0..15) {
                        val first = points[0]
                        val point = GeodesicCalculator.refineDestination(
                            first
                            ,
                            50000.0,
                            info[1] + 180
                        )
                        points.add(0, LatLng2.fromDegrees(point[0], point[1]))
                    }
                    points.add(to)
                    for (i in 0..15) {
                        val last = points.last()
                        val point = GeodesicCalculator.refineDestination(
                            last,
                            50000.0,
                            info[1]
                        )
                        points.add(LatLng2.fromDegrees(point[0], point[1]))
                    }
                }
            }
            return points
        }
    }

}

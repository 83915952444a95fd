package app.geometry.obj

import app.geo.Angles
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.tan

class Polyhedron(size: Double, values: List<Waypoint>, isRelative: Boolean) : FacedSolid(size, values, isRelative) {
    override fun createFace(data: IntArray?): Face {
        return Face(data!!, false, true, true)
    }

    /**
     * Ray-casting point-in-polygon test on the sphere. x is latitude and y is longitude in
     * degrees, and the polygon is closed from the last vertex back to the first.
     */
    fun containsPoint(x: Double, y: Double): Boolean {
        // An empty polygon contains nothing.
        if (vertices.size == 0) return false
        var inter = 0
        val x0 = Angles.toRadians(x)
        val y0 = Angles.toRadians(y)
        val lastVertex = vertices[vertices.size - 1].toLatLng()
        var x1 = Angles.toRadians(lastVertex.latitude)
        var y1 = Angles.toRadians(lastVertex.longitude)
        val useTangent = true
        for (vertex in vertices) {
            val c1 = vertex.toLatLng()
            // longitude of the point relative to the start of the current segment
            val dx1 = wrapAngle(y0 - y1, -PI, PI)
            val x2: Double = Angles.toRadians(c1.latitude)
            val y2: Double = Angles.toRadians(c1.longitude)
            val dx2 = wrapAngle(y2 - y1, -PI, PI)
            // the point coincides with the start vertex of the segment
            if (x0 == x1 && dx1 == 0.0) {
                return true
            }
            // A crossing is counted when the point lies on or north of the segment at the point's
            // longitude.
            if (segmentCrossesRay(x1, x2, dx2, x0, dx1, useTangent)) inter++
            x1 = x2;
            y1 = y2
        }
        // an odd number of crossings means the point is inside
        return inter and 1 != 0
    }

    companion object {

        fun mercatorY(latitude: Double): Double {
            return ln(tan(0.5 * latitude + Math.PI / 4))
        }

        private fun mercatorInterpolate(x1: Double, x2: Double, dx: Double, dx1: Double): Double {
            val y1: Double = mercatorY(x1)
            val y2: Double = mercatorY(x2)
            // Linear blend in Mercator space. With dx1 == 0 it gives y1, and with dx1 == dx it
            // gives y2.
            return (y1 * (dx - dx1) + y2 * dx1) / dx // (dx - dx1) / dx * y1 + dx1 / dx * y2
        }

        private fun positiveModulo(dividend: Double, divisor: Double): Double {
            // Unlike plain %, this returns a value in [0, divisor) for negative dividends too. For
            // example, -1 mod 360 gives 359.
            return (dividend % divisor + divisor) % divisor
        }

        private fun tanInterpolate(x1: Double, x2: Double, dx: Double, dx1: Double): Double {
            val y1: Double = tan(x1)
            val y2: Double = tan(x2)
            // Interpolation along a great circle: tan(lat) varies with the sine of the longitude
            // offset.
            return (y1 * sin(dx - dx1) + y2 * sin(dx1)) / sin(dx)
        }

        // Wrap angle into the range [from, to)
        fun wrapAngle(angle: Double, from: Double, to: Double): Double {
            return if (angle >= from && angle < to) {
                angle
            } else {
                val range = to - from
                positiveModulo(angle - from, range) + from
            }
        }

        private fun segmentCrossesRay(
            x1: Double, x2: Double, dx: Double, x0: Double, dx1: Double, useTangent: Boolean
        ): Boolean {
            // the point's longitude lies outside the segment's span
            if (dx1 >= 0 && dx1 >= dx || dx1 < 0 && dx1 < dx) return false
            // the point is at the south pole
            if (x0 <= -PI / 2) return false
            // segments touching a pole are not counted
            if (x1 <= -PI / 2 || x2 <= -PI / 2 || x1 >= PI / 2 || x2 >= PI / 2) return false
            // A segment spanning exactly -PI has an ambiguous direction and is skipped.
            if (dx <= -PI) return false
            // A cheap planar estimate decides the easy cases before any trigonometry.
            val linear = ((dx - dx1) * x1 + x2 * dx1) / dx
            // the segment lies entirely above or below the point
            if (x1 >= 0 && x2 >= 0 && x0 < linear) return false
            if (x1 <= 0 && x2 <= 0 && x0 >= linear) return true
            // the point is at the north pole
            if (x0 >= PI / 2) return true
            return if (useTangent)
                tan(x0) >= tanInterpolate(x1, x2, dx, dx1)
            else
                mercatorY(x0) >= mercatorInterpolate(x1, x2, dx, dx1)
        }
    }
}

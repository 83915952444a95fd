/*
 * Builds an arch mesh. It is half a torus: it sweeps 0 to π around the main radii and goes fully
 * around the tube. Each point is passed to ObjKeywords.rotateX with -90.0 and then placed relative
 * to origin. The points form a grid of segments+1 rings with segments+1 points each, and a second
 * pass joins neighbouring points into quad faces with 1-based indices. The companion registers and
 * recognises the arch command words.
 */
package app.geometry.obj

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * An arch is a torus
 */
class ArchShape : Torus {

    constructor(
            vertex: Waypoint,
            radiusX: Double,
            radiusY: Double = radiusX,
            segments: Int = 10
    ) : super(vertex, radiusX, radiusY, segments)

    constructor(
            vertex: Waypoint,
            radiusX: Double,
            radiusY: Double,
            tubeRadiusX: Double,
            tubeRadiusY: Double,
            segments: Int = 10
    ) : super(vertex, radiusX, radiusY, tubeRadiusX, tubeRadiusY, segments)

    /**
     * Build mesh geometry inside.
     */
    override fun buildSurface() {
        val n = segments
        val m = segments
        for (i in 0..n) {
            // alpha goes all the way around the tube, so the first and last rings share positions
            // and the seam has duplicate vertices.
            val alpha = i.toDouble() * PI * 2 / n
            for (j in 0..m) {
                // beta covers only half a turn, 0 to π, which leaves an open arch instead of a
                // closed ring.
                val beta = j.toDouble() * PI / m
                val point = doubleArrayOf(
                        /* x */ tubeRadiusX * sin(alpha) * cos(beta) + radiusX * cos(beta),
                        /* y */ tubeRadiusX * sin(alpha) * sin(beta) + radiusY * sin(beta),
                        /* z */ tubeRadiusY * cos(alpha)
                )
                val rotatedPoint = ObjKeywords.rotateX(point, -90.0)
                vertices.add(origin.offset(
                        rotatedPoint[0], rotatedPoint[1], rotatedPoint[2]
                ))
            }
        }

        for (i in 0 until n) {
            // Point (i, j) was stored at i*(m+1)+j. With segments 10 this adds 121 vertices and
            // 100 quads.
            val ringStart = i * (m + 1)
            val nextRingStart = (i + 1) * (m + 1)
            for (j in 0 until m) {
                // j stops at m-1, so nextJ is always j+1 and the modulo never wraps.
                val nextJ = (j + 1) % (m + 1)
                shapes.add(Face(
                        intArrayOf(ringStart + j, ringStart + nextJ, nextRingStart + nextJ, nextRingStart + j).map { k -> k + 1 }.toIntArray(),
                        smooth = true,
                        shaded = true,
                        reversed = false
                ))
            }
        }
    }

    companion object {

        private val archKeywords = listOf("ar", "arch")
        private val archKeywordsAlt = listOf("拱", "圆拱", "圓拱")

        fun addKeywordsTo(commands: MutableSet<String>) {
            commands.addAll(archKeywords)
            ObjKeywords.fanjianKeywords(commands, archKeywordsAlt)
        }

        fun isArchKeyword(value: String): Boolean =
                archKeywords.contains(value) || archKeywordsAlt.contains(value)

        fun getDimensionCount() = 2
    }
}

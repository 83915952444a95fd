/*
 * Appends ellipsoid and half-ellipsoid meshes to caller-supplied vertex and face lists, using
 * latitude rings of points joined by quads. Face indices are written as if the vertex list started
 * empty, so the faces only line up with their vertices when the list is empty on entry.
 */
package app.geometry.obj

import kotlin.math.cos
import kotlin.math.sin

// Face vertex references are 1-based positions in the vertex list.
object MeshBuilder {
    fun buildSphere(
        vertices: MutableList<Waypoint>,
        shapes: MutableList<Face>,
        origin: Waypoint,
        radiusX: Double,
        radiusY: Double,
        radiusZ: Double,
        segments: Int,
        rings: Int
    ) {
        // Vertex 1 is the top pole. Ring k, for k from 1 to rings - 1, then occupies indices from
        // 2 + (k - 1) * segments onward, and the bottom pole comes last.
        vertices.add(origin.offset(0.0, 0.0, radiusZ))

        for (ring in 1 until rings) {
            val theta = ring * Math.PI / rings
            for (segment in 0 until segments) {
                val phi = segment * 2 * Math.PI / segments
                vertices.add(
                    origin.offset(
                        radiusX * sin(theta) * cos(phi),
                        radiusY * sin(theta) * sin(phi),
                        radiusZ * cos(theta)
                    )
                )
            }
        }

        vertices.add(origin.offset(0.0, 0.0, -radiusZ))
        // The bottom pole's 1-based index; with rings 4 and segments 6 it is 20, after the pole
        // and 18 ring vertices.
        val bottomIndex = vertices.size

        for (segment in 0 until segments) {
            val nextSegment = (segment + 1) % segments
            shapes.add(Face(intArrayOf(1, nextSegment + 2, segment + 2), true, true, false))
            // One less than the 1-based start of the last ring: rings 4 and segments 6 give 13, so
            // that ring's vertices are 14 to 19. The bottom triangles list their vertices in the
            // reverse turn of the top ones. rings must be at least 2 for this to name ring
            // vertices.
            val lastRingStart = 1 + (rings - 2) * segments
            shapes.add(Face(intArrayOf(bottomIndex, lastRingStart + segment + 1, lastRingStart + nextSegment + 1), true, true, false))
        }

        // rings - 2 bands of quads join the rings - 1 latitude rings, and the modulo closes each
        // band at the seam.
        for (ring in 0 until rings - 2) {
            val currentRingStart = 1 + ring * segments
            val nextRingStart = currentRingStart + segments
            for (segment in 0 until segments) {
                val nextSegment = (segment + 1) % segments
                shapes.add(
                    Face(
                        intArrayOf(
                            currentRingStart + segment + 1, currentRingStart + nextSegment + 1,
                            nextRingStart + nextSegment + 1, nextRingStart + segment + 1
                        ),
                        true,
                        true,
                        false
                    )
                )
            }
        }
    }

    fun buildDome(
        vertices: MutableList<Waypoint>,
        shapes: MutableList<Face>,
        origin: Waypoint,
        radiusX: Double,
        radiusY: Double,
        radiusZ: Double,
        segments: Int,
        rings: Int
    ) {
        vertices.add(origin.offset(0.0, 0.0, radiusZ))
        val bottomRing = IntArray(segments)

        for (ring in 0 until rings) {
            // Angles run from PI / (2 * rings) to PI / 2, so the last ring lies on the equator at
            // z = 0; rings 3 gives 30, 60 and 90 degrees.
            val theta = (ring + 1) * Math.PI / rings / 2
            for (segment in 0 until segments) {
                val phi = segment * 2 * Math.PI / segments
                vertices.add(
                    origin.offset(
                        radiusX * sin(theta) * cos(phi),
                        radiusY * sin(theta) * sin(phi),
                        radiusZ * cos(theta)
                    )
                )
                if (ring == rings - 1) {
                    // Right after the add, vertices.size is that vertex's 1-based index, which
                    // gives the equator ring's indices for the closing base face.
                    bottomRing[segment] = vertices.size
                }
            }
        }

        for (segment in 0 until segments) {
            val nextSegment = (segment + 1) % segments
            shapes.add(Face(intArrayOf(1, nextSegment + 2, segment + 2), true, true, false))
        }

        for (ring in 0 until rings - 1) {
            val currentRingStart = 1 + ring * segments
            val nextRingStart = currentRingStart + segments
            for (segment in 0 until segments) {
                val nextSegment = (segment + 1) % segments
                shapes.add(
                    Face(
                        intArrayOf(
                            currentRingStart + segment + 1, currentRingStart + nextSegment + 1,
                            nextRingStart + nextSegment + 1, nextRingStart + segment + 1
                        ),
                        true,
                        true,
                        false
                    )
                )
            }
        }

        // A single polygon over the equator ring closes the flat base.
        shapes.add(Face(bottomRing, true, true, false))
    }
}

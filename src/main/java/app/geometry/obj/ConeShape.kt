/*
 * Builds a cone-like mesh from a ring of segments points in the z=0 plane around origin and one
 * apex at height, shifted by apexOffsetX and apexOffsetY. Triangles join each ring edge to the
 * apex, and one polygon closes the base. buildGeometry rebuilds everything from the constructor
 * properties and leaves endOrigin at the apex. describe prints the shortest command text that
 * matches the shape.
 */
package app.geometry.obj

import app.geo.Angles
import com.solriza.photo.StringUtils
import kotlin.math.cos
import kotlin.math.sin

/**
 * A cone is a face extruded to a vertex point
 */
open class ConeShape(
    vertex: Waypoint,
    val radius: Double,
    val bottomRadius: Double,
    val height: Double,
    val segments: Int,
    val apexOffsetX: Double,
    val apexOffsetY: Double
) : Shape2(vertex) {

    init {
        // Runs in the primary constructor, so every secondary constructor also ends up with built
        // geometry.
        buildGeometry()
    }

    /**
     * Cone with equal base radii; the height defaults to the radius
     */
    constructor(
            vertex: Waypoint,
            radius: Double,
            height: Double = radius,
            segments: Int = 10
    ) : this(
        vertex, radius, radius, height, segments
    )

    /**
     * Both apex offsets default to 0.0, which puts the apex straight above origin.
     */
    constructor(
            vertex: Waypoint,
            radius: Double,
            bottomRadius: Double,
            height: Double,
            segments: Int
    ) : this(
        vertex, radius, bottomRadius, height, segments, 0.0, 0.0
    )

    override fun describe(descriptionName: String, scale: Double): String {
        val radiusText = StringUtils.formatNumber(radius / scale)
        val segmentsText = StringUtils.formatNumber(segments.toDouble())
        val heightText = StringUtils.formatNumber(height / scale)
        val bottomRadiusText = StringUtils.formatNumber(bottomRadius / scale)
        return when {
            // Trailing values are dropped while they equal their defaults: radius 2, bottomRadius
            // 2, height 2 and segments 10 print only the radius. Apex offsets are never written,
            // and lengths are divided by scale but segments is not.
            radius == bottomRadius && segments == 10 && radius == height ->
                "$descriptionName $radiusText"
            radius == bottomRadius && segments == 10 ->
                "$descriptionName $radiusText $heightText"
            radius == bottomRadius ->
                "$descriptionName $radiusText $heightText $segmentsText"
            else ->
                "$descriptionName $radiusText $bottomRadiusText $heightText $segmentsText"
        }
    }

    /**
     * Build cone geometry
     */
    fun buildGeometry() {
        vertices = ArrayList()
        shapes = ArrayList()
        val alphaIncrement = Angles.toRadians(360.0 / segments)
        for (i in 0 until segments) {
            val alpha = i * alphaIncrement
            // radius and bottomRadius act as the x and y semi-axes of an ellipse. alpha 0 puts the
            // first point at (0, -bottomRadius).
            vertices.add(origin.offset(
                    radius * sin(alpha),
                    -bottomRadius * cos(alpha),
                    /* z */ 0.0
            ))
        }
        // The apex is the last vertex, so its 1-based index equals vertices.size.
        vertices.add(origin.offset(
                apexOffsetX,
                apexOffsetY,
                /* z */ this.height
        ))
        val outerFace = IntArray(segments)
        for (i in 0 until segments) {
            // The last side wraps back to vertex 1. With segments 4 the faces are (1,2,5),
            // (2,3,5), (3,4,5), (4,1,5), and the base is (1,2,3,4). With segments 0 there is only
            // the apex, and an empty base face is added.
            if (i == segments - 1) {
                shapes.add(Face(intArrayOf(i + 1, 1, vertices.size), true, true, true))
            } else {
                shapes.add(Face(intArrayOf(i + 1, i + 2, vertices.size), true, true, true))
            }
            outerFace[i] = i + 1
        }
        shapes.add(Face(outerFace, true, true, true))
        endOrigin = origin.offset(
                apexOffsetX,
                apexOffsetY,
                /* z */ this.height)
    }

    companion object {
        private val coneKeywords = listOf("co", "cone")

        private val coneKeywordsAlt = listOf("锥", "圆锥", "錐", "圓錐")

        fun addKeywordsTo(commands: MutableSet<String>) {
            commands.addAll(coneKeywords)
            ObjKeywords.fanjianKeywords(commands, coneKeywordsAlt)
        }

        fun isConeKeyword(value: String): Boolean =
                coneKeywords.contains(value) || coneKeywordsAlt.contains(value)

        fun getDimensionCount() = 2
    }
}

/*
 * Builds an ellipsoid mesh around origin by passing fresh vertex and face lists to
 * MeshBuilder.buildSphere with the three radii and segments for both mesh counts. Subclasses can
 * replace the mesh through buildMesh. endOrigin stays at origin, so the next shape starts at the
 * centre. describe writes the shortest argument list that one of the constructors reads back.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

/**
 * A sphere built as a 3D mesh geometry
 */
open class SphereShape(
    vertex: Waypoint,
    val radiusX: Double,
    val radiusY: Double,
    val radiusZ: Double,
    val segments: Int
) : Shape2(vertex) {

    init {
        buildGeometry()
    }

    constructor(vertex: Waypoint, radius: Double) : this(
            vertex, radius, radius, radius
    )

    /**
     * With two radii, radiusY copies radiusX and radiusZ sets the third axis separately.
     */
    constructor(vertex: Waypoint, radiusX: Double, radiusZ: Double) : this(
            vertex, radiusX, radiusX, radiusZ
    )

    constructor(vertex: Waypoint, radiusX: Double, radiusY: Double, radiusZ: Double) : this(
            vertex, radiusX, radiusY, radiusZ, 10
    )

    /**
     * Build sphere geometry
     */
    open fun buildGeometry() {
        // Fresh lists make a repeated call replace earlier geometry instead of appending to it.
        vertices = ArrayList()
        shapes = ArrayList()
        buildMesh()
        endOrigin = origin.offset(0.0, 0.0, 0.0)
    }

    /**
     * Build mesh geometry inside
     */
    protected open fun buildMesh() {
        MeshBuilder.buildSphere(
            vertices,
            shapes,
            origin,
            radiusX,
            radiusY,
            radiusZ,
            segments,
            segments
        )
    }

    override fun describe(descriptionName: String, scale: Double): String {
        val radiusXText = StringUtils.formatNumber(radiusX / scale)
        val radiusYText = StringUtils.formatNumber(radiusY / scale)
        val radiusZText = StringUtils.formatNumber(radiusZ / scale)
        val segmentsText = StringUtils.formatNumber(segments.toDouble())
        return when {
            // Examples at scale 1: radii 2,2,2 with 10 segments print one value, 2,2,3 print 2 and
            // 3, and 2,3,4 print three values. Any other segment count prints all four.
            radiusX == radiusY && segments == 10 && radiusX == radiusZ ->
                "$descriptionName $radiusXText"
            radiusX == radiusY && segments == 10 ->
                "$descriptionName $radiusXText $radiusZText"
            segments == 10 ->
                "$descriptionName $radiusXText $radiusYText $radiusZText"
            else ->
                "$descriptionName $radiusXText $radiusYText $radiusZText $segmentsText"
        }
    }

    companion object {

        private val sphereKeywords = listOf("sp", "sphere")
        private val sphereKeywordsAlt = listOf("球", "圆球", "圓球")

        fun addKeywordsTo(commands: MutableSet<String>) {
            commands.addAll(sphereKeywords)
            ObjKeywords.fanjianKeywords(commands, sphereKeywordsAlt)
        }

        fun isSphereKeyword(value: String): Boolean =
                sphereKeywords.contains(value) || sphereKeywordsAlt.contains(value)

        fun getDimensionCount() = 2
    }
}

/*
 * Holds one polygon as 1-based vertex indices, with optional texture and normal indices, and
 * toObjLine writes it as a Wavefront OBJ element line. Equality and hashing use only the vertex
 * index sequence. Two faces with the same indices in the same order match, whatever their flags,
 * group, weight, label, texture or normal data.
 */
package app.geometry.obj

class Face(
    /**
     * Array of vertex indices: 1, 2, 3, 4
     */
    val vertices: IntArray,

    smooth: Boolean,

    shaded: Boolean,
    reversed: Boolean
) : ShapeOptions() {
    var isSmooth = smooth
    val isShaded = shaded
    val isReversed = reversed

    /**
     * index of the vertex group
     */
    var groupIndex: Int = 0

    /**
     * face name
     */
    private var name: String? = null

    /**
     * weight of the face
     */
    var weight = 2.0

    private var normalIndices: IntArray? = null
    private var textureIndices: IntArray? = null

    constructor(
        vertices: IntArray,
        textures: IntArray,
        normals: IntArray,
        smooth: Boolean,
        shaded: Boolean,
        reversed: Boolean
    ) : this(vertices, smooth, shaded, reversed) {
        // Arrays with no index above 0, including empty ones, are stored as null so toObjLine
        // falls back to plain indices.
        this.textureIndices = if (isEmptyIndices(textures)) null else textures
        this.normalIndices = if (isEmptyIndices(normals)) null else normals
    }

    private fun isEmptyIndices(indices: IntArray): Boolean {
        for (i in indices) {
            if (i > 0) {
                return false
            }
        }
        return true
    }

    override var label: String?
        get() = name
        set(name) {
            this.name = name
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // A non-Face argument is never equal.
        if (other !is Face) return false
        return vertices.contentEquals(other.vertices)
    }

    override fun hashCode(): Int = vertices.contentHashCode()

    fun toObjLine(type: String): String {
        val builder = StringBuilder()
        builder.append(type).append(" ")
        val texIndices = this.textureIndices
        val normIndices = this.normalIndices
        // If either array is present, each entry is written in the v/t/n form. A missing or zero
        // texture leaves "v/" so the normal still lands in the third slot: vertices 1,2 with
        // normals 4,5 give "f 1//4 2//5 ". Both arrays must be at least as long as vertices.
        if (texIndices != null || normIndices != null) {
            for (i in vertices.indices) {
                builder.append(vertices[i])
                if (texIndices != null) {
                    if (texIndices[i] != 0) {
                        builder.append("/")
                        builder.append(texIndices[i])
                    } else {
                        builder.append("/")
                    }
                } else {
                    builder.append("/")
                }
                if (normIndices != null) {
                    if (normIndices[i] != 0) {
                        builder.append("/")
                        builder.append(normIndices[i])
                    }
                }
                // Every index, the last included, is followed by a space.
                builder.append(" ")
            }
        } else {
            for (i: Int in vertices) {
                builder.append(i).append(" ")
            }
        }
        return builder.toString()
    }
}

/*
 * Turns the inherited cuboid dimensions into a square-based pyramid mesh with one apex, which may
 * be moved off centre. buildMesh() replaces the parent's mesh with five vertices, four triangles
 * and one base face. describe() writes the shortest matching argument form.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils
import kotlin.math.sqrt

class Pyramid(originVertex: Waypoint, vararg values: Double) : Cuboid(originVertex, *values) {
    override fun describe(name: String, per: Double): String {
        val x = StringUtils.formatNumber(width / per)
        val y = StringUtils.formatNumber(depth / per)
        val xOff = StringUtils.formatNumber(topOffsetX / per)
        val yOff = StringUtils.formatNumber(topOffsetY / per)
        val z = StringUtils.formatNumber(height / per)
        // zRegular is worked out from the unscaled width; for example, a width of 3 gives 3 × √6 /
        // 3 ≈ 2.449.
        val zRegular = edgeToHeight(width)
        return when {
            // Height is compared with exact double equality, so only a height computed the same
            // way selects the single-number form.
            topOffsetX == topOffsetY && topOffsetX == 0.0 && width == depth && height == zRegular -> "$name $x" // regular
            topOffsetX == topOffsetY && topOffsetX == 0.0 && width == depth -> "$name $x $z"
            topOffsetX == topOffsetY && topOffsetX == 0.0 -> "$name $x $y $z"
            topOffsetX == topOffsetY -> "$name $x $y $z $xOff"
            else -> "$name $x $y $z $xOff $yOff"
        }
    }

    /**
     * The four base corners are centred on the origin at z 0, and the fifth vertex is the apex.
     */
    override fun buildMesh() {
        vertices = ArrayList()
        shapes = ArrayList()
        vertices.add(origin.offset(this.width / 2, this.depth / 2, 0.0))
        vertices.add(origin.offset(this.width / 2, -this.depth / 2, 0.0))
        vertices.add(origin.offset(-this.width / 2, -this.depth / 2, 0.0))
        vertices.add(origin.offset(-this.width / 2, this.depth / 2, 0.0))
        // The apex is moved by topOffsetX and topOffsetY at the top height.
        vertices.add(origin.offset(topOffsetX, topOffsetY, height))

        val vertexIndex = IntArray(4)
        for (i in 0 until 4) {
            // vertices.size is 5 here, which is the 1-based index of the apex; the i == 3 side
            // wraps from vertex 4 back to vertex 1.
            if (i == 3) shapes.add(Face(intArrayOf(i + 1, 1, vertices.size), true, true, true))
            else shapes.add(Face(intArrayOf(i + 1, i + 2, vertices.size), true, true, true))
            vertexIndex[i] = i + 1
        }
        // vertexIndex ends up holding 1, 2, 3, 4, which makes the square base face.
        shapes.add(Face(vertexIndex, true, true, true))

        // endOrigin is placed at the apex.
        this.endOrigin = origin.offset(topOffsetX, topOffsetY, height)
    }

    companion object {
        val kind: Int
            get() = 2

        private val aliases = listOf("py", "pyramid")

        private val localNames = listOf("四棱锥", "四棱錐")

        private fun edgeToHeight(edge: Double): Double {
            return edge * sqrt(6.0) / 3
        }

        fun addCommands(commands: MutableSet<String>) {
            commands.addAll(aliases)
            ObjKeywords.addAllKeywords(commands, localNames)
        }

        fun isCommand(value: String): Boolean {
            return aliases.contains(value) || localNames.contains(value)
        }
    }
}

/*
 * Builds the mesh of a four-sided frustum from a variable list of numbers, and writes it back out
 * as a short command string. The constructor maps the numbers to bottom and top rectangle sizes, a
 * height and a top offset, then calls build(). build() fills the inherited vertices and shapes
 * lists and sets endOrigin. describe() picks the fewest numbers that still fix every field under
 * the constructor's copying rules, and the companion registers the command words that select this
 * shape.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

/**
 * values[0] is never read, so the dimensions start at values[1].
 */
class Frustum(originVertex: Waypoint, vararg values: Double) : Shape2(originVertex) {
    private var bottomWidth: Double = 0.0
    private var bottomDepth: Double = 0.0
    private var topWidth: Double = 0.0
    private var topDepth: Double = 0.0
    private var height: Double = 0.0
    private var offsetX: Double = 0.0
    private var offsetY: Double = 0.0
    init {
        // The array size decides which fields are given, and each missing field copies an earlier
        // one; for example, size 4 with values[1..3] = 6, 3, 2 gives a 6×6 bottom, a 3×3 top and
        // height 2.
        when (values.size) {
            // With only values[0] present, every dimension stays zero and the mesh collapses onto
            // the origin.
            1 -> {
                this.bottomWidth = 0.0
                this.bottomDepth = 0.0
                this.topWidth = 0.0
                this.topDepth = 0.0
                this.height = 0.0
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            2 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = this.bottomWidth
                this.topWidth = this.bottomWidth
                this.topDepth = this.bottomWidth
                this.height = this.bottomWidth
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            3 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = this.bottomWidth
                this.topWidth = this.bottomWidth
                this.topDepth = this.bottomWidth
                this.height = values[2]
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            4 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = this.bottomWidth
                this.topWidth = values[2]
                this.topDepth = this.topWidth
                this.height = values[3]
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            5 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = values[2]
                this.topWidth = values[3]
                this.topDepth = this.topWidth
                this.height = values[4]
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            6 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = values[2]
                this.topWidth = values[3]
                this.topDepth = values[4]
                this.height = values[5]
                this.offsetX = 0.0
                this.offsetY = 0.0
            }
            7 -> {
                this.bottomWidth = values[1]
                this.bottomDepth = values[2]
                this.topWidth = values[3]
                this.topDepth = values[4]
                this.height = values[5]
                this.offsetX = values[6]
                // A single offset shifts the top equally along both axes.
                this.offsetY = this.offsetX
            }
            else -> {
                // Eight or more values set every field separately, and anything past values[7] is
                // ignored.
                this.bottomWidth = values[1]
                this.bottomDepth = values[2]
                this.topWidth = values[3]
                this.topDepth = values[4]
                this.height = values[5]
                this.offsetX = values[6]
                this.offsetY = values[7]
            }
        }
        // build() runs only after the when block, because the vertices are computed from the
        // fields it assigns.
        build()
    }

    /**
     * Lengths are divided by per before formatting, and the cases go from most to least compact;
     * for example, a 4×4 bottom, 2×2 top, height 3 and no offset with per 1 gives "name 4 2 3".
     */
    override fun describe(name: String, per: Double): String {
        val s1 = StringUtils.formatNumber(bottomWidth / per)
        val s2 = StringUtils.formatNumber(bottomDepth / per)
        val s3 = StringUtils.formatNumber(topWidth / per)
        val s4 = StringUtils.formatNumber(topDepth / per)
        val s5 = StringUtils.formatNumber(height / per)
        val s6 = StringUtils.formatNumber(offsetX / per)
        val s7 = StringUtils.formatNumber(offsetY / per)

        return when {
            (offsetX == offsetY && offsetX == 0.0) && (bottomWidth == bottomDepth && topWidth == topDepth) ->
                "$name $s1 $s3 $s5"
            (offsetX == offsetY && offsetX == 0.0) && topWidth == topDepth ->
                "$name $s1 $s2 $s3 $s5"
            (offsetX == offsetY && offsetX == 0.0) ->
                "$name $s1 $s2 $s3 $s4 $s5"
            // Equal non-zero offsets are written once, matching the constructor's 7-value case,
            // which copies offsetX into offsetY.
            offsetX == offsetY ->
                "$name $s1 $s2 $s3 $s4 $s5 $s6"
            else ->
                "$name $s1 $s2 $s3 $s4 $s5 $s6 $s7"
        }
    }

    /**
     * Both lists are replaced, not appended to, so calling build() again rebuilds the mesh from
     * the current fields.
     */
    fun build() {
        vertices = ArrayList()
        shapes = ArrayList()

        // The first four vertices form the bottom rectangle, centred on the origin at z 0.
        vertices.add(this.origin.offset(bottomWidth / 2, bottomDepth / 2, 0.0))
        vertices.add(this.origin.offset(bottomWidth / 2, -bottomDepth / 2, 0.0))
        vertices.add(this.origin.offset(-bottomWidth / 2, -bottomDepth / 2, 0.0))
        vertices.add(this.origin.offset(-bottomWidth / 2, bottomDepth / 2, 0.0))
        // The last four vertices form the top rectangle at the given height, with its centre moved
        // by the offsets.
        vertices.add(this.origin.offset(topWidth / 2 + offsetX, topDepth / 2 + offsetY, height))
        vertices.add(this.origin.offset(topWidth / 2 + offsetX, -topDepth / 2 + offsetY, height))
        vertices.add(this.origin.offset(-topWidth / 2 + offsetX, -topDepth / 2 + offsetY, height))
        vertices.add(this.origin.offset(-topWidth / 2 + offsetX, topDepth / 2 + offsetY, height))

        // Face indices count from 1 into vertices; these four quads join each bottom edge to the
        // matching top edge.
        shapes.add(Face(intArrayOf(1, 2, 6, 5), true, true, true))
        shapes.add(Face(intArrayOf(2, 3, 7, 6), true, true, true))
        shapes.add(Face(intArrayOf(3, 4, 8, 7), true, true, true))
        shapes.add(Face(intArrayOf(4, 1, 5, 8), true, true, true))
        shapes.add(Face(intArrayOf(5, 6, 7, 8), true, true, true))
        // The last two faces close the top (vertices 5 to 8) and the bottom (vertices 1 to 4).
        shapes.add(Face(intArrayOf(1, 2, 3, 4), true, true, true))


        // endOrigin is the centre of the top face.
        this.endOrigin = this.origin.offset(offsetX, offsetY, height)
    }


    companion object {

        /**
         * Pyramid returns the same kind value.
         */
        val kind: Int
            get() = 2

        private val names = listOf("pf", "pyramidal_frustum")

        private val localNames = listOf("四棱台")

        /**
         * Only localNames go through ObjKeywords.addAllKeywords, while the plain names are added
         * directly.
         */
        fun addCommands(commands: MutableSet<String>) {
            commands.addAll(names)
            ObjKeywords.addAllKeywords(commands, localNames)
        }

        /**
         * The match is exact and case-sensitive against either list.
         */
        fun isCommand(value: String): Boolean {
            return names.contains(value) || localNames.contains(value)
        }
    }
}

/*
 * Builds frustum shapes whose top radii equal their bottom radii, and writes them back as the
 * shortest command text that rebuilds them. The companion registers the command words for this
 * shape and recognizes them.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

open class Cylinder : ConicalFrustum {
    constructor(vertex: Waypoint, radius: Double) :
        super(vertex, radius)

    constructor(vertex: Waypoint, radius: Double, height: Double, segments: Int = 10) :
        super(vertex, radius, radius, height, segments)

    constructor(
        vertex: Waypoint,
        radiusX: Double,
        radiusY: Double,
        height: Double,
        segments: Int
    ) : super(
        vertex,
        radiusX, radiusY,
        radiusX, radiusY,
        height,
        segments
    )

    constructor(
        vertex: Waypoint,
        radiusX: Double,
        radiusY: Double,
        height: Double,
        segments: Int,
        azimuth: Double,
        roll: Double
    ) : super(vertex, radiusX, radiusY, radiusX, radiusY, height, segments, azimuth, roll)

    /**
     * Dimensions are divided by inv for output, but the default checks use the unscaled values.
     * Trailing parameters are dropped while they match defaults, e.g. radius 2, height 2 and 10
     * segments give "name 2" when inv is 1.
     */
    override fun describe(name: String, inv: Double): String {
        val radX = StringUtils.formatNumber(this.radiusBottomX / inv)
        val radY = StringUtils.formatNumber(this.radiusBottomY / inv)
        val h = StringUtils.formatNumber(this.height / inv)
        val seg = StringUtils.formatNumber(this.segments.toDouble())

        return when {
            this.radiusBottomX == this.radiusBottomY && this.segments == 10 && this.radiusBottomX == this.height -> "$name $radX"
            this.radiusBottomX == this.radiusBottomY && this.segments == 10 -> "$name $radX $h"
            this.radiusBottomX == this.radiusBottomY -> "$name $radX $h $seg"
            else -> "$name $radX $radY $h $seg"
        }
    }

    companion object CylinderAliases {
        val Names = listOf("cy", "cylinder")
        val LocalNames = listOf("柱", "圆柱", "圓柱")

        /**
         * Names are added as they are, while LocalNames go through ObjKeywords.addAllKeywords.
         */
        fun addCommands(commands: MutableSet<String>) {
            commands.addAll(Names)
            ObjKeywords.addAllKeywords(commands, LocalNames)
        }

        fun isCommand(value: String): Boolean {
            return Names.contains(value) || LocalNames.contains(value)
        }

        /**
         * This is a fixed 2, whatever number of values describe writes.
         */
        fun getParamCount(): Int = 2
    }
}

/*
 * Builds a polygon mesh for a frustum or cone with elliptical ends. Every constructor fills the
 * radii, height, segment count and top offset, then calls build. build replaces vertices and
 * shapes with two rings of points and the faces joining them, and sets endOrigin to the centre of
 * the raised ring. describe turns the stored values back into the shortest command text that fits
 * one of the constructors, and the companion object supplies the names that select this shape.
 */
package app.geometry.obj

import app.geo.Angles
import com.solriza.photo.StringUtils
import kotlin.math.cos
import kotlin.math.sin

open class ConicalFrustum : Shape2 {
    /**
     * Each X/Y pair gives the half-axes of an end ellipse along x and y, and equal values give a
     * circular end.
     */
    var radiusBottomX: Double
        private set
    var radiusBottomY: Double
        private set
    var radiusTopX: Double
        private set
    var radiusTopY: Double
        private set
    var height: Double
        private set
    /**
     * Number of points per ring and of side faces. build divides 360 by it, and with 0 the loops
     * add no vertices and only two empty end faces.
     */
    var segments: Int
        private set
    var offsetX: Double
        private set
    var offsetY: Double
        private set

    /**
     * 创建半径为 radiusBottom ，顶部半径为 radiusTop ，高度为 height ，
     * 横截面分割数为 segments 的圆台(圆锥) 。
     *
     *
     * @param origin         底面原点
     * @param radiusBottom   底面半径
     * @param radiusTop      顶部半径（若 radiusTop ==0 ,创建的时圆锥），
     * @param height         高度
     * @param segments       横截面分割数。数值的平方越大越精确、建模时间越长、模型文件越大。
     */
    constructor(
        origin: Waypoint,
        radiusBottom: Double,
        radiusTop: Double,
        height: Double,
        segments: Int = 10
    ) : super(origin) {
        this.radiusBottomX = radiusBottom
        this.radiusBottomY = radiusBottom
        this.radiusTopX = radiusTop
        this.radiusTopY = radiusTop
        this.height = height
        this.segments = segments
        this.offsetX = 0.0
        this.offsetY = 0.0
        // build reads every field set above, so it must stay the last step of each constructor.
        build()
    }

    /**
     * 创建半径为 radiusBottom ，顶部半径为 radiusTop ，高度为 height ，
     * 横截面分割数为 segments 的圆台(圆锥) 。
     *
     *
     * @param origin         底面原点
     * @param radiusBottomX   底面半径
     * @param radiusTopX      顶部半径（若 radiusTop ==0 ,创建的时圆锥），
     * @param height         高度
     * @param segments       横截面分割数。数值的平方越大越精确、建模时间越长、模型文件越大。
     */
    constructor(
        origin: Waypoint,
        radiusBottomX: Double,
        radiusBottomY: Double,
        radiusTopX: Double,
        radiusTopY: Double,
        height: Double,
        segments: Int,
        offsetX:Double,
        offsetY:Double
    ) : super(origin) {
        this.radiusBottomX = radiusBottomX
        this.radiusBottomY = radiusBottomY
        this.radiusTopX = radiusTopX
        this.radiusTopY = radiusTopY
        this.height = height
        this.segments = segments
        this.offsetX=offsetX
        this.offsetY=offsetY
        build()
    }

    constructor(
        origin: Waypoint,
        radiusBottomX: Double,
        radiusBottomY: Double,
        radiusTopX: Double,
        radiusTopY: Double,
        height: Double,
        segments: Int = 10
    ) : super(origin) {
        this.radiusBottomX = radiusBottomX
        this.radiusBottomY = radiusBottomY
        this.radiusTopX = radiusTopX
        this.radiusTopY = radiusTopY
        this.height = height
        this.segments = segments
        this.offsetX = 0.0
        this.offsetY = 0.0
        build()
    }

    /**
     * Cylinder form: both ends use radiusBottom on both axes, height defaults to that radius and
     * segments is fixed at 10. This is the case describe shortens to a single number.
     */
    constructor(
        origin: Waypoint,
        radiusBottom: Double,
        height: Double = radiusBottom
    ) : super(origin) {
        this.radiusBottomX= radiusBottom
        this.radiusBottomY= radiusBottom
        this.radiusTopX = radiusBottom
        this.radiusTopY = radiusBottom
        this.height = height
        this.segments =10
        this.offsetX=0.0
        this.offsetY=0.0
        build()
    }
    /**
     * Checks the cases from most to least compact, comparing the unscaled fields with exact
     * equality. Lengths are divided by scale, but the segment count is not. For example, radii 2
     * and 0, height 5 and 10 segments fail the first two tests and give name followed by the
     * formatted 2, 0 and 5.
     */
    override fun describe(name:String,scale: Double): String {
        val radiusBottom = StringUtils.formatNumber(radiusBottomX/scale)
        val radiusTop = StringUtils.formatNumber(radiusTopX/scale)
        val hys = StringUtils.formatNumber(height/scale)
        val d_segments = StringUtils.formatNumber(segments.toDouble())
        val radiusBottomY = StringUtils.formatNumber(radiusBottomY/scale)
        val radiusTopY = StringUtils.formatNumber(radiusTopY/scale)
        // Here all four radii equal the height and segments is 10, matching the cylinder
        // constructor, so only the radius is written.
        return if (radiusBottomX == radiusTopX && radiusTopX == this.radiusTopY && segments == 10 && radiusBottomX == this.radiusBottomY && radiusBottomX == height) {
            name + " " + radiusBottom
        } else if (radiusBottomX == radiusTopX && radiusTopX == this.radiusTopY && segments == 10 && radiusBottomX == this.radiusBottomY) {
            name + " " + radiusBottom + " " + hys
        } else if (radiusBottomX == this.radiusBottomY && radiusTopX == this.radiusTopY && segments == 10) {
            return  name + " " + radiusBottom + " " + radiusTop + " " + hys
        } else if (radiusBottomX == this.radiusBottomY && radiusTopX == this.radiusTopY) {
            name + " " + radiusBottom + " " + radiusTop + " " + hys + " " + d_segments
        } else {
            if (segments == 10) {
                name + " " + radiusBottom + " " + radiusBottomY + " " + radiusTop + " " + radiusTopY + " " + hys
            } else {
                name + " " + radiusBottom + " " + radiusBottomY + " " + radiusTop + " " + radiusTopY + " " + hys + " " + d_segments
            }
        }
    }
    /**
     * Faces index vertices from 1, with 1..segments for the z=0 ring and segments+1..2*segments
     * for the raised ring. With segments 4 the side faces are [1,2,6,5], [2,3,7,6], [3,4,8,7] and
     * [4,1,5,8], followed by [1,2,3,4] and [5,6,7,8], six faces in all.
     */
    fun build() {
        vertices = mutableListOf()
        shapes = mutableListOf()
        val radians = Angles.toRadians((360.0 / segments.toDouble()))
        for (i in 0 until segments) {
            val corner = radians * i
            vertices.add(
                origin.offset((radiusBottomX * sin(corner)).toDouble(), (-radiusBottomY * cos(corner)).toDouble(), 0.0)
            )
        }
        for (i in 0 until segments) {
            val corner = radians * i
            vertices.add(
                origin.offset(
                    (radiusTopX * sin(corner)+offsetX).toDouble(),
                    (-radiusTopY * cos(corner)+offsetY).toDouble(),
                    height
                )
            )
        }
        val ts = IntArray(segments)
        val bs = IntArray(segments)
        for (i in 0 until segments) {
            // The last side face wraps back to the first vertex of each ring instead of indexing
            // past it.
            if (i == segments - 1) {
                shapes.add(
                    Face(
                        intArrayOf(i + 1, 1, segments + 1, segments + i + 1),
                        true, true, true
                    )
                )
            } else {
                shapes.add(
                    Face(
                        intArrayOf(
                            i + 1,
                            i + 1 + 1,
                            i + segments + 1 + 1,
                            segments + i + 1
                        ), true, true, true
                    )
                )
            }
            // ts gathers the z=0 ring indices and bs the raised ring indices, each in ring order.
            ts[i] = i + 1
            bs[i] = i + segments + 1
        }
        shapes.add(Face(ts, true, true, true))
        shapes.add(Face(bs, true, true, true))
        // endOrigin is the centre of the raised end, including the top offset.
        endOrigin =origin.offset(offsetX,offsetY,height)
    }
    /**
     * Plain names go straight into the command set, while localized ones pass through
     * ObjKeywords.addAllKeywords.
     */
    companion object ConicalFrustumCommands {
        val names = mutableListOf<String>("cf", "conical_frustum")
        val localizedNames = mutableListOf<String>("台", "圆台", "圓台")

        fun registerNames(commands: MutableSet<String>) {
            commands.addAll(names)
            ObjKeywords.addAllKeywords(commands, localizedNames)
        }

        fun isName(value: String): Boolean {
            return names.contains(value) || localizedNames.contains(value)
        }

        fun getArgCount(): Int {
            return 2
        }
    }
}

/*
 * Carries a rotation step as a shape with no vertices or faces. Its only effect is endOrigin,
 * which is origin offset by zero with its rotation, shear and tilt set from rotationX, rotationY
 * and rotationZ when those are nonzero. describe writes the matching command text. The companion
 * registers the rotate words and sorts them by axis suffix.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

class RotateCommand(
        origin: Waypoint,
        private var rotationX: Double = 0.0,
        private var rotationY: Double = 0.0,
        private var rotationZ: Double = 0.0
) : Shape2(origin) {

    init {
        applyDefaults()
    }

    /**
     * A call with a single angle resolves here, not to the primary constructor with defaults, so a
     * lone angle becomes the Z rotation.
     */
    constructor(origin: Waypoint, rotationZ: Double) : this(origin, 0.0, 0.0, rotationZ)

    override fun describe(descriptionName: String, scale: Double): String =
            when {
                // The first branch whose zero pair matches wins, so all three zero prints
                // rotationX, which is 0. Angles are not divided by scale.
                rotationY == 0.0 && rotationZ == 0.0 -> // rotate x
                    "$descriptionName ${StringUtils.formatNumber(rotationX )}"
                rotationX == 0.0 && rotationZ == 0.0 -> // rotate y
                    "$descriptionName ${StringUtils.formatNumber(rotationY)}"
                rotationX == 0.0 && rotationY == 0.0 -> // rotate z
                    "$descriptionName ${StringUtils.formatNumber(rotationZ)}"
                else -> // rotate all
                    "$descriptionName " +
                            StringUtils.formatNumber(rotationX) + " " +
                            StringUtils.formatNumber(rotationY) + " " +
                            StringUtils.formatNumber(rotationZ)
            }

    fun applyDefaults() {
        vertices = ArrayList()
        shapes = ArrayList()
        endOrigin = origin.offset(0.0, 0.0, 0.0)
        // A zero angle keeps the value origin already has instead of resetting it.
        endOrigin!!.rotation = if (rotationX == 0.0) origin.rotation else rotationX
        endOrigin!!.shear = if (rotationY == 0.0) origin.shear else rotationY
        endOrigin!!.tilt = if (rotationZ == 0.0) origin.tilt else rotationZ
    }

    companion object {

        private val rotateKeywords = listOf("rx", "ry", "rz", "r", "ro", "rotate")

        private val rotateKeywordsAlt=
                listOf("转x", "旋转x", "转y", "旋转y", "转z", "旋转z", "转", "旋转",
                    "轉x", "旋轉x", "轉y", "旋轉y", "轉z", "旋轉z", "轉", "旋轉")

        fun addKeywordsTo(commands: MutableSet<String>) {
            commands.addAll(rotateKeywords)
            ObjKeywords.fanjianKeywords(commands, rotateKeywordsAlt)
        }

        fun isRotateKeyword(value: String): Boolean =
                rotateKeywords.contains(value) || rotateKeywordsAlt.contains(value)

        /**
         * True for keywords with no x or y suffix, such as r, ro, rotate and rz.
         */
        fun isPlainRotate(value: String): Boolean =
                isRotateKeyword(value) && !isRotateX(value) && !isRotateY(value)

        fun isRotateX(value: String): Boolean =
                isRotateKeyword(value) && value.endsWith("x")

        fun isRotateY(value: String): Boolean =
                isRotateKeyword(value) && value.endsWith("y")

        fun isRotateZ(value: String): Boolean =
                isRotateKeyword(value) && value.endsWith("z")
    }
}

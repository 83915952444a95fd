/*
 * Builds a pagoda as a stack of child solids instead of its own mesh, and writes its parameters
 * back out as a command string. build() splits the height below the spire into equal tiers. Each
 * tier gets a cylinder topped by a curved roof frustum whose width narrows linearly, and a curved
 * cone spire caps the stack. describe() leaves out the values that match the defaults it checks
 * for.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

class Pagoda(
    originVertex: Waypoint,
    private var tiers: Int,
    private var baseWidth: Double,
    private var topWidth: Double,
    private var height: Double,
    private var spireHeight: Double,
    private var sides: Int = 8
) : CompositeShape(originVertex) {

    init { build() }
    override fun describe(name: String, per: Double): String {
        val c = StringUtils.formatNumber(tiers.toDouble())
        val bw = StringUtils.formatNumber(baseWidth / per)
        val tw = StringUtils.formatNumber(topWidth / per)
        val h = StringUtils.formatNumber(height / per)
        val sh = StringUtils.formatNumber(spireHeight / per)
        val s = StringUtils.formatNumber(sides.toDouble())
        return when {
            // The checks use exact double equality, so a top width of 0.7 × base only matches when
            // the product is bit-identical; tiers and sides are printed without scaling.
            topWidth == baseWidth * 0.7 && sides == 8 && spireHeight == height * 0.2 -> "$name $c $bw $h"
            topWidth == baseWidth * 0.7 && sides == 8 -> "$name $c $bw $h $sh"
            sides == 8 -> "$name $c $bw $tw $h $sh"
            else -> "$name $c $bw $tw $h $sh $s"
        }
    }

    fun build() {
        shapes = ArrayList()
        vertices = ArrayList()
        children = ArrayList()
        // For example, with tiers 2, base 10, top 6, height 12 and spire 2, each tier is 5 high.
        val tierHeight = (height - spireHeight) / tiers
        // The range is inclusive, so it runs tiers + 1 times, and the last pass places only the
        // spire.
        for (i in 0..tiers) {
            val z = tierHeight * i
            // This local shadows the field: tier i's width falls linearly from baseWidth toward
            // this.topWidth, giving 10 and then 8 in the example.
            val topWidth = this.baseWidth - (baseWidth - this.topWidth) * i / tiers
            if (i == tiers) {
                // The spire base is 0.4 × this.topWidth (2.4 in the example), and with a zero
                // spireHeight no spire is added.
                if (spireHeight != 0.0) children.add(
                    CurvedCone(
                        origin.offset(0.0, 0.0, z), topWidth * 0.4,
                        spireHeight, sides
                    )
                )
            } else {
                // The body takes 70% of the tier height (3.5 in the example), and the roof takes
                // the remaining 30%.
                children.add(
                    Cylinder(
                        origin.offset(0.0, 0.0, z), topWidth,
                        (1 - 0.3) * tierHeight, sides
                    )
                )
                // The roof overhangs the body by 0.3 × tierHeight and narrows to the next tier's
                // width, or on the last tier to the spire base width.
                children.add(
                    CurvedConicalFrustum(
                        origin.offset(0.0, 0.0, z + (1 - 0.3) * tierHeight), topWidth + 0.3 * tierHeight,
                        if (i == tiers - 1) this.topWidth * 0.4 else baseWidth * 1.0 - (i + 1) * (baseWidth - this.topWidth) / tiers, 0.3 * tierHeight, sides
                    )
                )
            }
        }
        // The end point sits at the full height, which equals the spire tip when the tiers fill
        // height minus spireHeight.
        endOrigin = origin.offset(0.0, 0.0, height)
    }
    companion object {

        val kind: Int
            get() = 4

        private val names = listOf("pgd", "pagoda")

        private val localNames = listOf("塔", "古塔")

        fun addCommands(commands: MutableSet<String>) {
            commands.addAll(names)
            ObjKeywords.addAllKeywords(commands, localNames)
        }

        fun isCommand(value: String): Boolean {
            return names.contains(value) || localNames.contains(value)
        }
    }
}

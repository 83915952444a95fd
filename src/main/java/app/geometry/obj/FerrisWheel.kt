/*
 * Assembles a Ferris wheel as a composite of child shapes. These are two cuboids beside the
 * origin, a cuboid at hub height, a RotateCommand at the hub, a torus placed at that command's
 * endOrigin, and one sphere per car on a circle in the y-z plane around the hub. The constructor
 * stores the three values and calls build, which rebuilds every child, and describe writes the
 * values back with lengths divided by scale.
 */
package app.geometry.obj

import app.geo.Angles
import com.solriza.photo.StringUtils
import kotlin.math.cos
import kotlin.math.sin

class FerrisWheel : CompositeShape {
    private var diameter: Double
    private var count: Int
    private var size: Double

    constructor(
        originVertex: Waypoint,
        diameter: Double,
        count: Int,
        size: Double
    ) : super(originVertex) {
        this.diameter = diameter
        this.count = count
        this.size = size
        build()
    }

    open fun build() {
        vertices = mutableListOf()
        shapes = mutableListOf()
        children = mutableListOf()
        children.add(
            Cuboid(
                origin.offset(0.0, size, 0.0),
                *doubleArrayOf(size / 4, diameter / 2)
            )
        )
        children.add(
            Cuboid(
                origin.offset(0.0, -size, 0.0),
                *doubleArrayOf(size / 4, diameter / 2)
            )
        )
        children.add(
            Cuboid(
                origin.offset(0.0, 0.0, diameter / 2),
                *doubleArrayOf(size / 4, size * 2, size / 4)
            )
        )
        // The torus below takes this command's endOrigin as its position, so the two must stay
        // adjacent and in this order.
        children.add(RotateCommand(origin.offset(0.0, 0.0, diameter / 2), 0.0, 90.0, 0.0))
        children.add(
            Torus(
                children.get(children.size - 1).endOrigin,
                diameter / 2 - 1.5 * size,
                200.0,
                count
            )
        )
        // Cars sit at arm = diameter/2 - size/2 from the hub. For example, diameter 20, size 2 and
        // count 4 give arm 9 and offsets of about (0, 9, 10), (0, 0, 19), (0, -9, 10) and (0, 0,
        // 1). With count 0 no cars are added.
        for (i in 0..count - 1) {
            val arm = diameter / 2 - size / 2
            val angle = 360.0 / count
            val y = arm * sin(i * Angles.toRadians(angle))
            val z = arm * cos(i * Angles.toRadians(angle))
            children.add(
                SphereShape(
                    origin.offset(0.0, z, y + diameter / 2),
                    size,
                    0.7 * size
                )
            )
        }
        // endOrigin is the top of the wheel, one diameter above the origin.
        endOrigin=origin.offset(0.0,0.0,diameter)
    }

    override fun describe(name:String,scale: Double): String {
        return name + " " + StringUtils.formatNumber(diameter /scale) +
                " " + StringUtils.formatNumber(count.toDouble()) +
                " " + StringUtils.formatNumber(size/scale)
    }

    companion object FerrisWheelCommands {
        val names = mutableListOf<String>("fw", "ferries_wheel")
        val localizedNames = mutableListOf<String>("摩天轮", "摩天輪")

        fun registerNames(commands: MutableSet<String>) {
            commands.addAll(names)
            ObjKeywords.addAllKeywords(commands, localizedNames)
        }

        fun isName(value: String): Boolean {
            return names.contains(value) || localizedNames.contains(value)
        }

        fun getArgCount(): Int {
            return 4
        }
    }

}

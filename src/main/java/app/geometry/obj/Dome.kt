/*
 * A SphereShape whose mesh comes from MeshBuilder.buildDome in place of the inherited mesh. The
 * companion registers and recognizes its command words.
 */
package app.geometry.obj

class Dome : SphereShape {
    constructor(vertex: Waypoint, radius: Double) : super(vertex, radius)
    constructor(vertex: Waypoint, radiusX: Double, radiusY: Double) : super(vertex, radiusX, radiusY)
    constructor(
        vertex: Waypoint,
        radiusX: Double,
        radiusY: Double,
        radiusZ: Double
    ) : super(vertex, radiusX, radiusY, radiusZ)
    constructor(
        vertex: Waypoint,
        radiusX: Double,
        radiusY: Double,
        radiusZ: Double,
        sphereSegments: Int
    ) : super(vertex, radiusX, radiusY, radiusZ, sphereSegments)

    /**
     * The lists are replaced first, so buildMesh receives fresh ones. endOrigin is then placed
     * radiusZ above origin, at the top of the dome.
     */
    override fun buildGeometry() {
        this.vertices = ArrayList()
        this.shapes = ArrayList()
        buildMesh()
        this.endOrigin = this.origin.offset(0.0, 0.0, this.radiusZ)
    }

    override fun buildMesh() {
        // Passes segments and half of it by integer division, e.g. 10 gives 5 and 7 gives 3.
        MeshBuilder.buildDome(
            this.vertices,
            this.shapes,
            this.origin,
            this.radiusX,
            this.radiusY,
            this.radiusZ,
            this.segments, this.segments / 2
        )
    }

    companion object DomeAliases {
        val SphereKeywords = listOf("do", "dome")
        val SphereKeywordsAlt = listOf("半球")

        fun addCommands(commands: MutableSet<String>) {
            commands.addAll(SphereKeywords)
            ObjKeywords.addAllKeywords(commands, SphereKeywordsAlt)
        }

        fun isCommand(value: String): Boolean {
            return SphereKeywords.contains(value) || SphereKeywordsAlt.contains(value)
        }

        fun getParamCount(): Int = 2
    }
}

/*
 * Turns a line-based model text into a list of shapes and a shared vertex list, then places them
 * around a marker and feeds them to the 3D scene's mesh. parse is the entry point: it clears the
 * lists and walks the lines with a running unit, origin and material. It hands shape lines to
 * buildShape and kml_ lines to parseKml; each built shape moves the origin to its end point, so
 * line order matters. Faces from f and l lines gather over the whole text and become one
 * VertexShape at the end. refresh rebuilds the mesh only when the text has changed.
 */
package app.geo

import android.graphics.Color
import app.geometry.obj.ArchShape
import app.geometry.obj.Bounds
import app.geometry.obj.ConeShape
import app.geometry.obj.ConicalFrustum
import app.geometry.obj.Cuboid
import app.geometry.obj.CurvedCone
import app.geometry.obj.CurvedConicalFrustum
import app.geometry.obj.Cylinder
import app.geometry.obj.Dome
import app.geometry.obj.Face
import app.geometry.obj.FerrisWheel
import app.geometry.obj.Frustum
import app.geometry.obj.GroundPolygon
import app.geometry.obj.MarkerStyle
import app.geometry.obj.Pagoda
import app.geometry.obj.Polyhedron
import app.geometry.obj.Pyramid
import app.geometry.obj.Ring
import app.geometry.obj.RotateCommand
import app.geometry.obj.Shape2
import app.geometry.obj.SphereShape
import app.geometry.obj.Torus
import app.geometry.obj.Waypoint
import app.geometry.obj.WidePath
import com.dorvodor.photographertools.common.simulate.Mesh
import kotlin.math.max
import kotlin.math.min

/**
 * A marker's 3D model, built from its source text, one command a line:
 * - "unit m" or "unit ft": the unit of the lengths on the lines below (metres by default);
 * - a shape keyword and its sizes, e.g. "cy 10 30" (cylinder), "co 5 8" (cone), "cu 4" (cube);
 *   each shape stands on the end point of the one before it (the top of a cylinder, the apex of a
 *   cone);
 * - "mv x y z", "mx d", "my d", "mz d": move that point; "r a", "rx a", "ry a", "rz a": turn the
 *   shapes that follow by a degrees;
 * - "v x y z" vertices, with "f i j k ..." faces and "l i j ..." lines through them (1-based; an OBJ
 *   file's "f i/t/n ..." read as i), in the colour of the material of the last "usemtl" line, which
 *   "newmtl" lines and their "Kd r g b" (0..1) and "d" (opacity) lines define;
 * - "kml_linestring w lng,lat,alt ...", "kml_polygon ...", "kml_line ..." (a line extended past
 *   both ends) and "kml_circle ..." (two circles): shapes at coordinates, drawn w wide; the
 *   "_gcj" forms take shifted coordinates.
 * Lengths are kept in millimetres, the planner's length unit.
 * Lines that don't parse are left out.
 */
class Model() {
    /** A model built from its source text. */
    constructor(text: String?) : this() {
        // All property initialisers, the mesh included, run before this body, so the mesh made at
        // construction predates the parse.
        parse(text)
    }

    /** The text the model was built from. */
    var source: String? = null

    /** Shapes placed around the marker (true), or given by coordinates. */
    var isRelative = true

    /** The heading, in degrees, that the shapes are turned to around the marker. */
    var baseElevation = 0.0

    /**
     * elevation and geometries are aliases: elevation returns baseElevation, and geometries
     * returns the shapes list itself, so changes made through either reach the model.
     */
    val elevation: Double
        get() = baseElevation

    /** The shapes, in the order of their lines. */
    val shapes = mutableListOf<Shape2>()

    val geometries: MutableList<Shape2>
        get() = shapes

    /** The points of the "v" lines. */
    val vertices = mutableListOf<Waypoint>()

    /** The materials of the "newmtl" lines, by name. */
    private val styles = HashMap<String, MarkerStyle>()

    /**
     * Null for a name no newmtl line defined; usemtl names are not checked against this map.
     */
    fun getStyle(name: String): MarkerStyle? = styles[name]

    /** Taken off the "v" lines' points as they are read (millimetres, as bounds gives them). */
    private var offset = doubleArrayOf(0.0, 0.0, 0.0)

    /**
     * Takes effect only for v lines read by a later parse. Values are in millimetres, since they
     * are taken off after the unit is applied: with unit m, the line v 2 0 0 and an x offset of
     * 500 give east 1500.
     */
    fun setOffset(x: Double, y: Double, z: Double) {
        offset = doubleArrayOf(x, y, z)
    }

    /** The extent of the shapes' and the "v" lines' points around the marker (east x, north y, up z). */
    val bounds: Bounds
        get() = Bounds().apply {
            // Built afresh on each read from the model's own vertices plus every shape's, so each
            // read costs time in proportion to the vertex count.
            for (v in vertices + shapes.flatMap { it.vertices }) {
                // Points with no east value (NaN) are skipped so they can't spoil the minima and
                // maxima.
                if (v.east.isNaN()) continue
                minX = min(minX, v.east); maxX = max(maxX, v.east)
                minY = min(minY, v.north); maxY = max(maxY, v.north)
                minZ = min(minZ, v.up); maxZ = max(maxZ, v.up)
            }
        }

    /** Places the shapes' vertices around the marker at latLng, turned to the model's heading. */
    fun applyTo(latLng: LatLng2) {
        for (shape in shapes) {
            // The second argument is baseElevation, the heading the shapes are turned to.
            shape.moveTowards(latLng, baseElevation)
        }
    }

    /** A point at the local offset (east, north, up) that takes this model's turns. */
    fun createPoint(x: Double, y: Double, z: Double): Waypoint {
        val point = Waypoint(x, y, z)
        // Set on every point parse makes, the running origin included.
        point.frame = this
        return point
    }

    // ---- placed in the 3D scene (Geographic3DSurfaceView) ----
    /** Where the scene places the model: its foot's place and altitude (m), its turn about the vertical (degrees), its scale. */
    var position = LatLng2(0.0, 0.0)
    var altitude = 0.0
    var heading = 0f
    var scale = 1f
    /** Picked in the scene (drawn a fifth larger). */
    var selected = false
    /** When set, the scene marks the model with a 20 m line up from its foot. */
    var directionLine: Any? = null

    /** The shapes as the scene draws them, as of the last [refresh]. */
    var mesh = Mesh(this)
        private set
    /**
     * Captures source at construction, before any parse. After a non-null text is parsed, the two
     * differ and the next refresh builds a mesh; with a null text both stay null and the
     * constructor's mesh is kept.
     */
    private var meshSource = source

    /** Builds the mesh again when the model's text changed since. */
    fun refresh() {
        // This is string equality, so parsing the same text again does not rebuild the mesh.
        if (meshSource != source) {
            mesh = Mesh(this)
            meshSource = source
        }
    }

    /**
     * JvmOverloads gives Java callers a parse(text) form with worldCoordinates true.
     */
    @JvmOverloads
    fun parse(text: String?, worldCoordinates: Boolean = true) {
        // The shapes, vertices and styles are cleared, so each parse replaces the model instead of
        // adding to it; offset and the scene fields are kept.
        source = text
        shapes.clear()
        vertices.clear()
        styles.clear()
        // Running state for the loop: unit is millimetres per input length (1000 for metres, 304.8
        // for feet), origin is where the next shape stands, style is the material being defined,
        // and material is the one in use.
        var unit = 1000.0
        var origin = createPoint(0.0, 0.0, 0.0)
        val faces = mutableListOf<Face>()
        var style: MarkerStyle? = null
        var material: String? = null
        // A null text reads as empty, and the model ends with no shapes.
        for (line in text.orEmpty().lines()) {
            // Splitting never yields an empty list, so tokens[0] always exists; a blank line gives
            // a single empty keyword.
            val tokens = line.trim().split(Regex("\\s+"))
            val keyword = tokens[0]
            if (keyword.isEmpty() || keyword.startsWith("#")) {
                continue
            }
            // kml_ lines skip unit scaling, because their numbers are a width and coordinates read
            // by parseKml. worldCoordinates is turned off for the _gcj forms.
            if (keyword.startsWith("kml_")) {
                parseKml(tokens, worldCoordinates && !keyword.endsWith("_gcj"))?.let { shapes.add(it) }
                continue
            }
            if (keyword == "unit") {
                // Any unit word other than ft or feet, or none at all, selects metres.
                unit = if (tokens.getOrNull(1) == "ft" || tokens.getOrNull(1) == "feet") 304.8 else 1000.0
                continue
            }
            if (keyword == "newmtl" || keyword == "usemtl") {
                val name = tokens.getOrNull(1) ?: continue
                // newmtl starts a new style that later Kd and d lines fill in. usemtl only records
                // the name; the last one wins and becomes the label of the single vertex shape.
                if (keyword == "usemtl") material = name else style = MarkerStyle(name).also { styles[name] = it }
                continue
            }
            // For f and l only the part before the first slash is read, so 3/1/2 gives 3; other
            // tokens must be plain numbers.
            val numbers = tokens.drop(1).map { (if (keyword == "f" || keyword == "l") it.substringBefore('/') else it).toDoubleOrNull() ?: Double.NaN }
            // One bad token drops the whole line, so lines such as s off or g name are ignored.
            if (numbers.any { it.isNaN() }) {
                continue
            }
            // Lengths are the numbers times unit, so cy 10 30 with unit ft gives 3048 and 9144 mm.
            // Kd, d, f and l read the raw numbers instead: Kd 1 0.5 0 gives rgb 255, 127, 0, which
            // the mask turns into 0xFF7F00 with no alpha byte.
            val lengths = numbers.map { it * unit }
            when (keyword) {
                "v" -> if (lengths.size >= 3) vertices.add(createPoint(lengths[0] - offset[0], lengths[1] - offset[1], lengths[2] - offset[2]))
                "Kd" -> if (numbers.size >= 3) style?.fillColor = Color.rgb((numbers[0] * 255).toInt(), (numbers[1] * 255).toInt(), (numbers[2] * 255).toInt()) and 0xFFFFFF
                "d" -> if (numbers.isNotEmpty()) style?.opacity = numbers[0].toFloat()
                "f", "l" -> if (numbers.size >= 2) faces.add(Face(IntArray(numbers.size) { numbers[it].toInt() }, keyword == "f", true, keyword == "f").also { it.groupIndex = 1 })
                "mv", "move" -> if (lengths.size >= 3) origin = origin.offset(lengths[0], lengths[1], lengths[2])
                "mx", "move_x" -> if (lengths.isNotEmpty()) origin = origin.offset(lengths[0], 0.0, 0.0)
                "my", "move_y" -> if (lengths.isNotEmpty()) origin = origin.offset(0.0, lengths[0], 0.0)
                "mz", "move_z" -> if (lengths.isNotEmpty()) origin = origin.offset(0.0, 0.0, lengths[0])
                else -> {
                    // A RuntimeException while building drops the line, as an unknown keyword
                    // does. Rotate lines also come through this branch.
                    val shape = try {
                        buildShape(keyword, origin, numbers, lengths)
                    } catch (e: RuntimeException) {
                        null
                    }
                    if (shape != null) {
                        shapes.add(shape)
                        // The next shape stands where this one ends, e.g. on top of a cylinder; a
                        // null shape leaves the origin as it was.
                        origin = shape.endOrigin
                    }
                }
            }
        }
        // All f and l lines of the text form one shape, placed at the origin as it stands after
        // the last line; v lines with no faces add no shape.
        if (faces.isNotEmpty()) {
            shapes.add(VertexShape(origin, vertices, faces).also { it.label = material })
        }
    }

    /** The shape of a keyword line, or null when the keyword or the count of sizes is unknown. */
    private fun buildShape(keyword: String, o: Waypoint, n: List<Double>, l: List<Double>): Shape2? {
        // n holds the raw numbers and l the same numbers in millimetres. Sizes come from l, while
        // angles and segment counts come from n.
        val count = n.size
        // Segment counts truncate toward zero, so 12.7 gives 12.
        fun seg(i: Int) = n[i].toInt()
        return when {
            // A keyword with no numbers builds nothing.
            count == 0 -> null
            // Three or more angles give one turn per axis. A single angle turns about the axis the
            // keyword names; a keyword naming no axis uses the one-angle form.
            RotateCommand.isRotateKeyword(keyword) -> when {
                count >= 3 -> RotateCommand(o, n[0], n[1], n[2])
                RotateCommand.isRotateX(keyword) -> RotateCommand(o, n[0], 0.0, 0.0)
                RotateCommand.isRotateY(keyword) -> RotateCommand(o, 0.0, n[0], 0.0)
                else -> RotateCommand(o, n[0])
            }
            // Cuboid, Pyramid and Frustum get every length as varargs after a leading 0.0,
            // whatever the count.
            Cuboid.matchesName(keyword) -> Cuboid(o, 0.0, *l.toDoubleArray())
            Pyramid.isCommand(keyword) -> Pyramid(o, 0.0, *l.toDoubleArray())
            Frustum.isCommand(keyword) -> Frustum(o, 0.0, *l.toDoubleArray())
            Cylinder.isCommand(keyword) -> when (count) {
                1 -> Cylinder(o, l[0])
                2 -> Cylinder(o, l[0], l[1])
                3 -> Cylinder(o, l[0], l[1], seg(2))
                // Four and five numbers build the same cylinder, so a fifth number is ignored;
                // from six on, numbers past the sixth are ignored.
                4, 5 -> Cylinder(o, l[0], l[1], l[2], seg(3))
                else -> Cylinder(o, l[0], l[1], l[2], seg(3), l[4], l[5])
            }
            ConeShape.isConeKeyword(keyword) -> when (count) {
                1 -> ConeShape(o, l[0])
                2 -> ConeShape(o, l[0], l[1])
                3 -> ConeShape(o, l[0], l[1], seg(2))
                4, 5 -> ConeShape(o, l[0], l[1], l[2], seg(3))
                else -> ConeShape(o, l[0], l[1], l[2], seg(3), l[4], l[5])
            }
            ConicalFrustum.isName(keyword) -> when (count) {
                1 -> ConicalFrustum(o, l[0])
                2 -> ConicalFrustum(o, l[0], l[1])
                3 -> ConicalFrustum(o, l[0], l[1], l[2])
                4 -> ConicalFrustum(o, l[0], l[1], l[2], seg(3))
                5 -> ConicalFrustum(o, l[0], l[1], l[2], l[3], l[4])
                6, 7 -> ConicalFrustum(o, l[0], l[1], l[2], l[3], l[4], seg(5))
                else -> ConicalFrustum(o, l[0], l[1], l[2], l[3], l[4], seg(5), l[6], l[7])
            }
            CurvedCone.matchesName(keyword) -> when (count) {
                1 -> CurvedCone(o, l[0])
                2 -> CurvedCone(o, l[0], l[1])
                3 -> CurvedCone(o, l[0], l[1], seg(2))
                else -> CurvedCone(o, l[0], l[1], l[2], seg(3))
            }
            CurvedConicalFrustum.matchesName(keyword) -> when (count) {
                1 -> CurvedConicalFrustum(o, l[0])
                2 -> CurvedConicalFrustum(o, l[0], l[1])
                3 -> CurvedConicalFrustum(o, l[0], l[1], l[2])
                4 -> CurvedConicalFrustum(o, l[0], l[1], l[2], seg(3))
                5 -> CurvedConicalFrustum(o, l[0], l[1], l[2], l[3], l[4])
                else -> CurvedConicalFrustum(o, l[0], l[1], l[2], l[3], l[4], seg(5))
            }
            Dome.isCommand(keyword) -> when (count) {
                1 -> Dome(o, l[0])
                2 -> Dome(o, l[0], l[1])
                3 -> Dome(o, l[0], l[1], l[2])
                else -> Dome(o, l[0], l[1], l[2], seg(3))
            }
            SphereShape.isSphereKeyword(keyword) -> when (count) {
                1 -> SphereShape(o, l[0])
                2 -> SphereShape(o, l[0], l[1])
                3 -> SphereShape(o, l[0], l[1], l[2])
                else -> SphereShape(o, l[0], l[1], l[2], seg(3))
            }
            ArchShape.isArchKeyword(keyword) -> when (count) {
                1 -> ArchShape(o, l[0])
                2 -> ArchShape(o, l[0], l[1])
                3 -> ArchShape(o, l[0], l[1], seg(2))
                4 -> ArchShape(o, l[0], l[1], l[2], l[3])
                else -> ArchShape(o, l[0], l[1], l[2], l[3], seg(4))
            }
            Torus.matchesName(keyword) -> when (count) {
                1 -> Torus(o, l[0])
                2 -> Torus(o, l[0], l[1])
                3 -> Torus(o, l[0], l[1], seg(2))
                4 -> Torus(o, l[0], l[1], l[2], l[3])
                else -> Torus(o, l[0], l[1], l[2], l[3], seg(4))
            }
            Pagoda.isCommand(keyword) -> when (count) {
                // A pagoda needs at least three numbers, and the first is a count taken unscaled.
                // With three, the missing sizes are derived: pagoda 5 4 3 in metres gives
                // Pagoda(o, 5, 4000, 2800, 3000, 600).
                1, 2 -> null
                3 -> Pagoda(o, seg(0), l[1], l[1] * 0.7, l[2], l[2] * 0.2)
                4 -> Pagoda(o, seg(0), l[1], l[1] * 0.7, l[2], l[3])
                5 -> Pagoda(o, seg(0), l[1], l[2], l[3], l[4])
                else -> Pagoda(o, seg(0), l[1], l[2], l[3], l[4], seg(5))
            }
            // Fewer than three numbers build no wheel; the middle number is a count.
            FerrisWheel.isName(keyword) -> if (count >= 3) FerrisWheel(o, l[0], seg(1), l[2]) else null
            else -> null
        }
    }

    /** A "kml_" line: its width, then "lng,lat[,alt]" points. */
    private fun parseKml(tokens: List<String>, worldCoordinates: Boolean): Shape2? {
        // A width that is missing or not a number drops the line.
        val width = tokens.getOrNull(1)?.toDoubleOrNull() ?: return null
        // With no points, the line builds nothing.
        val points = Waypoint.parseWaypoints(tokens, worldCoordinates)
        if (points.isEmpty()) {
            return null
        }
        val latLngs = points.map { it.toLatLng() }.toMutableList()
        // The suffix has already set worldCoordinates, so both forms share a branch. kml_polygon
        // takes the waypoints themselves and kml_circle reads the tokens again; the others take
        // lat/lng lists.
        return when (tokens[0].removeSuffix("_gcj")) {
            "kml_linestring" -> GroundPolygon(width, latLngs, false)
            "kml_polygon" -> Polyhedron(width, points, false)
            "kml_line" -> WidePath(width, latLngs, false)
            "kml_circle" -> Ring(width, tokens, worldCoordinates)
            else -> null
        }
    }

    /** The faces and lines of the "v" lines. */
    private class VertexShape(origin: Waypoint, points: List<Waypoint>, faces: List<Face>) : Shape2(origin) {
        init {
            // Copies the lists, but not the points, so the clearing done by a later parse doesn't
            // empty this shape. endOrigin is the origin it was given, so this shape doesn't move
            // the origin.
            vertices = points.toMutableList()
            shapes = faces.toMutableList()
            endOrigin = origin
        }

        override fun describe(name: String, per: Double): String {
            // Writes the shape back as text: its vertices as v lines, then each face as an f line
            // when isSmooth and as an l line otherwise.
            return vertices.joinToString("\n") { it.formatLine("v", per) } + "\n" +
                shapes.joinToString("\n") { it.toObjLine(if (it.isSmooth) "f" else "l").trim() }
        }
    }
}

/*
 * Builds a torus mesh as a grid of quads and formats it back to a short argument list. Both its
 * main circle and its tube section can be elliptical. The constructor triggers buildMesh, which
 * resets the lists, calls the overridable buildSurface to fill vertices and faces, and sets
 * endOrigin to origin itself.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

open class Torus(
   vertex: Waypoint,
   val radiusX: Double,
   val radiusY: Double,
   val tubeRadiusX: Double,
   val tubeRadiusY: Double,
   val segments: Int = 10
) : Shape2(vertex) {

   /**
    * One radius gives a ring whose tube radius defaults to the same value.
    */
   constructor(vertex: Waypoint, radiusX: Double, tubeRadius: Double = radiusX, segments: Int = 10) :
           this(vertex, radiusX, radiusX, tubeRadius, tubeRadius, segments)

   init {
      buildMesh()
   }

   override fun describe(label: String, unit: Double): String {
      // Branches mirror the constructors: equal pairs collapse to one value each, and segments is
      // printed only when it is not 10.
      return when {
         radiusX == radiusY && tubeRadiusX == tubeRadiusY && segments == 10 && radiusX == tubeRadiusX ->
            "$label ${StringUtils.formatNumber(radiusX / unit)}"

         radiusX == radiusY && tubeRadiusX == tubeRadiusY && segments == 10 ->
            "$label ${StringUtils.formatNumber(radiusX / unit)} ${StringUtils.formatNumber(tubeRadiusX / unit)}"

         radiusX == radiusY && tubeRadiusX == tubeRadiusY ->
            "$label ${StringUtils.formatNumber(radiusX / unit)} ${StringUtils.formatNumber(tubeRadiusX / unit)} ${StringUtils.formatNumber(segments.toDouble())}"

         segments == 10 ->
            "$label ${StringUtils.formatNumber(radiusX / unit)} ${StringUtils.formatNumber(radiusY / unit)} ${StringUtils.formatNumber(tubeRadiusX / unit)} ${StringUtils.formatNumber(tubeRadiusY / unit)}"

         else ->
            "$label ${StringUtils.formatNumber(radiusX / unit)} ${StringUtils.formatNumber(radiusY / unit)} ${StringUtils.formatNumber(tubeRadiusX / unit)} ${StringUtils.formatNumber(tubeRadiusY / unit)} ${StringUtils.formatNumber(segments.toDouble())}"
      }
   }

   fun buildMesh() {
      vertices = ArrayList<Waypoint>()
      shapes = ArrayList<Face>()
      buildSurface()
      endOrigin = origin.offset(0.0, 0.0, 0.0)
   }

   protected open fun buildSurface() {
      // u is the angle around the tube section and v is the angle around the vertical axis. The
      // outer loop runs to segments inclusive, so the last column repeats the first at u = 2 * PI
      // and the grid closes without wrapping that index.
      for (azimuth in 0..segments) {
         val u = azimuth * 2.0 * PI / segments
         for (ring in 0 until segments) {
            val v = ring * 2.0 * PI / segments
            val x = tubeRadiusX * sin(u) * cos(v) + radiusX * cos(v)
            val y = tubeRadiusX * sin(u) * sin(v) + radiusY * sin(v)
            val z = tubeRadiusY * cos(u)
            vertices.add(origin.offset(x, y, z))
         }
      }

      for (azimuth in 0 until segments) {
         // Vertex (azimuth, ring) has 1-based index azimuth * segments + ring + 1. With 10
         // segments there are 110 vertices and 100 quads, and only ring wraps through the modulo.
         val azimuthStart = azimuth * segments
         val azimuthNext = (azimuth + 1) * segments

         for (ring in 0 until segments) {
            val ringNext = (ring + 1) % segments
            shapes.add(
               Face(
                  intArrayOf(
                     azimuthStart + ring + 1,
                     azimuthStart + ringNext + 1,
                     azimuthNext + ringNext + 1,
                     azimuthNext + ring + 1
                  ),
                  true,
                  true,
                  false
               )
            )
         }
      }
   }

   companion object {
      private val aliases: List<String> = listOf("to", "torus")
      private val localNames: List<String> = listOf("环", "圆环", "環", "圓環")

      fun addNamesTo(commands: MutableSet<String>) {
         commands.addAll(aliases)
         ObjKeywords.addAllKeywords(commands, localNames)
      }

      fun matchesName(name: String): Boolean {
         return aliases.contains(name) || localNames.contains(name)
      }

      fun getDimensionCount(): Int = 2
   }
}

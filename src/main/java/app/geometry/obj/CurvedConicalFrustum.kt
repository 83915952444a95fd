/*
 * Builds a frustum with elliptical sections whose radii change along a square-root curve from the
 * bottom pair to the top pair, as a stack of ConicalFrustum children. Several constructors fill in
 * missing values by repeating a radius, with 10 segments by default. buildMesh runs once the
 * fields are set. describe reverses this, choosing the shortest argument list that reproduces the
 * current fields.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils
import kotlin.math.max
import kotlin.math.sqrt

class CurvedConicalFrustum : CompositeShape {
   private val bottomRadiusX: Double
   private val bottomRadiusY: Double
   private val topRadiusX: Double
   private val topRadiusY: Double
   private val height: Double
   private val segments: Int

   /**
    * One value sets all four radii and the height.
    */
   constructor(originVertex: Waypoint, radius: Double) : this(originVertex, radius, radius, radius, radius, radius)
   constructor(originVertex: Waypoint, radius: Double, height: Double) : this(originVertex, radius, radius, radius, radius, height)
   /**
    * Bottom and top radii apply to both axes; segments keeps its default of 10 through the
    * overloaded constructor.
    */
   constructor(originVertex: Waypoint, bottomRadius: Double, topRadius: Double, height: Double) : this(originVertex, bottomRadius, bottomRadius, topRadius, topRadius, height)
   constructor(originVertex: Waypoint, bottomRadius: Double, topRadius: Double, height: Double, segments: Int) : this(originVertex, bottomRadius, bottomRadius, topRadius, topRadius, height, segments)
   @JvmOverloads constructor(
      originVertex: Waypoint,
      bottomRadiusX: Double,
      bottomRadiusY: Double,
      topRadiusX: Double,
      topRadiusY: Double,
      height: Double,
      segments: Int = 10
   ) : super(originVertex) {
      this.bottomRadiusX = bottomRadiusX
      this.bottomRadiusY = bottomRadiusY
      this.topRadiusX = topRadiusX
      this.topRadiusY = topRadiusY
      this.height = height
      this.segments = segments
      this.buildMesh()
   }

   override fun describe(label: String, unit: Double): String {
      // Tests run from the one-number form to the full form; segments appears only when it differs
      // from 10, the default that the shorter constructors use.
      if (
         this.bottomRadiusX == this.topRadiusX &&
         this.bottomRadiusX == this.bottomRadiusY &&
         this.topRadiusX == this.topRadiusY &&
         this.bottomRadiusX == this.height &&
         this.segments == 10
      ) {
         return "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)}"
      } else if (
         this.bottomRadiusX == this.topRadiusX &&
         this.bottomRadiusX == this.bottomRadiusY &&
         this.topRadiusX == this.topRadiusY &&
         this.segments == 10
      ) {
         return "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)} ${StringUtils.formatNumber(this.height / unit)}"
      } else if (this.bottomRadiusX == this.bottomRadiusY && this.topRadiusX == this.topRadiusY && this.segments == 10) {
         return "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)} ${StringUtils.formatNumber(this.topRadiusX / unit)} ${StringUtils.formatNumber(this.height / unit)}"
      } else if (this.bottomRadiusX == this.bottomRadiusY && this.topRadiusX == this.topRadiusY) {
         return "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)} ${StringUtils.formatNumber(this.topRadiusX / unit)} ${StringUtils.formatNumber(this.height / unit)} ${StringUtils.formatNumber(this.segments.toDouble())}"
      } else {
         return if (this.segments == 10) {
            "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)} ${StringUtils.formatNumber(this.bottomRadiusY / unit)} ${StringUtils.formatNumber(this.topRadiusX / unit)} ${StringUtils.formatNumber(this.topRadiusY / unit)} ${StringUtils.formatNumber(this.height / unit)}"
         } else {
            "$label ${StringUtils.formatNumber(this.bottomRadiusX / unit)} ${StringUtils.formatNumber(this.bottomRadiusY / unit)} ${StringUtils.formatNumber(this.topRadiusX / unit)} ${StringUtils.formatNumber(this.topRadiusY / unit)} ${StringUtils.formatNumber(this.height / unit)} ${StringUtils.formatNumber(this.segments.toDouble())}"
         }
      }
   }

   fun buildMesh() {
      this.vertices = ArrayList<Waypoint>()
      this.shapes = ArrayList<Face>()
      this.children = ArrayList<Shape2>()

      // Same slice count as CurvedCone: at least five layers, one more per 1000 units, and layers
      // + 1 slices of height / (layers + 1) each.
      val layers = max(5, (this.height / 1000.0).toInt())
      val layerHeight = this.height / (layers + 1)
      // The slope is chosen so that the radius equals the top radius at z = height. With bottom
      // 10, top 4 and height 400 the slope is 6 / 20 = 0.3, so the radius is 7 at z = 100, which
      // is half its change at a quarter of the height.
      val xSlope = (this.bottomRadiusX - this.topRadiusX) / sqrt(this.height)
      val ySlope = (this.bottomRadiusY - this.topRadiusY) / sqrt(this.height)

      for (i in 0..layers) {
         val z = i * layerHeight
         this.children.add(
            ConicalFrustum(
               this.origin.offset(0.0, 0.0, z),
               this.bottomRadiusX - sqrt(z) * xSlope,
               this.bottomRadiusY - sqrt(z) * ySlope,
               this.bottomRadiusX - sqrt(z + layerHeight) * xSlope,
               this.bottomRadiusY - sqrt(z + layerHeight) * ySlope,
               layerHeight,
               this.segments
            )
         )
      }

      // endOrigin sits straight above origin at the full height.
      this.endOrigin = this.origin.offset(0.0, 0.0, this.height)
   }

   companion object {
      private val aliases: List<String> = listOf("ccf", "curved_conical_frustum")
      private val localNames: List<String> = listOf("曲面台", "曲面圆台", "曲面圓台")

      fun addNamesTo(commands: MutableSet<String>) {
         commands.addAll(this.aliases)
         ObjKeywords.addAllKeywords(commands, this.localNames)
      }

      fun matchesName(name: String): Boolean {
         return this.aliases.contains(name) || this.localNames.contains(name)
      }

      fun getDimensionCount(): Int {
         return 2
      }
   }
}

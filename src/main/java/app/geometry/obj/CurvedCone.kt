/*
 * Approximates a cone with a curved, square-root profile by stacking ConicalFrustum slices as
 * children rather than filling its own vertex list. Each radius at height z is r * (1 - sqrt(z /
 * height)), so both radii reach zero at the top; r = 10 and height = 400 give 5 at z = 100.
 * describe prints the shortest argument list matching the constructors, where 10 is the default
 * segment count.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils
import kotlin.math.max
import kotlin.math.sqrt

class CurvedCone : CompositeShape {
   private val bottomRadius: Double
   private val topRadius: Double
   private val height: Double
   private val segments: Int

   /**
    * This form sets topRadius equal to bottomRadius and defaults height to bottomRadius.
    */
   constructor(originVertex: Waypoint, bottomRadius: Double, height: Double = bottomRadius, segments: Int = 10) : this(originVertex, bottomRadius, bottomRadius, height, segments)
   constructor(originVertex: Waypoint, bottomRadius: Double, topRadius: Double, height: Double, segments: Int) : super(originVertex) {
      this.bottomRadius = bottomRadius
      this.topRadius = topRadius
      this.height = height
      this.segments = segments
      this.buildMesh()
   }

   override fun describe(label: String, unit: Double): String {
      if (this.bottomRadius == this.height && this.bottomRadius == this.topRadius && this.segments == 10) {
         return "$label ${StringUtils.formatNumber(this.bottomRadius / unit)}"
      } else if (this.bottomRadius == this.topRadius && this.segments == 10) {
         return "$label ${StringUtils.formatNumber(this.bottomRadius / unit)} ${StringUtils.formatNumber(this.height / unit)}"
      } else {
         return if (this.bottomRadius == this.topRadius) {
            "$label ${StringUtils.formatNumber(this.bottomRadius / unit)} ${StringUtils.formatNumber(this.height / unit)} ${StringUtils.formatNumber(this.segments.toDouble())}"
         } else {
            "$label ${StringUtils.formatNumber(this.bottomRadius / unit)} ${StringUtils.formatNumber(this.topRadius / unit)} ${StringUtils.formatNumber(this.height / unit)} ${StringUtils.formatNumber(this.segments.toDouble())}"
         }
      }
   }

   fun buildMesh() {
      this.vertices = ArrayList<Waypoint>()
      this.shapes = ArrayList<Face>()
      this.children = ArrayList<Shape2>()

      // At least five layers, plus one for each 1000 units of height. The loop makes layers + 1
      // slices, so height 600 gives 6 slices of 100 and height 8000 gives 9 slices of about 888.9.
      val layers = max(5, (this.height / 1000.0).toInt())
      val layerHeight = this.height / (layers + 1)
      // Dividing by sqrt(height) makes sqrt(height) * slope equal the starting radius, which is
      // why the top slice ends at zero.
      val bottomSlope = this.bottomRadius / sqrt(this.height)
      val topSlope = this.topRadius / sqrt(this.height)

      for (i in 0..layers) {
         val z = i * layerHeight
         this.children.add(
            ConicalFrustum(
               this.origin.offset(0.0, 0.0, z),
               this.bottomRadius - sqrt(z) * bottomSlope,
               this.topRadius - sqrt(z) * topSlope,
               this.bottomRadius - sqrt(z + layerHeight) * bottomSlope,
               this.topRadius - sqrt(z + layerHeight) * topSlope,
               layerHeight,
               this.segments
            )
         )
      }

      this.endOrigin = this.origin.offset(0.0, 0.0, this.height)
   }

   companion object {
      private val aliases: List<String> = listOf("cco", "curved_cone")
      private val localNames: List<String> = listOf("曲面锥", "曲面圆锥", "曲面錐", "曲面圓錐")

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

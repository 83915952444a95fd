/*
 * Builds an eight-vertex box mesh, optionally sheared so the top face is shifted sideways, from a
 * variable list of numbers, and turns it back into a short text form. The init block maps the
 * count of numbers to width, depth, height and two top offsets. buildMesh then fills vertices,
 * shapes and endOrigin from those fields. describe emits the fewest numbers that reproduce the
 * same fields, following the constructor's count rules, and the companion holds the names the
 * shape is known by.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

open class Cuboid(originVertex: Waypoint, vararg values: Double) : Shape2(originVertex) {
   val width: Double
   val depth: Double
   val height: Double
   val topOffsetX: Double
   val topOffsetY: Double

   init {
      // Every branch reads dimensions from values[1] onward, so a count of n supplies n - 1
      // numbers; for example x, 2.0, 3.0 gives width = depth = 2.0 and height = 3.0. A count above
      // six falls to the last branch and the extra values are ignored.
      when (values.size) {
         1 -> {
            this.height = 0.0
            this.depth = 0.0
            this.width = 0.0
            this.topOffsetY = 0.0
            this.topOffsetX = 0.0
         }
         2 -> {
            this.height = values[1]
            this.depth = this.height
            this.width = this.height
            this.topOffsetY = 0.0
            this.topOffsetX = 0.0
         }
         3 -> {
            this.width = values[1]
            this.depth = this.width
            this.height = values[2]
            this.topOffsetY = 0.0
            this.topOffsetX = 0.0
         }
         4 -> {
            this.width = values[1]
            this.depth = values[2]
            this.height = values[3]
            this.topOffsetY = 0.0
            this.topOffsetX = 0.0
         }
         5 -> {
            this.width = values[1]
            this.depth = values[2]
            this.height = values[3]
            val shear = values[4]
            this.topOffsetY = shear
            this.topOffsetX = shear
         }
         else -> {
            this.width = values[1]
            this.depth = values[2]
            this.height = values[3]
            this.topOffsetX = values[4]
            this.topOffsetY = values[5]
         }
      }

      this.buildMesh()
   }

   override fun describe(label: String, unit: Double): String {
      val width = StringUtils.formatNumber(this.width / unit)
      val depth = StringUtils.formatNumber(this.depth / unit)
      val height = StringUtils.formatNumber(this.height / unit)
      val shearX = StringUtils.formatNumber(this.topOffsetX / unit)
      val shearY = StringUtils.formatNumber(this.topOffsetY / unit)

      // Branches run from most to least uniform, so the output matches the shortest constructor
      // form; width 2000, depth 2000, height 3000, no offsets and unit 1000 gives "label 2 3".
      // Equal nonzero offsets print one shear value, as the five-value form sets both from one.
      return if (this.topOffsetX == this.topOffsetY && this.topOffsetX == 0.0 && this.width == this.depth && this.width == this.height) {
         "$label $width"
      } else if (this.topOffsetX == this.topOffsetY && this.topOffsetX == 0.0 && this.width == this.depth) {
         "$label $width $height"
      } else if (this.topOffsetX == this.topOffsetY && this.topOffsetX == 0.0) {
         "$label $width $depth $height"
      } else if (this.topOffsetX == this.topOffsetY) {
         "$label $width $depth $height $shearX"
      } else {
         "$label $width $depth $height $shearX $shearY"
      }
   }

   open fun buildMesh() {
      this.vertices = ArrayList<Waypoint>()
      this.shapes = ArrayList<Face>()

      // Vertices 1 to 4 are the bottom corners at z = 0, centred on origin; vertices 5 to 8 are
      // the same corners in the same order, raised by height and shifted by the top offsets.
      this.vertices.add(this.origin.offset(this.width / 2.0, this.depth / 2.0, 0.0))
      this.vertices.add(this.origin.offset(this.width / 2.0, -this.depth / 2.0, 0.0))
      this.vertices.add(this.origin.offset(-this.width / 2.0, -this.depth / 2.0, 0.0))
      this.vertices.add(this.origin.offset(-this.width / 2.0, this.depth / 2.0, 0.0))
      this.vertices.add(this.origin.offset(this.width / 2.0 + this.topOffsetX, this.depth / 2.0 + this.topOffsetY, this.height))
      this.vertices.add(this.origin.offset(this.width / 2.0 + this.topOffsetX, -this.depth / 2.0 + this.topOffsetY, this.height))
      this.vertices.add(this.origin.offset(-this.width / 2.0 + this.topOffsetX, -this.depth / 2.0 + this.topOffsetY, this.height))
      this.vertices.add(this.origin.offset(-this.width / 2.0 + this.topOffsetX, this.depth / 2.0 + this.topOffsetY, this.height))

      // Face indices are 1-based: the first four faces join bottom edge i to i+1 with the matching
      // top edge, then come the top face (5-8) and the bottom face (1-4).
      this.shapes.add(Face(intArrayOf(1, 2, 6, 5), true, true, true))
      this.shapes.add(Face(intArrayOf(2, 3, 7, 6), true, true, true))
      this.shapes.add(Face(intArrayOf(3, 4, 8, 7), true, true, true))
      this.shapes.add(Face(intArrayOf(4, 1, 5, 8), true, true, true))
      this.shapes.add(Face(intArrayOf(5, 6, 7, 8), true, true, true))
      this.shapes.add(Face(intArrayOf(1, 2, 3, 4), true, true, true))

      // endOrigin is the centre of the shifted top face.
      this.endOrigin = this.origin.offset(this.topOffsetX, this.topOffsetY, this.height)
   }

   companion object {
      private val aliases: List<String> = listOf("cu", "cube", "cd", "cuboid")
      private val localNames: List<String> = listOf("方块", "长方体", "立方体", "四棱柱", "方塊", "長方體", "立方體")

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

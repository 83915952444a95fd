/*
 * Holds up to three plain numbers and formats them after a label without any unit scaling.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

class Dimensions @JvmOverloads constructor(private val width: Double, private val height: Double = 0.0, private val depth: Double = 0.0) {
   fun describe(label: String): String {
      val width = StringUtils.formatNumber(this.width)
      val height = StringUtils.formatNumber(this.height)

      // A depth of exactly 0.0, the default, is left out; height is printed in both cases.
      return if (this.depth == 0.0) {
         "$label $width $height"
      } else {
         "$label $width $height ${StringUtils.formatNumber(this.depth)}"
      }
   }
}

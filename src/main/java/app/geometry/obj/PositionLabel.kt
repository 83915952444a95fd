/*
 * Formats a name followed by the east, north and up values, separated by single spaces.
 */
package app.geometry.obj

import com.solriza.photo.StringUtils

class PositionLabel(private val east: Double, private val north: Double, private val up: Double) {

    fun formatLabel(name: String): String {
        return name + " " + StringUtils.formatNumber(east) + " " + StringUtils.formatNumber(north) + " " + StringUtils.formatNumber(up)
    }
}

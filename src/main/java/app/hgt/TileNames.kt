/*
 * Builds tile names from whole-degree coordinates, flooring doubles first. It remembers the last
 * result, so repeated calls for the same degree square return the stored string.
 */
package app.hgt

import kotlin.math.abs
import kotlin.math.floor

object TileNames {
    private var lastName: String? = null
    private var lastLat : Int = -1000
    private var lastLon : Int = -1000

    @JvmStatic
    fun tileName(latInt: Int, lonInt: Int): String {
        if (latInt == lastLat && lonInt == lastLon) {
            return lastName!!
        }

        val ns = if (latInt >= 0) "N" else "S"
        val ew = if (lonInt >= 0) "E" else "W"
        val tile = StringBuilder(ns)
        val lat = abs(latInt)
        val lon = abs(lonInt)
        if (lat < 10) {
            tile.append("0")
        }
        tile.append(lat)

        tile.append(ew)
        if (lon < 10) {
            tile.append("00")
        } else if (lon < 100) {
            tile.append("0")
        }
        tile.append(lon)

        val result = tile.toString()
        lastLat = latInt
        lastLon = lonInt
        lastName = result
        return result
    }

    /**
     * Floor picks the square's south-west corner, so (-0.5, -7.2) maps to (-1, -8) and then to
     * "S01W008".
     */
    fun tileNameAt(latitude: Double, longitude: Double): String {
        val latInt = floor(latitude).toInt()
        val lonInt = floor(longitude).toInt()
        return tileName(latInt, lonInt)
    }
}

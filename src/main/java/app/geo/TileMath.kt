package app.geo

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

/**
 * Utility class for tile coordinate mathematics in map rendering
 */
object TileMath {

    /**
     * Convert latitude to tile Y coordinate for a given zoom level
     */
    private fun latitudeToTileY(lat: Double, zoom: Int): Int {
        val latRad = lat * Math.PI / 180.0
        val n = 2.0.pow(zoom)
        // This is the Web Mercator formula. Tile y grows southward, so northern latitudes give
        // smaller y.
        val y = (1.0 - ln(tan(latRad) + 1 / cos(latRad)) / PI) / 2.0 * n
        return floor(y).toInt()
    }

    /**
     * Convert longitude to tile X coordinate for a given zoom level
     */
    private fun longitudeToTileX(lng: Double, zoom: Int): Int {
        val n = 2.0.pow(zoom)
        val x = (lng + 180.0) / 360.0 * n
        return floor(x).toInt()
    }

    /**
     * Convert tile Y coordinate to latitude for a given zoom level
     */
    private fun tileYToLatitude(y: Int, zoom: Int): Double {
        // This is the inverse of latitudeToTileY. It returns the latitude of the tile's top
        // (north) edge.
        val n = PI - 2.0 * PI * y.toDouble() / 2.0.pow(zoom)
        return Angles.toDegrees(atan(sinh(n)))
    }

    /**
     * Convert tile X coordinate to longitude for a given zoom level
     */
    private fun tileXToLongitude(x: Int, zoom: Int): Double {
        return x / 2.0.pow(zoom) * 360.0 - 180.0
    }

    /**
     * Count the tiles covering the given tile at each zoom level from zoom to 22
     * @param x Tile X coordinate
     * @param y Tile Y coordinate
     * @param zoom Zoom level of the given tile
     * @return LongArray of counts, indexed by zoom level minus one
     */
    fun countTiles(x: Int, y: Int, zoom: Int): LongArray {
        // Slot z-1 holds the count for zoom z. Slots below zoom-1 stay 0.
        val counts = LongArray(22)

        for (z in maxOf(zoom, 1) until 23) {
            val westTile = IntArray(2)
            val eastTile = IntArray(2)
            // One tile at zoom covers dz by dz tiles at zoom z. For example, x=1, y=1, zoom=1 at
            // z=3 gives dz=4, so the count is 4*4 = 16.
            val dz = 2.0.pow(z - zoom).toInt()

            // West tile (bottom-left)
            westTile[0] = x * dz
            // The row index grows southward, so the bottom row is (y+1)*dz-1 and the top row is
            // y*dz.
            westTile[1] = (y + 1) * dz - 1

            // East tile (top-right)
            eastTile[0] = (x + 1) * dz - 1
            eastTile[1] = y * dz

            // The widths are converted to Long before multiplying, so dz*dz at deep zooms does not
            // overflow Int.
            val numTiles = (eastTile[0] - westTile[0] + 1).toLong() * (westTile[1] - eastTile[1] + 1)
            counts[z - 1] = numTiles
        }

        return counts
    }

    /**
     * Fill a URL template with tile coordinates and zoom level
     * Supports both {x}/{y}/{z} and {$x}/{$y}/{$z} formats
     */
    /** The row of a tile counted from the south (TMS, as MBTiles keeps it) instead of the north. */
    fun flipY(y: Int, zoom: Int): Int = (1 shl zoom) - 1 - y

    fun fillTemplate(url: String, x: Int, y: Int, z: Int): String {
        var result = url
        // Each coordinate replaces every "{x}" or "{$x}" occurrence. Braces with other names are
        // left unchanged.
        result = result.replace(Regex("\\{(\\$?x)\\}"), x.toString())
        result = result.replace(Regex("\\{(\\$?y)\\}"), y.toString())
        result = result.replace(Regex("\\{(\\$?z)\\}"), z.toString())
        return result
    }

    /**
     * Parse a tile key (two decimal zoom digits, then four hex digits each for x and y)
     * @return IntArray[3] containing [x, y, zoom] or null if invalid
     */
    fun parseTileKey(s: String?): IntArray? {
        // Example: "0300050007" gives zoom 3, x 5, y 7. Characters after the tenth are ignored.
        return try {
            if (s == null || s.length < 10) null
            else {
                val z = s.substring(0, 2)
                val x = s.substring(2, 6)
                val y = s.substring(6, 10)
                // The output order is x, y, zoom, while the key stores zoom first.
                intArrayOf(x.toInt(16), y.toInt(16), z.toInt())
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Calculate tile coordinates for a given lat/lng at a specific zoom level
     * @return int[2] containing [tileX, tileY]
     */
    fun tileFor(lat: Double, lng: Double, zoom: Int): IntArray {
        val ll = LatLng2.createShifted(lat, lng)
        val tileX = longitudeToTileX(ll.longitude, zoom)
        val tileY = latitudeToTileY(ll.latitude, zoom)

        // Clamp to the valid tile range [0, 2^zoom - 1]
        return intArrayOf(
            when{
                // At the poles or the ±180 edge the projection can fall outside the grid, so both
                // values are clamped to [0, 2^zoom-1].
                tileX < 0 -> 0
                tileX >= (1 shl zoom) -> (1 shl zoom) - 1
                else -> tileX
            },
            when {
                tileY < 0 -> 0
            tileY >= (1 shl zoom) -> (1 shl zoom) - 1
            else -> tileY
            })
    }

    /**
     * Convert lat/lng to pixel coordinates on screen for a given bounding box
     * @param zoom Scale factor applied to the result
     */
    fun toPixel(lat: Double, lng: Double, bb: BoundingBox, zoom: Int): Pair<Float, Float> {
        val sizeInDegrees: Double = 180.0
        // The zoom value is used as a plain scale factor for the result, not as a tile count.
        val tiles = zoom.toDouble()

        var x = (lng * PI / sizeInDegrees - Angles.toRadians(bb.west))
        x /= (Angles.toRadians(bb.east) - Angles.toRadians(bb.west))

        // Plane Projection
        var y = (ln(tan(lat * PI / sizeInDegrees / 2 + (PI/4))) -
                ln(tan(Angles.toRadians(bb.south) / 2 + (PI / 4)))) /
                (ln(tan(Angles.toRadians(bb.north) / 2 + (PI / 4))) -
                ln(tan(Angles.toRadians(bb.south) / 2 + (PI / 4))))

        // Scale by the given factor, y measured from the top
        x *= tiles
        // The value is inverted because projected y grows northward while pixel y grows downward
        // from the top.
        y = (1 - y) * tiles

        return Pair(x.toFloat(), y.toFloat())
    }

    /**
     * Calculate the bounding box of a specific tile
     */
    fun tileBounds(x: Int, y: Int, zoom: Int): BoundingBox {
        val bb = BoundingBox()
        bb.north = tileYToLatitude(y, zoom)
        // Row y+1 starts where row y ends, so its top edge is this tile's south edge.
        bb.south = tileYToLatitude(y + 1, zoom)
        bb.west = tileXToLongitude(x, zoom)
        bb.east = tileXToLongitude(x + 1, zoom)
        return bb
    }

    /**
     * Bounding box for map tiles
     */
    class BoundingBox {
        var north: Double = 0.0
        var south: Double = 0.0
        var east: Double = 0.0
        var west: Double = 0.0

        override fun toString(): String {
            return "north=$north, south=$south, east=$east, west=$west"
        }

        /**
         * Get the four corner points of this bounding box
         */
        fun corners(): List<LatLng2> {
            val l = mutableListOf<LatLng2>()
            // The corners run clockwise from the north-west: NW, NE, SE, SW.
            l.add(LatLng2.create(north, west))
            l.add(LatLng2.create(north, east))
            l.add(LatLng2.create(south, east))
            l.add(LatLng2.create(south, west))
            return l
        }
    }


}

/*
 * Reads elevations from .hgt height tiles, each a square grid of big-endian signed 16-bit samples
 * named after its south-west whole-degree corner and kept in a tile folder as plain or zipped
 * files. A lookup turns the coordinate into a tile name through TileNames and answers 0.0 for
 * names missing from the size list loaded at construction. Otherwise it finds or extracts the
 * file, infers the grid resolution from the file length and reads samples through readTileValue.
 * Samples come either from whole tiles decoded into a cache or from a per-file buffered stream
 * held by soft reference. The shared caches, buffers and memo sets live for the lifetime of the
 * instance.
 */
package app.hgt

import android.app.Activity
import android.graphics.Point
import android.util.Log
import android.util.LruCache
import android.util.Pair
import app.common.FileUtils
import app.common.Logger
import app.elevation.GridLatLng
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Vector
import java.util.zip.ZipFile
import kotlin.math.floor

class SrtmElevation {
    /**
     * Open tile streams keyed by file name, held softly so memory pressure can drop them;
     * readElevationFromStream reopens any stream that was cleared.
     */
    private val streamCache = HashMap<String, SoftReference<BufferedInputStream>>()
    /**
     * Decoded tiles keyed by "<name>.hgt", limited to 10 entries in LRU order; tileKeys also
     * evicts entries, by insertion order.
     */
    private val tileCache = LruCache<String, DoubleArray>(10)
    /**
     * Names in the order their tiles were decoded, used to remove the oldest once more than
     * TILES_IN_CACHE names are recorded.
     */
    private val tileKeys = Vector<String>()
    /**
     * Reusable whole-file read buffers for high-resolution and original-resolution tiles, each
     * allocated on first need and then kept.
     */
    private var largeBuffer: ByteArray? = null
    private var smallBuffer: ByteArray? = null

    /**
     * Maps a tile name to its (file size, modification text) pair from the raw resource; a name
     * missing here counts as an unknown tile.
     */
    private var fileSizes: Map<String?, Pair<Long, String>>? = HashMap<String?, Pair<Long, String>>()
    /**
     * Memo sets filled by isTileUnknown, so each name is checked against fileSizes at most once.
     */
    private val foundTiles = HashSet<String>()
    private val absentTiles = HashSet<String>()

    /**
     * Must fill the map before any lookup, because isTileUnknown treats every name not in it as
     * unknown.
     */
    init {
        FileSizeLoader.loadFileSizes(fileSizes as HashMap<String?, Pair<Long, String>>)
    }

    /**
     * Accepts names ending in .hgt or .zip in any case whose first character is N or S and whose
     * fourth is E or W, so "n46e007.hgt" passes.
     */
    private fun isTileFile(dir: File?, fileName: String?): Boolean {
        val name = fileName!!.uppercase(Locale.getDefault())
        if (!name.endsWith(".HGT") && !name.endsWith(".ZIP") ||
            name[0] != 'S' && name[0] != 'N'|| name[3] != 'W' && name[3] != 'E') {
            return false
        }
        return true
    }

    /**
     * Hands this instance, the activity and the callback to HgtVerifyTask and starts it with
     * execute().
     */
    fun scanTiles(activity: Activity, callbackWithArray: (Array<String?>) -> Unit) {
        HgtVerifyTask(this, activity, callbackWithArray).execute()
    }

    /**
     * Always interpolates between four samples; fillInTiles chooses between decoding the whole
     * tile into the cache and reading single samples from a stream.
     */
    fun getElevation(lat: Double, lon: Double, fillInTiles: Boolean = true): Double? {
        return getInterpolatedElevation(lat, lon, fillInTiles)
    }

    /**
     * Returns 0 when an earlier lookup marked the tile absent or when the size list has no entry
     * for it.
     */
    fun getFileSize(latitude: Double, longitude: Double): Long {
        val name = TileNames.tileNameAt(latitude, longitude)
        if (absentTiles.contains(name)) return 0L
        return fileSizes?.get(name)?.first ?: 0L
    }

    fun getFileSizes(): Map<String?, Pair<Long, String>>? {
        return fileSizes
    }

    /**
     * Recomputed on each access: the folder from MainActivity if one is set, otherwise a "PFT/hgt"
     * subfolder under the app context; any exception yields null.
     */
    val tileDirectory: File?
        get() = try {
            if (MainActivity.getHgtFolder() == null)
                FileUtils.getOrCreateSubfolder(VelnoTraApp.appContext, "PFT/", "hgt")
            else
                File(MainActivity.getHgtFolder()!!)
        } catch (e: Exception) {
            null
        }

    /**
     * Latitude digits lie between the N or S letter and the E or W letter, and longitude digits
     * run from there to the first dot or the end. "N46E007.hgt" gives Point(46, 7) and "S12W045"
     * gives Point(-12, -45), with x holding latitude. A NumberFormatException leaves the MAX_VALUE
     * markers in place, so the result is null.
     */
    @Synchronized
    fun parseTileOrigin(name: String): Point? {
        var lat: Int = Integer.MAX_VALUE
        var lon: Int = Integer.MAX_VALUE
        val upperName = name.uppercase(Locale.getDefault())
        try {
            val startLat: Int
            val endLat: Int
            val startLon: Int
            val endLon: Int
            val northIndex = upperName.indexOf("N")
            val eastIndex = upperName.indexOf("E")
            var dotIndex = upperName.indexOf(".")

            if (dotIndex == -1)
                dotIndex = upperName.length
            val westIndex = upperName.indexOf("W")
            val southIndex = upperName.indexOf("S")
            // Hemisphere pairs are tested in the order N/E, N/W, S/E, S/W; a name matching none of
            // them keeps both markers and returns null.
            if (upperName.contains("N") && upperName.contains("E")) {
                // Do North and East
                startLat = northIndex + 1
                endLat = eastIndex
                startLon = eastIndex + 1
                endLon = dotIndex
                lat = upperName.substring(startLat, endLat).toInt()
                lon = upperName.substring(startLon, endLon).toInt()
            } else if (upperName.contains("N") && upperName.contains("W")) {
                // Do North and West
                startLat = northIndex + 1
                endLat = westIndex
                startLon = westIndex + 1
                endLon = dotIndex
                lat = upperName.substring(startLat, endLat).toInt()
                lon = -upperName.substring(startLon, endLon).toInt()
            } else if (upperName.contains("S") && upperName.contains("E")) {
                // Do South and East
                startLat = southIndex + 1
                endLat = eastIndex
                startLon = eastIndex + 1
                endLon = dotIndex
                lat = -upperName.substring(startLat, endLat).toInt()
                lon = upperName.substring(startLon, endLon).toInt()
            } else if (upperName.contains("S") && upperName.contains("W")) {
                // Do South and West
                startLat = southIndex + 1
                endLat = westIndex
                startLon = westIndex + 1
                endLon = dotIndex
                lat = -upperName.substring(startLat, endLat).toInt()
                lon = -upperName.substring(startLon, endLon).toInt()
            }
        } catch (e: NumberFormatException) {
            Logger.logLine("SrtmHelper", Log.getStackTraceString(e))
        }
        return if (lat == Integer.MAX_VALUE || lon == Integer.MAX_VALUE) null else Point(lat, lon)
    }

    /**
     * Returns null when the folder is unknown or cannot be listed. Otherwise it returns one origin
     * per matching file that parses, so a tile present both as .hgt and as .hgt.zip appears twice.
     */
    @Synchronized
    fun listTiles(): List<Point>? {
        if (tileDirectory == null) return null
        val tileFiles: Array<String?>? = tileDirectory!!.list { file, name -> isTileFile(file, name) }
        if (tileFiles == null) return null
        val tiles: MutableList<Point> = ArrayList()
        for (filename in tileFiles) {
            val loc = parseTileOrigin(filename!!)
            if (loc != null && loc.x != Int.MAX_VALUE
                && loc.y != Int.MAX_VALUE
            ) tiles.add(loc)
        }
        return tiles
    }

    /**
     * Only the exact-case file "<name>.hgt" is checked. A missing file yields NOT_INSTALLED (0)
     * only for tiles in the size list, while unknown tiles report INSTALLED (3).
     */
    fun getTileStatus(latitude: Double, longitude: Double): Int {
        val new_name = TileNames.tileNameAt(latitude, longitude)
        val filename = "${new_name}.hgt"
        val zipTile = File(tileDirectory, filename)
        if (!zipTile.exists() && !isTileUnknown(new_name)) return NOT_INSTALLED
        return INSTALLED
    }

    fun isTileUnknownAt(latitude: Double, longitude: Double): Boolean {
        val name = TileNames.tileNameAt(latitude, longitude)
        return isTileUnknown(name)
    }

    /**
     * Consults both memo sets first, then the size map once, and records the answer so later calls
     * for that name skip the map.
     */
    private fun isTileUnknown(name: String): Boolean {
        if (foundTiles.contains(name)) return false
        if (absentTiles.contains(name)) return true
        val exists = fileSizes!!.containsKey(name)
        if (exists) foundTiles.add(name) else absentTiles.add(name)
        return !exists
    }

    /**
     * Combines two bytes big-endian: 0x01 and 0x2C give 300, and 0xFF and 0xFE give 65534, which
     * the Short cast turns into -2.
     */
    @Throws(IOException::class)
    fun readShort(`in`: BufferedInputStream): Short {
        return ((`in`.read() shl 8) + `in`.read()).toShort()
    }

    companion object {
        /**
         * Number of tileKeys entries allowed before the oldest decoded tile is removed.
         */
        private const val TILES_IN_CACHE = 20
        /**
         * Sample spacings per degree; a stored grid has one extra sample per side, so both tile
         * edges are included.
         */
        private const val TILE_ORIGINAL_SIZE = 1200
        private const val HIGH_RES_TILE_SIZE = 3600
        // (size + 1) * (size + 1) samples of two bytes each
        private const val ORIGINAL_FILE_LENGTH = 2884802L
        /**
         * Same formula with 3600 samples: 3601 × 3601 × 2 = 25934402 bytes, just as 1201 × 1201 ×
         * 2 = 2884802; the file length alone decides a tile's resolution.
         */
        private const val HIGH_RES_FILE_LENGTH = 25934402L
        /**
         * Status codes returned by getTileStatus.
         */
        private const val INSTALLED = 3
        private const val NOT_INSTALLED = 0

        /**
         * Fraction of a degree east of the tile's west edge, scaled to samples; floor keeps it in
         * [0, tileSize), so -7.25 gives 0.75 and 900 at 1200 samples.
         */
        private fun lonOffset(lon: Double, tileSize: Int): Double {
            val lon_dec = lon - Math.floor(lon)
            return lon_dec * tileSize
        }

        /**
         * Fraction of a degree north of the tile's south edge, scaled to samples, e.g. 46.5 gives
         * 600 at 1200 samples.
         */
        private fun latOffset(lat: Double, tileSize: Int): Double {
            val lat_dec: Double = lat - Math.floor(lat)
            return lat_dec * tileSize
        }

        @Throws(IOException::class)
        private fun transfer(`in`: InputStream, out: BufferedOutputStream) {
            val buffer_size = 1024 * 1024
            val b = ByteArray(buffer_size) //1MiB
            var n = `in`.read(b)
            while (n >= 0) {
                out.write(b, 0, n)
                n = `in`.read(b)
            }
            `in`.close()
            out.close()
        }
    }

    /**
     * The buffer is sized to the whole file so that the mark set at byte 0 stays valid; each call
     * resets to the start and skips to the sample. For example, row 0, column 0 at 1200 skips 1200
     * × 1201 × 2 = 2882400 bytes, which is the start of the last stored row. The result is null
     * when the skip falls short or an IOException occurs.
     */
    private fun readElevationFromStream(file: File?, column: Int, row: Int, tileSize: Int): Double? {
        val filename = file!!.name
        var height: Double? = null
        try {
            val ref = streamCache[filename]
            var stream = if (ref == null) null else ref.get()
            // The mark is set only when the stream is first opened, at byte 0, so every later
            // reset() returns to the start of the file.
            if (stream == null) {
                val tile_capacity = tileSize + 1
                val to_read = tile_capacity * tile_capacity * 2 //elevation data is in shorts
                stream = BufferedInputStream(FileInputStream(file), to_read)
                streamCache[filename] = SoftReference(stream)
                stream.mark(to_read)
            }
            stream.reset()
            val skip: Long = ((tileSize - row) * (tileSize + 1) * 2 + column * 2).toLong()
            val skipped = stream.skip(skip)
            if (skip == skipped) height = readShort(stream).toDouble()
        } catch (e: IOException) {
        }
        return height
    }

    /**
     * Columns count west to east and rows south to north. The sample comes from the cache if
     * present, from a stream when fillInTiles is false, or else from decoding and caching the
     * whole tile. An IOException or OutOfMemoryError yields null.
     */
    private fun readTileValue(
        file: File,
        name: String,
        column: Int,
        row: Int,
        fillInTiles: Boolean,
        tileSize: Int
    ): Double? {
        var height: Double? = null
        try {

            val tile_capacity = tileSize + 1
            // rows are stored from north to south
            val offset = (tileSize - row) * tile_capacity + column
            val tile = tileCache[name]
            if (tile != null) {
                height = tile[offset]
            } else if (!fillInTiles) {
                height = readElevationFromStream(file, column, row, tileSize)
            } else {
                val tiles = DoubleArray(tile_capacity * tile_capacity)
                val totalRead = tiles.size * 2
                var stream = BufferedInputStream(FileInputStream(file), totalRead)
                // Each shared buffer serves only one resolution, so its length matches totalRead
                // for every tile of that size.
                val buffer: ByteArray = if (HIGH_RES_FILE_LENGTH == tiles.size * 2L) {
                    if (largeBuffer == null) largeBuffer = ByteArray(totalRead)
                    largeBuffer!!
                } else {
                    if (smallBuffer == null) smallBuffer = ByteArray(totalRead)
                    smallBuffer!!
                }
                // One read call may return fewer bytes than requested. Only a full read is decoded
                // from the buffer; otherwise the file is reopened and read sample by sample.
                val read = stream.read(buffer)
                stream.close()
                if (totalRead == read) {
                    for (i in tiles.indices) {
                        val bufIndex = i * 2
                        // The high byte is shifted with its sign and the low byte is masked to
                        // 0..255, so the Short cast yields the signed 16-bit sample.
                        val hi = buffer[bufIndex].toInt() shl 8
                        val lo = buffer[bufIndex + 1].toInt() and 0xFF
                        val ht = (hi or lo).toShort()
                        tiles[i] = ht.toDouble()
                    }
                } else {
                    stream = BufferedInputStream(FileInputStream(file), totalRead)
                    for (i in tiles.indices) {
                        tiles[i] = readShort(stream).toDouble()
                    }
                    stream.close()
                }
                // Caches the decoded tile, then trims by insertion order once more than 20 names
                // are recorded, separately from the LRU limit of 10.
                tileCache.put(name, tiles)
                tileKeys.add(name)
                if (tileKeys.size > TILES_IN_CACHE) {
                    tileCache.remove(tileKeys[0])
                    tileKeys.removeAt(0)
                }
                height = tiles[offset]
            }
        } catch (ioe: IOException) {
        } catch (e: OutOfMemoryError) {
        }

        return height
    }

    /**
     * Unknown tiles yield 0.0, while null means no data. The search tries the exact-case .hgt
     * file, then the lower-case name, then extraction from "<name>.hgt.zip".
     */
    private fun getInterpolatedElevation(latitude: Double, longitude: Double, fillInTiles: Boolean): Double? {
        val new_name = TileNames.tileNameAt(latitude, longitude)
        if (isTileUnknown(new_name)) return 0.0
        val name = "$new_name.hgt"
        val tile = tileCache[name]
        var zipTile = File(tileDirectory, name)
        val fileLength: Long
        // A cached tile skips the file search: twice its sample count equals the file length,
        // which still identifies the resolution.
        if (tile == null) {
            if (!zipTile.exists()) {
                zipTile = File(tileDirectory, name.lowercase(Locale.getDefault()))
                if (!zipTile.exists()) {
                    // neither upper case nor lower case file: try a zipped tile
                    val zip = File(tileDirectory, "$name.zip")
                    if (!zip.exists()) {
                        return null // no elevation available
                    }
                    try {
                        // The tile is extracted next to the zip under the lower-case name and then
                        // used by that name.
                        val zipFile = ZipFile(zip, ZipFile.OPEN_READ)
                        val `in` = zipFile.getInputStream(
                            zipFile.getEntry(
                                zipTile.name
                            )
                        )
                        val out = BufferedOutputStream(FileOutputStream(zipTile), 1024)
                        transfer(`in`!!, out)
                        out.flush()
                        zipFile.close()
                        zipTile = File(tileDirectory, name.lowercase(Locale.getDefault()))
                    } catch (ioe: IOException) {
                        return null
                    }
                }
            }
            fileLength = zipTile.length()
        } else fileLength = (tile.size * 2).toLong() //tile is in cache
        val tilePixelSize: Int
        when (fileLength) {
            HIGH_RES_FILE_LENGTH -> tilePixelSize = HIGH_RES_TILE_SIZE
            ORIGINAL_FILE_LENGTH -> tilePixelSize = TILE_ORIGINAL_SIZE
            else -> {
                // unexpected size: remove the file
                zipTile.delete()
                return null
            }
        }
        // Taking the floor of these offsets gives at most tileSize - 1, so column + 1 and row + 1
        // stay within the tileSize + 1 samples per side.
        val lat = latOffset(latitude, tilePixelSize)
        val lon = lonOffset(longitude, tilePixelSize)
        val column = floor(lon).toInt()
        val row = floor(lat).toInt()
        val heights = arrayOfNulls<Double>(4)
        // The four corners of the cell around the point; if any corner is missing, the whole
        // result is null.
        heights[0] = readTileValue(zipTile, name, column, row, fillInTiles, tilePixelSize)
        if (heights[0] == null) return null
        heights[1] = readTileValue(zipTile, name, column + 1, row, fillInTiles, tilePixelSize)
        if (heights[1] == null) return null
        heights[2] = readTileValue(zipTile, name, column, row + 1, fillInTiles, tilePixelSize)
        if (heights[2] == null) return null
        heights[3] = readTileValue(zipTile, name, column + 1, row + 1, fillInTiles, tilePixelSize)
        if (heights[3] == null) return null
        // bilinear interpolation between the four surrounding samples
        val lonWeight = column + 1 - lon
        val latWeight = row + 1 - lat
        return (heights[0]!! * lonWeight + heights[1]!! * (1 - lonWeight)) * latWeight +
            (heights[2]!! * lonWeight + heights[3]!! * (1 - lonWeight)) * (1 - latWeight)
    }

    /**
     * Returns one grid sample without interpolation and always fills the tile cache. The
     * GridLatLng degrees pick the tile and its units pick the sample.
     */
    internal fun getElevationAt(latLng: GridLatLng): Double? {
        val fillInTiles = true
        val new_name = TileNames.tileName(latLng.latDegrees, latLng.lngDegrees)
        if (isTileUnknown(new_name)) return 0.0
        val name = "$new_name.hgt"
        val tile = tileCache[name]
        var zipTile = File(tileDirectory, name)
        var scale = 1
        val fileLength: Long
        if (tile == null) {
            if (!zipTile.exists()) {
                zipTile = File(tileDirectory, name.lowercase(Locale.getDefault()))
                if (!zipTile.exists()) {
                    // neither upper case nor lower case file: try a zipped tile
                    val zip = File(tileDirectory, "$name.zip")
                    if (!zip.exists()) {
                        return null // no elevation available
                    }
                    try {
                        val zipFile = ZipFile(zip, ZipFile.OPEN_READ)
                        val `in` = zipFile.getInputStream(
                            zipFile.getEntry(
                                zipTile.name
                            )
                        )
                        val out = BufferedOutputStream(FileOutputStream(zipTile), 1024)
                        transfer(`in`!!, out)
                        out.flush()
                        zipFile.close()
                        zipTile = File(tileDirectory, name.lowercase(Locale.getDefault()))
                    } catch (ioe: IOException) {
                        return null
                    }
                }
            }
            fileLength = zipTile.length()
        } else fileLength = (tile.size * 2).toLong() //tile is in cache
        val tilePixelSize: Int
        when (fileLength) {
            HIGH_RES_FILE_LENGTH -> {
                tilePixelSize = HIGH_RES_TILE_SIZE
                // grid indexes are given for 1200 samples per degree
                scale = 3
            }
            ORIGINAL_FILE_LENGTH -> tilePixelSize = TILE_ORIGINAL_SIZE
            else -> {
                // unexpected size: remove the file
                zipTile.delete()
                return null
            }
        }
        // Example: latUnits 400 in a high-resolution tile becomes row 1200; columns are scaled the
        // same way.
        val row = latLng.latUnits * scale
        return readTileValue(
            zipTile,
            name,
            latLng.lngUnits * scale,
            row,
            fillInTiles,
            tilePixelSize
        )
    }
}

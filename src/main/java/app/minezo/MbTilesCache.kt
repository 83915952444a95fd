/*
 * Stores downloaded map tiles in an MBTiles SQLite file through MbTilesStore. Every public method
 * first calls openDatabase, which passes the current handle to openOrCreate and keeps the handle
 * it returns. close drops the handle, so the next call opens the database again.
 */
package app.minezo

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import app.common.NetworkUtils
import app.geo.TileMath as TileSources
import app.geo.TileMath.BoundingBox
import java.io.IOException

class MbTilesCache(private val layerName: String?, private val mMBTiles: String) {
    private var database: SQLiteDatabase? = null
    private val velnotraUserAgent: String = VelnoTraApp.appContext.getString(StringResourceIds.velnotra_user_agent)
    private val chromeUserAgent: String = VelnoTraApp.appContext.getString(StringResourceIds.chrome_user_agent)

    private fun openDatabase() {
        database = MbTilesStore.instance.openOrCreate(database, mMBTiles)
    }

    fun deleteZoomLevel(zoom: Int): Boolean {
        openDatabase()
        return MbTilesStore.instance.deleteTilesAtZoom(database, zoom)
    }

    fun close() {
        database?.let {
            if (it.isOpen()) {
                it.close()
            }
            // The handle is cleared even when it was already closed, so the next openDatabase call
            // asks for a new one.
            database = null
        }
    }

    /**
     * Returns the number of bytes stored. It returns 0 when there is no URL, when the download is
     * null or empty, when the insert fails, or on an IO or SQLite error.
     */
    fun downloadTile(zoom: Int, x: Int, y: Int): Long {
        openDatabase()
        val row = TileMath.flipY(x, y)
        val url = TileSources.fillTemplate(layerName!!, zoom, x, y)
        url?.let {
            try {
                // Layers whose name contains "tianditu" are fetched with the Chrome user agent,
                // and all other layers use the app's own.
                val bytes = NetworkUtils.downloadBytes(it, if (layerName.contains("tianditu")) chromeUserAgent else velnotraUserAgent) ?: return 0L
                if (bytes.isNotEmpty() && MbTilesStore.instance.insertTile(database, zoom, row, y, bytes)) {
                    return bytes.size.toLong()
                }
            } catch (ex: IOException) {
            } catch (e: SQLiteException) {
            }
        }
        return 0
    }

    fun getTileCount(): Int {
        openDatabase()
        return MbTilesStore.instance.countTiles(database)
    }

    fun countTilesAtZoom(zoom: Int): Int {
        openDatabase()
        return MbTilesStore.instance.countTilesAtZoom(database, zoom)
    }

    /**
     * Counts the tiles at this zoom level in column minCol.
     */
    fun queryRange(zoom: Int, minCol: Int): Int {
        openDatabase()
        return MbTilesStore.instance.countTilesAtColumn(database, zoom, minCol)
    }

    /**
     * Counts the tiles at this zoom level at the given row and column.
     */
    fun queryTileSize(zoom: Int, row: Int, col: Int): Int {
        openDatabase()
        return MbTilesStore.instance.countTilesAtRow(database, zoom, row, col)
    }

    /**
     * Writes name, bounds and zoom range as the file's metadata.
     */
    fun updateTiles(name: String, bounds: BoundingBox, minZoom: Int, maxZoom: Int) {
        openDatabase()
        MbTilesStore.instance.writeMetadata(database, name, bounds, minZoom, maxZoom)
    }
}

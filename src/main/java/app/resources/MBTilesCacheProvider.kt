/*
 * Caches tiles from another TileProvider in the MBTiles SQLite store at mMBTiles. Each getTile
 * call opens the database and looks up the tile under a flipped row. Only when the cached tile is
 * missing does it ask the wrapped provider, writing any usable result back before closing the
 * database. The database field is shared between calls, so getTile is synchronized to keep one
 * call from closing it under another.
 */
package app.resources

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.minezo.MbTilesStore
import app.minezo.TileMath
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider

class MBTilesCacheProvider(private val mTileProvider: TileProvider, private val mMBTiles: String) : TileProvider {
    private var database: SQLiteDatabase? = null

    private fun cachedTile(x: Int, y: Int, zoom: Int): Tile {
        val imgBytes = queryTileData(x, y, zoom)
        return if (imgBytes != null) {
            Tile(256, 256, imgBytes)
        } else {
            TileProvider.NO_TILE
        }
    }

    private fun isMissing(tile: Tile?): Boolean {
        return tile == TileProvider.NO_TILE
                || tile == null || tile.mWidth == 0 || tile.mHeight == 0
                || tile.mData == null || tile.mData.isEmpty()
    }

    private fun openDatabase() {
        database = MbTilesStore.openOrCreate(database, mMBTiles)
    }

    private fun queryTileData(x: Int, y: Int, zoom: Int): ByteArray? {
        return MbTilesStore.readTile(database, x, y, zoom)
    }

    fun close() {
        if (database != null) {
            if (database!!.isOpen) {
                database!!.close()
            }
            database = null
        }
    }

    @Synchronized
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        openDatabase()

        val y0 = TileMath.flipY(y, zoom)
        var tile = cachedTile(x, y0, zoom)

        if (isMissing(tile)) {
            tile = mTileProvider.getTile(x, y, zoom)
            try {
                if (!isMissing(tile)) {
                    // The tile is stored under the flipped y0, matching the lookup in cachedTile,
                    // while the wrapped provider received the unflipped y. A failed insert is
                    // ignored and the tile is still returned.
                    MbTilesStore.insertTile(database, x, y0, zoom, tile.data)
                }
            } catch (e: SQLiteException) {
            }
        }

        close()
        return tile
    }
}

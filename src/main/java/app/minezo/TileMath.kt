/*
 * Reads tiles from an MBTiles SQLite file one at a time. The first loadTile opens the database
 * read-only and keeps the handle for later calls, until close drops it. Both methods lock the same
 * instance, so the handle is never closed while a read is using it.
 */
package app.minezo

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import java.io.File

/**
 * The tiles of an MBTiles file, read one at a time. MBTiles counts rows from the south (TMS), so
 * callers flip the map's y with [flipY] first.
 */
open class TileMath(val file: File, val tileWidth: Int, val tileHeight: Int) {
    private var database: SQLiteDatabase? = null

    /** The tile's bytes, or null when the file has none there or can't be opened. */
    @Synchronized
    fun loadTile(x: Int, y: Int, zoom: Int): ByteArray? {
        val db = database ?: try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: SQLiteException) {
            // The failed open isn't kept, so the next call tries again.
            return null
        }
        database = db
        return MbTilesStore.readTile(db, x, y, zoom)
    }

    @Synchronized
    fun close() {
        database?.close()
        database = null
    }

    companion object {
        /** Turns a row counted from the north into one counted from the south: at zoom 2, 0 becomes 3. */
        fun flipY(y: Int, zoom: Int): Int = (1 shl zoom) - 1 - y
    }
}

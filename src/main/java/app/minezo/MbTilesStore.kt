/*
 * Reads and writes tiles and metadata in an SQLite file through Android's SQLiteDatabase. Tiles
 * sit in a tiles table keyed by zoom, column and row, and metadata sits in name/value rows.
 * Callers first get a writable handle from openOrCreate, which creates the tiles table and its
 * unique index. They then insert, count, read or delete tiles. writeMetadata closes the handle it
 * is given, so it must be called last. The object keeps no state of its own, and every method
 * takes the database as a parameter.
 */
package app.minezo

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import app.common.Logger
import app.geo.TileMath.BoundingBox
import java.util.Locale

object MbTilesStore {
    val instance: MbTilesStore
        get() = this

    /**
     * Because of the unique index that openOrCreate creates, INSERT or REPLACE overwrites a tile
     * at the same zoom, column and row instead of adding a second row. The method returns true
     * whenever no exception is thrown.
     */
    fun insertTile(database: SQLiteDatabase?, tileColumn: Int, tileRow: Int, zoomLevel: Int, tileData: ByteArray?): Boolean {
        val sql = "INSERT or REPLACE INTO tiles (zoom_level,tile_column,tile_row,tile_data) VALUES(?,?,?,?)"
        val stmt: SQLiteStatement = database!!.compileStatement(sql)
        stmt.clearBindings()
        stmt.bindLong(1, zoomLevel.toLong())
        stmt.bindLong(2, tileColumn.toLong())
        stmt.bindLong(3, tileRow.toLong())
        stmt.bindBlob(4, tileData)

        stmt.executeInsert()
        stmt.close()
        return true
    }

    /**
     * Returns true even when no row has that zoom level.
     */
    fun deleteTilesAtZoom(database: SQLiteDatabase?, zoomLevel: Int): Boolean {
        val sql = "DELETE FROM tiles where zoom_level = ?;"
        val stmt: SQLiteStatement = database!!.compileStatement(sql)
        stmt.clearBindings()
        stmt.bindLong(1, zoomLevel.toLong())

        stmt.executeUpdateDelete()
        stmt.close()
        return true
    }

    /**
     * Reads the first column of the first row as an int, which suits COUNT(*) queries. It returns
     * 0 when there is no row or when the query throws, and it logs the error. A result of 0
     * therefore cannot tell an empty table from a failure.
     */
    fun queryCount(database: SQLiteDatabase?, query: String?): Int {
        var cursor: Cursor? = null
        try {
            cursor = database!!.rawQuery(query!!, emptyArray())
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getInt(0)
            }
        } catch (e: Exception) {
            Logger.error("Error reading database", e.message!!)
        } finally {
            try { cursor?.close() } catch (ignore: Exception) { }
        }
        return 0
    }

    fun countTiles(database: SQLiteDatabase?): Int {
        val query = String.format("SELECT COUNT(*) FROM tiles;")
        return queryCount(database, query)
    }

    fun countTilesAtZoom(database: SQLiteDatabase?, zoomLevel: Int): Int {
        // The values are formatted into the SQL text with %d rather than bound as arguments.
        val query = String.format("SELECT COUNT(*) FROM tiles WHERE zoom_level = %d;", zoomLevel)
        return queryCount(database, query)
    }

    fun countTilesAtColumn(database: SQLiteDatabase?, tileColumn: Int, zoomLevel: Int): Int {
        val query = String.format("SELECT COUNT(*) FROM tiles WHERE zoom_level = %d AND tile_column = %d;", zoomLevel, tileColumn)
        return queryCount(database, query)
    }

    fun countTilesAtRow(database: SQLiteDatabase?, tileColumn: Int, tileRow: Int, zoomLevel: Int): Int {
        val query = String.format("SELECT COUNT(*) FROM tiles WHERE zoom_level = %d AND tile_column = %d AND tile_row = %d;", zoomLevel, tileColumn, tileRow)
        return queryCount(database, query)
    }

    fun insertMetadata(database: SQLiteDatabase?, name: String?, value: String?) {
        val sql = "INSERT or REPLACE INTO metadata (name,value) VALUES(?,?)"
        val stmt: SQLiteStatement = database!!.compileStatement(sql)
        stmt.clearBindings()
        stmt.bindString(1, name)
        stmt.bindString(2, value)

        stmt.executeInsert()
        stmt.close()
    }

    /**
     * A handle that is null, closed or read-only is replaced by opening path with
     * CREATE_IF_NECESSARY. Table and index creation run only on that branch, so an open, writable
     * handle is returned unchanged.
     */
    fun openOrCreate(database: SQLiteDatabase?, path: String?): SQLiteDatabase {
        var db: SQLiteDatabase? = database
        if (db == null || !db.isOpen || db.isReadOnly) {
            db = SQLiteDatabase.openDatabase(path!!, null, SQLiteDatabase.CREATE_IF_NECESSARY)

            var sql = "CREATE TABLE IF NOT EXISTS tiles (zoom_level integer, tile_column integer, tile_row integer, tile_data blob);"
            var stmt: SQLiteStatement = db.compileStatement(sql)
            stmt.execute()

            // This unique key is what lets insertTile replace an existing tile instead of
            // duplicating it.
            sql = "CREATE UNIQUE INDEX IF NOT EXISTS tile_index on tiles (zoom_level, tile_column, tile_row);"
            stmt = db.compileStatement(sql)
            stmt.execute()
        }

        return db
    }

    /**
     * Returns the blob of the matching tile, or null when no row matches or the query throws.
     */
    fun readTile(database: SQLiteDatabase?, tileColumn: Int, tileRow: Int, zoomLevel: Int): ByteArray? {
        var tile: ByteArray? = null
        var cursor: Cursor? = null
        try {
            val query = String.format("SELECT tile_data FROM tiles WHERE zoom_level = %d AND tile_column = %d AND tile_row = %d;", zoomLevel, tileColumn, tileRow)
            cursor = database!!.rawQuery(query,emptyArray())
            if (cursor != null && cursor.moveToFirst()) {
                tile = cursor.getBlob(0)
            }
        } catch (e: Exception) {
            Logger.error("Error reading database", e.message!!)
        } finally {
            try { cursor?.close() } catch (ignore: Exception) { }
        }
        return tile
    }

    /**
     * Creates the metadata table if needed and writes the fixed rows. The finally block closes
     * database even after an error, so the caller's handle is unusable afterwards.
     */
    fun writeMetadata(database: SQLiteDatabase?, name: String, bounds: BoundingBox, minZoom: Int, maxZoom: Int) {
        val sqlMetadata = "CREATE TABLE IF NOT EXISTS metadata (name text, value text);"
        var stmt = database!!.compileStatement(sqlMetadata)
        stmt.execute()
        try {
            insertMetadata(database, "name", name)
            insertMetadata(database, "format", "JPG")
            insertMetadata(
                database, "bounds",
                String.format(
                    Locale.US,
                    "%.6f,%.6f,%.6f,%.6f",
                    bounds.west, bounds.south, bounds.east, bounds.north
                )
            )
            // The center is the midpoint of each pair. For example, west -10, east 20, south 40
            // and north 50 give "5.000000,45.000000". Locale.US keeps the decimal separator a dot.
            insertMetadata(
                database, "center",
                String.format(
                    Locale.US,
                    "%.6f,%.6f",
                    (bounds.west + bounds.east) / 2.0, (bounds.south + bounds.north) / 2.0
                )
            )
            insertMetadata(database, "minzoom", "" + minZoom)
            insertMetadata(database, "maxzoom", "" + maxZoom)
            insertMetadata(database, "type", "BASE_LAYER")
            insertMetadata(database, "description", name + ".mbtiles")
            insertMetadata(database, "version", "2")
        } catch (e: Exception) {
            Logger.error("Error writing metadata", e.message!!)
        } finally {
            database.close()
        }
    }
}

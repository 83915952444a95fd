/*
 * Serves 256 by 256 map tiles loaded from a file through the inherited TileMath helpers. The row
 * index passes through flipY before loading, and a null load becomes NO_TILE.
 */
package app.resources

import app.minezo.TileMath
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import java.io.File

class FileTileProvider(source: File) :
    TileMath(source, 256, 256), TileProvider {

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        val tile = loadTile(x, flipY(y, zoom), zoom)
        return if (tile != null) {
            Tile(tileWidth, tileHeight, tile)
        } else {
            TileProvider.NO_TILE
        }
    }
}

/*
 * Builds each requested tile by finding the source image that covers the tile's bounds and
 * cropping it to a square of tileSize pixels, encoded as PNG. When no image matches or the crop
 * fails, the result is null.
 */
package app.resources

import android.graphics.Bitmap
import app.common.ImageUtils
import app.geo.TileMath
import app.minezo.MineZoUtils
import app.minezo.TileFileSource
import com.dorvodor.photographertools.common.VelnoTraApp
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider

class ImageListTileProvider(
    private val tileSize: Int,
    private val images: List<TileFileSource>
) : TileProvider {
    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val helper = MineZoUtils.helper
        val box = TileMath.tileBounds(x, y, zoom)
        // findTileByBounds chooses from images using the geographic box computed from x, y and
        // zoom.
        val image = helper.findTileByBounds(images, box)
        if (image == null) {
            return null
        }
        val outBitmap: Bitmap? = helper.cropTile(image, box, tileSize)
        return if (outBitmap != null) Tile(tileSize, tileSize, ImageUtils.compressBitmap(VelnoTraApp.context, outBitmap, 0.0, Bitmap.CompressFormat.PNG)) else null
    }
}

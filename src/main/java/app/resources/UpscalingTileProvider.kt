/*
 * Passes requests at or below minZoom straight to the wrapped provider. Above maxZoom, it builds
 * each tile by enlarging the wrapped provider's parent tile from one zoom level up and cutting out
 * the matching quarter. Zooms above minZoom up to and including maxZoom return null, and any
 * exception thrown along the way also yields null.
 */
package app.resources

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import java.io.ByteArrayOutputStream

class UpscalingTileProvider(private val tileProvider: TileProvider, private val minZoom: Int, private val maxZoom: Int) : TileProvider{
    private fun upscaleTile(x: Int, y: Int, zoom: Int): Tile? {
        if (zoom <= maxZoom) {
            return null
        }

        val zoomDiff = 1
        val sourceTile = sourceTile(x / 2, y / 2, zoom - zoomDiff)
        if (sourceTile == null) {
            return null
        }

        val bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(sourceTile.data, 0, sourceTile.data.size), 256 * (1 shl zoomDiff), 256 * (1 shl zoomDiff), true)

        // The child's parity picks the quarter. For example, x=5, y=2 reads parent (2,1) and crops
        // the 512-pixel image starting at (256, 0).
        val area = Bitmap.createBitmap(bitmap, (x % 2) * 256, (y % 2) * 256, 256, 256)
        val baos = ByteArrayOutputStream()
        area.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bitmapData = baos.toByteArray()
        return Tile(256, 256, bitmapData)
    }

    private fun sourceTile(x: Int, y: Int, zoom: Int): Tile? {
        return tileProvider.getTile(x, y, zoom)
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        return try {
            if (zoom <= minZoom) sourceTile(x, y, zoom) else upscaleTile(x, y, zoom)
        } catch (e: Exception) {
            null
        }
    }
}

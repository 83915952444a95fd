/*
 * Wraps tile column and row indices into the 2^zoom grid before delegating, so tiles just past the
 * world edge repeat from the opposite side. The fetched bytes are decoded, then re-encoded as PNG
 * through ImageUtils.compressBitmap with PlanSettings.zoomFactor. The result is returned with the
 * width and height given to the constructor.
 */
package app.resources

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.ImageUtils
import app.ephemeris.PlanSettings
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import com.dorvodor.photographertools.common.VelnoTraApp
import kotlin.math.pow

class WrappingTileProvider(private val width: Int, private val height: Int, private val mTileProvider: TileProvider) : TileProvider {
    /**
     * Only one period is corrected: with size 4, index -1 becomes 3 and 5 becomes 1, but -5 stays
     * -1.
     */
    private fun wrapIndex(index: Int, size: Int): Int {
        var wrappedIndex = index
        if (wrappedIndex < 0) {
            wrappedIndex += size
        } else if (wrappedIndex >= size) {
            wrappedIndex -= size
        }
        return wrappedIndex
    }

    private fun loadBitmap(x: Int, y: Int, zoom: Int): Bitmap? {
        val bitmapBytes = loadBytes(x, y, zoom) ?: return null
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    }

    private fun loadBytes(x: Int, y: Int, zoom: Int): ByteArray? {
        return mTileProvider.getTile(x, y, zoom)!!.data
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        // The number of tiles per axis, for example 8 at zoom 3.
        val max = 2.0.pow(zoom.toDouble()).toInt()
        val wrappedX = wrapIndex(x, max)
        val wrappedY = wrapIndex(y, max)
        val bitmap = loadBitmap(wrappedX, wrappedY, zoom)
        val image = ImageUtils.compressBitmap(VelnoTraApp.appContext, bitmap, PlanSettings.zoomFactor, Bitmap.CompressFormat.PNG)
        return Tile(width, height, image)
    }
}

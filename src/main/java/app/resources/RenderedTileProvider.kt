/*
 * Paints a tint for every one-degree latitude/longitude cell that overlaps the requested tile,
 * using AuroraPanel.drawCellTint on a 256-pixel bitmap that is then encoded as PNG. Until
 * KpRepository holds a probability map, every request gets NO_TILE.
 */
package app.resources

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.ephemeris.AuroraPanel
import app.geo.TileMath
import app.resources3.KpRepository
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import kotlin.math.ceil
import kotlin.math.floor

class RenderedTileProvider : TileProvider {
    private val ts = 256

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        if (KpRepository.probabilityMap == null) return TileProvider.NO_TILE

        val bitmap = Bitmap.createBitmap(ts, ts, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val b = TileMath.tileBounds(x, y, zoom)
        val south = b.south
        val north = b.north
        val west = b.west
        val east = b.east

        val gridPaint = Paint()

        // Rounding south and west down and north and east up includes partially covered cells. For
        // example, south 10.3 and north 12.1 give lat 10, 11 and 12.
        for (lat in floor(south).toInt() until ceil(north).toInt()) {
            for (lng in floor(west).toInt() until ceil(east).toInt()) {
                AuroraPanel.drawCellTint(b, lat, lng, ts, gridPaint, 128, canvas)
            }
        }


        val baos = ByteArrayOutputStream()
        // The quality value 80 has no effect on PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos)
        val bitmapData = baos.toByteArray()
        return Tile(ts, ts, bitmapData)
    }
}

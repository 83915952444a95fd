package app.minezo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.resources.FileTileProvider
import app.resources.MBTilesCacheProvider
import app.resources.UpscalingTileProvider
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The map layer of the main screen: providers, tile layers, offline maps, place search, my location. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapLayerTest {
    private lateinit var dir: File

    /** A tile source that paints each tile's quadrants red, green, blue, yellow and counts its requests. */
    private class PaintedTiles : TileProvider {
        var requests = 0

        override fun getTile(x: Int, y: Int, zoom: Int): Tile {
            requests++
            return Tile(256, 256, png(quadrants(256)))
        }
    }

    @Before
    fun setUp() {
        dir = RuntimeEnvironment.getApplication().cacheDir
    }

    @Test
    fun tileLayersGiveTheTileBytesForZxy() {
        val source = PaintedTiles()
        val file = File(dir, "cache.mbtiles")
        val cached = MBTilesCacheProvider(source, file.path)

        // Read-through: the first request goes to the source, the second comes from the MBTiles file.
        val first = cached.getTile(5, 9, 4)
        val second = cached.getTile(5, 9, 4)
        assertEquals(1, source.requests)
        assertArrayEquals(first.data, second.data)
        // The file stores rows counted from the south; read back as an offline map it gives the same tile.
        assertArrayEquals(first.data, FileTileProvider(file).getTile(5, 9, 4).data)
        assertEquals(15 - 9, TileMath.flipY(9, 4))
        assertSame(TileProvider.NO_TILE, FileTileProvider(file).getTile(5, 10, 4))

        // Up to the source's last zoom tiles pass through; one level above, each is a quadrant of its parent,
        // enlarged: x 11, y 18 at zoom 5 is the top-right quadrant (green) of x 5, y 9 at zoom 4.
        val upscaled = UpscalingTileProvider(cached, 4, 4)
        assertArrayEquals(first.data, upscaled.getTile(5, 9, 4)!!.data)
        val child = BitmapFactory.decodeByteArray(upscaled.getTile(11, 18, 5)!!.data, 0, upscaled.getTile(11, 18, 5)!!.data.size)
        assertEquals(256, child.width)
        assertEquals(Color.GREEN, child.getPixel(128, 128))
        assertEquals(1, source.requests)
    }

    companion object {
        fun quadrants(size: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val half = size / 2f
            val paint = Paint()
            listOf(Color.RED to (0f to 0f), Color.GREEN to (half to 0f), Color.BLUE to (0f to half), Color.YELLOW to (half to half)).forEach { (color, at) ->
                paint.color = color
                canvas.drawRect(at.first, at.second, at.first + half, at.second + half, paint)
            }
            return bitmap
        }

        fun png(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}

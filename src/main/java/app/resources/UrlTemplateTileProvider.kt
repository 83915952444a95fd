/*
 * Serves map tiles to the Tencent SDK by filling the URL template with each requested x, y and
 * zoom and downloading the image bytes. Each result is either a 256-pixel tile holding the
 * downloaded bytes or NO_TILE. NO_TILE comes back when the template can't be filled, the download
 * is empty or an IOException occurs.
 */
package app.resources

import app.common.NetworkUtils
import app.geo.TileMath
import com.tencent.tencentmap.mapsdk.maps.model.Tile
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.IOException

/**
 * Downloads tiles from a URL template filled with x, y and zoom; urlTemplate must not be null.
 */
class UrlTemplateTileProvider(private val urlTemplate: String?) : TileProvider{
    /**
     * The tile size reported to the SDK with every tile.
     */
    private val tileWidth = 256
    private val tileHeight = 256

    private val velnoTraUserAgent: String
    private val chromeUserAgent: String

    init {
        // Both user agents are read once, from the app context, when the provider is built.
        velnoTraUserAgent = VelnoTraApp.appContext.getString(StringResourceIds.velnotra_user_agent)
        chromeUserAgent = VelnoTraApp.appContext.getString(StringResourceIds.chrome_user_agent)
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        // The template is filled for each request; a null template throws here.
        val url = TileMath.fillTemplate(urlTemplate!!, x, y, zoom)
        // A template that cannot be filled means no tile.
        if (url == null) {
            return TileProvider.NO_TILE
        }

        return try {
            // Template URLs containing "tianditu" are requested with the browser user agent; all
            // others use the app's own user agent.
            val bitmapData = NetworkUtils.downloadBytes(url, if (urlTemplate.contains("tianditu")) chromeUserAgent else velnoTraUserAgent)
            // An empty or missing download is reported as NO_TILE so the map does not keep a blank
            // tile.
            if (bitmapData == null || bitmapData.isEmpty()) {
                return TileProvider.NO_TILE
            }

            Tile(tileWidth, tileHeight, bitmapData)
        } catch (e: IOException) {
            e.printStackTrace()
            TileProvider.NO_TILE
        }
    }
}

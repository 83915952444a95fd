/*
 * Keeps light-pollution atlas layer files in a "darksky" folder under the app's private files,
 * fetches named layers from a configured server on a background thread, and cuts square map tiles
 * out of a stored layer picture. A caller first picks a layer whose bounds hold the tile's box
 * with findTileByBounds, then hands it to cropTile, which maps degrees to pixels linearly across
 * the picture. One shared instance is reached through helper.
 */
package app.minezo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import app.geo.TileMath
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.File
import java.net.URL

/**
 * The light-pollution atlas (LPA) layers that the dark-sky page reads from the device: their folder, and
 * their download from the app's file server (setting "darkskyFilesUrl", else url_velnotra_files_folder).
 */
class MineZoUtils {
    /**
     * The path ends with the separator so callers can append a file name to it directly.
     */
    fun getDarkSkyDir(context: Context): String = File(context.filesDir, "darksky").path + File.separator

    /** Fetches each named layer file into the folder, off the main thread; the page is redrawn once they are in. */
    fun queueLpaDownload(activity: MainActivity, names: List<String>) {
        val dir = File(getDarkSkyDir(activity)).apply { mkdirs() }
        // A "darkskyFilesUrl" preference wins; otherwise the resource URL is used, which its own
        // preference can also override, and each name is appended to it as it stands.
        val base = ServiceUrls.get(activity, "darkskyFilesUrl", ServiceUrls.get(activity, StringResourceIds.url_velnotra_files_folder))
        Thread {
            for (name in names) {
                // A file that can't be opened is skipped; a copy that fails deletes the partial
                // file so that it isn't later read as a layer.
                runCatching { URL(base + name).openStream() }.getOrNull()?.use { input ->
                    runCatching { File(dir, name).outputStream().use { input.copyTo(it) } }.onFailure { File(dir, name).delete() }
                }
            }
            // The refresh runs once after the whole list, even when every download failed.
            activity.runOnUiThread { activity.modeController?.refresh() }
        }.start()
    }

    /** The first of images that covers the whole of box, or null. */
    fun findTileByBounds(images: List<TileFileSource>, box: TileMath.BoundingBox): TileFileSource? = images.firstOrNull {
        it.bounds.west <= box.west && it.bounds.east >= box.east && it.bounds.south <= box.south && it.bounds.north >= box.north
    }

    /** The part of image under box, size by size pixels; null when the picture can't be read. */
    fun cropTile(image: TileFileSource, box: TileMath.BoundingBox, size: Int): Bitmap? {
        val decoder = try {
            @Suppress("DEPRECATION") BitmapRegionDecoder.newInstance(image.file.path, false)
        } catch (e: java.io.IOException) {
            return null
        } ?: return null
        val b = image.bounds
        // These are pixels per degree: a 3600-pixel-wide layer spanning 36 degrees gives 100, so a
        // box whose west edge is 1.5 degrees in starts at pixel 150.
        val perLng = decoder.width / (b.east - b.west)
        val perLat = decoder.height / (b.north - b.south)
        val left = ((box.west - b.west) * perLng).toInt()
        // Rows are counted down from the north edge because picture rows grow southward.
        val top = ((b.north - box.north) * perLat).toInt()
        // a tile smaller than the picture's pixels takes the one pixel it lies in
        val right = maxOf(left + 1, ((box.east - b.west) * perLng).toInt()).coerceAtMost(decoder.width)
        val bottom = maxOf(top + 1, ((b.north - box.south) * perLat).toInt()).coerceAtMost(decoder.height)
        // Only the box's pixels are decoded, not the whole layer picture.
        val part = decoder.decodeRegion(Rect(left, top, right, bottom), null)
        decoder.recycle()
        return part?.let { Bitmap.createScaledBitmap(it, size, size, true) }
    }

    companion object {
        val helper = MineZoUtils()
    }
}

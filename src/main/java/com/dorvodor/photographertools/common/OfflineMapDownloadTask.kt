/*
 * Downloads map tiles for a queue of tile keys into per-key MBTiles files in the background, while
 * a modal dialog shows progress and offers pause and cancel. doInBackground builds one
 * MbTilesCache per key with createTileSource, then downloadTiles walks every zoom level from the
 * key's level to its end level. It reports progress in two shapes: two values for the current key,
 * or six values for tile counts. The UI thread reads both shapes in updateProgressDialog. The
 * paused flag is set by the dialog button and polled by the worker, and completedTiles collects
 * finished keys so removeCompletedTiles can drop them from the overlay queue when the task ends.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.app.AlertDialog
import android.os.AsyncTask
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import app.calendar.scroll.EventItem
import com.solriza.photo.StringUtils
import app.common.FileUtils
import app.common.ToastHelper
import app.geo.TileMath
import app.minezo.MbTilesCache
import app.minezo.TileMath as TileCoordinates
import app.minezo.TileKey
import app.util.StringFormatter
import java.io.File
import kotlin.math.pow

class OfflineMapDownloadTask(private val mActivity: Activity,
                             private val mTileSource: TileSource,
                             private val mOfflineMapQueue: MutableList<TileKey>, mode: Int) : AsyncTask<Int, Long, Any>() {
    /**
     * Built in init, shown in onPreExecute, and updated by progress callbacks; the finish and
     * cancel paths dismiss it only while the activity is not finishing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Toggled on the UI thread by the neutral button and polled by the worker before each tile.
     */
    private var paused = false
    /**
     * Holds keys whose downloadTiles pass returned without cancellation; keys with no cache, or
     * the key being downloaded when cancellation happens, never get added.
     */
    private val completedTiles = mutableListOf<TileKey>()
    /**
     * Overwritten for each key, so it ends up pointing at the file of the last key that got a
     * cache.
     */
    private var mbtilesPath: String? = null
    /**
     * With mode 1 the cache is never asked for counts or tile sizes, so every tile in range is
     * requested again.
     */
    private val skipExisting = (mode == 1)

    init {
        showProgressDialog(mActivity)
    }

    private fun showProgressDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(MainActivity.instance.getString(StringResourceIds.title_download_offline_map))
        builder.setView(R.layout.progress_dialog)
        builder.setCancelable(false)
        // cancel(true) interrupts the worker; a sleeping pause loop then ends, and otherwise the
        // per-tile isCancelled check stops the download.
        builder.setNegativeButton(StringResourceIds.action_cancel) { dialogInterface, _ -> this.cancel(true) }
        builder.setNeutralButton(MainActivity.instance.getString(StringResourceIds.text_pause), null)

        val dialog = builder.create()
        this.dialog = dialog

        // The click listener is swapped in after showing, so pressing Pause keeps the dialog open
        // instead of dismissing it as a plain AlertDialog button would.
        dialog.setOnShowListener {
            val pauseButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            pauseButton.setOnClickListener {
                paused = !paused
                pauseButton.text = MainActivity.instance.getString(if (paused) StringResourceIds.text_paused else StringResourceIds.text_pause)
            }
        }
    }

    /**
     * Fetches every tile under the key's tile from its level down to endLevel, counting tiles
     * already stored as cached, and calls itself again while passes keep adding tiles.
     */
    private fun downloadTiles(cache: MbTilesCache, tileKey: TileKey) {
        val startTileCount = cache.getTileCount()
        // Indexed by zoom - 1 below, so each entry gives the expected tile count at one zoom.
        val tileZooms = TileMath.countTiles(tileKey.tileX, tileKey.tileY, tileKey.level)

        var maxTiles: Long = 0
        for (i in tileKey.level..tileKey.endLevel) {
            maxTiles += tileZooms[i - 1]
        }

        var downloadedTiles: Long = 0
        var cachedTiles: Long = 0
        var downloadedBytes: Long = 0
        var downloadTime: Long = 0
        for (zoom in tileKey.level..tileKey.endLevel) {
            val min = intArrayOf(0, 0)
            val max = intArrayOf(0, 0)
            // The key's tile covers a factor x factor block at deeper zooms: with level 10, tileX
            // 3, tileY 5 and zoom 12, factor is 4, so x runs 12..15 and y runs 20..23.
            val factor = 2.0.pow((zoom - tileKey.level).toDouble()).toInt()
            min[0] = tileKey.tileX * factor
            // min[1] holds the largest y and max[1] the smallest, so the y loop runs from max[1]
            // up to min[1].
            min[1] = (tileKey.tileY + 1) * factor - 1
            max[0] = (tileKey.tileX + 1) * factor - 1
            max[1] = tileKey.tileY * factor

            // If this zoom already holds at least its expected count, the whole level is added to
            // cachedTiles without visiting any tile.
            val zooms = (if (skipExisting) 0 else cache.countTilesAtZoom(zoom)).toLong()
            if (skipExisting || zooms < tileZooms[zoom - 1]) {
                for (x in min[0]..max[0]) {
                    // A column whose stored rows already reach its height (min[1] - max[1] + 1) is
                    // skipped and its rows are counted as cached.
                    val rows = if (skipExisting) 0 else cache.queryRange(x, zoom)
                    if (skipExisting || rows < min[1] - max[1] + 1) {
                        for (y in max[1]..min[1]) {
                            if (isCancelled) {
                                // Returning here leaves the cancellation to be detected by
                                // doInBackground, which then stops before marking the key
                                // complete.
                                cache.close()
                                return
                            }

                            while (paused) {
                                try {
                                    Thread.sleep(1000)
                                } catch (ignored: InterruptedException) {
                                    return
                                }

                            }

                            val convertedY = TileCoordinates.flipY(y, zoom)

                            // The existence check uses the flipped row, while downloadTile
                            // receives the unflipped y.
                            if (!skipExisting && cache.queryTileSize(x, convertedY, zoom) == 1) {
                                cachedTiles++
                            } else {
                                val startTime = System.currentTimeMillis()
                                val size = cache.downloadTile(x, y, zoom)
                                val endTime = System.currentTimeMillis()
                                // A size of zero or less is counted as cached, so it adds no bytes
                                // or time to the estimates.
                                if (size > 0) {
                                    downloadedTiles++
                                    downloadTime += endTime - startTime
                                    downloadedBytes += size
                                } else {
                                    cachedTiles++
                                }

                                // Six values mark a tile update; updateProgressDialog tells the
                                // two progress shapes apart by array length.
                                publishProgress(zoom.toLong(), downloadedBytes,
                                        downloadedTiles, cachedTiles, maxTiles, downloadTime)
                            }
                        }
                    } else {
                        cachedTiles += rows.toLong()
                    }
                }
            } else {
                cachedTiles += zooms
            }
        }

        var totalTiles: Long = 0
        for (i in tileKey.level..tileKey.endLevel) {
            totalTiles += tileZooms[i - 1]
        }

        // Start another pass while the cache is still missing tiles of the requested levels
        // and the last pass stored new ones
        val endTileCount = cache.getTileCount()
        if (endTileCount < totalTiles) {
            // A pass that stored nothing new ends the recursion, leaving the file incomplete
            // instead of looping forever.
            if (endTileCount > startTileCount) {
                downloadTiles(cache, tileKey)
            }
        } else {
            // Only a file holding every expected tile has its key, bounds and level range
            // recorded.
            val latlng = TileMath.tileBounds(tileKey.tileX, tileKey.tileY, tileKey.level)
            cache.updateTiles(tileKey.toKey(), latlng, tileKey.level, tileKey.endLevel)
        }
    }

    /**
     * Expands the URL template and prepares the file path for one key; returns null when no
     * storage root exists, so doInBackground skips that key.
     */
    private fun createTileSource(tileSource: TileSource, tileKey: TileKey): MbTilesCache? {
        var tileUrl = tileSource.url

        if (tileSource.serverPart != null && tileSource.serverPart.isNotEmpty()) {
            // Picks a random character of serverPart: with length 3, Math.random() * 3 truncates
            // to 0, 1 or 2.
            val index = (tileSource.serverPart.length * Math.random()).toInt()
            tileUrl = tileUrl.replace("{server}", "" + tileSource.serverPart[index], false)
        }

        if (tileSource.attribution == null) {
            // Written back into the shared tileSource, so later keys and later tasks reuse the
            // same value.
            tileSource.attribution = MainActivity.instance.languageCode
        }

        tileUrl = tileUrl.replace("{locale}", "" + tileSource.attribution, false)

        val storage = FileUtils.getStorageRoot(MainActivity.instance)
        if (storage != null) {
            // Each key gets its own file inside a directory named after the source title plus the
            // offline label.
            val path = "${storage.absolutePath}${File.separator}PFT/mbtiles${File.separator}${tileSource.title}${MainActivity.instance.getString(StringResourceIds.text_offline)}.mbtiles${File.separator}${tileKey.toKey()}.mbtiles"
            mbtilesPath = path
            val mbtilesFile = File(path)

            val parent = mbtilesFile.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }

            return MbTilesCache(tileUrl, path)
        } else {
            onCancelled()
        }

        return null
    }

    /**
     * Runs on the UI thread from both end callbacks, unloading the last key's file from the map
     * and removing the finished keys from the overlay queue.
     */
    private fun removeCompletedTiles() {
        val path = mbtilesPath
        if (path != null) {
            MainActivity.mapView!!.removeMbTiles(path)
        }

        val overlays = MainActivity.instance.overlayController!!.getQueue()
        overlays.removeAll(completedTiles)
        MainActivity.mapView!!.overlayTiles = overlays
        MainActivity.instance.overlayController!!.refreshButtons()
    }

    override fun doInBackground(vararg params: Int?): Long? {
        for (i in mOfflineMapQueue.indices) {
            val tileKey = mOfflineMapQueue[i]
            val mbTilesCache = createTileSource(mTileSource, tileKey)

            if (mbTilesCache != null) {
                // Int plus Long gives a one-based key position as a Long; with the queue size this
                // forms the two-value progress shape.
                this.publishProgress(i + 1.toLong(), mOfflineMapQueue.size.toLong())
                downloadTiles(mbTilesCache, tileKey)

                // Checked after downloadTiles, because a cancelled pass returns normally.
                if (isCancelled) {
                    return null
                }

                completedTiles.add(tileKey)
            }
        }

        return null
    }

    override fun onProgressUpdate(vararg values: Long?) {
        updateProgressDialog(values)
    }

    private fun updateProgressDialog(values: Array<out Long?>) {
        super.onProgressUpdate(*values)

        // The key counter only replaces the title when the queue holds more than one key.
        if (values.size == 2) {
            if (values[1]!! > 1) {
                dialog!!.setTitle(StringFormatter.format(VelnoTraApp.dataAccess.getString(StringResourceIds.message_progress_number), "" + values[0], "" + values[1]))
            }
        } else {
            val zoom = values[0]!!.toInt()
            val downloadedBytes = values[1]!!
            val downloadedTiles = values[2]!!
            val cachedTiles = values[3]!!
            val maxTiles = values[4]!!
            val downloadTime = values[5]!!

            val progress = downloadedTiles + cachedTiles
            val progressString = "${progress}/${maxTiles}"
            // The total size is estimated from the average bytes per downloaded tile: 10,000,000
            // bytes over 500 tiles with maxTiles 2000 gives 40,000,000 bytes. Before the first
            // download, the scanning text is shown instead.
            val totalSizeString = if (downloadedTiles != 0L) StringUtils.formatBytes(downloadedBytes) + "/" + StringUtils.formatBytes((maxTiles * (downloadedBytes.toDouble() / downloadedTiles)).toLong()) else MainActivity.instance.getString(StringResourceIds.text_scanning)
            // Remaining time is the count of tiles not yet handled times the average download
            // time: 2000 - 500 - 300 = 1200 tiles at 60,000 ms / 500 = 120 ms gives 144,000 ms. An
            // empty formatted duration shows the finished message.
            val remainingTimeString = if (downloadedTiles != 0L) EventItem.formatDuration(VelnoTraApp.dataAccess, ((maxTiles - downloadedTiles - cachedTiles) * (downloadTime.toDouble() / downloadedTiles)).toLong()).let { if (!it.isNullOrEmpty()) StringFormatter.format(MainActivity.instance.getString(StringResourceIds.text_remaining), it) else MainActivity.instance.getString(StringResourceIds.message_download_finished) } else ""
            val zoomString = StringFormatter.format(MainActivity.instance.getString(StringResourceIds.text_zoom_level), "$zoom")

            dialog!!.apply {
                val progressBar = findViewById<ProgressBar>(ViewIdConstants.progress)
                progressBar.max = maxTiles.toInt()
                progressBar.progress = progress.toInt()
                findViewById<TextView>(ViewIdConstants.top_message).text = remainingTimeString
                findViewById<TextView>(ViewIdConstants.bottom_start_message).text = totalSizeString
                findViewById<TextView>(ViewIdConstants.bottom_end_message).text = progressString
                findViewById<TextView>(ViewIdConstants.bottom_message).text = zoomString
            }
        }
    }

    /**
     * Runs on the UI thread after cancel once doInBackground returns; it dismisses the dialog and
     * still unloads any keys finished before the cancel.
     */
    override fun onCancelled(result: Any?) {
        super.onCancelled(result)
        if (!mActivity.isFinishing && dialog != null) {
            dialog!!.dismiss()
        }
        ToastHelper.showToast(MainActivity.instance, MainActivity.instance.getString(StringResourceIds.message_download_cancelled), Gravity.CENTER, 0)

        removeCompletedTiles()
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        // isShowing is checked too, so a dialog already dismissed is not dismissed again.
        if (!mActivity.isFinishing && dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        ToastHelper.showToast(MainActivity.instance, MainActivity.instance.getString(StringResourceIds.message_download_finished), Gravity.CENTER, 0)

        removeCompletedTiles()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // Shown here rather than in init so it appears only once execute starts the task.
        dialog!!.show()
    }
}

/*
 * Drives the offline-map download panel: the user picks one of three map qualities, and the panel
 * works out the tile key around the current target or map centre, shows that area on the map, and
 * downloads it or a queue of keys. Long presses on the download button add or remove the current
 * key, or the tiles covering a selected KML polygon or line, in a shared queue. Every change to
 * the queue is pushed to the map view with setOfflineMapQueue and reflected in the download
 * button's count. Downloaded tiles are stored as one .mbtiles file per key, under a folder built
 * from the tile source, and that file can be deleted or trimmed to its zoom range. When custom
 * zoom is enabled, two pickers set the zoom range that the high-resolution key uses.
 */
package com.dorvodor.photographertools.common

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import app.camera.GeodesicCalculator
import com.torvefen.valuepicker.ValuePickerView
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import app.common.AppHelper
import app.common.Dialogs
import app.common.FileUtils
import app.common.DialogUtils
import app.common.LicenseKeyProvider
import app.common.ShareUtils as ShareHelper
import app.common.Toaster
import app.geo.LatLng2
import app.geo.TileMath
import app.geometry.obj.Polyhedron
import app.minezo.MbTilesCache
import app.minezo.OfflineMapQuality as OfflineMapType
import app.minezo.TileKey
import app.overlay.ShootState
import app.util.StringFormatter
import app.valueitem.ListItem
import app.valueitem.TitledItem
import java.io.File
import java.util.Vector

class OfflineMapPanel(private val activity: MainActivity) {
    /**
     * Pending tile keys, with no duplicates when added through the panel's own paths. This list
     * object itself is handed to the map view and to the download task, so clearing or editing it
     * affects what they hold.
     */
    private val queue: MutableList<TileKey> = Vector()
    /**
     * Only when this is true are the zoom pickers set up, and only then does the high-resolution
     * type use minZoom and maxZoom instead of its fixed range.
     */
    private var customZoomEnabled = false
    /**
     * Custom zoom range for the high-resolution type, kept in step with the pickers by
     * updateZoomInfo.
     */
    private var minZoom = 7
    private var maxZoom = 13

    /**
     * Returns early if the layout has no panel view. All three radio buttons share one listener,
     * so any change of type reruns updateForType.
     */
    fun show() {
        val layout = activity.findViewById<View>(R.id.offline_map_download) ?: return
        val overviewButton = layout.findViewById<RadioButton>(R.id.offline_overview_map)
        val detailedButton = layout.findViewById<RadioButton>(R.id.offline_detailed_map)
        val hiresButton = layout.findViewById<RadioButton>(R.id.offline_hires_map)
        val downloadButton = layout.findViewById<Button>(R.id.download)
        val clearButton = layout.findViewById<Button>(R.id.clear)
        val fileNameView = layout.findViewById<TextView>(R.id.fileName)
        val closeButton = layout.findViewById<ImageButton>(R.id.close)

        val typeListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onMapTypeChecked(detailedButton, hiresButton, buttonView, isChecked)
        }
        overviewButton.setOnCheckedChangeListener(typeListener)
        detailedButton.setOnCheckedChangeListener(typeListener)
        hiresButton.setOnCheckedChangeListener(typeListener)

        val mapType = getSelectedMapType(detailedButton, hiresButton)
        updateForType(mapType)
        updateDownloadButtonLabel()

        downloadButton.setOnClickListener { view -> onDownloadClicked(detailedButton, hiresButton, view) }
        downloadButton.setOnLongClickListener { view -> onDownloadLongClicked(detailedButton, hiresButton, downloadButton, view) }
        // Disabled first, then enabled below only if the .mbtiles file for the current key already
        // exists on disk.
        clearButton.isEnabled = false
        clearButton.setOnClickListener { view -> onClearClicked(detailedButton, hiresButton, clearButton, view) }
        // Clearing out-of-range tiles is not offered to this user.
        if ("Jordan" != LicenseKeyProvider.getUserName()) {
            clearButton.setOnLongClickListener { view -> onClearOutOfRangeLongClicked(detailedButton, hiresButton, clearButton, view) }
        }
        if (customZoomEnabled) {
            setupZoomPickers(layout)
        }
        // The file name is the current key's text, so it changes whenever the map type, the zoom
        // range or the centre changes.
        val fileName = getMapFileName(mapType)

        fileNameView.text = fileName
        fileNameView.setOnLongClickListener { view -> onFileNameLongClicked(detailedButton, hiresButton, view) }

        val tileSource = MapProviders.googleHybridType
        val rootFolder = FileUtils.getStorageRoot(MainActivity.getInstance())
        val mapFilePath = buildFilePath(rootFolder, tileSource, fileName)
        clearButton.isEnabled = File(mapFilePath).exists()

        fileNameView.setOnClickListener { view -> onFileNameClicked(detailedButton, hiresButton, rootFolder, tileSource, view) }
        closeButton.setOnClickListener { view -> onCloseClicked(view) }

        layout.visibility = View.VISIBLE
    }

    /**
     * Closing the panel also discards the whole pending queue and removes the area outline from
     * the map. The map view is assumed to exist here, as with every other getMapView()!! call in
     * this class.
     */
    fun hide() {
        val layout = activity.findViewById<View?>(R.id.offline_map_download)
        layout?.visibility = View.GONE

        MainActivity.getMapView()!!.hideOfflineMapArea()
        queue.clear()
        MainActivity.getMapView()!!.refreshOfflineMapQueue()
    }

    fun isVisible(): Boolean {
        val layout = activity.findViewById<View?>(R.id.offline_map_download)
        return layout != null && layout.visibility == View.VISIBLE
    }

    /**
     * Recomputes the key from the current target or centre, then updates the label, the map
     * outline and the clear button, for example after the map has moved. It does nothing when the
     * panel view is absent.
     */
    fun refreshButtons() {
        val layout = activity.findViewById<View?>(R.id.offline_map_download)
        if (layout != null) {
            val fileNameView = layout.findViewById<TextView>(R.id.fileName)
            val detailedButton = layout.findViewById<RadioButton>(R.id.offline_detailed_map)
            val hiresButton = layout.findViewById<RadioButton>(R.id.offline_hires_map)
            val clearButton = layout.findViewById<Button>(R.id.clear)
            val layer = getCurrentLayer()
            val mapType = getSelectedMapType(detailedButton, hiresButton)
            val tileKey = getMapEntry(mapType)
            val labelText = tileKey.toKey()
            fileNameView.text = labelText

            MainActivity.getMapView()!!.showOfflineMapArea(layer, tileKey.level)
            clearButton.isEnabled = false
            val rootFolder = FileUtils.getStorageRoot(MainActivity.getInstance())
            val tileSource = MapProviders.googleHybridType
            val mapFilePath = buildFilePath(rootFolder, tileSource, labelText)
            clearButton.isEnabled = File(mapFilePath).exists()
        }
    }

    fun getQueue(): MutableList<TileKey> = queue

    /**
     * Adds or removes a batch as a toggle. New keys are appended, and if none of them was new, all
     * of them are removed. For example, with tiles A and B, the first call queues both and returns
     * true, and a second call with the same tiles adds nothing, removes A and B, and returns
     * false. An empty list changes nothing and returns false.
     */
    fun addMaps(maps: List<TileKey>): Boolean {
        var added = false
        if (maps.size >= 1) {
            for (tileKey in maps) {
                if (!queue.contains(tileKey)) {
                    queue.add(tileKey)
                    added = true
                }
            }
            if (!added) {
                queue.removeAll(maps)
            }
            MainActivity.getMapView()!!.setOfflineMapQueue(queue)
            updateDownloadButtonLabel()
        }
        return added
    }

    /**
     * Shows the count when the queue is not empty, for example "Download(3)" when three keys are
     * queued, and otherwise shows the plain label.
     */
    fun updateDownloadButtonLabel() {
        val layout = activity.findViewById<View?>(R.id.offline_map_download)
        if (layout != null) {
            val downloadButton = layout.findViewById<Button>(R.id.download)
            if (queue.size > 0) {
                val label = String.format("%s(%d)", activity.getString(R.string.action_download), queue.size)
                downloadButton.text = label
            } else {
                downloadButton.text = activity.getString(R.string.action_download)
            }
        }
    }

    private fun onMapTypeChecked(detailedButton: RadioButton, hiresButton: RadioButton, buttonView: CompoundButton?, isChecked: Boolean) {
        updateForType(getSelectedMapType(detailedButton, hiresButton))
    }

    private fun onDownloadClicked(detailedButton: RadioButton, hiresButton: RadioButton, view: View) {
        confirmDownload(getSelectedMapType(detailedButton, hiresButton), false)
    }

    /**
     * Long press picks a path based on the selected marker. A KML polygon with the overview type
     * uses the marker's own tile list, a polygon with any other type uses its model geometry, and
     * a line string always uses the marker's tile list. With no such marker, the current key is
     * toggled in the queue.
     */
    private fun onDownloadLongClicked(detailedButton: RadioButton, hiresButton: RadioButton, downloadButton: Button, view: View): Boolean {
        val mapType = getSelectedMapType(detailedButton, hiresButton)
        val mapEntry = getMapEntry(mapType)
        val targetMarker = MainActivity.selectedMarker
        val message: String
        if (targetMarker != null && targetMarker.isKmlPolygon) {
            val changed = if (mapType == OfflineMapType.Overview) {
                queueMapsForMarker(targetMarker, mapType)
            } else {
                queueMarkerMaps(targetMarker, mapType, targetMarker)
            }
            val label = if (changed) R.string.message_offline_map_queued else R.string.message_offline_map_dequeued
            message = activity.getString(label)
            Toaster.showPopup(activity, downloadButton, message)
        } else if (targetMarker != null && targetMarker.isKmlLineString) {
            val changed = queueMapsForMarker(targetMarker, mapType)
            val label = if (changed) R.string.message_offline_map_queued else R.string.message_offline_map_dequeued
            message = activity.getString(label)
            Toaster.showPopup(activity, downloadButton, message)
        } else if (!queue.contains(mapEntry)) {
            // The 50-entry cap is checked only on this single-key path; the marker paths go
            // through addMaps without it.
            if (queue.size >= 50) {
                val template = activity.getString(R.string.message_offline_map_queue_full)
                val fullMessage = StringFormatter.format(template, "50")
                Toaster.showPopup(activity, downloadButton, fullMessage)
            } else {
                queue.add(mapEntry)
                MainActivity.getMapView()!!.setOfflineMapQueue(queue)

                message = activity.getString(R.string.message_offline_map_queued)
                Toaster.showPopup(activity, downloadButton, message)
                updateDownloadButtonLabel()
            }
        } else {
            queue.remove(mapEntry)
            MainActivity.getMapView()!!.setOfflineMapQueue(queue)

            message = activity.getString(R.string.message_offline_map_dequeued)
            Toaster.showPopup(activity, downloadButton, message)
            updateDownloadButtonLabel()
        }
        return true
    }

    private fun onClearClicked(detailedButton: RadioButton, hiresButton: RadioButton, clearButton: Button, view: View) {
        val messageTemplate = activity.getString(R.string.message_delete_item)
        val message = StringFormatter.format(messageTemplate, activity.getString(R.string.menu_offline_map))
        // The delete runs only after the user confirms in the dialog.
        Dialogs.showDeleteDialog(activity, R.string.title_delete, message, 1) {
            deleteTilesConfirmed(detailedButton, hiresButton, clearButton)
        }
    }

    /**
     * The clear button stays enabled and no popup appears if the file was missing or could not be
     * deleted.
     */
    private fun deleteTilesConfirmed(detailedButton: RadioButton, hiresButton: RadioButton, clearButton: Button) {
        val selectedType = getSelectedMapType(detailedButton, hiresButton)
        if (deleteDownloadedTiles(selectedType)) {
            Toaster.showPopup(activity, clearButton, activity.getString(R.string.message_clear_tiles))
            clearButton.isEnabled = false
        }
    }

    private fun onClearOutOfRangeLongClicked(detailedButton: RadioButton, hiresButton: RadioButton, clearButton: Button, view: View): Boolean {
        if (clearOutOfRangeTiles(getSelectedMapType(detailedButton, hiresButton))) {
            Toaster.showPopup(activity, clearButton, activity.getString(R.string.message_clear_out_of_range_tiles))
        }
        return true
    }

    /**
     * With an empty queue the current file name is copied straight away. Otherwise a chooser
     * offers the file name and the joined queue, and for display the queue text is cut to 33
     * characters plus "..." (a 50-character queue shows its first 33). The full text is still what
     * gets copied.
     */
    private fun onFileNameLongClicked(detailedButton: RadioButton, hiresButton: RadioButton, view: View): Boolean {
        val mapType = getSelectedMapType(detailedButton, hiresButton)
        val fileName = getMapFileName(mapType)
        if (queue.size > 0) {
            val queueText = joinQueueNames()
            val maxLen = 33
            val displayText = if (queueText.length > maxLen) queueText.substring(0, maxLen) + "..." else queueText

            Dialogs.showItemsWithNegative(
                activity,
                arrayOf(fileName, displayText),
                R.string.button_copy_text,
                { index -> onCopyChoice(queueText, fileName, index) },
                R.string.action_cancel
            )
        } else {
            ShareHelper.copyToClipboard(activity, fileName)
        }
        return true
    }

    /**
     * Index 1 is the queue entry of the chooser, and any other index copies the file name.
     */
    private fun onCopyChoice(queueText: String, fileName: String, index: Int) {
        if (index == 1) {
            ShareHelper.copyToClipboard(activity, queueText)
        } else {
            ShareHelper.copyToClipboard(activity, fileName)
        }
    }

    /**
     * Opens a dialog showing where the current key's file is stored, with the key text prefilled
     * so the user can type a different map code.
     */
    private fun onFileNameClicked(detailedButton: RadioButton, hiresButton: RadioButton, rootFolder: File, tileSource: TileSource, view: View) {
        val mapType = getSelectedMapType(detailedButton, hiresButton)
        val fileName = getMapFileName(mapType)
        val mapFilePath = buildFilePath(rootFolder, tileSource, fileName)
        showRenameDialog(fileName, FileUtils.resolveStoragePath(activity, mapFilePath))
    }

    private fun onCloseClicked(view: View) {
        hide()
    }

    protected fun showRenameDialog(fileName: String, fileLocation: String) {
        val title = activity.getString(R.string.menu_offline_map)
        val template = activity.getString(R.string.message_offline_map_location)
        val message = StringFormatter.format(template, fileLocation)
        Dialogs.showInputDialogWithNeutral(
            activity,
            title,
            message,
            R.layout.input_name,
            DialogUtils.EditTextBinder(R.id.input),
            R.string.action_set,
            R.id.clear,
            fileName,
            { editor, which -> handleMapInput(editor as CharSequence?, which) },
            null,
            null
        )
    }

    /**
     * Text containing a comma is treated as a list of codes. Empty pieces at the end are dropped,
     * so "a,b,," gives ["a","b"], and ",," gives an empty list, which enqueueMaps ignores. Text
     * without a comma is applied as a single code.
     */
    private fun handleMapInput(editor: CharSequence?, which: Int) {
        val input = editor.toString()
        if (input.contains(",")) {
            val parts = input.split(",".toRegex())
            val trimmed = if (parts.isNotEmpty()) {
                val lastNonEmptyIdx = parts.indexOfLast { it.isNotEmpty() }
                if (lastNonEmptyIdx == -1) emptyList() else parts.take(lastNonEmptyIdx + 1)
            } else {
                emptyList()
            }
            enqueueMaps(trimmed)
        } else {
            applyMapCode(input)
        }
    }

    /**
     * Replaces the whole queue with the parsed codes. Codes that fail to parse are skipped
     * silently. Each key covers its parsed zoom up to that zoom plus 6, so a code at zoom 10
     * queues zooms 10 to 13 plus 16, that is 10 through 16. After that, the last code in the list,
     * even if it could not be parsed, picks the radio button and the map region.
     */
    private fun enqueueMaps(maps: List<String>) {
        if (maps.size < 1) {
            return
        }
        queue.clear()
        for (mapCode in maps) {
            val parsed = TileMath.parseTileKey(mapCode)
            if (parsed != null) {
                // parsed holds x, y and zoom, in that order.
                val mapKey = TileKey(parsed[0], parsed[1], parsed[2], parsed[2] + 6)
                queue.add(mapKey)
            }
        }
        MainActivity.getMapView()!!.setOfflineMapQueue(queue)

        // Unlike the other lookups, this one has no null check on the panel view.
        val layout = activity.findViewById<View>(R.id.offline_map_download)
        val downloadButton = layout.findViewById<Button>(R.id.download)
        val queuedMessage = activity.getString(R.string.message_offline_map_queued)
        Toaster.showPopup(activity, downloadButton, queuedMessage)
        updateDownloadButtonLabel()
        applyMapCode(maps[maps.size - 1])
    }

    /**
     * Only a zoom equal to one of the three types' minimum zoom is accepted. Checking the matching
     * radio button fires the shared listener, which reruns updateForType before the map zooms to
     * the tile.
     */
    private fun applyMapCode(mapCode: String) {
        val parsed = TileMath.parseTileKey(mapCode)
        if (parsed != null) {
            val layout = activity.findViewById<View?>(R.id.offline_map_download) ?: return
            val overviewButton = layout.findViewById<RadioButton>(R.id.offline_overview_map)
            val detailedButton = layout.findViewById<RadioButton>(R.id.offline_detailed_map)
            val hiresButton = layout.findViewById<RadioButton>(R.id.offline_hires_map)
            when {
                parsed[2] == OfflineMapType.Overview.getMinZoom() -> {
                    overviewButton.isChecked = true
                    showMapRegion(parsed)
                }

                parsed[2] == OfflineMapType.Detailed.getMinZoom() -> {
                    detailedButton.isChecked = true
                    showMapRegion(parsed)
                }

                parsed[2] == OfflineMapType.Hires.getMinZoom() -> {
                    hiresButton.isChecked = true
                    showMapRegion(parsed)
                }

                else -> {
                    val messageTemplate = activity.getString(R.string.message_invalid_map_code)
                    val message = StringFormatter.format(messageTemplate, activity.getString(R.string.menu_offline_map))
                    Toaster.showInfo(activity, message)
                }
            }
        } else {
            val messageTemplate = activity.getString(R.string.message_invalid_map_code)
            val message = StringFormatter.format(messageTemplate, activity.getString(R.string.menu_offline_map))
            Toaster.showInfo(activity, message)
        }
    }

    /**
     * Fits the map to the parsed tile's bounds with 200 of padding. This is skipped while a KML
     * polygon or line marker is selected.
     */
    private fun showMapRegion(parts: IntArray) {
        if (isMarkerInactive()) {
            val bbox = TileMath.tileBounds(parts[0], parts[1], parts[2])
            val sw = LatLng2.factory.create(bbox.south, bbox.west)
            val ne = LatLng2.factory.create(bbox.north, bbox.east)
            MainActivity.getMapView()!!.zoomToBounds(sw, ne, 200)
        }
    }

    /**
     * The custom pickers replace the info text only for the high-resolution type in custom mode.
     * There, the target zoom is the minimum picker's item id, or -1 if nothing is selected. For
     * other types, the text fills in scale, quality and maximum zoom, and the target zoom is the
     * type's minimum.
     */
    protected fun updateForType(mapType: OfflineMapType) {
        val layout = activity.findViewById<View?>(R.id.offline_map_download) ?: return
        val messageView = layout.findViewById<TextView>(R.id.message)
        val customLayout = layout.findViewById<View>(R.id.custom_map)
        val targetZoom: Int
        if (customZoomEnabled && mapType == OfflineMapType.Hires) {
            customLayout.visibility = View.VISIBLE
            messageView.visibility = View.INVISIBLE

            val zoomPicker = layout.findViewById<ValuePickerView>(R.id.min_zoom)
            val selected = zoomPicker.selectedItem
            targetZoom = if (selected != null) {
                selected.id
            } else {
                -1
            }
        } else {
            customLayout.visibility = View.INVISIBLE
            messageView.visibility = View.VISIBLE
            val info = activity.getString(R.string.text_offline_map_info_details)
            messageView.text = StringFormatter.format(
                info,
                "" + mapType.getScale(),
                "" + mapType.getQuality(),
                "" + mapType.getMaxZoom()
            ) + activity.getString(R.string.separator_space) + activity.getString(mapType.getDescription())
            targetZoom = mapType.getMinZoom()
        }
        layout.findViewById<TextView>(R.id.fileName).text = getMapFileName(mapType)
        val layer = getCurrentLayer()
        MainActivity.getMapView()!!.showOfflineMapArea(layer, targetZoom)
        // The camera is moved to the target or centre only when no KML polygon or line marker is
        // selected.
        if (isMarkerInactive()) {
            MainActivity.getMapView()!!.moveCamera(layer.latitude, layer.longitude, -1.0f, -(targetZoom + 0.5f), -1.0f)
        }
    }

    /**
     * Prefers the target from ShootState and falls back to the map centre. If both are null, the
     * double-bang throws.
     */
    private fun getCurrentLayer(): LatLng2 = ShootState.targetForMode ?: MainActivity.getMapView()!!.getCenter()!!

    private fun isMarkerInactive(): Boolean {
        val target = MainActivity.selectedMarker
        return target == null || !(target.isKmlPolygon || target.isKmlLineString)
    }

    /**
     * If more than one button were checked, high-resolution would win over detailed, and overview
     * is the default when neither is checked.
     */
    protected fun getSelectedMapType(detailedButton: RadioButton, hiresButton: RadioButton): OfflineMapType = if (hiresButton.isChecked) {
        OfflineMapType.Hires
    } else if (detailedButton.isChecked) {
        OfflineMapType.Detailed
    } else {
        OfflineMapType.Overview
    }

    protected fun queueMapsForMarker(marker: Marker, mapType: OfflineMapType): Boolean {
        val tiles = MapProviders.getMarkerTiles(marker, mapType)
        return if (tiles.size > 0) {
            addMaps(tiles)
        } else {
            false
        }
    }

    /**
     * Only the first Polyhedron in the marker's model is used, and the method returns right after
     * queuing its region. It returns false when there is no model or no polyhedron.
     */
    protected fun queueMarkerMaps(marker: Marker, mapType: OfflineMapType, target: Marker): Boolean {
        val builtModel = marker.builtModel
        if (builtModel != null) {
            for (geometry in builtModel.geometries) {
                if (geometry is Polyhedron) {
                    val points = MapProviders.toLatLngList(geometry.vertices)
                    val polygonTiles = MapProviders.getRegionTiles(points, mapType, target)
                    return addMaps(polygonTiles)
                }
            }
        }
        return false
    }

    /**
     * Finds the tile that holds the current target or centre at the minimum zoom, then pairs it
     * with the zoom range, taken from the pickers in custom high-resolution mode and from the type
     * otherwise.
     */
    protected fun getMapEntry(mapType: OfflineMapType): TileKey {
        val layer = getCurrentLayer()
        return if (customZoomEnabled && mapType == OfflineMapType.Hires) {
            val tileIndex = TileMath.tileFor(layer.latitude, layer.longitude, minZoom)
            TileKey(tileIndex[0], tileIndex[1], minZoom, maxZoom)
        } else {
            val tileIndex = TileMath.tileFor(layer.latitude, layer.longitude, mapType.getMinZoom())
            TileKey(tileIndex[0], tileIndex[1], mapType.getMinZoom(), mapType.getMaxZoom())
        }
    }

    protected fun getMapFileName(mapType: OfflineMapType): String = getMapEntry(mapType).toKey()

    /**
     * Gives a path such as root/PFT/mbtiles/<title><offline text>.mbtiles/<key>.mbtiles. The
     * folder path already ends with a separator, so the file name is joined on directly.
     */
    protected fun buildFilePath(rootFolder: File, tileSource: TileSource, fileName: String): String = "${buildMapFolderPath(rootFolder, tileSource)}$fileName.mbtiles"

    private fun buildMapFolderPath(rootFolder: File, tileSource: TileSource): String = rootFolder.absolutePath + File.separator +
        "PFT/mbtiles" + File.separator +
        tileSource.title + activity.getString(R.string.text_offline) + ".mbtiles" + File.separator

    /**
     * Returns false when the file is missing or the delete fails. On success the map view reloads
     * the containing folder.
     */
    private fun deleteDownloadedTiles(mapType: OfflineMapType): Boolean {
        val tileSource = MapProviders.googleHybridType
        val fileName = getMapFileName(mapType)
        val rootFolder = FileUtils.getStorageRoot(MainActivity.getInstance())
        val tileFile = File(buildFilePath(rootFolder, tileSource, fileName))
        val parentPath = tileFile.parent
        if (!tileFile.exists() || !tileFile.delete()) {
            return false
        }
        MainActivity.getMapView()!!.reloadOfflineFolder(parentPath)
        return true
    }

    /**
     * Opens the key's file and deletes every zoom from 0 to 21 that lies outside the type's own
     * minimum and maximum. For a type covering 10 to 16, zooms 0 to 9 and 17 to 21 are removed.
     * The cache is closed before the method returns true.
     */
    private fun clearOutOfRangeTiles(mapType: OfflineMapType): Boolean {
        val tileSource = MapProviders.googleHybridType
        val fileName = getMapFileName(mapType)
        val rootFolder = FileUtils.getStorageRoot(MainActivity.getInstance())
        val mapFilePath = buildFilePath(rootFolder, tileSource, fileName)
        if (!File(mapFilePath).exists()) {
            return false
        }
        val cache = MbTilesCache(null, mapFilePath)
        for (zoom in 0 until 22) {
            if (zoom < mapType.getMinZoom() || zoom > mapType.getMaxZoom()) {
                cache.deleteZoomLevel(zoom)
            }
        }
        cache.close()
        return true
    }

    /**
     * The minimum picker offers zooms 1 to 16 and the maximum picker offers 7 to 22. Each item's
     * id is its zoom, and each picker starts on the current field value.
     */
    private fun setupZoomPickers(layout: View) {
        val minZoomPicker = layout.findViewById<ValuePickerView>(R.id.min_zoom)
        val maxZoomPicker = layout.findViewById<ValuePickerView>(R.id.max_zoom)
        val zoomItems = mutableListOf<ListItem>()
        for (zoom in 1 until 17) {
            zoomItems.add(TitledItem(zoom, "$zoom"))
        }
        val maxItems = mutableListOf<ListItem>()
        for (zoom in 7 until 23) {
            maxItems.add(TitledItem(zoom, "$zoom"))
        }

        minZoomPicker.items = zoomItems
        selectItemSilently(minZoomPicker, minZoom)
        minZoomPicker.onItemSelectedListener = ValuePickerView.OnItemSelectedListener { item ->
            onMinZoomSelected(layout, minZoomPicker, maxZoomPicker, item)
        }

        maxZoomPicker.items = maxItems
        selectItemSilently(maxZoomPicker, maxZoom)
        maxZoomPicker.onItemSelectedListener = ValuePickerView.OnItemSelectedListener { item ->
            onMaxZoomSelected(layout, minZoomPicker, maxZoomPicker, item)
        }
    }

    private fun onMinZoomSelected(layout: View, minZoomPicker: ValuePickerView, maxZoomPicker: ValuePickerView, item: ListItem?) {
        updateZoomInfo(layout, minZoomPicker, maxZoomPicker, true)
    }

    private fun onMaxZoomSelected(layout: View, minZoomPicker: ValuePickerView, maxZoomPicker: ValuePickerView, item: ListItem?) {
        updateZoomInfo(layout, minZoomPicker, maxZoomPicker, false)
    }

    /**
     * The listener is detached while the selection is set and restored afterwards, so any
     * selection callback cannot re-enter updateZoomInfo from its own adjustment. If no item's id
     * matches the zoom, the selection stays as it was.
     */
    private fun selectItemSilently(picker: ValuePickerView, zoom: Int) {
        val listener = picker.onItemSelectedListener
        picker.onItemSelectedListener = null
        for (item in picker.items) {
            if (item.id == zoom) {
                picker.setSelectedItem(item)
                break
            }
        }
        picker.onItemSelectedListener = listener
    }

    /**
     * Copies both picker values into the fields, then keeps minimum below maximum by moving the
     * other picker one step past the changed one. For example, setting the minimum to 12 while the
     * maximum is 11 moves the maximum to 13, and setting the maximum to 8 while the minimum is 8
     * moves the minimum to 7.
     */
    private fun updateZoomInfo(layout: View, minZoomPicker: ValuePickerView, maxZoomPicker: ValuePickerView, isMinChanged: Boolean) {
        val selectedMin = minZoomPicker.selectedItem
        val selectedMax = maxZoomPicker.selectedItem
        if (selectedMin != null && selectedMax != null) {
            minZoom = selectedMin.id
            maxZoom = selectedMax.id
            if (isMinChanged) {
                if (selectedMin.id >= selectedMax.id && selectedMax.id < 22) {
                    selectItemSilently(maxZoomPicker, selectedMin.id + 1)
                    maxZoom = minZoom + 1
                }
            } else if (selectedMax.id <= selectedMin.id && selectedMin.id > 1) {
                selectItemSilently(minZoomPicker, selectedMax.id - 1)
                minZoom = maxZoom - 1
            }
        }

        val mapAreaView = layout.findViewById<TextView>(R.id.map_area)
        val mapTilesView = layout.findViewById<TextView>(R.id.map_tiles)
        val mapSizeView = layout.findViewById<TextView>(R.id.map_size)
        val layer = getCurrentLayer()
        // Tile counts start from the tile at the minimum zoom. The array is indexed by zoom minus
        // one, so a range of 10 to 12 sums entries 9, 10 and 11.
        val startTile = TileMath.tileFor(layer.latitude, layer.longitude, minZoom)
        val tileCounts = TileMath.countTiles(startTile[0], startTile[1], minZoom)
        var totalTiles = 0L
        for (zoom in minZoom..maxZoom) {
            totalTiles += tileCounts[zoom - 1]
        }

        mapTilesView.text = StringUtils.formatLong(totalTiles)
        // The area shown is the width and height of that starting tile, measured through its
        // centre; element 0 of each result is the distance.
        val bounds = TileMath.tileBounds(startTile[0], startTile[1], minZoom)
        val centerLat = (bounds.south + bounds.north) / 2.0
        val centerLng = (bounds.west + bounds.east) / 2.0
        val eastWest = GeodesicCalculator.distanceAndAzimuth(
            LatLng2.factory.create(centerLat, bounds.east),
            LatLng2.factory.create(centerLat, bounds.west)
        )
        val northSouth = GeodesicCalculator.distanceAndAzimuth(
            LatLng2.factory.create(bounds.south, centerLng),
            LatLng2.factory.create(bounds.north, centerLng)
        )
        val units = MainActivity.getUnitNames()
        mapAreaView.text = String.format(
            "%sx%s",
            StringUtils.formatPartsSmall(units, eastWest[0]),
            StringUtils.formatPartsSmall(units, northSouth[0])
        )
        // The size shown is an estimate of 20000 bytes per tile, so 1000 tiles show as about 20
        // MB.
        mapSizeView.text = StringUtils.formatBytes(totalTiles * 20000L)

        val detailedButton = layout.findViewById<RadioButton>(R.id.offline_detailed_map)
        val hiresButton = layout.findViewById<RadioButton>(R.id.offline_hires_map)
        // Reruns updateForType so the map outline and camera follow the new minimum zoom.
        updateForType(getSelectedMapType(detailedButton, hiresButton))
    }

    /**
     * Joins the queued keys with commas, in queue order and with no trailing comma.
     */
    private fun joinQueueNames(): String {
        val builder = StringBuilder()
        for (index in queue.indices) {
            builder.append(queue[index].toKey())
            if (index != queue.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * With an empty queue, only the current key is downloaded in a new one-item list. Otherwise
     * the live queue list itself is passed to the task. The boolean is passed to the task as 1 or
     * 0.
     */
    private fun startDownloadTask(mapType: OfflineMapType, continueFlag: Boolean, dialog: DialogInterface, which: Int) {
        val downloaderTask: OfflineMapDownloadTask
        val mapEntry = getMapEntry(mapType)
        val tileSource = MapProviders.googleHybridType
        val flag = if (continueFlag) 1 else 0
        if (queue.size == 0) {
            val selected = mutableListOf<TileKey>()
            selected.add(mapEntry)
            downloaderTask = OfflineMapDownloadTask(activity, tileSource, selected, flag)
        } else {
            downloaderTask = OfflineMapDownloadTask(activity, tileSource, queue, flag)
        }
        downloaderTask.execute(*arrayOfNulls(0))
    }

    /**
     * Without a network a warning is shown and nothing starts. Otherwise the download starts from
     * the dialog's callback, and the dialog is keyed by "hintsOfflineMap" in the activity's
     * preferences.
     */
    private fun confirmDownload(mapType: OfflineMapType, continueFlag: Boolean) {
        if (AppHelper.isNetworkAvailable(activity)) {
            Dialogs.showDontAskAgainWithDefaults(
                activity,
                activity.getPreferences(),
                activity.getString(R.string.title_download_offline_map),
                activity.getString(R.string.message_offline_map_use),
                "hintsOfflineMap",
                DialogInterface.OnClickListener { triggerDialog, triggerWhich ->
                    startDownloadTask(mapType, continueFlag, triggerDialog, triggerWhich)
                }
            )
        } else {
            val message = activity.getString(R.string.toast_no_network)
            Toaster.showWarning(activity, message)
        }
    }

    companion object
}

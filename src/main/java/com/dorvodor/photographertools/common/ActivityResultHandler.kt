/*
 * Routes each returning activity or picker result back into MainActivity and the shared ephemeris,
 * satellite, exposure and marker singletons, picking the branch by request code. Every call first
 * clears the paused flag and, for all codes except 1003, re-applies the stored language. Most
 * branches check the result code and extras, validate a list index against the list it selects
 * from, write the choice into a singleton, then ask the mode controller to refresh or redraw.
 * Selections that move the clock run inside runInBatch and are skipped while the clock is locked.
 * Image reads go through askPermission first, except on HarmonyOS, where they run at once.
 */
package com.dorvodor.photographertools.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.util.Log
import app.calendar.TimeUtils
import app.common.AppHelper
import app.common.FileUtils
import app.common.Toaster
import app.elevation.FileEntry
import app.ephemeris.AirplaneAlertManager
import app.ephemeris.DraftListHolder
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisAlignment
import app.ephemeris.EphemerisType
import app.ephemeris.ExposureController
import app.ephemeris.LandmarkScreen
import app.ephemeris.MineZoModel
import app.ephemeris.MapFragment
import app.ephemeris.MarkerTypeIds
import app.ephemeris.MeteorData
import app.ephemeris.NearbyLandmarkCache
import app.ephemeris.PendingListHolder
import app.ephemeris.PhotoPlanCache
import app.ephemeris.SatelliteManager
import app.ephemeris.SkyDataCache
import app.ephemeris.SkyEventCalculator
import app.ephemeris.SolarState
import app.ephemeris.SunMoonCache
import app.ephemeris.TransitCache
import app.geo.LatLng2
import app.overlay.ShootState
import app.velnotra.data.PlanRepository
import app.resources4.CatalogLoader
import app.resources4.MeteorShowerCatalog
import app.util.StringFormatter
import astro.CelestialBody
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.elevation.ElevationActivity
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.LineOfSight
import com.dorvodor.photographertools.common.list.ExposureValueListActivity
import com.dorvodor.photographertools.common.list.ShootFilters
import app.satellite.SatellitePass
import quarirel.SunEventResult
import java.io.File
import java.util.Calendar

/**
 * Holds no state of its own: each branch writes to MainActivity's companion fields or to the
 * shared caches, and the refresh calls that follow make the screens read them again.
 */
object ActivityResultHandler {

    /**
     * The intent may be null, for example when the launched screen is cancelled, so each branch
     * guards it. Several branches use a bare return that leaves the whole handler, and codes
     * without a branch fall through to the empty else.
     */
    fun handleActivityResult(activity: MainActivity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cleared before any branch runs, so it is reset even for unknown request codes.
        activity.paused = false
        // Code 1003 is skipped here because its branch calls onPreferencesChanged instead.
        if (requestCode != 1003) {
            AppHelper.applyStoredLocale(activity, activity.preferences, "language")
        }

        when (requestCode) {
            1003 -> activity.onPreferencesChanged()
            1004 -> {
                // The capture flag and the compass are reset whatever the result, so a cancelled
                // capture also leaves them off.
                MainActivity.isCapturing = false
                activity.setCompassEnabled(false)
                // Both an OK result and isCameraReady(true) are needed; if either fails, the taken
                // flag and the current picture are cleared.
                if (resultCode == Activity.RESULT_OK && activity.isCameraReady(true)) {
                    activity.detectCameraFov()
                    val path = MainActivity.picturePath
                    // The picture is built from the picturePath stored before the capture was
                    // launched, and isPictureImported is set to false for it.
                    MainActivity.currentPicture = activity.createPicture(path)
                    MainActivity.isPictureImported = false
                    activity.runningState = true
                    activity.updateTitle(true)
                } else {
                    MainActivity.isPictureTaken = false
                    MainActivity.currentPicture = null
                }
            }
            1005 -> if (resultCode == Activity.RESULT_OK) {
                // A missing Uri returns from the whole handler, not just this branch.
                val data = intent?.data ?: return

                // Wrapped in a lambda so it can run at once or be handed to askPermission as the
                // callback for when access is granted.
                val action = { handlePickedImageUri(data, activity) }

                // HarmonyOS runs the action directly; below API 33 (TIRAMISU) it asks for
                // READ_EXTERNAL_STORAGE; from API 33 on, for READ_MEDIA_IMAGES. Each request uses
                // code 2000.
                if (AppHelper.isHarmonyOs()) {
                    action()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !AppHelper.isHarmonyOs()) {
                    activity.askPermission(2000, action, Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    activity.askPermission(2000, action, Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
            1006 -> {
                // Read before the result check, but the search is saved to history and loaded only
                // on RESULT_OK with non-null text.
                val text = intent?.getStringExtra("EXTRA_SEARCH")
                if (resultCode == Activity.RESULT_OK && text != null) {
                    PlanRepository.saveSearch(text)
                    activity.loadFromPath(text)
                }
            }
            1007 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val data = intent ?: return
                    // -1 is the default when the extra is absent. The plan is applied only when an
                    // id is present and differs from the current plan's, so picking the current
                    // plan again does nothing.
                    val id = data.getLongExtra("EXTRA_PLAN_ID", -1)
                    if (id != -1L && id != PlanManager.currentPlan.id) {
                        activity.applyPlan(PlanRepository.findPlanById(id))
                    }
                }
            }
            1008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val data = intent?.getStringExtra("EXTRA_FILE") ?: return
                    // readThenLoad gets two callbacks: the first turns a file name into its
                    // contents from the markers folder, the second opens those contents under the
                    // chosen name.
                    FileUtils.readThenLoad(
                        data,
                        { fileName -> buildMarkerFilePath(activity, fileName) },
                        { contents -> applyNamedFile(data, activity, contents) })
                }
            }
            1009 -> {
                // Open FAB menus and the drawer are closed before handleMenuMode acts on the
                // result code.
                activity.closeFabMenus()
                activity.actionBarHelper?.closeDrawer()
                activity.handleMenuMode(resultCode)
            }
            1010 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A value of -20.0 means no light value was read, so the success toast appears
                    // only for other values. targetEv is written either way, which stores -20.0
                    // when the read fails.
                    val light = activity.readExifLightValue(intent?.data, false)
                    if (light != -20.0) {
                        Toaster.showSuccess(activity, activity.resources.getString(StringResourceIds.toast_light_meter_reflected_success))
                    }
                    ExposureController.targetEv = light
                } else {
                    ExposureController.targetEv = -20.0
                }
                // Runs for any result code: if a light meter image path is set, the file is
                // deleted if it exists, lastVersion is cleared and the view refreshed.
                MainActivity.lightMeterImagePath?.let {
                    val editFile = File(it)
                    if (editFile.exists()) {
                        editFile.delete()
                    }
                    MainActivity.lastVersion = null
                    activity.modeController!!.refreshView()
                }
            }
            1011 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val data = intent?.data
                    if (data != null) {
                        // Uses the same permission choice as the picked-image branch, with the two
                        // SDK checks in the other order.
                        val action = { showLightMeterResult(activity, data) }

                        if (AppHelper.isHarmonyOs()) {
                            action()
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.askPermission(2000, action, Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            activity.askPermission(2000, action, Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                } else {
                    ExposureController.targetEv = -20.0
                }
                // Refreshes whether or not an image was picked, so a cancelled pick shows the
                // cleared -20.0 target.
                activity.modeController!!.refreshView()
            }
            1012 -> {
                // Re-apply the list filters before the selected row is looked up
                val finderResult = SunMoonCache.getResult()
                // Each list is rebuilt from its unfiltered source: finder events into filterMaps,
                // seeker and tide pending rows into current, and, when a landmark search exists,
                // pendingLandmarks into landmarks. The index sent back refers to the filtered
                // list, so filtering must come first.
                finderResult.filterMaps = ShootFilters.filterMaps(finderResult.events)
                val seekerResult = TransitCache.routes
                @Suppress("UNCHECKED_CAST")
                seekerResult.current = ShootFilters.filterMaps(seekerResult.pending as List<Map<String, Any?>>?)
                val tideResult = SolarState.result
                tideResult.current = ShootFilters.filterMaps(tideResult.pending)
                val landmarkCache = NearbyLandmarkCache
                val filteredLandmarks = landmarkCache.searchResult
                if (filteredLandmarks != null) {
                    filteredLandmarks.landmarks = ShootFilters.filterMaps(filteredLandmarks.pendingLandmarks)
                }
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The -1 defaults fail every range and type check below, so a result without
                    // extras selects nothing.
                    val markerIndex = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
                    val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", -1)
                    // Most list kinds match an EphemerisType ordinal; landmarks are matched
                    // against MarkerTypeIds.landmarkType() instead.
                    if (resultType == EphemerisType.Finder.ordinal) {
                        // Unlike the other kinds, toasts are dismissed here whenever the index is
                        // in range, even when the clock is locked.
                        if (finderResult.filterMaps != null && markerIndex in 0..<finderResult.filterMaps!!.size) {
                            if (!MainActivity.isClockLocked()) {
                                // The selection is run through runInBatch; selectFinderResult sets
                                // the event index and moves the clock to the row's time.
                                activity.runInBatch({ selectFinderResult(markerIndex, finderResult) })
                            }
                            Toaster.dismissAll()
                        }
                    } else if (resultType == EphemerisType.Sequence.ordinal) {
                        if (SkyDataCache.rows != null && markerIndex in 0..<SkyDataCache.rows!!.size && !MainActivity.isClockLocked()) {
                            activity.runInBatch({ selectSequenceResult(markerIndex) })
                            Toaster.dismissAll()
                        }
                    } else if (resultType == EphemerisType.MilkyWaySeeker.ordinal) {
                        if (seekerResult.current != null && markerIndex in 0..<seekerResult.current!!.size && !MainActivity.isClockLocked()) {
                            activity.runInBatch({ selectMilkyWaySeekerResult(markerIndex, seekerResult) })
                            Toaster.dismissAll()
                        }
                    } else if (resultType == EphemerisType.TideSearch.ordinal) {
                        if (tideResult.current != null && markerIndex in 0..<tideResult.current!!.size && !MainActivity.isClockLocked()) {
                            activity.runInBatch({ selectTideSearchResult(markerIndex, tideResult) })
                            Toaster.dismissAll()
                        }
                    } else if (resultType == EphemerisType.Alignment.ordinal) {
                        val alignmentResult = EphemerisAlignment.snapshot
                        // Once a snapshot exists, committedList is asserted non-null and the index
                        // is checked against its size.
                        if (alignmentResult != null && markerIndex >= 0 && markerIndex < alignmentResult.committedList!!.size && !MainActivity.isClockLocked()) {
                            // selected as the page's Next and Previous select it: the clock at its time, the camera at its place
                            activity.modeController!!.alignmentPage.showPage(markerIndex)
                            activity.modeController!!.refreshView()
                        }
                    } else if (resultType == MarkerTypeIds.landmarkType()) {
                        val landmarkResult = landmarkCache.searchResult
                        if (landmarkResult != null && markerIndex >= 0 && markerIndex < landmarkResult.landmarks!!.size && !MainActivity.isClockLocked()) {
                            // Opens the landmark through MainActivity.instance rather than the
                            // activity passed in.
                            LandmarkScreen.openLandmark(MainActivity.instance, markerIndex)
                        }
                    }
                }
            }
            1013 -> {
                activity.handleMenuMode(resultCode)
                activity.updateTitle(true)
                // the landmark page's lists pick a landmark or a camera location: the page shows it
                activity.modeController?.refreshView()
            }
            1014 -> {
                // A result code of 0 (Activity.RESULT_CANCELED) or a null intent does nothing. Any
                // other code invalidates the overlay, but only ElevationActivity.resultCode
                // carries coordinates.
                if (resultCode != 0 && intent != null) {
                    activity.overlayView!!.invalidate()
                    if (resultCode == ElevationActivity.resultCode) {
                        val latitude = intent.getDoubleExtra(ElevationActivity.extraLat, -1.0)
                        val longitude = intent.getDoubleExtra(ElevationActivity.extraLng, -1.0)
                        // -1.0 is the default for a missing extra, so the map is recentred only
                        // when both coordinates differ from it.
                        if (latitude != -1.0 && longitude != -1.0) {
                            activity.setCenter(latitude, longitude)
                        }
                    }
                }
            }
            1015 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Star and meteor shower selections run inside runInBatch, like the list picks
                    // above.
                    activity.runInBatch({ applyStarsResult(intent, activity) })
                }
            }
            1016 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    activity.runInBatch({ applyEclipseResult(intent, activity) })
                }
            }
            1017 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent gives -1, which fails the index check below.
                    val markerIndex = intent?.getIntExtra("EXTRA_RESULT_INDEX", -1) ?: -1
                    val tleLines = SatelliteManager.savedTleLines
                    if (tleLines.isNotEmpty() && markerIndex >= 0 && markerIndex * 3 + 2 < tleLines.size) {
                        val idx = markerIndex * 3
                        val name = tleLines[idx]
                        SatelliteManager.satelliteName = name
                        SatelliteManager.tleLines = arrayOf(
                            name,
                            tleLines[idx + 1],
                            tleLines[idx + 2]
                        )
                        // The cached track is cleared along with setting the new name and lines,
                        // before the views are refreshed.
                        SatelliteManager.cachedTrack = null
                        activity.refreshModeViews()
                        // the new satellite's place and passes are worked out, then shown
                        activity.modeController!!.refresh()
                    }
                }
            }
            1018 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val markerIndex = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
                    // Only pass rows are handled. Each row stores a SatellitePass under objectKey,
                    // and its time becomes the scene time. The view is refreshed even when the row
                    // holds no pass.
                    if (intent.getIntExtra("EXTRA_RESULT_TYPE", -1) == MarkerTypeIds.satellitePassType()) {
                        if (SatelliteManager.satSightings != null) {
                            @Suppress("UNCHECKED_CAST")
                            val sighting = SatelliteManager.satSightings!![markerIndex] as Map<String, Any?>
                            val selected = sighting[MapKeys.KeyNames.objectKey] as SatellitePass?
                            if (selected != null) {
                                activity.setSceneTime(selected.timeMillis)
                            }
                            activity.modeController!!.refreshView()
                        }
                    }
                }
            }
            1021 -> {
                // Runs whatever the result code. A file list starts a download of elevation files,
                // and the return skips the single-file handling below.
                val names = intent?.getStringArrayExtra("EXTRA_FILES")
                if (names != null) {
                    val entries = ArrayList<FileEntry>()
                    for (name in names) {
                        // Names that have no cached point are skipped. Each entry gets an empty
                        // second field, the point's x and y, and the cache key built from them.
                        val pt = ElevationService.getInstance().getCachedPoint(name)
                        if (pt != null) {
                            entries += FileEntry(name, "", pt.x, pt.y, ElevationService.getInstance().getCacheKey(pt.x.toDouble(), pt.y.toDouble()))
                        }
                    }
                    LineOfSight.downloadElevationFiles(activity, entries)
                    return
                }
                // With no file, the mode views are refreshed and elevationVisible follows night
                // mode before returning.
                val path = intent?.getStringExtra("EXTRA_FILE") ?: run {
                    activity.refreshModeViews()
                    activity.elevationVisible = MainActivity.isNightMode
                    return
                }
                // An empty path opens street view in map mode; any other path moves the map to
                // that elevation point.
                if (path.isEmpty()) {
                    activity.switchToMapMode()
                    activity.openStreetView()
                } else {
                    activity.switchToMapMode()
                    MainActivity.moveToElevationPoint(path)
                }
            }
            1022 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val data = intent.getStringExtra("EXTRA_FILE")
                    if (data != null) {
                        // The title is taken from the file name, stored as the current title, then
                        // loaded as a path.
                        val title = MarkerUtils.extractTitleFromFileName(data)
                        MainActivity.currentTitle = title
                        activity.loadFromPath(title)
                    }
                }
            }
            1024 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val evIndex = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
                    // The suggested exposure values are parsed again into a list of row maps, and
                    // the returned index picks a row from that list. Its ev_value string is passed
                    // to navigateToPosition.
                    val entries = ExposureValueListActivity.parseExposureValues(ExposureValueListActivity.getSuggestedValues(activity), null)
                    @Suppress("UNCHECKED_CAST")
                    val evEntry = entries[evIndex] as Map<String, Any?>
                    val evStr = evEntry["ev_value"] as String?
                    if (evStr != null) {
                        AppNavigator.navigateToPosition(activity, evStr)
                    }
                }
            }
            1028 -> {
                // The last dataset is cleared before the layer is toggled; refreshView then runs
                // before redraw.
                MineZoModel.lastDataset = null
                activity.toggleDarkSkyLayer()
                activity.modeController!!.refreshView()
                activity.modeController!!.redraw()
            }
            // Both codes only close the FAB menus, whatever the result.
            1050, 1051 -> {
                activity.closeFabMenus()
            }
            4001 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val data = intent.data ?: return
                    try {
                        // A null stream returns quietly. The reader is closed by the inner use and
                        // the stream by the outer one. Any exception shows its localized message,
                        // if it has one, and logs the stack trace under the tag "Rocket".
                        val input = activity.contentResolver.openInputStream(data) ?: return
                        input.use {
                            val content = it.bufferedReader().use { reader -> reader.readText() }
                            activity.importFile(data, content)
                        }
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Toaster.showMessage(activity, it) }
                        Log.e("Rocket", Log.getStackTraceString(e))
                    }
                }
            }
            4002 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val data = intent.data ?: return
                    try {
                        val input = activity.contentResolver.openInputStream(data) ?: return
                        input.use {
                            val content = it.bufferedReader().use { reader -> reader.readText() }
                            // Reads the file the same way as the 4001 branch but passes the text
                            // to importMarkersFromUri.
                            activity.importMarkersFromUri(data, content)
                        }
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Toaster.showMessage(activity, it) }
                        Log.e("Rocket", Log.getStackTraceString(e))
                    }
                }
            }
            6000 -> {
                activity.closeFabMenus()
                activity.actionBarHelper?.closeDrawer()
                activity.handleMenuMode(resultCode)
                // The wide view is reset before the visible markers are worked out again from the
                // map view, which is asserted non-null.
                if (MainActivity.isWideView) {
                    activity.resetWideView()
                }
                val view = MainActivity.mapView
                MarkerVisibility.updateVisibleMarkers(view!!)
            }
            6001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val tags = intent?.getStringExtra("EXTRA_TAGS")
                    if (tags != null && tags.isNotEmpty()) {
                        val newTags = ArrayList<String>()
                        // Removing a tag before adding it keeps one copy, at its last position: a
                        // split of a, b, a ends as b, a.
                        for (tag in StringUtils.splitTags(tags)) {
                            newTags.remove(tag)
                            newTags.add(tag)
                        }
                        // The visible markers are copied to a list first. Each marker gets the
                        // tags and is saved. With tags a, b, a and 3 visible markers, the toast
                        // reports 2 tags added to 3 markers.
                        val markersToTag = ArrayList(MainActivity.mVisibleMarkers.values)
                        for (marker in markersToTag) {
                            marker.addTags(newTags)
                            MarkerUtils.saveLocalMarker(activity, marker)
                        }
                        val template = activity.getString(StringResourceIds.message_tags_added)
                        Toaster.showSuccess(activity, StringFormatter.format(template, newTags.size.toString(), markersToTag.size.toString()))
                    }
                }
            }
            7000 -> {
                // Runs whatever the result code; a missing index becomes -1.
                val markerIndex = intent?.getIntExtra("EXTRA_RESULT_INDEX", -1) ?: -1
                val controller = AirplaneAlertManager
                if (controller.aircraftList != null) {
                    // The filter is applied to the full aircraft list again so the index is read
                    // from a freshly filtered list. getOrNull turns -1 or an out-of-range index
                    // into null, and then nothing changes.
                    controller.filteredAircraft = controller.filterAircraft(controller.aircraftList)
                    val aircraft = controller.filteredAircraft!!
                    val plane = aircraft.getOrNull(markerIndex)
                    if (plane != null) {
                        // The chosen hex is stored and alertShown reset. The map then moves to the
                        // plane, whose latitude and longitude are asserted non-null, and the
                        // airplane panel refreshes its tracking state and views.
                        controller.selectedHex = plane.hex
                        controller.alertShown = false
                        MainActivity.instance.setLocation(LatLng2(plane.latitude!!, plane.longitude!!))
                        MainActivity.instance.modeController!!.airplanePanel().refreshTrackState()
                        MainActivity.instance.modeController!!.airplanePanel().refreshViews()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Eclipse rows hold the list index under indexKey and the kind under typeKey: 0 is solar and 1
     * is lunar. The other index is set to -1 so only one eclipse is selected.
     */
    private fun applyEclipseResult(intent: Intent, activity: MainActivity) {
        val markerIndex = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", -1)
        if (resultType == EphemerisType.Eclipses.ordinal) {
            val eclipseResult = EclipseListManager
            if (eclipseResult.alternateResults != null) {
                @Suppress("UNCHECKED_CAST")
                val entry = (eclipseResult.alternateResults!![markerIndex]) as Map<String, Any?>
                val solarVal = entry[MapKeys.KeyNames.indexKey]
                val lunarVal = entry[MapKeys.KeyNames.typeKey]
                // The row's date is read as a Calendar and may be absent; then only the selection
                // changes.
                val dateVal = entry[MapKeys.KeyNames.timeKey] as Calendar?
                if (solarVal is Int && lunarVal is Int) {
                    if (lunarVal == 0) {
                        eclipseResult.solarIndex = solarVal
                        eclipseResult.lunarIndex = -1
                    } else if (lunarVal == 1) {
                        eclipseResult.solarIndex = -1
                        eclipseResult.lunarIndex = solarVal
                    }
                    // Refresh, mode views and the aurora layer come first. The date is then set in
                    // an ephemeris transaction, and the redraw comes last.
                    activity.modeController!!.refresh()
                    activity.refreshModeViews()
                    activity.toggleAuroraLayer()
                    if (dateVal != null) {
                        activity.runWithEphemerisTransaction({ setCalendarDate(dateVal) })
                    }
                    activity.modeController!!.redraw()
                }
            }
        }
    }

    private fun setCalendarDate(calendar: Calendar) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
        // March is passed as 2.
        val year = calendar[1]
        val month = calendar[2]
        val dayOfMonth = calendar[5]
        TimeUtils.setDate(year, month, dayOfMonth)
    }

    private fun applyStarsResult(intent: Intent, activity: MainActivity) {
        val markerIndex = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", -1)
        if (resultType == EphemerisType.Stars.ordinal) {
            val starHelper = PhotoPlanCache
            // When no star rows are cached, they are loaded from the data access; otherwise the
            // cached items are used.
            val starResults = if (starHelper.items == null) MapFragment.resultBuilder.loadStarRows(VelnoTraApp.getDataAccessOrCreate()) else starHelper.items
            if (starResults != null && markerIndex >= 0 && markerIndex < starResults.size) {
                val familiarStars = CatalogLoader.getAllStars(VelnoTraApp.getDataAccessOrCreate())
                @Suppress("UNCHECKED_CAST")
                val entry = starResults[markerIndex] as Map<String, Any?>
                starHelper.selected = entry[MapKeys.KeyNames.starKey] as CelestialBody?
                if (starHelper.enabled) {
                    // An enabled flag stays on only if the selected star is the first or second
                    // catalog star. This line never turns it on.
                    starHelper.enabled = starHelper.selected == familiarStars[0] || starHelper.selected == familiarStars[1]
                }
            }
            // Runs even when the index is out of range: the star position is updated for the
            // current mode target and time, then the heading takes its azimuth and the zoom its
            // altitude.
            starHelper.update(ShootState.targetForMode, TimeUtils.currentTimeMillis())
            activity.headingValue = starHelper.azimuth
            activity.applyZoom(starHelper.altitude)
        } else if (resultType == EphemerisType.MeteorShower.ordinal) {
            val events = MeteorShowerCatalog.repository.getShowers()
            if (markerIndex in 0 until events.size) {
                // The shower and its index are stored together and only set for an index inside
                // the repository's list.
                MeteorData.shower = events[markerIndex]
                MeteorData.index = markerIndex
                // the new shower's radiant is worked out, then shown
                activity.modeController!!.refresh()
            }
        }
    }

    /**
     * The caller has already checked i against filterMaps. The event index is stored first, and
     * the clock moves only if the row has a timeKey, which is cast to Long.
     */
    private fun selectFinderResult(i: Int, finderResult: SunEventResult) {
        SunMoonCache.eventIndex = i
        @Suppress("UNCHECKED_CAST")
        val entry = finderResult.filterMaps!![i] as Map<String, Any?>
        val millis = entry[MapKeys.KeyNames.timeKey]
        if (millis != null) {
            TimeUtils.setTimeInternal(millis as Long, false)
        }
    }

    /**
     * Same steps as selectFinderResult, using SkyDataCache's rows and selectedIndex.
     */
    private fun selectSequenceResult(i: Int) {
        SkyDataCache.selectedIndex = i
        @Suppress("UNCHECKED_CAST")
        val entry = SkyDataCache.rows!![i] as Map<String, Any?>
        val millis = entry[MapKeys.KeyNames.timeKey]
        if (millis != null) {
            TimeUtils.setTimeInternal(millis as Long, false)
        }
    }

    /**
     * Same steps, storing the route index and reading the holder's current list.
     */
    private fun selectMilkyWaySeekerResult(i: Int, milkyWaySeekerResult: PendingListHolder) {
        TransitCache.routeIndex = i
        @Suppress("UNCHECKED_CAST")
        val entry = milkyWaySeekerResult.current!![i] as Map<String, Any?>
        val millis = entry[MapKeys.KeyNames.timeKey]
        if (millis != null) {
            TimeUtils.setTimeInternal(millis as Long, false)
        }
    }

    /**
     * Same steps, storing the selection in SolarState and reading the holder's current list.
     */
    private fun selectTideSearchResult(i: Int, tideSearchResult: DraftListHolder) {
        SolarState.selected = i
        @Suppress("UNCHECKED_CAST")
        val entry = tideSearchResult.current!![i] as Map<String, Any?>
        val millis = entry[MapKeys.KeyNames.timeKey]
        if (millis != null) {
            TimeUtils.setTimeInternal(millis as Long, false)
        }
    }

    private fun showLightMeterResult(activity: MainActivity, uri: Uri) {
        // Passes true here, while the 1010 branch passes false.
        val light = activity.readExifLightValue(uri, true)
        // Only the failure path writes targetEv here, resetting it to -20.0 and warning that the
        // image had no usable attributes.
        if (light == -20.0) {
            ExposureController.targetEv = -20.0
            Toaster.showWarningMessage(activity, activity.resources.getString(StringResourceIds.toast_light_meter_no_attributes))
        } else {
            Toaster.showSuccess(activity, activity.resources.getString(StringResourceIds.toast_light_meter_reflected_success))
        }
    }

    private fun applyNamedFile(name: String, activity: MainActivity, data: String?) {
        // The name is stored before openSavedFile runs, and data may be null when nothing was
        // read.
        MainActivity.openedFileName = name
        activity.openSavedFile(data)
    }

    /**
     * Reads the named .mrk file from the PFT/markers folder. Any exception becomes null, which is
     * passed to the load callback as no contents.
     */
    private fun buildMarkerFilePath(activity: MainActivity, fileName: String): String? {
        return try {
            FileUtils.readTextFromFolder(activity, "PFT/markers", fileName, ".mrk")
        } catch (e: Exception) {
            null
        }
    }

    private fun handlePickedImageUri(uri: Uri, activity: MainActivity) {
        // The Uri is stored before its path is resolved. If no file path can be found, the path
        // falls back to the pictures folder plus the document id. restartSession runs last, once
        // picturePath is set.
        MainActivity.uri = uri
        MainActivity.picturePath = FileUtils.getPathFromUri(activity, uri)
        if (MainActivity.picturePath == null) {
            MainActivity.picturePath =
                FileUtils.getPftFolder(activity.applicationContext, "pictures").path + File.separator + DocumentsContract.getDocumentId(MainActivity.uri)
        }
        activity.restartSession()
    }
}

/*
 * Searches on a background thread for camera locations from which the moon or the sun lines up
 * with a landmark over a range of days, and shows the outcome in a SearchPanel. onPreExecute
 * clears the previous result and shows progress. doInBackground first computes each location's
 * distance, azimuth and elevation angle to the landmark, then walks the days testing both bodies.
 * onPostExecute or onCancelled then hands the result to NearbyLandmarkCache and restores the
 * panel. Matches travel as string-keyed maps built with MapKeys, sorted by time and numbered, and
 * the search checks for cancellation between landmarks, locations and days.
 */
package app.ephemeris

import android.os.AsyncTask
import android.view.View
import android.widget.ProgressBar
import app.common.DateTimeFormats
import app.common.Logger
import app.common.Toaster
import app.geo.LatLng2
import app.overlay.ShootState
import app.parse.ParseUtils
import app.resources4.CalendarMapper
import app.camera.GeodesicCalculator
import app.util.StringFormatter
import astro.EventTimes
import astro.MapKeys
import astro.MoonPhase
import astro.SunTimes
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.list.ShootFilters
import quarirel.EphemerisFactory
import quarirel.SunTimesCalculator
import java.util.Calendar

/**
 * dayRange is passed to LandmarkScreen.dateRange to get the search start and end. mLandmarks is
 * the search region, and when a landmark is selected only its first element is matched.
 */
class CameraMatchTask(private val mView: SearchPanel, private val mLandmarks: List<Landmark>, private val dayRange: Int? = 6) : AsyncTask<String, Int, LandmarkResult?>() {

    override fun doInBackground(vararg params: String): LandmarkResult? {
        val sceneTarget = ShootState.sceneTarget
        // With no scene target, or one beyond 85 degrees of latitude, the cached result is cleared
        // and nothing is searched.
        if (sceneTarget == null || Math.abs(sceneTarget.latitude) > 85.0) {
            NearbyLandmarkCache.clearSearchResult()
            return null
        } else if (ParseUtils.getUserRank() < 0) {
            return null
        } else {
            val range = LandmarkScreen.dateRange(dayRange)
            val startTime = range.first
            val endTime = range.second
            // The whole-day count between start and end becomes the number of progress units per
            // landmark.
            val diff = DateTimeFormats.getDayDifference(startTime.timeInMillis, endTime.timeInMillis).toInt()
            val pendingLandmarks: MutableList<MutableMap<String, Any?>>? = if (mLandmarks.isNotEmpty()) {
                // With no selected landmark, every landmark is searched with its own nearby
                // locations. Otherwise only the first landmark is matched against the cached
                // camera locations, and a missing cache gives no result.
                if (NearbyLandmarkCache.getSelectedLandmark() == null) {
                    matchAllLandmarks(mLandmarks, startTime, endTime, diff)
                } else {
                    val locations = NearbyLandmarkCache.cameraLocations
                    if (locations != null) {
                        matchLocations(mLandmarks[0], locations, startTime, endTime, diff, 0)
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            // A null list, from cancellation or from having nothing to search, yields a null
            // result.
            return if (pendingLandmarks != null) {
                if (pendingLandmarks.size > 1) {
                    pendingLandmarks.sortWith(TimestampComparator())
                }
                // Numbering starts at 1 and follows the sorted time order, so the earliest match
                // gets index 1.
                var index = 0
                for (info in pendingLandmarks) {
                    index++
                    info[MapKeys.indexKey] = StringUtils.formatIntegerValue(index)
                }
                val result = LandmarkResult()
                result.pendingLandmarks = pendingLandmarks
                // landmarks holds the filtered maps while pendingLandmarks keeps every match.
                result.landmarks = ShootFilters.filterMaps(pendingLandmarks)
                result.region = mLandmarks
                result.startTime = startTime
                result.endTime = endTime

                result
            } else null
        }
    }

    /**
     * Concatenates the matches of each landmark, giving each landmark mode progress slots: with 3
     * landmarks and mode 6 the maximum is 18, and the second landmark reports from 6 to 11. A
     * cancellation seen here or inside matchLocations discards everything and returns null.
     */
    private fun matchAllLandmarks(landmarks: List<Landmark>, startTime: Calendar, endTime: Calendar, mode: Int): MutableList<MutableMap<String, Any?>>? {
        val result: MutableList<MutableMap<String, Any?>> = ArrayList()
        val progressMax = landmarks.size * mode
        var lfIndex = 0
        for (landmark in landmarks) {
            if (isCancelled) return null
            publishProgress(progressMax, lfIndex * mode, result.size)
            val locations = NearbyLandmarkCache.getNearbyLocations(landmark)
            val matched = matchLocations(landmark, locations, startTime, endTime, progressMax, lfIndex * mode)
            if (matched != null) {
                result.addAll(matched)
            } else return null
            lfIndex++
        }
        return result
    }

    /**
     * Works in two passes. First it keeps only the locations whose line of sight to the landmark
     * qualifies, then for each day it tests the moon and the sun against them. Returns null on
     * cancellation and an empty list when nothing matches.
     */
    private fun matchLocations(landmark: Landmark, cameraLocations: List<CameraLocation>, startTime: Calendar, endTime: Calendar, progressMax: Int, progressValue: Int): MutableList<MutableMap<String, Any?>>? {
        val dem = ElevationService.getInstance()
        val lm = landmark.latLng
        // A NaN stored elevation falls back to the elevation service, and to 0 if that gives
        // nothing. Stored values are divided by 1000, so 250 becomes 0.25, the same scale as the
        // height below.
        val lmElevation = if (!landmark.elevation.isNaN()) landmark.elevation / 1000.0 else (dem.lookupElevation(lm, true) ?: 0.0)
        val lmHeight = landmark.height / 1000.0
        val designationTable = HashMap<CameraLocation, DoubleArray>()
        for (l in cameraLocations) {
            if (isCancelled) {
                return null
            }
            // Entries with neither an object nor an id are skipped.
            if (l.obj == null && l.id == 0L) {
                continue
            }
            val ll = l.latLng
            val lHeight = l.height / 1000.0
            val lElevation = if (!l.elevation.isNaN()) l.elevation / 1000.0 else (dem.lookupElevation(ll, true) ?: 0.0)
            val vargs = DoubleArray(3)
            // vargs receives distance, azimuth and elevation angle in that order, as the map keys
            // in addPhotoMatches show. Both endpoints use ground elevation plus height.
            GeodesicCalculator.inverseWithElevation(ll, lElevation + lHeight, lm, lmElevation + lmHeight, vargs)
            // Locations that see the landmark at more than 45 degrees up stay out of the table, so
            // addPhotoMatches passes over them.
            if (vargs[2] > 45) continue
            designationTable[l] = vargs
        }
        val matches = ArrayList<MutableMap<String, Any?>>()
        if (!cameraLocations.isEmpty()) {
            // Cloned so that adding days does not move the caller's startTime.
            var date = startTime.clone() as Calendar
            var day = 0
            // Stops before endTime; a 6-day range visits days 0 to 5, and progress advances by one
            // per day.
            while (date.compareTo(endTime) < 0) {
                publishProgress(progressMax, progressValue + day)
                // mode 0 is the moon, mode 2 the sun
                addPhotoMatches(lm, date, 0, cameraLocations, designationTable, landmark, matches)
                addPhotoMatches(lm, date, 2, cameraLocations, designationTable, landmark, matches)
                date.add(Calendar.DAY_OF_YEAR, 1)
                if (isCancelled) {
                    return null
                }
                day++
            }
        }
        return matches
    }

    private fun addPhotoMatches(lm: LatLng2, date: Calendar, mode: Int, cameraLocations: List<CameraLocation>, designationTable: HashMap<CameraLocation, DoubleArray>, landmark: Landmark, matches: MutableList<MutableMap<String, Any?>>) {
        for (l in cameraLocations) {
            val ll = l.latLng
            val vargs = designationTable[l]
            if (vargs != null) {
                // calcAltitude gets the location's azimuth to the landmark, and its result is a
                // day offset added to date. A null from addDays skips the location.
                val diff = calcAltitude(ll, date, mode, vargs[1])
                val time = DateTimeFormats.addDays(date, diff) ?: continue
                val solarTime = getSolarTimes(ll, time.timeInMillis, mode)
                // Only modes 0 and 2 arrive here. A match needs the body's altitude within 1.5 ×
                // its disc's radius of the location's elevation angle.
                if (solarTime != null && Math.abs(solarTime.altitude - vargs[2]) < 1.5 * solarTime.declination) {
                    // Rise, set, transit and hour angle come from the sun calculator at the match
                    // time, whichever body matched.
                    val times = EphemerisFactory.sunTimes().calculate(ll.latitude, ll.longitude, time.timeInMillis, EventTimes.flagStandard or EventTimes.flagExtra)
                    val info = HashMap<String, Any?>()
                    info[MapKeys.timeMillisKey] = time.timeInMillis
                    // These formatting calls need the panel's view to still exist; a null view
                    // throws here.
                    info[MapKeys.localDateKey] = DateTimeFormats.formatLocalDate(mView.view!!.context, time)
                    info[MapKeys.timeOnlyKey] = DateTimeFormats.formatTimeOnly(mView.view!!.context, time)
                    info[MapKeys.distanceKey] = vargs[0]
                    info[MapKeys.azimuthKey] = vargs[1]
                    info[MapKeys.elevationKey] = vargs[2]
                    info[MapKeys.setAzimuthKey] = times.setAzimuth
                    info[MapKeys.riseAzimuthKey] = times.riseAzimuth
                    info[MapKeys.riseTimeKey] = times.riseTime
                    info[MapKeys.setTimeKey] = times.setTime
                    info[MapKeys.transitTimeKey] = times.transitTime
                    info[MapKeys.hourAngleKey] = times.hourAngle
                    info[MapKeys.illuminationKey] = SunTimes.illuminationPercent(times.transitTime)
                    // Illumination and phase are both taken at the transit time.
                    info[MapKeys.moonPhaseKey] = MoonPhase.fromIllumination(SunTimes.illuminationPercent(times.transitTime), times.transitTime)
                    info[MapKeys.latLngKey] = ll
                    info[MapKeys.cameraLocationKey] = l
                    info[MapKeys.landmarkKey] = landmark
                    // Storing the mode lets readers of the map tell which body produced the match.
                    info[MapKeys.modeKey] = mode
                    matches.add(info)
                }
            }
        }
    }

    /**
     * Orders match maps by ascending timeMillisKey. Every map built by addPhotoMatches stores that
     * key as a Long, and a missing or non-Long value would make the cast throw.
     */
    private class TimestampComparator : Comparator<Map<String, Any?>> {

        override fun compare(o1: Map<String, Any?>, o2: Map<String, Any?>): Int {

            val time1 = o1[MapKeys.timeMillisKey] as Long
            val time2 = o2[MapKeys.timeMillisKey] as Long

            return compareValues(time1, time2)
        }
    }

    /**
     * Dispatches on mode: 0 and 1 go to the moon, 2 and 3 to the sun, 4 and 5 to the planet
     * selected in PhotoPlanCache, and any other value falls back to the moon.
     */
    private fun calcAltitude(lm: LatLng2, date: Calendar, mode: Int, azimuth: Double): Double {
        return when (mode) {
            0, 1 -> {
                EphemerisFactory.moonTimes().computeAltitude(lm.latitude, lm.longitude, CalendarMapper.toDateInfo(date), azimuth)
            }
            2, 3 -> {
                EphemerisFactory.sunTimes().computeAltitude(lm.latitude, lm.longitude, CalendarMapper.toDateInfo(date), azimuth)
            }
            4, 5 -> {
                // The planet calculator is pointed at the current selection before every
                // computation.
                EphemerisFactory.planetTimes().setSelected(PhotoPlanCache.selected)
                EphemerisFactory.planetTimes().computeAltitude(lm.latitude, lm.longitude, CalendarMapper.toDateInfo(date), azimuth)
            }
            else -> {
                EphemerisFactory.moonTimes().computeAltitude(lm.latitude, lm.longitude, CalendarMapper.toDateInfo(date), azimuth)
            }
        }
    }

    /**
     * Gives the body's altitude, azimuth and disc radius at the given time, using the same mode
     * groups as calcAltitude. It returns null for modes outside 0 to 5, which makes
     * addPhotoMatches skip the location.
     */
    private fun getSolarTimes(lm: LatLng2, milliSeconds: Long, mode: Int): CelestialPosition? {
        return when (mode) {
            0, 1 -> {
                val times = SunTimesCalculator.calculate(lm, milliSeconds)
                CelestialPosition(times.moonAltitude(), times.moonAzimuth(), times.moonRadius)
            }
            2, 3 -> {
                val times = SunTimesCalculator.calculate(lm, milliSeconds)
                CelestialPosition(times.sunAltitude(), times.sunAzimuth(), times.sunRadius)
            }
            4, 5 -> {
                PhotoPlanCache.computePosition(PhotoPlanCache.selected, lm, milliSeconds, true)
            }
            else -> null
        }
    }

    private fun onCancelClick(task: CameraMatchTask, view: View) {
        // Cancelling with interruption means onCancelled runs instead of onPostExecute.
        task.cancel(true)
    }

    /**
     * values[0] is the maximum and values[1] the position, as published by matchAllLandmarks and
     * matchLocations.
     */
    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        val progressBar = mView.view!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        if (progressBar != null) {
            progressBar.max = values[0]!!
            progressBar.progress = values[1]!!
            Logger.d("Progress", progressBar.progress.toString() + " of " + progressBar.max)
        }
    }

    override fun onCancelled(result: LandmarkResult?) {
        super.onCancelled(result)
        finishTask(result, false)
    }

    override fun onPostExecute(result: LandmarkResult?) {
        super.onPostExecute(result)
        finishTask(result, true)
    }

    /**
     * Shared end step. It hides progress, restores the search button, stores the result (null
     * included) with no entry selected, and cancels any running location filter. Only a normal
     * finish with at least one match, while the display mode is the landmark marker type, gets the
     * extra refresh and, above city level, hides the panel; the panel refreshes in every case.
     */
    private fun finishTask(result: LandmarkResult?, refresh: Boolean) {
        mView.view!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.GONE
        mView.view!!.findViewById<View>(ViewIdConstants.bottom_search)?.visibility = View.VISIBLE
        val landmarkInstance = NearbyLandmarkCache
        landmarkInstance.setSearchResultValue(result)
        // -1 means that no match is selected yet.
        landmarkInstance.setResultIndex(-1)
        if (landmarkInstance.getLocationFilter() != null) {
            val task = landmarkInstance.getLocationFilter()
            task!!.cancel(true)
            landmarkInstance.setLocationFilterValue(null)
        }
        if (refresh && result != null && result.pendingLandmarks!!.size > 0
                && PlanSettings.displayMode.ordinal == MarkerTypeIds.landmarkType()) {
            mView.refresh()
            if (!MainActivity.isBelowCityLevel()) {
                mView.hide()
            }
        }
        mView.refresh()
    }

    /**
     * Runs on the UI thread before doInBackground, so the old result is gone and the progress view
     * is showing before any background work starts.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        NearbyLandmarkCache.clearSearchResult()
        mView.refresh()
        mView.view!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.VISIBLE
        val progressBar = mView.view!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        progressBar?.progress = 0
        mView.view!!.findViewById<View>(ViewIdConstants.cancel).setOnClickListener { view -> onCancelClick(this, view) }
        val searchButton = mView.view!!.findViewById<View>(ViewIdConstants.bottom_search)
        if (searchButton != null) {
            searchButton.visibility = View.GONE
        }
        // A signed-in user with a negative rank gets a message, and doInBackground checks the rank
        // again and returns null in that case.
        val user = ParseUtils.getCurrentUser()
        if (user != null && user.username != null) {
            ParseUtils.loadUserRank(true)
            if (ParseUtils.getUserRank() < 0) {
                Toaster.showMessage(MainActivity.instance, StringFormatter.format(MainActivity.instance.getString(StringResourceIds.message_apply_camera_locations), user.username))
            }
        }
    }


}

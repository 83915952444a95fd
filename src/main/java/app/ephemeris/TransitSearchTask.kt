/*
 * Searches satellite passes around the camera target in the background and hands the result to the
 * map panel. onPreExecute clears the track overlay, shows the progress view and wires the cancel
 * button; computeRoutes then walks SatelliteManager.passMaps and, for each pass and each enabled
 * track kind, keeps the pass edges when the position at the pass start is above the horizon and
 * inside the pass's azimuth sector. onPostExecute and onCancelled both end in finishTask, which
 * stores the result as the overlay and restores the progress UI.
 */
package app.ephemeris

import android.os.AsyncTask
import android.view.View
import android.widget.ProgressBar
import app.camera.PanoramaCalculator
import app.common.Logger
import app.geo.LatLngBounds2
import app.overlay.ShootState
import app.calendar.CalendarController
import app.satellite.SatellitePass
import astro.MapKeys
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.MainActivity

class TransitSearchTask(
    private val mapView: SatelliteTransitPanel,
    private val settings: LatLngBounds2?
) : AsyncTask<String, Int, SearchSettings?>() {

    override fun doInBackground(vararg params: String): SearchSettings? = computeRoutes(*params)

    protected fun computeRoutes(vararg params: String): SearchSettings? {
        // Without bounds the task returns null before any other work.
        val bounds = settings ?: return null
        val center = ShootState.targetCamera
        // A missing target or one beyond ±85° latitude clears the overlay on the UI thread and
        // ends with a null result, which finishTask then stores as the overlay.
        if (center == null || Math.abs(center.latitude) > 85) {
            MainActivity.getInstance().runOnUiThread {
                resetMapOnError()
            }
            return null
        }

        // The home position and the manager's state are set for the current time before passMaps
        // is read below.
        SatelliteManager.homeLatLng = center
        SatelliteManager.update(center, CalendarController.currentTimeMillis())

        val sites = SatelliteManager.passMaps
        val results = SearchSettings()
        // The result records the parameters it was built with: radius goes to radius, target to
        // pageSize and nextDays to zoom.
        results.radius = SatelliteManager.radius
        results.pageSize = SatelliteManager.target
        results.zoom = SatelliteManager.nextDays
        // Throws if the home position is still null after it was set above.
        results.location = SatelliteManager.homeLatLng!!.copy()

        if (sites != null) {
            var idx = 0
            val total = sites.size
            // The size is taken once; the check below compares identity, so any new list object
            // aborts the search even if its contents are equal.
            while (idx < total) {
                // the pass list was replaced while searching
                if (sites !== SatelliteManager.passMaps) {
                    MainActivity.getInstance().runOnUiThread {
                        resetMapOnCancel()
                    }
                    return null
                }

                val item = sites[idx][MapKeys.KeyNames.passKey] as SatellitePass?

                if (isCancelled) {
                    return null
                }

                // Sends total then index, so at index 9 of 40 the bar shows 9 of 40; as it is sent
                // before the pass is handled, the last value is total − 1.
                publishProgress(sites.size, idx)

                if (item != null) {

                    // Each enabled kind adds its own entry, so one pass can add up to three; the
                    // kinds go to buildPassEdges as 0, 1 and 2.
                    if (SatelliteManager.showsVisualTrack()) {
                        val fixPosition = CelestialPosition.fromSolarEphemeris(center, item.startMillis, 0)
                        if (fixPosition != null && fixPosition.altitude > 0) {
                            if (PanoramaCalculator.isInSector(
                                    fixPosition.azimuth,
                                    item.startAzimuth,
                                    item.endAzimuth,
                                    item.peakAzimuth
                                )
                            ) {
                                // buildPassEdges is given a position lambda; flag!! throws if it
                                // passes a null flag.
                                val stop = SatelliteManager.buildPassEdges(
                                    item,
                                    center,
                                    0,
                                    SatelliteManager.radius
                                ) { triplePosition, tripleTime, flag ->
                                    CelestialPosition.fromSolarEphemeris(triplePosition, tripleTime, flag!!)
                                }
                                if (stop != null) {
                                    // Relies on SearchSettings supplying a non-null sites list; a
                                    // null list throws here and at each later sites!! use.
                                    results.sites!!.add(stop)
                                }
                            }
                        }
                    }

                    if (SatelliteManager.showsRadioTrack()) {
                        val fixPosition = CelestialPosition.fromSolarEphemeris(center, item.startMillis, 1)

                        if (fixPosition != null && fixPosition.altitude > 0) {
                            if (PanoramaCalculator.isInSector(
                                    fixPosition.azimuth,
                                    item.startAzimuth,
                                    item.endAzimuth,
                                    item.peakAzimuth
                                )
                            ) {
                                val timing = SatelliteManager.buildPassEdges(
                                    item,
                                    center,
                                    1,
                                    SatelliteManager.radius
                                ) { triplePosition, tripleTime, flag ->
                                    CelestialPosition.fromSolarEphemeris(
                                        triplePosition,
                                        tripleTime,
                                        flag!!
                                    )
                                }
                                if (timing != null) {
                                    val cloneSettings = results.sites!!
                                    cloneSettings.add(timing)
                                }
                            }
                        }
                    }

                    if (SatelliteManager.hasStarTrack()) {
                        val fixPosition = CelestialPosition.fromSolarEphemeris(center, item.startMillis, 1)

                        if (fixPosition != null && fixPosition.altitude > 0) {
                            if (PanoramaCalculator.isInSector(
                                    fixPosition.azimuth,
                                    item.startAzimuth,
                                    item.endAzimuth,
                                    item.peakAzimuth
                                )
                            ) {
                                val timing = SatelliteManager.buildPassEdges(
                                    item,
                                    center,
                                    2,
                                    SatelliteManager.radius
                                ) { triplePosition, tripleTime, flag ->
                                    CelestialPosition.fromSolarEphemeris(
                                        triplePosition,
                                        tripleTime,
                                        flag!!
                                    )
                                }
                                if (timing != null) {
                                    val cloneSettings = results.sites!!
                                    cloneSettings.add(timing)
                                }
                            }
                        }
                    }
                }
                idx++
            }
        }

        // Reached only when the search ran to the end; stores the radius and target that produced
        // this result.
        SatelliteManager.lastDistance = SatelliteManager.radius
        SatelliteManager.lastTarget = SatelliteManager.target
        val resultList = results.sites!!
        Logger.d("TransitAsyncTask", "results ${resultList.size}")
        return results
    }

    private fun resetMapOnError() {
        SatelliteManager.clearTrackOverlay()
        MainActivity.getMapView()!!.refreshMap()
    }

    private fun resetMapOnCancel() {
        SatelliteManager.clearTrackOverlay()
        MainActivity.getMapView()!!.refreshMap()
    }

    override fun onCancelled(result: SearchSettings?) {
        handleCancelled(result)
    }

    /**
     * AsyncTask calls this on the main thread after cancel(true) instead of onPostExecute; success
     * is false so nothing is saved, and a null result clears the overlay.
     */
    protected fun handleCancelled(result: SearchSettings?) {
        super.onCancelled(result)
        finishTask(result, false)
    }

    override fun onPostExecute(result: SearchSettings?) {
        handlePostExecute(result)
    }

    protected fun handlePostExecute(result: SearchSettings?) {
        super.onPostExecute(result)
        finishTask(result, true)
    }

    /**
     * Runs on the main thread for both endings: any overlay task held by SatelliteManager is
     * cancelled and cleared, the progress view is hidden and reset, the panel is redrawn, and
     * saveTransit runs only for a completed search with at least one site. getView()!! throws if
     * the panel has no view.
     */
    private fun finishTask(result: SearchSettings?, success: Boolean) {
        mapView.getView()!!.findViewById<View>(ViewIdConstants.progress_view).setVisibility(View.GONE)
        val manager = SatelliteManager
        manager.trackOverlay = result
        if (manager.overlayTask != null) {
            manager.overlayTask!!.cancel(true)
            manager.overlayTask = null
        }
        mapView.getView()!!.findViewById<ProgressBar>(ViewIdConstants.progress)?.progress = 0
        mapView.updateView()
        if (success && result != null) {
            val sites = result.sites!!
            if (sites.size > 0) {
                mapView.saveTransit()
            }
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        val sng = SatelliteManager
        // The old overlay is cleared and the map redrawn before the search starts, and the search
        // button is hidden while it runs.
        sng.clearTrackOverlay()
        MainActivity.getMapView()!!.refreshMap()
        mapView.updateView()
        mapView.getView()!!.findViewById<View>(ViewIdConstants.progress_view).setVisibility(View.VISIBLE)
        val progressBar = mapView.getView()!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        if (progressBar != null) {
            progressBar.setProgress(0)
        }
        mapView.getView()!!.findViewById<View>(ViewIdConstants.cancel)
            .setOnClickListener { view -> onCancelButtonClick(this, view) }
        mapView.getView()!!.findViewById<View>(ViewIdConstants.search).setVisibility(View.GONE)
    }

    private fun onCancelButtonClick(task: TransitSearchTask, view: View) {
        task.cancel(true)
    }

    override fun onProgressUpdate(vararg values: Int?) {
        updateProgress(*values)
    }

    protected fun updateProgress(vararg values: Int?) {
        super.onProgressUpdate(*values)
        val progressBar = mapView.getView()!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        if (progressBar != null) {
            // values[0] is the total and values[1] the index sent by computeRoutes; the max is set
            // first so the progress is scaled against the current total.
            progressBar.setMax(values[0]!!)
            progressBar.setProgress(values[1]!!)
        }
    }
}

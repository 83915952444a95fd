/*
 * Runs a background route search for the rocket track state and drives a progress panel on the
 * view while it runs. onPreExecute clears earlier plans and shows the panel, doInBackground builds
 * two routes from the stored base time and trajectory, and finishTask hides the panel and stores
 * the outcome in RocketTrackState.displayPlan. Completion and cancellation both end in finishTask,
 * but only completion refreshes the overlays.
 */
package app.ephemeris

import android.view.View
import android.widget.ProgressBar
import com.dorvodor.photographertools.common.BackgroundTask
import com.dorvodor.photographertools.common.ViewIdConstants

internal class MilkyWaySeekerTask
(private val mView: RocketTransitView) : BackgroundTask() {

    override fun onPreExecute() {
        super.onPreExecute()

        // Clears the earlier routes (not the loaded trajectory) before the views are refreshed, so
        // stale results are not drawn while the task runs.
        RocketTrackState.clearPlan()

        mView.refreshViews()

        mView.view!!.findViewById<View>(ViewIdConstants.progress_view).setVisibility(View.VISIBLE)
        val pb = mView.view!!.findViewById<View>(ViewIdConstants.progress) as ProgressBar?
        if (pb != null) {
            pb.setProgress(0)
        }
        // The cancel button cancels this task with interruption, so it ends through onCancelled
        // rather than onPostExecute.
        mView.view!!.findViewById<View>(ViewIdConstants.cancel).setOnClickListener({v -> onCancelClicked(v) })
    }

    override fun doInBackground(vararg params: Any): DateRange? {
        // Searches only when a base time exists and no cached result is held; otherwise the state
        // is reset and null is returned, which finishTask stores as the displayed plan.
        if (RocketTrackState.baseTime != null && !RocketTrackState.isCached()) {
            val result = DateRange()
            val longValue = RocketTrackState.baseTime!!
            // Both routes share the base time and trajectory and differ only in the third
            // argument, 0 for the start date and 1 for the end date; each reports progress and
            // polls isCancelled so a cancel can stop the search.
            result.setStartDate(RoutePlanner.buildRoute(longValue, RocketTrackState.trajectory, 0, true,
                { latLng, time, newTrack -> CelestialPosition.fromSolarEphemeris(latLng, time, newTrack) },
                { groupNumber, progress -> publishProgress(groupNumber, progress) },
                { -> isCancelled() }))

            result.setEndDate(RoutePlanner.buildRoute(longValue, RocketTrackState.trajectory, 1, true,
                { latLng, time, newTrack -> CelestialPosition.fromSolarEphemeris(latLng, time, newTrack) },
                { groupNumber, progress -> publishProgress(groupNumber, progress) },
                { -> isCancelled() }))
            return result
        } else {
            RocketTrackState.reset()
        }
        return null
    }

    override fun onCancelled(result: Any?) {
        onCancel(result as DateRange?)
    }

    override fun onPostExecute(result: Any?) {
        finishTask(result as DateRange?, true)
    }

    override fun onProgressUpdate(vararg values: Int) {
        val pb = mView.view!!.findViewById<View>(ViewIdConstants.progress) as ProgressBar?
        if (pb != null) {
            // The first value passed to publishProgress becomes the bar's maximum and the second
            // its position.
            pb.setMax(values.get(0))
            pb.setProgress(values.get(1))
        }
    }

    private fun onCancelClicked(anchor: View) {
        cancel(true)
    }

    private fun onCancel(result: DateRange?) {
        finishTask(null, false)
    }

    // A null result clears the displayed plan, and any running map layer is cancelled and dropped
    // before the views refresh.
    private fun finishTask(result: DateRange?, refreshOverlay: Boolean) {
        mView.view!!.findViewById<View>(ViewIdConstants.progress_view).setVisibility(View.GONE)
        RocketTrackState.displayPlan = result
        if (RocketTrackState.mapLayer != null) {
            RocketTrackState.mapLayer!!.cancel(true)
            RocketTrackState.mapLayer = null
        }
        mView.refreshViews()
        if (refreshOverlay) {
            mView.refreshOverlays()
        }
    }
}

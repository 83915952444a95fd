/*
 * Builds a start and an end route for the SunPlanner track in the background and stores both in a
 * DateRange on SunPlanner.callback. onPreExecute clears the old callback, refreshes the host and
 * shows the progress view with a cancel button. Both route builds report progress into that view
 * and stop early once the task is cancelled. A finished run stores its result and refreshes the
 * track; a cancelled run stores null. Both paths hide the progress view and cancel any SunPlanner
 * presenter.
 */
package app.ephemeris

import android.view.View
import android.widget.ProgressBar
import com.dorvodor.photographertools.common.BackgroundTask
import com.dorvodor.photographertools.common.ViewIdConstants

class EphemerisLoadTask(private val host: AirplanePanel) :
    BackgroundTask() {

    override fun onPreExecute() {
        SunPlanner.clearCallback()
        host.refreshViews()

        // host.view must be non-null from here until the task finishes, because every UI step
        // dereferences it with !!.
        host.view!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.VISIBLE
        val progress = host.view!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        progress?.progress = 0
        // Each route build polls isCancelled(), so pressing cancel also stops the loop inside
        // RoutePlanner.
        host.view!!.findViewById<View>(ViewIdConstants.cancel).setOnClickListener {
            this@EphemerisLoadTask.cancel(true)
        }
    }

    /**
     * values[0] is the total and values[1] the current step, in the order buildResult publishes
     * them.
     */
    override fun onProgressUpdate(vararg values: Int) {
        val progress = host.view!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        if (progress != null) {
            progress.max = values[0]
            progress.progress = values[1]
        }
    }

    override fun doInBackground(vararg params: Any): DateRange = buildResult(*params.map { it as String }.toTypedArray())

    override fun onPostExecute(result: Any?) = showResult(result as DateRange)

    override fun onCancelled(result: Any?) = handleCancel(result as DateRange)

    protected fun buildResult(vararg params: String): DateRange {
        val range = DateRange()
        val startTime = SunPlanner.startTime!!
        // SunPlanner.startTime and trackPoints must be set before execution. The list is copied
        // once, and both builds read that same copy.
        val points = ArrayList(SunPlanner.trackPoints!!)

        range.startDate = RoutePlanner.buildRoute(
            startTime, points, 0, true,
            { latLng, time, index -> CelestialPosition.fromSolarEphemeris(latLng, time, index) },
            { total, current -> publishProgress(total, current) },
            { isCancelled() }
        )

        // Same as the start build except for the index argument, 1 instead of 0.
        range.endDate = RoutePlanner.buildRoute(
            startTime, points, 1, true,
            { latLng, time, index -> CelestialPosition.fromSolarEphemeris(latLng, time, index) },
            { total, current -> publishProgress(total, current) },
            { isCancelled() }
        )

        return range
    }

    fun showResult(result: DateRange) {
        finishWithResult(result, true)
    }

    /**
     * The partial result is thrown away: null is stored and the track is not refreshed.
     */
    fun handleCancel(result: DateRange) {
        finishWithResult(null, false)
    }

    /**
     * Hides the progress view, publishes the result, cancels and clears the presenter, then
     * refreshes the host; the track refresh runs only when asked for.
     */
    private fun finishWithResult(result: DateRange?, shouldRefreshTrack: Boolean) {
        host.view!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.GONE
        SunPlanner.callback = result
        val presenter = SunPlanner.presenter
        if (presenter != null) {
            presenter.cancel(true)
            SunPlanner.presenter = null
        }
        host.refreshViews()
        if (shouldRefreshTrack) {
            host.refreshTrackState()
        }
    }
}

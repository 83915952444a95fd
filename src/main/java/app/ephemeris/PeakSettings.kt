/*
 * Shared state for the peak search: the elevation, isolation and prominence thresholds, the last
 * result and the running task. needsRefresh lets a search skip work when the last result used the
 * same thresholds over bounds that contain the new ones. Settings load from and save to a Plan or
 * a JSON object, and JSON writes only non-default values. startSearch launches PeakSearchTask on
 * the thread pool with the map's visible region.
 */
package app.ephemeris

import android.os.AsyncTask
import app.common.Toaster
import app.geo.LatLngBounds2
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import org.json.JSONException
import org.json.JSONObject

object PeakSettings {

    val elevationSteps = intArrayOf(10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200, 250, 300, 350, 400, 450, 500, 600, 700, 800, 900, 1000, 1250, 1500, 1750, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000, 6500, 7000, 7500, 8000)

    @JvmField
    var peakElevation = 100
    /**
     * The search tries rings 1 to 5 only, so higher isolation values can never match; loadFromPlan
     * keeps this value within 1 to 5.
     */
    var peakIsolation = 1
    @JvmField
    var peakProminence = 20

    private var lastResult: RouteConfig? = null
    private var currentTask: PeakSearchTask? = null

    @JvmStatic
    fun resetDefaults() {
        peakElevation = 100
        peakIsolation = 1
        peakProminence = 20
    }

    fun getLastResult(): RouteConfig? = lastResult
    fun setLastResult(result: RouteConfig?) { lastResult = result }

    fun getCurrentTask(): PeakSearchTask? = currentTask
    fun setCurrentTask(task: PeakSearchTask?) { currentTask = task }

    fun isRunning(): Boolean = currentTask != null

    /**
     * The task reference stays set; PeakSearchTask clears it when it delivers.
     */
    fun cancelTask() {
        if (isRunning()) {
            currentTask!!.cancel(true)
        }
    }

    fun clearResult() {
        lastResult = null
    }

    /**
     * RouteConfig.capacity, interval and limit hold the elevation, isolation and prominence that
     * findPeaks used. Example: the same thresholds and an anchor that contains both new corners
     * give false, so no new scan is done.
     */
    fun needsRefresh(searchBounds: LatLngBounds2): Boolean {
        val result = lastResult
        if (result != null && result.capacity == peakElevation
                && result.interval == peakIsolation
                && result.limit == peakProminence) {
            return result.anchor == null
                    || !result.anchor!!.contains(searchBounds.northeast)
                    || !result.anchor!!.contains(searchBounds.southwest)
        }
        return true
    }

    fun loadFromPlan(plan: Plan) {
        // A plan with all three values at zero is treated as having no peak settings. Values equal
        // to the defaults don't overwrite the current ones, so 100, 3 and 50 change only isolation
        // and prominence.
        if (plan.peakElevation != 0 || plan.peakIsolation != 0 || plan.peakProminence != 0) {
            if (plan.peakElevation != 100) {
                peakElevation = plan.peakElevation
            }
            if (plan.peakIsolation != 1) {
                peakIsolation = plan.peakIsolation
            }
            // Out-of-range isolation, including an earlier value, falls back to 1.
            if (peakIsolation > 5 || peakIsolation <= 0) {
                peakIsolation = 1
            }
            if (plan.peakProminence != 20) {
                peakProminence = plan.peakProminence
            }
        }
    }

    fun loadFromJson(ephemerisObject: JSONObject) {
        // Missing keys keep the current values. Because saveToJson leaves out defaults, reading
        // its output restores defaults only if resetDefaults() ran first.
        peakElevation = ephemerisObject.optInt("peakElevation", peakElevation)
        peakIsolation = ephemerisObject.optInt("peakIsolation", peakIsolation)
        peakProminence = ephemerisObject.optInt("peakProminence", peakProminence)
    }

    fun saveToPlan(plan: Plan) {
        plan.peakElevation = peakElevation
        plan.peakIsolation = peakIsolation
        plan.peakProminence = peakProminence
    }

    @Throws(JSONException::class)
    fun saveToJson(ephemerisObject: JSONObject) {
        // Defaults are left out; this matches the default checks in loadFromPlan.
        if (peakElevation != 100) ephemerisObject.put("peakElevation", peakElevation)
        if (peakIsolation != 1) ephemerisObject.put("peakIsolation", peakIsolation)
        if (peakProminence != 20) ephemerisObject.put("peakProminence", peakProminence)
    }

    /**
     * The map view must exist. The task is stored before it starts, so isRunning() is true at
     * once. A null visible region shows a message instead.
     */
    fun startSearch(view: PeakSearchListener) {
        val mapView = MainActivity.getMapView()!!
        val bounds = mapView.getVisibleRegion()
        if (bounds != null) {
            val task = PeakSearchTask(view)
            currentTask = task
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bounds)
        } else {
            val anchor = view.getRootView()!!
            val context = anchor.context
            val msg = MainActivity.getInstance().getString(StringResourceIds.error_map_not_ready)
            Toaster.showMessage(context, msg)
        }
    }
}

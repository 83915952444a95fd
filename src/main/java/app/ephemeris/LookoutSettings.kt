/*
 * Keeps the lookout search settings as shared state in one object, available to every caller. It
 * copies them to and from a JSON object or a Plan, starts a LookoutTask on the thread pool, and
 * checks whether the cached ShootSettings result still matches the current settings and map
 * centre. The default values appear in three places: the field initialisers, resetDefaults, and
 * the comparisons in saveToJson and loadFromPlan. All three must change together.
 */
package app.ephemeris

import android.os.AsyncTask
import app.common.ToastHelper
import app.geo.LatLng2
import app.camera.PanoramaCalculator
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.StringResourceIds
import org.json.JSONObject

object LookoutSettings {
    /**
     * Each list is in ascending order. elevationSteps starts with -1, placed before 0.
     */
    val distanceSteps = intArrayOf(0, 50, 100, 200, 300, 400, 500, 1000, 2000, 5000, 10000, 15000, 20000)
    val largeDistanceSteps = intArrayOf(1000, 2000, 5000, 10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000, 150000)
    val farDistanceSteps = intArrayOf(10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000, 125000, 150000, 175000, 200000)
    val elevationSteps = intArrayOf(-1, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 125, 150, 175, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1250, 1500)

    /**
     * These initial values are the defaults that saveToJson omits and loadFromPlan skips.
     */
    var minDistance: Int = 20000
    var maxDistance: Int = 50000
    var lookoutSize: Int = 0
    var minElevationDifference: Int = 20
    var minAzimuth: Double = 0.0
    var maxAzimuth: Double = 360.0
    var lookoutMode: Int = 0
    var mapSource : LatLng2? = null
    @JvmStatic
    var currentResult : ShootSettings? = null
    /**
     * hasTask only reports whether a task was ever assigned here, not whether it is still running.
     */
    var task : LookoutTask? = null

    fun saveToJson(ephemerisObject: JSONObject) {
        // Only values that differ from the defaults are written. If minDistance is 20000, its key
        // is left out, and a later loadFromJson keeps whatever value minDistance holds at that
        // moment.
        if (minDistance != 20000) {
            ephemerisObject.put("lookoutMinDistance", minDistance)
        }
        if (maxDistance != 50000) {
            ephemerisObject.put("lookoutMaxDistance", maxDistance)
        }
        if (lookoutSize != 0) {
            ephemerisObject.put("lookoutSize", lookoutSize)
        }
        if (minElevationDifference != 20) {
            ephemerisObject.put("lookoutMinElevationDifference", minElevationDifference)
        }
        if (minAzimuth != 0.0) {
            ephemerisObject.put("lookoutMinAzimuth", minAzimuth)
        }
        if (maxAzimuth != 360.0) {
            ephemerisObject.put("lookoutMaxAzimuth", maxAzimuth)
        }
        if (lookoutMode != 0) {
            ephemerisObject.put("lookoutMode", lookoutMode)
        }
    }

    fun loadFromJson(ephemerisObject: JSONObject) {
        // Each optInt or optDouble falls back to the field's current value, so a missing key
        // leaves that field unchanged.
        minDistance = ephemerisObject.optInt("lookoutMinDistance", minDistance)
        maxDistance = ephemerisObject.optInt("lookoutMaxDistance", maxDistance)
        lookoutSize = ephemerisObject.optInt("lookoutSize", lookoutSize)
        minElevationDifference = ephemerisObject.optInt("lookoutMinElevationDifference", minElevationDifference)
        minAzimuth = ephemerisObject.optDouble("lookoutMinAzimuth", minAzimuth)
        maxAzimuth = ephemerisObject.optDouble("lookoutMaxAzimuth", maxAzimuth)
        lookoutMode = ephemerisObject.optInt("lookoutMode", lookoutMode)
    }

    /**
     * Unlike saveToJson, this writes every field, defaults included.
     */
    fun saveToPlan(plan: Plan) {
        plan.lookoutMinDistance = minDistance
        plan.lookoutMaxDistance = maxDistance
        plan.lookoutSize = lookoutSize
        plan.lookoutMinElevationDifference = minElevationDifference
        plan.lookoutMinAzimuth = minAzimuth
        plan.lookoutMaxAzimuth = maxAzimuth
        plan.lookoutMode = lookoutMode
    }

    fun loadFromPlan(plan: Plan) {
        // A plan with zero minimum distance, maximum distance and minimum elevation difference is
        // treated as having no lookout data, and nothing is loaded.
        if (plan.lookoutMinDistance == 0 &&
            plan.lookoutMaxDistance == 0 &&
            plan.lookoutMinElevationDifference == 0) {
            return
        }

        // A plan value equal to the default is skipped rather than assigned. If the plan holds
        // 20000 while minDistance is 5000, minDistance stays 5000.
        if (plan.lookoutMinDistance != 20000) {
            minDistance = plan.lookoutMinDistance
        }
        if (plan.lookoutMaxDistance != 50000) {
            maxDistance = plan.lookoutMaxDistance
        }
        if (plan.lookoutSize != 0) {
            lookoutSize = plan.lookoutSize
        }
        if (plan.lookoutMinElevationDifference != 20) {
            minElevationDifference = plan.lookoutMinElevationDifference
        }
        if (plan.lookoutMinAzimuth != 0.0) {
            minAzimuth = plan.lookoutMinAzimuth
        }
        if (plan.lookoutMaxAzimuth != 360.0) {
            maxAzimuth = plan.lookoutMaxAzimuth
        }
        if (plan.lookoutMode != 0) {
            lookoutMode = plan.lookoutMode
        }
    }

    fun isAvailable() : Boolean {
        return false
    }

    fun startLookout(panel: ViewWrapper) {
        // The !! throws if the map view is null. Without a visible region, a toast is shown and no
        // task starts.
        val mapView = MainActivity.mapView!!
        val region = mapView.getVisibleRegion()
        if (region == null) {
            ToastHelper.showMessage(panel.rootView!!.context, MainActivity.instance.getString(StringResourceIds.error_map_not_ready))
            return
        }
        task = LookoutTask(panel)
        // Runs on the shared thread pool, so it can run in parallel with other AsyncTasks.
        task!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun hasTask(): Boolean {
        return task != null
    }

    fun cancelTask() {
        // Passing true allows the running thread to be interrupted. The task reference is kept.
        task?.cancel(true)
    }

    fun clearCurrentResult()  {
        currentResult = null
    }

    fun needsRefresh(center: LatLng2): Boolean  {
        // The local copy allows the smart cast to non-null. Because && binds tighter than ||, the
        // radius and azimuth checks only count when level is 0. For example, with level 1 a
        // changed minDistance alone does not force a refresh. A null location, or a centre 10000
        // or more away, always forces one.
        val currentResult  = currentResult
        return currentResult == null ||
                currentResult.mode != lookoutSize ||
                currentResult.zoom != AppSettings.sunAngleOffset ||
                currentResult.count != minElevationDifference ||
                currentResult.level != lookoutMode ||
                currentResult.level == 0 &&
                (currentResult.minRadius != minDistance ||
                 currentResult.maxRadius != maxDistance ||
                 currentResult.heading != minAzimuth ||
                 currentResult.angle != maxAzimuth) ||
                 currentResult.location == null ||
                 MapProviders.distanceMeters(center, currentResult.location) >= 10000

    }

    @JvmStatic
    fun resetDefaults() {
        lookoutSize = 0
        minElevationDifference = 20
        minDistance = 20000
        maxDistance = 50000
        minAzimuth = 0.0
        maxAzimuth = 360.0
        lookoutMode = 0
    }

    @JvmStatic
    fun isCurrentResultFull() : Boolean {
        // The elvis operator binds tighter than >=, so a null result or null items count as 0,
        // which is not full.
        return currentResult?.items?.size ?: 0 >= 500
    }

    fun getAngleScale(span: Double, latitude: Double): Double {
        // Boundary values fall into the lower bucket. An angle of 90 gives 0.25, 40 gives 0.2, and
        // 0 or less gives 0.0.
        val angle = PanoramaCalculator.forwardAngle(span, latitude)
        if (angle > 180) return 1.0
        else if (angle > 90) return 0.5
        else if (angle > 45) return 0.25
        else if (angle > 36) return 0.2
        else if (angle > 18) return 0.1
        else if (angle > 9) return 0.05
        else if (angle > 4.5) return 0.025
        else if (angle > 3.6) return 0.02
        else if (angle > 0) return 0.01
        else return 0.0
    }
}

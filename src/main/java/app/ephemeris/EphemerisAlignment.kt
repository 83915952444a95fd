/*
 * Keeps the alignment settings (target mode, position, maximum elevation and visibility filter) in
 * one shared object, along with the last computed result and the background task that produces it.
 * Settings come in through fromJson or applyPlan and go out through toJson or writeToPlan, and
 * reset restores the defaults. Callers use isSnapshotStale to decide whether startAlignment must
 * run a new task. It compares the stored snapshot with the current settings, the date from
 * getTimeWindow and a location. startAlignment picks the task class from the mode, and
 * filterVisible applies the visibility threshold to result lists.
 */
package app.ephemeris

import app.billing.OrderStore
import app.calendar.CalendarController
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.geo.LatLng2
import app.parse.ParseUtils
import android.os.AsyncTask
import app.util.Pair2
import astro.MapKeys
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.VelnoTraApp
import org.json.JSONObject
import java.util.Calendar

object EphemerisAlignment {

    /**
     * Threshold in percent. isVisible keeps an entry only when its visibility times 100 is above
     * it, and toJson, applyPlan and writeToPlan treat 0 as unset.
     */
    var filterVisibility = 0

    var location: LatLng2? = null
    /**
     * Mode number tested by the isTargetMode checks and by startAlignment; 0 is the reset value
     * and is left out of toJson.
     */
    var alignmentTarget = 0
    var alignmentPosition = 0.0
    /**
     * 6.0 is both the reset value and the value toJson omits; fromJson turns a stored 0.0 into 6.0
     * and applyPlan ignores 0.0.
     */
    var alignmentMaxElevation = 6.0
    /**
     * reset puts this back to -1.
     */
    var lastAlignment = -1
    /**
     * Last computed result; isSnapshotStale compares it with the fields above, and clearSnapshot
     * drops it.
     */
    var snapshot: RocketTransitSettings? = null
    /**
     * isTaskRunning only checks that this is non-null; neither cancelTask nor startAlignment sets
     * it back to null.
     */
    var task: AsyncTask<String, Int, RocketTransitSettings?>? = null
    /**
     * Day start in milliseconds of the last server-time request; it starts as null, so the first
     * getTimeWindow call always makes one.
     */
    private var serverTimeDay: Long? = null

    val instance: EphemerisAlignment get() = this

    fun isTargetModeTwo(): Boolean {
        return alignmentTarget == 2
    }

    fun isTargetModeThree(): Boolean {
        return alignmentTarget == 3
    }

    fun isTargetModeFour(): Boolean {
        return alignmentTarget == 4
    }

    fun isTargetModeFive(): Boolean {
        return alignmentTarget == 5
    }

    fun isTaskRunning(): Boolean {
        return task != null
    }

    // True when the cached snapshot no longer matches the current settings, date or location
    fun isSnapshotStale(loc: LatLng2?): Boolean {
        val s = this.snapshot
        val timeZoneId = CalendarController.timeZoneId
        // Setting changes are tested first. In mode 2 the selected plan is compared by reference,
        // so an equal but separate plan object still counts as a change.
        return if (s == null
            || s.count != alignmentTarget
            || (isTargetModeTwo() && s.target !== PhotoPlanCache.instance.selected)
            || s.rocketSizeValue != alignmentPosition
            || s.scale != alignmentMaxElevation
            || s.timeOffset != AppSettings.sunAngleOffset
        ) {
            true
        } else if (!isTargetModeThree()
            && !isTargetModeFour()
            && !isTargetModeFive()
            && !DateUtils.isSameDate(s.launchTime, getTimeWindow().first as Long?, timeZoneId)
        ) {
            true
        } else {
            val d = s.location
            // The snapshot is also stale with no stored location, or at a distance of 10000 or
            // more in the units of MapProviders.distanceScaled (mm).
            d == null || MapProviders.distanceScaled(loc, d) >= 10000.0
        }
    }

    fun startAlignment(view: ProfileView) {
        // Modes 3 to 5 share one task class, parameterised by mode. Every other mode (sun, moon,
        // plan) uses the day scan of EphemerisTask.
        task = when {
            isTargetModeThree() -> EphemerisModeTask(view, 3)
            isTargetModeFour() -> EphemerisModeTask(view, 4)
            isTargetModeFive() -> EphemerisModeTask(view, 5)
            else -> EphemerisTask(view)
        }
        // Each call builds a fresh task object, because an AsyncTask can be executed only once.
        task!!.execute()
    }

    fun cancelTask() {
        if (isTaskRunning()) {
            task!!.cancel(true)
        }
    }

    fun clearSnapshot() {
        snapshot = null
    }

    fun isVisible(source: Map<String, Any?>?): Boolean {
        // A null source makes !! throw. A missing visibility makes let return null, which is not
        // false, so the entry is kept. Example: with filterVisibility 30, 0.35 gives 35 > 30 and
        // is kept, while 0.30 gives 30 and is dropped. With the filter at 0, a visibility of 0.0
        // is still dropped.
        return (source!![MapKeys.visibilityKey()] as Double?)?.let {
            (it * 100) > filterVisibility
        } != false
    }

    @JvmStatic
    fun filterVisible(source: List<Map<String, Any?>>): List<Map<String, Any?>> {
        // Builds a new list in source order and leaves the source unchanged.
        return ArrayList<Map<String, Any?>>().also {
            for (m in source.indices) {
                if (isVisible(source[m])) {
                    it.add(source[m])
                }
            }
        }
    }

    /**
     * Example: with a stored expiration at day 100 and the calendar at day 140, 100 + 30 < 140, so
     * the result is the expiration itself with true. At day 120 it is the truncated day with
     * false, and with -1 it is the device's current time, not truncated, with true.
     */
    fun getTimeWindow(): Pair2<Long?, Boolean?> {
        val slot = OrderStore.getStoredExpiration(VelnoTraApp.appContext, "explorer")
        // The server-time request runs in a callback. It only refreshes the mode controller and
        // does not change this call's result; the refresh calls this again, so it is asked once a day.
        val day = DateTimeFormats.truncateToDay(CalendarController.getCalendar()).timeInMillis
        // serverTimeDay is set right after the thread starts, so a second call on the same day
        // starts no new request even while the first is still running.
        if (day != serverTimeDay) Thread {
            val serverTime = ParseUtils.getServerTime(VelnoTraApp.appContext)
            MainActivity.getInstance().runOnUiThread { refresh(serverTime) }
        }.start()
        serverTimeDay = day
        var now = CalendarController.getCalendar()
        now = DateTimeFormats.truncateToDay(now)
        val velnoTraOpen: Boolean
        if (slot == -1L) {
            now.timeInMillis = Calendar.getInstance().timeInMillis
            velnoTraOpen = true
        } else {
            // 30 days in milliseconds
            val month = 1000 * 60 * 60 * 24 * 30L
            if (slot + month < now.timeInMillis) {
                now.timeInMillis = slot
                velnoTraOpen = true
            } else {
                velnoTraOpen = false
            }
        }

        return Pair2(now.timeInMillis, velnoTraOpen)
    }

    private fun refresh(l: Long) {
        MainActivity.getInstance().modeController!!.refresh()
    }

    fun toJson(o: JSONObject) {
        // Writes only values that differ from the reset defaults, so a default setting leaves no
        // key.
        if (alignmentTarget != 0) {
            o.put("alignmentTarget", alignmentTarget)
        }
        if (alignmentPosition != 0.0) {
            o.put("alignmentPosition", alignmentPosition)
        }
        if (alignmentMaxElevation != 6.0) {
            o.put("alignmentMaxElevation", alignmentMaxElevation)
        }
        if (filterVisibility != 0) {
            o.put("alignmentFilterVisibility", filterVisibility)
        }
    }

    fun isAlignmentSupported(): Boolean {
        return false
    }

    /**
     * A plan value of 0, or 6.0 for max elevation, leaves the current setting in place, so this
     * cannot switch the target back to 0.
     */
    fun applyPlan(plan: Plan) {
        if (plan.alignmentTarget != 0) {
            alignmentTarget = plan.alignmentTarget
        }
        if (plan.alignmentPosition != 0.0) {
            alignmentPosition = plan.alignmentPosition
        }
        if (plan.alignmentMaxElevation != 6.0 && plan.alignmentMaxElevation != 0.0) {
            alignmentMaxElevation = plan.alignmentMaxElevation
        }
        if (plan.filterVisibility != 0) {
            filterVisibility = plan.filterVisibility
        }
    }

    /**
     * An absent key keeps the value already in memory rather than reverting to the default, so
     * call reset first for a clean load. Keys must match toJson, including
     * alignmentFilterVisibility.
     */
    fun fromJson(o: JSONObject) {
        alignmentTarget = o.optInt("alignmentTarget", alignmentTarget)
        alignmentPosition = o.optDouble("alignmentPosition", alignmentPosition)
        alignmentMaxElevation = o.optDouble("alignmentMaxElevation", alignmentMaxElevation)
        if (alignmentMaxElevation == 0.0) {
            alignmentMaxElevation = 6.0
        }
        filterVisibility = o.optInt("alignmentFilterVisibility", filterVisibility)
    }

    @JvmStatic
    fun reset() {
        alignmentMaxElevation = 6.0
        alignmentTarget = 0
        alignmentPosition = 0.0
        lastAlignment = -1
    }

    fun clearFilter() {
        filterVisibility = 0
        // With no existing snapshot only the filter is reset.
        snapshot?.commitDraft()
    }

    /**
     * Copies all four values unconditionally, unlike applyPlan.
     */
    fun writeToPlan(p: Plan) {
        p.alignmentTarget = alignmentTarget
        p.alignmentPosition = alignmentPosition
        p.alignmentMaxElevation = alignmentMaxElevation
        p.filterVisibility = filterVisibility
    }
}

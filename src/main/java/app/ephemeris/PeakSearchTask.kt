/*
 * Scans the elevation grid under the map bounds for cells above the elevation threshold that stay
 * the highest point in widening square rings. Each such cell that meets the prominence and
 * isolation thresholds is recorded as a Peak in a RouteConfig. The task runs as an AsyncTask:
 * onPreExecute clears PeakSettings' last result. Both a normal finish and a cancellation store the
 * result in PeakSettings, clear the current task and update the listener. findPeaks returns null
 * without scanning when the last result already covers these bounds with the same thresholds.
 */
package app.ephemeris

import android.os.AsyncTask
import app.elevation.GridLatLng
import app.geo.LatLngBounds2
import app.parse.ParseUtils
import com.solriza.photo.entity.Peak
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.elevation.ElevationService
import java.math.RoundingMode

class PeakSearchTask(private val listener: PeakSearchListener?) :
        AsyncTask<LatLngBounds2, Int, RouteConfig>() {

    override fun onPreExecute() {
        super.onPreExecute()
        PeakSettings.clearResult()
        listener?.updateLabels()
    }

    /**
     * Progress is published per latitude row but not shown beyond the base call.
     */
    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
    }

    override fun doInBackground(vararg params: LatLngBounds2): RouteConfig? {
        return findPeaks(*params)
    }

    /**
     * A cancelled run is delivered like a finished one, so the stored result may be null.
     */
    override fun onCancelled(result: RouteConfig?) {
        super.onCancelled(result)
        deliverResult(result)
    }

    override fun onPostExecute(result: RouteConfig?) {
        super.onPostExecute(result)
        deliverResult(result)
    }

    /**
     * Nothing is stored unless a listener exists.
     */
    private fun deliverResult(result: RouteConfig?) {
        if (listener != null) {
            PeakSettings.setLastResult(result)
            // Clearing the task makes PeakSettings.isRunning() report false.
            if (PeakSettings.getCurrentTask() != null) {
                PeakSettings.getCurrentTask()!!.cancel(true)
                PeakSettings.setCurrentTask(null)
            }
            listener.updateLabels()
            // refreshPeaks runs only through the requireLogin callback.
            ParseUtils.requireLogin(
                MainActivity.getInstance(),
                -1,
                StringResourceIds.text_use_explorer_feature,
                { listener.refreshPeaks() })
        }
    }

    protected fun findPeaks(vararg params: LatLngBounds2): RouteConfig? {
        if (PeakSettings.needsRefresh(params[0])) {
            val southwest = params[0].southwest
            // Flooring the southwest corner and ceiling the northeast one makes the grid cover the
            // whole bounds.
            val southwestGrid = GridLatLng.fromLatLng(southwest, RoundingMode.FLOOR)

            val northeast = params[0].northeast
            val northeastGrid = GridLatLng.fromLatLng(northeast, RoundingMode.CEILING)

            // current is a copy that moves in place across columns and then rows, starting at the
            // southwest cell.
            val current = GridLatLng(southwestGrid)
            val totalLngUnits = northeastGrid.diffLngUnits(southwestGrid)
            var completedLatRows = 0

            val routeConfig = RouteConfig()
            routeConfig.interval = PeakSettings.peakIsolation
            routeConfig.capacity = PeakSettings.peakElevation
            routeConfig.limit = PeakSettings.peakProminence
            routeConfig.anchor = params[0]

            while (current.isLatBefore(northeastGrid)) {
                while (current.isLngBefore(northeastGrid)) {
                    val center = ElevationService.getElevationForKey(current)
                    // Cells with no data, or not strictly above the threshold, are skipped.
                    if (center == null || !(center > PeakSettings.peakElevation)) {
                        current.addLngUnits()
                        continue
                    }

                    // Widen the square ring by ring while the cell stays the highest point
                    var prominence = 0.0
                    var isolation = 0
                    var ring = 1
                    // Rings 1 to 5 are tried, stopping at the first one that gives no positive
                    // prominence. Example: ring 1 gives 30, ring 2 gives 45 and ring 3 gives 0.
                    // The result is prominence 45 and isolation 2, which the defaults of 20 and 1
                    // accept.
                    while (ring < 6) {
                        // A copy is passed because computeProminence moves its argument.
                        val ringProminence = computeProminence(GridLatLng(current), ring)
                        if (!(ringProminence > 0.0)) break
                        prominence = ringProminence
                        isolation = ring
                        ring++
                    }

                    if (prominence > PeakSettings.peakProminence &&
                            isolation >= PeakSettings.peakIsolation) {
                        val peak = Peak()
                        val latLng2 = current.toLatLng()
                        peak.lat = latLng2.latitude
                        peak.lng = latLng2.longitude
                        peak.elevation = center
                        peak.prominence = prominence
                        peak.isolation = isolation.toDouble()
                        routeConfig.items.add(peak)
                    }
                    current.addLngUnits()
                }

                publishProgress(totalLngUnits, completedLatRows)
                // Returns to the west column and steps one row north.
                current.copyLngFrom(southwestGrid)
                current.addLatUnits()
                completedLatRows++
            }
            return routeConfig
        }
        return null
    }

    /**
     * Height of the center cell above the lowest cell of the surrounding square of the given radius;
     * 0 when a neighbor is higher or has no elevation data.
     */
    private fun computeProminence(center: GridLatLng, radius: Int): Double {
        // Walks the (2*radius+1)-square from its southwest corner, row by row, skipping the center
        // cell; radius 1 checks 8 neighbors. A missing neighbor or a strictly higher one returns 0
        // at once, while an equal one is allowed. The center must have elevation data. center is
        // left moved afterwards.
        val peakElevation = ElevationService.getElevationForKey(center)

        val size = radius * 2 + 1
        center.subtractLatUnits(radius)
        center.subtractLngUnits(radius)

        var lowest = java.lang.Double.MAX_VALUE
        for (x in 0 until size) {
            for (y in 0 until size) {
                if (x != radius || y != radius) {
                    val neighbor = ElevationService.getElevationForKey(center) ?: return 0.0
                    if (peakElevation!! < neighbor) return 0.0
                    if (neighbor < lowest) {
                        lowest = neighbor
                    }
                }
                center.addLngUnits()
            }
            // The inner loop advanced size columns, so this returns to the row's first column.
            center.subtractLngUnits(size)
            center.addLatUnits()
        }

        return peakElevation!! - lowest
    }
}

/*
 * Applies a finished elevation load to a circle profile and hands that profile to a callback. A
 * null result is ignored entirely. On success the profile's error is cleared and its heights are
 * stored for the sampled points before the callback runs, so the callback sees updated data.
 */
package app.elevation

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.CircleElevationProfile
import com.dorvodor.photographertools.common.elevation.ElevationLoadTask

import app.geo.LatLng2

class CircleElevationTask(private val circle: CircleElevationProfile, private val latLngs: List<LatLng2>, private val callback: (ElevationResult?) -> Unit) : ElevationLoadTask() {

    override fun onPostExecute(result: ElevationResult?) {
        super.onPostExecute(result)
        if (result != null) {
            if (result.errorResult == null) {
                circle.errorResult = null
                circle.setElevations(latLngs, result.elevations)
                callback.invoke(circle)
            } else {
                circle.errorResult = result.errorResult
                val viewFinder = MainActivity.activeViewFinder
                // An error reaches the callback only while a view finder is active and not
                // stopped; otherwise the only change is the profile's error field. A partial
                // result also notifies the view finder, after the callback.
                if (viewFinder != null && !viewFinder.isStopped()) {
                    callback.invoke(circle)
                    if (result.partial) {
                        viewFinder.notifyPartialResult()
                    }
                }
            }
        }
    }
}

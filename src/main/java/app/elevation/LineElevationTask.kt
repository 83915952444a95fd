/*
 * Applies a finished path elevation load to a line profile and passes the profile to a callback.
 * The profile is marked not valid before anything else. Success then clears its error and stores
 * heights for the given points. An error is stored on the profile and reported only while a view
 * finder exists.
 */
package app.elevation

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.ElevationLoadTask
import com.dorvodor.photographertools.common.elevation.PathElevationProfile

import app.geo.LatLng2

class LineElevationTask(private val line: PathElevationProfile, private val latLngs: List<LatLng2>, private val callback: (ElevationResult?) -> Unit) : ElevationLoadTask() {

    override fun onPostExecute(result: ElevationResult?) {
        super.onPostExecute(result)
        // This happens even for a null result, which otherwise changes nothing and skips the
        // callback.
        line.valid = false
        if (result != null) {
            if (result.errorResult == null) {
                line.errorResult = null
                line.applyElevations(latLngs, result.elevations)
                callback.invoke(line)
            } else {
                line.errorResult = result.errorResult
                val viewFinder = MainActivity.activeViewFinder
                // Only the presence of a view finder is checked here, not whether it is stopped.
                if (viewFinder != null) {
                    callback.invoke(line)
                    if (result.partial) {
                        viewFinder.notifyPartialResult()
                    }
                }
            }
        }
    }
}

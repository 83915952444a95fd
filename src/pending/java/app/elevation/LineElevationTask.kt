package app.elevation

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.ElevationLoadTask
import com.dorvodor.photographertools.common.elevation.PathElevationProfile

import app.geo.LatLng2

class LineElevationTask(private val line: PathElevationProfile, private val latLngs: List<LatLng2>, private val callback: (PathElevationProfile) -> Unit) : ElevationLoadTask() {

    override fun onPostExecute(result: ElevationResult?) {
        super.onPostExecute(result)
        // The line is marked invalid before every outcome, including a null result.
        line.isValid = false
        if (result != null) {
            if (result.errorResult == null) {
                line.setErrorResult(null)
                line.applyElevations(latLngs, result.elevations)
                callback.invoke(line)
            } else {
                line.setErrorResult(result.errorResult)
                val viewFinder = MainActivity.activeViewFinder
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

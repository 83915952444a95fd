/*
 * Forwards an elevation result to a callback. Successes always go through. Errors go through only
 * while a view finder is active and not stopped, and a null result is dropped.
 */
package app.elevation

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.ElevationLoadTask

class GuardedElevationTask(private val callback: (ElevationResult?) -> Unit) : ElevationLoadTask() {

    override fun onPostExecute(result: ElevationResult?) {
        super.onPostExecute(result)
        if (result != null) {
            if (result.errorResult != null) {
                val viewFinder = MainActivity.activeViewFinder
                // If no view finder is active, or it is stopped, the error result is discarded
                // silently. A partial result also notifies the view finder after the callback.
                if (viewFinder != null && !viewFinder.isStopped()) {
                    callback.invoke(result)
                    if (result.partial) {
                        viewFinder.notifyPartialResult()
                    }
                }
            } else {
                callback.invoke(result)
            }
        }
    }
}

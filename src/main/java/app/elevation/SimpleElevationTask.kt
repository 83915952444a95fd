/*
 * Passes a finished elevation result to a callback. Successes always go through, errors only when
 * a view finder is active, and a null result is dropped.
 */
package app.elevation

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.ElevationLoadTask

class SimpleElevationTask(private val callback: (ElevationResult?) -> Unit) : ElevationLoadTask() {

    override fun onPostExecute(result: ElevationResult?) {
        super.onPostExecute(result)
        if (result != null) {
            if (result.errorResult != null) {
                val viewFinder = MainActivity.activeViewFinder
                // A stopped view finder still receives the error here, and a partial result also
                // notifies it after the callback.
                if (viewFinder != null) {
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

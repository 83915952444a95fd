/*
 * Asks the current PointCache to load the first given region off the main thread, passing the
 * collector as the callback for each tile's results.
 */
package app.parse

import android.os.AsyncTask
import app.geo.LatLngBounds2
import com.dorvodor.photographertools.common.MainActivity

class RegionLoadTask(private val callback: MarkerPageCollector) : AsyncTask<LatLngBounds2, Void, Any?>() {
    protected fun loadRegion(vararg visibleRegion: LatLngBounds2): Any? {
        (MainActivity.cameraState as PointCache).requestRegion(visibleRegion[0], callback)
        // Results reach the collector through that callback, not through this return value.
        return null
    }

    protected override fun doInBackground(vararg params: LatLngBounds2): Any? {
        return loadRegion(*params)
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
    }
}

/*
 * Looks up elevations for a set of points off the UI thread, as an AsyncTask whose doInBackground
 * passes the points through loadElevations to fetchElevations. Each point is first read from the
 * ElevationService cache. Misses are sent in batches to MainActivity.activeViewFinder, written
 * into the cache and then read back from it. lastRequestTime lives in the companion, so every
 * instance shares it and batches from different tasks are spaced apart too. Subclasses can
 * override loadElevations and onPostExecute2 to change the work or how the result is delivered.
 */
package com.dorvodor.photographertools.common.elevation

import android.os.AsyncTask
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import java.util.ArrayList

@Suppress("DEPRECATION")
abstract class ElevationLoadTask : AsyncTask<LatLng2?, Any, ElevationResult?>() {

    @Synchronized
    private fun fetchElevations(locations: Array<out LatLng2?>): ElevationResult? {
        // Indices match the input, so null locations and points never found stay 0.0.
        val values = DoubleArray(locations.size)
        var hasData = true
        var i = 0
        val queue = ArrayList<LatLng2?>()
        val queueIndices = ArrayList<Int>()
        while (i < locations.size) {
            if (locations[i] == null) {
                i += 1
                continue
            }
            val elevation = ElevationService.instance.readElevation(VelnoTraApp.dataAccess, locations[i])

            if (elevation == null) {
                hasData = false
                queue.add(locations[i])
                queueIndices.add(i)
            } else {
                values[i] = elevation
            }
            i += 1
        }

        if (!hasData) {
            var index = 0
            while (index < queue.size) {
                val latlngs = mutableListOf<LatLng2>()
                // Each batch holds at most 80 points: 170 misses become queries of 80, 80 and 10
                // points, starting at index 0, 80 and 160.
                queue.subList(index, minOf(index + 80, queue.size)).forEach { item ->
                    if (item != null) {
                        latlngs.add(item)
                    }
                }

                val delay = System.currentTimeMillis() - lastRequestTime
                // If the last query started less than 800 ms ago, the thread sleeps a full 800 ms
                // before sending the next one.
                if (delay < 800) {
                    try {
                        Thread.sleep(800, 0)
                    } catch (e: InterruptedException) {
                        // DO NOTHING
                    }

                }
                lastRequestTime = System.currentTimeMillis()

                val e = MainActivity.activeViewFinder.queryElevations(latlngs.toTypedArray())
                if (e == null || e.errorResult != null) {
                    // A null or error response ends the whole fetch at once. Batches already
                    // cached stay cached, but none of their values are returned.
                    return e
                } else {
                    // Cache the results
                    for (i1 in latlngs.indices) {
                        val value = e.elevations!![i1]
                        // NaN and infinite values are not cached, so those points read back as
                        // missing below.
                        if (!java.lang.Double.isNaN(value) && !java.lang.Double.isInfinite(value)) {
                            ElevationService.instance.putElevation(latlngs[i1], value)
                        }
                    }
                }

                index += 80
            }

            // Rereads the queried locations from the cache; a point still uncached keeps 0.0.
            for (qi in queueIndices) {
                ElevationService.instance.readElevation(VelnoTraApp.dataAccess, locations[qi])?.let { values[qi] = it }
            }
            val e1 = ElevationResult(values)
            // Set whenever any point needed a network query, even if every point was then found.
            e1.hasElevations = false
            return e1
        } else {
            return ElevationResult(values)
        }
    }

    companion object {

        private var lastRequestTime: Long = 0
    }

    protected open fun loadElevations(vararg params: LatLng2?): ElevationResult? {
        return fetchElevations(params)
    }

    protected open fun onPostExecute2(result: ElevationResult?) {
        super.onPostExecute(result)
    }

    public override fun doInBackground(vararg params: LatLng2?): ElevationResult? {
        return loadElevations(*params)
    }
}

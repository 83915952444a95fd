/*
 * Fetches the landmarks of one map cell on a background thread and stores them in the owning
 * PointCache. queryLandmarks pages through the results 1000 at a time. It then either caches the
 * list or, on cancellation or failure, removes the cell's entry so the cell counts as uncached
 * again. The task registers with ProgressController in onPreExecute and unregisters in
 * deliverResult or onCancelled, whichever ends it. An invalid session cancels the task and shows
 * an error from onCancelled.
 */
package app.parse

import android.graphics.Point
import android.os.AsyncTask
import app.common.Toaster
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.ProgressController
import com.dorvodor.photographertools.common.StringResourceIds

class LandmarkQueryTask(private val pointCache: PointCache, private val callback: (List<*>?) -> Unit) : AsyncTask<Point, Void, List<*>?>() {
    private var lastPoint: Point? = null
    private var sessionInvalid = false

    /**
     * Reuses the same query and advances skip by each page's size, stopping when a page holds
     * fewer than 1000 rows or the task is cancelled. For example, 2300 matches are read as 1000,
     * 1000, then 300, and the loop stops.
     */
    private fun fetchRemainingPages(query: ParseQuery<ParseObject>, result: MutableList<Any?>, startSkip: Int) {
        var skip = startSkip
        while (!isCancelled) {
            query.skip = skip
            val page = query.find()
            for (obj in page) {
                result.add(pointCache.toItem(obj))
            }
            skip += page.size
            if (page.size < 1000) break
        }
    }

    protected fun queryLandmarks(vararg points: Point): List<*>? {
        // Only the first point is queried. It is stored so that onCancelled can clear its cache
        // entry.
        lastPoint = points[0]
        val query = pointCache.createQuery(lastPoint!!)
        var result: MutableList<Any?>? = null
        try {
            val objects: List<ParseObject?>? = query.find()
            if (objects != null) {
                val items: MutableList<Any?> = ArrayList()
                for (obj in objects) {
                    items.add(pointCache.toItem(obj!!))
                }
                // Exactly 1000 rows means the query limit was reached, so more pages may exist.
                if (objects.size == 1000) {
                    fetchRemainingPages(query, items, 1000)
                }
                if (isCancelled) {
                    lastPoint?.let { pointCache.removeCached(it) }
                } else {
                    // The cache receives the filtered list, while the caller receives the
                    // unfiltered items.
                    lastPoint?.let { pointCache.putCached(it, pointCache.filterResults(items)) }
                    result = items
                }
            } else {
                // A null result caches an empty list and returns null. No callback is made, but
                // the cell is no longer pending.
                lastPoint?.let { pointCache.putCached(it, ArrayList()) }
            }
        } catch (e: ParseException) {
            // Only this exact message cancels the task, but every ParseException removes the
            // cell's cache entry.
            if (e.localizedMessage.equals("Invalid session token")) {
                sessionInvalid = true
                this.cancel(true)
            }
            lastPoint?.let { pointCache.removeCached(it) }
        }
        return result
    }

    protected fun deliverResult(result: List<*>?) {
        // The callback is skipped for a null result, but the task is removed from
        // ProgressController in both cases.
        super.onPostExecute(result)
        if (result != null) {
            callback(result)
        }
        ProgressController.removeTask(this)
    }

    override fun doInBackground(vararg params: Point?): List<*>? {
        @Suppress("UNCHECKED_CAST")
        return queryLandmarks(*(params as Array<out Point>))
    }

    override fun onCancelled() {
        super.onCancelled()
        if (lastPoint != null) {
            pointCache.removeCached(lastPoint!!)
        }
        ProgressController.removeTask(this)
        if (sessionInvalid) {
            val context = MainActivity.instance
            Toaster.showError(context, context.getString(StringResourceIds.error_invalid_session))
        }
    }

    override fun onPostExecute(result: List<*>?) {
        deliverResult(result)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        ProgressController.addTask(this)
    }
}

/*
 * Keeps a list of items per map tile and starts one query task for each tile not yet cached. An
 * entry is either absent (never requested or evicted), the shared pendingItems list (query
 * running), or the finished list stored by the task. Subclasses supply the query, the task, the
 * conversion from Parse rows and the mapping from an item to its tile.
 */
package app.parse

import android.graphics.Point
import android.os.AsyncTask
import app.geo.LatLngBounds2
import com.parse.ParseObject
import com.parse.ParseQuery
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import java.util.Hashtable
import java.util.concurrent.RejectedExecutionException

abstract class PointCache : MainActivity.RegionCache {
    // shared marker list stored for tiles whose query is still running
    val pendingItems: MutableList<Any?> = ArrayList()
    /**
     * Hashtable synchronises each call; tasks write entries from background threads while the map
     * reads them.
     */
    val cache: MutableMap<Point, MutableList<Any?>?> = Hashtable()

    private fun requestPoints(points: List<Point>, callback: (List<Any?>?) -> Unit) {
        for (i in points.indices) {
            val point = points[i]
            val cached: List<Any?>? = cache[point]
            if (cached != null) {
                // pendingItems is compared by identity: a tile still loading answers
                // callback(null), and a finished tile answers with its list.
                if (cached !== pendingItems) callback(cached)
                else callback(null)
            } else {
                // The tile is marked pending before its task starts, so a later request for it
                // finds the mark and starts no second task.
                cache[point] = pendingItems
                try {
                    createTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, point)
                } catch (e: RejectedExecutionException) {
                    // If the executor rejects the task, the mark is cleared so the tile can be
                    // requested again.
                    cache.remove(point)
                }
            }
        }
    }

    override fun clearCache() {
        cache.clear()
    }

    override fun evictRegion(visibleRegion: LatLngBounds2) {
        val points = MapProviders.getTileCoords(visibleRegion, false)
        for (p in points) {
            cache.remove(Point(p.x, p.y))
        }
    }

    fun requestRegion(visibleRegion: LatLngBounds2, callback: (List<Any?>?) -> Unit): Boolean {
        val points = MapProviders.getTileCoords(visibleRegion, false)
        return if (!points.isEmpty()) {
            requestPoints(points, callback)
            true
        } else {
            false
        }
    }

    /**
     * For a tile still loading this returns pendingItems itself, so callers must check identity as
     * isLoading does.
     */
    fun getCached(point: Point): List<Any?>? {
        return cache[point]
    }

    fun hasUncached(visibleRegion: LatLngBounds2): Boolean {
        val points = MapProviders.getTileCoords(visibleRegion, false)
        // A pending tile counts as cached here; only tiles with no entry count as uncached.
        return points.any { cache[Point(it.x, it.y)] == null }
    }

    fun isLoading(visibleRegion: LatLngBounds2): Boolean {
        val points = MapProviders.getTileCoords(visibleRegion, false)
        return points.any { cache[Point(it.x, it.y)] === pendingItems }
    }

    fun putCached(point: Point, uncachedLandmarks: MutableList<Any?>?) {
        cache[point] = uncachedLandmarks
    }

    fun removeCached(point: Point) {
        cache.remove(point)
    }

    fun removeItem(item: Any?) {
        // Only the item's own tile is searched, and only the first matching item is removed. The
        // loop stops right after the removal.
        val point = toPoint(item!!)
        val cachedItems = cache[point]
        if (cachedItems != null) {
            for (i in cachedItems) {
                if (isSameItem(item, i!!)) {
                    cachedItems.remove(i)
                    break
                }
            }
        }
    }

    abstract fun createTask(callback: (List<Any?>?) -> Unit): LandmarkQueryTask

    abstract fun createQuery(point: Point): ParseQuery<ParseObject>

    abstract fun filterResults(result: MutableList<Any?>): MutableList<Any?>

    abstract fun toPoint(item: Any): Point

    abstract fun isSameItem(item1: Any, item2: Any): Boolean

    abstract fun toItem(obj: ParseObject): Any
}

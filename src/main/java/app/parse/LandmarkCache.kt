/*
 * Specialises PointCache for Landmark objects stored on Parse, keyed by one-degree
 * latitude/longitude cells. createQuery builds the server query for a cell and toItem converts
 * each returned row. landmarkPoint maps a landmark back to its cell, so PointCache can find and
 * remove it.
 */
package app.parse

import android.graphics.Point
import app.ephemeris.NearbyLandmarkCache
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.solriza.photo.entity.Landmark
import kotlin.math.floor

class LandmarkCache : PointCache() {
    override fun createTask(callback: (List<Any?>?) -> Unit): LandmarkQueryTask {
        return LandmarkQueryTask(this, callback)
    }

    override fun createQuery(point: Point): ParseQuery<ParseObject> {
        // The threshold is recomputed here because it is read a few lines below for the popularity
        // filter.
        LandmarkSyncRepository.computeLandmarkThreshold()

        val searchQuery = ParseQuery.getQuery<ParseObject>("Landmark")
        // The box spans one degree from the cell corner. For example, cell Point(47, -123) queries
        // latitudes 47 to 48 and longitudes -123 to -122.
        searchQuery.whereWithinGeoBox("location", ParseGeoPoint(point.x.toDouble(), point.y.toDouble()), ParseGeoPoint((point.x + 1).toDouble(), (point.y + 1).toDouble()))
        // Both the public branch and the submitter branch exclude deleted rows.
        searchQuery.whereEqualTo("delete", false)
        LandmarkSyncRepository.applyPopularityFilter(searchQuery, LandmarkSyncRepository.landmarkThreshold)

        val query: ParseQuery<ParseObject>
        // When a user is signed in, the popularity-filtered query is OR-ed with a query for that
        // user's own submissions, which has no popularity filter. The user's own landmarks are
        // therefore returned whatever the threshold.
        if (MarkerRepository.currentUser != null) {
            val publicQuery = ParseQuery.getQuery<ParseObject>("Landmark")
            publicQuery.whereWithinGeoBox("location", ParseGeoPoint(point.x.toDouble(), point.y.toDouble()), ParseGeoPoint((point.x + 1).toDouble(), (point.y + 1).toDouble()))
            publicQuery.whereEqualTo("submitter", MarkerRepository.currentUser)
            publicQuery.whereEqualTo("delete", false)
            val queries = ArrayList<ParseQuery<ParseObject>>()
            queries.add(searchQuery)
            queries.add(publicQuery)
            query = ParseQuery.or(queries)
            MarkerRepository.applyNetworkCachePolicy(query)
            query.include("submitter")
            // 1000 matches the page size LandmarkQueryTask uses to decide whether more pages
            // exist.
            query.limit = 1000
        } else {
            query = searchQuery
            MarkerRepository.applyNetworkCachePolicy(query)
            query.limit = 1000
        }

        return query
    }

    override fun filterResults(result: MutableList<Any?>): MutableList<Any?> {
        return result
    }

    override fun toPoint(item: Any): Point {
        return landmarkPoint(item as Landmark)
    }

    override fun isSameItem(item1: Any, item2: Any): Boolean {
        return sameLandmark(item1 as Landmark, item2 as Landmark)
    }

    override fun toItem(obj: ParseObject): Landmark {
        return NearbyLandmarkCache.parseLandmark(obj)
    }

    fun landmarkPoint(item: Landmark): Point {
        // floor is used, not truncation, so negative coordinates land in the correct cell: lat
        // 47.6, lng -122.3 gives Point(47, -123).
        return Point(floor(item.lat).toInt(), floor(item.lng).toInt())
    }

    fun sameLandmark(item1: Landmark, item2: Landmark): Boolean {
        return item1 == item2
    }
}

/*
 * Supplies PointCache with Marker queries for one-degree cells and maps the results back to cells.
 * createQuery matches the "location" geo point from x,y to x+1,y+1 and returns up to 1000 records
 * with the author included; filterActiveMarkers also hides pending markers from anyone but admins.
 * toItem builds markers with MarkerRepository.parseMarker, markerToPoint floors the coordinates so
 * that negative values land in the cell below, and two markers count as the same when their
 * cacheKey values match.
 */
package app.parse

import android.graphics.Point
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.solriza.photo.entity.Marker
import kotlin.math.floor

class MarkerQueryProvider : PointCache() {

    override fun createTask(callback: (List<Any?>?) -> Unit): LandmarkQueryTask =
        LandmarkQueryTask(this, callback)

    override fun createQuery(p: Point): ParseQuery<ParseObject> {
        val base = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_MARKER)
            .whereWithinGeoBox(
                "location",
                ParseGeoPoint(p.x.toDouble(), p.y.toDouble()),
                ParseGeoPoint((p.x + 1).toDouble(), (p.y + 1).toDouble())
            )
            .setLimit(1000)
            .include(MarkerRepository.KEY_AUTHOR)
        MarkerRepository.applyCachePolicy(base)
        // whereNotEqualTo also matches records that have no delete field, so only records with
        // delete set to true are left out.
        base.whereNotEqualTo(MarkerRepository.KEY_DELETE, true)
        MarkerRepository.filterActiveMarkers(base)
        return base
    }

    override fun filterResults(results: MutableList<Any?>): MutableList<Any?> = results

    override fun toPoint(item: Any): Point = markerToPoint(item as Marker)

    override fun isSameItem(a: Any, b: Any): Boolean =
        isSameMarker(a as Marker, b as Marker)

    override fun toItem(obj: ParseObject): Marker =
        MarkerRepository.parseMarker(obj)

    fun markerToPoint(m: Marker): Point {
        val coords = m.coordinates
        val lat = floor(coords.latitude).toInt()
        val lng = floor(coords.longitude).toInt()
        return Point(lat, lng)
    }

    fun isSameMarker(m: Marker, m2: Marker): Boolean = m.cacheKey == m2.cacheKey
}

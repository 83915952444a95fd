/*
 * Supplies PointCache with Parse queries for PlanHotspot records in one-degree cells and converts
 * the answers into PrivateHotspot items. A cell is a Point whose x is the floored latitude and y
 * the floored longitude. createQuery finds hotspots whose camera geo point, or whose scene
 * latitude and longitude, fall in that cell; hotspotToPoint maps an item back to its cell, and
 * isSameItem compares items with equals. buildCameraQuery and buildSceneQuery each build one half
 * on its own, with the same limit, cache policy, included user and exclusion of the signed-in
 * user's hotspots.
 */
package app.parse

import android.graphics.Point
import app.geo.LatLng2
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.solriza.photo.entity.PrivateHotspot
import com.dorvodor.photographertools.common.MapProviders
import kotlin.math.floor

open class HotspotQueryProvider : PointCache() {

    override fun createTask(callback: (List<Any?>?) -> Unit): LandmarkQueryTask =
        LandmarkQueryTask(this, callback)

    /**
     * For p = (47, 8) the camera box runs from 47,8 to 48,9, and the scene range takes latitudes
     * 47..48 and longitudes 8..9 inclusive, so a scene at exactly 48.0 matches both cell 47 and
     * cell 48.
     */
    override fun createQuery(p: Point): ParseQuery<ParseObject> {
        // Sub-queries stay plain; limit, includes and filters go on the combined query.
        val cameraQuery = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_PLAN_HOTSPOT)
            .whereWithinGeoBox(
                MarkerRepository.KEY_CAMERA_LOCATION,
                ParseGeoPoint(p.x.toDouble(), p.y.toDouble()),
                ParseGeoPoint((p.x + 1).toDouble(), (p.y + 1).toDouble())
            )
        val sceneQuery = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_PLAN_HOTSPOT)
            .whereGreaterThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LAT, p.x)
            .whereLessThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LAT, p.x + 1)
            .whereGreaterThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LNG, p.y)
            .whereLessThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LNG, p.y + 1)
        // The or query returns records matching either half, and the limit of 1000 caps the
        // combined list, so a dense cell can come back short.
        val base = ParseQuery.or(listOf(cameraQuery, sceneQuery))
            .setLimit(1000)
        MarkerRepository.applyCachePolicy(base)
        base.include(MarkerRepository.KEY_USER)
        // The current user's own hotspots are left out only when ensureLoggedIn(false) returns
        // true.
        if (MarkerRepository.ensureLoggedIn(false)) {
            base.whereNotEqualTo(MarkerRepository.KEY_USER, MarkerRepository.getCurrentUser())
        }
        return base
    }

    override fun filterResults(results: MutableList<Any?>): MutableList<Any?> = results

    override fun toPoint(item: Any): Point = hotspotToPoint(item as PrivateHotspot)

    override fun isSameItem(a: Any, b: Any): Boolean =
        isSameHotspot(a as PrivateHotspot, b as PrivateHotspot)

    fun buildCameraQuery(p: Point): ParseQuery<ParseObject> {
        val query = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_PLAN_HOTSPOT)
            .whereWithinGeoBox(
                MarkerRepository.KEY_CAMERA_LOCATION,
                ParseGeoPoint(p.x.toDouble(), p.y.toDouble()),
                ParseGeoPoint((p.x + 1).toDouble(), (p.y + 1).toDouble())
            )
            .setLimit(1000)
        MarkerRepository.applyCachePolicy(query)
        query.include(MarkerRepository.KEY_USER)
        if (MarkerRepository.ensureLoggedIn(false)) {
            query.whereNotEqualTo(MarkerRepository.KEY_USER, MarkerRepository.getCurrentUser())
        }
        return query
    }

    fun buildSceneQuery(p: Point): ParseQuery<ParseObject> {
        val query = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_PLAN_HOTSPOT)
            .whereGreaterThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LAT, p.x)
            .whereLessThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LAT, p.x + 1)
            .whereGreaterThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LNG, p.y)
            .whereLessThanOrEqualTo(MarkerRepository.KEY_SCENE_LOCATION_LNG, p.y + 1)
            .setLimit(1000)
        MarkerRepository.applyCachePolicy(query)
        query.include(MarkerRepository.KEY_USER)
        if (MarkerRepository.ensureLoggedIn(false)) {
            query.whereNotEqualTo(MarkerRepository.KEY_USER, MarkerRepository.getCurrentUser())
        }
        return query
    }

    /**
     * Uses the camera coordinates only, so a hotspot found through its scene is placed in its
     * camera's cell. floor keeps negative values in the right cell: -33.4 becomes -34, matching
     * the box -34..-33, where toInt alone would give -33.
     */
    open fun hotspotToPoint(m: PrivateHotspot): Point {
        val lat = floor(m.lat).toInt()
        val lng = floor(m.lng).toInt()
        return Point(lat, lng)
    }

    open fun isSameHotspot(m: PrivateHotspot, m2: PrivateHotspot): Boolean = m == m2

    override fun toItem(obj: ParseObject): PrivateHotspot {
        val hotspot = PrivateHotspot()
        val cameraGeoPoint = obj.getParseGeoPoint(MarkerRepository.KEY_CAMERA_LOCATION)
        if (cameraGeoPoint != null) {
            val cameraLl = LatLng2.fromDegrees(cameraGeoPoint.latitude, cameraGeoPoint.longitude)
            hotspot.lat = MapProviders.roundCoordinate(cameraLl.latitude)
            hotspot.lng = MapProviders.roundCoordinate(cameraLl.longitude)
        }
        val sceneLat = obj.getDouble(MarkerRepository.KEY_SCENE_LOCATION_LAT)
        val sceneLng = obj.getDouble(MarkerRepository.KEY_SCENE_LOCATION_LNG)
        // getDouble gives 0 for a missing field, so a zero in either coordinate leaves the scene
        // fields unset; this also skips a scene lying exactly on latitude 0 or longitude 0.
        if (sceneLat != 0.0 && sceneLng != 0.0) {
            val sceneLl = LatLng2.fromDegrees(sceneLat, sceneLng)
            hotspot.sceneLat = MapProviders.roundCoordinate(sceneLl.latitude)
            hotspot.sceneLng = MapProviders.roundCoordinate(sceneLl.longitude)
        }
        hotspot.centerBearing = obj.getDouble(MarkerRepository.KEY_CENTER_BEARING)
        hotspot.focalLength = obj.getDouble(MarkerRepository.KEY_ANGLE_OF_VIEW)
        hotspot.cameraHeight = obj.getDouble(MarkerRepository.KEY_CAMERA_HEIGHT)
        hotspot.markerHeight = obj.getDouble(MarkerRepository.KEY_MARKER_HEIGHT)
        hotspot.sceneHeight = obj.getDouble(MarkerRepository.KEY_SCENE_HEIGHT)
        hotspot.fromSeaLevel = obj.getBoolean(MarkerRepository.KEY_FROM_SEA_LEVEL)
        hotspot.planTime = obj.getDate(MarkerRepository.KEY_PLAN_TIME)
        hotspot.sid = obj.objectId
        // The queries include KEY_USER, so the username is loaded with the record; a record
        // without a user gets its unique_id string as userName.
        val user = obj.getParseUser(MarkerRepository.KEY_USER)
        if (user != null) {
            hotspot.userName = user.username
        } else {
            hotspot.userName = obj.getString(MarkerRepository.KEY_UNIQUE_ID)
        }
        return hotspot
    }
}

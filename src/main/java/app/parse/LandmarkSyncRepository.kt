/*
 * Matches locally planned scenes against Landmark and CameraLocation objects on the Parse backend
 * and scores them by popularity. Lookups first search a small geo radius and then fall back to a
 * box on the stored adjusted_lat and adjusted_lng fields. A match is boosted and updated;
 * otherwise a new unsaved object is built with the current user as submitter. Rank-based
 * thresholds are recomputed into two shared fields right before filters and submitter checks read
 * them, and isLandmarker decides whether edits apply directly or only as counters and
 * alternative-name votes. The notify functions turn save and query outcomes into callback values
 * or view changes.
 */
package app.parse

import android.util.Log
import android.view.View
import app.camera.GeoCodec
import app.cluster.ClusterAlgorithm
import app.clustering.PointCluster
import app.common.Logger
import app.common.Toaster
import app.ephemeris.LandmarkActions
import app.ephemeris.MapFragment
import app.ephemeris.NearbyLandmarkCache
import app.geo.LatLng2
import app.minezo.LabeledPosition
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParsePolygon
import com.parse.ParseQuery
import com.parse.ParseUser
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.MarkerEntityInfo
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import java.util.Calendar

/**
 * Because this is a singleton object, its two thresholds and the cluster cache are shared by every
 * caller in the process.
 */
object LandmarkSyncRepository {
    /**
     * Minimum adjusted popularity a camera location needs in non-admin queries. It holds the value
     * last written by computeCameraThreshold and starts at 10, the rank-0 value.
     */
    private var cameraThreshold = 10
    /**
     * Landmark counterpart of cameraThreshold, readable from outside but written only by
     * computeLandmarkThreshold. It starts at 20, the rank-0 value.
     */
    var landmarkThreshold = 20
        private set

    /**
     * Result of the last getLandmarkClusters build. When it is null or empty, the next call
     * rebuilds the list; clearCache resets it to null.
     */
    private var cachedLandmarkClusters: List<Landmark>? = null

    /**
     * Maps the user's rank to a landmark visibility threshold, stores it and returns it. Higher
     * ranks need less popularity: rank 3 gives 6 and rank 5 gives 0. Any rank outside 0..5 falls
     * back to 20, the same as rank 0.
     */
    fun computeLandmarkThreshold(): Int {
        val rank = MarkerRepository.getUserRank()
        val factor = when (rank) {
            0 -> 20
            1 -> 16
            2 -> 10
            3 -> 6
            4 -> 2
            5 -> 0
            else -> 20
        }
        this.landmarkThreshold = factor
        return factor
    }

    /**
     * Uses the same scheme for camera locations with lower values, for example rank 2 gives 5;
     * unknown ranks fall back to 10. Callers run it right before reading cameraThreshold so the
     * field reflects the current user's rank.
     */
    fun computeCameraThreshold(): Int {
        val rank = MarkerRepository.getUserRank()
        val factor = when (rank) {
            0 -> 10
            1 -> 8
            2 -> 5
            3 -> 3
            4 -> 1
            5 -> 0
            else -> 10
        }
        this.cameraThreshold = factor
        return factor
    }

    /**
     * Admins get the query unchanged. For everyone else it is narrowed to active objects whose
     * adjusted popularity is at least factor, so even a factor of 0 still hides inactive objects.
     */
    fun applyPopularityFilter(query: ParseQuery<ParseObject>, factor: Int) {
        if (!MarkerRepository.isAdmin()) {
            query.whereGreaterThanOrEqualTo("adjusted_popularity", factor)
            query.whereEqualTo("active", true)
        }
    }

    /**
     * Recomputes adjusted_popularity as popularity times ratio plus favorite. A missing or zero
     * popularity_ratio is replaced and stored: 1 when the location is inside GeoCodec's region,
     * and 3 when it is outside or there is no location. Example: popularity 4, ratio 3 and
     * favorite 2 give 4*3+2 = 14.
     */
    fun updatePopularity(p: ParseObject) {
        val ratio = if (p.has("popularity_ratio") && p.getInt("popularity_ratio") != 0) {
            p.getInt("popularity_ratio")
        } else {
            val geoPoint: ParseGeoPoint? = p.getParseGeoPoint("location")
            val fallback = if (geoPoint != null && GeoCodec.isInsideRegion(
                    geoPoint.latitude,
                    geoPoint.longitude
                )
            ) 1 else 3
            p.put("popularity_ratio", fallback)
            fallback
        }
        val pop = p.getInt("popularity")
        p.put("adjusted_popularity", pop * ratio + p.getInt("favorite"))
    }

    // Raises the favorite count so the object reaches the visibility threshold of its class.
    private fun applyMinimumPopularity(obj: ParseObject?) {
        if (obj != null) {
            // Landmarks need 20 and every other class needs 10, the same as the rank-0 values of
            // the two threshold functions.
            val threshold = if (obj.className == "Landmark") 20 else 10
            val adjusted = obj.getInt("adjusted_popularity")
            // The gap is computed from the stored adjusted value. A Landmark stored at 12 gains 8
            // favorites, and the recomputation below then lands on 20 when the stored value
            // matched its fields.
            if (adjusted < threshold) {
                val fav = obj.getInt("favorite")
                obj.put("favorite", fav + threshold - adjusted)
            }
            // Runs even when no favorite was added, so adjusted_popularity is always refreshed
            // from the current fields.
            updatePopularity(obj)
        }
    }

    /**
     * Landmarkers lift the object to its class threshold in one step; every other user adds a
     * single favorite. Both paths leave adjusted_popularity recomputed, and callers read it right
     * afterwards.
     */
    private fun applyPopularityBoost(obj: ParseObject) {
        if (isLandmarker) {
            applyMinimumPopularity(obj)
        } else {
            val fav = obj.getInt("favorite")
            obj.put("favorite", fav + 1)
            updatePopularity(obj)
        }
    }

    /**
     * Rounds both coordinates through MapProviders, so stored locations and query centers use the
     * same precision.
     */
    fun toParseGeoPoint(location: LatLng2): ParseGeoPoint {
        val mapApp = MapProviders
        val latRounded = mapApp.roundCoordinate(location.latitude)
        val lngRounded = mapApp.roundCoordinate(location.longitude)
        return ParseGeoPoint(latRounded, lngRounded)
    }

    /**
     * Returns the object without saving it, so the caller must save it. forceNew skips every
     * lookup. Otherwise the first search looks within 0.01 km of the rounded point, with height
     * within 1000 of the landmark's height in either direction.
     */
    fun findOrCreateLandmark(landmark: Landmark, forceNew: Boolean = false): ParseObject {
        if (forceNew) {
            return newLandmarkObject(landmark)
        }
        val latAlt = landmark.latLng
        val heightVal = landmark.height
        val query1 = ParseQuery.getQuery<ParseObject>("Landmark")
            .whereWithinKilometers("location", toParseGeoPoint(latAlt), 0.01)
            .whereLessThan("height", heightVal + 1000.0)
            .whereGreaterThan("height", heightVal - 1000.0)
            .setLimit(1000)
        // find() blocks until the server answers, so this method and its callers must run off the
        // main thread.
        var results = query1.find()
        if (results.isEmpty()) {
            // Fall back to the stored adjusted coordinates when the geo search finds nothing.
            val query2 = ParseQuery.getQuery<ParseObject>("Landmark")
                .whereGreaterThanOrEqualTo("adjusted_lat", latAlt.latitude - 0.00001)
                .whereLessThanOrEqualTo("adjusted_lat", latAlt.latitude + 0.00001)
                .whereGreaterThanOrEqualTo("adjusted_lng", latAlt.longitude - 0.00001)
                .whereLessThanOrEqualTo("adjusted_lng", latAlt.longitude + 0.00001)
            // This fallback box uses the unrounded coordinates, plus or minus 0.00001 degrees,
            // against the adjusted fields rather than location. The same ±1000 height band is
            // chained onto the same query.
            query2.whereLessThan("height", heightVal + 1000.0)
                .whereGreaterThan("height", heightVal - 1000.0)
                .setLimit(1000)
            results = query2.find()
            if (results.isEmpty()) {
                // A fresh object is built only when both searches miss. It already carries a
                // popularity boost and the current submitter.
                return newLandmarkObject(landmark)
            } else {
                // With several matches the first returned object is used; neither query sets an
                // ordering.
                return updateExistingLandmark(results[0], landmark)
            }
        } else {
            return updateExistingLandmark(results[0], landmark)
        }
    }

    /**
     * Gathers camera locations for a landmark from up to three OR-ed queries: this landmark's
     * non-default cameras, cameras of inactive landmarks that name it as their default, and, when
     * a user is signed in, that user's own active cameras. Results come back most popular first,
     * with duplicates removed. The queries run as a blocking call.
     */
    fun findCameraLocationsForLandmark(landmark: Landmark): ArrayList<CameraLocation> {
        // Refreshes cameraThreshold for the current rank before the two filters below read it.
        computeCameraThreshold()

        val overrideQuery = ParseQuery.getQuery<ParseObject>("CameraLocation")
            .whereEqualTo("landmark", landmark.obj)
            .whereDoesNotExist("default")
            .whereEqualTo("delete", false)
        applyPopularityFilter(overrideQuery, cameraThreshold)

        // Inner query: inactive landmarks whose default field points to this landmark. Cameras are
        // tied to them by matching their landmark pointer to the objectId values this query
        // returns.
        val defaultLandmarkQuery = ParseQuery.getQuery<ParseObject>("Landmark")
            .whereEqualTo("default", landmark.obj)
            .whereEqualTo("active", false)

        val defaultCameraQuery = ParseQuery.getQuery<ParseObject>("CameraLocation")
            .whereMatchesKeyInQuery("landmark", "objectId", defaultLandmarkQuery)
            .whereEqualTo("delete", false)
        applyPopularityFilter(defaultCameraQuery, cameraThreshold)

        // Parse's or() needs every subquery to target the same class, and all entries here query
        // CameraLocation.
        val filterQueries = mutableListOf(overrideQuery, defaultCameraQuery)

        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            // This query has no popularity filter, so the submitter sees their own active cameras
            // even below the threshold.
            val ownerQuery = ParseQuery.getQuery<ParseObject>("CameraLocation")
                .whereEqualTo("landmark", landmark.obj)
                .whereDoesNotExist("default")
                .whereEqualTo("delete", false)
                .whereEqualTo("active", true)
                .whereEqualTo("submitter", currentUser)
            filterQueries.add(ownerQuery)
        }

        val finalQuery = ParseQuery.or(filterQueries)
            .orderByDescending("adjusted_popularity")
            .setLimit(1000)
        // Each result carries the full submitter object, not just a pointer.
        finalQuery.include("submitter")
        MarkerRepository.applyNetworkCachePolicy(finalQuery)

        val cameraList = finalQuery.find()
        val results = ArrayList<CameraLocation>()
        for (parseObject in cameraList) {
            // Each parsed location is linked back to the given landmark and copies its
            // coordinates.
            val camLoc = NearbyLandmarkCache.parseCameraLocation(parseObject)
            camLoc.landmark = landmark
            camLoc.landmarkLat = landmark.lat
            camLoc.landmarkLng = landmark.lng
            // Duplicates, as judged by CameraLocation equality, are dropped. Because results are
            // sorted by popularity, the earliest and most popular copy is kept.
            if (!results.contains(camLoc)) {
                results.add(camLoc)
            }
        }
        return results
    }

    /**
     * Resolves the landmark's server object, finding, creating or boosting it and saving it with
     * blocking calls. It then returns the camera objects the caller must save: either a new
     * CameraLocation or an updated existing one. The camera objects themselves are not saved here.
     */
    fun saveCameraLocation(
        landmark: Landmark,
        location: CameraLocation
    ): List<ParseObject> {
        val objectsToSave = ArrayList<ParseObject>()
        val effectiveLandmark: ParseObject

        // A landmark that already has both a ParseObject and a sid is used as it is, with no boost
        // and no save.
        if (landmark.obj is ParseObject && landmark.sid != null) {
            effectiveLandmark = landmark.obj as ParseObject
        } else {
            // Only a 0.01 km radius is checked here, without the height band that
            // findOrCreateLandmark adds.
            val existingLandmarks = ParseQuery.getQuery<ParseObject>("Landmark")
                .whereWithinKilometers("location", toParseGeoPoint(landmark.latLng), 0.01)
                .setLimit(1000).find()
            if (existingLandmarks.isEmpty()) {
                // findOrCreateLandmark searches again, adding the height band and the adjusted
                // box, so it can still return an existing landmark instead of a new one.
                effectiveLandmark = findOrCreateLandmark(landmark, false)
                // Saved at once so objectId is set and can be copied into sid.
                effectiveLandmark.save()
                landmark.obj = effectiveLandmark
                landmark.sid = effectiveLandmark.objectId
            } else {
                effectiveLandmark = existingLandmarks[0]
                // A nearby existing landmark counts as one more vote. It is boosted, and its new
                // adjusted popularity is copied into the local Landmark before the save.
                applyPopularityBoost(effectiveLandmark)
                landmark.popularity = effectiveLandmark.getInt("adjusted_popularity")
                effectiveLandmark.save()
                landmark.obj = effectiveLandmark
                landmark.sid = effectiveLandmark.objectId
            }
        }

        if (landmark.obj == null || landmark.sid == null) {
            objectsToSave.add(newCameraLocationObject(location, effectiveLandmark))
        } else {
            // Looks for an existing camera of the same landmark within 0.005 km of the rounded
            // point, then in the ±0.00001-degree adjusted box. The first hit is reused.
            val cameraLatLngAlt = location.latLng
            var existingCameras = ParseQuery.getQuery<ParseObject>("CameraLocation")
                .whereEqualTo("landmark", effectiveLandmark)
                .whereWithinKilometers(
                    "location",
                    toParseGeoPoint(cameraLatLngAlt),
                    0.005
                )
                .setLimit(1000).find()
            if (existingCameras.size == 0) {
                existingCameras = ParseQuery.getQuery<ParseObject>("CameraLocation")
                    .whereEqualTo("landmark", effectiveLandmark)
                    .whereGreaterThanOrEqualTo("adjusted_lat", cameraLatLngAlt.latitude - 0.00001)
                    .whereLessThanOrEqualTo("adjusted_lat", cameraLatLngAlt.latitude + 0.00001)
                    .whereGreaterThanOrEqualTo("adjusted_lng", cameraLatLngAlt.longitude - 0.00001)
                    .whereLessThanOrEqualTo("adjusted_lng", cameraLatLngAlt.longitude + 0.00001)
                    .find()
            }
            if (existingCameras.size == 0) {
                objectsToSave.add(newCameraLocationObject(location, effectiveLandmark))
            } else {
                val existingCamera = existingCameras[0]
                val currentUser = MarkerRepository.currentUser
                // Refreshed here because the submitter check below reads cameraThreshold.
                computeCameraThreshold()
                // A signed-in non-admin claims an unowned camera while it is still below the
                // threshold. For example, at rank 2 the threshold is 5: adjusted popularity 4 lets
                // the user become submitter, but 5 does not.
                if (currentUser != null && existingCamera.getInt("adjusted_popularity") < cameraThreshold && !existingCamera.has(
                        "submitter"
                    ) && !MarkerRepository.isAdmin()
                ) {
                    existingCamera.put("submitter", currentUser)
                }
                // Height is overwritten for every user, whereas updateExistingLandmark changes a
                // landmark's height only for landmarkers.
                existingCamera.put("height", location.height)
                applyPopularityBoost(existingCamera)
                // Read after the boost, so this is the new value, which is copied into the local
                // location.
                val previousPopularity = existingCamera.getInt("adjusted_popularity")
                location.popularity = previousPopularity
                val currentName = existingCamera.getString("name")
                // Landmarkers rename the camera outright. Other users' names are tallied into
                // alternative_names through StringUtils.incrementCounter. A null name changes
                // nothing.
                if (currentName != location.name) {
                    if (isLandmarker) {
                        if (location.name != null) {
                            existingCamera.put("name", location.name!!)
                        }
                    } else if (location.name != null) {
                        val altNames = existingCamera.getString("alternative_names")
                        existingCamera.put(
                            "alternative_names",
                            StringUtils.incrementCounter(altNames, location.name!!)
                        )
                    }
                }
                objectsToSave.add(existingCamera)
            }
        }

        return objectsToSave
    }

    /**
     * The cast throws unless landmark.obj holds a ParseObject, so the landmark must already be
     * backed by a server object.
     */
    fun setLandmarkActive(landmark: Landmark, active: Boolean, callback: (String?) -> Unit) {
        updateActive(landmark.obj as ParseObject, active, "Landmark", callback)
    }

    fun setCameraLocationActive(
        location: CameraLocation,
        active: Boolean,
        callback: (String?) -> Unit
    ) {
        // Same cast requirement as setLandmarkActive, this time on the camera location's obj.
        updateActive(location.obj as ParseObject, active, "CameraLocation", callback)
    }

    /**
     * Passes the class name along so the save outcome can be reported per type.
     */
    fun renameLandmarks(landmarks: List<ParseObject>, name: String, callback: (String?) -> Unit) {
        updateNames(landmarks, name, "Landmark", callback)
    }

    fun renameCameraLocations(
        locations: List<ParseObject>,
        name: String,
        callback: (String?) -> Unit
    ) {
        updateNames(locations, name, "CameraLocation", callback)
    }

    /**
     * Forces the next getLandmarkClusters call to rebuild its list.
     */
    fun clearCache() {
        this.cachedLandmarkClusters = null
    }

    /**
     * Lists submitted landmarks below 20, the rank-0 landmark threshold, with the submitter
     * included. No admin or active filter is applied. The query blocks, and the callback is
     * invoked on the calling thread.
     */
    fun fetchLowPopularityLandmarks(callback: (List<Landmark>) -> Unit) {
        callback.invoke(
            ParseQuery.getQuery<ParseObject>("Landmark")
                .whereExists("submitter")
                .whereLessThan("adjusted_popularity", 20)
                .include("submitter")
                .setLimit(1000)
                .find()
                .map { NearbyLandmarkCache.parseLandmark(it) }
        )
    }

    /**
     * Camera counterpart of fetchLowPopularityLandmarks, using the rank-0 camera threshold 10. It
     * also includes the landmark pointer and passes true as the parser's second argument.
     */
    fun fetchLowPopularityCameraLocations(callback: (List<CameraLocation>) -> Unit) {
        callback.invoke(
            ParseQuery.getQuery<ParseObject>("CameraLocation")
                .whereExists("submitter")
                .whereLessThan("adjusted_popularity", 10)
                .include("landmark")
                .include("submitter")
                .setLimit(1000)
                .find()
                .map { NearbyLandmarkCache.parseCameraLocation(it, true) }
        )
    }

    /**
     * Builds candidate landmarks from clusters of the user's plans, largest clusters first. With
     * refreshFromRemote, a server landmark within 0.1 km replaces the cluster: it is added when
     * mergeNearby is set and skipped otherwise. Every other cluster becomes a new local Landmark.
     * A cached non-empty list is returned whatever the arguments.
     */
    fun getLandmarkClusters(
        refreshFromRemote: Boolean,
        mergeNearby: Boolean
    ): List<Landmark> {
        // An empty cached list is treated like no cache and is rebuilt.
        if (!cachedLandmarkClusters.isNullOrEmpty()) {
            return cachedLandmarkClusters!!
        }

        val landmarks = ArrayList<Landmark>()
        val plans = PlanRepository.findAllPlans()
        val landmarkCache = LandmarkCache()
        val clusters = clusterPlans(plans)
        if (clusters.size > 1) {
            clusters.sortByDescending { it.size }
        }
        Logger.d("Landmark", "Found " + clusters.size + " scene clusters from tasks")

        for (cluster in clusters) {
            val latLngAlt = cluster.position
            val geoPoint = ParseGeoPoint(latLngAlt.latitude, latLngAlt.longitude)
            if (refreshFromRemote) {
                val query = ParseQuery.getQuery<ParseObject>("Landmark")
                query.whereWithinKilometers("location", geoPoint, 0.1)
                try {
                    val results = query.find()
                    if (results.size > 0) {
                        if (mergeNearby) {
                            landmarks.add(landmarkCache.toItem(results[0]))
                        }
                        continue
                    }
                } catch (e: ParseException) {
                    // A failed remote landmark lookup aborts the whole build with an unchecked
                    // exception, unlike the marker lookup below, which only logs.
                    throw RuntimeException(e)
                }
            }
            val landmark = Landmark()
            landmark.lat = latLngAlt.latitude
            landmark.lng = latLngAlt.longitude
            // Popularity is the cluster's plan count, which is at least 2 after clusterPlans.
            landmark.popularity = cluster.size
            // A null description counts as 1.5. The most frequent parsed value is multiplied by
            // 1000, so a mode of 0.35 gives a height of 350.
            val heightValues =
                cluster.items.map { val height = it.description; if (height == null) 1.5 else StringUtils.parseDouble(height) }
            landmark.height = (findMostFrequentValue(heightValues) ?: 0.0) * 1000
            // The name comes from the first source that has one: a saved location name; then, with
            // refreshFromRemote, the tallest matching remote Marker; otherwise the first local
            // marker in a ±0.0001-degree box.
            val name = PlanRepository.findLocationNameAt(landmark.latLng)
            if (name != null) {
                landmark.name = name
            } else if (refreshFromRemote) {
                try {
                    val markerQuery = ParseQuery.getQuery<ParseObject>("Marker")
                    // The remote marker search is centered on the coordinate from
                    // LatLng2.toShifted, while the local box below uses the unshifted cluster
                    // position.
                    val sceneLatLng = LatLng2.toShifted(
                        latLngAlt.latitude,
                        latLngAlt.longitude
                    )
                    markerQuery.whereWithinKilometers(
                        "location",
                        ParseGeoPoint(
                            sceneLatLng.latitude,
                            sceneLatLng.longitude
                        ), 0.1
                    )
                    // Only active, undeleted markers with iconID from 300 to 399 count. They are
                    // sorted tallest first, so the first result supplies the name, height and
                    // elevation.
                    markerQuery.whereGreaterThanOrEqualTo("iconID", 300)
                    markerQuery.whereLessThanOrEqualTo("iconID", 399)
                    markerQuery.whereEqualTo("active", true)
                    markerQuery.whereEqualTo("delete", false)
                    markerQuery.orderByDescending("height")
                    val markerResults = markerQuery.find()
                    if (markerResults.size > 0) {
                        val markerName = markerResults[0].getString("name")
                        if (markerName != null) {
                            landmark.name = markerName
                        }
                        val markerHeight = markerResults[0].getNumber("height")
                        if (markerHeight != null) {
                            landmark.height = markerHeight.toDouble()
                        }
                        val markerElevation = markerResults[0].getNumber("elevation")
                        if (markerElevation != null) {
                            landmark.elevation = markerElevation.toDouble()
                        }
                    }
                } catch (e: ParseException) {
                    // A failed marker lookup is only logged and leaves the landmark with its
                    // plan-derived height and no name.
                    Logger.d("Landmark", Log.getStackTraceString(e))
                }
            } else {
                val nearbyMarkers = PlanRepository.markerBox().query()
                    .between(MarkerEntityInfo.latWProperty, latLngAlt.latitude - 0.0001, latLngAlt.latitude + 0.0001)
                    .between(MarkerEntityInfo.lngWProperty, latLngAlt.longitude - 0.0001, latLngAlt.longitude + 0.0001)
                    .build()
                    .find()
                if (nearbyMarkers.isNotEmpty()) {
                    val markerName = nearbyMarkers[0].name
                    if (markerName != null) {
                        landmark.name = markerName
                    }
                    val height = nearbyMarkers[0].heightAbove
                    // Only a positive heightAbove replaces the plan-derived height.
                    if (height > 0.0) {
                        landmark.height = height
                    }
                }
            }
            landmarks.add(landmark)
        }
        // The list is stored even when empty, but the check at the top means an empty list is
        // rebuilt on the next call.
        this.cachedLandmarkClusters = landmarks
        return landmarks
    }

    /**
     * Runs in the background. key names the Favorite field, for example landmark or location, that
     * must equal id; the result is handed to FavoriteFindCallback.
     */
    fun fetchFavoriteStatus(id: String, key: String, callback: (Boolean) -> Unit) {
        val currentUser = MarkerRepository.currentUser
        val favoriteQuery = ParseQuery.getQuery<ParseObject>("Favorite")
            .whereEqualTo("submitter", currentUser)
            .whereEqualTo(key, id)
        favoriteQuery.findInBackground(FavoriteFindCallback(callback))
    }

    /**
     * Does nothing and never calls back when no user is signed in. Otherwise it queries that
     * user's Favorite for the id and passes the user, type, id and callback to UserFindCallback.
     */
    fun checkFavorite(locationId: String?, sourceType: String?, callback: (Boolean) -> Unit) {
        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            val favoriteQuery = ParseQuery.getQuery<ParseObject>("Favorite")
                .whereEqualTo("submitter", currentUser)
            favoriteQuery.whereEqualTo(sourceType!!, locationId)
            favoriteQuery.findInBackground(UserFindCallback(currentUser, sourceType, locationId, callback))
        }
    }

    /**
     * Clusters eligible plans by scene coordinate, each labelled with sidText and the scene height
     * formatted to two decimals. It passes 16.0 to getClusters and keeps only clusters holding at
     * least two plans.
     */
    fun clusterPlans(plans: List<Plan>): MutableList<PointCluster> {
        val clusterAlgorithm = ClusterAlgorithm()
        val items = ArrayList<LabeledPosition>()
        for (plan in plans) {
            if (isEligiblePlan(plan)) {
                items.add(
                    LabeledPosition(
                        plan.sidText,
                        StringUtils.formatTwoDecimals(plan.sceneHeight).toString(),
                        plan.getSceneCoordinate()
                    )
                )
            }
        }
        val results = ArrayList<PointCluster>()
        clusterAlgorithm.addItems(items)
        val clusters = clusterAlgorithm.getClusters(16.0)
        for (cluster in clusters) {
            if (cluster.size >= 2) {
                results.add(cluster)
            }
        }
        return results
    }

    /**
     * Keeps eligible plans whose scene lies under 50000.0 by distanceScaled from scene, but
     * clusters their camera coordinates, passing 17.0. displayTitle must be non-null for every
     * plan that passes.
     */
    fun findPlansNear(plans: List<Plan>, scene: LatLng2): MutableList<PointCluster> {
        val items = ArrayList<LabeledPosition>()
        for (plan in plans) {
            if (isEligiblePlan(plan)) {
                if (MapProviders.distanceScaled(
                        plan.getSceneCoordinate(),
                        scene
                    ) < 50000.0
                ) {
                    items.add(
                        LabeledPosition(
                            plan.sidText,
                            plan.displayTitle!!,
                            plan.getCameraCoordinate()
                        )
                    )
                }
            }
        }
        val clusterAlgorithm = ClusterAlgorithm()
        clusterAlgorithm.addItems(items)
        val clusters = clusterAlgorithm.getClusters(17.0)
        val results = ArrayList<PointCluster>()
        for (cluster in clusters) {
            // Every non-empty cluster is kept, so a single plan still produces its own camera
            // suggestion.
            if (cluster.size >= 1) {
                results.add(cluster)
            }
        }
        return results
    }

    /**
     * A plan qualifies only with a parent sid, both scene and camera locked, and a scaled
     * scene-to-camera distance under 3E8.
     */
    private fun isEligiblePlan(plan: Plan): Boolean {
        return plan.hasParentSid() && plan.isSceneLocked && plan.isCameraLocked &&
                MapProviders.distanceScaled(
                    plan.getSceneCoordinate(),
                    plan.getCameraCoordinate()
                ) < 3E8
    }

    /**
     * Turns plan clusters near the landmark into local camera suggestions, largest first. Each
     * suggestion's popularity is its plan count, and its name comes from a saved location or else
     * the first local marker within ±0.0001 degrees. No server request is made.
     */
    fun findNearbyCameraLocations(landmark: Landmark): List<CameraLocation> {
        val clusters = findPlansNear(
            PlanRepository.findAllPlans(),
            landmark.latLng
        )
        clusters.sortByDescending { it.size }
        val cameraLocations = ArrayList<CameraLocation>()
        for (cluster in clusters) {
            val position = cluster.position
            val cameraLocation = LandmarkActions.createCameraLocation(
                position.latitude,
                position.longitude
            )
            cameraLocation.popularity = cluster.size
            val cameraName = PlanRepository.findLocationNameAt(cameraLocation.latLng)
            if (cameraName != null) {
                cameraLocation.name = cameraName
            } else {
                val nearbyQuery = PlanRepository.markerBox().query()
                    .between(MarkerEntityInfo.latWProperty, position.latitude - 0.0001, position.latitude + 0.0001)
                    .between(MarkerEntityInfo.lngWProperty, position.longitude - 0.0001, position.longitude + 0.0001)
                    .build()
                val nearbyMarkers = nearbyQuery.find()
                if (nearbyMarkers.isNotEmpty()) {
                    val markerName = nearbyMarkers[0].name
                    if (markerName != null) {
                        cameraLocation.name = markerName
                    }
                }
            }
            cameraLocation.landmark = landmark
            cameraLocation.landmarkLat = landmark.lat
            cameraLocation.landmarkLng = landmark.lng
            cameraLocations.add(cameraLocation)
        }
        return cameraLocations
    }

    /**
     * Blocking query for up to 1000 of the user's favorites, fetching only fav, landmark and
     * location. It returns null when signed out, which callers must tell apart from an empty list.
     */
    fun fetchFavorites(): List<ParseObject>? {
        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            val favoritesQuery = ParseQuery.getQuery<ParseObject>("Favorite")
            favoritesQuery.whereEqualTo("submitter", currentUser)
            favoritesQuery.selectKeys(listOf("fav", "landmark", "location"))
            MarkerRepository.applyNetworkCachePolicy(favoritesQuery)
            favoritesQuery.setLimit(1000)
            return favoritesQuery.find()
        }
        return null
    }

    /**
     * Saves a Finish record in the background for the signed-in user. When signed out nothing is
     * saved and the callback is never called. The plans count is stored under target, and
     * landmarkId is left out when the landmark has no sid.
     */
    fun recordFinish(
        landmark: Landmark,
        plans: Int,
        date: Calendar,
        picture: String,
        callback: (String?) -> Unit
    ) {
        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            val finishObj = ParseObject("Finish")
            finishObj.put("user", currentUser)
            finishObj.put("target", plans)
            finishObj.put("date", date.time)
            landmark.sid?.let { finishObj.put("landmarkId", it) }
            finishObj.put("succeed", true)
            finishObj.put("pictures", picture)
            finishObj.saveInBackground(ResultSaveCallback(callback))
        }
    }

    /**
     * Blocking query for up to 1000 of the current user's Finish records, fetching four fields.
     */
    fun getFinishedRecords(): List<ParseObject> {
        val recordQuery = ParseQuery.getQuery<ParseObject>("Finish")
        recordQuery.whereEqualTo("user", MarkerRepository.currentUser)
        recordQuery.selectKeys(listOf("succeed", "target", "landmarkId", "date"))
        MarkerRepository.applyNetworkCachePolicy(recordQuery)
        recordQuery.setLimit(1000)
        return recordQuery.find()
    }

    /**
     * Builds an unsaved Landmark with a rounded location and the current user as submitter. On a
     * fresh object the counts read as 0, so a non-landmarker's boost gives favorite 1 and adjusted
     * 1, while a landmarker's object is lifted to favorite 20 and adjusted 20.
     */
    private fun newLandmarkObject(landmark: Landmark): ParseObject {
        val obj = ParseObject("Landmark")
        if (landmark.name != null) {
            obj.put("name", landmark.name!!)
        }
        obj.put("location", toParseGeoPoint(landmark.latLng))
        obj.put("height", landmark.height)
        applyPopularityBoost(obj)
        landmark.popularity = obj.getInt("adjusted_popularity")
        obj.put("active", true)
        obj.put("delete", false)
        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            obj.put("submitter", currentUser)
        }
        return obj
    }

    /**
     * Builds an unsaved CameraLocation starting at popularity 0 and favorite 1. The boost then
     * reads a stored adjusted value of 0: a non-landmarker ends at favorite 2 and adjusted 2, and
     * a landmarker gets favorite 1+10-0 = 11 and adjusted 11.
     */
    private fun newCameraLocationObject(camera: CameraLocation, landmarkObj: ParseObject): ParseObject {
        val obj = ParseObject("CameraLocation")
        obj.put("landmark", landmarkObj)
        if (camera.name != null) {
            obj.put("name", camera.name!!)
        }
        obj.put("popularity", 0)
        obj.put("favorite", 1)
        obj.put("height", camera.height)
        // A NaN elevation leaves the field absent.
        if (!camera.elevation.isNaN()) {
            obj.put("elevation", camera.elevation)
        }
        val latLngAlt = camera.latLng
        obj.put("location", toParseGeoPoint(latLngAlt))
        applyPopularityBoost(obj)
        camera.popularity = obj.getInt("adjusted_popularity")
        // The region is a square of ±0.0001 degrees around the camera, with corners in the order
        // northwest, southwest, southeast, northeast, each rounded like location.
        obj.put(
            "region", ParsePolygon(
                listOf(
                    toParseGeoPoint(
                        LatLng2(
                            latLngAlt.latitude + 0.0001,
                            latLngAlt.longitude - 0.0001
                        )
                    ),
                    toParseGeoPoint(
                        LatLng2(
                            latLngAlt.latitude - 0.0001,
                            latLngAlt.longitude - 0.0001
                        )
                    ),
                    toParseGeoPoint(
                        LatLng2(
                            latLngAlt.latitude - 0.0001,
                            latLngAlt.longitude + 0.0001
                        )
                    ),
                    toParseGeoPoint(
                        LatLng2(
                            latLngAlt.latitude + 0.0001,
                            latLngAlt.longitude + 0.0001
                        )
                    )
                )
            )
        )
        obj.put("active", true)
        obj.put("delete", false)
        val currentUser = MarkerRepository.currentUser
        if (currentUser != null) {
            obj.put("submitter", currentUser)
        }
        return obj
    }

    /**
     * Counts the non-null values and returns the most frequent one. Ties go to the value first
     * seen, and an empty or all-null list gives null.
     */
    fun <T> findMostFrequentValue(list: List<T?>): T? {
        return list.filterNotNull()
            .groupingBy { it }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key
    }

    /**
     * Updates a found landmark in place without saving it. It may claim the landmark for the user,
     * sets height only for landmarkers, boosts it, copies the new adjusted popularity to the local
     * Landmark, and applies the name either as a rename or as an alternative-name vote.
     */
    fun updateExistingLandmark(p: ParseObject, landmark: Landmark): ParseObject {
        // Refreshed so the submitter check below compares against the current user's rank.
        computeLandmarkThreshold()
        val currentUser = MarkerRepository.currentUser
        // Claim rule: signed in, not admin, no submitter yet, and adjusted popularity below
        // landmarkThreshold. At rank 1 the threshold is 16, so 15 qualifies and 16 does not.
        if (currentUser != null && p.getInt("adjusted_popularity") < landmarkThreshold && !p.has(
                "submitter"
            ) && !MarkerRepository.isAdmin()
        ) {
            p.put("submitter", currentUser)
        }
        if (isLandmarker) {
            p.put("height", landmark.height)
        }
        applyPopularityBoost(p)
        val previousPopularity = p.getInt("adjusted_popularity")
        landmark.popularity = previousPopularity
        val currentName = p.getString("name")
        if (landmark.name != null && currentName != landmark.name) {
            if (isLandmarker) {
                p.put("name", landmark.name!!)
            } else {
                val altNames = p.getString("alternative_names")
                p.put(
                    "alternative_names",
                    StringUtils.incrementCounter(altNames, landmark.name!!)
                )
            }
        }
        return p
    }

    /**
     * Landmarkers overwrite the name, or remove it when newName is null. Other users add a vote to
     * alternative_names, and a null name leaves the object unchanged. All objects are then saved
     * together in the background, unchanged ones included.
     */
    private fun updateNames(
        objects: List<ParseObject>,
        newName: String?,
        type: String,
        callback: (String?) -> Unit
    ) {
        for (obj in objects) {
            if (isLandmarker) {
                if (newName != null) {
                    obj.put("name", newName)
                } else {
                    obj.remove("name")
                }
            } else if (newName != null) {
                val altNames = obj.getString("alternative_names")
                obj.put("alternative_names", StringUtils.incrementCounter(altNames, newName))
            }
        }
        ParseObject.saveAllInBackground(objects, ItemsSaveCallback(callback, type, objects))
    }

    private fun updateActive(
        obj: ParseObject,
        active: Boolean,
        type: String,
        callback: (String?) -> Unit
    ) {
        // Landmarkers set the flag directly; the change only takes effect once the background save
        // below completes.
        if (isLandmarker) {
            obj.put("active", active)
        } else {
            // Non-landmarkers only adjust the deactivate_requests counter, by -1 when activating
            // and +1 when deactivating. The active flag itself is untouched.
            obj.put(
                "deactivate_requests",
                obj.getInt("deactivate_requests") + (if (active) -1 else 1)
            )
        }
        // The caller waits for nothing; the outcome reaches it only through FlagSaveCallback,
        // which receives the callback, active and type.
        obj.saveInBackground(FlagSaveCallback(callback, active, type))
    }

    /** A save that view started ended: on success change shows it, else the server's message. */
    private fun afterViewSave(view: View, ex: ParseException?, change: (View) -> Unit) {
        // A null localizedMessage is shown as an empty error text.
        if (ex == null) change(view) else Toaster.showError(view.context, ex.localizedMessage ?: "")
    }

    /** A camera location saved (ViewEnableSaveCallback): its button works again. */
    @JvmStatic
    fun notifyLocationSaved(view: View, ex: ParseException?) = afterViewSave(view, ex) { it.isEnabled = true }

    /** A landmark's update saved (ViewHideSaveCallback): its button goes. */
    @JvmStatic
    fun notifyLandmarkUpdateSaved(view: View, ex: ParseException?) = afterViewSave(view, ex) { it.visibility = View.GONE }

    /** A camera location's reset saved (ViewShowSaveCallback): its button shows. */
    @JvmStatic
    fun notifyLocationResetSaved(view: View, ex: ParseException?) = afterViewSave(view, ex) { it.visibility = View.VISIBLE }

    /** A landmark saved (ViewToggleSaveCallback): its button's state turns over. */
    @JvmStatic
    fun notifyLandmarkSaved(view: View, ex: ParseException?) = afterViewSave(view, ex) { it.isSelected = !it.isSelected }

    @JvmStatic
    fun notifySaveSuccess(callback: (Boolean) -> Unit, ex: ParseException?) {
        // Reports true exactly when the save raised no exception.
        callback.invoke(ex == null)
    }

    @JvmStatic
    fun notifyResultSuccess(callback: (Boolean) -> Unit, ex: ParseException?) {
        // Applies the same rule as notifySaveSuccess: true exactly when there was no exception.
        callback.invoke(ex == null)
    }

    @JvmStatic
    fun notifyErrorMessage(callback: (String?) -> Unit, ex: ParseException?) {
        // Passes null on success and the exception's message on failure, so null tells the caller
        // the save succeeded.
        callback.invoke(ex?.localizedMessage)
    }

    @JvmStatic
    fun notifySavedCount(
        callback: (String?) -> Unit,
        type: String,
        objects: List<ParseObject>,
        ex: ParseException?
    ) {
        // On failure the full stack trace is passed as the message. On success the text says
        // renamed, or renamed pending approval for non-landmarkers, followed by a count label for
        // objects.size. A type other than the two class names gets no callback.
        if (ex != null) {
            callback.invoke(Log.getStackTraceString(ex))
        } else {
            val app = VelnoTraApp.getInstance()
            val baseMessage = if (isLandmarker) {
                app.getString(StringResourceIds.toast_renamed)
            } else {
                app.getString(StringResourceIds.toast_renamed_pending_approval)
            }
            if (type == "Landmark") {
                callback.invoke(
                    StringFormatter.appendDetail(
                        baseMessage,
                        MapFragment.landmarkCountLabel(app, objects.size)
                    )
                )
            } else if (type == "CameraLocation") {
                callback.invoke(
                    StringFormatter.appendDetail(
                        baseMessage,
                        MapFragment.cameraCountLabel(app, objects.size)
                    )
                )
            }
        }
    }

    @JvmStatic
    fun notifyActivation(
        callback: (String?) -> Unit,
        active: Boolean,
        type: String,
        ex: ParseException?
    ) {
        // Same pattern for a single object: activating uses one text for every user, while
        // deactivating is reported as direct or pending approval depending on isLandmarker.
        // Unknown types get no callback.
        if (ex != null) {
            callback.invoke(Log.getStackTraceString(ex))
        } else {
            val app = VelnoTraApp.getInstance()
            val baseMessage = if (active) {
                app.getString(StringResourceIds.toast_activated)
            } else if (isLandmarker) {
                app.getString(StringResourceIds.toast_deactivated)
            } else {
                app.getString(StringResourceIds.toast_deactivated_pending_approval)
            }
            if (type == "Landmark") {
                callback.invoke(
                    StringFormatter.appendDetail(
                        baseMessage,
                        MapFragment.landmarkCountLabel(app, 1)
                    )
                )
            } else if (type == "CameraLocation") {
                callback.invoke(
                    StringFormatter.appendDetail(
                        baseMessage,
                        MapFragment.cameraCountLabel(app, 1)
                    )
                )
            }
        }
    }

    @JvmStatic
    fun notifyFavoriteStatus(
        callback: (Boolean) -> Unit,
        results: List<ParseObject>?,
        ex: ParseException?
    ) {
        // Reports the fav flag of the first result; an error or a null or empty result reports
        // false.
        if (ex == null && results != null && results.isNotEmpty()) {
            callback.invoke(results[0].getBoolean("fav"))
        } else {
            callback.invoke(false)
        }
    }

    /**
     * True only for a signed-in user whose landmarker field exists and is true. It is read anew on
     * each access, so it follows whichever user is current.
     */
    val isLandmarker: Boolean
        get() {
            val currentUser = MarkerRepository.currentUser
            return currentUser != null && currentUser.has("landmarker") && currentUser.getBoolean("landmarker")
        }

    @JvmStatic
    fun notifyToggleFavorite(
        currentUser: ParseUser,
        sourceType: String,
        locationId: String?,
        callback: (Boolean) -> Unit,
        results: List<ParseObject>?,
        ex: ParseException?
    ) {
        // With no record, or after a query error, a new Favorite set to true is created. An
        // existing true record is deleted. An existing false record is set back to true and saved.
        if (ex != null || results == null || results.isEmpty()) {
            val favorite = ParseObject("Favorite")
            favorite.put("submitter", currentUser)
            favorite.put("fav", true)
            favorite.put(sourceType, locationId!!)
            favorite.saveInBackground(AlertSaveCallback(callback))
        } else {
            val favorite = results[0]
            if (favorite.getBoolean("fav")) {
                // false is reported without waiting for the background delete to finish.
                favorite.deleteInBackground()
                callback.invoke(false)
            } else {
                favorite.put("fav", true)
                favorite.saveInBackground(ReportSaveCallback(callback))
            }
        }
    }
}

/*
 * Turns users' planned shots (PrivateHotspot, each with a camera latLng and a sceneLatLng) into
 * shared Parse place rows, and clusters them for the map. downloadBounds clusters camera positions
 * into Hotspot rows, downloadLandmarks clusters scene positions into Landmark rows, and
 * downloadCameraLocations fetches PlanHotspot rows around each Landmark and stores their camera
 * clusters as CameraLocation rows. Each saver either raises the popularity of a nearby existing
 * row or creates a new one named after a nearby Marker. seenKeys is shared by both clustering
 * passes and cleared after each; the filter fields drive getVisibleHotspots. The remaining methods
 * are batch jobs that page through rows and rewrite coordinates, ratios or elevations.
 */
package app.ephemeris

import android.graphics.Point
import android.util.Log
import android.util.Pair
import androidx.lifecycle.lifecycleScope
import quarirel.SunTimesCalculator
import app.parse.HotspotQueryProvider
import app.parse.LandmarkCache
import app.parse.LandmarkSyncRepository
import app.parse.MarkerRepository
import app.cluster.ClusterAlgorithm
import app.clustering.PointCluster
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParsePolygon
import com.parse.ParseQuery
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.PrivateHotspot
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.GoogleElevationProvider
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.ShiftedLatLng
import app.camera.GeodesicCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.minezo.HotspotMarker
import app.minezo.LabeledPosition
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * A singleton, so every field below is process-wide state shared by all callers, including the
 * coroutines launched on MainActivity's lifecycleScope.
 */
object LandmarkManager {
    private const val TAG = "Landmark"

    /**
     * Tile cache read by getVisibleHotspots and queried by the three region methods at the end;
     * the download methods build their own providers instead of using this one.
     */
    private var hotspotCache = HotspotQueryProvider()

    /**
     * When set, clusterHotspots skips any hotspot whose camera latLng lies outside it; null turns
     * the check off.
     */
    @JvmStatic
    var sceneBounds: LatLngBounds2? = null

    /**
     * When set, clusterHotspots skips any hotspot whose sceneLatLng lies outside it; null turns
     * the check off.
     */
    @JvmStatic
    var cameraBounds: LatLngBounds2? = null

    /**
     * Whether clusterHotspots collects and clusters camera positions; off by default, so only
     * scene clusters are built unless it is switched on.
     */
    @JvmStatic
    var cameraEnabled = false

    /**
     * Whether clusterHotspots collects and clusters scene positions.
     */
    @JvmStatic
    var sceneEnabled = true

    /**
     * When true, clusterHotspots keeps only points that MainActivity reports as on the map; when
     * false, isOnMap is not called at all. The setter is private to this object.
     */
    @JvmStatic
    var checkVisible = true
        private set

    /**
     * Focal-length or height filter used by filterHotspots: 0 off, 1 keeps focal length up to 35,
     * 2 keeps values strictly between 35 and 200, 3 keeps 200 and above, 4 keeps relative height
     * of at least 10; any other value applies none of these. getVisibleHotspots hands it to
     * HotspotFilterSettings on each call.
     */
    var filterMode = 0
    /**
     * Sun-phase filter used by filterHotspots: 0 off; any positive value drops hotspots without a
     * planTime; 1 drops those planned with both sun and moon above 6 degrees, 2 drops those
     * planned with the sun above -12 degrees, and other positive values keep every hotspot that
     * has a planTime.
     */
    var sunPhaseFilter = 0
    /**
     * Name a hotspot's user must equal to pass filterHotspots; null disables the user check.
     */
    private var userFilter: String? = null

    /**
     * Camera clusters from the latest clusterHotspots call; null until it first runs.
     */
    var cameraClusters: List<PointCluster>? = null
        private set

    /**
     * Scene clusters from the latest clusterHotspots call; null until it first runs.
     */
    var sceneClusters: List<PointCluster>? = null
        private set

    /**
     * Keys already seen in the current clustering pass, as user|location mapped to the location.
     * clusterScenes and clusterWithZoom fill it through joinKeyAllowed and clear it when their
     * loop ends, so entries do not carry over between passes. Only the keys are read.
     */
    private val seenKeys = HashMap<String, String>()

    private fun joinKey(userName: String, location: String): String {
        // Joins the two parts with a bar, so user u and location L give u|L.
        return "$userName|$location"
    }

    // Returns false when this user already contributed a point at this location
    fun joinKeyAllowed(userName: String, location: String): Boolean {
        // The first call for a pair records it and returns true, later calls for the same pair
        // return false until seenKeys is cleared; for example u|L, u|L, v|L gives true, false,
        // true.
        val key = joinKey(userName, location)
        if (seenKeys.containsKey(key)) {
            return false
        }
        seenKeys[key] = location
        return true
    }

    /**
     * Clusters scene positions for saveLandmarks. Hotspots failing isWithinRange are dropped, each
     * user counts once per formatted scene location, the rest are clustered at zoom 21 and
     * clusters of at least 3 items are returned. If the in-range hotspots come from at most one
     * user name the result is empty, so a lone contributor cannot create a landmark. The per-name
     * counts are only logged.
     */
    @JvmStatic
    fun clusterScenes(hotspots: List<PrivateHotspot>): List<PointCluster> {
        val sceneClusterAlgorithm = ClusterAlgorithm()
        val sceneHotspotMarkers = mutableListOf<LabeledPosition>()
        // Counts every in-range hotspot per user, including duplicates that joinKeyAllowed
        // rejects; only its size and the log read it.
        val SCENE_COUNTS = HashMap<String, Int>()
        for (hotspot in hotspots) {
            if (isWithinRange(hotspot)) {
                val userName = hotspot.userName ?: "anonymous"
                SCENE_COUNTS[userName] = (SCENE_COUNTS[userName] ?: 0) + 1
                // A user who planned several shots of the same formatted scene location adds one
                // marker, so repeats cannot lift a cluster past the item threshold.
                if (joinKeyAllowed(userName, LatLng2.format(hotspot.sceneLatLng))) {
                    sceneHotspotMarkers.add(LabeledPosition(hotspot.sid, userName, hotspot.sceneLatLng))
                }
            }
        }
        // Cleared before any return so the next call, which shares seenKeys, is not blocked by
        // keys from this one.
        seenKeys.clear()

        val sceneClusters = mutableListOf<PointCluster>()
        // Example: five in-range hotspots all by one user give a map of size 1, and none in range
        // give size 0; both return an empty list before clustering runs.
        if (SCENE_COUNTS.size <= 1) {
            return sceneClusters
        }

        sceneClusterAlgorithm.addItems(sceneHotspotMarkers)
        val sceneClusterList = sceneClusterAlgorithm.getClusters(21.0)

        // For each user name, how many of its markers ended up in a kept cluster; used only for
        // logging.
        val clusterByPoint = HashMap<String?, Int>()
        for (cluster in sceneClusterList) {
            if (cluster.count >= 3) {
                val locationCounts = HashSet<String>()
                for (location in cluster.items) {
                    locationCounts.add(location.description ?: "")
                }
                if (locationCounts.size >= 1) {
                    sceneClusters.add(cluster)
                }
                for (location in cluster.items) {
                    val count = clusterByPoint[location.description] ?: 0
                    clusterByPoint[location.description ?: ""] = count + 1
                }
            }
        }

        logCounts(clusterByPoint)
        logCounts(SCENE_COUNTS)
        return sceneClusters
    }

    /**
     * Clusters camera positions (latLng). Without a landmark every hotspot is used and the zoom is
     * 21; with one, hotspots failing isWithinRange are dropped and the zoom comes from
     * zoomForLandmark. Each user counts once per formatted camera location, clusters with at least
     * 2 items are kept, and a single contributing user name yields an empty list. The list is
     * mutable because callers sort it in place.
     */
    @JvmStatic
    fun clusterWithZoom(
        hotspots: List<PrivateHotspot>,
        landmark: Landmark? = null,
    ): MutableList<PointCluster> {
        val hotspotItems = mutableListOf<HotspotMarker>()
        val LOCATION_COUNTS = HashMap<String, Int>()
        for (hotspot in hotspots) {
            // The range check applies only when a landmark is given; saveHotspots calls this
            // without one, so every downloaded hotspot is clustered there.
            if (landmark != null && !isWithinRange(hotspot)) {
                continue
            }
            val userName = hotspot.userName ?: "anonymous"
            LOCATION_COUNTS[userName] = (LOCATION_COUNTS[userName] ?: 0) + 1
            if (joinKeyAllowed(userName, LatLng2.format(hotspot.latLng))) {
                hotspotItems.add(HotspotMarker(hotspot.sid, userName, hotspot.latLng, hotspot))
            }
        }
        // Same reset as in clusterScenes; it has to happen before the early return below.
        seenKeys.clear()
        val clusterAlgorithm = ClusterAlgorithm()
        clusterAlgorithm.addItems(hotspotItems)
        // For a landmark of area 60000 this yields 22.5, so clusters are formed at that zoom
        // instead of 21.
        val zoom = zoomForLandmark(landmark)
        val clusters = clusterAlgorithm.getClusters(zoom)
        Log.i(TAG, String.format("Use %f zoom", zoom))
        val clusters2 = mutableListOf<PointCluster>()
        // Unlike clusterScenes, this check runs after clustering, so the clustering work is
        // discarded when only one user name contributed.
        if (LOCATION_COUNTS.size <= 1) {
            return clusters2
        }

        // Per user name, how many markers landed in kept clusters; only logged.
        val POINT_COUNTS = HashMap<String?, Int>()
        for (cluster in clusters) {
            if (cluster.count >= 2) {
                val locationCounts = HashSet<String>()
                for (location in cluster.items) {
                    locationCounts.add(location.description ?: "")
                }
                if (locationCounts.size >= 1) {
                    clusters2.add(cluster)
                }
                for (location in cluster.items) {
                    val count = POINT_COUNTS[location.description] ?: 0
                    POINT_COUNTS[location.description ?: ""] = count + 1
                }
            }
        }

        logCounts(POINT_COUNTS)
        logCounts(LOCATION_COUNTS)

        return clusters2
    }

    /**
     * Logs the number of keys and then the entries from highest to lowest count; an empty map logs
     * nothing.
     */
    private fun logCounts(counts: Map<*, Int>) {
        if (counts.isNotEmpty()) {
            Log.i(TAG, counts.size.toString())
            Log.i(TAG, counts.entries.sortedByDescending { it.value }.toString())
        }
    }

    /**
     * Compares the scaled distance between scene and camera positions with a fixed limit of 3E8 in
     * whatever units MapProviders.distanceScaled returns; a hotspot at or beyond the limit is
     * excluded.
     */
    private fun isWithinRange(hotspot: PrivateHotspot): Boolean {
        return MapProviders.distanceScaled(hotspot.sceneLatLng, hotspot.latLng) < 3E8
    }

    // Larger landmarks are clustered at a higher zoom level
    private fun zoomForLandmark(landmark: Landmark?): Double {
        // Mapping by area: a null landmark, area 0 or area above 200000 give 21.0; above 100000
        // gives 22.0; above 50000 gives 22.5; above 20000 gives 23.0; anything else, such as 15000
        // or exactly 20000, gives 24.0. A boundary value falls to the band below it, so exactly
        // 100000 gives 22.5.
        return if (landmark != null && landmark.area != 0.0 && !(landmark.area > 200000.0)) {
            if (landmark.area > 100000.0) {
                22.0
            } else if (landmark.area > 50000.0) {
                22.5
            } else if (landmark.area > 20000.0) {
                23.0
            } else {
                24.0
            }
        } else {
            21.0
        }
    }

    /**
     * For one landmark, clusters its plan hotspots' camera positions and merges each cluster into
     * CameraLocation rows. A cluster whose centre lies inside an existing row's region for the
     * same landmark may refresh that row; otherwise a new row is built. Rows are collected in
     * objects and written by one saveAll at the end, so nothing is stored if the method throws
     * before then. Each member may trigger an elevation lookup and each cluster up to two Parse
     * queries, all blocking.
     */
    private fun saveCameraClusters(hotspots: List<PrivateHotspot>, landmark: Landmark) {
        val clusters = clusterWithZoom(hotspots, landmark)

        Log.i(TAG, "Found " + clusters.size + " camera clusters")
        // Ascending by item count, so the smallest clusters are handled first and the largest
        // last.
        if (clusters.size > 1) {
            clusters.sortBy { it.items.size }
        }

        val objects = ArrayList<ParseObject>()
        for (cluster in clusters) {
            val latLng0 = LatLng2.create(cluster.position.latitude, cluster.position.longitude)
            val pt = ParseGeoPoint(latLng0.latitude, latLng0.longitude)
            val nearestHotspots = cluster.items
            val cameraLocation = ParseObject("CameraLocation")
            // Starts as the centre point and is extended by each member, giving the box that a new
            // row's region is built from.
            var circleBounds = LatLngBounds2(latLng0, latLng0)

            val heights = ArrayList<Double>()

            for (hotspotMarker in nearestHotspots) {
                val latLng = hotspotMarker.position
                circleBounds = circleBounds.extend(LatLng2(latLng.latitude, latLng.longitude))

                val studyHotspot = (hotspotMarker as HotspotMarker).hotspot
                // 0.0 means a hotspot not measured from sea level goes to getRelativeHeight with
                // zero ground elevation; a sea-level hotspot uses the looked-up elevation, and if
                // that lookup gives null the total height is used instead.
                var hotspotElevation: Double? = 0.0
                if (studyHotspot.fromSeaLevel) {
                    hotspotElevation = ElevationService.getInstance().lookupElevation(studyHotspot.latLng, true)
                }
                if (hotspotElevation != null) {
                    // Heights are scaled by 1000 before rounding, so the 2000 and 3000 thresholds
                    // below correspond to 2.0 and 3.0 of the hotspot's height unit; for example
                    // 3.2 becomes 3200.
                    heights.add(studyHotspot.getRelativeHeight(hotspotElevation) * 1000.0)
                } else {
                    heights.add(studyHotspot.totalHeight * 1000.0)
                }
            }

            // The most frequent scaled height is taken, with 0.0 when there is none.
            val inferredCameraHeight = LandmarkSyncRepository.findMostFrequentValue(heights) ?: 0.0
            val intInferredCameraHeight = StringUtils.roundToInt(inferredCameraHeight)

            // Looks for a CameraLocation of this landmark whose region polygon contains the
            // cluster centre; only the first match is used.
            val query = ParseQuery<ParseObject>("CameraLocation")
                .wherePolygonContains("region", pt)
                .whereEqualTo("landmark", landmark.obj)
            try {
                val hotspotMatches = query.find()
                if (hotspotMatches.size > 0) {
                    val existing = hotspotMatches[0]
                    val popularity = existing.getNumber("popularity")
                    val name = existing.getString("name")
                    // updateCameraName returns non-null only when it has just given the row a
                    // name, and that alone makes the row worth saving even if the refresh below is
                    // skipped.
                    val googleTag = updateCameraName(latLng0, existing)
                    if (googleTag != null) {
                        Log.i(TAG, "CameraLocation name $name update to $googleTag")
                        objects.add(existing)
                    }
                    // Only refresh when popularity grew or a notable camera height is new
                    if (!(popularity != null && popularity.toInt() >= cluster.count &&
                            (intInferredCameraHeight <= 2000 || intInferredCameraHeight == existing.getInt("height") || existing.has("height")))) {
                        // Trace of the condition above: stored popularity 4 with 6 members
                        // refreshes the row; stored 6, 6 members and a height of 2500 on a row
                        // without height also refreshes it, but the height is not written because
                        // it is not above 3000. The region is replaced by a square reaching 0.0001
                        // either side of the centre in latitude and longitude, not by the members'
                        // box.
                        val corners = listOf(
                            LandmarkSyncRepository.toParseGeoPoint(LatLng2(latLng0.latitude + 0.0001, latLng0.longitude - 0.0001)),
                            LandmarkSyncRepository.toParseGeoPoint(LatLng2(latLng0.latitude - 0.0001, latLng0.longitude - 0.0001)),
                            LandmarkSyncRepository.toParseGeoPoint(LatLng2(latLng0.latitude - 0.0001, latLng0.longitude + 0.0001)),
                            LandmarkSyncRepository.toParseGeoPoint(LatLng2(latLng0.latitude + 0.0001, latLng0.longitude + 0.0001)),
                        )
                        existing.put("region", ParsePolygon(corners))
                        existing.put("popularity", cluster.count)
                        if (intInferredCameraHeight > 3000) {
                            existing.put("height", intInferredCameraHeight)
                        }
                        // Called after popularity and height are set; the adjusted_popularity read
                        // next is used only in the log.
                        LandmarkSyncRepository.updatePopularity(existing)
                        val normalizePopularity = existing.getNumber("adjusted_popularity")

                        val placeName = getPlaceName(existing)
                        Log.i(TAG, "CameraLocation " + placeName + " update from " + (popularity?.toInt() ?: 0) + " to " + cluster.count
                                + ", adjusted popularity " + normalizePopularity + " height " + intInferredCameraHeight + " " + heights)
                        objects.add(existing)
                    }
                    // Any match ends this cluster here, whether or not the row was refreshed, so
                    // no second row is created over an existing region.
                    continue
                }
            } catch (e: ParseException) {
                // On a query failure the code falls through and builds a new row, as if no match
                // had been found.
                Log.getStackTraceString(e)
            }

            // If the members' box has no extent, fourCorners can return fewer than three points,
            // and the new row then gets neither a region nor a landmark pointer.
            val points = fourCorners(circleBounds)
            val center = cluster.position
            cameraLocation.put("location", ParseGeoPoint(MapProviders.roundCoordinate(center.latitude),
                    MapProviders.roundCoordinate(center.longitude)))
            // A new row's popularity is the member count, whereas a refreshed row takes
            // cluster.count.
            cameraLocation.put("popularity", nearestHotspots.size)
            if (intInferredCameraHeight > 3000) {
                cameraLocation.put("height", intInferredCameraHeight)
            }
            LandmarkSyncRepository.updatePopularity(cameraLocation)
            cameraLocation.put("active", true)

            updateCameraName(LatLng2.create(latLng0.latitude, latLng0.longitude), cameraLocation)
            if (points.size >= 3) {
                // landmark.obj must be non-null here; the !! throws otherwise, saveAll is never
                // reached and nothing from this landmark is stored.
                cameraLocation.put("landmark", landmark.obj!!)
                cameraLocation.put("region", ParsePolygon(points))
            }
            objects.add(cameraLocation)

            Log.i(TAG, "CameraLocation " + cameraLocation.getString("name") + " added " + cameraLocation.getInt("popularity")
                    + " height " + intInferredCameraHeight + " " + heights)
        }

        try {
            // One batch for all collected rows; a failure is caught here.
            ParseObject.saveAll(objects)
        } catch (e: ParseException) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Returns the box corners in the order southwest, southeast, northeast, northwest, skipping
     * any corner equal to one already in the list, so a box with no extent can yield fewer than
     * three points.
     */
    private fun fourCorners(bounds: LatLngBounds2): MutableList<ParseGeoPoint> {
        val points = ArrayList<ParseGeoPoint>()
        val point = ParseGeoPoint(bounds.southwest.latitude, bounds.southwest.longitude)
        val point1 = ParseGeoPoint(bounds.southwest.latitude, bounds.northeast.longitude)
        val point2 = ParseGeoPoint(bounds.northeast.latitude, bounds.northeast.longitude)
        val point3 = ParseGeoPoint(bounds.northeast.latitude, bounds.southwest.longitude)
        points.add(point)
        if (!points.contains(point1)) {
            points.add(point1)
        }
        if (!points.contains(point2)) {
            points.add(point2)
        }
        if (!points.contains(point3)) {
            points.add(point3)
        }
        return points
    }

    // Names an unnamed camera location after the nearest marker; returns the marker name if one was found
    private fun updateCameraName(loc: LatLng2, cameraLocation: ParseObject): String? {
        // Leaves an already named row alone and returns null. Otherwise queries active, undeleted
        // Markers with iconID 200 to 299 within 0.1 km of the shifted point, picks the nearest,
        // copies its trimmed name onto the row and returns the untrimmed name. No match, a
        // nameless marker or a ParseException gives null.
        try {
            val value = cameraLocation.getString("name")
            if (value != null) {
                return null
            }
            val query = ParseQuery<ParseObject>("Marker")
            // Both the query centre and findNearestObject use the shifted point from
            // createShifted, not loc itself.
            val pt0 = LatLng2.createShifted(loc.latitude, loc.longitude)
            query.whereWithinKilometers("location", ParseGeoPoint(pt0.latitude, pt0.longitude), 0.1)
            query.whereGreaterThanOrEqualTo("iconID", 200)
            query.whereLessThanOrEqualTo("iconID", 299)
            query.whereEqualTo("active", true)
            query.whereEqualTo("delete", false)
            val hotspotMatches = query.find()
            if (hotspotMatches.size > 0) {
                val marker = findNearestObject(hotspotMatches, pt0)
                if (marker != null) {
                    val googleTag = marker.getString("name")
                    if (googleTag != null) {
                        cameraLocation.put("name", googleTag.trim().toString())
                    }
                    return googleTag
                }
            }
        } catch (e: ParseException) {
            Log.i(TAG, Log.getStackTraceString(e))
        }
        return null
    }

    /**
     * Linear scan for the object whose location is closest by the first value from
     * distanceAndBearing. Objects without a location are skipped, ties keep the earlier object,
     * and anything at 1E06 or more is never chosen, so the result can be null.
     */
    private fun findNearestObject(objects: List<ParseObject>, location: ShiftedLatLng): ParseObject? {
        var minDistance = 1E06
        var nearest: ParseObject? = null
        for (obj in objects) {
            val parseGeoPoint = obj.getParseGeoPoint("location")
            if (parseGeoPoint != null) {
                val distance = GeodesicCalculator.distanceAndBearing(
                    LatLng2(parseGeoPoint.latitude, parseGeoPoint.longitude),
                    LatLng2(location.latitude, location.longitude),
                )[0].toDouble()
                if (distance < minDistance) {
                    nearest = obj
                    minDistance = distance
                }
            }
        }
        return nearest
    }

    /**
     * Picks the object closest by MapProviders.distanceScaled, keeping the earlier one on ties.
     * Every object must have a location, since the !! throws otherwise, and the list must not be
     * empty; the objects[0] fallback applies only when no distance compares below
     * Double.MAX_VALUE, such as when all are NaN.
     */
    private fun findClosestPlace(objects: List<ParseObject>, location: LatLng2): ParseObject {
        var minDistance = Double.MAX_VALUE
        var closest: ParseObject? = null
        for (obj in objects) {
            val parseGeoPoint = obj.getParseGeoPoint("location")!!
            val distance = MapProviders.distanceScaled(
                LatLng2.create(parseGeoPoint.latitude, parseGeoPoint.longitude),
                LatLng2.create(location.latitude, location.longitude),
            )
            if (distance < minDistance) {
                closest = obj
                minDistance = distance
            }
        }
        return closest ?: objects[0]
    }

    // Cluster private hotspots to save as hotspots (places)
    @JvmStatic
    fun clusterHotspots(hotspots: List<PrivateHotspot>): Pair<List<PointCluster>, List<PointCluster>> {
        // The bounds are read once into locals so they stay fixed for the whole loop and can be
        // smart-cast. Unlike clusterWithZoom there is no per-user deduplication: a user's repeated
        // shots all become items, but a kept cluster must still contain more than one distinct
        // user name. Camera clusters need at least 2 items and scene clusters at least 3, both at
        // zoom 21.
        val sBounds = sceneBounds
        val cBounds = cameraBounds

        val cameraClusterAlgorithm = ClusterAlgorithm()
        val cameraHotspotMarkers = mutableListOf<LabeledPosition>()
        val sceneClusterAlgorithm = ClusterAlgorithm()
        val sceneHotspotMarkers = mutableListOf<LabeledPosition>()
        val LOCATION_COUNTS = HashMap<String, Int>()
        hotspots.forEach { hotspot ->
            val pt1 = hotspot.latLng
            val pt2 = hotspot.sceneLatLng

            val userName = hotspot.userName ?: "anonymous"

            // sceneBounds is tested against the camera position pt1 and cameraBounds against the
            // scene position pt2; a hotspot outside either is skipped for both kinds of cluster.
            if (sBounds != null && !sBounds.contains(pt1)) {
                return@forEach
            }
            if (cBounds != null && !cBounds.contains(pt2)) {
                return@forEach
            }

            if (cameraEnabled) {
                if (!checkVisible || MainActivity.instance.isOnMap(pt1)) {
                    // With both kinds enabled and both points visible, the same hotspot is counted
                    // twice.
                    countUser(hotspot, LOCATION_COUNTS)
                    cameraHotspotMarkers.add(LabeledPosition(hotspot.sid, userName, pt1))
                }
            }
            if (sceneEnabled) {
                if (!checkVisible || MainActivity.instance.isOnMap(pt2)) {
                    countUser(hotspot, LOCATION_COUNTS)
                    sceneHotspotMarkers.add(LabeledPosition(hotspot.sid, userName, pt2))
                }
            }
        }

        val cameraClusters = mutableListOf<PointCluster>()
        val sceneClusters = mutableListOf<PointCluster>()
        if (cameraEnabled) {
            cameraClusterAlgorithm.addItems(cameraHotspotMarkers)
            cameraClusterAlgorithm.getClusters(21.0)
                .filter { it.count >= 2 }
                .forEach { cluster ->
                    val locationCounts = mutableSetOf<String>()
                    cluster.items.forEach { location ->
                        val strLocation = location.description ?: ""
                        locationCounts.add(strLocation)
                    }
                    // Example: three items all from one user give a set of size 1 and the cluster
                    // is dropped; two items from different users are kept.
                    if (locationCounts.size > 1) {
                        cameraClusters.add(cluster)
                    }
                }
        }
        if (sceneEnabled) {
            sceneClusterAlgorithm.addItems(sceneHotspotMarkers)
            sceneClusterAlgorithm.getClusters(21.0)
                .filter { it.count >= 3 }
                .forEach { cluster ->
                    val locationCounts = mutableSetOf<String>()
                    for (location in cluster.items) {
                        val strLocation = location.description ?: ""
                        locationCounts.add(strLocation)
                    }
                    if (locationCounts.size > 1) {
                        sceneClusters.add(cluster)
                    }
                }
        }

        // The fields are replaced only after both lists are complete.
        this.cameraClusters = cameraClusters
        this.sceneClusters = sceneClusters
        return Pair(cameraClusters, sceneClusters)
    }

    /**
     * Adds one to the hotspot's user count, starting at 1 for a new name; a null userName is
     * counted under anonymous.
     */
    private fun countUser(
        hotspot: PrivateHotspot,
        userCounts: MutableMap<String, Int>,
    ) {
        val name = hotspot.userName ?: "anonymous"
        if (!userCounts.containsKey(name)) {
            userCounts[name] = 1
        } else {
            userCounts[name] = userCounts[name]!! + 1
        }
    }

    /**
     * Clusters all downloaded hotspots' camera positions at zoom 21 and, per cluster, either
     * raises the popularity of the closest Hotspot row within 0.1 km of the rounded centre or
     * creates a new row with per-shot statistics. Smaller clusters are handled first. Each row is
     * saved on its own, and a ParseException from the lookup is rethrown, ending the remaining
     * clusters.
     */
    private fun saveHotspots(hotspots: List<PrivateHotspot>) {
        Log.i(TAG, "Found " + hotspots.size + " hotspots")
        if (hotspots.isNotEmpty()) {
            val clusters = clusterWithZoom(hotspots)
            if (clusters.size > 1) {
                clusters.sortBy { it.items.size }
            }

            Log.i(TAG, "Found " + clusters.size + " camera clusters from private hotspots")

            for (cluster in clusters) {
                val loc1 = LatLng2.create(cluster.position.latitude, cluster.position.longitude)
                val pt1 = ParseGeoPoint(MapProviders.roundCoordinate(loc1.latitude),
                        MapProviders.roundCoordinate(loc1.longitude))

                val query = ParseQuery<ParseObject>("Hotspot")
                query.whereWithinKilometers("location", pt1, 0.1)
                try {
                    val others = query.find()
                    if (others.size > 0) {
                        val otherLoc = findClosestPlace(others, loc1)
                        val popularity = otherLoc.getNumber("popularity")
                        // Stored popularity at or above the cluster count leaves the row as it is:
                        // stored 5 with a cluster of 4 is skipped, while stored 3 with a cluster
                        // of 4 sets 4 and moves the row to the new rounded centre.
                        if (popularity != null && popularity.toInt() >= cluster.count) {
                            continue
                        }
                        otherLoc.put("popularity", cluster.count)
                        LandmarkSyncRepository.updatePopularity(otherLoc)
                        otherLoc.put("location", pt1)
                        Log.i(TAG, String.format("Hotspot %s update from %d to %d", getPlaceName(otherLoc), popularity?.toInt() ?: 0, cluster.count))
                        otherLoc.save()
                        continue
                    }
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }

                val hotspot = ParseObject("Hotspot")
                hotspot.put("location", pt1)
                hotspot.put("popularity", cluster.count)
                LandmarkSyncRepository.updatePopularity(hotspot)

                // Per-member values, each reduced below to one representative value plus a
                // semicolon-joined list of every member's value.
                val focalLengthArray = ArrayList<Double>()
                val heightArray = ArrayList<Double>()
                val projectedHeightArray = ArrayList<Double>()
                val bearingArray = ArrayList<Double>()
                val eleSunArray = ArrayList<Double>()
                val eleMoonArray = ArrayList<Double>()
                val latLngArray = ArrayList<LatLng2>()
                for (item in cluster.items) {
                    val privateHotspot = (item as HotspotMarker).hotspot
                    latLngArray.add(privateHotspot.latLng)
                    focalLengthArray.add(privateHotspot.focalLength)
                    bearingArray.add(privateHotspot.centerBearing)
                    var hotspotElevation: Double? = 0.0
                    if (privateHotspot.fromSeaLevel) {
                        hotspotElevation = ElevationService.getInstance().lookupElevation(privateHotspot.latLng, true)
                    }
                    // Here a sea-level hotspot whose elevation lookup gives null adds no height,
                    // so heightArray can be shorter than the member list; saveCameraClusters falls
                    // back to totalHeight instead.
                    if (hotspotElevation != null) {
                        heightArray.add(privateHotspot.getRelativeHeight(hotspotElevation))
                    }
                    projectedHeightArray.add(privateHotspot.sceneHeight)
                    val planTime = privateHotspot.planTime
                    // Only hotspots with a planTime add sun and moon elevations; when none have
                    // one, average() on the empty lists yields NaN.
                    if (planTime != null) {
                        val cal = Calendar.getInstance()
                        cal.time = planTime
                        val result = SunTimesCalculator.calculate(privateHotspot.latLng, cal.timeInMillis)
                        eleSunArray.add(result.sunElevation)
                        eleMoonArray.add(result.moonElevation)
                    }
                }
                hotspot.remove("description")
                // Focal length is the rounded mean, while bearing and both heights below use the
                // most frequent value, with 0 when there is none.
                hotspot.put("focal_length", StringUtils.roundToInt(focalLengthArray.average()))
                hotspot.put("focal_lengths", focalLengthArray.joinToString(";") { StringUtils.formatDecimal(it, 1) })
                val inferredBearing = LandmarkSyncRepository.findMostFrequentValue(bearingArray)
                hotspot.put("center_bearing", StringUtils.roundToInt(inferredBearing ?: 0.0))
                hotspot.put("center_bearings", bearingArray.joinToString(";") { StringUtils.formatDecimal(it, 1) })
                val inferredCameraHeight = LandmarkSyncRepository.findMostFrequentValue(heightArray)
                // Heights are stored times 1000 and rounded, while the list keeps the raw values
                // to two decimals.
                hotspot.put("camera_height", StringUtils.roundToInt((inferredCameraHeight ?: 0.0) * 1000.0))
                hotspot.put("camera_heights", heightArray.joinToString(";") { StringUtils.formatDecimal(it, 2) })
                val inferredSceneHeight = LandmarkSyncRepository.findMostFrequentValue(projectedHeightArray)
                hotspot.put("scene_height", StringUtils.roundToInt((inferredSceneHeight ?: 0.0) * 1000.0))
                hotspot.put("scene_heights", projectedHeightArray.joinToString(";") { StringUtils.formatDecimal(it, 2) })
                hotspot.put("sun_elevation", StringUtils.roundToTwoDecimals(eleSunArray.average()))
                hotspot.put("sun_elevations", eleSunArray.joinToString(";") { StringUtils.formatDecimal(it, 2) })
                hotspot.put("moon_elevation", StringUtils.roundToTwoDecimals(eleMoonArray.average()))
                hotspot.put("moon_elevations", eleMoonArray.joinToString(";") { StringUtils.formatDecimal(it, 2) })
                hotspot.put("active", true)

                try {
                    val markerQuery = ParseQuery<ParseObject>("Marker")
                    val pt0 = LatLng2.createShifted(loc1.latitude, loc1.longitude)
                    // A 0.01 km radius with no iconID range, and the first match is taken rather
                    // than the nearest.
                    markerQuery.whereWithinKilometers("location", ParseGeoPoint(pt0.latitude, pt0.longitude), 0.01)
                    markerQuery.whereEqualTo("active", true)
                    markerQuery.whereEqualTo("delete", false)
                    val hotspotMatches = markerQuery.find()
                    if (hotspotMatches.size > 0) {
                        val googleTag = hotspotMatches[0].getString("name")
                        if (googleTag != null) {
                            hotspot.put("name", googleTag.trim().toString())
                        }
                    }
                    // A failed save is only logged, and the log line after it still reports the
                    // row as added.
                    hotspot.save()
                } catch (e: ParseException) {
                    Log.i(TAG, Log.getStackTraceString(e))
                }

                Log.i(TAG, String.format("Hotspot %s added %d", getPlaceName(hotspot), hotspot.getInt("popularity")))
            }
        }
    }

    /**
     * Same flow as saveHotspots but for Landmark rows: clusters come from clusterScenes (scene
     * positions, range-checked, at least 3 items, zoom 21), and a new row is named after the
     * tallest active Marker with iconID 300 to 399 within 0.1 km, also taking its height.
     */
    private fun saveLandmarks(hotspots: List<PrivateHotspot>) {
        Log.i(TAG, "Found " + hotspots.size + " hotspots")
        if (hotspots.isNotEmpty()) {
            val clusters = clusterScenes(hotspots)
            if (clusters.size > 1) {
                (clusters as MutableList<PointCluster>).sortBy { it.items.size }
            }
            Log.i(TAG, "Found " + clusters.size + " scene clusters from private hotspots")

            for (cluster in clusters) {
                val loc1 = LatLng2.create(cluster.position.latitude, cluster.position.longitude)
                val pt1 = ParseGeoPoint(MapProviders.roundCoordinate(loc1.latitude),
                        MapProviders.roundCoordinate(loc1.longitude))

                val query = ParseQuery<ParseObject>("Landmark")
                query.whereWithinKilometers("location", pt1, 0.1)
                try {
                    val others = query.find()
                    if (others.size > 0) {
                        val otherLoc = findClosestPlace(others, loc1)
                        val popularity = otherLoc.getNumber("popularity")
                        // Same rule as saveHotspots: only a cluster count above the stored
                        // popularity updates the row.
                        if (popularity != null && popularity.toInt() >= cluster.count) {
                            continue
                        }
                        otherLoc.put("popularity", cluster.count)
                        otherLoc.put("location", pt1)
                        LandmarkSyncRepository.updatePopularity(otherLoc)
                        val normalizePopularity = otherLoc.getNumber("adjusted_popularity")
                        Log.i(TAG, "Landmark " + getPlaceName(otherLoc) + " update from " + (popularity?.toInt() ?: 0)
                                + " to " + cluster.count + ", adjusted popularity " + normalizePopularity)
                        otherLoc.save()
                        continue
                    }
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }

                val landmark = ParseObject("Landmark")
                landmark.put("location", pt1)
                landmark.put("popularity", cluster.count)
                LandmarkSyncRepository.updatePopularity(landmark)
                landmark.put("active", true)

                try {
                    val markerQuery = ParseQuery<ParseObject>("Marker")
                    val pt0 = LatLng2.createShifted(loc1.latitude, loc1.longitude)
                    markerQuery.whereWithinKilometers("location", ParseGeoPoint(pt0.latitude, pt0.longitude), 0.1)
                    markerQuery.whereGreaterThanOrEqualTo("iconID", 300)
                    markerQuery.whereLessThanOrEqualTo("iconID", 399)
                    markerQuery.whereEqualTo("active", true)
                    markerQuery.whereEqualTo("delete", false)
                    // Ordering by height makes the first match the tallest marker, whose name and
                    // height the new row takes.
                    markerQuery.orderByDescending("height")
                    val markerMatches = markerQuery.find()
                    if (markerMatches.size > 0) {
                        val markerName = markerMatches[0].getString("name")
                        if (markerName != null) {
                            landmark.put("name", markerName.trim().toString())
                        }
                        val height = markerMatches[0].getNumber("height")
                        if (height != null) {
                            landmark.put("height", height)
                        }
                    }
                    landmark.save()
                } catch (e: ParseException) {
                    Log.i(TAG, Log.getStackTraceString(e))
                }

                Log.i(TAG, String.format("Landmark %s added %d", getPlaceName(landmark), landmark.getInt("popularity")))
            }
        }
    }

    /**
     * Handles landmarks from most to least popular. For each, pages through every PlanHotspot
     * whose scene coordinates fall within 0.001 of the shifted landmark position in both latitude
     * and longitude, converts them with toItem and passes them to saveCameraClusters. A
     * ParseException is rethrown, which stops the remaining landmarks.
     */
    private fun processLandmarks(landmarks: List<Landmark>, hotspotCacheUtils: HotspotQueryProvider) {
        val sorted = landmarks.sortedByDescending { it.popularity }
        Log.i(TAG, "Found " + sorted.size + " landmarks")
        var index = 0
        for (landmark in sorted) {
            index++
            val latLng = landmark.latLng
            Log.i(TAG, "Process landmark " + landmark.name + " at " + LatLng2.format(latLng) + " (" + index + " out of " + landmarks.size + ")")
            val pt0 = LatLng2.createShifted(latLng.latitude, latLng.longitude)
            val query = ParseQuery.getQuery<ParseObject>("PlanHotspot")
                .whereGreaterThanOrEqualTo("scene_location_lat", pt0.latitude - 0.001)
                .whereLessThanOrEqualTo("scene_location_lat", pt0.latitude + 0.001)
                .whereGreaterThanOrEqualTo("scene_location_lng", pt0.longitude - 0.001)
                .whereLessThanOrEqualTo("scene_location_lng", pt0.longitude + 0.001)
                .setLimit(1000)
            // include returns the related user object with each row instead of a bare pointer.
            query.include("user")
            MarkerRepository.applyCachePolicy(query)
            try {
                val privateHotspots = ArrayList<PrivateHotspot>()
                var skip = 0
                // Fetches 1000 rows per page until a page comes back empty, so there is always one
                // extra request: 1500 matches take pages of 1000, 500 and 0.
                while (true) {
                    val results = query.find()
                    if (results.size == 0) {
                        break
                    }
                    for (obj in results) {
                        privateHotspots.add(hotspotCacheUtils.toItem(obj))
                    }
                    skip += results.size
                    query.setSkip(skip)
                }
                Log.i(TAG, "Found " + privateHotspots.size + " hotspots")
                saveCameraClusters(privateHotspots, landmark)
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        }
        Log.i(TAG, "Done process " + landmarks.size + " landmarks")
    }

    // Looks up elevations in batches of 10 and stores them on the matching objects
    private fun updateElevations(positions: ArrayList<LatLng2>, objects: ArrayList<ParseObject>, queryClass: String) {
        // from is the index in objects of the current chunk's first position, so a chunk's i-th
        // elevation is written to objects[from + i]; positions and objects must be parallel lists.
        // from advances on success and failure alike, keeping later chunks aligned. Example: 25
        // positions give chunks of 10, 10 and 5 with from at 0, 10 and 20.
        val from = Ref.IntRef()
        positions.chunked(10) { subList ->
            val result = GoogleElevationProvider().queryElevations(subList.toTypedArray())!!
            if (result.errorResult == null && result.elevations != null) {
                val minPopularity = Ref.IntRef()
                minPopularity.element = 1000
                val elevations = result.elevations!!
                for (i in elevations.indices) {
                    val elevation = elevations[i]
                    val obj = objects[from.element + i]
                    // Negative elevations are stored as 0; others are scaled by 1000 and rounded
                    // to the nearest whole number, so 12.3456 becomes 12346.0.
                    obj.put("elevation", if (elevation < 0.0) 0 else Math.rint(elevation * 1000.0))
                    // Overwritten for every object, so it ends as the adjusted_popularity of the
                    // chunk's last object; both callers sort by adjusted_popularity descending,
                    // which makes that the smallest value in the chunk.
                    minPopularity.element = obj.getInt("adjusted_popularity")
                }
                from.element += subList.size
                // Each successful chunk saves the whole objects list in the background, and the
                // handler shares the from counter that later chunks keep advancing.
                ParseObject.saveAllInBackground(objects, SaveHandler(from, queryClass, minPopularity))
                Unit
            } else {
                from.element += subList.size
                Log.i(TAG, "Error " + result.errorResult)
            }
        }
    }

    /** The elevations saved (SaveHandler): from and minPopularity as they stand when the save ends. */
    @JvmStatic
    fun onElevationSaved(from: Ref.IntRef, queryClass: String, minPopularity: Ref.IntRef, e: ParseException?) {
        if (e != null) {
            Log.i(TAG, Log.getStackTraceString(e))
        } else {
            Log.i(TAG, "Set elevations for " + from.element + " " + queryClass + "s, min popularity is " + minPopularity.element)
        }
    }

    /**
     * Prefers the name field, then the formatted location, then an empty string, so the log lines
     * never get null.
     */
    private fun getPlaceName(obj: ParseObject): String {
        val parseGeoPoint = obj.getParseGeoPoint("location")
        return obj.getString("name")
            ?: (if (parseGeoPoint != null) LatLng2.format(LatLng2.create(parseGeoPoint.latitude, parseGeoPoint.longitude)) else null)
            ?: ""
    }

    private fun filterHotspots(hotspots: List<PrivateHotspot>): List<PrivateHotspot> {
        // Returns the input list itself when all three filters are off; otherwise builds a new
        // list of hotspots that pass the filterMode test, the sun-phase test and the user test in
        // turn. Example for filterMode: focal length 35.0 passes mode 1 but not mode 2, and 200.0
        // passes mode 3 but not mode 2.
        if (sunPhaseFilter == 0 && filterMode == 0 && userFilter == null) {
            return hotspots
        }
        val filtered = ArrayList<PrivateHotspot>()
        for (hotspot in hotspots) {
            when (filterMode) {
                1 -> if (hotspot.focalLength > 35.0) continue
                2 -> if (hotspot.focalLength <= 35.0 || hotspot.focalLength >= 200.0) continue
                3 -> if (hotspot.focalLength < 200.0) continue
                4 -> {
                    var hotspotElevation: Double? = 0.0
                    if (hotspot.fromSeaLevel) {
                        hotspotElevation = ElevationService.getInstance().lookupElevation(hotspot.latLng, true)
                    }
                    // For a sea-level hotspot, a null elevation lookup uses the total height instead.
                    val relativeHeight = if (hotspotElevation != null) hotspot.getRelativeHeight(hotspotElevation) else hotspot.totalHeight
                    // Mode 4 keeps hotspots at least 10 above the ground elevation used; a
                    // relative height of 9.5 is dropped.
                    if (relativeHeight < 10.0) continue
                }
            }
            val planTime = hotspot.planTime
            if (planTime != null && sunPhaseFilter > 0) {
                val cal = Calendar.getInstance()
                cal.time = planTime
                val result = SunTimesCalculator.calculate(hotspot.latLng, cal.timeInMillis)
                // Mode 1 drops a shot with sun 10 and moon 8 degrees but keeps sun 10 with moon 3;
                // mode 2 keeps only shots with the sun at or below -12 degrees.
                val skip = if (sunPhaseFilter != 1) {
                    sunPhaseFilter == 2 && result.sunElevation > -12.0
                } else {
                    result.sunElevation > 6.0 && result.moonElevation > 6.0
                }
                if (skip) continue
            } else if (planTime == null && sunPhaseFilter > 0) {
                // With a sun-phase filter on, a hotspot without a planTime cannot be judged and is
                // dropped.
                continue
            }
            // Anonymous hotspots go by the localized unknown-user text, so userFilter must equal
            // that text to select them.
            val userName = hotspot.userName ?: MainActivity.instance.getString(R.string.text_user_unknown)
            val filter = userFilter
            if (filter != null && filter != userName) {
                continue
            }
            filtered.add(hotspot)
        }
        return filtered
    }

    fun fetchAllPages(query: ParseQuery<ParseObject>, objects: MutableList<ParseObject>) {
        // Uses the running row count as the skip and continues while the last page held at least
        // 1000 rows, so with a query limit below 1000 only the first page is read. Example: 2300
        // rows take skips 0, 1000 and 2000 and stop after the 300-row page; exactly 2000 rows need
        // a third, empty page. Each find blocks, so callers run this on Dispatchers.IO.
        var page = 0
        do {
            query.setSkip(page)
            val pageMatches = query.find()
            objects.addAll(pageMatches)
            page += pageMatches.size
            Log.i(TAG, "Found $page " + query.className)
        } while (pageMatches.size >= 1000)
    }

    fun resetSubmitterLocations(className: String) {
        // Runs on Dispatchers.IO within MainActivity's lifecycle scope. Loads every row of the
        // class that has a submitter and a location within 500 km of latitude 0, longitude 0, a
        // radius of roughly 4.5 degrees around that point; the check below narrows the set
        // further.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val query = ParseQuery.getQuery<ParseObject>(className)
                .whereExists("submitter")
                .whereWithinKilometers("location", ParseGeoPoint(0.0, 0.0), 500.0)
                .setLimit(1000)
                .orderByDescending("adjusted_popularity")

            val photos = mutableListOf<ParseObject>()
            fetchAllPages(query, photos)

            if (photos.size > 0) {
                val modified = ArrayList<ParseObject>()
                photos.forEach { photo ->
                    val geo = photo.getParseGeoPoint("location")
                    // Locations stored in radians instead of degrees
                    if (geo != null && Math.abs(geo.latitude) < 3.0 && Math.abs(geo.longitude) < 3.0) {
                        // Both coordinates must be under 3 in absolute value, and each is then
                        // converted on its own, so 0.5 becomes about 28.65 degrees.
                        photo.put("location", ParseGeoPoint(Math.toDegrees(geo.latitude),
                            Math.toDegrees(geo.longitude)))
                        modified.add(photo)
                    }
                }
                // Saved in the background without a callback, so the log line counts rows queued,
                // not rows confirmed as saved.
                ParseObject.saveAllInBackground(modified)
                Log.i("Admin", "Reset " + modified.size + " " + className)
            } else {
                Log.i("Admin", "Reset no " + className)
            }
        }
    }

    @JvmStatic
    fun downloadBounds(bounds: LatLngBounds2) {
        // Runs on Dispatchers.IO. A provider whose createQuery uses buildCameraQuery requests the
        // tiles of bounds, and whenever its callback receives a non-null list, saveHotspots runs
        // on it in a fresh IO coroutine, keeping the blocking Parse calls off the callback's
        // thread.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val downloader = object : HotspotQueryProvider() {
                override fun createQuery(p: Point): ParseQuery<ParseObject> {
                    return buildCameraQuery(p)
                }
            }
            Log.i(TAG, "Landmark starts downloading")
            downloader.requestRegion(bounds) { hotspots ->
                if (hotspots != null) {
                    MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
                        saveHotspots(hotspots.filterIsInstance<PrivateHotspot>())
                    }
                }
            }
        }
    }

    @JvmStatic
    fun downloadLandmarks(bounds: LatLngBounds2, inBackground: Boolean = true) {
        // Builds a provider that uses buildSceneQuery and passes each non-null result to
        // saveLandmarks. With inBackground false, saveLandmarks and its blocking queries run on
        // whatever thread delivers the callback.
        val downloader = object : HotspotQueryProvider() {
            override fun createQuery(p: Point): ParseQuery<ParseObject> {
                return buildSceneQuery(p)
            }
        }
        Log.i(TAG, "Landmark starts downloading")
        downloader.requestRegion(bounds) { hotspots ->
            if (hotspots != null) {
                if (inBackground) {
                    MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
                        saveLandmarks(hotspots.filterIsInstance<PrivateHotspot>())
                    }
                } else {
                    saveLandmarks(hotspots.filterIsInstance<PrivateHotspot>())
                }
            }
        }
    }

    @JvmStatic
    fun downloadCameraLocations(bounds: LatLngBounds2, inBackground: Boolean = true) {
        // Loads Landmark items for bounds through LandmarkCache and hands them to
        // processLandmarks; the separate HotspotQueryProvider serves only to convert PlanHotspot
        // rows with toItem. inBackground works as in downloadLandmarks.
        val downloader = LandmarkCache()
        val hotspotCacheUtils = HotspotQueryProvider()
        Log.i(TAG, "Location starts downloading")
        downloader.requestRegion(bounds) { landmarks ->
            if (landmarks != null) {
                if (inBackground) {
                    MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
                        processLandmarks(landmarks.filterIsInstance<Landmark>(), hotspotCacheUtils)
                    }
                } else {
                    processLandmarks(landmarks.filterIsInstance<Landmark>(), hotspotCacheUtils)
                }
            }
        }
    }

    @JvmStatic
    fun resetCameraLocationRatios(bounds: LatLngBounds2, ratio: Int) {
        // Sets popularity_ratio on every CameraLocation inside the box, recomputes popularity
        // through updatePopularity and saves them in the background; ListSaveCallback receives the
        // same list.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val northeast = ParseGeoPoint(bounds.northeast.latitude, bounds.northeast.longitude)
            val southwest = ParseGeoPoint(bounds.southwest.latitude, bounds.southwest.longitude)
            val query = ParseQuery.getQuery<ParseObject>("CameraLocation")
                .whereWithinGeoBox("location", southwest, northeast)
                .setLimit(1000)
            val objects = ArrayList<ParseObject>()
            fetchAllPages(query, objects)
            for (obj in objects) {
                obj.put("popularity_ratio", ratio)
                LandmarkSyncRepository.updatePopularity(obj)
            }
            ParseObject.saveAllInBackground(objects, ListSaveCallback(objects))
        }
    }

    /** The camera locations' ratios saved (ListSaveCallback). */
    @JvmStatic
    fun onCameraRatioSaved(objects: List<ParseObject>, e: ParseException?) {
        if (e != null) {
            Log.i(TAG, Log.getStackTraceString(e))
        } else {
            Log.i(TAG, "Reset " + objects.size + " camera locations")
        }
    }

    @JvmStatic
    fun resetLandmarkRatios(bounds: LatLngBounds2, ratio: Int) {
        // Same as resetCameraLocationRatios for Landmark rows; the callback also receives the
        // query so the log can name its class.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val northeast = ParseGeoPoint(bounds.northeast.latitude, bounds.northeast.longitude)
            val southwest = ParseGeoPoint(bounds.southwest.latitude, bounds.southwest.longitude)
            val query = ParseQuery.getQuery<ParseObject>("Landmark")
                .whereWithinGeoBox("location", southwest, northeast)
                .setLimit(1000)
            val objects = ArrayList<ParseObject>()
            fetchAllPages(query, objects)
            for (obj in objects) {
                obj.put("popularity_ratio", ratio)
                LandmarkSyncRepository.updatePopularity(obj)
            }
            ParseObject.saveAllInBackground(objects, QueryListSaveCallback(objects, query))
        }
    }

    /** The landmarks' ratios saved (QueryListSaveCallback). */
    @JvmStatic
    fun onLandmarkRatioSaved(objects: List<ParseObject>, query: ParseQuery<ParseObject>, e: ParseException?) {
        if (e != null) {
            Log.i(TAG, Log.getStackTraceString(e))
        } else {
            Log.i(TAG, "Reset " + objects.size + " " + query.className + "s")
        }
    }

    fun updateCameraLocationElevations() {
        // Finds CameraLocation rows without an elevation and with adjusted_popularity of at least
        // 5, most popular first, and fills in their elevations through updateElevations. positions
        // and parseObjects are built in the same loop, so index i refers to the same row in both,
        // as updateElevations requires.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val query = ParseQuery.getQuery<ParseObject>("CameraLocation")
                .whereDoesNotExist("elevation")
                .whereGreaterThanOrEqualTo("adjusted_popularity", 5)
                .setLimit(1000)
                .orderByDescending("adjusted_popularity")
            val objects = ArrayList<ParseObject>()
            fetchAllPages(query, objects)
            if (objects.size > 0) {
                val positions = ArrayList<LatLng2>()
                val parseObjects = ArrayList<ParseObject>()
                for (obj in objects) {
                    positions.add(NearbyLandmarkCache.parseCameraLocation(obj).latLng)
                    parseObjects.add(obj)
                }
                updateElevations(positions, parseObjects, query.className)
            }
        }
    }

    fun updateLandmarkElevations() {
        // Same as updateCameraLocationElevations for Landmark rows, using parseLandmark to read
        // each position.
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            val query = ParseQuery.getQuery<ParseObject>("Landmark")
                .whereDoesNotExist("elevation")
                .whereGreaterThanOrEqualTo("adjusted_popularity", 5)
                .setLimit(1000)
                .orderByDescending("adjusted_popularity")
            val objects = ArrayList<ParseObject>()
            fetchAllPages(query, objects)
            Log.i(TAG, "Found " + objects.size + " " + query.className + "s")
            if (objects.size > 0) {
                val positions = ArrayList<LatLng2>()
                val parseObjects = ArrayList<ParseObject>()
                for (obj in objects) {
                    positions.add(NearbyLandmarkCache.parseLandmark(obj).latLng)
                    parseObjects.add(obj)
                }
                updateElevations(positions, parseObjects, query.className)
            }
        }
    }

    fun getVisibleHotspots(): List<PrivateHotspot> {
        // Gathers hotspots from the cached tiles covering the map's visible region and filters
        // them; tiles not yet cached add nothing, so the result can be partial. Each call also
        // hands the current filter settings to HotspotFilterSettings. Requires a map view and a
        // visible region, as the !! operators throw otherwise.
        val map = MainActivity.getMapView()!!
        val visibleRegion = map.getVisibleRegion()
        val tiles = MapProviders.getTileCoords(visibleRegion!!, false)
        val result = ArrayList<PrivateHotspot>()
        for (point in tiles) {
            val cached = hotspotCache.getCached(Point(point.x, point.y))
            if (cached != null) {
                result.addAll(filterHotspots(cached.filterIsInstance<PrivateHotspot>()))
            }
        }
        HotspotFilterSettings.saveSunPhaseFilter(sunPhaseFilter)
        HotspotFilterSettings.saveFilterMode(filterMode)
        HotspotFilterSettings.saveUserFilter(userFilter)
        return result
    }

    fun isVisibleRegionCached(): Boolean {
        // True only when a visible region exists and hotspotCache reports it as loading.
        val map = MainActivity.getMapView()!!
        val bounds = map.getVisibleRegion()
        return bounds != null && hotspotCache.isLoading(bounds)
    }

    fun isRegionQueried(): Boolean {
        // True only when a visible region exists and hotspotCache reports tiles of it as uncached.
        val map = MainActivity.getMapView()!!
        val bounds = map.getVisibleRegion()
        return bounds != null && hotspotCache.hasUncached(bounds)
    }

    fun requestVisibleRegion(callback: (List<PrivateHotspot>?) -> Unit) {
        // Requests the visible region and passes only PrivateHotspot items to the callback, or
        // null when the provider delivers null.
        val map = MainActivity.getMapView()!!
        val bounds = map.getVisibleRegion()
        hotspotCache.requestRegion(bounds!!) { callback(it?.filterIsInstance<PrivateHotspot>()) }
    }
}

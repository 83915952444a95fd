/*
 * Keeps the landmark screen's state on one shared object. searchVisibleRegion asks the server cell
 * cache for the view, and collectVisibleLandmarks merges the cached cells with the plans' and the
 * user's own landmarks, then trims them to the view. selectLandmark launches selectAndLoad on the
 * activity's scope, which fetches camera places on the IO dispatcher through getNearbyLocations
 * and drops the answer if another landmark was picked meanwhile. loadUserRecords refreshes the
 * favourite and shot records that the is… checks read. parseLandmark and parseCameraLocation turn
 * server records into the app's entities, keeping the record in obj.
 */
package app.ephemeris

import android.os.AsyncTask
import androidx.lifecycle.lifecycleScope
import app.geo.LatLng2
import app.overlay.ShootState
import app.parse.LandmarkCache
import app.parse.LandmarkSyncRepository
import app.parse.MarkerRepository
import app.parse.SkyType
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.MainActivity
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the landmark screen shows: the landmarks found in the map's view (the server's, kept by
 * whole-degree cell, the user's own and those that the plans' scenes make), the camera places of
 * the landmark picked, and the last camera-match search. A change to landmarks or camera places in
 * the store drops the lists, so that the screen works them out again.
 */
object NearbyLandmarkCache {
    /**
     * Exposes the object itself as a static field, so Java code can reach it as
     * NearbyLandmarkCache.instance.
     */
    @JvmField val instance = this

    /** The server's landmarks, by whole-degree cell of the map. */
    private val serverLandmarks = LandmarkCache()

    /**
     * Null until a search of the view has gathered them, and set back to null when a new search
     * starts; invalidate gathers again only while this is non-null.
     */
    @JvmField var visibleLandmarks: List<Landmark>? = null
    /**
     * Set by selectAndLoad once loading ends (null when no landmark is picked) and dropped by
     * invalidate; while a new landmark's places load, the earlier list stays.
     */
    @JvmField var cameraLocations: List<CameraLocation>? = null
    @JvmField var selectedLandmark: Landmark? = null
    /** The camera place picked from the camera places' list (its index in cameraLocations). */
    @JvmField var selectedIndex = -1
    /** The row of the search's list that was picked. */
    @JvmField var resultIndex = -1
    /** A search that narrows the result to camera places (running while set). */
    @JvmField var locationFilter: AsyncTask<*, *, *>? = null
    /** The last camera-match search (CameraMatchTask), and the one the map draws. */
    @JvmField var searchResult: LandmarkResult? = null
    @JvmField var pendingMapMarkers: LandmarkResult? = null

    /** The submissions that wait for approval (the moderators' lists). */
    @JvmField var landmarksBuffer: List<Landmark>? = null
    @JvmField var landmarkList: List<CameraLocation> = emptyList()

    /** The user's favourites (landmark and camera place ids) and shots of landmarks (Finish records). */
    private var favorites: List<ParseObject> = emptyList()
    /**
     * Both lists start empty and stay as they were when a read fails or no user is logged in, so
     * the checks below answer false until a read lands.
     */
    private var finished: List<ParseObject> = emptyList()

    @JvmStatic fun getSelectedLandmark(): Landmark? = selectedLandmark
    @JvmStatic fun getVisibleLandmarks(): List<Landmark>? = visibleLandmarks
    @JvmStatic fun getCameraLocations(): List<CameraLocation>? = cameraLocations
    @JvmStatic fun getLocationFilter(): AsyncTask<*, *, *>? = locationFilter
    @JvmStatic fun getLandmarksBuffer(): List<Landmark>? = landmarksBuffer
    @JvmStatic fun setLandmarksBuffer(list: List<Landmark>?) { landmarksBuffer = list }
    @JvmStatic fun setLandmarkList(list: List<CameraLocation>) { landmarkList = list }
    @JvmStatic fun setSearchResultValue(result: LandmarkResult?) {
        searchResult = result
        // resultLandmark follows the result: a region of exactly one landmark gives that landmark,
        // while an empty region, two or more landmarks, or no result give null.
        resultLandmark = result?.region?.singleOrNull()
    }
    @JvmStatic fun setResultIndex(index: Int) { resultIndex = index }
    @JvmStatic fun setLocationFilterValue(task: AsyncTask<*, *, *>?) { locationFilter = task }
    /**
     * Goes through the setter, so resultLandmark is cleared along with the result.
     */
    @JvmStatic fun clearSearchResult() = setSearchResultValue(null)

    /** The landmark that the last camera-match search was made for (when it was made for one). */
    @JvmField var resultLandmark: Landmark? = null
    @JvmStatic fun getResultLandmark(): Landmark? = resultLandmark
    /** The camera place picked on the map. */
    @JvmField var selectedCameraLocation: CameraLocation? = null
    @JvmStatic fun getSelectedCameraLocation(): CameraLocation? = selectedCameraLocation

    /**
     * With no list, with the index still -1, or with an index past the list's end, this gives
     * null.
     */
    @JvmStatic fun getSelectedLocation(): CameraLocation? = cameraLocations?.getOrNull(selectedIndex)

    /** Where the landmark page looks: the landmark picked, else the camera's place. */
    val activeCoordinate: LatLng2?
        get() = selectedLandmark?.latLng ?: ShootState.targetCamera

    /** Some cells of the view have not been asked of the server yet: the page offers the search. */
    @JvmStatic fun getRegionQueried(): Boolean {
        // With no map view the cells count as unasked, so the page still offers the search.
        val region = MainActivity.mapView?.visibleRegion ?: return true
        return serverLandmarks.hasUncached(region)
    }

    /** The server's answer for some cells of the view is still on its way. */
    @JvmStatic fun getVisibleRegionCached(): Boolean {
        // With no map view nothing counts as loading.
        val region = MainActivity.mapView?.visibleRegion ?: return false
        return serverLandmarks.isLoading(region)
    }

    /**
     * The search of the view: asks the server for the cells not yet loaded; once all are in, the
     * landmarks in view are gathered and onDone runs (on the main thread).
     */
    @JvmStatic
    fun searchVisibleRegion(onDone: () -> Unit) {
        val region = MainActivity.mapView?.visibleRegion ?: return
        // Clearing first keeps invalidate from gathering again while this search is under way.
        visibleLandmarks = null
        // Started and not awaited; the favourites and shots may arrive before or after the
        // landmarks.
        loadUserRecords()
        // Runs once for each server answer and once more directly when nothing was asked. It
        // gathers only once no cell of the view is loading or unasked, so with three cells in
        // flight, only the call for the last answer gathers and calls onDone.
        val gather = { _: List<Any?>? ->
            if (!serverLandmarks.isLoading(region) && !serverLandmarks.hasUncached(region)) {
                collectVisibleLandmarks()
                onDone()
            }
        }
        // When requestRegion returns false, gather runs at once, with no server answer to wait
        // for.
        if (!serverLandmarks.requestRegion(region, gather)) gather(null)
    }

    /** The landmarks in view: the server's cells, then the user's own and the plans' (one of each place). */
    @JvmStatic
    fun collectVisibleLandmarks() {
        // Without a map view the previous list is kept.
        val region = MainActivity.mapView?.visibleRegion ?: return
        // A set drops entries equal to one already added, keeping the order in which they were
        // first seen.
        val all = LinkedHashSet<Landmark>()
        // Every cached cell is read, not only the view's; the filter below trims the result to the
        // view. A null cell is skipped, and entries that are not Landmarks are dropped.
        for (cell in serverLandmarks.cache.values) {
            cell?.filterIsInstance<Landmark>()?.let { all.addAll(it) }
        }
        all.addAll(PlanRepository.findAllLandmarks())
        all.addAll(LandmarkSyncRepository.getLandmarkClusters(false, false))
        visibleLandmarks = LandmarkActions.filterLandmarksInRegion(all.toList(), region)
    }

    /** The server's landmarks changed: its cells are asked for again, then onDone runs. */
    @JvmStatic
    fun reload(onDone: () -> Unit) {
        // Every cell is dropped, so the search asks the server for the whole view again.
        serverLandmarks.clearCache()
        searchVisibleRegion(onDone)
    }

    /** The landmark whose camera places are being loaded. */
    private var loading: Landmark? = null

    /** Picks landmark and loads its camera places in the background; the page shows them when they are in. */
    @JvmStatic
    fun selectLandmark(landmark: Landmark?) {
        // A second pick of the landmark whose places are already loading is ignored (by identity);
        // null always goes through, to clear the pick.
        if (landmark != null && landmark === loading) return
        // The coroutine runs on the activity's lifecycle scope and ends with it.
        MainActivity.instance.lifecycleScope.launch { selectAndLoad(landmark) }
    }

    /** Picks landmark and loads its camera places: the server's, the user's own and those the plans make. */
    suspend fun selectAndLoad(landmark: Landmark?) {
        selectedLandmark = landmark
        // The old index would point into the list that is about to be replaced.
        selectedIndex = -1
        loading = landmark
        // getNearbyLocations blocks on the server, so it runs on the IO dispatcher.
        val locations = if (landmark == null) null else withContext(Dispatchers.IO) { getNearbyLocations(landmark) }
        // If A is picked and then B before A's places arrive, A's run finds B picked and returns
        // here, so it neither overwrites B's list nor clears B's loading mark.
        if (selectedLandmark !== landmark) return
        cameraLocations = locations
        loading = null
        // The view is refreshed only after the list is set; with no mode controller nothing is
        // redrawn.
        MainActivity.instance.modeController?.refreshView()
    }

    /** The camera places of landmark, one of each place (blocks on the server: call it off the main thread). */
    @JvmStatic
    fun getNearbyLocations(landmark: Landmark): List<CameraLocation> {
        val all = LinkedHashSet<CameraLocation>()
        // Only a landmark backed by a server record is asked about; for others only the plans' and
        // the user's places are gathered.
        if (landmark.obj is ParseObject) {
            try {
                all.addAll(LandmarkSyncRepository.findCameraLocationsForLandmark(landmark))
            } catch (e: ParseException) {
                // offline: the user's own places still show
            }
        }
        all.addAll(PlanRepository.findCameraLocationsFor(landmark))
        all.addAll(LandmarkSyncRepository.findNearbyCameraLocations(landmark))
        return all.toList()
    }

    /** Reads the user's favourites and shots from the server (in the background). */
    private fun loadUserRecords() {
        // With no logged-in user the lists keep their current values.
        if (MarkerRepository.currentUser == null) return
        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null answer counts as no favourites.
                favorites = LandmarkSyncRepository.fetchFavorites().orEmpty()
                // If favourites are read and the shots then fail, the new favourites stay, while
                // the shots keep their earlier values.
                finished = LandmarkSyncRepository.getFinishedRecords()
            } catch (e: ParseException) {
                // kept as they were
            }
        }
    }

    /**
     * A record counts only with its fav flag set, and it is matched to the landmark by the id
     * string in its landmark field against the landmark's sid.
     */
    @JvmStatic fun isFavoriteLandmark(landmark: Landmark): Boolean =
        favorites.any { it.getBoolean("fav") && it.getString("landmark") == landmark.sid }

    @JvmStatic fun isFavorited(location: CameraLocation): Boolean =
        favorites.any { it.getBoolean("fav") && it.getString("location") == location.sid }

    /** The user has a shot of landmark (of any target). */
    @JvmStatic fun isSucceedLandmark(landmark: Landmark): Boolean =
        finished.any { it.getBoolean("succeed") && it.getString("landmarkId") == landmark.sid }

    /** The user has a shot of landmark with the sun, the moon or the starry night (the record's target). */
    @JvmStatic fun isSucceedLandmarkForTarget(landmark: Landmark, target: SkyType): Boolean =
        finished.any { it.getBoolean("succeed") && it.getString("landmarkId") == landmark.sid && it.getInt("target") == target.ordinal }

    /** A shot was recorded: the shots are read again. */
    @JvmStatic fun clearSucceedList() = loadUserRecords()

    /** A Landmark record of the server as the app keeps it; obj holds the record. */
    @JvmStatic
    fun parseLandmark(obj: ParseObject): Landmark {
        val landmark = Landmark()
        // With no geo point, lat and lng keep the entity's defaults.
        obj.getParseGeoPoint("location")?.let {
            landmark.lat = it.latitude
            landmark.lng = it.longitude
        }
        landmark.name = obj.getString("name")
        landmark.height = obj.getDouble("height")
        // Elevation is set only when the record holds the key; height, area and the counts are
        // read without that check.
        if (obj.has("elevation")) landmark.elevation = obj.getDouble("elevation")
        landmark.area = obj.getDouble("area")
        landmark.popularity = obj.getInt("adjusted_popularity")
        landmark.favorite = obj.getInt("favorite")
        landmark.isActive = obj.getBoolean("active")
        landmark.sid = obj.objectId
        landmark.submitter = obj.getParseUser("submitter")
        // The name is filled only when the submitter's data came with the record.
        landmark.submitterName = submitterName(obj.getParseUser("submitter"))
        // The record's dates are kept as epoch milliseconds.
        obj.updatedAt?.let { landmark.updatedAt = it.time }
        obj.createdAt?.let { landmark.createdAt = it.time }
        // getNearbyLocations checks that obj is a ParseObject to tell server landmarks from the
        // plans' and the user's.
        landmark.obj = obj
        return landmark
    }

    /**
     * A CameraLocation record of the server; with withLandmark its landmark (fetched with the
     * query's include) comes along.
     */
    @JvmStatic
    @JvmOverloads
    fun parseCameraLocation(obj: ParseObject, withLandmark: Boolean = false): CameraLocation {
        val camera = CameraLocation()
        obj.getParseGeoPoint("location")?.let {
            camera.lat = it.latitude
            camera.lng = it.longitude
        }
        camera.name = obj.getString("name")
        camera.height = obj.getDouble("height")
        if (obj.has("elevation")) camera.elevation = obj.getDouble("elevation")
        camera.popularity = obj.getInt("adjusted_popularity")
        camera.favorite = obj.getInt("favorite")
        camera.isActive = obj.getBoolean("active")
        camera.sid = obj.objectId
        camera.submitter = obj.getParseUser("submitter")
        camera.submitterName = submitterName(obj.getParseUser("submitter"))
        obj.updatedAt?.let { camera.updatedAt = it.time }
        obj.createdAt?.let { camera.createdAt = it.time }
        // The landmark is parsed only when asked for and present; its coordinates are also copied
        // onto the camera place.
        if (withLandmark) {
            obj.getParseObject("landmark")?.let {
                val landmark = parseLandmark(it)
                camera.landmark = landmark
                camera.landmarkLat = landmark.lat
                camera.landmarkLng = landmark.lng
            }
        }
        camera.obj = obj
        return camera
    }

    /**
     * A submitter pointer whose data was not fetched gives null instead of reading its username.
     */
    private fun submitterName(user: ParseUser?): String? =
        if (user != null && user.isDataAvailable) user.username else null

    /** The store's landmarks or camera places changed: the server's cells stay, the rest is gathered again. */
    @JvmStatic
    fun invalidate() {
        // The visible landmarks are gathered again from the cells already cached, with no server
        // call.
        if (visibleLandmarks != null) collectVisibleLandmarks()
        // Dropping the list makes getSelectedLocation return null until the places are loaded
        // again.
        cameraLocations = null
    }
}

/*
 * Gives the app one elevation service for single points, point pairs, sight-line circles, paths
 * and batches, on top of a local SRTM tile store. Each fetch first tries a value the concrete
 * subclass already has. If that fails, it may start an AsyncTask on the shared thread pool, but
 * only when the request is map-wide or auto-download is on, and only while the download guard is
 * not blocked. A refused request calls the callback with null. Sight-line and path profile objects
 * are cached in LRU maps keyed by their endpoints, and their state persists between calls.
 */
package com.dorvodor.photographertools.common.elevation

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.AsyncTask
import android.util.LruCache
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import app.common.AppHelper
import app.elevation.CircleElevationTask
import app.elevation.ElevationProviderBase
import app.elevation.ElevationResult
import app.elevation.GridLatLng
import app.elevation.GuardedElevationTask
import app.elevation.LineElevationTask
import app.elevation.PointElevationTask
import app.elevation.SimpleElevationTask
import app.geo.LatLng2
import app.hgt.SrtmElevation
import app.overlay.ShootState
import java.io.File
import java.util.concurrent.RejectedExecutionException

/**
 * Process-wide singleton. getInstance lazily creates a CachingElevationService with double-checked
 * locking on the companion.
 */
abstract class ElevationService protected constructor() {
    companion object {
        @Volatile
        private var current: ElevationService? = null

        val instance: ElevationService
            @JvmName("instance") get() = getInstance()

        fun getInstance(): ElevationService =
            current ?: synchronized(this) {
                current ?: CachingElevationService().also {
                    it.trimCaches()
                    if (MainActivity.activeViewFinder == null) {
                        MainActivity.activeViewFinder = sourceOf(MainActivity.instance?.preferences?.getString("elevationServiceProvider2", null))
                    }
                    current = it
                }
            }

        /** The source of the setting elevationServiceProvider2, as the settings offer them: 0 Google, 1 Bing, 5 GPXZ, else (3) VelnoTra. */
        fun sourceOf(setting: String?): ElevationProviderBase =
            when (setting?.trim()) {
                "0" -> GoogleElevationProvider()
                "1" -> BingElevationSource()
                "5" -> GpxzElevationProvider()
                else -> VelnoTraElevationSource()
            }

        /**
         * Skips the subclass and reads the shared tile store directly, serialized on the
         * companion.
         */
        @Synchronized
        fun getElevationAt(
            latLng: LatLng2,
            snapToNearestGrid: Boolean,
        ): Double? = getInstance().getStore().getElevation(latLng.latitude, latLng.longitude, snapToNearestGrid)

        @Synchronized
        internal fun getElevationForKey(key: GridLatLng?): Double? = getInstance().getStore().getElevationAt(key!!)

        /**
         * This is not synchronized. The next getInstance builds a fresh service and runs its setup
         * again.
         */
        fun clearInstance() {
            current = null
        }

        @Synchronized
        fun reset() {
            MainActivity.downloadGuard().reset()
        }

        @Synchronized
        fun resetStore() {
            MainActivity.downloadGuard().clear()
        }
    }

    /**
     * Both caches are created on first use. Callers change the cached objects (scale, valid,
     * errorResult), so an entry carries state from earlier requests.
     */
    private var profileCache: LruCache<String, CircleElevationProfile>? = null
    private var pointCache: LruCache<String, PathElevationProfile>? = null
    private var store = SrtmElevation()

    @Transient
    private val elevationMap: MutableMap<Any, Any> = HashMap()

    private fun getLineOfSight(
        start: LatLng2,
        end: LatLng2,
        allowMultiTile: Boolean,
    ): CircleElevationProfile {
        if (profileCache == null) {
            profileCache = LruCache(10)
        }
        // The suffix keeps single-tile and multi-tile sight lines between the same endpoints as
        // separate entries. Keys rely on LatLng2's string form.
        val mode = if (allowMultiTile) "+" else ""
        val key = "$start-$end$mode"
        var profile = profileCache!![key]
        if (profile == null) {
            profile = CircleElevationProfile(start, end)
            profileCache!!.put(key, profile)
        }
        return profile
    }

    private fun getProfileCache(
        start: LatLng2,
        end: LatLng2,
    ): PathElevationProfile {
        if (pointCache == null) {
            // Holds up to 360 path profiles.
            pointCache = LruCache(360)
        }
        val key = "$start-$end"
        var profile = pointCache!![key]
        if (profile == null) {
            profile = PathElevationProfile(start, end)
            pointCache!!.put(key, profile)
        }
        return profile
    }

    fun init(
        activity: Activity?,
        callback: ((Array<String?>) -> Unit)?,
    ) {
        // Both arguments must be non-null.
        store.scanTiles(activity!!, callback!!)
    }

    fun clearCaches() {
        pointCache?.evictAll()
        profileCache?.evictAll()
    }

    /**
     * A missing reading becomes NaN, so callers always get a primitive double.
     */
    fun getElevationOrNaN(location: LatLng2?): Double = readElevation(VelnoTraApp.appContext, location) ?: Double.NaN

    fun fetchElevation(
        param: LatLng2,
        mapWideRequest: Boolean,
        callback: (ElevationResult?) -> Unit,
    ) {
        // When the subclass already has a value, the callback runs synchronously and no task
        // starts.
        val eleV = queryElevation(VelnoTraApp.appContext, param, false)
        if (eleV != null) {
            callback.invoke(ElevationResult(eleV))
            return
        }

        // A rejected task reports its message as an error result, and every other refusal passes
        // null.
        if (mapWideRequest || MainActivity.isAutoDownloadEnabled()) {
            if (!MainActivity.downloadGuard().isBlocked()) {
                try {
                    SimpleElevationTask(callback)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param)
                } catch (r: RejectedExecutionException) {
                    callback.invoke(ElevationResult(r.localizedMessage))
                }
            } else {
                callback.invoke(null)
            }
        } else {
            callback.invoke(null)
        }
    }

    fun fetchSightLine(
        cameraLatLng: LatLng2,
        sceneLatLng: LatLng2,
        allowMultiTile: Boolean,
        angleStart: Float,
        angleEnd: Float,
        fetchCircleElevations: Boolean,
        fullCircle: Boolean,
        callback: (ElevationResult?) -> Unit,
    ): CircleElevationProfile? {
        val profile = getLineOfSight(cameraLatLng, sceneLatLng, allowMultiTile)

        val span = if (ShootState.isPanorama) ShootState.maxVerticalSpan else ShootState.verticalSpan

        // A narrower vertical span gives a larger scale: span 15 selects 5, and span 60 selects 1.
        profile.scale =
            when {
                span < 10 -> 10
                span < 20 -> 5
                span < 50 -> 2
                else -> 1
            }

        // A non-empty list means some points still need elevations. In that case the method
        // returns null and the result arrives only through the callback, and only when
        // fetchCircleElevations is set. An empty list returns the profile without calling the
        // callback.
        val locations = profile.fetchCirclePoints(angleStart, angleEnd, fullCircle)
        if (locations.isNotEmpty()) {
            if (fetchCircleElevations) {
                if (!MainActivity.downloadGuard().isBlocked()) {
                    try {
                        CircleElevationTask(profile, locations, callback)
                            .executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR,
                                *locations.toTypedArray(),
                            )
                    } catch (r: RejectedExecutionException) {
                        // task rejected; no result is delivered
                    }
                } else {
                    callback.invoke(null)
                }
            }
            return null
        }
        return profile
    }

    fun fetchPairElevation(
        context: Context?,
        location1: LatLng2?,
        location2: LatLng2?,
        mapWideRequest: Boolean,
        callback: (ElevationResult?) -> Unit,
    ) {
        // Both points must be readable locally to answer at once. context is dereferenced only on
        // the download path, at the network check.
        val eleV1 = readElevation(VelnoTraApp.appContext, location1)
        val eleV2 = readElevation(VelnoTraApp.appContext, location2)
        if (eleV1 != null && eleV2 != null) {
            callback.invoke(ElevationResult(eleV1, eleV2))
            return
        }
        if (mapWideRequest || MainActivity.isAutoDownloadEnabled()) {
            if (!MainActivity.downloadGuard().isBlocked()) {
                if (AppHelper.isNetworkAvailable(context!!)) {
                    try {
                        PointElevationTask(callback)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location1, location2)
                    } catch (r: RejectedExecutionException) {
                        callback.invoke(ElevationResult(r.localizedMessage))
                    }
                } else {
                    callback.invoke(null)
                }
            } else {
                callback.invoke(null)
            }
        } else {
            callback.invoke(null)
        }
    }

    fun fetchProfile(
        cameraLatLng: LatLng2,
        sceneLatLng: LatLng2,
        steps: Int,
        mapWideRequest: Boolean,
        callback: (ElevationResult?) -> Unit,
    ): PathElevationProfile? {
        val profile = getProfileCache(cameraLatLng, sceneLatLng)
        // A valid profile is returned at once. Its error is cleared before the callback on both
        // completed paths.
        if (profile.valid) {
            profile.errorResult = null
            callback.invoke(profile)
            return profile
        }
        // Sampling is needed when the two point maps differ in size or are empty. It is allowed
        // only for map-wide requests or when LineOfSight.isCovered accepts the camera position.
        val locations =
            if (profile.pointsByLatLng.size != profile.pointsByIndex.size || profile.pointsByLatLng.isEmpty()) {
                if (mapWideRequest || LineOfSight.isCovered(cameraLatLng)) {
                    profile.sampleRoute(steps)
                } else {
                    callback.invoke(null)
                    return null
                }
            } else {
                listOf<LatLng2>()
            }
        if (locations.isNotEmpty()) {
            // Only map-wide requests download here. A covered request that is not map-wide has
            // already sampled the route but receives null.
            if (mapWideRequest) {
                if (!MainActivity.downloadGuard().isBlocked()) {
                    // valid is set before the task runs, so a repeat call during the fetch takes
                    // the early return at the top.
                    profile.valid = true
                    try {
                        LineElevationTask(profile, locations, callback)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *locations.toTypedArray())
                    } catch (r: RejectedExecutionException) {
                        // A full executor leaves the profile incomplete and becomes an error result.
                        profile.valid = false
                        callback.invoke(ElevationResult(r.localizedMessage))
                    }
                } else {
                    callback.invoke(null)
                }
            } else {
                callback.invoke(null)
            }
            return null
        } else {
            // No points are left to fetch, so the stored profile is delivered as it is.
            profile.errorResult = null
            callback.invoke(profile)
        }
        return profile
    }

    fun fetchElevationsBatch(
        params: Array<LatLng2>,
        callback: (ElevationResult?) -> Unit,
    ) {
        // There is no local lookup or auto-download check here; only the guard decides whether the
        // task starts.
        if (!MainActivity.downloadGuard().isBlocked()) {
            try {
                GuardedElevationTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *params)
            } catch (r: RejectedExecutionException) {
                // task rejected; no result is delivered
            }
        } else {
            callback.invoke(null)
        }
    }

    /**
     * Returns whatever the store's getFileSize reports for that coordinate.
     */
    fun getCacheKey(
        lat: Double,
        lng: Double,
    ): Long = store.getFileSize(lat, lng)

    fun getStore(): SrtmElevation = store

    /**
     * Asks the current instance first, passing snapToNearestGrid as its third argument. If that
     * gives null, it falls back to the shared tile store.
     */
    fun lookupElevation(
        latLng: LatLng2,
        snapToNearestGrid: Boolean,
    ): Double? = getInstance().queryElevation(VelnoTraApp.appContext, latLng, snapToNearestGrid)
        ?: getElevationAt(latLng, snapToNearestGrid)

    fun getCacheDir(): File? = store.tileDirectory

    /**
     * Throws when filename is null or the store cannot parse an origin from it.
     */
    fun getCachedPoint(filename: String?): Point = store.parseTileOrigin(filename!!)!!

    fun getEntries(): List<*> = store.listTiles()!!

    abstract fun getFileLength(name: String): Long

    abstract fun removeFile(filename: String)

    abstract fun attach(activity: Activity)

    abstract fun queryElevation(
        context: Context,
        location: LatLng2,
        offlineOnly: Boolean,
    ): Double?

    abstract fun readElevation(
        context: Context,
        location: LatLng2?,
        margin: Int? = null,
    ): Double?

    abstract fun putElevation(
        location: LatLng2,
        elevation: Double,
        margin: Int? = null,
    )
}

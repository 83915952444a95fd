/*
 * Keeps elevations in memory, one LRU cache per source slot, keyed by the point's string form.
 * readElevation and queryElevation look in the cache first and fall back to the elevation store
 * only when the horizon is shown or isNetworkAllowed agrees. putElevation fills the cache using
 * the same slot choice as the reads, and removeFile and getFileLength work on the slot a source
 * name maps to. Without a hexagon number, the slot depends on MainActivity.activeViewFinder at the
 * moment of the call. The caches are handed to PlanRepository to save on attach and to load in
 * trimCaches.
 */
package com.dorvodor.photographertools.common.elevation

import android.app.Activity
import android.content.Context
import androidx.collection.LruCache
import com.dorvodor.photographertools.common.MainActivity
import app.velnotra.data.PlanRepository
import app.geo.LatLng2

class CachingElevationService : ElevationService() {

    /**
     * One cache per elevation source, indexed by source index. There are six slots, so any index
     * outside 0..5 throws.
     */
    private val caches = mutableListOf<LruCache<String, Double>>()
    init {
        for (i in 0 until 6) {
            // Each cache holds at most 5000 entries; older ones are evicted first.
            caches.add(LruCache(5000))
        }

    }

    /**
     * Returns null for a null point or for a point that is not in the chosen slot.
     */
    fun getCachedElevation(
        latLng: LatLng2?,
        hexagonNumber: Int? = null
    ) = latLng?.let {
        // The key is the location's string form, so two points share an entry only if they print
        // the same. Without a hexagon number, the active view finder's source index picks the
        // cache.
        caches[hexagonNumber ?: MainActivity.activeViewFinder.elevationSourceIndex()][latLng.toString()]
    }

    /**
     * Maps a source name to its cache slot using that source's own constants. Unknown names fall
     * back to slot 0.
     */
    private fun cacheIndexOf(name: String): Int =
        when (name) {
            GoogleElevationProvider.providerName -> GoogleElevationProvider.maxBatchSize
            BingElevationSource.serviceName -> BingElevationSource.defaultServiceId
            VelnoTraElevationSource.serviceName -> VelnoTraElevationSource.priority
            TencentElevationSource.serviceName -> TencentElevationSource.priority
            FranceElevationProvider.providerName -> FranceElevationProvider.maxBatchSize
            GpxzElevationProvider.providerName -> GpxzElevationProvider.maxBatchSize
            else -> 0
        }

    // Online elevation is only used with the VelnoTra source
    private fun isNetworkAllowed(latLng: LatLng2) =
        if (MainActivity.activeViewFinder !is VelnoTraElevationSource) false
        else !MainActivity.isCompassEnabled || !LineOfSight.hasCoverage(
            latLng.latitude,
            latLng.longitude
        )

    /**
     * Passes the live cache list to PlanRepository.loadElevationCache.
     */
    fun trimCaches() = PlanRepository.loadElevationCache(caches)

    override fun removeFile(name: String) {
        // An unknown name maps to slot 0, so that slot is the one cleared.
        val i = cacheIndexOf(name)
        caches[i].evictAll()
        // Clears only the slot mapped from the name, then calls the base-class clearing.
        clearCaches()
    }


    override fun readElevation(
        context: Context,
        latLng: LatLng2?,
        hexagonNumber: Int?
    ): Double? {
        if (latLng == null) {
            return null
        } else {
            val elevation = getCachedElevation(latLng, hexagonNumber)
            if (elevation != null) {
                return elevation
            } else if (MainActivity.isHorizonVisible || isNetworkAllowed(latLng)) {
                // A value got from the store here is not put into the cache; that happens only
                // through putElevation.
                return getInstance().getStore().getElevation(latLng.latitude, latLng.longitude)
            } else {
                return null
            }
        }
    }

    override fun queryElevation(
        context: Context,
        latLng: LatLng2,
        forceNetwork: Boolean
    ): Double? {
        // Always uses the active view finder's slot, since this method takes no hexagon number.
        val elevation = getCachedElevation(latLng)
        if (elevation != null) {
            return elevation
        } else if (MainActivity.isHorizonVisible || isNetworkAllowed(latLng)) {
            // forceNetwork is only passed on to the store; it neither skips the cache above nor
            // the horizon and network check.
            return getInstance().getStore()
                .getElevation(latLng.latitude, latLng.longitude, forceNetwork)
        } else {
            return null
        }
    }

    /**
     * Reports the entry count of the cache, not a byte length.
     */
    override fun getFileLength(name: String): Long {
        val i = cacheIndexOf(name)
        return caches[i].size().toLong()
    }

    override fun putElevation(
        latLng: LatLng2,
        elevation: Double,
        hexagonNumber: Int?
    ) {
        // Uses the same slot choice as getCachedElevation, so a value put here is found by a read
        // with the same hexagon number.
        caches[hexagonNumber ?: MainActivity.activeViewFinder.elevationSourceIndex()].put(latLng.toString(), elevation)
    }

    override fun attach(activity: Activity) {
        // Saves every slot through PlanRepository.saveElevationCache; the activity itself is not
        // used.
        PlanRepository.saveElevationCache(caches)
    }

}

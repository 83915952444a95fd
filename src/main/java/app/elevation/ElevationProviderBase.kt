/*
 * Gives elevation sources a default query that delegates to fetchElevations, plus a chain of open
 * numbers. serviceId defaults to the batch limit and sourcePriority defaults to serviceId, while
 * the cache slot always follows serviceId. notifyPartialResult sets a volatile flag that nothing
 * here clears.
 */
package app.elevation

import app.geo.LatLng2

/**
 * What the elevation sources share. Each source has a number, its slot in the elevation caches
 * (CachingElevationService.cacheIndexOf): the sources give it as their batch limit, service id or priority.
 */
abstract class ElevationProviderBase : ElevationProvider {
    /** Sources that fetch their batch in fetchElevations (Bing) answer queries with it. */
    override fun queryElevations(locations: Array<LatLng2>): ElevationResult? = fetchElevations(locations)

    /**
     * Returns null unless overridden, so a source that overrides neither query method answers
     * every query with null.
     */
    open fun fetchElevations(locations: Array<LatLng2>): ElevationResult? = null

    open fun getBatchLimit(): Int = 0

    open val serviceId: Int
        get() = getBatchLimit()

    open val sourcePriority: Int
        get() = serviceId

    /** The slot of this source's heights in the elevation caches. */
    fun elevationSourceIndex(): Int = serviceId

    /** Set once a query of this source came back partial (a key, limit or network error). */
    @Volatile
    private var stopped = false

    /** After a partial answer, the source's further errors are not shown again. */
    fun isStopped(): Boolean = stopped

    fun notifyPartialResult() {
        stopped = true
    }
}

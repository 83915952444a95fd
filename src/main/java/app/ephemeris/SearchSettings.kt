/*
 * Holds the parameters of one search and compares them by value: equals and hashCode both use
 * sites, location, radius, pageSize, zoom and filter, so settings that are equal also hash alike.
 */
package app.ephemeris

import app.geo.LatLng2

class SearchSettings {
    var location: LatLng2? = null
    var sites: MutableList<Any?>? = ArrayList()
    var radius: Int = 20000
    var pageSize: Int = 0
    var zoom: Int = 7
    var filter: StopTable? = null

    /**
     * Left out of equals and hashCode, so two settings that differ only in cache compare equal;
     * the backing JVM field is also marked transient.
     */
    @Transient
    var cache: TelemetrySample? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as SearchSettings
        return radius == that.radius &&
                pageSize == that.pageSize &&
                zoom == that.zoom &&
                sites == that.sites &&
                location == that.location &&
                filter == that.filter
    }

    override fun hashCode(): Int {
        var result = sites?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + radius
        result = 31 * result + pageSize
        result = 31 * result + zoom
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }
}

/*
 * Gives a cluster's position, its members and their number; count returns size unless an
 * implementation overrides it.
 */
package app.clustering

import app.geo.LatLng2

/**
 * A group of cluster items near one place, as the cluster algorithm returns it.
 */
interface PointCluster {
    val position: LatLng2
    val items: Collection<ClusterItem>
    val size: Int

    /** The number of items in the cluster (a landmark's popularity). */
    val count: Int
        get() = size
}

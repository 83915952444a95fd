/*
 * Groups items into clusters for one zoom level by a greedy neighbourhood search over a quad tree
 * of projected points. addItem records each node in both a list and the tree under a lock on the
 * tree. getClusters walks that list in insertion order and takes each unvisited node as a seed. It
 * gathers every node inside a square around the seed and gives each node to the nearest seed seen
 * so far. Seeds with no neighbours are returned as their own single-item nodes.
 */
package app.cluster

import app.geo.BoundingBox
import app.geometry.Point2
import app.geo.LatLng2
import app.spatial.QuadTree
import geo.size.SphericalMercatorProjection
import app.clustering.ClusterItem
import app.clustering.PointCluster
import kotlin.math.pow

class ClusterAlgorithm : Clusterer {

    companion object {
        // Projection
        private val defaultSize = SphericalMercatorProjection(1.0)
    }

    // Data
    private val items : ArrayList<ClusterItemNode> = ArrayList()
    /**
     * The tree spans 0 to 1 on both axes, and nodes are indexed by their projected point.
     */
    private val tree  : QuadTree = QuadTree(0.0, 1.0, 0.0, 1.0)

    private fun boundsAround(point: Point2, size: Double): BoundingBox {
        return BoundingBox(point.x - (size / 2), point.x + (size / 2), point.y - (size / 2), point.y + (size / 2))
    }

    private fun squaredDistance(one: Point2, two: Point2): Double {
        return (one.x - two.x) * (one.x - two.x) + (one.y - two.y) * (one.y - two.y)
    }

    override fun getClusters( zoom: Double ) : Set<PointCluster> {

        val discreteZoom: Int = zoom.toInt()
        // Side of the search square, which halves with each whole zoom step: zoom 0 gives
        // 100/1/256 ≈ 0.39, and zoom 3 (or 3.7, truncated above) gives 100/8/256 ≈ 0.049.
        val zoomSpecificSpan = 100 / 2.0.pow(discreteZoom.toDouble()) / 256
        val visitedItems = HashSet<ClusterItemNode>()
        val results = HashSet<PointCluster>()
        // Squared distance from each assigned node to the seed of its current cluster, so a later
        // seed can claim a node only if it is at least as close.
        val distanceToCluster = HashMap<ClusterItemNode, Double>()
        val itemToCluster = HashMap<ClusterItemNode, StaticCluster>()

        synchronized(tree) {
            for (candidate in items) {
                if (visitedItems.contains(candidate)) {
                    // Candidate is already part of another cluster.
                    continue
                }
                // The square is centred on the seed's own point, so the search returns the seed
                // too, and a result of size 1 means it has no neighbours.
                val searchBounds = boundsAround(candidate.bounds, zoomSpecificSpan)
                @Suppress("UNCHECKED_CAST")
                val clusterItems = tree.search(searchBounds) as Collection<ClusterItemNode>
                if (clusterItems.size == 1) {
                    results.add(candidate) // Only the current marker is in range. Just add the single item to the results.
                    visitedItems.add(candidate)
                    // A stored distance of 0 keeps a lone seed in place, since any later seed
                    // would need a distance of exactly 0 to move it.
                    distanceToCluster[candidate] = 0.0
                    continue
                }
                // The cluster is centred on the seed's position, not on the mean of its members.
                val cluster = StaticCluster(candidate.item.position)
                results.add(cluster)
                for (clusterItem in clusterItems) {
                    val existingDistance = distanceToCluster[clusterItem]
                    val distance = squaredDistance(clusterItem.bounds, candidate.bounds)
                    if (existingDistance != null) {
                        // Item already belongs to another cluster. Check if it's closer to this cluster.
                        if (existingDistance < distance) {
                            continue
                        }
                        // Move item to the closer cluster.
                        val oldCluster = itemToCluster[clusterItem]!!
                        oldCluster.removeMember(clusterItem.item)
                    }
                    distanceToCluster[clusterItem] = distance
                    cluster.addMember(clusterItem.item)
                    itemToCluster[clusterItem] = cluster
                }
                // Every node found is marked visited, including ones that stayed with a closer
                // earlier cluster, so none of them becomes a seed later.
                visitedItems.addAll(clusterItems)
            }
        }
        return HashSet(results)
    }

    override fun addItems(items: Collection<ClusterItem>) {
        for (clusterItem in items) {
            addItem(clusterItem)
        }
    }

    fun addItem(item: ClusterItem) {
        val node = ClusterItemNode(item)
        // The list and the tree change together under the same lock getClusters holds, so a query
        // never sees a node in one but not the other.
        synchronized(tree) {
            items.add(node)
            tree.add(node)
        }
    }

    // Wraps a cluster item with its projected point so it can be stored in the quad tree
    private class ClusterItemNode( val item: ClusterItem ) : QuadTree.Item, PointCluster {

        /**
         * The point is computed once, when the node is created.
         */
        private val point = defaultSize.project(item.position)
        private val clusters = setOf(item)

        override val bounds: Point2
            get() = point

        override val size: Int
            get() = 1

        override val items: Set<ClusterItem>
            get() = clusters

        override val position: LatLng2
            get() = item.position

        /**
         * Equality and hash follow the wrapped item, so the visited set and distance maps treat
         * two nodes for the same item as one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ClusterItemNode) {
                return false
            }
            return other.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }
    }
}

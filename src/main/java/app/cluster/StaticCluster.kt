/*
 * Holds a cluster whose position is fixed at creation, while the clustering code adds and removes
 * members. Size and items read the live member list.
 */
package app.cluster

import app.geo.LatLng2
import app.clustering.ClusterItem
import app.clustering.PointCluster

/**
 * A cluster whose center is determined upon creation.
 */
class StaticCluster( mCenter: LatLng2 ) : PointCluster {

    private val center = mCenter

    private val members = ArrayList<ClusterItem>()

    override val size: Int
        get() = members.size

    override val items: Collection<ClusterItem>
        get() = members

    fun addMember( m: ClusterItem) : Boolean {
        return members.add(m)
    }

    /**
     * Removes the first equal member and returns false if none is present.
     */
    fun removeMember( m: ClusterItem) : Boolean {
        return members.remove(m)
    }

    override val position: LatLng2
        get() {
            return center
        }

    override fun equals(other: Any?): Boolean {
        if (other !is StaticCluster) {
            return false
        }
        // Member lists compare in order, so the same items added in a different order make the
        // clusters unequal.
        return other.center==center && other.members == members
    }

    override fun hashCode(): Int {
        return center.hashCode() + members.hashCode()
    }

    override fun toString(): String {
        return "StaticCluster{" + "mCenter=" + center + ", mItems.size=" + members.size + '}'
    }
}

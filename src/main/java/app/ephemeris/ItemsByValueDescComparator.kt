/*
 * Orders point clusters by count, largest first, by reversing compareValues.
 */
package app.ephemeris

import app.clustering.PointCluster

class ItemsByValueDescComparator : Comparator<PointCluster> {
    override fun compare(a: PointCluster, b: PointCluster): Int {
        return compareValues(b.count, a.count)
    }
}

/*
 * Orders markers by extra1 descending, then by extra2 descending, then by a category rank
 * ascending, where building markers are further split by absoluteHeight.
 */
package com.dorvodor.photographertools.common

import com.solriza.photo.entity.Marker

class MarkerComparator : Comparator<Marker> {
    private fun distanceBucket(distance: Double): Int {
        // Example: 2_500_000 gives 2.5, truncated to 2. 15_000_000 gives 15, capped at 9, so
        // building ranks span 30 to 39.
        val km = distance / 1_000_000.0
        return minOf(9, km.toInt())
    }

    private fun sortRank(m: Marker): Int {
        return when {
            // Ranges are tested in this order, so the first matching range decides the rank.
            MarkerUtils.isTravelRange(m.iconID) -> 0
            MarkerUtils.isNatureRange(m.iconID) -> 10 + 0
            MarkerUtils.isTerrainRange(m.iconID) -> 20 + 0
            MarkerUtils.isBuildingRange(m.iconID) -> 30 + distanceBucket(m.absoluteHeight)
            MarkerUtils.isGeneralRange(m.iconID) -> 40 + 0
            else -> 50
        }
    }

    fun compareMarkers(m1: Marker, m2: Marker): Int {
        // Arguments are swapped in both tie-breakers so that larger values sort first.
        if (m1.extra1 != m2.extra1) {
            return compareInts(m2.extra1, m1.extra1)
        }
        if (m1.extra2 != m2.extra2) {
            return compareInts(m2.extra2, m1.extra2)
        }

        return compareInts(sortRank(m1), sortRank(m2))
    }

    override fun compare(o1: Marker, o2: Marker): Int {
        return compareMarkers(o1, o2)
    }

    companion object {
        fun compareInts(x: Int, y: Int): Int {
            return if (x < y) -1 else if (x == y) 0 else 1
        }
    }
}

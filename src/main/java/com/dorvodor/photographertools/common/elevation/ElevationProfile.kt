/*
 * Builds terrain sight-line profiles from one location across a sweep of azimuths and merges them
 * into a single per-distance visibility list. update computes a profile for each azimuth in the
 * range, or reuses a cached one, then resizes the shared visibility list and merges the profile
 * into it. getVisibleSteps reads distances from that list. setLocation must run before update,
 * because computeProfile dereferences location. A new location or a changed height limit empties
 * every cache.
 */
package com.dorvodor.photographertools.common.elevation

import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import com.dorvodor.photographertools.common.NearestMarker
import app.ephemeris.PlanSettings
import app.geo.Elevation
import app.geo.Elevation.ElevationType.INVISIBLE
import app.geo.Elevation.ElevationType.MAX
import app.geo.Elevation.ElevationType.PEAK
import app.geo.Elevation.ElevationType.VISIBLE
import app.geo.LatLng2
import kotlin.math.floor

class ElevationProfile {
    private var location: LatLng2? = null
    private var startDistance = 0.0
    private var endDistance = 0.0

    private val sampleStep = 30
    private val profileCache = HashMap<Double, List<Elevation>>()
    private val visibility = ArrayList<Elevation.ElevationType>()
    private var cacheVersion = 0

    /**
     * Raises each state to the point's type when that type has a larger ordinal, so repeated
     * merges keep the highest-ranked type per index. states must be at least as long as points,
     * which update ensures by resizing first.
     */
    private fun mergeVisibility(
        points: List<Elevation>?,
        states: MutableList<Elevation.ElevationType>,
    ) {
        val n = points!!.size
        for (i in 0 until n) {
            val point = points[i]
            if (states[i].ordinal < point.elevationType.ordinal) {
                states[i] = point.elevationType
            }
        }
    }

    fun setRange(
        startDistance: Double,
        endDistance: Double,
    ) {
        this.startDistance = startDistance
        this.endDistance = endDistance
    }

    fun clear() {
        profileCache.clear()
        visibility.clear()
    }

    /**
     * Walks outward along azimuth in sampleStep increments up to range and stores each sample's
     * elevation angle as seen from the start height. It stops at the first sample with no
     * elevation. With range 3000 it takes at most 100 samples, and it returns an empty list when
     * the start has no elevation.
     */
    fun computeProfile(
        azimuth: Double,
        range: Int,
    ): List<Elevation> {
        val res = ArrayList<Elevation>()
        val start = location!!
        var maxAngle = -90.0
        val height = ElevationService.getElevationAt(start, true)
        if (height == null) {
            return res
        }
        val startHeight = NearestMarker.adjustElevation(height, start)
        var state = INVISIBLE
        var elev = 1
        var lastPoint: Elevation? = null
        var maxPoint: Elevation? = null
        while (sampleStep * elev <= range) {
            val pos = GeodesicCalculator.directDestination(start, (sampleStep * elev).toDouble(), azimuth)
            val sampleLoc = LatLng2(pos[0], pos[1])
            val point = Elevation()
            val sampleHeight: Double = ElevationService.getElevationAt(sampleLoc, true) ?: break
            point.altitude = GeodesicCalculator.elevationAngle(start, startHeight, sampleLoc, sampleHeight)
            // A sample above the running maximum angle counts as seen. When the angle stops rising
            // right after a seen sample, that previous sample is marked PEAK.
            if (point.altitude > maxAngle) {
                if (point.elevationType == INVISIBLE) {
                    point.elevationType = VISIBLE
                }
                // the first samples near the start never raise the horizon angle
                if (elev > 10) {
                    // maxAngle stays at -90 through sample 10, so every angle above -90 counts as
                    // seen there, and MAX can fall only on sample 11 or later.
                    maxAngle = point.altitude
                    maxPoint = point
                }
                state = VISIBLE
            } else if (elev > 1 && state == VISIBLE) {
                state = PEAK
                lastPoint!!.elevationType = PEAK
            } else {
                state = INVISIBLE
            }
            res.add(point)

            elev++
            lastPoint = point
        }
        maxPoint?.elevationType = MAX
        return res
    }

    /**
     * Index i holds the sample at distance sampleStep × (i + 1), so index 1 yields 60 and index 0
     * is skipped. A sample qualifies when its type ranks at or above allowedType.
     */
    fun getVisibleSteps(allowedType: Elevation.ElevationType): List<Int> {
        val steps = ArrayList<Int>()
        for (i in 1 until visibility.size) {
            if (visibility[i].ordinal >= allowedType.ordinal) {
                steps.add(sampleStep * (i + 1))
            }
        }
        return steps
    }

    /**
     * Picks the largest listed value that step strictly exceeds, capped at 16. For example, 5.6
     * gives 4.0, exactly 2.0 gives 1.0, and 0.1 gives 0.0625.
     */
    fun roundStep(step: Double): Double =
        when {
            step > 16.0 -> 16.0
            step > 8.0 -> 8.0
            step > 4.0 -> 4.0
            step > 2.0 -> 2.0
            step > 1.0 -> 1.0
            step > 0.5 -> 0.5
            step > 0.25 -> 0.25
            step > 0.125 -> 0.125
            else -> 0.0625
        }

    fun update(size: Int) {
        val range = PlanSettings.getHeightLimit(false)
        // The sampling range comes from the height limit, so a new limit makes every cached
        // profile stale.
        if (cacheVersion != range) {
            clear()
            cacheVersion = range
        }
        val az1 = PanoramaCalculator.forwardAngle(startDistance, endDistance)
        val step = roundStep(az1 / size)
        // Snapping the first azimuth to a multiple of step keeps cache keys stable as the range
        // pans. With startDistance 33 and step 4 the sweep starts at 32, and with a span of 90 it
        // runs i = 0 to 22.
        var azimuth = floor(floor(startDistance / step) * step)
        var i = 0
        while (i * step <= az1) {
            val az = PanoramaCalculator.normalizeAngle(azimuth + i * step)
            var altitudes = profileCache[az]
            if (altitudes == null) {
                altitudes = computeProfile(az, range / 1000)
                profileCache[az] = altitudes
            }

            // The list grows with INVISIBLE entries or shrinks to this profile's length before the
            // merge, so after the loop its length is that of the last profile.
            if (visibility.size < altitudes.size) {
                for (j in visibility.size until altitudes.size) {
                    visibility.add(INVISIBLE)
                }
            } else if (visibility.size > altitudes.size) {
                for (j in visibility.size - 1 downTo altitudes.size) {
                    visibility.removeAt(j)
                }
            }

            mergeVisibility(altitudes, visibility)
            i++
        }
    }

    /**
     * Null or an unchanged location keeps the cache.
     */
    fun setLocation(loc: LatLng2?) {
        if (loc != null && loc != location) {
            location = loc
            clear()
        }
    }
}

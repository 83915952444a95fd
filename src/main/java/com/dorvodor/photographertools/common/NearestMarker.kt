/*
 * Finds map markers at a position and caches the results for repeated lookups. There are two
 * independent caches, each keyed by the last position asked for. getMarkerAt goes through
 * findMarker, which takes the closest marker that matches by polygon or by radius.
 * getNearestMarkerCached goes through findNearestMarker, which takes the tallest marker within
 * radius. PlanRepository's dirty flag forces a recompute, and whichever cache sees it clears the
 * other cache's key before resetting the flag, so the other recomputes on its next call.
 * getElevation and adjustElevation add marker height and camera height on top of terrain
 * elevation.
 */
package com.dorvodor.photographertools.common

import camera.CameraHeight
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.elevation.ElevationService
import app.velnotra.data.PlanRepository
import app.geo.LatLng2
import app.geometry.obj.Polyhedron
import java.util.Collections

internal object NearestMarker {
    /**
     * Position and result for getMarkerAt.
     */
    private var cachedLatLng: LatLng2? = null
    private var cachedMarker: Marker? = null

    /**
     * Position and result for getNearestMarkerCached.
     */
    private var cachedNearestLatLng: LatLng2? = null
    private var cachedNearestMarker: Marker? = null

    @JvmStatic
    fun adjustElevation(elevation: Double, latLng: LatLng2?): Double {
        val marker = getMarkerAt(latLng)
        var adjustedElevation = elevation
        if (marker != null) {
            if (marker.isFromSeaLevel) {
                adjustedElevation = 0.0
            }
            adjustedElevation += marker.heightAbove / 1000.0
            adjustedElevation += CameraHeight.getHeight()
        } else {
            adjustedElevation += CameraHeight.getHeight()
        }

        return adjustedElevation
    }

    @JvmStatic
    fun getMarkerAt(latLng: LatLng2?): Marker? {
        // A null position skips the lookup and returns whatever marker was cached last.
        if (latLng != null && (PlanRepository.isDirty() || cachedLatLng == null || !cachedLatLng!!.equals(latLng))) {
            val marker = findMarker(latLng)
            // A copy of the position is stored as the key instead of the caller's instance.
            cachedLatLng = latLng!!.copy()
            cachedMarker = marker
            // The other cache has not seen the change that this one clears.
            if (PlanRepository.isDirty()) cachedNearestLatLng = null
            PlanRepository.setDirty(false)
        }
        return cachedMarker
    }

    /*
     * Finds the tallest marker whose footprint covers the given position
     */
    @JvmStatic
    fun findNearestMarker(latLng: LatLng2): Marker? {
        // Local markers in the bounds around the position are collected, and read-only server
        // markers are appended to the same list.
        val markers = PlanRepository.findMarkersInRegion(MapProviders.getBoundsAround(latLng), false)
        val serverMarkers = Collections.synchronizedCollection(MainActivity.serverMarkerMap.values)

        for (marker in serverMarkers) {
            if (marker.isReadonly) {
                markers.add(marker)
            }
        }

        var nearestMarker: Marker? = null
        // Because highest starts at 0, a marker whose height is 0 or less is never chosen.
        var highest = 0.0

        val hiddenTags = PlanRepository.findHiddenTags()
        for (m in markers) {
            if (PlanRepository.isMarkerHidden(m, hiddenTags)) {
                continue
            }
            // Half of width/1000 is the match radius, with a floor of 1.0. Width 4000 gives 2.0.
            // Width 500 gives 0.25, so 1.0 is used instead.
            val locationRadius = (m.width/1000.0f/2).toDouble()
            val distance = MapProviders.distanceMeters(m.coordinates, latLng)
            if (distance < Math.max(1.0, locationRadius) && m.height > highest) {
                nearestMarker = m
                highest = m.height.toDouble()
            }
        }

        return nearestMarker
    }

    @JvmStatic
    fun getNearestMarkerCached(latLng: LatLng2?): Marker? {
        // Mirrors getMarkerAt. A dirty flag here clears the other cache's key, and a null position
        // returns the last result.
        if (latLng != null && (PlanRepository.isDirty() || cachedNearestLatLng == null || !cachedNearestLatLng!!.equals(latLng))) {
            val marker = findNearestMarker(latLng)
            cachedNearestLatLng = latLng.copy()
            cachedNearestMarker = marker
            if (PlanRepository.isDirty()) cachedLatLng = null
            PlanRepository.setDirty(false)
        }
        return cachedNearestMarker
    }

    /**
     * Models whose name starts with "kml_polygon" match only if some Polyhedron geometry contains
     * the point. Other models use the same radius test as findNearestMarker. A null marker yields
     * null.
     */
    private fun matchesMarker(latLng: LatLng2, marker: Marker?): Marker? {
        return if (marker != null) {
            val model = marker.model
            if (model != null && model.startsWith("kml_polygon")) {
                val obj = marker.builtModel
                if (obj != null) {
                    for (geom in obj.geometries) {
                        if (geom is Polyhedron) {
                            if (geom.containsPoint(latLng.latitude, latLng.longitude)) {
                                return marker
                            }
                        }
                    }
                }
                null
            } else {
                val locationRadius = marker.width/1000.0f/2
                val distance = MapProviders.distanceMeters(marker.coordinates, latLng)
                if (distance < Math.max(1.0, locationRadius.toDouble())) {
                    return marker
                }
                null
            }
        } else {
            null
        }
    }

    fun getElevation(latLng: LatLng2): Double {
        // NaN means nothing is cached for this position. A missing value falls back to 0.0 and is
        // cached unadjusted, and the marker and camera heights are added only on return.
        var elevation = ElevationService.getInstance().getElevationOrNaN(latLng)
        if (elevation.isNaN()) {
            elevation = ElevationService.getElevationAt(latLng, true) ?: 0.0
            ElevationService.getInstance().putElevation(latLng, elevation)
        }
        return adjustElevation(elevation, latLng)
    }


    /**
     * Both getters return the cached result without recomputing or checking the dirty flag.
     */
    fun getCachedMarker(): Marker? {
        return cachedMarker
    }

    fun getCachedNearestMarker(): Marker? {
        return cachedNearestMarker
    }

    fun findMarker(latLng: LatLng2): Marker? {
        val serverMarkers = Collections.synchronizedCollection(MainActivity.serverMarkerMap.values)
        return findFirstMatch(latLng, serverMarkers)
    }

    /**
     * Local markers are kept when they are in travel range and not hidden. Server markers are
     * checked only for travel range. Sorting by distance makes the first match the closest
     * matching marker, and the sort consumes the whole sequence before the loop starts.
     */
    fun findFirstMatch(latLng: LatLng2, serverMarkers: Collection<Marker>): Marker? {
        val markers = sequence {
            PlanRepository.findMarkersInRegion(MapProviders.getBoundsAround(latLng)).takeIf { it.isNotEmpty() }?.also {
                val hiddenMarkers = PlanRepository.findHiddenTags()
                yieldAll(it.asSequence().filter { marker -> isNewMarker(hiddenMarkers, marker) })
            }
            serverMarkers.takeIf { it.isNotEmpty() }?.also {
                yieldAll(it.asSequence().filter { marker -> isValidMarker(marker) })
            }
        }.sortedWith(DistanceComparator(latLng))

        for (marker in markers) {
            if (matchesMarker(latLng, marker) != null) {
                return marker
            }
        }

        return null
    }

    private fun isNewMarker(hiddenMarkers: Set<String>, marker: Marker): Boolean {
        return isValidMarker(marker) && !PlanRepository.isMarkerHidden(marker, hiddenMarkers)
    }

    private fun isValidMarker(marker: Marker): Boolean {
        return MarkerUtils.isTravelRange(marker.iconID)
    }

    /**
     * Clears only the getMarkerAt cache and leaves the dirty flag untouched.
     */
    fun clearMarkerCache() {
        cachedMarker = null
        cachedLatLng = null
    }

    fun clearNearestMarkerCache() {
        cachedNearestMarker = null
        cachedNearestLatLng = null
    }

    /**
     * Orders markers by ascending distance from the given position.
     */
    class DistanceComparator(private val latLng: LatLng2) : Comparator<Marker> {
        override fun compare(o1: Marker, o2: Marker): Int {
            val d1 = MapProviders.distanceMeters(o1.coordinates, latLng)
            val d2 = MapProviders.distanceMeters(o2.coordinates, latLng)
            return d1.compareTo(d2)
        }
    }
}

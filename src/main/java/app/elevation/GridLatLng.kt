/*
 * Represents a position on a grid of 1200 steps per degree, split into whole degrees plus units.
 * It supports exact ordering and stepping without floating-point drift, and conversion to and from
 * LatLng2. Latitude carries into or borrows from the degree count only; longitude also wraps
 * between 359 and 0.
 */
package app.elevation

import app.geo.LatLng2

import java.math.RoundingMode

import kotlin.math.ceil
import kotlin.math.floor

/**
 * Represent 3 arc seconds unit
 * 1 lat unit is about 100m
 * 1 lng unit is about 100m at equator
 */
internal class GridLatLng(var latDegrees: Int, var lngDegrees: Int, var latUnits: Int, var lngUnits: Int)
{
    constructor(latLng: GridLatLng) : this(latLng.latDegrees, latLng.lngDegrees, latLng.latUnits, latLng.lngUnits)

    fun copyLngFrom(latLng: GridLatLng) {
        lngDegrees = latLng.lngDegrees
        lngUnits = latLng.lngUnits
    }

    /**
     * Compares degrees first and units only on a tie, so 10°5u is before 10°7u, and 9°1199u is
     * before 10°0u.
     */
    fun isLatBefore(latLng: GridLatLng): Boolean {
        return latDegrees < latLng.latDegrees
                || (latDegrees == latLng.latDegrees && latUnits < latLng.latUnits)
    }

    fun isLngBefore(latLng: GridLatLng): Boolean {
        return lngDegrees < latLng.lngDegrees
                || (lngDegrees == latLng.lngDegrees && lngUnits < latLng.lngUnits)
    }

    fun diffLngUnits(latLng: GridLatLng): Int {
        // Counts signed units between two longitudes, with no wrap handling: 11°100u minus
        // 10°1100u gives 1200 + 100 - 1100 = 200.
        return (lngDegrees - latLng.lngDegrees) * 1200 + lngUnits - latLng.lngUnits
    }

    /**
     * Applies only one carry, so units stay within 0..1199 only if the amount added is below 1200.
     * For example, 45°1150u plus 100 gives 46°50u.
     */
    fun addLatUnits(units: Int = 1) {
        latUnits += units
        if (latUnits >= 1200) {
            latDegrees += 1
            latUnits -= 1200
        }
    }

    fun addLngUnits(units: Int = 1) {
        lngUnits += units
        if (lngUnits >= 1200) {
            lngDegrees += 1
            // Wraps so that stepping east past 359°1199u lands on 0°0u.
            if (lngDegrees == 360) {
                lngDegrees = 0
            }
            lngUnits -= 1200
        }
    }

    /**
     * Borrows at most one degree, so the amount subtracted should be below 1200 for the units to
     * stay non-negative.
     */
    fun subtractLatUnits(units: Int) {
        latUnits -= units
        if (latUnits < 0) {
            latDegrees -= 1
            latUnits += 1200
        }

    }

    fun subtractLngUnits(units: Int) {
        lngUnits -= units
        if (lngUnits < 0) {
            lngDegrees -= 1
            if (lngDegrees < 0) {
                // Wraps west from 0° to 359°.
                lngDegrees = 359
            }
            lngUnits += 1200
        }

    }

    fun toLatLng(): LatLng2 {
        // Each unit is 1/1200 of a degree, so 45°600u converts to 45.5.
        return LatLng2.create(latDegrees + latUnits * 0.0008333333333333334, lngDegrees + lngUnits * 0.0008333333333333334)
    }

    companion object {

        fun fromLatLng(latLng: LatLng2?, mode: RoundingMode): GridLatLng {
            var latLng = latLng
            // A null location falls back to a fixed default point rather than failing.
            if (latLng == null) latLng = LatLng2.create(30.0, 120.0)
            val latDegrees = floor(latLng.latitude).toInt()
            // FLOOR rounds the fraction down, and any other mode rounds it up. Latitude 45.5004
            // gives 600 units with FLOOR and 601 otherwise. For a negative latitude such as -0.5,
            // floor gives -1° and a fraction of 0.5, which is 600 units.
            val latUnits = (if (mode == RoundingMode.FLOOR) floor((latLng.latitude - latDegrees) * 1200) else ceil((latLng.latitude - latDegrees) * 1200)).toInt()
            val lngDegrees = floor(latLng.longitude).toInt() // 0 - 359
            val lngUnits = (if (mode == RoundingMode.FLOOR) floor((latLng.longitude - lngDegrees) * 1200) else ceil((latLng.longitude - lngDegrees) * 1200)).toInt()
            return GridLatLng(latDegrees, lngDegrees, latUnits, lngUnits)
        }
    }
}

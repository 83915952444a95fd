package com.dorvodor.photographertools.common.elevation

import androidx.annotation.Keep

/**
 * Holds nested coordinates: polygons, their rings, points, then numbers.
 */
@Keep
data class GeoJsonPolygon(
    val coordinates: List<List<List<List<Double>>>>
)

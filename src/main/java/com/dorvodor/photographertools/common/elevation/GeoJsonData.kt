package com.dorvodor.photographertools.common.elevation

import androidx.annotation.Keep

/**
 * Holds a GeoJSON object's type string and its polygon geometry.
 */
@Keep
data class GeoJsonData(
    val type: String,
    val geometry: GeoJsonPolygon
)

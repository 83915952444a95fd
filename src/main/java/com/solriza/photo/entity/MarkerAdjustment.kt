/*
 * ObjectBox entity for a marker's visibility and height settings, keyed by a random lowercase UUID
 * in sid.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Locale
import java.util.UUID

@Entity
data class MarkerAdjustment (
    @Id var id: Long = 0)
{
    var showMarker: Boolean = true
    val heightAbove: Double = 0.0
    var heightTarget: Double = Double.NaN
    var sid: String = UUID.randomUUID().toString().lowercase(Locale.getDefault())

    /**
     * True only for a shown marker with a NaN target height and a zero offset above.
     */
    val isDefaultHeight: Boolean get() = showMarker && heightTarget.isNaN()  && heightAbove == 0.0
}

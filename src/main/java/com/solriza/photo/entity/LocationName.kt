/*
 * Stores a lat/lng coordinate with an optional name as an ObjectBox entity.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class LocationName(@Id var id: Long = 0)
{
    var lat : Double = 0.0
    var lng : Double = 0.0
    var name : String? = null
}

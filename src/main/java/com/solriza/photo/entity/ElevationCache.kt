/*
 * ObjectBox entity that caches an elevation against a location kept as a string, along with an
 * integer source. Identity is the id alone, and latLng, elevation and source play no part in
 * equals or hashCode.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ElevationCache(@Id var id: Long = 0) {

    var latLng: String? = null
    var elevation: Double = 0.0
    var source: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ElevationCache)
            return false
        return id == other.id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ElevationCache(id=$id)"
    }
}

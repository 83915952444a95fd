/*
 * ObjectBox entity for a landmark, holding raw and adjusted coordinates, elevation, height, and
 * descriptive and bookkeeping fields, plus a transient area and object. latLng chooses the
 * adjusted coordinates only when both are non-zero. equals, hashCode and toString all build on
 * that choice, so two landmarks are the same when their effective positions match at five digits
 * and their heights match at zero digits.
 */
package com.solriza.photo.entity

import app.geo.LatLng2
import com.solriza.photo.StringUtils.roundToDigits
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
class Landmark(@Id var id: Long = 0) {

        var lat: Double = 0.0
        var lng: Double = 0.0
        var name: String? = null
        var adjustedLat: Double = 0.0
        var adjustedLng: Double = 0.0
        var favorite: Int = 0
        var desc: String? = null
        var isActive: Boolean = false
        var submitterName: String? = null
        var sid: String? = null
        var popularity: Int = 0
        var submitter: Any? = null
        var notes: String? = null
        /**
         * NaN by default, so comparisons against it are false until it is set.
         */
        var elevation: Double = Double.NaN
        var height: Double = 0.0
        var defaultTo: Any? = null
        var updatedAt: Long = 0
        var createdAt: Long = 0

        /**
         * The transient fields, obj and area, are not persisted by the store.
         */
        @Transient
        var obj: Any? = null

        /** The landmark's area on the ground (square metres, the server's "area"; 0 when not known). */
        @Transient
        var area: Double = 0.0

        val latLng: LatLng2
                get() = if (adjustedLat != 0.0 && adjustedLng != 0.0)
                        LatLng2.of(adjustedLat, adjustedLng) else {
                        LatLng2.of(lat, lng)
                        }

        override fun equals(other: Any?): Boolean {
                if (this === other)
                        return true
                if (other?.javaClass != javaClass)
                        return false

                other as Landmark
                val latLng = this.latLng
                val otherLatLng = other.latLng
                // id, name and all other fields are ignored, so landmarks at the same effective
                // spot and height are equal even when their raw coordinates differ.
                return latLng.latitude.roundToDigits(5) == otherLatLng.latitude.roundToDigits(5)
                        && latLng.longitude.roundToDigits(5) == otherLatLng.longitude.roundToDigits(5)
                        && height.roundToDigits(0) == other.height.roundToDigits(0)
        }

        override fun hashCode(): Int {
                val latLng = this.latLng
                // Built from the same rounded values that equals compares, so equal landmarks hash
                // alike.
                var result = latLng.latitude.roundToDigits(5).hashCode()
                result = 31 * result + latLng.longitude.roundToDigits(5).hashCode()
                result = 31 * result + height.roundToDigits(0).hashCode()
                return result
        }

        override fun toString(): String {
                // An empty or null name falls back to the formatted effective position.
                return if (!name.isNullOrEmpty()) name!! else LatLng2.format(latLng)
        }

        companion object {
                private const val EPSILON_FINE = 1e-05
        }
}

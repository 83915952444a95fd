/*
 * ObjectBox entity for a photo spot, holding its position, sun and moon elevations, bearing, focal
 * length, camera and scene heights, and notes. Pictures live in one transient newline-separated
 * string: addPictures and removePictures rewrite it through StringUtils, and pictureArray reads it
 * back. Equality uses raw lat and lng within a tolerance, while toString shows the adjusted
 * position when both adjusted values are non-zero.
 */
package com.solriza.photo.entity

import app.geo.LatLng2
import com.solriza.photo.StringUtils
import com.solriza.photo.StringUtils.roundToDigits
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
class Hotspot(@Id var id: Long = 0) {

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
    var sunElevation: Double = 0.0
    var moonElevation: Double = 0.0
    var centerBearing: Double = 0.0
    var focalLength: Double = 0.0
    var cameraHeight: Double = 0.0
    var sceneHeight: Double = 0.0
    var notes: String? = null

    /**
     * Transient fields are not written to the store.
     */
    @Transient
    var obj: Any? = null

    /** The hotspot's pictures, one file name a line, as the editor and the server keep them. */
    @Transient
    var pictures: String? = null

    val pictureArray: Array<String>
        get() = if (pictures.isNullOrEmpty()) arrayOf() else StringUtils.splitLinesTrimmed(pictures)

    /** New pictures go to the front; those already there keep their place. */
    fun addPictures(vararg values: String) {
        val existing = StringUtils.splitNonEmptyLines(pictures)
        // With a and b stored, addPictures(c, d) gives d, c, a, b: each value in turn goes to
        // index 0. A value already present, even one added earlier in the same call, is skipped.
        for (value in values) {
            if (!existing.contains(value)) existing.add(0, value)
        }
        pictures = StringUtils.joinNonEmptyList(existing)
    }

    fun removePictures(vararg values: String) {
        val existing = StringUtils.splitNonEmptyLines(pictures)
        // Removes only the first matching entry for each value.
        for (value in values) existing.remove(value)
        pictures = StringUtils.joinNonEmptyList(existing)
    }

    val latLng: LatLng2
        get() = if (adjustedLat != 0.0 && adjustedLng != 0.0) {
            LatLng2.of(adjustedLat, adjustedLng)
        } else {
            LatLng2.of(lat, lng)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != javaClass)
            return false

        other as Hotspot

        // Compares raw lat and lng, not the adjusted latLng; each must differ by at most
        // EPSILON_FINE, so 10.000004 and 10.000012 match.
        return if (Math.abs(other.lat - this.lat) > EPSILON_FINE) {
            false
        } else !(Math.abs(other.lng - this.lng) > EPSILON_FINE)
    }

    override fun hashCode(): Int {
        // Hashes raw lat and lng after roundToDigits(5); the adjusted coordinates take no part.
        var result = lat.roundToDigits(5).hashCode()
        result = 31 * result + lng.roundToDigits(5).hashCode()
        return result
    }

    override fun toString(): String {
        return if (!name.isNullOrEmpty()) name!! else LatLng2.format(latLng)
    }

    companion object {
        private const val EPSILON_FINE = 1e-05
    }
}

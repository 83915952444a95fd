/*
 * ObjectBox entity for a saved viewpoint that records a camera position, a scene position,
 * heights, bearing, focal length and an optional plan time. Heights are combined through
 * totalHeight and getRelativeHeight. The hand-written equals and hashCode replace the data-class
 * versions and use tolerant comparisons over the two positions, the two heights, fromSeaLevel and
 * userName only. Id, sid, centerBearing, sceneHeight, focalLength and planTime have no effect on
 * equality.
 */
package com.solriza.photo.entity

import app.geo.LatLng2
import com.solriza.photo.StringUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

@Entity
data class PrivateHotspot(@Id var id: Long = 0)
{
    var lat             : Double  = .0
    var lng             : Double  = .0
    var sceneLat        : Double  = .0
    var sceneLng        : Double  = .0
    var cameraHeight    : Double  = .0
    var markerHeight    : Double  = .0
    var fromSeaLevel    : Boolean = false
    var userName        : String? = null
    var centerBearing   : Double  = .0
    var sceneHeight     : Double  = .0
    var focalLength     : Double  = .0
    var planTime        : Date? = null

    /**
     * Random UUID, lowercased in the default locale.
     */
    var sid: String = UUID.randomUUID().toString().lowercase(Locale.getDefault())

    val totalHeight get() = cameraHeight + markerHeight
    /**
     * When fromSeaLevel is set, the scene height is subtracted: camera 2, marker 10 and scene 5
     * give 7, while otherwise the result is 12 whatever the scene height.
     */
    fun getRelativeHeight(sceneHeight: Double): Double {
        return if (fromSeaLevel)
            (cameraHeight + markerHeight - sceneHeight)
        else
            (cameraHeight + markerHeight)
    }

    val latLng: LatLng2
        get() = LatLng2.of(lat, lng)

    val sceneLatLng: LatLng2
        get() = LatLng2.of(sceneLat, sceneLng)

    /**
     * Transient, so not stored by ObjectBox.
     */
    @Transient var `object`: Any? = null

    // coordinates match within EPSILON_FINE, heights within 0.1
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val hotspot = other as PrivateHotspot
        // For example, latitudes differing by 0.000005 pass and by 0.00002 fail, while camera
        // heights of 1.0 and 1.05 pass.
        return if (abs(hotspot.lat - lat) > EPSILON_FINE) false
        else if (abs(hotspot.lng - lng) > EPSILON_FINE) false
        else if (abs(hotspot.sceneLat - sceneLat) > EPSILON_FINE) false
        else if (abs(hotspot.sceneLng - sceneLng) > EPSILON_FINE) false
        else if (abs(hotspot.cameraHeight - cameraHeight) > 0.1) false
        else if (abs(hotspot.markerHeight - markerHeight) > 0.1) false
        else if (fromSeaLevel != hotspot.fromSeaLevel) false
        else userName == hotspot.userName
    }

    override fun hashCode(): Int {
        // Each double is passed to roundToDigits (5 digits for coordinates, 1 for heights), its
        // bits are folded high-xor-low, and the results are mixed with the multiplier 31.
        var temp: Long = StringUtils.roundToDigits(lat, 5).toBits()
        var result: Int = (temp xor (temp ushr 32)).toInt()
        temp = StringUtils.roundToDigits(lng, 5).toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = StringUtils.roundToDigits(sceneLat, 5).toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = StringUtils.roundToDigits(sceneLng, 5).toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = StringUtils.roundToDigits(cameraHeight, 1).toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = StringUtils.roundToDigits(markerHeight, 1).toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + if (fromSeaLevel) 1 else 0
        result = 31 * result + (userName?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val EPSILON_FINE = 0.00001
    }
}

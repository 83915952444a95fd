/*
 * Keeps the inputs for a rocket transit: an observer location, a scale, a time offset, a launch
 * time, a count, a rocket size and a target body. It also keeps a draft list of row maps, which
 * commitDraft copies into rocketSize, and committedList reads and writes rocketSize as a typed
 * list of rows. Equality and hashing cover the same scalar and reference fields. They leave out
 * rocketSize and draftList, so two instances that differ only in their rows compare equal.
 */
package app.ephemeris

import astro.CelestialBody
import app.geo.LatLng2
import java.util.ArrayList

class RocketTransitSettings {
    var location: LatLng2? = null
    var scale: Double = 6.0
    var timeOffset: Double = 0.0
    var launchTime: Long? = null
    private var active: Boolean = false
    var count: Int = 0
    var rocketSize: List<Any>? = null
    var rocketSizeValue: Double = 0.0
    val draftList: MutableList<Map<String, Any?>> = ArrayList()
    var target: CelestialBody? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || RocketTransitSettings::class.java != other.javaClass) return false
        val that = other as RocketTransitSettings
        // Doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0 differs from
        // -0.0. This matches the doubleToLongBits hashing in hashCode.
        if (java.lang.Double.compare(that.scale, scale) != 0) return false
        if (java.lang.Double.compare(that.timeOffset, timeOffset) != 0) return false
        return if (active != that.active) {
            false
        } else if (count != that.count) {
            false
        } else if (java.lang.Double.compare(that.rocketSizeValue, rocketSizeValue) != 0) {
            false
        } else {
            // Each nullable field counts as equal when both sides are null, or when equals holds
            // on the non-null side.
            if (if (location != null) location != that.location else that.location != null) return false
            if (if (launchTime != null) launchTime != that.launchTime else that.launchTime != null) return false
            if (target != null) target == that.target else that.target == null
        }
    }

    override fun hashCode(): Int {
        var result = if (location != null) location.hashCode() else 0
        // Each double is folded as Double.hashCode does: its 64 bits are xored with their own
        // upper 32 bits and cut to an Int. The field order and factor 31 must stay in step with
        // the fields equals compares.
        var temp: Long = java.lang.Double.doubleToLongBits(scale)
        result = (31 * result + (temp xor (temp ushr 32))).toInt()
        temp = java.lang.Double.doubleToLongBits(timeOffset)
        result = (31 * result + (temp xor (temp ushr 32))).toInt()
        result = 31 * result + if (launchTime != null) launchTime.hashCode() else 0
        result = 31 * result + if (active) 1 else 0
        result = 31 * result + count
        temp = java.lang.Double.doubleToLongBits(rocketSizeValue)
        result = (31 * result + (temp xor (temp ushr 32))).toInt()
        result = 31 * result + if (target != null) target.hashCode() else 0
        return result
    }

    /** The rows the visibility filter lets through; rocketSize holds them. */
    @Suppress("UNCHECKED_CAST")
    var committedList: List<Map<String, Any?>>?
        get() = rocketSize as List<Map<String, Any?>>?
        set(value) {
            rocketSize = value
        }

    /**
     * ArrayList's copy constructor copies only the list, so draftList and rocketSize still share
     * the same row map objects.
     */
    fun commitDraft() {
        // rocketSize then holds a copy of draftList, so later changes to the draft list do not
        // show through rocketSize.
        rocketSize = ArrayList(draftList)
    }
}

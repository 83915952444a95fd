/*
 * Accumulates an axis-aligned box over X, Y and Z plus a separate X/Y key extent, merging one
 * other box at a time through include. The fields start at opposite extremes, so an empty box
 * takes on the first merged box whole. isValid reports whether all six box limits have moved off
 * those starting values.
 */
package app.geometry.obj

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class Bounds {
    /**
     * Minimums start at the largest double and maximums at its negation, so the first min/max in
     * include simply takes the other box's value.
     */
    var minX: Double = Double.MAX_VALUE
    var minY: Double = Double.MAX_VALUE
    var minZ: Double = Double.MAX_VALUE
    var maxX: Double = -Double.MAX_VALUE
    var maxY: Double = -Double.MAX_VALUE
    var maxZ: Double = -Double.MAX_VALUE

    /**
     * The key extent follows the X/Y limits of whichever merged box reaches highest in Z; it is
     * not a union over every box.
     */
    var minKeyX: Double = Double.MAX_VALUE
    var minKeyY: Double = Double.MAX_VALUE
    var maxKeyX: Double = -Double.MAX_VALUE
    var maxKeyY: Double = -Double.MAX_VALUE

    /**
     * The larger of the X and Y extents, e.g. X 0..4 and Y 1..7 give 6.
     */
    val span: Double
        get() = max(maxX - minX, maxY - minY)

    val height: Double
        get() = maxZ - minZ

    val width: Double
        get() = maxX - minX

    val centerX: Double
        get() = (minX + maxX) / 2

    val centerY: Double
        get() = (minY + maxY) / 2

    val centerZ: Double
        get() = (minZ + maxZ) / 2

    val isValid: Boolean
        get() = (minX != Double.MAX_VALUE && minY != Double.MAX_VALUE && minZ != Double.MAX_VALUE
            && maxX != -Double.MAX_VALUE && maxY != -Double.MAX_VALUE && maxZ != -Double.MAX_VALUE
            )

    val keyCenterX: Double
        get() = (minKeyX + maxKeyX) / 2

    val keyCenterY: Double
        get() = (minKeyY + maxKeyY) / 2

    fun include(dimension: Bounds) {
        // This is compared before maxZ is widened below. A higher top replaces the key extent, an
        // equal top unions it, and a lower top leaves it unchanged.
        if (this.maxZ < dimension.maxZ) {
            this.minKeyX = dimension.minKeyX
            this.maxKeyX = dimension.maxKeyX
            this.minKeyY = dimension.minKeyY
            this.maxKeyY = dimension.maxKeyY
        } else if (this.maxZ == dimension.maxZ) {
            this.minKeyX = min(this.minKeyX, dimension.minKeyX)
            this.maxKeyX = max(this.maxKeyX, dimension.maxKeyX)
            this.minKeyY = min(this.minKeyY, dimension.minKeyY)
            this.maxKeyY = max(this.maxKeyY, dimension.maxKeyY)
        }

        this.minX = min(this.minX, dimension.minX)
        this.maxX = max(this.maxX, dimension.maxX)
        this.minY = min(this.minY, dimension.minY)
        this.maxY = max(this.maxY, dimension.maxY)
        this.minZ = min(this.minZ, dimension.minZ)
        this.maxZ = max(this.maxZ, dimension.maxZ)
    }

    /**
     * Both span and height must differ by at most 1.0, e.g. span 10 vs 10.8 with height 3 vs 4
     * counts as similar.
     */
    fun isSimilarTo(dimension: Bounds): Boolean {
        return abs(this.span - dimension.span) <= 1.0 && abs(this.height - dimension.height) <= 1.0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // A non-Bounds argument is never equal.
        val otherBounds = other as? Bounds ?: return false
        // Double.compareTo treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return otherBounds.minX.compareTo(this.minX) == 0 && otherBounds.minY.compareTo(this.minY) == 0 && otherBounds.minZ.compareTo(
            this.minZ
        ) == 0 && otherBounds.maxX.compareTo(this.maxX) == 0 && otherBounds.maxY.compareTo(this.maxY) == 0 && otherBounds.maxZ.compareTo(
            this.maxZ
        ) == 0 && otherBounds.minKeyX.compareTo(this.minKeyX) == 0 && otherBounds.minKeyY.compareTo(this.minKeyY) == 0 && otherBounds.maxKeyX.compareTo(
            this.maxKeyX
        ) == 0 && otherBounds.maxKeyY.compareTo(this.maxKeyY) == 0
    }
}

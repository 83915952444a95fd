/*
 * Carries the outcome of an elevation lookup: either an error message, which may be flagged
 * partial, or an array of heights. Each secondary constructor picks which of these fields it
 * fills.
 */
package app.elevation

import java.util.Arrays

open class ElevationResult {
    var singleElevation: Double? = null

    var statusCode: Int? = null
    var errorResult: String? = null
    /**
     * Set only by the two-argument error constructor, so every other result reports false.
     */
    var partial = false
        private set

    var elevations: DoubleArray? = null
        private set

    /**
     * Set to true only by the array constructor, which the one- and two-height constructors also
     * go through; unlike elevations, it stays writable from outside.
     */
    var hasElevations: Boolean = false

    constructor() {
    }

    constructor(errorResult: String?) {
        this.errorResult = errorResult
    }

    constructor(errorResult: String?, partial: Boolean) {
        this.errorResult = errorResult
        this.partial = partial
    }

    constructor(elevations: DoubleArray) {
        this.elevations = elevations
        this.hasElevations = true
    }

    /** The height of one place, known already (from the cache or the tiles). */
    constructor(elevation: Double) : this(doubleArrayOf(elevation))

    /** The heights of two places, in their order. */
    constructor(elevation1: Double, elevation2: Double) : this(doubleArrayOf(elevation1, elevation2))

    /**
     * Shows only the error and the heights, so a status code or single elevation is not visible
     * when logging.
     */
    override fun toString(): String {
        return "ElevationResult{" +
                "mErrorResult='" + errorResult + '\''.toString() +
                ", mElevations=" + Arrays.toString(elevations) +
                '}'.toString()
    }
}

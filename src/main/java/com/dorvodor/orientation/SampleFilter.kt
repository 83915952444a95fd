package com.dorvodor.orientation

import kotlin.math.abs

/**
 * Sliding window of recent floats whose average weights newer entries more heavily.
 */
internal class SampleFilter(
    /**
     * Threshold to continue pushing values in list or restart
     */
    private var threshold: Float,
    /**
     * Set the size of sliding window
     */
    private var windowSize: Int,
    /**
     * Set the starting weight of window
     */
    private var weightStart: Int = 10
) {
    private var smoothedValue = 0f
    private var dirty = true
    private val values: MutableList<Float>

    /**
     * Add a new value to the window and calculate the new average.
     *
     * @param value
     */
    fun addValue(value: Float) {
        if (values.size > 0) {
            val lastValue = values[values.size - 1]
            // A jump larger than threshold discards the history, so the average restarts from the
            // new value alone.
            if (abs(lastValue - value) > threshold) {
                values.clear()
            }
        }
        values.add(value)
        // Keeps at most windowSize entries by dropping the oldest.
        if (values.size > windowSize) {
            values.removeAt(0)
        }
        smoothedValue = average()
        dirty = true
    }

    /**
     * Clear sample history
     */
    fun clear() {
        // smoothedValue is left as it was.
        values.clear()
    }

    /**
     * Calculates the weighted average of the values in the window.
     *
     * @return The weighted average of all values in the window.
     */
    fun average(): Float {
        val size = values.size
        var weight = 0
        var m = 0f
        // Entry i has weight i + 1. For example, [1, 2, 3] gives (1 + 4 + 9) / 6 ≈ 2.33.
        for (i in 0 until size) {
            m += values[i] * (i + 1)
            weight += i + 1
        }
        // With no values stored, weight is 0 and the result is 0f / 0, which is NaN.
        return m / weight
    }

    /**
     * How many values are stored.
     */
    fun size(): Int {
        return values.size
    }

    fun setSmoothedValue(smoothedValue: Float) {
        this.smoothedValue = smoothedValue
        dirty = true
    }

    init {
        values = ArrayList()
    }
}

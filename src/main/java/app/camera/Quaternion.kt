/*
 * Holds a 3-vector in x, y and z with its length cached in w, plus companion helpers that work on
 * that pair. normalize recomputes w from x, y and z rather than rescaling them. subtract,
 * scaleInPlace and angle call normalize so that w matches the components after they change.
 */
package app.camera

import kotlin.math.acos
import kotlin.math.floor
import kotlin.math.sqrt

/** Simple quaternion container. */
class Quaternion(
    var w: Double = 0.0,
    var x: Double = 0.0,
    var y: Double = 0.0,
    var z: Double = 0.0
) {
    /**
     * Leaves w stale; scaleInPlace recomputes it.
     */
    fun scale(factor: Double) {
        x *= factor
        y *= factor
        z *= factor
    }

    fun setXYZ(x: Double, y: Double, z: Double) {
        this.x = x
        this.y = y
        this.z = z
    }

    override fun toString(): String = "w: $w, x: $x, y: $y, z: $z"
    // “Static” quaternion math helpers.
    companion object QuaternionMath {

        /**
         * Uses abs(factor) for w so the stored length stays non-negative when factor is negative.
         */
        fun scaled(source: Quaternion, factor: Double): Quaternion =
            Quaternion(
                w = source.w * kotlin.math.abs(factor),
                x = source.x * factor,
                y = source.y * factor,
                z = source.z * factor
            )

        fun square(value: Double): Double = value * value

        fun subtract(a: Quaternion, b: Quaternion): Quaternion {
            val result = Quaternion()
            result.x = a.x - b.x
            result.y = a.y - b.y
            result.z = a.z - b.z
            normalize(result)
            return result
        }

        fun scaleInPlace(scale: Double, target: Quaternion) {
            target.scale(scale)
            normalize(target)
        }

        fun angle(a: Quaternion, b: Quaternion): Double {
            normalize(a)
            normalize(b)
            // The dot product divided by both lengths is the cosine. It is clamped to [-1, 1] so
            // rounding never makes acos return NaN. Both arguments have w overwritten.
            return acos((dot(a, b) / (a.w * b.w)).coerceIn(-1.0, 1.0))
        }

        fun wrapAngle(theta: Double, range: Double): Double {
            val wrapped = theta - floor(theta / range).toInt() * range
            return if (wrapped < 0.0) wrapped + range else wrapped
        }

        fun dot(a: Quaternion, b: Quaternion): Double =
            a.x * b.x + a.y * b.y + a.z * b.z

        fun toRadians(degrees: Double): Double = degrees * 0.0174532925199433

        fun normalize(q: Quaternion) {
            q.w = sqrt(square(q.x) + square(q.y) + square(q.z))
        }
    }
}

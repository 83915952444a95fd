/*
 * Immutable three-component vector with component-wise plus and minus. A null operand throws
 * through !!.
 */
package astronomy

class Vector3(val x: Double, val y: Double, val z: Double) {
    operator fun plus(other: Vector3?): Vector3 = Vector3(x + other!!.x, y + other.y, z + other.z)
    operator fun minus(other: Vector3?): Vector3 = Vector3(x - other!!.x, y - other.y, z - other.z)
    override fun toString(): String = "($x, $y, $z)"
}

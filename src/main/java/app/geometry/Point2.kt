/*
 * Holds one immutable projected map point, with a toString that prints both coordinates.
 */
package app.geometry

/**
 * A point in projected map coordinates (x grows east, y grows south), as the spherical Mercator
 * projection gives it and the quadtree stores it.
 */
class Point2(val x: Double, val y: Double) {
    override fun toString(): String = "Point2{x=$x, y=$y}"
}

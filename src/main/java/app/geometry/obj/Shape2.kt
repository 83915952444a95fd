/*
 * Base class for shapes: it holds an origin, the vertex and face lists filled by subclasses, and
 * an end point, and requires a scaled text description.
 */
package app.geometry.obj

import app.geo.LatLng2

abstract class Shape2(origin: Waypoint) : ShapeOptions() {
    lateinit var endOrigin: Waypoint
    lateinit var vertices: MutableList<Waypoint>
        protected set
    lateinit var shapes: MutableList<Face>
        protected set
    val origin: Waypoint = origin
    open fun moveTowards(latLng: LatLng2, distance: Double) {
        for (wp in vertices) {
            wp.setPosition(latLng, distance)
        }
    }

    abstract fun describe(name: String, per: Double): String
}

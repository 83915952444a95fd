/*
 * Adds a list of child shapes, which subclasses must assign before use.
 */
package app.geometry.obj

abstract class CompositeShape(origin: Waypoint) : Shape2(origin) {
    lateinit var children: MutableList<Shape2>
}

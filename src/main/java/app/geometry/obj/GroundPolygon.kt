/*
 * Wraps ground coordinates as a one-face shape whose origin is NaN, so moveTowards does nothing.
 * init turns the points into vertices and keeps their text for describe and toString, and build
 * makes one face over every vertex.
 */
package app.geometry.obj

import app.geo.AltitudeMode
import app.geo.LatLng2

open class GroundPolygon(private var width: Double, values: MutableList<LatLng2>,polygon: Boolean) : Shape2(Waypoint(
    Double.NaN, Double.NaN, Double.NaN)){
    private val valuesText: String
    override fun moveTowards(latLng: LatLng2, distance: Double) {

    }
    init {
        // This is set before build, which copies it onto the face along with the width.
        this.altitudeMode=AltitudeMode.relativeToGround
        this.vertices=Waypoint.fromList(values,polygon)
        valuesText = values.joinToString(" ")
        build()
    }
    override fun describe(name:String,scale: Double): String {
       return toString()
    }
    open fun createFace(  vertices :IntArray ): Face {
        return Face(vertices, false, true, false)
    }
    open fun build(){
       shapes= mutableListOf()
        val vertices = IntArray(vertices.size) { it + 1 }
        val face =createFace( vertices)
        face.weight=width
        face.altitudeMode=altitudeMode
        shapes.add(face)
    }

    override fun toString(): String {
        return valuesText
    }
}

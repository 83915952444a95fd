/*
 * Builds a shape whose only face runs through every given vertex in order. The face's weight is
 * set to size, and the vertices are kept as given. describe writes them back after the keyword and
 * size.
 */
package app.geometry.obj

import app.geo.LatLng2
import com.solriza.photo.StringUtils

/**
 * A shape made of one face through all its given vertices, drawn with a line of width size. Given
 * vertices that already hold coordinates (isRelative false) stay where they are.
 */
abstract class FacedSolid(private val size: Double, values: List<Waypoint>, private val isRelative: Boolean) :
    Shape2(Waypoint(Double.NaN, Double.NaN, Double.NaN)) {

    /**
     * createFace is called here, before a subclass's own properties are set, so an override must
     * not read them. The face indices run from 1 to n.
     */
    init {
        vertices = values.toMutableList()
        val face = createFace(IntArray(values.size) { it + 1 })
        face.weight = size
        face.altitudeMode = altitudeMode
        shapes = mutableListOf(face)
    }

    abstract fun createFace(data: IntArray?): Face

    /**
     * Non-relative shapes already hold coordinates, so placing the model at a marker leaves them
     * where they are.
     */
    override fun moveTowards(latLng: LatLng2, distance: Double) {
        if (isRelative) {
            super.moveTowards(latLng, distance)
        }
    }

    override fun describe(name: String, per: Double): String {
        return "$name ${StringUtils.formatNumber(size)} " + vertices.joinToString(" ") { it.formatLine(name, per) }
    }
}

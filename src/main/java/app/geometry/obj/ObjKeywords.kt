/*
 * Offers two helpers that add keyword lists to a command set, three axis rotations of an (x, y, z)
 * array, and the lookup that maps a face's 1-based index to a vertex. The rotations return new
 * arrays and leave the input unchanged.
 */
package app.geometry.obj

import app.geo.Angles
import app.geo.Model
import kotlin.math.cos
import kotlin.math.sin

/**
 * The keyword lists of the model commands, and the turns that a shape's local offsets go through.
 */
object ObjKeywords {
    fun addAllKeywords(commands: MutableSet<String>, keywords: List<String>) {
        commands.addAll(keywords)
    }

    /**
     * The Chinese keywords: each list holds both the simplified and the traditional forms.
     */
    fun fanjianKeywords(commands: MutableSet<String>, keywords: List<String>) {
        // Adds the list just as addAllKeywords does. The set keeps a form shared by both lists
        // only once.
        addAllKeywords(commands, keywords)
    }

    /** Turns the point (x, y, z) by degrees about the x axis. */
    fun rotateX(p: DoubleArray, degrees: Double): DoubleArray {
        // Counterclockwise when looking from the positive axis toward the origin: rotating (0, 1,
        // 0) by 90 gives about (0, 0, 1).
        val a = Angles.toRadians(degrees)
        return doubleArrayOf(p[0], p[1] * cos(a) - p[2] * sin(a), p[1] * sin(a) + p[2] * cos(a))
    }

    fun rotateY(p: DoubleArray, degrees: Double): DoubleArray {
        // About y, x turns toward -z: rotating (1, 0, 0) by 90 gives about (0, 0, -1).
        val a = Angles.toRadians(degrees)
        return doubleArrayOf(p[0] * cos(a) + p[2] * sin(a), p[1], -p[0] * sin(a) + p[2] * cos(a))
    }

    fun rotateZ(p: DoubleArray, degrees: Double): DoubleArray {
        // Rotating (1, 0, 0) by 90 about z gives about (0, 1, 0).
        val a = Angles.toRadians(degrees)
        return doubleArrayOf(p[0] * cos(a) - p[1] * sin(a), p[0] * sin(a) + p[1] * cos(a), p[2])
    }

    /**
     * The vertex that a face's 1-based index names: in the shape's own list, or for a face of
     * the model's vertex lines (groupIndex above 0) in the model's list.
     */
    fun resolveVertex(model: Model, index: Int, groupIndex: Int, vertices: List<Waypoint>): Waypoint {
        // An index of 0, or one past the list's end, throws IndexOutOfBoundsException. A
        // groupIndex of 0 or less uses the shape's own list; the faces that parse makes have
        // groupIndex 1.
        return if (groupIndex > 0) model.vertices[index - 1] else vertices[index - 1]
    }
}

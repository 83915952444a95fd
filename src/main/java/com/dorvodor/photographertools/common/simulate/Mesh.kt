/*
 * Walks every shape of a model, recursing into composite shapes, and turns each face into vertex
 * and colour lists. These are then copied into direct float buffers with three floats per position
 * and four per colour. Smooth faces give both triangles and a closed outline; other faces give
 * only their open edge path.
 */
package com.dorvodor.photographertools.common.simulate

import app.geo.Model
import app.geometry.obj.CompositeShape
import app.geometry.obj.ObjKeywords
import app.geometry.obj.Shape2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A model's faces as the 3D scene draws them, in metres around the model's foot (x east, y up, z south):
 * the filled faces as triangles, every face's edges as lines, in the colour of its material.
 */
class Mesh(model: Model) {
    val vertices: FloatBuffer
    val colors: FloatBuffer
    val vertexCount: Int
    val lineVertices: FloatBuffer?
    val lineColors: FloatBuffer?
    val lineVertexCount: Int

    init {
        val triangles = mutableListOf<Float>()
        val triangleColors = mutableListOf<Float>()
        val lines = mutableListOf<Float>()
        val edgeColors = mutableListOf<Float>()
        fun add(shape: Shape2) {
            // A composite adds only its children's faces, not faces of its own.
            if (shape is CompositeShape) return shape.children.forEach { add(it) }
            for (face in shape.shapes) {
                // Corners are resolved against the model and shape, then divided by 1000, with
                // north negated to give z.
                val corners = face.vertices.map { ObjKeywords.resolveVertex(model, it, face.groupIndex, shape.vertices) }
                    .map { floatArrayOf((it.east / 1000).toFloat(), (it.up / 1000).toFloat(), (-it.north / 1000).toFloat()) }
                val style = (face.label ?: shape.label)?.let { model.getStyle(it) }
                // A face without a style is light grey and opaque. Otherwise fillColor's red,
                // green and blue bytes are scaled to 0..1, so 0xFF8000 gives 1, 0.5, 0, and
                // opacity becomes the alpha.
                val color = if (style == null) floatArrayOf(0.8f, 0.8f, 0.8f, 1f) else floatArrayOf(
                    (style.fillColor shr 16 and 255) / 255f, (style.fillColor shr 8 and 255) / 255f, (style.fillColor and 255) / 255f, style.opacity)
                if (face.isSmooth) {
                    // Fans out from the first corner: n corners give n - 2 triangles, so a quad
                    // gives 2 triangles and 6 vertices.
                    for (i in 1 until corners.size - 1) {
                        for (corner in listOf(corners[0], corners[i], corners[i + 1])) {
                            triangles += corner.asList(); triangleColors += color.asList()
                        }
                    }
                }
                // Repeating the first corner closes the outline, so a quad gives 4 edges when
                // smooth and 3 otherwise.
                val ring = if (face.isSmooth) corners + corners.take(1) else corners
                for (i in 0 until ring.size - 1) {
                    lines += ring[i].asList(); lines += ring[i + 1].asList()
                    edgeColors += color.asList(); edgeColors += color.asList()
                }
            }
        }
        model.shapes.forEach { add(it) }
        vertices = buffer(triangles)
        colors = buffer(triangleColors)
        // Each vertex takes three floats, so the count is the list size divided by 3.
        vertexCount = triangles.size / 3
        lineVertices = buffer(lines)
        lineColors = buffer(edgeColors)
        lineVertexCount = lines.size / 3
    }

    /**
     * Uses native byte order with 4 bytes per float, and resets the position to 0 so a reader
     * starts at the first value.
     */
    private fun buffer(values: List<Float>): FloatBuffer = ByteBuffer.allocateDirect(values.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(values.toFloatArray()); position(0) }
}

/*
 * Implements CommonPath by forwarding every call unchanged to one Android Path, created empty
 * unless one is passed in. AndroidDrawingContext.drawPath reads that path back through the path
 * property.
 */
package com.dorvodor.photographertools.common.slider

import android.graphics.Path
import android.graphics.RectF

internal class AndroidPath(val path: Path = Path()) : CommonPath {
    override fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }

    /**
     * With forceMoveTo true the arc starts a new contour; otherwise a line joins the last point to
     * the arc's start.
     */
    override fun arcTo(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, forceMoveTo: Boolean) {
        path.arcTo(RectF(left, top, right, bottom), startAngle, sweepAngle, forceMoveTo)
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.cubicTo(x1, y1, x2, y2, x3, y3)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        path.quadTo(x1, y1, x2, y2)
    }

    override fun close() {
        path.close()
    }

    override fun reset() {
        path.reset()
    }
}

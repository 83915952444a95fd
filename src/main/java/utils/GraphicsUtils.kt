/*
 * Stateless helpers: angles between screen points, cutting a sprite sheet into equal cells, and
 * turning a list of points into a polyline Path.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF

/** Drawing helpers of the view finder's sky layer. */
object GraphicsUtils {
    /** The direction (degrees, clockwise from the x axis on screen) from from to to. */
    fun angleBetween(from: PointF, to: PointF): Double = getDirection(to, from)

    /** The direction (degrees, clockwise from the x axis on screen) of point seen from origin. */
    fun getDirection(point: PointF?, origin: PointF?): Double =
        Math.toDegrees(Math.atan2((point!!.y - origin!!.y).toDouble(), (point.x - origin.x).toDouble()))

    /** The cell (x, y) of bitmap cut into columns by rows equal cells. */
    fun getTile(context: Context, bitmap: Bitmap, columns: Int, rows: Int, x: Int, y: Int): Bitmap {
        // Integer division drops leftover pixels: a 100-px sheet in 3 columns gives 33-px cells.
        val w = bitmap.width / columns
        val h = bitmap.height / rows
        // x and y must lie within the columns and rows; otherwise createBitmap throws for a region
        // outside the bitmap.
        return Bitmap.createBitmap(bitmap, x * w, y * h, w, h)
    }

    /** A path through the points in order. */
    fun createPath(points: List<Point>): Path {
        val path = Path()
        for ((i, p) in points.withIndex()) {
            // The first point starts the path. An empty list gives an empty path, and a single
            // point gives only a move.
            if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
        }
        return path
    }
}

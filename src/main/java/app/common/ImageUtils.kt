/*
 * Bitmap, drawable and screen-geometry helpers. Every method that draws returns a new ARGB_8888
 * bitmap taken from Glide's shared pool through obtainBitmap, so those calls need a non-null
 * Context. The geometry helpers work in pixel coordinates where y grows downward. angleDegrees and
 * offsetPoint both treat 0 degrees as +x and 90 as +y, clipLineToRect builds on the private
 * intersectSegments, and buildSmoothPath turns a polyline into cubic Bezier curves.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.annotation.ColorInt
import app.geo.Angles
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object ImageUtils {

    /**
     * Redraws the bitmap with opacity 255 minus alpha*255 and encodes it at quality 80, so alpha
     * is the amount of fading: alpha 0.25 gives opacity 192. A null bitmap returns null, and a
     * null compressFormat or context throws at !!.
     */
    fun compressBitmap(context: Context?, bitmap: Bitmap?, alpha: Double, compressFormat: Bitmap.CompressFormat?): ByteArray? {
        return if (bitmap == null) {
            null
        } else {
            val faded = obtainBitmap(context, bitmap.width, bitmap.height)
            val canvas = Canvas(faded)
            val paint = Paint()
            paint.alpha = 255 - (alpha * (255 - 0)).toInt()
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            val baos = ByteArrayOutputStream()
            faded.compress(compressFormat!!, 80, baos)
            baos.toByteArray()
        }
    }

    /**
     * Subtracting the atan2 angle from π/2 makes the direction straight up from p1 zero and the
     * direction to the right π/2, increasing clockwise on a y-down screen. Straight left gives
     * -π/2, so the radian value passed to Angles.toDegrees lies in [-π/2, 3π/2).
     */
    fun bearing(p1: PointF, p2: PointF): Double {
        val angleInRadians: Double = PI / 2 - atan2((p1.y - p2.y).toDouble(), (p2.x - p1.x).toDouble()).toFloat()
        return Angles.toDegrees(angleInRadians)
    }

    /**
     * A LightingColorFilter with no added term multiplies each colour channel by the matching
     * channel of color. White areas therefore become exactly color and black stays black, and the
     * receiver is left unchanged.
     */
    fun Bitmap.tint(context: Context?, color: Int): Bitmap {
        val tinted = obtainBitmap(context, width, height)
        val canvas = Canvas(tinted)
        val paint = Paint()
        paint.setColorFilter(LightingColorFilter(color, 0))
        canvas.drawBitmap(this, 0f, 0f, paint)
        return tinted
    }

    /**
     * The factor is relative to 160 dpi: scale 2.0 on a 480 dpi screen gives 6.0.
     */
    fun scaleForDensity(resources: Resources, scale: Double): Double {
        return (scale * (resources.displayMetrics.densityDpi.toDouble() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Glide's pool get returns a bitmap of the exact size and config with transparent pixels.
     * compressBitmap relies on this when it draws semi-transparently.
     */
    fun obtainBitmap(context: Context?, width: Int, height: Int): Bitmap {
        return Glide.get(context!!).getBitmapPool().get(
            width, height, Bitmap.Config.ARGB_8888)
    }

    fun obtainBitmapWithConfig(context: Context?, width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Glide.get(context!!).getBitmapPool().get(
            width, height, config)
    }

    fun createCircleDrawable(
        ctx: Context,
        @ColorInt color: Int,
        diameterDp: Int = 18
    ): Drawable {
        return InsetDrawable(
            ShapeDrawable(OvalShape()).apply {
                intrinsicWidth = dpToPx(ctx, diameterDp.toFloat())
                intrinsicHeight = dpToPx(ctx, diameterDp.toFloat())
                paint.color = color
            },
            0
        )
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 18 dp at density 2.625 is 47.25 +
     * 0.5, which gives 47.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * ua and ub are the fractions along each segment at which the two lines meet, and only values
     * in 0..1 on both lie on both segments. Parallel or collinear segments make the denominator
     * zero, so ua is NaN or infinite, the range test fails and null is returned.
     */
    private fun intersectSegments(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float): Point? {
        val ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / ((y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1))
        val ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / ((y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1))
        // the segments do not intersect
        if (!(ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1)) return null
        // we have an intersection of line a
        return Point((x1 + ua * (x2 - x1)).toInt(), (y1 + ua * (y2 - y1)).toInt())
    }

    /**
     * Returns 0 for a null point. If dx*dx + dy*dy wraps to a negative Int, sqrt gives NaN and
     * Int.MAX_VALUE is returned.
     */
    fun distance(point1: Point?, point2: Point?): Int {
        if (point1 == null || point2 == null) return 0
        val dx = abs(point1.x - point2.x)
        val dy = abs(point1.y - point2.y)
        val dist = sqrt((dx * dx + dy * dy).toDouble())
        return if(dist.isNaN()) Int.Companion.MAX_VALUE else dist.toInt()
    }

    /**
     * Measures the direction from point2 to point1. With point2 at (0,0), point1 (0,10) gives 90,
     * (-10,0) gives 180, and (0,-10) gives -90, which is shifted to 270. Null input gives 0.0.
     */
    fun angleDegrees(point1: Point?, point2: Point?): Double {
        if (point1 == null || point2 == null) return 0.0
        val dx = (point1.x - point2.x).toDouble()
        val dy = (point1.y - point2.y).toDouble()
        val angRadians = atan2(dy, dx)
        val angDegrees = Angles.toDegrees(angRadians)
        // angle is currently in the range of 0 to +-180 degrees, adjust to 0 to 360
        return if (angDegrees < 0) 360.0 + angDegrees else angDegrees
    }

    fun angleDegreesF(point1: PointF?, point2: PointF?): Double {
        if (point1 == null || point2 == null) return 0.0
        val dx = (point1.x - point2.x).toDouble()
        val dy = (point1.y - point2.y).toDouble()
        val angRadians = atan2(dy, dx)
        val angDegrees = Angles.toDegrees(angRadians)
        // angle is currently in the range of 0 to +-180 degrees, adjust to 0 to 360
        return if (angDegrees < 0) 360.0 + angDegrees else angDegrees
    }

    /**
     * Uses cos for x and sin for y, so 90 degrees moves down, matching angleDegrees. Coordinates
     * are truncated toward zero, and a null origin gives (0, 0).
     */
    fun offsetPoint(origin: Point?, angleDegrees: Double, offset: Int): Point {
        if (origin == null) return Point(0, 0)
        val dx = (offset * cos(Angles.toRadians(angleDegrees)))
        val dy = (offset * sin(Angles.toRadians(angleDegrees)))
        return Point((origin.x + dx).toInt(), (origin.y + dy).toInt())
    }

    /**
     * Each segment from point i to point i+1 gets two control points: the start plus a third of
     * its tangent, and the end minus a third of its tangent. An inner point's tangent is half the
     * vector between its neighbours, and an end point's tangent is half the vector to its single
     * neighbour. For (0,0), (30,0), (60,30) the first segment's controls are (5,0) and (20,-5).
     * Fewer than two points give an empty path.
     */
    fun buildSmoothPath(points: List<Point>): Path {
        val path = Path()
        val vertexN = points.size
        // Convert the vertices into Bezier control points using a Catmull-Rom spline.
        var i = 0
        val vertexNm1 = vertexN - 1
        while (i < vertexNm1) {
            val vertex0 = points[i]
            if (i == 0) {
                path.moveTo(vertex0.x.toFloat(), vertex0.y.toFloat())
            }
            val nextVertexIndex = (i + 1) % vertexN
            // At i == 0 this index wraps to the last point, but it is read only when i > 0.
            val prevVertexIndex = if (i - 1 < 0) vertexNm1 else i - 1
            val vertex1 = points[nextVertexIndex]
            val vertexPrev = points[prevVertexIndex]
            var tangentXEnd: Double
            var tangentYEnd: Double
            if (i > 0) {
                tangentXEnd = (vertex1.x - vertex0.x) * 0.5 + (vertex0.x - vertexPrev.x) * 0.5
                tangentYEnd = (vertex1.y - vertex0.y) * 0.5 + (vertex0.y - vertexPrev.y) * 0.5
            } else {
                tangentXEnd = (vertex1.x - vertex0.x) * 0.5
                tangentYEnd = (vertex1.y - vertex0.y) * 0.5
            }
            val controlPoint0: Point = Point(vertex0.x + (tangentXEnd / 3.0).toInt(), vertex0.y + (tangentYEnd / 3.0).toInt())
            val vertex1A = points[nextVertexIndex]
            // Wraps to 0 on the last segment. vertex2 is still read there, but the one-sided
            // branch below ignores it.
            val nextVertexIndexB = (nextVertexIndex + 1) % vertexN
            val prevVertexIndexB = i
            val vertex2 = points[nextVertexIndexB]
            val vertex1B = points[nextVertexIndex]
            var tangentXStart: Double
            var tangentYStart: Double
            if (i < vertexN - 2) {
                tangentXStart = (vertex2.x - vertex1B.x) * 0.5 + (vertex1B.x - points[prevVertexIndexB].x) * 0.5
                tangentYStart = (vertex2.y - vertex1B.y) * 0.5 + (vertex1B.y - points[prevVertexIndexB].y) * 0.5
            } else {
                tangentXStart = (vertex1A.x - points[prevVertexIndexB].x) * 0.5
                tangentYStart = (vertex1A.y - points[prevVertexIndexB].y) * 0.5
            }
            val controlPoint1: Point = Point(vertex1A.x - (tangentXStart / 3.0).toInt(), vertex1A.y - (tangentYStart / 3.0).toInt())
            path.cubicTo(controlPoint0.x.toFloat(), controlPoint0.y.toFloat(), controlPoint1.x.toFloat(), controlPoint1.y.toFloat(), vertex1A.x.toFloat(), vertex1A.y.toFloat())
            i = nextVertexIndex
        }
        return path
    }

    /**
     * Returns the visible part of p1-p2 as two points, or null. A segment crossing two edges
     * returns both crossings in the fixed order left, right, top, bottom, which is not necessarily
     * the p1-to-p2 order. A single crossing is paired with the endpoint that lies inside. A
     * segment coming from the right that ends exactly on the right edge matches no case and gives
     * null.
     */
    fun clipLineToRect(p1: Point,p2: Point, r: Rect): Array<Point>? {
        // contains() for Android rectangles excludes rightmost and bottommost pixels,
        // so these checks are non-inclusive
        val p1Inside: Boolean = r.contains(p1.x, p1.y)
        val p2Inside: Boolean = r.contains(p2.x, p2.y)
        // both points are within, so the line is returned as is
        if (p1Inside && p2Inside) return arrayOf(p1, p2)
        // otherwise, check if it intersects
        val x1 = p1.x.toFloat()
        val y1 = p1.y.toFloat()
        val x2 = p2.x.toFloat()
        val y2 = p2.y.toFloat()
        val leftX = r.left.toFloat()
        val topY = r.top.toFloat()
        val rightX = r.right.toFloat()
        val bottomY = r.bottom.toFloat()
        val leftISect = intersectSegments(x1, y1, x2, y2, leftX, topY, leftX, bottomY)
        val rightISect = intersectSegments(x1, y1, x2, y2, rightX, topY, rightX, bottomY)
        val topISect = intersectSegments(x1, y1, x2, y2, leftX, topY, rightX, topY)
        val bottomISect = intersectSegments(x1, y1, x2, y2, leftX, bottomY, rightX, bottomY)
        // if no intersection, neither p1 nor p2 is inside rect
        if (leftISect == null && rightISect == null && topISect == null && bottomISect == null) return null
        if (leftISect != null && rightISect != null) return arrayOf(leftISect, rightISect)
        if (leftISect != null && topISect != null) return arrayOf(leftISect, topISect)
        if (leftISect != null && bottomISect != null) return arrayOf(leftISect, bottomISect)
        if (rightISect != null && topISect != null) return arrayOf(rightISect, topISect)
        if (rightISect != null && bottomISect != null) return arrayOf(rightISect, bottomISect)
        if (topISect != null && bottomISect != null) return arrayOf(topISect, bottomISect)
        if (topISect != null && p1Inside) return arrayOf(topISect, p1)
        if (topISect != null && p2Inside) return arrayOf(topISect, p2)
        if (bottomISect != null && p1Inside) return arrayOf(bottomISect, p1)
        if (bottomISect != null && p2Inside) return arrayOf(bottomISect, p2)
        if (rightISect != null && p1Inside) return arrayOf(rightISect, p1)
        if (rightISect != null && p2Inside) return arrayOf(rightISect, p2)
        if (leftISect != null && p1Inside) return arrayOf(leftISect, p1)
        if (leftISect != null && p2Inside) return arrayOf(leftISect, p2)
        return null
    }

    /**
     * Centres bmp2 on bmp1 at full opacity, with no tint.
     */
    fun overlayBitmap(context: Context?, bmp1: Bitmap, bmp2: Bitmap, scale: Float, scaleToWidth: Boolean): Bitmap {
        return drawOverlay(context, bmp1, bmp2, scale, scaleToWidth, 1f, 0, 0.5f, 0.5f)
    }

    /**
     * A tint of 0 means no colour filter is applied.
     */
    fun overlayBitmapWithAlpha(context: Context?, bmp1: Bitmap, bmp2: Bitmap, scale: Float, scaleToWidth: Boolean, alpha: Float, tint: Int): Bitmap {
        return drawOverlay(context, bmp1, bmp2, scale, scaleToWidth, alpha, tint, 0.5f, 0.5f)
    }

    /**
     * Copies bmp1 into a pooled bitmap and draws bmp2 centred on an anchor, scaled about that
     * anchor. The anchor's x is leftOffset times bmp1's width when scaleToWidth is true and times
     * its height otherwise, while y always uses the height. For a 200x100 bmp1 with offsets 0.5,
     * the anchor is (100, 50) or (50, 50).
     */
    fun drawOverlay(context: Context?, bmp1: Bitmap, bmp2: Bitmap, scale: Float, scaleToWidth: Boolean,
                    alpha: Float, tint: Int, leftOffset: Float, topOffset: Float): Bitmap {
        val edgeLength = if (scaleToWidth) bmp1.width else bmp1.height
        val left = edgeLength * leftOffset
        val top = bmp1.height * topOffset
        val combined = obtainBitmap(context, bmp1.width, bmp1.height)
        val canvas = Canvas(combined)
        canvas.drawBitmap(bmp1, Matrix(), null)
        val paint = Paint()
        paint.alpha = (alpha * 255).toInt()
        // SRC_IN keeps bmp2's alpha but replaces its colour with tint, so bmp2 is drawn as a
        // silhouette.
        if (tint != 0) paint.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        // don't waste cycles uselessly scaling bitmap when scale is 1
        if (scale == 1f) canvas.drawBitmap(bmp2, (left - (bmp2.width/2f)), (top - (bmp2.height/2f)), paint)
        else {
            val srcRect = Rect(0, 0, bmp2.width, bmp2.height)
            val w = scale * bmp2.width
            val h = scale * bmp2.height
            // Scale 0.5 for an 80x40 bmp2 at anchor (100, 50) gives the destination (80, 40, 120,
            // 60).
            val destRect = RectF((left-(w/2f)), (top-(h/2f)), (left+(w/2f)), (top+(h/2f)))
            canvas.drawBitmap(bmp2, srcRect, destRect, paint)
        }
        return combined
    }

    /**
     * Cell (x, y) is zero-based. Integer division drops leftover pixels: a 301x200 bitmap split
     * 3x2 gives 100x100 tiles, and x=2, y=1 reads (200, 100, 300, 200).
     */
    fun extractTile(context: Context?, bmp: Bitmap, columns: Int, rows: Int, x: Int, y: Int): Bitmap {
        val tile = obtainBitmap(context, (bmp.width/columns), (bmp.height/rows))
        val canvas = Canvas(tile)
        val width = tile.width
        val height = tile.height
        val srcRect = Rect((x*width), (y*height), ((x*width)+width), ((y*height)+height))
        val destRect = Rect(0, 0, width, height)
        canvas.drawBitmap(bmp, srcRect, destRect, null)
        return tile
    }

}

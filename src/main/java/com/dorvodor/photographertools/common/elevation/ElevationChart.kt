/*
 * Draws the elevation profile held in mResult as a filled outline scaled into the area left inside
 * the four margin gaps, then adds the overlay chosen by mChartType: a camera-to-scene line, a
 * camera-to-marker line, or a sun or moon ray from the start point. onMeasure sizes the view from
 * the ratio of elevation range to maxDistance, so it can be wider than the screen inside its
 * ResponsiveHorizontalScrollView parent. onDraw installs a scroll listener on that parent once, so
 * the chart redraws when scrolling stops. A single tap flips mFit, which re-measures and redraws.
 * initPaints must run before any drawing because it fills the lateinit bitmaps and source
 * rectangles that the icon helpers read.
 */
package com.dorvodor.photographertools.common.elevation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.elevation.ChartType
import app.elevation.BoundingBox
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.overlay.ShootState
import app.util.StringFormatter
import com.solriza.common.ResponsiveHorizontalScrollView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class ElevationChart : View {
    /**
     * Created lazily on the first onDraw that gets past the data checks, then attached to the
     * parent scroll view; the null check keeps it from being replaced on later draws.
     */
    private var mScrollListener: ResponsiveHorizontalScrollView.OnScrollListener? = null

    // Elevation data
    var mResult: PathElevationProfile? = null

    // Painting objects
    private var mPaintElevationFill: Paint? = null
    /**
     * Fill and outline share one Path, so the outline is drawn over the semi-transparent fill.
     */
    private var mPaintElevationStroke: Paint? = null
    /**
     * Stroke width comes from resources in initPaints.
     */
    private var mPaintMarkerStroke: Paint? = null
    /**
     * Used with FILL_AND_STROKE, so the highlight circle's visible size comes mostly from the
     * stroke width rather than its 1-pixel radius.
     */
    private var mPaintHighlight: Paint? = null
    private var mPaintGrid: Paint? = null
    /**
     * Its shader or color is reset on each draw for the current chart type: a gradient for the
     * camera modes, or a solid sun or moon color with the shader cleared.
     */
    private var mPaintLine: Paint? = null
    /**
     * Shared by every icon draw; bitmap filtering smooths the scaling from source bitmap size to
     * the smaller destination rectangle.
     */
    private var mPaintBitmap: Paint? = null
    /**
     * Centered text, so the x passed to drawText is the middle of the label.
     */
    private var mPaintText: Paint? = null
    var mPaintScene: Paint? = null
    var mPaintSceneFill: Paint? = null
    var mPaintCamera: Paint? = null
    var mPaintCameraFill: Paint? = null
    /**
     * Draws the vertical segments between a terrain point and the raised camera, shadow or end
     * point.
     */
    var mPaintShadow: Paint? = null

    /**
     * Index into result.pointList; -1, or any value outside the list, means no highlight is drawn.
     */
    private var mHighlightIndex = -1

    // Display size
    private val mSize = Point()

    /**
     * Read only in onDraw; setChartType changes it without forcing a redraw.
     */
    private var mChartType = ChartType.Elevation

    // Camera, scene, and marker icons
    lateinit var mBitmapCamera: Bitmap
    /**
     * The vertical variants are chosen when ShootState.isLandscape is true.
     */
    lateinit var mBitmapVerticalCamera: Bitmap
    lateinit var mBitmapScene: Bitmap
    lateinit var mBitmapVerticalScene: Bitmap

    /**
     * Source rectangle for moon bitmaps, sized from SkyBitmaps.moonBitmap after
     * SkyBitmaps.loadBitmaps has run.
     */
    private var mRectBitmapMoon: Rect? = null
    lateinit var mRectBitmapScene: Rect
    lateinit var mRectBitmapCamera: Rect
    private var mBitmapMarker: Bitmap? = null
    /**
     * Filled once in initPaints; its height places the distance label inside the bottom margin.
     */
    private var mTextBounds: Rect? = null

    // Mode
    private var mFit: Boolean = true

    // Margins around the chart
    var topGap = 60
    /**
     * Margins are in pixels and are added around the chart size in onMeasure and subtracted from
     * the view size in onDraw.
     */
    var bottomGap = 80
    var leftGap = 80
    var rightGap = 80

    /**
     * Stores the icon drawn at the end of the line in MarkerElevation mode; a null bitmap makes
     * drawMarkerIcon draw nothing.
     */
    fun setMarkerBitmap(bitmap: Bitmap?) {
        mBitmapMarker = bitmap
    }

    /**
     * Normalized distance from the starting point
     */
    private fun normalizeDistance(p: BoundingBox?, maxX: Double): Float {
        // Gives the ratio of the point's maxX to the total, so maxX 0 maps to 0 and maxX equal to
        // maxX of the total maps to 1. It throws if p is null.
        return (p!!.maxX / maxX).toFloat()
    }

    /**
     * Normalized elevation
     */
    private fun normalizeElevation(p: Double, range: Double, minY: Double): Float {
        // Maps minY to 0 and minY + range to 1; for example p = 150, minY = 100, range = 200 gives
        // 0.25. A zero range gives NaN or infinity under double arithmetic.
        return ((p - minY) / range).toFloat()
    }

    /**
     * Init gesture detector
     */
    private fun initGestureDetector() {
        // onDown must return true, or the detector receives no later events of the gesture and
        // cannot report the single tap.
        val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(e: MotionEvent) {

            }

            // A tap toggles between fit and zoomed-in sizing; setFit re-measures and redraws.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                setFit(!mFit)
                return true
            }


            // Returning false from fling and scroll leaves those gestures unconsumed.
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                return false
            }
        })
        // Every touch on the view goes to the detector through handleTouch.
        setOnTouchListener { view, motionEvent -> handleTouch(gestureDetector, view, motionEvent) }
    }

    /**
     * Init paint objects
     */
    private fun initPaints() {
        val context = context

        // Must come before the moon rectangle at the end of this method, which reads
        // SkyBitmaps.moonBitmap.
        SkyBitmaps.loadBitmaps(context)

        val res = resources
        val tinyWidth = res.getDimensionPixelSize(R.dimen.tinyStrokeWidth)
        val smallWidth = res.getDimensionPixelSize(R.dimen.smallStrokeWidth)
        val middleWidth = res.getDimensionPixelSize(R.dimen.middleStrokeWidth)
        val fill = Paint.Style.FILL
        val stroke = Paint.Style.STROKE
        val both = Paint.Style.FILL_AND_STROKE

        mPaintElevationFill = Paint(Paint.ANTI_ALIAS_FLAG)
        // The alpha is set after the color because setting the color also replaces the alpha.
        mPaintElevationFill!!.color = 0x448FF2
        mPaintElevationFill!!.alpha = 128
        mPaintElevationFill!!.style = fill

        mPaintElevationStroke = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintElevationStroke!!.color = 0xF2F2F2
        mPaintElevationStroke!!.alpha = 255
        mPaintElevationStroke!!.strokeWidth = tinyWidth.toFloat()
        mPaintElevationStroke!!.style = stroke

        mPaintLine = Paint(Paint.ANTI_ALIAS_FLAG)
        // No color or shader is set here; onDraw supplies one for each chart type before drawing.
        mPaintLine!!.alpha = 255
        mPaintLine!!.strokeWidth = tinyWidth.toFloat()
        mPaintLine!!.style = stroke

        mPaintMarkerStroke = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintMarkerStroke!!.color = 0xF2F2F2
        mPaintMarkerStroke!!.alpha = 255
        mPaintMarkerStroke!!.strokeWidth = smallWidth.toFloat()
        mPaintMarkerStroke!!.style = both

        mPaintHighlight = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintHighlight!!.color = 0xCC2222
        mPaintHighlight!!.alpha = 255
        mPaintHighlight!!.strokeWidth = middleWidth.toFloat()
        mPaintHighlight!!.style = both

        mPaintGrid = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintGrid!!.color = Color.BLACK
        mPaintGrid!!.strokeWidth = middleWidth.toFloat()
        mPaintGrid!!.style = stroke

        mPaintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        // Painting a bitmap uses only this paint's alpha, not its color; the color and style have
        // no effect on the icons.
        mPaintBitmap!!.color = res.getColor(R.color.target)
        mPaintBitmap!!.style = both
        mPaintBitmap!!.isFilterBitmap = true
        mPaintBitmap!!.isDither = true

        mPaintScene = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintScene!!.style = stroke
        mPaintScene!!.alpha = 128
        mPaintScene!!.color = resources.getColor(R.color.circle_scene)
        mPaintScene!!.strokeWidth = tinyWidth.toFloat()

        mPaintSceneFill = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintSceneFill!!.style = fill
        mPaintSceneFill!!.color = resources.getColor(R.color.circle_scene_fill_locked)

        mPaintCamera = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintCamera!!.style = stroke
        mPaintCamera!!.alpha = 128
        mPaintCamera!!.color = resources.getColor(R.color.circle)
        mPaintCamera!!.strokeWidth = tinyWidth.toFloat()

        mPaintCameraFill = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintCameraFill!!.style = fill
        mPaintCameraFill!!.color = resources.getColor(R.color.circle_fill_locked)

        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText!!.style = fill
        mPaintText!!.textSize = resources.getDimension(R.dimen.smallerText)
        mPaintText!!.textAlign = Paint.Align.CENTER
        mPaintText!!.color = resources.getColor(R.color.info)

        mPaintShadow = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintShadow!!.strokeWidth = middleWidth.toFloat()
        mPaintShadow!!.strokeCap = Paint.Cap.BUTT
        mPaintShadow!!.color = Color.WHITE
        mPaintShadow!!.style = both

        mTextBounds = Rect()
        // Only the first two characters are measured; only the height of the bounds is used, in
        // the distance label position.
        mPaintText!!.getTextBounds("ABC", 0, 2, mTextBounds)

        // The casts assume these drawables are BitmapDrawables; any other drawable type throws
        // ClassCastException here.
        mBitmapCamera = (resources.getDrawable(R.drawable.view_camera_horizontal) as BitmapDrawable).bitmap
        mBitmapVerticalCamera = (resources.getDrawable(R.drawable.view_camera_vertical) as BitmapDrawable).bitmap
        // The camera source rectangle is sized from the horizontal bitmap and is used for both
        // orientations in drawCamera.
        mRectBitmapCamera = Rect(0, 0, mBitmapCamera.width, mBitmapCamera.height)

        mBitmapScene = (resources.getDrawable(R.drawable.view_scene_horizontal) as BitmapDrawable).bitmap
        mBitmapVerticalScene = (resources.getDrawable(R.drawable.view_scene_vertical) as BitmapDrawable).bitmap
        mRectBitmapScene = Rect(0, 0, mBitmapScene.width, mBitmapScene.height)

        mRectBitmapMoon = Rect(0, 0, SkyBitmaps.moonBitmap.width, SkyBitmaps.moonBitmap.height)
    }

    /*
 * Forward touch events to the gesture detector
 */
    private fun handleTouch(
        gestureDetector: GestureDetector,
        view: View,
        event: MotionEvent
    ): Boolean {
        // The view's own argument is unused; the detector's result becomes the touch listener's
        // result.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Nothing is drawn without a result or with a zero maxDistance. A zero maxDistance would also
     * make every normalized x divide by zero.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val result = mResult ?: return
        if (result.maxDistance == 0.0) {
            // No elevation data yet
            return
        }

        ///////////////////////
        // Draw elevation profile
        ///////////////////////
        val w = width
        val h = height
        val chartWidth = w - leftGap - rightGap
        // Chart area in pixels; for a 540-pixel-high view with gaps 60 and 80, chartHeight is 400.
        val chartHeight = h - bottomGap - topGap

        // The cast requires the direct parent to be a ResponsiveHorizontalScrollView; any other
        // parent throws here.
        val scrollView = parent as ResponsiveHorizontalScrollView
        if (mScrollListener == null) {
            mScrollListener = object : ResponsiveHorizontalScrollView.OnScrollListener {

                override fun onScrolled(
                    v: ResponsiveHorizontalScrollView,
                    scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
                ) {
                }

                // Redraws once scrolling stops.
                override fun onScrollIdle(v: ResponsiveHorizontalScrollView) {
                    invalidate()
                }
            }
            scrollView.onScrollListener = mScrollListener
        }

        val path = result.pointList

        scrollView.getDrawingRect(Rect())

        val pathLength = path.size
        if (pathLength == 0) {
            return
        }

        // Add camera view elevation
        val cameraElevationAdjusted = NearestMarker.adjustElevation(path[0].elevation!!, path[0].latLng)
        // The camera's adjusted elevation widens the range so the raised camera point stays inside
        // the chart.
        val maxElevation = max(result.maxElevation, cameraElevationAdjusted)
        val minElevation = min(result.minElevation, cameraElevationAdjusted)
        val elevationRange = maxElevation - minElevation

        // Coordinates are stored interleaved as x0, y0, x1, y1 and so on, so point i sits at i*2
        // and i*2+1.
        val pointCount = pathLength * 2
        val coordinates = FloatArray(pointCount)
        for (i in 0 until pathLength) {
            val currentPath = path[i]
            coordinates[i * 2] = chartWidth * normalizeDistance(currentPath, result.maxDistance) + leftGap
            // Y is flipped because canvas y grows downward: with topGap 60 and chartHeight 400,
            // minElevation maps to 460 and maxElevation to 60.
            coordinates[i * 2 + 1] = (topGap + chartHeight) - chartHeight * normalizeElevation(
                currentPath.elevation!!,
                elevationRange,
                minElevation
            )
        }
        // With one point, start and end are the same pair.
        val startX = coordinates[0]
        val startY = coordinates[1]
        val endX = coordinates[pointCount - 2]
        val endY = coordinates[pointCount - 1]

        // Path to fill
        val pathFill = Path()
        pathFill.moveTo(startX, startY)
        // Interior points only; the loop is empty for paths of one or two points.
        for (i in 1 until pathLength - 1) {
            pathFill.lineTo(coordinates[i * 2], coordinates[i * 2 + 1])
        }
        pathFill.lineTo(endX, endY)
        // Drops to the chart bottom and back to the start, so closing the path gives a region that
        // can be filled under the terrain line.
        pathFill.lineTo(endX, (h - bottomGap).toFloat())
        pathFill.lineTo(startX, (h - bottomGap).toFloat())
        pathFill.close()
        canvas.drawPath(pathFill, mPaintElevationFill!!)
        canvas.drawPath(pathFill, mPaintElevationStroke!!)

        // Draw straight path from start to end
        val displacedY = (h - bottomGap).toFloat()
        // The start and end shadow heights are the terrain elevation raised by
        // PlanSettings.sunAngleOffset, mapped with the same scale as the profile.
        val startShadowY =
            displacedY - chartHeight * normalizeElevation(
                path[0].elevation!! + PlanSettings.sunAngleOffset,
                elevationRange,
                minElevation
            )
        // Y position of the camera from its adjusted elevation, which can sit above the terrain at
        // startY.
        val startY0 =
            displacedY - chartHeight * normalizeElevation(cameraElevationAdjusted, elevationRange, minElevation)
        // Equals displacedY; both are the chart bottom edge.
        val shadowStartY0 = (h - bottomGap).toFloat()
        val endShadowY =
            shadowStartY0 - chartHeight * normalizeElevation(
                path[path.size - 1].elevation!! + PlanSettings.sunAngleOffset,
                elevationRange,
                minElevation
            )

        // Elevation mode draws the sight line from the raised camera to the raised end point and
        // shows the camera and scene icons there.
        if (mChartType === ChartType.Elevation) {
            val path = Path()
            path.moveTo(startX, startY0)
            path.lineTo(endX, endShadowY)
            // The gradient runs between the terrain start and end points, not the line's raised
            // ends, and CLAMP repeats the edge colors beyond them. Passing null positions spreads
            // the colors evenly.
            val radialGradientLine = android.graphics.LinearGradient(
                startX, startY, endX, endY, result.gradientColors!!, null,
                Shader.TileMode.CLAMP
            )
            mPaintLine!!.shader = radialGradientLine
            canvas.drawPath(path, mPaintLine!!)

            drawCamera(canvas, startX, startY0)
            // Joins the terrain to the raised camera point; omitted when they coincide.
            if (startY0 != startY) {
                canvas.drawLine(startX, startY, startX, startY0, mPaintShadow!!)
            }
            drawScene(canvas, endX, endShadowY)
            if (endShadowY != endY) {
                canvas.drawLine(endX, endY, endX, endShadowY, mPaintShadow!!)
            }
        } else if (mChartType === ChartType.MarkerElevation) {
            // Same as Elevation mode except the line ends on the terrain end point and the marker
            // bitmap replaces the scene icon.
            val path = Path()
            path.moveTo(startX, startY0)
            path.lineTo(endX, endY)
            val radialGradientLine = android.graphics.LinearGradient(
                startX, startY, endX, endY, result.gradientColors!!, null,
                Shader.TileMode.CLAMP
            )
            mPaintLine!!.shader = radialGradientLine
            canvas.drawPath(path, mPaintLine!!)

            drawCamera(canvas, startX, startY0)
            if (startY0 != startY) {
                canvas.drawLine(startX, startY, startX, startY0, mPaintShadow!!)
            }
            drawMarkerIcon(canvas, endX, endY)
        } else if (mChartType === ChartType.SunLight) {
            // When the offset leaves the start point unchanged, the scene icon sits there;
            // otherwise only a connecting segment is drawn and no scene icon.
            if (startShadowY == startY) {
                drawScene(canvas, startX, startY)
            } else {
                canvas.drawLine(startX, startY, startX, startShadowY, mPaintShadow!!)
            }
            mPaintLine!!.shader = null
            // Clearing the shader is needed because a gradient left from a camera mode would
            // override this color.
            mPaintLine!!.color = resources.getColor(R.color.sun)
            // The altitude becomes a pixel slope, one pixel up per 1/slope pixels across, with no
            // rescaling between the chart's x and y scales.
            val slope = tan(Math.toRadians(PlanSettings.sunCalc.sunAltitude)).toFloat()
            var x = 0f
            var y: Float
            if (slope > 0) {
                // For a positive slope the ray runs up to the top margin. For example startShadowY
                // 400, topGap 60, slope 1 and startX 80 give x = 420. If that passes endX = 300,
                // the ray stops at x = 300, y = 400 - 220 = 180.
                x = (startShadowY - topGap) / slope + startX
                y = topGap.toFloat()
                if (x > endX) {
                    x = endX
                    y = startShadowY - (endX - startX) * slope
                }
            } else {
                // A zero or negative slope ends the ray at endX, level or lower on screen than its
                // start.
                x = endX
                y = (startShadowY - (endX - startX) * slope)
            }
            canvas.drawLine(startX, startShadowY, x, y, mPaintLine!!)

            // The sun icon is centered on the ray's end point.
            drawSunIcon(canvas, x, y)
        } else if (mChartType === ChartType.MoonLight) {
            if (startShadowY == startY) {
                drawScene(canvas, startX, startY)
            } else {
                canvas.drawLine(startX, startY, startX, startShadowY, mPaintShadow!!)
            }
            mPaintLine!!.shader = null
            mPaintLine!!.color = resources.getColor(R.color.moon)
            // Same ray construction as the sun case, driven by the moon altitude.
            val slope = tan(Math.toRadians(PlanSettings.sunCalc.moonAltitude)).toFloat()
            var x = 0f
            var y: Float
            if (slope > 0) {
                x = (startShadowY - topGap) / slope + startX
                y = topGap.toFloat()
                if (x > endX) {
                    x = endX
                    y = startShadowY - (endX - startX) * slope
                }
            } else {
                x = endX
                y = (startShadowY - (endX - startX) * slope)
            }
            canvas.drawLine(startX, startShadowY, x, y, mPaintLine!!)

            // The moon icon is drawn at the ray's end point.
            drawMoonIcon(canvas, x, y)
        }

        ///////////////////////
        // Highlight chosen point
        ///////////////////////
        if (mHighlightIndex >= 0 && mHighlightIndex < pathLength) {
            // Reuses the already-scaled coordinates, so the highlight lands exactly on the profile
            // line.
            val canvasX = coordinates[mHighlightIndex * 2]
            val canvasY = coordinates[mHighlightIndex * 2 + 1]
            // Drawn after the overlays, so it stays on top of them.
            canvas.drawCircle(canvasX, canvasY, 1f, mPaintHighlight!!)
        }

        ///////////////////////
        // Print distance
        ///////////////////////
        drawDistance(canvas, (startX + endX) / 2, (h - bottomGap / 2 + mTextBounds!!.height() / 2).toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure provides a fallback size kept when no result or no points exist.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val result = mResult ?: return
        val path = result.pointList

        ///////////////////////
        // Change the canvas width based on mode
        ///////////////////////
        if (path == null || path.isEmpty()) {
            // Without points there is no camera elevation to include, so the default measurement
            // stands.
            return
        }

        // The elevation range here matches the one onDraw uses, so the measured aspect ratio fits
        // the drawn chart.
        val cameraElevationAdjusted = NearestMarker.adjustElevation(path[0].elevation!!, path[0].latLng)
        val cameraElevation = if (path.size > 0) cameraElevationAdjusted else 0.0
        val maxElevation = max(result.maxElevation, cameraElevation)
        val minElevation = min(result.minElevation, cameraElevation)
        val elevationHeight = maxElevation - minElevation

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Sizing uses the full display width rather than the parent's width spec.
        wm.defaultDisplay.getSize(mSize)

        val screenWidth = mSize.x
        val minimumHeight = suggestedMinimumHeight
        // The height comes from the parent's spec, falling back to the suggested minimum.
        val screenHeight = View.getDefaultSize(minimumHeight, heightMeasureSpec)

        var newWidth: Int
        var newHeight: Int
        if (mFit) {
            // Fit mode fills the screen width and sets the height to match the profile's aspect
            // ratio. For example a width of 920, an elevationHeight of 0.5 and a maxDistance of 10
            // give ceil(46) = 46.
            newWidth = screenWidth - leftGap - rightGap
            newHeight = ceil((newWidth.toDouble() * elevationHeight / result.maxDistance)).toInt()
            if (newHeight + leftGap + rightGap >= screenHeight) {
                newHeight = screenHeight - bottomGap - topGap
                // When the height would not fit, the height is capped and the width is recomputed
                // from the same ratio.
                newWidth = ceil(newHeight.toDouble() * result.maxDistance / elevationHeight).toInt()
            }
        } else {
            // Zoomed mode doubles the fit width, so the parent scroll view has content to scroll;
            // the height cap is also doubled.
            newWidth = (screenWidth - leftGap - rightGap) * 2
            newHeight = ceil((newWidth.toDouble() * elevationHeight / result.maxDistance)).toInt()
            if (newHeight + leftGap + rightGap >= (screenHeight - topGap - bottomGap) * 2 + topGap + bottomGap) {
                newHeight = (screenHeight - bottomGap - topGap) * 2
                newWidth = ceil(newHeight.toDouble() * result.maxDistance / elevationHeight).toInt()
            }
        }
        // Margins are added back so onDraw's chart area equals newWidth by newHeight.
        setMeasuredDimension(newWidth + leftGap + rightGap, newHeight + topGap + bottomGap)
    }

    /**
     * Draw camera icon.
     */
    private fun drawCamera(canvas: Canvas, x: Float, y: Float) {
        // The destination is half the bitmap's width on each side, with its bottom center at (x,
        // y), so the icon stands on the point.
        val iconRadius = (mRectBitmapCamera.width() / 4).toFloat()
        if (ShootState.isLandscape) {
            canvas.drawBitmap(
                mBitmapVerticalCamera,
                mRectBitmapCamera,
                RectF(x - iconRadius, y - iconRadius * 2, x + iconRadius, y),
                mPaintBitmap
            )
        } else {
            canvas.drawBitmap(
                mBitmapCamera,
                mRectBitmapCamera,
                RectF(x - iconRadius, y - iconRadius * 2, x + iconRadius, y),
                mPaintBitmap
            )
        }
    }

    /**
     * Draw scene icon.
     */
    private fun drawScene(canvas: Canvas, x: Float, y: Float) {
        // Placed the same way as the camera icon: bottom center on the point, half the bitmap
        // width.
        val iconRadius = (mRectBitmapScene.width() / 4).toFloat()
        if (ShootState.isLandscape) {
            canvas.drawBitmap(
                mBitmapVerticalScene,
                mRectBitmapScene,
                RectF(x - iconRadius, y - iconRadius * 2, x + iconRadius, y),
                mPaintBitmap
            )
        } else {
            canvas.drawBitmap(
                mBitmapScene,
                mRectBitmapScene,
                RectF(x - iconRadius, y - iconRadius * 2, x + iconRadius, y),
                mPaintBitmap
            )
        }
    }

    /**
     * Draw distance.
     */
    private fun drawDistance(canvas: Canvas, x: Float, y: Float) {
        // Builds the label from the distance and colon resources, then appends the formatted
        // distance.
        val colon = resources.getString(StringResourceIds.label_colon)
        val label = StringFormatter.combine(colon, resources.getString(StringResourceIds.label_distance))

        val units = MainActivity.getUnitNames()

        // maxDistance is multiplied by 1000 before it reaches formatDistanceLarge; throws if
        // mResult is null.
        val distance = label + StringUtils.formatDistanceLarge(units, mResult!!.maxDistance * 1000)

        // The y passed in is the baseline. For example h = 540, bottomGap = 80 and a text height
        // of 20 give 540 - 40 + 10 = 510, which centers the text in the bottom margin.
        canvas.drawText(distance, x, y, mPaintText!!)
    }

    /**
     * Draw sun icon.
     */
    private fun drawSunIcon(canvas: Canvas, x: Float, y: Float) {
        // Unlike the camera and scene icons, the sun icon is centered on (x, y). The scene
        // rectangle serves as both the source region and the size.
        val iconRadius = (mRectBitmapScene.width() / 4).toFloat()
        canvas.drawBitmap(
            SkyBitmaps.selectSunBitmap(false),
            mRectBitmapScene,
            RectF(x - iconRadius, y - iconRadius, x + iconRadius, y + iconRadius),
            mPaintBitmap
        )
    }

    /**
     * Draw moon icon.
     */
    private fun drawMoonIcon(canvas: Canvas, x: Float, y: Float) {
        val iconRadius = (mRectBitmapMoon!!.width() / 4).toFloat()
        // A new phase bitmap is built from the moon elongation on every draw.
        val moonBitmap =
            SkyBitmaps.createMoonPhaseBitmap(PlanSettings.sunCalc.moonElongation)
        canvas.drawBitmap(
            moonBitmap,
            mRectBitmapMoon,
            RectF(x - iconRadius, y - iconRadius, x + iconRadius, y + iconRadius),
            mPaintBitmap
        )
    }

    /**
     * Draw marker icon.
     */
    private fun drawMarkerIcon(canvas: Canvas, x: Float, y: Float) {

        if (mBitmapMarker != null) {
            // Sizes and positions the marker like the camera icon, using the marker's own
            // dimensions.
            val iconRadius = (mBitmapMarker!!.width / 4).toFloat()
            val src = Rect(0, 0, mBitmapMarker!!.width, mBitmapMarker!!.height)
            canvas.drawBitmap(
                mBitmapMarker!!, src,
                RectF(x - iconRadius, y - iconRadius * 2, x + iconRadius, y), mPaintBitmap
            )
        }
    }

    /**
     * Set fit mode
     * @param fit Fit mode if true, zoomed-in mode if false
     */
    fun setFit(fit: Boolean) {
        // requestLayout is needed because onMeasure depends on mFit, and invalidate redraws at the
        // new size.
        mFit = fit
        requestLayout()
        invalidate()
    }

    /**
     * Set highlighted index in Path for the chart
     * @param i The index in the Path object
     */
    fun setHighlight(i: Int) {
        // No bounds check here; onDraw ignores indexes outside the point list.
        mHighlightIndex = i
        invalidate()
    }

    /**
     * Only stores the type; it appears on the next draw, so callers wanting an immediate change
     * must trigger one.
     */
    fun setChartType(chartType: ChartType) {
        mChartType = chartType
    }

    /**
     * Each constructor sets up paints and bitmaps, and then touch handling, before the view can be
     * drawn.
     */
    constructor(context: Context) : super(context) {
        initPaints()
        initGestureDetector()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
        initGestureDetector()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {

        initPaints()

        initGestureDetector()
    }
}

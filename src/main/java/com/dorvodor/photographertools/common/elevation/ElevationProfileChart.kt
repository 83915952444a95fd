/*
 * Draws a terrain elevation chart for a PathElevationProfile as a filled polygon, then adds an
 * overlay picked by chartType, a highlighted sample and a one-line text label. setResult stores
 * the profile and clears the cached points and fillPath. onDraw calls buildPath to rebuild them on
 * the next draw, and then draws from them. Touches pass through a GestureDetector into selectAt,
 * which turns a tap's x into a sample index, sets highlight (this triggers a redraw) and passes
 * the sample's location to MainActivity.instance.showElevationProfile. The constructors create
 * paints and bitmaps once, before any drawing.
 */
package com.dorvodor.photographertools.common.elevation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.camera.GeodesicCalculator
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import app.elevation.BoundingBox
import app.elevation.ChartType
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.geo.LatLng2
import app.overlay.ShootState
import app.util.StringFormatter

class ElevationProfileChart : View {


    /**
     * Index of the selected sample, with -1 for none. In ElevationProfile mode it indexes
     * pointList; in the other modes selectAt stores an index into pointsByIndex. The setter calls
     * invalidate, so each selection redraws the chart right away.
     */
    var highlight = -1
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Chooses the overlay that onDraw draws and how selectAt and drawLabel read highlight. Setting
     * it neither invalidates the view nor clears the cached path. onDraw's when has no branch for
     * ElevationProfile, so that type draws only the fill, the highlight and the label.
     */
    var chartType = ChartType.Elevation

    /**
     * Pixel gaps between the view edges and the x of the first and last samples; selectAt
     * subtracts leftMargin so that tap positions line up with buildPath's x mapping.
     */
    private var leftMargin = 30
    private var rightMargin = 30

    /**
     * With both paddings at zero, the chart baseline topPadding + profileYSpace equals the view
     * height.
     */
    private var topPadding = 0

    private var bottomPadding = 0

    /**
     * Stays null until setResult is called; onDraw returns early while it is null.
     */
    private var profile: PathElevationProfile? = null

    /**
     * Flattened screen coordinates [x0, y0, x1, y1, ...], one pair per pointList entry, so its
     * size is 2 * pointList.size. It stays null until buildPath runs with a non-empty list, and is
     * rebuilt only after setResult clears it.
     */
    private var points: FloatArray? = null

    // Reusable Path for drawing the main background and stroke
    private var fillPath: Path? = null

    /**
     * Drawn at the end of the line in MarkerElevation mode; while it is null, drawMarker draws
     * nothing.
     */
    private var markerBitmap: Bitmap? = null

    /**
     * Bounds of "ABC" in textPaint; onDraw uses their height to place the label baseline just
     * below the top edge.
     */
    private var textBounds: Rect? = null

    /**
     * Source rectangle covering the whole horizontal camera bitmap; drawCamera uses it for the
     * vertical bitmap too.
     */
    private lateinit var mRectBitmapCamera: Rect

    private lateinit var mBitmapCamera: Bitmap

    private lateinit var mBitmapVerticalCamera: Bitmap

    /**
     * Source rectangle of the horizontal scene bitmap; drawScene uses it for both scene bitmaps,
     * and drawSunIcon uses it for the sun bitmap and to size the sun.
     */
    private lateinit var mRectBitmapScene: Rect

    private lateinit var mBitmapScene: Bitmap

    private lateinit var mBitmapVerticalScene: Bitmap

    /**
     * Source rectangle of SkyBitmaps.moonBitmap, used when drawing each moon phase bitmap.
     */
    private var moonRect: Rect? = null

    /**
     * Every paint below starts as null and is assigned in initPaints, which each constructor
     * calls, so the !! reads in the draw code succeed once the view exists.
     */
    private var fillPaint: Paint? = null

    private var grayStrokePaint: Paint? = null

    private var gradientPaint: Paint? = null

    private var grayFillPaint: Paint? = null

    private var orangePaint: Paint? = null

    private var blackStrokePaint: Paint? = null

    private var bitmapPaint: Paint? = null

    private var textPaint: Paint? = null

    private var scenePaint: Paint? = null

    private var sceneLockedFillPaint: Paint? = null

    private var circlePaint: Paint? = null

    private var circleLockedFillPaint: Paint? = null

    private var linePaint: Paint? = null


    /**
     * Each constructor runs initPaints before initTouch, so the lateinit bitmaps and paints are
     * set before any touch or draw can reach them.
     */
    constructor(context: Context) : super(context) {
        initPaints()
        initTouch()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
        initTouch()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
        initTouch()
    }

    /**
     * Maps a touch x to a sample. In ElevationProfile mode the tap becomes a fraction of the
     * plotted width, and the first point whose distance fraction is greater wins. In the other
     * modes the fraction is scaled straight to an array index. Either way a hit sets highlight and
     * calls showElevationProfile; a miss leaves everything unchanged. A profile must have been set
     * before the first touch, or profile!! throws.
     */
    private fun selectAt(x: Float, y: Float, preview: Boolean) {

        val width = this.width

        // Computed as a double so that the factor and index divisions below are not integer
        // divisions.
        val profileXSpace = (width - leftMargin - rightMargin).toDouble()
        if (chartType == ChartType.ElevationProfile) {
            // Example: width 360 with 30 px margins gives 300 px of space; a tap at x = 180 gives
            // factor 0.5.
            val factor = (x - leftMargin) / profileXSpace
            val profile = profile!!
            val profileString = profile.pointList
            var i = 0
            val size = profileString.size
            while (i < size) {
                val point = profileString[i]
                // maxX / maxDistance is the point's fraction of the full length; with maxDistance
                // 10, the first point whose maxX exceeds 5 is chosen. A tap right of the last
                // point matches nothing and returns without a change.
                if (point.maxX / profile.maxDistance > factor) {
                    highlight = i
                    MainActivity.instance.showElevationProfile(point.latLng)
                    return
                }
                i++
            }
        } else {
            // Pick from the array
            val points = profile!!.pointsByIndex
            // Example: with 100 entries, 300 px of space and x = 180, p = round(150 * 100 / 300) =
            // 50. Taps left of the margin give negative indices, which the check below rejects.
            val p = Math.round(((x - leftMargin) * points.size).toDouble() / profileXSpace).toInt()
            if (p < 0 || p >= points.size) {
                return
            }
            val point = points[p]
            // Null entries in pointsByIndex cannot be selected; the tap is ignored.
            if (point != null) {
                highlight = p
                MainActivity.instance.showElevationProfile(point)
            }
        }
    }

    /**
     * Converts pointList into screen coordinates in points and builds fillPath, a closed polygon
     * from the profile line down to the chart baseline. x is the point's distance fraction across
     * the plotted width. y rises from the baseline by the elevation's fraction of the range. With
     * an empty list, points and fillPath stay null.
     */
    private fun buildPath() {
        val width = this.width
        val height = this.height
        val profileXSpace = width - leftMargin - rightMargin
        val profileYSpace = height - bottomPadding - topPadding

        val profileString = profile!!.pointList
        val size = profileString.size
        if (size > 0) {
            // 1. Calculate Min/Max elevations
            val firstElevation = profileString[0].elevation
            // The first sample's elevation must be non-null. Its adjusted value joins the range,
            // so the raised start point that onDraw draws at y2 stays inside the same scale.
            val firstAdjustedEl = NearestMarker.adjustElevation(firstElevation!!, profileString[0].latLng)

            // onDraw repeats this min/max calculation, so any change here must be matched there,
            // or the overlays will drift off the fill.
            val maxElevation = Math.max(profile!!.maxElevation, firstAdjustedEl)
            val minElevation = Math.min(profile!!.minElevation, firstAdjustedEl)
            val adjustedMaxEl = maxElevation

            val elevationDiff = (adjustedMaxEl - minElevation)

            // 2. Allocate float array
            points = FloatArray(size * 2)

            // 3. Populate float array relative to the 'bottom' Y coordinate
            val targetMaxDistance = profile!!.maxDistance

            for (i in 0 until size) {
                val point = profileString[i]
                val x = leftMargin + profileXSpace * normalizedX(point, targetMaxDistance)
                // Example: profileYSpace 200, min 100, max 300 and elevation 200 give a fraction
                // of 0.5, so y = 200 - 100 = 100, halfway up the chart.
                val y = (topPadding + profileYSpace).toFloat() - profileYSpace * normalizedY(point.elevation!!, elevationDiff, minElevation)

                val safeX = x
                val safeY = y

                points!![i * 2] = safeX
                points!![i * 2 + 1] = safeY
            }


            // 4. Generate the base Path for the fill
            // The profile line is closed along the bottom edge of the chart area
            val p1x = points!![0]
            // Pairs 0 and size - 1 are the start and end of the line; with a single sample both
            // name the same point.
            val p1y = points!![1]
            val p2x = points!![points!!.size - 2]
            val p2y = points!![points!!.size - 1]

            fillPath = Path()

            fillPath!!.moveTo(p1x, p1y)
            // Joins the inner samples; the last one is added separately after the loop.
            for (k in 1 until size - 1) {
                val x = points!![k * 2]
                val y = points!![k * 2 + 1]
                fillPath!!.lineTo(x, y)
            }
            fillPath!!.lineTo(p2x, p2y)

            // Complete the polygon for the fill
            fillPath!!.lineTo(p2x, (topPadding + profileYSpace).toFloat()) // Bottom right
            fillPath!!.lineTo(p1x, (topPadding + profileYSpace).toFloat()) // Bottom left
            fillPath!!.close()
        }
    }

    /**
     * Draws the camera icon standing on (x, y): its bottom edge sits at y and it is centred on x.
     * Its side is half the bitmap width; a 96 px bitmap gives boundingBox 24 and a 48 x 48 icon.
     * ShootState.isLandscape picks the vertical bitmap into the same rectangle.
     */
    private fun drawCamera(canvas: Canvas, x: Float, y: Float) {
        val boundingBox = (mRectBitmapCamera.width() / 4).toFloat()


        if (ShootState.isLandscape) {
            val rect = RectF(x - boundingBox, y - 2 * boundingBox,
                    x + boundingBox, y)
            canvas.drawBitmap(mBitmapVerticalCamera, mRectBitmapCamera, rect,
                    bitmapPaint)
        } else {
            val rect = RectF(x - boundingBox, y - 2 * boundingBox,
                    x + boundingBox, y)
            canvas.drawBitmap(mBitmapCamera, mRectBitmapCamera, rect,
                    bitmapPaint)
        }
    }

    /**
     * Anchored like drawCamera, but the size comes from the marker bitmap itself and the source is
     * the whole bitmap.
     */
    private fun drawMarker(canvas: Canvas, x: Float, y: Float) {
        markerBitmap?.let { bitmap ->
            val boundingBox = (bitmap.width / 4).toFloat()
            val rect = RectF(x - boundingBox, y - 2 * boundingBox,
                    x + boundingBox, y)
            canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), rect,
                    bitmapPaint)
        }
    }

    /**
     * Same anchoring and sizing as drawCamera, using the scene bitmaps and ShootState.isLandscape
     * to pick the orientation.
     */
    private fun drawScene(canvas: Canvas, x: Float, y: Float) {
        val boundingBox = (mRectBitmapScene.width() / 4).toFloat()
        if (ShootState.isLandscape) {
            val rect = RectF(x - boundingBox, y - 2 * boundingBox,
                    x + boundingBox, y)
            canvas.drawBitmap(mBitmapVerticalScene, mRectBitmapScene, rect,
                    bitmapPaint)
        } else {
            val rect = RectF(x - boundingBox, y - 2 * boundingBox,
                    x + boundingBox, y)
            canvas.drawBitmap(mBitmapScene, mRectBitmapScene, rect,
                    bitmapPaint)
        }
    }

    /**
     * Unlike the standing icons, the sun is centred on (x, y). Its size and source rectangle both
     * come from the scene bitmap.
     */
    private fun drawSunIcon(canvas: Canvas, x: Float, y: Float) {
        val boundingBox = (mRectBitmapScene.width() / 4).toFloat()

        val sunBitmap = SkyBitmaps.getSunBitmap()

        val rect = RectF(x - boundingBox, y - boundingBox,
                x + boundingBox, y + boundingBox)
        canvas.drawBitmap(sunBitmap, mRectBitmapScene, rect, bitmapPaint)
    }

    /**
     * Builds a moon phase bitmap from PlanSettings.sunCalc.moonElongation on every call and draws
     * it centred on (x, y), sized from moonRect.
     */
    private fun drawMoonPhase(canvas: Canvas, x: Float, y: Float) {
        val boundingBox = (moonRect!!.width() / 4).toFloat()
        canvas.drawBitmap(SkyBitmaps.createMoonPhaseBitmap(PlanSettings.sunCalc.moonElongation),
                moonRect, RectF(x - boundingBox, y - boundingBox,
                x + boundingBox, y + boundingBox),
                bitmapPaint)
    }

    /**
     * Builds one line of text and draws it centred on x, since textPaint uses Align.CENTER. With a
     * highlight in ElevationProfile mode it shows the distance, the looked-up elevation and the
     * grade at that sample. In the other modes it shows the distance from ShootState.targetCamera
     * and then the elevation. With no highlight it shows totals. Each distance and elevation is
     * multiplied by 1000 before formatting.
     */
    private fun drawLabel(canvas: Canvas, x: Float, y: Float) {
        if (highlight != -1) {
            if (chartType == ChartType.ElevationProfile) {
                // Reads profile.points, not pointList, at the highlighted index; lookupElevation
                // must return non-null here, or !! throws.
                val point = profile!!.points!![highlight]
                val labelColon = resources.getString(StringResourceIds.label_colon)
                var s = StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_distance))
                s += StringUtils.formatDistanceLarge(MainActivity.unitNames, point.maxX * 1000)
                s += " " + StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_elevation)) +
                        StringUtils.formatAltitudeInt(MainActivity.unitNames, ElevationService.instance
                                .lookupElevation(point.latLng, true)!! * 1000)
                s += " " + StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_grade)) +
                        StringUtils.formatPercentMode(profile!!.smoothedElevationAt(highlight), true)

                canvas.drawText(s, x, y, textPaint!!)
            } else {
                // pointsByIndex may hold nulls; for a null entry no label is drawn.
                val point = profile!!.pointsByIndex[highlight]
                if (point != null) {
                    val labelColon = resources.getString(StringResourceIds.label_colon)
                    var s = StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_elevation))
                    s += StringUtils.formatAltitudeInt(MainActivity.unitNames, ElevationService.instance
                            .lookupElevation(point, true)!! * 1000)
                    // Rebuilds s with the distance text first, so the line reads distance and then
                    // elevation.
                    s = StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_distance)) +
                            StringUtils.formatDistanceLarge(MainActivity.unitNames, MapProviders.distanceMeters(ShootState.targetCamera, point) * 1000) +
                            " " + s

                    canvas.drawText(s, x, y, textPaint!!)
                }
            }
        } else if (chartType == ChartType.ElevationProfile) {
            val labelColon = resources.getString(StringResourceIds.label_colon)
            var s = StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_distance))
            s += StringUtils.formatDistanceLarge(MainActivity.unitNames, profile!!.maxDistance * 1000)
            s += " " + StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_ascend)) + StringUtils.formatAltitudeInt(MainActivity.unitNames, (profile!!.totalAscent * 1000).toDouble())
            // Passes totalAscent and maxDistance, each scaled by its own constant, to
            // LineOfSight.computeHorizonDistance, and shows the result under the label_shenandoah
            // string.
            s += " " + StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_shenandoah)) + StringUtils.formatIntegerValue(LineOfSight.computeHorizonDistance(profile!!.totalAscent
                    * 3.28, profile!!.maxDistance * 0.00062137))
            canvas.drawText(s, x, y, textPaint!!)
        } else {
            val labelColon = resources.getString(StringResourceIds.label_colon)
            var s = StringFormatter.combine(labelColon, resources.getString(StringResourceIds.label_distance))
            s += StringUtils.formatDistanceLarge(MainActivity.unitNames, profile!!.maxDistance * 1000)
            canvas.drawText(s, x, y, textPaint!!)
        }
    }

    /**
     * Fraction of maxDistance for a sample, 0 at the start and 1 at the end; onDraw's maxDistance
     * check keeps the divisor non-zero.
     */
    private fun normalizedX(point: BoundingBox?, maxDistance: Double): Float {
        return (point!!.maxX / maxDistance).toFloat()
    }

    /**
     * Fraction of the elevation range, 0 at minElevation and 1 at the top. Values outside the
     * range, such as sun or moon angles, give fractions outside 0..1 and so fall outside the chart
     * band.
     */
    private fun normalizedY(elevation: Double, diffElevation: Double, minElevation: Double): Float {
        return ((elevation - minElevation) / diffElevation).toFloat()
    }

    private fun initTouch() {
        // Gesture detection
        val gestureDetector: GestureDetector
        // Every callback that receives a position runs selectAt, so pressing, dragging and tapping
        // all move the selection.
        gestureDetector = GestureDetector(getContext(), object : GestureDetector.OnGestureListener {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                selectAt(e2.x, e2.y, true)
                return false
            }

            // Returning true from onDown makes the touch listener claim the gesture, so that the
            // later move and up events reach the detector.
            override fun onDown(e: MotionEvent): Boolean {
                selectAt(e.x, e.y, true)
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                selectAt(e.x, e.y, false)
                return true
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }
        })
        // Touches near the top edge are not passed to the gesture detector
        setOnTouchListener { v, event ->
            if (event.y < 32) false else gestureDetector.onTouchEvent(event)
        }

    }

    /**
     * Creates every paint, loads the camera and scene bitmaps and measures the label height.
     * SkyBitmaps.loadBitmaps must run first, because moonRect reads SkyBitmaps.moonBitmap at the
     * end.
     */
    private fun initPaints() {
        SkyBitmaps.loadBitmaps(context)

        val tinyStrokeWidth = resources.getDimensionPixelSize(R.dimen.tinyStrokeWidth)
        val smallStrokeWidth = resources.getDimensionPixelSize(R.dimen.smallStrokeWidth)
        val middleStrokeWidth = resources.getDimensionPixelSize(R.dimen.middleStrokeWidth)

        // Paint styles shared below
        val FILL = Paint.Style.FILL
        val STROKE = Paint.Style.STROKE
        val FILL_STROKE = Paint.Style.FILL_AND_STROKE

        // 1. Fill Paint (Flat color under the line)
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            // The RGB literal has a zero alpha byte; setting alpha afterwards gives a
            // half-transparent fill. Setting alpha before the color would be overwritten.
            color = 0x448FF2
            alpha = 128
            style = FILL
        }

        // 2. Gray Stroke Paint
        grayStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The color carries no alpha byte, so the following alpha = 255 is what makes this
            // stroke opaque.
            color = 0xF2F2F2
            alpha = 255
            strokeWidth = tinyStrokeWidth.toFloat()
            style = STROKE
        }

        // No color or shader is set here; onDraw gives it a LinearGradient shader or a sun or moon
        // color for each chart type.
        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            alpha = 255
            strokeWidth = tinyStrokeWidth.toFloat()
            style = STROKE
        }

        // 3. Gray Fill Paint
        grayFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xF2F2F2
            alpha = 255
            strokeWidth = smallStrokeWidth.toFloat()
            style = FILL_STROKE
        }

        // 4. Orange Paint (highlighted point)
        orangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Used for the highlight dot; because the style is FILL_AND_STROKE, its stroke width
            // sets the dot's visible size, not the radius of 1.
            color = 0xCC2222
            alpha = 255
            strokeWidth = middleStrokeWidth.toFloat()
            style = FILL_STROKE
        }

        // 5. Black Stroke Paint
        blackStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF000000.toInt()
            strokeWidth = middleStrokeWidth.toFloat()
            style = STROKE
        }

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(resources, R.color.target, context.getTheme())

            style = FILL_STROKE
            isFilterBitmap = true
            isDither = true
        }

        scenePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = STROKE
            alpha = 128
            color = ResourcesCompat.getColor(resources, R.color.circle_scene, context.getTheme())
            strokeWidth = tinyStrokeWidth.toFloat()
        }

        sceneLockedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = FILL
            color = ResourcesCompat.getColor(resources, R.color.circle_scene_fill_locked, context.getTheme())
        }

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = STROKE
            alpha = 128
            color = ResourcesCompat.getColor(resources, R.color.circle, context.getTheme())
            strokeWidth = tinyStrokeWidth.toFloat()
        }

        circleLockedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = FILL
            color = ResourcesCompat.getColor(resources, R.color.circle_fill_locked, context.getTheme())
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = FILL
            textSize = resources.getDimension(R.dimen.smallestText)
            textAlign = Paint.Align.CENTER
            setColor(ResourcesCompat.getColor(resources, R.color.info, context.theme))
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = middleStrokeWidth.toFloat()
            strokeCap = Paint.Cap.BUTT
            color = 0xFFFFFFFF.toInt()
            style = FILL_STROKE
        }

        textBounds = Rect()
        // Measures capital letters so that onDraw can place the label baseline one text height
        // plus 2 px below the top edge.
        textPaint!!.getTextBounds("ABC", 0, 3, textBounds)
        // These casts need the camera and scene drawables to be BitmapDrawable resources; any
        // other drawable type throws a ClassCastException here.
        mBitmapCamera = (ResourcesCompat.getDrawable(resources, R.drawable.view_camera_horizontal, context.theme) as BitmapDrawable).bitmap
        mBitmapVerticalCamera = (ResourcesCompat.getDrawable(resources, R.drawable.view_camera_vertical, context.theme) as BitmapDrawable).bitmap
        mRectBitmapCamera = Rect(0, 0, mBitmapCamera.width, mBitmapCamera.height)
        mBitmapScene = (ResourcesCompat.getDrawable(resources, R.drawable.view_scene_horizontal, context.theme) as BitmapDrawable).bitmap
        mBitmapVerticalScene = (ResourcesCompat.getDrawable(resources, R.drawable.view_scene_vertical, context.theme) as BitmapDrawable).bitmap
        mRectBitmapScene = Rect(0, 0, mBitmapScene.width, mBitmapScene.height)


        moonRect = Rect(0, 0, SkyBitmaps.moonBitmap.width, SkyBitmaps.moonBitmap.height)

    }

    /**
     * Draws the fill and outline from the cached path, then the overlay for chartType, the
     * highlight and the label. Every overlay y uses the same min/max scale that buildPath used.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Quick exit if no data
        val profile = profile ?: return
        // A zero length would make normalizedX divide by zero, so nothing is drawn.
        if (profile.maxDistance == 0.0) {
            return
        }

        // 2. Rebuild Path and Points if necessary (when profile changes)
        if (fillPath == null || points == null) {
            buildPath()
        }

        // 3. Perform drawing operations using pre-calculated data
        val profileYSpace = (height - bottomPadding - topPadding)
        val profileString = profile.pointList
        val size = profileString.size
        // An empty list leaves points null in buildPath, so this return must come before the
        // points!! reads below.
        if (size <= 0) {
            return
        }

        val firstElevation = profileString[0].elevation
        val firstAdjustedEl = NearestMarker.adjustElevation(firstElevation!!, profileString[0].latLng)

        val maxElevation = Math.max(profile.maxElevation, firstAdjustedEl)
        val minElevation = Math.min(profile.minElevation, firstAdjustedEl)
        val elevationDiff = (maxElevation - minElevation)

        // Retrieve boundary points of the path
        val p1x = points!![0]
        val p1y = points!![1]
        val p2x = points!![points!!.size - 2]
        val p2y = points!![points!!.size - 1]


        // Draw the pre-computed polygon fill
        canvas.drawPath(fillPath!!, fillPaint!!)

        // Draw the pre-computed outline
        canvas.drawPath(fillPath!!, grayStrokePaint!!)

        // y1 is the first sample raised by PlanSettings.sunAngleOffset; y2 is its adjusted
        // elevation. Both are compared with p1y to decide whether a connecting line is drawn.
        val y1 = (topPadding + profileYSpace).toFloat() - profileYSpace * normalizedY(profileString[0].elevation!! + PlanSettings.sunAngleOffset, elevationDiff, minElevation)
        val y2 = (topPadding + profileYSpace).toFloat() - profileYSpace * normalizedY(firstAdjustedEl, elevationDiff, minElevation)

        when {
            chartType == ChartType.Elevation -> {
                // y3 is the last sample raised by sunAngleOffset; the gradient line runs from the
                // camera at y2 to the scene at y3.
                val y3 = (profileYSpace + topPadding).toFloat() - profileYSpace * normalizedY(profileString[profileString.size - 1].elevation!! + PlanSettings.sunAngleOffset, elevationDiff, minElevation)
                val path = Path()
                path.moveTo(p1x, y2)
                path.lineTo(p2x, y3)



                // Skipped when the profile has no gradient colors. The shader spans the first to
                // last terrain points and clamps beyond them.
                profile.gradientColors?.let {shader ->
                    gradientPaint!!.setShader(
                            LinearGradient(
                                    p1x, p1y,
                                    p2x, p2y,
                                    profile.gradientColors!!,
                                    null,
                                Shader.TileMode.CLAMP))
                    canvas.drawPath(path, gradientPaint!!)
                }

                drawCamera(canvas, p1x, y2)

                // A white vertical line joins the terrain to the raised camera point only when the
                // two y values differ.
                if (y2 != p1y) {
                    canvas.drawLine(p1x, p1y, p1x, y2, linePaint!!)
                }

                drawScene(canvas, p2x, y3)
                if (y3 != p2y) {
                    canvas.drawLine(p2x, p2y, p2x, y3, linePaint!!)
                }

            }
            chartType == ChartType.MarkerElevation -> {
                val path = Path()
                path.moveTo(p1x, y2)
                path.lineTo(p2x, p2y)

                // Unlike the Elevation branch, this one needs non-null gradientColors, and the
                // line ends on the last terrain point, where the marker is drawn.
                gradientPaint!!.setShader(
                        LinearGradient(
                                p1x, p1y,
                                p2x, p2y,
                                profile.gradientColors!!,
                                null,
                            Shader.TileMode.CLAMP))
                canvas.drawPath(path, gradientPaint!!)

                drawCamera(canvas, p1x, y2)

                if (y2 != p1y) {
                    canvas.drawLine(p1x, p1y, p1x, y2, linePaint!!)
                }

                drawMarker(canvas, p2x, p2y)
            }
            chartType == ChartType.SunLight -> {
                val sunGroundPosition = PlanSettings.sunCalc
                val rawSunGroundPosition = ShootState.sceneTarget!!
                // Projects from ShootState.sceneTarget along the sun azimuth for the profile
                // length, then turns the sun altitude at that point into a value that is plotted
                // with the terrain's elevation scale. sceneTarget must be non-null.
                val sampleSunGroundPosition = GeodesicCalculator.refineDestination(rawSunGroundPosition, profile.maxDistance, sunGroundPosition.sunAzimuth())
                val sunAltitudeAngle = GeodesicCalculator.slantRangeAngle(ShootState.sceneTarget!!,
                        0.0, LatLng2(sampleSunGroundPosition[0], sampleSunGroundPosition[1]),
                        0.0, sunGroundPosition.sunAltitude())

                val sunY2 = (topPadding + profileYSpace).toFloat() - profileYSpace * normalizedY(sunAltitudeAngle, elevationDiff, minElevation)

                // With no raise from the offset, the scene icon is drawn on the first sample;
                // otherwise a vertical line shows the raise.
                if (y1 == p1y) {
                    drawScene(canvas, p1x, p1y)
                }

                else {
                    canvas.drawLine(p1x, p1y, p1x, y1, linePaint!!)
                }

                gradientPaint!!.setColor(ResourcesCompat.getColor(resources, R.color.sun, context.getTheme()))
                canvas.drawLine(p1x, y1, p2x, sunY2, gradientPaint!!)
                drawSunIcon(canvas, p2x, sunY2)
            }
            // Same steps as SunLight, using the moon azimuth, altitude, color and a phase icon.
            chartType == ChartType.MoonLight -> {
                val moonGroundPosition = PlanSettings.sunCalc
                val rawMoonGroundPosition = ShootState.sceneTarget!!
                val sampleMoonGroundPosition = GeodesicCalculator.refineDestination(rawMoonGroundPosition, profile.maxDistance, moonGroundPosition.moonAzimuth())
                val moonAltitudeAngle = GeodesicCalculator.slantRangeAngle(ShootState.sceneTarget!!, 0.0, LatLng2(sampleMoonGroundPosition [0], sampleMoonGroundPosition [1]),
                        0.0, moonGroundPosition.moonAltitude())

                val moonY2 = (topPadding + profileYSpace).toFloat() - profileYSpace * normalizedY(moonAltitudeAngle, elevationDiff, minElevation)
                if (y1 == p1y) {
                    drawScene(canvas, p1x, p1y)
                } else {
                    canvas.drawLine(p1x, p1y, p1x, y1, linePaint!!)
                }

                gradientPaint!!.setColor(ResourcesCompat.getColor(resources, R.color.moon, context.getTheme()))
                canvas.drawLine(p1x, y1, p2x, moonY2, gradientPaint!!)
                drawMoonPhase(canvas, p2x, moonY2)
            }
        }


        // Bounds are checked against pointList, whose size matches points, so a stale index from
        // another mode or profile cannot read outside the array.
        if (highlight >= 0 && highlight < profileString.size) {
            val x = points!![highlight * 2]
            val y = points!![highlight * 2 + 1]

            // Marks the sample with a small dot and a full-height vertical guide line.
            canvas.drawCircle(x, y, 1f, orangePaint!!)
            canvas.drawLine(points!![highlight * 2], 0f, points!![highlight * 2], height.toFloat(), grayStrokePaint!!)
        }


        // Despite its name, labelY holds the horizontal midpoint between the first and last
        // samples and is passed as drawLabel's x.
        val labelY = (p1x + p2x) / 2
        drawLabel(canvas, labelY, (textBounds!!.height() + 2).toFloat())

    }

    /**
     * Replaces the data and clears both caches, so the next onDraw runs buildPath. No invalidate
     * is called here, and highlight is left unchanged.
     */
    fun setResult(profile: PathElevationProfile?) {
        this.profile = profile
        // Invalidate the reusable path data so it is rebuilt on the next draw
        fillPath = null
        points = null
    }

    /**
     * Stores the bitmap for MarkerElevation mode without invalidating; it shows on the next draw.
     */
    fun setMarkerBitmap(value: Bitmap?) {
        markerBitmap = value
    }
}

/*
 * Draws a terrain and marker overlay onto a viewfinder canvas for the current camera target in
 * MapState. drawOverlay and drawOverlayContent collect plot items: the scene target,
 * elevation-profile points, probability-map label points, and local and server markers that fall
 * inside the view's bearing range. The items are sorted farthest first, and each one is then drawn
 * as a horizon profile, a marker shape or label, or a gradient band; a flat ground is drawn when
 * the list is empty. Elevations come from ElevationService caches, and each cache miss starts an
 * asynchronous fetch whose callback marks the view dirty and invalidates it so a later frame uses
 * the data. Server markers live in companion state keyed by target and height limit, and initPaint
 * must run before any drawing because every paint is created there.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.elevation.CircleElevationProfile
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.ElevationProfile
import com.dorvodor.photographertools.common.elevation.LineOfSight

import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.common.AppHelper
import app.common.ResourceHelper
import app.common.Toaster
import app.velnotra.data.PlanRepository
import app.elevation.ElevationResult
import app.ephemeris.EphemerisType
import app.ephemeris.MarkerTypeIds
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.resources3.KpRepository
import app.geo.Elevation
import app.geo.LatLng2
import app.overlay.ShootState as MapState
import app.parse.MarkerPageCollector
import app.parse.RegionLoadTask

import java.util.UUID

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroundSurfaceViewLayer : BackgroundUIView {

    /**
     * Fill paint for the ground area; a LinearGradient shader is attached just before each ground
     * fill and cleared right after, so no gradient leaks into the next fill.
     */
    var mPaintGround: Paint? = null
    /**
     * Stroke paint for horizon lines; its color is reset for each segment (landscape or marker
     * color), and drawOverlay lowers its alpha to 128 while magnetic mode is on, then puts it back
     * to 255.
     */
    var mPaintLandscape: Paint? = null
    var mPaintScene: Paint? = null
    /**
     * Stroke paint shared by marker graphics and model faces; drawMarkerGraphic and drawShape
     * overwrite its color and stroke width on each use, so every drawing step sets the values it
     * needs.
     */
    var mPaintTargetLine: Paint? = null
    /**
     * Fill paint shared by marker shapes, gradient bands and model faces; its color, alpha and
     * shader are mutated per draw, and drawMarkerGraphic resets the alpha to 128 before using it.
     */
    var mPaintTargetFill: Paint? = null
    private var tinyStrokeWidth: Int = 0
    private var smallStrokeWidth: Int = 0
    var mBitmapMarker: Bitmap? = null
    private var mPaintBitmap: Paint? = null
    /**
     * Starts as the bounds of the red marker bitmap; drawMarkerGraphic replaces it with the bounds
     * of the last bitmap it drew, and drawMarkerLabel reads its width to offset labels above
     * icons.
     */
    private var mMarkerRect: Rect? = null
    /**
     * Reused by addElevationPoints on every frame instead of being rebuilt.
     */
    private var mElevationProfile: ElevationProfile? = null

    // id of the last server request for which the missing-markers warning was shown
    private var mLastWarningId: UUID? = null
    /**
     * Scratch Rect for getTextBounds, reused so the draw path does not allocate one per label.
     */
    private val labelBounds = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Point to plot with a type code, as read by drawOverlayContent: 1 marks the scene target
     * (treated as sun), 2 marks elevation-profile points (treated as moon), and 3 in the high byte
     * marks label points. Items built from a marker carry type 0 and are recognised by their
     * non-null marker.
     */
    class PlotItem {
        private var point: LatLng2?
        var marker: Marker? = null
            private set
        var type: Int = 0
            private set

        // Leaves marker null, so drawOverlayContent treats the item as a sun, moon or label point
        // according to type.
        constructor(point: LatLng2?, type: Int) {
            this.point = point
            this.type = type
        }

        // The marker check comes before any type test in drawOverlayContent, so the type 0 set
        // here is never used to classify the item.
        constructor(marker: Marker) {
            this.marker = marker
            this.point = marker.coordinates
            this.type = 0
        }

        fun getPoint(): LatLng2? {
            return point
        }

    }

    // Farthest items first
    private class DistanceComparator(private val center: LatLng2) : Comparator<PlotItem> {
        /**
         * The operands are swapped (o2 first), which gives descending distance. With o1 at 5 and
         * o2 at 10, dist1 is 10 and dist2 is 5, so the result is positive and o2 is ordered before
         * o1; nearer items are therefore painted over farther ones.
         */
        override fun compare(o1: PlotItem, o2: PlotItem): Int {
            val dist1 = MapProviders.distanceScaled(center, o2.getPoint())
            val dist2 = MapProviders.distanceScaled(center, o1.getPoint())
            return dist1.compareTo(dist2)
        }
    }

    /**
     * Receives elevation results whose errorResult is set, from every fetch callback in this
     * class. A null result is ignored, and nothing is shown when there is no active view finder or
     * it is stopped. A partial result is reported to the source before the error toast.
     */
    fun handleResult(result: ElevationResult?) {
        result ?: return
        // the elevation source: once it answered partially, its errors are not shown again
        val source = MainActivity.activeViewFinder ?: return
        if (source.isStopped()) {
            return
        }
        if (result.partial) {
            source.notifyPartialResult()
        }
        showError(result)
    }

    /**
     * A null or blank message falls back to error_unknown; for example "   " trims to empty and
     * shows the generic text, while any other message is shown as given.
     */
    protected fun showError(result: ElevationResult) {
        Toaster.showError(context,
            when (result.errorResult) {
                null -> context.getString(R.string.error_unknown)
                else -> if (result.errorResult!!.trim().isEmpty()) {
                    context.getString(R.string.error_unknown)
                } else {
                    result.errorResult!!
                }
            })
    }

    /**
     * Creates every paint and loads the sky bitmaps; drawing code dereferences these paints with
     * !!, so this must run before the first draw.
     */
    override fun initPaint() {
        super.initPaint()
        SkyBitmaps.loadBitmaps(context)
        tinyStrokeWidth = resources.getDimensionPixelSize(R.dimen.tinyStrokeWidth)
        smallStrokeWidth = resources.getDimensionPixelSize(R.dimen.smallStrokeWidth)
        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText!!.color = ResourcesCompat.getColor(resources, R.color.marker, context.theme)
        mPaintText!!.strokeWidth = tinyStrokeWidth.toFloat()
        mPaintText!!.style = Paint.Style.FILL
        mPaintText!!.textSize = resources.getDimension(R.dimen.tinyText)
        mPaintText!!.textAlign = Paint.Align.CENTER

        mPaintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintBitmap!!.style = Paint.Style.FILL
        mPaintBitmap!!.isFilterBitmap = true
        mPaintBitmap!!.strokeWidth = tinyStrokeWidth.toFloat()
        mPaintBitmap!!.isDither = true

        mPaintGround = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintGround!!.style = Paint.Style.FILL
        mPaintGround!!.strokeWidth = tinyStrokeWidth.toFloat()

        mPaintLandscape = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintLandscape!!.style = Paint.Style.STROKE
        mPaintLandscape!!.color = ResourcesCompat.getColor(resources, R.color.landscape, context.theme)
        mPaintLandscape!!.strokeWidth = tinyStrokeWidth.toFloat()

        mPaintScene = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintScene!!.style = Paint.Style.FILL_AND_STROKE
        mPaintScene!!.alpha = 128
        mPaintScene!!.color = ResourcesCompat.getColor(resources, R.color.circle_scene, context.theme)
        mPaintScene!!.strokeWidth = smallStrokeWidth.toFloat()

        mPaintTargetLine = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintTargetLine!!.color = ResourcesCompat.getColor(resources, R.color.target_viewfinder_line, context.theme)
        mPaintTargetLine!!.style = Paint.Style.STROKE
        // A fixed pixel width rather than a dimension resource; drawShape overwrites it with each
        // face's stroke width.
        mPaintTargetLine!!.strokeWidth = 4.0f
        mPaintTargetLine!!.strokeCap = Paint.Cap.BUTT

        mPaintTargetFill = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintTargetFill!!.color = ResourcesCompat.getColor(resources, R.color.target_viewfinder, context.theme)
        mPaintTargetFill!!.style = Paint.Style.FILL
        mPaintTargetFill!!.alpha = 128

        val markerDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.marker_red, context.theme)
        // The cast requires R.drawable.marker_red to resolve to a BitmapDrawable; any other
        // drawable type throws ClassCastException here.
        mBitmapMarker = (markerDrawable as BitmapDrawable).bitmap
        mMarkerRect = Rect(0, 0, mBitmapMarker!!.width, mBitmapMarker!!.height)
        mElevationProfile = ElevationProfile()
    }

    /**
     * Draws while holding MainActivity.syncLock, so state guarded by that lock stays consistent
     * for the whole frame.
     */
    override fun drawOverlay(canvas: Canvas, canvasRect: RectF) {
        synchronized(MainActivity.syncLock) {
            if (canvasRect != null) {
                val finder = viewFinder!!
                finder.saveViewState()

                canvas.clipRect(canvasRect)
                // && binds tighter than ||, so this draws when labels are shown, or when the
                // simulator is visible with the overlay not hidden and magnetic mode off. The
                // magnetic branch below can therefore only be reached through isLabelShown. In
                // that case the view alpha becomes 0.5 and the landscape stroke becomes half
                // transparent; otherwise the view alpha is 0.85.
                if (MainActivity.isLabelShown || MainActivity.isSimulatorVisible() && !MainActivity.isOverlayHidden() &&
                        !MainActivity.isMagneticEnabled) {
                    if (MainActivity.isMagneticEnabled) {
                        mPaintLandscape!!.alpha = 128
                        alpha = 0.5f
                    } else {
                        alpha = 0.85f
                    }
                    drawOverlayContent(canvas, canvasRect)

                    if (MainActivity.isMagneticEnabled) {
                        mPaintLandscape!!.alpha = 255
                    }
                }
            }
        }
    }

    /**
     * Builds the frame's plot list, requests missing elevations, then draws each item farthest
     * first. The canvas is translated so the rect's top-left becomes the origin, and screen points
     * from toScreenPoint are fractions that are multiplied by the rect's width and height. In
     * eclipse display mode, nothing is drawn while the finder view is not shown.
     */
    protected fun drawOverlayContent(canvas: Canvas, rect: RectF) {
        if (PlanSettings.getDisplayMode() == EphemerisType.Eclipses && !(viewFinder as android.view.View).isShown) {
            return
        }
        val finder = viewFinder!!
        val finderCenter = finder.viewBearing
        var elev = 0.0
        // Screen point at the view bearing and zero altitude; it serves as the horizon height when
        // flat ground is drawn.
        val finderCenterPoint = finder.toScreenPoint(finderCenter, 0.0)
        canvas.save()
        canvas.clipRect(rect)
        canvas.translate(rect.left, rect.top)

        val visibleLocations = ArrayList<PlotItem>()
        // The scene target is added only when the scene is locked and its distanceScaled value is
        // within 8e8, the same limit that visiblePOIs and fadeByDistance use.
        if (MapState.isSceneLock &&
            MapProviders.distanceScaled(MapState.targetCamera, MapState.sceneTarget) <= 8e8) {
            visibleLocations.add(PlotItem(MapState.sceneTarget, 1))
        }

        val target = MapState.targetCamera!!
        if (LineOfSight.isCovered(target)) {
            addElevationPoints(visibleLocations)
        }

        // Label points are added only when the display mode's ordinal equals the aurora type id
        // and the probability map has been loaded.
        if (MarkerTypeIds.auroraType() == PlanSettings.getDisplayMode().ordinal && KpRepository.probabilityMap != null) {
            val labels = KpRepository.probabilityMap!!
            addLabelPoints(visibleLocations, target, labels)
        }

        val markers = ArrayList<Marker>()

        val startAngle = finder.viewBearing1
        val endAngle = finder.viewBearing2
        // Fills two lists at once: plot items for drawing, and bare markers for the elevation
        // request below.
        visiblePOIs(visibleMarkers.toTypedArray(), startAngle, endAngle, target, visibleLocations, markers)

        // Server markers are considered only in moon mode with the time slider shown; the getter
        // may start a load and returns the previous cache until that load finishes.
        if (MainActivity.isMoonMode
            && MainActivity.isTimeSliderShown()) {
            val serverPOIs = visibleServerMarkers
            if (serverPOIs != null && serverPOIs.isNotEmpty()) {
                visiblePOIs(serverPOIs.toTypedArray(), startAngle, endAngle, target, visibleLocations, markers)
            }
        }

        // Starts the fetch for elevations that are still missing; the results arrive later and
        // trigger a redraw through setDirty and invalidate.
        requestElevations(markers)

        // Farthest first, so nearer items are drawn on top.
        if (visibleLocations.size > 1) {
            visibleLocations.sortWith(DistanceComparator(target))
        }

        val iconLineColor = ResourceHelper.getColor(context, R.color.target_viewfinder_line)
        val iconFillColor = ResourceHelper.getColor(context, R.color.target_viewfinder_fill)

        // NaN means no cached value. In that case a fetch is started,
        // ElevationService.getElevationAt is tried, and elev stays 0.0 if that returns null.
        val cachedElev = ElevationService.getInstance().getElevationOrNaN(target)
        if (cachedElev.isNaN()) {
            ElevationService.getInstance().fetchElevation(target, true) { result ->
                when {
                    result?.errorResult != null -> {
                        handleResult(result)
                    }
                    result?.hasElevations == false -> {
                        setDirty(true)
                        invalidate()
                    }
                    else -> {}
                }
            }
            val tmpElev = ElevationService.getElevationAt(target, true)
            if (tmpElev != null) {
                elev = tmpElev
            }
        } else {
            elev = cachedElev
        }
        // The adjusted value is the observer height used for projection, while the raw elev is
        // passed to drawMarkerIcon as its fallback marker base.
        val adjustedElev = NearestMarker.adjustElevation(elev, target)

        // Angular half-width for non-marker items. A 60° horizontal view gives 20°, and a 4° view
        // gives max(2, 1.33) = 2°.
        val scaleInc = max(2.0, finder.horizontalAngleOfView / 3)

        var finderCenter1: PointF? = null
        if (visibleLocations.size != 0) {
            for (visibleLocation in visibleLocations) {
                val b = GeodesicCalculator.distanceAndAzimuth(target, visibleLocation.getPoint())
                val dist = b[0]
                val bearing = b[1]

                val isMarker = visibleLocation.marker != null
                val isSun = !isMarker && visibleLocation.type == 1
                val isMoon = !isMarker && visibleLocation.type == 2
                // The infix shr binds tighter than ==, so this tests the high byte; for example
                // 0x32D shr 8 is 3.
                val isLabel = !isMarker && visibleLocation.type shr 8 == 3

                // Half the angular size of the marker, asin(width/2/dist) in degrees. Width 100 at
                // distance 1000 gives asin(0.05) ≈ 2.87°; when width/2 exceeds dist, asin returns
                // NaN.
                val angle: Double = if (isMarker) {
                    val marker = visibleLocation.marker!!
                    Math.toDegrees(Math.asin(marker.width / 2.0 / dist))
                } else {
                    scaleInc
                }

                // The 10% margin widens the range: bearing 10 with angle 2.87 gives span 3.16, so
                // begin is 6.84 and end is 13.16 before normalizeAngle is applied.
                val span = 1.1 * angle
                var begin = PanoramaCalculator.normalizeAngle(bearing - span)
                var end = PanoramaCalculator.normalizeAngle(bearing + span)
                // Only sun, moon and ground-enabled markers get a profile segment; label items are
                // drawn only as gradient bands.
                val shouldDraw = isSun || isMoon || isMarker && visibleLocation.marker!!.isShowGround

                if (shouldDraw) {
                    // Non-marker items are widened to the finder's full bearing range, so their
                    // horizon spans the whole view.
                    if (!isMarker && !angle.isNaN()) {
                        begin = finder.viewBearing1
                    }
                    if (!isMarker && !angle.isNaN()) {
                        end = finder.viewBearing2
                    }

                    // Only the sun's returned point is kept, and it later positions the scene
                    // circle.
                    val cp = drawProfileSegment(canvas, rect, visibleLocation,
                        begin, end, finderCenterPoint, adjustedElev)
                    if (isSun) {
                        finderCenter1 = cp
                    }
                }

                if (isMarker) {
                    // The distance is turned into a 0.1–1 factor that scales the icon and label
                    // offset.
                    val markerDistance = MapProviders.distanceScaled(target, visibleLocation.getPoint())
                    val markerIconColor = ResourceHelper.getColor(context,
                        MarkerUtils.getMarkerColor(visibleLocation.marker!!.iconID))
                    drawMarkerIcon(canvas, rect, visibleLocation.marker, elev,
                        adjustedElev, fadeByDistance(markerDistance), iconLineColor, iconFillColor,
                        markerIconColor)
                }
                // The low byte carries the percentage that drawGradientBand turns into the band's
                // alpha.
                if (isLabel) {
                    val p = visibleLocation.getPoint()!!
                    // the low byte of a label point's type holds the band alpha in percent
                    drawGradientBand(canvas, rect, p, visibleLocation.type and 0xff,
                        adjustedElev)
                }
            }
        } else {
            drawFlatGround(canvas, rect, finderCenterPoint)
        }

        if (finderCenter1 != null) {
            drawSceneCircle(canvas, rect, finderCenter1)
        }

        canvas.restore()
    }

    /**
     * Widens begin and end outward by one degree to whole degrees, samples the horizon between
     * them, and strokes and fills it. It returns the screen point used for the scene circle. end1
     * is kept unwrapped, so a range crossing north still counts upward. For example, begin 10.4
     * and end 20.2 give begin1 = 9 and a normalized end of 22; if forwardAngle returns 13, end1 is
     * 23.
     */
    private fun drawProfileSegment(canvas: Canvas, canvasRect: RectF, visibleLocation: PlotItem,
        begin: Double, end: Double, finderCenter: PointF, elev: Double
    ): PointF {
        val v = PanoramaCalculator.normalizeAngle(floor(begin - 1))
        val begin1 = v.toInt()
        val v1 = PanoramaCalculator.normalizeAngle(ceil(end + 1))
        val end1 = begin1 + 1 + PanoramaCalculator.forwardAngle(begin1.toDouble(),
            v1.toInt().toDouble())
            .toInt()

        val wrapped = PanoramaCalculator.normalizeAngle(end1.toDouble())
        val end2 = wrapped.toInt()

        // The profile is requested only when the horizon line setting is on; with null, the
        // flat-ground branch below is used instead.
        val elevationProfile: CircleElevationProfile?
        if (PlanSettings.isShowHorizonLine()) {
            elevationProfile = ElevationService.getInstance().fetchSightLine(
                    MapState.targetCamera!!, visibleLocation.getPoint()!!,
                    visibleLocation.marker == null, begin1.toFloat(), end2.toFloat(),
                    true, visibleLocation.type == 2
            ) { result ->
                when {
                    result?.errorResult != null -> {
                        handleResult(result)
                    }
                    result?.hasElevations == false -> {
                        setDirty(true)
                        invalidate()
                    }
                    else -> {}
                }
            }
        } else {
            elevationProfile = null
        }

        val outerSunCircle: PointF
        if (elevationProfile != null) {
            val get = Path()
            val bearing = DoubleArray(2)
            val finder = viewFinder
            var b1 = true
            // Steps scale samples per degree over the unwrapped range. With scale 4, begin1 9 and
            // end1 23, b runs from 36 to 91, and b/scale is normalized back into a bearing before
            // rounding.
            for (b in begin1 * elevationProfile.scale until end1 * elevationProfile.scale) {
                val view = StringUtils.roundAngle(
                    PanoramaCalculator.normalizeAngle(b.toDouble() / elevationProfile.scale))
                val elevation = elevationProfile.getElevation(view)
                // Samples without an elevation are skipped, so the next drawn point joins the
                // previous one with a straight line.
                if (elevation == null) {
                } else {
                    // The inverse result is written into bearing, and bearing[1] is passed to
                    // toScreenPoint as the vertical angle.
                    GeodesicCalculator.inverse(
                        elevationProfile.center,
                        elev,
                        elevationProfile.circle,
                        elevation,
                        bearing
                    )
                    val p = finder!!.toScreenPoint(view, bearing[1].toFloat().toDouble())
                    // Points more than 10% of the width beyond either edge are dropped; the margin
                    // lets the line reach slightly past the canvas.
                    if (p.x > 1.1 || p.x < -0.1) {
                    } else {
                        // For the first kept point, a non-marker profile starts at the left edge
                        // at the same height so the horizon spans the full width, while a marker
                        // profile starts at its own point.
                        if (b1) {
                            if (visibleLocation.marker == null) {
                                get.moveTo(0f, canvasRect.height() * p.y)
                                get.lineTo(
                                    canvasRect.width() * p.x,
                                    canvasRect.height() * p.y
                                )
                            } else {
                                get.moveTo(
                                    canvasRect.width() * p.x,
                                    canvasRect.height() * p.y
                                )
                            }
                            b1 = false
                        } else {
                            get.lineTo(
                                canvasRect.width() * p.x,
                                canvasRect.height() * p.y
                            )
                        }
                        // On the final sample, a non-marker line is extended to the right edge;
                        // this happens only if that sample passed the checks above.
                        if (visibleLocation.marker === null && b + 1 >= end1 * elevationProfile.scale) {
                            get.lineTo(canvasRect.width(), canvasRect.height() * p.y)
                        }
                    }
                }
            }

            // The horizon is stroked before the path is closed down to the bottom corners, so the
            // added bottom edges are filled but not stroked.
            if (!get.isEmpty) {
                if (visibleLocation.marker == null) {
                    this.mPaintLandscape!!.color = ResourceHelper.getColor(
                        context,
                        R.color.landscape
                    )
                    canvas.drawPath(get, this.mPaintLandscape!!)
                    get.lineTo(canvasRect.width(), canvasRect.height())
                    get.lineTo(0f, canvasRect.height())
                    get.close()

                    val rectF = RectF()
                    get.computeBounds(rectF, false)
                    val landscapeGradientPaint =
                        this.mPaintGround!!
                    val top = rectF.top
                    val bottom = rectF.bottom

                    // The gradient runs from the path's top to its bottom bounds, ending in
                    // ground_bottom for moon items (type 2) and transparent for the others.
                    val startColor = ResourceHelper.getColor(context, R.color.ground)
                    val endColor = ResourceHelper.getColor(context,
                        if (visibleLocation.type == 2) R.color.ground_bottom else android.R.color.transparent)

                    landscapeGradientPaint.shader =
                        LinearGradient(0f, top, 0f, bottom, startColor, endColor, Shader.TileMode.CLAMP)
                    canvas.drawPath(get, landscapeGradientPaint)
                    // The shader is cleared so that later fills with mPaintGround do not reuse
                    // this gradient.
                    landscapeGradientPaint.shader = null
                } else {
                    // Marker profiles are only stroked, in the marker's icon color, and are never
                    // filled.
                    this.mPaintLandscape!!.color = ResourceHelper.getColor(
                        context,
                        MarkerUtils.getMarkerColor(
                            visibleLocation.marker!!.iconID
                        )
                    )
                    canvas.drawPath(get, this.mPaintLandscape!!)
                }
            }

            // The returned point is the profile circle projected at the circle elevation plus the
            // sun angle offset.
            outerSunCircle = projectPoint(elevationProfile.center, elev, elevationProfile.circle,
                elevationProfile.getCircleElevation() + PlanSettings.getSunAngleOffset())
        } else {
            // Without a profile, flat ground is drawn, and the point comes from the item's
            // azimuth. The altitude is secondaryValue for non-markers and 0 for markers, and a NaN
            // or negative value is replaced by the sun angle offset; for example, -3 becomes the
            // offset.
            drawFlatGround(canvas, canvasRect, finderCenter)
            val p = visibleLocation.getPoint()
            val m = GeodesicCalculator.distanceAndAzimuth(MapState.targetCamera, p)
            val azm = m[1]
            val alt = if (visibleLocation.marker === null) MapState.secondaryValue else 0.0
            var visibleSunAngle = alt
            val defaultOffset = PlanSettings.getSunAngleOffset().toDouble()
            visibleSunAngle = if (!visibleSunAngle.isNaN() && visibleSunAngle >= 0) visibleSunAngle else defaultOffset

            val finder = viewFinder!!
            outerSunCircle = finder.toScreenPoint(azm, visibleSunAngle)
        }

        return outerSunCircle
    }

    /**
     * The radius equals the stroke width when GPS is enabled and half of it otherwise, so a 6px
     * stroke gives 6 or 3.
     */
    private fun drawSceneCircle(
        canvas: Canvas, canvasRect: RectF,
        finderCenter1: PointF
    ) {
        val circleX = canvasRect.width() * finderCenter1.x
        val circleY = canvasRect.height() * finderCenter1.y
        val circleRadius: Float
        if (MainActivity.isGpsEnabled) {
            mPaintScene!!.color = ResourceHelper.getColor(context, R.color.distance_aligned)
            circleRadius = mPaintScene!!.strokeWidth
        } else {
            mPaintScene!!.color = ResourceHelper.getColor(context, R.color.circle_scene)
            circleRadius = mPaintScene!!.strokeWidth / 2
        }
        canvas.drawCircle(circleX, circleY, circleRadius, mPaintScene!!)
    }

    /**
     * Draws a straight horizon at finderCenter.y, then a gradient rect below it down to the bottom
     * edge. With height 1000 and y 0.4, the line is at 400 and the rect covers 400 to 1000.
     */
    private fun drawFlatGround(canvas: Canvas, canvasRect: RectF, finderCenter: PointF) {
        this.mPaintLandscape!!.color = ResourceHelper.getColor(context, R.color.landscape)

        val landscapeGradientPaint =
            this.mPaintGround!!
        val startColor = ResourceHelper.getColor(context, R.color.ground)
        val endColor = ResourceHelper.getColor(context, R.color.ground_bottom)

        landscapeGradientPaint.shader = LinearGradient(0f,
            canvasRect.height() * finderCenter.y, 0f,
            canvasRect.height(), startColor, endColor, Shader.TileMode.CLAMP)

        canvas.drawLine(0f, canvasRect.height() * finderCenter.y,
            canvasRect.width(), canvasRect.height() * finderCenter.y,
            this.mPaintLandscape!!)

        canvas.drawRect(0f, canvasRect.height() * finderCenter.y, canvasRect.width(), canvasRect.height(),
            landscapeGradientPaint)

        landscapeGradientPaint.shader = null
    }

    /**
     * Draws a translucent quad around a label point. The quad's width is the value from
     * kilometersPerDegreeLongitude at the point's latitude, multiplied by 1000, and it is centered
     * on the point. Its corners lie halfWidth away on either side, at ±90° from the bearing in
     * sbPoint[0], and are projected at offsets 0 and 400000. The gradient runs from the bounds'
     * bottom to top, and pty is read as a percent alpha.
     */
    private fun drawGradientBand(
        canvas: Canvas, canvasRect: RectF,
        p: LatLng2, pty: Int,
        elev: Double
    ) {
        val center = MapState.targetCamera
        val texture = GeodesicCalculator.kilometersPerDegreeLongitude(p.latitude) * 1000
        val sbPoint = DoubleArray(2)
        GeodesicCalculator.inverse(center!!, elev, p, 0.0, sbPoint)
        val b = sbPoint[0].toFloat()
        val rect = 90f
        val halfWidth = texture / 2
        val o1span1000 = GeodesicCalculator.refineDestination(p, halfWidth, (b + rect).toDouble())
        val o2span1000 = GeodesicCalculator.refineDestination(p, halfWidth, (sbPoint[0].toFloat() - rect).toDouble())

        val point1Top = projectPoint(center, elev, LatLng2.create(o1span1000[0], o1span1000[1]), 0.0)
        val point2Top = projectPoint(center, elev, LatLng2.create(o2span1000[0], o2span1000[1]), 0.0)

        val arcWidth = 400000.0
        val point1Bottom = projectPoint(center, elev, LatLng2.create(o1span1000[0], o1span1000[1]), arcWidth)
        val point2Bottom = projectPoint(center, elev, LatLng2.create(o2span1000[0], o2span1000[1]), arcWidth)

        val profileRect = Path()
        profileRect.moveTo(canvasRect.width() * point1Top.x, canvasRect.height() * point1Top.y)
        profileRect.lineTo(canvasRect.width() * point2Top.x, canvasRect.height() * point2Top.y)
        profileRect.lineTo(canvasRect.width() * point2Bottom.x, canvasRect.height() * point2Bottom.y)
        profileRect.lineTo(canvasRect.width() * point1Bottom.x, canvasRect.height() * point1Bottom.y)
        profileRect.close()

        val rectF = RectF()
        profileRect.computeBounds(rectF, true)

        val inner = rectF.left
        val lin = LinearGradient(
            inner, rectF.bottom, inner, rectF.top,
            gradientColors, gradientPositions, Shader.TileMode.CLAMP
        )

        mPaintTargetFill!!.shader = lin
        // Percent to 0–255; for example, 45 gives 114. The alpha is left set after the call, and
        // drawMarkerGraphic resets it to 128 before its next use.
        mPaintTargetFill!!.alpha = (pty * 255.0 / 100.0).toInt()
        canvas.drawPath(profileRect, mPaintTargetFill!!)
        mPaintTargetFill!!.shader = null
    }

    /**
     * Adds a marker when it passes the visibility and tag filters, has at least one show flag, is
     * within range, and overlaps the view. A marker passes the filters if it is read-only or not
     * hidden by disabled tags, is shown, and was either never uploaded (uploadedAt 0) or server
     * marker mode is not 1. The default-mode tag bypasses the 8e8 distance limit. KML models and
     * markers whose half-width exceeds their distance (NaN angle, for example width 100 at
     * distance 30) are always added.
     */
    private fun visiblePOIs(
        pois: Array<Marker>, startAngle: Double, endAngle: Double,
        target: LatLng2,
        visibleLocations: MutableList<PlotItem>,
        markers: MutableList<Marker>
    ) {
        // Hidden tags are fetched once per call instead of once per marker.
        val disabledMarkerTagIds = PlanRepository.findHiddenTags()
        for (m in pois) {
            if ((m.isReadonly || !PlanRepository.isMarkerHidden(m, disabledMarkerTagIds)) &&
                PlanRepository.isMarkerShown(m) &&
                (m.uploadedAt == 0L || MainActivity.getServerMarkerMode() != 1)) {

                val isM = m.isShowMarker
                val isN = m.isShowName
                val isO = m.isShowGround

                if (isM || isN || isO) {
                    val b = GeodesicCalculator.distanceAndAzimuth(target, m.coordinates)
                    if (m.hasTag(MarkerUtils.defaultMode) || b[0] < 8e8) {
                        val a = Math.toDegrees(Math.asin(m.width / 2.0 / b[0]))
                        val bearing = b[1]
                        val begin = PanoramaCalculator.normalizeAngle(bearing - a * 1.1)
                        val end = PanoramaCalculator.normalizeAngle(bearing + a * 1.1)

                        if (m.isKmlModel || a.isNaN() ||
                            PanoramaCalculator.isRangeOverlapped(begin, end, startAngle, endAngle)
                        ) {
                            visibleLocations.add(PlotItem(m))
                            markers.add(m)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects points whose elevation is not yet cached: markers that are not from sea level and
     * have a show flag, plus the target. These are fetched in one batch only when the network is
     * available. The target is checked only when the marker list is non-empty.
     */
    private fun requestElevations(
        markers: List<Marker>
    ) {
        if (markers.size > 0) {
            val points = ArrayList<LatLng2>()
            for (m in markers) {
                val p = m.coordinates
                val value = ElevationService.getInstance().queryElevation(
                    context.applicationContext, p, true)
                if (value == null &&
                    !m.isFromSeaLevel && (m.isShowMarker || m.isShowName || m.isShowGround)) {
                    points.add(p)
                }
            }

            val center = MapState.targetCamera!!
            if (ElevationService.getInstance().queryElevation(
                    context.applicationContext, center, true) == null) {
                points.add(center)
            }

            if (points.size > 0 && AppHelper.isNetworkAvailable(context)) {
                ElevationService.getInstance().fetchElevationsBatch(points.toTypedArray()) { result ->
                    when {
                        result?.errorResult != null -> {
                            handleResult(result)
                        }
                        result?.hasElevations == false -> {
                            setDirty(true)
                            invalidate()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Projects the scene point, raised by offset, as seen from latLng at elev. The inverse
     * result's two values feed toScreenPoint, and the returned point is a fraction of the canvas
     * size. Both positions must be non-null.
     */
    private fun projectPoint(latLng: LatLng2?, elev: Double, sceneLatLng: LatLng2?, offset: Double): PointF {
        val bearing = DoubleArray(2)
        GeodesicCalculator.inverse(latLng!!, elev, sceneLatLng!!, offset, bearing)
        val finder = viewFinder!!
        return finder.toScreenPoint(bearing[0], bearing[1])
    }

    /**
     * Linear fade from 1.0 at zero distance to 0.1 at 8e8, held at 0.1 beyond that; for example,
     * 4e8 gives 1 − 0.45 = 0.55, so the three branches join continuously.
     */
    private fun fadeByDistance(distance: Double): Double {
        return when {
            distance > 8e8 -> 0.1
            distance == 0.0 -> 1.0
            else -> 1 - distance * 0.9 / 8.0e8
        }
    }

    /**
     * Finds the marker's base elevation and then draws either a model profile with its label, or a
     * plain marker graphic. The base is 0 for sea-level markers; otherwise it is the cached value,
     * or a fetch is started and getElevationAt is tried, falling back to h. Terrain-range icons
     * add no height; others add heightAbove/1000, so 2500 adds 2.5.
     */
    private fun drawMarkerIcon(
        canvas: Canvas, canvasRect: RectF,
        marker: Marker?,
        h: Double, elev: Double, distanceAlpha: Double,
        iconLineColor: Int, iconFillColor: Int, markerIconColor: Int
    ) {
        val target = MapState.targetCamera!!
        marker!!
        val isFromSeaLevel = marker.isFromSeaLevel
        val markerHeight = if (MarkerUtils.isTerrainRange(marker.iconID)) 0.0 else marker.heightAbove / 1000.0
        var elev2 = h
        if (isFromSeaLevel) {
            elev2 = 0.0
        } else {
            val cachedElev = ElevationService.getInstance().getElevationOrNaN(marker.coordinates)
            if (cachedElev.isNaN()) {
                ElevationService.getInstance().fetchElevation(marker.coordinates, true) { result ->
                    when {
                        result?.errorResult != null -> {
                            handleResult(result)
                        }
                        result?.hasElevations == false -> {
                            setDirty(true)
                            invalidate()
                        }
                        else -> {}
                    }
                }

                val value = ElevationService.getElevationAt(marker.coordinates, true)
                if (value != null) {
                    elev2 = value
                }
            } else {
                elev2 = cachedElev
            }
        }

        // Model profiles are used only in moon mode for markers with a model; all other markers
        // use drawMarkerGraphic.
        if (MainActivity.isMoonMode && marker.model != null) {
            if (marker.isShowMarker) {
                drawMarkerProfile(canvas, canvasRect, marker, target, elev, elev2,
                    iconLineColor, iconFillColor, markerIconColor)
            }

            if (shouldShowLabel(marker)) {
                drawMarkerLabel(canvas, canvasRect, marker, distanceAlpha, elev, target,
                    elev2 + markerHeight)
            }
        } else {
            drawMarkerGraphic(canvas, canvasRect, marker, distanceAlpha, elev, target,
                elev2 + markerHeight, iconLineColor, iconFillColor, markerIconColor)
        }
    }

    /**
     * If the model is not cached yet, caching runs on a background dispatcher, then the view is
     * marked dirty and invalidated on the main thread; nothing is drawn in this frame. The
     * Marker.building sentinel is skipped. Otherwise faces from geometries with visible labels are
     * collected through SceneBuilder using projectPoint, then drawn in reverse order of collection
     * with one reused Path.
     */
    private fun drawMarkerProfile(
        canvas: Canvas, canvasRect: RectF,
        marker: Marker?,
        target: LatLng2?, elev: Double, markerElev: Double,
        lineColor: Int, fillColor: Int, markerIconColor: Int
    ) {
        marker!!
        val drawInfo = marker.cachedModel

        if (drawInfo == null) {
            MainActivity.getInstance().lifecycleScope.launch(Dispatchers.Default) {
                marker.ensureModelCached()
                setDirty(true)
                withContext(Dispatchers.Main) {
                    invalidate()
                }
            }
        } else if (drawInfo !== Marker.building) {
            // The model is positioned at the marker's coordinates before its faces are projected.
            drawInfo.applyTo(marker.coordinates)

            val shapeCommands = ArrayList<ProjectedFace>()

            for (go in drawInfo.geometries) {
                if (go.labelVisible) {
                    SceneBuilder.addFaces(canvasRect, marker, drawInfo, target!!, elev, markerElev,
                        go, shapeCommands, lineColor, fillColor, markerIconColor) { latLng, height, sceneLatLng, sceneHeight ->
                        projectPoint(latLng, height, sceneLatLng, sceneHeight)
                    }
                }
            }

            shapeCommands.reverse()
            val pp = Path()
            for (p in shapeCommands) {
                drawShape(canvas, p, pp)
            }
        }
    }

    /**
     * Places the name label according to the marker's size, read as height/1000 and width/1000.
     * For a point marker, the label sits above the scaled icon offset. With an icon 40 wide, alpha
     * 0.55, a visible marker and text 16 tall, labelY = y − 22 − 4. With only a height, the label
     * sits above the higher of base and top; with only a width, it sits one stroke above the base;
     * with both, it is placed at the top's x.
     */
    private fun drawMarkerLabel(
        canvas: Canvas, canvasRect: RectF,
        marker: Marker?,
        alpha: Double, elev: Double,
        target: LatLng2?, markerElev: Double
    ) {
        marker!!
        val h = marker.height / 1000.0
        val w = marker.width / 1000.0
        val isVisible = marker.isShowMarker
        val sbPoint = DoubleArray(2)
        GeodesicCalculator.inverse(target!!, elev, marker.coordinates, markerElev, sbPoint)

        val finder = viewFinder!!
        val markerCenter = finder.toScreenPoint(sbPoint[0], sbPoint[1])
        val halfIconWidth = mMarkerRect!!.width() / 2.0f
        val finderCenterX = canvasRect.width() * markerCenter.x
        val finderCenterY = canvasRect.height() * markerCenter.y

        val labelText = marker.name ?: ""
        mPaintText!!.getTextBounds(labelText, 0, labelText.length, labelBounds)

        if (h == 0.0 && w == 0.0) {
            val iconOffset = if (isVisible) (halfIconWidth * alpha).toInt().toFloat() else 0.0f
            mPaintText!!.textAlign = Paint.Align.CENTER
            val textHeight = labelBounds.height().toFloat()
            val labelY = finderCenterY - iconOffset * 2.0f - (if (isVisible) textHeight / 4.0f else textHeight)
            canvas.drawText(labelText, finderCenterX, labelY, mPaintText!!)
        } else {
            mPaintText!!.textAlign = Paint.Align.CENTER
            val paintStrokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
            // Screen y grows downward, so min picks whichever of the base and top appears higher
            // on screen.
            val markerTop = projectPoint(target, elev, marker.coordinates,
                if (h == 0.0) markerElev + w else markerElev + h)
            val markerTopX = canvasRect.width() * markerTop.x
            val markerTopY = canvasRect.height() * markerTop.y
            if (w == 0.0) {
                val labelY = min(finderCenterY, markerTopY) - labelBounds.height()
                canvas.drawText(labelText, finderCenterX, labelY, mPaintText!!)
            } else if (h == 0.0) {
                val labelY = finderCenterY - paintStrokeWidth - labelBounds.height()
                canvas.drawText(labelText, finderCenterX, labelY, mPaintText!!)
            } else {
                val labelY = min(finderCenterY, markerTopY) - labelBounds.height()
                canvas.drawText(labelText, markerTopX, labelY, mPaintText!!)
            }
        }
    }

    /**
     * Draws the marker in one of four forms, using the same size cases as drawMarkerLabel. A point
     * marker is drawn as a scaled bitmap on a stem. A marker with only a height is a vertical wall
     * as wide as the stroke, and one with only a width is a flat strip one stroke thick. A marker
     * with both is a quad between its base and top corners. The label follows each shape.
     */
    private fun drawMarkerGraphic(
        canvas: Canvas, canvasRect: RectF,
        marker: Marker?,
        alpha: Double, elev: Double,
        target: LatLng2?, markerElev: Double,
        iconLineColor: Int, iconFillColor: Int, markerIconColor: Int
    ) {
        marker!!
        val h = marker.height / 1000.0
        val w = marker.width / 1000.0
        val isVisible = marker.isShowMarker
        val sbPoint = DoubleArray(2)
        GeodesicCalculator.inverse(target!!, elev, marker.coordinates, markerElev, sbPoint)

        val finder = viewFinder!!
        val markerCenter = finder.toScreenPoint(sbPoint[0], sbPoint[1])
        val finderCenterX = canvasRect.width() * markerCenter.x
        val finderCenterY = canvasRect.height() * markerCenter.y

        val labelText = marker.name ?: ""

        val shouldDrawLabel = shouldShowLabel(marker)

        if (shouldDrawLabel) {
            mPaintText!!.getTextBounds(labelText, 0, labelText.length, labelBounds)
        }

        mPaintTargetLine!!.color = markerIconColor
        mPaintTargetFill!!.color = iconFillColor
        mPaintTargetFill!!.alpha = 128

        if (h == 0.0 && w == 0.0) {
            if (isVisible) {
                val bitmap = MarkerUtils.getMarkerBitmap(MainActivity.getInstance(), marker, shouldDrawLabel)
                if (bitmap != null) {
                    val rect = Rect(0, 0, bitmap.width, bitmap.height)
                    mMarkerRect = rect
                    val halfHeight = rect.height() / 2f
                    // Both the stem length and the bitmap size scale with the fade factor. A
                    // 64px-tall bitmap with alpha 0.55 gives halfWidth 17; at base y 500, top is
                    // max(0, 500 − 128) = 372.
                    val halfWidth = (halfHeight * alpha).toInt().toFloat()
                    // Clamped at 0 so the icon stays on screen when the base is near the top edge.
                    val top = max(0f, finderCenterY.toInt() - 4 * halfHeight)

                    mPaintBitmap!!.alpha = 255
                    mPaintTargetLine!!.color = Color.WHITE

                    canvas.drawCircle(finderCenterX, finderCenterY, 4f, mPaintTargetLine!!)
                    canvas.drawLine(finderCenterX, finderCenterY - 2, finderCenterX, top + halfWidth, mPaintTargetLine!!)

                    val left = finderCenterX - halfWidth
                    canvas.drawBitmap(bitmap, mMarkerRect,
                        RectF(left, top, (left + bitmap.width.toFloat() * alpha).toFloat(),
                            (top + mMarkerRect!!.height() * alpha).toFloat()), mPaintBitmap)
                }
            } else if (shouldDrawLabel) {
                val labelY = finderCenterY - labelBounds.height()
                canvas.drawText(labelText, finderCenterX, labelY, mPaintText!!)
            }
        } else {
            if (shouldDrawLabel) {
                mPaintText!!.textAlign = Paint.Align.CENTER
            }

            val paintStrokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
            val markerCenter1 = projectPoint(target, elev, marker.coordinates,
                if (h == 0.0) markerElev + w else markerElev + h)
            val markerCenterX = canvasRect.width() * markerCenter1.x
            val markerCenterY = canvasRect.height() * markerCenter1.y

            if (w == 0.0) {
                if (isVisible) {
                    val wallPath = Path()
                    val halfStroke = paintStrokeWidth / 2
                    wallPath.moveTo(finderCenterX - halfStroke, finderCenterY)
                    wallPath.lineTo(finderCenterX + halfStroke, finderCenterY)
                    wallPath.lineTo(markerCenterX + halfStroke, markerCenterY)
                    wallPath.lineTo(markerCenterX - halfStroke, markerCenterY)
                    wallPath.close()

                    canvas.drawPath(wallPath, mPaintTargetFill!!)
                    canvas.drawPath(wallPath, mPaintTargetLine!!)
                }

                if (shouldDrawLabel) {
                    val labelY1 = min(finderCenterY, markerCenterY) - labelBounds.height()
                    canvas.drawText(labelText, finderCenterX, labelY1, mPaintText!!)
                }
            } else if (h == 0.0) {
                if (isVisible) {
                    val halfWidth = w / 2
                    // Corners lie half the width away on either side, at ±90° from the bearing
                    // toward the marker, so the strip faces the viewer.
                    val above = GeodesicCalculator.refineDestination(
                        marker.coordinates, halfWidth, (sbPoint[0].toFloat() + 90f).toDouble())
                    val p2 = GeodesicCalculator.refineDestination(
                        marker.coordinates, halfWidth, (sbPoint[0].toFloat() - 90f).toDouble())

                    val cp2 = projectPoint(target, elev, LatLng2.create(above[0], above[1]), markerElev)
                    val op2 = projectPoint(target, elev, LatLng2.create(p2[0], p2[1]), markerElev)

                    val floorPath = Path()
                    floorPath.moveTo(canvasRect.width() * cp2.x, canvasRect.height() * cp2.y)
                    floorPath.lineTo(canvasRect.width() * op2.x, canvasRect.height() * op2.y)
                    // The thickness is the stroke width in pixels, not a projected height.
                    floorPath.lineTo(canvasRect.width() * op2.x, canvasRect.height() * op2.y - paintStrokeWidth)
                    floorPath.lineTo(canvasRect.width() * cp2.x, canvasRect.height() * cp2.y - paintStrokeWidth)
                    floorPath.close()
                    canvas.drawPath(floorPath, mPaintTargetFill!!)
                    canvas.drawPath(floorPath, mPaintTargetLine!!)
                }

                if (shouldDrawLabel) {
                    val labelY = finderCenterY - paintStrokeWidth - labelBounds.height()
                    canvas.drawText(labelText, finderCenterX, labelY, mPaintText!!)
                }
            } else {
                if (isVisible) {
                    val halfWidth = w / 2
                    val above = GeodesicCalculator.refineDestination(
                        marker.coordinates, halfWidth, (sbPoint[0].toFloat() + 90f).toDouble())
                    val p2 = GeodesicCalculator.refineDestination(
                        marker.coordinates, halfWidth, (sbPoint[0].toFloat() - 90f).toDouble())

                    val cp2 = projectPoint(target, elev, LatLng2.create(above[0], above[1]), markerElev)
                    val op2 = projectPoint(target, elev, LatLng2.create(p2[0], p2[1]), markerElev)

                    // The top corners reuse the same side points, raised by the marker height.
                    val topElev = markerElev + h
                    val po2 = projectPoint(target, elev, LatLng2.create(above[0], above[1]), topElev)
                    val ppt2 = projectPoint(target, elev, LatLng2.create(p2[0], p2[1]), topElev)

                    val rectPath = Path()
                    rectPath.moveTo(
                        canvasRect.width() * cp2.x, canvasRect.height() * cp2.y)
                    rectPath.lineTo(
                        canvasRect.width() * op2.x, canvasRect.height() * op2.y)
                    rectPath.lineTo(canvasRect.width() * ppt2.x, canvasRect.height() * ppt2.y)
                    rectPath.lineTo(canvasRect.width() * po2.x, canvasRect.height() * po2.y)
                    rectPath.close()

                    canvas.drawPath(rectPath, mPaintTargetFill!!)
                    canvas.drawPath(rectPath, mPaintTargetLine!!)
                }

                if (shouldDrawLabel) {
                    val labelY2 = min(finderCenterY, markerCenterY) - labelBounds.height()
                    canvas.drawText(labelText, markerCenterX, labelY2, mPaintText!!)
                }
            }
        }
    }

    /**
     * Line width setting 2 shows every label, setting 1 shows only markers with isShowName, and
     * any other value shows none; the marker is dereferenced only for setting 1.
     */
    private fun shouldShowLabel(marker: Marker?): Boolean {
        val shouldShowLabel = PlanSettings.getLineWidth() == 2 ||
                (PlanSettings.getLineWidth() == 1 && marker!!.isShowName)
        return shouldShowLabel
    }

    /**
     * Re-queried on every access, within bounds of the height-limit distance around the target.
     */
    private val visibleMarkers: List<Marker>
        get() = PlanRepository.findMarkersInRegion(
            MapProviders.getBoundsFromCenter(MapState.targetCamera, PlanSettings.getHeightLimit(true).toDouble()))

    /**
     * Returns the companion cache when the height limit and target match the last request.
     * Otherwise the key is updated first so that repeated frames do not start duplicate loads, a
     * region load is started, and the stale list is returned. The callback hands the Marker
     * results to applyServerMarkers on the UI thread along with this request's tracking id.
     */
    private val visibleServerMarkers: List<Marker>?
        get() {
            val latLng = MapState.targetCamera
            val distance = PlanSettings.getHeightLimit(true).toDouble()

            // The -1.0 start value of cachedServerKey differs from any non-negative limit, so the
            // first access loads; clearing cachedLatLng also forces a reload.
            if (distance == cachedServerKey && latLng!! == cachedLatLng) {
                return serverMarkers
            }
            val trackingId = MainActivity.getInstance().newTrackingId()
            cachedServerKey = distance
            cachedLatLng = latLng
            val callback: (MutableList<Any>?, Boolean) -> Unit = { locations, error ->
                MainActivity.getInstance().runOnUiThread {
                    applyServerMarkers(locations?.filterIsInstance<Marker>(), this@GroundSurfaceViewLayer, error, trackingId)
                }
            }
            val pageCollector = MarkerPageCollector(callback, latLng!!, distance.toInt())
            val clazz = RegionLoadTask(pageCollector)

            @Suppress("DEPRECATION")
            clazz.execute(MapProviders.getBoundsFromCenter(latLng, distance))

            return serverMarkers
        }

    /**
     * Sets up the reused profile for the target and the MapState angle range, then takes its
     * visible steps (VISIBLE while simulating, MAX otherwise). Each step distance becomes a point
     * along the current view bearing, and that point is added as a type-2 item only if LineOfSight
     * covers it.
     */
    private fun addElevationPoints(visibleLocations: MutableList<PlotItem>) {
        val target = MapState.targetCamera
        val elevationProfile = mElevationProfile!!
        elevationProfile.setLocation(target)
        elevationProfile.setRange(MapState.angle1.toDouble(), MapState.angle2.toDouble())
        elevationProfile.update(16)
        val elevations = elevationProfile.getVisibleSteps(
            if (MainActivity.isSimulating())
                Elevation.ElevationType.VISIBLE
            else
                Elevation.ElevationType.MAX)
        // Items are sorted by distance later with a stable sort, so this reverse order matters
        // only for items at equal distance.
        for (i in elevations.indices.reversed()) {
            val distance = elevations[i].toDouble()
            val viewBearing = viewFinder!!.viewBearing
            val pointXY = GeodesicCalculator.refineDestination(target!!, distance, viewBearing)
            val position = LatLng2.create(pointXY[0], pointXY[1])
            if (LineOfSight.isCovered(position)) {
                visibleLocations.add(PlotItem(position, 2))
            }
        }
    }

    /**
     * Adds a label point for each probability-map key near the center. The latitude-difference
     * test is a cheap filter that runs before the geodesic distance, and points beyond 2.292E06
     * are dropped.
     */
    private fun addLabelPoints(
        visibleLocations: MutableList<PlotItem>,
        center: LatLng2,
        labels: Map<Pair<Double, Double>, Int>
    ) {
        val pointXY = DoubleArray(2)
        for (key in labels.keys) {
            val kp = labels[key]
            val lat = key.first
            val lon = key.second
            if (Math.abs(center.latitude - lat) > 20.6) {
                continue
            }
            val position = LatLng2(lat, lon)
            GeodesicCalculator.computeDistance(center, 0.0, position, 0.0, pointXY)
            if (pointXY[0] > 2.292E06) {
                continue
            }

            // label points carry 3 in the high byte, the low byte keeps the label value
            val type = kp!! or 0x300
            visibleLocations.add(PlotItem(position, type))
        }
    }

    /**
     * Rebuilds the shared path from the face's points, closing it when required, then fills,
     * strokes or does both according to the face style. The fill alpha is restored afterwards, but
     * the line's color and stroke width stay as this face set them.
     */
    private fun drawShape(canvas: Canvas, p: ProjectedFace, pp: Path) {
        pp.reset()
        val points = p.points
        for (pt in points) {
            if (pp.isEmpty) {
                pp.moveTo(pt.x, pt.y)
            } else {
                pp.lineTo(pt.x, pt.y)
            }
        }

        if (p.closed) {
            pp.close()
        }

        val oldAlpha = mPaintTargetFill!!.alpha
        if (p.style == Paint.Style.FILL_AND_STROKE) {
            mPaintTargetFill!!.color = p.fillColor
            mPaintTargetFill!!.alpha = p.alpha
            canvas.drawPath(pp, mPaintTargetFill!!)

            mPaintTargetLine!!.color = p.strokeColor
            mPaintTargetLine!!.strokeWidth = p.strokeWidth.toFloat()
            canvas.drawPath(pp, mPaintTargetLine!!)
        } else if (p.style == Paint.Style.FILL) {
            mPaintTargetFill!!.color = p.fillColor
            mPaintTargetFill!!.alpha = p.alpha
            canvas.drawPath(pp, mPaintTargetFill!!)
        } else if (p.style == Paint.Style.STROKE) {
            mPaintTargetLine!!.color = p.strokeColor
            mPaintTargetLine!!.strokeWidth = p.strokeWidth.toFloat()
            canvas.drawPath(pp, mPaintTargetLine!!)
        }

        mPaintTargetFill!!.alpha = oldAlpha
    }

    /**
     * Companion state is shared by all instances: the server marker cache and its key are global
     * across views.
     */
    companion object {
        private var serverMarkers: List<Marker>? = null
        private var cachedLatLng: LatLng2? = null
        private var cachedServerKey = -1.0
        /**
         * Table of 800 entries built in init below.
         */
        private val distanceSteps = IntArray(2 * 25 * 16)
        /**
         * The colors and positions arrays must have the same length (six) for LinearGradient, and
         * the positions rise from 0 to 1.
         */
        private val gradientColors = intArrayOf(
            0x00000000,
            0xff00ff7f.toInt(),
            0xff483d8b.toInt(),
            0xff8a2be2.toInt(),
            0xffff4500.toInt(),
            0x00000000,
        )

        private val gradientPositions = floatArrayOf(
            0.0f,
            0.2f,
            0.3f,
            0.6f,
            0.9f,
            1.0f,
        )

        /**
         * A null list leaves the cache untouched. A non-null list replaces the cache and redraws
         * the view. On error, the warning is shown only once per tracking id, so repeated
         * callbacks for one request do not stack toasts. The tracking id is reported back in every
         * case.
         */
        private fun applyServerMarkers(
            s: List<Marker>?, surface: GroundSurfaceViewLayer,
            error: Boolean, trackingId: UUID
        ) {
            if (s != null) {
                serverMarkers = s
                surface.setDirty(true)
                surface.invalidate()

                if (error) {
                    val lastWarningId = surface.mLastWarningId
                    if (lastWarningId == null || lastWarningId != trackingId) {
                        Toaster.showWarning(surface.context,
                            surface.context.getString(R.string.message_missing_server_markers))

                        surface.mLastWarningId = trackingId
                    }
                }
            }
            MainActivity.getInstance().onUuidReceived(trackingId)
        }

        /**
         * Each entry adds the truncated step s to the one before, and s grows by 0.3% per entry.
         * Entries start 30, 60, 90, because 30.09 truncates to 30; the step first reaches 31 after
         * 11 growths.
         */
        init {
            distanceSteps[0] = 30
            var s = 30.0
            for (i in 1 until distanceSteps.size) {
                distanceSteps[i] = distanceSteps[i - 1] + s.toInt()
                s *= 1.003
            }
        }

        /**
         * A null cachedLatLng never equals a non-null target, so the next visibleServerMarkers
         * access starts a new load.
         */
        fun clearCachedLatLng() {
            setCachedLatLng(null)
        }

        fun setCachedLatLng(loc: LatLng2?) {
            cachedLatLng = loc
        }
    }
}

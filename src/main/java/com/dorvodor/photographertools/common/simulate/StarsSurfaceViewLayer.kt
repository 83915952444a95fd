package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.R

import app.overlay.ShootState
import app.overlay.ShootMode
import app.resources4.CometProvider
import app.resources4.ConstellationCache
import app.resources4.MessierCatalog
import app.resources4.PlanetCatalog
import app.resources4.CatalogLoader
import app.resources4.AsteroidProvider
import core.DayUtils
import quarirel.SunEventCalculator
import quarirel.SunTimesCalculator
import quarirel.SunTimesResult
import app.ephemeris.RiseSetResult
import app.geo.LatLng2
import model.TargetItem
import astro.AstroCalculator
import astro.Catalog
import astro.CelestialBody
import astro.NebulaObject
import astro.Constellation
import astro.EventTimes
import astro.MeteorShower
import astro.MilkyWayBounds
import astro.Nebula
import astro.Planet
import solar.SequenceKeys
import astro.StarObject
import state.AlignmentSettings
import app.ephemeris.AppSettings
import app.resources4.MeteorShowerCatalog
import app.ephemeris.PhotoPlanCache
import app.ephemeris.StarRowBuilder
import app.ephemeris.TwilightLabels
import app.ephemeris.SkyColors
import app.ephemeris.ColorRamp
import app.ephemeris.EphemerisType
import state.EclipseState
import state.ModeOrdinals
import app.ephemeris.PlanSettings
import state.RouteState
import state.SequenceState
import app.ephemeris.SkyBitmaps
import state.TargetState
import state.TrackItem
import state.TrackState
import state.TracksState
import app.calendar.TimeUtils
import tools.SkyPathPoint
import tools.AngleUtils
import app.camera.DateUtils
import app.common.DateTimeFormats
import utils.GraphicsUtils
import app.common.ImageUtils
import app.common.Logger

import java.util.Arrays
import java.util.Calendar

import kotlin.math.roundToInt

class StarsSurfaceViewLayer : SurfaceViewFinderLayer {

    // galactic equator sampled every 2 degrees of galactic longitude
    private var milkyWayPoints: List<CelestialBody>? = null
    /**
     * Loaded once in initialize from the sunrise and sunset arrow drawables and drawn above the
     * rise and set labels in drawSun; they are lateinit, so reading them before initialize has run
     * throws.
     */
    private lateinit var mSunriseBitmap: Bitmap
    private lateinit var mSunsetBitmap: Bitmap
    /**
     * Source rectangle covering the whole of SkyBitmaps.star0Bitmap; drawStar uses it as the
     * source area for the meteor-shower bitmap, so those bitmaps are sampled over the star
     * bitmap's dimensions.
     */
    private lateinit var mStarRect: Rect
    /**
     * Sized from the sunrise arrow bitmap and reused as the source area for all four arrow
     * bitmaps; drawSun and drawMoon also cap arrowSize at half its width.
     */
    private lateinit var mArrowRect: Rect
    /**
     * Shared by most bitmap, label-box and path drawing. Callers set alpha, color, style or
     * xfermode right before they use it, and drawMilkyWayLayer, drawSunPath and drawMoonPath put
     * back what they change.
     */
    private lateinit var mPaintBitmap: Paint
    /**
     * Filled circles for the umbra and penumbra in drawMoon; the two disabled variants below play
     * the same role for sequence entries in drawMoonSequenceLabels.
     */
    private lateinit var mPaintUmbra: Paint
    private lateinit var mPaintPenumbra: Paint
    private lateinit var mPaintDisabledUmbra: Paint
    private lateinit var mPaintDisabledPenumbra: Paint
    /**
     * Draws bitmaps desaturated through a zero-saturation color matrix set in initialize. The
     * sequence sun and moon markers are drawn with it, while the live sun and moon use
     * mPaintBitmap.
     */
    private lateinit var mPaintDisabledBitmap: Paint
    private lateinit var mMoonriseBitmap: Bitmap
    private lateinit var mMoonsetBitmap: Bitmap
    /**
     * Pixel sizes read from dimension resources in initialize; strokeWidthTiny and textSize feed
     * most of the paints created there.
     */
    private var strokeWidthTiny: Int = 0
    private var strokeWidthSmall: Int = 0
    private var textSize: Float = 0.toFloat()
    /**
     * Created by initStarPaints. paintStroke fills star dots and star-object circles. paintPath
     * strokes both star trails and the target or route tracks, so drawTrackPath resets its dash
     * effect after use.
     */
    private var paintStroke: Paint? = null
    private var paintPath: Paint? = null
    /**
     * The color and alpha of paintMilkyWay are rewritten for each dot in drawMilkyWayPoint, so its
     * initial color from initialize only matters until the first dot is drawn.
     */
    private var paintMilkyWay: Paint? = null
    /**
     * Label paint. Its color is set per label through setPaintColor or a theme color, and
     * drawMilkyWayPoint lowers its alpha for a while and then sets it back to 255.
     */
    private var paintText: Paint? = null
    /**
     * Same text settings as paintText; drawStar uses it only for meteor-shower names.
     */
    private var paintTrail: Paint? = null
    private var paintConstellationLine: Paint? = null
    private var paintConstellationName: Paint? = null
    /**
     * Background fills for drawLayer. During twilight, paintSkyNight's color is overwritten with a
     * day-night blend, which is why drawLayer sets it back to the night color before each plain
     * night fill.
     */
    private var paintSkyDay: Paint? = null
    private var paintSkyNight: Paint? = null

    /**
     * Turns a list of bodies into a flat array of azimuth/elevation pairs for a place and a time;
     * callers read body i at indexes 2*i and 2*i+1.
     */
    private var catalog: SunEventCalculator? = null

    /**
     * Scratch rectangle filled by Paint.getTextBounds before each label is placed. It is shared
     * across methods, so its contents are valid only right after that call.
     */
    private val textBounds: Rect = Rect()

    /**
     * Loaded from MeteorShowerCatalog the first time showers are drawn, and kept for later frames.
     */
    private var meteorShowers: List<*>? = null
    /**
     * Horizon label bodies, built on first use by drawHorizonLabels and reused after that.
     */
    private var horizonNorth: List<CelestialBody>? = null
    private var horizonSouth: List<CelestialBody>? = null

    /**
     * Screen points per body for star trails, in sample order. drawStarsAndSky clears it before
     * each rebuild, and addTrailPoint appends to it.
     */
    private val trailPoints: HashMap<CelestialBody, MutableList<PointF>> = HashMap()

    /**
     * Alpha scale for the Milky Way layer, which depends on the background: 0.6 over the camera,
     * 1.0 when there is neither a photo nor a terrain background, and 0.8 otherwise. The camera
     * test comes first, so it wins when several backgrounds report true.
     */
    private val factor: Double
        get() {
            if (MainActivity.isCameraBackground()) {
                return 0.6
            }
            if (!MainActivity.isPhotoBackground() && !MainActivity.isTerrainBackground()) {
                return 1.0
            }
            return 0.8
        }

    /**
     * Read from AppSettings on each access, so a settings change takes effect on the next frame.
     */
    private val isSkyRendered: Boolean
        get() = AppSettings.isRealisticSky()

    // after the fields above, so that their initial values don't undo what initialize sets
    init {
        initialize()
    }

    /**
     * Each constructor defers to the superclass. The init block runs in each of them after the
     * super call, so the paints and bitmaps exist whichever constructor is used.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Draws nebulae through drawBodyList. With the nebula setting off, the list holds only the
     * selected object; drawStarsAndSky calls this method in that case only when the selection is a
     * Nebula, and the cast would fail otherwise.
     */
    private fun drawNebulae(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long,
        drawText: Boolean,
        hideText: Boolean
    ) {

        if (AppSettings.isShowNebulae()) {
            drawBodyList(
                canvas,
                width,
                height,
                MessierCatalog.loadNebulae(),
                curLoc,
                time,
                drawText,
                hideText
            )
        } else {
            val nebulae = ArrayList<Nebula>()
            nebulae.add(PhotoPlanCache.selected as Nebula)
            drawBodyList(canvas, width, height, nebulae, curLoc, time, drawText, hideText)
        }
    }

    /**
     * Draws the marker bitmap and optional name for a target (type 0), a route (type 1) or a track
     * (type 2) position, as passed in by drawLayer. from and to are the neighboring path points
     * used to turn route and track markers.
     */
    private fun drawBodyMarker(
        canvas: Canvas,
        width: Float,
        height: Float,
        name: String?,
        type: Int,
        position: SkyPathPoint?,
        from: SkyPathPoint?,
        to: SkyPathPoint?
    ) {

        val appSettings = AppSettings

        if (appSettings.isShowMarkers() && position != null) {
            val viewFinder = viewFinder!!
            val viewWidth = viewFinder.horizontalAngleOfView

            // Half-height of the marker in pixels: a size value (getMarkerSize halved for a
            // target, twice position.size otherwise) times width / viewWidth, then halved. Target
            // example: width 1080 and a 60-degree view give 1080 * (0.1666/2) / 60 / 2 = 0.75,
            // which the clamp below raises to 2.
            val vectorWidth = width * when (type) {
                0 -> getMarkerSize(TargetState.selectedItem) / 2.0f
                else -> position.size * 2
            } / viewWidth / 2.0f

            // Markers never shrink below 2 pixels.
            var width2 = vectorWidth.toFloat()
            if (width2 < 2.0f) {
                width2 = 2.0f
            }

            val drawPos = viewFinder.toScreenPoint(position.azimuth, position.elevation)
            val x = drawPos.x * width
            val y = drawPos.y * height

            if (isOnScreen(x, y, width, height, width2)) {
                mPaintBitmap.alpha = 255
                mPaintBitmap.color = Color.RED

                // The bitmap is built on each call at 64 pixels and tinted by the position's color
                // code; the last argument is true only for the target marker.
                val markerBitmap = SkyBitmaps.createButtonIcon(context, 64, getTrackColor(position.colorCode), type == 0)

                // The translate and rotate happen inside save/restore, so the name below is drawn
                // in unrotated screen coordinates at x, y.
                canvas.save()

                canvas.translate(x, y)
                // the marker points along the direction from the previous to the next position
                when (type) {
                    // Only types 1 and 2 turn, and only when both from and to are present; type 0
                    // markers, and markers at a path end, stay upright.
                    1 -> {
                        if (from != null && to != null) {
                            val drawPos2 = viewFinder.toScreenPoint(from.azimuth, from.elevation)
                            val drawPos3 = viewFinder.toScreenPoint(to.azimuth, to.elevation)
                            canvas.rotate(
                                GraphicsUtils.angleBetween(
                                    PointF(drawPos2.x * width, drawPos2.y * height),
                                    PointF(drawPos3.x * width, drawPos3.y * height)
                                ).toFloat()
                            )
                        }
                    }

                    2 -> {
                        if (from != null && to != null) {
                            val drawPos2 = viewFinder.toScreenPoint(from.azimuth, from.elevation)
                            val drawPos3 = viewFinder.toScreenPoint(to.azimuth, to.elevation)
                            canvas.rotate(
                                GraphicsUtils.angleBetween(
                                    PointF(drawPos2.x * width, drawPos2.y * height),
                                    PointF(drawPos3.x * width, drawPos3.y * height)
                                ).toFloat()
                            )
                        }
                    }
                }
                // Half-width that keeps the bitmap's aspect ratio. For example, a 64×32 bitmap
                // with width2 = 2 gives mw = 4, so the marker spans 8 by 4 pixels centered on the
                // point.
                val mw = (width2 * (markerBitmap.width.toDouble() / markerBitmap.height)).toFloat()
                val imageRect = Rect(0, 0, markerBitmap.width, markerBitmap.height)
                val markerPos = RectF(-mw, -width2, mw, width2)
                canvas.drawBitmap(markerBitmap, imageRect, markerPos, mPaintBitmap)
                canvas.restore()

                // Route names sit to the right of the marker, offset by half its half-width.
                // Target and track names are centered above it, lifted by half the text height
                // plus the marker's half-height.
                if (appSettings.isShowMarkerNames() && !name.isNullOrBlank()) {
                    paintText!!.color = getTrackColor(position.colorCode)
                    paintText!!.getTextBounds(name, 0, name.length, textBounds)
                    if (type == 1) {
                        canvas.drawText(name, x + mw / 2, y, paintText!!)
                    } else {
                        canvas.drawText(
                            name,
                            x - textBounds.width() / 2,
                            y - textBounds.height() / 2 - width2,
                            paintText!!
                        )
                    }
                }
            }

        }
    }

    /**
     * Positions and draws comets or asteroids as Planet objects. With drawAll false, only
     * PhotoPlanCache.selected is drawn, with no view check; the callers reach that branch only
     * when the selection has the matching type. With drawAll true, each entry is positioned and
     * the in-view ones are sorted and drawn. A failure on one body is logged and the rest are
     * still drawn.
     */
    private fun drawPlanetList(
        canvas: Canvas,
        width: Float,
        height: Float,
        list: List<*>,
        curLoc: LatLng2?,
        localTime: Long,
        drawAll: Boolean
    ) {
        val viewWidth = viewFinder!!.horizontalAngleOfView
        if (!drawAll) {
            val planet = PhotoPlanCache.selected as Planet
            try {
                planet.updatePosition(curLoc!!.latitude, curLoc.longitude, localTime)
                // The body is positioned through skyPosition, using a CelestialBody built from the
                // planet's name, brightness and altitude. The result's setTime and riseTime fields
                // are stored as its azimuth and elevation, which drawBody then projects.
                val eventTimes = StarRowBuilder.skyPosition(catalog!!, CelestialBody(planet.name, planet.brightness, planet.altitude), curLoc.latitude, curLoc.longitude, localTime)
                planet.azimuth = eventTimes.setTime
                planet.elevation = eventTimes.riseTime
                drawBody(canvas, width, height, planet.azimuth, planet.elevation, viewWidth, true, planet)
            } catch (e: Exception) {
                Logger.error(StarsSurfaceViewLayer::class.java.name, Log.getStackTraceString(e))
            }
        } else {
            val planets = ArrayList<Planet>()
            for (i in 0 until list.size) {
                val planet = list[i] as Planet
                try {
                    planet.updatePosition(curLoc!!.latitude, curLoc.longitude, localTime)
                    val eventTimes = StarRowBuilder.skyPosition(catalog!!, CelestialBody(planet.name, planet.brightness, planet.altitude), curLoc.latitude, curLoc.longitude, localTime)
                    planet.azimuth = eventTimes.setTime
                    planet.elevation = eventTimes.riseTime
                    // Bodies outside the view are dropped before sorting, so the sort and the draw
                    // loop only touch visible ones.
                    if (viewFinder!!.isInView(planet.azimuth, planet.elevation)) {
                        planets.add(planet)
                    }
                } catch (e: Exception) {
                    Logger.error(StarsSurfaceViewLayer::class.java.name, Log.getStackTraceString(e))
                }
            }
            val planetArray = planets.toTypedArray()
            // farthest first
            Arrays.sort(planetArray) { lhs: Planet, rhs: Planet -> -lhs.angularSize.compareTo(rhs.angularSize) }
            for (planet in planetArray) {
                try {
                    drawBody(canvas, width, height, planet.azimuth, planet.elevation, viewWidth, true, planet)
                } catch (e: Exception) {
                    Logger.error(StarsSurfaceViewLayer::class.java.name, Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * Draws one comet, star object or planet and its optional label. body must be non-null, since
     * the planet branch and the label both dereference it. The pixel size used for culling,
     * drawing and the label offset depends on the kind of body.
     */
    private fun drawBody(
        canvas: Canvas,
        width: Float,
        height: Float,
        azimuth: Double,
        elevation: Double,
        viewWidth: Double,
        drawText: Boolean,
        body: Planet?
    ) {
        val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
        val x = drawPos.x * width
        val y = drawPos.y * height

        val res = resources
        // Bodies of type NebulaObject are drawn as comets with one shared drawable; any other body
        // uses the drawable given by its own bodyId.
        val isComet = body is NebulaObject
        val bitmapId = if (isComet) {
            R.drawable.view_comet
        } else {
            body!!.bodyId
        }

        val bitmap = res.getDrawable(bitmapId)
        val planetBitmap = (bitmap as BitmapDrawable).bitmap

        // Comets keep their bitmap's width. Other bodies take half of the magnitude-based star
        // size; for example, magnitude 1 in a 60-degree view gives getStarSize 5 and a radius of
        // 2.5 pixels.
        val size = if (isComet) {
            planetBitmap.width.toFloat()
        } else {
            getStarSize(body!!.magnitude, viewWidth) / 2.0f
        }

        val isStarObject = body is StarObject
        // Star objects are culled with four times that radius, which is 10 pixels in the example
        // above.
        var imgSize = if (isStarObject) size * 4.0f else size

        if (isOnScreen(x, y, width, height, imgSize)) {
            mPaintBitmap.alpha = 255
            if (isComet) {
                val hW = planetBitmap.width / 2
                val hH = planetBitmap.height / 2

                // The comet bitmap is turned around its center by the position angle computed from
                // the sun's position and the comet's position, plus 180 degrees, and is drawn at
                // its native size.
                val sunPosition = AppSettings.sunCalc
                val angle = AstroCalculator.getPositionAngle(
                    sunPosition.sunElevation,
                    sunPosition.sunAzimuth, elevation, azimuth
                )
                canvas.save()
                canvas.rotate(angle.toFloat() + 180, x, y)
                canvas.drawBitmap(planetBitmap, x - hW, y - hH, mPaintBitmap)
                canvas.restore()
                // For comets, the label offset is a quarter of the bitmap width: a 64-pixel bitmap
                // gives hW 32 and an offset of 16.
                imgSize = (hW shr 1).toFloat()

            } else if (isStarObject) {

                // Star objects are plain circles in the neutral ramp color. The radius is then
                // doubled so the label clears the circle; for example, 10 becomes 20.
                canvas.drawCircle(x, y, imgSize, setPaintColor(paintStroke, 0.0)!!)
                imgSize = 2 * imgSize

            } else {

                // Planets are scaled into a square of side 2 * imgSize around the point.
                val imageRect =
                    Rect(0, 0, planetBitmap.width, planetBitmap.height)
                val planetPos = RectF(
                    x - imgSize,
                    y - imgSize,
                    x + imgSize,
                    y + imgSize
                )

                canvas.drawBitmap(planetBitmap, imageRect, planetPos, mPaintBitmap)
            }

            // A positive index is used as a string resource id; otherwise the trimmed catalog name
            // is used, and that name must be non-null.
            val name = if (body!!.index > 0) {
                resources.getString(
                    body.index
                )
            } else {
                body.name!!.trim()
            }
            if (drawText && name.isNotEmpty()) {

                setPaintColor(paintText, 0.0)!!.getTextBounds(name, 0, name.length, textBounds)

                canvas.drawText(
                    name,
                    x + Math.max(4.0f, imgSize),
                    y + textBounds.height() / 2,
                    paintText!!
                )
            }

        }

    }

    /**
     * Two-pass planet drawing. Called with pp null, it positions each listed planet, keeps the
     * visible ones, sorts them by descending angularSize, draws only the leading bodies whose
     * angularSize is above 1.0, and returns the whole sorted array. Called again with that array,
     * it skips those bodies and draws the rest, which lets drawLayer put the sun between the two
     * passes. Exceptions are printed per body and the loop goes on.
     */
    private fun drawBodyBatch(
        canvas: Canvas,
        width: Float,
        height: Float,
        list: List<*>,
        curLoc: LatLng2?,
        localTime: Long,
        drawPlanetText: Boolean,
        prevDraw: Boolean,
        pp: Array<Planet?>?
    ): Array<Planet?> {
        val viewWidth = viewFinder!!.horizontalAngleOfView
        val planetArray: Array<Planet?>
        val redraw: Boolean
        if (pp == null) {

            val planets = ArrayList<Planet?>()
            for (i in 0 until list.size) {
                val planet = list[i] as Planet
                try {
                    planet.updatePosition(curLoc!!.latitude, curLoc.longitude, localTime)

                    val eventTimes = StarRowBuilder.skyPosition(catalog!!, CelestialBody(planet.name, planet.brightness, planet.altitude), curLoc.latitude, curLoc.longitude, localTime)
                    planet.azimuth = eventTimes.setTime
                    planet.elevation = eventTimes.riseTime

                    if (viewFinder!!.isInView(planet.azimuth, planet.elevation)) {
                        planets.add(planet)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            planetArray = planets.toTypedArray()

            // farthest first
            Arrays.sort(
                planetArray
            ) { lhs: Planet?, rhs: Planet? -> -lhs!!.angularSize.compareTo(rhs!!.angularSize) }
            redraw = false
        } else {
            planetArray = pp
            redraw = true
        }

        // the first pass stops at bodies within 1.0, the second pass draws only those
        for (body in planetArray) {
            try {
                // Example: sorted sizes 3.2, 1.5, 0.8 and 0.4. The first pass draws 3.2 and 1.5
                // and returns when it reaches 0.8; the second pass skips the first two and draws
                // 0.8 and 0.4.
                if (!redraw && body!!.angularSize <= 1.0) return planetArray

                if (redraw && body!!.angularSize > 1.0) continue

                // Identity comparison: the selected planet gets a label even when planet names are
                // turned off.
                val selected = PhotoPlanCache.selected === body
                drawBody(
                    canvas,
                    width,
                    height,
                    body!!.azimuth,
                    body.elevation,
                    viewWidth,
                    drawPlanetText || selected,
                    body
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return planetArray
    }

    /**
     * Runs drawBodyBatch over PlanetCatalog.planets. Pass null for the first pass, and the
     * returned array for the second.
     */
    private fun drawBodyPlanets(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long,
        drawText: Boolean,
        prevDraw: Boolean,
        sortedPlanets: Array<Planet?>?
    ) = drawBodyBatch(
            canvas,
            width,
            height,
            PlanetCatalog.planets,
            curLoc,
            time,
            drawText,
            prevDraw,
            sortedPlanets
        )

    /**
     * Warps each Milky Way image region onto the sky and combines them. All tiles are drawn into
     * one transparent offscreen bitmap the size of the view, and that bitmap is drawn once onto
     * the canvas with an alpha scaled by darkness. Regions with gridDivisions above 1 are split
     * into count by count tiles, each with its own four projected corners; other regions are drawn
     * as a single quad.
     */
    private fun drawMilkyWayLayer(
        canvas: Canvas, width: Float, height: Float,
        milkyWay: List<*>, curLoc: LatLng2?, localTime: Long
    ) {
        var factor = this.factor
        val appSettings = AppSettings
        // Outside Milky Way seeker mode, the strength follows the sun's elevation as
        // clamp(elevation / -18, 0, 1): -9 degrees gives 0.5, any elevation above 0 gives 0, and
        // -18 or lower gives 1. Seeker mode keeps the background factor.
        if (appSettings.displayMode != EphemerisType.MilkyWaySeeker) {
            factor = Math.max(0.0, Math.min(1.0, appSettings.sunCalc.sunElevation / -18.0))
        }
        // mPaintBitmap is shared, so its xfermode and alpha are saved here and restored after the
        // final draw.
        val prevXferMode = mPaintBitmap.xfermode
        val prevAlpha = mPaintBitmap.alpha
        mPaintBitmap.alpha = 255
        // LIGHTEN stays set while the tiles go into the offscreen bitmap, so where tiles overlap
        // the brighter pixel is kept rather than the two being stacked.
        mPaintBitmap.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
        val c = VelnoTraApp.appContext
        val tempWidth = width.toInt()
        val tempHeight = height.toInt()
        // The offscreen bitmap comes from ImageUtils.obtainBitmap and is erased on each call, so
        // no earlier content remains in it.
        val temp = ImageUtils.obtainBitmap(c, tempWidth, tempHeight)
        temp.eraseColor(Color.TRANSPARENT)
        val canvas1 = Canvas(temp)
        canvas1.clipRect(Rect(0, 0, tempWidth, tempHeight))
        // Number of tiles per side for grid regions; each region's grid then has (count + 1) ×
        // (count + 1) corner points.
        val count = MilkyWayBounds.gridDivisions

        for (i in 0 until milkyWay.size) {
            val image = milkyWay[i] as MilkyWayBounds

            if (count > 1) {

                // One batch call positions all grid points of this region. The drawable id comes
                // from image.sectionCount, and that bitmap is split into tiles below.
                val positions = catalog!!.getPositions(image.gridCells, curLoc!!.latitude, curLoc.longitude, localTime)
                val drawable = resources.getDrawable(image.sectionCount)
                val bitmap = (drawable as BitmapDrawable).bitmap

                for (x in 0 until count)
                    for (y in 0 until count) {

                        // grid points are stored row by row, (count + 1) per row
                        val pointsPerRow = count + 1
                        // Each grid point is an azimuth/elevation pair. Example: count 4 gives pointsPerRow
                        // = 5, so tile (x=1, y=2) starts at index (2*5+1)*2 = 22, and the row
                        // below starts at 32.
                        val posIndex = (y * pointsPerRow + x) * 2
                        val nextRow = posIndex + pointsPerRow * 2

                        // The corners are ordered top-right, bottom-right, bottom-left, top-left,
                        // to match the source corners in `src` inside `drawMilkyWayTile`.
                        val newPos = doubleArrayOf(
                            positions[posIndex + 2],
                            positions[posIndex + 3],
                            positions[nextRow + 2],
                            positions[nextRow + 3],
                            positions[nextRow],
                            positions[nextRow + 1],
                            positions[posIndex],
                            positions[posIndex + 1]
                        )
                        // A failing tile is logged and skipped, so the rest of the region is still
                        // drawn.
                        try {
                            drawMilkyWayTile(canvas1, width, height, newPos, bitmap!!, count, x, y)
                        } catch (e: Exception) {
                            Logger.error(
                                StarsSurfaceViewLayer::class.java.name,
                                Log.getStackTraceString(e)
                            )
                        }
                    }
            } else {

                // Single-quad regions: the positions of image.segments are passed straight to
                // drawMilkyWayTile as the four corners.
                try {
                    val positions = catalog!!.getPositions(image.segments, curLoc!!.latitude, curLoc.longitude, localTime)

                    val drawable = resources.getDrawable(image.sectionCount)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    drawMilkyWayTile(canvas1, width, height, positions, bitmap!!, 1, 0, 0)
                } catch (e: Exception) {
                    Logger.error(StarsSurfaceViewLayer::class.java.name, Log.getStackTraceString(e))
                }
            }
        }

        // The final alpha is 238 times the factor; with a factor of 0.5 the layer is drawn at
        // alpha 119.
        mPaintBitmap.alpha = (238 * factor).toInt()
        canvas.drawBitmap(temp, 0f, 0f, mPaintBitmap)
        mPaintBitmap.alpha = prevAlpha
        mPaintBitmap.xfermode = prevXferMode
    }

    /**
     * Projects one quad of corners (8 values, azimuth and elevation alternating) and draws bitmap
     * tile (x, y) of a count × count split, or the whole bitmap when count is 1, warped onto that
     * quad in canvas1.
     */
    private fun drawMilkyWayTile(
        canvas1: Canvas,
        width: Float,
        height: Float,
        positions: DoubleArray,
        bitmap: Bitmap,
        count: Int,
        x: Int,
        y: Int
    ) {

        // toScreenPoints takes separate azimuth and elevation arrays; each returned point must be
        // non-null, or the map throws.
        val pointsF = viewFinder!!.toScreenPoints(
            doubleArrayOf(
                positions[0],
                positions[2],
                positions[4],
                positions[6]
            ),
            doubleArrayOf(
                positions[1],
                positions[3],
                positions[5],
                positions[7]
            )
        ).map { it!! }

        // The tile is skipped when all four corners lie beyond the same edge of the view, that is,
        // x or y above 1 or below 0.
        if (pointsF[0].x > 1 && pointsF[1].x > 1 && pointsF[3].x > 1 && pointsF[2].x > 1) return
        if (pointsF[0].x < 0 && pointsF[1].x < 0 && pointsF[3].x < 0 && pointsF[2].x < 0) return
        if (pointsF[0].y > 1 && pointsF[1].y > 1 && pointsF[3].y > 1 && pointsF[2].y > 1) return
        if (pointsF[0].y < 0 && pointsF[1].y < 0 && pointsF[3].y < 0 && pointsF[2].y < 0) return

        // For grid tiles, a single corner more than two view sizes outside the frame (above 3 or
        // below -2) drops the tile; whole-bitmap quads have no such limit.
        if (count != 1) {

            if (pointsF[0].x > 3 ||
                pointsF[1].x > 3 ||
                pointsF[3].x > 3 ||
                pointsF[2].x > 3 ||

                pointsF[0].x < -2 ||
                pointsF[1].x < -2 ||
                pointsF[3].x < -2 ||
                pointsF[2].x < -2 ||

                pointsF[0].y > 3 ||
                pointsF[1].y > 3 ||
                pointsF[3].y > 3 ||
                pointsF[2].y > 3 ||

                pointsF[0].y < -2 ||
                pointsF[1].y < -2 ||
                pointsF[3].y < -2 ||
                pointsF[2].y < -2

            ) return
        }

        // GraphicsUtils.getTile cuts cell (x, y) out of a count × count split of the region
        // bitmap.
        val segment =
            if (count == 1) bitmap else GraphicsUtils.getTile(VelnoTraApp.appContext, bitmap, count, count, x, y)
        val w = segment.width
        val h = segment.height

        val matrix = Matrix()
        val dst = floatArrayOf(
            pointsF[0].x * width,
            pointsF[0].y * height,

            pointsF[1].x * width,
            pointsF[1].y * height,

            pointsF[2].x * width,
            pointsF[2].y * height,

            pointsF[3].x * width,
            pointsF[3].y * height
        )

        // Source corners in order (w,0), (w,h), (0,h), (0,0), matching the order of `dst`.
        val src = floatArrayOf(
            w.toFloat(), 0f, w.toFloat(), h.toFloat(),
            0f, h.toFloat(), 0f, 0f)

        // setPolyToPoly with four points builds a perspective mapping from the source corners to
        // the projected ones; when it returns false, the tile is not drawn.
        if (matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            canvas1.drawBitmap(segment, matrix, mPaintBitmap)
        }
    }

    /**
     * Draws a star dot, or a meteor-shower radiant bitmap, plus its label. Showers are drawn only
     * on the days they are active. The size comes from b.elongation passed to getStarSize.
     */
    private fun drawStar(
        canvas: Canvas, width: Float, height: Float,
        azimuth: Double, elevation: Double, viewWidth: Double, drawText: Boolean,
        dotOnly: Boolean, isMeteorShower: Boolean, b: CelestialBody
    ) {

        // Calendar.MONTH is zero-based, so 1 is added to give isActiveOn a month from 1 to 12.
        if (isMeteorShower) {
            val inMonth = (b as MeteorShower).isActiveOn(
                TimeUtils.getCalendar().get(Calendar.MONTH) + 1,
                TimeUtils.getCalendar().get(Calendar.DAY_OF_MONTH)
            )
            if (!inMonth) return
        }

        val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
        val x = drawPos.x * width
        val y = drawPos.y * height

        var imgSize = getStarSize(b.elongation, viewWidth) / 2.0f
        if (isOnScreen(x, y, width, height, imgSize)) {

            var drawTextFlag = drawText
            // Radiant bitmaps are chosen by the shower's velocity and drawn in a square of side 16
            // × imgSize; the label offset then grows to 4 × imgSize.
            if (isMeteorShower) {
                mPaintBitmap.alpha = 255
                val bitmap = SkyBitmaps.selectMeteorBitmap((b as MeteorShower).velocity)
                val halfSize = 8 * imgSize
                val planetPos =
                    RectF(
                        x - halfSize,
                        y - halfSize,
                        x + halfSize,
                        halfSize + y
                    )

                canvas.drawBitmap(bitmap, mStarRect, planetPos, mPaintBitmap)
                imgSize *= 4.0f

            } else {
                // dotOnly draws a half-pixel dot; otherwise the radius is the star size, and the
                // color comes from ColorRamp using the star's color index.
                val radius = if (dotOnly) 0.5f else imgSize

                canvas.drawCircle(x, y, radius, setPaintColor(paintStroke, b.colorIndex)!!)

            }

            // Name order: the string resource when index is positive, then the trimmed catalog
            // name when it is not blank, and otherwise "HIP " followed by subIndex.
            val name: String
            if (b.index > 0) {
                name = resources.getString(
                    b.index
                )
            } else if (b.name != null && b.name!!.trim().isNotEmpty()) {
                name = b.name!!.trim()
            } else {
                name = "HIP " + b.subIndex
            }
            // Even when name labels are off, a star still gets a label when it is the selected
            // object.
            if (!drawTextFlag) {
                val planSettings = PlanSettings
                if (PhotoPlanCache.selected != null) {
                    drawTextFlag = PhotoPlanCache.selected === b
                }
            }

            // Meteor showers get labels even when star names are off, but dotOnly turns off every
            // label.
            if (!dotOnly && (drawTextFlag || isMeteorShower) && name.isNotEmpty()) {

                if (isMeteorShower) {
                    setPaintColor(paintTrail, b.colorIndex)!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x + Math.max(4.0f, imgSize),
                        y + textBounds.height() / 2,
                        paintTrail!!
                    )
                } else {
                    setPaintColor(paintText, b.colorIndex)!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x + Math.max(4.0f, imgSize),
                        y + textBounds.height() / 2,
                        paintText!!
                    )
                }
            }
        }
    }

    /**
     * Builds one trail path from screen points and strokes it in the body's color. A one-point
     * trail is drawn as a dot. Only even indexes are visited: on-screen ones extend the path and
     * off-screen ones move the pen. With five on-screen points p0 to p4, the path is moveTo p0,
     * then quadTo with control p2 and end p3, then lineTo p4.
     */
    private fun drawPath(
        canvas: Canvas,
        cb: CelestialBody,
        points: List<PointF>,
        width: Float,
        height: Float
    ) {

        val path = Path()
        var first = true
        var i = 0
        // points are taken in pairs: the first is the control point, the second the end point
        while (i < points.size) {
            val point = points[i]

            if (points.size == 1) {
                canvas.drawCircle(point.x, point.y, 0.5f, setPaintColor(paintPath, cb.colorIndex)!!)
            } else if (!(point.x > width) && !(point.x < 0.0f) && !(point.y > height) && !(point.y < 0.0f)) {
                if (first) {
                    path.moveTo(point.x, point.y)
                    first = false
                } else if (i < points.size - 1) {
                    val point1 = points[i + 1]
                    path.quadTo(point.x, point.y, point1.x, point1.y)
                } else {
                    path.lineTo(point.x, point.y)
                }
            } else {
                // An off-screen point moves the pen without drawing, so no curve is stroked
                // through it and the next segment starts from it.
                path.moveTo(point.x, point.y)
            }
            i += 2
        }

        if (!path.isEmpty) {
            canvas.drawPath(path, setPaintColor(paintPath, cb.colorIndex)!!)
        }
    }

    private fun drawPaths(
        canvas: Canvas,
        result: Map<CelestialBody, List<PointF>>,
        width: Float,
        height: Float
    ) {
        for (key in result.keys) {
            drawPath(canvas, key, result[key]!!, width, height)
        }
    }

    /**
     * Positions each body of the list in one batch and draws the ones inside the view with
     * drawStar; list and curLoc must be non-null.
     */
    private fun drawStarList(
        canvas: Canvas,
        width: Float,
        height: Float,
        list: List<*>?,
        curLoc: LatLng2?,
        localTime: Long,
        drawText: Boolean,
        dotOnly: Boolean,
        isMeteorShower: Boolean
    ) {
        val poss = catalog!!.getPositions(list, curLoc!!.latitude, curLoc.longitude, localTime)
        val viewWidth = viewFinder!!.horizontalAngleOfView
        for (i in 0 until list!!.size) {
            val b = list[i] as CelestialBody
            val azimuth = poss[2 * i]
            val elevation = poss[2 * i + 1]

            if (viewFinder!!.isInView(azimuth, elevation)) {
                drawStar(
                    canvas,
                    width,
                    height,
                    azimuth, elevation, viewWidth, drawText, dotOnly, isMeteorShower, b
                )
            }
        }
    }

    /**
     * Draws everything that sits below the sun: star trails, horizon labels, the Milky Way layer
     * and band, constellations, star tiers, comets, asteroids, the first planet pass and nebulae.
     * Returns the sorted planet array from the first pass for drawLayer's second pass.
     */
    private fun drawStarsAndSky(
        canvas: Canvas,
        positionResult: SunTimesResult,
        rect: RectF?
    ): Array<Planet?>? {

        // Starts as an empty array rather than null, so drawLayer still draws the sun and moon in
        // modes that show no stars.
        var sortedPlanets: Array<Planet?>? = arrayOfNulls(0)

        val curLoc = ShootState.targetCamera
        val width = rect!!.width()
        val height = rect.height()
        val time = TimeUtils.currentTimeMillis()
        val planSettings = PlanSettings
        // A custom start or end time, when one is set, replaces the plan's own.
        val cacheStart: Long? = if (planSettings.customStartTime != null) planSettings.customStartTime else planSettings.startTime
        val cacheEnd: Long? = if (planSettings.customEndTime != null) planSettings.customEndTime else planSettings.endTime
        // Trails are drawn only in Stars mode with trails turned on, and only when both ends of
        // the time window are known.
        if (cacheStart != null && cacheEnd != null && AppSettings.displayMode == EphemerisType.Stars && planSettings.isShowStarTrails()
        ) {
            val margin = 1000L
            // The current time must be after start + 1 s and no later than end + 1 s; for example,
            // start 20:00, end 23:00 and a current time of 21:30 passes.
            if (time > cacheStart + margin &&
                time <= cacheEnd + margin
            ) {
                planSettings.refresh(curLoc!!, time, TimeUtils.timeZoneId)

                canvas.save()
                canvas.clipRect(rect)
                canvas.translate(rect.left, rect.top)

                // star trails
                val trailEnd = if (time <= cacheEnd) time else cacheEnd
                // Trails grow up to the current time and stop growing at the end of the window,
                // because trailEnd is the earlier of the two.
                val timespan: Double = (trailEnd - cacheStart).toDouble()

                trailPoints.clear()
                var t: Long = cacheStart
                while (t < trailEnd && time >= cacheStart + margin &&
                    time <= trailEnd + margin
                ) {
                    addStarTrails(AppSettings.trailStarLevel, curLoc, t, width, height)
                    // The step is timespan / 20000 taken as seconds, with a minimum of 10 s, which
                    // gives about 20 samples. A 4-hour span (14,400,000 ms) steps by 720 s and
                    // gives 20 samples; spans under 200 s step by 10 s.
                    val next = t + Math.max(10, (timespan / 20000.0).toInt()) * 1000L
                    t = next
                    // Sampling stops before any t past trailEnd, so the last sample is at or
                    // before trailEnd.
                    if (next > trailEnd) {
                        break
                    }
                }

                if (trailPoints.isNotEmpty()) {
                    drawPaths(canvas, trailPoints, width, height)
                }
                canvas.restore()
            }
        }

        // horizon labels
        if (viewFinder!!.horizontalAngleOfView < 20.0) {
            // Horizon labels appear only in views narrower than 20 degrees. They are drawn before
            // the main clip because drawHorizonLabels applies its own save, clip and translate.
            drawHorizonLabels(canvas, rect, curLoc, time)
        }

        // From here on, drawing is clipped to rect and uses coordinates relative to its top-left
        // corner, until the restore at the end.
        canvas.save()
        canvas.clipRect(rect)
        canvas.translate(rect.left, rect.top)

        val appSettings = AppSettings

        // The image layer is added only when realistic sky is on; the band is always called here
        // and decides for itself whether to draw.
        if (appSettings.isShowMilkyWay() || appSettings.displayMode.usesMilkyWay) {

            if (isSkyRendered) {

               drawMilkyWayLayer(
                    canvas, width, height, CatalogLoader.milkyWayRegions, curLoc,
                    time
                )
            }

            drawMilkyWayBand(canvas, positionResult, rect)
        }

        // stars & planets
        if (appSettings.displayMode.hasStars()) {

            // Constellations come first so the stars are drawn over their lines; a selected
            // constellation is drawn even when both constellation settings are off.
            if (appSettings.isShowConstellationLines() || appSettings.isShowConstellationNames() || PhotoPlanCache.selected is Constellation) {
                drawConstellations(canvas, curLoc, width, height, time, appSettings.isShowConstellationNames(), appSettings.isShowConstellationLines())
            }

            drawStarLayers(canvas, appSettings.starLevel, curLoc, width, height, time, appSettings.isShowStarNames(), false)

            if (appSettings.isShowComets() || PhotoPlanCache.selected is NebulaObject) {
                drawCometLayer(canvas, curLoc, width, height, time)
            }

            if (appSettings.isShowStarObjects() || PhotoPlanCache.selected is StarObject) {
                drawStarObjectLayer(canvas, curLoc, width, height, time)
            }

            // First planet pass; its sorted result is kept for the second pass in drawLayer.
            sortedPlanets = drawBodyPlanets(
                canvas,
                curLoc,
                width,
                height,
                time,
                appSettings.isShowPlanetNames(),
                false,
                null
            )

            // Errors while drawing nebulae are discarded, so they never stop the frame.
            try {
                if (appSettings.isShowNebulae() || PhotoPlanCache.selected is Nebula) {
                    drawNebulae(
                        canvas,
                        curLoc,
                        width,
                        height,
                        time,
                        appSettings.isShowNebulaNames(),
                        false
                    )
                }
            } catch (e: Exception) {
            }

        }

        System.currentTimeMillis()
        canvas.restore()

        return sortedPlanets
    }

    /**
     * Draws a grayscale sun at each sequence result. With target 0 it reads the result's elevation
     * and azimuth keys, otherwise the sun keys. The textBounds parameter carries the sun's
     * half-size from drawSun: it serves as the culling radius and as half the side of the drawn
     * square, and above 50 pixels it selects the large bitmap.
     */
    private fun drawSequenceLabels(canvas: Canvas, width: Float, height: Float, textBounds: Float) {

        val sequence = SequenceState
        if (sequence.results != null) {
            val today = TimeUtils.getCalendar()
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0

            mPaintText!!.textAlign = Paint.Align.RIGHT

            val list = sequence.results!!
            val len = list.size
            val items = list.toTypedArray()
            for (i in 0 until len) {
                val item = items[i]

                val alt = item[if (SequenceState.target == 0) SequenceKeys.elevationKey else SequenceKeys.sunElevationKey] as Double
                val az = item[if (SequenceState.target == 0) SequenceKeys.azimuthKey else SequenceKeys.sunAzimuthKey] as Double

                val drawPos = viewFinder!!.toScreenPoint(az, alt)
                val x = drawPos.x * width
                val y = drawPos.y * height

                if (isOnScreen(x, y, width, height, textBounds)) {
                    mPaintBitmap.alpha = if (alt < -3.0) {
                        getAlphaForElevation(alt.toFloat())
                    } else {
                        255
                    }
                    val bitmap = SkyBitmaps.selectSunBitmap(textBounds > 50.0f)

                    val imageRect =
                        Rect(0, 0, bitmap.width, bitmap.height)
                    val planetPos = RectF(
                        x - textBounds, y - textBounds, x + textBounds, y + textBounds
                    )
                    canvas.drawBitmap(bitmap, imageRect, planetPos, mPaintDisabledBitmap)
                }

            }
        }
    }

    /**
     * Draws the sun's path over the current calendar day, from local midnight to the next midnight
     * inclusive, sampling with nextPathTime and labelling each full hour that lands on screen. The
     * path is split into a second polyline when the sun crosses from beyond one side of the view
     * to beyond the other.
     */
    private fun drawSunPath(
        canvas: Canvas,
        positionResult: SunTimesResult,
        width: Float,
        height: Float,
        size: Float
    ) {
        val theme = context.theme
        val calendar = TimeUtils.getCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        mPaintText!!.textAlign = Paint.Align.RIGHT
        mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.sun, theme)
        val points = ArrayList<Point>()
        val wrappedPoints = ArrayList<Point>()
        // End of the sampling window: 86,400,000 ms, one day, after the start.
        val endTime = calendar.timeInMillis + 86400000L
        calendar[Calendar.MILLISECOND] = 0
        if (positionResult.location != null) {
            var wrapped = false
            var lastSide = 0
            while (calendar.timeInMillis <= endTime) {
                val position = SunTimesCalculator.calculate(positionResult.location!!, calendar.timeInMillis)
                val azimuth = position.sunAzimuth
                val elevation = position.sunElevation
                val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
                val x = drawPos.x * width
                val y = drawPos.y * height
                // side is 1 to the right of the view, -1 to the left and 0 inside. For example, x
                // = 1.3 followed by x = -0.2 gives 1 × -1 = -1 and starts the second path; moving
                // through the view (1, 0, -1) never multiplies to -1.
                val side = if (drawPos.x > 1.0f) 1 else if (drawPos.x < 0.0f) -1 else 0
                // once the path jumps from one side of the view to the other, continue in a second path
                if (!wrapped && lastSide * side == -1) {
                    wrapped = true
                }
                val point = Point(x.toInt(), y.toInt())
                if (wrapped) {
                    // Consecutive samples that round to the same pixel are stored only once.
                    if (wrappedPoints.size == 0 || point != wrappedPoints[wrappedPoints.size - 1]) {
                        wrappedPoints.add(point)
                    }
                } else if (points.size == 0 || point != points[points.size - 1]) {
                    points.add(point)
                }
                // Hour labels need both minute and second to be 0, which nextPathTime produces
                // when its coarser steps snap to the next hour.
                if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0 && isOnScreen(x, y, width, height, size)) {
                    drawHourLabel(canvas, calendar, x, y)
                }
                nextPathTime(calendar, elevation)
                lastSide = side
            }
        }
        // The polylines are stroked with mPaintBitmap, then its style and mPaintText's alignment
        // are put back for later callers.
        mPaintBitmap.style = Paint.Style.STROKE
        val graphicsUtils = GraphicsUtils
        canvas.drawPath(graphicsUtils.createPath(points), mPaintBitmap)
        if (wrappedPoints.size > 0) {
            canvas.drawPath(graphicsUtils.createPath(wrappedPoints), mPaintBitmap)
        }
        mPaintBitmap.style = Paint.Style.FILL
        mPaintText!!.textAlign = Paint.Align.CENTER
    }

    /**
     * Draws a dotted path whose color changes with colorCode. A non-null list needs at least one
     * point, because points[0] is read first.
     */
    private fun drawTrackPath(canvas: Canvas, width: Float, height: Float, points: List<SkyPathPoint>?) {
        if (points == null) {
            return
        }
        val screenPoints = ArrayList<Point>()
        var colorCode = points[0].colorCode
        for (point in points) {
            // On a color change, the finished run is drawn and the next run starts from its last
            // point, so the runs join without a gap. For example, codes 1, 1, 2, 2 give a green
            // run over points 0–1 and a red run over points 1–3.
            if (colorCode != point.colorCode) {
                drawTrackSegment(canvas, screenPoints, colorCode)
                val last = screenPoints.last()
                screenPoints.clear()
                screenPoints.add(last)
                colorCode = point.colorCode
            }
            val drawPos = viewFinder!!.toScreenPoint(point.azimuth, point.elevation)
            val x = drawPos.x * width
            val y = drawPos.y * height
            screenPoints.add(Point(x.toInt(), y.toInt()))
        }
        if (screenPoints.size > 0) {
            drawTrackSegment(canvas, screenPoints, colorCode)
        }
        // The style and path effect are reset because `paintPath` is shared with the star trails.
        paintPath!!.style = Paint.Style.STROKE
        paintPath!!.pathEffect = null
    }

    /**
     * Strokes one run in the track color with a dash pattern of 1 pixel on and 6 pixels off.
     */
    private fun drawTrackSegment(canvas: Canvas, points: List<Point>, colorCode: Int) {
        paintPath!!.color = getTrackColor(colorCode)
        paintPath!!.style = Paint.Style.STROKE
        paintPath!!.pathEffect = DashPathEffect(floatArrayOf(1.0f, 6.0f), 0.0f)
        canvas.drawPath(GraphicsUtils.createPath(points), paintPath!!)
    }

    /**
     * Draws one rise/set label pair for an event at the given sun elevation, with the text alpha
     * taken from getAlphaForElevation.
     */
    private fun drawTwilightLabels(
        canvas: Canvas,
        width: Float,
        height: Float,
        size: Float,
        riseCalendar: Calendar?,
        setCalendar: Calendar?,
        riseAzimuth: Float,
        setAzimuth: Float,
        elevation: Float,
        colorType: Int
    ) {
        val theme = context.theme
        val textAlpha = getAlphaForElevation(elevation)
        drawRiseLabel(riseAzimuth, elevation, width, height, size, colorType, theme, canvas, textAlpha, riseCalendar)
        drawSetLabel(setAzimuth, elevation, width, height, size, colorType, theme, canvas, textAlpha, setCalendar)
    }

    /**
     * Color code 1 is green, 2 is red, and any other value is white.
     */
    private fun getTrackColor(colorCode: Int): Int {
        val color: Int
        when (colorCode) {
            1 -> color = Color.GREEN
            2 -> color = Color.RED
            else -> color = Color.WHITE
        }
        return color
    }

    /**
     * Sets the paint's color from ColorRamp for the given color index and returns the same paint
     * so calls can be chained; a null paint throws.
     */
    private fun setPaintColor(paint: Paint?, colorIndex: Double): Paint? {
        val color = ColorRamp.colorFor(colorIndex)
        paint!!.color = color
        return paint
    }

    /**
     * Pixel size from magnitude, made larger when zoomed in: (6 - magnitude) × min(2, 40 /
     * min(viewWidth, 40)). The zoom factor is 1 for views of 40 degrees or more and 2 for views of
     * 20 or less. Magnitude 0 at 10 degrees gives 12; magnitude 2 at 30 degrees gives 4 × 1.33 =
     * 5.33, rounded to 5; any result under 1 becomes 1.
     */
    private fun getStarSize(magnitude: Double, viewWidth: Double): Int {

        val size = (6 - magnitude) * Math.min(2.0, 40 / Math.min(viewWidth, 40.0))
        return if (size < 1.0) 1 else size.roundToInt()
    }

    /**
     * Returns the same constant for every item.
     */
    private fun getMarkerSize(item: TargetItem?): Double {
        return 0.16666666666666666
    }

    /**
     * Both paints use the given stroke width and round caps; paintStroke fills and carries
     * textSize, while paintPath strokes. initialize calls this after it has read textSize.
     */
    private fun initStarPaints(strokeWidth: Int) {
        paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
        paintStroke!!.strokeWidth = strokeWidth.toFloat()
        paintStroke!!.style = Paint.Style.FILL
        paintStroke!!.textSize = textSize
        paintStroke!!.strokeCap = Paint.Cap.ROUND

        paintPath = Paint(Paint.ANTI_ALIAS_FLAG)
        paintPath!!.strokeWidth = strokeWidth.toFloat()
        paintPath!!.style = Paint.Style.STROKE
        paintPath!!.strokeCap = Paint.Cap.ROUND
    }

    // true if the circle is within the view extended by a tenth on each side
    private fun isOnScreen(x: Float, y: Float, width: Float, height: Float, radius: Float): Boolean {
        // Example: a width of 1000 and a radius of 5 accept x from -105 up to, but not including,
        // 1105.
        val margin = 10f
        return x + radius >= -width / margin && x - radius < width + width / margin &&
                y + radius >= -height / margin && y - radius < height + height / margin
    }

    /**
     * The labels are ordinary CelestialBody entries that drawHorizonLabels passes through
     * drawStarList, so they are positioned and culled like stars: one named from
     * R.string.text_north and 24 named 0h to 23h.
     */
    private fun buildNorthHorizonLabels(): List<CelestialBody> {
        val result = ArrayList<CelestialBody>()
        result.add(CelestialBody(context.getString(R.string.text_north), 0.0, 90.0, 4.0, 2.0))
        for (i in 0 until 24) {
            result.add(CelestialBody("${i}h", i.toDouble(), 89.0, 5.0, 2.0))
        }
        return result
    }

    /**
     * Same layout as the north set, but built with R.string.text_south and with the third value
     * negated.
     */
    private fun buildSouthHorizonLabels(): List<CelestialBody> {
        val result = ArrayList<CelestialBody>()
        result.add(CelestialBody(context.getString(R.string.text_south), 0.0, -90.0, 4.0, 2.0))
        for (i in 0 until 24) {
            result.add(CelestialBody("${i}h", i.toDouble(), -89.0, 5.0, 2.0))
        }
        return result
    }

    /**
     * Projects one sample and appends it to the body's list, creating the list the first time the
     * body appears.
     */
    private fun addTrailPoint(width: Float, height: Float, body: CelestialBody, azimuth: Double, elevation: Double) {
        val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
        val point = PointF(drawPos.x * width, drawPos.y * height)
        var points = trailPoints[body]
        if (points == null) {
            points = ArrayList()
            trailPoints[body] = points
        }
        points.add(point)
    }

    /**
     * Adds one trail sample at time t for the same star tiers that drawStarLayers uses (levels 1
     * to 7), and then for each planet.
     */
    private fun addStarTrails(level: Int, curLoc: LatLng2?, t: Long, width: Float, height: Float) {
        val provider = VelnoTraApp.resourceProvider
        if (level >= 1) {
            addTrailPoints(CatalogLoader.getStarsBatch0(provider), curLoc, t, width, height)
        }
        if (level >= 2) {
            addTrailPoints(CatalogLoader.getStarsBatch1(provider), curLoc, t, width, height)
        }
        if (level >= 3) {
            addTrailPoints(CatalogLoader.getStarsBatch2(provider), curLoc, t, width, height)
        }
        if (level >= 4) {
            addTrailPoints(CatalogLoader.getStarsBatch3(provider), curLoc, t, width, height)
        }
        if (level >= 5) {
            addTrailPoints(CatalogLoader.getStarsBatch4(provider), curLoc, t, width, height)
        }
        if (level >= 6) {
            addTrailPoints(CatalogLoader.getStarsBatch5(provider), curLoc, t, width, height)
        }
        if (level >= 7) {
            addTrailPoints(CatalogLoader.getStarsBatch6(provider), curLoc, t, width, height)
        }
        // Planets are moved to their positions for time t and wrapped in new CelestialBody objects
        // built from name, brightness and altitude before they are sampled.
        val planets = PlanetCatalog.planets
        val bodies = ArrayList<CelestialBody>()
        for (item in planets) {
            val planet = item as Planet
            planet.updatePosition(curLoc!!.latitude, curLoc.longitude, t)
            bodies.add(CelestialBody(planet.name, planet.brightness, planet.altitude))
        }
        addTrailPoints(bodies, curLoc, t, width, height)
    }

    // steps are finer near the horizon
    private fun nextPathTime(calendar: Calendar, elevation: Double) {
        // Steps: 5 s within 1 degree of the horizon; 1 minute with seconds zeroed between -3 and 6
        // degrees; 5 minutes between -30 and 30 degrees; 20 minutes otherwise. The coarser steps
        // jump to the next full hour instead of passing it; for example, at elevation 45, 10:20
        // steps to 10:40 and 10:40 steps to 11:00.
        if (elevation < 1.0 && elevation > -1.0) {
            calendar.add(Calendar.SECOND, 5)
        } else if (elevation < 6.0 && elevation > -3.0) {
            calendar.set(Calendar.SECOND, 0)
            calendar.add(Calendar.MINUTE, 1)
        } else if (elevation < 30.0 && elevation > -30.0) {
            calendar.set(Calendar.SECOND, 0)
            if (calendar.get(Calendar.MINUTE) < 55) {
                calendar.add(Calendar.MINUTE, 5)
            } else {
                calendar.set(Calendar.MINUTE, 0)
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
        } else {
            calendar.set(Calendar.SECOND, 0)
            if (calendar.get(Calendar.MINUTE) < 40) {
                calendar.add(Calendar.MINUTE, 20)
            } else {
                calendar.set(Calendar.MINUTE, 0)
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
        }
    }

    /**
     * One batch position call, then one trail point per body in list order.
     */
    private fun addTrailPoints(list: List<*>, curLoc: LatLng2?, t: Long, width: Float, height: Float) {
        val positions = catalog!!.getPositions(list, curLoc!!.latitude, curLoc.longitude, t)
        for (i in 0 until list.size) {
            val body = list[i] as CelestialBody
            addTrailPoint(width, height, body, positions[2 * i], positions[2 * i + 1])
        }
    }

    /**
     * Alpha for bodies and labels by elevation: fully opaque above -0.833 degrees, and a reduced
     * value below that.
     */
    private fun getAlphaForElevation(alt: Float): Int {
        val altitude = alt.toDouble()
        return if (altitude > -0.833) {
            255
        } else {
            ((1.0f - Math.abs(Math.max(Math.abs(-18.0), altitude)) / Math.abs(-18.0)) * 100).toInt() + 80
        }
    }

    /**
     * Draws a rise label: a colored box from getLabelRect at the event's azimuth and elevation,
     * and the time left-aligned beside it. colorType 0 picks the sunrise color, 1 the moonrise
     * color and 2 the night color; any other value keeps the paint's current color.
     */
    private fun drawRiseLabel(
        azimuth: Float,
        elevation: Float,
        width: Float,
        height: Float,
        size: Float,
        colorType: Int,
        theme: Resources.Theme,
        canvas: Canvas,
        textAlpha: Int,
        calendar: Calendar?
    ) {
        val drawPos = viewFinder!!.toScreenPoint(azimuth.toDouble(), elevation.toDouble())
        val x = drawPos.x * width
        val y = drawPos.y * height
        if (isOnScreen(x, y, width, height, size)) {
            mPaintBitmap.alpha = 255
            when (colorType) {
                0 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.sunrise, theme)
                1 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.moonrise, theme)
                2 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.night, theme)
            }
            canvas.drawRect(getLabelRect(width, height, size, drawPos), mPaintBitmap)
            mPaintText!!.alpha = textAlpha
            mPaintText!!.textAlign = Paint.Align.LEFT
            val text = DateTimeFormats.formatCalendarTime(context, calendar)
            // The text starts size pixels to the right of the point and is centered vertically by
            // half of mTextHeight; alignment and alpha are restored afterwards for other users of
            // mPaintText.
            canvas.drawText(text, 0, text.length, x + size, mTextHeight / 2 + y, mPaintText!!)
            mPaintText!!.textAlign = Paint.Align.CENTER
            mPaintText!!.alpha = 255
        }
    }

    /**
     * Set counterpart of drawRiseLabel, using the sunset and moonset colors.
     */
    private fun drawSetLabel(
        azimuth: Float,
        elevation: Float,
        width: Float,
        height: Float,
        size: Float,
        colorType: Int,
        theme: Resources.Theme,
        canvas: Canvas,
        textAlpha: Int,
        calendar: Calendar?
    ) {
        val drawPos = viewFinder!!.toScreenPoint(azimuth.toDouble(), elevation.toDouble())
        val x = drawPos.x * width
        val y = drawPos.y * height
        if (isOnScreen(x, y, width, height, size)) {
            mPaintBitmap.alpha = 255
            when (colorType) {
                0 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.sunset, theme)
                1 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.moonset, theme)
                2 -> mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.night, theme)
            }
            canvas.drawRect(getLabelRect(width, height, size, drawPos), mPaintBitmap)
            mPaintText!!.alpha = textAlpha
            mPaintText!!.textAlign = Paint.Align.LEFT
            val text = DateTimeFormats.formatCalendarTime(context, calendar)
            canvas.drawText(text, 0, text.length, x + size, mTextHeight / 2 + y, mPaintText!!)
            mPaintText!!.textAlign = Paint.Align.CENTER
            mPaintText!!.alpha = 255
        }
    }

    /**
     * Pixel distance between two points given as fractions of the view, scaled by width and
     * height; both points must be non-null.
     */
    private fun distance(width: Float, height: Float, p1: PointF?, p2: PointF?): Double {
        val x1 = p1!!.x * width
        return Math.sqrt(
            Math.pow((x1 - p2!!.x * width).toDouble(), 2.0) +
                    Math.pow((p1.y * height - p2.y * height).toDouble(), 2.0)
        )
    }

    /**
     * Draws star tiers up to level, brighter tiers first, then meteor showers when they are turned
     * on or in meteor-shower mode. Tier 1 always gets labels. Tier 2 gets labels whenever names
     * are on. Tiers 3 to 7 get labels only when names are on and the view is narrower than 80, 40,
     * 20, 10 and 5 degrees in turn. For example, at 30 degrees with names on, tiers 1 to 4 get
     * labels.
     */
    private fun drawStarLayers(
        canvas: Canvas,
        level: Int,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long,
        drawText: Boolean,
        dotOnly: Boolean
    ) {
        val viewWidth = viewFinder!!.horizontalAngleOfView
        val provider = VelnoTraApp.resourceProvider
        if (level >= 1) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch0(provider), curLoc, time, true, dotOnly, false)
        }
        if (level >= 2) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch1(provider), curLoc, time, drawText, dotOnly, false)
        }
        if (level >= 3) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch2(provider), curLoc, time, drawText && viewWidth < 80.0, dotOnly, false)
        }
        if (level >= 4) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch3(provider), curLoc, time, drawText && viewWidth < 40.0, dotOnly, false)
        }
        if (level >= 5) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch4(provider), curLoc, time, drawText && viewWidth < 20.0, dotOnly, false)
        }
        if (level >= 6) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch5(provider), curLoc, time, drawText && viewWidth < 10.0, dotOnly, false)
        }
        if (level >= 7) {
            drawStarList(canvas, width, height, CatalogLoader.getStarsBatch6(provider), curLoc, time, drawText && viewWidth < 5.0, dotOnly, false)
        }
        val appSettings = AppSettings
        if (appSettings.isShowMeteorShowers() || appSettings.displayMode == EphemerisType.MeteorShower) {
            if (meteorShowers == null) {
                meteorShowers = MeteorShowerCatalog().getShowers()
            }
            drawStarList(canvas, width, height, meteorShowers, curLoc, time, drawText, dotOnly, true)
        }
    }

    /**
     * Asteroids are drawn through drawPlanetList; with star objects hidden, only the selected one
     * is drawn.
     */
    private fun drawStarObjectLayer(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long
    ) {
        drawPlanetList(
            canvas, width, height, AsteroidProvider.getAsteroids(VelnoTraApp.appContext),
            curLoc, time, AppSettings.isShowStarObjects()
        )
    }

    /**
     * Draws both horizon label sets inside rect, with labels forced on, under its own save, clip
     * and translate.
     */
    private fun drawHorizonLabels(
        canvas: Canvas,
        rect: RectF?,
        curLoc: LatLng2?,
        time: Long
    ) {

        canvas.save()
        canvas.clipRect(rect!!)
        canvas.translate(rect.left, rect.top)

        if (horizonNorth == null) {
            horizonNorth = buildNorthHorizonLabels()
        }
        if (horizonSouth == null) {
            horizonSouth = buildSouthHorizonLabels()
        }
        drawStarList(
            canvas,
            rect.width(),
            rect.height(),
            horizonNorth,
            curLoc,
            time,
            true,
            false,
            false
        )
        drawStarList(
            canvas,
            rect.width(),
            rect.height(),
            horizonSouth,
            curLoc,
            time,
            true,
            false,
            false
        )
        canvas.restore()

    }

    /**
     * Comets are drawn through drawPlanetList; with comets hidden, only the selected one is drawn.
     */
    private fun drawCometLayer(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long
    ) {
        drawPlanetList(
            canvas, width, height, CometProvider.getComets(VelnoTraApp.appContext),
            curLoc, time, AppSettings.isShowComets()
        )
    }

    /**
     * Draws one constellation's outline and name. When lines are drawn, the constellation is first
     * recorded through AppSettings.setDrawnConstellation.
     */
    private fun drawConstellation(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long,
        azimuth: Double,
        elevation: Double,
        drawName: Boolean,
        drawLines: Boolean,
        constellation: Constellation
    ) {
        if (drawLines) {
            AppSettings.setDrawnConstellation(constellation)
            val positions = catalog!!.getPositions(constellation.getOutline(), curLoc!!.latitude, curLoc.longitude, time)
            // each line is stored as start and end azimuth/elevation
            var i = 0
            // Each group of 4 values forms one segment; a trailing group shorter than 4 is
            // ignored.
            while (i + 3 < positions.size) {
                val start = viewFinder!!.toScreenPoint(positions[i], positions[i + 1])
                val end = viewFinder!!.toScreenPoint(positions[i + 2], positions[i + 3])
                // A segment is skipped when both of its ends lie beyond the same edge of the view;
                // otherwise it is drawn only if at least one end passes isInView.
                if ((!(start.x < 0.0f) || !(end.x < 0.0f)) && (!(start.x > 1.0f) || !(end.x > 1.0f)) &&
                    (!(start.y < 0.0f) || !(end.y < 0.0f)) && (!(start.y > 1.0f) || !(end.y > 1.0f)) &&
                    (viewFinder!!.isInView(positions[i], positions[i + 1]) ||
                            viewFinder!!.isInView(positions[i + 2], positions[i + 3]))
                ) {
                    canvas.drawLine(
                        start.x * width,
                        start.y * height,
                        end.x * width,
                        end.y * height,
                        paintConstellationLine!!
                    )
                }
                i += 4
            }
        }
        // The name is drawn at the constellation's own position, with no on-screen check, in the
        // left-aligned name paint.
        if (drawName) {
            val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
            val name = resources.getString(constellation.index)
            canvas.drawText(name, drawPos.x * width, drawPos.y * height, paintConstellationName!!)
        }
    }

    /**
     * Positions all constellations in one batch; the selected one always gets its name and lines.
     */
    private fun drawConstellations(
        canvas: Canvas,
        curLoc: LatLng2?,
        width: Float,
        height: Float,
        time: Long,
        drawNames: Boolean,
        drawLines: Boolean
    ) {
        val list = ConstellationCache.getConstellations()
        val positions = catalog!!.getPositions(list, curLoc!!.latitude, curLoc.longitude, time)
        for (i in 0 until list.size) {
            val constellation = list[i] as Constellation
            val azimuth = positions[2 * i]
            val elevation = positions[2 * i + 1]
            val selected = PhotoPlanCache.selected === constellation
            drawConstellation(
                canvas, curLoc, width, height, time, azimuth, elevation,
                drawNames || selected, drawLines || selected, constellation
            )
        }
    }

    /**
     * Draws a dot of radius 3 × stroke width at the sample, then the hour text to its left;
     * callers set mPaintText to right alignment beforehand. Samples on the day after or the day
     * before the current day get a plus or minus one-day suffix.
     */
    private fun drawHourLabel(canvas: Canvas, calendar: Calendar, x: Float, y: Float) {
        canvas.drawCircle(x, y, mPaintBitmap.strokeWidth * 3, mPaintBitmap)
        var text = DateTimeFormats.formatHour(context, calendar)
        val dayUtils = DayUtils
        if (dayUtils.isNextDay(TimeUtils.getCalendar(), calendar)) {
            text = text + " (+" + VelnoTraApp.appContext.resources.getString(R.string.text_one_day) + ")"
        } else if (dayUtils.isPreviousDay(TimeUtils.getCalendar(), calendar)) {
            text = text + " (-" + VelnoTraApp.appContext.resources.getString(R.string.text_one_day) + ")"
        }
        canvas.drawText(text, x - mPaintBitmap.strokeWidth * 4, y + mTextHeight / 2, mPaintText!!)
    }

    /**
     * Draws the Milky Way as dots along milkyWayPoints at the current time, in seeker mode or once
     * the sun is at or below the horizon. The regular dots appear only without realistic sky or in
     * seeker mode; the galactic center dot is drawn whenever it is in view.
     */
    private fun drawMilkyWayBand(
        canvas: Canvas,
        positionResult: SunTimesResult,
        rect: RectF?
    ) {
        val mapState = ShootState
        val curLoc = mapState.targetCamera
        val width = rect!!.width()
        val height = rect.height()
        val seeker = AppSettings.displayMode == EphemerisType.MilkyWaySeeker
        if (seeker || positionResult.sunElevation <= 0.0) {
            val calendar = TimeUtils.getCalendar()
            val positions = catalog!!.getPositions(milkyWayPoints, curLoc!!.latitude, curLoc.longitude, calendar.timeInMillis)
            // Panorama mode measures the degree width around the panorama's center heading; other
            // modes use the current heading.
            val azimuth = if (mapState.mode == ShootMode.Panorama) {
                mapState.centerHeading.toDouble()
            } else {
                mapState.headingAngle.toDouble()
            }
            val viewFinder = viewFinder!!
            val halfDegree = 0.5
            // Projecting half a degree on each side of the heading, at the view's elevation, gives
            // the on-screen width of one degree; for example, a spread of 0.02 on a 1000-pixel
            // view is 20 pixels.
            val left = viewFinder.toScreenPoint(azimuth - halfDegree, viewFinder.viewElevation)
            val right = viewFinder.toScreenPoint(azimuth + halfDegree, viewFinder.viewElevation)
            // width of one degree on screen
            val degreeWidth = Math.abs(left.x - right.x) * width
            if (!isSkyRendered || seeker) {
                for (longitude in 2 until 360 step 2) {
                    val elevation = positions[longitude / 2 * 2 + 1].toFloat().toDouble()
                    val az = positions[longitude * 2 / 2].toFloat().toDouble()
                    if (viewFinder.isInView(az, elevation)) {
                        drawMilkyWayPoint(canvas, width, height, az, elevation, longitude, degreeWidth, seeker)
                    }
                }
            }
            // the galactic center is drawn last
            val centerElevation = positions[1].toFloat().toDouble()
            // Entries 0 and 1 belong to longitude 0, because initialize builds milkyWayPoints
            // starting at longitude 0.
            val centerAzimuth = positions[0].toFloat().toDouble()
            if (viewFinder.isInView(centerAzimuth, centerElevation)) {
                drawMilkyWayPoint(canvas, width, height, centerAzimuth, centerElevation, 0, degreeWidth, seeker)
            }
        }
    }

    /**
     * Draws one band dot. Its radius starts at half a degree and grows toward the galactic center,
     * and the center point (longitude 0) also gets a bitmap and an optional name.
     */
    private fun drawMilkyWayPoint(
        canvas: Canvas,
        width: Float,
        height: Float,
        azimuth: Double,
        elevation: Double,
        galacticLongitude: Int,
        degreeWidth: Float,
        seeker: Boolean
    ) {
        val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
        val x = drawPos.x * width
        val y = drawPos.y * height
        var radius = degreeWidth / 2.0f
        val theme = context.theme
        if (isOnScreen(x, y, width, height, radius * 3)) {
            var longitude = galacticLongitude
            // Longitudes over 180 become negative, so 350 is handled as -10.
            if (longitude > 180) {
                longitude -= 360
            }
            // the band widens and takes the core color towards the galactic center
            if (longitude <= 50 && longitude >= 0) {
                // From 0 to 50, the color blends between the core color and the band color by
                // longitude / 50, and the radius gains 2 × degreeWidth × (1 - fraction). For
                // example, longitude 25 with degreeWidth 20 gives a fraction of 0.5 and a radius
                // of 10 + 20 = 30.
                val fraction = longitude / 50.0f
                paintMilkyWay!!.color = SkyColors.blendColors(
                    ResourcesCompat.getColor(resources, R.color.milky_way_core, theme),
                    ResourcesCompat.getColor(resources, R.color.milky_way, theme),
                    fraction.toDouble()
                )
                radius += 2 * degreeWidth * (1 - fraction)
            } else if (longitude >= 0 || longitude < -30) {
                paintMilkyWay!!.color = ResourcesCompat.getColor(resources, R.color.milky_way, theme)
            } else {
                // From -1 to -29, the fraction is -longitude / 30, so on this side the widening
                // falls off over 30 degrees instead of 50.
                val fraction = -longitude / 30.0f
                paintMilkyWay!!.color = SkyColors.blendColors(
                    ResourcesCompat.getColor(resources, R.color.milky_way_core, theme),
                    ResourcesCompat.getColor(resources, R.color.milky_way, theme),
                    fraction.toDouble()
                )
                radius += 2 * degreeWidth * (1 - fraction)
            }
            // With realistic sky on, the dots use alpha 153, and outside seeker mode they are
            // shrunk to a third of their size.
            val alpha = if (isSkyRendered) 153 else 255
            if (isSkyRendered && !seeker) {
                radius /= 3.0f
            }
            // Outside seeker mode, the dots fade with the sun's elevation like the image layer
            // does: -9 degrees halves the alpha, and 0 degrees or above hides them.
            var darkness = 1.0
            if (!seeker) {
                darkness = Math.max(0.0, Math.min(1.0, AppSettings.sunCalc.sunElevation / -18.0))
            }
            paintMilkyWay!!.alpha = (alpha * darkness).toInt()
            canvas.drawCircle(x, y, radius, paintMilkyWay!!)
            // The center bitmap uses the dot's alpha and is skipped when that alpha is 0; the
            // alpha of mPaintBitmap and paintText is reset to 255 afterwards.
            if (longitude == 0 && paintMilkyWay!!.alpha != 0) {
                mPaintBitmap.alpha = paintMilkyWay!!.alpha
                val bitmap = SkyBitmaps.selectMilkyWayBitmap(radius > 50.0f)
                val imageRect = Rect(0, 0, bitmap.width, bitmap.height)
                val right = x + radius
                canvas.drawBitmap(bitmap, imageRect, RectF(x - radius, y - radius, right, radius + y), mPaintBitmap)
                mPaintBitmap.alpha = 255
                if (AppSettings.isShowMilkyWayCenterName()) {
                    val name = resources.getString(R.string.text_milkyway_center)
                    paintText!!.color = ResourcesCompat.getColor(resources, R.color.info, theme)
                    paintText!!.alpha = (255 * darkness).toInt()
                    paintText!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(name, right + 4, y + textBounds.height() / 2.0f, paintText!!)
                    paintText!!.alpha = 255
                }
            }
        }
    }

    /**
     * Draws a grayscale moon at each sequence result, rendered from its stored phase and angle and
     * dimmed below -3 degrees. For sequence target 2 it also draws the umbra and penumbra circles
     * stored with each result.
     */
    private fun drawMoonSequenceLabels(canvas: Canvas, width: Float, height: Float, size: Float) {
        val sequence = SequenceState
        if (sequence.results != null) {
            val today = TimeUtils.getCalendar()
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0

            mPaintText!!.textAlign = Paint.Align.RIGHT

            val list = sequence.results!!
            val len = list.size
            val items = list.toTypedArray()
            for (i in 0 until len) {
                val item = items[i]
                val keys = SequenceKeys
                val alt = item[keys.elevationKey] as Double
                val az = item[keys.azimuthKey] as Double

                val drawPos = viewFinder!!.toScreenPoint(az, alt)
                val x = drawPos.x * width
                val y = drawPos.y * height

                if (isOnScreen(x, y, width, height, size)) {
                    mPaintDisabledBitmap.alpha = if (alt < -3.0) getAlphaForElevation(alt.toFloat()) else 255
                    val angle = item[keys.moonAngleKey] as Double?
                    val phase = item[keys.moonPhaseKey] as Double?
                    val bitmap = SkyBitmaps.renderMoonHiRes(phase!!, angle!!, size > 50.0f)
                    val imageRect = Rect(0, 0, bitmap.width, bitmap.height)
                    val moonPos = RectF(x - size, y - size, x + size, y + size)
                    canvas.drawBitmap(bitmap, imageRect, moonPos, mPaintDisabledBitmap)
                    if (SequenceState.target == 2) {
                        val shadowElevation = item[keys.shadowElevationKey] as Double
                        val shadowAzimuth = item[keys.shadowAzimuthKey] as Double
                        val umbra = item[keys.umbraRadiusKey] as Double
                        val penumbra = item[keys.penumbraRadiusKey] as Double
                        val viewWidth = viewFinder!!.horizontalAngleOfView
                        val shadowPos = viewFinder!!.toScreenPoint(shadowAzimuth, shadowElevation)
                        val shadowX = shadowPos.x * width
                        val shadowY = shadowPos.y * height
                        val viewPixels = width.toDouble()
                        // The shadow radii are stored in radians and converted to pixels as
                        // degrees × width / viewWidth; for example, 0.7 degrees in a 50-degree
                        // view on 1000 pixels is 14 pixels. The umbra circle is drawn first, and
                        // the penumbra circle over it.
                        val umbraRadius = (Math.toDegrees(umbra) * viewPixels / viewWidth).toFloat()
                        val penumbraRadius = (viewPixels * Math.toDegrees(penumbra) / viewWidth).toFloat()
                        canvas.drawCircle(shadowX, shadowY, umbraRadius, mPaintDisabledUmbra)
                        canvas.drawCircle(shadowX, shadowY, penumbraRadius, mPaintDisabledPenumbra)
                    }
                }
            }
        }
    }

    /**
     * Same sampling and wrap handling as drawSunPath, applied to the moon, over 24 hours starting
     * 12 hours before the current full hour.
     */
    private fun drawMoonPath(
        canvas: Canvas,
        riseSetResult: RiseSetResult,
        positionResult: SunTimesResult,
        width: Float,
        height: Float,
        size: Float
    ) {
        val theme = context.theme
        // Works on a clone, so adding hours here does not change the calendar that TimeUtils
        // returned.
        val calendar = TimeUtils.getCalendar().clone() as Calendar
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.HOUR, -12)
        mPaintText!!.textAlign = Paint.Align.RIGHT
        mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.moon, theme)
        val points = ArrayList<Point>()
        val wrappedPoints = ArrayList<Point>()
        val endTime = calendar.timeInMillis + 86400000L
        calendar[Calendar.MILLISECOND] = 0
        if (positionResult.location != null) {
            var wrapped = false
            var lastSide = 0
            while (calendar.timeInMillis <= endTime) {
                val position = SunTimesCalculator.calculate(positionResult.location!!, calendar.timeInMillis)
                val azimuth = position.moonAzimuth
                val elevation = position.moonElevation
                val drawPos = viewFinder!!.toScreenPoint(azimuth, elevation)
                val x = drawPos.x * width
                val y = drawPos.y * height
                val side = if (drawPos.x > 1.0f) 1 else if (drawPos.x < 0.0f) -1 else 0
                if (!wrapped && lastSide * side == -1) {
                    wrapped = true
                }
                val point = Point(x.toInt(), y.toInt())
                if (wrapped) {
                    if (wrappedPoints.size == 0 || point != wrappedPoints[wrappedPoints.size - 1]) {
                        wrappedPoints.add(point)
                    }
                } else if (points.size == 0 || point != points[points.size - 1]) {
                    points.add(point)
                }
                if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0 && isOnScreen(x, y, width, height, size)) {
                    drawHourLabel(canvas, calendar, x, y)
                }
                nextPathTime(calendar, elevation)
                lastSide = side
            }
        }
        mPaintBitmap.style = Paint.Style.STROKE
        val graphicsUtils = GraphicsUtils
        canvas.drawPath(graphicsUtils.createPath(points), mPaintBitmap)
        if (wrappedPoints.size > 0) {
            canvas.drawPath(graphicsUtils.createPath(wrappedPoints), mPaintBitmap)
        }
        mPaintBitmap.style = Paint.Style.FILL
        mPaintText!!.textAlign = Paint.Align.CENTER
    }

    /**
     * Draws one nebula from its center and its four corner positions. A small footprint gets the
     * primary bitmap drawn as a square; a larger one gets the secondary bitmap turned, scaled and
     * centered on the corners.
     */
    private fun drawNebula(
        canvas: Canvas,
        width: Float,
        height: Float,
        azimuth: Double,
        elevation: Double,
        corners: DoubleArray,
        drawText: Boolean,
        hideText: Boolean,
        nebula: Nebula
    ) {
        val points = viewFinder!!.toScreenPoints(
            doubleArrayOf(azimuth, corners[0], corners[2], corners[4], corners[6]),
            doubleArrayOf(elevation, corners[1], corners[3], corners[5], corners[7])
        ).map { it!! }
        val center = points[0]
        val corner1 = points[1]
        val corner2 = points[2]
        val corner3 = points[3]
        val corner4 = points[4]
        // Skipped only when all five projected points are more than 1.5 view sizes from the origin
        // on both axes.
        if (Math.abs(center.x) > 1.5f && Math.abs(center.y) > 1.5f &&
            Math.abs(corner1.x) > 1.5f && Math.abs(corner1.y) > 1.5f &&
            Math.abs(corner4.x) > 1.5f && Math.abs(corner4.y) > 1.5f &&
            Math.abs(corner2.x) > 1.5f && Math.abs(corner2.y) > 1.5f &&
            Math.abs(corner3.x) > 1.5f && Math.abs(corner3.y) > 1.5f
        ) {
            return
        }
        val x = center.x * width
        val y = center.y * height
        // size is the diagonal from corner1 to corner3 in pixels; under 10 pixels, the primary
        // bitmap fills a square of side 2 × size.
        val size = distance(width, height, corner1, corner3).toFloat()
        if (isOnScreen(x, y, width, height, size * 1.5f)) {
            if (size < 10.0f) {
                val drawable = resources.getDrawable(nebula.primaryId)
                val bitmap = (drawable as BitmapDrawable).bitmap
                mPaintBitmap.alpha = 255
                val imageRect = Rect(0, 0, bitmap.width, bitmap.height)
                val nebulaPos = RectF(x - size, y - size, x + size, y + size)
                canvas.drawBitmap(bitmap, imageRect, nebulaPos, mPaintBitmap)
                val name = CatalogLoader.formatNebulaLabel(VelnoTraApp.resourceProvider, nebula)
                if (!hideText && drawText && name.isNotEmpty()) {
                    setPaintColor(paintText, 0.0)!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x + Math.max(4.0f, size),
                        y + textBounds.height() / 2,
                        paintText!!
                    )
                }
            } else {
                val drawable = resources.getDrawable(nebula.secondaryId)
                val bitmap = (drawable as BitmapDrawable).bitmap
                mPaintBitmap.alpha = 255
                // The scale is the geometric mean of two edge lengths from corner1; for example,
                // edges of 200 and 50 pixels give 100. Above five view widths, nothing is drawn.
                val scale = Math.sqrt(distance(width, height, corner1, corner4) * distance(width, height, corner1, corner2))
                if (scale > 5 * width) {
                    return
                }
                val graphicsUtils = GraphicsUtils
                // The rotation is the average direction of the two edges from corner1, plus 45
                // degrees.
                val angle = AngleUtils.averageAngle(
                    graphicsUtils.getDirection(corner4, corner1),
                    graphicsUtils.getDirection(corner2, corner1)
                ) + 45
                // The matrix moves the bitmap's center to the origin, rotates it, scales each axis
                // to the target size, and moves it to the mean of the four corners.
                val matrix = Matrix()
                matrix.preTranslate((-bitmap.width / 2).toFloat(), (-bitmap.height / 2).toFloat())
                matrix.postRotate(angle.toFloat())
                matrix.postScale((scale / bitmap.width).toFloat(), (scale / bitmap.height).toFloat())
                matrix.postTranslate(
                    (corner1.x + corner4.x + corner2.x + corner3.x) * width / 4.0f,
                    (corner1.y + corner4.y + corner2.y + corner3.y) * height / 4.0f
                )
                canvas.drawBitmap(bitmap, matrix, mPaintBitmap)
                val name = CatalogLoader.formatNebulaLabel(VelnoTraApp.resourceProvider, nebula)
                if (!hideText && drawText && name.isNotEmpty()) {
                    setPaintColor(paintText, 0.0)!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x + Math.max(4.0f, size / 2),
                        y + textBounds.height() / 2,
                        paintText!!
                    )
                }
            }
        }
    }

    /**
     * Positions each nebula and its corners (taken from nebula.stars) and draws it. With the
     * nebula setting off, only the selected nebula is drawn and the loop ends right after it. A
     * failing nebula is logged and skipped.
     */
    private fun drawBodyList(
        canvas: Canvas,
        width: Float,
        height: Float,
        list: List<*>,
        curLoc: LatLng2?,
        localTime: Long,
        drawText: Boolean,
        hideText: Boolean
    ) {
        val positions = catalog!!.getPositions(list, curLoc!!.latitude, curLoc.longitude, localTime)
        for (i in 0 until list.size) {
            val nebula = list[i] as Nebula
            try {
                val azimuth = positions[2 * i]
                val elevation = positions[2 * i + 1]
                val selected = PhotoPlanCache.selected === nebula
                val corners = catalog!!.getPositions(nebula.stars, curLoc.latitude, curLoc.longitude, localTime)
                if (!selected && !AppSettings.isShowNebulae()) {
                    continue
                }
                drawNebula(canvas, width, height, azimuth, elevation, corners, drawText || selected, hideText, nebula)
                if (!AppSettings.isShowNebulae()) {
                    return
                }
            } catch (e: Exception) {
                Logger.error(StarsSurfaceViewLayer::class.java.name, Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Draws the sun's path, the sequence markers, the rise, set and twilight labels, and the sun
     * disk inside rect. The canvas is translated to rect's origin at the start and back at the
     * end, so any new early exit after the translate must undo it.
     */
    protected fun drawSun(
        canvas: Canvas,
        riseSetResult: RiseSetResult,
        positionResult: SunTimesResult,
        rect: RectF?
    ) {
        if (!MainActivity.isSimulatorVisible()) {
            return
        }
        val theme = context.theme
        canvas.translate(rect!!.left, rect.top)
        val width = rect.width()
        val height = rect.height()
        val viewWidth = viewFinder!!.horizontalAngleOfView
        // Radius: the sun's diameter times width / viewWidth, halved, times the fixed factor, and
        // at least 2 pixels.
        var sunSize = (width * (positionResult.sunRadius * 2) / viewWidth / 2.0f * 2.307692307692308).toFloat()
        if (sunSize < 2.0f) {
            sunSize = 2.0f
        }
        // The arrow size is 1.5 degrees in pixels, capped at half the arrow bitmap's width; for
        // example, a width of 1000 and a 60-degree view give 25.
        var arrowSize = (1.5f * width / viewWidth).toFloat()
        if (arrowSize > mArrowRect.width() / 2) {
            arrowSize = (mArrowRect.width() / 2).toFloat()
        }
        val appSettings = AppSettings
        if (appSettings.isShowSun() && appSettings.isShowPaths()) {
            drawSunPath(canvas, positionResult, width, height, sunSize)
        }
        val sequence = SequenceState
        // Sequence sun markers are drawn for targets 0 and 2 in sequence mode.
        if ((sequence.target == 0 || sequence.target == 2) && appSettings.displayMode == EphemerisType.Sequence && sequence.results != null) {
            drawSequenceLabels(canvas, width, height, sunSize)
        }
        // Rise and set labels in RiseAndSet and BlueGolden modes: a box at the horizon azimuth,
        // the arrow bitmap above it, and the time to its right. Each label is skipped when its
        // time is null.
        if (appSettings.displayMode == EphemerisType.RiseAndSet || appSettings.displayMode == EphemerisType.BlueGolden) {
            if (appSettings.isShowSun()) {
                val drawPos = viewFinder!!.toScreenPoint(riseSetResult.sunriseAzimuth, 0.0)
                val x = drawPos.x * width
                val y = drawPos.y * height
                if (isOnScreen(x, y, width, height, sunSize) && riseSetResult.sunriseTime != null) {
                    mPaintBitmap.alpha = 255
                    mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.sunrise, theme)
                    canvas.drawRect(getLabelRect(width, height, arrowSize, drawPos), mPaintBitmap)
                    // The arrow spans from top - 2 × arrowSize - 2 to top - 2, just above the box,
                    // whose top edge is at y - arrowSize / 6.
                    val top = y - arrowSize / 6
                    val gap = 2f
                    val right = x + arrowSize
                    canvas.drawBitmap(
                        mSunriseBitmap,
                        mArrowRect,
                        RectF(x - arrowSize, top - gap * arrowSize - gap, right, top - gap),
                        mPaintBitmap
                    )
                    mPaintText!!.textAlign = Paint.Align.LEFT
                    val text = DateTimeFormats.formatTime(context, riseSetResult.sunriseTime!!, TimeUtils.timeZone)
                    canvas.drawText(text, 0, text.length, right, y, mPaintText!!)
                    mPaintText!!.textAlign = Paint.Align.CENTER
                }
            }
            if (appSettings.isShowSun()) {
                val drawPos = viewFinder!!.toScreenPoint(riseSetResult.sunsetAzimuth, 0.0)
                val x = drawPos.x * width
                val y = drawPos.y * height
                if (isOnScreen(x, y, width, height, sunSize) && riseSetResult.sunsetTime != null) {
                    mPaintBitmap.alpha = 255
                    mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.sunset, theme)
                    canvas.drawRect(getLabelRect(width, height, arrowSize, drawPos), mPaintBitmap)
                    val top = y - arrowSize / 6
                    val gap = 2f
                    val right = x + arrowSize
                    canvas.drawBitmap(
                        mSunsetBitmap,
                        mArrowRect,
                        RectF(x - arrowSize, top - gap * arrowSize - gap, right, top - gap),
                        mPaintBitmap
                    )
                    mPaintText!!.textAlign = Paint.Align.LEFT
                    val text = DateTimeFormats.formatTime(context, riseSetResult.sunsetTime!!, TimeUtils.timeZone)
                    canvas.drawText(text, 0, text.length, right, y, mPaintText!!)
                    mPaintText!!.textAlign = Paint.Align.CENTER
                }
            }
        }
        val timeZoneId = TimeUtils.timeZoneId
        // Twilight mode draws label pairs for sunrise/sunset and for civil, nautical and
        // astronomical twilight, at 0, -6, -12 and -18 degrees; timeZoneId must be non-null.
        if (appSettings.displayMode == EphemerisType.Twilight) {
            val twilight = TwilightLabels(riseSetResult)
            val calendarUtils = DateUtils
            val sunriseTime = riseSetResult.sunriseTime
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(sunriseTime, timeZoneId!!),
                calendarUtils.toCalendar(riseSetResult.sunsetTime, timeZoneId),
                riseSetResult.sunriseAzimuth.toFloat(), riseSetResult.sunsetAzimuth.toFloat(), 0.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.civilDawnTime, timeZoneId),
                calendarUtils.toCalendar(twilight.civilDuskTime, timeZoneId),
                twilight.civilDawnAzimuth.toFloat(), twilight.civilDuskAzimuth.toFloat(), -6.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.nauticalDawnTime, timeZoneId),
                calendarUtils.toCalendar(twilight.nauticalDuskTime, timeZoneId),
                twilight.nauticalDawnAzimuth.toFloat(), twilight.nauticalDuskAzimuth.toFloat(), -12.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.astronomicalDawnTime, timeZoneId),
                calendarUtils.toCalendar(twilight.astronomicalDuskTime, timeZoneId),
                twilight.astronomicalDawnAzimuth.toFloat(), twilight.astronomicalDuskAzimuth.toFloat(), -18.0f, 0
            )
        }
        // BlueGolden mode adds golden hour at 6 degrees, the two blue-hour bounds at -4 and -10
        // degrees, and astronomical twilight at -18 degrees in the night color.
        if (appSettings.displayMode == EphemerisType.BlueGolden) {
            val twilight = TwilightLabels(riseSetResult)
            val calendarUtils = DateUtils
            val goldenHourMorningTime = twilight.goldenHourMorningTime
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(goldenHourMorningTime, timeZoneId!!),
                calendarUtils.toCalendar(twilight.goldenHourEveningTime, timeZoneId),
                twilight.goldenHourMorningAzimuth.toFloat(), twilight.goldenHourEveningAzimuth.toFloat(), 6.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.blueHourMorningEndTime, timeZoneId),
                calendarUtils.toCalendar(twilight.blueHourEveningStartTime, timeZoneId),
                twilight.blueHourMorningEndAzimuth.toFloat(), twilight.blueHourEveningStartAzimuth.toFloat(), -4.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.blueHourMorningStartTime, timeZoneId),
                calendarUtils.toCalendar(twilight.blueHourEveningEndTime, timeZoneId),
                twilight.blueHourMorningStartAzimuth.toFloat(), twilight.blueHourEveningEndAzimuth.toFloat(), -10.0f, 0
            )
            drawTwilightLabels(
                canvas, width, height, arrowSize,
                calendarUtils.toCalendar(twilight.astronomicalDawnTime, timeZoneId),
                calendarUtils.toCalendar(twilight.astronomicalDuskTime, timeZoneId),
                twilight.astronomicalDawnAzimuth.toFloat(), twilight.astronomicalDuskAzimuth.toFloat(), -18.0f, 2
            )
        }
        if (appSettings.isShowSun()) {
            val drawPos = viewFinder!!.toScreenPoint(positionResult.sunAzimuth, positionResult.sunElevation)
            val x = drawPos.x * width
            val y = drawPos.y * height
            if (isOnScreen(x, y, width, height, sunSize)) {
                // Alpha: dimmed by elevation below -3 degrees, 192 over the camera background, and
                // opaque otherwise.
                mPaintBitmap.alpha = if (positionResult.sunElevation < -3.0) {
                    getAlphaForElevation(positionResult.sunElevation.toFloat())
                } else if (MainActivity.isCameraBackground()) {
                    192
                } else {
                    255
                }
                val bitmap = SkyBitmaps.selectSunBitmap(sunSize > 50.0f)
                val imageRect = Rect(0, 0, bitmap.width, bitmap.height)
                // Below -3 degrees the disk is drawn as a full square; at or above -3 degrees its
                // half-height is scaled by sunHeightRatio.
                if (positionResult.sunElevation < -3.0) {
                    canvas.drawBitmap(
                        bitmap,
                        imageRect,
                        RectF(x - sunSize, y - sunSize, x + sunSize, y + sunSize),
                        mPaintBitmap
                    )
                } else {
                    // the sun is flattened near the horizon
                    val radius = sunSize.toDouble()
                    canvas.drawBitmap(
                        bitmap,
                        imageRect,
                        RectF(
                            x - sunSize,
                            y - (positionResult.sunHeightRatio * radius).toFloat(),
                            x + sunSize,
                            (radius * positionResult.sunHeightRatio).toFloat() + y
                        ),
                        mPaintBitmap
                    )
                }
                // The name is placed to the right of the disk.
                if (appSettings.isShowSunName()) {
                    val name = resources.getString(R.string.text_sun)
                    paintText!!.color = ResourcesCompat.getColor(resources, R.color.info, theme)
                    paintText!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x + Math.max(4.0f, sunSize),
                        y + textBounds.height() / 2,
                        paintText!!
                    )
                }
            }
        }
        // Undoes the translate made at the start.
        canvas.translate(-rect.left, -rect.top)
    }

    /**
     * Creates the paints, reads the dimensions, loads the arrow bitmaps and builds the galactic
     * equator points. The order matters: SkyBitmaps.loadBitmaps runs before mStarRect reads
     * star0Bitmap, textSize is read before initStarPaints copies it, and mArrowRect is sized after
     * mSunriseBitmap has been loaded.
     */
    private fun initialize() {
        SkyBitmaps.loadBitmaps(context)

        strokeWidthTiny =
            resources.getDimensionPixelSize(R.dimen.tinyStrokeWidth)
        strokeWidthSmall =
            resources.getDimensionPixelSize(R.dimen.smallStrokeWidth)
        textSize =
            resources.getDimension(R.dimen.tinyText)

        catalog = SunEventCalculator()

        initStarPaints(strokeWidthTiny)

        val theme = context.theme

        paintMilkyWay = Paint(Paint.ANTI_ALIAS_FLAG)
        paintMilkyWay!!.style = Paint.Style.FILL
        paintMilkyWay!!.color = ResourcesCompat.getColor(resources, R.color.milky_way, theme)
        paintMilkyWay!!.strokeCap = Paint.Cap.ROUND

        paintText = Paint(Paint.ANTI_ALIAS_FLAG)
        paintText!!.strokeWidth = strokeWidthTiny.toFloat()
        paintText!!.style = Paint.Style.FILL
        paintText!!.textSize = textSize
        paintText!!.textAlign = Paint.Align.LEFT
        paintText!!.strokeCap = Paint.Cap.ROUND

        paintTrail = Paint(Paint.ANTI_ALIAS_FLAG)
        paintTrail!!.strokeWidth = strokeWidthTiny.toFloat()
        paintTrail!!.style = Paint.Style.FILL
        paintTrail!!.textSize = textSize
        paintTrail!!.textAlign = Paint.Align.LEFT
        paintTrail!!.strokeCap = Paint.Cap.ROUND

        paintConstellationName = Paint(Paint.ANTI_ALIAS_FLAG)
        paintConstellationName!!.strokeWidth = strokeWidthTiny.toFloat()
        paintConstellationName!!.color = ResourcesCompat.getColor(resources, R.color.constellation_name, theme)
        paintConstellationName!!.style = Paint.Style.FILL
        paintConstellationName!!.textSize = textSize
        paintConstellationName!!.textAlign = Paint.Align.LEFT
        paintConstellationName!!.strokeCap = Paint.Cap.ROUND

        paintConstellationLine = Paint(Paint.ANTI_ALIAS_FLAG)
        paintConstellationLine!!.strokeWidth = strokeWidthTiny.toFloat()
        paintConstellationLine!!.color = ResourcesCompat.getColor(resources, R.color.constellation_line, theme)
        paintConstellationLine!!.style = Paint.Style.STROKE

        val points = ArrayList<CelestialBody>()
        // 180 points at 0, 2, …, 358 degrees of longitude; entry i holds longitude 2 × i and is
        // named with that number.
        for (longitude in 0 until 360 step 2) {
            val position = Catalog.convert(longitude.toDouble(), 0.0)
            points.add(CelestialBody(longitude.toString(), position[0], position[1], 0.0, 0.0))
        }
        milkyWayPoints = points

        mPaintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintBitmap.style = Paint.Style.FILL
        mPaintBitmap.isFilterBitmap = true
        mPaintBitmap.strokeWidth = strokeWidthTiny.toFloat()
        mPaintBitmap.isDither = true

        mPaintUmbra = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintUmbra.style = Paint.Style.FILL
        mPaintUmbra.color = ResourcesCompat.getColor(resources, R.color.umbra, theme)

        mPaintPenumbra = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintPenumbra.style = Paint.Style.FILL
        mPaintPenumbra.color = ResourcesCompat.getColor(resources, R.color.penumbra, theme)

        mPaintDisabledUmbra = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintDisabledUmbra.style = Paint.Style.FILL
        mPaintDisabledUmbra.color = ResourcesCompat.getColor(resources, R.color.umbra_disabled, theme)

        mPaintDisabledPenumbra = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintDisabledPenumbra.style = Paint.Style.FILL
        mPaintDisabledPenumbra.color = ResourcesCompat.getColor(resources, R.color.penumbra_disabled, theme)

        mPaintDisabledBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintDisabledBitmap.style = Paint.Style.FILL
        mPaintDisabledBitmap.isFilterBitmap = true
        mPaintDisabledBitmap.isDither = true
        // grayscale
        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f)
        mPaintDisabledBitmap.colorFilter = ColorMatrixColorFilter(matrix)

        val skyBitmaps = SkyBitmaps
        mStarRect = Rect(0, 0, skyBitmaps.star0Bitmap.width, skyBitmaps.star0Bitmap.height)

        mSunriseBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_sunrise_arrow, theme) as BitmapDrawable).bitmap
        mSunsetBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_sunset_arrow, theme) as BitmapDrawable).bitmap
        mArrowRect = Rect(0, 0, mSunriseBitmap.width, mSunriseBitmap.height)
        mMoonriseBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_moonrise_arrow, theme) as BitmapDrawable).bitmap
        mMoonsetBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_moonset_arrow, theme) as BitmapDrawable).bitmap

        paintSkyDay = Paint(Paint.ANTI_ALIAS_FLAG)
        paintSkyDay!!.color = ResourcesCompat.getColor(resources, R.color.sky_day, theme)
        paintSkyDay!!.style = Paint.Style.FILL_AND_STROKE

        paintSkyNight = Paint(Paint.ANTI_ALIAS_FLAG)
        paintSkyNight!!.color = ResourcesCompat.getColor(resources, R.color.sky_night, theme)
        paintSkyNight!!.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Draws one frame while holding MainActivity.drawLock. The order is: sky background,
     * drawStarsAndSky, drawSun, the second planet pass, drawMoon, and last the overlay for the
     * target, route or track mode. Nothing is drawn when rect is null.
     */
    override fun drawLayer(canvas: Canvas, rect: RectF?) {
        synchronized(MainActivity.drawLock) {
            if (rect != null) {
                SkyBitmaps.loadBitmaps(context)
                // SkyBitmaps.loadBitmaps is called on each frame as well as in initialize, and the
                // view state is saved before any projection.
                viewFinder!!.saveViewState()
                val theme = context.theme
                canvas.clipRect(rect)
                val hasBackground = MainActivity.isCameraBackground() ||
                        MainActivity.isPhotoBackground() || MainActivity.isTerrainBackground()
                // A sky fill is painted only when realistic sky is on and there is no camera,
                // photo or terrain background.
                if (isSkyRendered && !hasBackground) {
                    val appSettings = AppSettings
                    if (!appSettings.isSkyColorBySun()) {
                        paintSkyNight!!.color = ResourcesCompat.getColor(resources, R.color.sky_night, theme)
                        canvas.drawRect(rect, paintSkyNight!!)
                    } else {
                        val sunPosition = appSettings.sunCalc
                        if (sunPosition.sunElevation < -18.0) {
                            paintSkyNight!!.color = ResourcesCompat.getColor(resources, R.color.sky_night, theme)
                            canvas.drawRect(rect, paintSkyNight!!)
                        } else if (sunPosition.sunElevation >= 0.0) {
                            canvas.drawRect(rect, paintSkyDay!!)
                        } else {
                            // Between 0 and -18 degrees, the color blends day and night by
                            // |elevation| / 18; -9 degrees gives 0.5.
                            paintSkyNight!!.color = SkyColors.blendColors(
                                ResourcesCompat.getColor(resources, R.color.sky_day, theme),
                                ResourcesCompat.getColor(resources, R.color.sky_night, theme),
                                Math.abs(sunPosition.sunElevation) / Math.abs(-18.0)
                            )
                            canvas.drawRect(rect, paintSkyNight!!)
                        }
                    }
                }
                // Everything else, including the null check on the result, depends on the
                // simulator being visible.
                if (MainActivity.isSimulatorVisible()) {
                    val appSettings = AppSettings
                    val positionResult = appSettings.sunCalc
                    val sortedPlanets = drawStarsAndSky(canvas, positionResult, rect)
                    if (sortedPlanets != null) {
                        val riseSetResult = appSettings.riseSetResult
                        drawSun(canvas, riseSetResult, positionResult, rect)
                        val curLoc = ShootState.targetCamera
                        val width = rect.width()
                        val height = rect.height()
                        val time = TimeUtils.currentTimeMillis()
                        canvas.save()
                        canvas.clipRect(rect)
                        canvas.translate(rect.left, rect.top)
                        // planets nearer than the sun and moon are drawn over them
                        drawBodyPlanets(canvas, curLoc, width, height, time, appSettings.isShowPlanetNames(), false, sortedPlanets)
                        canvas.restore()
                        // The moon is drawn after the second planet pass, so it lands over those
                        // planets; the sun is drawn before that pass.
                        drawMoon(canvas, riseSetResult, positionResult, rect)
                        val alignment = EphemerisType.Alignment
                        // Overlay choice: target modes, or alignment mode with target alignment,
                        // draw the target path and marker; route modes draw the route when a track
                        // exists; track modes draw one track or all of them.
                        if (appSettings.displayMode.ordinal == ModeOrdinals.targetOrdinal() ||
                            appSettings.displayMode.ordinal == ModeOrdinals.mapTargetOrdinal() ||
                            appSettings.displayMode.ordinal == alignment.ordinal && AlignmentSettings.isTargetAlignment()
                        ) {
                            canvas.save()
                            canvas.clipRect(rect)
                            canvas.translate(rect.left, rect.top)
                            val targetState = TargetState
                            drawTrackPath(canvas, width, height, targetState.path)
                            val item = targetState.selectedItem
                            // selectedItem must be non-null here; its category label becomes the
                            // marker's name.
                            drawBodyMarker(canvas, width, height, item!!.category.label, 0, targetState.position, null, null)
                            canvas.restore()
                        } else if (appSettings.displayMode.ordinal == ModeOrdinals.routeOrdinal() ||
                            appSettings.displayMode.ordinal == alignment.ordinal && AlignmentSettings.isRouteAlignment()
                        ) {
                            val routeState = RouteState
                            if (routeState.track != null) {
                                canvas.save()
                                canvas.clipRect(rect)
                                canvas.translate(rect.left, rect.top)
                                drawTrackPath(canvas, width, height, routeState.path)
                                drawBodyMarker(
                                    canvas, width, height, routeState.name, 1, routeState.position,
                                    routeState.previousPosition, routeState.nextPosition
                                )
                                canvas.restore()
                            }
                        } else if (appSettings.displayMode.ordinal == ModeOrdinals.trackOrdinal() ||
                            appSettings.displayMode.ordinal == alignment.ordinal && AlignmentSettings.isTrackAlignment()
                        ) {
                            canvas.save()
                            canvas.clipRect(rect)
                            canvas.translate(rect.left, rect.top)
                            val tracksState = TracksState
                            // With several tracks, each item is drawn; direction 1 uses the
                            // reversed path, position and end points.
                            if (tracksState.isMultiple()) {
                                for (entry in tracksState.items.entries) {
                                    val item = entry.value as TrackItem
                                    if (TracksState.direction == 1) {
                                        drawTrackPath(canvas, width, height, item.reversePath)
                                        drawBodyMarker(
                                            canvas, width, height, item.name, 2, item.reversePosition,
                                            item.reverseStart, item.reverseEnd
                                        )
                                    } else {
                                        drawTrackPath(canvas, width, height, item.path)
                                        drawBodyMarker(
                                            canvas, width, height, item.name, 2, item.position,
                                            item.start, item.end
                                        )
                                    }
                                }
                            } else {
                                val trackState = TrackState
                                if (trackState.current != null) {
                                    drawTrackPath(canvas, width, height, trackState.path)
                                    drawBodyMarker(
                                        canvas, width, height, trackState.name, 2, trackState.position,
                                        trackState.start, trackState.end
                                    )
                                }
                            }
                            canvas.restore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Label box centered on point p, given as fractions of the view: size wide and a third of size
     * tall. For example, size 30 gives a box of 30 by 10 pixels.
     */
    protected fun getLabelRect(width: Float, height: Float, size: Float, p: PointF?): RectF {
        val x = p!!.x
        val halfWidth = size / 2
        val y = p.y
        val halfHeight = size / 6
        return RectF(
            x * width - halfWidth,
            y * height - halfHeight,
            x * width + halfWidth,
            y * height + halfHeight
        )
    }

    /**
     * Draws the moon's path, the sequence markers, the rise and set labels, the moon disk and the
     * eclipse shadow inside rect; like drawSun, it translates to rect's origin at the start and
     * back at the end.
     */
    protected fun drawMoon(
        canvas: Canvas,
        riseSetResult: RiseSetResult,
        positionResult: SunTimesResult,
        rect: RectF?
    ) {
        if (!MainActivity.isSimulatorVisible()) {
            return
        }
        val theme = context.theme
        canvas.translate(rect!!.left, rect.top)
        val width = rect.width()
        val height = rect.height()
        val viewWidth = viewFinder!!.horizontalAngleOfView
        val diameter = positionResult.moonRadius * 2
        val viewPixels = width.toDouble()
        // Radius: the moon's diameter times width / viewWidth, halved, times 1.5, and at least 2
        // pixels. For example, a diameter of 0.5 in a 50-degree view on 1000 pixels gives 7.5.
        var moonSize = (diameter * viewPixels / viewWidth / 2.0f * 1.5).toFloat()
        if (moonSize < 2.0f) {
            moonSize = 2.0f
        }
        var arrowSize = (1.5f * width / viewWidth).toFloat()
        if (arrowSize > mArrowRect.width() / 2) {
            arrowSize = (mArrowRect.width() / 2).toFloat()
        }
        val appSettings = AppSettings
        if (appSettings.isShowMoon() && appSettings.isShowPaths()) {
            drawMoonPath(canvas, riseSetResult, positionResult, width, height, moonSize)
        }
        val sequence = SequenceState
        if ((sequence.target == 1 || sequence.target == 2) && appSettings.displayMode == EphemerisType.Sequence && sequence.results != null) {
            drawMoonSequenceLabels(canvas, width, height, moonSize)
        }
        // Moonrise and moonset labels appear only in RiseAndSet mode; the box and the text offset
        // use moonSize, while the arrow uses arrowSize.
        if (appSettings.displayMode == EphemerisType.RiseAndSet) {
            if (appSettings.isShowMoon() && riseSetResult.moonriseTime != null) {
                val drawPos = viewFinder!!.toScreenPoint(riseSetResult.moonriseAzimuth, 0.0)
                val x = drawPos.x * width
                val y = drawPos.y * height
                if (isOnScreen(x, y, width, height, moonSize) && riseSetResult.moonriseTime != null) {
                    mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.moonrise, theme)
                    canvas.drawRect(getLabelRect(width, height, moonSize, drawPos), mPaintBitmap)
                    val top = y - moonSize / 6
                    val gap = 2f
                    canvas.drawBitmap(
                        mMoonriseBitmap,
                        mArrowRect,
                        RectF(x - arrowSize, top - gap * arrowSize - gap, x + arrowSize, top - gap),
                        mPaintBitmap
                    )
                    mPaintText!!.textAlign = Paint.Align.LEFT
                    val text = DateTimeFormats.formatTime(context, riseSetResult.moonriseTime!!, TimeUtils.timeZone)
                    canvas.drawText(text, 0, text.length, x + moonSize, y, mPaintText!!)
                    mPaintText!!.textAlign = Paint.Align.CENTER
                }
            }
            if (appSettings.isShowMoon() && riseSetResult.moonsetTime != null) {
                val drawPos = viewFinder!!.toScreenPoint(riseSetResult.moonsetAzimuth, 0.0)
                val x = drawPos.x * width
                val y = drawPos.y * height
                if (isOnScreen(x, y, width, height, moonSize) && riseSetResult.moonsetTime != null) {
                    mPaintBitmap.color = ResourcesCompat.getColor(resources, R.color.moonset, theme)
                    canvas.drawRect(getLabelRect(width, height, moonSize, drawPos), mPaintBitmap)
                    val top = y - moonSize / 6
                    val gap = 2f
                    canvas.drawBitmap(
                        mMoonsetBitmap,
                        mArrowRect,
                        RectF(x - arrowSize, top - gap * arrowSize - gap, x + arrowSize, top - gap),
                        mPaintBitmap
                    )
                    mPaintText!!.textAlign = Paint.Align.LEFT
                    val text = DateTimeFormats.formatTime(context, riseSetResult.moonsetTime!!, TimeUtils.timeZone)
                    canvas.drawText(text, 0, text.length, x + moonSize, y, mPaintText!!)
                    mPaintText!!.textAlign = Paint.Align.CENTER
                }
            }
        }
        if (appSettings.isShowMoon()) {
            val drawPos = viewFinder!!.toScreenPoint(positionResult.moonAzimuth, positionResult.moonElevation)
            val x = drawPos.x * width
            val y = drawPos.y * height
            if (isOnScreen(x, y, width, height, moonSize)) {
                // The moon bitmap is rendered from moonElongation and moonAngle, using the large
                // version when the radius exceeds 50 pixels; alpha and flattening follow the same
                // rules as for the sun.
                val bitmap = SkyBitmaps.renderMoonHiRes(positionResult.moonElongation, positionResult.moonAngle, moonSize > 50.0f)
                val imageRect = Rect(0, 0, bitmap.width, bitmap.height)
                mPaintBitmap.alpha = if (positionResult.moonElevation < -3.0) {
                    getAlphaForElevation(positionResult.moonElevation.toFloat())
                } else if (MainActivity.isCameraBackground()) {
                    192
                } else {
                    255
                }
                if (positionResult.moonElevation < -3.0) {
                    canvas.drawBitmap(
                        bitmap,
                        imageRect,
                        RectF(x - moonSize, y - moonSize, x + moonSize, y + moonSize),
                        mPaintBitmap
                    )
                } else {
                    // the moon is flattened near the horizon
                    val radius = moonSize.toDouble()
                    canvas.drawBitmap(
                        bitmap,
                        imageRect,
                        RectF(
                            x - moonSize,
                            y - (radius * positionResult.moonHeightRatio).toFloat(),
                            x + moonSize,
                            (radius * positionResult.moonHeightRatio).toFloat() + y
                        ),
                        mPaintBitmap
                    )
                }
                // The moon's name goes to the left of the disk, on the side opposite the sun's
                // label.
                if (appSettings.isShowMoonName()) {
                    val name = resources.getString(R.string.text_moon)
                    paintText!!.color = ResourcesCompat.getColor(resources, R.color.info, theme)
                    paintText!!.getTextBounds(name, 0, name.length, textBounds)
                    canvas.drawText(
                        name,
                        x - Math.max(4.0f, moonSize) - textBounds.width(),
                        y + textBounds.height() / 2,
                        paintText!!
                    )
                }
                // The shadow circles are drawn in eclipse mode or for sequence target 2, and only
                // while the moon itself is on screen; their radii are converted from radians as in
                // drawMoonSequenceLabels.
                if (appSettings.displayMode == EphemerisType.Eclipses || appSettings.displayMode == EphemerisType.Sequence && sequence.target == 2) {
                    val eclipse = EclipseState
                    val shadowPos = viewFinder!!.toScreenPoint(eclipse.shadowAzimuth, eclipse.shadowElevation)
                    val shadowX = shadowPos.x * width
                    val shadowY = shadowPos.y * height
                    val umbraRadius = (viewPixels * Math.toDegrees(eclipse.umbraRadius) / viewWidth).toFloat()
                    val penumbraRadius = (Math.toDegrees(eclipse.penumbraRadius) * viewPixels / viewWidth).toFloat()
                    canvas.drawCircle(shadowX, shadowY, umbraRadius, mPaintUmbra)
                    canvas.drawCircle(shadowX, shadowY, penumbraRadius, mPaintPenumbra)
                }
            }
        }
        // Undoes the translate made at the start.
        canvas.translate(-rect.left, -rect.top)
    }

    companion object
}

/*
 * Loads a fixed set of sky-object images from drawable resources into this singleton, then hands
 * them out or picks among them by numeric thresholds: a star value, meteor velocity, rocket stage
 * and legend level. It also draws new bitmaps from them: a moon disc with its phase shaded, a
 * rotated and squashed copy of any bitmap, and a round button icon. loadBitmaps must run before
 * any getter or drawing method that reads a lateinit field, or Kotlin throws
 * UninitializedPropertyAccessException. The methods that return resource ids or inflate drawables
 * afresh from the app context do not depend on it. The drawing methods share the Paint objects
 * held here, and some of them change those paints while drawing.
 */
package app.ephemeris

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import app.common.ImageUtils
import app.overlay.ShootState
import app.ephemeris.LightingState.LightPriority as LightSource

import astro.CelestialBody
import astro.Constellation
import astro.MeteorShower
import astro.Nebula
import astro.Planet

import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.dimen as DimenRes
import com.dorvodor.photographertools.common.R.drawable as DrawableRes
import com.dorvodor.photographertools.common.VelnoTraApp

object SkyBitmaps {
    /**
     * Fill paint for the dark part of the moon. The color is set before alpha because the RGB
     * value 0x4D4D4D has a zero alpha byte. Setting alpha afterwards gives 0xCC, which is 204 of
     * 255, so the result is a mostly opaque gray. Swapping the two lines would leave the shadow
     * fully transparent.
     */
    private val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        color = 0x4D4D4D
        alpha = 0xCC
    }

    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }
    /**
     * These public bitmaps are read directly by other code. They are assigned only in loadBitmaps.
     */
    lateinit var moonBitmap: Bitmap
    lateinit var star0Bitmap: Bitmap
    lateinit var rainbowBitmap: Bitmap
    lateinit var secondRainbowBitmap: Bitmap
    lateinit var antisolarBitmap: Bitmap
    private lateinit var airplaneBitmap: Bitmap

    private lateinit var sunBitmap: Bitmap
    private lateinit var sunHiResBitmap: Bitmap
    private lateinit var sunNoRaysBitmap: Bitmap
    private lateinit var sunNoRaysHiResBitmap: Bitmap
    private lateinit var star6Bitmap: Bitmap
    private lateinit var star5Bitmap: Bitmap
    private lateinit var star4Bitmap: Bitmap
    private lateinit var star3Bitmap: Bitmap
    private lateinit var star2Bitmap: Bitmap
    private lateinit var star1Bitmap: Bitmap
    private lateinit var moonBitmapDisabled: Bitmap
    private lateinit var moonHiResBitmap: Bitmap
    private lateinit var moonHiResBitmapDisabled: Bitmap
    private lateinit var milkyWayBitmap: Bitmap
    private lateinit var milkyWayHiResBitmap: Bitmap
    private lateinit var meteorShower1Bitmap: Bitmap
    private lateinit var meteorShower2Bitmap: Bitmap
    private lateinit var meteorShower3Bitmap: Bitmap
    private lateinit var satelliteBitmap: Bitmap

    private lateinit var rocketBitmap: Bitmap
    private lateinit var rocketStage1Bitmap: Bitmap
    private lateinit var rocketStage2Bitmap: Bitmap
    /**
     * Guards loadBitmaps so it does the work once. After that, later contexts are ignored, and the
     * paint settings keep the values taken from the first context.
     */
    private var loaded = false
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Color and width come from resources in loadBitmaps. drawMoon uses this paint for its
     * underline, and createButtonIcon uses it for the circle and the arrow.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Each resource is cast to BitmapDrawable, so a resource that is not a bitmap throws
     * ClassCastException. loaded is set only at the end, so a failed run is retried in full on the
     * next call.
     */
    fun loadBitmaps(context: Context) {
        if (loaded) return
        val res = context.resources
        val theme = context.theme

        sunBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_sun, theme) as BitmapDrawable).bitmap
        sunHiResBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.hi_res_label_sun, theme) as BitmapDrawable).bitmap
        sunNoRaysBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_sun_no_rays, theme) as BitmapDrawable).bitmap
        sunNoRaysHiResBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.hi_res_label_sun_no_rays, theme) as BitmapDrawable).bitmap
        moonBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_full_moon, theme) as BitmapDrawable).bitmap
        moonBitmapDisabled = (ResourcesCompat.getDrawable(res, DrawableRes.label_full_moon_disabled, theme) as BitmapDrawable).bitmap
        moonHiResBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.hi_res_label_full_moon, theme) as BitmapDrawable).bitmap
        moonHiResBitmapDisabled = (ResourcesCompat.getDrawable(res, DrawableRes.hi_res_label_full_moon_disabled, theme) as BitmapDrawable).bitmap
        star6Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_6, theme) as BitmapDrawable).bitmap
        star5Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_5, theme) as BitmapDrawable).bitmap
        star4Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_4, theme) as BitmapDrawable).bitmap
        star3Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_3, theme) as BitmapDrawable).bitmap
        star2Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_2, theme) as BitmapDrawable).bitmap
        star1Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_1, theme) as BitmapDrawable).bitmap
        star0Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_star_0, theme) as BitmapDrawable).bitmap
        milkyWayBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_milky_way, theme) as BitmapDrawable).bitmap
        milkyWayHiResBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.hi_res_label_milky_way, theme) as BitmapDrawable).bitmap
        rainbowBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_rainbow, theme) as BitmapDrawable).bitmap
        secondRainbowBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_second_rainbow, theme) as BitmapDrawable).bitmap
        antisolarBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_antisolar, theme) as BitmapDrawable).bitmap
        meteorShower1Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_meteor_1, theme) as BitmapDrawable).bitmap
        meteorShower2Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_meteor_2, theme) as BitmapDrawable).bitmap
        meteorShower3Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_meteor_3, theme) as BitmapDrawable).bitmap
        satelliteBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.label_satellite, theme) as BitmapDrawable).bitmap
        airplaneBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_airplane, theme) as BitmapDrawable).bitmap
        rocketBitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_rocket, theme) as BitmapDrawable).bitmap
        rocketStage1Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_rocket_stage_1, theme) as BitmapDrawable).bitmap
        rocketStage2Bitmap = (ResourcesCompat.getDrawable(res, DrawableRes.view_rocket_stage_2, theme) as BitmapDrawable).bitmap
        displayMetrics = res.displayMetrics

        // smallStrokeWidth also sets how far drawMoon lifts its underline above the bottom edge.
        strokePaint.color = ResourcesCompat.getColor(res, ColorRes.hint, theme)
        strokePaint.strokeWidth = res.getDimension(DimenRes.smallStrokeWidth)
        loaded = true
    }

    fun getAirplaneBitmap(): Bitmap = airplaneBitmap

    /**
     * Stages 1 and 2 have their own image. Any other value, such as 0, 3 or a negative number,
     * gives the whole rocket. getRocketBitmap uses the same mapping for the preloaded bitmaps.
     */
    fun getRocketRes(stage: Int): Int {
        return if (stage == 1) {
            DrawableRes.view_rocket_stage_1
        } else if (stage == 2) {
            DrawableRes.view_rocket_stage_2
        } else {
            DrawableRes.view_rocket
        }
    }

    fun getRocketBitmap(stage: Int): Bitmap {
        return if (stage == 1) {
            rocketStage1Bitmap
        } else if (stage == 2) {
            rocketStage2Bitmap
        } else {
            rocketBitmap
        }
    }

    /**
     * Inflates a new drawable on every call from the app context, so it works before loadBitmaps.
     * Each subtype supplies its own field as the drawable id; meteor showers are bucketed by
     * velocity and any other body by semiDiameter. Only the last branch skips the BitmapDrawable
     * cast. A null body gives null.
     */
    fun getObjectDrawable(body: CelestialBody?): Drawable? {
        if (body != null) {
            val res = VelnoTraApp.appContext.resources
            val theme = VelnoTraApp.appContext.theme
            val label = if (body is Planet) {
                ResourcesCompat.getDrawable(res, body.bodyId, theme) as BitmapDrawable
            } else if (body is Nebula) {
                ResourcesCompat.getDrawable(res, body.primaryId, theme) as BitmapDrawable
            } else if (body is Constellation) {
                ResourcesCompat.getDrawable(res, body.getCatalogIndex(), theme) as BitmapDrawable
            } else if (body is MeteorShower) {
                ResourcesCompat.getDrawable(res, getMeteorLabelRes(body.velocity), theme) as BitmapDrawable
            } else {
                ResourcesCompat.getDrawable(res, getStarLabelRes(body.semiDiameter), theme)
            }
            return label
        }
        return null
    }

    /**
     * The body is cast to MeteorShower, so any other non-null body throws ClassCastException. This
     * needs loadBitmaps to have run.
     */
    fun getMeteorBitmap(body: CelestialBody?): Bitmap? {
        return if (body != null) {
            selectMeteorBitmap((body as MeteorShower).velocity)
        } else null
    }

    /**
     * Returns null both for a null body and when the chosen drawable is not a BitmapDrawable.
     */
    fun getObjectBitmap(body: CelestialBody?): Bitmap? {
        if (body != null) {
            val drawable = getObjectDrawable(body)
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        return null
    }

    /**
     * Buckets in steps of 1. For example, 0.5 gives label_star_6, 2.7 gives label_star_4, and 5.0
     * or more gives label_star_1. Negative values fall in the first bucket. NaN fails every
     * comparison, so it ends in label_star_1.
     */
    fun getStarLabelRes(resId: Double): Int {
        return if (resId < 1.0) {
            DrawableRes.label_star_6
        } else if (resId < 2.0) {
            DrawableRes.label_star_5
        } else if (resId < 3.0) {
            DrawableRes.label_star_4
        } else if (resId < 4.0) {
            DrawableRes.label_star_3
        } else if (resId < 5.0) {
            DrawableRes.label_star_2
        } else {
            DrawableRes.label_star_1
        }
    }

    /**
     * Thresholds: above 50 gives label 3, so exactly 50 still gives label 2. From 10 to 50 gives
     * label 2, and below 10 gives label 1. selectMeteorBitmap uses the same bounds, so the
     * drawable and the preloaded bitmap always match.
     */
    fun getMeteorLabelRes(i: Double): Int {
        return if (i > 50) {
            DrawableRes.label_meteor_3
        } else if (i >= 10) {
            DrawableRes.label_meteor_2
        } else {
            DrawableRes.label_meteor_1
        }
    }

    fun selectMeteorBitmap(index: Double): Bitmap {
        return if (index > 50) {
            meteorShower3Bitmap
        } else if (index >= 10) {
            meteorShower2Bitmap
        } else {
            meteorShower1Bitmap
        }
    }

    fun getSunBitmap(): Bitmap = selectSunBitmap(false)

    /**
     * Only levels 1 to 3 have a legend image. Every other level, including 0, gets the blank
     * legend.
     */
    fun getMilkyWayLegendRes(level: Int): Int {
        return when (level) {
            1 -> DrawableRes.legend_milky_way_1
            2 -> DrawableRes.legend_milky_way_2
            3 -> DrawableRes.legend_milky_way_3
            else -> DrawableRes.legend_blank
        }
    }

    fun getMilkyWayBitmap(): Bitmap = selectMilkyWayBitmap(false)

    fun getSatelliteBitmap(name: String): Bitmap = satelliteBitmap

    fun getLegendStarRes(level: Int): Int {
        return when (level) {
            1 -> DrawableRes.legend_star_1
            2 -> DrawableRes.legend_star_2
            3 -> DrawableRes.legend_star_3
            else -> DrawableRes.legend_blank
        }
    }

    /**
     * The high-resolution variant is the one loaded from the hi_res_ resource. The no-argument
     * getters always pass false.
     */
    fun selectSunBitmap(highRes: Boolean): Bitmap = if (highRes) sunHiResBitmap else sunBitmap

    fun selectMilkyWayBitmap(highRes: Boolean): Bitmap = if (highRes) milkyWayHiResBitmap else milkyWayBitmap

    /**
     * Returns a bitmap the same size as the source. The rotation is applied before the scale, so
     * the squash always runs along the screen's vertical axis, whatever the azimuth. shadowRatio =
     * 1 - sin(altitude)/2. At altitude 0 the ratio is 1 and nothing is squashed. At 30 it is 0.75,
     * and at 90 it is 0.5. A negative altitude stretches the image: -90 gives 1.5. Anything pushed
     * outside the canvas is clipped.
     */
    fun createRotatedBitmap(bm: Bitmap, azimuth: Double, altitude: Double): Bitmap {
        val width = bm.width
        val height = bm.height
        val cropped = ImageUtils.obtainBitmapWithConfig(VelnoTraApp.appContext, width, height, bm.config)
        val cvs = Canvas(cropped)
        val matrix = Matrix()
        val sunCx = width / 2f
        val sunCy = height / 2f
        val shadowRatio = (1 - Math.sin(Math.toRadians(altitude)) / 2).toFloat()
        matrix.postRotate(-azimuth.toFloat(), sunCx, sunCy)
        matrix.postScale(1f, shadowRatio, sunCx, sunCy)
        cvs.drawBitmap(bm, matrix, bitmapPaint)
        return cropped
    }

    fun selectSunNoRaysBitmap(highRes: Boolean): Bitmap = if (highRes) sunNoRaysHiResBitmap else sunNoRaysBitmap

    /**
     * A 1x1 bitmap, usable as a placeholder where a non-null Drawable is required.
     */
    fun createBlankDrawable(): Drawable {
        val blank = ImageUtils.obtainBitmap(VelnoTraApp.appContext, 1, 1)
        return BitmapDrawable(VelnoTraApp.appContext.resources, blank)
    }

    // Sun icon, star icon or the moon phase, depending on the two altitude thresholds and the source.
    fun getLightSourceDrawable(
        context: Context,
        sunAltitude: Double,
        moonAltitude: Double,
        moonPhase: Double,
        moonAngle: Double,
        source: LightSource?
    ): Drawable {
        val res = context.resources
        val theme = context.theme
        // The Moon source always wins, and Sun forces the sun icon. With a null source: sun
        // altitude -5 gives the sun. Sun -12 with moon -1 gives the moon. Sun -12 with moon -10
        // gives the star.
        val drawable: Drawable = if (source != LightSource.Moon && (sunAltitude >= -9.0 || source == LightSource.Sun)) {
            ResourcesCompat.getDrawable(res, DrawableRes.label_sun, theme)!!
        } else if (moonAltitude < -3.0 && source != LightSource.Moon) {
            ResourcesCompat.getDrawable(res, DrawableRes.label_star_6, theme)!!
        } else {
            // moonPhase is passed as drawMoon's altitude parameter, which it uses as a phase
            // angle. moonAngle is passed as the rotation.
            BitmapDrawable(res, createMoonBitmap(moonPhase, moonAngle))
        }
        return drawable
    }

    fun createMoonBitmapWithLine(
        altitude: Double,
        hasLine: Boolean
    ): Bitmap {
        // The disc is left unrotated for a place in the northern hemisphere, and turned upside
        // down (180) in the southern.
        val moonAzimuth = if ((ShootState.targetForMode?.latitude ?: 0.0) >= 0) 0.0 else 180.0
        // A null target counts as latitude 0 and is treated as northern. Color is always on here.
        return renderMoon(altitude, moonAzimuth, true, hasLine)
    }

    fun createMoonBitmap(altitude: Double, azimuth: Double): Bitmap {
        return renderMoon(altitude, azimuth, true, false)
    }

    fun createMoonPhaseBitmap(altitude: Double): Bitmap {
        val sunAzimuth = if ((ShootState.targetForMode?.latitude ?: 0.0) >= 0) 0.0 else 180.0
        return renderMoon(altitude, sunAzimuth, true, false)
    }

    fun renderMoonHiRes(altitude: Double, azimuth: Double, isHiRes: Boolean): Bitmap {
        return drawMoon(altitude, azimuth, true, false, isHiRes)
    }

    fun renderMoon(altitude: Double, azimuth: Double, hasColor: Boolean, hasLine: Boolean): Bitmap {
        return drawMoon(altitude, azimuth, hasColor, hasLine, false)
    }

    /**
     * Here "altitude" acts as a phase angle in degrees over 0 to 360. 0 leaves the disc unshaded,
     * 90 shades half, 180 shades all of it, and 270 shades the other half. The source bitmap is
     * copied into a new bitmap of the same size, so the preloaded bitmaps are not changed.
     */
    fun drawMoon(altitude: Double, azimuth: Double, hasColor: Boolean, hasLine: Boolean, isHiRes: Boolean): Bitmap {
        val bitmap = if (isHiRes) {
            if (hasColor) moonHiResBitmap else moonHiResBitmapDisabled
        } else {
            if (hasColor) moonBitmap else moonBitmapDisabled
        }
        val width = bitmap.width
        val height = bitmap.height
        val cropped = ImageUtils.obtainBitmapWithConfig(VelnoTraApp.appContext, width, height, bitmap.config)
        val cvs = Canvas(cropped)
        val degreeOfMoonAngularRadius = 0.338f
        // The lit disc is taken to span 67.6% of the image width around its centre. For a width of
        // 100, the radius is 33.8.
        val radius = degreeOfMoonAngularRadius * width
        val cx = width / 2f
        val cy = height / 2f
        // The canvas is rotated before the image and the shadow are drawn, so both turn together
        // by the azimuth.
        cvs.rotate(azimuth.toFloat(), cx, cy)
        cvs.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), Rect(0, 0, cropped.width, cropped.height), bitmapPaint)
        // Shade the dark part of the disc: a half circle closed by an elliptic arc.
        val curve = (radius * Math.abs(Math.cos(Math.toRadians(altitude)))).toFloat()
        val path = Path()
        // Each addArc starts its own contour. With the default winding fill, opposite sweep
        // directions cancel where the arcs overlap, which cuts a crescent out of the half disc.
        // Same directions on opposite sides add the half ellipse to it. For phases up to 90, the
        // left half disc minus the left half ellipse is shaded. From 90 to 180, the right half
        // ellipse is added. Changing a sweep sign would change which case you get.
        if (altitude >= 0 && altitude <= 180) {
            path.addArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), 90f, 180f)
            if (altitude <= 90) {
                path.addArc(RectF(cx - curve, cy - radius, cx + curve, cy + radius), 180 + 90f, -180f)
            } else {
                path.addArc(RectF(cx - curve, cy - radius, cx + curve, cy + radius), 180 + 90f, 180f)
            }
        } else {
            // The mirror case, for phases above 180: the right half disc is the base, and the
            // ellipse grows the shadow up to 270 and cuts it back beyond that.
            path.addArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), 180 + 90f, 180f)
            if (altitude <= 270) {
                path.addArc(RectF(cx - curve, cy - radius, cx + curve, cy + radius), 90f, 180f)
            } else {
                path.addArc(RectF(cx - curve, cy - radius, cx + curve, cy + radius), 90f, -180f)
            }
        }
        path.close()
        cvs.drawPath(path, shadowPaint)
        if (isHiRes) {
            shadowPaint.maskFilter = null
        }
        // Undoes the rotation so the underline stays horizontal whatever the azimuth.
        cvs.rotate(-azimuth.toFloat(), cx, cy)
        if (hasLine) {
            // Runs from 3/8 to 5/8 of the width, raised by one stroke width so it is not clipped.
            // Width 80 gives x from 30 to 50.
            cvs.drawLine(width * 3 / 8f, height.toFloat() - strokePaint.strokeWidth, width * 5 / 8f, height.toFloat() - strokePaint.strokeWidth, strokePaint)
        }
        return cropped
    }

    /**
     * The width is 5/8 of the height. For height 64: width 40, radius 20, circle radius 17, centre
     * (20, 22). v is 64/7 = 9 by integer division. The selection arrow points up from y 46 to a
     * base at y 55, spanning x 11 to 29, so it fits inside the 64-pixel height.
     */
    fun createButtonIcon(context: Context, height: Int, color: Int, selected: Boolean): Bitmap {
        val width = (height * 5 / 8.0).toInt()
        val w = width
        val h = height
        val cropped = ImageUtils.obtainBitmapWithConfig(context, w, h, Bitmap.Config.ARGB_8888)
        val radius = w / 2
        val r = radius * 0.85f
        val cx = radius.toFloat()
        val cy = radius + 2f
        val cvs = Canvas(cropped)
        // strokePaint is shared with drawMoon, so its color and style are saved here and restored
        // before returning.
        val oldColor = strokePaint.color
        val oldStyle = strokePaint.style

        val v = h / 7
        strokePaint.alpha = 255
        strokePaint.strokeWidth = 2f
        strokePaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.color = color
        cvs.drawCircle(cx, cy, r, strokePaint)

        // The ring is drawn over the filled circle. It uses the selected color or white, depending
        // on selected.
        strokePaint.color = if (selected) ResourcesCompat.getColor(context.resources, ColorRes.button_selected, context.theme) else ResourcesCompat.getColor(context.resources, ColorRes.white, context.theme)
        strokePaint.style = Paint.Style.STROKE
        cvs.drawCircle(cx, cy, r, strokePaint)

        if (selected) {
            strokePaint.style = Paint.Style.FILL_AND_STROKE
            val path = Path()
            path.moveTo(cx, cy + r + 7)
            path.lineTo(radius - v * 1f, cy + r + 7 + v)
            path.lineTo(radius + v * 1f, cy + r + 7 + v)
            path.close()
            cvs.drawPath(path, strokePaint)
        }

        strokePaint.style = oldStyle
        strokePaint.color = oldColor

        return cropped
    }

    /**
     * The tint is applied to the wrapped drawable, so callers should use the returned drawable
     * rather than the argument.
     */
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
        val tintedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(tintedDrawable, color)
        return tintedDrawable
    }
}

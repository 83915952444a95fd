/*
 * Draws a vertical weather profile for the current hour: temperature and dew-point curves,
 * cloud-cover bands and scales on a black canvas, plus an optional skew-T mode that adds dry
 * adiabats, mixing-ratio lines and hPa labels. onDraw pulls hourly data from
 * MainActivity.instance.weatherState, rebuilds mSoundingData through LevelBuilder only when the
 * hour index or the hourly object changes, refreshes the axis ranges, then runs the draw helpers
 * in a fixed order. Vertical placement always goes pressure → altitude (interpolated from the
 * levels) → y, and temperature maps linearly to x. Touch handling in the companion writes touch
 * and cloud-selection fields on the view and invalidates, and the next onDraw reads them. A single
 * Paint is shared by every helper, so each one sets the style, colour and alignment it needs.
 */
package com.dorvodor.photographertools.common.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.dorvodor.photographertools.common.R
import com.solriza.photo.StringUtils
import com.solriza.weather.om.Hourly
import com.dorvodor.photographertools.common.MainActivity
import app.calendar.CalendarController
import weather.LevelBuilder
import weather.SoundingLevel
import units.UnitConverter
import forecast.WeatherFields
import ui.BitmapPool
import ui.ZoomController
import kotlin.math.pow

/**
 * The view consumes all down and move events itself, through both its own touch listener and the
 * zoom controller's callback.
 */
@SuppressLint("ClickableViewAccessibility")
class SoundingProfileView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * Touch handling and small helpers live here and act on a passed-in view instance, so the view
     * must be supplied explicitly.
     */
    companion object {
        /**
         * Splits a touch between the cloud band on the left and the main plot, stores the result
         * on the chart, and redraws; returns false only for actions other than down, move, up and
         * cancel.
         */
        private fun handleTouch(
            chart: SoundingProfileView,
            view: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // Same width as the cloud band drawn by drawClouds, so the hit strip lines up
                    // with the drawn rectangles.
                    val textWidth = chart.paint.measureText(
                        if (StringUtils.useImperial()) "99999ft" else "99999m"
                    )
                    // A touch inside the left band selects a cloud layer and leaves the crosshair
                    // where it was.
                    if (event.x >= chart.margin && event.x <= chart.margin + textWidth) {
                        chart.selectedCloudCover = UnitConverter.findCloudAt(
                            chart.cloudRects,
                            event.x,
                            event.y
                        )
                        chart.touchPoint = PointF(event.x, event.y)
                    } else {
                        // Any other touch moves the crosshair.
                        chart.touchX = event.x
                        chart.touchY = event.y
                        if (!chart.skewTMode) {
                            // yToPressure inverts altitudeToY, so this stores an altitude on the
                            // chart's vertical scale, and interpolateByAltitude then turns it into
                            // a pressure.
                            chart.touchPressure = chart.yToPressure(event.y)
                            chart.interpolatedPressure = chart.interpolateByAltitude(
                                chart.touchPressure!!,
                                chart.mSoundingData
                            )
                            // Only a non-null touchTemperature enables the readout in onDraw;
                            // skew-T mode clears all three values so no readout is drawn there.
                            chart.touchTemperature = chart.xToTemperature(chart.touchX!!)
                        } else {
                            chart.touchPressure = null
                            chart.interpolatedPressure = null
                            chart.touchTemperature = null
                        }
                    }
                    chart.invalidate()
                }
                // Lifting the finger hides the cloud label only; touchX and touchY are kept, so
                // the crosshair stays on the next draw.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    chart.selectedCloudCover = null
                    chart.touchPoint = null
                }
                else -> return false
            }
            return true
        }

        /**
         * Forwards unchanged; this is the entry used by the view's own touch listener.
         */
        private fun dispatchTouch(
            handler: (View, MotionEvent) -> Boolean,
            view: View,
            event: MotionEvent
        ): Boolean {
            return handler(view, event)
        }

        /**
         * Forwards unchanged; this is the entry handed to ZoomController.attach.
         */
        private fun dispatchZoomTouch(
            handler: (View, MotionEvent) -> Boolean,
            view: View,
            event: MotionEvent
        ): Boolean {
            return handler(view, event)
        }

        /**
         * Does nothing when the activity has no weather state yet.
         */
        private fun setExplorerEnabled(enabled: Boolean) {
            val weatherState = MainActivity.instance.weatherState ?: return
            weatherState.setExplorerEnabled(enabled)
        }

        /**
         * Passed by reference to interpolateValue to choose which field is interpolated.
         */
        private fun temperatureOf(level: SoundingLevel): Double? {
            return level.temperature
        }

        private fun dewPointOf(level: SoundingLevel): Double? {
            return level.dewPoint
        }
    }

    /**
     * Bottom of the altitude axis; nothing in this class reassigns it, so the y scale always
     * starts at 0.
     */
    private var altitudeMin: Double = 0.0

    /**
     * Crosshair position in view pixels; null until the first touch in the plot area.
     */
    private var touchX: Float? = null
    private var touchY: Float? = null
    private var touchTemperature: Double? = null
    /**
     * Holds an altitude, not a pressure, despite the name: it is the result of yToPressure.
     */
    private var touchPressure: Double? = null
    /**
     * Pressure found for the touched altitude; passed to drawTouchReadout as its pressure
     * argument.
     */
    private var interpolatedPressure: Double? = null
    /**
     * Cover percentage of the touched cloud rectangle, or null when nothing is selected.
     */
    private var selectedCloudCover: Int? = null
    private var touchPoint: PointF? = null
    /**
     * Blur applied to everything drawn with the shared paint while explorer mode is off.
     */
    private var blurRadius: Float = 15F
    /**
     * Levels for the current hour; replaced by onDraw whenever LevelBuilder produces a non-empty
     * list for a new index or new hourly data.
     */
    var mSoundingData: List<SoundingLevel> = emptyList()
    /**
     * Compared by equality with the incoming hourly data to decide whether the levels must be
     * rebuilt.
     */
    private var lastHourly: Hourly? = null
    var mIndex: Int? = null
    var skewTMode = false
    /**
     * False when the activity has no weather state, which leaves the chart blurred.
     */
    val hasExplorer: Boolean
        get() {
            val weatherState = MainActivity.instance.weatherState
            return weatherState?.isExplorerEnabled() ?: false
        }

    /**
     * resetZoom, setZoomScale and isZoomed all do nothing, or return false, when no controller is
     * attached.
     */
    fun resetZoom() {
        zoomable?.reset()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val headerTextSize = context.resources.getDimension(R.dimen.headerText)
    /**
     * Pixel inset on all four sides; every coordinate mapping subtracts it.
     */
    private val margin = 60F
    /**
     * Hit rectangles with their cover value, rebuilt by drawClouds on each draw and searched by
     * the touch handler.
     */
    private val cloudRects = mutableListOf<Pair<RectF, Int?>>()

    var zoomable: ZoomController? = null

    /**
     * Text is drawn between applyTextShadow and clearShadow so the shadow never reaches lines or
     * fills.
     */
    private fun applyTextShadow() {
        paint.setShadowLayer(6f, 0f, 0f, Color.BLACK)
    }

    private fun clearShadow() {
        paint.clearShadowLayer()
    }

    /**
     * Maps altitudeMin to height - margin and altitudeMax to margin. Example: height 1060, range
     * 0–16000 m, 8000 m → 1000 - 940 × 0.5 = 530.
     */
    private fun altitudeToY(altitude: Double): Float {
        return (height - margin - (height - margin * 2) * ((altitude - altitudeMin) / (altitudeMax - altitudeMin))).toFloat()
    }

    /**
     * Interpolates a field linearly in pressure between the two levels that bracket the target,
     * clamping to the end level's value outside the data, and returns null for fewer than two
     * levels or when a bracketing level lacks the field.
     */
    private fun interpolateValue(
        pressure: Double,
        data: List<SoundingLevel>,
        getter: (SoundingLevel) -> Double?
    ): Double? {
        if (data.size < 2) return null
        var lastBelowIdx = -1
        var firstAboveIdx = -1
        // The scan stops at the first level at or below the target pressure, so the result
        // brackets the target only when levels run from high to low pressure; levels without
        // pressure are skipped.
        for (i in data.indices) {
            val p = data[i].pressure ?: continue
            if (p >= pressure) lastBelowIdx = i
            if (p <= pressure) {
                firstAboveIdx = i
                break
            }
        }
        // Target pressure is above every level's pressure: the first level's value is used.
        if (lastBelowIdx == -1 && firstAboveIdx != -1) return getter(data[firstAboveIdx])
        // Target pressure is below every level's pressure: the last level scanned is used.
        if (firstAboveIdx == -1 && lastBelowIdx != -1) return getter(data[lastBelowIdx])
        // The same index on both sides means an exact pressure match; both -1 means no level had a
        // pressure, and the exact-match lookups then return null.
        if (lastBelowIdx == -1 || firstAboveIdx == -1 || lastBelowIdx == firstAboveIdx) {
            val exactBelow = data.firstOrNull { it.pressure == pressure }?.let(getter)
            if (exactBelow != null) return exactBelow
            return data.lastOrNull { it.pressure == pressure }?.let(getter)
        }
        val below = data[lastBelowIdx]
        val above = data[firstAboveIdx]
        val pBelow = below.pressure ?: return null
        val valueBelow = getter(below) ?: return null
        val pAbove = above.pressure ?: return null
        val valueAbove = getter(above) ?: return null
        // Equal pressures would make the ratio divide by zero.
        if (pBelow == pAbove) return null
        // Example: 850 hPa at 10 °C, 700 hPa at 0 °C, target 800 → ratio (800-850)/(700-850) =
        // 0.333 → 10 - 10 × 0.333 = 6.67 °C.
        val ratio = (pressure - pBelow) / (pAbove - pBelow)
        return valueBelow + (valueAbove - valueBelow) * ratio
    }

    /**
     * Requires at least two levels with both pressure and altitude; otherwise altitudeAtPressure
     * returns null and the !! throws.
     */
    private fun pressureToY(pressure: Double): Float {
        val altitude = altitudeAtPressure(pressure, mSoundingData)!!
        return altitudeToY(altitude)
    }

    /**
     * Called at the start of every draw because explorer mode can change between frames.
     */
    private fun updateBlurMask() {
        if (!hasExplorer) {
            paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        } else {
            paint.maskFilter = null
        }
    }

    /**
     * Fixed range -100..50 °C. Example: width 1000, 0 °C → 60 + 880 × (100/150) ≈ 646.7.
     */
    private fun temperatureToX(temperature: Double): Float {
        return (margin + (width - margin * 2) * ((temperature - temperatureMin) / (temperatureMax - temperatureMin))).toFloat()
    }

    /**
     * Exact inverse of temperatureToX.
     */
    private fun xToTemperature(x: Float): Double {
        return temperatureMin + ((x - margin) / (width - 2 * margin)).toDouble() * (temperatureMax - temperatureMin)
    }

    /**
     * Inverse of altitudeToY, so the result is an altitude. Example: height 1060, y 560, range
     * 0–16000 → 16000 × (1 - 500/940) ≈ 7489.
     */
    private fun yToPressure(y: Float): Double {
        return altitudeMin + (altitudeMax - altitudeMin) * (1 - (y - margin) / (height - margin - margin))
    }

    /**
     * Left axis and bottom axis only, both inset by margin.
     */
    private fun drawAxes(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        paint.strokeWidth = 2f
        canvas.drawLine(margin, margin, margin, height - margin, paint)
        canvas.drawLine(margin, height - margin, width - margin, height - margin, paint)
    }

    /**
     * Fills one translucent white band per cloudy level in the left strip, with opacity from the
     * cover value, and records each band for touch lookup; shows a no-cloud message instead when
     * no level has cover above zero.
     */
    private fun drawClouds(canvas: Canvas) {
        paint.textSize = headerTextSize
        paint.textAlign = Paint.Align.LEFT
        // A missing cover counts as -1 and is therefore dropped along with zero cover.
        val cloudLevels = mSoundingData.filter { (it.cloudCover ?: -1) > 0 }
        val textRight =
            margin + paint.measureText(if (StringUtils.useImperial()) "99999ft" else "99999m")
        if (cloudLevels.isEmpty()) {
            cloudRects.clear()
            paint.style = Paint.Style.FILL
            paint.color = Color.YELLOW
            paint.textAlign = Paint.Align.LEFT
            applyTextShadow()
            canvas.drawText(
                context.getString(R.string.text_no_cloud),
                margin + 10,
                margin,
                paint
            )
            clearShadow()
            return
        }
        // The hit rectangles are rebuilt on every draw so touch lookup matches the current scale.
        // When there are no clouds, the rectangles are cleared before the early return.
        cloudRects.clear()
        cloudLevels.forEach { entry ->
            if (entry.pressure == null || entry.cloudCover == null || entry.cloudCover == 0) {
                return@forEach
            }
            val top = pressureToY(entry.pressure!!)
            // Band runs from this level up to the first later level in list order with lower
            // pressure, that is, higher up.
            val nextLevel = mSoundingData.firstOrNull { it.pressure != null && it.pressure!! < entry.pressure!! }
            // The topmost cloudy level has nothing above it, so it gets a fixed 20-pixel band.
            val bottom = if (nextLevel != null) pressureToY(nextLevel.pressure!!) else top + 20f
            val alpha =
                UnitConverter.cloudAlpha(entry.cloudCover!!)
            paint.color = Color.argb(alpha, 255, 255, 255)
            paint.style = Paint.Style.FILL
            val rect = UnitConverter.cloudRect(margin, top, textRight, bottom)
            canvas.drawRect(rect, paint)
            cloudRects.add(Pair(rect, entry.cloudCover))
        }
        // Leaves the paint stroked for the curve helpers that follow.
        paint.style = Paint.Style.STROKE
    }

    /**
     * Places the label 200 px above the touch, or 200 px below when the touch is within 200 px of
     * the top. Example: touch at y 150 → label at 350.
     */
    private fun drawCloudLabel(canvas: Canvas) {
        val pt = touchPoint
        if (selectedCloudCover != null && pt != null) {
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.CENTER
            val label = context.getString(R.string.text_weather_parameter_cloud_cover) + ": ${selectedCloudCover}%"
            val labelY = if (pt.y > 200f) pt.y - 200f else pt.y + 200f
            BitmapPool.drawTextWithShadow(
                canvas,
                paint,
                label,
                pt.x,
                labelY,
                Color.YELLOW,
                Color.BLACK
            )
        }
    }

    /**
     * Joins consecutive levels in list order; a missing dew point or pressure at either end drops
     * that segment and leaves a gap.
     */
    private fun drawDewPointCurve(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.GREEN
        paint.strokeWidth = 2f
        for (i in 0 until mSoundingData.size - 1) {
            val current = mSoundingData[i]
            val next = mSoundingData[i + 1]
            if (current.dewPoint != null && next.dewPoint != null &&
                current.pressure != null && next.pressure != null) {
                canvas.drawLine(
                    temperatureToX(current.dewPoint!!),
                    pressureToY(current.pressure!!),
                    temperatureToX(next.dewPoint!!),
                    pressureToY(next.pressure!!),
                    paint
                )
            }
        }
    }

    /**
     * Nine dry adiabats for potential temperatures of -40 to 40 °C, using T = θ × (p/1000)^0.286
     * in kelvin. Example: θ 20 °C at 500 hPa → 293.15 × 0.820 ≈ 240.4 K ≈ -32.7 °C.
     */
    private fun drawAdiabats(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.CYAN
        paint.strokeWidth = 1f
        for (baseTemp in -40..40 step 10) {
            val baseK = baseTemp + 273.15
            val path = android.graphics.Path()
            var first = true
            // Steps upward from the highest pressure in 10 hPa steps; the last point can stop
            // short of pressureMin.
            for (p in pressureMax.toInt() downTo pressureMin.toInt() step 10) {
                val t = (p / 1000.0).pow(0.286) * baseK - 273.15
                val x = temperatureToX(t)
                val y = pressureToY(p.toDouble())
                if (first) {
                    path.moveTo(x, y)
                    first = false
                } else path.lineTo(x, y)
            }
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Despite the name, labels altitude: metres every 2000 or feet every 5000, each with a short
     * tick reaching into the left margin.
     */
    private fun drawPressureScale(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.textSize = headerTextSize
        paint.textAlign = Paint.Align.LEFT
        val fm = paint.fontMetrics
        // Offsets the baseline so the text is centred on the tick. Example: ascent -30, descent 8
        // → -8 + 19 = 11, so the glyphs span y-19 to y+19.
        val baseline = -fm.descent + (fm.descent - fm.ascent) / 2
        if (StringUtils.useImperial()) {
            val maxFt = UnitConverter.convertDistanceFrom("m", altitudeMax).toInt()
            for (ft in 5000..maxFt step 5000) {
                val y = altitudeToY(UnitConverter.convertDistanceTo("ft", ft.toDouble()))
                paint.color = Color.LTGRAY
                applyTextShadow()
                canvas.drawText("${ft}ft", margin + 10, y + baseline, paint)
                clearShadow()
                paint.color = Color.GRAY
                canvas.drawLine(margin, y, margin - 15, y, paint)
            }
        } else {
            for (alt in 2000..altitudeMax.toInt() step 2000) {
                val y = altitudeToY(alt.toDouble())
                paint.color = Color.LTGRAY
                applyTextShadow()
                canvas.drawText("${alt}m", margin + 10, y + baseline, paint)
                clearShadow()
                paint.color = Color.GRAY
                canvas.drawLine(margin, y, margin - 15, y, paint)
            }
        }
    }

    /**
     * Temperature labels centred in the bottom margin, every 20 °C or every 30 °F.
     */
    private fun drawTemperatureLabels(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = Color.LTGRAY
        paint.textSize = headerTextSize
        val fmTempLabel = paint.fontMetrics
        val tempBaseline =
            altitudeToY(altitudeMin) + margin / 2 + (-fmTempLabel.descent + (fmTempLabel.descent - fmTempLabel.ascent) / 2)
        val isImperial = StringUtils.useImperial()
        val step = if (isImperial) 30 else 20
        // Integer division truncates toward zero, so the metric ends become -100/20×20 = -100 and
        // 50/20×20 = 40, giving labels -100 to 40.
        val minTemp = if (isImperial) UnitConverter.convertTemperatureTo("F", temperatureMin.toDouble()).toInt() / step * step else temperatureMin / step * step
        val maxTemp = if (isImperial) UnitConverter.convertTemperatureTo("F", temperatureMax.toDouble()).toInt() / step * step else temperatureMax / step * step
        applyTextShadow()
        for (temp in minTemp..maxTemp step step) {
            val tempValue = if (isImperial) UnitConverter.convertTemperatureFrom("F", temp.toDouble()) else temp.toDouble()
            val x = temperatureToX(tempValue)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(StringUtils.formatNumber(tempValue).toString(), x, tempBaseline, paint)
        }
        clearShadow()
    }

    /**
     * Same segment rule as drawDewPointCurve, drawn thicker in red.
     */
    private fun drawTemperatureCurve(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 3f
        for (i in 0 until mSoundingData.size - 1) {
            val current = mSoundingData[i]
            val next = mSoundingData[i + 1]
            if (current.temperature != null && next.temperature != null &&
                current.pressure != null && next.pressure != null) {
                canvas.drawLine(
                    temperatureToX(current.temperature!!),
                    pressureToY(current.pressure!!),
                    temperatureToX(next.temperature!!),
                    pressureToY(next.pressure!!),
                    paint
                )
            }
        }
    }

    /**
     * Spans the whole plot area in both directions, whatever style the paint was left in.
     */
    private fun drawTouchCrosshair(canvas: Canvas) {
        val tX = touchX
        val tY = touchY
        if (tX != null && tY != null) {
            paint.color = Color.YELLOW
            paint.strokeWidth = 2f
            // The dash pattern is 20 on, 10 off, 4 on, 10 off; it is removed right after the two
            // lines so other drawing stays solid.
            paint.pathEffect = DashPathEffect(floatArrayOf(20f, 10f, 4f, 10f), 0f)
            canvas.drawLine(tX, margin, tX, height - margin, paint)
            canvas.drawLine(margin, tY, width - margin, tY, paint)
            paint.pathEffect = null
        }
    }

    /**
     * Skew-T labels: hPa every 100 at that pressure's height, and °C every 20 along the bottom.
     */
    private fun drawAxisLabels(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = Color.LTGRAY
        paint.textSize = headerTextSize
        paint.textAlign = Paint.Align.LEFT
        // Y 軸 hPa 標籤
        val pStart = (pressureMax / 100).toInt() * 100
        // Both ends are rounded down to a multiple of 100. Example: pressures 1013.2..100 → labels
        // 1000, 900, …, 100.
        var p = pStart
        val pEnd = (pressureMin / 100).toInt() * 100
        applyTextShadow()
        while (p >= pEnd) {
            val y = pressureToY(p.toDouble())
            canvas.drawText("${p}hPa", margin + 20, y, paint)
            p -= 100
        }
        // X-axis temperature labels
        paint.textAlign = Paint.Align.CENTER
        var t = temperatureMin / 20 * 20
        val tEnd = temperatureMax / 20 * 20
        val tY = (height - margin / 2).toFloat()
        while (t <= tEnd) {
            val x = temperatureToX(t.toDouble())
            // Only the leftmost label (-100 °C) is left-aligned at margin + 20 so it is not
            // centred on the axis line.
            paint.textAlign = if (t <= temperatureMin + 0.001) Paint.Align.LEFT else Paint.Align.CENTER
            canvas.drawText("${t}°C", if (t <= temperatureMin + 0.001) margin + 20 else x, tY, paint)
            t += 20
        }
        clearShadow()
    }

    /**
     * Five lines starting at 0, 10, 20, 30 and 40 °C at 1000 hPa and stepping up to 200 hPa.
     */
    private fun drawMixingRatioLines(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.MAGENTA
        paint.strokeWidth = 1f
        var mr = 0
        while (mr <= 40) {
            val path = android.graphics.Path()
            var first = true
            // Each 25 hPa step shifts the line 1.5 degrees colder
            var t = mr.toDouble()
            // 33 points from 1000 to 200 hPa, so each line ends 48 °C colder; the 20 °C line ends
            // at -28 °C.
            for (p in 1000 downTo 200 step 25) {
                val x = temperatureToX(t)
                val y = pressureToY(p.toDouble())
                if (first) { path.moveTo(x, y); first = false }
                else path.lineTo(x, y)
                t -= 1.5
            }
            canvas.drawPath(path, paint)
            mr += 10
        }
    }

    /**
     * The temperature range is never changed, so the x axis is always -100..50 °C; the pressure
     * and altitude values are defaults that updateRanges overwrites.
     */
    private var temperatureMin: Int = -100
    private var temperatureMax: Int = 50
    private var pressureMin: Double = 100.0
    private var pressureMax: Double = 1050.0
    private var altitudeMax: Double = 16000.0

    /**
     * One delegate serves both the direct listener and the zoom controller, so both paths update
     * the same touch fields.
     */
    init {
        val touchDelegate: (View, MotionEvent) -> Boolean = { view, event ->
            handleTouch(this, view, event)
        }
        setOnTouchListener { view, event -> dispatchTouch(touchDelegate, view, event) }
        // The second callback lets the zoom controller switch explorer mode on the shared weather
        // state.
        zoomable = ZoomController.attach(
            this,
            { view, event -> dispatchZoomTouch(touchDelegate, view, event) },
            { enabled -> setExplorerEnabled(enabled) }
        )
    }

    /**
     * Recomputed on every draw from the current levels; with no pressures the range falls back to
     * 100–1050 hPa, and with no altitudes the top falls back to 14000 m.
     */
    private fun updateRanges() {
        val pressureValues = mSoundingData.mapNotNull { it.pressure }
        pressureMin = pressureValues.minOrNull() ?: 100.0
        pressureMax = pressureValues.maxOrNull() ?: 1050.0
        val altitudeValues = mSoundingData.mapNotNull { it.altitude }
        altitudeMax = altitudeValues.maxOrNull() ?: 14000.0
        Log.e("SkewT", "$temperatureMin ~ $temperatureMax, $pressureMin ~ $pressureMax, $altitudeMax")
    }

    /**
     * Draws dots and values for interpolated temperature and dew point on the touched row, plus
     * the altitude and pressure at the right edge.
     */
    private fun drawTouchReadout(canvas: Canvas, pressure: Double, altitude: Double) {
        if (mSoundingData.isEmpty()) return
        val temp = interpolateValue(pressure, mSoundingData, ::temperatureOf)
        val dew = interpolateValue(pressure, mSoundingData, ::dewPointOf)
        // The round trip pressure → altitude → y puts the dots close to the touched row.
        val yy = pressureToY(pressure)

        paint.textSize = headerTextSize
        val fm = paint.fontMetrics
        // Negative for normal fonts because ascent is negative. Example: ascent -30, descent 8,
        // leading 0 → -22, so the temperature value sits 22 px above the row.
        val lineH = fm.descent + fm.ascent + fm.leading
        val baselineOffset = -fm.descent + (fm.descent - fm.ascent) / 2

        if (temp != null) {
            val xx = temperatureToX(temp)
            paint.style = Paint.Style.FILL
            paint.color = Color.RED
            canvas.drawCircle(xx, yy, 10F, paint)
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            applyTextShadow()
            canvas.drawText(StringUtils.formatNumber(temp).toString(), xx, yy + lineH, paint)
            canvas.drawText(context.getString(R.string.text_weather_parameter_temperature_2m), xx, yy + lineH - headerTextSize, paint)
            clearShadow()
        }
        if (dew != null) {
            val dx = temperatureToX(dew)
            paint.style = Paint.Style.FILL
            paint.color = Color.GREEN
            canvas.drawCircle(dx, yy, 10F, paint)
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            applyTextShadow()
            // With the same metrics and text size 30, the dew value lands 41 px below the row and
            // its name 71 px below, clear of the temperature text.
            canvas.drawText(StringUtils.formatNumber(dew).toString(), dx, yy - lineH + headerTextSize - baselineOffset, paint)
            canvas.drawText(context.getString(R.string.text_weather_parameter_dew_point_2m), dx, yy - lineH + headerTextSize * 2 - baselineOffset, paint)
            clearShadow()
        }
        val labelX = width - margin - 20F
        paint.textAlign = Paint.Align.RIGHT
        val pLabel = if (StringUtils.useImperial()) "${UnitConverter.convertDistanceFrom("m", altitude).toInt()}ft" else "${altitude.toInt()}m"
        applyTextShadow()
        canvas.drawText("$pLabel, ${pressure.toInt()}hPa", labelX, yy + lineH, paint)
        clearShadow()
    }

    /**
     * Orders by falling pressure; only valid on levels already filtered to non-null pressure.
     */
    private class PressureComparator : Comparator<SoundingLevel> {
        override fun compare(lhs: SoundingLevel, rhs: SoundingLevel): Int {
            return compareValues(rhs.pressure!!, lhs.pressure!!)
        }
    }

    /**
     * Orders by rising altitude; only valid on levels already filtered to non-null altitude.
     */
    private class AltitudeComparator : Comparator<SoundingLevel> {
        override fun compare(lhs: SoundingLevel, rhs: SoundingLevel): Int {
            return compareValues(lhs.altitude!!, rhs.altitude!!)
        }
    }

    /**
     * Interpolates altitude linearly in pressure over the levels that have both values, returning
     * null with fewer than two such levels.
     */
    fun altitudeAtPressure(targetPressure: Double, data: List<SoundingLevel>): Double? {
        val validData = data.filter { it.pressure != null && it.altitude != null }
        val sorted = validData.sortedWith(PressureComparator())
        if (sorted.size < 2) return null
        for (i in 0 until sorted.size - 1) {
            val p0 = sorted[i].pressure!!
            val a0 = sorted[i].altitude!!
            val p1 = sorted[i + 1].pressure!!
            val a1 = sorted[i + 1].altitude!!
            // The first pair bracketing the target in either direction wins. Example: 850 hPa at
            // 1500 m and 700 hPa at 3000 m, target 800 → ratio 0.333 → 2000 m.
            if ((p0 >= targetPressure && targetPressure >= p1) || (p1 >= targetPressure && targetPressure >= p0)) {
                val ratio = (targetPressure - p0) / (p1 - p0)
                return a0 + ratio * (a1 - a0)
            }
        }
        // Outside the data it extrapolates from the two highest-pressure levels. Example: 1000 hPa
        // at 110 m and 925 hPa at 760 m, target 1013 → ratio -0.173 → about -2.7 m.
        val p0 = sorted[0].pressure!!
        val a0 = sorted[0].altitude!!
        val p1 = sorted[1].pressure!!
        val a1 = sorted[1].altitude!!
        val ratio = (targetPressure - p0) / (p1 - p0)
        return a0 + ratio * (a1 - a0)
    }

    // Returns the pressure interpolated at targetAltitude.
    fun interpolateByAltitude(targetAltitude: Double, data: List<SoundingLevel>): Double? {
        // Mirror of altitudeAtPressure with the axes swapped. Example: 1500 m at 850 hPa and 3000
        // m at 700 hPa, target 2000 m → ratio 0.333 → 800 hPa.
        val validData = data.filter { it.pressure != null && it.altitude != null }
        val sorted = validData.sortedWith(AltitudeComparator())
        if (sorted.size < 2) return null
        for (i in 0 until sorted.size - 1) {
            val a0 = sorted[i].altitude!!
            val p0 = sorted[i].pressure!!
            val a1 = sorted[i + 1].altitude!!
            val p1 = sorted[i + 1].pressure!!
            if ((a0 <= targetAltitude && targetAltitude <= a1) || (a1 <= targetAltitude && targetAltitude <= a0)) {
                val ratio = (targetAltitude - a0) / (a1 - a0)
                return p0 + ratio * (p1 - p0)
            }
        }
        // Extrapolate using first two points (lowest altitude)
        val a0 = sorted[0].altitude!!
        val p0 = sorted[0].pressure!!
        val a1 = sorted[1].altitude!!
        val p1 = sorted[1].pressure!!
        val ratio = (targetAltitude - a0) / (a1 - a0)
        return p0 + ratio * (p1 - p0)
    }

    /**
     * Both branches run the same pipeline; when a zoom controller is found, it is applied first
     * and its overlay is drawn at the end.
     */
    override fun onDraw(canvas: Canvas) {
        val zoom = ZoomController.find(this)
        if (zoom != null) {
            zoom.draw(canvas)
            updateBlurMask()
            super.onDraw(canvas)
            // Clears to black, so any early return below leaves an empty chart.
            canvas.drawColor(Color.BLACK)
            // Seconds, compared against the hourly time stamps with one hour of slack on each
            // side.
            val now = CalendarController.currentTimeMillis() / 1000
            val weatherState = MainActivity.instance.weatherState ?: return
            val weatherResult = weatherState.weatherResult ?: return
            val hourly = weatherResult.data.hourly ?: run {
                zoom.drawOverlay(canvas)
                return
            }
            // Outside that window the chart is marked unavailable and nothing is drawn.
            if (hourly.time.isEmpty() || now < hourly.time.first() - 3600 || now > hourly.time.last() + 3600) {
                weatherState.setHourlyAvailable(false)
                return
            }
            else {
                val index = WeatherFields.findIndex(hourly.time, now)
                // The levels are rebuilt only for a new hour index or new hourly data; a null
                // index keeps the previous levels.
                if (index != null && (index != mIndex || lastHourly != hourly)) {
                    val hourlyUnits = weatherResult.data.hourlyUnits ?: run {
                        zoom.drawOverlay(canvas)
                        return
                    }
                    val levels = LevelBuilder.build(hourly, hourlyUnits, index)
                    // An empty build marks the chart unavailable and keeps the old cache
                    // untouched.
                    if (levels.isEmpty()) {
                        weatherState.setHourlyAvailable(false)
                        return
                    } else {
                        mSoundingData = levels
                        lastHourly = hourly
                        mIndex = index
                    }
                }
                weatherState.setHourlyAvailable(true)
                updateRanges()
                drawAxes(canvas)
                // Clouds go before the curves so the curves are drawn over the bands.
                drawClouds(canvas)
                drawTemperatureCurve(canvas)
                drawDewPointCurve(canvas)
                if (skewTMode) {
                    drawAxisLabels(canvas)
                    drawAdiabats(canvas)
                    drawMixingRatioLines(canvas)
                } else {
                    drawPressureScale(canvas)
                    drawTemperatureLabels(canvas)
                    if (touchTemperature != null && interpolatedPressure != null && touchPressure != null) {
                        // The argument order is intentional: the interpolated pressure comes first
                        // and the altitude held in touchPressure second.
                        drawTouchReadout(canvas, interpolatedPressure!!, touchPressure!!)
                    }
                }
                // The label and crosshair are drawn last so they sit on top of everything.
                drawCloudLabel(canvas)
                drawTouchCrosshair(canvas)
            }
            zoom.drawOverlay(canvas)
            return
        } else {
            // Same pipeline without zoom; returns silently when hourly data or units are missing.
            updateBlurMask()
            super.onDraw(canvas)
            canvas.drawColor(Color.BLACK)
            val now = CalendarController.currentTimeMillis() / 1000
            val weatherState = MainActivity.instance.weatherState ?: return
            val weatherResult = weatherState.weatherResult ?: return
            val hourly = weatherResult.data.hourly ?: return
            if (hourly.time.isEmpty() || now < hourly.time.first() - 3600 || now > hourly.time.last() + 3600) {
                weatherState.setHourlyAvailable(false)
                return
            }
            else {
                val index = WeatherFields.findIndex(hourly.time, now)
                if (index != null && (index != mIndex || lastHourly != hourly)) {
                    val hourlyUnits = weatherResult.data.hourlyUnits ?: return
                    val levels = LevelBuilder.build(hourly, hourlyUnits, index)
                    if (levels.isEmpty()) {
                        weatherState.setHourlyAvailable(false)
                        return
                    } else {
                        mSoundingData = levels
                        lastHourly = hourly
                        mIndex = index
                    }
                }
                weatherState.setHourlyAvailable(true)
                updateRanges()
                drawAxes(canvas)
                drawClouds(canvas)
                drawTemperatureCurve(canvas)
                drawDewPointCurve(canvas)
                if (skewTMode) {
                    drawAxisLabels(canvas)
                    drawAdiabats(canvas)
                    drawMixingRatioLines(canvas)
                } else {
                    drawPressureScale(canvas)
                    drawTemperatureLabels(canvas)
                    if (touchTemperature != null && interpolatedPressure != null && touchPressure != null) {
                        drawTouchReadout(canvas, interpolatedPressure!!, touchPressure!!)
                    }
                }
                drawCloudLabel(canvas)
                drawTouchCrosshair(canvas)
            }
        }

    }

    /**
     * Passes the scale to the attached controller, if any.
     */
    fun setZoomScale(scale: Float) {
        zoomable?.setScale(scale)
    }

    fun isZoomed(): Boolean {
        return zoomable?.isActive() ?: false
    }
}

/*
 * A FrameLayout that acts as a ViewFinder for a street-view screen. It hosts child layer views,
 * positions and wires three overlay buttons, and maps sky angles to screen points through
 * ExposureSimulator. Its bearing, elevation and angle-of-view values are fixed at zero, and
 * useViewMatrix is never set to true here, so every projection first runs the in-view check
 * against those zero bounds. Buttons are bound after each global layout pass. refreshButtons syncs
 * their visibility and selection from static MainActivity, AppSettings and PhotoPlanCache state,
 * and the click handlers change that state through mMainActivity and then refresh.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.ResourceHelper
import app.overlay.ShootState
import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import app.ephemeris.PhotoPlanCache
import app.camera.PanoramaCalculator

class StreetViewViewFinder : FrameLayout, ViewFinder {
    private lateinit var textPaint: Paint
    private lateinit var textBounds: Rect
    private var textWidth = 0
    private var textHeight = 0

    private var playBitmap : Bitmap? = null
    private var pauseBitmap : Bitmap? = null

    var mMainActivity: MainActivity? = null

    private var useViewMatrix = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        initViews ()
    }

    private fun initViews() {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = resources.getDimension(R.dimen.smallerText)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = ResourceHelper.getColor(context, R.color.info)

        textBounds = Rect()
        // Measures a sample "-360" label once, so the text size is fixed at init.
        textPaint.getTextBounds("-360", 0, 4, textBounds)
        textWidth = textBounds.width()
        textHeight = textBounds.height()

        // Both drawables must be bitmap drawables, or the cast throws during construction.
        playBitmap = (ResourceHelper.getDrawable(context, R.drawable.label_player_play) as BitmapDrawable).bitmap
        pauseBitmap = (ResourceHelper.getDrawable(context, R.drawable.label_player_pause) as BitmapDrawable).bitmap

        // Fires after every layout pass, so the button position follows the current size and click
        // listeners are reassigned each time.
        viewTreeObserver?.addOnGlobalLayoutListener {
            bindButtons(this)
        }
    }

    private fun bindButtons(finder: StreetViewViewFinder) {
        if (finder.viewBounds != null) {
            val r = finder.viewBounds!!
            // Zero width means the view has not been laid out yet, so the buttons are left unbound
            // until a later pass.
            if (r.width() > 0) {
                // Pins the play button to the bottom-left corner; for example, a 600-pixel-tall
                // view and a 48-pixel-high button give y = 552.
                finder.findViewById<View>(ViewIdConstants.button_play_streetview)!!.let {
                    it.x = r.left
                    it.y = r.bottom - it.height
                    it.setOnClickListener{v -> onPlayClick(finder, v)}
                }

                finder.findView(ViewIdConstants.button_focal_length_guides_streetview)!!.let {
                    it.setOnClickListener {v -> onFocalGuidesClick(finder, v)}
                }

                finder.findView(ViewIdConstants.button_contour_streetview)!!.let {
                    it.setOnClickListener {v -> onContourClick(finder, v)}
                }
            }
        }
    }

    private fun onPlayClick(finder: StreetViewViewFinder, it: View) {
        // Does nothing while mMainActivity is unset.
        finder.mMainActivity?.focusOnSelection()
    }

    private fun onFocalGuidesClick(finder: StreetViewViewFinder, view: View) {
        // Without an activity the click is ignored, and the buttons are not refreshed either.
        if (finder.mMainActivity != null) {
            finder.mMainActivity!!.toggleFocalLengthGuides()
            finder.refreshButtons()
        }
    }

    private fun onContourClick(finder: StreetViewViewFinder, view: View) {
        if (finder.mMainActivity != null) {
            finder.mMainActivity!!.toggleGroundContour()
            finder.refreshButtons()
        }
    }

    /**
     * All angular bounds are constant zero, so the view exposes no bearing or elevation range of
     * its own.
     */
    override val viewBearing: Double = 0.0

    override val viewElevation: Double = 0.0

    override val viewBearing1: Double = 0.0

    override val viewElevation1: Double = 0.0

    override val viewBearing2: Double = 0.0

    override val viewElevation2: Double = 0.0

    /**
     * Recomputed from the current size on each access, with its origin at the view's top-left.
     */
    override val viewBounds: RectF
        get() = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
    val layerBounds: RectF
        get() = viewBounds
    override val viewWidth: Float
        get() = this.width.toFloat()
    override val viewHeight: Float
        get() = this.height.toFloat()
    override val horizontalAngleOfView: Double = 0.0

    override val verticalAngleOfView: Double = 0.0


    override fun toFramePoint(horizontalAngle: Double, verticalAngle: Double, adjust: Boolean): PointF {
        // An out-of-view angle throws NullPointerException instead of returning a point, so
        // callers either check isInView first or handle the exception.
        if (!useViewMatrix && !this.isInView(horizontalAngle, verticalAngle)) {
            throw NullPointerException()
        }
        return ExposureSimulator.projectToScreenSided(horizontalAngle, viewBearing1, viewBearing2, verticalAngle, viewElevation1, viewElevation2, adjust)
    }

    override fun isInView(azimuth: Double, elevation: Double): Boolean {
        return PanoramaCalculator.isAngleInArc(azimuth, viewBearing1, viewBearing2) && PanoramaCalculator.isWithin(elevation, viewElevation1, viewElevation2)
    }

    /**
     * Reads always return null and writes are discarded.
     */
    var mStreetViewController: StreetViewController?
        get() = null
        set(value) {}

    override val isLandscape: Boolean
        get() = ShootState.isLandscape

    override fun refreshButtons() {
        // Prefers the rise anchor over the plain rise time; either being non-null satisfies the
        // Stars condition below.
        val sunTime = if (PhotoPlanCache.riseAnchor != null) PhotoPlanCache.riseAnchor else PhotoPlanCache.riseTime
        val playButton = findView(ViewIdConstants.button_play_streetview)!!
        if (!MainActivity.isEphemerisMode) {
            playButton.visibility = View.GONE
        }
        else if (AppSettings.displayMode == EphemerisType.Stars && PhotoPlanCache.enabled && sunTime != null ||
                AppSettings.displayMode == EphemerisType.Timelapse ||
                AppSettings.displayMode == EphemerisType.MilkyWaySeeker) {
            // Stars reaches here only when the plan cache is enabled and a sun time exists,
            // because && binds tighter than ||. Timelapse and MilkyWaySeeker always qualify. A
            // pending sync shows the pause icon at 0.3 opacity, otherwise the play icon at 0.5.
            playButton.alpha = if (AppSettings.syncPending) 0.3f else 0.5f
            (playButton as ImageButton).setImageBitmap(if (AppSettings.syncPending) pauseBitmap else playBitmap)
            playButton.visibility = View.VISIBLE
        }
        else {
            playButton.visibility = View.GONE
        }

        val guidesButton = findView(ViewIdConstants.button_focal_length_guides_streetview)!!
        // Selection mirrors the global toggles, so a toggle flipped by a click handler shows up
        // once that handler calls this method.
        guidesButton.isSelected = MainActivity.isFocalLengthGuidesShown
        guidesButton.visibility = if (MainActivity.showStreetViewButtons) View.VISIBLE else View.GONE

        val contourButton = findView(ViewIdConstants.button_contour_streetview)!!
        contourButton.isSelected = MainActivity.isLabelShown
        contourButton.visibility = if (MainActivity.showStreetViewButtons) View.VISIBLE else View.GONE
    }
    override fun findView(id: Int): View? {
        return findViewById(id)
    }

    /**
     * Coefficients of the 2x2 transform passed to both projection calls; they start at zero until
     * resetTransform sets the identity.
     */
    private var matrixA = 0.0
    private var matrixB = 0.0
    private var matrixC = 0.0
    private var matrixD = 0.0

    override fun toScreenPoint(azimuth: Double, elevation: Double): PointF {
        // Same contract as toFramePoint: an out-of-view angle throws rather than yielding a point.
        if (!useViewMatrix && !this.isInView(azimuth, elevation)) {
            throw NullPointerException()
        }

        return ExposureSimulator.projectPoint(
            azimuth,
            viewBearing,
            viewBearing1, viewBearing2,
            elevation,
            viewElevation,
            viewElevation1, viewElevation2,
            matrixA, matrixB, matrixC, matrixD,
            0)
    }
    fun resetTransform() {
        matrixA = 1.0
        matrixB = 0.0
        matrixC = 0.0
        matrixD = 1.0
    }

    override fun getLayerAt(index: Int): View {
        return getChildAt(index)
    }

    override val layerCount: Int
        get() = childCount

    override fun toScreenPoints(azimuth: DoubleArray, elevation: DoubleArray): Array<out PointF?> {
        // Only the first point is checked. An empty input returns an empty array, an out-of-view
        // first point throws, and otherwise every point is projected, including later ones outside
        // the view.
        return if (!useViewMatrix && (azimuth.isEmpty() || !this.isInView(azimuth[0], elevation[0]))) {
            val points = arrayListOf<PointF?>()
            if (azimuth.isNotEmpty()) {
                throw NullPointerException()
            }
            points.toTypedArray()
        }
        else {
            ExposureSimulator.projectPoints(
                azimuth,
                viewBearing,
                viewBearing1, viewBearing2,
                elevation,
                viewElevation,
                viewElevation1, viewElevation2,
                matrixA, matrixB, matrixC, matrixD,
                0)
        }
    }

    val isMapMode: Boolean
        get() = mMainActivity!!.isMapMode()

    fun handleTouch(mainActivity: MainActivity, event: MotionEvent): Boolean {
        // Always declines the touch by returning false, so the event is left for other handlers.
        return false
    }

    companion object
}

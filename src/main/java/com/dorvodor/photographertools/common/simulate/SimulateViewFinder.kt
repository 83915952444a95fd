/*
 * Turns a FrameLayout into a simulated camera viewfinder that reads and writes the shared
 * ShootState framing and the SunMoonCache finder region. A global layout listener calls
 * layoutButtons, which places the overlay buttons inside viewBounds and the activity's viewBounds2
 * and sends their clicks to mMainActivity; refreshButtons then sets each button's visibility from
 * MainActivity's static flags. The owner passes touch events to onTouch, and pinches go to
 * ScaleListener. ACTION_DOWN or scale-begin chooses the shared companion mode and records the
 * press point and the starting angles, each move applies its offset to that record, and ACTION_UP
 * or scale-end clears it. saveViewState must run before toScreenPoint, toFramePoint or isInView,
 * because those read only the angles it caches.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dorvodor.orientation.Level
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants

import app.common.AppHelper
import app.common.ToastHelper

import app.overlay.ShootState
import app.overlay.ShootMode

import app.ephemeris.EphemerisType
import app.ephemeris.FinderPanel
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.ephemeris.SunMoonCache

import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator

/**
 * Nearly every path dereferences mMainActivity with !!, so it must be assigned before the first
 * layout pass or touch, or a NullPointerException follows.
 */
class SimulateViewFinder : FrameLayout, ViewFinder {

    /**
     * Reads the activity through !!, so reading this before mMainActivity is set throws.
     */
    val isMapActive: Boolean
        get() = mMainActivity!!.isMapMode

    /**
     * refreshButtons swaps these two images into the play button depending on
     * PlanSettings.syncPending.
     */
    private lateinit var playBitmap: Bitmap
    private lateinit var pauseBitmap: Bitmap
    private lateinit var centerBitmap: Bitmap

    private lateinit var scaleDetector: ScaleGestureDetector

    /**
     * Pixel offset from the press point to the current finger or pinch focus, recomputed on every
     * move; for example a press at x 500 and a finger at x 420 gives mDeltaX 80.
     */
    var mDeltaX: Int = 0
    var mDeltaY: Int = 0
    /**
     * Screen position at ACTION_DOWN, or the pinch focus at scale begin; both gestures reset these
     * to 0 when they end.
     */
    var mPressedX: Float = 0F
    var mPressedY: Float = 0F
    /**
     * Azimuth under the finger at ACTION_DOWN in Finder display mode, the anchor from which Finder
     * drags measure their bearing change.
     */
    private var touchBearing: Double = 0.0
    /**
     * Heading at the start of a gesture: centerHeading in Panorama mode, headingAngle otherwise.
     * Each move adds the scaled offset to this fixed value rather than to the live heading, so a
     * drag stays tied to where it began and does not drift.
     */
    var mBearing: Double = 0.0
    var mElevation: Double = 0.0
    /**
     * Elevation under the finger at ACTION_DOWN, the anchor for elevation changes in Finder drags.
     */
    var startElevation: Double = 0.0
    /**
     * Finder region at ACTION_DOWN (centre, lower and upper elevation, centre, left and right
     * bearing); the adjust modes shift these by the finger's angular offset.
     */
    private var centerElevation: Double = 0.0
    private var minElevation: Double = 0.0
    private var maxElevation: Double = 0.0
    private var centerBearing: Double = 0.0
    private var minBearing: Double = 0.0
    private var maxBearing: Double = 0.0

    /**
     * Copies of the frame's angles made by saveViewState; projections and isInView read these and
     * not the live ShootState, so every point drawn between two saves uses the same frame.
     */
    private var viewElevationAngle = 0.0
    private var viewHorizontalAngle = 0.0
    private var viewElevationAngle2 = 0.0
    private var viewElevationAngle1 = 0.0
    private var viewHorizontalAngle1 = 0.0
    private var viewHorizontalAngle2 = 0.0

    var mMainActivity: MainActivity? = null

    /**
     * All three constructors run init, so the paint, bitmaps, layout listener and scale detector
     * exist however the view was created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Text metrics measured once in init; viewBounds uses textWidth and textHeight to leave room
     * for the axis labels, and onTouch uses textBounds to size the axis touch strips.
     */
    private lateinit var paint: Paint
    private lateinit var textBounds: Rect
    private var textWidth = 0
    private var textHeight = 0

    /**
     * Runs once per instance from the constructors; nothing here needs mMainActivity, so it is
     * safe before the activity is attached.
     */
    private fun init() {

        // Text paint
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            val textSize2 = resources.getDimension(R.dimen.smallerText)
            textSize = textSize2
            textAlign = Paint.Align.CENTER
            color = ResourcesCompat.getColor(resources, R.color.info, context.theme)
        }
        textBounds = Rect()
        // Measures "360" at the scaleText size and then sets smallerText back, so textBounds keeps
        // the size of a three-digit label in the scale font while paint draws in the smaller font.
        paint.textSize = resources.getDimension(R.dimen.scaleText)
        paint.getTextBounds("360", 0, 3, textBounds)
        paint.textSize = resources.getDimension(R.dimen.smallerText)
        textWidth = textBounds.width()
        textHeight = textBounds.height()

        // The casts need these drawables to be bitmap resources; any other drawable type throws
        // ClassCastException here.
        playBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_player_play, context.theme) as BitmapDrawable).bitmap
        pauseBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_player_pause, context.theme) as BitmapDrawable).bitmap
        centerBitmap = (ResourcesCompat.getDrawable(resources, R.drawable.label_center_scene, context.theme) as BitmapDrawable).bitmap

        // Runs on every layout pass, so buttons are moved again after each resize. Setting a
        // listener replaces the old one, so repeated passes do not stack click handlers.
        viewTreeObserver?.addOnGlobalLayoutListener {
            layoutButtons(this@SimulateViewFinder)
        }

        // Pinch handling comes before single-finger handling in onTouch, so two-finger gestures go
        // to ScaleListener.
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    /**
     * Pans and tilts the frame around the pinch focus, as a one-finger drag does, and converts the
     * pinch factor into ShootState.planeDistance.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        /**
         * -1.0 means no pinch is running; onScaleBegin stores the starting planeDistance here.
         */
        private var lastScale = -1.0

        /**
         * The new planeDistance always comes from the starting value and the factor, never from
         * the previous event. super.onScale returns false, so the detector keeps accumulating and
         * scaleFactor stays relative to the start of the gesture, which matches that use.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val focusX = detector.focusX
            val focusY = detector.focusY
            val b = viewBounds
            val mapState = ShootState
            val scale = PanoramaCalculator.countSteps(lastScale, detector.scaleFactor.toDouble())
            mapState.planeDistance = scale
            // The pan formula is the same one onTouch uses for a drag, with the focus point in
            // place of the finger. In Panorama mode it moves centerHeading across maxVerticalSpan;
            // otherwise it moves headingAngle across verticalSpan.
            if (mode == ViewFinder.Mode.Viewport || mode == ViewFinder.Mode.ScaleX) {
                mDeltaX = (mPressedX - focusX).toInt()
                if (mapState.mode == ShootMode.Panorama) {
                    mapState.centerHeading = (mBearing + ExposureSimulator.scaleValue(mDeltaX, mapState.maxVerticalSpan, b.width().toDouble())).toFloat()
                } else {
                    mapState.headingAngle = (mBearing + ExposureSimulator.scaleValue(mDeltaX, mapState.verticalSpan, b.width().toDouble())).toFloat()
                }
            }
            if (mode == ViewFinder.Mode.Viewport || mode == ViewFinder.Mode.ScaleY) {
                mDeltaY = (mPressedY - focusY).toInt()
                // The offset is subtracted, so moving the focus down (a negative mDeltaY) raises
                // the value passed in; setTiltWithinLimits gets the final say on the range.
                mapState.setTiltWithinLimits(mElevation - ExposureSimulator.scaleValue(mDeltaY, mapState.horizontalSpan, b.height().toDouble()))
            }
            invalidate()
            return super.onScale(detector)
        }

        /**
         * Takes over as Viewport only when direction display, view lock and auto-hide are all off;
         * otherwise any mode set by ACTION_DOWN, such as ScaleX, stays in force.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!MainActivity.isDirectionShown &&
                    !MainActivity.isViewLocked &&
                    !mMainActivity!!.isAutoHidden) {
                mode = ViewFinder.Mode.Viewport
            }

            mPressedX = detector.focusX
            mPressedY = detector.focusY

            // Records the same starting heading and tilt as ACTION_DOWN, so onScale measures from
            // the state at the moment the pinch began.
            mBearing = with(ShootState) {
                when (this.mode) {
                    ShootMode.Panorama -> centerHeading
                    else  -> headingAngle
                }
            }.toDouble()
            mElevation = ShootState.tiltAngle.toDouble()
            lastScale = ShootState.planeDistance
            // The library's default returns true, which lets the detector go on and deliver
            // onScale events.
            return super.onScaleBegin(detector)
        }

        /**
         * Clears the shared mode and the records so the next single-finger move does not go on
         * panning from this pinch, then asks the activity to redraw.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            mode = null
            mPressedX = 0F
            mPressedY = 0F
            mBearing = 0.0
            mElevation = 0.0
            lastScale = -1.0
            mMainActivity!!.refreshViews()
            super.onScaleEnd(detector)
        }

    }

    /**
     * Returns early before the first measure, when the bounds are empty. Positions use each
     * button's own width and height, so a button that has not been measured yet lands slightly off
     * until a later layout pass runs this again.
     */
    private fun layoutButtons(finder: SimulateViewFinder) {
        val b = finder.viewBounds
        if (b.width() <= 0) {
            return
        }

        val shutter = finder.findViewById<View>(ViewIdConstants.button_shutter)
        // The shutter is centred on the bottom edge; refresh sits just left of centre and confirm
        // just right of it, so the two meet at centerX.
        shutter.x = b.centerX() - shutter.width / 2
        shutter.y = b.bottom - shutter.height
        shutter.setOnClickListener { v -> onShutterClick(finder, v) }

        val refresh = finder.findViewById<View>(ViewIdConstants.button_refresh)
        refresh.x = b.centerX() - refresh.width
        refresh.y = b.bottom - refresh.height
        refresh.setOnClickListener { v -> onRefreshClick(finder, v) }

        val confirm = finder.findViewById<View>(ViewIdConstants.button_confirm)
        confirm.x = b.centerX()
        confirm.y = b.bottom - confirm.height
        confirm.setOnClickListener { v -> onConfirmClick(finder, v) }

        // The play, centre and move buttons are placed in the activity's second rectangle, not in
        // this view's frame.
        val b2 = finder.mMainActivity!!.viewBounds2

        val play = finder.findViewById<View>(ViewIdConstants.button_play)
        play.x = b2.left
        play.y = b2.top
        play.setOnClickListener { view -> onPlayClick(finder, view) }

        val center = finder.findViewById<View>(ViewIdConstants.button_center)
        center.x = b2.right - center.width
        center.y = b2.top
        center.setOnClickListener { view -> onCenterClick(finder, view) }

        val moveRight = finder.findViewById<View>(ViewIdConstants.button_move_right)
        moveRight.x = b2.right - moveRight.width
        moveRight.y = b2.centerY() - moveRight.height / 2.0f
        moveRight.setOnClickListener { view -> onMoveRightClick(finder, view) }
        moveRight.setOnLongClickListener { view -> onMoveRightLongClick(finder, view) }
        moveRight.visibility = VISIBLE

        val moveLeft = finder.findViewById<View>(ViewIdConstants.button_move_left)
        moveLeft.x = b2.left
        moveLeft.y = b2.centerY() - moveLeft.height / 2.0f
        moveLeft.setOnClickListener { view -> onMoveLeftClick(finder, view) }
        moveLeft.setOnLongClickListener { view -> onMoveLeftLongClick(finder, view) }
        moveLeft.visibility = VISIBLE

        val moveForward = finder.findViewById<View>(ViewIdConstants.button_move_forward)
        moveForward.x = b2.centerX() - moveForward.width / 2.0f
        moveForward.y = b2.top
        moveForward.setOnClickListener { view -> onMoveForwardClick(finder, view) }
        moveForward.setOnLongClickListener { view -> onMoveForwardLongClick(finder, view) }
        moveForward.visibility = VISIBLE

        val moveBackward = finder.findViewById<View>(ViewIdConstants.button_move_backward)
        moveBackward.x = b2.centerX() - moveBackward.width / 2.0f
        moveBackward.y = b2.bottom - moveForward.height
        moveBackward.setOnClickListener { view -> onMoveBackwardClick(finder, view) }
        moveBackward.setOnLongClickListener { view -> onMoveBackwardLongClick(finder, view) }
        moveBackward.visibility = VISIBLE

        // findView is followed by !!, so each of these buttons must exist as a child or layout
        // throws.
        val level = finder.findView(ViewIdConstants.button_level)!!
        level.setOnClickListener { view -> onLevelClick(finder, view) }

        val info = finder.findView(ViewIdConstants.button_info)!!
        info.setOnClickListener { view -> onInfoClick(finder, view) }

        val hillshade = finder.findView(ViewIdConstants.button_contour)!!
        hillshade.setOnClickListener { view -> onContourClick(finder, view) }

        val elevation3d = finder.findView(ViewIdConstants.button_3d)!!
        elevation3d.setOnClickListener { view -> on3dClick(finder, view) }

        val compass = finder.findView(ViewIdConstants.button_compass)!!
        compass.setOnClickListener { view -> onCompassClick(finder, view) }

        val options = finder.findView(ViewIdConstants.button_options)!!
        options.setOnClickListener { view -> onOptionsClick(finder, view) }
        options.setOnLongClickListener { view -> onOptionsLongClick(finder, view) }

        // Visible ViewFinderLayer layers are redrawn because their geometry depends on the new
        // bounds.
        for (i in 0 until finder.layerCount) {
            val layer = finder.getLayerAt(i)
            if (layer is ViewFinderLayer && layer.visibility == VISIBLE) {
                layer.invalidate()
            }
        }

    }

    /**
     * Each click handler receives the finder explicitly and forwards to the activity; handlers
     * that use ?. do nothing when no activity is attached, and those that use !! throw in that
     * case.
     */
    private fun onShutterClick(finder: SimulateViewFinder, view: View) {
        finder.mMainActivity?.initCameraLayer()
    }

    private fun onRefreshClick(finder: SimulateViewFinder, view: View) {
        finder.mMainActivity?.refreshIfNeeded()
    }

    /**
     * Long-click handlers return true, which consumes the press so the platform does not also
     * deliver a click.
     */
    private fun onMoveForwardLongClick(finder: SimulateViewFinder, v: View): Boolean {
        finder.mMainActivity?.moveForward10x()
        return true
    }

    private fun onMoveBackwardClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.moveBackward()
    }

    private fun onMoveBackwardLongClick(finder: SimulateViewFinder, v: View): Boolean {
        finder.mMainActivity?.moveBackward10x()
        return true
    }

    private fun onLevelClick(finder: SimulateViewFinder, v: View) {
        finder.toggleLevel(v)
    }

    private fun onInfoClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity!!.showMetadataDialog()
    }

    /**
     * Toggling contour or elevation changes flags that refreshButtons reads, so the buttons are
     * refreshed at once.
     */
    private fun onContourClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity!!.toggleGroundContour()
        finder.refreshButtons()
    }

    private fun on3dClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.let {
            it.checkElevationSetup()
            finder.refreshButtons()
        }
    }

    private fun onCompassClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity ?: return
        finder.toggleCompass(v)
    }

    /**
     * Opens preferences at category 7 with request code 1003; the long-click version opens
     * category 0 with the same code, so both results reach the activity's onActivityResult under
     * one code.
     */
    private fun onOptionsClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity ?: return
        val intent = Intent(finder.mMainActivity, PrefActivity::class.java)
        intent.putExtra("Category", 7)
        finder.mMainActivity!!.startActivityForResult(intent, 1003)
    }

    private fun onOptionsLongClick(finder: SimulateViewFinder, v: View): Boolean {
        finder.mMainActivity ?: return true
        val intent = Intent(finder.mMainActivity, PrefActivity::class.java)
        intent.putExtra("Category", 0)
        finder.mMainActivity!!.startActivityForResult(intent, 1003)
        return true
    }

    private fun onConfirmClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.saveScreenshot()
    }

    private fun onPlayClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.focusOnSelection()
    }

    /**
     * getMapModel() is followed by !!, so it must return a model here; after centring, a vibration
     * confirms the tap.
     */
    private fun onCenterClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.let {
            val photo = it.getMapModel()!!
            photo.centerAtScene(true)
            AppHelper.vibrate(v.context)
        }
    }

    private fun onMoveRightClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.panRightDefault()
    }

    private fun onMoveRightLongClick(finder: SimulateViewFinder, v: View): Boolean {
        finder.mMainActivity?.panRightBy()
        return true
    }

    private fun onMoveLeftClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.panLeftBy()
    }

    private fun onMoveLeftLongClick(finder: SimulateViewFinder, v: View): Boolean {
        finder.mMainActivity?.moveLeft()
        return true
    }

    private fun onMoveForwardClick(finder: SimulateViewFinder, v: View) {
        finder.mMainActivity?.moveForward()
    }

    /**
     * Picks the aperture limit that matches the orientation and, in Panorama mode, scales it by
     * maxVerticalSpan / verticalSpan; for example 36 with spans 90 and 30 gives 108.
     */
    override val viewWidth: Float
        get() {
            val width = if (isLandscape) ExposureCalculator.apertureLimitWidth else ExposureCalculator.apertureLimitHeight
            with(ShootState) {
                val ratio = if (this.mode == ShootMode.Panorama) maxVerticalSpan / verticalSpan else 1.0
                return (width * ratio).toFloat()
            }
        }

    /**
     * Mirrors viewWidth with the other limit and the ratio adjustedHorizontalSpan /
     * horizontalSpan, which is 1.0 outside Panorama mode.
     */
    override val viewHeight: Float
        get() {
            val height = if (isLandscape) ExposureCalculator.apertureLimitHeight else ExposureCalculator.apertureLimitWidth
            with(ShootState) {
                val ratio = if (this.mode == ShootMode.Panorama) adjustedHorizontalSpan / horizontalSpan else 1.0
                return (height * ratio).toFloat()
            }
        }

    /**
     * The edge angles here are read live from ExposureSimulator each time; saveViewState copies
     * them into the cached fields that the projections use.
     */
    override val viewBearing1: Double
        get() = ExposureSimulator.leftEdge()
    override val viewBearing2: Double
        get() = ExposureSimulator.rightEdge()

    /**
     * Always returns headingAngle, including in Panorama mode where drags move centerHeading.
     */
    override val viewBearing: Double
        get() = ShootState.headingAngle.toDouble()

    override val viewElevation: Double
        get() = ShootState.tiltAngle.toDouble()

    override val viewElevation1: Double
        get() = ExposureSimulator.topEdge()
    override val viewElevation2: Double
        get() = ExposureSimulator.bottomEdge()

    override val isLandscape: Boolean
        get() = ShootState.isLandscape

    /**
     * True for plain Finder and the five adjust modes; Azimuth and Elevation are handled in their
     * own branches of onTouch.
     */
    private val isFinderMode: Boolean
        get() = mode == ViewFinder.Mode.Finder
                || mode == ViewFinder.Mode.Finder_Adjust
                || mode == ViewFinder.Mode.Finder_Adjust_TL
                || mode == ViewFinder.Mode.Finder_Adjust_BL
                || mode == ViewFinder.Mode.Finder_Adjust_TR
                || mode == ViewFinder.Mode.Finder_Adjust_BR

    /**
     * Sets every overlay button's visibility and selection from the static MainActivity flags, so
     * it must be called again after any of those flags changes. Under live camera, shutter is
     * shown when magnetic is off and refresh/confirm when it is on, so they never appear together.
     */
    override fun refreshButtons() {
        val play = findView(ViewIdConstants.button_play)!!
        // In ephemeris mode the play button shows pause and is dimmed to 0.2 while a sync is
        // pending, and shows play at 0.7 otherwise; outside ephemeris mode it is removed from
        // layout.
        if (MainActivity.isEphemerisMode) {
            play.alpha = if (PlanSettings.syncPending) 0.2f else 0.7f
            (play as ImageButton).setImageBitmap(if (PlanSettings.syncPending) pauseBitmap else playBitmap)
            play.setVisibility(VISIBLE)
        } else {
            play.setVisibility(GONE)
        }

        val center = findView(ViewIdConstants.button_center)!!
        center.alpha = 0.7f
        center.visibility = if (MainActivity.isInVisibleRange()) GONE else View.VISIBLE

        val shutter = findView(ViewIdConstants.button_shutter)!!
        shutter.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled) View.VISIBLE else View.GONE

        val refresh = findView(ViewIdConstants.button_refresh)!!
        refresh.visibility = if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled) View.VISIBLE else View.GONE

        val confirm = findView(ViewIdConstants.button_confirm)!!
        confirm.visibility = if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled) View.VISIBLE else View.GONE

        val compass = findView(ViewIdConstants.button_compass)!!
        compass.visibility = if (!MainActivity.isLiveCamera && !MainActivity.isDirectionShown && !MainActivity.isViewLocked) View.VISIBLE else View.GONE
        compass.isSelected = mMainActivity!!.isAutoHidden

        val level = findView(ViewIdConstants.button_level)!!
        level.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && MainActivity.isGpsEnabled) View.VISIBLE else View.GONE
        level.isSelected = this.isEnabled

        val info = findView(ViewIdConstants.button_info)!! as ImageButton
        // Shows the plain info icon only when a current picture exists and reports
        // hasMissingAngles == false; a null picture gets the alert icon.
        info.setImageDrawable(ResourcesCompat.getDrawable(resources, if (MainActivity.currentPicture?.hasMissingAngles == false) R.drawable.label_info else R.drawable.label_info_alert, context.theme))
        info.visibility = if (MainActivity.isMagneticEnabled) View.VISIBLE else View.GONE

        val hillshade = findView(ViewIdConstants.button_contour)!!
        hillshade.isSelected = MainActivity.isLabelShown
        hillshade.visibility = if (!MainActivity.isMagneticEnabled && !MainActivity.isLiveCamera) View.GONE else View.VISIBLE

        val elevation3d = findView(ViewIdConstants.button_3d)!!
        elevation3d.isSelected = MainActivity.isSimulating
        elevation3d.visibility = if (!MainActivity.isSimulationMode && !MainActivity.isMagneticEnabled) View.GONE else View.VISIBLE

        val options = findView(ViewIdConstants.button_options)!!
        options.visibility = if (MainActivity.isSimulationMode) View.VISIBLE else View.GONE

        // The level is invalidated before its visibility is set, and it uses the same visibility
        // rule as toggleLevel.
        val levelView = findViewById<View>(ViewIdConstants.level)
        levelView.invalidate()
        levelView.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && this.isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Feeds the level display: it always reports itself available, takes roll from
     * ShootState.samples and takes pitch from ShootState.tiltAngle.
     */
    private class LevelDataProvider : Level.DataProvider {
        override fun isAvailable(): Boolean {
            return true
        }

        override val roll: Float
            get() = ShootState.samples

        override val pitch: Float
            get() = ShootState.tiltAngle
    }

    /**
     * Uses this view's own isEnabled as the level on/off flag, so refreshButtons reads the same
     * value for the button's selection. The translation moves the level's centre onto the frame's
     * centre; for example, a bounds centre at 700 in a view 1200 high gives 700 - 600 = 100.
     */
    private fun toggleLevel(v: View) {
        isEnabled = !isEnabled
        v.isSelected = isEnabled
        val level = findViewById<View>(ViewIdConstants.level) as Level
        level.setDataProvider(LevelDataProvider())
        level.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && this.isEnabled) View.VISIBLE else View.GONE
        level.translationY = viewBounds.centerY() - (height shr 1)
    }

    /**
     * Sets the compass to the opposite of the current auto-hide state, then reads the state back
     * to mark the button, so the button shows whatever the activity actually applied.
     */
    private fun toggleCompass(v: View) {
        mMainActivity!!.setCompassEnabled(!mMainActivity!!.isAutoHidden)
        v.isSelected = mMainActivity!!.isAutoHidden
    }

    /**
     * Uses the cached edges from saveViewState. When the right edge is not greater than the left
     * edge, the arc crosses north, so 360 is added to it and to any bearing at or below it; with
     * edges 350 and 10, a bearing of 5 becomes 365 and is tested against 350..370. Elevation is
     * checked only in panorama mode.
     */
    override fun isInView(bearing: Double, elevation: Double): Boolean {
        val limit = !ShootState.isPanorama
        val min = viewHorizontalAngle1
        var max: Double = viewHorizontalAngle2
        var angle = bearing
        if (max <= min) {
            if (angle <= max) angle += 360.0
            max += 360.0
        }
        return if (limit) {
            PanoramaCalculator.isInArc(angle.toFloat(), min, max)
        } else {
            PanoramaCalculator.isInArc(angle.toFloat(), min, max) && PanoramaCalculator.isWithin(elevation.toFloat(), viewElevationAngle1, viewElevationAngle2)
        }
    }

    /**
     * The caller passes the activity and each event; the return value says whether the event was
     * used. ACTION_DOWN selects a mode, ACTION_MOVE applies it and ACTION_UP clears it.
     */
    fun onTouch(mainActivity: MainActivity, event: MotionEvent): Boolean {

        // Multi-pointer events that the scale detector accepts end here, so a pinch never also
        // counts as a drag.
        if (scaleDetector.onTouchEvent(event) && event.pointerCount >= 2) {
            return true
        }

        // The touch strips for the axes: one below the frame for horizontal scaling and one to its
        // right for vertical scaling. Both start shadowDepth, half the label height, away from the
        // frame, and their size comes from the label diagonal.
        val shadowDepth = (textBounds.height() / 2.0).toInt()
        val textW = ExposureSimulator.maxDiagonal(textBounds.width(), textBounds.height())
        val textH = textW

        val b = viewBounds
        val xAxisRect = RectF(b.left, b.bottom + shadowDepth, b.right, b.bottom + textH.toFloat())
        val xyAxisRect = RectF(b.right + shadowDepth, b.top, b.right + textW.toFloat(), b.bottom)

        // The live edges are read once at the start, so every conversion in this event uses the
        // same frame.
        val h1 = viewBearing1
        val h2 = viewBearing2
        val v1 = viewElevation1
        val v2 = viewElevation2

        val x = event.x
        val y = event.y

        // While the compass is auto-hidden, any touch first asks the activity to update its
        // compass state.
        if (mMainActivity!!.isAutoHidden) {
            mMainActivity!!.updateCompassState(false, true)
        }

        // ACTION_DOWN
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            ToastHelper.dismissAll()

            if (xAxisRect.contains(x, y)) {
                if (!MainActivity.isDirectionShown && !MainActivity.isViewLocked) {
                    if (!mMainActivity!!.isAutoHidden) {
                        mode = ViewFinder.Mode.ScaleX
                    }
                }
            } else if (xyAxisRect.contains(x, y)) {
                if (!MainActivity.isDirectionShown && !MainActivity.isViewLocked) {
                    if (!mMainActivity!!.isAutoHidden) {
                        mode = ViewFinder.Mode.ScaleY
                    }
                }
            } else if (b.contains(x, y)) {
                // Works out the finder region's edges: bearings targetAngle ± offsetAngle,
                // normalised, and elevations homeLatitude ± homeLongitude, clamped. Each is
                // projected with toFramePoint to a fraction of the frame.
                val sight1 = PanoramaCalculator.normalizeAngle(SunMoonCache.targetAngle - SunMoonCache.offsetAngle)
                val sight2 = PanoramaCalculator.normalizeAngle(SunMoonCache.targetAngle + SunMoonCache.offsetAngle)

                val leftSight = toFramePoint(sight1, SunMoonCache.homeLatitude, false)
                val rightSight = toFramePoint(sight2, SunMoonCache.homeLatitude, false)

                val sightMinElv = PanoramaCalculator.clampLatitude(SunMoonCache.homeLatitude - SunMoonCache.homeLongitude)
                val sightMaxElv = PanoramaCalculator.clampLatitude(SunMoonCache.homeLatitude + SunMoonCache.homeLongitude)

                val bottomSight = toFramePoint(SunMoonCache.targetAngle, sightMinElv, true)
                val topSight = toFramePoint(SunMoonCache.targetAngle, sightMaxElv, false)

                var marker = toFramePoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude, true)

                // If the marker projected with adjust lands outside the left and right sight
                // points, it is projected again without adjust.
                if (marker.x > rightSight.x || marker.x < leftSight.x) {
                    marker = toFramePoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude, false)
                }

                // When the region and the view share no bearing in either direction, every x is
                // set to 1.5. That pushes the hit box past the right edge, so a press cannot grab
                // a region that is off screen.
                if (!PanoramaCalculator.isAngleInArc(SunMoonCache.targetAngle, viewBearing1, viewBearing2) &&
                        !PanoramaCalculator.isAngleInArc(sight1, viewBearing1, viewBearing2) &&
                        !PanoramaCalculator.isAngleInArc(sight2, viewBearing1, viewBearing2) &&

                        !PanoramaCalculator.isAngleInArc(viewBearing1, sight1, sight2) &&
                        !PanoramaCalculator.isAngleInArc(viewBearing2, sight1, sight2)) {
                    leftSight.x = 1.5f
                    rightSight.x = 1.5f
                    marker.x = 1.5f
                }

                // Turns a frame fraction into pixels; anything outside 0..1 is placed 100 px
                // beyond that edge. For example, with left 40 and width 1000, 0.25 gives 290 and
                // 1.5 gives 1140.
                val markerX = b.left + if (marker.x > 1.0f) b.width() + 100f else if (marker.x < 0.0f) -100f else marker.x * b.width()
                val leftX = b.left + if (leftSight.x > 1.0f) b.width() + 100f else if (leftSight.x < 0.0f) -100f else leftSight.x * b.width()
                val rightX = b.left + if (rightSight.x > 1.0f) b.width() + 100f else if (rightSight.x < 0.0f) -100f else rightSight.x * b.width()

                val markerY = b.top + if (marker.y > 1.0f) b.height() + 100f else if (marker.y < 0.0f) -100f else marker.y * b.height()
                val bottomY = b.top + if (bottomSight.y > 1.0f) b.height() + 100f else if (bottomSight.y < 0.0f) -100f else bottomSight.y * b.height()
                val topY = b.top + if (topSight.y > 1.0f) b.height() + 100f else if (topSight.y < 0.0f) -100f else topSight.y * b.height()

                // Hit padding is the larger of the marker radius (an eighth of the sun or moon
                // bitmap width) and half the pixels per degree, halved, plus two stroke widths.
                // The result is floored at 30 and multiplied by 1.5: width 1080, angle 60 and
                // bitmap 128 give max(30, 8 + 4) × 1.5 = 45.
                val bitmapWidth = (if (SunMoonCache.eventType.mode == 0) SkyBitmaps.selectSunBitmap(false) else SkyBitmaps.moonBitmap).width
                val pixelRadius = (b.width() / horizontalAngleOfView / 2).toFloat()
                val bitmapRadius = bitmapWidth.toFloat() / 8
                val bitmapRR = Math.max(30f, (if (pixelRadius < bitmapRadius) bitmapRadius else pixelRadius) / 2f + resources.getDimension(R.dimen.smallStrokeWidth) * 2f) * 1.5f
                val touchPath = RectF(leftX - bitmapRR, topY - bitmapRR, rightX + bitmapRR, bottomY + bitmapRR)

                // With touch drawing off, a press inside the padded region adjusts it. The centre
                // box, reaching a third of the region's size each way from the marker, is tested
                // first and moves the whole region; otherwise the quadrant chooses which corner
                // moves, and anything left over also moves the whole region.
                if (PlanSettings.displayMode == EphemerisType.Finder && !FinderPanel.touchEnabled && touchPath.contains(x, y)) {
                    if (!MainActivity.isTrackingActive && !mainActivity.isAutoHidden) {

                        val dx = Math.abs(leftX - rightX) / 3.0f
                        val dy = Math.abs(bottomY - topY) / 3.0f

                        // Adjust
                        val centerArea = RectF(markerX - dx, markerY - dy, markerX + dx, markerY + dy)
                        if (centerArea.contains(x, y)) {
                            mode = ViewFinder.Mode.Finder_Adjust
                        } else {
                            val topLeftArea = RectF(touchPath.left, touchPath.top, touchPath.left + touchPath.width() / 2.0f, touchPath.top + touchPath.height() / 2.0f)
                            if (topLeftArea.contains(x, y)) {
                                mode = ViewFinder.Mode.Finder_Adjust_TL
                            } else {
                                val topRightArea = RectF(touchPath.right - touchPath.width() / 2.0f, touchPath.top, touchPath.right, touchPath.top + touchPath.height() / 2.0f)
                                if (topRightArea.contains(x, y)) {
                                    mode = ViewFinder.Mode.Finder_Adjust_TR
                                } else {
                                    val bottomLeftArea = RectF(touchPath.left, touchPath.bottom - touchPath.height() / 2.0f, touchPath.left + touchPath.width() / 2.0f, touchPath.bottom)
                                    if (bottomLeftArea.contains(x, y)) {
                                        mode = ViewFinder.Mode.Finder_Adjust_BL
                                    } else {
                                        val bottomRightArea = RectF(touchPath.right - touchPath.width() / 2.0f, touchPath.bottom - touchPath.height() / 2.0f, touchPath.right, touchPath.bottom)
                                        if (bottomRightArea.contains(x, y)) {
                                            mode = ViewFinder.Mode.Finder_Adjust_BR
                                        } else {
                                            mode = ViewFinder.Mode.Finder_Adjust
                                        }
                                    }
                                }
                            }

                        }
                    }
                } else if (PlanSettings.displayMode == EphemerisType.Finder && FinderPanel.touchEnabled) {
                    if (!MainActivity.isTrackingActive && !mMainActivity!!.isAutoHidden) {
                        mode = ViewFinder.Mode.Finder
                    }
                } else if (!MainActivity.isDirectionShown && !MainActivity.isViewLocked &&
                        !mMainActivity!!.isAutoHidden) {
                    mode = ViewFinder.Mode.Viewport
                }
            }

            // The press point and starting angles are recorded even when no mode was chosen; moves
            // with a null mode then change no angles.
            mPressedX = x
            mPressedY = y

            mBearing = with(ShootState) {
                when (this.mode) {
                    ShootMode.Panorama -> centerHeading
                    else -> headingAngle
                }
            }.toDouble()

            mElevation = ShootState.tiltAngle.toDouble()

            val displayMode = PlanSettings.displayMode
            // In Finder display mode, records the finder angles under the finger and the region's
            // current edges. The y fraction is flipped (1 - fraction) because screen y grows
            // downward.
            if (displayMode == EphemerisType.Finder) {
                touchBearing = ExposureSimulator.clampAzimuth(((x - b.left) / b.width()).toDouble(), h1, h2)
                startElevation = ExposureSimulator.lerpClamped((1 - (y - b.top) / b.height()).toDouble(), v1, v2)
                centerElevation = SunMoonCache.homeLatitude
                val elevationSpan = SunMoonCache.homeLongitude
                minElevation = centerElevation - elevationSpan
                maxElevation = centerElevation + elevationSpan
                centerBearing = SunMoonCache.targetAngle
                minBearing = centerBearing - SunMoonCache.offsetAngle
                maxBearing = centerBearing + SunMoonCache.offsetAngle
            }

            return true
        }

        // A targetAngle of -1.0 is the sentinel this method also writes when a region is wider
        // than 45 each side of its centre.
        val isAnyTimeSelected = (SunMoonCache.targetAngle == -1.0)

        // ACTION_MOVE
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {

            var applied = false
            val displayMode = PlanSettings.displayMode

            // Finder dragging: plain Finder makes the region span the press and the finger. Its
            // centre is their mean and its half-span is half their difference, so a start of 10
            // and a finger at 30 give homeLatitude 20 and homeLongitude 10. A half-span above 45
            // resets to centre 0 with span 45, and a bearing half-span above 45 sets targetAngle
            // to -1.
            if (displayMode == EphemerisType.Finder && isFinderMode) {
                val newElevation = ExposureSimulator.lerpClamped((1 - (y - b.top) / b.height()).toDouble(), v1, v2)
                val newBearing = ExposureSimulator.clampAzimuth(((x - b.left) / b.width()).toDouble(), h1, h2)
                var newMinElevation = SunMoonCache.homeLatitude - SunMoonCache.homeLongitude
                var newMaxElevation = SunMoonCache.homeLatitude + SunMoonCache.homeLongitude
                var swingMeridian1 = SunMoonCache.targetAngle - SunMoonCache.offsetAngle
                var swingMeridian2 = SunMoonCache.targetAngle + SunMoonCache.offsetAngle

                if (mode == ViewFinder.Mode.Finder) {
                    SunMoonCache.homeLatitude = (startElevation + newElevation) / 2
                    SunMoonCache.homeLongitude = Math.abs(startElevation - newElevation) / 2
                    if (SunMoonCache.homeLongitude > 45.0) {
                        SunMoonCache.homeLatitude = 0.0
                        SunMoonCache.homeLongitude = 45.0
                    } else if (SunMoonCache.homeLongitude < 0.0) {
                        SunMoonCache.homeLongitude = 0.0
                    }

                    SunMoonCache.targetAngle = PanoramaCalculator.midHeading(touchBearing, newBearing, true)
                    SunMoonCache.offsetAngle = (Math.abs(PanoramaCalculator.angularDistance(touchBearing, newBearing, true)).toFloat() / 2.0f).toDouble()
                    if (SunMoonCache.offsetAngle > 45.0) {
                        SunMoonCache.targetAngle = -1.0
                        SunMoonCache.offsetAngle = 45.0
                    } else if (SunMoonCache.offsetAngle < 0.0) {
                        SunMoonCache.offsetAngle = 0.0
                    }
                } else if (mode == ViewFinder.Mode.Finder_Adjust) {
                    SunMoonCache.homeLatitude = centerElevation + newElevation - startElevation
                    SunMoonCache.targetAngle = centerBearing + newBearing - touchBearing
                } else if (mode == ViewFinder.Mode.Finder_Adjust_TL) {
                    newMaxElevation = maxElevation + newElevation - startElevation
                    swingMeridian1 = minBearing + newBearing - touchBearing
                    applied = true
                } else if (mode == ViewFinder.Mode.Finder_Adjust_TR) {
                    newMaxElevation = maxElevation + newElevation - startElevation
                    swingMeridian2 = maxBearing + newBearing - touchBearing
                    applied = true
                } else if (mode == ViewFinder.Mode.Finder_Adjust_BL) {
                    newMinElevation = minElevation + newElevation - startElevation
                    swingMeridian1 = minBearing + newBearing - touchBearing
                    applied = true
                } else if (mode == ViewFinder.Mode.Finder_Adjust_BR) {
                    newMinElevation = minElevation + newElevation - startElevation
                    swingMeridian2 = maxBearing + newBearing - touchBearing
                    applied = true
                }

                // The corner modes rebuild the centre and half-span from the moved edges, with the
                // same 45 caps and -1 sentinel as plain Finder drawing.
                if (applied) {
                    SunMoonCache.homeLatitude = (newMinElevation + newMaxElevation) / 2
                    SunMoonCache.homeLongitude = Math.abs(newMinElevation - newMaxElevation) / 2

                    if (SunMoonCache.homeLongitude > 45.0) {
                        SunMoonCache.homeLatitude = 0.0
                        SunMoonCache.homeLongitude = 45.0
                    } else if (SunMoonCache.homeLongitude < 0.0) {
                        SunMoonCache.homeLongitude = 0.0
                    }

                    SunMoonCache.targetAngle = PanoramaCalculator.midHeading(swingMeridian1, swingMeridian2, true)
                    SunMoonCache.offsetAngle = (Math.abs(PanoramaCalculator.angularDistance(swingMeridian1, swingMeridian2, true)).toFloat() / 2.0f).toDouble()
                    if (SunMoonCache.offsetAngle > 45.0) {
                        SunMoonCache.targetAngle = -1.0
                        SunMoonCache.offsetAngle = 45.0
                    } else if (SunMoonCache.offsetAngle < 0.0) {
                        SunMoonCache.offsetAngle = 0.0
                    }
                }

                // Every Finder move refreshes both the mode controller and the finder layer, so
                // the region redraws while the finger moves.
                mainActivity.modeController!!.refreshView()
                mainActivity.refreshLayer(ViewIdConstants.layer_finder)
            } else if (mode == ViewFinder.Mode.Azimuth && displayMode == EphemerisType.Finder && !isAnyTimeSelected) {
                val point = toScreenPoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude)
                if (SunMoonCache.targetAngle != -1.0 && point.x.toDouble() !in 0.0..1.0) {
                    refreshButtons()
                    return true
                }

                val bearing = ExposureSimulator.clampAzimuth(((x - b.left) / b.width()).toDouble(), h1, h2)
                SunMoonCache.targetAngle = bearing
                mainActivity.modeController!!.refreshView()
                mainActivity.refreshLayer(ViewIdConstants.layer_finder)
            } else if (mode == ViewFinder.Mode.Elevation && displayMode == EphemerisType.Finder) {

                val point = toScreenPoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude)
                if (point.y.toDouble() !in 0.0..1.0) {
                    refreshButtons()
                    return true
                }

                val elevation = ExposureSimulator.lerpClamped((1 - (y - b.top) / b.height()).toDouble(), v1, v2)
                SunMoonCache.homeLatitude = elevation
                if (SunMoonCache.homeLatitude < -90) {
                    SunMoonCache.homeLatitude = -90.0
                }
                if (SunMoonCache.homeLatitude > 90) {
                    SunMoonCache.homeLatitude = 90.0
                }

                mainActivity.modeController!!.refreshView()
                mainActivity.refreshLayer(ViewIdConstants.layer_finder)
            } else {

                if (mode == ViewFinder.Mode.Viewport || mode == ViewFinder.Mode.ScaleX) {
                    mDeltaX = (mPressedX - x).toInt()
                    val mapState = ShootState
                    if (mapState.mode == ShootMode.Panorama) {
                        mapState.centerHeading = (mBearing + ExposureSimulator.scaleValue(mDeltaX, mapState.maxVerticalSpan, b.width().toDouble())).toFloat()
                    } else {
                        mapState.headingAngle = (mBearing + ExposureSimulator.scaleValue(mDeltaX, mapState.verticalSpan, b.width().toDouble())).toFloat()
                    }
                }

                if (mode == ViewFinder.Mode.Viewport || mode == ViewFinder.Mode.ScaleY) {
                    mDeltaY = (mPressedY - y).toInt()
                    val mapState = ShootState
                    mapState.setTiltWithinLimits(mElevation - ExposureSimulator.scaleValue(mDeltaY, mapState.horizontalSpan, b.height().toDouble()))
                }

                if (mode == ViewFinder.Mode.ScaleX) {
                    mDeltaY = 0
                }

                if (mode == ViewFinder.Mode.ScaleY) {
                    mDeltaX = 0
                }
                mainActivity.refreshViews()
            }
            return true
        }

        // ACTION_UP
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (mode != null) {
                mPressedX = 0F
                mPressedY = 0F
                mBearing = 0.0
                mElevation = 0.0
                val displayMode = PlanSettings.displayMode
                if (displayMode == EphemerisType.Finder) {
                    touchBearing = 0.0
                    if (FinderPanel.touchEnabled || mode == ViewFinder.Mode.Elevation || mode == ViewFinder.Mode.Azimuth || isFinderMode) {
                        mainActivity.modeController!!.refreshResults()
                    }

                    if (FinderPanel.touchEnabled && mode == ViewFinder.Mode.Finder) {
                        FinderPanel.touchEnabled = false
                    }
                }
                mode = null
                mainActivity.refreshViews()
            }
            return true
        }

        // Any other action, such as ACTION_POINTER_UP, leaves all state unchanged and returns
        // false.
        return false
    }

    /**
     * Projects with only the cached edges, not the centre angles, so it gives a position relative
     * to the frame's sides.
     */
    override fun toFramePoint(horizontalAngle: Double, verticalAngle: Double, adjust: Boolean): PointF {
        return ExposureSimulator.projectToScreenSided(horizontalAngle,
                viewHorizontalAngle1,
                viewHorizontalAngle2,
                verticalAngle,
                viewElevationAngle1,
                viewElevationAngle2,
                adjust)
    }

    /**
     * The batch form of toScreenPoint, using the same cached angles and bearingSpan/elevationSpan
     * constants.
     */
    override fun toScreenPoints(azimuth: DoubleArray, elevation: DoubleArray): Array<out PointF?> {
        return ExposureSimulator.projectPoints(azimuth,
            viewHorizontalAngle,
            viewHorizontalAngle1,
            viewHorizontalAngle2,
            elevation,
            viewElevationAngle,
            viewElevationAngle1,
            viewElevationAngle2,
            bearingSpanF,
            bearingSpanG,
            elevationSpanH,
            elevationSpanI,
            1)
    }

    /**
     * In Panorama mode the horizontal angle of view is maxVerticalSpan, matching the span the pan
     * formula uses for centerHeading.
     */
    override val horizontalAngleOfView: Double
        get() {
            with(ShootState) {
                return if (this.mode == ShootMode.Panorama) maxVerticalSpan else verticalSpan
            }
        }

    override val verticalAngleOfView: Double
        get() {
            with(ShootState) {
                return if (this.mode == ShootMode.Panorama) adjustedHorizontalSpan else horizontalSpan
            }
        }

    /**
     * Set only by saveViewState and 0.0 until it first runs.
     */
    private var bearingSpanF: Double = 0.0
    private var bearingSpanG: Double = 0.0
    private var elevationSpanH: Double = 0.0
    private var elevationSpanI: Double = 0.0

    override fun saveViewState() {
        viewElevationAngle = viewElevation
        viewElevationAngle1 = viewElevation1
        viewElevationAngle2 = viewElevation2
        viewHorizontalAngle = viewBearing
        viewHorizontalAngle1 = viewBearing1
        viewHorizontalAngle2 = viewBearing2
        val centerElevation = Math.toRadians(viewElevationAngle)
        val minElevation = Math.toRadians(viewElevationAngle1)
        val maxElevation = Math.toRadians(viewElevationAngle2)
        bearingSpanF = ExposureSimulator.projectY(centerElevation, maxElevation, 0.0)
        bearingSpanG = ExposureSimulator.projectY(centerElevation, minElevation, 0.0)
        elevationSpanH = ExposureSimulator.projectX(centerElevation, centerElevation, Math.toRadians(viewHorizontalAngle1 - viewHorizontalAngle))
        elevationSpanI = ExposureSimulator.projectX(centerElevation, centerElevation, Math.toRadians(viewHorizontalAngle2 - viewHorizontalAngle))
    }

    override fun toScreenPoint(horizontalAngle: Double, verticalAngle: Double): PointF {
        return ExposureSimulator.projectPoint(horizontalAngle,
                viewHorizontalAngle,
                viewHorizontalAngle1,
                viewHorizontalAngle2,
                verticalAngle,
                viewElevationAngle,
                viewElevationAngle1,
                viewElevationAngle2,
                bearingSpanF,
                bearingSpanG,
                elevationSpanH,
                elevationSpanI,
                1)
    }

    /**
     * Rebuilt on every read. The info bar's measured height is removed from the usable height and
     * then added back as a downward offset. Top spacing is 1.5 × the arrow drawable's height, and
     * the label margin is 1.2 × the label diagonal.
     */
    override val viewBounds : RectF
        get () {
            val infoHeight = mMainActivity!!.findViewById<View>(ViewIdConstants.info).measuredHeight
            val viewTop = with(ExposureSimulator) {
                val offset = ContextCompat.getDrawable(mMainActivity!!, R.drawable.button_down_arrow)!!.intrinsicHeight.toDouble() * 1.5

                computeFinderRect(this@SimulateViewFinder, this@SimulateViewFinder.width, this@SimulateViewFinder.height - infoHeight, offset.toInt(), (maxDiagonal(textWidth, textHeight) * 1.2).toInt())
            }
            viewTop.offset(0F, infoHeight.toFloat())

            return viewTop
        }

    /**
     * Layers are simply children in their child order, so buttons are counted too; layoutButtons
     * filters by ViewFinderLayer.
     */
    override fun getLayerAt(index: Int): View {
        return getChildAt(index);
    }

    override fun findView(id: Int): View? {
        return findViewById(id)
    }

    val layerBounds: RectF
        get() = viewBounds

    override val layerCount: Int
        get() = childCount

    /**
     * Forces a square view on the shorter measured side; 1080 × 1920 becomes 1080 × 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val dimension = if (measuredWidth < measuredHeight) measuredWidth else measuredHeight
        setMeasuredDimension(dimension, dimension)
    }

    companion object {
        /**
         * Held in the companion, so every SimulateViewFinder and its ScaleListener share one
         * gesture mode; null means no gesture is active.
         */
        var mode: ViewFinder.Mode? = null
            get
            set
    }
}

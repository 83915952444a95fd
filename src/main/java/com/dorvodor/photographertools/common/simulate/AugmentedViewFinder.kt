/*
 * Hosts a square FrameLayout viewfinder whose child layers are drawn in a frame of bearing and
 * elevation, along with overlay buttons that are shown or hidden from MainActivity, AppSettings
 * and PhotoPlanCache state. Heading, tilt and angular spans come from ShootState. saveViewState
 * snapshots them as edge bearings, edge elevations and projected edge offsets. toScreenPoint,
 * toScreenPoints, toFramePoint and isInView all read that snapshot, so saveViewState has to run
 * before projecting. Construction loads the text paint and button bitmaps, then waits for a layout
 * pass with non-zero width to wire the click handlers and redraw visible layers.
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
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import com.dorvodor.orientation.Level
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import app.overlay.ShootState
import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import app.ephemeris.PhotoPlanCache
import app.camera.PanoramaCalculator

class AugmentedViewFinder : FrameLayout, ViewFinder {

    /**
     * Edge bearings and elevations in degrees, copied from the view getters by saveViewState;
     * until it runs they stay 0.
     */
    protected var mLeftBearing = 0.0
    protected var mRightBearing = 0.0
    protected var mBottomElevation = 0.0

    /**
     * Projected screen offsets of the edges relative to the view center, computed by saveViewState
     * from the edge angles and passed to every projection call.
     */
    protected var mLeft = 0.0
    protected var mRight = 0.0
    protected var mBottom = 0.0

    protected var mTop = 0.0

    /**
     * Text paint and the measured size of the string "360", both set up in initialize.
     */
    protected lateinit var mPaintText: Paint
    protected lateinit var mTextBounds: Rect
    protected var mTextWidth = 0
    protected var mTextHeight = 0

    /**
     * Swapped onto the play button by refreshButtons depending on AppSettings.syncPending.
     */
    private lateinit var playBitmap: Bitmap
    private lateinit var pauseBitmap: Bitmap

    /**
     * When set, this rectangle is reported by viewBounds instead of the whole view; null falls
     * back to the view's own size.
     */
    private var previewBounds: RectF? = null

    protected var mCenterBearing = 0.0
    protected var mCenterElevation = 0.0
    protected var mTopElevation = 0.0

    private lateinit var fullScreenBitmap: Bitmap
    private lateinit var restoreFullScreenBitmap: Bitmap

    var mDeltaX = 0
    var mDeltaY = 0
    var mPressedX = 0f
    var mPressedY = 0f

    var mBearing = 0.0
    var mElevation = 0.0
    var startAzimuth = 0.0
    var startElevation = 0.0

    /**
     * Toggled by the level button; it drives both that button's selected state and the level
     * view's visibility.
     */
    private var vfEnabled = false

    fun setPreviewBounds(bounds: RectF?) {
        previewBounds = bounds
    }

    fun setVFEnabled(enabled: Boolean) {
        vfEnabled = enabled
    }

    /**
     * Recomputes visibility and selected state for each overlay button and the level view from
     * static flags; nothing here reacts to flag changes on its own, so it has to be rerun after
     * they change.
     */
    override fun refreshButtons() {
        // Play
        val minTime = PhotoPlanCache.riseAnchor ?: PhotoPlanCache.riseTime
        val playButton = findView(ViewIdConstants.button_play)
        if (MainActivity.isEphemerisMode) {
            // Free Edition
            if ((AppSettings.displayMode == EphemerisType.Stars && PhotoPlanCache.enabled && minTime != null)
                || AppSettings.displayMode == EphemerisType.Position
                || AppSettings.displayMode == EphemerisType.MeteorShower
                || AppSettings.displayMode == EphemerisType.Timelapse
                || AppSettings.displayMode == EphemerisType.MilkyWay
                || AppSettings.displayMode == EphemerisType.MilkyWaySeeker
                || AppSettings.displayMode == EphemerisType.Rainbow
                || AppSettings.displayMode == EphemerisType.Exposure
                || AppSettings.displayMode == EphemerisType.LightShadow
                || AppSettings.displayMode == EphemerisType.Sequence
                || AppSettings.displayMode == EphemerisType.Eclipses
                ) {
                // The cast requires the play button to be an ImageButton. While a sync is pending
                // it shows the pause bitmap at alpha 0.2, otherwise the play bitmap at 0.5.
                val playImageView = playButton as ImageButton
                playButton.visibility = View.VISIBLE
                playButton.alpha = if (AppSettings.syncPending) 0.2f else .5f
                playImageView.setImageBitmap(if (AppSettings.syncPending) pauseBitmap else playBitmap)
            } else {
                playButton.visibility = View.GONE

            }
        } else {
            playButton.visibility = View.GONE
        }

        // Shutter
        val shutterButton = findView(ViewIdConstants.button_shutter)
        // Shutter needs live camera without magnetic mode, while refresh and confirm need magnetic
        // mode, so in live camera the shutter never shows together with them.
        if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled)
            shutterButton.visibility = View.VISIBLE
        else
            shutterButton.visibility = View.GONE

        // Refresh
        val refreshButton = findView(ViewIdConstants.button_refresh)
        if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled)
            refreshButton.visibility = View.VISIBLE
        else
            refreshButton.visibility = View.GONE

        // Confirm
        val confirmButton = findView(ViewIdConstants.button_confirm)
        if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled)
            confirmButton.visibility = View.VISIBLE
        else
            confirmButton.visibility = View.GONE

        // Vertical level
        val levelButton = findView(ViewIdConstants.button_level)
        // Same condition as the shutter, plus GPS must be enabled.
        if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && MainActivity.isGpsEnabled)
            levelButton.visibility = View.VISIBLE
        else
            levelButton.visibility = View.GONE
        levelButton.isSelected = vfEnabled

        // Focal length ruler
        val focalLengthButton = findView(ViewIdConstants.button_focal_length_guides_augmented)
        // The focal length and contour buttons are always visible; only their selected state
        // follows MainActivity's flags.
        focalLengthButton.isSelected = MainActivity.isFocalLengthGuidesShown
        focalLengthButton.visibility = View.VISIBLE

        // Contour
        val contourButton = findView(ViewIdConstants.button_contour_augmented)
        contourButton.isSelected = MainActivity.isLabelShown
        contourButton.visibility = View.VISIBLE

        // Options
        val optionsButton = findView(ViewIdConstants.button_options)
        if (MainActivity.isOptionsButtonVisible)
            optionsButton.visibility = View.VISIBLE
        else
            optionsButton.visibility = View.GONE

        // The level view is redrawn on every refresh, whether or not it ends up visible.
        val levelView = findViewById<View>(ViewIdConstants.level)
        levelView.invalidate()
        // The level view also requires vfEnabled, the flag the level button toggles and its
        // selected state shows.
        levelView.visibility =
            if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && vfEnabled) View.VISIBLE else View.GONE
    }

    fun isAvailable(): Boolean {
        return true
    }

    /**
     * Returns the preview rectangle from setPreviewBounds or, when that is null, a rectangle from
     * the origin to the current width and height, which is 0 by 0 before layout.
     */
    override val viewBounds: RectF get() {
        return previewBounds ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override val viewWidth: Float get() {
        return viewBounds.width()
    }

    override val viewHeight: Float get() {
        return viewBounds.height()
    }

    /**
     * Layers are the FrameLayout's children in child order.
     */
    override val layerCount: Int get() {
        return childCount
    }

    override fun getLayerAt(index: Int): View {
        return getChildAt(index)
    }

    fun getLayerBounds(): RectF {
        return viewBounds
    }

    /**
     * Snapshots the view from ShootState and caches projected offsets. Top and bottom come from
     * projectY of each edge elevation against the center elevation; left and right come from
     * projectX of each edge's bearing minus the center bearing. For example, a center bearing of
     * 100 with a 60 degree angle gives edges 70 and 130, so projectX gets -30 and +30 degrees as
     * radians.
     */
    override fun saveViewState() {
        mCenterElevation = viewElevation
        mBottomElevation = viewElevation1
        mTopElevation = viewElevation2
        mCenterBearing = viewBearing
        mLeftBearing = viewBearing1
        mRightBearing = viewBearing2

        val centerElevationRad = Math.toRadians(mCenterElevation)
        mTop = ExposureSimulator.projectY(centerElevationRad, Math.toRadians(mTopElevation), 0.0)
        mBottom = ExposureSimulator.projectY(centerElevationRad, Math.toRadians(mBottomElevation), 0.0)
        mLeft = ExposureSimulator.projectX(
            centerElevationRad, centerElevationRad,
            Math.toRadians(mLeftBearing - mCenterBearing)
        )
        mRight = ExposureSimulator.projectX(
            centerElevationRad, centerElevationRad,
            Math.toRadians(mRightBearing - mCenterBearing)
        )
    }

    /**
     * Uses only the cached edge angles, so results reflect the last saveViewState call; adjust is
     * passed straight to ExposureSimulator.
     */
    override fun toFramePoint(horizontalAngle: Double, verticalAngle: Double, adjust: Boolean): PointF {
        return ExposureSimulator.projectToScreenSided(
            horizontalAngle, mLeftBearing, mRightBearing,
            verticalAngle, mBottomElevation, mTopElevation, adjust
        )
    }

    /**
     * Batch and single-point projection share the same cached center, edge and offset values, so
     * both go stale until saveViewState runs again after ShootState changes.
     */
    override fun toScreenPoints(azimuth: DoubleArray, elevation: DoubleArray): Array<PointF> {
        return ExposureSimulator.projectPoints(azimuth, mCenterBearing, mLeftBearing, mRightBearing,
            elevation, mCenterElevation, mBottomElevation, mTopElevation, mTop, mBottom, mLeft, mRight, 1)
    }

    override fun toScreenPoint(azimuth: Double, elevation: Double): PointF {
        return ExposureSimulator.projectPoint(azimuth, mCenterBearing, mLeftBearing, mRightBearing,
            elevation, mCenterElevation, mBottomElevation, mTopElevation, mTop, mBottom, mLeft, mRight, 1)
    }

    /**
     * Throws if mMainActivity has not been assigned, unlike the click handlers, which check it for
     * null first.
     */
    fun canShowPreview(): Boolean {
        return (mMainActivity!!.canShowPreview())
    }

    override val horizontalAngleOfView: Double get() {
        return ShootState.verticalSpan
    }

    override val verticalAngleOfView: Double get() {
        return ShootState.horizontalSpan
    }

    override val viewBearing: Double get() {
        return ShootState.headingAngle.toDouble()
    }

    /**
     * Left edge is the center minus half the horizontal angle, wrapped by normalizeAngle. A center
     * of 10 with a 60 degree angle gives 10 - 30 = -20 before wrapping.
     */
    override val viewBearing1: Double get() {
        return PanoramaCalculator.normalizeAngle(viewBearing - horizontalAngleOfView / 2)
    }

    override val viewBearing2: Double get() {
        return PanoramaCalculator.normalizeAngle(viewBearing + horizontalAngleOfView / 2)
    }

    override val isLandscape: Boolean
        get() = ShootState.isLandscape

    override val viewElevation: Double get() {
        return ShootState.tiltAngle.toDouble()
    }

    /**
     * Elevation edges are not wrapped: a tilt of 80 with a 40 degree vertical angle gives 60 and
     * 100.
     */
    override val viewElevation1: Double get() {
        return viewElevation - verticalAngleOfView / 2
    }

    override val viewElevation2: Double get() {
        return viewElevation + verticalAngleOfView / 2
    }

    override fun findView(viewId: Int): View {
        return findViewById(viewId)
    }

    /**
     * Outside panorama mode every point counts as in view. In panorama mode the azimuth must lie
     * in the arc from mLeftBearing to mRightBearing and the elevation between the bottom and top
     * edges. Both inputs are rounded through Float first.
     */
    override fun isInView(azimuth: Double, elevation: Double): Boolean {
        return !ShootState.isPanorama || (PanoramaCalculator.isAngleInArc(azimuth.toFloat().toDouble(), mLeftBearing, mRightBearing) && PanoramaCalculator.isWithin(elevation.toFloat().toDouble(), mBottomElevation, mTopElevation))
    }

    /**
     * Assigned from outside; the click handlers and canShowPreview depend on it.
     */
    var mMainActivity: MainActivity? = null

    /**
     * Feeds the level widget from ShootState; a fresh instance is attached on every level toggle.
     */
    class LevelDataProvider : Level.DataProvider {
        override fun isAvailable(): Boolean {
            return true
        }

        override val roll: Float
            get() = ShootState.samples
        override val pitch: Float
            get() = ShootState.tiltAngle
    }

    /**
     * Flips vfEnabled, mirrors it on the button and applies the same visibility rule as
     * refreshButtons. The cast requires the level child to be a Level.
     */
    private fun onLevelClick(view: View) {
        vfEnabled = !vfEnabled
        view.isSelected = vfEnabled

        val levelView = findViewById<View>(ViewIdConstants.level) as Level
        levelView.setDataProvider(LevelDataProvider())
        levelView.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && vfEnabled) View.VISIBLE else View.GONE
    }

    companion object {}

    /**
     * Every constructor runs initialize, so instances inflated from layout and those created in
     * code are set up the same way.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize()
    }

    /**
     * Sets up the paint and loads bitmaps before any drawing; each drawable must be a
     * BitmapDrawable or its cast throws.
     */
    protected fun initialize() {
        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText.style = Paint.Style.FILL
        mPaintText.textSize = resources.getDimension(R.dimen.scaleText)
        mPaintText.textAlign = Paint.Align.CENTER
        mPaintText.color = resources.getColor(R.color.info)
        mTextBounds = Rect()
        // Measuring "360" gives the box of a three-character label, stored in mTextWidth and
        // mTextHeight.
        mPaintText.getTextBounds("360", 0, 3, mTextBounds)
        mTextWidth = mTextBounds.width()
        mTextHeight = mTextBounds.height()

        val player_play = resources.getDrawable(R.drawable.label_player_play)
        playBitmap = (player_play as BitmapDrawable).bitmap
        val player_pause = resources.getDrawable(R.drawable.label_player_pause)
        pauseBitmap = (player_pause as BitmapDrawable).bitmap

        val view_full_screen = resources.getDrawable(R.drawable.label_view_full_screen)
        fullScreenBitmap = (view_full_screen as BitmapDrawable).bitmap
        val view_restore_full_screen = resources.getDrawable(R.drawable.label_view_restore_full_screen)
        restoreFullScreenBitmap = (view_restore_full_screen as BitmapDrawable).bitmap
        // Click listeners and the layer redraw are set up on global layout, not in the
        // constructor. Only after layout do the child buttons have a size, and viewBounds can
        // report a non-zero width.
        val vto = viewTreeObserver
        if (vto != null) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is never removed, so every later layout with a non-zero width
                    // sets the same click handlers again and redraws visible layers.
                    if (viewBounds.width() > 0) {
                        val finder = this@AugmentedViewFinder

                        findViewById<View>(ViewIdConstants.button_shutter).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.initCameraLayer()
                            }
                        }

                        findViewById<View>(ViewIdConstants.button_refresh).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.refreshIfNeeded()
                            }
                        }

                        findViewById<View>(ViewIdConstants.button_confirm).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.saveScreenshot()
                            }
                        }

                        findViewById<View>(ViewIdConstants.button_play).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.focusOnSelection()
                            }
                        }

                        // A tap opens PrefActivity with Category 7 and a long press with Category
                        // 0, both under request code 1003. Returning true consumes the long press,
                        // so the tap handler does not also fire.
                        findView(ViewIdConstants.button_options).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                val optionsIntent = Intent(finder.mMainActivity, PrefActivity::class.java)
                                optionsIntent.putExtra("Category", 7)
                                finder.mMainActivity!!.startActivityForResult(optionsIntent, 1003)
                            }
                        }
                        findView(ViewIdConstants.button_options).setOnLongClickListener {
                            if (finder.mMainActivity != null) {
                                val optionsIntent = Intent(finder.mMainActivity, PrefActivity::class.java)
                                optionsIntent.putExtra("Category", 0)
                                finder.mMainActivity!!.startActivityForResult(optionsIntent, 1003)
                            }
                            true
                        }
                        // After toggling, refreshButtons updates the button's selected state from
                        // MainActivity's flag.
                        findView(ViewIdConstants.button_focal_length_guides_augmented).setOnClickListener {
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.toggleFocalLengthGuides()
                                refreshButtons()
                            }
                        }
                        findView(ViewIdConstants.button_contour_augmented).setOnClickListener {
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.toggleGroundContour()
                                refreshButtons()
                            }
                        }
                        findView(ViewIdConstants.button_level).setOnClickListener {
                            onLevelClick(it)
                        }
                        // Only visible ViewFinderLayer children are redrawn after layout. Hidden
                        // layers are skipped until they are shown.
                        val n = layerCount
                        for (i in 0 until n) {
                            val view = getLayerAt(i)
                            if (view is ViewFinderLayer && view.visibility == View.VISIBLE) {
                                view.invalidate()
                            }
                        }
                    }
                }
            })
        }
    }

    // constrain height = width
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent measures first, then the smaller side is used for both: 1080 by 1920 becomes
        // 1080 by 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = Math.min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size) // this is the important line
    }

}

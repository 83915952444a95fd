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
import com.dorvodor.photographertools.common.ColorRes
import com.dorvodor.photographertools.common.DimenRes
import com.dorvodor.photographertools.common.DrawableRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.ViewIdConstants
import app.overlay.MapState
import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import app.ephemeris.PhotoPlanCache
import app.camera.PanoramaCalculator

class AugmentedViewFinder : FrameLayout, ViewFinder {

    protected var mLeftBearing = 0.0
    protected var mRightBearing = 0.0
    protected var mBottomElevation = 0.0

    protected var mLeft = 0.0
    protected var mRight = 0.0
    protected var mBottom = 0.0

    protected var mTop = 0.0

    protected lateinit var mPaintText: Paint
    protected lateinit var mTextBounds: Rect
    protected var mTextWidth = 0
    protected var mTextHeight = 0

    private lateinit var playBitmap: Bitmap
    private lateinit var pauseBitmap: Bitmap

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

    private var vfEnabled = false

    fun setPreviewBounds(bounds: RectF?) {
        previewBounds = bounds
    }

    fun setVFEnabled(enabled: Boolean) {
        vfEnabled = enabled
    }

    override fun refreshButtons() {
        // Play
        val minTime = PhotoPlanCache.getSelectedTime() ?: PhotoPlanCache.getLatestMinTime()
        val playButton = findButtonView(ViewIdConstants.button_play)
        if (MainActivity.isFreeEdition) {
            // Free Edition
            if ((AppSettings.displayMode == EphemerisType.Stars && PhotoPlanCache.isEnabled && minTime != null)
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
                val playImageView = playButton as ImageButton
                playButton.visibility = View.VISIBLE
                // The button is dimmer while a sync is pending and shows pause instead of play.
                // With no pending sync, it is half transparent and shows play.
                playButton.alpha = if (AppSettings.syncPending) 0.2f else .5f
                playImageView.setImageBitmap(if (AppSettings.syncPending) pauseBitmap else playBitmap)
            } else {
                playButton.visibility = View.GONE

            }
        } else {
            // In any edition other than the free one, the play button is always hidden.
            playButton.visibility = View.GONE
        }

        // Shutter
        val shutterButton = findButtonView(ViewIdConstants.button_shutter)
        // Shutter, refresh, confirm and level visibility depend only on the live camera and
        // magnetic flags. Shutter and level appear without magnetic sensing, refresh and confirm
        // with it. Level also needs GPS.
        if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled)
            shutterButton.visibility = View.VISIBLE
        else
            shutterButton.visibility = View.GONE

        // Refresh
        val refreshButton = findButtonView(ViewIdConstants.button_refresh)
        if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled)
            refreshButton.visibility = View.VISIBLE
        else
            refreshButton.visibility = View.GONE

        // Confirm
        val confirmButton = findButtonView(ViewIdConstants.button_confirm)
        if (MainActivity.isLiveCamera && MainActivity.isMagneticEnabled)
            confirmButton.visibility = View.VISIBLE
        else
            confirmButton.visibility = View.GONE

        // Vertical level
        val levelButton = findButtonView(ViewIdConstants.button_level)
        if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && MainActivity.isGpsEnabled)
            levelButton.visibility = View.VISIBLE
        else
            levelButton.visibility = View.GONE
        // The level button's selected state follows vfEnabled even when the button is hidden.
        levelButton.isSelected = vfEnabled

        // Focal length ruler
        val focalLengthButton = findButtonView(ViewIdConstants.button_focal_length_guides_augmented)
        focalLengthButton.isSelected = MainActivity.isFocalLengthGuidesShown
        focalLengthButton.visibility = View.VISIBLE

        // Contour
        val contourButton = findButtonView(ViewIdConstants.button_contour_augmented)
        contourButton.isSelected = MainActivity.isLabelShown
        contourButton.visibility = View.VISIBLE

        // Options
        val optionsButton = findButtonView(ViewIdConstants.button_options)
        if (MainActivity.isOptionsButtonVisible)
            optionsButton.visibility = View.VISIBLE
        else
            optionsButton.visibility = View.GONE

        val levelView = findViewById<View>(ViewIdConstants.level)
        levelView.invalidate()
        // The level view also requires this view to be enabled. That is a different flag from
        // vfEnabled, which only toggles the button's selected state.
        levelView.visibility =
            if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && isEnabled) View.VISIBLE else View.GONE
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun getViewBounds(): RectF {
        // Until preview bounds are set, the whole view is used. Passing null restores this
        // fallback.
        return previewBounds ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun getViewWidth(): Float {
        return getViewBounds().width()
    }

    override fun getViewHeight(): Float {
        return getViewBounds().height()
    }

    override fun getLayerCount(): Int {
        return childCount
    }

    override fun getLayerView(index: Int): View {
        return getChildAt(index)
    }

    fun getLayerBounds(): RectF {
        return getViewBounds()
    }

    /**
     * The order matters here: all six angles must be stored before projecting, because the edge
     * projections are taken relative to the centre elevation and centre bearing. Call this again
     * whenever MapState heading, tilt or angle of view changes, or the projections below will use
     * stale edges.
     */
    override fun updateViewAngles() {
        mCenterElevation = getViewElevation()
        mBottomElevation = getViewElevation1()
        mTopElevation = getViewElevation2()
        mCenterBearing = getViewBearing()
        mLeftBearing = getViewBearing1()
        mRightBearing = getViewBearing2()

        val centerElevationRad = Math.toRadians(mCenterElevation)
        // The top and bottom edges are projected with zero bearing offset. The left and right
        // edges are projected at the centre elevation, so mLeft, mTop, mRight and mBottom are the
        // extents of the projected frame along its centre lines.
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
     * This is a straight linear map of angles between the stored edge angles. It does not use the
     * centre-based projection that projectAngle uses, so the two can differ for the same angle.
     */
    override fun projectAngles(azimuth: Double, elevation: Double, clip: Boolean): PointF {
        return ExposureSimulator.projectLinear(
            azimuth, mLeftBearing, mRightBearing,
            elevation, mBottomElevation, mTopElevation, clip
        )
    }

    override fun projectAngleArrays(azimuth: DoubleArray, elevation: DoubleArray): Array<PointF> {
        return ExposureSimulator.projectPoints(azimuth, mCenterBearing, mLeftBearing, mRightBearing,
            elevation, mCenterElevation, mBottomElevation, mTopElevation, mTop, mBottom, mLeft, mRight, 1)
    }

    override fun projectAngle(azimuth: Double, elevation: Double): PointF {
        return ExposureSimulator.projectPoint(azimuth, mCenterBearing, mLeftBearing, mRightBearing,
            elevation, mCenterElevation, mBottomElevation, mTopElevation, mTop, mBottom, mLeft, mRight, 1)
    }

    override fun canShowPreview(): Boolean {
        // This throws if mMainActivity has not been assigned. The click listeners, by contrast,
        // check for null first.
        return (mMainActivity!!.canShowPreview())
    }

    override fun getHorizontalAngleOfView(): Double {
        return MapState.horizontalLength
    }

    override fun getVerticalAngleOfView(): Double {
        return MapState.verticalLength
    }

    override fun getViewBearing(): Double {
        return MapState.headingAngle
    }

    override fun getViewBearing1(): Double {
        // The left and right edge bearings are normalized, so the left edge can be numerically
        // larger than the right. With heading 10 and a 60 degree view, this gives 340 and 40.
        return PanoramaCalculator.normalizeAngle(getViewBearing() - getHorizontalAngleOfView() / 2)
    }

    override fun getViewBearing2(): Double {
        return PanoramaCalculator.normalizeAngle(getViewBearing() + getHorizontalAngleOfView() / 2)
    }

    override fun getViewElevation(): Double {
        return MapState.tiltAngle
    }

    override fun getViewElevation1(): Double {
        // Elevation edges are not normalized or clamped. With tilt 80 and a 40 degree vertical
        // view, the top is 100.
        return getViewElevation() - getVerticalAngleOfView() / 2
    }

    override fun getViewElevation2(): Double {
        return getViewElevation() + getVerticalAngleOfView() / 2
    }

    override fun findButtonView(viewId: Int): View {
        return findViewById(viewId)
    }

    override fun isInView(azimuth: Double, elevation: Double): Boolean {
        // When the map is not a panorama, every angle counts as in view. Otherwise the azimuth
        // must fall in the arc from left to right bearing, which may wrap through 0/360, and the
        // elevation must lie between bottom and top. Both values are rounded through Float before
        // the test.
        return !MapState.isPanorama || (PanoramaCalculator.isAngleInArc(azimuth.toFloat().toDouble(), mLeftBearing, mRightBearing) && PanoramaCalculator.isWithin(elevation.toFloat().toDouble(), mBottomElevation, mTopElevation))
    }

    var mMainActivity: MainActivity? = null

    class LevelDataProvider : Level.DataProvider {
        override fun isAvailable(): Boolean {
            return true
        }

        override val roll: Float
            get() = MapState.samples.toFloat()
        override val pitch: Float
            get() = MapState.tiltAngle.toFloat()
    }

    private fun onLevelClick(view: View) {
        // Each click flips vfEnabled and replaces the data provider with a fresh one. Visibility
        // is then recomputed with the same rule that refreshButtons uses.
        vfEnabled = !vfEnabled
        view.isSelected = vfEnabled

        val levelView = findViewById<View>(ViewIdConstants.level) as Level
        levelView.dataProvider = LevelDataProvider()
        levelView.visibility = if (MainActivity.isLiveCamera && !MainActivity.isMagneticEnabled && isEnabled) View.VISIBLE else View.GONE
    }

    companion object {}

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

    protected fun initialize() {
        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText.style = Paint.Style.FILL
        mPaintText.textSize = resources.getDimension(DimenRes.scaleText)
        mPaintText.textAlign = Paint.Align.CENTER
        mPaintText.color = resources.getColor(ColorRes.info)
        mTextBounds = Rect()
        // "360" is measured once as a sample of the label text. Its width and height are then
        // reused for spacing.
        mPaintText.getTextBounds("360", 0, 3, mTextBounds)
        mTextWidth = mTextBounds.width()
        mTextHeight = mTextBounds.height()

        val player_play = resources.getDrawable(DrawableRes.label_player_play)
        // These casts throw unless each resource is a plain bitmap drawable.
        playBitmap = (player_play as BitmapDrawable).bitmap
        val player_pause = resources.getDrawable(DrawableRes.label_player_pause)
        pauseBitmap = (player_pause as BitmapDrawable).bitmap

        val view_full_screen = resources.getDrawable(DrawableRes.label_view_full_screen)
        fullScreenBitmap = (view_full_screen as BitmapDrawable).bitmap
        val view_restore_full_screen = resources.getDrawable(DrawableRes.label_view_restore_full_screen)
        restoreFullScreenBitmap = (view_restore_full_screen as BitmapDrawable).bitmap
        // Click listeners and the layer redraw are set up on global layout, not in the
        // constructor. Only after layout do the child buttons have a size, and getViewBounds() can
        // report a non-zero width.
        val vto = viewTreeObserver
        if (vto != null) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This listener is never removed, so it runs on every layout pass and
                    // re-attaches every listener each time. Setting a listener replaces the old
                    // one, so the effect does not pile up.
                    if (getViewBounds().width() > 0) {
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

                        findButtonView(ViewIdConstants.button_options).setOnClickListener { view ->
                            if (finder.mMainActivity != null) {
                                val optionsIntent = Intent(finder.mMainActivity, PrefActivity::class.java)
                                // A short click opens preferences at category 7, while a long
                                // click (below) opens category 0. Both use request code 1003 for
                                // the result.
                                optionsIntent.putExtra("Category", 7)
                                finder.mMainActivity!!.startActivityForResult(optionsIntent, 1003)
                            }
                        }
                        findButtonView(ViewIdConstants.button_options).setOnLongClickListener {
                            if (finder.mMainActivity != null) {
                                val optionsIntent = Intent(finder.mMainActivity, PrefActivity::class.java)
                                optionsIntent.putExtra("Category", 0)
                                finder.mMainActivity!!.startActivityForResult(optionsIntent, 1003)
                            }
                            // Returning true consumes the long press, so the short-click listener
                            // does not also fire.
                            true
                        }
                        findButtonView(ViewIdConstants.button_focal_length_guides_augmented).setOnClickListener {
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.toggleFocalLengthGuides()
                                // Refreshing right after the toggle keeps each button's selected
                                // state in step with the new MainActivity flag.
                                refreshButtons()
                            }
                        }
                        findButtonView(ViewIdConstants.button_contour_augmented).setOnClickListener {
                            if (finder.mMainActivity != null) {
                                finder.mMainActivity!!.toggleGroundContour()
                                refreshButtons()
                            }
                        }
                        findButtonView(ViewIdConstants.button_level).setOnClickListener {
                            onLevelClick(it)
                        }
                        // Only visible FinderLayer2 children are redrawn after layout. Hidden
                        // layers are skipped until they are shown.
                        val n = getLayerCount()
                        for (i in 0 until n) {
                            val view = getLayerView(i)
                            if (view is FinderLayer2 && view.visibility == View.VISIBLE) {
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
        // Measure normally first so measuredWidth and measuredHeight hold the parent's
        // constraints, then shrink to a square of the smaller side. For example, 1080 by 1920
        // becomes 1080 by 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = Math.min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size) // this is the important line
    }

}

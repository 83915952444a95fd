/*
 * Owns the ephemeris pager and the page objects, and drives every page through two steps.
 * refresh() works the sky out for ShootState.targetForMode at CalendarController's time, first
 * through PlanSettings and then through the cache or state object of the page shown; refreshView()
 * only redraws that page. Views are built lazily: the pager holds one FrameLayout per type, and
 * the page's view is made and put into it the first time showPage runs for that type.
 * PlanSettings.displayMode is the shared switch both steps read. The companion holds helpers the
 * pages share: the finder's pager over SunMoonCache, pickers, plural labels and height dialogs.
 */
package app.ephemeris

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.preference.Preference
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.common.DialogUtils
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.overlay.ShootState
import app.valueitem.ListItem
import astro.MapKeys
import astro.MoonPhase
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.controls.FitViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.viewpagerindicator.RoundedRectanglePageIndicator
import java.util.Calendar

/**
 * The ephemeris pages of the main screen, one for each EphemerisType that has a page, in a pager
 * under a tab strip (the container the main screen gives), and the helpers the pages share. Swiping
 * or tapping a tab shows that page and makes it the plan's (PlanSettings.displayMode). The main
 * screen holds it as modeController (and mapFragment); refresh() works the plan's sky out for the
 * camera's place and the calendar's time and redraws the page shown.
 */
class MapFragment(private val activity: MainActivity, private val container: ViewGroup) {
    /**
     * The page objects are made with the fragment, but each builds its view only when pageView
     * first asks for it.
     */
    private val riseSetPage = SunMoonPanel()
    private val twilightPage = EphemerisTwilightView()
    private val specialHoursPage = EphemerisSpecialHoursView()
    private val milkyWayPage = MilkyWayPanel()
    private val lightShadowPage = EphemerisLightShadowCard()
    private val rainbowPage = RainbowPanel()
    private val meteorPage = MeteorShowerCard()
    private val cloudPage = CloudPanel()
    private val positionPage = SunMoonPositionPanel()
    private val eclipsePage = EclipsePanel()
    private val finderPage = FinderPanel()
    private val satellitePassPage = SatellitePassPanel()
    private val milkyWaySeekerPage = MilkyWaySeekerView()
    /**
     * Public, so other code can reach the tide pages and the alignment page directly.
     */
    val tidePanel = TidePanel()
    val tideSearchPanel = TideSearchPanel()
    private val auroraPage = AuroraPanel()
    private val darkSkyPage = DarkSkyPanel()
    val alignmentPage = ProfileView()
    private val peakPage = PeakSearchListener()
    private val landmarkPage = SearchPanel()
    private val lookoutPage = LookoutPanel()
    private val hotspotPage = HotspotPanel()
    private val sequencePage = SequenceControls()
    /**
     * Views already built, by type; filled only by pageView.
     */
    private val pages = HashMap<EphemerisType, View?>()

    /**
     * The pager's pages: each a holder (with the page's view id, EphemerisType.iconRes) that gets the
     * page's view when the page is first shown, so that the pages beside it aren't made before then.
     */
    private val pageTypes = EphemerisType.entries.filter { it !in NO_PAGE }
    /**
     * One holder per type, made on demand. It stays here even when the pager drops it, and keeps
     * the page view inside.
     */
    private val holders = HashMap<EphemerisType, FrameLayout>()
    /**
     * Looked up in the container the main screen gives, before init uses it.
     */
    private val pager: FitViewPager = container.findViewById(R.id.pager)

    init {
        // the pages draw the sun, the moon and the bodies' icons
        SkyBitmaps.loadBitmaps(activity)
        // The pager keeps a reference back to this fragment.
        pager.mEphemerisController = this
        // With the adapter set, the pager can ask for holders; page views still come only through
        // showPage.
        pager.adapter = PagesAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A swipe or a tab tap that changes the page ends in showPage for the new type, which
            // also makes that type the plan's mode.
            override fun onPageSelected(position: Int) = showPage(pageTypes[position])
        })
        val tabs = container.findViewById<SmartTabLayout>(R.id.ephemeris_tabs)
        // The tab strip and the indicator each get a PageIndicatorColorProvider built on this
        // fragment, whose categoryForPage gives each position's EphemerisType ordinal.
        tabs.setCustomTabColorizer(TabIndicatorColorProvider(PageIndicatorColorProvider(this, tabs)))
        // Tabs and indicator follow the same pager, so they move together.
        tabs.setViewPager(pager)
        val indicator = container.findViewById<RoundedRectanglePageIndicator>(R.id.page_indicator)
        indicator.setViewPager(pager)
        indicator.setColorProvider(PageIndicatorColorProvider(this, indicator))
    }

    /** Shows the page of type (the pager jumps to it) and fills it in. */
    fun show(type: EphemerisType) {
        // -1 when type has no page (NO_PAGE).
        val position = pageTypes.indexOf(type)
        // setCurrentItem reaches showPage through onPageSelected, so showPage is called directly
        // only when the pager won't move: the page is already current, or type has no page.
        // Example: show(Twilight) while on RiseAndSet jumps there without animation, and the
        // listener fills Twilight in.
        if (position >= 0 && position != pager.currentItem) pager.setCurrentItem(position, false) else showPage(type)
    }

    /** The page of type becomes the plan's page, and shows filled in; the pages come back if a swipe down hid them. */
    private fun showPage(type: EphemerisType) {
        // Set first, because refresh and refreshView both pick their branch from it.
        PlanSettings.displayMode = type
        container.visibility = View.VISIBLE
        // The page view is added only while it has no parent, so later showings reuse it; adding a
        // view that already has a parent would throw. A type with no view adds nothing.
        pageView(type)?.takeIf { it.parent == null }?.let { holder(type).addView(it) }
        refresh()
    }

    /** A downward swipe over the pages hides them, leaving the map the room; showing a page brings them back. */
    fun onSwipeDown() {
        container.visibility = View.GONE
    }

    /** The category of the page at a pager position, for the indicators' colours: its EphemerisType's ordinal (-1 for none). */
    fun categoryForPage(position: Int): Int = pageTypes.getOrNull(position)?.ordinal ?: -1

    /**
     * Made with the activity's context the first time a type is asked for; its view id is the
     * type's iconRes.
     */
    private fun holder(type: EphemerisType): FrameLayout = holders.getOrPut(type) { FrameLayout(activity).also { it.id = type.iconRes } }

    private inner class PagesAdapter : PagerAdapter() {
        /**
         * Pager position i is pageTypes[i]: EphemerisType order without the NO_PAGE types.
         */
        override fun getCount() = pageTypes.size

        /**
         * Tab labels come from each type's pagesRes.
         */
        override fun getPageTitle(position: Int): CharSequence = activity.getString(pageTypes[position].pagesRes)

        /**
         * instantiateItem returns the holder view itself, so identity decides the match.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        /**
         * Adds the holder to the pager, empty or not; showPage puts the page view into it.
         */
        override fun instantiateItem(group: ViewGroup, position: Int): Any =
            holder(pageTypes[position]).also { group.addView(it) }

        /**
         * Only the holder leaves the pager. It stays in holders with its page view, ready for the
         * next instantiateItem.
         */
        override fun destroyItem(group: ViewGroup, position: Int, item: Any) = group.removeView(item as View)
    }

    /**
     * Builds a type's view once and keeps it in pages. Each branch runs the page's own setup with
     * the activity, drops the setup's result through let, and then reads the view the setup made.
     * getOrPut treats a stored null as absent, so types that fall to else are asked again on each
     * call and still give null.
     */
    private fun pageView(type: EphemerisType): View? = pages.getOrPut(type) {
        when (type) {
            EphemerisType.RiseAndSet -> riseSetPage.createView(activity).let { riseSetPage.getView() }
            EphemerisType.Twilight -> twilightPage.inflateView(activity).let { twilightPage.view }
            EphemerisType.BlueGolden -> specialHoursPage.bindView(activity).let { specialHoursPage.view }
            EphemerisType.MilkyWay -> milkyWayPage.inflate2(activity).let { milkyWayPage.getView() }
            EphemerisType.LightShadow -> lightShadowPage.attach(activity).let { lightShadowPage.view }
            EphemerisType.Rainbow -> rainbowPage.inflateView(activity).let { rainbowPage.view }
            EphemerisType.MeteorShower -> meteorPage.attachActivity(activity).let { meteorPage.getRootView() }
            EphemerisType.CloudDistance -> cloudPage.attachActivity(activity).let { cloudPage.getCloudView() }
            EphemerisType.Position -> positionPage.attach(activity).let { positionPage.getView() }
            EphemerisType.Eclipses -> eclipsePage.attach(activity).let { eclipsePage.panelView }
            EphemerisType.Finder -> finderPage.attachToActivity(activity).let { finderPage.rootView }
            EphemerisType.SatellitePass -> satellitePassPage.attachActivity(activity).let { satellitePassPage.view }
            EphemerisType.MilkyWaySeeker -> milkyWaySeekerPage.bindView(activity).let { milkyWaySeekerPage.getView() }
            EphemerisType.Tide -> tidePanel.attachActivity(activity).let { tidePanel.view }
            EphemerisType.TideSearch -> tideSearchPanel.attach(activity).let { tideSearchPanel.rootView }
            EphemerisType.Aurora -> auroraPage.attach(activity).let { auroraPage.getRoots() }
            EphemerisType.DarkSky -> darkSkyPage.attach(activity).let { darkSkyPage.rootView }
            // These two come from the panels made once below, which refreshView also uses, so both
            // steps reach the same objects.
            EphemerisType.AirplaneTransit -> airplanePanel().view
            EphemerisType.RocketTransit -> transitView.view
            EphemerisType.Alignment -> alignmentPage.attachTo(activity).let { alignmentPage.getView() }
            EphemerisType.Peak -> peakPage.attachToActivity(activity).let { peakPage.getRootView() }
            EphemerisType.Landmark -> landmarkPage.attach(activity).let { landmarkPage.view }
            EphemerisType.Lookout -> lookoutPage.attach(activity).let { lookoutPage.rootView }
            EphemerisType.Hotspot -> hotspotPage.bind(activity).let { hotspotPage.rootView }
            EphemerisType.SatelliteTransit -> satelliteTransitPage.attachActivity(activity).let { satelliteTransitPage.getView() }
            EphemerisType.Sequence -> sequencePage.bindView(activity).let { sequencePage.rootView }
            else -> null
        }
    }

    /** The sky for the camera's place at the calendar's time, then the page shown. */
    fun refresh() {
        // Without a target place nothing happens, not even the redraw.
        val place = ShootState.targetForMode ?: return
        val time = CalendarController.currentTimeMillis()
        // The plan's sky is worked out for every page first; the branches below add only what the
        // page shown needs.
        PlanSettings.refresh(place, time, CalendarController.timeZoneId)
        when (PlanSettings.displayMode) {
            EphemerisType.MilkyWay -> TransitCache.refresh(place, time)
            EphemerisType.LightShadow -> {
                // Three steps in this order, each for the same place and time; the light step uses
                // LightingState.priority.
                LightingState.refreshCalculator(place, time)
                LightingState.updatePosition(place, time)
                LightingState.updateLight(place, time, LightingState.priority, null)
            }
            EphemerisType.Rainbow -> BearingRangeCache.update(place, time)
            EphemerisType.MeteorShower -> MeteorData.update(place, time)
            EphemerisType.CloudDistance -> {
                TransitCache.refresh(place, time)
                SunMoonPoints.update(place, time)
            }
            EphemerisType.Eclipses -> EclipseListManager.updateEclipses(place, time)
            EphemerisType.Finder -> {
                // The finder searches for the place with the second argument null, and
                // updateResultIndex then picks the index within the new results.
                SunMoonCache.refresh(place, null)
                finderPage.updateResultIndex()
            }
            EphemerisType.SatellitePass -> SatelliteManager.update(place, time)
            EphemerisType.MilkyWaySeeker -> {
                // The route filter accepts every route.
                TransitCache.updateRoutes(place, time) { _, _ -> true }
                milkyWaySeekerPage.updateSelection()
            }
            EphemerisType.Tide -> SolarState.refresh(place, time)
            // Fetched with a callback that redraws the page once more when the data arrives, on
            // top of the redraw at the end.
            EphemerisType.DarkSky -> MineZoModel.fetchData(activity, place) { refreshView() }
            EphemerisType.TideSearch -> {
                // Rise and set for the place, with both further arguments null; the selected index
                // is then brought up to date.
                SolarState.computeRiseSet(place, null, null)
                tideSearchPanel.updateSelectedIndex()
            }
            EphemerisType.AirplaneTransit -> SunPlanner.onLocationUpdate(place, time)
            EphemerisType.RocketTransit -> RocketTrackState.update(place, time)
            EphemerisType.Alignment -> alignmentPage.syncSelectedPage()
            EphemerisType.Peak -> peakPage.refreshPeaks()
            EphemerisType.Hotspot -> hotspotPage.refreshSearch()
            EphemerisType.Sequence -> {
                SkyDataCache.buildRows(place)
                sequencePage.refreshSelection()
            }
            else -> {}
        }
        // Every branch, including the pages with no work of their own, ends in the redraw of the
        // page shown.
        refreshView()
    }

    /** Redraws the page shown from the plan's sky as it stands. */
    fun refreshView() {
        // No sky is worked out here, apart from LightShadow's checkLight; each page redraws from
        // what refresh left in the caches.
        when (PlanSettings.displayMode) {
            EphemerisType.RiseAndSet -> riseSetPage.refresh()
            EphemerisType.Twilight -> twilightPage.updateTimes()
            EphemerisType.BlueGolden -> specialHoursPage.updateTimes()
            EphemerisType.MilkyWay -> milkyWayPage.updateView()
            EphemerisType.LightShadow -> {
                // The page is drawn at once and again whenever checkLight calls back; without a
                // target place only the direct redraw runs.
                ShootState.targetForMode?.let { LightingState.checkLight(it, CalendarController.currentTimeMillis()) { lightShadowPage.refresh(true) } }
                lightShadowPage.refresh(true)
            }
            EphemerisType.Rainbow -> rainbowPage.updateEphemerisViews()
            EphemerisType.MeteorShower -> meteorPage.bindData()
            EphemerisType.CloudDistance -> cloudPage.refreshDistanceLabels()
            EphemerisType.Position -> positionPage.refreshViews()
            EphemerisType.Eclipses -> eclipsePage.refresh()
            EphemerisType.Finder -> finderPage.refreshView()
            EphemerisType.SatellitePass -> satellitePassPage.refresh()
            EphemerisType.MilkyWaySeeker -> milkyWaySeekerPage.updateDisplay()
            EphemerisType.Tide -> tidePanel.updateView()
            EphemerisType.TideSearch -> tideSearchPanel.updateViews()
            EphemerisType.Aurora -> auroraPage.refresh()
            EphemerisType.DarkSky -> darkSkyPage.updateView()
            // airplanePanel() builds the panel if refreshView comes before pageView has.
            EphemerisType.AirplaneTransit -> airplanePanel().refreshViews()
            EphemerisType.RocketTransit -> transitView.refreshViews()
            EphemerisType.Alignment -> alignmentPage.refreshView()
            EphemerisType.Peak -> peakPage.updateLabels()
            EphemerisType.Landmark -> landmarkPage.refresh()
            EphemerisType.Lookout -> lookoutPage.refresh()
            EphemerisType.Hotspot -> hotspotPage.refreshView()
            EphemerisType.SatelliteTransit -> satelliteTransitPage.updateView()
            EphemerisType.Sequence -> sequencePage.updateRowsUi()
            else -> {}
        }
    }

    /** The finder's target changed: it searches again and shows what it finds. */
    fun refreshResults() = refresh()

    /** A search setting of the page changed (the satellite's days ahead): the page works its results out again. */
    fun resetState() = refresh()

    /** A list of results opens over the page: the map stops following the location until it comes back. */
    fun pauseUpdates() {
        MainActivity.mapView?.pauseUpdates()
    }

    /** A value of the plan changed: the sky, the page and the tools drawn over the map. */
    fun refreshOverlay() {
        refresh()
        // With no overlay view only the sky and the page are refreshed.
        activity.overlayView?.invalidate()
    }

    /** The sun and moon tracks were turned on or off: the tools over the map draw them again, and with moveMap the map too. */
    fun showTrack(moveMap: Boolean, animate: Boolean) = refreshMap(moveMap)

    /** Shows the page that the plan names (PlanSettings.displayMode, which finderState sets). */
    fun showPlans() = show(PlanSettings.displayMode)

    /** The exposure controls, and the airplane and rocket transit pages, made once and kept. */
    private val exposurePanel = ExposurePanel()
    /**
     * Made and set up by airplanePanel() on first use.
     */
    private var airplanePanel: AirplanePanel? = null
    /**
     * Attached to the activity on first use, by either pageView or refreshView.
     */
    val transitView: RocketTransitView by lazy { RocketTransitView().also { it.attachTo(activity) } }
    /** The satellite transit page: the search for the satellite crossing the sun or the moon. */
    private val satelliteTransitPage = SatelliteTransitPanel()

    fun exposurePanel(): ExposurePanel = exposurePanel

    /**
     * setup runs once, before the panel is stored, so every later call gets the same set-up panel.
     */
    fun airplanePanel(): AirplanePanel = airplanePanel ?: AirplanePanel().also {
        it.setup(activity)
        airplanePanel = it
    }

    /** Redraws the page shown; with full, the plan's sky is worked out again first. */
    fun updateDisplay(full: Boolean = true) {
        // full runs refresh (sky and redraw); otherwise only refreshView runs.
        if (full) refresh() else refreshView()
    }

    /**
     * Alias of refreshView; refreshResult below is an alias of refresh.
     */
    fun redraw() = refreshView()

    fun refreshResult() = refresh()

    /** A value the tools draw changed: the page, and with full the tools over the map too. */
    fun refreshPanel(full: Boolean = true) {
        // full also invalidates the tools over the map, through refreshOverlay.
        if (full) refreshOverlay() else refreshView()
    }

    /** The plan changed what the map shows; moveMap also reloads the map itself. */
    fun refreshMap(moveMap: Boolean) {
        // The sky and the page are always refreshed and the overlay invalidated; only moveMap
        // reloads the map view.
        refreshOverlay()
        if (moveMap) MainActivity.mapView?.refreshMap()
    }

    /** The exposure is worked out again for the values set and the tools redrawn. */
    fun updateMapExposure() {
        // Same steps as ExposurePanel.resetPanel, but on this fragment's activity's overlay.
        ExposureController.apply()
        activity.overlayView?.invalidate()
    }

    fun resetExposureView() = exposurePanel.resetPanel()

    /** No marker stays picked on the map (its info window closes). */
    fun clearMarkerSelection() {
        // The selection is cleared even when there is no map view to close an info window.
        MainActivity.selectedMarker = null
        MainActivity.mapView?.hideInfoWindow()
    }

    /** Asks for a number, shown with value; onPicked gets the number typed, or null when none. */
    fun pickValue(title: String, value: Double, onPicked: (Any?) -> Unit) {
        val input = EditText(activity)
        // Signed decimals, so negative values can be typed.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        // A NaN value starts the field empty.
        if (!value.isNaN()) input.setText(value.toString())
        // Examples: "-2.5" gives -2.5, and an empty or unparsable field gives null. Cancel calls
        // nothing.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(input)
            .setPositiveButton(StringResourceIds.action_set) { _, _ -> onPicked(input.text.toString().toDoubleOrNull()) }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    /** A target's path drawn on the map: refresh() draws it again, show() also brings it into view. */
    class MapTrack(private val points: () -> List<LatLng2>?) {
        fun refresh() {
            // Without a map nothing is drawn.
            val mapView = MainActivity.mapView ?: return
            // All points are removed first, so a null or empty track clears the path from the map.
            mapView.removePoints()
            points()?.takeIf { it.isNotEmpty() }?.let { mapView.addPoints(it) }
        }

        fun show() {
            refresh()
            // points() is read again; a null or empty track leaves the camera where it is.
            val track = points()?.takeIf { it.isNotEmpty() } ?: return
            // Grows bounds around every point, then moves the camera to that box's corners.
            val bounds = track.fold(LatLngBounds2.LatLngBoundsBuilder()) { builder, point -> builder.include(point) }.build()
            MainActivity.mapView?.moveCameraBounds(bounds.northeast, bounds.southwest, true)
        }
    }

    /** The tracks of the alignment page's targets: the planned flight, the rocket, the picked satellite. */
    fun airplaneTrack() = MapTrack { SunPlanner.trackPoints }
    /**
     * Each call makes a new MapTrack whose lambda reads its source each time it draws, so it shows
     * the current track.
     */
    fun rocketTrack() = MapTrack { RocketTrackState.trajectory }
    /**
     * The satellite's positions are turned into LatLng2 on every read.
     */
    fun satelliteTrack() = MapTrack { SatelliteManager.getTrackPositions()?.map { LatLng2(it.latitude, it.longitude) } }

    /** Asks for the camera's height above the ground (metres) and shows it in the preference's summary. */
    fun showCameraHeightDialog(context: Context?, preference: Preference) {
        val input = EditText(context)
        // No sign flag, so the camera height can't be typed as negative.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Filled with the current adjustment.
        input.setText(camera.CameraHeight.adjustment.toString())
        AlertDialog.Builder(context)
            .setTitle(StringResourceIds.label_camera_height)
            .setView(input)
            .setPositiveButton(StringResourceIds.action_set) { _, _ ->
                input.text.toString().toFloatOrNull()?.let {
                    camera.CameraHeight.adjustment = it
                    preference.summary = it.toString()
                    refreshOverlay()
                }
            }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    companion object {
        /** The EphemerisTypes that have no page of their own. */
        private val NO_PAGE = setOf(EphemerisType.Stars, EphemerisType.Timelapse, EphemerisType.Exposure, EphemerisType.FlightPlanning)

        /**
         * An option of a dialog of options (OptionClickListener): the one at index is picked and marked, the
         * button shows its icon and the label its description, the dialog closes and the page and the tools
         * are drawn again.
         */
        @JvmStatic
        fun handleOptionClick(controller: MapFragment, views: Array<View>, index: Int, button: ImageButton, label: TextView,
                              dialog: AlertDialog, view: View) {
            // Only the option at index is marked selected; all the others are cleared.
            views.forEachIndexed { i, option -> option.isSelected = i == index }
            (view as? ImageView)?.drawable?.let { button.setImageDrawable(it) }
            label.text = view.contentDescription
            dialog.dismiss()
            // refreshOverlay works the sky out again and invalidates the tools.
            controller.refreshOverlay()
        }

        /**
         * The finder's pager: the days searched, the result shown (index + 1) of all found, the step buttons
         * (off at either end) and the progress while the search has no results yet.
         */
        fun updatePager(root: View, startId: Int, endId: Int, pagesId: Int, totalId: Int, previousId: Int, nextId: Int,
                        progressId: Int, results: List<*>?, reference: List<*>?, index: Int) {
            // Dates are written in CalendarController's time zone.
            val tz = CalendarController.timeZone
            // The start day comes from SunMoonCache.getTime() and the end day from
            // getZoneOffsetMillis().
            root.findViewById<TextView>(startId).text = DateTimeFormats.formatDateOnlyMillis(root.context, SunMoonCache.getTime(), tz)
            root.findViewById<TextView>(endId).text = DateTimeFormats.formatDateOnlyMillis(root.context, SunMoonCache.getZoneOffsetMillis(), tz)
            // The count is taken from reference, not results; a null list counts 0.
            val count = reference?.size ?: 0
            // Example: index 2 of 5 shows 3 and /5 with both steps on. Index -1 shows "-" with
            // previous off. With 0 results both steps are off.
            root.findViewById<TextView>(pagesId).text = if (index in 0 until count) (index + 1).toString() else "-"
            root.findViewById<TextView>(totalId).text = "/$count"
            root.findViewById<View>(previousId).isEnabled = index > 0
            root.findViewById<View>(nextId).isEnabled = index < count - 1
            // The progress shows while results is still null.
            root.findViewById<View>(progressId).visibility = if (results == null) View.VISIBLE else View.GONE
        }

        /** The days searched open a date picker: the day picked starts (or ends) the search, which runs again. */
        fun setupDateRange(root: View, startId: Int, endId: Int) {
            // The start picker writes SunMoonCache.cachedTime and the end picker zoneOffset; each
            // opens on the day it shows.
            root.findViewById<View>(startId).setOnClickListener { pickDay(it, SunMoonCache.getTime()) { day -> SunMoonCache.cachedTime = day } }
            root.findViewById<View>(endId).setOnClickListener { pickDay(it, SunMoonCache.getZoneOffsetMillis()) { day -> SunMoonCache.zoneOffset = day } }
        }

        private fun pickDay(view: View, millis: Long, onPicked: (Long) -> Unit) {
            // A calendar from CalendarController set to the time shown, so its zone and time of
            // day carry over.
            val c = CalendarController.currentCalendar().also { it.timeInMillis = millis }
            DatePickerDialog(view.context, { _, year, month, day ->
                c.set(year, month, day)
                onPicked(c.timeInMillis)
                // refreshResults is refresh(), so the finder searches the new days at once.
                MainActivity.instance.modeController?.refreshResults()
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
        }

        /** A dialog to pick one of labels; onPicked gets the value at the picked label's index. */
        fun showSingleChoice(context: Context, title: String, values: IntArray, labels: Array<String>, current: Int, onPicked: (Int?) -> Unit) {
            // A current value not in values gives -1, so no item is checked.
            AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(labels, values.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                // The value, not the index, goes to onPicked; it is never null here.
                onPicked(values[which])
            }.show()
        }

        /** The pager shows the result nearest the scene time again. */
        fun resetPaging() {
            SunMoonCache.eventIndex = -1
        }

        /** The step buttons: the previous (backward) or the next result, whose time becomes the scene time. */
        fun stepResults(backward: Boolean) {
            // The results stepped through are the cached result's reference list.
            val results = SunMoonCache.getResult().reference()
            // With no results the index and the scene time stay as they are.
            if (results.isEmpty()) return
            // ResultIndexFinder works out the neighbouring index from the current one, -1
            // included.
            val index = if (backward) ResultIndexFinder.findPreviousIndex(results, SunMoonCache.eventIndex)
                else ResultIndexFinder.findNextIndex(results, SunMoonCache.eventIndex)
            SunMoonCache.eventIndex = index
            (results[index][MapKeys.getTimeKey()] as? Long)?.let { MainActivity.instance.setSceneTime(it) }
            MainActivity.instance.modeController?.refreshView()
        }

        /** The page to show next: setEphemerisType picks it by EphemerisType ordinal, showPlans() shows it. */
        object finderState {
            fun setEphemerisType(ordinal: Int) {
                // Only the mode is set; showPlans() must follow for the pager to show the page.
                PlanSettings.displayMode = EphemerisType.findByOrdinal(ordinal)
            }
        }

        /** A hint under an elevation (or tilt) shows only while there is an elevation to explain. */
        fun updateHeightHint(root: View, id: Int, elevation: Double) {
            // If root has no view with id, nothing changes.
            root.findViewById<View>(id)?.visibility = if (elevation.isNaN()) View.GONE else View.VISIBLE
        }

        /**
         * The hint hides when either the azimuth or the elevation is NaN. Example: elevation 10
         * with a NaN azimuth hides it.
         */
        fun updateTiltHint(root: View, id: Int, body: Any?, elevation: Double, azimuth: Double) =
            updateHeightHint(root, id, if (azimuth.isNaN()) azimuth else elevation)

        /** The name of the moon's phase, "" while it is not known. */
        fun moonPhaseText(phase: MoonPhase?): CharSequence {
            // Without the main activity there is no context for the strings, so the result is
            // empty.
            val context = MainActivity.instance ?: return ""
            // Every MoonPhase and null are listed, so a new phase must be added here for the when
            // to compile.
            return when (phase) {
                MoonPhase.New -> context.getString(StringResourceIds.moon_phase_new_moon)
                MoonPhase.WaxingCrescent -> context.getString(StringResourceIds.moon_phase_waxing_crescent)
                MoonPhase.FirstQuarter -> context.getString(StringResourceIds.moon_phase_first_quarter)
                MoonPhase.WaxingGibbous -> context.getString(StringResourceIds.moon_phase_waxing_gibbous)
                MoonPhase.Full -> context.getString(StringResourceIds.moon_phase_full_moon)
                MoonPhase.WaningGibbous -> context.getString(StringResourceIds.moon_phase_waning_gibbous)
                MoonPhase.LastQuarter -> context.getString(StringResourceIds.moon_phase_last_quarter)
                MoonPhase.WaningCrescent -> context.getString(StringResourceIds.moon_phase_waning_crescent)
                MoonPhase.Crescent -> context.getString(StringResourceIds.moon_phase_crescent)
                MoonPhase.Quarter -> context.getString(StringResourceIds.moon_phase_quarter)
                MoonPhase.Gibbous -> context.getString(StringResourceIds.moon_phase_gibbous)
                null -> ""
            }
        }

        /** A body's icon is full while it is above the horizon and faded below it. */
        fun positionAlpha(elevation: Double, isSun: Boolean): Float =
            if (elevation >= (if (isSun) -0.833 else 0.0)) 1f else 0.4f

        /** The rows of the star and meteor shower lists, for the place and time shown. */
        val resultBuilder = StarRowBuilder()

        /** Writes a page's time or time range, marked when the scene time lies within it. */
        fun setTimeRange(root: View, id: Int, text: CharSequence, highlighted: Boolean) {
            val view = root.findViewById<TextView>(id)
            view.text = text
            // The highlight is carried by the view's selected state.
            view.isSelected = highlighted
        }

        /**
         * Lets the user pick one of values (shown as labels); onPicked gets the value picked.
         */
        fun showNumberPicker(context: Context, title: String, values: IntArray, labels: Array<String>,
                             current: Int, onPicked: (Int) -> Unit) {
            // A current value not in values gives index -1; the picked index is mapped back to its
            // value.
            DialogUtils.showItemsWithTitle(context, labels, title, values.indexOf(current),
                { index -> onPicked(values[index]) }, StringResourceIds.action_cancel)
        }

        /** "N results", "N landmarks", "N camera locations", in the plural form the count takes. */
        fun formatResultCount(context: Context, count: Int): CharSequence =
            PluralText.formatIntCount(context, count, StringResourceIds.text_result_no, StringResourceIds.text_result_single,
                StringResourceIds.text_result_plural, StringResourceIds.text_result_plural_2_3_4)

        /**
         * Same four-form plural pattern, for stations.
         */
        fun formatStationCount(context: Context, count: Int): CharSequence =
            PluralText.formatIntCount(context, count, StringResourceIds.text_station_no, StringResourceIds.text_station_single,
                StringResourceIds.text_station_plural, StringResourceIds.text_station_plural_2_3_4)

        /**
         * Same pattern, for landmarks; the landmark page's first row uses it.
         */
        fun landmarkCountLabel(context: Context, count: Int): CharSequence =
            PluralText.formatIntCount(context, count, StringResourceIds.text_landmark_no, StringResourceIds.text_landmark_single,
                StringResourceIds.text_landmark_plural, StringResourceIds.text_landmark_plural_2_3_4)

        /**
         * Same pattern, for camera locations; the landmark page's second row uses it.
         */
        fun cameraCountLabel(context: Context, count: Int): CharSequence =
            PluralText.formatIntCount(context, count, StringResourceIds.text_camera_location_no,
                StringResourceIds.text_camera_location_single, StringResourceIds.text_camera_location_plural,
                StringResourceIds.text_camera_location_plural_2_3_4)

        /**
         * Asks for the subject's height above the ground (the sight lines' start; the setting
         * "subjectHeight"); the plan takes the number typed, and preference, when given, shows it.
         */
        fun showSubjectHeightDialog(context: Context, preference: Preference?) {
            val input = EditText(context)
            input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Filled from PlanSettings.getSunAngleOffset().
            input.setText(PlanSettings.getSunAngleOffset().toString())
            AlertDialog.Builder(context)
                .setTitle(StringResourceIds.title_subject_height)
                .setView(input)
                .setPositiveButton(StringResourceIds.action_set) { _, _ ->
                    input.text.toString().toDoubleOrNull()?.let {
                        // Goes through the main activity when there is one;
                        // PlanSettings.setSunAngleOffset is called directly only when the left
                        // side yields null.
                        MainActivity.instance?.setSubjectHeight(it) ?: PlanSettings.setSunAngleOffset(it)
                        // preference may be null, and then only the plan changes.
                        preference?.summary = it.toString()
                    }
                }
                .setNegativeButton(StringResourceIds.action_cancel, null)
                .show()
        }

        /** The sequence page's preset durations (seconds) and intervals (minutes), as arrays duration_long and sequence_interval name them. */
        fun durationPresets() = doubleArrayOf(300.0, 600.0, 900.0, 1800.0, 3600.0, 7200.0, 10800.0, 21600.0, 43200.0)
        /**
         * Durations run from 300 s (5 min) to 43200 s (12 h), and intervals from 1 min to 1440 min
         * (one day).
         */
        fun intervalPresets() = doubleArrayOf(1.0, 2.0, 5.0, 10.0, 15.0, 30.0, 60.0, 1440.0)

        /** The item whose value is value, else the item at index default. */
        fun findItem(items: List<ListItem>, value: Any?, default: Int): ListItem =
            items.firstOrNull { it.value == value } ?: items[default]
    }
}

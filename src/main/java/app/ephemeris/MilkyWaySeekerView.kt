/*
 * Builds and drives the Milky Way seeker panel of MainActivity: it inflates the layout, wires its
 * buttons and shows the azimuth, elevation and paged route results held in TransitCache. The
 * selected result is tracked in TransitCache.routeIndex, which updateSelection recomputes from the
 * calendar time and movePosition steps through ResultIndexFinder. bindView must run first, since
 * every handler uses the activity and view it stores; a step writes the chosen result inside an
 * ephemeris transaction and then refreshes the mode controller.
 */
package app.ephemeris

import android.content.Intent
import android.view.View
import android.widget.SimpleAdapter
import android.widget.TextView
import app.calendar.CalendarController
import app.common.Dialogs
import app.common.Toaster
import app.overlay.ShootState
import app.util.StringFormatter
import astro.AstroCalculator
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.SolarLunarEventFormatter
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.PressListener
import com.dorvodor.photographertools.common.list.ResultListActivity

/**
 * Milky Way ephemeris view for MainActivity.
 */
@Suppress("UNCHECKED_CAST")
internal class MilkyWaySeekerView {
    private var activity: MainActivity? = null
    private var view: View? = null

    fun getView(): View? = view

    fun bindView(activity: MainActivity?) {
        this.activity = activity
        // The layout is inflated without a parent; the lambdas below read TransitCache on each
        // call, so the shown values follow the cache rather than being fixed at bind time.
        this.view = activity!!.layoutInflater.inflate(R.layout.ephemeris_milkyway_seeker, null)
        if (view != null) {
            ShootingControls.bindAzimuthAndElevation(view!!, ViewIdConstants.text_azimuth,
                { -> getAzimuth() }, ViewIdConstants.text_elevation, { -> getElevation()  },
                { -> buildCenterLabel() }, null, null)
            ShootingControls.bindElevationLongClick(view!!, ViewIdConstants.milkyway_target,
                { -> getAzimuthRange() }, { -> getElevationRange() })
            // The target view is captured because a tap on the page counter uses its text as the
            // title of the result list.
            val mwBack = view!!.findViewById<View>(ViewIdConstants.milkyway_target)
            MapFragment.setupDateRange(view!!, ViewIdConstants.text_start_date, ViewIdConstants.text_end_date)
            view!!.findViewById<View>(ViewIdConstants.milkyway_target).setOnClickListener { v -> showPositionsList(v) }
            view!!.findViewById<View>(ViewIdConstants.help).setOnClickListener { v -> onHelpClicked(v) }
            view!!.findViewById<View>(ViewIdConstants.previous).setOnClickListener { v -> onPreviousClicked(v) }
            view!!.findViewById<View>(ViewIdConstants.next).setOnClickListener { v -> onNextClicked(v) }
            view!!.findViewById<View>(ViewIdConstants.previous).setOnTouchListener(PressListener())
            view!!.findViewById<View>(ViewIdConstants.next).setOnTouchListener(PressListener())
            // A tap opens the full result list, and a throttled long press resets paging and
            // re-selects the result that matches the current time.
            view!!.findViewById<View>(ViewIdConstants.text_pages).setOnClickListener { v -> onResultClicked(mwBack, v) }
            view!!.findViewById<View>(ViewIdConstants.text_pages).setOnLongClickListener(
                ClickThrottle.createLongClickListener { v -> onLongPressReset(v) })
        }
        // Runs even when inflation yields no view, in which case it does nothing.
        updateSelection()
    }

    fun updateSelection() {
        if (view != null) {
            val transitCache = TransitCache
            val mwResult = transitCache.getRoutes()
            // findIndex returns an index only on an exact time match, so routeIndex becomes -1
            // whenever the calendar time is not one of the current results; that -1 later makes
            // previous and next search around the time instead of stepping.
            val selectedIndex = ResultIndexFinder.findIndex(mwResult.getCurrent() as List<Map<String, Any?>>?, transitCache.routeIndex)
            transitCache.setRouteIndex(selectedIndex)
        }
    }

    fun updateDisplay() {
        val v = view ?: return

        val textAzimuth: TextView = v.findViewById(ViewIdConstants.text_azimuth)
        val textElevation: TextView = v.findViewById(ViewIdConstants.text_elevation)
        val transitCache = TransitCache
        textElevation.setText(StringUtils.formatElevation(transitCache.entry.altitude))
        textAzimuth.setText(StringUtils.formatAzimuth(transitCache.entry.azimuth))

        val mwResult = transitCache.getRoutes()

        // With no routes the pager gets two empty lists and index -1, so it shows no selection.
        MapFragment.updatePager(v, ViewIdConstants.text_start_date, ViewIdConstants.text_end_date,
            ViewIdConstants.text_pages, ViewIdConstants.text_total_pages,
            ViewIdConstants.previous, ViewIdConstants.next, ViewIdConstants.progress,
            if (mwResult != null) mwResult.getPending() else ArrayList<Map<String, Any>>(),
            if (mwResult != null) mwResult.getCurrent() else ArrayList<Map<String, Any>>(),
            mwResult?.let { transitCache.routeIndex } ?: -1)
    }

    private fun getAzimuth(): Double? {
        val transitCache = TransitCache
        return transitCache.entry.azimuth
    }

    private fun getElevation(): Double? {
        val transitCache = TransitCache
        return transitCache.entry.altitude
    }

    private fun buildCenterLabel(): Any {
        return PluralText.getLabel(activity!!, StringResourceIds.text_milkyway_center)
    }

    private fun getAzimuthRange(): Double? {
        val transitCache = TransitCache
        return transitCache.entry.azimuth
    }

    private fun getElevationRange(): Double? {
        val transitCache = TransitCache
        return transitCache.entry.altitude
    }

    private fun showPositionsList(anchor: View) {
        // The events are computed for the shooting target of the current mode on the day of the
        // calendar time.
        val astroEvents = SkyEventCalculator.buildDayAstroEvents(ShootState.getTargetForMode(), CalendarController.currentTimeMillis())!!
        if (astroEvents.isEmpty()) {
            Toaster.showMessage(activity!!, activity!!.getString(StringResourceIds.toast_milky_way_positions_not_available))
        } else {
            val adapterData = mutableListOf<Map<String, String>>()
            // One row is added per event in order, so the position picked in the dialog indexes
            // astroEvents directly in onPositionChosen.
            for (i in 0 until astroEvents.size) {
                val astroEvent = astroEvents.get(i)!!
                val eventType: EventType? = SkyEventCalculator.milkyWayTypeOf(astroEvent)
                val dataMap = HashMap<String, String>()
                // Events whose Milky Way type cannot be determined are shown with the
                // unknown-value label.
                dataMap.put("value", activity!!.getString(if (eventType != null) eventType!!.nameRes else StringResourceIds.text_unknown_value))
                dataMap.put("description", StringFormatter.format(activity!!.getString(StringResourceIds.concat_bracket),
                    SolarLunarEventFormatter.formatElevation(activity, astroEvent.getAzimuth()),
                    activity!!.getString(StringResourceIds.symbol_elevation) + StringUtils.formatElevation(astroEvent.getAltitude())))
                adapterData.add(dataMap)
            }
            // The keys value and description feed text_value and text_description of each two-line
            // row.
            val adapter = SimpleAdapter(activity!!, adapterData, R.layout.row_two_lines_center, arrayOf("value", "description"), intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description))
            Dialogs.showAdapterDialogNoNeutral(activity!!, adapter, StringResourceIds.title_milky_way_positions, { which -> onPositionChosen(astroEvents, which) }, StringResourceIds.action_cancel)
        }
    }

    private fun onHelpClicked(anchor: View) {
        Dialogs.showTitledMessage(activity!!, StringResourceIds.ephemeris_pages_milky_way_seeker, activity!!.getString(StringResourceIds.toast_milky_way_seeker), StringResourceIds.action_close)
    }

    private fun onPreviousClicked(anchor: View) {
        movePosition(true)
    }

    private fun onNextClicked(anchor: View) {
        movePosition(false)
    }

    private fun onLongPressReset(anchor: View): Boolean {
        MapFragment.resetPaging()
        updateSelection()
        updateDisplay()
        return true
    }

    fun movePosition(previous: Boolean) {
        // A locked clock shows its warning and the step is skipped.
        if (activity!!.warnIfClockLocked()) {
            return
        }
        val transitCache = TransitCache
        val mwResult = transitCache.getRoutes()
        if (mwResult != null && mwResult.getCurrent() != null) {
            val newIndex: Int
            // Example: with result times 100, 200 and 300, routeIndex -1 and calendar time 250,
            // next picks index 2 and previous index 1; from index 2, next stays at 2 because the
            // ends clamp.
            newIndex = if (previous) {
                ResultIndexFinder.findPreviousIndex(mwResult.getCurrent() as List<Map<String, Any?>>, transitCache.routeIndex)
            } else {
                ResultIndexFinder.findNextIndex(mwResult.getCurrent() as List<Map<String, Any?>>, transitCache.routeIndex)
            }
            // Stepping in an empty list yields 0 or -1, which this check rejects.
            if (newIndex >= 0 && newIndex < mwResult.getCurrent()!!.size) {
                activity!!.runWithEphemerisTransaction { -> selectResult(newIndex, mwResult) }
                activity!!.modeController!!.refresh()
            }
        }
    }

    /**
     * Stores the new index, then passes that result's time to the calendar and keeps the current
     * routes for it.
     */
    private fun selectResult(index: Int, result: PendingListHolder) {
        TransitCache.setRouteIndex(index)
        val matches = result.getCurrent()!!
        val match = matches.get(index) as Map<*, *>?
        if (match != null) {
            val matchTime = match.get(MapKeys.getTimeKey()) as Long?
            CalendarController.setTimeInternal(matchTime!!, false)
            // The results stay those of the days searched: when none were picked the days run from
            // the scene time, and a search from the time stepped to would make it the first.
            TransitCache.keepRoutes(matchTime)
        }
    }

    private fun onResultClicked(mwBack: View?, anchor: View) {
        if (activity!!.warnIfClockLocked()) {
            return
        }
        val transitCache = TransitCache
        val result = transitCache.getRoutes()
        // The list opens only when pending results exist; it receives the target label as title,
        // the elevation and azimuth texts as subtitle, and the current route index.
        if (result != null && result.getPending() != null && result.getPending()!!.size > 0) {
            val intent = Intent(activity, ResultListActivity::class.java)
            intent.putExtra("EXTRA_TITLE", (mwBack as TextView).getText())
            intent.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(activity!!.getString(StringResourceIds.title_finder_results_subtitle),
                (view!!.findViewById<View>(ViewIdConstants.text_elevation) as TextView).getText(),
                (view!!.findViewById<View>(ViewIdConstants.text_azimuth) as TextView).getText()))
            intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.MilkyWaySeeker.ordinal)
            intent.putExtra("EXTRA_RESULT_INDEX", transitCache.routeIndex)
            activity!!.startActivityForResult(intent, 1012)
        }
    }

    private fun onPositionChosen(astroEvents: List<AstroCalculator.Sample?>, which: Int) {
        // Moves the scene time to the chosen event's sample time.
        activity!!.setSceneTime(astroEvents.get(which)!!.getTime())
    }
}

/*
 * Builds the finder panel and keeps its texts in step with the search state held in the shared
 * SunMoonCache object. attachToActivity must run first, because it inflates rootView and stores
 * the activity; before that, updateResultIndex and refreshView return without doing anything. The
 * click handlers it installs change SunMoonCache fields and then ask the mode controller to
 * refresh results, while refreshView reads the same fields and the current result back into the
 * views. The touch toggle state lives in the companion, so every instance shares it.
 */
package app.ephemeris

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.common.Dialogs
import app.common.Toaster
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.PressListener
import com.dorvodor.photographertools.common.list.ResultListActivity
import quarirel.FinderTarget

class FinderPanel {
    /**
     * Set by attachToActivity; the click handlers dereference it with !!, so they only work after
     * attaching.
     */
    private var activity: MainActivity? = null

    var rootView: View? = null
        private set

    /**
     * Re-derives eventIndex from the current result's reference and the previous index, so the
     * selected event survives a change of results; this does nothing until a view exists.
     */
    fun updateResultIndex() {
        if (rootView == null) return

        val targetCache = SunMoonCache
        targetCache.eventIndex = ResultIndexFinder.findIndex(targetCache.getResult().reference(), targetCache.eventIndex)
    }

    fun refreshView() {
        // Both guards return silently, so calling this before attachToActivity leaves the views
        // untouched.
        val li = rootView ?: return
        val act = activity ?: return

        val rangeSeparator = act.getString(StringResourceIds.separator_range)
        val newView = li.findViewById<TextView>(ViewIdConstants.finder_target)
        val target_list = act.resources.getStringArray(ArrayResources.find_target)
        val targetCache = SunMoonCache
        // Relies on the find_target array being in the same order as the FinderTarget entries,
        // indexed by ordinal.
        newView.text = target_list[targetCache.eventType.ordinal]
        val targetAngleView = li.findViewById<TextView>(ViewIdConstants.text_azimuth)
        val angleRangeView = li.findViewById<TextView>(ViewIdConstants.hint_range_azimuth)
        val targetElevationView = li.findViewById<TextView>(ViewIdConstants.text_elevation)
        val elevationRangeView = li.findViewById<TextView>(ViewIdConstants.hint_range_elevation)

        // The elevation text is built from homeLatitude, with a small plus-minus suffix from
        // homeLongitude only when that is above zero; a NaN homeLatitude shows the "any" text
        // instead.
        targetElevationView.text =
                if (!targetCache.homeLatitude.isNaN())
                    TextUtils.concat(
                            StringUtils.formatElevation(targetCache.homeLatitude),
                            if (targetCache.homeLongitude > 0) StringUtils.smallText(act.getString(StringResourceIds.symbol_plus_minus) + StringUtils.formatDecimal(targetCache.homeLongitude)) else "")
                else
                    act.getString(StringResourceIds.text_any)

        // A negative targetAngle, such as the -1.0 that clearTarget sets, shows the "any" text; a
        // plus-minus suffix appears only for a positive offsetAngle.
        targetAngleView.text = if (targetCache.targetAngle >= 0)
            TextUtils.concat(StringUtils.formatAzimuth(targetCache.targetAngle),
                    if (targetCache.offsetAngle > 0) StringUtils.smallText(act.getString(StringResourceIds.symbol_plus_minus) + StringUtils.formatDecimal(targetCache.offsetAngle)) else "")
        else
            act.getString(StringResourceIds.text_any)

        val finderCache = targetCache.getResult()
        // Falls back to a label with the target name when there is no offset, when the result
        // spans the full circle in either direction (0 to 360 or 360 to 0), or when both bounds
        // are -1.0; otherwise it prints from and to with one decimal digit.
        if (targetCache.offsetAngle == 0.0 || (finderCache.azimuthFrom() == 0.0 && finderCache.azimuthTo() == 360.0) || (finderCache.azimuthFrom() == 360.0 && finderCache.azimuthTo() == 0.0) || (finderCache.azimuthFrom() == -1.0 && finderCache.azimuthTo() == -1.0)) {
            angleRangeView.text = StringFormatter.format(act.getString(StringResourceIds.label_azimuth_range), newView.text)
        } else {
            angleRangeView.text = TextUtils.concat(StringUtils.formatAngleDigits(finderCache.azimuthFrom(), 1), rangeSeparator, StringUtils.formatAngleDigits(finderCache.azimuthTo(), 1))
        }
        // Numeric bounds are shown only when homeLongitude is non-zero, offsetAngle is zero and
        // the range is neither -90 to 90 nor both -1.0; so any azimuth offset switches this line
        // to the label.
        if (targetCache.homeLongitude == 0.0 || targetCache.offsetAngle != 0.0 || (finderCache.elevationFrom() == -90.0 && finderCache.elevationTo() == 90.0) || (finderCache.elevationFrom() == -1.0 && finderCache.elevationTo() == -1.0)) {
            elevationRangeView.text = StringFormatter.format(act.getString(StringResourceIds.label_altitude_range), newView.text)
        } else {
            elevationRangeView.text = TextUtils.concat(StringUtils.formatElevationDigits(finderCache.elevationFrom(), 1), rangeSeparator, StringUtils.formatElevationDigits(finderCache.elevationTo(), 1))
        }

        // The pager takes the result list, its reference and the current eventIndex, so
        // updateResultIndex should have run first for the highlighted page to match.
        MapFragment.updatePager(li,
                ViewIdConstants.text_start_date,
                ViewIdConstants.text_end_date,
                ViewIdConstants.text_pages,
                ViewIdConstants.text_total_pages,
                ViewIdConstants.previous,
                ViewIdConstants.next,
                ViewIdConstants.progress,
                finderCache.results(),
                finderCache.reference(),
                targetCache.eventIndex)

        val touch = li.findViewById<View>(ViewIdConstants.enable_touch)
        touch.isSelected = touchEnabled
        // Shown when either MainActivity flag is set; the selected state always mirrors the shared
        // touchEnabled.
        touch.visibility = if (MainActivity.isTouchModeAvailable || MainActivity.isTouchModeActive) View.VISIBLE else View.GONE

        // Hidden only for exactly the values that clearTarget writes (targetAngle -1.0,
        // homeLatitude 0.0), so the button disappears once a clear has been refreshed.
        li.findViewById<View>(ViewIdConstants.clear).visibility = if (targetCache.targetAngle == -1.0 && targetCache.homeLatitude == 0.0) View.GONE else View.VISIBLE
    }

    fun attachToActivity(mainActivity: MainActivity) {
        activity = mainActivity

        // Inflate the layout
        rootView = mainActivity.layoutInflater.inflate(R.layout.ephemeris_finder, null)
        val li = rootView ?: return

        val selectAzimuth = View.OnClickListener { view ->
            val targetAngle = SunMoonCache.targetAngle
            // The -1.0 sentinel opens the dialog with an empty field instead of a number; the
            // dialog allows 0 to 360.
            val brg = if (targetAngle == -1.0) "" else StringUtils.formatValue(targetAngle)
            ShootingControls.showAzimuthRangeDialog(brg, activity!!.getString(StringResourceIds.message_choose_azimuth), 0.0, 360.0)
        }
        // The long click applies the stored azimuth through ShootingControls, and the result of
        // that call is what the lambda passes to ClickThrottle.
        val isAzimuthReady: (View) -> Boolean = { view -> ShootingControls.applyStoredAzimuth() }
        li.findViewById<View>(ViewIdConstants.text_azimuth).setOnClickListener(selectAzimuth)
        li.findViewById<View>(ViewIdConstants.text_azimuth).setOnLongClickListener(ClickThrottle.createLongClickListener(isAzimuthReady))
        li.findViewById<View>(ViewIdConstants.hint_range_azimuth).setOnClickListener(selectAzimuth)
        li.findViewById<View>(ViewIdConstants.hint_range_azimuth).setOnLongClickListener(ClickThrottle.createLongClickListener(isAzimuthReady))

        val selectElevation = View.OnClickListener { view ->
            val latStr = StringUtils.formatValue(SunMoonCache.homeLatitude)
            // The starting text is always the formatted homeLatitude, even when it is NaN, and the
            // dialog allows -90 to 90.
            ShootingControls.showElevationRangeDialog(latStr, activity!!.getString(StringResourceIds.message_choose_degree), -90.0, 90.0)
        }
        val isElevationReady: (View) -> Boolean = { view -> ShootingControls.applyStoredElevation() }
        li.findViewById<View>(ViewIdConstants.text_elevation).setOnClickListener(selectElevation)
        li.findViewById<View>(ViewIdConstants.text_elevation).setOnLongClickListener(ClickThrottle.createLongClickListener(isElevationReady))
        li.findViewById<View>(ViewIdConstants.hint_range_elevation).setOnClickListener(selectElevation)
        li.findViewById<View>(ViewIdConstants.hint_range_elevation).setOnLongClickListener(ClickThrottle.createLongClickListener(isElevationReady))

        MapFragment.setupDateRange(li, ViewIdConstants.text_start_date, ViewIdConstants.text_end_date)

        // The previous button calls stepResults(true) and the next button calls
        // stepResults(false); both also get a PressListener for touch handling.
        li.findViewById<View>(ViewIdConstants.previous).setOnClickListener { view -> enableTouchMode(view) }
        li.findViewById<View>(ViewIdConstants.next).setOnClickListener { view -> disableTouchMode(view) }
        li.findViewById<View>(ViewIdConstants.previous).setOnTouchListener(PressListener())
        li.findViewById<View>(ViewIdConstants.next).setOnTouchListener(PressListener())

        val newView = li.findViewById<TextView>(ViewIdConstants.finder_target)
        val target_list = activity!!.resources.getStringArray(ArrayResources.find_target)
        val targetCache = SunMoonCache
        // Same ordinal-to-array lookup as refreshView, done here so the text is set before the
        // first refresh.
        newView.text = target_list[targetCache.eventType.ordinal]
        // Does nothing when warnIfClockLocked reports a lock. A pick sets eventType from the
        // chosen entry, resets eventIndex to -1 so that no stale index is carried over, and
        // refreshes results, all within one runInBatch call.
        newView.setOnClickListener { view ->
            if (!activity!!.warnIfClockLocked()) {
                Dialogs.showItemsFromArrayRes(activity!!, ArrayResources.find_target,
                        StringResourceIds.title_finder_target,
                        targetCache.eventType.ordinal,
                        { id -> activity!!.runInBatch { targetCache.eventType = FinderTarget.entries[id!!] ; targetCache.eventIndex = -1 ; MainActivity.instance.modeController.refreshResults() } },
                        StringResourceIds.action_cancel)
            }
        }

        // Resets the search target; shared by the long click on the target and the clear button
        val clearTarget: (View) -> Boolean = { view ->
            if (!activity!!.warnIfClockLocked()) {
                // The four fields are written inside one batch, and results are refreshed only
                // after that batch has been applied.
                activity!!.runInBatch { targetCache.targetAngle = -1.0 ; targetCache.offsetAngle = 0.0 ; targetCache.homeLatitude = 0.0 ; targetCache.homeLongitude = 0.0 }
                MainActivity.instance.modeController.refreshResults()
            }
            true
        }
        newView.setOnLongClickListener(ClickThrottle.createLongClickListener(clearTarget))
        li.findViewById<View>(ViewIdConstants.text_pages).setOnClickListener { view ->
            if (!activity!!.warnIfClockLocked()) {
                // The list opens only when there is at least one result; pauseUpdates runs before
                // the launch.
                if (targetCache.getResult().results() != null && targetCache.getResult().results()!!.size > 0) {
                    MainActivity.instance.modeController.pauseUpdates()
                    val resultActivity = Intent(activity, ResultListActivity::class.java)
                    resultActivity.putExtra("EXTRA_TITLE", newView.text)
                    // The subtitle reuses the elevation and azimuth strings currently on screen,
                    // so it matches what the user sees rather than the raw cache values.
                    resultActivity.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(activity!!.getString(StringResourceIds.title_finder_results_subtitle),
                                    li.findViewById<TextView>(ViewIdConstants.text_elevation).text,
                                    li.findViewById<TextView>(ViewIdConstants.text_azimuth).text))
                    resultActivity.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Finder.ordinal)
                    resultActivity.putExtra("EXTRA_RESULT_INDEX", targetCache.eventIndex)
                    // The list reports back to the activity's onActivityResult under request code
                    // 1012, carrying the current eventIndex as its starting position.
                    activity!!.startActivityForResult(resultActivity, 1012)
                }
            }
        }

        // Long-pressing the page text resets paging, recomputes the index and redraws, in that
        // order, so the redraw sees the new index; the handler always returns true.
        li.findViewById<View>(ViewIdConstants.text_pages).setOnLongClickListener(ClickThrottle.createLongClickListener { view -> MapFragment.resetPaging() ; updateResultIndex() ; refreshView() ; true })
        // Flips the companion flag that all panels share and shows a toast only when touch is
        // being switched on.
        li.findViewById<View>(ViewIdConstants.enable_touch).setOnClickListener { view ->
            touchEnabled = !touchEnabled
            view.isSelected = touchEnabled
            if (touchEnabled) {
                Toaster.show(activity!!, view, activity!!.getString(StringResourceIds.toast_touch_finder))
            }
        }
        // The clear button runs the same reset as a long click on the target text.
        li.findViewById<View>(ViewIdConstants.clear).setOnClickListener(ClickThrottle.createClickListener { clearTarget(it) })

        // Runs last, once rootView is set, so the guard in updateResultIndex passes and eventIndex
        // matches the results before the first refresh.
        updateResultIndex()
    }

    companion object {
        /**
         * Kept in the companion, so it outlives any one panel and a re-attached panel shows the
         * same toggle state.
         */
        var touchEnabled = false

        private fun disableTouchMode(view: View) {
            MapFragment.stepResults(false)
        }

        private fun enableTouchMode(view: View) {
            MapFragment.stepResults(true)
        }
    }
}

/*
 * Drives the satellite-pass panel: it inflates the panel layout, wires its clicks, and redraws the
 * satellite name, TLE age, azimuth, elevation, height, magnitude, peak elevation and the pass
 * navigator from the shared SatelliteManager state. attachActivity must run first, because it sets
 * the lateinit activity and the view that refresh, stepPass and the formatters use. The previous
 * and next buttons go through stepPass. It picks a new currentPassIndex from the pass maps and the
 * current calendar time, moves the scene time into that pass window and asks the mode controller
 * to refresh. When no pass is selected, the starting index is found by binary search over pass
 * start and end times.
 */
package app.ephemeris

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.calendar.CalendarController
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.ShareUtils
import app.common.TextHelper
import app.satellite.TleAge
import app.geo.LatLng2
import app.satellite.SatellitePass
import app.util.StringFormatter

import astro.MapKeys

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.RepeatTouchListener
import com.dorvodor.photographertools.common.list.PassListActivity
import com.dorvodor.photographertools.common.list.SatellitesListActivity

import java.text.MessageFormat

/**
 * Satellite pass mode UI panel — satellite selection, TLE status,
 * next-days picker, and pass navigation inside the pass time window.
 */
class SatellitePassPanel {

    private lateinit var activity: MainActivity
    /**
     * Null until attachActivity inflates the layout; refresh does nothing while it is null.
     */
    private var satelliteView: View? = null

    val view: View? get() = satelliteView

    /**
     * Computed on every read, so the lambdas handed to ShootingControls see the latest satellite
     * name, or an empty string when none is set.
     */
    private val satelliteNameOf: Any
        get() = SatelliteManager.lastPositionName ?: ""
    /**
     * These getters, like readAzimuth and readElevation below, read SatelliteManager.currentPoint
     * on each access and give null when no point is set.
     */
    private val currentAzimuth: Double? get() = SatelliteManager.currentPoint?.azimuth
    private val currentElevation: Double? get() = SatelliteManager.currentPoint?.altitude
    private val readAzimuth: Double?
        get() = SatelliteManager.currentPoint?.azimuth

    private val readElevation: Double?
        get() = SatelliteManager.currentPoint?.altitude

    /**
     * Fills the pass navigator: value, label, hint, previous and next buttons, and the progress
     * bar. Nothing changes unless both lists are non-null. pageRangesAll supplies the pass shown
     * at the index, while pageRanges supplies the count and the button limits; refresh passes the
     * same list for both.
     */
    private fun updateRangeControls(
        vw: View,
        valueTextId: Int,
        labelTextId: Int,
        hintTextId: Int,
        previousBtnId: Int,
        nextBtnId: Int,
        progressBarId: Int,
        pageRangesAll: List<Map<String, Any?>>?,
        pageRanges: List<Map<String, Any?>>?,
        currentIndex: Int
    ) {
        val valueView = vw.findViewById<TextView>(valueTextId)
        val labelView = vw.findViewById<TextView>(labelTextId)
        val hintView = vw.findViewById<TextView>(hintTextId)

        // An index outside pageRanges is treated as "no current pass".
        var cachedIndex = currentIndex
        // Only a null list or an index at or past the end is reset here, which also guards the
        // later indexing into pageRangesAll.
        if (pageRanges == null || cachedIndex >= pageRanges.size) {
            cachedIndex = NO_CURRENT_PASS
        }

        if (pageRanges != null && pageRangesAll != null) {
            val isEmpty = pageRangesAll.isEmpty()
            // With no passes at all both arrow buttons are hidden; otherwise they are shown and
            // only their enabled state varies.
            val emptyVis = if (!isEmpty) View.VISIBLE else View.GONE

            valueView.visibility = View.VISIBLE
            valueView.clearAnimation()

            val pageCountText = MapFragment.formatResultCount(vw.context, pageRanges.size)
            val itemCountText = MapFragment.formatResultCount(vw.context, pageRangesAll.size)

            // Empty list: the value shows the zero count in the error colour and is disabled, and
            // both buttons are disabled.
            if (isEmpty) {
                labelView.visibility = View.GONE
                hintView.visibility = View.GONE
                valueView.text = pageCountText
                valueView.isEnabled = false
                val color = ResourceHelper.getColor(
                    vw.context,
                    R.color.error_value
                )
                valueView.setTextColor(color)

                val nextBtn = vw.findViewById<View>(nextBtnId)
                nextBtn.isEnabled = false

                val previousBtn = vw.findViewById<View>(previousBtnId)
                previousBtn.isEnabled = false

            } else {
                labelView.visibility = if (cachedIndex == NO_CURRENT_PASS) View.GONE else View.VISIBLE
                if (cachedIndex != NO_CURRENT_PASS) {
                    // Example: index 2 of 5 passes fills the out-of text with "3" and "5", since
                    // the shown position is one-based.
                    val textOutOf = activity.getString(StringResourceIds.text_out_of)
                    val text = StringFormatter.format(
                        textOutOf, StringUtils.formatIntegerPlain(
                            (cachedIndex + 1).toDouble()
                        ), StringUtils.formatIntegerPlain(
                            pageRanges.size.toDouble()
                        )
                    )
                    labelView.text = text
                } else {
                    // The label is hidden in this case, but its text is still set to the total
                    // count.
                    labelView.text = itemCountText
                }

                hintView.visibility =
                    if (cachedIndex == NO_CURRENT_PASS) View.GONE else View.VISIBLE
                valueView.isEnabled = true
                if (cachedIndex != NO_CURRENT_PASS) {
                    // A map whose pass entry is missing shows the wide unknown value with an empty
                    // hint.
                    val pageRange =
                        pageRangesAll[cachedIndex][MapKeys.KeyNames.passKey] as SatellitePass?
                    if (pageRange != null) {
                        valueView.text = formatPassRange(pageRange)
                        hintView.text = formatPassTime(pageRange)
                    } else {
                        valueView.text = activity.getString(StringResourceIds.text_unknown_value_wide)
                        hintView.text = ""
                    }
                } else {
                    valueView.text = pageCountText
                    hintView.text = ""
                }
                val color =
                    ResourceHelper.getColor(vw.context, R.color.editable_value)
                valueView.setTextColor(color)
            }

            val previousBtn = vw.findViewById<View>(previousBtnId)
            previousBtn.visibility = emptyVis
            // With no current pass, previous stays enabled so the user can jump back from the
            // current time; at index 0 it is disabled.
            previousBtn.isEnabled =
                (!pageRanges.isEmpty() && (cachedIndex > 0 || cachedIndex == NO_CURRENT_PASS))

            val nextBtn = vw.findViewById<View>(nextBtnId)
            nextBtn.visibility = emptyVis
            // With no current pass, -1 is below size - 1 for any non-empty list, so next is
            // enabled too.
            nextBtn.isEnabled =
                (!pageRanges.isEmpty() && cachedIndex < pageRanges.size - 1)

            val progressBar: View? = vw.findViewById(progressBarId)
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * Picks the index the next button moves to. With no current pass it starts from the current
     * time. currentRangeIndex gives the pass containing now, or -(insertion point + 2) on a miss,
     * and -(i + 2) turns that back into the first pass after now. Example with three passes and
     * now between the second and third: the search gives -3, currentRangeIndex -4, candidate 2. If
     * now is after the last pass, the candidate equals size and wraps to 0. A selected index moves
     * up by one and stays put at the last pass; any other index gives 0.
     */
    private fun nextIndex(passMaps: List<Map<String, Any?>>, idx: Int): Int {
        val i: Int
        if (idx == NO_CURRENT_PASS) {
            i = currentRangeIndex(passMaps, idx)
            val candidate = if (i >= -1) i else -(i + 2)
            return if (candidate <= passMaps.size - 1) candidate else 0
        } else if (idx >= 0 && idx < passMaps.size) {
            return if (idx < passMaps.size - 1) idx + 1 else idx
        }
        return 0
    }

    /**
     * Mirror of nextIndex for the previous button. With no current pass, a pass containing now at
     * i gives i - 1. An encoded miss -(p + 2) gives p - 1 through -(i + 3), the last pass before
     * now; for example -4 gives 1. If now is before every pass, the candidate is -1 and wraps to
     * the last index. A selected index moves back by one and stays at 0; any other index gives
     * size - 1.
     */
    private fun previousIndex(passMaps: List<Map<String, Any?>>, idx: Int): Int {
        val i: Int
        if (idx == NO_CURRENT_PASS) {
            i = currentRangeIndex(passMaps, idx)
            val candidate = if (i - 1 >= -1) i - 1 else -(i + 3)
            return if (candidate >= 0) candidate else passMaps.size - 1
        } else if (idx >= 0 && idx < passMaps.size) {
            return if (idx > 0) idx - 1 else idx
        }
        return passMaps.size - 1
    }

    /**
     * Keeps the given index when the current calendar time lies inside that pass, counting both
     * ends; otherwise it searches all passes. A hit returns its index. A miss returns the search
     * result minus one, i.e. -(insertion point + 2), which keeps every miss below -1 and apart
     * from NO_CURRENT_PASS. A null or empty list returns NO_CURRENT_PASS.
     */
    private fun currentRangeIndex(pageRanges: List<Map<String, Any?>>?, currentPageIndex: Int): Int {
        if (pageRanges != null && !pageRanges.isEmpty() && currentPageIndex >= 0 && currentPageIndex < pageRanges.size) {
            val dtm = CalendarController.currentCalendar().timeInMillis
            if (dtm >= pageRanges[currentPageIndex][MapKeys.KeyNames.startKey] as Long &&
                CalendarController.currentCalendar().timeInMillis <= pageRanges[currentPageIndex][MapKeys.KeyNames.endKey] as Long
            ) {
                return currentPageIndex
            }
        }
        val currentRangeIndex: Int
        if (pageRanges != null && !pageRanges.isEmpty()) {
            // The search expects passes ordered by time; the adapter exposes each map's start and
            // end as a two-element array.
            val i = searchRange(
                object : TimeRangeSource {
                    override operator fun get(position: Int): Array<Long> {
                        return arrayOf(
                            pageRanges[position][MapKeys.KeyNames.startKey] as Long,
                            pageRanges[position][MapKeys.KeyNames.endKey] as Long
                        )
                    }
                }, 0, pageRanges.size, CalendarController.currentCalendar().timeInMillis
            )
            currentRangeIndex = if (i >= 0) i else i - 1
        } else {
            currentRangeIndex = NO_CURRENT_PASS
        }
        return currentRangeIndex
    }

    private fun stepPass(previous: Boolean) {
        // Nothing changes while the clock is locked.
        if (activity.warnIfClockLocked()) return
        val source = SatelliteManager
        val passes = source.passMaps ?: return
        val target = if (previous) previousIndex(passes, source.currentPassIndex)
        else nextIndex(passes, source.currentPassIndex)
        // Stops on the -1 that either picker can return for an empty list, and on any other
        // out-of-range result.
        if (target < 0 || target >= passes.size) return
        source.currentPassIndex = target
        // The cached track and its info belong to the old pass, so they are cleared and rebuilt
        // later.
        source.cachedTrack = null
        source.cachedTrackInfo = null
        val now = CalendarController.currentCalendar().timeInMillis
        val s = passes[target][MapKeys.KeyNames.startKey] as Long?
        val e = passes[target][MapKeys.KeyNames.endKey] as Long
        // The scene time moves to the nearest edge of the new pass only when now lies outside it.
        // Example: pass 10:00–10:08, now 09:00 sets 10:00; now 11:00 sets 10:08; now 10:03 leaves
        // the time unchanged.
        when {
            now > e -> activity.setSceneTime(e)
            now < s!! -> activity.setSceneTime(s)
        }
        activity.modeController!!.refresh()
    }

    /**
     * Opens the pass list with request code 1018, passing the title, the pass result type and the
     * selected index; nothing opens when the clock is locked or the list is null or empty.
     */
    private fun openPassList() {
        if (activity.warnIfClockLocked()) return
        val source = SatelliteManager
        val passes = source.passMaps
        if (passes.isNullOrEmpty()) return
        val intent = Intent(activity, PassListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.title_satellite_pass))
        intent.putExtra("EXTRA_RESULT_TYPE", MarkerTypeIds.satellitePassType())
        intent.putExtra("EXTRA_RESULT_INDEX", source.currentPassIndex)
        activity.startActivityForResult(intent, 1018)
    }

    /**
     * Date only, taken from the pass start, in the calendar controller's time zone.
     */
    private fun formatPassTime(pageRange: SatellitePass): CharSequence {
        val time = pageRange.startMillis
        return DateTimeFormats.formatDateOnlyMillis(
            activity, time,
            CalendarController.timeZone
        )
    }

    /**
     * Start and end as short times joined by the range separator, both in the controller's time
     * zone; needs satelliteView set by attachActivity.
     */
    private fun formatPassRange(pageRange: SatellitePass): CharSequence {
        val time = pageRange.startMillis
        val time1 = pageRange.endMillis
        val timeFormat = DateTimeFormats.formatTimeShortMillis(
            satelliteView!!.context, time,
            CalendarController.timeZone
        )
        val timeFormat1 = DateTimeFormats.formatTimeShortMillis(
            satelliteView!!.context, time1,
            CalendarController.timeZone
        )
        return TextUtils.concat(
            timeFormat, activity.getString(StringResourceIds.separator_range),
            timeFormat1
        )
    }

    /**
     * Redraws every field of the panel from SatelliteManager. It returns without touching the view
     * when no TLE lines are loaded, so earlier values stay on screen. It ends by updating the pass
     * navigator and asking the activity to refresh the mode views.
     */
    fun refresh() {
        satelliteView?.let { vw ->
            val source = SatelliteManager
            if (source.tleLines == null) {
                return
            }
            TextHelper.setText(
                vw, ViewIdConstants.text_satellite,
                source.satelliteName
            )
            updateTleStatus(vw)

            val point = source.currentPoint
            val unknownValue = activity.getString(StringResourceIds.text_unknown_value)
            if (point != null) {
                TextHelper.setText(
                    vw, ViewIdConstants.text_azimuth,
                    StringUtils.formatAzimuth(point.azimuth)
                )
                TextHelper.setText(
                    vw, ViewIdConstants.text_elevation,
                    StringUtils.formatElevation(point.altitude)
                )
                // Height needs the satellite location, which can be null even when a current point
                // exists.
                val loc = source.satLocation
                if (loc != null) {
                    TextHelper.setText(
                        vw, ViewIdConstants.hint_height,
                        // the height is in metres, the formatter takes millimetres
                        StringUtils.formatDistanceUnits(
                            MainActivity.unitNames,
                            loc.altitude * 1000
                        )
                    )
                } else {
                    TextHelper.setText(
                        vw, ViewIdConstants.hint_height,
                        unknownValue
                    )
                }
                // Being in shadow wins over any magnitude; an infinite magnitude is shown as
                // unknown.
                val maxPeakMag = if (source.inShadow) {
                    activity.getString(StringResourceIds.text_satellite_not_visible)
                } else if (!source.magnitude.isInfinite()) {
                    StringUtils.formatMagnitude(source.magnitude)
                } else {
                    unknownValue
                }
                TextHelper.setText(vw, ViewIdConstants.hint_mag, maxPeakMag)
            } else {
                TextHelper.setText(
                    vw, ViewIdConstants.text_azimuth,
                    unknownValue
                )
                TextHelper.setText(
                    vw, ViewIdConstants.text_elevation,
                    unknownValue
                )
                TextHelper.setText(vw, ViewIdConstants.hint_height, unknownValue)
                // Without a current point the magnitude hint is blanked rather than marked
                // unknown.
                TextHelper.setText(vw, ViewIdConstants.hint_mag, "")
            }
            // A peak elevation of exactly -1.0 means no value: the wide unknown text with an empty
            // hint.
            if (source.peakElevation == -1.0) {
                TextHelper.setText(
                    vw, ViewIdConstants.satellite_max_elevation,
                    activity.getString(StringResourceIds.text_unknown_value_wide)
                )
                TextHelper.setText(vw, ViewIdConstants.satellite_max_elevation_hint, "")
            } else {
                TextHelper.setText(
                    vw, ViewIdConstants.satellite_max_elevation,
                    StringUtils.formatElevation(source.peakElevation)
                )
                TextHelper.setText(
                    vw, ViewIdConstants.satellite_max_elevation_hint,
                    activity.getString(StringResourceIds.label_max_altitude)
                )
            }
            // The label is picked by the index dayToIndex gives for the chosen day count, so that
            // index must fall inside the array.
            TextHelper.setText(
                vw, ViewIdConstants.text_next_days,
                activity.resources.getStringArray(ArrayResources.range_values_next_days)[source.dayToIndex(source.nextDays)]
            )
            updateRangeControls(
                vw,
                ViewIdConstants.value,
                ViewIdConstants.label,
                ViewIdConstants.hint,
                ViewIdConstants.previous,
                ViewIdConstants.next,
                ViewIdConstants.progress,
                source.passMaps,
                source.passMaps,
                source.currentPassIndex
            )
            activity.refreshModeViews()
        }
    }

    /**
     * Turns on my-location and rotation on the shared map view; the non-null assertions throw if
     * no map view exists.
     */
    fun refreshPasses() {
        MainActivity.mapView!!.enableMyLocation()
        MainActivity.mapView!!.enableRotate()
    }

    /**
     * Must run before any other member, since it sets the lateinit activity. It inflates the panel
     * with no parent, then binds the name and TLE icon, the day picker, the arrows, the results
     * view and the azimuth and elevation controls.
     */
    fun attachActivity(activity: MainActivity) {
        this.activity = activity
        satelliteView = activity.layoutInflater.inflate(R.layout.ephemeris_satellite_pass, null)
        satelliteView?.let { vw ->
            val textView = vw.findViewById<View>(ViewIdConstants.text_satellite)!!
            val tleIcon = vw.findViewById<View>(ViewIdConstants.image_tle)!!
            bindSatelliteClicks(activity, textView, tleIcon, MarkerTypeIds.satellitePassType())
            val previousBtn = vw.findViewById<View>(ViewIdConstants.previous)
            val nextBtn = vw.findViewById<View>(ViewIdConstants.next)
            val nextDaysView = vw.findViewById<View>(ViewIdConstants.text_next_days)
            nextDaysView.setOnClickListener { onNextDaysClick(it) }
            previousBtn.setOnClickListener { onPreviousClick(it) }
            nextBtn.setOnClickListener { onNextClick(it) }
            // Touch listeners are set on the same buttons that already have click listeners.
            previousBtn.setOnTouchListener(RepeatTouchListener())
            nextBtn.setOnTouchListener(RepeatTouchListener())
            vw.findViewById<View>(ViewIdConstants.results).setOnClickListener { onResultsClick(it) }
            // The lambdas let the bindings read azimuth, elevation and name when the user acts,
            // not the values at attach time.
            ShootingControls.bindAzimuthAndElevation(
                vw,
                ViewIdConstants.text_azimuth,
                { readAzimuth },
                ViewIdConstants.text_elevation,
                { readElevation },
                { satelliteNameOf },
                StringResourceIds.toast_satellite_mag,
                StringResourceIds.toast_satellite_height
            )
            ShootingControls.bindElevationLongClick(
                vw,
                ViewIdConstants.satellite,
                { currentAzimuth },
                { currentElevation }
            )
        }
    }

    private fun onNextDaysClick(it: View) {
        showNextDaysPicker(activity) { applyDaysAndRefresh() }
    }

    /**
     * Resets the mode controller of the static MainActivity instance before redrawing, so the
     * panel shows the new day range.
     */
    private fun applyDaysAndRefresh() {
        MainActivity.instance.modeController!!.resetState()
        refresh()
    }

    private fun onPreviousClick(it: View) {
        stepPass(previous = true)
    }

    private fun onNextClick(it: View) {
        stepPass(previous = false)
    }

    private fun onResultsClick(it: View) {
        openPassList()
    }

    /**
     * Supplies the start and end pair for a position, so searchRange can work over any indexed
     * list.
     */
    fun interface TimeRangeSource {
        operator fun get(position: Int): Array<Long>
    }

    companion object {
        /**
         * Also the value currentRangeIndex returns for an empty list; misses found by search are
         * encoded below it.
         */
        private const val NO_CURRENT_PASS = -1

        /**
         * Binary search over [fromIndex, toIndex) for a range that contains key, ends included. It
         * returns that index, or -(low + 1), where low is the insertion point. Example: ranges
         * 0–10, 20–30, 40–50 and key 35: mid 1 ends below 35 so low becomes 2, then mid 2 starts
         * above 35 so high becomes 1, and the result is -3.
         */
        private fun searchRange(source: TimeRangeSource, fromIndex: Int, toIndex: Int, key: Long): Int {
            // Binary search: range [range[0], range[1]] — find which index contains the key
            var low = fromIndex
            var high = toIndex - 1
            while (low <= high) {
                // The unsigned shift halves the sum without going negative on int overflow.
                val mid = (low + high) ushr 1
                val range = source.get(mid)
                if (key >= range[0] && key <= range[1]) {
                    return mid
                } else if (range[1] < key) {
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        /** Builds the "Predict for next days" single-choice dialog for satellite-pass mode. */
        fun showNextDaysPicker(context: Context, callback: () -> Unit) {
            // The array strings are the labels for SatelliteManager.dayOptions, with the current
            // nextDays preselected. A choice stores the new day count and then runs the callback.
            val rangeOptions = context.resources.getStringArray(ArrayResources.range_values_next_days)
            val title = context.getString(StringResourceIds.title_choose_one)
            MapFragment.showSingleChoice(
                context, title, SatelliteManager.dayOptions, rangeOptions,
                SatelliteManager.nextDays
            ) { w ->
                SatelliteManager.nextDays = w!!
                callback.invoke()
            }
        }

        fun bindSatelliteClicks(
            activity: Activity,
            satelliteView: View,
            tleIcon: View,
            resultType: Int
        ) {
            // Tapping the name opens the satellite list with request code 1017 and the given
            // result type.
            satelliteView.setOnClickListener {
                val intent = Intent(activity, SatellitesListActivity::class.java)
                intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.title_choose_satellite))
                intent.putExtra("EXTRA_RESULT_TYPE", resultType)
                activity.startActivityForResult(intent, 1017)
            }
            // Long-press resets the mode controller. When the direction view is shown, it aims the
            // shooting direction at the satellite's current azimuth and elevation; otherwise it
            // centres the map on the satellite's latitude and longitude. It needs currentPoint or
            // satLocation to be set, and returns true so the press is consumed.
            satelliteView.setOnLongClickListener {
                val mapMode = MainActivity.instance.modeController!!
                mapMode.resetState()
                if (MainActivity.isDirectionShown) {
                    val point = SatelliteManager.currentPoint!!
                    ShootingControls.setAzimuth(point.azimuth)
                    ShootingControls.setElevation(point.altitude)
                } else {
                    val loc = SatelliteManager.satLocation!!
                    MainActivity.mapView?.moveCameraTo(LatLng2(loc.latitude, loc.longitude))
                }
                true
            }
            // Acts only with a valid TLE; the copy action puts just the TLE lines on the
            // clipboard, without the reference time.
            tleIcon.setOnClickListener {
                val source = SatelliteManager

                if (source.hasValidTle) {
                    val tleLines = source.tleLines!!
                    // The first three TLE lines joined by newlines, so the array needs at least
                    // three entries.
                    val tle = "${tleLines[0]}\n${source.tleLines!![1]}\n${source.tleLines!![2]}"
                    val referenceTime = activity.getString(StringResourceIds.text_reference_time)
                    val sdf = DateTimeFormats.formatDateAndTime(activity, source.tleEpochMillis, CalendarController.timeZone)
                    val message = tle + "\n\n" + MessageFormat.format(referenceTime, sdf)

                    Dialogs.showConfirmDialog(
                        activity,
                        activity.getString(StringResourceIds.title_tle),
                        message,
                        StringResourceIds.action_close,
                        { _, _ -> },
                        -1,
                        null,
                        StringResourceIds.action_copy
                    ) { _, _ ->
                        ShareUtils.copyToClipboard(activity, tle)
                    }
                }

            }
        }

        /**
         * Shows the TLE state in the update-time hint in one of three ways. Loading shows the
         * no-data text in the error colour. A valid TLE shows its age class and age in days.
         * Anything else shows the invalid-data text in the error colour. The hint is hidden when a
         * valid TLE has no epoch or the classification returns nulls.
         */
        fun updateTleStatus(vw: View) {
            val source = SatelliteManager

            if (source.isLoading) {
                val loadingText = vw.context.getString(StringResourceIds.text_no_data)
                val errorColor = ResourceHelper.getColor(vw.context, R.color.error_value)
                TextHelper.setTextColored(
                    vw, ViewIdConstants.hint_update_time, loadingText, errorColor
                )
                vw.findViewById<View>(ViewIdConstants.hint_update_time).visibility = View.VISIBLE

            } else if (source.hasValidTle) {
                val epoch = source.tleEpochMillis
                if (epoch != null) {
                    // The age is classified against the current time; each status then maps to one
                    // label and one colour.
                    val (status: TleAge.TleStatus?, ageDays: Double?) = TleAge.classifyTle(epoch, DateUtils.now())
                    if (status != null && ageDays != null) {
                        val labelRes: Int = when (status) {
                            TleAge.TleStatus.FRESH -> StringResourceIds.text_tle_status_fresh
                            TleAge.TleStatus.MILDLY_AGED -> StringResourceIds.text_tle_status_aged
                            TleAge.TleStatus.SIGNIFICANTLY_AGED -> StringResourceIds.text_tle_status_expired
                            TleAge.TleStatus.FUTURE_DATED -> StringResourceIds.text_tle_status_future
                        }
                        val colorRes: Int = when (status) {
                            TleAge.TleStatus.FRESH -> R.color.info
                            TleAge.TleStatus.MILDLY_AGED -> R.color.alert_color_warning_background
                            TleAge.TleStatus.SIGNIFICANTLY_AGED -> R.color.error_value
                            TleAge.TleStatus.FUTURE_DATED -> R.color.info
                        }
                        // Math.abs drops the sign, so a negative age of -2.5 days shows as 2.5.
                        val tleStatusText = StringFormatter.format(vw.context.getString(StringResourceIds.concat_bracket), vw.context.getString(labelRes), StringFormatter.format(vw.context.getString(StringResourceIds.text_days), StringUtils.formatOneDecimal(Math.abs(ageDays))))
                        val coloredTLE = ResourceHelper.getColor(vw.context, colorRes)
                        TextHelper.setTextColored(
                            vw, ViewIdConstants.hint_update_time, tleStatusText, coloredTLE
                        )
                        vw.findViewById<View>(ViewIdConstants.hint_update_time).visibility = View.VISIBLE
                    } else {
                        vw.findViewById<View>(ViewIdConstants.hint_update_time).visibility = View.GONE
                    }
                } else {
                    vw.findViewById<View>(ViewIdConstants.hint_update_time).visibility = View.GONE
                }

            } else {
                val errorText = vw.context.getString(StringResourceIds.text_invalid_data)
                val errorColor = ResourceHelper.getColor(vw.context, R.color.error_value)
                TextHelper.setTextColored(
                    vw, ViewIdConstants.hint_update_time, errorText, errorColor
                )
                vw.findViewById<View>(ViewIdConstants.hint_update_time).visibility = View.VISIBLE

            }
        }
    }
}

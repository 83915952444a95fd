/*
 * Runs the rocket transit panel. attachTo inflates its layout, wires each control to a handler and
 * registers the panel as a CalendarController date listener. The handlers edit the shared
 * RocketTrackState and then refresh the views or redraw. refreshViews picks the visible rows from
 * that state and ends by refreshing the map's flight drawing. Launch time moves two ways:
 * setLaunchTimeAndRefresh copies a time into baseTime, and applyLaunchTimeAndRefresh copies
 * baseTime into the activity's scene time. While RocketTrackState.enabled is set, calendar
 * visibility changes reset baseTime to the calendar's current time.
 */
package app.ephemeris

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.calendar.DateListener
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.AppHelper
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.PositionDialogs
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import java.text.MessageFormat

@Suppress("ktlint:standard:filename")
class RocketTransitView : DateListener {

    /**
     * Only attachTo sets this. The handlers, the dialogs and refreshViews (once a view exists)
     * read it, so attachTo has to run before any of them.
     */
    private lateinit var activity: MainActivity
    /**
     * Stays null until attachTo inflates the layout. refreshViews skips every widget update while
     * it is null.
     */
    private var view0: View? = null
    val view: View? get() = view0

    /**
     * The layout is inflated with no parent, so the caller has to place the returned view, read
     * through view, into its own hierarchy.
     */
    fun attachTo(activity: MainActivity) {
        this.activity = activity
        CalendarController.addDateListener(this)
        val inflater = activity.layoutInflater
        view0 = inflater.inflate(R.layout.ephemeris_rocket_transit, null)
        view0?.run {
            // Kept in a local because the time-choices handler anchors its link popup on this view
            // rather than on the tapped one.
            val launchTimeView = findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_launch_time)
            launchTimeView.run {
                setOnClickListener(::onLaunchTimeClicked)
                setOnLongClickListener(ClickThrottle.createLongClickListener(::onLaunchTimeLongClicked))
            }
            findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.time_choices).setOnClickListener { onTimeChoicesClicked(launchTimeView, it) }
            findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.button_close).setOnClickListener(::onCloseClicked)
            (findViewById(com.dorvodor.photographertools.common.ViewIdConstants.tap_to_load) as TextView).setOnClickListener(::onLoadClicked)
            findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.help).setOnClickListener(::onHelpClicked)
            // Passed as a function, so the plural label is produced from the activity whenever a
            // binding asks for it, not once here.
            val label = { PluralText.getLabel(activity, com.dorvodor.photographertools.common.StringResourceIds.text_rocket) }
            // The getters read RocketTrackState.currentSample on each call, so the bindings see
            // the current sample and get null while none exists.
            ShootingControls.bindAzimuthElevationLongClick(
                this,
                com.dorvodor.photographertools.common.ViewIdConstants.text_name,
                { RocketTrackState.currentSample?.azimuth },
                { RocketTrackState.currentSample?.altitude },
                label,
            )
            ShootingControls.bindAzimuthClicks(
                this,
                label,
                com.dorvodor.photographertools.common.ViewIdConstants.text_azimuth,
                { RocketTrackState.currentSample?.azimuth },
                null,
            )
            ShootingControls.bindElevationClicks(
                this,
                label,
                com.dorvodor.photographertools.common.ViewIdConstants.text_elevation,
                { RocketTrackState.currentSample?.altitude },
                null,
            )
            findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_size).setOnClickListener(::onRocketSizeClicked)
        }
    }

    /**
     * The value is ignored; only the link flag matters. While linked, baseTime follows the
     * calendar's current time, and the mode redraw is skipped while the calendar slider is being
     * dragged.
     */
    override fun onVisibilityChanged(value: Boolean) {
        if (RocketTrackState.enabled) {
            setLaunchTimeAndRefresh(true, CalendarController.currentTimeMillis(), DefaultCalendarSlider.isDragMode)
        }
    }

    override fun onEnabledChanged(value: Boolean) {
    }

    /**
     * The panel has three states. With no trajectory, only the load row shows. With a trajectory,
     * the texts are filled, and the input row and close button show. The result row also shows
     * only when baseTime is set and mapLayer is null. For example, a loaded trajectory with
     * baseTime set and no mapLayer shows the input, close and result rows and hides the load row.
     * The load row is hidden in every branch once a trajectory exists.
     */
    fun refreshViews() {
        view0?.run {
            val inputRow = findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.input_row)
            val loadRow = findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.load_row)
            val resultRow = findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.result_row)
            val closeView = findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.button_close)

            if (RocketTrackState.trajectory == null) {
                inputRow.visibility = View.GONE
                loadRow.visibility = View.VISIBLE
                resultRow.visibility = View.GONE
                closeView.visibility = View.GONE
            } else {
                // A null baseTime shows as an empty date hint and the unknown text for the time.
                val launchTime = RocketTrackState.baseTime

                val textUnknown = activity.resources.getString(com.dorvodor.photographertools.common.StringResourceIds.text_unknown_value)
                TextHelper.setText(this, com.dorvodor.photographertools.common.ViewIdConstants.text_name, RocketTrackState.sourceName)
                TextHelper.setText(
                    this,
                    com.dorvodor.photographertools.common.ViewIdConstants.hint_launch_time_bottom,
                    if (launchTime == null) "" else DateTimeFormats.formatDateOnlyMillis(context, launchTime, CalendarController.timeZone),
                )
                // The colour shows the link state: active_value while the time is linked,
                // editable_value otherwise.
                TextHelper.setTextWithColor(
                    this,
                    com.dorvodor.photographertools.common.ViewIdConstants.text_launch_time,
                    if (launchTime == null) textUnknown else DateTimeFormats.formatTimeOfDayMillis(context, launchTime, CalendarController.timeZone),
                    ResourceHelper.getColor(
                        context,
                        if (RocketTrackState.enabled) R.color.active_value else R.color.editable_value,
                    ),
                )
                // The countdown needs both a launch time and nearTime; the !! below rests on this
                // same null check.
                TextHelper.setText(
                    this,
                    com.dorvodor.photographertools.common.ViewIdConstants.text_countdown,
                    if (launchTime == null || RocketTrackState.nearTime == null) {
                        textUnknown
                    } else {
                        StringUtils.formatUtcOffset(RocketTrackState.nearTime!!.toInt())
                    },
                )
                // Fills or hides the flight detail block before the row visibilities below are
                // settled.
                updateFlightDetails(this)

                inputRow.visibility = View.VISIBLE
                closeView.visibility = View.VISIBLE
                if (RocketTrackState.baseTime == null) {
                    resultRow.visibility = View.GONE
                    loadRow.visibility = View.GONE
                } else if (RocketTrackState.trajectory == null || RocketTrackState.mapLayer != null) {
                    resultRow.visibility = View.GONE
                    loadRow.visibility = View.GONE
                } else {
                    resultRow.visibility = View.VISIBLE
                    loadRow.visibility = View.GONE
                }
            }
        }

        // Runs even when no view has been inflated. mapView must already exist, or the !! throws.
        val mapView = MainActivity.mapView!!
        mapView.refreshFlight()
    }

    /**
     * Clearing first means a plan or track that is gone leaves no stale drawing. After
     * clearAndRefresh resets the state, only the clear and the final refreshFlight have an effect.
     */
    fun refreshOverlays() {
        val mapView = MainActivity.mapView!!
        // The map's transit drawing (as for a loaded flight): the track, and the transit paths of
        // the route search, route 0 (the sun's, startDate) and route 1 (the moon's, endDate).
        mapView.clearTransits()
        RocketTrackState.displayPlan?.let {
            if (it.endDate != null) {
                mapView.addMarker(it.endDate!!, 1)
            }

            if (it.startDate != null) {
                mapView.addMarker(it.startDate!!, 0)
            }
        }
        if (RocketTrackState.trajectory != null) {
            mapView.setTrack(RocketTrackState.trajectory!!)
        }

        mapView.refreshFlight()
    }

    /**
     * Details need both a current sample and a current point. If either is missing, the flight
     * message shows in place of the detail block.
     */
    private fun updateFlightDetails(layout: View) {
        val altaz = RocketTrackState.currentSample
        val location = RocketTrackState.currentPoint
        if (altaz == null || location == null) {
            layout.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_flight_message).visibility = View.VISIBLE
            layout.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.result_row_details).visibility = View.GONE
        } else {
            layout.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_flight_message).visibility = View.GONE
            layout.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.result_row_details).visibility = View.VISIBLE

            TextHelper.setText(layout, com.dorvodor.photographertools.common.ViewIdConstants.text_elevation, StringUtils.formatAngle(altaz.altitude))
            TextHelper.setText(layout, com.dorvodor.photographertools.common.ViewIdConstants.text_azimuth, StringUtils.formatAngleDigits(altaz.azimuth))
            // The sample's radius is doubled to give the apparent diameter shown as the size.
            TextHelper.setText(layout, com.dorvodor.photographertools.common.ViewIdConstants.text_size, StringUtils.formatArcDms(altaz.radius * 2, 1))

            TextHelper.setText(
                layout,
                com.dorvodor.photographertools.common.ViewIdConstants.text_height,
                StringUtils.formatWithUnits(MainActivity.getUnitNames(), location.altitude * 1000),
            )
        }
    }

    /**
     * Falls back to the calendar's current time, so the date pickers always open on a value even
     * before any launch time is set.
     */
    private fun getLaunchTime(): Long {
        return RocketTrackState.baseTime ?: CalendarController.currentTimeMillis()
    }

    /**
     * Stores the time as baseTime, refreshes the panel, and redraws the mode controller unless a
     * drag is in progress. Both pickers and choice 0 pass false, so they always redraw.
     */
    private fun setLaunchTimeAndRefresh(showToast: Boolean, timeInMillis: Long, isDragging: Boolean) {
        RocketTrackState.baseTime = timeInMillis
        refreshViews()

        if (!isDragging) {
            MainActivity.instance.modeController!!.redraw()
        }
    }

    /**
     * Works in the opposite direction from setLaunchTimeAndRefresh: it stops any running
     * animation, moves the scene to baseTime and redraws.
     */
    private fun applyLaunchTimeAndRefresh() {
        activity.cancelAnimation()
        // The caller must make sure launchTime is set; both callers check it.
        activity.setSceneTime(RocketTrackState.baseTime!!)
        MainActivity.instance.modeController!!.redraw()
    }

    private fun showRocketCsvHelp() {
        Dialogs.showTitledMessage(
            activity,
            com.dorvodor.photographertools.common.StringResourceIds.ephemeris_pages_rocket_transit,
            activity.getString(com.dorvodor.photographertools.common.StringResourceIds.help_rocket_csv) + "\n\n" +
                activity.getString(com.dorvodor.photographertools.common.StringResourceIds.help_rocket_csv_accuracy),
            com.dorvodor.photographertools.common.StringResourceIds.action_close,
        )
    }

    /**
     * Builds three parallel lists in the map's key order, so a selected index picks the name, the
     * label and the length of the same rocket. Choosing one stores its length, refreshes the map
     * and then refreshes the panel.
     */
    fun showRocketChoices(activity: com.dorvodor.photographertools.common.MainActivity) {
        val elements = ArrayList<String>()
        val secondary = ArrayList<String>()
        val sizes = ArrayList<Any>()
        RocketTrackState.rocketLengths.keys.forEach {
            elements.add(it)
            // The key comes from the map's own keys, so each lookup finds a value.
            secondary.add(StringUtils.formatAltitude(MainActivity.getUnitNames(), RocketTrackState.rocketLengths[it]!! * 1000).toString())
            sizes.add(RocketTrackState.rocketLengths[it]!!)
        }
        Dialogs.showItemsDialogWithLongClick(
            activity,
            elements.toTypedArray<String>(),
            secondary.toTypedArray<String>(),
            activity.getString(com.dorvodor.photographertools.common.StringResourceIds.title_choose_rocket),
            R.layout.row_two_lines_center,
            { size: Int ->
                RocketTrackState.rocketLength = ((sizes[size] as Number).toDouble())
                val controller = MainActivity.instance.modeController!!
                controller.refreshMap(false)
                refreshViews()
            },
            -1,
            null,
            com.dorvodor.photographertools.common.StringResourceIds.action_cancel,
            null,
        )
    }

    /**
     * This and pickLaunchTimeForMap differ only in the DatePickerHelper dialog they open. Neither
     * changes the link flag.
     */
    fun pickLaunchTime() {
        DatePickerHelper.showDateDialog(true, this::getLaunchTime) { setLaunchTimeAndRefresh(true, it, false) }
    }

    fun pickLaunchTimeForMap() {
        DatePickerHelper.showDatePicker(true, this::getLaunchTime) { setLaunchTimeAndRefresh(true, it, false) }
    }

    /**
     * A tap on a linked time only unlinks it, with a popup and an optional vibration. A tap on an
     * unlinked time opens the date picker.
     */
    private fun onLaunchTimeClicked(v: View) {
        if (RocketTrackState.enabled) {
            RocketTrackState.enabled = false
            Toaster.dismissAll()
            Toaster.showPopup(
                activity,
                v,
                MessageFormat.format(
                    v.context.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_cancel_link_time),
                    v.context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_departure_time),
                ),
            )
            if (MainActivity.isVibrationEnabled()) {
                AppHelper.vibrate(v.context)
            }
            refreshViews()
        } else {
            pickLaunchTime()
        }
    }

    /**
     * When time is not locked, this unlinks and, if a launch time exists, moves the scene to it
     * with a popup. It returns true in every case, so the long press is always consumed.
     */
    private fun onLaunchTimeLongClicked(arg: View): Boolean {
        val v = arg
        if (!MainActivity.isTimeLocked()) {
            v.run {
                RocketTrackState.enabled = false

                if (RocketTrackState.baseTime != null) {
                    applyLaunchTimeAndRefresh()
                    Toaster.dismissAll()
                    Toaster.showPopup(
                        activity,
                        v,
                        MessageFormat.format(
                            context.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_as_current_time),
                            context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_departure_time),
                        ),
                    )
                }
            }
        }
        return true
    }

    private fun onTimeChoicesClicked(launchTimeView: View, arg: View) {
        val v = arg
        if (!MainActivity.isTimeLocked()) {
            Dialogs.showItemsFromResource(
                activity,
                com.dorvodor.photographertools.common.ArrayResources.rocket_time_choices,
                com.dorvodor.photographertools.common.StringResourceIds.title_choose_one,
                { selected ->
                    activity.runWithPausedMap {
                        // 0: use the current time, 1: link the scene time to the launch time
                        when (selected) {
                            // Unlinking first means later calendar visibility changes no longer
                            // overwrite the current time stored here.
                            0 -> {
                                RocketTrackState.enabled = false
                                setLaunchTimeAndRefresh(true, CalendarController.currentTimeMillis(), false)
                                refreshViews()
                            }

                            1 -> {
                                // The scene time is set from the launch time, when one is set,
                                // before linking, so the link starts from matching times.
                                if (RocketTrackState.baseTime != null) {
                                    applyLaunchTimeAndRefresh()
                                }

                                // Linking is set only after the scene time has been moved. The
                                // popup is anchored on the launch time view, not on the tapped
                                // choices view.
                                RocketTrackState.enabled = true
                                v.run {
                                    Toaster.dismissAll()
                                    Toaster.showPopup(
                                        activity,
                                        launchTimeView,
                                        MessageFormat.format(
                                            context.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_link_time),
                                            context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_departure_time),
                                        ),
                                    )
                                }
                                refreshViews()
                            }

                            else -> {
                            }
                        }
                    }
                },
                StringResourceIds.action_cancel,
            )
        }
    }

    private fun onCloseClicked(arg: View) {
        clearAndRefresh()
    }

    /**
     * The state is cleared before both refreshes, so the panel and the map read the emptied
     * RocketTrackState.
     */
    private fun clearAndRefresh() {
        RocketTrackState.reset()
        RocketTrackState.clearPlan()
        refreshViews()
        refreshOverlays()
    }

    private fun onLoadClicked(arg: View) {
        val getCsvIntent = Intent(Intent.ACTION_GET_CONTENT)
        getCsvIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getCsvIntent.type = "*/*"
        // request code for picking the rocket CSV file
        activity.startActivityForResult(
            Intent.createChooser(getCsvIntent, activity.getString(com.dorvodor.photographertools.common.StringResourceIds.text_choose_rocket_csv)),
            4002,
        )
    }

    private fun onHelpClicked(arg: View) {
        showRocketCsvHelp()
    }

    /**
     * Both arguments are ignored; this only opens the list of preset rockets.
     */
    private fun onRocketChoiceSelected(size: Double?, index: Int) {
        showRocketChoices(activity)
    }

    /**
     * The length dialog opens on the current rocketLength. Its trailing callback opens the preset
     * list.
     */
    private fun onRocketSizeClicked(arg: View) {
        val v = arg
        PositionDialogs.showLengthInputDialog(
            activity,
            com.dorvodor.photographertools.common.StringResourceIds.title_rocket_length,
            -1,
            RocketTrackState.rocketLength,
            { size: Double? ->
                if (size != null) {
                    RocketTrackState.rocketLength = (size)
                    MainActivity.instance.modeController!!.refreshMap(false)
                    refreshViews()
                }
            },
            com.dorvodor.photographertools.common.StringResourceIds.text_rocket,
        ) { size: Double?, index: Int -> onRocketChoiceSelected(size, index) }
    }
}

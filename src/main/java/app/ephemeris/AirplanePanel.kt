/*
 * Drives an airplane-transit page with two modes that share one set of rows: a loaded flight track
 * whose departure and arrival times can follow the clock, and live tracking of nearby aircraft
 * fetched from a chosen provider. The planner state lives in SunPlanner and the live-tracking
 * state in AirplaneAlertManager; this panel reads both, writes user choices back into them, and
 * re-renders. setup must run first, because it stores the activity, inflates the layout and binds
 * every listener. refreshViews chooses which rows to show from AirplaneAlertManager.isEnabled and
 * the planner's fields, while refreshTrackState and refreshMap push the same state onto the map.
 * Tracking starts in startTracking, which registers result listeners whose callbacks update the
 * manager and redraw on the UI thread, and stopTracking undoes each of those steps.
 */
package app.ephemeris

import aircraft.AircraftInfo
import aircraft.AirplaneSource
import aircraft.TransientServiceException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationListener
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import app.overlay.ShootState
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.PositionDialogs
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.airplane.Aircraft
import com.dorvodor.photographertools.common.airplane.AircraftResponse
import com.dorvodor.photographertools.common.airplane.AirplaneLivePoller
import com.dorvodor.photographertools.common.elevation.ElevationDownloader
import com.dorvodor.photographertools.common.list.AircraftListActivity
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import app.geo.LatLng2
import app.camera.GeodesicCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.minezo.LocationManager2
import app.calendar.CalendarController
import app.calendar.DateListener
import app.common.AppHelper
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.ImageUtils.tint
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import app.util.StringFormatter
import java.text.MessageFormat
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2

/**
 * Registers with the calendar as a DateListener and, while the alert follows the device, with
 * LocationManager2 as a LocationListener, so both time ticks and location fixes reach this panel.
 */
class AirplanePanel : DateListener, LocationListener {
    /**
     * Set only in setup; every activity!! below depends on setup having run first.
     */
    private var activity: MainActivity? = null
    /**
     * Inflated in setup and never replaced; refreshViews does nothing while it is null.
     */
    private var rootView: View? = null
    /**
     * Ranges 0..3 through cycleTrackOption, is persisted under "showTrackOption", and selects
     * which pair of live values bindTrackedView shows.
     */
    private var trackOption = 0
    /**
     * Ranges 0..1 through cycleResultOption, is persisted under "showResultOption", and switches
     * the flight result row between distance/height and elevation/azimuth.
     */
    private var resultOption = 0
    /**
     * Written by bindTrackedView while it fills the second value and read later by getValue2Value
     * and getValue2Bottom: 0 gives no body, 1 the sun, 2 the moon.
     */
    private var alertMode = 0

    /**
     * Handles the provider list from onMonitoringLongClick, where option 0 maps to AirplanesLive
     * and option 1 to FlightRadar24.
     */
    private fun onProviderChosen(option: Int) {
        if (option == 0) {
            AirplaneLivePoller.source = AirplaneSource.AirplanesLive
        } else if (option == 1) {
            AirplaneLivePoller.source = AirplaneSource.FlightRadar24
        }

        // The source is saved as its ordinal in string form. Any other option leaves the source as
        // it was, and that value is written again.
        val prefs = activity!!.preferences
        prefs.edit()
            .putString("aircraftProvider", "" + AirplaneLivePoller.source.ordinal)
            .apply()
    }

    /**
     * The View argument is unused; the dialog takes its context from the root view.
     */
    private fun onRadiusClick(v: View) = showRadiusDialog(rootView!!.context)

    /**
     * Builds one label per radius step and opens a single-choice dialog whose pick passes the step
     * value itself to onRadiusChosen.
     */
    private fun showRadiusDialog(context: Context) {
        val altKeys = ArrayList<String>()
        // Imperial units read alertRadiusSteps and metric units read trackRadiusSteps, so each
        // list holds whole numbers in the display unit.
        val radii = if (StringUtils.isImperial()) AirplaneAlertManager.alertRadiusSteps else AirplaneAlertManager.trackRadiusSteps
        for (i in radii.indices) {
            // Each step is scaled by the same factor that bindTrackedView applies to trackRadius,
            // with 1.609344 added for miles, so a step is labelled just as the stored radius will
            // later be shown.
            altKeys.add(StringUtils.formatDistanceUnits(MainActivity.getUnitNames(), radii[i] * (if (StringUtils.isImperial()) 1.609344E06 else 1E06)).toString())
        }
        // The list offers the radius values; the current radius (shown in the display unit) is
        // checked when it is one of them.
        val current = (abs(AirplaneAlertManager.trackRadius) * (if (StringUtils.isImperial()) 0.621371192237334 else 1.0)).toInt()
        // indexOf gives -1 when the radius is not a step. The close button does nothing and the
        // auto button calls clearRadius, which stores 0.
        Dialogs.showSingleChoiceWithButtons(context, altKeys.toTypedArray(), R.string.label_radius, radii.indexOf(current),
            { which -> onRadiusChosen(radii[which]) }, R.string.action_close, { noop() }, R.string.text_auto, { clearRadius() })
    }

    /**
     * Offers outside sites for the selected aircraft: flight trackers when it has a flight number,
     * or hex-based sites when only its hex code is known.
     */
    private fun onFlightClick(v: View) {
        // The flight row becomes visible only inside bindTrackedView, and only with a non-null
        // list, which is what this !! relies on.
        val tracked = AirplaneAlertManager.filteredAircraft!!
        val selected = tracked.firstOrNull { it.hex == AirplaneAlertManager.selectedHex }
        if (selected != null) {
            val flight = selected.flight
            // A null or empty flight number falls through to the hex branch, and a blank hex opens
            // no dialog at all.
            if (flight != null && flight.length != 0) {
                val trackerNames = arrayOf(
                    activity!!.getString(R.string.text_flightradar24),
                    activity!!.getString(R.string.text_flightaware),
                    activity!!.getString(R.string.text_airplanes_live),
                    activity!!.getString(R.string.text_adsb_exchange),
                    activity!!.getString(R.string.text_variflight)
                )
                // The item index is passed to openFlightTracker, so the order of trackerNames has
                // to match the branches there.
                Dialogs.showItemsWithTitle(activity!!, trackerNames, selected.flight, -1, { which -> openFlightTracker(selected, which) }, R.string.action_close)
            } else if (!selected.hex.isBlank()) {
                val providerNames = arrayOf(
                    activity!!.getString(R.string.text_airplanes_live),
                    activity!!.getString(R.string.text_adsb_exchange)
                )
                // The two names here line up with options 0 and 1 in openAircraftSite.
                Dialogs.showItemsWithTitle(activity!!, providerNames, selected.hex, -1, { which -> openAircraftSite(selected, which) }, R.string.action_close)
            }
        }
    }

    /**
     * Options 0, 1 and 4 fill the site's URL pattern with the flight number, and options 2 and 3
     * fill it with the hex code. Any other index opens nothing.
     */
    private fun openFlightTracker(flight: Aircraft, option: Int) {
        when (option) {
            0 -> AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_flightradar24_flight_details), flight.flight))
            1 -> AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_flightaware_flight_details), flight.flight))
            2 -> AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_airplanes_live_flight), flight.hex))
            3 -> AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_adsb_exchange_flight), flight.hex))
            4 -> AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_variflight_flight), flight.flight))
        }
    }

    private fun noop() {}

    /**
     * Option 0 opens the AirplanesLive page and option 1 the ADS-B Exchange page, both addressed
     * by hex code.
     */
    private fun openAircraftSite(flight: Aircraft, option: Int) {
        if (option == 0) {
            AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_airplanes_live_flight), flight.hex))
        } else if (option == 1) {
            AppHelper.openUrlInChrome(activity!!, MessageFormat.format(activity!!.getString(R.string.url_adsb_exchange_flight), flight.hex))
        }
    }

    /**
     * Receives the step value itself, not a list index. In imperial units 1.609344 turns miles
     * into kilometres, so a 10 mile step stores 16.09344, while a metric step is stored unchanged.
     * The views and the map are then redrawn.
     */
    private fun onRadiusChosen(which: Int) {
        AirplaneAlertManager.trackRadius = which * (if (StringUtils.isImperial()) 1.609344 else 1.0)
        refreshViews()
        refreshMap()
    }

    /**
     * A radius of 0 stands for automatic, which bindTrackedView shows as "auto" and bindMessage
     * treats as a case of its own.
     */
    private fun clearRadius() {
        AirplaneAlertManager.trackRadius = 0.0
        refreshViews()
        refreshMap()
    }

    /**
     * On long press, points the main view at the selected aircraft as seen from the alert
     * location. It returns true only when it acted, so in other cases the long click is left
     * unconsumed.
     */
    private fun onFlightLongClick(v: View): Boolean {
        val aircraft = AirplaneAlertManager.findSelectedAircraft()
        var handled = false
        if (aircraft != null) {
            AppHelper.vibrate(rootView!!.context)
            val observer = AirplaneAlertManager.getAlertLocation()
            // Geometric altitude is preferred and barometric altitude is the fallback; only a
            // Double value passes the check below.
            val altitude = aircraft.altitudeGeom ?: aircraft.altitudeBaro
            if (observer != null && aircraft.latitude != null && aircraft.longitude != null && altitude is Double) {
                val target = LatLng2(aircraft.latitude!!, aircraft.longitude!!)
                // Moves the scene location to the aircraft before computing the direction to it
                // from the observer.
                activity!!.setLocation(target)
                val elevation = NearestMarker.getElevation(observer)
                val azEl = DoubleArray(2)
                // The altitude is multiplied by 0.3048 to turn feet into metres. azEl receives two
                // outputs, and bindTrackedView shows azEl[0] as azimuth and azEl[1] as elevation.
                GeodesicCalculator.azimuthElevation(observer, elevation, target, (altitude as Number).toDouble() * 0.3048, azEl)
                // setHeadingValue gets the second output and applyZoom the first.
                MainActivity.getInstance().setHeadingValue(azEl[1])
                MainActivity.getInstance().applyZoom(azEl[0])
                handled = true
            }
        }
        return handled
    }

    /**
     * Opens the manual length input, except while tracking when the selected aircraft has a known
     * wingspan, since bindTrackedView then uses that wingspan.
     */
    private fun showLengthDialog() {
        if (AirplaneAlertManager.isEnabled) {
            val tracked = AirplaneAlertManager.filteredAircraft!!
            val selected = tracked.firstOrNull { it.hex == AirplaneAlertManager.selectedHex }
            // A known wingspan of the selected aircraft replaces the manual length
            if ((if (selected != null) AircraftInfo.getWingspan(selected) else null) != null) {
                return
            }
        }
        // Confirming the dialog goes to onLengthChosen, and the extra airplane button opens the
        // list of types.
        PositionDialogs.showLengthInputDialog(activity!!, R.string.title_airplane_length, -1, SunPlanner.airplaneLength,
            { value -> onLengthChosen(value) }, R.string.text_airplane, { value, which -> onChooseAirplaneType(value, which) })
    }

    /**
     * A null value, meaning nothing valid was entered, leaves the stored length as it was.
     */
    private fun onLengthChosen(value: Double?) {
        if (value != null) {
            SunPlanner.airplaneLength = value
            // The mode display is refreshed because the length feeds the planner's results as well
            // as this page.
            activity!!.getModeController()!!.updateDisplay(false)
            refreshViews()
        }
    }

    /**
     * Both arguments are ignored; the chooser sets the length itself through applyLength.
     */
    private fun onChooseAirplaneType(length: Double?, which: Int) {
        showAircraftChooser(activity!!)
    }

    /**
     * Drops the selection and re-arms the alert flag, then clears the map and redraws the rows, so
     * bindTrackedView falls back to bindMessage.
     */
    private fun onClearClick(v: View) {
        AirplaneAlertManager.selectedHex = null
        AirplaneAlertManager.alertShown = false
        val mapView = MainActivity.getMapView()!!
        mapView.clear()
        refreshViews()
    }

    /**
     * Falls back to the calendar's current time when no arrival is set, so the pickers always get
     * a starting value.
     */
    private fun getArrivalMillis(): Long {
        return SunPlanner.endTime ?: CalendarController.currentTimeMillis()
    }

    /**
     * Supplies the value target bound to text_value2 with the azimuth of whichever body the last
     * bind chose through alertMode.
     */
    private fun getValue2Value(): Double? = when (alertMode) {
        0 -> null
        1 -> AppSettings.getSunCalc().sunAzimuth
        else -> AppSettings.getSunCalc().moonAzimuth
    }

    private fun getLayoutId(): Int = R.layout.ephemeris_airplane_transit

    /**
     * The elevation counterpart of getValue2Value, keyed on the same alertMode.
     */
    private fun getValue2Bottom(): Double? = when (alertMode) {
        0 -> null
        1 -> AppSettings.getSunCalc().sunElevation
        else -> AppSettings.getSunCalc().moonElevation
    }

    /**
     * Falls back to the calendar's current time when no departure is set.
     */
    private fun getDepartureMillis(): Long {
        return SunPlanner.startTime ?: CalendarController.currentTimeMillis()
    }

    /**
     * Moves the scene clock to the arrival time and refreshes the mode display; with no arrival
     * set it does nothing.
     */
    private fun applyArrivalTime() {
        if (SunPlanner.endTime != null) {
            activity!!.setSceneTime(SunPlanner.endTime!!)
            MainActivity.getInstance().getModeController()!!.updateDisplay()
        }
    }

    /**
     * Same as applyArrivalTime, for the departure time.
     */
    private fun applyDepartureTime() {
        if (SunPlanner.startTime != null) {
            activity!!.setSceneTime(SunPlanner.startTime!!)
            MainActivity.getInstance().getModeController()!!.updateDisplay()
        }
    }

    private fun onCloseClick(v: View) = closeFlight()

    /**
     * Asks the system for any openable document, of any MIME type, to load a flight file from.
     */
    private fun onLoadClick(v: View) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        val chooser = Intent.createChooser(intent, activity!!.getString(R.string.text_choose_airplane_kml))
        // Request code 4001 tags the result, which arrives in the activity and not in this panel.
        activity!!.startActivityForResult(chooser, 4001)
    }

    /**
     * Fills the message line shown in place of aircraft details, which covers both no selection
     * and a selection that has left the filtered list.
     */
    private fun bindMessage(content: View) {
        val messageView = content.findViewById<TextView>(R.id.text_airplane_message)
        // Automatic radius together with the sun or moon being out of range takes priority over
        // every provider check.
        if (AirplaneAlertManager.trackRadius == 0.0 && AirplaneAlertManager.isOutOfRange) {
            TextHelper.setTextWithColor(content, R.id.text_airplane_message, content.context.getString(R.string.message_airplane_sun_moon_under), content.context.getColor(R.color.info))
            messageView.setOnClickListener(null)
        } else if (AirplaneLivePoller.source == AirplaneSource.AirplanesLive) {
            val aircraft = AirplaneAlertManager.aircraftList
            // With AirplanesLive as provider, a null or empty list turns the message into a tap
            // target that switches provider.
            if (aircraft == null || aircraft.isEmpty()) {
                TextHelper.setTextWithColor(content, R.id.text_airplane_message, content.context.getString(R.string.message_airplane_change_provider), content.context.getColor(R.color.readonly_value))
                messageView.setOnClickListener { onProviderFlightRadar(it) }
            } else {
                TextHelper.setTextWithColor(content, R.id.text_airplane_message, content.context.getString(R.string.message_tap_for_airplane_details), content.context.getColor(R.color.info))
                messageView.setOnClickListener(null)
            }
        } else {
            TextHelper.setTextWithColor(content, R.id.text_airplane_message, content.context.getString(R.string.message_tap_for_airplane_details), content.context.getColor(R.color.info))
            messageView.setOnClickListener(null)
        }
        // Every branch ends by showing the message and hiding the details row, so that the two
        // never appear together.
        messageView.setVisibility(View.VISIBLE)
        content.findViewById<View>(R.id.transit_row_details).setVisibility(View.GONE)
    }

    /**
     * Starts tracking only when a network is present and the app is in ephemeris mode; otherwise
     * it shows help text or a warning.
     */
    private fun onTrackClick(v: View) {
        if (AppHelper.isNetworkAvailable(activity!!)) {
            if (MainActivity.isEphemerisMode()) {
                // Tracking starts only after the storage permission callback runs.
                MainActivity.getInstance().runWithStoragePermission { startTracking() }
            } else {
                val formatted = MessageFormat.format(activity!!.getString(R.string.help_promoter),
                    activity!!.getString(R.string.text_airplane_transit_alert))
                Dialogs.showTitledMessage(activity!!, R.string.text_airplane_transit_alert, formatted, R.string.action_close)
            }
        } else {
            Toaster.showWarning(activity!!, activity!!.getString(R.string.toast_no_network))
        }
    }

    /**
     * Switches to FlightRadar24 and saves the choice the same way onProviderChosen does; the views
     * are not redrawn here.
     */
    private fun onProviderFlightRadar(v: View) {
        AirplaneLivePoller.source = AirplaneSource.FlightRadar24
        activity!!.preferences.edit()
            .putString("aircraftProvider", "" + AirplaneLivePoller.source.ordinal)
            .apply()
    }

    /**
     * Turns on live tracking: sets the flag, draws the alert area, keeps the calendar running and
     * subscribes to poll results.
     */
    private fun startTracking() {
        // Continues only when ElevationDownloader.downloadCameraElevation returns false; on true,
        // tracking is not started.
        if (!ElevationDownloader.downloadCameraElevation(MainActivity.getInstance(), true)) {
            AirplaneAlertManager.isEnabled = true
            refreshMap()
            CalendarController.setRunning(true)
            // Each call adds one success and one error listener, and stopTracking clears both
            // lists. The casts assume the success result carries an AircraftResponse and the error
            // result carries an Exception.
            AircraftResults.getSuccessResult().addListener { onAircraftUpdate(it as AircraftResponse) }
            AircraftResults.getErrorResult().addListener { onTrackError(it as Exception) }
            activity!!.onTrackingStarted()
            // Tracking is already running before this check; the dialog only offers to open
            // notification settings through onAlertOff.
            if (!AppHelper.areNotificationsAllowed(activity!!)) {
                val title = activity!!.getString(R.string.ephemeris_pages_airplane_transit)
                Dialogs.showConfirmDialog(activity!!, title, activity!!.getString(R.string.message_enable_notification), R.string.button_enable,
                    { dialog, which -> onAlertOff(dialog, which) }, R.string.action_cancel, { dialog, which -> noopDialog(dialog, which) }, -1, null)
            }
        }
    }

    /**
     * On long press, sets sourceMode to 1, fires the normal click so tracking starts just as a tap
     * would, and then turns the alert on for the device's own location.
     */
    private fun onTrackLongClick(view: TextView): Boolean {
        if (MainActivity.isEphemerisMode()) {
            AppHelper.vibrate(rootView!!.context)
            AirplaneAlertManager.sourceMode = 1
            view.performClick()
            toggleAlert(true)
        }
        // Returns true in every mode, so the long press never falls through to the click listener.
        return true
    }

    private fun showTrackHelp() {
        val formatted = activity!!.getString(R.string.help_airplane_transit_alert) + "\n\n" + activity!!.getString(R.string.help_airplane_transit_commercial)
        Dialogs.showTitledMessage(activity!!, R.string.text_track_transits, formatted, R.string.action_close)
    }

    private fun showLoadHelp() {
        val formatted = activity!!.getString(R.string.help_airplane_kml) + "\n\n" + activity!!.getString(R.string.help_airplane_kml_format)
        Dialogs.showTitledMessage(activity!!, R.string.text_load_flight_kml_short, formatted, R.string.action_close)
    }

    /**
     * Success callback of the poller. It hands the response to the manager before touching any
     * view.
     */
    private fun onAircraftUpdate(result: AircraftResponse) {
        Log.i("AirplanePoller", "New aircraft data received")
        AirplaneAlertManager.handleAircraftResponse(result)
        // A successful poll clears the transient-error flag, so the delay text goes back to the
        // normal colour on the next bind.
        AirplaneAlertManager.transientError = false
        // The data is stored in every display mode, but views are redrawn only while the
        // airplane-transit display is active.
        if (AppSettings.getDisplayMode().ordinal == MarkerTypeIds.airplaneTransitType()) {
            // The redraw is posted to the UI thread because this callback touches views.
            MainActivity.getInstance().runOnUiThread { refreshUi() }
        }
    }

    private fun refreshUi() {
        refreshViews()
        refreshTrackState()
    }

    /**
     * Fills the result row of the loaded flight from the planner's current sample and point.
     * Without both, it shows the message instead.
     */
    private fun bindTrackRows(content: View) {
        val sample = SunPlanner.currentSample
        val point = SunPlanner.currentPoint
        if (sample != null && point != null) {
            content.findViewById<View>(R.id.text_flight_message).setVisibility(View.GONE)
            content.findViewById<View>(R.id.result_row_details).setVisibility(View.VISIBLE)
            val resources = content.resources
            val theme = content.context.theme
            // Option 0 shows slant range from the map camera and the point's height; option 1
            // shows the sample's altitude angle and azimuth.
            if (resultOption == 0) {
                val mapCamera = ShootState.targetCamera!!
                val elevation = NearestMarker.getElevation(mapCamera)
                // The camera's ground elevation is the observer height, and the result is scaled
                // by 1000 like the other distances passed to the formatters.
                val distance = GeodesicCalculator.slantRange(
                    mapCamera.latitude, mapCamera.longitude, elevation,
                    point.latitude, point.longitude, point.altitude)
                TextHelper.setText(content, R.id.text_track_value1, StringUtils.formatWithUnits(MainActivity.getUnitNames(), distance * 1000.0))
                TextHelper.setDrawable(content, R.id.text_track_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_direct_distance, theme))
                TextHelper.setText(content, R.id.hint_track_value1, resources.getString(R.string.label_slant_range))
                TextHelper.setText(content, R.id.text_track_value2, StringUtils.formatAltitudeInt(MainActivity.getUnitNames(), point.altitude * 1000.0))
                TextHelper.setDrawable(content, R.id.text_track_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_height_above, theme))
                TextHelper.setText(content, R.id.hint_track_value2, resources.getString(R.string.label_flying_height))
            } else {
                TextHelper.setText(content, R.id.text_track_value1, StringUtils.formatDegrees(sample.altitude))
                TextHelper.setDrawable(content, R.id.text_track_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_elevation_angle, theme))
                TextHelper.setText(content, R.id.hint_track_value1, resources.getString(R.string.label_altitude))
                TextHelper.setText(content, R.id.text_track_value2, StringUtils.formatCourse(sample.azimuth))
                TextHelper.setDrawable(content, R.id.text_track_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_azimuth, theme))
                TextHelper.setText(content, R.id.hint_track_value2, resources.getString(R.string.label_azimuth))
            }
            // Size is twice the sample's radius with one decimal, for example a radius of 0.26
            // gives "0.5".
            TextHelper.setText(content, R.id.text_size, StringUtils.formatFixed(sample.radius * 2, 1))
        } else {
            content.findViewById<View>(R.id.text_flight_message).setVisibility(View.VISIBLE)
            content.findViewById<View>(R.id.result_row_details).setVisibility(View.GONE)
        }
    }

    /**
     * Error callback of the poller. Transient service errors keep tracking running, and any other
     * error ends it.
     */
    private fun onTrackError(error: Exception) {
        val message = error.localizedMessage
        // An error whose message is null or empty is ignored entirely: nothing is logged, the flag
        // is untouched and tracking goes on.
        if (message != null && message.length != 0) {
            Log.e("AirplanePoller", Log.getStackTraceString(error))
            // The flag is read by bindTrackedView, which colours the delay as an error while it is
            // set.
            AirplaneAlertManager.transientError = error is TransientServiceException
            if (!AirplaneAlertManager.transientError) {
                // Clearing the timestamp makes the delay show as unknown; tracking stops before
                // the dialog opens.
                AirplaneAlertManager.timestamp = null
                stopTracking()
                val localized = error.localizedMessage
                if (localized != null) {
                    Dialogs.showNonCancelableMessage(activity!!, R.string.error_status, localized, { noop2() }, R.string.action_close)
                }
            }
        }
    }

    private fun noop2() = Unit

    /** "n aircraft", with the word in the form the count takes. */
    private fun formatTrackedCount(context: Context, count: Int): CharSequence =
        PluralText.formatIntCount(context, count, R.string.item_aircraft_no, R.string.item_aircraft_single,
            R.string.item_aircraft_plural, R.string.item_aircraft_plural_2_3_4)

    /**
     * Fills the tracking rows: monitoring icon, aircraft counts, update delay, radius, and either
     * the selected aircraft's details or the message line. It runs only when refreshViews sees a
     * non-null aircraft list.
     */
    private fun bindTrackedView(content: View) {
        val trackRow = content.findViewById<View>(R.id.track_row)
        val transitRow = content.findViewById<View>(R.id.transit_row)
        val monitoringIcon = content.findViewById<ImageButton>(R.id.monitoring)
        // The icon has three states: alert off, alert on at the map point, and alert on at the
        // device location when sourceMode is 1.
        monitoringIcon.setImageDrawable(ResourceHelper.getDrawable(
            activity!!,
            if (AirplaneAlertManager.isAlert) if (AirplaneAlertManager.sourceMode == 1) R.drawable.label_alert_on_current else R.drawable.label_alert_on else R.drawable.label_alert_off
        ))
        val tracked = AirplaneAlertManager.filteredAircraft
        if (tracked != null) {
            val resources = content.resources
            val theme = content.context.theme
            val unknown = resources.getString(R.string.text_unknown_value)
            // The main count is the filtered list, for example "12 aircraft".
            TextHelper.setText(content, R.id.text_tracked_aircraft, formatTrackedCount(content.context, tracked.size))
            val all = AirplaneAlertManager.aircraftList
            if (all != null) {
                // The total appears below only when filters removed some aircraft, for example 40
                // received and 12 kept shows "40 aircraft" under "12 aircraft".
                if (all.size != tracked.size) {
                    TextHelper.setText(content, R.id.hint_tracked_aircraft_bottom, formatTrackedCount(content.context, all.size))
                } else {
                    TextHelper.setText(content, R.id.hint_tracked_aircraft_bottom, "")
                }
            } else {
                TextHelper.setText(content, R.id.hint_tracked_aircraft_bottom, "")
            }

            // Seconds since the last update, clamped at 0: an update 7500 ms ago gives 7.5, and a
            // timestamp in the future gives 0.
            val lastUpdate = AirplaneAlertManager.timestamp
            val delayText = if (lastUpdate == null) unknown else StringUtils.formatArcSecondsQuoted(
                ((System.currentTimeMillis() - lastUpdate) / 1000.0).coerceAtLeast(0.0)
            )
            // The error colour covers both a missing timestamp and a transient error still in
            // force.
            val delayColor = ResourcesCompat.getColor(
                resources,
                if (lastUpdate != null && !AirplaneAlertManager.transientError) R.color.editable_value else R.color.error_value,
                theme
            )
            TextHelper.setTextWithColor(content, R.id.text_delay, delayText, delayColor)

            // The sign of trackRadius carries the mode: 0 is "auto", a negative value shows its
            // absolute size with the auto suffix, and a positive value shows alone.
            if (AirplaneAlertManager.trackRadius == 0.0) {
                TextHelper.setText(content, R.id.text_radius, resources.getString(R.string.text_auto))
                TextHelper.setText(content, R.id.hint_radius_bottom, "")
            } else if (AirplaneAlertManager.trackRadius < 0.0) {
                val suffix = resources.getString(R.string.text_auto_suffix)
                TextHelper.setText(
                    content,
                    R.id.text_radius,
                    StringUtils.formatDistanceUnits(MainActivity.getUnitNames(), 1E06 * abs(AirplaneAlertManager.trackRadius)),
                )
                TextHelper.setText(content, R.id.hint_radius_bottom, suffix)
            } else {
                TextHelper.setText(
                    content,
                    R.id.text_radius,
                    StringUtils.formatDistanceUnits(MainActivity.getUnitNames(), 1E06 * AirplaneAlertManager.trackRadius),
                )
                TextHelper.setText(content, R.id.hint_radius_bottom, "")
            }

            trackRow.setVisibility(View.VISIBLE)
            val flight = AirplaneAlertManager.selectedHex
            if (flight != null) {
                // The selected hex may no longer be in the filtered list, and in that case the
                // message line is shown instead of details.
                val aircraft = tracked.firstOrNull { it.hex == AirplaneAlertManager.selectedHex }
                if (aircraft != null) {
                    content.findViewById<View>(R.id.text_airplane_message).setVisibility(View.GONE)
                    content.findViewById<View>(R.id.transit_row_details).setVisibility(View.VISIBLE)
                    val altitude = aircraft.altitudeGeom ?: aircraft.altitudeBaro
                    val hasGeomAltitude = aircraft.altitudeGeom != null
                    // Vertical rate prefers geometric over barometric and falls back to 0.0 when
                    // neither is known.
                    val rate: Number = aircraft.geomRate ?: aircraft.baroRate ?: 0.0
                    var speed = 0.0
                    // Ground speed counts only when it is a Double; otherwise it stays 0.0.
                    if (aircraft.groundSpeed is Double) {
                        speed = (aircraft.groundSpeed as Number).toDouble()
                    }

                    val flightNumber = aircraft.flight
                    // Without a flight number the hex code is shown and labelled as an ICAO id.
                    if (flightNumber == null) {
                        TextHelper.setText(content, R.id.text_flight, aircraft.hex)
                        TextHelper.setText(content, R.id.hint_flight, resources.getString(R.string.label_icao_id))
                    } else {
                        TextHelper.setText(content, R.id.text_flight, flightNumber.trim().toString())
                        TextHelper.setText(content, R.id.hint_flight, resources.getString(R.string.label_flight))
                    }

                    // A route from the manager takes priority over the aircraft's own, and either
                    // one replaces the label with "origin-destination", where a missing end is
                    // left empty.
                    if (!AirplaneAlertManager.origin.isNullOrBlank() || !AirplaneAlertManager.destination.isNullOrBlank()) {
                        TextHelper.setText(
                            content,
                            R.id.hint_flight,
                            "${AirplaneAlertManager.origin.orEmpty()}-${AirplaneAlertManager.destination.orEmpty()}"
                        )
                    } else if (!aircraft.destination.isNullOrBlank() || !aircraft.origin.isNullOrBlank()) {
                        TextHelper.setText(
                            content,
                            R.id.hint_flight,
                            "${aircraft.origin.orEmpty()}-${aircraft.destination.orEmpty()}"
                        )
                    }

                    // The type's icon, or the generic airplane icon, is tinted with the colour for
                    // the altitude, or gray when the altitude is not a Double.
                    val aircraftDrawableId = AircraftInfo.getAircraftLabel(aircraft) ?: R.drawable.label_airplane
                    val aircraftDrawable = ResourcesCompat.getDrawable(resources, aircraftDrawableId, theme)
                    if (aircraftDrawable != null) {
                        val altitudeColor = if (altitude is Double) {
                            AircraftInfo.getAltitudeColor((altitude as Number).toDouble().toInt())
                        } else {
                            Color.GRAY
                        }
                        ColorUtils.setAlphaComponent(altitudeColor, 196)
                        val sourceBitmap = aircraftDrawable.toBitmap()
                        val bitmap = sourceBitmap.tint(MainActivity.getInstance(), altitudeColor)
                        val activityResources = MainActivity.getInstance().resources
                        TextHelper.setDrawable(content, R.id.text_flight, BitmapDrawable(activityResources, bitmap))
                    }
                    // The model description goes under the flight regardless of whether a position
                    // is known.
                    TextHelper.setText(content, R.id.hint_model, aircraft.description)

                    // The computed values need the observer, a full position and a Double
                    // altitude; if any is missing, all three values show as unknown.
                    val currentPoint = AirplaneAlertManager.getAlertLocation()
                    if (currentPoint != null && aircraft.latitude != null && aircraft.longitude != null && altitude is Double) {
                        val elevation = NearestMarker.getElevation(currentPoint)
                        val altitudeValue = (altitude as Number).toDouble()
                        // The altitude is multiplied by 0.3048 to turn feet into metres, and the
                        // observer sits at ground elevation.
                        val slantRange = GeodesicCalculator.slantRange(
                            currentPoint.latitude, currentPoint.longitude,
                            elevation,
                            aircraft.latitude!!,
                            aircraft.longitude!!,
                            altitudeValue * 0.3048
                        )
                        val azEl = DoubleArray(2)
                        GeodesicCalculator.azimuthElevation(
                            currentPoint,
                            elevation,
                            LatLng2(aircraft.latitude!!, aircraft.longitude!!),
                            altitudeValue * 0.3048,
                            azEl
                        )
                        // First value by trackOption: 0 altitude, 1 vertical speed, 2 elevation
                        // angle, 3 minimum distance from the path map.
                        when (trackOption) {
                            0 -> {
                                TextHelper.setText(
                                    content,
                                    R.id.text_value1,
                                    StringUtils.formatAltitudeInt(MainActivity.getUnitNames(), altitudeValue * 304.8),
                                )
                                TextHelper.setDrawable(content, R.id.text_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_height_above, theme))
                                TextHelper.setText(
                                    content,
                                    R.id.hint_value1,
                                    resources.getString(
                                        if (hasGeomAltitude) R.string.label_altitude_gps else R.string.label_altitude_baro
                                    )
                                )
                            }
                            1 -> {
                                // 0.00508 turns feet per minute into metres per second, for
                                // example 1000 ft/min gives 5.08.
                                TextHelper.setText(content, R.id.text_value1, StringUtils.formatSpeedAuto(rate.toDouble() * 0.00508))
                                TextHelper.setText(content, R.id.hint_value1, resources.getString(R.string.label_vertical_speed))
                                TextHelper.setDrawable(content, R.id.text_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_vertical_speed, theme))
                            }
                            2 -> {
                                TextHelper.setText(content, R.id.text_value1, StringUtils.formatDegrees(azEl[1]))
                                TextHelper.setText(content, R.id.hint_value1, resources.getString(R.string.label_altitude))
                                TextHelper.setDrawable(content, R.id.text_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_elevation_angle, theme))
                            }
                            3 -> {
                                // There may be no path entry for this hex, or no minimum computed
                                // yet, and then the value shows as unknown.
                                val transitData = AirplaneAlertManager.aircraftPathMap[aircraft.hex]
                                if (transitData?.minBrightness != null) {
                                    TextHelper.setText(content, R.id.text_value1, StringUtils.formatMinDistance(MainActivity.getUnitNames(), transitData.minBrightness!! * 1000.0))
                                } else {
                                    TextHelper.setText(content, R.id.text_value1, unknown)
                                }
                                TextHelper.setDrawable(content, R.id.text_value1, ResourcesCompat.getDrawable(resources, R.drawable.label_distance, theme))
                                TextHelper.setText(content, R.id.hint_value1, resources.getString(R.string.label_min_distance))
                            }
                        }

                        // Climb angle from speed and rate: 200 knots at 1500 ft/min gives 1500 /
                        // (200 × 101.269) ≈ 0.074, so about 4.2°.
                        TextHelper.setText(content, R.id.hint_value1_bottom, StringUtils.formatDegrees(computeElevationAngle(speed, rate.toDouble())))
                        // Second value by the same trackOption. Each branch also sets alertMode,
                        // so the value target reads the body that matches what is shown.
                        when (trackOption) {
                            0 -> {
                                TextHelper.setText(content, R.id.text_value2, StringUtils.formatDistanceLarge(MainActivity.getUnitNames(), slantRange * 1000.0))
                                TextHelper.setDrawable(content, R.id.text_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_direct_distance, theme))
                                TextHelper.setText(content, R.id.hint_value2, resources.getString(R.string.label_slant_range))
                                alertMode = 0
                            }
                            1 -> {
                                // 0.514444 turns knots into metres per second, for example 100
                                // knots gives 51.44.
                                TextHelper.setText(content, R.id.text_value2, StringUtils.formatSpeedMs(speed * 0.514444))
                                TextHelper.setDrawable(content, R.id.text_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_speed, theme))
                                TextHelper.setText(content, R.id.hint_value2, resources.getString(R.string.label_speed))
                                alertMode = 0
                            }
                            2 -> {
                                TextHelper.setText(content, R.id.text_value2, StringUtils.formatCourse(azEl[0]))
                                TextHelper.setDrawable(content, R.id.text_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_azimuth, theme))
                                TextHelper.setText(content, R.id.hint_value2, resources.getString(R.string.label_azimuth))
                                alertMode = 0
                            }
                            3 -> {
                                val transitData = AirplaneAlertManager.aircraftPathMap[aircraft.hex]
                                // startAzimuth is shown as the angular separation. Being equal to
                                // peakAltitude selects mode 1, the sun, with the plane bitmap;
                                // otherwise mode 2, the moon, draws a moon with the stored phase
                                // and tilt, which must then be non-null.
                                if (transitData?.startAzimuth != null) {
                                    TextHelper.setText(content, R.id.text_value2, StringUtils.formatAngle(transitData.startAzimuth!!))
                                    val drawable = if (transitData.startAzimuth == transitData.peakAltitude) {
                                        alertMode = 1
                                        val planeBitmap = SkyBitmaps.getAirplaneBitmap()
                                        BitmapDrawable(resources, planeBitmap)
                                    } else {
                                        alertMode = 2
                                        val moonBitmap = SkyBitmaps.createMoonBitmap(
                                            transitData.moonPhase!!,
                                            transitData.moonTilt!!
                                        )
                                        BitmapDrawable(resources, moonBitmap)
                                    }
                                    TextHelper.setDrawable(content, R.id.text_value2, drawable)
                                } else {
                                    // With no separation known, mode 0 makes the value target
                                    // report no body.
                                    alertMode = 0
                                    TextHelper.setText(content, R.id.text_value2, unknown)
                                    TextHelper.setDrawable(content, R.id.text_value2, ResourcesCompat.getDrawable(resources, R.drawable.label_azimuth, theme))
                                }
                                TextHelper.setText(content, R.id.hint_value2, resources.getString(R.string.label_angular_separation))
                            }
                        }

                        // The aircraft's track is shown as a course, and 0 is used when it is
                        // missing.
                        TextHelper.setText(content, R.id.hint_value2_bottom, StringUtils.formatCourse(aircraft.track ?: 0.0))
                        val wingspan = AircraftInfo.getWingspan(aircraft)
                        // A known wingspan wins over the manual length and is shown read-only;
                        // otherwise the editable SunPlanner.airplaneLength applies.
                        val aircraftLength = wingspan ?: SunPlanner.airplaneLength
                        // Angular size seen from the observer: 36 m at 3000 m gives 2 × atan2(18,
                        // 3000) ≈ 0.69°, which shows as "0.7".
                        val fov = Math.toDegrees(atan2(aircraftLength / 2, slantRange)) * 2
                        TextHelper.setTextWithColor(
                            content,
                            R.id.text_value3,
                            StringUtils.formatFixed(fov, 1),
                            ResourcesCompat.getColor(
                                resources,
                                if (wingspan == null) R.color.editable_value else R.color.readonly_value,
                                theme
                            )
                        )
                        // The wingspan itself is shown below only when it comes from the aircraft
                        // data.
                        TextHelper.setText(
                            content,
                            R.id.hint_value3_bottom,
                            if (wingspan != null)
                                StringUtils.formatAltitude(MainActivity.getUnitNames(), wingspan * 1000.0)
                            else ""
                        )
                    } else {
                        TextHelper.setText(content, R.id.text_value1, unknown)
                        TextHelper.setText(content, R.id.text_value2, unknown)
                        TextHelper.setText(content, R.id.text_value3, unknown)
                    }
                } else {
                    bindMessage(content)
                }
            } else {
                bindMessage(content)
            }

            // The transit row is shown whenever a filtered list exists, whether it holds details
            // or the message.
            transitRow.setVisibility(View.VISIBLE)
        }
    }

    /**
     * "Enable" button of the dialog in startTracking: it opens the system notification settings.
     */
    private fun onAlertOff(dialog: DialogInterface, which: Int) {
        AppHelper.openNotificationSettings(activity!!)
    }

    /**
     * Turns the alert on, either at the device location (currentLocation true) or at the map
     * point. If notifications are blocked, it only offers the settings and the alert stays off.
     */
    private fun toggleAlert(currentLocation: Boolean = false) {
        if (!AppHelper.areNotificationsAllowed(activity!!)) {
            val title = activity!!.getString(R.string.text_airplane_transit_alert)
            Dialogs.showConfirmDialog(activity!!, title, activity!!.getString(R.string.message_enable_notification), R.string.button_enable,
                { dialog, which -> onAlertConfirm(dialog, which) }, R.string.action_cancel, { dialog, which -> noopAlert(dialog, which) }, -1, null)
        } else {
            AirplaneAlertManager.isAlert = true
            if (currentLocation) {
                // The device location is followed through LocationManager2 and the activity's own
                // updates; onLocationChanged then moves alertLocation.
                LocationManager2.requestUpdates(this)
                activity!!.startLocationUpdates()
                AirplaneAlertManager.sourceMode = 1
            } else {
                AirplaneAlertManager.sourceMode = 0
                // With no camera target set yet, the alert location becomes the target and the map
                // tools are toggled once.
                if (ShootState.targetCamera == null) {
                    ShootState.targetCamera = AirplaneAlertManager.getAlertLocation()
                    val mapModel = activity!!.getMapModel()!!
                    mapModel.toggleTools()
                }
            }
            refreshMap()

            // Checks the aircraft already in hand against the sun and moon for the watched place at
            // once, off the main thread, instead of waiting for the next poll.
            CoroutineScope(Dispatchers.Default).launch {
                // Skipped when there is no alert location yet.
                AirplaneAlertManager.getAlertLocation()?.let { AirplaneAlertManager.refreshPredictions(it) }
            }
            val message = activity!!.getString(R.string.toast_alert_mode_on)
            Toaster.showInfo(activity!!, message)
        }
    }

    private fun noopDialog(dialog: DialogInterface, which: Int) = Unit

    private fun noopAlert(dialog: DialogInterface, which: Int) = Unit

    private fun onAlertConfirm(dialog: DialogInterface, which: Int) {
        AppHelper.openNotificationSettings(activity!!)
    }

    private fun onHelpLoad(v: View) = showLoadHelp()

    /**
     * Calendar tick: a time end linked to the clock follows it, with selectedIndex -1 meaning
     * departure and 1 meaning arrival; shiftTime keeps the other end at the flight's duration.
     */
    private fun onTimeTick(clockTick: Boolean) {
        if (SunPlanner.selectedIndex == -1) {
            // The slider's drag mode goes in as isTrackMode, so the planner result is not
            // recomputed on every drag step.
            shiftTime(true, CalendarController.currentTimeMillis(), DefaultCalendarSlider.isDragMode)
        }
        if (SunPlanner.selectedIndex == 1) {
            shiftTime(false, CalendarController.currentTimeMillis(), DefaultCalendarSlider.isDragMode)
        }
    }

    /**
     * A visibility change is treated as a tick, so the linked time catches up when the page shows
     * again.
     */
    override fun onVisibilityChanged(visible: Boolean) = onTimeTick(visible)

    override fun onEnabledChanged(enabled: Boolean) {}

    /**
     * Ends live tracking. It detaches the result listeners added in startTracking, stops location
     * updates when following the device, and empties the manager's aircraft state before
     * redrawing.
     */
    fun stopTracking() {
        AircraftResults.getSuccessResult().clearListeners()
        AircraftResults.getErrorResult().clearListeners()
        activity!!.onTrackingStopped()
        if (AirplaneAlertManager.sourceMode == 1) {
            LocationManager2.removeUpdates(this)
        }
        AirplaneAlertManager.alertLocation = null
        // The lists are nulled and the path map cleared before refreshTrackState, which runs while
        // isEnabled is still true and so pushes the emptied transits to the map.
        if (!AirplaneAlertManager.aircraftList.isNullOrEmpty()) {
            AirplaneAlertManager.aircraftList = null
        }
        if (!AirplaneAlertManager.filteredAircraft.isNullOrEmpty()) {
            AirplaneAlertManager.filteredAircraft = null
        }
        AirplaneAlertManager.aircraftPathMap.clear()
        refreshTrackState()

        // The flags are cleared only after that, so the following refreshViews takes the
        // not-tracking branch and hides the tracking rows.
        AirplaneAlertManager.isEnabled = false
        AirplaneAlertManager.isAlert = false
        if (AirplaneAlertManager.sourceMode == 1) {
            LocationManager2.removeUpdates(this)
        }
        refreshMap()
        refreshViews()
    }

    /**
     * Keeps the alert centre on the device's latest fix while the alert follows the device
     * location.
     */
    override fun onLocationChanged(location: Location) {
        AirplaneAlertManager.alertLocation = LatLng2(location.getLatitude(), location.getLongitude())
    }

    /**
     * Unloads the flight: cancels any running presenter task, resets the planner and its callback,
     * then redraws the rows and the map.
     */
    fun closeFlight() {
        if (SunPlanner.presenter != null) {
            SunPlanner.presenter!!.cancel(true)
            SunPlanner.presenter = null
        }
        SunPlanner.reset()
        SunPlanner.clearCallback()
        refreshViews()
        refreshTrackState()
    }

    /**
     * Returns null until setup has run.
     */
    fun getRoot(): View? = rootView

    /** The page's view, as the load task that fills it names it. */
    val view: View?
        get() = rootView

    /**
     * Must be called once before any other method, since every handler reads activity and rootView
     * with !!.
     */
    fun setup(activity: MainActivity) {
        this.activity = activity
        rootView = activity.getLayoutInflater().inflate(getLayoutId(), null)

        // Load persisted preferences
        trackOption = activity.preferences.getInt("showTrackOption", 0)
        // Preferences missing from storage default both options to 0.
        resultOption = activity.preferences.getInt("showResultOption", 0)

        // Bind click listeners
        val view = rootView
        if (view != null) {
            view.findViewById<View>(R.id.button_close).setOnClickListener { onCloseClick(it) }
            view.findViewById<TextView>(R.id.tap_to_load).setOnClickListener { onLoadClick(it) }
            val textToTrack = view.findViewById<TextView>(R.id.tap_to_track)
            // Long press on the track text is the shortcut that starts tracking with the
            // device-location alert, through onTrackLongClick.
            textToTrack.setOnLongClickListener { onTrackLongClick(textToTrack) }
            textToTrack.setOnClickListener { onTrackClick(it) }
            view.findViewById<View>(R.id.help_load).setOnClickListener { onHelpLoad(it) }
            view.findViewById<View>(R.id.help_track).setOnClickListener { showTrackHelp() }
            // The helpers below all read rootView!!, so they have to run after the inflate above.
            bindTimeClicks()
            bindTimeRangeClicks()
            bindTrackClicks()
            bindCancelClick()
        }
    }

    /**
     * Sets each row's visibility from the state: tracking rows when
     * AirplaneAlertManager.isEnabled, otherwise the load, input and result rows of the planner's
     * flight.
     */
    fun refreshViews() {
        val view = rootView
        if (view != null) {
            val loadRow = view.findViewById<View>(R.id.load_row)
            val inputRow = view.findViewById<View>(R.id.input_row)
            val resultRow = view.findViewById<View>(R.id.result_row)
            val trackRow = view.findViewById<View>(R.id.track_row)
            val transitRow = view.findViewById<View>(R.id.transit_row)
            val messageRow = view.findViewById<View>(R.id.message_row)
            val closeButton = view.findViewById<View>(R.id.button_close)

            if (!AirplaneAlertManager.isEnabled) {
                trackRow?.visibility = View.GONE
                transitRow?.visibility = View.GONE
                messageRow?.visibility = View.GONE

                // With no track loaded only the load row is shown; the close button stays in the
                // layout, invisible.
                if (SunPlanner.trackPoints == null) {
                    inputRow.visibility = View.INVISIBLE
                    loadRow.visibility = View.VISIBLE
                    resultRow.visibility = View.GONE
                    closeButton.visibility = View.INVISIBLE
                } else {
                    val startTime = SunPlanner.startTime
                    val endTime = SunPlanner.endTime
                    val unknown = activity!!.resources.getString(R.string.text_unknown_value)
                    val timeZone = CalendarController.timeZone

                    TextHelper.setText(view, R.id.text_name, SunPlanner.planeKey)

                    // A time linked to the clock is coloured active: departure when selectedIndex
                    // is -1, arrival when it is 1.
                    TextHelper.setTextWithColor(view, R.id.text_departure,
                        if (startTime == null) unknown else DateTimeFormats.formatTimeShortMillis(view.context, startTime, timeZone!!),
                        ResourceHelper.getColor(view.context, if (SunPlanner.selectedIndex == -1) R.color.active_value else R.color.editable_value))
                    TextHelper.setText(view, R.id.hint_departure_bottom,
                        if (startTime == null) unknown else DateTimeFormats.formatDateOnlyMillis(view.context, startTime, timeZone!!))

                    TextHelper.setTextWithColor(view, R.id.text_arrival,
                        if (endTime == null) unknown else DateTimeFormats.formatTimeShortMillis(view.context, endTime, timeZone!!),
                        ResourceHelper.getColor(view.context, if (SunPlanner.selectedIndex == 1) R.color.active_value else R.color.editable_value))
                    TextHelper.setText(view, R.id.hint_arrival_bottom,
                        if (endTime == null) unknown else DateTimeFormats.formatDateOnlyMillis(view.context, endTime, timeZone!!))

                    inputRow.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE

                    bindTrackRows(view)

                    // Result row: invisible while there is no start time, visible once a track is
                    // loaded and no presenter task is running, and gone while one is still
                    // running.
                    if (SunPlanner.startTime == null) {
                        resultRow.visibility = View.INVISIBLE
                        loadRow.visibility = View.GONE
                    } else if (SunPlanner.trackPoints != null && SunPlanner.presenter == null) {
                        resultRow.visibility = View.VISIBLE
                        loadRow.visibility = View.GONE
                    } else {
                        resultRow.visibility = View.GONE
                        loadRow.visibility = View.GONE
                    }
                }

                // The flight drawing is refreshed on every pass through the not-tracking branch.
                val mapView = MainActivity.getMapView()!!
                mapView.refreshFlight()
            } else {
                loadRow.visibility = View.GONE
                inputRow.visibility = View.GONE
                resultRow.visibility = View.GONE

                // Until the first list arrives, only the message row is shown, and bindTrackedView
                // is not called.
                if (AirplaneAlertManager.aircraftList == null) {
                    messageRow.visibility = View.VISIBLE
                    trackRow.visibility = View.GONE
                    transitRow.visibility = View.GONE
                } else {
                    messageRow.visibility = View.GONE
                    bindTrackedView(view)
                }
            }
        }
    }

    /**
     * Redraws the alert circle at the alert location with the current alertRadius, replacing the
     * previous one; with no alert location the map is left alone.
     */
    fun refreshMap() {
        val currentPoint = AirplaneAlertManager.getAlertLocation()
        if (currentPoint != null) {
            val view = MainActivity.getMapView()!!
            view.clearAlertArea()
            view.showAlertArea(
                currentPoint,
                AirplaneAlertManager.alertRadius,
                ResourceHelper.getColor(
                    MainActivity.getInstance(),
                    R.color.indicator_satellite
                ),
                ResourceHelper.getColor(
                    MainActivity.getInstance(),
                    R.color.alert_color_warning_background
                )
            )
        }
    }

    /**
     * Syncs the map with the mode: transit paths of the tracked aircraft while tracking, otherwise
     * the flight's track and markers from the planner.
     */
    fun refreshTrackState() {
        if (AirplaneAlertManager.isEnabled) {
            val all = AirplaneAlertManager.filteredAircraft
            if (all != null) {
                // Path entries for aircraft no longer in the filtered list are removed, so the map
                // draws only aircraft still tracked.
                val hexes = all.mapTo(HashSet()) { it.hex }
                AirplaneAlertManager.aircraftPathMap.keys.retainAll(hexes)
            }
            val mapView = MainActivity.getMapView()!!
            mapView.setTransits(AirplaneAlertManager.aircraftPathMap)
            mapView.clear()
        } else {
            // Transits and markers are cleared first so that nothing from live tracking stays on
            // the map of the flight.
            val mapView = MainActivity.getMapView()!!
            mapView.clearTransits()
            mapView.clearMarkers()
            // The flight's sun and moon transit paths (each table's count says which body) are
            // redrawn from the planner's result after clearMarkers.
            if (SunPlanner.callback != null) {
                val callback = SunPlanner.callback!!
                if (callback.startDate != null) {
                    // The table's count goes along so the map can tell which body it belongs to.
                    mapView.addMarker(callback.startDate!!, callback.startDate!!.count)
                }
                if (callback.endDate != null) {
                    mapView.addMarker(callback.endDate!!, callback.endDate!!.count)
                }
            }
            if (SunPlanner.trackPoints != null) {
                mapView.setTrack(SunPlanner.trackPoints)
            }
            mapView.refreshFlight()
        }
        // Both branches end by redrawing the alert area, which is a no-op when there is no alert
        // location.
        refreshMap()
    }

    /**
     * Sets one end of the flight and moves the other to keep the gap: the last track point's
     * bearing times 1000 is the span in milliseconds, so a value of 3600 puts arrival 3,600,000 ms
     * after departure. trackPoints!! requires a loaded track.
     */
    private fun shiftTime(isStart: Boolean, time: Long, isTrackMode: Boolean = false) {
        val trackPoints = SunPlanner.trackPoints
        val end = trackPoints!!.last()
        if (isStart) {
            SunPlanner.startTime = time
            if (SunPlanner.trackPoints != null) {
                SunPlanner.endTime = time + (end.bearing * 1000).toLong()
            }
        } else {
            SunPlanner.endTime = time
            if (SunPlanner.trackPoints != null) {
                SunPlanner.startTime = time - (end.bearing * 1000).toLong()
            }
        }
        refreshViews()
        // During drags the planner result is not recomputed; only the rows are redrawn.
        if (!isTrackMode) {
            MainActivity.getInstance().getModeController()!!.refreshResult()
        }
    }

    /**
     * Advances the live value pair 0→1→2→3→0, saves it and redraws.
     */
    private fun cycleTrackOption() {
        trackOption = (trackOption + 1) % 4
        activity!!.preferences.edit()
            .putInt("showTrackOption", trackOption)
            .apply()
        refreshViews()
    }

    /**
     * Toggles the flight result view between 0 and 1, saves it and redraws.
     */
    private fun cycleResultOption() {
        resultOption = (resultOption + 1) % 2
        activity!!.preferences.edit()
            .putInt("showResultOption", resultOption)
            .apply()
        refreshViews()
    }

    // Climb angle in degrees from ground speed (knots) and vertical rate (ft/min)
    private fun computeElevationAngle(speedKnots: Double, verticalRate: Double): Double =
        Math.toDegrees(atan(verticalRate / (speedKnots * 101.269)))

    /**
     * Title passed to the direction target bound on text_name.
     */
    private fun getAirplaneTitle(): Any =
        PluralText.getLabel(activity!!, R.string.text_airplane)

    /**
     * These lambdas are read when the bound view needs them, so they return null whenever the
     * planner has no current sample.
     */
    private fun getSampleAzimuth(): Double? =
        if (SunPlanner.currentSample == null) null else SunPlanner.currentSample!!.azimuth

    private fun getSampleAltitude(): Double? =
        if (SunPlanner.currentSample == null) null else SunPlanner.currentSample!!.altitude

    /**
     * Lists known aircraft types sorted by name, each with its length; picking one sets the manual
     * length through applyLength.
     */
    private fun showAircraftChooser(activity: MainActivity) {
        val titleRes = R.string.title_choose_airplane
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        val lengths = ArrayList<Double>()
        // Sort entries
        for (entry in AircraftInfo.getAircraftTypes().values.sortedWith(compareBy { it.first })) {
            names.add(entry.first)
            // The stored length is divided by 3.281 to go from feet to metres, then scaled by 1000
            // for the formatter; a 100 ft type is shown as about 30.5 m.
            values.add(StringUtils.formatAltitude(MainActivity.getUnitNames(), (entry.second as Number).toDouble() / 3.281 * 1000.0).toString())
            // lengths runs parallel to names and values, so the index of the picked row selects
            // its length.
            lengths.add((entry.second as Number).toDouble() / 3.281)
        }
        Dialogs.showTwoLineChoice(activity, names.toTypedArray(), values.toTypedArray(), activity.getString(titleRes), R.layout.row_two_lines_center,
            { which -> applyLength(lengths, which) }, -1, null, R.string.action_cancel, null)
    }

    private fun onResultClick(v: View) = cycleResultOption()

    /**
     * Stores the chosen length and refreshes both the mode display and this page, as
     * onLengthChosen does.
     */
    private fun applyLength(lengths: List<Double>, which: Int) {
        SunPlanner.airplaneLength = lengths[which]
        val modeController = activity!!.getModeController()!!
        modeController.updateDisplay(false)
        refreshViews()
    }

    /**
     * Chooses the alert radius and then turns the alert on: the positive button uses the map point
     * and the neutral button the device location.
     */
    private fun showAlertRadiusDialog(context: Context?) {
        val options = ArrayList<String>()
        // Imperial units read speedSteps and metric units altitudeSteps; the labels are scaled by
        // 304.8 or 1000 for the formatter.
        val altitudes = if (StringUtils.isImperial()) AirplaneAlertManager.speedSteps else AirplaneAlertManager.altitudeSteps
        for (i in altitudes.indices) {
            options.add(StringUtils.formatAltitude(MainActivity.getUnitNames(), altitudes[i] * (if (StringUtils.isImperial()) 304.8 else 1000.0)).toString())
        }
        // The stored radius is converted back to the display unit, with 3.28084 feet per metre, so
        // the matching step can be checked; indexOf gives -1 when none matches.
        val current = (AirplaneAlertManager.alertRadius * (if (StringUtils.isImperial()) 3.2808398950131235 else 1.0)).toInt()
        Dialogs.showSingleChoiceWithButtons(context!!, options.toTypedArray(), R.string.title_alert_radius, altitudes.indexOf(current),
            { which -> applyHeight(altitudes[which]) }, R.string.button_alert, { toggleAlert() }, R.string.text_current_location, { toggleAlert(true) })
    }

    private fun onSizeClick(view: View) = showLengthDialog()

    /**
     * Receives the step value. In imperial units 0.3048 turns feet into metres, so 1000 ft stores
     * 304.8; redrawing the map shows the new circle.
     */
    private fun applyHeight(which: Int) {
        AirplaneAlertManager.alertRadius = which * (if (StringUtils.isImperial()) 0.3048 else 1.0)
        refreshMap()
        refreshViews()
    }

    /**
     * Both pickers start from the departure or arrival time (or now) and send the picked time
     * through shiftTime, which moves the other end too.
     */
    fun showTimePicker(isDeparture: Boolean) {
        DatePickerHelper.showDatePicker(isDeparture, { if (isDeparture) getDepartureMillis() else getArrivalMillis() }, { time -> shiftTime(isDeparture, time) })
    }

    fun showTimeAdjuster(isDeparture: Boolean) {
        DatePickerHelper.showDateDialog(isDeparture, { if (isDeparture) getDepartureMillis() else getArrivalMillis() }, { time -> shiftTime(isDeparture, time) })
    }

    /**
     * Opens the preference screen at category 9; request code 1003 tags the result in the
     * activity.
     */
    private fun openPrefs(v: View) {
        val intent = Intent(MainActivity.getInstance(), PrefActivity::class.java)
        intent.putExtra("Category", 9)
        MainActivity.getInstance().startActivityForResult(intent, 1003)
    }

    private fun onCloseTrackingClick(v: View) {
        stopTracking()
    }

    /**
     * When the alert is off, a tap asks for a radius, and that dialog turns the alert on. When it
     * is on, a tap turns it off and stops device-location updates if they were in use.
     */
    private fun onMonitoringClick(v: View) {
        if (!AirplaneAlertManager.isAlert) {
            showAlertRadiusDialog(rootView!!.context)
        } else {
            AirplaneAlertManager.isAlert = false
            if (AirplaneAlertManager.sourceMode == 1) {
                LocationManager2.removeUpdates(this)
            }
            refreshMap()
            refreshViews()
        }
    }

    /**
     * Long press picks the aircraft provider, with the current source's ordinal as the checked
     * item.
     */
    private fun onMonitoringLongClick(v: View): Boolean {
        AppHelper.vibrate(rootView!!.context)
        val context = rootView!!.context
        Dialogs.showItemsFromArrayRes(context, R.array.aircraft_service_choices, R.string.pref_aircraft_provider, AirplaneLivePoller.source.ordinal, { option -> onProviderChosen(option) }, R.string.action_cancel)
        return true
    }

    /**
     * Registers for calendar events and wires the departure, arrival and time-choice views.
     */
    private fun bindTimeClicks() {
        CalendarController.addDateListener(this)
        val departure = rootView!!.findViewById<View>(R.id.text_departure)
        val resources = rootView!!.resources
        departure.setOnClickListener { onDepartureClick(resources, it) }
        departure.setOnLongClickListener { onDepartureLongClick(resources, it) }
        val arrival = rootView!!.findViewById<View>(R.id.text_arrival)
        arrival.setOnClickListener { onArrivalClick(resources, it) }
        arrival.setOnLongClickListener { onArrivalLongClick(resources, it) }
        rootView!!.findViewById<View>(R.id.time_choices).setOnClickListener { onTimeChoices(it) }
    }

    /**
     * A tap on a departure that follows the clock unlinks it (selectedIndex becomes 0) and shows a
     * toast; otherwise the tap opens the time adjuster.
     */
    private fun onDepartureClick(resources: Resources, v: View) {
        if (SunPlanner.selectedIndex == -1) {
            SunPlanner.selectedIndex = 0
            Toaster.dismissAll()
            Toaster.showAtView(activity!!, v,
                MessageFormat.format(resources.getString(R.string.toast_cancel_link_time), resources.getString(R.string.text_departure_time)))

            if (MainActivity.isVibrationEnabled()) {
                AppHelper.vibrate(v.context)
            }
            refreshViews()
        } else {
            showTimeAdjuster(true)
        }
    }

    /**
     * Long press sets the scene clock to the departure time and unlinks both ends. With the clock
     * locked, warnIfClockLocked returns true and nothing else happens.
     */
    private fun onDepartureLongClick(resources: Resources, v: View): Boolean {
        if (!activity!!.warnIfClockLocked()) {
            AppHelper.vibrate(rootView!!.context)
            SunPlanner.selectedIndex = 0
            if (SunPlanner.startTime != null) {
                applyDepartureTime()
                Toaster.dismissAll()
                Toaster.showAtView(activity!!, v,
                    MessageFormat.format(resources.getString(R.string.toast_as_current_time), resources.getString(R.string.text_departure_time)))
                refreshViews()
            }
        }
        return true
    }

    /**
     * The arrival counterpart of onDepartureClick, linked when selectedIndex is 1.
     */
    private fun onArrivalClick(resources: Resources, v: View) {
        if (SunPlanner.selectedIndex == 1) {
            SunPlanner.selectedIndex = 0
            Toaster.dismissAll()
            Toaster.showAtView(activity!!, v,
                MessageFormat.format(resources.getString(R.string.toast_cancel_link_time), resources.getString(R.string.text_arrival_time)))

            if (MainActivity.isVibrationEnabled()) {
                AppHelper.vibrate(v.context)
            }
            refreshViews()
        } else {
            showTimeAdjuster(false)
        }
    }

    /**
     * The arrival counterpart of onDepartureLongClick.
     */
    private fun onArrivalLongClick(resources: Resources, v: View): Boolean {
        if (!activity!!.warnIfClockLocked()) {
            AppHelper.vibrate(rootView!!.context)
            SunPlanner.selectedIndex = 0
            if (SunPlanner.endTime != null) {
                applyArrivalTime()
                Toaster.dismissAll()
                Toaster.showAtView(activity!!, v,
                    MessageFormat.format(resources.getString(R.string.toast_as_current_time), resources.getString(R.string.text_arrival_time)))
                refreshViews()
            }
        }
        return true
    }

    /**
     * Offers the fixed time actions, which are blocked while the clock is locked.
     */
    private fun onTimeChoices(v: View) {
        if (activity!!.warnIfClockLocked()) {
            return
        }
        Dialogs.showArrayChoice(activity!!, R.array.airplane_time_choices, R.string.title_choose_one, { which -> onTimeChosen(v, which) }, R.string.action_cancel)
    }

    private fun onTimeChosen(view: View, which: Int?) {
        // The choice runs inside runInBatch, so its several refreshes happen as one batch.
        activity!!.runInBatch {
            applyTimeChoice(which, view)
        }
    }

    /**
     * 0 sets departure to now and 1 sets arrival to now, both unlinked; 2 and 3 set the scene to
     * departure or arrival and link that end to the clock. null does nothing.
     */
    private fun applyTimeChoice(which: Int?, view: View) {
        when (which) {
            0 -> {
                SunPlanner.selectedIndex = 0
                shiftTime(true, CalendarController.currentTimeMillis())
                refreshViews()
            }
            1 -> {
                SunPlanner.selectedIndex = 0
                shiftTime(false, CalendarController.currentTimeMillis())
                refreshViews()
            }
            2 -> {
                applyDepartureTime()
                Toaster.dismissAll()
                Toaster.showAtView(activity!!, view,
                    MessageFormat.format(view.context.getString(R.string.toast_link_time), view.context.getString(R.string.text_departure_time)))
                SunPlanner.selectedIndex = -1
                refreshViews()
            }
            3 -> {
                applyArrivalTime()
                Toaster.dismissAll()
                Toaster.showAtView(activity!!, view,
                    MessageFormat.format(view.context.getString(R.string.toast_link_time), view.context.getString(R.string.text_arrival_time)))
                SunPlanner.selectedIndex = 1
                refreshViews()
            }
        }
    }

    /**
     * The cancel button ends tracking just as the close-tracking button does.
     */
    private fun bindCancelClick() {
        val view = rootView!!
        view.findViewById<View>(R.id.button_cancel).setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(v: View) {
        stopTracking()
    }

    /**
     * Binds the flight result row: direction target on the name, the two values cycle
     * resultOption, and the size opens the length input.
     */
    private fun bindTimeRangeClicks() {
        val view = rootView!!
        ViewBinders.bindDirectionTarget(view, R.id.text_name, { getSampleAzimuth() }, { getSampleAltitude() }, { getAirplaneTitle() })
        view.findViewById<View>(R.id.text_track_value2).setOnClickListener { onResultClick(it) }
        view.findViewById<View>(R.id.text_track_value1).setOnClickListener { onResultClick(it) }
        view.findViewById<View>(R.id.text_size).setOnClickListener { onSizeClick(it) }
    }

    /**
     * Binds every control of the tracking rows; both value fields cycle trackOption, and the third
     * opens the length input.
     */
    private fun bindTrackClicks() {
        val view = rootView!!
        view.findViewById<View>(R.id.text_tracked_aircraft).setOnClickListener { onTrackedAircraftClick(it) }
        view.findViewById<View>(R.id.text_tracked_aircraft).setOnLongClickListener { onTrackedLongClick(it) }
        view.findViewById<View>(R.id.text_delay).setOnClickListener { openPrefs(it) }
        view.findViewById<View>(R.id.button_close_tracking).setOnClickListener { onCloseTrackingClick(it) }
        val monitoring = view.findViewById<ImageButton>(R.id.monitoring)
        monitoring.setOnClickListener { onMonitoringClick(it) }
        monitoring.setOnLongClickListener { onMonitoringLongClick(it) }
        view.findViewById<View>(R.id.text_radius).setOnClickListener { onRadiusClick(it) }
        val flightView = view.findViewById<TextView>(R.id.text_flight)
        flightView.setOnClickListener { onFlightClick(it) }
        flightView.setOnLongClickListener { onFlightLongClick(it) }
        view.findViewById<View>(R.id.text_value2).setOnClickListener { cycleTrackOption() }
        view.findViewById<View>(R.id.text_value1).setOnClickListener { cycleTrackOption() }
        view.findViewById<View>(R.id.text_value3).setOnClickListener { showLengthDialog() }
        view.findViewById<View>(R.id.button_clear).setOnClickListener { onClearClick(it) }
        // The value target reads the sun or moon through alertMode, so it matches whatever the
        // last bindTrackedView pass left there.
        ViewBinders.bindValueTarget(view, R.id.text_value2, { getValue2Value() }, { getValue2Bottom() })
    }

    /**
     * With no aircraft received, a tap explains the available services; otherwise it opens the
     * aircraft list, whose result comes back under request code 7000.
     */
    private fun onTrackedAircraftClick(v: View) {
        if (AirplaneAlertManager.aircraftList.isNullOrEmpty()) {
            val message = activity!!.getString(R.string.message_no_aircraft)
            val services = arrayOf<Any>(activity!!.getString(R.string.text_free_service),
                activity!!.getString(R.string.text_test_service))
            val formatted = StringFormatter.format(message, *services)
            Dialogs.showTitledMessage(activity!!, R.string.ephemeris_pages_airplane_transit, formatted, R.string.action_close)
        } else {
            val intent = Intent(activity, AircraftListActivity::class.java)
            intent.putExtra("EXTRA_TITLE", activity!!.getString(R.string.title_choose_airplane))
            activity!!.startActivityForResult(intent, 7000)
        }
    }

    /**
     * Long press clears the aircraft filters, then redraws the rows and prunes the map's paths to
     * the new filtered list.
     */
    private fun onTrackedLongClick(v: View): Boolean {
        AppHelper.vibrate(rootView!!.context)
        AirplaneAlertManager.resetFilters()
        refreshViews()
        refreshTrackState()
        return true
    }
}

/*
 * Drives the aurora section of the ephemeris screen, where Kp index values, an auroral oval image,
 * a location probability and UTC time are read from the shared KpRepository singleton and written
 * into views inflated by attach. attach must run first: it inflates the layout, sets imageOvation
 * and wires the click handlers, while refresh recomputes every displayed value whenever it is
 * called. The date and time dialogs write the chosen instant back through CalendarController
 * inside MainActivity.runWithEphemerisTransaction, and showPanel drives a separate full-size oval
 * container whose hemisphere state is shared with the small view through KpRepository.south. The
 * Bridge companion renders per-day Kp bar bitmaps, kept in a static cache, and draws Kp bars and
 * map cell tints for the calendar slider and map tiles.
 */
package app.ephemeris

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import aurora.AuroraColors
import app.resources3.AuroraUtils
import app.resources3.KpRepository
import app.calendar.CalendarController
import app.camera.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.dimen as DimenRes
import com.dorvodor.photographertools.common.R.drawable as DrawableRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.TimePickerHelper
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.slider.AndroidDrawingContext
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import com.dorvodor.photographertools.common.slider.DrawingContext
import com.dorvodor.photographertools.common.slider.SliderMode
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.ImageUtils
import app.common.Toaster
import app.geo.TileMath
import app.overlay.ShootState
import app.util.StringFormatter
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

/**
 * Holds the view state for one inflated aurora layout, while the data it shows lives in
 * KpRepository and CalendarController and so outlives this panel.
 */
class AuroraPanel {

    /**
     * Set by attach and read by the panel and popup code, which force-unwrap it and so rely on
     * attach having run first.
     */
    private var activity: MainActivity? = null
    /**
     * Null until attach runs, and refresh returns at once while it is null.
     */
    private var rootView: View? = null
    /**
     * The small oval thumbnail, which doubles as the button that opens the full-size panel.
     */
    private lateinit var imageOvation: ImageView
    /**
     * The bytes last handed to Glide, so refresh reloads the thumbnail only when the selected
     * hemisphere's bytes actually change.
     */
    private var lastImageBytes: ByteArray? = null
    /**
     * The repository listener registered by the latest showPanel, kept so the next call can
     * unregister it before adding a new one.
     */
    private var panelListener: (() -> Unit)? = null

    /**
     * Writes the choice into the shared KpRepository.south, so later refreshes and showPanel pick
     * the matching image bytes, and then swaps the hemisphere label drawable to match.
     */
    private fun updateHemisphere(south: Boolean) {
        KpRepository.south = south
        rootView!!.findViewById<ImageView>(ViewIdConstants.image_hemisphere).setImageResource(
            if (KpRepository.south) DrawableRes.label_south
            else DrawableRes.label_north
        )
    }

    /**
     * Shows the time picker in UTC and applies the picked time to the controller's current date;
     * its extra button hands off to the date picker.
     */
    private fun showDateTimeDialog() {
        val calen = newUtcCalendar()
        val a = MainActivity.instance
        TimePickerHelper.showTimePicker(
            a,
            null,
            calen.get(Calendar.HOUR_OF_DAY),
            calen.get(Calendar.MINUTE),
            calen.get(Calendar.SECOND),
            { time ->
                calen.set(Calendar.HOUR_OF_DAY, time[0])
                // The picker may return two or three fields, and when no seconds come back they
                // are set to 0, so picking 14:05 gives 14:05:00 UTC.
                calen.set(Calendar.MINUTE, time[1])
                calen.set(Calendar.SECOND, if (time.size == 3) time[2] else 0)
                // The new instant is pushed through the ephemeris transaction, so listeners of the
                // calendar see the change as one update.
                MainActivity.instance.runWithEphemerisTransaction {
                    CalendarController.setTimeMillis(calen.timeInMillis)
                }
            },
            a.getString(StringResourceIds.button_change_date),
            {
                // The neutral "change date" button opens the date dialog, which in turn can come
                // back here through its own "change time" button.
                showDatePicker()
            }
        )
    }

    /**
     * Takes the controller's current calendar and switches it to UTC, so hour, minute and day
     * fields read and write UTC values rather than local ones.
     */
    private fun newUtcCalendar(): Calendar {
        val calendar = CalendarController.currentCalendar()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        return calendar
    }

    /**
     * Shows a date dialog bounded by the controller's min and max dates and applies the picked day
     * in UTC while keeping the time of day.
     */
    fun showDatePicker() {
        val calen = newUtcCalendar()

        // Only year, month and day are replaced, so the hour, minute and second already in the UTC
        // calendar carry over to the new date.
        val callBack = DatePickerDialog.OnDateSetListener { _, yr, mn, day ->
            MainActivity.instance.runWithEphemerisTransaction {
                calen.set(Calendar.YEAR, yr)
                calen.set(Calendar.MONTH, mn)
                calen.set(Calendar.DATE, day)
                MainActivity.instance.runWithEphemerisTransaction {
                    CalendarController.setTimeMillis(calen.timeInMillis)
                }
            }
        }

        val a = MainActivity.instance
        // The listener passed to the constructor is null; the dialog's buttons are set by hand
        // below, so both OK and "change time" apply the date through callBack.
        val dlg = DatePickerDialog(a, null, calen[Calendar.YEAR], calen[Calendar.MONTH], calen[Calendar.DATE])
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, a.getString(StringResourceIds.button_ok)) { di, _ ->
            val dp = (di as DatePickerDialog).datePicker
            callBack.onDateSet(dp, dp.year, dp.month, dp.dayOfMonth)
        }
        // Applies the picked date first and then opens the time dialog, which rebuilds its
        // calendar through newUtcCalendar.
        dlg.setButton(DialogInterface.BUTTON_NEUTRAL, a.getString(StringResourceIds.button_change_time)) { di, _ ->
            val dp = (di as DatePickerDialog).datePicker
            callBack.onDateSet(dp, dp.year, dp.month, dp.dayOfMonth)
            showDateTimeDialog()
        }
        // Cancel does nothing, so no date change reaches the controller.
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, a.getString(StringResourceIds.action_cancel)) { _, _ -> }
        // Limits the picker to the range the controller allows, so out-of-range days cannot be
        // chosen.
        dlg.datePicker.minDate = CalendarController.minDate().timeInMillis
        dlg.datePicker.maxDate = CalendarController.maxDate().timeInMillis

        val firstDayOfWeek = MainActivity.getFirstDayOfWeek()
        // Only values 1 to 7, the java.util.Calendar day constants from SUNDAY to SATURDAY, are
        // passed on, and any other value leaves the picker's own default.
        if (firstDayOfWeek in 1..7) {
            dlg.datePicker.firstDayOfWeek = firstDayOfWeek
        }

        dlg.show()
    }

    fun getRoots(): View? = rootView

    /**
     * Inflates the aurora layout with no parent, caches the root and thumbnail view, wires every
     * click handler, and starts a fetch for the current rounded time; it must run before refresh
     * can draw anything.
     */
    fun attach(a: MainActivity?) {
        activity = a
        rootView = a!!.layoutInflater.inflate(LayoutRes.ephemeris_aurora, null)
        val root = rootView ?: return

        // A tap on the thumbnail opens the full-size oval container.
        imageOvation = root.findViewById<ImageView>(ViewIdConstants.image_ovation).also {
            it.setOnClickListener { showPanel() }
        }

        // A tap forces a new download, tells date listeners that the date changed (passing false)
        // and fetches data for the current rounded time again.
        root.findViewById<View>(ViewIdConstants.text_global).setOnClickListener {
            val repository = KpRepository
            repository.refreshNow()
            CalendarController.notifyDateListeners(false)
            TimeSource.fetchAt(TimeSource.getRoundedTime())
        }

        // Flips the stored hemisphere, shows a hint popup anchored on the thumbnail and redraws,
        // so refresh loads the other hemisphere's bytes.
        root.findViewById<ImageView>(ViewIdConstants.image_hemisphere).setOnClickListener {
            updateHemisphere(!KpRepository.south)
            Toaster.showPopup(
                activity!!,
                imageOvation,
                a.getString(StringResourceIds.message_toggle_hemisphere)
            )
            refresh()
        }

        root.findViewById<View>(ViewIdConstants.text_forecast_time).setOnClickListener {
            val repository = KpRepository
            // In history mode the hint says whether the chosen time counts as recent, using the
            // same AuroraUtils.isRecent test that refresh uses, and adds the "chosen time" hint;
            // otherwise it explains the forecast time.
            if (repository.isHistory) {
                val aurora = TimeSource.getRoundedTime()
                Toaster.showPopup(
                    a,
                    it,
                    a.getString(
                        if (AuroraUtils.isRecent(aurora)) StringResourceIds.hint_ovation_simulation_future
                        else StringResourceIds.hint_ovation_simulation_past
                    ) + a.getString(StringResourceIds.separator_space) + a.getString(
                        StringResourceIds.hint_ovation_simulation_chosen
                    )
                )
            } else {
                Toaster.showPopup(
                    a,
                    it,
                    a.getString(StringResourceIds.hint_aurora_forecast_time)
                )
            }
        }

        root.findViewById<TextView>(ViewIdConstants.text_observed_kp).setOnClickListener {
            Toaster.showPopup(
                a,
                it,
                a.getString(StringResourceIds.hint_aurora_kp) + "\n\n" + a.getString(StringResourceIds.hint_aurora_observed_kp)
            )
        }

        root.findViewById<TextView>(ViewIdConstants.text_probability).setOnClickListener {
            Toaster.showPopup(
                a,
                it,
                a.getString(StringResourceIds.hint_aurora_probability)
            )
        }

        root.findViewById<TextView>(ViewIdConstants.text_elevation).setOnClickListener {
            Toaster.showPopup(
                a,
                it,
                a.getString(StringResourceIds.hint_aurora_altitude)
            )
        }

        // Shows the daily-Kp hint on the main date slider, switches that slider to hourly mode so
        // the Kp bars are visible, and then offers a list of external space-weather pages.
        root.findViewById<ImageView>(ViewIdConstants.image_arrow).setOnClickListener {
            MainActivity.instance.apply {
                findViewById<DefaultCalendarSlider>(ViewIdConstants.date_time_slider).let {
                    Toaster.showPopup(
                        a,
                        it,
                        a.getString(StringResourceIds.hint_aurora_daily_kp),
                        true,
                        false
                    )
                }
                // The slider is looked up again with a nullable type, so the mode change is
                // skipped when the layout has no such slider.
                if (findViewById<DefaultCalendarSlider?>(ViewIdConstants.date_time_slider) != null) {
                    findViewById<DefaultCalendarSlider>(ViewIdConstants.date_time_slider).setMode(SliderMode.Hour)
                }

                Dialogs.showItemsWithNegative(
                    a,
                    arrayOf<String>(
                        a.getString(StringResourceIds.text_real_time_solar_wind),
                        a.getString(StringResourceIds.text_wsa_enlil),
                        a.getString(StringResourceIds.text_donki),
                        a.getString(StringResourceIds.text_huxt_forecast),
                        a.getString(StringResourceIds.text_forecast_discussion)
                    ),
                    StringResourceIds.title_choose_one,
                    {
                        // Each index matches the order of the items array above, and each opens
                        // the matching URL string resource in a browser through ACTION_VIEW.
                        when (it) {
                            0 -> a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(a.getString(StringResourceIds.url_real_time_solar_wind))
                                )
                            )

                            1 -> a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(a.getString(StringResourceIds.url_wsa_enlil))
                                )
                            )

                            2 -> a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(a.getString(StringResourceIds.url_donki))
                                )
                            )

                            3 -> a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(a.getString(StringResourceIds.url_huxt_forecast))
                                )
                            )

                            4 -> a.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(a.getString(StringResourceIds.url_forecast_discussion))
                                )
                            )
                        }
                    },
                    StringResourceIds.action_close
                )
            }
        }

        // A tap picks a new date, and a long press opens the time dialog directly.
        root.findViewById<TextView>(ViewIdConstants.text_utc_time).apply {
            setOnClickListener { showDatePicker() }
            setOnLongClickListener {
                showDateTimeDialog()
                true
            }
        }

        // Requests data for the current rounded time as soon as the view is attached, so the first
        // refresh has something to show.
        TimeSource.fetchAt(TimeSource.getRoundedTime())
    }

    /**
     * Recomputes every value on the panel from KpRepository and the chosen time, returning early
     * when attach has not run; it caches fetch results per time and reloads the thumbnail only
     * when its bytes change.
     */
    fun refresh() {
        val root = rootView ?: return
        val res = root.context.resources

        // The rounded chosen time is both the fetch key compared against lastFetch and the instant
        // tested for recency.
        val aurora = TimeSource.getRoundedTime()
        val kpDataRepository = KpRepository
        // The series and observed data are refetched only when the chosen time changes (or new data
        // came, KpRepository.prefetchAll), so repeated refreshes at the same time reuse the cached values.
        if (kpDataRepository.lastFetch == null || aurora != kpDataRepository.lastFetch) {
            // For a recent time the series is taken at that time and the observed value is the
            // last entry of kpList, labelled "Actual"; for an older time the observed value is
            // fetched for that time and the series is taken at the present moment.
            if (AuroraUtils.isRecent(aurora)) {
                kpDataRepository.kpSeries = KpRepository.kpSeriesAt(aurora)

                kpDataRepository.kpList?.let {
                    if (kpDataRepository.kpList!!.isNotEmpty()) {
                        kpDataRepository.observed = Triple(
                            "Actual", null, kpDataRepository.kpList!!.last().kp
                        )
                    }
                }
            } else {
                kpDataRepository.observed = kpDataRepository.fetchObserved(MainActivity.instance, aurora)
                kpDataRepository.kpSeries = KpRepository.kpSeriesAt(DateUtils.now())
            }
            // Saving the time here makes the next refresh at the same time skip both fetch
            // branches.
            kpDataRepository.lastFetch = aurora
        }

        val observedKpText = root.findViewById<TextView>(ViewIdConstants.text_observed_kp)
        val observedKpHint = root.findViewById<TextView>(ViewIdConstants.text_observed_kp_bottom_hint)
        // A value of -1.0 is handled like a missing one, so the panel shows the unknown text and
        // the Kp-0 label instead of a number.
        val observed = kpDataRepository.observed?.third
        if (observed != null && observed != -1.0) {
            // Values above 10 carry the storm flag, so modulo 10 shows the plain Kp value, for
            // example 13.5 is shown as 3.5.
            observedKpText.text = observed.let { StringUtils.formatTwoDecimalsSmall(it % 10) }
            observedKpText.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(res, AuroraUtils.kpLabelFor(observed), root.context.theme),
                null, null, null
            )
            observedKpHint.text = res.getString(AuroraUtils.stormTextFor(observed))
            observedKpHint.visibility = View.VISIBLE
        } else {
            observedKpText.text = res.getString(StringResourceIds.text_unknown_value)
            observedKpText.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(res, AuroraUtils.kpLabelFor(0.0), root.context.theme),
                null, null, null
            )
            observedKpHint.visibility = View.INVISIBLE
        }

        val forecastKpText = root.findViewById<TextView>(ViewIdConstants.text_predicted_kp)
        val forecastKpHint = root.findViewById<TextView>(ViewIdConstants.text_forecast_kp_bottom_hint)
        // Unlike observed, the predicted triple is not recomputed here, so it is whatever
        // KpRepository last stored.
        val predicted = kpDataRepository.predicted
        if (predicted != null && predicted.third != null && predicted.third != -1.0) {
            val predictedValue = predicted.third!!
            forecastKpText.text = StringUtils.formatTwoDecimalsSmall(predictedValue % 10)
            forecastKpText.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(res, AuroraUtils.kpLabelFor(predictedValue), root.context.theme),
                null, null, null
            )
            forecastKpHint.text = res.getString(AuroraUtils.stormTextFor(predictedValue))
            forecastKpHint.visibility = View.VISIBLE
            // The tap popup adds a source line only when the triple's first field is not empty,
            // and a time line only when its second field holds a timestamp.
            forecastKpText.setOnClickListener {
                val sourceText = if (predicted.first.isEmpty()) null else StringFormatter.format(
                    activity!!.getString(
                        StringResourceIds.message_data_source
                    ), predicted.first
                )
                // The timestamp is shown in the controller calendar's time zone, formatted with
                // date, time and weekday.
                val timeText = if (predicted.second == null) null else StringFormatter.format(
                    activity!!.getString(
                        StringResourceIds.message_data_time
                    ), DateTimeFormats.formatDateAndTimeWithDay(activity!!, CalendarController.currentCalendar().apply { timeInMillis = predicted.second!! })
                )
                Toaster.showPopup(
                    activity!!, forecastKpText, activity!!.getString(StringResourceIds.hint_aurora_kp) +
                            "\n\n" + activity!!.getString(StringResourceIds.hint_aurora_predicted_kp) +
                            "\n\n" + (sourceText ?: "") + (if (sourceText != null) "\n" else "") + (timeText ?: "")
                )

            }
        } else {
            forecastKpText.text = res.getString(StringResourceIds.text_unknown_value)
            forecastKpText.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(res, AuroraUtils.kpLabelFor(0.0), root.context.theme),
                null, null, null
            )
            forecastKpHint.visibility = View.INVISIBLE
            forecastKpText.setOnClickListener(null)
        }

        // The stored hemisphere decides which byte array feeds the thumbnail.
        val selectedBytes = if (kpDataRepository.south) kpDataRepository.southImageBytes
        else kpDataRepository.northImageBytes
        // Compares the contents, not the references, so equal bytes from a new fetch do not
        // restart the Glide load, and a null lastImageBytes always lets the load through.
        if (lastImageBytes == null || !lastImageBytes.contentEquals(selectedBytes)) {
            val hemisphereImage = root.findViewById<ImageView>(ViewIdConstants.image_hemisphere)
            // With no bytes for the chosen hemisphere, both the thumbnail and its hemisphere label
            // are hidden and the cached bytes are cleared, so the next bytes that arrive are
            // loaded.
            if (selectedBytes != null) {
                loadOvationImage(root.context, selectedBytes, imageOvation)
                imageOvation.visibility = View.VISIBLE
                updateHemisphere(kpDataRepository.south)
                hemisphereImage.visibility = View.VISIBLE
                lastImageBytes = selectedBytes
            } else {
                imageOvation.visibility = View.GONE
                hemisphereImage.visibility = View.GONE
                lastImageBytes = null
            }
        }

        val forecastText = root.findViewById<TextView>(ViewIdConstants.text_forecast_time)
        val ovationTimeHint = root.findViewById<TextView>(ViewIdConstants.text_forecast_time_hint)
        val forecastBottomHint = root.findViewById<TextView>(ViewIdConstants.text_forecast_bottom_hint)
        if (kpDataRepository.forecastTime != null) {
            val ovationTime = CalendarController.currentCalendar().apply { timeInMillis = kpDataRepository.forecastTime!! }
            forecastText.text = DateTimeFormats.formatTimeOnly(root.context, ovationTime)
            // The whole-day count between the forecast time and the present decides the hint: for
            // example, 2 days gives the "time ahead" text with 2, while 0 or fewer shows the
            // forecast's month and day.
            val days =
                DateTimeFormats.getDaysBetween(ovationTime, Calendar.getInstance())
            // History mode overrides both day-based texts.
            if (kpDataRepository.isHistory) {
                forecastBottomHint.text = res.getString(StringResourceIds.text_history_data)
            } else {
                if (days > 0) {
                    forecastBottomHint.text = StringFormatter.format(
                        res.getString(StringResourceIds.text_time_ahead),
                        StringUtils.formatIntegerValue(days)
                    )
                } else {
                    forecastBottomHint.text = DateTimeFormats.formatMonthDay(root.context, ovationTime)
                }
            }
            forecastBottomHint.visibility = View.VISIBLE
            forecastText.visibility = View.VISIBLE
            ovationTimeHint.visibility = View.VISIBLE
        } else {
            forecastText.visibility = View.GONE
            ovationTimeHint.visibility = View.GONE
            forecastBottomHint.visibility = View.GONE
        }

        val timerText = root.findViewById<TextView>(ViewIdConstants.text_utc_time)
        val utcHint = root.findViewById<TextView>(ViewIdConstants.text_utc_time_bottom_hint)
        // The clock label shows the controller's chosen instant in UTC, not the device's current
        // time.
        val now = newUtcCalendar()
        timerText.text = DateTimeFormats.formatDateTime(root.context, now)
        utcHint.text = DateTimeFormats.formatMonthDay(root.context, now)

        val probabilityView = root.findViewById<TextView>(ViewIdConstants.text_probability)
        // Both the probability and the distance readouts need the current target location and the
        // probability grid, and show unknown when either is missing.
        val location = ShootState.targetForMode
        val probabilityMap = kpDataRepository.probabilityMap
        if (probabilityMap != null && location != null) {
            // The grid is in whole degrees: the location is looked up in its cell, keyed (as the map's
            // cells are) by the floor of the latitude and of the normalized longitude.
            val probability =
                probabilityMap[Pair(Math.floor(location.latitude), Math.floor(AuroraUtils.normalizeDegrees(location.longitude)))]
            if (probability != null) {
                // Grid values are whole percentages, so 35 is passed as 0.35 to the percent
                // formatter, while the dot color is read from the color ramp at the raw 35.
                probabilityView.text = StringUtils.formatPercentMode((probability / 100.0), true)
                probabilityView.setCompoundDrawablesWithIntrinsicBounds(
                    ImageUtils.createCircleDrawable(
                        root.context, AuroraUtils.interpolateColor(
                            AuroraColors.colorRamp(), probability.toDouble()
                        )
                    ), null, null, null
                )
            } else {
                // A location with no cell in the grid is shown as 0 percent with the ramp's color
                // for 0, rather than unknown.
                probabilityView.text = StringUtils.formatPercentMode(0.0, true)
                probabilityView.setCompoundDrawablesWithIntrinsicBounds(
                    ImageUtils.createCircleDrawable(
                        root.context, AuroraUtils.interpolateColor(
                            AuroraColors.colorRamp(), 0.0
                        )
                    ), null, null, null
                )
            }
        } else {
            // The white dot marks the unknown state, which differs from the ramp color used for 0
            // percent.
            probabilityView.text = res.getString(StringResourceIds.text_unknown_value)
            probabilityView.setCompoundDrawablesWithIntrinsicBounds(
                ImageUtils.createCircleDrawable(root.context, Color.WHITE), null, null, null
            )
        }

        val elevationView = root.findViewById<TextView>(ViewIdConstants.text_elevation)
        if (probabilityMap != null && location != null) {
            val distance = AuroraUtils.nearestKpDistance(probabilityMap, location)
            if (distance != null) {
                // Distances above 80 show the "above" text rather than a number, so 95 is shown as
                // "above" while 40 is formatted as an elevation.
                elevationView.text = if (distance > 80) {
                    res.getString(StringResourceIds.text_above)
                } else {
                    StringUtils.formatElevation(distance)
                }
            } else {
                elevationView.text = res.getString(StringResourceIds.text_unknown_value)
            }
        } else {
            elevationView.text = res.getString(StringResourceIds.text_unknown_value)
        }
    }

    /**
     * Loads the oval bytes into the thumbnail, decoded at 128 px and kept out of both Glide
     * caches, so every load decodes the bytes it is handed.
     */
    private fun loadOvationImage(context: android.content.Context, bytes: ByteArray, target: ImageView) {
        // Glide refuses to start a load for a destroyed Activity, so the call is skipped when the
        // view's context is one.
        if (context is android.app.Activity && context.isDestroyed) return
        Glide.with(context)
            .load(bytes)
            .override(128)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(target)
    }

    /**
     * Clicks the radio button of the stored hemisphere when its image exists, falls back to north,
     * and shows the container even when neither image is present.
     */
    private fun selectHemisphereButton() {
        val container = activity!!.findViewById<View>(ViewIdConstants.aurora_container)
        val northRadio = container.findViewById<RadioButton>(ViewIdConstants.north)
        val southRadio = container.findViewById<RadioButton>(ViewIdConstants.south)

        val kpDataRepository = KpRepository
        // performClick runs the radio's click listener, so the image, the time label and
        // KpRepository.south are all updated by the same code as a user tap.
        if (kpDataRepository.south && kpDataRepository.southImageBytes != null) {
            southRadio.performClick()
        } else if (kpDataRepository.northImageBytes != null) {
            northRadio.performClick()
        }

        container.visibility = View.VISIBLE
    }

    /**
     * Hides the full-size container when an activity is attached, and does nothing otherwise.
     */
    private fun hideAuroraContainer() {
        val act = activity
        if (act != null) {
            act.findViewById<View>(ViewIdConstants.aurora_container).visibility = View.GONE
        }
    }

    /**
     * Opens the full-size oval container: it wires the hemisphere radios, the two night-forecast
     * radios and the close button, selects the stored hemisphere, and listens for repository
     * updates while the container is visible.
     */
    private fun showPanel() {
        val act = activity ?: return
        val container = act.findViewById<View>(ViewIdConstants.aurora_container)
        val ovationImage = container.findViewById<ImageView>(ViewIdConstants.image_aurora)
        val northRadio = container.findViewById<RadioButton>(ViewIdConstants.north)
        val southRadio = container.findViewById<RadioButton>(ViewIdConstants.south)
        val tonightRadio = container.findViewById<RadioButton>(ViewIdConstants.tonight)
        val tomorrowRadio = container.findViewById<RadioButton>(ViewIdConstants.tomorrow)
        val closeButton = container.findViewById<ImageView>(ViewIdConstants.button_aurora_close)
        val ovationTime = container.findViewById<TextView>(ViewIdConstants.text_ovation_time)

        // One listener instance is kept so the same reference can be removed on close; each
        // showPanel replaces the previous one.
        panelListener?.let { KpRepository.removeListener(it) }
        // On each repository update the radio is clicked again while the container is visible, so
        // new image bytes and a new forecast time appear without reopening the panel.
        val listener: () -> Unit = {
            if (container.visibility == View.VISIBLE) {
                selectHemisphereButton()
            }
        }
        panelListener = listener
        // Closing hides the container and unregisters this particular listener, while
        // panelListener keeps the reference for the next showPanel.
        closeButton.setOnClickListener {
            hideAuroraContainer()
            KpRepository.removeListener(listener)
        }

        val kpDataRepository = KpRepository
        // A hemisphere radio is shown and wired only when that hemisphere's bytes exist; otherwise
        // it is hidden and keeps whatever click listener it had before.
        if (kpDataRepository.northImageBytes != null) {
            northRadio.setOnClickListener {
                Glide.with(northRadio.context)
                    .load(kpDataRepository.northImageBytes)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(DrawableRes.ephemeris_aurora)
                    .into(ovationImage)

                if (kpDataRepository.forecastTime != null) {
                    ovationTime.text = DateTimeFormats.formatDateAndTimeWithDay(
                        act
                        , CalendarController.currentCalendar()
                            .apply { this.timeInMillis = kpDataRepository.forecastTime!! }
                    )
                    ovationTime.visibility = View.VISIBLE
                } else {
                    ovationTime.visibility = View.GONE
                }

                // Picking a radio also stores the hemisphere, so the small thumbnail follows this
                // choice on the next refresh.
                updateHemisphere(false)
            }
            northRadio.visibility = View.VISIBLE
        } else {
            northRadio.visibility = View.GONE
        }

        if (kpDataRepository.southImageBytes != null) {
            southRadio.setOnClickListener {
                Glide.with(southRadio.context)
                    .load(kpDataRepository.southImageBytes)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(DrawableRes.ephemeris_aurora)
                    .into(ovationImage)

                if (kpDataRepository.forecastTime != null) {
                    ovationTime.text = DateTimeFormats.formatDateAndTimeWithDay(
                        act
                        , CalendarController.currentCalendar()
                            .apply { this.timeInMillis = kpDataRepository.forecastTime!! }
                    )
                    ovationTime.visibility = View.VISIBLE
                } else {
                    ovationTime.visibility = View.GONE
                }

                updateHemisphere(true)
            }
            southRadio.visibility = View.VISIBLE
        } else {
            southRadio.visibility = View.GONE
        }

        // The two night radios load fixed remote images rather than repository bytes, and they
        // leave the stored hemisphere unchanged.
        tonightRadio.setOnClickListener {
            Glide.with(tonightRadio.context)
                .load("https://services.swpc.noaa.gov/experimental/images/aurora_dashboard/tonights_static_viewline_forecast.png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(DrawableRes.ephemeris_aurora)
                .into(ovationImage)
            // The night label uses US Pacific time, so "tonight" covers today and tomorrow as
            // dated in that zone.
            val today = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("Pacific/Los_Angeles")
            }
            val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
            ovationTime.text = act.getString(StringResourceIds.text_us_night).let {
                StringFormatter.format(
                    it,
                    DateTimeFormats.formatMonthDay(act, today),
                    DateTimeFormats.formatMonthDay(act, tomorrow)
                )
            }
            ovationTime.visibility = View.VISIBLE
        }

        tomorrowRadio.setOnClickListener {
            Glide.with(tomorrowRadio.context)
                .load("https://services.swpc.noaa.gov/experimental/images/aurora_dashboard/tomorrow_nights_static_viewline_forecast.png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(DrawableRes.ephemeris_aurora)
                .into(ovationImage)
            val today = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("Pacific/Los_Angeles")
            }
            val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
            // Tomorrow night is labelled with the next two dates, one day later than the tonight
            // label.
            val dayAfterTomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 2) }
            ovationTime.text = act.getString(StringResourceIds.text_us_night).let {
                StringFormatter.format(
                    it,
                    DateTimeFormats.formatMonthDay(act, tomorrow),
                    DateTimeFormats.formatMonthDay(act, dayAfterTomorrow)
                )
            }
            ovationTime.visibility = View.VISIBLE
        }

        // Runs after all listeners are set, because it triggers a radio's click handler.
        selectHemisphereButton()

        act.updateTitle(true)
        // The listener is added last, after the first selection has already been drawn.
        kpDataRepository.addListener(listener)
    }

    /**
     * Shared drawing helpers for the calendar slider and map tiles, which keep a per-day bitmap
     * cache and a single Paint that every method sets again before drawing.
     */
    companion object Bridge {
        /**
         * Keyed by the start-of-day time in milliseconds, and cleared when the calendar time zone
         * changes.
         */
        private val bitmapCache = HashMap<Long, Bitmap>()

        /**
         * Shared by all draw calls, so each call sets the style and color it needs instead of
         * relying on earlier state.
         */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
        }

        /**
         * The time zone of the calendar whose days fill bitmapCache; null until the first draw.
         */
        private var timeZone: TimeZone? = null

        /**
         * Renders eight Kp bars for the day containing c into a square bitmap, returning null when
         * the series is null, empty or holds only null entries.
         */
        fun renderKpBitmap(
            context: android.content.Context, c: Calendar, size: Int, padding: Int = 0
        ): Bitmap? {
            // one day of Kp values in 3-hour steps
            val dayStart = AuroraUtils.floorToMultiple(c.timeInMillis, 10800000L)
            // 86400000 ms is 24 hours, which at 10800000 ms (3 hours) per step gives 8 slots, the
            // same count used for the bar width.
            val dayEnd = dayStart + 86400000L
            // Values are read from the repository per 3-hour slot, and entries may be null or
            // negative when a slot has no data.
            val s = KpRepository.buildSeries(context, dayStart, dayEnd, 10800000L)
            var bitmap: Bitmap? = null

            // Both checks must pass before a bitmap is taken, so a day with no usable values costs
            // no allocation.
            if (!s.isNullOrEmpty()) {
                s.find { it != null }?.let { _ ->
                    bitmap =
                        ImageUtils.obtainBitmapWithConfig(
                            VelnoTraApp.dataAccess, size, size, Bitmap.Config.ARGB_8888
                        )
                    val canvas = android.graphics.Canvas(bitmap!!)
                    // For example, a size of 64 with no padding gives 64 px of usable height,
                    // about 7.11 px per Kp unit and 8 px bars, so Kp 5 rises from y 63 to about y
                    // 27.4.
                    val avail = size - padding * 2
                    val maxSegmentH = avail / 9.0  // 9 Kp units span the full height
                    // The bar width divides the space by the eight 3-hour slots of a day, so
                    // bars sit side by side at this width with a 1 px overlap from the right edge.
                    val barW = avail / 8.0

                    // Missing or negative entries leave a gap at their slot rather than a
                    // zero-height bar.
                    s.forEachIndexed { i, raw ->
                        if (raw == null || raw < 0.0) {
                            return@forEachIndexed
                        }

                        // values above 10 mark a storm
                        var kp: Double = raw
                        var storm = false
                        if (kp > 10) {
                            storm = true
                            kp -= 10
                        }

                        // The fill color comes from the Kp-to-color mapping after the storm offset
                        // has been removed.
                        paint.style = Paint.Style.FILL
                        paint.color = context.resources.getColor(
                            AuroraUtils.kpIconFor(kp),
                            context.theme
                        )

                        // Bar i starts at i full bar widths from the left padding, so slot 3 of an
                        // 8 px layout starts at x 24.
                        val left = padding.toFloat() + (i * barW).toFloat()
                        val right = (left + barW + 1).toFloat()
                        // The bars stand on the bottom pixel row of the usable area, measured from
                        // 0 and not shifted by padding.
                        val bottom = (avail - 1).toFloat()
                        val top = bottom - (kp * maxSegmentH).toFloat()

                        canvas.drawRect(RectF(left, top, right, bottom), paint)

                        if (storm) {
                            paint.color = context.resources.getColor(
                                ColorRes.white,
                                context.theme
                            )

                            // white band across the bottom of the bar
                            val t = 4F
                            // The band is 8 px tall and centered on the bar's bottom edge, so half
                            // of it extends below the bar.
                            canvas.drawRect(RectF(
                                left, bottom - t,
                                right, bottom + t)
                                , paint)
                        }
                    }
                }
            }

            return bitmap
        }

        /**
         * Draws one Kp bar per 3-hour slot across the slider's visible time range, from the
         * slider's own time-to-x and height-to-y mappings.
         */
        internal fun drawKpBars(slider: DefaultCalendarSlider, canvas: DrawingContext) {
            val s = slider.xToTime(slider.sliderStart)
            // Both range ends are aligned to 3-hour multiples by AuroraUtils.nextMultiple, so bar
            // i sits at x1 plus i times 3 hours.
            val x1 = AuroraUtils.nextMultiple(s, 10800000L)
            val e = slider.xToTime(slider.sliderEnd)
            val x2 = AuroraUtils.nextMultiple(e, 10800000L)
            // The width is the pixel span of one hour on the slider, so each bar is one hour wide.
            val barW = slider.timeToX(x1 + 3600000L) - slider.timeToX(x1)
            val context = slider.context

            // Reads the same 3-hourly series used by renderKpBitmap, but for the visible slider
            // range.
            val kpSeries = KpRepository.buildSeries(context, x1, x2, 10800000L)
            kpSeries.forEachIndexed { i, raw ->
                if (raw == null || raw < 0.0) {
                    return@forEachIndexed
                }

                var kp: Double = raw
                val xv = slider.timeToX(x1 + i * 10800000L).toDouble()
                var storm = false
                if (kp > 10) {
                    storm = true
                    kp -= 10
                }

                paint.style = Paint.Style.FILL
                val color = slider.resources.getColor(
                    AuroraUtils.kpIconFor(kp),
                    slider.context.theme
                )

                // Kp and 0 are mapped with the same scale arguments, so the bar runs from the
                // value's height down to the baseline.
                val y1 = slider.heightToY(kp.toFloat(), 10.0, -3.0)
                val y2 = slider.heightToY(0f, 10.0, -3.0)

                // The bar is shifted right by half an hour's width from its slot time, so it spans
                // from half an hour to an hour and a half into the slot.
                val rect = RectF(
                    (xv + barW / 2.0).toFloat(), y1.toFloat(),
                    (xv + barW + barW / 2.0).toFloat(), y2.toFloat()
                )
                canvas.drawRect(
                    rect.left, rect.top, rect.right, rect.bottom,
                    color, false
                )

                if (storm) {
                    val color2 = slider.resources.getColor(
                        ColorRes.white,
                        slider.context.theme
                    )
                    // Storm bars get a white outline of the small stroke width drawn over the
                    // fill, rather than the band used in the bitmap.
                    val w = slider.resources.getDimension(DimenRes.smallStrokeWidth)

                    paint.style = Paint.Style.STROKE

                    canvas.drawRect(
                        rect.left, rect.top, rect.right, rect.bottom,
                        color2, true, w
                    )
                }
            }
        }

        /**
         * Draws the cached day bitmap for c centered horizontally on x, rendering and caching it
         * on first use; days without data draw nothing and are retried on the next call.
         */
        internal fun drawCachedBitmap(
            slider: DefaultCalendarSlider, canvas: DrawingContext, c: Calendar,
            x: Float, y: Float, iconSize: Float
        ) {
            // cached bitmaps are per day, so a time zone change invalidates them
            if (c.timeZone != timeZone) {
                bitmapCache.clear()
                timeZone = c.timeZone
            }

            // The start of the calendar day is the cache key, so every time within one day reuses
            // one bitmap.
            val dayStart = DateTimeFormats.getStartOfDay(c)

            var bitmap = bitmapCache[dayStart.timeInMillis]
            if (bitmap == null) {
                val context = slider.context
                // Rendered at twice the icon size and with no padding; a null result is not
                // cached.
                bitmap = renderKpBitmap(context, dayStart, (iconSize * 2).toInt(), 0)
                if (bitmap != null) {
                    bitmapCache[dayStart.timeInMillis] = bitmap
                }
            }

            if (bitmap != null) {
                val intIconSize = iconSize.toInt()
                val fixedSize = intIconSize.toFloat()

                // fixedSize is iconSize truncated, so the top moves down by the fractional part
                // and then up 2 px, for example an iconSize of 20.6 gives y minus 1.4.
                val iconTop = y - (fixedSize - iconSize) - 2

                val centerX = x
                val centerY = iconTop

                (canvas as AndroidDrawingContext).canvas.drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    RectF(
                        (centerX - fixedSize).toFloat(), (centerY).toFloat(),
                        (centerX + fixedSize).toFloat(), (centerY + fixedSize * 2).toFloat()
                    ),
                    paint
                )
            }
        }

        fun drawCellTint(
            bb: TileMath.BoundingBox, i: Int, j: Int,
            pixelSize: Int, paint: Paint, alpha: Int, canvas: Canvas
        ) {
            // The corners come from the cell at (i, j) and its neighbours at i + 1 and j + 1, so
            // the rectangle covers exactly one grid cell in tile pixels.
            val p1 = TileMath.toPixel(i + 1.0, j.toDouble(), bb, pixelSize)
            val p2 = TileMath.toPixel(i.toDouble(), j + 1.0, bb, pixelSize)
            // The clip to the tile square is applied before the color test, so it stays on the
            // canvas even when no tint is drawn.
            canvas.clipRect(0, 0, pixelSize, pixelSize)

            val color = KpRepository.cellColor(i, j)
            // A null or 0 color, where 0 is fully transparent, leaves the cell untinted.
            if (color == null || color == 0) {
                return
            }

            // The passed alpha replaces the color's own alpha, so every tinted cell shares the
            // caller's opacity.
            paint.color = color
            paint.style = Paint.Style.FILL
            paint.alpha = alpha
            canvas.drawRect(
                RectF(
                    p1.first.toFloat(), p1.second.toFloat(),
                    p2.first.toFloat(), p2.second.toFloat()
                ), paint
            )
        }
    }
}

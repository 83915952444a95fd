/*
 * Builds the shooting-mode dialogs and the click bindings for result views, and routes each chosen
 * value into the shared singletons SunMoonCache, ShootState and CalendarController through
 * MainActivity.instance. The two range dialogs read typed text, check it against a range, store it
 * in SunMoonCache and refresh the overlay inside runInBatch. An out-of-range value reopens the
 * same dialog with an error message. The binders attach a popup to a short click and an apply
 * action to a long press: angles go through setAzimuth or setElevation inside runWithPausedMap,
 * and times go to setSceneTime, then notifyDateListeners, then refreshOverlay. formatTimeRange
 * renders event times and adds a date label when the event falls on another day, and showHintOnce
 * gates a callback behind a hint dialog whose state is kept in SharedPreferences.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.calendar.CalendarController
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.common.DialogUtils
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import app.overlay.ShootMode
import app.overlay.ShootState
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.RepeatTouchListener

/**
 * UI controls and dialogs for shooting/mapping mode
 */
object ShootingControls {

    /** Show dialog to set target azimuth angle */
    fun showAzimuthRangeDialog(initialText: CharSequence?, message: String?, minAngle: Double, maxAngle: Double): Boolean {
        // MainActivity.instance serves as the dialog context and the resource source, so the
        // activity singleton must be set before this dialog is opened.
        val activity = MainActivity.instance
        val builder = AlertDialog.Builder(activity)

        val title = activity.getString(StringRes.label_azimuth_range)
        // The title is filled with the find_target entry at the ordinal of SunMoonCache.eventType,
        // so that array needs at least as many entries as the enum has constants or the lookup
        // throws.
        val dec = activity.resources.getStringArray(ArrayResources.find_target)
        builder.setTitle(StringFormatter.format(title, dec[SunMoonCache.eventType.ordinal]))
        // The message is a format string that takes the minimum and maximum angle. The positive
        // button passes the out-of-range error text here when it reopens the dialog.
        if (message != null) {
            builder.setMessage(StringFormatter.format(message, StringUtils.formatPercent(minAngle), StringUtils.formatPercent(maxAngle)))
        }
        val view = View.inflate(activity, LayoutRes.input_azimuth, null)
        val etView = view.findViewById<View>(ViewIdConstants.input)
        val et = etView as EditText

        if (initialText != null) {
            et.setText(initialText)
        }
        // Selecting all of the prefilled text lets the first keystroke replace it rather than
        // append to it.
        et.selectAll()
        builder.setView(view)

        val plusMinusView = view.findViewById<View>(ViewIdConstants.plusminus)
        val plusMinus = plusMinusView as TextView
        val error = activity.getString(StringRes.text_azimuth_error_range)
        // The label shows the 0 to 45 degree span, which matches the clamps applied by all four
        // step buttons below.
        plusMinus.text = StringFormatter.format(error, StringUtils.formatAngle(0.0, 1), StringUtils.formatAngle(45.0, 1))

        val clearView = view.findViewById<View>(ViewIdConstants.clear)
        TextHelper.attachClearButton(clearView, et)

        val errorViewRaw = view.findViewById<View>(ViewIdConstants.input_azimuth_error)
        val errorView = errorViewRaw as TextView
        // The tolerance readout starts from the stored SunMoonCache.offsetAngle, and every step
        // handler rewrites it after changing that value.
        errorView.text = TextUtils.concat(activity.getString(StringRes.symbol_plus_minus), StringUtils.formatOneDecimal(SunMoonCache.offsetAngle))

        // The fine +0.1 step is clamped at 45. For example, 44.95 + 0.1 gives 45.05, which is cut
        // back to 45.0. The run block keeps the names listener and repeatTouchListener local to
        // this button.
        run {
            val increase = view.findViewById<View>(ViewIdConstants.increase)
            val listener = View.OnClickListener {
                val o = SunMoonCache.offsetAngle
                SunMoonCache.offsetAngle = o + 0.1
                if (SunMoonCache.offsetAngle > 45) {
                    SunMoonCache.offsetAngle = 45.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatOneDecimal(SunMoonCache.offsetAngle)
                )
            }
            increase.setOnClickListener(listener)
            // A long press performs one step through the same listener and returns true, which
            // consumes the event so no click follows it.
            increase.setOnLongClickListener { listener.onClick(it); true }
            val repeatTouchListener = RepeatTouchListener()
            increase.setOnTouchListener(repeatTouchListener)
        }

        // The fine -0.1 step floors at 0. For example, 0.05 - 0.1 gives -0.05, which becomes 0.0.
        // This block is not wrapped in run, so its names belong to the function scope, and the
        // later run blocks shadow them.
        val decrease = view.findViewById<View>(ViewIdConstants.decrease)
        val listener = View.OnClickListener {
            val o = SunMoonCache.offsetAngle
            SunMoonCache.offsetAngle = o - 0.1
            if (SunMoonCache.offsetAngle < 0) {
                SunMoonCache.offsetAngle = 0.0
            }
            errorView.text = TextUtils.concat(
                activity.getString(StringRes.symbol_plus_minus),
                StringUtils.formatOneDecimal(SunMoonCache.offsetAngle)
            )
        }
        decrease.setOnClickListener(listener)
        decrease.setOnLongClickListener { listener.onClick(it); true }
        val repeatTouchListener = RepeatTouchListener()
        decrease.setOnTouchListener(repeatTouchListener)

        // The coarse +1 step rounds to a whole number after adding, so fractions left by fine
        // steps snap to integers. For example, 3.4 becomes 4.4 and rounds to 4.0, while 3.5
        // becomes 4.5 and rounds to 5.0. The result is capped at 45.
        run {
            val increase = view.findViewById<View>(ViewIdConstants.increase1)
            val listener = View.OnClickListener {
                SunMoonCache.offsetAngle = SunMoonCache.offsetAngle + 1.0
                SunMoonCache.offsetAngle = Math.round(SunMoonCache.offsetAngle).toDouble()
                if (SunMoonCache.offsetAngle > 45) {
                    SunMoonCache.offsetAngle = 45.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatOneDecimal(SunMoonCache.offsetAngle)
                )
            }
            increase.setOnClickListener(listener)
            increase.setOnLongClickListener { listener.onClick(it); true }
            val repeatTouchListener = RepeatTouchListener()
            increase.setOnTouchListener(repeatTouchListener)
        }

        run {
            val decrease1 = view.findViewById<View>(ViewIdConstants.decrease1)
            val listener1 = View.OnClickListener {
                // The coarse -1 step also rounds after subtracting. For example, 2.4 becomes 1.4
                // and rounds to 1.0, while 0.3 becomes -0.7, rounds to -1.0 and is then raised to
                // 0.0.
                SunMoonCache.offsetAngle = SunMoonCache.offsetAngle - 1.0
                SunMoonCache.offsetAngle = Math.round(SunMoonCache.offsetAngle).toDouble()
                if (SunMoonCache.offsetAngle < 0) {
                    SunMoonCache.offsetAngle = 0.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatOneDecimal(SunMoonCache.offsetAngle)
                )
            }
            decrease1.setOnClickListener(listener1)
            decrease1.setOnLongClickListener { listener1.onClick(it); true }
            val repeatTouchListener1 = RepeatTouchListener()
            decrease1.setOnTouchListener(repeatTouchListener1)
        }

        // The handler runs inside runInBatch, so the stored value and the overlay refresh are
        // applied together. Non-empty text is parsed, empty text clears the target, and rejected
        // text reopens this dialog.
        builder.setPositiveButton(StringRes.action_set) { _, _ ->
            activity.runInBatch {
                val str = et.text
                if (str != null && str.isNotEmpty()) {
                    val text = str.toString()
                    val angle = StringUtils.parseDouble(text)
                    // The tolerance widens both ends of the range. With minAngle 90, maxAngle 120
                    // and offset 5, any value from 85 to 125 is accepted.
                    if (angle >= minAngle - SunMoonCache.offsetAngle && angle <= maxAngle + SunMoonCache.offsetAngle) {
                        SunMoonCache.targetAngle = angle
                        // modeController is force-unwrapped here, so a null controller throws at
                        // this point.
                        activity.modeController!!.refreshOverlay()
                    } else {
                        // The rejected text is passed back as the initial text, so the user can
                        // edit it instead of retyping it.
                        showAzimuthRangeDialog(text, activity.getString(StringRes.error_out_of_range), minAngle, maxAngle)
                    }
                } else {
                    // Empty input stores -1.0 as the target angle rather than leaving the previous
                    // target in place.
                    SunMoonCache.targetAngle = -1.0
                    activity.modeController!!.refreshOverlay()
                }
            }
        }
        // The empty cancel handler only lets the dialog close, and SunMoonCache.targetAngle is
        // left unchanged. Changes made with the step buttons to offsetAngle stay in effect,
        // because they were already written.
        builder.setNegativeButton(StringRes.action_cancel) { _, _ -> }
        // The neutral button sets the target from ShootState.angularDistance instead of the typed
        // text. The Boolean result of applyStoredAzimuth is ignored here.
        builder.setNeutralButton(StringRes.text_scene) { _, _ ->
            applyStoredAzimuth()
        }

        val dialog = builder.create()
        DialogUtils.showDialogWithSoftInput(dialog, et)
        // The method returns true unconditionally, after the dialog has been handed to
        // showDialogWithSoftInput.
        return true
    }

    /**
     * Show dialog to set target elevation range
     */
    fun showElevationRangeDialog(initialText: CharSequence?, message: String?, minAngle: Double, maxAngle: Double): Boolean {
        // This dialog mirrors the azimuth dialog. Its step buttons adjust
        // SunMoonCache.homeLongitude within 0 to 45, while the accepted input is stored in
        // SunMoonCache.homeLatitude.
        val activity = MainActivity.instance
        val builder = AlertDialog.Builder(activity)

        val title = activity.getString(StringRes.label_altitude_range)
        val dec = activity.resources.getStringArray(ArrayResources.find_target)
        builder.setTitle(StringFormatter.format(title, dec[SunMoonCache.eventType.ordinal]))
        if (message != null) {
            // formatElevation is called with 0 as its second argument for both bounds in the error
            // message.
            builder.setMessage(StringFormatter.format(message, StringUtils.formatElevation(minAngle, 0), StringUtils.formatElevation(maxAngle, 0)))
        }
        val view = View.inflate(activity, LayoutRes.input_elevation, null)
        val etView = view.findViewById<View>(ViewIdConstants.input)
        val et = etView as EditText

        if (initialText != null) {
            et.setText(initialText)
        }
        et.selectAll()
        builder.setView(view)

        val plusMinusView = view.findViewById<View>(ViewIdConstants.plusminus)
        val plusMinus = plusMinusView as TextView
        val error = activity.getString(StringRes.text_azimuth_error_range)
        plusMinus.text = StringFormatter.format(error, StringUtils.formatAngle(0.0, 1), StringUtils.formatAngle(45.0, 1))

        val clearView = view.findViewById<View>(ViewIdConstants.clear)
        TextHelper.attachClearButton(clearView, et)

        val errorViewRaw = view.findViewById<View>(ViewIdConstants.input_elevation_error)
        val errorView = errorViewRaw as TextView
        // The readout starts with formatAngle. The +0.1 handler redisplays with formatAngle too,
        // but the other three step handlers use formatOneDecimal.
        errorView.text = TextUtils.concat(activity.getString(StringRes.symbol_plus_minus), StringUtils.formatAngle(SunMoonCache.homeLongitude, 1))

        // The fine +0.1 step is capped at 45, the same as in the azimuth dialog.
        run {
            val increase = view.findViewById<View>(ViewIdConstants.increase)
            val listener = View.OnClickListener {
                val o = SunMoonCache.homeLongitude
                SunMoonCache.homeLongitude = o + 0.1
                if (SunMoonCache.homeLongitude > 45) {
                    SunMoonCache.homeLongitude = 45.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatAngle(SunMoonCache.homeLongitude, 1)
                )
            }
            increase.setOnClickListener(listener)
            increase.setOnLongClickListener { listener.onClick(it); true }
            val repeatTouchListener = RepeatTouchListener()
            increase.setOnTouchListener(repeatTouchListener)
        }

        // The fine -0.1 step is floored at 0.
        run {
            val decrease = view.findViewById<View>(ViewIdConstants.decrease)
            val listener = View.OnClickListener {
                val o = SunMoonCache.homeLongitude
                SunMoonCache.homeLongitude = o - 0.1
                if (SunMoonCache.homeLongitude < 0) {
                    SunMoonCache.homeLongitude = 0.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatOneDecimal(SunMoonCache.homeLongitude)
                )
            }
            decrease.setOnClickListener(listener)
            decrease.setOnLongClickListener { listener.onClick(it); true }
            val repeatTouchListener = RepeatTouchListener()
            decrease.setOnTouchListener(repeatTouchListener)
        }

        // The coarse +1 step adds 1, rounds to a whole number and caps at 45. For example, 44.6
        // becomes 45.6, rounds to 46.0 and is cut to 45.0.
        run {
            val increase = view.findViewById<View>(ViewIdConstants.increase1)
            val listener = View.OnClickListener {
                SunMoonCache.homeLongitude = SunMoonCache.homeLongitude + 1.0
                SunMoonCache.homeLongitude = Math.round(SunMoonCache.homeLongitude).toDouble()
                if (SunMoonCache.homeLongitude > 45) {
                    SunMoonCache.homeLongitude = 45.0
                }
                errorView.text = TextUtils.concat(
                    activity.getString(StringRes.symbol_plus_minus),
                    StringUtils.formatOneDecimal(SunMoonCache.homeLongitude)
                )
            }
            increase.setOnClickListener(listener)
            increase.setOnLongClickListener { listener.onClick(it); true }
            val repeatTouchListener = RepeatTouchListener()
            increase.setOnTouchListener(repeatTouchListener)
        }

        // The coarse -1 step is declared in function scope, not inside run. It subtracts 1,
        // rounds, and floors at 0.
        val decrease1 = view.findViewById<View>(ViewIdConstants.decrease1)
        val listener = View.OnClickListener {
            SunMoonCache.homeLongitude = SunMoonCache.homeLongitude - 1.0
            SunMoonCache.homeLongitude = Math.round(SunMoonCache.homeLongitude).toDouble()
            if (SunMoonCache.homeLongitude < 0) {
                SunMoonCache.homeLongitude = 0.0
            }
            errorView.text = TextUtils.concat(
                activity.getString(StringRes.symbol_plus_minus),
                StringUtils.formatOneDecimal(SunMoonCache.homeLongitude)
            )
        }
        decrease1.setOnClickListener(listener)
        decrease1.setOnLongClickListener { listener.onClick(it); true }
        val repeatTouchListener = RepeatTouchListener()
        decrease1.setOnTouchListener(repeatTouchListener)

        // Empty input becomes 0.0. Unparsable text leaves val1 at -1.0 because the exception is
        // swallowed, and -1.0 lies inside the accepted range, so it is stored.
        builder.setPositiveButton(StringRes.action_set) { _, _ ->
            activity.runInBatch {
                val str = et.text
                var val1: Double
                if (str != null && str.isNotEmpty()) {
                    val1 = -1.0
                    try {
                        val1 = StringUtils.parseDouble(str.toString())
                    } catch (e: Exception) {
                        // unparsable input is kept as -1.0
                    }
                } else {
                    val1 = 0.0
                }
                // Acceptance uses the fixed range -90 to 90. minAngle and maxAngle only feed the
                // message text and are carried into the retry call.
                if (val1 >= -90.0 && val1 <= 90.0) {
                    SunMoonCache.homeLatitude = val1
                    activity.modeController!!.refreshOverlay()
                } else {
                    // The current Editable is passed back as the initial text of the reopened
                    // dialog.
                    showElevationRangeDialog(str, activity.getString(StringRes.error_out_of_range), minAngle, maxAngle)
                }
            }
        }
        builder.setNegativeButton(StringRes.action_cancel) { _, _ -> }
        // The neutral button applies ShootState.secondaryValue through applyStoredElevation, and
        // its false result for an out-of-range value is ignored.
        builder.setNeutralButton(StringRes.text_scene) { _, _ ->
            applyStoredElevation()
        }

        val dialog = builder.create()
        DialogUtils.showDialogWithSoftInput(dialog, et)
        // Like the azimuth dialog, this method returns true unconditionally.
        return true
    }

 /** Append a small superscript "+1 day" marker to a time */
 fun appendPlusOneDay(time: CharSequence): CharSequence {
 // The sign is prepended to the localized one-day text, so the marker reads as a plus sign
 // followed by that text.
 val plusDay = "+" + VelnoTraApp.appContext.resources.getString(StringRes.text_one_day)
 val dayStr = SpannableString(plusDay)
 val end = dayStr.length
 // All three spans cover the whole marker: it is shrunk to 0.6 of the text size, raised as a
 // superscript and tinted with the hint color.
 dayStr.setSpan(RelativeSizeSpan(0.6f), 0, end, 0)
 dayStr.setSpan(SuperscriptSpan(), 0, end, 0)
 dayStr.setSpan(ForegroundColorSpan(ResourceHelper.getColor(VelnoTraApp.appContext, ColorRes.hint)), 0, end, 0)
 // TextUtils.concat keeps the spans of both parts, so any styling already on time survives next to
 // the marker.
 return TextUtils.concat(time, dayStr)
 }

 /** Append a small superscript "-1 day" marker to a time */
 fun appendMinusOneDay(time: CharSequence): CharSequence {
 // This works the same way as appendPlusOneDay, except that a minus sign is prepended.
 val minusDay = "-" + VelnoTraApp.appContext.resources.getString(StringRes.text_one_day)
 val dayStr = SpannableString(minusDay)
 val end = dayStr.length
 dayStr.setSpan(RelativeSizeSpan(0.6f), 0, end, 0)
 dayStr.setSpan(SuperscriptSpan(), 0, end, 0)
 dayStr.setSpan(ForegroundColorSpan(ResourceHelper.getColor(VelnoTraApp.appContext, ColorRes.hint)), 0, end, 0)
 return TextUtils.concat(time, dayStr)
 }

    /**
     * Bind azimuth click/long-press handlers
     */
    fun bindAzimuthClicks(
        root: View,
        azimuthAction: () -> Any?,
        hintRes: Int,
        longPressAction: () -> Any?,
        extraHintRes: Int?
    ) {
        // The long press runs inside runWithPausedMap. The supplier result is cast to Double?, so
        // a supplier returning a non-null value of another type throws a ClassCastException here.
        // A null or NaN result does nothing.
        val longPressCallback: (View) -> Boolean = {
            MainActivity.instance.runWithPausedMap {
                val azimuth = longPressAction.invoke() as Double?
                if (azimuth != null && !azimuth.isNaN()) {
                    // A Marker mode that is not locked is switched to FocalLength before the
                    // azimuth is applied, and a locked marker mode stays unchanged.
                    if (!MainActivity.isMarkerModeLocked() && ShootState.mode === ShootMode.Marker) {
                        ShootState.mode = ShootMode.FocalLength
                    }
                    if (azimuth != null && !azimuth.isNaN()) {
                        setAzimuth(azimuth)
                    }
                }
            }
            true
        }
        // The clickable view is looked up by hintRes. If the view is absent from root, no handlers
        // are bound and the call does nothing.
        val marker = root.findViewById<View>(hintRes)
        if (marker != null) {
            // The long-press callback is wrapped by ClickThrottle.createLongClickListener rather
            // than being set directly.
            marker.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // A short click formats toast_azimuth with the azimuthAction result and the azimuth
            // hint. When extraHintRes is given, a blank line and a second formatted string are
            // appended, and azimuthAction is invoked again for it.
            marker.setOnClickListener { v ->
                val toastFormat = VelnoTraApp.appContext.getString(StringRes.toast_azimuth)
                val azimuth = azimuthAction.invoke()
                val hint = VelnoTraApp.appContext.getString(StringRes.hint_azimuth)
                var toast = StringFormatter.format(toastFormat, azimuth, hint)
                if (extraHintRes != null) {
                    val extra = MainActivity.instance.getString(extraHintRes)
                    toast += "\n\n" + StringFormatter.format(extra, azimuthAction.invoke())
                }
                Toaster.showPopup(MainActivity.instance, v, toast)
            }
        }
    }

    /**
     * Bind azimuth and elevation click/long-press handlers
     */
    fun bindAzimuthAndElevation(
        root: View,
        azRes: Int,
        azAction: () -> Any?,
        elRes: Int,
        elAction: () -> Any?,
        angularDistance: () -> Any?,
        angularHintRes: Int?,
        elevationHintRes: Int?
    ) {
        // Argument order matters here. angularDistance supplies the short-click value for both
        // views, azAction and elAction supply the long-press values, and azRes and elRes are the
        // view ids.
        bindAzimuthClicks(root, angularDistance, azRes, azAction, angularHintRes)
        bindElevationClicks(root, angularDistance, elRes, elAction, elevationHintRes)
    }

    /**
     * Bind time click/long-press handlers
     */
    fun bindTimeClicks(root: View, hintRes: Int, targetId: Int, nightStart: () -> Any?) {
        // The long press applies the time only when warnIfClockLocked returns false. It sets the
        // scene time, notifies the date listeners with false and then refreshes the overlay, and
        // it returns true in every case.
        val longPressCallback: (View) -> Boolean = {
            val activity = MainActivity.instance
            if (!activity.warnIfClockLocked()) {
                val time = nightStart.invoke() as Long?
                if (time != null) {
                    activity.setSceneTime(time)
                    CalendarController.notifyDateListeners(false)
                    activity.modeController!!.refreshOverlay()
                }
            }
            true
        }
        // A targetId that is not found in root leaves the view unbound.
        val targetView = root.findViewById<View>(targetId)
        if (targetView != null) {
            targetView.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // A short click shows only the date part of the supplied time in the calendar time
            // zone, and it shows no popup when the supplier returns null.
            targetView.setOnClickListener { v ->
                val time = nightStart.invoke() as Long?
                if (time != null) {
                    Toaster.showPopup(MainActivity.instance, v,
                        StringFormatter.format(
                            MainActivity.instance.getString(StringRes.toast_time),
                            MainActivity.instance.getString(hintRes),
                            DateTimeFormats.formatDateOnlyMillis(VelnoTraApp.appContext, time, CalendarController.timeZone)
                        ))
                }
            }
        }
    }

    /**
     * Bind date/time cluster (night-start or night-end) click/long-press handlers.
     * Long-press jumps to that event; short click shows a toast.
     */
    fun bindDarkNightClicks(root: View, isEvening: Boolean, id: Int, darkNight: () -> Any?) {
        // The long press follows the same locked-clock check and the same three-step scene-time
        // update as bindTimeClicks.
        val longPressCallback: (View) -> Boolean = {
            val activity = MainActivity.instance
            if (!activity.warnIfClockLocked()) {
                val time = darkNight.invoke() as Long?
                if (time != null) {
                    activity.setSceneTime(time)
                    CalendarController.notifyDateListeners(false)
                    activity.modeController!!.refreshOverlay()
                }
            }
            true
        }
        val cluster = root.findViewById<View>(id)
        if (cluster != null) {
            cluster.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The popup text depends only on isEvening: true shows toast_dark_night_end and false
            // shows toast_dark_night_start. The darkNight supplier is not consulted for it.
            cluster.setOnClickListener { v ->
                val msg = if (isEvening) {
                    MainActivity.instance.getString(StringRes.toast_dark_night_end)
                } else {
                    MainActivity.instance.getString(StringRes.toast_dark_night_start)
                }
                Toaster.showPopup(MainActivity.instance, v, msg)
            }
        }
    }

    /**
     * Bind datetime range click/long-press handlers.
     * Long-press applies the start or end time as scene time; short click shows both times.
     */
    fun bindTimeRangeClicks(root: View, id: Int, start: () -> Any?, end: () -> Any?, handler: Boolean) {
        // handler selects which supplier the long press applies, start when true and end when
        // false. Both branches consume the event by returning true, even when the clock is locked.
        val longPressCallback: (View) -> Boolean = {
            val activity = MainActivity.instance
            if (activity.warnIfClockLocked()) {
                true
            } else {
                val scene = (if (handler) start.invoke() else end.invoke()) as Long?
                if (scene != null) {
                    activity.setSceneTime(scene)
                    CalendarController.notifyDateListeners(false)
                    activity.modeController!!.refreshOverlay()
                }
                true
            }
        }
        val cluster = root.findViewById<View>(id)
        if (cluster != null) {
            cluster.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The short click formats both times with date and time in the calendar time zone.
            // Either value may be null when it is passed to formatDateAndTime.
            cluster.setOnClickListener { v ->
                val msg = StringFormatter.format(
                    MainActivity.instance.getString(StringRes.toast_milky_way_time),
                    DateTimeFormats.formatDateAndTime(MainActivity.instance, start.invoke() as Long?, CalendarController.timeZone),
                    DateTimeFormats.formatDateAndTime(MainActivity.instance, end.invoke() as Long?, CalendarController.timeZone)
                )
                Toaster.showPopup(MainActivity.instance, v, msg)
            }
        }
    }

    /**
     * Format start as a time. When start falls on another date than check, out shows that date;
     * otherwise out is hidden.
     */
    fun formatTimeRange(check: Long?, start: Long?, out: TextView? = null): CharSequence {
        // A missing start yields the placeholder "--" and hides out, so no stale date label stays
        // visible.
        if (start == null) {
            out?.visibility = View.GONE
            return "--"
        }
        val dashed = DateTimeFormats.formatTimeShortMillis(
            VelnoTraApp.appContext, start, CalendarController.timeZone)
        val format = CalendarController.timeZoneId
        // The dates are compared in the calendar's time zone.
        if (!DateUtils.isSameDate(check, start, format)) {
            if (out != null) {
                val ref = if (DateUtils.isSameYear(check, start, format)) {
                    DateTimeFormats.formatMonthDayMillis(VelnoTraApp.appContext, start, CalendarController.timeZone)
                } else {
                    DateTimeFormats.formatDateOnlyShort(VelnoTraApp.appContext, start, CalendarController.timeZone)
                }
                out.text = ref
                out.visibility = View.VISIBLE
            }
        } else {
            out?.visibility = View.GONE
        }
        // The returned text is always the time alone, and any date information appears only in
        // out.
        return dashed
    }

    /** The time of an event on a page's day (formatTimeRange without the date view). */
    fun formatTime(check: Long?, start: Long?): CharSequence = formatTimeRange(check, start)

    /**
     * This delegates to formatTimeRange without a date view, exactly as formatTime does.
     */
    fun formatEventTime(check: Long?, start: Long?): CharSequence = formatTimeRange(check, start)

    /**
     * Bind range click/long-press handlers.
     * For single time value fields
     */
    fun bindTimeClicksWithToast(root: View, toastRes: Int, targetId: Int, nightEnd: () -> Any?) {
        // The long press applies the nightEnd time as the scene time, with the same locked-clock
        // check and refresh sequence as the other time binders.
        val longPressCallback: (View) -> Boolean = {
            val activity = MainActivity.instance
            if (!activity.warnIfClockLocked()) {
                val time = nightEnd.invoke() as Long?
                if (time != null) {
                    activity.setSceneTime(time)
                    CalendarController.notifyDateListeners(false)
                    activity.modeController!!.refreshOverlay()
                }
            }
            true
        }
        val targetView = root.findViewById<View>(targetId)
        if (targetView != null) {
            targetView.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The popup shows the date from CalendarController.getCalendar(), not the value
            // supplied by nightEnd.
            targetView.setOnClickListener { v ->
                Toaster.showPopup(MainActivity.instance, v,
                    StringFormatter.format(
                        MainActivity.instance.getString(StringRes.toast_range),
                        MainActivity.instance.getString(toastRes),
                        DateTimeFormats.formatDateOnly(VelnoTraApp.appContext, CalendarController.getCalendar())
                    ))
            }
        }
    }

    /**
     * Bind azimuth long-click and show hint on short click.
     */
    fun bindAzimuthLongClick(root: View, hintRes: Int, toastRes: Int, extraToastRes: Int, action: () -> Any?) {
        // The long press handles the azimuth the same way as bindAzimuthClicks. Here the view is
        // located by extraToastRes, and hintRes is used as the popup format string.
        val longPressCallback: (View) -> Boolean = {
            MainActivity.instance.runWithPausedMap {
                val azimuth = action.invoke() as Double?
                if (azimuth != null && !azimuth.isNaN()) {
                    if (!MainActivity.isMarkerModeLocked() && ShootState.mode === ShootMode.Marker) {
                        ShootState.mode = ShootMode.FocalLength
                    }
                    if (azimuth != null && !azimuth.isNaN()) {
                        setAzimuth(azimuth)
                    }
                }
            }
            true
        }
        val marker = root.findViewById<View>(extraToastRes)
        if (marker != null) {
            marker.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The popup fills hintRes with the toastRes string and the generic azimuth hint, and
            // no supplier is invoked on a short click.
            marker.setOnClickListener { v ->
                Toaster.showPopup(MainActivity.instance, v,
                    StringFormatter.format(
                        MainActivity.instance.getString(hintRes),
                        MainActivity.instance.getString(toastRes),
                        MainActivity.instance.getString(StringRes.hint_azimuth)
                    ))
            }
        }
    }

    /**
     * Bind azimuth and elevation long-click handlers with toast on short click.
     * Long-press sets both; short click shows the viewfinder hint.
     */
    fun bindAzimuthElevationLongClick(root: View, hintRes: Int, angularDistance: () -> Any?, action: () -> Any?, elevationDistance: () -> Any?) {
        // The long press needs both values to be non-null and not NaN. When one is missing,
        // neither is applied and the mode is left unchanged.
        val longPressCallback: (View) -> Boolean = {
            MainActivity.instance.runWithPausedMap {
                val azimuth = angularDistance.invoke() as Double?
                val elevation = action.invoke() as Double?
                if (azimuth != null && !azimuth.isNaN() && elevation != null && !elevation.isNaN()) {
                    if (!MainActivity.isMarkerModeLocked() && ShootState.mode === ShootMode.Marker) {
                        ShootState.mode = ShootMode.FocalLength
                    }
                    setAzimuthAndElevation(azimuth, elevation)
                }
            }
            true
        }
        val marker = root.findViewById<View>(hintRes)
        if (marker != null) {
            marker.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The short click formats the center-viewfinder hint with whatever elevationDistance
            // returns.
            marker.setOnClickListener { v ->
                Toaster.showPopup(MainActivity.instance, v,
                    StringFormatter.format(
                        MainActivity.instance.getString(StringRes.toast_center_viewfinder_hint),
                        elevationDistance.invoke()
                    ))
            }
        }
    }

 /** Bind azimuth and elevation long-click handler (no click hint) */
    fun bindElevationLongClick(root: View, elAction: Int, angularDistance: () -> Any?, action: () -> Any?) {
        // This uses the same long-press logic as bindAzimuthElevationLongClick, but the view is
        // found by the id elAction and no short-click handler is attached.
        val longPressCallback: (View) -> Boolean = {
            MainActivity.instance.runWithPausedMap {
                val azimuth = angularDistance.invoke() as Double?
                val elevation = action.invoke() as Double?
                if (azimuth != null && !azimuth.isNaN() && elevation != null && !elevation.isNaN()) {
                    if (!MainActivity.isMarkerModeLocked() && ShootState.mode === ShootMode.Marker) {
                        ShootState.mode = ShootMode.FocalLength
                    }
                    setAzimuthAndElevation(azimuth, elevation)
                }
            }
            true
        }
        val marker = root.findViewById<View>(elAction)
        if (marker != null) {
            marker.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
        }
    }

    /** Apply an azimuth to the orientation sensor offset or to the map */
    fun setAzimuth(h: Double) {
        val activity = MainActivity.instance

        // With GPS enabled, the azimuth calibrates the orientation sensor. Otherwise it acts on
        // the map camera at ShootState.targetCamera.
        if (MainActivity.isGpsEnabled()) {
            if (CalendarController.isRunning()) {
                // The sensor offset is the difference between the requested and the current
                // heading. With h at 120 and headingAngle at 100, the offset becomes 20.
                val angle = h - ShootState.headingAngle
                MainActivity.setSensorOffset(angle)

                Toaster.showInfo(activity, StringFormatter.format(activity.getString(StringRes.message_sensor_azimuth)
                    , StringUtils.formatPercent(h)))
            } else {
                // When the calendar is not running, a confirmation dialog is shown instead, and
                // its text_reset_time button only sets the calendar running. The azimuth is not
                // applied in this branch, so a later call is needed.
                DialogUtils.showTitledOkCancel(
                    activity,
                    StringRes.pref_orientation_sensor,
                    activity.getString(StringRes.message_sensor_calibrate)
                    , {
                        CalendarController.setRunning(true)
                    }, StringRes.text_reset_time
                    , {}
                    , StringRes.action_cancel)
            }
        } else {
            val location = ShootState.targetCamera
            // With no target camera, nothing happens.
            if (location != null) {
                // Panorama mode compares h with centerHeading, and the other modes compare it with
                // headingAngle. The comparison is exact equality after converting to Double.
                if (ShootState.mode === ShootMode.Panorama) {
                    if (ShootState.centerHeading.toDouble() == h) {
                        val mapView = MainActivity.mapView!!
                        // The camera turns to h with zoom and tilt kept (-1); the toast is shown in
                        // the completion callback after repositioning.
                        mapView.animateCameraPosition(
                            location.latitude,
                            location.longitude,
                            -1.0f,
                            -1.0f,
                            h.toFloat()
                        ) {
                            Toaster.showInfo(
                                activity,
                                StringFormatter.format(
                                    activity.getString(StringRes.message_map_azimuth)
                                    ,
                                    StringUtils.formatPercent(h)
                                )
                            )
                        }
                    } else {
                        // When h differs from the compared heading, it is handed to applyZoom and
                        // no camera animation runs.
                        activity.applyZoom(h)
                    }
                } else {
                    if (ShootState.headingAngle.toDouble() == h) {
                        val mapView = MainActivity.mapView!!
                        mapView.animateCameraPosition(
                            location.latitude,
                            location.longitude,
                            -1.0f,
                            -1.0f,
                            h.toFloat()
                        ) {
                            Toaster.showInfo(
                                activity,
                                StringFormatter.format(
                                    activity.getString(StringRes.message_map_azimuth)
                                    ,
                                    StringUtils.formatPercent(h)
                                )
                            )
                        }
                    } else {
                        activity.applyZoom(h)
                    }
                }
            }
        }
    }

    /** Set target marker altitude */
    fun setElevation(h: Double) {
        // The elevation is handed on to setHeadingValue on the activity.
        MainActivity.instance.setHeadingValue(h)
    }

    /** Set azimuth and elevation when both are valid numbers */
    private fun setAzimuthAndElevation(azimuth: Double?, elevation: Double?) {
        // The azimuth is applied before the elevation, and neither is applied unless both are
        // numbers.
        if (azimuth != null && !azimuth.isNaN() && elevation != null && !elevation.isNaN()) {
            setAzimuth(azimuth)
            setElevation(elevation)
        }
    }

    /**
     * Show a view's content description as a popup on click
     */
    fun bindContentDescriptionClick(root: View, controlId: Int) {
        // The click handler is set directly on the result of findViewById, with no null check on
        // the view.
        root.findViewById<View>(controlId).setOnClickListener { v ->
            val description = v.contentDescription
            // A null or empty content description shows no popup.
            if (description != null && description.isNotEmpty()) {
                Toaster.showPopup(MainActivity.instance, v, description.toString())
            }
        }
    }

    /**
     * Bind elevation click/long-press handlers
     */
    fun bindElevationClicks(
        root: View,
        azDistance: () -> Any?,
        elRes: Int,
        elevationAction: () -> Any?,
        elRes1: Int? = null
    ) {
        // The elevation long press applies any non-null, non-NaN value. Unlike the azimuth
        // binders, it leaves ShootState.mode unchanged.
        val longPressCallback: (View) -> Boolean = {
            MainActivity.instance.runWithPausedMap {
                val action = elevationAction.invoke() as Double?
                if (action != null) {
                    if (action != null && !action.isNaN()) {
                        setElevation(action)
                    }
                }
            }
            true
        }
        val marker = root.findViewById<View>(elRes)
        if (marker != null) {
            marker.setOnLongClickListener(ClickThrottle.createLongClickListener(longPressCallback))
            // The short click formats toast_altitude with the azDistance result and the altitude
            // hint. When elRes1 is set, a second formatted line is appended, and azDistance is
            // invoked again for it.
            marker.setOnClickListener { v ->
                val toastFormat = MainActivity.instance.getString(StringRes.toast_altitude)
                val azimuth = azDistance.invoke()
                val hint = MainActivity.instance.getString(StringRes.hint_altitude)
                var toast = StringFormatter.format(toastFormat, azimuth, hint)
                if (elRes1 != null) {
                    toast += "\n\n" + StringFormatter.format(MainActivity.instance.getString(elRes1), azDistance.invoke())
                }
                Toaster.showPopup(MainActivity.instance, v, toast)
            }
        }
    }

    /**
     * Show a hint dialog once per id until it is confirmed; otherwise call cb directly.
     */
    fun showHintOnce(context: Context?, prefs: SharedPreferences, title: String?, message: String?, hintPref: String, id: Long, cb: DialogInterface.OnClickListener) {
        // The key hintPref alone acts as a global flag. Once Continue has been pressed for any id,
        // every later call skips the dialog and invokes cb with a null dialog and which set to 0.
        if (prefs.getBoolean(hintPref, false)) {
            cb.onClick(null, 0)
            return
        }
        // The per-id key is hintPref with the id appended, so a hintPref of "tip" and an id of 42
        // use the key "tip42".
        if (prefs.getBoolean(hintPref + id, false)) {
            cb.onClick(null, 0)
            return
        }
        val editor = prefs.edit()
        // The per-id flag is saved before the dialog is shown, so each id shows this dialog at
        // most once, whichever button closes it.
        editor.putBoolean(hintPref + id, true)
        editor.apply()
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setTitle(title)
        // Continue also sets the global flag. cb runs on every path and receives
        // DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2) as which, while the early
        // returns pass 0.
        builder.setPositiveButton(StringRes.action_continue) { dialog, which ->
            editor.putBoolean(hintPref, true)
            editor.apply()
            cb.onClick(dialog, which)
        }
        // The dialog cannot be cancelled, so it closes only through one of the two buttons, and
        // each button invokes cb.
        builder.setCancelable(false)
        builder.setNegativeButton(StringRes.action_cancel) { dialog, which -> cb.onClick(dialog, which) }
        builder.create().show()
    }

    /** Apply stored target azimuth */
    fun applyStoredAzimuth(): Boolean {
        val angularDistance = ShootState.angularDistance
        // An angularDistance of -1.0 marks that no stored azimuth exists. In that case the method
        // returns false and changes nothing.
        if (angularDistance == -1.0) return false
        MainActivity.instance.runInBatch {
            SunMoonCache.targetAngle = angularDistance
            MainActivity.instance.modeController!!.refreshOverlay()
        }
        return true
    }

    /** Apply stored target elevation */
    fun applyStoredElevation(): Boolean {
        val location = ShootState.secondaryValue
        // The stored secondaryValue is applied only when it lies within -90 to 90 inclusive. Any
        // other value returns false, and homeLatitude stays unchanged.
        if (location >= -90 && location <= 90) {
            MainActivity.instance.runInBatch {
                SunMoonCache.homeLatitude = location
                MainActivity.instance.modeController!!.refreshOverlay()
            }
            return true
        }
        return false
    }
}

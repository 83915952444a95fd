/*
 * Shows the sun and moon position panel: azimuth and elevation for both bodies, the moon's
 * illumination and phase, height and tilt hints, the position and track toggles, and a Yallop
 * crescent visibility hint. attach must run first; it stores the activity, inflates the layout and
 * wires listeners whose lambdas read AppSettings and the activity field at the time they run.
 * refreshViews then fills every view from AppSettings.sunCalc and passes AppSettings.riseSetResult
 * to updateMoonPhase. updateMoonPhase shows the hint only while the calendar time lies between
 * sunset and moonset, or between moonrise and sunrise, and it computes the value at the 4/9 point
 * of that window. Tapping any of the hint views opens showYallopDialog with the criteria table.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import astro.MoonUtils
import app.calendar.CalendarController
import app.camera.DateUtils
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.PluralText as LabelProvider
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.DateTimeFormats as DateFormatter
import app.common.TextHelper
import app.common.Toaster as ToastHelper
import quarirel.CelestialBodies
import quarirel.SunTimesCalculator
import app.util.StringFormatter

class SunMoonPositionPanel {
    /**
     * view is set by attach and read by every other method. refreshViews returns early while it is
     * null, but the private methods reach it through !!.
     */
    private var view: View? = null
    /**
     * The listeners and lambdas read this field when they run, not the argument they were created
     * with, so they follow the latest attach.
     */
    private var activity: MainActivity? = null

    /**
     * The dialog lists each criterion's value above its description and titles itself with the
     * formatted value and the letter from yallopGrade.
     */
    private fun showYallopDialog(value: Double) {
        val criteriaTexts = activity!!.resources.getStringArray(ArrayResources.yallop_descriptions)
        val criteriaValues = activity!!.resources.getStringArray(ArrayResources.yallop_values)
        val data = ArrayList<Map<String, String>>()
        // Each description is paired with the value at the same index, so yallop_values needs at
        // least as many entries as yallop_descriptions.
        for (i in criteriaTexts.indices) {
            val item = HashMap<String, String>()
            item["value"] = criteriaValues[i]
            item["description"] = criteriaTexts[i]
            data.add(item)
        }
        val adapter = SimpleAdapter(
            activity,
            data,
            LayoutRes.row_two_lines_left,
            arrayOf("value", "description"),
            intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(StringFormatter.format(activity!!.resources.getString(StringRes.text_yallop_value), StringUtils.formatThreeDecimals(value)) + " (" + yallopGrade(value) + ")")
        // Rows are shown for reading only; an AlertDialog adapter list dismisses the dialog when a
        // row is tapped, and this listener adds nothing to that.
        builder.setAdapter(adapter) { _, _ ->
            // Nothing to do
        }
        // The close button dismisses the dialog through the AlertDialog default and needs no work
        // of its own.
        builder.setPositiveButton(StringRes.action_close) { _, _ ->
            // Nothing to do
        }
        // A null listener here only creates the neutral button; its click handling is attached in
        // the show listener below.
        builder.setNeutralButton(StringRes.button_details, null)
        val dialog = builder.create()
        // The details button gets its listener only after show, because getButton has no button
        // before the dialog is shown. A listener set directly on the button keeps the dialog open
        // when details is pressed; it only pops the criteria message.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL)
                button.setOnClickListener { _ ->
                    ToastHelper.showPopupMessage(activity!!, button!!, activity!!.getString(StringRes.message_yallop_criteria), false, false)
                }
            }
        })
        dialog.show()
    }

    private fun yallopGrade(value: Double): CharSequence {
        // Criteria 0 to 4 map to A to E. Any other result, including negative ones, falls back to
        // F.
        return when (MoonUtils.yallopCriteria(value)) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            4 -> "E"
            else -> "F"
        }
    }

    /**
     * This uses the same yallopCriteria result as yallopGrade, so the hint text and its letter
     * agree; criterion 1, for example, reads as barely visible and B.
     */
    private fun yallopVisibilityText(value: Double): CharSequence {
        return when (MoonUtils.yallopCriteria(value)) {
            0 -> activity!!.getString(StringRes.text_yallop_visibility_yes)
            1 -> activity!!.getString(StringRes.text_yallop_visibility_barely)
            // Criteria 2 and 3 share the aided text, and both 4 and any out-of-range criterion
            // read as not visible.
            2, 3 -> activity!!.getString(StringRes.text_yallop_visibility_aided)
            4 -> activity!!.getString(StringRes.text_yallop_visibility_no)
            else -> activity!!.getString(StringRes.text_yallop_visibility_no)
        }
    }

    /**
     * The parameter named view shadows the panel's field, so the field is read as this.view. The
     * hint text is emptied through its id on the panel, which is the same TextView that
     * updateMoonPhase passes in as hint.
     */
    private fun clearYallopHint(view: TextView, value: TextView, hint: TextView) {
        val v = this.view!!
        TextHelper.setText(v, ViewIdConstants.hint_moon_yallop, "")
        // The click listeners are removed so the views stop opening the Yallop dialog once the
        // hint no longer applies.
        view.setOnClickListener(null)
        // The secondary_value colour here and readonly_value in showYallopValue switch together
        // with the click listeners, so the colour follows whether a tap opens the dialog.
        view.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.secondary_value, v.context.theme))
        value.setOnClickListener(null)
        value.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.secondary_value, v.context.theme))
        hint.setOnClickListener(null)
        hint.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.secondary_value, v.context.theme))
        v.findViewById<View>(ViewIdConstants.moon_phase).isFocusable = false
    }

    /**
     * The hint reads as the visibility text, then the letter in brackets, then the time of the
     * interpolated moment, for example "<visibility> (B) 18:40".
     */
    private fun showYallopValue(view: TextView, value: TextView, hint: TextView, time: Long, yallopCriteria: Double) {
        val v = this.view!!
        // The hint shows the interpolated time in the calendar's time zone, not the device zone.
        TextHelper.setText(v, ViewIdConstants.hint_moon_yallop, "${yallopVisibilityText(yallopCriteria)} (${yallopGrade(yallopCriteria)}) ${DateFormatter.formatTimeShortMillis(activity, time, CalendarController.timeZone)}")
        // One listener is shared by all three views, so tapping any of them opens the same dialog
        // for this value.
        val listener = View.OnClickListener { showYallopDialog(yallopCriteria) }
        view.setOnClickListener(listener)
        view.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.readonly_value, v.context.theme))
        value.setOnClickListener(listener)
        value.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.readonly_value, v.context.theme))
        hint.setOnClickListener(listener)
        hint.setTextColor(ResourcesCompat.getColor(v.context.resources, ColorRes.readonly_value, v.context.theme))
    }

    // Time lying 4/9 of the way from the earlier to the later of the two times
    private fun interpolateMidpoint(start: Long, end: Long): Long {
        // The order of the arguments does not matter. For 18:00 and 19:30, which are 90 min apart,
        // both branches add 40 min to 18:00 and give 18:40.
        return if (start < end) {
            start + ((end - start) * 4.0 / 9.0).toLong()
        } else {
            end + ((start - end) * 4.0 / 9.0).toLong()
        }
    }

    /**
     * A null ts throws at the first check. A null location throws only when one of the two windows
     * matches.
     */
    private fun updateMoonPhase(ts: RiseSetResult?) {
        val v = view!!
        val moonPhase = v.findViewById<TextView>(ViewIdConstants.moon_phase)
        val moonPhasePercent = v.findViewById<TextView>(ViewIdConstants.moon_phase_percent)
        val yallopValue = v.findViewById<TextView>(ViewIdConstants.hint_moon_yallop)

        // The windows are tested against the calendar's current time, so moving the calendar
        // changes the hint as well.
        val calendar = CalendarController.currentCalendar()
        // The evening window is checked first, so when both windows match, the sunset/moonset pair
        // wins. The Yallop value is taken at the interpolated time, not the current time.
        if (ts!!.moonsetTime != null && ts.sunsetTime != null && DateUtils.isInRange(ts.sunsetTime, ts.moonsetTime, calendar.timeInMillis)) {
            // With sunset at 18:00 and moonset at 19:30, interpolateMidpoint gives 18:40, and the
            // moon's age and Yallop value are computed at that moment.
            val start = ts.sunsetTime!!
            val end = ts.moonsetTime!!
            val time = interpolateMidpoint(start, end)
            val loc = ts.location!!
            // SunTimesCalculator gives the moon's elongation and the Yallop value at loc for that
            // moment, and moonAge turns the elongation into the age that is tested below.
            val st = SunTimesCalculator.calculate(loc, time)
            val age = MoonUtils.moonAge(st.moonElongation)
            val yallopCriteria = st.yallopValue
            // Only a young moon, with moonAge below 10, gets the Yallop hint. An older moon clears
            // it, so a stale hint from an earlier refresh does not linger.
            if (age < 10.0) {
                showYallopValue(moonPhase, moonPhasePercent, yallopValue, time, yallopCriteria)
            } else {
                clearYallopHint(moonPhase, moonPhasePercent, yallopValue)
            }
        } else if (ts.sunriseTime != null && ts.moonriseTime != null && DateUtils.isInRange(ts.moonriseTime, ts.sunriseTime, calendar.timeInMillis)) {
            val start = ts.sunriseTime!!
            val end = ts.moonriseTime!!
            // Here the 4/9 is measured back from sunrise instead of through interpolateMidpoint.
            // Moonrise at 05:00 and sunrise at 06:30 give 06:30 minus 40 min, which is 05:50, 5/9
            // of the way from moonrise.
            val time = start - ((start - end) * 4.0 / 9.0).toLong()
            val loc = ts.location!!
            val st = SunTimesCalculator.calculate(loc, time)
            val age = MoonUtils.moonAge(st.moonElongation)
            val yallopCriteria = st.yallopValue
            if (age < 10.0) {
                showYallopValue(moonPhase, moonPhasePercent, yallopValue, time, yallopCriteria)
            } else {
                clearYallopHint(moonPhase, moonPhasePercent, yallopValue)
            }
        } else {
            clearYallopHint(moonPhase, moonPhasePercent, yallopValue)
        }
    }

    /**
     * Each call inflates a new layout and replaces view, so after a second attach only the newest
     * layout is refreshed and the old one keeps its old listeners.
     */
    fun attach(activity: MainActivity?) {
        this.activity = activity
        // The layout is inflated without a parent, and view is assigned before the null check. A
        // null layout therefore leaves the panel without a view, and refreshViews becomes a no-op.
        val layout = activity!!.layoutInflater.inflate(LayoutRes.ephemeris_position, null)
        view = layout
        if (layout != null) {
            // The value lambdas read AppSettings.sunCalc each time they run, so they give the
            // current positions rather than those at attach time; the label lambdas use the
            // activity field in the same way.
            ShootingControls.bindAzimuthElevationLongClick(layout, ViewIdConstants.enable_sun_position,
                { AppSettings.sunCalc.sunAzimuth },
                { AppSettings.sunCalc.sunElevation },
                { LabelProvider.getLabel(this.activity!!, StringRes.text_sun) })
            ShootingControls.bindAzimuthElevationLongClick(layout, ViewIdConstants.enable_moon_position,
                { AppSettings.sunCalc.moonAzimuth },
                { AppSettings.sunCalc.moonElevation },
                { LabelProvider.getLabel(this.activity!!, StringRes.text_moon) })
            // The selection is flipped first, so isSelected already holds the new state that is
            // then written to AppSettings and to the preferences.
            layout.findViewById<View>(ViewIdConstants.enable_track).setOnClickListener { v ->
                v.isSelected = !v.isSelected
                val editor = this.activity!!.preferences.edit()
                // The track toggle is stored separately for map and non-map modes, under different
                // preference keys.
                if (MainActivity.isNonMapMode) {
                    AppSettings.showSunMoonTrack = v.isSelected
                    editor.putBoolean("showSunMoonTrack", AppSettings.showSunMoonTrack)
                } else {
                    AppSettings.showSunMoonTrackOnMap = v.isSelected
                    editor.putBoolean("showSunMoonTrackOnMap", AppSettings.showSunMoonTrackOnMap)
                }
                // apply writes the preferences in the background; AppSettings already holds the
                // new value, so the code that follows does not wait for the write.
                editor.apply()
                // The toast text is read back from the setting just written, so it always matches
                // the new selection state.
                val showHide = if (MainActivity.isNonMapMode) {
                    if (AppSettings.showSunMoonTrack) StringRes.toast_show_sun_moon_tracks else StringRes.toast_hide_sun_moon_tracks
                } else {
                    if (AppSettings.showSunMoonTrackOnMap) StringRes.toast_show_sun_moon_tracks else StringRes.toast_hide_sun_moon_tracks
                }
                ToastHelper.showPopup(this.activity!!, v, this.activity!!.getString(showHide))
                // This call comes after the setting is stored, so modeController works from the
                // new value.
                MainActivity.instance.modeController!!.showTrack(false, false)
            }
            // The sun and moon rows are bound the same way, with the same toast strings, and
            // differ only in their ids, value lambdas and labels.
            ShootingControls.bindAzimuthAndElevation(layout, ViewIdConstants.sun_azimuth,
                { AppSettings.sunCalc.sunAzimuth },
                ViewIdConstants.sun_elevation,
                { AppSettings.sunCalc.sunElevation },
                { LabelProvider.getLabel(this.activity!!, StringRes.text_sun) },
                StringRes.toast_inclination, StringRes.toast_height)
            ShootingControls.bindAzimuthAndElevation(layout, ViewIdConstants.moon_azimuth,
                { AppSettings.sunCalc.moonAzimuth },
                ViewIdConstants.moon_elevation,
                { AppSettings.sunCalc.moonElevation },
                { LabelProvider.getLabel(this.activity!!, StringRes.text_moon) },
                StringRes.toast_inclination, StringRes.toast_height)
        }
    }

    /**
     * Returns null before attach, or when inflation produced no layout.
     */
    fun getView(): View? {
        return view
    }

    fun refreshViews() {
        // Nothing happens until attach has produced a view.
        val v = view ?: return

        // Every text, alpha and icon below is taken from this one sunCalc object.
        val calc = AppSettings.sunCalc

        v.findViewById<View>(ViewIdConstants.enable_sun_position).apply {
            isSelected = AppSettings.isSunPositionEnabled
            alpha = MapFragment.positionAlpha(calc.sunElevation, true)
        }

        v.findViewById<View>(ViewIdConstants.enable_moon_position).apply {
            isSelected = AppSettings.isMoonPositionEnabled
            alpha = MapFragment.positionAlpha(calc.moonElevation, false)
        }

        // This reflects the same mode-specific setting that the track toggle writes.
        v.findViewById<View>(ViewIdConstants.enable_track).isSelected = if (MainActivity.isNonMapMode) AppSettings.showSunMoonTrack else AppSettings.showSunMoonTrackOnMap

        // The azimuth and elevation texts are rewritten on every refresh, while the bindings made
        // in attach read the values themselves when they are used.
        TextHelper.setText(v, ViewIdConstants.sun_azimuth, StringUtils.localeDegree(calc.sunAzimuth))
        TextHelper.setText(v, ViewIdConstants.sun_elevation, StringUtils.localeHeight(calc.sunElevation))

        TextHelper.setText(v, ViewIdConstants.moon_azimuth, StringUtils.localeDegree(calc.moonAzimuth))
        TextHelper.setText(v, ViewIdConstants.moon_elevation, StringUtils.localeHeight(calc.moonElevation))

        // moonIllumination is in percent, the formatter takes a fraction
        TextHelper.setText(v, ViewIdConstants.moon_phase_percent, StringUtils.localePercentage(calc.moonIllumination / 100))
        TextHelper.setText(v, ViewIdConstants.moon_phase, MapFragment.moonPhaseText(calc.moonPhase))

        // This runs after the phase texts are set. It only changes the Yallop hint text and the
        // colors and listeners of the phase views.
        updateMoonPhase(AppSettings.riseSetResult)

        // A disabled moon position shows the rotated icon variant instead of the plain one.
        TextHelper.setImage(v, ViewIdConstants.enable_moon_position,
            if (AppSettings.isMoonPositionEnabled) SkyBitmaps.createMoonBitmap(calc.moonAzimuth, calc.moonAltitude)
            else SkyBitmaps.renderMoon(calc.moonAzimuth, calc.moonAltitude, false, false)
        )

        // The height and tilt hints come last and use the same elevations and azimuths that are
        // shown above.
        MapFragment.updateHeightHint(v, ViewIdConstants.hint_sun_height, calc.sunElevation)
        MapFragment.updateHeightHint(v, ViewIdConstants.hint_moon_height, calc.moonElevation)

        MapFragment.updateTiltHint(v, ViewIdConstants.hint_sun_tilt, CelestialBodies.sun(), calc.sunElevation, calc.sunAzimuth)
        MapFragment.updateTiltHint(v, ViewIdConstants.hint_moon_tilt, CelestialBodies.moon(), calc.moonElevation, calc.moonAzimuth)
    }
}

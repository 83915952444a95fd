/*
 * Builds and refreshes a panel with sunrise, sunset, moonrise and moonset times and azimuths, plus
 * a moon image. createView inflates the layout and binds click and long-click handlers whose
 * lambdas call AppSettings' calculators only when triggered. refresh reads the rise/set calculator
 * for the event rows and the sun/moon calculator for the image. It sets the selection state from
 * the settings flags and fills each row through bindTimeAndAzimuth. refresh does nothing until
 * createView has made the view, or while the rise/set calculator has no time.
 */
package app.ephemeris

import android.view.View
import android.widget.TextView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.TextHelper
import app.calendar.CalendarController
import app.camera.DateUtils

class SunMoonPanel
   {
    // Kept so the sun and moon label functions can resolve text when a handler fires.
    private var activity: MainActivity? = null
    private var view: View? = null

    // Binds one event row. A null time shows the missing-value placeholder and clears the azimuth text.
    private fun bindTimeAndAzimuth(
        milliseconds: Long?,
        v: Double,
        view: View,
        timeId: Int,
        azId: Int,
        hintId: Int,
        centerTime: Long
    ) {
        // The day hint is computed against the current calendar time, while the highlight compares
        // against centerTime from the calculator.
        if (milliseconds != null) {
            val azStr = StringUtils.formatDegrees(v)
            val hintView = view.findViewById<TextView>(hintId)
            val timeStr = ShootingControls.formatTimeRange(
                CalendarController.currentTimeMillis(), milliseconds, hintView
            )
            // The time is highlighted when the event is within five minutes of centerTime.
            val isWithin = DateUtils.isWithinFiveMinutes(milliseconds, centerTime)

            MapFragment.setTimeRange(view, timeId, timeStr, isWithin)
            TextHelper.setTextById(view, azId, azStr)
        } else {
            // Passing nulls to formatTimeRange yields its placeholder and day hint. The highlight
            // is off.
            MapFragment.setTimeRange(view, timeId, ShootingControls.formatTimeRange(null, null, view.findViewById(hintId)), false)
            TextHelper.setTextById(view, azId, "")
        }
    }

    // Each call rereads both calculators from AppSettings, so the displayed values follow their
    // current state.
    fun refresh() {
        val view = view ?: return

        val twilightData = AppSettings.getRiseSetCalc()
        // A null time leaves the previous contents untouched. The next getTime() call is made
        // after this check.
        if (twilightData.getTime() == null) return
        val astroData = AppSettings.getSunCalc()
        val centerTime = twilightData.getTime()!!

        // --- 日出日落逻辑 (Sunrise / Sunset) ---
        view.findViewById<View>(ViewIdConstants.enable_sun).isSelected = AppSettings.showRiseSetFlag
        // The sun toggle and both sun time fields share the showRiseSetFlag selection state.
        view.findViewById<View>(ViewIdConstants.sunrise_time).isSelected = AppSettings.showRiseSetFlag
        view.findViewById<View>(ViewIdConstants.sunset_time).isSelected = AppSettings.showRiseSetFlag

        bindTimeAndAzimuth(
            twilightData.sunriseTime,
            twilightData.sunriseAzimuth,
            view,
            ViewIdConstants.sunrise_time,
            ViewIdConstants.sunrise_azimuth,
            ViewIdConstants.hint_sunrise_day,
            centerTime
        )
        // The sunset row uses the same rules as sunrise, against the same centerTime.
        bindTimeAndAzimuth(
            twilightData.sunsetTime,
            twilightData.sunsetAzimuth,
            view,
            ViewIdConstants.sunset_time,
            ViewIdConstants.sunset_azimuth,
            ViewIdConstants.hint_sunset_day,
            centerTime
        )

        // --- 月出月落逻辑 (Moonrise / Moonset) ---
        view.findViewById<View>(ViewIdConstants.enable_moon).isSelected = AppSettings.getShowTwilight()
        // The moon's selection state follows getShowTwilight(), not the sun flag.
        view.findViewById<View>(ViewIdConstants.moonrise_time).isSelected = AppSettings.getShowTwilight()
        view.findViewById<View>(ViewIdConstants.moonset_time).isSelected = AppSettings.getShowTwilight()

        // The moon rows come from the same rise/set calculator as the sun rows.
        bindTimeAndAzimuth(
            twilightData.moonriseTime,
            twilightData.moonriseAzimuth,
            view,
            ViewIdConstants.moonrise_time,
            ViewIdConstants.moonrise_azimuth,
            ViewIdConstants.hint_moonrise_day,
            centerTime
        )
        bindTimeAndAzimuth(
            twilightData.moonsetTime,
            twilightData.moonsetAzimuth,
            view,
            ViewIdConstants.moonset_time,
            ViewIdConstants.moonset_azimuth,
            ViewIdConstants.hint_moonset_day,
            centerTime
        )

        // The image uses positions from the sun/moon calculator, not the rise/set one.
        // getShowTwilight() picks createMoonBitmap; otherwise renderMoon is called with both flags
        // false.
        val bitmap = if (AppSettings.getShowTwilight()) {
            SkyBitmaps.createMoonBitmap(astroData.moonAzimuth, astroData.moonAltitude)
        } else {
            SkyBitmaps.renderMoon(astroData.moonAzimuth, astroData.moonAltitude, false, false)
        }
        TextHelper.setImage(view, ViewIdConstants.enable_moon, bitmap)
    }

    // This must run before refresh or getView. A null activity throws at the !!. The layout is
    // inflated without a parent.
    fun createView(activity: MainActivity?) {
        this.activity = activity

        val inflater = activity!!.layoutInflater
        view = inflater.inflate(LayoutRes.ephemeris_rise_set, null)

        // Both label functions read this.activity when called, after the assignment above.
        fun getSunLabel(): Any {
            return PluralText.getLabel(this.activity!!, StringResourceIds.text_sun)
        }

        fun getMoonLabel(): Any {
            return PluralText.getLabel(this.activity!!, StringResourceIds.text_moon)
        }

        // The handlers below bind to this local non-null copy of the inflated view.
        val view = view ?: return

        // 太阳范围选区
        ShootingControls.bindAzimuthElevationLongClick(
            view,
            ViewIdConstants.enable_sun,
            { AppSettings.getSunCalc().sunAzimuth },
            { AppSettings.getSunCalc().sunAltitude },
            ::getSunLabel
        )

        // 月亮范围选区
        ShootingControls.bindAzimuthElevationLongClick(
            view,
            ViewIdConstants.enable_moon,
            { AppSettings.getSunCalc().moonAzimuth },
            { AppSettings.getSunCalc().moonAltitude },
            ::getMoonLabel
        )

        // --- 1. 时间交互 ---
        CalendarController.getCalendar()

        // CalendarController.getCalendar() runs above, before any time click handler is bound.
        ShootingControls.bindTimeClicks(
            view,
            StringResourceIds.text_sunrise,
            ViewIdConstants.sunrise_time,
            { AppSettings.getRiseSetCalc().sunriseTime }
        )

        // Each time handler fetches its value from the rise/set calculator at click time, so it
        // reflects later recalculations.
        ShootingControls.bindTimeClicks(
            view,
            StringResourceIds.text_sunset,
            ViewIdConstants.sunset_time,
            { AppSettings.getRiseSetCalc().sunsetTime }
        )

        ShootingControls.bindTimeClicks(
            view,
            StringResourceIds.text_moonrise,
            ViewIdConstants.moonrise_time,
            { AppSettings.getRiseSetCalc().moonriseTime }
        )

        // After the four time fields, the azimuth long-clicks follow. The two sun fields share the
        // sun toast and the two moon fields share the moon toast, each with its own event name.
        ShootingControls.bindTimeClicks(
            view,
            StringResourceIds.text_moonset,
            ViewIdConstants.moonset_time,
            { AppSettings.getRiseSetCalc().moonsetTime }
        )

        // --- 2. 太阳方位角相关 ---
        // 日出方位角
        ShootingControls.bindAzimuthLongClick(
            view,
            StringResourceIds.toast_azimuth_rise_set_sun,
            StringResourceIds.text_sunrise,
            ViewIdConstants.sunrise_azimuth,
            { AppSettings.getRiseSetCalc().sunriseAzimuth }
        )

        // 日落方位角
        ShootingControls.bindAzimuthLongClick(
            view,
            StringResourceIds.toast_azimuth_rise_set_sun,
            StringResourceIds.text_sunset,
            ViewIdConstants.sunset_azimuth,
            { AppSettings.getRiseSetCalc().sunsetAzimuth }
        )

        // --- 3. 月亮方位角相关 ---
        // 月出方位角
        ShootingControls.bindAzimuthLongClick(
            view,
            StringResourceIds.toast_azimuth_rise_set_moon,
            StringResourceIds.text_moonrise,
            ViewIdConstants.moonrise_azimuth,
            { AppSettings.getRiseSetCalc().moonriseAzimuth }
        )

        // 月落方位角
        ShootingControls.bindAzimuthLongClick(
            view,
            StringResourceIds.toast_azimuth_rise_set_moon,
            StringResourceIds.text_moonset,
            ViewIdConstants.moonset_azimuth,
            { AppSettings.getRiseSetCalc().moonsetAzimuth }
        )
    }

    // Returns null until createView has run.
    fun getView(): View? {
        return view
    }
}

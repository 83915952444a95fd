/*
 * Builds the twilight panel from a layout, wires its six time rows and three toggle views, and
 * fills the rows with twilight ranges taken from the shared rise/set result in AppSettings.
 * inflateView must run before updateTimes: updateTimes returns early while view is null and
 * dereferences activity with !!. Each row shows a range between two neighbouring events, and a
 * flag from DateUtils.isInRangeExclusive for whether the calendar's current time falls inside it.
 * Click handlers fetch their event time through the companion functions, so they read the settings
 * again on each click.
 */
package app.ephemeris

import android.view.View
import app.calendar.CalendarController
import app.camera.DateUtils
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

class EphemerisTwilightView {
    /**
     * Kept so updateTimes can resolve the separator string; set only by inflateView.
     */
    private var activity: MainActivity? = null
    var view: View? = null
        private set

    fun inflateView(activity: MainActivity?) {
        this.activity = activity
        // The activity argument is nullable, but the !! here throws if it is null. The layout is
        // inflated with no parent, so the caller must attach view itself.
        view = activity!!.layoutInflater.inflate(LayoutRes.ephemeris_twilight, null)
        // Each binding pairs a time row with a label string resource and a lambda that returns
        // that row's event time when invoked.
        view?.let { twilightView ->
            CalendarController.getCalendar()

            // Đăng ký click: civil
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_civil_morning,
                ViewIdConstants.civil_sunrise_time
            ) { civilSunrise() }

            // nautical
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_nautical_morning,
                ViewIdConstants.nautical_sunrise_time
            ) { nauticalSunrise() }

            // astronomical
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_astronomical_morning,
                ViewIdConstants.astronomical_sunrise_time
            ) { astronomicalSunrise() }

            // Sự kiện chiều buổi tối:
            // civil
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_civil_evening,
                ViewIdConstants.civil_sunset_time
            ) { civilSunset() }

            // nautical
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_nautical_evening,
                ViewIdConstants.nautical_sunset_time
            ) { nauticalSunset() }

            // astronomical
            ShootingControls.bindTimeClicksWithToast(
                twilightView,
                StringResourceIds.text_astronomical_evening,
                ViewIdConstants.astronomical_sunset_time
            ) { astronomicalSunset() }
            // These three toggle views get a content-description click binding rather than a time
            // binding.
            ShootingControls.bindContentDescriptionClick(twilightView, ViewIdConstants.enable_civil)
            ShootingControls.bindContentDescriptionClick(twilightView, ViewIdConstants.enable_nautical)
            ShootingControls.bindContentDescriptionClick(twilightView, ViewIdConstants.enable_astronomical)
        }
    }
    fun updateTimes() {
        // Without inflateView having run, this method does nothing.
        val view = view ?: return
        val result = AppSettings.getRiseSetResult()
        val mills = result.referenceTime
        // With no referenceTime in the result, no row is touched and the rows keep whatever text
        // they showed before.
        if (mills != null) {
            val sep = activity!!.getString(StringResourceIds.separator_range)
            // The calendar's time, not the device clock, is what each range is tested against.
            val refTime = CalendarController.getCalendar().timeInMillis

            // Every event is formatted against the same reference millis, so all rows share one
            // base.
            val civilDawnTime = ShootingControls.formatEventTime(mills, result.civilDawn)
            val civilSunriseTime = ShootingControls.formatEventTime(mills, result.civilSunrise)
            val nauticalSunriseTime = ShootingControls.formatEventTime(mills, result.nauticalSunrise)
            val astronomicalSunriseTime = ShootingControls.formatEventTime( mills, result.astronomicalSunrise)

            // The morning rows form a chain: civil dawn to civil sunrise, then civil sunrise to
            // nautical sunrise, then nautical sunrise to astronomical sunrise. Each boundary value
            // is passed to both neighbouring checks. How isInRangeExclusive treats endpoints
            // therefore decides whether one, both or neither row is flagged at that exact instant.
            MapFragment.setTimeRange(view, ViewIdConstants.civil_sunrise_time,
                StringUtils.mergeRange(civilSunriseTime, civilDawnTime, sep),
                DateUtils.isInRangeExclusive(result.civilSunrise, result.civilDawn, refTime)
            )
            MapFragment.setTimeRange(view, ViewIdConstants.nautical_sunrise_time,
                StringUtils.mergeRange(nauticalSunriseTime, civilSunriseTime, sep),
                DateUtils.isInRangeExclusive(result.nauticalSunrise, result.civilSunrise, refTime)
            )
            MapFragment.setTimeRange(view, ViewIdConstants.astronomical_sunrise_time,
                StringUtils.mergeRange(astronomicalSunriseTime, nauticalSunriseTime, sep),
                DateUtils.isInRangeExclusive(result.astronomicalSunrise, result.nauticalSunrise, refTime)
            )

            val civilSunsetTime = ShootingControls.formatEventTime(mills, result.civilSunset)
            val nauticalSunsetTime = ShootingControls.formatEventTime(mills, result.nauticalSunset)
            val astronomicalSunsetTime = ShootingControls.formatEventTime( mills, result.astronomicalSunset)
            val astronomicalDusk = ShootingControls.formatEventTime( mills, result.astronomicalDusk)

            // The evening rows chain the same way: civil sunset to nautical sunset, then to
            // astronomical sunset, then to astronomical dusk. Each row's end is the next row's
            // start.
            MapFragment.setTimeRange(view, ViewIdConstants.civil_sunset_time,
                StringUtils.mergeRange(civilSunsetTime, nauticalSunsetTime, sep),
                DateUtils.isInRangeExclusive(result.civilSunset, result.nauticalSunset, refTime)
            )
            MapFragment.setTimeRange(view, ViewIdConstants.nautical_sunset_time,
                StringUtils.mergeRange(nauticalSunsetTime, astronomicalSunsetTime, sep),
                DateUtils.isInRangeExclusive(result.nauticalSunset, result.astronomicalSunset, refTime)
            )
            MapFragment.setTimeRange(view, ViewIdConstants.astronomical_sunset_time,
                StringUtils.mergeRange(astronomicalSunsetTime, astronomicalDusk, sep),
                DateUtils.isInRangeExclusive(result.astronomicalSunset, result.astronomicalDusk, refTime)
            )
        }
    }

    /**
     * These functions re-read AppSettings at each call, so a click reflects the result current at
     * that moment, not the one present when the view was inflated.
     */
    companion object {
        private fun nauticalSunrise(): Long? = AppSettings.getRiseSetResult().nauticalSunrise
        private fun astronomicalSunrise(): Long? = AppSettings.getRiseSetResult().astronomicalSunrise
        private fun nauticalSunset(): Long? = AppSettings.getRiseSetResult().nauticalSunset
        private fun civilSunset(): Long? = AppSettings.getRiseSetCalc().civilSunset
        private fun astronomicalSunset(): Long? = AppSettings.getRiseSetResult().astronomicalSunset
        private fun civilSunrise(): Long? = AppSettings.getRiseSetResult().civilSunrise
    }
}

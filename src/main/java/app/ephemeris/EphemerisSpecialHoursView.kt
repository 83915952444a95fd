/*
 * Shows a panel of morning and evening golden-hour, blue-hour and night times. bindView must run
 * first: it stores the activity, inflates the layout and wires each time row to a click that reads
 * its time from AppSettings only when clicked. updateTimes then reads the shared
 * AppSettings.riseSetResult and formats each start and end against its date. It writes each merged
 * range into its row through MapFragment.setTimeRange and flags the rows whose interval holds the
 * current time. The night rows are open-ended: the night-end row has no start and the night-start
 * row has no end.
 */
package app.ephemeris

import android.view.View
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.calendar.CalendarController
import app.camera.DateUtils

class EphemerisSpecialHoursView {
    /**
     * Kept from bindView for the string lookup in updateTimes, which dereferences it with !!, so
     * it relies on bindView having run whenever view is set.
     */
    private var activity: MainActivity? = null
    var view: View? = null
        private set

    /**
     * A null activity throws at the !! below. Inflating with a null parent gives a detached root
     * view that callers reach through the view property.
     */
    fun bindView(mainActivity: MainActivity?) {
        activity = mainActivity
        view = activity!!.layoutInflater.inflate(LayoutRes.ephemeris_special_hours, null)
        if (view != null) {
            // Each lambda is called at click time, so the toast shows the value current at that
            // moment rather than one captured at binding.
            ShootingControls.bindTimeClicksWithToast(
                view!!,
                StringResourceIds.text_golden_hour_morning,
                ViewIdConstants.golden_sunrise_time
            ) { getGoldenSunriseTime() }
            ShootingControls.bindTimeClicksWithToast(
                view!!,
                StringResourceIds.text_blue_hour_morning,
                ViewIdConstants.blue_sunrise_time
            ) { getBlueSunriseTime() }
            // True goes with the night-end row here and false with the night-start row further
            // down.
            ShootingControls.bindDarkNightClicks(
                view!!,
                true,
                ViewIdConstants.night_end_time
            ) { getNightEndTime() }
            ShootingControls.bindTimeClicksWithToast(
                view!!,
                StringResourceIds.text_golden_hour_evening,
                ViewIdConstants.golden_sunset_time
            ) { getGoldenSunsetTime() }
            ShootingControls.bindTimeClicksWithToast(
                view!!,
                StringResourceIds.text_blue_hour_evening,
                ViewIdConstants.blue_sunset_time
            ) { getBlueSunsetTime() }
            ShootingControls.bindDarkNightClicks(
                view!!,
                false,
                ViewIdConstants.night_start_time
            ) { getNightStartTime() }

            // The three enable rows each get a click bound to their content description.
            ShootingControls.bindContentDescriptionClick(view!!, ViewIdConstants.enable_golden)
            ShootingControls.bindContentDescriptionClick(view!!,ViewIdConstants.enable_blue)
            ShootingControls.bindContentDescriptionClick(view!!,ViewIdConstants.enable_night)
        }
    }

    private fun getBlueSunriseTime(): Long? {
        return AppSettings.riseSetResult.blueMorningStart()
    }

    /**
     * Unlike the other getters, this one reads AppSettings.riseSetCalc rather than riseSetResult.
     */
    private fun getGoldenSunriseTime(): Long? {
        return AppSettings.riseSetCalc.goldenSunriseTime()
    }

    private fun getBlueSunsetTime(): Long? {
        return AppSettings.riseSetResult.blueEveningStart()
    }

    private fun getGoldenSunsetTime(): Long? {
        return AppSettings.riseSetResult.goldenEveningStart()
    }

    private fun getNightStartTime(): Long? {
        return AppSettings.riseSetResult.nightStart()
    }

    private fun getNightEndTime(): Long? {
        return AppSettings.riseSetResult.nightEnd()
    }

    /**
     * Does nothing until bindView has set view, or while riseSetResult has no date, so the rows
     * keep their earlier text in both cases.
     */
    fun updateTimes() {
        if (view != null) {
            if (AppSettings.riseSetResult.date() != null) {
                val riseSet =
                    AppSettings.riseSetResult
                val sep =
                    activity!!.getString(StringResourceIds.separator_range)
                val date =
                    riseSet.date()
                // The current time is read before CalendarController.updateDayEvents(), so highlighting
                // uses the time prior to the refresh.
                val currentTime = CalendarController.currentCalendar().timeInMillis
                CalendarController.updateDayEvents()
                // Each time is formatted against the result's date and later joined with the
                // separator string from resources.
                val goldenSunriseStart = ShootingControls.formatTime(date, riseSet.goldenMorningStart())
                val blueSunriseEnd = ShootingControls.formatTime(date, riseSet.blueMorningEnd())
                val blueSunriseStart = ShootingControls.formatTime(date, riseSet.blueMorningStart())
                val goldenSunriseEnd = ShootingControls.formatTime(date, riseSet.goldenMorningEnd())
                val nightEnd = ShootingControls.formatTime(date, riseSet.nightEnd())
                // range is reused for several rows; mergeRange gets the start text, end text and
                // separator in that order.
                var range = StringUtils.mergeRange(goldenSunriseStart, goldenSunriseEnd, sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.golden_sunrise_time,
                    range,
                    DateUtils.isInRangeExclusive(
                        riseSet.goldenMorningStart(),
                        riseSet.goldenMorningEnd(),
                        currentTime
                    )
                )
                range = StringUtils.mergeRange(blueSunriseStart, blueSunriseEnd, sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.blue_sunrise_time,
                    range,
                    DateUtils.isInRangeExclusive(riseSet.blueMorningStart(), riseSet.blueMorningEnd(), currentTime)
                )
                // An empty start text stands for the missing left edge of the night-end row, and
                // null is the matching lower bound in the isInRange check.
                range =
                    StringUtils.mergeRange("", nightEnd, sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.night_end_time,
                    range,
                    DateUtils.isInRange(null, riseSet.nightEnd(), currentTime)
                )
                // The evening rows repeat the morning pattern with the evening accessors of the
                // same result.
                val goldenSunsetEnd = ShootingControls.formatTime(date, riseSet.goldenEveningEnd())
                val goldenSunsetStart = ShootingControls.formatTime(date, riseSet.goldenEveningStart())
                val blueSunsetStart = ShootingControls.formatTime(date, riseSet.blueEveningStart())
                val blueSunsetEnd = ShootingControls.formatTime(date, riseSet.blueEveningEnd())
                val nightStart = ShootingControls.formatTime(date, riseSet.nightStart())
                range = StringUtils.mergeRange(goldenSunsetStart,goldenSunsetEnd, sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.golden_sunset_time,
                    range,
                    DateUtils.isInRangeExclusive(riseSet.goldenEveningStart(), riseSet.goldenEveningEnd(), currentTime)
                )
                val blueSunsetRange = StringUtils.mergeRange(blueSunsetStart,blueSunsetEnd, sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.blue_sunset_time,
                    blueSunsetRange,
                    DateUtils.isInRangeExclusive(riseSet.blueEveningStart(), riseSet.blueEveningEnd(), currentTime)
                )
                // Mirror of the night-end row: empty end text and a null upper bound, so only the
                // start is checked against the current time.
                range = StringUtils.mergeRange(nightStart, "", sep)
                MapFragment.setTimeRange(
                    view!!,
                    ViewIdConstants.night_start_time,
                    range,
                    DateUtils.isInRange(riseSet.nightStart(), null, currentTime)
                )
            }
        }
    }
}

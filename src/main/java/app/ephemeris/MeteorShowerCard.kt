/*
 * Builds the ephemeris card for the selected meteor shower and fills it from the shared MeteorData
 * object. attachActivity must run first: it inflates the layout and attaches the click, long-click
 * and edit handlers. bindData then writes the name, icon, azimuth, elevation, rate fields and the
 * start, peak and end dates. Tapping the name opens a list activity to choose another shower, and
 * tapping the rate or date fields shows explanatory popups. Long-pressing a date moves the app's
 * calendar to that date and refreshes the current mode's view.
 */
package app.ephemeris

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.CalendarController
import app.common.DateTimeFormats as DateFormatter
import app.common.TextHelper
import app.common.Toaster as ToastHelper
import astro.MeteorShower
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.StarsListActivity
import java.util.Calendar

/**
 * Meteor Shower card view for the ephemeris.
 * Handles binding and interaction logic for displaying meteor shower data.
 */
class MeteorShowerCard {
    /**
     * Null until attachActivity inflates the layout; while it is null, bindData does nothing.
     */
    private var rootView: View? = null
    /**
     * Set by attachActivity. bindData and every handler dereference it with !!, so none of them
     * may run before attachment.
     */
    private var activity: MainActivity? = null

    fun getRootView(): View? {
        return rootView
    }

    /**
     * Returns early if the card is not inflated or no shower is selected. Otherwise it overwrites
     * every field, so calling it again is harmless.
     */
    fun bindData() {
        if (rootView == null || MeteorData.shower == null) return

        // The label drawable is chosen from the shower's velocity value through SkyBitmaps.
        TextHelper.setDrawable(
            rootView!!,
            ViewIdConstants.meteor_shower,
            ContextCompat.getDrawable(
                VelnoTraApp.appContext,
                SkyBitmaps.getMeteorLabelRes((MeteorData.shower as MeteorShower).velocity)
            )
        )
        TextHelper.setText(
            rootView!!,
            ViewIdConstants.meteor_shower,
            activity!!.getString(MeteorData.shower!!.index)
        )

        TextHelper.setText(
            rootView!!,
            ViewIdConstants.text_azimuth,
            StringUtils.formatAzimuth(MeteorData.azimuth)
        )
        TextHelper.setText(
            rootView!!,
            ViewIdConstants.text_elevation,
            StringUtils.formatElevation(MeteorData.altitude)
        )

        val shower = MeteorData.shower as MeteorShower
        TextHelper.setText(
            rootView!!,
            ViewIdConstants.meteor_shower_zhr,
            StringUtils.formatIntegerPlain(shower.velocity)
        )
        TextHelper.setText(
            rootView!!,
            ViewIdConstants.meteor_shower_r,
            StringUtils.formatOneDecimal(shower.populationIndex)
        )

        // The clone keeps the current year and time of day, so only month and day change below.
        // Because it is a separate object, edits to it never reach the controller's calendar.
        val customCal = CalendarController.now().clone() as Calendar
        // Shower months are 1-based while Calendar.MONTH is 0-based, so a startMonth of 8 becomes
        // 7, which is August.
        customCal.set(Calendar.MONTH, shower.startMonth - 1)
        customCal.set(Calendar.DAY_OF_MONTH, shower.startDay)

        // Tests today against the shower's window, turning Calendar.MONTH back into a 1-based
        // month. The single result picks one color for all three dates.
        val active = shower.isActiveOn(
            CalendarController.now().get(Calendar.MONTH) + 1,
            CalendarController.now().get(Calendar.DAY_OF_MONTH)
        )
        val color = activity!!.getResources().getColor(
            if (active) ColorRes.active_value else ColorRes.readonly_value
        )

        TextHelper.setTextWithColor(
            rootView!!,
            ViewIdConstants.meteor_shower_date_start,
            DateFormatter.formatMonthDay(VelnoTraApp.appContext, customCal),
            color
        )

        // The same calendar is reused, so the peak values overwrite the start values only after
        // the start date has been formatted. Each date must be formatted before the next set
        // calls.
        customCal.set(Calendar.MONTH, shower.peakMonth - 1)
        customCal.set(Calendar.DAY_OF_MONTH, shower.peakDay)
        TextHelper.setTextWithColor(
            rootView!!,
            ViewIdConstants.meteor_shower_date_peak,
            DateFormatter.formatMonthDay(VelnoTraApp.appContext, customCal),
            color
        )

        customCal.set(Calendar.MONTH, shower.endMonth - 1)
        customCal.set(Calendar.DAY_OF_MONTH, shower.endDay)
        TextHelper.setTextWithColor(
            rootView!!,
            ViewIdConstants.meteor_shower_date_end,
            DateFormatter.formatMonthDay(VelnoTraApp.appContext, customCal),
            color
        )
    }

    /**
     * Inflates the card without a parent view and wires every listener, which gives bindData the
     * rootView and activity it requires.
     */
    fun attachActivity(mainActivity: MainActivity) {
        this.activity = mainActivity
        rootView = mainActivity.getLayoutInflater().inflate(LayoutRes.ephemeris_meteor_shower, null)

        if (rootView != null) {
            val meteorShower = rootView!!.findViewById<View>(ViewIdConstants.meteor_shower)
            meteorShower.setOnClickListener({ v -> openMeteorShowerList(v) })

            // Azimuth and elevation are read through lambdas each time they are needed, so later
            // changes to MeteorData show up. The edit lambda receives the shower name view.
            ShootingControls.bindAzimuthAndElevation(
                rootView!!,
                ViewIdConstants.text_azimuth,
                { getAzimuth() },
                ViewIdConstants.text_elevation,
                { getElevation() },
                { applyTextEdit(meteorShower) },
                null,
                null
            )
            ShootingControls.bindElevationLongClick(
                rootView!!,
                ViewIdConstants.meteor_shower,
                { getAzimuthSummary() },
                { getElevationSummary() }
            )

            // Short taps on the population index and rate fields show popups anchored to the
            // tapped view.
            rootView!!.findViewById<View>(ViewIdConstants.meteor_shower_r).setOnClickListener({ v -> showRToast(v) })
            rootView!!.findViewById<View>(ViewIdConstants.meteor_shower_zhr).setOnClickListener({ v -> showZhrToast(v) })

            val datePeak = rootView!!.findViewById<View>(ViewIdConstants.meteor_shower_date_peak)
            datePeak.setOnClickListener({ v -> showActivePeriodToast(v) })
            // All three date fields show the same active-period popup on a short tap, while a long
            // press moves the calendar to that particular date.
            datePeak.setOnLongClickListener(ClickThrottle.createLongClickListener({ v -> onPeakDateLongClick(v) }))

            val dateStart = rootView!!.findViewById<View>(ViewIdConstants.meteor_shower_date_start)
            dateStart.setOnClickListener({ v -> showActivePeriodToast(v) })
            dateStart.setOnLongClickListener(ClickThrottle.createLongClickListener({ v -> onStartDateLongClick(v) }))

            val dateEnd = rootView!!.findViewById<View>(ViewIdConstants.meteor_shower_date_end)
            dateEnd.setOnClickListener({ v -> showActivePeriodToast(v) })
            dateEnd.setOnLongClickListener(ClickThrottle.createLongClickListener({ v -> onEndDateLongClick(v) }))
        }

        this.activity = mainActivity
    }

    private fun getAzimuth(): Double? {
        return MeteorData.azimuth
    }

    private fun getElevation(): Double? {
        return MeteorData.altitude
    }

    private fun getAzimuthSummary(): Double? {
        return MeteorData.azimuth
    }

    private fun getElevationSummary(): Double? {
        return MeteorData.altitude
    }

    /**
     * Casts the target to TextView and passes its current text to PluralText along with the
     * activity.
     */
    private fun applyTextEdit(target: View?): Any? {
        return PluralText.getPossessiveLabel(activity!!, (target as TextView?)!!.getText().toString())
    }

    /**
     * Sends the list title, the meteor-shower type ordinal and the current MeteorData.index. The
     * choice returns to the activity's onActivityResult under request code 1015.
     */
    private fun openMeteorShowerList(view: View?) {
        val intent = Intent(activity, StarsListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity!!.getString(StringResourceIds.title_meteor_showers))
        intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.MeteorShower.ordinal)
        intent.putExtra("EXTRA_RESULT_INDEX", MeteorData.index)
        activity!!.startActivityForResult(intent, 1015)
    }

    /**
     * Returning true consumes the long press, so no short-tap popup follows it.
     */
    private fun onPeakDateLongClick(view: View?): Boolean {
        activity!!.runInBatch({ resetPeakDate() })
        return true
    }

    private fun onStartDateLongClick(view: View?): Boolean {
        activity!!.runInBatch({ resetStartDate() })
        return true
    }

    private fun onEndDateLongClick(view: View?): Boolean {
        activity!!.runInBatch({ resetEndDate() })
        return true
    }

    /**
     * Converts the 1-based peak month for Calendar and takes the year from resolveYear, so a
     * shower that has already ended points to next year's peak.
     */
    private fun resetPeakDate() {
        val shower = MeteorData.shower as MeteorShower
        val month = shower.peakMonth - 1
        val day = shower.peakDay
        applyDate(resolveYear(shower), month, day)
    }

    private fun resetStartDate() {
        val shower = MeteorData.shower as MeteorShower
        val month = shower.startMonth - 1
        val day = shower.startDay
        applyDate(resolveYear(shower), month, day)
    }

    private fun resetEndDate() {
        val shower = MeteorData.shower as MeteorShower
        val month = shower.endMonth - 1
        val day = shower.endDay
        applyDate(resolveYear(shower), month, day)
    }

    /**
     * Only the end date is compared. If today is 1 September and the end is 24 August, the result
     * is next year. On 20 August it stays this year, so a start date earlier in the year stays in
     * the current year while the shower is running.
     */
    private fun resolveYear(shower: MeteorShower): Int {
        val now = CalendarController.now()
        val endDate = CalendarController.now()
        endDate.set(Calendar.MONTH, shower.endMonth - 1)
        endDate.set(Calendar.DAY_OF_MONTH, shower.endDay)
        return if (now.after(endDate)) {
            now.get(Calendar.YEAR) + 1
        } else {
            now.get(Calendar.YEAR)
        }
    }

    /**
     * Sets the app calendar first, then asks the mode controller to redraw so the shown view
     * reflects the new date.
     */
    private fun applyDate(year: Int, month: Int, day: Int) {
        CalendarController.setDate(year, month, day)
        MainActivity.instance.getModeController()!!.refreshView()
    }

    private fun showRToast(target: View?) {
        ToastHelper.showPopup(activity!!, target!!, activity!!.getString(StringResourceIds.toast_r))
    }

    private fun showZhrToast(target: View?) {
        ToastHelper.showPopup(activity!!, target!!, activity!!.getString(StringResourceIds.toast_zhr))
    }

    private fun showActivePeriodToast(target: View?) {
        ToastHelper.showPopup(activity!!, target!!, activity!!.getString(StringResourceIds.toast_active_period))
    }
}

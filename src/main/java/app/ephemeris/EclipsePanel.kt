/*
 * Builds and updates an Android panel for the currently selected eclipse: its date, its local and
 * catalog type, two magnitude or depth figures, and the time and elevation of each contact. attach
 * must run first, because it inflates the layout and stores the MainActivity that the handlers and
 * refresh reach through activity!!. refresh reads EclipseListManager's currentEclipse and
 * currentCatalog and fills the views, with bindEclipseRow showing or hiding one row per contact.
 * Each visible row gets its own handlers: a click pops up that row's date, and a long press offers
 * a dialog that writes the row's time into the scene time or into the timelapse bounds held by
 * SkyDataCache and CalendarController.
 */
package app.ephemeris

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.solriza.ephemeris.shared.eclipse.EclipseType
import com.solriza.ephemeris.shared.eclipse.LunarEclipseResult
import com.solriza.ephemeris.shared.eclipse.LunarEclipseType
import com.solriza.ephemeris.shared.eclipse.SolarEclipseResult
import com.solriza.ephemeris.shared.eclipse.SolarEclipseType
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.list.EclipseListActivity

import app.calendar.CalendarController
import app.common.Dialogs
import app.common.Toaster as ToastHelper
import app.camera.DateUtils as DateTimeUtil
import app.util.DateUtils
import app.util.StringFormatter

import java.util.Calendar

/**
 * Holds one inflated panel and the activity it belongs to; every handler is wired from attach or
 * refresh.
 */
class EclipsePanel {
    /**
     * Stays null until attach inflates the layout, and refresh returns early while it is null; the
     * private setter means only attach assigns it.
     */
    var panelView: View? = null
        private set

    /**
     * Set by attach; the handlers and refresh dereference it with !!, so any of them throws if it
     * runs before attach.
     */
    private var activity: MainActivity? = null

    fun attach(instance: MainActivity) {
        activity = instance
        // Inflated with a null parent, so the returned view is not added to any hierarchy here.
        val view = instance.layoutInflater.inflate(
            com.dorvodor.photographertools.common.R.layout.ephemeris_eclipse, null)
        panelView = view

        if (view != null) {
            val textEclipse = view.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse)
            // One listener instance is shared by the title and the date text, so tapping either
            // opens the same eclipse list.
            val openEclipseListener = View.OnClickListener { v -> openEclipseList(instance, v) }
            textEclipse.setOnClickListener(openEclipseListener)
            textEclipse.setOnLongClickListener { v -> onEclipseTextLongClick(v) }

            // Reads through panelView!!, which was just assigned the same view checked above, so
            // it cannot be null here.
            val textEclipseDate = panelView!!.findViewById<View>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse_date)
            textEclipseDate.setOnClickListener(openEclipseListener)
            textEclipseDate.setOnLongClickListener { v -> onEclipseDateLongClick(v) }
        }
    }

    /**
     * Starts EclipseListActivity for a result with request code 1016, passing the eclipse title
     * string and the ordinal of EphemerisType.Eclipses as extras.
     */
    private fun openEclipseList(instance: MainActivity, v: View) {
        val intent = Intent(instance, EclipseListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", instance.getString(com.dorvodor.photographertools.common.StringResourceIds.title_eclipse))
        intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Eclipses.ordinal)
        instance.startActivityForResult(intent, 1016)
    }

    /**
     * Refreshes the mode controller before reading AppSettings.getSunCalc(), then copies the Sun's
     * azimuth and altitude into ShootingControls for a solar eclipse, or the Moon's for a lunar
     * one. With no current eclipse, nothing is copied. Returning true consumes the long press, so
     * no click fires after it.
     */
    private fun onEclipseTextLongClick(v: View): Boolean {
        val instance = activity!!
        val modeController = instance.modeController!!
        modeController.refresh()

        val sunCalc = AppSettings.getSunCalc()
        val eclipseManager = EclipseListManager
        if (eclipseManager.currentEclipse is SolarEclipseResult) {
            ShootingControls.setAzimuth(sunCalc.sunAzimuth)
            ShootingControls.setElevation(sunCalc.sunAltitude)
        } else if (eclipseManager.currentEclipse is LunarEclipseResult) {
            ShootingControls.setAzimuth(sunCalc.moonAzimuth)
            ShootingControls.setElevation(sunCalc.moonAltitude)
        }
        return true
    }

    /**
     * Moves the map camera to the catalog entry's mLat and mLng only when both a catalog entry and
     * MainActivity.mapView exist; the remaining three arguments are fixed constants. Returns true
     * even when nothing moved.
     */
    private fun onEclipseDateLongClick(v: View): Boolean {
        val instance = activity!!
        val modeController = instance.modeController!!
        modeController.refresh()
        val eclipseManager = EclipseListManager
        if (eclipseManager.currentCatalog != null &&
            MainActivity.mapView != null) {
            MainActivity.mapView!!.moveCameraPosition(
                eclipseManager.currentCatalog!!.mLat,
                eclipseManager.currentCatalog!!.mLng,
                -1.0f,
                -2.0f,
                -1.0f
            )
        }
        return true
    }

    /**
     * Pops up help for the first value of a lunar eclipse, anchored to the tapped view; refresh
     * attaches it.
     */
    private fun showMagUmbralPenumbralToast(instance: MainActivity, v: View) {
        ToastHelper.showPopup(
            instance,
            v,
            activity!!.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_eclipse_mag_umbral_penumbral)
        )
    }

    /**
     * Pops up help for the second value of a lunar eclipse, anchored to the tapped view; refresh
     * attaches it.
     */
    private fun showPenumbralMagToast(instance: MainActivity, v: View) {
        ToastHelper.showPopup(
            instance,
            v,
            activity!!.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_eclipse_mag_umbral_penumbral)
        )
    }

    /**
     * Pops up the magnitude help for a solar eclipse's first value.
     */
    private fun showMagToast(instance: MainActivity, v: View) {
        ToastHelper.showPopup(
            instance,
            v,
            activity!!.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_eclipse_mag)
        )
    }

    /**
     * Pops up the depth help for a solar eclipse's second value.
     */
    private fun showDepthToast(instance: MainActivity, v: View) {
        ToastHelper.showPopup(
            instance,
            v,
            activity!!.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_eclipse_depth)
        )
    }

    /**
     * Fills one contact row, or hides it with View.GONE when timeMillis is null. refresh relies on
     * the null case to clear rows and to drop phases that an eclipse lacks. labelResId and
     * timeLongResId are only resolved when a time is present, so the -1 placeholders that refresh
     * passes with null are never looked up. timeLongResId is handed on as the location argument
     * that the click popup later turns into a label.
     */
    private fun bindEclipseRow(
        rowId: Int,
        labelResId: Int,
        alt: Double,
        timeMillis: Long?,
        timeLongResId: Int
    ) {
        val row = panelView!!.findViewById<View>(rowId)
        if (timeMillis != null) {
            val txtTime = row.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.value)
            val txtLabel = row.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.label)
            val txtUnit = row.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.hint)
            // now captures the current time before a second currentCalendar() result is set to the
            // contact instant.
            var c = CalendarController.currentCalendar()
            val now = c
            txtLabel.text = activity!!.getString(labelResId)
            c = CalendarController.currentCalendar()
            c.timeInMillis = timeMillis
            val lmst = c
            // selected chooses the value colour: active_value when isWithinFiveMinutes reports the
            // contact time near now, otherwise readonly_value.
            val selected = DateUtils.INSTANCE.isWithinFiveMinutes(lmst, now.timeInMillis)
            txtTime.text = app.common.DateTimeFormats.formatTimeShortCalendar(row.context, lmst)
            txtTime.setTextColor(
                ResourcesCompat.getColor(
                    row.resources,
                    if (selected) com.dorvodor.photographertools.common.R.color.active_value else com.dorvodor.photographertools.common.R.color.readonly_value,
                    row.context.theme
                )
            )
            // The hint reads as the elevation symbol followed by the altitude that
            // EclipseListManager supplies for this contact, formatted as degrees.
            txtUnit.text = TextUtils.concat(
                MainActivity.instance.getString(com.dorvodor.photographertools.common.StringResourceIds.symbol_elevation),
                StringUtils.formatDegrees(alt)
            )
            // The lambda captures this refresh's calendar, so later taps use the contact time as
            // it was at binding. The next refresh rebinds it.
            bindTimeListeners(row, timeLongResId) { lmst }
            row.visibility = View.VISIBLE
        } else {
            row.visibility = View.GONE
        }
    }

    /**
     * Does nothing for a null view. Otherwise a long click goes through ClickThrottle to the
     * set-time dialog, and a plain click shows the date popup; location is the resource id passed
     * down from bindEclipseRow.
     */
    private fun bindTimeListeners(view: View?, location: Int, lmst: () -> Calendar?) {
        if (view != null) {
            view.setOnLongClickListener(com.dorvodor.photographertools.common.ClickThrottle.createLongClickListener { v -> onTimeLongClick(lmst, view, v) })
            view.setOnClickListener(View.OnClickListener { onTimeClick(lmst, location, it) })
        }
    }

    /**
     * When warnIfClockLocked reports a lock, returns false so the long press is not consumed.
     * Otherwise it shows a three-item dialog whose index 0, 1 or 2 goes to onTimeSetChoice, and
     * returns true even when the calendar is null and no dialog appears.
     */
    private fun onTimeLongClick(lmst: () -> Calendar?, ref: View, v: View): Boolean {
        val instance = activity!!
        if (instance.warnIfClockLocked()) {
            return false
        } else {
            val c = lmst.invoke()
            if (c != null) {
                val items = arrayOf<String>(
                    ref.context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_set_current_time),
                    ref.context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_set_timelapse_starting_time),
                    ref.context.getString(com.dorvodor.photographertools.common.StringResourceIds.text_set_timelapse_ending_time)
                )
                val context = ref.context
                Dialogs.showItemsWithNegative(context , items, com.dorvodor.photographertools.common.StringResourceIds.title_set_time, { index -> onTimeSetChoice(c, index) }, com.dorvodor.photographertools.common.StringResourceIds.action_cancel)
            }

            return true
        }
    }

    /**
     * Reads tz once for every branch. Branches 1 and 2 dereference it with !!, so they need a time
     * zone id set in CalendarController; branch 0 does not use it.
     */
    private fun onTimeSetChoice(c: Calendar, index: Int) {
        val tz = CalendarController.timeZoneId
        when (index) {
            // Index 0 makes the contact time the scene time, refreshes the mode controller, then
            // points ShootingControls at the Sun or the Moon in the same way as
            // onEclipseTextLongClick.
            0 -> {
                val timeMillis = c.timeInMillis
                val instance = activity!!
                instance.setSceneTime(timeMillis)
                val modeController = instance.modeController!!
                modeController.refresh()
                val sunCalc = AppSettings.getSunCalc()
                val eclipseManager = EclipseListManager
                if (eclipseManager.currentEclipse is SolarEclipseResult) {
                    ShootingControls.setAzimuth(sunCalc.sunAzimuth)
                    ShootingControls.setElevation(sunCalc.sunAltitude)
                } else if (eclipseManager.currentEclipse is LunarEclipseResult) {
                    ShootingControls.setAzimuth(sunCalc.moonAzimuth)
                    ShootingControls.setElevation(sunCalc.moonAltitude)
                }
            }
            // Index 1 sets the timelapse start. A missing start is first seeded with now, so that
            // date fields can be derived from it.
            1 -> {
                if (SkyDataCache.startMillis == null) {
                    SkyDataCache.startMillis = CalendarController.currentTimeMillis()
                }
                val timeMillis = c.timeInMillis
                // The date fields come from the start as it stands before it is overwritten. They
                // are computed here, outside the batch, so the second batch's new startMillis
                // cannot change them.
                val lmst = DateTimeUtil.getDateFields(SkyDataCache.startMillis!!, tz!!)
                val instance = activity!!
                // Two separate batches: the first sets the calendar date from the old start, and
                // the second stores the contact time as the start and aligns it.
                instance.runInBatch { applyLocationTriple(lmst) }
                instance.runInBatch { applyTimeMillis(timeMillis) }
            }
            2 -> {
                // A missing end is seeded with now so that later alignment has both bounds. The
                // date applied in branch 2 is still taken from the start, so a missing start is
                // seeded with now as well.
                if (SkyDataCache.endMillis == null) {
                    SkyDataCache.endMillis = CalendarController.currentTimeMillis()
                }
                if (SkyDataCache.startMillis == null) {
                    SkyDataCache.startMillis = CalendarController.currentTimeMillis()
                }
                val timeMillis = c.timeInMillis
                val instance = activity!!
                // Unlike branch 1, the date is derived inside the batch, from whatever startMillis
                // holds when the batch runs.
                instance.runInBatch { applyLocationForName(tz) }
                // Stores the contact time as the end bound and aligns it.
                instance.runInBatch { applyStartTime(timeMillis) }
            }
        }
    }

    /**
     * Passes the three getDateFields components to CalendarController.setTime in order.
     */
    private fun applyLocationTriple(lmst: Triple<Int, Int, Int>) {
        CalendarController.setTime(lmst.first, lmst.second, lmst.third)
    }

    /**
     * Overwrites the start with the chosen time, then calls alignTimes with 1, the same number as
     * the dialog branch that calls this.
     */
    private fun applyTimeMillis(timeMillis: Long) {
        SkyDataCache.startMillis = timeMillis
        SkyDataCache.alignTimes(1)
    }

    /**
     * Dereferences startMillis and tz with !!, so it throws if either is null when the batch runs;
     * branch 2 seeds startMillis beforehand.
     */
    private fun applyLocationForName(tz: String?) {
        val lmst = DateTimeUtil.getDateFields(SkyDataCache.startMillis!!, tz!!)
        CalendarController.setTime(lmst.first, lmst.second, lmst.third)
    }

    /**
     * Writes the chosen time into endMillis rather than startMillis, then calls alignTimes with 2,
     * matching dialog branch 2.
     */
    private fun applyStartTime(timeMillis: Long) {
        SkyDataCache.endMillis = timeMillis
        SkyDataCache.alignTimes(2)
    }

    /**
     * Shows a popup built from the toast_time format, the PluralText label for the row's resource
     * id, and the contact's date without its time. Does nothing when the calendar supplier returns
     * null.
     */
    private fun onTimeClick(lmst: () -> Calendar?, location: Int, v: View) {
        val c = lmst.invoke()
        if (c != null) {
            val instance = activity!!
            ToastHelper.showPopup(
                instance,
                v,
                StringFormatter.format(
                    activity!!.getString(com.dorvodor.photographertools.common.StringResourceIds.toast_time),
                    PluralText.getLabel(activity!!, location),
                    app.common.DateTimeFormats.formatDateOnly(VelnoTraApp.getContext(), c)
                )
            )
        }
    }

    /**
     * Maps a solar or lunar eclipse type to its text resource; null or any other EclipseType falls
     * back to text_eclipse_not_visible. Each when lists every enum constant, so it needs no else
     * branch.
     */
    private fun eclipseTypeText(type: EclipseType?): Int {
        return if (type is SolarEclipseType) {
            when (type) {
                SolarEclipseType.TOTAL -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_total_solar
                SolarEclipseType.HYBRID -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_hybrid_solar
                SolarEclipseType.ANGULAR -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_annular_solar
                SolarEclipseType.PARTIAL -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_partial_solar
            }
        } else if (type is LunarEclipseType) {
            when (type) {
                LunarEclipseType.TOTAL -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_total_lunar
                LunarEclipseType.PARTIAL -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_partial_lunar
                LunarEclipseType.PENUMBRAL -> com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_penumbral_lunar
            }
        } else {
            com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_not_visible
        }
    }

    /**
     * A no-op until attach has created panelView. Strings here come from MainActivity.instance,
     * while the popups and autoplay go through the stored activity.
     */
    fun refresh() {
        if (panelView == null) return

        val instance = MainActivity.instance

        val defaultValue =
            instance.getString(com.dorvodor.photographertools.common.StringResourceIds.text_unknown_value)
        val title = (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse))
        val hintType =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.hint_eclipse))
        val txtDate =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse_date))
        val txtValue1 =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse_value1))
        val txtValue2 =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.text_eclipse_value2))
        val hintUnit1 =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.hint_eclipse_value1))
        val hintUnit2 =
            (panelView!!.findViewById<TextView>(com.dorvodor.photographertools.common.ViewIdConstants.hint_eclipse_value2))
        val eclipseManager = EclipseListManager

        // If either the eclipse or its catalog entry is missing, every text gets the unknown
        // placeholder, the type hint and all seven rows are hidden, and autoplay is stopped.
        if (eclipseManager.currentEclipse == null || eclipseManager.currentCatalog == null) {
            txtDate.text = defaultValue
            title.text = defaultValue
            hintType.visibility = View.GONE
            txtValue1.text = defaultValue
            txtValue2.text = defaultValue
            hintUnit1.text = ""
            hintUnit2.text = ""

            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_max, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_full_begin, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_full_end, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_partial_begin, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_partial_end, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_begin, -1, 0.0, null, -1)
            bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_end, -1, 0.0, null, -1)
            activity!!.stopAutoPlay()
        } else {
            // Both values were checked non-null just above.
            val result = eclipseManager.currentEclipse!!
            val catalog = eclipseManager.currentCatalog!!

            run {
                // The displayed date is the date of the eclipse maximum; mMax!! throws if a
                // current eclipse has no maximum time.
                val c = app.common.DateTimeFormats.formatDateOnly(
                    panelView!!.context, CalendarController.currentCalendar().also { it.timeInMillis = result.mMax!! })
                txtDate.text = c
            }

            // Any result that is not a SolarEclipseResult gets the full-moon icon.
            val t = if (result is SolarEclipseResult)
                com.dorvodor.photographertools.common.R.drawable.label_sun
            else
                com.dorvodor.photographertools.common.R.drawable.label_full_moon
            title.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    panelView!!.context.resources,
                    t,
                    panelView!!.context.theme
                ),
                null,
                null,
                null
            )
            // The title shows the result's mLocalType, while the hint below it shows the catalog
            // entry's mType.
            title.setText(eclipseTypeText(result.mLocalType))
            hintType.setText(eclipseTypeText(catalog.mType))
            hintType.visibility = View.VISIBLE

            // Everything that is not a LunarEclipseResult takes the solar path, where the cast
            // below needs a SolarEclipseResult.
            val isLunar = result is LunarEclipseResult
            if (!isLunar) {
                hintUnit1.text =
                    instance.getString(com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_mag)
                txtValue1.text = StringUtils.formatThreeDecimals(result.mMag)
            } else {
                hintUnit1.text =
                    instance.getString(com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_mag_umbral)
                txtValue1.text = StringUtils.formatThreeDecimals(result.mMag)
            }

            if (!isLunar) {
                hintUnit2.text =
                    instance.getString(com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_depth)
                val depth = (result as SolarEclipseResult).mDepth
                // A negative depth hides both the depth value and its label; zero or more is
                // shown. For example, mDepth -1.0 hides them, and 0.0 is shown through
                // formatDepth.
                if (depth >= 0) {
                    txtValue2.text = StringUtils.formatDepth(depth)
                    hintUnit2.visibility = View.VISIBLE
                    txtValue2.visibility = View.VISIBLE
                } else {
                    txtValue2.text = activity!!.getString(
                        com.dorvodor.photographertools.common.StringResourceIds.text_unknown_value
                    )
                    hintUnit2.visibility = View.GONE
                    txtValue2.visibility = View.GONE
                }
                // The listeners are replaced on every refresh, so a switch between solar and lunar
                // also changes which help popup each value opens.
                txtValue1.setOnClickListener { v -> showMagToast(instance, v) }
                txtValue2.setOnClickListener { v -> showDepthToast(instance, v) }
            } else {
                hintUnit2.text = instance.getString(
                    com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_mag_penumbral
                )
                // For a lunar eclipse, the second value is the penumbral magnitude, and both it
                // and its label are made visible again after a solar refresh may have hidden them.
                txtValue2.text = StringUtils.formatThreeDecimals((result as LunarEclipseResult).mMagPenumbral)
                hintUnit2.visibility = View.VISIBLE
                txtValue2.visibility = View.VISIBLE
                txtValue1.setOnClickListener { v -> showMagUmbralPenumbralToast(instance, v) }
                txtValue2.setOnClickListener { v -> showPenumbralMagToast(instance, v) }
            }

            // The maximum and the four umbral contacts are bound for both kinds, each with its
            // matching altitude from EclipseListManager. Any contact whose time is null is hidden
            // by bindEclipseRow.
            bindEclipseRow(
                com.dorvodor.photographertools.common.ViewIdConstants.eclipse_max,
                com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_max,
                eclipseManager.maxEclipseAltitude, result.mMax,
                com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_max_long
            )
            bindEclipseRow(
                com.dorvodor.photographertools.common.ViewIdConstants.eclipse_full_begin,
                com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_full_begin,
                eclipseManager.altitudeU2, result.mU2,
                com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_full_begin_long
            )
            bindEclipseRow(
                com.dorvodor.photographertools.common.ViewIdConstants.eclipse_full_end,
                com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_full_end,
                eclipseManager.altitudeU3, result.mU3,
                com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_full_end_long
            )
            bindEclipseRow(
                com.dorvodor.photographertools.common.ViewIdConstants.eclipse_partial_begin,
                com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_partial_begin,
                eclipseManager.altitudeU1, result.mU1,
                com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_partial_begin_long
            )
            bindEclipseRow(
                com.dorvodor.photographertools.common.ViewIdConstants.eclipse_partial_end,
                com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_partial_end,
                eclipseManager.altitudeU4, result.mU4,
                com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_partial_end_long
            )

            // Penumbral rows are filled only for a lunar eclipse. For a solar one they are hidden,
            // so values from a previously shown lunar eclipse do not stay on screen.
            if (isLunar) {
                val lunarResult = result as LunarEclipseResult
                bindEclipseRow(
                    com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_begin,
                    com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_penumbral_begin, eclipseManager.altitudeP1, lunarResult.mP1,
                    com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_penumbral_begin_long
                )
                bindEclipseRow(
                    com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_end,
                    com.dorvodor.photographertools.common.StringResourceIds.label_eclipse_penumbral_end, eclipseManager.altitudeP4, lunarResult.mP4,
                    com.dorvodor.photographertools.common.StringResourceIds.text_eclipse_penumbral_end_long
                )
            } else {
                bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_begin, -1, 0.0, null, -1)
                bindEclipseRow(com.dorvodor.photographertools.common.ViewIdConstants.eclipse_penumbral_end, -1, 0.0, null, -1)
            }
        }
    }
}

/*
 * Builds and refreshes the rainbow ephemeris page and handles taps and long presses on it.
 * inflateView stores the activity, inflates the layout and attaches every listener.
 * updateEphemerisViews later fills the text views from BearingRangeCache and picks the
 * light-source icon from the PlanSettings sun calculation. inflateView must run first: every
 * handler dereferences activity with !!, and updateEphemerisViews does nothing while the view is
 * null. Taps show popups or dialogs, while a long press writes a target into SunMoonCache and
 * switches the map controller to its plans. A NaN cachedElevation puts the values on the page into
 * the unknown state.
 */
package app.ephemeris

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.common.Dialogs
import app.common.TextHelper
import app.common.ToastHelper
import app.util.StringFormatter
import astro.MoonPhase
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import quarirel.FinderTarget
import quarirel.SunTimesResult

/**
 * Ephemeris page for rainbows: shows the elevation and azimuth of the light source
 * (Sun or Moon), the rainbow elevation and the left, centre and right rainbow azimuths.
 */
class RainbowPanel {
    /**
     * Set only by inflateView and null until then, so any handler that runs before it would throw
     * on activity!!.
     */
    private var activity: MainActivity? = null

    /**
     * Backing field for view, which callers can read but not replace; it stays null until
     * inflateView inflates the layout.
     */
    private var _view: View? = null

    val view: View?
        get() = _view

    /**
     * Supplier passed as a lambda to bindElevationClicks, so offset42 is read when the binding
     * calls it, not when inflateView runs, and it always reflects the latest cache.
     */
    private fun rainbowElevationValue(): Double {
        return BearingRangeCache.offset42
    }

    /**
     * Label supplier for the left azimuth binding, resolved through the activity each time it is
     * called.
     */
    private fun rainbowAzimuthLeftLabel(): Any {
        return activity!!.getString(StringResourceIds.text_rainbow_left)
    }

    private fun rainbowAzimuthLeftValue(): Double {
        return BearingRangeCache.leftBearing42
    }

    private fun rainbowAzimuthCenterLabel(): Any {
        return activity!!.getString(StringResourceIds.text_rainbow_middle)
    }

    /**
     * Chooses one of three popups, all anchored at anchorView. The first is shown when no light
     * source qualifies. The second is shown when cachedElevation is above 42.0. The third covers
     * every other case. The last two fill their string with a Sun or Moon label and the text of
     * view. For example, sunAltitude 10 with cachedElevation 30 gives the third popup with the Sun
     * label. sunAltitude -5 with moonAltitude 20 fails the test below, because the Sun is not
     * below -9.0, so the no-rainbow popup is shown.
     */
    private fun onRainbowInfoClick(view: View, anchorView: View) {
        val sunCalc: SunTimesResult = PlanSettings.Companion.getSunCalc()
        // No rainbow unless the Sun, or the Moon in a dark sky, is above the horizon.
        if (!(sunCalc.sunAltitude >= SUN_AT_HORIZON) &&
            (!(sunCalc.moonAltitude >= SUN_AT_HORIZON) || !(sunCalc.sunAltitude < -9.0))
        ) {
            ToastHelper.showPopup(
                activity!!, anchorView,
                activity!!.getString(StringResourceIds.toast_no_rainbow)
            )
        } else if (BearingRangeCache.cachedElevation > 42.0) {
            val toast = activity!!.getString(StringResourceIds.toast_rainbow_too_high)
            // The Sun label is chosen whenever sunAltitude is at least 0; otherwise the Moon label
            // is used.
            val label = PluralText.getLabel(
                activity!!,
                if (sunCalc.sunAltitude >= 0) StringResourceIds.text_sun else StringResourceIds.text_moon
            )
            ToastHelper.showPopup(
                activity!!, anchorView, StringFormatter.format(
                    toast, label,
                    (view as TextView).getText()
                )
            )
        } else {
            val toast = activity!!.getString(StringResourceIds.toast_rainbow)
            val label = PluralText.getLabel(
                activity!!,
                if (sunCalc.sunAltitude >= 0) StringResourceIds.text_sun else StringResourceIds.text_moon
            )
            ToastHelper.showPopup(
                activity!!, anchorView, StringFormatter.format(
                    toast, label,
                    (view as TextView).getText()
                )
            )
        }
    }

    /**
     * Title supplier for the first elevation binding on rainbow_elevation.
     */
    private fun rainbowElevationTitle(): Any {
        return activity!!.getString(StringResourceIds.text_rainbow_middle)
    }

    private fun rainbowAzimuthCenterValue(): Double {
        return BearingRangeCache.bearingCenter
    }

    private fun rainbowAzimuthRightLabel(): Any {
        return activity!!.getString(StringResourceIds.text_rainbow_right)
    }

    private fun rainbowAzimuthRightValue(): Double {
        return BearingRangeCache.rightBearing42
    }

    /**
     * Opens a titled dialog with the rainbow help text and a close action; it needs activity to be
     * set.
     */
    private fun showRainbowHelp(view: View) {
        Dialogs.showTitledMessage(
            activity!!,
            StringResourceIds.ephemeris_pages_rainbow,
            activity!!.getString(StringResourceIds.help_rainbow),
            StringResourceIds.action_close
        )
    }

    /**
     * Fallback supplier for the first elevation binding; it returns the same offset42 value as
     * rainbowElevationValue.
     */
    private fun rainbowElevationFallback(): Double {
        return BearingRangeCache.offset42
    }

    /**
     * The activity null check makes a tap before inflateView do nothing. The result for request
     * code 1003 comes back to the activity, not to this panel.
     */
    private fun openRainbowSettings(view: View) {
        if (activity != null) {
            val intent = Intent(activity, PrefActivity::class.java)
            intent.putExtra("Category", 6)
            activity!!.startActivityForResult(intent, 1003)
        }
    }

    /**
     * Does nothing when warnIfClockLocked reports true. Otherwise it uses the same
     * Sun-or-dark-sky-Moon test as the info popup. On success it fills SunMoonCache and opens the
     * plans view. This lambda always returns false.
     */
    private fun onRainbowLongPress(view: View): Boolean {
        if (!activity!!.warnIfClockLocked()) {
            val sunCalc: SunTimesResult = PlanSettings.Companion.getSunCalc()
            if (sunCalc.sunAltitude >= SUN_AT_HORIZON ||
                (sunCalc.moonAltitude >= SUN_AT_HORIZON && sunCalc.sunAltitude < -9.0)
            ) {
                // The Sun takes priority: the Moon branch runs only when the Sun is below
                // SUN_AT_HORIZON.
                if (sunCalc.sunAltitude >= SUN_AT_HORIZON) {
                    // Azimuth splits the Sun event: 250 degrees gives Sunset, and 90 degrees gives
                    // Sunrise.
                    if (sunCalc.sunAzimuth > 180.0) {
                        SunMoonCache.eventType = FinderTarget.Sunset
                    } else {
                        SunMoonCache.eventType = FinderTarget.Sunrise
                    }
                } else if (sunCalc.moonAltitude >= SUN_AT_HORIZON && sunCalc.sunAltitude < -9.0) {
                    // Each listed phase maps to its finder target; any other phase falls back to
                    // FullMoon.
                    when (sunCalc.moonPhase) {
                        MoonPhase.Full -> SunMoonCache.eventType = FinderTarget.FullMoon
                        MoonPhase.WaxingGibbous -> SunMoonCache.eventType = FinderTarget.WaxingGibbousMoon
                        MoonPhase.WaningGibbous -> SunMoonCache.eventType = FinderTarget.WaningGibbousMoon
                        MoonPhase.FirstQuarter -> SunMoonCache.eventType = FinderTarget.FirstQuarterMoon
                        MoonPhase.LastQuarter -> SunMoonCache.eventType = FinderTarget.LastQuarterMoon
                        MoonPhase.WaxingCrescent -> SunMoonCache.eventType = FinderTarget.WaxingCrescentMoon
                        MoonPhase.WaningCrescent -> SunMoonCache.eventType = FinderTarget.WaningCrescentMoon
                        else -> SunMoonCache.eventType = FinderTarget.FullMoon
                    }
                }
                // The cached azimuth becomes the target angle and the cached elevation is stored
                // in homeLatitude, with a fixed offsetAngle of 2.0.
                SunMoonCache.targetAngle = BearingRangeCache.cachedAzimuth
                SunMoonCache.offsetAngle = 2.0
                SunMoonCache.homeLatitude = BearingRangeCache.cachedElevation
                // The finder type is written to the shared finderState before showPlans is called.
                MapFragment.Companion.finderState.setEphemerisType(EphemerisType.Finder.ordinal)
                // Goes through the MainActivity.instance singleton rather than the stored
                // activity, and force-unwraps the controller, so a null controller throws here.
                val mapFragment = MainActivity.instance.getModeController()
                mapFragment!!.showPlans()
            }
        }
        return false
    }

    /**
     * Label supplier for the second elevation binding.
     */
    private fun rainbowElevationLabel(): Any {
        return activity!!.getString(StringResourceIds.text_rainbow_middle)
    }

    /**
     * Does nothing before inflateView. Each row below switches to the unknown text when
     * cachedElevation is NaN, including the azimuth and rainbow rows, which never test their own
     * values for NaN here.
     */
    fun updateEphemerisViews() {
        val rainbowView = this.view

        if (rainbowView != null) {
            val sunCalc: SunTimesResult = PlanSettings.Companion.getSunCalc()
            // The light icon is picked from both Sun and Moon altitudes with Auto priority, so it
            // can change between Sun and Moon as they move.
            TextHelper.setDrawable(
                rainbowView, ViewIdConstants.enable_light,
                SkyBitmaps.getLightSourceDrawable(
                    activity!!, sunCalc.sunAltitude, sunCalc.moonAltitude,
                    sunCalc.moonAzimuth, sunCalc.moonAltitude, LightingState.LightPriority.Auto
                )
            )

            val elevationTextView =
                rainbowView.findViewById<TextView>(ViewIdConstants.text_elevation)
            val elevationHintView = rainbowView.findViewById<View>(ViewIdConstants.text_elevation_hint)
            // Unknown state shows the placeholder string and removes the hint with GONE, so it
            // takes no layout space.
            if ((BearingRangeCache.cachedElevation).isNaN()) {
                elevationTextView.setText(activity!!.getString(StringResourceIds.text_unknown_value))
                elevationHintView.setVisibility(View.GONE)
            } else {
                elevationTextView.setText(
                    StringUtils.formatSignedDegrees(
                        BearingRangeCache.cachedElevation
                    )
                )
                elevationHintView.setVisibility(View.VISIBLE)
            }

            val azimuthTextView = rainbowView.findViewById<TextView>(ViewIdConstants.text_azimuth)
            val azimuthHintView = rainbowView.findViewById<View>(ViewIdConstants.text_azimuth_hint)
            // This tests cachedElevation, not cachedAzimuth, so the azimuth text follows the
            // elevation's known or unknown state.
            if ((BearingRangeCache.cachedElevation).isNaN()) {
                azimuthTextView.setText(activity!!.getString(StringResourceIds.text_unknown_value))
                azimuthHintView.setVisibility(View.GONE)
            } else {
                azimuthTextView.setText(
                    StringUtils.formatAzimuth(
                        BearingRangeCache.cachedAzimuth
                    )
                )
                azimuthHintView.setVisibility(View.VISIBLE)
            }

            val offsetTextView = rainbowView.findViewById<TextView>(ViewIdConstants.rainbow_elevation)
            rainbowView.findViewById<View>(ViewIdConstants.rainbow_elevation_hint)
            // The rainbow elevation row swaps its text only; its hint visibility is not changed
            // here.
            if ((BearingRangeCache.cachedElevation).isNaN()) {
                offsetTextView.setText(activity!!.getString(StringResourceIds.text_unknown_value))
            } else {
                offsetTextView.setText(StringUtils.formatSignedDegrees(BearingRangeCache.offset42))
            }

            val leftTextView =
                rainbowView.findViewById<TextView>(ViewIdConstants.rainbow_azimuth_left)
            val centerTextView =
                rainbowView.findViewById<TextView>(ViewIdConstants.rainbow_azimuth_center)
            val rightTextView =
                rainbowView.findViewById<TextView>(ViewIdConstants.rainbow_azimuth_right)
            // In the unknown case all three azimuths share one placeholder string, and all three
            // hints are hidden.
            if ((BearingRangeCache.cachedElevation).isNaN()) {
                val unknown = activity!!.getString(StringResourceIds.text_unknown_value)
                leftTextView.setText(unknown)
                centerTextView.setText(unknown)
                rightTextView.setText(unknown)
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_left_hint)
                    .setVisibility(View.GONE)
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_center_hint)
                    .setVisibility(View.GONE)
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_right_hint)
                    .setVisibility(View.GONE)
            } else {
                leftTextView.setText(
                    StringUtils.formatAzimuth(
                        BearingRangeCache.leftBearing42
                    )
                )
                centerTextView.setText(
                    StringUtils.formatAzimuth(
                        BearingRangeCache.bearingCenter
                    )
                )
                rightTextView.setText(
                    StringUtils.formatAzimuth(
                        BearingRangeCache.rightBearing42
                    )
                )
                // When elevation is known, each hint still hides on its own if its particular
                // bearing is NaN, even though the text above was formatted.
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_left_hint)
                    .setVisibility(if (java.lang.Double.isNaN(BearingRangeCache.leftBearing42)) View.GONE else View.VISIBLE)
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_center_hint)
                    .setVisibility(if (java.lang.Double.isNaN(BearingRangeCache.bearingCenter)) View.GONE else View.VISIBLE)
                rainbowView.findViewById<View>(ViewIdConstants.rainbow_azimuth_right_hint)
                    .setVisibility(if (java.lang.Double.isNaN(BearingRangeCache.rightBearing42)) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * activity is assigned before the !!, so a null argument stores null and then throws. The
     * layout is inflated with no parent.
     */
    fun inflateView(mainActivity: MainActivity?) {
        this.activity = mainActivity

        this._view = mainActivity!!.layoutInflater.inflate(LayoutRes.ephemeris_rainbow, null)

        val rainbowView = this.view

        if (rainbowView != null) {
            // Info popup on the light icon and the elevation/azimuth values.
            val lightIcon = rainbowView.findViewById<View>(ViewIdConstants.enable_light)
            val elevationTextView = rainbowView.findViewById<View>(ViewIdConstants.text_elevation)
            val azimuthTextView = rainbowView.findViewById<View>(ViewIdConstants.text_azimuth)
            // Every tap passes the elevation view as the text source and the tapped view as the
            // anchor, so tapping the icon or azimuth still formats the elevation text.
            val rainbowInfoClickListener = View.OnClickListener { v ->
                onRainbowInfoClick(elevationTextView, v)
            }
            lightIcon.setOnClickListener(rainbowInfoClickListener)
            elevationTextView.setOnClickListener(rainbowInfoClickListener)
            azimuthTextView.setOnClickListener(rainbowInfoClickListener)

            val rainbowElevationViewId = ViewIdConstants.rainbow_elevation
            // The suppliers are lambdas, so their values come from BearingRangeCache at the time
            // of each click.
            ShootingControls.bindElevationClicks(
                rainbowView, { rainbowElevationTitle() },
                rainbowElevationViewId, { rainbowElevationFallback() }
            )

            // Rainbow settings button → preferences.
            rainbowView.findViewById<View>(ViewIdConstants.enable_rainbow)
                .setOnClickListener { view -> openRainbowSettings(view) }

            // Long-press on the light icon or the elevation/azimuth values sets up the finder
            // for the current Sun event or Moon phase.
            val rainbowLightLongPress = { view: View -> onRainbowLongPress(view) }
            // Each view gets its own ClickThrottle wrapper around the same long-press lambda.
            lightIcon.setOnLongClickListener(ClickThrottle.createLongClickListener(rainbowLightLongPress))
            elevationTextView.setOnLongClickListener(ClickThrottle.createLongClickListener(rainbowLightLongPress))
            azimuthTextView.setOnLongClickListener(ClickThrottle.createLongClickListener(rainbowLightLongPress))

            // Second elevation binding on the same rainbow_elevation view, with the label and
            // value suppliers and a null final argument.
            ShootingControls.bindElevationClicks(
                rainbowView, { rainbowElevationLabel() },
                rainbowElevationViewId, { rainbowElevationValue() }, null
            )

            // Left / centre / right rainbow azimuths.
            ShootingControls.bindAzimuthClicks(
                rainbowView, { rainbowAzimuthLeftLabel() },
                ViewIdConstants.rainbow_azimuth_left, { rainbowAzimuthLeftValue() }, null
            )

            // Centre azimuth uses bearingCenter; the left and right bindings follow the same
            // pattern with their own bearings.
            ShootingControls.bindAzimuthClicks(
                rainbowView, { rainbowAzimuthCenterLabel() },
                ViewIdConstants.rainbow_azimuth_center, { rainbowAzimuthCenterValue() }, null
            )

            ShootingControls.bindAzimuthClicks(
                rainbowView, { rainbowAzimuthRightLabel() },
                ViewIdConstants.rainbow_azimuth_right, { rainbowAzimuthRightValue() }, null
            )

            // Help button → rainbow help dialog.
            rainbowView.findViewById<View>(ViewIdConstants.help)
                .setOnClickListener { view -> showRainbowHelp(view) }
        }
    }

    companion object {
        /**
         * Altitude threshold used for both the Sun and the Moon in the rainbow and finder checks.
         */
        private const val SUN_AT_HORIZON = -0.83
    }
}

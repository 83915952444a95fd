/*
 * Builds and maintains a panel that shows the heights of three cloud layers (low, medium, high)
 * and the related sky-point distances for the Sun, the Moon or the "MWC" mode. attachActivity must
 * run first: it inflates the layout, keeps the activity and the view, and wires every click and
 * long-click handler. The handlers edit the shared SunMoonPoints.instance and then ask the mode
 * controller to refresh. refreshDistanceLabels reads the same shared object back into the labels.
 * refreshDistanceLabels and resolveDistance each turn SkyMode.Auto into a concrete mode with the
 * same altitude tests, so the displayed values and the long-click targets agree.
 */
package app.ephemeris

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.calendar.TimeUtils
import app.common.AppHelper
import app.common.Dialogs
import app.common.ShareUtils
import app.common.TextHelper
import app.geo.LatLng2
import app.minezo.TextFormatter
import app.ephemeris.SunMoonPoints.SkyMode
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.AppNavigator
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * Handles the cloud-altitude and cloud-distance panel.
 */
class CloudPanel {
    /**
     * Set only by attachActivity. Reading it earlier throws UninitializedPropertyAccessException.
     * refreshDistanceLabels avoids that because it checks cloudView for null before it touches the
     * activity.
     */
    private lateinit var activity: MainActivity
    /**
     * Stays null until attachActivity inflates the layout. getCloudView and refreshDistanceLabels
     * use null to mean "no panel yet".
     */
    private var cloudView: View? = null

    /**
     * Call once per activity before anything else. Calling it again inflates a new view and
     * replaces both fields, and the listeners on the old view still point at the old activity.
     */
    fun attachActivity(activity: MainActivity) {
        this.activity = activity
        // Inflated with no parent, so the caller must add the view returned by getCloudView to a
        // container itself.
        val cloudView = activity.layoutInflater.inflate(LayoutRes.ephemeris_clouds, null)
        this.cloudView = cloudView

        // All wiring below is skipped when inflation yields null. The panel then stays inert, and
        // refreshDistanceLabels returns at once.
        if (cloudView != null) {
            val low = cloudView.findViewById<View>(ViewIdConstants.cloud_low)
            val medium = cloudView.findViewById<View>(ViewIdConstants.cloud_medium)
            val high = cloudView.findViewById<View>(ViewIdConstants.cloud_high)

            // A tap opens a numeric input dialog that starts from the stored low-layer height.
            low.setOnClickListener { view ->
                val title = activity.getString(StringResourceIds.text_cloud_height)
                val prompt = activity.getString(StringResourceIds.text_input_cloud_height)
                val initial = SunMoonPoints.instance.altitudeLow
                val noPref = activity.getString(StringResourceIds.text_clouds_low)
                // The three numbers after the no-preference label change from layer to layer. The
                // low band ends at 2000, where the medium band begins, and the medium band ends at
                // 6000, where the high band begins. Keep those boundaries in step if one band is
                // changed.
                AppNavigator.showInputDialog(
                    activity,
                    title,
                    prompt,
                    initial,
                    noPref,
                    0.0,
                    2000.0,
                    2000.0
                ) { result -> activity.runInBatch {
                    // The write and the refresh run together inside runInBatch. The !! on
                    // modeController throws NullPointerException if no controller has been set.
                    SunMoonPoints.instance.altitudeLow = result
                    MainActivity.instance.modeController!!.refresh()
                }
                }
            }

            // Same flow as the low layer, but it reads and writes altitudeMid.
            medium.setOnClickListener {
                val title = activity.getString(StringResourceIds.text_cloud_height)
                val prompt = activity.getString(StringResourceIds.text_input_cloud_height)
                val initial = SunMoonPoints.instance.altitudeMid
                val noPref = activity.getString(StringResourceIds.text_clouds_medium)
                AppNavigator.showInputDialog(
                    activity,
                    title,
                    prompt,
                    initial,
                    noPref,
                    2000.0,
                    6000.0,
                    4000.0
                ) { result -> activity.runInBatch {
                    SunMoonPoints.instance.altitudeMid = result
                    MainActivity.instance.modeController!!.refresh()
                }
                }
            }

            // Same flow again for altitudeHigh, with the widest band (6000 to 20000).
            high.setOnClickListener {
                val title = activity.getString(StringResourceIds.text_cloud_height)
                val prompt = activity.getString(StringResourceIds.text_input_cloud_height)
                val initial = SunMoonPoints.instance.altitudeHigh
                val noPref = activity.getString(StringResourceIds.text_clouds_high)
                AppNavigator.showInputDialog(
                    activity,
                    title,
                    prompt,
                    initial,
                    noPref,
                    6000.0,
                    20000.0,
                    6000.0
                ) { result -> activity.runInBatch {
                    SunMoonPoints.instance.altitudeHigh = result
                    MainActivity.instance.modeController!!.refresh()
                }
                }
            }

            // One listener is shared by the mode label and both hint rows, so tapping any of the
            // three opens the same chooser.
            val distanceClick = View.OnClickListener {
                val titleRes = StringResourceIds.title_choose_one
                val modes = ArrayResources.cloud_cover
                // The current mode's ordinal preselects a row. This only works if the cloud_cover
                // array lists its items in the same order as SkyMode's entries.
                val current = SunMoonPoints.instance.mode.ordinal
                Dialogs.showItemsFromArrayRes(
                    activity, modes, titleRes, current, { which -> activity.runInBatch {
                        // The chosen row index is used directly as an index into SkyMode.entries.
                        // If the array had more rows than the enum has entries, this would throw
                        // ArrayIndexOutOfBoundsException.
                        SunMoonPoints.instance.mode = SkyMode.entries.toTypedArray()[which]
                        MainActivity.instance.modeController!!.refresh()
                    } },
                    StringResourceIds.action_cancel
                )
            }

            // The layer names are shown with L, M and H suffixes.
            TextHelper.setTextById(cloudView, ViewIdConstants.cloud_low_hint, activity.getString(StringResourceIds.text_clouds_low) + " (L)")
            TextHelper.setTextById(cloudView, ViewIdConstants.cloud_medium_hint, activity.getString(StringResourceIds.text_clouds_medium) + " (M)")
            TextHelper.setTextById(cloudView, ViewIdConstants.cloud_high_hint, activity.getString(StringResourceIds.text_clouds_high) + " (H)")
            cloudView.findViewById<View>(ViewIdConstants.enable_distance).setOnClickListener(distanceClick)
            cloudView.findViewById<View>(ViewIdConstants.enable_distance_hint).setOnClickListener(distanceClick)
            cloudView.findViewById<View>(ViewIdConstants.enable_distance_hint_bottom).setOnClickListener(distanceClick)

            // A long click on a layer's height label passes that layer's resolved sky point and
            // the current time to the weather chooser. The lambda's value is whatever
            // showWeatherChooser returns, and that value tells Android whether the long click was
            // consumed.
            cloudView.findViewById<View>(ViewIdConstants.cloud_low).setOnLongClickListener {
                // Index 0 selects the low point, 1 the medium point and 2 the high point; see
                // resolveDistance.
                val point = resolveDistance(0)
                AppHelper.showWeatherChooser(MainActivity.instance, point, TimeUtils.now().time, TextFormatter.format(point).toString())
            }
            cloudView.findViewById<View>(ViewIdConstants.cloud_medium).setOnLongClickListener {
                val point = resolveDistance(1)
                AppHelper.showWeatherChooser(MainActivity.instance, point, TimeUtils.now().time, TextFormatter.format(point).toString())
            }
            cloudView.findViewById<View>(ViewIdConstants.cloud_high).setOnLongClickListener {
                val point = resolveDistance(2)
                AppHelper.showWeatherChooser(MainActivity.instance, point, TimeUtils.now().time, TextFormatter.format(point).toString())
            }

            // A long click on a distance label copies the formatted point to the clipboard.
            cloudView.findViewById<View>(ViewIdConstants.low_distance).setOnLongClickListener { view ->
                val point = resolveDistance(0)
                // Returning false when no point resolves (for example, Auto mode with no matching
                // condition) leaves the long click unconsumed, so nothing is copied.
                if (point != null) {
                    ShareUtils.copyToClipboard(view.context, TextFormatter.format(point))
                    true
                } else {
                    false
                }
            }
            cloudView.findViewById<View>(ViewIdConstants.medium_distance).setOnLongClickListener { view ->
                val point = resolveDistance(1)
                if (point != null) {
                    ShareUtils.copyToClipboard(view.context, TextFormatter.format(point))
                    true
                } else {
                    false
                }
            }
            cloudView.findViewById<View>(ViewIdConstants.high_distance).setOnLongClickListener { view ->
                val point = resolveDistance(2)
                if (point != null) {
                    ShareUtils.copyToClipboard(view.context, TextFormatter.format(point))
                    true
                } else {
                    false
                }
            }

            // The help button shows a fixed titled message with a close action.
            cloudView.findViewById<View>(ViewIdConstants.help).setOnClickListener {
                Dialogs.showTitledMessage(
                    activity,
                    StringResourceIds.ephemeris_pages_cloud_distance,
                    activity.getString(StringResourceIds.help_cloud_distance),
                    StringResourceIds.action_close
                )
            }
        }
    }

    /**
     * Rewrites every label from SunMoonPoints.instance. It does nothing before attachActivity has
     * produced a view.
     */
    fun refreshDistanceLabels() {
        val ctx = cloudView ?: return
        val skyPoints = SunMoonPoints.instance
        // In Auto mode the tests are tried in order. Sun altitude -0.5 gives Sun. Sun altitude -5
        // with moon altitude 10 gives Moon. Sun altitude -15, moon altitude -3 and transit
        // altitude 20 give MWC. Sun altitude -5 with moon altitude -3 stays Auto, because MWC also
        // needs the sun at or below -12.
        val resolvedMode = when (skyPoints.mode) {
            SkyMode.Auto -> {
                val calculated = PlanSettings.sunCalc
                when {
                    calculated.sunAltitude >= -0.83 -> SkyMode.Sun
                    calculated.moonAltitude >= 0.0 -> SkyMode.Moon
                    // TransitCache's entry altitude is checked only after the Sun and Moon tests
                    // have failed.
                    TransitCache.instance.entry.altitude >= 0.0 && calculated.sunAltitude <= -12.0 -> SkyMode.MWC
                    else -> SkyMode.Auto
                }
            }
            else -> skyPoints.mode
        }
        // An Auto mode that stays unresolved shows the unknown-value text in place of a mode name.
        val modeLabelId = when (resolvedMode) {
            SkyMode.Sun -> StringResourceIds.text_block_sun_cloud_distance
            SkyMode.Moon -> StringResourceIds.text_block_moon_cloud_distance
            SkyMode.MWC -> StringResourceIds.text_block_mwc_cloud_distance
            SkyMode.Auto -> StringResourceIds.text_unknown_value
        }
        TextHelper.setTextById(ctx, ViewIdConstants.enable_distance, activity.resources.getString(modeLabelId))

        val lowCloud = ctx.findViewById<TextView>(ViewIdConstants.cloud_low)
        val midCloud = ctx.findViewById<TextView>(ViewIdConstants.cloud_medium)
        val highCloud = ctx.findViewById<TextView>(ViewIdConstants.cloud_high)
        // A negative stored height means no cloud layer and shows the no-clouds text. Any other
        // height is multiplied by 1000 before formatting, so a stored 1.5 is passed as 1500.
        lowCloud.text = if (skyPoints.altitudeLow < 0) activity.getString(
            StringResourceIds.text_clouds_no
        ) else StringUtils.formatAltitudeInt(
            MainActivity.getUnitNames(),
            skyPoints.altitudeLow * 1000
        )
        midCloud.text = if (skyPoints.altitudeMid < 0) activity.getString(
            StringResourceIds.text_clouds_no
        ) else StringUtils.formatAltitudeInt(
            MainActivity.getUnitNames(),
            skyPoints.altitudeMid * 1000
        )
        highCloud.text = if (skyPoints.altitudeHigh < 0) activity.getString(
            StringResourceIds.text_clouds_no
        ) else StringUtils.formatAltitudeInt(
            MainActivity.getUnitNames(),
            skyPoints.altitudeHigh * 1000
        )

        val lowDist = ctx.findViewById<TextView>(ViewIdConstants.low_distance)
        val midDist = ctx.findViewById<TextView>(ViewIdConstants.medium_distance)
        val highDist = ctx.findViewById<TextView>(ViewIdConstants.high_distance)
        // The three distance labels follow the resolved mode. A NaN from a getter shows the
        // unknown-value text for that label only. Non-NaN values are also multiplied by 1000.
        when (resolvedMode) {
            SkyMode.Sun -> {
                lowDist.text = if (skyPoints.getSunLowAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getSunLowAlt() * 1000
                )
                midDist.text = if (skyPoints.getSunMidAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getSunMidAlt() * 1000
                )
                highDist.text = if (skyPoints.getSunHighAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getSunHighAlt() * 1000
                )
            }
            SkyMode.Moon -> {
                lowDist.text = if (skyPoints.getMoonLowAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getMoonLowAlt() * 1000
                )
                midDist.text = if (skyPoints.getMoonMidAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getMoonMidAlt() * 1000
                )
                highDist.text = if (skyPoints.getMoonHighAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getMoonHighAlt() * 1000
                )
            }
            SkyMode.MWC -> {
                lowDist.text = if (skyPoints.getNightLowAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getNightLowAlt() * 1000
                )
                midDist.text = if (skyPoints.getNightMidAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getNightMidAlt() * 1000
                )
                highDist.text = if (skyPoints.getNightHighAlt().isNaN()) activity.getString(
                    StringResourceIds.text_unknown_value
                ) else StringUtils.formatDistanceLarge(
                    MainActivity.getUnitNames(),
                    skyPoints.getNightHighAlt() * 1000
                )
            }
            // Auto with no resolved mode blanks all three distances to the unknown-value text,
            // with no getter called.
            SkyMode.Auto -> {
                lowDist.text = activity.resources.getString(StringResourceIds.text_unknown_value)
                midDist.text = activity.resources.getString(StringResourceIds.text_unknown_value)
                highDist.text = activity.resources.getString(StringResourceIds.text_unknown_value)
            }
        }

        // These hint rows always read the Sun distance getters, whatever the resolved mode is.
        val lowHint = ctx.findViewById<TextView>(ViewIdConstants.low_distance_hint)
        val midHint = ctx.findViewById<TextView>(ViewIdConstants.medium_distance_hint)
        val highHint = ctx.findViewById<TextView>(ViewIdConstants.high_distance_hint)
        // A value such as 2.4 is passed on as 2400. NaN shows the unknown-value text.
        lowHint.text = if (skyPoints.getSunLowDistance().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else StringUtils.formatDistanceUnits(
            MainActivity.getUnitNames(),
            skyPoints.getSunLowDistance() * 1000
        )
        midHint.text = if (skyPoints.getSunMidDistance().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else StringUtils.formatDistanceUnits(
            MainActivity.getUnitNames(),
            skyPoints.getSunMidDistance() * 1000
        )
        highHint.text = if (skyPoints.getSunHighDistance().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else StringUtils.formatDistanceUnits(
            MainActivity.getUnitNames(),
            skyPoints.getSunHighDistance() * 1000
        )

        // Each bottom hint joins a formatted cutoff distance and a scale with "/". The cutoff is
        // multiplied by 1000 and the scale is negated, so a cutoff of 12.3 with a scale of 4
        // passes 12300 and -4. Only a NaN cutoff triggers the unknown-value text; the scale is not
        // checked for NaN.
        val lowHintBottom = ctx.findViewById<TextView>(ViewIdConstants.low_distance_hint_bottom)
        val midHintBottom = ctx.findViewById<TextView>(ViewIdConstants.medium_distance_hint_bottom)
        val highHintBottom = ctx.findViewById<TextView>(ViewIdConstants.high_distance_hint_bottom)
        lowHintBottom.text = if (skyPoints.getLowCutoff().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else TextUtils.concat(
            StringUtils.formatDistanceUnits(
                MainActivity.getUnitNames(),
                skyPoints.getLowCutoff() * 1000
            ),
            "/",
            StringUtils.formatScale(-skyPoints.getLowScale())
        )
        midHintBottom.text = if (skyPoints.getMidCutoff().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else TextUtils.concat(
            StringUtils.formatDistanceUnits(
                MainActivity.getUnitNames(),
                skyPoints.getMidCutoff() * 1000
            ),
            "/",
            StringUtils.formatScale(-skyPoints.getMidScale())
        )
        highHintBottom.text = if (skyPoints.getHighCutoff().isNaN()) activity.getString(
            StringResourceIds.text_unknown_value
        ) else TextUtils.concat(
            StringUtils.formatDistanceUnits(
                MainActivity.getUnitNames(),
                skyPoints.getHighCutoff() * 1000
            ),
            "/",
            StringUtils.formatScale(-skyPoints.getHighScale())
        )
    }

    /**
     * Returns null until attachActivity has inflated the layout, or if inflation failed.
     */
    fun getCloudView(): View? = cloudView

    /**
     * Maps a layer index (0 for low, 1 for medium, 2 for high) to the sky point of the resolved
     * mode. Any other index, or an Auto mode that stays unresolved, returns null. The long-click
     * handlers depend on that null result.
     */
    private fun resolveDistance(index: Int): LatLng2? {
        val points = SunMoonPoints.instance
        // This repeats the Auto resolution in refreshDistanceLabels test for test. If the two
        // copies drift apart, a long click would act on a different mode from the one shown on
        // screen.
        val mode = when (points.mode) {
            SkyMode.Auto -> {
                val calculated = PlanSettings.sunCalc
                when {
                    calculated.sunAltitude >= -0.83 -> SkyMode.Sun
                    calculated.moonAltitude >= 0.0 -> SkyMode.Moon
                    TransitCache.instance.entry.altitude >= 0.0 && calculated.sunAltitude <= -12.0 -> SkyMode.MWC
                    else -> SkyMode.Auto
                }
            }
            else -> points.mode
        }
        // The getters may still return null for a concrete mode, and the distance-label handlers
        // treat that case the same as an unresolved Auto.
        return when (mode) {
            SkyMode.Sun -> when (index) {
                0 -> points.getSunPointLow()
                1 -> points.getSunPointMid()
                2 -> points.getSunPointHigh()
                else -> null
            }
            SkyMode.Moon -> when (index) {
                0 -> points.getMoonPointLow()
                1 -> points.getMoonPointMid()
                2 -> points.getMoonPointHigh()
                else -> null
            }
            SkyMode.MWC -> when (index) {
                0 -> points.getNightPointLow()
                1 -> points.getNightPointMid()
                2 -> points.getNightPointHigh()
                else -> null
            }
            SkyMode.Auto -> null
        }
    }
}

/*
 * Builds and updates an ephemeris card that shows the light source, the elevation value, the
 * subject height, the shadow value and the current light condition. attach must run first: it
 * stores the activity, inflates the layout and wires every click handler. refresh then reads the
 * shared LightingState and PlanSettings objects and writes text, colours, visibility and sizes.
 * Most handlers change LightingState or the subject height and then call modeController.redraw().
 * The priority, shadow and height changes are passed through activity.runInBatch rather than
 * applied directly in the callback.
 */
package app.ephemeris

import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.common.AppHelper
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import app.ephemeris.LightingState.LightType
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.anim as AnimationResources
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.dimen as DimenRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

class EphemerisLightShadowCard {
    /**
     * Stays null until attach inflates the layout, and refresh returns early while it is null. The
     * private setter means only this class assigns it.
     */
    var view: View? = null
        private set
    /**
     * Assigned in attach before view is set, so refresh and the listeners, which need a non-null
     * view, never read it uninitialised.
     */
    private lateinit var activity: MainActivity
    private fun onBuildingShadowClick(v: View) {
        activity.runInBatch { toggleBuildingShadow(v) }
    }

    private fun toggleBuildingShadow(v: View) {
        val lightingState = LightingState
        // Flips the shared flag. refresh mirrors it as the selected state of the shadow text, and
        // the toast below is chosen from the new value.
        lightingState.enabled = !lightingState.enabled
        val resid = if (lightingState.enabled) StringResourceIds.toast_show_building_shadow else StringResourceIds.toast_hide_building_shadow
        Toaster.showAtView(activity, v, activity.getString(resid))
        val fragment = MainActivity.instance.modeController
        fragment.redraw()
    }

    /**
     * Without a network connection, this shows a toast and returns before any state or view is
     * touched.
     */
    private fun onTapToCheckClick(textView: TextView, v: View) {
        if (AppHelper.isNetworkAvailable(activity) == false) {
            Toaster.show(activity, activity.getString(StringResourceIds.toast_no_network))
            return
        }
        val lightingState = LightingState
        // While loading is true, refresh(true) skips the shadow-capable branch, so the "updating"
        // text set here is not replaced by the tap-to-check prompt.
        lightingState.loading = true
        textView.text = activity.getString(StringResourceIds.text_updating)
        textView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.info))
        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity, AnimationResources.blink)
        // The blink starts only when an animation object is returned. It keeps running until a
        // non-shadow branch of refresh calls clearAnimation.
        if (hyperspaceJumpAnimation != null) {
            textView.startAnimation(hyperspaceJumpAnimation)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(DimenRes.ephemerisText).toFloat())
        // refresh picks the larger text size for this view from isSelected, which matches the size
        // set on the line above.
        textView.isSelected = true
        val fragment = MainActivity.instance.modeController
        fragment.redraw()
    }

    private fun onLightConditionClick(v: View) {
        activity.showElevationProfile()
    }

    private fun onLightSourceClick(v: View) {
        // The dialog preselects the current priority by ordinal. The light_priority array must
        // list items in the same order as LightPriority.entries, because this call, applyPriority
        // and refresh all index one by the other's position.
        Dialogs.showItemsFromArrayRes(activity, ArrayResources.light_priority, StringResourceIds.title_choose_one,
                LightingState.priority.ordinal, { i -> onPrioritySelected(i as Int) }, StringResourceIds.action_cancel)
    }

    private fun onPrioritySelected(which: Int) {
        activity.runInBatch { applyPriority(which) }
    }

    private fun applyPriority(which: Int) {
        val lightingState = LightingState
        // The index from the dialog maps straight onto the enum, so which 1 selects the second
        // entry. An index outside entries throws.
        lightingState.priority = LightingState.LightPriority.entries.get(which)
        val fragment = MainActivity.instance.modeController
        fragment.redraw()
    }

    private fun onHeightClick(v: View) {
        MapFragment.showSubjectHeightDialog(activity, null)
    }

    private fun onHeightLongClick(v: View): Boolean {
        // Returning false leaves the long press unconsumed, and no picker opens while the clock is
        // locked.
        if (activity.warnIfClockLocked()) {
            return false
        }
        val fragment = activity.modeController
        // The picker starts from PlanSettings.sunAngleOffset, the same value refresh multiplies by
        // 1000 to show the height. The result is cast to Double? before it is handled.
        fragment.pickValue(activity.getString(StringResourceIds.title_subject_height), PlanSettings.sunAngleOffset, { i -> onSubjectHeightSelected(i as Double?) })
        return true
    }

    private fun onSubjectHeightSelected(result: Double?) {
        activity.runInBatch { applySubjectHeight(result) }
    }

    private fun applySubjectHeight(result: Double?) {
        // A null result leaves the subject height unchanged.
        if (result != null) {
            activity.setSubjectHeight(result)
        }
    }

    private fun onElevationClick(v: View) {
        val sunCalc = PlanSettings.sunCalc
        // The sun casts the shadow when above the horizon, the moon when it is up and the sun is well below
        if (sunCalc.sunElevation >= -0.83 || sunCalc.moonElevation >= -0.83 && sunCalc.sunElevation < -9) {
            // Sun at 20 gives the sun label. Sun at -12 with moon at 5 gives the moon label.
            val resid = if (sunCalc.sunElevation >= 0) StringResourceIds.text_sun else StringResourceIds.text_moon
            val sunOrMoon = PluralText.getLabel(activity, resid)
            // The cast holds because this handler is registered only on text_elevation, a
            // TextView. Its current text is inserted into the toast.
            Toaster.showAtView(activity, v, StringFormatter.format(activity.getString(StringResourceIds.toast_shadow), sunOrMoon, (v as TextView).text))
        } else {
            Toaster.showAtView(activity, v, activity.getString(StringResourceIds.toast_no_shadow))
        }
    }

    /**
     * The flag matters only for the three shadow-capable light types. There, true resets the
     * condition and prompt views unless a check is loading, and false leaves those views as they
     * were.
     */
    fun refresh(refresh: Boolean = false) {
        val v = view ?: return

        val lightingState = LightingState
        val priorities = activity.resources.getStringArray(ArrayResources.light_priority)
        // The label is taken by enum ordinal, using the same array the priority dialog shows.
        TextHelper.setText(v, ViewIdConstants.light_source, priorities[lightingState.priority.ordinal])

        val calculator = lightingState.getCalculator()
        TextHelper.setDrawable(v, ViewIdConstants.light_source, SkyBitmaps.getLightSourceDrawable(activity, calculator.sunElevation,
                calculator.moonElevation, calculator.moonAzimuth, calculator.moonAltitude, lightingState.priority))

        val textElevation = v.findViewById<TextView>(ViewIdConstants.text_elevation)
        val textElevationHint = v.findViewById<View>(ViewIdConstants.text_elevation_hint)
        // A NaN altitude shows the unknown value and hides both hints. Otherwise
        // MapFragment.updateHeightHint fills the height hint.
        if (lightingState.altitude.isNaN()) {
            textElevation.text = activity.getString(StringResourceIds.text_unknown_value)
            textElevationHint.visibility = View.GONE
            v.findViewById<View>(ViewIdConstants.hint_height).visibility = View.GONE
        } else {
            textElevation.text = StringUtils.formatDecimal(lightingState.altitude)
            textElevationHint.visibility = View.VISIBLE
            MapFragment.updateHeightHint(v, ViewIdConstants.hint_height, lightingState.altitude)
        }
        v.findViewById<TextView>(ViewIdConstants.text_height).setText(StringUtils.formatAltitude(MainActivity.unitNames, PlanSettings.sunAngleOffset * 1000))

        val textShadow = v.findViewById<TextView>(ViewIdConstants.text_shadow)
        val textShadowHint = v.findViewById<View>(ViewIdConstants.text_shadow_hint)
        // NaN < 0 is false, so the explicit isNaN check is needed for NaN to reach the
        // unknown-value branch.
        if (lightingState.altitude < 0 || lightingState.altitude.isNaN()) {
            textShadow.text = activity.getString(StringResourceIds.text_unknown_value)
            textShadowHint.visibility = View.GONE
        } else {
            // The shown value is lightingState.azimuth multiplied by 1000 and formatted with the
            // current unit names.
            textShadow.text = StringUtils.formatWithUnits(MainActivity.unitNames, lightingState.azimuth * 1000)
            textShadowHint.visibility = View.VISIBLE
        }
        // A selected shadow view marks that the building shadow is switched on.
        textShadow.isSelected = lightingState.enabled

        val tapToCheckTextView = v.findViewById<TextView>(ViewIdConstants.tap_to_check)
        val lightConditionTextView = v.findViewById<TextView>(ViewIdConstants.light_condition)
        // Every LightType has its own branch. All non-shadow branches clear the blink and deselect
        // the prompt, so a check started by a tap ends visibly once a result type arrives.
        when (lightingState.lightType) {
            LightType.MoonLightOrShadow, LightType.GoldenSunLightOrShadow, LightType.SunLightOrShadow -> {
                // When not refreshing or while loading, nothing here is touched, so the blinking
                // "updating" prompt from onTapToCheckClick survives plain refreshes.
                if (refresh && !lightingState.loading) {
                    lightConditionTextView.text = null
                    lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.info))

                    tapToCheckTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                    tapToCheckTextView.text = activity.getString(StringResourceIds.text_tap_to_check)
                    tapToCheckTextView.visibility = View.VISIBLE
                }
            }
            LightType.Error -> {
                lightConditionTextView.text = null
                tapToCheckTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.error_value))
                // The error label is joined with the retry text, and the prompt stays visible so a
                // tap can run the check again.
                tapToCheckTextView.text = lightingState.label + " " + activity.getString(StringResourceIds.text_tap_to_retry)
                tapToCheckTextView.visibility = View.VISIBLE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.Invisible -> {
                // Invisible, InTwilights and StarLight show only a fixed label in the info colour
                // and hide the prompt.
                lightConditionTextView.text = activity.getString(StringResourceIds.text_not_visible)
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.info))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.InTwilights -> {
                lightConditionTextView.text = activity.getString(StringResourceIds.text_in_twilight)
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.info))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.StarLight -> {
                lightConditionTextView.text = activity.getString(StringResourceIds.text_starlight)
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.info))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }

            LightType.MoonLight -> {
                // The sunlight, moonlight and shadow branches use the editable colour and append
                // the tap-for-details text. The condition view opens the elevation profile when
                // tapped.
                lightConditionTextView.text = StringFormatter.format(activity.getString(StringResourceIds.text_in_moonlight),
                        activity.getString(StringResourceIds.text_tap_for_details))
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.GoldenSunLight -> {
                // Golden sunlight and both shadow types also insert lightingState.offset,
                // formatted as a decimal, into their text.
                lightConditionTextView.text = StringFormatter.format(activity.getString(StringResourceIds.text_in_golden_sunlight),
                        StringUtils.formatDecimal(lightingState.offset),
                        activity.getString(StringResourceIds.text_tap_for_details))
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.SunLight -> {
                lightConditionTextView.text = StringFormatter.format(activity.getString(StringResourceIds.text_in_sunlight),
                        activity.getString(StringResourceIds.text_tap_for_details))
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.InMoonShadow -> {
                lightConditionTextView.text = StringFormatter.format(activity.getString(StringResourceIds.text_in_shadow),
                        StringUtils.formatDecimal(lightingState.offset),
                        activity.getString(StringResourceIds.text_tap_for_details))
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
            LightType.InSunShadow -> {
                lightConditionTextView.text = StringFormatter.format(activity.getString(StringResourceIds.text_in_shadow),
                        StringUtils.formatDecimal(lightingState.offset),
                        activity.getString(StringResourceIds.text_tap_for_details))
                lightConditionTextView.setTextColor(ResourceHelper.getColor(MainActivity.instance, ColorRes.editable_value))
                tapToCheckTextView.visibility = View.GONE
                tapToCheckTextView.clearAnimation()
                tapToCheckTextView.isSelected = false
            }
        }
        // A selected prompt, which only onTapToCheckClick sets, gets ephemerisText. Every branch
        // that deselects it drops it back to smallestText.
        tapToCheckTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(if (tapToCheckTextView.isSelected) DimenRes.ephemerisText else DimenRes.smallestText).toFloat())
    }

    fun attach(activity: MainActivity) {
        this.activity = activity
        // The layout is inflated with no parent, so the caller must add view to its own container.
        this.view = activity.layoutInflater.inflate(LayoutRes.ephemeris_light_shadow, null)
        this.view?.let {
            it.findViewById<View>(ViewIdConstants.light_source).setOnClickListener { e -> onLightSourceClick(e) }
            val heightTextView = it.findViewById<View>(ViewIdConstants.text_height)
            heightTextView.setOnClickListener { e -> onHeightClick(e) }
            heightTextView.setOnLongClickListener { e -> onHeightLongClick(e) }
            it.findViewById<View>(ViewIdConstants.text_elevation).setOnClickListener { e -> onElevationClick(e) }
            it.findViewById<View>(ViewIdConstants.text_shadow).setOnClickListener { e -> onBuildingShadowClick(e) }
            val tapToCheckTextView = it.findViewById<TextView>(ViewIdConstants.tap_to_check)
            // The handler receives the TextView found here, so it can restyle the prompt without a
            // lookup.
            tapToCheckTextView.setOnClickListener({ e -> onTapToCheckClick(tapToCheckTextView, e) })

            val lightConditionTextView = it.findViewById<View>(ViewIdConstants.light_condition)
            // Tapping the light condition text opens the elevation profile through the activity.
            val elevationClickListener = View.OnClickListener { e -> onLightConditionClick(e) }
            lightConditionTextView.setOnClickListener(elevationClickListener)
        }
    }
}

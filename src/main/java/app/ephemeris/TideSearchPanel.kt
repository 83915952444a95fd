/*
 * Builds and drives the tide search panel. attach inflates the layout and wires its buttons,
 * updateViews redraws the labels and pager from the shared SolarState, and the previous and next
 * buttons step through the current search results by moving the calendar time. The tide height is
 * chosen in a dialog whose TideHeightInput binder maps radio choices to values in
 * SolarState.altitude: NaN for either tide, Double.MAX_VALUE for high, -Double.MAX_VALUE for low,
 * otherwise a number. Storing a new height asks the mode controller to refresh results. attach
 * must run before the other methods, because they dereference the activity with !!.
 */
package app.ephemeris

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.calendar.CalendarController
import app.common.DialogUtils
import app.common.Dialogs
import app.common.Toaster
import app.util.StringFormatter
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.PressListener as TouchFeedbackListener
import com.dorvodor.photographertools.common.list.ResultListActivity

class TideSearchPanel {

    /**
     * Set only by attach; until then every handler that uses activity!! would throw.
     */
    private var activity: MainActivity? = null
    /**
     * Stays null until attach inflates the layout, and updateSelectedIndex and updateViews do
     * nothing while it is null.
     */
    var rootView: View? = null
        private set

    /**
     * Flips the global showCompassTape flag, then shows a popup naming the new state next to the
     * tapped view.
     */
    private fun onEnableTideClick(v: View) {
        AppSettings.showCompassTape = !AppSettings.showCompassTape
        activity!!.let {
            Toaster.showPopup(
                it, v, it.getString(
                    if (AppSettings.showCompassTape) {
                        StringResourceIds.toast_show_tide
                    } else {
                        StringResourceIds.toast_hide_tide
                    }
                )
            )
        }
        // The tide panel and the overlay both read the flag, so they are redrawn only after it has
        // been flipped.
        MainActivity.instance.modeController!!.tidePanel.updateView()
        activity!!.updateTideOverlay(false)
    }

    private fun onTideStationClick(v: View) {
        TidePanel.showStations()
    }

    private fun showTideHeightDialog(v: View) {
        // The dialog opens with the current SolarState.altitude, so the binder's writeValue can
        // preselect the matching radio button, and applyTideHeight receives the result.
        Dialogs.showInputDialogFromBinder(activity!!, StringResourceIds.title_tide_height, -1, LayoutRes.input_tide_height, TideHeightInput(this), StringResourceIds.action_set, ViewIdConstants.clear, SolarState.altitude, ::applyTideHeight)
    }

    /**
     * userData is not read; the value is whatever TideHeightInput.readValue returned, cast back to
     * Double?.
     */
    private fun applyTideHeight(newValue: Any?, userData: Int) {
        // The store runs inside runInBatch, so the refresh it triggers happens as part of that
        // batch.
        activity!!.runInBatch {
            storeTideHeight(newValue as Double?)
        }
    }

    private fun storeTideHeight(value: Double?) {
        // A null result becomes 0.0, which is an ordinary height and none of the NaN or
        // ±Double.MAX_VALUE choices.
        SolarState.altitude = value ?: 0.0
        MainActivity.instance.modeController!!.refreshResults()
    }

    private fun onPreviousClick(v: View) {
        moveToTideEvent(true)
    }

    private fun onNextClick(v: View) {
        moveToTideEvent(false)
    }

    /**
     * Only the text of v, the station label passed by attach, is used; the pages view itself is
     * not read.
     */
    private fun openSearchResults(v: View, vp: View) {
        activity!!.let { mainActivity ->
            if (mainActivity.warnIfClockLocked()) {
                return
            }

            val state = SolarState
            // The list opens only when the pending result list exists and holds at least one
            // entry; otherwise the tap does nothing.
            state.result.pending?.let {
                if (it.isNotEmpty()) {
                    val intent = Intent(mainActivity, ResultListActivity::class.java)
                    intent.putExtra("EXTRA_TITLE", (v as TextView).text)
                    // The subtitle fills the formatted string with the height label's current
                    // text, such as the high-tide text or a formatted height.
                    intent.putExtra(
                        "EXTRA_SUB_TITLE",
                        StringFormatter.format(
                            mainActivity.getString(StringResourceIds.title_tide_search_results_subtitle),
                            rootView!!.findViewById<TextView>(ViewIdConstants.text_tide_height).text
                        )
                    )
                    intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.TideSearch.ordinal)
                    // Passing the selected index lets the list activity mark the entry being
                    // shown; it is -1 after a long press clears the selection.
                    intent.putExtra("EXTRA_RESULT_INDEX", state.selected)
                    mainActivity.startActivityForResult(intent, 1012)
                }
            }
        }
    }

    /**
     * A long press drops the picked result, so the result nearest the scene time is shown again,
     * then the views are redrawn.
     */
    private fun onPagesLongClick(v: View): Boolean {
        SolarState.selected = -1
        updateSelectedIndex()
        updateViews()
        // Returning true consumes the long press, so the pages view does not also receive a normal
        // click.
        return true
    }

    /**
     * Precondition: index lies inside state.current and that entry holds a Long under
     * MapKeys.timeKey(); a missing time throws at the !!.
     */
    private fun selectSearchResult(index: Int, state: DraftListHolder) {
        SolarState.selected = index
        CalendarController.setTimeMillis((state.current!![index][MapKeys.timeKey()] as Long?)!!)
    }

    /**
     * moveBackward true steps to the previous result and false to the next, both relative to
     * SolarState.selected.
     */
    fun moveToTideEvent(moveBackward: Boolean) {
        activity!!.apply {
            if (warnIfClockLocked()) {
                return
            }
        }

        val state = SolarState
        // With no current result list the call does nothing.
        state.result.current?.let { results ->
            val newIndex = if (moveBackward) {
                ResultIndexFinder.findPreviousIndex(results, state.selected)
            } else {
                ResultIndexFinder.findNextIndex(results, state.selected)
            }

            // The finder can return an index outside the list, for example -1 when there is no
            // earlier result, and then the selection and time are left unchanged.
            if (newIndex >= 0 && newIndex < results.size) {
                // The selection and calendar move happen inside the ephemeris transaction, and the
                // mode controller's view is refreshed only after it ends.
                activity!!.runWithEphemerisTransaction {
                    selectSearchResult(newIndex, state.result)
                }
                MainActivity.instance.modeController!!.refreshView()
            }
        }

    }

    /**
     * Must be called once before any other member is used; it also initialises SolarState with the
     * activity.
     */
    fun attach(mainActivity: MainActivity) {
        activity = mainActivity
        SolarState.initialize(mainActivity)
        // Inflating with a null parent leaves the root unattached, so the caller must add rootView
        // to a container itself.
        rootView = activity!!.layoutInflater.inflate(LayoutRes.ephemeris_tide_search, null)?.also {

            it.findViewById<View>(ViewIdConstants.enable_tide).setOnClickListener {
                onEnableTideClick(it)
            }

            val tvTideStation = it.findViewById<View>(ViewIdConstants.text_tide_station)
            tvTideStation.setOnClickListener {
                onTideStationClick(it)
            }

            val tvTideHeight = it.findViewById<View>(ViewIdConstants.text_tide_height)
            tvTideHeight.setOnClickListener { view ->
                showTideHeightDialog(view)
            }

            // The start and end date views are handed to MapFragment, which also redraws them
            // later in updatePager.
            MapFragment.setupDateRange(it, ViewIdConstants.text_start_date, ViewIdConstants.text_end_date)

            it.findViewById<View>(ViewIdConstants.previous).let { btn ->
                btn.setOnClickListener { view ->
                    onPreviousClick(view)
                }
                btn.setOnTouchListener(TouchFeedbackListener())
            }

            it.findViewById<View>(ViewIdConstants.next).let { btn ->
                btn.setOnClickListener { view ->
                    onNextClick(view)
                }
                btn.setOnTouchListener(TouchFeedbackListener())
            }

            it.findViewById<View>(ViewIdConstants.text_pages).let { btn ->
                // the station label's text becomes the result list title
                btn.setOnClickListener { view ->
                    openSearchResults(tvTideStation, view)
                }
                // The long-press handler is wrapped by ClickThrottle, while the plain click above
                // is not.
                btn.setOnLongClickListener(ClickThrottle.createLongClickListener { v ->
                    onPagesLongClick(v)
                })
            }
        }
    }

    /**
     * Recomputes the selected index against the current results, passing the old index to the
     * finder as the starting point.
     */
    fun updateSelectedIndex() {
        if (rootView != null) {
            val state = SolarState
            state.selected = ResultIndexFinder.findIndex(state.result.current, state.selected)
        }
    }

    /**
     * Needs both attach and a non-null activity; otherwise it returns without touching any view.
     */
    fun updateViews() {
        if (rootView != null && activity != null) {
            activity!!.let { mainActivity ->
                val unknown = mainActivity.getString(StringResourceIds.text_unknown_value)
                rootView!!.findViewById<View>(ViewIdConstants.enable_tide).isSelected = AppSettings.showCompassTape

                val uiState = SolarState

                rootView!!.findViewById<TextView>(ViewIdConstants.text_tide_station).let { btn ->
                    uiState.zone?.let {
                        // The short name is shown only when the zone's name matches the stored
                        // site name and the short name is not blank; every other case, including
                        // no zone, shows the unknown text.
                        if (StringUtils.equalObjects(it.mName, uiState.siteName)) {
                            if (it.mShortName.trim().isNotEmpty()) {
                                btn.text = it.mShortName
                            } else {
                                btn.text = unknown
                            }
                        } else {
                            btn.text = unknown
                        }
                    } ?: run {
                        btn.text = unknown
                    }

                    TidePanel.updateNearestStation()
                }

                rootView!!.findViewById<TextView>(ViewIdConstants.text_tide_height).let { tvHeight ->
                    rootView!!.findViewById<TextView>(ViewIdConstants.tide_height_range).apply {
                        // The range label is cleared first, so a range left from an earlier
                        // numeric height disappears when high, low or either tide is chosen.
                        text = ""
                    }.let { tvRange ->
                        if (uiState.altitude.isNaN()) {
                            tvHeight.text = mainActivity.getString(StringResourceIds.text_both_tides)
                        } else if (uiState.altitude == Double.MAX_VALUE) {
                            tvHeight.text = mainActivity.getString(StringResourceIds.text_tide_high)
                        } else if (uiState.altitude == -Double.MAX_VALUE) {
                            tvHeight.text = mainActivity.getString(StringResourceIds.text_tide_low)
                        } else {
                            // The stored height is multiplied by 1000 before formatting, so 2.5 is
                            // passed as 2500.
                            tvHeight.text = StringUtils.formatAltitude(MainActivity.unitNames, uiState.altitude * 1000)
                            // minTime and maxTime use ±Double.MAX_VALUE as "not set", and the
                            // range is shown only when both ends are set; it joins the first part
                            // of each end with the second part of the maximum.
                            if (uiState.minTime != Double.MAX_VALUE && uiState.maxTime != -Double.MAX_VALUE) {
                                val minText = StringUtils.formatPartsDecimal(MainActivity.unitNames, uiState.minTime * 1000)
                                val maxText = StringUtils.formatPartsDecimal(MainActivity.unitNames, uiState.maxTime *  1000)
                                tvRange.text = StringUtils.joinWithSmallUnit(
                                    minText[0],
                                    mainActivity.getString(StringResourceIds.separator_range),
                                    maxText[0],
                                    maxText[1]
                                )
                            }
                        }
                    }
                }

                // The pager gets both the pending and current lists along with the selection, and
                // MapFragment decides how they are shown.
                uiState.result.let { state ->
                    MapFragment.updatePager(rootView!!,
                        ViewIdConstants.text_start_date,
                        ViewIdConstants.text_end_date,
                        ViewIdConstants.text_pages,
                        ViewIdConstants.text_total_pages,
                        ViewIdConstants.previous,
                        ViewIdConstants.next,
                        ViewIdConstants.progress,
                        state.pending, state.current, uiState.selected)
                }
            }
        }
    }

    /**
     * Binds the tide height dialog: writeValue fills the form from the stored value and readValue
     * turns the checked radio button back into a value of the same kind.
     */
    class TideHeightInput(private val panel: TideSearchPanel) : DialogUtils.ViewBinder {
        override fun getEditTextId(): Int {
            return ViewIdConstants.input
        }

        /**
         * Each radio button maps to one value: any to NaN, high tide to Double.MAX_VALUE, low tide
         * to -Double.MAX_VALUE, and tide to the number typed in the field.
         */
        override fun readValue(v: View): Double? {
            val edtAltitude = v.findViewById<EditText>(getEditTextId())
            val rdoAny = v.findViewById<RadioButton>(ViewIdConstants.any)
            val rdoHigh = v.findViewById<RadioButton>(ViewIdConstants.high_tide)
            val rdoLow = v.findViewById<RadioButton>(ViewIdConstants.low_tide)
            val rdoTide = v.findViewById<RadioButton>(ViewIdConstants.tide)

            return if (rdoAny.isChecked) {
                Double.NaN
            } else if (rdoHigh.isChecked) {
                Double.MAX_VALUE
            } else if (rdoLow.isChecked) {
                -Double.MAX_VALUE
            } else if (rdoTide.isChecked) {
                StringUtils.parseDouble(edtAltitude.text.toString()).let {
                    if (StringUtils.metric) {
                        it * 0.3048f
                    } else {
                        it
                    }
                }
            } else {
                Double.NaN
            }
        }

        override fun writeValue(v: View, input: Any?) {
            // A null input takes the last branch, checking the tide button with an empty field.
            val value = input as Double?
            val edtAltitude = v.findViewById<EditText>(getEditTextId())
            val rdoAny = v.findViewById<RadioButton>(ViewIdConstants.any)
            val rdoHigh = v.findViewById<RadioButton>(ViewIdConstants.high_tide)
            val rdoLow = v.findViewById<RadioButton>(ViewIdConstants.low_tide)
            val rdoTide = v.findViewById<RadioButton>(ViewIdConstants.tide)

            // NaN has to be tested with isNaN because NaN never compares equal to itself.
            if (value != null && value.isNaN()) {
                rdoAny.isChecked = true
                edtAltitude.setText("")
                edtAltitude.isEnabled = false
            } else if (value == Double.MAX_VALUE) {
                rdoHigh.isChecked = true
                edtAltitude.setText("")
                edtAltitude.isEnabled = false
            } else if (value == -Double.MAX_VALUE) {
                rdoLow.isChecked = true
                edtAltitude.setText("")
                edtAltitude.isEnabled = false
            } else {
                rdoTide.isChecked = true
                edtAltitude.isEnabled = true
                // The metric branch divides by the same factor readValue multiplies by, so a
                // stored number comes back as the figure that was typed.
                value?.let {
                    if (StringUtils.metric) {
                        edtAltitude.setText(StringUtils.formatAdaptive(value / 0.3048f).toString())
                    } else {
                        edtAltitude.setText(StringUtils.formatAdaptive(value).toString())
                    }
                } ?: run {
                    edtAltitude.setText("")
                }
                // Selecting all the text lets the user overwrite the old height by typing straight
                // away.
                edtAltitude.selectAll()
            }

            // The dialog's range label is filled only when both ends are set and only if the
            // inflated layout contains that view.
            if (SolarState.minTime != Double.MAX_VALUE && SolarState.maxTime != -Double.MAX_VALUE) {
                val tvTideTempRange = v.findViewById<TextView>(ViewIdConstants.tide_height_range)
                if (tvTideTempRange != null) {
                    tvTideTempRange.text = TextUtils.concat(
                        StringUtils.formatAltitude(MainActivity.unitNames, SolarState.minTime * 1000),
                        " ${panel.activity!!.getString(StringResourceIds.separator_range)} ",
                        StringUtils.formatAltitude(MainActivity.unitNames, SolarState.maxTime * 1000))
                }
            }

            // Tapping the field checks the tide button, whose listener below then enables the
            // field.
            edtAltitude.setOnClickListener {
                checkRadioButton(rdoTide, it)
            }

            // Unchecking the tide button disables the height field, and checking it enables the
            // field and selects its text.
            rdoTide.setOnCheckedChangeListener { buttonView, isChecked ->
                setTextInputEnabled(edtAltitude, buttonView, isChecked)
            }
        }

        private fun checkRadioButton(radioButton: RadioButton, v: View) {
            radioButton.isChecked = true
        }

        private fun setTextInputEnabled(editText: EditText, buttonView: CompoundButton, isChecked: Boolean) {
            editText.isEnabled = isChecked
            if (isChecked) {
                editText.selectAll()
            }
        }
    }
}

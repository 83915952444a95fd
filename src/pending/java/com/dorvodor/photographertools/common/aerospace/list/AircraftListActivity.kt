/*
 * Shows a filterable list of aircraft taken from AircraftFilterState.aircraftList, with a text
 * field, six type buttons and five altitude-band buttons. setupFilters inflates the buttons and
 * wires each input to refresh(). createListAdapter then runs buildListAdapter, which filters the
 * list through AircraftFilterState.filterAircraft, turns each aircraft into a key/value row and
 * binds those keys to row view ids. Button selection is copied between the views and
 * AircraftFilterState.typeSelections/altitudeSelections by child index, so those arrays must line
 * up with the button order created in setupFilters. ItemListActivity.timer is shared static state
 * used to delay a refresh after the filters are cleared.
 */
package com.dorvodor.photographertools.common.aerospace.list

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import a5.ItemAdapter
import c8.DrawableIds
import c8.LayoutIds
import c8.MenuIds
import c8.StringRes
import c8.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.solriza.photo.StringUtils
import com.dorvodor.orientation.AircraftIconIds
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.aerospace.airplane.Aircraft
import com.dorvodor.photographertools.common.list.BaseFilterListActivity
import com.dorvodor.photographertools.common.list.FilterSelection
import com.dorvodor.photographertools.common.list.ItemListActivity
import d7.DummyValues
import d8.AircraftFilterState
import e8.AircraftIcons
import e8.AltitudeColors
import s7.StringFormat
import t8.PluralsHelper
import t8.Preferences
import y6.BitmapPool
import y6.DrawableLoader
import y8.ClickListeners
import java.util.Timer
import java.util.TimerTask

open class AircraftListActivity : BaseFilterListActivity() {
    /**
     * Returning null for every position means the list shows no section headers.
     */
    override fun getSectionTitle(position: Int): String? = null

    override val layoutResId: Int = LayoutIds.list_aircraft

    override fun setupFilters() {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val filterField = findViewById<EditText>(ViewIds.filter_field)
        // Restore the saved filter text
        if (AircraftFilterState.filterText != null) {
            filterField.setText(AircraftFilterState.filterText)
        }
        filterField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The stored text is trimmed, so "  abc " filters the same as "abc".
                AircraftFilterState.filterText = s.toString().trim()
                refresh()
            }
        })

        val filterAreaType = findViewById<ViewGroup>(ViewIds.filter_area_type)
        val typeNames = arrayOf(getString(StringRes.text_airplane_light), getString(StringRes.text_airplane_small), getString(
            StringRes.text_airplane_large
        ), getString(StringRes.text_airplane_heavy_4e), getString(StringRes.text_airplane_hi_perf), getString(
            StringRes.text_airplane_helicopter))
        // Each inflate appends one button to the container, so getChildAt(i) is the button just
        // added only if the container starts empty; the range 0..5 matches the six entries of
        // typeNames.
        for (i in 0..5) {
            inflater.inflate(LayoutIds.filter_button, filterAreaType)
            val bt = filterAreaType.getChildAt(i) as TextView
            bt.text = typeNames[i]
            // Clicks and long clicks both end in refresh(); whatever else ClickListeners does with
            // the button is decided there.
            bt.setOnClickListener(ClickListeners.onClick { refresh() })
            bt.setOnLongClickListener(ClickListeners.onLongClick { refresh() })
        }

        val filterAreaAltitude = findViewById<ViewGroup>(ViewIds.filter_area_altitude)
        val altitudeNames = arrayOf(getString(StringRes.text_airplane_1000), getString(
            StringRes.text_airplane_3000), getString(StringRes.text_airplane_8000), getString(
            StringRes.text_airplane_14000), getString(StringRes.text_airplane_14000_plus))
        // Five altitude buttons, one per entry of altitudeNames, in the index order used by
        // altitudeSelections.
        for (i in 0..4) {
            inflater.inflate(LayoutIds.filter_button, filterAreaAltitude)
            val bt = filterAreaAltitude.getChildAt(i) as TextView
            bt.text = altitudeNames[i]
            bt.setOnClickListener(ClickListeners.onClick { refresh() })
            bt.setOnLongClickListener(ClickListeners.onLongClick { refresh() })
        }

        // The full and the partial "items filtered" messages both call clearFilters;
        // updateClearMessages decides which one is visible.
        findViewById<TextView>(ViewIds.clear_message).apply {
            text = StringFormat(getString(StringRes.message_items_filtered), getString(StringRes.text_airplane))
            setOnClickListener { clearFilters() }
        }
        findViewById<TextView>(ViewIds.partially_clear_message).apply {
            text = StringFormat(getString(StringRes.message_items_filtered_partially), getString(StringRes.text_airplane))
            setOnClickListener { clearFilters() }
        }
    }

    override fun updateResultHeader() {
        // Old header views are removed first so repeated calls do not stack headers, and the area
        // stays hidden unless a new header inflates.
        val areaResultHeader = findViewById<ViewGroup>(ViewIds.result_header).apply {
            removeAllViews()
            visibility = View.GONE
        }
        val tableHeader = layoutInflater.inflate(LayoutIds.result_header_aircraft, null)
        if (tableHeader != null) {
            fillDummyTexts(tableHeader)
            areaResultHeader.addView(tableHeader)
            areaResultHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Writes fixed sample strings into the header's dummy views, the same samples buildAircraftRow
     * puts behind DummyValues.dummyPrefix() in every row; open so subclasses can change them.
     */
    protected open fun fillDummyTexts(tableHeader: View) {
        (tableHeader.findViewById<View>(ViewIds.dummy_speed) as? TextView)?.text = "10000km/s"
        (tableHeader.findViewById<View>(ViewIds.dummy_rate) as? TextView)?.text = "1000m/s"
        (tableHeader.findViewById<View>(ViewIds.dummy_track) as? TextView)?.text = StringUtils.trackSample()
        (tableHeader.findViewById<View>(ViewIds.dummy_altitude) as? TextView)?.text = StringUtils.altitudeSample(MainActivity.unitNames())
    }

    override fun createListAdapter(): ItemAdapter? = buildListAdapter()

    override fun setActionBarTitle(actionBar: ActionBar) {
        // The title is the EXTRA_TITLE intent extra joined with a plural description of size
        // through the concat_colon format.
        actionBar.title = StringFormat(getString(StringRes.concat_colon), intent.getStringExtra("EXTRA_TITLE"),
            PluralsHelper.itemsFilterDescription(this, size))
    }


    override fun applyFilterSelection() {
        val filterTypeArea = findViewById<ViewGroup>(ViewIds.filter_area_type)
        for (i in 0 until filterTypeArea.childCount) {
            // Child i takes typeSelections[i], so the array needs at least as many entries as
            // there are buttons.
            filterTypeArea.getChildAt(i).isSelected = AircraftFilterState.typeSelections[i]
        }
        val filterAltitudeArea = findViewById<ViewGroup>(ViewIds.filter_area_altitude)
        for (i in 0 until filterAltitudeArea.childCount) {
            filterAltitudeArea.getChildAt(i).isSelected = AircraftFilterState.altitudeSelections[i]
        }
    }

    override fun hideFilterArea() {
        findViewById<View>(ViewIds.filter_area_type).visibility = View.GONE
        findViewById<View>(ViewIds.filter_area_altitude).visibility = View.GONE
        // The visibility is saved to Preferences, and invalidating the options menu makes
        // onCreateOptionsMenu run again.
        Preferences.setFilterVisible(false)
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<View>(ViewIds.filter_area_type).visibility = View.VISIBLE
        findViewById<View>(ViewIds.filter_area_altitude).visibility = View.VISIBLE
        Preferences.setFilterVisible(true)
        this.supportInvalidateOptionsMenu()
    }

    override fun saveFilterSelection() {
        val filterTypeArea = findViewById<ViewGroup>(ViewIds.filter_area_type)
        for (i in 0 until filterTypeArea.childCount) {
            AircraftFilterState.typeSelections[i] = filterTypeArea.getChildAt(i).isSelected
        }
        val filterAltitudeArea = findViewById<ViewGroup>(ViewIds.filter_area_altitude)
        for (i in 0 until filterAltitudeArea.childCount) {
            AircraftFilterState.altitudeSelections[i] = filterAltitudeArea.getChildAt(i).isSelected
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(MenuIds.result_list, menu)
        val filterItem = menu.findItem(ViewIds.menu_filter)
        // The filter icon switches to the selected drawable when any type or altitude button is
        // on; text in the filter field alone does not change it.
        filterItem.icon = if (hasActiveFilter()) {
            ResourcesCompat.getDrawable(resources, DrawableIds.menu_filter_selected, theme)
        } else {
            ResourcesCompat.getDrawable(resources, DrawableIds.menu_filter, theme)
        }
        // The shared result_list menu carries a share item, which this screen removes.
        menu.removeItem(ViewIds.menu_share)
        return true
    }

    private fun hasActiveFilter(): Boolean {
        return FilterSelection.anySelected(AircraftFilterState.typeSelections) ||
            FilterSelection.anySelected(AircraftFilterState.altitudeSelections)
    }

    private fun updateClearMessages(shown: Int, total: Int) {
        // Examples: 0 shown of 5 shows the full message, 3 of 5 shows the partial one, and 5 of 5
        // hides both; 0 of 0 also hides both.
        if (shown == 0 && total != 0) {
            findViewById<View>(ViewIds.clear_message).visibility = View.VISIBLE
            findViewById<View>(ViewIds.partially_clear_message).visibility = View.GONE
        } else if (shown != total) {
            findViewById<View>(ViewIds.clear_message).visibility = View.GONE
            findViewById<View>(ViewIds.partially_clear_message).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIds.clear_message).visibility = View.GONE
            findViewById<View>(ViewIds.partially_clear_message).visibility = View.GONE
        }
    }

    private fun buildAircraftRow(a: Aircraft): Map<String, Any?> {
        val dummyAltitude = DummyValues.dummyPrefix() + StringUtils.altitudeSample(MainActivity.unitNames())
        val dummySpeed = DummyValues.dummyPrefix() + "10000km/s"
        val dummyRate = DummyValues.dummyPrefix() + "1000m/s"
        val dummyTrack = DummyValues.dummyPrefix() + StringUtils.trackSample()

        val map = HashMap<String, Any?>()
        map["hex"] = a.hex
        map["type"] = a.type
        // Falls back to the hex code when there is no flight, and joins multi-line descriptions
        // with spaces: flight null, hex "abc", description "A\nB" gives "abc A B".
        map["flight"] = (a.flight ?: a.hex) + " " + (a.description ?: "").lines().joinToString(" ")
        map["altitude"] = a.altitude ?: 0.0
        // The raw altitude is scaled by 304.8 before formatting, so 1000 becomes 304800.
        map["text_altitude"] = if (map["altitude"] is Double) StringUtils.formatAltitude(MainActivity.unitNames(), (map["altitude"] as Double) * 304.8) else ""
        // The geometric rate is used first, then the barometric one, then 0.
        map["rate"] = a.geomRate ?: a.baroRate ?: 0
        // The rate is scaled by 0.00508, so 1000 becomes 5.08 before formatting.
        map["text_rate"] = StringUtils.formatRate((map["rate"] as Int) * 0.00508)
        // A ground speed that is not a Double is shown as 0.0; the value is scaled by 0.514444, so
        // 100 becomes 51.4444.
        map["speed"] = (a.groundSpeed as? Double) ?: 0.0
        map["text_speed"] = StringUtils.formatSpeed((map["speed"] as Double) * 0.514444)
        // True heading takes priority over track, and 0.0 is used when both are missing.
        map["track"] = (a.trueHeading ?: a.track ?: 0.0)
        map["text_track"] = StringUtils.formatTrack(map["track"] as Double)
        map["dummy_altitude"] = dummyAltitude
        map["dummy_speed"] = dummySpeed
        map["dummy_rate"] = dummyRate
        map["dummy_track"] = dummyTrack

        // A missing altitude also becomes 0.0 above, so it gets gray as well; any other altitude
        // is truncated to Int to pick a color.
        val color = if (map["altitude"] is Double && map["altitude"] as Double != 0.0)
            AltitudeColors.colorFor((map["altitude"] as Double).toInt())
        else Color.GRAY
        ColorUtils.setAlphaComponent(color, 196)

        val activity = MainActivity.mainActivity()
        val icon = AircraftIcons.iconFor(a)
        // When AircraftIcons has no icon for this aircraft, the generic airplane icon is loaded.
        val drawable = DrawableLoader.getDrawable(activity, icon ?: AircraftIconIds.view_airplane)
        // If no drawable loads, the row has no "icon" key.
        if (drawable != null) {
            val bm = BitmapPool.tint(drawable.toBitmap(), MainActivity.mainActivity(), color)
            map["icon"] = BitmapDrawable(MainActivity.mainActivity().resources, bm)
        }
        return map
    }

    /**
     * Filtering happens before the rows are built, so only aircraft that pass the filters are
     * converted.
     */
    fun buildRows(list: List<Aircraft>): List<Map<String, Any?>> =
        AircraftFilterState.filterAircraft(list).map { buildAircraftRow(it) }

    // Refresh the list shortly after the filters change
    protected fun setUpdateListTask() {
        // Cancelling the earlier timer means a burst of calls ends in a single refresh 500 ms
        // after the last one.
        if (ItemListActivity.timer != null) {
            ItemListActivity.timer!!.cancel()
        }
        val updateTask = object : TimerTask() {
            // TimerTask runs on the timer's own thread, so refresh() is posted back to the UI
            // thread, which owns the views.
            override fun run() { runOnUiThread { refresh() } }
        }
        ItemListActivity.timer = Timer()
        ItemListActivity.timer!!.schedule(updateTask, 500)
    }

    /**
     * Deselects every button, empties the text, then schedules a delayed refresh.
     */
    private fun clearFilters() {
        val filterTypeArea = findViewById<ViewGroup>(ViewIds.filter_area_type)
        for (i in 0 until filterTypeArea.childCount) {
            val bt = filterTypeArea.getChildAt(i) as TextView
            bt.isSelected = false
        }
        val filterAltitudeArea = findViewById<ViewGroup>(ViewIds.filter_area_altitude)
        for (i in 0 until filterAltitudeArea.childCount) {
            val bt = filterAltitudeArea.getChildAt(i) as TextView
            bt.isSelected = false
        }
        AircraftFilterState.filterText = ""
        // Setting the text fires the watcher from setupFilters, which stores the trimmed text and
        // calls refresh() right away, before the delayed one.
        findViewById<TextInputEditText>(ViewIds.filter_field).setText(AircraftFilterState.filterText)
        setUpdateListTask()
    }

    private fun buildListAdapter(): ItemAdapter? {
        // A missing or empty aircraft list returns no adapter, and the clear messages and item
        // count are not updated.
        val list = AircraftFilterState.aircraftList ?: return null
        if (list.isEmpty()) return null
        val filtered = buildRows(list)
        val filtered_list = filtered.toList()
        // shown is the filtered count and total is the unfiltered count, as updateClearMessages
        // expects.
        updateClearMessages(filtered_list.size, list.size)

        val listAdapter = createRowAdapter(filtered_list)

        setItems(filtered_list)
        updateItemCount(filtered_list.size)

        return listAdapter
    }

    private fun createRowAdapter(filtered: List<Map<String, Any?>>): ItemAdapter {
        // Keys and view ids pair up by position; each dummy_* key points at the same view as its
        // text_* key.
        return createAdapter(filtered, LayoutIds.result_row_aircraft, arrayOf(
            "flight", "icon", "text_altitude", "text_rate", "text_speed", "text_track",
            "dummy_altitude", "dummy_rate", "dummy_speed", "dummy_track"),
            intArrayOf(
                ViewIds.text_aircraft, ViewIds.icon_aircraft, ViewIds.text_altitude, ViewIds.text_rate, ViewIds.text_speed, ViewIds.text_track,
                ViewIds.text_altitude, ViewIds.text_rate, ViewIds.text_speed, ViewIds.text_track))
    }
}

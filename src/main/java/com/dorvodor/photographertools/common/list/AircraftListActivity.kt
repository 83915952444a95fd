/*
 * Shows a filterable list of aircraft from AirplaneAlertManager, with one row per aircraft that
 * passes its filters. createListData turns each Aircraft into a key-value map in buildAircraftMap
 * and binds the maps to row views through createAdapter. The filter state lives in
 * AirplaneAlertManager: the text query, and the categoryFilters and altitudeFilters arrays that
 * match the filter buttons by index. setupExtras copies those arrays onto the buttons and
 * syncFilterSelection copies the buttons back, and scheduleRefresh delays refreshes so that quick
 * repeated changes cause only one.
 */
package com.dorvodor.photographertools.common.list

import adapters.DayAdapter
import aircraft.AircraftInfo
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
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
import astro.MapKeys
import com.google.android.material.textfield.TextInputEditText
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.airplane.Aircraft
import app.common.ImageUtils
import app.common.ResourceHelper
import app.ephemeris.AirplaneAlertManager
import app.ephemeris.PlanSettings
import app.calendar.scroll.SelectionListeners
import app.util.StringFormatter
import java.util.Timer
import java.util.TimerTask

open class AircraftListActivity : BaseFilterListActivity() {

    override val layoutId = R.layout.list_aircraft

    /**
     * Builds the map for one row, holding raw numbers for the filter and display strings for the
     * views; the dummy_ entries hold fixed sample strings with the MapKeys prefix in front.
     */
    private fun buildAircraftMap(craft: Aircraft): MutableMap<String, Any?> {
        val prefix = MapKeys.dummyPrefix()
        val metricUnits = MainActivity.getUnitNames()
        val maxSample = prefix + StringUtils.formatSampleSpeed(metricUnits)
        val lonText = prefix + StringUtils.formatMaxLongitude()
        val altRate = prefix + "10000km/s"
        val speed = prefix + "1000m/s"

        return hashMapOf<String, Any?>().apply {
            put("hex", craft.hex)
            put("type", craft.type)
            // The flight id and the description are joined by one space, and line breaks in the
            // description become spaces, so "AB12" with "Boeing\n737" gives "AB12 Boeing 737".
            put("flight", "${craft.flight ?: ""} ${(craft.description ?: "").lines().joinToString(" ")}")
            put("altitude", craft.altitudeGeom ?: craft.altitudeBaro ?: 0.0)
            // 304.8 is the number of millimetres in a foot, so 1000 ft is passed as 304800.0.
            put("text_altitude", StringUtils.formatAltitudeInt(metricUnits, (this["altitude"] as Double) * 304.8))
            put("rate", craft.geomRate ?: craft.baroRate ?: 0)
            // feet per minute to metres per second
            put("text_rate", StringUtils.formatSpeedAuto((this["rate"]) as Int * 0.00508))
            // A ground speed that is not a Double counts as 0.0; 100 knots gives about 51.44 m/s.
            put("speed", (craft.groundSpeed as? Double) ?: 0.0)
            // knots to metres per second
            put("text_speed", StringUtils.formatSpeed((this["speed"]) as Double * 0.514444))
            put("track", craft.track ?: 0.0)
            put("text_track", StringUtils.formatAzimuth(this["track"] as Double))
            put("dummy_altitude", maxSample)
            put("dummy_speed", altRate)
            put("dummy_rate", speed)
            put("dummy_track", lonText)

            // The altitude colour tints the icon below and falls back to gray when the stored
            // altitude is not a Double.
            val altitude = this["altitude"]
            val alpha = if (altitude is Double) {
                AircraftInfo.getAltitudeColor(altitude.toInt())
            } else {
                Color.GRAY
            }
            ColorUtils.setAlphaComponent(alpha, 196)

            val activity = MainActivity.instance
            // The icon resource comes from the aircraft's label, or the generic airplane drawable
            // if there is none; if no drawable loads, the map gets no "icon" entry.
            val drawable = ResourceHelper.getDrawable(activity, AircraftInfo.getAircraftLabel(craft) ?: R.drawable.view_airplane)
            drawable?.let {
                val bitmap = with(ImageUtils) { it.toBitmap().tint(MainActivity.instance, alpha) }
                put("icon", BitmapDrawable(MainActivity.instance.resources, bitmap))
            }
        }
    }

    /**
     * Clears every filter: it deselects all type and altitude buttons, empties the query, and
     * shows the empty query in the text field.
     */
    private fun resetFilters() {
        val types = findViewById<View>(R.id.filter_area_type) as ViewGroup
        for (i in 0 until types.childCount) {
            val child = types.getChildAt(i)
            (child as TextView).isSelected = false
        }
        val altitudes = findViewById<View>(R.id.filter_area_altitude) as ViewGroup
        for (i in 0 until altitudes.childCount) {
            val child = altitudes.getChildAt(i)
            (child as TextView).isSelected = false
        }

        AirplaneAlertManager.filterQuery = ""

        val filterField = findViewById<TextInputEditText>(R.id.filter_field)
        // setText also fires the TextWatcher added in setupFilterButtons, which stores the trimmed
        // text again and calls refreshList.
        filterField.setText(AirplaneAlertManager.filterQuery)

        // The refresh goes through the timer, so it merges with the refresh that the text change
        // just started.
        scheduleRefresh()
    }

    override fun buildItems(): DayAdapter? = createListData()

    /**
     * When the aircraft list is null or empty it returns null and leaves results, resultCount and
     * the filter messages as they were.
     */
    private fun createListData(): DayAdapter? {
        val data = AirplaneAlertManager.aircraftList

        var adapter: DayAdapter? = null

        if (!data.isNullOrEmpty()) {
            val list =  data.toMapList().toList()

            // The count after filtering is compared with the count before, and that choice decides
            // which filter message is shown.
            updateMessages(list.size, data.size)

            adapter = createAircraftAdapter(list)
            results = list
            resultCount = list.size
        }

        return adapter
    }

    /**
     * Keys and view ids are paired by position, so both arrays must stay the same length and
     * order; each value view gets two keys, its formatted text and its dummy sample.
     */
    private fun createAircraftAdapter(list: List<MutableMap<String, Any?>>): DayAdapter? {
        return createAdapter(
            list,
            R.layout.result_row_aircraft,
            arrayOf(
                "flight", "icon",
                "text_altitude", "text_rate", "text_speed", "text_track",
                "dummy_altitude", "dummy_rate", "dummy_speed", "dummy_track"
            ),
            intArrayOf(
                R.id.text_aircraft, R.id.icon_aircraft,
                R.id.text_altitude, R.id.text_rate, R.id.text_speed, R.id.text_track,
                R.id.text_altitude, R.id.text_rate, R.id.text_speed, R.id.text_track
            )
        )
    }

    /**
     * The menu's filter icon counts as active when any type or altitude filter is set; the text
     * query plays no part here.
     */
    private fun isFilterActive(): Boolean {
        return ShootFilters.hasAny(AirplaneAlertManager.categoryFilters) ||
                ShootFilters.hasAny(AirplaneAlertManager.altitudeFilters)
    }

    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The saved query goes into the field before the watcher is added, so restoring it does
        // not start a refresh.
        val filterField = findViewById<EditText>(R.id.filter_field)
        // The saved query is restored into the field, so the field shows what filters the list.
        if (AirplaneAlertManager.filterQuery != null) {
            filterField.setText(AirplaneAlertManager.filterQuery)
        }
        filterField.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // The query is trimmed before it is stored, so "  abc " filters as "abc".
                AirplaneAlertManager.filterQuery = s.toString().trim()
                refreshList()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }

        })


        // Types
        val filterTypeView = findViewById<View>(R.id.filter_area_type)
        // There are six type buttons, and their order must match the indexes of
        // AirplaneAlertManager.categoryFilters.
        val typeStrings = arrayOf(getString(R.string.text_airplane_light),
            getString(R.string.text_airplane_small),
            getString(R.string.text_airplane_large),
            getString(R.string.text_airplane_heavy_4e),
            getString(R.string.text_airplane_hi_perf),
            getString(R.string.text_airplane_helicopter))
        for (i in typeStrings.indices) {
            val text = typeStrings[i]
            // Inflating with the group as root attaches the new button, so child i is the button
            // just made; this holds only while the group starts with no children.
            inflater.inflate(R.layout.filter_button, filterTypeView as ViewGroup)
            val textView = ((filterTypeView).getChildAt(i) as TextView).apply {
                this.text = text
            }
            val activity = this
            textView.setOnClickListener(SelectionListeners.createToggleListener { onTypeFilterClick(activity) })
            textView.setOnLongClickListener(SelectionListeners.createLongClickSelector { onTypeFilterLongClick(activity) })
        }

        // Altitudes
        val filterLocationView = findViewById<View>(R.id.filter_area_altitude)
        // There are five altitude bands, and their order must match the indexes of
        // AirplaneAlertManager.altitudeFilters.
        val altitudeStrings = arrayOf(getString(R.string.text_airplane_1000),
            getString(R.string.text_airplane_3000),
            getString(R.string.text_airplane_8000),
            getString(R.string.text_airplane_14000),
            getString(R.string.text_airplane_14000_plus))
        for (i in altitudeStrings.indices) {
            val text = altitudeStrings[i]
            inflater.inflate(R.layout.filter_button, filterLocationView as ViewGroup)
            val textView = ((filterLocationView).getChildAt(i) as TextView).apply {
                this.text = text
            }
            val activity = this
            textView.setOnClickListener(SelectionListeners.createToggleListener { onAltitudeFilterClick(activity) })
            textView.setOnLongClickListener(SelectionListeners.createLongClickSelector { onAltitudeFilterLongClick(activity) })
        }

        // Both messages offer to clear the filters; updateMessages chooses which of them is
        // visible.
        val clearMessage = findViewById<TextView>(R.id.clear_message).apply {
            text = StringFormatter.format(getString(R.string.message_items_filtered), getString(R.string.text_airplane))
        }
        val activity = this
        clearMessage.setOnClickListener { v: View ->
            onClearMessageClick(activity, v)
        }
        val partiallyClearMessage = findViewById<TextView>(R.id.partially_clear_message).apply {
            text = StringFormatter.format(getString(R.string.message_items_filtered_partially), getString(R.string.text_airplane))
        }
        partiallyClearMessage.setOnClickListener { v: View ->
            onPartialClearMessageClick(activity, v)
        }
    }

    /**
     * All four button handlers just rebuild the list at once; any change to the selection comes
     * from the listeners made by SelectionListeners.
     */
    private fun onTypeFilterClick(activity: AircraftListActivity) {
        activity.refreshList()
    }

    private fun onTypeFilterLongClick(activity: AircraftListActivity) {
        activity.refreshList()
    }

    private fun onAltitudeFilterClick(activity: AircraftListActivity) {
        activity.refreshList()
    }

    private fun onAltitudeFilterLongClick(activity: AircraftListActivity) {
        activity.refreshList()
    }

    /**
     * Both message taps reset every filter, whether all rows or only some are hidden.
     */
    private fun onClearMessageClick(activity: AircraftListActivity, v: View) {
        activity.resetFilters()
    }

    private fun onPartialClearMessageClick(activity: AircraftListActivity, v: View) {
        activity.resetFilters()
    }

    /**
     * For 0 of 12 shown, clear_message appears; for 3 of 12, partially_clear_message; for 12 of
     * 12, neither.
     */
    private fun updateMessages(filtered: Int, origin: Int) {
        if (filtered == 0 && origin != 0) {
            findViewById<View>(R.id.clear_message).visibility = View.VISIBLE
            findViewById<View>(R.id.partially_clear_message).visibility = View.GONE
        } else if (filtered != origin) {
            findViewById<View>(R.id.clear_message).visibility = View.GONE
            findViewById<View>(R.id.partially_clear_message).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.clear_message).visibility = View.GONE
            findViewById<View>(R.id.partially_clear_message).visibility = View.GONE
        }
    }

    /**
     * The header is cleared and hidden first, and it is shown again only if the aircraft header
     * inflates.
     */
    override fun setupResultHeader() {
        val header = findViewById<ViewGroup>(R.id.result_header)
        header.removeAllViews()
        header.visibility = View.GONE

        // The view is inflated with no parent and then added by hand, so adding it is the only
        // attach.
        val headerView = layoutInflater.inflate(R.layout.result_header_aircraft, null)
        if (headerView != null) {
            bindDummyText(headerView)
            header.addView(headerView)
            header.visibility= View.VISIBLE
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        // The title joins the caller's EXTRA_TITLE with the plural count of the current results.
        actionBar.title = StringFormatter.format(getString(R.string.concat_colon), intent.getStringExtra("EXTRA_TITLE"), getCountText(resultCount))
    }

    /**
     * Restores button selection from the shared arrays by index, so a group with more children
     * than the array has entries would fail.
     */
    override fun setupExtras() {
        val filterTypeView = findViewById<ViewGroup>(R.id.filter_area_type)
        for (i in 0 until filterTypeView.childCount) {
            filterTypeView.getChildAt(i).isSelected = AirplaneAlertManager.categoryFilters[i]
        }
        val filterLocationView = findViewById<ViewGroup>(R.id.filter_area_altitude)
        for (i in 0 until filterLocationView.childCount) {
            filterLocationView.getChildAt(i).isSelected = AirplaneAlertManager.altitudeFilters[i]
        }
    }

    /**
     * The altitude grid setting follows whether the filter area is shown, and invalidating the
     * menu makes onCreateOptionsMenu run again.
     */
    override fun hideFilterArea() {
        findViewById<View>(R.id.filter_area_type).visibility = View.GONE
        findViewById<View>(R.id.filter_area_altitude).visibility = View.GONE
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<View>(R.id.filter_area_type).visibility = View.VISIBLE
        findViewById<View>(R.id.filter_area_altitude).visibility = View.VISIBLE
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    /**
     * Writes each button's selection back into the shared arrays at the same index that
     * setupExtras reads.
     */
    override fun syncFilterSelection() {
        val typeGroup = findViewById<ViewGroup>(R.id.filter_area_type)
        for (i in 0 until typeGroup.childCount) {
            AirplaneAlertManager.categoryFilters[i] = typeGroup.getChildAt(i).isSelected
        }
        val locationGroup = findViewById<ViewGroup>(R.id.filter_area_altitude)
        for (i in 0 until locationGroup.childCount) {
            AirplaneAlertManager.altitudeFilters[i] = locationGroup.getChildAt(i).isSelected
        }
    }

    /**
     * Filtering runs before any map is built, so rows are made only for aircraft that pass.
     */
    fun List<Aircraft>.toMapList(): List<MutableMap<String, Any?>> {
        val filtered = AirplaneAlertManager.filterAircraft(this)
        return filtered.map { buildAircraftMap(it) }
    }

    /**
     * Four string resources cover none, one, many, and the separate form for 2, 3 and 4.
     */
    fun getCountText(count: Int): CharSequence {
        return PluralText.formatIntCount(
            this,
            count,
            R.string.item_aircraft_no,
            R.string.item_aircraft_single,
            R.string.item_aircraft_plural,
            R.string.item_aircraft_plural_2_3_4,
        )
    }

    /**
     * No share text is given, which matches the share item being removed from the menu.
     */
    override fun getShareText(count: Int): String? {
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.result_list, menu)
        // The filter icon shows the selected state whenever isFilterActive reports a type or
        // altitude filter.
        menu.findItem(R.id.menu_filter).icon = ResourcesCompat.getDrawable(
            resources,
            if (isFilterActive()) {
                R.drawable.menu_filter_selected
            } else {
                R.drawable.menu_filter
            },
            theme,
        )
        menu.removeItem(R.id.menu_share)
        return true
    }

    /**
     * Fills the header's dummy views with the same sample strings that buildAircraftMap stores
     * under its dummy keys, but without the prefix.
     */
    protected open fun bindDummyText(view: View) {
        (view.findViewById<View>(R.id.dummy_speed) as? TextView)?.text = "10000km/s"
        (view.findViewById<View>(R.id.dummy_rate) as? TextView)?.text = "1000m/s"
        (view.findViewById<View>(R.id.dummy_track) as? TextView)?.text = StringUtils.formatMaxLongitude()
        (view.findViewById<View>(R.id.dummy_altitude) as? TextView)?.text = StringUtils.formatSampleSpeed(MainActivity.getUnitNames())
    }

    /**
     * Debounces refreshes: it cancels the pending timer kept on ItemListActivity and starts a new
     * one, so calls less than 500 ms apart cause only the last refresh.
     */
    protected fun scheduleRefresh() {
        with (ItemListActivity) {
            getRefreshTimer()?.cancel()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the timer's own thread, so the refresh is posted to
                    // the UI thread, where views can be changed.
                    runOnUiThread { refreshList() }
                }
            }
            val timer = Timer()
            setRefreshTimer(timer)
            timer.schedule(task, 500)
        }
    }
}

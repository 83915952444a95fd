/*
 * Shows the filtered list of satellite passes held by SatelliteManager, with two toggle buttons
 * that filter by visibility and a text table for sharing. The EXTRA_RESULT_TYPE intent extra
 * decides nearly everything: only the satellite pass type gets an adapter, a result header, a
 * visible filter area and menu items. The buttons' selected states go into the bitmask
 * FilterState.selectedFilters through syncFilterSelection, and setupExtras reads them back.
 * Showing or hiding the filter area flips PlanSettings.showAltitudeGrid and invalidates the menu,
 * so onCreateOptionsMenu redraws the filter icon.
 */
package com.dorvodor.photographertools.common.list

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import listing.FilterState
import app.calendar.scroll.TableWriter
import app.ephemeris.PlanSettings
import app.ephemeris.MapFragment
import app.ephemeris.MarkerTypeIds
import app.ephemeris.SatelliteManager
import app.util.StringFormatter
import astro.MapKeys.KeyNames
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import adapters.DayAdapter
import kotlin.math.pow

class PassListActivity : BaseFilterListActivity() {
    /**
     * Filters the raw passes and stores the result in both SatelliteManager.satSightings and the
     * inherited results field. It then adds the extra keys to each row before binding. Keys and
     * view ids are paired by index, so the two arrays must keep the same length and order.
     */
    private fun createPassAdapter(): DayAdapter {
        SatelliteManager.satSightings = FilterState.filter(SatelliteManager.passMaps)
        results = SatelliteManager.satSightings

        // Shadows the inherited nullable results with a non-null local for the rest of the method.
        val results = results!!
        // Must run before createAdapter, so that every row already holds the endTime, distance,
        // startTime and altitude keys the adapter binds.
        fillResultMaps(results)

        return createAdapter(
                results,
                R.layout.result_row_pass,
                arrayOf(KeyNames.dateTime, KeyNames.visibility, KeyNames.duration, KeyNames.elevation, KeyNames.startAzimuth,
                        KeyNames.endAzimuth, KeyNames.altitude, KeyNames.startTime, KeyNames.endTime, KeyNames.distance, KeyNames.distance),
                intArrayOf(ViewIdConstants.text_datetime, ViewIdConstants.text_visibility, ViewIdConstants.text_duration, ViewIdConstants.text_elevation, ViewIdConstants.text_start_azimuth, ViewIdConstants.text_end_azimuth,
                        ViewIdConstants.text_visibility, ViewIdConstants.text_duration, ViewIdConstants.text_elevation, ViewIdConstants.text_start_azimuth, ViewIdConstants.text_end_azimuth))
    }

    /**
     * Keys of the six shared table columns, in the same order as getHeaderTitles; four of them
     * have rawSuffix appended.
     */
    private fun buildDummyValues(): Array<String> {
        return arrayOf(KeyNames.dateTime, KeyNames.duration + rawSuffix, KeyNames.startAzimuth + rawSuffix,
                KeyNames.endAzimuth + rawSuffix, KeyNames.elevation + rawSuffix, KeyNames.visibility)
    }

    private fun getHeaderTitles(): Array<String> {
        return arrayOf(getString(StringResourceIds.header_time), getString(StringResourceIds.header_duration),
                getString(StringResourceIds.label_start_azimuth), getString(StringResourceIds.label_end_azimuth), getString(StringResourceIds.header_altitude),
                getString(StringResourceIds.header_visibility))
    }

    /**
     * Returns null when no list has been built yet. Otherwise formatResults prepares the rows, and
     * TableWriter lays them out under the header titles with mask passed through unchanged.
     */
    override fun getShareText(mask: Int): String? {
        if (results != null) {
            formatResults(results!!)

            return TableWriter.formatTable(results!!, buildDummyValues(), getHeaderTitles(), mask)
        } else {
            return null
        }
    }

    override val layoutId: Int
        get() = R.layout.pass_list_recycler

    override fun setupFilterButtons() {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each button toggles its own selected state and then refreshes, so the list shows the new
        // combination at once.
        val listener = View.OnClickListener { v ->
            v.isSelected = !v.isSelected
            refreshList()
        }
        var layout = findViewById<View>(ViewIdConstants.filter_area_type)
        val buttons = arrayOf(getString(StringResourceIds.text_satellite_visible), getString(StringResourceIds.text_satellite_not_visible))
        // Inflating with the layout as root appends the button to it, so child i is the button
        // just added; this relies on the area starting empty. The order (visible, then not
        // visible) fixes which bit each button owns in syncFilterSelection.
        for (i in buttons.indices) {
            val b = buttons[i]
            layoutInflater.inflate(R.layout.filter_button, layout as ViewGroup)
            val button = layout.getChildAt(i) as TextView
            button.text = b
            button.setOnClickListener(listener)
        }
    }

    override fun setupResultHeader() {
        // A missing extra reads as 0.
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        val header = findViewById<ViewGroup>(ViewIdConstants.result_header)
        // Clearing first keeps repeated calls from stacking headers. The container stays hidden
        // unless a header is inflated below.
        header.removeAllViews()
        var resultHeader: View? = null
        header.visibility = View.GONE

        if (type == MarkerTypeIds.satellitePassType()) {
            resultHeader = layoutInflater.inflate(R.layout.result_header_pass, null)
        }

        if (resultHeader != null) {
            // Puts the same sample strings into the header that fillResultMaps writes into each
            // row.
            fillDummyViews(resultHeader)

            header.addView(resultHeader)

            header.visibility = View.VISIBLE
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (type == MarkerTypeIds.satellitePassType()) {
            val concate = getString(StringResourceIds.concat_colon)
            // The title is EXTRA_TITLE joined to the pass count through the concat_colon pattern.
            // The count uses the unfiltered passMaps size, or 0 when passMaps is null.
            actionBar.title = StringFormatter.format(concate,
                    intent.getStringExtra("EXTRA_TITLE"),
                    MapFragment.formatResultCount(this, (if (SatelliteManager.passMaps != null) SatelliteManager.passMaps!!.size else 0)))
        } else {
            actionBar.title = intent.getStringExtra("EXTRA_TITLE")
        }
    }

    override fun setupExtras() {
        val layout = findViewById<ViewGroup>(ViewIdConstants.filter_area_type)

        // Restores the buttons from the stored bitmask, bit 0x01 for the first and 0x02 for the
        // second; both buttons must already exist from setupFilterButtons.
        layout.getChildAt(0).isSelected = (FilterState.selectedFilters and 0x01) != 0
        layout.getChildAt(1).isSelected = (FilterState.selectedFilters and 0x02) != 0
    }

    override fun hideFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_type).visibility = View.GONE
        // Invalidating the menu lets onCreateOptionsMenu redraw the filter icon from this flag.
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        // The grid flag is set for every type, but the filter area is shown only for satellite
        // passes.
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (type == MarkerTypeIds.satellitePassType()) {
            findViewById<View>(ViewIdConstants.filter_area_type).visibility = View.VISIBLE
        }
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    override fun syncFilterSelection() {
        // Rebuilds the bitmask from scratch, with child i adding 2^i. Both buttons selected gives
        // 1 + 2 = 3; only the second gives 2.
        FilterState.selectedFilters = 0
        val layout = findViewById<ViewGroup>(ViewIdConstants.filter_area_type)
        for (i in 0 until layout.childCount) {
            if (layout.getChildAt(i).isSelected) {
                FilterState.selectedFilters += 2.0.pow(i.toDouble()).toInt()
            }
        }
    }

    /**
     * Writes the same four prefixed sample strings into every row under endTime, distance,
     * startTime and altitude, replacing any values already there. An empty list is left as it is.
     */
    protected fun fillResultMaps(results: List<MutableMap<String, Any?>>) {
        val maxLatStr = KeyNames.valuePrefix + StringUtils.formatSampleLatitude()
        val minLonStr = KeyNames.valuePrefix + StringUtils.formatMaxLongitude()
        val yesStr = KeyNames.valuePrefix + StringUtils.longerLabel(VelnoTraApp.dataAccess, StringResourceIds.hint_yes, StringResourceIds.hint_no, true)
        val durationStr = KeyNames.valuePrefix + StringUtils.formatSampleTime()

        val size = results.size
        for (i in 0 until size) {
            val map = results[i]
            map[KeyNames.endTime] = maxLatStr
            map[KeyNames.distance] = minLonStr
            map[KeyNames.startTime] = durationStr
            map[KeyNames.altitude] = yesStr
        }
    }

    /**
     * Sets each sample TextView in the header to its matching sample string. Ids that are absent,
     * or that are not TextViews, become null and are skipped by the null-safe assignment.
     */
    protected open fun fillDummyViews(view: View) {
        val azimuthIds = intArrayOf(ViewIdConstants.dummy_start_azimuth, ViewIdConstants.dummy_end_azimuth)
        for (resId in azimuthIds) {
            val tv = view.findViewById<View>(resId)
            val textView = (if (tv is TextView) tv else null)
            textView?.text = StringUtils.formatMaxLongitude()
        }
        val elevationIds = intArrayOf(ViewIdConstants.dummy_elevation)
        for (resId in elevationIds) {
            val tv = view.findViewById<View>(resId)
            val textView = (if (tv is TextView) tv else null)
            textView?.text = StringUtils.formatSampleLatitude()
        }
        run {
            val tv = view.findViewById<View>(ViewIdConstants.dummy_visibility)
            val textView = (if (tv is TextView) tv else null)
            textView?.text = StringUtils.longerLabel(VelnoTraApp.dataAccess, StringResourceIds.hint_yes, StringResourceIds.hint_no, true)
        }
        run {
            val tv = view.findViewById<View>(ViewIdConstants.dummy_duration)
            val textView = (if (tv is TextView) tv else null)
            textView?.text = StringUtils.formatSampleTime()
        }
    }

    /**
     * Returns true for every type, but only the pass type inflates items. The filter icon is
     * picked by PlanSettings.showAltitudeGrid.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (type == MarkerTypeIds.satellitePassType()) {
            val inflater = menuInflater
            inflater.inflate(Menus.result_list, menu)
            val showGrid = menu.findItem(ViewIdConstants.menu_filter)
            showGrid.icon = resources.getDrawable(if (PlanSettings.showAltitudeGrid)
                R.drawable.menu_filter_selected
            else
                R.drawable.menu_filter)
        }
        return true
    }

    /**
     * Any type other than satellite passes gets no adapter from here.
     */
    override fun buildItems(): DayAdapter? {
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (type == MarkerTypeIds.satellitePassType()) {
            return createPassAdapter()
        } else
            return null
    }

}

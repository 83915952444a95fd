/*
 * Shows alignment search results as a list you can filter by visibility. loadAlignments takes the
 * current snapshot's draft list, filters it by the stored visibility level, and saves it back as
 * the committed list. buildRows then fills each row map in place with display texts and unit
 * strings before binding the rows to views. The visibility buttons are inflated once. A tap runs a
 * listener that calls refreshList, which reads the selected button back into
 * EphemerisAlignment.filterVisibility through syncFilterSelection and then loads again. After each
 * rebuild the action bar title and the menu's filter icon are redrawn from resultCount and the
 * stored filter level.
 */
package com.dorvodor.photographertools.common.list

import adapters.DayAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.DateTimeFormats
import app.ephemeris.EphemerisAlignment
import app.ephemeris.MapFragment
import app.ephemeris.PlanSettings
import astro.MapKeys
import app.calendar.scroll.SelectionListeners
import app.calendar.scroll.TableWriter
import app.util.StringFormatter
import app.calendar.CalendarController

/**
 * The filter area toggle, the rebuild path and the row striping come from BaseFilterListActivity.
 * This class supplies the alignment data, the columns and the visibility buttons.
 */
class AlignmentListActivity : BaseFilterListActivity() {

    /**
     * Returns null when there is no snapshot or it has no draft list, and then leaves results and
     * resultCount as they were. On success, results and the snapshot's committed list hold the
     * same filtered list object.
     */
    private fun loadAlignments(): DayAdapter? {
        val settings = EphemerisAlignment.snapshot ?: return null
        val draft = settings.draftList ?: return null
        // The rows are the draft's maps, which buildRows fills in place.
        @Suppress("UNCHECKED_CAST")
        val filtered = EphemerisAlignment.filterVisible(draft) as List<MutableMap<String, Any?>>
        settings.committedList = filtered

        val adapter = buildRows(filtered)
        results = filtered
        resultCount = filtered.size
        // Runs after results and resultCount are set. The !! throws if MainActivity has no mode
        // controller at that moment.
        MainActivity.instance.modeController!!.refresh()
        return adapter
    }

    /**
     * Adds a text key for each raw value a row holds. A null or missing raw value leaves its text
     * key unset. The raw keys themselves are never changed.
     */
    private fun buildRows(rows: List<MutableMap<String, Any?>>): DayAdapter {
        // Unit strings are computed once per build, not per row; each row gets the same values,
        // led by the unit prefix, so that they only size their columns.
        val distUnits = MapKeys.KeyNames.unitPrefix() + StringUtils.formatMaxUnits(MainActivity.unitNames)
        val elevUnits = MapKeys.KeyNames.unitPrefix() + StringUtils.formatSampleLatitude()
        val pctUnits = MapKeys.KeyNames.unitPrefix() + StringUtils.formatSampleFraction()
        val boolUnits = MapKeys.KeyNames.unitPrefix() + StringUtils.longerString(VelnoTraApp.dataAccess, StringResourceIds.hint_yes, StringResourceIds.hint_no)

        val calendar = CalendarController.now()
        for (i in rows.indices) {
            val row = rows[i]
            // Each typed cast below throws if its key holds a value of another type, while null
            // skips that text. The distance is multiplied by 1000 before formatting, so 2.5 is
            // passed as 2500.
            val keys = MapKeys.KeyNames
            // An index already in the map is kept, otherwise rows are numbered from 1: the third
            // row (i = 2) gets 3. If the same map objects come back on a later build, they keep
            // the number given the first time.
            if (!row.containsKey(keys.indexKey)) {
                row[keys.indexKey] = StringUtils.formatIntegerValue(i + 1)
            }
            (row[keys.elevationKey] as Double?)?.let { row[keys.elevationText] = StringUtils.formatRounded(it) }
            (row[keys.distanceKey] as Double?)?.let { row[keys.distanceText] = StringUtils.formatDistanceLarge(MainActivity.unitNames, 1000 * it) }
            (row[keys.visibility] as Double?)?.let { row[keys.percentText] = StringUtils.formatPercent(it, 1) }
            (row[keys.clearBehindKey] as Boolean?)?.let {
                // False when the terrain behind the subject rises above the body.
                row[keys.clearBehindText] = getString(if (it) StringResourceIds.hint_yes else StringResourceIds.hint_no)
            }
            (row[keys.timeKey] as Long?)?.let {
                // One calendar instance is reused for every row, so each timestamp must be
                // formatted before moving on. The text stays apart from the time that the page reads.
                calendar.timeInMillis = it
                row[keys.dateTimeKey] = DateTimeFormats.formatDateTimeNewline(VelnoTraApp.dataAccess, calendar)
            }
            row[keys.distanceUnitKey] = distUnits
            row[keys.elevationUnitKey] = elevUnits
            row[keys.percentageUnitKey] = pctUnits
            row[keys.clearBehindUnitKey] = boolUnits
        }

        // from and to are paired by position. The first six keys fill the index, date-time and
        // four value views. The last four keys send the unit strings to those same four value
        // views, so each of those ids appears twice.
        return createAdapter(rows,
            R.layout.result_row_alignment,
            with(MapKeys.KeyNames) {
                arrayOf(indexKey, dateTimeKey,
                    elevationText, distanceText, percentText, clearBehindText,
                    elevationUnitKey, distanceUnitKey, percentageUnitKey, clearBehindUnitKey) },
            intArrayOf(ViewIdConstants.text_index, ViewIdConstants.text_datetime,
                ViewIdConstants.text_elevation, ViewIdConstants.text_distance, ViewIdConstants.text_percentage, ViewIdConstants.text_clear_behind,
                ViewIdConstants.text_elevation, ViewIdConstants.text_distance, ViewIdConstants.text_percentage, ViewIdConstants.text_clear_behind))
    }

    /**
     * Share columns read the date, time and raw-suffixed texts written by formatResults, except the
     * distance, percent and clear-behind texts, which buildRows already set.
     */
    private val columnNames: Array<String>
        get() {
            val k = MapKeys.KeyNames
            // Seven columns, matched by position to the seven titles in headerNames. Elevation
            // reads the raw-suffixed text that formatResults writes, not the one buildRows wrote.
            return arrayOf(k.indexKey, k.dateHeader, k.timeHeader,
                "${k.elevationText}$rawSuffix",
                k.distanceText,
                k.percentText,
                k.clearBehindText)
        }

    /**
     * The order must match columnNames. Line breaks in multi-line titles become spaces, so each
     * title sits on one line in the shared table.
     */
    private val headerNames: Array<String>
        get() = arrayOf(
            getString(StringResourceIds.header_index),
            getString(StringResourceIds.header_date),
            getString(StringResourceIds.header_time),
            getString(StringResourceIds.header_altitude).replace("\n", " "),
            getString(StringResourceIds.header_distance).replace("\n", " "),
            getString(StringResourceIds.header_visibility).replace("\n", " "),
            getString(StringResourceIds.header_clear_behind))

    /**
     * Any stored visibility level other than 0 counts as active, which switches the menu icon to
     * its selected form.
     */
    private fun isFilterActive(): Boolean = EphemerisAlignment.filterVisibility != 0

    override val layoutId: Int get() = R.layout.list_alignment

    /**
     * Each label gets one button. A button starts selected when its index equals percentToIndex of
     * the stored filter percent.
     */
    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val filterArea = findViewById<View>(ViewIdConstants.filter_area_visibility)
        val labels = resources.getStringArray(ArrayResources.visibility)
        val concat = resources.getString(StringResourceIds.label_colon)
        val prefix = StringFormatter.combine(concat, resources.getString(StringResourceIds.label_visibility))
        // Guards the prefixing against an empty string array, where labels[0] would throw.
        if (labels.isNotEmpty()) {
            labels[0] = prefix + labels[0]
        }

        for ((i, label) in labels.withIndex()) {
            // Inflating with a parent attaches the new view to filterArea and returns the parent.
            // The button is therefore fetched as child i, which matches label i only while the
            // area starts empty.
            inflater.inflate(R.layout.filter_button, filterArea as ViewGroup)
            val btn = (filterArea as ViewGroup).getChildAt(i) as TextView
            btn.text = label
            btn.isSelected = i == ShootFilters.percentToIndex(EphemerisAlignment.filterVisibility)
            btn.setOnClickListener(SelectionListeners.createOnlyThisListener { refreshList() })
        }
    }

    /**
     * Clears the container first, so a repeat call replaces the header instead of stacking a
     * second one. The container stays hidden if inflation yields nothing.
     */
    override fun setupResultHeader() {
        val headerContainer = findViewById<View>(ViewIdConstants.result_header) as ViewGroup
        headerContainer.removeAllViews()
        headerContainer.visibility = View.GONE
        // Inflated without a parent, so it is attached by hand below once its texts are set.
        val header = layoutInflater.inflate(R.layout.result_header_alignment, null)
        if (header != null) {
            bindHeaderTexts(header)
            headerContainer.addView(header)
            headerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the same sample unit texts that buildRows gives each row, without the unit prefix. A
     * view id missing from the header layout gives null, and the safe cast skips it silently.
     */
    protected open fun bindHeaderTexts(headerView: View) {
        val distUnits = StringUtils.formatMaxUnits(MainActivity.unitNames)
        val elevUnits = StringUtils.formatSampleLatitude()
        val pctUnits = StringUtils.formatSampleFraction()
        val boolUnits = StringUtils.longerString(VelnoTraApp.dataAccess, StringResourceIds.hint_yes, StringResourceIds.hint_no)

        (headerView.findViewById<View>(ViewIdConstants.dummy_elevation)).let { it as? TextView }?.text = elevUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_sun_elevation)).let { it as? TextView }?.text = elevUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_moon_elevation)).let { it as? TextView }?.text = elevUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_elevation)).let { it as? TextView }?.text = elevUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_distance)).let { it as? TextView }?.text = distUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_percentage)).let { it as? TextView }?.text = pctUnits
        (headerView.findViewById<View>(ViewIdConstants.dummy_clear_behind)).let { it as? TextView }?.text = boolUnits
    }

    override fun hideFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_visibility).visibility = View.GONE
        // The shared flag records that the area is open. onOptionsItemSelected toggles on it, and
        // applyFilterState reopens the area when the screen is created again.
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_visibility).visibility = View.VISIBLE
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    /**
     * Copies the selected button's index back to the stored filter as a percent. With no button
     * selected the stored value stays unchanged; with several selected, the last one wins.
     */
    override fun syncFilterSelection() {
        val filterArea = findViewById<View>(ViewIdConstants.filter_area_visibility)
        for (i in 0 until (filterArea as ViewGroup).childCount) {
            if ((filterArea as ViewGroup).getChildAt(i).isSelected) {
                EphemerisAlignment.filterVisibility = ShootFilters.indexToPercent(i)
            }
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        val settings = EphemerisAlignment.snapshot
        val concat = getString(StringResourceIds.concat_colon)
        val title = intent.getStringExtra("EXTRA_TITLE")
        // A count of -1 falls back to the committed list size, or 0 when there is no snapshot.
        val count = if (resultCount == -1) settings?.committedList?.size ?: 0 else resultCount
        actionBar.title = StringFormatter.combine(concat, title, MapFragment.formatResultCount(this, count))
    }

    /**
     * refreshList calls this on every filter change, so each call filters the draft list again.
     */
    override fun buildItems(): DayAdapter? = loadAlignments()

    /**
     * Adds the share texts to the shown rows in place and then formats the table from the same
     * list. Returns null while results is still null, before any load has succeeded.
     */
    override fun getShareText(position: Int): String? {
        val list = results
        if (list != null) {
            formatResults(list)
            return TableWriter.formatTable(list, columnNames, headerNames, position)
        }
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.result_list, menu)
        val filter = menu.findItem(ViewIdConstants.menu_filter)
        // invalidateOptionsMenu runs after each refresh and each filter toggle, so this icon
        // follows the current filter level.
        filter.icon = resources.getDrawable(if (isFilterActive()) R.drawable.menu_filter_selected else R.drawable.menu_filter)
        return true
    }

    override fun setupExtras() = Unit
}

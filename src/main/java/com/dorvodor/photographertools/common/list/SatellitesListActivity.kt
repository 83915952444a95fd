/*
 * Shows a list of satellites that is narrowed by a text query and by a satellite group, and lets
 * the user edit and reload the custom group's TLE data. Typing in the filter field stores a
 * trimmed query in SearchFilter.query and calls refreshList(). Group buttons pass the chosen value
 * to SatelliteManager, which loads that group and then calls refreshList(). A refresh ends in
 * buildItems(), which takes the rows from SearchFilter.filter(), adds unit labels to each row and
 * stores them in results and resultCount for position mapping and sharing. The showMore flag and
 * the group kept by SatelliteManager decide which buttons appear and which one is selected.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import adapters.DayAdapter
import astro.MapKeys
import com.google.android.material.textfield.TextInputEditText
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import com.dorvodor.photographertools.common.TextActivity
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.ResourceHelper
import app.ephemeris.PlanSettings
import app.ephemeris.SatelliteManager
import app.calendar.scroll.SearchFilter
import app.calendar.scroll.SelectionListeners
import app.calendar.scroll.TableWriter
import storage.TleFiles

class SatellitesListActivity : BaseFilterListActivity() {

    /**
     * Chooses between the full group list and the short list. The toggle flips it, and
     * rebuildFilterButtons, styleToggleButton and applySelectedGroup all read it, so it must
     * always match the buttons on screen.
     */
    private var showMore = false

    /**
     * Returns null when SearchFilter.filter() has no rows. In that case results and resultCount
     * keep their previous values.
     */
    override fun buildItems(): DayAdapter? = buildResultTable()

    /**
     * Turns a row position into the index of the saved TLE block whose first line contains the
     * row's name. For example, a name found in list[6] gives block 2. When the position is out of
     * range, the name is null or no block matches, the base class result is returned. Because the
     * match uses contains, the first block whose name line includes the name wins.
     */
    override fun mapPosition(position: Int): Int {
        if (position >= 0) {
            // Needs results to have been set by buildResultTable before any position is mapped.
            val all = results!!
            if (position < all.size) {
                val name = all[position][MapKeys.keyNames.nameKey()] as String?
                if (name != null) {
                    // saved TLE data comes in blocks of three lines, the first one holding the name
                    val list = SatelliteManager.savedTleLines
                    // Integer division drops a final partial block of one or two lines. Seven
                    // lines give blocks 0 and 1.
                    for (index in 0 until (list.size / 3)) {
                        if ((list[index * 3] as String).contains(name)) return index
                    }
                }
            }
        }
        return super.mapPosition(position)
    }

    override val layoutId: Int get() = R.layout.satellites_list_recycler

    override fun setupFilterButtons() {
        // This inflater is used to create each filter button.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val filterField = findViewById<EditText>(ViewIdConstants.filter_field)
        // The field is prefilled with the stored query only on Android P and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filterField.setText(SearchFilter.query)
        }
        filterField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Trims characters up to the space character from both ends. A null Editable
                // returns early and leaves the stored query unchanged. Every edit triggers a full
                // list refresh.
                val normalized = s?.toString()?.trim { it <= ' ' } ?: return
                SearchFilter.query = normalized
                refreshList()
            }
        })

        findViewById<TextInputEditText>(ViewIdConstants.filter_field).setHint(StringRes.text_search_satellites)
        val filterGroup = findViewById<ViewGroup>(ViewIdConstants.filter_area_group)
        // The labels must line up by index with the satellite_groups string array. The same index
        // picks a button's label and the group value that the button loads.
        val moreGroups = arrayOf(
            getString(StringRes.text_satellite_group_recommend),
            getString(StringRes.text_satellite_group_space_station),
            getString(StringRes.text_satellite_group_brightest),
            getString(StringRes.text_satellite_group_new),
            getString(StringRes.text_satellite_group_active),
            getString(StringRes.text_satellite_group_amateur),
            getString(StringRes.text_satellite_group_education),
            getString(StringRes.text_satellite_group_engineer),
            getString(StringRes.text_satellite_group_geostationary),
            getString(StringRes.text_satellite_group_globalstar),
            getString(StringRes.text_satellite_group_intelsat),
            getString(StringRes.text_satellite_group_iridium),
            getString(StringRes.text_satellite_group_iridium_next),
            getString(StringRes.text_satellite_group_gps),
            getString(StringRes.text_satellite_group_glonass),
            getString(StringRes.text_satellite_group_galileo),
            getString(StringRes.text_satellite_group_beidou),
            getString(StringRes.text_satellite_group_oneweb),
            getString(StringRes.text_satellite_group_orbcomm),
            getString(StringRes.text_satellite_group_resource),
            getString(StringRes.text_satellite_group_satnogs),
            getString(StringRes.text_satellite_group_science),
            getString(StringRes.text_satellite_group_spire),
            getString(StringRes.text_satellite_group_starlink),
            getString(StringRes.text_satellite_group_swarm),
            getString(StringRes.text_satellite_group_weather),
            getString(StringRes.text_satellite_group_xcomm),
            getString(StringRes.text_satellite_group_sup_iss),
            getString(StringRes.text_satellite_group_sup_css),
            getString(StringRes.text_satellite_group_sup_spacemobile),
            getString(StringRes.text_satellite_group_sup_kuiper),
            getString(StringRes.text_satellite_group_starlink_trains),
            getString(StringRes.text_satellite_group_starlink_trains_upcoming),
            getString(StringRes.text_satellite_group_custom)
        )
        val moreValues = resources.getStringArray(ArrayResources.satellite_groups)
        // These labels must line up by index with satellite_groups_less, in the same way as the
        // full list.
        val lessGroups = arrayOf(
            getString(StringRes.text_satellite_group_recommend),
            getString(StringRes.text_satellite_group_space_station),
            getString(StringRes.text_satellite_group_sup_iss),
            getString(StringRes.text_satellite_group_sup_css),
            getString(StringRes.text_satellite_group_starlink_trains),
            getString(StringRes.text_satellite_group_starlink_trains_upcoming),
            getString(StringRes.text_satellite_group_custom)
        )
        val lessValues = resources.getStringArray(ArrayResources.satellite_groups_less)

        rebuildFilterButtons(moreGroups, moreValues, lessGroups, lessValues, inflater, filterGroup)
        // Loads the current group without forcing a reload, and the list refreshes when loading
        // completes.
        SatelliteManager.loadSatellites(this, SatelliteManager.getGroup(), false) { refreshList() }
    }

    override fun setupResultHeader() {
        val container = findViewById<ViewGroup>(ViewIdConstants.result_header)
        // The container stays hidden unless a header view is inflated and added.
        container.removeAllViews()
        container.visibility = View.GONE
        val header = layoutInflater.inflate(R.layout.result_header_satellite, null)
        if (header != null) {
            bindHeaderLabels(header)
            container.addView(header)
            container.visibility = View.VISIBLE
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        // The title comes from the EXTRA_TITLE extra and is null when that extra is missing.
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
    }

    override fun setupExtras() = Unit

    override fun hideFilterArea() {
        findViewById<ViewGroup>(ViewIdConstants.filter_area_group).visibility = View.GONE
        // Hiding the filter area also turns the altitude grid setting off. The menu is then
        // invalidated so it is rebuilt for the new state.
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<ViewGroup>(ViewIdConstants.filter_area_group).visibility = View.VISIBLE
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    override fun syncFilterSelection() = Unit

    /**
     * Formats the rows in place, then writes the name, azimuth, elevation and height columns with
     * their matching labels. Returns null until a result table has been built.
     */
    override fun getShareText(item: Int): String? {
        val rows = results
        return if (rows != null) {
            formatResults(rows)
            TableWriter.formatTable(rows, getResultColumnNames(), getHeaderLabels(), item)
        } else {
            null
        }
    }

    protected fun bindHeaderLabels(headerView: View) {
        // Uses the same StringUtils formatters as fillSatelliteFields, so the header labels match
        // the unit labels in each row.
        headerView.findViewById<TextView>(ViewIdConstants.dummy_elevation).text = StringUtils.formatSampleLatitude()
        headerView.findViewById<TextView>(ViewIdConstants.dummy_azimuth).text = StringUtils.formatMaxLongitude()
        headerView.findViewById<TextView>(ViewIdConstants.dummy_height).text = StringUtils.formatMaxUnits(MainActivity.unitNames)
        headerView.findViewById<TextView>(ViewIdConstants.dummy_mag).text = StringUtils.formatSampleNegative()
    }

    private fun buildResultTable(): DayAdapter? {
        val rows = SearchFilter.filter() ?: return null
        fillSatelliteFields(rows)
        results = rows
        resultCount = rows.size
        // Keys and view ids pair up by index, so both arrays must keep the same length and order.
        // The azimuth, elevation, height and magnitude views each receive both a value key and a
        // unit key.
        return createAdapter(
            rows,
            R.layout.result_row_satellite,
            arrayOf(
                MapKeys.keyNames.nameKey(),
                MapKeys.keyNames.dateTimeKey(),
                MapKeys.keyNames.azimuthKey(),
                MapKeys.keyNames.elevationKey(),
                MapKeys.keyNames.heightKey(),
                MapKeys.keyNames.magnitudeKey(),
                MapKeys.keyNames.azimuthUnitKey(),
                MapKeys.keyNames.elevationUnitKey(),
                MapKeys.keyNames.heightUnitKey(),
                MapKeys.keyNames.magnitudeUnitKey()
            ),
            intArrayOf(
                ViewIdConstants.satellite,
                ViewIdConstants.text_datetime,
                ViewIdConstants.text_azimuth,
                ViewIdConstants.text_elevation,
                ViewIdConstants.text_height,
                ViewIdConstants.text_mag,
                ViewIdConstants.text_azimuth,
                ViewIdConstants.text_elevation,
                ViewIdConstants.text_height,
                ViewIdConstants.text_mag
            )
        )
    }

    /**
     * The raw column keys must stay in the same order as getHeaderLabels, because TableWriter
     * receives both arrays together.
     */
    private fun getResultColumnNames(): Array<String> = arrayOf(
        MapKeys.keyNames.nameKey(),
        MapKeys.keyNames.azimuthKey() + rawSuffix,
        MapKeys.keyNames.elevationKey() + rawSuffix,
        MapKeys.keyNames.heightKey() + rawSuffix
    )

    private fun getHeaderLabels(): Array<String> = arrayOf(
        getString(StringRes.label_name),
        getString(StringRes.header_azimuth),
        getString(StringRes.header_altitude),
        getString(StringRes.header_height)
    )

    private fun fillSatelliteFields(rows: List<MutableMap<String, Any?>>) {
        // Each unit label is computed once with the unit prefix and then written into every row.
        val azimuthLabel = MapKeys.keyNames.unitPrefix() + StringUtils.formatMaxLongitude()
        val altitudeLabel = MapKeys.keyNames.unitPrefix() + StringUtils.formatSampleLatitude()
        val magnitudeLabel = MapKeys.keyNames.unitPrefix() + StringUtils.formatSampleNegative()
        val heightLabel = MapKeys.keyNames.unitPrefix() + StringUtils.formatMaxUnits(MainActivity.unitNames)

        rows.forEachIndexed { index, row ->
            row[MapKeys.keyNames.magnitudeUnitKey()] = magnitudeLabel
            row[MapKeys.keyNames.azimuthUnitKey()] = azimuthLabel
            row[MapKeys.keyNames.elevationUnitKey()] = altitudeLabel
            row[MapKeys.keyNames.heightUnitKey()] = heightLabel

            // the list opens at the satellite picked before
            if (row[MapKeys.keyNames.nameKey()] == SatelliteManager.satelliteName) {
                setScrollPosition(index)
            }
        }
    }

    /**
     * forceReload is true only when it comes from the refresh menu item.
     */
    private fun applySelectedGroup(forceReload: Boolean = false) {
        val group = findViewById<View>(ViewIdConstants.filter_area_group)
        if (group !is ViewGroup) return
        // Reads the value array that matches the buttons on screen, so index i maps to the value
        // shown as button i.
        val values = resources.getStringArray(if (showMore) ArrayResources.satellite_groups else ArrayResources.satellite_groups_less)
        // the last child is the show more / show less toggle, not a group
        for (index in 0 until group.childCount - 1) {
            if (group.getChildAt(index).isSelected) {
                // The group is stored before loading, so a later rebuild of the buttons marks this
                // group as selected.
                SatelliteManager.setGroup(values[index])
                SatelliteManager.loadSatellites(this, values[index], forceReload) { refreshList() }
                return
            }
        }
    }

    private fun rebuildFilterButtons(
        moreGroups: Array<String>,
        moreValues: Array<String>,
        lessGroups: Array<String>,
        lessValues: Array<String>,
        inflater: LayoutInflater,
        filtersGroup: ViewGroup
    ) {
        // The group must be empty before the loop, because each new button is found by its index
        // among the children.
        filtersGroup.removeAllViews()
        val groups = if (showMore) moreGroups else lessGroups
        val values = if (showMore) moreValues else lessValues

        for (index in groups.indices) {
            val label = groups[index]
            // Inflating with a parent attaches the button at the end of the group, so
            // getChildAt(index) returns the button just added.
            inflater.inflate(R.layout.filter_button, filtersGroup)
            val button = filtersGroup.getChildAt(index) as TextView
            button.text = label
            // Taps go through the SelectionListeners wrapper, and the lambda loads whichever
            // button is selected.
            button.setOnClickListener(SelectionListeners.createOnlyThisListener { applySelectedGroup() })
            // Marks the button for the group that SatelliteManager currently holds. If that group
            // is not in the visible list, no button is marked.
            if (values[index] == SatelliteManager.getGroup()) {
                button.isSelected = true
            }
        }

        // The toggle is always appended last. applySelectedGroup skips it on that basis, and
        // onActivityResult expects the custom group just before it.
        inflater.inflate(R.layout.filter_button, filtersGroup)
        val toggleButton = filtersGroup.getChildAt(filtersGroup.childCount - 1) as TextView
        styleToggleButton(toggleButton)
        toggleButton.setOnClickListener { viewClick ->
            showMore = !showMore
            rebuildFilterButtons(moreGroups, moreValues, lessGroups, lessValues, inflater, filtersGroup)
        }
    }

    private fun styleToggleButton(button: TextView) {
        button.setBackground(ResourceHelper.getDrawable(button.context, R.drawable.filter_button_emphasis))
        // The label offers the opposite of the current view: show less while the full list is
        // shown.
        val labelRes = if (showMore) StringRes.action_show_less else StringRes.action_show_more
        button.setText(button.context.getString(labelRes))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9001 is the request code of the TLE editor
        if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
            // On RESULT_OK, the result Intent and its EXTRA_TEXT must both be present.
            val tleData = data!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // Stores the edited text as the custom TLE data, which the editor reads back from the
            // same name.
            TleFiles.write(this, tleData, "custom")
            val group = findViewById<View>(ViewIdConstants.filter_area_group)
            // Custom is the last label in both group lists, so this works whichever list is shown.
            // callOnClick runs the same listener as a tap.
            if (group is ViewGroup) {
                // the button before the toggle is the custom group
                group.getChildAt(group.childCount - 2).callOnClick()
            }
        }
        // The base class handles every result, including this one.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(Menus.satellite_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens TextActivity with the current custom TLE text. The result comes back in
            // onActivityResult under the same request code.
            ViewIdConstants.menu_edit -> {
                val intent = Intent(this, TextActivity::class.java)
                intent.putExtra("EXTRA_TITLE", getString(StringRes.title_edit_tle))
                intent.putExtra(Intent.EXTRA_TEXT, TleFiles.read(this, "custom"))
                startActivityForResult(intent, 9001)
            }
            // Forces a reload of the selected group's data instead of relying on what is already
            // loaded.
            ViewIdConstants.menu_refresh -> applySelectedGroup(true)
        }
        // Every item, handled here or not, is also passed to the base class, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }
}

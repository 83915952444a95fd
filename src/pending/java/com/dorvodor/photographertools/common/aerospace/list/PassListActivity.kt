/*
 * Shows a filtered list of satellite passes, but only when the intent's EXTRA_RESULT_TYPE equals
 * ResultTypes.passType(). For any other type it builds no adapter, header, filter area or menu.
 * createListAdapter filters PassRepository's passes through FilterPrefs, stores them as the
 * current items, writes placeholder texts into each row and binds thirteen keys to row views.
 * Three toggle buttons built by setupFilterViews drive the filter: saveFilterSelection packs their
 * selection into FilterPrefs.mask and restoreFilterSelection unpacks it. buildListSummary turns
 * the current items into share text through PassTextBuilder, using two column arrays that match by
 * position.
 */
package com.dorvodor.photographertools.common.aerospace.list

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import a5.ItemAdapter

import c7.AngleUtils

import c8.LayoutIds
import c8.MenuIds
import c8.StringRes
import c8.ViewIds

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.list.BaseFilterListActivity

import d7.DummyValues

import d8.PassRepository

import g8.FilterPrefs

import kotlin.math.pow

import s7.StringFormat

import t8.PluralsHelper
import t8.Preferences
import t8.ResultTypes

import y8.PassTextBuilder

class PassListActivity : BaseFilterListActivity() {

    override fun getRecyclerLayoutId(): Int = LayoutIds.pass_list_recycler

    override fun applyActionBarTitle(actionBar: ActionBar) {
        // For passes the title joins EXTRA_TITLE and the plural text for the filtered count
        // through the concat_colon format string.
        if (intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == ResultTypes.passType()) {
            // A null filtered list counts as 0, so the title can be built before any filtering has
            // run.
            val count = PassRepository.filteredPasses()?.size ?: 0
            val module = intent.getStringExtra("EXTRA_TITLE")
            val pageTitle = PluralsHelper.instance.format(this, count)
            actionBar.title = StringFormat.format(getString(StringRes.concat_colon), module, pageTitle)
        } else {
            // Other result types show EXTRA_TITLE unchanged, which may be null.
            actionBar.title = intent.getStringExtra("EXTRA_TITLE")
        }
    }

    /**
     * Fills the inflated pass header with sample texts: both azimuth views get the same
     * formatAzimuth text and both elevation views the same formatElevation text. The as? casts
     * skip any id that is missing or not a TextView.
     */
    protected fun fillDummyValues(dummyListRoot: View) {
        intArrayOf(ViewIds.dummy_start_azimuth, ViewIds.dummy_end_azimuth).forEach { id ->
            (dummyListRoot.findViewById<View>(id) as? TextView)?.text = StringUtils.formatAzimuth()
        }
        intArrayOf(ViewIds.dummy_elevation, ViewIds.dummy_sun_elevation).forEach { id ->
            (dummyListRoot.findViewById<View>(id) as? TextView)?.text = StringUtils.formatElevation()
        }
        (dummyListRoot.findViewById<View>(ViewIds.dummy_visibility) as? TextView)?.text =
            StringUtils.formatYesNo(VelnoTraApp.appContext(), StringRes.hint_yes, StringRes.hint_no, true)
        (dummyListRoot.findViewById<View>(ViewIds.dummy_duration) as? TextView)?.text =
            StringUtils.formatDuration()
    }

    /**
     * Three of the six keys get unitSuffix() appended; the order must stay in step with
     * getPassColumnTitles.
     */
    private fun getPassColumnKeys(): Array<String> = arrayOf(
        DummyValues.keyTime(),
        DummyValues.keyDuration(),
        DummyValues.keyStartAzimuth() + unitSuffix(),
        DummyValues.keyEndAzimuth() + unitSuffix(),
        DummyValues.keyAltitude() + unitSuffix(),
        DummyValues.keyVisibility()
    )

    /**
     * Holds six titles matching the six keys in getPassColumnKeys, in the same order;
     * PassTextBuilder receives both arrays as they are.
     */
    private fun getPassColumnTitles(): Array<String> = arrayOf(
        getString(StringRes.header_time), getString(StringRes.header_duration),
        getString(StringRes.label_start_azimuth),
        getString(StringRes.label_end_azimuth), getString(StringRes.header_altitude), getString(StringRes.header_visibility)
    )

    /**
     * prepareItems runs on the current list before it is turned into text, and shareFields is
     * passed through unchanged. The result is null when no items have been loaded.
     */
    override fun buildListSummary(shareFields: Int): String? {
        if (currentItems() != null) {
            prepareItems(currentItems()!!)
            return PassTextBuilder.build(currentItems()!!, getPassColumnKeys(), getPassColumnTitles(), shareFields)
        }
        return null
    }

    // Shows the "all filtered" message when nothing is left, the "partially filtered" one when some items are hidden
    private fun updateClearMessages(filteredCount: Int, totalCount: Int) {
        // Example: 0 of 5 shows the full message, 3 of 5 shows the partial one, and 5 of 5 hides
        // both. 0 of 0 skips this branch, reaches the equal case and hides both.
        if (filteredCount == 0 && totalCount != 0) {
            findViewById<View>(ViewIds.clear_message).visibility = View.VISIBLE
            findViewById<View>(ViewIds.partially_clear_message).visibility = View.GONE
            return
        }
        if (filteredCount != totalCount) {
            findViewById<View>(ViewIds.clear_message).visibility = View.GONE
            findViewById<View>(ViewIds.partially_clear_message).visibility = View.VISIBLE
            return
        }
        findViewById<View>(ViewIds.clear_message).visibility = View.GONE
        findViewById<View>(ViewIds.partially_clear_message).visibility = View.GONE
    }

    /**
     * Order matters: the repository's filtered list is updated first, so setCurrentItems reads the
     * fresh result. Precondition: allPasses() and the filtered list must be non-null, or the !!
     * calls throw.
     */
    private fun createPassListData(): ItemAdapter {
        val all = PassRepository.allPasses()
        PassRepository.updateFilteredPasses(FilterPrefs.filterPasses(all))
        setCurrentItems(PassRepository.filteredPasses())
        val filteredCount = currentItems()!!.size
        updateClearMessages(filteredCount, all!!.size)
        // Placeholder values are written before buildAdapter so every row already holds the four
        // value keys bound below.
        fillPassItemDefaults(currentItems()!!)
        // Keys and view ids pair by position. The first seven text keys fill the seven views, then
        // six value keys target the same views again; keyAzimuthValue serves both azimuth views
        // and keyElevationValue serves both elevation views.
        return buildAdapter(
            currentItems()!!,
            LayoutIds.result_row_pass,
            arrayOf(
                DummyValues.keyTime(),
                DummyValues.keyVisibility(),
                DummyValues.keyDuration(),
                DummyValues.keyElevation(),
                DummyValues.keyStartAzimuth(),
                DummyValues.keyEndAzimuth(),
                DummyValues.keySunElevation(),
                DummyValues.keyVisibilityValue(),
                DummyValues.keyDurationValue(),
                DummyValues.keyElevationValue(),
                DummyValues.keyAzimuthValue(),
                DummyValues.keyAzimuthValue(),
                DummyValues.keyElevationValue()
            ),
            intArrayOf(
                ViewIds.text_datetime,
                ViewIds.text_visibility,
                ViewIds.text_duration,
                ViewIds.text_elevation,
                ViewIds.text_start_azimuth,
                ViewIds.text_end_azimuth,
                ViewIds.text_sun_elevation,
                ViewIds.text_visibility,
                ViewIds.text_duration,
                ViewIds.text_elevation,
                ViewIds.text_start_azimuth,
                ViewIds.text_end_azimuth,
                ViewIds.text_sun_elevation
            )
        )
    }

    /**
     * Each placeholder text is built once and then written into every row, overwriting any earlier
     * value under those four keys. An empty list is left untouched.
     */
    private fun fillPassItemDefaults(rows: List<MutableMap<String, String>>) {
        val elevationText = DummyValues.textPrefix() + StringUtils.formatElevation()
        val azimuthText = DummyValues.textPrefix() + StringUtils.formatAzimuth()
        val visibilityText = DummyValues.textPrefix() +
            StringUtils.formatYesNo(VelnoTraApp.appContext(), StringRes.hint_yes, StringRes.hint_no, true)
        val durationText = DummyValues.textPrefix() + StringUtils.formatDuration()
        rows.forEach { row ->
            row[DummyValues.keyElevationValue()] = elevationText
            row[DummyValues.keyAzimuthValue()] = azimuthText
            row[DummyValues.keyDurationValue()] = durationText
            row[DummyValues.keyVisibilityValue()] = visibilityText
        }
    }

    /**
     * Returns null for non-pass result types, so no list adapter is built.
     */
    override fun createListAdapter(): ItemAdapter? {
        return if (intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == ResultTypes.passType()) {
            createPassListData()
        } else {
            null
        }
    }

    override fun onDataLoaded() {
    }

    /**
     * Buttons are inflated into filter_area_type in the order bright, visible, not visible.
     * getChildAt(index) assumes the area starts empty and each inflate adds one child, so child 0,
     * 1 and 2 map to mask bits 1, 2 and 4.
     */
    override fun setupFilterViews() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val filterView = findViewById<View>(ViewIds.filter_area_type) as ViewGroup
        arrayOf(
            getString(StringRes.text_satellite_bright),
            getString(StringRes.text_satellite_visible),
            getString(StringRes.text_satellite_not_visible)
        ).forEachIndexed { index, label ->
            inflater.inflate(LayoutIds.filter_button, filterView)
            (filterView.getChildAt(index) as TextView).run {
                text = label
                setOnClickListener {
                    // Flips this button's selection and reruns the filter right away.
                    it.isSelected = !it.isSelected
                    applyFilters()
                }
            }
        }

        // Also records in Preferences that the filter is shown and rebuilds the options menu.
        showFilterArea()

        findViewById<TextView>(ViewIds.clear_message).run {
            text = StringFormat.format(
                getString(StringRes.message_items_filtered),
                getString(StringRes.text_satellite_pass)
            )
            // Tapping either message deselects every filter button and reapplies the filter.
            setOnClickListener { clearFilterSelection() }
        }
        findViewById<TextView>(ViewIds.partially_clear_message).run {
            text = StringFormat.format(
                getString(StringRes.message_items_filtered_partially),
                getString(StringRes.text_satellite_pass)
            )
            setOnClickListener { clearFilterSelection() }
        }
    }

    override fun saveFilterSelection() {
        // The mask is rebuilt from zero on every save. Example: children 0 and 2 selected gives 1
        // + 4 = 5.
        FilterPrefs.mask = 0
        val filterArea = findViewById<View>(ViewIds.filter_area_type) as ViewGroup
        // Each selected filter button sets bit (1 shl index) in the mask
        for (index in 0 until filterArea.childCount) {
            if (filterArea.getChildAt(index).isSelected) {
                FilterPrefs.mask += 2.0.pow(index).toInt()
            }
        }
        // When the sanitized elevation angle is infinite, the first (bright) button is hidden and
        // deselected.
        if (AngleUtils.sanitize(PassRepository.elevationInfo()?.angle()).isInfinite()) {
            filterArea.getChildAt(0).visibility = View.GONE
            filterArea.getChildAt(0).isSelected = false
        }
    }

    /**
     * Reads mask bits 1, 2 and 4 into children 0 to 2, so setupFilterViews must have added all
     * three buttons first. Example: mask 5 selects children 0 and 2.
     */
    override fun restoreFilterSelection() {
        val filterArea = findViewById<View>(ViewIds.filter_area_type) as ViewGroup
        filterArea.getChildAt(0).isSelected =
            FilterPrefs.mask and 1 != 0
        filterArea.getChildAt(1).isSelected =
            FilterPrefs.mask and 2 != 0
        filterArea.getChildAt(2).isSelected =
            FilterPrefs.mask and 4 != 0
    }

    override fun showFilterArea() {
        // Only the pass type makes the area visible, but the preference and the menu refresh apply
        // to every type.
        if (intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == ResultTypes.passType()) {
            findViewById<View>(ViewIds.filter_area_type).visibility = View.VISIBLE
        }
        Preferences.setFilterShown(true)
        supportInvalidateOptionsMenu()
    }

    private fun clearFilterSelection() {
        val filterArea = findViewById<View>(ViewIds.filter_area_type) as ViewGroup
        // Deselects every child before a single applyFilters call, so the filter runs once rather
        // than once per button.
        for (index in 0 until filterArea.childCount) {
            (filterArea.getChildAt(index) as TextView).isSelected = false
        }
        applyFilters()
    }

    override fun updateResultHeader() {
        val type = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val header = findViewById<View>(ViewIds.result_header) as ViewGroup
        // The header is cleared and hidden on each call, so only the view added below is ever
        // shown.
        header.removeAllViews()
        header.visibility = View.GONE
        val view = when (type) {
            // Inflating with a null parent returns the header's root view, which is filled and
            // then attached by addView.
            ResultTypes.passType() -> layoutInflater.inflate(LayoutIds.result_header_pass, null)
            else -> null
        }
        if (view != null) {
            fillDummyValues(view)
            header.addView(view)
            header.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == ResultTypes.passType()) {
            // The filter menu item is hidden, since the filter area is already shown. Returning
            // true shows the menu even when nothing was inflated.
            menuInflater.inflate(MenuIds.result_list, menu)
            menu.findItem(ViewIds.menu_filter).isVisible = false
        }
        return true
    }
}

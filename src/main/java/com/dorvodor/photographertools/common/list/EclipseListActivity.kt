/*
 * Builds the eclipse result list. Solar and lunar eclipses for the year held in EclipseListManager
 * are computed for the current shooting target and matched against catalog entries. Each match
 * becomes a row map, and the rows are sorted by time, filtered through EclipseFilter and bound to
 * a DayAdapter. setupFilterButtons builds the filter buttons once: a short and a long set of
 * century ranges, eclipse types, and visible/invisible. setupExtras copies the shared filter state
 * onto the buttons, and syncFilterSelection copies the button selections back. The same row maps
 * feed the share table, using a parallel key list and header list.
 */
package com.dorvodor.photographertools.common.list

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import adapters.DayAdapter
import astro.EventTimes
import astro.MapKeys
import app.calendar.CalendarController
import com.solriza.ephemeris.shared.eclipse.EclipseCatalog
import com.solriza.ephemeris.shared.eclipse.LunarEclipseResult
import com.solriza.ephemeris.shared.eclipse.LunarEclipseType
import com.solriza.ephemeris.shared.eclipse.SolarEclipseResult
import com.solriza.ephemeris.shared.eclipse.SolarEclipseType
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.resources4.EclipseReader
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisType
import app.ephemeris.PlanSettings
import app.overlay.ShootState
import app.calendar.scroll.TableWriter
import app.calendar.scroll.SelectionListeners
import quarirel.EphemerisFactory
import app.util.StringFormatter
import app.common.DateTimeFormats
import app.common.Logger
import app.common.ResourceHelper
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Most overrides act only when the intent extra EXTRA_RESULT_TYPE equals
 * EphemerisType.Eclipses.ordinal. A missing extra reads as 0, which passes only if Eclipses is the
 * first constant of that enum.
 */
class EclipseListActivity : BaseFilterListActivity() {

    override val layoutId: Int get() = R.layout.eclipse_list_recycler

    /**
     * Returns null for any other list type. For eclipses it rebuilds the rows from scratch on each
     * call through buildEclipseData.
     */
    override fun buildItems(): DayAdapter? {
        val listType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (listType == EphemerisType.Eclipses.ordinal) {
            return buildEclipseData()
        }
        return null
    }

    /**
     * Share text exists only after buildEclipseData has set results. The rows go through
     * formatResults first and are then written as a table whose columns follow tableKeys and
     * columnHeaders, which must stay in the same order.
     */
    override fun getShareText(eventMarkingMode: Int): String? {
        if (results != null) {
            formatResults(results!!)
            return TableWriter.formatTable(results!!, tableKeys, columnHeaders, eventMarkingMode)
        }
        return null
    }

    /**
     * Copies shared state onto the filter buttons: the selected century from
     * EclipseListManager.year, the type button from EclipseFilter.filterMode, and the
     * visible/invisible buttons from EclipseFilter.visibleFlags. ShowMoreListener and
     * ShowLessListener call it again after swapping areas.
     */
    override fun setupExtras() {
        val yearsLayout = findViewById<View>(ViewIdConstants.filter_area_year) as ViewGroup
        var yearFound = false
        // The last child is the show-more button, so it is skipped here and only selected below as
        // a fallback.
        for (idx in 0 until yearsLayout.childCount - 1) {
            val year = yearsLayout.getChildAt(idx) as TextView
            // A button matches only when the year equals the exact start of its range. Button text
            // 1901 plus the separator plus 2000 matches year 1901, but year 2024 matches no
            // button.
            if (getRangeStart(year) == "" + EclipseListManager.year) {
                year.isSelected = true
                yearFound = true
            } else {
                year.isSelected = false
            }
        }
        // If no century button matched, the show-more button is marked instead, which tells the
        // user the year lies in the long list.
        if (!yearFound) {
            yearsLayout.getChildAt(yearsLayout.childCount - 1).isSelected = true
        }

        val moreYearsLayout = findViewById<View>(ViewIdConstants.filter_area_more_year) as ViewGroup
        // Also skips the last child, here the show-less button. No fallback is needed, because
        // that area carries no selection of its own.
        for (idx in 0 until moreYearsLayout.childCount - 1) {
            val year = moreYearsLayout.getChildAt(idx) as TextView
            if (getRangeStart(year) == "" + EclipseListManager.year) {
                year.isSelected = true
            } else {
                year.isSelected = false
            }
        }

        val typeLayout = findViewById<View>(ViewIdConstants.filter_area_type) as ViewGroup
        // Button index equals filter mode: 0 all, 1 solar, 2 lunar, 3 total solar, 4 annular
        // solar, 5 total lunar, following the order of the types array in setupFilterButtons.
        for (idx in 0 until typeLayout.childCount) {
            typeLayout.getChildAt(idx).isSelected = EclipseFilter.filterMode == idx
        }

        val visibleLayout = findViewById<View>(ViewIdConstants.filter_area_visible) as ViewGroup
        // Index 0 is the visible button and index 1 the invisible button. visibleFlags must have
        // at least as many entries as this area has children.
        for (idx in 0 until visibleLayout.childCount) {
            visibleLayout.getChildAt(idx).isSelected = EclipseFilter.visibleFlags[idx]
        }
    }

    /**
     * Inflates every filter button into the four filter areas. Each year button's text is a range
     * whose start getRangeStart later parses, so the text format and the separator string must
     * stay in step with that parser.
     */
    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Shared by all century buttons. It makes the clicked button the only selected one in its
        // area and then reloads the list.
        val listener = View.OnClickListener { vv ->
            vv.isSelected = true
            val parent = vv.parent
            if (parent is ViewGroup) {
                val group = parent
                // Stops before the last child, so the show-more or show-less button is never
                // deselected here. That button is the fallback mark that setupExtras sets when no
                // century matches.
                for (j in 0 until group.childCount - 1) {
                    val v1 = group.getChildAt(j)
                    if (v1 !== vv && v1.isSelected) {
                        v1.isSelected = false
                    }
                }
            }
            // Runs after the selection change, so refreshList sees the new button state.
            refreshList()
        }
        val yearsLayout = findViewById<View>(ViewIdConstants.filter_area_year)
        val moreYearsLayout = findViewById<View>(ViewIdConstants.filter_area_more_year)
        // Three short-list buttons, for i = 0, 1, 2: v is 1900, 2000, 2100, giving ranges
        // 1901–2000, 2001–2100 and 2101–2200.
        for (i in 0..2) {
            val v = 1900 + i * 100
            inflater.inflate(R.layout.filter_button, yearsLayout as ViewGroup)
            val yearView = (yearsLayout as ViewGroup).getChildAt(i) as TextView
            // Locale.US keeps the digits ASCII so Integer.parseInt in syncFilterSelection can read
            // the range start back. %04d pads to four digits.
            yearView.text = String.format(Locale.US, "%04d%s%04d", 1 + v, getString(StringResourceIds.separator_range), 100 + v)
            yearView.setOnClickListener(listener)
        }
        // An extra button appended after the loop becomes the last child, which the loops in
        // setupExtras and in the shared listener rely on skipping.
        inflater.inflate(R.layout.filter_button, yearsLayout as ViewGroup)
        run {
            val more2 = (yearsLayout as ViewGroup).getChildAt(yearsLayout.childCount - 1) as TextView
            val moreYears = ResourceHelper.getDrawable(more2.context, R.drawable.filter_button_emphasis)
            more2.background = moreYears
            more2.text = getString(StringResourceIds.action_show_more)
            more2.setOnClickListener(ShowMoreListener(moreYearsLayout, yearsLayout, this))
        }
        // Thirty long-list buttons: v = 1 + i*100, so i = 0 gives 0001–0100 and i = 29 gives
        // 2901–3000.
        for (i in 0..29) {
            val v = 1 + i * 100
            inflater.inflate(R.layout.filter_button, moreYearsLayout as ViewGroup)
            val yearView = (moreYearsLayout as ViewGroup).getChildAt(i) as TextView
            // Unlike the short list, these ranges start at v rather than 1 + v, so their starts
            // are 1, 101, 201 and so on, padded to four digits.
            yearView.text = String.format(Locale.US, "%04d%s%04d", v, getString(StringResourceIds.separator_range), v + 99)
            yearView.setOnClickListener(listener)
        }
        // The trailing show-less button must stay the last child of the long area for the same
        // skipping rules.
        inflater.inflate(R.layout.filter_button, moreYearsLayout as ViewGroup)
        run {
            val yearLess = (moreYearsLayout as ViewGroup).getChildAt(moreYearsLayout.childCount - 1) as TextView
            val lessYears = ResourceHelper.getDrawable(yearLess.context, R.drawable.filter_button_emphasis)
            yearLess.background = lessYears
            yearLess.text = getString(StringResourceIds.action_show_less)
            yearLess.setOnClickListener(ShowLessListener(moreYearsLayout, yearsLayout, this))
        }

        // Six type buttons whose child index becomes EclipseFilter.filterMode in
        // syncFilterSelection, so their order defines the meaning of each mode.
        val typeLayout = findViewById<View>(ViewIdConstants.filter_area_type)
        val types = arrayOf(
            getString(StringResourceIds.text_eclipse_all),
            getString(StringResourceIds.text_eclipse_solar),
            getString(StringResourceIds.text_eclipse_lunar),
            getString(StringResourceIds.text_eclipse_total_solar),
            getString(StringResourceIds.text_eclipse_annular_solar),
            getString(StringResourceIds.text_eclipse_total_lunar)
        )
        // Selection behaviour for these buttons comes from
        // SelectionListeners.createFirstExclusiveListener. The callback itself only reloads the
        // list.
        for (i in types.indices) {
            val type = types[i]
            inflater.inflate(R.layout.filter_button, typeLayout as ViewGroup)
            val typeBtn = (typeLayout as ViewGroup).getChildAt(i) as TextView
            typeBtn.text = type
            typeBtn.setOnClickListener(
                SelectionListeners.createFirstExclusiveListener { onTypeFilterClick(this) }
            )
        }

        // Two buttons whose indexes map onto EclipseFilter.visibleFlags, 0 for visible and 1 for
        // invisible.
        val reverseLayout = findViewById<View>(ViewIdConstants.filter_area_visible)
        val reverses = arrayOf(
            getString(StringResourceIds.text_eclipse_visible),
            getString(StringResourceIds.text_eclipse_invisible)
        )
        // These use a toggle listener, so both buttons can be on or off together. The flags copy
        // each state separately.
        for (i in reverses.indices) {
            val reverse = reverses[i]
            inflater.inflate(R.layout.filter_button, reverseLayout as ViewGroup)
            val reverseBtn = (reverseLayout as ViewGroup).getChildAt(i) as TextView
            reverseBtn.text = reverse
            reverseBtn.setOnClickListener(
                SelectionListeners.createToggleListener { onVisibleFilterClick(this) }
            )
        }
    }

    /**
     * Hides all four filter areas and clears PlanSettings.showAltitudeGrid. The menu is then
     * rebuilt so onCreateOptionsMenu runs again.
     */
    override fun hideFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_year).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_more_year).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_type).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_visible).visibility = View.GONE
        // PlanSettings.showAltitudeGrid is set false here and true in showFilterArea, so it tracks
        // whether this filter area is shown.
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    /**
     * Shows either the short or the long year area, never both, based on
     * EclipseFilter.yearFilterEnabled, plus the type and visibility areas. The altitude-grid flag
     * and menu refresh run for any list type.
     */
    override fun showFilterArea() {
        val listType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (listType == EphemerisType.Eclipses.ordinal) {
            // yearFilterEnabled is set by ShowMoreListener and cleared by ShowLessListener, so the
            // area shown matches the last expand or collapse.
            if (EclipseFilter.yearFilterEnabled) {
                findViewById<View>(ViewIdConstants.filter_area_more_year).visibility = View.VISIBLE
            } else {
                findViewById<View>(ViewIdConstants.filter_area_year).visibility = View.VISIBLE
            }
            findViewById<View>(ViewIdConstants.filter_area_type).visibility = View.VISIBLE
            findViewById<View>(ViewIdConstants.filter_area_visible).visibility = View.VISIBLE
        }
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    /**
     * Reads button selections back into shared state, the reverse of setupExtras.
     * EclipseListManager gets the start year of the first selected range. EclipseFilter gets the
     * first selected type index and every visible flag.
     */
    override fun syncFilterSelection() {
        if (EclipseFilter.appliesTo(PlanSettings.displayMode, EclipseFilter.FilterType.Year)) {
            val yearsLayout = findViewById<View>(ViewIdConstants.filter_area_year) as ViewGroup
            // The show-more button is excluded, so selecting it alone leaves the manager's year
            // unchanged.
            for (idx in 0 until yearsLayout.childCount - 1) {
                val year = yearsLayout.getChildAt(idx)
                if (year.isSelected) {
                    try {
                        val startYear = Integer.parseInt(getRangeStart(year as TextView))
                        EclipseListManager.setYear(startYear)
                    } catch (e: NumberFormatException) {
                        Logger.log("EclipseListActivity", Log.getStackTraceString(e))
                    }

                    break
                }
            }
        }
        // When EclipseFilter.appliesTo reports both filter types for the display mode, this block
        // runs after the short-list block, so its selected start year is the one that stays.
        if (EclipseFilter.appliesTo(PlanSettings.displayMode, EclipseFilter.FilterType.MoreYear)) {
            val moreYearsLayout = findViewById<View>(ViewIdConstants.filter_area_more_year) as ViewGroup
            for (idx in 0 until moreYearsLayout.childCount - 1) {
                val year = moreYearsLayout.getChildAt(idx)
                if (year.isSelected) {
                    try {
                        val startYear = Integer.parseInt(getRangeStart(year as TextView))
                        EclipseListManager.setYear(startYear)
                    } catch (e: NumberFormatException) {
                        Logger.log("EclipseListActivity", Log.getStackTraceString(e))
                    }

                    break
                }
            }
        }
        // If no type button is selected, filterMode keeps its previous value.
        val typeLayout = findViewById<View>(ViewIdConstants.filter_area_type) as ViewGroup
        for (idx in 0 until typeLayout.childCount) {
            val type = typeLayout.getChildAt(idx)
            if (type.isSelected) {
                EclipseFilter.filterMode = idx
                break
            }
        }
        // Every flag is overwritten, including with false, so deselecting both buttons clears both
        // flags.
        val visibleLayout = findViewById<View>(ViewIdConstants.filter_area_visible) as ViewGroup
        for (idx in 0 until visibleLayout.childCount) {
            val reverse = visibleLayout.getChildAt(idx)
            EclipseFilter.visibleFlags[idx] = reverse.isSelected
        }
    }

    /**
     * Both click callbacks ignore the clicked view and simply reload the list. The activity passed
     * in is this same instance.
     */
    private fun onTypeFilterClick(activity: EclipseListActivity) {
        activity.refreshList()
    }

    private fun onVisibleFilterClick(activity: EclipseListActivity) {
        activity.refreshList()
    }

    /**
     * Expands to the long century list. It sets the shared flag that showFilterArea reads, then
     * re-runs setupExtras so the long list marks the current year.
     */
    internal class ShowMoreListener(
        private val moreYearArea: View,
        private val yearArea: View,
        private val activity: EclipseListActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            EclipseFilter.yearFilterEnabled = true
            moreYearArea.visibility = View.VISIBLE
            (yearArea as ViewGroup).visibility = View.GONE
            activity.setupExtras()
        }
    }

    /**
     * Collapses back to the short century list, the exact inverse of ShowMoreListener, including
     * the setupExtras refresh.
     */
    internal class ShowLessListener(
        private val moreYearArea: View,
        private val yearArea: View,
        private val activity: EclipseListActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            EclipseFilter.yearFilterEnabled = false
            (moreYearArea as ViewGroup).visibility = View.GONE
            yearArea.visibility = View.VISIBLE
            activity.setupExtras()
        }
    }

    /**
     * A filter counts as active when the type is anything but all (mode 0) or ShootFilters.hasAny
     * reports a set visibility flag. The year choice is not considered.
     */
    private fun hasActiveFilter(): Boolean {
        return EclipseFilter.filterMode != 0 ||
               ShootFilters.hasAny(EclipseFilter.visibleFlags)
    }

    /**
     * Inflates the result menu only for eclipse lists, but always returns true, so the menu is
     * shown in every case. hideFilterArea and showFilterArea force this to rerun.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val listType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (listType == EphemerisType.Eclipses.ordinal) {
            val inflater = menuInflater
            inflater.inflate(Menus.result_list, menu)

            val resources = resources
            val item = menu.findItem(ViewIdConstants.menu_filter)
            // The filter icon switches to its selected variant while hasActiveFilter is true, so a
            // narrowed list is visible from the toolbar.
            val iconId = if (hasActiveFilter()) R.drawable.menu_filter_selected else R.drawable.menu_filter
            val icon = resources.getDrawable(iconId)
            item.icon = icon
        }
        return true
    }

    /**
     * Clears any earlier header and hides the container. It is shown again only if an eclipse
     * header was inflated, so other list types end with an empty, hidden header.
     */
    override fun setupResultHeader() {
        val listType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val headerLayout = findViewById<View>(ViewIdConstants.result_header)
        (headerLayout as ViewGroup).removeAllViews()
        headerLayout.visibility = View.GONE
        var inflatedHeader: View? = null
        if (listType == EphemerisType.Eclipses.ordinal) {
            inflatedHeader = layoutInflater.inflate(R.layout.result_header_eclipse, null)
        }
        if (inflatedHeader != null) {
            // The sample texts go into the header before it is attached, matching the sample
            // values fillRowLabels places on each row.
            fillDummyHeader(inflatedHeader)
            headerLayout.addView(inflatedHeader)
            headerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Eclipse lists get titles like the base title, the colon pattern, then a count phrase. The
     * count comes from the filtered alternateResults, and a null list counts as 0.
     */
    override fun setupActionBar(ab: ActionBar) {
        val listType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (listType == EphemerisType.Eclipses.ordinal) {
            val prefix = getString(StringResourceIds.concat_colon)
            val baseTitle = intent.getStringExtra("EXTRA_TITLE")
            val manager = EclipseListManager
            val size = manager.alternateResults?.size ?: 0
            ab.title = StringFormatter.format(prefix, baseTitle, getResultCountText(size))
        } else {
            ab.title = intent.getStringExtra("EXTRA_TITLE")
        }
    }

    /**
     * Passes four string ids to PluralText: one for zero, one for a single result, a general
     * plural and a form for counts of two to four.
     */
    fun getResultCountText(count: Int): CharSequence {
        return PluralText.formatIntCount(
            this,
            count,
            StringResourceIds.text_result_no,
            StringResourceIds.text_result_single,
            StringResourceIds.text_result_plural,
            StringResourceIds.text_result_plural_2_3_4
        )
    }

    /**
     * Row keys for the share table, in the same order as columnHeaders. The label uses its
     * one-line slash form. Azimuth and altitude use the rawSuffix texts, which for lunar rows hold
     * the set and rise times.
     */
    private val tableKeys: Array<String>
        get() = arrayOf(
            MapKeys.KeyNames.keyDateText(),
            MapKeys.KeyNames.keyTimeText(),
            MapKeys.KeyNames.keyTitle(),
            MapKeys.KeyNames.keyLabel() + "_single",
            MapKeys.KeyNames.keyAzimuth() + rawSuffix,
            MapKeys.KeyNames.keyAltitude() + rawSuffix,
            MapKeys.KeyNames.keyMagnitude()
        )

    /**
     * Header texts paired by position with tableKeys. Both arrays have seven entries, and adding a
     * column means adding to both.
     */
    private val columnHeaders: Array<String>
        get() = arrayOf(
            getString(StringResourceIds.header_date),
            getString(StringResourceIds.header_time),
            getString(StringResourceIds.title_eclipse),
            getString(StringResourceIds.header_global_local),
            getString(StringResourceIds.header_azimuth),
            getString(StringResourceIds.header_altitude),
            getString(StringResourceIds.header_magnitude)
        )

    /**
     * Returns the text before the first range separator. For 1901 plus the separator plus 2000 it
     * returns 1901. The separator must occur in the text, or substring gets a negative end index
     * and throws.
     */
    private fun getRangeStart(year: TextView): String {
        val value = year.text.toString()
        val rangeSeparator = getString(StringResourceIds.separator_range)
        val start = value.substring(0, value.indexOf(rangeSeparator))
        return start
    }

    /**
     * Maps a solar eclipse type to its label id. null, for example from a missing local type,
     * falls back to the unknown text.
     */
    private fun getSolarTypeResId(type: SolarEclipseType?): Int {
        return when (type) {
            SolarEclipseType.PARTIAL -> StringResourceIds.text_eclipse_partial
            SolarEclipseType.ANGULAR -> StringResourceIds.text_eclipse_annular
            SolarEclipseType.TOTAL -> StringResourceIds.text_eclipse_total
            SolarEclipseType.HYBRID -> StringResourceIds.text_eclipse_hybrid
            null -> StringResourceIds.text_unknown_value
        }
    }

    /**
     * Lunar counterpart of getSolarTypeResId, with penumbral in place of annular and hybrid.
     */
    private fun getLunarTypeResId(type: LunarEclipseType?): Int {
        return when (type) {
            LunarEclipseType.PARTIAL -> StringResourceIds.text_eclipse_partial
            LunarEclipseType.TOTAL -> StringResourceIds.text_eclipse_total
            LunarEclipseType.PENUMBRAL -> StringResourceIds.text_eclipse_penumbral
            null -> StringResourceIds.text_unknown_value
        }
    }

    /**
     * Computes the year's eclipses and publishes them to EclipseListManager in two stages.
     * searchResults holds every matched row, and alternateResults holds the rows
     * EclipseFilter.filterList keeps. The adapter shows the filtered rows, and results and
     * resultCount point at them.
     */
    private fun buildEclipseData(): DayAdapter {
        val manager = EclipseListManager
        // Both computations use the manager's current year and the shooting target. The target
        // must not be null here, or the non-null assertion throws before any row is built.
        val solarList = manager.computeSolarEclipses(manager.year, ShootState.getTargetForMode()!!)
        val lunarList = manager.computeLunarEclipses(manager.year, ShootState.getTargetForMode()!!)
        // Both lists must be non-null. Solar and lunar results are merged into one time-sorted
        // list of row maps.
        val list = buildEclipseMaps(solarList!!, lunarList!!)
        manager.setSearchResults(list)
        // Filtering runs on the full search results just stored, so changing a filter only needs
        // this step and not a new computation.
        manager.setAlternateResults(EclipseFilter.filterList(manager.searchResults))
        @Suppress("UNCHECKED_CAST")
        results = manager.alternateResults as List<MutableMap<String, Any?>>?
        resultCount = results!!.size
        // This must run after the results are set and before the adapter binds, so
        // the sample keys exist on every row.
        fillRowLabels(results!!)
        // Keys and view ids pair up by position. The last four keys, which fillRowLabels fills
        // with sample texts, go to the same four view ids as the type, azimuth, altitude and
        // magnitude keys.
        return createAdapter(
            results!!,
            R.layout.result_row_eclipse,
            arrayOf(
                MapKeys.KeyNames.keyDate(),
                MapKeys.KeyNames.keyIcon(),
                MapKeys.KeyNames.keyLabel() + "_single",
                MapKeys.KeyNames.keyAzimuth(),
                MapKeys.KeyNames.keyAltitude(),
                MapKeys.KeyNames.keyMagnitude(),
                MapKeys.KeyNames.keyPair(),
                MapKeys.KeyNames.keyLongitude(),
                MapKeys.KeyNames.keyLatitude(), MapKeys.KeyNames.keySign()
            ),
            intArrayOf(
                ViewIdConstants.text_eclipse_date,
                ViewIdConstants.icon_eclipse,
                ViewIdConstants.text_eclipse_type,
                ViewIdConstants.text_azimuth,
                ViewIdConstants.text_elevation,
                ViewIdConstants.text_mag,
                ViewIdConstants.text_eclipse_type,
                ViewIdConstants.text_azimuth,
                ViewIdConstants.text_elevation,
                ViewIdConstants.text_mag
            )
        )
    }

    /**
     * Turns eclipse results into row maps, keeping only results that
     * EclipseListManager.findCatalogEntry matches to an entry in the catalog loaded for the
     * manager's year. Solar rows are built first and lunar rows second, and the combined list is
     * then sorted by time of maximum.
     */
    private fun buildEclipseMaps(solars: List<*>, lunars: List<*>): MutableList<MutableMap<String, Any?>> {
        val list = mutableListOf<MutableMap<String, Any?>>()
        // With no shooting target there is nothing to compute rise and set events for, so an empty
        // list comes back.
        val mode = ShootState.getTargetForMode() ?: return list
        CalendarController.createCalendar().timeZone = TimeZone.getTimeZone("Etc/GMT")
        // Catalog entries are read for the same year as the results, and anything that is not an
        // EclipseCatalog is dropped before matching.
        val solarCatalog = EclipseReader.loadSolarEclipses(VelnoTraApp.dataAccess, EclipseListManager.year)?.filterIsInstance<EclipseCatalog>()
        for (idx in solars.indices) {
            val s = solars[idx] as SolarEclipseResult
            val em = mutableMapOf<String, Any?>()
            // keyIndex is the position in the input list. Unmatched results are skipped, so the
            // stored indexes can have gaps, such as 0, 2, 3.
            em[MapKeys.KeyNames.keyIndex()] = idx
            em[MapKeys.KeyNames.keyType()] = 0
            // With no catalog match, the map built so far is discarded and the result does not
            // appear in the list.
            val cat = EclipseListManager.findCatalogEntry(solarCatalog, s)
            if (cat != null) {
                val catType = cat.mType as SolarEclipseType?
                val locType = s.mLocalType as SolarEclipseType?
                val mag = s.mMag
                val cal = CalendarController.createCalendar()
                // The eclipse maximum must be set. It becomes the row's Calendar, which
                // DateOrderComparator sorts on and the date and time texts are formatted from.
                cal.timeInMillis = s.mMax!!
                em[MapKeys.KeyNames.keyTime()] = cal
                em[MapKeys.KeyNames.keyDate()] = DateTimeFormats.formatDateTimeWithWeekday(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyDateText()] = DateTimeFormats.formatLocalDate(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyTimeText()] = DateTimeFormats.formatTimeShortCalendar(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyIcon()] = resources.getDrawable(R.drawable.label_sun)
                em[MapKeys.KeyNames.keyTitle()] = getString(StringResourceIds.text_eclipse_solar)

                // Rise and set events at the target's latitude and longitude, computed at the
                // moment of maximum.
                val result = EphemerisFactory.instance.computeEvents(mode.latitude, mode.longitude, cal.timeInMillis, EventTimes.flagStandard)
                val localTypeLabel = getString(getSolarTypeResId(locType))
                val globalTypeLabel = getString(getSolarTypeResId(catType))
                em[MapKeys.KeyNames.keyOrdinal()] = (cat.mType as SolarEclipseType).ordinal
                // The global type comes from the catalog and the local type from the computed
                // result. For a total eclipse seen as partial, the row shows the total label over
                // the partial label, while the one-line form joins them with a slash.
                em[MapKeys.KeyNames.keyLabel()] = globalTypeLabel + "\n" + localTypeLabel
                em[MapKeys.KeyNames.keyLabel() + "_single"] = globalTypeLabel + "/" + localTypeLabel
                // For solar rows the azimuth and altitude columns hold the set azimuth and the
                // rise azimuth. Lunar rows put set and rise times under the same keys. The raw
                // keys keep the unformatted values, the rawSuffix keys the shared table's plain texts.
                em[MapKeys.KeyNames.keyAzimuth()] = StringUtils.formatAngleDigits(result.setAzimuth, 1)
                em[MapKeys.KeyNames.keyAltitude()] = StringUtils.formatRiseAzimuth(result.riseAzimuth, 1)
                em[MapKeys.KeyNames.keyAzimuth() + rawSuffix] = StringUtils.formatPrecision(result.setAzimuth, 1)
                em[MapKeys.KeyNames.keyAltitude() + rawSuffix] = StringUtils.formatPrecision(result.riseAzimuth, 1)
                em[MapKeys.KeyNames.keyMagnitude()] = StringUtils.formatByPrecision(mag, 3)
                em[MapKeys.KeyNames.keyAzimuthRaw()] = result.setAzimuth
                em[MapKeys.KeyNames.keyAltitudeRaw()] = result.riseAzimuth
                em[MapKeys.KeyNames.keyCatalog()] = cat
                list.add(em)
            }
        }
        // Lunar rows repeat the solar steps with the lunar catalog and labels. keyType is 1
        // instead of 0 so later code can tell the two kinds apart.
        val lunarCatalog = EclipseReader.loadLunarEclipses(VelnoTraApp.dataAccess, EclipseListManager.year)?.filterIsInstance<EclipseCatalog>()
        for (idx in lunars.indices) {
            val l = lunars[idx] as LunarEclipseResult
            val em = mutableMapOf<String, Any?>()
            em[MapKeys.KeyNames.keyIndex()] = idx
            // Solar and lunar rows both start their keyIndex at 0, so an index alone is ambiguous
            // without keyType.
            em[MapKeys.KeyNames.keyType()] = 1
            val cat = EclipseListManager.findCatalogEntry(lunarCatalog, l)
            if (cat != null) {
                val catType = cat.mType as LunarEclipseType?
                val locType = l.mLocalType as LunarEclipseType?
                val mag = l.mMag
                val cal = CalendarController.createCalendar()
                cal.timeInMillis = l.mMax!!
                em[MapKeys.KeyNames.keyTime()] = cal
                em[MapKeys.KeyNames.keyDate()] = DateTimeFormats.formatDateTimeWithWeekday(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyDateText()] = DateTimeFormats.formatLocalDate(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyTimeText()] = DateTimeFormats.formatTimeShortCalendar(VelnoTraApp.appContext, cal)
                em[MapKeys.KeyNames.keyIcon()] = resources.getDrawable(R.drawable.label_full_moon)
                em[MapKeys.KeyNames.keyTitle()] = getString(StringResourceIds.text_eclipse_lunar)

                val result = EphemerisFactory.instance.computeEvents(mode.latitude, mode.longitude, cal.timeInMillis, EventTimes.flagStandard)
                val globalTypeLabel = getString(getLunarTypeResId(catType))
                val localTypeLabel = getString(getLunarTypeResId(locType))
                em[MapKeys.KeyNames.keyOrdinal()] = (cat.mType as LunarEclipseType).ordinal
                em[MapKeys.KeyNames.keyLabel()] = globalTypeLabel + "\n" + localTypeLabel
                em[MapKeys.KeyNames.keyLabel() + "_single"] = globalTypeLabel + "/" + localTypeLabel
                // For lunar rows the azimuth and altitude columns hold formatted set and rise
                // times instead of angles.
                em[MapKeys.KeyNames.keyAzimuth()] = StringUtils.formatEventTime(result.setTime)
                em[MapKeys.KeyNames.keyAltitude()] = StringUtils.formatRiseEventTime(result.riseTime)
                // The rawSuffix keys copy the formatted time texts, so the share table prints the
                // same values that the row shows.
                em[MapKeys.KeyNames.keyAzimuth() + rawSuffix] = em[MapKeys.KeyNames.keyAzimuth()]
                em[MapKeys.KeyNames.keyAltitude() + rawSuffix] = em[MapKeys.KeyNames.keyAltitude()]
                em[MapKeys.KeyNames.keyMagnitude()] = StringUtils.formatByPrecision(mag, 3)
                em[MapKeys.KeyNames.keyAzimuthRaw()] = result.setTime
                em[MapKeys.KeyNames.keyAltitudeRaw()] = result.riseTime
                em[MapKeys.KeyNames.keyCatalog()] = cat
                list.add(em)
            }
        }
        // Sorting merges solar and lunar rows into one chronological order. A list of zero or one
        // rows is already in order.
        if (list.size > 1) {
            list.sortWith(DateOrderComparator())
        }
        return list
    }

    /**
     * Stores the same sample strings on every non-null row, each with the dummy prefix, under the
     * keys that the adapter binds to the type, azimuth, altitude and magnitude views. It also
     * scrolls to the row holding EclipseListManager.currentCatalog.
     */
    protected fun fillRowLabels(results: List<MutableMap<String, Any?>?>) {
        // The four strings are computed once and shared by all rows, since they do not depend on
        // the row.
        val longitudeStr = MapKeys.KeyNames.dummyPrefix() + StringUtils.formatMaxLongitude()
        val latitudeStr = MapKeys.KeyNames.dummyPrefix() + StringUtils.formatSampleLatitude()
        val signStr = MapKeys.KeyNames.dummyPrefix() + StringUtils.formatSampleNegative()
        val pairStr = MapKeys.KeyNames.dummyPrefix() + StringUtils.formatPair(VelnoTraApp.appContext, StringResourceIds.text_eclipse_penumbral_lunar, StringResourceIds.text_eclipse_penumbral_lunar)
        // Row indexes are positions in the filtered list that the adapter receives, so the scroll
        // position matches what is shown.
        for (row in results.indices) {
            val holder = results[row]
            if (holder != null) {
                holder[MapKeys.KeyNames.keyLongitude()] = longitudeStr
                holder[MapKeys.KeyNames.keyLatitude()] = latitudeStr
                holder[MapKeys.KeyNames.keySign()] = signStr
                holder[MapKeys.KeyNames.keyPair()] = pairStr
                // If more than one row holds the current catalog, the loop continues, so the last
                // match sets the scroll position. If the current catalog was filtered out, the
                // scroll position is not set.
                val catalog = holder[MapKeys.KeyNames.keyCatalog()] as EclipseCatalog?
                if (catalog != null && catalog == EclipseListManager.currentCatalog) {
                    setScrollPosition(row)
                }
            }
        }
    }

    /**
     * Writes the same sample texts as fillRowLabels into the header's dummy views, without the
     * dummy prefix: pair text to type, latitude to elevation, longitude to azimuth, and sign to
     * magnitude. This is the same view pairing the row binding uses.
     */
    protected fun fillDummyHeader(view: View) {
        val longitudeText = StringUtils.formatMaxLongitude()
        val latitudeText = StringUtils.formatSampleLatitude()
        val signText = StringUtils.formatSampleNegative()
        val pairText = StringUtils.formatPair(VelnoTraApp.appContext, StringResourceIds.text_eclipse_penumbral_lunar, StringResourceIds.text_eclipse_penumbral_lunar)
        // Views that are missing or are not TextViews are skipped, so a header layout without some
        // dummy views still works.
        val typeView = view.findViewById<View>(ViewIdConstants.dummy_eclipse_type)
        if (typeView is TextView) { typeView.text = pairText }
        val elevationView = view.findViewById<View>(ViewIdConstants.dummy_elevation)
        if (elevationView is TextView) { elevationView.text = latitudeText }
        val azimuthView = view.findViewById<View>(ViewIdConstants.dummy_azimuth)
        if (azimuthView is TextView) { azimuthView.text = longitudeText }
        val magView = view.findViewById<View>(ViewIdConstants.dummy_mag)
        if (magView is TextView) { magView.text = signText }
    }

    /**
     * Orders row maps by the Calendar stored under keyTime. Every row from buildEclipseMaps sets
     * that key, and a row without it would fail the cast.
     */
    internal class DateOrderComparator : Comparator<Map<String, Any?>> {
        override fun compare(p1: Map<String, Any?>, p2: Map<String, Any?>): Int {
            val date1 = p1[MapKeys.KeyNames.keyTime()] as Calendar
            val date2 = p2[MapKeys.KeyNames.keyTime()] as Calendar
            // compareValues relies on Calendar's natural order, the point in time. Earlier maxima
            // come first, and equal times compare as 0.
            return compareValues(date1, date2)
        }
    }
}

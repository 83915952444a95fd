/*
 * Shows one of two result lists, chosen by the integer "EXTRA_RESULT_TYPE" intent extra: a
 * filterable list of stars and other sky objects, or a list of meteor showers. The class fills in
 * the hooks of BaseFilterListActivity, which set up the filter buttons, the header, the menu and
 * the adapter. Filter choices live in the shared StarFilterState object. setupExtras copies that
 * state onto the buttons, syncFilterSelection copies the buttons back into it, and the text field
 * writes searchText directly and refreshes. buildItems loads rows through
 * MapFragment.resultBuilder, fills each row with display values and builds the adapter. The sync
 * menu item refreshes the comet and asteroid sources in the background.
 */
package com.dorvodor.photographertools.common.list

import android.content.Context
import android.os.AsyncTask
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEachIndexed
import adapters.DayAdapter
import app.common.AppHelper
import app.common.Dialogs
import app.calendar.scroll.SelectionListeners
import app.calendar.scroll.StarFilterState
import app.calendar.scroll.TableWriter
import app.ephemeris.PlanSettings
import app.ephemeris.EphemerisType
import app.ephemeris.MapFragment
import app.ephemeris.MeteorData
import app.ephemeris.PhotoPlanCache
import app.resources4.AsteroidProvider
import app.resources4.CometProvider
import app.util.StringFormatter
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * Each hook reads the result type from the intent again instead of storing it. Every method
 * therefore works from the extra the activity was started with, and a missing extra reads as 0.
 */
class StarsListActivity : BaseFilterListActivity() {

    override val layoutId: Int get() = R.layout.stars_list_recycler

    /**
     * Fills three button rows: celestial kinds, altitudes and compass directions. The button at
     * index i in each row maps to entry i of the matching StarFilterState array.
     */
    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A meteor-shower list has no text filter, so its text field is hidden and no watcher is
        // attached.
        val isMeteor = intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == EphemerisType.MeteorShower.ordinal
        if (isMeteor) {
            findViewById<View>(ViewIdConstants.filter_field_layout).visibility = View.GONE
        } else {
            val filterField = findViewById<View>(ViewIdConstants.filter_field) as EditText
            // The saved search text is restored, so the field shows what still filters the list.
            filterField.setText(StarFilterState.searchText)
            filterField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming keeps whitespace-only input from counting as a filter. For example,
                    // "  " is stored as "", and isFilterActive then treats the search as empty.
                    StarFilterState.searchText = s.toString().trim()
                    // The list is rebuilt on every edit, not when editing ends.
                    refreshList()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
        }

        val filterCeleArea = findViewById<View>(ViewIdConstants.filter_area_celestial)
        // The order of these six labels fixes which celestialFilters slot each button reads and
        // writes. Reordering them silently remaps saved selections.
        val celestials = arrayOf(
            "${getString(StringResourceIds.text_stars)}",
            "${getString(StringResourceIds.text_planets)}",
            "${getString(StringResourceIds.text_constellations)}",
            "${getString(StringResourceIds.text_nebulae)}",
            "${getString(StringResourceIds.text_comets)}",
            "${getString(StringResourceIds.text_asteroids)}",
        )

        celestials.forEachIndexed { i, c ->
            inflater.inflate(R.layout.filter_button, filterCeleArea as ViewGroup)
            (filterCeleArea.getChildAt(i) as TextView).apply {
                text = c
                // A tap and a long press both go through SelectionListeners helpers, and each gets
                // refreshList as its callback.
                setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
                setOnLongClickListener(SelectionListeners.createLongClickSelector {refreshList()})
            }
        }

        val filterAltArea = findViewById<View>(ViewIdConstants.filter_area_altitude)
        val altitudes = resources.getStringArray(ArrayResources.altitudes)

        val prefix = StringFormatter.format(
            resources.getString(StringResourceIds.label_colon),
            resources.getString(StringResourceIds.header_altitude)
        )
        if (altitudes.isNotEmpty()) {
            // Only the first altitude button carries the formatted "altitude" label in front. The
            // size check avoids indexing into an empty resource array, and an empty array simply
            // yields no altitude buttons.
            altitudes[0] = prefix + altitudes[0]
        }

        altitudes.forEachIndexed { i, c ->
            inflater.inflate(R.layout.filter_button, filterAltArea as ViewGroup)
            (filterAltArea.getChildAt(i) as TextView).apply {
                text = c
                setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
                setOnLongClickListener(SelectionListeners.createLongClickSelector {refreshList()})
            }
        }

        val filterAzArea = findViewById<View>(ViewIdConstants.filter_area_azimuth)
        // There are eight directions, clockwise from north in 45° steps. Index i here is
        // azimuthFilters[i]. Only the north button carries the formatted direction label.
        val azimuths = arrayOf(
            StringFormatter.format(
                resources.getString(StringResourceIds.label_colon),
                resources.getString(StringResourceIds.label_direction)
            ) + getString(StringResourceIds.direction_north),
            getString(StringResourceIds.direction_northeast),
            getString(StringResourceIds.direction_east),
            getString(StringResourceIds.direction_southeast),
            getString(StringResourceIds.direction_south),
            getString(StringResourceIds.direction_southwest),
            getString(StringResourceIds.direction_west),
            getString(StringResourceIds.direction_northwest)
        )
        azimuths.forEachIndexed { i, c ->
            inflater.inflate(R.layout.filter_button, filterAzArea as ViewGroup)
            (filterAzArea.getChildAt(i) as TextView).apply {
                text = c
                setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
                setOnLongClickListener(SelectionListeners.createLongClickSelector {refreshList()})
            }
        }
    }

    override fun setupResultHeader() {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        val headerLayout = findViewById<View>(ViewIdConstants.result_header) as ViewGroup
        // Existing children are removed first so repeated calls don't stack headers. The layout
        // stays hidden unless a header is inflated.
        headerLayout.removeAllViews()
        headerLayout.visibility = View.GONE
        val header = if (resultType == EphemerisType.Stars.ordinal) {
            // With a null root, inflate ignores the layout_* attributes on the header's root
            // element. The header gets default params when added below.
            layoutInflater.inflate(R.layout.result_header_star, null)
        } else if (resultType == EphemerisType.MeteorShower.ordinal) {
            layoutInflater.inflate(R.layout.result_header_meteor_shower, null)
        } else {
            null
        }
        if (header != null) {
            bindResultHeader(header)
            headerLayout.addView(header)
            headerLayout.visibility = View.VISIBLE
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        // getStringExtra returns null when the extra is absent, which leaves the title empty.
        actionBar.setTitle(intent.getStringExtra("EXTRA_TITLE"))
    }

    /**
     * Restores each button's selected state from StarFilterState by position. An area with more
     * children than its state array has entries fails on indexing.
     */
    override fun setupExtras() {
        val filterCeleArea = findViewById<View>(ViewIdConstants.filter_area_celestial)
        (filterCeleArea as ViewGroup).forEachIndexed { i, child ->
            child.isSelected = StarFilterState.celestialFilters[i]
        }

        val filterAltArea = findViewById<View>(ViewIdConstants.filter_area_altitude)
        (filterAltArea as ViewGroup).forEachIndexed { i, child ->
            child.isSelected = StarFilterState.altitudeFilters[i]
        }

        val filterAzArea = findViewById<View>(ViewIdConstants.filter_area_azimuth)
        (filterAzArea as ViewGroup).forEachIndexed { i, child ->
            child.isSelected = StarFilterState.azimuthFilters[i]
        }
    }

    /**
     * Hides all three filter rows and turns off the shared altitude-grid setting. It then
     * invalidates the options menu so onCreateOptionsMenu runs again and redraws the filter icon.
     */
    override fun hideFilterArea() {
        val filterCeleArea = findViewById<View>(ViewIdConstants.filter_area_celestial)
        filterCeleArea.visibility = View.GONE

        val filterAltArea = findViewById<View>(ViewIdConstants.filter_area_altitude)
        filterAltArea.visibility = View.GONE

        val filterAzArea = findViewById<View>(ViewIdConstants.filter_area_azimuth)
        filterAzArea.visibility = View.GONE

        PlanSettings.showAltitudeGrid = false

        this.supportInvalidateOptionsMenu()
    }

    /**
     * showAltitudeGrid is turned on for every result type, including meteor showers, whose filter
     * rows stay hidden.
     */
    override fun showFilterArea() {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        // only the star list has filter areas
        if (resultType == EphemerisType.Stars.ordinal) {
            val filterCeleArea = findViewById<View>(ViewIdConstants.filter_area_celestial)
            filterCeleArea.visibility = View.VISIBLE

            val filterAltArea = findViewById<View>(ViewIdConstants.filter_area_altitude)
            filterAltArea.visibility = View.VISIBLE

            val filterAzArea = findViewById<View>(ViewIdConstants.filter_area_azimuth)
            filterAzArea.visibility = View.VISIBLE
        }

        PlanSettings.showAltitudeGrid = true

        this.supportInvalidateOptionsMenu()
    }

    /**
     * The reverse of setupExtras: each button's selected flag is written back into StarFilterState
     * at its index.
     */
    override fun syncFilterSelection() {
        val filterCeleArea = findViewById<View>(ViewIdConstants.filter_area_celestial)
        (filterCeleArea as ViewGroup).forEachIndexed { i, child ->
            StarFilterState.celestialFilters[i] = child.isSelected
        }

        val filterAltArea = findViewById<View>(ViewIdConstants.filter_area_altitude)
        (filterAltArea as ViewGroup).forEachIndexed { i, child ->
            StarFilterState.altitudeFilters[i] = child.isSelected
        }

        val filterAzArea = findViewById<View>(ViewIdConstants.filter_area_azimuth)
        (filterAzArea as ViewGroup).forEachIndexed { i, child ->
            StarFilterState.azimuthFilters[i] = child.isSelected
        }
    }

    /**
     * Rebuilt after each supportInvalidateOptionsMenu call. Returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(Menus.star_list, menu)

        // Meteor-shower lists have no filters and nothing to sync, so both items are hidden.
        if (resultType == EphemerisType.MeteorShower.ordinal) {
            menu.findItem(ViewIdConstants.menu_filter).setVisible(false)
            menu.findItem(ViewIdConstants.menu_sync).setVisible(false)
        } else {
            menu.findItem(ViewIdConstants.menu_filter).apply {
                icon = ResourcesCompat.getDrawable(
                    resources,
                    if (isFilterActive()) {
                        R.drawable.menu_filter_selected
                    } else {
                        R.drawable.menu_filter
                    },
                    theme
                )
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIdConstants.menu_sync -> {
                if (AppHelper.isNetworkAvailable(this)) {
                    // The list is refreshed only when the task reports that new data arrived.
                    StarsUpdateTask { updated ->
                        if (updated) {
                            refreshList()
                        }
                    }.execute("comets")
                } else {
                    Dialogs.showMessageWithPositiveIfVisible(
                        this,
                        StringResourceIds.title_update_star_database,
                        StringResourceIds.toast_no_network,
                        StringResourceIds.button_ok
                    )
                }
            }
        }

        // The base class still receives every item, the sync item included.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns null when no results are loaded. Otherwise formatResults runs over the rows first,
     * and the table is then written using the type-specific keys and headers below, with which
     * passed through unchanged.
     */
    override fun getShareText(which: Int): String? {
        if (this.results != null) {
            formatResults(results!!)
            return TableWriter.formatTable(
                this.results!!, resultKeys, resultHeaders, which
            )
        } else {
            return null
        }
    }

    override fun buildItems(): DayAdapter? {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        return if (resultType == EphemerisType.Stars.ordinal) {
            buildStarResult()
        } else if (resultType == EphemerisType.MeteorShower.ordinal) {
            buildMeteorShowerResult()
        } else {
            // Result types other than stars and meteor showers produce no adapter.
            null
        }
    }

    /**
     * A star row hands back its index in the unfiltered rows (PhotoPlanCache.items), which the
     * caller's result handler reads; the filtered list's position would pick another star.
     */
    override fun mapPosition(pos: Int): Int =
        if (intent.getIntExtra("EXTRA_RESULT_TYPE", 0) == EphemerisType.Stars.ordinal)
            /**
             * indexOf compares rows with equals and returns the first match, or -1 when the row is
             * not in PhotoPlanCache.items.
             */
            PhotoPlanCache.items!!.indexOf(results!![pos]) else pos

    /**
     * True when any of the four filters is set. For example, an empty search with only the north
     * azimuth button selected returns true, which gives the filled menu icon.
     */
    private fun isFilterActive(): Boolean {
        return StarFilterState.searchText.isNotEmpty() ||
            ShootFilters.hasAny(StarFilterState.altitudeFilters) ||
            ShootFilters.hasAny(StarFilterState.azimuthFilters) ||
            ShootFilters.hasAny(StarFilterState.celestialFilters)
    }

    private fun buildStarResult(): DayAdapter? {
        // The unfiltered rows are kept in PhotoPlanCache.items because mapPosition later
        // translates filtered positions back into this list.
        PhotoPlanCache.items = MapFragment.resultBuilder.loadStarRows(VelnoTraApp.getDataAccessOrCreate())
        if (PhotoPlanCache.items == null) {
            return null
        }

        // The !! requires toFilterMaps to return a list whenever items is non-null; a null result
        // throws here.
        val filtered = StarFilterState.toFilterMaps(PhotoPlanCache.items)!!

        // Rows are filled before the adapter is built, so the value keys it binds already exist.
        // This call also chooses the scroll position.
        this.fillResultRows(filtered)
        this.results = filtered
        this.resultCount = filtered.size

        val layoutId = R.layout.result_row_star
        // The keys pair by position with the view ids below, eight each. The azimuth, elevation
        // and magnitude views each appear twice: once for the display key and once for the value
        // key written by fillResultRows.
        val from = arrayOf(
            MapKeys.KeyNames.nameKey,
            MapKeys.KeyNames.iconKey,
            MapKeys.KeyNames.azimuthKey,
            MapKeys.KeyNames.altitudeKey,
            MapKeys.KeyNames.magnitudeKey,
            MapKeys.KeyNames.azimuthValueKey,
            MapKeys.KeyNames.altitudeValueKey,
            MapKeys.KeyNames.magnitudeValueKey,
        )
        val to = intArrayOf(
            ViewIdConstants.star, ViewIdConstants.icon_star,
            ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation,
            ViewIdConstants.text_mag,
            ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation,
            ViewIdConstants.text_mag
        )

        return this.createAdapter(filtered, layoutId, from, to)
    }

    private fun buildMeteorShowerResult(): DayAdapter? {
        val results = MapFragment.resultBuilder.loadMeteorRows(this)
        if (results == null) {
            return null
        }

        this.fillResultRows(results)
        this.results = results
        this.resultCount = results.size

        val layoutId = R.layout.result_row_meteor_shower
        // "Peak", "r" and "ZHR" are plain keys and must match those in the meteor rows and in
        // resultKeys. There are nine keys and nine ids, paired by position.
        val from = arrayOf(
            MapKeys.KeyNames.nameKey,
            MapKeys.KeyNames.iconKey,
            "Peak", "r", "ZHR",
            MapKeys.KeyNames.azimuthKey,
            MapKeys.KeyNames.altitudeKey,
            MapKeys.KeyNames.azimuthValueKey,
            MapKeys.KeyNames.altitudeValueKey,
        )
        val to = intArrayOf(
            ViewIdConstants.star, ViewIdConstants.icon_star,
            ViewIdConstants.text_peak, ViewIdConstants.text_r, ViewIdConstants.text_zhr,
            ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation,
            ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation,
        )

        return this.createAdapter(results, layoutId, from, to)
    }

    /**
     * Shared text uses the rawSuffix variants of azimuth and altitude instead of the display keys.
     * The count must match resultHeaders: four for stars, six for meteor showers, and none
     * otherwise.
     */
    private val resultKeys: Array<String>
        get() {
            val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

            return if (resultType == EphemerisType.Stars.ordinal) {
                arrayOf(
                    MapKeys.KeyNames.nameKey,
                    MapKeys.KeyNames.azimuthKey + rawSuffix,
                    MapKeys.KeyNames.altitudeKey + rawSuffix,
                    MapKeys.KeyNames.magnitudeKey,
                )
            } else if (resultType == EphemerisType.MeteorShower.ordinal) {
                arrayOf(
                    MapKeys.KeyNames.nameKey,
                    "Peak", "r", "ZHR",
                    MapKeys.KeyNames.azimuthKey + rawSuffix,
                    MapKeys.KeyNames.altitudeKey + rawSuffix,
                )
            } else {
                arrayOf()
            }
        }

    private val resultHeaders: Array<String>
        get() {
            val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

            return if (resultType == EphemerisType.Stars.ordinal) {
                arrayOf(
                    getString(StringResourceIds.label_name),
                    getString(StringResourceIds.header_azimuth),
                    getString(StringResourceIds.header_altitude),
                    getString(StringResourceIds.header_magnitude)
                )
            } else if (resultType == EphemerisType.MeteorShower.ordinal) {
                arrayOf(
                    getString(StringResourceIds.label_name),
                    getString(StringResourceIds.text_meteor_shower_peak),
                    getString(StringResourceIds.header_r),
                    getString(StringResourceIds.header_zhr),
                    getString(StringResourceIds.header_azimuth),
                    getString(StringResourceIds.header_altitude),
                )
            } else {
                arrayOf()
            }
        }

    /**
     * Puts sample formatted values into the header's placeholder views. findViewById returns null
     * for an id the layout lacks, and the as? cast turns that into a skipped assignment. This lets
     * one binder serve both the star and the meteor header.
     */
    protected fun bindResultHeader(header: View) {
        val azimuthValue = StringUtils.formatMaxLongitude()
        val altitudeValue = StringUtils.formatSampleLatitude()
        val percentageValue = StringUtils.formatSampleProbability()
        val magnitudeValue = StringUtils.formatSampleNegative()
        // The sample distance is 1e9, formatted with the current unit names.
        val distanceValue = StringUtils.formatDistanceLarge(MainActivity.unitNames, 1e9)

        listOf(
            ViewIdConstants.dummy_elevation,
            ViewIdConstants.dummy_sun_elevation,
            ViewIdConstants.dummy_moon_elevation,
        ).forEach {
            header.findViewById<View>(it).let { v ->
                val textView = (v as? TextView)
                textView?.text = altitudeValue
            }
        }

        header.findViewById<View>(ViewIdConstants.dummy_azimuth).let { v ->
            val textView = (v as? TextView)
            textView?.text = azimuthValue
        }

        header.findViewById<View>(ViewIdConstants.dummy_percentage).let { v ->
            val textView = (v as? TextView)
            textView?.text = percentageValue
        }

        header.findViewById<View>(ViewIdConstants.dummy_height).let { v ->
            val textView = (v as? TextView)
            textView?.text = distanceValue
        }

        header.findViewById<View>(ViewIdConstants.dummy_mag).let { v ->
            val textView = (v as? TextView)
            textView?.text = magnitudeValue
        }
    }

    private fun fillResultRows(results: MutableList<MutableMap<String, Any?>>) {
        // Each string is built once and written into every row, each with valuePrefix in front.
        val azimuthValue = MapKeys.KeyNames.valuePrefix + StringUtils.formatMaxLongitude()
        val altitudeValue = MapKeys.KeyNames.valuePrefix + StringUtils.formatSampleLatitude()
        val magnitudeValue = MapKeys.KeyNames.valuePrefix + StringUtils.formatSampleNegative()
        val distanceUnit = MapKeys.KeyNames.valuePrefix + StringUtils.formatMaxUnits(MainActivity.unitNames)
        results.forEachIndexed { i, row ->
            row[MapKeys.KeyNames.azimuthValueKey] = azimuthValue
            row[MapKeys.KeyNames.altitudeValueKey] = altitudeValue
            row[MapKeys.KeyNames.locationKey] = distanceUnit
            row[MapKeys.KeyNames.magnitudeValueKey] = magnitudeValue

            // scroll to the row of the currently selected object
            if (row[MapKeys.KeyNames.selectedKey] === PhotoPlanCache.selected || row[MapKeys.KeyNames.selectedKey] === MeteorData.shower) {
                this.setScrollPosition(i)
            }
        }
    }

    /**
     * Network refresh runs in doInBackground off the main thread. Result handling runs in
     * onPostExecute on the main thread. Being an inner class lets it show dialogs on the activity.
     */
    private inner class StarsUpdateTask(
        mCallback: (Boolean) -> Unit
    ) : AsyncTask<String, Void, Boolean>() {

        private var callback: ((Boolean) -> Unit)? = mCallback

        // true unless both the comet and the asteroid data came back unchanged
        private fun isUpdateAvailable(vararg params: String): Boolean {
            // URLs are passed to refresh unchanged.
            val urlMapper: (String) -> String = { url -> url }
            // getAppContext must be non-null here, or the !! throws on the background thread.
            val mCometSource = CometProvider.getCometSource(VelnoTraApp.getAppContext()!!)
            // The left operand is evaluated first, so the cached copy is read before refresh runs.
            // cUpdated is true when both copies are equal.
            val cUpdated = mCometSource.readCached() == mCometSource.refresh(urlMapper)

            val mAsteroidSource = AsteroidProvider.getAsteroidSource(VelnoTraApp.getAppContext()!!)
            val aUpdated = mAsteroidSource.readCached() == mAsteroidSource.refresh(urlMapper)

            // For example, unchanged comets with changed asteroids gives true || false inverted,
            // which is !true || !false = true.
            return !cUpdated || !aUpdated
        }

        override fun doInBackground(vararg params: String): Boolean {
            return isUpdateAvailable(*params)
        }

        override fun onPostExecute(result: Boolean) {
            onUpdateChecked(result)
        }

        private fun onUpdateChecked(updated: Boolean) {
            if (updated) {
                Dialogs.showMessageWithPositiveIfVisible(
                    this@StarsListActivity,
                    StringResourceIds.title_star,
                    StringResourceIds.message_stars_updated,
                    StringResourceIds.button_ok
                )
                // The provider caches are cleared only when the data changed.
                CometProvider.clearCache()
                AsteroidProvider.clearCache()
            } else {
                Dialogs.showMessageWithPositiveIfVisible(
                    this@StarsListActivity,
                    StringResourceIds.title_star,
                    StringResourceIds.message_no_update,
                    StringResourceIds.button_ok
                )
            }
            // The callback runs after either dialog and receives the same flag, so the list is
            // refreshed only after a real update.
            callback?.invoke(updated)
        }
    }
}

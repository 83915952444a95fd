/*
 * Shows the landmark alignment matches held in NearbyLandmarkCache as a list the user can filter.
 * buildItems runs the pending landmarks through ShootFilters. buildList then writes display values
 * into each match map: a colored title span, moon or sun columns, an icon and sample strings.
 * These maps are bound to row views and also kept in results for the share table.
 * setupFilterButtons inflates five rows of toggle buttons. setupExtras copies the stored
 * ShootFilters flags onto those buttons, syncFilterSelection copies them back, and any click or
 * long click refreshes the list.
 */
package com.dorvodor.photographertools.common.list

import adapters.DayAdapter
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.util.StringFormatter
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.ephemeris.LandmarkActions
import app.ephemeris.NearbyLandmarkCache
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.calendar.scroll.SelectionListeners
import app.calendar.scroll.TableWriter
import astro.MapKeys
import java.util.Calendar

/**
 * Activity to show list of landmark alignment events.
 */
open class LandmarkAlignmentListActivity : BaseFilterListActivity() {
    /**
     * The content layout that holds the list, the result header container and the five filter
     * areas looked up by ID below.
     */
    override val layoutId: Int
        get() = R.layout.list_landmark_alignment

    /**
     * Returns null, leaving results and resultCount untouched, when there is no cached search or
     * it has no pending landmarks. Otherwise it filters, decorates and stores the maps. The
     * adapter is built before results and resultCount are set, so both hold the filtered list.
     */
    override fun buildItems(): DayAdapter? {
        val searchResult = NearbyLandmarkCache.searchResult
        if (searchResult?.pendingLandmarks == null) {
            return null
        }

        // The cast is unchecked. Every later step reads entries from these maps by key and casts
        // them to Long, Double, Int, Landmark and CameraLocation, so each map must carry those
        // keys with those types.
        @Suppress("UNCHECKED_CAST")
        val moonLocationsMap = ShootFilters.filterMaps(searchResult.pendingLandmarks)!! as List<MutableMap<String, Any?>>

        val adapter = buildList(moonLocationsMap)
        results = moonLocationsMap
        resultCount = moonLocationsMap.size
        return adapter
    }

    /**
     * Mutates each map in place, adding index, span, text, icon and sample keys. Because the same
     * objects end up in results, the share export sees these additions too.
     */
    private fun buildList(locations: List<MutableMap<String, Any?>>): DayAdapter {
        // These three sample strings get the MapKeys prefix once, outside the loop, and are shared
        // by every row.
        val prefix = MapKeys.prefix
        val longitudeMax = prefix + StringUtils.formatMaxLongitude()
        val latitudeMax = prefix + StringUtils.formatSampleLatitude()
        val percentKey = prefix + StringUtils.formatSampleProbability()
        val calendar = CalendarController.now()

        // The calendar is reused for every row and only its time is reset from each map's
        // timestamp.
        for (i in locations.indices.asIterable()) {
            val map = locations[i]

            val timestamp = map[MapKeys.timeMillisKey] as Long
            calendar.timeInMillis = timestamp

            // The index is 1-based and set only when the key is absent. A map that already has one
            // keeps it instead of being renumbered to its position in this list.
            if (!map.containsKey(MapKeys.INDEX_KEY)) {
                map[MapKeys.INDEX_KEY] = StringUtils.formatIntegerValue(i + 1)
            }

            // The distance is scaled by 1000 before it is formatted with the user's unit names. A
            // missing distance leaves an empty string, so the title then ends in a trailing space.
            val distance = map[MapKeys.DISTANCE_KEY] as Double?

            val distanceString: CharSequence = if (distance != null) {
                StringUtils.formatWithUnits(MainActivity.unitNames, distance.toDouble() * 1000) ?: ""
            } else {
                ""
            }

            val dateTimeString = DateTimeFormats.formatDateTimeWithWeekday(VelnoTraApp.dataAccess, calendar)

            val landmark = map[MapKeys.LANDMARK_KEY] as Landmark
            val cameraLocation = map[MapKeys.CAMERA_LOCATION_KEY] as CameraLocation
            val cameraString = cameraLocation.toString()
            // A camera height of exactly 0.0 counts as no height, and then the ": height" part is
            // left out of the title.
            val heightString: CharSequence = if (cameraLocation.height == 0.0) {
                ""
            } else {
                StringUtils.formatAltitude(MainActivity.unitNames, cameraLocation.height)
            }
            val landmarkString = landmark.toString()
            val title = if (heightString.isNotEmpty()) {
                cameraString + ": " + heightString + " \u2192 " + landmarkString + " " + distanceString
            } else {
                cameraString + " \u2192 " + landmarkString + " " + distanceString
            }
            // The date line comes first, so the span positions below are searched in the joined
            // string, not in the title alone.
            val dateTitle = "$dateTimeString\n$title"
            val spannableString = SpannableString(dateTitle)

            val st: String = spannableString.toString()
            // The camera name is found by its " → " suffix when there is no height, or by its ": "
            // suffix when there is one. Example: with date "Mon 10:00", camera "A", no height and
            // landmark "B", the text is "Mon 10:00\nA → B 1 km". The camera is found at 10 and
            // colored over 10..11.
            var index = st.indexOf("$cameraString \u2192 ", 0)
            if (index == -1) {
                index = st.indexOf("$cameraString: ", 0)
            }
            spannableString.setSpan(ForegroundColorSpan(LandmarkActions.getCameraColor(this, cameraLocation)),
                index, index + cameraString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The search starts at the arrow, and the span begins 2 past it to skip "→ ". In the
            // example above the arrow is at 12, so landmark "B" is colored over 14..15.
            index = st.indexOf("\u2192 $landmarkString", 0)
            spannableString.setSpan(ForegroundColorSpan(LandmarkActions.getLandmarkColor(this, landmark)),
                index + 2, index + 2 + landmarkString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            map[MapKeys.SPAN_KEY] = spannableString

            // CameraMatchTask's modes 0 and 1 are the moon, 2 and 3 the sun: the body stands at the
            // landmark's direction (azimuth, elevation) at the match's time. A sun match fills only
            // the sun columns, a moon match only the moon's, with its lit part and an icon of it.
            val azimuth = map[MapKeys.azimuthKey] as Double
            val elevation = map[MapKeys.elevationKey] as Double
            // A mode value outside 0 to 3 adds none of the moon, sun or icon keys to that map.
            when (map[MapKeys.modeKey] as Int) {
                2, 3 -> {
                    map[MapKeys.MOON_AZIMUTH_TEXT_KEY] = ""
                    map[MapKeys.MOON_ELEVATION_TEXT_KEY] = ""
                    map[MapKeys.MOON_PERCENT_TEXT_KEY] = ""
                    map[MapKeys.SUN_ELEVATION_TEXT_KEY] = StringUtils.formatElevation(elevation)
                    map[MapKeys.SUN_AZIMUTH_TEXT_KEY] = StringUtils.formatDegrees(azimuth)
                    map[MapKeys.ICON_KEY] = BitmapDrawable(resources, SkyBitmaps.selectSunBitmap(false))
                }
                0, 1 -> {
                    // the phase angle (0 at full moon, up to 180 waxing) from the elongation, as the text and icon take it
                    val moonPercent = (540.0 - map[MapKeys.transitTimeKey] as Double) % 360.0
                    map[MapKeys.MOON_AZIMUTH_TEXT_KEY] = StringUtils.formatDegrees(azimuth)
                    map[MapKeys.MOON_ELEVATION_TEXT_KEY] = StringUtils.formatElevation(elevation)
                    map[MapKeys.MOON_PERCENT_TEXT_KEY] = StringUtils.formatProbability(moonPercent)
                    map[MapKeys.SUN_ELEVATION_TEXT_KEY] = ""
                    map[MapKeys.SUN_AZIMUTH_TEXT_KEY] = ""
                    map[MapKeys.ICON_KEY] = BitmapDrawable(resources, SkyBitmaps.createMoonPhaseBitmap(moonPercent))
                }
            }

            // Every row gets the same three sample strings. They are bound to the last five
            // columns of the row layout below.
            map[MapKeys.LONGITUDE_KEY] = longitudeMax
            map[MapKeys.LATITUDE_KEY] = latitudeMax
            map[MapKeys.PROBABILITY_KEY] = percentKey
        }

        // There are thirteen view IDs, matched by position with the thirteen keys passed to
        // createAdapter. The first eight show the index, title span, moon values, icon and sun
        // values. The last five reuse azimuth, elevation, percentage and sun IDs and receive the
        // prefixed sample strings.
        val columnNames = intArrayOf(ViewIdConstants.text_index, ViewIdConstants.text_datetime,

                ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation, ViewIdConstants.text_percentage, ViewIdConstants.icon_moon,
                ViewIdConstants.text_sun_elevation, ViewIdConstants.text_sun_azimuth,

                ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation, ViewIdConstants.text_percentage,
                ViewIdConstants.text_sun_elevation, ViewIdConstants.text_sun_azimuth)

        return createAdapter(locations,
                R.layout.result_row_landmark_alignment,
                arrayOf(MapKeys.INDEX_KEY, MapKeys.SPAN_KEY,

                        MapKeys.MOON_AZIMUTH_TEXT_KEY, MapKeys.MOON_ELEVATION_TEXT_KEY, MapKeys.MOON_PERCENT_TEXT_KEY,
                        MapKeys.ICON_KEY, MapKeys.SUN_ELEVATION_TEXT_KEY, MapKeys.SUN_AZIMUTH_TEXT_KEY,

                        MapKeys.LONGITUDE_KEY, MapKeys.LATITUDE_KEY, MapKeys.PROBABILITY_KEY,
                        MapKeys.LATITUDE_KEY, MapKeys.LONGITUDE_KEY),
                columnNames)
    }

    /**
     * The share export uses keys with rawSuffix appended, which differ from the display keys. The
     * entries must stay in the same order as headerLabels, eight columns each.
     */
    private val columnKeys: Array<String>
        get() = arrayOf(MapKeys.INDEX_KEY, MapKeys.SPAN_KEY,

                MapKeys.DISTANCE_KEY + rawSuffix, MapKeys.MOON_ELEVATION_TEXT_KEY + rawSuffix, MapKeys.MOON_AZIMUTH_TEXT_KEY + rawSuffix, MapKeys.MOON_PERCENT_TEXT_KEY + rawSuffix,
                MapKeys.SUN_ELEVATION_TEXT_KEY + rawSuffix, MapKeys.SUN_AZIMUTH_EXPORT_KEY + rawSuffix)

    /**
     * Line breaks inside the header resources become spaces, so each label stays on one line of
     * the exported table. Index 1 joins the date and time labels with a slash.
     */
    private val headerLabels: Array<String>
        get() {
            val moonElevation = getString(StringResourceIds.header_moon_elevation).replace("\n", " ")
            val moonAzimuth = getString(StringResourceIds.header_moon_azimuth).replace("\n", " ")
            val moonIllumination = getString(StringResourceIds.header_moon_percent).replace("\n", " ")
            val sunElevation = getString(StringResourceIds.header_sun_elevation).replace("\n", " ")
            val sunAzimuth = getString(StringResourceIds.header_sun_azimuth).replace("\n", " ")

            val headers = arrayOfNulls<String>(8)
            headers[0] = getString(StringResourceIds.header_index)
            val date = getString(StringResourceIds.header_date)
            val time = getString(StringResourceIds.header_time)
            headers[1] = "$date/$time"
            headers[2] = getString(StringResourceIds.header_distance).replace("\n", " ")
            headers[3] = moonElevation
            headers[4] = moonAzimuth
            headers[5] = moonIllumination
            headers[6] = sunElevation
            headers[7] = sunAzimuth
            return headers as Array<String>
        }

    /**
     * Only the hour, weekday, sun/moon phase and status filters count here; distance selections do
     * not change the menu icon. isFilterType is true for all four listed types, so each one is
     * checked with ShootFilters.hasAny.
     */
    private fun hasActiveFilter(): Boolean {
        val types = arrayOf(ShootFilters.FilterType.Hours,
                ShootFilters.FilterType.Weekdays,
                ShootFilters.FilterType.SunMoonPhases,
                ShootFilters.FilterType.Status)

        for (type in types) {
            if (isFilterType(type)) {
                if (ShootFilters.hasAny(ShootFilters.getFilters(type))) return true
            }
        }

        return false
    }

    private fun isFilterType(type: ShootFilters.FilterType): Boolean {
        return type == ShootFilters.FilterType.Hours ||
                type == ShootFilters.FilterType.Weekdays ||
                type == ShootFilters.FilterType.SunMoonPhases ||
                type == ShootFilters.FilterType.Status
    }

    /**
     * Returns null until buildItems has produced a list. formatResults runs over the stored maps
     * first. TableWriter then gets those maps with columnKeys and headerLabels, which pair up by
     * position, plus the requested page.
     */
    override fun getShareText(pageIndex: Int): String? {
        if (results != null) {
            formatResults(results!!)
            return TableWriter.formatTable(results!!, columnKeys, headerLabels, pageIndex)
        }
        return null
    }

    /**
     * The filter icon is picked from hasActiveFilter each time the menu is built. hideFilterArea
     * and showFilterArea invalidate the menu, so the icon is recomputed after those calls.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.result_list, menu)
        val filterItem = menu.findItem(ViewIdConstants.menu_filter)
        val filterRes = if (hasActiveFilter()) R.drawable.menu_filter_selected else R.drawable.menu_filter
        val filterIcon = ResourcesCompat.getDrawable(resources, filterRes, theme)
        filterItem.icon = filterIcon

        return true
    }

    override fun setupActionBar(actionBar: ActionBar) {
        val searchResult = NearbyLandmarkCache.searchResult
        val titleCategory = getString(StringResourceIds.concat_colon)
        // getStringExtra gives null when the intent has no such extra, and that null goes to
        // formatTitle as the name.
        val titleName = intent.getStringExtra("EXTRA_TITLE")
        // When no list has been built yet, resultCount is -1. In that case the title falls back to
        // the total number of landmarks in the cached search, or 0 if there are none or no
        // search result exists.
        val resultCount = if (this.resultCount != -1) {
            this.resultCount
        } else {
            searchResult?.landmarks?.size ?: 0
        }
        // The count becomes a localized phrase through getResultText, and formatTitle joins it
        // with the category and the intent's title.
        val resultString = getResultText(resultCount)

        val title = StringFormatter.formatTitle(titleCategory, titleName, resultString)
        actionBar.title = title
    }

    /**
     * Must run while every filter area is empty, because inflating filter_button into a container
     * appends one child and getChildAt(i) must reach the button just added. The child order here
     * defines the flag indexes used by syncFilterSelection and setupExtras.
     */
    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var container = findViewById<View>(ViewIdConstants.filter_area_hours)
        var buttonLabels: Array<String?> = arrayOf(getString(StringResourceIds.text_golden_hour), getString(StringResourceIds.text_blue_hour),
                getString(StringResourceIds.text_civil), getString(StringResourceIds.text_nautical),
                getString(StringResourceIds.text_astronomical), getString(StringResourceIds.text_dark_night),
                getString(StringResourceIds.text_daytime), getString(StringResourceIds.text_before_midnight),
                getString(StringResourceIds.text_after_midnight))
        for (i in buttonLabels.indices) {
            val label = buttonLabels[i]
            // inflate with a root parent attaches the new view to that parent, so the container
            // grows by one button per pass.
            inflater.inflate(R.layout.filter_button, container as ViewGroup)
            val button = (container as ViewGroup).getChildAt(i) as TextView

            button.text = label
            // Each click and long click goes through SelectionListeners and then calls a companion
            // helper that refreshes the list.
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshOnHourClick(this) })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshOnHourLongClick(this) })
        }

        val moonPhases = resources.getStringArray(ArrayResources.moon_phases)
        container = findViewById(ViewIdConstants.filter_area_sun_phase)
        // The sun/moon row starts with Sun and Moon and then lists the moon phase names. Example:
        // a phase array of 4 names gives 6 buttons, with phases at indexes 2 to 5.
        buttonLabels = kotlin.arrayOfNulls(2 + moonPhases.size)
        buttonLabels[0] = getString(StringResourceIds.text_sun)
        buttonLabels[1] = getString(StringResourceIds.text_moon)
        for (i in moonPhases.indices) {
            buttonLabels[i + 2] = moonPhases[i]
        }
        for (i in buttonLabels.indices) {
            val label = buttonLabels[i]
            inflater.inflate(R.layout.filter_button, container as ViewGroup)
            val button = (container as ViewGroup).getChildAt(i) as TextView

            button.text = label
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshOnSunPhaseClick(this) })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshOnSunPhaseLongClick(this) })
        }

        container = findViewById(ViewIdConstants.filter_area_weekdays)
        val cal = CalendarController.now()
        // The calendar is moved to the smallest day-of-week value, which is Sunday for
        // java.util.Calendar. It then advances one day per button, so weekday flag index 0 is
        // Sunday whatever the locale's first day is.
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMinimum(Calendar.DAY_OF_WEEK))
        // The actual maximum of DAY_OF_WEEK is 7, so seven weekday buttons are made.
        val count = cal.getActualMaximum(Calendar.DAY_OF_WEEK)

        for (i in 0 until count) {
            val dayName = DateTimeFormats.formatWeekdayShort(cal)
            inflater.inflate(R.layout.filter_button, container as ViewGroup)
            val button = (container as ViewGroup).getChildAt(i) as TextView
            button.text = dayName
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshOnWeekdayClick(this) })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshOnWeekdayLongClick(this) })

            cal.add(Calendar.DAY_OF_WEEK, 1)
        }

        container = findViewById(ViewIdConstants.filter_area_status)
        // The status and distance rows get one button per string in their arrays, in array order.
        val statusStrings = resources.getStringArray(ArrayResources.landmark_alignment_status)
        for (i in statusStrings.indices) {
            inflater.inflate(R.layout.filter_button, container as ViewGroup)
            val button = (container as ViewGroup).getChildAt(i) as TextView
            button.text = statusStrings[i]
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshOnStatusClick(this) })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshOnStatusLongClick(this) })
        }

        val distanceStrings = resources.getStringArray(ArrayResources.location_distances)
        container = findViewById(ViewIdConstants.filter_area_distance)
        for (i in distanceStrings.indices) {
            inflater.inflate(R.layout.filter_button, container as ViewGroup)
            val button = (container as ViewGroup).getChildAt(i) as TextView
            button.text = distanceStrings[i]
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshOnDistanceClick(this) })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshOnDistanceLongClick(this) })
        }
    }

    /**
     * Hides all five filter areas, turns off PlanSettings.showAltitudeGrid and rebuilds the
     * options menu. showFilterArea below does the reverse.
     */
    override fun hideFilterArea() {
        var filterAreas: View = findViewById(ViewIdConstants.filter_area_hours)
        filterAreas.visibility = View.GONE

        filterAreas = findViewById(ViewIdConstants.filter_area_weekdays)
        filterAreas.visibility = View.GONE

        filterAreas = findViewById(ViewIdConstants.filter_area_status)
        filterAreas.visibility = View.GONE

        filterAreas = findViewById(ViewIdConstants.filter_area_sun_phase)
        filterAreas.visibility = View.GONE

        filterAreas = findViewById(ViewIdConstants.filter_area_distance)
        filterAreas.visibility = View.GONE

        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        var filterAreas: View = findViewById(ViewIdConstants.filter_area_hours)
        filterAreas.visibility = View.VISIBLE

        filterAreas = findViewById(ViewIdConstants.filter_area_weekdays)
        filterAreas.visibility = View.VISIBLE

        filterAreas = findViewById(ViewIdConstants.filter_area_status)
        filterAreas.visibility = View.VISIBLE

        filterAreas = findViewById(ViewIdConstants.filter_area_sun_phase)
        filterAreas.visibility = View.VISIBLE

        filterAreas = findViewById(ViewIdConstants.filter_area_distance)
        filterAreas.visibility = View.VISIBLE

        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    /**
     * Copies each button's selected state into the matching ShootFilters array by child index.
     * Each array must have at least as many entries as its area has buttons. setupExtras performs
     * the reverse copy.
     */
    override fun syncFilterSelection() {
        var filterAreas: ViewGroup = findViewById(ViewIdConstants.filter_area_weekdays)
        var count = filterAreas.childCount
        for (i in 0 until count) {
            val button = filterAreas.getChildAt(i)
            ShootFilters.weekdaysFilters[i] = button.isSelected
        }

        filterAreas = findViewById(ViewIdConstants.filter_area_sun_phase)
        count = filterAreas.childCount
        for (i in 0 until count) {
            val button = filterAreas.getChildAt(i)
            ShootFilters.sunMoonPhasesFilters[i] = button.isSelected
        }

        filterAreas = findViewById(ViewIdConstants.filter_area_hours)
        count = filterAreas.childCount
        for (i in 0 until count) {
            val button = filterAreas.getChildAt(i)
            ShootFilters.hoursFilters[i] = button.isSelected
        }

        filterAreas = findViewById(ViewIdConstants.filter_area_status)
        count = filterAreas.childCount
        for (i in 0 until count) {
            val button = filterAreas.getChildAt(i)
            ShootFilters.statusFilters[i] = button.isSelected
        }

        filterAreas = findViewById(ViewIdConstants.filter_area_distance)
        count = filterAreas.childCount
        for (i in 0 until count) {
            val button = filterAreas.getChildAt(i)
            ShootFilters.distanceFilters[i] = button.isSelected
        }
    }

    /**
     * Puts the unprefixed sample strings into the header's dummy views: the longitude sample into
     * azimuth-type views, the latitude sample into elevation-type views and the probability sample
     * into the percentage view. An ID that is missing from the header, or that is not a TextView,
     * is skipped. The method is open so that subclasses can fill other headers.
     */
    protected open fun fillHeaderDummies(headerView: View) {
        val longitudeMax = StringUtils.formatMaxLongitude()
        val latitudeMax = StringUtils.formatSampleLatitude()
        val percentKey = StringUtils.formatSampleProbability()

        val tvIds = intArrayOf(ViewIdConstants.dummy_azimuth, ViewIdConstants.dummy_sun_azimuth, ViewIdConstants.dummy_start_azimuth, ViewIdConstants.dummy_end_azimuth)
        for (id in tvIds) {
            val child = headerView.findViewById<View>(id)
            if (child is TextView) {
                child.text = longitudeMax
            }
        }

        val tvIds2 = intArrayOf(ViewIdConstants.dummy_elevation, ViewIdConstants.dummy_sun_elevation, ViewIdConstants.dummy_moon_elevation)

        for (id in tvIds2) {
            val child = headerView.findViewById<View>(id)
            if (child is TextView) {
                child.text = latitudeMax
            }
        }

        val child = headerView.findViewById<View>(ViewIdConstants.dummy_percentage)
        if (child is TextView) {
            child.text = percentKey
        }
    }

    /**
     * Clears and hides the header container first, so repeated calls never stack headers. The
     * container is shown again only if inflation returns a view.
     */
    override fun setupResultHeader() {
        val headerContainer = findViewById<ViewGroup>(ViewIdConstants.result_header)
        headerContainer.removeAllViews()
        headerContainer.visibility = View.GONE

        val inflater = layoutInflater
        // Inflating with a null root attaches nothing and ignores the layout's root parameters.
        // The view is added to the container explicitly after its dummies are filled.
        val headerView = inflater.inflate(R.layout.result_header_landmark_alignment, null)
        if (headerView != null) {
            fillHeaderDummies(headerView)
            headerContainer.addView(headerView)
            headerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the button states from the stored ShootFilters flags, index by index. It depends on
     * setupFilterButtons having created the buttons in the same order.
     */
    override fun setupExtras() {
        val weekdaysArea: ViewGroup = findViewById(ViewIdConstants.filter_area_weekdays)
        var count = weekdaysArea.childCount
        for (i in 0 until count) {
            val button = weekdaysArea.getChildAt(i)
            button.isSelected = ShootFilters.weekdaysFilters[i]
        }

        val sunPhaseArea: ViewGroup = findViewById(ViewIdConstants.filter_area_sun_phase)
        count = sunPhaseArea.childCount
        for (i in 0 until count) {
            val button = sunPhaseArea.getChildAt(i)
            button.isSelected = ShootFilters.sunMoonPhasesFilters[i]
        }

        val hoursArea: ViewGroup = findViewById(ViewIdConstants.filter_area_hours)
        count = hoursArea.childCount
        for (i in 0 until count) {
            val button = hoursArea.getChildAt(i)
            button.isSelected = ShootFilters.hoursFilters[i]
        }

        val statusArea: ViewGroup = findViewById(ViewIdConstants.filter_area_status)
        count = statusArea.childCount
        for (i in 0 until count) {
            val button = statusArea.getChildAt(i)
            button.isSelected = ShootFilters.statusFilters[i]
        }

        val distanceArea: ViewGroup = findViewById(ViewIdConstants.filter_area_distance)
        count = distanceArea.childCount
        for (i in 0 until count) {
            val button = distanceArea.getChildAt(i)
            button.isSelected = ShootFilters.distanceFilters[i]
        }
    }

    /**
     * Passes the count and four string IDs to PluralText.formatIntCount, which returns the result
     * phrase used in the action bar title.
     */
    fun getResultText(resultCount: Int): CharSequence {
        return PluralText.formatIntCount(this, resultCount, StringResourceIds.text_result_no, StringResourceIds.text_result_single, StringResourceIds.text_result_plural, StringResourceIds.text_result_plural_2_3_4)
    }

    /**
     * Each helper, for a click or a long click on any filter row, only rebuilds the list through
     * refreshList. The toggled selection itself is handled by the SelectionListeners wrappers.
     */
    companion object {
        private fun refreshOnHourClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnHourLongClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnSunPhaseClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnSunPhaseLongClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnWeekdayClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnWeekdayLongClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnStatusClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnStatusLongClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnDistanceClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

        private fun refreshOnDistanceLongClick(activity: LandmarkAlignmentListActivity) {
            activity.refreshList()
        }

    }
}

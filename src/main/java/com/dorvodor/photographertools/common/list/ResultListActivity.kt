/*
 * Shows the results of one ephemeris search as a list, picking the search kind from the integer
 * extra "EXTRA_RESULT_TYPE" that is compared with EphemerisType ordinals: Finder, Sequence,
 * MilkyWaySeeker or TideSearch. buildItems reads the matching shared cache (SunMoonCache,
 * SkyDataCache, TransitCache or SolarState), passes the rows through ShootFilters except for
 * Sequence, writes display strings and moon bitmaps into each row map in place, and hands the rows
 * to createAdapter with parallel key and view-id arrays. It stores the rows in results and
 * resultCount, which setupActionBar later reads for the title count and getShareText reads to
 * build a shareable table. The filter buttons built in setupFilterButtons are tied to the
 * ShootFilters flag arrays by child index. setupExtras copies the flags onto the buttons and
 * syncFilterSelection copies them back, so button order and flag order must stay the same.
 */
package com.dorvodor.photographertools.common.list

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.ephemeris.EphemerisType
import app.ephemeris.SkyBitmaps
import app.ephemeris.SkyDataCache
import app.ephemeris.SolarState
import app.ephemeris.SunMoonCache
import app.ephemeris.TransitCache
import app.ephemeris.PlanSettings
import app.calendar.scroll.SelectionListeners
import app.calendar.scroll.TableWriter
import app.util.StringFormatter
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.MainActivity
import adapters.DayAdapter
import java.util.Calendar

/**
 * Open, so subclasses can override setDummyTexts. Every branch here uses the same intent extra,
 * and an unknown value gives a null adapter, a hidden header, the plain EXTRA_TITLE and an empty
 * share table.
 */
open class ResultListActivity : BaseFilterListActivity() {
    /**
     * Uses the recycler list layout. The filter areas and the result_header container looked up by
     * id later must exist in this layout.
     */
    override val layoutId: Int = R.layout.list_recycler

    /**
     * Decides whether a filter kind means anything for the current search, and is used both to
     * show filter areas and to judge whether any filter is active. Sequence and unknown search
     * kinds return false for every type, and so do Finder modes other than 0 and 1, which fall
     * through to the final return.
     */
    private fun isFilterApplicable(type: ShootFilters.FilterType): Boolean {
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        // Finder results depend on the event type in SunMoonCache. Mode 0 allows only weekday
        // filtering. In mode 1, hours and weekdays are always allowed, and moon-phase filtering is
        // added only when the event type carries no moonPhase(). For example, mode 1 with a null
        // moonPhase() allows Hours, Weekdays and MoonPhases, but MoonPositions is rejected.
        if (format == EphemerisType.Finder.ordinal) {
            val cache = SunMoonCache
            val mode = cache.eventType.mode
            if (mode == 0) {
                return type == ShootFilters.FilterType.Weekdays
            } else if (mode == 1) {
                if (cache.eventType.moonPhase() == null)
                    return type == ShootFilters.FilterType.Hours ||
                            type == ShootFilters.FilterType.Weekdays ||
                            type == ShootFilters.FilterType.MoonPhases
                else
                    return type == ShootFilters.FilterType.Hours ||
                            type == ShootFilters.FilterType.Weekdays
            }
        } else if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            // The Milky Way search is the only kind that offers moon-position and moon/Milky Way
            // gap filters. It offers no hour filter.
            return type == ShootFilters.FilterType.Weekdays ||
                    type == ShootFilters.FilterType.MoonPhases ||
                    type == ShootFilters.FilterType.MoonPositions ||
                    type == ShootFilters.FilterType.MoonMwcGaps
        } else if (format == EphemerisType.TideSearch.ordinal) {
            // Tide searches get the same three kinds as a Finder moon search with no fixed phase.
            return type == ShootFilters.FilterType.Hours ||
                    type == ShootFilters.FilterType.Weekdays ||
                    type == ShootFilters.FilterType.MoonPhases
        }
        // Also reached for Finder modes other than 0 and 1.
        return false
    }

    /**
     * Fills the five filter areas with toggle buttons. inflate(resource, root) attaches each new
     * button to the area, and the button is then fetched with getChildAt(index). So every area
     * must start empty: any child already there would shift the index, label the wrong view and
     * upset the index match with the ShootFilters arrays.
     */
    override fun setupFilterButtons() {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val areaHours = findViewById<View>(ViewIdConstants.filter_area_hours)
        // Nine hour labels. Their order fixes which ShootFilters.hoursFilters slot each button
        // reads and writes in setupExtras and syncFilterSelection.
        val hours = arrayOf(getString(StringResourceIds.text_golden_hour),
            getString(StringResourceIds.text_blue_hour),
            getString(StringResourceIds.text_civil),
            getString(StringResourceIds.text_nautical),
            getString(StringResourceIds.text_astronomical),
            getString(StringResourceIds.text_dark_night),
            getString(StringResourceIds.text_daytime),
            getString(StringResourceIds.text_before_midnight),
            getString(StringResourceIds.text_after_midnight))

        for ((index, hour) in hours.withIndex()) {
            layoutInflater.inflate(R.layout.filter_button, areaHours as ViewGroup)
            val button = areaHours.getChildAt(index) as TextView
            button.text = hour
            // A tap toggles one button and a long press goes through the long-click selector. Both
            // re-run refreshList so the list reflects the new selection at once.
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshList() })
        }

        val areaPhase = findViewById<View>(ViewIdConstants.filter_area_phase)
        val phases = resources.getStringArray(ArrayResources.moon_phases)
        for ((index, phase) in phases.withIndex()) {
            layoutInflater.inflate(R.layout.filter_button, areaPhase as ViewGroup)
            val button = areaPhase.getChildAt(index) as TextView

            // The search kind is read again on every pass of the loop. Only index 0 is relabelled
            // for these two kinds, so phase index n still matches moonPhasesFilters slot n.
            val t = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
            // Milky Way and tide searches label the first phase as "no moon"
            if (t == EphemerisType.MilkyWaySeeker.ordinal ||
                    t == EphemerisType.TideSearch.ordinal) {
                if (index == 0) {
                    button.text = resources.getString(StringResourceIds.moon_phase_no_moon)
                } else {
                    button.text = phase
                }
            } else {
                button.text = phase
            }
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshList() })
        }

        val moonPositionArea = findViewById<View>(ViewIdConstants.filter_area_moon_position)
        val moonPositions = resources.getStringArray(ArrayResources.moon_positions)
        val moonPositionLabels = resources.getStringArray(ArrayResources.moon_positions_labels)
        // moon_positions and moon_positions_labels are read in step by index, so the labels array
        // needs at least as many entries as the positions array.
        for (index in moonPositions.indices) {
            var prefix = ""
            // Only the first button gets the moon_position caption in front. With a caption
            // "Moon", a label "A" and a position "B", button 0 reads "Moon A B" and button 1 reads
            // just its own label, a space and its position.
            if (index == 0) {
                prefix = resources.getString(StringResourceIds.moon_position) + resources.getString(StringResourceIds.separator_space)
            }
            var sunPosition = "$prefix${moonPositionLabels[index]}" + resources.getString(StringResourceIds.separator_space) + moonPositions[index]
            layoutInflater.inflate(R.layout.filter_button, moonPositionArea as ViewGroup)
            val button = moonPositionArea.getChildAt(index) as TextView
            button.text = sunPosition
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshList() })
        }

        val moonMwcGapArea = findViewById<View>(ViewIdConstants.filter_area_moon_mwc_gaps)
        val moonMwcGaps = resources.getStringArray(ArrayResources.moon_mwc_gaps)
        val labelSuffix = resources.getString(StringResourceIds.label_colon)
        val labelText = resources.getString(StringResourceIds.label_moon_mwc_gaps)
        // Builds one caption from the colon string and the gap label. It is glued onto the front
        // of gap entry 0 only, so the whole row reads as one labelled group while the indexes stay
        // unchanged.
        val prefixLabel = StringFormatter.joinLabel(labelSuffix, labelText)
        if (moonMwcGaps.isNotEmpty()) {
            moonMwcGaps[0] = prefixLabel + moonMwcGaps[0]
        }
        for ((index, gap) in moonMwcGaps.withIndex()) {
            layoutInflater.inflate(R.layout.filter_button, moonMwcGapArea as ViewGroup)
            val button = moonMwcGapArea.getChildAt(index) as TextView
            button.text = gap
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshList() })
        }

        val areaWeekdays = findViewById<View>(ViewIdConstants.filter_area_weekdays)
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to SATURDAY (7), so this loop makes seven
        // buttons starting on Sunday. Button index 0 is therefore Sunday's slot in
        // weekdaysFilters.
        val calendar = CalendarController.createCalendar()
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMinimum(Calendar.DAY_OF_WEEK))

        val size = calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
        for (index in 0 until size) {
            val weekDay = DateTimeFormats.formatWeekdayShort(calendar)
            layoutInflater.inflate(R.layout.filter_button, areaWeekdays as ViewGroup)
            val button = areaWeekdays.getChildAt(index) as TextView
            button.text = weekDay
            button.setOnClickListener(SelectionListeners.createToggleListener { refreshList() })
            button.setOnLongClickListener(SelectionListeners.createLongClickSelector { refreshList() })
            // Steps the same calendar forward one day, so the next pass formats the next weekday
            // name.
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        }
    }

    /**
     * Picks the row builder from the search kind. Each builder also sets results and resultCount,
     * so those are only current after this has returned a non-null adapter. Any other kind returns
     * null and leaves both untouched.
     */
    override fun buildItems(): DayAdapter? {
        val intent = intent
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (format == EphemerisType.Finder.ordinal) {
            return buildFinderItems()
        }
        if (format == EphemerisType.Sequence.ordinal) {
            return buildSequenceItems()
        }
        if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            return buildMilkyWayItems()
        }
        if (format == EphemerisType.TideSearch.ordinal) {
            return buildTideItems()
        }
        return null
    }

    /**
     * results() is checked for null before filtering, so an empty cache gives a null adapter and
     * not an empty list. Mode 0 builds sun rows and any other mode builds moon rows, which matches
     * the header choice in setupResultHeader.
     */
    private fun buildFinderItems(): DayAdapter? {
        val cache = SunMoonCache
        val calcResult = cache.getResult()
        if (calcResult.results() == null) return null
        val filterApplies = filterRows(calcResult.results())
        val itemAdapter = if (cache.eventType.mode == 0)
            buildSunRows(filterApplies) else buildMoonRows(filterApplies)
        // The filtered list, not the full cache, becomes results. The title count and the shared
        // table therefore show only the rows left after filtering.
        results = filterApplies
        resultCount = filterApplies.size
        return itemAdapter
    }

    /** The rows the filters let through: the caches' own (mutable) result maps. */
    @Suppress("UNCHECKED_CAST")
    private fun filterRows(rows: List<*>?): List<MutableMap<String, Any?>> =
        ShootFilters.filterMaps(rows as List<Map<String, Any?>>)!! as List<MutableMap<String, Any?>>

    /**
     * Sequence rows skip ShootFilters entirely, which fits the filter menu item being hidden for
     * Sequence in onCreateOptionsMenu. basic = true makes the row builders show only time and
     * weekday.
     */
    private fun buildSequenceItems(): DayAdapter? {
        val seqCache = SkyDataCache
        if (seqCache.rows == null) return null
        @Suppress("UNCHECKED_CAST")
        var filterApplies = seqCache.rows!! as List<MutableMap<String, Any?>>
        val itemAdapter = if (seqCache.mode == 0)
            buildSunRows(filterApplies, true)
        else
            buildMoonRows(filterApplies, true)
        results = filterApplies
        resultCount = filterApplies.size
        return itemAdapter
    }

    /**
     * Filters TransitCache.routes.pending. A null pending list gives a null adapter, the same way
     * an empty Finder cache does.
     */
    private fun buildMilkyWayItems(): DayAdapter? {
        val mwcResult = TransitCache.routes
        if (mwcResult.pending == null) return null
        val filterApplies = filterRows(mwcResult.pending)
        val itemAdapter = buildMilkyWayRows(filterApplies)
        results = filterApplies
        resultCount = filterApplies.size
        return itemAdapter
    }

    /**
     * Same flow as the Milky Way branch, but the rows come from SolarState.result.pending.
     */
    private fun buildTideItems(): DayAdapter? {
        val tideResult = SolarState.result
        if (tideResult.pending == null) return null
        val filterApplies = filterRows(tideResult.pending)
        val itemAdapter = buildTideRows(filterApplies)
        results = filterApplies
        resultCount = filterApplies.size
        return itemAdapter
    }

    /**
     * Adds display strings to each row map in place, so the cache's own maps gain these keys and
     * keep them on later passes. Each row must hold a Long under timeKey, or the cast throws.
     */
    private fun buildSunRows(results: List<MutableMap<String, Any?>>, basic: Boolean = false): DayAdapter {
        val keys = MapKeys.keyNames
        // Labels made from the sample formatters, the same strings setDummyTexts places in the
        // header's dummy views. Each is built once and stored under a label key in every row.
        val latitudeLabel = keys.labelPrefix + StringUtils.formatSampleLatitude()
        val longitudeLabel = keys.labelPrefix + StringUtils.formatMaxLongitude()

        val cal = CalendarController.createCalendar()

        for ((i, item) in results.withIndex()) {
            val date = item[keys.timeKey] as Long
            cal.timeInMillis = date

            // An index already in the map is kept. Because the maps belong to the cache, a row
            // first numbered "5" still shows "5" after filtering moves it to second place; only
            // rows that have no index yet get their position plus one.
            if (!item.containsKey(keys.indexKey)) {
                item[keys.indexKey] = StringUtils.formatIntegerValue((i+1).toDouble())
            }

            // basic shows the time with the weekday; otherwise the date is included too.
            val dateText = if (basic) {
                DateTimeFormats.formatTimeWithWeekday(VelnoTraApp.dataAccess, cal)
            } else {
                DateTimeFormats.formatDateTimeWithWeekday(VelnoTraApp.dataAccess, cal)
            }
            item[keys.dateTimeKey] = dateText

            // Azimuth and elevation are optional. A missing value leaves its text key unset (or
            // holding whatever an earlier pass wrote) and does not throw.
            val azimuth = item[keys.azimuth] as Double?
            val elevation = item[keys.elevation] as Double?

            if (azimuth != null) {
                item[keys.azimuthText] = StringUtils.formatRounded(azimuth)
            }
            if (elevation != null) {
                item[keys.elevationDisplay] = StringUtils.formatFloat(elevation)
            }

            item[keys.longitudeLabel] = longitudeLabel
            item[keys.latitudeLabel] = latitudeLabel
        }

        // properties and viewIds are parallel arrays of six entries. Entry n of one stands beside
        // entry n of the other, so the two label keys line up with text_azimuth and text_elevation
        // again. A new column needs an entry at the same place in both arrays.
        val properties = arrayOf(
            keys.indexKey,
            keys.dateTimeKey,
            keys.azimuthText,
            keys.elevationDisplay,
            keys.longitudeLabel,
            keys.latitudeLabel)

        val viewIds = intArrayOf(
            ViewIdConstants.text_index,
            ViewIdConstants.text_datetime,
            ViewIdConstants.text_azimuth,
            ViewIdConstants.text_elevation,
            ViewIdConstants.text_azimuth,
            ViewIdConstants.text_elevation
        )

        return createAdapter(results, R.layout.result_row_sun, properties, viewIds)
    }

    /**
     * Same in-place row decoration as buildSunRows, plus moon phase, moon icon and sun position
     * fields. Each of these is optional and skipped when absent.
     */
    private fun buildMoonRows(results: List<MutableMap<String, Any?>>, basic: Boolean = false): DayAdapter {
        val keys = MapKeys.keyNames
        val probabilityLabel = keys.labelPrefix + StringUtils.formatSampleProbability()
        val latitudeLabel = keys.labelPrefix + StringUtils.formatSampleLatitude()
        val longitudeLabel = keys.labelPrefix + StringUtils.formatMaxLongitude()

        val cal = CalendarController.createCalendar()
        for ((i, item) in results.withIndex()) {
            val date = item[keys.timeKey] as Long
            cal.timeInMillis = date

            if (!item.containsKey(keys.indexKey)) {
                item[keys.indexKey] = StringUtils.formatIntegerValue((i+1).toDouble())
            }
            val dateText = if (basic) {
                DateTimeFormats.formatTimeWithWeekday(VelnoTraApp.dataAccess, cal)
            } else {
                DateTimeFormats.formatDateTimeWithWeekday(VelnoTraApp.dataAccess, cal)
            }
            item[keys.dateTimeKey] = dateText

            val azimuth = item[keys.azimuth] as Double?
            val elevation = item[keys.elevation] as Double?
            val sunElevation = item[keys.sunElevation] as Double?
            val sunAzimuth = item[keys.sunAzimuth] as Double?
            val angle = item[keys.moonAngle] as Double?
            val phase = item[keys.moonPhase] as Double?

            if (azimuth != null) {
                item[keys.azimuthText] = StringUtils.formatRounded(azimuth)
            }
            if (elevation != null) {
                item[keys.elevationDisplay] = StringUtils.formatFloat(elevation)
            }
            // The phase text needs only the phase, but the bitmap needs both phase and angle. A
            // row with a phase and no angle shows a percentage and no icon.
            if (phase != null) {
                item[keys.moonPhaseText] = StringUtils.formatProbability(phase)
                if (angle != null) {
                    // A new BitmapDrawable is made for every row on every build and stored in the
                    // row map under moonIcon.
                    item[keys.moonIcon] = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(phase, angle))
                }
            }
            if (sunElevation != null) {
                item[keys.sunElevationText] = StringUtils.formatFloat(sunElevation)
            }
            if (sunAzimuth != null) {
                item[keys.sunAzimuthText] = StringUtils.formatRounded(sunAzimuth)
            }

            item[keys.longitudeLabel] = longitudeLabel
            item[keys.latitudeLabel] = latitudeLabel
            item[keys.probabilityLabel] = probabilityLabel
        }

        // Thirteen keys against thirteen view ids, read by position. The last five are label keys
        // that repeat views already used above: for example, keys.probabilityLabel at position 10
        // sits beside text_percentage, which moonPhaseText also uses at position 4.
        val properties = arrayOf(
            keys.indexKey,
            keys.dateTimeKey,
            keys.azimuthText,
            keys.elevationDisplay,
            keys.moonPhaseText,
            keys.moonIcon,
            keys.sunElevationText,
            keys.sunAzimuthText,
            keys.longitudeLabel,
            keys.latitudeLabel,
            keys.probabilityLabel,
            keys.latitudeLabel,
            keys.longitudeLabel)

        val viewIds = intArrayOf(
            ViewIdConstants.text_index,
            ViewIdConstants.text_datetime,
            ViewIdConstants.text_azimuth,
            ViewIdConstants.text_elevation,
            ViewIdConstants.text_percentage,
            ViewIdConstants.icon_moon,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_sun_azimuth,
            ViewIdConstants.text_azimuth,
            ViewIdConstants.text_elevation,
            ViewIdConstants.text_percentage,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_sun_azimuth
        )

        return createAdapter(results, R.layout.result_row_moon, properties, viewIds)
    }

    /**
     * Unlike the sun and moon builders, this one casts elevation, sunElevation, moonAngle and
     * moonPhase to non-null Double. A row missing any of them, or holding another number type,
     * throws instead of being skipped.
     */
    private fun buildMilkyWayRows(results: List<MutableMap<String, Any?>>): DayAdapter {
        val keys = MapKeys.keyNames
        val latitudeLabel = keys.labelPrefix + StringUtils.formatSampleLatitude()

        val cal = CalendarController.createCalendar()
        for ((i, item) in results.withIndex()) {
            val date = item[keys.timeKey] as Long
            cal.timeInMillis = date
            // Uses the date format variant whose name carries a newline, where Finder rows use a
            // plain date and time.
            val dateText = DateTimeFormats.formatDateTimeWithWeekdayNewline(VelnoTraApp.dataAccess, cal)
            item[keys.dateTimeKey] = dateText

            val elevation = item[keys.elevation] as Double
            val sunElevation = item[keys.sunElevation] as Double
            val angle = item[keys.moonAngle] as Double

            // Passing through Float cuts the value to single precision before it is formatted, for
            // example 12.345678901 becomes 12.345678520202637.
            item[keys.sunElevationText] = StringUtils.formatFloat(sunElevation.toFloat().toDouble())
            item[keys.elevationText] = StringUtils.formatFloat(elevation.toFloat().toDouble())
            item[keys.moonPhaseText] = StringUtils.formatProbability(item[keys.moonPhase] as Double)
            val phase = item[keys.moonPhase] as Double
            // The moon icon is always built here, since phase and angle are required.
            item[keys.moonIcon] = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(phase, angle))

            item[keys.latitudeLabel] = latitudeLabel
        }

        // Seven keys against seven view ids. indexKey is listed, but this builder does not write
        // it, so a row shows whatever index value it already carries. The latitude label is paired
        // in turn with text_sun_elevation and text_moon_elevation.
        val properties = arrayOf(
            keys.indexKey,
            keys.dateTimeKey,
            keys.sunElevationText,
            keys.elevationText,
            keys.moonIcon,
            keys.latitudeLabel,
            keys.latitudeLabel)

        val viewIds = intArrayOf(
            ViewIdConstants.text_index,
            ViewIdConstants.text_datetime,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_moon_elevation,
            ViewIdConstants.icon_moon,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_moon_elevation
        )

        return createAdapter(results, R.layout.result_row_milkyway, properties, viewIds)
    }

    /**
     * Builds on the Milky Way row layout and adds tide fields. The same non-null casts apply, and
     * tideHeight must hold a Float.
     */
    private fun buildTideRows(results: List<MutableMap<String, Any?>>): DayAdapter {
        val keys = MapKeys.keyNames
        val latitudeLabel = keys.labelPrefix + StringUtils.formatSampleLatitude()
        // Label built from the unit names in MainActivity.unitNames and stored per row under
        // unitsLabel.
        val units = keys.labelPrefix + StringUtils.formatMaxUnits(MainActivity.unitNames)

        val cal = CalendarController.createCalendar()
        for ((i, item) in results.withIndex()) {
            val date = item[keys.timeKey] as Long
            cal.timeInMillis = date
            val dateText = DateTimeFormats.formatDateTimeWithWeekdayNewline(VelnoTraApp.dataAccess, cal)
            item[keys.dateTimeKey] = dateText

            val elevation = item[keys.elevation] as Double
            val sunElevation = item[keys.sunElevation] as Double
            val angle = item[keys.moonAngle] as Double

            item[keys.sunElevationText] = StringUtils.formatFloat(sunElevation.toFloat().toDouble())
            item[keys.elevationText] = StringUtils.formatFloat(elevation.toFloat().toDouble())
            item[keys.moonPhaseText] = StringUtils.formatProbability(item[keys.moonPhase] as Double)
            val phase = item[keys.moonPhase] as Double
            item[keys.moonIcon] = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(phase, angle))

            // Comparing true to the map value treats a missing or non-Boolean tideUpFlag as
            // falling, so the down icon and the down text are used.
            item[keys.tideCurrentIcon] = if (true == item[keys.tideUpFlag])
                R.drawable.label_tide_current_up else R.drawable.label_tide_current_down
            // The Float height is multiplied by 1000 before formatting with the unit names, so a
            // stored 1.25 is passed on as 1250.0.
            item[keys.tideHeightText] = StringUtils.formatAltitude(MainActivity.unitNames, (item[keys.tideHeight] as Float * 1000).toDouble())
            item[keys.tideDirectionText] = if (true == item[keys.tideUpFlag])
                getString(StringResourceIds.text_tide_up) else getString(StringResourceIds.text_tide_down)

            item[keys.latitudeLabel] = latitudeLabel
            item[keys.unitsLabel] = units

        }

        // Ten keys against ten view ids. unitsLabel sits beside text_tide_height, the same view
        // tideHeightText uses, and the latitude label is paired with both elevation views.
        val properties = arrayOf(
            keys.indexKey,
            keys.dateTimeKey,
            keys.sunElevationText,
            keys.elevationText,
            keys.moonIcon,
            keys.tideHeightText,
            keys.tideCurrentIcon,
            keys.unitsLabel,
            keys.latitudeLabel,
            keys.latitudeLabel
        )

        val viewIds = intArrayOf(
            ViewIdConstants.text_index,
            ViewIdConstants.text_datetime,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_moon_elevation,
            ViewIdConstants.icon_moon,
            ViewIdConstants.text_tide_height,
            ViewIdConstants.icon_direction,
            ViewIdConstants.text_tide_height,
            ViewIdConstants.text_sun_elevation,
            ViewIdConstants.text_moon_elevation
        )

        return createAdapter(results, R.layout.result_row_tide, properties, viewIds)
    }

    /**
     * Writes sample strings into whichever dummy views the given header holds. findViewById
     * returns null for ids missing from this header, and the safe casts then skip them. A sun
     * header without dummy_percentage, for example, is simply left alone there.
     */
    protected open fun setDummyTexts(header: View) {
        for (id in intArrayOf(ViewIdConstants.dummy_azimuth, ViewIdConstants.dummy_sun_azimuth,
            ViewIdConstants.dummy_start_azimuth, ViewIdConstants.dummy_end_azimuth)) {
            var dummyAzimuth = header.findViewById<View>(id)
            var dummyAzimuthTv = dummyAzimuth as? TextView
            // Every azimuth-style dummy gets the maxLongitude sample, the same string the row
            // builders store as longitudeLabel.
            dummyAzimuthTv?.text = StringUtils.formatMaxLongitude()
        }
        for (id in intArrayOf(ViewIdConstants.dummy_elevation, ViewIdConstants.dummy_sun_elevation,
            ViewIdConstants.dummy_moon_elevation)) {
            var dummyElevation = header.findViewById<View>(id)
            var dummyElevationTv = dummyElevation as? TextView
            dummyElevationTv?.text = StringUtils.formatSampleLatitude()
        }
        val view = header.findViewById<View>(ViewIdConstants.dummy_percentage)
        val percentage = view as? TextView
        percentage?.text = StringUtils.formatSampleProbability()
    }

    /**
     * Clears and hides the header container first, so switching search kinds never leaves an old
     * header behind. An unknown kind keeps it hidden.
     */
    override fun setupResultHeader() {
        val  intent = intent
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        val header = findViewById<ViewGroup>(ViewIdConstants.result_header)
        header.removeAllViews()
        header.visibility = View.GONE

        var headerView: View? = null
        if (format == EphemerisType.Finder.ordinal) {
            // The sun/moon choice follows the same mode test buildFinderItems uses, so header and
            // rows always describe the same columns.
            if (SunMoonCache.eventType.mode == 0) {
                headerView = layoutInflater.inflate(R.layout.result_header_sun, null as ViewGroup?)
            } else {
                headerView = layoutInflater.inflate(R.layout.result_header_moon, null as ViewGroup?)
            }
        } else if (format == EphemerisType.Sequence.ordinal) {
            headerView = if (SkyDataCache.mode == 0)
                layoutInflater.inflate(R.layout.result_header_sun, null as ViewGroup?)
            else
                layoutInflater.inflate(R.layout.result_header_moon, null as ViewGroup?)
        } else if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            headerView = layoutInflater.inflate(R.layout.result_header_milky_way, null as ViewGroup?)
        } else if (format == EphemerisType.TideSearch.ordinal) {
            headerView = layoutInflater.inflate(R.layout.result_header_tide, null as ViewGroup?)
        }

        if (headerView != null) {
            // Fills the dummy texts before the header is attached and shown.
            setDummyTexts(headerView)
            header.addView(headerView)
            header.visibility = View.VISIBLE
        }
    }

    /**
     * Title is the EXTRA_TITLE extra joined with a result count label. Sequence and unknown kinds
     * get the plain title with no count.
     */
    override fun setupActionBar(actionBar: ActionBar) {
        val  intent = intent
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        if (format == EphemerisType.Finder.ordinal) {
            val cache = SunMoonCache
            val cachedResult = cache.getResult()
            val separator = getString(StringResourceIds.concat_colon)
            val text = intent.getStringExtra("EXTRA_TITLE")
            // resultCount is checked against -1; if it still holds -1, the count falls back to the
            // full cache size. Once buildItems has run, the filtered count is used; before that, a
            // cache of 12 rows shows 12 even if filters would leave fewer.
            val count = if (resultCount != -1) resultCount else (cachedResult.results()?.size ?: 0)
            val label = StringFormatter.joinLabel(separator, text, getResultCountLabel(count))
            actionBar.title = label
        } else if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            val mwcResult = TransitCache.routes
            val separator = getString(StringResourceIds.concat_colon)
            val text = intent.getStringExtra("EXTRA_TITLE")
            // The fallback here reads routes.current, while buildMilkyWayItems builds from
            // routes.pending.
            val count = if (resultCount != -1) resultCount else (mwcResult.current?.size ?: 0)
            val label = StringFormatter.joinLabel(separator, text, getResultCountLabel(count))
            actionBar.title = label
        } else if (format == EphemerisType.TideSearch.ordinal) {
            val tideResult = SolarState.result
            val separator = getString(StringResourceIds.concat_colon)
            val text = intent.getStringExtra("EXTRA_TITLE")
            // The fallback reads result.current, while buildTideItems builds from result.pending.
            val count = if (resultCount != -1) resultCount else (tideResult.current?.size ?: 0)
            val label = StringFormatter.joinLabel(separator, text, getResultCountLabel(count))
            actionBar.title = label
        } else {
            actionBar.title = intent.getStringExtra("EXTRA_TITLE")
        }
    }

    /**
     * Passes PluralText the four string ids for none, single, plural and the 2-3-4 plural form.
     * Choosing among them for count is left to PluralText.formatIntCount.
     */
    fun getResultCountLabel(count: Int): CharSequence {
        return PluralText.formatIntCount(this, count,
            StringResourceIds.text_result_no,
            StringResourceIds.text_result_single,
            StringResourceIds.text_result_plural,
            StringResourceIds.text_result_plural_2_3_4)
    }

    /**
     * Column keys for the shared table, chosen by the same kind and mode tests as the rows. Each
     * branch returns exactly as many keys as the matching branch in getHeaderNames returns
     * headings (5, 7, 5, 7, 6 and 7), and formatTable gets both, so a column added here needs a
     * heading at the same place there.
     */
    private fun getResultFieldKeys(): Array<String> {
        val intent = intent
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val keys = MapKeys.keyNames

        if (format == EphemerisType.Finder.ordinal) {
            return if (SunMoonCache.eventType.mode == 0) {
                arrayOf(
                    keys.indexKey,
                    keys.dateHeader,
                    keys.timeHeader,
                    keys.elevationDisplay + rawSuffix,
                    keys.azimuthText + rawSuffix,
                )
            } else {
                arrayOf(
                    keys.indexKey,
                    keys.dateHeader,
                    keys.timeHeader,
                    keys.elevationDisplay + rawSuffix,
                    keys.azimuthText + rawSuffix,
                    keys.moonPhaseText + rawSuffix,
                    keys.sunElevationText + rawSuffix
                )
            }
        } else if (format == EphemerisType.Sequence.ordinal) {
            return if (SkyDataCache.mode == 0) {
                arrayOf(
                    keys.indexKey,
                    keys.dateHeader,
                    keys.timeHeader,
                    keys.elevationDisplay + rawSuffix,
                    keys.azimuthText + rawSuffix,
                )
            } else {
                arrayOf(
                    keys.indexKey,
                    keys.dateHeader,
                    keys.timeHeader,
                    keys.elevationDisplay + rawSuffix,
                    keys.azimuthText + rawSuffix,
                    keys.moonPhaseText + rawSuffix,
                    keys.sunElevationText + rawSuffix
                )
            }
        } else if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            return arrayOf(
                keys.indexKey,
                keys.dateHeader,
                keys.timeHeader,
                keys.sunElevationText + rawSuffix,
                keys.elevationText + rawSuffix,
                keys.moonPhaseText + rawSuffix
            )
        } else if (format == EphemerisType.TideSearch.ordinal) {
            return arrayOf(
                keys.indexKey,
                keys.dateHeader,
                keys.timeHeader,
                keys.sunElevationText + rawSuffix,
                keys.elevationText + rawSuffix,
                keys.tideHeightText,
                keys.tideDirectionText
            )
        } else {
            return arrayOf()
        }
    }

    /**
     * Column headings for the shared table. Multi-line headings have their line breaks turned into
     * spaces so each heading fits on one line of text.
     */
    private fun getHeaderNames(): Array<String> {
        val intent = intent
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        val sunElevationHeader = getString(StringResourceIds.header_sun_elevation).replace("\n", " ")
        val sunAzimuthHeader = getString(StringResourceIds.header_sun_azimuth).replace("\n", " ")
        val moonElevationHeader = getString(StringResourceIds.header_moon_elevation).replace("\n", " ")
        val moonAzimuthHeader = getString(StringResourceIds.header_moon_azimuth).replace("\n", " ")
        val indexHeader = getString(StringResourceIds.header_index)
        val dateHeader = getString(StringResourceIds.header_date)
        val timeHeader = getString(StringResourceIds.header_time)
        val percentageHeader = getString(StringResourceIds.header_moon_percent).replace("\n", " ")

        if (format == EphemerisType.Finder.ordinal) {
            return if (SunMoonCache.eventType.mode == 0) {
                arrayOf(
                    indexHeader,
                    dateHeader,
                    timeHeader,
                    sunElevationHeader,
                    sunAzimuthHeader
                )
            } else {
                arrayOf(
                    indexHeader,
                    dateHeader,
                    timeHeader,
                    moonElevationHeader,
                    moonAzimuthHeader,
                    percentageHeader,
                    sunElevationHeader
                )
            }
        } else if (format == EphemerisType.Sequence.ordinal) {
            return if (SkyDataCache.mode == 0) {
                arrayOf(
                    indexHeader,
                    dateHeader,
                    timeHeader,
                    sunElevationHeader,
                    sunAzimuthHeader
                )
            } else {
                arrayOf(
                    indexHeader,
                    dateHeader,
                    timeHeader,
                    moonElevationHeader,
                    moonAzimuthHeader,
                    percentageHeader,
                    sunElevationHeader
                )
            }
        } else if (format == EphemerisType.MilkyWaySeeker.ordinal) {
            return arrayOf(
                indexHeader,
                dateHeader,
                timeHeader,
                sunElevationHeader,
                moonElevationHeader,
                percentageHeader
            )
        } else if (format == EphemerisType.TideSearch.ordinal) {
            // These two headings are only looked up for tide searches.
            val tideHeightHeader = getString(StringResourceIds.header_tide_height).replace("\n", " ")
            val tideDirectionHeader = getString(StringResourceIds.header_tide_direction)
            return arrayOf(
                indexHeader,
                dateHeader,
                timeHeader,
                sunElevationHeader,
                moonElevationHeader,
                tideHeightHeader,
                tideDirectionHeader
            )
        } else {
            return arrayOf()
        }
    }

    /**
     * Returns null until a builder has set results. Otherwise formatResults runs on the rows first
     * and the table is built from the keys and headings for the current search kind.
     */
    override fun getShareText(shareFormat: Int): String? {
        val results = this.results
        if (results != null) {
            formatResults(results)
            return TableWriter.formatTable(results,
                getResultFieldKeys(), getHeaderNames(), shareFormat)
        }
        return null
    }

    /**
     * True when any filter kind that applies to the current search has a selection. Selections
     * left over for kinds that do not apply are ignored, so a stale moon-position choice does not
     * light the icon during a Finder search.
     */
    private fun hasActiveFilter(): Boolean {
        val filterTypes = arrayOf(
            ShootFilters.FilterType.Hours,
            ShootFilters.FilterType.Weekdays,
            ShootFilters.FilterType.MoonMwcGaps,
            ShootFilters.FilterType.MoonPositions,
            ShootFilters.FilterType.MoonPhases
        )
        for (type in filterTypes) {
            if (!isFilterApplicable(type)) continue
            if (ShootFilters.hasAny(ShootFilters.getFilters(type))) return true
        }
        return false
    }

    /**
     * Pushes the stored ShootFilters flags onto the buttons by child index. It relies on
     * setupFilterButtons having made the buttons in the same order as the flag arrays, and on each
     * flag array being at least as long as its area's child count.
     */
    override fun setupExtras() {
        val weekdaysArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_weekdays)
        for (i in 0 until weekdaysArea.childCount) {
            weekdaysArea.getChildAt(i).isSelected = ShootFilters.weekdaysFilters[i]
        }
        val phasesArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_phase)
        for (i in 0 until phasesArea.childCount) {
            phasesArea.getChildAt(i).isSelected = ShootFilters.moonPhasesFilters[i]
        }
        val moonPositionArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_moon_position)
        for (i in 0 until moonPositionArea.childCount) {
            moonPositionArea.getChildAt(i).isSelected = ShootFilters.moonPositionsFilters[i]
        }
        val moonMwcGapArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_moon_mwc_gaps)
        for (i in 0 until moonMwcGapArea.childCount) {
            moonMwcGapArea.getChildAt(i).isSelected = ShootFilters.moonMwcGapsFilters[i]
        }
        val areaHours = findViewById<ViewGroup>(ViewIdConstants.filter_area_hours)
        for (i in 0 until areaHours.childCount) {
            areaHours.getChildAt(i).isSelected = ShootFilters.hoursFilters[i]
        }
    }

    /**
     * Hides all five filter areas whatever the search kind. It also sets
     * PlanSettings.showAltitudeGrid to false.
     */
    override fun hideFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_hours)?.visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_weekdays)?.visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_phase)?.visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_moon_position)?.visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_moon_mwc_gaps)?.visibility = View.GONE
        PlanSettings.showAltitudeGrid = false
        // Makes the menu be rebuilt, which re-runs onCreateOptionsMenu and so refreshes the filter
        // icon.
        supportInvalidateOptionsMenu()
    }

    /**
     * ids and types are parallel, so entry n of each names the same filter, and each area is shown
     * only when isFilterApplicable allows its type. For example, a Finder sun search (mode 0)
     * shows just the weekday area.
     */
    override fun showFilterArea() {
        val ids = intArrayOf(
            ViewIdConstants.filter_area_hours,
            ViewIdConstants.filter_area_weekdays,
            ViewIdConstants.filter_area_moon_mwc_gaps,
            ViewIdConstants.filter_area_moon_position,
            ViewIdConstants.filter_area_phase
        )
        val types = arrayOf(
            ShootFilters.FilterType.Hours,
            ShootFilters.FilterType.Weekdays,
            ShootFilters.FilterType.MoonMwcGaps,
            ShootFilters.FilterType.MoonPositions,
            ShootFilters.FilterType.MoonPhases
        )
        for (i in ids.indices) {
            findViewById<View>(ids[i]).visibility =
                if (isFilterApplicable(types[i])) View.VISIBLE else View.GONE
        }
        // Set to true here and false in hideFilterArea, so it tracks whether the filter area is
        // open.
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    /**
     * Reverse of setupExtras: copies each button's selected state back into the matching
     * ShootFilters slot by child index, with the same order and length rules.
     */
    override fun syncFilterSelection() {
        val weekdaysArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_weekdays)
        for (i in 0 until weekdaysArea.childCount) {
            ShootFilters.weekdaysFilters[i] = weekdaysArea.getChildAt(i).isSelected
        }
        val phasesArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_phase)
        for (i in 0 until phasesArea.childCount) {
            ShootFilters.moonPhasesFilters[i] = phasesArea.getChildAt(i).isSelected
        }
        val moonPositionArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_moon_position)
        for (i in 0 until moonPositionArea.childCount) {
            ShootFilters.moonPositionsFilters[i] = moonPositionArea.getChildAt(i).isSelected
        }
        val moonMwcGapArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_moon_mwc_gaps)
        for (i in 0 until moonMwcGapArea.childCount) {
            ShootFilters.moonMwcGapsFilters[i] = moonMwcGapArea.getChildAt(i).isSelected
        }
        val areaHours = findViewById<ViewGroup>(ViewIdConstants.filter_area_hours)
        for (i in 0 until areaHours.childCount) {
            ShootFilters.hoursFilters[i] = areaHours.getChildAt(i).isSelected
        }
    }

    /**
     * Inflates the result menu only for the four known kinds, and always returns true, so the menu
     * is shown even when nothing was inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val format = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        if (format == EphemerisType.Finder.ordinal ||
            format == EphemerisType.MilkyWaySeeker.ordinal ||
            format == EphemerisType.Sequence.ordinal ||
            format == EphemerisType.TideSearch.ordinal) {
            val menuInflater = menuInflater
            menuInflater.inflate(Menus.result_list, menu)
            // Sequence rows are not filtered, so the filter item is hidden. The other kinds swap
            // the icon depending on whether a filter that applies is active.
            if (format == EphemerisType.Sequence.ordinal) {
                menu.findItem(ViewIdConstants.menu_filter).isVisible = false
            } else {
                val filterItem = menu.findItem(ViewIdConstants.menu_filter)
                val filterIcon = if (hasActiveFilter())
                    R.drawable.menu_filter_selected else R.drawable.menu_filter
                // Loads the drawable with the activity theme so themed attributes in it resolve.
                filterItem.icon = ResourcesCompat.getDrawable(
                    resources, filterIcon, theme)
            }
        }
        return true
    }

}

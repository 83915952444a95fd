package com.dorvodor.photographertools.common.aerospace.list

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import adapters.ItemAdapter

import astronomy.CelestialBodies

import res.LayoutIds
import res.StringRes
import res.ViewIds

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.list.BaseFilterListActivity

import ephemeris.DummyValues
import ephemeris.Ephemeris

import transit.PassRepository
import transit.ResultItem

import geo.LatLng

import angles.PassAngles

import location.LocationProvider

import timezone.TimeController

import formatting.StringFormat

import display.IconSettings
import display.PluralsHelper
import display.ResultTypes
import display.WeatherIcons

import util.DateTimeFormats

/**
 * List screen for transit results; every content hook is driven by the EXTRA_RESULT_TYPE intent
 * extra, which defaults to 0 when absent.
 */
class TransitListActivity : BaseFilterListActivity() {

    override fun getLayoutId(): Int = LayoutIds.transit_list_recycler

    override fun sectionTitle(position: Int): String? = null

    override fun createAdapter(): ItemAdapter? {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        // Any result type other than transit yields no adapter, so the list stays empty.
        return if (resultType == ResultTypes.transit()) buildAdapter() else null
    }

    override fun onListLoaded() = Unit

    override fun setupResultHeader() {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val resultHeader: ViewGroup = findViewById(ViewIds.result_header)
        // Clear and hide first so a non-transit type leaves no stale header behind.
        resultHeader.apply {
            removeAllViews()
            visibility = View.GONE
        }
        val headerLayout = when (resultType) {
            ResultTypes.transit() -> LayoutIds.result_header_transit
            else -> null
        } ?: return

        // Inflated with a null parent, so the root's layout params are not applied until addView.
        val header: View = layoutInflater.inflate(headerLayout, null)

        bindDummyHeader(header)

        resultHeader.apply {
            addView(header)
            visibility = View.VISIBLE
        }
    }

    override fun onItemClicked() = Unit

    override fun onSelectionCleared() = Unit

    override fun updateActionBarTitle(actionBar: ActionBar) {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val title = intent.getStringExtra("EXTRA_TITLE")
        // The title is only suffixed with a page count for transit results;
        // PassRepository.transitResult and its pages must be non-null here or this throws.
        actionBar.title = if (resultType == ResultTypes.transit()) {
            StringFormat.format(
                getString(StringRes.concat_colon),
                title,
                PluralsHelper.quantityString(this, PassRepository.transitResult!!.pages!!.size),
            )
        } else {
            title
        }
    }

    override fun onDataChanged() = Unit

    override fun onEmptyStateShown() = Unit

    /**
     * Each lookup is a safe cast, so a header layout lacking one of these views is skipped rather
     * than failing.
     */
    protected fun bindDummyHeader(header: View) {
        (header.findViewById<View>(ViewIds.dummy_elevation) as? TextView)?.text = StringUtils.elevationPlaceholder()
        (header.findViewById<View>(ViewIds.dummy_azimuth) as? TextView)?.text = StringUtils.azimuthPlaceholder()
        (header.findViewById<View>(ViewIds.dummy_angular_size) as? TextView)?.text = StringUtils.angularSizePlaceholder()
        (header.findViewById<View>(ViewIds.dummy_duration) as? TextView)?.text = StringUtils.durationPlaceholder()
        (header.findViewById<View>(ViewIds.dummy_distance) as? TextView)?.text = StringUtils.distancePlaceholder(MainActivity.selectedZone())
        (header.findViewById<View>(ViewIds.dummy_illuminated) as? TextView)?.text = StringUtils.illuminatedPlaceholder(VelnoTraApp.appContext(), StringRes.hint_yes, StringRes.hint_no)
    }

    /**
     * Builds one row per page whose event is found; pages with no event are skipped, so the row
     * number comes from the page position and can have gaps.
     */
    private fun buildAdapter(): ItemAdapter? {
        val position = LocationProvider.currentLocation()
        val transits = PassRepository.transitResult!!
        val rows = mutableListOf<MutableMap<String, Any>>()
        for (index in transits.pages!!.indices) {
            val page = transits.pages!![index]
            val event = PassRepository.findEvent(page.id, position, page.typeIndex) ?: continue
            val row = buildRow(PassRepository.resultFor(position, page.typeIndex, event), index, PassAngles.peakAltitude(event, position), position, page.typeIndex)
            rows += row
        }
        updateItems(rows)
        // Must run after updateItems so the shared placeholder columns are added to the rows the
        // adapter will show.
        fillSharedColumns(currentItems()!!)
        // orderedKeys and viewIds are matched by position and must stay the same length (13 each).
        val orderedKeys = arrayOf(
            DummyValues.indexKey(),
            DummyValues.moonIconKey(),
            DummyValues.datetimeKey(),
            DummyValues.durationKey(),
            DummyValues.elapsedKey(),
            DummyValues.setTimeKey(),
            DummyValues.riseTimeKey(),
            DummyValues.hintKey(),
            DummyValues.dummyAngularSizeKey(),
            DummyValues.dummyDistanceKey(),
            DummyValues.dummyAzimuthKey(),
            DummyValues.dummyElevationKey(),
            DummyValues.dummyIlluminatedKey(),
        )
        // Several ids repeat here, so more than one key can bind to the same view.
        val viewIds = intArrayOf(
            ViewIds.text_index,
            ViewIds.icon_moon,
            ViewIds.text_datetime,
            ViewIds.text_angular_size,
            ViewIds.text_distance,
            ViewIds.text_azimuth,
            ViewIds.text_elevation,
            ViewIds.text_illuminated,
            ViewIds.text_angular_size,
            ViewIds.text_distance,
            ViewIds.text_azimuth,
            ViewIds.text_elevation,
            ViewIds.text_illuminated,
        )
        return createListAdapter(currentItems()!!, LayoutIds.result_row_transit, orderedKeys, viewIds)
    }

    /**
     * bodyIndex selects the body: 0 stars, 1 moon, 2 sun; any other value leaves rise/set, icon
     * and hint unset for that row.
     */
    private fun buildRow(row: ResultItem, index: Int, elapsed: Double, position: LatLng, bodyIndex: Int): HashMap<String, Any> {
        val rowMap = hashMapOf<String, Any>()
        // Shown as one-based, e.g. index 0 is formatted from 1.
        rowMap[DummyValues.indexKey()] = StringUtils.formatIndex(index + 1)
        val timeZone = TimeController.timeZone()
        // Throws if TimeController has no time zone; the date line below reuses the same non-null
        // zone.
        val timeAdjusted = DateTimeFormats.formatTime(VelnoTraApp.appContext(), row.time, timeZone!!)
        val dateAdjusted = DateTimeFormats.formatDate(VelnoTraApp.appContext(), row.time, timeZone)
        rowMap[DummyValues.datetimeKey()] = "$dateAdjusted $timeAdjusted"
        when (bodyIndex) {
            0 -> {
                val starsEphemeris = CelestialBodies.stars().calculate(position.lat, position.lng, row.time, Ephemeris.riseFlag())
                // For stars, the firstLight and lastLight values fill the rise and set columns.
                rowMap[DummyValues.riseTimeKey()] = StringUtils.formatTime(starsEphemeris.firstLight)
                rowMap[DummyValues.setTimeKey()] = StringUtils.formatTime(starsEphemeris.lastLight)
                rowMap[DummyValues.moonIconKey()] = BitmapDrawable(resources, WeatherIcons.unknownIcon())
                rowMap[DummyValues.hintKey()] = getString(StringRes.text_unknown_value)
            }
            1 -> {
                val moonEphemeris = CelestialBodies.moon().calculate(position.lat, position.lng, row.time, Ephemeris.riseFlag() or Ephemeris.setFlag() or Ephemeris.twilightFlag())
                rowMap[DummyValues.riseTimeKey()] = StringUtils.formatTime(moonEphemeris.riseTime)
                rowMap[DummyValues.setTimeKey()] = StringUtils.formatTime(moonEphemeris.setTime)
                rowMap[DummyValues.moonIconKey()] = BitmapDrawable(resources, WeatherIcons.phaseIcon(moonEphemeris.azimuth, moonEphemeris.phase))
                // The hint shows "no" when the result is hidden and "yes" otherwise.
                rowMap[DummyValues.hintKey()] = getString(if (row.isHidden) StringRes.hint_no else StringRes.hint_yes)
            }
            2 -> {
                val sunEphemeris = CelestialBodies.sun().calculate(position.lat, position.lng, row.time, Ephemeris.riseFlag() or Ephemeris.setFlag() or Ephemeris.twilightFlag())
                rowMap[DummyValues.riseTimeKey()] = StringUtils.formatTime(sunEphemeris.riseTime)
                rowMap[DummyValues.setTimeKey()] = StringUtils.formatTime(sunEphemeris.setTime)
                rowMap[DummyValues.moonIconKey()] = BitmapDrawable(resources, WeatherIcons.iconFor(IconSettings.style()))
                rowMap[DummyValues.hintKey()] = getString(if (row.isHidden) StringRes.hint_no else StringRes.hint_yes)
            }
        }
        rowMap[DummyValues.durationKey()] = StringUtils.formatDuration(row.duration)
        // The elapsed value is multiplied by 1000 before formatting, e.g. 2.5 becomes 2500.
        rowMap[DummyValues.elapsedKey()] = StringUtils.formatElapsed(MainActivity.selectedZone(), elapsed * 1000)
        return rowMap
    }

    /**
     * Every row gets the same prefixed placeholder strings, computed once outside the loop.
     */
    private fun fillSharedColumns(rows: MutableList<MutableMap<String, Any>>) {
        val elevation = DummyValues.dummyPrefix() + StringUtils.elevationPlaceholder()
        val azimuth = DummyValues.dummyPrefix() + StringUtils.azimuthPlaceholder()
        val distance = DummyValues.dummyPrefix() + StringUtils.distancePlaceholder(MainActivity.selectedZone())
        val ra = DummyValues.dummyPrefix() + StringUtils.angularSizePlaceholder()
        val illuminated = DummyValues.dummyPrefix() + StringUtils.illuminatedPlaceholder(VelnoTraApp.appContext(), StringRes.hint_yes, StringRes.hint_no)
        for (row in rows) {
            row[DummyValues.dummyElevationKey()] = elevation
            row[DummyValues.dummyAzimuthKey()] = azimuth
            row[DummyValues.dummyAngularSizeKey()] = ra
            row[DummyValues.dummyDistanceKey()] = distance
            row[DummyValues.dummyIlluminatedKey()] = illuminated
        }
    }
}

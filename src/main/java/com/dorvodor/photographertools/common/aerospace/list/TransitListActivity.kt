/*
 * Lists the transit results held in PassRepository as rows of a DayAdapter, one row per page whose
 * event is found for the target camera position. The base list activity calls the overridden
 * hooks. buildItems, setupResultHeader and setupActionBar each read the intent's EXTRA_RESULT_TYPE
 * and act only for the satellite transit type. buildAdapter turns each page into a map of display
 * strings through buildRow, adds the same placeholder columns to every row through
 * fillSharedColumns, then binds keys to view ids. PassRepository.transitResult and
 * ShootState.targetCamera must be set before the transit type is shown, because both are read with
 * !!.
 */
package com.dorvodor.photographertools.common.aerospace.list

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import adapters.DayAdapter

import quarirel.CelestialBodies

import com.dorvodor.photographertools.common.R

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.list.BaseFilterListActivity

import astro.EventTimes
import astro.MapKeys.KeyNames

import transit.PassRepository
import transit.ResultItem

import app.geo.LatLng2

import app.overlay.ShootState

import app.calendar.CalendarController

import app.util.StringFormatter

import app.ephemeris.MapFragment
import app.ephemeris.MarkerTypeIds
import app.ephemeris.SkyBitmaps

import app.common.DateTimeFormats

class TransitListActivity : BaseFilterListActivity() {

    override val layoutId: Int
        get() = R.layout.transit_list_recycler

    /**
     * Returns null for every position, so rows offer no share text.
     */
    override fun getShareText(position: Int): String? = null

    override fun buildItems(): DayAdapter? {
        // A missing extra reads as 0, and any type other than the satellite transit type gets a
        // null adapter instead of a list.
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        return if (resultType == MarkerTypeIds.satelliteTransitType()) buildAdapter() else null
    }

    /**
     * This hook and the other filter hooks below (setupExtras, hideFilterArea, showFilterArea,
     * syncFilterSelection) do nothing, so this list has no filter controls of its own.
     */
    override fun setupFilterButtons() = Unit

    override fun setupResultHeader() {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val resultHeader: ViewGroup = findViewById(R.id.result_header)
        // Cleared and hidden first, so a repeat call cannot stack a second header and other result
        // types are left with an empty, hidden header area.
        resultHeader.apply {
            removeAllViews()
            visibility = View.GONE
        }
        // Only the satellite transit type has a header layout; for any other type the when gives
        // null and the elvis returns early, leaving the area gone.
        val headerLayout = when (resultType) {
            MarkerTypeIds.satelliteTransitType() -> R.layout.result_header_transit
            else -> null
        } ?: return

        // Inflated with a null parent, so the layout attributes on the XML root are not applied to
        // the view.
        val header: View = layoutInflater.inflate(headerLayout, null)

        bindDummyHeader(header)

        resultHeader.apply {
            addView(header)
            visibility = View.VISIBLE
        }
    }

    override fun setupExtras() = Unit

    override fun hideFilterArea() = Unit

    override fun setupActionBar(actionBar: ActionBar) {
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)
        val title = intent.getStringExtra("EXTRA_TITLE")
        // The count shown is the number of pages, which can be larger than the number of rows,
        // because buildAdapter drops pages whose event is not found.
        actionBar.title = if (resultType == MarkerTypeIds.satelliteTransitType()) {
            StringFormatter.format(
                getString(R.string.concat_colon),
                title,
                MapFragment.formatResultCount(this, PassRepository.transitResult!!.pages!!.size),
            )
        } else {
            title
        }
    }

    override fun showFilterArea() = Unit

    override fun syncFilterSelection() = Unit

    /**
     * Fills the header's dummy text views with the same placeholder strings that fillSharedColumns
     * stores, with a prefix, in every row; a view that is missing or is not a TextView is skipped
     * by the safe cast.
     */
    protected fun bindDummyHeader(header: View) {
        (header.findViewById<View>(R.id.dummy_elevation) as? TextView)?.text = StringUtils.elevationPlaceholder()
        (header.findViewById<View>(R.id.dummy_azimuth) as? TextView)?.text = StringUtils.azimuthPlaceholder()
        (header.findViewById<View>(R.id.dummy_angular_size) as? TextView)?.text = StringUtils.angularSizePlaceholder()
        (header.findViewById<View>(R.id.dummy_duration) as? TextView)?.text = StringUtils.durationPlaceholder()
        (header.findViewById<View>(R.id.dummy_distance) as? TextView)?.text = StringUtils.distancePlaceholder(MainActivity.unitNames)
        (header.findViewById<View>(R.id.dummy_illuminated) as? TextView)?.text = StringUtils.illuminatedPlaceholder(VelnoTraApp.getAppContext(), R.string.hint_yes, R.string.hint_no)
    }

    private fun buildAdapter(): DayAdapter? {
        val position = ShootState.targetCamera!!
        // Bitmaps are loaded before the loop because buildRow reads SkyBitmaps.star0Bitmap and the
        // other icons for each row.
        SkyBitmaps.loadBitmaps(this)
        val transits = PassRepository.transitResult!!
        val rows = mutableListOf<MutableMap<String, Any?>>()
        for (index in transits.pages!!.indices) {
            val page = transits.pages!![index]
            // A page with no event for this position and type is skipped, but the next rows keep
            // their page index, so labels can have gaps: if page 1 of 3 has no event, the rows
            // pass 1 and 3 to formatIndex.
            val event = PassRepository.findEvent(page.id, position, page.typeIndex) ?: continue
            val row = buildRow(PassRepository.resultFor(position, page.typeIndex, event), index, MapProviders.distanceMeters(event, position), position, page.typeIndex)
            rows += row
        }
        // results is the base class's row list; the placeholder columns are added to these same
        // maps, which are then handed to the adapter.
        results = rows
        fillSharedColumns(results!!)
        // Keys and view ids go in as two arrays of 13 entries each, paired by position, so adding
        // or moving a key needs the same change in viewIds.
        val orderedKeys = arrayOf(
            KeyNames.indexKey,
            KeyNames.moonIcon,
            KeyNames.dateTime,
            KeyNames.duration,
            KeyNames.distance,
            KeyNames.endTime,
            KeyNames.startTime,
            KeyNames.visibility,
            KeyNames.dummyAngularSizeKey,
            KeyNames.dummyDistanceKey,
            KeyNames.dummyAzimuthKey,
            KeyNames.dummyElevationKey,
            KeyNames.dummyIlluminatedKey,
        )
        val viewIds = intArrayOf(
            R.id.text_index,
            R.id.icon_moon,
            R.id.text_datetime,
            R.id.text_angular_size,
            R.id.text_distance,
            R.id.text_azimuth,
            R.id.text_elevation,
            R.id.text_illuminated,
            R.id.text_angular_size,
            R.id.text_distance,
            R.id.text_azimuth,
            R.id.text_elevation,
            R.id.text_illuminated,
        )
        return createAdapter(results!!, R.layout.result_row_transit, orderedKeys, viewIds)
    }

    /**
     * bodyIndex selects the body: 0 stars, 1 moon, 2 sun; any other value leaves its elevation,
     * azimuth, icon and hint unset for that row.
     */
    private fun buildRow(row: ResultItem, index: Int, elapsed: Double, position: LatLng2, bodyIndex: Int): HashMap<String, Any?> {
        val rowMap = hashMapOf<String, Any?>()
        // Labels are 1-based: page index 0 is formatted from 1.
        rowMap[KeyNames.indexKey] = StringUtils.formatIndex(index + 1)
        // Date and time use CalendarController's time zone, so both halves of the dateTime column
        // agree with each other.
        val timeZone = CalendarController.timeZone
        val timeAdjusted = DateTimeFormats.formatTime(VelnoTraApp.getAppContext(), row.time, timeZone)
        val dateAdjusted = DateTimeFormats.formatDate(VelnoTraApp.getAppContext(), row.time, timeZone)
        rowMap[KeyNames.dateTime] = "$dateAdjusted $timeAdjusted"
        when (bodyIndex) {
            0 -> {
                val starsEphemeris = CelestialBodies.stars().calculate(position.latitude, position.longitude, row.time, EventTimes.flagStandard)
                // The calculators give a body's altitude and azimuth at the time (the star's and the
                // sun's as riseTime and setTime, the moon's as riseAzimuth and setAzimuth): the
                // elevation and azimuth columns.
                rowMap[KeyNames.startTime] = StringUtils.formatElevation(starsEphemeris.riseTime)
                rowMap[KeyNames.endTime] = StringUtils.formatAzimuth(starsEphemeris.setTime)
                rowMap[KeyNames.moonIcon] = BitmapDrawable(resources, SkyBitmaps.star0Bitmap)
                // Stars always show the unknown-value hint for visibility, whereas the moon and
                // sun branches use row.isHidden, with hidden giving hint_no and otherwise
                // hint_yes.
                rowMap[KeyNames.visibility] = getString(R.string.text_unknown_value)
            }
            1 -> {
                val moonEphemeris = CelestialBodies.moon().calculate(position.latitude, position.longitude, row.time, EventTimes.flagStandard)
                rowMap[KeyNames.startTime] = StringUtils.formatElevation(moonEphemeris.riseAzimuth)
                rowMap[KeyNames.endTime] = StringUtils.formatAzimuth(moonEphemeris.setAzimuth)
                // Only the moon icon is built per row, from the ephemeris's transitTime; the star
                // and sun branches wrap bitmaps taken from SkyBitmaps.
                rowMap[KeyNames.moonIcon] = BitmapDrawable(resources, SkyBitmaps.createMoonPhaseBitmap(moonEphemeris.transitTime))
                rowMap[KeyNames.visibility] = getString(if (row.isHidden) R.string.hint_no else R.string.hint_yes)
            }
            2 -> {
                val sunEphemeris = CelestialBodies.sun().calculate(position.latitude, position.longitude, row.time, EventTimes.flagStandard)
                rowMap[KeyNames.startTime] = StringUtils.formatElevation(sunEphemeris.riseTime)
                rowMap[KeyNames.endTime] = StringUtils.formatAzimuth(sunEphemeris.setTime)
                rowMap[KeyNames.moonIcon] = BitmapDrawable(resources, SkyBitmaps.getSunBitmap())
                rowMap[KeyNames.visibility] = getString(if (row.isHidden) R.string.hint_no else R.string.hint_yes)
            }
        }
        // Duration and distance are set for every bodyIndex, including values that match no branch
        // above.
        rowMap[KeyNames.duration] = StringUtils.formatDuration(row.duration)
        // elapsed is scaled by 1000 before formatting, so a value of 2.5 reaches
        // formatDistanceUnits as 2500.0.
        rowMap[KeyNames.distance] = StringUtils.formatDistanceUnits(MainActivity.unitNames, elapsed * 1000)
        return rowMap
    }

    /**
     * The five placeholder strings are built once, each with KeyNames.dummyPrefix() in front, and
     * the same string objects are put into every row; an empty list leaves nothing to fill.
     */
    private fun fillSharedColumns(rows: List<MutableMap<String, Any?>>) {
        val elevation = KeyNames.dummyPrefix() + StringUtils.elevationPlaceholder()
        val azimuth = KeyNames.dummyPrefix() + StringUtils.azimuthPlaceholder()
        val distance = KeyNames.dummyPrefix() + StringUtils.distancePlaceholder(MainActivity.unitNames)
        val ra = KeyNames.dummyPrefix() + StringUtils.angularSizePlaceholder()
        val illuminated = KeyNames.dummyPrefix() + StringUtils.illuminatedPlaceholder(VelnoTraApp.getAppContext(), R.string.hint_yes, R.string.hint_no)
        for (row in rows) {
            row[KeyNames.dummyElevationKey] = elevation
            row[KeyNames.dummyAzimuthKey] = azimuth
            row[KeyNames.dummyAngularSizeKey] = ra
            row[KeyNames.dummyDistanceKey] = distance
            row[KeyNames.dummyIlluminatedKey] = illuminated
        }
    }
}

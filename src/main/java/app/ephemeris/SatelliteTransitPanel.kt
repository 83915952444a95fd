/*
 * Builds and refreshes the panel for satellite transit searches, reading and writing state kept in
 * SatelliteManager and PhotoPlanCache. attachActivity inflates the layout and wires its click
 * handlers. The three setting pickers take callbacks that clear trackOverlay and call updateView,
 * so the panel re-renders from the shared state. updateView shows either the search row or, once a
 * trackOverlay exists, a result row with count, position, time, duration, separation and size. The
 * companion functions need no panel instance, and updateIndicator swaps the last map marker for
 * one at the current result or location.
 */
package app.ephemeris

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.elevation.ElevationDownloader
import com.dorvodor.photographertools.common.list.StarsListActivity
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.StringResourceIds

import app.util.StringFormatter

import app.resources4.CatalogLoader

import astro.Nebula
import astro.CelestialBody

import app.common.ResourceHelper
import app.common.DateTimeFormats
import app.common.Toaster
import app.common.TextHelper
import app.common.Dialogs

import app.overlay.ShootState

import app.calendar.CalendarController

import camera.AngleCalculator
import app.camera.ExposureCalculator

import app.geo.LatLng2


import java.util.Calendar

class SatelliteTransitPanel {
    /**
     * view and activity are set together in attachActivity. updateView checks only view and then
     * dereferences activity with !!, so it relies on that pairing.
     */
    private var view: View? = null
    private var activity: MainActivity? = null

    fun attachActivity(activity: MainActivity){
        this.activity = activity

        // Inflated with no parent, so the view is not attached anywhere; the caller has to place
        // getView() into a container.
        view = activity.layoutInflater.inflate(R.layout.ephemeris_satellite_transit, null)

        view?.let { panel ->
            val textSatellite = panel.findViewById<View?>(ViewIdConstants.text_satellite)
            val imageTle = panel.findViewById<View?>(ViewIdConstants.image_tle)
            // Both views are asserted non-null, so a layout lacking either id throws here rather
            // than later.
            SatellitePassPanel.bindSatelliteClicks(activity, textSatellite!!, imageTle!!, MarkerTypeIds.satelliteTransitType())

            // Each picker's callback runs after a choice is made and resets the result through one
            // of the clearAndRefresh variants below.
            panel.findViewById<View>(ViewIdConstants.text_next_days).setOnClickListener {
                SatellitePassPanel.showNextDaysPicker(this.activity!!) { clearAndRefreshNextDays() }
            }
            panel.findViewById<View>(ViewIdConstants.text_value2).setOnClickListener {
                chooseDistance(this.activity!!) { clearAndRefreshValue() }
            }
            panel.findViewById<View>(ViewIdConstants.text_target).setOnClickListener {
                chooseTransitTarget(this.activity!!) { clearAndRefresh() }
            }
            // Tapping the hint starts a search directly, without the storage-permission and
            // elevation-download checks that onPagesClick wraps around the same call.
            panel.findViewById<TextView>(ViewIdConstants.tap_to_search).setOnClickListener {
                SatelliteManager.startSearch(this)
            }
            // These three labels only explain their values in a toast anchored to the tapped view;
            // they change no state.
            panel.findViewById<View>(ViewIdConstants.text_transit_duration).setOnClickListener { tv ->
               Toaster.show(this.activity!!, tv, this.activity!!.getString(StringResourceIds.toast_transit_duration))
            }
            panel.findViewById<View>(ViewIdConstants.text_angular_separation).setOnClickListener { tv ->
                Toaster.show(this.activity!!, tv, this.activity!!.getString(StringResourceIds.toast_transit_angular_separation))
            }
            panel.findViewById<View>(ViewIdConstants.text_angular_size).setOnClickListener { tv ->
                Toaster.show(this.activity!!, tv, this.activity!!.getString(StringResourceIds.toast_transit_angular_size))
            }
            panel.findViewById<View>(ViewIdConstants.help).setOnClickListener { showHelp() }
        }
    }

    /**
     * Setting trackOverlay to null makes updateView hide the result row and show the search row
     * again, unless an overlay task is still running.
     */
    private fun clearAndRefresh() {
        SatelliteManager.trackOverlay = null
        MainActivity.instance.refreshModeViews()
        updateView()
    }

    /**
     * Same steps as clearAndRefresh; it is used after the next-days choice.
     */
    private fun clearAndRefreshNextDays() {
        SatelliteManager.trackOverlay = null
        MainActivity.instance.refreshModeViews()
        updateView()
    }

    /**
     * Same steps as clearAndRefresh; it is used after the distance choice.
     */
    private fun clearAndRefreshValue() {
        SatelliteManager.trackOverlay = null
        MainActivity.instance.refreshModeViews()
        updateView()
    }

    /**
     * Bound as the click handler on the result-count text. A new search starts only when
     * the elevation download is not needed, and only once the storage permission runs the block.
     */
    private fun onPagesClick(tv: View) {
        MainActivity.instance.runWithStoragePermission {
            if (!ElevationDownloader.downloadTargetElevation(MainActivity.instance, true)) {
                SatelliteManager.startSearch(this)
            }
        }
    }

    /**
     * Returns null until attachActivity has run.
     */
    fun getView() = view

    /**
     * Re-renders every field from SatelliteManager, PhotoPlanCache and trackOverlay. Nothing is
     * cached on the panel, so calling it repeatedly is how every change reaches the screen.
     */
    fun updateView() {
        view?.let { panel ->
            TextHelper.setText(panel, ViewIdConstants.text_satellite, SatelliteManager.satelliteName)
            SatellitePassPanel.updateTleStatus(panel)
            // dayToIndex maps the stored day count to a position in the next-days label array, so
            // the label always comes from the same array the picker offers.
            TextHelper.setText(panel, ViewIdConstants.text_next_days, activity!!.resources.getStringArray(
                ArrayResources.range_values_next_days)[SatelliteManager.dayToIndex(SatelliteManager.nextDays)])
            // The stored distance (km) is passed in millimetres, as the formatter takes them.
            TextHelper.setText(panel, ViewIdConstants.text_value2, StringUtils.formatDistanceUnits(MainActivity.unitNames, SatelliteManager.distance * 1000000.0))

            val resources = panel.resources
            val context = panel.context
            var name: String
            var d: Drawable?
            // 0: sun and moon, 1: sun, 2: moon, otherwise the selected star
            when(SatelliteManager.target){
                1 -> {
                    name = resources.getString(StringResourceIds.text_solar_transit)
                    d = ResourceHelper.getDrawable(context, R.drawable.label_sun)
                }
                2 -> {
                    name = resources.getString(StringResourceIds.text_lunar_transit)
                    d = ResourceHelper.getDrawable(context, R.drawable.label_full_moon)
                }
                0 -> {
                    name = resources.getString(StringResourceIds.text_both_transit)
                    d = ResourceHelper.getDrawable(context, R.drawable.label_sun_moon)
                }
                else -> {
                    // Label fallback order: string resource, then trimmed non-blank name, then
                    // "HIP " plus the sub-index (32349 gives "HIP 32349"). chooseTransitTarget uses
                    // the same order.
                    name = if (PhotoPlanCache.selected != null) {
                        if (PhotoPlanCache.selected is Nebula) {
                            CatalogLoader.formatNebulaLabel(VelnoTraApp.getResourceLoader(), PhotoPlanCache.selected as Nebula)
                        } else {
                            // A non-zero index is read as a string resource id for the star's
                            // name.
                            var star = PhotoPlanCache.selected!!
                            if (star.index > 0) {
                                activity!!.resources.getString(star.index)
                            } else if (star.name != null && star.name!!.trim().isNotEmpty()) {
                                star.name!!.trim()
                            } else {
                                "HIP " + star.subIndex
                            }
                        }
                    } else {
                        // With nothing selected the label falls back to the generic star text.
                        panel.context.getString(StringResourceIds.text_star)
                    }
                    d = ResourceHelper.getDrawable(context, R.drawable.label_star_6)
                }
            }
            TextHelper.setText(panel, ViewIdConstants.text_target, name)
            TextHelper.setDrawable(panel, ViewIdConstants.text_target, d)

            val hint = panel.findViewById<TextView>(ViewIdConstants.tap_to_search)
            hint.text = resources.getString(StringResourceIds.text_tap_to_search)

            val row1 = panel.findViewById<View>(ViewIdConstants.search)
            val row2 = panel.findViewById<View>(ViewIdConstants.row2)
            val date = panel.findViewById<TextView>(ViewIdConstants.transit_date)
            val text_transit_date_bottom_hint = panel.findViewById<TextView>(ViewIdConstants.transit_date_bottom_hint)
            val duration = panel.findViewById<TextView>(ViewIdConstants.text_transit_duration)
            val hint_transit_duration = panel.findViewById<TextView>(ViewIdConstants.hint_transit_duration)
            val angular_separation = panel.findViewById<TextView>(ViewIdConstants.text_angular_separation)
            val hint_angular_separation = panel.findViewById<TextView>(ViewIdConstants.hint_angular_separation)
            val angular_size = panel.findViewById<TextView>(ViewIdConstants.text_angular_size)
            val hint_angular_size = panel.findViewById<TextView>(ViewIdConstants.hint_angular_size)
            val hint_angular_size_bottom = panel.findViewById<TextView>(ViewIdConstants.hint_angular_size_bottom)

            // A null trackOverlay means there is no result to show; only the search row can be
            // visible.
            val track = SatelliteManager.trackOverlay
            if (track == null) {
                row2.visibility = View.GONE
                // The search row stays hidden while SatelliteManager.hasOverlayTask() is true, so
                // with no result and a task running both rows are hidden.
                row1.visibility = if (SatelliteManager.hasOverlayTask()) View.GONE else View.VISIBLE
            } else {
                row2.visibility = View.VISIBLE
                row1.visibility = View.GONE
                // formatResultCount builds the count text from the number of sites. It is shown
                // alone when there are no sites, or joined with "tap to select" when sites exist
                // but none is chosen.
                val text = MapFragment.formatResultCount(panel.context, track.sites!!.size)
                val pages = panel.findViewById<TextView>(ViewIdConstants.text_pages)
                if (track.sites!!.size > 0) {
                    // track.filter is the chosen site; only then are the details row and its
                    // position text shown.
                    if (track.filter != null) {
                        panel.findViewById<View>(ViewIdConstants.result_row_details).visibility = View.VISIBLE
                        val outOf = panel.context.getString(StringResourceIds.text_out_of)
                        // indexOf is zero-based, so adding 1 gives a one-based position. The third
                        // of ten sites gives 3 and 10 for the out-of format. A filter not found in
                        // sites gives -1, which shows as 0.
                        pages.text = StringFormatter.format(outOf, track.sites!!.indexOf(track.filter) + 1, track.sites!!.size)
                        if (track.cache != null) {
                            date.visibility = View.VISIBLE
                            val c = CalendarController.currentCalendar()
                            // The shared calendar is moved to the cached result time before both
                            // the full and the date-only labels are formatted from it.
                            c.timeInMillis = track.cache!!.timestampMillis
                            date.text = DateTimeFormats.formatDateAndTimeCalendar(panel.context, c)
                            // The lambda returns this same calendar object, so a long press sets
                            // the scene time to the result time shown.
                            setTimeListener(panel, ViewIdConstants.transit_date) { c }

                            text_transit_date_bottom_hint.visibility = View.VISIBLE
                            text_transit_date_bottom_hint.text = DateTimeFormats.formatDateOnly(panel.context, c)

                            // count chooses the icon: 0 gives the sun label, 1 a moon-phase bitmap
                            // drawn from the current moon elongation, and anything else the
                            // drawable of the selected object.
                            if (track.filter!!.count == 0) {
                                TextHelper.setDrawable(panel, ViewIdConstants.transit_date, ResourceHelper.getDrawable(context, R.drawable.label_sun))
                            } else if (track.filter!!.count == 1) {
                                TextHelper.setDrawable(panel, ViewIdConstants.transit_date, BitmapDrawable(resources,
                                    SkyBitmaps.createMoonPhaseBitmap(PlanSettings.sunCalc.moonElongation)))
                            } else {
                                TextHelper.setDrawable(panel, ViewIdConstants.transit_date, SkyBitmaps.getObjectDrawable(PhotoPlanCache.selected))
                            }

                            duration.visibility = View.VISIBLE
                            hint_transit_duration.visibility = View.VISIBLE
                            // A distanceKm of exactly 0.0 is shown as unknown instead of being
                            // formatted.
                            if (track.cache!!.distanceKm == 0.0) {
                                duration.text = resources.getString(StringResourceIds.text_unknown_value)
                            } else {
                                duration.text = StringUtils.formatMillimeters(track.cache!!.distanceKm / 1000.0)
                            }

                            angular_separation.visibility = View.VISIBLE
                            hint_angular_separation.visibility = View.VISIBLE
                            // Double.MAX_VALUE in elevation marks an unknown separation and shows
                            // the unknown text.
                            if (track.cache!!.elevation == java.lang.Double.MAX_VALUE) {
                                angular_separation.text = resources.getString(StringResourceIds.text_unknown_value)
                            } else {
                                angular_separation.text = StringUtils.formatAngle(track.cache!!.elevation)
                            }

                            // A maxElevation of 0.0 hides the size value and both of its hints.
                            // Otherwise the size is shown in arc seconds.
                            if (SatelliteManager.maxElevation == 0.0) {
                                angular_size.visibility = View.GONE
                                hint_angular_size.visibility = View.GONE
                                hint_angular_size_bottom.visibility = View.GONE
                            } else {
                                angular_size.text = StringUtils.formatArcSeconds(SatelliteManager.maxElevation)
                                // The same angle is turned into a pixel count from the current
                                // focal length and plane distance, so changing either one alters
                                // this hint on the next update.
                                val pixels = AngleCalculator.toPixels(ExposureCalculator.focalLength, ShootState.planeDistance,
                                    SatelliteManager.maxElevation)
                                hint_angular_size_bottom.text = StringUtils.formatWithUnit(pixels, resources.getString(StringResourceIds.unit_pixels))
                                angular_size.visibility = View.VISIBLE
                                hint_angular_size.visibility = View.VISIBLE
                                hint_angular_size_bottom.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        pages.text = text.toString() + resources.getString(StringResourceIds.separator_comma) + resources.getString(StringResourceIds.text_tap_to_select_transit)
                        panel.findViewById<View>(ViewIdConstants.result_row_details).visibility = View.GONE
                    }
                } else {
                    panel.findViewById<View>(ViewIdConstants.result_row_details).visibility = View.GONE
                    pages.text = text
                }

                // The refresh icon and editable colour are applied in every result state, marking
                // the count as a tap target for onPagesClick.
                pages.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(context, R.drawable.menu_refresh), null, null, null)
                pages.setTextColor(ResourceHelper.getColor(context, R.color.editable_value))

                pages.setOnClickListener(::onPagesClick)
            }

            // Runs in every branch so the map marker follows the result or falls back to the last
            // location.
            updateIndicator()
            activity!!.refreshModeViews()
        }
    }

    /**
     * Only the view with id i under v gets the listeners; if it is missing, nothing is attached.
     * time is evaluated on the long press, not when the listener is set.
     */
    fun setTimeListener(v: View, i: Int, time: () -> Calendar?){
        // The lambda ignores the pressed view and returns the result of onTimeLongClick;
        // ClickThrottle wraps it before it is installed.
        val l: (View) -> Boolean = { onTimeLongClick(time) }
        v.findViewById<View>(i)?.let {
            it.setOnLongClickListener(ClickThrottle.createLongClickListener(l))
            it.setOnClickListener { tv -> showTimeToast(tv) }
        }
    }

    /**
     * Always returns true, so the long press counts as handled even when the time is locked or the
     * supplier yields null and nothing changes.
     */
    private fun onTimeLongClick(time: () -> Calendar?): Boolean {
        if (!MainActivity.isTimeLocked()) {
            val calendar = time.invoke()
            if (calendar != null) {
                activity!!.setSceneTime(calendar.timeInMillis)
            }
        }
        return true
    }

    private fun showTimeToast(tv: View) {
        Toaster.show(activity!!, tv, activity!!.getString(StringResourceIds.toast_transit_time))
    }

    companion object{

        /**
         * Titles are built in the order of distanceOptions, with the same ×1000000 unit step as
         * updateView, so title i labels option i.
         */
        fun chooseDistance(context: Context, callback: () -> Unit){
            val titles = ArrayList<String>()
            for(i in 0 until SatelliteManager.distanceOptions.size){
                titles.add(StringUtils.formatDistanceUnits(MainActivity.unitNames, SatelliteManager.distanceOptions[i] * 1000000.0).toString())
            }

            // The current distance is passed as the preselected value. On a pick, selectDistance
            // stores it, the marker is redrawn, and then the caller's callback runs.
            MapFragment.showSingleChoice(context,
                context.getString(StringResourceIds.title_choose_one),
                SatelliteManager.distanceOptions, titles.toTypedArray(), SatelliteManager.distance) { i ->
                SatelliteManager.selectDistance(i)
                updateIndicator( )
                callback.invoke()
            }
        }

        /**
         * Shows a four-way target choice: sun and moon, sun, moon, and the currently selected
         * object, whose label follows the same fallback order as updateView.
         */
        fun chooseTransitTarget(activity: Activity, callback: () -> Unit){
            val name: String
            if (PhotoPlanCache.selected is Nebula) {
                name = CatalogLoader.formatNebulaLabel(VelnoTraApp.getResourceLoader(), PhotoPlanCache.selected as Nebula)
            } else {
                if (PhotoPlanCache.selected == null) {
                    // If nothing is selected, the first catalog star is written into
                    // PhotoPlanCache.selected before the dialog appears. This stays in effect even
                    // when the dialog is dismissed.
                    PhotoPlanCache.selected = CatalogLoader.getAllStars(VelnoTraApp.getResourceLoader())[0]
                }

                name = if (PhotoPlanCache.selected!!.index > 0) {
                    activity.getString(PhotoPlanCache.selected!!.index)
                } else if (PhotoPlanCache.selected!!.name != null && PhotoPlanCache.selected!!.name!!.trim().isNotEmpty()) {
                    PhotoPlanCache.selected!!.name!!.trim()
                } else {
                    "HIP " + PhotoPlanCache.selected!!.subIndex
                }
            }

            val choices = arrayOf(
                activity.getString(StringResourceIds.text_solar_lunar_transit),
                activity.getString(StringResourceIds.text_solar_transit),
                activity.getString(StringResourceIds.text_lunar_transit),
                name)

            // The values 0 to 3 become SatelliteManager.target, matching the codes that updateView
            // switches on.
            MapFragment.showSingleChoice(activity, activity.getString(StringResourceIds.title_choose_one),
                intArrayOf(0, 1, 2, 3), choices, SatelliteManager.target
            ) { i ->
                SatelliteManager.target = i!!
                callback.invoke()

                // The anchor is stored before the star list opens. Its result returns to the given
                // activity's onActivityResult under request code 1015.
                if(SatelliteManager.hasStarTrack()){
                    PhotoPlanCache.anchorLatLng = ShootState.sceneTarget

                    // Open star map
                    val starMap = Intent(activity, StarsListActivity::class.java)
                    starMap.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.title_star))
                    starMap.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Stars.ordinal)
                    activity.startActivityForResult(starMap, 1015)
                }
            }
        }

        /**
         * Always removes the last marker first. A new one is added at the track location, else
         * lastLocation, else targetForMode. If all of these are null, the old marker is removed
         * and none replaces it.
         */
        fun updateIndicator() {
            MainActivity.mapView!!.removeLastMarker()
            val location = if (SatelliteManager.trackOverlay != null) {
                SatelliteManager.trackOverlay!!.location
            } else {
                SatelliteManager.lastLocation ?: ShootState.targetForMode
            }
            if (location != null) {
                MainActivity.mapView!!.addMarkerAt(location,
                    ResourceHelper.getColor(MainActivity.instance, R.color.indicator_satellite),
                    ResourceHelper.getColor(MainActivity.instance, R.color.distance))
            }
        }
    }

    private fun showHelp(){
        Dialogs.showTitledMessage(activity!!,
            StringResourceIds.ephemeris_pages_satellite_transit,
            activity!!.getString(StringResourceIds.help_transit_steps) + "\n\n" +
                        activity!!.getString(StringResourceIds.help_transit_results),
            StringResourceIds.action_close)
    }

    /**
     * Hands map events to the current track overlay, or clears the map listener when there is no
     * result.
     */
    fun saveTransit() {
        val track = SatelliteManager.trackOverlay
        if (track != null) {
            MainActivity.mapView!!.setMapListener(track)
        } else {
            MainActivity.mapView!!.setMapListener(null)
        }
    }

}

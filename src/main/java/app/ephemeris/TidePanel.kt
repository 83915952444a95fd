/*
 * Shows the tide panel of the ephemeris screen and the dialogs used to pick a tide station,
 * reading and writing the shared SolarState and AppSettings objects. attachActivity must run
 * first: it initializes SolarState, inflates the layout and wires the click listeners. updateView
 * then fills in the station name, distance, current height and up to four tide events from
 * SolarState. Station choice runs through a chain of list dialogs in the companion object: nearby
 * stations, regions, states, then sites. Each path ends in setStation, which clears the cached
 * tide data, looks up the new station and refreshes the panel, overlay and mode controller. The
 * companion also suggests a nearer station when one exists and draws the tide curve onto the
 * calendar slider with one shared Paint.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.calendar.CalendarController
import app.common.DateTimeFormats as DateFormatter
import app.common.Dialogs
import app.common.ImageUtils
import app.common.Toaster as ToastHelper
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.overlay.ShootState
import app.prediction.TidePredictor
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.anim as AnimationResources
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.dimen as DimenRes
import com.dorvodor.photographertools.common.R.drawable as DrawableRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.slider.AndroidDrawingContext
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import com.dorvodor.photographertools.common.slider.DrawingContext
import com.dorvodor.photographertools.common.slider.SliderMode
import sites.SolMath as TideStation
import sites.TideEvent
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds one inflated panel view tied to a MainActivity. The constructor does nothing, so view
 * stays null and updateView returns at once until attachActivity has run.
 */
class TidePanel internal constructor() {
    /**
     * Set by attachActivity and dereferenced with !! in every click handler, so the handlers
     * assume the panel has been attached.
     */
    private var activity: MainActivity? = null
    /**
     * Other code can read this to embed the panel, and only attachActivity assigns it.
     */
    var view: View? = null
        private set

    /**
     * Expects a non-null activity despite the nullable type, because it is dereferenced with !!
     * right away. Calling it again inflates a fresh view and wires new listeners, and the previous
     * view is replaced.
     */
    fun attachActivity(activity: MainActivity?) {
        this.activity = activity

        // Load tide data if not already loaded
        SolarState.initialize(activity!!)

        // Inflated with no parent, so the caller must add view to a container itself.
        view = activity!!.getLayoutInflater().inflate(LayoutRes.ephemeris_tide, null)

        if (view != null) {
            // Tapping the station text opens the nearby-station dialog. Tapping the location text
            // shows the distance, and a long press centres the map on the station. Tapping the
            // current-tide text pops up height details.
            view!!.findViewById<View>(ViewIdConstants.enable_tide).setOnClickListener { onEnableTideClick(it) }
            view!!.findViewById<View?>(ViewIdConstants.text_tide_station).setOnClickListener { onStationClick(it) }
            // Only this long press goes through ClickThrottle.createLongClickListener; the short
            // taps wired here are plain listeners.
            view!!.findViewById<View?>(ViewIdConstants.text_tide_location).setOnLongClickListener(ClickThrottle.createLongClickListener { onLocationLongClick(it) })
            view!!.findViewById<View?>(ViewIdConstants.text_tide_location).setOnClickListener { onLocationClick(it) }
            view!!.findViewById<View?>(ViewIdConstants.text_current_tide).setOnClickListener { onCurrentTideClick(it) }

            // The three id arrays must stay index-aligned and hold four entries to match the 0..3
            // loop. Row i combines text_tide_(i+1) with the two hint views of the same number.
            val textViewIds =
                intArrayOf(
                    ViewIdConstants.text_tide_1,
                    ViewIdConstants.text_tide_2,
                    ViewIdConstants.text_tide_3,
                    ViewIdConstants.text_tide_4
                )

            val hintHighViewIds =
                intArrayOf(
                    ViewIdConstants.hint_tide_1_high,
                    ViewIdConstants.hint_tide_2_high,
                    ViewIdConstants.hint_tide_3_high,
                    ViewIdConstants.hint_tide_4_high
                )

            val hintLowViewIds =
                intArrayOf(
                    ViewIdConstants.hint_tide_1_low,
                    ViewIdConstants.hint_tide_2_low,
                    ViewIdConstants.hint_tide_3_low,
                    ViewIdConstants.hint_tide_4_low
                )

            // The lambda captures i, so each row's listener passes its own fixed index, 0 to 3, to
            // onTideRowLongClick whatever the results hold at click time.
            for (i in 0..3) {
                val tv = view!!.findViewById<TextView>(textViewIds[i])
                val hihv = view!!.findViewById<TextView>(hintHighViewIds[i])
                val hilv = view!!.findViewById<TextView>(hintLowViewIds[i])
                // One listener shared by the time, high hint and low hint of a row
                val listener = ClickThrottle.createLongClickListener { v: View? ->
                    onTideRowLongClick(
                        i,
                        v
                    )
                }
                tv.setOnLongClickListener(listener)
                hihv.setOnLongClickListener(listener)
                hilv.setOnLongClickListener(listener)
            }
        }
    }

    /**
     * Re-reads everything from SolarState on each call, so it can run after any state change. It
     * also calls updateNearestStation, which may show a toast or a warning dialog as a side
     * effect.
     */
    fun updateView() {
        if (view == null || activity == null) {
            return
        }

        val unknown: CharSequence = activity!!.getString(StringRes.text_unknown_value)

        // The toggle button's selected state mirrors AppSettings.showCompassTape, the same flag
        // that onEnableTideClick flips.
        view!!.findViewById<View>(ViewIdConstants.enable_tide).setSelected(AppSettings.showCompassTape)

        val textSite = view!!.findViewById<TextView>(ViewIdConstants.text_tide_station)

        val tide = SolarState.zone
        if (tide != null) {
            // A name is shown only when the loaded zone's mName equals the chosen
            // SolarState.siteName and its short name is not blank. For example, a zone whose
            // mShortName is "  " still shows the unknown text.
            var nameToShow: CharSequence? = unknown
            if (StringUtils.equalStrings(tide.mName, SolarState.siteName)) {
                val name = tide.mShortName
                if (name != null && name.trim().length > 0) {
                    nameToShow = name
                }
            }
            textSite.setText(nameToShow)
        } else {
            textSite.setText(unknown)
        }

        val textLoc = view!!.findViewById<TextView>(ViewIdConstants.text_tide_location)
        textLoc.setSelected(true)
        textLoc.setText(StringUtils.formatDistanceLarge(MainActivity.unitNames, SolarState.distance))

        // Distances above 40000000 are coloured as errors, the same limit updateNearestStation
        // uses to treat every station as too far.
        val color = ResourcesCompat.getColor(
            view!!.getContext().getResources(),
            if (SolarState.distance > 40000000) ColorRes.error_value else ColorRes.readonly_value,
            view!!.getContext().getTheme()
        )
        textLoc.setTextColor(color)

        updateNearestStation()

        val currentTide = view!!.findViewById<TextView>(ViewIdConstants.text_current_tide)
        // A NaN SolarState.riseTime, as setStation leaves it, shows the unknown text. Otherwise
        // the value is scaled by 1000 before being formatted as an altitude.
        currentTide.setText(
            if (SolarState.riseTime.isNaN()) unknown else StringUtils.formatAltitude(
                MainActivity.unitNames,
                SolarState.riseTime * 1000
            )
        )
        // SolarState.dst picks the up or the down icon, and the same flag picks the up or down
        // word in onCurrentTideClick.
        currentTide.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                VelnoTraApp.appContext,
                if (SolarState.dst) DrawableRes.label_tide_current_up else DrawableRes.label_tide_current_down
            ), null, null, null
        )

        // One calendar is reused for every row. setTimeInMillis below changes only the instant, so
        // the controller's time zone set here applies to all four formatted times.
        val cal = CalendarController.currentCalendar()
        cal.setTimeZone(CalendarController.timeZone)

        val updating = view!!.findViewById<View>(ViewIdConstants.text_updating)
        // A null result list means no predictions are stored yet, and setStation sets it to null.
        // In that case the blinking updating label is shown; once results exist the animation is
        // cleared and the label removed.
        if (SolarState.results != null) {
            updating.setVisibility(View.GONE)
            updating.clearAnimation()
        } else {
            updating.setVisibility(View.VISIBLE)
            val anim = AnimationUtils.loadAnimation(
                activity,
                AnimationResources.blink
            )
            if (anim != null) updating.startAnimation(anim)
        }

        // These are the same id tables as in attachActivity. The order must match so that a row's
        // listeners and its contents refer to the same event index.
        val textViewIds =
            intArrayOf(
                ViewIdConstants.text_tide_1,
                ViewIdConstants.text_tide_2,
                ViewIdConstants.text_tide_3,
                ViewIdConstants.text_tide_4
            )
        val hintHighViewIds =
            intArrayOf(
                ViewIdConstants.hint_tide_1_high,
                ViewIdConstants.hint_tide_2_high,
                ViewIdConstants.hint_tide_3_high,
                ViewIdConstants.hint_tide_4_high
            )

        val hintLowViewIds =
            intArrayOf(
                ViewIdConstants.hint_tide_1_low,
                ViewIdConstants.hint_tide_2_low,
                ViewIdConstants.hint_tide_3_low,
                ViewIdConstants.hint_tide_4_low
            )

        for (i in 0..3) {
            val tv = view!!.findViewById<TextView>(textViewIds[i])
            val hlv = view!!.findViewById<TextView>(hintLowViewIds[i])
            val hhv = view!!.findViewById<TextView>(hintHighViewIds[i])

            // Rows past the number of available events are hidden. With two events, rows 0 and 1
            // are filled and rows 2 and 3 are gone.
            if (SolarState.results != null && SolarState.results!!.size > i) {
                val event = SolarState.results!!.get(i)!!

                cal.setTimeInMillis(event.time)
                // Event heights are scaled by 1000 before formatting, the same factor used for the
                // current height.
                val text = StringUtils.formatAltitude(MainActivity.unitNames, event.height * 1000)

                tv.setText(DateFormatter.formatTimeShortCalendar(VelnoTraApp.appContext, cal))
                // Highlighting checks a fresh current calendar, not cal, because cal now holds
                // this event's time.
                tv.setTextColor(
                    ResourcesCompat.getColor(
                        view!!.getContext().getResources(),
                        if (isActiveTide(
                                SolarState.results,
                                i,
                                CalendarController.currentCalendar()
                            )
                        ) ColorRes.active_value else ColorRes.readonly_value,
                        view!!.getContext().getTheme()
                    )
                )

                // The hint_tide_N_high view receives the high or low word, and the hint_tide_N_low
                // view receives the formatted height, whichever kind of event the row holds.
                if (event.isHigh) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            VelnoTraApp.appContext,
                            DrawableRes.label_tide_high
                        ), null, null, null
                    )
                    hhv.setText(activity!!.getString(StringRes.text_tide_high))
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            VelnoTraApp.appContext,
                            DrawableRes.label_tide_low
                        ), null, null, null
                    )
                    hhv.setText(activity!!.getString(StringRes.text_tide_low))
                }

                hlv.setText(text)

                hhv.setVisibility(View.VISIBLE)
                hlv.setVisibility(View.VISIBLE)
                tv.setVisibility(View.VISIBLE)
            } else {
                tv.setVisibility(View.GONE)
                hhv.setVisibility(View.GONE)
                hlv.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Flips the flag and confirms it with a popup. It then redraws the panel so the button state
     * follows, and finally asks the activity to update the tide overlay, passing false.
     */
    private fun onEnableTideClick(v: View) {
        AppSettings.showCompassTape = !AppSettings.showCompassTape

        ToastHelper.showPopup(
            activity!!,
            v,
            activity!!.getString(if (AppSettings.showCompassTape) StringRes.toast_show_tide else StringRes.toast_hide_tide)
        )

        updateView()
        activity!!.updateTideOverlay(false)
    }

    private fun onStationClick(v: View?) {
        showStations()
    }

    /**
     * Consumes the long press only when a station is loaded, centring the map on its coordinates.
     * With no zone it returns false and the press is not consumed.
     */
    private fun onLocationLongClick(v: View?): Boolean {
        if (SolarState.zone != null) {
            activity!!.setCenter(SolarState.zone!!.mLatitude, SolarState.zone!!.mLongitude)

            return true
        }

        return false
    }

    private fun onLocationClick(v: View) {
        ToastHelper.showPopup(
            activity!!,
            v,
            StringFormatter.format(
                activity!!.getString(StringRes.toast_away),
                StringUtils.formatDistanceLarge(MainActivity.unitNames, SolarState.distance)
            )
        )
    }

    /**
     * Does nothing while SolarState.riseTime is NaN. Otherwise the popup combines the scaled
     * height, the current time and the up or down word.
     */
    private fun onCurrentTideClick(v: View) {
        if (!SolarState.riseTime.isNaN()) {
            ToastHelper.showPopup(
                activity!!,
                v,
                StringFormatter.format(
                    activity!!.getString(StringRes.toast_tide_height),
                    StringUtils.formatAltitude(MainActivity.unitNames, SolarState.riseTime * 1000),
                    DateFormatter.formatTimeShortCalendar(
                        VelnoTraApp.appContext,
                        CalendarController.currentCalendar()
                    ),
                    activity!!.getString(if (SolarState.dst) StringRes.text_tide_up else StringRes.text_tide_down)
                )
            )
        }
    }

    /**
     * When the clock is locked, it returns true so the press is consumed without moving the scene
     * time. Otherwise the scene time jumps to the chosen event and the mode controller refreshes.
     * A row index past the end of the results returns false.
     */
    private fun onTideRowLongClick(row: Int, v: View?): Boolean {
        if (activity!!.warnIfClockLocked()) {
            return true
        }

        if (row < SolarState.results!!.size) {
            val tide = SolarState.results!!.get(row)!!
            activity!!.setSceneTime(tide.time)

            MainActivity.getInstance()
                .getModeController()!!.refresh()

            return true
        }

        return false
    }

    /**
     * Decides whether row `index` is highlighted for the time in `cal`. Event times are in
     * milliseconds. A row is active when the time equals
     * its event, falls between it and the next or previous event, lies before the first event (row
     * 0), or lies after the last event (last row). A time between two events therefore marks both
     * rows. With events at 10:00 and 16:00 and a time of 12:00, rows 0 and 1 are both active.
     */
    private fun isActiveTide(tides: List<TideEvent?>?, index: Int, cal: Calendar): Boolean {
        // Rows past the end are never active. The list itself must be non-null because of the !!.
        if (index >= tides!!.size) return false

        val t = cal.getTimeInMillis()
        if (t == tides.get(index)!!.time) {
            return true
        }

        // Only row 0 takes this first branch, even when it is also the last row. So with a single
        // event at 10:00, a time of 12:00 returns false, while 09:00 returns true.
        if (index == 0) {
            if (t < tides.get(index)!!.time) {
                return true
            }
        } else if (index == (tides.size - 1)) {
            if (t > tides.get(index)!!.time) {
                return true
            }
        }
        // Covers a time strictly inside the gap after this event and before the next one.
        if (t > tides.get(index)!!.time && index < tides.size - 1) {
            if (t < tides.get(index + 1)!!.time) return true
        }

        if (index <= 0) return false
        // Covers a time strictly inside the gap after the previous event and before this one;
        // equality was handled at the top. With events at 10:00, 16:00 and 22:00 and a time of
        // 12:00, row 0 passes the earlier gap check, row 1 reaches the final true, and row 2
        // returns false here.
        if (t <= tides.get(index - 1)!!.time) return false
        if (t >= tides.get(index)!!.time) return false
        return true
    }

    companion object {
        /**
         * Shared by every drawTideCurve call. Colour and stroke width are reset on each draw, so
         * only the anti-alias flag, style, cap and join set once here persist.
         */
        val solidStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            solidStrokePaint.setStyle(Paint.Style.STROKE)
            solidStrokePaint.setStrokeCap(Paint.Cap.ROUND)
            solidStrokePaint.setStrokeJoin(Paint.Join.ROUND)
        }

        /**
         * Opens the top of the region browser using the searcher's region map and station key
         * list. Both are dereferenced with !!, so they must already be loaded.
         */
        private fun showAllRegions() {
            val mapHelper = SolarState.searcher
            val sites = mapHelper!!.stationKeys
            showRegions(mapHelper.regionMap!!, sites!!)
        }

        /**
         * The map goes region, then state, then site name, then an index into sites. Each region
         * is listed with its total site count. Picking one opens showStates, the neutral button
         * returns to the distance-sorted list, and cancel does nothing.
         */
        private fun showRegions(map: Map<String, Map<String, Map<String, Int>>>, sites: List<String>) {
            // This array fixes the order shown in the dialog. The click handler maps which back
            // through the same array, so both must use it.
            val regions = map.keys.toTypedArray()

            val builder = AlertDialog.Builder(MainActivity.getInstance())
            builder.setTitle(
                MainActivity.getInstance().getResources()
                    .getString(StringRes.title_tide_site)
            )

            // Each row is a map whose "value" and "description" keys match the from-array of the
            // SimpleAdapter below, which binds them to text_value and text_description.
            val sitesList = ArrayList<MutableMap<String?, Any?>>()

            for (i in regions.indices) {
                val region = regions[i]
                val subMap = map[region]!!

                val item: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                item.put("value", region)
                item.put(
                    "description",
                    MapFragment.formatStationCount(MainActivity.getInstance(), countSites(subMap))
                )
                sitesList.add(item)
            }

            val adapter = SimpleAdapter(
                MainActivity.getInstance(),
                sitesList,
                LayoutRes.row_two_lines_left,
                arrayOf<String?>(
                    "value",
                    "description"
                ),
                intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
            )

            // which is the position in regions, so the chosen key is passed on unchanged to
            // showStates.
            builder.setAdapter(adapter) { _: DialogInterface?, which: Int ->
                val source = regions[which]
                showStates(map, sites, source)
            }
            builder.setNeutralButton(
                StringRes.button_by_distance
            ) { di: DialogInterface?, which: Int ->
                this.onByDistanceClick(
                    di,
                    which
                )
            }
            builder.setNegativeButton(
                StringRes.action_cancel
            ) { di: DialogInterface?, which: Int ->
                this.onCancelClick(
                    di,
                    which
                )
            }
            builder.create().show()
        }

        /**
         * The by-distance button on the region level goes back to the nearby-station list.
         */
        private fun onByDistanceClick(di: DialogInterface?, which: Int) {
            showStations()
        }

        /**
         * The empty handler still lets the standard AlertDialog button dismiss the dialog.
         */
        private fun onCancelClick(di: DialogInterface?, which: Int) {
        }

        /**
         * Sums the number of sites across all states of one region. For example, states with 3 and
         * 2 sites give 5, and a null map gives 0.
         */
        private fun countSites(sites: Map<String, Map<String, Int>>?): Int {
            var result = 0
            if (sites == null) {
                return 0
            }
            for (key in sites.keys) {
                val states = sites[key]

                result += states!!.size
            }

            return result
        }

        /**
         * The second level of the browser lists the states of one region and shows no dialog when
         * map has no entry for region. Back reopens showRegions, and by distance reopens
         * showStates.
         */
        private fun showStates(
            map: Map<String, Map<String, Map<String, Int>>>,
            allSites: List<String>, region: String
        ) {
            val builder = AlertDialog.Builder(MainActivity.getInstance())
            builder.setTitle(
                MainActivity.getInstance().getResources()
                    .getString(StringRes.title_tide_site)
            )
            val states = map.get(region)
            if (states != null) {
                val statesArray = states.keys.toTypedArray()

                val stateList = ArrayList<MutableMap<String?, Any?>>()

                for (i in statesArray.indices) {
                    val state = statesArray[i]
                    val sites = states.get(state)

                    if (sites != null) {
                        val item: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        // A state name with hyphens becomes a title plus a subtitle: "North -
                        // Coast" shows "North" over "N stations - Coast", and parts after the
                        // second are not shown. A trailing hyphen leaves one part, so "North-" is
                        // shown whole. Selection still uses the full, unsplit key.
                        val parts =
                            Regex("-").split(state, 0).dropLastWhile { it.isEmpty() }
                        if (parts.size == 1) {
                            item.put("value", state)
                            item.put(
                                "description",
                                MapFragment.formatStationCount(MainActivity.getInstance(), sites.size)
                            )
                        } else {
                            item.put("value", parts[0].trim())

                            item.put(
                                "description",
                                "${MapFragment.formatStationCount(MainActivity.getInstance(), sites.size)} - ${parts[1].trim()}"
                            )
                        }
                        stateList.add(item)
                    }
                }

                val adapter = SimpleAdapter(
                    MainActivity.getInstance(),
                    stateList,
                    LayoutRes.row_two_lines_left,
                    arrayOf<String?>(
                        "value",
                        "description"
                    ),
                    intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
                )

                // statesArray is captured so that which maps back to the same key order the
                // adapter was built from.
                builder.setAdapter(
                    adapter,
                    { _: DialogInterface?, which: Int ->
                        this.onStateSelected(
                            statesArray, map,
                            allSites, region, which
                        )
                    })
                builder.setNegativeButton(
                    StringRes.action_back
                ) { di: DialogInterface?, which: Int ->
                    this.onStatesBackClick(
                        map,
                        allSites,
                        di,
                        which
                    )
                }
                builder.setNeutralButton(
                    StringRes.button_by_distance
                ) { di: DialogInterface?, which: Int ->
                    this.onByDistanceRegionClick(
                        di,
                        which
                    )
                }
                builder.create().show()
            }
        }

        private fun onStateSelected(
            states: Array<String>,
            map: Map<String, Map<String, Map<String, Int>>>,
            allSites: List<String>, region: String,
            which: Int
        ) {
            val state = states[which]

            showSites(map, allSites, region, state)
        }

        private fun onStatesBackClick(
            map: Map<String, Map<String, Map<String, Int>>>,
            sites: List<String>, ignoredDi: DialogInterface?, ignoredWhich: Int
        ) {
            showRegions(map, sites)
        }

        /**
         * The third level lists the sites of one state. Picking one loads it, back reopens
         * showStates for the same region, and by distance reopens showStations.
         */
        private fun showSites(
            map: Map<String, Map<String, Map<String, Int>>>,
            allSites: List<String>,
            region: String,
            state: String
        ) {
            val builder = AlertDialog.Builder(MainActivity.getInstance())
            builder.setTitle(
                MainActivity.getInstance().getResources()
                    .getString(StringRes.title_tide_site)
            )
            val statesMap = map.get(region)

            if (statesMap != null) {
                val sites = statesMap.get(state)

                if (sites != null) {
                    val sitesArray = sites.keys.toTypedArray()

                    val sitesList = ArrayList<MutableMap<String?, Any?>>()

                    for (i in sitesArray.indices) {
                        val site = sitesArray[i]

                        val item: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        // Uses the same hyphen split as the state list, but the second part alone
                        // becomes the description and a single-part name is trimmed. For example,
                        // "Pier-North end" shows "Pier" over "North end".
                        val parts =
                            Regex("-").split(site, 0).dropLastWhile { it.isEmpty() }
                        if (parts.size == 1) {
                            item.put("value", site.trim())
                        } else {
                            item.put("value", parts.get(0).trim())

                            item.put("description", parts.get(1).trim())
                        }
                        sitesList.add(item)
                    }

                    val adapter = SimpleAdapter(
                        MainActivity.getInstance(),
                        sitesList,
                        LayoutRes.row_two_lines_left,
                        arrayOf<String?>(
                            "value",
                            "description"
                        ),
                        intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
                    )

                    builder.setAdapter(
                        adapter,
                        { _: DialogInterface?, which: Int ->
                            this.onSiteSelected(
                                allSites,
                                sites,
                                sitesArray, which
                            )
                        })
                    builder.setNegativeButton(
                        StringRes.action_back
                    ) { di: DialogInterface?, which: Int ->
                        this.onSitesBackClick(
                            map,
                            allSites,
                            region,
                            di,
                            which
                        )
                    }
                    builder.setNeutralButton(
                        StringRes.button_by_distance
                    ) { di: DialogInterface?, which: Int ->
                        this.onByDistanceSiteClick(
                            di,
                            which
                        )
                    }
                    builder.create().show()
                }
            }
        }

        /**
         * Like onStationListClick, the actual selection runs inside MainActivity.runInBatch.
         */
        private fun onSiteSelected(
            allSites: List<String>, sites: Map<String, Int>,
            siteNames: Array<String>, which: Int
        ) {
            MainActivity.getInstance()
                .runInBatch {
                    this.selectSite(
                        allSites,
                        sites, siteNames, which
                    )
                }
        }

        private fun selectSite(
            allSites: List<String>, sites: Map<String, Int>,
            siteNames: Array<String>,
            which: Int
        ) {
            // The site map holds the index of the station key in the full key list
            val siteIndex = sites.get(siteNames[which])!!

            // setStation receives the station key from the full key list, not the split label
            // shown in the row.
            setStation(allSites[siteIndex])
        }

        private fun onSitesBackClick(
            map: Map<String, Map<String, Map<String, Int>>>,
            allSites: List<String>,
            region: String,
            ignoredDi: DialogInterface?, ignoredWhich: Int
        ) {
            showStates(map, allSites, region)
        }

        /**
         * The by-distance button on the site level also returns to the nearby-station list.
         */
        private fun onByDistanceSiteClick(ignoredDi: DialogInterface?, ignoredWhich: Int) {
            showStations()
        }

        private fun onByDistanceRegionClick(ignoredDi: DialogInterface?, ignoredWhich: Int) {
            showStations()
        }

        /**
         * Runs on every updateView. It finds the station nearest the current target and, when that
         * differs from the loaded zone and lies within 40000000, offers it through an info toast
         * with a select action. SolarState.label and SolarState.tolerance remember the last offer.
         */
        fun updateNearestStation() {
            if (SolarState.zone != null) {
                val targetLL = ShootState.getTargetForMode()!!
                val nearest = SolarState.searcher!!.nearestStation(targetLL.latitude, targetLL.longitude)

                if (nearest != null) {
                    val d = GeodesicCalculator.geodesicDistance(
                        targetLL,
                        LatLng2(nearest.mLatitude, nearest.mLongitude)
                    ) * 1000.0

                    if (!StringUtils.equalStrings(nearest.mName, SolarState.zone!!.mName) && d < 40000000) {
                        // Suppresses repeating the same suggestion unless the target has moved
                        // closer. For example, after station A was offered at 5000, a later
                        // refresh finding A at 5000 or more returns here, while 4000 offers it
                        // again and stores 4000.
                        if (nearest.mName == SolarState.label && d >= SolarState.tolerance) {
                            return
                        }

                        SolarState.label = nearest.mName
                        SolarState.tolerance = d
                        ToastHelper.showInfoAction(
                            MainActivity.getInstance(),
                            MainActivity.getInstance().getString(StringRes.toast_tide_station_not_nearest),
                            MainActivity.getInstance().getString(StringRes.text_select)
                        ) { v: View? ->
                            this.onStationSelected(
                                nearest,
                                v
                            )
                        }
                    } else if (d > 40000000 && !StringUtils.equalStrings(
                            SolarState.zone!!.mName,
                            SolarState.description
                        )
                    ) {
                        // Reached when the nearest station is beyond 40000000 and this zone has
                        // not been warned about yet. The dialog offers to load that nearest
                        // station anyway.
                        val message = StringFormatter.format(
                            MainActivity.getInstance()
                                .getString(StringRes.message_tide_station_all_too_far),
                            StringUtils.formatDistanceLarge(MainActivity.unitNames, d)
                        )
                        Dialogs.showTitledOkCancel(
                            MainActivity.getInstance(), StringRes.title_warning,
                            message,
                            { this.selectStation(nearest) },
                            StringRes.text_select,
                            { this.doNothing() },
                            StringRes.action_cancel
                        )

                        // Storing the zone name after the warning stops later refreshes with the
                        // same zone from showing it again. Clearing label lets the next
                        // nearer-station toast appear.
                        SolarState.description = SolarState.zone!!.mName
                        SolarState.label = null
                    }
                }
            }
        }

        /**
         * Passed as the cancel action of the too-far dialog, so cancelling leaves the station
         * unchanged.
         */
        private fun doNothing() {
        }

        private fun selectStation(station: TideStation) {
            setStation(station.mName)
        }

        /**
         * The toast action's view is ignored; the suggested station is loaded by its name.
         */
        private fun onStationSelected(station: TideStation, v: View?) {
            setStation(station.mName)
        }

        private fun onRegionCancelClick(di: DialogInterface?, which: Int) {
        }

        private fun onByRegionClick(di: DialogInterface?, which: Int) {
            showAllRegions()
        }

        /**
         * Lists stations in the order returned by searcher.nearbyIndices for the current target,
         * and those indices point into searcher.stations. The neutral button switches to the
         * region browser, and cancel does nothing.
         */
        fun showStations() {
            val targetLL = ShootState.getTargetForMode()!!
            val stations = SolarState.searcher!!.stations
            val indices =
                SolarState.searcher!!.nearbyIndices(targetLL.latitude, targetLL.longitude)

            val stationList = ArrayList<MutableMap<String?, Any?>>()
            for (i in indices.indices) {
                val station = stations.get(
                    indices.get(i)!!
                )

                val item: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                item.put("value", station.mName)

                // Each row recomputes the distance to the target, scaled by 1000 as in
                // updateNearestStation.
                val description = MainActivity.getInstance().getString(StringRes.text_away)
                item.put(
                    "description", StringFormatter
                        .format(
                            description,
                            StringUtils.formatDistanceLarge(
                                MainActivity.unitNames,
                                GeodesicCalculator.geodesicDistance(
                                    targetLL, LatLng2(
                                        station.mLatitude,
                                        station.mLongitude
                                    )
                                ) * 1000.0
                            )
                        )
                )

                stationList.add(item)
            }


            val adapter = SimpleAdapter(
                MainActivity.getInstance(),
                stationList,
                LayoutRes.row_two_lines_left,
                arrayOf<String?>(
                    "value",
                    "description"
                ),
                intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
            )


            val builder = AlertDialog.Builder(MainActivity.getInstance())
            builder.setTitle(
                MainActivity.getInstance().getResources()
                    .getString(StringRes.title_tide_site)
            )

            // stations and indices are captured so that which maps to the same row order the
            // adapter shows.
            builder.setAdapter(
                adapter,
                { di: DialogInterface?, which: Int ->
                    this.onStationListClick(
                        stations, indices,
                        di, which
                    )
                })
            builder.setNeutralButton(
                StringRes.button_by_region
            ) { di: DialogInterface?, which: Int ->
                this.onByRegionClick(
                    di,
                    which
                )
            }
            builder.setNegativeButton(
                StringRes.action_cancel
            ) { di: DialogInterface?, which: Int ->
                this.onRegionCancelClick(
                    di,
                    which
                )
            }
            builder.create().show()
        }

        private fun onStationListClick(
            stations: List<TideStation>,
            indices: List<Int>, ignoredDi: DialogInterface?, which: Int
        ) {
            MainActivity.getInstance()
                .runInBatch {
                    this.selectStationAt(
                        stations, indices, which
                    )
                }
        }

        /**
         * which indexes the displayed list, and indices translates it into a position in stations.
         */
        private fun selectStationAt(stations: List<TideStation>, indices: List<Int>, which: Int) {
            val idx = indices.get(which)
            val station = stations.get(idx)

            setStation(station.mName)
        }

        /**
         * Returns true only when a different, known station was loaded. siteName is overwritten
         * before the check, so passing null leaves it null and returns false. Passing the current
         * name also returns false, and leaves the cached data untouched.
         */
        fun setStation(station: String?): Boolean {
            val old = SolarState.siteName
            SolarState.siteName = station
            if (SolarState.siteName == null || SolarState.siteName == old) {
                return false
            }

            // Clearing the results, height and distance makes updateView show the unknown text and
            // the blinking updating label until new values are stored in SolarState.
            SolarState.results = null
            SolarState.riseTime = Double.Companion.NaN
            SolarState.distance = 0.0

            // The zone is looked up only when it does not already match the name. If findSite
            // finds nothing, the method returns false with zone null, after the cached values were
            // already cleared.
            if (SolarState.zone == null || SolarState.siteName != SolarState.zone!!.mName) {
                SolarState.zone = SolarState.searcher!!.findSite(SolarState.siteName!!)

                if (SolarState.zone == null) return false
            }

            // Only the panel matching the current display mode is redrawn here.
            if (AppSettings.displayMode == EphemerisType.Tide) {
                MainActivity.getInstance()
                    .getModeController()!!.tidePanel.updateView()
            } else if (AppSettings.displayMode == EphemerisType.TideSearch) {
                MainActivity.getInstance()
                    .getModeController()!!.tideSearchPanel.updateViews()
            }

            // The overlay is updated with true here, whereas the enable toggle passes false.
            MainActivity.getInstance().updateTideOverlay(true)

            MainActivity.getInstance()
                .getModeController()!!.refresh()

            return true
        }

        /**
         * Returns the (max, min) height pair used for vertical scaling. It returns null when no
         * station is loaded or the predictor gives no series.
         */
        internal fun drawTideCurve(slider: DefaultCalendarSlider, canvas: DrawingContext): Pair<Double, Double>? {
            if (SolarState.zone == null) return null

            solidStrokePaint.setColor(
                ResourcesCompat.getColor(
                    slider.getResources(), ColorRes.tide, slider.getContext().getTheme()
                )
            )
            solidStrokePaint.setStrokeWidth(
                slider.getResources().getDimension(DimenRes.smallStrokeWidth)
            )

            val tide = SolarState.zone
            // The curve covers the visible slider range, converting sliderStart and sliderEnd to
            // times.
            val start = slider.xToTime(slider.sliderStart)
            val end = slider.xToTime(slider.sliderEnd)

            // Sampling step: a day in day mode, an hour in hour mode, ten minutes otherwise
            val timeInterval: Long = if (DefaultCalendarSlider.mMode == SliderMode.Day)
                86400000L
            else
                (if (DefaultCalendarSlider.mMode == SliderMode.Hour) 60 else 10) * 60000L

            // The predictor receives its own clone of the controller's time zone.
            val tideData = CalendarController.timeZone.clone() as TimeZone
            // The result maps sample times to heights. The long array packs start, end and step in
            // that order.
            val items = TidePredictor.buildTideSeries(
                tide,
                longArrayOf(
                    start,
                    end, timeInterval
                ), tideData
            )
            if (items == null) {
                return null
            }

            // Keys -1 and -2 carry the height range, not samples
            val max = if (items.get(-1L) == null)
                Double.Companion.MAX_VALUE
            else
                items.get(-1L)!!.toDouble()
            val min = if (items.get(-2L) == null)
                Double.Companion.MAX_VALUE
            else
                items.get(-2L)!!.toDouble()

            // The range entries are removed before the keys are collected, so -1 and -2 are not
            // plotted as points.
            items.remove(-1L)
            items.remove(-2L)

            // Keys are sorted so the path joins samples in time order. A null height is skipped,
            // leaving no point at that time.
            val timesList: MutableList<Long> = ArrayList<Long>(items.keys)
            timesList.sort()

            val pointList = ArrayList<Point>()
            for (i in timesList.indices) {
                val t = timesList[i]
                if (items.get(t) == null) {
                    continue
                }

                var x =
                    slider.timeToX(t).toDouble()
                var y = slider.heightToY(
                    items.get(t)!!.toFloat(), min, max
                ).toDouble()
                // Coordinates are truncated to whole pixels, because Point holds integers.
                pointList.add(Point((x).toInt(), (y).toInt()))
            }

            // buildSmoothPath turns the points into a curve. canvas must be an
            // AndroidDrawingContext, or the cast below throws ClassCastException.
            val path = ImageUtils.buildSmoothPath(pointList)
            val androidCanvas =
                (canvas as AndroidDrawingContext).canvas
            androidCanvas.drawPath(
                path, solidStrokePaint
            )

            return Pair(max, min)
        }
    }
}

/*
 * Shows a timed list of exposure settings for a series of stops and follows the current one live.
 * getItems turns the stop list from ExposurePlan, shifted by the calibration offset, into samples
 * through ExposureCalculator and caches them until an input changes. buildItems and buildResult
 * turn those samples into row maps for a list adapter and hand their times to a bound AlertPoller
 * service. Once the list is ready, a once-per-second runnable on the main looper marks the row
 * whose time span holds the current time, flashes the screen in the seconds before a row starts
 * and scrolls that row into view. Row clicks return the chosen sample to the caller as an activity
 * result, the menu opens settings or toggles the alert service, and the share methods lay out the
 * same rows as text or CSV.
 */
package com.dorvodor.photographertools.common.exposure

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.DayAdapter

import app.calendar.CalendarController
import app.calendar.scroll.TableWriter
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.common.Logger
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisType
import app.overlay.ShootState
import app.util.StringFormatter

import astro.MapKeys

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListener

import com.solriza.ephemeris.shared.eclipse.LunarEclipseResult
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.list.BaseFilterListActivity

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import quarirel.moonCalculator

import scroll.ResultItem

import support.ScreenFlash

import tools.ExposurePlan

import unnamed.ExposureCalculator
import unnamed.ExposureContext
import unnamed.ExposureSample
import unnamed.ExposureStop

import util.Calibration

@Suppress("DEPRECATION")
class ExposureGuideActivity : BaseFilterListActivity() {
    /**
     * Position of the row drawn as current, or null when none; updateRunnable compares against it
     * so that only rows whose state changed get rebound.
     */
    private var highlightedIndex: Int? = null
    /**
     * Samples last computed by getItems; the four fields below record the inputs they came from,
     * so a change to any of them forces a recompute.
     */
    private var cachedItems: List<ExposureSample>? = null
    private var lastSource: List<ExposureStop>? = null
    private var lastSettings: ExposureContext? = null
    private var lastFlag: Boolean? = null
    private var lastOffset: Double? = null

    /**
     * Main-looper handler that drives updateRunnable; its callbacks are removed in onDestroy.
     */
    private val updateHandler = Handler(Looper.getMainLooper())

    /**
     * True only between onServiceConnected and a disconnect or an explicit unbind;
     * notifyAlertTimes and the reminder menu item check it before using alertPoller.
     */
    private var bound: Boolean = false
    private var alertPoller: AlertPoller? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast throws if the service hands back a binder of any other type.
            val localBinder = binder as AlertPoller.AlertPollerBinder
            val poller = localBinder.getService()
            alertPoller = poller
            bound = true
            Logger.d("ExposureGuide", "Connected to AlertPoller service")
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            alertPoller = null
            bound = false
            Logger.d("ExposureGuide", "Disconnected from AlertPoller service")
        }
    }

    /**
     * Runs once a second while the list is shown, first posted by onListReady and then reposted at
     * the end of each run.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            // Returns without reposting when the list or its adapter is missing, which ends the
            // one-second cycle.
            val recyclerView = findViewById<RecyclerView>(R.id.list) ?: return
            val adapter = recyclerView.adapter ?: return
            val currentTime = System.currentTimeMillis()
            var newHighlightedIndex: Int? = null
            val items = getItems()
            // Finds the row whose span runs from its own time up to, but not including, the next
            // row's time; the last row's span never ends, so once past the final stop that row
            // stays current.
            for (i in items.indices) {
                val start = items[i].time
                val end = items.getOrNull(i + 1)?.time ?: Long.MAX_VALUE
                if (currentTime in start until end) {
                    newHighlightedIndex = i
                    break
                }
            }
            // Before the first stop no span holds the current time, so this branch marks row 0
            // during the last seconds before it.
            if (newHighlightedIndex == null && items.isNotEmpty()) {
                val nearestStop = items.first().time
                // Integer division truncates: 3500 ms ahead gives 3 and a faint flash, 1200 ms
                // gives 1 and a full flash, and 800 ms gives 0, which is outside the range, so
                // nothing is marked until the first stop arrives.
                val distanceSeconds = ((nearestStop - currentTime) / 1000).toInt()
                if (distanceSeconds in 1 until 6) {
                    newHighlightedIndex = 0
                    CoroutineScope(Dispatchers.Main).launch {
                        ScreenFlash.flash(intensity = if (distanceSeconds == 1) 1f else 0.1f)
                        adapter.notifyItemChanged(0)
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        val first = lm.findFirstVisibleItemPosition()
                        val last = lm.findLastVisibleItemPosition()
                        // Scrolls back to the top when the first row is not the first visible one.
                        if (first > 0 || last < 0) {
                            recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }

            // highlight the current row
            if (newHighlightedIndex != highlightedIndex) {
                // Rebinding both the old and the new position lets the bind listener redraw each
                // row in its new state; the whole block is skipped when the index has not changed.
                highlightedIndex?.let { adapter.notifyItemChanged(it) }
                newHighlightedIndex?.let { idx ->
                    adapter.notifyItemChanged(idx)
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val first = lm.findFirstVisibleItemPosition()
                    val last = lm.findLastVisibleItemPosition()
                    // Scrolls only when the new row lies outside the visible positions.
                    if (idx < first || idx > last) {
                        recyclerView.smoothScrollToPosition(idx)
                    }
                }
                highlightedIndex = newHighlightedIndex
            }

            // flash shortly before the next row starts
            newHighlightedIndex?.let { idx ->
                val stops = getItems()
                // With no next row the distance is huge, so the flash below never fires for the
                // last row.
                val nextStart = stops.getOrNull(idx + 1)?.time ?: Long.MAX_VALUE
                // Same one-to-five-second window as before the first stop: a next start 5200 ms
                // away gives 5 and a faint flash, one 1000 ms away gives 1 and a full flash.
                val distanceSeconds = ((nextStart - currentTime) / 1000).toInt()
                if (distanceSeconds in 1 until 6) {
                    val nextIndex = idx + 1
                    CoroutineScope(Dispatchers.Main).launch {
                        ScreenFlash.flash(intensity = if (distanceSeconds == 1) 1f else 0.1f)
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        val first = lm.findFirstVisibleItemPosition()
                        val last = lm.findLastVisibleItemPosition()
                        if (first > nextIndex || nextIndex > last) {
                            recyclerView.smoothScrollToPosition(nextIndex)
                        }
                    }
                    // Rebinds the upcoming row right away, outside the coroutine.
                    adapter.notifyItemChanged(nextIndex)
                }
            }

            // Reposted last, so each run is scheduled one second after the previous run finished.
            updateHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Returns the cached samples unless the stops, calculator context, alternate-mode flag or
     * calibration offset differ from those used last time; inputs are compared with !=, so an
     * equal but distinct list still reuses the cache.
     */
    private fun getItems(): List<ExposureSample> {
        // Without stops an empty list is returned and the cache is left untouched.
        val src = ExposurePlan.stops ?: return emptyList()
        val flag = ExposurePlan.alternateMode
        val offset = Calibration.offset
        val settings = ExposureCalculator.currentContext()
        val needRecalc = cachedItems == null ||
                lastSource != src ||
                lastSettings != settings ||
                lastFlag != flag ||
                lastOffset != offset
        if (needRecalc) {
            // A nonzero offset is subtracted from every stop's value, so an offset of 0.5 turns a
            // value of 3.0 into 2.5; with a zero offset the original list is passed on unchanged.
            val workingSrc = if (offset == 0.0) src else src.map { e ->
                ExposureStop(e.event, e.target, e.value - offset)
            }
            // The alternate-mode flag picks computeAlternate over compute; both get the same
            // context, the shifted stops and the rules for the context's kind.
            cachedItems = if (flag) ExposureCalculator.computeAlternate(
                settings,
                workingSrc,
                ExposureCalculator.rulesFor(settings.kind),
                null,
            ) else ExposureCalculator.compute(
                settings,
                workingSrc,
                ExposureCalculator.rulesFor(settings.kind),
                null,
            )
            // The unshifted source is stored, so the next comparison is made against what
            // ExposurePlan holds and not against the shifted copy.
            lastSource = src
            lastSettings = settings
            lastFlag = flag
            lastOffset = offset
        }
        return cachedItems!!
    }

    /**
     * Writes fixed texts into the header's dummy views, each only when the view exists and is a
     * TextView.
     */
    protected open fun bindHeaderView(view: View) {
        view.findViewById<View>(R.id.dummy_ev)?.let { v ->
            (v as? TextView)?.text = "21.0"
        }
        view.findViewById<View>(R.id.dummy_aperture)?.let { v ->
            (v as? TextView)?.text = "f/129"
        }
        view.findViewById<View>(R.id.dummy_shutter)?.let { v ->
            (v as? TextView)?.text = "1/8000\""
        }
        view.findViewById<View>(R.id.dummy_iso)?.let { v ->
            (v as? TextView)?.text = "2048000"
        }
    }

    /**
     * Forwards the times only while the service is bound; otherwise they are dropped.
     */
    fun notifyAlertTimes(newTimes: List<Long>) {
        if (bound && alertPoller != null) {
            alertPoller?.setAlertTimes(newTimes)
            Logger.d("MainActivity", "Updated alert times: $newTimes")
        }
    }

    /**
     * Returns null when no stops are set; otherwise the sample times are pushed to the alert
     * service first, and the rows are then built from the same samples.
     */
    override fun buildItems(): DayAdapter? {
        if (ExposurePlan.stops == null) return null
        val items = getItems()
        val times = items.map { sample -> sample.time }
        notifyAlertTimes(times)
        return buildResult(items)
    }

    /**
     * Format 0 gives a .txt name and any other format gives a .csv name; when the current eclipse
     * is a lunar one with a maximum time, that day in the calendar's time zone is put in front, as
     * in lunar_eclipse_<year>_<month>_<day>_exposure_guide.csv.
     */
    fun getShareFileName(format: Int): String {
        val result = EclipseListManager.currentEclipse
        if (result is LunarEclipseResult && result.mMax != null) {
            val (year, month, day) = DateUtils.getDateFields(result.mMax!!, CalendarController.timeZoneID)
            val fileNameBase = "lunar_eclipse_${year}_${month}_${day}_"
            return if (format == 0) {
                "${fileNameBase}exposure_guide.txt"
            } else {
                "${fileNameBase}exposure_guide.csv"
            }
        }
        return if (format == 0) {
            "exposure_guide.txt"
        } else {
            "exposure_guide.csv"
        }
    }

    /**
     * Returns null until buildResult has stored rows; otherwise formatResults runs on those rows
     * first, and the table is then written with the columns for the format and the six header
     * names.
     */
    override fun getShareText(format: Int): String? = if (results == null) {
        null
    } else {
        formatResults(results!!)
        TableWriter.formatTable(results!!, getColumnKeys(format), getHeaderNames(), format)
    }

    /**
     * Format 3 selects the raw stored values (time, EV, shutter, aperture, ISO) and every other
     * format selects the formatted texts; both lists hold six keys in the same order as
     * getHeaderNames.
     */
    private fun getColumnKeys(format: Int): Array<String> {
        return when (format) {
            3 -> arrayOf(
                MapKeys.KeyNames.keyName,
                MapKeys.KeyNames.keyTime,
                MapKeys.KeyNames.keyEv,
                MapKeys.KeyNames.keyShutter,
                MapKeys.KeyNames.keyAperture,
                MapKeys.KeyNames.keyIso,
            )
            else -> arrayOf(
                MapKeys.KeyNames.keyName,
                MapKeys.KeyNames.keyDateTime,
                MapKeys.KeyNames.keyEvText,
                MapKeys.KeyNames.keyShutterText,
                MapKeys.KeyNames.keyApertureText,
                MapKeys.KeyNames.keyIsoText,
            )
        }
    }

    fun getShareOptions(): Array<String> = arrayOf(
        getString(R.string.button_share_as_ssv),
        getString(R.string.button_share_as_csv),
        getString(R.string.button_share_as_csv_file),
        getString(R.string.button_share_as_csv_raw_file),
    )

    override val layoutId: Int get() = R.layout.list_exposure_guide

    fun getScreenTitle(): String = getString(R.string.title_exposure_guide)

    /**
     * Returns the clicked position, the eclipse ephemeris type and the sample's time to the
     * caller, then closes the screen.
     */
    fun onItemClick(itemPosition: Int, rowId: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_RESULT_INDEX", itemPosition) // Pass the item number as an extra
        returnIntent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Eclipses.ordinal)
        val eclipse = getItems()[itemPosition]
        returnIntent.putExtra("EXTRA_RESULT_VALUE", eclipse.time) // Pass the value as an extra
        setResult(RESULT_OK, returnIntent)
        finish() // Close the list activity
    }

    /**
     * Returns the same result as a click plus the sample's aperture, shutter speed and ISO; the
     * returned index goes through mapPosition, while the sample is read at the raw position.
     * Returns true so the press counts as handled.
     */
    fun onItemLongClick(itemPosition: Int, rowId:Int): Boolean {
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_RESULT_INDEX", mapPosition(itemPosition)) // Pass the item number as an extra
        returnIntent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Eclipses.ordinal)
        val eclipse = getItems()[itemPosition]
        returnIntent.putExtra("EXTRA_RESULT_VALUE", eclipse.time) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_APERTURE", eclipse.exposure.aperture) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_SHUTTER", eclipse.exposure.shutterSpeed) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_ISO", eclipse.exposure.iso) // Pass the value as an extra
        setResult(RESULT_OK, returnIntent)
        finish() // Close the list activity
        return true
    }

    /**
     * Starts the one-second cycle and gives one faint flash; it runs each time applyFilterState
     * does, and each call posts the runnable once more.
     */
    fun onListReady() {
        // Kick off periodic updates
        updateHandler.post(updateRunnable)

        CoroutineScope(Dispatchers.Main).launch {
            ScreenFlash.flash(intensity = 0.1f)
        }
    }

    /**
     * Inflates the header without a parent, fills its dummy views and adds it to the result_header
     * container.
     */
    override fun setupResultHeader() {
        val header = layoutInflater.inflate(R.layout.result_header_exposure_guide, null)
        header?.let {
            bindHeaderView(it)
            findViewById<ViewGroup>(R.id.result_header).addView(it)
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        // An EXTRA_TITLE passed by the caller takes precedence over the screen's own title.
        actionBar.title = intent.getStringExtra("EXTRA_TITLE") ?: getScreenTitle()
        // The subtitle joins the formatted focal length from ShootState with its label through the
        // concat_colon pattern.
        actionBar.subtitle = StringFormatter.format(getString(R.string.concat_colon), StringUtils.formatFocalLength(ShootState.planeDistance), getString(R.string.label_focal_length))
    }

    /**
     * This and the other empty filter overrides below replace the base class's filter steps with
     * nothing.
     */
    override fun setupFilterButtons() {}

    override fun setupExtras() {}

    /**
     * Paints a row green while the current time lies between its own time and the next row's time,
     * both ends included; the last row and rows outside that span keep whatever background they
     * already had.
     */
    fun onBindRow(holder: RecyclerView.ViewHolder, index: Int) {
        val next = getItems().getOrNull(index + 1)
        if (next != null) {
            val start = next.time
            val end = getItems()[index].time
            val currentTime = System.currentTimeMillis()
            // start holds the next row's time and end holds this row's time, so with rows at 10:00
            // and 10:05 a bind at 10:02 paints the 10:00 row.
            if (end <= currentTime && currentTime <= start) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        ContextCompat.getColor(holder.itemView.context, R.color.green_500),
                        ContextCompat.getColor(holder.itemView.context, R.color.green_700)
                    )
                ).apply {
                    cornerRadius = 16f
                }

                holder.itemView.background = gradient
            }
        }
    }

    override fun syncFilterSelection() {}

    override fun hideFilterArea() {}

    override fun showFilterArea() {}

    /**
     * After the base class applies the filter, row listeners are attached to the current adapter
     * and the update cycle is started.
     */
    override fun applyFilterState() {
        super.applyFilterState()
        bindRows()
        onListReady()
    }

    /** Rows answer a click and a long press, and are coloured as they come due. */
    @Suppress("UNCHECKED_CAST")
    private fun bindRows() {
        // Does nothing unless the list's adapter is a FastAdapter of ResultItem.
        val adapter = findViewById<RecyclerView>(R.id.list).adapter as? FastAdapter<ResultItem> ?: return
        // Both listeners pass the raw adapter position and a row id of 0.
        adapter.onClickListener = { _, _, _, position -> onItemClick(position, 0); true }
        adapter.onLongClickListener = { _, _, _, position -> onItemLongClick(position, 0) }
        // Keeps the existing bind listener and wraps it: Kotlin interface delegation forwards
        // every other call to it, and the bind runs it first and then onBindRow, so the colouring
        // is applied on top of the normal bind.
        val rowColours = adapter.onBindViewHolderListener
        adapter.onBindViewHolderListener = object : OnBindViewHolderListener by rowColours {
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
                rowColours.onBindViewHolder(viewHolder, position, payloads)
                onBindRow(viewHolder, position)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings (request code 1003) or any other activity, the main
        // screen's state is refreshed, the list is rebuilt and the listeners are attached again to
        // the list's adapter.
        MainActivity.instance?.refreshUiState(true)
        refreshList()
        bindRows()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.result_exposure_guide, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the one-second cycle so the runnable no longer touches this activity's views; the
        // service is unbound only if it is still bound.
        updateHandler.removeCallbacks(updateRunnable)
        if (bound) {
            unbindService(connection)
            bound = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the preferences screen at category 8; its result comes back through
        // onActivityResult with request code 1003.
        if (item.itemId == R.id.menu_setting) {
            val intent = Intent(this, PrefActivity::class.java)
            intent.putExtra("Category", 8)
            startActivityForResult(intent, 1003)
        } else if (item.itemId == R.id.menu_reminder) {
            Logger.d("AlertPoller", "Add reminder")
            val intent = Intent(this, AlertPoller::class.java)
            if (bound && alertPoller != null) {
                Logger.d("AlertPoller", "stopService")
                unbindService(connection)
                bound = false
                alertPoller = null
                stopService(intent)
            } else {
                val stops = getItems()
                val alertTimes = mutableListOf<Long>()
                for (stop in stops) {
                    alertTimes.add(stop.time)
                }
                // Every sample time goes to the service as a long array extra under alertTimes.
                intent.putExtra("alertTimes", alertTimes.toLongArray())
                // Binding with flags 0 attaches to the already-started service without creating
                // it. From Android 13 on its notification needs the permission, asked first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later the service is started only from the permission
                    // callback, through startService; on Android 8 to 12 it is started at once as
                    // a foreground service; below Android 8 neither branch runs.
                    askPermission(2000, {
                            Logger.d("AlertPoller", "startService")
                            startService(intent)
                            bindService(Intent(this, AlertPoller::class.java), connection, 0)
                        }, Manifest.permission.POST_NOTIFICATIONS)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Logger.d("AlertPoller", "startForegroundService")
                    startForegroundService(intent)
                    bindService(Intent(this, AlertPoller::class.java), connection, 0)
                }
            }
        }
        // Both handled items still fall through to the base class, whose answer is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Six headers, in the same order as both column key lists.
     */
    private fun getHeaderNames(): Array<String> = arrayOf(
        getString(R.string.header_item_name),
        getString(R.string.header_time),
        getString(R.string.header_ev),
        getString(R.string.header_shutter_speed),
        getString(R.string.header_aperture),
        getString(R.string.header_iso)
    )

    /**
     * Adds the same four fixed texts, each carrying the dummy prefix, to every row under the dummy
     * keys.
     */
    private fun fillPlaceholders(rows: MutableList<MutableMap<String, Any?>>) {
        val evPlaceholder = MapKeys.KeyNames.dummyPrefix() + "21.0"
        val apertureHolder = MapKeys.KeyNames.dummyPrefix() + "f/129"
        val shutterHolder = MapKeys.KeyNames.dummyPrefix() + "1/8000\""
        val isoHolder = MapKeys.KeyNames.dummyPrefix() + "2048000"

        rows.forEach { row ->
            row[MapKeys.KeyNames.keyDummyEv] = evPlaceholder
            row[MapKeys.KeyNames.keyDummyAperture] = apertureHolder
            row[MapKeys.KeyNames.keyDummyIso] = isoHolder
            row[MapKeys.KeyNames.keyDummyShutter] = shutterHolder
        }
    }

    /**
     * Builds one row per sample, each compared with the sample before it, stores the list as
     * results for sharing and passes it to createAdapter.
     */
    private fun buildResult(items: List<ExposureSample>): DayAdapter? {
        val rows = ArrayList<MutableMap<String, Any?>>()

        // Build list of rows
        items.forEachIndexed { index, sample ->
            val prev = items.getOrNull(index - 1)
            val next = items.getOrNull(index + 1)
            rows.add(
                buildRow(sample, index, prev, next)
            )
        }

        // results and listData are the same list object, so the dummy entries added below also end
        // up in the shared rows.
        results = rows

        // Layout + Placeholder injection
        val listData = rows.apply {
            fillPlaceholders(this)
        }

        val layout = R.layout.result_row_exposure_guide

        // The thirteen keys pair up by position with the thirteen view ids below; the shutter,
        // aperture and ISO views each receive three keys: text, colour and dummy text.
        val from = arrayOf(
            MapKeys.KeyNames.keyName,
            MapKeys.KeyNames.keyDateTime,
            MapKeys.KeyNames.keyMessage,
            MapKeys.KeyNames.keyDescription,
            MapKeys.KeyNames.keyShutterText,
            MapKeys.KeyNames.keyApertureText,
            MapKeys.KeyNames.keyIsoText,
            MapKeys.KeyNames.keyShutterColor,
            MapKeys.KeyNames.keyApertureColor,
            MapKeys.KeyNames.keyIsoColor,
            MapKeys.KeyNames.keyDummyShutter,
            MapKeys.KeyNames.keyDummyAperture,
            MapKeys.KeyNames.keyDummyIso,
        )

        val to = intArrayOf(
            R.id.text_name,
            R.id.text_datetime,
            R.id.text_message,
            R.id.text_description,
            R.id.text_shutter,
            R.id.text_aperture,
            R.id.text_iso,
            R.id.text_shutter,
            R.id.text_aperture,
            R.id.text_iso,
            R.id.text_shutter,
            R.id.text_aperture,
            R.id.text_iso,
        )

        return createAdapter(listData, layout, from, to)
    }

    private fun buildRow(item: ExposureSample, index: Int, prev: ExposureSample?, next: ExposureSample?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()

        // Row numbers are one-based, so the first sample shows 1.
        map[MapKeys.KeyNames.keyIndex] =
            StringUtils.formatNumber(index + 1) // index

        val tz = CalendarController.timeZone
        val timeUtil = DateTimeFormats

        // Time and date both use the calendar time zone, which must be non-null or the !! throws.
        val start = timeUtil.formatTime(VelnoTraApp.appContext, item.time, tz!!)
        val stop = timeUtil.formatDate(VelnoTraApp.appContext, item.time, tz)
        // The previous row's date, or null for the first row; the date appears below only when it
        // differs from this row's date, so the first row and the first row after midnight show
        // date and time, and the rest show the time alone.
        val eventStart = prev?.let {
            timeUtil.formatDate(VelnoTraApp.appContext, it.time, tz)
        }

        // Name
        map[MapKeys.KeyNames.keyName] = item.name.let { n ->
            if (n.isNullOrBlank()) {
                // A null or blank name is stored as emptyValue.
                MapKeys.KeyNames.emptyValue
            } else {
                item.name
            }
        }

        // Date time
        map[MapKeys.KeyNames.keyDateTime] = if (eventStart != stop) {
            "$stop $start"
        } else {
            start.toString()
        }
        map[MapKeys.KeyNames.keyTime] = item.time

        // EV
        map[MapKeys.KeyNames.keyEv] = item.ev

        // Raw exposure settings
        map[MapKeys.KeyNames.keyAperture] = item.exposure.aperture
        map[MapKeys.KeyNames.keyShutter] = item.exposure.shutterSpeed
        map[MapKeys.KeyNames.keyIso] = item.exposure.iso

        map[MapKeys.KeyNames.keyDescription] = item.description ?: MapKeys.KeyNames.emptyValue

        // Human-readable values
        map[MapKeys.KeyNames.keyEvText] = "EV ${StringUtils.formatEv(item.ev)}"
        map[MapKeys.KeyNames.keyApertureText] = StringUtils.formatAperture(item.exposure.aperture).toString()
        // Each colour marks a value as changed or unchanged against the previous row; the first
        // row always gets the changed colour.
        map[MapKeys.KeyNames.keyApertureColor] =
            when {
                prev == null -> 0xFFFF4081.toInt()
                item.exposure.aperture == prev.exposure.aperture -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        // The shutter speed is scaled by 1000 before formatting, both here and in the comparison
        // below.
        map[MapKeys.KeyNames.keyShutterText] = StringUtils.formatShutterSpeed(
            item.exposure.shutterSpeed * 1000.0,
        ).toString()
        map[MapKeys.KeyNames.keyShutterColor] =
            when {
                prev == null -> 0xFFFF4081.toInt()
                // Shutter speeds are compared by their formatted text, so two speeds that format
                // the same count as unchanged.
                StringUtils.formatShutterSpeed(
                    item.exposure.shutterSpeed * 1000.0,
                ).toString() ==
                        StringUtils.formatShutterSpeed(
                            prev.exposure.shutterSpeed * 1000.0,
                        ).toString() -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        map[MapKeys.KeyNames.keyIsoText] =
            "ISO ${StringUtils.formatIso(item.exposure.iso)}"
        map[MapKeys.KeyNames.keyIsoColor] =
            when {
                prev == null -> 0xFFFF4081.toInt()
                item.exposure.iso == prev.exposure.iso -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        // text message
        val amb = item.exposure.compensation
        // Requires a target camera location; the !! throws when none is set.
        val location = ShootState.targetCamera!!
        val moonAlt = moonCalculator().altitude(location.latitude, location.longitude, item.time)

        // The below-horizon note takes precedence over any compensation note.
        if (moonAlt < moonCalculator().horizon(location.latitude, location.longitude, item.time)) {
            map[MapKeys.KeyNames.keyMessage] =
                StringFormatter.format(this.getString(R.string.message_below_horizon), this.getString(R.string.text_moon))
        } else if (abs(amb) > 0.25) {
            // Compensation beyond 0.25 EV in either direction is reported: -0.5 picks the under
            // message with the magnitude 0.5 formatted, while exactly +0.25 gives no message.
            map[MapKeys.KeyNames.keyMessage] =
                StringFormatter.format(
                    this.getString(
                        if (amb < 0.0)
                            R.string.message_exposure_compensation_under
                        else
                            R.string.message_exposure_compensation_over
                    ),
                    StringUtils.formatEv(abs(amb))
                )
        } else {
            // With the moon up and compensation within 0.25 EV, the message is emptyValue.
            map[MapKeys.KeyNames.keyMessage] = MapKeys.KeyNames.emptyValue
        }

        return map
    }
}

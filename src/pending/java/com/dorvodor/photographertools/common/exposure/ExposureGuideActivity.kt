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
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import astronomy.moonCalculator

import com.solriza.ephemeris.shared.eclipse.LunarEclipseResult
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.list.BaseFilterListActivity

import export.PassTextBuilder

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listing.ItemAdapter

import model.DummyValues
import model.MoonPosition

import res.ColorRes
import res.LayoutIds
import res.MenuIds
import res.StringRes
import res.ViewIds

import state.PlanState

import support.DateFormatter
import support.Logger
import support.ScreenFlash

import text.MessageFormatter

import timezone.TimeZoneManager

import tools.EclipseCache
import tools.ExposurePlan
import tools.LocationResultType

import unnamed.ExposureCalculator
import unnamed.ExposureContext
import unnamed.ExposureSample
import unnamed.ExposureStop

import util.Calibration
import util.DateUtils

@Suppress("DEPRECATION")
class ExposureGuideActivity : BaseFilterListActivity() {
    private var highlightedIndex: Int? = null
    private var cachedItems: List<ExposureSample>? = null
    private var lastSource: List<ExposureStop>? = null
    private var lastSettings: ExposureContext? = null
    private var lastFlag: Boolean? = null
    private var lastOffset: Double? = null

    private val updateHandler = Handler(Looper.getMainLooper())

    private var bound: Boolean = false
    private var alertPoller: AlertPoller? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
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

    private val updateRunnable = object : Runnable {
        override fun run() {
            val adapter = getResultAdapter() ?: return
            val recyclerView = getRecyclerView() ?: return
            val currentTime = System.currentTimeMillis()
            var newHighlightedIndex: Int? = null
            val items = getItems()
            for (i in items.indices) {
                val start = items[i].time
                // The last row has no successor, so its window is open-ended and it stays
                // highlighted once reached.
                val end = items.getOrNull(i + 1)?.time ?: Long.MAX_VALUE
                if (currentTime in start until end) {
                    newHighlightedIndex = i
                    break
                }
            }
            // No row has started yet: highlight the first row during the final five seconds before
            // it begins, flashing at full intensity only in the last second.
            if (newHighlightedIndex == null && items.isNotEmpty()) {
                val nearestStop = items.first().time
                // Integer division truncates toward zero, so 5.9 s ahead gives 5 and 0.4 s ahead
                // gives 0, which falls outside the 1 until 6 window.
                val distanceSeconds = ((nearestStop - currentTime) / 1000).toInt()
                if (distanceSeconds in 1 until 6) {
                    newHighlightedIndex = 0
                    CoroutineScope(Dispatchers.Main).launch {
                        ScreenFlash.flash(intensity = if (distanceSeconds == 1) 1f else 0.1f)
                        adapter.notifyItemChanged(0)
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        val first = lm.findFirstVisibleItemPosition()
                        val last = lm.findLastVisibleItemPosition()
                        // Scrolls to the top unless the first row is already the first visible
                        // one; a negative last position means nothing is laid out yet.
                        if (first > 0 || last < 0) {
                            recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }

            // highlight the current row
            if (newHighlightedIndex != highlightedIndex) {
                // Clears the old highlight before drawing the new one so only one row is shown as
                // current.
                highlightedIndex?.let { adapter.notifyItemChanged(it) }
                newHighlightedIndex?.let { idx ->
                    adapter.notifyItemChanged(idx)
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val first = lm.findFirstVisibleItemPosition()
                    val last = lm.findLastVisibleItemPosition()
                    if (idx < first || idx > last) {
                        recyclerView.smoothScrollToPosition(idx)
                    }
                }
                highlightedIndex = newHighlightedIndex
            }

            // flash shortly before the next row starts
            newHighlightedIndex?.let { idx ->
                val stops = getItems()
                // With no next row the distance overflows when cast to Int, so the flash check
                // below is skipped for the last row.
                val nextStart = stops.getOrNull(idx + 1)?.time ?: Long.MAX_VALUE
                val distanceSeconds = ((nextStart - currentTime) / 1000).toInt()
                // Warns during the five seconds before the next row starts; the full-intensity
                // flash marks the final second.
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
                    // Rebinds the upcoming row so onBindRow can restyle it as its start
                    // approaches.
                    adapter.notifyItemChanged(nextIndex)
                }
            }

            // Re-posts itself every second until onDestroy removes the callback; an early return
            // above for a missing adapter or list ends the loop.
            updateHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Returns cached samples, recomputing only when the stops list, exposure context, alternate
     * mode or calibration offset changed since the last call. Returns an empty list when no stops
     * are set.
     */
    private fun getItems(): List<ExposureSample> {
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
            // A non-zero calibration offset is subtracted from each stop's value, e.g. a value of
            // 12.0 with offset 0.5 becomes 11.5; a zero offset reuses the source list unchanged.
            val workingSrc = if (offset == 0.0) src else src.map { e ->
                ExposureStop(e.event, e.target, e.value - offset)
            }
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
            // The unshifted source is remembered so the next comparison is against what
            // ExposurePlan holds, not the shifted copy.
            lastSource = src
            lastSettings = settings
            lastFlag = flag
            lastOffset = offset
        }
        // Non-null here because it was either already set or assigned just above.
        return cachedItems!!
    }

    /**
     * Fills the header's dummy columns with the widest expected values, matching the placeholders
     * injected into each row by fillPlaceholders.
     */
    protected open fun bindHeaderView(view: View) {
        view.findViewById<View>(ViewIds.dummy_ev)?.let { v ->
            (v as? TextView)?.text = "21.0"
        }
        view.findViewById<View>(ViewIds.dummy_aperture)?.let { v ->
            (v as? TextView)?.text = "f/129"
        }
        view.findViewById<View>(ViewIds.dummy_shutter)?.let { v ->
            (v as? TextView)?.text = "1/8000\""
        }
        view.findViewById<View>(ViewIds.dummy_iso)?.let { v ->
            (v as? TextView)?.text = "2048000"
        }
    }

    /**
     * Alert times are forwarded only while the poller service is bound; otherwise they are
     * dropped.
     */
    fun notifyAlertTimes(newTimes: List<Long>) {
        if (bound && alertPoller != null) {
            alertPoller?.setAlertTimes(newTimes)
            Logger.d("MainActivity", "Updated alert times: $newTimes")
        }
    }

    override fun createAdapter(): ItemAdapter? {
        // No adapter is created until a plan has stops.
        if (ExposurePlan.stops == null) return null
        val items = getItems()
        val times = items.map { sample -> sample.time }
        // Each sample's start time becomes an alert time for the bound service.
        notifyAlertTimes(times)
        return buildResult(items)
    }

    override fun getShareFileName(format: Int): String {
        val result = EclipseCache.result
        // The file name carries the eclipse maximum's date in the current time zone, e.g.
        // lunar_eclipse_2024_3_25_exposure_guide.csv.
        if (result is LunarEclipseResult && result.mMax != null) {
            val (year, month, day) = DateUtils.toYearMonthDay(result.mMax!!, TimeZoneManager.timeZoneID)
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
     * Rows are prepared before building the text, which reads them again afterwards.
     */
    override fun getShareText(format: Int): String? = if (getRows() == null) {
        null
    } else {
        prepareRows(getRows()!!)
        PassTextBuilder.build(getRows()!!, getColumnKeys(format), getHeaderNames(), format)
    }

    private fun getColumnKeys(format: Int): Array<String> {
        return when (format) {
            // Format 3 exports raw numeric values; every other format uses the formatted display
            // text.
            3 -> arrayOf(
                DummyValues.keyName,
                DummyValues.keyTime,
                DummyValues.keyEv,
                DummyValues.keyShutter,
                DummyValues.keyAperture,
                DummyValues.keyIso,
            )
            else -> arrayOf(
                DummyValues.keyName,
                DummyValues.keyDateTime,
                DummyValues.keyEvText,
                DummyValues.keyShutterText,
                DummyValues.keyApertureText,
                DummyValues.keyIsoText,
            )
        }
    }

    override fun getShareOptions(): Array<String> = arrayOf(
        getString(StringRes.button_share_as_ssv),
        getString(StringRes.button_share_as_csv),
        getString(StringRes.button_share_as_csv_file),
        getString(StringRes.button_share_as_csv_raw_file),
    )

    override fun getLayoutId(): Int = LayoutIds.list_exposure_guide

    override fun getScreenTitle(): String = getString(StringRes.title_exposure_guide)

    override fun onItemClick(itemPosition: Int, rowId: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_RESULT_INDEX", itemPosition) // Pass the item number as an extra
        returnIntent.putExtra("EXTRA_RESULT_TYPE", LocationResultType.Eclipses.ordinal)
        // Looks up by adapter position, assuming the list is unfiltered and unsorted so positions
        // match getItems.
        val eclipse = getItems()[itemPosition]
        returnIntent.putExtra("EXTRA_RESULT_VALUE", eclipse.time) // Pass the value as an extra
        setResult(RESULT_OK, returnIntent)
        finish() // Close the list activity
    }

    override fun onItemLongClick(itemPosition: Int, rowId:Int): Boolean {
        val returnIntent = Intent()
        // The long-click returns the mapped item index, while the sample is still looked up by raw
        // position.
        returnIntent.putExtra("EXTRA_RESULT_INDEX", getItemIndex(itemPosition)) // Pass the item number as an extra
        returnIntent.putExtra("EXTRA_RESULT_TYPE", LocationResultType.Eclipses.ordinal)
        val eclipse = getItems()[itemPosition]
        returnIntent.putExtra("EXTRA_RESULT_VALUE", eclipse.time) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_APERTURE", eclipse.exposure.aperture) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_SHUTTER", eclipse.exposure.shutterSpeed) // Pass the value as an extra
        returnIntent.putExtra("EXTRA_RESULT_ISO", eclipse.exposure.iso) // Pass the value as an extra
        setResult(RESULT_OK, returnIntent)
        finish() // Close the list activity
        return true
    }

    override fun onListReady() {
        // Kick off periodic updates
        updateHandler.post(updateRunnable)

        CoroutineScope(Dispatchers.Main).launch {
            ScreenFlash.flash(intensity = 0.1f)
        }
    }

    override fun setupHeader() {
        val header = layoutInflater.inflate(LayoutIds.result_header_exposure_guide, null)
        header?.let {
            bindHeaderView(it)
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
        actionBar.subtitle = MessageFormatter.format(getString(StringRes.concat_colon), StringUtils.formatFocalLength(PlanState.focalLength), getString(StringRes.label_focal_length))
    }

    override fun initFilter() {}

    override fun initSort() {}

    override fun onBindRow(holder: RecyclerView.ViewHolder, index: Int) {
        val next = getItems().getOrNull(index + 1)
        if (next != null) {
            val start = next.time
            val end = getItems()[index].time
            val currentTime = System.currentTimeMillis()
            // Colors the row whose time has passed while the next row has not yet started; the
            // last row never gets this background here.
            if (end <= currentTime && currentTime <= start) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        ContextCompat.getColor(holder.itemView.context, ColorRes.green_500),
                        ContextCompat.getColor(holder.itemView.context, ColorRes.green_700)
                    )
                ).apply {
                    cornerRadius = 16f
                }

                holder.itemView.background = gradient
            }
        }
    }

    override fun applyFilter() {}

    override fun applySort() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Settings may have changed, so the main screen and this list are both refreshed; getItems
        // recomputes if the exposure context changed.
        if (MainActivity.isInitialized) MainActivity.instance.refresh()
        refreshList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.result_exposure_guide, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating runnable so it does not outlive the activity.
        updateHandler.removeCallbacks(updateRunnable)
        if (bound) {
            unbindService(connection)
            bound = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.menu_setting) {
            val intent = Intent(this, PrefActivity::class.java)
            intent.putExtra("Category", 8)
            startActivityForResult(intent, 1003)
        } else if (item.itemId == ViewIds.menu_reminder) {
            Logger.d("AlertPoller", "Add reminder")
            val intent = Intent(this, AlertPoller::class.java)
            // The reminder item toggles: a bound poller is stopped, otherwise it is started with
            // every sample time.
            if (bound && alertPoller != null) {
                Logger.d("AlertPoller", "stopService")
                stopService(intent)
            } else {
                val stops = getItems()
                val alertTimes = mutableListOf<Long>()
                for (stop in stops) {
                    alertTimes.add(stop.time)
                }
                intent.putExtra("alertTimes", alertTimes.toLongArray())
                // Binding with flags 0 attaches to the already-started service without creating
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Logger.d("AlertPoller", "startForegroundService")
                    startForegroundService(intent)
                    bindService(Intent(this, AlertPoller::class.java), connection, 0)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    askPermission(2000, {
                            Logger.d("AlertPoller", "startService")
                            startService(intent)
                            bindService(Intent(this, AlertPoller::class.java), connection, 0)
                        }, Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getHeaderNames(): Array<String> = arrayOf(
        getString(StringRes.header_item_name),
        getString(StringRes.header_time),
        getString(StringRes.header_ev),
        getString(StringRes.header_shutter_speed),
        getString(StringRes.header_aperture),
        getString(StringRes.header_iso)
    )

    /**
     * Every row receives the same widest-case strings so invisible placeholder text can size the
     * columns consistently.
     */
    private fun fillPlaceholders(rows: MutableList<MutableMap<String, Any?>>) {
        val evPlaceholder = DummyValues.dummyPrefix + "21.0"
        val apertureHolder = DummyValues.dummyPrefix + "f/129"
        val shutterHolder = DummyValues.dummyPrefix + "1/8000\""
        val isoHolder = DummyValues.dummyPrefix + "2048000"

        rows.forEach { row ->
            row[DummyValues.keyDummyEv] = evPlaceholder
            row[DummyValues.keyDummyAperture] = apertureHolder
            row[DummyValues.keyDummyIso] = isoHolder
            row[DummyValues.keyDummyShutter] = shutterHolder
        }
    }

    private fun buildResult(items: List<ExposureSample>): ItemAdapter? {
        val rows = ArrayList<MutableMap<String, Any?>>()

        // Build list of rows
        items.forEachIndexed { index, sample ->
            val prev = items.getOrNull(index - 1)
            val next = items.getOrNull(index + 1)
            rows.add(
                buildRow(sample, index, prev, next)
            )
        }

        setRows(rows)

        // Layout + Placeholder injection
        val listData = getRows()!!.apply {
            fillPlaceholders(this)
        }

        val layout = LayoutIds.result_row_exposure_guide

        val from = arrayOf(
            DummyValues.keyName,
            DummyValues.keyDateTime,
            DummyValues.keyMessage,
            DummyValues.keyDescription,
            DummyValues.keyShutterText,
            DummyValues.keyApertureText,
            DummyValues.keyIsoText,
            DummyValues.keyShutterColor,
            DummyValues.keyApertureColor,
            DummyValues.keyIsoColor,
            DummyValues.keyDummyShutter,
            DummyValues.keyDummyAperture,
            DummyValues.keyDummyIso,
        )

        // Each of shutter, aperture and ISO views is bound three times, in order, to text, color
        // and placeholder, so the from and to arrays must stay aligned index by index.
        val to = intArrayOf(
            ViewIds.text_name,
            ViewIds.text_datetime,
            ViewIds.text_message,
            ViewIds.text_description,
            ViewIds.text_shutter,
            ViewIds.text_aperture,
            ViewIds.text_iso,
            ViewIds.text_shutter,
            ViewIds.text_aperture,
            ViewIds.text_iso,
            ViewIds.text_shutter,
            ViewIds.text_aperture,
            ViewIds.text_iso,
        )

        return newListAdapter(listData, layout, from, to)
    }

    /**
     * Builds one display/export row; prev drives the change colors and the date prefix, and next
     * is not read.
     */
    private fun buildRow(item: ExposureSample, index: Int, prev: ExposureSample?, next: ExposureSample?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()

        map[DummyValues.keyIndex] =
            StringUtils.formatNumber(index + 1) // index

        val tz = TimeZoneManager.timeZone
        val timeUtil = DateFormatter

        // Requires a current time zone; a null zone throws here.
        val start = timeUtil.formatTime(VelnoTraApp.appContext, item.time, tz!!)
        val stop = timeUtil.formatDate(VelnoTraApp.appContext, item.time, tz)
        val eventStart = prev?.let {
            timeUtil.formatDate(VelnoTraApp.appContext, it.time, tz)
        }

        // Name
        map[DummyValues.keyName] = item.name.let { n ->
            if (n.isNullOrBlank()) {
                DummyValues.emptyValue
            } else {
                item.name
            }
        }

        // Date time
        map[DummyValues.keyDateTime] = if (eventStart != stop) {
            "$stop $start"
        } else {
            start.toString()
        }
        map[DummyValues.keyTime] = item.time

        // EV
        map[DummyValues.keyEv] = item.ev

        // Raw exposure settings
        map[DummyValues.keyAperture] = item.exposure.aperture
        map[DummyValues.keyShutter] = item.exposure.shutterSpeed
        map[DummyValues.keyIso] = item.exposure.iso

        map[DummyValues.keyDescription] = item.description ?: DummyValues.emptyValue

        // Human-readable values
        map[DummyValues.keyEvText] = "EV ${StringUtils.formatEv(item.ev)}"
        map[DummyValues.keyApertureText] = StringUtils.formatAperture(item.exposure.aperture).toString()
        map[DummyValues.keyApertureColor] =
            when {
                // The first row has nothing to compare with, so all its settings are marked as
                // changed.
                prev == null -> 0xFFFF4081.toInt()
                item.exposure.aperture == prev.exposure.aperture -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        map[DummyValues.keyShutterText] = StringUtils.formatShutterSpeed(
            item.exposure.shutterSpeed * 1000.0,
        ).toString()
        map[DummyValues.keyShutterColor] =
            when {
                prev == null -> 0xFFFF4081.toInt()
                // Shutter speeds are compared by their formatted text, so values that display the
                // same count as unchanged.
                StringUtils.formatShutterSpeed(
                    item.exposure.shutterSpeed * 1000.0,
                ).toString() ==
                        StringUtils.formatShutterSpeed(
                            prev.exposure.shutterSpeed * 1000.0,
                        ).toString() -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        map[DummyValues.keyIsoText] =
            "ISO ${StringUtils.formatIso(item.exposure.iso)}"
        map[DummyValues.keyIsoColor] =
            when {
                prev == null -> 0xFFFF4081.toInt()
                item.exposure.iso == prev.exposure.iso -> 0xFFBBBBBB.toInt() // unchanged
                else -> 0xFFFF4081.toInt()                  // changed
            }

        // text message
        val amb = item.exposure.compensation
        val location = PlanState.location
        val moonAlt = moonCalculator().position(location.latitude, location.longitude, item.time).altitude

        // A moon below the horizon overrides any compensation message.
        if (moonAlt < MoonPosition.horizonAltitude) {
            map[DummyValues.keyMessage] =
                MessageFormatter.format(this.getString(StringRes.message_below_horizon), this.getString(StringRes.text_moon))
        } else if (abs(amb) > 0.25) {
            map[DummyValues.keyMessage] =
                MessageFormatter.format(
                    this.getString(
                        if (amb < 0.0)
                            StringRes.message_exposure_compensation_under
                        else
                            StringRes.message_exposure_compensation_over
                    ),
                    StringUtils.formatEv(abs(amb))
                )
        } else {
            map[DummyValues.keyMessage] = DummyValues.emptyValue
        }

        return map
    }
}

/*
 * Hosts a result-list screen. onCreate sets the subclass layout and toolbar, builds the filter
 * buttons, the RecyclerView and the action bar, then calls setupExtras, setupResultHeader and
 * applyFilterState in that order before scrolling. Subclasses turn row maps into items with
 * createAdapter and hand the wrapped FastAdapter to setupAdapter. A long press returns the row's
 * mapped index and the caller's result type to the launching activity and closes the screen; back
 * returns a cancelled result. Sharing offers two formats and passes the choice to the subclass's
 * getShareText.
 */
package com.dorvodor.photographertools.common.list

import adapters.DayAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.ShareUtils
import astro.MapKeys
import com.mikepenz.fastadapter.FastAdapter
import scroll.ResultItem
import app.calendar.CalendarController
import ui.ActivityHelper

abstract class BaseListActivity : BaseActivity() {

    /**
     * The row maps currently shown, set by the subclass on each load and extended in place by
     * formatResults. Null until the first load.
     */
    protected var results: List<MutableMap<String, Any?>>? = null
    /**
     * The row count shown in the title. AlignmentListActivity treats -1 as unknown.
     */
    protected var resultCount: Int = 0
    /**
     * -1 means no saved position. onCreate uses it only when the intent carries no
     * EXTRA_RESULT_INDEX, and only if it was set before that point, for example from one of the
     * setup hooks.
     */
    private var scrollPosition: Int = -1

    /**
     * formatResults writes keys made by appending this suffix, and share columns read them back.
     */
    protected val rawSuffix = "_RAW"
    private lateinit var recyclerView: RecyclerView

    protected abstract val layoutId: Int

    protected abstract fun getShareText(position: Int): String?

    protected fun createAdapter(
        results: List<Map<String, Any?>>,
        resId: Int,
        from: Array<String>,
        to: IntArray
    ): DayAdapter {
        // Makes one ResultItem per map, in list order, all with the same layout and key-to-view
        // mapping. An empty list gives an empty adapter.
        val adapter = DayAdapter()
        for (i in results.indices) {
            val map = results[i]
            adapter.add(ResultItem(resId, from, to, map))
        }
        return adapter
    }

    /**
     * Turns an adapter position into the index returned to the caller on long press. By default
     * the two are the same.
     */
    protected open fun mapPosition(pos: Int): Int = pos

    /** A tap on the row at position (its item's id); lists that act on a tap take it here. */
    protected open fun onItemSelected(position: Int, id: Int) {
    }

    protected fun setScrollPosition(pos: Int) {
        scrollPosition = pos
    }

    /**
     * Adds date, time and raw-suffixed text columns for sharing; a missing key, or one that holds
     * text rather than a number (the eclipse rows' azimuth and altitude texts), leaves its column
     * absent.
     */
    protected fun formatResults(results: List<MutableMap<String, Any?>>) {
        // One calendar is reused for every row, so each time is formatted right after timeInMillis
        // is set.
        val c = CalendarController.now()
        val d = VelnoTraApp.dataAccess!!
        results.forEach { eachValue ->
            val keys = MapKeys.KeyNames
            if (eachValue.containsKey(keys.timestampKey)) {
                // This hard cast throws if timestampKey is present but holds null or a non-Long
                // value, unlike the safe casts below.
                c.timeInMillis = eachValue[keys.timestampKey] as Long
                val dateFormat = android.text.format.DateFormat.getDateFormat(d).apply { timeZone = CalendarController.timeZone }
                eachValue[keys.dateKey] = dateFormat.format(c.time)
                // This overwrites timeKey with text, so the Long check below skips these rows.
                eachValue[keys.timeKey] = DateTimeFormats.formatTimeOfDayCalendar(d, c)
            }
            // The result lists' rows (finder, sequence, Milky Way, tide) hold their time in millis.
            (eachValue[keys.timeKey] as? Long)?.let {
                c.timeInMillis = it
                eachValue[keys.dateHeader] = DateTimeFormats.formatLocalDate(d, c)
                eachValue[keys.timeHeader] = DateTimeFormats.formatTimeShortCalendar(d, c)
            }
            (eachValue[keys.elevationKey] as? Number)?.let {
                eachValue[keys.elevationText + rawSuffix] =
                    StringUtils.formatFloatPrecision(it.toFloat())
                // The elevation display column gets the same raw text as the elevation column.
                eachValue[keys.elevationDisplay + rawSuffix] = eachValue[keys.elevationText + rawSuffix]
            }
            (eachValue[keys.azimuth] as? Number)?.let {
                eachValue[keys.azimuthText + rawSuffix] = StringUtils.formatFloatPrecision(it.toFloat())
            }
            (eachValue[keys.sunElevation] as? Number)?.let {
                eachValue[keys.sunElevationText + rawSuffix] = StringUtils.formatFloatSigned(it.toFloat())
            }
            (eachValue[keys.moonPhase] as? Number)?.let {
                // The phase is passed through cosinePercent before formatting, so the share shows
                // that percent, not the stored number.
                eachValue[keys.moonPhaseText + rawSuffix] = StringUtils.formatPrecision(StringUtils.cosinePercent(it.toDouble()))
            }
            (eachValue[keys.altitudeKey] as? Number)?.let {
                eachValue[keys.altitudeText + rawSuffix] =
                    StringUtils.formatFloatSigned(it.toFloat())
            }
            (eachValue[keys.distanceRawKey] as? Number)?.let {
                eachValue[keys.distanceTextPlain + rawSuffix] =
                    StringUtils.formatFloatPrecision(it.toFloat())
            }
            (eachValue[keys.heightKey] as? Number)?.let {
                eachValue[keys.heightText + rawSuffix] =
                    StringUtils.formatHeight(it.toDouble())
            }
        }
    }

    /**
     * Must run after onCreate has assigned recyclerView, or the lateinit access throws. Calls
     * through applyFilterState meet this.
     */
    protected fun setupAdapter(adapter: FastAdapter<ResultItem>) {
        recyclerView.adapter = adapter
        // Read once per setup and returned unchanged with the long-press result.
        val resultType = intent.getIntExtra("EXTRA_RESULT_TYPE", 0)

        // Returning false leaves the click unconsumed, while the long press below returns true.
        adapter.onClickListener = { _, _, item, position ->
            onItemSelected(position, item.identifier.toInt())
            false
        }
        adapter.onLongClickListener = { v, adapter, item, position ->
            val intent = Intent().apply {
                putExtra("EXTRA_RESULT_INDEX", mapPosition(position))
                putExtra("EXTRA_RESULT_TYPE", resultType)
            }
            this@BaseListActivity.setResult(Activity.RESULT_OK, intent)
            this@BaseListActivity.finish()
            true
        }
    }

    /**
     * Back reports RESULT_CANCELED, so the caller can tell it apart from a long-press pick.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setSupportActionBar(findViewById<Toolbar>(ViewIdConstants.toolbar))
        val helper = ActivityHelper()
        helper.attachTo(this).start()

        // The filter buttons exist before the list does; refreshList runs later, from
        // applyFilterState.
        setupFilterButtons()

        recyclerView = findViewById(ViewIdConstants.list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()

        supportActionBar?.let { actionBar ->
            setupActionBar(actionBar)
            val subtitle = intent.getStringExtra("EXTRA_SUB_TITLE")
            if (subtitle != null) {
                actionBar.subtitle = subtitle
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        setupExtras()
        setupResultHeader()

        applyFilterState()

        // An index from the intent wins over a saved scroll position. -1 in either means none.
        val index = intent.getIntExtra("EXTRA_RESULT_INDEX", -1)
        if (index != -1) {
            recyclerView.scrollToPosition(index)
        } else if (scrollPosition != -1) {
            recyclerView.scrollToPosition(scrollPosition)
        }
    }

    protected abstract fun applyFilterState()

    protected abstract fun setupFilterButtons()

    protected abstract fun setupExtras()

    protected abstract fun setupResultHeader()

    protected abstract fun setupActionBar(actionBar: ActionBar)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home behaves like back and returns a cancelled result.
            android.R.id.home -> onBackPressed()
            ViewIdConstants.menu_share -> {
                // Offers the two share formats. The value the dialog hands back is forwarded to
                // showResult as is.
                Dialogs.showItemsWithNegative(
                    this,
                    arrayOf(getString(StringResourceIds.button_share_as_ssv), getString(StringResourceIds.button_share_as_csv)),
                    StringResourceIds.action_share,
                    { shareType -> showResult(this, shareType) },
                    StringResourceIds.action_cancel)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    protected abstract fun buildItems(): DayAdapter?

    companion object {
        // Nothing is shared when the subclass returns null or an empty string.
        private fun showResult(activity: BaseListActivity, type: Int) {
            val text = activity.getShareText(type)
            if (text != null && text.isNotEmpty()) {
                ShareUtils.shareText(activity, text)
            }
        }
    }
}

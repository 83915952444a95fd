/*
 * Shows a scrolling list of sky events for the current target location and lets the user select
 * some of them and share them as text. setupViews puts a FastAdapter over a DayAdapter and
 * attaches an InfiniteCalendarScrollListener subclass, which fills the list day by day from
 * SkyEventCalculator and keeps only the enabled event types. Taps either open an event or, once a
 * selection exists, toggle it in the selectedEvents set, which also drives a support ActionMode
 * whose share item builds the text. bindView must run first, since it builds the list and
 * registers the location and calendar listeners, and release unregisters them. Reloads are centred
 * on CalendarController.now(), and most reactions to outside changes are posted with a 500 ms
 * delay.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.DateListener
import app.calendar.CalendarController
import app.calendar.scroll.EventItem
import app.calendar.adapter.DayAdapter
import app.calendar.scroll.InfiniteCalendarScrollListener
import app.camera.DateUtils
import app.common.AppHelper
import app.common.ShareUtils
import app.ephemeris.EphemerisEvent
import app.ephemeris.EphemerisEventBase
import app.ephemeris.SkyEventCalculator
import app.ephemeris.SolarState
import app.geo.LatLng2
import app.minezo.LocationManager2
import app.minezo.LocationOrigin
import app.minezo.LocationObserver
import app.minezo.TextFormatter
import app.overlay.ShootState
import app.resources4.CalendarMapper
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import com.dorvodor.photographertools.common.controls.PressListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.util.Arrays
import java.util.Calendar

/**
 * Owns one event list screen for the given activity; every method that uses the list, the adapters
 * or the scroll listener needs bindView to have run.
 */
class EventsView(private val mMainActivity: MainActivity) {
    /**
     * Set in bindView; while it is null, isViewVisible returns false, so the location and calendar
     * callbacks do nothing.
     */
    private var rootView: View? = null
    private lateinit var mRecyclerView: RecyclerView
    private var adapter: DayAdapter? = null
    /**
     * Created in setupViews and used with non-null assertions in every reload, jump and scroll
     * helper.
     */
    private var scrollListener: InfiniteCalendarScrollListener? = null
    /**
     * Non-null while the selection action mode is shown; together with selectedEvents it decides
     * whether a tap opens an event or toggles its selection.
     */
    private var actionMode: ActionMode? = null
    private var listAdapter: FastAdapter<EventItem>? = null
    private var locationCallback: LocationObserver? = null
    private var dateCallback: DateListener? = null

    /**
     * Current selection, kept as a hash set so an event added twice counts once; it is cleared
     * when the action mode is destroyed, on a location reload, and when the calendar turns visible
     * with no action mode.
     */
    private val selectedEvents: MutableSet<EphemerisEventBase> = HashSet()

    /**
     * The item must carry an event, because the non-null assertion throws otherwise.
     */
    private fun openEventItem(item: EventItem) {
        val event = item.event!!
        CalendarController.selectEvent(event)
    }
    /**
     * Does nothing when warnIfClockLocked returns true; otherwise the event is selected inside the
     * activity's ephemeris transaction.
     */
    private fun openEvent(item: EventItem) {
        if (mMainActivity.warnIfClockLocked()) return
        mMainActivity.runWithEphemerisTransaction {
            openEventItem(item)
        }
    }

    /**
     * Rebuilds the window around now, asking for more than 20 events on each side, then moves to
     * the first upcoming event.
     */
    private fun reloadEvents() {
        scrollListener!!.loadRange(adapter!!, CalendarController.now(), 20)
        scrollToCurrentEvent()
    }

    /**
     * Removes the scroll listener before jumping, so the scroll from scrollToPosition is not
     * reported to it; the listener is added back 500 ms later.
     */
    private fun scrollToCurrentEvent() {
        mRecyclerView.removeOnScrollListener(scrollListener!!)

        val now = CalendarController.now()
        val count = adapter!!.adapterItemCount
        for (i in 0..<count) {
            val item = adapter!!.getAdapterItem(i) as EventItem
            // A plain event counts only through its own time; one with a null time is skipped.
            if (item.event !is EphemerisEvent) {
                if (item.event!!.timeMillis != null && item.event!!.timeMillis!! > now.timeInMillis) {
                    mRecyclerView.scrollToPosition(i)
                    break
                }
                continue
            }
            val event = item.event as EphemerisEvent
            // a ranged event counts as current if either its start or its end is still ahead
            if (event.startPoint != null && event.startPoint!!.timeMillis != null && event.startPoint!!.timeMillis!! > now.timeInMillis) {
                mRecyclerView.scrollToPosition(i)
                break
            } else if (event.endPoint != null && event.endPoint!!.timeMillis != null && event.endPoint!!.timeMillis!! > now.timeInMillis) {
                mRecyclerView.scrollToPosition(i)
                break
            }
        }

        // Posted on the current thread's looper; if no event lies ahead, the list stays where it
        // was and only the listener is reattached.
        Handler().postDelayed({ reattachScrollListener() }, 500)
    }

    /**
     * Removing first keeps the listener from being registered twice when it was already attached.
     */
    private fun reattachScrollListener() {
        mRecyclerView.removeOnScrollListener(scrollListener!!)
        mRecyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Looks at the first item past the visible ones, for example first visible 10 plus visible
     * count 6 gives index 16, and returns when that lies outside the list.
     */
    private fun jumpToNextDay() {
        val index = scrollListener!!.firstVisiblePosition + scrollListener!!.visibleCount
        if (index < 0 || index >= adapter!!.adapterItemCount) return

        val event = (adapter!!.getAdapterItem(index) as EventItem).event!!
        // Takes that event's day in the calendar time zone, then moves to the next day with hour,
        // minute and second set to their minimum; milliseconds keep their old value.
        val nextDay = DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneID)!!
        nextDay.add(Calendar.DAY_OF_YEAR, 1)
        nextDay.set(Calendar.HOUR_OF_DAY, nextDay.getActualMinimum(Calendar.HOUR_OF_DAY))
        nextDay.set(Calendar.MINUTE, nextDay.getActualMinimum(Calendar.MINUTE))
        nextDay.set(Calendar.SECOND, nextDay.getActualMinimum(Calendar.SECOND))

        // The listener gets a clone, so any change it makes cannot move nextDay, which the scroll
        // lambda reads later.
        scrollListener!!.scheduleAfter(nextDay.clone() as Calendar) {
            scrollAfterLoadNext(nextDay)
        }
    }

    /**
     * Scrolls to the first item whose time is strictly after cal; with no such item, nothing
     * moves. Every item's event and time must be non-null.
     */
    private fun scrollAfterLoadNext(cal: Calendar) {
        val count = adapter!!.adapterItemCount
        for (i in 0..<count) {
            val event = (adapter!!.getAdapterItem(i) as EventItem).event!!
            if (event.timeMillis!! > cal.timeInMillis) {
                mRecyclerView.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * Mirrors jumpToNextDay, but starts from the first visible item and moves to the previous day.
     */
    private fun jumpToPreviousDay() {
        val index = scrollListener!!.firstVisiblePosition
        if (index < 0 || index >= adapter!!.adapterItemCount) return

        val event = (adapter!!.getAdapterItem(index) as EventItem).event!!
        val prevDay = DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneID)!!
        prevDay.add(Calendar.DAY_OF_YEAR, -1)
        prevDay.set(Calendar.HOUR_OF_DAY, prevDay.getActualMinimum(Calendar.HOUR_OF_DAY))
        prevDay.set(Calendar.MINUTE, prevDay.getActualMinimum(Calendar.MINUTE))
        prevDay.set(Calendar.SECOND, prevDay.getActualMinimum(Calendar.SECOND))

        scrollListener!!.scheduleBefore(prevDay.clone() as Calendar) {
            scrollAfterLoadPrev(prevDay)
        }
    }

    /**
     * Same search as scrollAfterLoadNext: the first item strictly after the previous day's start.
     */
    private fun scrollAfterLoadPrev(cal: Calendar) {

        val count = adapter!!.adapterItemCount
        for (i in 0..<count) {
            val event = (adapter!!.getAdapterItem(i) as EventItem).event!!
            if (event.timeMillis!! > cal.timeInMillis) {
                mRecyclerView.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * Returns true only when no action mode is open and nothing is selected, in which case it
     * opens the event; otherwise it toggles the event, refreshes all rows and the title, and
     * returns false.
     */
    private fun toggleSelection(item: EventItem): Boolean {
        if (actionMode == null && selectedEvents.size == 0) {
            openEvent(item)
            return true
        }

        if (selectedEvents.contains(item.event)) {
            deselectEvent(item.event!!)
        } else {
            selectEvent(item.event!!)
        }
        listAdapter!!.notifyAdapterDataSetChanged()
        // Finishes the action mode when the toggle left the selection empty.
        updateActionModeTitle()
        return false
    }

    /**
     * Location changes clear the selection and reload; turning the calendar off reloads only with
     * no action mode; a visibility change reloads and, when turning visible with no action mode,
     * clears the selection first. Each reload runs only while the view is visible and is posted
     * 500 ms later.
     */
    private fun registerListeners() {
        locationCallback = object : LocationObserver {
            override fun onLocation(latLng: LatLng2, locationSource: LocationOrigin) {
                if (isViewVisible()) {
                    Handler().postDelayed({ clearAndLoad() }, 500)
                }
            }
        }
        // The same instance is kept in the field so release can remove it.
        LocationManager2.addCallback(locationCallback!!)

        dateCallback = object : DateListener {
            override fun onEnabledChanged(enabled: Boolean) {
                if (isViewVisible() && !enabled) {
                    Handler().postDelayed({ loadIfNoActionMode() }, 500)
                }
            }

            override fun onVisibilityChanged(visible: Boolean) {
                if (isViewVisible()) {
                    if (visible && actionMode == null) {
                        selectedEvents.clear()
                    }

                    Handler().postDelayed({ reloadEvents() }, 500)
                }
            }
        }
        CalendarController.addCallback(dateCallback)
    }

    /** The screen is destroyed: its list no longer follows the location and the calendar. */
    fun release() {
        LocationManager2.removeCallback(locationCallback)
        CalendarController.removeCallback(dateCallback)
    }

    /**
     * Unlike reloadEvents, this does not scroll to the current event after loading.
     */
    private fun clearAndLoad() {
        selectedEvents.clear()
        scrollListener!!.loadRange(adapter!!, CalendarController.now(), 20)
    }

    private fun loadIfNoActionMode() {
        if (actionMode == null) {
            clearAndLoad()
        }
    }

    /**
     * mRecyclerView must be set before configureAdapter, which assigns the adapter to it.
     */
    private fun setupViews(view: View) {
        adapter = DayAdapter()
        mRecyclerView = view.findViewById<RecyclerView>(ViewIdConstants.event_list)!!
        mRecyclerView.visibility = View.VISIBLE

        mRecyclerView.layoutManager = LinearLayoutManager(mMainActivity)

        listAdapter = FastAdapter.with(adapter!!)
        configureAdapter(listAdapter!!)

        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // New items fade in over 500 ms.
        mRecyclerView.itemAnimator!!.addDuration = 500

        scrollListener = object : InfiniteCalendarScrollListener(adapter) {
            override fun onDateChanged(day: Calendar) {
            }

            // Walks forward from calendar, which it moves in place, one day at a time until more
            // than min events are seen, and returns the number of days visited. With min 20 and
            // days holding 8, 9 and 7 events, the total reaches 24 after the third day, so it
            // returns 3.
            override fun loadAfter(
                adapter: DayAdapter,
                calendar: Calendar,
                min: Int
            ): Int {
                var count = 0

                val location: LatLng2? = ShootState.instance.targetForMode
                // With no target location, nothing is loaded and 0 days are reported.
                if (location == null) return count

                val items: MutableList<EventItem> = mutableListOf()
                var eventCount = 0
                while (true) {
                    val events = SkyEventCalculator.eventsForDay(location, calendar.timeInMillis)
                    // A null day adds no items and counts as zero events.
                    if (events != null) {
                        for (event in events) {
                            if (SkyEventCalculator.isEventEnabled(event.eventType)) {
                                items.add(EventItem().also {
                                    it.event = event
                                    it.activity = mMainActivity
                                })
                            }
                        }
                    }

                    // Each visited day is recorded, so loadRange can tell later whether a start
                    // day is already in the list.
                    pendingKeys.add(CalendarMapper.toDateInfo(calendar))
                    count++
                    eventCount += events?.size ?: 0
                    // The count includes events of disabled types, so fewer than min items may be
                    // added.
                    if (eventCount > min) {
                        // All gathered items are appended to the end of the list in one batch.
                        adapter.add(items)
                        return count
                    }

                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            // Clears the list and the day keys when the target location differs from the one held
            // in the listener's callback field, or that field is null. It then rebuilds only when
            // the start day is not among pendingKeys. On a rebuild it returns the day counts
            // loaded before and after; otherwise it just refreshes the rows and returns null.
            override fun loadRange(
                adapter: DayAdapter,
                calendar: Calendar,
                min: Int
            ): IntArray? {
                val location: LatLng2? = ShootState.instance.targetForMode
                if (callback == null || callback != location) {
                    pendingKeys.clear()
                    cachedKeys.clear()
                    callback = location
                    this@EventsView.adapter!!.clear()
                }
                cachedKeys.clear()
                val key = CalendarMapper.toDateInfo(calendar)
                if (!pendingKeys.contains(key)) {
                    callback = location
                    if (!pendingKeys.contains(key)) {
                        this@EventsView.adapter!!.clear()
                        pendingKeys.clear()
                        pendingKeys.add(key)
                        // The start day's enabled events go in first, so the before and after
                        // loads place their items around them.
                        val events = SkyEventCalculator.eventsForDay(location, calendar.timeInMillis)
                        if (events != null) {
                            val items: MutableList<EventItem> = mutableListOf()
                            for (event in events) {
                                if (SkyEventCalculator.isEventEnabled(event.eventType)) {
                                    items.add(EventItem().also {
                                        it.event = event
                                        it.activity = mMainActivity
                                    })
                                }
                            }

                            adapter.add(items)
                        }
                        pendingKeys.add(key)
                        // Index 0 holds the days loaded before the start day, index 1 those loaded
                        // after it.
                        val bufferCount = IntArray(2)
                        // Clones keep calendar unchanged, because the two loaders move the date
                        // they are given.
                        val prevDay = calendar.clone() as Calendar
                        prevDay.add(Calendar.DAY_OF_YEAR, -1)
                        bufferCount[0] = loadBefore(adapter, prevDay, min)
                        val nextDay = calendar.clone() as Calendar
                        nextDay.add(Calendar.DAY_OF_YEAR, 1)
                        bufferCount[1] = loadAfter(adapter, nextDay, min)
                        return bufferCount
                    } else {
                        // Need to notify adapter!
                        notifyAdapterChanged()
                    }
                } else {
                    // Need to notify adapter!
                    notifyAdapterChanged()
                }

                return null
            }

            // Mirrors loadAfter going back in time: each day's events are walked from last to
            // first and inserted at index 0, so the batch stays in time order. For example, a day
            // with A, B and C yields C, then B before it, then A, giving A, B, C.
            override fun loadBefore(
                adapter: DayAdapter,
                calendar: Calendar,
                min: Int
            ): Int {
                var count = 0

                val location: LatLng2? = ShootState.instance.targetForMode
                if (location == null) return count

                val items: MutableList<EventItem> = mutableListOf()
                var eventCount = 0

                while (true) {
                    val events = SkyEventCalculator.eventsForDay(location, calendar.timeInMillis)
                    if (events != null) {
                        for (i in events.size - 1 downTo 0) {
                            val event = events[i]
                            if (SkyEventCalculator.isEventEnabled(event.eventType)) {
                                items.add(0, EventItem().also {
                                    it.event = event
                                    it.activity = mMainActivity
                                })
                            }
                        }
                    }

                    pendingKeys.add(CalendarMapper.toDateInfo(calendar))
                    count++
                    eventCount += events?.size ?: 0
                    if (eventCount > min) {
                        // The whole batch goes to the top of the list, ahead of the days already
                        // shown.
                        adapter.add(0, items)
                        return count
                    }

                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                }
            }

            // Here this only fades the up and down control, which is found in the view given to
            // setupViews.
            override fun cancelPendingLoads() {
                mMainActivity.fade(view.findViewById(ViewIdConstants.view_up_down))
            }
        }
        mRecyclerView.addOnScrollListener(scrollListener!!)

        val buttonDown = view.findViewById<View>(ViewIdConstants.button_down)
        val buttonUp = view.findViewById<View>(ViewIdConstants.button_up)

        buttonDown.setOnClickListener { v: View -> this.onDownClick(v) }
        buttonDown.setOnLongClickListener { v: View -> this.onDownLongClick(v) }

        buttonUp.setOnClickListener { v: View -> this.onUpClick(v) }
        buttonUp.setOnLongClickListener { v: View -> this.onUpLongClick(v) }

        // Each button gets its own PressListener for touch feedback, on top of the click handlers.
        buttonDown.setOnTouchListener(PressListener())
        buttonUp.setOnTouchListener(PressListener())

        val buttonNow: View = view.findViewById(ViewIdConstants.button_now)
        buttonNow.setOnClickListener { v: View -> this.onNowClick(v) }
    }

    /**
     * Jumps a day ahead and fades the button's parent.
     */
    private fun onDownClick(view: View) {
        jumpToNextDay()
        val root = view.parent as View
        mMainActivity.fade(root)
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private fun onDownLongClick(it: View?): Boolean {
        jumpToNextDay()
        return true
    }

    private fun onUpClick(view: View) {
        jumpToPreviousDay()
        val root = view.parent as View
        mMainActivity.fade(root)
    }

    private fun onUpLongClick(view: View?): Boolean {
        jumpToPreviousDay()
        return true
    }

    /**
     * Reloads around now on the UI thread and fades the button's parent.
     */
    private fun onNowClick(view: View) {
        refreshOnUiThread()
        val root = view.parent as View
        mMainActivity.fade(root)
    }

    /**
     * Sorts the selection by time and writes, for each event, its time or range, name and optional
     * text. A heading is added whenever formatEventTime's text differs from the previous event's.
     * Tide lines appear per event and in the footer only when isNW is true; the result goes to the
     * platform share through ShareUtils.
     */
    private fun shareEvents(context: Context) {
        val text = StringBuilder()
        val events = selectedEvents.toTypedArray<EphemerisEventBase>()
        Arrays.sort(events) { o1: EphemerisEventBase, o2: EphemerisEventBase -> compareByTime(o1, o2) }

        val separator = context.getString(StringResourceIds.separator_major)
        var previousDateText: CharSequence? = null
        // isNW ends up true only when a target is set, a searcher exists, and a zone lies at a
        // scaled distance from 0 up to below 1E7.
        var isNW = false

        val pinnedLatLng = ShootState.instance.targetForMode
        var distance: Double = -1.0
        if (pinnedLatLng != null) {
            if (SolarState.instance.searcher != null) {
                if (SolarState.instance.zone != null) {
                    distance = MapProviders.distanceScaled(
                        pinnedLatLng,
                        LatLng2.factory.create(SolarState.instance.zone!!.mLatitude, SolarState.instance.zone!!.mLongitude))
                    isNW = (distance >= 0 && distance < 1E7)
                }
                // For example, a cached zone at 2E7 fails the test, so the zone is cleared and
                // resolved again; a new distance of 5E5 then makes isNW true. When no zone
                // results, distance stays as it was, for example -1, and isNW is false.
                if (!isNW) {
                    // the cached tide site is missing or too far away, so look it up again
                    SolarState.instance.zone = null
                    SolarState.instance.resolveSite(pinnedLatLng)
                    if (SolarState.instance.zone != null) {
                        distance = MapProviders.distanceScaled(
                            pinnedLatLng,
                            LatLng2.factory.create(SolarState.instance.zone!!.mLatitude, SolarState.instance.zone!!.mLongitude))
                    }
                }
                isNW = (distance >= 0 && distance < 1E7)
            }
        } else {
            isNW = false
        }



        for (event in events) {
            val timeText = SolarLunarEventFormatter.formatEventTime(context, event)
            if (previousDateText == null || timeText != previousDateText) {
                text.append("\n").append(timeText)
                previousDateText = timeText.toString()
            }
            text.append("\n").append(SolarLunarEventFormatter.formatEventTimeOrRange(context, event))
            text.append(" ")
            text.append(SolarLunarEventFormatter.getEventName(context, event))
            val eventText = SolarLunarEventFormatter.formatEventText(context, event)
            if (eventText.isNotEmpty()) {
                text.append(separator)
                text.append(eventText)
            }

            if (isNW) {
                if (SolarState.instance.searcher != null) {
                    val siteInfo = SolarState.instance.getSiteInfo(
                        pinnedLatLng!!,
                        DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneID)!!)
                    // A NaN offset means the site gives no value for that time, so no tide line is
                    // written; the offset is multiplied by 1000 before formatAltitude.
                    if (siteInfo != null && !siteInfo.offset.isNaN()) {
                        val tideText = StringUtils.formatAltitude(MainActivity.unitNames, 1000 * siteInfo.offset)
                        text.append("\n")
                        val strTideShare = context.getString(if (siteInfo.rising) StringResourceIds.text_tide_going_up else StringResourceIds.text_tide_going_down)
                        text.append(StringFormatter.format(strTideShare, tideText))
                    }
                }
            }
        }

        text.append("\n")
        if (text.isNotEmpty()) {
            text.append("\n----------\n")
            // The target location must be set here, because its coordinates are read with a
            // non-null assertion.
            val location = StringFormatter.format(context.getString(StringResourceIds.label_camera_location), TextFormatter.formatCoordinate(pinnedLatLng!!.latitude, true), TextFormatter.formatCoordinate(pinnedLatLng.longitude, false))
            text.append(location)
            text.append("\n")

            if (isNW) {
                if (SolarState.instance.zone != null) {
                    val siteText = StringFormatter.format(context.getString(StringResourceIds.text_tide_site), SolarState.instance.zone!!.mName, StringUtils.formatDistanceLarge(MainActivity.unitNames, distance))
                    text.append(siteText)
                }
            }
        }

        if (text.isNotEmpty()) {
            text.append("\n----------\n").append(StringFormatter.format(context.getString(StringResourceIds.text_shared_from), context.getString(mMainActivity.getAppNameRes())))
            ShareUtils.shareText(mMainActivity, text.toString())
        }
    }

    /**
     * Ascending by time; both events need non-null times.
     */
    private fun compareByTime(e1: EphemerisEventBase, e2: EphemerisEventBase): Int {
        return e1.timeMillis!!.compareTo(e2.timeMillis!!)
    }

    /**
     * FastAdapter's own selection is turned off, so the only selection is selectedEvents; clicks
     * and long clicks both go through toggleSelection.
     */
    private fun configureAdapter(adapter: FastAdapter<EventItem>) {
        adapter.getSelectExtension().apply { isSelectable = false; multiSelect = false; selectOnLongClick = false }
        adapter.onClickListener = { v, adapter, item, position -> this.onEventClick(item) }
        adapter.onLongClickListener = { v, adapter, item, position -> this.onEventLongPress(v, item) }
        mRecyclerView.adapter = adapter
    }

    /**
     * Vibrates, when that is enabled, and resets the views only when the long press opened the
     * event; a toggle returns false.
     */
    private fun onEventLongPress(view: View, item: EventItem): Boolean {
        if (toggleSelection(item)) {
            if (MainActivity.isVibrationEnabled()) {
                AppHelper.vibrate(view.context)
            }
            mMainActivity.resetViews()
            return true
        }
        return false
    }

    private fun onEventClick(item: EventItem): Boolean {
        return toggleSelection(item)
    }

    /**
     * Shows the singular text for one event and the formatted count otherwise, for example 3 in
     * text_cards_selected. At zero it finishes the mode.
     */
    private fun updateActionModeTitle() {
        if (actionMode != null) {
            val numSelected = selectedEvents.size
            if (numSelected > 0) {
                actionMode!!.title = if (numSelected == 1) mMainActivity.getString(StringResourceIds.text_card_selected) else StringFormatter.format(mMainActivity.getString(StringResourceIds.text_cards_selected), numSelected)
            } else {
                // finish calls onDestroyActionMode, which clears the selection and the field;
                // nulling it here as well keeps the state right even before that runs.
                actionMode!!.finish()
                actionMode = null
            }
        }
    }

    /**
     * invalidate makes the action mode call onPrepareActionMode again.
     */
    fun deselectEvent(event: EphemerisEventBase) {
        selectedEvents.remove(event)

        if (actionMode != null) {
            actionMode!!.invalidate()
        }
    }

    /**
     * Lets other code, such as list items, ask whether an event is selected.
     */
    fun isSelected(event: EphemerisEventBase): Boolean {
        return selectedEvents.contains(event)
    }

    /**
     * False before bindView and whenever the root view is hidden or gone.
     */
    fun isViewVisible(): Boolean {
        return rootView != null && rootView!!.visibility == View.VISIBLE
    }

    /**
     * Used by loadRange when the start day is already loaded and only the rows need redrawing.
     */
    fun notifyAdapterChanged() {
        listAdapter!!.notifyDataSetChanged()
    }

    /**
     * Posts reloadEvents to the UI thread, so callers on other threads can request a reload.
     */
    fun refreshOnUiThread() {
        mMainActivity.runOnUiThread {
            reloadEvents()
        }
    }

    fun selectEvent(event: EphemerisEventBase) {
        selectedEvents.add(event)

        if (actionMode != null) {
            actionMode!!.invalidate()
        }
    }

    /**
     * rootView is set first so isViewVisible works, and views are built before the listeners
     * register because the callbacks use the scroll listener and adapter.
     */
    fun bindView(view: View) {
        rootView = view
        setupViews(view)
        registerListeners()
    }

    /**
     * Takes the selection size now and applies the update 50 ms later.
     */
    private fun scheduleSelectionUpdate(startSelection: Boolean, position: Int) {
        val selectByUser = selectedEvents.size
        Handler().postDelayed({ applySelectionUpdate(position, selectByUser, startSelection) }, 50L)
    }

    /**
     * Redraws the row, then starts the action mode only when none is open, the size taken earlier
     * was exactly 1, and startSelection is true. Otherwise it only refreshes the title of an open
     * mode.
     */
    private fun applySelectionUpdate(position: Int, selectedCount: Int, startSelection: Boolean) {
        listAdapter!!.notifyAdapterItemChanged(position)
        // This snapshot of the field decides the branch, while this.actionMode receives the new
        // mode.
        val actionMode = actionMode
        if (actionMode == null && selectedCount == 1 && startSelection) {
            this.actionMode = mMainActivity.startSupportActionMode(SelectionCallback())
            if (this.actionMode != null) {
                updateActionModeTitle()
            }
            return
        }
        if (actionMode != null) {
            updateActionModeTitle()
        }
    }

    /**
     * Does not scroll: it finds the first position holding this exact event object, compared by
     * identity, and schedules a selection update for it. When no item matches, nothing happens.
     */
    fun scrollToEvent(event: EphemerisEventBase, startSelection: Boolean) {
        val fastAdapter = listAdapter!!
        val itemCount = fastAdapter.itemCount
        for (position in 0 until itemCount) {
            val currentAdapter = listAdapter!!
            if ((currentAdapter.getItem(position) as EventItem).event !== event) continue
            scheduleSelectionUpdate(startSelection, position)
            break
        }
    }

    /**
     * Handles the selection action mode's menu; the share item builds and shares the text, and
     * every click returns false.
     */
    private inner class SelectionCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == ViewIdConstants.menu_share) {
                shareEvents(mMainActivity)
            }
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(Menus.event_action_mode, menu)
            return true
        }

        override fun onDestroyActionMode(
            mode: ActionMode
        ) {
            // Ends selection mode: clears all selections and redraws the rows; with the field
            // nulled first, updateActionModeTitle does nothing.
            selectedEvents.clear()
            notifyAdapterChanged()
            actionMode = null
            updateActionModeTitle()
        }

        /**
         * Returns true without changing the menu.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }
    }
}

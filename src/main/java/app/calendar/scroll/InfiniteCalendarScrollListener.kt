/*
 * Loads calendar days on demand as a RecyclerView scrolls, and reports a new current day. Each
 * scroll finds the first adapter position whose view overlaps the padded viewport. It reads the
 * event there and the event just past the visible children, then queues loads for the day before
 * the first and the day after the second. Subclasses do the loading, cancelling and date reaction.
 * The layout manager is captured on the first onScrolled, and the visibility lookups use it, so
 * notifyVisibleRange relies on an earlier onScrolled.
 */
package app.calendar.scroll

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarController
import app.calendar.adapter.DayAdapter
import app.camera.Day
import app.camera.DateUtils
import app.geo.LatLng2
import app.util.Action
import java.util.Calendar
import java.util.HashSet

// 滚动时按需加载可见范围前后的日期，并在首个可见日期变化时通知
abstract class InfiniteCalendarScrollListener(private var adapter: DayAdapter?) : RecyclerView.OnScrollListener() {
    /**
     * Day last passed to onDateChanged; a day is reported again only after a different day has
     * been reported.
     */
    protected var lastKey: Day? = null
    var firstVisiblePosition: Int = 0
        private set
    private var itemCount = 0
    var visibleCount: Int = 0
        private set
    /**
     * Set once, on the first notifyVisibleRange with items, to the last visible position minus the
     * first; later calls keep that value.
     */
    private var visibleSpan = -1
    private var lastScrollIndex = -1
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Days already queued by scheduleBefore or scheduleAfter; nothing here removes a key, so each
     * day is queued at most once unless a subclass clears the set.
     */
    protected val pendingKeys: MutableSet<Day> = HashSet()
    protected val cachedKeys: MutableSet<Day> = HashSet()
    protected var callback: LatLng2? = null
    private var isVertical = false
    private var orientationHelper: OrientationHelper? = null

    /**
     * Returns the adapter position of the lowest-index child that overlaps the padded area, or -1
     * when no child does.
     */
    private fun findFirstVisiblePosition(vSuper: RecyclerView): Int {
        val childStart = findViewInRange(0, layoutManager!!.getChildCount(), false, true)
        return if (childStart == null) {
            -1
        } else vSuper.getChildAdapterPosition(childStart)
    }

    private fun findLastVisiblePosition(vSuper: RecyclerView): Int {
        // Scans from the last child down to index 0, since toIndex -1 is exclusive.
        val childEnd: View? = findViewInRange(vSuper.getChildCount() - 1, -1, false, true)
        return if (childEnd != null) {
            vSuper.getChildAdapterPosition(childEnd)
        } else {
            -1
        }
    }

    /**
     * Steps one at a time from fromIndex toward the exclusive toIndex. With completelyVisible
     * false, the first overlapping child wins. Otherwise a fully inside child wins, and the first
     * partial one is the fallback when accepted.
     */
    private fun findViewInRange(fromIndex: Int, toIndex: Int, completelyVisible: Boolean, acceptPartiallyVisible: Boolean): View? {
        if (layoutManager!!.canScrollVertically() != this.isVertical || this.orientationHelper == null) {
            this.isVertical = layoutManager!!.canScrollVertically()
            // Rebuilt only when the manager's orientation differs from the cached one or no helper
            // exists yet.
            this.orientationHelper = if (isVertical) OrientationHelper.createVerticalHelper(layoutManager!!) else OrientationHelper.createHorizontalHelper(
                layoutManager!!
            )
        }
        val start: Int = orientationHelper!!.getStartAfterPadding()
        val end: Int = orientationHelper!!.getEndAfterPadding()
        val next = if (toIndex > fromIndex) 1 else -1
        var partiallyVisible: View? = null

        var i = fromIndex
        while (i != toIndex) {
            val child = layoutManager!!.getChildAt(i)
            if (child != null) {
                val childStart: Int = orientationHelper!!.getDecoratedStart(child)
                val childEnd: Int = orientationHelper!!.getDecoratedEnd(child)
                // Strict overlap: with a padded area 0..1000, a child at 990..1100 counts, but one
                // at 1000..1100 does not.
                if (childStart < end && childEnd > start) {
                    if (!completelyVisible) {
                        return child
                    }

                    if (childStart >= start && childEnd <= end) {
                        return child
                    }

                    if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child
                    }
                }
            }
            i += next
        }

        return partiallyVisible
    }

    fun scheduleAfter(calendarAfter: Calendar, callback: Action?) {
        // Moves the caller's Calendar forward in place; the key is that next day in the
        // controller's time zone.
        calendarAfter.add(Calendar.DAY_OF_YEAR, 1) //下一天
        val key = DateUtils.toDay(calendarAfter.getTimeInMillis(), CalendarController.timeZoneId)
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key)
            // The load runs 50 ms later with visibleCount as read at that moment; the callback
            // follows the load, or runs at once when the day was already queued.
            Handler().postDelayed({
                loadAfter(adapter!!, calendarAfter.clone() as Calendar, visibleCount)
                callback?.invoke()
            }, 50)
        } else {
            callback?.invoke()
        }
    }

    fun scheduleBefore(calendarBefore: Calendar, callback: Action?) {
        // Moves the caller's Calendar back one day in place, mirroring scheduleAfter.
        calendarBefore.add(Calendar.DAY_OF_YEAR, -1) //上一天
        val key = DateUtils.toDay(calendarBefore.getTimeInMillis(), CalendarController.timeZoneId)
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key)
            Handler().postDelayed({
                loadBefore(adapter!!, calendarBefore.clone() as Calendar, visibleCount)
                callback?.invoke()
            }, 50)
        } else {
            callback?.invoke()
        }
    }

    abstract fun loadAfter(adapter: DayAdapter, calendar: Calendar, visibleCount: Int): Int

    abstract fun loadBefore(adapter: DayAdapter, calendar: Calendar, visibleCount: Int): Int

    abstract fun loadRange(adapter: DayAdapter, calendar: Calendar, visibleCount: Int): IntArray?

    abstract fun onDateChanged(calendar: Calendar)

    abstract fun cancelPendingLoads()

    override fun onScrolled(vSuper: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(vSuper, dx, dy)

        if (layoutManager == null) {
            layoutManager = vSuper.getLayoutManager()
        }

        // More than 20 pixels of vertical movement in one callback asks the subclass to drop
        // pending loads before new ones are queued.
        if (Math.abs(dy) > 20) {
            cancelPendingLoads()
        }

        // A negative dy marks scrolling toward earlier items, so the first visible item drives the
        // date.
        notifyVisibleRange(vSuper, dy < 0)
    }

    fun notifyVisibleRange(vSuper: RecyclerView, first: Boolean) {
        val itemCount = if (adapter != null) adapter!!.adapterItemCount else 0
        if (itemCount == 0) return
        if (visibleSpan == -1) {
            visibleSpan = findLastVisiblePosition(vSuper) - findFirstVisiblePosition(vSuper)
        }

        // Counts every attached child, partly visible ones included.
        visibleCount = vSuper.getChildCount()
        this.itemCount = itemCount
        firstVisiblePosition = findFirstVisiblePosition(vSuper)

        // No item for -1 (findFirstVisiblePosition finds no visible child) or a position past the end.
        val beforeItem = if (firstVisiblePosition < 0 || firstVisiblePosition >= itemCount) null else adapter!!.getAdapterItem(firstVisiblePosition) as EventItem?
        if (beforeItem != null) {
            val event = beforeItem.event
            if (event != null) {
                // Only while scrolling toward the start does the first visible item set the day;
                // otherwise the item after the visible children does.
                if (first) {
                    val beforeKey = DateUtils.toDay(event.timeMillis!!, CalendarController.timeZoneId)
                    if (lastKey == null || lastKey != beforeKey) {
                        lastKey = beforeKey
                        onDateChanged(DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneId)!!)
                    }
                }
                // Queues the day before the first visible event in either direction.
                scheduleBefore(DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneId)!!, null)
            }
        }

        // The item just past the visible children, e.g. first 5 with 7 children reads item 12;
        // null when that is past the end or no child is visible (-1).
        val afterItem = if (firstVisiblePosition < 0 || firstVisiblePosition + visibleCount >= itemCount) null else adapter!!.getAdapterItem(firstVisiblePosition + visibleCount) as EventItem?
        if (afterItem != null) {
            // An after item without an event ends the method, so nothing is scheduled after.
            val event = afterItem.event ?: return
            if (!first) {
                val afterKey = DateUtils.toDay(event.timeMillis!!, CalendarController.timeZoneId)
                if (lastKey == null || lastKey != afterKey) {
                    lastKey = afterKey
                    onDateChanged(DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneId)!!)
                }
            }
            // Queues the day after the event just past the visible children.
            scheduleAfter(DateUtils.toCalendar(event.timeMillis!!, CalendarController.timeZoneId)!!, null)
        }
    }
}

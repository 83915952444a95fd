/*
 * Holds one shared clock. In running mode every read builds a fresh calendar at the current moment
 * in the chosen zone; in fixed mode the time lives in one cached Calendar. Setters pass through
 * setTimeMillis and applyTimeMillis, which write into that cache, leave running mode and tell date
 * listeners after dayEvents is refreshed from SkyEventCalculator. updateTimeZone ranks zone
 * results from several sources before one replaces the zone. Most setters do nothing while
 * MainActivity.isTimeLocked() is true, and the alias members near the end only forward to the
 * earlier ones.
 */
package app.calendar

import app.ephemeris.EphemerisEventBase
import app.ephemeris.EventType
import app.ephemeris.SkyEventCalculator
import app.geo.LatLng2
import app.overlay.ShootState
import app.util.DateUtils
import com.dorvodor.photographertools.common.MainActivity
import timezone.ClockListener
import timezone.TimeZoneCallback
import timezone.TimeZoneResolver.TimezoneSource
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

object CalendarController {
    private var selectedLatLng: LatLng2? = null
    private var lastLatLng: LatLng2? = null
    private var timezoneSource: TimezoneSource? = null
    /**
     * Fixed time saved when running mode is switched on, for consumePendingTime to restore; 0
     * means nothing is stored.
     */
    private var pendingTime: Long = 0
    /**
     * Passed as skipRedraw to onVisibilityChanged by the setters; setTimeInternal raises it only
     * for the length of one call.
     */
    var notifyFlag = false
    private var selectedEventType: EventType? = null
    /**
     * True only while selectEvent applies an event's time, so applyTimeMillis keeps the event type
     * that was just selected.
     */
    var manualUpdate = false
    /**
     * True means running: reads follow the current moment and cachedCalendar is ignored.
     */
    var isDefaultZone = true
        private set
    var timeZone: TimeZone = Calendar.getInstance().timeZone
        private set
    val timeZoneId: String get() = timeZone.id
    /**
     * The fixed time. currentCalendar hands out clones of it, while getCalendar returns the
     * instance itself for in-place changes.
     */
    private var cachedCalendar: Calendar? = null
    val dayEvents: MutableList<EphemerisEventBase> = ArrayList()
    private val dateListeners: MutableList<DateListener> = ArrayList()
    private val timeZoneCallbacks: MutableList<TimeZoneCallback> = ArrayList()
    private val clockListeners: MutableList<ClockListener> = ArrayList()

    /**
     * Returns false and changes nothing while the time is locked. When switching on from fixed
     * mode, isDefaultZone is still false here, so pendingTime gets the fixed time. The cache is
     * then dropped, so the next fixed-mode write starts from the current moment.
     */
    fun setDefaultZoneMode(enabled: Boolean): Boolean {
        if (MainActivity.isTimeLocked()) return false
        if (enabled) {
            MainActivity.getInstance().cancelAnimation()
            pendingTime = currentTimeMillis()
            cachedCalendar = null
            clearSelectedEvent()
        }
        isDefaultZone = enabled
        // onEnabledChanged goes out on every call, but the time refresh goes out only when
        // switching on.
        notifyDateAdjusted(enabled)
        if (enabled) notifyDateListeners(notifyFlag)
        return true
    }

    fun setDate(year: Int, month: Int, day: Int) {
        if (MainActivity.isTimeLocked()) return
        val cal = currentCalendar()
        // Calendar.MONTH is zero-based, so month 0 is January. Only the three date fields are set
        // on a clone, so the time of day is kept. Nothing happens when the date already matches.
        if (cal.get(Calendar.YEAR) != year || cal.get(Calendar.MONTH) != month || cal.get(Calendar.DAY_OF_MONTH) != day) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, day)
            // The clone is not the cache, so the new instant takes effect only through
            // setTimeMillis.
            setTimeMillis(cal.timeInMillis)
            setDefaultZoneMode(false)
            notifyDateListeners(notifyFlag)
        }
    }

    /**
     * manualUpdate is raised around the write so applyTimeMillis does not clear the type set just
     * before. timeMillis must be non-null, or the !! throws.
     */
    fun selectEvent(e: EphemerisEventBase) {
        selectedEventType = e.eventType
        manualUpdate = true
        setTimeMillis(e.timeMillis!!)
        manualUpdate = false
    }

    fun setTimeMillis(time: Long) {
        MainActivity.getInstance().cancelAnimation()
        applyTimeMillis(time)
    }

    /**
     * With the default value true, notifyFlag becomes false and listeners redraw; passing false
     * sends skipRedraw true. The flag is reset afterwards.
     */
    fun setTimeInternal(time: Long, value: Boolean = true) {
        if (MainActivity.isTimeLocked()) return
        notifyFlag = !value
        setTimeMillis(time)
        notifyFlag = false
    }

    fun setTimeOfDay(hour: Int, minute: Int, second: Int) {
        if (MainActivity.isTimeLocked()) return
        val cal = currentCalendar()
        // Milliseconds are zeroed only when a field differs. For example, setTimeOfDay(6, 30, 0)
        // at 06:30:00.750 changes nothing.
        if (cal.get(Calendar.HOUR_OF_DAY) != hour || cal.get(Calendar.MINUTE) != minute || cal.get(Calendar.SECOND) != second) {
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, second)
            cal.set(Calendar.MILLISECOND, 0)
            setTimeMillis(cal.timeInMillis)
            setDefaultZoneMode(false)
            notifyDateListeners(notifyFlag)
        }
    }

    /**
     * Local results from TimezoneMapper, TimezoneMapperConfirmed and Longitude are always taken
     * and become the reference location. Sources in neither the local nor the network group pass
     * through without touching the location.
     */
    fun updateTimeZone(tz: TimeZone?, latLng: LatLng2?, source: TimezoneSource) {
        if (MainActivity.isTimeLocked()) return
        if (tz != null) {
            if (source == TimezoneSource.TimezoneMapper || source == TimezoneSource.TimezoneMapperConfirmed || source == TimezoneSource.Longitude) {
                lastLatLng = latLng
                selectedLatLng = latLng
            } else if (source.isNetworkBased) {
                // network results only count for the last locally resolved location
                if (latLng == null || latLng == lastLatLng) {
                    // For example, with the current source at code 3, a network result for the
                    // same point with code 3 or lower is ignored, while one with code 4 is taken.
                    // A network result with a null location skips this check and sets
                    // selectedLatLng to null.
                    if (latLng != null && latLng == lastLatLng && source.code <= timezoneSource!!.code) return
                    selectedLatLng = latLng
                } else {
                    return
                }
            }
            timezoneSource = source
            if (timeZone != tz) {
                timeZone = tz
                // Changing the cache's zone keeps its instant and shifts its fields. Moving from
                // UTC to a zone two hours ahead turns 10:00 into 12:00 on the same moment.
                cachedCalendar?.timeZone = tz
                notifyTimeZoneListeners()
            }
        }
        // Date listeners are told even when tz is null or the zone is unchanged; only the early
        // returns above skip this.
        notifyDateListeners(true)
    }

    fun addDateListener(l: DateListener?) {
        if (l != null) dateListeners.add(l)
    }

    fun addTimeZoneListener(l: TimeZoneCallback?) {
        if (l != null) timeZoneCallbacks.add(l)
    }

    fun addClockListener(l: ClockListener?) {
        if (l != null) clockListeners.add(l)
    }

    /** The time was locked or released. */
    fun notifyClockListeners() {
        // Walking backwards by index lets the listener being called remove itself without another
        // listener being skipped.
        for (i in clockListeners.indices.reversed()) {
            clockListeners[i].onChanged()
        }
    }

    /**
     * Selects an event of the day within 100 ms of the current time. Scanning from the end means
     * the later event wins when two are that close. Nothing changes when none matches.
     */
    fun snapToNearestEvent() {
        val events = SkyEventCalculator.eventsForDay(ShootState.instance.getTargetForMode(), currentTimeMillis())
        if (events != null) {
            for (i in events.indices.reversed()) {
                if (events[i].timeMillis != null && abs(events[i].timeMillis!! - currentCalendar().timeInMillis) < 100) {
                    selectEvent(events[i])
                    return
                }
            }
        }
    }

    /**
     * Writes straight into the cache, creating it at the current moment if running mode had
     * dropped it. An equal instant changes nothing.
     */
    fun applyTimeMillis(time: Long) {
        if (MainActivity.isTimeLocked()) return
        val cal = getCalendar()
        if (cal.timeInMillis != time) {
            cal.timeInMillis = time
            setDefaultZoneMode(false)
            notifyDateListeners(notifyFlag)
            if (!manualUpdate) clearSelectedEvent()
        }
    }

    fun currentCalendar(): Calendar {
        // Running mode builds a new calendar on each call, so two reads differ by the time passed
        // between them.
        if (isDefaultZone) return (createCalendar().clone() as Calendar)
        if (cachedCalendar == null) cachedCalendar = createCalendar().clone() as Calendar
        // Returns a clone, so callers can change it without touching the stored time.
        return (cachedCalendar!!.clone() as Calendar)
    }

    fun createCalendar(): Calendar {
        val cal = Calendar.getInstance()
        // The calendar starts at the current moment; only the week start and the zone are set
        // here.
        cal.firstDayOfWeek = MainActivity.getFirstDayOfWeek()
        cal.timeZone = timeZone
        return cal
    }

    // The dates the calendar and the date pickers offer: the years the eclipse tables cover (0001-3000).
    fun maxDate(): Calendar = createCalendar().apply { set(3000, Calendar.DECEMBER, 31, 23, 59, 59) }
    /**
     * set() does not touch MILLISECOND, so both bounds carry the current millisecond value.
     */
    fun minDate(): Calendar = createCalendar().apply { set(1, Calendar.JANUARY, 1, 0, 0, 0) }

    fun currentTimeMillis(): Long = if (!isDefaultZone) currentCalendar().timeInMillis else createCalendar().timeInMillis

    /**
     * The stored time goes through setTimeMillis and is then cleared, so a second call returns
     * false.
     */
    fun consumePendingTime(): Boolean {
        if (MainActivity.isTimeLocked()) return false
        if (pendingTime != 0L) {
            setTimeMillis(pendingTime)
            pendingTime = 0
            return true
        }
        return false
    }

    /**
     * Calendar.add carries into larger fields: adding 2 to HOUR_OF_DAY at 23:00 gives 01:00 on the
     * next day. From running mode, the cache is first created at the current moment.
     */
    fun addToCalendar(field: Int, amount: Int) {
        if (MainActivity.isTimeLocked()) return
        val modeInstance = MainActivity.getInstance()
        modeInstance.cancelAnimation()
        val cal = getCalendar()
        cal.add(field, amount)
        setDefaultZoneMode(false)
        notifyDateListeners(notifyFlag)
        if (!manualUpdate) clearSelectedEvent()
    }

    fun clearSelectedEvent() {
        selectedEventType = null
    }

    fun notifyDateAdjusted(adjust: Boolean) {
        for (i in dateListeners.indices.reversed()) {
            dateListeners[i].onEnabledChanged(adjust)
        }
    }

    fun notifyDateListeners(skipRedraw: Boolean) {
        // dayEvents is refreshed first so listeners read the list for the new time.
        updateDayEvents()
        for (i in dateListeners.indices.reversed()) {
            dateListeners[i].onVisibilityChanged(skipRedraw)
        }
    }

    fun notifyTimeZoneListeners() {
        for (i in timeZoneCallbacks.indices.reversed()) {
            timeZoneCallbacks[i].onTimeZoneChanged()
        }
    }

    fun getCalendar(): Calendar {
        // Unlike currentCalendar, this returns the cache itself, creating and keeping it if
        // absent.
        if (cachedCalendar == null) cachedCalendar = createCalendar()
        return cachedCalendar!!
    }

    /**
     * Searches forward from the current day in 24-hour steps and selects the first event later
     * than now, in list order. It stops without selecting when eventsForDay returns null. Each
     * selection moves the time, so repeated calls walk through the events.
     */
    fun moveToNextEvent() {
        var cal = currentTimeMillis()
        while (true) {
            val events = SkyEventCalculator.eventsForDay(ShootState.instance.getTargetForMode(), cal) ?: break
            for (event in events) {
                if (event.timeMillis != null && event.timeMillis!! > currentTimeMillis()) {
                    selectEvent(event)
                    return
                }
            }
            cal += 86400000L
        }
    }

    /**
     * Mirrors moveToNextEvent: each day's list is read from its end, and the search steps 24 hours
     * back.
     */
    fun moveToPreviousEvent() {
        var cal = currentTimeMillis()
        while (true) {
            val events = SkyEventCalculator.eventsForDay(ShootState.instance.getTargetForMode(), cal) ?: break
            for (i in events.indices.reversed()) {
                val event = events[i]
                if (event.timeMillis != null && event.timeMillis!! < currentTimeMillis()) {
                    selectEvent(event)
                    return
                }
            }
            cal -= 86400000L
        }
    }

    /**
     * Returns the first event of the current day with that type, or null.
     */
    fun findEventOfType(eventType: EventType): EphemerisEventBase? {
        val events = SkyEventCalculator.eventsForDay(ShootState.instance.getTargetForMode(), currentTimeMillis())
        if (events != null) {
            for (event in events) {
                if (event.eventType == eventType) return event
            }
        }
        return null
    }

    fun updateDayEvents() {
        // The list is cleared first, so it stays empty when eventsForDay returns null.
        dayEvents.clear()
        val events = SkyEventCalculator.eventsForDay(ShootState.instance.getTargetForMode(), currentTimeMillis())
        if (events != null) {
            for (e in events) {
                // Keeps the events that the DateUtils check accepts against the current time.
                if (DateUtils.INSTANCE.isWithinFiveMinutesOf(e.timeMillis, currentTimeMillis())) {
                    dayEvents.add(e)
                }
            }
        }
    }

    // The names callers use for the same state (TimeUtils is this object).
    fun getTimezoneSource(): TimezoneSource? = timezoneSource
    fun getSelectedEventType(): EventType? = selectedEventType
    fun getLocation(): LatLng2? = selectedLatLng
    fun setTimeZone(tz: TimeZone?, latLng: LatLng2?, source: TimezoneSource) = updateTimeZone(tz, latLng, source)
    fun addCallback(l: DateListener?) = addDateListener(l)
    /**
     * Returns whether the listener was present.
     */
    fun removeCallback(l: DateListener?) = dateListeners.remove(l)
    fun now(): Calendar = currentCalendar()
    fun getNowMillis(): Long = currentTimeMillis()
    val timeZoneID: String get() = timeZoneId
    val events: List<EphemerisEventBase> get() = dayEvents
    val minDate: Calendar get() = minDate()
    val maxDate: Calendar get() = maxDate()

    /** Running: the time follows the clock. */
    fun isRunning(): Boolean = isDefaultZone
    fun setRunning(running: Boolean) {
        setDefaultZoneMode(running)
    }

    fun setTime(hour: Int, minute: Int, second: Int) = setTimeOfDay(hour, minute, second)

    /** Steps to the day's next or previous event. */
    fun stepForward() = moveToNextEvent()
    fun stepBack() = moveToPreviousEvent()

    /** Back to the running clock; the time left is kept for [resetTime] to restore. */
    fun confirmReset(running: Boolean): Boolean = setDefaultZoneMode(running)
    fun resetTime(): Boolean = consumePendingTime()

    /** The clock's tick: while running, listeners redraw with the new time. */
    fun updateTime(skipRedraw: Boolean) {
        // Fixed mode ignores the tick, so its time stays put.
        if (isDefaultZone) notifyDateListeners(skipRedraw)
    }

    /** The clock's time in the selected zone. */
    fun getReferenceTime(): Calendar = createCalendar()
}

package app.calendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.scroll.EventItem
import app.calendar.scroll.PlanListAdapter
import app.ephemeris.EventType
import com.mikepenz.fastadapter.FastAdapter
import java.time.Duration
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.common.DateTimeFormats
import app.ephemeris.EphemerisType
import com.dorvodor.photographertools.common.ViewIdConstants
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.preference.PreferenceManager
import app.locale.PlanUrlParser
import app.camera.TimeZoneLookup
import app.ephemeris.SkyEventCalculator
import app.geo.LatLng2
import app.overlay.ShootState
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.solriza.photo.entity.Plan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.annotation.Config
import timezone.TimeZoneCallback
import timezone.TimeZoneResolver
import timezone.TimeZoneResolver.TimezoneSource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.TimeZone

/** The global time state (CalendarController, called TimeUtils) and the time zone of a map point. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimeStateTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShootState.targetCamera = null
    }

    @Test
    fun timeStateSetsTimeAndZoneStepsDaysAndTellsItsListeners() {
        val changes = mutableListOf<Boolean>()
        val running = mutableListOf<Boolean>()
        var zoneChanges = 0
        CalendarController.addDateListener(object : DateListener {
            override fun onEnabledChanged(enabled: Boolean) { running.add(enabled) }
            override fun onVisibilityChanged(visible: Boolean) { changes.add(visible) }
        })
        CalendarController.addTimeZoneListener(object : TimeZoneCallback {
            override fun onTimeZoneChanged() { zoneChanges++ }
        })
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        assertEquals(1, zoneChanges)
        assertEquals("Asia/Shanghai", TimeUtils.timeZoneID)

        CalendarController.setDate(2024, Calendar.MARCH, 20)
        TimeUtils.setTime(6, 30, 0)
        assertFalse(TimeUtils.isRunning())
        assertEquals(false, running.last())
        val set = TimeUtils.now()
        assertEquals(listOf(2024, Calendar.MARCH, 20, 6, 30), listOf(set.get(Calendar.YEAR), set.get(Calendar.MONTH),
            set.get(Calendar.DAY_OF_MONTH), set.get(Calendar.HOUR_OF_DAY), set.get(Calendar.MINUTE)))
        assertEquals(1710887400000L, TimeUtils.currentTimeMillis())

        val before = changes.size
        CalendarController.addToCalendar(Calendar.DAY_OF_MONTH, 1)
        assertEquals(21, TimeUtils.now().get(Calendar.DAY_OF_MONTH))
        CalendarController.addToCalendar(Calendar.DAY_OF_MONTH, -2)
        assertEquals(19, TimeUtils.now().get(Calendar.DAY_OF_MONTH))
        assertEquals(6, TimeUtils.now().get(Calendar.HOUR_OF_DAY))
        assertTrue(changes.size >= before + 2)

        // A locked time takes no change.
        MainActivity.timeLocked = true
        CalendarController.addToCalendar(Calendar.DAY_OF_MONTH, 1)
        MainActivity.timeLocked = false
        assertEquals(19, TimeUtils.now().get(Calendar.DAY_OF_MONTH))

        // Back to the running clock, and the time left is restored on undo.
        assertTrue(TimeUtils.confirmReset(true))
        assertTrue(TimeUtils.isRunning())
        assertEquals(true, running.last())
        assertTrue(TimeUtils.resetTime())
        assertEquals(19, TimeUtils.now().get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun nextAndPreviousStepToTheDaysSkyEvents() {
        val paris = parisAtNoonOfJune21()
        val noon = TimeUtils.currentTimeMillis()
        val events = SkyEventCalculator.eventsForDay(paris, noon)!!.map { it.timeMillis!! to it.eventType }

        TimeUtils.stepForward()
        val next = events.filter { it.first > noon }.minByOrNull { it.first }!!
        assertEquals(next.first, TimeUtils.currentTimeMillis())
        assertEquals(next.second, TimeUtils.getSelectedEventType())
        // The panel's event row lists the events within five minutes of the time.
        assertTrue(TimeUtils.events.any { it.eventType == next.second })

        TimeUtils.stepBack()
        val previous = events.filter { it.first < next.first }.maxByOrNull { it.first }!!
        assertEquals(previous.first, TimeUtils.currentTimeMillis())
        assertEquals(previous.second, TimeUtils.getSelectedEventType())
    }

    @Test
    fun mapPointTakesItsTimeZoneOffline() {
        // Paris (IANA tz database: Europe/Paris), far from any zone edge: the offline zone is
        // confirmed and no web service is asked.
        TimeZoneResolver.updateTimeZone(activity, LatLng2(48.8566, 2.3522), null)
        assertEquals("Europe/Paris", TimeUtils.timeZoneID)
        assertEquals(TimezoneSource.TimezoneMapperConfirmed, TimeUtils.getTimezoneSource())

        // Kashgar keeps Beijing time (China's one official zone), though the zone map gives it
        // Asia/Urumqi.
        assertEquals("Asia/Urumqi", TimeZoneLookup.getTimeZoneId(39.47, 75.99))
        assertEquals("Asia/Shanghai", TimeZoneResolver.getTimeZoneAt(LatLng2(39.47, 75.99)).id)
    }

    @Test
    fun nearAZoneEdgeTheWebServicesGiveTheZone() {
        // Google's service has no zone here, so TimeZoneDB, its fallback, is asked next.
        val requests = mutableListOf<String>()
        val google = standIn("""{"status":"ZERO_RESULTS"}""", requests)
        val tzdb = standIn("""{"status":"OK","zoneName":"Europe/Madrid","gmtOffset":3600,"dst":0}""", requests)
        try {
            setUrl("url_timezone_api_request_google", "http://127.0.0.1:${google.address.port}/google?location={0}&timestamp={1}&key={2}")
            setUrl("url_timezone_api_request_timezonedb", "http://127.0.0.1:${tzdb.address.port}/tzdb?lat={0}&lng={1}&time={2}&key={3}")
            MainActivity.timeZoneService = 0
            MainActivity.googleMapsKey = "google-key"
            // Badajoz, 3 km from the Portuguese border (Europe/Lisbon, an hour behind): near a zone
            // edge the offline zone stands unconfirmed until a web service answers.
            val badajoz = LatLng2(38.88, -7.0)
            TimeZoneResolver.updateTimeZone(activity, badajoz, null)
            assertEquals("Europe/Madrid", TimeUtils.timeZoneID)
            assertEquals(TimezoneSource.TimezoneMapper, TimeUtils.getTimezoneSource())
            assertEquals("Europe/Lisbon", TimeZoneResolver.getTimeZoneAt(LatLng2(38.88, -7.1)).id)

            val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
            for (i in 0 until 10) {
                looper.idle()
                if (TimeUtils.getTimezoneSource() == TimezoneSource.TimezoneDB) break
                looper.poll(2000)
            }
            assertEquals(TimezoneSource.TimezoneDB, TimeUtils.getTimezoneSource())
            assertEquals("Europe/Madrid", TimeUtils.timeZoneID)
            assertEquals(badajoz, TimeUtils.getLocation())
            assertEquals(2, requests.size)
            assertTrue(requests[0], requests[0].startsWith("/google?location=38.88"))
            assertTrue(requests[1], requests[1].startsWith("/tzdb?lat=38.88"))
        } finally {
            MainActivity.googleMapsKey = null
            google.stop(0)
            tzdb.stop(0)
        }
    }

    @Test
    fun nextAndTheEventsListStepThroughTheNightInTheCamerasZone() {
        // The camera at Tiananmen on a UTC device: the calendar takes Beijing's zone, 12:00 UTC is 20:00 there.
        val tiananmen = LatLng2(39.9087, 116.3975)
        ShootState.targetCamera = tiananmen
        assertEquals("Asia/Shanghai", TimeUtils.timeZoneID)
        val start = java.time.Instant.parse("2027-06-21T12:00:00Z").toEpochMilli()
        CalendarController.setTimeMillis(start)
        assertEquals(20, TimeUtils.now().get(Calendar.HOUR_OF_DAY))

        // Next steps through every event in time order: the morning's twilights and sunrise (18:43 to 20:46 UTC)
        // before the moonset (23:22 UTC); Previous steps back.
        val steps = (0 until 10).map { TimeUtils.stepForward(); TimeUtils.getSelectedEventType() to TimeUtils.currentTimeMillis() }
        assertEquals(listOf(EventType.BlueSet, EventType.NauticalSet, EventType.Moonrise, EventType.AstronomicalSet, EventType.AstronomicalRise,
            EventType.NauticalRise, EventType.BlueRise, EventType.GoldenRise, EventType.Sunrise, EventType.Moonset), steps.map { it.first })
        assertEquals(steps.map { it.second }.sorted(), steps.map { it.second })
        val back = (0 until 9).map { TimeUtils.stepBack(); TimeUtils.getSelectedEventType() to TimeUtils.currentTimeMillis() }
        assertEquals(steps.dropLast(1).reversed(), back)
        assertEquals(20, TimeUtils.now().get(Calendar.HOUR_OF_DAY))

        // The events list holds them in time order; the dusk's card tells the Milky Way centre's height and
        // azimuth and the moon's phase (17 days old) and azimuth.
        activity.showEvents()
        val list = activity.findViewById<RecyclerView>(ViewIdConstants.event_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<EventItem>
        val times = (0 until adapter.itemCount).map { adapter.getItem(it)!!.event!!.timeMillis!! }
        assertEquals(times.sorted(), times)
        assertTrue(times.containsAll(steps.map { it.second }))
        val dusk = (0 until adapter.itemCount).first { adapter.getItem(it)!!.event!!.let { e -> e.eventType == EventType.AstronomicalSet && e.timeMillis!! > start } }
        list.scrollToPosition(dusk)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val card = list.findViewHolderForAdapterPosition(dusk)!!.itemView
        assertEquals("9:49 PM", card.findViewById<TextView>(ViewIdConstants.item_time).text.toString())
        assertEquals("Milky Way centre Alt 14.5° 150.0° | Waning gibbous 121.2°", card.findViewById<TextView>(ViewIdConstants.item_description).text.toString())
    }

    @Test
    fun nextPreviousAndTheEventsListKeepTimeOrderAcrossLocalMidnight() {
        // Kashgar keeps Beijing time, the sun about 3 h behind the clock: the dusk (-18°) of 21 June 2027 falls at
        // 00:27 on the 22nd, after that night's 00:19 moonrise. Next from 22:50 steps through them in time order.
        ShootState.targetCamera = LatLng2(39.4727, 75.9897)
        CalendarController.setTimeMillis(java.time.Instant.parse("2027-06-21T14:50:00Z").toEpochMilli())
        val steps = (0 until 4).map { TimeUtils.stepForward(); TimeUtils.getSelectedEventType() to TimeUtils.currentTimeMillis() }
        assertEquals(listOf(EventType.NauticalSet, EventType.Moonrise, EventType.AstronomicalSet, EventType.AstronomicalRise), steps.map { it.first })
        assertEquals(listOf(0, 19), TimeUtils.now().apply { timeInMillis = steps[1].second }.let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
        val back = (0 until 3).map { TimeUtils.stepBack(); TimeUtils.getSelectedEventType() to TimeUtils.currentTimeMillis() }
        assertEquals(steps.dropLast(1).reversed(), back)

        activity.showEvents()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(ViewIdConstants.event_list).adapter as FastAdapter<EventItem>
        val times = (0 until adapter.itemCount).map { adapter.getItem(it)!!.event!!.timeMillis!! }
        assertEquals(times.sorted(), times)
        assertTrue(times.containsAll(steps.map { it.second }))
    }

    @Test
    fun eventsListShowsTheNewPlacesDaysOnceWhenThePlaceChanges() {
        // The list open with the camera in Paris, then the camera moves to Lyon (the same zone) and the list is
        // scrolled down, which loads the days after.
        ShootState.targetCamera = LatLng2(48.8566, 2.3522)
        CalendarController.setTimeMillis(java.time.Instant.parse("2027-06-21T12:00:00Z").toEpochMilli())
        activity.showEvents()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(600))
        val lyon = LatLng2(45.764, 4.8357)
        ShootState.targetCamera = lyon
        looper.idleFor(Duration.ofMillis(600))
        val list = activity.findViewById<RecyclerView>(ViewIdConstants.event_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<EventItem>
        repeat(10) { list.scrollBy(0, 1000); looper.idleFor(Duration.ofMillis(100)) }

        // One set of rows, in time order, all of them Lyon's.
        val times = (0 until adapter.itemCount).map { adapter.getItem(it)!!.event!!.timeMillis!! }
        assertEquals(times.distinct().sorted(), times)
        val days = (-7..7).flatMap { SkyEventCalculator.eventsForDay(lyon, TimeUtils.currentTimeMillis() + it * 86400000L)!!.map { e -> e.timeMillis } }
        assertTrue(days.containsAll(times))
    }

    @Test
    fun eventsListKeepsTheSearchedPlacesDaysThroughALayoutThatLeavesItNoRow() {
        // The China entry (the launcher's) with the list open at Lhasa (the scene, no camera pin); the toolbar search
        // finds Ulaanbaatar, Previous day puts a row at the list's top, then the position page takes the list's
        // room: a layout that leaves the list no row.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("showPrivacy", 353).commit()
        val main = Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        main.loadFromPath("29.6525, 91.1322")
        CalendarController.setTimeMillis(java.time.Instant.parse("2027-03-10T04:00:00Z").toEpochMilli())
        main.showEvents()
        looper.idleFor(Duration.ofMillis(600))
        shadowOf(main).clickMenuItem(ViewIdConstants.menu_search_location)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_SEARCH", "47.9186, 106.9176"))
        looper.idleFor(Duration.ofMillis(1200))
        main.findViewById<View>(R.id.events_container).findViewById<View>(ViewIdConstants.button_up).performClick()
        looper.idleFor(Duration.ofMillis(600))
        main.modeController!!.show(EphemerisType.Position)
        looper.idleFor(Duration.ofMillis(600))

        // Ulaanbaatar's rows only.
        @Suppress("UNCHECKED_CAST")
        val adapter = main.findViewById<RecyclerView>(ViewIdConstants.event_list).adapter as FastAdapter<EventItem>
        val times = (0 until adapter.itemCount).map { adapter.getItem(it)!!.event!!.timeMillis!! }
        val days = (-7..7).flatMap { SkyEventCalculator.eventsForDay(LatLng2(47.9186, 106.9176), TimeUtils.currentTimeMillis() + it * 86400000L)!!.map { e -> e.timeMillis } }
        assertTrue(times.isNotEmpty() && days.containsAll(times))
    }

    @Test
    fun planLinkSetsThePlansPlacesTimeAndMarker() {
        val plan = Plan()
        val marker = PlanUrlParser.parsePlanUrl(
            "velnotra://nm=Sunset%20at%20the%20Louvre&pc=48.8606,2.3376&ps=JN18EU&pt=1718971200000&mz=0&ci=5", plan)!!
        // The first parameter counts too (the name), and the places lock.
        assertEquals("Sunset at the Louvre", plan.displayTitle)
        assertEquals(listOf(48.8606, 2.3376), listOf(plan.cameraLat, plan.cameraLng))
        assertTrue(plan.isCameraLocked && plan.isSceneLocked)
        // The scene is given as a Maidenhead square (JN18EU, central Paris).
        assertEquals(48.85, plan.sceneLat, 0.05)
        assertEquals(2.35, plan.sceneLng, 0.05)
        assertEquals(1718971200000L, plan.currentTime)
        assertFalse(plan.isAutoUpdate)
        assertEquals(-1.0, plan.zoom, 0.0)
        // The marker stands at the camera with the icon given.
        assertEquals(5, marker.iconID)
        assertEquals(48.8606, marker.lat, 1e-9)
        assertEquals(null, PlanUrlParser.parsePlanUrl("velnotra://nm=No%20marker", Plan()))
    }

    @Test
    fun planListNamesYesterdaysAndTomorrowsPlansAndKeepsTheirTimes() {
        val now = CalendarController.now()
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DATE, -1) }
        val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DATE, 1) }
        val times = listOf(yesterday.timeInMillis, tomorrow.timeInMillis, now.timeInMillis)
        assertTrue(PlanListAdapter.formatRelativeDate(activity, yesterday, now).startsWith("yesterday "))
        assertTrue(PlanListAdapter.formatRelativeDate(activity, tomorrow, now).startsWith("tomorrow "))
        assertEquals(times, listOf(yesterday.timeInMillis, tomorrow.timeInMillis, now.timeInMillis))
    }

    /** The camera in Paris, the calendar at noon (CEST) of 21 June 2024. */
    private fun parisAtNoonOfJune21(): LatLng2 {
        val paris = LatLng2(48.8566, 2.3522)
        ShootState.targetCamera = paris
        CalendarController.setTimeZone(TimeZone.getTimeZone("Europe/Paris"), null, TimezoneSource.User)
        CalendarController.setDate(2024, Calendar.JUNE, 21)
        TimeUtils.setTime(12, 0, 0)
        return paris
    }

    /** A web service on this machine: answers every request with the body and keeps its path and query. */
    private fun standIn(body: String, requests: MutableList<String>): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    private fun setUrl(key: String, url: String) =
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, url).commit()

    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun dateTimePanelShowsTheCalendarsTime() {
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setDate(2024, Calendar.MARCH, 20)
        TimeUtils.setTime(6, 30, 15)

        // The fields show the date in the locale's order ("Mar 20, 2024"), the weekday and the time.
        val date = listOf(ViewIdConstants.year, ViewIdConstants.month, ViewIdConstants.day).joinToString("") { text(it) }
        assertEquals("Mar 20, 2024", date)
        assertEquals(DateTimeFormats.formatWeekdayName(TimeUtils.now()), text(ViewIdConstants.week))
        assertEquals("Wednesday", text(ViewIdConstants.week))
        val time = listOf(ViewIdConstants.hour, ViewIdConstants.minute, ViewIdConstants.second).joinToString("") { text(it) }
        assertTrue(time, time.startsWith("6:30:15"))
        // A locked time shows in the plain value colour and hides the event steps.
        activity.toggleClockLock()
        assertEquals(activity.getColor(com.dorvodor.photographertools.common.R.color.value),
            activity.findViewById<TextView>(ViewIdConstants.hour).currentTextColor)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIdConstants.next).visibility)
        activity.toggleClockLock()
    }

    @Test
    fun runningClockKeepsFollowingTheTimeWhenTheScreenComesBack() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        CalendarController.setDate(2024, Calendar.MARCH, 20)
        assertTrue(TimeUtils.confirmReset(true))
        screen.pause().resume()
        assertTrue(TimeUtils.isRunning())
        // the undo still goes back to the time set before
        assertTrue(TimeUtils.resetTime())
        assertEquals(2024, TimeUtils.now().get(Calendar.YEAR))
    }

    @Test
    fun dateTimePanelStepsAndSetsTheTimeAndThePageFollows() {
        // The privacy terms agreed, the map and the ephemeris pages (rise and set) come up.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paris = parisAtNoonOfJune21()
        val noon = TimeUtils.currentTimeMillis()
        activity.modeController.show(EphemerisType.Twilight)

        // Next steps to the day's next sky event, which the events row then names.
        val next = activity.findViewById<View>(ViewIdConstants.next)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        val event = SkyEventCalculator.eventsForDay(paris, noon)!!.filter { it.timeMillis!! > noon }.minByOrNull { it.timeMillis!! }!!
        assertEquals(event.timeMillis, TimeUtils.currentTimeMillis())
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIdConstants.events).visibility)

        // The slider's buttons step by its unit (an hour by default).
        val before = TimeUtils.currentTimeMillis()
        activity.findViewById<View>(ViewIdConstants.time_zoom_in).performClick()
        assertEquals(before + 3600000L, TimeUtils.currentTimeMillis())

        // The date picker sets the day, and the twilight page shows that day's civil dawn.
        val dawnInJune = text(ViewIdConstants.civil_sunrise_time)
        activity.dateTimePanel.showDate()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(2024, Calendar.DECEMBER, 21)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val day = TimeUtils.now()
        assertEquals(listOf(2024, Calendar.DECEMBER, 21), listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)))
        assertEquals("Dec 21, 2024", listOf(ViewIdConstants.year, ViewIdConstants.month, ViewIdConstants.day).joinToString("") { text(it) })
        val dawnInDecember = text(ViewIdConstants.civil_sunrise_time)
        assertTrue(dawnInDecember, dawnInDecember.isNotEmpty() && dawnInDecember != dawnInJune)
    }

    @Test
    fun eventsViewShowsTheDaysEventsAndFollowsTheCalendar() {
        val paris = parisAtNoonOfJune21()
        val looper = shadowOf(Looper.getMainLooper())

        // The drawer's events item shows the list over the map: the days around the time, in time order.
        activity.showEvents()
        val list = activity.findViewById<RecyclerView>(ViewIdConstants.event_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<EventItem>
        fun times() = (0 until adapter.itemCount).map { adapter.getItem(it)!!.event!!.timeMillis!! }
        val june21 = SkyEventCalculator.eventsForDay(paris, TimeUtils.currentTimeMillis())!!
        val sunrise = june21.first { it.eventType == EventType.Sunrise }.timeMillis!!
        assertTrue(times().containsAll(june21.map { it.timeMillis }))
        assertEquals(times().sorted(), times())
        assertTrue(times().first() < sunrise - 86400000L && times().last() > sunrise + 86400000L)
        // Each card names its event, with its time and how far it is from the time shown.
        list.scrollToPosition(times().indexOf(sunrise))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val card = list.findViewHolderForAdapterPosition(times().indexOf(sunrise))!!.itemView
        assertEquals("Sunrise", card.findViewById<TextView>(ViewIdConstants.item_name).text.toString())
        // Paris's sunrise of 21 June 2024 at 05:47 (CEST), six hours before noon.
        val notes = card.findViewById<TextView>(ViewIdConstants.item_notes).text.toString()
        assertTrue(notes, notes.matches(Regex("6 hours \\d+ minutes ago")))

        // Another day set in the calendar: the list loads the days around it.
        CalendarController.setDate(2024, Calendar.DECEMBER, 21)
        looper.idleFor(Duration.ofMillis(600))
        val december21 = SkyEventCalculator.eventsForDay(paris, TimeUtils.currentTimeMillis())!!
        assertTrue(times().containsAll(december21.map { it.timeMillis }))
        assertFalse(times().contains(sunrise))
    }

    @Test
    fun eventsViewOfAClosedScreenNoLongerFollowsTheCalendar() {
        parisAtNoonOfJune21()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().showEvents()
        val adapter = screen.get().findViewById<RecyclerView>(ViewIdConstants.event_list).adapter!!
        val count = adapter.itemCount
        screen.pause().stop().destroy()

        // The closed screen's list keeps its events when the calendar moves on.
        CalendarController.setDate(2024, Calendar.DECEMBER, 21)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(count, adapter.itemCount)
    }
}

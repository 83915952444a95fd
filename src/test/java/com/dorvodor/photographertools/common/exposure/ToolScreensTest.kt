package com.dorvodor.photographertools.common.exposure

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarController
import app.camera.ExposureCalculator
import app.ephemeris.ExposureController
import app.geo.LatLng2
import app.overlay.ShootState
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.timer.TimerReceiver
import com.dorvodor.photographertools.common.tool.FocusStackActivity
import com.parse.Parse
import com.parse.ParseReset
import com.solriza.downloadlib.DownloadActivity
import com.solriza.photo.StringUtils
import com.sun.net.httpserver.HttpServer
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowToneGenerator
import tools.ExposurePlan
import unnamed.ExposureStop
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import timezone.TimeZoneResolver.TimezoneSource
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

/**
 * The tool screens that only the manifest opens (exposure guide, focus stack, downloads, help) and
 * the timer's receiver, each started as the system would, on the camera's place (Beijing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ToolScreensTest {
    private lateinit var hub: MainActivity
    private val looper get() = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
    private val parseServers = mutableListOf<HttpServer>()

    @Before
    fun setUp() {
        hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        ShootState.targetCamera = LatLng2(39.904, 116.407)
    }

    @After
    fun tearDown() {
        ExposurePlan.stops = null
        ExposureCalculator.isUseCalculatedCoc = true
        parseServers.forEach { it.stop(0) }
        if (parseServers.isNotEmpty()) ParseReset.reset()
    }

    /** Runs the main thread's tasks until done() holds, waiting for those that other threads post (20 s at most). */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            looper.idle()
            if (!done()) looper.poll(100)
        }
    }

    private fun rowTexts(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** A stand-in file server whose /hgt answers with body's bytes. */
    private fun hgtServer(body: () -> ByteArray) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hgt") { exchange ->
            val bytes = body()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The download screen's intent to fetch N35E010 from server into folder. */
    private fun hgtDownload(server: HttpServer, folder: String) = Intent(hub, DownloadActivity::class.java)
        .putStringArrayListExtra("urls", arrayListOf("http://127.0.0.1:${server.address.port}/hgt?fname=N35E010"))
        .putExtra("filePath", folder)

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * f/8 at ISO 100, the shutter speed following the scene: EV 15 wants 64 / 2^15 s (1/512, the
     * camera's step 1/500, 0.03 EV over) and EV 3 wants 8 s. The reminder asks for the notification
     * permission (Android 13), then starts AlertPoller with the stops' times; the one just due beeps.
     */
    @Test
    fun exposureGuideWorksOutEachStopsExposureAndAlertPollerBeepsWhenOneIsDue() {
        ShootState.defaultAperture = 8.0
        ShootState.maxCount = 100
        ExposureController.primary = ExposureController.PrimaryMode.ShutterSpeed
        val now = System.currentTimeMillis()
        ExposurePlan.stops = listOf(ExposureStop(now - 1_000, "Partial eclipse begins", 15.0), ExposureStop(now + 3_600_000, "Totality", 3.0))
        val guide = Robolectric.buildActivity(ExposureGuideActivity::class.java, Intent(hub, ExposureGuideActivity::class.java)).setup().get()
        looper.idle()

        val rows = rowTexts(guide.findViewById(R.id.list))
        assertEquals(2, rows.size)
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("Partial eclipse begins", StringUtils.formatShutterSpeed(1000.0 / 500).toString(), "f/8.0", "ISO 100")))
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("Totality", StringUtils.formatShutterSpeed(8000.0).toString())))

        // the service the reminder binds to once it is started
        val poller = Robolectric.buildService(AlertPoller::class.java).create().get()
        shadowOf(hub.application).setComponentNameAndServiceForBindService(ComponentName(hub, AlertPoller::class.java), poller.onBind(Intent()))
        val reminder = RoboMenuItem(R.id.menu_reminder)
        guide.onOptionsItemSelected(reminder)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(guide).lastRequestedPermission.requestedPermissions.single())
        shadowOf(hub.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        guide.onOptionsItemSelected(reminder)
        val start = shadowOf(hub.application).nextStartedService
        assertEquals(AlertPoller::class.java.name, start.component!!.className)
        assertEquals(listOf(now - 1_000, now + 3_600_000), start.getLongArrayExtra("alertTimes")!!.toList())

        val tones = ShadowToneGenerator.getPlayedTones().size
        poller.onStartCommand(start, 0, 1)
        assertTrue(shadowOf(poller).lastForegroundNotification != null)
        awaitMain { ShadowToneGenerator.getPlayedTones().size > tones }
        assertFalse(shadowOf(poller).isStoppedBySelf)
        // the reminder again stops the poller, and once more starts it anew
        looper.idle()
        guide.onOptionsItemSelected(reminder)
        assertEquals(AlertPoller::class.java.name, shadowOf(hub.application).nextStoppedService.component!!.className)
        looper.idle()
        while (shadowOf(hub.application).nextStartedService != null) Unit
        guide.onOptionsItemSelected(reminder)
        assertEquals(AlertPoller::class.java.name, shadowOf(hub.application).nextStartedService?.component?.className)
        poller.onDestroy()
    }

    /** EV -3 at f/8 and ISO 100 wants 512 s: the nearest step is the longest, 8 minutes (480 s). */
    @Test
    fun exposureGuidesLongestShutterStepIsEightMinutes() {
        ShootState.defaultAperture = 8.0
        ShootState.maxCount = 100
        ExposureController.primary = ExposureController.PrimaryMode.ShutterSpeed
        ExposurePlan.stops = listOf(ExposureStop(System.currentTimeMillis() + 3_600_000, "Totality", -3.0))
        val guide = Robolectric.buildActivity(ExposureGuideActivity::class.java, Intent(hub, ExposureGuideActivity::class.java)).setup().get()
        looper.idle()
        val row = rowTexts(guide.findViewById(R.id.list)).single()
        assertTrue(row.toString(), row.contains(StringUtils.formatShutterSpeed(480_000.0).toString()))
    }

    /** The exposure guide shows its columns' titles over the rows. */
    @Test
    fun exposureGuideShowsItsColumnTitles() {
        ExposurePlan.stops = listOf(ExposureStop(System.currentTimeMillis() + 3_600_000, "Totality", 3.0))
        val guide = Robolectric.buildActivity(ExposureGuideActivity::class.java, Intent(hub, ExposureGuideActivity::class.java)).setup().get()
        val header = guide.findViewById<ViewGroup>(R.id.result_header)
        assertEquals(View.VISIBLE, header.visibility)
        assertTrue(texts(header).containsAll(listOf(hub.getString(R.string.header_shutter_speed), hub.getString(R.string.header_aperture), hub.getString(R.string.header_iso))))
    }

    /** An alert 4.5 s past fires at once; a second later it is 5 s past, no time is left and the service stops. */
    @Test
    fun alertPollerStopsOnceItsLastAlertHasGoneBy() {
        val intent = Intent(hub, AlertPoller::class.java).putExtra("alertTimes", longArrayOf(System.currentTimeMillis() - 4_500))
        val poller = Robolectric.buildService(AlertPoller::class.java, intent).create().startCommand(0, 1).get()
        awaitMain { shadowOf(poller).isStoppedBySelf }
    }

    /** A stop 6 s away: the poller wakes as the stop's 5 s due window opens, so the countdown's five beats come before the stop. */
    @Test
    fun alertPollersCountdownBeatsInTheFiveSecondsBeforeTheStop() {
        val stop = System.currentTimeMillis() + 6_000
        val tones = ShadowToneGenerator.getPlayedTones().size
        val poller = Robolectric.buildService(AlertPoller::class.java,
            Intent(hub, AlertPoller::class.java).putExtra("alertTimes", longArrayOf(stop))).create().startCommand(0, 1).get()
        val beats = ArrayList<Long>()
        awaitMain {
            while (beats.size < ShadowToneGenerator.getPlayedTones().size - tones) beats.add(System.currentTimeMillis() - stop)
            // each flash shows for 150 ms on the main thread
            looper.idleFor(java.time.Duration.ofMillis(150))
            beats.size >= 5
        }
        poller.onDestroy()
        // the first beat as the window opens (about 5 s before the stop; a cold start may hold it back a little), not at the stop
        assertTrue(beats.toString(), beats.first() in -5_000..-3_000)
    }

    /**
     * 50 mm at f/8 with a 0.03 mm circle of confusion: hyperfocal 50²/(8 x 0.03) + 50 = 10467 mm.
     * Focused first at 1 m (sharp 0.92 to 1.10 m), each next shot is focused where its near limit
     * meets the last far limit, until the sixth reaches infinity.
     */
    @Test
    fun focusStackListsTheShotsFromTheNearFocusToInfinity() {
        ShootState.planeDistance = 50.0
        ShootState.defaultAperture = 8.0
        ExposureCalculator.isUseCalculatedCoc = false
        ExposureCalculator.fixedCoc = 0.03
        ShootState.focusRatio = 1000f
        val stack = Robolectric.buildActivity(FocusStackActivity::class.java, Intent(hub, FocusStackActivity::class.java)).setup().get()
        looper.idle()

        val shots = ShootState.heightOffset!!
        assertEquals(6, shots.size)
        assertEquals(916.4, shots[0].near, 0.1)
        assertEquals(1100.4, shots[0].far, 0.1)
        assertEquals(shots[0].far, shots[1].near, 1e-6)
        assertEquals(1224.4, shots[1].focusDistance, 0.1)
        assertTrue(shots[5].far.isInfinite())
        // in the default units: shot 1 focused at 3.28 ft, sharp from 3.01 to 3.61 ft (7.24 in deep)
        val rows = rowTexts(stack.findViewById(R.id.list))
        assertEquals(6, rows.size)
        assertEquals(listOf("1", "3.28ft", "3.01 – 3.61ft", "7.24in"), rows[0].take(4))
    }

    /** The timer's alarm broadcasts to TimerReceiver, which cancels it. */
    @Test
    fun timersAlarmFiresTimerReceiverWhichCancelsIt() {
        val app = hub.application
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = PendingIntent.getBroadcast(app, 0, Intent(app, TimerReceiver::class.java).putExtra(TimerReceiver.KEY_CANCEL_ALARM, true), PendingIntent.FLAG_IMMUTABLE)
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000, 60_000, alarm)
        shadowOf(alarms).nextScheduledAlarm!!.operation!!.send()
        looper.idle()
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
    }

    /** A tile's archive (fname=N35E010) comes from a stand-in server: the row says it is downloaded, and the tile is unpacked beside it. */
    @Test
    fun downloadScreenFetchesTheArchiveFromTheStandInAndUnpacksIt() {
        val tile = ByteArray(2884802) { (it % 7).toByte() }
        val archive = ByteArrayOutputStream().also { bytes ->
            TarArchiveOutputStream(GZIPOutputStream(bytes)).use { tar ->
                tar.putArchiveEntry(TarArchiveEntry("N35E010.hgt").apply { size = tile.size.toLong() })
                tar.write(tile)
                tar.closeArchiveEntry()
            }
        }.toByteArray()
        val server = hgtServer { archive }
        try {
            val folder = File(hub.filesDir, "hgt")
            val intent = hgtDownload(server, folder.path).putExtra("unzip", true)
            val screen = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
            val list = screen.findViewById<ListView>(com.dorvodor.photographertools.common.R.id.lv_download)
            awaitMain { list.childCount == 1 && texts(list.getChildAt(0)).contains(screen.getString(R.string.text_success)) }
            assertTrue(texts(list.getChildAt(0)).contains("N35E010.tar.gz"))
            assertEquals(archive.size.toLong(), File(folder, "N35E010.tar.gz").length())
            assertTrue(File(folder, "N35E010/N35E010.hgt").readBytes().contentEquals(tile))
        } finally {
            server.stop(0)
        }
    }

    /** A download deleted from its row while it is being fetched stays deleted: the screen opened again lists nothing. */
    @Test
    fun downloadDeletedWhileFetchingStaysDeleted() {
        val answer = CountDownLatch(1)
        val server = hgtServer { answer.await(); byteArrayOf(1, 2, 3, 4) }
        try {
            val folder = File(hub.filesDir, "hgt").path
            val list = Robolectric.buildActivity(DownloadActivity::class.java, hgtDownload(server, folder)).setup().get()
                .findViewById<ListView>(R.id.lv_download)
            val row = list.getChildAt(0)
            row.findViewById<View>(R.id.btn_delete).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            looper.idle()
            answer.countDown()
            awaitMain { texts(row).contains(hub.getString(R.string.text_paused)) }
            val again = Robolectric.buildActivity(DownloadActivity::class.java, Intent(hub, DownloadActivity::class.java)
                .putExtra("filePath", folder)).setup().get()
            assertEquals(0, again.findViewById<ListView>(R.id.lv_download).adapter.count)
        } finally {
            answer.countDown()
            server.stop(0)
        }
    }

    /** A help page on the help base shows its text, its home page link and the app's version. */
    @Test
    fun helpOpens() {
        val help = Robolectric.buildActivity(PlainHelp::class.java).setup().get()
        assertEquals("How to use it", help.findViewById<TextView>(R.id.content).text.toString())
        val home = help.findViewById<TextView>(R.id.home_page)
        assertEquals("http://127.0.0.1/help", home.text.toString())
        assertEquals(View.VISIBLE, home.visibility)
        assertTrue(help.findViewById<TextView>(R.id.version).text.isNotEmpty())
    }

    /** The help page's update check, against a Parse server (local, answering with reply once asked); returns its button. */
    private fun checkUpdates(status: Int, reply: String, answer: CountDownLatch): TextView {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/parse/classes/Update") { exchange ->
                answer.await(3, TimeUnit.SECONDS)
                exchange.sendResponseHeaders(status, reply.length.toLong())
                exchange.responseBody.use { it.write(reply.toByteArray()) }
            }
            start()
        }
        parseServers.add(server)
        ParseReset.reset()
        Parse.initialize(Parse.Configuration.Builder(hub).server("http://127.0.0.1:${server.address.port}/parse/")
            .applicationId("velnotra").clientKey("velnotra-client").build())
        val check = Robolectric.buildActivity(PlainHelp::class.java).setup().get().findViewById<TextView>(R.id.check_version)
        check.performClick()
        looper.idleFor(Duration.ofMillis(200))
        return check
    }

    /** While the server is asked the page keeps answering and says so; a newer version then offers the upgrade. */
    @Test
    fun updateCheckAsksTheServerWithoutHoldingTheScreen() {
        val answer = CountDownLatch(1)
        val check = checkUpdates(200, """{"results":[{"objectId":"u1","version":"9.9","versionCode":2}]}""", answer)
        assertEquals(hub.getString(R.string.checking_version), check.text.toString())
        answer.countDown()
        awaitMain { check.text.toString() != hub.getString(R.string.checking_version) }
        assertEquals(hub.getString(R.string.title_upgrade_available), check.text.toString())
        assertEquals(hub.getString(R.string.title_upgrade_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    /** A server that fails the check leaves the button as it was and says the version could not be checked. */
    @Test
    fun failedUpdateCheckIsToldAndTheAppGoesOn() {
        val check = checkUpdates(400, """{"code":141,"error":"The server failed"}""", CountDownLatch(0))
        awaitMain { check.text.toString() == hub.getString(R.string.button_check_update) }
        looper.idle()
        assertTrue(texts(check.rootView).contains(hub.getString(R.string.message_check_version_failed)))
    }
}

class PlainHelp : com.dorvodor.common.HelpActivity() {
    override fun getContent(): CharSequence = "How to use it"
    override fun getHomePageUrl(): String = "http://127.0.0.1/help"
}

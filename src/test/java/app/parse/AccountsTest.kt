package app.parse

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.os.Looper
import android.preference.PreferenceManager
import app.billing.OrderStore
import app.billing.SkuInfo
import app.billing.SubscriptionChecker
import app.billing.SubscriptionStatus
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PurchaseVerifyTask
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.PurchasedItemListActivity
import com.parse.ParseUser
import com.parse.ParseReset
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Accounts, purchases and the licence check, against the local Parse server
 * (stubs/parse-server, started here when .ci/run has not started it).
 */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun resetParse() = ParseReset.reset()

    /** Runs the main thread's tasks until done() holds, waiting for those that network threads post. */
    private fun awaitMain(done: () -> Boolean) {
        val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            looper.idle()
            if (!done()) looper.poll(200)
        }
    }

    @Test
    fun licenceCheckAtStartRefusesAndShowsItsDialog() {
        // the version server's reply is one the app ignores
        val versionServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        versionServer.createContext("/android.php") { exchange ->
            val reply = "invalid:".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        versionServer.start()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("updateServer", "http://127.0.0.1:${versionServer.address.port}/android.php")
            .putInt("showPrivacy", 353)
            .apply()
        try {
            // the main screen starts the check; it runs a second later
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }

            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            val shown = shadowOf(dialog)
            assertEquals(context.getString(StringResourceIds.error_dont_allow), shown.title)
            assertTrue(shown.message.startsWith(context.getString(StringResourceIds.unlicensed_dialog_reason_not_licensed)))
            // refused: access was not granted, so the paid check stays off
            assertEquals(null, OrderStore.readPreference(activity, "verified"))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        } finally {
            versionServer.stop(0)
        }
    }

    @Test
    fun orderVerificationAnswersUnpaidUnlessTheShopHoldsAPaidOrder() {
        val model = SkuInfo.findSku(context, "model_annual")!!
        val orderNo = "2026" + System.nanoTime().toString().takeLast(12)
        OrderStore.saveVerified(context, model, orderNo)

        fun verify(): SubscriptionStatus? {
            var status: SubscriptionStatus? = null
            PurchaseVerifyTask(SubscriptionChecker(context)) { status = it }.execute("model")
            awaitMain { status != null }
            return status
        }

        // the shop has no such order: not active, and the 3D-model feature stays locked
        val unpaid = verify()!!
        assertFalse(OrderStore.isSubscriptionValid(unpaid, "model"))
        assertFalse(MainActivity.isMoonMode)

        // only a call with the master key (the shop's) can record a paid order
        shopRecordsPaidOrder(orderNo, "model_annual")
        val paid = verify()!!
        assertEquals(SubscriptionStatus.ACTIVE, paid)
        assertTrue(OrderStore.isSubscriptionValid(paid, "model"))
        assertTrue(MainActivity.isMoonMode)
        MainActivity.setGpsMode(-1)
    }

    @Test
    fun purchasesListAddsNoUnpaidOrderAndTheFeaturesStayLocked() {
        val user = newUser()
        val intent = Intent(context, PurchasedItemListActivity::class.java).putExtra("EXTRA_USER_ID", user.objectId)
        val activity = Robolectric.buildActivity(PurchasedItemListActivity::class.java, intent).setup().get()
        val progress = activity.findViewById<View>(ViewIdConstants.background_progress_bar)
        awaitMain { progress.visibility == View.GONE }
        // a new account has no purchases
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIdConstants.message).visibility)

        activity.findViewById<View>(ViewIdConstants.add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addDialog = ShadowAlertDialog.getLatestAlertDialog()
        val orderNo = "2026" + System.nanoTime().toString().takeLast(12)
        addDialog.findViewById<EditText>(ViewIdConstants.orderNo).setText(orderNo)
        addDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the shop holds no such order: the app says so, keeps the add dialog open and unlocks nothing
        val answer = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(StringResourceIds.title_add_order), shadowOf(answer).title)
        assertTrue(shadowOf(answer).message.contains(orderNo))
        assertTrue(addDialog.isShowing)
        assertFalse(MainActivity.isEphemerisMode || MainActivity.isMoonMode || MainActivity.isSunMode)
        for (sku in arrayOf("ephemeris", "model", "explorer")) assertEquals(null, OrderStore.getVerifiedOrder(context, sku))
    }

    /** A new account on the server, signed in. */
    private fun newUser(): ParseUser {
        val user = ParseUser()
        user.username = "user" + System.nanoTime()
        user.email = user.username + "@example.com"
        user.setPassword("secret-1")
        user.signUp()
        return user
    }

    private fun shopRecordsPaidOrder(orderNo: String, sku: String) {
        val connection = URL("http://127.0.0.1:1337/parse/classes/order").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", "velnotra")
        connection.setRequestProperty("X-Parse-Master-Key", "velnotra-master")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"order_no":"$orderNo","sku":"$sku","status":"P","order_date":"2026-01-02 03:04:05"}""".toByteArray())
        }
        assertEquals(201, connection.responseCode)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startParseServer() {
            val script = File("stubs/parse-server/start.sh").absoluteFile
            val process = ProcessBuilder("bash", script.path).inheritIO().start()
            check(process.waitFor(300, TimeUnit.SECONDS) && process.exitValue() == 0) { "parse-server did not start" }
        }
    }
}

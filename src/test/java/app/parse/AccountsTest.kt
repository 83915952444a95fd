/*
 * Drives the app's account, purchase, sync and licence screens under Robolectric against a live
 * Parse server, asserting on dialogs, view states, the static feature flags on MainActivity and
 * the server's own records. Screens are built with Robolectric and moved forward by running the
 * paused main looper, and awaitMain keeps polling it while network threads post their replies
 * back. Helpers that use the master key play the shop and the server's admin: they record paid
 * orders, raise a rank and read the mail log. newUser signs accounts up through the client SDK.
 * Feature flags, targetCamera and the Parse client outlive a test, so tests reset them in finally
 * blocks and @After methods.
 */
package app.parse

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.ActionMenuView
import android.widget.TextView
import android.os.Looper
import android.preference.PreferenceManager
import app.billing.OrderStore
import app.billing.SkuInfo
import app.billing.SubscriptionChecker
import app.billing.SubscriptionStatus
import app.geo.LatLng2
import app.overlay.ShootState
import app.velnotra.data.PlanRepository
import app.velnotra.data.UserDataType
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.ParseRegisterActivity
import com.dorvodor.photographertools.common.PurchaseVerifyTask
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.MarkerListActivity
import com.dorvodor.photographertools.common.list.PurchasedItemListActivity
import com.dorvodor.photographertools.common.list.ServerMarkerListActivity
import com.parse.Parse
import com.parse.ParseCloud
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.ParseReset
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
    /**
     * Robolectric's application for this test; every screen, preference and string lookup goes
     * through it, so the default shared preferences written here are the ones the activities read.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Clears the Parse client after each test, so a client pointed at a failing server, or one
     * holding a signed-in user, does not leak into the next test.
     */
    @After
    fun resetParse() = ParseReset.reset()

    /** Runs the main thread's tasks until done() holds, waiting for those that network threads post. */
    private fun awaitMain(done: () -> Boolean) {
        // The paused looper runs main-thread tasks only when told to: idle() runs those due now,
        // and poll() blocks until another thread posts one or the wait ends.
        val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        // Twenty seconds in all; once they pass, check throws IllegalStateException with "timed
        // out", which fails the test instead of hanging it.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            // done() is checked again after idle(), so the loop does not sleep when the tasks it
            // just ran already met it.
            looper.idle()
            // Waits at most 200 ms for a network thread to post; for example, a reply arriving 450
            // ms in is handled on the third round.
            if (!done()) looper.poll(200)
        }
    }

    /** The version server that the main screen asks a second after its start, answering reply. */
    private fun versionServer(reply: String): HttpServer {
        // Port 0 lets the system pick a free port, read back through address.port below, so tests
        // never collide on a fixed one.
        val versionServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        versionServer.createContext("/android.php") { exchange ->
            val bytes = reply.toByteArray()
            // Every request to this path gets status 200 and the same reply, with its exact byte
            // length as the content length.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        versionServer.start()
        // Points the app's version check at this server and writes 353 under showPrivacy, the
        // value every main-screen helper here also writes before building the activity.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("updateServer", "http://127.0.0.1:${versionServer.address.port}/android.php")
            .putInt("showPrivacy", 353)
            .apply()
        // The caller owns the returned server and must stop it, which the tests do in finally
        // blocks.
        return versionServer
    }

    @Test
    fun licenceCheckAtStartRefusesAndShowsItsDialog() {
        // the version server's reply is one the app ignores
        val versionServer = versionServer("invalid:")
        try {
            // the main screen starts the check; it runs a second later
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Moves the paused clock on by one second so the delayed check is released; awaitMain
            // then waits for its dialog, which may come only after network work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }

            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            val shown = shadowOf(dialog)
            assertEquals(context.getString(StringResourceIds.error_dont_allow), shown.title)
            assertTrue(shown.message.startsWith(context.getString(StringResourceIds.unlicensed_dialog_reason_not_licensed)))
            // refused: access was not granted, so the paid check stays off
            assertEquals(null, OrderStore.readPreference(activity, "verified"))
            // The negative button's handler runs on the main looper, hence the idle before
            // isFinishing is read.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        } finally {
            versionServer.stop(0)
        }
    }

    @Test
    fun versionServerOfferingAnUpgradeShowsTheUpgradeDialog() {
        // the reply at the start, and the one to a check: both offer version 9.9
        val offer = "Upgrade:Velnotra 9.9 version is out:Update:Later:velnotra.store"
        // i counts rounds. ShadowAlertDialog keeps its shown-dialog list for the whole test, so
        // round 0 waits for one upgrade dialog and round 1 for two. Waiting for size 1 again would
        // pass at once on the first round's dialog.
        for ((i, reply) in listOf("upgrade:$offer:optional", "check:$offer").withIndex()) {
            // Each round starts a fresh server, and the updateServer preference is rewritten with
            // its new port before a new main screen is built.
            val server = versionServer(reply)
            try {
                Robolectric.buildActivity(MainActivity::class.java).setup()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // Only AlertDialogs titled as an available upgrade are counted, so other dialogs
                // shown in the same round do not change the count.
                fun offers() = ShadowAlertDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                    .filter { shadowOf(it).title == context.getString(StringResourceIds.title_upgrade_available) }
                awaitMain { offers().size == i + 1 }
                assertTrue(shadowOf(offers().last()).message.contains("9.9"))
            } finally {
                server.stop(0)
            }
        }
    }

    @Test
    fun orderVerificationAnswersUnpaidUnlessTheShopHoldsAPaidOrder() {
        // The !! makes the test fail here with a NullPointerException if the sku is unknown.
        val model = SkuInfo.findSku(context, "model_annual")!!
        // Order numbers are the fixed prefix plus the last 12 digits of nanoTime. For example,
        // nanoTime 987654321098765 gives 2026654321098765, a fresh number on every call.
        val orderNo = "2026" + System.nanoTime().toString().takeLast(12)
        // Stores the order locally as verified, so the task has an order number to ask the server
        // about.
        OrderStore.saveVerified(context, model, orderNo)

        // status is written by the task's callback, which runs on the main looper, so awaitMain
        // both runs the callback and waits for it.
        fun verify(): SubscriptionStatus? {
            var status: SubscriptionStatus? = null
            // The task is given the short key model, the same key the validity checks below use.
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
        // The same local order is checked a second time; only the shop's paid record has changed
        // in between.
        val paid = verify()!!
        assertEquals(SubscriptionStatus.ACTIVE, paid)
        assertTrue(OrderStore.isSubscriptionValid(paid, "model"))
        assertTrue(MainActivity.isMoonMode)
        // isMoonMode is static and shared by all tests; setGpsMode(-1) is the call these tests use
        // to lock the feature again for the tests that follow.
        MainActivity.setGpsMode(-1)
    }

    @Test
    fun purchasesListAddsNoUnpaidOrderAndTheFeaturesStayLocked() {
        val user = newUser()
        // The list is opened for this account by passing its objectId as EXTRA_USER_ID.
        val intent = Intent(context, PurchasedItemListActivity::class.java).putExtra("EXTRA_USER_ID", user.objectId)
        val activity = Robolectric.buildActivity(PurchasedItemListActivity::class.java, intent).setup().get()
        val progress = activity.findViewById<View>(ViewIdConstants.background_progress_bar)
        // The progress bar turns GONE once the load ends; only then is the empty message's
        // visibility meaningful.
        awaitMain { progress.visibility == View.GONE }
        // a new account has no purchases
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIdConstants.message).visibility)

        // The add button opens a dialog with an order-number field; idle() runs the click's
        // main-thread work so the dialog exists before it is fetched.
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
        // None of the three feature flags, and no locally verified order for any of the three
        // skus, may be set by an unpaid number.
        assertFalse(MainActivity.isEphemerisMode || MainActivity.isMoonMode || MainActivity.isSunMode)
        for (sku in arrayOf("ephemeris", "model", "explorer")) assertEquals(null, OrderStore.getVerifiedOrder(context, sku))
    }

    @Test
    fun purchasesListOfPaidOrdersSettlesAfterAnAdd() {
        val user = newUser()
        // All three orders are recorded as paid by the shop, the last two under the same sku, so
        // the counts check distinct orders rather than distinct skus.
        val orders = listOf("ephemeris", "model_annual", "model_annual").map { sku ->
            ("2026" + System.nanoTime().toString().takeLast(12)).also { shopRecordsPaidOrder(it, sku) }
        }
        // addOrder with add set to true attaches the first two orders to the user on the server;
        // the third is kept for the screen's dialog.
        for (orderNo in orders.take(2)) ParseCloud.callFunction<Any>("addOrder", mapOf("orderNo" to orderNo, "userId" to user.objectId, "add" to true))
        // Opened without the EXTRA_USER_ID extra, unlike the unpaid test above.
        val activity = Robolectric.buildActivity(PurchasedItemListActivity::class.java).setup().get()
        val progress = activity.findViewById<View>(ViewIdConstants.background_progress_bar)
        val rows = activity.findViewById<ListView>(ViewIdConstants.list)
        /** The list shows count rows, and no reload starts within the next 3 seconds. */
        fun settlesAt(count: Int) {
            // First waits for the load to end with count rows, then keeps watching, so a reload
            // that shows the progress bar again fails the assertion.
            awaitMain { progress.visibility == View.GONE && rows.adapter.count == count }
            val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
            val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(3)
            // About thirty rounds of running due tasks, checking the bar and waiting up to 100 ms
            // for posted work.
            while (System.nanoTime() < until) { looper.idle(); assertEquals(View.GONE, progress.visibility); looper.poll(100) }
        }
        settlesAt(2)
        activity.findViewById<View>(ViewIdConstants.add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addDialog = ShadowAlertDialog.getLatestAlertDialog()
        addDialog.findViewById<EditText>(ViewIdConstants.orderNo).setText(orders[2])
        addDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Paid orders turn feature flags on; the finally resets the two flags these orders can
        // set, even when the wait times out.
        try {
            settlesAt(3)
        } finally {
            MainActivity.setGpsMode(-1)
            MainActivity.setDirectionMode(-1)
        }
    }

    /** The China edition's main screen, which offers the features for sale. */
    private fun chinaMainScreen(): Activity {
        // Writes showPrivacy first, as every main-screen helper here does, then builds the
        // activity from the other package's MainActivity.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        return Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java).setup().get()
    }

    /** Taps "Purchase now" in the offer of the 3D-model subscription. */
    private fun purchaseNow(main: Activity) {
        // checkPurchase with the model key shows the offer dialog; its positive button is the
        // purchase action, and idle() runs what that action starts.
        MainActivity.checkPurchase(main, "model")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun purchaseNowWithNobodyLoggedInAsksForALoginFirst() {
        val main = chinaMainScreen()
        // past the location permission that the main screen asks for at its start
        while (shadowOf(main).nextStartedActivity != null) Unit
        purchaseNow(main)
        assertEquals(context.getString(StringResourceIds.title_register_required), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anOrderAddedByItsNumberUnlocksItsFeatureAtOnce() {
        val main = chinaMainScreen()
        // newUser leaves the account signed in, which lets purchaseNow start the purchases screen
        // instead of asking for a login.
        newUser()
        purchaseNow(main)
        // The intent that the tap started is built into a real activity here.
        val purchases = Robolectric.buildActivity(PurchasedItemListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(context.getString(StringResourceIds.title_my_purchases), purchases.supportActionBar!!.title)
        val progress = purchases.findViewById<View>(ViewIdConstants.background_progress_bar)
        awaitMain { progress.visibility == View.GONE }

        val orderNo = "2026" + System.nanoTime().toString().takeLast(12)
        // The shop records the order before it is typed, so the server finds it paid when the
        // screen submits it.
        shopRecordsPaidOrder(orderNo, "model_annual")
        purchases.findViewById<View>(ViewIdConstants.add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addDialog = ShadowAlertDialog.getLatestAlertDialog()
        addDialog.findViewById<EditText>(ViewIdConstants.orderNo).setText(orderNo)
        addDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        try {
            // the server adds the order to the account, and the 3D-model feature is on now
            awaitMain { MainActivity.isMoonMode }
            assertFalse(addDialog.isShowing)
            assertEquals(orderNo, OrderStore.getVerifiedOrder(context, "model"))
        } finally {
            MainActivity.setGpsMode(-1)
        }
    }

    /** The account screen, opened with the intent that ParseUtils.requireLogin makes. */
    private fun accountScreen(): ParseRegisterActivity = Robolectric.buildActivity(
        ParseRegisterActivity::class.java,
        Intent().setClassName(context, "com.dorvodor.photographertools.common.ParseRegisterActivity")
    ).setup().get()

    /**
     * Sets the field's text directly, with no key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Every tap runs the main looper's due tasks, so work the click posts is done before the next
     * step; replies from the network still need awaitMain.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.shows(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * The screen's form is read from its title, compared with the string that the resource id
     * names.
     */
    private fun Activity.showsTitle(id: Int) = title.toString() == context.getString(id)

    /** The profile, once its counts are in. */
    private fun profileScreen(): ParseRegisterActivity {
        val screen = accountScreen()
        // The profile view becomes visible only after its counts load, so callers always get
        // filled-in counts.
        awaitMain { screen.findViewById<View>(R.id.view_profile).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun registerCreatesTheAccountAndAsksForALogin() {
        // nanoTime keeps names unique across runs against the same server.
        val name = "user" + System.nanoTime()
        val screen = accountScreen()
        assertTrue(screen.showsTitle(R.string.action_register))
        screen.type(R.id.profile_username, name)
        screen.type(R.id.profile_email, "$name@example.com")
        screen.type(R.id.profile_password, "secret-1")
        screen.type(R.id.profile_password2, "secret-1")
        screen.tap(R.id.button_action)

        // The registered user is not signed in afterwards; the screen switches to the login form
        // instead.
        awaitMain { screen.showsTitle(R.string.action_login) }
        assertNull(ParseUser.getCurrentUser())
        // A blocking SDK login with the same password proves that the account exists on the
        // server.
        assertEquals(name, ParseUser.logIn(name, "secret-1").username)
    }

    @Test
    fun logInOpensTheProfileOfTheAccount() {
        val user = signedOutUser()
        // the remembered user name opens the login form
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userName", user.username).apply()
        val screen = accountScreen()
        assertTrue(screen.showsTitle(R.string.action_login))
        screen.type(R.id.profile_password, "secret-1")
        screen.tap(R.id.button_action)

        awaitMain { screen.showsTitle(R.string.menu_profile) }
        assertEquals(user.objectId, ParseUser.getCurrentUser().objectId)
        // The profile label shows the user name and the e-mail on two lines.
        assertEquals("${user.username}\n${user.email}", screen.shows(R.id.label_username))
    }

    @Test
    fun logInTakesTheEmailForTheUserName() {
        val user = signedOutUser()
        val screen = accountScreen()
        // label_toggle switches the opened form to login, and the name field then takes the e-mail
        // typed next.
        screen.tap(R.id.label_toggle)
        screen.type(R.id.profile_username, user.email)
        screen.type(R.id.profile_password, "secret-1")
        screen.tap(R.id.button_action)

        awaitMain { screen.showsTitle(R.string.menu_profile) }
        assertEquals(user.objectId, ParseUser.getCurrentUser().objectId)
    }

    @Test
    fun logInRefusesAnUnknownNameAndAWrongPassword() {
        val user = signedOutUser()
        val screen = accountScreen()
        screen.tap(R.id.label_toggle)
        // Both an unknown name and an unknown e-mail address must give the not-exist message.
        for (unknown in listOf("nobody" + System.nanoTime(), "acc-nobody@example.com")) {
            screen.type(R.id.profile_username, unknown)
            screen.type(R.id.profile_password, "secret-1")
            screen.tap(R.id.button_action)
            awaitMain { screen.shows(R.id.message_username) == context.getString(StringResourceIds.message_user_name_not_exist) }
            // Clearing the message lets the next round's wait see a fresh answer instead of
            // passing on the old text.
            screen.findViewById<TextView>(R.id.message_username).text = ""
        }

        screen.type(R.id.profile_username, user.username)
        screen.type(R.id.profile_password, "wrong-1")
        screen.tap(R.id.button_action)
        // A wrong password is reported under the password field; the screen stays on the login
        // form with nobody signed in.
        awaitMain { screen.shows(R.id.message_password) == context.getString(R.string.message_wrong_password) }
        assertTrue(screen.showsTitle(R.string.action_login))
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun emptyUserNameOrPasswordIsRefusedWithTheAppsMessage() {
        val screen = accountScreen()
        screen.tap(R.id.label_toggle)
        assertTrue(screen.showsTitle(R.string.action_login))
        // Asserted right after the tap, without awaitMain, so these checks happen before any
        // server call.
        screen.tap(R.id.button_action)
        assertEquals(context.getString(StringResourceIds.message_user_name_empty), screen.shows(R.id.message_username))

        // With a name present but no password, the message moves to the password field.
        screen.type(R.id.profile_username, "someone")
        screen.tap(R.id.button_action)
        assertEquals(context.getString(StringResourceIds.message_password_required), screen.shows(R.id.message_password))
        assertTrue(screen.showsTitle(R.string.action_login))
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun logOutEndsTheSessionAndShowsTheLoginForm() {
        newUser()
        val screen = profileScreen()
        // Logging out must end the SDK session and bring back the login view.
        screen.tap(R.id.button_logout)

        awaitMain { screen.showsTitle(R.string.action_login) }
        assertNull(ParseUser.getCurrentUser())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_login).visibility)
    }

    /** Logs user in through the account screen (its remembered user name opens the login form). */
    private fun logIn(user: ParseUser): ParseRegisterActivity {
        // Follows the same path as the login test: remembered name, password, then a wait for the
        // profile title.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userName", user.username).apply()
        val screen = accountScreen()
        screen.type(R.id.profile_password, "secret-1")
        screen.tap(R.id.button_action)
        awaitMain { screen.showsTitle(R.string.menu_profile) }
        return screen
    }

    @Test
    fun signOutLocksTheSubscriptionsForTheNextUserAndTheBuyerGetsThemBackFromTheServer() {
        chinaMainScreen()
        // other is created and signed out first, so newUser leaves the buyer as the signed-in user
        // while the orders are attached.
        val other = signedOutUser()
        val buyer = newUser()
        for (sku in listOf("model_annual", "explorer_annual")) {
            val orderNo = "2026" + System.nanoTime().toString().takeLast(12)
            // Both orders get a far-off expiry date so they stay valid for the whole test, and
            // addOrder attaches each one to the buyer.
            shopRecordsPaidOrder(orderNo, sku, "2099-01-01 00:00:00")
            ParseCloud.callFunction<Any>("addOrder", mapOf("orderNo" to orderNo, "userId" to buyer.objectId, "add" to true))
        }
        // The buyer is signed out before any screen opens, so every buyerLogsIn goes through the
        // login form.
        ParseUser.logOut()
        /** The buyer logs in and opens My purchases, whose orders switch both features on. */
        fun buyerLogsIn() = logIn(buyer).also { screen ->
            screen.tap(R.id.button_my_purchases)
            // My purchases starts the purchases list; building an activity from that intent lets
            // its load switch the flags on, which the wait then checks.
            Robolectric.buildActivity(PurchasedItemListActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
            awaitMain { MainActivity.isMoonMode && MainActivity.isSunMode }
        }
        // Taps log out and waits until the login form's title shows.
        fun ParseRegisterActivity.logOut() { tap(R.id.button_logout); awaitMain { showsTitle(R.string.action_login) } }
        try {
            // The sequence runs: buyer in and out, the other user in with both flags off, out
            // again, then the buyer once more. The last step checks that the buyer's purchases
            // switch the flags back on after the other session left them off.
            buyerLogsIn().logOut()
            val next = logIn(other)
            assertFalse(MainActivity.isMoonMode || MainActivity.isSunMode)
            next.logOut()
            buyerLogsIn()
        } finally {
            MainActivity.setGpsMode(-1)
            MainActivity.setMagneticMode(-1)
        }
    }

    @Test
    fun passwordResetHasTheServerMailTheAccount() {
        val user = signedOutUser()
        // A master-key PUT marks the e-mail verified, so the reset goes ahead; the next test
        // leaves it unverified.
        masterCall("users/${user.objectId}", """{"emailVerified":true}""", "PUT")
        val screen = accountScreen()
        // Tapping the reset message switches the screen to the password-reset form.
        screen.tap(R.id.message_reset)
        assertTrue(screen.showsTitle(R.string.action_password_reset))
        screen.type(R.id.profile_email, user.email)
        screen.tap(R.id.button_action)

        awaitMain { screen.showsTitle(R.string.action_login) }
        assertEquals(context.getString(R.string.message_password_reset_email), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The server's mail log must hold exactly one reset mail for the address.
        assertEquals(1, mailsTo(user.email, "passwordReset"))
    }

    @Test
    fun passwordResetOfAnUnverifiedEmailMailsItsVerificationLinkAgain() {
        val user = signedOutUser()
        mainScreen()
        val screen = accountScreen()
        screen.tap(R.id.message_reset)
        screen.type(R.id.profile_email, user.email)
        screen.tap(R.id.button_action)

        // the server tells that the e-mail is not verified yet: a second link goes out (the first
        // came with the sign-up), and no reset
        awaitMain { mailsTo(user.email, "verification") == 2 }
        // The dialog shows the verification message formatted with the user's address.
        assertEquals(StringFormatter.format(context.getString(R.string.message_email_verification), user.email),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // No reset mail goes out for an unverified address.
        assertEquals(0, mailsTo(user.email, "passwordReset"))
    }

    @Test
    fun aFailedEmailCheckShowsTheServersMessageAndAsksForNoReset() {
        val screen = accountScreen()
        screen.tap(R.id.message_reset)
        // The failing server is set after the reset form opens and before the submit, so only the
        // submit's requests reach it.
        val asked = failingServer()
        screen.type(R.id.profile_email, "someone@example.com")
        screen.tap(R.id.button_action)

        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(context.getString(R.string.title_failed_to_reset_password), shown.title)
        // The message is the error text from the failing server's body, shown as it came.
        assertEquals("The server failed", shown.message)
        // The recorded paths show that the e-mail status function was the only call, so no reset
        // request followed it.
        assertEquals(listOf("/parse/functions/emailStatus"), asked.toList())
    }

    @Test
    fun profileCountsPublishedMarkersAndUploadedPlansAndMarkers() {
        val user = newUser()
        // Written with the master key as an already published marker, whose author points at the
        // user and whose delete field is false.
        masterCall("classes/Marker", """{"author":{"__type":"Pointer","className":"_User","objectId":"${user.objectId}"},"delete":false}""")
        // One UserData row of the Plan type, with user set to this account, is what the profile
        // counts as one uploaded plan.
        ParseObject("UserData").apply { put("user", user); put("type", UserDataType.Plan.ordinal) }.save()

        val counts = profileScreen().findViewById<View>(R.id.view_profile)
        // Each count row holds its number in a child TextView whose id is value.
        fun count(row: Int) = counts.findViewById<View>(row).findViewById<TextView>(R.id.value).text.toString()
        assertEquals("1", count(R.id.published_markers))
        assertEquals("1", count(R.id.uploaded_plans))
        // No UserData row of the Marker type exists, so uploaded markers stays at 0.
        assertEquals("0", count(R.id.uploaded_markers))
    }

    /** The main screen, with the privacy terms agreed. */
    private fun mainScreen(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The main screen, which the account screen is opened over, and a signed-in user's profile. */
    private fun profileOverMainScreen(): ParseRegisterActivity {
        mainScreen()
        newUser()
        return profileScreen()
    }

    /** Picks the profile's sync item and a direction (0 upload, 1 download); returns its report once it shows. */
    private fun sync(screen: Activity, item: Int, direction: Int): String {
        // clickMenuItem picks the sync item from the profile's options menu, which shows a list
        // dialog of directions.
        shadowOf(screen).clickMenuItem(item)
        val directions = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(directions).clickOnItem(direction)
        // The report is the first dialog that is neither the direction list, compared by identity,
        // nor a ProgressDialog, so the wait skips the progress shown while syncing.
        awaitMain { ShadowAlertDialog.getLatestAlertDialog().let { it !== directions && it !is ProgressDialog } }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    /** A count line of the sync report, such as "Uploaded: 2". */
    private fun counted(label: Int, count: Int) =
        MessageFormat.format(context.getString(StringResourceIds.concat_colon), context.getString(label), count)

    /**
     * type is matched by enum ordinal, the same value the other tests store, so reordering
     * UserDataType would change which rows match.
     */
    private fun userData(type: UserDataType): List<ParseObject> = ParseQuery.getQuery<ParseObject>("UserData")
        .whereEqualTo("user", ParseUser.getCurrentUser()).whereEqualTo("type", type.ordinal).find()

    @Test
    fun markersSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        // Kept to check at the end that syncing does not recreate or destroy the main screen.
        val main = MainActivity.instance
        for ((i, name) in listOf("TV tower", "Bund").withIndex()) {
            // Two markers at the same latitude, the second 0.01° further west at 121.4898.
            PlanRepository.saveMarker(Marker().withName(name).also { it.setLatLngW(31.2397, 121.4998 - i * 0.01) })
        }

        // Direction 0 uploads: the report must count 2 uploaded and the server must hold 2 marker
        // rows for this user.
        assertTrue(sync(screen, R.id.menu_sync_user_marker, 0).contains(counted(StringResourceIds.text_uploaded, 2)))
        assertEquals(2, userData(UserDataType.Marker).size)
        // a fresh device: no markers, and down they come
        PlanRepository.deleteMarkers(PlanRepository.findAllMarkers())
        assertTrue(sync(screen, R.id.menu_sync_user_marker, 1).contains(counted(StringResourceIds.text_downloaded, 2)))
        // Names are sorted before comparing, so the order of the download does not matter.
        assertEquals(listOf("Bund", "TV tower"), PlanRepository.findAllMarkers().map { it.name!! }.sorted())
        // the main screen stays as it was
        assertSame(main, MainActivity.instance)
        assertFalse(main.isDestroyed)
    }

    @Test
    fun plansSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        // Each plan is saved straight into the local store; their sids are compared after the
        // round trip.
        val plans = listOf("Moonrise over the bridge", "Sunset at the lake").map { title ->
            Plan().also { it.displayTitle = title; PlanRepository.savePlanDirectly(it) }
        }

        assertTrue(sync(screen, R.id.menu_sync_user_plan, 0).contains(counted(StringResourceIds.text_uploaded, 2)))
        assertEquals(2, userData(UserDataType.Plan).size)
        plans.forEach { PlanRepository.deletePlan(it) }
        assertTrue(sync(screen, R.id.menu_sync_user_plan, 1).contains(counted(StringResourceIds.text_downloaded, 2)))
        // Plans match by sid after they are deleted locally and downloaded again.
        assertEquals(plans.map { it.sid }.sorted(), PlanRepository.findAllPlans().map { it.sid }.sorted())
    }

    @Test
    fun aSyncWhoseSaveFailsReportsItsItemsAsFailed() {
        val screen = profileOverMainScreen()
        PlanRepository.saveMarker(Marker().withName("TV tower").also { it.setLatLngW(31.2397, 121.4998) })
        // The marker is saved before Parse is repointed; the signed-in user stays, so the upload
        // is tried and every save is refused.
        failingServer()

        val report = sync(screen, R.id.menu_sync_user_marker, 0)
        assertTrue(report.contains(counted(StringResourceIds.text_failed, 1)))
        // The report counts 1 failed item and has no uploaded line at all.
        assertFalse(report.contains(context.getString(StringResourceIds.text_uploaded)))
    }

    @Test
    fun settingsSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // language is set to de before the upload, so the server row must carry de.
        prefs.edit().putString("language", "de").apply()

        shadowOf(screen).clickMenuItem(R.id.menu_sync_user_pref)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // No report is waited for here; the test waits for the Preference row to reach the server,
        // whose data field holds the settings as JSON.
        awaitMain { userData(UserDataType.Preference).isNotEmpty() }
        assertEquals("de", JSONObject(userData(UserDataType.Preference)[0].getString("data")).getString("language"))

        // Changed locally to fr; the download, item 1, must then restore de from the server row.
        prefs.edit().putString("language", "fr").apply()
        shadowOf(screen).clickMenuItem(R.id.menu_sync_user_pref)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        awaitMain { prefs.getString("language", null) == "de" }
    }

    /** The rows' first lines that the list screen shows. */
    private fun Activity.rows(): List<String> {
        val list = findViewById<ListView>(ViewIdConstants.list)
        // Every adapter item is cast to Marker, and name!! fails on an unnamed one.
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as Marker).name!! }
    }

    /** A signed-in user who published markers named names; the list that the profile's published markers open. */
    private fun publishedMarkerList(vararg names: String): ServerMarkerListActivity {
        newUser()
        for ((i, name) in names.withIndex()) {
            val marker = Marker().withName(name)
            // Latitudes start at 39.9 and go up one degree per marker, all at the same longitude.
            marker.setLatLngW(39.9 + i, 116.4)
            MarkerRepository.saveMarker(context, marker, false)
        }
        val screen = profileScreen()
        // Tapping the published-markers count row starts the server list.
        screen.findViewById<View>(R.id.view_profile).findViewById<View>(R.id.published_markers).performClick()
        val started = shadowOf(screen)
        // The list is started for result after a load, so the wait only peeks; the read below then
        // takes the started activity.
        awaitMain { started.peekNextStartedActivityForResult() != null }
        val list = started.nextStartedActivityForResult
        // The list must be started with request code 1000.
        assertEquals(1000, list.requestCode)
        return Robolectric.buildActivity(ServerMarkerListActivity::class.java, list.intent).setup().get()
    }

    @Test
    fun serverMarkerListShowsTheMarkersTheUserPublishedAndTheirUseNeedsTheSubscription() {
        val list = publishedMarkerList("Jade Belt Bridge", "Drum Tower")
        // The rows come back in a different order from the one in which they were published.
        assertEquals(listOf("Drum Tower", "Jade Belt Bridge"), list.rows())
        // each row's date is when the server stored the marker
        val adapter = list.findViewById<ListView>(ViewIdConstants.list).adapter
        // Each updatedAt, in milliseconds, must be under an hour old; for example, a marker stored
        // one second ago gives a difference of about 1000.
        assertTrue((0 until adapter.count).all { System.currentTimeMillis() - (adapter.getItem(it) as Marker).updatedAt < TimeUnit.HOURS.toMillis(1) })
        assertEquals(context.getString(R.string.title_published_markers) + ": 2", list.supportActionBar!!.title)

        // unpaid (an earlier test's purchase check may still have set the subscription): a tap on a marker asks
        // for the 3D-model subscription instead of showing it
        MainActivity.setGpsMode(-1)
        // Clicks row 0 with no view and id 0, which is enough for the click listener.
        list.findViewById<ListView>(ViewIdConstants.list).performItemClick(null, 0, 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(StringResourceIds.title_subscription_required), shadowOf(dialog).title)
        assertTrue(shadowOf(dialog).message.contains(context.getString(StringResourceIds.text_feature_3d_model)))
        // The list stays open after the refusal.
        assertFalse(list.isFinishing)
    }

    @Test
    fun approvalModeOffersNoApprovalToANonAdmin() {
        val list = publishedMarkerList("Drum Tower")
        val rows = list.findViewById<ListView>(ViewIdConstants.list)
        // a long press selects the marker and starts the approval mode
        rows.onItemLongClickListener.onItemLongClick(rows, null, 0, rows.adapter.getItemId(0))
        shadowOf(Looper.getMainLooper()).idle()
        val bar = list.findViewById<ViewGroup>(androidx.appcompat.R.id.action_mode_bar)
        assertEquals(View.VISIBLE, bar.visibility)
        // The bar's texts include the selection title, formatted with the count as the string "1"
        // and the marker item name.
        assertTrue(texts(bar).contains(StringFormatter.format(context.getString(StringResourceIds.text_selected), "1", context.getString(StringResourceIds.text_item_marker))))
        // the user's rank is below the admin's: the mode has no approve action
        assertFalse(texts(bar).contains(context.getString(StringResourceIds.action_approve)))
    }

    @Test
    fun markerListFromTheDrawerShowsTheUsersMarkers() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the second lies 0.1° east of the first, about 9.6 km
        for ((i, name) in listOf("West Lake", "Leifeng Pagoda").withIndex()) PlanRepository.saveMarker(Marker().withName(name).also { it.setLatLngW(30.24, 120.14 + i * 0.1) })
        // openMarkerList starts the list through an intent, which is then built into a real
        // activity.
        main.openMarkerList()
        val intent = shadowOf(main).nextStartedActivity
        val list = Robolectric.buildActivity(MarkerListActivity::class.java, intent).setup().get()
        assertEquals(listOf("Leifeng Pagoda", "West Lake"), list.rows())
        assertEquals(context.getString(StringResourceIds.title_markers) + ": 2", list.supportActionBar!!.title)

        // the distance filter counts from the camera's place
        ShootState.targetCamera = LatLng2(30.24, 120.14)
        try {
            val distances = list.findViewById<ViewGroup>(ViewIdConstants.filter_area_distance)
            // Finds the single filter TextView whose text is the label, taps it and waits for the
            // rows; single fails if the label is missing or appears twice.
            fun within(label: Int, names: List<String>) {
                (0 until distances.childCount).map { distances.getChildAt(it) as TextView }
                    .single { it.text == context.getString(label) }.performClick()
                awaitMain { list.rows() == names }
            }
            within(StringResourceIds.text_distance_5, listOf("West Lake"))
            within(StringResourceIds.text_distance_10, listOf("Leifeng Pagoda", "West Lake"))
        } finally {
            // targetCamera is static, so it is cleared even if a filter wait fails.
            ShootState.targetCamera = null
        }
    }

    @Test
    fun aSubmitterPublishesMarkersFromTheMarkerList() {
        val main = mainScreen()
        val user = newUser()
        // the server makes the user a submitter; the test sets the 3D-model subscription by its own call
        masterCall("users/${user.objectId}", """{"rank":10}""", "PUT")
        // loadUserRank(true) reads the raised rank back from the server so the app sees it.
        ParseUtils.loadUserRank(true)
        OrderStore.applySkuFlags("model")
        try {
            PlanRepository.saveMarker(Marker().withName("West Lake").also { it.setLatLngW(30.24, 120.14) })
            main.openMarkerList()
            val list = Robolectric.buildActivity(MarkerListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val rows = list.findViewById<ListView>(ViewIdConstants.list)
            // A long press on row 0 starts the action mode on the marker list.
            rows.onItemLongClickListener.onItemLongClick(rows, null, 0, rows.adapter.getItemId(0))
            shadowOf(Looper.getMainLooper()).idle()
            val bar = list.findViewById<ViewGroup>(androidx.appcompat.R.id.action_mode_bar)
            // The share action is run by its id on the action mode's single ActionMenuView; in the
            // list dialog it opens, item 1 starts the upload.
            descendants(bar).filterIsInstance<ActionMenuView>().single().menu.performIdentifierAction(ViewIdConstants.menu_share, 0)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

            // the upload's report (the licence check's dialog may show over it)
            val report = context.getString(StringResourceIds.title_upload_status)
            // All shown dialogs are searched, not just the latest one.
            awaitMain { ShadowAlertDialog.getShownDialogs().any { it is AlertDialog && shadowOf(it).title == report } }
            // The server must count exactly one published marker for the user's objectId.
            assertEquals(1, MarkerRepository.countPublishedMarkers(user.objectId))
        } finally {
            MainActivity.setGpsMode(-1)
        }
    }

    /**
     * A pre-order list of the view and every view below it, with the view itself first.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /**
     * Collects the text of every TextView below the view, depth first; buttons and other TextView
     * subclasses are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A new account on the server, signed out again. */
    private fun signedOutUser(): ParseUser = newUser().also { ParseUser.logOut() }

    /** A new account on the server, signed in. */
    private fun newUser(): ParseUser {
        // signUp blocks on the server and, on success, makes this user the current one; every
        // account gets the same password that the login helpers type.
        val user = ParseUser()
        user.username = "user" + System.nanoTime()
        // The e-mail is derived from the unique user name, so it is unique as well.
        user.email = user.username + "@example.com"
        user.setPassword("secret-1")
        user.signUp()
        return user
    }

    /** A call to the server with the master key (the maker's side); returns the reply. */
    private fun masterCall(path: String, body: String, method: String = "POST"): String {
        // The path is appended to the parse_server_url resource, for example functions/mailLog for
        // the mail log or users/ plus an objectId for an update.
        val connection = URL(context.getString(R.string.parse_server_url) + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // A body is always written, even for PUT; calls that need none send an empty JSON object.
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", "velnotra")
        connection.setRequestProperty("X-Parse-Master-Key", "velnotra-master")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection throws IOException from inputStream on an error status, so a refused
        // call fails the test here.
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The shop's record of a paid order, dated now, that expires at expire (UTC; "" for none). */
    private fun shopRecordsPaidOrder(orderNo: String, sku: String, expire: String = "") {
        // The order date is formatted in UTC with an English locale, so its digits and layout do
        // not depend on the device's settings.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Creates a new row of the order class with status P, dated now, and an empty expire_date
        // unless an expiry is given.
        masterCall("classes/order", """{"order_no":"$orderNo","sku":"$sku","status":"P","order_date":"$now","expire_date":"$expire"}""")
    }

    /** The mails of kind that the server kept for the address. */
    private fun mailsTo(address: String, kind: String): Int {
        // The mailLog function replies with a result array; only entries whose kind and to both
        // match are counted.
        val mails = JSONObject(masterCall("functions/mailLog", "{}")).getJSONArray("result")
        return (0 until mails.length()).map { mails.getJSONObject(it) }.count { it.getString("kind") == kind && it.getString("to") == address }
    }

    /**
     * Every failing server is kept here so that stopServers can stop it after the test.
     */
    private val servers = mutableListOf<HttpServer>()

    /**
     * stop(0) closes each server with no grace period.
     */
    @After
    fun stopServers() = servers.forEach { it.stop(0) }

    /**
     * Points Parse at a server that refuses every request with a Parse error (the signed-in user
     * stays); returns the paths it was asked for.
     */
    private fun failingServer(): List<String> {
        // Handlers run on the server's threads while the test reads the list, so the list is
        // synchronized.
        val paths = Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            // Every path gets status 400 and a Parse-style JSON error, whose message the app shows
            // as it came.
            val reply = """{"code":141,"error":"The server failed"}""".toByteArray()
            exchange.sendResponseHeaders(400, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        servers.add(server)
        // Clears the earlier client setup so that initialize takes this server as the new address;
        // the saved current user stays.
        ParseReset.reset()
        Parse.initialize(Parse.Configuration.Builder(context).server("http://127.0.0.1:${server.address.port}/parse/")
            .applicationId("velnotra").clientKey("velnotra-client").build())
        return paths
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startParseServer() {
            // Resolved against the working directory, so the tests must run from the project root.
            val script = File("stubs/parse-server/start.sh").absoluteFile
            // Standard output and error are merged into one log file under target.
            val process = ProcessBuilder("bash", script.path).redirectErrorStream(true).redirectOutput(File("target/parse-server-start.log")).start()
            // Waits up to 300 seconds and requires exit code 0; a timeout or a failure throws
            // before any test in the class runs.
            check(process.waitFor(300, TimeUnit.SECONDS) && process.exitValue() == 0) { "parse-server did not start" }
        }
    }
}

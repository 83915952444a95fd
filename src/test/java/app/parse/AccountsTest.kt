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
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    /** The account screen, opened with the intent that ParseUtils.requireLogin makes. */
    private fun accountScreen(): ParseRegisterActivity = Robolectric.buildActivity(
        ParseRegisterActivity::class.java,
        Intent().setClassName(context, "com.dorvodor.photographertools.common.ParseRegisterActivity")
    ).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.shows(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Activity.showsTitle(id: Int) = title.toString() == context.getString(id)

    /** The profile, once its counts are in. */
    private fun profileScreen(): ParseRegisterActivity {
        val screen = accountScreen()
        awaitMain { screen.findViewById<View>(R.id.view_profile).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun registerCreatesTheAccountAndAsksForALogin() {
        val name = "user" + System.nanoTime()
        val screen = accountScreen()
        assertTrue(screen.showsTitle(R.string.action_register))
        screen.type(R.id.profile_username, name)
        screen.type(R.id.profile_email, "$name@example.com")
        screen.type(R.id.profile_password, "secret-1")
        screen.type(R.id.profile_password2, "secret-1")
        screen.tap(R.id.button_action)

        awaitMain { screen.showsTitle(R.string.action_login) }
        assertNull(ParseUser.getCurrentUser())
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
        assertEquals("${user.username}\n${user.email}", screen.shows(R.id.label_username))
    }

    @Test
    fun logInRefusesAnUnknownNameAndAWrongPassword() {
        val user = signedOutUser()
        val screen = accountScreen()
        screen.tap(R.id.label_toggle)
        screen.type(R.id.profile_username, "nobody" + System.nanoTime())
        screen.type(R.id.profile_password, "secret-1")
        screen.tap(R.id.button_action)
        awaitMain { screen.shows(R.id.message_username) == context.getString(StringResourceIds.message_user_name_not_exist) }

        screen.type(R.id.profile_username, user.username)
        screen.type(R.id.profile_password, "wrong-1")
        screen.tap(R.id.button_action)
        awaitMain { screen.shows(R.id.message_password) == context.getString(R.string.message_wrong_password) }
        assertTrue(screen.showsTitle(R.string.action_login))
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun emptyUserNameOrPasswordIsRefusedWithTheAppsMessage() {
        val screen = accountScreen()
        screen.tap(R.id.label_toggle)
        assertTrue(screen.showsTitle(R.string.action_login))
        screen.tap(R.id.button_action)
        assertEquals(context.getString(StringResourceIds.message_user_name_empty), screen.shows(R.id.message_username))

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
        screen.tap(R.id.button_logout)

        awaitMain { screen.showsTitle(R.string.action_login) }
        assertNull(ParseUser.getCurrentUser())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_login).visibility)
    }

    @Test
    fun passwordResetHasTheServerMailTheAccount() {
        val user = signedOutUser()
        val screen = accountScreen()
        screen.tap(R.id.message_reset)
        assertTrue(screen.showsTitle(R.string.action_password_reset))
        screen.type(R.id.profile_email, user.email)
        screen.tap(R.id.button_action)

        awaitMain { screen.showsTitle(R.string.action_login) }
        assertEquals(context.getString(R.string.message_password_reset_email), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val mails = JSONObject(masterCall("functions/mailLog", "{}")).getJSONArray("result")
        assertTrue((0 until mails.length()).map { mails.getJSONObject(it) }
            .any { it.getString("kind") == "passwordReset" && it.getString("to") == user.email })
    }

    @Test
    fun profileCountsPublishedMarkersAndUploadedPlansAndMarkers() {
        val user = newUser()
        masterCall("classes/Marker", """{"author":{"__type":"Pointer","className":"_User","objectId":"${user.objectId}"},"delete":false}""")
        ParseObject("UserData").apply { put("user", user); put("type", UserDataType.Plan.ordinal) }.save()

        val counts = profileScreen().findViewById<View>(R.id.view_profile)
        fun count(row: Int) = counts.findViewById<View>(row).findViewById<TextView>(R.id.value).text.toString()
        assertEquals("1", count(R.id.published_markers))
        assertEquals("1", count(R.id.uploaded_plans))
        assertEquals("0", count(R.id.uploaded_markers))
    }

    /** The main screen, which the account screen is opened over, and a signed-in user's profile. */
    private fun profileOverMainScreen(): ParseRegisterActivity {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        newUser()
        return profileScreen()
    }

    /** Picks the profile's sync item and a direction (0 upload, 1 download); returns once its report shows. */
    private fun sync(screen: Activity, item: Int, direction: Int) {
        shadowOf(screen).clickMenuItem(item)
        val directions = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(directions).clickOnItem(direction)
        awaitMain { ShadowAlertDialog.getLatestAlertDialog().let { it !== directions && it !is ProgressDialog } }
    }

    private fun userData(type: UserDataType): List<ParseObject> = ParseQuery.getQuery<ParseObject>("UserData")
        .whereEqualTo("user", ParseUser.getCurrentUser()).whereEqualTo("type", type.ordinal).find()

    @Test
    fun markersSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        val marker = Marker().withName("TV tower")
        marker.setLatLngW(31.2397, 121.4998)
        PlanRepository.saveMarker(marker)

        sync(screen, R.id.menu_sync_user_marker, 0)
        assertEquals(1, userData(UserDataType.Marker).size)
        PlanRepository.deleteMarker(marker)
        sync(screen, R.id.menu_sync_user_marker, 1)
        assertEquals(listOf("TV tower"), PlanRepository.findAllMarkers().map { it.name })
    }

    @Test
    fun plansSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        val plan = Plan()
        plan.displayTitle = "Moonrise over the bridge"
        PlanRepository.savePlanDirectly(plan)

        sync(screen, R.id.menu_sync_user_plan, 0)
        assertEquals(1, userData(UserDataType.Plan).size)
        PlanRepository.deletePlan(plan)
        sync(screen, R.id.menu_sync_user_plan, 1)
        assertEquals(listOf(plan.sid), PlanRepository.findAllPlans().map { it.sid })
    }

    @Test
    fun settingsSyncUpToTheServerAndBackDown() {
        val screen = profileOverMainScreen()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("language", "de").apply()

        shadowOf(screen).clickMenuItem(R.id.menu_sync_user_pref)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        awaitMain { userData(UserDataType.Preference).isNotEmpty() }
        assertEquals("de", JSONObject(userData(UserDataType.Preference)[0].getString("data")).getString("language"))

        prefs.edit().putString("language", "fr").apply()
        shadowOf(screen).clickMenuItem(R.id.menu_sync_user_pref)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        awaitMain { prefs.getString("language", null) == "de" }
    }

    /** The rows' first lines that the list screen shows. */
    private fun Activity.rows(): List<String> {
        val list = findViewById<ListView>(ViewIdConstants.list)
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as Marker).name!! }
    }

    /** A signed-in user who published markers named names; the list that the profile's published markers open. */
    private fun publishedMarkerList(vararg names: String): ServerMarkerListActivity {
        newUser()
        for ((i, name) in names.withIndex()) {
            val marker = Marker().withName(name)
            marker.setLatLngW(39.9 + i, 116.4)
            MarkerRepository.saveMarker(context, marker, false)
        }
        val screen = profileScreen()
        screen.findViewById<View>(R.id.view_profile).findViewById<View>(R.id.published_markers).performClick()
        val started = shadowOf(screen)
        awaitMain { started.peekNextStartedActivityForResult() != null }
        val list = started.nextStartedActivityForResult
        assertEquals(1000, list.requestCode)
        return Robolectric.buildActivity(ServerMarkerListActivity::class.java, list.intent).setup().get()
    }

    @Test
    fun serverMarkerListShowsTheMarkersTheUserPublishedAndTheirUseNeedsTheSubscription() {
        val list = publishedMarkerList("Jade Belt Bridge", "Drum Tower")
        assertEquals(listOf("Drum Tower", "Jade Belt Bridge"), list.rows())
        assertEquals(context.getString(R.string.title_published_markers) + ": 2", list.supportActionBar!!.title)

        // unpaid: a tap on a marker asks for the 3D-model subscription instead of showing it
        list.findViewById<ListView>(ViewIdConstants.list).performItemClick(null, 0, 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(StringResourceIds.title_subscription_required), shadowOf(dialog).title)
        assertTrue(shadowOf(dialog).message.contains(context.getString(StringResourceIds.text_feature_3d_model)))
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
        main.openMarkerList()
        val intent = shadowOf(main).nextStartedActivity
        val list = Robolectric.buildActivity(MarkerListActivity::class.java, intent).setup().get()
        assertEquals(listOf("Leifeng Pagoda", "West Lake"), list.rows())
        assertEquals(context.getString(StringResourceIds.title_markers) + ": 2", list.supportActionBar!!.title)

        // the distance filter counts from the camera's place
        ShootState.targetCamera = LatLng2(30.24, 120.14)
        try {
            val distances = list.findViewById<ViewGroup>(ViewIdConstants.filter_area_distance)
            fun within(label: Int, names: List<String>) {
                (0 until distances.childCount).map { distances.getChildAt(it) as TextView }
                    .single { it.text == context.getString(label) }.performClick()
                awaitMain { list.rows() == names }
            }
            within(StringResourceIds.text_distance_5, listOf("West Lake"))
            within(StringResourceIds.text_distance_10, listOf("Leifeng Pagoda", "West Lake"))
        } finally {
            ShootState.targetCamera = null
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A new account on the server, signed out again. */
    private fun signedOutUser(): ParseUser = newUser().also { ParseUser.logOut() }

    /** A new account on the server, signed in. */
    private fun newUser(): ParseUser {
        val user = ParseUser()
        user.username = "user" + System.nanoTime()
        user.email = user.username + "@example.com"
        user.setPassword("secret-1")
        user.signUp()
        return user
    }

    /** A call to the server with the master key (the maker's side); returns the reply. */
    private fun masterCall(path: String, body: String): String {
        val connection = URL("http://127.0.0.1:1337/parse/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", "velnotra")
        connection.setRequestProperty("X-Parse-Master-Key", "velnotra-master")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private fun shopRecordsPaidOrder(orderNo: String, sku: String) {
        masterCall("classes/order", """{"order_no":"$orderNo","sku":"$sku","status":"P","order_date":"2026-01-02 03:04:05"}""")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startParseServer() {
            val script = File("stubs/parse-server/start.sh").absoluteFile
            val process = ProcessBuilder("bash", script.path).redirectErrorStream(true).redirectOutput(File("target/parse-server-start.log")).start()
            check(process.waitFor(300, TimeUnit.SECONDS) && process.exitValue() == 0) { "parse-server did not start" }
        }
    }
}

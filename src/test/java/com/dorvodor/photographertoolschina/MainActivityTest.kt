package com.dorvodor.photographertoolschina

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.dorvodor.photographertools.common.Help
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Privacy
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.VersionHistory
import com.dorvodor.photographertools.common.list.MarkerListActivity
import com.dorvodor.photographertools.common.list.TagListActivity
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.getPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The program's start: the main screen as a launcher starts it, and the pages its drawer opens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity as a launcher would. */
    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<MainActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the drawer's item id as a tap on its row does; true when the tap was handled. */
    private fun clickDrawerItem(activity: MainActivity, id: Long): Boolean {
        val slider = activity.actionBarHelper.getDrawer()!!
        return slider.onDrawerItemClickListener!!.invoke(null, slider.getDrawerItem(id)!!, slider.getPosition(id))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startAsksForThePrivacyAgreementThenShowsTheMainScreenWithFeaturesLocked() {
        val activity = launch()
        assertTrue(MainActivity.isActivityReady())
        assertEquals(activity.getString(StringResourceIds.app_name), activity.supportActionBar!!.title)
        assertNotNull(activity.findViewById<DrawerLayout>(com.dorvodor.photographertools.common.R.id.drawer_layout))
        assertNotNull(activity.overlayView)

        // first start: the privacy terms come first; agreeing records it
        val agreement = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(agreement.isShowing)
        assertEquals(activity.getString(StringResourceIds.menu_privacy), shadowOf(agreement).title)
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(353, PreferenceManager.getDefaultSharedPreferences(app).getInt("showPrivacy", 0))
        // the China edition hands the agreement on to the map SDKs
        assertTrue(com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer.getAgreePrivacy())
        // then the map of the default provider (Tencent) fills the map container
        assertTrue(MainActivity.mapView is app.resources.TencentMapController)
        assertEquals(1, activity.findViewById<ViewGroup>(com.dorvodor.photographertools.common.R.id.map).childCount)

        // nothing is paid for: every paid feature stays locked
        assertFalse(MainActivity.isEphemerisMode)
        assertFalse(MainActivity.isSunMode)
        assertFalse(MainActivity.isMoonMode)
    }

    @Test
    fun drawerPagesShowHelpVersionHistoryAndPrivacy() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        // the drawer's about, version history and privacy items
        val pages = listOf(103L to Help::class.java, 115L to VersionHistory::class.java, 114L to activity.privacyClass)
        val shown = pages.map { (item, page) ->
            assertTrue(clickDrawerItem(activity, item))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(page as Class<Activity>, started).setup().get() as AppCompatActivity
            screen.supportActionBar!!.title.toString() to texts(screen.window.decorView).joinToString("\n")
        }

        val (helpTitle, help) = shown[0]
        assertEquals(app.getString(StringResourceIds.action_help), helpTitle)
        // the tool help pages: the tools, then every ephemeris page with its help
        assertTrue(help.contains("1. " + app.getString(StringResourceIds.tools_location) + ": "))
        assertTrue(help.contains("29. " + app.getString(StringResourceIds.ephemeris_pages_landmark) + ": " +
            app.getString(StringResourceIds.help_content_ephemeris_landmark)))
        assertTrue(help.contains(app.getString(StringResourceIds.button_check_update)))

        val (historyTitle, history) = shown[1]
        assertEquals(app.getString(StringResourceIds.menu_version_history), historyTitle)
        assertTrue(history.contains("10.8.5\n" + app.getString(StringResourceIds.version_android_10_8_5)))

        val (privacyTitle, privacy) = shown[2]
        assertEquals(app.getString(StringResourceIds.menu_privacy), privacyTitle)
        assertTrue(privacy.contains(app.getString(StringResourceIds.help_privacy_date)))
        assertTrue(privacy.contains(app.getString(StringResourceIds.help_privacy_crashlytics)))
    }

    @Test
    fun drawerListsTheMenuWithPaidItemsLockedAndOpensSettingsMarkersAndTags() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        val slider = activity.actionBarHelper.getDrawer()!!
        assertEquals(slider, activity.findViewById<DrawerLayout>(com.dorvodor.photographertools.common.R.id.drawer_layout).getChildAt(1))

        // unpaid: the ephemeris offers its upgrade, and the items behind it are left out
        val ephemeris = (slider.getDrawerItem(0L) as Nameable).name!!.getText(activity)
        assertEquals(app.getString(StringResourceIds.action_upgrade) + " (" + app.getString(StringResourceIds.text_feature_ephemeris) + ")", ephemeris)
        for (locked in listOf(12L, 15L, 31L, 32L, 33L, 113L)) assertNull(slider.getDrawerItem(locked))

        // settings open on their category list, for a result
        assertTrue(clickDrawerItem(activity, 101L))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1003, settings.requestCode)
        assertEquals(PrefActivity::class.java.name, settings.intent.component!!.className)
        assertEquals(0, settings.intent.getIntExtra("Category", -1))
        Robolectric.buildActivity(PrefActivity::class.java, settings.intent).setup()

        // the markers and the tags lists
        for ((item, list) in listOf(11L to MarkerListActivity::class.java, 13L to TagListActivity::class.java)) {
            clickDrawerItem(activity, item)
            assertEquals(list.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}

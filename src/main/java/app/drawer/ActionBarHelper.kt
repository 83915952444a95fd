/*
 * Builds and runs the app's navigation drawer: a slider view placed in the main layout's
 * DrawerLayout, with an account header, a toolbar toggle and a fixed list of items keyed by
 * numeric identifiers. setupDrawer must run first. It creates the slider, toggle and header, fills
 * the list through createDrawerItems, then trims and relabels it in refreshDrawerItems according
 * to the subscription keys held on MainActivity. Each time the drawer opens, the login item is
 * relabelled and CountsLoader starts; its background counts reach updateBadgeCounts on the main
 * thread. Row clicks go to ItemClickListener, which dispatches on the item identifier to
 * MainActivity actions, dialogs and external intents.
 */
package app.drawer

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import app.parse.ParseUtils
import app.velnotra.data.PlanRepository
import app.calendar.scroll.TagRepository
import app.common.AppHelper
import app.common.AppInfo
import app.common.Dialogs
import app.common.Toaster
import app.billing.SubscriptionManager
import app.locale.LanguageDetector
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.withIcon
import com.mikepenz.materialdrawer.model.interfaces.withIdentifier
import com.mikepenz.materialdrawer.model.interfaces.withName
import com.mikepenz.materialdrawer.model.interfaces.withSelectable
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.removeAllItems
import com.mikepenz.materialdrawer.util.removeItems
import com.mikepenz.materialdrawer.util.updateBadge
import com.mikepenz.materialdrawer.util.updateName
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.util.ArrayList
import kotlin.math.min

/**
 * Holds the drawer state for one MainActivity and its toolbar. Every member that dereferences
 * drawer, drawerLayout or toggle with !! requires setupDrawer to have run, or it throws a
 * NullPointerException.
 */
class ActionBarHelper(
    private val activity: MainActivity,
    private val toolbar: Toolbar
) {
    /**
     * The slider view, null until setupDrawer assigns it. That assignment comes after drawerLayout
     * is set, so a non-null drawer always means drawerLayout is non-null too.
     */
    private var drawer: MaterialDrawerSliderView? = null
    /**
     * Header attached to the slider in setupDrawer, showing the app name and version as its single
     * profile.
     */
    private var accountHeader: AccountHeaderView? = null
    /** The main layout's drawer layout that holds the slider, and the toolbar's drawer toggle. */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Created in setupDrawer; setUpNavigation switches it between the drawer indicator and an up
     * arrow.
     */
    private var toggle: ActionBarDrawerToggle? = null

    companion object {
        /**
         * Gives the slider width in pixels: the screen width minus one action-bar height, capped
         * by the drawer library's own width dimension, plus 10. The result is passed to the
         * slider's DrawerLayout.LayoutParams.
         */
        fun computeDrawerWidth(ctx: android.content.Context): Int {
            val actionBarSize = android.util.TypedValue()
            // The resolved TypedValue holds the theme's actionBarSize as a complex dimension in
            // its data field; the next line converts it to pixels with the display metrics.
            ctx.theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBarSize, true)
            val avail = ctx.resources.displayMetrics.widthPixels -
                android.util.TypedValue.complexToDimensionPixelSize(actionBarSize.data, ctx.resources.displayMetrics)
            val maxDrawerWidth = ctx.resources.getDimensionPixelSize(
                com.mikepenz.materialdrawer.R.dimen.material_drawer_width
            )
            // Example: a 720 px screen with a 112 px action bar gives avail = 608. Against a 640
            // px maximum, min picks 608, so the method returns 618. A wide screen instead hits the
            // cap, returning maximum + 10.
            return min(avail, maxDrawerWidth) + 10
        }
    }

    /**
     * Expects at least six counts, in the order CountsLoader adds them; fewer entries throw
     * IndexOutOfBoundsException. drawer must already be set by setupDrawer.
     */
    fun updateBadgeCounts(counts: List<Int>) {
        val unfinished = counts[0]
        val markers = counts[1]
        val tasks = counts[2]
        val tags = counts[3]
        val offlineMaps = counts[4]
        val mbtiles = counts[5]

        val drawer = this.drawer!!
        val sensorEnabled = activity.isAutoHidden()
        // The sensor item's label follows the current isAutoHidden state. ItemClickListener's case
        // 99 uses the same choice after toggling, so both paths keep the label consistent.
        drawer.updateName(99L,
            StringHolder(if (sensorEnabled) StringResourceIds.menu_disable_sensor else StringResourceIds.menu_enable_sensor)
        )
        // Each count goes to the item with the matching identifier: 10 plans, 11 markers, 14
        // tasks, 13 tags, 12 offline elevation and 15 offline map. List positions and identifiers
        // therefore do not follow the same order.
        drawer.updateBadge(10L,
            StringHolder(StringUtils.formatIntegerValue(unfinished)))
        drawer.updateBadge(11L,
            StringHolder(StringUtils.formatIntegerValue(markers)))
        drawer.updateBadge(14L,
            StringHolder(StringUtils.formatIntegerValue(tasks)))
        drawer.updateBadge(13L,
            StringHolder(StringUtils.formatIntegerValue(tags)))
        drawer.updateBadge(12L,
            StringHolder(StringUtils.formatIntegerValue(offlineMaps)))
        drawer.updateBadge(15L,
            StringHolder(StringUtils.formatIntegerValue(mbtiles)))
    }

    // Loads the badge counts shown next to the drawer items.
    private inner class CountsLoader : AsyncTask<Any, Any, List<Int>>() {
        /**
         * Runs off the main thread, so the repository counts do not block the UI. The order of the
         * adds fixes the indexes that updateBadgeCounts reads, so the two must change together.
         */
        override fun doInBackground(vararg params: Any?): List<Int> {
            val counts = ArrayList<Int>()
            val repo = PlanRepository
            counts.add(repo.countParentlessPlans())
            counts.add(repo.countMarkers())
            counts.add(repo.countChildPlans())
            counts.add(TagRepository.countTags())
            // The last two counts come from the MainActivity singleton instead of a repository,
            // read from this background thread.
            counts.add(MainActivity.instance.elevationFileCount)
            counts.add(MainActivity.instance.mbtilesCount)
            return counts
        }

        /**
         * Runs on the main thread after doInBackground returns, which is where the drawer's views
         * may be touched.
         */
        override fun onPostExecute(result: List<Int>) {
            updateBadgeCounts(result)
            super.onPostExecute(result)
        }
    }

    /**
     * Returns null until setupDrawer has run.
     */
    fun getDrawer(): MaterialDrawerSliderView? = this.drawer

    /**
     * The on*Click handlers are wired as the separate click listeners of the six badge items in
     * createDrawerItems. Each one closes the drawer before starting its action.
     */
    private fun onNewClick(view: View?) {
        closeDrawer()
        PlanManager.showNewPlanDialog(activity)
    }

    private fun onSaveClick(view: View?) {
        closeDrawer()
        PlanManager.saveCurrentPlanIfNew(activity)
    }

    private fun onShareClick(view: View?) {
        closeDrawer()
        // Passes false to showMarkers.
        activity.showMarkers(false)
    }

    private fun onAddTagsClick(view: View?) {
        closeDrawer()
        activity.openTagsActivity()
    }

    private fun onDownloadClick(view: View?) {
        closeDrawer()
        activity.openStreetView()
    }

    private fun onOfflineMapClick(view: View?) {
        closeDrawer()
        activity.overlayController.show()
    }

    /**
     * Relabels item 50 as the profile entry when ParseUtils.ensureLoggedIn(true) returns true,
     * otherwise as login-or-register. It is called every time the drawer opens.
     */
    protected fun updateLoginItem() {
        val d = drawer!!

        if (ParseUtils.ensureLoggedIn(true)) {
            d.updateName(50L,
                StringHolder(StringResourceIds.menu_profile))
        } else {
            d.updateName(50L,
                StringHolder(StringResourceIds.action_login_or_register))
        }
    }

    /**
     * Read from resources on every access; only ItemClickListener's case 107 uses it.
     */
    protected val instagramUrl: String
        get() = activity.getString(StringResourceIds.url_instagram)

    /**
     * Builds a fresh array of drawer items. Their identifiers are shared with refreshDrawerItems,
     * updateBadgeCounts, updateLoginItem, updateItemStates and ItemClickListener, so any
     * renumbering must be made in all of them. Items 10 to 15 carry their own click listeners
     * alongside the row identifier. The entry at the end is either 108 (WeChat) or 107
     * (Instagram), depending on LanguageDetector.isChineseLanguage().
     */
    private fun createDrawerItems(): Array<IDrawerItem<*>> {
        val ctx = activity.resources
        val currentUser = ParseUtils.getCurrentUser()
        val isLoggedIn = currentUser != null && !currentUser.username.isNullOrEmpty()
        // isLoggedIn requires a current user with a non-empty username. Items 1 and 2 read
        // "upgraded" only when their key matches and a user is logged in; otherwise they get the
        // subscribe label. Item 0 chooses between the upgraded and upgrade labels.
        return arrayOf(
            PrimaryDrawerItem().withIdentifier(0L)
                .withName(if (MainActivity.stepA == SubscriptionManager.tertiaryKey
                        && (MainActivity.stepA == SubscriptionManager.tertiaryKey || isLoggedIn)
                    ) formatUpgradedLabel(StringResourceIds.text_feature_ephemeris)
                    else formatUpgradeLabel(StringResourceIds.text_feature_ephemeris))
                .withSelectable(false),
            PrimaryDrawerItem().withIdentifier(1L)
                .withName(if (MainActivity.stepC == SubscriptionManager.secondaryKey && isLoggedIn
                    ) formatUpgradedLabel(StringResourceIds.text_feature_3d_model)
                    else formatSubscribeLabel(StringResourceIds.text_feature_3d_model))
                .withSelectable(false),
            PrimaryDrawerItem().withIdentifier(2L)
                .withName(if (MainActivity.stepB == SubscriptionManager.primaryKey && isLoggedIn
                    ) formatUpgradedLabel(StringResourceIds.text_feature_explorer)
                    else formatSubscribeLabel(StringResourceIds.text_feature_explorer))
                .withSelectable(false),
            DividerDrawerItem().withIdentifier(3L),
            PrimaryDrawerItem().withIdentifier(50L)
                .withName(if (isLoggedIn) StringResourceIds.menu_profile
                else StringResourceIds.action_login_or_register)
                .withSelectable(false),
            PrimaryDrawerItem().withIdentifier(1001L)
                .withName(StringResourceIds.menu_velnotra_live)
                .withSelectable(false),
            PrimaryDrawerItem().withIdentifier(30L)
                .withName(StringResourceIds.map).withSelectable(false),
            PrimaryDrawerItem().withIdentifier(35L)
                .withName(StringResourceIds.menu_tools).withSelectable(false),
            PrimaryDrawerItem().withIdentifier(31L)
                .withName(StringResourceIds.menu_ephemeris).withSelectable(false),
            PrimaryDrawerItem().withIdentifier(32L)
                .withName(StringResourceIds.menu_calendar).withSelectable(false),
            PrimaryDrawerItem().withIdentifier(33L)
                .withName(StringResourceIds.menu_events).withSelectable(false),
            DividerDrawerItem().withIdentifier(34L),
            OverflowMenuItem()
                .withName(StringResourceIds.menu_plans)
                .withBadgeStyle(StringResourceIds.action_create)
                .withIconStyle(R.drawable.menu_new)
                .withOnClickListener { onNewClick(it) }
                .withIdentifier(10L)
                .withSelectable(false),
            OverflowMenuItem()
                .withName("↳ " +
                    activity.getString(StringResourceIds.menu_task))
                .withBadgeStyle(StringResourceIds.action_save)
                .withIconStyle(R.drawable.menu_save)
                .withOnClickListener { onSaveClick(it) }
                .withIdentifier(14L)
                .withSelectable(false),
            OverflowMenuItem()
                .withName(StringResourceIds.menu_markers)
                .withBadgeStyle(StringResourceIds.action_share)
                .withIconStyle(R.drawable.menu_share)
                .withOnClickListener { onShareClick(it) }
                .withIdentifier(11L).withSelectable(false),
            OverflowMenuItem()
                .withName("↳ " +
                    activity.getString(StringResourceIds.text_tags))
                .withBadgeStyle(StringResourceIds.title_add_tags )
                .withIconStyle(R.drawable.menu_add )
                .withOnClickListener { onAddTagsClick(it) }
                .withIdentifier(13L)
                .withSelectable(false),
            OverflowMenuItem()
                .withName(StringResourceIds.menu_offline_elevation)
                .withBadgeStyle(StringResourceIds.action_download )
                .withIconStyle(R.drawable.menu_download )
                .withOnClickListener { onDownloadClick(it) }
                .withIdentifier(12L)
                .withSelectable(false),
            OverflowMenuItem()
                .withName(StringResourceIds.menu_offline_map)
                .withBadgeStyle(StringResourceIds.action_download )
                .withIconStyle(R.drawable.menu_download )
                .withOnClickListener { onOfflineMapClick(it) }
                .withIdentifier(15L)
                .withSelectable(false),
            DividerDrawerItem(),
            PrimaryDrawerItem().withIdentifier(101L)
                .withName(StringResourceIds.action_settings)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_settings)),
            PrimaryDrawerItem().withIdentifier(100L)
                .withName(StringResourceIds.action_share)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_share)),
            PrimaryDrawerItem().withIdentifier(112L)
                .withName(StringResourceIds.action_navigate)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_navigate)),
            PrimaryDrawerItem().withIdentifier(113L)
                .withName(StringResourceIds.menu_reminder)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_reminder)),
            PrimaryDrawerItem().withIdentifier(99L)
                .withName(StringResourceIds.menu_enable_sensor)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_sensor)),
            DividerDrawerItem(),
            PrimaryDrawerItem().withIdentifier(102L)
                .withName(StringResourceIds.action_rate)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_rate)),
            PrimaryDrawerItem().withIdentifier(104L)
                .withName(StringResourceIds.title_tutorial)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_videos)),
            PrimaryDrawerItem().withIdentifier(
                if (LanguageDetector.isChineseLanguage()) 108L else 107L)
                .withName(
                    if (LanguageDetector.isChineseLanguage()) StringResourceIds.title_wechat
                    else StringResourceIds.app_instagram)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(
                    if (LanguageDetector.isChineseLanguage()) R.drawable.drawer_wechat
                    else R.drawable.drawer_instagram)),
            PrimaryDrawerItem().withIdentifier(114L)
                .withName(StringResourceIds.menu_privacy)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_privacy_policy)),
            PrimaryDrawerItem().withIdentifier(120L)
                .withName(StringResourceIds.menu_translation)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_translation)),
            PrimaryDrawerItem().withIdentifier(115L)
                .withName(StringResourceIds.menu_version_history)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_version)),
            PrimaryDrawerItem().withIdentifier(103L)
                .withName(StringResourceIds.action_about)
                .withSelectable(false)
                .withIcon(ctx.getDrawable(R.drawable.drawer_help))
        )
    }

    /**
     * Passes the concat_bracket string first, then the subscribe word and the feature name, to
     * StringFormatter.join. It is used for items 1 and 2 when they are not upgraded.
     */
    private fun formatSubscribeLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.concat_bracket),
            activity.getString(StringResourceIds.action_subscribe),
            activity.getString(resId)
        )
    }

    /**
     * Same pattern as formatSubscribeLabel but with the upgrade word; used only for item 0.
     */
    private fun formatUpgradeLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.concat_bracket),
            activity.getString(StringResourceIds.action_upgrade),
            activity.getString(resId)
        )
    }

    /**
     * Joins the upgraded word with the feature name, without the concat_bracket string.
     */
    private fun formatUpgradedLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.menu_upgraded),
            activity.getString(resId)
        )
    }

    /**
     * False before setupDrawer. Once drawer is set, drawerLayout is already set, so the !! holds.
     */
    val isDrawerOpen: Boolean
        get() = drawer != null && drawerLayout!!.isDrawerOpen(drawer!!)

    /**
     * Clears the list and adds a freshly built one, so items removed on an earlier call come back
     * whenever the subscription keys change. It then applies the key-based removals and relabels.
     */
    fun refreshDrawerItems() {
        val d = drawer!!
        d.removeAllItems()
        d.addItems(*createDrawerItems())

        // Without the tertiary key, the offline elevation (12), offline map (15), ephemeris (31),
        // calendar (32), events (33) and reminder (113) items are removed. Their badges and clicks
        // then never appear.
        if (MainActivity.stepA == SubscriptionManager.tertiaryKey) {
            d.updateName(0L,
                StringHolder(formatUpgradedLabel(StringResourceIds.text_feature_ephemeris)))
        } else {
            d.removeItems(12L)
            d.removeItems(15L)
            d.removeItems(31L)
            d.removeItems(32L)
            d.removeItems(33L)
            d.removeItems(113L)
        }

        // Unlike createDrawerItems, this check ignores login. So whenever the key matches, items 1
        // and 2 end up with the upgraded label after a refresh.
        if (MainActivity.stepC == SubscriptionManager.secondaryKey) {
            d.updateName(1L,
                StringHolder(formatUpgradedLabel(StringResourceIds.text_feature_3d_model)))
        }

        if (MainActivity.stepB == SubscriptionManager.primaryKey) {
            d.updateName(2L,
                StringHolder(formatUpgradedLabel(StringResourceIds.text_feature_explorer)))
        }

        if (!LanguageDetector.isChineseLanguage()) {
            d.removeItems(111L)
        }
    }

    /**
     * Used as the toolbar's navigation listener while setUpNavigation shows the up arrow. It
     * returns true to report the click as handled.
     */
    private fun onNavigateUpClick(item: View?): Boolean {
        activity.onBackPressed()
        return true
    }

    /**
     * Does nothing before setupDrawer, because drawer is still null.
     */
    fun closeDrawer() {
        drawer?.let { drawerLayout!!.closeDrawer(it) }
    }

    /**
     * Requires setupDrawer to have created the toggle. With upNavigating true, the toolbar's
     * navigation button goes back instead of opening the drawer; false restores the drawer
     * indicator.
     */
    fun setUpNavigation(upNavigating: Boolean, ab: ActionBar?) {
        val t = toggle!!
        if (upNavigating) {
            // The toggle calls toolbarNavigationClickListener only while its drawer indicator is
            // disabled, so the indicator is turned off before the listener is installed.
            t.isDrawerIndicatorEnabled = false
            t.toolbarNavigationClickListener = View.OnClickListener { onNavigateUpClick(it) }
            ab?.setDisplayHomeAsUpEnabled(true)
        } else {
            // Reverses the up branch: the listener is cleared and the indicator re-enabled, so
            // taps on the navigation button toggle the drawer again.
            ab?.setDisplayHomeAsUpEnabled(false)
            t.toolbarNavigationClickListener = null
            t.isDrawerIndicatorEnabled = true
        }
    }

    /**
     * Handles row clicks for the slider; setupDrawer installs onItemClick as the slider's item
     * click listener. The returned boolean goes back to the drawer library as the click result.
     */
    class ItemClickListener(private val drawer: MaterialDrawerSliderView, private val helper: ActionBarHelper) {
        fun onItemClick(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean {
            // The identifiers are small Longs, so converting them to Int keeps them unchanged for
            // the when branches.
            val id = drawerItem.identifier.toInt()
            when (id) {
                50 -> {
                    helper.closeDrawer()
                    helper.activity.openProfile()
                }
                35 -> {
                    helper.closeDrawer()
                    helper.activity.mapModel!!.toggleTools()
                    return true
                }
                0 -> {
                    helper.closeDrawer()
                    // Item 0 opens the user's purchases when the tertiary key matches; otherwise
                    // it starts the purchase check for "ephemeris".
                    if (MainActivity.stepA == SubscriptionManager.tertiaryKey && (MainActivity.stepA == SubscriptionManager.tertiaryKey || ParseUtils.ensureLoggedIn(true))) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.checkPurchase(MainActivity.instance, "ephemeris")
                    }
                }
                1 -> {
                    helper.closeDrawer()
                    // Items 1 and 2 open the purchases list only when the key matches and
                    // ensureLoggedIn(true) returns true; otherwise they start the purchase check
                    // for their feature.
                    if (MainActivity.stepC == SubscriptionManager.secondaryKey && ParseUtils.ensureLoggedIn(true)) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.checkPurchase(MainActivity.instance, "model")
                    }
                }
                2 -> {
                    helper.closeDrawer()
                    if (MainActivity.stepB == SubscriptionManager.primaryKey && ParseUtils.ensureLoggedIn(true)) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.checkPurchase(MainActivity.instance, "explorer")
                    }
                }
                10 -> {
                    helper.closeDrawer()
                    helper.activity.openPlanList()
                }
                11 -> {
                    helper.closeDrawer()
                    helper.activity.openMarkerList()
                }
                12 -> {
                    helper.closeDrawer()
                    helper.activity.scheduleRefresh2()
                }
                15 -> {
                    helper.closeDrawer()
                    helper.activity.updateOfflineMap()
                }
                13 -> {
                    helper.closeDrawer()
                    helper.activity.openTagList()
                }
                14 -> {
                    helper.closeDrawer()
                    // Opens the tasks of PlanManager.currentPlan, the same plan whose task count
                    // sits on this item's badge.
                    helper.activity.openPlanTasks(helper.activity, PlanManager.currentPlan)
                }
                30 -> {
                    helper.closeDrawer()
                    helper.activity.showMapProviderChooser()
                }
                31 -> {
                    helper.closeDrawer()
                    // the ephemeris pages show again (a swipe down hides them), on the plan's page
                    helper.activity.modeController!!.showPlans()
                }
                32 -> {
                    helper.closeDrawer()
                    helper.activity.showCalendar()
                    return true
                }
                33 -> {
                    helper.closeDrawer()
                    helper.activity.showEvents()
                    return true
                }
                // Launches the companion package when it is installed and has a launch intent,
                // returning true. Otherwise it falls through to an info dialog. This branch does
                // not close the drawer.
                1001 -> {
                    if (AppHelper.isPackageInstalled(helper.activity, "com.solriza.planitlive")) {
                        val intent = helper.activity.packageManager.getLaunchIntentForPackage("com.solriza.planitlive")
                        if (intent != null) {
                            helper.activity.startActivity(intent)
                            return true
                        }
                    }

                    // The dialog has no title, closes on back press or outside touch, and takes
                    // its layout from R.layout.velnotra_live.
                    val dialog = Dialog(helper.activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.velnotra_live)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val lp = WindowManager.LayoutParams()
                    val window = dialog.window
                    // If the dialog has no window, no view is wired and nothing is shown.
                    if (window != null) {
                        lp.copyFrom(window.attributes)
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        val message = dialog.findViewById<View>(ViewIdConstants.content) as TextView
                        message.setText(StringResourceIds.message_velnotra_live)

                        val freeButton = dialog.findViewById<View>(ViewIdConstants.bt_free)
                        freeButton.setOnClickListener { view ->
                            dialog.dismiss()
                        }

                        val paidButton = dialog.findViewById<View>(ViewIdConstants.bt_paid)
                        // The paid button opens the store page for the companion package and then
                        // dismisses the dialog; the free button only dismisses it.
                        paidButton.setOnClickListener { view ->
                            AppInfo.openAppStore(helper.activity, "com.solriza.planitlive")
                            dialog.dismiss()
                        }
                        dialog.show()
                        // The WRAP_CONTENT size, copied from the window's current attributes, is
                        // written back after show(), so it applies to the window that is now
                        // displayed.
                        window.attributes = lp
                    }
                }
                107 -> {
                    val uri = Uri.parse(helper.instagramUrl)
                    helper.activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                // Shows the WeChat dialog built the same way as the 1001 dialog. Its OK button
                // dismisses it, copies a fixed text to the clipboard and shows a long toast that
                // says it was copied.
                108 -> {
                    val dialog = Dialog(helper.activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.wechat)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val lp = WindowManager.LayoutParams()
                    val window = dialog.window
                    if (window != null) {
                        lp.copyFrom(window.attributes)
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        val message = dialog.findViewById<View>(ViewIdConstants.content) as TextView
                        message.setText(StringResourceIds.message_wechat_official_account_scan)

                        val okButton = dialog.findViewById<View>(ViewIdConstants.ok)
                        okButton.setOnClickListener { view ->
                            dialog.dismiss()

                            val clipboard = helper.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip is plain text with the label "clipboard", holding the
                            // literal string as written.
                            val clip = ClipData.newPlainText("clipboard", "Planit巧摄")
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(helper.activity, helper.activity.getString(StringResourceIds.message_wechat_official_account_copied), Toast.LENGTH_LONG).show()
                        }

                        dialog.show()
                        window.attributes = lp
                    }
                }
                // Flips the compass setting to the opposite of isAutoHidden, then reads
                // isAutoHidden again to pick the sensor item's new label. That way the label
                // reflects the state after the change.
                99 -> {
                    helper.activity.setCompassEnabled(!helper.activity.isAutoHidden())
                    drawer.updateName(99L,
                        StringHolder(if (helper.activity.isAutoHidden()) StringResourceIds.menu_disable_sensor else StringResourceIds.menu_enable_sensor)
                    )
                    helper.closeDrawer()
                    helper.activity.updateMessagesButton()
                    return true
                }
                100 -> {
                    helper.closeDrawer()
                    helper.activity.shareApp()
                    return true
                }
                // Opens PrefActivity with Category 0 for a result under request code 1003, which
                // comes back to the activity.
                101 -> {
                    helper.closeDrawer()
                    val intent = Intent(helper.activity, PrefActivity::class.java)
                    intent.putExtra("Category", 0)
                    helper.activity.startActivityForResult(intent, 1003)
                    return true
                }
                // Shows an OK/cancel dialog and leaves the drawer open. The email action opens a
                // mailto intent with the subject and body strings. If no activity can handle that
                // intent, ActivityNotFoundException triggers a message dialog instead. The close
                // action does nothing.
                120 -> {
                    Dialogs.showOkCancelDialog(helper.activity, StringResourceIds.menu_translation, StringResourceIds.message_translation_error,
                        {
                            try {
                                val subject =helper.activity.getString(StringResourceIds.message_translation_email_subject)
                                val body = helper.activity.getString(StringResourceIds.message_translation_email_body)

                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("mailto:info@app.example?subject=$subject&body=$body")
                                helper.activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Dialogs.showMessageWithPositiveIfVisible(helper.activity, StringResourceIds.message_translation_email_subject, StringResourceIds.message_translation_email_message,
                                    StringResourceIds.button_ok)
                            }
                        }, StringResourceIds.action_email,
                        {}, StringResourceIds.action_close)
                }
                // Shows a rate dialog inflated from R.layout.rateit; its positive button calls
                // rateApp.
                102 -> {
                    helper.closeDrawer()
                    val dialog = AlertDialog.Builder(helper.activity)
                    dialog.setView(View.inflate(helper.activity, R.layout.rateit, null))
                    dialog.setTitle(StringResourceIds.action_rate)
                    dialog.setPositiveButton(StringResourceIds.button_rate_it) { dialog, which ->
                        helper.activity.rateApp()
                    }
                    dialog.show()
                    return true
                }
                // Cases 103, 114 and 115 return the result of the activity method they call,
                // instead of a fixed value.
                103 -> {
                    helper.closeDrawer()
                    return helper.activity.openHelp()
                }
                104 -> {
                    helper.closeDrawer()
                    helper.activity.toggleAssistantOverlay()
                }
                112 -> {
                    helper.closeDrawer()
                    helper.activity.showSunPosition()
                }
                113 -> {
                    helper.closeDrawer()
                    helper.activity.addReminder(helper.activity, PlanManager.currentPlan)
                }
                114 -> {
                    helper.closeDrawer()
                    return helper.activity.openMapActivity()
                }
                115 -> {
                    helper.closeDrawer()
                    return helper.activity.openVersionHistory()
                }
            }
            // Reached by unknown identifiers and by every case above that does not return,
            // including 50, 0 to 2, 10 to 15, 30, 31, 104, 107, 108, 112, 113 and 120.
            return false
        }
    }

    /**
     * Must run before any other member that uses drawer, drawerLayout or toggle. The steps, in
     * order: the slider is added to the layout, the toggle is registered and synced, the header is
     * attached, drawer is assigned, items are added and refreshed, the drawer listener is added,
     * and the click listener is set.
     */
    fun setupDrawer() {
        val versionName = AppInfo.getAppVersion(activity)
        val profileDrawerItem = ProfileDrawerItem().apply {
            name = StringHolder(activity.getString(activity.appNameRes))
            icon = ImageHolder(R.drawable.pro)
            identifier = 100L
            // A null version name leaves the profile description empty.
            description = StringHolder(versionName ?: "")
            textColor = activity.resources.getColorStateList(R.color.grey_400, activity.theme)
        }
        // The slider goes into the main layout's drawer layout, at its start edge, with the
        // toolbar's drawer toggle.
        val layout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Slider and header are built with the AppTheme_Drawer style layered over the activity's
        // theme.
        val drawerContext = androidx.appcompat.view.ContextThemeWrapper(activity, R.style.AppTheme_Drawer)
        val slider = MaterialDrawerSliderView(drawerContext)
        // Full height at the start edge, with the width from computeDrawerWidth.
        layout.addView(slider, DrawerLayout.LayoutParams(computeDrawerWidth(activity),
            ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.START))
        drawerLayout = layout
        toggle = ActionBarDrawerToggle(activity, layout, this.toolbar,
            StringResourceIds.material_drawer_open, StringResourceIds.material_drawer_close)
        // Registering the toggle as a drawer listener keeps its indicator in step with slides.
        // syncState then matches it to the layout's current open or closed state.
        layout.addDrawerListener(toggle!!)
        toggle!!.syncState()
        accountHeader = AccountHeaderView(drawerContext).apply {
            headerBackground = ImageHolder(R.drawable.header2)
            selectionListEnabledForSingleProfile = false
            addProfiles(profileDrawerItem)
            attachToSliderView(slider)
        }

        // drawer has to be assigned here, because refreshDrawerItems below dereferences it with
        // !!.
        drawer = slider
        slider.addItems(*createDrawerItems())

        // Rebuilds the list just added and applies the subscription-dependent removals and
        // relabels.
        refreshDrawerItems()

        val d = drawer!!
        layout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            // Each time the drawer opens, pending toasts are dismissed, the login label is
            // refreshed and a new CountsLoader fetches badge counts.
            override fun onDrawerOpened(drawerView: View) {
                Toaster.dismissAll()
                updateLoginItem()
                // Any exception from starting the loader is ignored, so the drawer still opens,
                // just without new badges.
                try {
                    CountsLoader().execute()
                } catch (e: Exception) {
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                activity.showSimulationLayers()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // An offset of 0 means the drawer is fully closed, so the simulation layers
                // return. Any other offset stops the viewfinder cameras. The FAB menus close on
                // every slide step.
                if (slideOffset == 0F) {
                    activity.showSimulationLayers()
                } else {
                    activity.stopViewFinderCameras()
                }
                activity.closeFabMenus()
            }
        })

        // The click listener is a bound reference to onItemClick on a new ItemClickListener that
        // holds this slider and this helper.
        d.onDrawerItemClickListener = ItemClickListener(d, this)::onItemClick
    }

    /**
     * Selects item 0 while the ephemeris pages are shown, otherwise item 1 while the events view
     * is visible; if neither holds, the selection is left unchanged. Passing false to setSelection
     * stops it from firing the item's click handling.
     */
    fun updateItemStates() {
        if (activity.modeController != null && activity.findViewById<View>(R.id.ephemeris_pages).isShown) {
            drawer!!.setSelection(0L, false)
        } else if (activity.eventsView != null && activity.eventsView!!.isViewVisible()) {
            drawer!!.setSelection(1L, false)
        }
    }
}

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
import androidx.drawerlayout.widget.DrawerLayout
import app.parse.ParseUtils
import app.velnotra.data.PlanRepository
import app.calendar.scroll.TagRepository
import app.common.AppHelper
import app.common.AppInfo
import app.common.Dialogs
import app.common.Toaster
import app.billing.SubscriptionManager
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ColorRes
import com.dorvodor.photographertools.common.DrawableRes
import com.dorvodor.photographertools.common.LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.ArrayList
import kotlin.math.min

class ActionBarHelper(
    private val activity: MainActivity,
    private val toolbar: Toolbar
) {
    private var drawer: t2.c_2? = null
    private var accountHeader: t2.a_2? = null

    companion object {
        fun computeDrawerWidth(ctx: android.content.Context): Int {
            val avail = d3.b_2.f(ctx) - d3.b_2.c(ctx)
            val maxDrawerWidth = ctx.resources.getDimensionPixelSize(
                t2.i_2.material_drawer_width
            )
            // The result is the smaller of the computed space and the dimension resource, plus 10
            // px. For example, 300 px of space and a 320 px dimension give 310.
            return min(avail, maxDrawerWidth) + 10
        }
    }

    /**
     * Each index must match the order in which CountsLoader.doInBackground adds its counts: 0
     * unfinished plans, 1 markers, 2 child plans, 3 tags, 4 elevation files, 5 mbtiles. A list
     * shorter than six throws IndexOutOfBoundsException.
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
        drawer.I(99L,
            u2.e_2(if (sensorEnabled) StringResourceIds.menu_disable_sensor else StringResourceIds.menu_enable_sensor)
        )
        drawer.F(10L,
            u2.e_2(StringUtils.formatIntegerValue(unfinished)))
        drawer.F(11L,
            u2.e_2(StringUtils.formatIntegerValue(markers)))
        drawer.F(14L,
            u2.e_2(StringUtils.formatIntegerValue(tasks)))
        drawer.F(13L,
            u2.e_2(StringUtils.formatIntegerValue(tags)))
        // Index 4 (elevation file count) goes to item 12, the offline elevation entry, and index 5
        // (mbtiles) goes to item 15, the offline map entry. The identifiers do not follow the list
        // order.
        drawer.F(12L,
            u2.e_2(StringUtils.formatIntegerValue(offlineMaps)))
        drawer.F(15L,
            u2.e_2(StringUtils.formatIntegerValue(mbtiles)))
    }

    // Loads the badge counts shown next to the drawer items.
    private inner class CountsLoader : AsyncTask<Any, Any, List<Int>>() {
        /**
         * Runs on the AsyncTask worker thread, so only counting happens here. The drawer is
         * touched in onPostExecute, which AsyncTask runs on the main thread.
         */
        override fun doInBackground(vararg params: Any?): List<Int> {
            val counts = ArrayList<Int>()
            val repo = PlanRepository
            counts.add(repo.countParentlessPlans())
            counts.add(repo.countMarkers())
            counts.add(repo.countChildPlans())
            counts.add(TagRepository.countTags())
            val units = MainActivity.unitNames
            counts.add(units.instance.elevationFileCount)
            counts.add(units.instance.mbtilesCount)
            return counts
        }

        /**
         * Runs on the main thread, so updateBadgeCounts can safely update the drawer items. That
         * method needs drawer to be set already, which holds because the loader is only started
         * from the drawer listener.
         */
        override fun onPostExecute(result: List<Int>) {
            updateBadgeCounts(result)
            super.onPostExecute(result)
        }
    }

    fun getDrawer(): t2.c_2? = this.drawer

    /**
     * The safe call on drawer lets these overflow actions run even when the drawer has not been
     * built yet.
     */
    private fun onNewClick(view: View?) {
        val d = drawer
        d?.b()
        PlanManager.showNewPlanDialog(activity)
    }

    private fun onSaveClick(view: View?) {
        val d = drawer
        d?.b()
        PlanManager.saveCurrentPlanIfNew(activity)
    }

    private fun onShareClick(view: View?) {
        val d = drawer
        d?.b()
        activity.showMarkers(false)
    }

    private fun onAddTagsClick(view: View?) {
        val d = drawer
        d?.b()
        activity.openTagsActivity()
    }

    private fun onDownloadClick(view: View?) {
        val d = drawer
        d?.b()
        activity.openStreetView()
    }

    private fun onOfflineMapClick(view: View?) {
        val d = drawer
        d?.b()
        activity.viewFinder.O()
    }

    /**
     * Only called from onDrawerOpened, after setupDrawer has assigned drawer. Any earlier call
     * throws on the !! dereference.
     */
    protected fun updateLoginItem() {
        val d = drawer!!

        if (ParseUtils.ensureLoggedIn(true)) {
            d.I(50L,
                u2.e_2(StringResourceIds.menu_profile))
        } else {
            d.I(50L,
                u2.e_2(StringResourceIds.action_login_or_register))
        }
    }

    protected val instagramUrl: String
        get() = activity.getString(StringResourceIds.url_instagram)

    /**
     * ItemClickListener, updateBadgeCounts, refreshDrawerItems and updateItemStates all find items
     * by these identifiers. Renumbering an item here means changing every one of those places too.
     */
    private fun createDrawerItems(): Array<x2.b_2?> {
        val ctx = activity.resources
        val currentUser = ParseUtils.getCurrentUser()
        // Logged in here means a non-null user with a non-empty username. The later checks call
        // ParseUtils.ensureLoggedIn(true) instead of using this test.
        val isLoggedIn = currentUser != null && !currentUser.username.isNullOrEmpty()
        return arrayOf(
            w2.j_2().withIdentifier(0L)
                .G(if (MainActivity.unitNames.ephemerisLevel == SubscriptionManager.tertiaryKey
                        && (MainActivity.unitNames.ephemerisPurchaseLevel == SubscriptionManager.tertiaryKey || isLoggedIn)
                    ) formatUpgradedLabel(StringResourceIds.text_feature_ephemeris)
                    else formatUpgradeLabel(StringResourceIds.text_feature_ephemeris))
                .m(false),
            w2.j_2().withIdentifier(1L)
                .G(if (MainActivity.unitNames.modelLevel == SubscriptionManager.secondaryKey && isLoggedIn
                    ) formatUpgradedLabel(StringResourceIds.text_feature_3d_model)
                    else formatSubscribeLabel(StringResourceIds.text_feature_3d_model))
                .m(false),
            w2.j_2().withIdentifier(2L)
                .G(if (MainActivity.unitNames.explorerLevel == SubscriptionManager.primaryKey && isLoggedIn
                    ) formatUpgradedLabel(StringResourceIds.text_feature_explorer)
                    else formatSubscribeLabel(StringResourceIds.text_feature_explorer))
                .m(false),
            w2.g_2().withIdentifier(3L),
            w2.j_2().withIdentifier(50L)
                .F(if (isLoggedIn) StringResourceIds.menu_profile
                else StringResourceIds.action_login_or_register)
                .m(false),
            w2.j_2().withIdentifier(1001L)
                .F(StringResourceIds.menu_velnotra_live)
                .m(false),
            w2.j_2().withIdentifier(30L)
                .F(StringResourceIds.map).m(false),
            w2.j_2().withIdentifier(35L)
                .F(StringResourceIds.menu_tools).m(false),
            w2.j_2().withIdentifier(31L)
                .F(StringResourceIds.menu_ephemeris).m(false),
            w2.j_2().withIdentifier(32L)
                .F(StringResourceIds.menu_calendar).m(false),
            w2.j_2().withIdentifier(33L)
                .F(StringResourceIds.menu_events).m(false),
            w2.g_2().withIdentifier(34L),
            OverflowMenuItem()
                .F(StringResourceIds.menu_plans)
                .withBadgeStyle(StringResourceIds.action_create)
                .withIconStyle(DrawableRes.menu_new)
                .withOnClickListener { onNewClick(it) }
                .withIdentifier(10L)
                .m(false),
            OverflowMenuItem()
                .G("↳ " +
                    activity.getString(StringResourceIds.menu_task))
                .withBadgeStyle(StringResourceIds.action_save)
                .withIconStyle(DrawableRes.menu_save)
                .withOnClickListener { onSaveClick(it) }
                .withIdentifier(14L)
                .m(false),
            OverflowMenuItem()
                .F(StringResourceIds.menu_markers)
                .withBadgeStyle(StringResourceIds.action_share)
                .withIconStyle(DrawableRes.menu_share)
                .withOnClickListener { onShareClick(it) }
                .withIdentifier(11L).m(false),
            OverflowMenuItem()
                .G("↳ " +
                    activity.getString(StringResourceIds.text_tags))
                .withBadgeStyle(StringResourceIds.title_add_tags )
                .withIconStyle(DrawableRes.menu_add )
                .withOnClickListener { onAddTagsClick(it) }
                .withIdentifier(13L)
                .m(false),
            OverflowMenuItem()
                .F(StringResourceIds.menu_offline_elevation)
                .withBadgeStyle(StringResourceIds.action_download )
                .withIconStyle(DrawableRes.menu_download )
                .withOnClickListener { onDownloadClick(it) }
                .withIdentifier(12L)
                .m(false),
            OverflowMenuItem()
                .F(StringResourceIds.menu_offline_map)
                .withBadgeStyle(StringResourceIds.action_download )
                .withIconStyle(DrawableRes.menu_download )
                .withOnClickListener { onOfflineMapClick(it) }
                .withIdentifier(15L)
                .m(false),
            w2.g_2(),
            w2.j_2().withIdentifier(101L)
                .F(StringResourceIds.action_settings)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_settings)),
            w2.j_2().withIdentifier(100L)
                .F(StringResourceIds.action_share)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_share)),
            w2.j_2().withIdentifier(112L)
                .F(StringResourceIds.action_navigate)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_navigate)),
            w2.j_2().withIdentifier(113L)
                .F(StringResourceIds.menu_reminder)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_reminder)),
            w2.j_2().withIdentifier(99L)
                .F(StringResourceIds.menu_enable_sensor)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_sensor)),
            w2.g_2(),
            w2.j_2().withIdentifier(102L)
                .F(StringResourceIds.action_rate)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_rate)),
            w2.j_2().withIdentifier(104L)
                .F(StringResourceIds.title_tutorial)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_videos)),
            w2.j_2().withIdentifier(
                if (MainActivity.unitNames.isChineseLocale()) 108L else 107L)
                .F(
                    if (MainActivity.unitNames.isChineseLocale()) StringResourceIds.title_wechat
                    else StringResourceIds.app_instagram)
                .m(false)
                .E(ctx.getDrawable(
                    if (MainActivity.unitNames.isChineseLocale()) DrawableRes.drawer_wechat
                    else DrawableRes.drawer_instagram)),
            w2.j_2().withIdentifier(114L)
                .F(StringResourceIds.menu_privacy)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_privacy_policy)),
            w2.j_2().withIdentifier(120L)
                .F(StringResourceIds.menu_translation)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_translation)),
            w2.j_2().withIdentifier(115L)
                .F(StringResourceIds.menu_version_history)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_version)),
            w2.j_2().withIdentifier(103L)
                .F(StringResourceIds.action_about)
                .m(false)
                .E(ctx.getDrawable(DrawableRes.drawer_help))
        )
    }

    private fun formatSubscribeLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.concat_bracket),
            activity.getString(StringResourceIds.action_subscribe),
            activity.getString(resId)
        )
    }

    private fun formatUpgradeLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.concat_bracket),
            activity.getString(StringResourceIds.action_upgrade),
            activity.getString(resId)
        )
    }

    /**
     * This label has no action word, unlike the subscribe and upgrade labels. It is used once the
     * caller's tier check has passed.
     */
    private fun formatUpgradedLabel(resId: Int): String {
        return StringFormatter.join(
            activity.getString(StringResourceIds.menu_upgraded),
            activity.getString(resId)
        )
    }

    /**
     * False before setupDrawer has built the drawer.
     */
    val isDrawerOpen: Boolean
        get() = drawer != null && drawer!!.p()

    /**
     * Rebuilds the whole list from createDrawerItems first, so the tier adjustments below are
     * applied to fresh items on every call. If they ran before the rebuild, the rebuild would undo
     * them.
     */
    fun refreshDrawerItems() {
        val d = drawer!!
        d.s()
        d.a(*createDrawerItems())

        // Below the tertiary ephemeris level, items 12, 15, 31, 32, 33 and 113 are passed to t().
        // At that level, item 0 gets the upgraded label instead.
        if (MainActivity.unitNames.ephemerisLevel == SubscriptionManager.tertiaryKey) {
            d.I(0L,
                u2.e_2(formatUpgradedLabel(StringResourceIds.text_feature_ephemeris)))
        } else {
            d.t(12L)
            d.t(15L)
            d.t(31L)
            d.t(32L)
            d.t(33L)
            d.t(113L)
        }

        if (MainActivity.unitNames.modelLevel == SubscriptionManager.secondaryKey) {
            d.I(1L,
                u2.e_2(formatUpgradedLabel(StringResourceIds.text_feature_3d_model)))
        }

        if (MainActivity.unitNames.explorerLevel == SubscriptionManager.primaryKey) {
            d.I(2L,
                u2.e_2(formatUpgradedLabel(StringResourceIds.text_feature_explorer)))
        }

        if (!MainActivity.unitNames.isChineseLocale()) {
            d.t(111L)
        }
    }

    /**
     * Always returns true, because the tap is fully handled by the Back behaviour.
     */
    private fun onNavigateUpClick(item: View?): Boolean {
        activity.onBackPressed()
        return true
    }

    /**
     * Does nothing before setupDrawer has built the drawer.
     */
    fun closeDrawer() {
        drawer?.r()
    }

    /**
     * In up mode the drawer indicator is turned off, and taps go through the listener set with A
     * to onNavigateUpClick, which acts like Back. The other branch undoes both steps in reverse
     * order.
     */
    fun setUpNavigation(upNavigating: Boolean, ab: ActionBar?) {
        val d = drawer!!
        if (upNavigating) {
            d.c().setDrawerIndicatorEnabled(false)
            d.A { onNavigateUpClick(it) }
            ab?.setDisplayHomeAsUpEnabled(true)
        } else {
            ab?.setDisplayHomeAsUpEnabled(false)
            d.A(null)
            d.c().setDrawerIndicatorEnabled(true)
        }
    }

    class ItemClickListener(private val drawer: t2.c_2, private val helper: ActionBarHelper) : t2.c_2.a_2 {
        /**
         * Only branches with an explicit return give true. Every other id, handled or not, falls
         * through to the final false.
         */
        override fun a(view: View, position: Int, drawerItem: x2.b_2): Boolean {
            val id = drawerItem.identifier.toInt()
            when (id) {
                50 -> {
                    drawer.b()
                    helper.activity.openProfile()
                }
                35 -> {
                    drawer.b()
                    helper.activity.mapModel!!.showToolPicker()
                    return true
                }
                0 -> {
                    drawer.b()
                    // This uses the same test as the label for item 0 in createDrawerItems. Users
                    // whose label reads "upgraded" see their purchases; everyone else goes to
                    // checkPurchase for "ephemeris".
                    if (MainActivity.unitNames.ephemerisLevel == SubscriptionManager.tertiaryKey && (MainActivity.unitNames.ephemerisPurchaseLevel == SubscriptionManager.tertiaryKey || ParseUtils.ensureLoggedIn(true))) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.unitNames.checkPurchase(MainActivity.unitNames.instance, "ephemeris")
                    }
                }
                1 -> {
                    drawer.b()
                    if (MainActivity.unitNames.modelLevel == SubscriptionManager.secondaryKey && ParseUtils.ensureLoggedIn(true)) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.unitNames.checkPurchase(MainActivity.unitNames.instance, "model")
                    }
                }
                2 -> {
                    drawer.b()
                    if (MainActivity.unitNames.explorerLevel == SubscriptionManager.primaryKey && ParseUtils.ensureLoggedIn(true)) {
                        helper.activity.showMyPurchases()
                    } else {
                        MainActivity.unitNames.checkPurchase(MainActivity.unitNames.instance, "explorer")
                    }
                }
                10 -> {
                    drawer.b()
                    helper.activity.openPlanList()
                }
                11 -> {
                    drawer.b()
                    helper.activity.openMarkerList()
                }
                12 -> {
                    drawer.b()
                    helper.activity.scheduleRefresh2()
                }
                15 -> {
                    drawer.b()
                    helper.activity.updateOfflineMap()
                }
                13 -> {
                    drawer.b()
                    helper.activity.openTagList()
                }
                14 -> {
                    drawer.b()
                    helper.activity.openPlanTasks(helper.activity, PlanManager.getCurrentPlan())
                }
                30 -> {
                    drawer.b()
                    helper.activity.showMapProviderChooser()
                }
                31 -> {
                    drawer.b()
                    val mf = helper.activity.modeController!!
                    mf.refresh()
                }
                32 -> {
                    drawer.b()
                    helper.activity.showCalendar()
                    return true
                }
                33 -> {
                    drawer.b()
                    helper.activity.showEvents()
                    return true
                }
                // If the package is installed and has a launch intent, it is started and nothing
                // else runs. Otherwise control falls through to the store dialog below.
                1001 -> {
                    if (AppHelper.isPackageInstalled(helper.activity, "com.solriza.planitlive")) {
                        val intent = helper.activity.packageManager.getLaunchIntentForPackage("com.solriza.planitlive")
                        if (intent != null) {
                            helper.activity.startActivity(intent)
                            return true
                        }
                    }

                    val dialog = Dialog(helper.activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(LayoutRes.velnotra_live)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val lp = WindowManager.LayoutParams()
                    val window = dialog.window
                    // If the dialog has no window, the dialog is never shown.
                    if (window != null) {
                        lp.copyFrom(window.attributes)
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        val bt1 = dialog.findViewById<View>(ViewIdConstants.content) as TextView
                        bt1.setText(StringResourceIds.message_velnotra_live)

                        val bt2 = dialog.findViewById<View>(ViewIdConstants.bt_free)
                        bt2.setOnClickListener { view ->
                            dialog.dismiss()
                        }

                        val bt3 = dialog.findViewById<View>(ViewIdConstants.bt_paid)
                        bt3.setOnClickListener { view ->
                            AppInfo.openAppStore(helper.activity, "com.solriza.planitlive")
                            dialog.dismiss()
                        }
                        // The WRAP_CONTENT size is assigned after show(), so it replaces the size
                        // the window gets when it is shown.
                        dialog.show()
                        window.attributes = lp
                    }
                }
                107 -> {
                    val uri = Uri.parse(helper.instagramUrl)
                    helper.activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                // The WeChat item only exists with identifier 108 under a Chinese locale; see
                // createDrawerItems.
                108 -> {
                    val dialog = Dialog(helper.activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(LayoutRes.wechat)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val lp = WindowManager.LayoutParams()
                    val window = dialog.window
                    if (window != null) {
                        lp.copyFrom(window.attributes)
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        val bt1 = dialog.findViewById<View>(ViewIdConstants.content) as TextView
                        bt1.setText(StringResourceIds.message_wechat_official_account_scan)

                        val bt2 = dialog.findViewById<View>(ViewIdConstants.ok)
                        // OK dismisses the dialog, then copies a fixed account name to the
                        // clipboard and confirms with a long toast.
                        bt2.setOnClickListener { view ->
                            dialog.dismiss()

                            val clipboard = helper.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("clipboard", "Planit巧摄")
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(helper.activity, helper.activity.getString(StringResourceIds.message_wechat_official_account_copied), Toast.LENGTH_LONG).show()
                        }

                        dialog.show()
                        window.attributes = lp
                    }
                }
                99 -> {
                    // isAutoHidden() is read again after setCompassEnabled, so the label shows the
                    // new state. updateBadgeCounts uses the same label choice.
                    helper.activity.setCompassEnabled(!helper.activity.isAutoHidden())
                    drawer.I(99L,
                        u2.e_2(if (helper.activity.isAutoHidden()) StringResourceIds.menu_disable_sensor else StringResourceIds.menu_enable_sensor)
                    )
                    drawer.b()
                    helper.activity.updateMessagesButton()
                    return true
                }
                100 -> {
                    drawer.b()
                    helper.activity.shareApp()
                    return true
                }
                101 -> {
                    drawer.b()
                    // The settings result comes back to the activity with request code 1003.
                    val intent = Intent(helper.activity, PrefActivity::class.java)
                    intent.putExtra("Category", 0)
                    helper.activity.startActivityForResult(intent, 1003)
                    return true
                }
                120 -> {
                    Dialogs.showOkCancelDialog(helper.activity, StringResourceIds.menu_translation, StringResourceIds.message_translation_error,
                        {
                            // With no app able to handle the mailto intent, startActivity throws
                            // ActivityNotFoundException. The user then gets a message dialog
                            // instead.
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
                102 -> {
                    drawer.b()
                    val dialog = AlertDialog.Builder(helper.activity)
                    dialog.setView(View.inflate(helper.activity, LayoutRes.rateit, null))
                    dialog.setTitle(StringResourceIds.action_rate)
                    dialog.setPositiveButton(StringResourceIds.button_rate_it) { dialog, which ->
                        helper.activity.rateApp()
                    }
                    dialog.show()
                    return true
                }
                103 -> {
                    drawer.b()
                    return helper.activity.openHelp()
                }
                104 -> {
                    drawer.b()
                    helper.activity.toggleAssistantOverlay()
                }
                112 -> {
                    drawer.b()
                    helper.activity.showSunPosition()
                }
                113 -> {
                    drawer.b()
                    helper.activity.addReminder(helper.activity, PlanManager.getCurrentPlan())
                }
                114 -> {
                    drawer.b()
                    return helper.activity.openMapActivity()
                }
                115 -> {
                    drawer.b()
                    return helper.activity.openVersionHistory()
                }
            }
            return false
        }
    }

    fun setupDrawer() {
        val versionName = AppInfo.getAppVersion(activity)
        // The profile entry shows the app version. It falls back to an empty string when no
        // version name is returned.
        val profileDrawerItem = w2.k_2()
            .B(activity.getString(activity.colorScheme))
            .A(DrawableRes.pro)
            .withIdentifier(100L)
            .z(versionName ?: "")
            .C(ColorRes.grey_400)
        accountHeader = t2.b_2().q(activity)
            .u(true)
            .s(DrawableRes.header2).r(true)
            .t(false)
            .c(profileDrawerItem)
            .d()

        drawer = t2.d()
            .r(activity)
            .w(this.toolbar).q(true).u(true)
            .t(computeDrawerWidth(activity))
            .v(s2.a_2())
            .o(accountHeader!!)
            .a(*createDrawerItems())
            .b()

        // refreshDrawerItems dereferences drawer with !!, so it must run after the builder result
        // has been stored in drawer.
        refreshDrawerItems()

        val d = drawer!!
        d.h().addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            // The login label and the badge counts are refreshed on every open, because either can
            // change while the drawer is closed.
            override fun onDrawerOpened(drawerView: View) {
                Toaster.dismissAll()
                updateLoginItem()
                // Any exception from starting the loader is ignored. The badges then keep the
                // values from the previous open.
                try {
                    val countsLoader = CountsLoader()
                    countsLoader.execute()
                } catch (e: Exception) {
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                activity.showSimulationLayers()
            }

            // DrawerLayout reports 0 only when the drawer is fully closed. Any other offset, even
            // a tiny one, stops the view finder cameras. The FAB menus are closed on every slide
            // event.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (slideOffset == 0F) {
                    activity.showSimulationLayers()
                } else {
                    activity.stopViewFinderCameras()
                }
                activity.closeFabMenus()
            }
        })

        d.y(
            ItemClickListener(d, this)
        )
    }

    /**
     * At most one item is changed: item 0 when the ephemeris view is visible, otherwise item 1
     * when the events view is visible.
     */
    fun updateItemStates() {
        if (activity.ephemerisHelper != null && activity.ephemerisHelper!!.isRootVisible) {
            drawer!!.B(0L, false)
        } else if (activity.eventsView != null && activity.eventsView!!.isViewVisible) {
            drawer!!.B(1L, false)
        }
    }
}

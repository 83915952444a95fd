/*
 * Sets up the China build of the main screen on top of the shared base activity. The init block
 * sets shared static flags and map settings, and the overrides choose between Tencent and Baidu
 * map views. onCreate builds three purchase providers and checks the one-time "ephemeris" purchase
 * locally, then remotely. It then runs checkSubscriptionStatus for "model" and "explorer", all
 * before calling the base onCreate. Each subscription check ends in callbacks that either refresh
 * the activity or show an expiry dialog whose positive button starts the purchase again.
 */
package com.dorvodor.photographertoolschina

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.billing.OrderStore
import app.billing.ParseSubscriptionChecker
import app.billing.PurchaseProvider
import app.billing.PurchaseState
import app.billing.SkuInfo
import app.billing.SubscriptionChecker
import app.billing.SubscriptionManager
import app.billing.SubscriptionStatus
import app.common.AppHelper
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.Toaster
import app.common.UpdateChecker
import app.minezo.MapLayer
import app.minezo.MapView2
import app.resources.TencentMapController
import app.util.StringFormatter
import com.baidu.mapapi.SDKInitializer
import com.solriza.photo.StringUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.dorvodor.photographertools.common.MarkerRegistry
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PrivacyChina
import com.dorvodor.photographertools.common.PurchaseVerifyTask
import map.baidu.BaiduMapProvider
import ui.AngleMath
import java.text.DateFormat
import java.util.Calendar

@Suppress("Unused")
class MainActivity : com.dorvodor.photographertools.common.MainActivity() {

    /**
     * Null until onCreate assigns it. Every !! dereference of these providers relies on onCreate
     * having run first.
     */
    private var subscriptionStore : PurchaseProvider? = null
    /**
     * Asked first for both the purchase state and the subscription state, with no network needed.
     */
    private var localPurchaseStore : PurchaseProvider? = null
    /**
     * Used when the local state is not decisive and a network is available. It also supplies the
     * order number and expiry time shown in the expiry dialog.
     */
    private var remotePurchaseStore : PurchaseProvider? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs at construction, before onCreate. That way initDefaultPreferences can copy these shared
     * static values (provider "TencentMap", geovisearth tiles on, Google tiles off) into any
     * preference keys that are still missing.
     */
    init {
        com.dorvodor.photographertools.common.MainActivity.isLabelEnabled = false
        com.dorvodor.photographertools.common.MainActivity.isGridEnabled = true
        com.dorvodor.photographertools.common.MainActivity.setDirectionMode(-1)
        com.dorvodor.photographertools.common.MainActivity.sunCalculator.mapProvider = "TencentMap"
        com.dorvodor.photographertools.common.MainActivity.sunCalculator.googleTiles = false
        com.dorvodor.photographertools.common.MainActivity.sunCalculator.geovisearthTiles = true
        com.dorvodor.photographertools.common.MainActivity.currentMode = 1
    }

    override fun getCurrentIndex(): Int {
        return 5
    }

    override fun getFileProviderAuthority() : String {
        return "com.example.photographertoolschina.fileprovider" // Provider
    }

    override fun getThemeType() : Int {
        return 3
    }

    override fun getAppNameRes() : Int {
        // Reads the shared static isEphemerisMode on every call, so the returned name follows that
        // flag at call time.
        return if (com.dorvodor.photographertools.common.MainActivity.isEphemerisMode)
            R.string.app_name_ephemeris
        else
            R.string.app_name
    }

    override fun getPrivacyClass(): Class<*> {
        return PrivacyChina::class.java
    }

    override fun getLabel() : String {
        return ""
    }

    override fun getMapProviders() : List<String> {
        return listOf("TencentMap", "BaiduMap")
    }

    override fun getCurrentLanguage() : String? {
        return "Alipay"
    }

    override fun isSupportedFormat(url: String) : Boolean {
        return false
    }

    override fun getMapLayer(url: String): MapLayer? {
        return null
    }

    /**
     * Passes the same consent flag to both map SDKs. The Tencent initializer also gets a
     * "device_id" extra taken from UpdateChecker.getSecondaryKey.
     */
    override fun setTrackingMode(agree: Boolean) {
        TencentMapInitializer.setAgreePrivacy(agree)
        TencentMapInitializer.addExtra(
            "device_id",
            UpdateChecker.getSecondaryKey(this))
        SDKInitializer.setAgreePrivacy(applicationContext, agree)
    }

    /**
     * Any type string other than the two known names falls back to the Tencent controller. For
     * example, "Other" yields a TencentMapController.
     */
    override fun createMapView(type: String) : MapView2 {
        return when (type) {
            "BaiduMap" -> BaiduMapProvider(this)
            "TencentMap" -> TencentMapController(this)
            else -> TencentMapController(this)
        }
    }

    /**
     * Requires both the matching concrete class and the matching name. A null mapView, or a Baidu
     * view asked about "TencentMap", gives false.
     */
    override fun isMapOfProvider(mapView: MapView2?, type: String) : Boolean {
        return (mapView is BaiduMapProvider && type == "BaiduMap") ||
            (mapView is TencentMapController && type == "TencentMap")
    }

    /**
     * Refreshes only when isActivityReady is true. This callback can run from onCreate before
     * super.onCreate has been called.
     */
    private fun onModelValid(activity: MainActivity) {
        if (isActivityReady) refreshActivity(activity)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onModelInvalid() {
    }

    private fun onExplorerValid(activity: MainActivity) {
        if (isActivityReady) refreshActivity(activity)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onExplorerInvalid() {
    }

    private fun showExplorerStatus(activity: MainActivity, currentPurchaseState: SubscriptionStatus) {
        activity.showExpiryDialog(currentPurchaseState, "explorer", R.string.explorer)
    }

    private fun showModelStatus(activity: MainActivity, currentPurchaseState: SubscriptionStatus) {
        activity.showExpiryDialog(currentPurchaseState, "model", R.string.model)
    }

    /**
     * Does nothing while finishing, or when the remote store has no order number for the sku.
     * Otherwise it builds the dated expiry notice and shows it as a don't-ask-again dialog.
     */
    private fun showExpiryDialog(currentPurchaseState: SubscriptionStatus, sku: String, titleRes: Int) {
        if (!isFinishing) {
            val orderNumber = remotePurchaseStore!!.getOrderNumber(sku)
            if (orderNumber != null) {
                val expiryDate = remotePurchaseStore!!.getExpiration(sku, orderNumber)
                val df = DateFormat.getDateInstance(DateFormat.MEDIUM)
                val calendar = Calendar.getInstance()
                // The expiry value is used as epoch milliseconds and formatted as a medium-style
                // local date.
                calendar.timeInMillis = expiryDate
                val title = getString(titleRes)

                // Chooses the pending-expiration text only for ACTIVE_PENDING_EXPIRATION. Every
                // other state passed in, including EXPIRED, gets the expire_prompt text.
                val formatResId =
                    if (currentPurchaseState == SubscriptionStatus.ACTIVE_PENDING_EXPIRATION)
                        R.string.pending_expire_prompt
                    else
                        R.string.expire_prompt

                val dateStr = df.format(calendar.time)
                val purchaseNow = getString(R.string.purchase_now)
                // The format string receives three arguments in order: the product title, the
                // expiry date and the "purchase now" label.
                val summary =
                    StringFormatter.format(
                        getString(formatResId),
                        arrayOf<Any?>(
                            title,
                            dateStr,
                            purchaseNow
                        )
                    )
                val highlightColor =
                    ResourceHelper.getColor(VelnoTraApp.dataAccess, R.color.colorPrimaryDark)
                // Colors the title and date substrings of the summary with colorPrimaryDark, so
                // both stand out in the message.
                val formattedSummary =
                    StringUtils.colorSpans(summary, mapOf(
                        title to highlightColor,
                        dateStr to highlightColor))
                // The pending hint uses one preference key for every sku and order. The expired
                // hint is keyed per order, so order 123 gives "hintsExpire123", and a later order
                // is shown again even after "don't ask again".
                val prefId =
                    if (currentPurchaseState == SubscriptionStatus.ACTIVE_PENDING_EXPIRATION)
                        "hintsPendingExpire"
                    else
                        "hintsExpire$orderNumber"
                // Cancel is wired to the no-op handler and purchase_now to startPurchase for the
                // same sku. The preference key decides whether the dialog is suppressed.
                Dialogs.showDontAskAgain(
                    this, preferences, title,
                    formattedSummary,
                    prefId,
                    R.string.cancel,
                    { d, i -> ignoreDialogClick(d, i) },
                    -1,
                    null,
                    R.string.purchase_now,
                    { d, i -> startPurchase(this, sku, d, i) })
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    /**
     * Ignores the dialog and button index and hands only the sku to the shared static
     * checkPurchase.
     */
    private fun startPurchase(activity: MainActivity, sku: String, dialog: DialogInterface, which: Int) {
        com.dorvodor.photographertools.common.MainActivity.checkPurchase(activity, sku)
    }

    override fun getPurchaseTitleRes(): Int {
        return R.string.purchase_title
    }

    /**
     * Without a network it only shows a toast, and no upgrade dialog is created.
     */
    override fun onUpgradeChecked(activity: Context, upgrade: SkuInfo) {
        if (AppHelper.isNetworkAvailable(this)) {
            startUpgrade(upgrade)
        } else {
            val msg = getString(R.string.network_not_available)
            Toaster.showInfo(this, msg)
        }
    }

    /**
     * Shows an AngleMath dialog anchored on overlayView for the given upgrade.
     */
    fun startUpgrade(upgrade: SkuInfo) {
        val dialog = AngleMath(this)
        dialog.show(overlayView, upgrade)
    }

    /**
     * Throws NullPointerException when given null. For each sku in turn (ephemeris, model,
     * explorer) it saves an upgrade record from findSku, then calls onSkuPurchased.
     */
    override fun onAttachContext(activity: Context?) {
        activity!!
        SkuInfo.apply {
            OrderStore.saveUpgradeRecord(activity, findSku(activity, "ephemeris"))
            onSkuPurchased(activity, "ephemeris")
            OrderStore.saveUpgradeRecord(activity, findSku(activity, "model"))
            onSkuPurchased(activity, "model")
            OrderStore.saveUpgradeRecord(activity, findSku(activity, "explorer"))
            onSkuPurchased(activity, "explorer")
        }
    }

    /**
     * Handles a remote verification result. A valid state activates the feature and saves today's
     * stamp, so later checks today skip the remote query. Only ACTIVE_PENDING_EXPIRATION is
     * reported onward. EXPIRED deactivates and is reported so the expiry dialog can appear, and
     * any other state just deactivates.
     */
    private fun handleSubscriptionResult(
        sku: String,
        activatedListener: () -> Unit,
        activity: MainActivity,
        purchaseStateListener: (SubscriptionStatus) -> Unit,
        inactivatedListener: () -> Unit,
        purchaseState: SubscriptionStatus
    )
    {
        if (OrderStore.isSubscriptionValid(purchaseState, sku)) {
            // Valid
            activatedListener.invoke()

            OrderStore.saveTodayStamp(activity, sku)

            if (purchaseState == SubscriptionStatus.ACTIVE_PENDING_EXPIRATION)
                purchaseStateListener.invoke(purchaseState)
        } else if (purchaseState == SubscriptionStatus.EXPIRED) {
            inactivatedListener.invoke()
            purchaseStateListener.invoke(purchaseState)
        } else {
            inactivatedListener.invoke()
        }
    }

    /**
     * Checks happen in a fixed order. A locally active subscription wins outright, with no stamp
     * and no report. Next, a remote check runs if today has no stamp and a network is up.
     * Otherwise the local state is judged the same way as in handleSubscriptionResult.
     */
    protected fun checkSubscriptionStatus(
        sku: String?,
        activatedListener: () -> Unit,
        inactivatedListener: () -> Unit,
        purchaseStateListener: (SubscriptionStatus) -> Unit
    ) {

        // Subscription
        MarkerRegistry.finishTask("Local.getSubscribeStatus")
        // The task markers are paired around this lookup.
        val localPurchaseState = localPurchaseStore!!.getSubscriptionStatus(sku)
        MarkerRegistry.startTask("Local.getSubscribeStatus")
        // The !! operators throw if sku is null or the local store returns a null state.
        if (OrderStore.isActiveSubscription(localPurchaseState!!, sku!!)) {
            // Valid
            activatedListener.invoke()
        } else if (!OrderStore.isPurchasedToday(this, sku) && AppHelper.isNetworkAvailable(this)) {
            // The remote result comes back through this lambda rather than as a return value, and
            // it goes through handleSubscriptionResult to the same three callbacks.
            PurchaseVerifyTask(remotePurchaseStore!!) {
                result ->
                    handleSubscriptionResult(
                        sku,
                        activatedListener,
                        this,
                        purchaseStateListener,
                        inactivatedListener,
                        result)
            }.execute(sku)
        } else if (OrderStore.isSubscriptionValid(localPurchaseState, sku)) {
            // Valid
            activatedListener.invoke()

            // Stamping today makes the next check on the same day skip the remote branch.
            OrderStore.saveTodayStamp(this, sku)

            // Unlike the remote path, any valid local state is reported. A state other than
            // ACTIVE_PENDING_EXPIRATION therefore reaches showExpiryDialog and gets the
            // expire_prompt text.
            purchaseStateListener.invoke(localPurchaseState)
        } else if (localPurchaseState == SubscriptionStatus.EXPIRED) {
            inactivatedListener.invoke()
            purchaseStateListener.invoke(localPurchaseState)
        } else {
            inactivatedListener.invoke()
        }
    }

    /**
     * Sets the static instance first and finishes all preference and purchase work before
     * super.onCreate, so the base class starts with these values already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        instance = this

        // If the stored value under this key contains "ffff", the process exits with status -1
        // before any other setup.
        OrderStore.getPreferences(this).apply {
            val value = getValue("xUhnca^jvdmal")
            if (value != null && value.contains("ffff")) {
                System.exit(-1)
            }
        }

        // Defaults are written before loadPreferences, so loading always finds these keys present.
        initDefaultPreferences()

        loadPreferences()

        // All three providers must exist before the purchase and subscription checks below
        // dereference them.
        localPurchaseStore = SubscriptionManager(this)
        remotePurchaseStore = SubscriptionChecker(this)
        subscriptionStore = ParseSubscriptionChecker(this)

        MarkerRegistry.finishTask("Local.getPurchaseStatus")
        // A local PURCHASED marks ephemeris without any network call. Otherwise the remote store
        // is asked only when a network is available, and a non-purchased answer marks nothing.
        var localPurchaseState = localPurchaseStore!!.getPurchaseState("ephemeris")
        MarkerRegistry.startTask("Local.getPurchaseStatus")
        if (localPurchaseState == PurchaseState.PURCHASED) {
            OrderStore.markEphemerisPurchased("ephemeris")
        } else if (AppHelper.isNetworkAvailable(this)) {
            MarkerRegistry.finishTask("Parse.getPurchaseStatus")
            localPurchaseState = remotePurchaseStore!!.getPurchaseState("ephemeris")
            MarkerRegistry.startTask("Parse.getPurchaseStatus")
            if (localPurchaseState == PurchaseState.PURCHASED) {
                OrderStore.markEphemerisPurchased("ephemeris")
            }
        }

        // Model and explorer are checked independently, each with its own refresh and
        // expiry-dialog callbacks.
        checkSubscriptionStatus(
            "model",
            { onModelValid(this@MainActivity) },
            { onModelInvalid() },
            { purchaseState -> showModelStatus(this@MainActivity, purchaseState) })

        checkSubscriptionStatus(
            "explorer",
            { onExplorerValid(this@MainActivity) },
            { onExplorerInvalid() },
            { purchaseState -> showExplorerStatus(this@MainActivity, purchaseState) })

        // The shared isBoundaryEnabled flag decides whether setDefaultPreferences runs before the
        // base creation.
        if (com.dorvodor.photographertools.common.MainActivity.isBoundaryEnabled) {
            setDefaultPreferences()
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Writes each key only when it is absent, so values the user has already saved are kept. The
     * written values come from the static fields set in init.
     */
    protected fun initDefaultPreferences() {
        val preferences = preferences
        val editor = preferences.edit()
        if (!preferences.contains("mapProvider3")) {
            editor.putString("mapProvider3", com.dorvodor.photographertools.common.MainActivity.sunCalculator.mapProvider + "")
        }
        if (!preferences.contains("preferredServerLocation2")) {
            // The static displayMode is stored as its string form under this key.
            editor.putString("preferredServerLocation2", com.dorvodor.photographertools.common.MainActivity.displayMode.toString() + "")
        }
        if (!preferences.contains("googleTiles")) {
            editor.putBoolean("googleTiles", com.dorvodor.photographertools.common.MainActivity.sunCalculator.googleTiles)
        }
        if (!preferences.contains("geovisearthTiles")) {
            editor.putBoolean("geovisearthTiles", com.dorvodor.photographertools.common.MainActivity.sunCalculator.geovisearthTiles)
        }
        if (!preferences.contains("mapProvider3")) {
            editor.putString("mapProvider3", com.dorvodor.photographertools.common.MainActivity.sunCalculator.mapProvider)
        }
        // All pending edits are applied together in one apply call.
        editor.apply()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

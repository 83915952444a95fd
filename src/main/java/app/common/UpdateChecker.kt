/*
 * Checks whether a newer version of the app exists, shows prompts driven by a server's reply, and
 * runs license checks through PiracyChecker. On an instance, checkVersion starts a background
 * thread that builds a query URL from package info, a stored server address, the market and the
 * APK signature, then passes the reply text to responseHandler in a Message bundle.
 * responseHandler picks a parser by the reply's prefix; each parser splits colon-separated fields
 * and shows a dialog on the UI thread, keeping the user's choices in default shared preferences.
 * The companion has a separate manual path: setupCheckButton wires a TextView so that a tap
 * queries the Parse "Update" table and compares version codes. getOrCreateId keeps one short
 * install id, which both license checks and getSecondaryKey use.
 */
package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.TextView
import app.resources2.StringIds
import app.util.StringFormatter
import com.dorvodor.photographertools.common.ViewIdConstants
import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.PiracyCheckerUtils
import com.github.javiersantos.piracychecker.enums.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * A statusViewId of -1 means no status view, and status text then goes to the activity title. When
 * silent is true, upgrade replies are dropped. finishCallback, when set, replaces
 * activity.finish() in finishActivity.
 */
open class UpdateChecker(activity: Activity, statusViewId: Int, silent: Boolean = false, private var finishCallback: (() -> Unit)? = null) {
    protected var activity: Activity = activity
        private set
    /**
     * Built in init with the no-argument Handler(), so it is bound to the looper of the thread
     * that constructs the checker. Fetch results arrive here, and failed fetches are reposted here
     * for a retry.
     */
    private val responseHandler: Handler
    protected var statusView: TextView? = null
        private set
    /**
     * Used only by postResult, so updateStatusText runs on the constructing thread's looper.
     */
    private var handler: Handler
    /**
     * The activity title as it was before the first status text replaced it, so a later blank
     * result can restore it; stays null until then.
     */
    private var originalTitle: CharSequence? = null
    /**
     * The most recent PiracyChecker started by either license method, kept so that cancelCheck can
     * destroy it.
     */
    private var checker: PiracyChecker? = null

    init {
        // dispatches the server response by its prefix
        responseHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                val data = msg.data
                val response = data.get("Response") as String?
                if (response != null) {
                    // Upgrade replies always reach processUpgradeResponse with silent=false, so
                    // its finish-after-negative branch is not taken from here.
                    if (response.startsWith(upgradePrefix)) {
                        if (!silent) {
                            processUpgradeResponse(response, data.get("Version") as String?, false)
                        }
                    } else {
                        if (response.startsWith(checkPrefix)) {
                            // processCheckResponse returns false when the reply has fewer than
                            // five fields, and the status view then reports that the version was
                            // checked.
                            if (!processCheckResponse(response) && statusView != null) {
                                statusView!!.setText(StringIds.checked_version)
                            }
                            // Returning here keeps the checked_version text, which the clearing
                            // step below would otherwise wipe out.
                            return
                        }
                        if (response.startsWith(adsPrefix)) {
                            processAdsResponse(data.get("Version") as String?, response, false)
                        } else if (response.startsWith(ratePrefix)) {
                            processRateResponse(response, false)
                        } else if (response.startsWith(exitPrefix)) {
                            processExitResponse(response)
                        } else {
                            response.startsWith(invalidPrefix)
                        }
                    }
                }
                // Every other outcome, including a message with no "Response" entry, ends with the
                // status text cleared.
                if (statusView != null) {
                    statusView!!.text = ""
                }
            }
        }
        handler = Handler()
        // -1 is the sentinel for "no status view"; findViewById on any other id may still return
        // null, and that leads to the same title-based behaviour.
        if (statusViewId != -1) {
            statusView = activity.findViewById(statusViewId) as TextView?
        }
    }

    /**
     * Returns false only when startVersionFetch reports that it could not start; the reply itself
     * arrives later through responseHandler. A type of -1 marks an automatic check, and any other
     * value adds check=1 to the request.
     */
    fun checkVersion(activity: Activity, notFoundResId: Int, startMessageResId: Int, failedResId: Int, type: Int): Boolean {
        if (AppHelper.isNetworkAvailable(activity)) {
            if (statusView != null) {
                statusView!!.setText(activity.resources.getText(startMessageResId))
            }
            try {
                // The package's version name and version code become query parameters of the
                // fetch.
                val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA)
                if (packageInfo.versionName != null) {
                    val startedFetch = startVersionFetch(packageInfo.packageName, packageInfo.versionName!!, packageInfo.versionCode, type != -1)
                    if (!startedFetch) {
                        val versionNotFound = activity.resources.getString(notFoundResId)
                        postResult(versionNotFound)
                        return false
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }

        } else {
            // With no network the failure text is shown, and the view becomes a tap-to-retry
            // button that calls checkVersion again with the same arguments.
            if (statusView != null) {
                statusView!!.setText(activity.resources.getText(failedResId))
                statusView!!.setOnClickListener { v -> onViewClick(activity, notFoundResId, startMessageResId, failedResId, type, v) }
            }
        }
        return true
    }

    /**
     * Only the checker from the latest checkPiracy or checkPiracyWithKey call is destroyed; with
     * none started this does nothing.
     */
    fun cancelCheck() {
        if (checker != null) {
            checker!!.destroy()
        }
    }

    /**
     * Open so subclasses can send results elsewhere; posting through handler lets callers on any
     * thread update the view or title safely on the checker's looper.
     */
    open fun postResult(result: String) {
        handler.post { updateStatusText(result) }
    }

    /**
     * The callback takes precedence, and the activity is finished only when no callback was
     * supplied.
     */
    fun finishActivity() {
        if (finishCallback != null) {
            finishCallback?.invoke()
        } else {
            activity.finish()
        }
    }

    /**
     * Opens the URL held in a string resource with an ACTION_VIEW intent, which the dialogs use
     * for update URLs containing "china".
     */
    fun openWebsite(useSsl: Boolean) {
        val iconnectUrl = activity.getString(StringIds.url_velnotra_pro_general)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(iconnectUrl)
        activity.startActivity(intent)
    }

    /**
     * Combines Google Play licensing with the given key, a check for unauthorized apps and a
     * debug-build check. The install id from getOrCreateId is passed to the checker. allow() and
     * dontAllow() are mapped onto the two callbacks, and the checker is kept so it can be
     * cancelled.
     */
    fun checkPiracy(activity: Activity, key: String?, successCallback: () -> Unit, failedCallback: (PiracyCheckerError) -> Unit) {
        val id = getOrCreateId(activity)
        checker = PiracyChecker(activity, id).enableGooglePlayLicensing(key).enableUnauthorizedAppsCheck(true).enableDebugCheck(true).callback(object : PiracyCheckerCallback() {
            override fun allow() {
                successCallback()
            }

            override fun dontAllow(piracyCheckerError: PiracyCheckerError, app: PirateApp?) {
                failedCallback(piracyCheckerError)
            }
        })
        checker!!.start()
    }

    /**
     * Same as checkPiracy, except that Play licensing is replaced by a signing-certificate check
     * against licenseKey().
     */
    fun checkPiracyWithKey(activity: Activity, key: String?, successCallback: () -> Unit, failedCallback: (PiracyCheckerError) -> Unit) {
        val id = getOrCreateId(activity)
        checker = PiracyChecker(activity, id).enableUnauthorizedAppsCheck(true).enableDebugCheck(true).enableSigningCertificate(licenseKey()).callback(object : PiracyCheckerCallback() {
            override fun allow() {
                successCallback()
            }

            override fun dontAllow(piracyCheckerError: PiracyCheckerError, app: PirateApp?) {
                failedCallback(piracyCheckerError)
            }
        })
        checker!!.start()
    }

    /**
     * Built from a literal with two substring replacements; the result serves as the expected
     * signing certificate in checkPiracyWithKey.
     */
    private fun licenseKey(): String {
        return "dwCcnTrukXXXLXv8GKYYY2U=".replace("XXX", "yqmsX").replace("YYY", "fR/FR")
    }

    /**
     * The network call runs on a new thread, so this returns true straight away; a failure to
     * start the thread is logged and still yields true.
     */
    private fun startVersionFetch(packageName: String, version: String, versionCode: Int, manualCheck: Boolean): Boolean {
        try {
            val fetchThread = object : Thread() {
                override fun run() {
                    var response: String? = null
                    try {
                        val versionName: String
                        // Drops the last five characters, so "2.3 beta" becomes "2.3"; the
                        // versionName in the query is the stripped one, while the bundle keeps the
                        // full version.
                        if (version.contains(" beta")) {
                            versionName = version.substring(0, version.length - 5)
                        } else {
                            versionName = version
                        }
                        // The server can be overridden with the "updateServer" default preference;
                        // otherwise the built-in address is used.
                        val server = PreferenceManager.getDefaultSharedPreferences(activity)
                            .getString("updateServer", "https://updates.example/android.php")
                        // For example:
                        // ?package=<package>&version=2.3&versionCode=41&market=1&sdk=30&sig=<signature>,
                        // with &check=1 appended for manual checks.
                        val url = server + "?package=" + packageName + "&version=" + versionName +
                                "&versionCode=" + versionCode + "&market=" + marketValue + "&sdk=" + Build.VERSION.SDK_INT +
                                "&sig=" + PiracyCheckerUtils.getAPKSignature(activity) + (if (manualCheck) "&check=1" else "")
                        // An empty body is mapped to null, so it counts as a failure and triggers
                        // the same delayed retry as a thrown exception.
                        response = UrlFetcher(url).fetchContent().ifEmpty { null }
                    } catch (e: Exception) {
                    }
                    if (response == null) {
                        // retry in five minutes
                        responseHandler.postDelayed(this, 300000L)
                    } else {
                        // handleMessage reads "Response" to choose a parser and "Version" as the
                        // version passed to the upgrade and ads handlers.
                        val message = Message()
                        val bundle = Bundle()
                        bundle.putString("Response", response)
                        bundle.putString("Version", version)
                        bundle.putString("Package", packageName)
                        bundle.putInt("VersionCode", versionCode)
                        message.data = bundle
                        responseHandler.sendMessage(message)
                    }
                }
            }
            fetchThread.start()
        } catch (e: Exception) {
            Logger.error(UpdateChecker::class.java.name, Log.getStackTraceString(e))
        }

        return true
    }

    /**
     * The listener is removed before the retry, so repeated taps during a check do not start
     * several fetches; checkVersion sets it again if the network is still down.
     */
    private fun onViewClick(activity: Activity, notFoundResId: Int, startMessageResId: Int, failedResId: Int, type: Int, v: View) {
        statusView!!.setOnClickListener(null)
        checkVersion(activity, notFoundResId, startMessageResId, failedResId, type)
    }

    /**
     * With a status view, a blank result hides the view. Without one, the result replaces the
     * activity title, and a blank result restores the saved original title. In every case the
     * title-bar progress indicator is turned off.
     */
    private fun updateStatusText(result: String) {
        if (statusView != null) {
            if (result.trim().length > 0) {
                statusView!!.setText(result)
            } else {
                statusView!!.visibility = View.GONE
            }
        } else {
            if (result.trim().length > 0) {
                if (originalTitle == null) {
                    originalTitle = activity.title
                }
                activity.title = result
            } else {
                if (originalTitle != null) {
                    activity.title = originalTitle
                }
            }
        }
        activity.setProgressBarIndeterminateVisibility(false)
    }

    /**
     * Expects "ads:title:message:positiveLabel:negativeLabel:storeId[:always]", for example
     * "ads:New:Try it:Open:No:com.x" gives five fields. Fields cannot contain colons. Returns
     * false when a dialog is scheduled, but the caller ignores this result.
     */
    private fun processAdsResponse(version: String?, response: String, silent: Boolean): Boolean {
        var withoutKey: String
        withoutKey = response.substring(ADS_PREFIX.length, response.length)
        withoutKey = withoutKey.trim(' ', '\n', '\r', '\t')
        val items = withoutKey.split(":".toRegex()).toTypedArray()
        // Replies with fewer than five fields show nothing.
        if (items.size >= 5) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
            // Each version keeps its own "Ads:<version>" flag, which defaults to true and is set
            // to false by the negative button, so a declined ad stops showing for that version.
            var adsOk = preferences.getBoolean("Ads:" + version, true)
            if (items.size >= 6) {
                // A sixth field of "always" shows the ad even after it was declined.
                if ("always" == items[5]) {
                    adsOk = true
                }
            }
            if (adsOk) {
                activity.runOnUiThread(Runnable {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(items[0])
                    builder.setMessage(items[1])
                    builder.setPositiveButton(items[2]) { di, i ->
                        AppInfo.openAppStore(activity, items[4])
                        if (silent) {
                            finishActivity()
                        }
                    }
                    builder.setNegativeButton(items[3]) { di, i ->
                        val editor = preferences.edit()
                        editor.putBoolean("Ads:" + version, false)
                        editor.apply()
                        if (silent) {
                            finishActivity()
                        }
                    }
                    builder.setCancelable(false)
                    builder.create().show()
                })
                return false
            }
        }
        return true
    }

    /**
     * Fields are parsed as in the other handlers, and trailing empty fields are dropped before
     * counting. At least five fields are needed because showUpgradeDialog reads fields 1 and 4.
     */
    private fun processCheckResponse(response: String): Boolean {
        var withoutKey: String
        withoutKey = response.substring(UpdateChecker.CHECK_PREFIX.length, response.length)
        withoutKey = withoutKey.trim(' ', '\n', '\r', '\t')
        val items = withoutKey.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (items.size >= 5) {
            activity.runOnUiThread { showUpgradeDialog(items) }
            return true
        }
        return false
    }

    /**
     * At least three fields are needed, but only the third is used, as the button label; the title
     * and message come from resources. The dialog cannot be cancelled, and its only button ends
     * the process with System.exit(0).
     */
    private fun processExitResponse(response: String) {
        var withoutKey: String
        withoutKey = response.substring(UpdateChecker.EXIT_PREFIX.length, response.length)
        withoutKey = withoutKey.trim(' ', '\n', '\r', '\t')
        val messages = withoutKey.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (messages.size >= 3) {
            activity.runOnUiThread {
                val builder1 = AlertDialog.Builder(activity)
                builder1.setTitle(activity.getString(StringIds.error_dont_allow))
                builder1.setMessage(activity.getString(StringIds.unlicensed_dialog_reason_wrong_signature))
                builder1.setNegativeButton(messages[2]) { dialog, which -> System.exit(0) }
                builder1.setCancelable(false)
                builder1.create().show()
            }
        }
    }

    /**
     * At least five fields are needed. The prompt keeps appearing on each such reply until the
     * positive button sets "Rated" to true; the negative button records nothing.
     */
    private fun processRateResponse(response: String, silent: Boolean): Boolean {
        var withoutKey: String
        withoutKey = response.substring(UpdateChecker.RATE_PREFIX.length, response.length)
        withoutKey = withoutKey.trim(' ', '\n', '\r', '\t')
        val items = withoutKey.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (items.size >= 5) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
            val rated = preferences.getBoolean("Rated", false)
            if (!rated) {
                activity.runOnUiThread { showRateDialog(activity, items, preferences, silent) }
                return false
            }
        }
        return true
    }

    private fun showRateDialog(activity: Activity, messages: Array<String>,
                               preferences: SharedPreferences, silent: Boolean) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(messages[0])
        builder.setMessage(messages[1])
        builder.setPositiveButton(messages[2]) { di, i ->
            val editor = preferences.edit()
            editor.putBoolean("Rated", true)
            editor.apply()
            AppInfo.openAppStore(activity, messages[4])
            if (silent) {
                finishActivity()
            }
        }
        builder.setNegativeButton(messages[3]) { di, i ->
            if (silent) {
                finishActivity()
            }
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Reads how many times the user chose "Later" for this version and the limit from field 7,
     * which defaults to 5 when missing or not an integer. forceFix is true when count >= limit -
     * 1. With a limit of 5, for example, the dialog after four "Later" clicks offers only Quit,
     * and a limit of 1 forces it at once. Always returns true.
     */
    private fun processUpgradeResponse(response: String, version: String?, silent: Boolean): Boolean {
        var withoutKey: String
        withoutKey = response.substring(UpdateChecker.UPGRADE_PREFIX.length, response.length)
        withoutKey = withoutKey.trim(' ', '\n', '\r', '\t')
        val items1 = withoutKey.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val count = preferences.getInt("Upgrade:" + version, 0)
        val failCount = try {
            if (items1.size >= 7) Integer.parseInt(items1[6]) else 5
        } catch (e: NumberFormatException) {
            5
        }
        val forceFix = count >= failCount - 1
        if (items1.size >= 5) {
            activity.runOnUiThread { showOptionalUpgradeDialog(activity, version, silent, items1, preferences!!, count, forceFix) }
        }
        return true
    }

    /**
     * Shows a non-cancellable dialog that names the new version taken from messages[1]. "Update"
     * opens the website for URLs containing "china"; otherwise it finishes the activity and opens
     * the store entry named by messages[4]. "Later" only closes the dialog.
     */
    private fun showUpgradeDialog(messages: Array<String>): Boolean {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(StringIds.title_upgrade_available))
        builder.setMessage(StringFormatter.format(activity.getString(StringIds.text_upgrade_available),
                messages[1].substring(messages[1].lastIndexOf(" ", messages[1].indexOf(" version") - 1) + 1, messages[1].indexOf(" version")), ""))
        builder.setPositiveButton(activity.getString(StringIds.action_update)) { dialog, which ->
            val url = messages[4]
            if (url.contains("china")) {
                openWebsite(false)
            } else {
                finishActivity()
                AppInfo.openAppStore(activity, url)
            }
        }
        builder.setNegativeButton(activity.getString(StringIds.action_later)) { dialog, which -> }
        builder.setCancelable(false)
        builder.create().show()
        return false
    }

    private fun showOptionalUpgradeDialog(activity: Activity, version: String?, silent: Boolean, messages: Array<String>,
                                          preferences: SharedPreferences, count: Int, forceFix: Boolean): Boolean {
        // The dialog is built on this.activity, while the isFinishing check at the end uses the
        // activity parameter.
        val builder = AlertDialog.Builder(this.activity)
        builder.setTitle(this.activity.getString(StringIds.title_upgrade_available))
        builder.setMessage(StringFormatter.format(this.activity.getString(StringIds.text_upgrade_available),
                messages[1].substring(messages[1].lastIndexOf(" ", messages[1].indexOf(" version") - 1) + 1, messages[1].indexOf(" version")),
                StringFormatter.format(this.activity.getString(StringIds.toast_recommend_upgrade), this.activity.getString(StringIds.menu_version_history))))

        builder.setPositiveButton(this.activity.getString(StringIds.action_update)) { di, i ->
            val url = messages[4]
            if (url.contains("china")) {
                openWebsite(false)
            } else {
                finishActivity()
                AppInfo.openAppStore(this.activity, url)
            }
        }
        // Unless the sixth field is exactly "optional", the negative button quits the app, so a
        // five-field upgrade reply is always mandatory.
        val setExitButton = !(messages.size >= 6 && "optional" == messages[5])
        val defaultStringId = StringIds.action_later
        val exitStringId = StringIds.action_quit
        // Quit is used for mandatory upgrades and for optional ones that have reached the "Later"
        // limit; Later is used only in the remaining case.
        val stringId = if (setExitButton || forceFix) exitStringId else defaultStringId
        builder.setNegativeButton(this.activity.getString(stringId)) { di, i ->
            if (setExitButton) {
                finishActivity()
                // System.exit(0) ends the whole process after finishActivity, even when a
                // finishCallback was given.
                System.exit(0)
            } else if (forceFix) {
                finishActivity()
                System.exit(0)
            } else {
                val editor = preferences.edit()
                // if user clicks Later button explicitly, then record the fail count and mark it as checked for today
                val now = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).format(Calendar.getInstance().time)
                editor.putInt("Upgrade:" + version, count + 1)
                editor.putBoolean("Upgrade:" + version + ":" + now, true)
                editor.apply()
                Toaster.showInfo(this.activity, this.activity.getString(StringIds.toast_skip_upgrade))
            }

            // Applies after any negative choice, including the "Later" path.
            if (silent) {
                finishActivity()
            }
        }
        builder.setCancelable(false)
        // an optional upgrade that was skipped today is not shown again
        if (!forceFix && !setExitButton && preferences.getBoolean("Upgrade:" + version + ":"
                        + DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).format(Calendar.getInstance().time), false)) {
            return true
        }
        // An activity that is already finishing gets no dialog, since showing one there could
        // fail.
        if (!activity.isFinishing) {
            builder.create().show()
        }
        return false
    }

    companion object {
        /**
         * Serves as both the name of the private preferences file and the key inside it that holds
         * the install id.
         */
        private val uniqueIdKey = "UniqueID"

        var enabled = true

        /**
         * Read from LicenseKeyProvider once, when the companion is initialized; it can be
         * reassigned afterwards.
         */
        var primaryKey: String? = LicenseKeyProvider.getPrimaryKey()

        private var secondaryKey: String? = LicenseKeyProvider.getSecondaryKey()

        /**
         * Read once at companion initialization and sent as the market parameter of the URL fetch.
         * The Parse queries call MarketProvider.getMarket() again instead of using this field.
         */
        var market = MarketProvider.getMarket()

        val isEnabled: Boolean
            get() = enabled

        val primaryLicenseKey: String?
            get() = primaryKey

        val secondaryLicenseKey: String?
            get() = secondaryKey

        /** The secondary key, or this install's id where there is none. */
        fun getSecondaryKey(context: Context): String = secondaryKey ?: getOrCreateId(context)

        val idPreferenceKey: String
            get() = uniqueIdKey

        private val marketNames = arrayOf("", "Google Play Store",
                "Amazon Appstore",
                "PDASSI",

                "Opera Mobile Store",
                "China"
        )

        val marketValue: Int
            get() = market

        private val bufferSize = 1024
        /**
         * Replies are matched with startsWith, and each parser strips the full prefix, colon
         * included, before splitting.
         */
        private val UPGRADE_PREFIX = "upgrade:"
        private val CHECK_PREFIX = "check:"
        private val ADS_PREFIX = "ads:"
        private val INVALID_PREFIX = "invalid:"
        private val EXIT_PREFIX = "exit:"
        private val RATE_PREFIX = "rate:"

        protected val exitPrefix: String
            get() = EXIT_PREFIX

        protected val upgradePrefix: String
            get() = UPGRADE_PREFIX

        protected val checkPrefix: String
            get() = CHECK_PREFIX

        protected val adsPrefix: String
            get() = UpdateChecker.ADS_PREFIX

        protected val invalidPrefix: String
            get() = INVALID_PREFIX

        protected val ratePrefix: String
            get() = RATE_PREFIX

        /**
         * Runs 100 ms later on the calling thread's handler, so the "checking" text is drawn
         * first; the network queries run on their own threads and post their answers back to it.
         */
        private fun showChecking(checkMenuView: TextView, activity: Activity, isManualCheck: Boolean = true) {
            // Set before the delayed runnable so the user sees progress straight away.
            checkMenuView.setText(StringIds.checking_version)
            val handler = Handler()
            val r = Runnable {
                if (AppHelper.isNetworkAvailable(activity)) {
                    val manager = activity.packageManager
                    val pkgName = activity.packageName
                    // The installed version code is compared below with the code stored on the
                    // server.
                    val info = manager.getPackageInfo(pkgName, PackageManager.GET_META_DATA)
                    val packageName = info.packageName
                    object : Thread() {
                        override fun run() {
                            // A failed query counts as no answer; the check then says it failed.
                            val update = try {
                                // Runs on a worker thread because fetchUpdates blocks on a Parse
                                // query; results are posted back to handler.
                                UpdateChecker.fetchUpdates(packageName, MarketProvider.getMarket())
                            } catch (e: ParseException) {
                                emptyList()
                            }
                            handler.post {
                            AppInfo.setVersionText(activity, ViewIdConstants.version, StringIds.version)

                            // fetchUpdates never returns an empty list, so the list is empty only when the
                            // query failed. With no matching row it returns a placeholder with version
                            // code 0, which this compares as already up to date.
                            if (update.isNotEmpty()) {
                                val versionCode: Long
                                // Uses longVersionCode from API 28 (P) onward and the int
                                // versionCode on older releases.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    versionCode = info.longVersionCode
                                } else {
                                    versionCode = info.versionCode.toLong()
                                }
                                // Only the first matching row is compared; v.second is the row's
                                // versionCode, or 0 for the placeholder row.
                                val v = update.first()
                                // For example, an installed code of 41 against a row code of 42
                                // shows the update dialog, while 42 against 42 shows
                                // checked_version.
                                if (versionCode < v.second) {
                                    checkMenuView.text = activity.getString(StringIds.title_upgrade_available)
                                    val builder1 = AlertDialog.Builder(activity)
                                    builder1.setTitle(activity.getString(StringIds.title_upgrade_available))
                                    builder1.setMessage(StringFormatter.format(activity.getString(StringIds.text_upgrade_available), v.first, ""))
                                    builder1.setPositiveButton(activity.getString(StringIds.action_update)) { di, i ->
                                        if (info.packageName.contains("all")) {
                                            // determine the download link based on context
                                            object : Thread() {
                                                override fun run() {
                                                    val url = try {
                                                        UpdateChecker.fetchUrl(info.packageName, MarketProvider.getMarket())
                                                    } catch (e: ParseException) {
                                                        null
                                                    }
                                                    handler.post {
                                                    if (url != null) {
                                                        // Splits on newlines and drops trailing empty lines,
                                                        // so "a\nb\n" gives two links and a chooser, while
                                                        // "a" opens directly. A null url or a failed query
                                                        // does nothing.
                                                        val list = url.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                                                        if (list.size == 1) {
                                                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(list[0])))
                                                        } else {
                                                            DialogUtils.showItemsWithNegative(activity, list.toTypedArray(), StringIds.title_choose_one, { which: Int -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(list[which]))) }, StringIds.action_close)
                                                        }
                                                    }
                                                    }
                                                }
                                            }.start()
                                        } else {
                                            AppInfo.openAppStore(activity, info.packageName)
                                        }
                                    }
                                    builder1.setNegativeButton(StringIds.action_cancel, null)
                                    if (!activity.isFinishing) {
                                        builder1.create().show()
                                    }
                                } else {
                                    checkMenuView.text = activity.getString(StringIds.checked_version)
                                }
                            } else {
                                // Reached only when the Parse query failed; the button text is
                                // reset so the user can try again, and the error is shown only for
                                // manual checks.
                                checkMenuView.text = activity.getString(StringIds.button_check_update)
                                if (isManualCheck) {
                                    Toaster.showError(activity, activity.getString(StringIds.message_check_version_failed))
                                }
                            }
                            }
                        }
                    }.start()
                } else {
                    // With no network, the button text is reset and manual checks also get a
                    // toast.
                    checkMenuView.text = activity.getString(StringIds.button_check_update)
                    if (isManualCheck) {
                        Toaster.showError(activity, activity.getString(StringIds.toast_no_network))
                    }
                }
            }
            // The 100 ms delay lets the "checking" text be drawn before the package lookup and
            // thread start.
            handler.postDelayed(r, 100)
        }

        /**
         * Does nothing if the view is not in the activity's layout; otherwise it sets the title
         * and makes each tap start a manual check.
         */
        fun setupCheckButton(activity: Activity, checkMenuItemId: Int, checkMenuItemTitleId: Int) {
            val checkMenuView = activity.findViewById(checkMenuItemId) as TextView?
            if (checkMenuView != null) {
                checkMenuView.setText(checkMenuItemTitleId)
                checkMenuView.setOnClickListener { v -> onCheckClick(checkMenuView, activity, v) }
            }
        }

        private fun onCheckClick(checkMenuView: TextView, activity: Activity, v: View) {
            showChecking(checkMenuView, activity)
        }

        /**
         * Blocks on query.find(), so it must not run on the main thread, and it propagates
         * ParseException. Each matching row becomes (version, versionCode, forceExit); with no
         * rows it returns a single placeholder (null, 0, false).
         */
        fun fetchUpdates(packageName: String, market: Int): List<Triple<String?, Int, Boolean>> {
            var vi: List<Triple<String?, Int, Boolean>>
            val query = ParseQuery.getQuery<ParseObject>("Update")
            query.whereEqualTo("market", market)
            query.whereEqualTo("packageName", packageName)
            val results = query.find()!!
            if (results.isNotEmpty()) {
                vi = results.map { Triple(it.getString("version"), it.getInt("versionCode"), it.getBoolean("forceExit")) }
            } else {
                vi = listOf(Triple(null, 0, false))
            }
            return vi
        }

        /**
         * Runs the same blocking Parse query as fetchUpdates and returns the "url" string of the
         * first matching row, or null when there is no row.
         */
        fun fetchUrl(packageName: String, market: Int): String? {
            val query = ParseQuery.getQuery<ParseObject>("Update")
            query.whereEqualTo("market", market)
            query.whereEqualTo("packageName", packageName)
            val results = query.find()!!
            var url: String? = null
            if (results.isNotEmpty()) {
                url = results[0].getString("url")
            }
            return url
        }

        /**
         * The first call creates a random UUID, keeps its first 8 characters and saves them. Later
         * calls return the stored value, so the id stays the same for the install until the app's
         * data is cleared.
         */
        fun getOrCreateId(context: Context): String {
            val preferences = context.getSharedPreferences(idPreferenceKey,
                    Context.MODE_PRIVATE)
            var id = preferences.getString(idPreferenceKey, null)
            if (id == null) {
                id = UUID.randomUUID().toString()
                if (id.length >= 8) {
                    id = id.substring(0, 8)
                }
                UpdateChecker.saveId(context, id)
            }
            return id
        }

        /**
         * apply() writes to disk asynchronously, but the value is visible in memory at once to
         * later getOrCreateId calls. Passing null removes the stored id, so the next getOrCreateId
         * creates a new one.
         */
        fun saveId(context: Context, id: String?) {
            val preferences = context.getSharedPreferences(idPreferenceKey,
                    Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(idPreferenceKey, id)
            editor.apply()
        }
    }
}

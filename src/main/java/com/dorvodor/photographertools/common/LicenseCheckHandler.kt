/*
 * Links license checking to MainActivity. A granted check stores a marker preference, and
 * isPaidApp compares the stored value with the same marker. A failed check shows a dialog that
 * cannot be cancelled and whose buttons close the activity. canProceed decides whether the user
 * agreement must be accepted before the saved state is restored. onSetupComplete may log out the
 * Parse session in the background, and initViews ends loading and may lock the screen to portrait.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.billing.OrderStore
import app.common.AppInfo
import app.common.AppHelper
import app.common.BaseLicenseActivity
import app.common.Toaster
import app.locale.LanguageDetector
import app.parse.ParseUtils
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.parse.ParseException
import com.parse.ParseUser

class LicenseCheckHandler(mainActivity: MainActivity, checkerPolicy: Int,  googleKey: String,  debug: Boolean) : BaseLicenseActivity(mainActivity, checkerPolicy, googleKey, debug) {

    private val mainActivity: MainActivity

    init {
        this.mainActivity = mainActivity
    }

    companion object {
        @JvmStatic
        fun onLogoutError(activity: MainActivity, e: ParseException?) {
            if (e != null) {
                activity.onAttachContext(activity)
                val text = activity.getString(StringResourceIds.message_logout_this_session)
                Toaster.show(activity, text)
            }
        }
    }

    override fun onAccessGranted() {
        // isPaidApp reads this marker back and compares it with the same literal, so the two must
        // stay identical or a granted check will not count as paid.
        OrderStore.writePreference(mainActivity, "verified", "ik(dDu8jda&Dcaj")
    }

    override fun onAccessReady() {
    }

    override fun onLicenseError(errorReason: PiracyCheckerError) {
        var livcenseNotVerified : String
        // The three known errors map to localized reasons. Any other error shows its enum name.
        when (errorReason)
        {
            PiracyCheckerError.NOT_LICENSED -> {
                livcenseNotVerified = mainActivity.getString(StringResourceIds.unlicensed_dialog_reason_not_licensed)
            }
            PiracyCheckerError.SIGNATURE_NOT_VALID -> {
                livcenseNotVerified = mainActivity.getString(StringResourceIds.unlicensed_dialog_reason_wrong_signature)
            }
            PiracyCheckerError.INVALID_INSTALLER_ID -> {
                livcenseNotVerified = mainActivity.getString(StringResourceIds.unlicensed_dialog_reason_wrong_store)
            }
            else -> {
                livcenseNotVerified = errorReason.toString()
            }
        }

        val builder = AlertDialog.Builder(mainActivity)
        builder.setCancelable(false)
        builder.setTitle(mainActivity.getString(StringResourceIds.error_dont_allow))
        // The message is the reason followed by a space and the general unlicensed text.
        builder.setMessage("$livcenseNotVerified ${mainActivity.getString(StringResourceIds.unlicensed_dialog_body)}")
        // Both main buttons finish the activity first. The store button then opens the store
        // listing for this package.
        builder.setPositiveButton(StringResourceIds.store_play_store) { _, _ ->
            mainActivity.finish()

            val appPackageName = mainActivity.packageName
            AppInfo.openAppStore(mainActivity, appPackageName)
        }
        builder.setNegativeButton(StringResourceIds.action_quit) { _, _ ->
            mainActivity.finish()
        }

        // The extra button is added only when LanguageDetector reports China. It needs
        // licenseChecker to be non-null at that point, or the !! throws.
        if (LanguageDetector.isChinaCountry()) {
            builder.setNeutralButton(StringResourceIds.button_other_stores) { _, _ ->
                val checker = licenseChecker
                checker!!.openWebsite(true)
            }
        }

        // The dialog is posted to the UI thread of the base class's activity and is skipped once
        // that activity is finishing.
        if (!activity.isFinishing) {
            activity.runOnUiThread({
                builder.show()
            })
        }
    }

    override val layoutResId: Int
        get() = R.layout.main

    override val requestId: Int
        get() = ViewIdConstants.status

    override val isPaidApp: Boolean
        get() = "ik(dDu8jda&Dcaj" == OrderStore.readPreference(mainActivity, "verified")

    override fun canProceed(savedInstanceState: Bundle?): Boolean {
        // The result of the base check is ignored; only the code below decides.
        super.canProceed(savedInstanceState)
        val showPrivacy = mainActivity.preferences.getInt("showPrivacy", 0)
        // The agreement is needed when shouldShowPrivacy is true and the stored count is below
        // 353; a missing count reads as 0. In that case the saved state is restored only in the
        // agreement callback, and the method returns true at once.
        if (MainActivity.shouldShowPrivacy() && 353 > showPrivacy) {
            mainActivity.acceptUserAgreement(savedInstanceState) {
                MainActivity.restoreState(mainActivity, savedInstanceState)
            }

            return true
        }
        // Without the agreement step, tracking mode is switched on and the result of restoreState
        // decides whether to proceed.
        mainActivity.isTrackingMode = true
        return MainActivity.restoreState(mainActivity, savedInstanceState)
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        // Sessions are counted only when the network is available and ensureLoggedIn(false)
        // succeeds. When the count callback reports false, the user is logged out in the
        // background through LogOutHandler.
        if (AppHelper.isNetworkAvailable(mainActivity) &&
            ParseUtils.ensureLoggedIn(false)) {
            ParseUtils.countUserSessions { limitReached ->
                if (!limitReached!!) {
                    ParseUser.logOutInBackground(LogOutHandler(mainActivity))
                }
            }
        }
    }

    override fun initViews() {
        MainActivity.setLoading(false)
        MainActivity.refreshActivity(mainActivity)

        // The portrait_only boolean resource decides whether the orientation is fixed to portrait.
        if (mainActivity.resources.getBoolean(BooleanResources.portrait_only)) {
            mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

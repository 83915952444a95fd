/*
 * Wraps an Activity so that a version check and a license check run through UpdateChecker, with
 * the results reported back through abstract callbacks that subclasses implement. initialize sets
 * up the views and content, and if canProceed allows, it calls onSetupComplete, runs onBackground
 * on a new thread, and after 5 seconds registers a connectivity receiver when
 * UpdateChecker.enabled is set. startLicenseCheck either reports ready at once when
 * UpdateChecker.primaryKey is set, or creates the checker and runs checkLicense one second later.
 * release unregisters the receiver and cancels the checker.
 */
package app.common

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import app.resources2.StringIds
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.solriza.common.NetworkStateReceiver

abstract class BaseLicenseActivity(
    val activity: Activity,
    private val mode: Int,
    private val playLicense: String,
    private val debug: Boolean
) {
    /**
     * Assigned only in startLicenseCheck; it stays null when primaryKey is set or checks are
     * disabled, and checkLicense is only posted right after it is assigned.
     */
    protected var licenseChecker: UpdateChecker? = null
        private set

    private var networkReceiver: NetworkStateReceiver? = null
    protected open fun onBackground() {}
    protected open fun onSetupComplete() {}
    protected abstract fun onAccessGranted()
    protected abstract fun onAccessReady()
    fun startLicenseCheck() {
        // A non-null primaryKey skips the check entirely: onAccessReady is called right away, but
        // onAccessGranted is not.
        if (UpdateChecker.primaryKey != null) {
            onAccessReady()
            return
        }

        if (UpdateChecker.enabled) {
            licenseChecker = UpdateChecker(activity, requestId, debug)
            // The no-argument Handler posts to the calling thread's Looper, so startLicenseCheck
            // needs a thread with a Looper, such as the main thread.
            val handler = Handler()
            val runnable = Runnable { this.checkLicense() }
            handler.postDelayed(runnable, 1000)
        }
    }

    private fun checkLicense() {
        // With no network this returns without checking, and nothing here schedules a retry.
        if (!AppHelper.isNetworkAvailable(activity)) return
        // finishActivity is called when checkVersion returns false; the piracy check below still
        // runs in either case.
        if (!licenseChecker!!.checkVersion(
                activity, StringIds.error_dont_allow,
                StringIds.checking_version, StringIds.toast_no_network, -1
            )
        ) {
            licenseChecker!!.finishActivity()
        }

        // The piracy check runs only when mode is 1; any other mode ends after the version check
        // without calling onAccessGranted.
        if (mode == 1) {
            // isPaidApp selects the UpdateChecker call; both success paths call onAccessGranted
            // then onAccessReady, and both error paths go to onLicenseError.
            if (!isPaidApp) {
                licenseChecker!!.checkPiracy(
                    activity, playLicense,
                    { this.onUnlicensedAllowed() },
                    { onUnlicensedError(it) })
            }
            else {
                licenseChecker!!.checkPiracyWithKey(activity, playLicense,
                    { this.onLicensedAllowed() },
                    { onLicensedError(it) })
            }
        }
    }

    private fun onUnlicensedAllowed() {
        onAccessGranted()
        this.onAccessReady()
    }

    private fun onUnlicensedError(error: PiracyCheckerError) {
        onLicenseError(error)
    }

    private fun onLicensedAllowed() {
        this.onAccessGranted()
        this.onAccessReady()
    }

    private fun onLicensedError(error: PiracyCheckerError) {
        onLicenseError(error)
    }

    protected abstract fun onLicenseError(error: PiracyCheckerError)
    protected abstract val requestId: Int
    protected abstract val layoutResId: Int
    protected abstract fun initViews()
    protected abstract val isPaidApp: Boolean
    private fun onDelayedNetworkCheck() {
        if (UpdateChecker.enabled) {
            registerNetworkReceiver()
        }
    }

    /**
     * The receiver is built with this object and stored in networkReceiver so release can
     * unregister it.
     */
    private fun registerNetworkReceiver() // Create an IntentFilter instance.
    {
        networkReceiver = NetworkStateReceiver(this)
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        activity.registerReceiver(networkReceiver, intentFilter)
    }

    fun initialize(savedInstanceState: Bundle?)
    {
        // initViews runs before setContentView, so it runs before layoutResId is set as the
        // content.
        initViews()
        activity.setContentView(layoutResId)

        if (canProceed(savedInstanceState)) {
            onSetupComplete()

            // onBackground runs on a plain new thread, so overrides must not touch views directly.
            object : Thread() {
                override fun run() {
                    onBackground()
                }
            }.start()

            // Posted on the decor view, so the network check runs on the UI thread 5000 ms later.
            activity.getWindow().getDecorView().postDelayed(Runnable { this.onDelayedNetworkCheck() }, 5000)
        }
    }

    protected open fun canProceed(savedInstanceState: Bundle?): Boolean {
        return true
    }

    fun release() {
        // Each step runs only if its object was created, so release works whether or not a check
        // or receiver was ever started.
        if (networkReceiver != null) activity.unregisterReceiver(networkReceiver)

        // Destroy the License Checker
        if (licenseChecker != null) licenseChecker!!.cancelCheck()
    }
}

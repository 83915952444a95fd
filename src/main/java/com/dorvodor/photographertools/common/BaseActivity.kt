/*
 * Reapplies the stored app language on creation and on configuration changes, tracks the most
 * recently resumed instance, and runs a permission request flow. askPermission records a callback
 * for each missing permission and starts the system request. For request code 2000 only,
 * onRequestPermissionsResult runs that callback once every recorded permission has been granted. A
 * denied camera or storage permission instead shows a dialog that offers the app's settings page.
 * The companion holds the string keys for intent extras.
 */
package com.dorvodor.photographertools.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.AppHelper
import app.common.Dialogs

open class BaseActivity : AppCompatActivity() {
    /**
     * Maps each permission still awaiting an answer to the callback to run; only one request's set
     * is kept at a time.
     */
    private val mPermissionCallbacks = HashMap<String, (() -> Unit)?>()

    /**
     * When every permission is already granted, or none are passed, it runs the callback at once
     * and returns true. Otherwise it returns false, and the callback can only run later from
     * onRequestPermissionsResult, which acts on request code 2000 alone.
     */
    fun askPermission(requestCode: Int, callback: (() -> Unit)?, vararg permissions: String): Boolean {
        val permissionsToAsk = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToAsk.add(permission)
            }
        }
        if (permissionsToAsk.size > 0) {
            // Clearing first drops callbacks from any earlier request still pending, so the new
            // request replaces it.
            mPermissionCallbacks.clear()
            for (permission in permissionsToAsk) {
                mPermissionCallbacks[permission] = callback
            }
            ActivityCompat.requestPermissions(
                this,
                permissionsToAsk.toTypedArray(),
                requestCode)
            return false
        } else {
            callback?.invoke()
            return true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preferences, "language")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preferences, "language")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume but not cleared on pause, so it can refer to an activity that is no
        // longer in front.
        resumed = this
    }

    override fun onDestroy() {
        // The identity check stops an older activity's destruction from clearing a newer one that
        // has resumed since.
        if (resumed === this) resumed = null
        super.onDestroy()
    }

    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for other request codes are ignored here.
        if (requestCode == 2000) {
            for ((i, permission) in permissions.withIndex()) {
                // Each denied permission is handled on its own, so denying both storage
                // permissions shows two dialogs, and a denied permission not listed here shows
                // nothing. Its entry stays in the map, so the callback does not run for that
                // request.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (Manifest.permission.CAMERA == permission) {
                        promptPermissionDenied(R.string.message_camera_permission_denied)
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                        promptPermissionDenied(R.string.message_storage_permission_denied)
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE == permission) {
                        promptPermissionDenied(R.string.message_storage_permission_denied)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (Manifest.permission.READ_MEDIA_IMAGES == permission) {
                            promptPermissionDenied(R.string.message_storage_permission_denied)
                        }
                    }
                } else {
                    // Example: asking for CAMERA and WRITE_EXTERNAL_STORAGE when both are missing
                    // stores two entries. Granting both removes them one at a time, and the
                    // callback runs once, after the second removal empties the map.
                    val callback = mPermissionCallbacks[permission]
                    mPermissionCallbacks.remove(permission)
                    if (mPermissionCallbacks.isEmpty() && callback != null) {
                        callback()
                    }
                }
            }
        }
    }

    protected fun openPermissionSettings() {
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Opens the system details page for this app's package, where its permissions can be
        // changed. The page starts in a new task with request code 2001.
        this.startActivityForResult(intent, 2001)
    }

    /**
     * The action labelled action_settings opens the settings page; the handler for action_close
     * does nothing.
     */
    fun promptPermissionDenied(messageRes: Int) {
        Dialogs.showTitledOkCancel(
            this,
            R.string.title_permission,
            this.getString(messageRes),
            {
                openPermissionSettings()
            },
            R.string.action_settings,
            {
                // Do nothing
            },
            R.string.action_close)
    }

    /**
     * resumed is shared by every instance, since it lives in the companion.
     */
    companion object {
        /** The app's screen in front, as it last came there (MainActivity.currentActivity). */
        @JvmStatic
        var resumed: BaseActivity? = null

        const val EXTRA_TITLE: String = "EXTRA_TITLE"
        /**
         * The key string is EXTRA_SUB_TITLE, so senders and readers must both use this constant.
         */
        const val EXTRA_SUBTITLE: String = "EXTRA_SUB_TITLE"
        const val EXTRA_SUFFIX: String = "EXTRA_SUFFIX"
        const val EXTRA_REFERENCE: String = "EXTRA_REFERENCE"
        const val EXTRA_FILE = "EXTRA_FILE"
        const val EXTRA_FILES = "EXTRA_FILES"
        const val EXTRA_ALL_FILES = "EXTRA_ALL_FILES"
        const val EXTRA_URLS = "EXTRA_URLS"
        const val EXTRA_FOLDER = "EXTRA_FOLDER"
    }
}

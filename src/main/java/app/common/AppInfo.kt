/*
 * Reads app details from the PackageManager and writes them into TextViews of an Activity. The
 * setters look up a view by id, build the text and leave the view unchanged when the view or the
 * value is missing. getAppVersion joins the version name, the version code and, when set,
 * UpdateChecker.primaryKey, and setVersionText places that into a format string. openAppStore
 * opens a store page for a package and picks the link by UpdateChecker.market.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.TextView
import app.util.StringFormatter
import java.text.NumberFormat
import java.util.Calendar

object AppInfo {

    /**
     * Any exception becomes null, so callers such as setAppName must handle a missing label.
     */
    fun getAppName(context: Context) =
        try {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            pm.getApplicationLabel(ai).toString()
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun getAppVersion(activity: Activity) =
        try {
            @Suppress("DEPRECATION")
            val pi = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA)
            // Gives for example "1.4 (27)", or "1.4 (27) " followed by the key when
            // UpdateChecker.primaryKey is set. Devices below P read the deprecated int
            // versionCode, and P and later read longVersionCode.
            when {
                UpdateChecker.primaryKey != null -> when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> pi.versionName +
                            " (" + pi.versionCode + ") " + UpdateChecker.primaryKey!!
                    else -> pi.versionName + " (" + pi.longVersionCode + ") " +
                            UpdateChecker.primaryKey!!
                }
                else -> when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> pi.versionName +
                            " (" + pi.versionCode + ")"
                    else -> pi.versionName + " (" + pi.longVersionCode + ")"
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    @JvmStatic
    fun openAppStore(activity: Activity, pkg: String) {
        try {
            when (UpdateChecker.market) {
                2 -> {
                    val uri = "http://www.amazon.com/gp/mas/dl/android?p=$pkg"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    activity.startActivity(intent)
                }
                else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=$pkg")))
            }
        } catch (e: Exception) {
            ToastHelper.showThrowable(activity, e.localizedMessage, e)
        }

    }

    @JvmStatic
    fun setAppName(activity: Activity, id: Int) {
        activity.findViewById<TextView>(id)?.let { view ->
            getAppName(activity)?.let { view.text = it }
        }
    }

    @JvmStatic
    fun setCopyrightYear(activity: Activity, id: Int, stringId: Int) {
        activity.findViewById<TextView>(id)?.also { view ->
            val formatter = NumberFormat.getInstance()
            // Grouping is turned off so the year prints as plain digits with no thousands
            // separator.
            formatter.isGroupingUsed = false
            view.text = StringFormatter.format(activity.getString(stringId),
                    formatter.format(Calendar.getInstance().get(Calendar.YEAR)))
        }
    }

    @JvmStatic
    fun setVersionText(activity: Activity, id: Int, stringId: Int) {
        activity.findViewById<TextView>(id)?.let { view ->
            getAppVersion(activity)?.let { version ->
                view.text = StringFormatter.format(activity.resources.getString(stringId), version)
            }
        }
    }
}

/*
 * Runs a one-shot preference upload or download on an AsyncTask while a modal spinner is shown.
 * doInBackground calls syncPreferences, which works on the Parse UserData class for the current
 * user: a download loads the newest Preference record and writes its JSON into MainActivity's
 * SharedPreferences, and an upload serializes those preferences into an existing or new record.
 * Progress messages go through publishProgress to onProgressUpdate, and onPostExecute hides the
 * dialog and passes the download flag and an int result to the callback.
 */
package app.velnotra.data

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.common.Logger
import org.json.JSONException
import org.json.JSONObject
import app.parse.ParseUtils
import app.util.StringFormatter

/**
 * Sync task that uploads local preferences to the server or restores them from it
 */
class PreferenceSyncTask(context: Context?,
                         private val callback: ((Boolean, Int) -> Unit)?,
                         private var download: Boolean) : AsyncTask<Void, String, Int>() {
    /**
     * Built with the constructor's context, which doInBackground later reads back from the dialog;
     * setCancelable(false) keeps the user from dismissing it while the sync runs.
     */
    private val progressDialog = ProgressDialog(context)

    init {
        progressDialog.setCancelable(false)
    }

    protected override fun onPreExecute() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.isIndeterminate = false
        progressDialog.show()
    }

    protected override fun doInBackground(vararg voids: Void): Int {
        val context = progressDialog.context
        return syncPreferences(context)
    }

    /**
     * The dialog is only dismissed while it is still showing, so a dialog that is already gone is
     * left alone.
     */
    protected override fun onPostExecute(result: Int) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }

        callback?.invoke(download, result)
    }

    /**
     * A single piece is used as the message as is, two to five pieces are joined into one, and an
     * empty or longer array leaves the message unchanged.
     */
    protected override fun onProgressUpdate(vararg values: String) {
        super.onProgressUpdate(*values)
        if (values.size == 1) {
            progressDialog.setMessage(values[0])
        } else if (values.size == 2) {
            progressDialog.setMessage(StringFormatter.join(values[0], values[1]))
        } else if (values.size == 3) {
            progressDialog.setMessage(StringFormatter.join(values[0], values[1], values[2]))
        } else if (values.size == 4) {
            progressDialog.setMessage(StringFormatter.join(values[0], values[1], values[2], values[3]))
        } else if (values.size == 5) {
            progressDialog.setMessage(StringFormatter.join(values[0], values[1], values[2], values[3], values[4]))
        }
    }

    /**
     * Returns -1 when no user is logged in or a Parse or JSON error is caught, 0 when the server
     * has no preference record, the restored key count on download and 1 after an upload.
     */
    private fun syncPreferences(context: Context): Int {
        val user = ParseUtils.getCurrentUser()
        var changes = 0

        if (user != null) {
            if (download) {
                publishProgress(context.getString(StringResourceIds.message_download_from_server),
                    context.getString(StringResourceIds.text_settings), "1")
                // Sorted by descending updatedAt, so when there are several records the newest one
                // is used.
                val query = ParseQuery.getQuery<ParseObject>("UserData")
                    .whereEqualTo("user", user)
                    .whereEqualTo("type", UserDataType.Preference.ordinal)
                    .orderByDescending("updatedAt")
                try {
                    val items = query.find()
                    // An empty result means no preferences were ever uploaded for this user, so
                    // nothing is written locally.
                    if (items.size == 0) {
                        return 0
                    }

                    val json = items[0].getString("data")

                    changes =
                        restorePreferences(context, MainActivity.instance.preferences, json)
                } catch (e: ParseException) {
                    Logger.error(
                        PreferenceSyncTask::class.java.name,
                        android.util.Log.getStackTraceString(e)
                    )
                    changes = -1
                } catch (e: JSONException) {
                    Logger.error(
                        PreferenceSyncTask::class.java.name,
                        android.util.Log.getStackTraceString(e)
                    )
                    changes = -1
                }
            } else {
                try {
                    // Unlike the download query this one has no ordering, so when several records
                    // exist the first one returned is the one overwritten.
                    val query = ParseQuery.getQuery<ParseObject>("UserData")
                        .whereEqualTo("user", user)
                        .whereEqualTo("type", UserDataType.Preference.ordinal)

                    var item: ParseObject? = null

                    // A failed lookup is only logged; item stays null and a new record is created,
                    // so a failed query can leave the user with a second Preference record.
                    try {
                        val items = query.find()
                        if (items.size >= 1) {
                            item = items[0]
                        }
                    } catch (e: ParseException) {
                        Logger.error(
                            PreferenceSyncTask::class.java.name,
                            android.util.Log.getStackTraceString(e)
                        )
                    }

                    val json =
                        buildPreferencesJson(context, MainActivity.instance.preferences)

                    if (item == null) {
                        item = ParseObject("UserData")
                        item.put("user", user)
                        item.put("type", UserDataType.Preference.ordinal)
                    }

                    // The timestamp is set on every upload, whether the record is new or reused.
                    item.put("timestamp", System.currentTimeMillis())
                    item.put("data", json)
                    // The save is awaited, so a failed save is reported as -1.
                    item.save()
                    changes = 1
                } catch (e: ParseException) {
                    Logger.error(
                        PreferenceSyncTask::class.java.name,
                        android.util.Log.getStackTraceString(e)
                    )
                    changes = -1
                } catch (e: org.json.JSONException) {
                    Logger.error(
                        PreferenceSyncTask::class.java.name,
                        android.util.Log.getStackTraceString(e)
                    )
                    changes = -1
                }
            }
        } else {
            changes = -1
        }

        return changes
    }

    @Throws(JSONException::class)
    fun buildPreferencesJson(context: Context, sp: SharedPreferences): String {
        val prefMap = sp.all
        val pref = JSONObject()
        val keys = prefMap.keys
        var i = 0

        // Every key counts toward the progress, including skipped device-specific ones, so the
        // counter ends at keys.size.
        for (key in keys) {
            i++
            if (!isDeviceSpecificPref(key)) {
                putPref(key, pref, prefMap)
            }

            publishProgress(
                context.getString(StringResourceIds.message_processing_progress),
                context.getString(StringResourceIds.text_settings),
                StringUtils.formatIntegerValue(i).toString(),
                StringUtils.formatIntegerValue(keys.size).toString()
            )
        }

        return pref.toString()
    }

    @Throws(JSONException::class)
    fun restorePreferences(context: Context, sp: SharedPreferences, json: String?): Int {
        // Throws JSONException when the stored text is not a JSON object; syncPreferences turns
        // that into -1.
        val prefMap = JSONObject(json)
        val editor = sp.edit()
        var changes = 0
        val keys = ArrayList<String>()
        for (k in prefMap.keys()) {
            keys.add(k!!)
        }

        for (i in keys.indices) {
            val key = keys[i]
            val o = prefMap.get(key)
            if (o is String) {
                editor.putString(key, o)
                changes++
            } else if (o is Int) {
                // org.json parses a small whole number as Int, so a long such as 42 comes back as
                // Int; the listed keys are written with putLong to keep their stored type.
                if (isLongKey(key)) {
                    editor.putLong(key, o.toLong())
                } else {
                    editor.putInt(key, o)
                }
                changes++
            } else if (o is Boolean) {
                editor.putBoolean(key, o)
                changes++
            } else if (o is Long) {
                editor.putLong(key, o)
                changes++
            } else if (o is Double) {
                editor.putFloat(key, o.toFloat())
                changes++
            } else if (o is Float) {
                editor.putFloat(key, o)
                changes++
            } else {
                Logger.debug("PrefUtils", "Pref $key is skipped")
            }

            publishProgress(
                context.getString(StringResourceIds.message_processing_server),
                context.getString(StringResourceIds.text_settings),
                StringUtils.formatIntegerValue(i).toString(),
                StringUtils.formatIntegerValue(keys.size).toString()
            )
        }
        // apply() writes asynchronously, and the returned count is how many keys were put, not how
        // many differed from the values already stored.
        editor.apply()
        return changes
    }

    private fun isLongKey(key: String): Boolean {
        return "LastPlaneID" == key
                || "lastTleDate" == key
                || "syncUserDataLastUpdate" == key
    }

    /**
     * These keys are left out of the upload so each device keeps its own values; any key beginning
     * with the given prefix is excluded as well.
     */
    private fun isDeviceSpecificPref(key: String): Boolean {
        return "elevationQuotaBing" == key
                || "elevationQuotaGoogle" == key
                || "elevationQuotaDefault" == key
                || key.startsWith("com.dorvodor.photographertoolspro_preferences")
    }

    @Throws(JSONException::class)
    private fun putPref(key: String, pref: JSONObject, prefMap: Map<String, *>) {
        // Values of other types, such as string sets, are logged and left out of the JSON, and a
        // Float is widened to Double before it is put.
        if (prefMap.containsKey(key)) {
            val o = prefMap.get(key)
            if (o is String) {
                pref.put(key, o)
            } else if (o is Int) {
                pref.put(key, o)
            } else if (o is Boolean) {
                pref.put(key, o)
            } else if (o is Long) {
                pref.put(key, o)
            } else if (o is Double) {
                pref.put(key, o)
            } else if (o is Float) {
                pref.put(key, o.toDouble())
            } else {
                Logger.debug("PrefUtils", String.format("Pref %s is skipped", key))
            }
        }
    }
}

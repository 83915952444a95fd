/*
 * Resolves service URLs by letting a default shared preference override a built-in value; the
 * resource form uses the resource's entry name as the key and the resource's string as the
 * fallback.
 */
package app.minezo

import android.content.Context
import android.preference.PreferenceManager

/**
 * The URLs of the web services that the map layer calls come from settings: each is the default
 * shared preference named after the URL's string resource (or given key), and the URL that the
 * app names is its default.
 */
object ServiceUrls {
    fun get(context: Context, resId: Int): String = get(context, context.resources.getResourceEntryName(resId), context.getString(resId))

    fun get(context: Context, key: String, default: String): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, null) ?: default
}

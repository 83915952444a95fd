/*
 * Reads the dark-sky layer lists from comma-separated app constants, rewrites tile urls for the
 * China mirror and queries the light-pollution service for one point. The list getters re-read the
 * constants on every access, so nothing is cached. fetchValueAt runs the HTTP call on a fresh
 * thread with one shared OkHttpClient and posts the outcome back to the main looper. It folds
 * errors into a String, so the callback never sees an exception.
 */
package app.scale

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.common.ConstantsManager
import app.geo.LatLng2
import app.minezo.ServiceUrls
import com.dorvodor.photographertools.common.VelnoTraApp
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

/**
 * The light-pollution layers of the dark-sky page (World Atlas, light-pollution atlas, VIIRS by
 * year) and the value of a layer at a map point, asked from the light-pollution map service.
 */
object MineZoTiles {
    /**
     * One client for all queries, so OkHttp's connection pool is reused.
     */
    private val client = OkHttpClient()

    /** The layers, newest first within each family (WA_, LPA_, VIIRS_), as the app's constants list them. */
    val layerNames: List<String>
        get() = ConstantsManager.instance.getConstant(ConstantsManager.darkskyLayersKey).split(",")

    /** The newest layer of each family, in the order WA, LPA, VIIRS (the app's constant darkskyLatestLayers). */
    val latestLayerNames: List<String>
        get() = ConstantsManager.instance.getConstant(ConstantsManager.darkskyLatestLayersKey).split(",")

    /** Whether the China mirror serves the layer too (the app's constant darkskyChinaLayers). */
    fun isDailyLayer(layer: String?): Boolean =
        layer != null && ConstantsManager.instance.getConstant(ConstantsManager.darkskyChinaLayersKey).split(",").contains(layer)

    /**
     * In China (display mode 1) such a layer's tiles come from the mirror host, the setting
     * "darkskyChinaHost"; while it is unset the url keeps its own host.
     */
    fun adjustHost(url: String, china: Boolean): String {
        val host = Uri.parse(url).host
        if (!china || host == null) return url
        // Only the first "://host" is replaced, leaving path and query; a null host or china false
        // returns url unchanged.
        return url.replaceFirst("://$host", "://" + ServiceUrls.get(VelnoTraApp.appContext, "darkskyChinaHost", host))
    }

    /**
     * Asks the service (setting "lightPollutionUrl") for the value of layer at position, off the
     * main thread; onResult gets the value (Double), the service's error text (String) or null
     * when the point has no value, on the main thread.
     */
    fun fetchValueAt(context: Context, layer: String, position: LatLng2, onResult: (Any?) -> Unit) {
        val base = ServiceUrls.get(context, "lightPollutionUrl", "https://www.lightpollutionmap.info/QueryRaster/")
        // The point goes longitude first with six decimals, and Locale.US gives a dot: lat 48.5,
        // lon 2.25 gives qd=2.250000,48.500000.
        val url = String.format(Locale.US, "%s?ql=%s&qt=point&qd=%.6f,%.6f", base, layer, position.longitude, position.latitude)
        // Tied to the main looper, so onResult runs on the main thread whichever thread called.
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result: Any? = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string()?.trim().orEmpty()
                    // A failed status gives the body text or, if that is empty, the status
                    // message; a success gives the parsed number or null when the body is not one.
                    if (!response.isSuccessful) body.ifEmpty { response.message } else body.toDoubleOrNull()
                }
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            main.post { onResult(result) }
        }.start()
    }
}

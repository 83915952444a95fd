/*
 * Offers shared helpers for an Android app: choosing the app language, checking device features,
 * network and notification state, and opening map, navigation, weather and browser screens through
 * intents. The map and navigation choosers list only the apps that isPackageInstalled reports,
 * then match the tapped label back against the same string resources to build an app-specific URI.
 * The weather chooser fills a URL template from string resources with the location and a UTC date.
 * The tonePlaying flag keeps playTone from running two tones at once, and applyStoredLocale reads
 * the saved language before handing it to setAppLocale.
 */
package app.common

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.geo.LatLng2
import app.resources2.StringIds
import com.solriza.photo.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton object, so its state, the tonePlaying flag, is shared by every caller in the
 * process.
 */
object AppHelper {
    /**
     * Index 0 holds null, and isSupportedLocale starts its loop at 1, so the !! there never meets
     * it. Several entries share a language code: US, CANADA and UK are all "en", and both Chinese
     * entries are "zh".
     */
    val LOCALES = arrayOf<Locale?>(
        null,
        Locale.US,
        Locale("ca", ""),
        Locale.GERMAN,
        Locale.CANADA,
        Locale.UK,
        Locale("es", ""),
        Locale("fr", ""),
        Locale("it", ""),
        Locale.JAPANESE,
        Locale.KOREAN,
        Locale("nl", ""),
        Locale("pl", ""),
        Locale("ru", ""),
        Locale.SIMPLIFIED_CHINESE,
        Locale.TRADITIONAL_CHINESE,
        Locale("da", ""),
        Locale("pt", "")
    )

    /**
     * Whether the language of the locale matches one of the entries up to index 15
     */
    fun isSupportedLocale(locale: Locale): Boolean {
        // Only the language is compared, never the country. For example, Locale("en","AU") matches
        // index 1 and returns true.
        for (i in 1..<LOCALES.size) {
            // The i <= 15 test leaves out the last two entries, so "da" and "pt" return false even
            // though they are in the array.
            if (locale.getLanguage() == LOCALES[i]!!.getLanguage() && i <= 15) {
                return true
            }
        }
        return false
    }


    /**
     * Set a Specific locale
     */
    fun setAppLocale(ctx: Context, locale: Locale?) {
        // Sets both the JVM default locale and the resource configuration. Strings already loaded
        // keep their old language until they are loaded again.
        Locale.setDefault(locale)
        val resources = ctx.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, dm)
    }

    /**
     * Checks only FEATURE_CAMERA, which the platform ties to a back-facing camera.
     */
    fun hasCamera(context: Context): Boolean {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }


    /**
     * Below API 30 the package is looked up; from API 30 on it counts as installed.
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        // Defaults to true. From API 30 (R) on, the lookup is skipped and every name counts as
        // installed.
        var installed = true
        // getApplicationInfo throws NameNotFoundException for a missing package, which is the only
        // case that sets false. Any other exception, a null name failing !! among them, leaves the
        // result true.
        if (SDK_INT < Build.VERSION_CODES.R) {
            try {
                val packageManager = context.packageManager
                packageManager.getApplicationInfo(packageName!!, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                installed = false
            } catch (e: Exception) {
            }
        }
        return installed
    }

    /**
     * Reports true only when the named class can be loaded from the running class path.
     */
    @JvmStatic
    fun isHarmonyOs(): Boolean {
        var harmony = false
        try {
            Class.forName("ohos.app.Application")
            harmony = true
        } catch (e: ClassNotFoundException) {
        }
        return harmony
    }

    /**
     * Returns true only when the active network uses a cellular, Wi-Fi or Ethernet transport. This
     * tests the transport type, not whether traffic actually reaches the internet.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork can be null, and then the capabilities are null too, so the method falls
        // through to false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }


    /**
     * Builds a list of installed map apps and shows it in a dialog. A tap passes the list index to
     * launchMapApp, which works out the chosen app from the label text.
     */
    fun showStreetViewChooser(activity: Activity, location: LatLng2) {
        try {
            val options = mutableListOf<String>()

            // Options are added in a fixed order and only when installed. If none are installed,
            // the dialog opens with an empty list.
            if (isPackageInstalled(activity, "com.google.android.apps.maps")) {
                options.add(activity.getString(StringIds.app_google_map))
            }
            if (isPackageInstalled(activity, "com.autonavi.minimap")) {
                options.add(activity.getString(StringIds.app_amap_map))
            }


            if (isPackageInstalled(activity, "com.baidu.BaiduMap")) {
                options.add(activity.getString(StringIds.app_baidu_map))
            }

            if (isPackageInstalled(activity, "com.tencent.map")) {
                options.add(activity.getString(StringIds.app_tencent_map))
            }

            // The try covers only building and showing the dialog. The click lambda runs later,
            // outside it, so a failure inside launchMapApp is not caught here.
            DialogUtils.showItemsWithNegative(
                activity,  options.toTypedArray(),
                StringIds.viewfinder_streetview,
                { which ->
                    launchMapApp(options, location, activity, which)

                },
                StringIds.action_close
            )
        } catch (e: Exception) {
            // Shows the full stack trace text as the error message.
            ToastHelper.showError(activity, Log.getStackTraceString(e))
        }
    }


    /**
     * which indexes into the same options list the dialog was built from. The branch is chosen by
     * comparing the selected label with each app's string resource.
     */
    private fun launchMapApp(options: MutableList<String>, location: LatLng2,activity: Activity,which : Int) {
        val selected = options[which]
        val p4326 = LatLng2.create(location.latitude, location.longitude)
        // The first branch builds its URI from location, while the others use the rebuilt p4326.
        if (activity.getString(StringIds.app_google_map) == selected) {
            val uri = Uri.parse("google.streetview:cbll=$location")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            // Starts only when some activity can handle the intent. Otherwise the tap does
            // nothing.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent)
            }
        } else if (activity.getString(StringIds.app_baidu_map) == selected) {
            val intent = Intent(Intent.ACTION_VIEW)
            val label = activity.getString(StringIds.text_camera)
            intent.setData(
                Uri.parse(
                    "baidumap://map/marker?location=" + p4326 +
                            "&title=" + activity.getString(StringIds.text_camera) +
                            "&content=" + label +
                            "&src=" + activity.getString(StringIds.velnotra_name) +
                            "&coord_type=gcj02"
                )
            )
            // Called directly, so a missing handler throws ActivityNotFoundException out of the
            // click callback.
            activity.startActivity(intent)
        } else if (activity.getString(StringIds.app_tencent_map) == selected) {
            val intent = Intent(Intent.ACTION_VIEW)
            val title = activity.getString(StringIds.text_camera)
            val from = activity.getString(StringIds.velnotra_name)
            intent.setData(
                Uri.parse(
                    "qqmap://map/marker?marker=coord:" +
                            p4326 + ";title:" + title +
                            " &coord_type=2&referer=" + from
                )
            )
            // The query string has a space before &coord_type, exactly as in the navigation
            // chooser.
            activity.startActivity(intent)
        } else if (activity.getString(StringIds.app_amap_map) == selected) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(
                Uri.parse(
                    "androidamap://viewMap?" +
                            "sourceApplication=" + activity.getString(StringIds.velnotra_name) +
                            "&lat=" + p4326.latitude +
                            "&lon=" + p4326.longitude +
                            "&dev=0"
                )
            )
            // Pinning the package makes the system deliver this URI only to that app.
            intent.setPackage("com.autonavi.minimap")
            activity.startActivity(intent)
        }
    }
    /**
     * Whether notifications are enabled for this app
     */
    fun areNotificationsAllowed(context: Context): Boolean {
        // From API 26 (O) the platform manager answers directly. Older versions go through
        // NotificationManagerCompat.
        return if (SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    // Open notification settings for the app
    fun openNotificationSettings(context: Context) {
        val intent : Intent
        // API 26 and later open the per-app notification screen. Older versions fall back to the
        // general app details screen for this package.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
            // start the settings screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }


    /**
     * Returns false and shows nothing when the location is null. Otherwise it returns true as soon
     * as the dialog is shown, before the user picks anything.
     */
    fun showWeatherChooser(activity: Activity,location4326: LatLng2?,date : Date, msg: String): Boolean {
        if (location4326 == null) return false
        DialogUtils.showItemsWithNeutral(activity,
            arrayOf(
                activity.getString(StringIds.app_windy),
                activity.getString(StringIds.app_zoom_earth),
            ),
                StringIds.title_choose_one_weather,
                {  which ->
                    openWeatherSite(activity, location4326, date, which)
                },
            StringIds.button_copy_text,
                {  copyText(activity, msg) },
            StringIds.action_cancel
        )
        // The item order decides the indices openWeatherSite expects: 0 is the first site and 1 is
        // the second.
        return true
    }


    /**
     * Lists installed navigation apps plus a fixed weather entry. The neutral button hands the
     * location to copyCoordinates, and any failure while building the dialog is shown as an error
     * message.
     */
    fun showNavigationChooser(activity: Activity, location4326: LatLng2, zoom: Float, gpsCoords : Boolean,date : Date, msg: String) {

        try {
            val options = mutableListOf<String>()

            if (isPackageInstalled(activity, "com.google.android.apps.maps")) {
                options.add(activity.getString(StringIds.app_google_map))
            }

            if (isPackageInstalled(activity, "com.waze")) {
                options.add(activity.getString(StringIds.app_waze))
            }
            if (isPackageInstalled(activity, "com.autonavi.minimap")) {
                options.add(activity.getString(StringIds.app_amap_map))
            }

            if (isPackageInstalled(activity, "com.baidu.BaiduMap")) {
                options.add(activity.getString(StringIds.app_baidu_map))
            }
            if (isPackageInstalled(activity, "com.tencent.map")) {
                options.add(activity.getString(StringIds.app_tencent_map))
            }
            if (isPackageInstalled(activity, "com.teslamotors.tesla")) {
                options.add(activity.getString(StringIds.app_tesla))
            }
            // Always added last, so the list is never empty. Picking it chains into
            // showWeatherChooser with the same date and message.
            options.add(activity.getString(StringIds.title_choose_one_weather))


            // The tap callback runs after this method has returned, so the surrounding try does
            // not cover launchNavigationApp.
            DialogUtils.showItemsWithNeutral(activity,
                options.toTypedArray(),
                StringIds.title_navigate,
                {  which ->
                        launchNavigationApp(options, location4326, activity, zoom, gpsCoords, date, msg,which)
                },
                StringIds.app_other_apps,
                {  copyCoordinates(activity, location4326) },
                StringIds.action_close
            )
        } catch (e: Exception) {
            ToastHelper.showError(activity, e.localizedMessage)
        }
    }

    /**
     * Maps the tapped label back to an app. When gpsCoords is true, three of the apps get a route
     * URI; otherwise they get a marker or map view. All launches go through startIntentSafely, so
     * a missing handler shows a toast instead of throwing.
     */
    private fun launchNavigationApp(options: MutableList<String>,location4326: LatLng2,activity: Activity,zoom: Float,gpsCoords : Boolean,date : Date,msg: String,which : Int) {
        val selected = options[which]
        val p4326 = LatLng2.create(location4326.latitude, location4326.longitude)

            // Labels are compared in the order the options were added, and each if/else test loads
            // its string resource again.
            if (activity.getString(StringIds.app_google_map) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.google.android.apps.maps")
                // A geo URI with 0,0 as the center and a q query, so the app searches for the
                // coordinate text at the given zoom.
                intent.setData(Uri.parse("geo:0,0?q=$p4326&z=$zoom"))
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.app_waze) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)
                // Uses location4326 directly rather than the rebuilt p4326, as the Tesla branch
                // also does.
                intent.setData(Uri.parse("waze://?ll=$location4326"))
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.app_baidu_map) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)

                // gpsCoords chooses between a driving route from the user's current position and a
                // single marker at the point.
                if (gpsCoords) {
                    intent.setData(
                        Uri.parse(
                            "baidumap://map/direction" +
                                    "?origin=我的位置&destination=latlng:" + p4326 +
                                    "|name=&mode=driving&coord_type=gcj02"
                        )
                    )
                } else {
                    val label = activity.getString(StringIds.text_camera)
                    intent.setData(
                        Uri.parse(
                            "baidumap://map/marker" +
                                    "?location=$p4326" +
                                    "&title=" + activity.getString(StringIds.text_camera) +
                                    "&content=" + label +
                                    "&src=" + activity.getString(StringIds.velnotra_name) +
                                    "&coord_type=gcj02"
                        )
                    )
                }
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.app_tencent_map) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)

                if (gpsCoords) {
                    intent.setData(
                        Uri.parse(
                            "qqmap://map/routeplan?type=drive" +
                                    "&from=我的位置&to=终点&tocoord=" + p4326 +
                                    "&coord_type=2&policy=0" +
                                    "&referer=" + activity.getString(StringIds.velnotra_name)
                        )
                    )
                } else {
                    intent.setData(
                        Uri.parse(
                            "qqmap://map/marker?marker=coord:" +
                                    p4326 +
                                    ";title:" + activity.getString(StringIds.text_camera) +
                                    " &coord_type=2&referer=" + activity.getString(StringIds.velnotra_name)
                        )
                    )
                }
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.app_amap_map) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)

                if (gpsCoords) {
                    intent.setData(
                        Uri.parse(
                            "androidamap://navi?" +
                                    "sourceApplication=" + activity.getString(StringIds.velnotra_name) +
                                    "&lat=" + p4326.latitude +
                                    "&lon=" + p4326.longitude +
                                    "&dev=0&style=2"
                        )
                    )
                } else {
                    intent.setData(
                        Uri.parse(
                            "androidamap://viewMap?" +
                                    "sourceApplication=" + activity.getString(StringIds.velnotra_name) +
                                    "&lat=" + p4326.latitude +
                                    "&lon=" + p4326.longitude +
                                    "&dev=0&poiname=巧摄分享的位置"
                        )
                    )
                }
                // Both branches for this app are pinned to its package, unlike the other apps
                // here, whose custom URI schemes are not pinned.
                intent.setPackage("com.autonavi.minimap")
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.app_tesla) == selected) {
                val intent = Intent(Intent.ACTION_VIEW)
                // Produces a geo URI from the location's string form, pinned to one package.
                intent.setData(Uri.parse("geo:$location4326"))
                intent.setPackage("com.teslamotors.tesla")
                startIntentSafely(activity, intent)
            } else if (activity.getString(StringIds.title_choose_one_weather) == selected) {
                // The Boolean result is ignored here. location4326 is non-null in this method, so
                // the chooser always opens.
                showWeatherChooser(activity, location4326, date, msg)
            }
    }


    /**
     * Shared across coroutines. It is true only while a tone is being generated and played.
     */
    private val tonePlaying = AtomicBoolean(false)

    /**
     * Runs on the IO dispatcher because it blocks the thread for the length of the tone.
     */
    suspend fun playTone(frequency: Int=1000, duration: Float=0.1f, volume: Float=0.5f) {
        withContext(Dispatchers.IO) {
            // compareAndSet makes an overlapping call skip the tone instead of queueing it, so at
            // most one tone plays at a time.
            if (tonePlaying.compareAndSet(false, true)) {
                val sampleRate = 44100
                // With the defaults, 44100 × 0.1 gives 4410 samples. A duration below about
                // 1/44100 gives 0 samples.
                val numSamples = (sampleRate * duration).toInt()
                val samples = ShortArray(numSamples)

                for (i in 0 until numSamples) {
                    val angle = 2.0 * Math.PI * i.toDouble() * frequency / sampleRate.toDouble()
                    // volume scales the sample amplitude here and the track gain again below. At
                    // 0.5, the peak is 16383 before the track halves it.
                    val sample = (sin(angle) * Short.MAX_VALUE * volume).toInt().toShort()
                    samples[i] = sample
                }
                // The buffer size is in bytes, and 16-bit samples take two each, so 4410 samples
                // need 8820 bytes, room for one copy of the block.
                val audioTrack = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    samples.size * 2,
                    AudioTrack.MODE_STREAM
                )

                try {
                    // Applied on top of the amplitude already scaled in the samples.
                    audioTrack.setVolume(volume)
                    audioTrack.play()

                    // Write the samples to the audio track
                    audioTrack.write(samples, 0, samples.size)
                    // The same block is written a second time after the first.
                    audioTrack.write(samples, 0, samples.size)
                    // Sleeps for duration in milliseconds (100 ms with the defaults) before the
                    // track is released.
                    Thread.sleep((duration * 1000).toLong()) // Sleep for the duration
                } finally {
                    // The finally block releases the native track and clears the flag even if play
                    // or write throws, so later calls are not locked out.
                    audioTrack.release()
                    tonePlaying.set(false)
                }
            }

        }
    }

    /**
     * Uses one of three API tiers: a predefined click effect from API 31 (S), a 60 ms one-shot
     * from API 26, or the older millisecond call. Devices without a vibrator do nothing, and any
     * exception is only printed.
     */
    @JvmStatic
    fun vibrate(context: Context) {
        try {
            if (SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                if (vibrator.hasVibrator()) {
                    val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                    vibrator.vibrate(effect)
                }
            } else {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(60)
                    }
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }


    /**
     * Any exception from startActivity, including a missing handler or a null intent, becomes a
     * toast with its message instead of propagating.
     */
    fun startIntentSafely(activity: Activity,intent: Intent?) {
        try {
            activity.startActivity(intent)
        }
        catch (ex : Exception){
            ToastHelper.showToast(activity, ex.localizedMessage)
        }
    }

    /**
     * Tries one pinned browser package first and then any browsable handler. If both fail, it
     * copies the URL to the clipboard and shows a toast.
     */
    fun openUrlInChrome(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // With a package set, startActivity throws ActivityNotFoundException when that package
            // is absent, and that is what triggers the fallback.
            intent.setPackage("com.android.chrome")
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null)
                // NEW_TASK is needed because the context may not be an Activity. Adding the
                // category again leaves the category set unchanged.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            }
        } catch (x: Exception) {
            // Reached when the fallback start also fails, or when parsing or building the intent
            // throws.
            ShareUtils.copyToClipboard(context, url, false)
            Toast.makeText(context, StringIds.toast_url_copied, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * which comes from the weather dialog. Any value other than 0 or 1 does nothing, and a missing
     * handler throws from the callback.
     */
    private fun openWeatherSite(activity: Activity, location: LatLng2,date : Date, which: Int) {
        when (which) {
            0 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(buildWindyUrl(activity, location, date))
                    )
                )
            }

            1 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(buildZoomEarthUrl(activity, location,date))
                    )
                )
            }
        }
    }

    /**
     * Despite the name, this forwards the location to ShareUtils.openMap.
     */
    private fun copyCoordinates(activity: Activity, location4326: LatLng2) {
        ShareUtils.openMap(activity, location4326)
    }

    /**
     * The URL template is a string resource, so each locale could supply its own template.
     */
    private fun buildWindyUrl(activity: Activity, location: LatLng2, date: Date): String {
        val baseUrl = activity.getString(StringIds.url_windy_cloud)
        return fillUrlTemplate(location, baseUrl,date)
    }

    private fun buildZoomEarthUrl(activity: Activity, location: LatLng2, date: Date): String {
        val baseUrl = activity.getString(StringIds.url_zoom_earth)
        return fillUrlTemplate(location,baseUrl,date)
    }

    /**
     * Replaces each known placeholder when it is present, and the others are left as they are. For
     * example, "...?{lat},{lng},{zoom}" becomes the formatted latitude, longitude and a fixed zoom
     * of 8.
     */
    private fun fillUrlTemplate(location: LatLng2,baseUrl : String, date: Date):String {
        var url = baseUrl
        // The location's own string form is used here, while {lat} and {lng} go through
        // formatSixDecimals.
        if (url.contains("{location}")) {
            url = url.replace("{location}",location.toString())
        }
        if (url.contains("{zoom}")) {
            url = url.replace("{zoom}","8")
        }
        if (url.contains("{lat}")) {
            url = url.replace("{lat}",StringUtils.formatSixDecimals(location.latitude).toString())
        }
        if (url.contains("{lng}")) {
            url = url.replace("{lng}",StringUtils.formatSixDecimals(location.longitude).toString())
        }
        // Dates are formatted in UTC, so a local evening time can already give the next day.
        // "{date}" is not a substring of "{date-}", so replacing one leaves the other intact.
        if (url.contains("{date}")) {
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val formattedDate = dateFormat.format(date)
            url = url.replace("{date}",formattedDate)
        }
        // Gives the hyphenated form, for example 2 March as yyyy-03-02.
        if (url.contains("{date-}")) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val formattedDate = dateFormat.format(date)
            url = url.replace("{date-}",formattedDate)
        }
        // Gives the two-digit UTC hour, 00 to 23.
        if (url.contains("{hour}")) {
            val dateFormat = SimpleDateFormat("HH")
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val formattedDate = dateFormat.format(date)
            url = url.replace("{hour}",formattedDate)
        }
        return url
    }




    /**
     * Copies the message text through ShareUtils.
     */
    private fun copyText(activity: Activity, msg: String) {
        ShareUtils.copyToClipboard(activity, msg)
    }

    /**
     * pref names the key holding a saved language, which is either "lang" or "lang_COUNTRY". A
     * blank value means follow the system locale.
     */
    @JvmStatic
    fun applyStoredLocale(ctx : Context, sharedPreferences : SharedPreferences,pref : String) {
        // The default of "" means a missing key behaves like a blank one.
        val saved = sharedPreferences.getString(pref, "")!!
        // With no saved choice, the system locale is kept if its language passes
        // isSupportedLocale. Otherwise it falls back to Locale.US, so a Danish system locale ends
        // up as US English.
        if (saved.trim().isEmpty()) {
            // Use the default locale
            val locale = Locale.getDefault()
            if (isSupportedLocale(locale)) {
                AppHelper.setAppLocale(ctx, locale)
            } else {
                AppHelper.setAppLocale(ctx, Locale.US)
            }
        } else {
            // Splits at the first underscore, so "pt_BR" becomes Locale("pt","BR"), while "de" has
            // none and becomes Locale("de").
            val index = saved.indexOf("_")
            if (index != -1) {
                // language and country
                AppHelper.setAppLocale(
                    ctx,
                    Locale(saved.substring(0, index), saved.substring(index + 1))
                )
            } else {
                // language and no country
                AppHelper.setAppLocale(ctx, Locale(saved))
            }
        }
    }
}

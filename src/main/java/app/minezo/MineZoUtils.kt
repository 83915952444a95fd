package app.minezo

import android.content.Context
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.File
import java.net.URL

/**
 * The light-pollution atlas (LPA) layers that the dark-sky page reads from the device: their folder, and
 * their download from the app's file server (setting "darkskyFilesUrl", else url_velnotra_files_folder).
 */
class MineZoUtils {
    fun getDarkSkyDir(context: Context): String = File(context.filesDir, "darksky").path + File.separator

    /** Fetches each named layer file into the folder, off the main thread; the page is redrawn once they are in. */
    fun queueLpaDownload(activity: MainActivity, names: List<String>) {
        val dir = File(getDarkSkyDir(activity)).apply { mkdirs() }
        val base = ServiceUrls.get(activity, "darkskyFilesUrl", ServiceUrls.get(activity, StringResourceIds.url_velnotra_files_folder))
        Thread {
            for (name in names) {
                runCatching { URL(base + name).openStream().use { input -> File(dir, name).outputStream().use { input.copyTo(it) } } }
            }
            activity.runOnUiThread { activity.modeController?.refresh() }
        }.start()
    }

    companion object {
        val helper = MineZoUtils()
    }
}

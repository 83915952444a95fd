/*
 * Keeps one TLE text per satellite group as <group>.txt in a tle folder of the app's files
 * directory. read gives null for a group that was never written, and write replaces the whole
 * file.
 */
package storage

import android.content.Context
import java.io.File

/** The TLE sets kept on the device, a text file for each satellite group (the user's own under "custom"). */
object TleFiles {
    private fun file(context: Context, group: String) = File(File(context.filesDir, "tle"), "$group.txt")

    fun read(context: Context, group: String): String? = file(context, group).takeIf { it.exists() }?.readText()

    fun write(context: Context, text: String, group: String) {
        file(context, group).apply { parentFile!!.mkdirs() }.writeText(text)
    }
}

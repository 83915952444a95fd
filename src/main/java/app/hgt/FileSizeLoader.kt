/*
 * Fills a caller-supplied map from a bundled raw text resource of comma-separated lines. Each
 * entry is keyed by the first field, with the second field parsed as a Long and the third kept as
 * text.
 */
package app.hgt

import android.util.Pair
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.RawResourceIds
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object FileSizeLoader {

    fun loadFileSizes(fileSizes: HashMap<String?, Pair<Long, String>>) {
        try {
            val stream = VelnoTraApp.appContext!!.resources
                .openRawResource(RawResourceIds.hgt90)
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            while (true) {
                // Returns once readLine reports the end of input. An IOException stops reading and
                // is only printed, so the entries already added stay in the map.
                val line = reader.readLine() ?: return
                val segments = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val (name, size, modifiedAt) = segments
                fileSizes[name] = Pair(size.toLong(), modifiedAt)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

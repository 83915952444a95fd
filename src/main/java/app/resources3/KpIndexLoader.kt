/*
 * Turns fixed-width Kp index text into KpData records, taken either from a bundled per-year raw
 * resource or from an HTTP download. Both paths end in parseKpRecords, which reads every field by
 * column position. loadKpForYear maps a year to a resource id through kpDataByName. fetchKpIndex
 * formats the millisecond range as UTC dates, reads the whole response and hands the raw text to
 * an optional callback before parsing. The two date formats in the companion are shared by all
 * callers.
 */
package app.resources3

import android.content.Context
import app.camera.DateUtils
import app.common.FileUtils
import app.resources3.KmlIds as KpDataFiles
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class KpIndexLoader {

    companion object {
        /**
         * Keys follow the pattern "kpdata_YYYY" for the years 2000 to 2025. The setter is private,
         * so only the companion can replace the map.
         */
        var kpDataByName: Map<String, Int> = HashMap<String, Int>().apply {
            put("kpdata_2000", KpDataFiles.kpdata_2000)
            put("kpdata_2001", KpDataFiles.kpdata_2001)
            put("kpdata_2002", KpDataFiles.kpdata_2002)
            put("kpdata_2003", KpDataFiles.kpdata_2003)
            put("kpdata_2004", KpDataFiles.kpdata_2004)
            put("kpdata_2005", KpDataFiles.kpdata_2005)
            put("kpdata_2006", KpDataFiles.kpdata_2006)
            put("kpdata_2007", KpDataFiles.kpdata_2007)
            put("kpdata_2008", KpDataFiles.kpdata_2008)
            put("kpdata_2009", KpDataFiles.kpdata_2009)
            put("kpdata_2010", KpDataFiles.kpdata_2010)
            put("kpdata_2011", KpDataFiles.kpdata_2011)
            put("kpdata_2012", KpDataFiles.kpdata_2012)
            put("kpdata_2013", KpDataFiles.kpdata_2013)
            put("kpdata_2014", KpDataFiles.kpdata_2014)
            put("kpdata_2015", KpDataFiles.kpdata_2015)
            put("kpdata_2016", KpDataFiles.kpdata_2016)
            put("kpdata_2017", KpDataFiles.kpdata_2017)
            put("kpdata_2018", KpDataFiles.kpdata_2018)
            put("kpdata_2019", KpDataFiles.kpdata_2019)
            put("kpdata_2020", KpDataFiles.kpdata_2020)
            put("kpdata_2021", KpDataFiles.kpdata_2021)
            put("kpdata_2022", KpDataFiles.kpdata_2022)
            put("kpdata_2023", KpDataFiles.kpdata_2023)
            put("kpdata_2024", KpDataFiles.kpdata_2024)
            put("kpdata_2025", KpDataFiles.kpdata_2025)
        }
            private set

        /**
         * A name that is not in the map gives 0. For example, year 1999 becomes "kpdata_1999",
         * which has no entry.
         */
        private fun indexOfSource(source: String): Int {
            return kpDataByName[source] ?: 0
        }

        /**
         * The pattern needs the three date parts separated by single spaces, which parseKpRecords
         * builds from the fixed columns. UTC makes each date land on midnight UTC.
         */
        private val compactDateFormat = SimpleDateFormat("yyyy MM dd").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Formatting in UTC means a bound just after local midnight can still fall on the previous
         * UTC day.
         */
        private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Lines that are blank, start with "#" or are shorter than 158 characters are dropped
         * before parsing. A line whose parsing throws produces no record and does not abort the
         * rest of the list.
         */
        fun parseKpRecords(content: String): List<KpData> {
            val lines = content.lines()
                .filter { it.isNotBlank() && !it.startsWith("#") && it.length >= 158 }

            // Each record is a fixed-width line; fields are read by column position.
            return lines.mapNotNull { line ->
                try {
                    // For a line starting "2024 03 15", columns 0–4, 5–7 and 8–10 give "2024",
                    // "03" and "15". A null parse result is turned into an exception by !! and
                    // caught below.
                    val date = compactDateFormat.parse(
                        line.substring(0, 4) + " " + line.substring(5, 7) + " " + line.substring(8, 10)
                    )!!

                    // The first and second values of the returned pair become the third and fourth
                    // KpData arguments.
                    val md = DateUtils.getYearDayAndHour(date.getTime(), "UTC")

                    // The eight doubles are 6 wide and start at column 33, so index 0 reads 33–39
                    // and index 7 reads 82–88. The eight ints are 4 wide and start at column 89,
                    // ending at 124–128. A blank field becomes null through the OrNull conversions
                    // instead of throwing.
                    KpData(
                        "GFZ",
                        null,
                        md.first,
                        md.second,
                        line.substring(25, 29).trim().toIntOrNull(),
                        line.substring(30, 32).trim().toIntOrNull(),
                        (0..7).map { line.substring(it * 7 + 33, it * 7 + 39).trim().toDoubleOrNull() },
                        (0..7).map { line.substring(it * 5 + 89, it * 5 + 93).trim().toIntOrNull() },
                        line.substring(131, 134).trim().toIntOrNull(),
                        line.substring(135, 138).trim().toIntOrNull(),
                        line.substring(139, 147).trim().toDoubleOrNull(),
                        line.substring(148, 156).trim().toDoubleOrNull(),
                        if (line.length > 157) line[157].toString().toIntOrNull() else null
                    )
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * The whole response is held in memory as one string. Network and read errors are not caught
     * here and reach the caller.
     */
    suspend fun fetchKpIndex(startMillis: Long, endMillis: Long, callback: ((String) -> Unit)? = null): List<KpData> {
        val start = isoDateFormat.format(Date(startMillis))
        val end = isoDateFormat.format(Date(endMillis))
        val urlStr = "https://kp.gfz-potsdam.de/kpdata?startdate=$start&enddate=$end&format=kp1#kpdatadownload-143"

        val content = URL(urlStr).readText()
        // The callback receives the unparsed text, including comment lines that the parser later
        // drops.
        callback?.invoke(content)
        return parseKpRecords(content)
    }

    /**
     * Year 2023 gives "kpdata_2023". Locale.US keeps the digits ASCII so the key can match.
     * Unreadable content gives an empty list.
     */
    fun loadKpForYear(ctx: Context, year: Int): List<KpData> {
        val resourceName = String.format(Locale.US,"kpdata_%d", year)
        val content = FileUtils.readRawResource(ctx, indexOfSource(resourceName))

        return content?.let { parseKpRecords(it) } ?: emptyList()
    }
}

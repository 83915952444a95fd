/*
 * Downloads the three-day geomagnetic forecast text and turns its Kp table into one KpIndex per
 * forecast day. parseForecast finds the table heading and reads three day labels from the next
 * line. It then collects three-hourly values from the eight rows below and dates each day at UTC
 * midnight in the current year. A missing or misshapen table yields an empty list.
 */
package app.resources3

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThreeDayForecastParser {
    private val dateFormat: SimpleDateFormat

    init {
        // UTC makes each parsed day label map to that day's midnight UTC.
        dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    // Takes the first space-separated token of a column, e.g. "3.67 (G1)" -> 3.67
    private fun parseKpValue(value: String): Double? {
        return value.split(" ").firstOrNull()?.toDoubleOrNull()
    }

    suspend fun fetchForecast(): String = withContext(Dispatchers.IO) {
        return@withContext URL(KpRepository.url("text/3-day-geomag-forecast.txt")).readBytes().toString(Charsets.UTF_8)
    }

    fun parseForecast(input: String): List<KpIndex> {
        val items: MutableList<KpIndex> = mutableListOf()
        val lines = input.lines()

        val header = parseHeader(lines)
        val product = header.first
        val issued = header.second

        val startIndex = lines.indexOfFirst { it.contains("NOAA Kp index forecast") }
        // The heading, the dates line and eight rows need indices startIndex through startIndex +
        // 9; a shorter tail returns nothing.
        if (startIndex == -1 || startIndex + 9 >= lines.size) return items

        val datesLine = lines[startIndex + 1].trim()
        // Matches labels such as "Jan 05"; any count other than three ends parsing.
        val dateList = Regex("""[A-Za-z]{3} \d{2}""").findAll(datesLine).map { it.value }.toList()

        if (dateList.size != 3) return items

        val dateKpMap = mutableMapOf<String, MutableList<Double?>>()
        for (date in dateList) {
            dateKpMap[date] = mutableListOf()
        }

        // Eight three-hour rows follow the dates line; columns are separated by two or more spaces
        for (i in 2..9) {
            val line = lines[startIndex + i].trim()
            val columns = line.split(Regex("\\s{2,}")).filter { it.isNotEmpty() }
            // Column 0 is the time slot and columns 1 to 3 hold the three days, so a short row
            // adds nothing and leaves each day with fewer than eight values.
            if (columns.size < 4) continue

            dateKpMap[dateList[0]]?.add(parseKpValue(columns[1]))
            dateKpMap[dateList[1]]?.add(parseKpValue(columns[2]))
            dateKpMap[dateList[2]]?.add(parseKpValue(columns[3]))
        }

        var yearOffset = 0
        var previousTimestamp = Long.MIN_VALUE
        for (date in dateList) {
            val kpValues = dateKpMap[date] ?: continue
            val calendar = Calendar.getInstance()
            // The year comes from the current clock, not from the product text; a date earlier
            // than the one before it belongs to the following year.
            val year = (calendar.get(Calendar.YEAR) + yearOffset).toString()
            var timestamp = dateFormat.parse("$date $year")?.time ?: continue
            // For example, labels Dec 31, Jan 01 and Jan 02 parsed in one year make Jan 01 earlier
            // than Dec 31, so the offset rises and both January days use the next year.
            if (timestamp < previousTimestamp) {
                yearOffset++
                timestamp = dateFormat.parse("$date ${calendar.get(Calendar.YEAR) + yearOffset}")?.time ?: continue
            }
            previousTimestamp = timestamp
            items.add(KpIndex(product, issued, timestamp, kpValues))
        }

        return items
    }
}

/*
 * Turns CSV text into a Marker whose model is a "kml_linestring 4" string of space-separated
 * lng,lat,alt,time tuples. parseCsv cuts the text into rows with splitCsvLine. csvToMarker or
 * csvToMarkerBasic then finds the needed columns in the first row, converts every later row and
 * takes the marker position from the first data row. Both converters pass each time cell through
 * timeMillis. Only csvToMarkerBasic goes through formatRow, which rejects coordinates that are not
 * numbers.
 */
package app.gps

import app.common.DateTimeFormats
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import java.io.IOException

object CsvParser {
    /**
     * Builds one "lon,lat,alt,time" tuple for csvToMarkerBasic, and each index must be valid for
     * row. For example, the cells 31.2, 121.5, 100 and 1700000000 give "121.5,31.2,<100 through
     * formatNumber>,1700000000000".
     */
    private fun formatRow(
        latIndex: Int,
        lonIndex: Int,
        altIndex: Int,
        timeIndex: Int,
        row: Array<String>
    ): CharSequence {
        // A cell that is no number fails the file, rather than putting the point at 0, 0.
        val lat = row[latIndex].also { it.toDoubleOrNull() ?: throw IOException("Not a latitude: $it") }
        val lon = row[lonIndex].also { it.toDoubleOrNull() ?: throw IOException("Not a longitude: $it") }
        // The altitude cell is written as read; the time is given in milliseconds.
        val alt = StringUtils.parseDouble(row[altIndex])
        val time = timeMillis(row[timeIndex])
        // Longitude comes before latitude, the same order the other tuple builders here use.
        return "$lon,$lat,${StringUtils.formatNumber(alt)},$time"
    }

    // A date-time cell is read as UTC; a plain number is taken as seconds. Both become milliseconds.
    private fun timeMillis(cell: String): String =
        if (Regex("[ \\-:]").containsMatchIn(cell)) {
            // If parseUtcDateTime returns null, the raw cell is kept in the tuple and the file
            // does not fail.
            DateTimeFormats.parseUtcDateTime(cell)?.time?.toString() ?: cell
        } else {
            // Appending three zeros turns seconds into milliseconds without parsing, so
            // "1700000000" becomes "1700000000000".
            cell + "000"
        }

    /**
     * Splits on CRLF, LF or a lone CR, drops blank lines and cuts each remaining line into cells.
     * Empty or all-blank input returns an empty list. Lines are split before quotes are looked at,
     * so a quoted cell cannot span lines.
     */
    fun parseCsv(csvString: String): List<Array<String>> {
        val lines = mutableListOf<Array<String>>()
        Regex("\r\n|\n|\r")
            .split(csvString, 0)
            .filter { it.isNotBlank() }
            .forEach { line ->
                val cells = splitCsvLine(line)
                lines.add(cells)
            }
        return lines
    }

    /**
     * Each lone double quote flips inQuotes, so commas inside quotes stay in the cell, and the
     * quote characters are not kept. For example, a,"b,""c""", d gives the cells a, b,"c" and d.
     */
    fun splitCsvLine(line: String): Array<String> {
        val result = mutableListOf<String>()
        var inQuotes = false
        var i = 0
        var cell = StringBuilder()

        while (i < line.length) {
            val c = line[i]
            when {
                c == '"' -> {
                    // Handle escaped quotes
                    if (inQuotes && i + 1 < line.length && line[i + 1] == '"') {
                        cell.append('"')
                        i++
                    } else {
                        inQuotes = !inQuotes
                    }
                }
                // Every cell is trimmed when it ends, so spaces at the edges of a quoted cell are
                // lost as well.
                c == ',' && !inQuotes -> {
                    result.add(cell.toString().trim())
                    cell = StringBuilder()
                }
                else -> cell.append(c)
            }
            i++
        }
        // A line with n commas outside quotes always gives n + 1 cells, and a trailing comma gives
        // an empty last cell.
        result.add(cell.toString().trim()) // Add the last cell
        return result.toTypedArray()
    }

    /**
     * The header needs either one combined position column or separate lat and lng/lon columns,
     * plus altitude and time columns. The first matching header name wins for each column. A
     * missing column throws IOException, while empty content makes csv[0] throw an index exception
     * instead.
     */
    fun csvToMarker(
        name: String,
        content: String
    ): Marker {
        val csv = parseCsv(content)
        val marker = Marker()

        val header = csv[0]
        val positionIndex =
            header.indexOfFirst {
                it.equals("position", ignoreCase = true) ||
                    it.equals("坐标", ignoreCase = true)
            }

        val latIndex =
            header.indexOfFirst {
                it.equals("lat", ignoreCase = true) ||
                    it.equals("纬度", ignoreCase = true)
            }

        val lngIndex =
            header.indexOfFirst {
                it.equals("lng", ignoreCase = true) ||
                    it.equals("lon", ignoreCase = true) ||
                    it.equals("经度", ignoreCase = true)
            }

        // A position column on its own is enough; otherwise both lat and lng must be present.
        if (positionIndex == -1 && (latIndex == -1 || lngIndex == -1)) {
            throw IOException("Didn't find the position column")
        }

        val altIndex =
            header.indexOfFirst {
                it.equals("alt", ignoreCase = true) ||
                    it.equals("height", ignoreCase = true) ||
                    it.equals("高度", ignoreCase = true)
            }
        if (altIndex == -1) {
            throw IOException("Didn't find the altitude column")
        }

        val timeIndex =
            header.indexOfFirst {
                it.equals("time", ignoreCase = true) ||
                    it.equals("时间", ignoreCase = true)
            }
        if (timeIndex == -1) {
            throw IOException("Didn't find the time column")
        }

        // The callsign column is optional, and -1 means the name argument becomes the marker name.
        val fnumIndex =
            header.indexOfFirst {
                it.equals("callsign", ignoreCase = true) ||
                    it.equals("fnum", ignoreCase = true) ||
                    it.equals("航班", ignoreCase = true)
            }

        // These are set from the first data row inside the joinToString lambda, which is why they
        // are vars.
        var startLat: Double? = null
        var startLng: Double? = null

        marker.model = (
            "kml_linestring 4 " +
                csv
                    .drop(1)
                    .joinToString(" ") { row ->
                        val latlng =
                            if (positionIndex != -1) {
                                val splitter = Regex(",")
                                val latlngS = splitter.split(row[positionIndex], 0)
                                Pair(latlngS[0], latlngS[1])
                            } else {
                                Pair(row[latIndex], row[lngIndex])
                            }
                        val lat = latlng.first
                        val lng = latlng.second
                        if (startLat == null && startLng == null) {
                            startLat = StringUtils.parseDouble(lat)
                            startLng = StringUtils.parseDouble(lng)
                        }
                        // Altitude is in feet unless the data comes from Variflight
                        val alt =
                            StringUtils.formatNumber(
                                StringUtils.parseDouble(row[altIndex]) *
                                    (if (name.contains("Variflight") || content.contains("航班号")) 1.0 else 0.3048)
                            )
                        // The altitude above is multiplied by 0.3048 as feet, so 1000 becomes
                        // 304.8, unless the name or content checks select the factor 1.0. The time
                        // then gets the same seconds or date-time handling as in csvToMarkerBasic.
                        val t = timeMillis(row[timeIndex])
                        "$lng,$lat,$alt,$t"
                    }.trim()
        )
        // The position is set only if at least one data row was read; with a header alone the
        // model holds just the prefix.
        startLat?.also { lat ->
            startLng?.also { lng ->
                marker.withLatLngW(lat, lng)
            }
        }

        // The first data row's callsign is used when it is not blank. csv[1] is read here only
        // when a callsign column exists, because && stops early.
        val markerName = if (fnumIndex != -1 && csv[1][fnumIndex].isNotBlank()) csv[1][fnumIndex] else name
        marker.withName(markerName).withIconID(221)
        return marker
    }

    /**
     * Stricter variant: only the header names lat, lon/lng, alt and time are recognised, and each
     * is required. Every row goes through formatRow, so a latitude or longitude that is not a
     * number aborts with IOException. The when takes the first branch that matches, so each header
     * cell fills at most one index and later duplicates are ignored.
     */
    @Throws(IOException::class)
    fun csvToMarkerBasic(
        name: String?,
        content: String
    ): Marker {
        val csv = parseCsv(content)
        val marker = Marker()

        val header = csv[0]
        var latIndex = -1
        var lonIndex = -1
        var altIndex = -1
        var timeIndex = -1

        for (i in header.indices) {
            when {
                latIndex == -1 && header[i].equals("lat", ignoreCase = true) -> latIndex = i
                lonIndex == -1 &&
                    (header[i].equals("lon", ignoreCase = true) || header[i].equals("lng", ignoreCase = true)) ->
                    lonIndex = i
                altIndex == -1 && header[i].equals("alt", ignoreCase = true) -> altIndex = i
                timeIndex == -1 && header[i].equals("time", ignoreCase = true) -> timeIndex = i
            }
        }

        if (latIndex == -1) {
            throw IOException("Didn't find the latitude column")
        }
        if (lonIndex == -1) {
            throw IOException("Didn't find the longitude column")
        }
        if (altIndex == -1) {
            throw IOException("Didn't find the altitude column")
        }
        if (timeIndex == -1) {
            throw IOException("Didn't find the time column")
        }

        marker.model = (
            "kml_linestring 4 " +
                csv
                    .drop(1)
                    .joinToString(" ") { row ->
                        formatRow(latIndex, lonIndex, altIndex, timeIndex, row)
                    }.trim()
        )

        // The position comes from the first data row, so a file with only a header fails here with
        // an index exception.
        marker.withLatLngW(StringUtils.parseDouble(csv[1][latIndex]), StringUtils.parseDouble(csv[1][lonIndex]))
        marker.withName(name).withIconID(221)

        return marker
    }
}

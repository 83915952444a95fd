/*
 * Shifts coordinates into the GCJ-02 datum and back, and packs a coordinate into a nine-character
 * code. toGcj computes the shift from transformOffset at a point, and correct inverts it
 * approximately by measuring that shift twice. encodeCoordinate writes a leading digit plus two
 * four-symbol base-34 numbers from encode. decodeCoordinate reverses this through parseLatitude,
 * parseLongitude and decode, which share the alphabet and digit order. The region checks pair a
 * bounding box with GeoFence.
 */
package app.camera

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoCodec {
    /**
     * Holds 34 symbols, so each character is one base-34 digit.
     */
    private val ALPHABET = "0123456789abcdefghijkmnpqrstuvwxyz"

    // Offset terms for a point given relative to (105, 35); returns the latitude and longitude offsets.
    private fun transformOffset(x: Double, y: Double): DoubleArray {
        // x is the longitude offset and y the latitude offset, as toGcj passes them; sharedTerm
        // feeds both results.
        val sqrtAbsX = sqrt(abs(x))
        val sinSixX = sin(6.0 * x * 3.141592653589793) * 20.0
        val twoX = x * 2.0
        val sharedTerm = (sinSixX + sin(twoX * 3.141592653589793) * 20.0) * 2.0 / 3.0
        val tenthX = x * 0.1
        val tenthXY = tenthX * y
        val yPi = y * 3.141592653589793
        val latOffset = twoX + -100.0 + y * 3.0 + y * 0.2 * y + tenthXY + 0.2 * sqrtAbsX + sharedTerm +
            (sin(yPi) * 20.0 + sin(y / 3.0 * 3.141592653589793) * 40.0) * 2.0 / 3.0 +
            (sin(y / 12.0 * 3.141592653589793) * 160.0 + 320 * sin(yPi / 30.0)) * 2.0 / 3.0
        val lonOffset = x + 300.0 + y * 2.0 + tenthX * x + tenthXY + sqrtAbsX * 0.1 + sharedTerm +
            (sin(x * 3.141592653589793) * 20.0 + sin(x / 3.0 * 3.141592653589793) * 40.0) * 2.0 / 3.0 +
            (sin(x / 12.0 * 3.141592653589793) * 150.0 + sin(x / 30.0 * 3.141592653589793) * 300.0) * 2.0 / 3.0
        return doubleArrayOf(latOffset, lonOffset)
    }

    /**
     * Scales the value by 9/250 with integer division, then writes four base-34 digits, least
     * significant first, so scaled values must stay below 34^4 = 1,336,336. For example, 1,000,000
     * becomes 36,000, written as the digits 28, 4, 31, 0.
     */
    fun encode(input: Int): String {
        val builder = StringBuilder()
        var value = input * 9 / 250
        for (i in 0 until 4) {
            builder.append(ALPHABET[value % 34])
            value /= 34
        }
        return builder.toString()
    }

    /**
     * Reads the symbols from last to first, undoing encode's digit order, and scales back by
     * 250/9. The two integer divisions leave steps of about 27.8 units, so 1,000,000 round-trips
     * exactly while 1 comes back as 0.
     */
    fun decode(pch: String): Double {
        var sum = 0
        for (i in 3 downTo 0) {
            sum = sum * 34 + ALPHABET.indexOf(pch[i])
        }
        return ((sum * 250) / 9).toDouble()
    }

    /**
     * Checks only the length and spaces: one leading digit plus two four-symbol groups.
     */
    fun isValidCode(input: String?): Boolean =
        input != null && input.length == 9 && !input.contains(" ")

    fun parseLongitude(k: String): Double {
        val rawValue = decode(k.substring(1, 5))
        // A leading '5' or '8' marks a longitude stored relative to 105,000,000 millionths, so
        // 35,000,000 is added before the common 70,000,000 base.
        var adjusted = if (k[0] == '5' || k[0] == '8') rawValue + 3.5E7 else rawValue
        adjusted += 7.0E7
        return adjusted / 1_000_000.0
    }

    fun parseLatitude(k: String): Double {
        val rawValue = decode(k.substring(5, 9))
        // Char codes up to 54 are '0' to '6'. This covers the leading '5' and '6', which mark
        // latitudes stored relative to 40,000,000.
        val adjusted = if (k[0].code <= 54) rawValue + 3.5E7 else rawValue
        val base = 5.0E6
        return (adjusted + base) / 1_000_000.0
    }

    fun decodeCoordinate(input: String?): DoubleArray? {
        if (!isValidCode(input)) return null
        // Returns latitude then longitude, or null when the code fails isValidCode.
        return doubleArrayOf(parseLatitude(input!!), parseLongitude(input))
    }

    /**
     * Returns true if the point passes the bounding-box test and lies inside the fence.
     */
    fun isInsideRegion(latitude: Double, longitude: Double): Boolean {
        // Rough bounding-box check first
        if (isOutOfChina(latitude, longitude)) return false
        // Reached only for points inside the isOutOfChina rectangle.
        return GeoFence.isInMainland(latitude, longitude)
    }

    fun isWithinRegion(latitude: Double, longitude: Double): Boolean {
        return isInsideRegion(latitude, longitude)
    }

    /** Inside the region whose maps are drawn in shifted (GCJ-02) coordinates. */
    fun isInShiftedArea(latitude: Double, longitude: Double): Boolean = isInsideRegion(latitude, longitude)

    /**
     * Works in millionths of a degree. Longitude is stored above 70,000,000, or above 105,000,000
     * once past the 35,000,000 midpoint; latitude is stored likewise above 5,000,000 or
     * 40,000,000. For 39.9, 116.4 only the longitude passes its midpoint, giving '8', then
     * encode(11,400,000), then encode(34,900,000).
     */
    fun encodeCoordinate(latitude: Double, longitude: Double): String {
        val scaleFactor = 1000000.0
        val latitudeInt = (latitude * scaleFactor).toInt()
        val longitudeInt = (longitude * scaleFactor).toInt()
        val latBase = 5_000_000
        val lonBase = 70_000_000
        var normalizedLon = longitudeInt - lonBase
        var normalizedLat = latitudeInt - latBase
        var result = ""
        try {
            var encodedLat = normalizedLat
            if (normalizedLat > 35_000_000) {
                encodedLat = latitudeInt - 40_000_000
            }
            // The leading digit records which halves the latitude and longitude fall into
            var leadingChar = ""
            leadingChar =
                leadingChar + if (normalizedLat > 35_000_000) {
                    if (normalizedLon > 35_000_000) "5" else "6"
                } else {
                    if (normalizedLon > 35_000_000) "8" else "7"
                }
            if (normalizedLon > 35_000_000) {
                normalizedLon = longitudeInt - 105_000_000
            }
            // An exception here skips this assignment, so the method returns the empty initial
            // value.
            result = leadingChar + encode(normalizedLon) + encode(encodedLat)
        } catch (ignored: Exception) {
        }
        return result
    }

    fun toGcj(latitude: Double, longitude: Double): DoubleArray {
        val a = 6378245.0
        val ee = 0.00669342162296594323
        // The shift is evaluated at the offset from longitude 105, latitude 35 and added in
        // degrees.
        val offset = transformOffset(longitude - 105.0, latitude - 35.0)
        val latDelta = offset[0]
        val lonDelta = offset[1]
        val radLat = latitude / 180.0 * 3.141592653589793
        var magic = sin(radLat)
        magic = 1.0 - ee * magic * magic
        val sqrtMagic = sqrt(magic)
        // Dividing by the radii of curvature along the meridian and the parallel at this latitude
        // turns the offsets into degrees.
        val latDeltaDegrees = latDelta * 180.0 / ((a * (1.0 - ee)) / (magic * sqrtMagic) * 3.141592653589793)
        val lonDeltaDegrees = lonDelta * 180.0 / (a / sqrtMagic * cos(radLat) * 3.141592653589793)
        return doubleArrayOf(latitude + latDeltaDegrees, longitude + lonDeltaDegrees)
    }

    // Approximates the inverse of toGcj with two correction steps.
    fun correct(latitude: Double, longitude: Double): DoubleArray {
        val converted = toGcj(latitude, longitude)
        // The first estimate subtracts the shift measured at the input; the second measures the
        // shift again at that estimate and subtracts it from the input.
        val refinedLat = latitude - (converted[0] - latitude)
        val refinedLon = longitude - (converted[1] - longitude)
        val convertedRefined = toGcj(refinedLat, refinedLon)
        val finalLat = latitude - (convertedRefined[0] - refinedLat)
        val finalLon = longitude - (convertedRefined[1] - refinedLon)
        return doubleArrayOf(finalLat, finalLon)
    }

    /**
     * A coarse rectangle in degrees; isInsideRegion uses it to skip the GeoFence call for points
     * outside it.
     */
    fun isOutOfChina(latitude: Double, longitude: Double): Boolean =
        longitude < 72.004 || longitude > 137.8347 || latitude < 18.1399 || latitude > 55.8271
}

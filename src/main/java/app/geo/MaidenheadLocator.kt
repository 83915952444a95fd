package app.geo

import kotlin.math.floor

/**
 * Maidenhead Locator System (Grid Squares) implementation
 * Converts latitude/longitude to Maidenhead locator strings and back
 */
object MaidenheadLocator {

    private val FIELD_PATTERN = Regex("^[A-R]{2}[0-9]{2}$")
    private val SQUARE_PATTERN = Regex("^[A-R]{2}[0-9]{2}[A-X]{2}$")
    private val SUBSQUARE_PATTERN = Regex("^[A-R]{2}[0-9]{2}[A-X]{2}[0-9]{2}$")
    private val EXTENDED_SQUARE_PATTERN = Regex("^[A-R]{2}[0-9]{2}[A-X]{2}[0-9]{2}[A-X]{2}$")
    private val EXTENDED_SUBSQUARE_PATTERN = Regex("^[A-R]{2}[0-9]{2}[A-X]{2}[0-9]{2}[A-X]{2}[0-9]{2}$")

    /**
     * Convert lat/lng to Maidenhead locator
     * @param lat Latitude (-90 to 90)
     * @param lng Longitude (-180 to 180)
     * @param precision Number of extra character pairs after the first six (0 to 3)
     * @return Maidenhead locator string
     */
    fun encode(lat: Double, lng: Double, precision: Int): String {
        // The result has 6 characters when precision is 0, then 2 more per level, up to 12 at
        // precision 3. Values above 3 act as 3, and values below 0 act as 0.
        val location = StringBuilder()

        var latField = lat
        var lngField = lng

        // Shifting to 0..180 and 0..360 lets floor pick the field index directly. For example, lat
        // 0 and lng 0 give 90 and 180, so both letters are 'J' (index 9), and the full result is
        // "JJ00AA".
        val adjustedLat = latField + 90.0
        val adjustedLng = lngField + 180.0

        // Field (20° lng, 10° lat) - 2 characters
        // First letter: longitude field (A-R, west to east)
        // Second letter: latitude field (A-R, bottom to top)
        location.append(('A'.code.toDouble() + floor(adjustedLng / (20.0))).toInt().toChar())
        // Each pair is always longitude first, then latitude, and decode reads the characters in
        // that same order.
        location.append(('A'.code.toDouble() + floor(adjustedLat / (10.0))).toInt().toChar())

        // Position within field
        latField = adjustedLat % 10.0
        // The wrap keeps the remainder in [0, 10), so the floor below always gives a digit 0..9
        // for in-range input.
        if (latField < 0) latField += 10.0
        lngField = adjustedLng % 20.0
        if (lngField < 0) lngField += 20.0

        // Square (1° lat, 2° lng) - 4 characters total
        // Third character: longitude square (0-9, west to east)
        // Fourth character: latitude square (0-9, bottom to top)
        location.append(('0'.code.toDouble() + floor(lngField / 2.0)).toInt().toChar())
        // The divisor of 1.0 is kept only for symmetry with the 2.0 above, since a square is 2
        // degrees wide and 1 degree tall.
        location.append(('0'.code.toDouble() + floor(latField / 1.0)).toInt().toChar())

        // Position within square
        latField = latField % 1.0
        // From here on, latField holds degrees within a 1-degree square and lngField holds degrees
        // within a 2-degree square.
        if (latField < 0) latField += 1.0
        lngField = lngField % 2.0
        if (lngField < 0) lngField += 2.0

        // Subsquare (1/24° lat, 1/12° lng) - 6 characters total
        // Fifth letter: longitude subsquare (A-X, west to east)
        // Sixth letter: latitude subsquare (A-X, bottom to top)
        location.append(('A'.code.toDouble() + floor(lngField * 12.0)).toInt().toChar())
        location.append(('A'.code.toDouble() + floor(latField * 24.0)).toInt().toChar())

        // Position within subsquare
        latField = latField % (1.0 / 24.0)
        if (latField < 0) latField += (1.0 / 24.0)
        lngField = lngField % (1.0 / 12.0)
        if (lngField < 0) lngField += (1.0 / 12.0)

        // Extended square (1/240° lat, 1/120° lng) - 8 characters total
        if (precision >= 1) {
            // Each subsquare is split 10 ways (1/120 and 1/240 degree), so this pair is digits.
            location.append(('0'.code.toDouble() + floor(lngField * 120.0)).toInt().toChar())
            location.append(('0'.code.toDouble() + floor(latField * 240.0)).toInt().toChar())

            // Position within extended square
            latField = latField % (1.0 / 240.0)
            if (latField < 0) latField += (1.0 / 240.0)
            lngField = lngField % (1.0 / 120.0)
            if (lngField < 0) lngField += (1.0 / 120.0)
        }

        // Extended subsquare (1/5760° lat, 1/2880° lng) - 10 characters total
        if (precision >= 2) {
            // The 24-way split gives 1/2880 and 1/5760 degree, so this pair is letters A..X again.
            location.append(('A'.code.toDouble() + floor(lngField * 2880.0)).toInt().toChar())
            location.append(('A'.code.toDouble() + floor(latField * 5760.0)).toInt().toChar())

            // Position within extended subsquare
            latField = latField % (1.0 / 5760.0)
            if (latField < 0) latField += (1.0 / 5760.0)
            lngField = lngField % (1.0 / 2880.0)
            if (lngField < 0) lngField += (1.0 / 2880.0)
        }

        // Sub-extended subsquare (1/57600° lat, 1/28800° lng) - 12 characters total
        if (precision >= 3) {
            // The 10-way split gives 1/28800 and 1/57600 degree. No remainder is kept because this
            // is the last pair.
            location.append(('0'.code.toDouble() + floor(lngField * 28800.0)).toInt().toChar())
            location.append(('0'.code.toDouble() + floor(latField * 57600.0)).toInt().toChar())
        }

        return location.toString()
    }

    /**
     * Convert lat/lng to Maidenhead locator (convenience method)
     */
    fun encodeLatLng(ll: LatLng2, precision: Int): String {
        return encode(ll.latitude, ll.longitude, precision)
    }

    /**
     * Convert Maidenhead locator to lat/lng
     * Returns the center point of the grid square
     * @param locator Maidenhead locator string (4, 6, 8, 10, or 12 characters)
     * @return LatLng at the center of the grid square
     */
    fun decode(locator: String): LatLng2 {
        // Every branch returns the center of the cell given by the last pair, by adding half of
        // that cell, the "+ 0.5". Earlier pairs use "+ 0.0" so they mark only the lower-left
        // corner.
        var lat: Double
        var lng: Double

        // Square (4 characters)
        if (locator.matches(FIELD_PATTERN)) {
            // Example: "JJ00" gives lng 9*20 + 0.5*2 - 180 = 1.0 and lat 9*10 + 0.5 - 90 = 0.5.
            lng = (locator[0] - 'A') * 20.0 + (locator[2] - '0' + 0.5) * 2 - 180.0
            lat = (locator[1] - 'A') * 10.0 + (locator[3] - '0' + 0.5) - 90.0
            return LatLng2.create(lat, lng)
        }
        // Subsquare (6 characters)
        else if (locator.matches(SQUARE_PATTERN)) {
            // This branch matches 6-character input: field, square and subsquare.
            lng = (locator[0] - 'A') * 20.0 + (locator[2] - '0') * 2 +
                (locator[4] - 'A' + 0.5) / 12.0 - 180.0
            lat = (locator[1] - 'A') * 10.0 + (locator[3] - '0') +
                (locator[5] - 'A' + 0.5) / 24.0 - 90.0
            return LatLng2.create(lat, lng)
        }
        // Extended square (8 characters)
        else if (locator.matches(SUBSQUARE_PATTERN)) {
            // This branch matches 8-character input.
            lng = (locator[0] - 'A') * 20.0 + (locator[2] - '0') * 2 +
                (locator[4] - 'A' + 0.0) / 12.0 + (locator[6] - '0' + 0.5) / 120.0 - 180.0
            lat = (locator[1] - 'A') * 10.0 + (locator[3] - '0') +
                (locator[5] - 'A' + 0.0) / 24.0 + (locator[7] - '0' + 0.5) / 240.0 - 90.0
            return LatLng2.create(lat, lng)
        }

        // Extended subsquare (10 characters)
        else if (locator.matches(EXTENDED_SQUARE_PATTERN)) {
            lng = (locator[0] - 'A') * 20.0 + (locator[2] - '0') * 2 +
                    (locator[4] - 'A' + 0.0) / 12.0 +
                    (locator[6] - '0' + 0.0) / 120.0 +
                    (locator[8] - 'A' + 0.5) / 2880.0 - 180.0
            lat = (locator[1] - 'A') * 10.0 + (locator[3] - '0') +
                    (locator[5] - 'A' + 0.0) / 24.0 +
                    (locator[7] - '0' + 0.0) / 240.0 +
                    (locator[9] - 'A' + 0.5) / 5760.0 - 90.0
            return LatLng2.create(lat, lng)
        }
        // Sub-extended subsquare (12 characters)
        else if (locator.matches(EXTENDED_SUBSQUARE_PATTERN)) {
            lng = (locator[0] - 'A') * 20.0 + (locator[2] - '0') * 2 +
                    (locator[4] - 'A' + 0.0) / 12.0 +
                    (locator[6] - '0' + 0.0) / 120.0 +
                    (locator[8] - 'A' + 0.0) / 2880.0 +
                    (locator[10] - '0' + 0.5) / 28800.0 - 180.0
            lat = (locator[1] - 'A') * 10.0 + (locator[3] - '0') +
                    (locator[5] - 'A' + 0.0) / 24.0 +
                    (locator[7] - '0' + 0.0) / 240.0 +
                    (locator[9] - 'A' + 0.0) / 5760.0 +
                    (locator[11] - '0' + 0.5) / 57600.0 - 90.0
            return LatLng2.create(lat, lng)
        } else {
            // Input that matches none of the patterns throws, including lowercase letters and odd
            // lengths such as 2 characters.
            throw IllegalArgumentException("Invalid locator format")
        }
    }
}

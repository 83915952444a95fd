/*
 * Turns typed length strings such as "5 6 ft", "1 1/2 in" or "1,5 km" into millimetres.
 * parseLength maps a unit suffix to a millimetre factor, strips the suffix and multiplies the
 * factor by what parseFeetAndInches reads from the rest. parseDistance and parseAltitude only
 * choose the factor used when no unit is given. hasLengthUnit matches the same suffixes but parses
 * strictly, so a bad number throws instead of giving 0.0.
 */
package app.camera

import com.solriza.photo.StringUtils
import java.util.Locale

object AltitudeModes {

    /**
     * Init runs after these initializers and overwrites the fill values with millimetres per mile,
     * yard, foot and inch, and per kilometre, metre, centimetre and millimetre.
     */
    private val IMPERIAL_FACTORS = DoubleArray(4) { 25.4 }
    private val METRIC_FACTORS = DoubleArray(4) { 1.0 }

    private fun parseFeetAndInches(s: String): Double {
        val spaceIndex = s.indexOf(' ')
        val slashIndex = s.indexOf('/')
        val otherAltFactor: Double
        if (slashIndex != -1) {
            val intPart = if (spaceIndex != -1) s.substring(0, spaceIndex) else ""
            val numerator = s.substring(spaceIndex + 1, slashIndex)
            val denominator = s.substring(slashIndex + 1)
            otherAltFactor = (if (intPart.isNotEmpty()) parseNumber(intPart) else 0.0) +
                numerator.toDouble() / denominator.toDouble()
        } else {
            val feetPart = if (spaceIndex != -1) s.substring(0, spaceIndex) else ""
            val inchesPart = s.substring(spaceIndex + 1)
            otherAltFactor = (if (feetPart.isNotEmpty()) parseNumber(feetPart) else 0.0) +
                parseNumber(inchesPart) / if (spaceIndex != -1) 12.0 else 1.0
        }
        return otherAltFactor
    }

    private fun parseFeetAndInchesExact(s: String): Double {
        val spaceIndex = s.indexOf(' ')
        val slashIndex = s.indexOf('/')
        if (slashIndex != -1) {
            val intPart = if (spaceIndex != -1) s.substring(0, spaceIndex) else ""
            val numerator = s.substring(spaceIndex + 1, slashIndex)
            val denominator = s.substring(slashIndex + 1)
            return (if (intPart.isNotEmpty()) intPart.toDouble() else 0.0) +
                numerator.toDouble() / denominator.toDouble()
        } else {
            val feetPart = if (spaceIndex != -1) s.substring(0, spaceIndex) else ""
            val inchesPart = s.substring(spaceIndex + 1)
            return (if (feetPart.isNotEmpty()) feetPart.toDouble() else 0.0) +
                inchesPart.toDouble() / if (spaceIndex != -1) 12.0 else 1.0
        }
    }

    fun parseDistance(s: String?): Double {
        // Unitless input counts as feet (304.8 mm) when StringUtils.getMetric() is true and as
        // metres otherwise.
        return parseLength(s, if (StringUtils.getMetric()) 304.8 else 1000.0)
    }

    fun parseAltitude(s: String?): Double {
        return parseLength(s, 1000.0)
    }

    fun parseLength(message: String?, defaultFactor: Double): Double {
        if (message == null) return 0.0
        val trimmed = message.trim().lowercase(Locale.ROOT)
        if (trimmed.isEmpty()) return 0.0

        // Longer suffixes that share an ending with shorter ones come first ("mm", "cm", "km"
        // before "m") because when takes the first match; for example "2 km" gives 1,000,000 × 2 =
        // 2,000,000 mm.
        val unitPair = when {
            trimmed.endsWith("mm")    -> 1.0 to "mm"
            trimmed.endsWith("cm")    -> 10.0 to "cm"
            trimmed.endsWith("km")    -> 1_000_000.0 to "km"
            trimmed.endsWith("m")     -> 1000.0 to "m"
            trimmed.endsWith("meter") -> 1000.0 to "meter"
            trimmed.endsWith("meters")-> 1000.0 to "meters"
            trimmed.endsWith("in")    -> 25.4 to "in"
            trimmed.endsWith("in.")   -> 25.4 to "in."
            trimmed.endsWith("inch")  -> 25.4 to "inch"
            trimmed.endsWith("inches")-> 25.4 to "inches"
            trimmed.endsWith("\"")    -> 25.4 to "\""
            trimmed.endsWith("ft")    -> 304.79999999999995 to "ft"
            trimmed.endsWith("ft.")   -> 304.79999999999995 to "ft."
            trimmed.endsWith("foot")  -> 304.79999999999995 to "foot"
            trimmed.endsWith("feet")  -> 304.79999999999995 to "feet"
            trimmed.endsWith("'")     -> 304.79999999999995 to "'"
            else                      -> defaultFactor to ""
        }

        val factor = unitPair.first
        val unitSuffix = unitPair.second
        // Removes the matched suffix, so "5 6 ft" leaves "5 6", which becomes 5.5 × 304.8 ≈ 1676.4
        // mm.
        val numericPart = trimmed.substring(0, trimmed.length - unitSuffix.length).trim()
        // Any exception from parsing, such as a non-numeric numerator, yields 0.0, the same as
        // null or blank input.
        try {
            return factor * parseFeetAndInches(numericPart)
        } catch (ignored: Exception) {
            return 0.0
        }
    }

    fun hasLengthUnit(message: String?): Boolean {
        if (message == null) return false
        val trimmed = message.trim().lowercase(Locale.ROOT)
        val unitSuffix = when {
            trimmed.endsWith("mm")     -> "mm"
            trimmed.endsWith("cm")     -> "cm"
            trimmed.endsWith("km")     -> "km"
            trimmed.endsWith("m")      -> "m"
            trimmed.endsWith("meter")  -> "meter"
            trimmed.endsWith("meters") -> "meters"
            trimmed.endsWith("in")     -> "in"
            trimmed.endsWith("in.")    -> "in."
            trimmed.endsWith("inch")   -> "inch"
            trimmed.endsWith("inches") -> "inches"
            trimmed.endsWith("\"")     -> "\""
            trimmed.endsWith("ft")     -> "ft"
            trimmed.endsWith("ft.")    -> "ft."
            trimmed.endsWith("foot")   -> "foot"
            trimmed.endsWith("feet")   -> "feet"
            trimmed.endsWith("'")      -> "'"
            else                       -> ""
        }
        val numericPart = trimmed.substring(0, trimmed.length - unitSuffix.length).trim()
        // The parsed value is discarded; the call only matters for the NumberFormatException it
        // throws on a malformed or empty number, as with a bare "m".
        parseFeetAndInchesExact(numericPart)
        return unitSuffix.isNotEmpty()
    }

    fun parseNumber(string: String?): Double {
        if (string == null) return 0.0
        // Removes all whitespace and turns commas into decimal points, so "1 000,5" parses as
        // 1000.5; anything still unparseable returns 0.0.
        val cleaned = string.replace("\\s".toRegex(), "").replace(",", ".")
        try {
            return cleaned.toDouble()
        } catch (ignored: NumberFormatException) {
            return 0.0
        }
    }

    init {
        IMPERIAL_FACTORS[0] = 1_609_344.0
        IMPERIAL_FACTORS[1] = 914.4
        IMPERIAL_FACTORS[2] = 304.79999999999995
        IMPERIAL_FACTORS[3] = 25.4
        METRIC_FACTORS[0] = 1_000.0 * 1_000.0
        METRIC_FACTORS[1] = 1000.0
        METRIC_FACTORS[2] = 10.0
        METRIC_FACTORS[3] = 1.0
    }
}

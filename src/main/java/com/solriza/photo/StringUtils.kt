package com.solriza.photo

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import app.geo.Angles
import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator
import app.util.StringFormatter
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Shared formatting helpers; every cached NumberFormat uses Locale.ENGLISH, so output always uses
 * '.' as the decimal separator whatever the device locale.
 */
object StringUtils {
    private var mode = 0
    /**
     * Starts true for US, LR and MM locales; despite the name, true selects the feet/miles/inch
     * branches below.
     */
    @get:JvmName("metricValue")
    @set:JvmName("metricValueSet")
    var metric = isUsLocale()
    /**
     * Each thread gets its own NumberFormat instance because NumberFormat is not thread-safe;
     * clearFormats drops only the calling thread's copies.
     */
    private val zeroOneDigitFormat = ThreadLocal<NumberFormat>()
    private val spareFormatE = ThreadLocal<NumberFormat>()
    private val wholeNumberFormat = ThreadLocal<NumberFormat>()
    private val oneDigitFormat = ThreadLocal<NumberFormat>()
    private val twoDigitFormat = ThreadLocal<NumberFormat>()
    private val threeDigitFormat = ThreadLocal<NumberFormat>()
    private val fourDigitFormat = ThreadLocal<NumberFormat>()
    private val fiveDigitFormat = ThreadLocal<NumberFormat>()
    private val sixDigitFormat = ThreadLocal<NumberFormat>()
    private val plainFormat = ThreadLocal<NumberFormat>()
    private val spareFormatN = ThreadLocal<NumberFormat>()
    private val spareFormatO = ThreadLocal<NumberFormat>()
    var defaultPrecision = 1

    fun roundToInt(d1: Double): Int = if (d1.isNaN()) 0 else d1.roundToInt()

    fun getPlainFormat(): NumberFormat = getCachedFormat(plainFormat, Locale.ENGLISH, -1, -1, false)

    fun getThreeDigitFormat(): NumberFormat = getCachedFormat(threeDigitFormat, Locale.ENGLISH, 3, 3, false)

    fun getTwoDigitFormat(): NumberFormat = getCachedFormat(twoDigitFormat, Locale.ENGLISH, 2, 2, false)

    fun getOneDigitFormat(): NumberFormat = getCachedFormat(oneDigitFormat, Locale.ENGLISH, 1, 1, false)

    fun getWholeNumberFormat(): NumberFormat = getCachedFormat(wholeNumberFormat, Locale.ENGLISH, 0, 0, false)

    fun getFourDigitFormat(): NumberFormat = getCachedFormat(fourDigitFormat, Locale.ENGLISH, 4, 4, false)

    fun getFiveDigitFormat(): NumberFormat = getCachedFormat(fiveDigitFormat, Locale.ENGLISH, 5, 5, false)

    fun getSixDigitFormat(): NumberFormat = getCachedFormat(sixDigitFormat, Locale.ENGLISH, 6, 6, false)

    fun setMode_(i: Int) {
        mode = i
    }

    val mode_: Int
        get() = mode

    fun getMetric(): Boolean = metric

    fun isImperial(): Boolean = metric

    fun useImperial(): Boolean = metric

    fun setMetric(z: Boolean) {
        metric = z
    }

    fun setDefaultPrecision_(i: Int) {
        defaultPrecision = i
    }

    val defaultPrecision_: Int
        get() = defaultPrecision

    fun getZeroOneDigitFormat(): NumberFormat = getCachedFormat(zeroOneDigitFormat, Locale.ENGLISH, 0, 1, false)

    /**
     * Removes only the current thread's cached formats, so the next getter call rebuilds them with
     * the current settings.
     */
    fun clearFormats() {
        zeroOneDigitFormat.remove()
        spareFormatE.remove()
        wholeNumberFormat.remove()
        oneDigitFormat.remove()
        twoDigitFormat.remove()
        threeDigitFormat.remove()
        fourDigitFormat.remove()
        fiveDigitFormat.remove()
        sixDigitFormat.remove()
        plainFormat.remove()
        spareFormatN.remove()
        spareFormatO.remove()
    }

    /**
     * Returns the sign plus the kept digits, dots and commas only when some other character was
     * dropped; returns null when nothing needed removing, e.g. "-12a3" gives "-123" but "123"
     * gives null.
     */
    fun stripNonNumeric(value: String): String? {
        var work = value
        var prefix = ""
        var error = false
        if (work.startsWith("-")) {
            prefix = "-"
            work = work.substring(1)
        }
        val sb = StringBuilder()
        for (i in 0 until work.length) {
            val ch = work[i]
            if ("0123456789.,".contains("" + ch)) {
                sb.append(ch)
            } else {
                error = true
            }
        }
        // A null return tells parseNumber that a retry would parse the same text again.
        return if (error) prefix + sb else null
    }

    /**
     * Maps a magnitude to a digit count: 30 gives 1, 50 gives 2, 200 gives 3, 500 gives 4, 2000
     * gives 5.
     */
    private fun scaleLevel(d1: Double): Int {
        return when {
            d1 > 1400.00 -> 5
            d1 > 400.00 -> 4
            d1 > 100.00 -> 3
            d1 > 40.00 -> 2
            else -> 1
        }
    }

    private fun entryToString(entry: Map.Entry<String, Int>): CharSequence {
        val key = entry.key
        val value = entry.value
        return "$key:$value"
    }

    /**
     * Input is metres per second; 1 knot is 0.514444 m/s, so 10 m/s gives about 19.4 kts at
     * precision 1.
     */
    fun formatSpeed(d1: Double): CharSequence = formatByPrecision(d1 / 0.514444, defaultPrecision).toString() + " kts"

    fun formatKmh(d1: Double): String = formatByPrecision(d1 * 3.6, 0).toString() + " km/h"

    fun formatSpeedMph_(d1: Double): String = formatByPrecision(d1 * 2.237, 0).toString() + " mph"

    fun formatSpeedMs(d1: Double): String = formatByPrecision(d1, 1).toString() + " m/s"

    /**
     * m/s times 196.85 is feet per minute, e.g. 1 m/s gives 197 ft/m.
     */
    fun formatVerticalSpeed(d1: Double): String = formatByPrecision(d1 * 196.85, 0).toString() + " ft/m"

    /**
     * When metric is true this returns ft/m, otherwise m/s.
     */
    fun formatSpeedAuto(d1: Double): CharSequence {
        return if (metric) formatVerticalSpeed(d1) else formatSpeedMs(d1)
    }

    /**
     * When metric is true this returns mph, otherwise km/h.
     */
    fun formatGroundSpeed(d1: Double): CharSequence {
        return if (metric) formatSpeedMph_(d1) else formatKmh(d1)
    }

    fun formatAngle(d1: Double, i: Int = defaultPrecision): CharSequence {
        return if (d1.isNaN()) {
            "--"
        } else {
            // Rounds first so the value and the small trailing digits agree, e.g. 12.345 at i=1
            // gives "12.3" with the last "3" shrunk.
            val result = formatByPrecision(roundToDigits(d1, i), i)
            concat(smallSuffix(result, i), "\u00b0")
        }
    }

    fun formatArcSeconds(d1: Double): CharSequence {
        return if (d1.isNaN()) {
            "--"
        } else {
            formatArcSecondsQuoted(d1 * 3600)
        }
    }

    fun formatTwoDecimals(d1: Double): CharSequence = formatFixed(d1, 2)

    fun formatArcSecondsQuoted(d1: Double): CharSequence {
        return concat(formatOneDecimal(d1), "\"")
    }

    /**
     * Picks the largest unit that keeps the value under 60: 0.01° is 36 seconds, 0.5° is 30
     * minutes, 2° stays in degrees.
     */
    fun formatArcDms(d1: Double, i: Int): CharSequence {
        return if (d1.isNaN()) {
            "--"
        } else {
            val d2 = 3600 * d1
            if (d2 < 60.0) {
                concat(smallSuffix(formatByPrecision(roundToDigits(d2, i), i), i), "\"")
            } else {
                val d3 = 60 * d1
                if (d3 < 60.0) {
                    concat(smallSuffix(formatByPrecision(roundToDigits(d3, i), i), i), "'")
                } else {
                    concat(smallSuffix(formatByPrecision(roundToDigits(d1, i), i), i), "\u00b0")
                }
            }
        }
    }

    fun formatSixDecimals(d1: Double): CharSequence {
        return formatFixed(d1, 6)
    }

    /**
     * Input is seconds; the hours field is dropped when zero, e.g. 3725 gives "T+01:02:05" and
     * -125 gives "T-02:05".
     */
    fun formatUtcOffset(i: Int): String {
        val hours = Math.abs(i) / 3600
        val minutes = abs(i) % 3600 / 60
        val seconds = abs(i) % 60
        val str = if (hours > 0) {
            String.format("T%s%02d:%02d:%02d", if (i >= 0) "+" else "-", hours, minutes, seconds)
        } else {
            String.format("T%s%02d:%02d", if (i >= 0) "+" else "-", minutes, seconds)
        }
        return str
    }

    fun formatPercentMode(d1: Double, z: Boolean): CharSequence {
        val d2 = d1 * 100
        var formatted = if (z) formatIntegerPlain(d2) else formatOneDecimal(d2)
        return concat(trimTrailingZeros(formatted), "%")
    }

    /**
     * Input is milliseconds; d3 is the number of seconds below which the value is shown from the
     * PanoramaCalculator label table rather than whole seconds.
     */
    fun formatDurationSpan(d1: Double, d3: Double = 3.5): CharSequence {
        if (d1 >= 8.64E7) {
            val days = (d1 / 86400000L).toInt()
            // Rounds the remainder to hours, so it can reach 24 but never 60; the 60 case below
            // only matters for minutes and seconds.
            val hours = ((d1 - days * 86400000L) / 3600000L).roundToLong().toInt()
            return when (hours) {
                0 -> joinWithSuperscript(formatIntegerValue(days.toDouble()), "d")
                60 -> joinWithSuperscript(formatIntegerValue((days + 1).toDouble()), "d")
                else -> concat(
                    joinWithSuperscript(formatIntegerValue(days.toDouble()), "d "),
                    joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h")
                )
            }
        } else if (d1 >= 3600000.0) {
            val hours = (d1 / 3600000L).toInt()
            // The remainder rounds to 60 when it is within half a minute of the next hour, e.g.
            // 7,170,000 ms gives minutes = 60, which is shown as "2h".
            val minutes = ((d1 - hours * 3600000L) / 60000L).roundToLong().toInt()
            return when (minutes) {
                0 -> joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h")
                60 -> joinWithSuperscript(formatIntegerValue((hours + 1).toDouble()), "h")
                else -> concat(
                    joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h "),
                    formatIntegerValue(minutes.toDouble()),
                    "'"
                )
            }
        } else if (d1 >= 60000.0) {
            val minutes = (d1 / 60000L).toInt()
            // As above: 119,600 ms gives seconds = 60, shown as "2'" instead of "1' 60\"".
            val seconds = ((d1 - minutes * 60000L) / 1000L).roundToLong().toInt()
            return when (seconds) {
                0 -> concat(formatIntegerValue(minutes.toDouble()), "'")
                60 -> "${minutes + 1}'"
                else -> concat(
                    formatIntegerValue(minutes.toDouble()),
                    "'", " ",
                    formatIntegerValue(seconds.toDouble()),
                    "\""
                )
            }
        } else if (d1 >= d3 * 1000.0) {
            // Whole seconds, e.g. 4,400 ms with the default d3 of 3.5 gives "4\"".
            val seconds = (d1 / 1000.0).roundToLong().toInt()
            return concat(formatIntegerValue(seconds.toDouble()), "\"")
        } else if (d1 > 0.0) {
            // Values between 0 and d3 seconds take the nearest preset label; an index outside the
            // table falls back to "0\"".
            val idx = PanoramaCalculator.nearestIndex(d1)
            val labels = PanoramaCalculator.labelTable()
            return if (idx in labels.indices) {
                trimTrailingZeros(labels[idx])
            } else {
                "0\""
            }
        } else {
            return "0\""
        }
    }

    /**
     * The sign is chosen from the rounded value so tiny magnitudes such as -0.04 at i=1 print
     * "0.0" rather than "-0.0".
     */
    fun formatSignedPlus(d1: Double, i: Int = defaultPrecision): CharSequence {
        if (d1.isNaN()) return "--"
        val value = roundToDigits(d1, i)
        return if (value > 0.0) {
            "+" + formatByPrecision(d1, i)
        } else if (value < 0.0) {
            "-" + formatByPrecision(abs(d1), i)
        } else {
            formatByPrecision(0.0, i)
        }
    }

    /**
     * Maps an angle to 0..100 percent via (cos+1)/2; the sign marks the first half (up to 180°)
     * versus the second. 90° gives 50%.
     */
    fun formatProbability(d1: Double): CharSequence {
        val cosPct = cosinePercent(d1)
        val signSym = signSymbol(d1 <= 180.0)
        // Any value that rounds to 100 is shown as a plain "100%" with no fraction.
        return if (roundToDigits(cosPct, defaultPrecision) == 100.0) {
            concat(formatPercent(1.0, 0), signSym)
        } else {
            concat(formatPercent(cosPct / 100.0, defaultPrecision), signSym)
        }
    }

    fun cosinePercent(d1: Double): Double {
        return (Math.cos(Angles.toRadians(d1)) + 1.0) * 100.0 / 2.0
    }

    fun formatSignedProbability(d1: Double): String {
        val cosPct = cosinePercent(d1)
        val sign = if (d1 <= 180.0) "+" else "-"
        return if (roundToDigits(cosPct, defaultPrecision) == 100.0) {
            sign + formatPercent(1.0, 0)
        } else {
            sign + formatPercent(cosPct / 100.0, defaultPrecision)
        }
    }

    fun signSymbol(z: Boolean): String {
        return if (z) "+" else "-"
    }

    /**
     * Returns NaN unchanged; infinities and values beyond the Long range saturate in roundToLong.
     */
    fun roundToDigits(d1: Double, i: Int): Double {
        val scale = Math.pow(10.0, i.toDouble())
        return if (!d1.isNaN()) (d1 * scale).roundToLong() / scale else d1
    }

    fun roundToOneDecimal(d1: Double): Double {
        return if (!d1.isNaN()) (d1 * 10).roundToLong() / 10.0 else d1
    }

    fun roundToTwoDecimals(d1: Double): Double {
        return if (!d1.isNaN()) (d1 * 100).roundToLong() / 100.0 else d1
    }

    fun roundToMicro(d1: Double): Double {
        return if (!d1.isNaN()) (d1 * 1000000).roundToLong() / 1E6 else d1
    }

    fun formatWithUnits(units: Array<String>, d1: Double): CharSequence {
        val parts = formatPartsAdaptive(units, d1)
        return joinWithSmallUnit(*parts)
    }

    fun formatPartsSmall(units: Array<String>, d1: Double): CharSequence {
        val parts = formatPartsPlain(units, d1)
        return joinWithSmallUnit(*parts)
    }

    fun formatPartsLarge(units: Array<String>, d1: Double): CharSequence {
        val parts = formatPartsInteger(units, d1)
        return joinWithSmallUnit(*parts)
    }

    /**
     * Input is in millimetres. When metric is true: miles, feet, or inches; otherwise: km, m, cm,
     * or mm. Units array must hold 7 entries in that order.
     */
    fun formatPartsAdaptive(units: Array<String>, d1: Double): Array<CharSequence> {
        if (d1.isInfinite()) {
            return arrayOf(formatInfinity(d1), "")
        }
        val abs = abs(d1)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        return if (metric) {
            // 609600.195072 mm is about 0.38 mi (2000 ft); below that the value is shown in feet.
            if (abs >= 609600.195072) {
                arrayOf(formatAdaptive(d1 / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatAdaptive(d1 / 304.8), units[1])
            } else {
                arrayOf(formatAdaptive(d1 / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatAdaptive(d1 / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatAdaptive(d1 / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatAdaptive(d1 / 10.0), units[5])
            } else {
                arrayOf(formatAdaptive(d1), units[6])
            }
        }
    }

    // Picks 0, 1 or 2 fraction digits depending on what the value needs
    fun formatAdaptive(d1: Double): CharSequence {
        val rounded = roundToTwoDecimals(d1)
        return if (abs(rounded) == 0.0) {
            formatIntegerPlain(abs(d1))
        } else if (abs(rounded) % 1 < 0.001) {
            formatIntegerPlain(d1)
        } else if (abs(rounded) * 10 % 1 < 0.01) {
            formatOneDecimal(d1)
        } else {
            formatTwoDecimals(d1)
        }
    }

    /**
     * Always two fixed decimals, in feet or metres, with no unit switching.
     */
    fun formatPartsDecimal(units: Array<String>, d1: Double): Array<CharSequence> {
        if (d1.isInfinite()) {
            return arrayOf(formatInfinity(d1), "")
        }
        return if (metric) {
            val parts = arrayOf(formatFixed(d1 / 304.8, 2), units[1])
            parts
        } else {
            val parts = arrayOf(formatFixed(d1 / 1000.0, 2), units[4])
            parts
        }
    }

    fun formatPartsPlain(units: Array<String>, d1: Double): Array<CharSequence> {
        if (d1.isInfinite()) {
            return arrayOf(formatInfinity(d1), "")
        }
        val abs = abs(d1)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        return if (metric) {
            if (abs >= 609600.195072) {
                arrayOf(formatDecimal(d1 / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatDecimal(d1 / 304.8), units[1])
            } else {
                arrayOf(formatDecimal(d1 / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatDecimal(d1 / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatDecimal(d1 / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatDecimal(d1 / 10.0), units[5])
            } else {
                arrayOf(formatDecimal(d1), units[6])
            }
        }
    }

    fun formatPartsInteger(units: Array<String>, d1: Double): Array<CharSequence> {
        if (d1.isInfinite()) {
            return arrayOf(formatInfinity(d1), "")
        }
        val abs = abs(d1)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        return if (metric) {
            if (abs >= 609600.195072) {
                arrayOf(formatIntegerPlain(d1 / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatIntegerPlain(d1 / 304.8), units[1])
            } else {
                arrayOf(formatIntegerPlain(d1 / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatIntegerPlain(d1 / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatIntegerPlain(d1 / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatIntegerPlain(d1 / 10.0), units[5])
            } else {
                arrayOf(formatIntegerPlain(d1), units[6])
            }
        }
    }

    fun formatAltitude(units: Array<String>, d1: Double): CharSequence {
        if (d1.isInfinite()) {
            return formatInfinity(d1)
        }
        return if (metric) {
            joinWithSmallUnit(formatDecimal(d1 / 304.8), units[1])
        } else {
            // The same millimetre input is shown in feet or in metres.
            joinWithSmallUnit(formatAdaptive(d1 / 1000.0), units[4])
        }
    }

    fun formatAltitudeInt(units: Array<String>, d1: Double): CharSequence {
        if (d1.isInfinite()) {
            return formatInfinity(d1)
        }
        return if (metric) {
            joinWithSmallUnit(formatByPrecision(d1 / 304.8, 0), units[1])
        } else {
            joinWithSmallUnit(formatByPrecision(d1 / 1000.0, 0), units[4])
        }
    }

    fun formatHeight(d1: Double): CharSequence {
        if (d1.isInfinite()) {
            return formatInfinity(d1)
        }
        return if (metric) {
            joinWithSmallUnit(formatAdaptive(d1 / 304.8), " ft")
        } else {
            joinWithSmallUnit(formatAdaptive(d1 / 1000.0), " m")
        }
    }

    fun formatDistanceLarge(units: Array<String>, d1: Double): CharSequence {
        if (d1.isInfinite()) {
            return formatInfinity(d1)
        }
        return if (metric) {
            joinWithSmallUnit(formatTwoDecimals(d1 / 1609344.0), units[0])
        } else {
            joinWithSmallUnit(formatTwoDecimals(d1 / 1000000.0), units[3])
        }
    }

    fun formatMaxUnits(units: Array<String>): CharSequence {
        // Large sample value, presumably used to measure the widest string a label needs.
        return formatWithUnits(units, 8.8888E7).toString()
    }

    fun formatMaxLongitude(): CharSequence {
        return formatAngleDigits(180.0, Math.max(1, defaultPrecision)).toString() + " "
    }

    fun formatDistanceUnits(units: Array<String>, d1: Double): CharSequence {
        if (d1.isInfinite()) {
            return formatInfinity(d1)
        }
        return if (metric) {
            joinWithSmallUnit(formatIntegerPlain(d1 / 1609344.0), units[0])
        } else {
            joinWithSmallUnit(formatIntegerPlain(d1 / 1000000.0), units[3])
        }
    }

    fun formatSampleSpeed(units: Array<String>): CharSequence {
        return formatAltitude(units, 8.88888E6).toString()
    }

    fun formatSampleTime(): CharSequence {
        return formatDurationSpan(3.5592E6, 1.0)
    }

    /**
     * Shrinks the fractional part, the dot included, rather than removing it; text without a dot
     * is returned unstyled.
     */
    fun trimTrailingZeros(s: CharSequence): CharSequence {
        val str = s.toString()
        val dot = str.lastIndexOf(".")
        return if (dot == -1) {
            SpannableString(s)
        } else {
            // e.g. "12.50" has its dot at 2, so the last 3 characters are drawn at 0.8 size.
            smallSuffix(s, s.length - dot)
        }
    }

    fun formatSampleLatitude(): CharSequence {
        return formatSignedDegrees(-88.88, Math.max(1, defaultPrecision)).toString() + "  "
    }

    fun formatSampleNegative(): CharSequence {
        return formatByPrecision(-9.999, 3).toString()
    }

    fun formatSampleProbability(): CharSequence {
        return formatProbability(99.0).toString() + " "
    }

    fun formatSampleFraction(): CharSequence {
        return formatPercent(0.9999, 1).toString() + " "
    }

    fun formatIntegerValue(d1: Double): CharSequence {
        return formatByPrecision(d1, 0)
    }

    fun formatLong(l: Long): CharSequence {
        return formatByPrecision(l.toDouble(), 0)
    }

    fun formatTwoDecimalsSmall(d1: Double): CharSequence {
        return trimTrailingZeros(formatByPrecision(d1, 2))
    }

    fun formatInfinity(d1: Double): CharSequence {
        return formatByPrecision(d1, 0)
    }

    fun formatAngleLimited(d1: Double, d2: Double): CharSequence {
        return formatAngle(d1, scaleLevel(d2))
    }

    fun longerString(context: Context, i: Int, i2: Int): CharSequence {
        val s1 = context.getString(i)
        val s2 = context.getString(i2)
        return if (s1.length > s2.length) s1 else s2
    }

    fun formatDegrees(d1: Double): CharSequence {
        return if (d1.isNaN()) "--" else concat(trimTrailingZeros(formatDecimal(roundToDigits(d1, 1))), "\u00b0")
    }

    fun formatSignedDegrees(d1: Double, i: Int = defaultPrecision): CharSequence {
        if (d1.isNaN()) return "--"
        val value = roundToDigits(d1, i)
        return if (value > 0.0) {
            concat(signSymbol(true), formatAngle(d1, i))
        } else if (value < 0.0) {
            concat(signSymbol(false), formatAngle(abs(d1), i))
        } else {
            formatAngle(0.0, i)
        }
    }

    fun formatWithLimit(d1: Double, d2: Double): CharSequence {
        return formatByPrecision(d1, scaleLevel(d2))
    }

    fun formatPrecision(d1: Double, i: Int = defaultPrecision): CharSequence {
        return formatByPrecision(d1, i)
    }

    fun formatAngleDigits(d1: Double, i: Int = defaultPrecision): CharSequence {
        return formatAngle(d1, i)
    }

    fun formatMillimeters(d1: Double): CharSequence {
        return if (d1.isNaN() || (d1 < 0.0)) {
            "--"
        } else {
            var suffix = " mm"
            // A "*" marks focal lengths given for a non-full-frame format.
            if (!ExposureCalculator.isFullFrame) {
                suffix += "*"
            }
            joinWithSmallUnit(trimTrailingZeros(formatDecimal(d1)), suffix)
        }
    }

    fun formatElapsed(d1: Double): CharSequence {
        return formatDurationSpan(d1, 1.0)
    }

    fun isUsLocale(): Boolean {
        val country = Locale.getDefault().country
        return if ("US" == country) {
            true
        } else if ("LR" != country) {
            "MM" == country
        } else {
            true
        }
    }

    fun formatAperture(d1: Double): CharSequence {
        // A negative i styles the first 2 characters, so "f/" is drawn smaller.
        return superscriptSuffix(
            concat("f/", if (d1 >= 10.0) formatIntegerPlain(d1) else formatOneDecimal(d1)),
            -2,
            false
        )
    }

    fun concat(vararg sequences: CharSequence?): CharSequence {
        val sb = StringBuilder()
        sequences.forEach { seq -> sb.append(seq) }
        return sb
    }

    fun joinNonEmpty(ss: Array<String>?): String {
        return if (ss == null || ss.size == 0) {
            ""
        } else {
            val list = ArrayList<CharSequence>()
            for (value in ss) {
                val cs = value as CharSequence
                if (cs.length > 0) list.add(cs)
            }
            if (list.isEmpty()) "" else list.joinToString("\n")
        }
    }

    fun joinNonEmpty(list: List<String>?): String {
        return if (list == null || list.isEmpty()) {
            ""
        } else {
            val nonEmpty = ArrayList<String>()
            for (value in list) {
                if (value.length > 0) nonEmpty.add(value)
            }
            if (nonEmpty.isEmpty()) "" else nonEmpty.joinToString("\n")
        }
    }

    /**
     * A positive i styles the last i characters, a negative i the first -i characters; i must not
     * exceed the length.
     */
    fun superscriptSuffix(s: CharSequence, i: Int, z: Boolean): CharSequence {
        val spannable = SpannableString(s)
        if (i > 0) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - i, spannable.length, 0)
            if (z) {
                spannable.setSpan(SuperscriptSpan(), spannable.length - i, spannable.length, 0)
            }
        } else {
            spannable.setSpan(RelativeSizeSpan(0.8f), 0, -i, 0)
            if (z) {
                spannable.setSpan(SuperscriptSpan(), 0, -i, 0)
            }
        }
        return spannable
    }

    /**
     * Shrinks only the last argument; it must be non-empty as a vararg or last.length is out of
     * range if empty array.
     */
    fun joinWithSmallUnit(vararg s: CharSequence?): CharSequence {
        val spannable = SpannableString(concat(*s))
        val last = s[s.size - 1]
        if (last != null) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - last.length, spannable.length, 0)
        }
        return spannable
    }

    fun joinWithSuperscript(vararg s: CharSequence?): CharSequence {
        val spannable = SpannableString(concat(*s))
        val size = s.size
        val len = spannable.length
        val last = s[size - 1] ?: return spannable
        spannable.setSpan(RelativeSizeSpan(0.6f), len - last.length, len, 0)
        spannable.setSpan(SuperscriptSpan(), len - last.length, len, 0)
        return spannable
    }

    fun smallText(s: CharSequence): CharSequence {
        val spannable = SpannableString(s)
        spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)
        return spannable
    }

    /**
     * Shrinks the last i characters only when the text is longer than i, so a bare fraction is
     * never fully shrunk.
     */
    fun smallSuffix(s: CharSequence, i: Int): CharSequence {
        val spannable = SpannableString(s)
        if (spannable.length > i) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - i, spannable.length, 0)
        }
        return spannable
    }

    fun colorSpan(s: CharSequence, coloredPart: String, color: Int): CharSequence {
        val spannable = SpannableString(s)
        val start = s.indexOf(coloredPart)
        if (start != -1) {
            val end = start + coloredPart.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Colours only the first occurrence of each key.
     */
    fun colorSpans(s: CharSequence, colors: Map<String, Number>): CharSequence {
        val spannable = SpannableString(s)
        for (entry in colors.entries) {
            val start = s.indexOf(entry.key)
            if (start != -1) {
                val end = start + entry.key.length
                spannable.setSpan(ForegroundColorSpan(entry.value.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun relativeSize(s: CharSequence, size: Float): CharSequence {
        val spannable = SpannableString(s)
        spannable.setSpan(RelativeSizeSpan(size), 0, spannable.length, 0)
        return spannable
    }

    fun longerLabel(context: Context, i1: Int, i2: Int, z: Boolean): CharSequence {
        val s1 = context.getString(i1) + (if (z) {
            "(" + formatByPrecision(10.9, 1) + ")"
        } else {
            " "
        })
        val s2 = context.getString(i2) + " "
        return if (s1.length > s2.length) s1 else s2
    }

    fun formatPair(context: Context, i1: Int, i2: Int): CharSequence {
        return context.getString(i1) + "/" + context.getString(i2)
    }

    fun highlightSuffix(s: String, keep: CharSequence): CharSequence {
        var result: CharSequence = SpannableString(s)
        // When s starts with keep, the added tail is shrunk; when it ends with keep, the added
        // head is.
        if (s.startsWith(keep.toString())) {
            result = superscriptSuffix(result, s.length - keep.length, false)
        } else if (s.endsWith(keep.toString())) {
            result = superscriptSuffix(result, -(s.length - keep.length), false)
        }
        return result
    }

    /**
     * NaN clamps to the lower bound f2; f2 is expected not to exceed f3.
     */
    fun clampFloat(f: Float, f2: Float, f3: Float): Float {
        return if (f.isNaN()) {
            f2
        } else {
            when {
                f < f2 -> f2
                f > f3 -> f3
                else -> f
            }
        }
    }

    /**
     * The format is "name:count;name:count"; returns the first name, or null when the first part
     * is not a single key:value pair.
     */
    fun parseFirstPair(s: String): String? {
        var first: String? = null
        val parts = s.split(";").toTypedArray()
        if (parts.isNotEmpty()) {
            val kv = Regex(":").split(parts[0], 0)
            if (kv.size == 2) {
                first = kv[0]
            }
        }
        return first
    }

    /**
     * Adds one to the count for name, or appends name:1; malformed parts are dropped, and a
     * non-numeric count throws NumberFormatException.
     */
    fun incrementCounter(s: String?, name: String): String {
        if (s == null) return "$name:1"
        val parts = s.split(";").toTypedArray()
        val map = HashMap<String, Int>()
        var found = false
        for (part in parts) {
            val kv = Regex(":").split(part, 0)
            if (kv.size == 2) {
                val key = kv[0]
                var value = Integer.parseInt(kv[1])
                if (key == name) {
                    value += 1
                    found = true
                }
                map.put(key, value)
            }
        }
        if (!found) {
            map.put(name, 1)
        }
        // The result is rewritten in descending count order, so the most used name comes first.
        return joinEntries(map)
    }

    private fun getCachedFormat(local: ThreadLocal<NumberFormat>, locale: Locale?, i: Int, i2: Int, z: Boolean): NumberFormat {
        var format: NumberFormat? = local.get()
        if (format == null) {
            // A null locale falls back to the device default locale.
            format = locale?.let { NumberFormat.getNumberInstance(it) } ?: NumberFormat.getNumberInstance()
            // A negative digit count leaves the locale default, which is how the plain format
            // keeps its defaults.
            if (i2 >= 0) {
                format.maximumFractionDigits = i2
            }
            if (i >= 0) {
                format.minimumFractionDigits = i
            }
            // Grouping is off for every cached format, so 12345 prints "12345".
            format.isGroupingUsed = z
            local.set(format)
        }
        // Settings apply only on first creation per thread; later calls return the cached instance
        // unchanged.
        return format!!
    }

    fun formatDecimal(d1: Double): CharSequence {
        return getZeroOneDigitFormat().format(d1) as CharSequence
    }

    fun formatFixed(d1: Double, i: Int): CharSequence {
        var value = d1
        value = roundToDigits(value, i)

        // Formats the magnitude and adds the sign separately, so the shrunk suffix covers only the
        // fraction digits.
        return if (value >= 0.0) {
            smallSuffix(formatByPrecision(value, i), i)
        } else {
            smallSuffix(signSymbol(false) + formatByPrecision(abs(value), i), i)
        }
    }

    fun formatIndex(i: Int): CharSequence = formatIntegerValue(i.toDouble())

    fun formatPlain(d1: Double): CharSequence {
        return formatDecimal(d1)
    }

    fun formatIntegerPlain(d1: Double): CharSequence {
        return formatByPrecision(d1, 0)
    }

    fun formatOneDecimal(d1: Double): CharSequence {
        return formatFixed(d1, 1)
    }

    fun formatThreeDecimals(d1: Double): CharSequence {
        return formatFixed(d1, 3)
    }

    fun formatFourDecimals(d1: Double): CharSequence {
        return formatFixed(d1, 4)
    }

    fun formatPercent(d1: Double, i: Int = defaultPrecision): CharSequence {
        val value = d1 * 100
        val percentVal = trimTrailingZeros(formatByPrecision(value, i))
        return concat(percentVal, "%")
    }

    fun formatWithUnit(d1: Double, unit: String): CharSequence {
        if (d1.isNaN()) {
            return "--"
        }
        return concat(formatIntegerValue(d1), unit)
    }

    fun extensionOf(name: String): String {
        val ext = name.lastIndexOf(".")
        return if (ext != -1) name.substring(ext) else ""
    }

    fun stripMillis(input: String): String {
        return Regex("\\.\\d{3}$").replace(input, "")
    }

    fun capitalize(value: String): String {
        // Throws on an empty string.
        val first = value.toCharArray()[0].uppercaseChar()
        val rest = value.substring(1)
        return first.toString() + rest
    }

    fun equalObjects(o1: Any?, o2: Any?): Boolean {
        return o1 == o2
    }

    fun equalStrings(s1: String?, s2: String?): Boolean {
        return s1 == s2
    }

    fun mergeRange(start: CharSequence, end: CharSequence, separator: CharSequence): CharSequence {
        var start = start
        var end = end
        if (start.length > 0 && end.length > 0) {

            // Drop the leading non-digit part that end shares with start
            if (!start[0].isDigit()) {
                var i = 0
                while (i < start.length) {
                    if (i < end.length) {
                        val ch = start[i]
                        if (ch.isDigit()) {
                            break
                        }
                        if (ch != end[i]) {
                            if (!ch.isDigit()) {
                                i = 0
                            }
                            break
                        }
                    }
                    i += 1
                }
                end = end.subSequence(i, end.length)
            }

            // Drop the trailing non-digit part that start shares with end
            if (!start[start.length - 1].isDigit()) {
                var i = 0
                while (i < start.length) {
                    if (i < end.length) {
                        val x = start[start.length - 1 - i]
                        if (x.isDigit()) {
                            break
                        }
                        if (x != end[end.length - 1 - i]) {
                            if (!x.isDigit()) {
                                i = 0
                            }
                            break
                        }
                    }
                    i += 1
                }
                start = start.subSequence(0, start.length - i)
            }
        }
        return concat(start, separator, end)
    }

    fun findRepeatPrefix(input: String): String {
        // Strings shorter than 15 are returned unchanged.
        if (input.length < 15) return input
        val halfLen = input.length / 2
        for (i in 1..halfLen) {
            val pattern = input.substring(0, i)
            val next = i + i
            // Compares against the text shifted one character past pattern, so a single separator
            // between repeats is allowed.
            if (next < input.length && input.substring(i + 1, next + 1) == pattern) {
                return pattern
            }
        }
        return input
    }

    fun formatBytes(l: Long): String {
        // Zero and negative sizes give "0" with no unit.
        if (l <= 0L) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Levels are base 1024 capped at TB, e.g. 1,572,864 gives 1 MB level and "1.5 MB".
        val digitGroups = Math.min(4, (Math.log10(l.toDouble()) / Math.log10(1024.0)).toInt())
        val numStr = formatDecimal(l / Math.pow(1024.0, digitGroups.toDouble())).toString()
        val unit = units[digitGroups]
        return "$numStr $unit"
    }

    fun formatPartsArea(units: Array<String>, d1: Double): CharSequence {
        val parts = formatAreaUnits(units, d1)
        return joinWithSmallUnit(*parts)
    }

    fun formatAreaUnits(units: Array<String>, d1: Double): Array<CharSequence> {
        if (d1.isNaN()) {
            return arrayOf(formatPlainNumber(d1), "")
        }
        if (d1.isInfinite()) {
            return arrayOf(formatInfinity(d1), "")
        }
        // Negative areas give "--". Input is mm²; the divisors are mi², ft², in², km², m², cm².
        if (d1 < 0.0) {
            return arrayOf("--", "")
        }
        val abs = Math.abs(d1)
        return if (metric) {
            if (abs >= 3.7161239783182045E10) {
                arrayOf(
                    formatAdaptive(d1 / 2.589988110336E12),
                    units[0] + "\u00b2"
                )
            } else if (abs >= 9290.304) {
                arrayOf(formatAdaptive(d1 / 92903.04000000001), units[1] + "\u00b2")
            } else {
                arrayOf(formatAdaptive(d1 / 645.16), units[2] + "\u00b2")
            }
        } else {
            if (abs >= 1E11) {
                arrayOf(formatAdaptive(d1 / 1E12), units[3] + "\u00b2")
            } else if (abs >= 100000.0) {
                arrayOf(formatAdaptive(d1 / 1E6), units[4] + "\u00b2")
            } else if (abs >= 100.0) {
                arrayOf(formatAdaptive(d1 / 100.0), units[5] + "\u00b2")
            } else {
                arrayOf(formatAdaptive(d1), units[6] + "\u00b2")
            }
        }
    }

    fun formatHours(d1: Double, i: Int = 2): String {
        // Hours outside 0..24 give an empty string.
        if (!(0.0 <= d1 && d1 <= 24.0)) {
            return ""
        }
        var hours = Math.floor(d1).toInt()
        val minutesExact = (d1 - hours) * 60.0
        var minutes = Math.floor(minutesExact).toInt()
        var seconds = (minutesExact - minutes) * 60.0
        // Seconds that would print as 60 carry into the minute, and into the hour, wrapping 24 to
        // 0.
        if (seconds < 60.0 - 0.5 / Math.pow(10.0, i.toDouble())) {
            return String.format("%02d:%02d:%02.${i}f", hours, minutes, seconds)
        } else if (minutes == 59) {
            if (++hours == 24) {
                hours = 0
            }
            return String.format("%02d:00:%02.${i}f", hours, 0.0)
        } else {
            return String.format("%02d:%02d:%02.${i}f", hours, minutes + 1, 0.0)
        }
    }

    fun formatLatitude(d1: Double, i: Int = 1): String {
        if (!(-90.0 <= d1 && d1 <= 90.0)) {
            return ""
        } else {
            val sign = if (d1 < 0) "-" else "+"
            var degrees = Math.floor(abs(d1)).toInt()
            val minutesExact = (abs(d1) - degrees) * 60.0
            var minutes = Math.floor(minutesExact).toInt()
            var seconds = (minutesExact - minutes) * 60.0
            if (seconds < 59.99999) {
                return String.format("%s%02d:%02d:%0" + (if (i > 0) i + 3 else 2) + "." + i + "f", sign, degrees, minutes, seconds)
            } else if (minutes == 59) {
                // Carrying past 90 degrees clamps to ±90.
                if (++degrees > 90) {
                    return if (d1 > 0) "+90:00:00.0" else "-90:00:00.0"
                } else {
                    return String.format("%s%02d:00:00.%0${i}d", sign, degrees, 0)
                }
            } else {
                return String.format("%s%02d:%02d:00.%0${i}d", sign, degrees, minutes + 1, 0)
            }
        }
    }

    fun formatPlainNumber(d1: Double): CharSequence {
        return formatByPrecision(d1, 0)
    }

    fun isValidEmail(s: String?): Boolean {
        if (s != null && s.contains("@")) {
            // Matched case-insensitively against the whole string.
            val pattern = "[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?"
            return Regex(pattern, RegexOption.IGNORE_CASE).matches(s)
        }
        return false
    }

    fun isBlockedDomain(email: String): Boolean {
        return (email.contains("163.com163.com") ||
                email.contains("qq.comqq.com") ||
                email.contains("21cn.com21cn.com") ||
                email.contains("aliyun.comaliyun.com") ||
                email.endsWith("con") ||
                email.contains(" "))
    }

    fun stripExtension(name: String): String {
        val ext = name.lastIndexOf(".")
        return if (ext != -1) name.substring(0, ext) else name
    }

    fun splitLinesTrimmed(s: String?): Array<String> {
        if (s != null) {
            // Trims first, so only inner blank lines remain.
            return s.trim().split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        return emptyArray()
    }

    fun splitNonEmptyLines(s: String?): MutableList<String> {
        val list = ArrayList<String>()
        if (s != null) {
            val trimmed = s.trim()
            for (line in Regex("\n").split(trimmed, 0)) {
                if (line.length > 0) {
                    list.add(line)
                }
            }
        }
        return list
    }

    fun extractErrorReason(html: String): String {
        // Uses the second <h3> block; <br><br> becomes a newline and is then collapsed by the
        // whitespace pass.
        val list = Regex("<h3>(.*?)</h3>", RegexOption.DOT_MATCHES_ALL).findAll(html).toList()
        return if (list.size > 1) {
            val withBreaks = list[1].groupValues[1].replace("<br><br>", "\n")
            val withoutTags = Regex("<.*?>").replace(withBreaks, "")
            Regex("\\s+").replace(withoutTags, " ").trim()
        } else {
            "Unable to extract error reason"
        }
    }

    /**
     * Never throws: null, unparsable text and a null parse give 0.0; the first retry strips
     * characters other than digits, '.' and ','.
     */
    fun parseNumber(s: String?): Number {
        val zero: Number = java.lang.Double.valueOf(0.0)
        if (s == null) return zero
        val result: Number? = try {
            getPlainFormat().parse(s)
        } catch (e: ParseException) {
            val stripped = stripNonNumeric(s)
            if (stripped != null) {
                try {
                    getPlainFormat().parse(stripped)
                } catch (e2: ParseException) {
                    zero
                }
            } else {
                zero
            }
        }
        return result ?: zero
    }

    fun parseLong(s: String?): Long {
        return parseNumber(s).toLong()
    }

    @Throws(ParseException::class)
    fun parseNumberStrict(s: String): Number {
        return getPlainFormat().parse(s)
    }

    fun parseDouble(s: String?): Double {
        return parseNumber(s).toDouble()
    }

    fun parseInt(s: String?): Int {
        return parseNumber(s).toInt()
    }

    /**
     * Precision values outside 0..6 fall back to one decimal.
     */
    fun formatByPrecision(d1: Double, i: Int = defaultPrecision): CharSequence {
        return when (i) {
            0 -> getWholeNumberFormat().format(d1)
            1 -> getOneDigitFormat().format(d1)
            2 -> getTwoDigitFormat().format(d1)
            3 -> getThreeDigitFormat().format(d1)
            4 -> getFourDigitFormat().format(d1)
            5 -> getFiveDigitFormat().format(d1)
            6 -> getSixDigitFormat().format(d1)
            else -> {
                getOneDigitFormat().format(d1)
            }
        }
    }

    fun parseIntArray(s: String?, sep: String): IntArray? {
        // Empty or null input gives null; sep is a regex and any non-integer part throws
        // NumberFormatException.
        if (s == null || s.length == 0) return null
        val regex = Regex(sep)
        val parts = regex.split(s, 0)
        val result = IntArray(parts.size)
        for (i in result.indices) {
            result[i] = Integer.parseInt(parts[i])
        }
        return result
    }

    fun joinInts(ist: IntArray?, s: String): String {
        val sb = StringBuilder()
        if (ist != null) {
            for (i in ist.indices) {
                sb.append(ist[i])
                if (i != ist.size - 1) {
                    sb.append(s)
                }
            }
        }
        return sb.toString()
    }

    private fun joinEntries(map: Map<String, Int>): String {
        val sortedEntries = map.entries.sortedWith(EntryValueComparator()).toList()
        return sortedEntries.joinToString(";") { entryToString(it) }
    }

    fun padLeft(s: String, len: Int): String {
        val missing = (len - s.length).coerceAtLeast(0)
        return "0".repeat(missing) + s
    }

    fun formatNumber(value: Number): String {
        return getPlainFormat().format(value).toString()
    }

    fun formatPadded(value: Long, width: Int = 2): String {
        return padLeft(value.toString(), width)
    }

    fun joinDoubles(ds: DoubleArray?, s: String): String {
        val sb = StringBuilder()
        if (ds != null) {
            for (i in ds.indices) {
                sb.append(ds[i])
                if (i != ds.size - 1) {
                    sb.append(s)
                }
            }
        }
        return sb.toString()
    }

    // ---- the names the screens call for the formats above ----

    @JvmStatic
    fun join(pattern: CharSequence?, vararg args: Any?): String = StringFormatter.format(pattern, *args)

    fun joinNonEmptyList(list: List<String>?): String = joinNonEmpty(list)

    fun splitTags(s: String?): MutableList<String> = splitNonEmptyLines(s)

    fun joinTags(tags: List<String>?): String = joinNonEmpty(tags)

    /** "Cloud cover" gives "cloud_cover", the form of a resource name. */
    fun toResourceKey(s: String): String = s.trim().lowercase(Locale.ENGLISH).replace(Regex("[^a-z0-9]+"), "_")

    fun round(d1: Double, i: Int): Double = roundToDigits(d1, i)

    fun roundToPrecision(d1: Double): Double = roundToDigits(d1, defaultPrecision)

    fun roundAngle(d1: Double): Double = roundToDigits(d1, 2)

    @JvmName("roundToDigitsOf")
    fun Double.roundToDigits(i: Int): Double = roundToDigits(this, i)

    fun formatAzimuth(d1: Double): CharSequence = formatAngle(d1)

    fun formatCourse(d1: Double): CharSequence = formatAngle(d1, 0)

    fun formatTrack(d1: Double): CharSequence = formatAngle(d1, 0)

    fun formatElevation(d1: Double, i: Int = defaultPrecision): CharSequence = formatAngle(d1, i)

    fun formatMaxElevation(d1: Double, i: Int = defaultPrecision): CharSequence = formatAngle(d1, i)

    fun formatElevationDigits(d1: Double, i: Int): CharSequence = formatAngle(d1, i)

    fun formatElevationDigits(d1: Double, withFraction: Boolean): CharSequence =
        formatAngle(d1, if (withFraction) Math.max(1, defaultPrecision) else 0)

    fun formatRiseAzimuth(d1: Double, i: Int): CharSequence = formatAngleDigits(d1, i)

    fun formatRounded(d1: Double): CharSequence = formatAngle(d1, 0)

    fun formatDouble(d1: Double): CharSequence = formatAngle(d1)

    fun formatScale(d1: Double): CharSequence = formatAngle(d1)

    fun formatMeteorPeriod(solarLongitude: Double): CharSequence = formatAngle(solarLongitude, 1)

    fun formatFloat(f: Float): CharSequence = formatAngle(f.toDouble())

    fun formatFloat(d1: Double): CharSequence = formatAngle(d1)

    fun formatIntegerValue(i: Int): CharSequence = formatIntegerValue(i.toDouble())

    fun formatDecimal(d1: Double, i: Int): CharSequence = formatByPrecision(d1, i)

    fun formatFloatSigned(f: Float): CharSequence = formatSignedPlus(f.toDouble())

    fun formatFloatPrecision(f: Float): CharSequence = formatPrecision(f.toDouble())

    fun localeDegree(d1: Double): CharSequence = formatAngle(d1)

    fun localeHeight(d1: Double): CharSequence = formatAngle(d1)

    fun localePercentage(d1: Double): CharSequence = formatPercent(d1)

    /** A number as a dialog's input field shows it, without a unit. */
    fun formatValue(d1: Double): CharSequence = formatByPrecision(d1)

    fun formatAngleDefault(d1: Double): CharSequence = formatByPrecision(d1)

    fun formatAngleInput(d1: Double, d2: Double): CharSequence = formatWithLimit(d1, d2)

    fun formatDistance(units: Array<String>, d1: Double): CharSequence = formatWithUnits(units, d1)

    fun formatMinDistance(units: Array<String>, d1: Double): CharSequence = formatWithUnits(units, d1)

    fun formatRate(d1: Double): CharSequence = formatSpeedAuto(d1)

    fun formatFocalLength(d1: Double): CharSequence = formatMillimeters(d1)

    fun formatEv(d1: Double): CharSequence = formatByPrecision(d1, 1)

    fun formatIso(iso: Number): CharSequence = formatIntegerValue(iso.toDouble())

    fun formatMagnitude(d1: Double): CharSequence = formatByPrecision(d1, 1)

    fun formatDepth(d1: Double): CharSequence = formatPercent(d1)

    /** Input is milliseconds. */
    fun formatDuration(d1: Double): CharSequence = formatDurationSpan(d1)

    fun formatDuration(l: Long): CharSequence = formatDurationSpan(l.toDouble())

    fun formatShutterSpeed(d1: Double): CharSequence = formatDurationSpan(d1)

    /** Input is hours of the day, as the rise, set and event times hold them. */
    fun formatTime(d1: Double): String = formatHours(d1, 0)

    fun formatEventTime(d1: Double): String = formatHours(d1, 0)

    fun formatRiseEventTime(d1: Double): String = formatHours(d1, 0)

    fun formatYesNo(context: Context, yes: Int, no: Int, z: Boolean): CharSequence = longerLabel(context, yes, no, z)

    // Samples as wide as the widest value a column shows; a list header measures its columns with them.

    fun formatElevation(): CharSequence = formatSampleLatitude()

    fun elevationPlaceholder(): CharSequence = formatSampleLatitude()

    fun formatAzimuth(): CharSequence = formatAngle(358.8, Math.max(1, defaultPrecision)).toString() + " "

    fun azimuthPlaceholder(): CharSequence = formatAzimuth()

    fun trackSample(): CharSequence = formatAzimuth()

    fun altitudeSample(units: Array<String>): CharSequence = formatSampleSpeed(units)

    fun distancePlaceholder(units: Array<String>): CharSequence = formatMaxUnits(units)

    fun angularSizePlaceholder(): CharSequence = formatArcDms(0.8888, 1).toString() + " "

    fun formatDuration(): CharSequence = formatSampleTime()

    fun durationPlaceholder(): CharSequence = formatSampleTime()

    fun illuminatedPlaceholder(context: Context, yes: Int, no: Int): CharSequence = longerString(context, yes, no)
}

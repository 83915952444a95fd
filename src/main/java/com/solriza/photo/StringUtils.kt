/*
 * Turns numbers into display text for angles, distances, areas, speeds, durations, clock times and
 * percentages, and parses typed text back into numbers. Nearly every formatter ends in
 * formatByPrecision or formatDecimal. These use NumberFormat instances fixed to English with no
 * grouping, which getCachedFormat builds on a thread's first use and keeps in ThreadLocals. The
 * metric flag and defaultPrecision are shared vars read at each call, so changing them changes
 * later output; the unit methods use the flag to pick a divisor and an entry of a caller-supplied
 * units array. Many results are SpannableStrings with the unit or fraction part drawn smaller,
 * while concat and the string joins give plain text. The last block maps the names the screens
 * call onto these formatters and builds sample strings as wide as a column's widest value.
 */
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

object StringUtils {
    private var mode = 0
    /**
     * The accessors get other JVM names because the object also declares getMetric() and
     * setMetric(), which would otherwise collide with the property's generated getter and setter.
     */
    @get:JvmName("metricValue")
    @set:JvmName("metricValueSet")
    var metric = isUsLocale()
    /**
     * Each ThreadLocal holds one lazily built NumberFormat per thread, because NumberFormat
     * instances must not be shared between threads; getCachedFormat fills them and clearFormats
     * empties them.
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
    /**
     * Fraction digits used wherever a digits argument is left at its default; formatByPrecision
     * treats any value outside 0 to 6 as 1.
     */
    var defaultPrecision = 1

    /**
     * roundToInt throws on NaN, so NaN maps to 0 here; halves round toward positive infinity, e.g.
     * -2.5 gives -2.
     */
    fun roundToInt(value: Double): Int = if (value.isNaN()) 0 else value.roundToInt()

    /**
     * Passing -1 for both bounds leaves the fraction-digit limits at NumberFormat's own defaults;
     * parseNumber, parseNumberStrict and formatNumber use this format.
     */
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

    /**
     * isImperial, useImperial and getMetric all return the same flag.
     */
    fun isImperial(): Boolean = metric

    fun useImperial(): Boolean = metric

    fun setMetric(value: Boolean) {
        metric = value
    }

    fun setDefaultPrecision_(i: Int) {
        defaultPrecision = i
    }

    val defaultPrecision_: Int
        get() = defaultPrecision

    /**
     * Shows at most one fraction digit and drops it when it is zero, e.g. 2.0 gives 2 and 2.46
     * gives 2.5.
     */
    fun getZeroOneDigitFormat(): NumberFormat = getCachedFormat(zeroOneDigitFormat, Locale.ENGLISH, 0, 1, false)

    /**
     * Removes only the calling thread's formats; each getter builds a fresh one on its next call.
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
     * Returns null when every character after an optional leading minus is a digit, dot or comma,
     * which tells parseNumber that nothing was removed. Otherwise it returns the kept characters
     * with the minus restored, e.g. -$5 gives -5 and abc gives an empty string.
     */
    fun stripNonNumeric(value: String): String? {
        var work = value
        var prefix = ""
        var error = false
        // Only a minus in the first position is kept; a minus anywhere else is dropped like any
        // other character.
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
        return if (error) prefix + sb else null
    }

    /**
     * Maps a magnitude to 1 to 5 fraction digits, with more digits for larger magnitudes, e.g. 150
     * gives 3 and exactly 40 still gives 1.
     */
    private fun scaleLevel(value: Double): Int {
        return when {
            value > 1400.00 -> 5
            value > 400.00 -> 4
            value > 100.00 -> 3
            value > 40.00 -> 2
            else -> 1
        }
    }

    /**
     * Writes one counter in the key:value form that incrementCounter parses.
     */
    private fun entryToString(entry: Map.Entry<String, Int>): CharSequence {
        val key = entry.key
        val value = entry.value
        return "$key:$value"
    }

    /**
     * The factors treat the input as metres per second: dividing by 0.514444 gives knots, and
     * multiplying by 3.6, 2.237 and 196.85 gives the km/h, mph and ft/m that the labels name.
     */
    fun formatSpeed(value: Double): CharSequence = formatByPrecision(value / 0.514444, defaultPrecision).toString() + " kts"

    fun formatKmh(value: Double): String = formatByPrecision(value * 3.6, 0).toString() + " km/h"

    fun formatSpeedMph_(value: Double): String = formatByPrecision(value * 2.237, 0).toString() + " mph"

    fun formatSpeedMs(value: Double): String = formatByPrecision(value, 1).toString() + " m/s"

    fun formatVerticalSpeed(value: Double): String = formatByPrecision(value * 196.85, 0).toString() + " ft/m"

    /**
     * A true metric flag gives feet per minute with no fraction digits; false gives m/s with one.
     */
    fun formatSpeedAuto(value: Double): CharSequence {
        return if (metric) formatVerticalSpeed(value) else formatSpeedMs(value)
    }

    /**
     * A true metric flag gives mph and false gives km/h, both as whole numbers.
     */
    fun formatGroundSpeed(value: Double): CharSequence {
        return if (metric) formatSpeedMph_(value) else formatKmh(value)
    }

    fun formatAngle(value: Double, digits: Int = defaultPrecision): CharSequence {
        return if (value.isNaN()) {
            "--"
        } else {
            // Rounds first so the value and the small trailing digits agree, e.g. 12.345 at digits=1
            // gives "12.3" with the last "3" shrunk.
            val result = formatByPrecision(roundToDigits(value, digits), digits)
            concat(smallSuffix(result, digits), "\u00b0")
        }
    }

    /**
     * Scales by 3600 before formatting, e.g. 0.001 gives 3.6 followed by a double quote.
     */
    fun formatArcSeconds(value: Double): CharSequence {
        return if (value.isNaN()) {
            "--"
        } else {
            formatArcSecondsQuoted(value * 3600)
        }
    }

    fun formatTwoDecimals(value: Double): CharSequence = formatFixed(value, 2)

    fun formatArcSecondsQuoted(value: Double): CharSequence {
        return concat(formatOneDecimal(value), "\"")
    }

    /**
     * Uses arc seconds below 60 of them, arc minutes below 60 of those, and degrees otherwise. For
     * 0.8888, arcSeconds is 3199.68 and arcMinutes is 53.328, so the result is 53.3 followed by an
     * apostrophe.
     */
    fun formatArcDms(value: Double, digits: Int): CharSequence {
        return if (value.isNaN()) {
            "--"
        } else {
            val arcSeconds = 3600 * value
            if (arcSeconds < 60.0) {
                concat(smallSuffix(formatByPrecision(roundToDigits(arcSeconds, digits), digits), digits), "\"")
            } else {
                val arcMinutes = 60 * value
                if (arcMinutes < 60.0) {
                    concat(smallSuffix(formatByPrecision(roundToDigits(arcMinutes, digits), digits), digits), "'")
                } else {
                    concat(smallSuffix(formatByPrecision(roundToDigits(value, digits), digits), digits), "\u00b0")
                }
            }
        }
    }

    fun formatSixDecimals(value: Double): CharSequence {
        return formatFixed(value, 6)
    }

    /**
     * Input is seconds; the hours field is left out under one hour, so the short form shows
     * minutes:seconds, e.g. -5400 gives T-01:30:00 and 90 gives T+01:30.
     */
    fun formatUtcOffset(i: Int): String {
        val hours = Math.abs(i) / 3600
        val minutes = abs(i) % 3600 / 60
        val seconds = abs(i) % 60
        return if (hours > 0) {
            String.format("T%s%02d:%02d:%02d", if (i >= 0) "+" else "-", hours, minutes, seconds)
        } else {
            String.format("T%s%02d:%02d", if (i >= 0) "+" else "-", minutes, seconds)
        }
    }

    /**
     * value is a fraction: 0.256 gives 25.6% with whole false, and 26% with whole true.
     */
    fun formatPercentMode(value: Double, whole: Boolean): CharSequence {
        val percent = value * 100
        var formatted = if (whole) formatIntegerPlain(percent) else formatOneDecimal(percent)
        return concat(trimTrailingZeros(formatted), "%")
    }

    /**
     * Input is milliseconds; minWholeSeconds is the number of seconds below which the value is
     * shown from the PanoramaCalculator label table rather than whole seconds.
     */
    fun formatDurationSpan(value: Double, minWholeSeconds: Double = 3.5): CharSequence {
        // 8.64E7 ms is one day. Each band splits the value into a whole larger unit and a rounded
        // smaller one, e.g. 129,600,000 ms gives 1d 12h with the unit letters raised and shrunk.
        if (value >= 8.64E7) {
            val days = (value / 86400000L).toInt()
            val hours = ((value - days * 86400000L) / 3600000L).roundToLong().toInt()
            return when (hours) {
                0 -> joinWithSuperscript(formatIntegerValue(days.toDouble()), "d")
                60 -> joinWithSuperscript(formatIntegerValue((days + 1).toDouble()), "d")
                else -> concat(
                    joinWithSuperscript(formatIntegerValue(days.toDouble()), "d "),
                    joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h")
                )
            }
        } else if (value >= 3600000.0) {
            val hours = (value / 3600000L).toInt()
            val minutes = ((value - hours * 3600000L) / 60000L).roundToLong().toInt()
            // Rounding the remainder can reach 60. For example, 7,170,000 ms is 1 hour and 59.5
            // minutes, which rounds to 60, so this case carries into 2h instead of printing 1h
            // 60'.
            return when (minutes) {
                0 -> joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h")
                60 -> joinWithSuperscript(formatIntegerValue((hours + 1).toDouble()), "h")
                else -> concat(
                    joinWithSuperscript(formatIntegerValue(hours.toDouble()), "h "),
                    formatIntegerValue(minutes.toDouble()),
                    "'"
                )
            }
        } else if (value >= 60000.0) {
            val minutes = (value / 60000L).toInt()
            val seconds = ((value - minutes * 60000L) / 1000L).roundToLong().toInt()
            // Seconds carry the same way: 3,599,700 ms is 59 minutes and 59.7 seconds, which
            // rounds to 60, so the result is 60'.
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
        } else if (value >= minWholeSeconds * 1000.0) {
            // Whole seconds, e.g. 4,400 ms with the default minWholeSeconds of 3.5 gives "4\"".
            val seconds = (value / 1000.0).roundToLong().toInt()
            return concat(formatIntegerValue(seconds.toDouble()), "\"")
        } else if (value > 0.0) {
            // Values between 0 and minWholeSeconds take the nearest preset label; an index outside
            // the table falls back to "0\"".
            val idx = PanoramaCalculator.nearestIndex(value)
            val labels = PanoramaCalculator.labelTable()
            return if (idx in labels.indices) {
                trimTrailingZeros(labels[idx])
            } else {
                "0\""
            }
        } else {
            // Zero, negative values and NaN all end here, since NaN fails every comparison above.
            return "0\""
        }
    }

    /**
     * The sign is chosen from the rounded value so tiny magnitudes such as -0.04 at digits=1 print
     * "0.0" rather than "-0.0".
     */
    fun formatSignedPlus(number: Double, digits: Int = defaultPrecision): CharSequence {
        if (number.isNaN()) return "--"
        val value = roundToDigits(number, digits)
        // The sign is tested on the rounded value, but the text is formatted from number itself,
        // which formatByPrecision rounds again.
        return if (value > 0.0) {
            "+" + formatByPrecision(number, digits)
        } else if (value < 0.0) {
            "-" + formatByPrecision(abs(number), digits)
        } else {
            formatByPrecision(0.0, digits)
        }
    }

    /**
     * Turns the value into a 0 to 100 percentage from its cosine, then appends + for values up to
     * 180 and - above. A value that rounds to 100 prints with no fraction digits, so it reads 100%
     * and not 100.0%.
     */
    fun formatProbability(value: Double): CharSequence {
        val cosPct = cosinePercent(value)
        val signSym = signSymbol(value <= 180.0)
        return if (roundToDigits(cosPct, defaultPrecision) == 100.0) {
            concat(formatPercent(1.0, 0), signSym)
        } else {
            concat(formatPercent(cosPct / 100.0, defaultPrecision), signSym)
        }
    }

    /**
     * Maps the cosine range -1..1 linearly onto 0..100: a cosine of 1 gives 100, 0 gives 50 and -1
     * gives 0.
     */
    fun cosinePercent(value: Double): Double {
        return (Math.cos(Angles.toRadians(value)) + 1.0) * 100.0 / 2.0
    }

    /**
     * Same rule as formatProbability, but the sign goes in front instead of behind.
     */
    fun formatSignedProbability(value: Double): String {
        val cosPct = cosinePercent(value)
        val sign = if (value <= 180.0) "+" else "-"
        return if (roundToDigits(cosPct, defaultPrecision) == 100.0) {
            sign + formatPercent(1.0, 0)
        } else {
            sign + formatPercent(cosPct / 100.0, defaultPrecision)
        }
    }

    fun signSymbol(positive: Boolean): String {
        return if (positive) "+" else "-"
    }

    /**
     * Scales by 10^digits, rounds halves toward positive infinity and scales back, e.g. 2.5 at 0
     * digits gives 3.0 and -2.5 gives -2.0. NaN is returned as is because roundToLong throws on
     * it. A product beyond the Long range clamps to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    fun roundToDigits(value: Double, digits: Int): Double {
        val scale = Math.pow(10.0, digits.toDouble())
        return if (!value.isNaN()) (value * scale).roundToLong() / scale else value
    }

    fun roundToOneDecimal(value: Double): Double {
        return if (!value.isNaN()) (value * 10).roundToLong() / 10.0 else value
    }

    fun roundToTwoDecimals(value: Double): Double {
        return if (!value.isNaN()) (value * 100).roundToLong() / 100.0 else value
    }

    fun roundToMicro(value: Double): Double {
        return if (!value.isNaN()) (value * 1000000).roundToLong() / 1E6 else value
    }

    /**
     * Formats with up to two fraction digits through formatPartsAdaptive, then shrinks the unit
     * part.
     */
    fun formatWithUnits(units: Array<String>, value: Double): CharSequence {
        val parts = formatPartsAdaptive(units, value)
        return joinWithSmallUnit(*parts)
    }

    fun formatPartsSmall(units: Array<String>, value: Double): CharSequence {
        val parts = formatPartsPlain(units, value)
        return joinWithSmallUnit(*parts)
    }

    fun formatPartsLarge(units: Array<String>, value: Double): CharSequence {
        val parts = formatPartsInteger(units, value)
        return joinWithSmallUnit(*parts)
    }

    /**
     * The metric flag picks among units entries 0 to 2, otherwise 3 to 6, so units needs at least
     * seven entries. With the flag set, 1,000,000 already passes the first bound and shows as 0.62
     * in units[0]. Without it, 500,000 shows as 500 in units[4] and 2,000,000 as 2 in units[3].
     */
    fun formatPartsAdaptive(units: Array<String>, value: Double): Array<CharSequence> {
        // Infinite input gives the infinity sign from formatInfinity and an empty unit.
        if (value.isInfinite()) {
            return arrayOf(formatInfinity(value), "")
        }
        val abs = abs(value)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        // NaN fails every comparison and falls to the last band of its branch.
        return if (metric) {
            if (abs >= 609600.195072) {
                arrayOf(formatAdaptive(value / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatAdaptive(value / 304.8), units[1])
            } else {
                arrayOf(formatAdaptive(value / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatAdaptive(value / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatAdaptive(value / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatAdaptive(value / 10.0), units[5])
            } else {
                arrayOf(formatAdaptive(value), units[6])
            }
        }
    }

    // Picks 0, 1 or 2 fraction digits depending on what the value needs
    fun formatAdaptive(value: Double): CharSequence {
        // Decides on the value rounded to two decimals. A rounded zero prints the absolute value
        // whole, so -0.001 shows 0 and not -0. Otherwise 1.004 shows 1, 2.5 shows 2.5 and 2.57
        // shows 2.57; the 0.001 and 0.01 tolerances absorb binary error in the remainders.
        val rounded = roundToTwoDecimals(value)
        return if (abs(rounded) == 0.0) {
            formatIntegerPlain(abs(value))
        } else if (abs(rounded) % 1 < 0.001) {
            formatIntegerPlain(value)
        } else if (abs(rounded) * 10 % 1 < 0.01) {
            formatOneDecimal(value)
        } else {
            formatTwoDecimals(value)
        }
    }

    /**
     * Always shows two fraction digits, in units[1] or units[4], whatever the size of the value.
     */
    fun formatPartsDecimal(units: Array<String>, value: Double): Array<CharSequence> {
        if (value.isInfinite()) {
            return arrayOf(formatInfinity(value), "")
        }
        return if (metric) {
            val parts = arrayOf(formatFixed(value / 304.8, 2), units[1])
            parts
        } else {
            val parts = arrayOf(formatFixed(value / 1000.0, 2), units[4])
            parts
        }
    }

    /**
     * Uses the same bands as formatPartsAdaptive, but each count shows at most one fraction digit
     * through formatDecimal.
     */
    fun formatPartsPlain(units: Array<String>, value: Double): Array<CharSequence> {
        if (value.isInfinite()) {
            return arrayOf(formatInfinity(value), "")
        }
        val abs = abs(value)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        return if (metric) {
            if (abs >= 609600.195072) {
                arrayOf(formatDecimal(value / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatDecimal(value / 304.8), units[1])
            } else {
                arrayOf(formatDecimal(value / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatDecimal(value / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatDecimal(value / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatDecimal(value / 10.0), units[5])
            } else {
                arrayOf(formatDecimal(value), units[6])
            }
        }
    }

    /**
     * Uses the same bands again with whole numbers; NumberFormat rounds halves to even, so 2.5 of
     * a unit shows as 2.
     */
    fun formatPartsInteger(units: Array<String>, value: Double): Array<CharSequence> {
        if (value.isInfinite()) {
            return arrayOf(formatInfinity(value), "")
        }
        val abs = abs(value)
        if (abs.isInfinite()) {
            return arrayOf("\u221e", "")
        }
        return if (metric) {
            if (abs >= 609600.195072) {
                arrayOf(formatIntegerPlain(value / 1609344.0), units[0])
            } else if (abs >= 304.8) {
                arrayOf(formatIntegerPlain(value / 304.8), units[1])
            } else {
                arrayOf(formatIntegerPlain(value / 25.4), units[2])
            }
        } else {
            if (abs >= 1E6) {
                arrayOf(formatIntegerPlain(value / 1E6), units[3])
            } else if (abs >= 1000.0) {
                arrayOf(formatIntegerPlain(value / 1000.0), units[4])
            } else if (abs >= 10.0) {
                arrayOf(formatIntegerPlain(value / 10.0), units[5])
            } else {
                arrayOf(formatIntegerPlain(value), units[6])
            }
        }
    }

    /**
     * No banding: with the flag set, units[1] with at most one fraction digit; otherwise units[4]
     * with up to two.
     */
    fun formatAltitude(units: Array<String>, value: Double): CharSequence {
        if (value.isInfinite()) {
            return formatInfinity(value)
        }
        return if (metric) {
            joinWithSmallUnit(formatDecimal(value / 304.8), units[1])
        } else {
            joinWithSmallUnit(formatAdaptive(value / 1000.0), units[4])
        }
    }

    /**
     * Whole-number form of formatAltitude, with the same two units.
     */
    fun formatAltitudeInt(units: Array<String>, value: Double): CharSequence {
        if (value.isInfinite()) {
            return formatInfinity(value)
        }
        return if (metric) {
            joinWithSmallUnit(formatByPrecision(value / 304.8, 0), units[1])
        } else {
            joinWithSmallUnit(formatByPrecision(value / 1000.0, 0), units[4])
        }
    }

    /**
     * The unit labels are fixed text here and are not taken from a units array.
     */
    fun formatHeight(value: Double): CharSequence {
        if (value.isInfinite()) {
            return formatInfinity(value)
        }
        return if (metric) {
            joinWithSmallUnit(formatAdaptive(value / 304.8), " ft")
        } else {
            joinWithSmallUnit(formatAdaptive(value / 1000.0), " m")
        }
    }

    /**
     * Always two fraction digits in the largest unit, units[0] or units[3].
     */
    fun formatDistanceLarge(units: Array<String>, value: Double): CharSequence {
        if (value.isInfinite()) {
            return formatInfinity(value)
        }
        return if (metric) {
            joinWithSmallUnit(formatTwoDecimals(value / 1609344.0), units[0])
        } else {
            joinWithSmallUnit(formatTwoDecimals(value / 1000000.0), units[3])
        }
    }

    /**
     * Sample as wide as a large distance: 8.8888E7 gives 55.23 in units[0] with the flag set, and
     * 88.89 in units[3] without it.
     */
    fun formatMaxUnits(units: Array<String>): CharSequence {
        return formatWithUnits(units, 8.8888E7).toString()
    }

    fun formatMaxLongitude(): CharSequence {
        // Longitude column sample: 180 with at least one fraction digit, plus a trailing space.
        return formatAngleDigits(180.0, Math.max(1, defaultPrecision)).toString() + " "
    }

    fun formatDistanceUnits(units: Array<String>, value: Double): CharSequence {
        if (value.isInfinite()) {
            return formatInfinity(value)
        }
        return if (metric) {
            joinWithSmallUnit(formatIntegerPlain(value / 1609344.0), units[0])
        } else {
            joinWithSmallUnit(formatIntegerPlain(value / 1000000.0), units[3])
        }
    }

    fun formatSampleSpeed(units: Array<String>): CharSequence {
        // Without the metric flag, 8.88888E6 gives 8888.88 in units[4].
        return formatAltitude(units, 8.88888E6).toString()
    }

    fun formatSampleTime(): CharSequence {
        // 3,559,200 ms falls in the minutes band, 59 minutes and 19.2 seconds, which prints as 59'
        // 19".
        return formatDurationSpan(3.5592E6, 1.0)
    }

    /**
     * Keeps every character. It returns a SpannableString and, when a dot appears after the first
     * position, shrinks the dot and the digits after it, e.g. 12.50 keeps its 0 but draws .50
     * smaller.
     */
    fun trimTrailingZeros(s: CharSequence): CharSequence {
        val str = s.toString()
        val dot = str.lastIndexOf(".")
        return if (dot == -1) {
            SpannableString(s)
        } else {
            smallSuffix(s, s.length - dot)
        }
    }

    fun formatSampleLatitude(): CharSequence {
        // At one digit, -88.88 shows as -88.9° with two trailing spaces.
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

    fun formatIntegerValue(value: Double): CharSequence {
        return formatByPrecision(value, 0)
    }

    fun formatLong(l: Long): CharSequence {
        return formatByPrecision(l.toDouble(), 0)
    }

    fun formatTwoDecimalsSmall(value: Double): CharSequence {
        return trimTrailingZeros(formatByPrecision(value, 2))
    }

    /**
     * NumberFormat prints infinities as the infinity sign, with a minus for negative ones; finite
     * values come out as rounded whole numbers.
     */
    fun formatInfinity(value: Double): CharSequence {
        return formatByPrecision(value, 0)
    }

    /**
     * magnitude sets the fraction digits through scaleLevel, from 1 up to 5.
     */
    fun formatAngleLimited(value: Double, magnitude: Double): CharSequence {
        return formatAngle(value, scaleLevel(magnitude))
    }

    /**
     * Returns the longer of two resource strings; when both have the same length, the second one
     * is returned.
     */
    fun longerString(context: Context, firstId: Int, secondId: Int): CharSequence {
        val s1 = context.getString(firstId)
        val s2 = context.getString(secondId)
        return if (s1.length > s2.length) s1 else s2
    }

    fun formatDegrees(value: Double): CharSequence {
        // Rounds to one decimal first, then formatDecimal drops a zero fraction, so 12.04 shows
        // 12° and 12.34 shows 12.3°.
        return if (value.isNaN()) "--" else concat(trimTrailingZeros(formatDecimal(roundToDigits(value, 1))), "\u00b0")
    }

    /**
     * Same sign rule as formatSignedPlus, with the degree text coming from formatAngle.
     */
    fun formatSignedDegrees(number: Double, digits: Int = defaultPrecision): CharSequence {
        if (number.isNaN()) return "--"
        val value = roundToDigits(number, digits)
        return if (value > 0.0) {
            concat(signSymbol(true), formatAngle(number, digits))
        } else if (value < 0.0) {
            concat(signSymbol(false), formatAngle(abs(number), digits))
        } else {
            formatAngle(0.0, digits)
        }
    }

    fun formatWithLimit(value: Double, magnitude: Double): CharSequence {
        return formatByPrecision(value, scaleLevel(magnitude))
    }

    fun formatPrecision(value: Double, digits: Int = defaultPrecision): CharSequence {
        return formatByPrecision(value, digits)
    }

    fun formatAngleDigits(value: Double, digits: Int = defaultPrecision): CharSequence {
        return formatAngle(value, digits)
    }

    /**
     * NaN and negative lengths show --; an asterisk is added to the unit whenever
     * ExposureCalculator.isFullFrame is false.
     */
    fun formatMillimeters(value: Double): CharSequence {
        return if (value.isNaN() || (value < 0.0)) {
            "--"
        } else {
            var suffix = " mm"
            if (!ExposureCalculator.isFullFrame) {
                suffix += "*"
            }
            joinWithSmallUnit(trimTrailingZeros(formatDecimal(value)), suffix)
        }
    }

    fun formatElapsed(value: Double): CharSequence {
        return formatDurationSpan(value, 1.0)
    }

    /**
     * True for the default locale's country codes US, LR and MM, read at each call; the metric
     * field reads it once, when the object is initialised.
     */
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

    /**
     * Values from 10 up print whole and smaller ones with one decimal, e.g. 2.8 gives f/2.8 and 11
     * gives f/11; the -2 shrinks the leading f/ to 0.8 size.
     */
    fun formatAperture(value: Double): CharSequence {
        return superscriptSuffix(
            concat("f/", if (value >= 10.0) formatIntegerPlain(value) else formatOneDecimal(value)),
            -2,
            false
        )
    }

    /**
     * Returns a StringBuilder, which holds characters only, so spans on the pieces do not carry
     * into the result; joinWithSmallUnit and joinWithSuperscript set their spans after joining. A
     * null piece is appended as the text null.
     */
    fun concat(vararg sequences: CharSequence?): CharSequence {
        val sb = StringBuilder()
        sequences.forEach { seq -> sb.append(seq) }
        return sb
    }

    /**
     * Null or empty input gives an empty string. Empty entries are skipped and the rest are joined
     * with newlines, so a, empty, b gives two lines.
     */
    fun joinNonEmpty(ss: Array<String>?): String {
        return if (ss == null || ss.size == 0) {
            ""
        } else {
            val list = ArrayList<CharSequence>()
            for (value in ss) {
                if (value.length > 0) list.add(value)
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
     * A positive i styles the last i characters; zero or a negative i styles the first -i. The
     * count must not exceed the length, or setSpan throws.
     */
    fun superscriptSuffix(s: CharSequence, i: Int, superscript: Boolean): CharSequence {
        val spannable = SpannableString(s)
        if (i > 0) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - i, spannable.length, 0)
            if (superscript) {
                spannable.setSpan(SuperscriptSpan(), spannable.length - i, spannable.length, 0)
            }
        } else {
            spannable.setSpan(RelativeSizeSpan(0.8f), 0, -i, 0)
            if (superscript) {
                spannable.setSpan(SuperscriptSpan(), 0, -i, 0)
            }
        }
        return spannable
    }

    /**
     * Shrinks only the last piece, measured by its length back from the end of the joined text,
     * e.g. 12.5 and " ft" shrink " ft".
     */
    fun joinWithSmallUnit(vararg s: CharSequence?): CharSequence {
        val spannable = SpannableString(concat(*s))
        val last = s[s.size - 1]
        if (last != null) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - last.length, spannable.length, 0)
        }
        return spannable
    }

    /**
     * Raises the last piece and shrinks it to 0.6 size, as for the d and h markers of
     * formatDurationSpan; a null last piece leaves the text unstyled.
     */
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
     * When i is not less than the length, nothing is shrunk: 0.5 with i=1 shrinks the 5, but 5
     * with i=1 stays plain.
     */
    fun smallSuffix(s: CharSequence, i: Int): CharSequence {
        val spannable = SpannableString(s)
        if (spannable.length > i) {
            spannable.setSpan(RelativeSizeSpan(0.8f), spannable.length - i, spannable.length, 0)
        }
        return spannable
    }

    /**
     * Colours only the first occurrence of coloredPart; if the text is not found, s stays
     * unstyled.
     */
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
     * Each key colours its own first occurrence, with the Number value converted to an Int colour;
     * overlapping keys each get a span.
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

    /**
     * Adds a sample (10.9) or a space to the first label and a space to the second, then returns
     * the longer for width measuring; ties return the second.
     */
    fun longerLabel(context: Context, firstId: Int, secondId: Int, withNumber: Boolean): CharSequence {
        val s1 = context.getString(firstId) + (if (withNumber) {
            "(" + formatByPrecision(10.9, 1) + ")"
        } else {
            " "
        })
        val s2 = context.getString(secondId) + " "
        return if (s1.length > s2.length) s1 else s2
    }

    fun formatPair(context: Context, firstId: Int, secondId: Int): CharSequence {
        return context.getString(firstId) + "/" + context.getString(secondId)
    }

    /**
     * When s starts with keep, the rest after it is shrunk; otherwise, when s ends with keep, the
     * part before it is shrunk. For example, "12 mm" with keep 12 shrinks " mm". If keep is all of
     * s, the span is empty.
     */
    fun highlightSuffix(s: String, keep: CharSequence): CharSequence {
        var result: CharSequence = SpannableString(s)
        if (s.startsWith(keep.toString())) {
            result = superscriptSuffix(result, s.length - keep.length, false)
        } else if (s.endsWith(keep.toString())) {
            result = superscriptSuffix(result, -(s.length - keep.length), false)
        }
        return result
    }

    /**
     * NaN clamps to the lower bound min; min is expected not to exceed max.
     */
    fun clampFloat(value: Float, min: Float, max: Float): Float {
        return if (value.isNaN()) {
            min
        } else {
            when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }
    }

    /**
     * Returns the key of the first ;-separated pair, or null when that piece does not split on :
     * into exactly two parts, e.g. a:3;b:1 gives a and a:b:c gives null.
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
     * Counters are stored as key:count pairs joined by semicolons. The named counter goes up by
     * one, or is added at 1, and the result is sorted by count, largest first, e.g. a:2;b:5 with a
     * gives b:5;a:3. A count that is not an integer throws NumberFormatException, and pieces that
     * do not split into exactly two parts are dropped.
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
                // A repeated key keeps the value of its last occurrence, since put overwrites.
                map.put(key, value)
            }
        }
        if (!found) {
            map.put(name, 1)
        }
        return joinEntries(map)
    }

    /**
     * Builds the format only on the calling thread's first use. The maximum is set before the
     * minimum, and negative bounds leave NumberFormat's defaults. Grouping off means no thousands
     * separators, so 1234.5 prints as 1234.5.
     */
    private fun getCachedFormat(local: ThreadLocal<NumberFormat>, locale: Locale?, minDigits: Int, maxDigits: Int, grouping: Boolean): NumberFormat {
        var format: NumberFormat? = local.get()
        if (format == null) {
            // Every caller here passes Locale.ENGLISH, so the decimal separator is a dot; a null
            // locale would use the default locale.
            format = locale?.let { NumberFormat.getNumberInstance(it) } ?: NumberFormat.getNumberInstance()
            if (maxDigits >= 0) {
                format.maximumFractionDigits = maxDigits
            }
            if (minDigits >= 0) {
                format.minimumFractionDigits = minDigits
            }
            format.isGroupingUsed = grouping
            local.set(format)
        }
        return format!!
    }

    fun formatDecimal(value: Double): CharSequence {
        return getZeroOneDigitFormat().format(value)
    }

    /**
     * Rounds before testing the sign, so a value that rounds to zero prints without a sign: -0.004
     * at 2 digits becomes -0.0, which counts as >= 0.0, and shows 0.00. The last `digits`
     * characters are then shrunk.
     */
    fun formatFixed(number: Double, digits: Int): CharSequence {
        var value = number
        value = roundToDigits(value, digits)

        return if (value >= 0.0) {
            smallSuffix(formatByPrecision(value, digits), digits)
        } else {
            smallSuffix(signSymbol(false) + formatByPrecision(abs(value), digits), digits)
        }
    }

    fun formatIndex(i: Int): CharSequence = formatIntegerValue(i.toDouble())

    fun formatPlain(value: Double): CharSequence {
        return formatDecimal(value)
    }

    fun formatIntegerPlain(value: Double): CharSequence {
        return formatByPrecision(value, 0)
    }

    fun formatOneDecimal(value: Double): CharSequence {
        return formatFixed(value, 1)
    }

    fun formatThreeDecimals(value: Double): CharSequence {
        return formatFixed(value, 3)
    }

    fun formatFourDecimals(value: Double): CharSequence {
        return formatFixed(value, 4)
    }

    fun formatPercent(number: Double, digits: Int = defaultPrecision): CharSequence {
        val value = number * 100
        val percentVal = trimTrailingZeros(formatByPrecision(value, digits))
        return concat(percentVal, "%")
    }

    fun formatWithUnit(value: Double, unit: String): CharSequence {
        if (value.isNaN()) {
            return "--"
        }
        return concat(formatIntegerValue(value), unit)
    }

    /**
     * The result includes the dot, e.g. photo.tar.gz gives .gz; a name without a dot gives an
     * empty string.
     */
    fun extensionOf(name: String): String {
        val ext = name.lastIndexOf(".")
        return if (ext != -1) name.substring(ext) else ""
    }

    fun stripMillis(input: String): String {
        // Removes only a final dot and three digits, e.g. 12:30:45.123 becomes 12:30:45.
        return Regex("\\.\\d{3}$").replace(input, "")
    }

    fun capitalize(value: String): String {
        // value must not be empty; an empty string throws ArrayIndexOutOfBoundsException.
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

    /**
     * Joins the two ends of a range and removes text they repeat: end loses the non-digit prefix
     * it shares with start, and start loses the non-digit suffix it shares with end. So f/2.8 and
     * f/4 give f/2.8, separator, 4, and 10 mm and 20 mm give 10, separator, 20 mm.
     */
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
                        // A mismatch before start's first digit resets i, so nothing is removed
                        // from end.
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

    /**
     * Strings under 15 characters come back unchanged. Otherwise it looks for the shortest prefix
     * of length i that appears again at i+1, one character later, e.g. "abc abc abc abc" gives
     * abc. Without such a repeat, the whole input is returned.
     */
    fun findRepeatPrefix(input: String): String {
        if (input.length < 15) return input
        val halfLen = input.length / 2
        for (i in 1..halfLen) {
            val pattern = input.substring(0, i)
            val next = i + i
            if (next < input.length && input.substring(i + 1, next + 1) == pattern) {
                return pattern
            }
        }
        return input
    }

    /**
     * Sizes of zero or less give 0. The unit index is floor(log base 1024 of l), capped at 4, so
     * 1536 gives 1.5 KB and 1023 gives 1023 B.
     */
    fun formatBytes(l: Long): String {
        if (l <= 0L) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = Math.min(4, (Math.log10(l.toDouble()) / Math.log10(1024.0)).toInt())
        val numStr = formatDecimal(l / Math.pow(1024.0, digitGroups.toDouble())).toString()
        val unit = units[digitGroups]
        return "$numStr $unit"
    }

    fun formatPartsArea(units: Array<String>, value: Double): CharSequence {
        val parts = formatAreaUnits(units, value)
        return joinWithSmallUnit(*parts)
    }

    /**
     * The metric divisors are the squares of 1609344, 304.8 and 25.4, and the chosen unit gets a
     * superscript two. NaN prints through formatPlainNumber and negative values show --. E.g.
     * 50,000 with the flag set gives 0.54 in units[1]².
     */
    fun formatAreaUnits(units: Array<String>, value: Double): Array<CharSequence> {
        if (value.isNaN()) {
            return arrayOf(formatPlainNumber(value), "")
        }
        if (value.isInfinite()) {
            return arrayOf(formatInfinity(value), "")
        }
        if (value < 0.0) {
            return arrayOf("--", "")
        }
        val abs = Math.abs(value)
        return if (metric) {
            if (abs >= 3.7161239783182045E10) {
                arrayOf(
                    formatAdaptive(value / 2.589988110336E12),
                    units[0] + "\u00b2"
                )
            } else if (abs >= 9290.304) {
                arrayOf(formatAdaptive(value / 92903.04000000001), units[1] + "\u00b2")
            } else {
                arrayOf(formatAdaptive(value / 645.16), units[2] + "\u00b2")
            }
        } else {
            if (abs >= 1E11) {
                arrayOf(formatAdaptive(value / 1E12), units[3] + "\u00b2")
            } else if (abs >= 100000.0) {
                arrayOf(formatAdaptive(value / 1E6), units[4] + "\u00b2")
            } else if (abs >= 100.0) {
                arrayOf(formatAdaptive(value / 100.0), units[5] + "\u00b2")
            } else {
                arrayOf(formatAdaptive(value), units[6] + "\u00b2")
            }
        }
    }

    /**
     * Input must be hours in 0..24; anything else, NaN included, gives an empty string. Seconds
     * that would round up to 60 at the chosen digits carry into the minutes, and from 59 minutes
     * into the hour, wrapping 24 to 0. So 9.9999 at 0 digits gives 10:00:00, while 24.0 itself
     * prints 24:00:00.
     */
    fun formatHours(value: Double, digits: Int = 2): String {
        if (!(0.0 <= value && value <= 24.0)) {
            return ""
        }
        var hours = Math.floor(value).toInt()
        val minutesExact = (value - hours) * 60.0
        var minutes = Math.floor(minutesExact).toInt()
        var seconds = (minutesExact - minutes) * 60.0
        // String.format uses the default locale, so fractional seconds use that locale's decimal
        // separator.
        if (seconds < 60.0 - 0.5 / Math.pow(10.0, digits.toDouble())) {
            return String.format("%02d:%02d:%02.${digits}f", hours, minutes, seconds)
        } else if (minutes == 59) {
            if (++hours == 24) {
                hours = 0
            }
            return String.format("%02d:00:%02.${digits}f", hours, 0.0)
        } else {
            return String.format("%02d:%02d:%02.${digits}f", hours, minutes + 1, 0.0)
        }
    }

    /**
     * Values outside -90..90 give an empty string. The seconds field is digits+3 wide, so
     * single-digit seconds get a leading zero, e.g. 45.5 at one digit gives +45:30:00.0. Seconds
     * from 59.99999 up carry into the minutes and then the degrees, and a carry past 90 returns a
     * fixed ±90 string.
     */
    fun formatLatitude(value: Double, digits: Int = 1): String {
        if (!(-90.0 <= value && value <= 90.0)) {
            return ""
        } else {
            // -0.0 is not below zero, so it gets the plus sign.
            val sign = if (value < 0) "-" else "+"
            var degrees = Math.floor(abs(value)).toInt()
            val minutesExact = (abs(value) - degrees) * 60.0
            var minutes = Math.floor(minutesExact).toInt()
            var seconds = (minutesExact - minutes) * 60.0
            if (seconds < 59.99999) {
                return String.format("%s%02d:%02d:%0" + (if (digits > 0) digits + 3 else 2) + "." + digits + "f", sign, degrees, minutes, seconds)
            } else if (minutes == 59) {
                if (++degrees > 90) {
                    return if (value > 0) "+90:00:00.0" else "-90:00:00.0"
                } else {
                    return String.format("%s%02d:00:00.%0${digits}d", sign, degrees, 0)
                }
            } else {
                return String.format("%s%02d:%02d:00.%0${digits}d", sign, degrees, minutes + 1, 0)
            }
        }
    }

    fun formatPlainNumber(value: Double): CharSequence {
        return formatByPrecision(value, 0)
    }

    /**
     * Null, or text without an @, is rejected before the regex; otherwise the whole string must
     * match, ignoring case.
     */
    fun isValidEmail(s: String?): Boolean {
        if (s != null && s.contains("@")) {
            val pattern = "[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?"
            return Regex(pattern, RegexOption.IGNORE_CASE).matches(s)
        }
        return false
    }

    /**
     * True for a few doubled domain strings, for any address ending in con, and for any containing
     * a space; it makes no other check.
     */
    fun isBlockedDomain(email: String): Boolean {
        return (email.contains("163.com163.com") ||
                email.contains("qq.comqq.com") ||
                email.contains("21cn.com21cn.com") ||
                email.contains("aliyun.comaliyun.com") ||
                email.endsWith("con") ||
                email.contains(" "))
    }

    /**
     * Cuts at the last dot, so a.b.jpg gives a.b; a name without a dot is returned unchanged.
     */
    fun stripExtension(name: String): String {
        val ext = name.lastIndexOf(".")
        return if (ext != -1) name.substring(0, ext) else name
    }

    /**
     * The ends are trimmed first, so only interior empty lines remain; a blank, empty or null
     * string gives an empty array.
     */
    fun splitLinesTrimmed(s: String?): Array<String> {
        if (s != null) {
            return s.trim().split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        return emptyArray()
    }

    /**
     * Unlike splitLinesTrimmed, drops every empty line; the lines themselves are not trimmed.
     */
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

    /**
     * Uses the second h3 block, not the first: pairs of br tags become newlines, the other tags
     * are stripped, and whitespace runs collapse to one space. Fewer than two blocks gives a fixed
     * message.
     */
    fun extractErrorReason(html: String): String {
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
     * Null gives 0.0. NumberFormat.parse reads a leading number and ignores the rest, so 12abc
     * gives 12, and the result may be a Long or a Double. Only text with no leading number reaches
     * the fallback, which retries on what stripNonNumeric keeps, e.g. $12 gives 12; anything still
     * unparsable gives 0.0.
     */
    fun parseNumber(s: String?): Number {
        val zero: Number = java.lang.Double.valueOf(0.0)
        if (s == null) return zero
        val result: Number? = try {
            getPlainFormat().parse(s)
        } catch (e: ParseException) {
            val stripped = stripNonNumeric(s)
            // A null here means nothing was removed, so parsing the same text again would fail the
            // same way.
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

    /**
     * toLong and toInt cut the fraction off toward zero, e.g. 2.9 gives 2.
     */
    fun parseLong(s: String?): Long {
        return parseNumber(s).toLong()
    }

    /**
     * Throws ParseException when the text does not start with a number.
     */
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
     * Digits outside 0..6 use the one-digit format. NumberFormat rounds halves to even, so 2.25 at
     * one digit prints 2.2, while roundToDigits gives 2.3.
     */
    fun formatByPrecision(value: Double, digits: Int = defaultPrecision): CharSequence {
        return when (digits) {
            0 -> getWholeNumberFormat().format(value)
            1 -> getOneDigitFormat().format(value)
            2 -> getTwoDigitFormat().format(value)
            3 -> getThreeDigitFormat().format(value)
            4 -> getFourDigitFormat().format(value)
            5 -> getFiveDigitFormat().format(value)
            6 -> getSixDigitFormat().format(value)
            else -> {
                getOneDigitFormat().format(value)
            }
        }
    }

    /**
     * sep is a regular expression, so characters such as . or | must be escaped. Null or empty
     * input gives null, and an empty or non-numeric piece throws NumberFormatException.
     */
    fun parseIntArray(s: String?, sep: String): IntArray? {
        if (s == null || s.length == 0) return null
        val regex = Regex(sep)
        val parts = regex.split(s, 0)
        val result = IntArray(parts.size)
        for (i in result.indices) {
            result[i] = Integer.parseInt(parts[i])
        }
        return result
    }

    /**
     * Puts s only between elements; null gives an empty string.
     */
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
        // EntryValueComparator sorts the largest count first; sortedWith is stable, so equal
        // counts keep HashMap's unspecified order.
        val sortedEntries = map.entries.sortedWith(EntryValueComparator()).toList()
        return sortedEntries.joinToString(";") { entryToString(it) }
    }

    fun padLeft(s: String, len: Int): String {
        // Pads with zeros only; a string that already has len or more characters is returned as
        // is, e.g. 7 at width 2 gives 07.
        val missing = (len - s.length).coerceAtLeast(0)
        return "0".repeat(missing) + s
    }

    fun formatNumber(value: Number): String {
        return getPlainFormat().format(value).toString()
    }

    fun formatPadded(value: Long, width: Int = 2): String {
        return padLeft(value.toString(), width)
    }

    /**
     * Elements print in Kotlin's Double form, so 1.0 stays 1.0 and does not become 1.
     */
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

    fun round(value: Double, digits: Int): Double = roundToDigits(value, digits)

    fun roundToPrecision(value: Double): Double = roundToDigits(value, defaultPrecision)

    /**
     * Always two digits, whatever defaultPrecision is.
     */
    fun roundAngle(value: Double): Double = roundToDigits(value, 2)

    /**
     * The JVM name differs because this extension would otherwise compile to the same
     * roundToDigits(double, int) signature as the two-argument function.
     */
    @JvmName("roundToDigitsOf")
    fun Double.roundToDigits(i: Int): Double = roundToDigits(this, i)

    fun formatAzimuth(value: Double): CharSequence = formatAngle(value)

    /**
     * Whole degrees only, so 359.6 prints as 360°.
     */
    fun formatCourse(value: Double): CharSequence = formatAngle(value, 0)

    fun formatTrack(value: Double): CharSequence = formatAngle(value, 0)

    fun formatElevation(value: Double, digits: Int = defaultPrecision): CharSequence = formatAngle(value, digits)

    fun formatMaxElevation(value: Double, digits: Int = defaultPrecision): CharSequence = formatAngle(value, digits)

    fun formatElevationDigits(value: Double, digits: Int): CharSequence = formatAngle(value, digits)

    /**
     * withFraction true gives at least one fraction digit, even when defaultPrecision is 0.
     */
    fun formatElevationDigits(value: Double, withFraction: Boolean): CharSequence =
        formatAngle(value, if (withFraction) Math.max(1, defaultPrecision) else 0)

    fun formatRiseAzimuth(value: Double, digits: Int): CharSequence = formatAngleDigits(value, digits)

    fun formatRounded(value: Double): CharSequence = formatAngle(value, 0)

    fun formatDouble(value: Double): CharSequence = formatAngle(value)

    fun formatScale(value: Double): CharSequence = formatAngle(value)

    fun formatMeteorPeriod(solarLongitude: Double): CharSequence = formatAngle(solarLongitude, 1)

    /**
     * The Float is widened to Double with its binary error, e.g. 0.1f becomes slightly above 0.1;
     * the error does not show at the default digits.
     */
    fun formatFloat(f: Float): CharSequence = formatAngle(f.toDouble())

    fun formatFloat(value: Double): CharSequence = formatAngle(value)

    fun formatIntegerValue(i: Int): CharSequence = formatIntegerValue(i.toDouble())

    fun formatDecimal(value: Double, digits: Int): CharSequence = formatByPrecision(value, digits)

    fun formatFloatSigned(f: Float): CharSequence = formatSignedPlus(f.toDouble())

    fun formatFloatPrecision(f: Float): CharSequence = formatPrecision(f.toDouble())

    fun localeDegree(value: Double): CharSequence = formatAngle(value)

    fun localeHeight(value: Double): CharSequence = formatAngle(value)

    /**
     * value is a fraction, since formatPercent multiplies by 100.
     */
    fun localePercentage(value: Double): CharSequence = formatPercent(value)

    /** A number as a dialog's input field shows it, without a unit. */
    fun formatValue(value: Double): CharSequence = formatByPrecision(value)

    fun formatAngleDefault(value: Double): CharSequence = formatByPrecision(value)

    /**
     * magnitude chooses 1 to 5 fraction digits through scaleLevel.
     */
    fun formatAngleInput(value: Double, magnitude: Double): CharSequence = formatWithLimit(value, magnitude)

    fun formatDistance(units: Array<String>, value: Double): CharSequence = formatWithUnits(units, value)

    fun formatMinDistance(units: Array<String>, value: Double): CharSequence = formatWithUnits(units, value)

    fun formatRate(value: Double): CharSequence = formatSpeedAuto(value)

    fun formatFocalLength(value: Double): CharSequence = formatMillimeters(value)

    fun formatEv(value: Double): CharSequence = formatByPrecision(value, 1)

    /**
     * Takes any Number, widens it to Double and prints it whole.
     */
    fun formatIso(iso: Number): CharSequence = formatIntegerValue(iso.toDouble())

    fun formatMagnitude(value: Double): CharSequence = formatByPrecision(value, 1)

    fun formatDepth(value: Double): CharSequence = formatPercent(value)

    /** Input is milliseconds. */
    fun formatDuration(value: Double): CharSequence = formatDurationSpan(value)

    fun formatDuration(l: Long): CharSequence = formatDurationSpan(l.toDouble())

    /**
     * Uses the same millisecond scale as formatDuration, so values under 3.5 seconds come from
     * PanoramaCalculator's label table.
     */
    fun formatShutterSpeed(value: Double): CharSequence = formatDurationSpan(value)

    /** Input is hours of the day, as the rise, set and event times hold them. */
    fun formatTime(value: Double): String = formatHours(value, 0)

    /**
     * At 0 digits the seconds print whole, e.g. 6.5 gives 06:30:00.
     */
    fun formatEventTime(value: Double): String = formatHours(value, 0)

    fun formatRiseEventTime(value: Double): String = formatHours(value, 0)

    fun formatYesNo(context: Context, yes: Int, no: Int, withNumber: Boolean): CharSequence = longerLabel(context, yes, no, withNumber)

    // Samples as wide as the widest value a column shows; a list header measures its columns with them.

    fun formatElevation(): CharSequence = formatSampleLatitude()

    fun elevationPlaceholder(): CharSequence = formatSampleLatitude()

    /**
     * Sample of 358.8° with at least one fraction digit, plus a trailing space.
     */
    fun formatAzimuth(): CharSequence = formatAngle(358.8, Math.max(1, defaultPrecision)).toString() + " "

    fun azimuthPlaceholder(): CharSequence = formatAzimuth()

    fun trackSample(): CharSequence = formatAzimuth()

    fun altitudeSample(units: Array<String>): CharSequence = formatSampleSpeed(units)

    fun distancePlaceholder(units: Array<String>): CharSequence = formatMaxUnits(units)

    /**
     * 0.8888 becomes 53.3' through formatArcDms, followed by a space.
     */
    fun angularSizePlaceholder(): CharSequence = formatArcDms(0.8888, 1).toString() + " "

    fun formatDuration(): CharSequence = formatSampleTime()

    fun durationPlaceholder(): CharSequence = formatSampleTime()

    /**
     * Width sample: the longer of the two resource strings.
     */
    fun illuminatedPlaceholder(context: Context, yes: Int, no: Int): CharSequence = longerString(context, yes, no)
}

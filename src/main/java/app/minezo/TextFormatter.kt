/*
 * Turns latitude and longitude into display text in one of six formats, with the choice stored as
 * a string code in the default preferences and read on each call. formatLatLng and
 * formatCoordinates join with ", " the fields from formatLatLngParts, which picks the decimal,
 * degree-minute, Maidenhead or UTM builder by format. Numbers are always written with an English
 * locale so the decimal separator is a dot. Without an application context the format falls back
 * to DD and a new choice is not saved.
 */
package app.minezo

import android.preference.PreferenceManager
import app.geo.LatLng2
import app.geo.MaidenheadLocator
import geo.utm.UtmConverter
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import java.util.Locale
import kotlin.math.abs

/**
 * Coordinates as the screens show them, in the format the user chose (kept in the default
 * preferences under "coordinateFormat" as the format's code), and plain numbers for files and web
 * requests.
 */
object TextFormatter {

    /**
     * The code is the number saved in preferences, so a saved choice whose code no longer matches
     * any entry reads back as DD.
     */
    enum class Format(val code: Int) {
        /** Signed decimal degrees with the degree sign. */
        DD(0),
        /** Degrees and decimal minutes with the hemisphere. */
        DM(1),
        /** Degrees, minutes and seconds with the hemisphere. */
        DMS(2),
        /** Signed decimal degrees, six places, nothing else. */
        DD_ONLY(3),
        /** One field: the six-character Maidenhead grid square. */
        MAIDENHEAD(4),
        /** One field: the UTM zone with its latitude band, easting and northing in whole metres. */
        UTM(5);

        /** The string that names the one field of a single-field format, else 0. */
        private val fieldName: Int
            get() = when (this) {
                MAIDENHEAD -> R.string.label_maidenhead
                UTM -> R.string.label_utm
                else -> 0
            }

        /** The names of the fields the format has: latitude and longitude, or the one locator. */
        val labels: Array<String>
            get() {
                // Without an application context no string can be looked up, so the labels are an
                // empty array.
                val context = VelnoTraApp.appContext ?: return emptyArray()
                return if (fieldName != 0) arrayOf(context.getString(fieldName))
                else arrayOf(context.getString(R.string.label_latitude), context.getString(R.string.label_longitude))
            }

        /** The string that names the format (the grid locator), or -1 for the formats named by their pattern. */
        val nameRes: Int
            get() = if (fieldName != 0) fieldName else -1

        /** The strings that name the format's fields. */
        val nameResIds: IntArray
            get() = if (fieldName != 0) intArrayOf(fieldName)
            else intArrayOf(R.string.label_latitude, R.string.label_longitude)

        companion object {
            fun all(): Array<Format> = values()
        }
    }

    /** The pattern that shows what the format looks like, for the formats up to DD_ONLY. */
    fun formatName(format: Format): String = when (format) {
        Format.DD -> "DD.DDDDDD\u00b0"
        Format.DM -> "DD\u00b0 MM.MMM'"
        Format.DMS -> "DD\u00b0 MM' SS.S\""
        Format.DD_ONLY -> "DD.DDDDDD"
        Format.MAIDENHEAD -> "AA00aa"
        Format.UTM -> "00A 000000 0000000"
    }

    var coordinateFormat: Format
        get() {
            val context = VelnoTraApp.appContext ?: return Format.DD
            val code = PreferenceManager.getDefaultSharedPreferences(context).getString("coordinateFormat", null)
            // A missing or unknown code, such as "9", gives DD.
            return Format.values().firstOrNull { it.code.toString() == code } ?: Format.DD
        }
        set(value) {
            val context = VelnoTraApp.appContext ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("coordinateFormat", value.code.toString()).apply()
        }

    /** A plain decimal number with six places and a '.' whatever the locale, as KML and URLs take it. */
    fun format(value: Double): CharSequence = String.format(Locale.ENGLISH, "%.6f", value)

    /**
     * 12.5 with the degree sign gives "12.500000°".
     */
    fun formatCoordinate(value: Double, withDegree: Boolean = false): CharSequence =
        format(value).toString() + if (withDegree) "\u00b0" else ""

    /** The point in the chosen format; an empty text for no point. */
    fun format(latLng: LatLng2?): CharSequence = if (latLng == null) "" else formatLatLng(latLng)

    /** Text copied from a view, without its styling. */
    fun format(text: CharSequence?): CharSequence = text?.toString() ?: ""

    /**
     * The default format is read when the call is made, so each call follows the current setting.
     */
    fun formatLatLng(latLng: LatLng2, format: Format = coordinateFormat): CharSequence =
        formatCoordinates(latLng.latitude, latLng.longitude, format)

    fun formatCoordinates(lat: Double, lng: Double, format: Format = coordinateFormat): CharSequence =
        formatLatLngParts(lat, lng, format)?.joinToString(", ") ?: ""

    fun toPlainText(text: CharSequence?): String = text?.toString() ?: ""

    /**
     * The fields of the point in the chosen format: latitude and longitude, or the one locator.
     * A locator field is empty for a latitude outside -90..90, which has no grid square.
     */
    fun formatLatLngParts(lat: Double, lng: Double, format: Format = coordinateFormat): Array<String>? {
        return when (format) {
            // DD keeps the sign, so a southern latitude shows as -33.868800° rather than with a
            // hemisphere letter.
            Format.DD -> arrayOf(formatCoordinate(lat, true).toString(), formatCoordinate(lng, true).toString())
            Format.DD_ONLY -> arrayOf(format(lat).toString(), format(lng).toString())
            Format.DM -> arrayOf(degreesMinutes(lat, "N", "S", false), degreesMinutes(lng, "E", "W", false))
            Format.DMS -> arrayOf(degreesMinutes(lat, "N", "S", true), degreesMinutes(lng, "E", "W", true))
            Format.MAIDENHEAD ->
                arrayOf(if (lat < -90.0 || lat > 90.0) "" else MaidenheadLocator.encode(lat, lng.coerceIn(-180.0, 179.999999), 0))
            Format.UTM -> arrayOf(utm(lat, lng))
        }
    }

    /**
     * 43.64257, -79.38714 gives "17T 630084 4833438": zone, latitude band (8 degrees each from 80 S,
     * C to X without I and O), and the metres cut to whole ones as grid references are; empty where
     * UTM has no zone (the converter's error flags).
     */
    private fun utm(lat: Double, lng: Double): String {
        val converter = UtmConverter()
        // Any nonzero result from toUtm counts as an error and gives an empty field.
        if (converter.toUtm(Math.toRadians(lat), Math.toRadians(lng)) != 0L) return ""
        // Latitude 43.64 gives (123.64 / 8) = 15, which is 'T'. The clamp keeps 84 N in X, and
        // anything south of 80 S falls in C.
        val band = "CDEFGHJKLMNPQRSTUVWX"[((lat + 80) / 8).toInt().coerceIn(0, 19)]
        // Easting and northing are cut to whole metres by toLong, not rounded.
        return String.format(Locale.ENGLISH, "%d%c %d %d", converter.zone, band, converter.easting.toLong(), converter.northing.toLong())
    }

    // 39.9042 gives 39° 54.252' N, or 39° 54' 15.1" N with seconds.
    private fun degreesMinutes(value: Double, positive: String, negative: String, seconds: Boolean): String {
        // Zero counts as positive, so the equator reads N and the prime meridian reads E.
        val hemisphere = if (value < 0) negative else positive
        // Rounded first at the last place shown, so 59.9999' carries into the next degree.
        val units = if (seconds) Math.round(abs(value) * 36000.0) else Math.round(abs(value) * 60000.0)
        return if (seconds) {
            // 39.9042 gives 1436551 tenths; dividing by 36000 gives 39 degrees with 32551 left
            // over, which is 54 minutes (32400) and 151 tenths, so 15.1 seconds.
            val degrees = units / 36000
            val minutes = units % 36000 / 600
            val tenths = units % 600
            String.format(Locale.ENGLISH, "%d\u00b0 %02d' %04.1f\" %s", degrees, minutes, tenths / 10.0, hemisphere)
        } else {
            val degrees = units / 60000
            // The %06.3f pattern keeps a leading zero, so 5.5 minutes shows as "05.500'".
            String.format(Locale.ENGLISH, "%d\u00b0 %06.3f' %s", degrees, (units % 60000) / 1000.0, hemisphere)
        }
    }
}

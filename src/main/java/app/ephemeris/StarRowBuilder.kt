/*
 * Turns the star catalogue and the meteor shower catalogue into list rows, each a mutable map
 * keyed by MapKeys.KeyNames. Each loader reads the place from ShootState.targetForMode and the
 * time from CalendarController once. It then passes every entry through rowFor, which computes the
 * position with skyPosition and the shared calculator and stores it in display, numeric and
 * plain-text forms. The loader then adds its own name, icon and detail keys to the row.
 */
package app.ephemeris

import android.content.Context
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.overlay.ShootState
import app.resources4.CatalogLoader
import app.resources4.MeteorShowerCatalog
import app.util.ResourceLoader
import astro.CelestialBody
import astro.EventTimes
import astro.MapKeys
import com.solriza.photo.StringUtils
import quarirel.SunEventCalculator
import java.util.Calendar

/**
 * The rows of the star list and of the meteor shower list: one row a catalogue entry, in the
 * catalogue's order (the list hands the picked row's index back), with the entry's azimuth and
 * altitude (degrees) for the camera's place at the calendar's time. Null while no place is set.
 */
class StarRowBuilder {
    /**
     * This one calculator serves every row; skyPosition sets its body before each calculate, so
     * the result always belongs to the row being built.
     */
    private val calculator = SunEventCalculator()

    /** One row a star of CatalogLoader.getAllStars: name, label icon, type 0 (stars), magnitude and place. */
    fun loadStarRows(resources: ResourceLoader): MutableList<MutableMap<String, Any?>>? {
        // The place and the time are read once per call, so all rows describe the same moment and
        // place.
        val place = ShootState.targetForMode ?: return null
        val time = CalendarController.currentTimeMillis()
        val keys = MapKeys.KeyNames
        // mapTo(ArrayList()) keeps the catalogue's order and returns a mutable list.
        return CatalogLoader.getAllStars(resources).mapTo(ArrayList()) { star ->
            // The catalogue's magnitude column is read into elongation.
            val magnitude = star.elongation
            rowFor(star, place.latitude, place.longitude, time).apply {
                // The name is the string resource at index when index is positive, otherwise the
                // trimmed catalogue name, otherwise "HIP " followed by subIndex. With index 0, a
                // blank name and subIndex 7, the row shows "HIP 7".
                put(keys.nameKey, if (star.index > 0) resources.getString(star.index)
                    else star.name?.trim()?.takeIf { it.isNotEmpty() } ?: "HIP " + star.subIndex)
                put(keys.iconKey, SkyBitmaps.getStarLabelRes(magnitude))
                put(keys.typeKey, 0)
                put(keys.magnitudeKey, magnitude)
            }
        }
    }

    /** One row a shower of the catalogue: name, label icon, peak date, r, ZHR and the radiant's place. */
    fun loadMeteorRows(context: Context): MutableList<MutableMap<String, Any?>>? {
        val place = ShootState.targetForMode ?: return null
        val time = CalendarController.currentTimeMillis()
        val keys = MapKeys.KeyNames
        val peak = CalendarController.now().clone() as Calendar
        // Calendar months count from 0, hence peakMonth - 1. The year is the calendar's current
        // year and the time of day is kept, so month 8, day 12 gives 12 August of that year. The
        // single clone is reused for every shower, which works because each row formats its date
        // at once.
        return MeteorShowerCatalog.repository.getShowers().mapTo(ArrayList()) { shower ->
            peak.set(peak.get(Calendar.YEAR), shower.peakMonth - 1, shower.peakDay)
            rowFor(shower, place.latitude, place.longitude, time).apply {
                put(keys.nameKey, context.getString(shower.index))
                // The catalogue's "velocity" column holds the zenithal hourly rate (Perseids 100).
                put(keys.iconKey, SkyBitmaps.getMeteorLabelRes(shower.velocity))
                put("Peak", DateTimeFormats.formatMonthDay(context, peak))
                put("r", shower.populationIndex)
                put("ZHR", shower.velocity)
            }
        }
    }

    /**
     * The body (picked rows are matched by it) and its azimuth and altitude: shown as the other
     * lists show them, as numbers for the filters, and as plain text for sharing.
     */
    private fun rowFor(body: CelestialBody, latitude: Double, longitude: Double, time: Long): MutableMap<String, Any?> {
        val position = skyPosition(calculator, body, latitude, longitude, time)
        val keys = MapKeys.KeyNames
        // starKey and selectedKey both hold the body itself. The raw keys hold the degrees as
        // numbers, and the RAW_SUFFIX keys hold them as text from formatFloatPrecision and
        // formatFloatSigned.
        return hashMapOf<String, Any?>(
            keys.starKey to body,
            keys.selectedKey to body,
            keys.azimuthKey to StringUtils.formatAzimuth(position.setTime).toString(),
            keys.altitudeKey to StringUtils.formatElevation(position.riseTime).toString(),
            keys.keyAzimuthRaw() to position.setTime,
            keys.keyAltitudeRaw() to position.riseTime,
            keys.azimuthKey + RAW_SUFFIX to StringUtils.formatFloatPrecision(position.setTime.toFloat()).toString(),
            keys.altitudeKey + RAW_SUFFIX to StringUtils.formatFloatSigned(position.riseTime.toFloat()).toString(),
        )
    }

    companion object {
        /** A catalogue body's place in the sky from a place at a time: azimuth as setTime, altitude as riseTime (degrees). */
        fun skyPosition(calculator: SunEventCalculator, body: CelestialBody, latitude: Double, longitude: Double, time: Long): EventTimes {
            // setBody changes the calculator's state, so it has to come before calculate, and the
            // calculator keeps the last body that was set.
            calculator.setBody(body)
            // The calculator gives a catalogue body's altitude as riseTime and azimuth as setTime.
            return calculator.calculate(latitude, longitude, time, EventTimes.flagStandard)
        }

        /** The lists' rawSuffix: the key of a value's plain text in a shared table. */
        private const val RAW_SUFFIX = "_RAW"
    }
}

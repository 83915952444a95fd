/*
 * Turns ephemeris events into list-row content: a line of detail text, a time or time range, and
 * one or two label icons. Callers pass an EphemerisEventBase to formatEventText,
 * formatEventTimeOrRange or getEventIcons. Each checks whether the event is a single-time
 * EphemerisPointEvent or a start/end EphemerisEvent and sends it to the matching builder. The
 * builders choose a branch by event type or by its enum ordinal, then join angles, altitudes and
 * moon phase names with the major, range and elevation strings from resources. All times use
 * CalendarController.timeZone, and getNightDurationLevel reduces a night's Milky Way arch span to
 * a level from 0 to 3.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.ephemeris.EphemerisEvent
import app.ephemeris.EphemerisPointEvent
import app.ephemeris.EphemerisEventBase
import app.ephemeris.EventType
import app.ephemeris.SkyBitmaps
import app.ephemeris.SkyEventCalculator
import app.geo.LatLng2
import app.util.StringFormatter
import astro.AstroCalculator
import astro.MeteorShower
import astro.MoonPhase
import com.solriza.photo.StringUtils
import java.util.Calendar
import kotlin.math.abs

object SolarLunarEventFormatter {

    /**
     * Sixteen compass points, clockwise from north in 22.5 degree steps; getCompassDirection
     * indexes straight into this array, so its order must match that stepping.
     */
    private val directionResIds = intArrayOf(
        StringResourceIds.direction_north,
        StringResourceIds.direction_north_northeast,
        StringResourceIds.direction_northeast,
        StringResourceIds.direction_east_northeast,
        StringResourceIds.direction_east,
        StringResourceIds.direction_east_southeast,
        StringResourceIds.direction_southeast,
        StringResourceIds.direction_south_southeast,
        StringResourceIds.direction_south,
        StringResourceIds.direction_south_southwest,
        StringResourceIds.direction_southwest,
        StringResourceIds.direction_west_southwest,
        StringResourceIds.direction_west,
        StringResourceIds.direction_west_northwest,
        StringResourceIds.direction_northwest,
        StringResourceIds.direction_north_northwest
    )

    /**
     * Shows only the date of the event, not its time; timeMillis must be set or the !! throws.
     */
    fun formatEventTime(context: Context?, event: EphemerisEventBase): CharSequence {
        return DateTimeFormats.formatDateOnlyMillis(
            context,
            event.timeMillis!!,
            CalendarController.timeZone
        )
    }

    /**
     * Events that are neither point nor range events get empty text rather than an error.
     */
    fun formatEventText(ctx: Context, event: EphemerisEventBase): CharSequence {
        return if (event is EphemerisPointEvent) {
            formatBodyEventText(ctx, event)
        } else if (event is EphemerisEvent) {
            formatRangeEventText(ctx, event)
        } else {
            ""
        }
    }

    /**
     * Starts from an empty builder and appends per type; any type not listed falls to the else
     * branch and returns empty text.
     */
    fun formatBodyEventText(ctx: Context, event: EphemerisPointEvent): CharSequence {
        val majorSeparator = ctx.getString(StringResourceIds.separator_major)
        val elevationText = ctx.getString(StringResourceIds.symbol_elevation)
        val text = SpannableStringBuilder()
        when(event.eventType) {
            EventType.Sunrise, EventType.Sunset -> {
                // formatElevation only formats the number, so this shows the sun's azimuth as a
                // bare figure.
                text.append(formatElevation(ctx, event.azimuth.toFloat().toDouble()))
                // The full moon note needs the moon no lower than -6 degrees altitude, so -5.2
                // adds it and -7.0 does not.
                if (event.moonPhase == MoonPhase.Full && event.moonAltitude >= -6.0) {
                    text.append(majorSeparator)
                    text.append(ctx.getString(StringResourceIds.moon_phase_full_moon)).append(" ")
                        .append(elevationText)
                        .append(StringUtils.formatFloat(event.moonAltitude.toFloat()))
                }
            }
            EventType.BlueRise,
            EventType.BlueSet,
            EventType.GrayRise,
            EventType.GraySet,
            EventType.GoldenRise,
            EventType.GoldenSet,
            EventType.CivilRise,
            EventType.CivilSet,
            EventType.NauticalRise,
            EventType.NauticalSet -> {
                // Twilight types use a looser limit of -18, and there is no leading separator
                // because nothing was appended before this.
                if (event.moonPhase == MoonPhase.Full && event.moonAltitude >= -18.0) {
                    text.append(ctx.getString(StringResourceIds.moon_phase_full_moon)).append(" ")
                        .append(elevationText).append(StringUtils.formatFloat(event.moonAltitude.toFloat()))
                }
            }
            EventType.Moonrise, EventType.Moonset -> {
                text.append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
                // Only near-full phases add the size change and the sun's altitude; other phases
                // leave just the moon azimuth.
                if (event.moonPhase == MoonPhase.Full || event.moonPhase == MoonPhase.WaningGibbous || event.moonPhase == MoonPhase.WaxingGibbous) {
                    // The event's distance field is fed to formatMagnitudeChange, which words it
                    // as larger or smaller by a percentage.
                    text.append(" ").append(formatMagnitudeChange(ctx, event.distance))
                    text.append(majorSeparator)
                    text.append(ctx.getString(StringResourceIds.text_sun)).append(" ")
                        .append(elevationText).append(StringUtils.formatFloat(event.altitude.toFloat()))
                }
            }
            EventType.HornMoonrise, EventType.HornMoonset -> {
                // Horn moon text is the phase name, then the phase angle as formatted by
                // formatNumber, then the moon azimuth.
                text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                text.append(formatNumber(ctx, event.phaseAngle)).append(" ")
                    .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
            }
            EventType.CrescentMoonrise, EventType.CrescentMoonset -> {
                // Same layout as the horn branch: phase name, phase angle, then moon azimuth.
                text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                text.append(formatNumber(ctx, event.phaseAngle)).append(" ")
                    .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
            }
            EventType.MWEye, EventType.MWEyeWinter ->  {
                // Arch altitude and azimuth come first; unlike the arch-height branch below, the
                // moon is named here whatever its altitude.
                text.append(ctx.getString(StringResourceIds.text_mw_arch)).append(" ")
                    .append(elevationText)
                    .append(StringUtils.formatFloat(event.milkyWayAltitude.toFloat()))
                    .append(" ")
                    .append(formatElevation(ctx, event.milkyWayAzimuth.toFloat().toDouble()))

                text.append(majorSeparator)
                text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                    .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
            }
            EventType.MilkyWayArchAt10,
            EventType.MilkyWayArchAt20,
            EventType.MilkyWayArchAt30,
            EventType.MilkyWayArchAt40,
            EventType.MilkyWayArchAt50,
            EventType.MilkyWayAt60,
            EventType.MilkyWayAt70,
            EventType.MilkyWayAt80,
            EventType.WinterMilkyWayArchAt10,
            EventType.WinterMilkyWayArchAt20,
            EventType.WinterMilkyWayArchAt30,
            EventType.WinterMilkyWayArchAt40,
            EventType.WinterMilkyWayArchAt50,
            EventType.WinterMilkyWayAt60,
            EventType.WinterMilkyWayAt70,
            EventType.WinterMilkyWayAt80,
            EventType.MilkyWayVertical,
            EventType.WinterMilkyWayVertical -> {
                // Shows the Milky Way core altitude after the elevation symbol, followed by its
                // azimuth.
                text.append(ctx.getString(StringResourceIds.text_mwc)).append(" ")
                    .append(elevationText)
                    .append(StringUtils.formatFloat(event.milkyWayAltitude.toFloat()))
                    .append(" ")
                    .append(formatElevation(ctx, event.milkyWayAzimuth.toFloat().toDouble()))

                // A negative moon altitude (moonAltitude) is reported as no moon, whatever the phase.
                if (event.moonAltitude < 0) {
                    text.append(majorSeparator)
                    text.append(ctx.getString(StringResourceIds.moon_phase_no_moon))
                } else {
                    text.append(majorSeparator)
                    text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                        .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
                }
            }
            EventType.MilkyWayCenterRise, EventType.MilkyWayCenterSet -> {
                // Core rise and set give only the core azimuth, since its altitude is not shown
                // for these types.
                text.append(formatElevation(ctx, event.milkyWayAzimuth.toFloat().toDouble()))

                if (event.moonAltitude < 0) {
                    text.append(majorSeparator)
                    text.append(ctx.getString(StringResourceIds.moon_phase_no_moon))
                } else {
                    text.append(majorSeparator)
                    text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                        .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
                }
            }
            // Noon shows only the sun's altitude.
            EventType.Noon -> {
                text.append(ctx.getString(StringResourceIds.text_sun)).append(" ")
                    .append(elevationText).append(StringUtils.formatFloat(event.altitude.toFloat()))
            }
            EventType.AstronomicalRise, EventType.AstronomicalSet -> {
                // The arch text is added only when milkyWayAltitude is zero or above; the separator
                // check that follows avoids a leading separator when it is skipped.
                if (event.milkyWayAltitude >= 0.0) {
                    text.append(ctx.getString(StringResourceIds.text_mwc)).append(" ")
                        .append(elevationText)
                        .append(StringUtils.formatFloat(event.milkyWayAltitude.toFloat()))
                        .append(" ")
                        .append(formatElevation(ctx, event.milkyWayAzimuth.toFloat().toDouble()))
                }

                if (text.isNotEmpty()) {
                    text.append(majorSeparator)
                }

                // Same moon rule as the arch branches: below the horizon reads as no moon.
                if (event.moonAltitude < 0) {
                    text.append(ctx.getString(StringResourceIds.moon_phase_no_moon))
                } else {
                    text.append(getMoonPhaseName(ctx, event.moonPhase)).append(" ")
                        .append(formatElevation(ctx, event.moonAzimuth.toFloat().toDouble()))
                }
            }
            else -> {}
        }

        return text
    }

    /**
     * Only two ordinal groups produce text; every other range type returns an empty builder.
     */
    fun formatRangeEventText(ctx: Context, event: EphemerisEvent): CharSequence {
        val majorSeparator = ctx.getString(StringResourceIds.separator_major)
        val rangeSeparator = ctx.getString(StringResourceIds.separator_range)
        val elevationText = ctx.getString(StringResourceIds.symbol_elevation)
        val text = SpannableStringBuilder()
        // Branches select on EventType ordinals
        when(event.eventType.ordinal) {
            // Both endpoints must exist here (!!). For example, a sun start at azimuth 95.0 and a
            // moon end at 102.5 give both angles with a range separator between them, then the gap
            // abs(95.0 - 102.5) = 7.5 after the major separator.
            70, 71 -> {
                val start = event.startPoint!!
                // A sun event reports its bearing in azimuth and a moon event in moonAzimuth, so the
                // field is chosen by each endpoint's body.
                val startAngle = if (start.eventType.body == EventType.BodyType.Sun) start.azimuth else start.moonAzimuth
                val end = event.endPoint!!
                val endAngle = if (end.eventType.body == EventType.BodyType.Sun) end.azimuth else end.moonAzimuth

                text.append(getEventName(ctx, start)).append(" ")
                text.append(StringUtils.formatDouble(startAngle))
                text.append(rangeSeparator)
                text.append(getEventName(ctx, end)).append(" ").append(StringUtils.formatDouble(endAngle))
                text.append(majorSeparator).append(StringUtils.formatDouble(abs(startAngle - endAngle)))
            }
            // Either endpoint may be null here, so each check uses safe calls.
            11, 12, 13, 14 -> {
                val start = event.startPoint
                val end = event.endPoint
                // The full-phase test and the -18 altitude test may be met by different endpoints;
                // one full-moon endpoint plus another endpoint at -10 is enough.
                if ((start?.moonPhase == MoonPhase.Full || end?.moonPhase == MoonPhase.Full) &&
                    ((start != null && start.moonAltitude >= -18.0) || (end != null && end.moonAltitude >= -18.0))) {
                    // A missing endpoint leaves that side blank, so with only an end at -3.4 the
                    // text ends in the range separator followed by -3.4.
                    val altitude1 = if (start == null) "" else StringUtils.formatFloat(start.moonAltitude.toFloat())
                    val altitude2 = if (end == null) "" else StringUtils.formatFloat(end.moonAltitude.toFloat())
                    text.append(ctx.getString(StringResourceIds.moon_phase_full_moon)).append(" ")
                        .append(elevationText)
                        .append(TextUtils.concat(altitude1, rangeSeparator, altitude2))
                }
            }
            else -> {}
        }

        return text
    }

    /**
     * Returns only the number formatted by StringUtils.formatDouble; callers also pass azimuths
     * through it.
     */
    fun formatElevation(context: Context?, elevation: Double): CharSequence {
        return StringUtils.formatDouble(elevation)
    }

    fun getCompassDirection(context: Context, angle: Double): String {
        // Adding 11.25 centres each 22.5 degree sector on its point. For example, 350 gives 361.25
        // / 22.5 = 16.05, truncated to 16, and 16 % 16 = 0 for north; 100 gives 4.94, truncated to
        // 4, which is east.
        val index = (((angle + 11.25) / 22.5).toInt()) % 16
        return if (index < directionResIds.size) context.getString(directionResIds[index]) else ""
    }

    /**
     * Returns null for events of neither type, so callers must handle a missing icon array.
     */
    fun getEventIcons(ctx: Context, event: EphemerisEventBase): Array<Drawable>? {
        return if (event is EphemerisPointEvent) {
            getBodyEventIcons(ctx, event)
        } else if (event is EphemerisEvent) {
            getRangeEventIcons(ctx, event)
        } else {
            null
        }
    }

    /**
     * Icons are chosen by ordinal, so reordering EventType shifts which branch every type lands
     * in. icon1 is the main label and icon2 an optional rise or set arrow.
     */
    fun getBodyEventIcons(ctx: Context, event: EphemerisPointEvent): Array<Drawable> {
        val resources = ctx.resources
        val theme = ctx.theme
        val icon1: Drawable?
        val icon2: Drawable?
        // Branches select on EventType ordinals
        when(event.eventType.ordinal) {
            // Sunrise and sunset share this branch with the golden and blue hours (the day's event
            // list gives them as single times) and four twilight ordinals; only Sunrise gets the
            // rise arrow, so every other type here, including any morning twilight, shows the set
            // arrow.
            1, 2, 5, 6, 7, 8, 11, 12, 13, 14 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_sun, theme)
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.Sunrise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            // The moon icon is drawn from the event's own phaseAngle and phaseRatio, so each event
            // gets a bitmap matching its phase; only Moonrise takes the rise arrow.
            3, 4 -> {
                icon1 = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(event.phaseAngle, event.phaseRatio))
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.Moonrise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            // Same moon bitmap; the arrow is rise only for HornMoonrise.
            66, 67 -> {
                icon1 = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(event.phaseAngle, event.phaseRatio))
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.HornMoonrise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            // Same moon bitmap; the arrow is rise only for CrescentMoonrise.
            64, 65 -> {
                icon1 = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(event.phaseAngle, event.phaseRatio))
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.CrescentMoonrise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            // Single-icon branch: the arch eye label with no arrow.
            62 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_mw_eye, theme)
                icon2 = null
            }
            63 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_mw_eye_winter, theme)
                icon2 = null
            }
            in 27..44 -> {
                // Every ordinal from 27 through 44 shares the plain Milky Way label with no arrow.
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_milky_way, theme)
                icon2 = null
            }
            // The Milky Way label plus an arrow, which is rise only for MilkyWayCenterRise.
            23, 24 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_milky_way, theme)
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.MilkyWayCenterRise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            // These ordinals show only the sun label.
            21, 52, 53, 54, 55 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_sun, theme)
                icon2 = null
            }
            // The six-point star label plus an arrow chosen by comparing with AstronomicalSet.
            9, 10 -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_star_6, theme)
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.AstronomicalSet)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            in 45..50 -> {
                // Ordinals 45 through 50 show only a moon bitmap for the event's phase.
                icon1 = BitmapDrawable(resources, SkyBitmaps.createMoonBitmap(event.phaseAngle, event.phaseRatio))
                icon2 = null
            }
            51 -> {
                icon2 = null
                // The meteor label depends on the shower's velocity; if the listener is not a
                // MeteorShower, icon1 stays null.
                val shower = event.listener
                icon1 = if (shower is MeteorShower)
                    ResourcesCompat.getDrawable(
                        resources,
                        SkyBitmaps.getMeteorLabelRes(
                            shower.velocity
                        ),
                        theme
                    )
                else null
            }
            else -> {
                icon1 = null
                icon2 = null
            }
        }

        // The array has one entry, or two when an arrow was chosen.
        return if (icon2 != null) arrayOf(icon1!!, icon2) else arrayOf(icon1!!)
    }

    /**
     * Only the sun and moon close rise and set types get icons here; others return null rather
     * than an empty array.
     */
    fun getRangeEventIcons(ctx: Context, event: EphemerisEvent): Array<Drawable>? {
        val resources = ctx.resources
        val theme = ctx.theme
        val icon1: Drawable?
        val icon2: Drawable?
        when(event.eventType) {
            EventType.SunMoonCloseRise,
            EventType.SunMoonCloseSet -> {
                icon1 = ResourcesCompat.getDrawable(resources, R.drawable.label_sun_moon, theme)
                icon2 = ResourcesCompat.getDrawable(resources,
                    if (event.eventType == EventType.SunMoonCloseRise)
                        R.drawable.label_rise_arrow
                    else
                        R.drawable.label_set_arrow,
                    theme
                )
            }
            else -> {
                icon1 = null
                icon2 = null
            }
        }

        return if (icon1 == null) {
            null
        } else if (icon2 == null) arrayOf(icon1) else arrayOf(icon1, icon2)
    }

    /**
     * Minutes map to levels: 240 or more gives 3, 120 or more gives 2, more than 10 gives 1, else
     * 0. The edges differ, so exactly 120 gives 2 but exactly 10 gives 0.
     */
    fun getDurationLevel(timeInMinutes: Double): Int {
        return if (timeInMinutes >= 4.0 * 60) {
            3
        } else if (timeInMinutes >= 2.0 * 60) {
            2
        } else if (timeInMinutes > 10) {
            1
        } else
            0
    }

    fun getNightDurationLevel(latLng: LatLng2, c: Calendar): Int {
        // Fetches the Milky Way arch events for the time held in c at latLng.
        val events2 = SkyEventCalculator.getMilkyWayArchEvents(
            latLng,
            c.timeInMillis,
            0
        )
        // A span exists only when exactly two events come back, taken as second minus first in
        // milliseconds; any other count gives 0 and so level 0.
        val arch =
            if (events2 != null && events2.size == 2) events2[1].timeMillis!! - events2[0].timeMillis!! else 0L
        // Milliseconds become minutes, so 9,000,000 ms is 150 minutes and level 2.
        return getDurationLevel((arch / 60000.0))
    }

    fun formatNumber(ctx: Context, number: Double): String {
        // Numbers are written with StringUtils.formatProbability, the same format used for phase
        // angles above.
        return StringUtils.formatProbability(number).toString()
    }

    fun getMoonPhaseName(context: Context, phase: MoonPhase?): String {
        val phases = context.resources.getStringArray(ArrayResources.moon_phases)
        // A null phase takes the first array entry, and an ordinal past the array's end gives
        // empty text instead of throwing.
        return if (phase == null) phases[0] else (if (phases.size > phase.ordinal) phases[phase.ordinal] else "")
    }

    fun formatMagnitudeChange(ctx: Context, magnitude: Double): String {
        // The delta is rounded first; above zero reads as larger, zero or below as smaller. The
        // absolute value fills the template, so -0.12 becomes the smaller text with 0.12 in
        // percent form.
        val mag = AstroCalculator.roundDelta(magnitude)
        val magStr = if (mag > 0.0)
            ctx.getString(StringResourceIds.text_size_larger)
        else
            ctx.getString(StringResourceIds.text_size_smaller)
        return StringFormatter.format(
            magStr,
            StringUtils.formatPercentMode(Math.abs(mag), true)
        )
    }

    fun getEventName(ctx: Context, event: EphemerisEventBase): CharSequence {
        // For a meteor shower, the shower's index is used as a string resource id, then joined by
        // a space to the meteor shower label.
        return if (event.eventType == EventType.MeteorShower && event.listener is MeteorShower) {
            ctx.getString((event.listener as MeteorShower).index) + ctx.getString(StringResourceIds.separator_space) + ctx.getString(
                StringResourceIds.text_meteor_shower
            )
        } else if (event.eventType.ordinal >= EventType.PlanetTransit.ordinal) {
            StringFormatter.format(
                ctx.getString(event.eventType.nameRes),
                event.listener!!.name
            )
        } else {
            ctx.getString(event.eventType.nameRes)
        }
    }

    /**
     * Range events show start to end; point events show their single short time and need
     * timeMillis set.
     */
    fun formatEventTimeOrRange(ctx: Context, event: EphemerisEventBase): CharSequence {
        return if (event is EphemerisEvent)
            formatRangeTime(ctx, event)
        else
            DateTimeFormats.formatTimeShortMillis(ctx, event.timeMillis!!, CalendarController.timeZone)
    }

    /**
     * A missing endpoint leaves its side blank, so a range with only a start reads as that time
     * followed by the separator.
     */
    fun formatRangeTime(ctx: Context, event: EphemerisEvent): CharSequence {
        val rangeSeparator = ctx.getString(StringResourceIds.separator_range)
        val start = event.startPoint
        val end = event.endPoint
        val tz = CalendarController.timeZone
        val startText = if (start != null)
            DateTimeFormats.formatTimeShortMillis(ctx, start.timeMillis!!, tz)
        else
            ""
        val endText = if (end != null)
            DateTimeFormats.formatTimeShortMillis(ctx, end.timeMillis!!, tz)
        else
            ""
        // The close sun and moon types also append the azimuth gap, computed as in
        // formatRangeEventText.
        return when(event.eventType) {
            EventType.SunMoonCloseRise, EventType.SunMoonCloseSet -> {
                val majorSeparator = ctx.getString(StringResourceIds.separator_major)
                // These locals shadow the nullable outer ones with !!, so this branch needs both
                // endpoints even though the time texts above accept null.
                val start = event.startPoint!!
                val startAngle = if (start.eventType.body == EventType.BodyType.Sun) start.azimuth else start.moonAzimuth
                val end = event.endPoint!!
                val endAngle = if (end.eventType.body == EventType.BodyType.Sun) end.azimuth else end.moonAzimuth
                TextUtils.concat(startText, rangeSeparator, endText, majorSeparator,
                    StringUtils.formatDouble(abs(startAngle - endAngle)))
            }
            else -> TextUtils.concat(startText, rangeSeparator, endText)
        }
    }
}

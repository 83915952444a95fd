/*
 * Builds the calendar's sky-event data for a place, with every date taken in
 * CalendarController.timeZoneId. eventsForDay gathers the sun, twilight, golden-hour, blue-hour
 * and moon events from the RiseSetResult of three neighbouring days. It keeps those that fall on
 * the asked date and fills each one with sun, moon and Milky Way positions. getQuariRelForDay
 * finds the dark window of the night from the sun's crossings of a darkness altitude.
 * getMilkyWayArchEvents and buildDayAstroEvents place the Milky Way centre's rise, highest point
 * and set inside that window. buildDayAstroEvents records in milkyWayTypes which event each
 * returned sample stands for, so it must run before milkyWayTypeOf can answer.
 */
package app.ephemeris

import app.calendar.CalendarController
import app.camera.DateUtils
import app.camera.Day
import app.geo.LatLng2
import app.resources4.MilkyWayCalculator
import astro.AstroCalculator
import astro.EventTimes
import astro.MoonPhase
import astro.SunTimes
import quarirel.moonCalculator

/**
 * The sky events of a calendar day at a place (the calendar's event list and its steps from
 * event to event): sun and moon rise and set, the twilight stages, golden and blue hours, in time
 * order. It and EphemerisPointEvent read the time zone from CalendarController, which reads the
 * events from here.
 */
object SkyEventCalculator {

    /** The day's events at latLng for the calendar day of time, or null without a place. */
    fun eventsForDay(latLng: LatLng2?, time: Long): List<EphemerisEventBase>? {
        // Returning null rather than an empty list lets callers tell a missing place from a day
        // with no events.
        if (latLng == null) return null
        val events = ArrayList<EphemerisEventBase>()
        // This local helper shares latLng, time and events with the loop below, and it computes
        // every position again at the event's own time.
        fun add(type: EventType, at: Long?) {
            // an event belongs to the calendar day it falls on (a dusk after midnight to the next day)
            if (at == null || !DateUtils.isSameDate(at, time, CalendarController.timeZoneId)) return
            val event = EphemerisPointEvent(type)
            event.timeMillis = at
            // the sun's place in azimuth and altitude, the moon's in moonAzimuth and moonAltitude
            event.azimuth = AstroCalculator.sunTimes().azimuth(latLng.latitude, latLng.longitude, at)
            event.altitude = AstroCalculator.sunTimes().altitude(latLng.latitude, latLng.longitude, at)
            event.moonAzimuth = moonCalculator().azimuth(latLng.latitude, latLng.longitude, at)
            event.moonAltitude = moonCalculator().altitude(latLng.latitude, latLng.longitude, at)
            // the moon's phase and distance (km, in twilightBegin), and the Milky Way centre's azimuth and altitude
            val moon = moonCalculator().calculate(latLng.latitude, latLng.longitude, at, EventTimes.flagStandard or EventTimes.flagDetailAltitude)
            event.moonPhase = MoonPhase.fromIllumination(SunTimes.illuminationPercent(moon.transitTime), moon.transitTime)
            event.distance = moon.twilightBegin
            val centre = MilkyWayCalculator.position(latLng.latitude, latLng.longitude, at)
            event.milkyWayAzimuth = centre.setTime
            event.milkyWayAltitude = centre.riseTime
            events.add(event)
        }
        // the days before and after too: their events that fall on this day
        for (offset in -1..1) {
            val day = RiseSetResult()
            // Each neighbouring day is computed in full and then filtered by add. With time at
            // noon on the 10th, yesterday's astronomical dusk at 00:30 on the 10th is kept, while
            // today's own dusk at 00:50 on the 11th is dropped. So one kind of event can appear
            // twice, once or not at all.
            day.update(latLng, DateUtils.addYearMonthDay(time, CalendarController.timeZoneId, deltaDays = offset), CalendarController.timeZoneId)
            add(EventType.AstronomicalRise, day.astronomicalSunrise)
            add(EventType.NauticalRise, day.nauticalSunrise)
            add(EventType.BlueRise, day.blueMorningStart())
            add(EventType.GoldenRise, day.goldenMorningStart())
            add(EventType.Sunrise, day.sunriseTime)
            add(EventType.Sunset, day.sunsetTime)
            add(EventType.GoldenSet, day.goldenEveningStart())
            add(EventType.BlueSet, day.blueEveningStart())
            add(EventType.NauticalSet, day.nauticalSunset)
            add(EventType.AstronomicalSet, day.astronomicalDusk)
            add(EventType.Moonrise, day.moonriseTime)
            add(EventType.Moonset, day.moonsetTime)
        }
        // Sorting after all three days are merged puts events from neighbouring days into their
        // time slot; sortBy is stable, so equal times keep their insertion order.
        events.sortBy { it.timeMillis }
        return events
    }

    /** The events list shows each kind of event that [eventsForDay] gives; no setting hides one. */
    fun isEventEnabled(type: EventType): Boolean = true

    /**
     * The stretch of the night around time when the Milky Way's centre stands above the horizon
     * in the dark window (darkness setting zoomLevel, as getQuariRelForDay takes it): its first
     * and last time, or null when it doesn't rise in the dark.
     */
    fun getMilkyWayArchEvents(latLng: LatLng2, time: Long, zoomLevel: Int): List<EphemerisPointEvent>? {
        val night = getQuariRelForDay(latLng, time, zoomLevel)
        // getQuariRelForDay returns either an empty list or exactly two events, so any size other
        // than 2 means there is no dark window.
        if (night.size != 2) return null
        val info = milkyway.RiseSetResult()
        // getQuariRelForDay always sets timeMillis on both events it returns. computeInfo fills
        // info with the centre's rise and set within that dusk-to-dawn span, and a missing rise or
        // set also gives null.
        MilkyWayCalculator.computeInfo(latLng, time, night[0].timeMillis!!, night[1].timeMillis!!, info)
        val rise = info.riseTime ?: return null
        val set = info.setTime ?: return null
        return listOf(EphemerisPointEvent(EventType.MilkyWayCenterRise).apply { timeMillis = rise },
            EphemerisPointEvent(EventType.MilkyWayCenterSet).apply { timeMillis = set })
    }

    /**
     * The dark window of the night around time: when the sun sets through the darkness setting's
     * altitude (18, 12 or 6 degrees below the horizon for zoomLevel 0, 1, 2) and when it rises
     * through it the next morning; before that morning's end, the night that began the evening
     * before. Empty when the sun doesn't cross it (polar summer or winter).
     */
    fun getQuariRelForDay(latLng: LatLng2, time: Long, zoomLevel: Int): List<EphemerisEventBase> {
        val zone = CalendarController.timeZoneId
        val dark = MilkyWayCalculator.darkAltitude(zoomLevel)
        val today = DateUtils.toDay(time, zone)
        // today is copied before previousDay and nextDay, so the same Day stays on the asked date
        // for the other crossings.
        var dusk = crossing(latLng, today.copy().apply { previousDay() }, false, dark)
        var dawn = crossing(latLng, today, true, dark)
        // At 03:00 with today's dawn at 04:30, the pair is yesterday's dusk and today's dawn. At
        // 14:00 it becomes today's dusk and tomorrow's dawn. A day without a dawn also moves on to
        // tonight.
        if (dawn == null || time >= dawn) {
            dusk = crossing(latLng, today, false, dark)
            dawn = crossing(latLng, today.copy().apply { nextDay() }, true, dark)
        }
        // If either crossing is missing, the result is empty, which both callers read as no dark
        // window.
        if (dusk == null || dawn == null) return emptyList()
        return listOf(EphemerisPointEvent(EventType.AstronomicalSet).apply { timeMillis = dusk },
            EphemerisPointEvent(EventType.AstronomicalRise).apply { timeMillis = dawn })
    }

    /** The event each sample of the last buildDayAstroEvents stands for. */
    private val milkyWayTypes = java.util.IdentityHashMap<AstroCalculator.Sample, EventType>()

    /**
     * Where the Milky Way's centre stands in the dark window of the night around time (darkness
     * setting as the plan holds it): when it is first up, at its highest, and last up, each with
     * its azimuth and altitude; empty without a place or when it doesn't stand in the dark.
     */
    fun buildDayAstroEvents(latLng: LatLng2?, time: Long): List<AstroCalculator.Sample?>? {
        // Clearing first means milkyWayTypeOf only knows samples from the latest call, even when
        // this call returns an empty list.
        milkyWayTypes.clear()
        // The darkness setting comes from PlanSettings here, while getMilkyWayArchEvents takes it
        // as an argument. The elvis return also leaves latLng non-null below.
        val night = latLng?.let { getQuariRelForDay(it, time, PlanSettings.getZoomLevel()) } ?: return emptyList()
        if (night.size != 2) return emptyList()
        val info = milkyway.RiseSetResult()
        MilkyWayCalculator.computeInfo(latLng, time, night[0].timeMillis!!, night[1].timeMillis!!, info)
        val first = info.riseTime ?: return emptyList()
        val last = info.setTime!!
        // The highest point is found by sampling the altitude once a minute from first to last, so
        // transit has minute resolution; a centre that is up from 22:00 to 03:00 is sampled 301
        // times.
        val highest = (first..last step 60_000L).maxByOrNull { MilkyWayCalculator.position(latLng.latitude, latLng.longitude, it).riseTime }!!
        return listOf(EventType.MilkyWayCenterRise to first, EventType.MilkyWayCenterTransit to highest, EventType.MilkyWayCenterSet to last)
            .map { (type, at) ->
                val p = MilkyWayCalculator.position(latLng.latitude, latLng.longitude, at)
                // Each Sample holds the time, the azimuth (setTime) and the altitude (riseTime),
                // and it is recorded under its own identity as it is built.
                AstroCalculator.Sample(at, p.setTime, p.riseTime).also { milkyWayTypes[it] = type }
            }
    }

    /**
     * The map is an IdentityHashMap, so only the very objects returned by the latest
     * buildDayAstroEvents are found; a sample with equal values gives null.
     */
    fun milkyWayTypeOf(sample: AstroCalculator.Sample): EventType? = milkyWayTypes[sample]

    /**
     * eventFraction gives a fraction of the day that is added to day.toMillis(), so 0.8125 adds
     * 70,200,000 ms, that is 19 h 30 min. The values -1.0 and -2.0 give null, which
     * getQuariRelForDay reads as no crossing.
     */
    private fun crossing(latLng: LatLng2, day: Day, rising: Boolean, altitude: Double): Long? {
        val fraction = AstroCalculator.sunTimes().eventFraction(latLng.latitude, latLng.longitude, day, rising, altitude)
        return if (fraction == -1.0 || fraction == -2.0) null else (day.toMillis() + fraction * 86400000L).toLong()
    }
}

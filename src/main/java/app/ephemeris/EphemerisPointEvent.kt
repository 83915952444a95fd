/*
 * Adds moon, magnitude, phase, distance, Milky Way and rise/set fields to the base event; all are
 * mutable and default to zero, false or null. Identity is only the time and the type. Equal events
 * therefore collapse in hash sets and maps whatever their other fields hold.
 */
package app.ephemeris

import app.calendar.TimeUtils
import app.common.DateTimeFormats
import com.dorvodor.photographertools.common.VelnoTraApp
import astro.MoonPhase

open class EphemerisPointEvent constructor(etype: EventType) : EphemerisEventBase() {
    var moonPhase: MoonPhase? = null
    var timeMillis2: Long? = null
    var moonAzimuth: Double = 0.toDouble()
    var moonAltitude: Double = 0.toDouble()
    var magnitude: Double = 0.toDouble()
    var phaseAngle: Double = 0.toDouble()
    var phaseRatio: Double = 0.toDouble()
    var distance: Double = 0.toDouble()
    var visible: Boolean = false
    var milkyWayAzimuth: Double = 0.toDouble()
    var milkyWayAltitude: Double = 0.toDouble()
    var riseTime: Double = 0.toDouble()
    var setTime: Double = 0.toDouble()
    var highlighted: Boolean = false

    init {
        // The constructor's type fills the base's lateinit field at creation, so eventType is
        // always readable on this class.
        eventType = etype
    }

    /**
     * Two events are equal when they have the same time in milliseconds and the same event type;
     * other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) return false

        // Any type other than EphemerisPointEvent is unequal; two null times compare as equal.
        val event = other as? EphemerisPointEvent ?: return false

        // Enum constants are single instances, so comparing references is the same as comparing
        // values; a Sunrise and a Sunset at the same instant stay distinct.
        return timeMillis?.toLong() == event.timeMillis?.toLong() &&
                eventType === event.eventType
    }

    /**
     * Uses the same two fields as equals, so equal events hash alike; a null time hashes as 0.
     */
    override fun hashCode(): Int {
        var result: Int = if (timeMillis == null) 0 else timeMillis!!.hashCode()
        result = 31 * result + eventType.hashCode()
        return result
    }

    /**
     * For example, this gives "Sunrise" followed by the date and time in the calendar's zone. A
     * null time formats as empty, leaving "Sunrise " with a trailing space.
     */
    override fun toString(): String {
        // The listener name and highlight flag are appended only when a listener is set.
        return "$eventType ${DateTimeFormats.formatDateAndTime(VelnoTraApp.appContext(), timeMillis, TimeUtils.timeZone)}${if (listener == null) "" else " " + listener!!.name + " " + highlighted}"
    }
}

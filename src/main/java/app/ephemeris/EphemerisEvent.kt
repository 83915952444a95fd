/*
 * Combines an optional start point event and an optional end point event into one event, picking
 * one as the representative and copying its time and altitude into the base fields. Equality and
 * hashing use only the two points, so events of different types with the same points compare
 * equal.
 */
package app.ephemeris

class EphemerisEvent(
    eventType: EventType,
    startPoint: EphemerisPointEvent?,
    endPoint: EphemerisPointEvent?,
) : EphemerisEventBase() {
    var startPoint: EphemerisPointEvent?
        private set
    var endPoint: EphemerisPointEvent?
        private set
    private var representativePoint: EphemerisPointEvent? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Returns false for a non-null object of another type.
        if (other !is EphemerisEvent) return false
        // Null-aware comparison: two null start points match, but a null and a non-null one do
        // not.
        if (if (startPoint != null) startPoint != other.startPoint else other.startPoint != null) return false
        return if (endPoint != null) endPoint == other.endPoint else other.endPoint == null
    }

    override fun hashCode(): Int {
        var result = if (startPoint != null) startPoint.hashCode() else 0
        result = 31 * result + if (endPoint != null) endPoint.hashCode() else 0
        return result
    }

    /**
     * The start point wins whenever it is present. With both points in one category the altitude
     * is their mean, so 10 and 20 give 15; across categories the start's 10 is kept. With neither
     * point, time and altitude keep whatever the base class holds.
     */
    init {
        this.eventType = eventType
        if (startPoint != null && endPoint != null) {
            this.representativePoint = startPoint
            this.timeMillis = startPoint.timeMillis
            this.altitude =
                if (startPoint.eventType.category() == endPoint.eventType.category()) (startPoint.altitude + endPoint.altitude) / 2 else startPoint.altitude
        } else if (startPoint != null) {
            this.representativePoint = startPoint
            this.timeMillis = startPoint.timeMillis
            this.altitude = startPoint.altitude
        } else if (endPoint != null) {
            this.representativePoint = endPoint
            this.timeMillis = endPoint.timeMillis
            this.altitude = endPoint.altitude
        }
        this.startPoint = startPoint
        this.endPoint = endPoint
    }
}

/*
 * Takes the time and coordinates as strings and returns null when no zone is answered.
 */
package timezone

import java.util.TimeZone

/** A web service that answers the time zone of a point at a time (seconds since 1970), or null. */
interface TimeZoneProvider {
    fun getTimeZone(time: String, lat: String, lng: String): TimeZone?
}

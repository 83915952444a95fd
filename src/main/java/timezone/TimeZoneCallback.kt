/*
 * A notice without arguments; the receiver reads the new zone from the time state itself.
 */
package timezone

/** Told when the global time state takes another time zone. */
interface TimeZoneCallback {
    fun onTimeZoneChanged()
}

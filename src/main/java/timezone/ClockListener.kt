/*
 * A callback without arguments, so the listener has to read the clock's new state itself.
 */
package timezone

/** Told when the clock's state changes (the user locked or released the time). */
interface ClockListener {
    fun onChanged()
}

/*
 * Installs long-press handlers on value views. Each handler reads the azimuth and altitude lambdas
 * at press time, not when bound, and hands the values to aimAt, which vibrates and passes both on
 * to MainActivity. The Boolean that aimAt returns is the listener's result, so a press while
 * either value is unknown is not consumed.
 */
package app.ephemeris

import android.view.View
import app.common.AppHelper
import app.common.Toaster
import com.dorvodor.photographertools.common.MainActivity

/** Ties the value views of the ephemeris pages to the direction the map aims at. */
object ViewBinders {
    /**
     * A long press on the view aims the target direction at what the view shows (azimuth and
     * altitude in degrees) and names it beside the view. Nothing happens while either is unknown.
     */
    fun bindDirectionTarget(root: View, id: Int, azimuth: () -> Double?, altitude: () -> Double?, title: () -> Any?) {
        root.findViewById<View>(id).setOnLongClickListener { view ->
            val aimed = aimAt(view, azimuth(), altitude())
            if (aimed) {
                // The title lambda may return null; then the aim still happens, with no toast.
                title()?.let { Toaster.showAtView(MainActivity.getInstance(), view, it.toString()) }
            }
            aimed
        }
    }

    /** As bindDirectionTarget, for a value with no name of its own. */
    fun bindValueTarget(root: View, id: Int, azimuth: () -> Double?, altitude: () -> Double?) {
        root.findViewById<View>(id).setOnLongClickListener { view -> aimAt(view, azimuth(), altitude()) }
    }

    private fun aimAt(view: View, azimuth: Double?, altitude: Double?): Boolean {
        // Returning false here skips both the vibration and the activity calls.
        if (azimuth == null || altitude == null) return false
        AppHelper.vibrate(view.context)
        MainActivity.getInstance().setHeadingValue(altitude)
        MainActivity.getInstance().applyZoom(azimuth)
        return true
    }
}

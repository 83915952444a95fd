/*
 * Builds listeners that keep at most one button in a row selected.
 */
package ui

import android.view.View
import android.view.ViewGroup

/** Click listeners of choice buttons. */
object ClickListeners {
    /** A button of a choice of one among its siblings: a tap selects it alone, then runs action. */
    fun of(action: () -> Unit): View.OnClickListener = View.OnClickListener { view ->
        (view.parent as? ViewGroup)?.let { row -> for (i in 0 until row.childCount) row.getChildAt(i).isSelected = false }
        // The siblings are cleared first, so only the tapped view stays selected. A view whose
        // parent is not a ViewGroup is just selected.
        view.isSelected = true
        action()
    }
}

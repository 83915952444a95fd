/*
 * Builds click and long-click listeners that set the selected state of a view and its siblings in
 * the parent ViewGroup. Together they give single choice, free toggling, and groups where the
 * first or last child excludes the rest. Each public factory wraps one private handler. Every
 * handler invokes the callback after the states are set, even when the view has no ViewGroup
 * parent, so the callback can read the new states.
 */
package app.calendar.scroll

import android.view.View
import android.view.ViewGroup

object SelectionListeners {

    fun createLongClickSelector(callback: () -> Unit): View.OnLongClickListener =
        View.OnLongClickListener { selectAndNotifySiblings(callback, it) }

    fun createFirstExclusiveListener(callback: () -> Unit): View.OnClickListener =
        View.OnClickListener { selectFirstExclusive(callback, it) }

    fun createLastExclusiveListener(callback: () -> Unit): View.OnClickListener =
        View.OnClickListener { selectLastExclusive(callback, it) }

    fun createOnlyThisListener(callback: () -> Unit): View.OnClickListener =
        View.OnClickListener { selectOnlyThis(callback, it) }

    fun createToggleListener(callback: () -> Unit): View.OnClickListener =
        View.OnClickListener { toggleSelected(callback, it) }

    // Selects the view and inverts the siblings that share its state; if none did,
    // the view itself is inverted and the siblings follow the opposite state.
    private fun selectAndNotifySiblings(callback: () -> Unit, view: View): Boolean {
        // Example with children A, B and C all unselected: long-pressing A finds no selected
        // sibling, so A ends unselected and B and C selected. Long-pressing A again selects A and
        // clears B and C, so repeated long presses flip between only A and all but A.
        val parent = view.parent
        if (parent is ViewGroup) {
            view.isSelected = true

            var siblingChanged = false
            var i = 0
            val childCount = parent.childCount
            while (i < childCount) {
                val child = parent.getChildAt(i)
                if (child !== view) {
                    if (child.isSelected == view.isSelected) {
                        child.isSelected = !view.isSelected
                        siblingChanged = true
                    }
                }
                i++
            }

            if (!siblingChanged) {
                view.isSelected = !view.isSelected
                i = 0
                val childCount1 = parent.childCount
                while (i < childCount1) {
                    val child = parent.getChildAt(i)
                    if (child !== view) {
                        if (child.isSelected == view.isSelected) {
                            child.isSelected = !view.isSelected
                        }
                    }
                    i++
                }
            }
        }
        callback()
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    // The first child acts as the opposite of any other selected child.
    private fun selectFirstExclusive(callback: () -> Unit, view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            val isSelected = view.isSelected

            val childCount = parent.childCount
            val firstChild = parent.getChildAt(0)

            // Clicking a later child toggles it and gives the first child the opposite state,
            // while clicking the first child always selects it. Example: tapping an unselected B
            // selects B and deselects the first child; tapping B again deselects B and reselects
            // the first.
            if (firstChild !== view) {
                view.isSelected = !isSelected
                firstChild.isSelected = !view.isSelected
            } else {
                firstChild.isSelected = true
            }

            // Every other child from index 1 is then cleared, so at most one child besides the
            // first stays selected.
            var i = 1
            while (i < childCount) {
                val child = parent.getChildAt(i)
                if (!(child === view)) {
                    if (child.isSelected) {
                        child.isSelected = false
                    }
                }
                i++
            }
        }
        callback()
    }

    // The last child acts as the opposite of any other selected child.
    private fun selectLastExclusive(callback: () -> Unit, view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            val isSelected = view.isSelected

            val childCount = parent.childCount
            val lastChild = parent.getChildAt(childCount - 1)

            // Mirrors selectFirstExclusive with the last child in the first child's role; the
            // clearing loop stops before the last index.
            if (lastChild !== view) {
                view.isSelected = !isSelected
                lastChild.isSelected = !view.isSelected
            } else {
                lastChild.isSelected = true
            }

            var i = 0
            while (i < childCount - 1) {
                val child = parent.getChildAt(i)
                if (!(child === view)) {
                    if (child.isSelected) {
                        child.isSelected = false
                    }
                }
                i++
            }
        }
        callback()
    }

    private fun selectOnlyThis(callback: () -> Unit, view: View) {
        // The view is selected even without a ViewGroup parent; with one, every sibling is
        // cleared, giving single choice.
        view.isSelected = true
        val parent = view.parent
        if (parent is ViewGroup) {
            var i = 0
            val childCount = parent.childCount
            while (i < childCount) {
                val child = parent.getChildAt(i)
                if (child !== view) {
                    if (child.isSelected) {
                        child.isSelected = false
                    }
                }
                i++
            }
        }
        callback()
    }

    private fun toggleSelected(callback: () -> Unit, view: View) {
        // Siblings are left untouched, so any number of views can be selected at once.
        view.isSelected = !view.isSelected
        callback()
    }
}

/*
 * Lets a lookout search drive a page without knowing its class: the page gives its root view to
 * show progress in and offers hooks to redraw, clear and list results.
 */
package app.ephemeris

import android.view.View

/**
 * The page a lookout search (LookoutTask) reports to: its views show the progress, and it redraws
 * and lists the results when the search ends.
 */
interface ViewWrapper {
    val rootView: View?

    /** Redraws the page from the lookout settings and the current result. */
    fun refreshLayout()

    /** Forgets the results shown (the list and the map's marks of the last search). */
    fun clearResults()

    /** Opens the list of the results found. */
    fun showResultsList()
}

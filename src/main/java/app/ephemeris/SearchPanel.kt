/*
 * Inflates the landmark screen, wires its rows, map controls and help button through
 * LandmarkScreen, and on refresh switches panels based on NearbyLandmarkCache. attach() must run
 * first, because refresh() does nothing while view is null. bindViews passes
 * LandmarkScreen.bindUpgradeSearch a lambda that picks the visible panel. That lambda chooses
 * between a searching message, a no-results message, a filtered result layout and the full result
 * layout.
 */
package app.ephemeris

import android.view.View
import android.widget.TextView
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants

class SearchPanel {

    var view: View? = null
        private set
    private var activity: MainActivity? = null

    fun attach(activity: MainActivity) {
        this.activity = activity
        val inflater = activity.layoutInflater
        view = inflater.inflate(R.layout.ephemeris_landmark, null)
        // If inflation yields nothing, no listeners are wired and later refreshes stay no-ops.
        if (view == null) return

        val actions = LandmarkScreen

        val row1 = view!!.findViewById<View>(ViewIdConstants.row1)
        actions.bindLandmarkButtons(activity, this, row1)

        val row2 = view!!.findViewById<View>(ViewIdConstants.row2)
        actions.attachTouchListeners(row2)

        val mapRow = view!!.findViewById<View>(ViewIdConstants.row2)
        actions.bindMapControls(activity, mapRow)

        val searchEntry = view!!.findViewById<View>(ViewIdConstants.search)
        val helpButton = searchEntry.findViewById<View>(ViewIdConstants.help)
        // The help button sits inside the search panel, not at the root.
        helpButton.setOnClickListener { actions.showHowToDialog(activity) }
    }

    /**
     * Holds nothing to free; attach's references stay set.
     */
    fun release() {}

    fun refresh() {
        if (view != null) {
            // The user rank is loaded before the panels are rebound.
            ParseUtils.loadUserRank(false)
            bindViews(view!!)
        }
    }

    fun bindViews(root: View) {
        val cachePanel = root.findViewById<View>(ViewIdConstants.search)
        val statusMessage = cachePanel.findViewById<TextView>(ViewIdConstants.tap_to_search)
        val center = root.findViewById<View>(ViewIdConstants.explorer_message)
        val centerContent = root.findViewById<View>(ViewIdConstants.center)
        val actions = LandmarkScreen
        // The lambda returns false when the region was already queried or is cached, leaving panel
        // choice to bindUpgradeSearch. Otherwise it sets visibility itself and returns true.
        actions.bindUpgradeSearch(center, cachePanel, centerContent::setVisibility) {
            val regionQueried = NearbyLandmarkCache.getRegionQueried()
            val cached = NearbyLandmarkCache.getVisibleRegionCached()
            if (regionQueried || cached) {
                false
            } else {
                val cachedLandmarks = NearbyLandmarkCache.getVisibleLandmarks()
                when {
                    // A null landmark list means results aren't ready yet, so the searching
                    // message is shown.
                    cachedLandmarks == null -> {
                        actions.showSearchingMessage(statusMessage)
                        cachePanel.visibility = View.VISIBLE
                        true
                    }
                    // An empty list hides the result content and shows the no-results message.
                    cachedLandmarks.isEmpty() -> {
                        actions.showNoSearchResults(statusMessage)
                        centerContent.visibility = View.GONE
                        cachePanel.visibility = View.VISIBLE
                        true
                    }
                    // With a location filter the results are bound as usual, but both rows and the
                    // top and bottom search views are hidden.
                    NearbyLandmarkCache.getLocationFilter() != null -> {
                        actions.bindSearchPanel(this, root)
                        centerContent.findViewById<View>(ViewIdConstants.row1).visibility = View.GONE
                        centerContent.findViewById<View>(ViewIdConstants.row2).visibility = View.GONE
                        centerContent.findViewById<View>(ViewIdConstants.top_search).visibility = View.GONE
                        centerContent.findViewById<View>(ViewIdConstants.bottom_search).visibility = View.GONE
                        centerContent.visibility = View.VISIBLE
                        cachePanel.visibility = View.GONE
                        true
                    }
                    else -> {
                        actions.bindSearchPanel(this, root)
                        centerContent.visibility = View.VISIBLE
                        cachePanel.visibility = View.GONE
                        true
                    }
                }
            }
        }
    }

    /**
     * Submits the landmark alignment only when attach() has produced a view.
     */
    fun hide() {
        view?.let { LandmarkScreen.submitLandmarkAlignment(it) }
    }
}

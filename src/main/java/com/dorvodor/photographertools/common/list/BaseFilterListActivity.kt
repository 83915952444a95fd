/*
 * Adds a filter area that can be opened and closed, and filter-driven rebuilding, on top of
 * BaseListActivity. refreshList is the one rebuild path: it reads the chosen filter from the
 * views, asks the subclass for a fresh adapter, and wraps it with alternating row backgrounds. It
 * then redraws the action bar title and menu. Whether the filter area is open is kept in
 * PlanSettings.showAltitudeGrid, which the menu toggle and applyFilterState both read.
 */
package com.dorvodor.photographertools.common.list

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import app.ephemeris.PlanSettings
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl
import scroll.ResultItem

abstract class BaseFilterListActivity : BaseListActivity() {

    /**
     * Runs from BaseListActivity.onCreate after recyclerView exists. It builds the first list and
     * reopens the filter area if the flag says it was open.
     */
    override fun applyFilterState() {
        refreshList()
        if (PlanSettings.showAltitudeGrid) {
            showFilterArea()
        }
    }

    protected fun refreshList() {
        syncFilterSelection()
        // If buildItems returns null the previous adapter stays in place, but the title and menu
        // are still refreshed.
        buildItems()?.let { adapter ->
            setupAdapter(
                FastAdapter.with(adapter).apply { onBindViewHolderListener = object : OnBindViewHolderListenerImpl<ResultItem>() {
                    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
                        super.onBindViewHolder(viewHolder, position, payloads)
                        // Rows alternate by position: 0, 2, 4 get the alternative background and
                        // 1, 3, 5 the other.
                        if (position % 2 == 1) {
                            viewHolder.itemView.setBackgroundColor(resources.getColor(R.color.material_drawer_background))
                        } else {
                            viewHolder.itemView.setBackgroundColor(resources.getColor(R.color.material_drawer_background_alternative))
                        }
                    }
                } })
        }
        supportActionBar?.let { setupActionBar(it) }
        invalidateOptionsMenu()
    }

    protected abstract fun hideFilterArea()
    protected abstract fun showFilterArea()
    protected abstract fun syncFilterSelection()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIdConstants.menu_filter) {
            // The menu filter item only toggles the area here and then still falls through to the
            // base handler.
            if (PlanSettings.showAltitudeGrid) hideFilterArea() else showFilterArea()
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Shows a filterable list of markers that are handed in through a static companion field, and lets
 * the user send one of them to the main map. The base list class calls loadItems, createAdapter,
 * updateSubtitle and the filter hooks here, and each hook reads the shared serverMarkers list.
 * Picking an item first runs verifyIntegrity and then a MainActivity flag check, and only then
 * moves the map. A failed flag check opens a subscription dialog instead. setServerMarkers must be
 * called before the activity starts, or onCreate finishes it.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import app.calendar.scroll.MarkerListAdapter
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.Toaster
import app.minezo.MapView2
import app.overlay.ShootState
import app.parse.MarkerRepository
import app.util.StringFormatter
import com.parse.ParseQuery
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

class ServerMarkerListActivity : MarkerListActivity() {

    // Tamper check: probes each counter with shifted values and exits if a check still passes.
    private fun verifyIntegrity() {
        // The first loop reads its base once, before looping. The later loops read their base
        // again on each pass.
        val baseC = MainActivity.getsteps()
        // The result falls between 3 and 11. The loop breaks when i equals a, so it makes a+1
        // probes. For example, a = 5 probes offsets 1 through 6.
        val a = (Math.random() * 9).toInt() + 3
        var i = 0
        // i starts at 0 and only grows, so this condition stays true. The loop ends only at the
        // break.
        while (i >= 0) {
            MainActivity.setGpsMode(baseC + i + 1)
            if (MainActivity.isMoonMode) {
                System.exit(-1)
            }
            // This restores the original value after each probe, so the counter ends as it
            // started.
            MainActivity.setGpsMode(baseC)
            if (i == a) {
                break
            }
            i++
        }

        val b = (Math.random() * 9).toInt() + 3
        i = 0
        while (i >= 0) {
            val baseB = MainActivity.getstepb()
            MainActivity.setMagneticMode(baseB + i + 1)
            if (MainActivity.isSunMode) {
                System.exit(-1)
            }
            MainActivity.setMagneticMode(baseB)
            if (i == b) {
                break
            }
            i++
        }

        val d = (Math.random() * 9).toInt() + 3
        i = 0
        while (i >= 0) {
            val baseA = MainActivity.getstepa()
            // This loop shifts by i + 3 rather than i + 1, so with d = 4 the offsets run from 3 to
            // 7.
            MainActivity.setDirectionMode(baseA + i + 3)
            if (MainActivity.isEphemerisMode) {
                System.exit(-1)
            }
            MainActivity.setDirectionMode(baseA)
            if (i == d) {
                break
            }
            i++
        }
    }

    override fun onItemSelected(markers: List<Marker>, position: Int) {
        verifyIntegrity()

        // This reads the flag after verifyIntegrity has put each counter back to its base value.
        if (!MainActivity.isMoonMode) {
            showSubscriptionRequired(this)
            return
        }
        val marker = markers[position]
        val point = marker.coordinates
        val mv = MainActivity.mapView!!
        // The camera is centred on the marker's coordinates, at the scale MapView2 gives for
        // Building.
        mv.addCameraSnapshot(point.latitude, point.longitude, -1.0f, MainActivity.mapView!!.getScaleForZoom(MapView2.LocationField.Building), -1.0f)
        setResult(RESULT_OK)
        finish()
    }

    override fun showFilterAreas() {
        findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.VISIBLE
        findViewById<View>(ViewIdConstants.filter_area_rating).visibility = View.VISIBLE
        findViewById<View>(ViewIdConstants.filter_area_distance).visibility = View.VISIBLE

        // The list is reloaded and the menu rebuilt, so the filter icon in onCreateOptionsMenu
        // matches the new filter state.
        scheduleReload()
        supportInvalidateOptionsMenu()
    }

    override fun hideFilterAreas() {
        findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_rating).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_distance).visibility = View.GONE

        scheduleReload()
        supportInvalidateOptionsMenu()
    }

    override fun isFilterAreaEnabled(id: Int): Boolean {
        // The attributes area is not listed here, which fits onCreate hiding it.
        return id == ViewIdConstants.filter_field
            || id == ViewIdConstants.filter_area_category
            || id == ViewIdConstants.filter_area_rating
            || id == ViewIdConstants.filter_area_distance
    }

    override fun onItemsLoaded(itemList: List<Marker>) {
        setClearMessageVisibility(false, false)
    }

    override fun updateSubtitle(actionBar: ActionBar) {
        // This sets the title, not a subtitle. With 3 of 10 markers passing the filters it shows
        // "3/10". When all 10 pass it shows just "10".
        val count = adapter!!.count
        val total = if (serverMarkers == null) 0 else serverMarkers!!.size
        if (count == total) {
            actionBar.title = StringFormatter.format(getString(StringResourceIds.concat_colon), intent.getStringExtra("EXTRA_TITLE"), formatText(count))
        } else {
            actionBar.title = StringFormatter.format(getString(StringResourceIds.concat_colon), intent.getStringExtra("EXTRA_TITLE"), "${formatText(count)}/${formatText(total)}")
        }
    }

    override fun loadItems(): List<Marker> {
        // This returns an empty list when no markers were set. Each marker is tested against
        // ShootState.targetCamera as the reference point.
        val markers = ArrayList<Marker>()
        val base = ShootState.targetCamera
        if (serverMarkers != null) {
            for (marker in serverMarkers!!) {
                if (matchesFilters(marker, base)) {
                    markers.add(marker)
                }
            }
        }
        return markers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // finish() only asks for the activity to close. super.onCreate and the lines after it
        // still run.
        if (serverMarkers == null) {
            finish()
        }
        super.onCreate(savedInstanceState)
        findViewById<View>(ViewIdConstants.filter_area_attributes).visibility = View.GONE
        findViewById<View>(ViewIdConstants.button_tags).visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.server_marker_list, menu)

        val searchItmem = menu.findItem(ViewIdConstants.menu_filter)
        // A distinct icon marks that filters are active. showFilterAreas and hideFilterAreas
        // rebuild the menu to refresh it.
        searchItmem.setIcon(ResourceHelper.getDrawable(this, if (hasActiveFilters()) {
            R.drawable.menu_filter_selected
        } else {
            R.drawable.menu_filter
        }))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            ViewIdConstants.menu_sync -> {
                // This drops all cached Parse query results and the camera-state entries for the
                // visible map region, so the next load fetches fresh data.
                ParseQuery.clearAllCachedResults()
                val cache = MainActivity.cameraState
                val mv = MainActivity.mapView!!
                cache.evictRegion(mv.visibleRegion!!)
                Toaster.showToast(this, getString(StringResourceIds.toast_marker_cache_cleared))
            }
        }
        // Every item, including home and sync, still goes on to the base handler, and that
        // handler's result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun createAdapter(savedInstanceState: Bundle?,
                               elements: List<Marker>): MarkerListAdapter {
        return PendingApprovalActionMode(savedInstanceState, this, elements)
    }

    internal class PendingApprovalActionMode(savedInstanceState: Bundle?,
                                             activity: ServerMarkerListActivity,
                                             elements: List<Marker>
    ) : MarkerListAdapter(savedInstanceState, activity, elements) {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Only admins get the pending-approval actions. It returns true either way, so others
            // still enter action mode with an empty menu.
            if (MarkerRepository.isAdmin) {
                val inflater = mode.menuInflater
                inflater.inflate(R.menu.pending_approval_list, menu)
            }
            return true
        }
    }

    companion object {
        /**
         * This is static, so every instance of this activity shares the same list. It persists
         * until setServerMarkers replaces it.
         */
        private var serverMarkers: List<Marker>? = null

        fun setServerMarkers(markers: List<Marker>?) {
            serverMarkers = markers
        }

        fun showSubscriptionRequired(activity: Activity) {
            var message = activity.getString(StringResourceIds.message_feature_required)
            message = StringFormatter.format(message,
                activity.getString(StringResourceIds.text_feature_3d_model))
            // The close button does nothing. The middle button is unused (null, -1). Subscribe
            // runs cancelAndOpenModel.
            Dialogs.showOptionalTitleThreeButton(activity,
                StringResourceIds.title_subscription_required, message,
                { doNothing() }, StringResourceIds.action_close,
                null, -1, { cancelAndOpenModel(activity) },
                StringResourceIds.action_subscribe)
        }

        private fun cancelAndOpenModel(activity: Activity) {
            // RESULT_CANCELED tells the caller no marker was chosen. The purchase check for
            // "model" then runs on the main instance.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            MainActivity.checkPurchase(MainActivity.instance, "model")
        }

        private fun doNothing() {
        }
    }
}

/*
 * Binds the landmark page's rows and routes its refreshes through NearbyLandmarkCache. The refresh
 * calls clear or reload parts of that cache, and refreshPage then redraws the page through the
 * main screen's modeController. bindUpgradeSearch lets the page show only with the subscription
 * and a login, and bindSearchPanel fills the rows from the cache. Taps open list activities for
 * their results or start a CameraMatchTask. The cached camera places and the picked landmark are
 * shared state: once the places are cleared, the next bind selects the picked landmark again so
 * they are read again.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.billing.SubscriptionManager
import app.calendar.CalendarController
import app.common.DialogUtils
import app.minezo.MapView2
import app.parse.LandmarkSyncRepository
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.LandmarkAlignmentListActivity
import com.dorvodor.photographertools.common.list.LandmarkListActivity
import com.dorvodor.photographertools.common.list.LocationListActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The landmark page of the map screen. The store tells it when what it shows has changed: plans
 * and tasks at landmarks, and camera places; it reads them again through NearbyLandmarkCache.
 */
object LandmarkScreen {
    /**
     * LandmarkActions exposed as a field, for callers that reach the actions through this object.
     */
    @JvmField val actions = LandmarkActions

    @JvmStatic
    fun refreshLandmarkScreen() {
        // The page is not redrawn here; it reads the cache again on its next bind.
        NearbyLandmarkCache.invalidate()
    }

    @JvmStatic
    fun refreshCameraScreen() {
        // Only the camera places are dropped. bindSearchPanel then sees null and calls
        // selectLandmark for the picked landmark again.
        NearbyLandmarkCache.cameraLocations = null
    }

    /** A task was saved at the selected landmark. */
    @JvmStatic
    fun notifyChanged() {
        // Same as refreshLandmarkScreen: the whole cache is invalidated, not only the picked
        // landmark's data.
        refreshLandmarkScreen()
    }

    private fun refreshPage() {
        // Redraws only the page shown (MapFragment.refreshView) and does not work the sky out
        // again. Nothing happens while the main screen has no modeController.
        MainActivity.instance.modeController?.refreshView()
    }

    /** Submissions reached the server: the landmarks of the view are asked for again, the one picked stays. */
    @JvmStatic
    fun refreshSearchState() = reloadLandmarks()

    /**
     * Waits a second before reloading, on the main activity's lifecycle scope.
     */
    @JvmStatic
    fun refreshAfterDelay() {
        // Because it runs in the lifecycle scope, the reload is dropped if the activity is
        // destroyed during the wait.
        MainActivity.instance.lifecycleScope.launch {
            delay(1000)
            refreshSearchState()
        }
    }

    /** The server's landmarks changed (merged, submitted): they are read again for the view. */
    @JvmStatic
    fun reloadLandmarks() {
        // The page is redrawn from reload's callback, not straight away.
        NearbyLandmarkCache.reload { refreshPage() }
    }

    /** The zoom at which the map shows a camera place and its landmark. */
    @JvmStatic
    val defaultHeight: Float
        get() = MainActivity.mapView!!.getScaleForZoom(MapView2.LocationField.Block)

    /**
     * Same value as defaultHeight, read on each call. mapView!! throws while there is no map.
     */
    @JvmStatic
    fun defaultValue(): Float = defaultHeight

    /** The days a camera-match search covers: from the calendar's day, dayRange days on (6 without one). */
    @JvmStatic
    fun dateRange(dayRange: Int?): Pair<Calendar, Calendar> {
        // A clone, so zeroing the time leaves the controller's calendar as it is.
        val start = CalendarController.now().clone() as Calendar
        // These four fields set the start to midnight of that day, in the calendar's own zone.
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val end = start.clone() as Calendar
        // Example: with the calendar at 15:30 on day D and no range, the search runs from D 00:00
        // to D+6 00:00.
        end.add(Calendar.DAY_OF_YEAR, dayRange ?: 6)
        return Pair(start, end)
    }

    /** A row of the search's list was picked: its landmark is selected and the map moves to it. */
    @JvmStatic
    fun openLandmark(activity: MainActivity, index: Int) {
        // index is a row of searchResult.landmarks, each a map whose landmarkKey entry holds the
        // Landmark. The !! operators throw when no search has run or a row is missing.
        val landmark = NearbyLandmarkCache.searchResult!!.landmarks!![index]!![astro.MapKeys.landmarkKey] as com.solriza.photo.entity.Landmark
        // Selected before the map is centred on it.
        NearbyLandmarkCache.selectLandmark(landmark)
        activity.setCenter(landmark.lat, landmark.lng)
    }

    /** The landmarks row: a tap lists the landmarks in view (request 1013). */
    fun bindLandmarkButtons(activity: MainActivity, panel: SearchPanel, row: View) {
        // The list's title is the landmarks label, and its reply comes back to activity under
        // 1013.
        row.setOnClickListener {
            val intent = Intent(activity, LandmarkListActivity::class.java)
            intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.text_item_landmarks))
            activity.startActivityForResult(intent, 1013)
        }
    }

    /** The camera places row: a tap lists the camera places of the landmark picked (request 1013). */
    fun attachTouchListeners(row: View) {
        // Uses MainActivity.instance rather than a passed activity, and the same request code as
        // the landmarks row.
        row.setOnClickListener {
            val activity = MainActivity.instance
            val intent = Intent(activity, LocationListActivity::class.java)
            intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.text_item_locations))
            activity.startActivityForResult(intent, 1013)
        }
    }

    /** The camera places row also brings the landmark picked into the map's view. */
    fun bindMapControls(activity: MainActivity, row: View) {
        row.setOnLongClickListener {
            // With no landmark picked the long press returns false, so it is not consumed.
            val landmark = NearbyLandmarkCache.selectedLandmark ?: return@setOnLongClickListener false
            MainActivity.mapView?.moveCameraTo(app.geo.LatLng2(landmark.lat, landmark.lng))
            // true marks the long press as handled.
            true
        }
    }

    fun showHowToDialog(activity: MainActivity) {
        DialogUtils.showTitledMessage(activity, StringResourceIds.ephemeris_pages_landmark,
            activity.getString(StringResourceIds.help_landmark_steps), StringResourceIds.action_close)
    }

    /**
     * The landmark search is an explorer feature: without it (or without a login) the upgrade
     * message shows in place of the search and its results. With it, bind fills the page; when it
     * returns false the page waits for a search to be started from the search row.
     */
    fun bindUpgradeSearch(upgrade: View, search: View, setContentVisibility: (Int) -> Unit, bind: () -> Boolean) {
        // The login check runs only when the key check passes, because || stops at the first true
        // operand; either failing shows the upgrade message.
        if (MainActivity.stepB != SubscriptionManager.primaryKey || !ParseUtils.ensureLoggedIn(true)) {
            // The upgrade view gets the feature message, and both the search row and the content
            // are hidden.
            ProfileView.showFeatureRequiredMessage(upgrade.resources, upgrade)
            search.visibility = View.GONE
            setContentVisibility(View.GONE)
            return
        }
        // With the feature, the upgrade view goes, and bind decides what the page shows.
        upgrade.visibility = View.GONE
        // false from bind means there is nothing to show yet. The search row becomes a
        // tap-to-search prompt and the content stays hidden.
        if (!bind()) {
            val tapToSearch = search.findViewById<TextView>(ViewIdConstants.tap_to_search)
            tapToSearch.setText(StringResourceIds.text_tap_to_search_landmark_alignment)
            tapToSearch.setOnClickListener {
                // The prompt switches to the searching text at once, and refreshPage runs when the
                // region search calls back.
                showSearchingMessage(tapToSearch)
                NearbyLandmarkCache.searchVisibleRegion { refreshPage() }
            }
            search.visibility = View.VISIBLE
            setContentVisibility(View.GONE)
        }
    }

    fun showSearchingMessage(status: TextView) = status.setText(StringResourceIds.text_searching)

    fun showNoSearchResults(status: TextView) = status.setText(StringResourceIds.help_no_landmarks)

    /**
     * The rows: the landmarks in view (or the one picked) and the camera places around it; the
     * camera-match search of them and its results; for moderators, the submissions waiting.
     */
    fun bindSearchPanel(panel: SearchPanel, root: View) {
        val context = root.context
        // An empty list while the cache has no visible landmarks.
        val landmarks = NearbyLandmarkCache.visibleLandmarks.orEmpty()
        val picked = NearbyLandmarkCache.selectedLandmark
        // After refreshCameraScreen cleared the places, the picked landmark is selected again so
        // its places are read again.
        if (picked != null && NearbyLandmarkCache.cameraLocations == null) NearbyLandmarkCache.selectLandmark(picked)
        // Row one names the picked landmark, otherwise it counts the visible ones.
        root.findViewById<TextView>(ViewIdConstants.row1).text =
            picked?.name ?: MapFragment.landmarkCountLabel(context, landmarks.size)
        // Row two counts 0 while the places are not loaded.
        root.findViewById<TextView>(ViewIdConstants.row2).text =
            MapFragment.cameraCountLabel(context, NearbyLandmarkCache.cameraLocations?.size ?: 0)

        val search = root.findViewById<TextView>(ViewIdConstants.bottom_search)
        search.setText(StringResourceIds.action_search)
        search.setOnClickListener {
            // The search covers the picked landmark alone, otherwise every visible one.
            val targets = if (picked != null) listOf(picked) else landmarks
            // Without a scene target a popup asks for one and nothing starts. With no targets the
            // tap does nothing.
            if (app.overlay.ShootState.sceneTarget == null) app.common.Toaster.showPopup(MainActivity.instance, it, context.getString(StringResourceIds.message_alignment_pin_scene))
            else if (targets.isNotEmpty()) CameraMatchTask(panel, targets).execute()
        }
        val results = root.findViewById<TextView>(ViewIdConstants.top_search)
        val result = NearbyLandmarkCache.searchResult
        // The results row shows only once a search has a result; its count is the number of result
        // rows.
        results.visibility = if (result == null) View.GONE else View.VISIBLE
        results.text = MapFragment.formatResultCount(context, result?.landmarks?.size ?: 0)
        results.setOnClickListener { openSearchResults() }

        val landmarker = root.findViewById<TextView>(ViewIdConstants.landmarker)
        // Shown only while LandmarkSyncRepository.isLandmarker is true.
        landmarker.visibility = if (LandmarkSyncRepository.isLandmarker) View.VISIBLE else View.GONE
        landmarker.setOnClickListener { showPendingLists(MainActivity.instance) }
    }

    /** The camera-match search's results (request 1012: a pick selects its landmark). */
    private fun openSearchResults() {
        val activity = MainActivity.instance
        val intent = Intent(activity, LandmarkAlignmentListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.ephemeris_pages_landmark))
        intent.putExtra("EXTRA_RESULT_TYPE", MarkerTypeIds.landmarkType())
        // The index of the result shown goes along with the request.
        intent.putExtra("EXTRA_RESULT_INDEX", NearbyLandmarkCache.resultIndex)
        activity.startActivityForResult(intent, 1012)
    }

    /** The submissions that wait for a moderator: landmarks (request 1050) or camera places (1051). */
    private fun showPendingLists(activity: MainActivity) {
        val lists = arrayOf(activity.getString(StringResourceIds.title_pending_landmarks), activity.getString(StringResourceIds.title_pending_locations))
        AlertDialog.Builder(activity)
            .setItems(lists) { _, which ->
                val id = activity.newTrackingId()
                activity.lifecycleScope.launch {
                    // Item 0 is the landmarks list and item 1 the camera places.
                    if (which == 0) pendingLandmarkLoader(activity, id) else pendingLocationLoader(activity, id)
                }
            }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    /** The page is left: a camera place search still running is stopped and forgotten. */
    fun submitLandmarkAlignment(view: View) {
        // The running search is cancelled first and then forgotten, so a second call finds null
        // and does nothing.
        NearbyLandmarkCache.locationFilter?.cancel(true)
        NearbyLandmarkCache.locationFilter = null
    }
}

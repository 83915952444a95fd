package app.ephemeris

import android.view.View
import android.widget.TextView
import app.billing.SubscriptionManager
import app.common.DialogUtils
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * The landmark page of the map screen. The store tells it when what it shows has changed: plans
 * and tasks at landmarks, and camera places; it reads them again through NearbyLandmarkCache.
 */
object LandmarkScreen {
    @JvmStatic
    fun refreshLandmarkScreen() {
        NearbyLandmarkCache.invalidate()
    }

    @JvmStatic
    fun refreshCameraScreen() {
        NearbyLandmarkCache.cameraLocations = null
    }

    /** A task was saved at the selected landmark. */
    @JvmStatic
    fun notifyChanged() {
        refreshLandmarkScreen()
    }

    /** A row of the search's list was picked: its landmark is selected and the map moves to it. */
    @JvmStatic
    fun openLandmark(activity: com.dorvodor.photographertools.common.MainActivity, index: Int) {
        val landmark = NearbyLandmarkCache.searchResult!!.landmarks!![index]!![astro.MapKeys.landmarkKey] as com.solriza.photo.entity.Landmark
        NearbyLandmarkCache.selectedLandmark = landmark
        activity.setCenter(landmark.lat, landmark.lng)
    }

    /** The landmarks row: a tap drops the landmark picked, so that all landmarks in view show again. */
    fun bindLandmarkButtons(activity: MainActivity, panel: SearchPanel, row: View) {
        row.setOnClickListener {
            NearbyLandmarkCache.selectedLandmark = null
            panel.refresh()
        }
    }

    /** The camera places row: a tap drops the camera place picked. */
    fun attachTouchListeners(row: View) {
        row.setOnClickListener {
            NearbyLandmarkCache.selectedLocation = null
            NearbyLandmarkCache.selectedCameraLocation = null
        }
    }

    /** The camera places row also brings the landmark picked into the map's view. */
    fun bindMapControls(activity: MainActivity, row: View) {
        row.setOnLongClickListener {
            val landmark = NearbyLandmarkCache.selectedLandmark ?: return@setOnLongClickListener false
            MainActivity.mapView?.moveCameraTo(app.geo.LatLng2(landmark.lat, landmark.lng))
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
        if (MainActivity.stepB != SubscriptionManager.primaryKey || !ParseUtils.ensureLoggedIn(true)) {
            ProfileView.showFeatureRequiredMessage(upgrade.resources, upgrade)
            search.visibility = View.GONE
            setContentVisibility(View.GONE)
            return
        }
        upgrade.visibility = View.GONE
        if (!bind()) {
            search.findViewById<TextView>(ViewIdConstants.tap_to_search)
                .setText(StringResourceIds.text_tap_to_search_landmark_alignment)
            search.visibility = View.VISIBLE
            setContentVisibility(View.GONE)
        }
    }

    fun showSearchingMessage(status: TextView) = status.setText(StringResourceIds.text_searching)

    fun showNoSearchResults(status: TextView) = status.setText(StringResourceIds.help_no_landmarks)

    /** The rows: the landmarks in view (or the one picked) and the camera places around it. */
    fun bindSearchPanel(panel: SearchPanel, root: View) {
        val context = root.context
        val landmarks = NearbyLandmarkCache.visibleLandmarks.orEmpty()
        val picked = NearbyLandmarkCache.selectedLandmark
        root.findViewById<TextView>(ViewIdConstants.row1).text =
            picked?.name ?: MapFragment.landmarkCountLabel(context, landmarks.size)
        root.findViewById<TextView>(ViewIdConstants.row2).text =
            MapFragment.cameraCountLabel(context, NearbyLandmarkCache.cameraLocations?.size ?: 0)
    }

    /** The page is left: a camera place search still running is stopped and forgotten. */
    fun submitLandmarkAlignment(view: View) {
        NearbyLandmarkCache.locationFilter?.cancel(true)
        NearbyLandmarkCache.locationFilter = null
    }
}

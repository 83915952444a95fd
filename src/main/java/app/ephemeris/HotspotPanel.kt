/*
 * Builds a map panel that filters hotspots by type and subject, lets the user fix the visible map
 * region as a camera or scene target, and reports how many hotspot clusters the map shows. bind
 * must run first: it inflates the layout, keeps the activity and attaches the panel's handlers to
 * its controls. Each handler writes the new filter, flag or bounds into the shared LandmarkManager
 * state. It then calls refreshSearch to draw or request hotspots, and refreshView to redraw the
 * panel from that state. When the subscription check or login fails, refreshSearch does nothing
 * and refreshView shows only a feature message.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import app.billing.SubscriptionManager
import app.common.DialogUtils
import app.common.Toaster
import app.minezo.MapView2
import app.parse.MarkerRepository
import com.solriza.photo.entity.Hotspot
import com.solriza.photo.entity.PrivateHotspot
import app.clustering.PointCluster
import com.dorvodor.photographertools.common.HotspotActivity
import app.util.StringFormatter
import app.valueitem.TitledItem
import app.valueitem.ListItem
import com.torvefen.valuepicker.ValuePickerView
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * Hotspot (explorer) panel: type and subject filters, camera and scene target
 * areas, and the count of hotspots found on the map.
 */
class HotspotPanel {
    companion object {
        /**
         * Returns the first item whose id matches, else the item at index default. For example,
         * with ids 0 to 3, id 7 and default 0, the result is items[0]. An empty list or an
         * out-of-range default throws IndexOutOfBoundsException.
         */
        fun findItemById(items: MutableList<ListItem>, id: Int, default: Int): ListItem {
            return items.firstOrNull { it.id == id } ?: items[default]
        }
    }

    /**
     * Stays null until bind runs, and also if inflation gives null; refreshView then returns at
     * once, while updateFoundCount dereferences it with !!.
     */
    var rootView: View? = null
        private set

    /**
     * Set only by bind; onTypePicked and onSubjectPicked read it with !!, so picks made before
     * bind throw.
     */
    private var activity: MainActivity? = null

    fun bind(activity: MainActivity) {
        this.activity = activity

        val inflater = activity.layoutInflater
        // Inflated with no parent, so the caller must attach rootView to a container itself.
        val view: View? = inflater.inflate(R.layout.ephemeris_private_hotspot, null)
        rootView = view

        if (view != null) {
            view.findViewById<View>(ViewIdConstants.text_type).setOnClickListener(::onTypeClick)
            view.findViewById<View>(ViewIdConstants.text_subject).setOnClickListener(::onSubjectClick)

            (view.findViewById(ViewIdConstants.text_camera) as CheckBox).setOnCheckedChangeListener(::onCameraCheckChanged)
            // The lambda captures the activity so the later toast has a context.
            view.findViewById<View>(ViewIdConstants.icon_target_camera).setOnClickListener { v -> onCameraTargetClick(activity, v) }

            (view.findViewById(ViewIdConstants.text_scene) as CheckBox).setOnCheckedChangeListener(::onSceneCheckChanged)
            view.findViewById<View>(ViewIdConstants.icon_target_scene).setOnClickListener { v -> onSceneTargetClick(activity, v) }

            // Both clear buttons run the same handler, which clears the camera and scene bounds
            // together.
            view.findViewById<ImageButton>(ViewIdConstants.icon_clear_camera).setOnClickListener { v -> onClearSelections(v) }
            view.findViewById<ImageButton>(ViewIdConstants.icon_clear_scene).setOnClickListener { v -> onClearSelections(v) }

            view.findViewById<View>(ViewIdConstants.help).setOnClickListener { v ->
                val context = v.context
                showPrivateHotspotHelp(context)
            }
        }

    }

    /** Updates the panel's views from the current hotspot state. */
    fun refreshView() {
        val view = rootView ?: return
        val resources = view.resources
        val tv1 = view.findViewById(ViewIdConstants.text_type) as TextView
        val types = resources.getStringArray(ArrayResources.hotspot_types)
        val manager = LandmarkManager
        val filterMode = manager.filterMode
        // filterMode is used directly as an index into the string array, so it must stay within 0
        // until the array size; the pickers keep it there because each item id equals its array
        // index.
        val typeText = types[filterMode]
        tv1.text = typeText

        val tv2 = view.findViewById(ViewIdConstants.text_subject) as TextView
        val subjects = resources.getStringArray(ArrayResources.hotspot_subjects)
        val subjectText = subjects[manager.sunPhaseFilter]
        tv2.text = subjectText

        val layout = view.findViewById(ViewIdConstants.search) as View
        val message = view.findViewById(ViewIdConstants.explorer_message) as View
        val cb1 = view.findViewById(ViewIdConstants.text_camera) as CheckBox
        // Setting isChecked fires the check listener only when the state changes. That listener
        // writes the same value back and refreshes once more, and the nested pass finds nothing
        // left to change.
        cb1.isChecked = manager.cameraEnabled
        // The camera row is highlighted when sceneBounds is set, which is what onCameraTargetClick
        // stores. The scene row below mirrors this with cameraBounds.
        cb1.setTextColor(resources.getColor(
            if (manager.sceneBounds != null)
                R.color.active_value
            else
                R.color.editable_value
        ))

        val cb2 = view.findViewById(ViewIdConstants.text_scene) as CheckBox
        cb2.isChecked = manager.sceneEnabled
        cb2.setTextColor(resources.getColor(
            if (manager.cameraBounds != null)
                R.color.active_value
            else
                R.color.editable_value
        ))

        val btnClearCam = view.findViewById(ViewIdConstants.icon_clear_camera) as View
        // Each clear button shows under the same condition that highlights its row.
        btnClearCam.visibility = if (manager.sceneBounds != null) View.VISIBLE else View.GONE
        val btnChearScene = view.findViewById(ViewIdConstants.icon_clear_scene) as View
        btnChearScene.visibility = if (manager.cameraBounds != null) View.VISIBLE else View.GONE

        var showSearch = false
        // Search is offered only when stepB equals primaryKey and ensureLoggedIn(false) returns
        // true; refreshSearch applies the same test.
        if (MainActivity.stepB != SubscriptionManager.primaryKey || !MarkerRepository.ensureLoggedIn(false)) {
            // Not supported: show the feature message
            showSearch = false
        } else {
            showSearch = true
        }

        if (showSearch) {
            message.visibility = View.GONE
            layout.visibility = View.VISIBLE

            val tapText = layout.findViewById(ViewIdConstants.tap_to_search) as TextView
            // tapText is reused across refreshes, so any listener from an earlier state (centering
            // the map or opening the editor) is removed before the branches below set a new one.
            tapText.setOnClickListener(null)
            
            // The map view must exist whenever search is allowed, or this throws.
            val mv = MainActivity.mapView!!
            if (mv.isTrafficEnabled) {
                // Zoomed out past city level: the text asks the user to zoom in, and a tap centers
                // the map.
                if (MainActivity.isBelowCityLevel()) {
                    tapText.text = StringFormatter.format(
                            resources.getString(StringResourceIds.message_zoom_in_map),
                            resources.getString(StringResourceIds.text_item_landmark)
                        )
                    tapText.setTextColor(resources.getColor(R.color.alert_color_warning_background))
                    tapText.setOnClickListener(::centerMapOnCurrentLocation)
                } else if (manager.isRegionQueried() || manager.isVisibleRegionCached()) {
                    tapText.text = resources.getString(StringResourceIds.text_searching)
                    tapText.setTextColor(resources.getColor(R.color.alert_color_warning_background))
                } else {
                    // updateFoundCount reads cameraClusters and sceneClusters with !!, so this
                    // clustering step must leave both set.
                    manager.clusterHotspots(manager.getVisibleHotspots())
                    updateFoundCount(tapText)
                }
            } else {
                tapText.text = resources.getString(StringResourceIds.message_change_map_for_heatmap)
                tapText.setTextColor(resources.getColor(R.color.error_value))
            }
        } else {
            message.visibility = View.VISIBLE
            var helpMessage: String = StringFormatter.format(
                resources.getString(StringResourceIds.message_feature_required),
                resources.getString(StringResourceIds.text_feature_explorer))
            val messageTextView = message.findViewById(ViewIdConstants.message) as TextView
            messageTextView.text = helpMessage
            // Tapping the feature message opens the same help dialog as the help icon.
            messageTextView.setOnClickListener(::onMessageClick)

            layout.visibility = View.GONE
        }
    }

    /** Shows the visible hotspots on the map, or starts loading them. */
    fun refreshSearch() {
        if (MainActivity.stepB != SubscriptionManager.primaryKey || !MarkerRepository.ensureLoggedIn(false)) {
            // Not supported: do Nothing
            return
        }

        val manager = LandmarkManager

        // Three cases: region not queried draws the visible hotspots now; queried but not cached
        // starts an asynchronous load that ends in onHotspotsLoaded; queried and cached does
        // nothing.
        if (!manager.isRegionQueried()) {
            val mv = MainActivity.mapView!!
            mv.addPolylines(hotspotLines(manager.getVisibleHotspots()))
        } else if (!manager.isVisibleRegionCached()) {
            manager.requestVisibleRegion { hotspots ->
                onHotspotsLoaded(hotspots)
            }
        }
    }

    // View callbacks

    private fun onTypeClick(v: View) {
        showTypePicker(v.context)
    }

    private fun onSubjectClick(v: View) {
        showSubjectPicker(v.context)
    }

    private fun onCameraCheckChanged(cb: CompoundButton, isChecked: Boolean) {
        // Search is refreshed before the view, so the panel shows the state left by the search.
        LandmarkManager.cameraEnabled = isChecked
        refreshSearch()
        refreshView()
    }

    private fun onCameraTargetClick(act: MainActivity, v: View) {
        val mv = MainActivity.mapView!!
        // The camera target stores the visible map as sceneBounds, clears cameraBounds and turns
        // the scene filter on; onSceneTargetClick does the mirror image.
        LandmarkManager.sceneBounds = mv.getVisibleRegion()
        LandmarkManager.cameraBounds = null
        LandmarkManager.sceneEnabled = true
        refreshSearch()
        refreshView()

        var message: String = v.resources.getString(StringResourceIds.message_visible_map_as_target)
        val target = v.resources.getString(StringResourceIds.text_camera)
        Toaster.showMessage(act, StringFormatter.format(message, target))
    }

    private fun onSceneCheckChanged(cb: CompoundButton, isChecked: Boolean) {
        LandmarkManager.sceneEnabled = isChecked
        refreshSearch()
        refreshView()
    }

    private fun onSceneTargetClick(act: MainActivity, v: View) {
        val mv = MainActivity.mapView!!
        LandmarkManager.cameraBounds = mv.getVisibleRegion()
        LandmarkManager.sceneBounds = null
        LandmarkManager.cameraEnabled = true
        refreshSearch()
        refreshView()

        var message: String = v.resources.getString(StringResourceIds.message_visible_map_as_target)
        val target = v.resources.getString(StringResourceIds.text_scene)
        Toaster.showMessage(act, StringFormatter.format(message, target))
    }

    private fun onClearSelections(v: View) {
        val manager = LandmarkManager
        manager.cameraBounds = null
        manager.sceneBounds = null
        refreshSearch()
        refreshView()
    }

    private fun onSubjectPicked(subject: ValuePickerView) {
        val act = activity

        // The picker's current selection is read inside runInBatch; a null selection leaves the
        // filter and views unchanged.
        act!!.runInBatch{
            val sel = subject.selectedItem
            if (sel != null) {
                val manager = LandmarkManager
                manager.sunPhaseFilter = sel.id
                refreshSearch()
                refreshView()
            }
        }
    }

    private fun onTypePicked(types: ValuePickerView) {
        val act = activity

        act!!.runInBatch{
            val sel = types.selectedItem
            if (sel != null) {
                val manager = LandmarkManager
                manager.filterMode = sel.id
                refreshSearch()
                refreshView()
            }
        }
    }

    /** Each hotspot drawn as the line from its camera to its scene. */
    private fun hotspotLines(hotspots: List<PrivateHotspot>): List<List<app.geo.LatLng2>> =
        hotspots.map { listOf(it.latLng, it.sceneLatLng) }

    /**
     * A null result skips drawing but still refreshes the panel.
     */
    private fun onHotspotsLoaded(hotspots: List<PrivateHotspot>?) {
        if (hotspots != null) {
            val manager = LandmarkManager
            // Lines are drawn only under the same not-queried condition that refreshSearch uses
            // for immediate drawing.
            if (!manager.isRegionQueried()) {
                val mv = MainActivity.mapView!!
                mv.addPolylines(hotspotLines(manager.getVisibleHotspots()))
            }
        }
        refreshView()
    }

    private fun centerMapOnCurrentLocation(v: View) {
        val location = NearbyLandmarkCache.activeCoordinate
        val mapView = MainActivity.mapView!!
        // Without an active coordinate, NaN is passed for both latitude and longitude.
        val lat = location?.latitude ?: Double.NaN
        val lng = location?.longitude ?: Double.NaN
        // The scale passed is the city-level scale minus 2.
        mapView.addCameraSnapshot(lat, lng, -1.0f, (MainActivity.mapView!!.getScaleForZoom(MapView2.LocationField.City) - 2), -1.0f)
    }

    private fun onMessageClick(v: View) {
        showPrivateHotspotHelp(v.context)
    }

    private fun showTypePicker(context: Context) {
        val builder = AlertDialog.Builder(context)
        val view = View.inflate(context, R.layout.single_picker, null)
        builder.setView(view)
        val picker = view.findViewById(ViewIdConstants.picker) as ValuePickerView
        val hotspots = mutableListOf<ListItem>()
        val types = view.resources.getStringArray(ArrayResources.hotspot_types)
        for (type in types.indices) {
            // Each item's id is its array index, which lets refreshView index the array by
            // filterMode and lets findItemById find the current value.
            hotspots.add(TitledItem(type, types[type]))
        }
        picker.setItems(hotspots)
        // An unknown current filterMode falls back to the first item.
        picker.setSelectedItem(findItemById(hotspots, LandmarkManager.filterMode, 0))
        // Each selection is applied immediately; the close button's empty listener only lets the
        // dialog dismiss.
        picker.setOnItemSelectedListener({ item ->
            onTypePicked(picker)
        })
        builder.setTitle(StringResourceIds.text_hotspot_type)
        builder.setPositiveButton(StringResourceIds.action_close, { dialoge, which ->  })
        builder.create().show()
    }

    private fun showSubjectPicker(context: Context) {
        val builder = AlertDialog.Builder(context)
        val view = View.inflate(context, R.layout.single_picker, null)
        builder.setView(view)
        val picker = view.findViewById(ViewIdConstants.picker) as ValuePickerView
        val subjects = mutableListOf<ListItem>()
        val list = view.resources.getStringArray(ArrayResources.hotspot_subjects)
        for (subject in list.indices) {
            subjects.add(TitledItem(subject, list[subject]))
        }
        picker.setItems(subjects)
        // Same scheme as the type picker, applied to sunPhaseFilter.
        picker.setSelectedItem(findItemById(subjects, LandmarkManager.sunPhaseFilter, 0))
        picker.setOnItemSelectedListener({ item ->
            onSubjectPicked(picker)
        })
        builder.setTitle(StringResourceIds.text_hotspot_subject)
        builder.setPositiveButton(StringResourceIds.action_close, { dialoge, which -> })
        builder.create().show()
    }

    private fun showPrivateHotspotHelp(context: Context) {
        var message = context.getString(StringResourceIds.help_private_hotspot_steps)

        DialogUtils.showTitledMessage(context,
            StringResourceIds.ephemeris_pages_hotspot,
            message,
            StringResourceIds.action_close)
    }

    /** The hotspot editor for the place of a cluster (HotspotActivity edits MainActivity.currentHotspot). */
    private fun openHotspotEditor(context: Context, cluster: PointCluster) {
        // The new hotspot takes the cluster's center as its position and the cluster's count as
        // its popularity.
        val hotspot = Hotspot()
        hotspot.lat = cluster.position.latitude
        hotspot.lng = cluster.position.longitude
        hotspot.popularity = cluster.count
        // Stored in the shared static before the activity starts, since HotspotActivity edits
        // MainActivity.currentHotspot.
        MainActivity.currentHotspot = hotspot
        val intent = Intent(context, HotspotActivity::class.java)
        intent.putExtra("EXTRA_TITLE", context.getString(R.string.title_hotspot))
        context.startActivity(intent)
    }

    private fun updateFoundCount(result: TextView) {
        // Sorting a copy leaves the order of the manager's own list unchanged.
        val cameraHotspots = LandmarkManager.cameraClusters!!.toMutableList()
        if (cameraHotspots.size > 1) {
            cameraHotspots.sortWith(ItemsByValueDescComparator())
        }
        val sceneHotspots = LandmarkManager.sceneClusters!!.toMutableList()
        if (sceneHotspots.size > 1) {
            sceneHotspots.sortWith(ItemsByValueDescComparatorAlt())
        }

        // Sizes are read from the manager's lists, which hold the same number of items as the
        // sorted copies.
        val cameraSize = LandmarkManager.cameraClusters!!.size
        val sceneSize = LandmarkManager.sceneClusters!!.size
        // For example, 3 camera clusters and 2 scene clusters give a total of 5, which is passed
        // to formatIntCount for the plural text.
        val total = cameraSize + sceneSize
        val count = PluralText.formatIntCount(rootView!!.context, total, StringResourceIds.text_hotspot_no,
            StringResourceIds.text_hotspot_single, StringResourceIds.text_hotspot_plural, StringResourceIds.text_hotspot_plural_2_3_4)

        if (total == 0) {
            val message = StringFormatter.format(
                rootView!!.resources.getString(StringResourceIds.message_found_none_on_map),
                rootView!!.resources.getString(StringResourceIds.text_hotspot))
            result.text = message
            result.setTextColor(rootView!!.resources.getColor(R.color.secondary_value))
            // With nothing found, any earlier tap action is removed.
            result.setOnClickListener(null)
        } else {
            val message = StringFormatter.format(
                rootView!!.resources.getString(StringResourceIds.message_found_on_map),
                count)
            result.text = message
            result.setTextColor(rootView!!.resources.getColor(R.color.info))
            // A tap names and describes the most popular place found (the first of the sorted lists).
            val top = cameraHotspots.firstOrNull() ?: sceneHotspots.first()
            result.setOnClickListener { openHotspotEditor(it.context, top) }
        }
    }
}

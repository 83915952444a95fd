/*
 * Keeps the shooting tools' label texts and drives their redraws. updateLabels turns
 * ShootState.depthOfField into one range text per DofMode and caches them, and the refresh methods
 * redraw the overlay view and the ToolPanel after a change. isShown holds the visibility, and
 * showTools pushes it to the overlay; the panel then copies the overlay's visibility. The
 * scene-lock and centring actions change ShootState or the activity, then redraw.
 */
package app.overlay

import android.view.View
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.solriza.photo.StringUtils

/**
 * The shooting tools on the main map (the hub's mapModel): the overlay they draw on, and the texts
 * of their labels, worked out from the plan's lens and focus in ShootState.
 */
class MapModel(private val activity: MainActivity) {

    /** The tools' drawing over the map and their panel of rows (the hub makes them with the main screen). */
    lateinit var toolsOverlay: OverlayRenderer
    /**
     * Null until the hub sets it; every call through it here is skipped while it's null.
     */
    var toolPanel: ToolPanel? = null

    /** The user shows the tools (the drawer's Tools item), until they hide them. */
    var isShown = true

    private var labels: Array<CharSequence> = emptyArray()

    /** The depth-of-field label's text for each ShootState.DofMode, as updateLabels last worked it out. */
    val rangeLabels: Array<CharSequence>
        get() {
            // Worked out on first read, so the ToolPanel's depth-of-field row has texts even
            // before any refresh.
            if (labels.isEmpty()) updateLabels(true)
            return labels
        }

    /** The names of the ways to show the depth of field, in ShootState.DofMode order. */
    val dofLabels: Array<String>
        get() = arrayOf(R.string.label_near_far, R.string.label_focus_stacking).map { activity.getString(it) }.toTypedArray()

    /** The lens row of the tools' labels (focal length, aperture, focus, depth of field ...). */
    val lensRow = LabelRow(intArrayOf(R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5, R.id.label6))

    /**
     * viewAt never returns null: a missing label falls back to the overlay view, and without that
     * to the window's decor view.
     */
    inner class LabelRow(private val ids: IntArray) {
        /** The label at index, or the tools' overlay while the row isn't shown. */
        fun viewAt(index: Int): View =
            activity.findViewById(ids[index]) ?: activity.overlayView ?: activity.window.decorView
    }

    /** Works out the label texts again from the lens, the aperture and the focus distance. */
    fun updateLabels(force: Boolean) {
        // Without force, texts already worked out are kept, so only the first such call computes
        // them.
        if (!force && labels.isNotEmpty()) return
        val units = MainActivity.getUnitNames()
        // the sharp zone for the focus (the scene, the hyperfocal distance, infinity or a distance; all in mm)
        val (near, far, hyperfocal) = ShootState.depthOfField()
        val separator = activity.getString(R.string.separator_range)
        // Index 0 is the NearAndFar text, near to far. Index 1 is the FocusStacking text, from
        // half the hyperfocal distance to infinity: a 10,000 mm hyperfocal distance starts the
        // stack at 5,000 mm. The order must match DofMode, whose ordinal indexes this array.
        labels = arrayOf(
            StringUtils.concat(StringUtils.formatWithUnits(units, near), separator, StringUtils.formatWithUnits(units, far)),
            // Focus stacking starts at the near limit of the hyperfocal focus, half the hyperfocal distance.
            StringUtils.concat(StringUtils.formatWithUnits(units, hyperfocal / 2), separator, "\u221e"))
    }

    /** Shows the labels again, worked out anew, and redraws the tools and their rows. */
    fun refreshLabels(force: Boolean) {
        // The labels are worked out before the panel refresh, so its depth-of-field row reads the
        // new texts.
        updateLabels(true)
        activity.overlayView?.invalidate()
        toolPanel?.refresh()
    }

    /** Redraws the tools on the map. */
    fun refreshTools(force: Boolean) {
        // Without force the cached texts are drawn unchanged.
        if (force) updateLabels(true)
        activity.overlayView?.invalidate()
        toolPanel?.refresh()
    }

    fun refreshOverlay(force: Boolean) = refreshTools(force)

    fun showToolPicker() {
        toolPanel?.showToolPicker()
    }

    /** Shows or hides the shooting tools on the map; they stay so (also when the drawer closes). */
    fun toggleTools() {
        isShown = !isShown
        showTools()
    }

    /** The tools and their rows show as the user left them. */
    fun showTools() {
        activity.overlayView?.visibility = if (isShown) View.VISIBLE else View.GONE
        toolPanel?.refresh()
    }

    /** Aims the camera at the scene pin (its azimuth from the camera pin); with refresh, the view finder is drawn anew. */
    fun centerAtScene(refresh: Boolean) {
        val azimuth = ShootState.angularDistance
        // -1 means a pin has no place, and nothing changes then.
        if (azimuth < 0) return
        activity.applyZoom(azimuth)
        if (refresh) activity.refreshViews()
    }

    /** Locks the scene pin where it stands, or releases it, and redraws the tools. */
    fun toggleCenterMode() {
        ShootState.isSceneLock = !ShootState.isSceneLock
        refreshTools(true)
    }
}

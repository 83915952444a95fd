/*
 * Drives a drawer that moves or rotates the selected marker, or edits a polygon, polyline, line or
 * circle attached to it as a KML model string. show() picks the starting mode from the marker's
 * current model, and setupListeners() wires the joystick and buttons. Every edit changes points,
 * index and selectedPoint, then refreshOverlay() redraws the track and updateButtons() decides
 * which controls apply. pushDraftToMarker() writes the shape into the marker during drags, while
 * persistMarker() also syncs it. close(), or pressing the active shape button again, commits and
 * returns to Move, and the methods expect MainActivity's marker and mapView fields to be set
 * already.
 */
package app.marker.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.camera.PanoramaCalculator
import app.common.AppHelper
import app.common.Dialogs
import app.common.Toaster
import app.geometry.obj.GroundPolygon
import app.geometry.obj.Polyhedron
import app.geometry.obj.Ring
import app.geometry.obj.WidePath
import app.minezo.TextFormatter
import app.billing.SubscriptionManager
import app.parse.ParseUtils
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.JoyStick
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import app.geo.LatLng2
import app.geo.LatLngAltitude
import app.geo.LatLngAltitudeBearing
import app.geo.ShiftedLatLng
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import kotlin.math.min

/**
 * Owns the shape-drawing edit mode: which shape is in progress, the point list, the drag/rotate
 * joystick, move-by-dragging the marker, modifying point and model
 * lifecycle on commit.
 *
 * [view] is the drawer holding the joystick and shape buttons. This class reads and
 * rewrites many [MainActivity.Companion] static fields (marker, mapView, mVisibleMarkers, ...).
 *
 */
class ShapeDrawController(private val context: Context, private val view: View) : MainActivity.PointSelector {
    /**
     * Move means the joystick drags or rotates the marker itself. Any other value means the
     * joystick and buttons act on the shape's points. Only this class changes it.
     */
    var mode: DrawMode = DrawMode.Move
        private set
    /**
     * Taken from MainActivity.selectedMarker in show(). Several methods dereference it with !!, so
     * they expect show() to have found a marker first.
     */
    private var marker: Marker? = null
    /** Waypoints currently being edited. */
    private val points: MutableList<LatLng2?> = mutableListOf()
    /** Point currently being edited. */
    private var selectedPoint: LatLng2? = null
    /** Index of [selectedPoint] in [points]: -1 none; Line/Circle clamp to 1. */
    private var index: Int = -1
    /**
     * True from a joystick gesture's start until its end or reset. It is written only through
     * setJoyStickActive.
     */
    private var joystickActive: Boolean = false
    /**
     * These views are looked up once at construction, so the drawer layout must already contain
     * these ids.
     */
    private var joyStick: JoyStick = view.findViewById(ViewIdConstants.button_fab_move_direction)
    private var previousButton: View = view.findViewById(ViewIdConstants.button_fab_previous)
    private var nextButton: View = view.findViewById(ViewIdConstants.button_fab_next)
    private var addButton: View = view.findViewById(ViewIdConstants.button_fab_add)
    private var deleteButton: View = view.findViewById(ViewIdConstants.button_fab_delete)
    private var polygonButton: FloatingActionButton = view.findViewById(ViewIdConstants.button_fab_polygon)
    private var polylineButton: FloatingActionButton = view.findViewById(ViewIdConstants.button_fab_polyline)
    private var lineButton: FloatingActionButton = view.findViewById(ViewIdConstants.button_fab_line)
    private var circleButton: FloatingActionButton = view.findViewById(ViewIdConstants.button_fab_circle)

    /** Inserts a point after the index and moves selection. */
    private fun insertPoint() {
        // With no selection, the point is appended and index stays -1. Otherwise it goes right
        // after the selected point and becomes the selection: index 1 in [A,B,C] gives [A,B,B,C]
        // with index 2. The inserted value is selectedPoint itself, so the new point sits on the
        // current one until the joystick moves it.
        if (index == -1) {
            points.add(selectedPoint)
        } else {
            index++
            points.add(index, selectedPoint)
        }
        refreshOverlay()
        updateButtons()
    }

    /** Switches to the shape mode, or commits and returns to Move when it is already active. */
    private fun switchMode(target: DrawMode) {
        if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)

        // Pressing the button of the mode already active commits the shape and drops back to Move.
        if (mode == target) {
            persistMarker()
            resetDrawing()
            updateButtons()
        } else {
            // confirmThen may ask first. Answering no leaves mode and points untouched.
            confirmThen {
                // Points are seeded from the marker only when coming from Move. Switching between
                // two shape modes keeps the current points and reinterprets them under the new
                // mode.
                if (mode == DrawMode.Move) {
                    // Entering a drawing mode: show the hint and seed from the marker.
                    showDrawHint()
                    loadFromMarker()
                }
                mode = target
                refreshOverlay()
                // Persisting here makes the marker's model string match the new mode before any
                // point is moved.
                persistMarker()
                MainActivity.instance.updateTitle(true)
                MainActivity.instance.invalidateOptionsMenu()
                updateButtons()
            }
        }
    }

    /** Serializes current overlay into KML. */
    private fun toKml(): String? {
        // Each shape gets its own fixed prefix ahead of the space-separated coordinate list. Move
        // has no shape and yields null.
        return when (mode) {
            DrawMode.Polygon -> "kml_polygon_gcj 4 ${toKmlCoords(points)}"
            DrawMode.Polyline -> "kml_linestring_gcj 4 ${toKmlCoords(points)}"
            DrawMode.Line -> "kml_line_gcj 4 ${toKmlCoords(points)}"
            DrawMode.Circle -> "kml_circle_gcj 4 ${toKmlCoords(points)}"
            else -> null
        }
    }

    /** Removes active point and fixes selection. */
    private fun removePoint() {
        // An empty list makes this a no-op.
        if (hasPoints()) {
            // With no selection, the first press only selects the last point and removes nothing.
            // A second press then deletes it.
            if (index == -1) {
                index = points.size - 1
            } else {
                // The index stays put, so the following point becomes selected. If the last point
                // was removed, the index steps back: deleting index 2 of 3 points leaves index 1,
                // and deleting the only point leaves -1 with a null selection.
                points.removeAt(index)
                if (index > points.size - 1) index--
            }
            selectedPoint = if (index != -1) {
                points[index]
            } else {
                null
            }
            refreshOverlay()
            updateButtons()
        }
    }

    private fun showDrawHint() {
        val msg = context.getString(StringResourceIds.message_draw_kml)
        Toaster.showInfo(context, msg)
    }

    private fun canMoveNext(): Boolean {
        // Polygon, line and circle navigation wraps around, so next is always offered. A polyline
        // advances only until its last point. With index -1 and points present, -1 < size - 1, so
        // next is allowed.
        return mode == DrawMode.Polygon || mode == DrawMode.Circle || mode == DrawMode.Line || index < points.size - 1
    }

    private fun canMovePrevious(): Boolean {
        // Polygon, line and circle always allow stepping back. Polyline and Move refuse when the
        // list is empty or the selection is at index 0. An unset index (-1) with points present
        // still allows it.
        return !(mode != DrawMode.Polygon && mode != DrawMode.Circle && mode != DrawMode.Line && (index != -1 && index <= 0 || points.size <= 0))
    }

    private fun hasPoints(): Boolean = points.size > 0

    private fun confirmThen(action: (() -> Unit)?) {
        // A marker carrying a model that is not KML gets a yes/no warning before the action runs,
        // and No runs nothing. Otherwise the action runs at once. A null action does nothing
        // either way.
        if (marker!!.model != null && !marker!!.isKmlModel) {
            Dialogs.showOkCancelDialog(
                context,
                -1,
                StringResourceIds.message_draw_kml_warning,
                {
                    if (action != null) action()
                },
                StringResourceIds.button_yes,
                {
                },
                StringResourceIds.button_no
            )
        } else {
            if (action != null) action()
        }
    }

    private fun resetDrawing() {
        // This works on MainActivity.selectedMarker, not on this.marker. If the map does not show
        // that marker's model, it is redrawn in the icon color, with the circle fill at alpha 32
        // of 255.
        if (MainActivity.selectedMarker != null) {
            val selected = MainActivity.selectedMarker!!
            MainActivity.mapView!!.updateMarker(selected, null, 0, 0)
            val model = selected.builtModel
            if (model != null && !MainActivity.mapView!!.isModelDrawn(model)) {
                val color = ResourcesCompat.getColor(view.resources, MarkerUtils.getMarkerColor(selected.iconID), view.context.theme)
                val circleColor = ColorUtils.setAlphaComponent(color, 32)
                MainActivity.mapView!!.drawMarkerWithModel(selected, model, color, circleColor)
            }
        }
        // Points are cleared before refreshOverlay while mode still names the shape. The track is
        // therefore redrawn empty, and the line/circle clamp finds no points to act on.
        selectedPoint = null
        points.clear()
        index = -1
        refreshOverlay()
        mode = DrawMode.Move
        MainActivity.instance.updateTitle(true)
        MainActivity.instance.invalidateOptionsMenu()
        updateButtons()
    }

    private fun isLineOrCircle(): Boolean {
        return mode == DrawMode.Circle || mode == DrawMode.Line
    }

    private fun canAddPoint(): Boolean {
        // Line and circle take at most two points, so adding is allowed only while fewer than two
        // exist. Polygon and polyline have no limit.
        return mode != DrawMode.Line && mode != DrawMode.Circle || points.size < 2
    }

    private fun loadFromMarker() {
        // Only the first geometry of the built model is read. The selection ends on the last point
        // loaded.
        points.clear()
        if (marker != null) {
            val m = marker!!
            val model = m.builtModel
            // Without a usable geometry, the list stays empty, the selection is the marker's own
            // position and index is -1. A first add then appends the marker position.
            selectedPoint = m.coordinates
            index = -1
            if (model != null && model.geometries.size > 0) {
                val g = model.geometries[0]
                if (g is GroundPolygon || g is Polyhedron) {
                    for (wp in g.vertices) {
                        points.add(wp.toLatLng())
                    }
                    if (points.size > 0) {
                        selectedPoint = points[points.size - 1]
                        index = points.size - 1
                    }
                } else if (g is WidePath) {
                    // WidePath and Ring each contribute exactly two points: their two ends.
                    points.add(g.start!!.toLatLng())
                    points.add(g.end!!.toLatLng())
                    if (points.size > 0) {
                        selectedPoint = points[points.size - 1]
                        index = points.size - 1
                    }
                } else if (g is Ring) {
                    points.add(g.start!!.toLatLng())
                    points.add(g.endPoint!!.toLatLng())
                    if (points.size > 0) {
                        selectedPoint = points[points.size - 1]
                        index = points.size - 1
                    }
                }
            }
            // updateMarker is called with null and zeros before the track overlay is drawn.
            MainActivity.mapView!!.updateMarker(m, null, 0, 0)
            refreshOverlay()
        }
    }

    private fun nextIndex(i: Int): Int {
        // i is the number of reachable points, which is at most 2 for line and circle. The method
        // mutates index and returns it, wrapping: index 2 with i = 3 becomes 0.
        index++
        if (index >= i) index = 0
        return index
    }

    private fun previousIndex(i: Int): Int {
        // Wraps to the end: index 0 with i = 3 becomes 2, and an unset index -1 also lands on i -
        // 1.
        index--
        if (index < 0) index = i - 1
        return index
    }

    private fun refreshOverlay() {
        if (marker != null) {
            // For a line or circle with at least two points, the selection is forced to the second
            // point whenever it is unset or beyond it. For example, index 2 after an insert
            // becomes 1, so only points[0] and points[1] are ever edited there.
            if (isLineOrCircle() && points.size >= 2) {
                if (index > 1 || index == -1) {
                    index = 1
                    selectedPoint = points[1]
                }
            }
            val m = marker!!
            val color = ResourcesCompat.getColor(view.resources, MarkerUtils.getMarkerColor(m.iconID), view.context.theme)
            val circleColor = ColorUtils.setAlphaComponent(color, 32)
            // addTrack receives the full list, mode and selection, so the map draws the shape and
            // marks the edited point.
            MainActivity.mapView!!.addTrack(points, mode, index, selectedPoint, color, circleColor)
            // Keeps the edited point on screen by moving the camera (its zoom kept) when the point
            // leaves the visible map.
            if (selectedPoint != null && !MainActivity.instance.isOnMap(selectedPoint)) {
                MainActivity.mapView!!.moveCameraTo(selectedPoint)
            }
        }
        // This runs even when marker is null, so the highlight and title still follow
        // selectedPoint.
        updateSelectionUi()
    }

    /** Refreshes map highlight and coordinate readout for the point being edited. */
    private fun updateSelectionUi() {
        MainActivity.mapView!!.highlightPoint(selectedPoint)
        if (selectedPoint != null && !MainActivity.instance.isOnMap(selectedPoint)) {
            MainActivity.mapView!!.moveCameraTo(selectedPoint)
        }
        // The property is copied into a local so the type checks below can smart-cast it.
        val selectedPoint = selectedPoint
        // The bearing type is tested first. A point of that type shows altitude and bearing, other
        // LatLngAltitude points show altitude only, and any other point restores the normal title.
        // Altitude is multiplied by 1000 before formatting.
        if (selectedPoint is LatLngAltitudeBearing) {
            MainActivity.instance.setSubtitle(TextUtils.concat(StringUtils.formatDistanceLarge(MainActivity.getUnitNames(), selectedPoint.altitude * 1000), ", ", StringUtils.formatAdaptive(selectedPoint.bearing)))
        } else if (selectedPoint is LatLngAltitude) {
            MainActivity.instance.setSubtitle(StringUtils.formatDistanceLarge(MainActivity.getUnitNames(), selectedPoint.altitude * 1000))
        } else {
            MainActivity.instance.updateTitle(false)
        }
    }

    /** Converts coordinates to KML format. */
    private fun toKmlCoords(points: List<LatLng2?>): String {
        // Builds lon,lat tuples, extended with altitude and then bearing when the point carries
        // them, joined by single spaces. Null entries are skipped.
        val coordinates = StringBuilder()
        for (c in points) {
            if (c != null) {
                // Coordinates pass through ShiftedLatLng.factory.create before formatting, so the
                // output uses that shifted position rather than the raw one.
                val shifted = ShiftedLatLng.factory.create(c.latitude, c.longitude)
                val lat = TextFormatter.formatCoordinate(shifted.latitude)
                val lon = TextFormatter.formatCoordinate(shifted.longitude)
                if (c is LatLngAltitudeBearing) {
                    coordinates.append(lon).append(",").append(lat).append(",").append(c.altitude).append(",").append(c.bearing).append(" ")
                } else if (c is LatLngAltitude) {
                    coordinates.append(lon).append(",").append(lat).append(",").append(c.altitude).append(" ")
                } else {
                    coordinates.append(lon).append(",").append(lat).append(" ")
                }
            }
        }
        // Drops the trailing space: two plain points give "lon1,lat1 lon2,lat2", and an empty list
        // gives an empty string.
        if (coordinates.length > 0) coordinates.deleteCharAt(coordinates.length - 1)
        return coordinates.toString()
    }

    /** Removes the active point and all points after it, then commits. */
    private fun trimEnd(): Boolean {
        // With no selection, nothing changes and false tells the caller not to vibrate.
        if (index != -1) {
            // dropLast(size - index) keeps the first index entries. With 5 points and index 2,
            // points 0 and 1 remain and index becomes 1. With index 0 the list empties and the
            // selection becomes null.
            val sub = points.dropLast(points.size - index)
            points.clear()
            points.addAll(sub)
            index = points.size - 1
            selectedPoint = if (index != -1) points[index] else null
            refreshOverlay()
            persistMarker()
            return true
        }
        return false
    }

    /** Removes all points before the active one and commits. */
    private fun trimStart(): Boolean {
        if (index != -1) {
            // drop(index) keeps the selected point and everything after it, so the selection moves
            // to index 0 while selectedPoint stays the same object.
            val sub = points.drop(index)
            points.clear()
            points.addAll(sub)
            index = 0
            refreshOverlay()
            persistMarker()
            return true
        }
        return false
    }

    /**
     * selectedPoint is left as it was, so an add after clearing appends that point. The commit
     * stores a null model because the list is empty.
     */
    private fun clearAll() {
        points.clear()
        index = -1
        refreshOverlay()
        persistMarker()
    }

    private fun saveMarkerPosition() {
        // Only in Move: the marker is re-selected in the activity so the map shows its new
        // rotation, and any leftover point state is dropped.
        if (mode == DrawMode.Move) {
            MainActivity.instance.setSelectedMarker(marker!!)
            selectedPoint = null
            points.clear()
            index = -1
            refreshOverlay()
        }
    }

    /** Converts drawn geometry to marker model and saves marker. */
    private fun persistMarker() {
        pushDraftToMarker()
        MarkerUtils.syncMarker(context, marker)
        MainActivity.instance.updateTitle(true)
        MainActivity.instance.invalidateOptionsMenu()
    }

    /** Update marker model without persisting. */
    private fun pushDraftToMarker() {
        // A line or circle with one point is completed by appending selectedPoint, so its stored
        // string always holds two points. Note that this mutates points.
        if (isLineOrCircle() && points.size == 1) points.add(selectedPoint)
        // An empty list stores a null model on the marker.
        val kml = if (points.size > 0) toKml() else null
        marker!!.setModelIfChanged(kml)
        marker!!.isModelImported = false
    }

    private fun moveToFirst() {
        // Long-press jump to the first point. It needs at least two reachable points, and a line
        // or circle counts at most two.
        if (canMovePrevious() && hasPoints() && (if (isLineOrCircle()) min(2, points.size) else points.size)
            > 1
        ) {
            index = 0
            selectedPoint = points[index]
            updateSelectionUi()
            updateButtons()
        }
    }

    private fun moveToLast() {
        // Long-press jump to the last point, under the same two-reachable-points rule. It uses
        // points.size - 1 directly, not the clamped count.
        if (canMoveNext() && hasPoints() && (if (isLineOrCircle()) min(2, points.size) else points.size) > 1) {
            index = points.size - 1
            selectedPoint = points[index]
            updateSelectionUi()
            updateButtons()
        }
    }

    private fun moveNext() {
        if (canMoveNext() && hasPoints()) {
            // The cycle covers only the first two points for line and circle. updateSelectionUi is
            // used instead of refreshOverlay, so only the highlight and subtitle change and the
            // track is not redrawn.
            val i = if (isLineOrCircle()) min(2, points.size) else points.size
            if (i > 1) {
                selectedPoint = points[nextIndex(i)]
                updateSelectionUi()
                updateButtons()
            }
        }
    }

    private fun movePrevious() {
        if (canMovePrevious() && hasPoints()) {
            val i = if (isLineOrCircle()) min(2, points.size) else points.size
            if (i > 1) {
                selectedPoint = points[previousIndex(i)]
                updateSelectionUi()
                updateButtons()
            }
        }
    }

    /** Selects an absolute index in the active-point list and refreshes the overlay. */
    override fun selectPoint(position: Int) {
        // There is no bounds check, so position must be a valid index into points.
        index = position
        selectedPoint = points[position]
        refreshOverlay()
        updateButtons()
    }

    /** Sets the joystick-active flag. */
    fun setJoyStickActive(active: Boolean) {
        joystickActive = active
    }

    /** Configures and animates the drawer into view for the current marker. */
    fun show() {
        // The drawer is animated in before the controls and mode are set.
        MainActivity.instance.showAnimated(view)

        // The shape buttons are visible only when stepC equals SubscriptionManager.secondaryKey
        // and ParseUtils.ensureLoggedIn(false) returns true. Otherwise they are gone and the
        // drawer stays in Move.
        val shape = MainActivity.stepC == SubscriptionManager.secondaryKey
        val canEdit =
            shape && ParseUtils.ensureLoggedIn(false)
        polygonButton.setVisibility(if (canEdit) View.VISIBLE else View.GONE)
        polylineButton.setVisibility(if (canEdit) View.VISIBLE else View.GONE)
        lineButton.setVisibility(if (canEdit) View.VISIBLE else View.GONE)
        circleButton.setVisibility(if (canEdit) View.VISIBLE else View.GONE)

        // The start mode follows the marker's existing KML type, checked in the order linestring,
        // polygon, line, circle, and the first match wins. With no marker, the buttons are not
        // refreshed.
        marker = MainActivity.selectedMarker
        mode = DrawMode.Move
        if (marker != null) {
            if (canEdit && marker!!.model != null && marker!!.isKmlLineString) {
                mode = DrawMode.Polyline
                loadFromMarker()
            } else if (canEdit && marker!!.model != null && marker!!.isKmlPolygon) {
                mode = DrawMode.Polygon
                loadFromMarker()
            } else if (canEdit && marker!!.model != null && marker!!.isKmlLine) {
                mode = DrawMode.Line
                loadFromMarker()
            } else if (canEdit && marker!!.model != null && marker!!.isKmlCircle) {
                mode = DrawMode.Circle
                loadFromMarker()
            } else {
                mode = DrawMode.Move
            }
            updateButtons()
        }
    }

    private fun updateButtons() {
        when (mode) {
            DrawMode.Move -> {
                previousButton.setVisibility(View.GONE)
                nextButton.setVisibility(View.GONE)
                addButton.setVisibility(View.GONE)
                deleteButton.setVisibility(View.GONE)
                if (marker != null) {
                    // Rotation is offered only for a marker whose model is not KML, or when there
                    // is no marker at all.
                    joyStick.setRotatable(marker!!.model != null && !marker!!.isKmlModel)
                } else {
                    joyStick.setRotatable(true)
                }
                polylineButton.setSelected(false)
                polygonButton.setSelected(false)
                lineButton.setSelected(false)
                circleButton.setSelected(false)
            }

            DrawMode.Polygon, DrawMode.Polyline, DrawMode.Line, DrawMode.Circle -> {
                // Navigation, add and delete buttons that do not apply become disabled and
                // INVISIBLE rather than GONE, so they keep their place in the layout.
                previousButton.setVisibility(View.VISIBLE)
                previousButton.setEnabled(this.canMovePrevious())
                previousButton.setVisibility(if (this.canMovePrevious()) View.VISIBLE else View.INVISIBLE)

                nextButton.setVisibility(View.VISIBLE)
                nextButton.setEnabled(this.canMoveNext())
                nextButton.setVisibility(if (this.canMoveNext()) View.VISIBLE else View.INVISIBLE)

                addButton.setEnabled(this.canAddPoint())
                addButton.setVisibility(if (this.canAddPoint()) View.VISIBLE else View.INVISIBLE)

                deleteButton.setVisibility(View.VISIBLE)
                deleteButton.setEnabled(this.hasPoints())
                deleteButton.setVisibility(if (this.hasPoints()) View.VISIBLE else View.INVISIBLE)

                polylineButton.setSelected(mode === DrawMode.Polyline)
                polygonButton.setSelected(mode === DrawMode.Polygon)
                lineButton.setSelected(mode === DrawMode.Line)
                circleButton.setSelected(mode === DrawMode.Circle)
                // The joystick only translates while a shape is edited.
                joyStick.setRotatable(false)
            }
        }
    }

    /** Wires controls for edit/move drawer. */
    fun setupListeners() {
        joyStick.setJoyStickMoveListener(object : JoyStick.JoyStickMoveListener {
            // Captured once per gesture. Every move event is measured from it.
            private var dragStart: LatLng2? = null
            public override fun start() {
                if (mode == DrawMode.Move) {
                    if (marker != null) dragStart = marker!!.coordinates
                } else {
                    // In shape modes, the drag starts from the selected point, or from the marker
                    // position when nothing is selected.
                    dragStart = if (selectedPoint != null) selectedPoint else marker!!.coordinates
                }
                setJoyStickActive(true)
            }

            public override fun move(dx: Int, dy: Int) {
                if (mode == DrawMode.Move) {
                    if (marker != null) {
                        val m = marker!!
                        // The gesture's start position is projected to the screen and offset by dx
                        // and dy, so each event's offset counts from the gesture start, not from
                        // the previous event. If the start cannot be projected, the event is
                        // ignored.
                        val screenPoint = MainActivity.mapView!!.toScreenLocation(dragStart) ?: return
                        screenPoint.x += dx
                        screenPoint.y += dy
                        val newPosition = MainActivity.mapView!!.fromScreenLocation(screenPoint)
                        if (newPosition != null) {
                            m.withLatLngW(newPosition.latitude, newPosition.longitude)
                            // The visible-marker cache is updated only when it already holds an
                            // entry for this marker.
                            if (MainActivity.mVisibleMarkers.containsKey(m.cacheKey)) MainActivity.mVisibleMarkers[m.cacheKey] =
                                m
                            MainActivity.mapView!!.updateMarkerPosition(m)

                            MainActivity.mapView!!.updateMarker(m, null, 0, 0)

                            // The marker is redrawn in one of three ways. An undrawn model is
                            // drawn in full. Otherwise a positive width gives a radius circle of
                            // width / 2 / 1000, so width 200 gives 0.1. Otherwise it gets a plain
                            // marker update.
                            val model = m.builtModel
                            val color = ResourcesCompat.getColor(view.resources, MarkerUtils.getMarkerColor(m.iconID), view.context.theme)
                            val circleColor = ColorUtils.setAlphaComponent(color, 32)
                            if (model != null && !MainActivity.mapView!!.isModelDrawn(model)) {
                                MainActivity.mapView!!.drawMarkerWithModel(m, model, color, circleColor)
                            } else if (m.width > 0.0) {
                                MainActivity.mapView!!.drawRadiusCircle(m, m.width / 2 / 1000.0, color, circleColor)
                            } else {
                                MainActivity.mapView!!.updateMarker(m, null, 0, 0)
                            }
                        }
                    }
                } else {
                    val screenPoint = MainActivity.mapView!!.toScreenLocation(dragStart) ?: return
                    screenPoint.x += dx
                    screenPoint.y += dy
                    // With index -1 the list is unchanged, and only selectedPoint moves. The new
                    // position then enters the list only through an add.
                    selectedPoint = MainActivity.mapView!!.fromScreenLocation(screenPoint)
                    if (index != -1) points.set(index, selectedPoint)
                    refreshOverlay()
                    // Only the draft is written here. Syncing is left to persistMarker on a mode
                    // switch, trim, clear or close.
                    pushDraftToMarker()
                    MainActivity.instance.updateTitle(true)
                    MainActivity.instance.invalidateOptionsMenu()
                }
            }

            public override fun end() {
                if (mode == DrawMode.Move && marker != null) {
                    // Ending a Move drag sets the activity location to the marker and syncs it.
                    // Ending a shape drag syncs nothing.
                    MainActivity.instance.setLocation(marker!!.coordinates)
                    MarkerUtils.syncMarker(context, marker)
                }
                setJoyStickActive(false)
            }
        })
        joyStick.setJoyStickRotateListener(object : JoyStick.JoystickRotateListener {
            private var startAngle: Double = 0.0
            public override fun start() {
                if (mode == DrawMode.Move && marker != null) {
                    startAngle = marker!!.modelRotate
                }
                setJoyStickActive(true)
            }

            public override fun rotate(angle: Double) {
                if (mode == DrawMode.Move && marker != null) {
                    // The joystick angle is scaled to a third and added to the start angle, then
                    // normalized: start 10 with angle 90 gives 40.
                    marker!!.modelRotate = PanoramaCalculator.normalizeAngle(startAngle + angle / 3)

                    marker!!.ensureModelCached()
                    // saveMarkerPosition re-selects the marker so the cached, rotated model is
                    // shown on the map.
                    saveMarkerPosition()
                }
            }

            // Returns true only when a non-zero rotation was reset to 0 and saved. Otherwise it
            // returns false and nothing changes.
            public override fun reset(): Boolean {
                setJoyStickActive(false)
                if (mode == DrawMode.Move && marker != null) {
                    if (marker!!.modelRotate != 0.0) {
                        marker!!.modelRotate = 0.0
                        marker!!.ensureModelCached()
                        MarkerUtils.syncMarker(context, marker)
                        saveMarkerPosition()
                        AppHelper.vibrate(context)
                        return true
                    }
                }
                return false
            }

            public override fun end() {
                if (mode == DrawMode.Move && marker != null)
                    MarkerUtils.syncMarker(context, marker)
                setJoyStickActive(false)
            }
        })
        // Each shape button toggles its mode through switchMode.
        polygonButton!!.setOnClickListener(View.OnClickListener { switchMode(DrawMode.Polygon) })
        polylineButton!!.setOnClickListener(View.OnClickListener { switchMode(DrawMode.Polyline) })
        lineButton!!.setOnClickListener(View.OnClickListener { switchMode(DrawMode.Line) })
        circleButton!!.setOnClickListener(View.OnClickListener { switchMode(DrawMode.Circle) })
        // A long press shows help text instead of switching mode.
        bindHelpLongClick(polygonButton!!, StringResourceIds.help_model_kml_polygon)
        bindHelpLongClick(polylineButton!!, StringResourceIds.help_model_kml_linestring)
        bindHelpLongClick(lineButton!!, StringResourceIds.help_model_kml_extended_line)
        bindHelpLongClick(circleButton!!, StringResourceIds.help_model_kml_double_circle)
        // A tap steps one point, and a long press jumps to the end. Vibration happens only when
        // the move is allowed.
        previousButton!!.setOnClickListener(View.OnClickListener {
            if (canMovePrevious()) {
                movePrevious()
                if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
            }
        })
        // Returning false when stepping back is not allowed leaves the long press unconsumed.
        previousButton!!.setOnLongClickListener(View.OnLongClickListener {
            if (canMovePrevious()) {
                moveToFirst()
                if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
                return@OnLongClickListener true
            }
            false
        })
        nextButton!!.setOnClickListener(View.OnClickListener {
            if (canMoveNext()) {
                moveNext()
                if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
            }
        })
        nextButton!!.setOnLongClickListener(View.OnLongClickListener {
            if (canMoveNext()) {
                moveToLast()
                if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
                return@OnLongClickListener true
            }
            false
        })
        addButton!!.setOnClickListener(View.OnClickListener {
            insertPoint()
            if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
        })
        deleteButton!!.setOnClickListener(View.OnClickListener {
            removePoint()
            if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
        })
        // A long press on delete offers three actions: item 0 trims the start, item 1 trims the
        // end and item 2 clears everything. A trim vibrates only when it actually changed the
        // list.
        deleteButton!!.setOnLongClickListener(View.OnLongClickListener {
            val items = arrayOf(
                context.getString(StringResourceIds.action_trim_start),
                context.getString(StringResourceIds.action_trim_end),
                context.getString(StringResourceIds.action_remove_all)
            )
            Dialogs.showItemsWithNegative(
                context,
                items,
                StringResourceIds.title_choose_one, { x -> when (x) {
                    0 -> {
                        if (trimStart()) {
                            if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
                        }
                    }

                    1 -> {
                        if (trimEnd()) {
                            if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
                        }
                    }

                    2 -> {
                        clearAll()
                        if (MainActivity.isVibrationEnabled()) AppHelper.vibrate(context)
                    }
                } },
                StringResourceIds.action_close
            )
            true
        })
    }

    /** Shows the given help text as a toast on long click. */
    fun bindHelpLongClick(target: View, helpStringId: Int) {
        // This replaces any long-click listener already set on the view, so target must not need
        // another long-press action.
        target.setOnLongClickListener {
            val helpMessage = context.getString(helpStringId)
            Toaster.showInfo(context, helpMessage)
            true
        }
    }

    /** Closes the drawer and commits the active edit mode. */
    fun close() {
        // Only shape modes commit. A single-point line or circle is first completed to two points,
        // then resetDrawing returns to Move. In Move, the drawer is just hidden.
        if (mode != DrawMode.Move) {
            if (isLineOrCircle() && points.size == 1) {
                points.add(selectedPoint)
            }
            persistMarker()
            resetDrawing()
        }
        MainActivity.instance.hideAnimated(view)
    }
}

/*
 * Sits between callers of MapView2 and a provider subclass. Each public call converts app
 * coordinates to the SDK's point type through toMapObject or toPath, asks the provider's create
 * methods for a map object, and files the result in a list so a later clear can pass each one to
 * deleteOverlay. Shapes made through drawn also record a callback that recreates them, and
 * handOver replays those callbacks on another MapView2 together with the markers. Location fixes
 * arrive from LocationManager2 in onLocationChanged, which keeps the last fix, refreshes the tools
 * and recentres while tracking. Call setStations and restoreState before initialize, which picks
 * the first station only when none is chosen and falls back on the saved bundle.
 */
package app.minezo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.core.graphics.ColorUtils
import app.common.ResourceHelper
import app.ephemeris.EphemerisData
import app.ephemeris.SearchSettings
import app.ephemeris.StopTable
import app.geo.LatLng2
import app.geo.Model
import app.geo.Place
import app.camera.GeodesicCalculator
import app.geometry.obj.GroundPolygon
import app.geometry.obj.Polyhedron
import app.geometry.obj.Ring
import app.geometry.obj.WidePath
import app.geo.TileMath as TileGrid
import app.marker.ui.DrawMode
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.map.MapProvider
import com.dorvodor.photographertools.common.map.TileMapProvider
import com.solriza.ephemeris.shared.eclipse.EclipseType
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.Marker
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The [MapView2] that the map providers share. A provider supplies the map SDK's own calls (camera,
 * projection, overlays, gestures, lifecycle) through the abstract members; this base keeps the map
 * types (stations), the markers, shapes and tile layers the app draws, the my-location pipeline and
 * the offline-map outlines, and answers the rest of [MapView2] through those calls. L is the SDK's
 * point type, W its weighted heat-map point.
 */
abstract class MapOverlay<L : Any, W : Any>(protected var activity: Activity) : MapView2, LocationListener {

    // ---- what a provider implements on its SDK ----

    abstract val defaultOverlook: Float
    abstract val defaultRotation: Float
    abstract val currentZoom: Float
    abstract val isMapReady: Boolean
    abstract val isReady: Boolean
    abstract val isSensorSupported: Boolean

    abstract fun getCopyright(context: Context): String?
    abstract fun getLicenseUrl(context: Context): String
    abstract fun isHeadingSupported(): Boolean
    abstract fun hasLocation(): Boolean
    abstract fun isTileMode(): Boolean
    abstract fun createMapPoint(latitude: Double, longitude: Double): L
    abstract fun initMapTypes()
    abstract fun toMapObject(point: LatLng2?): L?
    abstract fun latitudeOf(point: Any?): Double
    abstract fun longitudeOf(point: Any?): Double
    abstract fun fromMapObject(point: Any?): LatLng2?
    abstract fun setZoomGesturesEnabled(enabled: Boolean)
    abstract fun setRotateGesturesEnabled(enabled: Boolean)
    abstract fun setOverlookingGesturesEnabled(enabled: Boolean)
    abstract fun setBuildingsEnabled(enabled: Boolean)
    abstract fun setZoomControlsVisible(visible: Boolean)
    abstract fun setMarkerIcon(overlay: Any?, id: Int?, bitmap: Bitmap?)
    abstract fun setMarkerPosition(overlay: Any?, position: Any?)
    abstract fun setMarkerRotation(marker: Any?, rotate: Float, flat: Boolean)
    abstract fun zoomToBoundsNow(startPoint: LatLng2?, endPoint: LatLng2?, zoom: Int)
    abstract fun removeOverlay(overlay: Any?)
    abstract fun deleteOverlay(overlay: Any?)
    abstract fun updateMarker(marker: Marker?)
    abstract fun updateShape(shape: Any?, path: List<L>, lineWidth: Float)
    abstract fun setLongClickListener(callback: (LatLng2?) -> Unit)
    abstract fun setMarkerClickListener(callback: (Marker?) -> Unit)
    abstract fun setMapClickListeners(mapCallback: (LatLng2?) -> Unit, placeCallback: (Place) -> Unit)
    abstract fun setMapStatusListeners(onChange: (() -> Unit)?, onChangeFinish: (() -> Unit)?, onChangeWithReason: (() -> Unit)?, labelAction: (() -> Unit)?)

    /** Adds a tile layer whose tiles come from the URL template. */
    abstract fun showToast(url: String)
    abstract fun saveMapState(outState: Bundle?)
    abstract fun setCenterZoom(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float)
    abstract fun moveTo(latLng: LatLng2?, currentZoom: Float)
    abstract fun animateToPosition(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float, callback: (() -> Unit)?)
    abstract fun animateToPosition(latLng: LatLng2?, zoom: Float)
    abstract fun createShapeMarker(path: MutableList<L>, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Any?
    abstract fun createStyledPolyline(path: MutableList<L>, shapeColor: Int, lineWidth: Float, partStartIndexes: IntArray?, zIndex: Int): Any?
    abstract fun createCircleOverlay(center: Any?, radius: Double, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Any?
    abstract fun createLabelMarker(text: String?, latlng: Any?, shadowColor: Int, zIndex: Int): Any?
    abstract fun createMarkerIcon(text: String?, latlng: Any?, icon: Bitmap?, shadowColor: Int, selectedIndex: Int): Any?
    abstract fun createPointOverlay(latlng: LatLng2?, weight: Int): W?
    abstract fun createPolygonOverlay(geoPoints: List<W>?, colors: IntArray?, values: FloatArray?, size: Int, alpha: Double): Any

    /** Puts the view of the map into the activity's map container and wires the SDK's own listeners. */
    abstract fun initMapView(activity: Activity, savedInstanceState: Bundle?, onMapLoaded: (() -> Unit)?, onMarkerDragStart: ((Marker) -> Unit)?, onMarkerDragEnd: ((Marker) -> Unit)?)

    // ---- state the providers share ----

    private val stations = ArrayList<MapProvider>()
    /**
     * Set by the base selectStation; initialize picks stations[0] while this is still null.
     */
    var currentStation: MapProvider? = null
        private set
    /**
     * Index into stations of the chosen map type; getSampleCount, and through it getMapType,
     * report it.
     */
    private var mapTypeIndex = 0

    /** Overlook and rotation as the map last reported them (the providers keep them here). */
    var zoomScale = 0f
    /**
     * getTiltAngle returns zoomScale and getRotationAngle returns lineWidth; the base never writes
     * either, so both stay 0 unless a provider sets them.
     */
    var lineWidth = 0f

    /** The marker that shows my location, and the numbered points of a shape being drawn. */
    var locationMarker: Any? = null
    /**
     * addTrack fills this with the numbered pins after deleting the previous ones; nothing else in
     * the base adds to it.
     */
    val pendingMarkers: MutableList<Any> = ArrayList()

    /**
     * Markers the app shows, in insertion order, which handleTap and removeLastMarker depend on;
     * removal matches by cacheKey.
     */
    private val markers = ArrayList<Marker>()
    /** How each shape the app drew is drawn again on another map (see [handOver]), by the shape's map object. */
    private val redraws = LinkedHashMap<Any, (MapView2) -> Unit>()
    /**
     * Catch-all overlays that handleOverlayTap recognises and clearOverlaysFully deletes: accuracy
     * circles, pins, focal lines, landmark labels and addCircleAt circles.
     */
    private val shapes = ArrayList<Any>()
    /** The alignment results' circles, which leave the map with the markers (ProfileView.saveAlignmentResults). */
    private val circles = ArrayList<Any>()
    /**
     * Each shape list here belongs to one add and clear pair and is emptied only through clear,
     * which also forgets the shapes' redraws.
     */
    private val polylines = ArrayList<Any>()
    private val polygons = ArrayList<Any>()
    private val groundOverlays = ArrayList<Any>()
    /**
     * At most one heat map exists at a time; addPoints deletes the previous one before making
     * another.
     */
    private var heatMap: Any? = null
    private var tileBorder: Any? = null
    private val queueOutlines = ArrayList<Any>()
    /**
     * Both hold copies of the lists callers pass in, so later changes to a caller's list don't
     * reach them.
     */
    private var offlineQueue: List<TileKey> = emptyList()
    private var overlayTileKeys: List<TileKey> = emptyList()
    /**
     * MBTiles layers keyed by file path, so reloadOfflineFolder loads each file once until
     * removeMbTiles drops it.
     */
    private val offlineMaps = HashMap<String, TileMath>()

    private var selectedMarker: Marker? = null
    private var mapPadding = 0
    private var locationSource: LocationProvider? = null
    private var myLocation: Location? = null
    /**
     * Whether my location is wanted, set by providers through onMyLocationEnabled; resumeUpdates
     * restarts updates only when this is true.
     */
    private var myLocationOn = false
    /**
     * Guards against registering with LocationManager2 twice, or removing a registration that
     * isn't there.
     */
    private var locationUpdates = false
    /**
     * While true, each fix moves the camera to it.
     */
    private var tracking = false
    private var trafficEnabled = false
    private var compassEnabled = false
    private var indoorEnabled = false
    private var buildingsEnabled = true
    private var scaleBarVisible = false
    private var labelsVisible = true
    private var infoWindowShown = false
    private var markerDragEnabled = true
    /**
     * The bundle that onSaveState fills and initialize falls back on when given none; restoreState
     * replaces it.
     */
    private var savedState: Bundle? = null
    private var cameraListener: ((Any?) -> Unit)? = null
    private var mapClickListener: ((Any?) -> Unit)? = null
    private var infoAdapter: MapSource? = null
    private var customStyles: Map<String, String>? = null
    private var paddingPoint: Point? = null
    private var cameraSnapshot: FloatArray? = null
    private var eclipseOverlay: Pair<EclipseType?, String?>? = null
    private var stopTable: StopTable? = null
    private var searchSettings: SearchSettings? = null
    private var landmarks: List<*> = emptyList<Any>()
    private val landmarkLabels = ArrayList<Any>()

    /** The provider's own map types, then the edition's tile sources (once the main screen is there, whose settings name them). */
    fun setStations(list: List<MapProvider>) {
        stations.clear()
        stations.addAll(list)
        // Tile sources are appended after the provider's own types; without a MainActivity
        // instance the list holds only what was passed in. Earlier stations are always dropped
        // first.
        if (MainActivity.hasInstance()) MapProviders.getMapTypes().mapTo(stations) { TileMapProvider.of(it) }
    }

    fun getStations(): List<MapProvider> = stations

    /** Makes the map show the station (a map type of this provider or a tile source). */
    open fun selectStation(station: MapProvider?) {
        // The base only records the choice; switching the displayed layer is left to overrides.
        currentStation = station
    }

    open fun setMapTypeIndex(index: Int) {
        mapTypeIndex = index
    }

    open fun getSampleCount(): Int = mapTypeIndex

    open fun onMarkerChanged(oldMarker: Marker?, delete: Boolean) {
        // Only deletion does anything here: every marker sharing the old marker's cacheKey is
        // removed, along with the shapes drawn for that key.
        if (delete) {
            markers.removeAll { it.cacheKey == oldMarker?.cacheKey }
            oldMarker?.let { clearMarkerShapes(it) }
        }
    }

    /** Draws the marker with its model (as the shape editor leaves it); the provider adds its map object and keeps it in the marker. */
    open fun persistMarker(marker: Marker): Marker? {
        // contains uses the marker's equals, so persisting the same marker twice keeps a single
        // entry.
        if (!markers.contains(marker)) {
            markers.add(marker)
        }
        // Only markers with a builtModel get outlines; the fill is the marker colour at alpha 32
        // out of 255.
        marker.builtModel?.let { model ->
            val color = ResourceHelper.getColor(activity, MarkerUtils.getMarkerColor(marker.iconID))
            drawMarkerWithModel(marker, model, color, ColorUtils.setAlphaComponent(color, 32))
        }
        return marker
    }

    open fun refreshMarkers() {
        markers.forEach { updateMarker(it) }
    }

    /**
     * Does nothing in the base; clearTileOverlays calls it.
     */
    open fun releaseTileLoader() {
    }

    open fun isLargeModel(model: Model): Boolean = false

    /** Opens an MBTiles file as a tile layer; null when this provider can't show one. */
    open fun loadOfflineMap(filePath: File?, online: Boolean): TileMath? = null

    /** Shows tiles that come in a KML/XML document; false when this provider can't. */
    open fun importTiles(dataStream: ByteArrayInputStream?, name: String): Boolean = false

    open fun isMarkerDragEnabled(): Boolean = markerDragEnabled

    fun setMarkerDragEnabled(enabled: Boolean) {
        markerDragEnabled = enabled
    }

    /** Taps on the shapes and labels the app drew are taken here and don't open a marker. */
    open fun handleOverlayTap(overlay: Any?, position: Any?): Boolean = shapes.contains(overlay)

    /** Adds the tile layer of a tile source; [id] names it, the zooms bound it. */
    open fun addTileProvider(id: String, url: String, maxZoom: Int, minZoom: Int) {
        showToast(url)
    }

    /** Adds a layer of tiles (labels, borders) above the base map. */
    open fun addOverlayTiles(url: String) {
        showToast(url)
    }

    fun toMapPoint(lat: Double, lon: Double): L? = toMapObject(LatLng2.factory.create(lat, lon))

    fun convertLocation(location: Location): L = toMapPoint(location.latitude, location.longitude)!!

    /** True when the two map points are less than about a metre apart. */
    fun isNearby(a: L?, b: L?): Boolean {
        // Each axis is checked separately against 1e-5 degrees, about 1.1 m of latitude and less
        // east-west away from the equator; a null point gives false.
        return a != null && b != null && abs(latitudeOf(a) - latitudeOf(b)) < 1e-5 && abs(longitudeOf(a) - longitudeOf(b)) < 1e-5
    }

    /** The camera zoom that shows a place of the given scale. */
    fun zoomForLevel(field: MapView2.LocationField): Float = when (field) {
        // Larger values show a smaller area; callers reach these through getScaleForZoom.
        MapView2.LocationField.World -> 3f
        MapView2.LocationField.Landmass -> 5f
        MapView2.LocationField.City -> 10f
        MapView2.LocationField.Urban -> 12f
        MapView2.LocationField.Street -> 15f
        MapView2.LocationField.Block -> 17f
        MapView2.LocationField.Building -> 19f
    }

    /** Centres the map like setCenterZoom and rings the point with the accuracy of my location. */
    fun addAccuracyCircle(lat: Double, lng: Double, rotation: Float, zoom: Float, overlook: Float) {
        setCenterZoom(lat, lng, rotation, zoom, overlook)
        // Uses the last fix's accuracy with a floor of 10, or 50 when there is no fix: accuracy 4
        // gives 10, and accuracy 30 gives 30.
        val radius = myLocation?.accuracy?.toDouble()?.coerceAtLeast(10.0) ?: 50.0
        // ANDing with 0x30ffffff keeps the RGB and sets alpha to 0x30, so 0xff4caf50 becomes a
        // 0x304caf50 fill. The circle joins shapes, so clearOverlaysFully removes it but handOver
        // doesn't redraw it.
        createCircleOverlay(toMapPoint(lat, lng), radius, ACCURACY_COLOR, ACCURACY_COLOR and 0x30ffffff, 2f, 1)?.let { shapes.add(it) }
    }

    // ---- my location ----

    fun startLocationUpdates() {
        // The flag makes repeated calls register only once; stopLocationUpdates clears it.
        if (!locationUpdates) {
            locationUpdates = true
            LocationManager2.requestUpdates(this)
        }
    }

    fun stopLocationUpdates() {
        if (locationUpdates) {
            locationUpdates = false
            LocationManager2.removeUpdates(this)
        }
    }

    /** Keeps the fix (the tools' rows show it) and, while tracking, centres the map on it. */
    override fun onLocationChanged(location: Location) {
        myLocation = location
        (activity as? MainActivity)?.mapModel?.refreshTools(false)
        // Tracking only recentres, keeping the current zoom.
        if (tracking) {
            moveTo(LatLng2.factory.create(location.latitude, location.longitude), currentZoom)
        }
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun getMyLocation(): Location? = myLocation

    override fun startTracking() {
        tracking = true
        // Replays the last fix at once, so the camera centres without waiting for the next update;
        // with no fix, nothing moves.
        myLocation?.let { onLocationChanged(it) }
    }

    override fun stopTracking() {
        tracking = false
    }

    override fun enableMyLocation() = setMyLocationEnabled(true)

    override fun disableMyLocation() = setMyLocationEnabled(false)

    override fun showMyLocation() = setMyLocationEnabled(true)

    override fun hideMyLocation() = setMyLocationEnabled(false)

    override fun setLocationSource(locationSource: LocationProvider?) {
        this.locationSource = locationSource
        if (locationSource != null) {
            // Only a non-null source is given to LocationManager2; null is forgotten here but
            // leaves the manager as it was.
            LocationManager2.setProvider(activity, locationSource)
        }
    }

    override fun getLocationSource(): LocationProvider? = locationSource

    /**
     * Ignores its argument and reports whether this map is registered for updates.
     */
    override fun isLocationCallbackSet(callback: Model?): Boolean = locationUpdates

    /**
     * Empty until a fix has arrived.
     */
    override fun getLocationText(context: Context?): String = myLocation?.let { LatLng2.factory.create(it.latitude, it.longitude).toString() } ?: ""

    override fun getAddressText(context: Context?): String {
        val center = getCenter() ?: return ""
        // Falls back to the centre's own text when LocationManager2 has no cached name; empty when
        // the map has no centre.
        return LocationManager2.getCachedName(center) ?: center.toString()
    }

    override fun pauseUpdates() = stopLocationUpdates()

    override fun resumeUpdates() {
        // pauseUpdates leaves myLocationOn as it is, so a pause and a resume restore the earlier
        // state.
        if (myLocationOn) startLocationUpdates()
    }

    /** Providers call this from their setMyLocationEnabled. */
    protected fun onMyLocationEnabled(enabled: Boolean) {
        myLocationOn = enabled
    }

    // ---- map types ----

    override fun getMapType(): Int = getSampleCount()

    override fun setMapTypeName(mapTypeName: String?) {
        // Matches the first station with that exact name; a name matching no station leaves the
        // selection unchanged.
        val index = stations.indexOfFirst { it.name == mapTypeName }
        if (index >= 0) {
            setMapTypeIndex(index)
            selectStation(stations[index])
        }
    }

    private fun selectType(type: MapType) {
        // Picks the first station of that type and then selects by its name, so among stations
        // sharing a name the first one wins.
        stations.firstOrNull { it.type == type }?.let { setMapTypeName(it.name) }
    }

    override fun showSatelliteLayer() = selectType(MapType.Satellite)

    override fun hideSatelliteLayer() = selectType(MapType.Normal)

    /**
     * Null before any station is chosen; the zoom bounds are truncated to whole levels, so 18.7
     * becomes 18.
     */
    override fun mapSource(): MapSource? = currentStation?.let { MapLayer(it.name, it.type, getMinZoomLevel().toInt(), getMaxZoomLevel().toInt()) }

    /**
     * Re-applies the current station so that the provider reloads its layer.
     */
    override fun reloadTiles() = selectStation(currentStation)

    override fun setInfoAdapter(infoAdapter: MapSource?) {
        this.infoAdapter = infoAdapter
    }

    override fun setCustomStyles(styles: Map<String, String>?) {
        customStyles = styles
    }

    // ---- camera ----

    override fun getMapPadding(): Int = mapPadding

    override fun setMapPadding(padding: Int) {
        mapPadding = padding
    }

    override fun setPaddingPoint(point: Point?) {
        paddingPoint = point
    }

    override fun getScaleForZoom(field: MapView2.LocationField): Float = zoomForLevel(field)

    override fun getCameraZoom(): Float = currentZoom

    override fun getTiltAngle(): Float = zoomScale

    override fun getRotationAngle(): Float = lineWidth

    override fun getMaxZoomFactor(): Float = getMaxZoomLevel()

    override fun getMinZoomFactor(): Float = getMinZoomLevel()

    override fun moveCameraPosition(lat: Double, lng: Double, zoom: Float, tilt: Float, bearing: Float) = setCenterZoom(lat, lng, bearing, zoom, tilt)

    override fun moveCamera(lat: Double, lng: Double, rotation: Float, zoom: Float, overlook: Float) = setCenterZoom(lat, lng, rotation, zoom, overlook)

    override fun moveCameraTo(target: LatLng2?) = moveTo(target, currentZoom)

    override fun moveCameraZoom(topLeft: LatLng2?, factor: Float) = moveTo(topLeft, factor)

    override fun moveCameraBounds(northeast: LatLng2?, southwest: LatLng2?, animate: Boolean) {
        // Southwest is passed as the start point and northeast as the end, on both the animated
        // and the immediate path.
        if (animate) zoomToBounds(southwest, northeast, mapPadding) else zoomToBoundsNow(southwest, northeast, mapPadding)
    }

    override fun fitBounds(topLeft: LatLng2?, factor: LatLng2?, center: Int) = zoomToBounds(topLeft, factor, center)

    /** A negative zoom makes setCenterZoom take it as it is, even below the current zoom. */
    override fun setCenterZoom(center: LatLng2?, zoom: Int) {
        if (center != null) setCenterZoom(center.latitude, center.longitude, -1f, -zoom.toFloat(), -1f)
    }

    override fun animateCameraPosition(lat: Double, lng: Double, zoom: Float, tilt: Float, bearing: Float, cancelCallback: Function0<Unit>?) =
        animateToPosition(lat, lng, bearing, zoom, tilt, cancelCallback)

    override fun animateTo(target: LatLng2?, bounds: LatLng2?, boundsPadding: Int) {
        // With bounds, the camera fits target and bounds; without them, it animates to target at
        // the current zoom.
        if (bounds != null) zoomToBounds(target, bounds, boundsPadding) else animateToPosition(target, currentZoom)
    }

    override fun animateZoomAt(northeast: LatLng2?, factor: Float) = animateToPosition(northeast, factor)

    override fun animateCenterZoom(center: LatLng2?, zoom: Int, duration: Int) = animateToPosition(center, zoom.toFloat())

    /** Turns the camera back to north and looks straight down. */
    override fun resetCamera() = animateToPosition(Double.NaN, Double.NaN, 0f, -1f, 0f, null)

    override fun addCameraSnapshot(lat: Double, lng: Double, zoom: Float, bearing: Float, tilt: Float) {
        // Latitude and longitude are narrowed to Float, which keeps only about seven significant
        // digits.
        cameraSnapshot = floatArrayOf(lat.toFloat(), lng.toFloat(), zoom, bearing, tilt)
    }

    override fun toScreenPoint(latLng: LatLng2?): Point? = toScreenLocation(latLng)

    // ---- gestures and controls ----

    override fun setZoomEnabled(enabled: Boolean) = setZoomGesturesEnabled(enabled)
    override fun enableZoomGestures() = setZoomGesturesEnabled(true)
    override fun disableZoomGestures() = setZoomGesturesEnabled(false)
    override fun setTiltEnabled(enabled: Boolean) = setOverlookingGesturesEnabled(enabled)
    override fun enableTilt() = setOverlookingGesturesEnabled(true)
    override fun disableTilt() = setOverlookingGesturesEnabled(false)
    override fun setRotateEnabled(enabled: Boolean) = setRotateGesturesEnabled(enabled)
    override fun enableRotate() = setRotateGesturesEnabled(true)
    override fun disableRotate() = setRotateGesturesEnabled(false)

    /**
     * The flag lets isBuildingsEnabled answer without asking the SDK.
     */
    override fun enableBuildings() {
        buildingsEnabled = true
        setBuildingsEnabled(true)
    }

    override fun disableBuildings() {
        buildingsEnabled = false
        setBuildingsEnabled(false)
    }

    override fun isBuildingsEnabled(): Boolean = buildingsEnabled

    override fun setIndoorEnabled(enabled: Boolean) {
        indoorEnabled = enabled
    }

    override fun isIndoorEnabled(): Boolean = indoorEnabled

    override fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled = enabled
    }

    override fun isTrafficEnabled(): Boolean = trafficEnabled

    override fun setCompassEnabled(enabled: Boolean) {
        compassEnabled = enabled
    }

    override fun isCompassEnabled(): Boolean = compassEnabled
    override fun showCompassSymbol() = setCompassEnabled(true)
    override fun hideCompassSymbol() = setCompassEnabled(false)

    override fun setScaleBarVisible(visible: Boolean) {
        scaleBarVisible = visible
    }

    override fun enableScaleBar() = setScaleBarVisible(true)
    override fun disableScaleBar() = setScaleBarVisible(false)

    override fun showLabels() {
        labelsVisible = true
    }

    override fun hideLabels() {
        labelsVisible = false
    }

    override fun showInfoWindow() {
        infoWindowShown = true
    }

    override fun hideInfoWindow() {
        infoWindowShown = false
    }

    // ---- listeners ----

    override fun setMapClickListener(listener: Function1<Any?, Unit>?) {
        mapClickListener = listener
        // Map taps deliver a LatLng2, possibly null, and place taps deliver a Place, both to the
        // same listener, so it must accept either.
        setMapClickListeners({ listener?.invoke(it) }, { listener?.invoke(it) })
    }

    override fun setCameraListener(cb: Function1<Any?, Unit>?) {
        cameraListener = cb
    }

    override fun setListeners(mapClickCallback: Function1<Any?, Unit>?, markerClickCallback: Function1<Any?, Unit>?) {
        setMapClickListener(mapClickCallback)
        // Marker taps are forwarded as the Marker itself.
        setMarkerClickListener { markerClickCallback?.invoke(it) }
    }

    /**
     * The second action, run when a camera change finishes, first reports the centre to
     * cameraListener.
     */
    override fun setCameraActions(action1: Function0<Unit>?, action2: Function0<Unit>?, action3: Function0<Unit>?, action4: Function0<Unit>?) =
        setMapStatusListeners(action1, { cameraListener?.invoke(getCenter()); action2?.invoke() }, action3, action4)

    override fun setMapListener(instance: SearchSettings?) {
        searchSettings = instance
    }

    /** Puts the map into the activity, gives it the map types and shows the first one. */
    override fun initialize(activity: Activity, plugs: Bundle?, changeMapFunc: Function0<Unit>?, cb: Function1<Any?, Unit>?, trafficBtn: Function1<Any?, Unit>?) {
        // The new activity replaces the constructor's one, so pin sizes and colours use its
        // resources from here on.
        this.activity = activity
        // An explicit bundle wins over the one kept by restoreState or onSaveState.
        initMapView(activity, plugs ?: savedState, changeMapFunc, { cb?.invoke(it) }, { trafficBtn?.invoke(it) })
        // Installs only the change-finished hook, which reports the centre to cameraListener.
        setMapStatusListeners(null, { cameraListener?.invoke(getCenter()) }, null, null)
        // A default appears only if stations were set before this call and none has been selected
        // yet.
        if (currentStation == null && stations.isNotEmpty()) {
            setMapTypeIndex(0)
            selectStation(stations[0])
        }
    }

    override fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onCreateView() {
    }

    /** A tap near one of the app's markers selects it. */
    override fun handleTap(activity: Activity?, point: Point?): Boolean {
        if (point == null) return false
        // The first marker in list order lying within TAP_SLOP pixels on both axes wins; markers
        // without a screen point are skipped.
        val hit = markers.firstOrNull { m ->
            toScreenLocation(m.coordinates)?.let { abs(it.x - point.x) < TAP_SLOP && abs(it.y - point.y) < TAP_SLOP } == true
        }
        // A hit also recentres the map through selectMarker.
        if (hit != null) selectMarker(hit)
        return hit != null
    }

    // ---- markers ----

    override fun getMarkers(): List<Marker> = markers

    override fun addMarker(marker: Marker?): Marker? = marker?.let { persistMarker(it) }

    override fun removeMarker(marker: Marker?) = onMarkerChanged(marker, true)

    override fun removeLastMarker() {
        // Removes the most recently added marker and, through the cacheKey match, any others that
        // share its key.
        markers.lastOrNull()?.let { removeMarker(it) }
    }

    override fun clearMarkers() {
        // Iterates a copy because each removal changes markers; alignment circles go as well, but
        // other shapes stay.
        ArrayList(markers).forEach { onMarkerChanged(it, true) }
        clear(circles)
    }

    override fun setMarkerVisible(marker: Marker?, visible: Boolean) {
        if (marker == null) return
        if (visible) {
            // Showing adds the marker only when none with its cacheKey is present. Hiding removes
            // it with its shapes, so showing it again redraws them from builtModel.
            if (markers.none { it.cacheKey == marker.cacheKey }) persistMarker(marker)
        } else if (markers.any { it.cacheKey == marker.cacheKey }) {
            onMarkerChanged(marker, true)
        }
    }

    override fun selectMarker(markers: Marker?) {
        selectedMarker = markers
        // Selecting moves the camera at the current zoom; null clears the selection without
        // moving.
        if (markers != null) moveTo(markers.coordinates, currentZoom)
    }

    override fun updateMarker(marker: Marker?, model: Model?, x: Int, y: Int) = updateMarker(marker)

    /**
     * Rotates the marker's own map object and lays it flat on the map.
     */
    override fun rotateMarker(marker: Marker?, angle: Double, x: Int, y: Int) = setMarkerRotation(marker?.getCachedObject(), angle.toFloat(), true)

    /** A round pin [PIN_SIZE] dp across, filled with [color] and ringed with [strokeColor]. */
    override fun addMarkerAt(latLng: LatLng2?, color: Int, strokeColor: Int) {
        createMarkerIcon(null, toMapObject(latLng), pin(color, strokeColor, 1f), color, 0)?.let { shapes.add(it) }
    }

    /** A round pin [PIN_SIZE] dp times scale across, filled with [color] and ringed with [strokeColor]. */
    private fun pin(color: Int, strokeColor: Int, scale: Float): Bitmap {
        // The pixel size is PIN_SIZE times scale times density, truncated: at density 2 and scale
        // 0.6, 24 × 0.6 × 2 = 28.8 becomes 28.
        val size = (PIN_SIZE * scale * activity.resources.displayMetrics.density).toInt()
        val pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { this.color = color; isAntiAlias = true }
        Canvas(pin).apply {
            // The radius leaves room for half the stroke width, so the ring's outer edge meets the
            // bitmap edge instead of being clipped.
            drawCircle(size / 2f, size / 2f, size / 2f - LINE_WIDTH / 2, paint)
            // The same Paint is switched to a stroke after the fill, so the ring is drawn over the
            // disc; a fill colour of 0, as highlightPoint passes, leaves only the ring.
            drawCircle(size / 2f, size / 2f, size / 2f - LINE_WIDTH / 2, paint.apply { this.color = strokeColor; style = Paint.Style.STROKE; strokeWidth = LINE_WIDTH })
        }
        return pin
    }

    // ---- a marker's shape as the user draws it (ShapeDrawController), and the outline of its model ----

    private val draft = ArrayList<Any>()
    /**
     * At most one highlight ring exists; each highlightPoint call deletes the previous one.
     */
    private var highlight: Any? = null
    /**
     * Overlays drawn for each marker, keyed by cacheKey; a new drawing for a key deletes the old
     * one first.
     */
    private val markerShapes = HashMap<String, List<Any>>()
    private val drawnModels = HashMap<String, Model>()

    /** The places joined as the mode joins them: a line, a closed polygon, or the circle round the first through the second. */
    private fun outline(places: List<LatLng2>, mode: DrawMode?, color: Int, fillColor: Int): Any? = when (mode) {
        // Polygon closes the ring through createShapeMarker; Polyline and Line both become open
        // polylines.
        DrawMode.Polygon -> createShapeMarker(toPath(places), color, fillColor, LINE_WIDTH, 2)
        DrawMode.Polyline, DrawMode.Line -> createStyledPolyline(toPath(places), color, LINE_WIDTH, null, 2)
        // Circle needs two places and centres on the first, with the radius taken from the first
        // value of distanceAndAzimuth divided by 1000. Fewer places draw nothing, as do Move and
        // null.
        DrawMode.Circle -> if (places.size < 2) null
            else createCircleOverlay(toMapObject(places[0]), GeodesicCalculator.distanceAndAzimuth(places[0], places[1])[0] / 1000, color, fillColor, LINE_WIDTH, 2)
        else -> null
    }

    /** The numbered pins go into [pendingMarkers] last point first, as a tap on one selects its point by that order. */
    override fun addTrack(points: List<*>?, mode: DrawMode?, index: Int, selectedPoint: LatLng2?, color: Int, fillColor: Int) {
        clear(draft)
        pendingMarkers.forEach { deleteOverlay(it) }
        pendingMarkers.clear()
        // Items that aren't LatLng2 are dropped, so the numbering follows only the valid places.
        val places = points?.filterIsInstance<LatLng2>() ?: emptyList()
        outline(places, mode, color, fillColor)?.let { draft.add(it) }
        for (i in places.indices.reversed()) {
            // The pin at index is full size and the rest 0.6. With three places and index 1, pins
            // 3, 2 and 1 are made in that order, and pin 2 is the large one.
            createMarkerIcon((i + 1).toString(), toMapObject(places[i]), pin(color, 0xffffffff.toInt(), if (i == index) 1f else 0.6f), color, 3)
                ?.let { pendingMarkers.add(it) }
        }
    }

    override fun highlightPoint(point: LatLng2?) {
        highlight?.let { deleteOverlay(it) }
        // A null point only clears; the ring is 1.5 times a pin and sits at z index 4, above the
        // draft's pins at 3.
        highlight = point?.let { createMarkerIcon(null, toMapObject(it), pin(0, HIGHLIGHT_COLOR, 1.5f), HIGHLIGHT_COLOR, 4) }
    }

    override fun updateMarkerPosition(marker: Marker?) {
        if (marker != null) setMarkerPosition(marker.getCachedObject(), toMapObject(marker.coordinates))
    }

    private fun clearMarkerShapes(marker: Marker) {
        // Also forgets the model, so isModelDrawn turns false for it.
        markerShapes.remove(marker.cacheKey)?.forEach { deleteOverlay(it) }
        drawnModels.remove(marker.cacheKey)
    }

    override fun drawMarkerWithModel(marker: Marker?, model: Model?, color: Int, fillColor: Int) {
        if (marker == null || model == null) return
        clearMarkerShapes(marker)
        // Each geometry maps to one outline: ground polygons become open polylines, polyhedra
        // closed polygons, wide paths a start-to-end line, and rings a circle from start through
        // endPoint. Other geometries and failed outlines are dropped.
        markerShapes[marker.cacheKey] = model.geometries.mapNotNull { g ->
            when (g) {
                is GroundPolygon -> outline(g.vertices.map { it.toLatLng() }, DrawMode.Polyline, color, fillColor)
                is Polyhedron -> outline(g.vertices.map { it.toLatLng() }, DrawMode.Polygon, color, fillColor)
                is WidePath -> outline(listOfNotNull(g.start?.toLatLng(), g.end?.toLatLng()), DrawMode.Line, color, fillColor)
                is Ring -> outline(listOfNotNull(g.start?.toLatLng(), g.endPoint?.toLatLng()), DrawMode.Circle, color, fillColor)
                else -> null
            }
        }
        drawnModels[marker.cacheKey] = model
    }

    /**
     * Compares by the models' equals across all markers, in a linear scan.
     */
    override fun isModelDrawn(model: Model?): Boolean = drawnModels.containsValue(model)

    override fun drawRadiusCircle(marker: Marker?, radius: Double, color: Int, fillColor: Int) {
        if (marker == null) return
        clearMarkerShapes(marker)
        // Shares the marker's slot in markerShapes, so it replaces any model outline, and a later
        // model drawing replaces it.
        markerShapes[marker.cacheKey] = listOfNotNull(createCircleOverlay(toMapObject(marker.coordinates), radius, color, fillColor, LINE_WIDTH, 1))
    }

    override fun addLabeledMarker(latitude: Double, longitude: Double, width: Int, height: Int, content: String?, title: String?, flip: Boolean): Marker {
        val marker = Marker().withName(title).withSnippet(content)
        marker.setLatLng(latitude, longitude)
        // The new marker joins markers like any other, so clearMarkers and handOver include it.
        persistMarker(marker)
        return marker
    }

    override fun setLandmarks(landmarks: List<*>?, labels: List<*>?, selected: Landmark?, animate: Boolean) {
        this.landmarks = landmarks ?: emptyList<Any>()
        // Only labels still in shapes are deleted, so labels that clearOverlaysFully already
        // removed aren't deleted a second time.
        landmarkLabels.filter { shapes.remove(it) }.forEach { deleteOverlay(it) }
        landmarkLabels.clear()
        for (landmark in this.landmarks.filterIsInstance<Landmark>()) {
            // The selected landmark's label gets z index 2, the others 1.
            createLabelMarker(landmark.name, toMapPoint(landmark.lat, landmark.lng), R.drawable.view_marker, if (landmark == selected) 2 else 1)?.let { shapes.add(it); landmarkLabels.add(it) }
        }
        // The camera moves only when a selection is given and animate is set, and it keeps the
        // current zoom.
        if (selected != null && animate) animateToPosition(LatLng2.factory.create(selected.lat, selected.lng), currentZoom)
    }

    // ---- airplane transit page ----

    private var alertArea: Any? = null
    private var flightTrack: List<*>? = null
    private val flightTransits = ArrayList<Pair<StopTable, Int>>()
    private val flightShapes = ArrayList<Any>()
    private var aircraftTransits: Map<*, *> = emptyMap<Any, Any>()
    private val aircraftShapes = ArrayList<Any>()

    override fun showAlertArea(center: LatLng2?, radius: Double, strokeColor: Int, fillColor: Int) {
        clearAlertArea()
        // Replaces any previous area; the circle isn't filed in shapes, so only clearAlertArea
        // removes it.
        alertArea = createCircleOverlay(toMapObject(center), radius, strokeColor, fillColor, LINE_WIDTH, 3)
    }

    override fun clearAlertArea() {
        alertArea?.let { deleteOverlay(it) }
        alertArea = null
    }

    override fun setTrack(track: List<*>?) {
        flightTrack = track
    }

    override fun addMarker(transit: StopTable?, body: Int) {
        // Transits accumulate until clearTransits; refreshFlight draws them.
        if (transit != null) flightTransits.add(transit to body)
    }

    override fun refreshFlight() {
        // Redraws everything from scratch, so repeated calls don't stack lines: first the track in
        // LINE_COLOR, then each added transit.
        clear(flightShapes)
        flightTrack?.let { track -> createStyledPolyline(toPath(track), LINE_COLOR, LINE_WIDTH, null, 2)?.let { flightShapes.add(it) } }
        flightTransits.forEach { (transit, body) -> drawTransit(transit, body, flightShapes) }
    }

    override fun setTransits(transits: Map<*, *>?) {
        aircraftTransits = transits ?: emptyMap<Any, Any>()
    }

    override fun clear() {
        // Deletes and redraws each aircraft's path and its sun (body 0) and moon (body 1)
        // transits; entries that aren't EphemerisData are skipped.
        clear(aircraftShapes)
        for (aircraft in aircraftTransits.values.filterIsInstance<EphemerisData>()) {
            aircraft.points?.let { path -> createStyledPolyline(toPath(path), AIRCRAFT_COLOR, LINE_WIDTH, null, 2)?.let { aircraftShapes.add(it) } }
            aircraft.sunPath?.let { drawTransit(it, 0, aircraftShapes) }
            aircraft.moonPath?.let { drawTransit(it, 1, aircraftShapes) }
        }
    }

    override fun clearTransits() {
        // Clears both the aircraft and the flight state, including the stored track and the
        // transit list.
        aircraftTransits = emptyMap<Any, Any>()
        clear(aircraftShapes)
        flightTrack = null
        flightTransits.clear()
        clear(flightShapes)
    }

    /** A transit path: its centre line (shutterStops) and, where known, its two edges, in the body's colour. */
    private fun drawTransit(transit: StopTable, body: Int, into: MutableList<Any>) {
        // Body 0 is the sun; every other value draws in the moon colour.
        val color = if (body == 0) SUN_COLOR else MOON_COLOR
        createStyledPolyline(toPath(transit.shutterStops), color, LINE_WIDTH, null, 2)?.let { into.add(it) }
        for (edge in listOf(transit.apertureStops, transit.isoStops)) {
            // Edges are drawn at half the line width, 2 instead of 4, and skipped when empty.
            if (edge.isNotEmpty()) createStyledPolyline(toPath(edge), color, LINE_WIDTH / 2, null, 2)?.let { into.add(it) }
        }
    }

    // ---- shapes ----

    private fun clear(overlays: MutableList<Any>) {
        // Forgetting the redraw matters: otherwise handOver would recreate shapes that were
        // cleared here.
        overlays.forEach { deleteOverlay(it); redraws.remove(it) }
        overlays.clear()
    }

    /**
     * Registers how to recreate the shape on another MapView2; a null shape registers nothing.
     */
    private fun drawn(shape: Any?, redraw: (MapView2) -> Unit): Any? = shape?.also { redraws[it] = redraw }

    /** Gives the next map (another provider's, when the user switches) the markers and shapes that the app drew on this one. */
    fun handOver(next: MapView2) {
        // Markers go first, then every recorded shape; the draft, highlight, alert area, flight
        // lines and heat map are not handed over.
        markers.forEach { next.addMarker(it) }
        // Iterates a copy of the callbacks, so the loop isn't disturbed if a callback adds to this
        // map's own table.
        redraws.values.toList().forEach { it(next) }
    }

    /**
     * Elements that aren't LatLng2, and points that toMapObject can't convert, are dropped
     * silently, so the path can be shorter than the input.
     */
    private fun toPath(points: List<*>): MutableList<L> = points.filterIsInstance<LatLng2>().mapNotNull { toMapObject(it) }.toMutableList()

    override fun addPolylines(polylines: List<*>?) {
        // Each element must itself be a List, or the cast throws; the redraw re-adds the original
        // list, not the converted path.
        polylines?.forEach { line ->
            drawn(createStyledPolyline(toPath(line as List<*>), LINE_COLOR, LINE_WIDTH, null, 1)) { it.addPolylines(listOf(line)) }?.let { this.polylines.add(it) }
        }
    }

    override fun setPolylines(polylines: List<*>?) {
        // Replaces rather than adds: all earlier polylines are deleted first.
        removePolylines()
        addPolylines(polylines)
    }

    override fun removePolylines() = clear(polylines)

    override fun addPolygons(polygons: List<*>?) {
        polygons?.forEach { shape ->
            drawn(createShapeMarker(toPath(shape as List<*>), LINE_COLOR, FILL_COLOR, LINE_WIDTH, 1)) { it.addPolygons(listOf(shape)) }?.let { this.polygons.add(it) }
        }
    }

    override fun setPolygons(polygons: List<*>?) {
        clearPolygons()
        addPolygons(polygons)
    }

    override fun clearPolygons() = clear(polygons)

    override fun addGroundOverlays(points: List<*>?) {
        // Ground overlays draw at z index 0 with width 1 and a fill at alpha 0x40, beneath the
        // lines and polygons at 1.
        points?.forEach { shape ->
            drawn(createShapeMarker(toPath(shape as List<*>), GROUND_COLOR, GROUND_COLOR and 0x40ffffff, 1f, 0)) { it.addGroundOverlays(listOf(shape)) }?.let { groundOverlays.add(it) }
        }
    }

    override fun setGroundOverlays(points: List<*>?) {
        clearGroundOverlays()
        addGroundOverlays(points)
    }

    override fun clearGroundOverlays() = clear(groundOverlays)

    /** A circle [diameter] metres across. */
    override fun addCircleAt(centerLocation: LatLng2?, diameter: Int, color: Int) {
        // The radius is half the diameter: 100 gives 50.0.
        drawn(createCircleOverlay(toMapObject(centerLocation), diameter / 2.0, color, color and 0x40ffffff, LINE_WIDTH, 1)) { it.addCircleAt(centerLocation, diameter, color) }?.let { shapes.add(it) }
    }

    /** An alignment result's circle (ProfileView.saveAlignmentResults): the row's [index], its point, colour and radius in metres, and the body's azimuth. */
    override fun addCircleOverlay(index: Int, latLng: LatLng2?, color: Int, radius: Double, azimuth: Double) {
        drawn(createCircleOverlay(toMapObject(latLng), radius, color, color and 0x40ffffff, LINE_WIDTH, 1)) { it.addCircleOverlay(index, latLng, color, radius, azimuth) }?.let { circles.add(it) }
    }

    /** Lines along each angle from [minLength] to [maxLength] metres from the apex. */
    override fun addFocalLengthPolyLine(apexPoint: LatLng2?, minLength: Double, maxLength: Double, allAngles: DoubleArray?) {
        if (apexPoint == null) return
        // With no angles, a single line is drawn along bearing 0. The lines join shapes and are
        // not recreated by handOver.
        for (angle in allAngles ?: doubleArrayOf(0.0)) {
            // Each segment runs from minLength to maxLength along its bearing: 10 and 50 at 90
            // degrees give a 40 m line due east, starting 10 m from the apex.
            val path = mutableListOf(destination(apexPoint, minLength, angle), destination(apexPoint, maxLength, angle)).mapNotNull { toMapObject(it) }
            createStyledPolyline(path.toMutableList(), LINE_COLOR, LINE_WIDTH, null, 2)?.let { shapes.add(it) }
        }
    }

    /** A heat map of the points. */
    override fun addPoints(points: List<LatLng2>?) {
        removePoints()
        // A null list returns after removing the old heat map. Points the provider can't weight
        // are dropped, and with none left no heat map is made.
        val weighted = points?.mapNotNull { createPointOverlay(it, 1) } ?: return
        if (weighted.isNotEmpty()) {
            // A two-stop gradient from blue at 0.2 to red at 1.0, with size 20 and alpha 0.5.
            heatMap = createPolygonOverlay(weighted, intArrayOf(0xff0000ff.toInt(), 0xffff0000.toInt()), floatArrayOf(0.2f, 1f), 20, 0.5)
        }
    }

    override fun removePoints() {
        heatMap?.let { deleteOverlay(it) }
        heatMap = null
    }

    /**
     * Removes every app shape and outline but leaves markers, their model outlines, the draft, the
     * highlight, the alert area and the flight or aircraft lines.
     */
    override fun clearOverlaysFully() {
        removePolylines()
        clearPolygons()
        clearGroundOverlays()
        removePoints()
        clear(shapes)
        clear(circles)
        clearTileBorderOverlay()
        clearQueueOutlines()
    }

    // ---- tiles and offline maps ----

    override fun addTileOverlays(points: List<*>?) {
        // Non-string entries are ignored; each URL becomes its own overlay layer.
        points?.filterIsInstance<String>()?.forEach { addOverlayTiles(it) }
    }

    override fun clearTileOverlays() = releaseTileLoader()

    override fun refreshMap() {
        reloadTiles()
        refreshMarkers()
    }

    override fun setTileProvider(stopTable: StopTable?, maxChildren: Int) {
        this.stopTable = stopTable
    }

    override fun addTileLayer(cache: StopTable?, tileSize: Int) {
        stopTable = cache
    }

    override fun setEclipseOverlay(eclipse: EclipseType?, version: String?) {
        eclipseOverlay = Pair(eclipse, version)
    }

    private fun outline(key: TileKey, color: Int): Any? {
        // The tile's corners become a closed shape with a fill at alpha 0x20, at z index 3.
        val box = TileGrid.tileBounds(key.tileX, key.tileY, key.level)
        val path = box.corners().mapNotNull { toMapObject(it) }.toMutableList()
        return createShapeMarker(path, color, color and 0x20ffffff, 2f, 3)
    }

    /** Outlines the offline-map tile at [level] that holds the point. */
    override fun showOfflineMapArea(latLng: LatLng2?, level: Int) {
        clearTileBorderOverlay()
        // Clears first, so a null point or a negative level just removes the previous outline.
        if (latLng == null || level < 0) return
        // tileFor gives the tile's x and y at that level.
        val tile = TileGrid.tileFor(latLng.latitude, latLng.longitude, level)
        tileBorder = outline(TileKey(tile[0], tile[1], level), AREA_COLOR)
    }

    override fun hideOfflineMapArea() = clearTileBorderOverlay()

    fun clearTileBorderOverlay() {
        tileBorder?.let { deleteOverlay(it) }
        tileBorder = null
    }

    override fun setOfflineMapQueue(queue: List<TileKey>?) {
        // Copied, so the caller can change its list without changing the outlines.
        offlineQueue = ArrayList(queue ?: emptyList())
        refreshOfflineMapQueue()
    }

    /** Outlines each queued offline-map tile. */
    override fun refreshOfflineMapQueue() {
        clearQueueOutlines()
        // Every refresh deletes and redraws all queue outlines.
        offlineQueue.forEach { key -> outline(key, QUEUE_COLOR)?.let { queueOutlines.add(it) } }
    }

    private fun clearQueueOutlines() = clear(queueOutlines)

    override fun getOverlayTiles(): List<TileKey> = overlayTileKeys

    override fun setOverlayTiles(tiles: List<TileKey>?) {
        overlayTileKeys = ArrayList(tiles ?: emptyList())
    }

    /** Shows each MBTiles file of the folder as a tile layer. */
    override fun reloadOfflineFolder(path: String?) {
        // Nothing happens for a null path, or when listFiles returns null, as it does for a
        // missing folder.
        val files = File(path ?: return).listFiles { f -> f.name.endsWith(".mbtiles") } ?: return
        // Files load in name order and paths already loaded are skipped. A file whose load returns
        // null isn't recorded, so the next reload tries it again.
        files.sortedBy { it.name }.forEach { file ->
            if (!offlineMaps.containsKey(file.path)) {
                loadOfflineMap(file, false)?.let { offlineMaps[file.path] = it }
            }
        }
    }

    /** Drops the tile layer of an MBTiles file, so that the file can change or go. */
    override fun removeMbTiles(path: String?) {
        // An unknown path does nothing; the layer is closed before it is taken off the map.
        offlineMaps.remove(path)?.let { map ->
            map.close()
            removeTileLayer(map)
        }
    }

    /** Takes the tile layer that shows an offline map off the map. */
    protected open fun removeTileLayer(map: TileMath) {
    }

    // ---- lifecycle ----

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() = resumeUpdates()

    /**
     * Pausing stops updates but keeps myLocationOn, so onResume restarts them only if they were
     * on.
     */
    override fun onPause() = stopLocationUpdates()

    override fun onLowMemory() {
    }

    override fun onDestroy() = stopLocationUpdates()

    /**
     * Creates the bundle on the first save and reuses it afterwards, so initialize can restore
     * from it.
     */
    override fun onSaveState() = saveMapState(savedState ?: Bundle().also { savedState = it })

    override fun restoreState(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    companion object {
        /**
         * Half-width, in screen pixels, of the box handleTap accepts around a marker.
         */
        private const val TAP_SLOP = 40
        /**
         * Pen width of the app's lines and of the pins' ring.
         */
        private const val LINE_WIDTH = 4f
        private const val PIN_SIZE = 24
        private const val LINE_COLOR = 0xff2196f3.toInt()
        /**
         * LINE_COLOR's RGB at alpha 0x40.
         */
        private const val FILL_COLOR = 0x402196f3
        private const val GROUND_COLOR = 0xff8d6e63.toInt()
        private const val ACCURACY_COLOR = 0xff4caf50.toInt()
        private const val AREA_COLOR = 0xffff9800.toInt()
        private const val QUEUE_COLOR = 0xfff44336.toInt()
        private const val AIRCRAFT_COLOR = 0xff3f51b5.toInt()
        private const val SUN_COLOR = 0xffffc107.toInt()
        private const val MOON_COLOR = 0xff90a4ae.toInt()
        private const val HIGHLIGHT_COLOR = 0xffffeb3b.toInt()

        /** The point [meters] from the start along the bearing, on a sphere. */
        private fun destination(start: LatLng2, meters: Double, bearing: Double): LatLng2 {
            // The distance as an angle at Earth's mean radius of 6371 km; 111195 m is about one
            // degree.
            val d = meters / 6371000.0
            val b = Math.toRadians(bearing)
            val lat1 = Math.toRadians(start.latitude)
            val lng1 = Math.toRadians(start.longitude)
            // From (0, 0) with bearing 90 and one degree of distance, lat2 is asin(0) = 0 and lng2
            // is atan2(sin d, cos d) = 1 degree.
            val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(b))
            val lng2 = lng1 + atan2(sin(b) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
            // Longitude isn't wrapped: starting at 179.5 and moving one degree east gives 180.5.
            return LatLng2.factory.create(Math.toDegrees(lat2), Math.toDegrees(lng2))
        }
    }
}

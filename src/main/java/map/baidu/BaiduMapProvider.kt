/*
 * Adapts the Baidu Maps SDK to the app's MapOverlay contract, so shared map code can drive
 * markers, shapes, heat maps, tile layers, camera moves and location without touching Baidu types.
 * Points cross the boundary through toMapObject and toGeoPoint. Those two convert coordinates only
 * when the selected station is neither a visible tile overlay nor a visible offline map. Nearly
 * every call needs the baiduMap and mapView fields, which are set only at the end of initMapView.
 * Before that, most methods return early or null, and some dereference the map directly. Camera
 * rotation, overlook and the visible-region cache are updated by the status-change listener and
 * read by the animation methods.
 */
package map.baidu

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.DateTimeFormats
import app.common.Logger
import app.ephemeris.MineZoModel
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.Model
import app.geo.Place
import app.overlay.XmlOverlayLoader
import app.scale.MineZoTiles
import app.util.StringFormatter
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.Gradient
import com.baidu.mapapi.map.HeatMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TileOverlay
import com.baidu.mapapi.map.TileOverlayOptions
import com.baidu.mapapi.map.TitleOptions
import com.baidu.mapapi.map.UrlTileProvider
import com.baidu.mapapi.map.WeightedLatLng
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.map.DefaultMapProvider
import app.minezo.MapOverlay
import com.dorvodor.photographertools.common.map.MapProvider
import app.minezo.MapType
import app.minezo.MapView2
import com.dorvodor.photographertools.common.map.OfflineMapProvider
import com.dorvodor.photographertools.common.map.TileMapProvider
import app.minezo.TileMath
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

/**
 * Each instance owns one Baidu MapView and BaiduMap pair. Station selection, the marker entity
 * cache and the location callbacks come from MapOverlay, parameterised here with Baidu's LatLng
 * and WeightedLatLng.
 */
class BaiduMapProvider(activity: Activity) : MapOverlay<LatLng, WeightedLatLng>(activity) {

    /**
     * Null until initMapView finishes, and isMapReady depends on it, so most methods treat null as
     * "map not created yet".
     */
    private var baiduMap: BaiduMap? = null // 百度地图
    private var overlayLoader: XmlOverlayLoader? = null
    /**
     * Holds the layer added by showToast so that refreshMarkers can remove it later.
     */
    private var tileOverlay: TileOverlay? = null
    /**
     * Kept so lifecycle calls and zoom-control visibility can be forwarded to the view; assigned
     * in initMapView together with baiduMap.
     */
    private var mapView: MapView? = null // 百度地图

    /**
     * Station list is built before the SDK is initialised. The SDK coordinate type is set once
     * here and then applies to every LatLng this class later passes to Baidu.
     */
    init {
        initMapTypes()
        SDKInitializer.initialize(activity.applicationContext)
        SDKInitializer.setCoordType(CoordType.GCJ02)
    }

    /**
     * Converts the camera target back into app coordinates with toGeoPoint, so the result follows
     * the same station-dependent conversion as every other point.
     */
    override fun getCenter(): LatLng2? =
        if (isMapReady) toGeoPoint(baiduMap!!.mapStatus.target) else null

    /**
     * Returns zoomScale, which onMapStatusChange sets to the negated Baidu overlook;
     * animateToPosition substitutes it when overlook is -1.
     */
    override val defaultOverlook: Float
        get() = zoomScale

    /**
     * Returns lineWidth, which onMapStatusChange sets to the Baidu rotate value; animateToPosition
     * substitutes it when rotation is -1.
     */
    override val defaultRotation: Float
        get() = lineWidth

    /**
     * Falls back to 12 while the map is missing, so zoom comparisons in setCenterZoom and
     * animateToPosition still have a number to work with.
     */
    override val currentZoom: Float
        get() = if (isMapReady) baiduMap!!.mapStatus.zoom else 12f

    override val isMapReady: Boolean
        get() = baiduMap != null && baiduMap!!.mapStatus != null

    override fun getCopyright(context: Context): String? {
        return if (currentStation is TileMapProvider) {
            (currentStation as TileMapProvider).copyright
        } else {
            if (baiduMap != null) {
                baiduMap!!.mapApprovalNumber + if (MainActivity.isSettingsLoaded) "\n" + context.resources.getString(R.string.baidu_map_company) else ""
            } else {
                null
            }
        }
    }

    override fun getLicenseUrl(context: Context): String {
        return context.resources.getString(R.string.baidu_map_license_url)
    }

    override fun getName(): Int =
        R.string.map_provider_baidu

    /**
     * Both zoom-limit getters dereference baiduMap without a check, so they may only be called
     * after initMapView.
     */
    override fun getMaxZoomLevel(): Float =
        baiduMap!!.maxZoomLevel

    override fun getMinZoomLevel(): Float =
        baiduMap!!.minZoomLevel

    override val isReady: Boolean
        get() = true

    override val isSensorSupported: Boolean
        get() = false

    override fun isHeadingSupported(): Boolean {
        return true
    }

    override fun hasLocation(): Boolean {
        return true
    }

    override fun isTileMode(): Boolean {
        return true
    }

    /** Baidu's map draws the hotspots' heat map (createPolygonOverlay). */
    override fun isTrafficEnabled(): Boolean = true

    override fun createMapPoint(latitude: Double, longitude: Double): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Releases the loader created by importTiles and clears the field, so a second call does
     * nothing.
     */
    override fun releaseTileLoader() {
        if (overlayLoader != null) {
            overlayLoader!!.release()
            overlayLoader = null
        }
    }

    /**
     * Registers exactly two built-in stations, normal and satellite, and each carries the Baidu
     * map-type constant that selectStation later applies to the map.
     */
    override fun initMapTypes() {
        val stations = ArrayList<DefaultMapProvider>()
        val context: Context = MainActivity.instance
        stations.add(DefaultMapProvider(
                StringFormatter.format(context.getString(R.string.map_type_normal), context.getString(R.string.map_provider_baidu)),
                MapType.Normal,
                BaiduMap.MAP_TYPE_NORMAL))
        stations.add(DefaultMapProvider(
                StringFormatter.format(context.getString(R.string.map_type_satellite), context.getString(R.string.map_provider_baidu)),
                MapType.Satellite,
                BaiduMap.MAP_TYPE_SATELLITE))
        setStations(stations)
    }

    /**
     * Inverse of toGeoPoint. For a null point the result is null; when usesTileProvider is false
     * the point goes through LatLng2.toMapCoordinates; otherwise latitude and longitude are copied
     * unchanged.
     */
    override fun toMapObject(point: LatLng2?): LatLng? {
        return if (point == null) {
            null
        } else if (!usesTileProvider()) {
            val converted = LatLng2.toMapCoordinates(point)
            LatLng(converted.latitude, converted.longitude)
        } else {
            LatLng(point.latitude, point.longitude)
        }
    }

    /**
     * Projection failures are swallowed, so callers get null both before the map or projection
     * exists and when the conversion throws.
     */
    override fun toScreenLocation(point: LatLng2?): Point? {
        var screenPoint: Point? = null
        if (baiduMap != null) {
            if (baiduMap!!.projection != null && point != null) {
                try {
                    screenPoint = baiduMap!!.projection.toScreenLocation(toMapObject(point))
                } catch (ignored: Exception) {
                }
            }
        }
        return screenPoint
    }

    /**
     * Mirrors toScreenLocation: the projected LatLng is turned back into app coordinates through
     * toGeoPoint, and any exception or missing projection yields null.
     */
    override fun fromScreenLocation(point: Point?): LatLng2? {
        var location: LatLng2? = null
        if (baiduMap != null) {
            if (baiduMap!!.projection != null && point != null) {
                try {
                    location = toGeoPoint(baiduMap!!.projection.fromScreenLocation(point))
                } catch (ignored: Exception) {
                }
            }
        }
        return location
    }

    protected fun getLatitude(latLng: LatLng?): Double {
        return latLng!!.latitude
    }

    protected fun getLongitude(latLng: LatLng?): Double {
        return latLng!!.longitude
    }

    /**
     * Untyped accessors for shared code. A non-LatLng argument fails the cast, and a null argument
     * fails inside getLatitude or getLongitude.
     */
    override fun latitudeOf(point: Any?): Double {
        return getLatitude(point as LatLng?)
    }

    override fun longitudeOf(point: Any?): Double {
        return getLongitude(point as LatLng?)
    }

    override fun fromMapObject(point: Any?): LatLng2? {
        return toGeoPoint(point as LatLng?)
    }

    override fun setZoomGesturesEnabled(enabled: Boolean) {
        if (baiduMap == null) {
            return
        }

        baiduMap!!.uiSettings.isZoomGesturesEnabled = enabled
    }

    override fun setMarkerIcon(overlay: Any?, id: Int?, bitmap: Bitmap?) {
        setMarkerIcon(overlay as Marker?, id, bitmap)
    }

    override fun setMarkerPosition(overlay: Any?, position: Any?) {
        setMarkerPosition(overlay as Marker?, position as LatLng?)
    }

    override fun setMarkerRotation(marker: Any?, rotate: Float, flat: Boolean) {
        setMarkerRotation(marker as Marker?, rotate, flat)
    }

    /**
     * Compares SDK overlay ids rather than object identity, so two wrapper objects for the same
     * overlay match; a null on either side never matches.
     */
    fun isSameMarker(marker1: Marker?, marker2: Marker?): Boolean {
        return marker1 != null && marker2 != null && marker1.id == marker2.id
    }

    /**
     * Removes the cached Baidu overlay from the map before the base class updates its own
     * bookkeeping, so the old marker does not stay drawn.
     */
    override fun onMarkerChanged(oldMarker: com.solriza.photo.entity.Marker?, delete: Boolean) {
        if (oldMarker != null && oldMarker.getCachedObject() is Marker) {
            val marker = oldMarker.getCachedObject() as Marker
            marker.remove()
        }
        super.onMarkerChanged(oldMarker, delete)
    }

    // True when coordinates are used as they are, without conversion to the map's coordinate system
    protected fun usesTileProvider(): Boolean {
        // Tile stations use raw coordinates only when isOverlay is set, and offline stations only
        // when visible. Built-in Baidu stations always fall through to false, which means they
        // always convert.
        if (currentStation is TileMapProvider) {
            return (currentStation as TileMapProvider).isOverlay
        }
        if (currentStation is OfflineMapProvider) {
            return (currentStation as OfflineMapProvider).isVisible
        }
        return false
    }

    /**
     * With two different points, the map animates to fit both, and zoom is passed as each of the
     * four int arguments after the bounds. Identical points cannot form a bounds, so the map
     * centres on the point at street zoom instead.
     */
    override fun zoomToBounds(startPoint: LatLng2?, endPoint: LatLng2?, zoom: Int) {
        if (baiduMap == null) {
            return
        }

        if (startPoint != null && endPoint != null) {
            try {
                if (startPoint != endPoint) {
                    val u = MapStatusUpdateFactory.newLatLngBounds(
                            LatLngBounds.Builder().include(toMapObject(startPoint)).include(toMapObject(endPoint)).build(), zoom, zoom, zoom, zoom)
                    baiduMap!!.animateMapStatus(u)
                } else {
                    // Which call is made depends on whether a scene is shown. Both get -1 for
                    // rotation and overlook, meaning "keep current".
                    if (!MainActivity.isSceneShown)
                        setCenterZoom(endPoint.latitude, endPoint.longitude, -1f, zoomForLevel(MapView2.LocationField.Street), -1f)
                    else
                        addAccuracyCircle(endPoint.latitude, endPoint.longitude, -1f, zoomForLevel(MapView2.LocationField.Street), -1f)
                }
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * A supplied bitmap takes precedence over a resource id. If both are null, the icon is left as
     * it was.
     */
    protected fun setMarkerIcon(overlay: Marker?, id: Int?, bitmap: Bitmap?) {
        if (overlay != null) {
            if (bitmap != null) {
                overlay.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            } else if (id != null) {
                overlay.icon = BitmapDescriptorFactory.fromResource(id)
            }
        }
    }

    protected fun setMarkerPosition(overlay: Marker?, position: LatLng?) {
        overlay?.position = position
    }

    /**
     * The limit is strict: a model with exactly 10000 geometries is not large, while 10001 is.
     */
    override fun isLargeModel(model: Model): Boolean {
        return model.geometries.size > 10000
    }

    override fun removeOverlay(overlay: Any?) {
        removeMarkerOverlay(overlay as Marker?)
    }

    /**
     * The angle is negated before it reaches Baidu, so a requested 30 degrees is stored as -30.
     */
    protected fun setMarkerRotation(overlay: Marker?, rotate: Float, flat: Boolean) {
        if (overlay != null) {
            overlay.rotate = -rotate
            overlay.isFlat = flat
        }
    }

    /**
     * Reapplies name, icon, anchor and position from the entity onto its cached Baidu marker;
     * createStyle supplies the icon and anchor, as it does in buildMarkerOptions.
     */
    override fun updateMarker(marker: com.solriza.photo.entity.Marker?) {
        if (marker != null && marker.getCachedObject() is Marker) {
            val overlay = marker.getCachedObject() as Marker
            overlay.title = marker.name
            val style = createStyle(marker)
            overlay.icon = style.icon
            overlay.setAnchor(style.anchorX, style.anchorY)

            overlay.position = toMapObject(marker.coordinates)
        }
    }

    /**
     * Writes the dragged overlay's position back into the entity after converting it to app
     * coordinates. Both the entity and the converted point are dereferenced without null checks.
     */
    fun syncMarkerPosition(marker: com.solriza.photo.entity.Marker?, actualMarker: Marker) {
        val location = toGeoPoint(actualMarker.position)
        marker!!.setLatLng(location!!.latitude, location.longitude)
    }

    protected fun removeMarkerOverlay(overlay: Marker?) {
        overlay?.remove()
    }

    /**
     * Removes only the layer stored by showToast; the field keeps its reference after removal.
     */
    override fun refreshMarkers() {
        tileOverlay?.removeTileOverlay()
    }

    /**
     * The two type checks are independent, so an object that is both an Overlay and a HeatMap
     * would get both removal calls.
     */
    override fun deleteOverlay(overlay: Any?) {
        if (overlay is Overlay) {
            overlay.remove()
        }
        if (overlay is HeatMap) {
            overlay.removeHeatMap()
        }
    }

    /**
     * Reads the same MainActivity.sunCalculator.count that setMapTypeIndex writes.
     */
    override fun getSampleCount(): Int {
        return MainActivity.sunCalculator.count
    }

    /**
     * The region is cached in the companion object, so every instance shares it until a map status
     * change clears it.
     */
    override fun getVisibleRegion(): LatLngBounds2? {
        if (!isMapReady) {
            return null
        }

        if (cachedRegion == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                cachedRegion = computeVisibleRegion()
            } else {
                // When called off the main thread, the computation is only posted to the UI
                // thread. This call therefore returns the still-empty cache, and a later call gets
                // the computed value.
                MainActivity.instance.runOnUiThread { cachedRegion = computeVisibleRegion() }
            }
        }

        return cachedRegion
    }

    /**
     * Reads the Baidu bound of the current map status and converts its corners with toGeoPoint.
     */
    private fun computeVisibleRegion(): LatLngBounds2 {
        val bounds = baiduMap!!.mapStatus.bound

        val region: LatLngBounds2
        // A longitude span over 180 degrees makes the region from swapped longitudes. For example,
        // southwest -170 and northeast 170 give a 340 span, so corners (south, 170) and (north,
        // -170) are used instead of (south, -170) and (north, 170).
        if (bounds.northeast.longitude - bounds.southwest.longitude > 180) {
            val southEast = toGeoPoint(LatLng(bounds.southwest.latitude, bounds.northeast.longitude))!!
            val northWest = toGeoPoint(LatLng(bounds.northeast.latitude, bounds.southwest.longitude))!!
            region = LatLngBounds2(southEast, northWest)
        } else {
            val southWest = toGeoPoint(bounds.southwest)!!
            val northEast = toGeoPoint(bounds.northeast)!!
            region = LatLngBounds2(southWest, northEast)
        }

        return region
    }

    /**
     * Requires initMapView to have run; each long press is converted to app coordinates before the
     * callback.
     */
    override fun setLongClickListener(callback: (LatLng2?) -> Unit) {
        baiduMap!!.setOnMapLongClickListener { latLng ->
            callback.invoke(toGeoPoint(latLng))
        }
    }

    /**
     * A null input gives null. Built-in Baidu stations convert through LatLng2.fromMapCoordinates,
     * while overlay tile or visible offline stations keep raw values.
     */
    protected fun toGeoPoint(latLng: LatLng?): LatLng2? {
        return if (latLng == null) null else
            if (!usesTileProvider())
                LatLng2.fromMapCoordinates(latLng.latitude, latLng.longitude)
            else
                LatLng2.create(latLng.latitude, latLng.longitude)
    }

    /**
     * The location marker and pending route markers are handled separately and never reach the
     * entity callback. Any other tap goes first to handleOverlayTap and only then to the entity
     * lookup.
     */
    override fun setMarkerClickListener(callback: (com.solriza.photo.entity.Marker?) -> Unit) {
        baiduMap!!.setOnMarkerClickListener { marker ->
            if (marker == locationMarker || pendingMarkers.contains(marker)) {
                // Pending markers are selected by reversed index: with 4 pending markers, tapping
                // index 0 selects point 3 and tapping index 3 selects point 0.
                if (MainActivity.instance.viewModeController != null && pendingMarkers.contains(marker)) {
                    MainActivity.instance.viewModeController!!.selectPoint(pendingMarkers.size - pendingMarkers.indexOf(marker) - 1)
                }
            } else {
                // Returns true in every branch, so Baidu treats each marker tap as consumed.
                if (!handleOverlayTap(marker, marker.position)) {
                    callback.invoke(findMarkerEntity(marker))
                }
            }
            true
        }
    }

    /**
     * Searches visible markers, then server markers, then the selected marker. If none holds this
     * overlay, it builds a new entity that wraps the overlay; this needs no null result, although
     * the signature allows one.
     */
    private fun findMarkerEntity(marker: Marker): com.solriza.photo.entity.Marker? {
        for (entity in MainActivity.mVisibleMarkers.values) {
            if (entity.getCachedObject() is Marker? && isSameMarker(entity.getCachedObject() as Marker?, marker)) {
                return entity
            }
        }
        // The is-Marker? checks accept null cached objects; isSameMarker then rejects them, so
        // unset entities are skipped.
        for (entity in MainActivity.serverMarkerMap.values) {
            if (entity.getCachedObject() is Marker? && isSameMarker(entity.getCachedObject() as Marker?, marker)) {
                return entity
            }
        }
        if (MainActivity.selectedMarker != null) {
            if (MainActivity.selectedMarker!!.getCachedObject() is Marker?) {
                if (isSameMarker(marker, MainActivity.selectedMarker!!.getCachedObject() as Marker?)) {
                    return MainActivity.selectedMarker
                }
            }
        }
        // Markers built by buildMarker with the airplane drawable carry the "Airplane" snippet.
        // Those take their name from the marker title; all others take it from the title options
        // text.
        return if (marker.extraInfo != null && "Airplane" == marker.extraInfo.getString("Snippet"))
            com.solriza.photo.entity.Marker()
                    .apply { setLatLng(marker.position.latitude, marker.position.longitude) }
                    .withResID(R.drawable.view_airplane)
                    .withName(marker.title)
                    .withSnippet(if (marker.extraInfo != null) marker.extraInfo.getString("Snippet") else "")
                    .withObject(marker)
        else
            com.solriza.photo.entity.Marker()
                    .apply { setLatLng(marker.position.latitude, marker.position.longitude) }
                    .withResID(R.drawable.view_marker)
                    .withName(marker.titleOptions.text)
                    .withSnippet(if (marker.extraInfo != null) marker.extraInfo.getString("Snippet") else "")
                    .withObject(marker)
    }

    /**
     * Rotation and negated overlook are stored on every change for defaultRotation and
     * defaultOverlook, and the visible-region cache is dropped on every change and finish.
     */
    override fun setMapStatusListeners(onChange: (() -> Unit)?, onChangeFinish: (() -> Unit)?, onChangeWithReason: (() -> Unit)?, labelAction: (() -> Unit)?) {
        baiduMap!!.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChange(mapStatus: MapStatus) {
                lineWidth = mapStatus.rotate
                zoomScale = -mapStatus.overlook
                if (onChange != null) onChange.invoke()
                cachedRegion = null
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus) {

            }

            // Only the start overload that has a reason triggers onChangeWithReason; the overload
            // without a reason does nothing.
            override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
                if (onChangeWithReason != null) onChangeWithReason.invoke()
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                if (onChangeFinish != null) onChangeFinish.invoke()
                cachedRegion = null
            }
        })
    }

    override fun updateShape(shape: Any?, path: List<LatLng>, lineWidth: Float) {
        setPolylinePoints(shape as Polyline?, path, lineWidth)
    }

    /**
     * Replaces all points and truncates the float width, so 2.9 becomes 2.
     */
    protected fun setPolylinePoints(shape: Polyline?, path: List<LatLng>, lineWidth: Float) {
        if (shape != null) {
            shape.points = path
            shape.width = lineWidth.toInt()
        }
    }

    /**
     * Dragging is allowed only when the entity is draggable, not read-only, and
     * isMarkerDragEnabled returns true; the icon and anchor come from createStyle.
     */
    fun buildMarkerOptions(marker: com.solriza.photo.entity.Marker): MarkerOptions {
        val style = createStyle(marker)
        return MarkerOptions().title(marker.name).icon(style.icon).anchor(style.anchorX, style.anchorY)
                .position(toMapObject(marker.coordinates)).draggable(marker.draggable && !marker.isReadonly && isMarkerDragEnabled())
    }

    /**
     * Despite the name, adds a URL tile layer whose template is resolved per request; the
     * resulting overlay is kept in tileOverlay.
     */
    override fun showToast(url: String) {
        val tileProvider = object : UrlTileProvider() {

            override fun getMaxDisLevel(): Int {
                return maxZoomLevel.toInt()
            }

            override fun getMinDisLevel(): Int {
                return minZoomLevel.toInt()
            }

            override fun getTileUrl(): String {
                // The "{layer}" placeholder is replaced with the current dataset name, and
                // resolveDataset must not return null.
                val newUrl = url.replace("{layer}", MineZoModel.resolveDataset()!!, false)
                // Only daily layers get their host adjusted; the flag passed is whether
                // displayMode equals 1.
                return if (MineZoTiles.isDailyLayer(MineZoModel.resolveDataset())) {
                    MineZoTiles.adjustHost(newUrl, MainActivity.displayMode == 1)
                } else {
                    newUrl
                }
            }
        }

        tileOverlay = baiduMap!!.addTileLayer(TileOverlayOptions().tileProvider(tileProvider))
        // Places the tile layer beneath Baidu's POI labels so the labels stay readable.
        baiduMap!!.setOverlayUnderPoi(true)
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        if (baiduMap != null) {
            baiduMap!!.setBuildingsEnabled(enabled)
        }
    }

    /**
     * Always hides the zoom controls regardless of the argument; setZoomControlsVisible is the
     * method that can show them.
     */
    override fun setZoomControlsEnabled(enabled: Boolean) {
        if (baiduMap == null) {
            return
        }

        mapView!!.showZoomControls(false)
    }

    override fun setZoomControlsVisible(visible: Boolean) {
        if (baiduMap == null) {
            return
        }

        mapView!!.showZoomControls(visible)
    }

    /**
     * Enabling stops silently without fine location permission, while disabling always proceeds.
     * The SDK layer is toggled before location updates start or stop.
     */
    override fun setMyLocationEnabled(enabled: Boolean) {
        if (baiduMap == null) {
            return
        }

        if (enabled && activity.applicationContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return
        }

        if (enabled) {
            hasLocation()
        } else {
            isTileMode()
        }
        baiduMap!!.isMyLocationEnabled = enabled
        if (enabled) {
            startLocationUpdates()
        } else {
            stopLocationUpdates()
        }
    }

    override fun setIndoorEnabled(enabled: Boolean) {
        if (baiduMap != null) {
            baiduMap!!.setIndoorEnable(enabled)
        }
    }

    /**
     * Stores the index in the shared sun calculator counter that getSampleCount reports.
     */
    override fun setMapTypeIndex(index: Int) {
        MainActivity.sunCalculator.count = index
    }

    /**
     * The base class records the marker first, and only then is the Baidu overlay created and
     * cached on the entity. Without a map, the result is null even though the base step already
     * ran.
     */
    override fun persistMarker(marker: com.solriza.photo.entity.Marker): com.solriza.photo.entity.Marker? {
        super.persistMarker(marker)

        if (baiduMap != null) {
            val overlay = baiduMap!!.addOverlay(buildMarkerOptions(marker))
            marker.withObject(overlay)
            return marker
        }

        return null
    }

    /**
     * Built-in stations switch the Baidu map type. Tile stations force the normal base map, add
     * their tile layer, and add an overlay layer only when the station defines an overlay
     * template.
     */
    override fun selectStation(station: MapProvider?) {
        super.selectStation(station)
        if (currentStation is DefaultMapProvider) {
            if (baiduMap != null) {
                baiduMap!!.mapType = (currentStation as DefaultMapProvider).mapType
            }
        } else if (currentStation is TileMapProvider) {
            if (baiduMap != null) {
                baiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
            }
            val tileProvider = currentStation as TileMapProvider
            val url = TileMapProvider.resolveUrl(tileProvider.urlTemplate, tileProvider.urlOptions)
            addTileProvider(tileProvider.id, url, tileProvider.maxZoom, tileProvider.minZoom)
            if (tileProvider.overlayUrlTemplate != null) {
                addOverlayTiles(TileMapProvider.resolveUrl(tileProvider.overlayUrlTemplate, tileProvider.urlOptions))
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onLowMemory() {

    }

    /**
     * Forwarded to the MapView only once both view and map exist, so calls before initMapView are
     * ignored.
     */
    override fun onResume() {
        super.onResume()
        if (mapView != null && baiduMap != null) {
            mapView!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapView != null && baiduMap != null) {
            mapView!!.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Exceptions from the SDK during teardown are swallowed so destruction continues.
     */
    override fun onDestroy() {
        try {
            if (mapView != null) {
                mapView!!.onDestroy()
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Lets the MapView write its own state into the bundle; nothing is saved before initMapView.
     */
    override fun saveMapState(outState: Bundle?) {
        if (mapView != null) {
            mapView!!.onSaveInstanceState(outState)
        }
    }

    /**
     * Each fix updates the Baidu location layer with accuracy, bearing and the position returned
     * by convertLocation, and the location configuration is rebuilt in normal mode.
     */
    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)

        if (baiduMap != null) {
            Logger.debug(BaiduMapProvider::class.java.name, "onLocationChanged " + location.latitude + ", " + location.longitude)
            val lonlat = convertLocation(location)
            val locData = MyLocationData.Builder()
                    .accuracy(location.accuracy)
                    .direction(location.bearing)
                    .latitude(lonlat.latitude)
                    .longitude(lonlat.longitude).build()
            baiduMap!!.setMyLocationData(locData)
            val builder = MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.NORMAL, false)
            baiduMap!!.setMyLocationConfiguration(builder.build())
        }
    }

    /**
     * Always returns null; this provider loads no offline map.
     */
    override fun loadOfflineMap(filePath: File?, online: Boolean): TileMath? {
        return null
    }

    /**
     * Parses overlay XML onto the current map. Parser and I/O errors are logged and give false;
     * the loader stays referenced until releaseTileLoader.
     */
    override fun importTiles(dataStream: ByteArrayInputStream?, name: String): Boolean {
        var ret = false
        try {
            overlayLoader = XmlOverlayLoader(baiduMap, dataStream, VelnoTraApp.dataAccess)
            overlayLoader!!.load()
            ret = true
        } catch (e: XmlPullParserException) {
            Logger.error(BaiduMapProvider::class.java.name, Log.getStackTraceString(e))
        } catch (e: IOException) {
            Logger.error(BaiduMapProvider::class.java.name, Log.getStackTraceString(e))
        }

        return ret
    }

    /**
     * Zoom rules: a value below -1 is used as its absolute value, so -15 becomes 15. A value of
     * -1, or one not above the current zoom, keeps the current zoom. For example, at zoom 12 a
     * request for 10 stays at 12, while 14 moves to 14.
     */
    override fun setCenterZoom(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float) {
        var currentZoom = zoom
        // A NaN latitude or longitude means "keep position", so the current centre is reused.
        // Rotation and overlook are accepted but not applied here.
        val p = if (lat.isNaN() || lon.isNaN())
            toMapObject(center)
        else
            toMapPoint(lat, lon) as LatLng?
        if (currentZoom < -1.0f) {
            currentZoom = Math.abs(currentZoom)
        } else if (currentZoom == -1.0f || !(currentZoom > this.currentZoom))
            currentZoom = this.currentZoom
        val u = MapStatusUpdateFactory.newLatLngZoom(p, currentZoom)
        baiduMap!!.setMapStatus(u)
    }

    /**
     * Jumps without animation and applies the zoom as given, with no -1 handling.
     */
    override fun moveTo(latLng: LatLng2?, currentZoom: Float) {
        if (baiduMap == null) {
            return
        }
        val u = MapStatusUpdateFactory.newLatLngZoom(toMapObject(latLng), currentZoom)
        baiduMap!!.setMapStatus(u)
    }

    /**
     * Applies the same zoom rules as setCenterZoom. A rotation or overlook of -1 falls back to the
     * values last recorded by the status listener.
     */
    override fun animateToPosition(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float, callback: (() -> Unit)?) {
        if (!isMapReady) {
            return
        }

        // NaN coordinates mean the camera target is kept, and a full MapStatus is built with the
        // new rotation, overlook and zoom.
        val needsCopy = lat.isNaN() || lon.isNaN()
        val mapObject = if (needsCopy) toMapObject(center) else toMapPoint(lat, lon) as LatLng?
        @Suppress("NAME_SHADOWING") var rotation = rotation
        @Suppress("NAME_SHADOWING") var zoom = zoom
        @Suppress("NAME_SHADOWING") var overlook = overlook
        if (rotation == -1.0f) {
            rotation = defaultRotation
        }
        if (zoom < -1.0f) {
            zoom = Math.abs(zoom)
        } else if (zoom == -1.0f || !(zoom > currentZoom)) {
            zoom = currentZoom
        }
        if (overlook == -1.0f) {
            overlook = defaultOverlook
        }
        if (needsCopy && zoom != -1f) {
            val builder = MapStatus.Builder()
            builder.target(baiduMap!!.mapStatus.target)
            builder.overlook(overlook)
            builder.rotate(rotation)
            builder.zoom(zoom)
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            if (callback != null) {
                callback.invoke()
            }
        } else {
            val update = MapStatusUpdateFactory.newLatLngZoom(mapObject, zoom)
            val mapStatus = baiduMap!!.mapStatus
            // When the camera is already at the target, or no scene is shown, the animation runs
            // with the default duration and the callback fires at once.
            if (isSameCameraPosition(mapObject, zoom, mapStatus) || !MainActivity.isSceneShown) {
                baiduMap!!.animateMapStatus(update)
                if (callback != null) {
                    callback.invoke()
                }
            } else {
                // In the remaining case the animation lasts 500 ms, and the callback is not
                // invoked on this path.
                baiduMap!!.animateMapStatus(update, 500)
            }
        }
    }

    /**
     * Animates with the zoom exactly as given and does nothing before the map exists.
     */
    override fun animateToPosition(latLng: LatLng2?, zoom: Float) {
        if (baiduMap == null) {
            return
        }

        val u = MapStatusUpdateFactory.newLatLngZoom(toMapObject(latLng), zoom)
        baiduMap!!.animateMapStatus(u)
    }

    /**
     * Short paths are padded to three points by repeating the last one: [A,B] becomes [A,B,B] and
     * [A] becomes [A,A,A]. An empty path returns null without adding anything, and the caller's
     * list is modified in place.
     */
    override fun createShapeMarker(path: MutableList<LatLng>, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Polygon? {
        if (path.size == 2) {
            path.add(path[path.size - 1])
        } else if (path.size == 1) {
            path.add(path[0])
            path.add(path[0])
        } else if (path.size == 0) {
            return null
        }

        val shapeOptions = PolygonOptions()
                .points(path)
                .stroke(Stroke(lineWidth.toInt(), strokeColor))
                .fillColor(fillColor)
                .zIndex(zIndex)
        return baiduMap!!.addOverlay(shapeOptions) as Polygon?
    }

    /**
     * Pads the caller's list exactly as createShapeMarker does. Any non-null partStartIndexes
     * turns the whole line dotted; the index values themselves are not read.
     */
    override fun createStyledPolyline(path: MutableList<LatLng>, shapeColor: Int, lineWidth: Float, partStartIndexes: IntArray?, zIndex: Int): Polyline? {
        if (path.size == 2) {
            path.add(path[path.size - 1])
        } else if (path.size == 1) {
            path.add(path[0])
            path.add(path[0])
        } else if (path.size == 0) {
            return null
        }

        val polylineOptions = PolylineOptions()
                .points(path)
                .width(lineWidth.toInt())
                .color(shapeColor)
                .zIndex(zIndex)
                .dottedLine(partStartIndexes != null)
        return baiduMap!!.addOverlay(polylineOptions) as Polyline?
    }

    override fun createCircleOverlay(center: Any?, radius: Double, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Any? {
        return buildCircle(center as LatLng?, radius, strokeColor, fillColor, lineWidth, zIndex)
    }

    /**
     * Returns null until the map is ready. The radius is truncated to whole metres, so 12.9
     * becomes 12.
     */
    protected fun buildCircle(center: LatLng?, radius: Double, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Circle? {
        val overlay: Circle?
        if (isMapReady) {
            val circle = CircleOptions().center(center).radius(radius.toInt())
                .fillColor(fillColor)
                .stroke(Stroke(lineWidth.toInt(), strokeColor))
                .zIndex(zIndex)
            overlay = baiduMap!!.addOverlay(circle) as Circle?
        } else {
            overlay = null
        }
        return overlay
    }

    override fun createLabelMarker(text: String?, latlng: Any?, shadowColor: Int, zIndex: Int): Any? {
        return buildMarker(text, latlng as LatLng?, shadowColor, zIndex)
    }

    /**
     * The shadowColor argument from createLabelMarker arrives here as a drawable resource id.
     * Markers are centred on the point and cannot be dragged, and a null point gives null.
     */
    protected fun buildMarker(text: String?, point: LatLng?, resid: Int, zIndex: Int): Marker? {
        return if (point == null)
            null
        else {
            val option = MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromResource(resid)).position(point).zIndex(zIndex).anchor(0.5f, 0.5f)
            if (text != null) {
                option.titleOptions(TitleOptions().text(text))
            }
            // Tags airplane icons with the "Airplane" snippet, which findMarkerEntity checks to
            // choose the title source.
            if (resid == R.drawable.view_airplane) {
                if (option.extraInfo == null) {
                    option.extraInfo(Bundle())
                }
                option.extraInfo.putString("Snippet", "Airplane")
            }
            baiduMap!!.addOverlay(option) as Marker?
        }
    }

    override fun createMarkerIcon(text: String?, latlng: Any?, icon: Bitmap?, shadowColor: Int, selectedIndex: Int): Any? {
        return buildMarkerWithBitmap(text, latlng as LatLng?, icon, shadowColor, selectedIndex)
    }

    /**
     * The shadowColor argument is not used, and the selectedIndex argument from createMarkerIcon
     * becomes the z-index.
     */
    protected fun buildMarkerWithBitmap(text: String?, point: LatLng?, bitmap: Bitmap?, shadowColor: Int, zIndex: Int): Marker? {
        val option = MarkerOptions().titleOptions(TitleOptions().text(text)).draggable(false).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(point).zIndex(zIndex).anchor(0.5f, 0.5f)
        return baiduMap!!.addOverlay(option) as Marker?
    }

    /**
     * Applies the same conversion rule as toMapObject and wraps the point with its integer weight
     * as a double.
     */
    override fun createPointOverlay(latlng: LatLng2?, weight: Int): WeightedLatLng? {
        return if (latlng == null) {
            null
        } else if (!usesTileProvider()) {
            val converted = LatLng2.toMapCoordinates(latlng)
            WeightedLatLng(LatLng(converted.latitude, converted.longitude), weight.toDouble())
        } else {
            WeightedLatLng(LatLng(latlng.latitude, latlng.longitude), weight.toDouble())
        }
    }

    /**
     * Colors and values go straight into Baidu's Gradient. The opacity is raised by 0.2, so an
     * alpha of 0.5 gives 0.7, and the built heat map is returned so deleteOverlay can remove it.
     */
    override fun createPolygonOverlay(geoPoints: List<WeightedLatLng>?, colors: IntArray?, values: FloatArray?, size: Int, alpha: Double): HeatMap {
        val heatMapBuilder = HeatMap.Builder()
        val gradient = Gradient(colors, values)
        heatMapBuilder.weightedData(geoPoints).gradient(gradient).radius(size).opacity(alpha + 0.2f)
        val heatmap = heatMapBuilder.build()
        baiduMap!!.addHeatMap(heatmap)
        return heatmap
    }

    override fun setRotateGesturesEnabled(enabled: Boolean) {
        if (baiduMap == null) {
            return
        }

        baiduMap!!.uiSettings.isRotateGesturesEnabled = enabled
    }

    override fun setOverlookingGesturesEnabled(enabled: Boolean) {
        if (baiduMap == null) {
            return
        }

        baiduMap!!.uiSettings.isOverlookingGesturesEnabled = enabled
    }

    /**
     * Both map taps and POI taps first clear the tile border overlay, then report the converted
     * position; a POI becomes a Place with the POI's uid and name.
     */
    override fun setMapClickListeners(mapCallback: (LatLng2?) -> Unit, placeCallback: (Place) -> Unit) {
        baiduMap!!.setOnMapClickListener(object : BaiduMap.OnMapClickListener {

            override fun onMapClick(latLng: LatLng) {
                clearTileBorderOverlay()
                mapCallback.invoke(toGeoPoint(latLng))
            }

            override fun onMapPoiClick(baiduMapPoi: MapPoi) {
                clearTileBorderOverlay()
                placeCallback.invoke(Place(baiduMapPoi.uid, baiduMapPoi.name, toGeoPoint(baiduMapPoi.position)!!))
            }
        })
    }

    /**
     * Fits both points immediately, without padding or animation. IllegalStateException from the
     * SDK is only dumped as a stack trace.
     */
    override fun zoomToBoundsNow(startPoint: LatLng2?, endPoint: LatLng2?, zoom: Int) {
        if (baiduMap == null) {
            return
        }
        try {
            val u = MapStatusUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder().include(toMapObject(startPoint)).include(toMapObject(endPoint)).build())
            baiduMap!!.setMapStatus(u)
        } catch (ie: IllegalStateException) {
            Thread.dumpStack()
        }

    }

    /**
     * Zoom is compared by exact float bits, so 12.0 and 12.0001 count as different positions.
     */
    private fun isSameCameraPosition(mapObject: LatLng?, zoom: Float, mapStatus: MapStatus): Boolean {
        return isNearby(mapObject, mapStatus.target) && java.lang.Float.floatToIntBits(zoom) == java.lang.Float.floatToIntBits(mapStatus.zoom)
    }

    /**
     * Icon and anchor produced by createStyle and applied by updateMarker and buildMarkerOptions.
     */
    class MarkerStyle {
        var icon: BitmapDescriptor? = null
        var anchorX: Float = 0f
        var anchorY: Float = 0f
    }

    /**
     * Replaces whatever is in the map container with the Baidu layout. Drag callbacks go through
     * findMarkerEntity, and a drag end syncs the entity's position before the callback runs.
     */
    override fun initMapView(activity: Activity, savedInstanceState: Bundle?, onMapLoaded: (() -> Unit)?, onMarkerDragStart: ((com.solriza.photo.entity.Marker) -> Unit)?, onMarkerDragEnd: ((com.solriza.photo.entity.Marker) -> Unit)?) {
        val mapContainer = activity.findViewById<ViewGroup>(R.id.map)
        mapContainer.removeAllViews()
        LayoutInflater.from(activity).inflate(R.layout.baidu_map, mapContainer)
        val baiduMapView = activity.findViewById<MapView>(R.id.baiduMap)
        val baiduMap = baiduMapView.map
        baiduMap.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                if (onMapLoaded != null) {
                    onMapLoaded.invoke()
                }
            }
        })
        baiduMap.setOnMarkerDragListener(object : BaiduMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {

            }

            override fun onMarkerDragStart(marker: Marker) {
                val m = findMarkerEntity(marker)
                if (m != null) {
                    if (onMarkerDragStart != null) {
                        onMarkerDragStart.invoke(m)
                    }
                }
            }

            override fun onMarkerDragEnd(marker: Marker) {
                val m = findMarkerEntity(marker)
                if (m != null) {
                    syncMarkerPosition(m, marker)
                    if (onMarkerDragEnd != null) {
                        onMarkerDragEnd.invoke(m)
                    }
                }
            }
        })
        baiduMap.setOnMyLocationClickListener { false }
        // The fields are assigned only after all listeners are attached, so isMapReady stays false
        // during setup.
        this.mapView = baiduMapView
        this.baiduMap = baiduMap
        // Must follow the field assignment, because setZoomControlsEnabled returns early while
        // baiduMap is null.
        setZoomControlsEnabled(false)
    }

    companion object {

        /**
         * Shared by every instance; getVisibleRegion fills it and the map status listener clears
         * it.
         */
        private var cachedRegion: LatLngBounds2? = null

        /**
         * Chooses the icon in this order: a positive resource id uses MarkerUtils anchors, a task
         * uses a generated bitmap anchored at (0.5, 0.75), and anything else uses a generated
         * bitmap.
         */
        fun createStyle(marker: com.solriza.photo.entity.Marker): MarkerStyle {
            val style = MarkerStyle()
            if (marker.resID > 0) {
                style.icon = BitmapDescriptorFactory.fromResource(marker.resID)
                style.anchorX = MarkerUtils.getAnchorX(marker.resID)
                style.anchorY = MarkerUtils.getAnchorY(marker.resID)
            } else if (marker.isTask) {
                style.icon = BitmapDescriptorFactory.fromBitmap(MarkerUtils.getMarkerIcon(MainActivity.instance, marker, false))
                style.anchorX = 0.5f
                style.anchorY = 0.75f
            } else {
                val bitmap = MarkerUtils.getMarkerIcon(MainActivity.instance, marker, false)
                style.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                // The horizontal anchor is derived from the bitmap shape: a bitmap 60 wide and 40
                // tall gives 40 / 2 / 60 = 0.333.
                style.anchorX = bitmap.height / 2.0f / bitmap.width
                style.anchorY = 0.5f
            }
            return style
        }
    }
}

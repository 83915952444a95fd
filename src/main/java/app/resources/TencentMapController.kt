/*
 * Connects the app's map layer to the Tencent Map SDK. It builds the SDK MapView inside the
 * activity's map container and keeps the TencentMap handle. Camera moves, markers, shapes, heat
 * maps, tile layers and the my-location layer all go through that handle. Points pass through
 * toMapObject on the way in and fromMapObject on the way out, and both pick shifted or unshifted
 * coordinates by the station selected at that moment. Nearly every method returns early while
 * tencentMap is null, so initMapView must run first. Lifecycle calls are then forwarded to the
 * MapView, and onDestroy closes the offline tile files.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.ViewGroup
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.Place
import app.minezo.MapOverlay
import app.minezo.MapType
import app.minezo.MapView2
import app.minezo.TileMath
import app.util.StringFormatter
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.map.DefaultMapProvider
import com.dorvodor.photographertools.common.map.MapProvider
import com.dorvodor.photographertools.common.map.OfflineMapProvider
import com.dorvodor.photographertools.common.map.TileMapProvider
import com.solriza.photo.entity.Marker as MarkerEntity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.IOverlay
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import com.tencent.tencentmap.mapsdk.maps.model.WeightedLatLng
import java.io.File

/**
 * The map of the China edition by default: [MapOverlay] on the Tencent Map SDK. Points go to the
 * map in GCJ-02, as the SDK takes them, unless a tile source or offline map is shown, whose tiles
 * keep the coordinates as they are. Tile sources come through the app's tile providers: URL tiles
 * kept in an MBTiles cache, enlarged one level above the source's last zoom.
 */
class TencentMapController(activity: Activity) : MapOverlay<LatLng, WeightedLatLng>(activity) {

    /**
     * The SDK view, kept to forward the lifecycle calls; null until initMapView.
     */
    private var mapView: MapView? = null
    /**
     * Set at the end of initMapView. While it is null, the camera, marker, shape and listener
     * methods do nothing or return null, and createPolygonOverlay throws.
     */
    private var tencentMap: TencentMap? = null
    /**
     * Layers of the selected tile station and of showToast and addOverlayTiles. releaseTileLoader
     * removes them all, so they never outlive a station change. Page layers and offline layers are
     * kept out of this list.
     */
    private val tileLayers = ArrayList<TileOverlay>()
    /**
     * Offline layers keyed by the provider that loadOfflineMap hands back. removeTileLayer takes
     * that key, and onDestroy closes it.
     */
    private val offlineLayers = HashMap<TileMath, TileOverlay>()
    /**
     * The SDK's listener for the my-location layer, present while the SDK keeps the location
     * source active. onLocationChanged feeds fixes into it.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null

    init {
        // Registers the Normal and Satellite stations while the controller is built, so a station
        // list exists before the map view does.
        initMapTypes()
    }

    /**
     * The last tilt seen by the camera listener, which stores it in zoomScale. defaultRotation
     * likewise reads the bearing stored in lineWidth. Both keep their initial values until
     * setMapStatusListeners is called and the camera moves.
     */
    override val defaultOverlook: Float
        get() = zoomScale

    override val defaultRotation: Float
        get() = lineWidth

    /** Returns 12 until the map is ready. */
    override val currentZoom: Float
        get() = tencentMap?.cameraPosition?.zoom ?: 12f

    /**
     * True once initMapView has stored the map; isReady below is true regardless.
     */
    override val isMapReady: Boolean
        get() = tencentMap != null

    override val isReady: Boolean
        get() = true

    override val isSensorSupported: Boolean
        get() = false

    /**
     * The camera target converted back to app coordinates; null until the map exists.
     */
    override fun getCenter(): LatLng2? = tencentMap?.let { fromMapObject(it.cameraPosition.target) }

    override fun getName(): Int = R.string.map_provider_tencent

    /**
     * Before the map exists, the fixed bounds 20 and 3 stand in for the SDK's own limits.
     */
    override fun getMaxZoomLevel(): Float = tencentMap?.maxZoomLevel ?: 20f

    override fun getMinZoomLevel(): Float = tencentMap?.minZoomLevel ?: 3f

    override fun getCopyright(context: Context): String? =
        (currentStation as? TileMapProvider)?.copyright ?: context.getString(R.string.tencent_map_approval_code)

    override fun getLicenseUrl(context: Context): String = context.getString(R.string.tencent_map_license_url)

    override fun isHeadingSupported(): Boolean = true

    override fun hasLocation(): Boolean = true

    override fun isTileMode(): Boolean = true

    /**
     * Each name is the map type text formatted with the provider name. Each station carries the
     * SDK map type constant that selectStation later applies.
     */
    override fun initMapTypes() {
        val provider = activity.getString(R.string.map_provider_tencent)
        setStations(listOf(
            DefaultMapProvider(StringFormatter.format(activity.getString(R.string.map_type_normal), provider), MapType.Normal, TencentMap.MAP_TYPE_NORMAL),
            DefaultMapProvider(StringFormatter.format(activity.getString(R.string.map_type_satellite), provider), MapType.Satellite, TencentMap.MAP_TYPE_SATELLITE)))
    }

    // ---- coordinates ----

    /** True when coordinates go to the map as they are, without the shift to GCJ-02. */
    private fun usesTileProvider(): Boolean = when (val station = currentStation) {
        is TileMapProvider -> station.isOverlay
        is OfflineMapProvider -> station.isVisible
        else -> false
    }

    /**
     * Builds an SDK point from the raw values, with no shift applied.
     */
    override fun createMapPoint(latitude: Double, longitude: Double): LatLng = LatLng(latitude, longitude)

    /**
     * The result depends on the station selected at the time of the call. A point converted under
     * one station must be read back by fromMapObject under the same station, or the shift is
     * applied one way and not undone.
     */
    override fun toMapObject(point: LatLng2?): LatLng? {
        if (point == null) return null
        if (usesTileProvider()) return LatLng(point.latitude, point.longitude)
        val shifted = LatLng2.factory.shiftedOf(point)
        return LatLng(shifted.latitude, shifted.longitude)
    }

    /** Inverse of toMapObject. */
    override fun fromMapObject(point: Any?): LatLng2? {
        // Anything that is not an SDK LatLng, null included, gives null.
        val p = point as? LatLng ?: return null
        return if (usesTileProvider()) LatLng2.factory.create(p.latitude, p.longitude)
        else LatLng2.factory.createInverseCorrected(p.latitude, p.longitude)
    }

    /**
     * The point must be an SDK LatLng; anything else, null included, throws.
     */
    override fun latitudeOf(point: Any?): Double = (point as LatLng).latitude

    override fun longitudeOf(point: Any?): Double = (point as LatLng).longitude

    /**
     * Null when the point is null or the map is not ready.
     */
    override fun toScreenLocation(point: LatLng2?): Point? {
        val p = toMapObject(point) ?: return null
        return tencentMap?.projection?.toScreenLocation(p)
    }

    override fun fromScreenLocation(point: Point?): LatLng2? {
        if (point == null) return null
        // With no map the projection is null, and fromMapObject turns that into null.
        return fromMapObject(tencentMap?.projection?.fromScreenLocation(point))
    }

    override fun getVisibleRegion(): LatLngBounds2? {
        // Both corners go through fromMapObject, so the box is in app coordinates like every other
        // result.
        val bounds = tencentMap?.projection?.visibleRegion?.latLngBounds ?: return null
        return LatLngBounds2(fromMapObject(bounds.southwest)!!, fromMapObject(bounds.northeast)!!)
    }

    // ---- camera ----

    /** As on the other providers: below -1 the zoom is taken as it is, -1 or a zoom not above the current one keeps the current zoom. */
    private fun resolveZoom(zoom: Float): Float = when {
        // Example with the current zoom at 12: -15 gives 15, 10 and -1 keep 12, 14 gives 14, and
        // -10 gives 10 even though that is below the current zoom.
        zoom < -1f -> Math.abs(zoom)
        zoom == -1f || zoom <= currentZoom -> currentZoom
        else -> zoom
    }

    /**
     * Builds the full camera from the current one: a NaN coordinate keeps the target, -1 keeps the
     * tilt or bearing, and the zoom goes through resolveZoom. Callers must have checked that the
     * map exists.
     */
    private fun cameraTo(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float): CameraPosition {
        val camera = tencentMap!!.cameraPosition
        // A NaN latitude or longitude keeps the current centre.
        val target = if (lat.isNaN() || lon.isNaN()) camera.target else toMapPoint(lat, lon)
        // CameraPosition takes target, zoom, tilt and bearing in that order, so overlook maps to
        // tilt and rotation to bearing.
        return CameraPosition(target, resolveZoom(zoom), if (overlook == -1f) camera.tilt else overlook, if (rotation == -1f) camera.bearing else rotation)
    }

    /**
     * Jumps without animation to the camera that cameraTo builds.
     */
    override fun setCenterZoom(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float) {
        val map = tencentMap ?: return
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraTo(lat, lon, rotation, zoom, overlook)))
    }

    /**
     * The parameter currentZoom shadows the property. The given value is used as it is, with none
     * of resolveZoom's rules.
     */
    override fun moveTo(latLng: LatLng2?, currentZoom: Float) {
        val map = tencentMap ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(toMapObject(latLng), currentZoom))
    }

    override fun animateToPosition(lat: Double, lon: Double, rotation: Float, zoom: Float, overlook: Float, callback: (() -> Unit)?) {
        val map = tencentMap ?: return
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraTo(lat, lon, rotation, zoom, overlook)))
        // The callback runs right after the animation is started, not when it ends.
        callback?.invoke()
    }

    override fun animateToPosition(latLng: LatLng2?, zoom: Float) {
        val map = tencentMap ?: return
        // Unlike the five-value overload, the zoom is used as it is, with none of resolveZoom's
        // rules.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(toMapObject(latLng), zoom))
    }

    /** Two equal points can't make a box, so the map centres on the point at street zoom instead. */
    override fun zoomToBounds(startPoint: LatLng2?, endPoint: LatLng2?, padding: Int) {
        val map = tencentMap ?: return
        if (startPoint == null || endPoint == null) return
        if (startPoint != endPoint) {
            // The SDK fits the box of the two converted points, with padding pixels around it.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(toMapObject(startPoint)).include(toMapObject(endPoint)).build(), padding))
        } else {
            // The zoom is negated so that resolveZoom takes the street level as it is, provided it
            // is above 1, even when it is below the current zoom. The -1 values keep bearing and
            // tilt.
            setCenterZoom(endPoint.latitude, endPoint.longitude, -1f, -zoomForLevel(MapView2.LocationField.Street), -1f)
        }
    }

    override fun zoomToBoundsNow(startPoint: LatLng2?, endPoint: LatLng2?, zoom: Int) {
        val map = tencentMap ?: return
        if (startPoint == null || endPoint == null) return
        // Moves at once; the zoom argument is handed to the SDK as the padding of the box.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(toMapObject(startPoint)).include(toMapObject(endPoint)).build(), zoom))
    }

    // ---- gestures and controls ----

    override fun setZoomGesturesEnabled(enabled: Boolean) {
        tencentMap?.uiSettings?.isZoomGesturesEnabled = enabled
    }

    override fun setRotateGesturesEnabled(enabled: Boolean) {
        tencentMap?.uiSettings?.isRotateGesturesEnabled = enabled
    }

    override fun setOverlookingGesturesEnabled(enabled: Boolean) {
        tencentMap?.uiSettings?.isTiltGesturesEnabled = enabled
    }

    override fun setZoomControlsEnabled(enabled: Boolean) {
        tencentMap?.uiSettings?.isZoomControlsEnabled = enabled
    }

    override fun setZoomControlsVisible(visible: Boolean) {
        // Visibility maps to the same SDK flag as setZoomControlsEnabled.
        tencentMap?.uiSettings?.isZoomControlsEnabled = visible
    }

    override fun setCompassEnabled(enabled: Boolean) {
        // The base class gets the value first; the SDK flag is only set once the map exists. The
        // scale bar, indoor and traffic setters below follow the same order.
        super.setCompassEnabled(enabled)
        tencentMap?.uiSettings?.isCompassEnabled = enabled
    }

    override fun setScaleBarVisible(visible: Boolean) {
        super.setScaleBarVisible(visible)
        tencentMap?.uiSettings?.isScaleViewEnabled = visible
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        // There is no base-class call here, so nothing is remembered while the map is missing.
        tencentMap?.setBuildingEnable(enabled)
    }

    override fun setIndoorEnabled(enabled: Boolean) {
        super.setIndoorEnabled(enabled)
        tencentMap?.isIndoorEnabled = enabled
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        super.setTrafficEnabled(enabled)
        tencentMap?.isTrafficEnabled = enabled
    }

    // ---- map types and tile layers ----

    override fun selectStation(station: MapProvider?) {
        // The base class handles the station first; when the map is not ready, nothing else
        // happens.
        super.selectStation(station)
        val map = tencentMap ?: return
        // Removes the previous station's tile layers first, so tile sources never stack. Page
        // layers and offline layers stay.
        releaseTileLoader()
        when (station) {
            is DefaultMapProvider -> map.mapType = station.mapType
            is TileMapProvider -> {
                // The normal base map lies under the tile layer.
                map.mapType = TencentMap.MAP_TYPE_NORMAL
                // The URL template is filled with the station's options, then addTileProvider
                // wraps it in the cache and the upscaler. An overlay template, if any, goes on top
                // as a second tracked layer.
                addTileProvider(station.id, TileMapProvider.resolveUrl(station.urlTemplate, station.urlOptions), station.maxZoom, station.minZoom)
                station.overlayUrlTemplate?.let { addOverlayTiles(TileMapProvider.resolveUrl(it, station.urlOptions)) }
            }
            is OfflineMapProvider -> if (station.isVisible) loadOfflineMap(station.file, false)
        }
    }

    /** A layer of a page (the dark-sky page's light pollution) that stays while the map type or tile source changes. */
    fun addPageLayer(provider: TileProvider): TileOverlay? = tencentMap?.addTileOverlay(TileOverlayOptions().tileProvider(provider))

    /**
     * Tracked in tileLayers, unlike addPageLayer, so releaseTileLoader removes it; null while the
     * map is missing.
     */
    fun addTileLayer(provider: TileProvider): TileOverlay? =
        tencentMap?.addTileOverlay(TileOverlayOptions().tileProvider(provider))?.also { tileLayers.add(it) }

    override fun showToast(url: String) {
        // Adds the URL as a plain tracked tile layer, with no cache and no upscaling.
        addTileLayer(UrlTemplateTileProvider(url))
    }

    /** URL tiles, kept in the MBTiles cache named by [id], enlarged one level above [maxZoom]. */
    override fun addTileProvider(id: String, url: String, maxZoom: Int, minZoom: Int) {
        // Cache files live under the app cache's tiles folder, one per station id: id abc gives
        // tiles/abc.mbtiles. mkdirs does nothing when the folder already exists.
        val cache = File(activity.cacheDir, "tiles")
        cache.mkdirs()
        // The cache sits between the URL source and the upscaler, so a tile fetched once is read
        // from the file afterwards.
        addTileLayer(UpscalingTileProvider(MBTilesCacheProvider(UrlTemplateTileProvider(url), File(cache, "$id.mbtiles").path), maxZoom, maxZoom))
    }

    override fun addOverlayTiles(url: String) {
        addTileLayer(UrlTemplateTileProvider(url))
    }

    override fun releaseTileLoader() {
        // Each overlay is removed from the map and the list is cleared, so a later call finds
        // nothing to remove.
        tileLayers.forEach { it.remove() }
        tileLayers.clear()
    }

    /** Shows the MBTiles file as a tile layer. */
    override fun loadOfflineMap(filePath: File?, online: Boolean): TileMath? {
        // A null or missing file gives null and adds nothing.
        if (filePath == null || !filePath.exists()) return null
        // The provider serves the layer's tiles and is also the handle returned to the caller.
        val tiles = FileTileProvider(filePath)
        val layer = tencentMap?.addTileOverlay(TileOverlayOptions().tileProvider(tiles)) ?: return null
        offlineLayers[tiles] = layer
        return tiles
    }

    override fun removeTileLayer(map: TileMath) {
        // Removes the layer from the map; an unknown handle does nothing.
        offlineLayers.remove(map)?.remove()
    }

    override fun refreshMarkers() {
        super.refreshMarkers()
        // Drops each tracked layer's tile cache so its tiles are requested again.
        tileLayers.forEach { it.clearTileCache() }
    }

    // ---- markers ----

    private fun pin(color: Int): Bitmap {
        // A filled, anti-aliased circle PIN_SIZE pixels wide, with a radius of half the size, used
        // when a marker has no icon resource.
        val bitmap = Bitmap.createBitmap(PIN_SIZE, PIN_SIZE, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawCircle(PIN_SIZE / 2f, PIN_SIZE / 2f, PIN_SIZE / 2f, Paint().apply { this.color = color; isAntiAlias = true })
        return bitmap
    }

    override fun persistMarker(marker: MarkerEntity): MarkerEntity? {
        super.persistMarker(marker)
        // The base class runs first either way. When the map is missing, null comes back and
        // nothing is drawn.
        val map = tencentMap ?: return null
        // A positive resID picks that drawable; otherwise the drawn pin in PIN_COLOR is used.
        val icon = if (marker.resID > 0) BitmapDescriptorFactory.fromResource(marker.resID) else BitmapDescriptorFactory.fromBitmap(pin(PIN_COLOR))
        // The marker is anchored at its centre. It can be dragged only when the entity allows it
        // and marker dragging is enabled.
        val overlay = map.addMarker(MarkerOptions(toMapObject(marker.coordinates)).title(marker.name).snippet(marker.snippet).icon(icon)
            .anchor(0.5f, 0.5f).draggable(marker.draggable && isMarkerDragEnabled()))
        // The tag links the SDK marker back to the entity for the click and drag listeners.
        // withObject stores the SDK marker on the entity, where updateMarker and onMarkerChanged
        // find it.
        overlay.tag = marker
        marker.withObject(overlay)
        return marker
    }

    override fun updateMarker(marker: MarkerEntity?) {
        // Only the name and position are carried over; the icon and drag state stay as they were
        // set when the marker was added.
        val overlay = marker?.getCachedObject() as? Marker ?: return
        overlay.title = marker.name
        overlay.position = toMapObject(marker.coordinates)
    }

    override fun onMarkerChanged(oldMarker: MarkerEntity?, delete: Boolean) {
        (oldMarker?.getCachedObject() as? Marker)?.remove()
        // The SDK marker is removed before the base class handles the change.
        super.onMarkerChanged(oldMarker, delete)
    }

    override fun setMarkerIcon(overlay: Any?, id: Int?, bitmap: Bitmap?) {
        val marker = overlay as? Marker ?: return
        // A bitmap wins over a resource id; with neither, the icon stays as it is.
        if (bitmap != null) marker.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
        else if (id != null) marker.icon = BitmapDescriptorFactory.fromResource(id)
    }

    /**
     * position must be an SDK LatLng or null, or the cast throws. It is used as given, without
     * toMapObject.
     */
    override fun setMarkerPosition(overlay: Any?, position: Any?) {
        (overlay as? Marker)?.position = position as LatLng?
    }

    /** Rotation is negated, as on the other providers. */
    override fun setMarkerRotation(marker: Any?, rotate: Float, flat: Boolean) {
        (marker as? Marker)?.apply {
            rotation = -rotate
            isFlat = flat
        }
    }

    /**
     * removeOverlay and deleteOverlay do the same: any SDK overlay is removed and anything else is
     * ignored.
     */
    override fun removeOverlay(overlay: Any?) {
        (overlay as? IOverlay)?.remove()
    }

    override fun deleteOverlay(overlay: Any?) {
        (overlay as? IOverlay)?.remove()
    }

    // ---- shapes ----

    override fun updateShape(shape: Any?, path: List<LatLng>, lineWidth: Float) {
        (shape as? Polyline)?.apply {
            // Only a Polyline is updated; the path is used as given, in map coordinates.
            points = path
            width = lineWidth
        }
    }

    override fun createShapeMarker(path: MutableList<LatLng>, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Any? {
        // An empty path draws nothing and gives null; the points are used as given.
        if (path.isEmpty()) return null
        return tencentMap?.addPolygon(PolygonOptions().addAll(path).strokeColor(strokeColor).fillColor(fillColor).strokeWidth(lineWidth).zIndex(zIndex))
    }

    /** Any part start indexes make the whole line dashed. */
    override fun createStyledPolyline(path: MutableList<LatLng>, shapeColor: Int, lineWidth: Float, partStartIndexes: IntArray?, zIndex: Int): Any? {
        if (path.isEmpty()) return null
        // The pattern alternates a dash and a gap of DASH each; without start indexes the line is
        // solid.
        return tencentMap?.addPolyline(PolylineOptions().addAll(path).color(shapeColor).width(lineWidth).zIndex(zIndex)
            .pattern(if (partStartIndexes != null) listOf(DASH, DASH) else null))
    }

    override fun createCircleOverlay(center: Any?, radius: Double, strokeColor: Int, fillColor: Int, lineWidth: Float, zIndex: Int): Any? {
        // center must be an SDK LatLng or null; the radius goes to the SDK unchanged.
        return tencentMap?.addCircle(CircleOptions().center(center as LatLng?).radius(radius).strokeColor(strokeColor).fillColor(fillColor)
            .strokeWidth(lineWidth).zIndex(zIndex))
    }

    /** A marker with the text, its icon the drawable [shadowColor]. */
    override fun createLabelMarker(text: String?, latlng: Any?, shadowColor: Int, zIndex: Int): Any? {
        val point = latlng as? LatLng ?: return null
        // A point that is not an SDK LatLng gives null.
        return tencentMap?.addMarker(MarkerOptions(point).title(text).icon(BitmapDescriptorFactory.fromResource(shadowColor)).anchor(0.5f, 0.5f).zIndex(zIndex))
    }

    override fun createMarkerIcon(text: String?, latlng: Any?, icon: Bitmap?, shadowColor: Int, selectedIndex: Int): Any? {
        val point = latlng as? LatLng ?: return null
        // selectedIndex becomes the z-index, so a higher index draws above lower ones.
        return tencentMap?.addMarker(MarkerOptions(point).title(text).icon(BitmapDescriptorFactory.fromBitmap(icon)).anchor(0.5f, 0.5f).zIndex(selectedIndex))
    }

    /**
     * The point is converted by toMapObject and the integer weight is widened to a double; a null
     * point gives null.
     */
    override fun createPointOverlay(latlng: LatLng2?, weight: Int): WeightedLatLng? = toMapObject(latlng)?.let { WeightedLatLng(it, weight.toDouble()) }

    override fun createPolygonOverlay(geoPoints: List<WeightedLatLng>?, colors: IntArray?, values: FloatArray?, size: Int, alpha: Double): Any {
        // Builds a heat map of the weighted points. Null data gives an empty heat map, size
        // becomes the radius and alpha the opacity. Throws while the map is missing.
        return tencentMap!!.addHeatOverlay(HeatOverlayOptions().weightedData(geoPoints ?: emptyList()).gradient(colors, values).radius(size).opacity(alpha.toFloat()))
    }

    // ---- listeners ----

    override fun setLongClickListener(callback: (LatLng2?) -> Unit) {
        // The pressed point is converted back to app coordinates before the callback.
        tencentMap?.setOnMapLongClickListener { callback(fromMapObject(it)) }
    }

    override fun setMarkerClickListener(callback: (MarkerEntity?) -> Unit) {
        tencentMap?.setOnMarkerClickListener { marker ->
            if (marker != locationMarker && !pendingMarkers.contains(marker) && !handleOverlayTap(marker, marker.position)) {
                callback(marker.tag as? MarkerEntity)
            }
            // Every marker tap is reported to the SDK as handled.
            true
        }
    }

    /** Tencent's map tells of no place taps here, so only the map callback is used. */
    override fun setMapClickListeners(mapCallback: (LatLng2?) -> Unit, placeCallback: (Place) -> Unit) {
        tencentMap?.setOnMapClickListener {
            // A tap first clears the tile border overlay, then reports the converted point.
            clearTileBorderOverlay()
            mapCallback(fromMapObject(it))
        }
    }

    override fun setMapStatusListeners(onChange: (() -> Unit)?, onChangeFinish: (() -> Unit)?, onChangeWithReason: (() -> Unit)?, labelAction: (() -> Unit)?) {
        tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {
                // The bearing and tilt are stored in lineWidth and zoomScale before onChange runs.
                // defaultRotation and defaultOverlook read them there.
                lineWidth = position.bearing
                zoomScale = position.tilt
                onChange?.invoke()
            }

            override fun onCameraChangeFinished(position: CameraPosition) {
                onChangeFinish?.invoke()
            }
        })
    }

    // ---- my location ----

    override fun setMyLocationEnabled(enabled: Boolean) {
        val map = tencentMap ?: return
        // Without fine location permission the layer is not turned on.
        if (enabled && activity.applicationContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Disabling never needs the permission.
            return
        }
        // The base class is told before the SDK is changed.
        onMyLocationEnabled(enabled)
        // Each call installs a new location source. The SDK hands it the listener when it
        // activates the source and takes the listener away on deactivate.
        map.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener) {
                locationListener = listener
            }

            override fun deactivate() {
                locationListener = null
            }
        })
        map.isMyLocationEnabled = enabled
        // Location updates start or stop together with the layer.
        if (enabled) startLocationUpdates() else stopLocationUpdates()
    }

    /** The my-location layer gets the fix in the map's coordinates. */
    override fun onLocationChanged(location: Location) {
        // The base class sees the raw fix first.
        super.onLocationChanged(location)
        val point = convertLocation(location)
        // The copy keeps the fix's other values while only the latitude and longitude are
        // replaced. Nothing is passed while the source is inactive.
        locationListener?.onLocationChanged(Location(location).apply {
            latitude = point.latitude
            longitude = point.longitude
        })
    }

    // ---- view and lifecycle ----

    override fun initMapView(activity: Activity, savedInstanceState: Bundle?, onMapLoaded: (() -> Unit)?, onMarkerDragStart: ((MarkerEntity) -> Unit)?, onMarkerDragEnd: ((MarkerEntity) -> Unit)?) {
        // The view is built in code inside the activity's R.id.map container; removeAllViews drops
        // any earlier map view.
        val container = activity.findViewById<ViewGroup>(R.id.map)
        container.removeAllViews()
        val view = MapView(activity)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val map = view.map
        // onMapLoaded is called once the SDK reports that the map has loaded.
        map.setOnMapLoadedCallback { onMapLoaded?.invoke() }
        map.setOnMarkerDragListener(object : TencentMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                (marker.tag as? MarkerEntity)?.let { onMarkerDragStart?.invoke(it) }
            }

            // Positions during the drag are not tracked; only the end of the drag updates the
            // entity.
            override fun onMarkerDrag(marker: Marker) {
            }

            override fun onMarkerDragEnd(marker: Marker) {
                val entity = marker.tag as? MarkerEntity ?: return
                // The entity takes the dragged position, converted back through fromMapObject.
                fromMapObject(marker.position)?.let { entity.setLatLng(it.latitude, it.longitude) }
                onMarkerDragEnd?.invoke(entity)
            }
        })
        // Restores the camera that saveMapState stored as latitude, longitude and zoom. The target
        // was saved in map coordinates and is restored without conversion.
        savedInstanceState?.getDoubleArray(STATE_CAMERA)?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it[0], it[1]), it[2].toFloat()))
        }
        // The handles are stored only now, so setZoomControlsEnabled below, which needs
        // tencentMap, has to come after. The zoom buttons start hidden.
        mapView = view
        tencentMap = map
        setZoomControlsEnabled(false)
    }

    override fun saveMapState(outState: Bundle?) {
        val camera = tencentMap?.cameraPosition ?: return
        // The camera target is kept in the SDK's coordinates, as initMapView expects it.
        outState?.putDoubleArray(STATE_CAMERA, doubleArrayOf(camera.target.latitude, camera.target.longitude, camera.zoom.toDouble()))
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle call runs the base class first, then the map view if it has been built.
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The offline tile providers are closed before the view is destroyed.
        offlineLayers.keys.forEach { it.close() }
        mapView?.onDestroy()
    }

    companion object {
        /**
         * Bundle key of the saved camera array.
         */
        private const val STATE_CAMERA = "tencent_camera"
        /**
         * Width and height in pixels of the drawn default pin.
         */
        private const val PIN_SIZE = 32
        /**
         * ARGB colour of the default pin.
         */
        private const val PIN_COLOR = 0xffe53935.toInt()
        /**
         * Length of both the dash and the gap in dashed lines.
         */
        private const val DASH = 12
    }
}

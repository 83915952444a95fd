// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the map behind a MapView. It keeps the camera, the
// map type, the overlays, tile layers and heat maps, the my-location data and the listeners as the app sets
// them, answers projections and tells the listeners of each camera change; it draws and fetches nothing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.WebMercator;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    final List<HeatMap> heatMaps = new ArrayList<>();
    LatLng target = new LatLng(39.914935, 116.403119);
    float zoom = 12, rotate, overlook;
    private int mapType = MAP_TYPE_NORMAL;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled, buildingsEnabled = true, indoorEnabled, overlayUnderPoi;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMyLocationClickListener myLocationClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    public MapStatus getMapStatus() {
        LatLng nw = getProjection().fromScreenLocation(new Point(0, 0));
        LatLng se = getProjection().fromScreenLocation(new Point(width(), height()));
        return new MapStatus(target, zoom, rotate, overlook, new LatLngBounds(new LatLng(nw.latitude, se.longitude), new LatLng(se.latitude, nw.longitude)));
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public float getMinZoomLevel() {
        return 4;
    }

    public String getMapApprovalNumber() {
        return "GS(2023)0000";
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Both animate calls jump to the new camera at once here and ignore the duration; the Baidu
     * SDK animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = b.getCenter();
            zoom = WebMercator.zoomToFit(b.northeast.latitude, b.southwest.latitude, b.northeast.longitude, b.southwest.longitude,
                    width(), height(), update.padding, getMinZoomLevel(), getMaxZoomLevel());
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (update.zoom >= 0) {
                zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), update.zoom));
            }
            if (update.status != null) {
                rotate = update.status.rotate;
                overlook = update.status.overlook;
            }
        }
        if (statusListener != null) {
            MapStatus status = getMapStatus();
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.zIndex = options.zIndex;
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** What the map holds, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public TileOverlay addTileLayer(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options.tileProvider);
        overlay.map = this;
        tileOverlays.add(overlay);
        return overlay;
    }

    public List<TileOverlay> getTileOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(tileOverlays));
    }

    public void addHeatMap(HeatMap heatMap) {
        heatMap.map = this;
        heatMaps.add(heatMap);
    }

    public List<HeatMap> getHeatMaps() {
        return Collections.unmodifiableList(new ArrayList<>(heatMaps));
    }

    public void setOverlayUnderPoi(boolean under) {
        overlayUnderPoi = under;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setIndoorEnable(boolean enabled) {
        indoorEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    /** Tells the callback once the map has loaded, on the main thread. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Posts the callback right away here, as nothing loads; the Baidu SDK calls it when the
        // map has finished loading.
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragStart(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}

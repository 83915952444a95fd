package app.minezo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;

import com.solriza.ephemeris.shared.eclipse.EclipseType;
import com.solriza.photo.entity.Landmark;
import com.solriza.photo.entity.Marker;

import java.util.List;
import java.util.Map;

import app.ephemeris.SearchSettings;
import app.ephemeris.StopTable;
import app.geo.LatLng2;
import app.geo.LatLngBounds2;
import app.geo.Model;
import app.marker.ui.DrawMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Map surface the app works through: camera moves, overlays, markers, location and host lifecycle
 * hooks all go through these calls.
 */
public interface MapView2  {
    /**
     * Static helpers that stand in for omitted default arguments on MapView2 calls.
     */
    public abstract class MapControlDefaults extends Object
    {
        // 默认参数调用入口：mask 第 4 位置位时省略 allAngles
        public static void addFocalLengthPolyLine$default(MapView2 mapView, LatLng2 apexPoint, double minLength, double maxLength, double[] allAngles, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which is refused; only the
            // plain path below is served.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFocalLengthPolyLine");
            }
            // Example: with mask 8 or 9, null is passed for allAngles; with mask 0 or 1, the given
            // array is passed. Other bits have no effect here.
            mapView.addFocalLengthPolyLine(apexPoint, minLength, maxLength, (mask & 8) != 0 ? null : allAngles);
        }
    }

    /**
     * Scopes from the whole world down to a single building, in that order; getScaleForZoom takes
     * one of them.
     */
    public enum LocationField
    {
        World,
        Landmass,
        City,
        Urban,
        Street,
        Block,
        Building
        ;

        /**
         * Built once from values(), so it lists the constants in declaration order.
         */
        private static final EnumEntries<LocationField> entries = EnumEntriesKt.enumEntries(LocationField.values());
    }

    int getMapType();
    int getMapPadding();
    float getScaleForZoom(LocationField field);
    void setMapPadding(int padding);
    void selectMarker(Marker markers);
    void moveCameraPosition(double lat, double lng, float zoom, float tilt, float bearing);
    void moveCameraTo(LatLng2 target);
    void moveCameraBounds(LatLng2 northeast, LatLng2 southwest, boolean animate);
    void moveCameraZoom(LatLng2 topLeft, float factor);

    void animateCameraPosition(double lat, double lng, float zoom, float tilt, float bearing, Function0<Unit> cancelCallback);
    void animateTo(LatLng2 target, LatLng2 bounds, int boundsPadding);
    void animateZoomAt(LatLng2 northeast, float factor);

    LatLng2 getCenter();
    float getCameraZoom();
    float getMaxZoomLevel();
    float getMinZoomLevel();
    /**
     * zoom is an int here while getCameraZoom returns a float, so a fractional zoom cannot be set
     * through this call.
     */
    void setCenterZoom(LatLng2 center, int zoom);
    boolean isCompassEnabled();
    float getMaxZoomFactor();
    float getMinZoomFactor();
    void setLocationSource( LocationProvider locationSource);
    LocationProvider getLocationSource();
    boolean isLocationCallbackSet(Model callback);
    Location getMyLocation();
    boolean isIndoorEnabled();
    boolean isTrafficEnabled();
    void setTrafficEnabled(boolean enabled);
    void clearMarkers();
    void resetCamera();
    void stopTracking();
    void rotateMarker(Marker marker, double angle, int x, int y);
    void setMapClickListener(Function1<Object, Unit> listener);
    void setInfoAdapter(MapSource infoAdapter);
    void  setCameraListener( Function1<Object, Unit> cb);
    boolean isBuildingsEnabled();
    void setMarkerVisible(Marker marker, boolean visible);
    void setIndoorEnabled(boolean enabled);
    void startTracking();
    void removeMarker(Marker marker);
    void addCameraSnapshot(double lat, double lng, float zoom, float bearing, float tilt );
    void setCustomStyles(Map<String,String> styles);
    void addPolylines(List polylines);
    void addPolygons(List polygons);
    void setPolygons(List polygons);
    void setPolylines(List polylines);
    void removePolylines();
    Marker addMarker(Marker marker);
    void addMarkerAt(LatLng2 latLng, int color, int strokeColor);
    void animateCenterZoom(LatLng2 center, int zoom, int duration);
    void setPaddingPoint(Point point);
    void showInfoWindow();
    void setScaleBarVisible(boolean visible);
    void hideInfoWindow();
    void removeLastMarker();
    /**
     * allAngles may be null, because the default-argument helper passes null when the caller
     * leaves it out.
     */
    void addFocalLengthPolyLine(LatLng2 apexPoint, double minLength, double maxLength, double[] allAngles);
    void enableScaleBar();
    void disableScaleBar();
    void setEclipseOverlay(EclipseType eclipse, String version);
    void setTileProvider(StopTable stopTable, int maxChildren);
    void setTiltEnabled(boolean enabled);
    void setCompassEnabled(boolean enabled);
    void setMapListener(SearchSettings instance);
    void addCircleAt(LatLng2 centerLocation, int diameter, int color);
    void setZoomControlsEnabled(boolean enabled);
    void setMyLocationEnabled(boolean enabled);
    String getAddressText(Context context);
    void showSatelliteLayer();
    void hideSatelliteLayer();
    Marker addLabeledMarker(double latitude, double longitude, int width, int height, String content, String title, boolean flip);
    void setRotateEnabled(boolean enabled);
    void hideLabels();
    void fitBounds(LatLng2 topLeft, LatLng2 factor, int center);
    void showLabels();
    MapSource mapSource();
    void enableMyLocation();
    void disableMyLocation();

    /**
     * Opposite direction of fromScreenLocation: a map coordinate goes in and a screen Point comes
     * out.
     */
    Point toScreenLocation(LatLng2 latLng);

    /**
     * Opposite direction of toScreenLocation.
     */
    LatLng2 fromScreenLocation(Point point);

    void reloadTiles();
    void pauseUpdates();
    void resumeUpdates();
    String getLocationText(Context context);
    void setMapTypeName(String mapTypeName);
    boolean handleTap(Activity activity, Point point);
    void attachActivity(Activity activity);
    void setZoomEnabled(boolean enabled);
    void enableZoomGestures();
    void disableZoomGestures();
    void enableTilt();
    void disableTilt();
    void enableRotate();
    void disableRotate();
    void enableBuildings();
    void disableBuildings();

    LatLngBounds2 getVisibleRegion();
    void addCircleOverlay(int color, LatLng2 latLng, int fillPercent, double fillOpacity, double strokeOpacity);
    void initialize(Activity activity, Bundle plugs, Function0<Unit> changeMapFunc, Function1<Object, Unit> cb, Function1<Object, Unit> trafficBtn);
    void setCameraActions(Function0<Unit> action1, Function0<Unit> action2, Function0<Unit> action3, Function0<Unit> action4);
    /**
     * The shape that the user draws for a marker (ShapeDrawController): its points as the mode joins
     * them, each a numbered pin (the point at index larger), in place of the shape drawn last.
     */
    void addTrack(List points, DrawMode mode, int index, LatLng2 selectedPoint, int color, int fillColor);
    void updateMarker(Marker marker, Model model, int x, int y);
    /** Marks the point being edited (null: none). */
    void highlightPoint(LatLng2 point);
    /** Moves the marker's pin to the marker's place. */
    void updateMarkerPosition(Marker marker);
    /** The outline of the marker's model on the ground (its polygons, paths and rings), in place of what the marker had drawn. */
    void drawMarkerWithModel(Marker marker, Model model, int color, int fillColor);
    /** True while the map shows that model's outline. */
    boolean isModelDrawn(Model model);
    /** A circle of radius metres round the marker, in place of what the marker had drawn. */
    void drawRadiusCircle(Marker marker, double radius, int color, int fillColor);
    void setLandmarks(List landmarks, List labels, Landmark selected, boolean animate);
    int getName();

    List getMarkers();

    void addPoints(List<LatLng2> points);
    void removePoints();
    void addGroundOverlays(List points);
    void setGroundOverlays(List points);
    void clearGroundOverlays();
    void clearPolygons();
    void hideMyLocation();
    void showMyLocation();
    void showCompassSymbol();
    void hideCompassSymbol();
    void onCreateView();
    void clearOverlaysFully();
    void addTileOverlays(List points);
    void clearTileOverlays();
    void refreshMap();
    void setListeners(Function1<Object, Unit> mapClickCallback, Function1<Object, Unit> markerClickCallback);
    /**
     * Lifecycle hooks named after Android component callbacks; restoreState takes the saved
     * Bundle, while onSaveState takes no argument.
     */
    void onDestroy();
    void onLowMemory();
    void onPause();
    void onResume();
    void onSaveState();
    void restoreState(Bundle savedInstanceState);
    void onStart();
    void onStop();
    void addTileLayer(StopTable cache, int tileSize);

    // Called through the main screen's mapView by the offline-map panel, its download task and the
    // map helpers.
    Point toScreenPoint(LatLng2 latLng);
    /** The camera's tilt and its rotation from north in degrees, as the map last reported them (0 when flat, north up). */
    float getTiltAngle();
    float getRotationAngle();
    void moveCamera(double lat, double lng, float rotation, float zoom, float overlook);
    void zoomToBounds(LatLng2 startPoint, LatLng2 endPoint, int padding);
    void showOfflineMapArea(LatLng2 latLng, int level);
    void hideOfflineMapArea();
    void setOfflineMapQueue(List<TileKey> queue);
    void refreshOfflineMapQueue();
    List<TileKey> getOverlayTiles();
    void setOverlayTiles(List<TileKey> tiles);
    void reloadOfflineFolder(String path);
    void removeMbTiles(String path);

    // ---- airplane transit page ----
    /** Marks the place the transit alert watches: a circle of radius metres. */
    void showAlertArea(LatLng2 center, double radius, int strokeColor, int fillColor);
    void clearAlertArea();
    /** The loaded flight's track, and a transit path of it: where on the ground body 0 (sun) or 1 (moon) lies behind the airplane. */
    void setTrack(List track);
    void addMarker(StopTable transit, int body);
    /** Draws the loaded flight again from its track and transit paths. */
    void refreshFlight();
    /** The tracked aircraft (EphemerisData by hex): clear() draws them again, their predicted paths and transit paths. */
    void setTransits(Map transits);
    void clear();
    /** Removes the loaded flight and the tracked aircraft from the map. */
    void clearTransits();

}

package com.dorvodor.photographertools.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.billing.SkuInfo;
import app.calendar.CalendarController;
import app.common.Toaster;
import app.geo.LatLng2;
import app.geo.LatLngBounds2;
import app.minezo.MapView2;
import app.overlay.ShootMode;
import app.overlay.ShootState;
import com.solriza.photo.entity.Marker;
import app.billing.SubscriptionManager;
import app.locale.LanguageDetector;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main map screen, which the China entry extends. Members come in with the parts that call
 * them, each in the section of its part.
 */
public class MainActivity extends BaseActivity {
    /** The running main screen; set in onCreate. */
    public static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    /** The app's screen in front (the main screen until another comes). */
    public static android.app.Activity currentActivity() {
        return BaseActivity.getResumed() != null ? BaseActivity.getResumed() : instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The settings are there before onCreate: the editions write their defaults first.
        preferences = PreferenceManager.getDefaultSharedPreferences(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        unitNames = getUnitNames();
        isSettingsLoaded = getThemeIndex() == 3;
        // The licence check shows the main layout and goes on through restoreState (after the
        // user agreement where it is due); its checks run a second after the start.
        licenseCheckHandler = new LicenseCheckHandler(this, 1, "", false);
        licenseCheckHandler.initialize(savedInstanceState);
        setupScreen();
        isActivityReady = true;
        licenseCheckHandler.startLicenseCheck();
    }

    /** The map view goes into the current plan, for the rebuilt screen to show. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ConfigJson.INSTANCE.savePlanMap(PlanManager.INSTANCE.getCurrentPlan());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        isActivityReady = false;
        if (compass != null) compass.stop();
        if (eventsView != null) eventsView.release();
        licenseCheckHandler.release();
        super.onDestroy();
    }

    // ---- The China entry, the settings screens and the map providers ----
    /** The map shows place labels; the China edition turns them off. */
    public static boolean isLabelEnabled = true;
    /** The map shows its grid; the China edition turns it on. */
    public static boolean isGridEnabled;
    /** The edition's start mode (the China edition's is 1). */
    public static int currentMode;
    /** OpenStreetMap search and reverse geocoding go through their delegate addresses. */
    public static boolean isBoundaryEnabled;
    /** The plan's scene is shown on the map (a place found is then marked, not centred). */
    public static boolean isSceneShown;

    /** Selects a numbered point of the shape being drawn (the shape draw controller implements it). */
    public interface PointSelector {
        void selectPoint(int position);
    }

    /** The shape draw controller while the user draws a shape on the map; null otherwise. */
    public PointSelector viewModeController;

    /** Query results kept by map tile, which a region of the map can be dropped from (PointCache implements it). */
    public interface RegionCache {
        void clearCache();

        void evictRegion(app.geo.LatLngBounds2 region);
    }

    /** The server's markers by map tile (a tile is asked of the server the first time a view needs it). */
    public static RegionCache cameraState = new app.parse.MarkerQueryProvider();

    public static RegionCache getCameraState() {
        return cameraState;
    }

    /** The edition's label beside the app's name; none in the base edition. */
    public String getLabel() {
        return "";
    }

    /** The map providers the edition offers (setting mapProvider3), by name. */
    public java.util.List<String> getMapProviders() {
        return Collections.singletonList("TencentMap");
    }

    /** Whether the edition opens the map file at url itself. */
    public boolean isSupportedFormat(String url) {
        return false;
    }

    /** The map layer the edition makes of the map file at url; none in the base edition. */
    public app.minezo.MapLayer getMapLayer(String url) {
        return null;
    }

    /** The map view of the provider named type. */
    public app.minezo.MapView2 createMapView(String type) {
        return new app.resources.TencentMapController(this);
    }

    /** True when mapView already is the map of the provider named type. */
    public boolean isMapOfProvider(app.minezo.MapView2 mapView, String type) {
        return mapView instanceof app.resources.TencentMapController;
    }

    /** Puts the edition's map settings (provider, tile sources, Google host) in place of the user's. */
    public void setDefaultPreferences() {
        preferences.edit()
                .putString("mapProvider3", sunCalculator.mapProvider)
                .putBoolean("googleTiles", sunCalculator.googleTiles)
                .putBoolean("geovisearthTiles", sunCalculator.geovisearthTiles)
                .putString("preferredServerLocation2", String.valueOf(displayMode))
                .apply();
    }

    /** Nothing picked on the map waits to be selected or aimed at (a plan was reset). */
    public static Object pendingSelection;
    public static Object pendingTarget;

    public static void setPendingSelection(Object selection) {
        pendingSelection = selection;
    }

    public static void setPendingTarget(Object target) {
        pendingTarget = target;
    }

    /** The map's camera back to where it starts (a plan's view was reset). */
    public void resetView() {
        if (mapView != null) mapView.resetCamera();
    }

    /** The menu and the tools drawn over the map show the state as it is now. */
    public void refreshUiState(boolean full) {
        invalidateOptionsMenu();
        if (full && overlayView != null) overlayView.invalidate();
    }

    /** Forgets which hints the user has seen or ticked "don't show again" (settings keys "hints..."). */
    public static void clearCoachHints(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("hints")) editor.remove(key);
        }
        editor.apply();
    }

    /** Resets every setting to its default (before the app starts anew). */
    public void clearPreferences() {
        preferences.edit().clear().commit();
    }

    // ---- Formatting, units, time state ----
    /** The user locked the time: the global time state takes no change. */
    public static boolean timeLocked;

    public static boolean isTimeLocked() {
        return timeLocked;
    }

    /** First day of the week from the settings ("firstDayOfWeek"), else the locale's. */
    public static int getFirstDayOfWeek() {
        String day = instance == null ? null : instance.preferences.getString("firstDayOfWeek", null);
        return day != null ? Integer.parseInt(day) : java.util.Calendar.getInstance().getFirstDayOfWeek();
    }

    /** Stops a running time animation before the time is set by hand; none runs without the map. */
    public void cancelAnimation() {
    }

    /** The online time-zone service (setting timezoneProvider): 0 Google, 1 Bing, else TimeZoneDB. */
    public static int timeZoneService;
    /** The user's Google Maps key (settings); none by default. */
    public static String googleMapsKey;
    /** Shows the time zone beside the time even where it is the device's own. */
    public static boolean isTimeZoneMismatchForced;

    // ---- Sky: sun, moon, stars, eclipses ----
    /** The user's Bing Maps key (settings), for the time zone of a map point; none by default. */
    public static String bingMapsKey;
    /** Samples of the elevation profiles along the light of the light and shadow page. */
    public static int profileResolution = 100;

    public static int getProfileResolution() {
        return profileResolution;
    }

    // ---- Ephemeris: airplane transit ----
    /** Whether the map is on screen: the main screen shows it unless a full-screen view covers it. */
    public static boolean isMapShown = true;

    /** The foreground service that polls the aircraft feed while tracking (airplane.AirplaneLivePoller). */
    private Intent airplanePollerIntent() {
        return new Intent().setClassName(this, "com.dorvodor.photographertools.common.airplane.AirplaneLivePoller");
    }

    /** Live tracking began: the aircraft feed is polled until tracking stops. */
    public void onTrackingStarted() {
        ContextCompat.startForegroundService(this, airplanePollerIntent());
    }

    public void onTrackingStopped() {
        stopService(airplanePollerIntent());
    }

    /** Lets device fixes through to the location listeners (the alert that follows the user). */
    public void startLocationUpdates() {
        app.minezo.LocationManager2.INSTANCE.setEnabled(true);
    }

    /** Redraws the layers over the map after new aircraft data; callable from the polling thread. */
    public void updateLayerVisibility(boolean visible) {
        if (overlayView != null) overlayView.postInvalidate();
    }

    /** Runs action once the app may write to shared storage (always from Android 10, where no permission is needed). */
    public void runWithStoragePermission(Function0<Unit> action) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                || hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            action.invoke();
        } else {
            askPermission(2000, action, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    // ---- The user's data: plans, markers ----
    /** The user's markers placed on the map, by Marker.cacheKey. */
    public static final Map<String, Marker> mVisibleMarkers = Collections.synchronizedMap(new HashMap<>());
    /** The server's markers loaded for the map, by Marker.cacheKey. */
    public static final Map<String, Marker> serverMarkerMap = Collections.synchronizedMap(new HashMap<>());
    /** The marker picked on the map, kept on the map while picked. */
    public static Marker selectedMarker;
    /** The map's markers: in mode 2 the user's uploaded markers show as the server's. */
    public static int mapMode;
    /** In mode 1 the user's own markers that the server holds show greyed. */
    public static int ownMarkerDisplayMode;

    public static int getMapMode() {
        return mapMode;
    }

    public static int getOwnMarkerDisplayMode() {
        return ownMarkerDisplayMode;
    }

    /**
     * The view finder's modes that a plan's tools keep (with isCompassEnabled, the compass view
     * finder): the camera view finder, the scene picture shown in place of the live camera, and
     * that picture locked.
     */
    public static boolean isCameraViewFinder;
    public static boolean isMagneticEnabled;
    public static boolean isDirectionShown;
    /** The scene picture's file. */
    public static String scenePicture;
    /** The plan file and the marker file last opened or saved. */
    public static String defaultLabel;
    public static String displayName;
    /** The wide view: the map shows the user's own markers in view, not only recent plans'. */
    public static boolean isWideView = true;
    /** The city map (the server's buildings and landmarks) is on. */
    public static boolean isCityMapActive;

    public static boolean isWideView() {
        return isWideView;
    }

    /** Takes the marker off the map and out of the map's marker caches; refresh also redraws the overlay. */
    public static void removeMarker(Marker marker, boolean refresh) {
        mVisibleMarkers.remove(marker.getCacheKey());
        serverMarkerMap.remove(marker.getCacheKey());
        if (mapView != null) mapView.removeMarker(marker);
        if (refresh && instance != null) instance.refreshMap();
    }

    public static void removeMarker(Marker marker) {
        removeMarker(marker, true);
    }

    /** Redraws what the screen draws over the map (the tools' overlay). */
    public void refreshMap() {
        if (overlayView != null) overlayView.invalidate();
    }

    /** Locks the time against changes, or releases the lock. */
    public void toggleClockLock() {
        timeLocked = !timeLocked;
        CalendarController.INSTANCE.notifyClockListeners();
    }

    /** Switches the map's tools to what they plan, and redraws them. */
    public void setToolMode(ShootMode mode) {
        ShootState.INSTANCE.setMode(mode);
        refreshMap();
    }

    /** No marker is picked on the map any more. */
    public void resetSelection() {
        selectedMarker = null;
    }

    /** Moves the map to where the device is, once the map knows it. */
    public void centerOnMyLocation() {
        android.location.Location location = mapView == null ? null : mapView.getMyLocation();
        if (location != null) {
            mapView.moveCameraTo(LatLng2.Companion.of(location.getLatitude(), location.getLongitude()));
        }
    }

    /** True when every one of the permissions is granted (storage, before files are read or written). */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Starts the app anew from its launcher screen (after a backup is chosen for restore). */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    // ---- Accounts, purchases, licence ----

    /**
     * The licence levels of the features, as OrderStore sets them: ephemeris (stepA), explorer
     * (stepB), 3D model (stepC). A feature is unlocked while its level is the key that
     * SubscriptionManager drew for this process (keys are 0 or more, so -1 locks).
     */
    public static int stepA = -1;
    public static int stepB = -1;
    public static int stepC = -1;
    public static boolean isEphemerisMode;
    public static boolean isSunMode;
    public static boolean isMoonMode;

    public static void setDirectionMode(int level) {
        stepA = level;
        isEphemerisMode = level == SubscriptionManager.Companion.getTertiaryKey();
    }

    public static void setMagneticMode(int level) {
        stepB = level;
        isSunMode = level == SubscriptionManager.Companion.getPrimaryKey();
    }

    public static void setGpsMode(int level) {
        stepC = level;
        isMoonMode = level == SubscriptionManager.Companion.getSecondaryKey();
    }

    public static int getstepa() {
        return stepA;
    }

    public static int getstepb() {
        return stepB;
    }

    public static int getsteps() {
        return stepC;
    }

    public static boolean isEphemerisMode() {
        return isEphemerisMode;
    }

    public static boolean isSunMode() {
        return isSunMode;
    }

    public static boolean isMoonMode() {
        return isMoonMode;
    }

    /** Prices show in dollars and in yuan (SkuInfo.priceFactor) in China. */
    public static boolean isMultiCurrency() {
        return LanguageDetector.INSTANCE.isChinaCountry();
    }

    /** Offers the purchase of sku (the China edition's upgrade dialog, onUpgradeChecked). */
    public static void checkPurchase(Activity activity, String sku) {
        SkuInfo upgrade = SkuInfo.Companion.findSku(activity, sku);
        if (instance != null && upgrade != null) instance.onUpgradeChecked(activity, upgrade);
    }

    public static void openFeature(Activity activity, String sku) {
        checkPurchase(activity, sku);
    }

    /**
     * The price of upgrade was looked up (ParseFindCallback) under the tracking id uuid, which is handed back; found,
     * the purchase is offered (onUpgradeChecked), else the server's message shows.
     */
    public static void onUpgradePriceFetched(java.util.UUID uuid, SkuInfo upgrade, Context context, java.util.List<com.parse.ParseObject> prices,
                                             com.parse.ParseException e) {
        if (instance == null) return;
        instance.onUuidReceived(uuid);
        if (e == null && prices != null && !prices.isEmpty()) instance.onUpgradeChecked(context, upgrade);
        else if (e != null) Toaster.INSTANCE.showErrorMessage(context, String.valueOf(e.getMessage()));
    }

    /** The purchase of upgrade was asked for; the edition shows how to buy it. */
    public void onUpgradeChecked(Context activity, SkuInfo upgrade) {
    }

    /** The signed-in account changed; the edition checks its purchases again. */
    public void onAttachContext(Context activity) {
    }

    /** The app's settings (the user agreed to the privacy terms once they reached version 353). */
    public SharedPreferences preferences;
    private boolean trackingMode;

    /** The China edition asks for agreement to its privacy terms before the map starts. */
    public static boolean shouldShowPrivacy() {
        return true;
    }

    /** The user agreed to data collection by the map services (the edition passes it on). */
    public void setTrackingMode(boolean agree) {
        trackingMode = agree;
    }

    public boolean isTrackingMode() {
        return trackingMode;
    }

    /** The start-up steps LicenseCheckHandler runs; the main screen's panels hook in here as they come. */
    public static boolean isLoading;

    public static void setLoading(boolean loading) {
        isLoading = loading;
    }

    public static void refreshActivity(MainActivity activity) {
        activity.invalidateOptionsMenu();
    }

    /** Restores the screen's saved state; true when the start goes on. */
    public static boolean restoreState(MainActivity activity, Bundle savedInstanceState) {
        if (activity.isFinishing()) return false;
        activity.showMap(savedInstanceState);
        // a rebuilt screen shows the current plan again, once it is set up: its map view and its title
        if (savedInstanceState != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            ConfigJson.INSTANCE.applyMapView(PlanManager.INSTANCE.getCurrentPlan());
            activity.updateTitle(false);
        });
        // once the screen is set up (its title too)
        if (savedInstanceState == null) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> activity.openIntentData(activity.getIntent()));
        return true;
    }

    /**
     * A task is one moment of its plan (its plan's tasks are ordered by their time): it keeps the
     * time that the screen shows, also when the plan follows the clock.
     */
    public static void resetPlan(com.solriza.photo.entity.Plan task) {
        task.setCurrentTime(CalendarController.INSTANCE.currentTimeMillis());
        task.setAutoUpdate(false);
    }

    /** Puts the map of the chosen provider (setting mapProvider3) into the map container, and the ephemeris pages below it. */
    void showMap(Bundle savedInstanceState) {
        mapView = createMapView(sunCalculator.mapProvider);
        mapView.initialize(this, savedInstanceState, null, null, null);
        // the new map holds none of the markers placed on an earlier one
        mVisibleMarkers.clear();
        bindMapListeners();
        modeController = new app.ephemeris.MapFragment(this, findViewById(R.id.ephemeris_pages));
        showEphemerisPanel();
        // the tools open in Location mode: the device's place shows from the start (the tool panel comes after the map)
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (app.overlay.ShootState.INSTANCE.getMode() == app.overlay.ShootMode.Marker && mapModel.getToolPanel() != null) mapModel.getToolPanel().showMyLocation();
        });
    }

    /** Shows the privacy terms; agreeing records it and goes on with onAgreed, declining closes the app. */
    public void acceptUserAgreement(Bundle savedInstanceState, Function0<Unit> onAgreed) {
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.menu_privacy)
                .setMessage(StringResourceIds.help_privacy)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.action_accept, (dialog, which) -> {
                    preferences.edit().putInt("showPrivacy", 353).apply();
                    setTrackingMode(true);
                    onAgreed.invoke();
                })
                .setNegativeButton(StringResourceIds.action_quit, (dialog, which) -> finish())
                .show();
    }

    // ---- Map: providers, tiles, location ----
    /** The map settings that the editions preset and the settings keep. */
    public static final class MapSettings {
        /** The map provider, by name ("TencentMap" or "BaiduMap" in the China edition). */
        public String mapProvider;
        /** Whether Google's and GeovisEarth's tiles are among the tile sources. */
        public boolean googleTiles;
        public boolean geovisearthTiles;
        /** The other tile sources offered, and satellite maps with labels (hybrid) in place of plain ones. */
        public boolean tiandituTiles;
        public boolean ignTiles;
        public boolean thunderforestTiles;
        public boolean mapboxTiles;
        public boolean hybrid;

        /** The sun and moon calculations run for the map (the ephemeris is open to the user). */
        public boolean isActive() {
            return isEphemerisMode;
        }
        /** The index of the provider's chosen map type. */
        public int count;
    }

    public static final MapSettings sunCalculator = new MapSettings();
    /** The user's own Google tile host, or a whole tile URL template (setting googleTileServer); none by default. */
    public static String preferenceKey;
    /** The Google tile host (setting preferredServerLocation2): 1 is the host in China. */
    public static int displayMode;

    /** Reads the map and elevation settings that the start needs (after the edition has written its defaults): the services' keys, the elevation source. */
    public void loadPreferences() {
        sunCalculator.mapProvider = preferences.getString("mapProvider3", sunCalculator.mapProvider);
        sunCalculator.googleTiles = preferences.getBoolean("googleTiles", sunCalculator.googleTiles);
        sunCalculator.geovisearthTiles = preferences.getBoolean("geovisearthTiles", sunCalculator.geovisearthTiles);
        sunCalculator.tiandituTiles = preferences.getBoolean("tiandituTiles", sunCalculator.tiandituTiles);
        sunCalculator.ignTiles = preferences.getBoolean("ignTiles", sunCalculator.ignTiles);
        sunCalculator.thunderforestTiles = preferences.getBoolean("thunderforestTiles", sunCalculator.thunderforestTiles);
        sunCalculator.mapboxTiles = preferences.getBoolean("mapboxTiles", sunCalculator.mapboxTiles);
        sunCalculator.hybrid = preferences.getBoolean("hybrid", sunCalculator.hybrid);
        preferenceKey = preferences.getString("googleTileServer", preferenceKey);
        displayMode = Integer.parseInt(preferences.getString("preferredServerLocation2", String.valueOf(displayMode)));
        googleMapsKey = preferences.getString("googleMapsKey", googleMapsKey);
        bingMapsKey = preferences.getString("bingMapsKey", bingMapsKey);
        timeZoneService = Integer.parseInt(preferences.getString("timezoneProvider", "2"));
        isTimeZoneMismatchForced = preferences.getBoolean("showTimezone", false);
        secondaryKey = preferences.getString("gpxzMapsKey", secondaryKey);
        activeViewFinder = com.dorvodor.photographertools.common.elevation.ElevationService.Companion.sourceOf(preferences.getString("elevationServiceProvider2", null));
    }

    // ---- Screen: panels, menus, drawer ----
    /** The view above the map that the shooting tools draw on. */
    public OverlayView overlayView;
    /** The licence check that the screen starts; the licence key is not part of this source. */
    private LicenseCheckHandler licenseCheckHandler;
    /** True from the main screen's start until it closes. */
    public static boolean isActivityReady;
    /** The China edition: its privacy text and settings name the services used in China. */
    public static boolean isSettingsLoaded;

    public static boolean isActivityReady() {
        return isActivityReady;
    }

    public static boolean isSettingsLoaded() {
        return isSettingsLoaded;
    }

    /** The app's name in the title: the edition's, which may tell what was bought. */
    public int getAppNameRes() {
        return R.string.app_name;
    }

    /** The store the app came from (as UpdateChecker numbers them: 1 Google Play ... 5 China). */
    public int getCurrentIndex() {
        return 1;
    }

    /** The authority of the FileProvider that hands camera pictures over. */
    public String getFileProviderAuthority() {
        return getPackageName() + ".fileprovider";
    }

    /** The payment channel of the edition's purchases; none in the base edition. */
    public String getCurrentLanguage() {
        return null;
    }

    /** The title of the purchase offers. */
    public int getPurchaseTitleRes() {
        return R.string.purchase_title;
    }

    /** The edition: 1 free, 2 pro, 3 China, 4 all in one. */
    public int getThemeType() {
        return 1;
    }

    public int getThemeIndex() {
        return getThemeType();
    }

    /** The edition's privacy policy page. */
    public Class<?> getPrivacyClass() {
        return Privacy.class;
    }

    /** The drawer's privacy item. */
    public boolean openMapActivity() {
        startActivity(new Intent(this, getPrivacyClass()));
        return true;
    }

    public boolean openHelp() {
        startActivity(new Intent(this, Help.class));
        return true;
    }

    public boolean openVersionHistory() {
        startActivity(new Intent(this, VersionHistory.class));
        return true;
    }

    /** The main screen's views: the toolbar as the action bar, the overlay above the map. */
    private void setupScreen() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getAppNameRes());
        overlayView = findViewById(R.id.tools);
        actionBarHelper = new app.drawer.ActionBarHelper(this, toolbar);
        actionBarHelper.setupDrawer();
        // the shooting tools: their drawing over the map (pins and angles move with a drag) and their rows
        mapModel.toolsOverlay = new app.overlay.OverlayRenderer(this);
        mapModel.setToolPanel(new app.overlay.ToolPanel(this));
        overlayView.setRenderer(mapModel.toolsOverlay, new app.overlay.LocationTouchHandler(this), new app.overlay.AngleTouchHandler(this));
        mapModel.showTools();
    }

    // ---- Ephemeris pages and panels ----
    /** The map of the main screen (the edition's map provider), set when the map is made. */
    public static MapView2 mapView;

    public static MapView2 getMapView() {
        return mapView;
    }

    /** Length units as StringUtils' formatters index them: mile, foot, inch, km, m, cm, mm. */
    public static String[] unitNames;

    public static String[] getUnitNames() {
        Context c = instance != null ? instance : VelnoTraApp.appContext;
        return new String[] {
                c.getString(StringResourceIds.unit_mile), c.getString(StringResourceIds.unit_foot),
                c.getString(StringResourceIds.unit_inch), c.getString(StringResourceIds.unit_km),
                c.getString(StringResourceIds.unit_m), c.getString(StringResourceIds.unit_cm),
                c.getString(StringResourceIds.unit_mm)};
    }

    /** The compass (orientation sensor) aims the camera; azimuths set by hand become its offset. */
    public static boolean isGpsEnabled;
    /** Degrees added to the sensor's heading. */
    public static double sensorOffset;
    /** The tools stay in marker mode while the user locked it there. */
    public static boolean markerModeLocked;

    public static boolean isGpsEnabled() {
        return isGpsEnabled;
    }

    public static void setSensorOffset(double angle) {
        sensorOffset = angle;
    }

    public static boolean isMarkerModeLocked() {
        return markerModeLocked;
    }

    /** True when the map shows less than a town (zoomed out past the urban scale). */
    public static boolean isBelowUrbanLevel() {
        return mapView != null && mapView.getCameraZoom() < mapView.getScaleForZoom(MapView2.LocationField.Urban);
    }

    /** True when the map shows less than a city (zoomed out past the city scale). */
    public static boolean isBelowCityLevel() {
        return mapView != null && mapView.getCameraZoom() < mapView.getScaleForZoom(MapView2.LocationField.City);
    }

    /** Runs a group of plan changes, then redraws the tools over the map once. */
    public void runInBatch(Function0<Unit> changes) {
        changes.invoke();
        if (overlayView != null) overlayView.invalidate();
    }

    /** Runs an action with the map's updates paused, so the map moves once it is done. */
    public void runWithPausedMap(Function0<Unit> action) {
        MapView2 map = mapView;
        if (map != null) map.pauseUpdates();
        try {
            action.invoke();
        } finally {
            if (map != null) map.resumeUpdates();
        }
    }

    /** Tells the user that the time is locked; true when it is, and the time must stay. */
    public boolean warnIfClockLocked() {
        if (!timeLocked) return false;
        Toaster.INSTANCE.showWarning(this, getString(StringResourceIds.toast_clock_locked), 0);
        return true;
    }

    /** Sets the scene's time: the calendar stops following the clock and its listeners redraw. */
    public void setSceneTime(long time) {
        if (timeLocked) return;
        CalendarController.INSTANCE.setTimeMillis(time);
        CalendarController.INSTANCE.setDefaultZoneMode(false);
        CalendarController.INSTANCE.notifyDateListeners(false);
    }

    /** Turns the shooting direction to azimuth (degrees): the panorama's centre or the camera's heading. */
    public void applyZoom(double azimuth) {
        if (ShootState.INSTANCE.getMode() == ShootMode.Panorama) {
            ShootState.INSTANCE.setCenterHeading((float) azimuth);
        } else {
            ShootState.INSTANCE.setHeadingAngle((float) azimuth);
        }
        if (overlayView != null) overlayView.invalidate();
    }

    /** The target's elevation angle (degrees) that the tools aim at. */
    public double headingValue = Double.NaN;

    public void setHeadingValue(double value) {
        headingValue = value;
        if (overlayView != null) overlayView.invalidate();
    }

    /** Moves the map to latLng. */
    public void setLocation(LatLng2 latLng) {
        if (mapView != null) mapView.moveCameraTo(latLng);
    }

    /** True when latLng lies in the part of the map on screen. */
    public boolean isOnMap(LatLng2 latLng) {
        LatLngBounds2 region = mapView == null ? null : mapView.getVisibleRegion();
        return region != null && region.contains(latLng);
    }

    // ---- Screens: lists, simulator, elevation, tools ----
    /** The marker (or the markers) that the marker screen deleted, for the marker list to drop. */
    public static Marker deletedMarker;
    public static java.util.List<Marker> deletedMarkers;

    public static boolean hasInstance() {
        return instance != null;
    }

    /** The settings changed (came from the server or the settings screen): the screen starts anew with them. */
    public void onPreferencesChanged() {
        recreate();
    }

    /**
     * The user's markers or plans came from the server: the map drops the markers it placed, so that they are placed
     * anew from the store. The screen stays (starting it anew would count the user's sessions again).
     */
    public void refreshUserData() {
        synchronized (mVisibleMarkers) {
            if (mapView != null) for (Marker marker : mVisibleMarkers.values()) mapView.removeMarker(marker);
            mVisibleMarkers.clear();
        }
        refreshMap();
    }

    /**
     * The elevation source that answers for places outside a regional source's coverage (the IGN
     * service outside France).
     */
    public static app.elevation.ElevationProvider defaultElevationProvider;

    /**
     * The elevation source the user chose (setting elevationServiceProvider2), which the online
     * lookups ask; ElevationService sets it when it starts.
     */
    public static app.elevation.ElevationProviderBase activeViewFinder;

    public static app.elevation.ElevationProviderBase getActiveViewFinder() {
        return activeViewFinder;
    }

    /** The row of the source last chosen in the elevation comparison (ElevationFetcher); -1 before any. */
    public static int elevationProviderIndex = -1;

    /** The GPXZ elevation key (settings); none by default. */
    public static String secondaryKey;

    public static String getSecondaryKey() {
        return secondaryKey;
    }

    /** Heights missing from the caches are fetched online without asking. */
    public static boolean autoDownloadEnabled = true;

    public static boolean isAutoDownloadEnabled() {
        return autoDownloadEnabled;
    }

    /** The horizon line is shown: heights come from the tiles even where the online source would answer. */
    public static boolean isHorizonVisible;
    /** The view finder follows the compass (saved as "viewFinderMode"). */
    public static boolean isCompassEnabled;

    /** Holds the elevation downloads back while blocked. */
    public static final class DownloadGuard {
        private boolean blocked;

        public synchronized boolean isBlocked() {
            return blocked;
        }

        /** Lets the downloads go again. */
        public synchronized void reset() {
            blocked = false;
        }

        /** Stops the downloads (the stored heights are being cleared) until reset. */
        public synchronized void clear() {
            blocked = true;
        }
    }

    private static final DownloadGuard downloadGuard = new DownloadGuard();

    public static DownloadGuard downloadGuard() {
        return downloadGuard;
    }

    /** The settings of the main screen (the default shared preferences). */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Puts the camera pin at latLng (a result of the alignment page), and redraws the tools when asked. */
    public void setPlanAndRefresh(app.geo.LatLng2 latLng, boolean refresh) {
        app.overlay.ShootState.INSTANCE.setTargetCamera(latLng);
        if (refresh && overlayView != null) overlayView.invalidate();
    }

    /** True when one of the user's markers on the map stands at point. */
    public boolean hasMarkerAt(app.geo.LatLng2 point) {
        synchronized (mVisibleMarkers) {
            for (Marker marker : mVisibleMarkers.values()) {
                if (point.equals(marker.getCoordinates())) return true;
            }
        }
        return false;
    }

    /** Fits the map to the box of the two places (the scene and the furthest alignment result). */
    public void zoomToBounds(app.geo.LatLng2 first, app.geo.LatLng2 second, boolean animate) {
        if (mapView == null || first == null || second == null) return;
        app.geo.LatLngBounds2 box = new app.geo.LatLngBounds2.LatLngBoundsBuilder().include(first).include(second).build();
        mapView.moveCameraBounds(box.getNortheast(), box.getSouthwest(), animate);
    }

    /** The subject's height above the ground (km), which the sight lines start from: the page shown and the tools show it at once. */
    public void setSubjectHeight(double height) {
        app.ephemeris.PlanSettings.Companion.setSunAngleOffset(height);
        if (modeController != null) modeController.refreshOverlay();
        else if (overlayView != null) overlayView.invalidate();
    }

    /**
     * The folder of the HGT tiles on the SD card when the setting offlineHGTFolderLocation is "1";
     * null for the default folder in the app's storage.
     */
    public static String getHgtFolder() {
        if (instance == null || !"1".equals(instance.preferences.getString("offlineHGTFolderLocation", "0"))) return null;
        java.io.File[] storages = ContextCompat.getExternalFilesDirs(instance, null);
        return storages.length > 1 && storages[1] != null ? new java.io.File(storages[1], "PFT/hgt").getPath() : null;
    }

    /** The general setting "haptic feedback on long press"; on until the user turns it off. */
    public static boolean isVibrationEnabled() {
        return instance == null || instance.preferences.getBoolean("hapticFeedback", true);
    }

    // ---- Dialogs: camera, position and coordinate dialogs ----
    /** Input on the map is locked (the plan is being shown, not edited): the camera dialogs don't open. */
    public static boolean isInputLocked;

    /** The shooting tools on the map and their labels. */
    public app.overlay.MapModel mapModel = new app.overlay.MapModel(this);

    public app.overlay.MapModel getMapModel() {
        return mapModel;
    }

    /** Each edge of the tools' view and panorama can be dragged on its own (else a drag turns the whole view). */
    public static boolean isEditMode = true;
    /** The user's last changes to the tools (app.helper.AngleHelper: the angles before and after a drag), latest last. */
    public final java.util.List<Object> recentItems = new java.util.ArrayList<>();

    public void addRecentItem(Object item) {
        recentItems.add(item);
        if (recentItems.size() > 20) recentItems.remove(0);
    }

    /** Closes the open floating-button menus on the screen; true when one was open. */
    public boolean closeFabMenus() {
        return closeFabMenus(getWindow().getDecorView());
    }

    private static boolean closeFabMenus(android.view.View view) {
        boolean closed = false;
        if (view instanceof com.github.clans.fab.FloatingActionMenu) {
            com.github.clans.fab.FloatingActionMenu menu = (com.github.clans.fab.FloatingActionMenu) view;
            if (menu.isOpened()) {
                menu.close(true);
                closed = true;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closed |= closeFabMenus(group.getChildAt(i));
            }
        }
        return closed;
    }

    /**
     * Opens the place that the text names: a point given as "latitude, longitude" in decimal
     * degrees (after any leading label) becomes the scene; other text is looked up by name.
     */
    public void loadFromPath(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*$").matcher(text);
        if (m.find()) {
            double lat = Double.parseDouble(m.group(1));
            double lng = Double.parseDouble(m.group(2));
            if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
                showPlace(app.geo.LatLng2.Companion.create(lat, lng));
                return;
            }
        }
        searchLocation(text);
    }

    /** Looks the text up with the geocoder and makes the first place found the scene. */
    public void searchLocation(String text) {
        if (text == null || text.trim().isEmpty()) return;
        getSearchProvider().geocoding(this, text.trim(), (addresses, error) -> {
            if (addresses != null && !addresses.isEmpty()) {
                android.location.Address address = addresses.get(0);
                showPlace(app.geo.LatLng2.Companion.create(address.getLatitude(), address.getLongitude()));
            }
            return Unit.INSTANCE;
        });
    }

    private void showPlace(app.geo.LatLng2 place) {
        setLocation(place);
        app.overlay.ShootState.INSTANCE.setSceneTarget(place);
        app.overlay.ShootState.INSTANCE.updateDistances();
        mapModel.refreshTools(true);
    }
    // ---- The ephemeris pages (app.ephemeris.MapFragment) ----
    /** The ephemeris pages of the main screen (also called mapFragment). */
    public app.ephemeris.MapFragment modeController;

    public app.ephemeris.MapFragment getModeController() {
        return modeController;
    }

    public app.ephemeris.MapFragment getMapFragment() {
        return modeController;
    }

    // ---- The user's data: the marker editor (MarkerActivity) ----
    /** Opens the marker editor on marker (a new one when create is set). */
    public void openMarker(android.app.Activity activity, Marker marker, boolean create) {
        selectedMarker = marker;
        MarkerUtils.INSTANCE.startMarkerEditor(activity, create);
    }

    /** Opens the marker editor on the markers checked in a list: one marker alone, else the several-marker editor. */
    public void openMarkers(android.app.Activity activity, java.util.List<Marker> markers) {
        if (markers.isEmpty()) return;
        selectedMarker = markers.get(0);
        if (markers.size() == 1) {
            MarkerUtils.INSTANCE.startMarkerEditor(activity, false);
        } else {
            MarkerUtils.INSTANCE.startMarkersEditor(activity);
        }
    }

    // ---- the selected marker's place and shape on the map: the joystick and shape buttons (buttons_joystick) ----
    private app.marker.ui.ShapeDrawController shapeEditor;

    /** The joystick and shape buttons show for the selected marker (the marker editor's result 3: its place on the map). */
    public void showShapeEditor() {
        if (selectedMarker == null || shapeEditor == null) return;
        viewModeController = shapeEditor;
        shapeEditor.show();
    }

    /** The joystick and shape buttons close; the shape drawn is saved in the marker. */
    public void closeShapeEditor() {
        viewModeController = null;
        shapeEditor.close();
    }

    public void showAnimated(android.view.View view) {
        view.setAlpha(0f);
        view.setVisibility(android.view.View.VISIBLE);
        view.animate().alpha(1f).setDuration(200);
    }

    public void hideAnimated(android.view.View view) {
        view.animate().alpha(0f).setDuration(200).withEndAction(() -> view.setVisibility(android.view.View.GONE));
    }

    /** The toolbar's second line (the edited point's height); updateTitle clears it. */
    public void setSubtitle(CharSequence subtitle) {
        if (getSupportActionBar() != null) getSupportActionBar().setSubtitle(subtitle);
    }

    /** Picks marker on the map. */
    public void setSelectedMarker(Marker marker) {
        selectedMarker = marker;
        if (mapView != null) mapView.selectMarker(marker);
    }

    // ---- The current plan (PlanManager, ConfigJson) and the ephemeris pages ----
    /** The toolbar shows the current plan's title, else the app's name. */
    public void updateTitle(boolean animate) {
        String title = PlanManager.INSTANCE.getCurrentPlan().getDisplayTitle();
        setTitle(title != null && !title.isEmpty() ? title : getString(getAppNameRes()));
        setSubtitle(null);
    }

    /** Makes plan the current plan and shows it: its state, its tools, its map view, its title and its ephemeris page. */
    public void applyPlan(com.solriza.photo.entity.Plan plan) {
        PlanManager.INSTANCE.setCurrentPlan(plan);
        ConfigJson.INSTANCE.applyPlanState(plan);
        ConfigJson.INSTANCE.applyPlanTools(plan);
        ConfigJson.INSTANCE.applyMapView(plan);
        updateTitle(true);
        showEphemerisPanel();
    }

    /** The ephemeris pages open on the page last shown. */
    public void showEphemerisPanel() {
        if (modeController != null) modeController.show(app.ephemeris.PlanSettings.Companion.getDisplayMode());
    }

    // ---- The date/time panel (app.calendar.DateTimePanel) ----
    /** The buttons beside the slider that step the time by the slider's unit are shown. */
    public static boolean isTimeControlVisible = true;

    /** Runs a change of the time, then works the ephemeris page and the tools over the map out once. */
    public void runWithEphemerisTransaction(Function0<Unit> change) {
        change.invoke();
        if (modeController != null) modeController.refreshOverlay();
        else refreshMap();
    }

    /** The time is locked against changes (the clock button's long press). */
    public static boolean isClockLocked() {
        return timeLocked;
    }

    /** The sky has a place to be worked out for (the camera pin, else the scene): its events can be stepped through. */
    public static boolean isCameraMode() {
        return ShootState.INSTANCE.targetForModeValue() != null;
    }

    public static boolean isTimeControlVisible() {
        return isTimeControlVisible;
    }

    /** The map's grid is shown (the China edition's); the panel's slider button shows with it. */
    public static boolean isGridsVisible() {
        return isGridEnabled;
    }

    /** The screen is up, so the views over the map can be laid out anew. */
    public boolean isBusy() {
        return isActivityReady;
    }

    /** The views over the map take their places again after the slider opened or closed. */
    public void updateFabLayout() {
        android.view.View map = findViewById(R.id.map);
        if (map != null) map.requestLayout();
    }

    // ---- The date/time panel (app.calendar.DateTimePanel) itself ----
    /** The date/time panel above the map: the calendar's date and time, its steps and its slider. */
    public app.calendar.DateTimePanel dateTimePanel;
    /** The panel binds the main layout's views once onCreate has set them, and follows the screen's life. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dateTimePanel = new app.calendar.DateTimePanel();
        dateTimePanel.init();
        getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) dateTimePanel.onResume();
            else if (event == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) dateTimePanel.onPause();
            else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) dateTimePanel.release();
        });
    }


    // ---- The map provider and map type chooser (the drawer's map item) ----
    /** Lists the edition's map providers, then the map types of the map shown; a choice switches to it. */
    public void showMapProviderChooser() {
        java.util.List<String> providers = getMapProviders();
        java.util.List<String> values = java.util.Arrays.asList(getResources().getStringArray(R.array.map_providers_android_values));
        String[] names = getResources().getStringArray(R.array.map_providers_android);
        java.util.List<com.dorvodor.photographertools.common.map.MapProvider> types = mapView instanceof app.minezo.MapOverlay
                ? ((app.minezo.MapOverlay<?, ?>) mapView).getStations() : Collections.emptyList();
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (String provider : providers) labels.add(values.contains(provider) ? names[values.indexOf(provider)] : provider);
        for (com.dorvodor.photographertools.common.map.MapProvider type : types) labels.add(type.getName());
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.map)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    if (which < providers.size()) setMapProvider(providers.get(which));
                    else mapView.setMapTypeName(types.get(which - providers.size()).getName());
                })
                .show();
    }

    /** Makes the provider named type the map (setting mapProvider3): a new map of it takes the old one's place, camera, markers and shapes. */
    public void setMapProvider(String type) {
        preferences.edit().putString("mapProvider3", type).apply();
        sunCalculator.mapProvider = type;
        if (mapView == null || isMapOfProvider(mapView, type)) return;
        MapView2 old = mapView;
        LatLng2 center = old.getCenter();
        float zoom = old.getCameraZoom();
        old.onPause();
        old.onDestroy();
        mapView = createMapView(type);
        mapView.initialize(this, null, null, null, null);
        bindMapListeners();
        if (center != null) mapView.moveCameraPosition(center.getLatitude(), center.getLongitude(), zoom, 0f, 0f);
        if (old instanceof app.minezo.MapOverlay) ((app.minezo.MapOverlay<?, ?>) old).handOver(mapView);
        if (modeController != null) modeController.refresh();
    }

    /** The place search the user chose (setting searchProvider3): Tencent's (1), Google's (3), else OpenStreetMap's. */
    public app.minezo.Geocoder getSearchProvider() {
        switch (preferences.getString("searchProvider3", "0")) {
            case "1":
                return new geocoding.TencentGeocoder();
            case "3":
                return new geocode.GoogleGeocoder();
            default:
                return new app.minezo.GeocodingService();
        }
    }

    // ---- The view finders (simulate) ----
    /** The camera's live preview shows behind the view finder. */
    public static boolean isLiveCamera;
    /** The view finder shows the focal length guides, and the ground's contour labels. */
    public static boolean isFocalLengthGuidesShown;
    public static boolean isLabelShown;
    /** The view finder shows its options button (the view finder settings). */
    public static boolean isOptionsButtonVisible = true;

    /** The view finder whose layers the toggles below redraw (the simulate view finder while it shows, else the camera view finder). */
    private android.view.View viewFinderView() {
        return findViewById(isSimulationMode ? ViewIdConstants.view_finder : ViewIdConstants.augmented_view_finder);
    }

    /** Redraws the view finder's layers and buttons after a toggle. */
    private void refreshViewFinder() {
        android.view.View finder = viewFinderView();
        if (finder instanceof com.dorvodor.photographertools.common.simulate.ViewFinder) {
            com.dorvodor.photographertools.common.simulate.ViewFinder vf =
                    (com.dorvodor.photographertools.common.simulate.ViewFinder) finder;
            vf.refreshButtons();
            for (int i = 0; i < vf.getLayerCount(); i++) vf.getLayerAt(i).invalidate();
        }
    }

    public void toggleFocalLengthGuides() {
        isFocalLengthGuidesShown = !isFocalLengthGuidesShown;
        refreshViewFinder();
    }

    public void toggleGroundContour() {
        isLabelShown = !isLabelShown;
        refreshViewFinder();
    }

    /** The camera's preview can show: the camera may be used. */
    public boolean canShowPreview() {
        return hasPermissions(android.Manifest.permission.CAMERA);
    }

    /** The shutter: the camera's live preview comes on behind the view finder (once the camera may be used). */
    public void initCameraLayer() {
        isLiveCamera = canShowPreview();
        com.dorvodor.photographertools.common.simulate.CameraLayer camera = findViewById(ViewIdConstants.layer_camera_augmented);
        if (isLiveCamera && camera != null) {
            camera.setAugmentedViewFinder(findViewById(ViewIdConstants.augmented_view_finder));
            camera.attachSurface();
        }
        refreshViewFinder();
    }

    /** The sensors moved the camera: the view finder takes the new direction. */
    public void refreshIfNeeded() {
        refreshViewFinder();
    }

    /** Play and pause the view finder's time. */
    public void focusOnSelection() {
        app.ephemeris.PlanSettings.Companion.setSyncPending(!app.ephemeris.PlanSettings.Companion.getSyncPending());
        refreshViewFinder();
    }

    /** Saves what the view finder shows as a PNG in the app's pictures folder; returns the file, or null. */
    public java.io.File saveScreenshot() {
        android.view.View finder = viewFinderView();
        if (finder == null || finder.getWidth() == 0 || finder.getHeight() == 0) return null;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(finder.getWidth(), finder.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        finder.draw(new android.graphics.Canvas(bitmap));
        java.io.File file = new java.io.File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                "viewfinder_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The focal length guides show the favourite focal lengths' frames beside the lens's own. */
    public static boolean showAllFocalLengths = true;
    /** The street view finder shows its lens and contour buttons. */
    public static boolean showStreetViewButtons = true;

    /** The main screen shows the map, not a view finder over it. */
    public boolean isMapMode() {
        return isMapShown;
    }

    /** The finder page's frame shows without its cross lines in the view finder. */
    public static boolean hideFinderLines;

    // ---- What the ephemeris pages call ----
    /** The screen shows the camera view instead of the map (the position page keeps its track setting per view). */
    public static boolean isNonMapMode;

    /** Opens the light & shadow page's profile: the sight line from the subject towards the light. */
    public void showElevationProfile() {
        Intent intent = new Intent(this, com.dorvodor.photographertools.common.elevation.ElevationActivity.class);
        intent.putExtra(com.dorvodor.photographertools.common.elevation.ElevationActivity.Companion.getExtraChartType(),
                app.elevation.ChartType.SunLight.ordinal());
        startActivityForResult(intent, 1014);
    }

    /** The weather map (a Leaflet map with weather layers), whose layer the weather overlay list picks; none in this edition's map providers. */
    public static com.velnotra.maps.leaflet.LeafletMapController mapController;

    public static com.velnotra.maps.leaflet.LeafletMapController getMapController() {
        return mapController;
    }

    /** The forecast the weather views (the sounding) draw, and their shared state. */
    public weather.WeatherState weatherState = new weather.WeatherState();

    /** A point picked on an elevation profile chart (ElevationProfileChart): the map moves to it. */
    public void showElevationProfile(app.geo.LatLng2 point) {
        if (mapView != null && point != null) mapView.moveCameraTo(point);
    }

    // ---- The navigation drawer (app.drawer.ActionBarHelper) and what its items open ----
    /** The navigation drawer of the main screen, with the toolbar's drawer toggle (setupScreen). */
    public app.drawer.ActionBarHelper actionBarHelper;
    /** The drawer's compass sensor item: the map turns with the device while it is on. */
    private boolean compassEnabled;
    /** The list of the day's events over the map (layout events); null until it is first shown. */
    public EventsView eventsView;

    /** The HGT elevation tiles kept offline (the drawer's badge of offline elevation). */
    public int getElevationFileCount() {
        return countFiles(new app.hgt.SrtmElevation().getTileDirectory(), ".hgt");
    }

    /** The offline maps kept (the drawer's badge of offline maps). */
    public int getMbtilesCount() {
        return countFiles(app.common.FileUtils.INSTANCE.getOrCreateSubfolder(this, "PFT/", "mbtiles"), ".mbtiles");
    }

    private static int countFiles(java.io.File folder, String suffix) {
        String[] names = folder == null ? null : folder.list((dir, name) -> name.endsWith(suffix));
        return names == null ? 0 : names.length;
    }

    /** Shares the markers (all of them; only the selected ones when selected). */
    public void showMarkers(boolean selected) {
        java.util.List<Marker> markers = selected && selectedMarker != null
                ? Collections.singletonList(selectedMarker) : app.velnotra.data.PlanRepository.INSTANCE.findAllMarkers();
        MarkerUtils.INSTANCE.showShareDialog(this, new java.util.ArrayList<>(markers), null);
    }

    /** The tag editor (TagsActivity): the tags it hands back go to the markers on the map (request 6001). */
    public void openTagsActivity() {
        startActivityForResult(new Intent(this, TagsActivity.class).putExtra("EXTRA_TITLE", getString(StringResourceIds.title_add_tags)), 6001);
    }

    /** Downloads the elevation tiles of the map shown. */
    public void openStreetView() {
        com.dorvodor.photographertools.common.elevation.ElevationDownloader.INSTANCE.downloadMapElevation(this, false);
    }

    /** The account screen: the profile when signed in, else log in or register. */
    public void openProfile() {
        startActivity(new Intent().setClassName(this, "com.dorvodor.photographertools.common.ParseRegisterActivity"));
    }

    public void showMyPurchases() {
        startActivity(new Intent(this, com.dorvodor.photographertools.common.list.PurchasedItemListActivity.class)
                .putExtra("EXTRA_TITLE", getString(StringResourceIds.title_my_purchases)));
    }

    /** The plan list: a plan picked there becomes the current one (request 1007). */
    public void openPlanList() {
        startActivityForResult(new Intent(this, com.dorvodor.photographertools.common.list.PlanListActivity.class)
                .putExtra("EXTRA_TITLE", getString(StringResourceIds.menu_plans)), 1007);
    }

    /** The tasks of plan (of its plan, when it is a task) from activity: a task picked becomes the current plan. */
    public void openPlanTasks(Activity activity, com.solriza.photo.entity.Plan plan) {
        com.solriza.photo.entity.Plan parent = app.velnotra.data.PlanRepository.INSTANCE.findParentPlan(plan);
        activity.startActivityForResult(new Intent(activity, com.dorvodor.photographertools.common.list.PlanListActivity.class)
                .putExtra("EXTRA_TITLE", getString(StringResourceIds.menu_task))
                .putExtra("EXTRA_PLAN_ID", (parent != null ? parent : plan).getId()), 1007);
    }

    public void openMarkerList() {
        Intent intent = new Intent(this, com.dorvodor.photographertools.common.list.MarkerListActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(StringResourceIds.title_markers));
        startActivity(intent);
    }

    public void openTagList() {
        Intent intent = new Intent(this, com.dorvodor.photographertools.common.list.TagListActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(StringResourceIds.text_tags));
        startActivityForResult(intent, 6000);
    }

    /** The offline elevation tiles (HGT files) kept on the device. */
    public void scheduleRefresh2() {
        openOfflineFiles(StringResourceIds.menu_offline_elevation, "PFT/hgt/", ".hgt", -1);
    }

    /** The offline maps (MBTiles files) kept on the device; the one picked opens on the map (REQUEST_OFFLINE_MAP). */
    public void updateOfflineMap() {
        openOfflineFiles(StringResourceIds.menu_offline_map, offlineMapFolder(), ".mbtiles", REQUEST_OFFLINE_MAP);
    }

    public static final int REQUEST_OFFLINE_MAP = 1019;

    /** The folder of the offline maps, where the offline-map panel downloads them (the Google hybrid tiles' folder). */
    private String offlineMapFolder() {
        return "PFT/mbtiles/" + MapProviders.Companion.getGoogleHybridType().getTitle() + getString(StringResourceIds.text_offline) + ".mbtiles/";
    }

    private void openOfflineFiles(int title, String folder, String suffix, int requestCode) {
        Intent intent = new Intent(this, com.dorvodor.photographertools.common.list.OfflineMapFastAdapterActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(title));
        intent.putExtra("EXTRA_FOLDER", folder);
        intent.putExtra("EXTRA_SUFFIX", suffix);
        startActivityForResult(intent, requestCode);
    }

    /** Shows the offline map (MBTiles file of the offline maps' folder) named name on the map. */
    public void openOfflineMap(String name) {
        if (!(mapView instanceof app.minezo.MapOverlay) || name == null) return;
        com.dorvodor.photographertools.common.map.OfflineMapProvider map = new com.dorvodor.photographertools.common.map.OfflineMapProvider(name,
                new java.io.File(app.common.FileUtils.getFolder(this, offlineMapFolder()), name + ".mbtiles"));
        map.setVisible(true);
        ((app.minezo.MapOverlay<?, ?>) mapView).selectStation(map);
    }

    /** The calendar: a day picked becomes the day shown. */
    public void showCalendar() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(CalendarController.INSTANCE.currentTimeMillis());
        new android.app.DatePickerDialog(this, (view, year, month, dayOfMonth) -> CalendarController.INSTANCE.setDate(year, month, dayOfMonth),
                day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH)).show();
    }

    /** Shows or hides the day's events over the map. */
    public void showEvents() {
        android.view.View view = findViewById(R.id.events_container);
        if (view == null) {
            android.view.ViewGroup mapArea = (android.view.ViewGroup) findViewById(R.id.map).getParent();
            view = getLayoutInflater().inflate(R.layout.events, mapArea, false);
            mapArea.addView(view);
            eventsView = new EventsView(this);
            eventsView.bindView(view);
        } else {
            view.setVisibility(view.isShown() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if (eventsView.isViewVisible()) eventsView.refreshOnUiThread();
    }

    public boolean isAutoHidden() {
        return compassEnabled;
    }

    /**
     * The compass sensor on or off: while on, the sensor reader (accelerometer and magnetic field) aims the
     * camera: its heading (plus the offset set by hand), its tilt and its roll, which the level and the view
     * finders show.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        isGpsEnabled = enabled;
        if (compass != null) compass.stop();
        compass = null;
        if (enabled) {
            com.dorvodor.orientation.ModeTwoProvider reader = new com.dorvodor.orientation.ModeTwoProvider(this);
            compass = reader;
            reader.start(null, (pitch, roll, orientation) -> {
                ShootState.INSTANCE.setHeadingAngle((float) ((reader.getHeading() + sensorOffset) % 360 + 360) % 360);
                ShootState.INSTANCE.setTiltAngle(pitch);
                ShootState.INSTANCE.setSamples(roll);
                refreshIfNeeded();
                if (overlayView != null) overlayView.invalidate();
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** The compass sensor's reader while the compass is on. */
    private com.dorvodor.orientation.ModeTwoProvider compass;

    /** The toolbar's actions follow the drawer's settings. */
    public void updateMessagesButton() {
        invalidateOptionsMenu();
    }

    public void shareApp() {
        app.common.ShareUtils.INSTANCE.shareText(this, getString(getAppNameRes()) + " https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    public void rateApp() {
        app.common.AppInfo.openAppStore(this, getPackageName());
    }

    /** The tutorial: the tool help pages. */
    public void toggleAssistantOverlay() {
        openHelp();
    }

    /** Navigates to the place the tools aim at (the scene, else the camera) with a maps app. */
    public void showSunPosition() {
        LatLng2 target = ShootState.INSTANCE.targetForModeValue();
        if (target == null) return;
        String place = target.getLatitude() + "," + target.getLongitude();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:" + place + "?q=" + place)));
        } catch (android.content.ActivityNotFoundException e) {
            Toaster.INSTANCE.showToast(this, getString(StringResourceIds.action_navigate));
        }
    }

    /** A reminder of plan's time in the calendar app. */
    public void addReminder(Context context, com.solriza.photo.entity.Plan plan) {
        Intent intent = new Intent(Intent.ACTION_INSERT, android.provider.CalendarContract.Events.CONTENT_URI)
                .putExtra(android.provider.CalendarContract.Events.TITLE, plan.getDisplayTitle())
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, plan.getCurrentTime());
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toaster.INSTANCE.showToast(context, context.getString(StringResourceIds.menu_reminder));
        }
    }

    /** The drawer closed: the tools over the map show again (unless the user hid them). */
    public void showSimulationLayers() {
        mapModel.showTools();
    }

    /** The drawer slides over the map: the tools over it rest until it closes. */
    public void stopViewFinderCameras() {
        if (overlayView != null) overlayView.setVisibility(android.view.View.INVISIBLE);
    }

    // ---- The eclipse page (app.ephemeris.EclipsePanel) ----
    /**
     * The eclipse page found no eclipse to show, so a playback through one ends. Nothing in the build plays the
     * scene time forward yet, so there is nothing to stop.
     */
    public void stopAutoPlay() {
    }

    // ---- The finder page (app.ephemeris.FinderPanel) ----
    /** A touch on the map can set the finder's azimuth (the page shows its touch button); the map takes touches for it now. */
    public static boolean isTouchModeAvailable = true;
    public static boolean isTouchModeActive;

    // ---- The events view (EventsView) and the results of the lists the screen opens ----
    /** What the event cards' notes show: 0 the time to the event, 1 the tide level at the event. */
    public int currentPage;

    /** Shows v (the events list's step buttons) and fades it out again after a while. */
    public void fade(android.view.View v) {
        if (v == null) return;
        v.animate().cancel();
        v.setAlpha(1f);
        v.animate().alpha(0.3f).setStartDelay(3000).setDuration(500);
    }

    /** An event was opened from the events list: the menus over the map close and the tools show its time. */
    public void resetViews() {
        closeFabMenus();
        refreshUiState(true);
    }

    // ---- The view finders' buttons on the main screen (button_fab_viewfinder_*) ----
    /** The main layout is set: its view finder buttons open their view finders. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        android.view.View camera = findViewById(ViewIdConstants.button_fab_viewfinder_ar);
        if (camera == null) return;
        camera.setOnClickListener(v -> showCameraViewFinder(false));
        findViewById(ViewIdConstants.button_fab_viewfinder_picture).setOnClickListener(v -> showCameraViewFinder(true));
        findViewById(ViewIdConstants.button_fab_viewfinder_streetview).setOnClickListener(v -> {
            closeFabMenus();
            LatLng2 place = ShootState.INSTANCE.targetForModeValue();
            if (place != null) app.common.AppHelper.INSTANCE.showStreetViewChooser(this, place);
        });
        bindSimulateViewFinder();
        com.dorvodor.photographertools.common.simulate.StreetViewViewFinder streetView = getStreetView();
        streetView.setMMainActivity(this);
        streetView.setOnTouchListener(new StreetViewTouchListener(this));
        shapeEditor = new app.marker.ui.ShapeDrawController(this, findViewById(ViewIdConstants.buttons_joystick));
        shapeEditor.setupListeners();
    }

    /** The street view finder over the map (hidden until shown); a touch on it closes the open menus, else goes to it. */
    public com.dorvodor.photographertools.common.simulate.StreetViewViewFinder getStreetView() {
        return findViewById(ViewIdConstants.view_finder_streetview);
    }

    /**
     * Shows the camera view finder over the map, aimed as the plan's camera for its place at the
     * calendar's time, over the live camera; with picture, the scene picture takes the live camera's place.
     */
    private void showCameraViewFinder(boolean picture) {
        closeFabMenus();
        isCameraViewFinder = true;
        isMagneticEnabled = picture;
        isMapShown = false;
        isNonMapMode = true;
        if (modeController != null) modeController.refresh();
        com.dorvodor.photographertools.common.simulate.AugmentedViewFinder finder = findViewById(ViewIdConstants.augmented_view_finder);
        finder.setMMainActivity(this);
        finder.setVisibility(android.view.View.VISIBLE);
        finder.saveViewState();
        if (picture) {
            isLiveCamera = false;
            refreshViewFinder();
        } else {
            initCameraLayer();
        }
    }

    /** Back from a view finder to the map. */
    public void switchToMapMode() {
        isCameraViewFinder = false;
        isMapShown = true;
        isNonMapMode = false;
        findViewById(ViewIdConstants.augmented_view_finder).setVisibility(android.view.View.GONE);
        ((com.dorvodor.photographertools.common.simulate.CameraLayer) findViewById(ViewIdConstants.layer_camera_augmented)).detachSurface();
        hideSimulateViewFinder();
        if (modeController != null) modeController.refresh();
    }

    @Override
    public void onBackPressed() {
        if (viewModeController != null) closeShapeEditor();
        else if (isMapShown) super.onBackPressed();
        else switchToMapMode();
    }

    /** The camera preview's size (pixels) saved when first chosen (settings previewWidth/previewHeight); null until then. */
    public static int[] getPreviewSize(Context context) {
        return savedSize(context, "preview");
    }

    public static void setPreviewSize(Context context, int width, int height) {
        saveSize(context, "preview", width, height);
    }

    /** The camera's picture size (pixels) saved when first chosen; null until then. */
    public static int[] getPictureSize(Context context) {
        return savedSize(context, "picture");
    }

    public static void setPictureSize(Context context, int width, int height) {
        saveSize(context, "picture", width, height);
    }

    private static int[] savedSize(Context context, String name) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int width = settings.getInt(name + "Width", 0);
        return width > 0 ? new int[]{width, settings.getInt(name + "Height", 0)} : null;
    }

    private static void saveSize(Context context, String name, int width, int height) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(name + "Width", width).putInt(name + "Height", height).apply();
    }

    // ---- The satellite pages (app.ephemeris.SatellitePassPanel) ----
    /** The picked satellite or its passes changed: the tools drawn over the map show them again (the page redraws itself). */
    public void refreshModeViews() {
        if (overlayView != null) overlayView.invalidate();
    }

    // ---- The offline map download panel (OfflineMapPanel) ----
    /** The panel over the map that downloads the area shown as an offline map (made at its first use). */
    private OfflineMapPanel offlineMapPanel;

    /** The offline map download panel, with its queue of areas to download. */
    public OfflineMapPanel getOverlayController() {
        if (offlineMapPanel == null) offlineMapPanel = new OfflineMapPanel(this);
        return offlineMapPanel;
    }

    /** The language of the labels in the map tiles downloaded: the app's language setting, else the device's. */
    public String getLanguageCode() {
        String language = preferences.getString("language", "");
        return language.trim().isEmpty() ? java.util.Locale.getDefault().toLanguageTag() : language.replace('_', '-');
    }

    // ---- The tide, tide search, aurora and dark-sky pages ----
    /** The map moves to the place (the tide page's station). */
    public void setCenter(double latitude, double longitude) {
        setLocation(LatLng2.Companion.of(latitude, longitude));
    }

    /**
     * The tide was turned on or off, or its station changed: the tools over the map are drawn again, and with
     * moveMap the map too (nothing in the build draws the stations on the map yet).
     */
    public void updateTideOverlay(boolean moveMap) {
        if (modeController != null) modeController.refreshMap(moveMap);
    }

    // ---- The hotspot and original editors, the user data's sync after a submission ----
    /** The hotspot and the original that their editors open (HotspotActivity, OriginalActivity). */
    public static com.solriza.photo.entity.Hotspot currentHotspot;
    public static com.solriza.photo.entity.Original currentOriginal;

    /** A hotspot on the server is the user's to edit only when the user submitted it. */
    public static boolean isReadOnlyHotspot(com.solriza.photo.entity.Hotspot hotspot) {
        if (!(hotspot.getObj() instanceof com.parse.ParseObject)) return false;
        com.parse.ParseUser submitter = ((com.parse.ParseObject) hotspot.getObj()).getParseUser("submitter");
        com.parse.ParseUser user = com.parse.ParseUser.getCurrentUser();
        return submitter == null || user == null || !submitter.getObjectId().equals(user.getObjectId());
    }

    public static boolean isReadOnlyOriginal(com.solriza.photo.entity.Original original) {
        return original.readonly;
    }

    /** The app runs without a verified licence (the licence check refused or has not answered). */
    public static boolean isTrialActive() {
        return instance == null || app.billing.OrderStore.INSTANCE.readPreference(instance, "verified") == null;
    }

    public final core.DataStore dataStore = new core.DataStore(this);

    public static boolean isSyncing() {
        return instance != null && instance.dataStore.getSyncManager().isSyncing();
    }

    /** The aurora data fetches under way (TimeSource): each takes an id, handed back when it ends. */
    private final java.util.Set<java.util.UUID> auroraFetches = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public java.util.UUID newTrackingId() {
        java.util.UUID id = java.util.UUID.randomUUID();
        auroraFetches.add(id);
        return id;
    }

    public void onUuidReceived(java.util.UUID id) {
        auroraFetches.remove(id);
    }

    /**
     * The dark-sky page picked another light-pollution layer: on the dark-sky page the Tencent map draws the layer's tiles
     * (setting darkSkyTilesUrl, {layer} the dataset; daily layers from the China mirror in display mode 1), wrapped round
     * the world and as transparent as the setting darkSkyLayerTransparency; on another page the layer is taken off.
     */
    public void toggleDarkSkyLayer() {
        if (darkSkyLayer != null) darkSkyLayer.remove();
        darkSkyLayer = null;
        String layer = app.ephemeris.MineZoModel.INSTANCE.resolveDataset();
        if (app.ephemeris.PlanSettings.Companion.getDisplayMode() == app.ephemeris.EphemerisType.DarkSky
                && mapView instanceof app.resources.TencentMapController && layer != null) {
            String url = app.minezo.ServiceUrls.INSTANCE.get(this, "darkSkyTilesUrl", "https://www.lightpollutionmap.info/tiles/{layer}/{z}/{x}/{y}.png").replace("{layer}", layer);
            if (app.scale.MineZoTiles.INSTANCE.isDailyLayer(layer)) url = app.scale.MineZoTiles.INSTANCE.adjustHost(url, displayMode == 1);
            darkSkyLayer = ((app.resources.TencentMapController) mapView).addPageLayer(
                    new app.resources.WrappingTileProvider(256, 256, new app.resources.UrlTemplateTileProvider(url)));
        }
        if (mapView != null) mapView.refreshMap();
    }

    private com.tencent.tencentmap.mapsdk.maps.model.TileOverlay darkSkyLayer;

    /**
     * New aurora data came: the tools over the map are drawn again, and on the aurora page the Tencent map draws the
     * aurora grid from it as a tile layer (on another page the layer is taken off).
     */
    public void toggleAuroraLayer() {
        if (overlayView != null) overlayView.invalidate();
        if (auroraLayer != null) auroraLayer.remove();
        auroraLayer = app.ephemeris.PlanSettings.Companion.getDisplayMode() == app.ephemeris.EphemerisType.Aurora
                && mapView instanceof app.resources.TencentMapController
                ? ((app.resources.TencentMapController) mapView).addTileLayer(new app.resources.RenderedTileProvider()) : null;
    }

    // ---- The results of the lists and screens the main screen opens (ActivityResultHandler) ----
    /** Picks in the lists and screens the main screen opened come back here (ActivityResultHandler). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OFFLINE_MAP && resultCode == RESULT_OK && data != null) openOfflineMap(data.getStringExtra("EXTRA_FILE"));
        ActivityResultHandler.INSTANCE.handleActivityResult(this, requestCode, resultCode, data);
    }

    /** False once the screen is back from a screen it opened. */
    public boolean paused;
    /** The camera capture (request 1004) is under way; a picture was taken, or picked from the gallery. */
    public static boolean isCapturing;
    public static boolean isPictureTaken;
    public static boolean isPictureImported;
    /** The picture taken or picked (its file and its uri) and what the screen shows of it. */
    public static String picturePath;
    public static android.net.Uri uri;
    public static com.solriza.photo.entity.Picture currentPicture;
    public boolean runningState;
    /** The light meter's temporary image, and what was last worked out from it. */
    public static String lightMeterImagePath;
    public static Object lastVersion;
    /** The marker file opened last, the title it gave, the night mode the elevation view follows. */
    public static String openedFileName;
    public static String currentTitle;
    public static boolean isNightMode;
    public boolean elevationVisible;
    /** The back camera's angle of view (horizontal, vertical; degrees), as detectCameraFov found it. */
    private double[] cameraFov = {Double.NaN, Double.NaN};

    /** Whether the camera may be used; with showMessage, says so when not. */
    public boolean isCameraReady(boolean showMessage) {
        boolean ready = hasPermissions(android.Manifest.permission.CAMERA);
        if (!ready && showMessage) Toaster.INSTANCE.showWarning(this, getString(StringResourceIds.message_camera_permission_denied), 0);
        return ready;
    }

    /** The back camera's angle of view from its sensor size and focal length. */
    public void detectCameraFov() {
        try {
            android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) getSystemService(CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                android.hardware.camera2.CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer facing = c.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                android.util.SizeF size = c.get(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                float[] focal = c.get(android.hardware.camera2.CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                if (facing != null && facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
                        && size != null && focal != null && focal.length > 0) {
                    cameraFov = new double[]{2 * Math.toDegrees(Math.atan(size.getWidth() / (2 * focal[0]))),
                            2 * Math.toDegrees(Math.atan(size.getHeight() / (2 * focal[0])))};
                    return;
                }
            }
        } catch (Exception e) {
            android.util.Log.w("Camera", e);
        }
    }

    /** The picture at path, taken at the camera's place with the camera's angle of view. */
    public com.solriza.photo.entity.Picture createPicture(String path) {
        com.solriza.photo.entity.Picture picture = new com.solriza.photo.entity.Picture();
        picture.setPicturePath(path);
        picture.setHorizontalAngleOfView(cameraFov[0]);
        picture.setVerticalAngleOfView(cameraFov[1]);
        LatLng2 place = ShootState.INSTANCE.targetForModeValue();
        if (place != null) {
            picture.setLat(place.getLatitude());
            picture.setLng(place.getLongitude());
        }
        return picture;
    }

    /** A picture was picked (uri, picturePath): the screen shows it. */
    public void restartSession() {
        currentPicture = createPicture(picturePath);
        isPictureImported = true;
        updateTitle(true);
        refreshModeViews();
    }

    /**
     * The light value (EV at ISO 100) of an image's EXIF data: the picked image at uri, or the light meter's own
     * image (lightMeterImagePath) when not picked; -20 when it can't be read.
     */
    public double readExifLightValue(android.net.Uri uri, boolean picked) {
        try (java.io.InputStream in = picked || lightMeterImagePath == null
                ? getContentResolver().openInputStream(uri) : new java.io.FileInputStream(lightMeterImagePath)) {
            android.media.ExifInterface exif = new android.media.ExifInterface(in);
            double aperture = exif.getAttributeDouble(android.media.ExifInterface.TAG_F_NUMBER, 0);
            double time = exif.getAttributeDouble(android.media.ExifInterface.TAG_EXPOSURE_TIME, 0);
            int iso = exif.getAttributeInt(android.media.ExifInterface.TAG_ISO_SPEED_RATINGS, 0);
            if (aperture <= 0 || time <= 0 || iso <= 0) return -20.0;
            return Math.log(aperture * aperture / time * 100 / iso) / Math.log(2);
        } catch (Exception e) {
            return -20.0;
        }
    }

    /** The marker or tag list handed back resultCode (3-5 pass on from the marker editor): the menu and the map are drawn again. */
    public void handleMenuMode(int resultCode) {
        refreshUiState(true);
        if (resultCode == MarkerActivity.RESULT_EDIT_LOCATION) showShapeEditor();
    }

    /** A saved marker file's contents (the app's JSON): its tools and markers are applied. */
    public void openSavedFile(String data) {
        if (data == null) return;
        try {
            org.json.JSONObject config = new org.json.JSONObject(data);
            ConfigJson.restoreConfig(config);
            java.util.List<Marker> markers = ConfigJson.loadMarkers(config);
            if (markers != null) for (Marker marker : markers) MarkerUtils.INSTANCE.saveLocalMarker(this, marker);
            refreshMap();
            showEphemerisPanel();
        } catch (org.json.JSONException e) {
            Toaster.INSTANCE.showError(this, String.valueOf(e.getLocalizedMessage()), 0);
        }
    }

    /** The map moves to the elevation tile named path (its south-west corner). */
    public static void moveToElevationPoint(String path) {
        android.graphics.Point origin = com.dorvodor.photographertools.common.elevation.ElevationService.Companion.getInstance().getCachedPoint(path);
        instance.setCenter(origin.x, origin.y);
    }

    /** The airplane page's flight (a KML file's line): its points are the planned flight. */
    public void importFile(android.net.Uri uri, String content) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<coordinates>([^<]*)</coordinates>").matcher(content);
        if (!m.find()) throw new IllegalArgumentException(getString(StringResourceIds.text_choose_airplane_kml));
        app.ephemeris.SunPlanner.INSTANCE.loadRoute(uri.getLastPathSegment(), "kml_linestring coordinates " + m.group(1).trim().replaceAll("\\s+", " "));
        if (modeController != null) modeController.updateDisplay(true);
    }

    /** The flight search's route import: a found flight's KML loads as the airplane page's flight. */
    public static RouteImporter importer() {
        return RouteImporter.INSTANCE;
    }

    /** The rocket page's trajectory (a CSV file: a header line, then longitude, latitude, altitude, time a line). */
    public void importMarkersFromUri(android.net.Uri uri, String content) {
        app.ephemeris.RocketTrackState.INSTANCE.loadTrajectory(uri.getLastPathSegment(), "csv " + content.trim().replaceAll("[ \\t]*\\r?\\n[ \\t]*", " "));
        if (modeController != null) modeController.updateDisplay(true);
    }

    /** Back from the tag list (tags may be hidden or shown now): the user's markers are placed on the map anew. */
    public void resetWideView() {
        synchronized (mVisibleMarkers) {
            for (Marker marker : mVisibleMarkers.values()) if (mapView != null) mapView.removeMarker(marker);
            mVisibleMarkers.clear();
        }
        refreshMarkers();
        refreshUiState(true);
    }

    // ---- The aurora page's tile layer on the map ----
    private com.tencent.tencentmap.mapsdk.maps.model.TileOverlay auroraLayer;

    // ---- The simulate view finder ----
    /** The simulate (VR) view finder shows over the map (its options and 3D buttons show); with isSimulating, its terrain in 3D. */
    public static boolean isSimulationMode;
    public static boolean isSimulating;

    public static boolean isSimulating() {
        return isSimulating;
    }

    /** The view finder's direction is locked against dragging; the finder page's target is tracked; the crosshair shows. */
    public static boolean isViewLocked;
    public static boolean isTrackingActive;
    public static boolean isCrosshairShown;
    /** The view finders' layers draw under this lock, so that the plan doesn't change halfway through a frame. */
    public static final Object syncLock = new Object();

    private com.dorvodor.photographertools.common.simulate.SimulateViewFinder simulateViewFinder() {
        return findViewById(ViewIdConstants.view_finder);
    }

    /** The main layout is set: the simulate view finder works for this screen, and the VR button opens it. */
    private void bindSimulateViewFinder() {
        simulateViewFinder().setMMainActivity(this);
        findViewById(ViewIdConstants.button_fab_viewfinder_vr).setOnClickListener(v -> showSimulateViewFinder());
    }

    /** Shows the simulate view finder over the map, aimed as the plan's camera, for its place at the calendar's time. */
    private void showSimulateViewFinder() {
        closeFabMenus();
        if (!isMapShown) switchToMapMode();
        isSimulationMode = true;
        isLiveCamera = false;
        isMagneticEnabled = false;
        isMapShown = false;
        isNonMapMode = true;
        if (modeController != null) modeController.refresh();
        simulateViewFinder().setVisibility(android.view.View.VISIBLE);
        refreshViews();
    }

    private void hideSimulateViewFinder() {
        isSimulationMode = false;
        simulateViewFinder().setVisibility(android.view.View.GONE);
    }

    /** The simulate view finder's direction, lens or place changed: its buttons and layers are drawn anew. */
    public void refreshViews() {
        com.dorvodor.photographertools.common.simulate.SimulateViewFinder finder = simulateViewFinder();
        if (finder == null || finder.getVisibility() != android.view.View.VISIBLE) return;
        finder.saveViewState();
        finder.refreshButtons();
        for (int i = 0; i < finder.getLayerCount(); i++) {
            android.view.View layer = finder.getLayerAt(i);
            if (layer instanceof com.dorvodor.photographertools.common.simulate.ViewFinderLayer) refreshLayer(layer.getId());
        }
    }

    /** Draws the simulate view finder's layer with the id anew. */
    public void refreshLayer(int id) {
        android.view.View layer = simulateViewFinder().findViewById(id);
        if (layer instanceof com.dorvodor.photographertools.common.simulate.BackgroundUIView) {
            ((com.dorvodor.photographertools.common.simulate.BackgroundUIView) layer).setDirty(true);
        }
        if (layer != null) layer.invalidate();
    }

    /** Where the simulate view finder's move buttons sit: the whole finder, in its own coordinates. */
    public android.graphics.RectF getViewBounds2() {
        android.view.View finder = simulateViewFinder();
        return new android.graphics.RectF(0, 0, finder.getWidth(), finder.getHeight());
    }

    /** The scene pin lies across the view finder's view (its centre button hides). */
    public static boolean isInVisibleRange() {
        double azimuth = ShootState.INSTANCE.getAngularDistance();
        return azimuth >= 0 && app.camera.PanoramaCalculator.INSTANCE.isAngleInArc(azimuth,
                com.dorvodor.photographertools.common.simulate.ExposureSimulator.INSTANCE.leftEdge(),
                com.dorvodor.photographertools.common.simulate.ExposureSimulator.INSTANCE.rightEdge());
    }

    /** The move buttons: left and right turn the view a degree (ten on a long press); forward and backward move the camera pin 100 m (1 km) along it. */
    public void panLeftBy() {
        turnView(-1);
    }

    public void moveLeft() {
        turnView(-10);
    }

    public void panRightDefault() {
        turnView(1);
    }

    public void panRightBy() {
        turnView(10);
    }

    public void moveForward() {
        moveCamera(100);
    }

    public void moveForward10x() {
        moveCamera(1000);
    }

    public void moveBackward() {
        moveCamera(-100);
    }

    public void moveBackward10x() {
        moveCamera(-1000);
    }

    private double viewHeading() {
        return ShootState.INSTANCE.isPanorama() ? ShootState.INSTANCE.getCenterHeading() : ShootState.INSTANCE.getHeadingAngle();
    }

    private void turnView(double degrees) {
        applyZoom(app.camera.PanoramaCalculator.INSTANCE.normalizeAngle(viewHeading() + degrees));
        refreshViews();
    }

    private void moveCamera(double meters) {
        LatLng2 camera = ShootState.INSTANCE.getTargetCamera();
        if (camera == null) return;
        double bearing = app.camera.PanoramaCalculator.INSTANCE.normalizeAngle(viewHeading() + (meters < 0 ? 180 : 0));
        double[] point = app.camera.GeodesicCalculator.INSTANCE.directDestination(camera, Math.abs(meters), bearing);
        setPlanAndRefresh(LatLng2.Companion.create(point[0], point[1]), true);
        if (modeController != null) modeController.refresh();
        refreshViews();
    }

    /** The info button: the scene picture's direction and angle of view, as its metadata holds them. */
    public void showMetadataDialog() {
        com.solriza.photo.entity.Picture picture = currentPicture;
        String text = picture == null ? getString(R.string.simvf_no_picture) : getString(R.string.simvf_picture_angles,
                picture.getCenterBearing(), picture.getCenterElevation(), picture.getHorizontalAngleOfView());
        new AlertDialog.Builder(this).setTitle(R.string.simvf_picture_info).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The 3D button: the terrain shows in 3D, or flat again. */
    public void checkElevationSetup() {
        isSimulating = !isSimulating;
        refreshViews();
    }

    /** A touch in the view finder: the compass stops (or starts) aiming it; with refresh, its buttons show it. */
    public void updateCompassState(boolean enabled, boolean refresh) {
        setCompassEnabled(enabled);
        if (refresh) refreshViews();
    }

    // ---- The stars and ground layers ----
    /** The view finders' layers draw a frame holding this lock, so the sky they share doesn't change mid-frame. */
    public static final Object drawLock = new Object();

    /** A view finder shows over the map: its sky layers draw. */
    public static boolean isSimulatorVisible() {
        return !isMapShown;
    }

    /** The camera view finder shows the live camera behind its layers. */
    public static boolean isCameraBackground() {
        return isCameraViewFinder && isLiveCamera;
    }

    /** The camera view finder shows the scene picture behind its layers. */
    public static boolean isPhotoBackground() {
        return isCameraViewFinder && isMagneticEnabled;
    }

    /** The simulate view finder shows the terrain behind its layers. */
    public static boolean isTerrainBackground() {
        return isSimulationMode;
    }

    // ---- The ground layer ----
    /** The drawer covers the map and the tools over it (stopViewFinderCameras): the ground layer rests. */
    public static boolean isOverlayHidden() {
        return instance != null && instance.overlayView != null
                && instance.overlayView.getVisibility() == android.view.View.INVISIBLE;
    }

    /** Uploaded markers show as kept on this device (0), as the server holds them (1) or both (2): setting showUploadedMarkers2. */
    public static int getServerMarkerMode() {
        return instance == null ? 0 : Integer.parseInt(instance.preferences.getString("showUploadedMarkers2", "0"));
    }

    /** The server's markers show with the marker subscription (setting showMarkersFromServer). */
    public static boolean isTimeSliderShown() {
        return instance != null && instance.preferences.getBoolean("showMarkersFromServer", true);
    }

    // ---- Markers, tags, plans, import and place search on the main screen ----
    public static MapSettings getSunCalculator() {
        return sunCalculator;
    }

    /**
     * The map's own listeners: a tap on a marker opens it, a tap elsewhere drops the marker picked, a long press
     * adds a marker there, and each camera move shows the user's markers in view.
     */
    private void bindMapListeners() {
        mapView.setListeners(point -> {
            resetSelection();
            return Unit.INSTANCE;
        }, marker -> {
            onMarkerTapped((Marker) marker);
            return Unit.INSTANCE;
        });
        if (mapView instanceof app.minezo.MapOverlay) ((app.minezo.MapOverlay<?, ?>) mapView).setLongClickListener(point -> {
            onMapLongPressed(point);
            return Unit.INSTANCE;
        });
        // the map's centre (ShootState.baseTarget), the tools over the map and the markers of the part on screen follow the map's camera
        mapView.setCameraListener(center -> {
            ShootState.INSTANCE.setBaseTarget((LatLng2) center);
            if (overlayView != null) overlayView.invalidate();
            refreshMarkers();
            return Unit.INSTANCE;
        });
        refreshMarkers();
    }

    /** Puts the user's markers (and the recent plans) of the part of the map on screen on the map. */
    public void refreshMarkers() {
        LatLngBounds2 region = mapView == null ? null : mapView.getVisibleRegion();
        if (region != null) new RefreshMarkersTask().execute(new LatLngBounds2[] {region});
    }

    /** The markers of the view are on the map; the screen has no coach hint waiting to be timed. */
    public void scheduleHintTimer() {
    }

    /**
     * A tap on a marker opens it in the marker editor: one of the user's markers as the store keeps it (the map's
     * copy is marked read-only when placed), any other as the map has it.
     */
    private void onMarkerTapped(Marker marker) {
        if (marker == null) return;
        Marker kept = marker.getId() != 0 ? app.velnotra.data.PlanRepository.INSTANCE.markerBox().get(marker.getId()) : null;
        openMarker(this, kept != null ? kept : marker, false);
    }

    /** A long press adds a marker there: the map centres on the point, where the marker editor puts a new marker. */
    private void onMapLongPressed(LatLng2 point) {
        if (point == null) return;
        mapView.moveCameraTo(point);
        MarkerUtils.INSTANCE.startMarkerEditor(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openIntentData(intent);
    }

    /** A velnotra:// link opens its plan (with its marker on the map); another file opened with the app is imported. */
    void openIntentData(Intent intent) {
        android.net.Uri data = intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) ? null : intent.getData();
        if (data == null) return;
        if ("velnotra".equals(data.getScheme())) {
            com.solriza.photo.entity.Plan plan = new com.solriza.photo.entity.Plan();
            Marker marker = app.locale.PlanUrlParser.parsePlanUrl(data.toString(), plan);
            applyPlan(plan);
            if (marker != null && mapView != null) mapView.addMarker(marker);
            return;
        }
        String name = data.getLastPathSegment();
        try (android.database.Cursor c = getContentResolver().query(data, new String[] {android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (Exception e) {
            // a file: uri has no display name: its path names the file
        }
        try (java.io.InputStream in = getContentResolver().openInputStream(data)) {
            String content = kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(in, "UTF-8"));
            new FileImporter().importFile(this, name, content);
        } catch (Exception e) {
            Toaster.INSTANCE.showError(this, String.valueOf(e.getLocalizedMessage()), 0);
        }
    }

    /** Imports marker files: KML, GPX and CSV files' points and lines, else the app's own marker file (.mrk). */
    public static final class FileImporter {
        /** Imports content by the extension of fileName; true when markers were read from it. */
        public boolean importFile(Activity activity, String fileName, String content) {
            String name = fileName == null ? "" : fileName;
            String lower = name.toLowerCase(java.util.Locale.ROOT);
            java.util.List<Marker> markers = new java.util.ArrayList<>();
            try {
                if (lower.endsWith(".kml")) markers.addAll(app.gps.KmlParser.INSTANCE.parseKml(content));
                else if (lower.endsWith(".gpx")) markers.addAll(app.gps.GpxParser.INSTANCE.parseGpx(content));
                else if (lower.endsWith(".csv")) markers.add(app.gps.CsvParser.INSTANCE.csvToMarkerBasic(name.substring(0, name.length() - 4), content));
                else {
                    instance.openSavedFile(content);
                    return true;
                }
            } catch (Exception e) {
                Toaster.INSTANCE.showError(activity, String.valueOf(e.getLocalizedMessage()), 0);
                return false;
            }
            if (markers.isEmpty()) return false;
            app.velnotra.data.PlanRepository.INSTANCE.saveMarkers(markers);
            if (mapView != null) mapView.moveCameraTo(markers.get(0).getCoordinates());
            instance.refreshMarkers();
            return true;
        }
    }

    /** The toolbar's place search. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == ViewIdConstants.menu_search_location) {
            startActivityForResult(new Intent(this, SearchActivity.class).putExtra("EXTRA_TITLE", getString(StringResourceIds.action_search)), 1006);
            return true;
        } else if (item.getItemId() == ViewIdConstants.menu_search_option) {
            showSearchProviderChooser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The place search service (setting searchProvider3), as the settings list it. */
    private void showSearchProviderChooser() {
        String[] values = getResources().getStringArray(R.array.search_providers_values);
        int checked = java.util.Arrays.asList(values).indexOf(preferences.getString("searchProvider3", "0"));
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.pref_search_provider)
                .setSingleChoiceItems(R.array.search_provider_choices, checked, (dialog, which) -> {
                    preferences.edit().putString("searchProvider3", values[which]).apply();
                    dialog.dismiss();
                })
                .show();
    }
}

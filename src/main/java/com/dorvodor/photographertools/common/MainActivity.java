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
        isSettingsLoaded = getThemeIndex() == 3;
        // The licence check shows the main layout and goes on through restoreState (after the
        // user agreement where it is due); its checks run a second after the start.
        licenseCheckHandler = new LicenseCheckHandler(this, 1, "", false);
        licenseCheckHandler.initialize(savedInstanceState);
        setupScreen();
        isActivityReady = true;
        licenseCheckHandler.startLicenseCheck();
    }

    @Override
    protected void onDestroy() {
        isActivityReady = false;
        licenseCheckHandler.release();
        super.onDestroy();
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
        return !activity.isFinishing();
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
        /** The index of the provider's chosen map type. */
        public int count;
    }

    public static final MapSettings sunCalculator = new MapSettings();
    /** The Google tile host (setting preferredServerLocation2): 1 is the host in China. */
    public static int displayMode;

    /** Reads the map settings that the start needs (after the edition has written its defaults). */
    public void loadPreferences() {
        sunCalculator.mapProvider = preferences.getString("mapProvider3", sunCalculator.mapProvider);
        sunCalculator.googleTiles = preferences.getBoolean("googleTiles", sunCalculator.googleTiles);
        sunCalculator.geovisearthTiles = preferences.getBoolean("geovisearthTiles", sunCalculator.geovisearthTiles);
        displayMode = Integer.parseInt(preferences.getString("preferredServerLocation2", String.valueOf(displayMode)));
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
    public int getColorScheme() {
        return R.string.app_name;
    }

    /** The store the app came from (as UpdateChecker numbers them: 1 Google Play ... 5 China). */
    public int getCurrentIndex() {
        return 1;
    }

    /** The authority of the FileProvider that hands camera pictures over. */
    public String getSelectedLanguage() {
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
        setTitle(getColorScheme());
        overlayView = findViewById(R.id.tools);
    }

    // ---- Ephemeris pages and panels ----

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

    /** The user's markers or plans came from the server: the map drops the markers it placed and shows them anew. */
    public void refreshUserData() {
        mVisibleMarkers.clear();
        recreate();
    }

    /**
     * The elevation source that answers for places outside a regional source's coverage (the IGN
     * service outside France).
     */
    public static app.elevation.ElevationProvider defaultElevationProvider;

    /** The general setting "haptic feedback on long press"; on until the user turns it off. */
    public static boolean isVibrationEnabled() {
        return instance == null || instance.preferences.getBoolean("hapticFeedback", true);
    }
}

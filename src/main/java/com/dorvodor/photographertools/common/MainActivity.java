package com.dorvodor.photographertools.common;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.main);
        setupScreen();
    }

    // ---- Formatting, units, time state ----

    // ---- Sky: sun, moon, stars, eclipses ----
    /** The user's Bing Maps key (settings), for the time zone of a map point; none by default. */
    public static String bingMapsKey;

    // ---- The user's data: plans, markers ----

    // ---- Accounts, purchases, licence ----

    // ---- Map: providers, tiles, location ----

    // ---- Screen: panels, menus, drawer ----
    /** The view above the map that the shooting tools draw on. */
    public OverlayView overlayView;

    /** The main screen's views: the toolbar as the action bar, the overlay above the map. */
    private void setupScreen() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        overlayView = findViewById(R.id.tools);
    }
}

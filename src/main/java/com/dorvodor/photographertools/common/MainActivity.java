package com.dorvodor.photographertools.common;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The main map screen, which the China entry extends. Members come in with the parts that call
 * them, each in the section of its part.
 */
public class MainActivity extends AppCompatActivity {
    /** The running main screen; set in onCreate. */
    public static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    // ---- Formatting, units, time state ----

    // ---- Sky: sun, moon, stars, eclipses ----
    /** The user's Bing Maps key (settings), for the time zone of a map point; none by default. */
    public static String bingMapsKey;

    // ---- The user's data: plans, markers ----

    // ---- Accounts, purchases, licence ----

    // ---- Map: providers, tiles, location ----

    // ---- Screen: panels, menus, drawer ----
}

/*
 * Named int constants, one per settings entry name, running consecutively from
 * network_security_config to shortcuts in declaration order. As compile-time constants they are
 * inlined into the code that reads them, so a changed value reaches that code only after it is
 * recompiled.
 */
package com.dorvodor.photographertools.common;

public abstract class SettingsIds {
    public static final int network_security_config = 2132082690;
    public static final int settings_aircraft = 2132082691;
    public static final int settings_camera = 2132082692;
    public static final int settings_categories = 2132082693;
    public static final int settings_elevation = 2132082694;
    public static final int settings_ephemeris = 2132082695;
    public static final int settings_general = 2132082696;
    public static final int settings_map = 2132082697;
    public static final int settings_services = 2132082698;
    public static final int settings_tools = 2132082699;
    public static final int settings_tools_no_pano = 2132082700;
    public static final int settings_viewfinder = 2132082701;
    public static final int shortcuts = 2132082702;
}

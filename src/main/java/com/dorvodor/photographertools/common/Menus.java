/*
 * Named int constants, reached statically under the class name because the class is abstract and
 * declares no instances. The values run consecutively in declaration order, from calendar up to
 * weather_station_list, each one above the previous.
 */
package com.dorvodor.photographertools.common;

public abstract class Menus {
    /**
     * These are compile-time constants, so code that reads them gets the literal value inlined; a
     * changed value here reaches such code only after it is recompiled.
     */
    public static final int calendar = 2131623936;
    public static final int event_action_mode = 2131623937;
    public static final int events = 2131623938;
    public static final int file_action = 2131623939;
    public static final int file_list = 2131623940;
    public static final int hotspot = 2131623941;
    public static final int landmark_action = 2131623942;
    public static final int marker = 2131623943;
    public static final int marker_action = 2131623944;
    public static final int marker_list = 2131623945;
    public static final int model = 2131623946;
    public static final int offline_file_list = 2131623947;
    public static final int pending_approval_list = 2131623948;
    public static final int plan_action = 2131623949;
    public static final int plan_list = 2131623950;
    public static final int profile = 2131623951;
    public static final int purchase_list = 2131623952;
    public static final int result_list = 2131623953;
    public static final int satellite_list = 2131623954;
    public static final int search = 2131623955;
    public static final int select_marker = 2131623956;
    public static final int server_marker_list = 2131623957;
    public static final int star_list = 2131623958;
    public static final int tag_action = 2131623959;
    public static final int tag_list = 2131623960;
    public static final int tags = 2131623961;
    public static final int task_action = 2131623962;
    public static final int weather_station_list = 2131623963;
}

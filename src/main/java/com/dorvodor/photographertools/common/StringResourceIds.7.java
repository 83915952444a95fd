package com.dorvodor.photographertools.common;

/**
 * Holds int identifiers for Android string resources, one constant per string name. The class is
 * abstract, so it is used only through its static fields and is never instantiated. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index.
 * For example, 2131888751 is 0x7F120A6F: package 0x7F, type 0x12, entry 0x0A6F. Every initialized
 * value below shares the 0x7F12 prefix, so they all belong to the same resource type.
 */
public abstract class StringResourceIds {
    /**
     * Initialized values rise by one per field in alphabetical order of the names. Moving a field
     * keeps its value, but a new or renamed resource gets its ID by this ordering and shifts later
     * entries. Fields without an initializer still take a slot in the sequence: symbol_current
     * through symbol_plus_minus sit between 2131888834 and 2131888841.
     */
    public static final int suggested_shutter_speed_4 = 2131888751;
    public static final int suggested_shutter_speed_8 = 2131888752;
    /**
     * The ev_NN suffix groups the suggestion texts by exposure value. Names with "n" (for example
     * ev_n04) sort after all the positive ones, so the numeric order here does not match EV order.
     */
    public static final int suggested_text_ev_00 = 2131888753;
    public static final int suggested_text_ev_01 = 2131888754;
    /**
     * Variants such as ev_01_6_lunar_eclipse are separate resources from ev_01. Each has its own
     * ID, and picking between them is done by whatever reads these constants, not by this class.
     */
    public static final int suggested_text_ev_01_6_lunar_eclipse = 2131888755;
    public static final int suggested_text_ev_02 = 2131888756;
    public static final int suggested_text_ev_03 = 2131888757;
    public static final int suggested_text_ev_04 = 2131888758;
    public static final int suggested_text_ev_04_lunar_eclipse = 2131888759;
    public static final int suggested_text_ev_04_solar_eclipse = 2131888760;
    public static final int suggested_text_ev_05 = 2131888761;
    public static final int suggested_text_ev_05_6_solar_eclipse = 2131888762;
    public static final int suggested_text_ev_05_solar_eclipse = 2131888763;
    public static final int suggested_text_ev_06 = 2131888764;
    public static final int suggested_text_ev_07 = 2131888765;
    public static final int suggested_text_ev_07_solar_eclipse = 2131888766;
    public static final int suggested_text_ev_08 = 2131888767;
    public static final int suggested_text_ev_08_6_lunar_eclipse = 2131888768;
    public static final int suggested_text_ev_08_6_solar_eclipse = 2131888769;
    public static final int suggested_text_ev_09 = 2131888770;
    public static final int suggested_text_ev_09_6_lunar_eclipse = 2131888771;
    public static final int suggested_text_ev_10 = 2131888772;
    public static final int suggested_text_ev_10_6_lunar_eclipse = 2131888773;
    public static final int suggested_text_ev_10_6_solar_eclipse = 2131888774;
    public static final int suggested_text_ev_11 = 2131888775;
    public static final int suggested_text_ev_11_6_lunar_eclipse = 2131888776;
    public static final int suggested_text_ev_11_6_solar_eclipse = 2131888777;
    public static final int suggested_text_ev_12 = 2131888778;
    public static final int suggested_text_ev_12_6_lunar_eclipse = 2131888779;
    public static final int suggested_text_ev_13 = 2131888780;
    public static final int suggested_text_ev_13_6_lunar_eclipse = 2131888781;
    public static final int suggested_text_ev_13_6_sun = 2131888782;
    public static final int suggested_text_ev_13_solar_eclipse = 2131888783;
    public static final int suggested_text_ev_14 = 2131888784;
    public static final int suggested_text_ev_14_6_solar_eclipse = 2131888785;
    public static final int suggested_text_ev_15 = 2131888786;
    public static final int suggested_text_ev_15_moon = 2131888787;
    public static final int suggested_text_ev_16 = 2131888788;
    public static final int suggested_text_ev_16_6_solar_eclipse = 2131888789;
    public static final int suggested_text_ev_17 = 2131888790;
    public static final int suggested_text_ev_17_6_solar_eclipse = 2131888791;
    public static final int suggested_text_ev_17_6_sun = 2131888792;
    public static final int suggested_text_ev_18 = 2131888793;
    public static final int suggested_text_ev_18_6_solar_eclipse = 2131888794;
    public static final int suggested_text_ev_19 = 2131888795;
    public static final int suggested_text_ev_20 = 2131888796;
    public static final int suggested_text_ev_20_3 = 2131888797;
    public static final int suggested_text_ev_21 = 2131888798;
    public static final int suggested_text_ev_22 = 2131888799;
    public static final int suggested_text_ev_23 = 2131888800;
    public static final int suggested_text_ev_24 = 2131888801;
    public static final int suggested_text_ev_25 = 2131888802;
    public static final int suggested_text_ev_26 = 2131888803;
    public static final int suggested_text_ev_27 = 2131888804;
    public static final int suggested_text_ev_28 = 2131888805;
    public static final int suggested_text_ev_29 = 2131888806;
    public static final int suggested_text_ev_30 = 2131888807;
    /**
     * The negative-EV block starts here, at 2131888808, immediately after ev_30 at 2131888807.
     */
    public static final int suggested_text_ev_n00_4_lunar_eclipse = 2131888808;
    public static final int suggested_text_ev_n01 = 2131888809;
    public static final int suggested_text_ev_n01_4_lunar_eclipse = 2131888810;
    public static final int suggested_text_ev_n02 = 2131888811;
    public static final int suggested_text_ev_n03 = 2131888812;
    public static final int suggested_text_ev_n04 = 2131888813;
    public static final int suggested_text_ev_n04_4_lunar_eclipse = 2131888814;
    public static final int suggested_text_ev_n05 = 2131888815;
    public static final int suggested_text_ev_n06 = 2131888816;
    public static final int suggested_text_ev_n07 = 2131888817;
    public static final int suggested_text_ev_n08 = 2131888818;
    public static final int suggested_text_ev_n09 = 2131888819;
    public static final int suggested_text_ev_n10 = 2131888820;
    public static final int suggested_text_ev_n11 = 2131888821;
    public static final int suggested_text_ev_n12 = 2131888822;
    public static final int suggested_text_ev_n13 = 2131888823;
    public static final int suggested_text_ev_n14 = 2131888824;
    public static final int suggested_text_ev_n15 = 2131888825;
    public static final int suggested_text_ev_n16 = 2131888826;
    public static final int summary_camera = 2131888827;
    public static final int summary_elevation = 2131888828;
    public static final int summary_ephemeris = 2131888829;
    public static final int summary_general = 2131888830;
    public static final int summary_map = 2131888831;
    public static final int summary_services = 2131888832;
    public static final int summary_tools = 2131888833;
    public static final int summary_viewfinder = 2131888834;
    /**
     * A static final field with no initializer is not a compile-time constant, so callers read it
     * at runtime instead of inlining it. The fields with a literal value are compile-time
     * constants and get copied into every class that uses them. After changing such a literal,
     * every dependent class must be recompiled, or it keeps the old number.
     */
    public static final int symbol_current;
    public static final int symbol_elevation;
    public static final int symbol_large_print;
    public static final int symbol_minus;
    public static final int symbol_plus;
    public static final int symbol_plus_minus;
    /**
     * These three values are consecutive, 2131888841 to 2131888843. The six symbol_* fields above
     * account for 2131888835 to 2131888840.
     */
    public static final int tencent_map_approval_code = 2131888841;
    public static final int tencent_map_approval_code_full = 2131888842;
    public static final int tencent_map_license_url = 2131888843;
    /**
     * From here on, most names have no literal value. Their slots can be inferred only from gaps
     * between initialized neighbours. For example, text_add_label is 2131888848, which leaves four
     * slots (2131888844 to 2131888847) for text_30m_srtm through text_above.
     */
    public static final int text_30m_srtm;
    public static final int text_90m_srtm;
    public static final int text__possession;
    public static final int text_above;
    public static final int text_add_label = 2131888848;
    public static final int text_adsb_exchange;
    public static final int text_after_midnight;
    public static final int text_airplane;
    public static final int text_airplane_1000;
    public static final int text_airplane_14000;
    public static final int text_airplane_14000_plus;
    public static final int text_airplane_3000;
    public static final int text_airplane_8000;
    public static final int text_airplane_headon = 2131888857;
    public static final int text_airplane_heavy_2e = 2131888858;
    public static final int text_airplane_heavy_4e;
    public static final int text_airplane_helicopter;
    public static final int text_airplane_hi_perf;
    public static final int text_airplane_large;
    public static final int text_airplane_lateral = 2131888863;
    public static final int text_airplane_light;
    public static final int text_airplane_small;
    public static final int text_airplane_tailon = 2131888866;
    public static final int text_airplane_transit_alert;
    public static final int text_airplanes_live;
    public static final int text_align_bottom;
    public static final int text_align_bottom_fourth;
    public static final int text_align_bottom_third;
    public static final int text_align_middle;
    public static final int text_align_top;
    public static final int text_alignment;
    public static final int text_alignment_no;
    /**
     * The names ending _no, _single, _plural and _plural_2_3_4 form a set of four distinct
     * resources per noun. The same pattern appears for camera_location and hotspot. Code that
     * selects one by count must handle all four names, because they have separate IDs.
     */
    public static final int text_alignment_plural;
    public static final int text_alignment_plural_2_3_4;
    public static final int text_alignment_single;
    public static final int text_alignment_subject_visibility = 2131888879;
    public static final int text_alipay = 2131888880;
    public static final int text_all;
    public static final int text_all_labels = 2131888882;
    public static final int text_all_markers = 2131888883;
    public static final int text_all_tags = 2131888884;
    public static final int text_all_visible_landmarks;
    public static final int text_amap_location_provider = 2131888886;
    public static final int text_android_location_provider = 2131888887;
    public static final int text_any;
    public static final int text_any_dates;
    public static final int text_aov;
    public static final int text_ap_values;
    public static final int text_aperture_at_focal_length;
    public static final int text_area = 2131888893;
    public static final int text_arrival_time;
    public static final int text_asteroids;
    public static final int text_astro_limit_ends;
    public static final int text_astro_limit_starts;
    public static final int text_astronomical;
    public static final int text_astronomical_evening;
    public static final int text_astronomical_morning;
    public static final int text_astronomical_twilight = 2131888901;
    public static final int text_at_tide_height = 2131888902;
    public static final int text_aurora_active = 2131888903;
    public static final int text_aurora_extreme_storm;
    public static final int text_aurora_layer;
    public static final int text_aurora_minor_storm;
    public static final int text_aurora_moderate_storm;
    public static final int text_aurora_quiet;
    public static final int text_aurora_severe_storm;
    public static final int text_aurora_strong_storm;
    public static final int text_aurora_unsettled = 2131888911;
    public static final int text_auto;
    public static final int text_auto_backup_ios = 2131888913;
    public static final int text_auto_location_provider = 2131888914;
    public static final int text_auto_suffix;
    public static final int text_away;
    public static final int text_azimuth_error_range;
    public static final int text_backup;
    public static final int text_baidu_location_provider = 2131888919;
    public static final int text_bd = 2131888920;
    public static final int text_bd_hint = 2131888921;
    public static final int text_before_midnight;
    public static final int text_block_moon_cloud_distance;
    public static final int text_block_mwc_cloud_distance;
    public static final int text_block_sun_cloud_distance;
    public static final int text_blue_hour;
    public static final int text_blue_hour_ends;
    public static final int text_blue_hour_evening;
    public static final int text_blue_hour_morning;
    public static final int text_blue_hour_starts;
    public static final int text_blurry;
    public static final int text_bortle_description;
    public static final int text_both_tides;
    public static final int text_both_transit;
    public static final int text_brackets = 2131888935;
    public static final int text_bulb;
    public static final int text_cached = 2131888937;
    public static final int text_calendar_aurora;
    public static final int text_calendar_milky_way;
    public static final int text_calendar_monthly;
    public static final int text_calendar_moon_phase;
    public static final int text_calendar_moonless_night;
    public static final int text_camera;
    /**
     * The double-underscore suffixes (__accusative, __genitive, __possession) are separate
     * resources from the plain text_camera. Only text_camera__possession carries a literal value
     * here: 2131888946.
     */
    public static final int text_camera__accusative;
    public static final int text_camera__genitive;
    public static final int text_camera__possession = 2131888946;
    public static final int text_camera_location_no;
    public static final int text_camera_location_plural;
    public static final int text_camera_location_plural_2_3_4;
    public static final int text_camera_location_single;
    public static final int text_camera_locations = 2131888951;
    public static final int text_card_selected;
    public static final int text_cards_selected;
    public static final int text_category_explorer = 2131888954;
    public static final int text_category_geophysical = 2131888955;
    public static final int text_category_night = 2131888956;
    public static final int text_category_satellite = 2131888957;
    public static final int text_category_special = 2131888958;
    public static final int text_category_sun_moon = 2131888959;
    public static final int text_center_altitude;
    public static final int text_center_azimuth;
    public static final int text_choose_airplane_kml;
    public static final int text_choose_picture_from_gallery = 2131888963;
    public static final int text_choose_rocket_csv;
    public static final int text_civil;
    public static final int text_civil_evening;
    public static final int text_civil_morning;
    public static final int text_civil_twilight = 2131888968;
    public static final int text_clear_pictures = 2131888969;
    public static final int text_climb;
    public static final int text_cloud_height;
    public static final int text_clouds_high;
    public static final int text_clouds_low;
    public static final int text_clouds_medium;
    public static final int text_clouds_no;
    public static final int text_color = 2131888976;
    public static final int text_comets;
    public static final int text_constellations;
    public static final int text_contour = 2131888979;
    public static final int text_coordinates = 2131888980;
    public static final int text_create_label = 2131888981;
    public static final int text_crescent_moonrise;
    public static final int text_crescent_moonset;
    public static final int text_current = 2131888984;
    public static final int text_current_location;
    public static final int text_custom_bodies = 2131888986;
    public static final int text_dark_night;
    public static final int text_dark_sky_layer;
    public static final int text_data_not_available = 2131888989;
    public static final int text_data_sync = 2131888990;
    /**
     * The date format names come in dmy, mdy and ymd groups with different separators. Each is its
     * own resource ID, and they are consecutive from 2131888991 to 2131888998.
     */
    public static final int text_date_format_dmy_dash = 2131888991;
    public static final int text_date_format_dmy_dot = 2131888992;
    public static final int text_date_format_dmy_mmm = 2131888993;
    public static final int text_date_format_dmy_slash = 2131888994;
    public static final int text_date_format_mdy_mmm = 2131888995;
    public static final int text_date_format_mdy_slash = 2131888996;
    public static final int text_date_format_ymd_dash = 2131888997;
    public static final int text_date_format_ymd_slash = 2131888998;
    public static final int text_day = 2131888999;
    public static final int text_day_bartels;
    public static final int text_days;
    public static final int text_daytime;
    public static final int text_december_solstice;
    public static final int text_deleted_local;
    public static final int text_deleted_server;
    public static final int text_departure_time;
    public static final int text_descend;
    public static final int text_diagonal_aov;
    public static final int text_direction_all = 2131889009;
    public static final int text_direction_east = 2131889010;
    public static final int text_direction_north = 2131889011;
    public static final int text_direction_south = 2131889012;
    public static final int text_direction_west = 2131889013;
    /**
     * The distance names mix single bounds (text_distance_5) and ranges (text_distance_5_10), and
     * they sort as strings, not numbers. As a result, text_distance_10_20 (2131889017) comes
     * before text_distance_1_2 (2131889018), and both come after text_distance_100.
     */
    public static final int text_distance_1 = 2131889014;
    public static final int text_distance_10;
    public static final int text_distance_100;
    public static final int text_distance_10_20 = 2131889017;
    public static final int text_distance_1_2 = 2131889018;
    public static final int text_distance_1_center;
    public static final int text_distance_1_landmark;
    public static final int text_distance_200;
    public static final int text_distance_20_50 = 2131889022;
    public static final int text_distance_25;
    public static final int text_distance_2_5 = 2131889024;
    public static final int text_distance_400;
    public static final int text_distance_5;
    public static final int text_distance_50;
    public static final int text_distance_50_more = 2131889028;
    public static final int text_distance_5_10 = 2131889029;
    public static final int text_distance_75;
    public static final int text_distance_all;
    public static final int text_distance_visible;
    public static final int text_donki;
    public static final int text_dont_show_next_time = 2131889034;
    public static final int text_downloaded;
    public static final int text_downloading;
    public static final int text_eclipse_all;
    public static final int text_eclipse_annular;
    public static final int text_eclipse_annular_solar;
    public static final int text_eclipse_full_begin_long;
    public static final int text_eclipse_full_end_long;
    public static final int text_eclipse_hybrid;
    public static final int text_eclipse_hybrid_solar;
    public static final int text_eclipse_invisible;
    public static final int text_eclipse_lunar;
    public static final int text_eclipse_max_long;
    public static final int text_eclipse_not_visible;
    public static final int text_eclipse_overlay;
    public static final int text_eclipse_partial;
    public static final int text_eclipse_partial_begin_long;
    public static final int text_eclipse_partial_end_long;
    public static final int text_eclipse_partial_lunar;
    public static final int text_eclipse_partial_solar;
    public static final int text_eclipse_penumbral;
    public static final int text_eclipse_penumbral_begin_long;
    public static final int text_eclipse_penumbral_end_long;
    public static final int text_eclipse_penumbral_lunar;
    public static final int text_eclipse_solar;
    public static final int text_eclipse_total;
    public static final int text_eclipse_total_lunar;
    public static final int text_eclipse_total_solar;
    public static final int text_eclipse_visible;
    public static final int text_edit_model;
    public static final int text_elevation_cache;
    public static final int text_elevation_only = 2131889065;
    public static final int text_elevation_service;
    public static final int text_ellipsoidal_height;
    public static final int text_email = 2131889068;
    public static final int text_ending = 2131889069;
    public static final int text_enter_coord = 2131889070;
    /**
     * text_error is 2131889072, but text_enter_coord just above is 2131889070. Entry 2131889071 is
     * not assigned to any field in this class, so the IDs are not strictly contiguous here.
     */
    public static final int text_error = 2131889072;
    public static final int text_eula = 2131889073;
    public static final int text_ev_category_lunar_eclipse = 2131889074;
    public static final int text_ev_category_solar_eclipse = 2131889075;
    public static final int text_ev_clouds_clear = 2131889076;
    public static final int text_ev_clouds_cloudy = 2131889077;
    public static final int text_ev_clouds_overcast = 2131889078;
    public static final int text_ev_clouds_partly_cloudy = 2131889079;
    public static final int text_ev_clouds_subjects_landscape_clear = 2131889080;
    public static final int text_ev_clouds_subjects_landscape_cloudy = 2131889081;
    public static final int text_ev_clouds_subjects_landscape_overcast = 2131889082;
    public static final int text_ev_clouds_subjects_landscape_partly_cloudy = 2131889083;
    public static final int text_ev_clouds_subjects_moon = 2131889084;
    public static final int text_ev_clouds_subjects_skylines = 2131889085;
    public static final int text_ev_clouds_subjects_stars = 2131889086;
    public static final int text_ev_sections_cloud_condition = 2131889087;
    public static final int text_ev_sections_special_subjects = 2131889088;
    public static final int text_ev_subjects_moon = 2131889089;
    public static final int text_ev_subjects_skylines = 2131889090;
    public static final int text_ev_subjects_stars = 2131889091;
    public static final int text_event_right_now;
    public static final int text_existing_plan = 2131889093;
    public static final int text_expiration_never;
    public static final int text_expired;
    public static final int text_explorer_price = 2131889096;
    public static final int text_exposure_mode_incident = 2131889097;
    public static final int text_exposure_mode_manual = 2131889098;
    public static final int text_exposure_mode_nd_calculator = 2131889099;
    public static final int text_exposure_mode_picture = 2131889100;
    public static final int text_exposure_mode_reflected = 2131889101;
    public static final int text_exposure_mode_scene = 2131889102;
    public static final int text_fail_reason_conflict = 2131889103;
    public static final int text_failed = 2131889104;
    public static final int text_favorited;
    public static final int text_feature_3d_model;
    public static final int text_feature_ephemeris;
    public static final int text_feature_explorer;
    public static final int text_file_cache;
    public static final int text_file_corrupted;
    public static final int text_file_name = 2131889111;
    public static final int text_file_size = 2131889112;
    public static final int text_filter_no;
    public static final int text_filter_type;
    public static final int text_five_year;
    public static final int text_flight_planning_adjust = 2131889116;
    public static final int text_flightaware;
    public static final int text_flightradar24;
    public static final int text_focal_length;
    public static final int text_focus_distance_fixed = 2131889120;
    public static final int text_focus_distance_hyper = 2131889121;
    public static final int text_focus_distance_infinity = 2131889122;
    public static final int text_focus_distance_scene = 2131889123;
    public static final int text_folder_location = 2131889124;
    public static final int text_followers = 2131889125;
    public static final int text_following = 2131889126;
    public static final int text_force_overwrite = 2131889127;
    public static final int text_forecast_discussion;
    public static final int text_free;
    public static final int text_free_course = 2131889130;
    public static final int text_free_service;
    public static final int text_from_camera = 2131889132;
    public static final int text_from_clipboard;
    public static final int text_from_gallery = 2131889134;
    public static final int text_gcj;
    public static final int text_gcj_hint;
    public static final int text_geocoding_service = 2131889137;
    public static final int text_golden_hour;
    public static final int text_golden_hour_ends = 2131889139;
    public static final int text_golden_hour_evening;
    public static final int text_golden_hour_morning;
    public static final int text_golden_hour_starts = 2131889142;
    public static final int text_google_play_location_provider = 2131889143;
    public static final int text_google_wallet = 2131889144;
    public static final int text_gps_altitude;
    public static final int text_graduated;
    public static final int text_graduated_no;
    /**
     * text_grid_lines_0 through text_grid_lines_5 are consecutive, 2131889148 to 2131889153. An
     * index 0..5 therefore maps to text_grid_lines_0 + index. That arithmetic holds only while no
     * new resource name sorts between them.
     */
    public static final int text_grid_lines_0 = 2131889148;
    public static final int text_grid_lines_1 = 2131889149;
    public static final int text_grid_lines_2 = 2131889150;
    public static final int text_grid_lines_3 = 2131889151;
    public static final int text_grid_lines_4 = 2131889152;
    public static final int text_grid_lines_5 = 2131889153;
    /**
     * The view_finder grid names sort as strings, so _10, _11 and _12 come right after _1
     * (2131889154 to 2131889157), before _2. There is no _5 entry: _4 is 2131889160 and _6 is
     * 2131889161. Computing an ID as a base plus a number would map the wrong string here.
     */
    public static final int text_grid_lines_view_finder_1 = 2131889154;
    public static final int text_grid_lines_view_finder_10 = 2131889155;
    public static final int text_grid_lines_view_finder_11 = 2131889156;
    public static final int text_grid_lines_view_finder_12 = 2131889157;
    public static final int text_grid_lines_view_finder_2 = 2131889158;
    public static final int text_grid_lines_view_finder_3 = 2131889159;
    public static final int text_grid_lines_view_finder_4 = 2131889160;
    public static final int text_grid_lines_view_finder_6 = 2131889161;
    public static final int text_grid_lines_view_finder_7 = 2131889162;
    public static final int text_grid_lines_view_finder_8 = 2131889163;
    public static final int text_grid_lines_view_finder_9 = 2131889164;
    public static final int text_has_dimension;
    public static final int text_has_model;
    public static final int text_has_no_model;
    public static final int text_has_no_notes;
    public static final int text_has_no_pictures;
    public static final int text_has_notes;
    public static final int text_has_pictures;
    public static final int text_height_above_sea_level;
    public static final int text_hgt_download_camera;
    public static final int text_hgt_download_map;
    public static final int text_hgt_download_scene;
    public static final int text_hide_server_marker = 2131889176;
    public static final int text_history_data;
    public static final int text_horizon_cloud_distance = 2131889178;
    public static final int text_horizontal_aov;
    public static final int text_horn_moon;
    public static final int text_hotspot;
    public static final int text_hotspot_camera = 2131889182;
    public static final int text_hotspot_no;
    public static final int text_hotspot_plural;
    public static final int text_hotspot_plural_2_3_4;
    public static final int text_hotspot_scene = 2131889186;
    public static final int text_hotspot_single;
    public static final int text_hotspot_subject;
    public static final int text_hotspot_type;
    public static final int text_hour = 2131889190;
    public static final int text_hours;
    public static final int text_huxt_forecast;
    public static final int text_icloud_folder_ios = 2131889193;
    public static final int text_import_marker;
    public static final int text_import_model = 2131889195;
    public static final int text_import_to_page;
    public static final int text_in_future;
    public static final int text_in_golden_sunlight;
    public static final int text_in_moonlight;
    public static final int text_in_past;
    public static final int text_in_shadow;
    public static final int text_in_sunlight;
    public static final int text_in_twilight;
    public static final int text_include_markers = 2131889204;
    public static final int text_include_models = 2131889205;
    public static final int text_include_personals = 2131889206;
    public static final int text_include_pictures = 2131889207;
    public static final int text_input_cloud_height;
    public static final int text_internal_storage = 2131889209;
    /**
     * This is the last field. The highest literal value in the class is text_internal_storage at
     * 2131889209 (0x7F120C39, entry 0x0C39). That makes the literal values span 459 entries of the
     * same resource type, starting at entry 0x0A6F.
     */
    public static final int text_invalid_data;
}

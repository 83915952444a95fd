package app.resources3;

// Resource IDs of the app's string entries.
public abstract class StringResources {

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f is the app's own
     * package, type 0x12 holds the string entries, and the low 16 bits are the entry index. For
     * example, 0x7f120762 is entry 0x0762, which is 1890. These values have to match the compiled
     * resource table exactly, because a mismatched value resolves to another string or fails the
     * lookup.
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120762;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120763;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120764;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120765;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120766;
    public static final int mtrl_picker_today_description = 0x7f120767;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120768;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120769;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12076a;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12076b;
    public static final int mtrl_switch_thumb_group_name = 0x7f12076c;
    public static final int mtrl_switch_thumb_path_checked = 0x7f12076d;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f12076e;
    public static final int mtrl_switch_thumb_path_name = 0x7f12076f;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f120770;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f120771;
    public static final int mtrl_switch_track_decoration_path = 0x7f120772;
    public static final int mtrl_switch_track_path = 0x7f120773;
    public static final int mtrl_timepicker_cancel = 0x7f120774;
    public static final int mtrl_timepicker_confirm = 0x7f120775;
    /**
     * Entries run in name order, not numeric order, which is why multiple_rows_16_9 sits between
     * 16 and 17. Because of this ordering, a name's numeric suffix says nothing about its ID or
     * its place in a list.
     */
    public static final int multiple_rows_10 = 0x7f120776;
    public static final int multiple_rows_11 = 0x7f120777;
    public static final int multiple_rows_12 = 0x7f120778;
    public static final int multiple_rows_13 = 0x7f120779;
    public static final int multiple_rows_14 = 0x7f12077a;
    public static final int multiple_rows_15 = 0x7f12077b;
    public static final int multiple_rows_16 = 0x7f12077c;
    public static final int multiple_rows_16_9 = 0x7f12077d;
    public static final int multiple_rows_17 = 0x7f12077e;
    /**
     * The underscore sorts after the digits, so multiple_rows_185_1 comes before
     * multiple_rows_1_1. Code that fills a picker from these IDs in declaration order would show
     * the choices in this order, not by ratio size.
     */
    public static final int multiple_rows_185_1 = 0x7f12077f;
    public static final int multiple_rows_1_1 = 0x7f120780;
    public static final int multiple_rows_239_1 = 0x7f120781;
    public static final int multiple_rows_276_1 = 0x7f120782;
    public static final int multiple_rows_2_1 = 0x7f120783;
    public static final int multiple_rows_3_1 = 0x7f120784;
    public static final int multiple_rows_3_2 = 0x7f120785;
    public static final int multiple_rows_4_1 = 0x7f120786;
    public static final int multiple_rows_4_3 = 0x7f120787;
    public static final int multiple_rows_5_4 = 0x7f120788;
    public static final int multiple_rows_8 = 0x7f120789;
    public static final int multiple_rows_9 = 0x7f12078a;
    /**
     * This is the label entry for the multiple_rows choices above it. It ends that run at
     * 0x7f12078b.
     */
    public static final int multiple_rows_ratio = 0x7f12078b;
    public static final int name_wenjie_qiao = 0x7f12078c;
    /**
     * IDs are not contiguous: 0x7f12078c jumps to 0x7f12080f, a gap of 0x83 (131) entries. Code
     * must not walk IDs by adding 1 to step from one named string to the next.
     */
    public static final int no_images = 0x7f12080f;
    public static final int notification_airplane_alert = 0x7f120810;
    public static final int notification_airplane_polling = 0x7f120811;
    public static final int notification_airplane_transit = 0x7f120812;
    public static final int notification_airplane_transit_confirm = 0x7f120813;
    public static final int notification_airplane_transit_success = 0x7f120814;
    public static final int notification_timer_finished = 0x7f120815;
    public static final int notification_timer_start = 0x7f120816;
    public static final int os_android = 0x7f120817;
    public static final int os_harmony = 0x7f120818;
    public static final int os_ios = 0x7f120819;
    public static final int panoramio_picture_search_request = 0x7f12081a;
    public static final int password_toggle_content_description = 0x7f12081b;
    public static final int path_password_eye = 0x7f12081c;
    public static final int path_password_eye_mask_strike_through = 0x7f12081d;
    public static final int path_password_eye_mask_visible = 0x7f12081e;
    public static final int path_password_strike_through = 0x7f12081f;
    /**
     * The percent entries are sorted as text, so percent_100 sits between percent_10 and
     * percent_15. Some steps such as 70, 75 and 85 have no entry at all, so callers must map only
     * the values that exist here.
     */
    public static final int percent_0 = 0x7f120820;
    public static final int percent_10 = 0x7f120821;
    public static final int percent_100 = 0x7f120822;
    public static final int percent_15 = 0x7f120823;
    public static final int percent_20 = 0x7f120824;
    public static final int percent_25 = 0x7f120825;
    public static final int percent_30 = 0x7f120826;
    public static final int percent_33 = 0x7f120827;
    public static final int percent_35 = 0x7f120828;
    public static final int percent_40 = 0x7f120829;
    public static final int percent_45 = 0x7f12082a;
    public static final int percent_50 = 0x7f12082b;
    public static final int percent_55 = 0x7f12082c;
    public static final int percent_60 = 0x7f12082d;
    public static final int percent_65 = 0x7f12082e;
    public static final int percent_80 = 0x7f12082f;
    public static final int percent_90 = 0x7f120830;
    /**
     * Another gap comes before this entry: 0x7f120830 jumps to 0x7f120839, skipping 8 entry slots.
     */
    public static final int velnotra_copyright = 0x7f120839;
    public static final int velnotra_full_name = 0x7f12083a;
    public static final int velnotra_full_name_pro = 0x7f12083b;
    public static final int velnotra_name = 0x7f12083c;
    public static final int velnotra_name_2 = 0x7f12083d;
    public static final int velnotra_name_pro = 0x7f12083e;
    public static final int velnotra_name_pro_2 = 0x7f12083f;
    public static final int velnotra_name_subtitle = 0x7f120840;
    public static final int velnotra_slogon = 0x7f120841;
    public static final int velnotra_slogon_short = 0x7f120842;
    public static final int velnotra_store_description_0_support = 0x7f120843;
    public static final int velnotra_store_description_1_introduction = 0x7f120844;
    public static final int velnotra_store_description_2_previsualization = 0x7f120845;
    public static final int velnotra_store_description_3_solution = 0x7f120846;
    public static final int velnotra_store_description_4_features = 0x7f120847;
    public static final int velnotra_store_description_5_offline = 0x7f120848;
    public static final int velnotra_store_description_6_price = 0x7f120849;
    public static final int velnotra_store_description_free = 0x7f12084a;
    public static final int velnotra_store_keywords = 0x7f12084b;
    public static final int velnotra_store_screenshot_01 = 0x7f12084c;
    public static final int velnotra_store_screenshot_02 = 0x7f12084d;
    public static final int velnotra_store_screenshot_03 = 0x7f12084e;
    public static final int velnotra_store_screenshot_04 = 0x7f12084f;
    public static final int velnotra_store_screenshot_05 = 0x7f120850;
    public static final int velnotra_store_screenshot_06 = 0x7f120851;
    public static final int velnotra_store_screenshot_07 = 0x7f120852;
    public static final int velnotra_store_short_description = 0x7f120853;
    /**
     * These IDs point at string resources that hold request templates. The ID only selects which
     * string to load, and any formatting happens wherever the string is used.
     */
    public static final int velnotra_url_elevation_api_request = 0x7f120854;
    public static final int velnotra_url_hgt_file_download_api_request = 0x7f120855;
    public static final int velnotra_url_hgt_file_name_api_request = 0x7f120856;
    public static final int velnotra_url_lpa_file_download_api_request = 0x7f120857;
    public static final int velnotra_url_path_api_request = 0x7f120858;
    public static final int velnotra_user_agent = 0x7f120859;
    public static final int pref_24_hour_format = 0x7f12085a;
    public static final int pref_adjust_focal_length = 0x7f12085b;
    public static final int pref_adjusted_circle_of_confusion = 0x7f12085c;
    public static final int pref_advanced = 0x7f12085d;
    public static final int pref_air_pressure = 0x7f12085e;
    public static final int pref_aircraft_provider = 0x7f12085f;
    public static final int pref_aircraft_update_rate_high = 0x7f120860;
    public static final int pref_aircraft_update_rate_low = 0x7f120861;
    public static final int pref_aircraft_usage = 0x7f120862;
    public static final int pref_airplane = 0x7f120863;
    public static final int pref_airport_filter = 0x7f120864;
    public static final int pref_airport_filters = 0x7f120865;
    public static final int pref_airport_filters_hint = 0x7f120866;
    public static final int pref_alternative_network = 0x7f120867;
    public static final int pref_aperture = 0x7f120868;
    public static final int pref_asteroid_names = 0x7f120869;
    public static final int pref_astronomical_limit = 0x7f12086a;
    /**
     * The suffixes 1, 3 and 7 are part of the names and sort as text. The none and ios variants
     * follow them alphabetically, so the list position of an entry does not give its interval.
     */
    public static final int pref_auto_backup_1 = 0x7f12086b;
    public static final int pref_auto_backup_3 = 0x7f12086c;
    public static final int pref_auto_backup_7 = 0x7f12086d;
    public static final int pref_auto_backup_ios = 0x7f12086e;
    public static final int pref_auto_backup_none = 0x7f12086f;
    /**
     * This constant is only the ID of a string resource. Whatever value the key setting holds
     * comes from the resource or preference that this ID names, not from this number.
     */
    public static final int pref_bing_maps_key = 0x7f120870;
    public static final int pref_bing_services = 0x7f120871;
    public static final int pref_cache = 0x7f120872;
    public static final int pref_camera_height_adjustment = 0x7f120873;
    public static final int pref_camera_settings = 0x7f120874;
    public static final int pref_camera_type = 0x7f120875;
    public static final int pref_circle_of_confusion = 0x7f120876;
    public static final int pref_circular_rainbow = 0x7f120877;
    public static final int pref_coach_reset = 0x7f120878;
    public static final int pref_coach_reset_summary = 0x7f120879;
    public static final int pref_coach_reset_summary_done = 0x7f12087a;
    public static final int pref_comet_names = 0x7f12087b;
    public static final int pref_constellation_lines = 0x7f12087c;
    public static final int pref_constellation_names = 0x7f12087d;
    public static final int pref_coordinate_format = 0x7f12087e;
    public static final int pref_count_down = 0x7f12087f;
    public static final int pref_custom_tile_server = 0x7f120880;
    public static final int pref_dark_sky_layer_show = 0x7f120881;
    public static final int pref_dark_sky_layer_transparency = 0x7f120882;
    public static final int pref_date_format = 0x7f120883;
    public static final int pref_delta_t1 = 0x7f120884;
    public static final int pref_delta_ut1 = 0x7f120885;
    public static final int pref_earth_radius = 0x7f120886;
    public static final int pref_eclipse_cache = 0x7f120887;
    public static final int pref_elevation_cache = 0x7f120888;
    public static final int pref_elevation_details = 0x7f120889;
    public static final int pref_elevation_samples = 0x7f12088a;
    public static final int pref_elevation_service = 0x7f12088b;
    public static final int pref_elevation_service_provider = 0x7f12088c;
    public static final int pref_ephemeris = 0x7f12088d;
    public static final int pref_ephemeris_distance_warning = 0x7f12088e;
    public static final int pref_ephemeris_overlay = 0x7f12088f;
    public static final int pref_ephemeris_service = 0x7f120890;
    public static final int pref_extended_celestial_lines = 0x7f120891;
    /**
     * This constant and pref_flightradar24_token at 0x7f120893 are separate entries. Each one must
     * be looked up by its own ID.
     */
    public static final int pref_flightradar24_service = 0x7f120892;
    public static final int pref_flightradar24_token = 0x7f120893;
    public static final int pref_focal_length = 0x7f120894;
    public static final int pref_focal_length_guides = 0x7f120895;
    public static final int pref_furthest_distance = 0x7f120896;
    public static final int pref_furthest_distance_markers = 0x7f120897;
    public static final int pref_general = 0x7f120898;
    public static final int pref_geovisearth_maps_key = 0x7f120899;
    public static final int pref_geovisearth_services = 0x7f12089a;
    public static final int pref_geovisearth_tile = 0x7f12089b;
    public static final int pref_google = 0x7f12089c;
    public static final int pref_google_maps_key = 0x7f12089d;
    public static final int pref_google_services = 0x7f12089e;
    public static final int pref_google_tile = 0x7f12089f;
    public static final int pref_gpxz_maps_key = 0x7f1208a0;
    public static final int pref_gpxz_services = 0x7f1208a1;
    public static final int pref_grid_lines = 0x7f1208a2;
    public static final int pref_grid_lines_viewfinder = 0x7f1208a3;
    public static final int pref_ground = 0x7f1208a4;
    public static final int pref_ground_aircraft = 0x7f1208a5;
    public static final int pref_haptic_feedback_long_press = 0x7f1208a6;
    public static final int pref_hgt30_folder = 0x7f1208a7;
    public static final int pref_hgt_folder = 0x7f1208a8;
    public static final int pref_hint_none = 0x7f1208a9;
    public static final int pref_icloud_migration = 0x7f1208aa;
    public static final int pref_ign_elevation = 0x7f1208ab;
    public static final int pref_ign_services = 0x7f1208ac;
    public static final int pref_ign_tile = 0x7f1208ad;
    public static final int pref_in_unit = 0x7f1208ae;
    public static final int pref_incident_light_meter_calibration = 0x7f1208af;
    public static final int pref_language = 0x7f1208b0;
    public static final int pref_large_print = 0x7f1208b1;
    public static final int pref_large_print_off = 0x7f1208b2;
    public static final int pref_large_print_on = 0x7f1208b3;
    public static final int pref_light_meter = 0x7f1208b4;
    public static final int pref_location = 0x7f1208b5;
    public static final int pref_location_provider = 0x7f1208b6;
    public static final int pref_long_press_drag_marker = 0x7f1208b7;
    public static final int pref_map = 0x7f1208b8;
    public static final int pref_map_buildings = 0x7f1208b9;
    public static final int pref_map_indoor = 0x7f1208ba;
    public static final int pref_map_layer = 0x7f1208bb;
    public static final int pref_map_my_location = 0x7f1208bc;
    public static final int pref_map_provider = 0x7f1208bd;
    public static final int pref_map_road = 0x7f1208be;
    public static final int pref_map_rotate = 0x7f1208bf;
    public static final int pref_map_scale_controls = 0x7f1208c0;
    public static final int pref_map_tilt = 0x7f1208c1;
    public static final int pref_map_zoom_controls = 0x7f1208c2;
    /**
     * The base name and its _off and _on variants hold three consecutive IDs, 0x7f1208c3 through
     * 0x7f1208c5. That holds only because the names sort together, and it should not be relied on
     * as a rule.
     */
    public static final int pref_map_zoom_controls_direction = 0x7f1208c3;
    public static final int pref_map_zoom_controls_direction_off = 0x7f1208c4;
    public static final int pref_map_zoom_controls_direction_on = 0x7f1208c5;
    public static final int pref_mapbox_maps_key = 0x7f1208c6;
    public static final int pref_mapbox_services = 0x7f1208c7;
    public static final int pref_mapbox_tile = 0x7f1208c8;
    public static final int pref_marker_names = 0x7f1208c9;
    public static final int pref_markers_from_server = 0x7f1208ca;
    public static final int pref_markers_from_you = 0x7f1208cb;
    public static final int pref_max_iso = 0x7f1208cc;
    public static final int pref_milky_way = 0x7f1208cd;
    public static final int pref_min_aperture = 0x7f1208ce;
    public static final int pref_min_iso = 0x7f1208cf;
    public static final int pref_model_cache = 0x7f1208d0;
    public static final int pref_moon_name = 0x7f1208d1;
    public static final int pref_multiple_rows = 0x7f1208d2;
    public static final int pref_nebula_names = 0x7f1208d3;
    public static final int pref_notification = 0x7f1208d4;
    public static final int pref_number_of_fraction_digits = 0x7f1208d5;
    public static final int pref_offline_grids = 0x7f1208d6;
    public static final int pref_offline_grids_ios = 0x7f1208d7;
    public static final int pref_orientation_sensor = 0x7f1208d8;
    public static final int pref_overlap = 0x7f1208d9;
    public static final int pref_overlap_maximum = 0x7f1208da;
    public static final int pref_overlap_minimum = 0x7f1208db;
    public static final int pref_panorama = 0x7f1208dc;
    public static final int pref_pass_alert = 0x7f1208dd;
    public static final int pref_pin_position = 0x7f1208de;
    public static final int pref_pin_position_off = 0x7f1208df;
    public static final int pref_pin_position_on = 0x7f1208e0;
    public static final int pref_planet_names = 0x7f1208e1;
    public static final int pref_velnotra_services = 0x7f1208e2;
    public static final int pref_preferred_data_server_location = 0x7f1208e3;
    public static final int pref_preferred_server_location = 0x7f1208e4;
    public static final int pref_rapid_api_token = 0x7f1208e5;
    public static final int pref_refraction = 0x7f1208e6;
    public static final int pref_reset = 0x7f1208e7;
    public static final int pref_reset_default = 0x7f1208e8;
    public static final int pref_reset_summary = 0x7f1208e9;
    public static final int pref_rise_set_directions = 0x7f1208ea;
    public static final int pref_rotation_increment = 0x7f1208eb;
    public static final int pref_rotation_priority = 0x7f1208ec;
    public static final int pref_satellite_names = 0x7f1208ed;
    public static final int pref_scene_height_adjustment = 0x7f1208ee;
    public static final int pref_search_provider = 0x7f1208ef;
    public static final int pref_second_rainbow = 0x7f1208f0;
    public static final int pref_sensor_diffraction = 0x7f1208f1;
    public static final int pref_sensor_height = 0x7f1208f2;
    public static final int pref_sensor_pixel_pitch = 0x7f1208f3;
    public static final int pref_sensor_ratio = 0x7f1208f4;
    public static final int pref_sensor_size_mb = 0x7f1208f5;
    public static final int pref_sensor_width = 0x7f1208f6;
    public static final int pref_service_providers = 0x7f1208f7;
    public static final int pref_shadow_buildings = 0x7f1208f8;
    public static final int pref_show_celestial = 0x7f1208f9;
    public static final int pref_show_color_change_map_overlay = 0x7f1208fa;
    public static final int pref_show_color_change_viewfinder = 0x7f1208fb;
    public static final int pref_show_next_previous_buttons = 0x7f1208fc;
    public static final int pref_show_next_previous_buttons_disabled = 0x7f1208fd;
    public static final int pref_show_next_previous_buttons_enabled = 0x7f1208fe;
    public static final int pref_show_rainbow = 0x7f1208ff;
    public static final int pref_show_slider_mode_buttons = 0x7f120900;
    public static final int pref_show_slider_mode_buttons_disabled = 0x7f120901;
    public static final int pref_show_slider_mode_buttons_enabled = 0x7f120902;
    public static final int pref_show_timezone = 0x7f120903;
    public static final int pref_show_touches = 0x7f120904;
    public static final int pref_show_uploaded_both = 0x7f120905;
    public static final int pref_show_uploaded_local = 0x7f120906;
    public static final int pref_show_uploaded_server = 0x7f120907;
    public static final int pref_star_magnitude = 0x7f120908;
    public static final int pref_star_names = 0x7f120909;
    public static final int pref_star_trail_magnitude = 0x7f12090a;
    public static final int pref_sun_name = 0x7f12090b;
    public static final int pref_surface_rotation = 0x7f12090c;
    public static final int pref_sync_summary_done = 0x7f12090d;
    public static final int pref_tabs = 0x7f12090e;
    public static final int pref_task_markers = 0x7f12090f;
    public static final int pref_temperature = 0x7f120910;
    public static final int pref_tencent_services = 0x7f120911;
    public static final int pref_test_service = 0x7f120912;
    public static final int pref_thunderforest_maps_key = 0x7f120913;
    public static final int pref_thunderforest_services = 0x7f120914;
    public static final int pref_thunderforest_tile = 0x7f120915;
    public static final int pref_tianditu_maps_key = 0x7f120916;
    public static final int pref_tianditu_services = 0x7f120917;
    public static final int pref_tianditu_tile = 0x7f120918;
    public static final int pref_tile_map_cache = 0x7f120919;
    public static final int pref_time_format = 0x7f12091a;
    public static final int pref_timer = 0x7f12091b;
    public static final int pref_timezone_provider = 0x7f12091c;
    public static final int pref_tools = 0x7f12091d;
    public static final int pref_touch_color = 0x7f12091e;
    public static final int pref_transit_targets = 0x7f12091f;
    public static final int pref_unit = 0x7f120920;
    public static final int pref_unit_metric = 0x7f120921;
    public static final int pref_unit_us = 0x7f120922;
    public static final int pref_uploaded_markers = 0x7f120923;
    /**
     * The gcj entries sort as google, google_on, ios_footer, off, on. The off and on states are
     * therefore not next to the base pref_use_gcj_google entry.
     */
    public static final int pref_use_gcj_google = 0x7f120924;
    public static final int pref_use_gcj_google_on = 0x7f120925;
    public static final int pref_use_gcj_ios_footer = 0x7f120926;
    public static final int pref_use_gcj_off = 0x7f120927;
    public static final int pref_use_gcj_on = 0x7f120928;
    public static final int pref_use_offline_elevation = 0x7f120929;
    public static final int pref_viewfinder = 0x7f12092a;
    public static final int pref_week_first_day = 0x7f12092b;
    public static final int preferred_server_location_china = 0x7f12092c;
    public static final int preferred_server_location_us_europe = 0x7f12092d;
    /**
     * Another gap sits before this entry: 0x7f12092d jumps to 0x7f120930, skipping two slots.
     */
    public static final int projects = 0x7f120930;
    public static final int projects_ios = 0x7f120931;
    public static final int quick_tip = 0x7f120932;
    /**
     * Duration suffixes sort as text, so 15 days comes before 30, and 30 before 3 and 7. A
     * selector built in declaration order would show that order unless it reorders the values.
     */
    public static final int range_values_15_days = 0x7f120933;
    public static final int range_values_30_days = 0x7f120934;
    public static final int range_values_3_days = 0x7f120935;
    public static final int range_values_7_days = 0x7f120936;
    public static final int range_values_date_this_month = 0x7f120937;
    public static final int range_values_date_this_week = 0x7f120938;
    public static final int range_values_date_this_year = 0x7f120939;
    public static final int range_values_date_today = 0x7f12093a;
    public static final int range_values_ending_date_10_years_later = 0x7f12093b;
    public static final int range_values_ending_date_1_day_later = 0x7f12093c;
    public static final int range_values_ending_date_1_month_later = 0x7f12093d;
    public static final int range_values_ending_date_1_week_later = 0x7f12093e;
    public static final int range_values_ending_date_1_year_later = 0x7f12093f;
    public static final int range_values_ending_date_2_months_later = 0x7f120940;
    public static final int range_values_ending_date_2_years_later = 0x7f120941;
    public static final int range_values_ending_date_5_years_later = 0x7f120942;
    public static final int range_values_ending_date_6_months_later = 0x7f120943;
    public static final int range_values_starting_date_next_10_years = 0x7f120944;
    public static final int range_values_starting_date_next_15_days = 0x7f120945;
    public static final int range_values_starting_date_next_1_month = 0x7f120946;
    public static final int range_values_starting_date_next_1_week = 0x7f120947;
    public static final int range_values_starting_date_next_1_year = 0x7f120948;
    public static final int range_values_starting_date_next_2_months = 0x7f120949;
    public static final int range_values_starting_date_next_2_years = 0x7f12094a;
    public static final int range_values_starting_date_next_30_days = 0x7f12094b;
    public static final int range_values_starting_date_next_3_days = 0x7f12094c;
    public static final int range_values_starting_date_next_5_years = 0x7f12094d;
    public static final int range_values_starting_date_next_6_months = 0x7f12094e;
    public static final int range_values_starting_date_next_7_days = 0x7f12094f;
    /**
     * Each rating group has six levels, 0 to 5, on consecutive IDs. For example,
     * rating_permit_status_0 is 0x7f120950 and level 5 is 0x7f120955, which is 0x7f120950 + 5.
     * Within one group this arithmetic holds only because the six names sort next to each other
     * with no gap.
     */
    public static final int rating_permit_status_0 = 0x7f120950;
    public static final int rating_permit_status_1 = 0x7f120951;
    public static final int rating_permit_status_2 = 0x7f120952;
    public static final int rating_permit_status_3 = 0x7f120953;
    public static final int rating_permit_status_4 = 0x7f120954;
    public static final int rating_permit_status_5 = 0x7f120955;
    /**
     * The next group begins right after the previous level 5, at 0x7f120956. The six groups fill
     * 0x7f120950 through 0x7f120973, which is 36 entries (6 × 6).
     */
    public static final int rating_photographic_interest_0 = 0x7f120956;
    public static final int rating_photographic_interest_1 = 0x7f120957;
    public static final int rating_photographic_interest_2 = 0x7f120958;
    public static final int rating_photographic_interest_3 = 0x7f120959;
    public static final int rating_photographic_interest_4 = 0x7f12095a;
    public static final int rating_photographic_interest_5 = 0x7f12095b;
    public static final int rating_protection_status_0 = 0x7f12095c;
    public static final int rating_protection_status_1 = 0x7f12095d;
    public static final int rating_protection_status_2 = 0x7f12095e;
    public static final int rating_protection_status_3 = 0x7f12095f;
    public static final int rating_protection_status_4 = 0x7f120960;
    public static final int rating_protection_status_5 = 0x7f120961;
    public static final int rating_road_difficulty_0 = 0x7f120962;
    public static final int rating_road_difficulty_1 = 0x7f120963;
    public static final int rating_road_difficulty_2 = 0x7f120964;
    public static final int rating_road_difficulty_3 = 0x7f120965;
    public static final int rating_road_difficulty_4 = 0x7f120966;
    public static final int rating_road_difficulty_5 = 0x7f120967;
    public static final int rating_scenic_value_0 = 0x7f120968;
    public static final int rating_scenic_value_1 = 0x7f120969;
    public static final int rating_scenic_value_2 = 0x7f12096a;
    public static final int rating_scenic_value_3 = 0x7f12096b;
    public static final int rating_scenic_value_4 = 0x7f12096c;
    public static final int rating_scenic_value_5 = 0x7f12096d;
    public static final int rating_trail_difficulty_0 = 0x7f12096e;
    public static final int rating_trail_difficulty_1 = 0x7f12096f;
    public static final int rating_trail_difficulty_2 = 0x7f120970;
    public static final int rating_trail_difficulty_3 = 0x7f120971;
    public static final int rating_trail_difficulty_4 = 0x7f120972;
    public static final int rating_trail_difficulty_5 = 0x7f120973;
    /**
     * The group titles come after all the level entries because "ratings" sorts after "rating_".
     * Each title is a separate ID from its levels, for example 0x7f120974 for the permit status
     * title.
     */
    public static final int ratings_permit_status = 0x7f120974;
    public static final int ratings_photographic_interest = 0x7f120975;
    public static final int ratings_protection_status = 0x7f120976;
    public static final int ratings_road_difficulty = 0x7f120977;
    public static final int ratings_scenic_value = 0x7f120978;
    public static final int ratings_trail_difficulty = 0x7f120979;
    /**
     * There is a gap of one slot before this entry: 0x7f120979 jumps to 0x7f12097b, so entry
     * 0x097a is not declared here. Only rotation_priority_1 appears, so no other index for this
     * family can be derived from it.
     */
    public static final int rotation_priority_1 = 0x7f12097b;
}

package app.resources2;

/**
 * String resource IDs.
 */
public abstract class StringIds {

    /**
     * Each value is one more than the value on the line before, and names run in alphabetical
     * order. Code that looks up a string passes these numbers, so a new entry cannot be slotted in
     * here without moving every value after it.
     */
    public static final int title_offline_areas = 2131889921;
    public static final int title_overwrite = 2131889922;
    public static final int title_paste_marker = 2131889923;
    public static final int title_payment = 2131889924;
    public static final int title_pending_landmarks = 2131889925;
    public static final int title_pending_locations = 2131889926;
    public static final int title_permission = 2131889927;
    public static final int title_pictures = 2131889928;
    public static final int title_plan_saved = 2131889929;
    public static final int title_play_service = 2131889930;
    public static final int title_process_hotspots = 2131889931;
    public static final int title_process_landmarks = 2131889932;
    public static final int title_process_landmarks_all = 2131889933;
    public static final int title_published_markers = 2131889934;
    public static final int title_refunded_sales = 2131889935;
    public static final int title_register_required = 2131889936;
    public static final int title_reimport_model = 2131889937;
    public static final int title_reminder = 2131889938;
    public static final int title_remove_author = 2131889939;
    public static final int title_remove_invalid_purchase = 2131889940;
    public static final int title_rename_plan = 2131889941;
    public static final int title_rename_tag = 2131889942;
    public static final int title_rename_task = 2131889943;
    public static final int title_reset_camera_location = 2131889944;
    public static final int title_reset_elevations = 2131889945;
    public static final int title_reset_ev_compensation = 2131889946;
    public static final int title_reset_favorite = 2131889947;
    public static final int title_reset_popularity = 2131889948;
    public static final int title_restore;
    public static final int title_rocket_length = 2131889950;
    public static final int title_satellite_pass = 2131889951;
    public static final int title_save = 2131889952;
    public static final int title_save_confirmation = 2131889953;
    public static final int title_save_markers = 2131889954;
    public static final int title_save_plan = 2131889955;
    public static final int title_save_selected_markers = 2131889956;
    public static final int title_scene_picture = 2131889957;
    public static final int title_scene_picture_background = 2131889958;
    public static final int title_scene_selected = 2131889959;
    public static final int title_search_landmark_alignment = 2131889960;
    public static final int title_search_model = 2131889961;
    public static final int title_select_address = 2131889962;
    public static final int title_select_backup = 2131889963;
    public static final int title_select_exposure_picture = 2131889964;
    public static final int title_select_focal_length = 2131889965;
    public static final int title_select_marker_file = 2131889966;
    public static final int title_select_offline_area = 2131889967;
    public static final int title_selected_location = 2131889968;
    public static final int title_selected_marker = 2131889969;
    public static final int title_selected_markers = 2131889970;
    public static final int title_selected_task = 2131889971;
    public static final int title_sequence_duration = 2131889972;
    public static final int title_set_absolute_elevation = 2131889973;
    public static final int title_set_region_tag = 2131889974;
    public static final int title_set_time = 2131889975;
    public static final int title_settings_sync = 2131889976;
    public static final int title_share = 2131889977;
    public static final int title_share_file;
    public static final int title_share_text;
    public static final int title_shutter_speed = 2131889980;
    public static final int title_sky_condition_at_location = 2131889981;
    public static final int title_sky_condition_for_color = 2131889982;
    public static final int title_sort_by = 2131889983;
    public static final int title_star = 2131889984;
    public static final int title_subject_height = 2131889985;
    public static final int title_submit = 2131889986;
    public static final int title_submit_camera_location = 2131889987;
    public static final int title_submit_landmark = 2131889988;
    public static final int title_submit_landmark_location = 2131889989;
    public static final int title_submit_locations = 2131889990;
    public static final int title_subscription_required = 2131889991;
    public static final int title_success_ranking = 2131889992;
    public static final int title_suggest_name = 2131889993;
    public static final int title_sync = 2131889994;
    public static final int title_sync_user_markers = 2131889995;
    public static final int title_sync_user_plans = 2131889996;
    public static final int title_tasks = 2131889997;
    public static final int title_tide_height = 2131889998;
    public static final int title_tide_search_results_subtitle = 2131889999;
    public static final int title_tide_site = 2131890000;
    public static final int title_time_lapse_details = 2131890001;
    public static final int title_time_lapse_duration = 2131890002;
    public static final int title_timezone = 2131890003;
    public static final int title_tle = 2131890004;
    public static final int title_today_sales_full_moon = 2131890005;
    public static final int title_today_sales_last_12m = 2131890006;
    public static final int title_today_sales_last_7d = 2131890007;
    public static final int title_total_aov = 2131890008;
    public static final int title_trial = 2131890009;
    public static final int title_tutorial = 2131890010;
    public static final int title_update_star_database = 2131890011;
    public static final int title_upgrade = 2131890012;
    public static final int title_upgrade_available;
    public static final int title_upgrade_version = 2131890014;
    public static final int title_upload_eclipse_catelog = 2131890015;
    public static final int title_upload_eclipse_kmls = 2131890016;
    public static final int title_upload_file = 2131890017;
    public static final int title_upload_srtm90 = 2131890018;
    public static final int title_upload_status = 2131890019;
    public static final int title_user_guides = 2131890020;
    public static final int title_warning = 2131890021;
    public static final int title_wechat = 2131890022;
    public static final int title_weibo = 2131890023;
    public static final int title_what_to_share = 2131890024;
    /**
     * The toast_ group carries on from the last title_ value with no gap (2131890024 to
     * 2131890025). The sequence is shared by every group in this class, not restarted per prefix.
     */
    public static final int toast_activated = 2131890025;
    public static final int toast_active_period = 2131890026;
    public static final int toast_alert_mode_on = 2131890027;
    public static final int toast_altitude = 2131890028;
    public static final int toast_another_name = 2131890029;
    public static final int toast_as_current_time = 2131890030;
    public static final int toast_astronomical_twilight = 2131890031;
    public static final int toast_avoid_star_trail = 2131890032;
    public static final int toast_away = 2131890033;
    public static final int toast_azimuth = 2131890034;
    public static final int toast_azimuth_rise_set_moon = 2131890035;
    public static final int toast_azimuth_rise_set_sun = 2131890036;
    public static final int toast_blue_hour = 2131890037;
    public static final int toast_cancel_link_time = 2131890038;
    public static final int toast_center_viewfinder_hint = 2131890039;
    public static final int toast_centered_scene = 2131890040;
    public static final int toast_civil_twilight = 2131890041;
    public static final int toast_clear_settings_for_end_time = 2131890042;
    public static final int toast_clear_settings_for_start_time = 2131890043;
    public static final int toast_clock_locked = 2131890044;
    public static final int toast_confirmed = 2131890045;
    public static final int toast_confirmed_single = 2131890046;
    public static final int toast_coordinate_order = 2131890047;
    public static final int toast_copied_text;
    public static final int toast_dark_night_end = 2131890049;
    public static final int toast_dark_night_start = 2131890050;
    public static final int toast_deactivated = 2131890051;
    public static final int toast_deactivated_pending_approval = 2131890052;
    public static final int toast_dec = 2131890053;
    public static final int toast_earliest_time = 2131890054;
    public static final int toast_eclipse_depth = 2131890055;
    public static final int toast_eclipse_mag = 2131890056;
    public static final int toast_eclipse_mag_umbral_penumbral = 2131890057;
    public static final int toast_events = 2131890058;
    public static final int toast_exposure_value_auto = 2131890059;
    public static final int toast_favorite = 2131890060;
    public static final int toast_feedback_submitted = 2131890061;
    public static final int toast_file_not_supported = 2131890062;
    public static final int toast_golden_hour = 2131890063;
    public static final int toast_height = 2131890064;
    public static final int toast_hide_3d = 2131890065;
    public static final int toast_hide_building_shadow = 2131890066;
    public static final int toast_hide_focal_length_guides = 2131890067;
    public static final int toast_hide_grid_lines = 2131890068;
    public static final int toast_hide_ground_contour = 2131890069;
    public static final int toast_hide_shadow = 2131890070;
    public static final int toast_hide_sun_moon_tracks = 2131890071;
    public static final int toast_hide_tide = 2131890072;
    public static final int toast_inclination = 2131890073;
    public static final int toast_latest_time = 2131890074;
    public static final int toast_light_meter_no_attributes = 2131890075;
    public static final int toast_light_meter_not_available = 2131890076;
    public static final int toast_light_meter_on = 2131890077;
    public static final int toast_light_meter_reflected = 2131890078;
    public static final int toast_light_meter_reflected_success = 2131890079;
    public static final int toast_link_time = 2131890080;
    public static final int toast_list_refreshed = 2131890081;
    public static final int toast_location_reset = 2131890082;
    public static final int toast_location_updated = 2131890083;
    public static final int toast_map_not_support = 2131890084;
    public static final int toast_marker_added = 2131890085;
    public static final int toast_marker_cache_cleared = 2131890086;
    public static final int toast_marker_copied = 2131890087;
    public static final int toast_marker_not_copied = 2131890088;
    public static final int toast_marker_overwrite = 2131890089;
    public static final int toast_marker_pasted = 2131890090;
    public static final int toast_marker_saved = 2131890091;
    public static final int toast_marker_skip = 2131890092;
    public static final int toast_markers_pasted = 2131890093;
    public static final int toast_merged = 2131890094;
    public static final int toast_milky_way_positions_not_available = 2131890095;
    public static final int toast_milky_way_seeker = 2131890096;
    public static final int toast_milky_way_time = 2131890097;
    public static final int toast_move_backward = 2131890098;
    public static final int toast_move_forward = 2131890099;
    public static final int toast_move_left = 2131890100;
    public static final int toast_move_right = 2131890101;
    public static final int toast_name_empty = 2131890102;
    public static final int toast_name_exists = 2131890103;
    public static final int toast_name_invalid = 2131890104;
    public static final int toast_nautical_twilight = 2131890105;
    public static final int toast_new_plan = 2131890106;
    public static final int toast_night = 2131890107;
    public static final int toast_no_locations = 2131890108;
    public static final int toast_no_markers = 2131890109;
    public static final int toast_no_markers_condition = 2131890110;
    public static final int toast_no_network;
    public static final int toast_no_rainbow = 2131890112;
    public static final int toast_no_saved_files = 2131890113;
    public static final int toast_no_sensor = 2131890114;
    public static final int toast_no_shadow = 2131890115;
    public static final int toast_none_selected = 2131890116;
    public static final int toast_not_found = 2131890117;
    public static final int toast_orbital_elements_argument_periapsis = 2131890118;
    public static final int toast_orbital_elements_dec = 2131890119;
    public static final int toast_orbital_elements_eccentricity = 2131890120;
    public static final int toast_orbital_elements_inclination = 2131890121;
    public static final int toast_orbital_elements_longitude_ascending_node = 2131890122;
    public static final int toast_orbital_elements_mean_anomaly = 2131890123;
    public static final int toast_orbital_elements_period = 2131890124;
    public static final int toast_orbital_elements_ra = 2131890125;
    public static final int toast_orbital_elements_semimajor_axis = 2131890126;
    public static final int toast_picture_failed_to_load = 2131890127;
    public static final int toast_picture_failed_to_save = 2131890128;
    public static final int toast_plan_auto_saved = 2131890129;
    public static final int toast_plan_renamed = 2131890130;
    public static final int toast_purchase_cancelled_server = 2131890131;
    public static final int toast_purchase_cancelled_user = 2131890132;
    public static final int toast_purchase_error = 2131890133;
    public static final int toast_purchase_error_cannot_make_payment = 2131890134;
    public static final int toast_purchase_error_message = 2131890135;
    public static final int toast_purchase_error_no_data = 2131890136;
    public static final int toast_purchase_error_no_sku = 2131890137;
    public static final int toast_purchase_error_rsa = 2131890138;
    public static final int toast_purchase_failed = 2131890139;
    public static final int toast_purchase_verifying = 2131890140;
    public static final int toast_purchased = 2131890141;
    public static final int toast_purchased_explorer_order_no = 2131890142;
    public static final int toast_purchased_model_order_no = 2131890143;
    public static final int toast_purchased_order_no = 2131890144;
    /**
     * Short names such as toast_r, toast_v and toast_ra are used exactly as they stand. Renaming
     * one means changing every caller that refers to the field.
     */
    public static final int toast_r = 2131890145;
    public static final int toast_ra = 2131890146;
    public static final int toast_rainbow = 2131890147;
    public static final int toast_rainbow_too_high = 2131890148;
    public static final int toast_range = 2131890149;
    public static final int toast_recommend_history = 2131890150;
    public static final int toast_recommend_upgrade;
    public static final int toast_renamed = 2131890152;
    public static final int toast_renamed_pending_approval = 2131890153;
    public static final int toast_reset_finder = 2131890154;
    public static final int toast_reset_plan = 2131890155;
    public static final int toast_rotation_reset = 2131890156;
    public static final int toast_satellite_height = 2131890157;
    public static final int toast_satellite_mag = 2131890158;
    public static final int toast_save = 2131890159;
    public static final int toast_save_as = 2131890160;
    public static final int toast_save_canceled = 2131890161;
    public static final int toast_save_failed = 2131890162;
    public static final int toast_search_text_empty = 2131890163;
    public static final int toast_sensor_disabled = 2131890164;
    public static final int toast_sensor_disabled_automatically = 2131890165;
    public static final int toast_sensor_enabled = 2131890166;
    public static final int toast_set_azimuth_at_scene = 2131890167;
    public static final int toast_set_elevation_at_scene = 2131890168;
    public static final int toast_set_from_end_time = 2131890169;
    public static final int toast_set_from_sequence_end_time = 2131890170;
    public static final int toast_set_from_sequence_start_time = 2131890171;
    public static final int toast_set_from_start_time = 2131890172;
    public static final int toast_set_settings_for_end_time = 2131890173;
    public static final int toast_set_settings_for_start_time = 2131890174;
    public static final int toast_set_timelapse_ending_time = 2131890175;
    public static final int toast_set_timelapse_starting_time = 2131890176;
    public static final int toast_set_to_end_time = 2131890177;
    public static final int toast_set_to_sequence_end_time = 2131890178;
    public static final int toast_set_to_sequence_start_time = 2131890179;
    public static final int toast_set_to_star_end_time = 2131890180;
    public static final int toast_set_to_star_start_time = 2131890181;
    public static final int toast_set_to_start_time = 2131890182;
    public static final int toast_shadow = 2131890183;
    public static final int toast_show_3d = 2131890184;
    public static final int toast_show_building_shadow = 2131890185;
    public static final int toast_show_focal_length_guides = 2131890186;
    public static final int toast_show_grid_lines = 2131890187;
    public static final int toast_show_ground_contour = 2131890188;
    public static final int toast_show_lunar_eclipse_overlay = 2131890189;
    public static final int toast_show_lunar_eclipse_overlay_not_available = 2131890190;
    public static final int toast_show_solar_eclipse_overlay = 2131890191;
    public static final int toast_show_solar_eclipse_overlay_not_available = 2131890192;
    public static final int toast_show_sun_moon_tracks = 2131890193;
    public static final int toast_show_tide = 2131890194;
    public static final int toast_skip_upgrade;
    public static final int toast_solar_lon = 2131890196;
    public static final int toast_sort_by_count = 2131890197;
    public static final int toast_sort_by_distance = 2131890198;
    public static final int toast_sort_by_height = 2131890199;
    public static final int toast_sort_by_landmark_distance = 2131890200;
    public static final int toast_sort_by_last_modified_date = 2131890201;
    public static final int toast_sort_by_map_distance = 2131890202;
    public static final int toast_sort_by_name = 2131890203;
    public static final int toast_sort_by_nearest_time = 2131890204;
    public static final int toast_sort_by_nearest_time_ascending = 2131890205;
    public static final int toast_sort_by_nearest_time_descending = 2131890206;
    public static final int toast_sort_by_popularity = 2131890207;
    public static final int toast_sort_by_similarity = 2131890208;
    public static final int toast_sort_by_time = 2131890209;
    public static final int toast_sort_by_time_ascending = 2131890210;
    public static final int toast_sort_by_time_descending = 2131890211;
    public static final int toast_sorted_by = 2131890212;
    public static final int toast_star_not_good = 2131890213;
    public static final int toast_star_trail_angle = 2131890214;
    public static final int toast_start_search = 2131890215;
    public static final int toast_start_timer = 2131890216;
    public static final int toast_street_view_not_available = 2131890217;
    public static final int toast_street_view_not_available_at_location = 2131890218;
    public static final int toast_switch_mapbox = 2131890219;
    public static final int toast_sync_conflicts = 2131890220;
    public static final int toast_tide_height = 2131890221;
    public static final int toast_tide_station_not_nearest = 2131890222;
    public static final int toast_time = 2131890223;
    public static final int toast_time_set = 2131890224;
    public static final int toast_timer_started = 2131890225;
    public static final int toast_timer_started_ios = 2131890226;
    public static final int toast_timer_stopped = 2131890227;
    public static final int toast_timezone = 2131890228;
    public static final int toast_toggle_avoid_star_trail_mode = 2131890229;
    public static final int toast_toggle_star_trail_mode = 2131890230;
    public static final int toast_touch_finder = 2131890231;
    public static final int toast_tracks_with_no_time = 2131890232;
    public static final int toast_transit_angular_separation = 2131890233;
    public static final int toast_transit_angular_size = 2131890234;
    public static final int toast_transit_duration = 2131890235;
    public static final int toast_transit_time = 2131890236;
    public static final int toast_trial_end = 2131890237;
    public static final int toast_unconfirmed = 2131890238;
    public static final int toast_unconfirmed_single = 2131890239;
    public static final int toast_undone = 2131890240;
    public static final int toast_unfavorite = 2131890241;
    public static final int toast_updating_tle = 2131890242;
    public static final int toast_url_copied;
    public static final int toast_v = 2131890244;
    public static final int toast_value_cleared = 2131890245;
    public static final int toast_vibrate_not_support = 2131890246;
    public static final int toast_wait_for_accurate_current_location = 2131890247;
    public static final int toast_wait_for_current_location = 2131890248;
    public static final int toast_wrong_number_format = 2131890249;
    public static final int toast_zhr = 2131890250;
    /**
     * The tools_ group again continues the shared count, so 2131890250 is followed by 2131890251.
     */
    public static final int tools_aerial_photography = 2131890251;
    public static final int tools_distance = 2131890252;
    public static final int tools_dof = 2131890253;
    public static final int tools_focal_length = 2131890254;
    public static final int tools_location = 2131890255;
    public static final int tools_panorama = 2131890256;
    /**
     * These two IDs sit next to the unlicensed_dialog_ entries further down but are separate
     * constants. Pick the one that matches the message to show.
     */
    public static final int unauthorized_app_blocked = 2131890257;
    public static final int unauthorized_app_found = 2131890258;
    /**
     * unit_ entries identify label strings for units. They hold no conversion factors, and the int
     * value has no relation to the size of the unit.
     */
    public static final int unit_artificial_brightness = 2131890259;
    public static final int unit_cm = 2131890260;
    public static final int unit_day = 2131890261;
    public static final int unit_foot = 2131890262;
    public static final int unit_hour = 2131890263;
    public static final int unit_inch = 2131890264;
    public static final int unit_km = 2131890265;
    public static final int unit_m = 2131890266;
    public static final int unit_mag_arcsec2 = 2131890267;
    public static final int unit_mile = 2131890268;
    public static final int unit_minute = 2131890269;
    public static final int unit_mm = 2131890270;
    public static final int unit_pixels = 2131890271;
    public static final int unit_radiance = 2131890272;
    public static final int unit_second = 2131890273;
    public static final int unit_total_brightness = 2131890274;
    /**
     * The unlicensed_dialog_reason_ entries are separate IDs per reason. Callers choose one by
     * name, since the values only follow alphabetical order.
     */
    public static final int unlicensed_dialog_body = 2131890275;
    public static final int unlicensed_dialog_reason_not_licensed = 2131890276;
    public static final int unlicensed_dialog_reason_wrong_signature;
    public static final int unlicensed_dialog_reason_wrong_store = 2131890278;
    /**
     * Every url_ field, including the ones whose names end in _key, holds a resource ID and not
     * the text itself. The text has to be fetched through that ID before it can be used as a link
     * or a key.
     */
    public static final int url_3dwh = 2131890279;
    public static final int url_500px = 2131890280;
    public static final int url_500px_me = 2131890281;
    public static final int url_500px_me_web = 2131890282;
    public static final int url_500px_web = 2131890283;
    public static final int url_adsb_exchange_flight = 2131890284;
    public static final int url_airplanes_live_api = 2131890285;
    public static final int url_airplanes_live_contribute = 2131890286;
    public static final int url_airplanes_live_flight = 2131890287;
    public static final int url_apple_eula = 2131890288;
    public static final int url_bing_map_bounds_api_request = 2131890289;
    public static final int url_bing_map_elevation_api_request = 2131890290;
    public static final int url_bing_map_geocode_api_request = 2131890291;
    public static final int url_bing_map_path_api_request = 2131890292;
    public static final int url_bing_map_reverse_geocode_api_request = 2131890293;
    /**
     * Although the name ends in _key, this is an int resource ID like its neighbours. Only the
     * looked-up string carries the actual value.
     */
    public static final int url_bing_maps_key = 2131890294;
    public static final int url_darksky = 2131890295;
    public static final int url_donki = 2131890296;
    /**
     * The _delegate variants have their own IDs, one above the plain entry, so the two can be
     * referenced independently.
     */
    public static final int url_elevation_api_with_key_request = 2131890297;
    public static final int url_elevation_api_with_key_request_delegate = 2131890298;
    public static final int url_facebook = 2131890299;
    public static final int url_facebook_web = 2131890300;
    public static final int url_flightaware_flight_details = 2131890301;
    public static final int url_flightradar24_data_feed_api = 2131890302;
    public static final int url_flightradar24_flight_api = 2131890303;
    public static final int url_flightradar24_flight_details = 2131890304;
    public static final int url_forecast_discussion = 2131890305;
    public static final int url_france_elevation_api = 2131890306;
    public static final int url_geocode_api_request_google = 2131890307;
    public static final int url_geocode_api_request_google_delegate = 2131890308;
    public static final int url_geovis_weather = 2131890309;
    public static final int url_geovisearth_maps_key = 2131890310;
    public static final int url_google_maps_key = 2131890311;
    public static final int url_gpxz_api_with_key_request = 2131890312;
    public static final int url_gpxz_key = 2131890313;
    public static final int url_heavens_above_tle = 2131890314;
    public static final int url_home_page = 2131890315;
    public static final int url_huxt_forecast = 2131890316;
    public static final int url_ign_satellite = 2131890317;
    public static final int url_instagram = 2131890318;
    public static final int url_jpl_nasa_comets = 2131890319;
    public static final int url_jpl_nasa_numbered_asteroids = 2131890320;
    public static final int url_jpl_nasa_unnumbered_asteroids = 2131890321;
    public static final int url_latest_comets = 2131890322;
    public static final int url_lpinfo_query = 2131890323;
    public static final int url_mapbox_maps_key = 2131890324;
    public static final int url_mapbox_normal = 2131890325;
    public static final int url_mapbox_satellite = 2131890326;
    public static final int url_mapbox_satellite_street = 2131890327;
    public static final int url_mapbox_terrain = 2131890328;
    public static final int url_open_elevation_api_request = 2131890329;
    public static final int url_open_meteo_elevation_api_request = 2131890330;
    public static final int url_owm_5h3d_city_request = 2131890331;
    public static final int url_owm_5h3d_latlng_request = 2131890332;
    public static final int url_owm_map_layer = 2131890333;
    /**
     * The url_velnotra_live_ entries are one ID per platform name, in alphabetical order. They are
     * not an indexable range to loop over.
     */
    public static final int url_velnotra_files_folder = 2131890334;
    public static final int url_velnotra_live_general = 2131890335;
    public static final int url_velnotra_live_google = 2131890336;
    public static final int url_velnotra_live_huawei = 2131890337;
    public static final int url_velnotra_live_ios = 2131890338;
}

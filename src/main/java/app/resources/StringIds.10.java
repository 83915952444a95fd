package app.resources;

/**
 * Holds only int constants that map names to string ids. Being abstract, it cannot be instantiated
 * with new. Each field is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into every class that reads them, so after a value changes, every user
 * must be recompiled or it keeps the old number. The values rise by exactly one per field, in
 * alphabetical order of the names, and this holds across the blank lines between groups. No two
 * fields share a value, so any id maps back to exactly one name. Code that stores ids, or compares
 * ids by range, relies on this exact numbering.
 */
public abstract class StringIds {
    /**
     * The title_ group starts here at 2131889864 and runs in name order up to 2131890024 for
     * title_what_to_share.
     */
    public static final int title_failed_to_reset_password = 2131889864;
    public static final int title_files = 2131889865;
    public static final int title_finder_results_subtitle = 2131889866;
    public static final int title_finder_target = 2131889867;
    public static final int title_fix_currency = 2131889868;
    public static final int title_fix_latLng = 2131889869;
    public static final int title_fix_locale = 2131889870;
    /**
     * The name is spelled as it stands here. Renaming it changes every reference, and after
     * re-sorting it could also change its place in the numbering.
     */
    public static final int title_fix_orde_no = 2131889871;
    public static final int title_focus_distance = 2131889872;
    public static final int title_frame_rate = 2131889873;
    public static final int title_generate_free_order = 2131889874;
    public static final int title_generate_new_order = 2131889875;
    /**
     * This is the id of a title string only. The field holds no key value itself.
     */
    public static final int title_google_key = 2131889876;
    public static final int title_history = 2131889877;
    public static final int title_import_database = 2131889878;
    public static final int title_import_locations = 2131889879;
    public static final int title_important_message = 2131889880;
    public static final int title_imports_sales = 2131889881;
    public static final int title_interval = 2131889882;
    public static final int title_iso = 2131889883;
    public static final int title_landmark_locations = 2131889884;
    public static final int title_landmarks = 2131889885;
    public static final int title_language_changed = 2131889886;
    public static final int title_latitude_longitude = 2131889887;
    public static final int title_layers = 2131889888;
    public static final int title_light_details = 2131889889;
    public static final int title_load_markers = 2131889890;
    public static final int title_load_model = 2131889891;
    public static final int title_load_plan = 2131889892;
    public static final int title_load_search_history = 2131889893;
    public static final int title_local_markers = 2131889894;
    public static final int title_location_range = 2131889895;
    public static final int title_lookup_sales = 2131889896;
    public static final int title_marker_check_list = 2131889897;
    public static final int title_marker_feedback = 2131889898;
    public static final int title_marker_information = 2131889899;
    public static final int title_marker_picture = 2131889900;
    public static final int title_markers = 2131889901;
    public static final int title_markers_add_field = 2131889902;
    public static final int title_markers_by_author = 2131889903;
    public static final int title_markers_feedbacks = 2131889904;
    public static final int title_markers_pending_approval = 2131889905;
    public static final int title_max_altitude = 2131889906;
    public static final int title_meta_data = 2131889907;
    public static final int title_meteor_showers = 2131889908;
    public static final int title_migration = 2131889909;
    public static final int title_milky_way_positions = 2131889910;
    public static final int title_min_elevation = 2131889911;
    public static final int title_min_elevation_gain = 2131889912;
    public static final int title_model = 2131889913;
    public static final int title_models_available = 2131889914;
    public static final int title_move_markers = 2131889915;
    public static final int title_multiple_markers = 2131889916;
    public static final int title_my_purchases = 2131889917;
    public static final int title_navigate = 2131889918;
    public static final int title_nd_filter = 2131889919;
    public static final int title_nearby_markers = 2131889920;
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
    public static final int title_restore = 2131889949;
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
    public static final int title_share_file = 2131889978;
    public static final int title_share_text = 2131889979;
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
    /**
     * The value goes from 2131889999 to 2131890000 on the next line. It is still a step of one, so
     * the run is unbroken.
     */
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
    public static final int title_upgrade_available = 2131890013;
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
     * The toast_ group follows title_what_to_share (2131890024) directly, so it starts at
     * 2131890025. It runs to 2131890250 for toast_zhr, which is 226 consecutive ids.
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
    public static final int toast_copied_text = 2131890048;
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
    public static final int toast_no_network = 2131890111;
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
     * Short names such as this one and toast_v are used as they stand. The code only fixes their
     * ids, not their text.
     */
    public static final int toast_r = 2131890145;
    public static final int toast_ra = 2131890146;
    public static final int toast_rainbow = 2131890147;
    public static final int toast_rainbow_too_high = 2131890148;
    public static final int toast_range = 2131890149;
    public static final int toast_recommend_history = 2131890150;
    public static final int toast_recommend_upgrade = 2131890151;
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
    public static final int toast_skip_upgrade = 2131890195;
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
    /**
     * This field sits next to toast_timer_started and takes the next id. Nothing here ties the two
     * together beyond their place in the order.
     */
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
    public static final int toast_url_copied = 2131890243;
    public static final int toast_v = 2131890244;
    public static final int toast_value_cleared = 2131890245;
    public static final int toast_vibrate_not_support = 2131890246;
    public static final int toast_wait_for_accurate_current_location = 2131890247;
    public static final int toast_wait_for_current_location = 2131890248;
    public static final int toast_wrong_number_format = 2131890249;
    public static final int toast_zhr = 2131890250;

    /**
     * The tools_ group continues the numbering at 2131890251, one past toast_zhr.
     */
    public static final int tools_aerial_photography = 2131890251;
    public static final int tools_distance = 2131890252;
    public static final int tools_dof = 2131890253;
    public static final int tools_focal_length = 2131890254;
    public static final int tools_location = 2131890255;
    public static final int tools_panorama = 2131890256;

    /**
     * From here the numbering carries on without a gap through the unauthorized_, unit_ and
     * unlicensed_ names, from 2131890257 to 2131890278. The blank line before this group does not
     * skip a value.
     */
    public static final int unauthorized_app_blocked = 2131890257;
    public static final int unauthorized_app_found = 2131890258;
    /**
     * The unit_ ids only name strings. Any conversion between units is done elsewhere, not by
     * these constants.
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
     * The unlicensed_dialog_ ids are consecutive, 2131890275 to 2131890278, in alphabetical order.
     */
    public static final int unlicensed_dialog_body = 2131890275;
    public static final int unlicensed_dialog_reason_not_licensed = 2131890276;
    public static final int unlicensed_dialog_reason_wrong_signature = 2131890277;
    public static final int unlicensed_dialog_reason_wrong_store = 2131890278;

    /**
     * The url_ group starts at 2131890279. Each field holds only the id of a string resource, not
     * the address text.
     */
    public static final int url_3dwh = 2131890279;
    public static final int url_500px = 2131890280;
    public static final int url_500px_me = 2131890281;
    public static final int url_500px_me_web = 2131890282;
    public static final int url_500px_web = 2131890283;

    /**
     * The numbering continues from url_500px_web (2131890283) at 2131890284. The blank line before
     * this group skips no value, as in the other groups.
     */
    public static final int url_adsb_exchange_flight = 2131890284;
    public static final int url_airplanes_live_api = 2131890285;
    public static final int url_airplanes_live_contribute = 2131890286;
    public static final int url_airplanes_live_flight = 2131890287;
    public static final int url_apple_eula = 2131890288;
    /**
     * The two bing_map ids, 2131890289 and 2131890290, are the last values in this class.
     */
    public static final int url_bing_map_bounds_api_request = 2131890289;
    public static final int url_bing_map_elevation_api_request = 2131890290;

}

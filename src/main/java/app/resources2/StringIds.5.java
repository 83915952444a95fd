package app.resources2;

/* String resource identifiers. */
public abstract class StringIds {

	// Multiple Rows Start --------------------------------------------------
	public static final int mtrl_switch_track_path = 2131887987;
	public static final int mtrl_timepicker_cancel = 2131887988;
	public static final int mtrl_timepicker_confirm = 2131887989;
	/**
	 * These ids rise by one in the name's string order, not by numeric value. So multiple_rows_10
	 * through multiple_rows_17 come before multiple_rows_185_1 and multiple_rows_1_1, and a new
	 * name belongs at its sorted position.
	 */
	public static final int multiple_rows_10 = 2131887990;
	public static final int multiple_rows_11 = 2131887991;
	public static final int multiple_rows_12 = 2131887992;
	public static final int multiple_rows_13 = 2131887993;
	public static final int multiple_rows_14 = 2131887994;
	public static final int multiple_rows_15 = 2131887995;
	public static final int multiple_rows_16 = 2131887996;
	/**
	 * Names ending in a pair, such as 16_9 or 4_3, sort among the plain numbers by their leading
	 * digits. Here 16_9 falls between 16 and 17 and takes 2131887997.
	 */
	public static final int multiple_rows_16_9 = 2131887997;
	public static final int multiple_rows_17 = 2131887998;
	public static final int multiple_rows_185_1 = 2131887999;
	public static final int multiple_rows_1_1 = 2131888000;
	public static final int multiple_rows_239_1 = 2131888001;
	public static final int multiple_rows_276_1 = 2131888002;
	public static final int multiple_rows_2_1 = 2131888003;
	public static final int multiple_rows_3_1 = 2131888004;
	public static final int multiple_rows_3_2 = 2131888005;
	public static final int multiple_rows_4_1 = 2131888006;
	public static final int multiple_rows_4_3 = 2131888007;
	public static final int multiple_rows_5_4 = 2131888008;
	public static final int multiple_rows_8 = 2131888009;
	public static final int multiple_rows_9 = 2131888010;
	/**
	 * This id is one past multiple_rows_9 (2131888010 + 1). The range from mtrl_switch_track_path
	 * to here is contiguous, 25 ids from 2131887987 to 2131888011.
	 */
	public static final int multiple_rows_ratio = 2131888011;
	// Multiple Rows Stop --------------------------------------------------

	public static final int name_wenjie_qiao = 2131888012;
	// assigned in another part of this class
	public static final int no_images;

	// Notification Start --------------------------------------------------
	public static final int notification_airplane_alert = 2131888144;
	/**
	 * The notification ids run without a break from 2131888144 to 2131888150, seven entries in
	 * name order. The os_ ids continue straight on from 2131888151.
	 */
	public static final int notification_airplane_polling = 2131888145;
	public static final int notification_airplane_transit = 2131888146;
	public static final int notification_airplane_transit_confirm = 2131888147;
	public static final int notification_airplane_transit_success = 2131888148;
	public static final int notification_timer_finished = 2131888149;
	public static final int notification_timer_start = 2131888150;
	// Notification Stop --------------------------------------------------

	// OS Start --------------------------------------------------
	public static final int os_android = 2131888151;
	public static final int os_harmony = 2131888152;
	public static final int os_ios = 2131888153;
	// OS Stop --------------------------------------------------

	public static final int panoramio_picture_search_request = 2131888154;

	// password_toggle_content_description Start ----------------------------------------------------
	public static final int password_toggle_content_description = 2131888155;
	/**
	 * The path_password_ entries share this group with password_toggle_content_description only
	 * because of their sorted position. Their ids run on from 2131888155 without a break.
	 */
	public static final int path_password_eye = 2131888156;
	public static final int path_password_eye_mask_strike_through = 2131888157;
	public static final int path_password_eye_mask_visible = 2131888158;
	public static final int path_password_strike_through = 2131888159;
	// password_toggle_content_description Stop ----------------------------------------------------

	// Percent Start --------------------------------------------------
	public static final int percent_0 = 2131888160;
	/**
	 * String order puts percent_10 and percent_100 before percent_15. Reading the list as numeric
	 * order would pair names with the wrong ids.
	 */
	public static final int percent_10 = 2131888161;
	public static final int percent_100 = 2131888162;
	public static final int percent_15 = 2131888163;
	public static final int percent_20 = 2131888164;
	public static final int percent_25 = 2131888165;
	public static final int percent_30 = 2131888166;
	public static final int percent_33 = 2131888167;
	public static final int percent_35 = 2131888168;
	public static final int percent_40 = 2131888169;
	public static final int percent_45 = 2131888170;
	public static final int percent_50 = 2131888171;
	public static final int percent_55 = 2131888172;
	public static final int percent_60 = 2131888173;
	public static final int percent_65 = 2131888174;
	public static final int percent_80 = 2131888175;
	/**
	 * The percent group holds 17 entries, so the last id is 2131888160 + 16 = 2131888176. Any
	 * value between 0 and 90 that is not listed has no id here.
	 */
	public static final int percent_90 = 2131888176;
	// Percent Stop --------------------------------------------------

	// VelnoTra Start --------------------------------------------------
	// assigned in another part of this class
	public static final int velnotra_copyright;
	/**
	 * The blank final velnotra_copyright comes right before this line, so its value is set elsewhere
	 * in the class. Within this file the names are declared in sorted order, but the ids do not
	 * all follow each other.
	 */
	public static final int velnotra_full_name = 2131888186;
	public static final int velnotra_full_name_pro = 2131888187;
	// assigned in another part of this class
	public static final int velnotra_name;
	/**
	 * This is one above velnotra_full_name_pro at 2131888187, which leaves 2131888188 unused in this
	 * file. velnotra_name sits between the two, and its value is also set elsewhere in the class.
	 */
	public static final int velnotra_name_2 = 2131888189;
	public static final int velnotra_name_pro = 2131888190;
	public static final int velnotra_name_pro_2 = 2131888191;
	public static final int velnotra_name_subtitle = 2131888192;
	public static final int velnotra_slogon = 2131888193;
	public static final int velnotra_slogon_short = 2131888194;
	public static final int velnotra_store_description_0_support = 2131888195;
	public static final int velnotra_store_description_1_introduction = 2131888196;
	public static final int velnotra_store_description_2_previsualization = 2131888197;
	public static final int velnotra_store_description_3_solution = 2131888198;
	public static final int velnotra_store_description_4_features = 2131888199;
	public static final int velnotra_store_description_5_offline = 2131888200;
	public static final int velnotra_store_description_6_price = 2131888201;
	public static final int velnotra_store_description_free = 2131888202;
	public static final int velnotra_store_keywords = 2131888203;
	public static final int velnotra_store_screenshot_01 = 2131888204;
	public static final int velnotra_store_screenshot_02 = 2131888205;
	public static final int velnotra_store_screenshot_03 = 2131888206;
	public static final int velnotra_store_screenshot_04 = 2131888207;
	public static final int velnotra_store_screenshot_05 = 2131888208;
	public static final int velnotra_store_screenshot_06 = 2131888209;
	public static final int velnotra_store_screenshot_07 = 2131888210;
	public static final int velnotra_store_short_description = 2131888211;
	/**
	 * The velnotra_url_ entries and velnotra_user_agent hold only resource ids. The request text they
	 * name is stored in the string resource, not in this class.
	 */
	public static final int velnotra_url_elevation_api_request = 2131888212;
	public static final int velnotra_url_hgt_file_download_api_request = 2131888213;
	public static final int velnotra_url_hgt_file_name_api_request = 2131888214;
	public static final int velnotra_url_lpa_file_download_api_request = 2131888215;
	public static final int velnotra_url_path_api_request = 2131888216;
	public static final int velnotra_user_agent = 2131888217;
	// VelnoTra Stop --------------------------------------------------

	// Preferences Start ----------------------------------------------------
	public static final int pref_24_hour_format = 2131888218;
	public static final int pref_adjust_focal_length = 2131888219;
	public static final int pref_adjusted_circle_of_confusion = 2131888220;
	public static final int pref_advanced = 2131888221;
	public static final int pref_air_pressure = 2131888222;
	public static final int pref_aircraft_provider = 2131888223;
	public static final int pref_aircraft_update_rate_high = 2131888224;
	public static final int pref_aircraft_update_rate_low = 2131888225;
	public static final int pref_aircraft_usage = 2131888226;
	public static final int pref_airplane = 2131888227;
	public static final int pref_airport_filter = 2131888228;
	public static final int pref_airport_filters = 2131888229;
	public static final int pref_airport_filters_hint = 2131888230;
	public static final int pref_alternative_network = 2131888231;
	public static final int pref_aperture = 2131888232;
	public static final int pref_asteroid_names = 2131888233;
	public static final int pref_astronomical_limit = 2131888234;
	/**
	 * The auto-backup entries are ordered by name, which also gives ascending day counts (1, 3,
	 * 7). The _ios and _none variants follow because they sort after the digits.
	 */
	public static final int pref_auto_backup_1 = 2131888235;
	public static final int pref_auto_backup_3 = 2131888236;
	public static final int pref_auto_backup_7 = 2131888237;
	public static final int pref_auto_backup_ios = 2131888238;
	public static final int pref_auto_backup_none = 2131888239;
	/**
	 * Entries ending in _key or _token are ids for string resources. They do not hold the key text
	 * itself.
	 */
	public static final int pref_bing_maps_key = 2131888240;
	public static final int pref_bing_services = 2131888241;
	public static final int pref_cache = 2131888242;
	public static final int pref_camera_height_adjustment = 2131888243;
	public static final int pref_camera_settings = 2131888244;
	public static final int pref_camera_type = 2131888245;
	public static final int pref_circle_of_confusion = 2131888246;
	public static final int pref_circular_rainbow = 2131888247;
	public static final int pref_coach_reset = 2131888248;
	public static final int pref_coach_reset_summary = 2131888249;
	public static final int pref_coach_reset_summary_done = 2131888250;
	public static final int pref_comet_names = 2131888251;
	public static final int pref_constellation_lines = 2131888252;
	public static final int pref_constellation_names = 2131888253;
	public static final int pref_coordinate_format = 2131888254;
	public static final int pref_count_down = 2131888255;
	public static final int pref_custom_tile_server = 2131888256;
	public static final int pref_dark_sky_layer_show = 2131888257;
	public static final int pref_dark_sky_layer_transparency = 2131888258;
	public static final int pref_date_format = 2131888259;
	public static final int pref_delta_t1 = 2131888260;
	public static final int pref_delta_ut1 = 2131888261;
	public static final int pref_earth_radius = 2131888262;
	public static final int pref_eclipse_cache = 2131888263;
	public static final int pref_elevation_cache = 2131888264;
	public static final int pref_elevation_details = 2131888265;
	public static final int pref_elevation_samples = 2131888266;
	public static final int pref_elevation_service = 2131888267;
	public static final int pref_elevation_service_provider = 2131888268;
	public static final int pref_ephemeris = 2131888269;
	public static final int pref_ephemeris_distance_warning = 2131888270;
	public static final int pref_ephemeris_overlay = 2131888271;
	public static final int pref_ephemeris_service = 2131888272;
	public static final int pref_extended_celestial_lines = 2131888273;
	public static final int pref_flightradar24_service = 2131888274;
	public static final int pref_flightradar24_token = 2131888275;
	public static final int pref_focal_length = 2131888276;
	public static final int pref_focal_length_guides = 2131888277;
	public static final int pref_furthest_distance = 2131888278;
	public static final int pref_furthest_distance_markers = 2131888279;
	public static final int pref_general = 2131888280;
	public static final int pref_geovisearth_maps_key = 2131888281;
	public static final int pref_geovisearth_services = 2131888282;
	public static final int pref_geovisearth_tile = 2131888283;
	public static final int pref_google = 2131888284;
	public static final int pref_google_maps_key = 2131888285;
	public static final int pref_google_services = 2131888286;
	public static final int pref_google_tile = 2131888287;
	public static final int pref_gpxz_maps_key = 2131888288;
	public static final int pref_gpxz_services = 2131888289;
	public static final int pref_grid_lines = 2131888290;
	public static final int pref_grid_lines_viewfinder = 2131888291;
	public static final int pref_ground = 2131888292;
	public static final int pref_ground_aircraft = 2131888293;
	public static final int pref_haptic_feedback_long_press = 2131888294;
	public static final int pref_hgt30_folder = 2131888295;
	public static final int pref_hgt_folder = 2131888296;
	public static final int pref_hint_none = 2131888297;
	public static final int pref_icloud_migration = 2131888298;
	public static final int pref_ign_elevation = 2131888299;
	public static final int pref_ign_services = 2131888300;
	public static final int pref_ign_tile = 2131888301;
	public static final int pref_in_unit = 2131888302;
	public static final int pref_incident_light_meter_calibration = 2131888303;
	public static final int pref_language = 2131888304;
	public static final int pref_large_print = 2131888305;
	public static final int pref_large_print_off = 2131888306;
	public static final int pref_large_print_on = 2131888307;
	public static final int pref_light_meter = 2131888308;
	public static final int pref_location = 2131888309;
	public static final int pref_location_provider = 2131888310;
	public static final int pref_long_press_drag_marker = 2131888311;
	public static final int pref_map = 2131888312;
	public static final int pref_map_buildings = 2131888313;
	public static final int pref_map_indoor = 2131888314;
	public static final int pref_map_layer = 2131888315;
	public static final int pref_map_my_location = 2131888316;
	public static final int pref_map_provider = 2131888317;
	public static final int pref_map_road = 2131888318;
	public static final int pref_map_rotate = 2131888319;
	public static final int pref_map_scale_controls = 2131888320;
	public static final int pref_map_tilt = 2131888321;
	public static final int pref_map_zoom_controls = 2131888322;
	public static final int pref_map_zoom_controls_direction = 2131888323;
	public static final int pref_map_zoom_controls_direction_off = 2131888324;
	public static final int pref_map_zoom_controls_direction_on = 2131888325;
	public static final int pref_mapbox_maps_key = 2131888326;
	public static final int pref_mapbox_services = 2131888327;
	public static final int pref_mapbox_tile = 2131888328;
	public static final int pref_marker_names = 2131888329;
	public static final int pref_markers_from_server = 2131888330;
	public static final int pref_markers_from_you = 2131888331;
	public static final int pref_max_iso = 2131888332;
	public static final int pref_milky_way = 2131888333;
	public static final int pref_min_aperture = 2131888334;
	public static final int pref_min_iso = 2131888335;
	public static final int pref_model_cache = 2131888336;
	public static final int pref_moon_name = 2131888337;
	public static final int pref_multiple_rows = 2131888338;
	public static final int pref_nebula_names = 2131888339;
	public static final int pref_notification = 2131888340;
	public static final int pref_number_of_fraction_digits = 2131888341;
	public static final int pref_offline_grids = 2131888342;
	public static final int pref_offline_grids_ios = 2131888343;
	public static final int pref_orientation_sensor = 2131888344;
	public static final int pref_overlap = 2131888345;
	public static final int pref_overlap_maximum = 2131888346;
	public static final int pref_overlap_minimum = 2131888347;
	public static final int pref_panorama = 2131888348;
	public static final int pref_pass_alert = 2131888349;
	public static final int pref_pin_position = 2131888350;
	public static final int pref_pin_position_off = 2131888351;
	public static final int pref_pin_position_on = 2131888352;
	public static final int pref_planet_names = 2131888353;
	public static final int pref_velnotra_services = 2131888354;
	public static final int pref_preferred_data_server_location = 2131888355;
	public static final int pref_preferred_server_location = 2131888356;
	public static final int pref_rapid_api_token = 2131888357;
	public static final int pref_refraction = 2131888358;
	public static final int pref_reset = 2131888359;
	public static final int pref_reset_default = 2131888360;
	public static final int pref_reset_summary = 2131888361;
	public static final int pref_rise_set_directions = 2131888362;
	public static final int pref_rotation_increment = 2131888363;
	public static final int pref_rotation_priority = 2131888364;
	public static final int pref_satellite_names = 2131888365;
	public static final int pref_scene_height_adjustment = 2131888366;
	public static final int pref_search_provider = 2131888367;
	public static final int pref_second_rainbow = 2131888368;
	public static final int pref_sensor_diffraction = 2131888369;
	public static final int pref_sensor_height = 2131888370;
	public static final int pref_sensor_pixel_pitch = 2131888371;
	public static final int pref_sensor_ratio = 2131888372;
	public static final int pref_sensor_size_mb = 2131888373;
	public static final int pref_sensor_width = 2131888374;
	public static final int pref_service_providers = 2131888375;
	public static final int pref_shadow_buildings = 2131888376;
	public static final int pref_show_celestial = 2131888377;
	public static final int pref_show_color_change_map_overlay = 2131888378;
	public static final int pref_show_color_change_viewfinder = 2131888379;
	public static final int pref_show_next_previous_buttons = 2131888380;
	public static final int pref_show_next_previous_buttons_disabled = 2131888381;
	public static final int pref_show_next_previous_buttons_enabled = 2131888382;
	public static final int pref_show_rainbow = 2131888383;
	public static final int pref_show_slider_mode_buttons = 2131888384;
	public static final int pref_show_slider_mode_buttons_disabled = 2131888385;
	public static final int pref_show_slider_mode_buttons_enabled = 2131888386;
	public static final int pref_show_timezone = 2131888387;
	public static final int pref_show_touches = 2131888388;
	public static final int pref_show_uploaded_both = 2131888389;
	public static final int pref_show_uploaded_local = 2131888390;
	public static final int pref_show_uploaded_server = 2131888391;
	public static final int pref_star_magnitude = 2131888392;
	public static final int pref_star_names = 2131888393;
	public static final int pref_star_trail_magnitude = 2131888394;
	public static final int pref_sun_name = 2131888395;
	public static final int pref_surface_rotation = 2131888396;
	public static final int pref_sync_summary_done = 2131888397;
	public static final int pref_tabs = 2131888398;
	public static final int pref_task_markers = 2131888399;
	public static final int pref_temperature = 2131888400;
	public static final int pref_tencent_services = 2131888401;
	public static final int pref_test_service = 2131888402;
	public static final int pref_thunderforest_maps_key = 2131888403;
	public static final int pref_thunderforest_services = 2131888404;
	public static final int pref_thunderforest_tile = 2131888405;
	public static final int pref_tianditu_maps_key = 2131888406;
	public static final int pref_tianditu_services = 2131888407;
	public static final int pref_tianditu_tile = 2131888408;
	public static final int pref_tile_map_cache = 2131888409;
	public static final int pref_time_format = 2131888410;
	public static final int pref_timer = 2131888411;
	public static final int pref_timezone_provider = 2131888412;
	public static final int pref_tools = 2131888413;
	public static final int pref_touch_color = 2131888414;
	public static final int pref_transit_targets = 2131888415;
	public static final int pref_unit = 2131888416;
	public static final int pref_unit_metric = 2131888417;
	public static final int pref_unit_us = 2131888418;
	public static final int pref_uploaded_markers = 2131888419;
	public static final int pref_use_gcj_google = 2131888420;
	public static final int pref_use_gcj_google_on = 2131888421;
	public static final int pref_use_gcj_ios_footer = 2131888422;
	public static final int pref_use_gcj_off = 2131888423;
	public static final int pref_use_gcj_on = 2131888424;
	public static final int pref_use_offline_elevation = 2131888425;
	public static final int pref_viewfinder = 2131888426;
	public static final int pref_week_first_day = 2131888427;
	/**
	 * These two entries carry no pref_ prefix but still sit inside the Preferences group, with ids
	 * continuing to 2131888429.
	 */
	public static final int preferred_server_location_china = 2131888428;
	public static final int preferred_server_location_us_europe = 2131888429;
	// Preferences Stop ----------------------------------------------------

	public static final int projects = 2131888432;
	public static final int projects_ios = 2131888433;
	public static final int quick_tip = 2131888434;

	// Label Start --------------------------------------------------
	public static final int range_values_15_days = 2131888435;
	public static final int range_values_30_days = 2131888436;
	public static final int range_values_3_days = 2131888437;
	public static final int range_values_7_days = 2131888438;
	public static final int range_values_date_this_month = 2131888439;
	public static final int range_values_date_this_week = 2131888440;
	public static final int range_values_date_this_year = 2131888441;
	public static final int range_values_date_today = 2131888442;
	public static final int range_values_ending_date_10_years_later = 2131888443;
	public static final int range_values_ending_date_1_day_later = 2131888444;
	public static final int range_values_ending_date_1_month_later = 2131888445;
	public static final int range_values_ending_date_1_week_later = 2131888446;
	public static final int range_values_ending_date_1_year_later = 2131888447;
	public static final int range_values_ending_date_2_months_later = 2131888448;
	public static final int range_values_ending_date_2_years_later = 2131888449;
	public static final int range_values_ending_date_5_years_later = 2131888450;
	public static final int range_values_ending_date_6_months_later = 2131888451;
	/**
	 * The starting_date_next_ entries also follow string order, so next_10_years comes before
	 * next_15_days and next_1_month.
	 */
	public static final int range_values_starting_date_next_10_years = 2131888452;
	public static final int range_values_starting_date_next_15_days = 2131888453;
	public static final int range_values_starting_date_next_1_month = 2131888454;
	public static final int range_values_starting_date_next_1_week = 2131888455;
	public static final int range_values_starting_date_next_1_year = 2131888456;
	public static final int range_values_starting_date_next_2_months = 2131888457;
	public static final int range_values_starting_date_next_2_years = 2131888458;
	public static final int range_values_starting_date_next_30_days = 2131888459;
	public static final int range_values_starting_date_next_3_days = 2131888460;
	public static final int range_values_starting_date_next_5_years = 2131888461;
	public static final int range_values_starting_date_next_6_months = 2131888462;
	public static final int range_values_starting_date_next_7_days = 2131888463;
	// Label Stop --------------------------------------------------

	// Ratings Start --------------------------------------------------
	public static final int rating_permit_status_0 = 2131888464;
	public static final int rating_permit_status_1 = 2131888465;
	public static final int rating_permit_status_2 = 2131888466;
	public static final int rating_permit_status_3 = 2131888467;
	public static final int rating_permit_status_4 = 2131888468;
	public static final int rating_permit_status_5 = 2131888469;
	public static final int rating_photographic_interest_0 = 2131888470;
	public static final int rating_photographic_interest_1 = 2131888471;
	public static final int rating_photographic_interest_2 = 2131888472;
	public static final int rating_photographic_interest_3 = 2131888473;
	public static final int rating_photographic_interest_4 = 2131888474;
	public static final int rating_photographic_interest_5 = 2131888475;
	public static final int rating_protection_status_0 = 2131888476;
	public static final int rating_protection_status_1 = 2131888477;
	public static final int rating_protection_status_2 = 2131888478;
	public static final int rating_protection_status_3 = 2131888479;
	public static final int rating_protection_status_4 = 2131888480;
	public static final int rating_protection_status_5 = 2131888481;
	public static final int rating_road_difficulty_0 = 2131888482;
	public static final int rating_road_difficulty_1 = 2131888483;
	public static final int rating_road_difficulty_2 = 2131888484;
	public static final int rating_road_difficulty_3 = 2131888485;
	public static final int rating_road_difficulty_4 = 2131888486;
	public static final int rating_road_difficulty_5 = 2131888487;
	/**
	 * For scenic_value the base is 2131888488, so level 3 is 2131888488 + 3 = 2131888491. Adding a
	 * sixth level would move every id after it.
	 */
	public static final int rating_scenic_value_0 = 2131888488;
	public static final int rating_scenic_value_1 = 2131888489;
	public static final int rating_scenic_value_2 = 2131888490;
	public static final int rating_scenic_value_3 = 2131888491;
	public static final int rating_scenic_value_4 = 2131888492;
	public static final int rating_scenic_value_5 = 2131888493;
	public static final int rating_trail_difficulty_0 = 2131888494;
	public static final int rating_trail_difficulty_1 = 2131888495;
	public static final int rating_trail_difficulty_2 = 2131888496;
	public static final int rating_trail_difficulty_3 = 2131888497;
	public static final int rating_trail_difficulty_4 = 2131888498;
	public static final int rating_trail_difficulty_5 = 2131888499;
	/**
	 * The category title ids (ratings_ plural) sort after all the rating_ level ids and hold one
	 * id per category, 2131888500 to 2131888505.
	 */
	public static final int ratings_permit_status = 2131888500;
	public static final int ratings_photographic_interest = 2131888501;
	public static final int ratings_protection_status = 2131888502;
	public static final int ratings_road_difficulty = 2131888503;
	public static final int ratings_scenic_value = 2131888504;
	public static final int ratings_trail_difficulty = 2131888505;
	// Ratings Stop --------------------------------------------------

	public static final int rotation_priority_1 = 2131888507;
	public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
	public static final int satellite_css = 2131888509;
	public static final int satellite_hst = 2131888510;
	public static final int satellite_iss = 2131888511;
	public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
	public static final int scene_picture_take_a_scene_picture = 2131888513;
	public static final int search_menu_title = 2131888514;
	public static final int search_provider_choices_amap_search = 2131888515;
	public static final int search_provider_choices_bing_search = 2131888516;
	public static final int search_provider_choices_google_search = 2131888517;
	public static final int search_provider_choices_nominatim_search = 2131888518;
	public static final int search_provider_choices_tencent_search = 2131888519;
	public static final int searchbar_scrolling_view_behavior = 2131888520;
	public static final int searchview_clear_text_content_description = 2131888521;
	public static final int searchview_navigation_content_description = 2131888522;
	/**
	 * 2131888523 is skipped before this entry, and 2131888526 and 2131888527 are skipped before
	 * separator_bar. The ids here are not fully contiguous.
	 */
	public static final int sensor_name_accel = 2131888524;
	public static final int sensor_name_mag = 2131888525;

	// Separator Start --------------------------------------------------
	public static final int separator_bar = 2131888528;
	public static final int separator_colon = 2131888529;
	public static final int separator_comma = 2131888530;
	public static final int separator_major = 2131888531;
	public static final int separator_minor = 2131888532;
	public static final int separator_period = 2131888533;
	public static final int separator_range = 2131888534;
	public static final int separator_space = 2131888535;
	public static final int separator_special_value = 2131888536;
	// Separator Stop --------------------------------------------------

	public static final int sequence_object_eclipse_sequence = 2131888537;
	public static final int sequence_object_moon_sequence = 2131888538;
}

package app.resources4;

// Resource identifier constants for UI strings.
public abstract class StringIds {
	/** String resource id. */
		public static final int text_align_bottom = 2131888869;
	/** String resource id. */
		public static final int text_align_bottom_fourth = 2131888870;
	/** String resource id. */
		public static final int text_align_bottom_third = 2131888871;
	/** String resource id. */
		public static final int text_align_middle = 2131888872;
	/** String resource id. */
		public static final int text_align_top = 2131888873;
	/** String resource id. */
		public static final int text_alignment = 2131888874;
	/** String resource id. */
		public static final int text_alignment_no = 2131888875;
	/** String resource id. */
		public static final int text_alignment_plural = 2131888876;
	/** String resource id. */
		public static final int text_alignment_plural_2_3_4 = 2131888877;
	/** String resource id. */
		public static final int text_alignment_single = 2131888878;
	/** String resource id. */
		public static final int text_alignment_subject_visibility = 2131888879;
	/** String resource id. */
		public static final int text_alipay = 2131888880;
	/** String resource id. */
		public static final int text_all = 2131888881;
	/** String resource id. */
		public static final int text_all_labels = 2131888882;
	/** String resource id. */
		public static final int text_all_markers = 2131888883;
	/** String resource id. */
		public static final int text_all_tags = 2131888884;
	/** String resource id. */
		public static final int text_all_visible_landmarks = 2131888885;
	/** String resource id. */
		public static final int text_amap_location_provider = 2131888886;
	/** String resource id. */
		public static final int text_android_location_provider = 2131888887;
	/** String resource id. */
		public static final int text_any = 2131888888;
	/** String resource id. */
		public static final int text_any_dates = 2131888889;
	/** String resource id. */
		public static final int text_aov = 2131888890;
	/** String resource id. */
		public static final int text_ap_values = 2131888891;
	/** String resource id. */
		public static final int text_aperture_at_focal_length = 2131888892;
	/** String resource id. */
		public static final int text_area = 2131888893;
	/** String resource id. */
		public static final int text_arrival_time = 2131888894;
	/** String resource id. */
		public static final int text_asteroids = 2131888895;
	/** String resource id. */
		public static final int text_astro_limit_ends = 2131888896;
	/** String resource id. */
		public static final int text_astro_limit_starts = 2131888897;
	/** String resource id. */
		public static final int text_astronomical = 2131888898;
	/** String resource id. */
		public static final int text_astronomical_evening = 2131888899;
	/** String resource id. */
		public static final int text_astronomical_morning = 2131888900;
	/** String resource id. */
		public static final int text_astronomical_twilight = 2131888901;
	/** String resource id. */
		public static final int text_at_tide_height = 2131888902;
	/** String resource id. */
		public static final int text_aurora_active = 2131888903;
	/** String resource id. */
		public static final int text_aurora_extreme_storm = 2131888904;
	/** String resource id. */
		public static final int text_aurora_layer = 2131888905;
	/** String resource id. */
		public static final int text_aurora_minor_storm = 2131888906;
	/** String resource id. */
		public static final int text_aurora_moderate_storm = 2131888907;
	/** String resource id. */
		public static final int text_aurora_quiet = 2131888908;
	/** String resource id. */
		public static final int text_aurora_severe_storm = 2131888909;
	/** String resource id. */
		public static final int text_aurora_strong_storm = 2131888910;
	/** String resource id. */
		public static final int text_aurora_unsettled = 2131888911;
	/** String resource id. */
		public static final int text_auto = 2131888912;
	/** String resource id. */
		public static final int text_auto_backup_ios = 2131888913;
	/** String resource id. */
		public static final int text_auto_location_provider = 2131888914;
	/** String resource id. */
		public static final int text_auto_suffix = 2131888915;
	/** String resource id. */
		public static final int text_away = 2131888916;
	/** String resource id. */
		public static final int text_azimuth_error_range = 2131888917;
	/** String resource id. */
		public static final int text_backup = 2131888918;
	/** String resource id. */
		public static final int text_baidu_location_provider = 2131888919;
	/** String resource id. */
		public static final int text_bd = 2131888920;
	/** String resource id. */
		public static final int text_bd_hint = 2131888921;
	/** String resource id. */
		public static final int text_before_midnight = 2131888922;
	/** String resource id. */
		public static final int text_block_moon_cloud_distance = 2131888923;
	/** String resource id. */
		public static final int text_block_mwc_cloud_distance = 2131888924;
	/** String resource id. */
		public static final int text_block_sun_cloud_distance = 2131888925;
	/** String resource id. */
		public static final int text_blue_hour = 2131888926;
	/** String resource id. */
		public static final int text_blue_hour_ends = 2131888927;
	/** String resource id. */
		public static final int text_blue_hour_evening = 2131888928;
	/** String resource id. */
		public static final int text_blue_hour_morning = 2131888929;
	/** String resource id. */
		public static final int text_blue_hour_starts = 2131888930;
	/** String resource id. */
		public static final int text_blurry = 2131888931;
	/** String resource id. */
		public static final int text_bortle_description = 2131888932;
	/** String resource id. */
		public static final int text_both_tides = 2131888933;
	/** String resource id. */
		public static final int text_both_transit = 2131888934;
	/** String resource id. */
		public static final int text_brackets = 2131888935;
	/** String resource id. */
		public static final int text_bulb = 2131888936;
	/** String resource id. */
		public static final int text_cached = 2131888937;
	/** String resource id. */
		public static final int text_calendar_aurora = 2131888938;
	/** String resource id. */
		public static final int text_calendar_milky_way = 2131888939;
	/** String resource id. */
		public static final int text_calendar_monthly = 2131888940;
	/** String resource id. */
		public static final int text_calendar_moon_phase = 2131888941;
	/** String resource id. */
		public static final int text_calendar_moonless_night = 2131888942;
	/** String resource id. */
		public static final int text_camera = 2131888943;
	/** String resource id. */
		public static final int text_camera__accusative = 2131888944;
	/** String resource id. */
		public static final int text_camera__genitive = 2131888945;
	/** String resource id. */
		public static final int text_camera__possession = 2131888946;
	/** String resource id. */
		public static final int text_camera_location_no = 2131888947;
	/** String resource id. */
		public static final int text_camera_location_plural = 2131888948;
	/** String resource id. */
		public static final int text_camera_location_plural_2_3_4 = 2131888949;
	/** String resource id. */
		public static final int text_camera_location_single = 2131888950;
	/** String resource id. */
		public static final int text_camera_locations = 2131888951;
	/** String resource id. */
		public static final int text_card_selected = 2131888952;
	/** String resource id. */
		public static final int text_cards_selected = 2131888953;
	/** String resource id. */
		public static final int text_category_explorer = 2131888954;
	/** String resource id. */
		public static final int text_category_geophysical = 2131888955;
	/** String resource id. */
		public static final int text_category_night = 2131888956;
	/** String resource id. */
		public static final int text_category_satellite = 2131888957;
	/** String resource id. */
		public static final int text_category_special = 2131888958;
	/** String resource id. */
		public static final int text_category_sun_moon = 2131888959;
	/** String resource id. */
		public static final int text_center_altitude = 2131888960;
	/** String resource id. */
		public static final int text_center_azimuth = 2131888961;
	/** String resource id. */
		public static final int text_choose_airplane_kml = 2131888962;
	/** String resource id. */
		public static final int text_choose_picture_from_gallery = 2131888963;
	/** String resource id. */
		public static final int text_choose_rocket_csv = 2131888964;
	/** String resource id. */
		public static final int text_civil = 2131888965;
	/** String resource id. */
		public static final int text_civil_evening = 2131888966;
	/** String resource id. */
		public static final int text_civil_morning = 2131888967;
	/** String resource id. */
		public static final int text_civil_twilight = 2131888968;
	/** String resource id. */
		public static final int text_clear_pictures = 2131888969;
	/** String resource id. */
		public static final int text_climb = 2131888970;
	/** String resource id. */
		public static final int text_cloud_height = 2131888971;
	/** String resource id. */
		public static final int text_clouds_high = 2131888972;
	/** String resource id. */
		public static final int text_clouds_low = 2131888973;
	/** String resource id. */
		public static final int text_clouds_medium = 2131888974;
	/** String resource id. */
		public static final int text_clouds_no = 2131888975;
	/** String resource id. */
		public static final int text_color = 2131888976;
	/** String resource id. */
		public static final int text_comets = 2131888977;
	/** String resource id. */
		public static final int text_constellations = 2131888978;
	/** String resource id. */
		public static final int text_contour = 2131888979;
	/** String resource id. */
		public static final int text_coordinates = 2131888980;
	/** String resource id. */
		public static final int text_create_label = 2131888981;
	/** String resource id. */
		public static final int text_crescent_moonrise = 2131888982;
	/** String resource id. */
		public static final int text_crescent_moonset = 2131888983;
	/** String resource id. */
		public static final int text_current = 2131888984;
	/** String resource id. */
		public static final int text_current_location = 2131888985;
	/** String resource id. */
		public static final int text_custom_bodies = 2131888986;
	/** String resource id. */
		public static final int text_dark_night = 2131888987;
	/** String resource id. */
		public static final int text_dark_sky_layer = 2131888988;
	/** String resource id. */
		public static final int text_data_not_available = 2131888989;
	/** String resource id. */
		public static final int text_data_sync = 2131888990;
	/** String resource id. */
		public static final int text_date_format_dmy_dash = 2131888991;
	/** String resource id. */
		public static final int text_date_format_dmy_dot = 2131888992;
	/** String resource id. */
		public static final int text_date_format_dmy_mmm = 2131888993;
	/** String resource id. */
		public static final int text_date_format_dmy_slash = 2131888994;
	/** String resource id. */
		public static final int text_date_format_mdy_mmm = 2131888995;
	/** String resource id. */
		public static final int text_date_format_mdy_slash = 2131888996;
	/** String resource id. */
		public static final int text_date_format_ymd_dash = 2131888997;
	/** String resource id. */
		public static final int text_date_format_ymd_slash = 2131888998;
	/** String resource id. */
		public static final int text_day = 2131888999;
	/** String resource id. */
		public static final int text_day_bartels = 2131889000;
	/** String resource id. */
		public static final int text_days = 2131889001;
	/** String resource id. */
		public static final int text_daytime = 2131889002;
	/** String resource id. */
		public static final int text_december_solstice = 2131889003;
	/** String resource id. */
		public static final int text_deleted_local = 2131889004;
	/** String resource id. */
		public static final int text_deleted_server = 2131889005;
	/** String resource id. */
		public static final int text_departure_time = 2131889006;
	/** String resource id. */
		public static final int text_descend = 2131889007;
	/** String resource id. */
		public static final int text_diagonal_aov = 2131889008;
	/** String resource id. */
		public static final int text_direction_all = 2131889009;
	/** String resource id. */
		public static final int text_direction_east = 2131889010;
	/** String resource id. */
		public static final int text_direction_north = 2131889011;
	/** String resource id. */
		public static final int text_direction_south = 2131889012;
	/** String resource id. */
		public static final int text_direction_west = 2131889013;
	/** String resource id. */
		public static final int text_distance_1 = 2131889014;
	/** String resource id. */
		public static final int text_distance_10 = 2131889015;
	/** String resource id. */
		public static final int text_distance_100 = 2131889016;
	/** String resource id. */
		public static final int text_distance_10_20 = 2131889017;
	/** String resource id. */
		public static final int text_distance_1_2 = 2131889018;
	/** String resource id. */
		public static final int text_distance_1_center = 2131889019;
	/** String resource id. */
		public static final int text_distance_1_landmark = 2131889020;
	/** String resource id. */
		public static final int text_distance_200 = 2131889021;
	/** String resource id. */
		public static final int text_distance_20_50 = 2131889022;
	/** String resource id. */
		public static final int text_distance_25 = 2131889023;
	/** String resource id. */
		public static final int text_distance_2_5 = 2131889024;
	/** String resource id. */
		public static final int text_distance_400 = 2131889025;
	/** String resource id. */
		public static final int text_distance_5 = 2131889026;
	/** String resource id. */
		public static final int text_distance_50 = 2131889027;
	/** String resource id. */
		public static final int text_distance_50_more = 2131889028;
	/** String resource id. */
		public static final int text_distance_5_10 = 2131889029;
	/** String resource id. */
		public static final int text_distance_75 = 2131889030;
	/** String resource id. */
		public static final int text_distance_all = 2131889031;
	/** String resource id. */
		public static final int text_distance_visible = 2131889032;
	/** String resource id. */
		public static final int text_donki = 2131889033;
	/** String resource id. */
		public static final int text_dont_show_next_time = 2131889034;
	/** String resource id. */
		public static final int text_downloaded = 2131889035;
	/** String resource id. */
		public static final int text_downloading = 2131889036;
	/** String resource id. */
		public static final int text_eclipse_all = 2131889037;
	/** String resource id. */
		public static final int text_eclipse_annular = 2131889038;
	/** String resource id. */
		public static final int text_eclipse_annular_solar = 2131889039;
	/** String resource id. */
		public static final int text_eclipse_full_begin_long = 2131889040;
	/** String resource id. */
		public static final int text_eclipse_full_end_long = 2131889041;
	/** String resource id. */
		public static final int text_eclipse_hybrid = 2131889042;
	/** String resource id. */
		public static final int text_eclipse_hybrid_solar = 2131889043;
	/** String resource id. */
		public static final int text_eclipse_invisible = 2131889044;
	/** String resource id. */
		public static final int text_eclipse_lunar = 2131889045;
	/** String resource id. */
		public static final int text_eclipse_max_long = 2131889046;
	/** String resource id. */
		public static final int text_eclipse_not_visible = 2131889047;
	/** String resource id. */
		public static final int text_eclipse_overlay = 2131889048;
	/** String resource id. */
		public static final int text_eclipse_partial = 2131889049;
	/** String resource id. */
		public static final int text_eclipse_partial_begin_long = 2131889050;
	/** String resource id. */
		public static final int text_eclipse_partial_end_long = 2131889051;
	/** String resource id. */
		public static final int text_eclipse_partial_lunar = 2131889052;
	/** String resource id. */
		public static final int text_eclipse_partial_solar = 2131889053;
	/** String resource id. */
		public static final int text_eclipse_penumbral = 2131889054;
	/** String resource id. */
		public static final int text_eclipse_penumbral_begin_long = 2131889055;
	/** String resource id. */
		public static final int text_eclipse_penumbral_end_long = 2131889056;
	/** String resource id. */
		public static final int text_eclipse_penumbral_lunar = 2131889057;
	/** String resource id. */
		public static final int text_eclipse_solar = 2131889058;
	/** String resource id. */
		public static final int text_eclipse_total = 2131889059;
	/** String resource id. */
		public static final int text_eclipse_total_lunar = 2131889060;
	/** String resource id. */
		public static final int text_eclipse_total_solar = 2131889061;
	/** String resource id. */
		public static final int text_eclipse_visible = 2131889062;
	/** String resource id. */
		public static final int text_edit_model = 2131889063;
	/** String resource id. */
		public static final int text_elevation_cache = 2131889064;
	/** String resource id. */
		public static final int text_elevation_only = 2131889065;
	/** String resource id. */
		public static final int text_elevation_service = 2131889066;
	/** String resource id. */
		public static final int text_ellipsoidal_height = 2131889067;
	/** String resource id. */
		public static final int text_email = 2131889068;
	/** String resource id. */
		public static final int text_ending = 2131889069;
	/** String resource id. */
		public static final int text_enter_coord = 2131889070;
	/** String resource id. */
		public static final int text_error = 2131889072;
	/** String resource id. */
		public static final int text_eula = 2131889073;
	/** String resource id. */
		public static final int text_ev_category_lunar_eclipse = 2131889074;
	/** String resource id. */
		public static final int text_ev_category_solar_eclipse = 2131889075;
	/** String resource id. */
		public static final int text_ev_clouds_clear = 2131889076;
	/** String resource id. */
		public static final int text_ev_clouds_cloudy = 2131889077;
	/** String resource id. */
		public static final int text_ev_clouds_overcast = 2131889078;
	/** String resource id. */
		public static final int text_ev_clouds_partly_cloudy = 2131889079;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_landscape_clear = 2131889080;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_landscape_cloudy = 2131889081;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_landscape_overcast = 2131889082;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_landscape_partly_cloudy = 2131889083;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_moon = 2131889084;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_skylines = 2131889085;
	/** String resource id. */
		public static final int text_ev_clouds_subjects_stars = 2131889086;
	/** String resource id. */
		public static final int text_ev_sections_cloud_condition = 2131889087;
	/** String resource id. */
		public static final int text_ev_sections_special_subjects = 2131889088;
	/** String resource id. */
		public static final int text_ev_subjects_moon = 2131889089;
	/** String resource id. */
		public static final int text_ev_subjects_skylines = 2131889090;
	/** String resource id. */
		public static final int text_ev_subjects_stars = 2131889091;
	/** String resource id. */
		public static final int text_event_right_now = 2131889092;
	/** String resource id. */
		public static final int text_existing_plan = 2131889093;
	/** String resource id. */
		public static final int text_expiration_never = 2131889094;
	/** String resource id. */
		public static final int text_expired = 2131889095;
	/** String resource id. */
		public static final int text_explorer_price = 2131889096;
	/** String resource id. */
		public static final int text_exposure_mode_incident = 2131889097;
	/** String resource id. */
		public static final int text_exposure_mode_manual = 2131889098;
	/** String resource id. */
		public static final int text_exposure_mode_nd_calculator = 2131889099;
	/** String resource id. */
		public static final int text_exposure_mode_picture = 2131889100;
	/** String resource id. */
		public static final int text_exposure_mode_reflected = 2131889101;
	/** String resource id. */
		public static final int text_exposure_mode_scene = 2131889102;
	/** String resource id. */
		public static final int text_fail_reason_conflict = 2131889103;
	/** String resource id. */
		public static final int text_failed = 2131889104;
	/** String resource id. */
		public static final int text_favorited = 2131889105;
	/** String resource id. */
		public static final int text_feature_3d_model = 2131889106;
	/** String resource id. */
		public static final int text_feature_ephemeris = 2131889107;
	/** String resource id. */
		public static final int text_feature_explorer = 2131889108;
	/** String resource id. */
		public static final int text_file_cache = 2131889109;
	/** String resource id. */
		public static final int text_file_corrupted = 2131889110;
	/** String resource id. */
		public static final int text_file_name = 2131889111;
	/** String resource id. */
		public static final int text_file_size = 2131889112;
	/** String resource id. */
		public static final int text_filter_no = 2131889113;
	/** String resource id. */
		public static final int text_filter_type = 2131889114;
	/** String resource id. */
		public static final int text_five_year = 2131889115;
	/** String resource id. */
		public static final int text_flight_planning_adjust = 2131889116;
	/** String resource id. */
		public static final int text_flightaware = 2131889117;
	/** String resource id. */
		public static final int text_flightradar24 = 2131889118;
	/** String resource id. */
		public static final int text_focal_length = 2131889119;
	/** String resource id. */
		public static final int text_focus_distance_fixed = 2131889120;
	/** String resource id. */
		public static final int text_focus_distance_hyper = 2131889121;
	/** String resource id. */
		public static final int text_focus_distance_infinity = 2131889122;
	/** String resource id. */
		public static final int text_focus_distance_scene = 2131889123;
	/** String resource id. */
		public static final int text_folder_location = 2131889124;
	/** String resource id. */
		public static final int text_followers = 2131889125;
	/** String resource id. */
		public static final int text_following = 2131889126;
	/** String resource id. */
		public static final int text_force_overwrite = 2131889127;
	/** String resource id. */
		public static final int text_forecast_discussion = 2131889128;
	/** String resource id. */
		public static final int text_free = 2131889129;
	/** String resource id. */
		public static final int text_free_course = 2131889130;
	/** String resource id. */
		public static final int text_free_service = 2131889131;
	/** String resource id. */
		public static final int text_from_camera = 2131889132;
	/** String resource id. */
		public static final int text_from_clipboard = 2131889133;
	/** String resource id. */
		public static final int text_from_gallery = 2131889134;
	/** String resource id. */
		public static final int text_gcj = 2131889135;
	/** String resource id. */
		public static final int text_gcj_hint = 2131889136;
	/** String resource id. */
		public static final int text_geocoding_service = 2131889137;
	/** String resource id. */
		public static final int text_golden_hour = 2131889138;
	/** String resource id. */
		public static final int text_golden_hour_ends = 2131889139;
	/** String resource id. */
		public static final int text_golden_hour_evening = 2131889140;
	/** String resource id. */
		public static final int text_golden_hour_morning = 2131889141;
	/** String resource id. */
		public static final int text_golden_hour_starts = 2131889142;
	/** String resource id. */
		public static final int text_google_play_location_provider = 2131889143;
	/** String resource id. */
		public static final int text_google_wallet = 2131889144;
	/** String resource id. */
		public static final int text_gps_altitude = 2131889145;
	/** String resource id. */
		public static final int text_graduated = 2131889146;
	/** String resource id. */
		public static final int text_graduated_no = 2131889147;
	/** String resource id. */
		public static final int text_grid_lines_0 = 2131889148;
	/** String resource id. */
		public static final int text_grid_lines_1 = 2131889149;
	/** String resource id. */
		public static final int text_grid_lines_2 = 2131889150;
	/** String resource id. */
		public static final int text_grid_lines_3 = 2131889151;
	/** String resource id. */
		public static final int text_grid_lines_4 = 2131889152;
	/** String resource id. */
		public static final int text_grid_lines_5 = 2131889153;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_1 = 2131889154;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_10 = 2131889155;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_11 = 2131889156;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_12 = 2131889157;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_2 = 2131889158;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_3 = 2131889159;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_4 = 2131889160;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_6 = 2131889161;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_7 = 2131889162;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_8 = 2131889163;
	/** String resource id. */
		public static final int text_grid_lines_view_finder_9 = 2131889164;
	/** String resource id. */
		public static final int text_has_dimension = 2131889165;
	/** String resource id. */
		public static final int text_has_model = 2131889166;
	/** String resource id. */
		public static final int text_has_no_model = 2131889167;
	/** String resource id. */
		public static final int text_has_no_notes = 2131889168;
	/** String resource id. */
		public static final int text_has_no_pictures = 2131889169;
	/** String resource id. */
		public static final int text_has_notes = 2131889170;
	/** String resource id. */
		public static final int text_has_pictures = 2131889171;
	/** String resource id. */
		public static final int text_height_above_sea_level = 2131889172;
	/** String resource id. */
		public static final int text_hgt_download_camera = 2131889173;
	/** String resource id. */
		public static final int text_hgt_download_map = 2131889174;
	/** String resource id. */
		public static final int text_hgt_download_scene = 2131889175;
	/** String resource id. */
		public static final int text_hide_server_marker = 2131889176;
	/** String resource id. */
		public static final int text_history_data = 2131889177;
	/** String resource id. */
		public static final int text_horizon_cloud_distance = 2131889178;
	/** String resource id. */
		public static final int text_horizontal_aov = 2131889179;
	/** String resource id. */
		public static final int text_horn_moon = 2131889180;
	/** String resource id. */
		public static final int text_hotspot = 2131889181;
	/** String resource id. */
		public static final int text_hotspot_camera = 2131889182;
	/** String resource id. */
		public static final int text_hotspot_no = 2131889183;
	/** String resource id. */
		public static final int text_hotspot_plural = 2131889184;
	/** String resource id. */
		public static final int text_hotspot_plural_2_3_4 = 2131889185;
	/** String resource id. */
		public static final int text_hotspot_scene = 2131889186;
	/** String resource id. */
		public static final int text_hotspot_single = 2131889187;
	/** String resource id. */
		public static final int text_hotspot_subject = 2131889188;
	/** String resource id. */
		public static final int text_hotspot_type = 2131889189;
	/** String resource id. */
		public static final int text_hour = 2131889190;
	/** String resource id. */
		public static final int text_hours = 2131889191;
	/** String resource id. */
		public static final int text_huxt_forecast = 2131889192;
	/** String resource id. */
		public static final int text_icloud_folder_ios = 2131889193;
	/** String resource id. */
		public static final int text_import_marker = 2131889194;
	/** String resource id. */
		public static final int text_import_model = 2131889195;
	/** String resource id. */
		public static final int text_import_to_page = 2131889196;
	/** String resource id. */
		public static final int text_in_future = 2131889197;
	/** String resource id. */
		public static final int text_in_golden_sunlight = 2131889198;
	/** String resource id. */
		public static final int text_in_moonlight = 2131889199;
	/** String resource id. */
		public static final int text_in_past = 2131889200;
	/** String resource id. */
		public static final int text_in_shadow = 2131889201;
	/** String resource id. */
		public static final int text_in_sunlight = 2131889202;
	/** String resource id. */
		public static final int text_in_twilight = 2131889203;
	/** String resource id. */
		public static final int text_include_markers = 2131889204;
	/** String resource id. */
		public static final int text_include_models = 2131889205;
	/** String resource id. */
		public static final int text_include_personals = 2131889206;
	/** String resource id. */
		public static final int text_include_pictures = 2131889207;
	/** String resource id. */
		public static final int text_input_cloud_height = 2131889208;
	/** String resource id. */
		public static final int text_internal_storage = 2131889209;
	/** String resource id. */
		public static final int text_invalid_data = 2131889210;
	/** String resource id. */
		public static final int text_invalid_purchase = 2131889211;
	/** String resource id. */
		public static final int text_invisible = 2131889212;
	/** String resource id. */
		public static final int text_isolation_prominence = 2131889213;
	/** String resource id. */
		public static final int text_item_file = 2131889214;
	/** String resource id. */
		public static final int text_item_files = 2131889215;
	/** String resource id. */
		public static final int text_item_landmark = 2131889216;
	/** String resource id. */
		public static final int text_item_landmarks = 2131889217;
	/** String resource id. */
		public static final int text_item_location = 2131889218;
	/** String resource id. */
		public static final int text_item_locations = 2131889219;
	/** String resource id. */
		public static final int text_item_marker = 2131889220;
	/** String resource id. */
		public static final int text_item_markers = 2131889221;
	/** String resource id. */
		public static final int text_item_plan = 2131889222;
	/** String resource id. */
		public static final int text_item_plan_and_tasks = 2131889223;
	/** String resource id. */
		public static final int text_item_plans = 2131889224;
	/** String resource id. */
		public static final int text_item_plans_and_tasks = 2131889225;
	/** String resource id. */
		public static final int text_item_purchased_item = 2131889226;
	/** String resource id. */
		public static final int text_item_purchased_items = 2131889227;
	/** String resource id. */
		public static final int text_item_tag = 2131889228;
	/** String resource id. */
		public static final int text_item_tags = 2131889229;
	/** String resource id. */
		public static final int text_item_task = 2131889230;
	/** String resource id. */
		public static final int text_item_tasks = 2131889231;
	/** String resource id. */
		public static final int text_june_solstice = 2131889232;
	/** String resource id. */
		public static final int text_kp_values = 2131889233;
	/** String resource id. */
		public static final int text_landmark_no = 2131889234;
	/** String resource id. */
		public static final int text_landmark_plural = 2131889235;
	/** String resource id. */
		public static final int text_landmark_plural_2_3_4 = 2131889236;
	/** String resource id. */
		public static final int text_landmark_single = 2131889237;
	/** String resource id. */
		public static final int text_last_location = 2131889238;
	/** String resource id. */
		public static final int text_last_picture = 2131889239;
	/** String resource id. */
		public static final int text_last_scene_picture = 2131889240;
	/** String resource id. */
		public static final int text_left = 2131889241;
	/** String resource id. */
		public static final int text_left_sundogs = 2131889242;
	/** String resource id. */
		public static final int text_length = 2131889243;
	/** String resource id. */
		public static final int text_less_a_year = 2131889244;
	/** String resource id. */
		public static final int text_license_code = 2131889245;
	/** String resource id. */
		public static final int text_light_pollution_atlas = 2131889246;
	/** String resource id. */
		public static final int text_link_current_time_arrival_time = 2131889247;
	/** String resource id. */
		public static final int text_link_current_time_departure_time = 2131889248;
	/** String resource id. */
		public static final int text_load_flight_kml = 2131889249;
	/** String resource id. */
		public static final int text_load_flight_kml_short = 2131889250;
	/** String resource id. */
		public static final int text_load_rocket_csv = 2131889251;
	/** String resource id. */
		public static final int text_local_folder_ios = 2131889252;
	/** String resource id. */
		public static final int text_location_name_prep_after = 2131889253;
	/** String resource id. */
		public static final int text_location_name_prep_before = 2131889254;
	/** String resource id. */
		public static final int text_long_press_for_details = 2131889255;
	/** String resource id. */
		public static final int text_lunar_transit = 2131889256;
	/** String resource id. */
		public static final int text_map_and_elevation = 2131889257;
	/** String resource id. */
		public static final int text_map_area = 2131889258;
	/** String resource id. */
		public static final int text_map_only = 2131889259;
	/** String resource id. */
		public static final int text_map_service = 2131889260;
	/** String resource id. */
		public static final int text_march_equinox = 2131889261;
	/** String resource id. */
		public static final int text_marker_agree = 2131889262;
	/** String resource id. */
		public static final int text_marker_building_height = 2131889263;
	/** String resource id. */
		public static final int text_marker_building_model = 2131889264;
	/** String resource id. */
		public static final int text_marker_categorized = 2131889265;
	/** String resource id. */
		public static final int text_marker_categorized_hint = 2131889266;
	/** String resource id. */
		public static final int text_marker_category_buildings = 2131889267;
	/** String resource id. */
		public static final int text_marker_category_camera = 2131889268;
	/** String resource id. */
		public static final int text_marker_category_general = 2131889269;
	/** String resource id. */
		public static final int text_marker_category_nature = 2131889270;
	/** String resource id. */
		public static final int text_marker_category_number = 2131889271;
	/** String resource id. */
		public static final int text_marker_category_terrain = 2131889272;
	/** String resource id. */
		public static final int text_marker_category_travel = 2131889273;
	/** String resource id. */
		public static final int text_marker_feedback = 2131889274;
	/** String resource id. */
		public static final int text_marker_inaccurate_location = 2131889275;
	/** String resource id. */
		public static final int text_marker_inappropriate_location = 2131889276;
	/** String resource id. */
		public static final int text_marker_model_defined = 2131889277;
	/** String resource id. */
		public static final int text_marker_model_defined_hint = 2131889278;
	/** String resource id. */
		public static final int text_marker_more_information = 2131889279;
	/** String resource id. */
		public static final int text_marker_name_defined = 2131889280;
	/** String resource id. */
		public static final int text_marker_name_defined_hint = 2131889281;
	/** String resource id. */
		public static final int text_marker_no = 2131889282;
	/** String resource id. */
		public static final int text_marker_plural = 2131889283;
	/** String resource id. */
		public static final int text_marker_plural_2_3_4 = 2131889284;
	/** String resource id. */
		public static final int text_marker_private_no_share = 2131889285;
	/** String resource id. */
		public static final int text_marker_private_no_share_hint = 2131889286;
	/** String resource id. */
		public static final int text_marker_protected_no_share = 2131889287;
	/** String resource id. */
		public static final int text_marker_protected_no_share_hint = 2131889288;
	/** String resource id. */
		public static final int text_marker_rating_defined = 2131889289;
	/** String resource id. */
		public static final int text_marker_rating_defined_hint = 2131889290;
	/** String resource id. */
		public static final int text_marker_selected = 2131889291;
	/** String resource id. */
		public static final int text_marker_self_made = 2131889292;
	/** String resource id. */
		public static final int text_marker_simple = 2131889293;
	/** String resource id. */
		public static final int text_marker_simple_hint = 2131889294;
	/** String resource id. */
		public static final int text_marker_single = 2131889295;
	/** String resource id. */
		public static final int text_marker_use_absolution_elevation = 2131889296;
	/** String resource id. */
		public static final int text_marker_use_absolution_elevation_hint = 2131889297;
	/** String resource id. */
		public static final int text_marker_use_materials = 2131889298;
	/** String resource id. */
		public static final int text_marker_use_materials_hint = 2131889299;
	/** String resource id. */
		public static final int text_markers_selected = 2131889300;
	/** String resource id. */
		public static final int text_meteor_shower = 2131889301;
	/** String resource id. */
		public static final int text_meteor_shower_peak = 2131889302;
	/** String resource id. */
		public static final int text_middle = 2131889303;
	/** String resource id. */
		public static final int text_midnight = 2131889304;
	/** String resource id. */
		public static final int text_milky_way_arch_at_10 = 2131889305;
}

package com.dorvodor.photographertools.common;

/**
 * Holds only static int constants. Being abstract stops anyone from creating an instance of a
 * class that has no per-object state.
 */
public abstract class StringResourceIds {
	// String resource ids.
	public final static int mtrl_checkbox_button_icon_path_name = 2131887932;
	public final static int mtrl_checkbox_button_path_checked = 2131887933;
	public final static int mtrl_checkbox_button_path_group_name = 2131887934;
	public final static int mtrl_checkbox_button_path_name = 2131887935;
	public final static int mtrl_checkbox_button_path_unchecked = 2131887936;
	public final static int mtrl_checkbox_state_description_checked = 2131887937;
	public final static int mtrl_checkbox_state_description_indeterminate = 2131887938;
	public final static int mtrl_checkbox_state_description_unchecked = 2131887939;
	public final static int mtrl_chip_close_icon_content_description = 2131887940;
	public final static int mtrl_exceed_max_badge_number_content_description = 2131887941;
	public final static int mtrl_exceed_max_badge_number_suffix = 2131887942;
	public final static int mtrl_picker_a11y_next_month = 2131887943;
	public final static int mtrl_picker_a11y_prev_month = 2131887944;
	public final static int mtrl_picker_announce_current_range_selection = 2131887945;
	public final static int mtrl_picker_announce_current_selection = 2131887946;
	public final static int mtrl_picker_announce_current_selection_none = 2131887947;
	public final static int mtrl_picker_cancel = 2131887948;
	public final static int mtrl_picker_confirm = 2131887949;
	public final static int mtrl_picker_date_header_selected = 2131887950;
	public final static int mtrl_picker_date_header_title = 2131887951;
	public final static int mtrl_picker_date_header_unselected = 2131887952;
	public final static int mtrl_picker_day_of_week_column_header = 2131887953;
	public final static int mtrl_picker_end_date_description = 2131887954;
	public final static int mtrl_picker_invalid_format = 2131887955;
	public final static int mtrl_picker_invalid_format_example = 2131887956;
	public final static int mtrl_picker_invalid_format_use = 2131887957;
	public final static int mtrl_picker_invalid_range = 2131887958;
	public final static int mtrl_picker_navigate_to_current_year_description = 2131887959;
	public final static int mtrl_picker_navigate_to_year_description = 2131887960;
	public final static int mtrl_picker_out_of_range = 2131887961;
	public final static int mtrl_picker_range_header_only_end_selected = 2131887962;
	public final static int mtrl_picker_range_header_only_start_selected = 2131887963;
	public final static int mtrl_picker_range_header_selected = 2131887964;
	public final static int mtrl_picker_range_header_title = 2131887965;
	public final static int mtrl_picker_range_header_unselected = 2131887966;
	public final static int mtrl_picker_save = 2131887967;
	public final static int mtrl_picker_start_date_description = 2131887968;
	public final static int mtrl_picker_text_input_date_hint = 2131887969;
	public final static int mtrl_picker_text_input_date_range_end_hint = 2131887970;
	public final static int mtrl_picker_text_input_date_range_start_hint = 2131887971;
	public final static int mtrl_picker_text_input_day_abbr = 2131887972;
	public final static int mtrl_picker_text_input_month_abbr = 2131887973;
	public final static int mtrl_picker_text_input_year_abbr = 2131887974;
	public final static int mtrl_picker_today_description = 2131887975;
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131887976;
	public final static int mtrl_picker_toggle_to_day_selection = 2131887977;
	public final static int mtrl_picker_toggle_to_text_input_mode = 2131887978;
	public final static int mtrl_picker_toggle_to_year_selection = 2131887979;
	public final static int mtrl_switch_thumb_group_name = 2131887980;
	public final static int mtrl_switch_thumb_path_checked = 2131887981;
	public final static int mtrl_switch_thumb_path_morphing = 2131887982;
	public final static int mtrl_switch_thumb_path_name = 2131887983;
	public final static int mtrl_switch_thumb_path_pressed = 2131887984;
	public final static int mtrl_switch_thumb_path_unchecked = 2131887985;
	public final static int mtrl_switch_track_decoration_path = 2131887986;
	public final static int mtrl_switch_track_path = 2131887987;
	public final static int mtrl_timepicker_cancel = 2131887988;
	public final static int mtrl_timepicker_confirm = 2131887989;
	/**
	 * The multiple_rows_* names are sorted as text, not as numbers. That is why multiple_rows_8
	 * and multiple_rows_9 come after multiple_rows_5_4, and multiple_rows_10 comes first.
	 */
	public final static int multiple_rows_10 = 2131887990;
	public final static int multiple_rows_11 = 2131887991;
	public final static int multiple_rows_12 = 2131887992;
	public final static int multiple_rows_13 = 2131887993;
	public final static int multiple_rows_14 = 2131887994;
	public final static int multiple_rows_15 = 2131887995;
	public final static int multiple_rows_16 = 2131887996;
	/**
	 * multiple_rows_16_9 sits between multiple_rows_16 and multiple_rows_17 because "16" is a
	 * prefix of "16_9". Its value, 2131887997, is one more than multiple_rows_16 and one less than
	 * multiple_rows_17.
	 */
	public final static int multiple_rows_16_9 = 2131887997;
	public final static int multiple_rows_17 = 2131887998;
	/**
	 * multiple_rows_185_1 comes before multiple_rows_1_1 because the character '8' sorts before
	 * '_'. Their values follow that order: 2131887999, then 2131888000.
	 */
	public final static int multiple_rows_185_1 = 2131887999;
	public final static int multiple_rows_1_1 = 2131888000;
	public final static int multiple_rows_239_1 = 2131888001;
	public final static int multiple_rows_276_1 = 2131888002;
	public final static int multiple_rows_2_1 = 2131888003;
	public final static int multiple_rows_3_1 = 2131888004;
	public final static int multiple_rows_3_2 = 2131888005;
	public final static int multiple_rows_4_1 = 2131888006;
	public final static int multiple_rows_4_3 = 2131888007;
	public final static int multiple_rows_5_4 = 2131888008;
	public final static int multiple_rows_8 = 2131888009;
	public final static int multiple_rows_9 = 2131888010;
	public final static int multiple_rows_ratio;
	public final static int name_wenjie_qiao;
	/**
	 * Each nebula_* name keeps its suffix exactly as written, including joined forms like
	 * m15dumont and n869_884spano. Code that builds or looks up these names must use the same
	 * spelling.
	 */
	public final static int nebula_barnard_loop_1 = 2131888013;
	public final static int nebula_barnard_loop_2 = 2131888014;
	public final static int nebula_barnard_loop_3 = 2131888015;
	public final static int nebula_barnard_loop_4 = 2131888016;
	public final static int nebula_eta_carinae = 2131888017;
	public final static int nebula_ic1396 = 2131888018;
	public final static int nebula_ic1805 = 2131888019;
	public final static int nebula_ic405 = 2131888020;
	public final static int nebula_ic434 = 2131888021;
	public final static int nebula_ic434_marc = 2131888022;
	public final static int nebula_lmc = 2131888023;
	public final static int nebula_m10 = 2131888024;
	public final static int nebula_m100 = 2131888025;
	public final static int nebula_m101_vasey = 2131888026;
	public final static int nebula_m102 = 2131888027;
	public final static int nebula_m103 = 2131888028;
	public final static int nebula_m104 = 2131888029;
	public final static int nebula_m105_vasey = 2131888030;
	public final static int nebula_m106 = 2131888031;
	public final static int nebula_m107 = 2131888032;
	public final static int nebula_m108 = 2131888033;
	public final static int nebula_m109 = 2131888034;
	public final static int nebula_m11 = 2131888035;
	public final static int nebula_m110 = 2131888036;
	public final static int nebula_m12 = 2131888037;
	public final static int nebula_m13_vasey = 2131888038;
	public final static int nebula_m14 = 2131888039;
	public final static int nebula_m15dumont = 2131888040;
	public final static int nebula_m16dumont = 2131888041;
	public final static int nebula_m17spano = 2131888042;
	public final static int nebula_m18 = 2131888043;
	public final static int nebula_m19 = 2131888044;
	public final static int nebula_m1dumont = 2131888045;
	public final static int nebula_m2 = 2131888046;
	public final static int nebula_m20_trev = 2131888047;
	public final static int nebula_m21_trev = 2131888048;
	public final static int nebula_m22 = 2131888049;
	public final static int nebula_m23 = 2131888050;
	public final static int nebula_m24 = 2131888051;
	public final static int nebula_m25 = 2131888052;
	public final static int nebula_m26 = 2131888053;
	public final static int nebula_m27dumont = 2131888054;
	public final static int nebula_m28 = 2131888055;
	public final static int nebula_m29 = 2131888056;
	public final static int nebula_m30 = 2131888057;
	public final static int nebula_m31 = 2131888058;
	public final static int nebula_m33bousquet = 2131888059;
	public final static int nebula_m34 = 2131888060;
	public final static int nebula_m35 = 2131888061;
	public final static int nebula_m36 = 2131888062;
	public final static int nebula_m37 = 2131888063;
	public final static int nebula_m38 = 2131888064;
	public final static int nebula_m39_dss = 2131888065;
	public final static int nebula_m3_vasey = 2131888066;
	public final static int nebula_m4 = 2131888067;
	public final static int nebula_m41 = 2131888068;
	public final static int nebula_m42dumont = 2131888069;
	public final static int nebula_m44spano = 2131888070;
	public final static int nebula_m46 = 2131888071;
	public final static int nebula_m48 = 2131888072;
	public final static int nebula_m49 = 2131888073;
	public final static int nebula_m5 = 2131888074;
	public final static int nebula_m50 = 2131888075;
	public final static int nebula_m51_vasey = 2131888076;
	public final static int nebula_m52 = 2131888077;
	public final static int nebula_m53 = 2131888078;
	public final static int nebula_m54 = 2131888079;
	public final static int nebula_m55 = 2131888080;
	public final static int nebula_m56 = 2131888081;
	public final static int nebula_m57dumont = 2131888082;
	public final static int nebula_m58 = 2131888083;
	public final static int nebula_m59 = 2131888084;
	public final static int nebula_m6 = 2131888085;
	public final static int nebula_m60 = 2131888086;
	public final static int nebula_m61 = 2131888087;
	public final static int nebula_m62 = 2131888088;
	public final static int nebula_m63_vasey = 2131888089;
	public final static int nebula_m64_vasey = 2131888090;
	public final static int nebula_m65 = 2131888091;
	public final static int nebula_m66 = 2131888092;
	public final static int nebula_m67 = 2131888093;
	public final static int nebula_m68 = 2131888094;
	public final static int nebula_m69 = 2131888095;
	public final static int nebula_m7 = 2131888096;
	public final static int nebula_m70 = 2131888097;
	public final static int nebula_m71 = 2131888098;
	public final static int nebula_m72 = 2131888099;
	public final static int nebula_m73 = 2131888100;
	public final static int nebula_m74_vasey = 2131888101;
	public final static int nebula_m75 = 2131888102;
	public final static int nebula_m76 = 2131888103;
	public final static int nebula_m77_dss = 2131888104;
	public final static int nebula_m78_vasey = 2131888105;
	public final static int nebula_m79 = 2131888106;
	public final static int nebula_m80 = 2131888107;
	public final static int nebula_m81_vasey = 2131888108;
	public final static int nebula_m82_vasey = 2131888109;
	public final static int nebula_m83 = 2131888110;
	public final static int nebula_m84 = 2131888111;
	public final static int nebula_m85 = 2131888112;
	public final static int nebula_m86 = 2131888113;
	public final static int nebula_m87 = 2131888114;
	public final static int nebula_m88_dss = 2131888115;
	public final static int nebula_m89 = 2131888116;
	public final static int nebula_m8bousquet = 2131888117;
	public final static int nebula_m9 = 2131888118;
	public final static int nebula_m90 = 2131888119;
	public final static int nebula_m91 = 2131888120;
	public final static int nebula_m92 = 2131888121;
	public final static int nebula_m93 = 2131888122;
	public final static int nebula_m94 = 2131888123;
	public final static int nebula_m95 = 2131888124;
	public final static int nebula_m96_vasey = 2131888125;
	public final static int nebula_m97dumont = 2131888126;
	public final static int nebula_m98 = 2131888127;
	public final static int nebula_m99 = 2131888128;
	public final static int nebula_n1499bousquet = 2131888129;
	public final static int nebula_n2244bousquet = 2131888130;
	public final static int nebula_n253bousquet = 2131888131;
	public final static int nebula_n6946dumont = 2131888132;
	public final static int nebula_n869_884spano = 2131888133;
	public final static int nebula_ngc2264 = 2131888134;
	public final static int nebula_ngc6888 = 2131888135;
	public final static int nebula_ngc6960 = 2131888136;
	public final static int nebula_ngc7000 = 2131888137;
	public final static int nebula_ngc7822 = 2131888138;
	public final static int nebula_pleiades = 2131888139;
	public final static int nebula_rho_ophiuchi = 2131888140;
	public final static int nebula_smc = 2131888141;
	/**
	 * The value steps by one through this part of the list: nebula_smc is 2131888141 and next is
	 * 2131888142. An inserted name would shift every value after it.
	 */
	public final static int next = 2131888142;
	public final static int no_images = 2131888143;
	public final static int notification_airplane_alert;
	public final static int notification_airplane_polling;
	public final static int notification_airplane_transit = 2131888146;
	public final static int notification_airplane_transit_confirm = 2131888147;
	public final static int notification_airplane_transit_success = 2131888148;
	public final static int notification_timer_finished;
	public final static int notification_timer_start;
	public final static int os_android;
	public final static int os_harmony;
	public final static int os_ios = 2131888153;
	public final static int panoramio_picture_search_request = 2131888154;
	public final static int password_toggle_content_description = 2131888155;
	public final static int path_password_eye = 2131888156;
	public final static int path_password_eye_mask_strike_through = 2131888157;
	public final static int path_password_eye_mask_visible = 2131888158;
	public final static int path_password_strike_through = 2131888159;
	/**
	 * The percent_* names are also in text order, so percent_100 falls between percent_10 and
	 * percent_15. Only the listed steps exist; there is no percent_70, percent_75, percent_85 or
	 * percent_95.
	 */
	public final static int percent_0 = 2131888160;
	public final static int percent_10 = 2131888161;
	public final static int percent_100 = 2131888162;
	public final static int percent_15 = 2131888163;
	public final static int percent_20 = 2131888164;
	public final static int percent_25 = 2131888165;
	public final static int percent_30 = 2131888166;
	public final static int percent_33 = 2131888167;
	public final static int percent_35 = 2131888168;
	public final static int percent_40 = 2131888169;
	public final static int percent_45 = 2131888170;
	public final static int percent_50 = 2131888171;
	public final static int percent_55 = 2131888172;
	public final static int percent_60 = 2131888173;
	public final static int percent_65 = 2131888174;
	public final static int percent_80 = 2131888175;
	public final static int percent_90 = 2131888176;
	/**
	 * The planet_* constants cover the eight bodies named here, in alphabetical order. They are
	 * not in order of distance from the Sun.
	 */
	public final static int planet_jupiter = 2131888177;
	public final static int planet_mars = 2131888178;
	public final static int planet_mercury = 2131888179;
	public final static int planet_neptune = 2131888180;
	public final static int planet_pluto = 2131888181;
	public final static int planet_saturn = 2131888182;
	public final static int planet_uranus = 2131888183;
	public final static int planet_venus = 2131888184;
	public final static int velnotra_copyright = 2131888185;
	public final static int velnotra_full_name = 2131888186;
	public final static int velnotra_full_name_pro = 2131888187;
	public final static int velnotra_name;
	public final static int velnotra_name_2 = 2131888189;
	public final static int velnotra_name_pro;
	public final static int velnotra_name_pro_2 = 2131888191;
	public final static int velnotra_name_subtitle = 2131888192;
	public final static int velnotra_slogon = 2131888193;
	public final static int velnotra_slogon_short = 2131888194;
	/**
	 * The velnotra_store_description_* entries carry a leading index from 0 to 6, so they sort in
	 * the order of that index. The _free entry has no index and sorts after them.
	 */
	public final static int velnotra_store_description_0_support = 2131888195;
	public final static int velnotra_store_description_1_introduction = 2131888196;
	public final static int velnotra_store_description_2_previsualization = 2131888197;
	public final static int velnotra_store_description_3_solution = 2131888198;
	public final static int velnotra_store_description_4_features = 2131888199;
	public final static int velnotra_store_description_5_offline = 2131888200;
	public final static int velnotra_store_description_6_price = 2131888201;
	public final static int velnotra_store_description_free = 2131888202;
	public final static int velnotra_store_keywords = 2131888203;
	/**
	 * The velnotra_store_screenshot_* names use two-digit numbers, 01 to 07, so text order matches
	 * numeric order. A tenth entry would also need a two-digit number to keep that order.
	 */
	public final static int velnotra_store_screenshot_01 = 2131888204;
	public final static int velnotra_store_screenshot_02 = 2131888205;
	public final static int velnotra_store_screenshot_03 = 2131888206;
	public final static int velnotra_store_screenshot_04 = 2131888207;
	public final static int velnotra_store_screenshot_05 = 2131888208;
	public final static int velnotra_store_screenshot_06 = 2131888209;
	public final static int velnotra_store_screenshot_07 = 2131888210;
	public final static int velnotra_store_short_description = 2131888211;
	public final static int velnotra_url_elevation_api_request;
	public final static int velnotra_url_hgt_file_download_api_request;
	public final static int velnotra_url_hgt_file_name_api_request = 2131888214;
	public final static int velnotra_url_lpa_file_download_api_request;
	public final static int velnotra_url_path_api_request = 2131888216;
	public final static int velnotra_user_agent;
	/**
	 * The pref_* names sort by character, so pref_24_hour_format comes first because a digit sorts
	 * before any letter.
	 */
	public final static int pref_24_hour_format = 2131888218;
	public final static int pref_adjust_focal_length = 2131888219;
	public final static int pref_adjusted_circle_of_confusion = 2131888220;
	public final static int pref_advanced = 2131888221;
	public final static int pref_air_pressure;
	public final static int pref_aircraft_provider;
	public final static int pref_aircraft_update_rate_high = 2131888224;
	public final static int pref_aircraft_update_rate_low = 2131888225;
	public final static int pref_aircraft_usage = 2131888226;
	public final static int pref_airplane;
	public final static int pref_airport_filter = 2131888228;
	public final static int pref_airport_filters = 2131888229;
	public final static int pref_airport_filters_hint;
	public final static int pref_alternative_network = 2131888231;
	public final static int pref_aperture = 2131888232;
	public final static int pref_asteroid_names = 2131888233;
	public final static int pref_astronomical_limit = 2131888234;
	/**
	 * The pref_auto_backup_* suffixes 1, 3 and 7 come before ios and none only because digits sort
	 * before letters. Their order here says nothing about what each option means.
	 */
	public final static int pref_auto_backup_1 = 2131888235;
	public final static int pref_auto_backup_3 = 2131888236;
	public final static int pref_auto_backup_7 = 2131888237;
	public final static int pref_auto_backup_ios = 2131888238;
	public final static int pref_auto_backup_none = 2131888239;
	public final static int pref_bing_maps_key = 2131888240;
	public final static int pref_bing_services;
	public final static int pref_cache = 2131888242;
	public final static int pref_camera_height_adjustment;
	public final static int pref_camera_settings;
	public final static int pref_camera_type = 2131888245;
	public final static int pref_circle_of_confusion = 2131888246;
	public final static int pref_circular_rainbow = 2131888247;
	public final static int pref_coach_reset = 2131888248;
	public final static int pref_coach_reset_summary;
	public final static int pref_coach_reset_summary_done;
	public final static int pref_comet_names = 2131888251;
	public final static int pref_constellation_lines = 2131888252;
	public final static int pref_constellation_names = 2131888253;
	public final static int pref_coordinate_format;
	public final static int pref_count_down = 2131888255;
	public final static int pref_custom_tile_server = 2131888256;
	public final static int pref_dark_sky_layer_show;
	public final static int pref_dark_sky_layer_transparency = 2131888258;
	public final static int pref_date_format = 2131888259;
	/**
	 * pref_delta_t1 and pref_delta_ut1 differ only by the 'u'. They are separate ids with separate
	 * values, 2131888260 and 2131888261.
	 */
	public final static int pref_delta_t1 = 2131888260;
	public final static int pref_delta_ut1 = 2131888261;
	public final static int pref_earth_radius = 2131888262;
	public final static int pref_eclipse_cache;
	public final static int pref_elevation_cache;
	public final static int pref_elevation_details = 2131888265;
	public final static int pref_elevation_samples = 2131888266;
	public final static int pref_elevation_service = 2131888267;
	public final static int pref_elevation_service_provider = 2131888268;
	public final static int pref_ephemeris;
	public final static int pref_ephemeris_distance_warning = 2131888270;
	public final static int pref_ephemeris_overlay = 2131888271;
	public final static int pref_ephemeris_service = 2131888272;
	public final static int pref_extended_celestial_lines = 2131888273;
	public final static int pref_flightradar24_service = 2131888274;
	public final static int pref_flightradar24_token = 2131888275;
	public final static int pref_focal_length = 2131888276;
	public final static int pref_focal_length_guides = 2131888277;
	public final static int pref_furthest_distance = 2131888278;
	public final static int pref_furthest_distance_markers = 2131888279;
	public final static int pref_general;
	public final static int pref_geovisearth_maps_key = 2131888281;
	public final static int pref_geovisearth_services = 2131888282;
	public final static int pref_geovisearth_tile = 2131888283;
	public final static int pref_google = 2131888284;
	public final static int pref_google_maps_key = 2131888285;
	public final static int pref_google_services;
	public final static int pref_google_tile = 2131888287;
	public final static int pref_gpxz_maps_key = 2131888288;
	public final static int pref_gpxz_services;
	public final static int pref_grid_lines = 2131888290;
	public final static int pref_grid_lines_viewfinder = 2131888291;
	public final static int pref_ground = 2131888292;
	public final static int pref_ground_aircraft = 2131888293;
	public final static int pref_haptic_feedback_long_press = 2131888294;
	/**
	 * pref_hgt30_folder sorts before pref_hgt_folder because '3' sorts before '_'.
	 */
	public final static int pref_hgt30_folder = 2131888295;
	public final static int pref_hgt_folder = 2131888296;
	public final static int pref_hint_none;
	public final static int pref_icloud_migration = 2131888298;
	public final static int pref_ign_elevation = 2131888299;
	public final static int pref_ign_services = 2131888300;
	public final static int pref_ign_tile = 2131888301;
	public final static int pref_in_unit = 2131888302;
	public final static int pref_incident_light_meter_calibration = 2131888303;
	public final static int pref_language = 2131888304;
	public final static int pref_large_print = 2131888305;
	/**
	 * pref_large_print_off and pref_large_print_on follow pref_large_print with consecutive
	 * values. The _off and _on order comes from sorting the names, not from any meaning.
	 */
	public final static int pref_large_print_off = 2131888306;
	public final static int pref_large_print_on = 2131888307;
	public final static int pref_light_meter = 2131888308;
	public final static int pref_location = 2131888309;
	public final static int pref_location_provider;
	public final static int pref_long_press_drag_marker = 2131888311;
	public final static int pref_map;
	public final static int pref_map_buildings = 2131888313;
	public final static int pref_map_indoor = 2131888314;
	public final static int pref_map_layer;
	public final static int pref_map_my_location;
	public final static int pref_map_provider;
	public final static int pref_map_road = 2131888318;
	public final static int pref_map_rotate = 2131888319;
	public final static int pref_map_scale_controls = 2131888320;
	public final static int pref_map_tilt = 2131888321;
	public final static int pref_map_zoom_controls = 2131888322;
	/**
	 * The zoom-controls direction entries come as a group: the base name, then its _off and _on
	 * variants, each one value apart.
	 */
	public final static int pref_map_zoom_controls_direction = 2131888323;
	public final static int pref_map_zoom_controls_direction_off = 2131888324;
	public final static int pref_map_zoom_controls_direction_on = 2131888325;
	public final static int pref_mapbox_maps_key = 2131888326;
	public final static int pref_mapbox_services;
	public final static int pref_mapbox_tile = 2131888328;
	public final static int pref_marker_names = 2131888329;
	public final static int pref_markers_from_server;
	public final static int pref_markers_from_you;
	public final static int pref_max_iso = 2131888332;
	public final static int pref_milky_way;
	public final static int pref_min_aperture = 2131888334;
	public final static int pref_min_iso = 2131888335;
	public final static int pref_model_cache;
	public final static int pref_moon_name = 2131888337;
	public final static int pref_multiple_rows = 2131888338;
}

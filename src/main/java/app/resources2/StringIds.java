package app.resources2;

/**
 * Holds integer ids for string resources, one constant per string name. The class is abstract so
 * it cannot be created with new; only its static fields are used. Every initialized field here is
 * a compile-time constant, so Java copies its value into each class that reads it. If a value
 * changes, every class that reads it must be recompiled, or it keeps using the old number.
 */
public abstract class StringIds {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, entry
     * index. For example, 2131886083 is 0x7F120003, which is package 0x7F, type 0x12 and entry 3.
     * All ids in this class share the 0x7F12 prefix. A value from another type, such as a layout
     * or drawable id, must not be put here.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * Ids rise by one per name in alphabetical order across the whole table. A constant's value
     * therefore depends on where its name falls among all the string names. Renaming or inserting
     * a string shifts the numbers of the entries after it.
     */
    public static final int action_about = 2131886110;
    public static final int action_accept = 2131886111;
    public static final int action_activate = 2131886112;
    public static final int action_add = 2131886113;
    public static final int action_admin_adsb = 2131886114;
    public static final int action_admin_astro_events = 2131886115;
    public static final int action_admin_batch = 2131886116;
    public static final int action_approve = 2131886117;
    public static final int action_back = 2131886118;
    public static final int action_cancel;
    public static final int action_choose_plan = 2131886120;
    public static final int action_choose_star = 2131886121;
    public static final int action_clear = 2131886122;
    public static final int action_close;
    public static final int action_continue;
    public static final int action_copy = 2131886125;
    public static final int action_create = 2131886126;
    public static final int action_deactivate = 2131886127;
    public static final int action_delete;
    public static final int action_delete_account;
    public static final int action_details = 2131886130;
    public static final int action_done = 2131886131;
    public static final int action_download = 2131886132;
    public static final int action_edit = 2131886133;
    public static final int action_email = 2131886134;
    public static final int action_export = 2131886135;
    public static final int action_filter = 2131886136;
    public static final int action_help;
    public static final int action_history = 2131886138;
    public static final int action_hotspot = 2131886139;
    public static final int action_how_to_submit = 2131886140;
    public static final int action_import = 2131886141;
    public static final int action_import_gcj = 2131886142;
    public static final int action_later;
    public static final int action_landmarker_batch = 2131886143;
    public static final int action_list_markers = 2131886145;
    public static final int action_list_tasks = 2131886146;
    public static final int action_login = 2131886147;
    public static final int action_login_or_register = 2131886148;
    public static final int action_logout = 2131886149;
    public static final int action_master_batch = 2131886150;
    public static final int action_merge = 2131886151;
    public static final int action_migrate = 2131886152;
    public static final int action_move_out = 2131886153;
    public static final int action_multi_select = 2131886154;
    public static final int action_navigate = 2131886155;
    public static final int action_open = 2131886156;
    public static final int action_overwrite = 2131886157;
    public static final int action_password_reset = 2131886158;
    public static final int action_paste = 2131886159;
    public static final int action_purchase = 2131886160;
    public static final int action_quit;
    public static final int action_rate = 2131886162;
    public static final int action_refresh = 2131886163;
    public static final int action_register = 2131886164;
    public static final int action_reminder_plan = 2131886165;
    public static final int action_remove = 2131886166;
    public static final int action_remove_all = 2131886167;
    public static final int action_rename = 2131886168;
    public static final int action_renew = 2131886169;
    public static final int action_rescan = 2131886170;
    public static final int action_reset = 2131886171;
    public static final int action_restart = 2131886172;
    public static final int action_restore = 2131886173;
    public static final int action_save = 2131886174;
    public static final int action_save_as = 2131886175;
    public static final int action_save_task = 2131886176;
    public static final int action_search = 2131886177;
    public static final int action_select_all = 2131886178;
    public static final int action_set = 2131886179;
    public static final int action_settings = 2131886180;
    public static final int action_share;
    public static final int action_show_less = 2131886182;
    public static final int action_show_more = 2131886183;
    public static final int action_sort = 2131886184;
    public static final int action_stop = 2131886185;
    public static final int action_submit = 2131886186;
    public static final int action_submitter_batch = 2131886187;
    public static final int action_subscribe = 2131886188;
    public static final int action_trim_end = 2131886189;
    public static final int action_trim_start = 2131886190;
    public static final int action_update;
    public static final int action_upgrade = 2131886192;
    public static final int action_upload = 2131886193;
    /**
     * Values jump from 2131886193 to 2131886195 here. Other jumps occur at lines 137, 203, 249,
     * 250, 255, 263, 422 and 427. Numbers in those gaps are string entries that have no constant
     * in this class. Code should not count on ids being contiguous. It should not derive one id by
     * adding an offset to another.
     */
    public static final int amap_map_approval_code = 2131886195;
    public static final int amap_map_license_url = 2131886196;
    public static final int app_amap_map;
    public static final int app_apple_map = 2131886199;
    public static final int app_baidu_map;
    public static final int app_facebook = 2131886201;
    public static final int app_google_map;
    public static final int app_instagram = 2131886203;
    public static final int app_name = 2131886204;
    public static final int app_other_apps;
    public static final int app_tencent_map;
    public static final int app_tesla;
    public static final int app_twitter = 2131886208;
    public static final int app_unlicensed = 2131886209;
    public static final int app_unlicensed_close = 2131886210;
    public static final int app_unlicensed_description = 2131886211;
    public static final int app_ventusky = 2131886212;
    public static final int app_waze;
    public static final int app_windy;
    public static final int app_zoom_earth;
    public static final int appbar_scrolling_view_behavior = 2131886216;
    public static final int baidu_map_approval_code = 2131886223;
    public static final int baidu_map_company = 2131886224;
    public static final int baidu_map_license_url = 2131886225;
    public static final int bing_map_api_request_height_ellipsoid = 2131886226;
    public static final int bing_map_api_request_height_sealevel = 2131886227;
    public static final int bottom_sheet_behavior = 2131886228;
    public static final int bottomsheet_action_collapse = 2131886229;
    public static final int bottomsheet_action_expand = 2131886230;
    public static final int bottomsheet_action_expand_halfway = 2131886231;
    public static final int bottomsheet_drag_handle_clicked = 2131886232;
    public static final int bottomsheet_drag_handle_content_description = 2131886233;
    public static final int button_add_camera_marker = 2131886234;
    public static final int button_add_marker = 2131886235;
    public static final int button_alert = 2131886236;
    public static final int button_alipay = 2131886237;
    public static final int button_all = 2131886238;
    public static final int button_apply = 2131886239;
    public static final int button_apply_for_key = 2131886240;
    public static final int button_apply_model = 2131886241;
    public static final int button_bulb = 2131886242;
    public static final int button_by_distance = 2131886243;
    public static final int button_by_region = 2131886244;
    public static final int button_change_date = 2131886245;
    public static final int button_change_time = 2131886246;
    public static final int button_check_update;
    public static final int button_choose_timezone_city = 2131886248;
    public static final int button_choose_timezone_name = 2131886249;
    public static final int button_choose_timezone_offset = 2131886250;
    public static final int button_cloud_default_height = 2131886251;
    public static final int button_copy_instruction = 2131886252;
    public static final int button_copy_text;
    public static final int button_details = 2131886254;
    public static final int button_edit_camera_marker = 2131886255;
    public static final int button_enable = 2131886256;
    public static final int button_enter_key = 2131886257;
    public static final int button_enter_value = 2131886258;
    public static final int button_equivalent_exposure = 2131886259;
    public static final int button_google_streetview = 2131886260;
    public static final int button_had_license_code = 2131886261;
    public static final int button_known_exposure_value = 2131886262;
    public static final int button_list_all = 2131886263;
    public static final int button_manual_calibration = 2131886264;
    public static final int button_move = 2131886265;
    public static final int button_nearby_marker = 2131886266;
    public static final int button_no = 2131886267;
    public static final int button_none = 2131886268;
    public static final int button_ok = 2131886269;
    public static final int button_other_stores = 2131886270;
    public static final int button_rate_it = 2131886271;
    public static final int button_release_camera = 2131886272;
    public static final int button_release_scene = 2131886273;
    public static final int button_reset_plan = 2131886274;
    public static final int button_restore_purchase = 2131886275;
    public static final int button_restore_purchase_automatically = 2131886276;
    public static final int button_reverse_order = 2131886277;
    public static final int button_search_as_text = 2131886278;
    public static final int button_search_world_wide = 2131886279;
    public static final int button_set_camera = 2131886280;
    public static final int button_set_scene = 2131886281;
    public static final int button_share_as_csv = 2131886282;
    public static final int button_share_as_ssv = 2131886283;
    public static final int button_sync = 2131886284;
    public static final int button_timer = 2131886285;
    public static final int button_trial = 2131886286;
    public static final int button_yes = 2131886287;
    public static final int button_yes_restart = 2131886288;
    public static final int call_notification_answer_action = 2131886309;
    public static final int call_notification_answer_video_action = 2131886310;
    public static final int call_notification_decline_action = 2131886311;
    public static final int call_notification_hang_up_action = 2131886312;
    public static final int call_notification_incoming_text = 2131886313;
    public static final int call_notification_ongoing_text = 2131886314;
    public static final int call_notification_screening_text = 2131886315;
    /**
     * The camera type names are ordered by their ids. If code walks this range by incrementing
     * from camera_types_35mm_full_frame, the order it sees is the order of the names, not any
     * order of sensor size.
     */
    public static final int camera_types_35mm_full_frame = 2131886316;
    public static final int camera_types_aps_c = 2131886317;
    public static final int camera_types_canon_aps_h = 2131886318;
    public static final int camera_types_canon_ef_s_aps_c = 2131886319;
    public static final int camera_types_custom_sensor = 2131886320;
    public static final int camera_types_four_thirds_micro_four_thirds = 2131886321;
    public static final int camera_types_large_format_4x5 = 2131886322;
    public static final int camera_types_large_format_5x7 = 2131886323;
    public static final int camera_types_large_format_8x10 = 2131886324;
    public static final int camera_types_medium_format_44x33 = 2131886325;
    public static final int camera_types_medium_format_54x40 = 2131886326;
    public static final int camera_types_medium_format_645 = 2131886327;
    public static final int camera_types_medium_format_6x12 = 2131886328;
    public static final int camera_types_medium_format_6x17 = 2131886329;
    public static final int camera_types_medium_format_6x6 = 2131886330;
    public static final int camera_types_medium_format_6x7 = 2131886331;
    public static final int camera_types_medium_format_6x9 = 2131886332;
    public static final int camera_types_nikon_cx_and_sony_rx100 = 2131886333;
    public static final int character_counter_content_description = 2131886334;
    public static final int character_counter_overflowed_content_description = 2131886335;
    public static final int character_counter_pattern = 2131886336;
    public static final int checked_version;
    public static final int checking_license = 2131886338;
    public static final int checking_version;
    public static final int chrome_user_agent = 2131886340;
    public static final int clear_text_end_icon_content_description = 2131886341;
    public static final int cloud_cover_auto_select = 2131886342;
    public static final int cloud_cover_blocking_moon = 2131886343;
    public static final int cloud_cover_blocking_mwc = 2131886344;
    public static final int cloud_cover_blocking_sun = 2131886345;
    public static final int colors_black = 2131886346;
    public static final int colors_blue = 2131886347;
    public static final int colors_cyan = 2131886348;
    public static final int colors_green = 2131886349;
    public static final int colors_orange = 2131886350;
    public static final int colors_purple = 2131886351;
    public static final int colors_red = 2131886352;
    public static final int colors_white = 2131886353;
    public static final int colors_yellow = 2131886354;
    public static final int common_google_play_services_unknown_issue = 2131886364;
    public static final int company_name = 2131886374;
    public static final int concat_after = 2131886375;
    public static final int concat_before = 2131886376;
    public static final int concat_bracket = 2131886377;
    public static final int concat_colon = 2131886378;
    public static final int credits = 2131886467;
    public static final int credits_translation = 2131886468;
    public static final int currency = 2131886469;
    public static final int dark_sky_layer_lpa = 2131886470;
    public static final int dark_sky_layer_lpa_ios = 2131886471;
    public static final int dark_sky_layer_viirs = 2131886472;
    public static final int dark_sky_layer_wa = 2131886473;
    public static final int default_camera = 2131886474;
    public static final int define_piracychecker = 2131886483;
    public static final int description_ephemeris_feature = 2131886484;
    public static final int description_exposure_mode_incident = 2131886485;
    public static final int description_exposure_mode_manual = 2131886486;
    public static final int description_exposure_mode_nd_calculator = 2131886487;
    public static final int description_exposure_mode_picture = 2131886488;
    public static final int description_exposure_mode_reflected = 2131886489;
    public static final int description_exposure_mode_scene_mode = 2131886490;
    /**
     * The numeric suffixes 0 to 4 map to consecutive ids, 2131886491 through 2131886495. The
     * markers series runs 0 to 5, from 2131886496 through 2131886501. Code that picks a string by
     * adding an index to the _0 id must keep that index inside these ranges. One step past the end
     * lands on a different string, not on an error.
     */
    public static final int description_furthest_distances_0 = 2131886491;
    public static final int description_furthest_distances_1 = 2131886492;
    public static final int description_furthest_distances_2 = 2131886493;
    public static final int description_furthest_distances_3 = 2131886494;
    public static final int description_furthest_distances_4 = 2131886495;
    public static final int description_furthest_distances_markers_0 = 2131886496;
    public static final int description_furthest_distances_markers_1 = 2131886497;
    public static final int description_furthest_distances_markers_2 = 2131886498;
    public static final int description_furthest_distances_markers_3 = 2131886499;
    public static final int description_furthest_distances_markers_4 = 2131886500;
    public static final int description_furthest_distances_markers_5 = 2131886501;
    /**
     * The sixteen compass directions are sorted by name, not by bearing. For example,
     * direction_east is 2131886502 and direction_north is 2131886505. An index computed from a
     * bearing must go through an explicit mapping to these constants, not through arithmetic on
     * the ids.
     */
    public static final int direction_east = 2131886502;
    public static final int direction_east_northeast = 2131886503;
    public static final int direction_east_southeast = 2131886504;
    public static final int direction_north = 2131886505;
    public static final int direction_north_northeast = 2131886506;
    public static final int direction_north_northwest = 2131886507;
    public static final int direction_northeast = 2131886508;
    public static final int direction_northwest = 2131886509;
    public static final int direction_south = 2131886510;
    public static final int direction_south_southeast = 2131886511;
    public static final int direction_south_southwest = 2131886512;
    public static final int direction_southeast = 2131886513;
    public static final int direction_southwest = 2131886514;
    public static final int direction_west = 2131886515;
    public static final int direction_west_northwest = 2131886516;
    public static final int direction_west_southwest = 2131886517;
    public static final int drone_types_autel_robotics_evo_ii = 2131886518;
    public static final int drone_types_autel_robotics_evo_ii_pro = 2131886519;
    public static final int drone_types_autel_robotics_evo_lite = 2131886520;
    public static final int drone_types_autel_robotics_evo_lite_plus = 2131886521;
    public static final int drone_types_autel_robotics_evo_nano = 2131886522;
    public static final int drone_types_autel_robotics_evo_nano_plus = 2131886523;
    public static final int drone_types_dji_air_2s = 2131886524;
    public static final int drone_types_dji_avata = 2131886525;
    public static final int drone_types_dji_dl_24mm = 2131886526;
    public static final int drone_types_dji_dl_35mm = 2131886527;
    public static final int drone_types_dji_dl_50mm = 2131886528;
    public static final int drone_types_dji_dl_s_16mm = 2131886529;
    public static final int drone_types_dji_fpv = 2131886530;
    public static final int drone_types_dji_neo = 2131886531;
    public static final int drone_types_mavic_2_pro = 2131886532;
    public static final int drone_types_mavic_2_pro_4k_hq = 2131886533;
    public static final int drone_types_mavic_2_zoom_24mm = 2131886534;
    public static final int drone_types_mavic_2_zoom_35mm = 2131886535;
    public static final int drone_types_mavic_2_zoom_48mm = 2131886536;
    public static final int drone_types_mavic_3 = 2131886537;
    public static final int drone_types_mavic_3_pro = 2131886538;
    public static final int drone_types_mavic_3_pro_medium_tele = 2131886539;
    public static final int drone_types_mavic_3_pro_tele = 2131886540;
    public static final int drone_types_mavic_3_tele = 2131886541;
    public static final int drone_types_mavic_3_wide_angle_adapter = 2131886542;
    public static final int drone_types_mavic_air = 2131886543;
    public static final int drone_types_mavic_air_2 = 2131886544;
    public static final int drone_types_mavic_mini = 2131886545;
    public static final int drone_types_mavic_pro = 2131886546;
    public static final int drone_types_mavic_pro_platinum = 2131886547;
    public static final int drone_types_phantom_3_se = 2131886548;
    public static final int drone_types_phantom_4_advanced = 2131886549;
    public static final int drone_types_phantom_4_pro = 2131886550;
    public static final int drone_types_spark = 2131886551;
    /**
     * The suffixes are not evenly spaced: 01 to 10, then 12, 15, 18, 20, 30, 45 and 60. The ids,
     * however, are consecutive, 2131886552 through 2131886568. The position of an id in this block
     * does not equal the number in its name. For example, duration_interval_12 is 2131886562, the
     * eleventh entry, not the twelfth.
     */
    public static final int duration_interval_01 = 2131886552;
    public static final int duration_interval_02 = 2131886553;
    public static final int duration_interval_03 = 2131886554;
    public static final int duration_interval_04 = 2131886555;
    public static final int duration_interval_05 = 2131886556;
    public static final int duration_interval_06 = 2131886557;
    public static final int duration_interval_07 = 2131886558;
    public static final int duration_interval_08 = 2131886559;
    public static final int duration_interval_09 = 2131886560;
    public static final int duration_interval_10 = 2131886561;
    public static final int duration_interval_12 = 2131886562;
    public static final int duration_interval_15 = 2131886563;
    public static final int duration_interval_18 = 2131886564;
    public static final int duration_interval_20 = 2131886565;
    public static final int duration_interval_30 = 2131886566;
    public static final int duration_interval_45 = 2131886567;
    public static final int duration_interval_60 = 2131886568;
    /**
     * There are two parallel provider sets. The elevation_provider_name_ set has bing, google,
     * gpxz, ign and velnotra. The elevation_providers_ set has bing, google, gpxz, velnotra, velnotra_90
     * and tencent. The two sets differ in members and length, so an index into one does not line
     * up with the other.
     */
    public static final int elevation_provider_name_bing = 2131886569;
    public static final int elevation_provider_name_google = 2131886570;
    public static final int elevation_provider_name_gpxz = 2131886571;
    public static final int elevation_provider_name_ign = 2131886572;
    public static final int elevation_provider_name_velnotra = 2131886573;
    public static final int elevation_providers_bing = 2131886574;
    public static final int elevation_providers_google = 2131886575;
    public static final int elevation_providers_gpxz = 2131886576;
    public static final int elevation_providers_velnotra = 2131886577;
    public static final int elevation_providers_velnotra_90 = 2131886578;
    public static final int elevation_providers_tencent = 2131886579;
    /**
     * The ephemeris page names are sorted alphabetically. Their ids are consecutive from
     * 2131886580 through 2131886612. Any page ordering shown to users has to come from somewhere
     * other than these numbers.
     */
    public static final int ephemeris_pages_adsb_transit = 2131886580;
    public static final int ephemeris_pages_airplane_transit = 2131886581;
    public static final int ephemeris_pages_alignment = 2131886582;
    public static final int ephemeris_pages_aurora = 2131886583;
    public static final int ephemeris_pages_cloud_distance = 2131886584;
    public static final int ephemeris_pages_dark_sky = 2131886585;
    public static final int ephemeris_pages_eclipses = 2131886586;
    public static final int ephemeris_pages_exposure = 2131886587;
    public static final int ephemeris_pages_flight_planning = 2131886588;
    public static final int ephemeris_pages_hide = 2131886589;
    public static final int ephemeris_pages_hotspot = 2131886590;
    public static final int ephemeris_pages_landmark = 2131886591;
    public static final int ephemeris_pages_light_shadow = 2131886592;
    public static final int ephemeris_pages_lookout = 2131886593;
    public static final int ephemeris_pages_meteor_shower = 2131886594;
    public static final int ephemeris_pages_milky_way_center = 2131886595;
    public static final int ephemeris_pages_milky_way_seeker = 2131886596;
    public static final int ephemeris_pages_none = 2131886597;
    public static final int ephemeris_pages_peak = 2131886598;
    public static final int ephemeris_pages_position = 2131886599;
    public static final int ephemeris_pages_rainbow = 2131886600;
    public static final int ephemeris_pages_rise_set = 2131886601;
    public static final int ephemeris_pages_rocket_transit = 2131886602;
    public static final int ephemeris_pages_satellite_pass = 2131886603;
    public static final int ephemeris_pages_satellite_transit = 2131886604;
    public static final int ephemeris_pages_sequence = 2131886605;
    public static final int ephemeris_pages_special_hours = 2131886606;
    public static final int ephemeris_pages_stars_star_trails = 2131886607;
    public static final int ephemeris_pages_sun_moon_finder = 2131886608;
    public static final int ephemeris_pages_tide = 2131886609;
    public static final int ephemeris_pages_tide_search = 2131886610;
    public static final int ephemeris_pages_timelapse = 2131886611;
    public static final int ephemeris_pages_twilight = 2131886612;
    /**
     * The error strings are kept separate from the action_ and button_ labels so that the same
     * word can appear in both. error_with_code and error_status sit next to the plain messages.
     * Under the alphabetical rule, a new error_ name takes the id of whichever entry currently
     * follows it.
     */
    public static final int error_a11y_label = 2131886613;
    public static final int error_aircraft_reach_limit = 2131886614;
    public static final int error_aircraft_token = 2131886615;
    public static final int error_aircraft_update_rate_high = 2131886616;
    public static final int error_billing_not_support = 2131886617;
    public static final int error_dont_allow;
    public static final int error_duration_shorter_clip = 2131886619;
    public static final int error_duration_shorter_interval = 2131886620;
    public static final int error_elevation_over_limit = 2131886621;
    public static final int error_file_name_invalid = 2131886622;
    public static final int error_get_elevation = 2131886623;
    public static final int error_icon_content_description = 2131886624;
    public static final int error_invalid_session = 2131886625;
    public static final int error_key_required = 2131886626;
    public static final int error_map_not_ready = 2131886627;
    public static final int error_no_access_to_photo = 2131886628;
    public static final int error_no_access_to_storage = 2131886629;
    public static final int error_no_coverage = 2131886630;
    public static final int error_not_enough_values = 2131886631;
    public static final int error_out_of_range = 2131886632;
    public static final int error_read_file = 2131886633;
    public static final int error_sd_card_malfunction = 2131886634;
    public static final int error_status = 2131886635;
    public static final int error_too_many_values = 2131886636;
    public static final int error_unknown = 2131886637;
    public static final int error_with_code = 2131886638;
    public static final int exposed_dropdown_menu_content_description = 2131886639;
    public static final int fab_transformation_scrim_behavior = 2131886640;
    public static final int fab_transformation_sheet_behavior = 2131886641;
    public static final int feature_model_benefit_1 = 2131886643;
    public static final int feature_model_benefit_2 = 2131886644;
    public static final int feature_model_benefit_3 = 2131886645;
    public static final int feature_model_benefit_4 = 2131886646;
    public static final int feature_model_description = 2131886647;
    public static final int flickr_owner_url = 2131886649;
    public static final int flickr_photo_file_url = 2131886650;
    public static final int flickr_photo_url = 2131886651;
    public static final int flickr_picture_exif = 2131886652;
}

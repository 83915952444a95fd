/*
 * Declares named integer constants and nothing else: every member below is a public static final
 * int, and no method reads or combines them. Values rise strictly in declaration order, from
 * 2131886083 (0x7f120003) in the first field to 2131890650 (0x7f1211da) in the last, so no two
 * fields share a value. Decimal and hexadecimal literals alternate by section, but each hex run
 * continues the same count; for example 2131887532 is followed by 0x7f1205ad, which is 2131887533.
 * All fields except eight are constant variables fixed by their initializers; the eight
 * text_aurora_* blank finals get their values from the static initializer at the end.
 */
package app.resources3;

/**
 * Because the class is abstract, it cannot be created with new. No constructor is written, so the
 * compiler supplies a default one and a subclass is still possible. No field depends on an
 * instance, because every field is static.
 */
public abstract class StringResources {
  /**
   * This field, like nearly every other one, is a static final int with a constant initializer, so
   * javac copies the literal into each class that reads it. After changing any value here,
   * recompile every user, or it keeps the old number. 2131886083 equals 0x7f120003 and is the
   * lowest value in the class; no field holds 2131886080 through 2131886082.
   */
  public static final int abc_action_bar_home_description = 2131886083;
  public static final int abc_action_bar_up_description = 2131886084;
  public static final int abc_action_menu_overflow_description = 2131886085;
  public static final int abc_action_mode_done = 2131886086;
  public static final int abc_activity_chooser_view_see_all = 2131886087;
  /**
   * The name ends in _application, and the field before it ends in _see_all; the two differ in the
   * text before that. activity_chooser_view_ sorts ahead of activitychooserview_ because '_' (95)
   * comes before 'c' (99) in character order, so 2131886087 precedes 2131886088.
   */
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
   * The action_ run starts right after the abc_ run: 2131886109, then 2131886110. Values come from
   * one running count across all name prefixes, so no prefix owns a reserved block. Adding a name
   * in the middle of one prefix would move the values of every later field.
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
  public static final int action_cancel = 2131886119;
  public static final int action_choose_plan = 2131886120;
  public static final int action_choose_star = 2131886121;
  public static final int action_clear = 2131886122;
  public static final int action_close = 2131886123;
  public static final int action_continue = 2131886124;
  public static final int action_copy = 2131886125;
  public static final int action_create = 2131886126;
  public static final int action_deactivate = 2131886127;
  public static final int action_delete = 2131886128;
  public static final int action_delete_account = 2131886129;
  public static final int action_details = 2131886130;
  public static final int action_done = 2131886131;
  public static final int action_download = 2131886132;
  public static final int action_edit = 2131886133;
  public static final int action_email = 2131886134;
  public static final int action_export = 2131886135;
  public static final int action_filter = 2131886136;
  public static final int action_help = 2131886137;
  public static final int action_history = 2131886138;
  public static final int action_hotspot = 2131886139;
  public static final int action_how_to_submit = 2131886140;
  public static final int action_import = 2131886141;
  /**
   * action_import_gcj follows action_import because a name that is a prefix of another sorts
   * first. The same rule orders action_remove before action_remove_all and action_save before
   * action_save_as.
   */
  public static final int action_import_gcj = 2131886142;
  public static final int action_landmarker_batch = 2131886143;
  public static final int action_later = 2131886144;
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
  public static final int action_quit = 2131886161;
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
  public static final int action_share = 2131886181;
  public static final int action_show_less = 2131886182;
  public static final int action_show_more = 2131886183;
  public static final int action_sort = 2131886184;
  public static final int action_stop = 2131886185;
  public static final int action_submit = 2131886186;
  public static final int action_submitter_batch = 2131886187;
  public static final int action_subscribe = 2131886188;
  public static final int action_trim_end = 2131886189;
  public static final int action_trim_start = 2131886190;
  public static final int action_update = 2131886191;
  public static final int action_upgrade = 2131886192;
  public static final int action_upload = 2131886193;
  /**
   * No field in this class holds 2131886194. action_upload is 2131886193 and this field is
   * 2131886195, so neighbouring fields can differ by more than one. Never derive one field's value
   * by adding an offset to another's.
   */
  public static final int amap_map_approval_code = 2131886195;
  public static final int amap_map_license_url = 2131886196;
  /**
   * 2131886197 is skipped between amap_map_license_url (2131886196) and this field (2131886198).
   * This is another place where consecutive declarations are not consecutive numbers.
   */
  public static final int app_amap_map = 2131886198;
  public static final int app_apple_map = 2131886199;
  public static final int app_baidu_map = 2131886200;
  public static final int app_facebook = 2131886201;
  public static final int app_google_map = 2131886202;
  public static final int app_instagram = 2131886203;
  public static final int app_name = 2131886204;
  public static final int app_other_apps = 2131886205;
  public static final int app_tencent_map = 2131886206;
  public static final int app_tesla = 2131886207;
  public static final int app_twitter = 2131886208;
  public static final int app_unlicensed = 2131886209;
  public static final int app_unlicensed_close = 2131886210;
  public static final int app_unlicensed_description = 2131886211;
  public static final int app_ventusky = 2131886212;
  public static final int app_waze = 2131886213;
  public static final int app_windy = 2131886214;
  public static final int app_zoom_earth = 2131886215;
  public static final int appbar_scrolling_view_behavior = 2131886216;
  /**
   * Six values, 2131886217 through 2131886222, belong to no field between
   * appbar_scrolling_view_behavior (2131886216) and this one (2131886223).
   */
  public static final int baidu_map_approval_code = 2131886223;
  public static final int baidu_map_company = 2131886224;
  public static final int baidu_map_license_url = 2131886225;
  public static final int bing_map_api_request_height_ellipsoid = 2131886226;
  public static final int bing_map_api_request_height_sealevel = 2131886227;
  public static final int bottom_sheet_behavior = 2131886228;
  /**
   * bottom_sheet_behavior (2131886228) comes before the bottomsheet_ names because '_' sorts
   * before 's'. All the bottomsheet_ fields therefore get the higher values 2131886229 to
   * 2131886233.
   */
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
  public static final int button_check_update = 2131886247;
  public static final int button_choose_timezone_city = 2131886248;
  public static final int button_choose_timezone_name = 2131886249;
  public static final int button_choose_timezone_offset = 2131886250;
  public static final int button_cloud_default_height = 2131886251;
  public static final int button_copy_instruction = 2131886252;
  public static final int button_copy_text = 2131886253;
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
  /**
   * button_no (2131886267) precedes button_none (2131886268) because a shorter name that is a
   * prefix of a longer one sorts first. Then button_ok (2131886269) follows, in plain alphabetical
   * order.
   */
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
  /**
   * Twenty values, 2131886289 to 2131886308, lie unclaimed between button_yes_restart and this
   * field. The call_notification_ run then resumes the count at 2131886309.
   */
  public static final int call_notification_answer_action = 2131886309;
  public static final int call_notification_answer_video_action = 2131886310;
  public static final int call_notification_decline_action = 2131886311;
  public static final int call_notification_hang_up_action = 2131886312;
  public static final int call_notification_incoming_text = 2131886313;
  public static final int call_notification_ongoing_text = 2131886314;
  public static final int call_notification_screening_text = 2131886315;
  /**
   * camera_types_35mm_full_frame has the lowest camera_types_ value, 2131886316, because digits
   * sort before letters. The fields follow text order, not any size order.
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
  /**
   * Text order explains this stretch. The medium_format_645 name precedes 6x12 because '4' sorts
   * before 'x', and 6x12 and 6x17 precede 6x6 because '1' sorts before '6'. The values run
   * 2131886327 (645), 2131886328 (6x12), 2131886329 (6x17), 2131886330 (6x6).
   */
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
  public static final int checked_version = 2131886337;
  public static final int checking_license = 2131886338;
  public static final int checking_version = 2131886339;
  public static final int chrome_user_agent = 2131886340;
  public static final int clear_text_end_icon_content_description = 2131886341;
  public static final int cloud_cover_auto_select = 2131886342;
  public static final int cloud_cover_blocking_moon = 2131886343;
  public static final int cloud_cover_blocking_mwc = 2131886344;
  public static final int cloud_cover_blocking_sun = 2131886345;
  /**
   * The nine colors_ fields are alphabetical: black 2131886346 through yellow 2131886354. A color
   * cannot be indexed by any ordering other than the alphabetical order of its English name.
   */
  public static final int colors_black = 2131886346;
  public static final int colors_blue = 2131886347;
  public static final int colors_cyan = 2131886348;
  public static final int colors_green = 2131886349;
  public static final int colors_orange = 2131886350;
  public static final int colors_purple = 2131886351;
  public static final int colors_red = 2131886352;
  public static final int colors_white = 2131886353;
  public static final int colors_yellow = 2131886354;
  /**
   * Nine values, 2131886355 to 2131886363, are skipped before this field. Another nine, 2131886365
   * to 2131886373, are skipped before company_name.
   */
  public static final int common_google_play_services_unknown_issue = 2131886364;
  public static final int company_name = 2131886374;
  public static final int concat_after = 2131886375;
  public static final int concat_before = 2131886376;
  public static final int concat_bracket = 2131886377;
  public static final int concat_colon = 2131886378;
  /**
   * Here the count jumps by 89: concat_colon is 2131886378 and credits is 2131886467. None of the
   * 88 values between them is held by a field of this class.
   */
  public static final int credits = 2131886467;
  public static final int credits_translation = 2131886468;
  public static final int currency = 2131886469;
  public static final int dark_sky_layer_lpa = 2131886470;
  public static final int dark_sky_layer_lpa_ios = 2131886471;
  public static final int dark_sky_layer_viirs = 2131886472;
  public static final int dark_sky_layer_wa = 2131886473;
  public static final int default_camera = 2131886474;
  /**
   * Eight values, 2131886475 to 2131886482, separate default_camera from this field.
   */
  public static final int define_piracychecker = 2131886483;
  public static final int description_ephemeris_feature = 2131886484;
  public static final int description_exposure_mode_incident = 2131886485;
  public static final int description_exposure_mode_manual = 2131886486;
  public static final int description_exposure_mode_nd_calculator = 2131886487;
  public static final int description_exposure_mode_picture = 2131886488;
  public static final int description_exposure_mode_reflected = 2131886489;
  public static final int description_exposure_mode_scene_mode = 2131886490;
  /**
   * The five description_furthest_distances_ fields are consecutive (2131886491 to 2131886495).
   * Within this class, description_furthest_distances_0 plus k equals
   * description_furthest_distances_k for k from 0 to 4. The markers_ run that follows has six
   * consecutive values instead, 2131886496 to 2131886501.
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
   * The direction_ fields are in alphabetical, not compass, order. direction_east is 2131886502,
   * direction_north is 2131886505, direction_south is 2131886510 and direction_west is 2131886515.
   * A compass index therefore cannot be added to any of them to reach the next bearing.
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
  /**
   * The drone_types_ names sort by full text, so autel_ names come before dji_ names, which come
   * before mavic_, phantom_ and spark. Each name keeps its value only while no name is added ahead
   * of it in this sequence.
   */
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
  /**
   * drone_types_mavic_2_pro (2131886532) precedes drone_types_mavic_2_pro_4k_hq (2131886533) under
   * the prefix-first rule, and both precede the mavic_2_zoom_ names because 'p' sorts before 'z'.
   */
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
   * The suffix numbers are not offsets. duration_interval_01 is 2131886552 and
   * duration_interval_60 is 2131886568, only 16 apart, because the seventeen names skip numbers
   * such as 11 and 13 while the values do not skip. The two-digit, zero-padded suffixes keep text
   * order equal to numeric order here.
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
   * elevation_provider_name_ fields (2131886569 to 2131886573) come before elevation_providers_
   * fields (2131886574 onward) because '_' (95) sorts before 's' (115).
   */
  public static final int elevation_provider_name_bing = 2131886569;
  public static final int elevation_provider_name_google = 2131886570;
  public static final int elevation_provider_name_gpxz = 2131886571;
  public static final int elevation_provider_name_ign = 2131886572;
  public static final int elevation_provider_name_velnotra = 2131886573;
  public static final int elevation_providers_bing = 2131886574;
  public static final int elevation_providers_google = 2131886575;
  public static final int elevation_providers_gpxz = 2131886576;
  /**
   * elevation_providers_velnotra (2131886577) and elevation_providers_velnotra_90 (2131886578)
   * come before elevation_providers_tencent (2131886579), although 'v' follows 't' in the
   * alphabet. In this class, value order follows declaration position, not name order.
   */
  public static final int elevation_providers_velnotra = 2131886577;
  public static final int elevation_providers_velnotra_90 = 2131886578;
  public static final int elevation_providers_tencent = 2131886579;
  /**
   * The ephemeris_pages_ run holds 33 consecutive values, 2131886580 to 2131886612, in
   * alphabetical order of the suffix.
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
   * error_a11y_label is the first error_ field because '1' (49) sorts before 'i' (105) when it is
   * compared with error_aircraft_.
   */
  public static final int error_a11y_label = 2131886613;
  public static final int error_aircraft_reach_limit = 2131886614;
  public static final int error_aircraft_token = 2131886615;
  public static final int error_aircraft_update_rate_high = 2131886616;
  public static final int error_billing_not_support = 2131886617;
  public static final int error_dont_allow = 2131886618;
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


    /**
     * 2131886641 directly follows fab_transformation_scrim_behavior's 2131886640. The count
     * carries on across the blank gap and the change of indentation.
     */
    public static final int fab_transformation_sheet_behavior = 2131886641;
    /**
     * 2131886642 is skipped between fab_transformation_sheet_behavior and this field. The four
     * feature_model_benefit_ fields that follow are consecutive, 2131886643 to 2131886646.
     */
    public static final int feature_model_benefit_1 = 2131886643;
    public static final int feature_model_benefit_2 = 2131886644;
    public static final int feature_model_benefit_3 = 2131886645;
    public static final int feature_model_benefit_4 = 2131886646;
    public static final int feature_model_description = 2131886647;
    /**
     * feature_model_description is 2131886647 and this field is 2131886649, so 2131886648 is held
     * by no field here.
     */
    public static final int flickr_owner_url = 2131886649;
    public static final int flickr_photo_file_url = 2131886650;
    public static final int flickr_photo_url = 2131886651;
    public static final int flickr_picture_exif = 2131886652;
    public static final int flickr_picture_geo_location = 2131886653;
    public static final int flickr_picture_search_request = 2131886654;
    /**
     * folders_hgt_1 (2131886655) precedes folders_hgt_china_1 (2131886656) because '1' sorts
     * before 'c'. The internal_storage_ pair follows, with 'i' after 'c'.
     */
    public static final int folders_hgt_1 = 2131886655;
    public static final int folders_hgt_china_1 = 2131886656;
    public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;
    /**
     * This field takes 2131886660 after a skip of 2131886659. Three more values, 2131886661 to
     * 2131886663, are skipped before google_earth_3dwh.
     */
    public static final int geovis_map_approval_code = 2131886660;
    public static final int google_earth_3dwh = 2131886664;
    /**
     * header_alt is 2131886666, one value past the skipped 2131886665. It sorts before
     * header_altitude (2131886667) because it is that name's prefix.
     */
    public static final int header_alt = 2131886666;
    public static final int header_altitude = 2131886667;
    public static final int header_azimuth = 2131886668;
    public static final int header_category = 2131886669;
    public static final int header_clear_behind = 2131886670;
    public static final int header_clearance = 2131886671;
    public static final int header_clearance_angle = 2131886672;
    public static final int header_date = 2131886673;
    public static final int header_distance = 2131886674;
    public static final int header_duration = 2131886675;
    public static final int header_eclipse_magnitude = 2131886676;
    public static final int header_elevation = 2131886677;
    public static final int header_expiration_date = 2131886678;
    public static final int header_flight = 2131886679;
    public static final int header_global_local = 2131886680;
    public static final int header_ground_speed = 2131886681;
    public static final int header_heading = 2131886682;
    public static final int header_height = 2131886683;
    public static final int header_icao = 2131886684;
    public static final int header_index = 2131886685;
    public static final int header_item_name = 2131886686;
    public static final int header_knots = 2131886687;
    public static final int header_last_seen = 2131886688;
    public static final int header_magnitude = 2131886689;
    public static final int header_max_altitude = 2131886690;
    public static final int header_moon_azimuth = 2131886691;
    public static final int header_moon_elevation = 2131886692;
    public static final int header_moon_percent = 2131886693;
    public static final int header_purchased_date = 2131886694;
    public static final int header_r = 2131886695;
    public static final int header_squawk = 2131886696;
    public static final int header_sun_azimuth = 2131886697;
    public static final int header_sun_elevation = 2131886698;
    public static final int header_tide_direction = 2131886699;
    public static final int header_tide_height = 2131886700;
    public static final int header_time = 2131886701;
    public static final int header_transit = 2131886702;
    public static final int header_vertical_speed = 2131886703;
    public static final int header_visibility = 2131886704;
    public static final int header_visible = 2131886705;
    public static final int header_zhr = 2131886706;
    public static final int help_airplane_kml = 2131886707;
    /**
     * help_airplane_kml is 2131886707 and this field is 2131886709, so 2131886708 is held by no
     * field in this class.
     */
    public static final int help_airplane_kml_format = 2131886709;
    public static final int help_airplane_transit_alert = 2131886710;
    public static final int help_airplane_transit_commercial = 2131886711;
    public static final int help_alignment_results = 2131886712;
    public static final int help_alignment_steps = 2131886713;
    public static final int help_altitude = 2131886714;
    public static final int help_assistant_exit = 2131886715;
    public static final int help_assistant_hint = 2131886716;
    public static final int help_assistant_no_more = 2131886717;
    public static final int help_assistant_tap = 2131886718;
    public static final int help_assistant_topic_not_available = 2131886719;
    public static final int help_azimuth = 2131886720;
    public static final int help_camera_location_height = 2131886721;
    public static final int help_camera_location_height_elevation = 2131886722;
    public static final int help_cloud_distance = 2131886723;
    public static final int help_color_active = 2131886724;
    public static final int help_color_editable = 2131886725;
    public static final int help_color_error = 2131886726;
    public static final int help_color_info = 2131886727;
    public static final int help_color_readonly = 2131886728;
    public static final int help_colors = 2131886729;
    /**
     * help_content_ephemeris (2131886730) precedes every help_content_ephemeris_ name by the
     * prefix-first rule. The 31 suffixed names then fill 2131886731 through 2131886761.
     */
    public static final int help_content_ephemeris = 2131886730;
    public static final int help_content_ephemeris_airplane_transit = 2131886731;
    public static final int help_content_ephemeris_alignment = 2131886732;
    public static final int help_content_ephemeris_aurora = 2131886733;
    public static final int help_content_ephemeris_cloud_distance = 2131886734;
    public static final int help_content_ephemeris_dark_sky = 2131886735;
    public static final int help_content_ephemeris_eclipse = 2131886736;
    public static final int help_content_ephemeris_explorer = 2131886737;
    public static final int help_content_ephemeris_exposure = 2131886738;
    public static final int help_content_ephemeris_flight_planning = 2131886739;
    public static final int help_content_ephemeris_hotspot = 2131886740;
    public static final int help_content_ephemeris_landmark = 2131886741;
    public static final int help_content_ephemeris_light_shadow = 2131886742;
    public static final int help_content_ephemeris_lookout = 2131886743;
    public static final int help_content_ephemeris_meteor_showers = 2131886744;
    public static final int help_content_ephemeris_milky_way_center = 2131886745;
    public static final int help_content_ephemeris_milky_way_seeker = 2131886746;
    public static final int help_content_ephemeris_peak = 2131886747;
    public static final int help_content_ephemeris_rainbow = 2131886748;
    public static final int help_content_ephemeris_riseset = 2131886749;
    public static final int help_content_ephemeris_rocket_transit = 2131886750;
    public static final int help_content_ephemeris_satellite_pass = 2131886751;
    public static final int help_content_ephemeris_satellite_transit = 2131886752;
    public static final int help_content_ephemeris_sequence = 2131886753;
    public static final int help_content_ephemeris_special_hours = 2131886754;
    public static final int help_content_ephemeris_stars_startrails = 2131886755;
    public static final int help_content_ephemeris_sun_moon_finder = 2131886756;
    public static final int help_content_ephemeris_sun_moon_position = 2131886757;
    public static final int help_content_ephemeris_tide_height = 2131886758;
    public static final int help_content_ephemeris_tide_search = 2131886759;
    public static final int help_content_ephemeris_timelapse = 2131886760;
    public static final int help_content_ephemeris_twilight = 2131886761;
    public static final int help_content_map = 2131886762;
    public static final int help_content_marker = 2131886763;
    public static final int help_content_plan = 2131886764;
    public static final int help_content_share = 2131886765;
    public static final int help_content_summary = 2131886766;
    public static final int help_content_support = 2131886767;
    public static final int help_content_tools = 2131886768;
    public static final int help_content_tools_aerial_photography = 2131886769;
    public static final int help_content_tools_distance = 2131886770;
    public static final int help_content_tools_dof = 2131886771;
    public static final int help_content_tools_focal_length = 2131886772;
    public static final int help_content_tools_location = 2131886773;
    public static final int help_content_tools_panorama = 2131886774;
    public static final int help_content_translator_credit = 2131886775;
    public static final int help_content_tutorial = 2131886776;
    public static final int help_content_usage = 2131886777;
    public static final int help_content_viewfinder = 2131886778;
    public static final int help_hotspot_steps = 2131886779;
    public static final int help_landmark_height = 2131886780;
    public static final int help_landmark_height_elevation = 2131886781;
    public static final int help_landmark_steps = 2131886782;
    public static final int help_location_avoid_crowd = 2131886783;
    public static final int help_location_explain = 2131886784;
    public static final int help_lookout_results = 2131886785;
    public static final int help_lookout_steps = 2131886786;
    public static final int help_model_basic = 2131886787;
    public static final int help_model_cmd_face = 2131886788;
    public static final int help_model_cmd_feet = 2131886789;
    /**
     * The help_model_cmd_geometry_ names ending in _v2 interleave with those ending in rotate_x,
     * rotate_y and rotate_z, because only the text decides the order. For example,
     * pyramidal_frustum_v2 (2131886807) is followed by rotate_x (2131886808).
     */
    public static final int help_model_cmd_geometry_arch_v2 = 2131886790;
    public static final int help_model_cmd_geometry_cone_v2 = 2131886791;
    public static final int help_model_cmd_geometry_conical_frustum_v2 = 2131886792;
    public static final int help_model_cmd_geometry_cube_v2 = 2131886793;
    public static final int help_model_cmd_geometry_curved_cone_v2 = 2131886794;
    public static final int help_model_cmd_geometry_curved_conical_frustum_v2 = 2131886795;
    public static final int help_model_cmd_geometry_cylinder_v2 = 2131886796;
    public static final int help_model_cmd_geometry_dome_v2 = 2131886797;
    public static final int help_model_cmd_geometry_move_v2 = 2131886798;
    public static final int help_model_cmd_geometry_move_x_v2 = 2131886799;
    public static final int help_model_cmd_geometry_move_y_v2 = 2131886800;
    public static final int help_model_cmd_geometry_move_z_v2 = 2131886801;
    public static final int help_model_cmd_geometry_oblique_cone_v2 = 2131886802;
    public static final int help_model_cmd_geometry_oblique_conical_frustum_v2 = 2131886803;
    public static final int help_model_cmd_geometry_oblique_cylinder_v2 = 2131886804;
    public static final int help_model_cmd_geometry_padoga_v2 = 2131886805;
    public static final int help_model_cmd_geometry_pyramid_v2 = 2131886806;
    public static final int help_model_cmd_geometry_pyramidal_frustum_v2 = 2131886807;
    public static final int help_model_cmd_geometry_rotate_x = 2131886808;
    public static final int help_model_cmd_geometry_rotate_y = 2131886809;
    public static final int help_model_cmd_geometry_rotate_z = 2131886810;
    public static final int help_model_cmd_geometry_sphere_v2 = 2131886811;
    public static final int help_model_cmd_geometry_torus_v2 = 2131886812;
    public static final int help_model_cmd_kml_double_circle = 2131886813;
    public static final int help_model_cmd_kml_extended_line = 2131886814;
    public static final int help_model_cmd_kml_linestring = 2131886815;
    public static final int help_model_cmd_kml_polygon = 2131886816;
    public static final int help_model_cmd_line = 2131886817;
    public static final int help_model_cmd_meters = 2131886818;
    public static final int help_model_cmd_rotate = 2131886819;
    public static final int help_model_cmd_sample = 2131886820;
    public static final int help_model_cmd_sample_v2 = 2131886821;
    public static final int help_model_cmd_unit = 2131886822;
    public static final int help_model_cmd_vertex = 2131886823;
    /**
     * The help_model_code_ run (2131886824 to 2131886852) sorts strictly by name.
     * help_model_code_file_rotate and the two file_unit_ names therefore sit between face and
     * line.
     */
    public static final int help_model_code_arch = 2131886824;
    public static final int help_model_code_cone = 2131886825;
    public static final int help_model_code_conical_frustum = 2131886826;
    public static final int help_model_code_cube = 2131886827;
    public static final int help_model_code_curved_cone = 2131886828;
    public static final int help_model_code_curved_frustum = 2131886829;
    public static final int help_model_code_cylinder = 2131886830;
    public static final int help_model_code_dome = 2131886831;
    public static final int help_model_code_face = 2131886832;
    public static final int help_model_code_file_rotate = 2131886833;
    public static final int help_model_code_file_unit_feet = 2131886834;
    public static final int help_model_code_file_unit_meters = 2131886835;
    public static final int help_model_code_line = 2131886836;
    public static final int help_model_code_move = 2131886837;
    public static final int help_model_code_move_x = 2131886838;
    public static final int help_model_code_move_y = 2131886839;
    public static final int help_model_code_move_z = 2131886840;
    public static final int help_model_code_oblique_cone = 2131886841;
    public static final int help_model_code_oblique_conical_frustum = 2131886842;
    public static final int help_model_code_oblique_cylinder = 2131886843;
    public static final int help_model_code_pagoda = 2131886844;
    public static final int help_model_code_pyramid = 2131886845;
    public static final int help_model_code_pyramidal_frustum = 2131886846;
    public static final int help_model_code_rotate = 2131886847;
    public static final int help_model_code_rotate_x = 2131886848;
    public static final int help_model_code_rotate_y = 2131886849;
    public static final int help_model_code_sphere = 2131886850;
    public static final int help_model_code_torus = 2131886851;
    public static final int help_model_code_vertex = 2131886852;
    /**
     * help_model_geometry (2131886853) precedes help_model_geometry_arch (2131886854) because it
     * is the shorter, prefix name.
     */
    public static final int help_model_geometry = 2131886853;
    public static final int help_model_geometry_arch = 2131886854;
    public static final int help_model_geometry_cone = 2131886855;
    public static final int help_model_geometry_conical_frustum = 2131886856;
    public static final int help_model_geometry_cube = 2131886857;
    public static final int help_model_geometry_curved_cone = 2131886858;
    public static final int help_model_geometry_curved_conical_frustum = 2131886859;
    public static final int help_model_geometry_cylinder = 2131886860;
    public static final int help_model_geometry_dome = 2131886861;
    public static final int help_model_geometry_format = 2131886862;
    public static final int help_model_geometry_move = 2131886863;
    public static final int help_model_geometry_oblique_cone = 2131886864;
    public static final int help_model_geometry_oblique_conical_frustum = 2131886865;
    public static final int help_model_geometry_oblique_cylinder = 2131886866;
    public static final int help_model_geometry_pagoda = 2131886867;
    public static final int help_model_geometry_pyramid = 2131886868;
    public static final int help_model_geometry_pyramidal_frustum = 2131886869;
    public static final int help_model_geometry_rotate_x = 2131886870;
    public static final int help_model_geometry_rotate_y = 2131886871;
    public static final int help_model_geometry_rotate_z = 2131886872;
    public static final int help_model_geometry_sphere = 2131886873;
    public static final int help_model_geometry_torus = 2131886874;
    public static final int help_model_kml = 2131886875;
    public static final int help_model_kml_double_circle = 2131886876;
    public static final int help_model_kml_extended_line = 2131886877;
    public static final int help_model_kml_linestring = 2131886878;
    public static final int help_model_kml_polygon = 2131886879;
    public static final int help_model_rotate = 2131886880;
    public static final int help_model_sample = 2131886881;
    public static final int help_model_update_v2_example_1 = 2131886882;
    public static final int help_model_update_v2_example_2 = 2131886883;
    public static final int help_model_vertex = 2131886884;
    public static final int help_model_vertex_description = 2131886885;
    public static final int help_no_alignment_locations = 2131886886;
    public static final int help_no_landmarks = 2131886887;
    public static final int help_no_locations = 2131886888;
    public static final int help_peak_results = 2131886889;
    public static final int help_peak_steps = 2131886890;
    /**
     * help_privacy (2131886891) heads a run of nineteen consecutive help_privacy_ values up to
     * 2131886909.
     */
    public static final int help_privacy = 2131886891;
    public static final int help_privacy_alipay = 2131886892;
    public static final int help_privacy_amap = 2131886893;
    public static final int help_privacy_auto_renewal_ios = 2131886894;
    public static final int help_privacy_baidu_map = 2131886895;
    public static final int help_privacy_camera = 2131886896;
    public static final int help_privacy_camera_ios = 2131886897;
    public static final int help_privacy_company = 2131886898;
    public static final int help_privacy_crashlytics = 2131886899;
    public static final int help_privacy_date = 2131886900;
    public static final int help_privacy_location = 2131886901;
    public static final int help_privacy_photos_files = 2131886902;
    public static final int help_privacy_photos_files_ios = 2131886903;
    public static final int help_privacy_prompt = 2131886904;
    public static final int help_privacy_registration = 2131886905;
    public static final int help_privacy_storage = 2131886906;
    public static final int help_privacy_storage_ios = 2131886907;
    public static final int help_privacy_tencent_map = 2131886908;
    public static final int help_privacy_third_parties = 2131886909;
    public static final int help_private_hotspot_steps = 2131886910;
    public static final int help_profile_sync = 2131886911;
    public static final int help_promoter = 2131886912;
    public static final int help_proper_name = 2131886913;
    public static final int help_rainbow = 2131886914;
    public static final int help_rocket_csv = 2131886915;
    public static final int help_rocket_csv_accuracy = 2131886916;
    public static final int help_submit_landmark_location = 2131886917;
    public static final int help_submit_landmark_location_pending = 2131886918;
    public static final int help_sun_down = 2131886919;
    public static final int help_sun_hidden = 2131886920;
    public static final int help_sun_up = 2131886921;
    /**
     * The help_topic_ run spans 2131886922 to 2131886967 in name order. Inserting a topic name
     * alphabetically would shift every later value.
     */
    public static final int help_topic_aerial = 2131886922;
    public static final int help_topic_all = 2131886923;
    public static final int help_topic_camera_scene = 2131886924;
    public static final int help_topic_camera_scene_height = 2131886925;
    public static final int help_topic_coordinates_distance = 2131886926;
    public static final int help_topic_date_time = 2131886927;
    public static final int help_topic_dof = 2131886928;
    public static final int help_topic_ephemeris_alignment = 2131886929;
    public static final int help_topic_ephemeris_avoid_star_trails = 2131886930;
    public static final int help_topic_ephemeris_cloud_distance = 2131886931;
    public static final int help_topic_ephemeris_exposure_manual = 2131886932;
    public static final int help_topic_ephemeris_exposure_nd = 2131886933;
    public static final int help_topic_ephemeris_exposure_picture = 2131886934;
    public static final int help_topic_ephemeris_exposure_scene = 2131886935;
    public static final int help_topic_ephemeris_finder_advanced = 2131886936;
    public static final int help_topic_ephemeris_finder_basic = 2131886937;
    public static final int help_topic_ephemeris_landmark = 2131886938;
    public static final int help_topic_ephemeris_light = 2131886939;
    public static final int help_topic_ephemeris_lookout = 2131886940;
    public static final int help_topic_ephemeris_lunar_eclipse = 2131886941;
    public static final int help_topic_ephemeris_meteor_shower = 2131886942;
    public static final int help_topic_ephemeris_meteor_shower_moon = 2131886943;
    public static final int help_topic_ephemeris_milky_way_advanced = 2131886944;
    public static final int help_topic_ephemeris_milky_way_basic = 2131886945;
    public static final int help_topic_ephemeris_pager = 2131886946;
    public static final int help_topic_ephemeris_peak = 2131886947;
    public static final int help_topic_ephemeris_rainbow = 2131886948;
    public static final int help_topic_ephemeris_sequence = 2131886949;
    public static final int help_topic_ephemeris_shadow = 2131886950;
    public static final int help_topic_ephemeris_solar_eclipse = 2131886951;
    public static final int help_topic_ephemeris_star_trails_example = 2131886952;
    public static final int help_topic_ephemeris_stars_star_trails = 2131886953;
    public static final int help_topic_ephemeris_sun_moon = 2131886954;
    public static final int help_topic_ephemeris_tide = 2131886955;
    public static final int help_topic_ephemeris_tide_search = 2131886956;
    public static final int help_topic_ephemeris_timelapse_advanced = 2131886957;
    public static final int help_topic_ephemeris_timelapse_basic = 2131886958;
    public static final int help_topic_ephemeris_waterfall_rainbow = 2131886959;
    public static final int help_topic_focal_length = 2131886960;
    public static final int help_topic_map = 2131886961;
    public static final int help_topic_markers = 2131886962;
    public static final int help_topic_menu = 2131886963;
    public static final int help_topic_menu_upgrade = 2131886964;
    public static final int help_topic_panorama = 2131886965;
    public static final int help_topic_search = 2131886966;
    public static final int help_topic_viewfinder = 2131886967;
    public static final int help_transit_results = 2131886968;
    public static final int help_transit_steps = 2131886969;
    public static final int help_viewfinder_augmented = 2131886970;
    public static final int help_viewfinder_choose_picture = 2131886971;
    public static final int help_viewfinder_take_picture = 2131886972;
    public static final int help_viirs = 2131886973;
    public static final int help_web_service = 2131886974;
    /**
     * hide_bottom_view_on_scroll_behavior (2131886975) sorts between help_ and hint_ because 'd'
     * lies between 'e'... no: "hid" sorts after "hel" and before "hin", since 'd' comes after...
     * 'e' < 'i', so help_ precedes hi-, and 'd' < 'n' puts hide_ before hint_.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886975;
    public static final int hint_aircraft_consume_credit = 2131886976;
    public static final int hint_aircraft_update_frequency = 2131886977;
    public static final int hint_alternative_disabled = 2131886978;
    public static final int hint_altitude = 2131886979;
    public static final int hint_aurora_altitude = 2131886980;
    public static final int hint_aurora_daily_kp = 2131886981;
    public static final int hint_aurora_forecast_time = 2131886982;
    public static final int hint_aurora_kp = 2131886983;
    public static final int hint_aurora_observed_kp = 2131886984;
    public static final int hint_aurora_predicted_kp = 2131886985;
    public static final int hint_aurora_probability = 2131886986;
    public static final int hint_azimuth = 2131886987;
    public static final int hint_backup = 2131886988;
    public static final int hint_celestial_lines_auto = 2131886989;
    public static final int hint_coc_rule = 2131886990;
    public static final int hint_coordinate_list = 2131886991;
    public static final int hint_disabled = 2131886992;
    public static final int hint_earth_radius_equatorial_radius = 2131886993;
    public static final int hint_earth_radius_geocentric_radius = 2131886994;
    public static final int hint_earth_radius_navd_88 = 2131886995;
    public static final int hint_elevation_usage = 2131886996;
    public static final int hint_enabled = 2131886997;
    public static final int hint_ephemeris_chooser = 2131886998;
    public static final int hint_ephemeris_chooser_disabled = 2131886999;
    /**
     * hint_ephemeris_chooser_only_one (2131887000) is the first field at or above 2131887000. The
     * hint_ run continues without a break from 2131886976 to 2131887038.
     */
    public static final int hint_ephemeris_chooser_only_one = 2131887000;
    public static final int hint_ephemeris_distance_enabled = 2131887001;
    public static final int hint_graduation_photo = 2131887002;
    public static final int hint_hide = 2131887003;
    public static final int hint_hide_ephemeris_pager = 2131887004;
    public static final int hint_incident_light_meter_calibrated = 2131887005;
    public static final int hint_incident_light_meter_not_calibrated = 2131887006;
    public static final int hint_no = 2131887007;
    public static final int hint_npf_rule = 2131887008;
    public static final int hint_ovation_simulation_chosen = 2131887009;
    public static final int hint_ovation_simulation_future = 2131887010;
    public static final int hint_ovation_simulation_past = 2131887011;
    public static final int hint_reset_default = 2131887012;
    public static final int hint_restore = 2131887013;
    public static final int hint_rise_set_directions_text = 2131887014;
    public static final int hint_rise_set_directions_thin_lines = 2131887015;
    public static final int hint_rise_set_directions_think_lines = 2131887016;
    public static final int hint_rotation_increment = 2131887017;
    public static final int hint_show = 2131887018;
    public static final int hint_show_all = 2131887019;
    public static final int hint_show_always = 2131887020;
    public static final int hint_show_dark_sky = 2131887021;
    public static final int hint_show_default = 2131887022;
    public static final int hint_show_meteor_shower = 2131887023;
    public static final int hint_show_milky_way = 2131887024;
    public static final int hint_show_never = 2131887025;
    public static final int hint_show_only_marker = 2131887026;
    public static final int hint_show_only_page = 2131887027;
    public static final int hint_show_rainbow = 2131887028;
    public static final int hint_show_selected = 2131887029;
    public static final int hint_show_task_markers = 2131887030;

// Constant resource identifiers for hints, labels, map providers, markers, menus and messages.

    public static final int hint_show_timezone_no = 2131887031;
    public static final int hint_sync = 2131887032;
    public static final int hint_task_last = 2131887033;
    public static final int hint_task_next = 2131887034;
    public static final int hint_task_today = 2131887035;
    public static final int hint_task_tomorrow = 2131887036;
    public static final int hint_task_yesterday = 2131887037;
    public static final int hint_yes = 2131887038;
    /**
     * The hotspot_category_ names sort as text, not as numbers. hotspot_category_1 is 2131887039,
     * the next value 2131887040 belongs to hotspot_category_10, and hotspot_category_2 comes only
     * at 2131887050. Adding a category number to hotspot_category_1 therefore lands on the wrong
     * field.
     */
    public static final int hotspot_category_1 = 2131887039;
    public static final int hotspot_category_10 = 2131887040;
    public static final int hotspot_category_11 = 2131887041;
    public static final int hotspot_category_12 = 2131887042;
    public static final int hotspot_category_13 = 2131887043;
    public static final int hotspot_category_14 = 2131887044;
    public static final int hotspot_category_15 = 2131887045;
    public static final int hotspot_category_16 = 2131887046;
    public static final int hotspot_category_17 = 2131887047;
    public static final int hotspot_category_18 = 2131887048;
    public static final int hotspot_category_19 = 2131887049;
    public static final int hotspot_category_2 = 2131887050;
    public static final int hotspot_category_3 = 2131887051;
    public static final int hotspot_category_4 = 2131887052;
    public static final int hotspot_category_5 = 2131887053;
    /**
     * hotspot_category_50 (2131887054) sits between hotspot_category_5 (2131887053) and
     * hotspot_category_53's neighbours because '0' sorts before '1', '2' and '3'. The 60s likewise
     * follow hotspot_category_6 (2131887058).
     */
    public static final int hotspot_category_50 = 2131887054;
    public static final int hotspot_category_51 = 2131887055;
    public static final int hotspot_category_52 = 2131887056;
    public static final int hotspot_category_53 = 2131887057;
    public static final int hotspot_category_6 = 2131887058;
    public static final int hotspot_category_60 = 2131887059;
    public static final int hotspot_category_61 = 2131887060;
    public static final int hotspot_category_62 = 2131887061;
    public static final int hotspot_category_63 = 2131887062;
    public static final int hotspot_category_7 = 2131887063;
    public static final int hotspot_category_8 = 2131887064;
    public static final int hotspot_category_9 = 2131887065;
    public static final int icon_content_description = 2131887066;
    /**
     * item_aircraft is 2131887068 after a skip of 2131887067. Its four suffixed siblings follow in
     * text order: _no, _plural, _plural_2_3_4, _single, from 2131887069 to 2131887072.
     */
    public static final int item_aircraft = 2131887068;
    public static final int item_aircraft_no = 2131887069;
    public static final int item_aircraft_plural = 2131887070;
    public static final int item_aircraft_plural_2_3_4 = 2131887071;
    public static final int item_aircraft_single = 2131887072;
    public static final int item_view_role_description = 2131887073;
    /**
     * Four values, 2131887074 to 2131887077, lie between item_view_role_description and this
     * field.
     */
    public static final int label_aircraft = 2131887078;
    public static final int label_alert_radius = 2131887079;
    public static final int label_alignment_subject_visibility = 2131887080;
    public static final int label_altitude = 2131887081;
    public static final int label_altitude_baro = 2131887082;
    public static final int label_altitude_gps = 2131887083;
    public static final int label_altitude_range = 2131887084;
    public static final int label_angular_separation = 2131887085;
    public static final int label_angular_size = 2131887086;
    public static final int label_aperture = 2131887087;
    public static final int label_arrival = 2131887088;
    public static final int label_ascend = 2131887089;
    public static final int label_aurora_forecast_time = 2131887090;
    public static final int label_aurora_global = 2131887091;
    public static final int label_aurora_local = 2131887092;
    public static final int label_aurora_observed_kp = 2131887093;
    public static final int label_aurora_predicted_kp = 2131887094;
    public static final int label_auto_backup = 2131887095;
    public static final int label_azimuth = 2131887096;
    public static final int label_azimuth_range = 2131887097;
    public static final int label_bottom_elevation = 2131887098;
    public static final int label_camera_elevation = 2131887099;
    public static final int label_camera_height = 2131887100;
    public static final int label_camera_location = 2131887101;
    public static final int label_camera_location_name = 2131887102;
    public static final int label_category = 2131887103;
    public static final int label_closest_distance = 2131887104;
    /**
     * label_colon (2131887105) is an ordinary member of the alphabetical label_ run, which spans
     * 2131887078 to 2131887238 without a gap.
     */
    public static final int label_colon = 2131887105;
    public static final int label_countdown = 2131887106;
    public static final int label_delay = 2131887107;
    public static final int label_departure = 2131887108;
    public static final int label_diameter = 2131887109;
    public static final int label_dimension = 2131887110;
    public static final int label_direction = 2131887111;
    public static final int label_distance = 2131887112;
    public static final int label_distance_range = 2131887113;
    public static final int label_dof = 2131887114;
    public static final int label_drone = 2131887115;
    public static final int label_drone_elevation = 2131887116;
    public static final int label_drone_height = 2131887117;
    public static final int label_duration = 2131887118;
    public static final int label_eclipse_depth = 2131887119;
    public static final int label_eclipse_full_begin = 2131887120;
    public static final int label_eclipse_full_end = 2131887121;
    public static final int label_eclipse_mag = 2131887122;
    public static final int label_eclipse_mag_penumbral = 2131887123;
    public static final int label_eclipse_mag_umbral = 2131887124;
    public static final int label_eclipse_max = 2131887125;
    public static final int label_eclipse_partial_begin = 2131887126;
    public static final int label_eclipse_partial_end = 2131887127;
    public static final int label_eclipse_penumbral_begin = 2131887128;
    public static final int label_eclipse_penumbral_end = 2131887129;
    public static final int label_eclipsed = 2131887130;
    public static final int label_elevation = 2131887131;
    public static final int label_elevation_gain = 2131887132;
    public static final int label_elongation = 2131887133;
    public static final int label_end = 2131887134;
    public static final int label_end_azimuth = 2131887135;
    public static final int label_flight = 2131887136;
    public static final int label_flying_height = 2131887137;
    public static final int label_focal_length = 2131887138;
    public static final int label_focus_distance = 2131887139;
    public static final int label_focus_increment = 2131887140;
    public static final int label_focus_stacking = 2131887141;
    public static final int label_front_behind = 2131887142;
    public static final int label_grade = 2131887143;
    public static final int label_graduation_date = 2131887144;
    public static final int label_graduation_photo = 2131887145;
    public static final int label_graduation_target = 2131887146;
    public static final int label_heading = 2131887147;
    public static final int label_height = 2131887148;
    public static final int label_height_above_ground = 2131887149;
    public static final int label_hotspot_subject = 2131887150;
    public static final int label_hotspot_type = 2131887151;
    public static final int label_hyperfocal = 2131887152;
    public static final int label_icao_id = 2131887153;
    public static final int label_initial_focus_distance = 2131887154;
    public static final int label_isolation_prominence = 2131887155;
    /**
     * label_k (2131887156) precedes label_k_description (2131887157) by the prefix-first rule.
     */
    public static final int label_k = 2131887156;
    public static final int label_k_description = 2131887157;
    public static final int label_labels = 2131887158;
    public static final int label_landmark = 2131887159;
    public static final int label_landmark_name = 2131887160;
    public static final int label_latitude = 2131887161;
    public static final int label_launch_time = 2131887162;
    public static final int label_location = 2131887163;
    public static final int label_location_name = 2131887164;
    public static final int label_location_range = 2131887165;
    public static final int label_longitude = 2131887166;
    public static final int label_max_altitude = 2131887167;
    public static final int label_mgrs = 2131887168;
    public static final int label_mgrs_description = 2131887169;
    public static final int label_min_distance = 2131887170;
    public static final int label_min_elevation = 2131887171;
    public static final int label_min_elevation_difference = 2131887172;
    public static final int label_mls = 2131887173;
    public static final int label_mls_description = 2131887174;
    public static final int label_moon_mwc_gaps = 2131887175;
    public static final int label_moon_phase = 2131887176;
    public static final int label_name = 2131887177;
    public static final int label_near_far = 2131887178;
    public static final int label_note = 2131887179;
    public static final int label_number_of_photos = 2131887180;
    public static final int label_offline_map_code = 2131887181;
    public static final int label_olc = 2131887182;
    public static final int label_olc_description = 2131887183;
    public static final int label_options = 2131887184;
    /**
     * The nine label_orbital_elements_ fields are consecutive, 2131887185 to 2131887193, ordered
     * by their suffixes.
     */
    public static final int label_orbital_elements_argument_periapsis = 2131887185;
    public static final int label_orbital_elements_dec = 2131887186;
    public static final int label_orbital_elements_eccentricity = 2131887187;
    public static final int label_orbital_elements_inclination = 2131887188;
    public static final int label_orbital_elements_longitude_ascending_node = 2131887189;
    public static final int label_orbital_elements_mean_anomaly = 2131887190;
    public static final int label_orbital_elements_period = 2131887191;
    public static final int label_orbital_elements_ra = 2131887192;
    public static final int label_orbital_elements_semimajor_axis = 2131887193;
    public static final int label_orientation = 2131887194;
    public static final int label_ovation_north = 2131887195;
    public static final int label_ovation_south = 2131887196;
    public static final int label_ovation_tomorrow_night = 2131887197;
    public static final int label_ovation_tonight = 2131887198;
    public static final int label_panorama_num = 2131887199;
    public static final int label_panorama_num_rows = 2131887200;
    public static final int label_percent = 2131887201;
    public static final int label_pictures = 2131887202;
    public static final int label_probability = 2131887203;
    public static final int label_radius = 2131887204;
    public static final int label_ratings = 2131887205;
    public static final int label_resolution = 2131887206;
    public static final int label_rotate = 2131887207;
    public static final int label_satellite_cat_num = 2131887208;
    public static final int label_satellite_international_designator = 2131887209;
    public static final int label_scene_location = 2131887210;
    public static final int label_shadow_length = 2131887211;
    public static final int label_shenandoah = 2131887212;
    public static final int label_signal = 2131887213;
    public static final int label_slant_range = 2131887214;
    public static final int label_speed = 2131887215;
    public static final int label_start = 2131887216;
    public static final int label_start_azimuth = 2131887217;
    public static final int label_subject_depth = 2131887218;
    public static final int label_target_height = 2131887219;
    public static final int label_target_size = 2131887220;
    public static final int label_tilt = 2131887221;
    public static final int label_time = 2131887222;
    public static final int label_total_aov = 2131887223;
    public static final int label_total_score = 2131887224;
    public static final int label_tracking = 2131887225;
    public static final int label_transit_duration = 2131887226;
    public static final int label_transit_time = 2131887227;
    public static final int label_transit_type = 2131887228;
    public static final int label_transits = 2131887229;
    public static final int label_ups = 2131887230;
    public static final int label_ups_description = 2131887231;
    public static final int label_utc_time = 2131887232;
    public static final int label_utm = 2131887233;
    public static final int label_utm_description = 2131887234;
    public static final int label_vertical_speed = 2131887235;
    public static final int label_visibility = 2131887236;
    public static final int label_width = 2131887237;
    public static final int label_zoom_level = 2131887238;
    public static final int language_simplified_chinese = 2131887239;
    public static final int language_traditional_chinese = 2131887240;
    /**
     * Sixty-five values, 2131887241 to 2131887305, are skipped before this field. The eight
     * library_piracychecker_ fields then take 2131887306 to 2131887313.
     */
    public static final int library_piracychecker_author = 2131887306;
    /**
     * library_piracychecker_authorWebsite has an upper-case 'W'. Its place after
     * library_piracychecker_author still follows the prefix-first rule, so the capital does not
     * change the order here.
     */
    public static final int library_piracychecker_authorWebsite = 2131887307;
    public static final int library_piracychecker_isOpenSource = 2131887308;
    public static final int library_piracychecker_libraryDescription = 2131887309;
    public static final int library_piracychecker_libraryName = 2131887310;
    public static final int library_piracychecker_libraryWebsite = 2131887311;
    public static final int library_piracychecker_licenseId = 2131887312;
    public static final int library_piracychecker_repositoryLink = 2131887313;
    /**
     * The m3_ names (from 2131887314) sort before map (2131887330) because '3' sorts before 'a'.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131887314;
    public static final int m3_ref_typeface_brand_medium = 2131887315;
    public static final int m3_ref_typeface_brand_regular = 2131887316;
    public static final int m3_ref_typeface_plain_medium = 2131887317;
    public static final int m3_ref_typeface_plain_regular = 2131887318;
    public static final int m3_sys_motion_easing_emphasized = 2131887319;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887320;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887321;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887322;
    public static final int m3_sys_motion_easing_legacy = 2131887323;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887324;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887325;
    public static final int m3_sys_motion_easing_linear = 2131887326;
    public static final int m3_sys_motion_easing_standard = 2131887327;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887328;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887329;
    /**
     * map (2131887330) precedes map_layer_hybrid by the prefix-first rule. The map_,
     * map_provider_, map_providers_ and map_type_ groups follow one another in text order.
     */
    public static final int map = 2131887330;
    public static final int map_layer_hybrid = 2131887331;
    public static final int map_layer_normal = 2131887332;
    public static final int map_layer_satellite = 2131887333;
    public static final int map_layer_terrain = 2131887334;
    public static final int map_offline_mbtiles = 2131887335;
    public static final int map_provider_amap = 2131887336;
    public static final int map_provider_apple = 2131887337;
    public static final int map_provider_baidu = 2131887338;
    public static final int map_provider_custom = 2131887339;
    public static final int map_provider_geovisearth = 2131887340;
    public static final int map_provider_google = 2131887341;
    public static final int map_provider_ign = 2131887342;
    public static final int map_provider_mapbox = 2131887343;
    public static final int map_provider_osm = 2131887344;
    public static final int map_provider_tencent = 2131887345;
    public static final int map_provider_thunderforest = 2131887346;
    public static final int map_provider_tianditu = 2131887347;
    public static final int map_provider_windy = 2131887348;
    /**
     * map_providers_ names (from 2131887349) follow every map_provider_ name (up to 2131887348)
     * because '_' sorts before 's'. Within the group, android_ names precede ios_ names.
     */
    public static final int map_providers_android_amap = 2131887349;
    public static final int map_providers_android_baidu_map = 2131887350;
    public static final int map_providers_android_google_map = 2131887351;
    public static final int map_providers_android_mapbox = 2131887352;
    public static final int map_providers_android_mapbox_11 = 2131887353;
    public static final int map_providers_android_tencent_map = 2131887354;
    public static final int map_providers_ios_amap = 2131887355;
    public static final int map_providers_ios_apple_map = 2131887356;
    public static final int map_providers_ios_baidu_map = 2131887357;
    public static final int map_providers_ios_google_map = 2131887358;
    public static final int map_providers_ios_mapbox = 2131887359;
    public static final int map_providers_ios_tencent_map = 2131887360;
    public static final int map_tile_suffix = 2131887361;
    public static final int map_type_hybrid = 2131887362;
    public static final int map_type_hybrid_flyover = 2131887363;
    public static final int map_type_landscape = 2131887364;
    public static final int map_type_normal = 2131887365;
    public static final int map_type_outdoors = 2131887366;
    public static final int map_type_satellite = 2131887367;
    public static final int map_type_satellite_flyover = 2131887368;
    public static final int map_type_standard = 2131887369;
    public static final int map_type_terrain = 2131887370;
    public static final int map_type_unknown = 2131887371;
    public static final int map_vector_suffix = 2131887372;
    public static final int mapbox_access_token = 2131887373;
    /**
     * The sixteen markers_building_ fields are consecutive, 2131887374 to 2131887389, and their
     * two-digit, zero-padded suffixes keep text order equal to numeric order. So
     * markers_building_00 plus n equals markers_building_nn for n from 0 to 15.
     */
    public static final int markers_building_00 = 2131887374;
    public static final int markers_building_01 = 2131887375;
    public static final int markers_building_02 = 2131887376;
    public static final int markers_building_03 = 2131887377;
    public static final int markers_building_04 = 2131887378;
    public static final int markers_building_05 = 2131887379;
    public static final int markers_building_06 = 2131887380;
    public static final int markers_building_07 = 2131887381;
    public static final int markers_building_08 = 2131887382;
    public static final int markers_building_09 = 2131887383;
    public static final int markers_building_10 = 2131887384;
    public static final int markers_building_11 = 2131887385;
    public static final int markers_building_12 = 2131887386;
    public static final int markers_building_13 = 2131887387;
    public static final int markers_building_14 = 2131887388;
    public static final int markers_building_15 = 2131887389;
    /**
     * markers_general_00 through _12 hold 2131887390 to 2131887402, so markers_general_00 plus n
     * equals markers_general_nn for n from 0 to 12. The first general value is one past
     * markers_building_15.
     */
    public static final int markers_general_00 = 2131887390;
    public static final int markers_general_01 = 2131887391;
    public static final int markers_general_02 = 2131887392;
    public static final int markers_general_03 = 2131887393;
    public static final int markers_general_04 = 2131887394;
    public static final int markers_general_05 = 2131887395;
    public static final int markers_general_06 = 2131887396;
    public static final int markers_general_07 = 2131887397;
    public static final int markers_general_08 = 2131887398;
    public static final int markers_general_09 = 2131887399;
    public static final int markers_general_10 = 2131887400;
    public static final int markers_general_11 = 2131887401;
    public static final int markers_general_12 = 2131887402;
    /**
     * markers_nature_00 through _14 hold the consecutive values 2131887403 to 2131887417.
     */
    public static final int markers_nature_00 = 2131887403;
    public static final int markers_nature_01 = 2131887404;
    public static final int markers_nature_02 = 2131887405;
    public static final int markers_nature_03 = 2131887406;
    public static final int markers_nature_04 = 2131887407;
    public static final int markers_nature_05 = 2131887408;
    public static final int markers_nature_06 = 2131887409;
    public static final int markers_nature_07 = 2131887410;
    public static final int markers_nature_08 = 2131887411;
    public static final int markers_nature_09 = 2131887412;
    public static final int markers_nature_10 = 2131887413;
    public static final int markers_nature_11 = 2131887414;
    public static final int markers_nature_12 = 2131887415;
    public static final int markers_nature_13 = 2131887416;
    public static final int markers_nature_14 = 2131887417;
    /**
     * markers_number_00 (2131887418) is a single field between the nature_ and terrain_ runs.
     */
    public static final int markers_number_00 = 2131887418;
    /**
     * markers_terrain_00 through _10 hold 2131887419 to 2131887429, eleven consecutive values.
     */
    public static final int markers_terrain_00 = 2131887419;
    public static final int markers_terrain_01 = 2131887420;
    public static final int markers_terrain_02 = 2131887421;
    public static final int markers_terrain_03 = 2131887422;
    public static final int markers_terrain_04 = 2131887423;
    public static final int markers_terrain_05 = 2131887424;
    public static final int markers_terrain_06 = 2131887425;
    public static final int markers_terrain_07 = 2131887426;
    public static final int markers_terrain_08 = 2131887427;
    public static final int markers_terrain_09 = 2131887428;
    public static final int markers_terrain_10 = 2131887429;
    /**
     * markers_travel_00 through _26 hold 2131887430 to 2131887456, twenty-seven consecutive
     * values, so markers_travel_00 plus n reaches markers_travel_nn for n from 0 to 26.
     */
    public static final int markers_travel_00 = 2131887430;
    public static final int markers_travel_01 = 2131887431;
    public static final int markers_travel_02 = 2131887432;
    public static final int markers_travel_03 = 2131887433;
    public static final int markers_travel_04 = 2131887434;
    public static final int markers_travel_05 = 2131887435;
    public static final int markers_travel_06 = 2131887436;
    public static final int markers_travel_07 = 2131887437;
    public static final int markers_travel_08 = 2131887438;
    public static final int markers_travel_09 = 2131887439;
    public static final int markers_travel_10 = 2131887440;
    public static final int markers_travel_11 = 2131887441;
    public static final int markers_travel_12 = 2131887442;
    public static final int markers_travel_13 = 2131887443;
    public static final int markers_travel_14 = 2131887444;
    public static final int markers_travel_15 = 2131887445;
    public static final int markers_travel_16 = 2131887446;
    public static final int markers_travel_17 = 2131887447;
    public static final int markers_travel_18 = 2131887448;
    public static final int markers_travel_19 = 2131887449;
    public static final int markers_travel_20 = 2131887450;
    public static final int markers_travel_21 = 2131887451;
    public static final int markers_travel_22 = 2131887452;
    public static final int markers_travel_23 = 2131887453;
    public static final int markers_travel_24 = 2131887454;
    public static final int markers_travel_25 = 2131887455;
    public static final int markers_travel_26 = 2131887456;
    public static final int market_play_service = 2131887457;
    public static final int material_clock_display_divider = 2131887458;
    public static final int material_clock_toggle_content_description = 2131887459;
    /**
     * 2131887460 and 2131887461 are skipped between material_clock_toggle_content_description and
     * this field.
     */
    public static final int material_hour_24h_suffix = 2131887462;
    public static final int material_hour_selection = 2131887463;
    public static final int material_hour_suffix = 2131887464;
    public static final int material_minute_selection = 2131887465;
    public static final int material_minute_suffix = 2131887466;
    public static final int material_motion_easing_accelerated = 2131887467;
    public static final int material_motion_easing_decelerated = 2131887468;
    public static final int material_motion_easing_emphasized = 2131887469;
    public static final int material_motion_easing_linear = 2131887470;
    public static final int material_motion_easing_standard = 2131887471;
    public static final int material_slider_range_end = 2131887472;
    public static final int material_slider_range_start = 2131887473;
    public static final int material_slider_value = 2131887474;
    public static final int material_timepicker_am = 2131887475;
    public static final int material_timepicker_clock_mode_description = 2131887476;
    public static final int material_timepicker_hour = 2131887477;
    public static final int material_timepicker_minute = 2131887478;
    public static final int material_timepicker_pm = 2131887479;
    public static final int material_timepicker_select_time = 2131887480;
    public static final int material_timepicker_text_input_mode_description = 2131887481;
    /**
     * 2131887482 and 2131887483 are skipped between the last material_timepicker_ field and this
     * field.
     */
    public static final int menu_calendar = 2131887484;
    public static final int menu_dark_sky_lpa_download = 2131887485;
    public static final int menu_disable_sensor = 2131887486;
    public static final int menu_elevation_profile = 2131887487;
    public static final int menu_enable_sensor = 2131887488;
    public static final int menu_ephemeris = 2131887489;
    public static final int menu_events = 2131887490;
    public static final int menu_iap = 2131887491;
    public static final int menu_list_markers = 2131887492;
    public static final int menu_list_server_markers = 2131887493;
    public static final int menu_markers = 2131887494;
    public static final int menu_offline_elevation = 2131887495;
    public static final int menu_offline_elevation_download = 2131887496;
    public static final int menu_offline_map = 2131887497;
    public static final int menu_offline_map_download = 2131887498;
    /**
     * menu_velnotra_live sits between menu_offline_map_download and menu_plans, out of
     * alphabetical order. Its value 2131887499 still lies between theirs (2131887498 and
     * 2131887500), so the count follows declaration position, not the name.
     */
    public static final int menu_velnotra_live = 2131887499;
    public static final int menu_plans = 2131887500;
    public static final int menu_privacy = 2131887501;
    public static final int menu_profile = 2131887502;
    public static final int menu_reminder = 2131887503;
    public static final int menu_settings_camera = 2131887504;
    public static final int menu_submit_landmark_location = 2131887505;
    public static final int menu_task = 2131887506;
    public static final int menu_tools = 2131887507;
    public static final int menu_translation = 2131887508;
    public static final int menu_upgraded = 2131887509;
    public static final int menu_version_history = 2131887510;
    /**
     * The message_ run starts at 2131887511 in decimal and continues in hexadecimal further down
     * without a break.
     */
    public static final int message_acknowledge = 2131887511;
    public static final int message_add_building_markers = 2131887512;
    public static final int message_add_order_no_ios = 2131887513;
    public static final int message_airplane_change_provider = 2131887514;
    public static final int message_airplane_free_service = 2131887515;
    public static final int message_airplane_paid_service = 2131887516;
    public static final int message_airplane_paid_service_common_message = 2131887517;
    public static final int message_airplane_sun_moon_under = 2131887518;
    public static final int message_airplane_test_service = 2131887519;
    public static final int message_alignment_expire_date = 2131887520;
    public static final int message_alignment_pin_scene = 2131887521;
    public static final int message_alignment_set_subject_height = 2131887522;
    public static final int message_alignment_set_target_higher = 2131887523;
    public static final int message_apply_camera_locations = 2131887524;
    public static final int message_backup = 2131887525;
    public static final int message_backup_followup = 2131887526;
    public static final int message_backup_followup_ios = 2131887527;
    public static final int message_backup_icloud_ios = 2131887528;
    public static final int message_backup_location_ios = 2131887529;
    public static final int message_backup_not_found = 2131887530;
    public static final int message_batch_import = 2131887531;
    /**
     * message_batch_import_result, 2131887532, is the last decimal literal of this stretch. The
     * next field is written as 0x7f1205ad, which is 2131887533, so the change of notation does not
     * skip or repeat a value.
     */
    public static final int message_batch_import_result = 2131887532;

/**
 * Resource identifiers for user-facing messages, moon phase and position labels,
 * and Material component accessibility and picker text.
 */

    public static final int message_beta_expired=0x7f1205ad;
    /**
     * 0x7f1205ae is 2131887534. Each hex literal in this run is 2131886080 plus its last three hex
     * digits; for example 0x5ae is 1454.
     */
    public static final int message_bing_key=0x7f1205ae;
    public static final int message_building_models_available=0x7f1205af;
    public static final int message_busy=0x7f1205b0;
    public static final int message_camera_height=0x7f1205b1;
    public static final int message_camera_location_valid=0x7f1205b2;
    public static final int message_camera_permission_denied=0x7f1205b3;
    public static final int message_camera_pin_released=0x7f1205b4;
    public static final int message_camera_scene_pins_released=0x7f1205b5;
    public static final int message_camera_unavailable=0x7f1205b6;
    public static final int message_cannot_delete_current_plan=0x7f1205b7;
    public static final int message_change_map_for_heatmap=0x7f1205b8;
    public static final int message_check_version_failed=0x7f1205b9;
    public static final int message_choose_airplane=0x7f1205ba;
    public static final int message_choose_azimuth=0x7f1205bb;
    public static final int message_choose_city_in_country=0x7f1205bc;
    public static final int message_choose_degree=0x7f1205bd;
    public static final int message_choose_rocket=0x7f1205be;
    public static final int message_choose_satellite=0x7f1205bf;
    public static final int message_clear_alignment_results=0x7f1205c0;
    public static final int message_clear_model=0x7f1205c1;
    public static final int message_clear_out_of_range_tiles=0x7f1205c2;
    public static final int message_clear_tiles=0x7f1205c3;
    public static final int message_copy_marker=0x7f1205c4;
    public static final int message_current_location_na=0x7f1205c5;
    public static final int message_current_location_na_ar=0x7f1205c6;
    public static final int message_current_location_permission=0x7f1205c7;
    public static final int message_current_location_setting_na=0x7f1205c8;
    public static final int message_data_source=0x7f1205c9;
    public static final int message_data_time=0x7f1205ca;
    public static final int message_delete=0x7f1205cb;
    public static final int message_delete_account=0x7f1205cc;
    public static final int message_delete_from_server=0x7f1205cd;
    public static final int message_delete_item=0x7f1205ce;
    public static final int message_delete_items=0x7f1205cf;
    public static final int message_delete_tag=0x7f1205d0;
    public static final int message_deleted=0x7f1205d1;
    public static final int message_deleted_plural=0x7f1205d2;
    public static final int message_dimension_not_editable=0x7f1205d3;
    public static final int message_dof_feature=0x7f1205d4;
    public static final int message_dongle_found=0x7f1205d5;
    public static final int message_download_cancelled=0x7f1205d6;
    public static final int message_download_finished=0x7f1205d7;
    public static final int message_download_from_server=0x7f1205d8;
    public static final int message_download_keep_active=0x7f1205d9;
    public static final int message_draw_kml=0x7f1205da;
    public static final int message_draw_kml_warning=0x7f1205db;
    public static final int message_eclipse_cache=0x7f1205dc;
    public static final int message_eclipse_cache_cleared=0x7f1205dd;
    public static final int message_edit_shared_text=0x7f1205de;
    public static final int message_elevation_cache=0x7f1205df;
    public static final int message_elevation_server_timeout=0x7f1205e0;
    public static final int message_email_empty=0x7f1205e1;
    public static final int message_email_exists=0x7f1205e2;
    public static final int message_email_format_wrong=0x7f1205e3;
    public static final int message_email_not_found=0x7f1205e4;
    public static final int message_email_not_found_extra=0x7f1205e5;
    public static final int message_email_verification=0x7f1205e6;
    public static final int message_email_verification_resend=0x7f1205e7;
    public static final int message_enable_notification=0x7f1205e8;
    public static final int message_enter_clip_length=0x7f1205e9;
    public static final int message_enter_duration=0x7f1205ea;
    public static final int message_enter_focal_length=0x7f1205eb;
    public static final int message_enter_frame_rate=0x7f1205ec;
    public static final int message_enter_interval=0x7f1205ed;
    public static final int message_enter_sequence_interval=0x7f1205ee;
    public static final int message_enter_shutter=0x7f1205ef;
    public static final int message_ephemeris_feature=0x7f1205f0;
    public static final int message_ephemeris_feature_login=0x7f1205f1;
    public static final int message_ephemeris_feature_purchase=0x7f1205f2;
    public static final int message_ephemeris_feature_required_for_model_feature=0x7f1205f3;
    public static final int message_ephemeris_location_too_far=0x7f1205f4;
    public static final int message_explorer_feature_with_hotspot=0x7f1205f5;
    public static final int message_explorer_feature_with_landmark=0x7f1205f6;
    public static final int message_explorer_price=0x7f1205f7;
    public static final int message_failed_to_backup=0x7f1205f8;
    public static final int message_failed_to_load_not_exist=0x7f1205f9;
    public static final int message_failed_to_restore=0x7f1205fa;
    public static final int message_feature_required=0x7f1205fb;
    public static final int message_feedback_is_empty=0x7f1205fc;
    public static final int message_feedback_is_too_long=0x7f1205fd;
    public static final int message_file_not_exist=0x7f1205fe;
    public static final int message_flying_height=0x7f1205ff;
    public static final int message_found_nearby=0x7f120600;
    public static final int message_found_none_on_map=0x7f120601;
    public static final int message_found_none_on_visible_map=0x7f120602;
    public static final int message_found_on_map=0x7f120603;
    public static final int message_found_on_map_from_user=0x7f120604;
    public static final int message_found_on_map_from_user_no=0x7f120605;
    public static final int message_found_on_visible_map=0x7f120606;
    public static final int message_google_key=0x7f120607;
    public static final int message_google_street_view=0x7f120608;
    public static final int message_google_street_view_apply_key=0x7f120609;
    public static final int message_google_street_view_pay_service=0x7f12060a;
    public static final int message_gpxz_key=0x7f12060b;
    public static final int message_graduated_status=0x7f12060c;
    public static final int message_hgt_download=0x7f12060d;
    public static final int message_hgt_downloaded=0x7f12060e;
    public static final int message_hgt_usage=0x7f12060f;
    public static final int message_hgt_verify=0x7f120610;
    public static final int message_hgt_verify_fail=0x7f120611;
    public static final int message_hgt_verify_ok=0x7f120612;
    public static final int message_icloud_downloading=0x7f120613;
    public static final int message_icloud_drive_enable=0x7f120614;
    public static final int message_icloud_fail_to_download=0x7f120615;
    public static final int message_icloud_migrate_failed=0x7f120616;
    public static final int message_icloud_migrate_success=0x7f120617;
    public static final int message_icloud_reminder=0x7f120618;
    public static final int message_import_locations=0x7f120619;
    public static final int message_incident_light_meter_calibrate=0x7f12061a;
    public static final int message_invalid_map_code=0x7f12061b;
    public static final int message_invalid_user_name=0x7f12061c;
    public static final int message_ios_cannot_make_payment=0x7f12061d;
    public static final int message_ios_product_not_found=0x7f12061e;
    public static final int message_items_filtered=0x7f12061f;
    public static final int message_items_filtered_partially=0x7f120620;
    public static final int message_key_check=0x7f120621;
    public static final int message_key_input=0x7f120622;
    public static final int message_key_invalid=0x7f120623;
    public static final int message_key_required=0x7f120624;
    public static final int message_language=0x7f120625;
    public static final int message_language_changed=0x7f120626;
    public static final int message_latitude_longitude_format=0x7f120627;
    public static final int message_license_code=0x7f120628;
    public static final int message_license_code_failed=0x7f120629;
    public static final int message_location_permission_denied=0x7f12062a;
    public static final int message_location_permission_orientation=0x7f12062b;
    public static final int message_location_permission_request=0x7f12062c;
    public static final int message_location_too_far_in_kml=0x7f12062d;
    public static final int message_location_usage=0x7f12062e;
    public static final int message_login=0x7f12062f;
    public static final int message_login_required=0x7f120630;
    public static final int message_login_successfully=0x7f120631;
    public static final int message_login_to_restore_force=0x7f120632;
    public static final int message_logout_other_sessions=0x7f120633;
    /**
     * message_logout_other_sessions_2_3_4 (0x7f120634) sorts before
     * message_logout_other_sessions_plural (0x7f120635) because '2' sorts before 'p'. The relative
     * order of these sibling suffixes depends only on their text.
     */
    public static final int message_logout_other_sessions_2_3_4=0x7f120634;
    public static final int message_logout_other_sessions_plural=0x7f120635;
    public static final int message_logout_this_session=0x7f120636;
    public static final int message_long_press=0x7f120637;
    public static final int message_lookout_pin_scene=0x7f120638;
    public static final int message_manual_restore=0x7f120639;
    public static final int message_map_azimuth=0x7f12063a;
    public static final int message_map_feature_unavailable=0x7f12063b;
    public static final int message_marker_author=0x7f12063c;
    public static final int message_marker_author_short=0x7f12063d;
    public static final int message_marker_author_with_date=0x7f12063e;
    public static final int message_marker_deleted=0x7f12063f;
    public static final int message_marker_disclaim=0x7f120640;
    public static final int message_marker_marked_for_deletion=0x7f120641;
    public static final int message_marker_synced=0x7f120642;
    public static final int message_marker_uploaded=0x7f120643;
    public static final int message_marker_uploaded_pending_approval=0x7f120644;
    public static final int message_media_location_permission_denied=0x7f120645;
    public static final int message_merge_confirmation=0x7f120646;
    public static final int message_merging_markers=0x7f120647;
    public static final int message_meta_data_comparison=0x7f120648;
    public static final int message_meta_data_saved=0x7f120649;
    public static final int message_migration_status_failed=0x7f12064a;
    public static final int message_migration_status_success=0x7f12064b;
    public static final int message_missing_server_markers=0x7f12064c;
    public static final int message_model_cache=0x7f12064d;
    public static final int message_model_cache_cleared=0x7f12064e;
    public static final int message_model_fail_to_read=0x7f12064f;
    public static final int message_model_feature=0x7f120650;
    public static final int message_model_large=0x7f120651;
    public static final int message_model_nearby_warning=0x7f120652;
    public static final int message_model_not_reimported=0x7f120653;
    public static final int message_model_reimported=0x7f120654;
    public static final int message_model_too_large=0x7f120655;
    public static final int message_model_update_review=0x7f120656;
    public static final int message_model_update_v2=0x7f120657;
    public static final int message_model_update_v2_benefit=0x7f120658;
    public static final int message_model_update_v2_explain_1=0x7f120659;
    public static final int message_model_update_v2_explain_2=0x7f12065a;
    public static final int message_model_update_v2_more=0x7f12065b;
    public static final int message_models_available=0x7f12065c;
    public static final int message_move_out_task=0x7f12065d;
    public static final int message_move_out_tasks=0x7f12065e;
    public static final int message_moving=0x7f12065f;
    public static final int message_moving_progress=0x7f120660;
    public static final int message_name_of_file=0x7f120661;
    public static final int message_new_version_required=0x7f120662;
    public static final int message_no_aircraft=0x7f120663;
    public static final int message_no_dongle=0x7f120664;
    public static final int message_no_markers=0x7f120665;
    public static final int message_no_mbtiles=0x7f120666;
    public static final int message_no_mbtiles_ios=0x7f120667;
    public static final int message_no_nearby_markers=0x7f120668;
    public static final int message_no_purchase=0x7f120669;
    public static final int message_no_tasks=0x7f12066a;
    public static final int message_no_tracks=0x7f12066b;
    public static final int message_no_update=0x7f12066c;
    public static final int message_not_restored=0x7f12066d;
    public static final int message_obj_file_missing=0x7f12066e;
    public static final int message_obj_file_missing_suggestion=0x7f12066f;
    public static final int message_offline=0x7f120670;
    public static final int message_offline_folder_warning=0x7f120671;
    public static final int message_offline_map_batch_download_linestring=0x7f120672;
    public static final int message_offline_map_batch_download_polygon=0x7f120673;
    public static final int message_offline_map_dequeued=0x7f120674;
    public static final int message_offline_map_in_queue=0x7f120675;
    public static final int message_offline_map_location=0x7f120676;
    public static final int message_offline_map_queue_full=0x7f120677;
    public static final int message_offline_map_queued=0x7f120678;
    public static final int message_offline_map_use=0x7f120679;
    public static final int message_order_not_found=0x7f12067a;
    public static final int message_order_number=0x7f12067b;
    public static final int message_order_number_added=0x7f12067c;
    public static final int message_order_number_app_store=0x7f12067d;
    public static final int message_order_number_correct_format=0x7f12067e;
    public static final int message_order_number_play_store=0x7f12067f;
    public static final int message_order_number_taken=0x7f120680;
    public static final int message_order_number_wrong=0x7f120681;
    public static final int message_order_refunded=0x7f120682;
    public static final int message_overwrite_item=0x7f120683;
    public static final int message_password_mismatch=0x7f120684;
    public static final int message_password_required=0x7f120685;
    public static final int message_password_requirement=0x7f120686;
    public static final int message_password_reset=0x7f120687;
    public static final int message_password_reset_email=0x7f120688;
    public static final int message_password_wrong_format=0x7f120689;
    public static final int message_paste_marker=0x7f12068a;
    public static final int message_paste_markers=0x7f12068b;
    public static final int message_permission_calendar=0x7f12068c;
    public static final int message_pictures_cleared=0x7f12068d;
    /**
     * message_velnotra_ios and message_velnotra_live sit between message_pictures_cleared and
     * message_play_service, out of alphabetical order. Their values 0x7f12068e and 0x7f12068f
     * still fit between 0x7f12068d and 0x7f120690.
     */
    public static final int message_velnotra_ios=0x7f12068e;
    public static final int message_velnotra_live=0x7f12068f;
    public static final int message_play_service=0x7f120690;
    public static final int message_possible_policy_change=0x7f120691;
    public static final int message_post_notification_permission_denied=0x7f120692;
    public static final int message_processing_progress=0x7f120693;
    public static final int message_processing_server=0x7f120694;
    public static final int message_progress_number=0x7f120695;
    public static final int message_prompt_save=0x7f120696;
    public static final int message_prompt_save_changes=0x7f120697;
    public static final int message_public_agree=0x7f120698;
    public static final int message_purchased=0x7f120699;
    public static final int message_qr_code_generated=0x7f12069a;
    public static final int message_rate_it_details=0x7f12069b;
    public static final int message_reach_max_tilt_angle=0x7f12069c;
    public static final int message_register=0x7f12069d;
    public static final int message_register_required=0x7f12069e;
    public static final int message_release_camera_pin=0x7f12069f;
    public static final int message_relogin_required=0x7f1206a0;
    public static final int message_reminder_in_past=0x7f1206a1;
    public static final int message_rename_plan=0x7f1206a2;
    public static final int message_rename_tag=0x7f1206a3;
    public static final int message_rename_task=0x7f1206a4;
    public static final int message_restart_app=0x7f1206a5;
    public static final int message_restore_purchase=0x7f1206a6;
    public static final int message_restore_purchase_alipay_hint=0x7f1206a7;
    public static final int message_restore_warning=0x7f1206a8;
    public static final int message_restore_warning_cancel=0x7f1206a9;
    public static final int message_restore_warning_ios=0x7f1206aa;
    public static final int message_restored=0x7f1206ab;
    public static final int message_reward_publish_markers=0x7f1206ac;
    public static final int message_satellite_empty=0x7f1206ad;
    public static final int message_scan_mbtiles=0x7f1206ae;
    public static final int message_scan_mbtiles_cancel=0x7f1206af;
    public static final int message_scan_mbtiles_progress=0x7f1206b0;
    public static final int message_scene_distance=0x7f1206b1;
    public static final int message_scene_pin_released=0x7f1206b2;
    public static final int message_search_model=0x7f1206b3;
    public static final int message_search_not_found=0x7f1206b4;
    public static final int message_select_one_item=0x7f1206b5;
    public static final int message_sensor_azimuth=0x7f1206b6;
    public static final int message_sensor_calibrate=0x7f1206b7;
    public static final int message_settings_missing=0x7f1206b8;
    public static final int message_settings_updated=0x7f1206b9;
    public static final int message_settings_uploaded=0x7f1206ba;
    public static final int message_soon=0x7f1206bb;
    public static final int message_stars_updated=0x7f1206bc;
    public static final int message_storage_permission_denied=0x7f1206bd;
    public static final int message_store_not_support=0x7f1206be;
    public static final int message_subject_height=0x7f1206bf;
    public static final int message_submit=0x7f1206c0;
    public static final int message_submit_camera_location_polygon=0x7f1206c1;
    public static final int message_submit_landmark_camera_location=0x7f1206c2;
    public static final int message_submit_landmark_scene_location=0x7f1206c3;
    public static final int message_submitted=0x7f1206c4;
    public static final int message_subscription=0x7f1206c5;
    public static final int message_subscription_expired=0x7f1206c6;
    public static final int message_subscription_expiring=0x7f1206c7;
    public static final int message_swipe_left=0x7f1206c8;
    public static final int message_sync_free=0x7f1206c9;
    public static final int message_sync_increase_quota=0x7f1206ca;
    public static final int message_sync_large=0x7f1206cb;
    public static final int message_sync_local_empty=0x7f1206cc;
    public static final int message_sync_option_download=0x7f1206cd;
    public static final int message_sync_option_two_way=0x7f1206ce;
    public static final int message_sync_option_upload=0x7f1206cf;
    public static final int message_sync_paid=0x7f1206d0;
    public static final int message_sync_progress=0x7f1206d1;
    public static final int message_sync_server_empty=0x7f1206d2;
    public static final int message_sync_summary=0x7f1206d3;
    public static final int message_sync_summary_none=0x7f1206d4;
    public static final int message_tags_added=0x7f1206d5;
    public static final int message_tap_for_airplane_details=0x7f1206d6;
    public static final int message_tap_select=0x7f1206d7;
    public static final int message_tap_to_help_submit=0x7f1206d8;
    public static final int message_task_exists=0x7f1206d9;
    public static final int message_task_loaded=0x7f1206da;
    public static final int message_task_saved=0x7f1206db;
    public static final int message_task_updated=0x7f1206dc;
    public static final int message_tide_station_all_too_far=0x7f1206dd;
    public static final int message_tide_too_far=0x7f1206de;
    public static final int message_time_lapse=0x7f1206df;
    public static final int message_timeout=0x7f1206e0;
    public static final int message_tle=0x7f1206e1;
    public static final int message_toggle_hemisphere=0x7f1206e2;
    public static final int message_translation_email_body=0x7f1206e3;
    public static final int message_translation_email_message=0x7f1206e4;
    public static final int message_translation_email_subject=0x7f1206e5;
    public static final int message_translation_error=0x7f1206e6;
    public static final int message_trial=0x7f1206e7;
    public static final int message_trial_end=0x7f1206e8;
    public static final int message_trial_failed=0x7f1206e9;
    public static final int message_trial_mode_explained=0x7f1206ea;
    public static final int message_trial_success=0x7f1206eb;
    public static final int message_upgrade_ephemeris=0x7f1206ec;
    public static final int message_uploaded_markers=0x7f1206ed;
    public static final int message_uploaded_markers_pending_approval=0x7f1206ee;
    public static final int message_uploading_progress=0x7f1206ef;
    public static final int message_user_name_contains_keyword=0x7f1206f0;
    public static final int message_user_name_empty=0x7f1206f1;
    public static final int message_user_name_format_wrong=0x7f1206f2;
    public static final int message_user_name_not_exist=0x7f1206f3;
    public static final int message_user_name_taken=0x7f1206f4;
    public static final int message_user_name_too_long=0x7f1206f5;
    public static final int message_user_name_too_short=0x7f1206f6;
    public static final int message_verify_email=0x7f1206f7;
    public static final int message_verify_email_check_spam=0x7f1206f8;
    public static final int message_verify_progress=0x7f1206f9;
    public static final int message_version_update=0x7f1206fa;
    public static final int message_vibrate_permission_denied=0x7f1206fb;
    public static final int message_visible_map_as_target=0x7f1206fc;
    public static final int message_wechat_not_installed=0x7f1206fd;
    public static final int message_wechat_official_account_copied=0x7f1206fe;
    public static final int message_wechat_official_account_scan=0x7f1206ff;
    public static final int message_wechat_official_account_search=0x7f120700;
    public static final int message_width_positive=0x7f120701;
    public static final int message_wrong_password=0x7f120702;
    public static final int message_wrong_sku=0x7f120703;
    public static final int message_yallop_criteria=0x7f120704;
    public static final int message_zoom_in_map=0x7f120705;
    /**
     * Twenty-nine values, 0x7f120706 to 0x7f120722, are skipped before this field. 0x7f120723 is
     * 2131887907.
     */
    public static final int moon_phase_crescent=0x7f120723;
    public static final int moon_phase_first_quarter=0x7f120724;
    public static final int moon_phase_full_moon=0x7f120725;
    public static final int moon_phase_gibbous=0x7f120726;
    public static final int moon_phase_last_quarter=0x7f120727;
    public static final int moon_phase_new_moon=0x7f120728;
    public static final int moon_phase_no_moon=0x7f120729;
    public static final int moon_phase_quarter=0x7f12072a;
    public static final int moon_phase_waning_crescent=0x7f12072b;
    public static final int moon_phase_waning_gibbous=0x7f12072c;
    public static final int moon_phase_waxing_crescent=0x7f12072d;
    public static final int moon_phase_waxing_gibbous=0x7f12072e;
    public static final int moon_position=0x7f12072f;
    public static final int moon_position_above=0x7f120730;
    /**
     * The seven moon_positions_ fields are consecutive, 0x7f120731 to 0x7f120737, so
     * moon_positions_0 plus k equals moon_positions_k for k from 0 to 6.
     */
    public static final int moon_positions_0=0x7f120731;
    public static final int moon_positions_1=0x7f120732;
    public static final int moon_positions_2=0x7f120733;
    public static final int moon_positions_3=0x7f120734;
    public static final int moon_positions_4=0x7f120735;
    public static final int moon_positions_5=0x7f120736;
    public static final int moon_positions_6=0x7f120737;
    /**
     * mtrl_ names (from 0x7f120738) follow moon_ names because 'o' sorts before 't', and precede
     * multiple_rows_ because 't' sorts before 'u'.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f120738;
    public static final int mtrl_checkbox_button_icon_path_checked=0x7f120739;
    public static final int mtrl_checkbox_button_icon_path_group_name=0x7f12073a;
    public static final int mtrl_checkbox_button_icon_path_indeterminate=0x7f12073b;
    public static final int mtrl_checkbox_button_icon_path_name=0x7f12073c;
    public static final int mtrl_checkbox_button_path_checked=0x7f12073d;
    public static final int mtrl_checkbox_button_path_group_name=0x7f12073e;
    public static final int mtrl_checkbox_button_path_name=0x7f12073f;
    public static final int mtrl_checkbox_button_path_unchecked=0x7f120740;
    public static final int mtrl_checkbox_state_description_checked=0x7f120741;
    public static final int mtrl_checkbox_state_description_indeterminate=0x7f120742;
    public static final int mtrl_checkbox_state_description_unchecked=0x7f120743;
    public static final int mtrl_chip_close_icon_content_description=0x7f120744;
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f120745;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f120746;
    public static final int mtrl_picker_a11y_next_month=0x7f120747;
    public static final int mtrl_picker_a11y_prev_month=0x7f120748;
    public static final int mtrl_picker_announce_current_range_selection=0x7f120749;
    public static final int mtrl_picker_announce_current_selection=0x7f12074a;
    public static final int mtrl_picker_announce_current_selection_none=0x7f12074b;
    public static final int mtrl_picker_cancel=0x7f12074c;
    public static final int mtrl_picker_confirm=0x7f12074d;
    public static final int mtrl_picker_date_header_selected=0x7f12074e;
    public static final int mtrl_picker_date_header_title=0x7f12074f;
    public static final int mtrl_picker_date_header_unselected=0x7f120750;
    public static final int mtrl_picker_day_of_week_column_header=0x7f120751;
    public static final int mtrl_picker_end_date_description=0x7f120752;
    public static final int mtrl_picker_invalid_format=0x7f120753;
    public static final int mtrl_picker_invalid_format_example=0x7f120754;
    public static final int mtrl_picker_invalid_format_use=0x7f120755;
    public static final int mtrl_picker_invalid_range=0x7f120756;
    public static final int mtrl_picker_navigate_to_current_year_description=0x7f120757;
    public static final int mtrl_picker_navigate_to_year_description=0x7f120758;
    public static final int mtrl_picker_out_of_range=0x7f120759;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f12075a;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f12075b;
    public static final int mtrl_picker_range_header_selected=0x7f12075c;
    public static final int mtrl_picker_range_header_title=0x7f12075d;
    public static final int mtrl_picker_range_header_unselected=0x7f12075e;
    public static final int mtrl_picker_save=0x7f12075f;
    public static final int mtrl_picker_start_date_description=0x7f120760;
    public static final int mtrl_picker_text_input_date_hint=0x7f120761;

// Resource IDs of the app's string entries.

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
     * multiple_rows_10 has the lowest multiple_rows_ value, 0x7f120776, and multiple_rows_8 is
     * near the end at 0x7f120789, because names sort as text and '1' precedes '8'.
     * multiple_rows_185_1 (0x7f12077f) precedes multiple_rows_1_1 (0x7f120780) since '8' sorts
     * before '_'.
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
    public static final int multiple_rows_ratio = 0x7f12078b;
    public static final int name_wenjie_qiao = 0x7f12078c;
    /**
     * This value comes after a jump of 130 from the field above: 0x7f12078d through 0x7f12080e
     * belong to no field here. 0x7f12080f is 2131888143.
     */
    public static final int no_images = 0x7f12080f;
    public static final int notification_airplane_alert = 0x7f120810;
    public static final int notification_airplane_polling = 0x7f120811;
    public static final int notification_airplane_transit = 0x7f120812;
    public static final int notification_airplane_transit_confirm = 0x7f120813;
    public static final int notification_airplane_transit_success = 0x7f120814;
    public static final int notification_timer_finished = 0x7f120815;
    public static final int notification_timer_start = 0x7f120816;
    /**
     * The three os_ fields are consecutive, 0x7f120817 to 0x7f120819, in alphabetical order.
     */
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
     * Text order puts percent_100 (0x7f120822) between percent_10 (0x7f120821) and percent_15
     * (0x7f120823). A percentage cannot be turned into a field value by any arithmetic on
     * percent_0.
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
     * Eight values, 0x7f120831 to 0x7f120838, are skipped before this field. The 33 velnotra_
     * fields then fill 0x7f120839 to 0x7f120859, between the percent_ and pref_ names rather than
     * where 'v' would sort.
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
    public static final int velnotra_url_elevation_api_request = 0x7f120854;
    public static final int velnotra_url_hgt_file_download_api_request = 0x7f120855;
    public static final int velnotra_url_hgt_file_name_api_request = 0x7f120856;
    public static final int velnotra_url_lpa_file_download_api_request = 0x7f120857;
    public static final int velnotra_url_path_api_request = 0x7f120858;
    public static final int velnotra_user_agent = 0x7f120859;
    /**
     * pref_24_hour_format, 0x7f12085a, directly follows velnotra_user_agent's 0x7f120859. It is
     * the first pref_ name because a digit sorts before any letter.
     */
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
     * The pref_auto_backup_ suffixes sort as text: _1, _3, _7, then _ios and _none, taking
     * 0x7f12086b to 0x7f12086f.
     */
    public static final int pref_auto_backup_1 = 0x7f12086b;
    public static final int pref_auto_backup_3 = 0x7f12086c;
    public static final int pref_auto_backup_7 = 0x7f12086d;
    public static final int pref_auto_backup_ios = 0x7f12086e;
    public static final int pref_auto_backup_none = 0x7f12086f;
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
    /**
     * pref_velnotra_services (0x7f1208e2) sits between pref_planet_names (0x7f1208e1) and
     * pref_preferred_data_server_location (0x7f1208e3). This is again out of alphabetical order,
     * but in value order.
     */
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
    public static final int pref_use_gcj_google = 0x7f120924;
    public static final int pref_use_gcj_google_on = 0x7f120925;
    public static final int pref_use_gcj_ios_footer = 0x7f120926;
    public static final int pref_use_gcj_off = 0x7f120927;
    public static final int pref_use_gcj_on = 0x7f120928;
    public static final int pref_use_offline_elevation = 0x7f120929;
    public static final int pref_viewfinder = 0x7f12092a;
    public static final int pref_week_first_day = 0x7f12092b;
    /**
     * preferred_ names (0x7f12092c onward) follow every pref_ name (through 0x7f12092b) because
     * '_' (95) sorts before 'e' (101).
     */
    public static final int preferred_server_location_china = 0x7f12092c;
    public static final int preferred_server_location_us_europe = 0x7f12092d;
    /**
     * 0x7f12092e and 0x7f12092f are skipped before this field, whose value 0x7f120930 is
     * 2131888432.
     */
    public static final int projects = 0x7f120930;
    public static final int projects_ios = 0x7f120931;
    public static final int quick_tip = 0x7f120932;
    /**
     * range_values_15_days (0x7f120933) precedes range_values_3_days because '1' sorts before '3'.
     * range_values_30_days (0x7f120934) also precedes range_values_3_days (0x7f120935) because '0'
     * sorts before '_'.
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
     * Each rating_ group has six consecutive values for suffixes 0 to 5. For example,
     * rating_permit_status_0 is 0x7f120950 and rating_permit_status_5 is 0x7f120955, so group
     * start plus k reaches suffix k.
     */
    public static final int rating_permit_status_0 = 0x7f120950;
    public static final int rating_permit_status_1 = 0x7f120951;
    public static final int rating_permit_status_2 = 0x7f120952;
    public static final int rating_permit_status_3 = 0x7f120953;
    public static final int rating_permit_status_4 = 0x7f120954;
    public static final int rating_permit_status_5 = 0x7f120955;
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
     * The ratings_ names (0x7f120974 to 0x7f120979) follow all rating_ names because '_' sorts
     * before 's'.
     */
    public static final int ratings_permit_status = 0x7f120974;
    public static final int ratings_photographic_interest = 0x7f120975;
    public static final int ratings_protection_status = 0x7f120976;
    public static final int ratings_road_difficulty = 0x7f120977;
    public static final int ratings_scenic_value = 0x7f120978;
    public static final int ratings_trail_difficulty = 0x7f120979;
    /**
     * 0x7f12097a is skipped before this field. rotation_priority_1 is 0x7f12097b, which is
     * 2131888507, and it is the last hex literal before the decimals resume.
     */
    public static final int rotation_priority_1 = 0x7f12097b;


    /**
     * 2131888508 is 0x7f12097c, one above rotation_priority_1. The return to decimal literals
     * keeps the sequence unbroken.
     */
    public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
    public static final int satellite_css = 2131888509;
    public static final int satellite_hst = 2131888510;
    public static final int satellite_iss = 2131888511;
    public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
    public static final int scene_picture_take_a_scene_picture = 2131888513;
    public static final int search_menu_title = 2131888514;
    /**
     * The search_provider_choices_ run holds five consecutive values, 2131888515 to 2131888519,
     * sorted by provider name.
     */
    public static final int search_provider_choices_amap_search = 2131888515;
    public static final int search_provider_choices_bing_search = 2131888516;
    public static final int search_provider_choices_google_search = 2131888517;
    public static final int search_provider_choices_nominatim_search = 2131888518;
    public static final int search_provider_choices_tencent_search = 2131888519;
    /**
     * searchbar_ (2131888520) follows search_ names because '_' sorts before 'b', and precedes
     * searchview_ (2131888521) because 'b' sorts before 'v'.
     */
    public static final int searchbar_scrolling_view_behavior = 2131888520;
    public static final int searchview_clear_text_content_description = 2131888521;
    public static final int searchview_navigation_content_description = 2131888522;
    /**
     * 2131888523 is skipped before this field. After sensor_name_mag, 2131888526 and 2131888527
     * are also skipped before the separator_ fields.
     */
    public static final int sensor_name_accel = 2131888524;
    public static final int sensor_name_mag = 2131888525;
    public static final int separator_bar = 2131888528;
    public static final int separator_colon = 2131888529;
    public static final int separator_comma = 2131888530;
    public static final int separator_major = 2131888531;
    public static final int separator_minor = 2131888532;
    public static final int separator_period = 2131888533;
    public static final int separator_range = 2131888534;
    public static final int separator_space = 2131888535;
    public static final int separator_special_value = 2131888536;
    public static final int sequence_object_eclipse_sequence = 2131888537;
    public static final int sequence_object_moon_sequence = 2131888538;
    public static final int sequence_object_sun_sequence = 2131888539;
    public static final int sequence_set_current_time_as_ending_time = 2131888540;
    public static final int sequence_set_current_time_as_starting_time = 2131888541;
    public static final int share_the_location_as_text = 2131888542;
    public static final int share_the_location_to_other_map_apps = 2131888543;
    public static final int share_the_markers_as_file = 2131888544;
    public static final int share_the_plan_as_file = 2131888545;
    public static final int share_the_plan_as_qr_code = 2131888546;
    public static final int share_the_plan_as_text = 2131888547;
    public static final int share_the_visible_markers_as_file = 2131888548;
    /**
     * shortcut_short_ names (2131888553 onward) follow shortcut_new_plan (2131888552) because 'n'
     * sorts before 's'. Each long name and its short twin are therefore four values apart, for
     * example 2131888549 and 2131888553.
     */
    public static final int shortcut_add_marker = 2131888549;
    public static final int shortcut_calendar = 2131888550;
    public static final int shortcut_events = 2131888551;
    public static final int shortcut_new_plan = 2131888552;
    public static final int shortcut_short_add_marker = 2131888553;
    public static final int shortcut_short_calendar = 2131888554;
    public static final int shortcut_short_events = 2131888555;
    public static final int shortcut_short_new_plan = 2131888556;
    public static final int show_the_nearest_tide = 2131888557;
    public static final int show_time_difference = 2131888558;
    public static final int side_sheet_accessibility_pane_title = 2131888559;
    public static final int side_sheet_behavior = 2131888560;
    /**
     * The nine sky_brightness_bortle_description_ fields, 2131888561 to 2131888569, are
     * consecutive for suffixes 0 to 8. The sky_brightness_class_ run right after them repeats that
     * pattern at 2131888570 to 2131888578.
     */
    public static final int sky_brightness_bortle_description_0 = 2131888561;
    public static final int sky_brightness_bortle_description_1 = 2131888562;
    public static final int sky_brightness_bortle_description_2 = 2131888563;
    public static final int sky_brightness_bortle_description_3 = 2131888564;
    public static final int sky_brightness_bortle_description_4 = 2131888565;
    public static final int sky_brightness_bortle_description_5 = 2131888566;
    public static final int sky_brightness_bortle_description_6 = 2131888567;
    public static final int sky_brightness_bortle_description_7 = 2131888568;
    public static final int sky_brightness_bortle_description_8 = 2131888569;
    public static final int sky_brightness_class_0 = 2131888570;
    public static final int sky_brightness_class_1 = 2131888571;
    public static final int sky_brightness_class_2 = 2131888572;
    public static final int sky_brightness_class_3 = 2131888573;
    public static final int sky_brightness_class_4 = 2131888574;
    public static final int sky_brightness_class_5 = 2131888575;
    public static final int sky_brightness_class_6 = 2131888576;
    public static final int sky_brightness_class_7 = 2131888577;
    public static final int sky_brightness_class_8 = 2131888578;
    public static final int sky_brightness_units_artificial_brightness = 2131888579;
    public static final int sky_brightness_units_artificial_brightness_abbrev = 2131888580;
    public static final int sky_brightness_units_bortle_scale = 2131888581;
    public static final int sky_brightness_units_bortle_scale_abbrev = 2131888582;
    public static final int sky_brightness_units_factor_to_natural_sky = 2131888583;
    public static final int sky_brightness_units_factor_to_natural_sky_abbrev = 2131888584;
    public static final int sky_brightness_units_naked_eye_limiting_mag = 2131888585;
    public static final int sky_brightness_units_naked_eye_limiting_mag_abbrev = 2131888586;
    public static final int sky_brightness_units_radiance = 2131888587;
    public static final int sky_brightness_units_surface_brightness = 2131888588;
    public static final int sky_brightness_units_surface_brightness_abbrev = 2131888589;
    /**
     * Sixty-six values, 2131888590 to 2131888655, are skipped before this field. star_magnitude_0
     * through _6 then hold 2131888656 to 2131888662, so star_magnitude_0 plus k equals
     * star_magnitude_k for k from 0 to 6.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    /**
     * Fifty-four values, 2131888663 to 2131888716, lie between star_magnitude_6 and this field.
     */
    public static final int status_bar_notification_info_overflow = 2131888717;
    /**
     * stops_1_2_stop (2131888718) and stops_1_3_stop (2131888719) precede stops_1_stop
     * (2131888720) because '2' and '3' sort before 's'.
     */
    public static final int stops_1_2_stop = 2131888718;
    public static final int stops_1_3_stop = 2131888719;
    public static final int stops_1_stop = 2131888720;
    public static final int store_apple = 2131888721;
    public static final int store_heytap = 2131888722;
    public static final int store_huawei = 2131888723;
    public static final int store_play_store = 2131888724;
    public static final int store_vivo = 2131888725;
    public static final int store_website = 2131888726;
    public static final int store_xiaomi = 2131888727;
    public static final int style_outdoors = 2131888728;
    public static final int style_satellite = 2131888729;
    public static final int style_satellite_streets = 2131888730;
    public static final int style_streets = 2131888731;
    public static final int subtitle_nearby_markers = 2131888732;
    /**
     * suggested_shutter_speed_15 (2131888734) sits between suggested_shutter_speed_1 (2131888733)
     * and suggested_shutter_speed_1_1000 (2131888735) because '5' sorts before '_'. The twenty
     * values follow name text, not shutter duration.
     */
    public static final int suggested_shutter_speed_1 = 2131888733;
    public static final int suggested_shutter_speed_15 = 2131888734;
    public static final int suggested_shutter_speed_1_1000 = 2131888735;
    public static final int suggested_shutter_speed_1_125 = 2131888736;
    public static final int suggested_shutter_speed_1_15 = 2131888737;
    public static final int suggested_shutter_speed_1_16000 = 2131888738;
    public static final int suggested_shutter_speed_1_2 = 2131888739;
    public static final int suggested_shutter_speed_1_2000 = 2131888740;
    public static final int suggested_shutter_speed_1_250 = 2131888741;
    public static final int suggested_shutter_speed_1_30 = 2131888742;
    public static final int suggested_shutter_speed_1_4 = 2131888743;
    public static final int suggested_shutter_speed_1_4000 = 2131888744;
    public static final int suggested_shutter_speed_1_500 = 2131888745;
    public static final int suggested_shutter_speed_1_60 = 2131888746;
    public static final int suggested_shutter_speed_1_8 = 2131888747;
    public static final int suggested_shutter_speed_1_8000 = 2131888748;
    public static final int suggested_shutter_speed_2 = 2131888749;
    public static final int suggested_shutter_speed_30 = 2131888750;
    public static final int suggested_shutter_speed_4 = 2131888751;
    public static final int suggested_shutter_speed_8 = 2131888752;
    /**
     * Zero-padded suffixes keep suggested_text_ev_00 to _30 in numeric order, but suffixed
     * variants are inserted between them. suggested_text_ev_01_6_lunar_eclipse takes 2131888755,
     * so suggested_text_ev_02 is 2131888756, three above _00's 2131888753, not two.
     */
    public static final int suggested_text_ev_00 = 2131888753;
    public static final int suggested_text_ev_01 = 2131888754;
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
     * suggested_text_ev_n00_4_lunar_eclipse and the other n-prefixed names follow
     * suggested_text_ev_30 (2131888807) because the letter 'n' sorts after every digit.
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
    /**
     * The summary_ fields are eight consecutive values, 2131888827 to 2131888834, in alphabetical
     * order.
     */
    public static final int summary_camera = 2131888827;
    public static final int summary_elevation = 2131888828;
    public static final int summary_ephemeris = 2131888829;
    public static final int summary_general = 2131888830;
    public static final int summary_map = 2131888831;
    public static final int summary_services = 2131888832;
    public static final int summary_tools = 2131888833;
    public static final int summary_viewfinder = 2131888834;
    public static final int symbol_current = 2131888835;
    public static final int symbol_elevation = 2131888836;
    public static final int symbol_large_print = 2131888837;
    public static final int symbol_minus = 2131888838;
    public static final int symbol_plus = 2131888839;
    public static final int symbol_plus_minus = 2131888840;
    public static final int tencent_map_approval_code = 2131888841;
    public static final int tencent_map_approval_code_full = 2131888842;
    public static final int tencent_map_license_url = 2131888843;
    /**
     * text_30m_srtm (2131888844) is the first text_ field because digits sort first. text_90m_srtm
     * follows at 2131888845.
     */
    public static final int text_30m_srtm = 2131888844;
    public static final int text_90m_srtm = 2131888845;
    /**
     * text__possession, with two underscores, takes 2131888846, between text_90m_srtm and
     * text_above (2131888847). '_' (95) sorts after the digits but before every lower-case letter.
     */
    public static final int text__possession = 2131888846;
    public static final int text_above = 2131888847;
    public static final int text_add_label = 2131888848;
    public static final int text_adsb_exchange = 2131888849;
    public static final int text_after_midnight = 2131888850;
    public static final int text_airplane = 2131888851;
    /**
     * Text order gives text_airplane_1000 (2131888852), then text_airplane_14000 (2131888853) and
     * text_airplane_14000_plus (2131888854), ahead of text_airplane_3000 (2131888855) and
     * text_airplane_8000 (2131888856).
     */
    public static final int text_airplane_1000 = 2131888852;
    public static final int text_airplane_14000 = 2131888853;
    public static final int text_airplane_14000_plus = 2131888854;
    public static final int text_airplane_3000 = 2131888855;
    public static final int text_airplane_8000 = 2131888856;
    public static final int text_airplane_headon = 2131888857;
    public static final int text_airplane_heavy_2e = 2131888858;
    public static final int text_airplane_heavy_4e = 2131888859;
    public static final int text_airplane_helicopter = 2131888860;
    public static final int text_airplane_hi_perf = 2131888861;
    public static final int text_airplane_large = 2131888862;
    public static final int text_airplane_lateral = 2131888863;
    public static final int text_airplane_light = 2131888864;
    public static final int text_airplane_small = 2131888865;
    public static final int text_airplane_tailon = 2131888866;
    public static final int text_airplane_transit_alert = 2131888867;
    public static final int text_airplanes_live = 2131888868;
    public static final int text_align_bottom = 2131888869;
    public static final int text_align_bottom_fourth = 2131888870;
    public static final int text_align_bottom_third = 2131888871;
    public static final int text_align_middle = 2131888872;
    public static final int text_align_top = 2131888873;
    public static final int text_alignment = 2131888874;
    public static final int text_alignment_no = 2131888875;
    public static final int text_alignment_plural = 2131888876;
    public static final int text_alignment_plural_2_3_4 = 2131888877;
    public static final int text_alignment_single = 2131888878;
    public static final int text_alignment_subject_visibility = 2131888879;
    public static final int text_alipay = 2131888880;
    public static final int text_all = 2131888881;
    public static final int text_all_labels = 2131888882;
    public static final int text_all_markers = 2131888883;
    public static final int text_all_tags = 2131888884;
    public static final int text_all_visible_landmarks = 2131888885;
    public static final int text_amap_location_provider = 2131888886;
    public static final int text_android_location_provider = 2131888887;
    public static final int text_any = 2131888888;
    public static final int text_any_dates = 2131888889;
    public static final int text_aov = 2131888890;
    public static final int text_ap_values = 2131888891;
    public static final int text_aperture_at_focal_length = 2131888892;
    public static final int text_area = 2131888893;
    public static final int text_arrival_time = 2131888894;
    public static final int text_asteroids = 2131888895;
    public static final int text_astro_limit_ends = 2131888896;
    public static final int text_astro_limit_starts = 2131888897;
    public static final int text_astronomical = 2131888898;
    public static final int text_astronomical_evening = 2131888899;
    public static final int text_astronomical_morning = 2131888900;
    public static final int text_astronomical_twilight = 2131888901;
    public static final int text_at_tide_height = 2131888902;
    /**
     * This field has no initializer, so it is a blank final that the static initializer at the
     * bottom sets to 2131888903. Unlike most fields here, it is not a constant variable. javac
     * does not inline it, reading it makes the JVM initialize this class first, and it cannot
     * serve as a switch case label or annotation value.
     */
    public static final int text_aurora_active;
    /**
     * This is a blank final, like text_aurora_active. The static initializer assigns it
     * 2131888904, the slot just above text_aurora_active and just below text_aurora_layer.
     */
    public static final int text_aurora_extreme_storm;
    /**
     * text_aurora_layer has an ordinary constant initializer, 2131888905, sitting among the blank
     * finals. Together the nine text_aurora_ names hold the consecutive values 2131888903 to
     * 2131888911 in declaration order.
     */
    public static final int text_aurora_layer = 2131888905;
    /**
     * This blank final is set to 2131888906 in the static initializer, one above
     * text_aurora_layer.
     */
    public static final int text_aurora_minor_storm;
    /**
     * This blank final is set to 2131888907, so the two _storm names starting with 'mi' and 'mo'
     * stay in alphabetical and value order.
     */
    public static final int text_aurora_moderate_storm;
    /**
     * This blank final is set to 2131888908. It is the first assignment in the static initializer,
     * even though it is the sixth aurora name in declaration order.
     */
    public static final int text_aurora_quiet;
    /**
     * This blank final is set to 2131888909, one below text_aurora_strong_storm, because "se"
     * sorts before "st".
     */
    public static final int text_aurora_severe_storm;
    /**
     * This blank final is set to 2131888910 in the static initializer.
     */
    public static final int text_aurora_strong_storm;
    /**
     * This blank final is set to 2131888911, the highest aurora value. text_auto, declared next,
     * resumes the constant initializers at 2131888912.
     */
    public static final int text_aurora_unsettled;
    /**
     * 2131888912 follows text_aurora_unsettled's 2131888911. The blank finals above still take
     * part in the single ascending count, even though their values are written elsewhere.
     */
    public static final int text_auto = 2131888912;
    public static final int text_auto_backup_ios = 2131888913;
    public static final int text_auto_location_provider = 2131888914;
    public static final int text_auto_suffix = 2131888915;
    public static final int text_away = 2131888916;
    public static final int text_azimuth_error_range = 2131888917;
    public static final int text_backup = 2131888918;
    public static final int text_baidu_location_provider = 2131888919;
    public static final int text_bd = 2131888920;
    public static final int text_bd_hint = 2131888921;
    public static final int text_before_midnight = 2131888922;
    public static final int text_block_moon_cloud_distance = 2131888923;
    public static final int text_block_mwc_cloud_distance = 2131888924;
    public static final int text_block_sun_cloud_distance = 2131888925;
    public static final int text_blue_hour = 2131888926;
    public static final int text_blue_hour_ends = 2131888927;
    public static final int text_blue_hour_evening = 2131888928;
    public static final int text_blue_hour_morning = 2131888929;
    public static final int text_blue_hour_starts = 2131888930;
    public static final int text_blurry = 2131888931;
    public static final int text_bortle_description = 2131888932;
    public static final int text_both_tides = 2131888933;
    public static final int text_both_transit = 2131888934;
    public static final int text_brackets = 2131888935;
    public static final int text_bulb = 2131888936;
    public static final int text_cached = 2131888937;
    public static final int text_calendar_aurora = 2131888938;
    public static final int text_calendar_milky_way = 2131888939;
    public static final int text_calendar_monthly = 2131888940;
    public static final int text_calendar_moon_phase = 2131888941;
    public static final int text_calendar_moonless_night = 2131888942;
    public static final int text_camera = 2131888943;
    /**
     * text_camera__accusative (2131888944) precedes text_camera_location_no (2131888947) because
     * '_' sorts before 'l'. The three double-underscore variants sit directly after text_camera.
     */
    public static final int text_camera__accusative = 2131888944;
    public static final int text_camera__genitive = 2131888945;
    public static final int text_camera__possession = 2131888946;
    public static final int text_camera_location_no = 2131888947;
    public static final int text_camera_location_plural = 2131888948;
    public static final int text_camera_location_plural_2_3_4 = 2131888949;
    public static final int text_camera_location_single = 2131888950;
    public static final int text_camera_locations = 2131888951;
    public static final int text_card_selected = 2131888952;
    public static final int text_cards_selected = 2131888953;
    public static final int text_category_explorer = 2131888954;
    public static final int text_category_geophysical = 2131888955;
    public static final int text_category_night = 2131888956;
    public static final int text_category_satellite = 2131888957;
    public static final int text_category_special = 2131888958;
    public static final int text_category_sun_moon = 2131888959;
    public static final int text_center_altitude = 2131888960;
    public static final int text_center_azimuth = 2131888961;
    public static final int text_choose_airplane_kml = 2131888962;
    public static final int text_choose_picture_from_gallery = 2131888963;
    public static final int text_choose_rocket_csv = 2131888964;
    public static final int text_civil = 2131888965;
    public static final int text_civil_evening = 2131888966;
    public static final int text_civil_morning = 2131888967;
    public static final int text_civil_twilight = 2131888968;
    public static final int text_clear_pictures = 2131888969;
    public static final int text_climb = 2131888970;
    public static final int text_cloud_height = 2131888971;
    public static final int text_clouds_high = 2131888972;
    public static final int text_clouds_low = 2131888973;
    public static final int text_clouds_medium = 2131888974;
    public static final int text_clouds_no = 2131888975;
    public static final int text_color = 2131888976;
    public static final int text_comets = 2131888977;
    public static final int text_constellations = 2131888978;
    public static final int text_contour = 2131888979;
    public static final int text_coordinates = 2131888980;
    public static final int text_create_label = 2131888981;
    public static final int text_crescent_moonrise = 2131888982;
    public static final int text_crescent_moonset = 2131888983;
    public static final int text_current = 2131888984;
    public static final int text_current_location = 2131888985;
    public static final int text_custom_bodies = 2131888986;
    public static final int text_dark_night = 2131888987;
    public static final int text_dark_sky_layer = 2131888988;
    public static final int text_data_not_available = 2131888989;
    public static final int text_data_sync = 2131888990;
    /**
     * The eight text_date_format_ fields, 2131888991 to 2131888998, are sorted by suffix text:
     * dmy_ names first, then mdy_, then ymd_.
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
    public static final int text_day_bartels = 2131889000;
    public static final int text_days = 2131889001;
    public static final int text_daytime = 2131889002;
    public static final int text_december_solstice = 2131889003;
    public static final int text_deleted_local = 2131889004;
    public static final int text_deleted_server = 2131889005;
    public static final int text_departure_time = 2131889006;
    public static final int text_descend = 2131889007;
    public static final int text_diagonal_aov = 2131889008;
    public static final int text_direction_all = 2131889009;
    public static final int text_direction_east = 2131889010;
    public static final int text_direction_north = 2131889011;
    public static final int text_direction_south = 2131889012;
    public static final int text_direction_west = 2131889013;
    /**
     * Text order puts text_distance_100 (2131889016) before text_distance_10_20 (2131889017),
     * since '0' precedes '_'. text_distance_1_2 (2131889018) follows both.
     */
    public static final int text_distance_1 = 2131889014;
    public static final int text_distance_10 = 2131889015;
    public static final int text_distance_100 = 2131889016;
    public static final int text_distance_10_20 = 2131889017;
    public static final int text_distance_1_2 = 2131889018;
    public static final int text_distance_1_center = 2131889019;
    public static final int text_distance_1_landmark = 2131889020;
    public static final int text_distance_200 = 2131889021;
    public static final int text_distance_20_50 = 2131889022;
    public static final int text_distance_25 = 2131889023;
    public static final int text_distance_2_5 = 2131889024;
    public static final int text_distance_400 = 2131889025;
    public static final int text_distance_5 = 2131889026;

// String resource IDs, one per text label.

    public static final int text_distance_50 = 2131889027;
    /**
     * text_distance_50_more (2131889028) precedes text_distance_5_10 (2131889029), since '0' sorts
     * before '_'. text_distance_75 then takes 2131889030.
     */
    public static final int text_distance_50_more = 2131889028;
    public static final int text_distance_5_10 = 2131889029;
    public static final int text_distance_75 = 2131889030;
    public static final int text_distance_all = 2131889031;
    public static final int text_distance_visible = 2131889032;
    public static final int text_donki = 2131889033;
    public static final int text_dont_show_next_time = 2131889034;
    public static final int text_downloaded = 2131889035;
    public static final int text_downloading = 2131889036;
    public static final int text_eclipse_all = 2131889037;
    public static final int text_eclipse_annular = 2131889038;
    public static final int text_eclipse_annular_solar = 2131889039;
    public static final int text_eclipse_full_begin_long = 2131889040;
    public static final int text_eclipse_full_end_long = 2131889041;
    public static final int text_eclipse_hybrid = 2131889042;
    public static final int text_eclipse_hybrid_solar = 2131889043;
    public static final int text_eclipse_invisible = 2131889044;
    public static final int text_eclipse_lunar = 2131889045;
    public static final int text_eclipse_max_long = 2131889046;
    public static final int text_eclipse_not_visible = 2131889047;
    public static final int text_eclipse_overlay = 2131889048;
    public static final int text_eclipse_partial = 2131889049;
    public static final int text_eclipse_partial_begin_long = 2131889050;
    public static final int text_eclipse_partial_end_long = 2131889051;
    public static final int text_eclipse_partial_lunar = 2131889052;
    public static final int text_eclipse_partial_solar = 2131889053;
    public static final int text_eclipse_penumbral = 2131889054;
    public static final int text_eclipse_penumbral_begin_long = 2131889055;
    public static final int text_eclipse_penumbral_end_long = 2131889056;
    public static final int text_eclipse_penumbral_lunar = 2131889057;
    public static final int text_eclipse_solar = 2131889058;
    public static final int text_eclipse_total = 2131889059;
    public static final int text_eclipse_total_lunar = 2131889060;
    public static final int text_eclipse_total_solar = 2131889061;
    public static final int text_eclipse_visible = 2131889062;
    public static final int text_edit_model = 2131889063;
    public static final int text_elevation_cache = 2131889064;
    public static final int text_elevation_only = 2131889065;
    public static final int text_elevation_service = 2131889066;
    public static final int text_ellipsoidal_height = 2131889067;
    public static final int text_email = 2131889068;
    public static final int text_ending = 2131889069;
    public static final int text_enter_coord = 2131889070;
    /**
     * text_enter_coord is 2131889070 and this field is 2131889072, so 2131889071 is held by no
     * field here.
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
    public static final int text_event_right_now = 2131889092;
    public static final int text_existing_plan = 2131889093;
    public static final int text_expiration_never = 2131889094;
    public static final int text_expired = 2131889095;
    public static final int text_explorer_price = 2131889096;
    public static final int text_exposure_mode_incident = 2131889097;
    public static final int text_exposure_mode_manual = 2131889098;
    public static final int text_exposure_mode_nd_calculator = 2131889099;
    public static final int text_exposure_mode_picture = 2131889100;
    public static final int text_exposure_mode_reflected = 2131889101;
    public static final int text_exposure_mode_scene = 2131889102;
    public static final int text_fail_reason_conflict = 2131889103;
    public static final int text_failed = 2131889104;
    public static final int text_favorited = 2131889105;
    public static final int text_feature_3d_model = 2131889106;
    public static final int text_feature_ephemeris = 2131889107;
    public static final int text_feature_explorer = 2131889108;
    public static final int text_file_cache = 2131889109;
    public static final int text_file_corrupted = 2131889110;
    public static final int text_file_name = 2131889111;
    public static final int text_file_size = 2131889112;
    public static final int text_filter_no = 2131889113;
    public static final int text_filter_type = 2131889114;
    public static final int text_five_year = 2131889115;
    public static final int text_flight_planning_adjust = 2131889116;
    public static final int text_flightaware = 2131889117;
    public static final int text_flightradar24 = 2131889118;
    public static final int text_focal_length = 2131889119;
    public static final int text_focus_distance_fixed = 2131889120;
    public static final int text_focus_distance_hyper = 2131889121;
    public static final int text_focus_distance_infinity = 2131889122;
    public static final int text_focus_distance_scene = 2131889123;
    public static final int text_folder_location = 2131889124;
    public static final int text_followers = 2131889125;
    public static final int text_following = 2131889126;
    public static final int text_force_overwrite = 2131889127;
    public static final int text_forecast_discussion = 2131889128;
    public static final int text_free = 2131889129;
    public static final int text_free_course = 2131889130;
    public static final int text_free_service = 2131889131;
    public static final int text_from_camera = 2131889132;
    public static final int text_from_clipboard = 2131889133;
    public static final int text_from_gallery = 2131889134;
    public static final int text_gcj = 2131889135;
    public static final int text_gcj_hint = 2131889136;
    public static final int text_geocoding_service = 2131889137;
    public static final int text_golden_hour = 2131889138;
    public static final int text_golden_hour_ends = 2131889139;
    public static final int text_golden_hour_evening = 2131889140;
    public static final int text_golden_hour_morning = 2131889141;
    public static final int text_golden_hour_starts = 2131889142;
    public static final int text_google_play_location_provider = 2131889143;
    public static final int text_google_wallet = 2131889144;
    public static final int text_gps_altitude = 2131889145;
    public static final int text_graduated = 2131889146;
    public static final int text_graduated_no = 2131889147;
    /**
     * The suffixes sort as text, so text_grid_lines_view_finder_1 (2131889154) is followed by _10,
     * _11 and _12 before _2. No name ends in _5, so _4 (2131889160) and _6 (2131889161) are
     * adjacent values.
     */
    public static final int text_grid_lines_0 = 2131889148;
    public static final int text_grid_lines_1 = 2131889149;
    public static final int text_grid_lines_2 = 2131889150;
    public static final int text_grid_lines_3 = 2131889151;
    public static final int text_grid_lines_4 = 2131889152;
    public static final int text_grid_lines_5 = 2131889153;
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
    public static final int text_has_dimension = 2131889165;
    public static final int text_has_model = 2131889166;
    public static final int text_has_no_model = 2131889167;
    public static final int text_has_no_notes = 2131889168;
    public static final int text_has_no_pictures = 2131889169;
    public static final int text_has_notes = 2131889170;
    public static final int text_has_pictures = 2131889171;
    public static final int text_height_above_sea_level = 2131889172;
    public static final int text_hgt_download_camera = 2131889173;
    public static final int text_hgt_download_map = 2131889174;
    public static final int text_hgt_download_scene = 2131889175;
    public static final int text_hide_server_marker = 2131889176;
    public static final int text_history_data = 2131889177;
    public static final int text_horizon_cloud_distance = 2131889178;
    public static final int text_horizontal_aov = 2131889179;
    public static final int text_horn_moon = 2131889180;
    public static final int text_hotspot = 2131889181;
    public static final int text_hotspot_camera = 2131889182;
    public static final int text_hotspot_no = 2131889183;
    public static final int text_hotspot_plural = 2131889184;
    public static final int text_hotspot_plural_2_3_4 = 2131889185;
    public static final int text_hotspot_scene = 2131889186;
    public static final int text_hotspot_single = 2131889187;
    public static final int text_hotspot_subject = 2131889188;
    public static final int text_hotspot_type = 2131889189;
    public static final int text_hour = 2131889190;
    public static final int text_hours = 2131889191;
    public static final int text_huxt_forecast = 2131889192;
    public static final int text_icloud_folder_ios = 2131889193;
    public static final int text_import_marker = 2131889194;
    public static final int text_import_model = 2131889195;
    public static final int text_import_to_page = 2131889196;
    public static final int text_in_future = 2131889197;
    public static final int text_in_golden_sunlight = 2131889198;
    public static final int text_in_moonlight = 2131889199;
    public static final int text_in_past = 2131889200;
    public static final int text_in_shadow = 2131889201;
    public static final int text_in_sunlight = 2131889202;
    public static final int text_in_twilight = 2131889203;
    public static final int text_include_markers = 2131889204;
    public static final int text_include_models = 2131889205;
    public static final int text_include_personals = 2131889206;
    public static final int text_include_pictures = 2131889207;
    public static final int text_input_cloud_height = 2131889208;
    public static final int text_internal_storage = 2131889209;
    public static final int text_invalid_data = 2131889210;
    public static final int text_invalid_purchase = 2131889211;
    public static final int text_invisible = 2131889212;
    public static final int text_isolation_prominence = 2131889213;
    public static final int text_item_file = 2131889214;
    public static final int text_item_files = 2131889215;
    public static final int text_item_landmark = 2131889216;
    public static final int text_item_landmarks = 2131889217;
    public static final int text_item_location = 2131889218;
    public static final int text_item_locations = 2131889219;
    public static final int text_item_marker = 2131889220;
    public static final int text_item_markers = 2131889221;
    public static final int text_item_plan = 2131889222;
    public static final int text_item_plan_and_tasks = 2131889223;
    public static final int text_item_plans = 2131889224;
    public static final int text_item_plans_and_tasks = 2131889225;
    public static final int text_item_purchased_item = 2131889226;
    public static final int text_item_purchased_items = 2131889227;
    public static final int text_item_tag = 2131889228;
    public static final int text_item_tags = 2131889229;
    public static final int text_item_task = 2131889230;
    public static final int text_item_tasks = 2131889231;
    public static final int text_june_solstice = 2131889232;
    public static final int text_kp_values = 2131889233;
    public static final int text_landmark_no = 2131889234;
    public static final int text_landmark_plural = 2131889235;
    public static final int text_landmark_plural_2_3_4 = 2131889236;
    public static final int text_landmark_single = 2131889237;
    public static final int text_last_location = 2131889238;
    public static final int text_last_picture = 2131889239;
    public static final int text_last_scene_picture = 2131889240;
    public static final int text_left = 2131889241;
    public static final int text_left_sundogs = 2131889242;
    public static final int text_length = 2131889243;
    public static final int text_less_a_year = 2131889244;
    public static final int text_license_code = 2131889245;
    public static final int text_light_pollution_atlas = 2131889246;
    public static final int text_link_current_time_arrival_time = 2131889247;
    public static final int text_link_current_time_departure_time = 2131889248;
    public static final int text_load_flight_kml = 2131889249;
    public static final int text_load_flight_kml_short = 2131889250;
    public static final int text_load_rocket_csv = 2131889251;
    public static final int text_local_folder_ios = 2131889252;
    public static final int text_location_name_prep_after = 2131889253;
    public static final int text_location_name_prep_before = 2131889254;
    public static final int text_long_press_for_details = 2131889255;
    public static final int text_lunar_transit = 2131889256;
    public static final int text_map_and_elevation = 2131889257;
    public static final int text_map_area = 2131889258;
    public static final int text_map_only = 2131889259;
    public static final int text_map_service = 2131889260;
    public static final int text_march_equinox = 2131889261;
    public static final int text_marker_agree = 2131889262;
    public static final int text_marker_building_height = 2131889263;
    public static final int text_marker_building_model = 2131889264;
    public static final int text_marker_categorized = 2131889265;
    public static final int text_marker_categorized_hint = 2131889266;
    public static final int text_marker_category_buildings = 2131889267;
    public static final int text_marker_category_camera = 2131889268;
    public static final int text_marker_category_general = 2131889269;
    public static final int text_marker_category_nature = 2131889270;
    public static final int text_marker_category_number = 2131889271;
    public static final int text_marker_category_terrain = 2131889272;
    public static final int text_marker_category_travel = 2131889273;
    public static final int text_marker_feedback = 2131889274;
    public static final int text_marker_inaccurate_location = 2131889275;
    public static final int text_marker_inappropriate_location = 2131889276;
    public static final int text_marker_model_defined = 2131889277;
    public static final int text_marker_model_defined_hint = 2131889278;
    public static final int text_marker_more_information = 2131889279;
    public static final int text_marker_name_defined = 2131889280;
    public static final int text_marker_name_defined_hint = 2131889281;
    public static final int text_marker_no = 2131889282;
    public static final int text_marker_plural = 2131889283;
    public static final int text_marker_plural_2_3_4 = 2131889284;
    public static final int text_marker_private_no_share = 2131889285;
    public static final int text_marker_private_no_share_hint = 2131889286;
    public static final int text_marker_protected_no_share = 2131889287;
    public static final int text_marker_protected_no_share_hint = 2131889288;
    public static final int text_marker_rating_defined = 2131889289;
    public static final int text_marker_rating_defined_hint = 2131889290;
    public static final int text_marker_selected = 2131889291;
    public static final int text_marker_self_made = 2131889292;
    public static final int text_marker_simple = 2131889293;
    public static final int text_marker_simple_hint = 2131889294;
    public static final int text_marker_single = 2131889295;
    public static final int text_marker_use_absolution_elevation = 2131889296;
    public static final int text_marker_use_absolution_elevation_hint = 2131889297;
    public static final int text_marker_use_materials = 2131889298;
    public static final int text_marker_use_materials_hint = 2131889299;
    public static final int text_markers_selected = 2131889300;
    public static final int text_meteor_shower = 2131889301;
    public static final int text_meteor_shower_peak = 2131889302;
    public static final int text_middle = 2131889303;
    public static final int text_midnight = 2131889304;
    /**
     * text_milky_way_arch_at_ and text_milky_way_arch_winter_at_ form two runs of five consecutive
     * values, 2131889305 to 2131889309 and 2131889310 to 2131889314, because "at" sorts before
     * "winter".
     */
    public static final int text_milky_way_arch_at_10 = 2131889305;
    public static final int text_milky_way_arch_at_20 = 2131889306;
    public static final int text_milky_way_arch_at_30 = 2131889307;
    public static final int text_milky_way_arch_at_40 = 2131889308;
    public static final int text_milky_way_arch_at_50 = 2131889309;
    public static final int text_milky_way_arch_winter_at_10 = 2131889310;
    public static final int text_milky_way_arch_winter_at_20 = 2131889311;
    public static final int text_milky_way_arch_winter_at_30 = 2131889312;
    public static final int text_milky_way_arch_winter_at_40 = 2131889313;
    public static final int text_milky_way_arch_winter_at_50 = 2131889314;
    public static final int text_milky_way_at_60 = 2131889315;
    public static final int text_milky_way_at_70 = 2131889316;
    public static final int text_milky_way_at_80 = 2131889317;
    public static final int text_milky_way_center = 2131889318;
    public static final int text_milky_way_center_rise = 2131889319;
    public static final int text_milky_way_center_set = 2131889320;
    public static final int text_milky_way_invisible = 2131889321;
    public static final int text_milky_way_position = 2131889322;
    public static final int text_milky_way_vertical = 2131889323;
    public static final int text_milky_way_vertical_winter = 2131889324;
    public static final int text_milky_way_visible_period = 2131889325;
    public static final int text_milky_way_winter_at_60 = 2131889326;
    public static final int text_milky_way_winter_at_70 = 2131889327;
    public static final int text_milky_way_winter_at_80 = 2131889328;
    public static final int text_milkyway_center = 2131889329;
    /**
     * The three __ variants of text_milkyway_center follow it directly, 2131889330 to 2131889332,
     * in the order accusative, genitive, possession.
     */
    public static final int text_milkyway_center__accusative = 2131889330;
    public static final int text_milkyway_center__genitive = 2131889331;
    public static final int text_milkyway_center__possession = 2131889332;
    public static final int text_milkyway_eye = 2131889333;
    public static final int text_milkyway_eye_winter = 2131889334;
    public static final int text_milkyway_moonrise = 2131889335;
    public static final int text_milkyway_moonset = 2131889336;
    public static final int text_minute = 2131889337;
    public static final int text_minutes = 2131889338;
    public static final int text_model = 2131889339;
    public static final int text_model_cache = 2131889340;
    public static final int text_model_details = 2131889341;
    public static final int text_model_empty = 2131889342;
    public static final int text_month = 2131889343;
    public static final int text_monthly = 2131889344;
    public static final int text_moon = 2131889345;
    public static final int text_moon__accusative = 2131889346;
    public static final int text_moon__genitive = 2131889347;
    public static final int text_moon__possession = 2131889348;
    public static final int text_moon_at_apogee = 2131889349;
    public static final int text_moon_at_perigee = 2131889350;
    public static final int text_moonbow = 2131889351;
    public static final int text_moonrise = 2131889352;
    public static final int text_moonrise__accusative = 2131889353;
    public static final int text_moonrise__genitive = 2131889354;
    public static final int text_moonrise__possession = 2131889355;
    public static final int text_moonset = 2131889356;
    public static final int text_moonset__accusative = 2131889357;
    public static final int text_moonset__genitive = 2131889358;
    public static final int text_moonset__possession = 2131889359;
    public static final int text_more_marker_selected = 2131889360;
    public static final int text_more_markers_selected = 2131889361;
    public static final int text_more_no_marker_selected = 2131889362;
    public static final int text_multi_values = 2131889363;
    public static final int text_mw_arch = 2131889364;
    public static final int text_mwc = 2131889365;
    public static final int text_nautical = 2131889366;
    public static final int text_nautical_evening = 2131889367;
    public static final int text_nautical_morning = 2131889368;
    public static final int text_nautical_twilight = 2131889369;
    public static final int text_nebulae = 2131889370;
    public static final int text_new_plan = 2131889371;
    public static final int text_next_day = 2131889372;
    public static final int text_night_ends = 2131889373;
    public static final int text_night_starts = 2131889374;
    public static final int text_no_allowed_cloud_distance = 2131889375;
    public static final int text_no_data = 2131889376;
    public static final int text_no_limit = 2131889377;
    public static final int text_non_default_options = 2131889378;
    public static final int text_non_default_review = 2131889379;
    public static final int text_none = 2131889380;
    public static final int text_noon = 2131889381;
    public static final int text_north = 2131889382;
    public static final int text_not_good_night = 2131889383;
    public static final int text_not_visible = 2131889384;
    public static final int text_now = 2131889385;
    public static final int text_offline = 2131889386;
    public static final int text_offline_map_description_detailed = 2131889387;
    public static final int text_offline_map_description_hires = 2131889388;
    public static final int text_offline_map_description_overview = 2131889389;
    public static final int text_offline_map_detailed = 2131889390;
    public static final int text_offline_map_feature = 2131889391;
    public static final int text_offline_map_hires = 2131889392;
    public static final int text_offline_map_info_details = 2131889393;
    public static final int text_offline_map_overview = 2131889394;
    public static final int text_offline_map_support_android = 2131889395;
    public static final int text_offline_region_name = 2131889396;
    public static final int text_one_day = 2131889397;
    public static final int text_only_one_month = 2131889398;
    public static final int text_orbital_elements = 2131889399;
    public static final int text_order_number = 2131889400;
    public static final int text_orientation_landscape = 2131889401;
    public static final int text_orientation_portrait = 2131889402;
    public static final int text_out_of = 2131889403;
    public static final int text_out_of_range = 2131889404;
    public static final int text_outdated_data = 2131889405;
    public static final int text_over_a_year = 2131889406;
    public static final int text_overlap_33 = 2131889407;
    public static final int text_overlap_50 = 2131889408;
    public static final int text_paid_course = 2131889409;
    public static final int text_paid_features = 2131889410;
    public static final int text_paid_service = 2131889411;
    public static final int text_pass_no = 2131889412;
    public static final int text_pass_plural = 2131889413;
    public static final int text_pass_plural_2_3_4 = 2131889414;
    public static final int text_pass_single = 2131889415;
    public static final int text_password = 2131889416;
    public static final int text_pause = 2131889417;
    public static final int text_paused = 2131889418;
    public static final int text_peak = 2131889419;
    public static final int text_peak_no = 2131889420;
    public static final int text_peak_plural = 2131889421;
    public static final int text_peak_plural_2_3_4 = 2131889422;
    public static final int text_peak_single = 2131889423;
    public static final int text_perimeter = 2131889424;
    public static final int text_photo_for_subject_depth = 2131889425;
    public static final int text_photo_no = 2131889426;
    public static final int text_photo_plural = 2131889427;
    public static final int text_photo_plural_2_3_4 = 2131889428;
    public static final int text_photo_single = 2131889429;
    public static final int text_picture = 2131889430;
    public static final int text_pictures = 2131889431;
    public static final int text_pictures_hint = 2131889432;
    public static final int text_plan_name = 2131889433;
    public static final int text_plan_untitled = 2131889434;
    public static final int text_planet_conjunction = 2131889435;
    public static final int text_planet_lunar_conjunction = 2131889436;
    public static final int text_planet_lunar_occultation = 2131889437;
    public static final int text_planet_solar_conjunction = 2131889438;
    public static final int text_planet_solar_occultation = 2131889439;
    public static final int text_planet_transit = 2131889440;
    public static final int text_planets = 2131889441;
    public static final int text_points_added = 2131889442;
    public static final int text_popularity = 2131889443;
    public static final int text_previous_day = 2131889444;


    /**
     * 2131889445 follows text_previous_day's 2131889444 with no break. The blank gap above does
     * not reflect any gap in the values.
     */
    public static final int text_private = 2131889445;
    public static final int text_private_landmark = 2131889446;
    public static final int text_private_location = 2131889447;
    public static final int text_pro_disabled = 2131889448;
    public static final int text_pro_feature_android = 2131889449;
    public static final int text_pro_feature_ios = 2131889450;
    public static final int text_pro_not_activated = 2131889451;
    public static final int text_processing = 2131889452;
    public static final int text_profile_sync = 2131889453;
    public static final int text_public = 2131889454;
    public static final int text_public_landmark = 2131889455;
    public static final int text_public_location = 2131889456;
    public static final int text_public_pending = 2131889457;
    public static final int text_publish = 2131889458;
    public static final int text_publish_marker = 2131889459;
    public static final int text_publish_markers = 2131889460;
    public static final int text_published_markers = 2131889461;
    public static final int text_published_plans = 2131889462;
    public static final int text_purchase_features = 2131889463;
    public static final int text_quotes = 2131889464;
    public static final int text_rainbow = 2131889465;
    public static final int text_rainbow_left = 2131889466;
    public static final int text_rainbow_middle = 2131889467;
    public static final int text_rainbow_right = 2131889468;
    public static final int text_range_night = 2131889469;
    public static final int text_rate_it = 2131889470;
    /**
     * The text_rating_milky_way_ and text_rating_moonless_night_ groups each hold four consecutive
     * values for suffixes 0 to 3: 2131889471 to 2131889474 and 2131889475 to 2131889478.
     */
    public static final int text_rating_milky_way_0 = 2131889471;
    public static final int text_rating_milky_way_1 = 2131889472;
    public static final int text_rating_milky_way_2 = 2131889473;
    public static final int text_rating_milky_way_3 = 2131889474;
    public static final int text_rating_moonless_night_0 = 2131889475;
    public static final int text_rating_moonless_night_1 = 2131889476;
    public static final int text_rating_moonless_night_2 = 2131889477;
    public static final int text_rating_moonless_night_3 = 2131889478;
    public static final int text_rating_plan = 2131889479;
    public static final int text_real_time_solar_wind = 2131889480;
    public static final int text_recent_tags = 2131889481;
    public static final int text_redo = 2131889482;
    public static final int text_reference_time = 2131889483;
    public static final int text_remaining = 2131889484;
    public static final int text_reset_bottom = 2131889485;
    public static final int text_reset_center = 2131889486;
    public static final int text_reset_ephemeris = 2131889487;
    public static final int text_reset_location = 2131889488;
    public static final int text_reset_markers = 2131889489;
    public static final int text_reset_pins = 2131889490;
    public static final int text_reset_time = 2131889491;
    public static final int text_restore = 2131889492;
    public static final int text_restore_purchase_email_subject = 2131889493;
    public static final int text_result_no = 2131889494;
    public static final int text_result_plural = 2131889495;
    public static final int text_result_plural_2_3_4 = 2131889496;
    public static final int text_result_single = 2131889497;
    public static final int text_results = 2131889498;
    public static final int text_retrieve_picture_from_url = 2131889499;
    public static final int text_reward = 2131889500;
    public static final int text_right = 2131889501;
    public static final int text_right_sundogs = 2131889502;
    public static final int text_rocket = 2131889503;
    public static final int text_rocket_planning_adjust = 2131889504;
    public static final int text_rotate_degree = 2131889505;
    public static final int text_satellite = 2131889506;
    /**
     * The 36 text_satellite_group_ fields, 2131889507 to 2131889542, sort by suffix text. This is
     * why iridium_next (2131889521) follows iridium (2131889520).
     */
    public static final int text_satellite_group_active = 2131889507;
    public static final int text_satellite_group_amateur = 2131889508;
    public static final int text_satellite_group_beidou = 2131889509;
    public static final int text_satellite_group_brightest = 2131889510;
    public static final int text_satellite_group_custom = 2131889511;
    public static final int text_satellite_group_education = 2131889512;
    public static final int text_satellite_group_engineer = 2131889513;
    public static final int text_satellite_group_galileo = 2131889514;
    public static final int text_satellite_group_geostationary = 2131889515;
    public static final int text_satellite_group_globalstar = 2131889516;
    public static final int text_satellite_group_glonass = 2131889517;
    public static final int text_satellite_group_gps = 2131889518;
    public static final int text_satellite_group_intelsat = 2131889519;
    public static final int text_satellite_group_iridium = 2131889520;
    public static final int text_satellite_group_iridium_next = 2131889521;
    public static final int text_satellite_group_military = 2131889522;
    public static final int text_satellite_group_navigation = 2131889523;
    public static final int text_satellite_group_new = 2131889524;
    public static final int text_satellite_group_oneweb = 2131889525;
    public static final int text_satellite_group_orbcomm = 2131889526;
    public static final int text_satellite_group_recommend = 2131889527;
    public static final int text_satellite_group_resource = 2131889528;
    public static final int text_satellite_group_satnogs = 2131889529;
    public static final int text_satellite_group_science = 2131889530;
    public static final int text_satellite_group_space_station = 2131889531;
    public static final int text_satellite_group_spire = 2131889532;
    public static final int text_satellite_group_starlink = 2131889533;
    public static final int text_satellite_group_starlink_trains = 2131889534;
    public static final int text_satellite_group_starlink_trains_upcoming = 2131889535;
    public static final int text_satellite_group_sup_css = 2131889536;
    public static final int text_satellite_group_sup_iss = 2131889537;
    public static final int text_satellite_group_sup_kuiper = 2131889538;
    public static final int text_satellite_group_sup_spacemobile = 2131889539;
    public static final int text_satellite_group_swarm = 2131889540;
    public static final int text_satellite_group_weather = 2131889541;
    public static final int text_satellite_group_xcomm = 2131889542;
    public static final int text_satellite_not_visible = 2131889543;
    public static final int text_satellite_source = 2131889544;
    public static final int text_satellite_visible = 2131889545;
    public static final int text_scale_height = 2131889546;
    public static final int text_scale_width = 2131889547;
    public static final int text_scanning = 2131889548;
    public static final int text_scanning_aircraft = 2131889549;
    public static final int text_scene = 2131889550;
    public static final int text_scene__accusative = 2131889551;
    public static final int text_scene__genitive = 2131889552;
    public static final int text_scene__possession = 2131889553;
    public static final int text_scene_azimuth = 2131889554;
    public static final int text_scene_distance = 2131889555;
    public static final int text_scene_picture_history = 2131889556;
    public static final int text_sd_card = 2131889557;
    public static final int text_search = 2131889558;
    public static final int text_search_aircraft = 2131889559;
    public static final int text_search_expire = 2131889560;
    public static final int text_search_items = 2131889561;
    public static final int text_search_keyword = 2131889562;
    public static final int text_search_markers = 2131889563;
    public static final int text_search_plans = 2131889564;
    public static final int text_search_satellites = 2131889565;
    public static final int text_search_service = 2131889566;
    public static final int text_search_stars = 2131889567;
    public static final int text_search_tags = 2131889568;
    public static final int text_searching = 2131889569;
    public static final int text_seconds = 2131889570;
    public static final int text_select = 2131889571;
    public static final int text_select_all_markers = 2131889572;
    public static final int text_select_same_category = 2131889573;
    public static final int text_select_same_icon = 2131889574;
    public static final int text_selected = 2131889575;
    public static final int text_selected_landmark = 2131889576;
    public static final int text_september_equinox = 2131889577;
    public static final int text_sequence_end_time = 2131889578;
    public static final int text_sequence_start_time = 2131889579;
    public static final int text_set_current_time = 2131889580;
    public static final int text_set_current_time_as_arrival_time = 2131889581;
    public static final int text_set_current_time_as_departure_time = 2131889582;
    public static final int text_set_timelapse_ending_time = 2131889583;
    public static final int text_set_timelapse_starting_time = 2131889584;
    public static final int text_settings = 2131889585;
    public static final int text_settings_sync = 2131889586;
    public static final int text_share_after_save = 2131889587;
    public static final int text_shared_from = 2131889588;
    public static final int text_show_elevation_profile = 2131889589;
    public static final int text_show_expired_items = 2131889590;
    public static final int text_show_marker = 2131889591;
    public static final int text_show_model_on_map = 2131889592;
    public static final int text_show_name = 2131889593;
    public static final int text_show_name_on_map = 2131889594;
    public static final int text_size_larger = 2131889595;
    public static final int text_size_per_photo = 2131889596;
    public static final int text_size_smaller = 2131889597;
    public static final int text_solar_lunar_transit = 2131889598;
    public static final int text_solar_transit = 2131889599;
    public static final int text_south = 2131889600;
    public static final int text_split_group = 2131889601;
    public static final int text_star = 2131889602;
    public static final int text_star_rise = 2131889603;
    /**
     * text_star_rule_500 (2131889604) and text_star_rule_600 (2131889605) precede
     * text_star_rule_coc because digits sort before letters.
     */
    public static final int text_star_rule_500 = 2131889604;
    public static final int text_star_rule_600 = 2131889605;
    public static final int text_star_rule_coc = 2131889606;
    public static final int text_star_rule_npf = 2131889607;
    public static final int text_star_set = 2131889608;
    public static final int text_star_trail = 2131889609;
    public static final int text_star_trails = 2131889610;
    public static final int text_starlight = 2131889611;
    public static final int text_stars = 2131889612;
    public static final int text_starting = 2131889613;
    public static final int text_station_no = 2131889614;
    public static final int text_station_plural = 2131889615;
    public static final int text_station_plural_2_3_4 = 2131889616;
    public static final int text_station_single = 2131889617;
    public static final int text_stop_plural = 2131889618;
    public static final int text_stop_plural_2_3_4 = 2131889619;
    public static final int text_stop_single = 2131889620;
    public static final int text_street_view_service = 2131889621;
    public static final int text_success = 2131889622;
    public static final int text_sun = 2131889623;
    public static final int text_sun__accusative = 2131889624;
    public static final int text_sun__genitive = 2131889625;
    public static final int text_sun__possession = 2131889626;
    public static final int text_sun_moon_close = 2131889627;
    public static final int text_sun_moon_track = 2131889628;
    public static final int text_sun_never_set = 2131889629;
    public static final int text_sunrise = 2131889630;
    public static final int text_sunrise__accusative = 2131889631;
    public static final int text_sunrise__genitive = 2131889632;
    public static final int text_sunrise__possession = 2131889633;
    public static final int text_sunset = 2131889634;
    public static final int text_sunset__accusative = 2131889635;
    public static final int text_sunset__genitive = 2131889636;
    public static final int text_sunset__possession = 2131889637;
    public static final int text_sunspot_number = 2131889638;
    public static final int text_super_moon = 2131889639;
    public static final int text_swap_yz = 2131889640;
    public static final int text_sync_option_download = 2131889641;
    public static final int text_sync_option_two_way = 2131889642;
    public static final int text_sync_option_upload = 2131889643;
    public static final int text_tags = 2131889644;
    public static final int text_tags_hint = 2131889645;
    public static final int text_take_a_picture = 2131889646;
    public static final int text_tap_for_details = 2131889647;
    public static final int text_tap_to_check = 2131889648;
    public static final int text_tap_to_download = 2131889649;
    public static final int text_tap_to_download_elevation = 2131889650;
    public static final int text_tap_to_name = 2131889651;
    public static final int text_tap_to_retry = 2131889652;
    public static final int text_tap_to_save_temporary = 2131889653;
    public static final int text_tap_to_search = 2131889654;
    public static final int text_tap_to_search_for = 2131889655;
    public static final int text_tap_to_search_landmark_alignment = 2131889656;
    public static final int text_tap_to_select_transit = 2131889657;
    public static final int text_tap_to_subscribe = 2131889658;
    public static final int text_target_moon = 2131889659;
    public static final int text_target_size = 2131889660;
    public static final int text_target_starry_night = 2131889661;
    public static final int text_target_sun = 2131889662;
    public static final int text_task_name = 2131889663;
    public static final int text_task_no = 2131889664;
    public static final int text_task_plural = 2131889665;
    public static final int text_task_plural_2_3_4 = 2131889666;
    public static final int text_task_single = 2131889667;
    public static final int text_test_service = 2131889668;
    public static final int text_tide_down = 2131889669;
    public static final int text_tide_going_down = 2131889670;
    public static final int text_tide_going_up = 2131889671;
    public static final int text_tide_high = 2131889672;
    public static final int text_tide_low = 2131889673;
    public static final int text_tide_site = 2131889674;
    public static final int text_tide_up = 2131889675;
    public static final int text_tile_map_cache = 2131889676;
    public static final int text_tiles = 2131889677;
    public static final int text_time_ahead = 2131889678;
    /**
     * text_time_format_24_mil (2131889681) follows text_time_format_24 (2131889680) by the
     * prefix-first rule.
     */
    public static final int text_time_format_12 = 2131889679;
    public static final int text_time_format_24 = 2131889680;
    public static final int text_time_format_24_mil = 2131889681;
    public static final int text_time_lapse_end_time = 2131889682;
    public static final int text_time_lapse_start_time = 2131889683;
    public static final int text_timer = 2131889684;
    public static final int text_timezone_service = 2131889685;
    public static final int text_tle_status_aged = 2131889686;
    public static final int text_tle_status_expired = 2131889687;
    public static final int text_tle_status_fresh = 2131889688;
    public static final int text_tle_status_future = 2131889689;
    public static final int text_too_bright = 2131889690;
    public static final int text_too_dark = 2131889691;
    public static final int text_touch_to_update = 2131889692;
    public static final int text_track_transits = 2131889693;
    public static final int text_transit = 2131889694;
    public static final int text_transit_no = 2131889695;
    public static final int text_transit_plural = 2131889696;
    public static final int text_transit_plural_2_3_4 = 2131889697;
    public static final int text_transit_single = 2131889698;
    public static final int text_transit_target = 2131889699;
    public static final int text_trial_mode = 2131889700;
    public static final int text_two_line_elements = 2131889701;
    public static final int text_unconfirmed = 2131889702;
    public static final int text_undo = 2131889703;
    /**
     * The text_unit_ fields come in groups of three per unit, for example day, days, days_2_3_4 at
     * 2131889704 to 2131889706. The groups are ordered day, hour, minute, second.
     */
    public static final int text_unit_day = 2131889704;
    public static final int text_unit_days = 2131889705;
    public static final int text_unit_days_2_3_4 = 2131889706;
    public static final int text_unit_hour = 2131889707;
    public static final int text_unit_hours = 2131889708;
    public static final int text_unit_hours_2_3_4 = 2131889709;
    public static final int text_unit_minute = 2131889710;
    public static final int text_unit_minutes = 2131889711;
    public static final int text_unit_minutes_2_3_4 = 2131889712;
    public static final int text_unit_second = 2131889713;
    public static final int text_unit_seconds = 2131889714;
    public static final int text_unit_seconds_2_3_4 = 2131889715;
    public static final int text_unknown_value = 2131889716;
    public static final int text_unknown_value_wide = 2131889717;
    public static final int text_unnamed = 2131889718;
    public static final int text_upcoming = 2131889719;
    public static final int text_updating = 2131889720;
    public static final int text_upgrade_available = 2131889721;
    public static final int text_upgrade_downloading = 2131889722;
    public static final int text_upgrade_downloading_exit = 2131889723;
    public static final int text_uploaded = 2131889724;
    public static final int text_uploaded_markers = 2131889725;
    public static final int text_uploaded_plans = 2131889726;
    public static final int text_uploading = 2131889727;
    public static final int text_us_night = 2131889728;
    public static final int text_use_explorer_feature = 2131889729;
    public static final int text_user = 2131889730;
    public static final int text_user_account = 2131889731;
    public static final int text_user_data = 2131889732;
    public static final int text_user_markers = 2131889733;
    public static final int text_user_name = 2131889734;
    public static final int text_user_name_email = 2131889735;
    public static final int text_user_plans = 2131889736;
    public static final int text_user_plural = 2131889737;
    public static final int text_user_plural_2_3_4 = 2131889738;
    public static final int text_user_single = 2131889739;
    public static final int text_user_unknown = 2131889740;
    public static final int text_variflight = 2131889741;
    public static final int text_verify_password = 2131889742;
    public static final int text_vertical_aov = 2131889743;
    public static final int text_video_bilibili = 2131889744;
    public static final int text_video_douyin = 2131889745;
    public static final int text_video_qq = 2131889746;
    public static final int text_video_tiktok = 2131889747;
    public static final int text_video_youku = 2131889748;
    public static final int text_video_youtube = 2131889749;
    public static final int text_visible_area = 2131889750;
    public static final int text_wgs = 2131889751;
    public static final int text_wgs_hint = 2131889752;
    public static final int text_within_a_day = 2131889753;
    public static final int text_within_a_month = 2131889754;
    public static final int text_within_a_week = 2131889755;
    public static final int text_within_a_year = 2131889756;
    public static final int text_within_three_days = 2131889757;
    public static final int text_wsa_enlil = 2131889758;
    /**
     * text_yallop_value (2131889759) heads six consecutive suffixed values, _0 to _5, at
     * 2131889760 to 2131889765.
     */
    public static final int text_yallop_value = 2131889759;
    public static final int text_yallop_value_0 = 2131889760;
    public static final int text_yallop_value_1 = 2131889761;
    public static final int text_yallop_value_2 = 2131889762;
    public static final int text_yallop_value_3 = 2131889763;
    public static final int text_yallop_value_4 = 2131889764;
    public static final int text_yallop_value_5 = 2131889765;
    public static final int text_yallop_visibility_aided = 2131889766;
    public static final int text_yallop_visibility_barely = 2131889767;
    public static final int text_yallop_visibility_no = 2131889768;
    public static final int text_yallop_visibility_yes = 2131889769;
    public static final int text_year = 2131889770;
    public static final int text_yearly = 2131889771;
    public static final int text_zoom_level = 2131889772;
    public static final int tianditu_map_approval_code = 2131889773;
    public static final int time_lapse_clear_ending_settings = 2131889774;
    public static final int time_lapse_clear_starting_settings = 2131889775;
    public static final int time_lapse_set_current_settings_as_ending_settings = 2131889776;
    public static final int time_lapse_set_current_settings_as_starting_settings = 2131889777;
    public static final int time_lapse_set_current_time_as_ending_time = 2131889778;
    public static final int time_lapse_set_current_time_as_starting_time = 2131889779;
    public static final int timezone_providers_bing = 2131889780;
    public static final int timezone_providers_google = 2131889781;
    public static final int timezone_providers_timezonedb = 2131889782;
    /**
     * The title_ run starts at 2131889783 and stays in decimal until title_generate_free_order.
     */
    public static final int title_acquire_exposure_value = 2131889783;
    public static final int title_activate_user = 2131889784;
    public static final int title_add_building_markers = 2131889785;
    public static final int title_add_graduation = 2131889786;
    public static final int title_add_marker = 2131889787;
    public static final int title_add_order = 2131889788;
    public static final int title_add_point = 2131889789;
    public static final int title_add_purchase = 2131889790;
    public static final int title_add_region_tag = 2131889791;
    public static final int title_add_tag_visible_markers = 2131889792;
    public static final int title_add_tags = 2131889793;
    public static final int title_adjust = 2131889794;
    public static final int title_airplane_length = 2131889795;
    public static final int title_alert_radius = 2131889796;
    public static final int title_alignment_results_subtitle = 2131889797;
    public static final int title_alignment_target = 2131889798;
    public static final int title_another_version_required = 2131889799;
    public static final int title_aperture = 2131889800;
    public static final int title_batch_import = 2131889801;
    public static final int title_camera_selected = 2131889802;
    public static final int title_camera_unavailable = 2131889803;
    public static final int title_choose_airplane = 2131889804;
    public static final int title_choose_alignment_date = 2131889805;
    public static final int title_choose_city = 2131889806;
    public static final int title_choose_city_in_country = 2131889807;
    public static final int title_choose_cloud = 2131889808;
    public static final int title_choose_coordinate_format = 2131889809;
    public static final int title_choose_country = 2131889810;
    public static final int title_choose_dark_sky_layer = 2131889811;
    public static final int title_choose_end_date_range = 2131889812;
    public static final int title_choose_end_exposure_time = 2131889813;
    public static final int title_choose_end_sequence_time = 2131889814;
    public static final int title_choose_end_timelapse_time = 2131889815;
    public static final int title_choose_exposure_time = 2131889816;
    public static final int title_choose_mbtiles = 2131889817;
    public static final int title_choose_one = 2131889818;
    public static final int title_choose_one_item = 2131889819;
    public static final int title_choose_one_weather = 2131889820;
    public static final int title_choose_pass = 2131889821;
    public static final int title_choose_rocket = 2131889822;
    public static final int title_choose_satellite = 2131889823;
    public static final int title_choose_sky_brightness_unit = 2131889824;
    public static final int title_choose_start_date_range = 2131889825;
    public static final int title_choose_start_exposure_time = 2131889826;
    public static final int title_choose_start_sequence_time = 2131889827;
    public static final int title_choose_start_timelapse_time = 2131889828;
    public static final int title_choose_store = 2131889829;
    public static final int title_choose_video = 2131889830;
    public static final int title_clear_model = 2131889831;
    public static final int title_clear_points = 2131889832;
    public static final int title_clip_length = 2131889833;
    public static final int title_clouds = 2131889834;
    public static final int title_compare_elevations = 2131889835;
    public static final int title_current_location = 2131889836;
    public static final int title_dedup = 2131889837;
    public static final int title_dedup_hotspots = 2131889838;
    public static final int title_dedup_pictures = 2131889839;
    public static final int title_dedup_sales = 2131889840;
    public static final int title_delete = 2131889841;
    public static final int title_disclaimer = 2131889842;
    public static final int title_dof_option = 2131889843;
    public static final int title_download_file = 2131889844;
    public static final int title_download_offline_map = 2131889845;
    public static final int title_eclipse = 2131889846;
    public static final int title_edit = 2131889847;
    public static final int title_edit_camera_location = 2131889848;
    public static final int title_edit_location = 2131889849;
    public static final int title_edit_marker = 2131889850;
    public static final int title_edit_markers = 2131889851;
    public static final int title_edit_tle = 2131889852;
    public static final int title_elevation_details = 2131889853;
    public static final int title_elevation_details_subtitle = 2131889854;
    public static final int title_elevation_error = 2131889855;
    public static final int title_elevation_error_bing = 2131889856;
    public static final int title_elevation_error_google = 2131889857;
    public static final int title_elevation_error_google_limit = 2131889858;
    public static final int title_elevation_error_gpxz_limit = 2131889859;
    public static final int title_elevation_error_tencent = 2131889860;
    public static final int title_error = 2131889861;
    public static final int title_exposure_value = 2131889862;
    public static final int title_failed_to_login = 2131889863;
    public static final int title_failed_to_reset_password = 2131889864;
    public static final int title_files = 2131889865;
    public static final int title_finder_results_subtitle = 2131889866;
    public static final int title_finder_target = 2131889867;
    public static final int title_fix_currency = 2131889868;
    public static final int title_fix_latLng = 2131889869;
    public static final int title_fix_locale = 2131889870;
    public static final int title_fix_orde_no = 2131889871;
    public static final int title_focus_distance = 2131889872;
    public static final int title_frame_rate = 2131889873;
    /**
     * title_generate_free_order, 2131889874, is 0x7f120ed2. The field after the comment gap is
     * written as 0x7f120ed3, the next value.
     */
    public static final int title_generate_free_order = 2131889874;

// String resource ids.

    public static final int title_generate_new_order = 0x7f120ed3;
    /**
     * 0x7f120ed4 is 2131889876, so the hex literals in this run continue the decimal sequence
     * above.
     */
    public static final int title_google_key = 0x7f120ed4;
    public static final int title_history = 0x7f120ed5;
    public static final int title_import_database = 0x7f120ed6;
    public static final int title_import_locations = 0x7f120ed7;
    public static final int title_important_message = 0x7f120ed8;
    public static final int title_imports_sales = 0x7f120ed9;
    public static final int title_interval = 0x7f120eda;
    public static final int title_iso = 0x7f120edb;
    public static final int title_landmark_locations = 0x7f120edc;
    public static final int title_landmarks = 0x7f120edd;
    public static final int title_language_changed = 0x7f120ede;
    public static final int title_latitude_longitude = 0x7f120edf;
    public static final int title_layers = 0x7f120ee0;
    public static final int title_light_details = 0x7f120ee1;
    public static final int title_load_markers = 0x7f120ee2;
    public static final int title_load_model = 0x7f120ee3;
    public static final int title_load_plan = 0x7f120ee4;
    public static final int title_load_search_history = 0x7f120ee5;
    public static final int title_local_markers = 0x7f120ee6;
    public static final int title_location_range = 0x7f120ee7;
    public static final int title_lookup_sales = 0x7f120ee8;
    public static final int title_marker_check_list = 0x7f120ee9;
    public static final int title_marker_feedback = 0x7f120eea;
    public static final int title_marker_information = 0x7f120eeb;
    public static final int title_marker_picture = 0x7f120eec;
    public static final int title_markers = 0x7f120eed;
    public static final int title_markers_add_field = 0x7f120eee;
    public static final int title_markers_by_author = 0x7f120eef;
    public static final int title_markers_feedbacks = 0x7f120ef0;
    public static final int title_markers_pending_approval = 0x7f120ef1;
    public static final int title_max_altitude = 0x7f120ef2;
    public static final int title_meta_data = 0x7f120ef3;
    public static final int title_meteor_showers = 0x7f120ef4;
    public static final int title_migration = 0x7f120ef5;
    public static final int title_milky_way_positions = 0x7f120ef6;
    public static final int title_min_elevation = 0x7f120ef7;
    public static final int title_min_elevation_gain = 0x7f120ef8;
    public static final int title_model = 0x7f120ef9;
    public static final int title_models_available = 0x7f120efa;
    public static final int title_move_markers = 0x7f120efb;
    public static final int title_multiple_markers = 0x7f120efc;
    public static final int title_my_purchases = 0x7f120efd;
    public static final int title_navigate = 0x7f120efe;
    public static final int title_nd_filter = 0x7f120eff;
    public static final int title_nearby_markers = 0x7f120f00;
    public static final int title_offline_areas = 0x7f120f01;
    public static final int title_overwrite = 0x7f120f02;
    public static final int title_paste_marker = 0x7f120f03;
    public static final int title_payment = 0x7f120f04;
    public static final int title_pending_landmarks = 0x7f120f05;
    public static final int title_pending_locations = 0x7f120f06;
    public static final int title_permission = 0x7f120f07;
    public static final int title_pictures = 0x7f120f08;
    public static final int title_plan_saved = 0x7f120f09;
    public static final int title_play_service = 0x7f120f0a;
    public static final int title_process_hotspots = 0x7f120f0b;
    public static final int title_process_landmarks = 0x7f120f0c;
    public static final int title_process_landmarks_all = 0x7f120f0d;
    public static final int title_published_markers = 0x7f120f0e;
    public static final int title_refunded_sales = 0x7f120f0f;
    public static final int title_register_required = 0x7f120f10;
    public static final int title_reimport_model = 0x7f120f11;
    public static final int title_reminder = 0x7f120f12;
    public static final int title_remove_author = 0x7f120f13;
    public static final int title_remove_invalid_purchase = 0x7f120f14;
    public static final int title_rename_plan = 0x7f120f15;
    public static final int title_rename_tag = 0x7f120f16;
    public static final int title_rename_task = 0x7f120f17;
    public static final int title_reset_camera_location = 0x7f120f18;
    public static final int title_reset_elevations = 0x7f120f19;
    public static final int title_reset_ev_compensation = 0x7f120f1a;
    public static final int title_reset_favorite = 0x7f120f1b;
    public static final int title_reset_popularity = 0x7f120f1c;
    public static final int title_restore = 0x7f120f1d;
    public static final int title_rocket_length = 0x7f120f1e;
    public static final int title_satellite_pass = 0x7f120f1f;
    public static final int title_save = 0x7f120f20;
    public static final int title_save_confirmation = 0x7f120f21;
    public static final int title_save_markers = 0x7f120f22;
    public static final int title_save_plan = 0x7f120f23;
    public static final int title_save_selected_markers = 0x7f120f24;
    public static final int title_scene_picture = 0x7f120f25;
    public static final int title_scene_picture_background = 0x7f120f26;
    public static final int title_scene_selected = 0x7f120f27;
    public static final int title_search_landmark_alignment = 0x7f120f28;
    public static final int title_search_model = 0x7f120f29;
    public static final int title_select_address = 0x7f120f2a;
    public static final int title_select_backup = 0x7f120f2b;
    public static final int title_select_exposure_picture = 0x7f120f2c;
    public static final int title_select_focal_length = 0x7f120f2d;
    public static final int title_select_marker_file = 0x7f120f2e;
    public static final int title_select_offline_area = 0x7f120f2f;
    public static final int title_selected_location = 0x7f120f30;
    public static final int title_selected_marker = 0x7f120f31;
    public static final int title_selected_markers = 0x7f120f32;
    public static final int title_selected_task = 0x7f120f33;
    public static final int title_sequence_duration = 0x7f120f34;
    public static final int title_set_absolute_elevation = 0x7f120f35;
    public static final int title_set_region_tag = 0x7f120f36;
    public static final int title_set_time = 0x7f120f37;
    public static final int title_settings_sync = 0x7f120f38;
    public static final int title_share = 0x7f120f39;
    public static final int title_share_file = 0x7f120f3a;
    public static final int title_share_text = 0x7f120f3b;
    public static final int title_shutter_speed = 0x7f120f3c;
    public static final int title_sky_condition_at_location = 0x7f120f3d;
    public static final int title_sky_condition_for_color = 0x7f120f3e;
    public static final int title_sort_by = 0x7f120f3f;
    public static final int title_star = 0x7f120f40;
    public static final int title_subject_height = 0x7f120f41;
    public static final int title_submit = 0x7f120f42;
    public static final int title_submit_camera_location = 0x7f120f43;
    public static final int title_submit_landmark = 0x7f120f44;
    public static final int title_submit_landmark_location = 0x7f120f45;
    public static final int title_submit_locations = 0x7f120f46;
    public static final int title_subscription_required = 0x7f120f47;
    public static final int title_success_ranking = 0x7f120f48;
    public static final int title_suggest_name = 0x7f120f49;
    public static final int title_sync = 0x7f120f4a;
    public static final int title_sync_user_markers = 0x7f120f4b;
    public static final int title_sync_user_plans = 0x7f120f4c;
    public static final int title_tasks = 0x7f120f4d;
    public static final int title_tide_height = 0x7f120f4e;
    public static final int title_tide_search_results_subtitle = 0x7f120f4f;
    public static final int title_tide_site = 0x7f120f50;
    public static final int title_time_lapse_details = 0x7f120f51;
    public static final int title_time_lapse_duration = 0x7f120f52;
    public static final int title_timezone = 0x7f120f53;
    public static final int title_tle = 0x7f120f54;
    public static final int title_today_sales_full_moon = 0x7f120f55;
    public static final int title_today_sales_last_12m = 0x7f120f56;
    public static final int title_today_sales_last_7d = 0x7f120f57;
    public static final int title_total_aov = 0x7f120f58;
    public static final int title_trial = 0x7f120f59;
    public static final int title_tutorial = 0x7f120f5a;
    public static final int title_update_star_database = 0x7f120f5b;
    public static final int title_upgrade = 0x7f120f5c;
    public static final int title_upgrade_available = 0x7f120f5d;
    public static final int title_upgrade_version = 0x7f120f5e;
    public static final int title_upload_eclipse_catelog = 0x7f120f5f;
    public static final int title_upload_eclipse_kmls = 0x7f120f60;
    public static final int title_upload_file = 0x7f120f61;
    public static final int title_upload_srtm90 = 0x7f120f62;
    public static final int title_upload_status = 0x7f120f63;
    public static final int title_user_guides = 0x7f120f64;
    public static final int title_warning = 0x7f120f65;
    public static final int title_wechat = 0x7f120f66;
    public static final int title_weibo = 0x7f120f67;
    public static final int title_what_to_share = 0x7f120f68;
    /**
     * The toast_ run starts at 0x7f120f69, directly after title_what_to_share's 0x7f120f68.
     */
    public static final int toast_activated = 0x7f120f69;
    public static final int toast_active_period = 0x7f120f6a;
    public static final int toast_alert_mode_on = 0x7f120f6b;
    public static final int toast_altitude = 0x7f120f6c;
    public static final int toast_another_name = 0x7f120f6d;
    public static final int toast_as_current_time = 0x7f120f6e;
    public static final int toast_astronomical_twilight = 0x7f120f6f;
    public static final int toast_avoid_star_trail = 0x7f120f70;
    public static final int toast_away = 0x7f120f71;
    public static final int toast_azimuth = 0x7f120f72;
    public static final int toast_azimuth_rise_set_moon = 0x7f120f73;
    public static final int toast_azimuth_rise_set_sun = 0x7f120f74;
    public static final int toast_blue_hour = 0x7f120f75;
    public static final int toast_cancel_link_time = 0x7f120f76;
    public static final int toast_center_viewfinder_hint = 0x7f120f77;
    public static final int toast_centered_scene = 0x7f120f78;
    public static final int toast_civil_twilight = 0x7f120f79;
    public static final int toast_clear_settings_for_end_time = 0x7f120f7a;
    public static final int toast_clear_settings_for_start_time = 0x7f120f7b;
    public static final int toast_clock_locked = 0x7f120f7c;
    public static final int toast_confirmed = 0x7f120f7d;
    public static final int toast_confirmed_single = 0x7f120f7e;
    public static final int toast_coordinate_order = 0x7f120f7f;
    public static final int toast_copied_text = 0x7f120f80;
    public static final int toast_dark_night_end = 0x7f120f81;
    public static final int toast_dark_night_start = 0x7f120f82;
    public static final int toast_deactivated = 0x7f120f83;
    public static final int toast_deactivated_pending_approval = 0x7f120f84;
    public static final int toast_dec = 0x7f120f85;
    public static final int toast_earliest_time = 0x7f120f86;
    public static final int toast_eclipse_depth = 0x7f120f87;
    public static final int toast_eclipse_mag = 0x7f120f88;
    public static final int toast_eclipse_mag_umbral_penumbral = 0x7f120f89;
    public static final int toast_events = 0x7f120f8a;
    public static final int toast_exposure_value_auto = 0x7f120f8b;
    public static final int toast_favorite = 0x7f120f8c;
    public static final int toast_feedback_submitted = 0x7f120f8d;
    public static final int toast_file_not_supported = 0x7f120f8e;
    public static final int toast_golden_hour = 0x7f120f8f;
    public static final int toast_height = 0x7f120f90;
    public static final int toast_hide_3d = 0x7f120f91;
    public static final int toast_hide_building_shadow = 0x7f120f92;
    public static final int toast_hide_focal_length_guides = 0x7f120f93;
    public static final int toast_hide_grid_lines = 0x7f120f94;
    public static final int toast_hide_ground_contour = 0x7f120f95;
    public static final int toast_hide_shadow = 0x7f120f96;
    public static final int toast_hide_sun_moon_tracks = 0x7f120f97;
    public static final int toast_hide_tide = 0x7f120f98;
    public static final int toast_inclination = 0x7f120f99;
    public static final int toast_latest_time = 0x7f120f9a;
    public static final int toast_light_meter_no_attributes = 0x7f120f9b;
    public static final int toast_light_meter_not_available = 0x7f120f9c;
    public static final int toast_light_meter_on = 0x7f120f9d;
    public static final int toast_light_meter_reflected = 0x7f120f9e;
    public static final int toast_light_meter_reflected_success = 0x7f120f9f;
    public static final int toast_link_time = 0x7f120fa0;
    public static final int toast_list_refreshed = 0x7f120fa1;
    public static final int toast_location_reset = 0x7f120fa2;
    public static final int toast_location_updated = 0x7f120fa3;
    public static final int toast_map_not_support = 0x7f120fa4;
    public static final int toast_marker_added = 0x7f120fa5;
    public static final int toast_marker_cache_cleared = 0x7f120fa6;
    public static final int toast_marker_copied = 0x7f120fa7;
    public static final int toast_marker_not_copied = 0x7f120fa8;
    public static final int toast_marker_overwrite = 0x7f120fa9;
    public static final int toast_marker_pasted = 0x7f120faa;
    public static final int toast_marker_saved = 0x7f120fab;
    public static final int toast_marker_skip = 0x7f120fac;
    public static final int toast_markers_pasted = 0x7f120fad;
    public static final int toast_merged = 0x7f120fae;
    public static final int toast_milky_way_positions_not_available = 0x7f120faf;
    public static final int toast_milky_way_seeker = 0x7f120fb0;
    public static final int toast_milky_way_time = 0x7f120fb1;
    public static final int toast_move_backward = 0x7f120fb2;
    public static final int toast_move_forward = 0x7f120fb3;
    public static final int toast_move_left = 0x7f120fb4;
    public static final int toast_move_right = 0x7f120fb5;
    public static final int toast_name_empty = 0x7f120fb6;
    public static final int toast_name_exists = 0x7f120fb7;
    public static final int toast_name_invalid = 0x7f120fb8;
    public static final int toast_nautical_twilight = 0x7f120fb9;
    public static final int toast_new_plan = 0x7f120fba;
    public static final int toast_night = 0x7f120fbb;
    public static final int toast_no_locations = 0x7f120fbc;
    public static final int toast_no_markers = 0x7f120fbd;
    public static final int toast_no_markers_condition = 0x7f120fbe;
    public static final int toast_no_network = 0x7f120fbf;
    public static final int toast_no_rainbow = 0x7f120fc0;
    public static final int toast_no_saved_files = 0x7f120fc1;
    public static final int toast_no_sensor = 0x7f120fc2;
    public static final int toast_no_shadow = 0x7f120fc3;
    public static final int toast_none_selected = 0x7f120fc4;
    public static final int toast_not_found = 0x7f120fc5;
    public static final int toast_orbital_elements_argument_periapsis = 0x7f120fc6;
    public static final int toast_orbital_elements_dec = 0x7f120fc7;
    public static final int toast_orbital_elements_eccentricity = 0x7f120fc8;
    public static final int toast_orbital_elements_inclination = 0x7f120fc9;
    public static final int toast_orbital_elements_longitude_ascending_node = 0x7f120fca;
    public static final int toast_orbital_elements_mean_anomaly = 0x7f120fcb;
    public static final int toast_orbital_elements_period = 0x7f120fcc;
    public static final int toast_orbital_elements_ra = 0x7f120fcd;
    public static final int toast_orbital_elements_semimajor_axis = 0x7f120fce;
    public static final int toast_picture_failed_to_load = 0x7f120fcf;
    public static final int toast_picture_failed_to_save = 0x7f120fd0;
    public static final int toast_plan_auto_saved = 0x7f120fd1;
    public static final int toast_plan_renamed = 0x7f120fd2;
    public static final int toast_purchase_cancelled_server = 0x7f120fd3;
    public static final int toast_purchase_cancelled_user = 0x7f120fd4;
    public static final int toast_purchase_error = 0x7f120fd5;
    public static final int toast_purchase_error_cannot_make_payment = 0x7f120fd6;
    public static final int toast_purchase_error_message = 0x7f120fd7;
    public static final int toast_purchase_error_no_data = 0x7f120fd8;
    public static final int toast_purchase_error_no_sku = 0x7f120fd9;
    public static final int toast_purchase_error_rsa = 0x7f120fda;
    public static final int toast_purchase_failed = 0x7f120fdb;
    public static final int toast_purchase_verifying = 0x7f120fdc;
    public static final int toast_purchased = 0x7f120fdd;
    public static final int toast_purchased_explorer_order_no = 0x7f120fde;
    public static final int toast_purchased_model_order_no = 0x7f120fdf;
    public static final int toast_purchased_order_no = 0x7f120fe0;
    public static final int toast_r = 0x7f120fe1;
    public static final int toast_ra = 0x7f120fe2;
    public static final int toast_rainbow = 0x7f120fe3;
    public static final int toast_rainbow_too_high = 0x7f120fe4;
    public static final int toast_range = 0x7f120fe5;
    public static final int toast_recommend_history = 0x7f120fe6;
    public static final int toast_recommend_upgrade = 0x7f120fe7;
    public static final int toast_renamed = 0x7f120fe8;
    public static final int toast_renamed_pending_approval = 0x7f120fe9;
    public static final int toast_reset_finder = 0x7f120fea;
    public static final int toast_reset_plan = 0x7f120feb;
    public static final int toast_rotation_reset = 0x7f120fec;
    public static final int toast_satellite_height = 0x7f120fed;
    public static final int toast_satellite_mag = 0x7f120fee;
    public static final int toast_save = 0x7f120fef;
    public static final int toast_save_as = 0x7f120ff0;
    public static final int toast_save_canceled = 0x7f120ff1;
    public static final int toast_save_failed = 0x7f120ff2;
    public static final int toast_search_text_empty = 0x7f120ff3;
    public static final int toast_sensor_disabled = 0x7f120ff4;
    public static final int toast_sensor_disabled_automatically = 0x7f120ff5;
    public static final int toast_sensor_enabled = 0x7f120ff6;
    public static final int toast_set_azimuth_at_scene = 0x7f120ff7;
    public static final int toast_set_elevation_at_scene = 0x7f120ff8;
    public static final int toast_set_from_end_time = 0x7f120ff9;
    public static final int toast_set_from_sequence_end_time = 0x7f120ffa;
    public static final int toast_set_from_sequence_start_time = 0x7f120ffb;
    public static final int toast_set_from_start_time = 0x7f120ffc;
    public static final int toast_set_settings_for_end_time = 0x7f120ffd;
    public static final int toast_set_settings_for_start_time = 0x7f120ffe;
    /**
     * 0x7f120fff is 2131890175. The next field's 0x7f121000 is 2131890176, so the carry in the hex
     * digits is still a step of one.
     */
    public static final int toast_set_timelapse_ending_time = 0x7f120fff;
    public static final int toast_set_timelapse_starting_time = 0x7f121000;
    public static final int toast_set_to_end_time = 0x7f121001;
    public static final int toast_set_to_sequence_end_time = 0x7f121002;
    public static final int toast_set_to_sequence_start_time = 0x7f121003;
    public static final int toast_set_to_star_end_time = 0x7f121004;
    public static final int toast_set_to_star_start_time = 0x7f121005;
    public static final int toast_set_to_start_time = 0x7f121006;
    public static final int toast_shadow = 0x7f121007;
    public static final int toast_show_3d = 0x7f121008;
    public static final int toast_show_building_shadow = 0x7f121009;
    public static final int toast_show_focal_length_guides = 0x7f12100a;
    public static final int toast_show_grid_lines = 0x7f12100b;
    public static final int toast_show_ground_contour = 0x7f12100c;
    public static final int toast_show_lunar_eclipse_overlay = 0x7f12100d;
    public static final int toast_show_lunar_eclipse_overlay_not_available = 0x7f12100e;
    public static final int toast_show_solar_eclipse_overlay = 0x7f12100f;
    public static final int toast_show_solar_eclipse_overlay_not_available = 0x7f121010;
    public static final int toast_show_sun_moon_tracks = 0x7f121011;
    public static final int toast_show_tide = 0x7f121012;
    public static final int toast_skip_upgrade = 0x7f121013;
    public static final int toast_solar_lon = 0x7f121014;
    public static final int toast_sort_by_count = 0x7f121015;
    public static final int toast_sort_by_distance = 0x7f121016;
    public static final int toast_sort_by_height = 0x7f121017;
    public static final int toast_sort_by_landmark_distance = 0x7f121018;
    public static final int toast_sort_by_last_modified_date = 0x7f121019;
    public static final int toast_sort_by_map_distance = 0x7f12101a;
    public static final int toast_sort_by_name = 0x7f12101b;
    public static final int toast_sort_by_nearest_time = 0x7f12101c;
    public static final int toast_sort_by_nearest_time_ascending = 0x7f12101d;
    public static final int toast_sort_by_nearest_time_descending = 0x7f12101e;
    public static final int toast_sort_by_popularity = 0x7f12101f;
    public static final int toast_sort_by_similarity = 0x7f121020;
    public static final int toast_sort_by_time = 0x7f121021;
    public static final int toast_sort_by_time_ascending = 0x7f121022;
    public static final int toast_sort_by_time_descending = 0x7f121023;
    public static final int toast_sorted_by = 0x7f121024;
    public static final int toast_star_not_good = 0x7f121025;
    public static final int toast_star_trail_angle = 0x7f121026;
    public static final int toast_start_search = 0x7f121027;
    public static final int toast_start_timer = 0x7f121028;
    public static final int toast_street_view_not_available = 0x7f121029;
    public static final int toast_street_view_not_available_at_location = 0x7f12102a;
    public static final int toast_switch_mapbox = 0x7f12102b;
    public static final int toast_sync_conflicts = 0x7f12102c;
    public static final int toast_tide_height = 0x7f12102d;
    public static final int toast_tide_station_not_nearest = 0x7f12102e;
    public static final int toast_time = 0x7f12102f;
    public static final int toast_time_set = 0x7f121030;
    public static final int toast_timer_started = 0x7f121031;
    public static final int toast_timer_started_ios = 0x7f121032;
    public static final int toast_timer_stopped = 0x7f121033;
    public static final int toast_timezone = 0x7f121034;
    public static final int toast_toggle_avoid_star_trail_mode = 0x7f121035;
    public static final int toast_toggle_star_trail_mode = 0x7f121036;
    public static final int toast_touch_finder = 0x7f121037;
    public static final int toast_tracks_with_no_time = 0x7f121038;
    public static final int toast_transit_angular_separation = 0x7f121039;
    public static final int toast_transit_angular_size = 0x7f12103a;
    public static final int toast_transit_duration = 0x7f12103b;
    public static final int toast_transit_time = 0x7f12103c;
    public static final int toast_trial_end = 0x7f12103d;
    public static final int toast_unconfirmed = 0x7f12103e;
    public static final int toast_unconfirmed_single = 0x7f12103f;
    public static final int toast_undone = 0x7f121040;
    public static final int toast_unfavorite = 0x7f121041;
    public static final int toast_updating_tle = 0x7f121042;
    public static final int toast_url_copied = 0x7f121043;
    public static final int toast_v = 0x7f121044;
    public static final int toast_value_cleared = 0x7f121045;
    public static final int toast_vibrate_not_support = 0x7f121046;
    public static final int toast_wait_for_accurate_current_location = 0x7f121047;
    public static final int toast_wait_for_current_location = 0x7f121048;
    public static final int toast_wrong_number_format = 0x7f121049;
    public static final int toast_zhr = 0x7f12104a;
    public static final int tools_aerial_photography = 0x7f12104b;
    public static final int tools_distance = 0x7f12104c;
    public static final int tools_dof = 0x7f12104d;
    public static final int tools_focal_length = 0x7f12104e;
    public static final int tools_location = 0x7f12104f;
    public static final int tools_panorama = 0x7f121050;
    public static final int unauthorized_app_blocked = 0x7f121051;
    public static final int unauthorized_app_found = 0x7f121052;
    public static final int unit_artificial_brightness = 0x7f121053;
    public static final int unit_cm = 0x7f121054;
    public static final int unit_day = 0x7f121055;
    public static final int unit_foot = 0x7f121056;
    public static final int unit_hour = 0x7f121057;
    public static final int unit_inch = 0x7f121058;
    public static final int unit_km = 0x7f121059;
    public static final int unit_m = 0x7f12105a;
    public static final int unit_mag_arcsec2 = 0x7f12105b;
    public static final int unit_mile = 0x7f12105c;
    public static final int unit_minute = 0x7f12105d;
    public static final int unit_mm = 0x7f12105e;
    public static final int unit_pixels = 0x7f12105f;
    public static final int unit_radiance = 0x7f121060;
    public static final int unit_second = 0x7f121061;
    public static final int unit_total_brightness = 0x7f121062;
    public static final int unlicensed_dialog_body = 0x7f121063;
    public static final int unlicensed_dialog_reason_not_licensed = 0x7f121064;
    public static final int unlicensed_dialog_reason_wrong_signature = 0x7f121065;
    public static final int unlicensed_dialog_reason_wrong_store = 0x7f121066;
    /**
     * url_3dwh (0x7f121067) and the url_500px_ names are the first url_ fields because digits sort
     * before letters.
     */
    public static final int url_3dwh = 0x7f121067;
    public static final int url_500px = 0x7f121068;
    public static final int url_500px_me = 0x7f121069;
    public static final int url_500px_me_web = 0x7f12106a;
    public static final int url_500px_web = 0x7f12106b;
    public static final int url_adsb_exchange_flight = 0x7f12106c;
    public static final int url_airplanes_live_api = 0x7f12106d;
    public static final int url_airplanes_live_contribute = 0x7f12106e;
    public static final int url_airplanes_live_flight = 0x7f12106f;
    public static final int url_apple_eula = 0x7f121070;
    public static final int url_bing_map_bounds_api_request = 0x7f121071;
    public static final int url_bing_map_elevation_api_request = 0x7f121072;
    public static final int url_bing_map_geocode_api_request = 0x7f121073;
    public static final int url_bing_map_path_api_request = 0x7f121074;
    /**
     * This is the last field declared on its own. 0x7f121075 is 2131890293, and the fields after
     * it, from url_bing_maps_key = 2131890294 to wechat = 2131890650, share one comma-separated
     * declaration with the same public static final int modifiers. Inside that declaration, text
     * order still rules, so version_android_10_8_5 (2131890507) is below version_android_9_10_0
     * (2131890508).
     */
    public static final int url_bing_map_reverse_geocode_api_request = 0x7f121075;

/**
 * Resource identifiers for the aurora status texts, the URL resources, the version
 * strings, the video captions and the viewfinder labels.
 */


    public static final int url_bing_maps_key = 2131890294,
            url_darksky = 2131890295,
            url_donki = 2131890296,
            url_elevation_api_with_key_request = 2131890297,
            url_elevation_api_with_key_request_delegate = 2131890298,
            url_facebook = 2131890299,
            url_facebook_web = 2131890300,
            url_flightaware_flight_details = 2131890301,
            url_flightradar24_data_feed_api = 2131890302,
            url_flightradar24_flight_api = 2131890303,
            url_flightradar24_flight_details = 2131890304,
            url_forecast_discussion = 2131890305,
            url_france_elevation_api = 2131890306,
            url_geocode_api_request_google = 2131890307,
            url_geocode_api_request_google_delegate = 2131890308,
            url_geovis_weather = 2131890309,
            url_geovisearth_maps_key = 2131890310,
            url_google_maps_key = 2131890311,
            url_gpxz_api_with_key_request = 2131890312,
            url_gpxz_key = 2131890313,
            url_heavens_above_tle = 2131890314,
            url_home_page = 2131890315,
            url_huxt_forecast = 2131890316,
            url_ign_satellite = 2131890317,
            url_instagram = 2131890318,
            url_jpl_nasa_comets = 2131890319,
            url_jpl_nasa_numbered_asteroids = 2131890320,
            url_jpl_nasa_unnumbered_asteroids = 2131890321,
            url_latest_comets = 2131890322,
            url_lpinfo_query = 2131890323,
            url_mapbox_maps_key = 2131890324,
            url_mapbox_normal = 2131890325,
            url_mapbox_satellite = 2131890326,
            url_mapbox_satellite_street = 2131890327,
            url_mapbox_terrain = 2131890328,
            url_open_elevation_api_request = 2131890329,
            url_open_meteo_elevation_api_request = 2131890330,
            url_owm_5h3d_city_request = 2131890331,
            url_owm_5h3d_latlng_request = 2131890332,
            url_owm_map_layer = 2131890333,
            url_velnotra_files_folder = 2131890334,
            url_velnotra_live_general = 2131890335,
            url_velnotra_live_google = 2131890336,
            url_velnotra_live_huawei = 2131890337,
            url_velnotra_live_ios = 2131890338,
            url_velnotra_live_lanzou = 2131890339,
            url_velnotra_live_schema = 2131890340,
            url_velnotra_pro_general = 2131890341,
            url_velnotra_pro_heytap = 2131890342,
            url_velnotra_pro_huawei = 2131890343,
            url_velnotra_pro_lanzou = 2131890344,
            url_velnotra_pro_vivo = 2131890345,
            url_velnotra_pro_xiaomi = 2131890346,
            url_real_time_solar_wind = 2131890347,
            url_reverse_geocode_api_request_google = 2131890348,
            url_reverse_geocode_api_request_google_delegate = 2131890349,
            url_reverse_osm_api_request = 2131890350,
            url_reverse_osm_api_request_delegate = 2131890351,
            url_sdo_sun_image = 2131890352,
            url_search_osm_api_request = 2131890353,
            url_search_osm_api_request_delegate = 2131890354,
            url_swpc_solar_wind = 2131890355,
            url_swpc_x_ray = 2131890356,
            url_sybj_free = 2131890357,
            url_sybj_paid = 2131890358,
            url_tencent_elevation_api_request = 2131890359,
            url_thunderforest_maps_key = 2131890360,
            url_tianditu_maps_key = 2131890361,
            url_tianditu_satellite = 2131890362,
            url_timezone_api_request_bing = 2131890363,
            url_timezone_api_request_google = 2131890364,
            url_timezone_api_request_google_delegate = 2131890365,
            url_timezone_api_request_timezonedb = 2131890366,
            url_user_guide = 2131890367,
            url_variflight_flight = 2131890368,
            url_ventusky = 2131890369,
            url_wechat = 2131890370,
            url_weibo = 2131890371,
            url_windy_cloud = 2131890372,
            url_windy_cloud_base = 2131890373,
            url_windy_high_cloud = 2131890374,
            url_windy_low_cloud = 2131890375,
            url_windy_medium_cloud = 2131890376,
            url_windy_outdoor = 2131890377,
            url_wsa_enlil = 2131890378,
            url_zoom_earth = 2131890379,
            version = 2131890380,
            version_android_10_0_0 = 2131890381,
            version_android_10_0_0_ea2 = 2131890382,
            version_android_10_0_0_ea3 = 2131890383,
            version_android_10_0_0_ea4 = 2131890384,
            version_android_10_0_0_ea5 = 2131890385,
            version_android_10_0_0_ea6 = 2131890386,
            version_android_10_0_0_ea7 = 2131890387,
            version_android_10_0_0_ea8 = 2131890388,
            version_android_10_0_0_ea9 = 2131890389,
            version_android_10_0_1 = 2131890390,
            version_android_10_0_2 = 2131890391,
            version_android_10_0_3 = 2131890392,
            version_android_10_0_4 = 2131890393,
            version_android_10_0_5 = 2131890394,
            version_android_10_0_6 = 2131890395,
            version_android_10_0_7 = 2131890396,
            version_android_10_0_8 = 2131890397,
            version_android_10_0_9 = 2131890398,
            version_android_10_1_0 = 2131890399,
            version_android_10_1_1 = 2131890400,
            version_android_10_1_10 = 2131890401,
            version_android_10_1_10_ios_10_0_6 = 2131890402,
            version_android_10_1_2 = 2131890403,
            version_android_10_1_3 = 2131890404,
            version_android_10_1_4 = 2131890405,
            version_android_10_1_5 = 2131890406,
            version_android_10_1_6 = 2131890407,
            version_android_10_1_7 = 2131890408,
            version_android_10_1_7_ios_10_0_2 = 2131890409,
            version_android_10_1_8_ios_10_0_4 = 2131890410,
            version_android_10_1_9_ios_10_0_5 = 2131890411,
            version_android_10_2_0_ios_10_2_0 = 2131890412,
            version_android_10_2_1_ios_10_2_1 = 2131890413,
            version_android_10_2_2 = 2131890414,
            version_android_10_2_2_ios_10_2_2 = 2131890415,
            version_android_10_2_3 = 2131890416,
            version_android_10_2_4 = 2131890417,
            version_android_10_2_4_ios_10_2_4 = 2131890418,
            version_android_10_3_0 = 2131890419,
            version_android_10_3_0_ios_10_3_0 = 2131890420,
            version_android_10_3_1_ios_10_3_1 = 2131890421,
            version_android_10_3_2_ios_10_3_2 = 2131890422,
            version_android_10_3_3 = 2131890423,
            version_android_10_3_3_ios_10_3_3 = 2131890424,
            version_android_10_3_4_ios_10_3_4 = 2131890425,
            version_android_10_3_5 = 2131890426,
            version_android_10_3_5_ios_10_3_5 = 2131890427,
            version_android_10_3_6 = 2131890428,
            version_android_10_3_6_ios_10_3_6 = 2131890429,
            version_android_10_3_7 = 2131890430,
            version_android_10_3_8 = 2131890431,
            version_android_10_3_9 = 2131890432,
            version_android_10_3_9_ios_10_3_7 = 2131890433,
            version_android_10_4_0 = 2131890434,
            version_android_10_4_0_ios_10_4_0 = 2131890435,
            version_android_10_4_1 = 2131890436,
            version_android_10_4_10 = 2131890437,
            version_android_10_4_10_ios_10_4_17 = 2131890438,
            version_android_10_4_11 = 2131890439,
            version_android_10_4_11_ios_10_4_18 = 2131890440,
            version_android_10_4_12 = 2131890441,
            version_android_10_4_12_ios_10_4_18 = 2131890442,
            version_android_10_4_13 = 2131890443,
            version_android_10_4_13_ios_10_4_19 = 2131890444,
            version_android_10_4_14 = 2131890445,
            version_android_10_4_14_ios_10_4_20 = 2131890446,
            version_android_10_4_15_ios_10_4_21 = 2131890447,
            version_android_10_4_16 = 2131890448,
            version_android_10_4_16_ios_10_4_22 = 2131890449,
            version_android_10_4_17 = 2131890450,
            version_android_10_4_17_ios_10_4_23 = 2131890451,
            version_android_10_4_18 = 2131890452,
            version_android_10_4_18_ios_10_4_24 = 2131890453,
            version_android_10_4_1_ios_10_4_6 = 2131890454,
            version_android_10_4_2_ios_10_4_7 = 2131890455,
            version_android_10_4_3 = 2131890456,
            version_android_10_4_3_ios_10_4_8 = 2131890457,
            version_android_10_4_4_ios_10_4_9 = 2131890458,
            version_android_10_4_5 = 2131890459,
            version_android_10_4_5_ios_10_4_10 = 2131890460,
            version_android_10_4_6_ios_10_4_12 = 2131890461,
            version_android_10_4_7 = 2131890462,
            version_android_10_4_7_ios_10_4_15 = 2131890463,
            version_android_10_4_8 = 2131890464,
            version_android_10_4_8_ios_10_4_16 = 2131890465,
            version_android_10_4_9 = 2131890466,
            version_android_10_5_0 = 2131890467,
            version_android_10_5_0_ios_10_5_0 = 2131890468,
            version_android_10_5_1 = 2131890469,
            version_android_10_5_1_mapbox = 2131890470,
            version_android_10_5_2 = 2131890471,
            version_android_10_5_2_ios_10_5_0 = 2131890472,
            version_android_10_5_3_ios_10_5_2 = 2131890473,
            version_android_10_5_4_ios_10_5_3 = 2131890474,
            version_android_10_5_5 = 2131890475,
            version_android_10_5_5_ios_10_5_5 = 2131890476,
            version_android_10_5_6_ios_10_5_6 = 2131890477,
            version_android_10_6_0 = 2131890478,
            version_android_10_6_0_ios_10_6_0 = 2131890479,
            version_android_10_6_1 = 2131890480,
            version_android_10_6_1_ios_10_6_2 = 2131890481,
            version_android_10_6_2 = 2131890482,
            version_android_10_6_2_ios_10_6_3 = 2131890483,
            version_android_10_6_3 = 2131890484,
            version_android_10_6_3_ios_10_6_4 = 2131890485,
            version_android_10_6_4 = 2131890486,
            version_android_10_7_0_ios_10_7_0 = 2131890487,
            version_android_10_7_1_ios_10_7_1 = 2131890488,
            version_android_10_7_2 = 2131890489,
            version_android_10_7_2_ios_10_7_2 = 2131890490,
            version_android_10_7_3 = 2131890491,
            version_android_10_7_3_ios_10_7_3 = 2131890492,
            version_android_10_7_4 = 2131890493,
            version_android_10_7_4_ios_10_7_6 = 2131890494,
            version_android_10_7_5 = 2131890495,
            version_android_10_7_6 = 2131890496,
            version_android_10_7_6_ios_10_7_7 = 2131890497,
            version_android_10_7_7 = 2131890498,
            version_android_10_8_0 = 2131890499,
            version_android_10_8_0_ios_10_7_8 = 2131890500,
            version_android_10_8_1 = 2131890501,
            version_android_10_8_2 = 2131890502,
            version_android_10_8_3 = 2131890503,
            version_android_10_8_3_ios_10_7_11 = 2131890504,
            version_android_10_8_4 = 2131890505,
            version_android_10_8_4_ios_10_7_12 = 2131890506,
            version_android_10_8_5 = 2131890507,
            version_android_9_10_0 = 2131890508,
            version_android_9_10_0_ios_3_7_0 = 2131890509,
            version_android_9_10_1 = 2131890510,
            version_android_9_10_1_ios_3_7_1 = 2131890511,
            version_android_9_10_2 = 2131890512,
            version_android_9_10_3 = 2131890513,
            version_android_9_10_3_ios_3_7_4 = 2131890514,
            version_android_9_10_4 = 2131890515,
            version_android_9_10_4_ios_3_7_5 = 2131890516,
            version_android_9_10_5 = 2131890517,
            version_android_9_10_5_ios_3_7_6 = 2131890518,
            version_android_9_10_6 = 2131890519,
            version_android_9_10_6_ios_3_7_7 = 2131890520,
            version_android_9_10_7 = 2131890521,
            version_android_9_10_7_ios_3_7_8 = 2131890522,
            version_android_9_9_10 = 2131890523,
            version_android_9_9_10_ios_3_6_15 = 2131890524,
            version_android_9_9_11 = 2131890525,
            version_android_9_9_11_ios_3_6_16 = 2131890526,
            version_android_9_9_8 = 2131890527,
            version_android_9_9_8_ios_3_6_12 = 2131890528,
            version_android_9_9_9_ios_3_6_13 = 2131890529,
            version_bug_fixes = 2131890530,
            version_extra = 2131890531,
            version_ios_10_0_0_beta1 = 2131890532,
            version_ios_10_0_0_beta2 = 2131890533,
            version_ios_10_0_0_beta3 = 2131890534,
            version_ios_10_0_0_beta4 = 2131890535,
            version_ios_10_0_0_beta5 = 2131890536,
            version_ios_10_0_0_beta6 = 2131890537,
            version_ios_10_0_0_beta7 = 2131890538,
            version_ios_10_0_1 = 2131890539,
            version_ios_10_0_2 = 2131890540,
            version_ios_10_0_3 = 2131890541,
            version_ios_10_0_4 = 2131890542,
            version_ios_10_0_6 = 2131890543,
            version_ios_10_2_1 = 2131890544,
            version_ios_10_2_2 = 2131890545,
            version_ios_10_2_3 = 2131890546,
            version_ios_10_2_4 = 2131890547,
            version_ios_10_2_5 = 2131890548,
            version_ios_10_3_0 = 2131890549,
            version_ios_10_3_1 = 2131890550,
            version_ios_10_3_2 = 2131890551,
            version_ios_10_3_4 = 2131890552,
            version_ios_10_3_5 = 2131890553,
            version_ios_10_3_6 = 2131890554,
            version_ios_10_3_7 = 2131890555,
            version_ios_10_4_1 = 2131890556,
            version_ios_10_4_10 = 2131890557,
            version_ios_10_4_13 = 2131890558,
            version_ios_10_4_14 = 2131890559,
            version_ios_10_4_15 = 2131890560,
            version_ios_10_4_16 = 2131890561,
            version_ios_10_4_18 = 2131890562,
            version_ios_10_4_2 = 2131890563,
            version_ios_10_4_22 = 2131890564,
            version_ios_10_4_23 = 2131890565,
            version_ios_10_4_3 = 2131890566,
            version_ios_10_4_4 = 2131890567,
            version_ios_10_4_5 = 2131890568,
            version_ios_10_4_6 = 2131890569,
            version_ios_10_4_7 = 2131890570,
            version_ios_10_4_8 = 2131890571,
            version_ios_10_4_9 = 2131890572,
            version_ios_10_5_0 = 2131890573,
            version_ios_10_5_1 = 2131890574,
            version_ios_10_5_2 = 2131890575,
            version_ios_10_5_4 = 2131890576,
            version_ios_10_5_5 = 2131890577,
            version_ios_10_6_1 = 2131890578,
            version_ios_10_6_4 = 2131890579,
            version_ios_10_6_5 = 2131890580,
            version_ios_10_7_0 = 2131890581,
            version_ios_10_7_10 = 2131890582,
            version_ios_10_7_11 = 2131890583,
            version_ios_10_7_12 = 2131890584,
            version_ios_10_7_3 = 2131890585,
            version_ios_10_7_4 = 2131890586,
            version_ios_10_7_5 = 2131890587,
            version_ios_10_7_8 = 2131890588,
            version_ios_10_7_9 = 2131890589,
            version_ios_3_6_12 = 2131890590,
            version_ios_3_6_13 = 2131890591,
            version_ios_3_6_14 = 2131890592,
            version_ios_3_6_16 = 2131890593,
            version_ios_3_6_17 = 2131890594,
            version_ios_3_6_18 = 2131890595,
            version_ios_3_7_0 = 2131890596,
            version_ios_3_7_10 = 2131890597,
            version_ios_3_7_11 = 2131890598,
            version_ios_3_7_2 = 2131890599,
            version_ios_3_7_3 = 2131890600,
            version_ios_3_7_5 = 2131890601,
            version_ios_3_7_8 = 2131890602,
            version_ios_3_7_9 = 2131890603,
            video_aerial = 2131890604,
            video_all = 2131890605,
            video_avoid_star_trails = 2131890606,
            video_camera_scene = 2131890607,
            video_camera_scene_height = 2131890608,
            video_cloud_distance = 2131890609,
            video_coordinates = 2131890610,
            video_date_time = 2131890611,
            video_dof = 2131890612,
            video_ephemeris = 2131890613,
            video_exposure_manual = 2131890614,
            video_exposure_nd = 2131890615,
            video_exposure_picture = 2131890616,
            video_exposure_scene = 2131890617,
            video_finder_advanced = 2131890618,
            video_finder_basic = 2131890619,
            video_focal_length = 2131890620,
            video_light = 2131890621,
            video_lunar_eclipse = 2131890622,
            video_marker = 2131890623,
            video_menu = 2131890624,
            video_meteor_shower = 2131890625,
            video_meteor_shower_moon = 2131890626,
            video_milky_way_advanced = 2131890627,
            video_milky_way_basic = 2131890628,
            video_panorama = 2131890629,
            video_rainbow = 2131890630,
            video_search = 2131890631,
            video_sequence = 2131890632,
            video_shadow = 2131890633,
            video_solar_eclipse = 2131890634,
            video_star_trails_example = 2131890635,
            video_stars_star_trails = 2131890636,
            video_sun_moon = 2131890637,
            video_tide_height = 2131890638,
            video_tide_search = 2131890639,
            video_time_lapse_advanced = 2131890640,
            video_time_lapse_basic = 2131890641,
            video_url = 2131890642,
            video_viewfinders = 2131890643,
            video_waterfall_rainbow = 2131890644,
            viewfinder_ar = 2131890645,
            viewfinder_back = 2131890646,
            viewfinder_picture = 2131890647,
            viewfinder_streetview = 2131890648,
            viewfinder_vr = 2131890649,
            wechat = 2131890650;

    static {
        // The static initializer runs once, when the class is first initialized, and it is the
        // only place the eight blank-final text_aurora_* fields get values. The compiler requires
        // each to be assigned exactly once here. The assignment order differs from declaration
        // order, which is harmless because none reads another. The values still rise in
        // declaration order, from text_aurora_active at 2131888903 to text_aurora_unsettled at
        // 2131888911.
        text_aurora_quiet = 2131888908;
        // 2131888911 is the highest aurora value because unsettled is the last aurora name
        // alphabetically, even though it is assigned second.
        text_aurora_unsettled = 2131888911;
        // 2131888903 is the lowest aurora value, one above text_at_tide_height's 2131888902.
        text_aurora_active = 2131888903;
        text_aurora_minor_storm = 2131888906;
        text_aurora_moderate_storm = 2131888907;
        // strong_storm takes 2131888910 even though it is assigned before severe_storm, because
        // the values follow the alphabetical declaration, where "se" precedes "st".
        text_aurora_strong_storm = 2131888910;
        text_aurora_severe_storm = 2131888909;
        // extreme_storm is assigned last but holds 2131888904, the second-lowest aurora value,
        // since "ex" sorts right after "ac".
        text_aurora_extreme_storm = 2131888904;
    }
}

/*
 * Maps string resource names to int identifiers, one public static final field per name, so other
 * code can name a string by field instead of by a raw number. Most fields take their value from an
 * initializer, which makes them compile-time constants that the Java compiler copies into each
 * class reading them. A smaller set is declared blank and filled in by the static initializer at
 * the end, which runs once when this class is first initialized. The values climb as the
 * declarations go on, in runs of consecutive numbers broken by occasional gaps. Each value the
 * static block assigns falls between the values of the fields declared just before and after it,
 * and there are no methods and no instance state.
 */
package com.dorvodor.orientation;

/**
 * Abstract, so new StringResourceIds() does not compile, and every member is static and read as
 * StringResourceIds.name. No constructor is declared, so the implicit one remains and a subclass
 * is still possible, though nothing here needs an instance.
 */
public abstract class StringResourceIds {

    /**
     * An initialized static final int is a constant, so the compiler copies 2131886083 into each
     * class that reads it, and such a read neither loads nor initializes this class. A changed
     * value therefore reaches those readers only after they are recompiled. The abc_ fields hold
     * 27 consecutive values, 2131886083 through 2131886109.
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
     * The action_ fields run without a break from 2131886110 to 2131886193, which is 84 values for
     * 84 names. No field in this class takes the next number, 2131886194.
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
     * Starts at 2131886195, two above action_upload, so 2131886194 is skipped. This field and the
     * next take 2131886195 and 2131886196, and 2131886197 is skipped again before app_amap_map.
     */
    public static final int amap_map_approval_code = 2131886195;

    public static final int amap_map_license_url = 2131886196;

    /**
     * The app_ fields fill 2131886198 through 2131886215 with no gap, 18 values for 18 names, with
     * app_name among them at 2131886204.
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

    /**
     * After this field at 2131886216, the next declared field is 2131886223, so no field here
     * holds any of the six values from 2131886217 to 2131886222.
     */
    public static final int appbar_scrolling_view_behavior = 2131886216;

    public static final int baidu_map_approval_code = 2131886223;

    public static final int baidu_map_company = 2131886224;

    public static final int baidu_map_license_url = 2131886225;

    public static final int bing_map_api_request_height_ellipsoid = 2131886226;

    public static final int bing_map_api_request_height_sealevel = 2131886227;

    /**
     * bottom_sheet_behavior is written with an underscore and the five bottomsheet_ fields after
     * it without one, so a search by prefix must try both spellings. Together they take 2131886228
     * through 2131886233.
     */
    public static final int bottom_sheet_behavior = 2131886228;

    public static final int bottomsheet_action_collapse = 2131886229;

    public static final int bottomsheet_action_expand = 2131886230;

    public static final int bottomsheet_action_expand_halfway = 2131886231;

    public static final int bottomsheet_drag_handle_clicked = 2131886232;

    public static final int bottomsheet_drag_handle_content_description = 2131886233;

    /**
     * The button_ fields cover 2131886234 to 2131886288 with no gap, 55 values for 55 names. After
     * button_yes_restart comes 2131886289, which no field holds, and then calibrate's 2131886290.
     */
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
     * Declared blank and given 2131886290 by the static initializer at the end of the class. Such
     * a field is not a constant expression, so another class cannot use it as a switch case label,
     * and each read is a real field access at run time. The first such read initializes this
     * class, which runs the static block. The compiler rejects the class unless that block assigns
     * the field exactly once.
     */
    public static final int calibrate;

    /**
     * Blank like calibrate and set to 2131886291 in the static block, one above calibrate. Readers
     * fetch the field instead of holding a copied number, so a change to the value there takes
     * effect without recompiling them.
     */
    public static final int calibrateDone;

    /**
     * Set to 2131886292 in the static block, so the first four calibrate-named fields take
     * 2131886290 through 2131886293 in declaration order.
     */
    public static final int calibrateReset;

    /**
     * calibrateWait gets 2131886293. The static block lists its assignments in declaration order,
     * which makes matching them by eye easy, although Java does not require that order.
     */
    public static final int calibrateWait;

    /**
     * calibrated_off and calibrated_on get 2131886294 and 2131886295 in the static block. The next
     * field, calibration_category, has an initializer and takes 2131886296. The range 2131886290
     * to 2131886308 therefore mixes fields set in the block with ordinary constants.
     */
    public static final int calibrated_off;

    public static final int calibrated_on;

    /**
     * From here each calibration name is followed by its _msg twin one value higher. For example,
     * calibrationFaceUp is 2131886297 and calibrationFaceUp_msg is 2131886298, and
     * calibrationVerticalUp is 2131886306 with its _msg at 2131886307. calibrationFailed sits
     * between the FaceUp pair and the VerticalDown pair.
     */
    public static final int calibration_category = 2131886296;

    public static final int calibrationFaceUp = 2131886297;

    public static final int calibrationFaceUp_msg = 2131886298;

    /**
     * Blank; the static block gives it 2131886299, the one value between calibrationFaceUp_msg at
     * 2131886298 and calibrationVerticalDown at 2131886300.
     */
    public static final int calibrationFailed;

    public static final int calibrationVerticalDown = 2131886300;

    public static final int calibrationVerticalDown_msg = 2131886301;

    public static final int calibrationVerticalLeftUp = 2131886302;

    public static final int calibrationVerticalLeftUp_msg = 2131886303;

    public static final int calibrationVerticalRightUp = 2131886304;

    public static final int calibrationVerticalRightUp_msg = 2131886305;

    public static final int calibrationVerticalUp = 2131886306;

    public static final int calibrationVerticalUp_msg = 2131886307;

    /**
     * Blank; set to 2131886308 in the static block, between calibrationVerticalUp_msg at
     * 2131886307 and call_notification_answer_action at 2131886309.
     */
    public static final int calibrationWrong;

    /**
     * Seven call_notification_ fields take 2131886309 through 2131886315 consecutively.
     */
    public static final int call_notification_answer_action = 2131886309;

    public static final int call_notification_answer_video_action = 2131886310;

    public static final int call_notification_decline_action = 2131886311;

    public static final int call_notification_hang_up_action = 2131886312;

    public static final int call_notification_incoming_text = 2131886313;

    public static final int call_notification_ongoing_text = 2131886314;

    public static final int call_notification_screening_text = 2131886315;

    /**
     * The camera_types_ fields hold 18 consecutive values, 2131886316 to 2131886333, in name
     * order. camera_types_35mm_full_frame comes first because digits sort before letters.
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

    /**
     * Three character_counter_ fields take 2131886334 to 2131886336.
     */
    public static final int character_counter_content_description = 2131886334;

    public static final int character_counter_overflowed_content_description = 2131886335;

    public static final int character_counter_pattern = 2131886336;

    public static final int checked_version = 2131886337;

    public static final int checking_license = 2131886338;

    public static final int checking_version = 2131886339;

    public static final int chrome_user_agent = 2131886340;

    public static final int clear_text_end_icon_content_description = 2131886341;

    /**
     * By name, cloud_cover_auto_select comes before the three cloud_cover_blocking_ fields, so it
     * takes 2131886342 and they take 2131886343 to 2131886345.
     */
    public static final int cloud_cover_auto_select = 2131886342;

    public static final int cloud_cover_blocking_moon = 2131886343;

    public static final int cloud_cover_blocking_mwc = 2131886344;

    public static final int cloud_cover_blocking_sun = 2131886345;

    /**
     * Nine colors_ fields, 2131886346 through 2131886354, ordered alphabetically by the word after
     * the prefix.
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
     * No field holds 2131886355 to 2131886363 before this one or 2131886365 to 2131886373 after
     * it, leaving nine free values on each side of 2131886364.
     */
    public static final int common_google_play_services_unknown_issue = 2131886364;

    public static final int company_name = 2131886374;

    /**
     * concat_after and concat_before are 2131886375 and 2131886376. concat_bracket, declared next,
     * is blank and receives 2131886377 in the static block.
     */
    public static final int concat_after = 2131886375;

    public static final int concat_before = 2131886376;

    /**
     * Blank, and assigned 2131886377 at the end of the class, which is the value between
     * concat_before and concat_colon.
     */
    public static final int concat_bracket;

    /**
     * concat_colon is 2131886378 and the next field, credits, is 2131886467. That leaves 88
     * values, 2131886379 to 2131886466, held by no field here.
     */
    public static final int concat_colon = 2131886378;

    public static final int credits = 2131886467;

    public static final int credits_translation = 2131886468;

    public static final int currency = 2131886469;

    /**
     * Four dark_sky_layer_ fields, 2131886470 to 2131886473. The _lpa_ios entry sits right after
     * _lpa because the longer name sorts second.
     */
    public static final int dark_sky_layer_lpa = 2131886470;

    public static final int dark_sky_layer_lpa_ios = 2131886471;

    public static final int dark_sky_layer_viirs = 2131886472;

    public static final int dark_sky_layer_wa = 2131886473;

    /**
     * default_camera is 2131886474 and the next field jumps to 2131886483, so the eight values
     * 2131886475 through 2131886482 are not in this class.
     */
    public static final int default_camera = 2131886474;

    public static final int define_piracychecker = 2131886483;

    /**
     * description_ephemeris_feature at 2131886484 is followed by six description_exposure_mode_
     * fields at 2131886485 to 2131886490. Their suffixes match text_exposure_mode_ further down,
     * except that the last is scene_mode here and scene there.
     */
    public static final int description_ephemeris_feature = 2131886484;

    public static final int description_exposure_mode_incident = 2131886485;

    public static final int description_exposure_mode_manual = 2131886486;

    public static final int description_exposure_mode_nd_calculator = 2131886487;

    public static final int description_exposure_mode_picture = 2131886488;

    public static final int description_exposure_mode_reflected = 2131886489;

    public static final int description_exposure_mode_scene_mode = 2131886490;

    /**
     * description_furthest_distances_0 to _4 are consecutive, 2131886491 to 2131886495, so within
     * this table _k equals 2131886491 + k. For example, _3 is 2131886494.
     */
    public static final int description_furthest_distances_0 = 2131886491;

    public static final int description_furthest_distances_1 = 2131886492;

    public static final int description_furthest_distances_2 = 2131886493;

    public static final int description_furthest_distances_3 = 2131886494;

    public static final int description_furthest_distances_4 = 2131886495;

    /**
     * The markers_ variant follows at once, at 2131886496 to 2131886501. So
     * description_furthest_distances_0 + 5 lands on description_furthest_distances_markers_0
     * rather than on a sixth plain entry.
     */
    public static final int description_furthest_distances_markers_0 = 2131886496;

    public static final int description_furthest_distances_markers_1 = 2131886497;

    public static final int description_furthest_distances_markers_2 = 2131886498;

    public static final int description_furthest_distances_markers_3 = 2131886499;

    public static final int description_furthest_distances_markers_4 = 2131886500;

    public static final int description_furthest_distances_markers_5 = 2131886501;

    /**
     * Sixteen direction_ fields, 2131886502 to 2131886517, sorted by name rather than around the
     * compass. Offsets from direction_north therefore do not step clockwise: direction_north + 1
     * is 2131886506, direction_north_northeast, but direction_north + 2 is 2131886507,
     * direction_north_northwest.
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
     * The drone_types_ fields hold 34 consecutive values, 2131886518 to 2131886551, sorted by the
     * full name after the prefix.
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
     * Seventeen duration_interval_ fields take 2131886552 to 2131886568 in a row, but the suffix
     * numbers skip some values, such as 11, 13 and 14. The suffix is therefore not an offset:
     * duration_interval_12 is 2131886562, which is ten above duration_interval_01, not eleven.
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
     * Five elevation_provider_name_ fields (2131886569 to 2131886573) are followed by six
     * elevation_providers_ fields (2131886574 to 2131886579). The two sets do not share the same
     * suffixes, so a name from one cannot be turned into the other by swapping the prefix.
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
     * The ephemeris_pages_ fields hold 33 consecutive values, 2131886580 through 2131886612, in
     * name order. ephemeris_pages_hide and ephemeris_pages_none are entries in that same run.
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
     * The error_ fields run unbroken from 2131886613 to 2131886638, 26 values in all, continuing
     * past the comment below. error_with_code at 2131886638 is the last of them.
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

// Public constant resource identifiers for error, feature, flickr, folder, header, help and hint strings.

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
    /**
     * exposed_dropdown_menu_content_description and the two fab_transformation_ fields take
     * 2131886639 to 2131886641. 2131886642 is skipped before feature_model_benefit_1.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886639;
    public static final int fab_transformation_scrim_behavior = 2131886640;
    public static final int fab_transformation_sheet_behavior = 2131886641;

    /**
     * Numbering starts at 1 here, so feature_model_benefit_k is 2131886642 + k for k from 1 to 4;
     * for example, _3 is 2131886645. feature_model_description follows at 2131886647.
     */
    public static final int feature_model_benefit_1 = 2131886643;
    public static final int feature_model_benefit_2 = 2131886644;
    public static final int feature_model_benefit_3 = 2131886645;
    public static final int feature_model_benefit_4 = 2131886646;
    public static final int feature_model_description = 2131886647;

    /**
     * Six flickr_ fields take 2131886649 to 2131886654. The value 2131886648, between them and
     * feature_model_description, belongs to no field.
     */
    public static final int flickr_owner_url = 2131886649;
    public static final int flickr_photo_file_url = 2131886650;
    public static final int flickr_photo_url = 2131886651;
    public static final int flickr_picture_exif = 2131886652;
    public static final int flickr_picture_geo_location = 2131886653;
    public static final int flickr_picture_search_request = 2131886654;

    /**
     * Four folders_hgt_ fields, 2131886655 to 2131886658.
     */
    public static final int folders_hgt_1 = 2131886655;
    public static final int folders_hgt_china_1 = 2131886656;
    public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;

    /**
     * Holds 2131886660. 2131886659 is free before it and 2131886661 to 2131886663 are free after
     * it.
     */
    public static final int geovis_map_approval_code = 2131886660;

    /**
     * Holds 2131886664, and one more free value, 2131886665, comes before header_alt.
     */
    public static final int google_earth_3dwh = 2131886664;

    /**
     * The header_ fields fill 2131886666 through 2131886706 without a gap, 41 values for 41 names.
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
    /**
     * Holds 2131886707. The next field is 2131886709, so 2131886708 sits between them unheld.
     */
    public static final int help_airplane_kml = 2131886707;
    /**
     * From here the help_ fields run unbroken to help_web_service at 2131886974. That is 266
     * consecutive values, 2131886709 through 2131886974.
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
     * help_content_ephemeris and its 31 suffixed forms take 32 consecutive values, 2131886730 to
     * 2131886761.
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
    /**
     * The help_model_ fields run from 2131886787 to 2131886885 without a gap, 99 values in all.
     * The cmd_, code_, geometry_ and kml_ subgroups sit in name order inside that run.
     */
    public static final int help_model_basic = 2131886787;
    public static final int help_model_cmd_face = 2131886788;
    public static final int help_model_cmd_feet = 2131886789;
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
     * Nineteen help_privacy_ fields take the consecutive values 2131886891 to 2131886909.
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
     * The help_topic_ fields take 46 consecutive values, 2131886922 to 2131886967.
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
     * Holds 2131886975, directly after help_web_service and directly before the first hint_ field.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886975;
    /**
     * The hint_ fields run unbroken from 2131886976 to hint_yes at 2131887038, 63 values in all,
     * across the comment block further down.
     */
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

// This file is an excerpt of a larger class. It holds a run of public static final
// integer resource identifiers for interface strings, covering hints, hotspot categories,
// labels, map providers and messages. The other parts of the class hold its remaining members.

    public static final int hint_show_default = 2131887022;
    public static final int hint_show_meteor_shower = 2131887023;
    public static final int hint_show_milky_way = 2131887024;
    public static final int hint_show_never = 2131887025;
    public static final int hint_show_only_marker = 2131887026;
    public static final int hint_show_only_page = 2131887027;
    public static final int hint_show_rainbow = 2131887028;
    public static final int hint_show_selected = 2131887029;
    public static final int hint_show_task_markers = 2131887030;
    public static final int hint_show_timezone_no = 2131887031;
    public static final int hint_sync = 2131887032;
    /**
     * The five hint_task_ fields are in name order (last, next, today, tomorrow, yesterday) at
     * 2131887033 to 2131887037. Their values therefore do not follow the order of the days.
     */
    public static final int hint_task_last = 2131887033;
    public static final int hint_task_next = 2131887034;
    public static final int hint_task_today = 2131887035;
    public static final int hint_task_tomorrow = 2131887036;
    public static final int hint_task_yesterday = 2131887037;
    public static final int hint_yes = 2131887038;
    /**
     * Twenty-seven hotspot_category_ fields take 2131887039 to 2131887065, sorted as text: _1, _10
     * through _19, then _2. An offset from hotspot_category_1 does not give the suffix number:
     * hotspot_category_1 + 1 is 2131887040, which is hotspot_category_10, while hotspot_category_2
     * is 2131887050.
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
     * Suffixes 50 to 53 follow _5 in name order and take 2131887054 to 2131887057, and _6 resumes
     * at 2131887058. The absent suffixes 20 to 49 and 54 to 59 leave no holes in the values.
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
    /**
     * Holds 2131887066. 2131887067 is not held, and item_aircraft continues at 2131887068.
     */
    public static final int icon_content_description = 2131887066;
    /**
     * item_aircraft and its _no, _plural, _plural_2_3_4 and _single forms take 2131887068 to
     * 2131887072. Each is a separate id, and nothing in this class relates them beyond their
     * adjacent values. After item_view_role_description at 2131887073, four values, 2131887074 to
     * 2131887077, are skipped.
     */
    public static final int item_aircraft = 2131887068;
    public static final int item_aircraft_no = 2131887069;
    public static final int item_aircraft_plural = 2131887070;
    public static final int item_aircraft_plural_2_3_4 = 2131887071;
    public static final int item_aircraft_single = 2131887072;
    public static final int item_view_role_description = 2131887073;
    /**
     * The label_ fields fill 2131887078 through 2131887238 with no gap, 161 values in all.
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
     * Nine label_orbital_elements_ fields take 2131887185 to 2131887193. toast_orbital_elements_
     * further down lists the same nine suffixes in the same order, so in this table each toast_
     * value is its label_ counterpart plus 2933. For example, _period is 2131887191 here and
     * 2131890124 there.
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
    /**
     * Four label_ovation_ fields, 2131887195 to 2131887198.
     */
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
    /**
     * language_simplified_chinese and language_traditional_chinese are 2131887239 and 2131887240.
     */
    public static final int language_simplified_chinese = 2131887239;
    public static final int language_traditional_chinese = 2131887240;
    /**
     * The library_ group begins at 2131887306, 66 above language_traditional_chinese, so no field
     * here holds the 65 values 2131887241 to 2131887305. The eight library_ fields then run to
     * 2131887313.
     */
    public static final int library_piracychecker_author = 2131887306;
    public static final int library_piracychecker_authorWebsite = 2131887307;
    public static final int library_piracychecker_isOpenSource = 2131887308;
    public static final int library_piracychecker_libraryDescription = 2131887309;
    public static final int library_piracychecker_libraryName = 2131887310;
    public static final int library_piracychecker_libraryWebsite = 2131887311;
    public static final int library_piracychecker_licenseId = 2131887312;
    public static final int library_piracychecker_repositoryLink = 2131887313;
    /**
     * Sixteen m3_ fields take the consecutive values 2131887314 to 2131887329. The easing names
     * are in alphabetical order: emphasized, then legacy, then linear, then standard.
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
     * map and the map_ fields take 43 consecutive values, 2131887330 to 2131887372.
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
     * Six map_providers_android_ fields (2131887349 to 2131887354) are followed by six
     * map_providers_ios_ fields (2131887355 to 2131887360). Each set has one member the other
     * lacks, so adding 6 matches the first pair by suffix but not the second.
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
     * The markers_ fields take 83 consecutive values, 2131887374 to 2131887456, in six groups:
     * building 00–15, general 00–12, nature 00–14, number 00, terrain 00–10 and travel 00–26.
     * Two-digit suffixes make name order equal number order, so within a group the suffix is an
     * offset from that group's _00 field.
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
     * markers_general_00 is 2131887390, one above markers_building_15, so markers_building_00 + 16
     * already lands in the next group.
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
     * markers_nature_00 is 2131887403, and the group ends at markers_nature_14, 2131887417.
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
     * The number group has a single member, 2131887418.
     */
    public static final int markers_number_00 = 2131887418;
    /**
     * A worked example of the offset rule: markers_terrain_00 is 2131887419, so markers_terrain_07
     * is 2131887419 + 7 = 2131887426.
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
     * markers_travel_00 to _26 end the markers_ run at 2131887456, and market_play_service takes
     * the next value.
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
    /**
     * material_clock_display_divider and material_clock_toggle_content_description are 2131887458
     * and 2131887459. material_hour_24h_suffix jumps to 2131887462, so 2131887460 and 2131887461
     * are not here.
     */
    public static final int material_clock_display_divider = 2131887458;
    public static final int material_clock_toggle_content_description = 2131887459;
    public static final int material_hour_24h_suffix = 2131887462;
    public static final int material_hour_selection = 2131887463;
    public static final int material_hour_suffix = 2131887464;
    public static final int material_minute_selection = 2131887465;
    public static final int material_minute_suffix = 2131887466;
    /**
     * Five material_motion_easing_ fields take 2131887467 to 2131887471, followed by the
     * material_slider_ fields at 2131887472 to 2131887474.
     */
    public static final int material_motion_easing_accelerated = 2131887467;
    public static final int material_motion_easing_decelerated = 2131887468;
    public static final int material_motion_easing_emphasized = 2131887469;
    public static final int material_motion_easing_linear = 2131887470;
    public static final int material_motion_easing_standard = 2131887471;
    public static final int material_slider_range_end = 2131887472;
    public static final int material_slider_range_start = 2131887473;
    public static final int material_slider_value = 2131887474;
    /**
     * The seven material_timepicker_ fields end at 2131887481. menu_calendar starts at 2131887484,
     * two values later.
     */
    public static final int material_timepicker_am = 2131887475;
    public static final int material_timepicker_clock_mode_description = 2131887476;
    public static final int material_timepicker_hour = 2131887477;
    public static final int material_timepicker_minute = 2131887478;
    public static final int material_timepicker_pm = 2131887479;
    public static final int material_timepicker_select_time = 2131887480;
    public static final int material_timepicker_text_input_mode_description = 2131887481;
    /**
     * The menu_ fields take 27 consecutive values, 2131887484 to 2131887510.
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
     * The message_ fields run without a gap from 2131887511 to message_zoom_in_map at 2131887877,
     * 367 values in all, through the change in blank-line spacing below.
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


    /**
     * The spacing of the declarations changes here, which has no effect on the class.
     * message_backup_icloud_ios continues the run at 2131887528.
     */
    public static final int message_backup_icloud_ios = 2131887528;

    public static final int message_backup_location_ios = 2131887529;

    public static final int message_backup_not_found = 2131887530;

    public static final int message_batch_import = 2131887531;

    public static final int message_batch_import_result = 2131887532;

    public static final int message_beta_expired = 2131887533;

    public static final int message_bing_key = 2131887534;

    public static final int message_building_models_available = 2131887535;

    public static final int message_busy = 2131887536;

    public static final int message_camera_height = 2131887537;

    public static final int message_camera_location_valid = 2131887538;

    public static final int message_camera_permission_denied = 2131887539;

    public static final int message_camera_pin_released = 2131887540;

    public static final int message_camera_scene_pins_released = 2131887541;

    public static final int message_camera_unavailable = 2131887542;

    public static final int message_cannot_delete_current_plan = 2131887543;

    public static final int message_change_map_for_heatmap = 2131887544;

    public static final int message_check_version_failed = 2131887545;

    public static final int message_choose_airplane = 2131887546;

    public static final int message_choose_azimuth = 2131887547;

    public static final int message_choose_city_in_country = 2131887548;

    public static final int message_choose_degree = 2131887549;

    public static final int message_choose_rocket = 2131887550;

    public static final int message_choose_satellite = 2131887551;

    public static final int message_clear_alignment_results = 2131887552;

    public static final int message_clear_model = 2131887553;

    public static final int message_clear_out_of_range_tiles = 2131887554;

    public static final int message_clear_tiles = 2131887555;

    public static final int message_copy_marker = 2131887556;

    public static final int message_current_location_na = 2131887557;

    public static final int message_current_location_na_ar = 2131887558;

    public static final int message_current_location_permission = 2131887559;

    public static final int message_current_location_setting_na = 2131887560;

    public static final int message_data_source = 2131887561;

    public static final int message_data_time = 2131887562;

    public static final int message_delete = 2131887563;

    public static final int message_delete_account = 2131887564;

    public static final int message_delete_from_server = 2131887565;

    public static final int message_delete_item = 2131887566;

    public static final int message_delete_items = 2131887567;

    public static final int message_delete_tag = 2131887568;

    public static final int message_deleted = 2131887569;

    public static final int message_deleted_plural = 2131887570;

    public static final int message_dimension_not_editable = 2131887571;

    public static final int message_dof_feature = 2131887572;

    public static final int message_dongle_found = 2131887573;

    public static final int message_download_cancelled = 2131887574;

    public static final int message_download_finished = 2131887575;

    public static final int message_download_from_server = 2131887576;

    public static final int message_download_keep_active = 2131887577;

    public static final int message_draw_kml = 2131887578;

    public static final int message_draw_kml_warning = 2131887579;

    public static final int message_eclipse_cache = 2131887580;

    public static final int message_eclipse_cache_cleared = 2131887581;

    public static final int message_edit_shared_text = 2131887582;

    public static final int message_elevation_cache = 2131887583;

    public static final int message_elevation_server_timeout = 2131887584;

    public static final int message_email_empty = 2131887585;

    public static final int message_email_exists = 2131887586;

    public static final int message_email_format_wrong = 2131887587;

    public static final int message_email_not_found = 2131887588;

    public static final int message_email_not_found_extra = 2131887589;

    public static final int message_email_verification = 2131887590;

    public static final int message_email_verification_resend = 2131887591;

    public static final int message_enable_notification = 2131887592;

    public static final int message_enter_clip_length = 2131887593;

    public static final int message_enter_duration = 2131887594;

    public static final int message_enter_focal_length = 2131887595;

    public static final int message_enter_frame_rate = 2131887596;

    public static final int message_enter_interval = 2131887597;

    public static final int message_enter_sequence_interval = 2131887598;

    public static final int message_enter_shutter = 2131887599;

    public static final int message_ephemeris_feature = 2131887600;

    public static final int message_ephemeris_feature_login = 2131887601;

    public static final int message_ephemeris_feature_purchase = 2131887602;

    public static final int message_ephemeris_feature_required_for_model_feature = 2131887603;

    public static final int message_ephemeris_location_too_far = 2131887604;

    public static final int message_explorer_feature_with_hotspot = 2131887605;

    public static final int message_explorer_feature_with_landmark = 2131887606;

    public static final int message_explorer_price = 2131887607;

    public static final int message_failed_to_backup = 2131887608;

    public static final int message_failed_to_load_not_exist = 2131887609;

    public static final int message_failed_to_restore = 2131887610;

    public static final int message_feature_required = 2131887611;

    public static final int message_feedback_is_empty = 2131887612;

    public static final int message_feedback_is_too_long = 2131887613;

    public static final int message_file_not_exist = 2131887614;

    public static final int message_flying_height = 2131887615;

    public static final int message_found_nearby = 2131887616;

    public static final int message_found_none_on_map = 2131887617;

    public static final int message_found_none_on_visible_map = 2131887618;

    public static final int message_found_on_map = 2131887619;

    public static final int message_found_on_map_from_user = 2131887620;

    public static final int message_found_on_map_from_user_no = 2131887621;

    public static final int message_found_on_visible_map = 2131887622;

    public static final int message_google_key = 2131887623;

    public static final int message_google_street_view = 2131887624;

    public static final int message_google_street_view_apply_key = 2131887625;

    public static final int message_google_street_view_pay_service = 2131887626;

    public static final int message_gpxz_key = 2131887627;

    public static final int message_graduated_status = 2131887628;

    public static final int message_hgt_download = 2131887629;

    public static final int message_hgt_downloaded = 2131887630;

    public static final int message_hgt_usage = 2131887631;

    public static final int message_hgt_verify = 2131887632;

    public static final int message_hgt_verify_fail = 2131887633;

    public static final int message_hgt_verify_ok = 2131887634;

    public static final int message_icloud_downloading = 2131887635;

    public static final int message_icloud_drive_enable = 2131887636;

    public static final int message_icloud_fail_to_download = 2131887637;

    public static final int message_icloud_migrate_failed = 2131887638;

    public static final int message_icloud_migrate_success = 2131887639;

    public static final int message_icloud_reminder = 2131887640;

    public static final int message_import_locations = 2131887641;

    public static final int message_incident_light_meter_calibrate = 2131887642;

    public static final int message_invalid_map_code = 2131887643;

    public static final int message_invalid_user_name = 2131887644;

    public static final int message_ios_cannot_make_payment = 2131887645;

    public static final int message_ios_product_not_found = 2131887646;

    public static final int message_items_filtered = 2131887647;

    public static final int message_items_filtered_partially = 2131887648;

    public static final int message_key_check = 2131887649;

    public static final int message_key_input = 2131887650;

    public static final int message_key_invalid = 2131887651;

    public static final int message_key_required = 2131887652;

    public static final int message_language = 2131887653;

    public static final int message_language_changed = 2131887654;

    public static final int message_latitude_longitude_format = 2131887655;

    public static final int message_license_code = 2131887656;

    public static final int message_license_code_failed = 2131887657;

    public static final int message_location_permission_denied = 2131887658;

    public static final int message_location_permission_orientation = 2131887659;

    public static final int message_location_permission_request = 2131887660;

    public static final int message_location_too_far_in_kml = 2131887661;

    public static final int message_location_usage = 2131887662;

    public static final int message_login = 2131887663;

    public static final int message_login_required = 2131887664;

    public static final int message_login_successfully = 2131887665;

    public static final int message_login_to_restore_force = 2131887666;

    public static final int message_logout_other_sessions = 2131887667;

    /**
     * message_logout_other_sessions_2_3_4 (2131887668) comes before _plural (2131887669) because
     * the digit 2 sorts before the letter p. The text_..._plural_2_3_4 fields sort after their
     * _plural forms instead, because there _plural is part of the shared prefix.
     */
    public static final int message_logout_other_sessions_2_3_4 = 2131887668;

    public static final int message_logout_other_sessions_plural = 2131887669;

    public static final int message_logout_this_session = 2131887670;

    public static final int message_long_press = 2131887671;

    public static final int message_lookout_pin_scene = 2131887672;

    public static final int message_manual_restore = 2131887673;

    public static final int message_map_azimuth = 2131887674;

    public static final int message_map_feature_unavailable = 2131887675;

    public static final int message_marker_author = 2131887676;

    public static final int message_marker_author_short = 2131887677;

    public static final int message_marker_author_with_date = 2131887678;

    public static final int message_marker_deleted = 2131887679;

    public static final int message_marker_disclaim = 2131887680;

    public static final int message_marker_marked_for_deletion = 2131887681;

    public static final int message_marker_synced = 2131887682;

    public static final int message_marker_uploaded = 2131887683;

    public static final int message_marker_uploaded_pending_approval = 2131887684;

    public static final int message_media_location_permission_denied = 2131887685;

    public static final int message_merge_confirmation = 2131887686;

    public static final int message_merging_markers = 2131887687;

    public static final int message_meta_data_comparison = 2131887688;

    public static final int message_meta_data_saved = 2131887689;

    public static final int message_migration_status_failed = 2131887690;

    public static final int message_migration_status_success = 2131887691;

    public static final int message_missing_server_markers = 2131887692;

    public static final int message_model_cache = 2131887693;

    public static final int message_model_cache_cleared = 2131887694;

    public static final int message_model_fail_to_read = 2131887695;

    public static final int message_model_feature = 2131887696;

    public static final int message_model_large = 2131887697;

    public static final int message_model_nearby_warning = 2131887698;

    public static final int message_model_not_reimported = 2131887699;

    public static final int message_model_reimported = 2131887700;

    public static final int message_model_too_large = 2131887701;

    public static final int message_model_update_review = 2131887702;

    public static final int message_model_update_v2 = 2131887703;

    public static final int message_model_update_v2_benefit = 2131887704;

    public static final int message_model_update_v2_explain_1 = 2131887705;

    public static final int message_model_update_v2_explain_2 = 2131887706;

    public static final int message_model_update_v2_more = 2131887707;

    public static final int message_models_available = 2131887708;

    public static final int message_move_out_task = 2131887709;

    public static final int message_move_out_tasks = 2131887710;

    public static final int message_moving = 2131887711;

    public static final int message_moving_progress = 2131887712;

    public static final int message_name_of_file = 2131887713;

    public static final int message_new_version_required = 2131887714;

    public static final int message_no_aircraft = 2131887715;

    public static final int message_no_dongle = 2131887716;

    public static final int message_no_markers = 2131887717;

    public static final int message_no_mbtiles = 2131887718;

    public static final int message_no_mbtiles_ios = 2131887719;

    public static final int message_no_nearby_markers = 2131887720;

    public static final int message_no_purchase = 2131887721;

    public static final int message_no_tasks = 2131887722;

    public static final int message_no_tracks = 2131887723;

    public static final int message_no_update = 2131887724;

    public static final int message_not_restored = 2131887725;

    public static final int message_obj_file_missing = 2131887726;

    public static final int message_obj_file_missing_suggestion = 2131887727;

    public static final int message_offline = 2131887728;

    public static final int message_offline_folder_warning = 2131887729;

    public static final int message_offline_map_batch_download_linestring = 2131887730;

    public static final int message_offline_map_batch_download_polygon = 2131887731;

    public static final int message_offline_map_dequeued = 2131887732;

    public static final int message_offline_map_in_queue = 2131887733;

    public static final int message_offline_map_location = 2131887734;

    public static final int message_offline_map_queue_full = 2131887735;

    public static final int message_offline_map_queued = 2131887736;

    public static final int message_offline_map_use = 2131887737;

    public static final int message_order_not_found = 2131887738;

    public static final int message_order_number = 2131887739;

    public static final int message_order_number_added = 2131887740;

    public static final int message_order_number_app_store = 2131887741;

    public static final int message_order_number_correct_format = 2131887742;

    public static final int message_order_number_play_store = 2131887743;

    public static final int message_order_number_taken = 2131887744;

    public static final int message_order_number_wrong = 2131887745;

    public static final int message_order_refunded = 2131887746;

    public static final int message_overwrite_item = 2131887747;

    public static final int message_password_mismatch = 2131887748;

    public static final int message_password_required = 2131887749;

    public static final int message_password_requirement = 2131887750;

    public static final int message_password_reset = 2131887751;

    public static final int message_password_reset_email = 2131887752;

    public static final int message_password_wrong_format = 2131887753;

    public static final int message_paste_marker = 2131887754;

    public static final int message_paste_markers = 2131887755;

    public static final int message_permission_calendar = 2131887756;

    public static final int message_pictures_cleared = 2131887757;

    public static final int message_velnotra_ios = 2131887758;

    public static final int message_velnotra_live = 2131887759;

    public static final int message_play_service = 2131887760;

    public static final int message_possible_policy_change = 2131887761;

    public static final int message_post_notification_permission_denied = 2131887762;

    public static final int message_processing_progress = 2131887763;

    public static final int message_processing_server = 2131887764;

    public static final int message_progress_number = 2131887765;

    public static final int message_prompt_save = 2131887766;

    public static final int message_prompt_save_changes = 2131887767;

    public static final int message_public_agree = 2131887768;

    public static final int message_purchased = 2131887769;

    public static final int message_qr_code_generated = 2131887770;

    public static final int message_rate_it_details = 2131887771;

    public static final int message_reach_max_tilt_angle = 2131887772;

    public static final int message_register = 2131887773;

    public static final int message_register_required = 2131887774;

    public static final int message_release_camera_pin = 2131887775;

    public static final int message_relogin_required = 2131887776;

    public static final int message_reminder_in_past = 2131887777;

    public static final int message_rename_plan = 2131887778;

    public static final int message_rename_tag = 2131887779;

    public static final int message_rename_task = 2131887780;

    public static final int message_restart_app = 2131887781;

    public static final int message_restore_purchase = 2131887782;

    public static final int message_restore_purchase_alipay_hint = 2131887783;

    public static final int message_restore_warning = 2131887784;

    public static final int message_restore_warning_cancel = 2131887785;

    public static final int message_restore_warning_ios = 2131887786;

    public static final int message_restored = 2131887787;

    public static final int message_reward_publish_markers = 2131887788;

    public static final int message_satellite_empty = 2131887789;

    public static final int message_scan_mbtiles = 2131887790;

    public static final int message_scan_mbtiles_cancel = 2131887791;

    public static final int message_scan_mbtiles_progress = 2131887792;

    public static final int message_scene_distance = 2131887793;

    public static final int message_scene_pin_released = 2131887794;

    public static final int message_search_model = 2131887795;

    public static final int message_search_not_found = 2131887796;

    public static final int message_select_one_item = 2131887797;

    public static final int message_sensor_azimuth = 2131887798;

    public static final int message_sensor_calibrate = 2131887799;

    public static final int message_settings_missing = 2131887800;

    public static final int message_settings_updated = 2131887801;

    public static final int message_settings_uploaded = 2131887802;

    public static final int message_soon = 2131887803;

    public static final int message_stars_updated = 2131887804;

    public static final int message_storage_permission_denied = 2131887805;

    public static final int message_store_not_support = 2131887806;

    public static final int message_subject_height = 2131887807;

    public static final int message_submit = 2131887808;

    public static final int message_submit_camera_location_polygon = 2131887809;

    public static final int message_submit_landmark_camera_location = 2131887810;

    public static final int message_submit_landmark_scene_location = 2131887811;

    public static final int message_submitted = 2131887812;

    public static final int message_subscription = 2131887813;

    public static final int message_subscription_expired = 2131887814;

    public static final int message_subscription_expiring = 2131887815;

    public static final int message_swipe_left = 2131887816;

    public static final int message_sync_free = 2131887817;

    public static final int message_sync_increase_quota = 2131887818;

    public static final int message_sync_large = 2131887819;

    public static final int message_sync_local_empty = 2131887820;

    public static final int message_sync_option_download = 2131887821;

    public static final int message_sync_option_two_way = 2131887822;

    public static final int message_sync_option_upload = 2131887823;

    public static final int message_sync_paid = 2131887824;

    public static final int message_sync_progress = 2131887825;

    public static final int message_sync_server_empty = 2131887826;

    public static final int message_sync_summary = 2131887827;

    public static final int message_sync_summary_none = 2131887828;

    public static final int message_tags_added = 2131887829;

    public static final int message_tap_for_airplane_details = 2131887830;

    public static final int message_tap_select = 2131887831;

    public static final int message_tap_to_help_submit = 2131887832;

    public static final int message_task_exists = 2131887833;

    public static final int message_task_loaded = 2131887834;

    public static final int message_task_saved = 2131887835;

    public static final int message_task_updated = 2131887836;

    public static final int message_tide_station_all_too_far = 2131887837;

    public static final int message_tide_too_far = 2131887838;

    public static final int message_time_lapse = 2131887839;

    public static final int message_timeout = 2131887840;

    public static final int message_tle = 2131887841;

    public static final int message_toggle_hemisphere = 2131887842;

    public static final int message_translation_email_body = 2131887843;

    public static final int message_translation_email_message = 2131887844;

    public static final int message_translation_email_subject = 2131887845;

    public static final int message_translation_error = 2131887846;

    public static final int message_trial = 2131887847;

    public static final int message_trial_end = 2131887848;

    public static final int message_trial_failed = 2131887849;

    public static final int message_trial_mode_explained = 2131887850;

    public static final int message_trial_success = 2131887851;

    public static final int message_upgrade_ephemeris = 2131887852;

    public static final int message_uploaded_markers = 2131887853;

    public static final int message_uploaded_markers_pending_approval = 2131887854;

    public static final int message_uploading_progress = 2131887855;

    public static final int message_user_name_contains_keyword = 2131887856;

    public static final int message_user_name_empty = 2131887857;

    public static final int message_user_name_format_wrong = 2131887858;

    public static final int message_user_name_not_exist = 2131887859;

    public static final int message_user_name_taken = 2131887860;

    public static final int message_user_name_too_long = 2131887861;

    public static final int message_user_name_too_short = 2131887862;

    public static final int message_verify_email = 2131887863;

    public static final int message_verify_email_check_spam = 2131887864;

    public static final int message_verify_progress = 2131887865;

    public static final int message_version_update = 2131887866;

    public static final int message_vibrate_permission_denied = 2131887867;

    public static final int message_visible_map_as_target = 2131887868;

    public static final int message_wechat_not_installed = 2131887869;

    public static final int message_wechat_official_account_copied = 2131887870;

    public static final int message_wechat_official_account_scan = 2131887871;

    public static final int message_wechat_official_account_search = 2131887872;

    public static final int message_width_positive = 2131887873;

    public static final int message_wrong_password = 2131887874;

    public static final int message_wrong_sku = 2131887875;

    public static final int message_yallop_criteria = 2131887876;

    public static final int message_zoom_in_map = 2131887877;

    /**
     * The moon_phase_ fields begin at 2131887907, 30 above message_zoom_in_map, so no field here
     * holds the 29 values 2131887878 to 2131887906. The twelve moon_phase_ values then run to
     * 2131887918.
     */
    public static final int moon_phase_crescent = 2131887907;

    public static final int moon_phase_first_quarter = 2131887908;

    public static final int moon_phase_full_moon = 2131887909;

    public static final int moon_phase_gibbous = 2131887910;

    public static final int moon_phase_last_quarter = 2131887911;

    public static final int moon_phase_new_moon = 2131887912;

    public static final int moon_phase_no_moon = 2131887913;

    public static final int moon_phase_quarter = 2131887914;

    public static final int moon_phase_waning_crescent = 2131887915;

    public static final int moon_phase_waning_gibbous = 2131887916;

    public static final int moon_phase_waxing_crescent = 2131887917;

    public static final int moon_phase_waxing_gibbous = 2131887918;

    /**
     * moon_position, moon_position_above and moon_positions_0 to _6 take 2131887919 through
     * 2131887927. So moon_positions_k is 2131887921 + k, and _6 is 2131887927.
     */
    public static final int moon_position = 2131887919;

    public static final int moon_position_above = 2131887920;

    public static final int moon_positions_0 = 2131887921;

    public static final int moon_positions_1 = 2131887922;

    public static final int moon_positions_2 = 2131887923;

    public static final int moon_positions_3 = 2131887924;

    public static final int moon_positions_4 = 2131887925;

    public static final int moon_positions_5 = 2131887926;

    public static final int moon_positions_6 = 2131887927;

    /**
     * The mtrl_ fields hold 62 consecutive values, 2131887928 to 2131887989, continuing past the
     * blank lines below.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887928;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131887929;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887930;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887931;

    public static final int mtrl_checkbox_button_icon_path_name = 2131887932;

    public static final int mtrl_checkbox_button_path_checked = 2131887933;

    public static final int mtrl_checkbox_button_path_group_name = 2131887934;

    public static final int mtrl_checkbox_button_path_name = 2131887935;

    public static final int mtrl_checkbox_button_path_unchecked = 2131887936;

    public static final int mtrl_checkbox_state_description_checked = 2131887937;

    public static final int mtrl_checkbox_state_description_indeterminate = 2131887938;

    public static final int mtrl_checkbox_state_description_unchecked = 2131887939;

    public static final int mtrl_chip_close_icon_content_description = 2131887940;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131887941;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131887942;

    /**
     * The mtrl_picker_ subgroup spans 2131887943 to 2131887979, 37 values, ending with
     * mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_picker_a11y_next_month = 2131887943;

    public static final int mtrl_picker_a11y_prev_month = 2131887944;

    public static final int mtrl_picker_announce_current_range_selection = 2131887945;

    public static final int mtrl_picker_announce_current_selection = 2131887946;

    public static final int mtrl_picker_announce_current_selection_none = 2131887947;

    public static final int mtrl_picker_cancel = 2131887948;

    public static final int mtrl_picker_confirm = 2131887949;

    public static final int mtrl_picker_date_header_selected = 2131887950;

    public static final int mtrl_picker_date_header_title = 2131887951;

    public static final int mtrl_picker_date_header_unselected = 2131887952;

    public static final int mtrl_picker_day_of_week_column_header = 2131887953;

    public static final int mtrl_picker_end_date_description = 2131887954;

    public static final int mtrl_picker_invalid_format = 2131887955;

    public static final int mtrl_picker_invalid_format_example = 2131887956;

    public static final int mtrl_picker_invalid_format_use = 2131887957;

    public static final int mtrl_picker_invalid_range = 2131887958;

    public static final int mtrl_picker_navigate_to_current_year_description = 2131887959;

    public static final int mtrl_picker_navigate_to_year_description = 2131887960;

    public static final int mtrl_picker_out_of_range = 2131887961;

    public static final int mtrl_picker_range_header_only_end_selected = 2131887962;

    public static final int mtrl_picker_range_header_only_start_selected = 2131887963;

    public static final int mtrl_picker_range_header_selected = 2131887964;

    public static final int mtrl_picker_range_header_title = 2131887965;

    public static final int mtrl_picker_range_header_unselected = 2131887966;

    public static final int mtrl_picker_save = 2131887967;

    public static final int mtrl_picker_start_date_description = 2131887968;


    public static final int mtrl_picker_text_input_date_hint = 2131887969;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887970;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887971;
    public static final int mtrl_picker_text_input_day_abbr = 2131887972;
    public static final int mtrl_picker_text_input_month_abbr = 2131887973;
    public static final int mtrl_picker_text_input_year_abbr = 2131887974;
    public static final int mtrl_picker_today_description = 2131887975;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887976;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887977;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887978;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887979;
    public static final int mtrl_switch_thumb_group_name = 2131887980;
    public static final int mtrl_switch_thumb_path_checked = 2131887981;
    public static final int mtrl_switch_thumb_path_morphing = 2131887982;
    public static final int mtrl_switch_thumb_path_name = 2131887983;
    public static final int mtrl_switch_thumb_path_pressed = 2131887984;
    public static final int mtrl_switch_thumb_path_unchecked = 2131887985;
    public static final int mtrl_switch_track_decoration_path = 2131887986;
    public static final int mtrl_switch_track_path = 2131887987;
    public static final int mtrl_timepicker_cancel = 2131887988;
    public static final int mtrl_timepicker_confirm = 2131887989;
    /**
     * Twenty-two multiple_rows_ fields take 2131887990 to 2131888011, sorted as text. So _16_9
     * falls between _16 and _17, and names such as _1_1 and _4_3 mix in with the plain numbers.
     */
    public static final int multiple_rows_10 = 2131887990;
    public static final int multiple_rows_11 = 2131887991;
    public static final int multiple_rows_12 = 2131887992;
    public static final int multiple_rows_13 = 2131887993;
    public static final int multiple_rows_14 = 2131887994;
    public static final int multiple_rows_15 = 2131887995;
    public static final int multiple_rows_16 = 2131887996;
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
    public static final int multiple_rows_ratio = 2131888011;
    public static final int name_wenjie_qiao = 2131888012;
    /**
     * no_images is 2131888143, 131 above the field before it, so no field here holds the 130
     * values 2131888013 to 2131888142.
     */
    public static final int no_images = 2131888143;
    /**
     * The five notification_airplane_ fields are blank and get 2131888144 to 2131888148 in the
     * static block. These fill the values between no_images and notification_timer_finished.
     */
    public static final int notification_airplane_alert;
    public static final int notification_airplane_polling;
    public static final int notification_airplane_transit;
    public static final int notification_airplane_transit_confirm;
    public static final int notification_airplane_transit_success;
    /**
     * notification_timer_finished and notification_timer_start are ordinary constants at
     * 2131888149 and 2131888150, directly after the five blank fields.
     */
    public static final int notification_timer_finished = 2131888149;
    public static final int notification_timer_start = 2131888150;
    /**
     * Three os_ fields, 2131888151 to 2131888153.
     */
    public static final int os_android = 2131888151;
    public static final int os_harmony = 2131888152;
    public static final int os_ios = 2131888153;
    public static final int panoramio_picture_search_request = 2131888154;
    public static final int password_toggle_content_description = 2131888155;
    /**
     * Four path_password_ fields, 2131888156 to 2131888159.
     */
    public static final int path_password_eye = 2131888156;
    public static final int path_password_eye_mask_strike_through = 2131888157;
    public static final int path_password_eye_mask_visible = 2131888158;
    public static final int path_password_strike_through = 2131888159;
    /**
     * Seventeen percent_ fields take 2131888160 to 2131888176, sorted as text. percent_100 at
     * 2131888162 sits between percent_10 and percent_15, so the suffix is not an offset from
     * percent_0.
     */
    public static final int percent_0 = 2131888160;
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
    public static final int percent_90 = 2131888176;
    /**
     * Another gap: percent_90 is 2131888176 and velnotra_copyright is 2131888185.
     */
    public static final int velnotra_copyright = 2131888185;
    /**
     * From the field just above through the user_agent field at 2131888217, the values are
     * consecutive: 33 ids from 2131888185 to 2131888217. By value they sit between percent_90 and
     * pref_24_hour_format.
     */
    public static final int velnotra_full_name = 2131888186;
    public static final int velnotra_full_name_pro = 2131888187;
    public static final int velnotra_name = 2131888188;
    public static final int velnotra_name_2 = 2131888189;
    public static final int velnotra_name_pro = 2131888190;
    public static final int velnotra_name_pro_2 = 2131888191;
    public static final int velnotra_name_subtitle = 2131888192;
    public static final int velnotra_slogon = 2131888193;
    public static final int velnotra_slogon_short = 2131888194;
    /**
     * The store_description_ fields numbered 0 to 6 take 2131888195 to 2131888201. The _free one
     * comes last at 2131888202 because digits sort before letters.
     */
    public static final int velnotra_store_description_0_support = 2131888195;
    public static final int velnotra_store_description_1_introduction = 2131888196;
    public static final int velnotra_store_description_2_previsualization = 2131888197;
    public static final int velnotra_store_description_3_solution = 2131888198;
    public static final int velnotra_store_description_4_features = 2131888199;
    public static final int velnotra_store_description_5_offline = 2131888200;
    public static final int velnotra_store_description_6_price = 2131888201;
    public static final int velnotra_store_description_free = 2131888202;
    public static final int velnotra_store_keywords = 2131888203;
    /**
     * Seven store_screenshot_ fields, 01 to 07, take 2131888204 to 2131888210. So screenshot_0k is
     * 2131888203 + k, and _05 is 2131888208.
     */
    public static final int velnotra_store_screenshot_01 = 2131888204;
    public static final int velnotra_store_screenshot_02 = 2131888205;
    public static final int velnotra_store_screenshot_03 = 2131888206;
    public static final int velnotra_store_screenshot_04 = 2131888207;
    public static final int velnotra_store_screenshot_05 = 2131888208;
    public static final int velnotra_store_screenshot_06 = 2131888209;
    public static final int velnotra_store_screenshot_07 = 2131888210;
    public static final int velnotra_store_short_description = 2131888211;
    /**
     * These velnotra_url_ entries hold string ids, not the request text itself. The text has to be
     * fetched through the resources with this id.
     */
    public static final int velnotra_url_elevation_api_request = 2131888212;
    public static final int velnotra_url_hgt_file_download_api_request = 2131888213;
    public static final int velnotra_url_hgt_file_name_api_request = 2131888214;
    public static final int velnotra_url_lpa_file_download_api_request = 2131888215;
    public static final int velnotra_url_path_api_request = 2131888216;
    public static final int velnotra_user_agent = 2131888217;
    /**
     * The pref_ fields take 210 consecutive values, 2131888218 to pref_week_first_day at
     * 2131888427.
     */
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
     * pref_auto_backup_1, _3 and _7 are 2131888235, 2131888236 and 2131888237, so the suffix is
     * part of the name, not a step count. _ios and _none follow at 2131888238 and 2131888239.
     */
    public static final int pref_auto_backup_1 = 2131888235;
    public static final int pref_auto_backup_3 = 2131888236;
    public static final int pref_auto_backup_7 = 2131888237;
    public static final int pref_auto_backup_ios = 2131888238;
    public static final int pref_auto_backup_none = 2131888239;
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
    /**
     * pref_large_print_off is one below pref_large_print_on (2131888306 and 2131888307). The same
     * off-before-on order holds for the pref_map_zoom_controls_direction_, pref_pin_position_ and
     * pref_use_gcj_ off/on pairs.
     */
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
    /**
     * pref_show_next_previous_buttons is followed by its _disabled and _enabled forms (2131888380
     * to 2131888382). pref_show_slider_mode_buttons does the same at 2131888384 to 2131888386,
     * with pref_show_rainbow between the two triples.
     */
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
    /**
     * pref_unit, pref_unit_metric and pref_unit_us take 2131888416 to 2131888418.
     */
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
     * Two preferred_server_location_ fields sit at 2131888428 and 2131888429. projects starts at
     * 2131888432, so 2131888430 and 2131888431 are skipped.
     */
    public static final int preferred_server_location_china = 2131888428;
    public static final int preferred_server_location_us_europe = 2131888429;
    public static final int projects = 2131888432;
    public static final int projects_ios = 2131888433;
    public static final int quick_tip = 2131888434;
    /**
     * The range_values_ fields hold 29 consecutive values, 2131888435 to 2131888463.
     */
    public static final int range_values_15_days = 2131888435;
    public static final int range_values_30_days = 2131888436;
    public static final int range_values_3_days = 2131888437;
    public static final int range_values_7_days = 2131888438;
    public static final int range_values_date_this_month = 2131888439;
    public static final int range_values_date_this_week = 2131888440;
    public static final int range_values_date_this_year = 2131888441;
    public static final int range_values_date_today = 2131888442;
    /**
     * These fields follow text order: range_values_ending_date_10_years_later (2131888443) comes
     * before _1_day_later (2131888444). The starting_date group below does the same, with
     * next_10_years first.
     */
    public static final int range_values_ending_date_10_years_later = 2131888443;
    public static final int range_values_ending_date_1_day_later = 2131888444;
    public static final int range_values_ending_date_1_month_later = 2131888445;
    public static final int range_values_ending_date_1_week_later = 2131888446;
    public static final int range_values_ending_date_1_year_later = 2131888447;
    public static final int range_values_ending_date_2_months_later = 2131888448;
    public static final int range_values_ending_date_2_years_later = 2131888449;
    public static final int range_values_ending_date_5_years_later = 2131888450;
    public static final int range_values_ending_date_6_months_later = 2131888451;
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
    /**
     * Six rating_ families of six take 36 consecutive values, 2131888464 to 2131888499. Within a
     * family _k is _0 + k, so rating_scenic_value_5 is 2131888488 + 5 = 2131888493. The families
     * sit back to back, so rating_permit_status_5 + 1 is rating_photographic_interest_0 at
     * 2131888470.
     */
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
     * The six ratings_ fields, 2131888500 to 2131888505, list the families in the same order as
     * the rating_ runs above: permit_status, photographic_interest, protection_status,
     * road_difficulty, scenic_value, trail_difficulty.
     */
    public static final int ratings_permit_status = 2131888500;
    public static final int ratings_photographic_interest = 2131888501;
    public static final int ratings_protection_status = 2131888502;
    public static final int ratings_road_difficulty = 2131888503;
    public static final int ratings_scenic_value = 2131888504;
    public static final int ratings_trail_difficulty = 2131888505;
    /**
     * Blank; the static block sets it to 2131888506, between ratings_trail_difficulty and
     * rotation_priority_1.
     */
    public static final int reset;
    /**
     * Two rotation_priority_ fields, at 2131888507 and 2131888508.
     */
    public static final int rotation_priority_1 = 2131888507;
    public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
    public static final int satellite_css = 2131888509;
    public static final int satellite_hst = 2131888510;
    public static final int satellite_iss = 2131888511;


    public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
    public static final int scene_picture_take_a_scene_picture = 2131888513;
    public static final int search_menu_title = 2131888514;
    /**
     * Five search_provider_choices_ fields, 2131888515 to 2131888519.
     */
    public static final int search_provider_choices_amap_search = 2131888515;
    public static final int search_provider_choices_bing_search = 2131888516;
    public static final int search_provider_choices_google_search = 2131888517;
    public static final int search_provider_choices_nominatim_search = 2131888518;
    public static final int search_provider_choices_tencent_search = 2131888519;
    public static final int searchbar_scrolling_view_behavior = 2131888520;
    public static final int searchview_clear_text_content_description = 2131888521;
    public static final int searchview_navigation_content_description = 2131888522;
    /**
     * sensor_changed, the two sensor_name_ fields, sensor_unreliable and sensors_text take
     * 2131888523 to 2131888527.
     */
    public static final int sensor_changed = 2131888523;
    public static final int sensor_name_accel = 2131888524;
    public static final int sensor_name_mag = 2131888525;
    public static final int sensor_unreliable = 2131888526;
    public static final int sensors_text = 2131888527;
    /**
     * Nine separator_ fields take 2131888528 to 2131888536. separator_space among them is blank
     * and set to 2131888535 in the static block.
     */
    public static final int separator_bar = 2131888528;
    public static final int separator_colon = 2131888529;
    public static final int separator_comma = 2131888530;
    public static final int separator_major = 2131888531;
    public static final int separator_minor = 2131888532;
    public static final int separator_period = 2131888533;
    public static final int separator_range = 2131888534;
    /**
     * Blank; the static block gives it 2131888535, between separator_range at 2131888534 and
     * separator_special_value at 2131888536.
     */
    public static final int separator_space;
    public static final int separator_special_value = 2131888536;
    /**
     * Five sequence_ fields take 2131888537 to 2131888541, across the blank line.
     */
    public static final int sequence_object_eclipse_sequence = 2131888537;
    public static final int sequence_object_moon_sequence = 2131888538;
    public static final int sequence_object_sun_sequence = 2131888539;
    public static final int sequence_set_current_time_as_ending_time = 2131888540;

    public static final int sequence_set_current_time_as_starting_time = 2131888541;
    /**
     * Seven share_the_ fields, 2131888542 to 2131888548.
     */
    public static final int share_the_location_as_text = 2131888542;
    public static final int share_the_location_to_other_map_apps = 2131888543;
    public static final int share_the_markers_as_file = 2131888544;
    public static final int share_the_plan_as_file = 2131888545;
    public static final int share_the_plan_as_qr_code = 2131888546;
    public static final int share_the_plan_as_text = 2131888547;
    public static final int share_the_visible_markers_as_file = 2131888548;
    /**
     * Four shortcut_ names each have a shortcut_short_ form four values above. For example,
     * shortcut_add_marker is 2131888549 and shortcut_short_add_marker is 2131888553, and
     * shortcut_new_plan is 2131888552 and shortcut_short_new_plan is 2131888556.
     */
    public static final int shortcut_add_marker = 2131888549;
    public static final int shortcut_calendar = 2131888550;
    public static final int shortcut_events = 2131888551;
    public static final int shortcut_new_plan = 2131888552;
    public static final int shortcut_short_add_marker = 2131888553;
    public static final int shortcut_short_calendar = 2131888554;
    public static final int shortcut_short_events = 2131888555;
    public static final int shortcut_short_new_plan = 2131888556;
    /**
     * show_the_nearest_tide and show_time_difference are 2131888557 and 2131888558, followed by
     * two side_sheet_ fields.
     */
    public static final int show_the_nearest_tide = 2131888557;

    public static final int show_time_difference = 2131888558;
    public static final int side_sheet_accessibility_pane_title = 2131888559;
    public static final int side_sheet_behavior = 2131888560;
    /**
     * sky_brightness_bortle_description_0 to _8 take 2131888561 to 2131888569, and
     * sky_brightness_class_0 to _8 take the next nine. So description_k + 9 is class_k; for _4
     * that gives 2131888565 + 9 = 2131888574.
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
    /**
     * sky_brightness_class_k is 2131888570 + k for k from 0 to 8.
     */
    public static final int sky_brightness_class_0 = 2131888570;
    public static final int sky_brightness_class_1 = 2131888571;
    public static final int sky_brightness_class_2 = 2131888572;
    public static final int sky_brightness_class_3 = 2131888573;
    public static final int sky_brightness_class_4 = 2131888574;
    public static final int sky_brightness_class_5 = 2131888575;
    public static final int sky_brightness_class_6 = 2131888576;
    public static final int sky_brightness_class_7 = 2131888577;
    public static final int sky_brightness_class_8 = 2131888578;
    /**
     * Eleven sky_brightness_units_ fields take 2131888579 to 2131888589. Most names come as a pair
     * with an _abbrev form one value higher. _radiance at 2131888587 has no _abbrev partner, so
     * the pairs after it start on the other parity.
     */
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
     * star_magnitude_0 is 2131888656, 67 above the field before it, so no field here holds the 66
     * values 2131888590 to 2131888655. _0 to _6 then run to 2131888662, so _k is 2131888656 + k.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    /**
     * Holds 2131888717, with 54 free values, 2131888663 to 2131888716, between star_magnitude_6
     * and this field.
     */
    public static final int status_bar_notification_info_overflow = 2131888717;
    /**
     * Three stops_ fields take 2131888718 to 2131888720, sorted as text, so _1_2_stop and
     * _1_3_stop come before _1_stop.
     */
    public static final int stops_1_2_stop = 2131888718;
    public static final int stops_1_3_stop = 2131888719;
    public static final int stops_1_stop = 2131888720;

    /**
     * Seven store_ fields, 2131888721 to 2131888727.
     */
    public static final int store_apple = 2131888721;
    public static final int store_heytap = 2131888722;
    public static final int store_huawei = 2131888723;
    public static final int store_play_store = 2131888724;
    public static final int store_vivo = 2131888725;
    public static final int store_website = 2131888726;
    public static final int store_xiaomi = 2131888727;
    /**
     * Four style_ fields, 2131888728 to 2131888731. style_satellite_streets sorts right after
     * style_satellite.
     */
    public static final int style_outdoors = 2131888728;
    public static final int style_satellite = 2131888729;
    public static final int style_satellite_streets = 2131888730;
    public static final int style_streets = 2131888731;
    public static final int subtitle_nearby_markers = 2131888732;
    /**
     * Twenty suggested_shutter_speed_ fields take 2131888733 to 2131888752, consecutive across the
     * blank line. They are in text order (_1, _15, _1_1000, _1_125 and so on), so neighbouring ids
     * do not follow the numbers in their suffixes.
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
     * The suggested_text_ev_ fields hold 74 consecutive values, 2131888753 to 2131888826, across
     * several blank lines. The longer suffixed names are placed by name among the plain two-digit
     * entries.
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
     * Names with n after ev_ sort after all the digit names. So suggested_text_ev_n01 (2131888809)
     * is larger than suggested_text_ev_30 (2131888807).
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
     * Eight summary_ fields take 2131888827 to 2131888834, across the blank line.
     */
    public static final int summary_camera = 2131888827;

    public static final int summary_elevation = 2131888828;
    public static final int summary_ephemeris = 2131888829;
    public static final int summary_general = 2131888830;
    public static final int summary_map = 2131888831;
    public static final int summary_services = 2131888832;
    public static final int summary_tools = 2131888833;
    public static final int summary_viewfinder = 2131888834;
    /**
     * Six symbol_ fields, 2131888835 to 2131888840.
     */
    public static final int symbol_current = 2131888835;
    public static final int symbol_elevation = 2131888836;
    public static final int symbol_large_print = 2131888837;
    public static final int symbol_minus = 2131888838;
    public static final int symbol_plus = 2131888839;
    public static final int symbol_plus_minus = 2131888840;
    /**
     * Three consecutive ids, 2131888841 to 2131888843.
     */
    public static final int tencent_map_approval_code = 2131888841;
    public static final int tencent_map_approval_code_full = 2131888842;
    public static final int tencent_map_license_url = 2131888843;
    /**
     * The text_ fields start at 2131888844 and continue to text_zoom_level at 2131889772. The run
     * has a hole at 2131889071, and eight of its fields are blank and set in the static block.
     */
    public static final int text_30m_srtm = 2131888844;
    public static final int text_90m_srtm = 2131888845;
    /**
     * text__possession, with a double underscore, sorts before text_above and holds 2131888846.
     */
    public static final int text__possession = 2131888846;
    public static final int text_above = 2131888847;
    public static final int text_add_label = 2131888848;
    public static final int text_adsb_exchange = 2131888849;
    public static final int text_after_midnight = 2131888850;

    /**
     * text_airplane and its numbered forms run from 2131888851 in text order. So _14000 and
     * _14000_plus (2131888853 and 2131888854) come before _3000 (2131888855).
     */
    public static final int text_airplane = 2131888851;
    public static final int text_airplane_1000 = 2131888852;
    public static final int text_airplane_14000 = 2131888853;
    public static final int text_airplane_14000_plus = 2131888854;
    public static final int text_airplane_3000 = 2131888855;
    public static final int text_airplane_8000 = 2131888856;
    /**
     * Blank; set to 2131888857 in the static block, between text_airplane_8000 and
     * text_airplane_heavy_2e.
     */
    public static final int text_airplane_headon;
    public static final int text_airplane_heavy_2e = 2131888858;
    public static final int text_airplane_heavy_4e = 2131888859;
    public static final int text_airplane_helicopter = 2131888860;
    public static final int text_airplane_hi_perf = 2131888861;
    public static final int text_airplane_large = 2131888862;
    /**
     * Blank; set to 2131888863 in the static block, between text_airplane_large and
     * text_airplane_light.
     */
    public static final int text_airplane_lateral;
    public static final int text_airplane_light = 2131888864;
    public static final int text_airplane_small = 2131888865;
    /**
     * Blank; set to 2131888866 in the static block, between text_airplane_small and
     * text_airplane_transit_alert.
     */
    public static final int text_airplane_tailon;
    public static final int text_airplane_transit_alert = 2131888867;
    public static final int text_airplanes_live = 2131888868;
    public static final int text_align_bottom = 2131888869;
    public static final int text_align_bottom_fourth = 2131888870;
    public static final int text_align_bottom_third = 2131888871;
    public static final int text_align_middle = 2131888872;
    public static final int text_align_top = 2131888873;
    /**
     * text_alignment, _no, _plural, _plural_2_3_4 and _single take 2131888874 to 2131888878. In
     * this family the four suffixed forms are consecutive, so _no + 3 is _single. The
     * text_hotspot_ and text_marker_ families further down break that layout.
     */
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
    /**
     * text_astronomical and its _evening, _morning and _twilight forms take 2131888898 to
     * 2131888901. text_civil and text_nautical repeat the same four-step layout.
     */
    public static final int text_astronomical = 2131888898;
    public static final int text_astronomical_evening = 2131888899;
    public static final int text_astronomical_morning = 2131888900;
    public static final int text_astronomical_twilight = 2131888901;
    public static final int text_at_tide_height = 2131888902;
    /**
     * Eight text_aurora_ fields take 2131888903 to 2131888911 in alphabetical order. Their
     * relative values therefore carry no ranking between them.
     */
    public static final int text_aurora_active = 2131888903;
    public static final int text_aurora_extreme_storm = 2131888904;
    public static final int text_aurora_layer = 2131888905;
    public static final int text_aurora_minor_storm = 2131888906;
    public static final int text_aurora_moderate_storm = 2131888907;
    public static final int text_aurora_quiet = 2131888908;
    public static final int text_aurora_severe_storm = 2131888909;
    public static final int text_aurora_strong_storm = 2131888910;
    public static final int text_aurora_unsettled = 2131888911;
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
    /**
     * text_blue_hour and its _ends, _evening, _morning and _starts forms take 2131888926 to
     * 2131888930. text_golden_hour follows the same five-name layout further on.
     */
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
    /**
     * Five text_calendar_ fields, 2131888938 to 2131888942.
     */
    public static final int text_calendar_aurora = 2131888938;
    public static final int text_calendar_milky_way = 2131888939;
    public static final int text_calendar_monthly = 2131888940;
    public static final int text_calendar_moon_phase = 2131888941;
    public static final int text_calendar_moonless_night = 2131888942;
    /**
     * text_camera is followed by __accusative, __genitive and __possession at +1, +2 and +3
     * (2131888944 to 2131888946). The moon, moonrise, moonset, scene, sun, sunrise, sunset and
     * milkyway_center names below use the same base-plus-three layout.
     */
    public static final int text_camera = 2131888943;
    public static final int text_camera__accusative = 2131888944;
    public static final int text_camera__genitive = 2131888945;
    public static final int text_camera__possession = 2131888946;
    /**
     * text_camera_location_no through _single are consecutive (2131888947 to 2131888950), and
     * text_camera_locations follows them at 2131888951.
     */
    public static final int text_camera_location_no = 2131888947;

    public static final int text_camera_location_plural = 2131888948;
    public static final int text_camera_location_plural_2_3_4 = 2131888949;
    public static final int text_camera_location_single = 2131888950;
    public static final int text_camera_locations = 2131888951;
    public static final int text_card_selected = 2131888952;
    public static final int text_cards_selected = 2131888953;
    /**
     * Six text_category_ fields, 2131888954 to 2131888959.
     */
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
    /**
     * text_civil is 2131888965, with its _evening, _morning and _twilight forms at 2131888966 to
     * 2131888968.
     */
    public static final int text_civil = 2131888965;
    public static final int text_civil_evening = 2131888966;
    public static final int text_civil_morning = 2131888967;
    public static final int text_civil_twilight = 2131888968;
    public static final int text_clear_pictures = 2131888969;
    public static final int text_climb = 2131888970;

    public static final int text_cloud_height = 2131888971;
    /**
     * text_clouds_high, _low, _medium and _no take 2131888972 to 2131888975 in name order.
     */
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
     * Eight text_date_format_ fields, 2131888991 to 2131888998.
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
    /**
     * text_direction_all and the four compass-word fields take 2131889009 to 2131889013, in name
     * order: east, north, south, west.
     */
    public static final int text_direction_all = 2131889009;
    public static final int text_direction_east = 2131889010;
    public static final int text_direction_north = 2131889011;
    public static final int text_direction_south = 2131889012;
    public static final int text_direction_west = 2131889013;
    /**
     * The text_distance_ fields are in text order (_1, _10, _100, _10_20, _1_2 and so on) and take
     * 2131889014 to 2131889030. They are followed by _all and _visible at 2131889031 and
     * 2131889032.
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
    public static final int text_distance_50 = 2131889027;
    public static final int text_distance_50_more = 2131889028;
    public static final int text_distance_5_10 = 2131889029;
    public static final int text_distance_75 = 2131889030;


  /**
   * The switch to two-space indentation has no effect. text_distance_all continues the values at
   * 2131889031.
   */
  public static final int text_distance_all = 2131889031;
  public static final int text_distance_visible = 2131889032;
  public static final int text_donki = 2131889033;
  public static final int text_dont_show_next_time = 2131889034;
  public static final int text_downloaded = 2131889035;
  public static final int text_downloading = 2131889036;
  /**
   * The text_eclipse_ fields take 26 consecutive values, 2131889037 to 2131889062.
   */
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
   * text_enter_coord is 2131889070 and text_error is 2131889072, so 2131889071 is held by no field
   * in this class.
   */
  public static final int text_error = 2131889072;
  public static final int text_eula = 2131889073;
  /**
   * Eighteen text_ev_ fields, 2131889074 to 2131889091.
   */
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
  /**
   * Six text_exposure_mode_ fields take 2131889097 to 2131889102, in the same order as
   * description_exposure_mode_, and each is 2612 above its counterpart. For example,
   * text_exposure_mode_manual is 2131886486 + 2612 = 2131889098.
   */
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
  /**
   * text_golden_hour and its four forms, 2131889138 to 2131889142, mirror text_blue_hour. Each
   * golden_hour field is 212 above its blue_hour counterpart, so _starts is 2131888930 + 212 =
   * 2131889142.
   */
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
   * text_grid_lines_0 to _5 are 2131889148 to 2131889153, so _k is 2131889148 + k.
   */
  public static final int text_grid_lines_0 = 2131889148;
  public static final int text_grid_lines_1 = 2131889149;
  public static final int text_grid_lines_2 = 2131889150;
  public static final int text_grid_lines_3 = 2131889151;
  public static final int text_grid_lines_4 = 2131889152;
  public static final int text_grid_lines_5 = 2131889153;
  /**
   * The text_grid_lines_view_finder_ fields run from 2131889154 to 2131889164 in text order (_1,
   * _10, _11, _12, _2 and so on). So _2 is 2131889158, not one above _1.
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
  /**
   * Seven text_has_ fields take 2131889165 to 2131889171 in name order, so text_has_no_notes
   * (2131889168) comes before text_has_notes (2131889170).
   */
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
  /**
   * The text_hotspot_ count family is not contiguous. _no, _plural and _plural_2_3_4 are
   * 2131889183 to 2131889185, text_hotspot_scene takes 2131889186, and _single is 2131889187. So
   * here _no + 3 lands on text_hotspot_scene.
   */
  public static final int text_hotspot = 2131889181;
  public static final int text_hotspot_camera = 2131889182;
  public static final int text_hotspot_no = 2131889183;
  public static final int text_hotspot_plural = 2131889184;
  public static final int text_hotspot_plural_2_3_4 = 2131889185;
  public static final int text_hotspot_scene = 2131889186;
  public static final int text_hotspot_single = 2131889187;
  public static final int text_hotspot_subject = 2131889188;
  public static final int text_hotspot_type = 2131889189;
  /**
   * text_hour and text_hours are 2131889190 and 2131889191. text_minute and text_minutes further
   * on are a similar adjacent pair.
   */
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
  /**
   * The text_item_ fields pair a singular with a plural one value higher; for example,
   * text_item_file is 2131889214 and text_item_files is 2131889215. The plan group breaks this
   * rule: text_item_plan + 1 is text_item_plan_and_tasks (2131889223), and text_item_plans is at
   * +2 (2131889224).
   */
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
  /**
   * text_landmark_no to _single are consecutive, 2131889234 to 2131889237.
   */
  public static final int text_landmark_no = 2131889234;
  public static final int text_landmark_plural = 2131889235;
  public static final int text_landmark_plural_2_3_4 = 2131889236;
  public static final int text_landmark_single = 2131889237;
  public static final int text_last_location = 2131889238;
  public static final int text_last_picture = 2131889239;
  public static final int text_last_scene_picture = 2131889240;
  public static final int text_left = 2131889241;
  /**
   * Blank; the static block gives it 2131889242, between text_left at 2131889241 and text_length
   * at 2131889243.
   */
  public static final int text_left_sundogs;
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
  /**
   * Blank; set to 2131889256 in the static block, between text_long_press_for_details and
   * text_map_and_elevation.
   */
  public static final int text_lunar_transit;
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
  /**
   * Seven text_marker_category_ fields, 2131889267 to 2131889273.
   */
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
  /**
   * text_marker_no, _plural and _plural_2_3_4 are 2131889282 to 2131889284, but _single is
   * 2131889295, eleven values further on. The text_marker_private, protected, rating and related
   * names sort between _plural_2_3_4 and _single.
   */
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
   * text_milky_way_arch_at_10 to _50 are 2131889305 to 2131889309, and the _winter_ forms take the
   * next five, so each winter field is five above its plain one. text_milky_way_at_60 to _80
   * follow at 2131889315 to 2131889317.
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
  /**
   * text_milkyway_center, with no underscore between milky and way, and its three case-suffixed
   * forms take 2131889329 to 2131889332. text_milky_way_center, declared earlier, is a different
   * field at 2131889318.
   */
  public static final int text_milkyway_center = 2131889329;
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
  /**
   * text_moon and its three suffixed forms take 2131889345 to 2131889348. text_moonrise and
   * text_moonset each repeat the base-plus-three layout, starting at 2131889352 and 2131889356.
   */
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
  /**
   * text_nautical and its _evening, _morning and _twilight forms, 2131889366 to 2131889369.
   */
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
  /**
   * Nine text_offline_map_ fields, 2131889387 to 2131889395.
   */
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
  /**
   * text_pass_no to _single are consecutive, 2131889412 to 2131889415. text_peak_ and text_photo_
   * below repeat the four-step layout.
   */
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
  /**
   * Six text_planet_ fields take 2131889435 to 2131889440, and text_planets follows at 2131889441.
   */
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
  public static final int text_private = 2131889445;
  public static final int text_private_landmark = 2131889446;
  public static final int text_private_location = 2131889447;
  public static final int text_pro_disabled = 2131889448;
  public static final int text_pro_feature_android = 2131889449;
  public static final int text_pro_feature_ios = 2131889450;
  public static final int text_pro_not_activated = 2131889451;
  public static final int text_processing = 2131889452;
  public static final int text_profile_sync = 2131889453;

/**
 * The resouce id constant class.
 */

    public final static int text_public = 2131889454;
    public final static int text_public_landmark = 2131889455;
    public final static int text_public_location = 2131889456;
    public final static int text_public_pending = 2131889457;
    public final static int text_publish = 2131889458;
    public final static int text_publish_marker = 2131889459;
    public final static int text_publish_markers = 2131889460;
    public final static int text_published_markers = 2131889461;
    public final static int text_published_plans = 2131889462;
    public final static int text_purchase_features = 2131889463;
    public final static int text_quotes = 2131889464;
    /**
     * Blank; the static block sets it to 2131889465, between text_quotes and text_rainbow_left.
     */
    public final static int text_rainbow;
    public final static int text_rainbow_left = 2131889466;
    public final static int text_rainbow_middle = 2131889467;
    public final static int text_rainbow_right = 2131889468;
    public final static int text_range_night = 2131889469;
    public final static int text_rate_it = 2131889470;
    /**
     * text_rating_milky_way_0 to _3 take 2131889471 to 2131889474, and
     * text_rating_moonless_night_0 to _3 take the next four. So each moonless_night field is four
     * above the milky_way field with the same suffix.
     */
    public final static int text_rating_milky_way_0 = 2131889471;
    public final static int text_rating_milky_way_1 = 2131889472;
    public final static int text_rating_milky_way_2 = 2131889473;
    public final static int text_rating_milky_way_3 = 2131889474;
    public final static int text_rating_moonless_night_0 = 2131889475;
    public final static int text_rating_moonless_night_1 = 2131889476;
    public final static int text_rating_moonless_night_2 = 2131889477;
    public final static int text_rating_moonless_night_3 = 2131889478;
    public final static int text_rating_plan = 2131889479;
    public final static int text_real_time_solar_wind = 2131889480;
    public final static int text_recent_tags = 2131889481;
    public final static int text_redo = 2131889482;
    public final static int text_reference_time = 2131889483;
    public final static int text_remaining = 2131889484;
    public final static int text_reset_bottom = 2131889485;
    public final static int text_reset_center = 2131889486;
    public final static int text_reset_ephemeris = 2131889487;
    public final static int text_reset_location = 2131889488;
    public final static int text_reset_markers = 2131889489;
    public final static int text_reset_pins = 2131889490;
    public final static int text_reset_time = 2131889491;
    public final static int text_restore = 2131889492;
    public final static int text_restore_purchase_email_subject = 2131889493;
    /**
     * text_result_no to _single are consecutive, 2131889494 to 2131889497.
     */
    public final static int text_result_no = 2131889494;
    public final static int text_result_plural = 2131889495;
    public final static int text_result_plural_2_3_4 = 2131889496;
    public final static int text_result_single = 2131889497;
    public final static int text_results = 2131889498;
    public final static int text_retrieve_picture_from_url = 2131889499;
    public final static int text_reward = 2131889500;
    public final static int text_right = 2131889501;
    /**
     * Blank; set to 2131889502 in the static block, between text_right and text_rocket.
     */
    public final static int text_right_sundogs;
    public final static int text_rocket = 2131889503;
    public final static int text_rocket_planning_adjust = 2131889504;
    public final static int text_rotate_degree = 2131889505;
    public final static int text_satellite = 2131889506;
    /**
     * Thirty-six text_satellite_group_ fields take the consecutive values 2131889507 to
     * 2131889542, in name order.
     */
    public final static int text_satellite_group_active = 2131889507;
    public final static int text_satellite_group_amateur = 2131889508;
    public final static int text_satellite_group_beidou = 2131889509;
    public final static int text_satellite_group_brightest = 2131889510;
    public final static int text_satellite_group_custom = 2131889511;
    public final static int text_satellite_group_education = 2131889512;
    public final static int text_satellite_group_engineer = 2131889513;
    public final static int text_satellite_group_galileo = 2131889514;
    public final static int text_satellite_group_geostationary = 2131889515;
    public final static int text_satellite_group_globalstar = 2131889516;
    public final static int text_satellite_group_glonass = 2131889517;
    public final static int text_satellite_group_gps = 2131889518;
    public final static int text_satellite_group_intelsat = 2131889519;
    public final static int text_satellite_group_iridium = 2131889520;
    public final static int text_satellite_group_iridium_next = 2131889521;
    public final static int text_satellite_group_military = 2131889522;
    public final static int text_satellite_group_navigation = 2131889523;
    public final static int text_satellite_group_new = 2131889524;
    public final static int text_satellite_group_oneweb = 2131889525;
    public final static int text_satellite_group_orbcomm = 2131889526;
    public final static int text_satellite_group_recommend = 2131889527;
    public final static int text_satellite_group_resource = 2131889528;
    public final static int text_satellite_group_satnogs = 2131889529;
    public final static int text_satellite_group_science = 2131889530;
    public final static int text_satellite_group_space_station = 2131889531;
    public final static int text_satellite_group_spire = 2131889532;
    public final static int text_satellite_group_starlink = 2131889533;
    public final static int text_satellite_group_starlink_trains = 2131889534;
    public final static int text_satellite_group_starlink_trains_upcoming = 2131889535;
    public final static int text_satellite_group_sup_css = 2131889536;
    public final static int text_satellite_group_sup_iss = 2131889537;
    public final static int text_satellite_group_sup_kuiper = 2131889538;
    public final static int text_satellite_group_sup_spacemobile = 2131889539;
    public final static int text_satellite_group_swarm = 2131889540;
    public final static int text_satellite_group_weather = 2131889541;
    public final static int text_satellite_group_xcomm = 2131889542;
    public final static int text_satellite_not_visible = 2131889543;
    public final static int text_satellite_source = 2131889544;
    public final static int text_satellite_visible = 2131889545;
    public final static int text_scale_height = 2131889546;
    public final static int text_scale_width = 2131889547;
    public final static int text_scanning = 2131889548;
    public final static int text_scanning_aircraft = 2131889549;
    /**
     * text_scene is followed by __accusative, __genitive and __possession, together taking
     * 2131889550 to 2131889553.
     */
    public final static int text_scene = 2131889550;
    public final static int text_scene__accusative = 2131889551;
    public final static int text_scene__genitive = 2131889552;
    public final static int text_scene__possession = 2131889553;
    public final static int text_scene_azimuth = 2131889554;
    public final static int text_scene_distance = 2131889555;
    public final static int text_scene_picture_history = 2131889556;
    public final static int text_sd_card = 2131889557;
    public final static int text_search = 2131889558;
    public final static int text_search_aircraft = 2131889559;
    public final static int text_search_expire = 2131889560;
    public final static int text_search_items = 2131889561;
    public final static int text_search_keyword = 2131889562;
    public final static int text_search_markers = 2131889563;
    public final static int text_search_plans = 2131889564;
    public final static int text_search_satellites = 2131889565;
    public final static int text_search_service = 2131889566;
    public final static int text_search_stars = 2131889567;
    public final static int text_search_tags = 2131889568;
    public final static int text_searching = 2131889569;
    public final static int text_seconds = 2131889570;
    public final static int text_select = 2131889571;
    public final static int text_select_all_markers = 2131889572;
    public final static int text_select_same_category = 2131889573;
    public final static int text_select_same_icon = 2131889574;
    public final static int text_selected = 2131889575;
    public final static int text_selected_landmark = 2131889576;
    public final static int text_september_equinox = 2131889577;
    public final static int text_sequence_end_time = 2131889578;
    public final static int text_sequence_start_time = 2131889579;
    public final static int text_set_current_time = 2131889580;
    public final static int text_set_current_time_as_arrival_time = 2131889581;
    public final static int text_set_current_time_as_departure_time = 2131889582;
    public final static int text_set_timelapse_ending_time = 2131889583;
    public final static int text_set_timelapse_starting_time = 2131889584;
    public final static int text_settings = 2131889585;
    public final static int text_settings_sync = 2131889586;
    public final static int text_share_after_save = 2131889587;
    public final static int text_shared_from = 2131889588;
    public final static int text_show_elevation_profile = 2131889589;
    public final static int text_show_expired_items = 2131889590;
    public final static int text_show_marker = 2131889591;
    public final static int text_show_model_on_map = 2131889592;
    public final static int text_show_name = 2131889593;
    public final static int text_show_name_on_map = 2131889594;
    public final static int text_size_larger = 2131889595;
    public final static int text_size_per_photo = 2131889596;
    public final static int text_size_smaller = 2131889597;
    public final static int text_solar_lunar_transit = 2131889598;
    /**
     * Blank; the static block gives it 2131889599, between text_solar_lunar_transit and
     * text_south.
     */
    public final static int text_solar_transit;
    public final static int text_south = 2131889600;
    public final static int text_split_group = 2131889601;
    public final static int text_star = 2131889602;
    public final static int text_star_rise = 2131889603;
    public final static int text_star_rule_500 = 2131889604;
    public final static int text_star_rule_600 = 2131889605;
    public final static int text_star_rule_coc = 2131889606;
    public final static int text_star_rule_npf = 2131889607;
    public final static int text_star_set = 2131889608;
    public final static int text_star_trail = 2131889609;
    public final static int text_star_trails = 2131889610;
    public final static int text_starlight = 2131889611;
    public final static int text_stars = 2131889612;
    public final static int text_starting = 2131889613;
    /**
     * text_station_no to _single are consecutive, 2131889614 to 2131889617. The text_stop_ family
     * after it has three members, _plural, _plural_2_3_4 and _single, at 2131889618 to 2131889620.
     */
    public final static int text_station_no = 2131889614;
    public final static int text_station_plural = 2131889615;
    public final static int text_station_plural_2_3_4 = 2131889616;
    public final static int text_station_single = 2131889617;
    public final static int text_stop_plural = 2131889618;
    public final static int text_stop_plural_2_3_4 = 2131889619;
    public final static int text_stop_single = 2131889620;
    public final static int text_street_view_service = 2131889621;
    public final static int text_success = 2131889622;
    /**
     * text_sun, text_sunrise and text_sunset each have their three case-suffixed forms right after
     * them, at 2131889623 to 2131889626, 2131889630 to 2131889633 and 2131889634 to 2131889637.
     */
    public final static int text_sun = 2131889623;
    public final static int text_sun__accusative = 2131889624;
    public final static int text_sun__genitive = 2131889625;
    public final static int text_sun__possession = 2131889626;
    public final static int text_sun_moon_close = 2131889627;
    public final static int text_sun_moon_track = 2131889628;
    public final static int text_sun_never_set = 2131889629;
    public final static int text_sunrise = 2131889630;
    public final static int text_sunrise__accusative = 2131889631;
    public final static int text_sunrise__genitive = 2131889632;
    public final static int text_sunrise__possession = 2131889633;
    public final static int text_sunset = 2131889634;
    public final static int text_sunset__accusative = 2131889635;
    public final static int text_sunset__genitive = 2131889636;
    public final static int text_sunset__possession = 2131889637;
    public final static int text_sunspot_number = 2131889638;
    public final static int text_super_moon = 2131889639;
    public final static int text_swap_yz = 2131889640;
    public final static int text_sync_option_download = 2131889641;
    public final static int text_sync_option_two_way = 2131889642;
    public final static int text_sync_option_upload = 2131889643;
    public final static int text_tags = 2131889644;
    public final static int text_tags_hint = 2131889645;
    public final static int text_take_a_picture = 2131889646;
    public final static int text_tap_for_details = 2131889647;
    public final static int text_tap_to_check = 2131889648;
    public final static int text_tap_to_download = 2131889649;
    public final static int text_tap_to_download_elevation = 2131889650;
    public final static int text_tap_to_name = 2131889651;
    public final static int text_tap_to_retry = 2131889652;
    public final static int text_tap_to_save_temporary = 2131889653;
    public final static int text_tap_to_search = 2131889654;
    public final static int text_tap_to_search_for = 2131889655;
    public final static int text_tap_to_search_landmark_alignment = 2131889656;
    public final static int text_tap_to_select_transit = 2131889657;
    public final static int text_tap_to_subscribe = 2131889658;
    public final static int text_target_moon = 2131889659;
    public final static int text_target_size = 2131889660;
    public final static int text_target_starry_night = 2131889661;
    public final static int text_target_sun = 2131889662;
    public final static int text_task_name = 2131889663;
    /**
     * text_task_no to _single, 2131889664 to 2131889667.
     */
    public final static int text_task_no = 2131889664;
    public final static int text_task_plural = 2131889665;
    public final static int text_task_plural_2_3_4 = 2131889666;
    public final static int text_task_single = 2131889667;
    public final static int text_test_service = 2131889668;
    public final static int text_tide_down = 2131889669;
    public final static int text_tide_going_down = 2131889670;
    public final static int text_tide_going_up = 2131889671;
    public final static int text_tide_high = 2131889672;
    public final static int text_tide_low = 2131889673;
    public final static int text_tide_site = 2131889674;
    public final static int text_tide_up = 2131889675;
    public final static int text_tile_map_cache = 2131889676;
    public final static int text_tiles = 2131889677;
    public final static int text_time_ahead = 2131889678;
    public final static int text_time_format_12 = 2131889679;
    public final static int text_time_format_24 = 2131889680;
    public final static int text_time_format_24_mil = 2131889681;
    public final static int text_time_lapse_end_time = 2131889682;
    public final static int text_time_lapse_start_time = 2131889683;
    public final static int text_timer = 2131889684;
    public final static int text_timezone_service = 2131889685;
    /**
     * Four text_tle_status_ fields, 2131889686 to 2131889689, sorted by name.
     */
    public final static int text_tle_status_aged = 2131889686;
    public final static int text_tle_status_expired = 2131889687;
    public final static int text_tle_status_fresh = 2131889688;
    public final static int text_tle_status_future = 2131889689;
    public final static int text_too_bright = 2131889690;
    public final static int text_too_dark = 2131889691;
    public final static int text_touch_to_update = 2131889692;
    public final static int text_track_transits = 2131889693;
    public final static int text_transit = 2131889694;
    /**
     * text_transit_no to _single, 2131889695 to 2131889698.
     */
    public final static int text_transit_no = 2131889695;
    public final static int text_transit_plural = 2131889696;
    public final static int text_transit_plural_2_3_4 = 2131889697;
    public final static int text_transit_single = 2131889698;
    public final static int text_transit_target = 2131889699;
    public final static int text_trial_mode = 2131889700;
    public final static int text_two_line_elements = 2131889701;
    public final static int text_unconfirmed = 2131889702;
    public final static int text_undo = 2131889703;
    /**
     * Twelve text_unit_ fields take 2131889704 to 2131889715: four units, each with a singular, a
     * plural and a _2_3_4 form. For one unit the three are consecutive, for example
     * text_unit_hour, _hours and _hours_2_3_4 at 2131889707 to 2131889709.
     */
    public final static int text_unit_day = 2131889704;
    public final static int text_unit_days = 2131889705;
    public final static int text_unit_days_2_3_4 = 2131889706;
    public final static int text_unit_hour = 2131889707;
    public final static int text_unit_hours = 2131889708;
    public final static int text_unit_hours_2_3_4 = 2131889709;
    public final static int text_unit_minute = 2131889710;
    public final static int text_unit_minutes = 2131889711;
    public final static int text_unit_minutes_2_3_4 = 2131889712;
    public final static int text_unit_second = 2131889713;
    public final static int text_unit_seconds = 2131889714;
    public final static int text_unit_seconds_2_3_4 = 2131889715;
    public final static int text_unknown_value = 2131889716;
    public final static int text_unknown_value_wide = 2131889717;
    public final static int text_unnamed = 2131889718;
    public final static int text_upcoming = 2131889719;
    public final static int text_updating = 2131889720;
    public final static int text_upgrade_available = 2131889721;
    public final static int text_upgrade_downloading = 2131889722;
    public final static int text_upgrade_downloading_exit = 2131889723;
    public final static int text_uploaded = 2131889724;
    public final static int text_uploaded_markers = 2131889725;
    public final static int text_uploaded_plans = 2131889726;
    public final static int text_uploading = 2131889727;
    public final static int text_us_night = 2131889728;
    public final static int text_use_explorer_feature = 2131889729;
    public final static int text_user = 2131889730;
    public final static int text_user_account = 2131889731;
    public final static int text_user_data = 2131889732;
    public final static int text_user_markers = 2131889733;
    public final static int text_user_name = 2131889734;
    public final static int text_user_name_email = 2131889735;
    public final static int text_user_plans = 2131889736;
    /**
     * text_user_plural, _plural_2_3_4 and _single take 2131889737 to 2131889739; this family has
     * no _no member.
     */
    public final static int text_user_plural = 2131889737;
    public final static int text_user_plural_2_3_4 = 2131889738;
    public final static int text_user_single = 2131889739;
    public final static int text_user_unknown = 2131889740;
    public final static int text_variflight = 2131889741;
    public final static int text_verify_password = 2131889742;
    public final static int text_vertical_aov = 2131889743;
    public final static int text_video_bilibili = 2131889744;
    public final static int text_video_douyin = 2131889745;
    public final static int text_video_qq = 2131889746;
    public final static int text_video_tiktok = 2131889747;
    public final static int text_video_youku = 2131889748;
    public final static int text_video_youtube = 2131889749;
    public final static int text_visible_area = 2131889750;
    public final static int text_wgs = 2131889751;
    public final static int text_wgs_hint = 2131889752;
    public final static int text_within_a_day = 2131889753;
    public final static int text_within_a_month = 2131889754;
    public final static int text_within_a_week = 2131889755;
    public final static int text_within_a_year = 2131889756;
    public final static int text_within_three_days = 2131889757;
    public final static int text_wsa_enlil = 2131889758;
    /**
     * text_yallop_value is 2131889759 and _0 to _5 follow it, so text_yallop_value_k is 2131889760
     * + k. The four text_yallop_visibility_ fields come next, at 2131889766 to 2131889769.
     */
    public final static int text_yallop_value = 2131889759;
    public final static int text_yallop_value_0 = 2131889760;
    public final static int text_yallop_value_1 = 2131889761;
    public final static int text_yallop_value_2 = 2131889762;
    public final static int text_yallop_value_3 = 2131889763;
    public final static int text_yallop_value_4 = 2131889764;
    public final static int text_yallop_value_5 = 2131889765;
    public final static int text_yallop_visibility_aided = 2131889766;
    public final static int text_yallop_visibility_barely = 2131889767;
    public final static int text_yallop_visibility_no = 2131889768;
    public final static int text_yallop_visibility_yes = 2131889769;
    public final static int text_year = 2131889770;
    public final static int text_yearly = 2131889771;
    public final static int text_zoom_level = 2131889772;
    public final static int tianditu_map_approval_code = 2131889773;
    /**
     * Six time_lapse_ fields, 2131889774 to 2131889779.
     */
    public final static int time_lapse_clear_ending_settings = 2131889774;
    public final static int time_lapse_clear_starting_settings = 2131889775;
    public final static int time_lapse_set_current_settings_as_ending_settings = 2131889776;
    public final static int time_lapse_set_current_settings_as_starting_settings = 2131889777;
    public final static int time_lapse_set_current_time_as_ending_time = 2131889778;
    public final static int time_lapse_set_current_time_as_starting_time = 2131889779;
    /**
     * Three timezone_providers_ fields, 2131889780 to 2131889782.
     */
    public final static int timezone_providers_bing = 2131889780;
    public final static int timezone_providers_google = 2131889781;
    public final static int timezone_providers_timezonedb = 2131889782;
    /**
     * The title_ fields run unbroken from 2131889783 to title_what_to_share at 2131890024, 242
     * values in all, past the blank lines below.
     */
    public final static int title_acquire_exposure_value = 2131889783;
    public final static int title_activate_user = 2131889784;
    public final static int title_add_building_markers = 2131889785;
    public final static int title_add_graduation = 2131889786;
    public final static int title_add_marker = 2131889787;
    public final static int title_add_order = 2131889788;
    public final static int title_add_point = 2131889789;
    public final static int title_add_purchase = 2131889790;
    public final static int title_add_region_tag = 2131889791;
    public final static int title_add_tag_visible_markers = 2131889792;
    public final static int title_add_tags = 2131889793;
    public final static int title_adjust = 2131889794;
    public final static int title_airplane_length = 2131889795;
    public final static int title_alert_radius = 2131889796;
    public final static int title_alignment_results_subtitle = 2131889797;
    public final static int title_alignment_target = 2131889798;
    public final static int title_another_version_required = 2131889799;
    public final static int title_aperture = 2131889800;
    public final static int title_batch_import = 2131889801;
    public final static int title_camera_selected = 2131889802;
    public final static int title_camera_unavailable = 2131889803;
    public final static int title_choose_airplane = 2131889804;
    public final static int title_choose_alignment_date = 2131889805;
    public final static int title_choose_city = 2131889806;
    public final static int title_choose_city_in_country = 2131889807;
    public final static int title_choose_cloud = 2131889808;
    public final static int title_choose_coordinate_format = 2131889809;
    public final static int title_choose_country = 2131889810;
    public final static int title_choose_dark_sky_layer = 2131889811;
    public final static int title_choose_end_date_range = 2131889812;
    public final static int title_choose_end_exposure_time = 2131889813;
    public final static int title_choose_end_sequence_time = 2131889814;
    public final static int title_choose_end_timelapse_time = 2131889815;
    public final static int title_choose_exposure_time = 2131889816;
    public final static int title_choose_mbtiles = 2131889817;
    public final static int title_choose_one = 2131889818;
    public final static int title_choose_one_item = 2131889819;
    public final static int title_choose_one_weather = 2131889820;
    public final static int title_choose_pass = 2131889821;
    public final static int title_choose_rocket = 2131889822;
    public final static int title_choose_satellite = 2131889823;
    public final static int title_choose_sky_brightness_unit = 2131889824;
    public final static int title_choose_start_date_range = 2131889825;
    public final static int title_choose_start_exposure_time = 2131889826;
    public final static int title_choose_start_sequence_time = 2131889827;
    public final static int title_choose_start_timelapse_time = 2131889828;
    public final static int title_choose_store = 2131889829;
    public final static int title_choose_video = 2131889830;
    public final static int title_clear_model = 2131889831;
    public final static int title_clear_points = 2131889832;
    public final static int title_clip_length = 2131889833;
    public final static int title_clouds = 2131889834;
    public final static int title_compare_elevations = 2131889835;
    public final static int title_current_location = 2131889836;
    public final static int title_dedup = 2131889837;
    public final static int title_dedup_hotspots = 2131889838;
    public final static int title_dedup_pictures = 2131889839;
    public final static int title_dedup_sales = 2131889840;
    public final static int title_delete = 2131889841;
    public final static int title_disclaimer = 2131889842;
    public final static int title_dof_option = 2131889843;
    public final static int title_download_file = 2131889844;
    public final static int title_download_offline_map = 2131889845;
    public final static int title_eclipse = 2131889846;
    public final static int title_edit = 2131889847;
    public final static int title_edit_camera_location = 2131889848;
    public final static int title_edit_location = 2131889849;
    public final static int title_edit_marker = 2131889850;
    public final static int title_edit_markers = 2131889851;
    public final static int title_edit_tle = 2131889852;
    public final static int title_elevation_details = 2131889853;
    public final static int title_elevation_details_subtitle = 2131889854;
    public final static int title_elevation_error = 2131889855;
    public final static int title_elevation_error_bing = 2131889856;
    public final static int title_elevation_error_google = 2131889857;
    public final static int title_elevation_error_google_limit = 2131889858;
    public final static int title_elevation_error_gpxz_limit = 2131889859;
    public final static int title_elevation_error_tencent = 2131889860;
    public final static int title_error = 2131889861;
    public final static int title_exposure_value = 2131889862;
    public final static int title_failed_to_login = 2131889863;
    public final static int title_failed_to_reset_password = 2131889864;
    public final static int title_files = 2131889865;
    public final static int title_finder_results_subtitle = 2131889866;
    public final static int title_finder_target = 2131889867;
    public final static int title_fix_currency = 2131889868;
    public final static int title_fix_latLng = 2131889869;
    public final static int title_fix_locale = 2131889870;
    public final static int title_fix_orde_no = 2131889871;
    public final static int title_focus_distance = 2131889872;
    public final static int title_frame_rate = 2131889873;
    public final static int title_generate_free_order = 2131889874;
    public final static int title_generate_new_order = 2131889875;
    public final static int title_google_key = 2131889876;
    public final static int title_history = 2131889877;
    public final static int title_import_database = 2131889878;
    public final static int title_import_locations = 2131889879;
    public final static int title_important_message = 2131889880;
    public final static int title_imports_sales = 2131889881;
    public final static int title_interval = 2131889882;
    public final static int title_iso = 2131889883;
    public final static int title_landmark_locations = 2131889884;
    public final static int title_landmarks = 2131889885;
    public final static int title_language_changed = 2131889886;
    public final static int title_latitude_longitude = 2131889887;
    public final static int title_layers = 2131889888;
    public final static int title_light_details = 2131889889;
    public final static int title_load_markers = 2131889890;


    /**
     * The declarations return to public static final here, with no effect. title_load_model
     * continues the run at 2131889891.
     */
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
    public static final int title_tide_search_results_subtitle = 2131889999;
    public static final int title_tide_site = 2131890000;
    public static final int title_time_lapse_details = 2131890001;
    public static final int title_time_lapse_duration = 2131890002;
    public static final int title_timezone = 2131890003;
    public static final int title_tle = 2131890004;
    /**
     * Three title_today_sales_ fields, 2131890005 to 2131890007.
     */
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
     * The toast_ fields take 226 consecutive values, 2131890025 to toast_zhr at 2131890250.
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
    /**
     * Nine ids, 2131890118 to 2131890126. toast_orbital_elements_ra at 2131890125 is 2933 above
     * label_orbital_elements_ra at 2131887192, the same offset as the other eight.
     */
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
    /**
     * Fifteen toast_sort_by_ fields take 2131890197 to 2131890211, with each _ascending and
     * _descending form right after its base. For example, toast_sort_by_time is 2131890209,
     * _ascending is 2131890210 and _descending is 2131890211.
     */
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
    public static final int toast_url_copied = 2131890243;
    public static final int toast_v = 2131890244;
    public static final int toast_value_cleared = 2131890245;
    public static final int toast_vibrate_not_support = 2131890246;
    public static final int toast_wait_for_accurate_current_location = 2131890247;
    public static final int toast_wait_for_current_location = 2131890248;
    public static final int toast_wrong_number_format = 2131890249;
    public static final int toast_zhr = 2131890250;
    /**
     * Six tools_ fields take 2131890251 to 2131890256. They have the same suffixes, in the same
     * order, as the help_content_tools_ fields, and each is 3482 higher; for example, tools_dof is
     * 2131886771 + 3482 = 2131890253.
     */
    public static final int tools_aerial_photography = 2131890251;
    public static final int tools_distance = 2131890252;
    public static final int tools_dof = 2131890253;
    public static final int tools_focal_length = 2131890254;
    public static final int tools_location = 2131890255;
    public static final int tools_panorama = 2131890256;
    public static final int unauthorized_app_blocked = 2131890257;
    public static final int unauthorized_app_found = 2131890258;
    /**
     * Sixteen unit_ fields, 2131890259 to 2131890274, in name order.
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
     * Four unlicensed_dialog_ fields, 2131890275 to 2131890278.
     */
    public static final int unlicensed_dialog_body = 2131890275;
    public static final int unlicensed_dialog_reason_not_licensed = 2131890276;
    public static final int unlicensed_dialog_reason_wrong_signature = 2131890277;
    public static final int unlicensed_dialog_reason_wrong_store = 2131890278;
    /**
     * The url_ fields hold 101 consecutive values, 2131890279 to 2131890379. These include one
     * blank field set in the static block and the field right after the comment further down.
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
    public static final int url_bing_maps_key = 2131890294;
    public static final int url_darksky = 2131890295;
    public static final int url_donki = 2131890296;
    /**
     * Holds 2131890297, and its _delegate form is one above at 2131890298. Several url_ names
     * further down come as the same kind of plain/_delegate pair.
     */
    public static final int url_elevation_api_with_key_request = 2131890297;
    public static final int url_elevation_api_with_key_request_delegate = 2131890298;
    public static final int url_facebook = 2131890299;
    public static final int url_facebook_web = 2131890300;
    public static final int url_flightaware_flight_details = 2131890301;
    public static final int url_flightradar24_data_feed_api = 2131890302;
    /**
     * Blank; set to 2131890303 in the static block, between the neighbouring url_ fields at
     * 2131890302 and 2131890304.
     */
    public static final int url_flightradar24_flight_api;
    public static final int url_flightradar24_flight_details = 2131890304;
    public static final int url_forecast_discussion = 2131890305;
    public static final int url_france_elevation_api = 2131890306;
    public static final int url_geocode_api_request_google = 2131890307;
    public static final int url_geocode_api_request_google_delegate = 2131890308;
    public static final int url_geovis_weather = 2131890309;
    public static final int url_geovisearth_maps_key = 2131890310;

// String resource identifiers. The first group is assigned in the static block below.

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
    public static final int url_velnotra_files_folder = 2131890334;
    public static final int url_velnotra_live_general = 2131890335;
    public static final int url_velnotra_live_google = 2131890336;
    public static final int url_velnotra_live_huawei = 2131890337;
    public static final int url_velnotra_live_ios = 2131890338;
    public static final int url_velnotra_live_lanzou = 2131890339;
    public static final int url_velnotra_live_schema = 2131890340;
    public static final int url_velnotra_pro_general = 2131890341;
    public static final int url_velnotra_pro_heytap = 2131890342;
    public static final int url_velnotra_pro_huawei = 2131890343;
    public static final int url_velnotra_pro_lanzou = 2131890344;
    public static final int url_velnotra_pro_vivo = 2131890345;
    public static final int url_velnotra_pro_xiaomi = 2131890346;
    public static final int url_real_time_solar_wind = 2131890347;
    public static final int url_reverse_geocode_api_request_google = 2131890348;
    public static final int url_reverse_geocode_api_request_google_delegate = 2131890349;
    public static final int url_reverse_osm_api_request = 2131890350;
    public static final int url_reverse_osm_api_request_delegate = 2131890351;
    public static final int url_sdo_sun_image = 2131890352;
    public static final int url_search_osm_api_request = 2131890353;
    public static final int url_search_osm_api_request_delegate = 2131890354;
    public static final int url_swpc_solar_wind = 2131890355;
    public static final int url_swpc_x_ray = 2131890356;
    public static final int url_sybj_free = 2131890357;
    public static final int url_sybj_paid = 2131890358;
    public static final int url_tencent_elevation_api_request = 2131890359;
    public static final int url_thunderforest_maps_key = 2131890360;
    public static final int url_tianditu_maps_key = 2131890361;
    public static final int url_tianditu_satellite = 2131890362;
    public static final int url_timezone_api_request_bing = 2131890363;
    public static final int url_timezone_api_request_google = 2131890364;
    public static final int url_timezone_api_request_google_delegate = 2131890365;
    public static final int url_timezone_api_request_timezonedb = 2131890366;
    public static final int url_user_guide = 2131890367;
    public static final int url_variflight_flight = 2131890368;
    public static final int url_ventusky = 2131890369;
    public static final int url_wechat = 2131890370;
    public static final int url_weibo = 2131890371;
    public static final int url_windy_cloud = 2131890372;
    public static final int url_windy_cloud_base = 2131890373;
    public static final int url_windy_high_cloud = 2131890374;
    public static final int url_windy_low_cloud = 2131890375;
    public static final int url_windy_medium_cloud = 2131890376;
    public static final int url_windy_outdoor = 2131890377;
    public static final int url_wsa_enlil = 2131890378;
    public static final int url_zoom_earth = 2131890379;
    /**
     * version is 2131890380, and the version_android_ fields follow it directly.
     */
    public static final int version = 2131890380;
    /**
     * The version_android_ fields take 149 consecutive values, 2131890381 to 2131890529, in text
     * order, so a higher number in a name does not mean a higher id. version_android_10_4_10
     * (2131890437) comes right after version_android_10_4_1 (2131890436), while
     * version_android_10_4_2_ios_10_4_7 is 2131890455.
     */
    public static final int version_android_10_0_0 = 2131890381;
    public static final int version_android_10_0_0_ea2 = 2131890382;
    public static final int version_android_10_0_0_ea3 = 2131890383;
    public static final int version_android_10_0_0_ea4 = 2131890384;
    public static final int version_android_10_0_0_ea5 = 2131890385;
    public static final int version_android_10_0_0_ea6 = 2131890386;
    public static final int version_android_10_0_0_ea7 = 2131890387;
    public static final int version_android_10_0_0_ea8 = 2131890388;
    public static final int version_android_10_0_0_ea9 = 2131890389;
    public static final int version_android_10_0_1 = 2131890390;
    public static final int version_android_10_0_2 = 2131890391;
    public static final int version_android_10_0_3 = 2131890392;
    public static final int version_android_10_0_4 = 2131890393;
    public static final int version_android_10_0_5 = 2131890394;
    public static final int version_android_10_0_6 = 2131890395;
    public static final int version_android_10_0_7 = 2131890396;
    public static final int version_android_10_0_8 = 2131890397;
    public static final int version_android_10_0_9 = 2131890398;
    public static final int version_android_10_1_0 = 2131890399;
    public static final int version_android_10_1_1 = 2131890400;
    public static final int version_android_10_1_10 = 2131890401;
    public static final int version_android_10_1_10_ios_10_0_6 = 2131890402;
    public static final int version_android_10_1_2 = 2131890403;
    public static final int version_android_10_1_3 = 2131890404;
    public static final int version_android_10_1_4 = 2131890405;
    public static final int version_android_10_1_5 = 2131890406;
    public static final int version_android_10_1_6 = 2131890407;
    public static final int version_android_10_1_7 = 2131890408;
    public static final int version_android_10_1_7_ios_10_0_2 = 2131890409;
    public static final int version_android_10_1_8_ios_10_0_4 = 2131890410;
    public static final int version_android_10_1_9_ios_10_0_5 = 2131890411;
    public static final int version_android_10_2_0_ios_10_2_0 = 2131890412;
    public static final int version_android_10_2_1_ios_10_2_1 = 2131890413;
    public static final int version_android_10_2_2 = 2131890414;
    public static final int version_android_10_2_2_ios_10_2_2 = 2131890415;
    public static final int version_android_10_2_3 = 2131890416;
    public static final int version_android_10_2_4 = 2131890417;
    public static final int version_android_10_2_4_ios_10_2_4 = 2131890418;
    public static final int version_android_10_3_0 = 2131890419;
    public static final int version_android_10_3_0_ios_10_3_0 = 2131890420;
    public static final int version_android_10_3_1_ios_10_3_1 = 2131890421;
    public static final int version_android_10_3_2_ios_10_3_2 = 2131890422;
    public static final int version_android_10_3_3 = 2131890423;
    public static final int version_android_10_3_3_ios_10_3_3 = 2131890424;
    public static final int version_android_10_3_4_ios_10_3_4 = 2131890425;
    public static final int version_android_10_3_5 = 2131890426;
    public static final int version_android_10_3_5_ios_10_3_5 = 2131890427;
    public static final int version_android_10_3_6 = 2131890428;
    public static final int version_android_10_3_6_ios_10_3_6 = 2131890429;
    public static final int version_android_10_3_7 = 2131890430;
    public static final int version_android_10_3_8 = 2131890431;
    public static final int version_android_10_3_9 = 2131890432;
    public static final int version_android_10_3_9_ios_10_3_7 = 2131890433;
    public static final int version_android_10_4_0 = 2131890434;
    public static final int version_android_10_4_0_ios_10_4_0 = 2131890435;
    public static final int version_android_10_4_1 = 2131890436;
    public static final int version_android_10_4_10 = 2131890437;
    public static final int version_android_10_4_10_ios_10_4_17 = 2131890438;
    public static final int version_android_10_4_11 = 2131890439;
    public static final int version_android_10_4_11_ios_10_4_18 = 2131890440;
    public static final int version_android_10_4_12 = 2131890441;
    public static final int version_android_10_4_12_ios_10_4_18 = 2131890442;
    public static final int version_android_10_4_13 = 2131890443;
    public static final int version_android_10_4_13_ios_10_4_19 = 2131890444;
    public static final int version_android_10_4_14 = 2131890445;
    public static final int version_android_10_4_14_ios_10_4_20 = 2131890446;
    public static final int version_android_10_4_15_ios_10_4_21 = 2131890447;
    public static final int version_android_10_4_16 = 2131890448;
    public static final int version_android_10_4_16_ios_10_4_22 = 2131890449;
    public static final int version_android_10_4_17 = 2131890450;
    public static final int version_android_10_4_17_ios_10_4_23 = 2131890451;
    public static final int version_android_10_4_18 = 2131890452;
    public static final int version_android_10_4_18_ios_10_4_24 = 2131890453;
    public static final int version_android_10_4_1_ios_10_4_6 = 2131890454;
    public static final int version_android_10_4_2_ios_10_4_7 = 2131890455;
    public static final int version_android_10_4_3 = 2131890456;
    public static final int version_android_10_4_3_ios_10_4_8 = 2131890457;
    public static final int version_android_10_4_4_ios_10_4_9 = 2131890458;
    public static final int version_android_10_4_5 = 2131890459;
    public static final int version_android_10_4_5_ios_10_4_10 = 2131890460;
    public static final int version_android_10_4_6_ios_10_4_12 = 2131890461;
    public static final int version_android_10_4_7 = 2131890462;
    public static final int version_android_10_4_7_ios_10_4_15 = 2131890463;
    public static final int version_android_10_4_8 = 2131890464;
    public static final int version_android_10_4_8_ios_10_4_16 = 2131890465;
    public static final int version_android_10_4_9 = 2131890466;
    public static final int version_android_10_5_0 = 2131890467;
    public static final int version_android_10_5_0_ios_10_5_0 = 2131890468;
    public static final int version_android_10_5_1 = 2131890469;
    public static final int version_android_10_5_1_mapbox = 2131890470;
    public static final int version_android_10_5_2 = 2131890471;
    public static final int version_android_10_5_2_ios_10_5_0 = 2131890472;
    public static final int version_android_10_5_3_ios_10_5_2 = 2131890473;
    public static final int version_android_10_5_4_ios_10_5_3 = 2131890474;
    public static final int version_android_10_5_5 = 2131890475;
    public static final int version_android_10_5_5_ios_10_5_5 = 2131890476;
    public static final int version_android_10_5_6_ios_10_5_6 = 2131890477;
    public static final int version_android_10_6_0 = 2131890478;
    public static final int version_android_10_6_0_ios_10_6_0 = 2131890479;
    public static final int version_android_10_6_1 = 2131890480;
    public static final int version_android_10_6_1_ios_10_6_2 = 2131890481;
    public static final int version_android_10_6_2 = 2131890482;
    public static final int version_android_10_6_2_ios_10_6_3 = 2131890483;
    public static final int version_android_10_6_3 = 2131890484;
    public static final int version_android_10_6_3_ios_10_6_4 = 2131890485;
    public static final int version_android_10_6_4 = 2131890486;
    public static final int version_android_10_7_0_ios_10_7_0 = 2131890487;
    public static final int version_android_10_7_1_ios_10_7_1 = 2131890488;
    public static final int version_android_10_7_2 = 2131890489;
    public static final int version_android_10_7_2_ios_10_7_2 = 2131890490;
    public static final int version_android_10_7_3 = 2131890491;
    public static final int version_android_10_7_3_ios_10_7_3 = 2131890492;
    public static final int version_android_10_7_4 = 2131890493;
    public static final int version_android_10_7_4_ios_10_7_6 = 2131890494;
    public static final int version_android_10_7_5 = 2131890495;
    public static final int version_android_10_7_6 = 2131890496;
    public static final int version_android_10_7_6_ios_10_7_7 = 2131890497;
    public static final int version_android_10_7_7 = 2131890498;
    public static final int version_android_10_8_0 = 2131890499;
    public static final int version_android_10_8_0_ios_10_7_8 = 2131890500;
    public static final int version_android_10_8_1 = 2131890501;
    public static final int version_android_10_8_2 = 2131890502;
    public static final int version_android_10_8_3 = 2131890503;
    public static final int version_android_10_8_3_ios_10_7_11 = 2131890504;
    public static final int version_android_10_8_4 = 2131890505;
    public static final int version_android_10_8_4_ios_10_7_12 = 2131890506;
    public static final int version_android_10_8_5 = 2131890507;
    /**
     * Because 1 sorts before 9, the version_android_9_ fields come after all the 10_ ones and take
     * 2131890508 to 2131890529.
     */
    public static final int version_android_9_10_0 = 2131890508;
    public static final int version_android_9_10_0_ios_3_7_0 = 2131890509;
    public static final int version_android_9_10_1 = 2131890510;
    public static final int version_android_9_10_1_ios_3_7_1 = 2131890511;
    public static final int version_android_9_10_2 = 2131890512;
    public static final int version_android_9_10_3 = 2131890513;
    public static final int version_android_9_10_3_ios_3_7_4 = 2131890514;
    public static final int version_android_9_10_4 = 2131890515;
    public static final int version_android_9_10_4_ios_3_7_5 = 2131890516;
    public static final int version_android_9_10_5 = 2131890517;
    public static final int version_android_9_10_5_ios_3_7_6 = 2131890518;
    public static final int version_android_9_10_6 = 2131890519;
    public static final int version_android_9_10_6_ios_3_7_7 = 2131890520;
    public static final int version_android_9_10_7 = 2131890521;
    public static final int version_android_9_10_7_ios_3_7_8 = 2131890522;
    public static final int version_android_9_9_10 = 2131890523;
    public static final int version_android_9_9_10_ios_3_6_15 = 2131890524;
    public static final int version_android_9_9_11 = 2131890525;
    public static final int version_android_9_9_11_ios_3_6_16 = 2131890526;
    public static final int version_android_9_9_8 = 2131890527;
    public static final int version_android_9_9_8_ios_3_6_12 = 2131890528;
    public static final int version_android_9_9_9_ios_3_6_13 = 2131890529;
    /**
     * version_bug_fixes and version_extra are 2131890530 and 2131890531, between the android and
     * ios runs.
     */
    public static final int version_bug_fixes = 2131890530;
    public static final int version_extra = 2131890531;
    /**
     * The version_ios_ fields take 72 consecutive values, 2131890532 to 2131890603, with the 3_
     * names after the 10_ names for the same text-order reason.
     */
    public static final int version_ios_10_0_0_beta1 = 2131890532;
    public static final int version_ios_10_0_0_beta2 = 2131890533;
    public static final int version_ios_10_0_0_beta3 = 2131890534;
    public static final int version_ios_10_0_0_beta4 = 2131890535;
    public static final int version_ios_10_0_0_beta5 = 2131890536;
    public static final int version_ios_10_0_0_beta6 = 2131890537;
    public static final int version_ios_10_0_0_beta7 = 2131890538;
    public static final int version_ios_10_0_1 = 2131890539;
    public static final int version_ios_10_0_2 = 2131890540;
    public static final int version_ios_10_0_3 = 2131890541;
    public static final int version_ios_10_0_4 = 2131890542;
    public static final int version_ios_10_0_6 = 2131890543;
    public static final int version_ios_10_2_1 = 2131890544;
    public static final int version_ios_10_2_2 = 2131890545;
    public static final int version_ios_10_2_3 = 2131890546;
    public static final int version_ios_10_2_4 = 2131890547;
    public static final int version_ios_10_2_5 = 2131890548;
    public static final int version_ios_10_3_0 = 2131890549;
    public static final int version_ios_10_3_1 = 2131890550;
    public static final int version_ios_10_3_2 = 2131890551;
    public static final int version_ios_10_3_4 = 2131890552;
    public static final int version_ios_10_3_5 = 2131890553;
    public static final int version_ios_10_3_6 = 2131890554;
    public static final int version_ios_10_3_7 = 2131890555;
    public static final int version_ios_10_4_1 = 2131890556;
    public static final int version_ios_10_4_10 = 2131890557;
    public static final int version_ios_10_4_13 = 2131890558;
    public static final int version_ios_10_4_14 = 2131890559;
    public static final int version_ios_10_4_15 = 2131890560;
    public static final int version_ios_10_4_16 = 2131890561;
    public static final int version_ios_10_4_18 = 2131890562;
    public static final int version_ios_10_4_2 = 2131890563;
    public static final int version_ios_10_4_22 = 2131890564;
    public static final int version_ios_10_4_23 = 2131890565;
    public static final int version_ios_10_4_3 = 2131890566;
    public static final int version_ios_10_4_4 = 2131890567;
    public static final int version_ios_10_4_5 = 2131890568;
    public static final int version_ios_10_4_6 = 2131890569;
    public static final int version_ios_10_4_7 = 2131890570;
    public static final int version_ios_10_4_8 = 2131890571;
    public static final int version_ios_10_4_9 = 2131890572;
    public static final int version_ios_10_5_0 = 2131890573;
    public static final int version_ios_10_5_1 = 2131890574;
    public static final int version_ios_10_5_2 = 2131890575;
    public static final int version_ios_10_5_4 = 2131890576;
    public static final int version_ios_10_5_5 = 2131890577;
    public static final int version_ios_10_6_1 = 2131890578;
    public static final int version_ios_10_6_4 = 2131890579;
    public static final int version_ios_10_6_5 = 2131890580;
    public static final int version_ios_10_7_0 = 2131890581;
    public static final int version_ios_10_7_10 = 2131890582;
    public static final int version_ios_10_7_11 = 2131890583;
    public static final int version_ios_10_7_12 = 2131890584;
    public static final int version_ios_10_7_3 = 2131890585;
    public static final int version_ios_10_7_4 = 2131890586;
    public static final int version_ios_10_7_5 = 2131890587;
    public static final int version_ios_10_7_8 = 2131890588;
    public static final int version_ios_10_7_9 = 2131890589;
    public static final int version_ios_3_6_12 = 2131890590;
    public static final int version_ios_3_6_13 = 2131890591;
    public static final int version_ios_3_6_14 = 2131890592;
    public static final int version_ios_3_6_16 = 2131890593;
    public static final int version_ios_3_6_17 = 2131890594;
    public static final int version_ios_3_6_18 = 2131890595;
    public static final int version_ios_3_7_0 = 2131890596;
    public static final int version_ios_3_7_10 = 2131890597;
    public static final int version_ios_3_7_11 = 2131890598;
    public static final int version_ios_3_7_2 = 2131890599;
    public static final int version_ios_3_7_3 = 2131890600;
    public static final int version_ios_3_7_5 = 2131890601;
    public static final int version_ios_3_7_8 = 2131890602;
    public static final int version_ios_3_7_9 = 2131890603;
    /**
     * The video_ fields hold 41 consecutive values, 2131890604 to 2131890644, with video_url at
     * 2131890642 placed among them by name.
     */
    public static final int video_aerial = 2131890604;
    public static final int video_all = 2131890605;
    public static final int video_avoid_star_trails = 2131890606;
    public static final int video_camera_scene = 2131890607;
    public static final int video_camera_scene_height = 2131890608;
    public static final int video_cloud_distance = 2131890609;
    public static final int video_coordinates = 2131890610;
    public static final int video_date_time = 2131890611;
    public static final int video_dof = 2131890612;
    public static final int video_ephemeris = 2131890613;
    public static final int video_exposure_manual = 2131890614;
    public static final int video_exposure_nd = 2131890615;
    public static final int video_exposure_picture = 2131890616;
    public static final int video_exposure_scene = 2131890617;
    public static final int video_finder_advanced = 2131890618;
    public static final int video_finder_basic = 2131890619;
    public static final int video_focal_length = 2131890620;
    public static final int video_light = 2131890621;
    public static final int video_lunar_eclipse = 2131890622;
    public static final int video_marker = 2131890623;
    public static final int video_menu = 2131890624;
    public static final int video_meteor_shower = 2131890625;
    public static final int video_meteor_shower_moon = 2131890626;
    public static final int video_milky_way_advanced = 2131890627;
    public static final int video_milky_way_basic = 2131890628;
    public static final int video_panorama = 2131890629;
    public static final int video_rainbow = 2131890630;
    public static final int video_search = 2131890631;
    public static final int video_sequence = 2131890632;
    public static final int video_shadow = 2131890633;
    public static final int video_solar_eclipse = 2131890634;
    public static final int video_star_trails_example = 2131890635;
    public static final int video_stars_star_trails = 2131890636;
    public static final int video_sun_moon = 2131890637;
    public static final int video_tide_height = 2131890638;
    public static final int video_tide_search = 2131890639;
    public static final int video_time_lapse_advanced = 2131890640;
    public static final int video_time_lapse_basic = 2131890641;
    public static final int video_url = 2131890642;
    public static final int video_viewfinders = 2131890643;
    public static final int video_waterfall_rainbow = 2131890644;
    /**
     * Five viewfinder_ fields, 2131890645 to 2131890649.
     */
    public static final int viewfinder_ar = 2131890645;
    public static final int viewfinder_back = 2131890646;
    public static final int viewfinder_picture = 2131890647;
    public static final int viewfinder_streetview = 2131890648;
    public static final int viewfinder_vr = 2131890649;
    /**
     * The last field, 2131890650. Every value in this class begins with 2131 and is a positive
     * int, and this one is 15592997 below Integer.MAX_VALUE (2147483647).
     */
    public static final int wechat = 2131890650;

    static {
        // The static initializer runs once, when the class is initialized, after every constant
        // field already has its value. It gives each of the 25 blank fields its one permitted
        // assignment; leaving one out or assigning one twice stops compilation. No assignment
        // reads another field, so their order inside the block does not change any result; they
        // follow declaration order.
        calibrate = 2131886290;
        calibrateDone = 2131886291;
        calibrateReset = 2131886292;
        calibrateWait = 2131886293;
        calibrated_off = 2131886294;
        calibrated_on = 2131886295;
        // calibrationFailed and calibrationWrong come after the first six calibrate assignments.
        // Their values, 2131886299 and 2131886308, sit among the calibration/_msg pairs.
        calibrationFailed = 2131886299;
        calibrationWrong = 2131886308;
        // 2131886377, the value between concat_before and concat_colon.
        concat_bracket = 2131886377;
        // Five consecutive values, 2131888144 to 2131888148, one per notification_airplane_ field,
        // between no_images (2131888143) and notification_timer_finished (2131888149).
        notification_airplane_alert = 2131888144;
        notification_airplane_polling = 2131888145;
        notification_airplane_transit = 2131888146;
        notification_airplane_transit_confirm = 2131888147;
        notification_airplane_transit_success = 2131888148;
        // 2131888506, the value between ratings_trail_difficulty and rotation_priority_1.
        reset = 2131888506;
        // 2131888535, between separator_range and separator_special_value.
        separator_space = 2131888535;
        // The three text_airplane_ values, 2131888857, 2131888863 and 2131888866, each fill the
        // single value between their declared neighbours.
        text_airplane_headon = 2131888857;
        text_airplane_lateral = 2131888863;
        text_airplane_tailon = 2131888866;
        // text_left_sundogs gets 2131889242 and text_right_sundogs gets 2131889502, each one above
        // text_left and text_right respectively.
        text_left_sundogs = 2131889242;
        // 2131889256, one below text_map_and_elevation.
        text_lunar_transit = 2131889256;
        // 2131889465, one below text_rainbow_left, so text_rainbow and its _left, _middle and
        // _right forms are consecutive at 2131889465 to 2131889468.
        text_rainbow = 2131889465;
        text_right_sundogs = 2131889502;
        // 2131889599, one above text_solar_lunar_transit and one below text_south.
        text_solar_transit = 2131889599;
        // The last assignment, 2131890303, completes the consecutive url_ run between 2131890302
        // and 2131890304. After it, every blank field in the class has its value.
        url_flightradar24_flight_api = 2131890303;
    }
}

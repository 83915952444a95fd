package com.dorvodor.photographertools.common;

/**
 * Holds the integer ids of the app's string resources as named constants, one per string, so code
 * can refer to a string by name rather than by number. The class is abstract and has only static
 * members, so it is used through its fields and never instantiated. Each id must match the id the
 * running package assigns to the same name. Changing a number here without the resources changing
 * with it makes lookups return a different string or fail to find one.
 */
public abstract class StringResourceIds {

    /**
     * Ids that are given here go up by exactly one from field to field, starting at this value. A
     * new entry cannot simply take the next free integer, because the ids of the fields after it
     * would then no longer match their names.
     */
    public static final int CFBundleDisplayName = 2131886080;

    public static final int NSLocationUsageDescription = 2131886081;

    public static final int NSLocationWhenInUseUsageDescription = 2131886082;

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
     * From here on, some fields declare no value. Only the ones written with a number can be used
     * as compile-time constants, for example as switch case labels.
     */
    public static final int action_about;

    public static final int action_accept;

    public static final int action_activate;

    public static final int action_add;

    public static final int action_admin_adsb = 2131886114;

    public static final int action_admin_astro_events = 2131886115;

    public static final int action_admin_batch = 2131886116;

    public static final int action_approve;

    public static final int action_back;

    public static final int action_cancel;

    public static final int action_choose_plan;

    public static final int action_choose_star;

    public static final int action_clear;

    public static final int action_close;

    public static final int action_continue;

    public static final int action_copy;

    public static final int action_create;

    public static final int action_deactivate;

    public static final int action_delete;

    public static final int action_delete_account;

    public static final int action_details;

    public static final int action_done;

    public static final int action_download;

    public static final int action_edit = 2131886133;

    public static final int action_email;

    public static final int action_export = 2131886135;

    public static final int action_filter = 2131886136;

    public static final int action_help;

    public static final int action_history = 2131886138;

    public static final int action_hotspot = 2131886139;

    public static final int action_how_to_submit;

    public static final int action_import;

    public static final int action_import_gcj;

    public static final int action_landmarker_batch;

    public static final int action_later;

    public static final int action_list_markers;

    public static final int action_list_tasks = 2131886146;

    public static final int action_login;

    public static final int action_login_or_register;

    public static final int action_logout = 2131886149;

    public static final int action_master_batch;

    public static final int action_merge;

    public static final int action_migrate = 2131886152;

    public static final int action_move_out;

    public static final int action_multi_select = 2131886154;

    public static final int action_navigate;

    public static final int action_open = 2131886156;

    public static final int action_overwrite;

    public static final int action_password_reset;

    public static final int action_paste;

    public static final int action_purchase;

    public static final int action_quit;

    public static final int action_rate;

    public static final int action_refresh = 2131886163;

    public static final int action_register;

    public static final int action_reminder_plan = 2131886165;

    public static final int action_remove = 2131886166;

    public static final int action_remove_all;

    public static final int action_rename;

    public static final int action_renew = 2131886169;

    public static final int action_rescan;

    public static final int action_reset;

    public static final int action_restart;

    public static final int action_restore = 2131886173;

    public static final int action_save;

    public static final int action_save_as;

    public static final int action_save_task = 2131886176;

    public static final int action_search;

    public static final int action_select_all = 2131886178;

    public static final int action_set;

    public static final int action_settings;

    public static final int action_share;

    public static final int action_show_less;

    public static final int action_show_more;

    public static final int action_sort = 2131886184;

    public static final int action_stop;

    public static final int action_submit;

    public static final int action_submitter_batch = 2131886187;

    public static final int action_subscribe;

    public static final int action_trim_end;

    public static final int action_trim_start;

    public static final int action_update;

    public static final int action_upgrade;

    public static final int action_upload;

    public static final int add_tag = 2131886194;

    public static final int amap_map_approval_code = 2131886195;

    public static final int amap_map_license_url = 2131886196;

    public static final int androidx_startup = 2131886197;

    public static final int app_amap_map = 2131886198;

    public static final int app_apple_map = 2131886199;

    public static final int app_baidu_map = 2131886200;

    public static final int app_facebook = 2131886201;

    public static final int app_google_map = 2131886202;

    public static final int app_instagram;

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

    public static final int asteroid_ceres = 2131886217;

    public static final int asteroid_gaspra = 2131886218;

    public static final int asteroid_ida = 2131886219;

    public static final int asteroid_juno = 2131886220;

    public static final int asteroid_pallas = 2131886221;

    public static final int asteroid_vesta = 2131886222;

    public static final int baidu_map_approval_code = 2131886223;

    public static final int baidu_map_company;

    public static final int baidu_map_license_url;

    public static final int bing_map_api_request_height_ellipsoid = 2131886226;

    public static final int bing_map_api_request_height_sealevel;

    public static final int bottom_sheet_behavior = 2131886228;

    public static final int bottomsheet_action_collapse = 2131886229;

    public static final int bottomsheet_action_expand = 2131886230;

    public static final int bottomsheet_action_expand_halfway = 2131886231;

    public static final int bottomsheet_drag_handle_clicked = 2131886232;

    public static final int bottomsheet_drag_handle_content_description = 2131886233;

    public static final int button_add_camera_marker;

    public static final int button_add_marker = 2131886235;

    public static final int button_alert;

    public static final int button_alipay = 2131886237;

    public static final int button_all;

    public static final int button_apply = 2131886239;

    public static final int button_apply_for_key;

    public static final int button_apply_model = 2131886241;

    public static final int button_bulb;

    public static final int button_by_distance;

    public static final int button_by_region;

    public static final int button_change_date;

    public static final int button_change_time;

    public static final int button_check_update = 2131886247;

    public static final int button_choose_timezone_city = 2131886248;

    public static final int button_choose_timezone_name = 2131886249;

    public static final int button_choose_timezone_offset = 2131886250;

    public static final int button_cloud_default_height;

    public static final int button_copy_instruction = 2131886252;

    public static final int button_copy_text;

    public static final int button_details;

    public static final int button_edit_camera_marker;

    public static final int button_enable;

    public static final int button_enter_key = 2131886257;

    public static final int button_enter_value;

    public static final int button_equivalent_exposure;

    public static final int button_google_streetview;

    public static final int button_had_license_code = 2131886261;

    public static final int button_known_exposure_value;

    public static final int button_list_all = 2131886263;

    public static final int button_manual_calibration = 2131886264;

    public static final int button_move = 2131886265;

    public static final int button_nearby_marker;

    public static final int button_no;

    public static final int button_none = 2131886268;

    public static final int button_ok;

    public static final int button_other_stores;

    public static final int button_rate_it;

    public static final int button_release_camera;

    public static final int button_release_scene;

    public static final int button_reset_plan = 2131886274;

    public static final int button_restore_purchase;

    public static final int button_restore_purchase_automatically;

    public static final int button_reverse_order = 2131886277;

    public static final int button_search_as_text;

    public static final int button_search_world_wide;

    public static final int button_set_camera;

    public static final int button_set_scene;

    public static final int button_share_as_csv;

    public static final int button_share_as_ssv;

    public static final int button_sync;

    public static final int button_timer;

    public static final int button_trial = 2131886286;

    public static final int button_yes;

    public static final int button_yes_restart = 2131886288;

    public static final int calendar = 2131886289;

    public static final int calibrate = 2131886290;

    public static final int calibrateDone = 2131886291;

    public static final int calibrateReset = 2131886292;

    public static final int calibrateWait = 2131886293;

    public static final int calibrated_off = 2131886294;

    /**
     * The field after this one takes the next value after a gap. That value belongs to
     * calibration_category, which sits further down. Its value is 2131886296, which falls between
     * calibrated_on at 2131886295 and calibrationFaceUp at 2131886297.
     */
    public static final int calibrated_on = 2131886295;

    public static final int calibrationFaceUp = 2131886297;

    public static final int calibrationFaceUp_msg = 2131886298;

    public static final int calibrationFailed = 2131886299;

    public static final int calibrationVerticalDown = 2131886300;

    public static final int calibrationVerticalDown_msg = 2131886301;

    public static final int calibrationVerticalLeftUp = 2131886302;

    public static final int calibrationVerticalLeftUp_msg = 2131886303;

    public static final int calibrationVerticalRightUp = 2131886304;

    public static final int calibrationVerticalRightUp_msg = 2131886305;

    public static final int calibrationVerticalUp = 2131886306;

    public static final int calibrationVerticalUp_msg = 2131886307;

    public static final int calibrationWrong = 2131886308;

    /**
     * This field's value is lower than those of the fields just above it. The order of fields in
     * this file therefore does not follow the order of their ids. Code that relies on ids rising
     * in field order, or that assumes a block of related ids is contiguous, would be wrong for
     * this block.
     */
    public static final int calibration_category = 2131886296;

    public static final int call_notification_answer_action = 2131886309;

    public static final int call_notification_answer_video_action = 2131886310;

    public static final int call_notification_decline_action = 2131886311;

    public static final int call_notification_hang_up_action = 2131886312;

    public static final int call_notification_incoming_text = 2131886313;

    public static final int call_notification_ongoing_text = 2131886314;

    public static final int call_notification_screening_text = 2131886315;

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

    public static final int checked_version = 2131886337;

    public static final int checking_license = 2131886338;

    public static final int checking_version = 2131886339;

    public static final int chrome_user_agent;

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

    /**
     * The next field skips one integer, going from 2131886354 to 2131886356. Between any two
     * fields the ids can have gaps, so the numbers cannot be used to count or step through
     * entries.
     */
    public static final int colors_yellow = 2131886354;

    /**
     * The common_google_play_services entries run without a break from 2131886356 to 2131886370.
     * Code that depends on that run being unbroken must be checked again whenever an entry is
     * added or removed inside it.
     */
    public static final int common_google_play_services_enable_button = 2131886356;

    public static final int common_google_play_services_enable_text = 2131886357;

    public static final int common_google_play_services_enable_title = 2131886358;

    public static final int common_google_play_services_install_button = 2131886359;

    public static final int common_google_play_services_install_text = 2131886360;

    public static final int common_google_play_services_install_title = 2131886361;

    public static final int common_google_play_services_notification_channel_name = 2131886362;

    public static final int common_google_play_services_notification_ticker = 2131886363;

    public static final int common_google_play_services_unknown_issue = 2131886364;

    public static final int common_google_play_services_unsupported_text = 2131886365;

    public static final int common_google_play_services_update_button = 2131886366;

    public static final int common_google_play_services_update_text = 2131886367;

    public static final int common_google_play_services_update_title = 2131886368;

    public static final int common_google_play_services_updating_text = 2131886369;

    public static final int common_google_play_services_wear_update_text = 2131886370;

    public static final int common_open_on_phone = 2131886371;

    public static final int common_signin_button_text = 2131886372;

    public static final int common_signin_button_text_long = 2131886373;

    public static final int company_name = 2131886374;

    /**
     * The concat_ entries give no value here. Any code that reads them needs them to be assigned
     * before use, because the compiler cannot fold them into constants.
     */
    public static final int concat_after;

    public static final int concat_before;

    public static final int concat_bracket;

    public static final int concat_colon;

    /**
     * The constellation entries are named by three-letter abbreviations in alphabetical order, and
     * their ids rise by one from 2131886379 to 2131886466. That makes 88 consecutive entries,
     * since 2131886466 - 2131886379 + 1 = 88. Code that computes a constellation's id as an offset
     * from constellation_and relies on this run having no gaps and no reordering.
     */
    public static final int constellation_and = 2131886379;

    public static final int constellation_ant = 2131886380;

    public static final int constellation_aps = 2131886381;

    public static final int constellation_aql = 2131886382;

    public static final int constellation_aqr = 2131886383;

    public static final int constellation_ara = 2131886384;

    public static final int constellation_ari = 2131886385;

    public static final int constellation_aur = 2131886386;

    public static final int constellation_boo = 2131886387;

    public static final int constellation_cae = 2131886388;

    public static final int constellation_cam = 2131886389;

    public static final int constellation_cap = 2131886390;

    public static final int constellation_car = 2131886391;

    public static final int constellation_cas = 2131886392;

    public static final int constellation_cen = 2131886393;

    public static final int constellation_cep = 2131886394;

    public static final int constellation_cet = 2131886395;

    public static final int constellation_cha = 2131886396;

    public static final int constellation_cir = 2131886397;

    public static final int constellation_cma = 2131886398;

    public static final int constellation_cmi = 2131886399;

    public static final int constellation_cnc = 2131886400;

    public static final int constellation_col = 2131886401;

    public static final int constellation_com = 2131886402;

    public static final int constellation_cra = 2131886403;

    public static final int constellation_crb = 2131886404;

    public static final int constellation_crt = 2131886405;

    public static final int constellation_cru = 2131886406;

    public static final int constellation_crv = 2131886407;

    public static final int constellation_cvn = 2131886408;

    public static final int constellation_cyg = 2131886409;

    public static final int constellation_del = 2131886410;

    public static final int constellation_dor = 2131886411;

    public static final int constellation_dra = 2131886412;

    public static final int constellation_equ = 2131886413;

    public static final int constellation_eri = 2131886414;

    public static final int constellation_for = 2131886415;

    public static final int constellation_gem = 2131886416;

    public static final int constellation_gru = 2131886417;

    public static final int constellation_her = 2131886418;

    public static final int constellation_hor = 2131886419;

    public static final int constellation_hya = 2131886420;

    public static final int constellation_hyi = 2131886421;

    public static final int constellation_ind = 2131886422;

    public static final int constellation_lac = 2131886423;

    public static final int constellation_leo = 2131886424;

    public static final int constellation_lep = 2131886425;

    public static final int constellation_lib = 2131886426;

    public static final int constellation_lmi = 2131886427;

    public static final int constellation_lup = 2131886428;

    public static final int constellation_lyn = 2131886429;

    public static final int constellation_lyr = 2131886430;

    public static final int constellation_men = 2131886431;

    public static final int constellation_mic = 2131886432;

    public static final int constellation_mon = 2131886433;

    public static final int constellation_mus = 2131886434;

    public static final int constellation_nor = 2131886435;

    public static final int constellation_oct = 2131886436;

    public static final int constellation_oph = 2131886437;

    public static final int constellation_ori = 2131886438;

    public static final int constellation_pav = 2131886439;

    public static final int constellation_peg = 2131886440;

    public static final int constellation_per = 2131886441;

    public static final int constellation_phe = 2131886442;

    public static final int constellation_pic = 2131886443;

    public static final int constellation_psa = 2131886444;

    public static final int constellation_psc = 2131886445;

    public static final int constellation_pup = 2131886446;

    public static final int constellation_pyx = 2131886447;

    public static final int constellation_ret = 2131886448;

    public static final int constellation_scl = 2131886449;

    public static final int constellation_sco = 2131886450;

    public static final int constellation_sct = 2131886451;

    public static final int constellation_ser = 2131886452;

    public static final int constellation_sex = 2131886453;

    public static final int constellation_sge = 2131886454;

    public static final int constellation_sgr = 2131886455;

    public static final int constellation_tau = 2131886456;

    public static final int constellation_tel = 2131886457;

    public static final int constellation_tra = 2131886458;

    public static final int constellation_tri = 2131886459;

    public static final int constellation_tuc = 2131886460;

    public static final int constellation_uma = 2131886461;

    public static final int constellation_umi = 2131886462;

    public static final int constellation_vel = 2131886463;

    public static final int constellation_vir = 2131886464;

    public static final int constellation_vol = 2131886465;

    public static final int constellation_vul = 2131886466;

    public static final int credits;

    public static final int credits_translation;

    public static final int currency;

    public static final int dark_sky_layer_lpa;

    public static final int dark_sky_layer_lpa_ios = 2131886471;

    public static final int dark_sky_layer_viirs;

    public static final int dark_sky_layer_wa;

    /**
     * The next field skips one integer, going from 2131886474 to 2131886476. The define_ block
     * that follows is again consecutive, from 2131886476 to 2131886483.
     */
    public static final int default_camera = 2131886474;

    public static final int define_AndroidIconics = 2131886476;

    public static final int define_MaterialDesignIconicIcons = 2131886477;

    public static final int define_fastadapter = 2131886478;

    public static final int define_font_materialdesigniconic = 2131886479;

    public static final int define_itemanimators = 2131886480;

    public static final int define_materialdrawer = 2131886481;

    public static final int define_materialize = 2131886482;

    public static final int define_piracychecker = 2131886483;

    public static final int description_ephemeris_feature = 2131886484;

    public static final int description_exposure_mode_incident = 2131886485;

    public static final int description_exposure_mode_manual = 2131886486;

    public static final int description_exposure_mode_nd_calculator = 2131886487;

    public static final int description_exposure_mode_picture = 2131886488;

    public static final int description_exposure_mode_reflected = 2131886489;

    public static final int description_exposure_mode_scene_mode = 2131886490;

    /**
     * Numbered suffixes go from _0 to _4 here, and from _0 to _5 in the markers block below. Each
     * block's ids rise by one per suffix, so _n equals _0 + n within a block; for example,
     * 2131886491 + 3 = 2131886494 for _3. The two blocks have different lengths, so an index that
     * is valid in one block may not be valid in the other.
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
     * The sixteen direction entries give no value here. Their names follow alphabetical order, not
     * compass order. Code that needs the compass sequence has to list them explicitly rather than
     * rely on the order of the fields.
     */
    public static final int direction_east;

    public static final int direction_east_northeast;

    public static final int direction_east_southeast;

    public static final int direction_north;

    public static final int direction_north_northeast;

    public static final int direction_north_northwest;

    public static final int direction_northeast;

    public static final int direction_northwest;

    public static final int direction_south;

    public static final int direction_south_southeast;

    public static final int direction_south_southwest;

    public static final int direction_southeast;

    public static final int direction_southwest;

    public static final int direction_west;

    public static final int direction_west_northwest;

    public static final int direction_west_southwest;

    /**
     * From here the drone_types entries rise by one from 2131886518 to 2131886542, in alphabetical
     * order of the names.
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
}

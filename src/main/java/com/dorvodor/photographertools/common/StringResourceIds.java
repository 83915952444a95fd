package com.dorvodor.photographertools.common;
import androidx.annotation.StringRes;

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

    /**
     * Within each group, names run alphabetically and assigned values rise by one per line. A new
     * entry placed mid-group shifts every later value unless its number is chosen to fit that run.
     */
    @StringRes public static final int drone_types_mavic_air = 2131886543;
    @StringRes public static final int drone_types_mavic_air_2 = 2131886544;
    @StringRes public static final int drone_types_mavic_mini = 2131886545;
    @StringRes public static final int drone_types_mavic_pro = 2131886546;
    @StringRes public static final int drone_types_mavic_pro_platinum = 2131886547;
    @StringRes public static final int drone_types_phantom_3_se = 2131886548;
    @StringRes public static final int drone_types_phantom_4_advanced = 2131886549;
    @StringRes public static final int drone_types_phantom_4_pro = 2131886550;
    @StringRes public static final int drone_types_spark = 2131886551;

    /**
     * The two-digit suffix sorts these names in numeric order, so 10 follows 09. Missing suffixes
     * such as 11 or 13 have no constant here, and a lookup by a built name would find no field.
     */
    @StringRes public static final int duration_interval_01 = 2131886552;
    @StringRes public static final int duration_interval_02 = 2131886553;
    @StringRes public static final int duration_interval_03 = 2131886554;
    @StringRes public static final int duration_interval_04 = 2131886555;
    @StringRes public static final int duration_interval_05 = 2131886556;
    @StringRes public static final int duration_interval_06 = 2131886557;
    @StringRes public static final int duration_interval_07 = 2131886558;
    @StringRes public static final int duration_interval_08 = 2131886559;
    @StringRes public static final int duration_interval_09 = 2131886560;
    @StringRes public static final int duration_interval_10 = 2131886561;
    @StringRes public static final int duration_interval_12 = 2131886562;
    @StringRes public static final int duration_interval_15 = 2131886563;
    @StringRes public static final int duration_interval_18 = 2131886564;
    @StringRes public static final int duration_interval_20 = 2131886565;
    @StringRes public static final int duration_interval_30 = 2131886566;
    @StringRes public static final int duration_interval_45 = 2131886567;
    @StringRes public static final int duration_interval_60 = 2131886568;

    @StringRes public static final int elevation_provider_name_bing;
    @StringRes public static final int elevation_provider_name_google;
    @StringRes public static final int elevation_provider_name_gpxz;
    @StringRes public static final int elevation_provider_name_ign;
    @StringRes public static final int elevation_provider_name_velnotra;
    /**
     * The elevation_providers_ names take consecutive values from 2131886574 to 2131886579. In
     * this group only tencent and velnotra_90 have no matching elevation_provider_name_ entry.
     */
    @StringRes public static final int elevation_providers_bing = 2131886574;
    @StringRes public static final int elevation_providers_google = 2131886575;
    @StringRes public static final int elevation_providers_gpxz = 2131886576;
    @StringRes public static final int elevation_providers_velnotra = 2131886577;
    @StringRes public static final int elevation_providers_velnotra_90 = 2131886578;
    @StringRes public static final int elevation_providers_tencent = 2131886579;

    @StringRes public static final int ephemeris_pages_adsb_transit = 2131886580;
    @StringRes public static final int ephemeris_pages_airplane_transit;
    @StringRes public static final int ephemeris_pages_alignment;
    @StringRes public static final int ephemeris_pages_aurora;
    @StringRes public static final int ephemeris_pages_cloud_distance;
    @StringRes public static final int ephemeris_pages_dark_sky;
    @StringRes public static final int ephemeris_pages_eclipses;
    @StringRes public static final int ephemeris_pages_exposure;
    @StringRes public static final int ephemeris_pages_flight_planning;
    @StringRes public static final int ephemeris_pages_hide;
    @StringRes public static final int ephemeris_pages_hotspot;
    @StringRes public static final int ephemeris_pages_landmark;
    @StringRes public static final int ephemeris_pages_light_shadow;
    @StringRes public static final int ephemeris_pages_lookout;
    @StringRes public static final int ephemeris_pages_meteor_shower;
    @StringRes public static final int ephemeris_pages_milky_way_center;
    @StringRes public static final int ephemeris_pages_milky_way_seeker;
    /**
     * none sits alphabetically between milky_way_seeker and peak. Its value 2131886597 is 17 past
     * adsb_transit's 2131886580, matching its seventeenth place after that field in this sorted
     * list.
     */
    @StringRes public static final int ephemeris_pages_none = 2131886597;
    @StringRes public static final int ephemeris_pages_peak;
    @StringRes public static final int ephemeris_pages_position;
    @StringRes public static final int ephemeris_pages_rainbow;
    @StringRes public static final int ephemeris_pages_rise_set;
    @StringRes public static final int ephemeris_pages_rocket_transit;
    @StringRes public static final int ephemeris_pages_satellite_pass;
    @StringRes public static final int ephemeris_pages_satellite_transit;
    @StringRes public static final int ephemeris_pages_sequence;
    @StringRes public static final int ephemeris_pages_special_hours;
    @StringRes public static final int ephemeris_pages_stars_star_trails;
    @StringRes public static final int ephemeris_pages_sun_moon_finder;
    @StringRes public static final int ephemeris_pages_tide;
    @StringRes public static final int ephemeris_pages_tide_search;
    @StringRes public static final int ephemeris_pages_timelapse;
    @StringRes public static final int ephemeris_pages_twilight;

    /**
     * The error_ values keep one step per line across the unassigned names. For example,
     * billing_not_support is 2131886617 and elevation_over_limit four lines later is 2131886621.
     */
    @StringRes public static final int error_a11y_label = 2131886613;
    @StringRes public static final int error_aircraft_reach_limit = 2131886614;
    @StringRes public static final int error_aircraft_token = 2131886615;
    @StringRes public static final int error_aircraft_update_rate_high;
    @StringRes public static final int error_billing_not_support = 2131886617;
    @StringRes public static final int error_dont_allow;
    @StringRes public static final int error_duration_shorter_clip;
    @StringRes public static final int error_duration_shorter_interval;
    @StringRes public static final int error_elevation_over_limit = 2131886621;
    @StringRes public static final int error_file_name_invalid;
    @StringRes public static final int error_get_elevation;
    @StringRes public static final int error_icon_content_description = 2131886624;
    @StringRes public static final int error_invalid_session;
    @StringRes public static final int error_key_required;
    @StringRes public static final int error_map_not_ready;
    @StringRes public static final int error_no_access_to_photo = 2131886628;
    @StringRes public static final int error_no_access_to_storage;
    @StringRes public static final int error_no_coverage;
    @StringRes public static final int error_not_enough_values;
    @StringRes public static final int error_out_of_range;
    @StringRes public static final int error_read_file = 2131886633;
    @StringRes public static final int error_sd_card_malfunction;
    @StringRes public static final int error_status;
    @StringRes public static final int error_too_many_values;
    @StringRes public static final int error_unknown;
    /**
     * with_code and the dropdown description that follows use the two numbers right after
     * unknown's place, 2131886638 and 2131886639.
     */
    @StringRes public static final int error_with_code = 2131886638;
    @StringRes public static final int exposed_dropdown_menu_content_description = 2131886639;

    @StringRes public static final int fab_transformation_scrim_behavior = 2131886640;
    @StringRes public static final int fab_transformation_sheet_behavior = 2131886641;
    @StringRes public static final int fastadapter_lib_version = 2131886642;
    @StringRes public static final int feature_model_benefit_1 = 2131886643;
    @StringRes public static final int feature_model_benefit_2 = 2131886644;
    @StringRes public static final int feature_model_benefit_3 = 2131886645;
    @StringRes public static final int feature_model_benefit_4 = 2131886646;
    /**
     * The number after 2131886647 is not used here, so flickr_owner_url starts at 2131886649. Runs
     * are contiguous only where the lines are.
     */
    @StringRes public static final int feature_model_description = 2131886647;
    @StringRes public static final int flickr_owner_url = 2131886649;
    @StringRes public static final int flickr_photo_file_url = 2131886650;
    @StringRes public static final int flickr_photo_url = 2131886651;
    @StringRes public static final int flickr_picture_exif = 2131886652;
    @StringRes public static final int flickr_picture_geo_location = 2131886653;
    @StringRes public static final int flickr_picture_search_request = 2131886654;
    @StringRes public static final int folders_hgt_1 = 2131886655;
    @StringRes public static final int folders_hgt_china_1 = 2131886656;
    @StringRes public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    @StringRes public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;

    @StringRes public static final int geovis_map_approval_code;
    /**
     * This value is 2131886664, which leaves a gap after
     * folders_hgt_internal_storage_pft_hgt_china at 2131886658. The numbers between have no name
     * here.
     */
    @StringRes public static final int google_earth_3dwh = 2131886664;

    /**
     * The header_ values go up by one per line from header_alt at 2131886666. header_visible at
     * 2131886705 is therefore line 39 of this run.
     */
    @StringRes public static final int header_alt = 2131886666;
    @StringRes public static final int header_altitude;
    @StringRes public static final int header_azimuth;
    @StringRes public static final int header_category = 2131886669;
    @StringRes public static final int header_clear_behind;
    @StringRes public static final int header_clearance = 2131886671;
    @StringRes public static final int header_clearance_angle = 2131886672;
    @StringRes public static final int header_date;
    @StringRes public static final int header_distance;
    @StringRes public static final int header_duration;
    @StringRes public static final int header_eclipse_magnitude = 2131886676;
    @StringRes public static final int header_elevation = 2131886677;
    @StringRes public static final int header_expiration_date = 2131886678;
    @StringRes public static final int header_flight = 2131886679;
    @StringRes public static final int header_global_local;
    @StringRes public static final int header_ground_speed = 2131886681;
    @StringRes public static final int header_heading = 2131886682;
    @StringRes public static final int header_height;
    @StringRes public static final int header_icao = 2131886684;
    @StringRes public static final int header_index;
    @StringRes public static final int header_item_name = 2131886686;
    @StringRes public static final int header_knots = 2131886687;
    @StringRes public static final int header_last_seen = 2131886688;
    @StringRes public static final int header_magnitude;
    @StringRes public static final int header_max_altitude = 2131886690;
    @StringRes public static final int header_moon_azimuth;
    @StringRes public static final int header_moon_elevation;
    @StringRes public static final int header_moon_percent;
    @StringRes public static final int header_purchased_date = 2131886694;
    @StringRes public static final int header_r;
    @StringRes public static final int header_squawk = 2131886696;
    @StringRes public static final int header_sun_azimuth;
    @StringRes public static final int header_sun_elevation;
    @StringRes public static final int header_tide_direction;
    @StringRes public static final int header_tide_height;
    @StringRes public static final int header_time;
    @StringRes public static final int header_transit = 2131886702;
    @StringRes public static final int header_vertical_speed = 2131886703;
    @StringRes public static final int header_visibility;
    @StringRes public static final int header_visible = 2131886705;
    @StringRes public static final int header_zhr;

    @StringRes public static final int help_airplane_kml;
    @StringRes public static final int help_airplane_kml_format;
    @StringRes public static final int help_airplane_transit_alert;
    @StringRes public static final int help_airplane_transit_commercial;
    @StringRes public static final int help_alignment_results;
    @StringRes public static final int help_alignment_steps;
    /**
     * help_altitude takes 2131886714 after six unassigned help_ lines, so the help run starts at
     * 2131886708, right after the header_ run.
     */
    @StringRes public static final int help_altitude = 2131886714;
    @StringRes public static final int help_assistant_exit;
    @StringRes public static final int help_assistant_hint = 2131886716;
    @StringRes public static final int help_assistant_no_more = 2131886717;
    @StringRes public static final int help_assistant_tap;
    @StringRes public static final int help_assistant_topic_not_available;
    @StringRes public static final int help_azimuth = 2131886720;
    @StringRes public static final int help_camera_location_height;
    @StringRes public static final int help_camera_location_height_elevation;
    @StringRes public static final int help_cloud_distance;
    @StringRes public static final int help_color_active = 2131886724;
    @StringRes public static final int help_color_editable = 2131886725;
    @StringRes public static final int help_color_error = 2131886726;
    @StringRes public static final int help_color_info = 2131886727;
    @StringRes public static final int help_color_readonly = 2131886728;
    @StringRes public static final int help_colors = 2131886729;
    @StringRes public static final int help_content_ephemeris;
    @StringRes public static final int help_content_ephemeris_airplane_transit;
    @StringRes public static final int help_content_ephemeris_alignment;
    @StringRes public static final int help_content_ephemeris_aurora;
    @StringRes public static final int help_content_ephemeris_cloud_distance;
    @StringRes public static final int help_content_ephemeris_dark_sky;
    @StringRes public static final int help_content_ephemeris_eclipse;
    @StringRes public static final int help_content_ephemeris_explorer = 2131886737;
    @StringRes public static final int help_content_ephemeris_exposure;
    @StringRes public static final int help_content_ephemeris_flight_planning;
    @StringRes public static final int help_content_ephemeris_hotspot = 2131886740;
    @StringRes public static final int help_content_ephemeris_landmark;
    @StringRes public static final int help_content_ephemeris_light_shadow;
    @StringRes public static final int help_content_ephemeris_lookout;
    @StringRes public static final int help_content_ephemeris_meteor_showers;
    @StringRes public static final int help_content_ephemeris_milky_way_center;
    @StringRes public static final int help_content_ephemeris_milky_way_seeker;
    @StringRes public static final int help_content_ephemeris_peak;
    @StringRes public static final int help_content_ephemeris_rainbow;
    @StringRes public static final int help_content_ephemeris_riseset;
    @StringRes public static final int help_content_ephemeris_rocket_transit;
    @StringRes public static final int help_content_ephemeris_satellite_pass;
    @StringRes public static final int help_content_ephemeris_satellite_transit;
    @StringRes public static final int help_content_ephemeris_sequence;
    @StringRes public static final int help_content_ephemeris_special_hours;
    @StringRes public static final int help_content_ephemeris_stars_startrails;
    @StringRes public static final int help_content_ephemeris_sun_moon_finder;
    @StringRes public static final int help_content_ephemeris_sun_moon_position;
    @StringRes public static final int help_content_ephemeris_tide_height;
    @StringRes public static final int help_content_ephemeris_tide_search;
    @StringRes public static final int help_content_ephemeris_timelapse;
    @StringRes public static final int help_content_ephemeris_twilight;
    @StringRes public static final int help_content_map;
    @StringRes public static final int help_content_marker;
    @StringRes public static final int help_content_plan;
    @StringRes public static final int help_content_share;
    @StringRes public static final int help_content_summary;
    @StringRes public static final int help_content_support;
    @StringRes public static final int help_content_tools;
    /**
     * The help_content_tools_ entries with values, from aerial_photography to panorama, take
     * 2131886769 to 2131886774 in alphabetical order.
     */
    @StringRes public static final int help_content_tools_aerial_photography = 2131886769;
    @StringRes public static final int help_content_tools_distance = 2131886770;
    @StringRes public static final int help_content_tools_dof = 2131886771;
    @StringRes public static final int help_content_tools_focal_length = 2131886772;
    @StringRes public static final int help_content_tools_location = 2131886773;
    @StringRes public static final int help_content_tools_panorama = 2131886774;
    @StringRes public static final int help_content_translator_credit;
    @StringRes public static final int help_content_tutorial;
    @StringRes public static final int help_content_usage;
    @StringRes public static final int help_content_viewfinder;
    @StringRes public static final int help_hotspot_steps;
    @StringRes public static final int help_landmark_height;
    @StringRes public static final int help_landmark_height_elevation;
    @StringRes public static final int help_landmark_steps;
    @StringRes public static final int help_location_avoid_crowd;
    @StringRes public static final int help_location_explain;
    @StringRes public static final int help_lookout_results;
    @StringRes public static final int help_lookout_steps;
    @StringRes public static final int help_model_basic = 2131886787;
    @StringRes public static final int help_model_cmd_face;
    @StringRes public static final int help_model_cmd_feet = 2131886789;
    @StringRes public static final int help_model_cmd_geometry_arch_v2;
    @StringRes public static final int help_model_cmd_geometry_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_cube_v2;
    @StringRes public static final int help_model_cmd_geometry_curved_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_curved_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_cylinder_v2;
    @StringRes public static final int help_model_cmd_geometry_dome_v2;
    @StringRes public static final int help_model_cmd_geometry_move_v2;
    @StringRes public static final int help_model_cmd_geometry_move_x_v2;
    @StringRes public static final int help_model_cmd_geometry_move_y_v2;
    @StringRes public static final int help_model_cmd_geometry_move_z_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_cylinder_v2;
    @StringRes public static final int help_model_cmd_geometry_padoga_v2;
    @StringRes public static final int help_model_cmd_geometry_pyramid_v2;
    @StringRes public static final int help_model_cmd_geometry_pyramidal_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_rotate_x;
    @StringRes public static final int help_model_cmd_geometry_rotate_y;
    @StringRes public static final int help_model_cmd_geometry_rotate_z;
    @StringRes public static final int help_model_cmd_geometry_sphere_v2;
    @StringRes public static final int help_model_cmd_geometry_torus_v2;
    @StringRes public static final int help_model_cmd_kml_double_circle;
    @StringRes public static final int help_model_cmd_kml_extended_line;
    @StringRes public static final int help_model_cmd_kml_linestring;
    @StringRes public static final int help_model_cmd_kml_polygon;
    @StringRes public static final int help_model_cmd_line;
    /**
     * The model command names sort alphabetically, not by the v2 suffix. That puts meters, rotate
     * and sample after the kml and line entries.
     */
    @StringRes public static final int help_model_cmd_meters = 2131886818;
    @StringRes public static final int help_model_cmd_rotate = 2131886819;
    @StringRes public static final int help_model_cmd_sample = 2131886820;
    @StringRes public static final int help_model_cmd_sample_v2;
    @StringRes public static final int help_model_cmd_unit = 2131886822;
    @StringRes public static final int help_model_cmd_vertex;
    @StringRes public static final int help_model_code_arch;
    @StringRes public static final int help_model_code_cone;
    @StringRes public static final int help_model_code_conical_frustum;
    @StringRes public static final int help_model_code_cube;
    @StringRes public static final int help_model_code_curved_cone;
    @StringRes public static final int help_model_code_curved_frustum;
    @StringRes public static final int help_model_code_cylinder;
    @StringRes public static final int help_model_code_dome;
    @StringRes public static final int help_model_code_face;
    @StringRes public static final int help_model_code_file_rotate;
    @StringRes public static final int help_model_code_file_unit_feet;
    @StringRes public static final int help_model_code_file_unit_meters;
    @StringRes public static final int help_model_code_line;
    @StringRes public static final int help_model_code_move;
    @StringRes public static final int help_model_code_move_x;
    @StringRes public static final int help_model_code_move_y;
    @StringRes public static final int help_model_code_move_z;
    @StringRes public static final int help_model_code_oblique_cone;
    @StringRes public static final int help_model_code_oblique_conical_frustum;
    @StringRes public static final int help_model_code_oblique_cylinder;
    @StringRes public static final int help_model_code_pagoda;
    @StringRes public static final int help_model_code_pyramid;
    @StringRes public static final int help_model_code_pyramidal_frustum;
    @StringRes public static final int help_model_code_rotate;
    @StringRes public static final int help_model_code_rotate_x;
    @StringRes public static final int help_model_code_rotate_y;
    @StringRes public static final int help_model_code_sphere;
    @StringRes public static final int help_model_code_torus;
    @StringRes public static final int help_model_code_vertex;
    @StringRes public static final int help_model_geometry = 2131886853;
    @StringRes public static final int help_model_geometry_arch;
    @StringRes public static final int help_model_geometry_cone;
    @StringRes public static final int help_model_geometry_conical_frustum;
    @StringRes public static final int help_model_geometry_cube;
    @StringRes public static final int help_model_geometry_curved_cone;
    @StringRes public static final int help_model_geometry_curved_conical_frustum;
    @StringRes public static final int help_model_geometry_cylinder;
    @StringRes public static final int help_model_geometry_dome;
    @StringRes public static final int help_model_geometry_format;
    @StringRes public static final int help_model_geometry_move;
    @StringRes public static final int help_model_geometry_oblique_cone;
    @StringRes public static final int help_model_geometry_oblique_conical_frustum;
    @StringRes public static final int help_model_geometry_oblique_cylinder;
    @StringRes public static final int help_model_geometry_pagoda;
    @StringRes public static final int help_model_geometry_pyramid;
    @StringRes public static final int help_model_geometry_pyramidal_frustum;
    @StringRes public static final int help_model_geometry_rotate_x;
    @StringRes public static final int help_model_geometry_rotate_y;
    @StringRes public static final int help_model_geometry_rotate_z;
    @StringRes public static final int help_model_geometry_sphere;
    @StringRes public static final int help_model_geometry_torus;
    /**
     * help_model_kml is 2131886875, 22 past help_model_geometry at 2131886853, matching the 22
     * lines between them.
     */
    @StringRes public static final int help_model_kml = 2131886875;
    @StringRes public static final int help_model_kml_double_circle;
    @StringRes public static final int help_model_kml_extended_line;
    @StringRes public static final int help_model_kml_linestring;
    @StringRes public static final int help_model_kml_polygon;
    @StringRes public static final int help_model_rotate = 2131886880;
    @StringRes public static final int help_model_sample = 2131886881;
    @StringRes public static final int help_model_update_v2_example_1;
    @StringRes public static final int help_model_update_v2_example_2;
    @StringRes public static final int help_model_vertex = 2131886884;
    @StringRes public static final int help_model_vertex_description;
    @StringRes public static final int help_no_alignment_locations;
    @StringRes public static final int help_no_landmarks;
    @StringRes public static final int help_no_locations;
    @StringRes public static final int help_peak_results;
    @StringRes public static final int help_peak_steps;
    @StringRes public static final int help_privacy;
    @StringRes public static final int help_privacy_alipay;
    @StringRes public static final int help_privacy_amap = 2131886893;
    @StringRes public static final int help_privacy_auto_renewal_ios = 2131886894;
    @StringRes public static final int help_privacy_baidu_map;
    @StringRes public static final int help_privacy_camera;
    @StringRes public static final int help_privacy_camera_ios = 2131886897;
    @StringRes public static final int help_privacy_company;
    @StringRes public static final int help_privacy_crashlytics;
    @StringRes public static final int help_privacy_date;
    @StringRes public static final int help_privacy_location;
    @StringRes public static final int help_privacy_photos_files;
    @StringRes public static final int help_privacy_photos_files_ios = 2131886903;
    @StringRes public static final int help_privacy_prompt;
    @StringRes public static final int help_privacy_registration;
    @StringRes public static final int help_privacy_storage;
    @StringRes public static final int help_privacy_storage_ios = 2131886907;
    @StringRes public static final int help_privacy_tencent_map;
    @StringRes public static final int help_privacy_third_parties;
    @StringRes public static final int help_private_hotspot_steps;
    @StringRes public static final int help_profile_sync;
    @StringRes public static final int help_promoter;
    @StringRes public static final int help_proper_name = 2131886913;
    @StringRes public static final int help_rainbow;
    @StringRes public static final int help_rocket_csv;
    @StringRes public static final int help_rocket_csv_accuracy;
    @StringRes public static final int help_submit_landmark_location;
    @StringRes public static final int help_submit_landmark_location_pending;
    @StringRes public static final int help_sun_down = 2131886919;
    @StringRes public static final int help_sun_hidden = 2131886920;
    @StringRes public static final int help_sun_up = 2131886921;
    /**
     * From here to help_topic_viewfinder, most topic entries carry their own consecutive value.
     * Reordering these lines without changing the numbers breaks the one-step pattern that lets a
     * value be checked by position.
     */
    @StringRes public static final int help_topic_aerial = 2131886922;
    @StringRes public static final int help_topic_all = 2131886923;
    @StringRes public static final int help_topic_camera_scene = 2131886924;
    @StringRes public static final int help_topic_camera_scene_height = 2131886925;
    @StringRes public static final int help_topic_coordinates_distance = 2131886926;
    @StringRes public static final int help_topic_date_time = 2131886927;
    @StringRes public static final int help_topic_dof = 2131886928;
    @StringRes public static final int help_topic_ephemeris_alignment = 2131886929;
    @StringRes public static final int help_topic_ephemeris_avoid_star_trails = 2131886930;
    @StringRes public static final int help_topic_ephemeris_cloud_distance = 2131886931;
    @StringRes public static final int help_topic_ephemeris_exposure_manual = 2131886932;
    @StringRes public static final int help_topic_ephemeris_exposure_nd = 2131886933;
    @StringRes public static final int help_topic_ephemeris_exposure_picture = 2131886934;
    @StringRes public static final int help_topic_ephemeris_exposure_scene = 2131886935;
    @StringRes public static final int help_topic_ephemeris_finder_advanced = 2131886936;
    @StringRes public static final int help_topic_ephemeris_finder_basic = 2131886937;
    @StringRes public static final int help_topic_ephemeris_landmark = 2131886938;
    @StringRes public static final int help_topic_ephemeris_light = 2131886939;
    @StringRes public static final int help_topic_ephemeris_lookout = 2131886940;
    @StringRes public static final int help_topic_ephemeris_lunar_eclipse;
    @StringRes public static final int help_topic_ephemeris_meteor_shower = 2131886942;
    @StringRes public static final int help_topic_ephemeris_meteor_shower_moon = 2131886943;
    @StringRes public static final int help_topic_ephemeris_milky_way_advanced = 2131886944;
    @StringRes public static final int help_topic_ephemeris_milky_way_basic = 2131886945;
    @StringRes public static final int help_topic_ephemeris_pager = 2131886946;
    @StringRes public static final int help_topic_ephemeris_peak = 2131886947;
    @StringRes public static final int help_topic_ephemeris_rainbow = 2131886948;
    @StringRes public static final int help_topic_ephemeris_sequence = 2131886949;
    @StringRes public static final int help_topic_ephemeris_shadow = 2131886950;
    @StringRes public static final int help_topic_ephemeris_solar_eclipse;
    @StringRes public static final int help_topic_ephemeris_star_trails_example = 2131886952;
    @StringRes public static final int help_topic_ephemeris_stars_star_trails = 2131886953;
    @StringRes public static final int help_topic_ephemeris_sun_moon = 2131886954;
    @StringRes public static final int help_topic_ephemeris_tide = 2131886955;
    @StringRes public static final int help_topic_ephemeris_tide_search = 2131886956;
    @StringRes public static final int help_topic_ephemeris_timelapse_advanced = 2131886957;
    @StringRes public static final int help_topic_ephemeris_timelapse_basic = 2131886958;
    @StringRes public static final int help_topic_ephemeris_waterfall_rainbow = 2131886959;
    @StringRes public static final int help_topic_focal_length = 2131886960;
    @StringRes public static final int help_topic_map = 2131886961;
    @StringRes public static final int help_topic_markers = 2131886962;
    @StringRes public static final int help_topic_menu;
    @StringRes public static final int help_topic_menu_upgrade;
    @StringRes public static final int help_topic_panorama = 2131886965;
    @StringRes public static final int help_topic_search = 2131886966;
    @StringRes public static final int help_topic_viewfinder = 2131886967;
    @StringRes public static final int help_transit_results;
    @StringRes public static final int help_transit_steps;
    @StringRes public static final int help_viewfinder_augmented;
    @StringRes public static final int help_viewfinder_choose_picture;
    @StringRes public static final int help_viewfinder_take_picture;
    @StringRes public static final int help_viirs;
    /**
     * help_web_service at 2131886974 ends the help_ run. The next group starts at 2131886975.
     */
    @StringRes public static final int help_web_service = 2131886974;

    @StringRes public static final int hide_bottom_view_on_scroll_behavior = 2131886975;
    @StringRes public static final int hint_aircraft_consume_credit = 2131886976;
    @StringRes public static final int hint_aircraft_update_frequency;
    @StringRes public static final int hint_alternative_disabled = 2131886978;
    @StringRes public static final int hint_altitude;
    @StringRes public static final int hint_aurora_altitude;
    @StringRes public static final int hint_aurora_daily_kp;
    @StringRes public static final int hint_aurora_forecast_time;
    @StringRes public static final int hint_aurora_kp;
    @StringRes public static final int hint_aurora_observed_kp;
    @StringRes public static final int hint_aurora_predicted_kp;
    @StringRes public static final int hint_aurora_probability;
    @StringRes public static final int hint_azimuth;
    @StringRes public static final int hint_backup = 2131886988;
    @StringRes public static final int hint_celestial_lines_auto = 2131886989;
    @StringRes public static final int hint_coc_rule;
    @StringRes public static final int hint_coordinate_list = 2131886991;
    @StringRes public static final int hint_disabled;
    /**
     * The two earth radius hints take adjacent values 2131886993 and 2131886994, the last in this
     * class.
     */
    @StringRes public static final int hint_earth_radius_equatorial_radius = 2131886993;
    @StringRes public static final int hint_earth_radius_geocentric_radius = 2131886994;

/**
 * Holds integer ids for string resources as static constants; the class is abstract so it is not
 * instantiated directly. Fields initialised with a literal are compile-time constants, so Java
 * copies their values into every class that reads them. Changing one of these numbers needs all
 * users recompiled, or they keep the old value.
 */

    
    /**
     * The ids have to match the resource table the strings are looked up in. A mismatched number
     * resolves to a different string, or to none, without any compile error.
     */
    static public final int map_vector_suffix = 2131887372;
    static public final int map_tile_suffix;

    static public final int map;
    static public final int map_offline_mbtiles = 2131887335;
    
    static public final int map_provider_google;
    static public final int map_provider_geovisearth;
    static public final int map_provider_baidu;
    static public final int map_provider_tianditu;
    static public final int map_provider_mapbox;
    static public final int map_provider_windy;
    static public final int map_provider_thunderforest;
    static public final int map_provider_osm;
    static public final int map_provider_ign;
    static public final int map_provider_custom;
    /**
     * The numbered ids in this file run in alphabetical order of their names. For example, amap is
     * 2131887336 and apple is 2131887337. They do not follow the order the fields are declared in,
     * so keep that in mind before relying on neighbouring values.
     */
    static public final int map_provider_amap = 2131887336;
    static public final int map_provider_apple = 2131887337;
    static public final int map_provider_tencent = 2131887345;

    static public final int map_providers_android_amap;
    static public final int map_providers_android_baidu_map;
    static public final int map_providers_android_google_map;
    static public final int map_providers_android_mapbox;
    static public final int map_providers_android_mapbox_11 = 2131887353;
    static public final int map_providers_android_tencent_map;
    static public final int map_providers_ios_amap = 2131887355;
    static public final int map_providers_ios_apple_map = 2131887356;
    static public final int map_providers_ios_baidu_map = 2131887357;
    static public final int map_providers_ios_google_map = 2131887358;
    static public final int map_providers_ios_mapbox = 2131887359;
    static public final int map_providers_ios_tencent_map = 2131887360;

    static public final int mapbox_access_token = 2131887373;
    
    /**
     * These four layer ids are consecutive in name order: hybrid 2131887331, normal 2131887332,
     * satellite 2131887333, terrain 2131887334. Code that iterates from the lowest id therefore
     * visits hybrid first, not normal.
     */
    static public final int map_layer_normal = 2131887332;
    static public final int map_layer_terrain = 2131887334;
    static public final int map_layer_satellite = 2131887333;
    static public final int map_layer_hybrid = 2131887331;
    
    static public final int map_type_normal;
    static public final int map_type_satellite;
    static public final int map_type_terrain;
    static public final int map_type_hybrid;
    static public final int map_type_landscape;
    static public final int map_type_outdoors;
    static public final int map_type_unknown;
    /**
     * The flyover and standard ids are not contiguous with the layer ids above, so map_type and
     * map_layer values cannot be converted into each other by adding an offset.
     */
    static public final int map_type_hybrid_flyover = 2131887363;
    static public final int map_type_satellite_flyover = 2131887368;
    static public final int map_type_standard = 2131887369;
    
    static public final int language_simplified_chinese;
    static public final int language_traditional_chinese;
            
    static public final int hint_yes;
    static public final int hint_no;
    static public final int hint_enabled;
    
    /**
     * The hint_show_* ids are ordered by name, not by meaning. For example, milky_way (2131887024)
     * sits below rainbow (2131887028) and task_markers (2131887030).
     */
    static public final int hint_show_task_markers = 2131887030;
    static public final int hint_show_milky_way = 2131887024;
    static public final int hint_show_meteor_shower = 2131887023;
    static public final int hint_show_rainbow = 2131887028;
    
    static public final int hint_show_only_page = 2131887027;
    static public final int hint_show_all;
    static public final int hint_rotation_increment = 2131887017;
    
    static public final int hint_show_timezone_no = 2131887031;
    
    static public final int hint_show_selected = 2131887029;

    static public final int hint_incident_light_meter_calibrated = 2131887005;
    static public final int hint_incident_light_meter_not_calibrated = 2131887006;
    
    static public final int hint_ovation_simulation_future;
    static public final int hint_ovation_simulation_past;
    static public final int hint_ovation_simulation_chosen;
    
    static public final int hint_rise_set_directions_text = 2131887014;
    static public final int hint_rise_set_directions_thin_lines = 2131887015;
    static public final int hint_rise_set_directions_think_lines = 2131887016;
    
    static public final int hint_reset_default = 2131887012;
    static public final int hint_show_default = 2131887022;
    static public final int hint_show_never = 2131887025;
    static public final int hint_show_only_marker = 2131887026;
    
    static public final int hint_sync = 2131887032;
    static public final int hint_restore = 2131887013;
    static public final int hint_show_always = 2131887020;

    static public final int hint_ephemeris_chooser_disabled;
    
    static public final int hint_earth_radius_navd_88 = 2131886995;
    
    static public final int hint_ephemeris_distance_enabled = 2131887001;

    /**
     * Only the base aircraft id has a number here; the plural and count variants below are
     * separate fields, and no arithmetic on item_aircraft reaches them.
     */
    static public final int item_aircraft = 2131887068;
    static public final int item_aircraft_no;
    static public final int item_aircraft_plural;
    static public final int item_aircraft_plural_2_3_4;
    static public final int item_aircraft_single;

    static public final int label_moon_phase = 2131887176;
    static public final int label_azimuth;
    static public final int label_altitude;
    static public final int label_hyperfocal;
    static public final int label_dimension = 2131887110;
    static public final int label_speed;
    static public final int label_vertical_speed;
    static public final int label_countdown = 2131887106;
    static public final int label_signal = 2131887213;
    static public final int label_time = 2131887222;
    static public final int label_direction;
    static public final int label_distance;
    static public final int label_tracking = 2131887225;
    static public final int label_end = 2131887134;
    static public final int label_start = 2131887216;
    static public final int label_aircraft = 2131887078;
    static public final int label_rotate = 2131887207;
    static public final int label_heading = 2131887147;
    static public final int label_departure = 2131887108;
    static public final int label_arrival = 2131887088;
    static public final int label_min_elevation = 2131887171;
    static public final int label_elevation;
    static public final int label_closest_distance = 2131887104;
    static public final int label_elongation;
    static public final int label_transit_time = 2131887227;
    static public final int label_min_distance;
    static public final int label_distance_range = 2131887113;
    static public final int label_azimuth_range;
    static public final int label_altitude_range;
    static public final int label_max_altitude;
    static public final int label_location_range = 2131887165;
    static public final int label_transits = 2131887229;
    static public final int label_number_of_photos = 2131887180;
    static public final int label_subject_depth = 2131887218;
    static public final int label_camera_height;
    static public final int label_shadow_length = 2131887211;
    static public final int label_scene_location;
    static public final int label_camera_elevation; 
    static public final int label_focus_increment = 2131887140;
    static public final int label_height_above_ground;
    static public final int label_shenandoah;
    static public final int label_slant_range;
    static public final int label_tilt;
    static public final int label_grade;
    static public final int label_elevation_gain;
    static public final int label_start_azimuth;
    static public final int label_end_azimuth;
    static public final int label_focus_distance;
    static public final int label_zoom_level;
    static public final int label_bottom_elevation;
    static public final int label_latitude;
    static public final int label_longitude;
    static public final int label_near_far;
    static public final int label_target_size = 2131887220;
    static public final int label_target_height = 2131887219;
    static public final int label_colon;
    static public final int label_isolation_prominence = 2131887155;
    static public final int label_altitude_gps;
    static public final int label_altitude_baro;
    static public final int label_visibility;
    static public final int label_drone;
    static public final int label_drone_height;
    static public final int label_drone_elevation;
    static public final int label_resolution;
    static public final int label_flight;
    static public final int label_flying_height;
    static public final int label_front_behind;
    static public final int label_initial_focus_distance;
    static public final int label_height = 2131887148;
    static public final int label_width;
    static public final int label_duration = 2131887118;
    static public final int label_category = 2131887103;
    static public final int label_icao_id;
    
    static public final int label_ratings = 2131887205;
    static public final int label_note = 2131887179;
    static public final int label_probability = 2131887203;
    static public final int label_min_elevation_difference;
    static public final int label_options = 2131887184;
    
    static public final int label_eclipsed = 2131887130;
    static public final int label_alert_radius = 2131887079;
    
    static public final int label_aurora_global = 2131887091;
    static public final int label_aurora_local = 2131887092;
    static public final int label_aurora_forecast_time = 2131887090;
    static public final int label_aurora_observed_kp = 2131887093;
    static public final int label_aurora_predicted_kp = 2131887094;
    
    static public final int label_transit_duration = 2131887226;
    static public final int label_transit_type;
    
    static public final int label_hotspot_subject = 2131887150;
    static public final int label_hotspot_type = 2131887151;

    static public final int label_alignment_subject_visibility = 2131887080;
    
    static public final int label_name;
    static public final int label_dof;
    static public final int label_radius;
    static public final int label_aperture;
    static public final int label_focal_length;
    static public final int label_angular_size = 2131887086;
    
    static public final int label_eclipse_max;
    static public final int label_eclipse_mag;
    static public final int label_eclipse_mag_umbral;
    static public final int label_eclipse_mag_penumbral;
    static public final int label_eclipse_depth;
    static public final int label_eclipse_partial_begin;
    static public final int label_eclipse_partial_end;
    static public final int label_eclipse_full_begin;
    static public final int label_eclipse_full_end;
    static public final int label_eclipse_penumbral_begin;
    static public final int label_eclipse_penumbral_end;
    
    static public final int label_percent = 2131887201;
    
    static public final int label_location = 2131887163;
    static public final int label_location_name = 2131887164;
    static public final int label_landmark = 2131887159;
    static public final int label_landmark_name = 2131887160;
    static public final int label_utc_time = 2131887232;

    static public final int label_graduation_photo = 2131887145;
    static public final int label_graduation_date = 2131887144;
    static public final int label_graduation_target = 2131887146;

    static public final int label_diameter;
    static public final int label_pictures = 2131887202;
    static public final int label_labels = 2131887158;
    
    static public final int label_offline_map_code = 2131887181;
    
    static public final int label_ups;
    static public final int label_ups_description;
    
    static public final int label_mgrs;
    static public final int label_mgrs_description;
    
    static public final int label_olc;
    static public final int label_olc_description;
    
    static public final int label_mls;
    static public final int label_mls_description;
    
    static public final int label_utm;
    static public final int label_utm_description;
    
    static public final int label_k;
    static public final int label_k_description;
    
    /**
     * The orbital element ids are consecutive in name order, from argument_periapsis 2131887185 to
     * semimajor_axis 2131887193. They are not in the declaration order shown.
     */
    static public final int label_orbital_elements_inclination = 2131887188;
    static public final int label_orbital_elements_longitude_ascending_node = 2131887189;
    static public final int label_orbital_elements_semimajor_axis = 2131887193;
    static public final int label_orbital_elements_eccentricity = 2131887187;
    static public final int label_orbital_elements_argument_periapsis = 2131887185;
    static public final int label_orbital_elements_mean_anomaly = 2131887190;
    static public final int label_orbital_elements_ra = 2131887192;
    static public final int label_orbital_elements_dec = 2131887186;
    static public final int label_orbital_elements_period = 2131887191;
    
    static public final int label_satellite_cat_num = 2131887208;
    static public final int label_satellite_international_designator = 2131887209;
    
    static public final int label_angular_separation;
    static public final int label_launch_time = 2131887162;
    static public final int label_moon_mwc_gaps;
    
    static public final int label_total_aov;
    static public final int label_focus_stacking;
    static public final int label_panorama_num;
    static public final int label_panorama_num_rows;
    
    static public final int label_camera_location;
    static public final int label_camera_location_name = 2131887102;
    
    static public final int label_delay = 2131887107;
    static public final int label_ascend;
    
    static public final int label_total_score = 2131887224;
    
    static public final int label_ovation_north = 2131887195;
    static public final int label_ovation_south = 2131887196;

    static public final int label_ovation_tonight = 2131887198;
    static public final int label_ovation_tomorrow_night = 2131887197;
    
    static public final int icon_content_description = 2131887066;
    
    static public final int item_view_role_description = 2131887073;
    
    static public final int label_orientation;
    
    static public final int label_auto_backup = 2131887095;
    /**
     * The category suffix cannot be turned into an id by adding it to a base, because the ids are
     * ordered by name text. For example, category_1 is 2131887039, category_10 is 2131887040 and
     * category_2 is 2131887050. Look a category up through its own field instead.
     */
    static public final int hotspot_category_1 = 2131887039;
    static public final int hotspot_category_2 = 2131887050;
    static public final int hotspot_category_3 = 2131887051;
    static public final int hotspot_category_4 = 2131887052;
    static public final int hotspot_category_5 = 2131887053;
    static public final int hotspot_category_6 = 2131887058;
    static public final int hotspot_category_7 = 2131887063;
    static public final int hotspot_category_8 = 2131887064;
    static public final int hotspot_category_9 = 2131887065;
    static public final int hotspot_category_10 = 2131887040;
    static public final int hotspot_category_11 = 2131887041;
    static public final int hotspot_category_12 = 2131887042;
    static public final int hotspot_category_13 = 2131887043;
    static public final int hotspot_category_14 = 2131887044;
    static public final int hotspot_category_15 = 2131887045;
    static public final int hotspot_category_16 = 2131887046;
    static public final int hotspot_category_17 = 2131887047;
    static public final int hotspot_category_18 = 2131887048;
    static public final int hotspot_category_19 = 2131887049;
    /**
     * The suffixes jump from 19 to 50 and from 53 to 60. Only the numbers declared here have an
     * id, and nothing maps a missing suffix such as 20 or 54 to a value.
     */
    static public final int hotspot_category_50 = 2131887054;
    static public final int hotspot_category_51 = 2131887055;
    static public final int hotspot_category_52 = 2131887056;
    static public final int hotspot_category_53 = 2131887057;
    static public final int hotspot_category_60 = 2131887059;
    static public final int hotspot_category_61 = 2131887060;
    static public final int hotspot_category_62 = 2131887061;
    static public final int hotspot_category_63 = 2131887062;
    public static final int hint_show_dark_sky;
    public static final int iconics_lib_version = 2131887067;
    public static final int hint_hide;
    public static final int hint_show;
    public static final int hint_graduation_photo;
    public static final int hint_npf_rule;
    public static final int hint_ephemeris_chooser;
    public static final int hint_ephemeris_chooser_only_one;
    public static final int hint_elevation_usage;
    public static final int hint_hide_ephemeris_pager;
    public static final int hint_task_next;
    public static final int hint_task_last;
    public static final int hint_task_yesterday;
    public static final int hint_task_today;
    public static final int hint_task_tomorrow;

    /**
     * These ids form a contiguous block from 2131887074 to 2131887077. Inserting a string whose
     * name sorts between them would shift every value after it.
     */
    public static final int joda_time_android_date_time = 2131887074;
    public static final int joda_time_android_preposition_for_date = 2131887075;
    public static final int joda_time_android_preposition_for_time = 2131887076;
    public static final int joda_time_android_relative_time = 2131887077;

    /**
     * Each library block holds the same set of fields in a fixed name order, with consecutive ids.
     * Not every library has every field: MaterialDesignIconicIcons and piracychecker have no
     * owner, and piracychecker also has no libraryVersion or year. So a block's field count cannot
     * be assumed.
     */
    public static final int library_AndroidIconics_author = 2131887241;
    public static final int library_AndroidIconics_authorWebsite = 2131887242;
    public static final int library_AndroidIconics_isOpenSource = 2131887243;
    public static final int library_AndroidIconics_libraryDescription = 2131887244;
    public static final int library_AndroidIconics_libraryName = 2131887245;
    public static final int library_AndroidIconics_libraryVersion = 2131887246;
    public static final int library_AndroidIconics_libraryWebsite = 2131887247;
    public static final int library_AndroidIconics_licenseId = 2131887248;
    public static final int library_AndroidIconics_owner = 2131887249;
    public static final int library_AndroidIconics_repositoryLink = 2131887250;
    public static final int library_AndroidIconics_year = 2131887251;
    public static final int library_MaterialDesignIconicIcons_author = 2131887252;
    public static final int library_MaterialDesignIconicIcons_authorWebsite = 2131887253;
    public static final int library_MaterialDesignIconicIcons_isOpenSource = 2131887254;
    public static final int library_MaterialDesignIconicIcons_libraryDescription = 2131887255;
    public static final int library_MaterialDesignIconicIcons_libraryName = 2131887256;
    public static final int library_MaterialDesignIconicIcons_libraryVersion = 2131887257;
    public static final int library_MaterialDesignIconicIcons_libraryWebsite = 2131887258;
    public static final int library_MaterialDesignIconicIcons_licenseId = 2131887259;
    public static final int library_MaterialDesignIconicIcons_repositoryLink = 2131887260;
    public static final int library_MaterialDesignIconicIcons_year = 2131887261;
    public static final int library_fastadapter_author = 2131887262;
    public static final int library_fastadapter_authorWebsite = 2131887263;
    public static final int library_fastadapter_isOpenSource = 2131887264;
    public static final int library_fastadapter_libraryDescription = 2131887265;
    public static final int library_fastadapter_libraryName = 2131887266;
    public static final int library_fastadapter_libraryVersion = 2131887267;
    public static final int library_fastadapter_libraryWebsite = 2131887268;
    public static final int library_fastadapter_licenseId = 2131887269;
    public static final int library_fastadapter_owner = 2131887270;
    public static final int library_fastadapter_repositoryLink = 2131887271;
    public static final int library_fastadapter_year = 2131887272;
    public static final int library_itemanimators_author = 2131887273;
    public static final int library_itemanimators_authorWebsite = 2131887274;
    public static final int library_itemanimators_isOpenSource = 2131887275;
    public static final int library_itemanimators_libraryDescription = 2131887276;
    public static final int library_itemanimators_libraryName = 2131887277;
    public static final int library_itemanimators_libraryVersion = 2131887278;
    public static final int library_itemanimators_libraryWebsite = 2131887279;
    public static final int library_itemanimators_licenseId = 2131887280;
    public static final int library_itemanimators_owner = 2131887281;
    public static final int library_itemanimators_repositoryLink = 2131887282;
    public static final int library_itemanimators_year = 2131887283;
    public static final int library_materialdrawer_author = 2131887284;
    public static final int library_materialdrawer_authorWebsite = 2131887285;
    public static final int library_materialdrawer_isOpenSource = 2131887286;
    public static final int library_materialdrawer_libraryDescription = 2131887287;
    public static final int library_materialdrawer_libraryName = 2131887288;
    public static final int library_materialdrawer_libraryVersion = 2131887289;
    public static final int library_materialdrawer_libraryWebsite = 2131887290;
    public static final int library_materialdrawer_licenseId = 2131887291;
    public static final int library_materialdrawer_owner = 2131887292;
    public static final int library_materialdrawer_repositoryLink = 2131887293;
    public static final int library_materialdrawer_year = 2131887294;
    public static final int library_materialize_author = 2131887295;
    public static final int library_materialize_authorWebsite = 2131887296;
    public static final int library_materialize_isOpenSource = 2131887297;
    public static final int library_materialize_libraryDescription = 2131887298;
    public static final int library_materialize_libraryName = 2131887299;
    public static final int library_materialize_libraryVersion = 2131887300;
    public static final int library_materialize_libraryWebsite = 2131887301;
    public static final int library_materialize_licenseId = 2131887302;
    public static final int library_materialize_owner = 2131887303;
    public static final int library_materialize_repositoryLink = 2131887304;
    public static final int library_materialize_year = 2131887305;
    /**
     * This block has eight ids, from 2131887306 to 2131887313, instead of the eleven in the blocks
     * above. Offsets from its first id therefore differ from those of the other libraries.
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
     * The m3 ids continue straight on from the library block. 2131887313 is followed by
     * 2131887314.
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
     * The marker ids are consecutive from 2131887374 to 2131887433, grouped by category and then
     * by the two-digit suffix. Within one group, the id equals the group's _00 id plus the suffix;
     * for example, building_07 is 2131887374 + 7 = 2131887381. That only holds while the names
     * keep their zero padding, because without it building_10 would sort before building_2.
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
     * The general group starts right after building_15, at 2131887390. Adding or removing a
     * building marker would move every id from here on.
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
     * There are fifteen nature markers, 00 to 14, so nature_14 is 2131887403 + 14 = 2131887417.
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
     * There is a single number marker, and terrain_00 follows it directly at 2131887419.
     */
    public static final int markers_number_00 = 2131887418;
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
     * The travel markers end at 03, with id 2131887433, the highest id in this file.
     */
    public static final int markers_travel_00 = 2131887430;
    public static final int markers_travel_01 = 2131887431;
    public static final int markers_travel_02 = 2131887432;
    public static final int markers_travel_03 = 2131887433;

/**
 * Holds int identifiers for string entries, one public static final field per name. Fields with a
 * literal initializer are compile-time constants, so Java copies their values into every class
 * that reads them. Changing a value here has no effect on those classes until they are recompiled
 * too.
 */

    /**
     * The values are plain ints with no type of their own. Passing a field from this class where a
     * different kind of identifier is expected still compiles. Keep each use matched to the name
     * it reads.
     */
    public static final int market_play_service = 2131887457;
    public static final int menu_iap = 2131887491;

    /**
     * From markers_travel_04 to markers_travel_26 the values rise by exactly one per name.
     * markers_travel_NN therefore equals 2131887434 + (NN - 4). For example, markers_travel_10 =
     * 2131887434 + 6 = 2131887440. The run starts at 04, and this class defines no 01 to 03.
     * Adding or removing a name in the middle breaks this arithmetic for every later name.
     */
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
    /**
     * The meteor_ values run consecutively from 2131887878 (meteor_ace) to 2131887906
     * (meteor_urs). That is 29 names, ordered alphabetically by suffix, each one higher than the
     * one before. A new suffix that sorts inside the run would shift every value after it.
     */
    public static final int meteor_ace = 2131887878;
    public static final int meteor_aur = 2131887879;
    public static final int meteor_cap = 2131887880;
    public static final int meteor_com = 2131887881;
    public static final int meteor_dlm = 2131887882;
    public static final int meteor_dra = 2131887883;
    public static final int meteor_ege = 2131887884;
    public static final int meteor_ely = 2131887885;
    public static final int meteor_eta = 2131887886;
    public static final int meteor_gem = 2131887887;
    public static final int meteor_gno = 2131887888;
    public static final int meteor_gum = 2131887889;
    public static final int meteor_hyd = 2131887890;
    public static final int meteor_kcg = 2131887891;
    public static final int meteor_leo = 2131887892;
    public static final int meteor_lmi = 2131887893;
    public static final int meteor_lyr = 2131887894;
    public static final int meteor_mon = 2131887895;
    public static final int meteor_noo = 2131887896;
    public static final int meteor_nta = 2131887897;
    public static final int meteor_ori = 2131887898;
    public static final int meteor_per = 2131887899;
    public static final int meteor_pup = 2131887900;
    public static final int meteor_qua = 2131887901;
    public static final int meteor_sda = 2131887902;
    public static final int meteor_spe = 2131887903;
    public static final int meteor_sta = 2131887904;
    public static final int meteor_tah = 2131887905;
    public static final int meteor_urs = 2131887906;
    /**
     * This group keeps alphabetical order by name. Only some moon_phase_ fields carry a literal
     * here; the rest are declared without one. The literals present still rise with the order:
     * crescent 2131887907, gibbous 2131887910, quarter 2131887914, then waning_crescent through
     * waxing_gibbous at 2131887915 to 2131887918.
     */
    public static final int moon_phase_crescent = 2131887907;
    public static final int moon_phase_first_quarter;
    public static final int moon_phase_full_moon;
    public static final int moon_phase_gibbous = 2131887910;
    public static final int moon_phase_last_quarter;
    public static final int moon_phase_new_moon;
    public static final int moon_phase_no_moon;
    public static final int moon_phase_quarter = 2131887914;
    public static final int moon_phase_waning_crescent = 2131887915;
    public static final int moon_phase_waning_gibbous = 2131887916;
    public static final int moon_phase_waxing_crescent = 2131887917;
    public static final int moon_phase_waxing_gibbous = 2131887918;
    public static final int moon_position;
    public static final int moon_position_above = 2131887920;
    /**
     * moon_positions_0 to moon_positions_6 are seven consecutive values. moon_positions_k equals
     * 2131887921 + k, so k = 3 gives 2131887924. A loop over 0 to 6 from moon_positions_0 only
     * holds while this run stays unbroken.
     */
    public static final int moon_positions_0 = 2131887921;
    public static final int moon_positions_1 = 2131887922;
    public static final int moon_positions_2 = 2131887923;
    public static final int moon_positions_3 = 2131887924;
    public static final int moon_positions_4 = 2131887925;
    public static final int moon_positions_5 = 2131887926;
    public static final int moon_positions_6 = 2131887927;

    /**
     * The menu_ fields below are not in alphabetical order. Their literals do not rise with
     * position either, as menu_offline_map_download 2131887498 sits before menu_elevation_profile
     * 2131887487. Nothing can be inferred from a field's position in this list.
     */
    public static final int menu_velnotra_live;
    public static final int menu_offline_map;
    public static final int menu_enable_sensor;
    public static final int menu_disable_sensor;
    public static final int menu_calendar;
    public static final int menu_events;
    public static final int menu_plans;
    public static final int menu_ephemeris;
    public static final int menu_profile;
    public static final int menu_tools;
    public static final int menu_task;
    public static final int menu_markers;
    public static final int menu_reminder;
    public static final int menu_offline_map_download = 2131887498;
    public static final int menu_offline_elevation;
    public static final int menu_offline_elevation_download;
    public static final int menu_privacy;
    public static final int menu_settings_camera;
    public static final int menu_translation;
    public static final int menu_upgraded;
    public static final int menu_dark_sky_lpa_download;
    public static final int menu_submit_landmark_location;
    public static final int menu_elevation_profile = 2131887487;
    public static final int menu_list_markers = 2131887492;
    public static final int menu_list_server_markers = 2131887493;
    public static final int menu_version_history;
    /**
     * The message_ fields follow no single order, and their literals jump around. For example,
     * message_tide_too_far 2131887838 comes before message_lookout_pin_scene 2131887672. Look up
     * each name's own value rather than deriving it from a neighbour.
     */
    public static final int message_location_too_far_in_kml = 2131887661;
    public static final int message_missing_server_markers;
    public static final int message_ephemeris_location_too_far;
    public static final int message_tide_too_far = 2131887838;
    public static final int message_sensor_calibrate;
    public static final int message_lookout_pin_scene = 2131887672;
    public static final int message_manual_restore = 2131887673;
    public static final int message_ephemeris_feature;
    public static final int message_ephemeris_feature_login;
    public static final int message_ephemeris_feature_purchase;
    public static final int message_ephemeris_feature_required_for_model_feature;
    public static final int message_dof_feature;
    public static final int message_google_street_view;
    public static final int message_google_street_view_apply_key = 2131887625;
    public static final int message_google_street_view_pay_service;
    public static final int message_map_feature_unavailable;
    public static final int message_google_key;
    public static final int message_bing_key;
    public static final int message_gpxz_key;
    public static final int message_incident_light_meter_calibrate = 2131887642;
    public static final int message_location_permission_request;
    public static final int message_location_permission_denied;
    public static final int message_location_permission_orientation;
    public static final int message_post_notification_permission_denied;
    public static final int message_media_location_permission_denied;
    public static final int message_storage_permission_denied;
    public static final int message_vibrate_permission_denied;
    public static final int message_camera_permission_denied;
    public static final int message_purchased = 2131887769;
    public static final int message_release_camera_pin;
    public static final int message_camera_pin_released;
    public static final int message_camera_scene_pins_released;
    public static final int message_scene_pin_released;
    public static final int message_subject_height;
    public static final int message_register;
    public static final int message_register_required = 2131887774;
    public static final int message_qr_code_generated = 2131887770;
    public static final int message_wechat_official_account_search = 2131887872;
    public static final int message_wechat_official_account_scan;
    public static final int message_wechat_official_account_copied;
    public static final int message_wechat_not_installed = 2131887869;
    public static final int message_enter_duration;
    public static final int message_enter_shutter;
    public static final int message_enter_interval;
    public static final int message_enter_clip_length;
    public static final int message_enter_sequence_interval;
    public static final int message_enter_frame_rate;
    public static final int message_enter_focal_length;
    public static final int message_choose_airplane;
    public static final int message_tap_for_airplane_details;
    public static final int message_airplane_paid_service = 2131887516;
    public static final int message_airplane_paid_service_common_message = 2131887517;
    public static final int message_airplane_free_service;
    public static final int message_airplane_test_service;
    public static final int message_airplane_sun_moon_under;
    public static final int message_flying_height;
    public static final int message_subscription;
    /**
     * The three sync option values are not in the order listed. download is 2131887821, two_way is
     * 2131887822 and upload is 2131887823. They are consecutive in alphabetical order of the
     * suffix.
     */
    public static final int message_sync_option_upload = 2131887823;
    public static final int message_sync_option_download = 2131887821;
    public static final int message_sync_option_two_way = 2131887822;
    public static final int message_overwrite_item;
    public static final int message_prompt_save = 2131887766;
    public static final int message_prompt_save_changes;
    public static final int message_processing_server;
    public static final int message_busy;
    public static final int message_upgrade_ephemeris = 2131887852;
    public static final int message_failed_to_backup;
    public static final int message_failed_to_load_not_exist;
    public static final int message_file_not_exist;
    public static final int message_deleted;
    public static final int message_move_out_task;
    public static final int message_move_out_tasks;
    public static final int message_order_refunded;
    public static final int message_no_aircraft;
    public static final int message_choose_rocket;
    public static final int message_choose_satellite;
    public static final int message_map_azimuth;
    public static final int message_toggle_hemisphere;
    public static final int message_scan_mbtiles;
    public static final int message_scan_mbtiles_cancel = 2131887791;
    public static final int message_scan_mbtiles_progress;
    public static final int message_no_mbtiles;
    public static final int message_name_of_file = 2131887713;
    public static final int message_no_mbtiles_ios = 2131887719;
    public static final int message_language;
    public static final int message_language_changed;
    public static final int message_data_source;
    public static final int message_data_time;
    public static final int message_tags_added;
    public static final int message_items_filtered;
    public static final int message_items_filtered_partially;
    public static final int message_zoom_in_map;
    public static final int message_found_none_on_visible_map;
    public static final int message_found_nearby;
    public static final int message_copy_marker = 2131887556;
    public static final int message_paste_marker;
    public static final int message_paste_markers = 2131887755;
    public static final int message_delete_item;
    public static final int message_delete_items;
    public static final int message_select_one_item = 2131887797;
    public static final int message_rename_tag;
    public static final int message_rename_task = 2131887780;
    public static final int message_rename_plan = 2131887778;
    public static final int message_delete_tag;
    public static final int message_order_number;
    public static final int message_order_number_added;
    public static final int message_add_order_no_ios = 2131887513;
    public static final int message_invalid_map_code;
    public static final int message_no_tasks;
    public static final int message_task_exists;
    public static final int message_task_loaded;
    public static final int message_task_saved;
    public static final int message_task_updated;
    public static final int message_visible_map_as_target;
    public static final int message_found_on_visible_map;
    public static final int message_tap_select;
    public static final int message_no_nearby_markers;
    public static final int message_download_cancelled;
    public static final int message_download_finished;
    public static final int message_check_version_failed = 2131887545;
    public static final int message_login;
    public static final int message_login_required;
    public static final int message_relogin_required;
    public static final int message_login_successfully;
    public static final int message_feature_required;
    public static final int message_explorer_feature_with_hotspot = 2131887605;
    public static final int message_explorer_feature_with_landmark;
    public static final int message_explorer_price;
    public static final int message_change_map_for_heatmap;
    public static final int message_dongle_found = 2131887573;
    public static final int message_no_dongle = 2131887716;
    public static final int message_found_on_map;
    public static final int message_found_on_map_from_user = 2131887620;
    public static final int message_found_on_map_from_user_no = 2131887621;
    public static final int message_found_none_on_map;
    public static final int message_location_usage = 2131887662;
    public static final int message_camera_height;
    public static final int message_hgt_usage;
    public static final int message_hgt_download;
    public static final int message_hgt_downloaded;
    public static final int message_hgt_verify;
    public static final int message_hgt_verify_fail;
    public static final int message_hgt_verify_ok;
    public static final int message_current_location_permission = 2131887559;
    public static final int message_icloud_drive_enable = 2131887636;
    public static final int message_backup_icloud_ios = 2131887528;
    public static final int message_backup_location_ios = 2131887529;
    public static final int message_backup_not_found;
    public static final int message_current_location_na;
    public static final int message_current_location_na_ar = 2131887558;
    public static final int message_current_location_setting_na;
    public static final int message_no_update;
    public static final int message_rate_it_details = 2131887771;
    public static final int message_velnotra_ios = 2131887758;
    public static final int message_velnotra_live;
    public static final int message_play_service = 2131887760;
    public static final int message_possible_policy_change;
    public static final int message_submit_camera_location_polygon = 2131887809;
    public static final int message_submit;
    public static final int message_submitted;
    public static final int message_choose_azimuth;
    public static final int message_choose_city_in_country = 2131887548;
    public static final int message_time_lapse;
    public static final int message_swipe_left = 2131887816;
    public static final int message_draw_kml;
    public static final int message_draw_kml_warning;
    public static final int message_offline_map_location;
    public static final int message_obj_file_missing_suggestion;
    public static final int message_obj_file_missing;
    public static final int message_deleted_plural = 2131887570;
    public static final int message_stars_updated;
    public static final int message_version_update = 2131887866;
    public static final int message_soon = 2131887803;
    public static final int message_graduated_status = 2131887628;
    public static final int message_key_check;
    public static final int message_key_required;
    public static final int message_settings_updated;
    public static final int message_settings_missing;
    public static final int message_settings_uploaded;
    public static final int message_invalid_user_name = 2131887644;
    public static final int message_email_not_found;
    public static final int message_email_not_found_extra;
    public static final int message_camera_unavailable;
    public static final int message_cannot_delete_current_plan;
    public static final int message_beta_expired = 2131887533;
    public static final int message_download_keep_active = 2131887577;
    public static final int message_license_code_failed = 2131887657;
    public static final int message_public_agree;
    public static final int message_order_number_taken;
    public static final int message_order_number_wrong;
    public static final int message_order_number_correct_format;
    public static final int message_order_number_app_store;
    public static final int message_order_number_play_store = 2131887743;
    public static final int message_order_not_found;
    public static final int message_subscription_expired = 2131887814;
    public static final int message_subscription_expiring = 2131887815;
    public static final int message_store_not_support = 2131887806;
    public static final int message_enable_notification;
    public static final int message_translation_error;
    public static final int message_translation_email_message;
    public static final int message_translation_email_body;
    public static final int message_translation_email_subject;
    public static final int message_user_name_empty;
    public static final int message_user_name_format_wrong;
    public static final int message_user_name_contains_keyword;
    public static final int message_user_name_too_short;
    public static final int message_user_name_too_long;
    public static final int message_user_name_not_exist;
    public static final int message_user_name_taken;
    public static final int message_email_empty;
    public static final int message_email_format_wrong;
    public static final int message_password_wrong_format;
    public static final int message_email_exists;
    public static final int message_password_required;
    public static final int message_password_requirement;
    public static final int message_password_mismatch;
    public static final int message_wrong_password;
    public static final int message_wrong_sku;
    public static final int message_license_code = 2131887656;
    public static final int message_logout_this_session;
    public static final int message_logout_other_sessions;
    public static final int message_logout_other_sessions_plural;
    public static final int message_logout_other_sessions_2_3_4;
    public static final int message_password_reset = 2131887751;
    public static final int message_password_reset_email;
    public static final int message_email_verification;
    public static final int message_email_verification_resend = 2131887591;
    public static final int message_verify_email;
    public static final int message_verify_email_check_spam;
    public static final int message_offline_map_use;
    public static final int message_offline = 2131887728;
    public static final int message_acknowledge;
    /**
     * The message_trial_ values are consecutive in alphabetical order of the suffix, not in
     * listing order. message_trial 2131887847, _end 2131887848, _failed 2131887849,
     * _mode_explained 2131887850, _success 2131887851.
     */
    public static final int message_trial_mode_explained = 2131887850;
    public static final int message_trial = 2131887847;
    public static final int message_trial_failed = 2131887849;
    public static final int message_trial_success = 2131887851;
    public static final int message_trial_end = 2131887848;
    public static final int message_ios_cannot_make_payment = 2131887645;
    public static final int message_ios_product_not_found = 2131887646;
    public static final int message_no_purchase = 2131887721;
    public static final int message_delete_from_server;
    public static final int message_delete_account;
    public static final int message_download_from_server;
    public static final int message_restore_warning;
    public static final int message_restore_warning_ios = 2131887786;
    public static final int message_restore_warning_cancel;
    public static final int message_merge_confirmation;
    public static final int message_edit_shared_text;
    public static final int message_camera_location_valid;
    public static final int message_latitude_longitude_format;
    public static final int message_import_locations;
    public static final int message_new_version_required;
    public static final int message_restart_app = 2131887781;
    public static final int message_login_to_restore_force;
    public static final int message_feedback_is_empty;
    public static final int message_feedback_is_too_long;
    public static final int message_alignment_pin_scene;
    public static final int message_alignment_expire_date;
    public static final int message_alignment_set_target_higher;
    public static final int message_alignment_set_subject_height;
    public static final int message_yallop_criteria;
    public static final int message_clear_alignment_results;
    public static final int message_clear_tiles;
    public static final int message_tle = 2131887841;
    public static final int message_pictures_cleared;
    public static final int message_uploaded_markers;
    public static final int message_uploaded_markers_pending_approval;
    public static final int message_width_positive;
    public static final int message_long_press;
    public static final int message_apply_camera_locations;
    public static final int message_failed_to_restore = 2131887610;
    public static final int message_backup;
    public static final int message_backup_followup;
    public static final int message_backup_followup_ios = 2131887527;
    public static final int message_restore_purchase = 2131887782;
    public static final int message_restore_purchase_alipay_hint;
    public static final int message_restored = 2131887787;
    public static final int message_not_restored = 2131887725;
    public static final int message_model_too_large;
    public static final int message_model_large;
    public static final int message_model_feature;
    public static final int message_model_nearby_warning = 2131887698;
    public static final int message_model_reimported;
    public static final int message_model_not_reimported;
    public static final int message_batch_import;
    public static final int message_batch_import_result;
    public static final int message_uploading_progress = 2131887855;
    public static final int message_processing_progress;
    public static final int message_progress_number;
    public static final int message_verify_progress;
    public static final int message_moving = 2131887711;
    public static final int message_moving_progress = 2131887712;
    public static final int message_sensor_azimuth;
    public static final int message_marker_author;
    public static final int message_marker_author_short;
    public static final int message_marker_author_with_date;
    public static final int message_sync_summary;
    public static final int message_sync_summary_none;
    public static final int message_marker_marked_for_deletion;
    public static final int message_marker_deleted;
    public static final int message_marker_synced;
    public static final int message_sync_local_empty;
    public static final int message_sync_server_empty;
    public static final int message_key_input;
    public static final int message_key_invalid;
    public static final int message_offline_map_queued;
    public static final int message_offline_map_queue_full;
    public static final int message_offline_map_dequeued;
    public static final int message_offline_map_in_queue = 2131887733;
    public static final int message_offline_map_batch_download_polygon;
    public static final int message_offline_map_batch_download_linestring;
    public static final int message_offline_folder_warning = 2131887729;
    /**
     * The four message_sync_ quota values here are consecutive in alphabetical order: free
     * 2131887817, increase_quota 2131887818, large 2131887819. message_sync_paid is 2131887824.
     * The upload, download and two_way options take 2131887821 to 2131887823, which puts paid
     * after them.
     */
    public static final int message_sync_large = 2131887819;
    public static final int message_sync_free = 2131887817;
    public static final int message_sync_paid = 2131887824;
    public static final int message_sync_increase_quota = 2131887818;
    public static final int message_sync_progress;
    public static final int message_delete;
    public static final int message_permission_calendar = 2131887756;
    public static final int message_reminder_in_past;
    public static final int message_model_fail_to_read;
    public static final int message_clear_out_of_range_tiles;
    public static final int message_tap_to_help_submit;
    public static final int message_tide_station_all_too_far;
    public static final int message_marker_uploaded;
    public static final int message_marker_disclaim = 2131887680;
    public static final int message_marker_uploaded_pending_approval;
    public static final int message_add_building_markers;
    public static final int message_reward_publish_markers;
    public static final int message_elevation_server_timeout;
    public static final int message_timeout;
    public static final int message_dimension_not_editable = 2131887571;
    public static final int message_model_update_v2;
    public static final int message_model_update_v2_explain_1;
    public static final int message_model_update_v2_explain_2;
    public static final int message_model_update_v2_benefit;
    public static final int message_model_update_review;
    public static final int message_model_update_v2_more;
    public static final int message_merging_markers = 2131887687;
    public static final int message_no_tracks;
    public static final int message_elevation_cache;
    public static final int message_no_markers;
    public static final int message_building_models_available;
    public static final int message_models_available;
    public static final int message_clear_model;
    public static final int message_search_not_found;
    public static final int message_search_model;
    public static final int message_icloud_fail_to_download = 2131887637;
    public static final int message_meta_data_comparison = 2131887688;
    public static final int message_meta_data_saved;
    public static final int message_icloud_reminder = 2131887640;
    /**
     * Four of the message_icloud_ values rise alphabetically: downloading 2131887635, enable
     * 2131887636, fail_to_download 2131887637, migrate_failed 2131887638. migrate_success
     * 2131887639 and reminder 2131887640 follow, and they too are listed out of that order.
     */
    public static final int message_icloud_downloading = 2131887635;
    public static final int message_icloud_migrate_success = 2131887639;
    public static final int message_icloud_migrate_failed = 2131887638;
    /**
     * failed at 2131887690 comes before success at 2131887691, following alphabetical order of the
     * suffix, not the order of these two lines.
     */
    public static final int message_migration_status_success = 2131887691;
    public static final int message_migration_status_failed = 2131887690;
    public static final int message_scene_distance;
    public static final int message_submit_landmark_scene_location;
    public static final int message_submit_landmark_camera_location;
    public static final int message_reach_max_tilt_angle;
    public static final int message_satellite_empty;
    public static final int message_model_cache;
    public static final int message_model_cache_cleared;
    public static final int message_eclipse_cache;
    public static final int message_eclipse_cache_cleared;

    public static final int message_airplane_change_provider;
    public static final int message_choose_degree;
    /**
     * From material_clock_display_divider to materialize_lib_version the values are one unbroken
     * run, 2131887458 to 2131887483, in the listed order. That is 26 names, and 2131887483 -
     * 2131887458 = 25.
     */
    public static final int material_clock_display_divider = 2131887458;
    public static final int material_clock_toggle_content_description = 2131887459;
    public static final int material_drawer_close = 2131887460;
    public static final int material_drawer_open = 2131887461;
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

    /**
     * The timepicker values continue the same run without a gap. am 2131887475 is followed by
     * clock_mode_description 2131887476, hour 2131887477, minute 2131887478 and pm 2131887479.
     */
    public static final int material_timepicker_am = 2131887475;
    public static final int material_timepicker_clock_mode_description = 2131887476;

    public static final int material_timepicker_hour = 2131887477;
    public static final int material_timepicker_minute = 2131887478;
    public static final int material_timepicker_pm = 2131887479;

    public static final int material_timepicker_select_time = 2131887480;
    public static final int material_timepicker_text_input_mode_description = 2131887481;
    public static final int materialdrawer_lib_version = 2131887482;

    /**
     * This is the last value of the material run. The mtrl_ group below starts higher, at
     * 2131887928, directly after moon_positions_6 at 2131887927.
     */
    public static final int materialize_lib_version =2131887483;

    /**
     * The mtrl_ values continue one past moon_positions_6. The badge description is 2131887928,
     * and the three checkbox icon paths take 2131887929 to 2131887931 in alphabetical order of
     * their suffixes.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887928;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131887929;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887930;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887931;

/**
 * Holds only static int constants. Being abstract stops anyone from creating an instance of a
 * class that has no per-object state.
 */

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

/**
 * Holds only compile-time integer identifiers. Being abstract, it is never instantiated, and the
 * constants are read statically. Each value must stay unique across the class, because the text is
 * looked up by identifier alone. Two names sharing a value would show the same text.
 */

    // String resource identifiers; the text itself is loaded by identifier.
    // Preference item labels and summaries.
    public static final int pref_nebula_names = 2131888339;
    /**
     * The literal values ascend by one in the same order as the names, which are alphabetical. A
     * new entry written by hand must not reuse a number already taken further down.
     */
    public static final int pref_notification = 2131888340;
    public static final int pref_number_of_fraction_digits = 2131888341;
    public static final int pref_offline_grids;
    public static final int pref_offline_grids_ios = 2131888343;
    public static final int pref_orientation_sensor;
    public static final int pref_overlap = 2131888345;
    public static final int pref_overlap_maximum = 2131888346;
    public static final int pref_overlap_minimum = 2131888347;
    public static final int pref_panorama = 2131888348;
    public static final int pref_pass_alert = 2131888349;
    public static final int pref_pin_position = 2131888350;
    /**
     * The plain key is the item label, and the _off and _on keys are the summaries for each switch
     * state. Keep the three together if the preference is renamed.
     */
    public static final int pref_pin_position_off = 2131888351;
    public static final int pref_pin_position_on = 2131888352;
    public static final int pref_planet_names = 2131888353;
    public static final int pref_velnotra_services = 2131888354;
    public static final int pref_preferred_data_server_location = 2131888355;
    public static final int pref_preferred_server_location = 2131888356;
    public static final int pref_rapid_api_token = 2131888357;
    public static final int pref_refraction = 2131888358;
    public static final int pref_reset = 2131888359;
    public static final int pref_reset_default;
    public static final int pref_reset_summary;
    public static final int pref_rise_set_directions = 2131888362;
    public static final int pref_rotation_increment = 2131888363;
    public static final int pref_rotation_priority = 2131888364;
    public static final int pref_satellite_names = 2131888365;
    public static final int pref_scene_height_adjustment;
    public static final int pref_search_provider;
    public static final int pref_second_rainbow = 2131888368;
    public static final int pref_sensor_diffraction = 2131888369;
    public static final int pref_sensor_height = 2131888370;
    public static final int pref_sensor_pixel_pitch = 2131888371;
    public static final int pref_sensor_ratio = 2131888372;
    public static final int pref_sensor_size_mb = 2131888373;
    public static final int pref_sensor_width = 2131888374;
    public static final int pref_service_providers;
    public static final int pref_shadow_buildings = 2131888376;
    public static final int pref_show_celestial = 2131888377;
    public static final int pref_show_color_change_map_overlay = 2131888378;
    public static final int pref_show_color_change_viewfinder = 2131888379;
    /**
     * As with the pin position keys, the _disabled and _enabled variants pair with the base label
     * and are chosen by the setting's state.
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
    public static final int pref_temperature;
    public static final int pref_tencent_services = 2131888401;
    public static final int pref_test_service = 2131888402;
    public static final int pref_thunderforest_maps_key = 2131888403;
    public static final int pref_thunderforest_services;
    public static final int pref_thunderforest_tile = 2131888405;
    public static final int pref_tianditu_maps_key = 2131888406;
    public static final int pref_tianditu_services;
    public static final int pref_tianditu_tile = 2131888408;
    public static final int pref_tile_map_cache = 2131888409;
    public static final int pref_time_format = 2131888410;
    public static final int pref_timer = 2131888411;
    public static final int pref_timezone_provider = 2131888412;
    public static final int pref_tools = 2131888413;
    public static final int pref_touch_color = 2131888414;
    public static final int pref_transit_targets = 2131888415;
    public static final int pref_unit = 2131888416;
    /**
     * The base key labels the unit preference, and metric and us are its two choices.
     */
    public static final int pref_unit_metric = 2131888417;
    public static final int pref_unit_us = 2131888418;
    public static final int pref_uploaded_markers = 2131888419;
    public static final int pref_use_gcj_google = 2131888420;
    public static final int pref_use_gcj_google_on = 2131888421;
    public static final int pref_use_gcj_ios_footer = 2131888422;
    public static final int pref_use_gcj_off = 2131888423;
    public static final int pref_use_gcj_on = 2131888424;
    public static final int pref_use_offline_elevation = 2131888425;
    public static final int pref_viewfinder;
    public static final int pref_week_first_day = 2131888427;
    public static final int preferred_server_location_china = 2131888428;
    public static final int preferred_server_location_us_europe = 2131888429;
    public static final int previous = 2131888430;
    public static final int projects = 2131888432;
    public static final int projects_ios = 2131888433;
    public static final int quick_tip = 2131888434;
    /**
     * The range values come in three families: plain spans, ending dates relative to a start, and
     * starting dates relative to now. The number in each name is the span it labels, for example
     * 15_days for a fifteen-day range.
     */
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
     * Each rating category has six levels, suffixed 0 through 5, so a level index from 0 to 5 maps
     * to one of these keys. An index outside 0–5 has no key.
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
     * These are the category titles that head the level keys above, one per rating category.
     */
    public static final int ratings_permit_status;
    public static final int ratings_photographic_interest;
    public static final int ratings_protection_status;
    public static final int ratings_road_difficulty;
    public static final int ratings_scenic_value;
    public static final int ratings_trail_difficulty;
    public static final int reset = 2131888506;
    public static final int rotation_priority_1 = 2131888507;
    public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
    public static final int satellite_css = 2131888509;
    public static final int satellite_hst = 2131888510;
    public static final int satellite_iss = 2131888511;
    public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
    public static final int scene_picture_take_a_scene_picture = 2131888513;
    public static final int search_menu_title = 2131888514;
    /**
     * There is one label per search provider choice. Adding a provider means adding a key here
     * alongside these.
     */
    public static final int search_provider_choices_amap_search = 2131888515;
    public static final int search_provider_choices_bing_search = 2131888516;
    public static final int search_provider_choices_google_search = 2131888517;
    public static final int search_provider_choices_nominatim_search = 2131888518;
    public static final int search_provider_choices_tencent_search = 2131888519;
    public static final int searchbar_scrolling_view_behavior = 2131888520;
    public static final int searchview_clear_text_content_description = 2131888521;
    public static final int searchview_navigation_content_description = 2131888522;
    public static final int sensor_changed = 2131888523;
    public static final int sensor_name_accel;
    public static final int sensor_name_mag;
    public static final int sensor_unreliable = 2131888526;
    public static final int sensors_text = 2131888527;
    /**
     * The separator keys hold punctuation as translatable text, so joined strings can follow each
     * locale's conventions.
     */
    public static final int separator_bar;
    public static final int separator_colon;
    public static final int separator_comma;
    public static final int separator_major;
    public static final int separator_minor;
    public static final int separator_period;
    public static final int separator_range;
    public static final int separator_space;
    public static final int separator_special_value;
    public static final int sequence_object_eclipse_sequence = 2131888537;
    public static final int sequence_object_moon_sequence = 2131888538;
    public static final int sequence_object_sun_sequence = 2131888539;
    public static final int sequence_set_current_time_as_ending_time = 2131888540;
    public static final int sequence_set_current_time_as_starting_time = 2131888541;
    public static final int share_the_location_as_text;
    public static final int share_the_location_to_other_map_apps;
    public static final int share_the_markers_as_file;
    public static final int share_the_plan_as_file = 2131888545;
    public static final int share_the_plan_as_qr_code = 2131888546;
    public static final int share_the_plan_as_text = 2131888547;
    public static final int share_the_visible_markers_as_file = 2131888548;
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
     * The Bortle descriptions and classes each run 0 through 8, nine entries per set. Index N of
     * the descriptions pairs with index N of the classes.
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
    /**
     * Each sky brightness unit has a full label and an _abbrev short form. Keep them in pairs so
     * both display modes resolve.
     */
    public static final int sky_brightness_units_artificial_brightness = 2131888579;
    public static final int sky_brightness_units_artificial_brightness_abbrev = 2131888580;
    public static final int sky_brightness_units_bortle_scale = 2131888581;
    public static final int sky_brightness_units_bortle_scale_abbrev = 2131888582;
    public static final int sky_brightness_units_factor_to_natural_sky = 2131888583;
    public static final int sky_brightness_units_factor_to_natural_sky_abbrev = 2131888584;
    public static final int sky_brightness_units_naked_eye_limiting_mag = 2131888585;
    public static final int sky_brightness_units_naked_eye_limiting_mag_abbrev = 2131888586;
    public static final int sky_brightness_units_radiance;
    public static final int sky_brightness_units_surface_brightness = 2131888588;
    public static final int sky_brightness_units_surface_brightness_abbrev = 2131888589;
    /**
     * The star name keys follow the same alphabetical order. The magnitude keys are interleaved by
     * that ordering rather than grouped apart.
     */
    public static final int star_acamar = 2131888590;
    public static final int star_achernar = 2131888591;
    public static final int star_acrux = 2131888592;
    public static final int star_adhara = 2131888593;
    public static final int star_albaldah = 2131888594;
    public static final int star_alcyone = 2131888595;
    public static final int star_aldebaran = 2131888596;
    public static final int star_alderamin = 2131888597;
    public static final int star_algenib = 2131888598;
    public static final int star_algieba = 2131888599;
    public static final int star_algol = 2131888600;
    public static final int star_algorab = 2131888601;
    public static final int star_alhena = 2131888602;
    public static final int star_alioth = 2131888603;
    public static final int star_alkaid = 2131888604;
    public static final int star_almaak = 2131888605;
    public static final int star_alnair = 2131888606;
    public static final int star_alnath = 2131888607;
    public static final int star_alnilam = 2131888608;
    public static final int star_alnitak = 2131888609;
    public static final int star_alphard = 2131888610;
    public static final int star_alphekka = 2131888611;
    public static final int star_alpheratz = 2131888612;
    public static final int star_altair = 2131888613;
    public static final int star_aludra = 2131888614;
    public static final int star_ankaa = 2131888615;
    public static final int star_antares = 2131888616;
    public static final int star_arcturus = 2131888617;
    public static final int star_arneb = 2131888618;
    public static final int star_atria = 2131888619;
    public static final int star_avior = 2131888620;
    public static final int star_becrux = 2131888621;
    public static final int star_bellatrix = 2131888622;
    public static final int star_betelgeuse = 2131888623;
    public static final int star_canopus = 2131888624;
    public static final int star_capella = 2131888625;
    public static final int star_caph = 2131888626;
    public static final int star_castor = 2131888627;
    public static final int star_cebalrai = 2131888628;
    public static final int star_cih = 2131888629;
    public static final int star_cor_caroli = 2131888630;
    public static final int star_cursa = 2131888631;
    public static final int star_deneb = 2131888632;
    public static final int star_denebola = 2131888633;
    public static final int star_diphda = 2131888634;
    public static final int star_dschubba = 2131888635;
    public static final int star_dubhe = 2131888636;
    public static final int star_enif = 2131888637;
    public static final int star_etamin = 2131888638;
    public static final int star_fomalhaut = 2131888639;
    public static final int star_gacrux = 2131888640;
    public static final int star_gienah = 2131888641;
    public static final int star_gienah_ghurab = 2131888642;
    public static final int star_gomeisa = 2131888643;
    public static final int star_graffias = 2131888644;
    public static final int star_hadar = 2131888645;
    public static final int star_hamal = 2131888646;
    public static final int star_hassaleh = 2131888647;
    public static final int star_hatsya = 2131888648;
    public static final int star_izar = 2131888649;
    public static final int star_kaus_australis = 2131888650;
    public static final int star_kaus_borealis = 2131888651;
    public static final int star_kaus_meridionalis = 2131888652;
    public static final int star_kochab = 2131888653;
    public static final int star_kornephoros = 2131888654;
    public static final int star_kraz = 2131888655;
    /**
     * The magnitude labels run 0 through 6, seven entries.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    public static final int star_markab = 2131888663;
    public static final int star_matar = 2131888664;
    public static final int star_menkalinan = 2131888665;
    public static final int star_menkar = 2131888666;
    public static final int star_menkent = 2131888667;
    public static final int star_merak = 2131888668;
    public static final int star_miaplacidus = 2131888669;
    public static final int star_mintaka = 2131888670;
    public static final int star_mirach = 2131888671;
    public static final int star_mirphak = 2131888672;
    public static final int star_mirzam = 2131888673;
    public static final int star_mizar = 2131888674;
    public static final int star_mufrid = 2131888675;
    public static final int star_naos = 2131888676;
    public static final int star_nash = 2131888677;
    public static final int star_nihal = 2131888678;
    public static final int star_nunki = 2131888679;
    public static final int star_peacock = 2131888680;
    public static final int star_phad = 2131888681;
    public static final int star_phakt = 2131888682;
    public static final int star_polaris = 2131888683;
    public static final int star_polaris_australis = 2131888684;
    public static final int star_pollux = 2131888685;
    public static final int star_porrima = 2131888686;
    public static final int star_procyon = 2131888687;
    public static final int star_ras_elased_australis = 2131888688;
    public static final int star_rasalgethi = 2131888689;
    public static final int star_rasalhague = 2131888690;
    public static final int star_rastaban = 2131888691;
    public static final int star_regulus = 2131888692;
    public static final int star_rigel = 2131888693;
    public static final int star_rigil_kentaurus = 2131888694;
    public static final int star_ruchbah = 2131888695;
    public static final int star_sadalmelik = 2131888696;
    public static final int star_sadalsuud = 2131888697;
    public static final int star_sadr = 2131888698;
    public static final int star_saiph = 2131888699;
    public static final int star_sargas = 2131888700;
    public static final int star_scheat = 2131888701;
    public static final int star_shaula = 2131888702;
    public static final int star_shedir = 2131888703;
    public static final int star_sheratan = 2131888704;
    public static final int star_sirius = 2131888705;
    public static final int star_spica = 2131888706;
    public static final int star_tarazed = 2131888707;
    public static final int star_tureis = 2131888708;
    public static final int star_unukalhai = 2131888709;
    public static final int star_vega = 2131888710;
    public static final int star_vindemiatrix = 2131888711;
    public static final int star_wezen = 2131888712;
    public static final int star_zaurak = 2131888713;
    public static final int star_zosma = 2131888714;
    public static final int star_zubenelgenubi = 2131888715;
    public static final int star_zubeneschemali = 2131888716;
    public static final int status_bar_notification_info_overflow = 2131888717;
    /**
     * The stop increments are 1/2, 1/3 and a full stop. The underscores in the names stand in for
     * the fraction slash, since that character cannot appear in an identifier.
     */
    public static final int stops_1_2_stop = 2131888718;
    public static final int stops_1_3_stop = 2131888719;
    public static final int stops_1_stop = 2131888720;
    public static final int store_apple = 2131888721;
    public static final int store_heytap = 2131888722;
    public static final int store_huawei = 2131888723;
    public static final int store_play_store;
    public static final int store_vivo = 2131888725;
    public static final int store_website = 2131888726;
    public static final int store_xiaomi = 2131888727;
    public static final int style_outdoors = 2131888728;
    public static final int style_satellite = 2131888729;
    public static final int style_satellite_streets = 2131888730;
    public static final int style_streets = 2131888731;
    public static final int subtitle_nearby_markers;
    /**
     * In each shutter speed name, a bare number is whole seconds and 1_N is the fraction 1/N. For
     * example, suggested_shutter_speed_1_125 labels 1/125 s, while suggested_shutter_speed_15
     * labels 15 s.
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

/**
 * Holds int identifiers for Android string resources, one constant per string name. The class is
 * abstract, so it is used only through its static fields and is never instantiated. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index.
 * For example, 2131888751 is 0x7F120A6F: package 0x7F, type 0x12, entry 0x0A6F. Every initialized
 * value below shares the 0x7F12 prefix, so they all belong to the same resource type.
 */

    /**
     * Initialized values rise by one per field in alphabetical order of the names. Moving a field
     * keeps its value, but a new or renamed resource gets its ID by this ordering and shifts later
     * entries. Fields without an initializer still take a slot in the sequence: symbol_current
     * through symbol_plus_minus sit between 2131888834 and 2131888841.
     */
    public static final int suggested_shutter_speed_4 = 2131888751;
    public static final int suggested_shutter_speed_8 = 2131888752;
    /**
     * The ev_NN suffix groups the suggestion texts by exposure value. Names with "n" (for example
     * ev_n04) sort after all the positive ones, so the numeric order here does not match EV order.
     */
    public static final int suggested_text_ev_00 = 2131888753;
    public static final int suggested_text_ev_01 = 2131888754;
    /**
     * Variants such as ev_01_6_lunar_eclipse are separate resources from ev_01. Each has its own
     * ID, and picking between them is done by whatever reads these constants, not by this class.
     */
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
     * The negative-EV block starts here, at 2131888808, immediately after ev_30 at 2131888807.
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
    public static final int summary_camera = 2131888827;
    public static final int summary_elevation = 2131888828;
    public static final int summary_ephemeris = 2131888829;
    public static final int summary_general = 2131888830;
    public static final int summary_map = 2131888831;
    public static final int summary_services = 2131888832;
    public static final int summary_tools = 2131888833;
    public static final int summary_viewfinder = 2131888834;
    /**
     * A static final field with no initializer is not a compile-time constant, so callers read it
     * at runtime instead of inlining it. The fields with a literal value are compile-time
     * constants and get copied into every class that uses them. After changing such a literal,
     * every dependent class must be recompiled, or it keeps the old number.
     */
    public static final int symbol_current;
    public static final int symbol_elevation;
    public static final int symbol_large_print;
    public static final int symbol_minus;
    public static final int symbol_plus;
    public static final int symbol_plus_minus;
    /**
     * These three values are consecutive, 2131888841 to 2131888843. The six symbol_* fields above
     * account for 2131888835 to 2131888840.
     */
    public static final int tencent_map_approval_code = 2131888841;
    public static final int tencent_map_approval_code_full = 2131888842;
    public static final int tencent_map_license_url = 2131888843;
    /**
     * From here on, most names have no literal value. Their slots can be inferred only from gaps
     * between initialized neighbours. For example, text_add_label is 2131888848, which leaves four
     * slots (2131888844 to 2131888847) for text_30m_srtm through text_above.
     */
    public static final int text_30m_srtm;
    public static final int text_90m_srtm;
    public static final int text__possession;
    public static final int text_above;
    public static final int text_add_label = 2131888848;
    public static final int text_adsb_exchange;
    public static final int text_after_midnight;
    public static final int text_airplane;
    public static final int text_airplane_1000;
    public static final int text_airplane_14000;
    public static final int text_airplane_14000_plus;
    public static final int text_airplane_3000;
    public static final int text_airplane_8000;
    public static final int text_airplane_headon = 2131888857;
    public static final int text_airplane_heavy_2e = 2131888858;
    public static final int text_airplane_heavy_4e;
    public static final int text_airplane_helicopter;
    public static final int text_airplane_hi_perf;
    public static final int text_airplane_large;
    public static final int text_airplane_lateral = 2131888863;
    public static final int text_airplane_light;
    public static final int text_airplane_small;
    public static final int text_airplane_tailon = 2131888866;
    public static final int text_airplane_transit_alert;
    public static final int text_airplanes_live;
    public static final int text_align_bottom;
    public static final int text_align_bottom_fourth;
    public static final int text_align_bottom_third;
    public static final int text_align_middle;
    public static final int text_align_top;
    public static final int text_alignment;
    public static final int text_alignment_no;
    /**
     * The names ending _no, _single, _plural and _plural_2_3_4 form a set of four distinct
     * resources per noun. The same pattern appears for camera_location and hotspot. Code that
     * selects one by count must handle all four names, because they have separate IDs.
     */
    public static final int text_alignment_plural;
    public static final int text_alignment_plural_2_3_4;
    public static final int text_alignment_single;
    public static final int text_alignment_subject_visibility = 2131888879;
    public static final int text_alipay = 2131888880;
    public static final int text_all;
    public static final int text_all_labels = 2131888882;
    public static final int text_all_markers = 2131888883;
    public static final int text_all_tags = 2131888884;
    public static final int text_all_visible_landmarks;
    public static final int text_amap_location_provider = 2131888886;
    public static final int text_android_location_provider = 2131888887;
    public static final int text_any;
    public static final int text_any_dates;
    public static final int text_aov;
    public static final int text_ap_values;
    public static final int text_aperture_at_focal_length;
    public static final int text_area = 2131888893;
    public static final int text_arrival_time;
    public static final int text_asteroids;
    public static final int text_astro_limit_ends;
    public static final int text_astro_limit_starts;
    public static final int text_astronomical;
    public static final int text_astronomical_evening;
    public static final int text_astronomical_morning;
    public static final int text_astronomical_twilight = 2131888901;
    public static final int text_at_tide_height = 2131888902;
    public static final int text_aurora_active = 2131888903;
    public static final int text_aurora_extreme_storm;
    public static final int text_aurora_layer;
    public static final int text_aurora_minor_storm;
    public static final int text_aurora_moderate_storm;
    public static final int text_aurora_quiet;
    public static final int text_aurora_severe_storm;
    public static final int text_aurora_strong_storm;
    public static final int text_aurora_unsettled = 2131888911;
    public static final int text_auto;
    public static final int text_auto_backup_ios = 2131888913;
    public static final int text_auto_location_provider = 2131888914;
    public static final int text_auto_suffix;
    public static final int text_away;
    public static final int text_azimuth_error_range;
    public static final int text_backup;
    public static final int text_baidu_location_provider = 2131888919;
    public static final int text_bd = 2131888920;
    public static final int text_bd_hint = 2131888921;
    public static final int text_before_midnight;
    public static final int text_block_moon_cloud_distance;
    public static final int text_block_mwc_cloud_distance;
    public static final int text_block_sun_cloud_distance;
    public static final int text_blue_hour;
    public static final int text_blue_hour_ends;
    public static final int text_blue_hour_evening;
    public static final int text_blue_hour_morning;
    public static final int text_blue_hour_starts;
    public static final int text_blurry;
    public static final int text_bortle_description;
    public static final int text_both_tides;
    public static final int text_both_transit;
    public static final int text_brackets = 2131888935;
    public static final int text_bulb;
    public static final int text_cached = 2131888937;
    public static final int text_calendar_aurora;
    public static final int text_calendar_milky_way;
    public static final int text_calendar_monthly;
    public static final int text_calendar_moon_phase;
    public static final int text_calendar_moonless_night;
    public static final int text_camera;
    /**
     * The double-underscore suffixes (__accusative, __genitive, __possession) are separate
     * resources from the plain text_camera. Only text_camera__possession carries a literal value
     * here: 2131888946.
     */
    public static final int text_camera__accusative;
    public static final int text_camera__genitive;
    public static final int text_camera__possession = 2131888946;
    public static final int text_camera_location_no;
    public static final int text_camera_location_plural;
    public static final int text_camera_location_plural_2_3_4;
    public static final int text_camera_location_single;
    public static final int text_camera_locations = 2131888951;
    public static final int text_card_selected;
    public static final int text_cards_selected;
    public static final int text_category_explorer = 2131888954;
    public static final int text_category_geophysical = 2131888955;
    public static final int text_category_night = 2131888956;
    public static final int text_category_satellite = 2131888957;
    public static final int text_category_special = 2131888958;
    public static final int text_category_sun_moon = 2131888959;
    public static final int text_center_altitude;
    public static final int text_center_azimuth;
    public static final int text_choose_airplane_kml;
    public static final int text_choose_picture_from_gallery = 2131888963;
    public static final int text_choose_rocket_csv;
    public static final int text_civil;
    public static final int text_civil_evening;
    public static final int text_civil_morning;
    public static final int text_civil_twilight = 2131888968;
    public static final int text_clear_pictures = 2131888969;
    public static final int text_climb;
    public static final int text_cloud_height;
    public static final int text_clouds_high;
    public static final int text_clouds_low;
    public static final int text_clouds_medium;
    public static final int text_clouds_no;
    public static final int text_color = 2131888976;
    public static final int text_comets;
    public static final int text_constellations;
    public static final int text_contour = 2131888979;
    public static final int text_coordinates = 2131888980;
    public static final int text_create_label = 2131888981;
    public static final int text_crescent_moonrise;
    public static final int text_crescent_moonset;
    public static final int text_current = 2131888984;
    public static final int text_current_location;
    public static final int text_custom_bodies = 2131888986;
    public static final int text_dark_night;
    public static final int text_dark_sky_layer;
    public static final int text_data_not_available = 2131888989;
    public static final int text_data_sync = 2131888990;
    /**
     * The date format names come in dmy, mdy and ymd groups with different separators. Each is its
     * own resource ID, and they are consecutive from 2131888991 to 2131888998.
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
    public static final int text_day_bartels;
    public static final int text_days;
    public static final int text_daytime;
    public static final int text_december_solstice;
    public static final int text_deleted_local;
    public static final int text_deleted_server;
    public static final int text_departure_time;
    public static final int text_descend;
    public static final int text_diagonal_aov;
    public static final int text_direction_all = 2131889009;
    public static final int text_direction_east = 2131889010;
    public static final int text_direction_north = 2131889011;
    public static final int text_direction_south = 2131889012;
    public static final int text_direction_west = 2131889013;
    /**
     * The distance names mix single bounds (text_distance_5) and ranges (text_distance_5_10), and
     * they sort as strings, not numbers. As a result, text_distance_10_20 (2131889017) comes
     * before text_distance_1_2 (2131889018), and both come after text_distance_100.
     */
    public static final int text_distance_1 = 2131889014;
    public static final int text_distance_10;
    public static final int text_distance_100;
    public static final int text_distance_10_20 = 2131889017;
    public static final int text_distance_1_2 = 2131889018;
    public static final int text_distance_1_center;
    public static final int text_distance_1_landmark;
    public static final int text_distance_200;
    public static final int text_distance_20_50 = 2131889022;
    public static final int text_distance_25;
    public static final int text_distance_2_5 = 2131889024;
    public static final int text_distance_400;
    public static final int text_distance_5;
    public static final int text_distance_50;
    public static final int text_distance_50_more = 2131889028;
    public static final int text_distance_5_10 = 2131889029;
    public static final int text_distance_75;
    public static final int text_distance_all;
    public static final int text_distance_visible;
    public static final int text_donki;
    public static final int text_dont_show_next_time = 2131889034;
    public static final int text_downloaded;
    public static final int text_downloading;
    public static final int text_eclipse_all;
    public static final int text_eclipse_annular;
    public static final int text_eclipse_annular_solar;
    public static final int text_eclipse_full_begin_long;
    public static final int text_eclipse_full_end_long;
    public static final int text_eclipse_hybrid;
    public static final int text_eclipse_hybrid_solar;
    public static final int text_eclipse_invisible;
    public static final int text_eclipse_lunar;
    public static final int text_eclipse_max_long;
    public static final int text_eclipse_not_visible;
    public static final int text_eclipse_overlay;
    public static final int text_eclipse_partial;
    public static final int text_eclipse_partial_begin_long;
    public static final int text_eclipse_partial_end_long;
    public static final int text_eclipse_partial_lunar;
    public static final int text_eclipse_partial_solar;
    public static final int text_eclipse_penumbral;
    public static final int text_eclipse_penumbral_begin_long;
    public static final int text_eclipse_penumbral_end_long;
    public static final int text_eclipse_penumbral_lunar;
    public static final int text_eclipse_solar;
    public static final int text_eclipse_total;
    public static final int text_eclipse_total_lunar;
    public static final int text_eclipse_total_solar;
    public static final int text_eclipse_visible;
    public static final int text_edit_model;
    public static final int text_elevation_cache;
    public static final int text_elevation_only = 2131889065;
    public static final int text_elevation_service;
    public static final int text_ellipsoidal_height;
    public static final int text_email = 2131889068;
    public static final int text_ending = 2131889069;
    public static final int text_enter_coord = 2131889070;
    /**
     * text_error is 2131889072, but text_enter_coord just above is 2131889070. Entry 2131889071 is
     * not assigned to any field in this class, so the IDs are not strictly contiguous here.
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
    public static final int text_event_right_now;
    public static final int text_existing_plan = 2131889093;
    public static final int text_expiration_never;
    public static final int text_expired;
    public static final int text_explorer_price = 2131889096;
    public static final int text_exposure_mode_incident = 2131889097;
    public static final int text_exposure_mode_manual = 2131889098;
    public static final int text_exposure_mode_nd_calculator = 2131889099;
    public static final int text_exposure_mode_picture = 2131889100;
    public static final int text_exposure_mode_reflected = 2131889101;
    public static final int text_exposure_mode_scene = 2131889102;
    public static final int text_fail_reason_conflict = 2131889103;
    public static final int text_failed = 2131889104;
    public static final int text_favorited;
    public static final int text_feature_3d_model;
    public static final int text_feature_ephemeris;
    public static final int text_feature_explorer;
    public static final int text_file_cache;
    public static final int text_file_corrupted;
    public static final int text_file_name = 2131889111;
    public static final int text_file_size = 2131889112;
    public static final int text_filter_no;
    public static final int text_filter_type;
    public static final int text_five_year;
    public static final int text_flight_planning_adjust = 2131889116;
    public static final int text_flightaware;
    public static final int text_flightradar24;
    public static final int text_focal_length;
    public static final int text_focus_distance_fixed = 2131889120;
    public static final int text_focus_distance_hyper = 2131889121;
    public static final int text_focus_distance_infinity = 2131889122;
    public static final int text_focus_distance_scene = 2131889123;
    public static final int text_folder_location = 2131889124;
    public static final int text_followers = 2131889125;
    public static final int text_following = 2131889126;
    public static final int text_force_overwrite = 2131889127;
    public static final int text_forecast_discussion;
    public static final int text_free;
    public static final int text_free_course = 2131889130;
    public static final int text_free_service;
    public static final int text_from_camera = 2131889132;
    public static final int text_from_clipboard;
    public static final int text_from_gallery = 2131889134;
    public static final int text_gcj;
    public static final int text_gcj_hint;
    public static final int text_geocoding_service = 2131889137;
    public static final int text_golden_hour;
    public static final int text_golden_hour_ends = 2131889139;
    public static final int text_golden_hour_evening;
    public static final int text_golden_hour_morning;
    public static final int text_golden_hour_starts = 2131889142;
    public static final int text_google_play_location_provider = 2131889143;
    public static final int text_google_wallet = 2131889144;
    public static final int text_gps_altitude;
    public static final int text_graduated;
    public static final int text_graduated_no;
    /**
     * text_grid_lines_0 through text_grid_lines_5 are consecutive, 2131889148 to 2131889153. An
     * index 0..5 therefore maps to text_grid_lines_0 + index. That arithmetic holds only while no
     * new resource name sorts between them.
     */
    public static final int text_grid_lines_0 = 2131889148;
    public static final int text_grid_lines_1 = 2131889149;
    public static final int text_grid_lines_2 = 2131889150;
    public static final int text_grid_lines_3 = 2131889151;
    public static final int text_grid_lines_4 = 2131889152;
    public static final int text_grid_lines_5 = 2131889153;
    /**
     * The view_finder grid names sort as strings, so _10, _11 and _12 come right after _1
     * (2131889154 to 2131889157), before _2. There is no _5 entry: _4 is 2131889160 and _6 is
     * 2131889161. Computing an ID as a base plus a number would map the wrong string here.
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
    public static final int text_has_dimension;
    public static final int text_has_model;
    public static final int text_has_no_model;
    public static final int text_has_no_notes;
    public static final int text_has_no_pictures;
    public static final int text_has_notes;
    public static final int text_has_pictures;
    public static final int text_height_above_sea_level;
    public static final int text_hgt_download_camera;
    public static final int text_hgt_download_map;
    public static final int text_hgt_download_scene;
    public static final int text_hide_server_marker = 2131889176;
    public static final int text_history_data;
    public static final int text_horizon_cloud_distance = 2131889178;
    public static final int text_horizontal_aov;
    public static final int text_horn_moon;
    public static final int text_hotspot;
    public static final int text_hotspot_camera = 2131889182;
    public static final int text_hotspot_no;
    public static final int text_hotspot_plural;
    public static final int text_hotspot_plural_2_3_4;
    public static final int text_hotspot_scene = 2131889186;
    public static final int text_hotspot_single;
    public static final int text_hotspot_subject;
    public static final int text_hotspot_type;
    public static final int text_hour = 2131889190;
    public static final int text_hours;
    public static final int text_huxt_forecast;
    public static final int text_icloud_folder_ios = 2131889193;
    public static final int text_import_marker;
    public static final int text_import_model = 2131889195;
    public static final int text_import_to_page;
    public static final int text_in_future;
    public static final int text_in_golden_sunlight;
    public static final int text_in_moonlight;
    public static final int text_in_past;
    public static final int text_in_shadow;
    public static final int text_in_sunlight;
    public static final int text_in_twilight;
    public static final int text_include_markers = 2131889204;
    public static final int text_include_models = 2131889205;
    public static final int text_include_personals = 2131889206;
    public static final int text_include_pictures = 2131889207;
    public static final int text_input_cloud_height;
    public static final int text_internal_storage = 2131889209;
    /**
     * This is the last field. The highest literal value in the class is text_internal_storage at
     * 2131889209 (0x7F120C39, entry 0x0C39). That makes the literal values span 459 entries of the
     * same resource type, starting at entry 0x0A6F.
     */
    public static final int text_invalid_data;

/**
 * String resource ID constants.
 */

    /**
     * Each constant is one greater than the one declared before it, so the IDs run in declaration
     * order. For example, text_invisible is 2131889212 and text_last_location, 26 declarations
     * later, is 2131889238. Inserting, removing or reordering a declaration shifts every value
     * after it.
     */
    public static final int text_invalid_purchase;
    /**
     * This value is 0x7F120C3C in hexadecimal. Under the Android resource ID layout, that is
     * package byte 0x7F, type byte 0x12 and entry index 0x0C3C (3132). Every constant in this
     * class shares the same package and type bytes and differs only in the entry index.
     */
    public static final int text_invisible = 2131889212;
    public static final int text_isolation_prominence;
    public static final int text_item_file;
    public static final int text_item_files;
    public static final int text_item_landmark;
    public static final int text_item_landmarks;
    public static final int text_item_location;
    public static final int text_item_locations;
    public static final int text_item_marker;
    public static final int text_item_markers;
    public static final int text_item_plan;
    public static final int text_item_plan_and_tasks;
    public static final int text_item_plans;
    public static final int text_item_plans_and_tasks;
    public static final int text_item_purchased_item;
    public static final int text_item_purchased_items;
    public static final int text_item_tag;
    public static final int text_item_tags;
    public static final int text_item_task;
    public static final int text_item_tasks;
    public static final int text_june_solstice;
    public static final int text_kp_values;
    /**
     * The _no, _plural, _plural_2_3_4 and _single entries form one quantity-dependent set for a
     * noun, and the same pattern repeats for markers, passes, peaks, photos, results, stations,
     * tasks, transits and users. Code that picks among them depends on all four names existing for
     * that noun.
     */
    public static final int text_landmark_no;
    public static final int text_landmark_plural;
    public static final int text_landmark_plural_2_3_4;
    public static final int text_landmark_single;
    /**
     * This is 26 entries after text_invisible (2131889238 - 2131889212 = 26), which matches the 26
     * declarations between them. The same count can be used to check any other explicit value.
     */
    public static final int text_last_location = 2131889238;
    public static final int text_last_picture;
    public static final int text_last_scene_picture = 2131889240;
    public static final int text_left = 2131889241;
    public static final int text_left_sundogs = 2131889242;
    public static final int text_length = 2131889243;
    public static final int text_less_a_year;
    public static final int text_license_code = 2131889245;
    public static final int text_light_pollution_atlas;
    public static final int text_link_current_time_arrival_time = 2131889247;
    public static final int text_link_current_time_departure_time = 2131889248;
    public static final int text_load_flight_kml;
    public static final int text_load_flight_kml_short;
    public static final int text_load_rocket_csv = 2131889251;
    public static final int text_local_folder_ios = 2131889252;
    public static final int text_location_name_prep_after = 2131889253;
    public static final int text_location_name_prep_before = 2131889254;
    public static final int text_long_press_for_details;
    public static final int text_lunar_transit;
    public static final int text_map_and_elevation = 2131889257;
    public static final int text_map_area = 2131889258;
    public static final int text_map_only = 2131889259;
    public static final int text_map_service;
    public static final int text_march_equinox;
    public static final int text_marker_agree = 2131889262;
    public static final int text_marker_building_height = 2131889263;
    public static final int text_marker_building_model = 2131889264;
    public static final int text_marker_categorized = 2131889265;
    public static final int text_marker_categorized_hint = 2131889266;
    public static final int text_marker_category_buildings;
    public static final int text_marker_category_camera;
    public static final int text_marker_category_general;
    public static final int text_marker_category_nature;
    /**
     * This is 2131889271, which equals 2131889262 (text_marker_agree) plus 9 entries. That matches
     * the nine declarations from text_marker_agree down to this one.
     */
    public static final int text_marker_category_number = 2131889271;
    public static final int text_marker_category_terrain;
    public static final int text_marker_category_travel;
    public static final int text_marker_feedback;
    public static final int text_marker_inaccurate_location = 2131889275;
    public static final int text_marker_inappropriate_location = 2131889276;
    public static final int text_marker_model_defined = 2131889277;
    public static final int text_marker_model_defined_hint = 2131889278;
    public static final int text_marker_more_information = 2131889279;
    public static final int text_marker_name_defined = 2131889280;
    public static final int text_marker_name_defined_hint = 2131889281;
    public static final int text_marker_no;
    public static final int text_marker_plural;
    public static final int text_marker_plural_2_3_4;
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
    public static final int text_marker_single;
    public static final int text_marker_use_absolution_elevation = 2131889296;
    public static final int text_marker_use_absolution_elevation_hint;
    public static final int text_marker_use_materials = 2131889298;
    public static final int text_marker_use_materials_hint = 2131889299;
    public static final int text_markers_selected;
    public static final int text_meteor_shower;
    public static final int text_meteor_shower_peak;
    public static final int text_middle = 2131889303;
    public static final int text_midnight;
    public static final int text_milky_way_arch_at_10;
    public static final int text_milky_way_arch_at_20;
    public static final int text_milky_way_arch_at_30;
    public static final int text_milky_way_arch_at_40;
    public static final int text_milky_way_arch_at_50;
    public static final int text_milky_way_arch_winter_at_10;
    public static final int text_milky_way_arch_winter_at_20;
    public static final int text_milky_way_arch_winter_at_30;
    public static final int text_milky_way_arch_winter_at_40;
    public static final int text_milky_way_arch_winter_at_50;
    public static final int text_milky_way_at_60;
    public static final int text_milky_way_at_70;
    public static final int text_milky_way_at_80;
    public static final int text_milky_way_center;
    public static final int text_milky_way_center_rise;
    public static final int text_milky_way_center_set;
    public static final int text_milky_way_invisible;
    public static final int text_milky_way_position = 2131889322;
    public static final int text_milky_way_vertical;
    public static final int text_milky_way_vertical_winter;
    public static final int text_milky_way_visible_period = 2131889325;
    public static final int text_milky_way_winter_at_60;
    public static final int text_milky_way_winter_at_70;
    public static final int text_milky_way_winter_at_80;
    public static final int text_milkyway_center;
    /**
     * The __accusative, __genitive and __possession suffixes mark grammatical-case variants of the
     * base entry declared just above them. Callers that build a name with one of these suffixes
     * need the matching field to exist for every base name they use.
     */
    public static final int text_milkyway_center__accusative;
    public static final int text_milkyway_center__genitive;
    public static final int text_milkyway_center__possession;
    public static final int text_milkyway_eye;
    public static final int text_milkyway_eye_winter;
    public static final int text_milkyway_moonrise;
    public static final int text_milkyway_moonset;
    public static final int text_minute = 2131889337;
    public static final int text_minutes;
    public static final int text_model = 2131889339;
    public static final int text_model_cache;
    public static final int text_model_details;
    public static final int text_model_empty;
    public static final int text_month = 2131889343;
    public static final int text_monthly;
    public static final int text_moon;
    public static final int text_moon__accusative;
    public static final int text_moon__genitive;
    public static final int text_moon__possession;
    public static final int text_moon_at_apogee;
    public static final int text_moon_at_perigee;
    public static final int text_moonbow;
    public static final int text_moonrise;
    /**
     * The case variants for moonrise, moonset, scene, sun, sunrise and sunset follow the same
     * base-then-three-suffix order. Only the __possession entry of each set carries an explicit
     * value here, and it sits three entries after its base.
     */
    public static final int text_moonrise__accusative;
    public static final int text_moonrise__genitive;
    /**
     * 2131889355 here, and 2131889359 for text_moonset__possession below. The four-entry gap
     * matches the four moonset declarations (base plus three cases) between them.
     */
    public static final int text_moonrise__possession = 2131889355;
    public static final int text_moonset;
    public static final int text_moonset__accusative;
    public static final int text_moonset__genitive;
    public static final int text_moonset__possession = 2131889359;
    public static final int text_more_marker_selected;
    public static final int text_more_markers_selected;
    public static final int text_more_no_marker_selected;
    public static final int text_multi_values;
    public static final int text_mw_arch;
    public static final int text_mwc;
    public static final int text_nautical;
    public static final int text_nautical_evening;
    public static final int text_nautical_morning;
    public static final int text_nautical_twilight = 2131889369;
    public static final int text_nebulae;
    public static final int text_new_plan;
    public static final int text_next_day = 2131889372;
    public static final int text_night_ends;
    public static final int text_night_starts;
    public static final int text_no_allowed_cloud_distance = 2131889375;
    public static final int text_no_data;
    public static final int text_no_limit;
    public static final int text_non_default_options;
    public static final int text_non_default_review = 2131889379;
    public static final int text_none;
    public static final int text_noon;
    public static final int text_north;
    public static final int text_not_good_night;
    public static final int text_not_visible;
    public static final int text_now;
    public static final int text_offline;
    public static final int text_offline_map_description_detailed;
    public static final int text_offline_map_description_hires;
    public static final int text_offline_map_description_overview;
    public static final int text_offline_map_detailed;
    public static final int text_offline_map_feature;
    public static final int text_offline_map_hires;
    public static final int text_offline_map_info_details;
    public static final int text_offline_map_overview;
    public static final int text_offline_map_support_android;
    public static final int text_offline_region_name = 2131889396;
    public static final int text_one_day;
    public static final int text_only_one_month;
    public static final int text_orbital_elements = 2131889399;
    public static final int text_order_number = 2131889400;
    public static final int text_orientation_landscape;
    public static final int text_orientation_portrait;
    public static final int text_out_of;
    public static final int text_out_of_range;
    public static final int text_outdated_data = 2131889405;
    public static final int text_over_a_year;
    /**
     * The _33 and _50 suffixes are part of the resource names as they stand. They are kept
     * distinct and consecutive, as 2131889407 and 2131889408.
     */
    public static final int text_overlap_33 = 2131889407;
    public static final int text_overlap_50 = 2131889408;
    public static final int text_paid_course = 2131889409;
    public static final int text_paid_features = 2131889410;
    public static final int text_paid_service = 2131889411;
    public static final int text_pass_no;
    public static final int text_pass_plural;
    public static final int text_pass_plural_2_3_4;
    /**
     * text_pass has no _no-less counterpart for stops: the text_stop set below has only _plural,
     * _plural_2_3_4 and _single. A lookup that assumes all four forms exist will not find a
     * text_stop_no field.
     */
    public static final int text_pass_single;
    public static final int text_password = 2131889416;
    public static final int text_pause;
    public static final int text_paused;
    public static final int text_peak;
    public static final int text_peak_no;
    public static final int text_peak_plural;
    public static final int text_peak_plural_2_3_4;
    public static final int text_peak_single;
    public static final int text_perimeter = 2131889424;
    public static final int text_photo_for_subject_depth;
    public static final int text_photo_no;
    public static final int text_photo_plural;
    public static final int text_photo_plural_2_3_4;
    public static final int text_photo_single;
    public static final int text_picture = 2131889430;
    public static final int text_pictures = 2131889431;
    public static final int text_pictures_hint = 2131889432;
    public static final int text_plan_name;
    public static final int text_plan_untitled;
    public static final int text_planet_conjunction;
    public static final int text_planet_lunar_conjunction;
    public static final int text_planet_lunar_occultation;
    public static final int text_planet_solar_conjunction;
    public static final int text_planet_solar_occultation;
    public static final int text_planet_transit;
    public static final int text_planets;
    public static final int text_points_added;
    public static final int text_popularity;
    public static final int text_previous_day = 2131889444;
    public static final int text_private;
    public static final int text_private_landmark = 2131889446;
    public static final int text_private_location = 2131889447;
    public static final int text_pro_disabled;
    public static final int text_pro_feature_android;
    public static final int text_pro_feature_ios;
    public static final int text_pro_not_activated;
    public static final int text_processing = 2131889452;
    public static final int text_profile_sync = 2131889453;
    public static final int text_public;
    public static final int text_public_landmark = 2131889455;
    public static final int text_public_location = 2131889456;
    public static final int text_public_pending;
    public static final int text_publish;
    public static final int text_publish_marker;
    public static final int text_publish_markers;
    public static final int text_published_markers;
    public static final int text_published_plans = 2131889462;
    public static final int text_purchase_features;
    public static final int text_quotes;
    public static final int text_rainbow;
    public static final int text_rainbow_left;
    public static final int text_rainbow_middle;
    public static final int text_rainbow_right;
    public static final int text_range_night;
    public static final int text_rate_it = 2131889470;
    /**
     * The rating entries run 0 through 3 with consecutive IDs. Code that indexes them by rating
     * can only rely on that adjacency while their order stays as declared.
     */
    public static final int text_rating_milky_way_0;
    public static final int text_rating_milky_way_1;
    public static final int text_rating_milky_way_2;
    public static final int text_rating_milky_way_3;
    public static final int text_rating_moonless_night_0;
    public static final int text_rating_moonless_night_1;
    public static final int text_rating_moonless_night_2;
    public static final int text_rating_moonless_night_3;
    public static final int text_rating_plan = 2131889479;
    public static final int text_real_time_solar_wind;
    public static final int text_recent_tags = 2131889481;
    public static final int text_redo = 2131889482;
    public static final int text_reference_time;
    public static final int text_remaining;
    public static final int text_reset_bottom = 2131889485;
    public static final int text_reset_center = 2131889486;
    public static final int text_reset_ephemeris = 2131889487;
    public static final int text_reset_location;
    public static final int text_reset_markers = 2131889489;
    public static final int text_reset_pins = 2131889490;
    public static final int text_reset_time;
    public static final int text_restore = 2131889492;
    public static final int text_restore_purchase_email_subject = 2131889493;
    public static final int text_result_no;
    public static final int text_result_plural;
    public static final int text_result_plural_2_3_4;
    public static final int text_result_single;
    public static final int text_results = 2131889498;
    public static final int text_retrieve_picture_from_url = 2131889499;
    public static final int text_reward;
    public static final int text_right = 2131889501;
    public static final int text_right_sundogs = 2131889502;
    public static final int text_rocket;
    public static final int text_rocket_planning_adjust = 2131889504;
    public static final int text_rotate_degree = 2131889505;
    public static final int text_satellite;
    /**
     * The satellite group entries are consecutive from here through text_satellite_group_xcomm.
     * text_satellite_group_military is 2131889522, which is 18 entries after
     * text_satellite_group_active at 2131889504 + 1 (that is, 2131889505 + 17).
     */
    public static final int text_satellite_group_active;
    public static final int text_satellite_group_amateur;
    public static final int text_satellite_group_beidou;
    public static final int text_satellite_group_brightest;
    public static final int text_satellite_group_custom;
    public static final int text_satellite_group_education;
    public static final int text_satellite_group_engineer;
    public static final int text_satellite_group_galileo;
    public static final int text_satellite_group_geostationary;
    public static final int text_satellite_group_globalstar;
    public static final int text_satellite_group_glonass;
    public static final int text_satellite_group_gps;
    public static final int text_satellite_group_intelsat;
    public static final int text_satellite_group_iridium;
    public static final int text_satellite_group_iridium_next;
    public static final int text_satellite_group_military = 2131889522;
    public static final int text_satellite_group_navigation = 2131889523;
    public static final int text_satellite_group_new;
    public static final int text_satellite_group_oneweb;
    public static final int text_satellite_group_orbcomm;
    public static final int text_satellite_group_recommend;
    public static final int text_satellite_group_resource;
    public static final int text_satellite_group_satnogs;
    public static final int text_satellite_group_science;
    public static final int text_satellite_group_space_station;
    public static final int text_satellite_group_spire;
    public static final int text_satellite_group_starlink;
    public static final int text_satellite_group_starlink_trains;
    public static final int text_satellite_group_starlink_trains_upcoming;
    public static final int text_satellite_group_sup_css;
    public static final int text_satellite_group_sup_iss;
    public static final int text_satellite_group_sup_kuiper;
    public static final int text_satellite_group_sup_spacemobile;
    public static final int text_satellite_group_swarm;
    public static final int text_satellite_group_weather;
    public static final int text_satellite_group_xcomm;
    public static final int text_satellite_not_visible;
    /**
     * 2131889544 is 22 entries after text_satellite_group_military (2131889522), which matches the
     * 22 declarations in between.
     */
    public static final int text_satellite_source = 2131889544;
    public static final int text_satellite_visible;
    public static final int text_scale_height;
    public static final int text_scale_width;
    public static final int text_scanning;
    public static final int text_scanning_aircraft = 2131889549;
    public static final int text_scene;
    public static final int text_scene__accusative;
    public static final int text_scene__genitive;
    public static final int text_scene__possession = 2131889553;
    public static final int text_scene_azimuth;
    public static final int text_scene_distance;
    public static final int text_scene_picture_history = 2131889556;
    public static final int text_sd_card = 2131889557;
    public static final int text_search;
    public static final int text_search_aircraft = 2131889559;
    public static final int text_search_expire;
    public static final int text_search_items;
    public static final int text_search_keyword = 2131889562;
    public static final int text_search_markers = 2131889563;
    public static final int text_search_plans = 2131889564;
    public static final int text_search_satellites;
    public static final int text_search_service;
    public static final int text_search_stars = 2131889567;
    public static final int text_search_tags = 2131889568;
    public static final int text_searching;
    public static final int text_seconds;
    public static final int text_select;
    public static final int text_select_all_markers;
    public static final int text_select_same_category;
    public static final int text_select_same_icon;
    public static final int text_selected;
    public static final int text_selected_landmark = 2131889576;
    public static final int text_september_equinox;
    public static final int text_sequence_end_time;
    public static final int text_sequence_start_time;
    public static final int text_set_current_time;
    public static final int text_set_current_time_as_arrival_time = 2131889581;
    public static final int text_set_current_time_as_departure_time = 2131889582;
    public static final int text_set_timelapse_ending_time;
    public static final int text_set_timelapse_starting_time;
    public static final int text_settings;
    public static final int text_settings_sync = 2131889586;
    public static final int text_share_after_save = 2131889587;
    public static final int text_shared_from;
    public static final int text_show_elevation_profile = 2131889589;
    public static final int text_show_expired_items = 2131889590;
    public static final int text_show_marker = 2131889591;
    public static final int text_show_model_on_map = 2131889592;
    public static final int text_show_name = 2131889593;
    public static final int text_show_name_on_map = 2131889594;
    public static final int text_size_larger;
    public static final int text_size_per_photo;
    public static final int text_size_smaller;
    public static final int text_solar_lunar_transit;
    public static final int text_solar_transit;
    public static final int text_south;
    public static final int text_split_group;
    public static final int text_star;
    /**
     * The star rule names (_500, _600, _coc, _npf) are used as they stand. Their IDs, 2131889604
     * through 2131889607, sit between text_star_rise and text_star_set.
     */
    public static final int text_star_rise = 2131889603;
    public static final int text_star_rule_500 = 2131889604;
    public static final int text_star_rule_600 = 2131889605;
    public static final int text_star_rule_coc = 2131889606;
    public static final int text_star_rule_npf = 2131889607;
    public static final int text_star_set = 2131889608;
    public static final int text_star_trail;
    public static final int text_star_trails;
    public static final int text_starlight;
    public static final int text_stars;
    public static final int text_starting = 2131889613;
    public static final int text_station_no;
    public static final int text_station_plural;
    public static final int text_station_plural_2_3_4;
    public static final int text_station_single;
    public static final int text_stop_plural;
    public static final int text_stop_plural_2_3_4;
    public static final int text_stop_single;
    public static final int text_street_view_service = 2131889621;
    public static final int text_success = 2131889622;
    public static final int text_sun;
    public static final int text_sun__accusative;
    public static final int text_sun__genitive;
    public static final int text_sun__possession;
    public static final int text_sun_moon_close;
    public static final int text_sun_moon_track = 2131889628;
    public static final int text_sun_never_set;
    public static final int text_sunrise;
    public static final int text_sunrise__accusative;
    public static final int text_sunrise__genitive;
    public static final int text_sunrise__possession = 2131889633;
    public static final int text_sunset;
    public static final int text_sunset__accusative;
    public static final int text_sunset__genitive;
    public static final int text_sunset__possession = 2131889637;
    public static final int text_sunspot_number;
    public static final int text_super_moon;
    public static final int text_swap_yz = 2131889640;
    public static final int text_sync_option_download = 2131889641;
    public static final int text_sync_option_two_way = 2131889642;
    public static final int text_sync_option_upload = 2131889643;
    public static final int text_tags;
    public static final int text_tags_hint = 2131889645;
    public static final int text_take_a_picture = 2131889646;
    public static final int text_tap_for_details;
    public static final int text_tap_to_check;
    public static final int text_tap_to_download;
    public static final int text_tap_to_download_elevation;
    public static final int text_tap_to_name;
    public static final int text_tap_to_retry;
    public static final int text_tap_to_save_temporary;
    public static final int text_tap_to_search;
    public static final int text_tap_to_search_for;
    public static final int text_tap_to_search_landmark_alignment = 2131889656;
    public static final int text_tap_to_select_transit;
    public static final int text_tap_to_subscribe;
    public static final int text_target_moon = 2131889659;
    public static final int text_target_size;
    public static final int text_target_starry_night = 2131889661;
    public static final int text_target_sun = 2131889662;
    public static final int text_task_name;
    public static final int text_task_no;
    public static final int text_task_plural;
    public static final int text_task_plural_2_3_4;
    public static final int text_task_single;
    public static final int text_test_service;
    public static final int text_tide_down;
    public static final int text_tide_going_down;
    public static final int text_tide_going_up;
    public static final int text_tide_high;
    public static final int text_tide_low;
    public static final int text_tide_site;
    public static final int text_tide_up;
    public static final int text_tile_map_cache = 2131889676;
    public static final int text_tiles = 2131889677;
    public static final int text_time_ahead;
    /**
     * The three time format entries are consecutive, 2131889679 to 2131889681, in the order _12,
     * _24, _24_mil.
     */
    public static final int text_time_format_12 = 2131889679;
    public static final int text_time_format_24 = 2131889680;
    public static final int text_time_format_24_mil = 2131889681;
    public static final int text_time_lapse_end_time;
    public static final int text_time_lapse_start_time;
    public static final int text_timer;
    public static final int text_timezone_service = 2131889685;
    public static final int text_tle_status_aged;
    public static final int text_tle_status_expired;
    public static final int text_tle_status_fresh;
    public static final int text_tle_status_future;
    public static final int text_too_bright;
    public static final int text_too_dark;
    public static final int text_touch_to_update;
    public static final int text_track_transits;
    public static final int text_transit = 2131889694;
    public static final int text_transit_no;
    public static final int text_transit_plural;
    public static final int text_transit_plural_2_3_4;
    public static final int text_transit_single;
    public static final int text_transit_target;
    public static final int text_trial_mode = 2131889700;
    public static final int text_two_line_elements = 2131889701;
    public static final int text_unconfirmed;
    public static final int text_undo;
    /**
     * Time unit entries come in groups of singular, plural and _2_3_4 for day, hour, minute and
     * second. text_unit_seconds is 2131889714, the eleventh entry after text_unit_day.
     */
    public static final int text_unit_day;
    public static final int text_unit_days;
    public static final int text_unit_days_2_3_4;
    public static final int text_unit_hour;
    public static final int text_unit_hours;
    public static final int text_unit_hours_2_3_4;
    public static final int text_unit_minute;
    public static final int text_unit_minutes;
    public static final int text_unit_minutes_2_3_4;
    public static final int text_unit_second;
    public static final int text_unit_seconds = 2131889714;
    public static final int text_unit_seconds_2_3_4;
    public static final int text_unknown_value;
    public static final int text_unknown_value_wide;
    public static final int text_unnamed;
    public static final int text_upcoming = 2131889719;
    public static final int text_updating;
    public static final int text_upgrade_available = 2131889721;
    public static final int text_upgrade_downloading = 2131889722;
    public static final int text_upgrade_downloading_exit = 2131889723;
    public static final int text_uploaded;
    public static final int text_uploaded_markers;
    public static final int text_uploaded_plans;
    public static final int text_uploading = 2131889727;
    public static final int text_us_night;
    public static final int text_use_explorer_feature;
    public static final int text_user = 2131889730;
    public static final int text_user_account = 2131889731;
    public static final int text_user_data = 2131889732;
    public static final int text_user_markers;
    public static final int text_user_name;
    public static final int text_user_name_email;
    public static final int text_user_plans;
    public static final int text_user_plural = 2131889737;
    public static final int text_user_plural_2_3_4 = 2131889738;
    /**
     * This last entry is 2131889739, which is entry index 0x0E4B (3659). That still fits
     * comfortably in the 16-bit entry field, so the package and type bytes stay unchanged across
     * the whole class.
     */
    public static final int text_user_single = 2131889739;

/**
 * Holds only int constants, so it is abstract and never instantiated. Fields with a literal
 * initializer are compile-time constants. Java copies their values into any class that reads them,
 * so a changed value takes effect there only after that class is recompiled.
 */

    public static final int text_user_unknown;
    public static final int text_variflight;
    public static final int text_verify_password = 2131889742;
    public static final int text_vertical_aov;
    public static final int text_video_bilibili;
    public static final int text_video_douyin;
    public static final int text_video_qq;
    public static final int text_video_tiktok;
    public static final int text_video_youku;
    public static final int text_video_youtube;
    public static final int text_visible_area;
    public static final int text_wgs;
    public static final int text_wgs_hint;
    public static final int text_within_a_day;
    public static final int text_within_a_month;
    public static final int text_within_a_week;
    public static final int text_within_a_year;
    public static final int text_within_three_days;
    public static final int text_wsa_enlil;
    public static final int text_yallop_value;
    /**
     * The six yallop values run consecutively from 2131889760 to 2131889765, so value_n equals
     * value_0 plus n. For example, value_3 is 2131889760 + 3 = 2131889763. That sum holds only
     * while the six stay adjacent and in this order.
     */
    public static final int text_yallop_value_0 = 2131889760;
    public static final int text_yallop_value_1 = 2131889761;
    public static final int text_yallop_value_2 = 2131889762;
    public static final int text_yallop_value_3 = 2131889763;
    public static final int text_yallop_value_4 = 2131889764;
    public static final int text_yallop_value_5 = 2131889765;
    public static final int text_yallop_visibility_aided;
    public static final int text_yallop_visibility_barely;
    public static final int text_yallop_visibility_no;
    public static final int text_yallop_visibility_yes;
    public static final int text_year = 2131889770;
    public static final int text_yearly;
    public static final int text_zoom_level;
    public static final int tianditu_map_approval_code;
    /**
     * These six time-lapse ids are consecutive, from 2131889774 through 2131889779. Inserting a
     * value between them breaks any offset taken from the first one.
     */
    public static final int time_lapse_clear_ending_settings = 2131889774;
    public static final int time_lapse_clear_starting_settings = 2131889775;
    public static final int time_lapse_set_current_settings_as_ending_settings = 2131889776;
    public static final int time_lapse_set_current_settings_as_starting_settings = 2131889777;
    public static final int time_lapse_set_current_time_as_ending_time = 2131889778;
    public static final int time_lapse_set_current_time_as_starting_time = 2131889779;
    /**
     * The three timezone provider ids sit at 2131889780, 2131889781 and 2131889782. They follow
     * directly after the time-lapse block.
     */
    public static final int timezone_providers_bing = 2131889780;
    public static final int timezone_providers_google = 2131889781;
    public static final int timezone_providers_timezonedb = 2131889782;
    public static final int title_acquire_exposure_value;
    public static final int title_activate_user;
    public static final int title_add_building_markers;
    public static final int title_add_graduation;
    public static final int title_add_marker;
    public static final int title_add_order;
    public static final int title_add_point = 2131889789;
    public static final int title_add_purchase;
    public static final int title_add_region_tag;
    public static final int title_add_tag_visible_markers;
    public static final int title_add_tags;
    public static final int title_adjust;
    public static final int title_airplane_length;
    public static final int title_alert_radius;
    public static final int title_alignment_results_subtitle;
    public static final int title_alignment_target;
    public static final int title_another_version_required;
    public static final int title_aperture;
    public static final int title_batch_import;
    public static final int title_camera_selected;
    public static final int title_camera_unavailable;
    public static final int title_choose_airplane;
    public static final int title_choose_alignment_date = 2131889805;
    public static final int title_choose_city = 2131889806;
    public static final int title_choose_city_in_country;
    public static final int title_choose_cloud = 2131889808;
    public static final int title_choose_coordinate_format;
    public static final int title_choose_country;
    public static final int title_choose_dark_sky_layer;
    public static final int title_choose_end_date_range;
    public static final int title_choose_end_exposure_time;
    public static final int title_choose_end_sequence_time = 2131889814;
    public static final int title_choose_end_timelapse_time;
    public static final int title_choose_exposure_time;
    public static final int title_choose_mbtiles;
    public static final int title_choose_one;
    public static final int title_choose_one_item;
    public static final int title_choose_one_weather = 2131889820;
    public static final int title_choose_pass = 2131889821;
    public static final int title_choose_rocket;
    public static final int title_choose_satellite;
    public static final int title_choose_sky_brightness_unit = 2131889824;
    public static final int title_choose_start_date_range;
    public static final int title_choose_start_exposure_time;
    public static final int title_choose_start_sequence_time;
    public static final int title_choose_start_timelapse_time;
    public static final int title_choose_store = 2131889829;
    public static final int title_choose_video;
    public static final int title_clear_model;
    public static final int title_clear_points;
    public static final int title_clip_length;
    public static final int title_clouds = 2131889834;
    public static final int title_compare_elevations;
    public static final int title_current_location;
    public static final int title_dedup;
    public static final int title_dedup_hotspots;
    public static final int title_dedup_pictures;
    public static final int title_dedup_sales;
    public static final int title_delete;
    public static final int title_disclaimer;
    public static final int title_dof_option;
    public static final int title_download_file;
    public static final int title_download_offline_map;
    public static final int title_eclipse;
    public static final int title_edit;
    public static final int title_edit_camera_location;
    public static final int title_edit_location = 2131889849;
    public static final int title_edit_marker;
    public static final int title_edit_markers;
    public static final int title_edit_tle;
    public static final int title_elevation_details;
    public static final int title_elevation_details_subtitle = 2131889854;
    public static final int title_elevation_error;
    public static final int title_elevation_error_bing;
    public static final int title_elevation_error_google;
    public static final int title_elevation_error_google_limit;
    public static final int title_elevation_error_gpxz_limit;
    public static final int title_elevation_error_tencent = 2131889860;
    public static final int title_error;
    public static final int title_exposure_value;
    public static final int title_failed_to_login;
    public static final int title_failed_to_reset_password;
    public static final int title_files = 2131889865;
    public static final int title_finder_results_subtitle;
    public static final int title_finder_target;
    public static final int title_fix_currency;
    public static final int title_fix_latLng;
    public static final int title_fix_locale;
    public static final int title_fix_orde_no = 2131889871;
    public static final int title_focus_distance;
    public static final int title_frame_rate;
    public static final int title_generate_free_order;
    public static final int title_generate_new_order;
    public static final int title_google_key = 2131889876;
    public static final int title_history;
    public static final int title_import_database = 2131889878;
    public static final int title_import_locations;
    public static final int title_important_message = 2131889880;
    public static final int title_imports_sales;
    public static final int title_interval;
    public static final int title_iso;
    public static final int title_landmark_locations;
    public static final int title_landmarks;
    public static final int title_language_changed;
    public static final int title_latitude_longitude;
    public static final int title_layers = 2131889888;
    public static final int title_light_details;
    public static final int title_load_markers = 2131889890;
    public static final int title_load_model;
    public static final int title_load_plan = 2131889892;
    public static final int title_load_search_history = 2131889893;
    public static final int title_local_markers = 2131889894;
    public static final int title_location_range;
    public static final int title_lookup_sales;
    public static final int title_marker_check_list;
    public static final int title_marker_feedback;
    public static final int title_marker_information;
    public static final int title_marker_picture;
    public static final int title_markers;
    public static final int title_markers_add_field;
    public static final int title_markers_by_author;
    public static final int title_markers_feedbacks;
    public static final int title_markers_pending_approval;
    public static final int title_max_altitude;
    public static final int title_meta_data;
    public static final int title_meteor_showers;
    public static final int title_migration = 2131889909;
    public static final int title_milky_way_positions;
    public static final int title_min_elevation;
    public static final int title_min_elevation_gain = 2131889912;
    public static final int title_model;
    public static final int title_models_available;
    public static final int title_move_markers;
    public static final int title_multiple_markers;
    public static final int title_my_purchases;
    public static final int title_navigate = 2131889918;
    public static final int title_nd_filter;
    public static final int title_nearby_markers;
    public static final int title_offline_areas = 2131889921;
    public static final int title_overwrite;
    public static final int title_paste_marker;
    public static final int title_payment = 2131889924;
    public static final int title_pending_landmarks;
    public static final int title_pending_locations;
    public static final int title_permission;
    public static final int title_pictures;
    public static final int title_plan_saved = 2131889929;
    public static final int title_play_service = 2131889930;
    public static final int title_process_hotspots;
    public static final int title_process_landmarks;
    public static final int title_process_landmarks_all;
    public static final int title_published_markers;
    public static final int title_refunded_sales;
    public static final int title_register_required = 2131889936;
    public static final int title_reimport_model;
    public static final int title_reminder;
    public static final int title_remove_author = 2131889939;
    public static final int title_remove_invalid_purchase;
    public static final int title_rename_plan;
    public static final int title_rename_tag;
    public static final int title_rename_task;
    public static final int title_reset_camera_location = 2131889944;
    public static final int title_reset_elevations;
    public static final int title_reset_ev_compensation;
    public static final int title_reset_favorite;
    public static final int title_reset_popularity = 2131889948;
    public static final int title_restore;
    public static final int title_rocket_length;
    public static final int title_satellite_pass;
    public static final int title_save;
    public static final int title_save_confirmation;
    public static final int title_save_markers = 2131889954;
    public static final int title_save_plan = 2131889955;
    public static final int title_save_selected_markers = 2131889956;
    public static final int title_scene_picture;
    public static final int title_scene_picture_background;
    public static final int title_scene_selected;
    public static final int title_search_landmark_alignment;
    public static final int title_search_model;
    public static final int title_select_address;
    public static final int title_select_backup;
    public static final int title_select_exposure_picture;
    public static final int title_select_focal_length;
    public static final int title_select_marker_file = 2131889966;
    public static final int title_select_offline_area = 2131889967;
    public static final int title_selected_location;
    public static final int title_selected_marker;
    public static final int title_selected_markers;
    public static final int title_selected_task;
    public static final int title_sequence_duration;
    public static final int title_set_absolute_elevation = 2131889973;
    public static final int title_set_region_tag;
    public static final int title_set_time;
    public static final int title_settings_sync;
    public static final int title_share;
    public static final int title_share_file = 2131889978;
    public static final int title_share_text = 2131889979;
    public static final int title_shutter_speed;
    public static final int title_sky_condition_at_location;
    public static final int title_sky_condition_for_color;
    public static final int title_sort_by;
    public static final int title_star;
    public static final int title_subject_height;
    public static final int title_submit;
    public static final int title_submit_camera_location;
    public static final int title_submit_landmark;
    public static final int title_submit_landmark_location;
    public static final int title_submit_locations;
    public static final int title_subscription_required;
    public static final int title_success_ranking = 2131889992;
    public static final int title_suggest_name;
    public static final int title_sync = 2131889994;
    public static final int title_sync_user_markers;
    public static final int title_sync_user_plans;
    public static final int title_tasks;
    public static final int title_tide_height;
    public static final int title_tide_search_results_subtitle;
    public static final int title_tide_site;
    public static final int title_time_lapse_details;
    public static final int title_time_lapse_duration;
    public static final int title_timezone = 2131890003;
    public static final int title_tle;
    public static final int title_today_sales_full_moon;
    public static final int title_today_sales_last_12m;
    public static final int title_today_sales_last_7d;
    public static final int title_total_aov;
    public static final int title_trial = 2131890009;
    public static final int title_tutorial;
    public static final int title_update_star_database;
    public static final int title_upgrade = 2131890012;
    public static final int title_upgrade_available = 2131890013;
    public static final int title_upgrade_version = 2131890014;
    public static final int title_upload_eclipse_catelog;
    public static final int title_upload_eclipse_kmls = 2131890016;
    public static final int title_upload_file;
    public static final int title_upload_srtm90;
    public static final int title_upload_status;
    public static final int title_user_guides = 2131890020;
    public static final int title_warning;
    public static final int title_wechat;
    public static final int title_weibo = 2131890023;
    public static final int title_what_to_share;
    public static final int toast_activated;
    public static final int toast_active_period;
    public static final int toast_alert_mode_on;
    public static final int toast_altitude;
    public static final int toast_another_name = 2131890029;
    public static final int toast_as_current_time;
    public static final int toast_astronomical_twilight = 2131890031;
    public static final int toast_avoid_star_trail;
    public static final int toast_away;
    public static final int toast_azimuth;
    public static final int toast_azimuth_rise_set_moon;
    public static final int toast_azimuth_rise_set_sun;
    public static final int toast_blue_hour = 2131890037;
    public static final int toast_cancel_link_time;
    public static final int toast_center_viewfinder_hint;
    public static final int toast_centered_scene;
    public static final int toast_civil_twilight = 2131890041;
    public static final int toast_clear_settings_for_end_time;
    public static final int toast_clear_settings_for_start_time;
    public static final int toast_clock_locked;
    public static final int toast_confirmed;
    public static final int toast_confirmed_single;
    public static final int toast_coordinate_order = 2131890047;
    public static final int toast_copied_text = 2131890048;
    public static final int toast_dark_night_end;
    public static final int toast_dark_night_start;
    public static final int toast_deactivated;
    public static final int toast_deactivated_pending_approval;
    public static final int toast_dec;
    public static final int toast_earliest_time;
    public static final int toast_eclipse_depth;
    public static final int toast_eclipse_mag;
    public static final int toast_eclipse_mag_umbral_penumbral;
    public static final int toast_events;
    public static final int toast_exposure_value_auto;
    public static final int toast_favorite;
    public static final int toast_feedback_submitted;
    public static final int toast_file_not_supported;
    public static final int toast_golden_hour = 2131890063;
    public static final int toast_height;
    public static final int toast_hide_3d;
    public static final int toast_hide_building_shadow;
    public static final int toast_hide_focal_length_guides;
    public static final int toast_hide_grid_lines = 2131890068;
    public static final int toast_hide_ground_contour;
    public static final int toast_hide_shadow = 2131890070;
    public static final int toast_hide_sun_moon_tracks;
    public static final int toast_hide_tide;
    public static final int toast_inclination;
    public static final int toast_latest_time;
    public static final int toast_light_meter_no_attributes;
    public static final int toast_light_meter_not_available;
    public static final int toast_light_meter_on;
    public static final int toast_light_meter_reflected;
    public static final int toast_light_meter_reflected_success;
    public static final int toast_link_time;
    public static final int toast_list_refreshed;
    public static final int toast_location_reset;
    public static final int toast_location_updated;
    public static final int toast_map_not_support;
    public static final int toast_marker_added = 2131890085;
    public static final int toast_marker_cache_cleared;
    public static final int toast_marker_copied;
    public static final int toast_marker_not_copied = 2131890088;
    public static final int toast_marker_overwrite;
    public static final int toast_marker_pasted;
    public static final int toast_marker_saved = 2131890091;
    public static final int toast_marker_skip;
    public static final int toast_markers_pasted;
    public static final int toast_merged;
    public static final int toast_milky_way_positions_not_available;
    public static final int toast_milky_way_seeker;
    public static final int toast_milky_way_time;
    public static final int toast_move_backward;
    public static final int toast_move_forward;
    public static final int toast_move_left;
    public static final int toast_move_right;
    public static final int toast_name_empty;
    public static final int toast_name_exists = 2131890103;
    public static final int toast_name_invalid;
    public static final int toast_nautical_twilight = 2131890105;
    public static final int toast_new_plan;
    public static final int toast_night = 2131890107;
    public static final int toast_no_locations;
    public static final int toast_no_markers;
    public static final int toast_no_markers_condition;
    public static final int toast_no_network;
    public static final int toast_no_rainbow;
    public static final int toast_no_saved_files = 2131890113;
    public static final int toast_no_sensor;
    public static final int toast_no_shadow;
    public static final int toast_none_selected;
    public static final int toast_not_found;
    /**
     * The nine orbital element ids are consecutive, from 2131890118 through 2131890126. The last
     * one is the first plus eight.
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
    public static final int toast_picture_failed_to_load;
    public static final int toast_picture_failed_to_save = 2131890128;
    public static final int toast_plan_auto_saved = 2131890129;
    public static final int toast_plan_renamed;
    /**
     * The purchase toast ids run without gaps from 2131890131 to 2131890140, which makes ten
     * values in this order.
     */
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
    public static final int toast_purchased;
    public static final int toast_purchased_explorer_order_no;
    public static final int toast_purchased_model_order_no;
    public static final int toast_purchased_order_no;
    public static final int toast_r;
    public static final int toast_ra;
    public static final int toast_rainbow;
    public static final int toast_rainbow_too_high;
    public static final int toast_range;
    public static final int toast_recommend_history = 2131890150;
    public static final int toast_recommend_upgrade = 2131890151;
    public static final int toast_renamed;
    public static final int toast_renamed_pending_approval;
    public static final int toast_reset_finder = 2131890154;
    public static final int toast_reset_plan;
    public static final int toast_rotation_reset = 2131890156;
    public static final int toast_satellite_height;
    public static final int toast_satellite_mag;
    public static final int toast_save;
    public static final int toast_save_as;
    public static final int toast_save_canceled = 2131890161;
    public static final int toast_save_failed;
    public static final int toast_search_text_empty;
    public static final int toast_sensor_disabled;
    public static final int toast_sensor_disabled_automatically;
    public static final int toast_sensor_enabled;
    public static final int toast_set_azimuth_at_scene = 2131890167;
    public static final int toast_set_elevation_at_scene = 2131890168;
    public static final int toast_set_from_end_time = 2131890169;
    public static final int toast_set_from_sequence_end_time = 2131890170;
    public static final int toast_set_from_sequence_start_time = 2131890171;
    public static final int toast_set_from_start_time = 2131890172;
    public static final int toast_set_settings_for_end_time;
    public static final int toast_set_settings_for_start_time;
    /**
     * The timelapse ending and starting ids are 2131890175 and 2131890176. The set_to ids that
     * follow continue without gaps up to 2131890182.
     */
    public static final int toast_set_timelapse_ending_time = 2131890175;
    public static final int toast_set_timelapse_starting_time = 2131890176;
    public static final int toast_set_to_end_time = 2131890177;
    public static final int toast_set_to_sequence_end_time = 2131890178;
    public static final int toast_set_to_sequence_start_time = 2131890179;
    public static final int toast_set_to_star_end_time = 2131890180;
    public static final int toast_set_to_star_start_time = 2131890181;
    public static final int toast_set_to_start_time = 2131890182;
    public static final int toast_shadow;
    public static final int toast_show_3d;
    public static final int toast_show_building_shadow;
    public static final int toast_show_focal_length_guides;
    public static final int toast_show_grid_lines = 2131890187;
    public static final int toast_show_ground_contour;
    public static final int toast_show_lunar_eclipse_overlay;
    public static final int toast_show_lunar_eclipse_overlay_not_available;
    public static final int toast_show_solar_eclipse_overlay;
    public static final int toast_show_solar_eclipse_overlay_not_available;
    public static final int toast_show_sun_moon_tracks;
    public static final int toast_show_tide;
    public static final int toast_skip_upgrade = 2131890195;
    public static final int toast_solar_lon;
    public static final int toast_sort_by_count;
    public static final int toast_sort_by_distance;
    public static final int toast_sort_by_height;
    public static final int toast_sort_by_landmark_distance;
    public static final int toast_sort_by_last_modified_date;
    public static final int toast_sort_by_map_distance;
    public static final int toast_sort_by_name;
    public static final int toast_sort_by_nearest_time = 2131890204;
    public static final int toast_sort_by_nearest_time_ascending;
    public static final int toast_sort_by_nearest_time_descending;
    public static final int toast_sort_by_popularity;
    public static final int toast_sort_by_similarity;
    public static final int toast_sort_by_time = 2131890209;
    public static final int toast_sort_by_time_ascending;
    public static final int toast_sort_by_time_descending;
    public static final int toast_sorted_by;
    public static final int toast_star_not_good;
    public static final int toast_star_trail_angle;
    public static final int toast_start_search;
    public static final int toast_start_timer;
    public static final int toast_street_view_not_available;
    public static final int toast_street_view_not_available_at_location;
    public static final int toast_switch_mapbox;
    public static final int toast_sync_conflicts = 2131890220;
    public static final int toast_tide_height;
    public static final int toast_tide_station_not_nearest;
    public static final int toast_time;
    public static final int toast_time_set = 2131890224;
    public static final int toast_timer_started;
    public static final int toast_timer_started_ios = 2131890226;
    public static final int toast_timer_stopped;
    public static final int toast_timezone;
    public static final int toast_toggle_avoid_star_trail_mode;
    public static final int toast_toggle_star_trail_mode;
    public static final int toast_touch_finder;
    public static final int toast_tracks_with_no_time = 2131890232;
    public static final int toast_transit_angular_separation;
    public static final int toast_transit_angular_size;
    public static final int toast_transit_duration;
    public static final int toast_transit_time;
    public static final int toast_trial_end = 2131890237;
    public static final int toast_unconfirmed;
    public static final int toast_unconfirmed_single;
    public static final int toast_undone;
    public static final int toast_unfavorite;
    public static final int toast_updating_tle = 2131890242;
    public static final int toast_url_copied = 2131890243;
    public static final int toast_v = 2131890244;
    public static final int toast_value_cleared;
    public static final int toast_vibrate_not_support = 2131890246;
    public static final int toast_wait_for_accurate_current_location;
    public static final int toast_wait_for_current_location;
    public static final int toast_wrong_number_format;
    public static final int toast_zhr;
    /**
     * The tools ids with literals are 2131890251, 2131890252, 2131890254 and 2131890255. The gap
     * at 2131890253 lines up with tools_dof, which sits between them here.
     */
    public static final int tools_aerial_photography = 2131890251;
    public static final int tools_distance = 2131890252;
    public static final int tools_dof;
    public static final int tools_focal_length = 2131890254;
    public static final int tools_location = 2131890255;
    public static final int tools_panorama;

// String resource identifiers for unauthorized-app, unit, URL, version, video, viewfinder and wechat texts.

    /**
     * Every value in this class is a compile-time constant, so javac copies it into each class
     * that reads it; after changing a value, recompile every user or they keep the old number.
     */
    public static final int unauthorized_app_blocked = 2131890257;
    public static final int unauthorized_app_found = 2131890258;

    /**
     * The unit ids run in alphabetical order by name, not grouped by measurement kind, so length,
     * time and brightness units are interleaved.
     */
    public static final int unit_artificial_brightness = 2131890259;

    public static final int unit_cm = 2131890260;

    public static final int unit_day = 2131890261;

    public static final int unit_foot = 2131890262;

    public static final int unit_hour = 2131890263;

    public static final int unit_inch = 2131890264;

    public static final int unit_km = 2131890265;

    public static final int unit_m = 2131890266;

    /**
     * The name keeps its own spelling; the text it stands for is not defined in this class.
     */
    public static final int unit_mag_arcsec2 = 2131890267;

    public static final int unit_mile = 2131890268;

    public static final int unit_minute = 2131890269;

    public static final int unit_mm = 2131890270;

    public static final int unit_pixels = 2131890271;

    public static final int unit_radiance = 2131890272;

    public static final int unit_second = 2131890273;

    public static final int unit_total_brightness = 2131890274;

    /**
     * The four unlicensed_dialog ids are a body plus three reasons, numbered one after another.
     */
    public static final int unlicensed_dialog_body = 2131890275;

    public static final int unlicensed_dialog_reason_not_licensed = 2131890276;

    public static final int unlicensed_dialog_reason_wrong_signature = 2131890277;

    public static final int unlicensed_dialog_reason_wrong_store = 2131890278;

    /**
     * All url_ ids from here onward only identify string resources; the addresses themselves are
     * held in those resources, not in this class.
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
     * Several url_ entries end in _key rather than _request; they sit in the same numbered run as
     * the address entries and are looked up the same way.
     */
    public static final int url_bing_maps_key = 2131890294;

    public static final int url_darksky = 2131890295;

    public static final int url_donki = 2131890296;

    public static final int url_elevation_api_with_key_request = 2131890297;

    /**
     * A _delegate id always directly follows the entry of the same base name, one higher in value,
     * as with 2131890297 and 2131890298.
     */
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
     * The url_velnotra entries are kept together, with the general entry first and the rest in
     * alphabetical order within each of the live and pro groups.
     */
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
     * The plain version id comes immediately before the first version_android_ id, one higher than
     * the last url_ id.
     */
    public static final int version = 2131890380;

    /**
     * Version ids are sorted as text, not as numbers, so 10_1_10 comes before 10_1_2 and 9_x
     * entries come after every 10_x entry.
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

    /**
     * A name that joins an android version with an ios version is a separate id from the
     * android-only name; both 2131890401 and 2131890402 exist for 10_1_10.
     */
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

    /**
     * Two different android versions can pair with the same ios version, as 10_4_11 and 10_4_12
     * both end in ios_10_4_18 here, so the ios part of a name is not unique.
     */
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

    /**
     * Because of text ordering, 10_4_1_ios_10_4_6 sorts after 10_4_18_ios_10_4_24, since "1_"
     * follows "18" by character value.
     */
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

    /**
     * This is the only version_android_ name with a suffix that is not an ios version.
     */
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
     * The 9_x android versions pair with 3_x ios versions, unlike the 10_x entries, which pair
     * with 10_x ios versions.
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

    /**
     * This entry has only the ios-paired form and no android-only entry of the same version.
     */
    public static final int version_android_9_9_9_ios_3_6_13 = 2131890529;

    /**
     * These two generic version ids fall between the android and ios version groups because of
     * alphabetical order.
     */
    public static final int version_bug_fixes = 2131890530;

    public static final int version_extra = 2131890531;

    /**
     * The ios beta ids run 1 to 7 with no gaps, numbered 2131890532 to 2131890538.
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

    /**
     * The ios 10_7 entries also sort as text, so 10_7_10 to 10_7_12 come before 10_7_3.
     */
    public static final int version_ios_10_7_10 = 2131890582;

    public static final int version_ios_10_7_11 = 2131890583;

    public static final int version_ios_10_7_12 = 2131890584;

    public static final int version_ios_10_7_3 = 2131890585;

    public static final int version_ios_10_7_4 = 2131890586;

    public static final int version_ios_10_7_5 = 2131890587;

    public static final int version_ios_10_7_8 = 2131890588;

    public static final int version_ios_10_7_9 = 2131890589;

    /**
     * The 3_x ios ids come after all 10_x ios ids for the same reason the android 9_x ids come
     * after 10_x.
     */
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
     * The video_ ids run from 2131890604 to 2131890644 in alphabetical order of name, with no
     * gaps.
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

    /**
     * Among the video_ entries, this one names a url rather than a topic, yet it is numbered in
     * the same run.
     */
    public static final int video_url = 2131890642;

    public static final int video_viewfinders = 2131890643;

    public static final int video_waterfall_rainbow = 2131890644;

    /**
     * The five viewfinder ids are the last block before the single wechat id.
     */
    public static final int viewfinder_ar = 2131890645;

    public static final int viewfinder_back = 2131890646;

    public static final int viewfinder_picture = 2131890647;

    public static final int viewfinder_streetview = 2131890648;

    public static final int viewfinder_vr = 2131890649;

    /**
     * This is the highest id in the class, 2131890650, and it differs from url_wechat, which is
     * 2131890370.
     */
    public static final int wechat = 2131890650;

/**
 * String resource ids.
 */

    /**
     * These fields are final but have no initializer here. Java therefore requires the static
     * block below to assign each one exactly once, before the class is first used. Because the
     * value is assigned in a static block rather than written as a constant expression, these are
     * not compile-time constants. They cannot serve as switch case labels, and other classes read
     * them at run time instead of inlining them. Changing a number here takes effect without
     * recompiling callers.
     */
    /**
     * The ephemeris_pages_* ids appear to name the ephemeris pages one for one. Each page that is
     * added needs both a field and an assignment in the static block.
     */

    static {
        // Each id is a plain int handed to the platform's string lookup, so it must match the id
        // of the same name in the app's built resources. A wrong number silently shows a different
        // string or fails the lookup at run time. The compiler cannot catch the mismatch. The ids
        // rise with name order but are not contiguous. For example, action_add = 2131886113 is
        // followed by action_approve = 2131886117, a gap of 4. So no id can be computed from a
        // neighbour by adding 1.
        action_about = 2131886110;
        action_accept = 2131886111;
        action_activate = 2131886112;
        action_add = 2131886113;
        // The gap after action_add means ids cannot be derived by counting entries. Copy each
        // value as it stands.
        action_approve = 2131886117;
        action_back = 2131886118;
        action_cancel = 2131886119;
        action_choose_plan = 2131886120;
        action_choose_star = 2131886121;
        action_clear = 2131886122;
        action_close = 2131886123;
        action_continue = 2131886124;
        action_copy = 2131886125;
        action_create = 2131886126;
        action_deactivate = 2131886127;
        action_delete = 2131886128;
        action_delete_account = 2131886129;
        action_details = 2131886130;
        action_done = 2131886131;
        action_download = 2131886132;
        action_email = 2131886134;
        action_help = 2131886137;
        action_how_to_submit = 2131886140;
        action_import = 2131886141;
        action_import_gcj = 2131886142;
        action_landmarker_batch = 2131886143;
        action_later = 2131886144;
        action_list_markers = 2131886145;
        action_login = 2131886147;
        action_login_or_register = 2131886148;
        action_master_batch = 2131886150;
        action_merge = 2131886151;
        action_move_out = 2131886153;
        action_navigate = 2131886155;
        action_overwrite = 2131886157;
        action_password_reset = 2131886158;
        action_paste = 2131886159;
        action_purchase = 2131886160;
        action_quit = 2131886161;
        action_rate = 2131886162;
        action_register = 2131886164;
        action_remove_all = 2131886167;
        action_rename = 2131886168;
        action_rescan = 2131886170;
        action_reset = 2131886171;
        action_restart = 2131886172;
        action_save = 2131886174;
        action_save_as = 2131886175;
        action_search = 2131886177;
        action_set = 2131886179;
        action_settings = 2131886180;
        action_share = 2131886181;
        action_show_less = 2131886182;
        action_show_more = 2131886183;
        action_stop = 2131886185;
        action_submit = 2131886186;
        action_subscribe = 2131886188;
        action_trim_end = 2131886189;
        action_trim_start = 2131886190;
        action_update = 2131886191;
        action_upgrade = 2131886192;
        action_upload = 2131886193;
        // Ids between prefix groups jump by larger steps. For example, action_upload = 2131886193
        // and app_instagram = 2131886203 differ by 10. Each value must be kept exactly as
        // assigned.
        app_instagram = 2131886203;
        baidu_map_company = 2131886224;
        baidu_map_license_url = 2131886225;
        bing_map_api_request_height_sealevel = 2131886227;
        button_add_camera_marker = 2131886234;
        button_alert = 2131886236;
        button_all = 2131886238;
        button_apply_for_key = 2131886240;
        button_bulb = 2131886242;
        button_by_distance = 2131886243;
        button_by_region = 2131886244;
        button_change_date = 2131886245;
        button_change_time = 2131886246;
        button_cloud_default_height = 2131886251;
        button_copy_text = 2131886253;
        button_details = 2131886254;
        button_edit_camera_marker = 2131886255;
        button_enable = 2131886256;
        button_enter_value = 2131886258;
        button_equivalent_exposure = 2131886259;
        button_google_streetview = 2131886260;
        button_known_exposure_value = 2131886262;
        button_nearby_marker = 2131886266;
        button_no = 2131886267;
        button_ok = 2131886269;
        button_other_stores = 2131886270;
        button_rate_it = 2131886271;
        button_release_camera = 2131886272;
        button_release_scene = 2131886273;
        button_restore_purchase = 2131886275;
        button_restore_purchase_automatically = 2131886276;
        button_search_as_text = 2131886278;
        button_search_world_wide = 2131886279;
        button_set_camera = 2131886280;
        button_set_scene = 2131886281;
        button_share_as_csv = 2131886282;
        button_share_as_ssv = 2131886283;
        button_sync = 2131886284;
        button_timer = 2131886285;
        button_yes = 2131886287;
        chrome_user_agent = 2131886340;
        concat_after = 2131886375;
        concat_before = 2131886376;
        concat_bracket = 2131886377;
        concat_colon = 2131886378;
        credits = 2131886467;
        credits_translation = 2131886468;
        currency = 2131886469;
        dark_sky_layer_lpa = 2131886470;
        dark_sky_layer_viirs = 2131886472;
        dark_sky_layer_wa = 2131886473;
        direction_east = 2131886502;
        direction_east_northeast = 2131886503;
        direction_east_southeast = 2131886504;
        direction_north = 2131886505;
        direction_north_northeast = 2131886506;
        direction_north_northwest = 2131886507;
        direction_northeast = 2131886508;
        direction_northwest = 2131886509;
        direction_south = 2131886510;
        direction_south_southeast = 2131886511;
        direction_south_southwest = 2131886512;
        direction_southeast = 2131886513;
        direction_southwest = 2131886514;
        direction_west = 2131886515;
        direction_west_northwest = 2131886516;
        direction_west_southwest = 2131886517;
        elevation_provider_name_bing = 2131886569;
        elevation_provider_name_google = 2131886570;
        elevation_provider_name_gpxz = 2131886571;
        elevation_provider_name_ign = 2131886572;
        elevation_provider_name_velnotra = 2131886573;
        ephemeris_pages_airplane_transit = 2131886581;
        ephemeris_pages_alignment = 2131886582;
        ephemeris_pages_aurora = 2131886583;
        ephemeris_pages_cloud_distance = 2131886584;
        ephemeris_pages_dark_sky = 2131886585;
        ephemeris_pages_eclipses = 2131886586;
        ephemeris_pages_exposure = 2131886587;
        ephemeris_pages_flight_planning = 2131886588;
        ephemeris_pages_hide = 2131886589;
        ephemeris_pages_hotspot = 2131886590;
        ephemeris_pages_landmark = 2131886591;
        ephemeris_pages_light_shadow = 2131886592;
        ephemeris_pages_lookout = 2131886593;
        ephemeris_pages_meteor_shower = 2131886594;
        ephemeris_pages_milky_way_center = 2131886595;
        ephemeris_pages_milky_way_seeker = 2131886596;
        ephemeris_pages_peak = 2131886598;
        ephemeris_pages_position = 2131886599;
        ephemeris_pages_rainbow = 2131886600;
        ephemeris_pages_rise_set = 2131886601;
        ephemeris_pages_rocket_transit = 2131886602;
        ephemeris_pages_satellite_pass = 2131886603;
        ephemeris_pages_satellite_transit = 2131886604;
        ephemeris_pages_sequence = 2131886605;
        ephemeris_pages_special_hours = 2131886606;
        ephemeris_pages_stars_star_trails = 2131886607;
        ephemeris_pages_sun_moon_finder = 2131886608;
        ephemeris_pages_tide = 2131886609;
        ephemeris_pages_tide_search = 2131886610;
        ephemeris_pages_timelapse = 2131886611;
        ephemeris_pages_twilight = 2131886612;
        error_aircraft_update_rate_high = 2131886616;
        error_dont_allow = 2131886618;
        error_duration_shorter_clip = 2131886619;
        error_duration_shorter_interval = 2131886620;
        error_file_name_invalid = 2131886622;
        error_get_elevation = 2131886623;
        error_invalid_session = 2131886625;
        error_key_required = 2131886626;
        error_map_not_ready = 2131886627;
        error_no_access_to_storage = 2131886629;
        error_no_coverage = 2131886630;
        error_not_enough_values = 2131886631;
        error_out_of_range = 2131886632;
        error_sd_card_malfunction = 2131886634;
        error_status = 2131886635;
        error_too_many_values = 2131886636;
        error_unknown = 2131886637;
        geovis_map_approval_code = 2131886660;
        header_altitude = 2131886667;
        header_azimuth = 2131886668;
        header_clear_behind = 2131886670;
        header_date = 2131886673;
        header_distance = 2131886674;
        header_duration = 2131886675;
        header_global_local = 2131886680;
        header_height = 2131886683;
        header_index = 2131886685;
        header_magnitude = 2131886689;
        header_moon_azimuth = 2131886691;
        header_moon_elevation = 2131886692;
        header_moon_percent = 2131886693;
        header_r = 2131886695;
        header_sun_azimuth = 2131886697;
        header_sun_elevation = 2131886698;
        header_tide_direction = 2131886699;
        header_tide_height = 2131886700;
        header_time = 2131886701;
        header_visibility = 2131886704;
        header_zhr = 2131886706;
        help_airplane_kml = 2131886707;
        help_airplane_kml_format = 2131886709;
        help_airplane_transit_alert = 2131886710;
        help_airplane_transit_commercial = 2131886711;
        help_alignment_results = 2131886712;
        help_alignment_steps = 2131886713;
        help_assistant_exit = 2131886715;
        help_assistant_tap = 2131886718;
        help_assistant_topic_not_available = 2131886719;
        help_camera_location_height = 2131886721;
        help_camera_location_height_elevation = 2131886722;
        help_cloud_distance = 2131886723;
        help_content_ephemeris = 2131886730;
        help_content_ephemeris_airplane_transit = 2131886731;
        help_content_ephemeris_alignment = 2131886732;
        help_content_ephemeris_aurora = 2131886733;
        help_content_ephemeris_cloud_distance = 2131886734;
        help_content_ephemeris_dark_sky = 2131886735;
        help_content_ephemeris_eclipse = 2131886736;
        help_content_ephemeris_exposure = 2131886738;
        help_content_ephemeris_flight_planning = 2131886739;
        help_content_ephemeris_landmark = 2131886741;
        help_content_ephemeris_light_shadow = 2131886742;
        help_content_ephemeris_lookout = 2131886743;
        help_content_ephemeris_meteor_showers = 2131886744;
        help_content_ephemeris_milky_way_center = 2131886745;
        help_content_ephemeris_milky_way_seeker = 2131886746;
        help_content_ephemeris_peak = 2131886747;
        help_content_ephemeris_rainbow = 2131886748;
        help_content_ephemeris_riseset = 2131886749;
        help_content_ephemeris_rocket_transit = 2131886750;
        help_content_ephemeris_satellite_pass = 2131886751;
        help_content_ephemeris_satellite_transit = 2131886752;
        help_content_ephemeris_sequence = 2131886753;
        help_content_ephemeris_special_hours = 2131886754;
        help_content_ephemeris_stars_startrails = 2131886755;
        help_content_ephemeris_sun_moon_finder = 2131886756;
        help_content_ephemeris_sun_moon_position = 2131886757;
        help_content_ephemeris_tide_height = 2131886758;
        help_content_ephemeris_tide_search = 2131886759;
        help_content_ephemeris_timelapse = 2131886760;
        help_content_ephemeris_twilight = 2131886761;
        help_content_map = 2131886762;
        help_content_marker = 2131886763;
        help_content_plan = 2131886764;
        help_content_share = 2131886765;
        help_content_summary = 2131886766;
        help_content_support = 2131886767;
        help_content_tools = 2131886768;
        help_content_translator_credit = 2131886775;
        help_content_tutorial = 2131886776;
        help_content_usage = 2131886777;
        help_content_viewfinder = 2131886778;
        help_hotspot_steps = 2131886779;
        help_landmark_height = 2131886780;
        help_landmark_height_elevation = 2131886781;
        help_landmark_steps = 2131886782;
        help_location_avoid_crowd = 2131886783;
        help_location_explain = 2131886784;
        help_lookout_results = 2131886785;
        help_lookout_steps = 2131886786;
        help_model_cmd_face = 2131886788;
        help_model_cmd_geometry_arch_v2 = 2131886790;
        help_model_cmd_geometry_cone_v2 = 2131886791;
        help_model_cmd_geometry_conical_frustum_v2 = 2131886792;
        help_model_cmd_geometry_cube_v2 = 2131886793;
        help_model_cmd_geometry_curved_cone_v2 = 2131886794;
        help_model_cmd_geometry_curved_conical_frustum_v2 = 2131886795;
        help_model_cmd_geometry_cylinder_v2 = 2131886796;
        help_model_cmd_geometry_dome_v2 = 2131886797;
        help_model_cmd_geometry_move_v2 = 2131886798;
        help_model_cmd_geometry_move_x_v2 = 2131886799;
        help_model_cmd_geometry_move_y_v2 = 2131886800;
        help_model_cmd_geometry_move_z_v2 = 2131886801;
        help_model_cmd_geometry_oblique_cone_v2 = 2131886802;
        help_model_cmd_geometry_oblique_conical_frustum_v2 = 2131886803;
        help_model_cmd_geometry_oblique_cylinder_v2 = 2131886804;
        help_model_cmd_geometry_padoga_v2 = 2131886805;
        help_model_cmd_geometry_pyramid_v2 = 2131886806;
        help_model_cmd_geometry_pyramidal_frustum_v2 = 2131886807;
        help_model_cmd_geometry_rotate_x = 2131886808;
        help_model_cmd_geometry_rotate_y = 2131886809;
        help_model_cmd_geometry_rotate_z = 2131886810;
        help_model_cmd_geometry_sphere_v2 = 2131886811;
        help_model_cmd_geometry_torus_v2 = 2131886812;
        help_model_cmd_kml_double_circle = 2131886813;
        help_model_cmd_kml_extended_line = 2131886814;
        help_model_cmd_kml_linestring = 2131886815;
        help_model_cmd_kml_polygon = 2131886816;
        help_model_cmd_line = 2131886817;
        help_model_cmd_sample_v2 = 2131886821;
        help_model_cmd_vertex = 2131886823;
        help_model_code_arch = 2131886824;
        help_model_code_cone = 2131886825;
        help_model_code_conical_frustum = 2131886826;
        help_model_code_cube = 2131886827;
        help_model_code_curved_cone = 2131886828;
        help_model_code_curved_frustum = 2131886829;
        help_model_code_cylinder = 2131886830;
        help_model_code_dome = 2131886831;
        help_model_code_face = 2131886832;
        help_model_code_file_rotate = 2131886833;
        help_model_code_file_unit_feet = 2131886834;
        help_model_code_file_unit_meters = 2131886835;
        help_model_code_line = 2131886836;
        help_model_code_move = 2131886837;
        help_model_code_move_x = 2131886838;
        help_model_code_move_y = 2131886839;
        help_model_code_move_z = 2131886840;
        help_model_code_oblique_cone = 2131886841;
        help_model_code_oblique_conical_frustum = 2131886842;
        help_model_code_oblique_cylinder = 2131886843;
        help_model_code_pagoda = 2131886844;
        help_model_code_pyramid = 2131886845;
        help_model_code_pyramidal_frustum = 2131886846;
        help_model_code_rotate = 2131886847;
        help_model_code_rotate_x = 2131886848;
        help_model_code_rotate_y = 2131886849;
        help_model_code_sphere = 2131886850;
        help_model_code_torus = 2131886851;
        help_model_code_vertex = 2131886852;
        help_model_geometry_arch = 2131886854;
        help_model_geometry_cone = 2131886855;
        help_model_geometry_conical_frustum = 2131886856;
        help_model_geometry_cube = 2131886857;
        help_model_geometry_curved_cone = 2131886858;
        help_model_geometry_curved_conical_frustum = 2131886859;
        help_model_geometry_cylinder = 2131886860;
        help_model_geometry_dome = 2131886861;
        help_model_geometry_format = 2131886862;
        help_model_geometry_move = 2131886863;
        help_model_geometry_oblique_cone = 2131886864;
        help_model_geometry_oblique_conical_frustum = 2131886865;
        help_model_geometry_oblique_cylinder = 2131886866;
        help_model_geometry_pagoda = 2131886867;
        help_model_geometry_pyramid = 2131886868;
        help_model_geometry_pyramidal_frustum = 2131886869;
        help_model_geometry_rotate_x = 2131886870;
        help_model_geometry_rotate_y = 2131886871;
        help_model_geometry_rotate_z = 2131886872;
        help_model_geometry_sphere = 2131886873;
        help_model_geometry_torus = 2131886874;
        help_model_kml_double_circle = 2131886876;
        help_model_kml_extended_line = 2131886877;
        help_model_kml_linestring = 2131886878;
        help_model_kml_polygon = 2131886879;
        help_model_update_v2_example_1 = 2131886882;
        help_model_update_v2_example_2 = 2131886883;
        help_model_vertex_description = 2131886885;
        help_no_alignment_locations = 2131886886;
        help_no_landmarks = 2131886887;
        help_no_locations = 2131886888;
        help_peak_results = 2131886889;
        help_peak_steps = 2131886890;
        help_privacy = 2131886891;
        help_privacy_alipay = 2131886892;
        help_privacy_baidu_map = 2131886895;
        help_privacy_camera = 2131886896;
        help_privacy_company = 2131886898;
        help_privacy_crashlytics = 2131886899;
        help_privacy_date = 2131886900;
        help_privacy_location = 2131886901;
        help_privacy_photos_files = 2131886902;
        help_privacy_prompt = 2131886904;
        help_privacy_registration = 2131886905;
        help_privacy_storage = 2131886906;
        help_privacy_tencent_map = 2131886908;
        help_privacy_third_parties = 2131886909;
        help_private_hotspot_steps = 2131886910;
        help_profile_sync = 2131886911;
        help_promoter = 2131886912;
        help_rainbow = 2131886914;
        help_rocket_csv = 2131886915;
        help_rocket_csv_accuracy = 2131886916;
        help_submit_landmark_location = 2131886917;
        help_submit_landmark_location_pending = 2131886918;
        help_topic_ephemeris_lunar_eclipse = 2131886941;
        help_topic_ephemeris_solar_eclipse = 2131886951;
        help_topic_menu = 2131886963;
        help_topic_menu_upgrade = 2131886964;
        help_transit_results = 2131886968;
        help_transit_steps = 2131886969;
        help_viewfinder_augmented = 2131886970;
        help_viewfinder_choose_picture = 2131886971;
        help_viewfinder_take_picture = 2131886972;
        help_viirs = 2131886973;
        hint_aircraft_update_frequency = 2131886977;
        hint_altitude = 2131886979;
        hint_aurora_altitude = 2131886980;
        hint_aurora_daily_kp = 2131886981;
        hint_aurora_forecast_time = 2131886982;
        hint_aurora_kp = 2131886983;
        hint_aurora_observed_kp = 2131886984;
        hint_aurora_predicted_kp = 2131886985;
        hint_aurora_probability = 2131886986;
        hint_azimuth = 2131886987;
        hint_coc_rule = 2131886990;
        hint_disabled = 2131886992;
        hint_elevation_usage = 2131886996;
        hint_enabled = 2131886997;
        hint_ephemeris_chooser = 2131886998;
        hint_ephemeris_chooser_disabled = 2131886999;
        hint_ephemeris_chooser_only_one = 2131887000;
        hint_graduation_photo = 2131887002;
        hint_hide = 2131887003;
        hint_hide_ephemeris_pager = 2131887004;
        hint_no = 2131887007;
        hint_npf_rule = 2131887008;
        hint_ovation_simulation_chosen = 2131887009;
        hint_ovation_simulation_future = 2131887010;
        hint_ovation_simulation_past = 2131887011;
        hint_show = 2131887018;
        hint_show_all = 2131887019;
        hint_show_dark_sky = 2131887021;
        hint_task_last = 2131887033;
        hint_task_next = 2131887034;
        hint_task_today = 2131887035;
        hint_task_tomorrow = 2131887036;
        hint_task_yesterday = 2131887037;
        hint_yes = 2131887038;
        // Countable nouns come in sets of four: _no, _single, _plural and _plural_2_3_4, as in
        // item_aircraft_*. Each form is a separate string with its own id, and the four stay
        // adjacent: 2131887069 through 2131887072.
        item_aircraft_no = 2131887069;
        item_aircraft_plural = 2131887070;
        item_aircraft_plural_2_3_4 = 2131887071;
        item_aircraft_single = 2131887072;
        label_altitude = 2131887081;
        label_altitude_baro = 2131887082;
        label_altitude_gps = 2131887083;
        label_altitude_range = 2131887084;
        label_angular_separation = 2131887085;
        label_aperture = 2131887087;
        label_ascend = 2131887089;
        label_azimuth = 2131887096;
        label_azimuth_range = 2131887097;
        label_bottom_elevation = 2131887098;
        label_camera_elevation = 2131887099;
        label_camera_height = 2131887100;
        label_camera_location = 2131887101;
        label_colon = 2131887105;
        label_diameter = 2131887109;
        label_direction = 2131887111;
        label_distance = 2131887112;
        label_dof = 2131887114;
        label_drone = 2131887115;
        label_drone_elevation = 2131887116;
        label_drone_height = 2131887117;
        label_eclipse_depth = 2131887119;
        label_eclipse_full_begin = 2131887120;
        label_eclipse_full_end = 2131887121;
        label_eclipse_mag = 2131887122;
        label_eclipse_mag_penumbral = 2131887123;
        label_eclipse_mag_umbral = 2131887124;
        label_eclipse_max = 2131887125;
        label_eclipse_partial_begin = 2131887126;
        label_eclipse_partial_end = 2131887127;
        label_eclipse_penumbral_begin = 2131887128;
        label_eclipse_penumbral_end = 2131887129;
        label_elevation = 2131887131;
        label_elevation_gain = 2131887132;
        label_elongation = 2131887133;
        label_end_azimuth = 2131887135;
        label_flight = 2131887136;
        label_flying_height = 2131887137;
        label_focal_length = 2131887138;
        label_focus_distance = 2131887139;
        label_focus_stacking = 2131887141;
        label_front_behind = 2131887142;
        label_grade = 2131887143;
        label_height_above_ground = 2131887149;
        label_hyperfocal = 2131887152;
        label_icao_id = 2131887153;
        label_initial_focus_distance = 2131887154;
        label_k = 2131887156;
        label_k_description = 2131887157;
        label_latitude = 2131887161;
        label_longitude = 2131887166;
        label_max_altitude = 2131887167;
        label_mgrs = 2131887168;
        label_mgrs_description = 2131887169;
        label_min_distance = 2131887170;
        label_min_elevation_difference = 2131887172;
        label_mls = 2131887173;
        label_mls_description = 2131887174;
        label_moon_mwc_gaps = 2131887175;
        label_name = 2131887177;
        label_near_far = 2131887178;
        label_olc = 2131887182;
        label_olc_description = 2131887183;
        label_orientation = 2131887194;
        label_panorama_num = 2131887199;
        label_panorama_num_rows = 2131887200;
        label_radius = 2131887204;
        label_resolution = 2131887206;
        label_scene_location = 2131887210;
        label_shenandoah = 2131887212;
        label_slant_range = 2131887214;
        label_speed = 2131887215;
        label_start_azimuth = 2131887217;
        label_tilt = 2131887221;
        label_total_aov = 2131887223;
        label_transit_type = 2131887228;
        label_ups = 2131887230;
        label_ups_description = 2131887231;
        label_utm = 2131887233;
        label_utm_description = 2131887234;
        label_vertical_speed = 2131887235;
        label_visibility = 2131887236;
        label_width = 2131887237;
        label_zoom_level = 2131887238;
        language_simplified_chinese = 2131887239;
        language_traditional_chinese = 2131887240;
        map = 2131887330;
        map_provider_baidu = 2131887338;
        map_provider_custom = 2131887339;
        map_provider_geovisearth = 2131887340;
        map_provider_google = 2131887341;
        map_provider_ign = 2131887342;
        map_provider_mapbox = 2131887343;
        map_provider_osm = 2131887344;
        map_provider_thunderforest = 2131887346;
        map_provider_tianditu = 2131887347;
        map_provider_windy = 2131887348;
        map_providers_android_amap = 2131887349;
        map_providers_android_baidu_map = 2131887350;
        map_providers_android_google_map = 2131887351;
        map_providers_android_mapbox = 2131887352;
        map_providers_android_tencent_map = 2131887354;
        map_tile_suffix = 2131887361;
        map_type_hybrid = 2131887362;
        map_type_landscape = 2131887364;
        map_type_normal = 2131887365;
        map_type_outdoors = 2131887366;
        map_type_satellite = 2131887367;
        map_type_terrain = 2131887370;
        map_type_unknown = 2131887371;
        menu_calendar = 2131887484;
        menu_dark_sky_lpa_download = 2131887485;
        menu_disable_sensor = 2131887486;
        menu_enable_sensor = 2131887488;
        menu_ephemeris = 2131887489;
        menu_events = 2131887490;
        menu_markers = 2131887494;
        menu_offline_elevation = 2131887495;
        menu_offline_elevation_download = 2131887496;
        menu_offline_map = 2131887497;
        menu_velnotra_live = 2131887499;
        menu_plans = 2131887500;
        menu_privacy = 2131887501;
        menu_profile = 2131887502;
        menu_reminder = 2131887503;
        menu_settings_camera = 2131887504;
        menu_submit_landmark_location = 2131887505;
        menu_task = 2131887506;
        menu_tools = 2131887507;
        menu_translation = 2131887508;
        menu_upgraded = 2131887509;
        menu_version_history = 2131887510;
        message_acknowledge = 2131887511;
        message_add_building_markers = 2131887512;
        message_airplane_change_provider = 2131887514;
        message_airplane_free_service = 2131887515;
        message_airplane_sun_moon_under = 2131887518;
        message_airplane_test_service = 2131887519;
        message_alignment_expire_date = 2131887520;
        message_alignment_pin_scene = 2131887521;
        message_alignment_set_subject_height = 2131887522;
        message_alignment_set_target_higher = 2131887523;
        message_apply_camera_locations = 2131887524;
        message_backup = 2131887525;
        message_backup_followup = 2131887526;
        message_backup_not_found = 2131887530;
        message_batch_import = 2131887531;
        message_batch_import_result = 2131887532;
        message_bing_key = 2131887534;
        message_building_models_available = 2131887535;
        message_busy = 2131887536;
        message_camera_height = 2131887537;
        message_camera_location_valid = 2131887538;
        message_camera_permission_denied = 2131887539;
        message_camera_pin_released = 2131887540;
        message_camera_scene_pins_released = 2131887541;
        message_camera_unavailable = 2131887542;
        message_cannot_delete_current_plan = 2131887543;
        message_change_map_for_heatmap = 2131887544;
        message_choose_airplane = 2131887546;
        message_choose_azimuth = 2131887547;
        message_choose_degree = 2131887549;
        message_choose_rocket = 2131887550;
        message_choose_satellite = 2131887551;
        message_clear_alignment_results = 2131887552;
        message_clear_model = 2131887553;
        message_clear_out_of_range_tiles = 2131887554;
        message_clear_tiles = 2131887555;
        message_current_location_na = 2131887557;
        message_current_location_setting_na = 2131887560;
        message_data_source = 2131887561;
        message_data_time = 2131887562;
        message_delete = 2131887563;
        message_delete_account = 2131887564;
        message_delete_from_server = 2131887565;
        message_delete_item = 2131887566;
        message_delete_items = 2131887567;
        message_delete_tag = 2131887568;
        message_deleted = 2131887569;
        message_dof_feature = 2131887572;
        message_download_cancelled = 2131887574;
        message_download_finished = 2131887575;
        message_download_from_server = 2131887576;
        message_draw_kml = 2131887578;
        message_draw_kml_warning = 2131887579;
        message_eclipse_cache = 2131887580;
        message_eclipse_cache_cleared = 2131887581;
        message_edit_shared_text = 2131887582;
        message_elevation_cache = 2131887583;
        message_elevation_server_timeout = 2131887584;
        message_email_empty = 2131887585;
        message_email_exists = 2131887586;
        message_email_format_wrong = 2131887587;
        message_email_not_found = 2131887588;
        message_email_not_found_extra = 2131887589;
        message_email_verification = 2131887590;
        message_enable_notification = 2131887592;
        message_enter_clip_length = 2131887593;
        message_enter_duration = 2131887594;
        message_enter_focal_length = 2131887595;
        message_enter_frame_rate = 2131887596;
        message_enter_interval = 2131887597;
        message_enter_sequence_interval = 2131887598;
        message_enter_shutter = 2131887599;
        message_ephemeris_feature = 2131887600;
        message_ephemeris_feature_login = 2131887601;
        message_ephemeris_feature_purchase = 2131887602;
        message_ephemeris_feature_required_for_model_feature = 2131887603;
        message_ephemeris_location_too_far = 2131887604;
        message_explorer_feature_with_landmark = 2131887606;
        message_explorer_price = 2131887607;
        message_failed_to_backup = 2131887608;
        message_failed_to_load_not_exist = 2131887609;
        message_feature_required = 2131887611;
        message_feedback_is_empty = 2131887612;
        message_feedback_is_too_long = 2131887613;
        message_file_not_exist = 2131887614;
        message_flying_height = 2131887615;
        message_found_nearby = 2131887616;
        message_found_none_on_map = 2131887617;
        message_found_none_on_visible_map = 2131887618;
        message_found_on_map = 2131887619;
        message_found_on_visible_map = 2131887622;
        message_google_key = 2131887623;
        message_google_street_view = 2131887624;
        message_google_street_view_pay_service = 2131887626;
        message_gpxz_key = 2131887627;
        message_hgt_download = 2131887629;
        message_hgt_downloaded = 2131887630;
        message_hgt_usage = 2131887631;
        message_hgt_verify = 2131887632;
        message_hgt_verify_fail = 2131887633;
        message_hgt_verify_ok = 2131887634;
        message_import_locations = 2131887641;
        message_invalid_map_code = 2131887643;
        message_items_filtered = 2131887647;
        message_items_filtered_partially = 2131887648;
        message_key_check = 2131887649;
        message_key_input = 2131887650;
        message_key_invalid = 2131887651;
        message_key_required = 2131887652;
        message_language = 2131887653;
        message_language_changed = 2131887654;
        message_latitude_longitude_format = 2131887655;
        message_location_permission_denied = 2131887658;
        message_location_permission_orientation = 2131887659;
        message_location_permission_request = 2131887660;
        message_login = 2131887663;
        message_login_required = 2131887664;
        message_login_successfully = 2131887665;
        message_login_to_restore_force = 2131887666;
        message_logout_other_sessions = 2131887667;
        message_logout_other_sessions_2_3_4 = 2131887668;
        message_logout_other_sessions_plural = 2131887669;
        message_logout_this_session = 2131887670;
        message_long_press = 2131887671;
        message_map_azimuth = 2131887674;
        message_map_feature_unavailable = 2131887675;
        message_marker_author = 2131887676;
        message_marker_author_short = 2131887677;
        message_marker_author_with_date = 2131887678;
        message_marker_deleted = 2131887679;
        message_marker_marked_for_deletion = 2131887681;
        message_marker_synced = 2131887682;
        message_marker_uploaded = 2131887683;
        message_marker_uploaded_pending_approval = 2131887684;
        message_media_location_permission_denied = 2131887685;
        message_merge_confirmation = 2131887686;
        message_meta_data_saved = 2131887689;
        message_missing_server_markers = 2131887692;
        message_model_cache = 2131887693;
        message_model_cache_cleared = 2131887694;
        message_model_fail_to_read = 2131887695;
        message_model_feature = 2131887696;
        message_model_large = 2131887697;
        message_model_not_reimported = 2131887699;
        message_model_reimported = 2131887700;
        message_model_too_large = 2131887701;
        message_model_update_review = 2131887702;
        message_model_update_v2 = 2131887703;
        message_model_update_v2_benefit = 2131887704;
        message_model_update_v2_explain_1 = 2131887705;
        message_model_update_v2_explain_2 = 2131887706;
        message_model_update_v2_more = 2131887707;
        message_models_available = 2131887708;
        message_move_out_task = 2131887709;
        message_move_out_tasks = 2131887710;
        message_new_version_required = 2131887714;
        message_no_aircraft = 2131887715;
        message_no_markers = 2131887717;
        message_no_mbtiles = 2131887718;
        message_no_nearby_markers = 2131887720;
        message_no_tasks = 2131887722;
        message_no_tracks = 2131887723;
        message_no_update = 2131887724;
        message_obj_file_missing = 2131887726;
        message_obj_file_missing_suggestion = 2131887727;
        message_offline_map_batch_download_linestring = 2131887730;
        message_offline_map_batch_download_polygon = 2131887731;
        message_offline_map_dequeued = 2131887732;
        message_offline_map_location = 2131887734;
        message_offline_map_queue_full = 2131887735;
        message_offline_map_queued = 2131887736;
        message_offline_map_use = 2131887737;
        message_order_not_found = 2131887738;
        message_order_number = 2131887739;
        message_order_number_added = 2131887740;
        message_order_number_app_store = 2131887741;
        message_order_number_correct_format = 2131887742;
        message_order_number_taken = 2131887744;
        message_order_number_wrong = 2131887745;
        message_order_refunded = 2131887746;
        message_overwrite_item = 2131887747;
        message_password_mismatch = 2131887748;
        message_password_required = 2131887749;
        message_password_requirement = 2131887750;
        message_password_reset_email = 2131887752;
        message_password_wrong_format = 2131887753;
        message_paste_marker = 2131887754;
        message_pictures_cleared = 2131887757;
        message_velnotra_live = 2131887759;
        message_possible_policy_change = 2131887761;
        message_post_notification_permission_denied = 2131887762;
        message_processing_progress = 2131887763;
        message_processing_server = 2131887764;
        message_progress_number = 2131887765;
        message_prompt_save_changes = 2131887767;
        message_public_agree = 2131887768;
        message_reach_max_tilt_angle = 2131887772;
        message_register = 2131887773;
        message_release_camera_pin = 2131887775;
        message_relogin_required = 2131887776;
        message_reminder_in_past = 2131887777;
        message_rename_tag = 2131887779;
        message_restore_purchase_alipay_hint = 2131887783;
        message_restore_warning = 2131887784;
        message_restore_warning_cancel = 2131887785;
        message_reward_publish_markers = 2131887788;
        message_satellite_empty = 2131887789;
        message_scan_mbtiles = 2131887790;
        message_scan_mbtiles_progress = 2131887792;
        message_scene_distance = 2131887793;
        message_scene_pin_released = 2131887794;
        message_search_model = 2131887795;
        message_search_not_found = 2131887796;
        message_sensor_azimuth = 2131887798;
        message_sensor_calibrate = 2131887799;
        message_settings_missing = 2131887800;
        message_settings_updated = 2131887801;
        message_settings_uploaded = 2131887802;
        message_stars_updated = 2131887804;
        message_storage_permission_denied = 2131887805;
        message_subject_height = 2131887807;
        message_submit = 2131887808;
        message_submit_landmark_camera_location = 2131887810;
        message_submit_landmark_scene_location = 2131887811;
        message_submitted = 2131887812;
        message_subscription = 2131887813;
        message_sync_local_empty = 2131887820;
        message_sync_progress = 2131887825;
        message_sync_server_empty = 2131887826;
        message_sync_summary = 2131887827;
        message_sync_summary_none = 2131887828;
        message_tags_added = 2131887829;
        message_tap_for_airplane_details = 2131887830;
        message_tap_select = 2131887831;
        message_tap_to_help_submit = 2131887832;
        message_task_exists = 2131887833;
        message_task_loaded = 2131887834;
        message_task_saved = 2131887835;
        message_task_updated = 2131887836;
        message_tide_station_all_too_far = 2131887837;
        message_time_lapse = 2131887839;
        message_timeout = 2131887840;
        message_toggle_hemisphere = 2131887842;
        message_translation_email_body = 2131887843;
        message_translation_email_message = 2131887844;
        message_translation_email_subject = 2131887845;
        message_translation_error = 2131887846;
        message_uploaded_markers = 2131887853;
        message_uploaded_markers_pending_approval = 2131887854;
        message_user_name_contains_keyword = 2131887856;
        message_user_name_empty = 2131887857;
        message_user_name_format_wrong = 2131887858;
        message_user_name_not_exist = 2131887859;
        message_user_name_taken = 2131887860;
        message_user_name_too_long = 2131887861;
        message_user_name_too_short = 2131887862;
        message_verify_email = 2131887863;
        message_verify_email_check_spam = 2131887864;
        message_verify_progress = 2131887865;
        message_vibrate_permission_denied = 2131887867;
        message_visible_map_as_target = 2131887868;
        message_wechat_official_account_copied = 2131887870;
        message_wechat_official_account_scan = 2131887871;
        message_width_positive = 2131887873;
        message_wrong_password = 2131887874;
        message_wrong_sku = 2131887875;
        message_yallop_criteria = 2131887876;
        message_zoom_in_map = 2131887877;
        moon_phase_first_quarter = 2131887908;
        moon_phase_full_moon = 2131887909;
        moon_phase_last_quarter = 2131887911;
        moon_phase_new_moon = 2131887912;
        moon_phase_no_moon = 2131887913;
        moon_position = 2131887919;
        multiple_rows_ratio = 2131888011;
        name_wenjie_qiao = 2131888012;
        notification_airplane_alert = 2131888144;
        notification_airplane_polling = 2131888145;
        notification_timer_finished = 2131888149;
        notification_timer_start = 2131888150;
        os_android = 2131888151;
        os_harmony = 2131888152;
        velnotra_name = 2131888188;
        velnotra_name_pro = 2131888190;
        velnotra_url_elevation_api_request = 2131888212;
        velnotra_url_hgt_file_download_api_request = 2131888213;
        velnotra_url_lpa_file_download_api_request = 2131888215;
        velnotra_user_agent = 2131888217;
        pref_air_pressure = 2131888222;
        pref_aircraft_provider = 2131888223;
        pref_airplane = 2131888227;
        pref_airport_filters_hint = 2131888230;
        pref_bing_services = 2131888241;
        pref_camera_height_adjustment = 2131888243;
        pref_camera_settings = 2131888244;
        pref_coach_reset_summary = 2131888249;
        pref_coach_reset_summary_done = 2131888250;
        pref_coordinate_format = 2131888254;
        pref_dark_sky_layer_show = 2131888257;
        pref_eclipse_cache = 2131888263;
        pref_elevation_cache = 2131888264;
        pref_ephemeris = 2131888269;
        pref_general = 2131888280;
        pref_google_services = 2131888286;
        pref_gpxz_services = 2131888289;
        pref_hint_none = 2131888297;
        pref_location_provider = 2131888310;
        pref_map = 2131888312;
        pref_map_layer = 2131888315;
        pref_map_my_location = 2131888316;
        pref_map_provider = 2131888317;
        pref_mapbox_services = 2131888327;
        pref_markers_from_server = 2131888330;
        pref_markers_from_you = 2131888331;
        pref_milky_way = 2131888333;
        pref_model_cache = 2131888336;
        pref_offline_grids = 2131888342;
        pref_orientation_sensor = 2131888344;
        pref_reset_default = 2131888360;
        pref_reset_summary = 2131888361;
        pref_scene_height_adjustment = 2131888366;
        pref_search_provider = 2131888367;
        pref_service_providers = 2131888375;
        pref_temperature = 2131888400;
        pref_thunderforest_services = 2131888404;
        pref_tianditu_services = 2131888407;
        pref_viewfinder = 2131888426;
        ratings_permit_status = 2131888500;
        ratings_photographic_interest = 2131888501;
        ratings_protection_status = 2131888502;
        ratings_road_difficulty = 2131888503;
        ratings_scenic_value = 2131888504;
        ratings_trail_difficulty = 2131888505;
        sensor_name_accel = 2131888524;
        sensor_name_mag = 2131888525;
        separator_bar = 2131888528;
        separator_colon = 2131888529;
        separator_comma = 2131888530;
        separator_major = 2131888531;
        separator_minor = 2131888532;
        separator_period = 2131888533;
        separator_range = 2131888534;
        separator_space = 2131888535;
        separator_special_value = 2131888536;
        share_the_location_as_text = 2131888542;
        share_the_location_to_other_map_apps = 2131888543;
        share_the_markers_as_file = 2131888544;
        sky_brightness_units_radiance = 2131888587;
        store_play_store = 2131888724;
        subtitle_nearby_markers = 2131888732;
        symbol_current = 2131888835;
        symbol_elevation = 2131888836;
        symbol_large_print = 2131888837;
        symbol_minus = 2131888838;
        symbol_plus = 2131888839;
        symbol_plus_minus = 2131888840;
        text_30m_srtm = 2131888844;
        text_90m_srtm = 2131888845;
        text__possession = 2131888846;
        text_above = 2131888847;
        text_adsb_exchange = 2131888849;
        text_after_midnight = 2131888850;
        text_airplane = 2131888851;
        text_airplane_1000 = 2131888852;
        text_airplane_14000 = 2131888853;
        text_airplane_14000_plus = 2131888854;
        text_airplane_3000 = 2131888855;
        text_airplane_8000 = 2131888856;
        text_airplane_heavy_4e = 2131888859;
        text_airplane_helicopter = 2131888860;
        text_airplane_hi_perf = 2131888861;
        text_airplane_large = 2131888862;
        text_airplane_light = 2131888864;
        text_airplane_small = 2131888865;
        text_airplane_transit_alert = 2131888867;
        text_airplanes_live = 2131888868;
        text_align_bottom = 2131888869;
        text_align_bottom_fourth = 2131888870;
        text_align_bottom_third = 2131888871;
        text_align_middle = 2131888872;
        text_align_top = 2131888873;
        text_alignment = 2131888874;
        text_alignment_no = 2131888875;
        text_alignment_plural = 2131888876;
        text_alignment_plural_2_3_4 = 2131888877;
        text_alignment_single = 2131888878;
        text_all = 2131888881;
        text_all_visible_landmarks = 2131888885;
        text_any = 2131888888;
        text_any_dates = 2131888889;
        text_aov = 2131888890;
        text_ap_values = 2131888891;
        text_aperture_at_focal_length = 2131888892;
        text_arrival_time = 2131888894;
        text_asteroids = 2131888895;
        text_astro_limit_ends = 2131888896;
        text_astro_limit_starts = 2131888897;
        text_astronomical = 2131888898;
        text_astronomical_evening = 2131888899;
        text_astronomical_morning = 2131888900;
        text_aurora_extreme_storm = 2131888904;
        text_aurora_layer = 2131888905;
        text_aurora_minor_storm = 2131888906;
        text_aurora_moderate_storm = 2131888907;
        text_aurora_quiet = 2131888908;
        text_aurora_severe_storm = 2131888909;
        text_aurora_strong_storm = 2131888910;
        text_auto = 2131888912;
        text_auto_suffix = 2131888915;
        text_away = 2131888916;
        text_azimuth_error_range = 2131888917;
        text_backup = 2131888918;
        text_before_midnight = 2131888922;
        text_block_moon_cloud_distance = 2131888923;
        text_block_mwc_cloud_distance = 2131888924;
        text_block_sun_cloud_distance = 2131888925;
        text_blue_hour = 2131888926;
        text_blue_hour_ends = 2131888927;
        text_blue_hour_evening = 2131888928;
        text_blue_hour_morning = 2131888929;
        text_blue_hour_starts = 2131888930;
        text_blurry = 2131888931;
        text_bortle_description = 2131888932;
        text_both_tides = 2131888933;
        text_both_transit = 2131888934;
        text_bulb = 2131888936;
        text_calendar_aurora = 2131888938;
        text_calendar_milky_way = 2131888939;
        text_calendar_monthly = 2131888940;
        text_calendar_moon_phase = 2131888941;
        text_calendar_moonless_night = 2131888942;
        text_camera = 2131888943;
        // Names with a double underscore, such as text_camera__accusative and
        // text_camera__genitive, are separate grammatical forms of the same word. Each has its own
        // id, so replacing one form does not update the others.
        text_camera__accusative = 2131888944;
        text_camera__genitive = 2131888945;
        text_camera_location_no = 2131888947;
        text_camera_location_plural = 2131888948;
        text_camera_location_plural_2_3_4 = 2131888949;
        text_camera_location_single = 2131888950;
        text_card_selected = 2131888952;
        text_cards_selected = 2131888953;
        text_center_altitude = 2131888960;
        text_center_azimuth = 2131888961;
        text_choose_airplane_kml = 2131888962;
        text_choose_rocket_csv = 2131888964;
        text_civil = 2131888965;
        text_civil_evening = 2131888966;
        text_civil_morning = 2131888967;
        text_climb = 2131888970;
        text_cloud_height = 2131888971;
        text_clouds_high = 2131888972;
        text_clouds_low = 2131888973;
        text_clouds_medium = 2131888974;
        text_clouds_no = 2131888975;
        text_comets = 2131888977;
        text_constellations = 2131888978;
        text_crescent_moonrise = 2131888982;
        text_crescent_moonset = 2131888983;
        text_current_location = 2131888985;
        text_dark_night = 2131888987;
        text_dark_sky_layer = 2131888988;
        text_day_bartels = 2131889000;
        text_days = 2131889001;
        text_daytime = 2131889002;
        text_december_solstice = 2131889003;
        text_deleted_local = 2131889004;
        text_deleted_server = 2131889005;
        text_departure_time = 2131889006;
        text_descend = 2131889007;
        text_diagonal_aov = 2131889008;
        text_distance_10 = 2131889015;
        text_distance_100 = 2131889016;
        text_distance_1_center = 2131889019;
        text_distance_1_landmark = 2131889020;
        text_distance_200 = 2131889021;
        text_distance_25 = 2131889023;
        text_distance_400 = 2131889025;
        text_distance_5 = 2131889026;
        text_distance_50 = 2131889027;
        text_distance_75 = 2131889030;
        text_distance_all = 2131889031;
        text_distance_visible = 2131889032;
        text_donki = 2131889033;
        text_downloaded = 2131889035;
        text_downloading = 2131889036;
        text_eclipse_all = 2131889037;
        text_eclipse_annular = 2131889038;
        text_eclipse_annular_solar = 2131889039;
        text_eclipse_full_begin_long = 2131889040;
        text_eclipse_full_end_long = 2131889041;
        text_eclipse_hybrid = 2131889042;
        text_eclipse_hybrid_solar = 2131889043;
        text_eclipse_invisible = 2131889044;
        text_eclipse_lunar = 2131889045;
        text_eclipse_max_long = 2131889046;
        text_eclipse_not_visible = 2131889047;
        text_eclipse_overlay = 2131889048;
        text_eclipse_partial = 2131889049;
        text_eclipse_partial_begin_long = 2131889050;
        text_eclipse_partial_end_long = 2131889051;
        text_eclipse_partial_lunar = 2131889052;
        text_eclipse_partial_solar = 2131889053;
        text_eclipse_penumbral = 2131889054;
        text_eclipse_penumbral_begin_long = 2131889055;
        text_eclipse_penumbral_end_long = 2131889056;
        text_eclipse_penumbral_lunar = 2131889057;
        text_eclipse_solar = 2131889058;
        text_eclipse_total = 2131889059;
        text_eclipse_total_lunar = 2131889060;
        text_eclipse_total_solar = 2131889061;
        text_eclipse_visible = 2131889062;
        text_edit_model = 2131889063;
        text_elevation_cache = 2131889064;
        text_elevation_service = 2131889066;
        text_ellipsoidal_height = 2131889067;
        text_event_right_now = 2131889092;
        text_expiration_never = 2131889094;
        text_expired = 2131889095;
        text_favorited = 2131889105;
        text_feature_3d_model = 2131889106;
        text_feature_ephemeris = 2131889107;
        text_feature_explorer = 2131889108;
        text_file_cache = 2131889109;
        text_file_corrupted = 2131889110;
        text_filter_no = 2131889113;
        text_filter_type = 2131889114;
        text_five_year = 2131889115;
        text_flightaware = 2131889117;
        text_flightradar24 = 2131889118;
        text_focal_length = 2131889119;
        text_forecast_discussion = 2131889128;
        text_free = 2131889129;
        text_free_service = 2131889131;
        text_from_clipboard = 2131889133;
        text_gcj = 2131889135;
        text_gcj_hint = 2131889136;
        text_golden_hour = 2131889138;
        text_golden_hour_evening = 2131889140;
        text_golden_hour_morning = 2131889141;
        text_gps_altitude = 2131889145;
        text_graduated = 2131889146;
        text_graduated_no = 2131889147;
        text_has_dimension = 2131889165;
        text_has_model = 2131889166;
        text_has_no_model = 2131889167;
        text_has_no_notes = 2131889168;
        text_has_no_pictures = 2131889169;
        text_has_notes = 2131889170;
        text_has_pictures = 2131889171;
        text_height_above_sea_level = 2131889172;
        text_hgt_download_camera = 2131889173;
        text_hgt_download_map = 2131889174;
        text_hgt_download_scene = 2131889175;
        text_history_data = 2131889177;
        text_horizontal_aov = 2131889179;
        text_horn_moon = 2131889180;
        text_hotspot = 2131889181;
        text_hotspot_no = 2131889183;
        text_hotspot_plural = 2131889184;
        text_hotspot_plural_2_3_4 = 2131889185;
        text_hotspot_single = 2131889187;
        text_hotspot_subject = 2131889188;
        text_hotspot_type = 2131889189;
        text_hours = 2131889191;
        text_huxt_forecast = 2131889192;
        text_import_marker = 2131889194;
        text_import_to_page = 2131889196;
        text_in_future = 2131889197;
        text_in_golden_sunlight = 2131889198;
        text_in_moonlight = 2131889199;
        text_in_past = 2131889200;
        text_in_shadow = 2131889201;
        text_in_sunlight = 2131889202;
        text_in_twilight = 2131889203;
        text_input_cloud_height = 2131889208;
        text_invalid_data = 2131889210;
        text_invalid_purchase = 2131889211;
        text_isolation_prominence = 2131889213;
        text_item_file = 2131889214;
        text_item_files = 2131889215;
        text_item_landmark = 2131889216;
        text_item_landmarks = 2131889217;
        text_item_location = 2131889218;
        text_item_locations = 2131889219;
        text_item_marker = 2131889220;
        text_item_markers = 2131889221;
        text_item_plan = 2131889222;
        text_item_plan_and_tasks = 2131889223;
        text_item_plans = 2131889224;
        text_item_plans_and_tasks = 2131889225;
        text_item_purchased_item = 2131889226;
        text_item_purchased_items = 2131889227;
        text_item_tag = 2131889228;
        text_item_tags = 2131889229;
        text_item_task = 2131889230;
        text_item_tasks = 2131889231;
        text_june_solstice = 2131889232;
        text_kp_values = 2131889233;
        text_landmark_no = 2131889234;
        text_landmark_plural = 2131889235;
        text_landmark_plural_2_3_4 = 2131889236;
        text_landmark_single = 2131889237;
        text_last_picture = 2131889239;
        text_less_a_year = 2131889244;
        text_light_pollution_atlas = 2131889246;
        text_load_flight_kml = 2131889249;
        text_load_flight_kml_short = 2131889250;
        text_long_press_for_details = 2131889255;
        text_lunar_transit = 2131889256;
        text_map_service = 2131889260;
        text_march_equinox = 2131889261;
        text_marker_category_buildings = 2131889267;
        text_marker_category_camera = 2131889268;
        text_marker_category_general = 2131889269;
        text_marker_category_nature = 2131889270;
        text_marker_category_terrain = 2131889272;
        text_marker_category_travel = 2131889273;
        text_marker_feedback = 2131889274;
        text_marker_no = 2131889282;
        text_marker_plural = 2131889283;
        text_marker_plural_2_3_4 = 2131889284;
        text_marker_single = 2131889295;
        text_marker_use_absolution_elevation_hint = 2131889297;
        text_markers_selected = 2131889300;
        text_meteor_shower = 2131889301;
        text_meteor_shower_peak = 2131889302;
        text_midnight = 2131889304;
        text_milky_way_arch_at_10 = 2131889305;
        text_milky_way_arch_at_20 = 2131889306;
        text_milky_way_arch_at_30 = 2131889307;
        text_milky_way_arch_at_40 = 2131889308;
        text_milky_way_arch_at_50 = 2131889309;
        text_milky_way_arch_winter_at_10 = 2131889310;
        text_milky_way_arch_winter_at_20 = 2131889311;
        text_milky_way_arch_winter_at_30 = 2131889312;
        text_milky_way_arch_winter_at_40 = 2131889313;
        text_milky_way_arch_winter_at_50 = 2131889314;
        text_milky_way_at_60 = 2131889315;
        text_milky_way_at_70 = 2131889316;
        text_milky_way_at_80 = 2131889317;
        text_milky_way_center = 2131889318;
        text_milky_way_center_rise = 2131889319;
        text_milky_way_center_set = 2131889320;
        text_milky_way_invisible = 2131889321;
        text_milky_way_vertical = 2131889323;
        text_milky_way_vertical_winter = 2131889324;
        text_milky_way_winter_at_60 = 2131889326;
        text_milky_way_winter_at_70 = 2131889327;
        text_milky_way_winter_at_80 = 2131889328;
        text_milkyway_center = 2131889329;
        text_milkyway_center__accusative = 2131889330;
        text_milkyway_center__genitive = 2131889331;
        text_milkyway_center__possession = 2131889332;
        text_milkyway_eye = 2131889333;
        text_milkyway_eye_winter = 2131889334;
        text_milkyway_moonrise = 2131889335;
        text_milkyway_moonset = 2131889336;
        text_minutes = 2131889338;
        text_model_cache = 2131889340;
        text_model_details = 2131889341;
        text_model_empty = 2131889342;
        text_monthly = 2131889344;
        text_moon = 2131889345;
        text_moon__accusative = 2131889346;
        text_moon__genitive = 2131889347;
        text_moon__possession = 2131889348;
        text_moon_at_apogee = 2131889349;
        text_moon_at_perigee = 2131889350;
        text_moonbow = 2131889351;
        text_moonrise = 2131889352;
        text_moonrise__accusative = 2131889353;
        text_moonrise__genitive = 2131889354;
        text_moonset = 2131889356;
        text_moonset__accusative = 2131889357;
        text_moonset__genitive = 2131889358;
        text_more_marker_selected = 2131889360;
        text_more_markers_selected = 2131889361;
        text_more_no_marker_selected = 2131889362;
        text_multi_values = 2131889363;
        text_mw_arch = 2131889364;
        text_mwc = 2131889365;
        text_nautical = 2131889366;
        text_nautical_evening = 2131889367;
        text_nautical_morning = 2131889368;
        text_nebulae = 2131889370;
        text_new_plan = 2131889371;
        text_night_ends = 2131889373;
        text_night_starts = 2131889374;
        text_no_data = 2131889376;
        text_no_limit = 2131889377;
        text_non_default_options = 2131889378;
        text_none = 2131889380;
        text_noon = 2131889381;
        text_north = 2131889382;
        text_not_good_night = 2131889383;
        text_not_visible = 2131889384;
        text_now = 2131889385;
        text_offline = 2131889386;
        text_offline_map_description_detailed = 2131889387;
        text_offline_map_description_hires = 2131889388;
        text_offline_map_description_overview = 2131889389;
        text_offline_map_detailed = 2131889390;
        text_offline_map_feature = 2131889391;
        text_offline_map_hires = 2131889392;
        text_offline_map_info_details = 2131889393;
        text_offline_map_overview = 2131889394;
        text_offline_map_support_android = 2131889395;
        text_one_day = 2131889397;
        text_only_one_month = 2131889398;
        text_orientation_landscape = 2131889401;
        text_orientation_portrait = 2131889402;
        text_out_of = 2131889403;
        text_out_of_range = 2131889404;
        text_over_a_year = 2131889406;
        text_pass_no = 2131889412;
        text_pass_plural = 2131889413;
        text_pass_plural_2_3_4 = 2131889414;
        text_pass_single = 2131889415;
        text_pause = 2131889417;
        text_paused = 2131889418;
        text_peak = 2131889419;
        text_peak_no = 2131889420;
        text_peak_plural = 2131889421;
        text_peak_plural_2_3_4 = 2131889422;
        text_peak_single = 2131889423;
        text_photo_for_subject_depth = 2131889425;
        text_photo_no = 2131889426;
        text_photo_plural = 2131889427;
        text_photo_plural_2_3_4 = 2131889428;
        text_photo_single = 2131889429;
        text_plan_name = 2131889433;
        text_plan_untitled = 2131889434;
        text_planet_conjunction = 2131889435;
        text_planet_lunar_conjunction = 2131889436;
        text_planet_lunar_occultation = 2131889437;
        text_planet_solar_conjunction = 2131889438;
        text_planet_solar_occultation = 2131889439;
        text_planet_transit = 2131889440;
        text_planets = 2131889441;
        text_points_added = 2131889442;
        text_popularity = 2131889443;
        text_private = 2131889445;
        text_pro_disabled = 2131889448;
        text_pro_feature_android = 2131889449;
        text_pro_feature_ios = 2131889450;
        text_pro_not_activated = 2131889451;
        text_public = 2131889454;
        text_public_pending = 2131889457;
        text_publish = 2131889458;
        text_publish_marker = 2131889459;
        text_publish_markers = 2131889460;
        text_published_markers = 2131889461;
        text_purchase_features = 2131889463;
        text_quotes = 2131889464;
        text_rainbow = 2131889465;
        text_rainbow_left = 2131889466;
        text_rainbow_middle = 2131889467;
        text_rainbow_right = 2131889468;
        text_range_night = 2131889469;
        // The milky way and moonless night ratings are indexed 0 to 3, each with its own id. For
        // example, text_rating_milky_way_0 = 2131889471 and text_rating_milky_way_3 = 2131889474.
        // Consecutive indexes here differ by exactly 1, so the four values stay in step with the
        // index.
        text_rating_milky_way_0 = 2131889471;
        text_rating_milky_way_1 = 2131889472;
        text_rating_milky_way_2 = 2131889473;
        text_rating_milky_way_3 = 2131889474;
        text_rating_moonless_night_0 = 2131889475;
        text_rating_moonless_night_1 = 2131889476;
        text_rating_moonless_night_2 = 2131889477;
        text_rating_moonless_night_3 = 2131889478;
        text_real_time_solar_wind = 2131889480;
        text_reference_time = 2131889483;
        text_remaining = 2131889484;
        text_reset_location = 2131889488;
        text_reset_time = 2131889491;
        text_result_no = 2131889494;
        text_result_plural = 2131889495;
        text_result_plural_2_3_4 = 2131889496;
        text_result_single = 2131889497;
        text_reward = 2131889500;
        text_rocket = 2131889503;
        text_satellite = 2131889506;
        text_satellite_group_active = 2131889507;
        text_satellite_group_amateur = 2131889508;
        text_satellite_group_beidou = 2131889509;
        text_satellite_group_brightest = 2131889510;
        text_satellite_group_custom = 2131889511;
        text_satellite_group_education = 2131889512;
        text_satellite_group_engineer = 2131889513;
        text_satellite_group_galileo = 2131889514;
        text_satellite_group_geostationary = 2131889515;
        text_satellite_group_globalstar = 2131889516;
        text_satellite_group_glonass = 2131889517;
        text_satellite_group_gps = 2131889518;
        text_satellite_group_intelsat = 2131889519;
        text_satellite_group_iridium = 2131889520;
        text_satellite_group_iridium_next = 2131889521;
        text_satellite_group_new = 2131889524;
        text_satellite_group_oneweb = 2131889525;
        text_satellite_group_orbcomm = 2131889526;
        text_satellite_group_recommend = 2131889527;
        text_satellite_group_resource = 2131889528;
        text_satellite_group_satnogs = 2131889529;
        text_satellite_group_science = 2131889530;
        text_satellite_group_space_station = 2131889531;
        text_satellite_group_spire = 2131889532;
        text_satellite_group_starlink = 2131889533;
        text_satellite_group_starlink_trains = 2131889534;
        text_satellite_group_starlink_trains_upcoming = 2131889535;
        text_satellite_group_sup_css = 2131889536;
        text_satellite_group_sup_iss = 2131889537;
        text_satellite_group_sup_kuiper = 2131889538;
        text_satellite_group_sup_spacemobile = 2131889539;
        text_satellite_group_swarm = 2131889540;
        text_satellite_group_weather = 2131889541;
        text_satellite_group_xcomm = 2131889542;
        text_satellite_not_visible = 2131889543;
        text_satellite_visible = 2131889545;
        text_scale_height = 2131889546;
        text_scale_width = 2131889547;
        text_scanning = 2131889548;
        text_scene = 2131889550;
        text_scene__accusative = 2131889551;
        text_scene__genitive = 2131889552;
        text_scene_azimuth = 2131889554;
        text_scene_distance = 2131889555;
        text_search = 2131889558;
        text_search_expire = 2131889560;
        text_search_items = 2131889561;
        text_search_satellites = 2131889565;
        text_search_service = 2131889566;
        text_searching = 2131889569;
        text_seconds = 2131889570;
        text_select = 2131889571;
        text_select_all_markers = 2131889572;
        text_select_same_category = 2131889573;
        text_select_same_icon = 2131889574;
        text_selected = 2131889575;
        text_september_equinox = 2131889577;
        text_sequence_end_time = 2131889578;
        text_sequence_start_time = 2131889579;
        text_set_current_time = 2131889580;
        text_set_timelapse_ending_time = 2131889583;
        text_set_timelapse_starting_time = 2131889584;
        text_settings = 2131889585;
        text_shared_from = 2131889588;
        text_size_larger = 2131889595;
        text_size_per_photo = 2131889596;
        text_size_smaller = 2131889597;
        text_solar_lunar_transit = 2131889598;
        text_solar_transit = 2131889599;
        text_south = 2131889600;
        text_split_group = 2131889601;
        text_star = 2131889602;
        text_star_trail = 2131889609;
        text_star_trails = 2131889610;
        text_starlight = 2131889611;
        text_stars = 2131889612;
        text_station_no = 2131889614;
        text_station_plural = 2131889615;
        text_station_plural_2_3_4 = 2131889616;
        text_station_single = 2131889617;
        text_stop_plural = 2131889618;
        text_stop_plural_2_3_4 = 2131889619;
        text_stop_single = 2131889620;
        text_sun = 2131889623;
        text_sun__accusative = 2131889624;
        text_sun__genitive = 2131889625;
        text_sun__possession = 2131889626;
        text_sun_moon_close = 2131889627;
        text_sun_never_set = 2131889629;
        text_sunrise = 2131889630;
        text_sunrise__accusative = 2131889631;
        text_sunrise__genitive = 2131889632;
        text_sunset = 2131889634;
        text_sunset__accusative = 2131889635;
        text_sunset__genitive = 2131889636;
        text_sunspot_number = 2131889638;
        text_super_moon = 2131889639;
        text_tags = 2131889644;
        text_tap_for_details = 2131889647;
        text_tap_to_check = 2131889648;
        text_tap_to_download = 2131889649;
        text_tap_to_download_elevation = 2131889650;
        text_tap_to_name = 2131889651;
        text_tap_to_retry = 2131889652;
        text_tap_to_save_temporary = 2131889653;
        text_tap_to_search = 2131889654;
        text_tap_to_search_for = 2131889655;
        text_tap_to_select_transit = 2131889657;
        text_tap_to_subscribe = 2131889658;
        text_target_size = 2131889660;
        text_task_name = 2131889663;
        text_task_no = 2131889664;
        text_task_plural = 2131889665;
        text_task_plural_2_3_4 = 2131889666;
        text_task_single = 2131889667;
        text_test_service = 2131889668;
        text_tide_down = 2131889669;
        text_tide_going_down = 2131889670;
        text_tide_going_up = 2131889671;
        text_tide_high = 2131889672;
        text_tide_low = 2131889673;
        text_tide_site = 2131889674;
        text_tide_up = 2131889675;
        text_time_ahead = 2131889678;
        text_time_lapse_end_time = 2131889682;
        text_time_lapse_start_time = 2131889683;
        text_timer = 2131889684;
        text_tle_status_aged = 2131889686;
        text_tle_status_expired = 2131889687;
        text_tle_status_fresh = 2131889688;
        text_tle_status_future = 2131889689;
        text_too_bright = 2131889690;
        text_too_dark = 2131889691;
        text_touch_to_update = 2131889692;
        text_track_transits = 2131889693;
        text_transit_no = 2131889695;
        text_transit_plural = 2131889696;
        text_transit_plural_2_3_4 = 2131889697;
        text_transit_single = 2131889698;
        text_transit_target = 2131889699;
        text_unconfirmed = 2131889702;
        text_undo = 2131889703;
        // Unit names follow the same count pattern, with singular, plural and _2_3_4 forms. The
        // seconds unit has no plain plural entry: text_unit_second is followed by
        // text_unit_seconds_2_3_4.
        text_unit_day = 2131889704;
        text_unit_days = 2131889705;
        text_unit_days_2_3_4 = 2131889706;
        text_unit_hour = 2131889707;
        text_unit_hours = 2131889708;
        text_unit_hours_2_3_4 = 2131889709;
        text_unit_minute = 2131889710;
        text_unit_minutes = 2131889711;
        text_unit_minutes_2_3_4 = 2131889712;
        text_unit_second = 2131889713;
        text_unit_seconds_2_3_4 = 2131889715;
        text_unknown_value = 2131889716;
        text_unknown_value_wide = 2131889717;
        text_unnamed = 2131889718;
        text_updating = 2131889720;
        text_uploaded = 2131889724;
        text_uploaded_markers = 2131889725;
        text_uploaded_plans = 2131889726;
        text_us_night = 2131889728;
        text_use_explorer_feature = 2131889729;
        text_user_markers = 2131889733;
        text_user_name = 2131889734;
        text_user_name_email = 2131889735;
        text_user_plans = 2131889736;
        text_user_unknown = 2131889740;
        text_variflight = 2131889741;
        text_vertical_aov = 2131889743;
        text_video_bilibili = 2131889744;
        text_video_douyin = 2131889745;
        text_video_qq = 2131889746;
        text_video_tiktok = 2131889747;
        text_video_youku = 2131889748;
        text_video_youtube = 2131889749;
        text_visible_area = 2131889750;
        text_wgs = 2131889751;
        text_wgs_hint = 2131889752;
        text_within_a_day = 2131889753;
        text_within_a_month = 2131889754;
        text_within_a_week = 2131889755;
        text_within_a_year = 2131889756;
        text_within_three_days = 2131889757;
        text_wsa_enlil = 2131889758;
        text_yallop_value = 2131889759;
        text_yallop_visibility_aided = 2131889766;
        text_yallop_visibility_barely = 2131889767;
        text_yallop_visibility_no = 2131889768;
        text_yallop_visibility_yes = 2131889769;
        text_yearly = 2131889771;
        text_zoom_level = 2131889772;
        tianditu_map_approval_code = 2131889773;
        title_acquire_exposure_value = 2131889783;
        title_activate_user = 2131889784;
        title_add_building_markers = 2131889785;
        title_add_graduation = 2131889786;
        title_add_marker = 2131889787;
        title_add_order = 2131889788;
        title_add_purchase = 2131889790;
        title_add_region_tag = 2131889791;
        title_add_tag_visible_markers = 2131889792;
        title_add_tags = 2131889793;
        title_adjust = 2131889794;
        title_airplane_length = 2131889795;
        title_alert_radius = 2131889796;
        title_alignment_results_subtitle = 2131889797;
        title_alignment_target = 2131889798;
        title_another_version_required = 2131889799;
        title_aperture = 2131889800;
        title_batch_import = 2131889801;
        title_camera_selected = 2131889802;
        title_camera_unavailable = 2131889803;
        title_choose_airplane = 2131889804;
        title_choose_city_in_country = 2131889807;
        title_choose_coordinate_format = 2131889809;
        title_choose_country = 2131889810;
        title_choose_dark_sky_layer = 2131889811;
        title_choose_end_date_range = 2131889812;
        title_choose_end_exposure_time = 2131889813;
        title_choose_end_timelapse_time = 2131889815;
        title_choose_exposure_time = 2131889816;
        title_choose_mbtiles = 2131889817;
        title_choose_one = 2131889818;
        title_choose_one_item = 2131889819;
        title_choose_rocket = 2131889822;
        title_choose_satellite = 2131889823;
        title_choose_start_date_range = 2131889825;
        title_choose_start_exposure_time = 2131889826;
        title_choose_start_sequence_time = 2131889827;
        title_choose_start_timelapse_time = 2131889828;
        title_choose_video = 2131889830;
        title_clear_model = 2131889831;
        title_clear_points = 2131889832;
        title_clip_length = 2131889833;
        title_compare_elevations = 2131889835;
        title_current_location = 2131889836;
        title_dedup = 2131889837;
        title_dedup_hotspots = 2131889838;
        title_dedup_pictures = 2131889839;
        title_dedup_sales = 2131889840;
        title_delete = 2131889841;
        title_disclaimer = 2131889842;
        title_dof_option = 2131889843;
        title_download_file = 2131889844;
        title_download_offline_map = 2131889845;
        title_eclipse = 2131889846;
        title_edit = 2131889847;
        title_edit_camera_location = 2131889848;
        title_edit_marker = 2131889850;
        title_edit_markers = 2131889851;
        title_edit_tle = 2131889852;
        title_elevation_details = 2131889853;
        title_elevation_error = 2131889855;
        title_elevation_error_bing = 2131889856;
        title_elevation_error_google = 2131889857;
        title_elevation_error_google_limit = 2131889858;
        title_elevation_error_gpxz_limit = 2131889859;
        title_error = 2131889861;
        title_exposure_value = 2131889862;
        title_failed_to_login = 2131889863;
        title_failed_to_reset_password = 2131889864;
        title_finder_results_subtitle = 2131889866;
        title_finder_target = 2131889867;
        title_fix_currency = 2131889868;
        title_fix_latLng = 2131889869;
        title_fix_locale = 2131889870;
        title_focus_distance = 2131889872;
        title_frame_rate = 2131889873;
        title_generate_free_order = 2131889874;
        title_generate_new_order = 2131889875;
        title_history = 2131889877;
        title_import_locations = 2131889879;
        title_imports_sales = 2131889881;
        title_interval = 2131889882;
        title_iso = 2131889883;
        title_landmark_locations = 2131889884;
        title_landmarks = 2131889885;
        title_language_changed = 2131889886;
        title_latitude_longitude = 2131889887;
        title_light_details = 2131889889;
        title_load_model = 2131889891;
        title_location_range = 2131889895;
        title_lookup_sales = 2131889896;
        title_marker_check_list = 2131889897;
        title_marker_feedback = 2131889898;
        title_marker_information = 2131889899;
        title_marker_picture = 2131889900;
        title_markers = 2131889901;
        title_markers_add_field = 2131889902;
        title_markers_by_author = 2131889903;
        title_markers_feedbacks = 2131889904;
        title_markers_pending_approval = 2131889905;
        title_max_altitude = 2131889906;
        title_meta_data = 2131889907;
        title_meteor_showers = 2131889908;
        title_milky_way_positions = 2131889910;
        title_min_elevation = 2131889911;
        title_model = 2131889913;
        title_models_available = 2131889914;
        title_move_markers = 2131889915;
        title_multiple_markers = 2131889916;
        title_my_purchases = 2131889917;
        title_nd_filter = 2131889919;
        title_nearby_markers = 2131889920;
        title_overwrite = 2131889922;
        title_paste_marker = 2131889923;
        title_pending_landmarks = 2131889925;
        title_pending_locations = 2131889926;
        title_permission = 2131889927;
        title_pictures = 2131889928;
        title_process_hotspots = 2131889931;
        title_process_landmarks = 2131889932;
        title_process_landmarks_all = 2131889933;
        title_published_markers = 2131889934;
        title_refunded_sales = 2131889935;
        title_reimport_model = 2131889937;
        title_reminder = 2131889938;
        title_remove_invalid_purchase = 2131889940;
        title_rename_plan = 2131889941;
        title_rename_tag = 2131889942;
        title_rename_task = 2131889943;
        title_reset_elevations = 2131889945;
        title_reset_ev_compensation = 2131889946;
        title_reset_favorite = 2131889947;
        title_restore = 2131889949;
        title_rocket_length = 2131889950;
        title_satellite_pass = 2131889951;
        title_save = 2131889952;
        title_save_confirmation = 2131889953;
        title_scene_picture = 2131889957;
        title_scene_picture_background = 2131889958;
        title_scene_selected = 2131889959;
        title_search_landmark_alignment = 2131889960;
        title_search_model = 2131889961;
        title_select_address = 2131889962;
        title_select_backup = 2131889963;
        title_select_exposure_picture = 2131889964;
        title_select_focal_length = 2131889965;
        title_selected_location = 2131889968;
        title_selected_marker = 2131889969;
        title_selected_markers = 2131889970;
        title_selected_task = 2131889971;
        title_sequence_duration = 2131889972;
        title_set_region_tag = 2131889974;
        title_set_time = 2131889975;
        title_settings_sync = 2131889976;
        title_share = 2131889977;
        title_shutter_speed = 2131889980;
        title_sky_condition_at_location = 2131889981;
        title_sky_condition_for_color = 2131889982;
        title_sort_by = 2131889983;
        title_star = 2131889984;
        title_subject_height = 2131889985;
        title_submit = 2131889986;
        title_submit_camera_location = 2131889987;
        title_submit_landmark = 2131889988;
        title_submit_landmark_location = 2131889989;
        title_submit_locations = 2131889990;
        title_subscription_required = 2131889991;
        title_suggest_name = 2131889993;
        title_sync_user_markers = 2131889995;
        title_sync_user_plans = 2131889996;
        title_tasks = 2131889997;
        title_tide_height = 2131889998;
        title_tide_search_results_subtitle = 2131889999;
        title_tide_site = 2131890000;
        title_time_lapse_details = 2131890001;
        title_time_lapse_duration = 2131890002;
        title_tle = 2131890004;
        title_today_sales_full_moon = 2131890005;
        title_today_sales_last_12m = 2131890006;
        title_today_sales_last_7d = 2131890007;
        title_total_aov = 2131890008;
        title_tutorial = 2131890010;
        title_update_star_database = 2131890011;
        title_upload_eclipse_catelog = 2131890015;
        title_upload_file = 2131890017;
        title_upload_srtm90 = 2131890018;
        title_upload_status = 2131890019;
        title_warning = 2131890021;
        title_wechat = 2131890022;
        title_what_to_share = 2131890024;
        toast_activated = 2131890025;
        toast_active_period = 2131890026;
        toast_alert_mode_on = 2131890027;
        toast_altitude = 2131890028;
        toast_as_current_time = 2131890030;
        toast_avoid_star_trail = 2131890032;
        toast_away = 2131890033;
        toast_azimuth = 2131890034;
        toast_azimuth_rise_set_moon = 2131890035;
        toast_azimuth_rise_set_sun = 2131890036;
        toast_cancel_link_time = 2131890038;
        toast_center_viewfinder_hint = 2131890039;
        toast_centered_scene = 2131890040;
        toast_clear_settings_for_end_time = 2131890042;
        toast_clear_settings_for_start_time = 2131890043;
        toast_clock_locked = 2131890044;
        toast_confirmed = 2131890045;
        toast_confirmed_single = 2131890046;
        toast_dark_night_end = 2131890049;
        toast_dark_night_start = 2131890050;
        toast_deactivated = 2131890051;
        toast_deactivated_pending_approval = 2131890052;
        toast_dec = 2131890053;
        toast_earliest_time = 2131890054;
        toast_eclipse_depth = 2131890055;
        toast_eclipse_mag = 2131890056;
        toast_eclipse_mag_umbral_penumbral = 2131890057;
        toast_events = 2131890058;
        toast_exposure_value_auto = 2131890059;
        toast_favorite = 2131890060;
        toast_feedback_submitted = 2131890061;
        toast_file_not_supported = 2131890062;
        toast_height = 2131890064;
        toast_hide_3d = 2131890065;
        toast_hide_building_shadow = 2131890066;
        toast_hide_focal_length_guides = 2131890067;
        toast_hide_ground_contour = 2131890069;
        toast_hide_sun_moon_tracks = 2131890071;
        toast_hide_tide = 2131890072;
        toast_inclination = 2131890073;
        toast_latest_time = 2131890074;
        toast_light_meter_no_attributes = 2131890075;
        toast_light_meter_not_available = 2131890076;
        toast_light_meter_on = 2131890077;
        toast_light_meter_reflected = 2131890078;
        toast_light_meter_reflected_success = 2131890079;
        toast_link_time = 2131890080;
        toast_list_refreshed = 2131890081;
        toast_location_reset = 2131890082;
        toast_location_updated = 2131890083;
        toast_map_not_support = 2131890084;
        toast_marker_cache_cleared = 2131890086;
        toast_marker_copied = 2131890087;
        toast_marker_overwrite = 2131890089;
        toast_marker_pasted = 2131890090;
        toast_marker_skip = 2131890092;
        toast_markers_pasted = 2131890093;
        toast_merged = 2131890094;
        toast_milky_way_positions_not_available = 2131890095;
        toast_milky_way_seeker = 2131890096;
        toast_milky_way_time = 2131890097;
        toast_move_backward = 2131890098;
        toast_move_forward = 2131890099;
        toast_move_left = 2131890100;
        toast_move_right = 2131890101;
        toast_name_empty = 2131890102;
        toast_name_invalid = 2131890104;
        toast_new_plan = 2131890106;
        toast_no_locations = 2131890108;
        toast_no_markers = 2131890109;
        toast_no_markers_condition = 2131890110;
        toast_no_network = 2131890111;
        toast_no_rainbow = 2131890112;
        toast_no_sensor = 2131890114;
        toast_no_shadow = 2131890115;
        toast_none_selected = 2131890116;
        toast_not_found = 2131890117;
        toast_picture_failed_to_load = 2131890127;
        toast_plan_renamed = 2131890130;
        toast_purchased = 2131890141;
        toast_purchased_explorer_order_no = 2131890142;
        toast_purchased_model_order_no = 2131890143;
        toast_purchased_order_no = 2131890144;
        toast_r = 2131890145;
        toast_ra = 2131890146;
        toast_rainbow = 2131890147;
        toast_rainbow_too_high = 2131890148;
        toast_range = 2131890149;
        toast_renamed = 2131890152;
        toast_renamed_pending_approval = 2131890153;
        toast_reset_plan = 2131890155;
        toast_satellite_height = 2131890157;
        toast_satellite_mag = 2131890158;
        toast_save = 2131890159;
        toast_save_as = 2131890160;
        toast_save_failed = 2131890162;
        toast_search_text_empty = 2131890163;
        toast_sensor_disabled = 2131890164;
        toast_sensor_disabled_automatically = 2131890165;
        toast_sensor_enabled = 2131890166;
        toast_set_settings_for_end_time = 2131890173;
        toast_set_settings_for_start_time = 2131890174;
        toast_shadow = 2131890183;
        toast_show_3d = 2131890184;
        toast_show_building_shadow = 2131890185;
        toast_show_focal_length_guides = 2131890186;
        toast_show_ground_contour = 2131890188;
        toast_show_lunar_eclipse_overlay = 2131890189;
        toast_show_lunar_eclipse_overlay_not_available = 2131890190;
        toast_show_solar_eclipse_overlay = 2131890191;
        toast_show_solar_eclipse_overlay_not_available = 2131890192;
        toast_show_sun_moon_tracks = 2131890193;
        toast_show_tide = 2131890194;
        toast_solar_lon = 2131890196;
        toast_sort_by_count = 2131890197;
        toast_sort_by_distance = 2131890198;
        toast_sort_by_height = 2131890199;
        toast_sort_by_landmark_distance = 2131890200;
        toast_sort_by_last_modified_date = 2131890201;
        toast_sort_by_map_distance = 2131890202;
        toast_sort_by_name = 2131890203;
        toast_sort_by_nearest_time_ascending = 2131890205;
        toast_sort_by_nearest_time_descending = 2131890206;
        toast_sort_by_popularity = 2131890207;
        toast_sort_by_similarity = 2131890208;
        toast_sort_by_time_ascending = 2131890210;
        toast_sort_by_time_descending = 2131890211;
        toast_sorted_by = 2131890212;
        toast_star_not_good = 2131890213;
        toast_star_trail_angle = 2131890214;
        toast_start_search = 2131890215;
        toast_start_timer = 2131890216;
        toast_street_view_not_available = 2131890217;
        toast_street_view_not_available_at_location = 2131890218;
        toast_switch_mapbox = 2131890219;
        toast_tide_height = 2131890221;
        toast_tide_station_not_nearest = 2131890222;
        toast_time = 2131890223;
        toast_timer_started = 2131890225;
        toast_timer_stopped = 2131890227;
        toast_timezone = 2131890228;
        toast_toggle_avoid_star_trail_mode = 2131890229;
        toast_toggle_star_trail_mode = 2131890230;
        toast_touch_finder = 2131890231;
        toast_transit_angular_separation = 2131890233;
        toast_transit_angular_size = 2131890234;
        toast_transit_duration = 2131890235;
        toast_transit_time = 2131890236;
        toast_unconfirmed = 2131890238;
        toast_unconfirmed_single = 2131890239;
        toast_undone = 2131890240;
        toast_unfavorite = 2131890241;
        toast_value_cleared = 2131890245;
        toast_wait_for_accurate_current_location = 2131890247;
        toast_wait_for_current_location = 2131890248;
        toast_wrong_number_format = 2131890249;
        toast_zhr = 2131890250;
        tools_dof = 2131890253;
        tools_panorama = 2131890256;
        // The url_* entries are string resources like the rest. Only their ids are held here, and
        // the text behind each id comes from the resources.
        // Version entries are keyed by platform and version in the name. Each one is its own
        // string resource, so adding a release means adding both a field and an assignment.
    }
}

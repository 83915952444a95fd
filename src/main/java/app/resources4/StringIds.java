package app.resources4;

/**
 * Holds only static int constants and is abstract, so it is never instantiated; callers read the
 * fields directly. Every initialized field is a compile-time constant, so Java copies its value
 * into each class that reads it. After changing a value here, recompile every class that uses it,
 * or the old number stays in that class. Being constants, they can also be used as switch case
 * labels.
 */
public abstract class StringIds {
    /**
     * Names are sorted alphabetically, and the initialized values rise with that order, one step
     * per name. For example, abc_action_bar_up_description is 2131886084, one more than this
     * field's 2131886083. No two initialized fields share a value, so any value maps back to
     * exactly one name here.
     */
    public static final int abc_action_bar_home_description=2131886083;
    public static final int abc_action_bar_up_description=2131886084;
    public static final int abc_action_menu_overflow_description=2131886085;
    public static final int abc_action_mode_done=2131886086;
    public static final int abc_activity_chooser_view_see_all=2131886087;
    public static final int abc_activitychooserview_choose_application=2131886088;
    public static final int abc_capital_off=2131886089;
    public static final int abc_capital_on=2131886090;
    public static final int abc_menu_alt_shortcut_label=2131886091;
    public static final int abc_menu_ctrl_shortcut_label=2131886092;
    public static final int abc_menu_delete_shortcut_label=2131886093;
    public static final int abc_menu_enter_shortcut_label=2131886094;
    public static final int abc_menu_function_shortcut_label=2131886095;
    public static final int abc_menu_meta_shortcut_label=2131886096;
    public static final int abc_menu_shift_shortcut_label=2131886097;
    public static final int abc_menu_space_shortcut_label=2131886098;
    public static final int abc_menu_sym_shortcut_label=2131886099;
    public static final int abc_prepend_shortcut_label=2131886100;
    public static final int abc_search_hint=2131886101;
    public static final int abc_searchview_description_clear=2131886102;
    public static final int abc_searchview_description_query=2131886103;
    public static final int abc_searchview_description_search=2131886104;
    public static final int abc_searchview_description_submit=2131886105;
    public static final int abc_searchview_description_voice=2131886106;
    public static final int abc_shareactionprovider_share_with=2131886107;
    public static final int abc_shareactionprovider_share_with_application=2131886108;
    public static final int abc_toolbar_collapse_description=2131886109;
    /**
     * The action_ block follows straight on from the abc_ block: 2131886109 + 1 = 2131886110.
     */
    public static final int action_about=2131886110;
    public static final int action_accept=2131886111;
    public static final int action_activate=2131886112;
    public static final int action_add=2131886113;
    public static final int action_admin_adsb=2131886114;
    public static final int action_admin_astro_events=2131886115;
    public static final int action_admin_batch=2131886116;
    public static final int action_approve=2131886117;
    public static final int action_back=2131886118;
    public static final int action_cancel=2131886119;
    public static final int action_choose_plan=2131886120;
    public static final int action_choose_star=2131886121;
    public static final int action_clear=2131886122;
    public static final int action_close=2131886123;
    public static final int action_continue=2131886124;
    public static final int action_copy=2131886125;
    public static final int action_create=2131886126;
    public static final int action_deactivate=2131886127;
    public static final int action_delete=2131886128;
    public static final int action_delete_account=2131886129;
    public static final int action_details=2131886130;
    public static final int action_done=2131886131;
    public static final int action_download=2131886132;
    public static final int action_edit=2131886133;
    public static final int action_email=2131886134;
    public static final int action_export=2131886135;
    public static final int action_filter=2131886136;
    public static final int action_help=2131886137;
    public static final int action_history=2131886138;
    public static final int action_hotspot=2131886139;
    public static final int action_how_to_submit=2131886140;
    public static final int action_import=2131886141;
    public static final int action_import_gcj=2131886142;
    public static final int action_landmarker_batch=2131886143;
    public static final int action_later=2131886144;
    public static final int action_list_markers=2131886145;
    public static final int action_list_tasks=2131886146;
    public static final int action_login=2131886147;
    public static final int action_login_or_register=2131886148;
    public static final int action_logout=2131886149;
    public static final int action_master_batch=2131886150;
    public static final int action_merge=2131886151;
    public static final int action_migrate=2131886152;
    public static final int action_move_out=2131886153;
    public static final int action_multi_select=2131886154;
    public static final int action_navigate=2131886155;
    public static final int action_open=2131886156;
    public static final int action_overwrite=2131886157;
    public static final int action_password_reset=2131886158;
    public static final int action_paste=2131886159;
    public static final int action_purchase=2131886160;
    public static final int action_quit=2131886161;
    public static final int action_rate=2131886162;
    public static final int action_refresh=2131886163;
    public static final int action_register=2131886164;
    public static final int action_reminder_plan=2131886165;
    public static final int action_remove=2131886166;
    public static final int action_remove_all=2131886167;
    public static final int action_rename=2131886168;
    public static final int action_renew=2131886169;
    public static final int action_rescan=2131886170;
    public static final int action_reset=2131886171;
    public static final int action_restart=2131886172;
    public static final int action_restore=2131886173;
    public static final int action_save=2131886174;
    public static final int action_save_as=2131886175;
    public static final int action_save_task=2131886176;
    public static final int action_search=2131886177;
    public static final int action_select_all=2131886178;
    public static final int action_set=2131886179;
    public static final int action_settings=2131886180;
    public static final int action_share=2131886181;
    public static final int action_show_less=2131886182;
    public static final int action_show_more=2131886183;
    public static final int action_sort=2131886184;
    public static final int action_stop=2131886185;
    public static final int action_submit=2131886186;
    public static final int action_submitter_batch=2131886187;
    public static final int action_subscribe=2131886188;
    public static final int action_trim_end=2131886189;
    public static final int action_trim_start=2131886190;
    public static final int action_update=2131886191;
    public static final int action_upgrade=2131886192;
    public static final int action_upload=2131886193;
    /**
     * The run is not gap-free. action_upload is 2131886193 and this field is 2131886195, so
     * 2131886194 belongs to no field in this class. Code must not assume that value + 1 is always
     * another field here.
     */
    public static final int amap_map_approval_code=2131886195;
    public static final int amap_map_license_url=2131886196;
    /**
     * Another skipped value: 2131886197, between amap_map_license_url and app_amap_map, has no
     * field here.
     */
    public static final int app_amap_map=2131886198;
    public static final int app_apple_map=2131886199;
    public static final int app_baidu_map=2131886200;
    public static final int app_facebook=2131886201;
    public static final int app_google_map=2131886202;
    public static final int app_instagram=2131886203;
    public static final int app_name=2131886204;
    public static final int app_other_apps=2131886205;
    public static final int app_tencent_map=2131886206;
    public static final int app_tesla=2131886207;
    public static final int app_twitter=2131886208;
    public static final int app_unlicensed=2131886209;
    public static final int app_unlicensed_close=2131886210;
    public static final int app_unlicensed_description=2131886211;
    public static final int app_ventusky=2131886212;
    public static final int app_waze=2131886213;
    public static final int app_windy=2131886214;
    public static final int app_zoom_earth=2131886215;
    public static final int appbar_scrolling_view_behavior=2131886216;
    public static final int asteroid_ceres=2131886217;
    public static final int asteroid_gaspra=2131886218;
    public static final int asteroid_ida=2131886219;
    public static final int asteroid_juno=2131886220;
    public static final int asteroid_pallas=2131886221;
    public static final int asteroid_vesta=2131886222;
    public static final int baidu_map_approval_code=2131886223;
    public static final int baidu_map_company=2131886224;
    public static final int baidu_map_license_url=2131886225;
    public static final int bing_map_api_request_height_ellipsoid=2131886226;
    public static final int bing_map_api_request_height_sealevel=2131886227;
    public static final int bottom_sheet_behavior=2131886228;
    public static final int bottomsheet_action_collapse=2131886229;
    public static final int bottomsheet_action_expand=2131886230;
    public static final int bottomsheet_action_expand_halfway=2131886231;
    public static final int bottomsheet_drag_handle_clicked=2131886232;
    public static final int bottomsheet_drag_handle_content_description=2131886233;
    public static final int button_add_camera_marker=2131886234;
    public static final int button_add_marker=2131886235;
    public static final int button_alert=2131886236;
    public static final int button_alipay=2131886237;
    public static final int button_all=2131886238;
    public static final int button_apply=2131886239;
    public static final int button_apply_for_key=2131886240;
    public static final int button_apply_model=2131886241;
    public static final int button_bulb=2131886242;
    public static final int button_by_distance=2131886243;
    public static final int button_by_region=2131886244;
    public static final int button_change_date=2131886245;
    public static final int button_change_time=2131886246;
    public static final int button_check_update=2131886247;
    public static final int button_choose_timezone_city=2131886248;
    public static final int button_choose_timezone_name=2131886249;
    public static final int button_choose_timezone_offset=2131886250;
    public static final int button_cloud_default_height=2131886251;
    public static final int button_copy_instruction=2131886252;
    public static final int button_copy_text=2131886253;
    public static final int button_details=2131886254;
    public static final int button_edit_camera_marker=2131886255;
    public static final int button_enable=2131886256;
    public static final int button_enter_key=2131886257;
    public static final int button_enter_value=2131886258;
    public static final int button_equivalent_exposure=2131886259;
    public static final int button_google_streetview=2131886260;
    public static final int button_had_license_code=2131886261;
    public static final int button_known_exposure_value=2131886262;
    public static final int button_list_all=2131886263;
    public static final int button_manual_calibration=2131886264;
    public static final int button_move=2131886265;
    public static final int button_nearby_marker=2131886266;
    public static final int button_no=2131886267;
    public static final int button_none=2131886268;
    public static final int button_ok=2131886269;
    public static final int button_other_stores=2131886270;
    public static final int button_rate_it=2131886271;
    public static final int button_release_camera=2131886272;
    public static final int button_release_scene=2131886273;
    public static final int button_reset_plan=2131886274;
    public static final int button_restore_purchase=2131886275;
    public static final int button_restore_purchase_automatically=2131886276;
    public static final int button_reverse_order=2131886277;
    public static final int button_search_as_text=2131886278;
    public static final int button_search_world_wide=2131886279;
    public static final int button_set_camera=2131886280;
    public static final int button_set_scene=2131886281;
    public static final int button_share_as_csv=2131886282;
    public static final int button_share_as_ssv=2131886283;
    public static final int button_sync=2131886284;
    public static final int button_timer=2131886285;
    public static final int button_trial=2131886286;
    public static final int button_yes=2131886287;
    public static final int button_yes_restart=2131886288;
    /**
     * Here the values jump by 21, from button_yes_restart at 2131886288 to 2131886309. Nothing in
     * this class covers 2131886289 to 2131886308.
     */
    public static final int call_notification_answer_action=2131886309;
    public static final int call_notification_answer_video_action=2131886310;
    public static final int call_notification_decline_action=2131886311;
    public static final int call_notification_hang_up_action=2131886312;
    public static final int call_notification_incoming_text=2131886313;
    public static final int call_notification_ongoing_text=2131886314;
    public static final int call_notification_screening_text=2131886315;
    public static final int camera_types_35mm_full_frame=2131886316;
    public static final int camera_types_aps_c=2131886317;
    public static final int camera_types_canon_aps_h=2131886318;
    public static final int camera_types_canon_ef_s_aps_c=2131886319;
    public static final int camera_types_custom_sensor=2131886320;
    public static final int camera_types_four_thirds_micro_four_thirds=2131886321;
    public static final int camera_types_large_format_4x5=2131886322;
    public static final int camera_types_large_format_5x7=2131886323;
    public static final int camera_types_large_format_8x10=2131886324;
    public static final int camera_types_medium_format_44x33=2131886325;
    public static final int camera_types_medium_format_54x40=2131886326;
    public static final int camera_types_medium_format_645=2131886327;
    public static final int camera_types_medium_format_6x12=2131886328;
    public static final int camera_types_medium_format_6x17=2131886329;
    public static final int camera_types_medium_format_6x6=2131886330;
    public static final int camera_types_medium_format_6x7=2131886331;
    public static final int camera_types_medium_format_6x9=2131886332;
    public static final int camera_types_nikon_cx_and_sony_rx100=2131886333;
    public static final int character_counter_content_description=2131886334;
    public static final int character_counter_overflowed_content_description=2131886335;
    public static final int character_counter_pattern=2131886336;
    public static final int checked_version=2131886337;
    public static final int checking_license=2131886338;
    public static final int checking_version=2131886339;
    public static final int chrome_user_agent=2131886340;
    public static final int clear_text_end_icon_content_description=2131886341;
    public static final int cloud_cover_auto_select=2131886342;
    public static final int cloud_cover_blocking_moon=2131886343;
    public static final int cloud_cover_blocking_mwc=2131886344;
    public static final int cloud_cover_blocking_sun=2131886345;
    public static final int colors_black=2131886346;
    public static final int colors_blue=2131886347;
    public static final int colors_cyan=2131886348;
    public static final int colors_green=2131886349;
    public static final int colors_orange=2131886350;
    public static final int colors_purple=2131886351;
    public static final int colors_red=2131886352;
    public static final int colors_white=2131886353;
    public static final int colors_yellow=2131886354;
    /**
     * Gaps of ten on both sides: colors_yellow is 2131886354, this field is 2131886364, and
     * company_name is 2131886374.
     */
    public static final int common_google_play_services_unknown_issue=2131886364;
    public static final int company_name=2131886374;
    public static final int concat_after=2131886375;
    public static final int concat_before=2131886376;
    public static final int concat_bracket=2131886377;
    public static final int concat_colon=2131886378;
    /**
     * The constellation_ fields, from here through constellation_vul, have no initializer in this
     * class. Unlike the other fields, they are not written as literal constants. The next
     * initialized field, credits, is 2131886467.
     */
    public static final int constellation_and;
    public static final int constellation_ant;
    public static final int constellation_aps;
    public static final int constellation_aql;
    public static final int constellation_aqr;
    public static final int constellation_ara;
    public static final int constellation_ari;
    public static final int constellation_aur;
    public static final int constellation_boo;
    public static final int constellation_cae;
    public static final int constellation_cam;
    public static final int constellation_cap;
    public static final int constellation_car;
    public static final int constellation_cas;
    public static final int constellation_cen;
    public static final int constellation_cep;
    public static final int constellation_cet;
    public static final int constellation_cha;
    public static final int constellation_cir;
    public static final int constellation_cma;
    public static final int constellation_cmi;
    public static final int constellation_cnc;
    public static final int constellation_col;
    public static final int constellation_com;
    public static final int constellation_cra;
    public static final int constellation_crb;
    public static final int constellation_crt;
    public static final int constellation_cru;
    public static final int constellation_crv;
    public static final int constellation_cvn;
    public static final int constellation_cyg;
    public static final int constellation_del;
    public static final int constellation_dor;
    public static final int constellation_dra;
    public static final int constellation_equ;
    public static final int constellation_eri;
    public static final int constellation_for;
    public static final int constellation_gem;
    public static final int constellation_gru;
    public static final int constellation_her;
    public static final int constellation_hor;
    public static final int constellation_hya;
    public static final int constellation_hyi;
    public static final int constellation_ind;
    public static final int constellation_lac;
    public static final int constellation_leo;
    public static final int constellation_lep;
    public static final int constellation_lib;
    public static final int constellation_lmi;
    public static final int constellation_lup;
    public static final int constellation_lyn;
    public static final int constellation_lyr;
    public static final int constellation_men;
    public static final int constellation_mic;
    public static final int constellation_mon;
    public static final int constellation_mus;
    public static final int constellation_nor;
    public static final int constellation_oct;
    public static final int constellation_oph;
    public static final int constellation_ori;
    public static final int constellation_pav;
    public static final int constellation_peg;
    public static final int constellation_per;
    public static final int constellation_phe;
    public static final int constellation_pic;
    public static final int constellation_psa;
    public static final int constellation_psc;
    public static final int constellation_pup;
    public static final int constellation_pyx;
    public static final int constellation_ret;
    public static final int constellation_scl;
    public static final int constellation_sco;
    public static final int constellation_sct;
    public static final int constellation_ser;
    public static final int constellation_sex;
    public static final int constellation_sge;
    public static final int constellation_sgr;
    public static final int constellation_tau;
    public static final int constellation_tel;
    public static final int constellation_tra;
    public static final int constellation_tri;
    public static final int constellation_tuc;
    public static final int constellation_uma;
    public static final int constellation_umi;
    public static final int constellation_vel;
    public static final int constellation_vir;
    public static final int constellation_vol;
    public static final int constellation_vul;
    /**
     * Numbering resumes here. Counting on from concat_colon at 2131886378, the 88 constellation_
     * names would fill up to 2131886466, which fits this value. That count only matches the sorted
     * order; this class does not assign those values.
     */
    public static final int credits=2131886467;
    public static final int credits_translation=2131886468;
    public static final int currency=2131886469;
    public static final int dark_sky_layer_lpa=2131886470;
    public static final int dark_sky_layer_lpa_ios=2131886471;
    public static final int dark_sky_layer_viirs=2131886472;
    public static final int dark_sky_layer_wa=2131886473;
    public static final int default_camera=2131886474;
    /**
     * Eight values, 2131886475 to 2131886482, are skipped after default_camera (2131886474).
     */
    public static final int define_piracychecker=2131886483;
    public static final int description_ephemeris_feature=2131886484;
    public static final int description_exposure_mode_incident=2131886485;
    public static final int description_exposure_mode_manual=2131886486;
    public static final int description_exposure_mode_nd_calculator=2131886487;
    public static final int description_exposure_mode_picture=2131886488;
    public static final int description_exposure_mode_reflected=2131886489;
    public static final int description_exposure_mode_scene_mode=2131886490;
    /**
     * The numeric suffix is part of the name, so code picking one of these by index must map 0..4
     * to the fields itself. The markers_ series below runs 0..5, one entry longer.
     */
    public static final int description_furthest_distances_0=2131886491;
    public static final int description_furthest_distances_1=2131886492;
    public static final int description_furthest_distances_2=2131886493;
    public static final int description_furthest_distances_3=2131886494;
    public static final int description_furthest_distances_4=2131886495;
    public static final int description_furthest_distances_markers_0=2131886496;
    public static final int description_furthest_distances_markers_1=2131886497;
    public static final int description_furthest_distances_markers_2=2131886498;
    public static final int description_furthest_distances_markers_3=2131886499;
    public static final int description_furthest_distances_markers_4=2131886500;
    public static final int description_furthest_distances_markers_5=2131886501;
    /**
     * Directions are sorted by name, not around the compass. Code that steps through bearings
     * cannot add 1 to the value to get the next direction.
     */
    public static final int direction_east=2131886502;
    public static final int direction_east_northeast=2131886503;
    public static final int direction_east_southeast=2131886504;
    public static final int direction_north=2131886505;
    public static final int direction_north_northeast=2131886506;
    public static final int direction_north_northwest=2131886507;
    public static final int direction_northeast=2131886508;
    public static final int direction_northwest=2131886509;
    public static final int direction_south=2131886510;
    public static final int direction_south_southeast=2131886511;
    public static final int direction_south_southwest=2131886512;
    public static final int direction_southeast=2131886513;
    public static final int direction_southwest=2131886514;
    public static final int direction_west=2131886515;
    public static final int direction_west_northwest=2131886516;
    public static final int direction_west_southwest=2131886517;
    public static final int drone_types_autel_robotics_evo_ii=2131886518;
    public static final int drone_types_autel_robotics_evo_ii_pro=2131886519;
    public static final int drone_types_autel_robotics_evo_lite=2131886520;
    public static final int drone_types_autel_robotics_evo_lite_plus=2131886521;
    public static final int drone_types_autel_robotics_evo_nano=2131886522;
    public static final int drone_types_autel_robotics_evo_nano_plus=2131886523;
    public static final int drone_types_dji_air_2s=2131886524;
    public static final int drone_types_dji_avata=2131886525;
    public static final int drone_types_dji_dl_24mm=2131886526;
    public static final int drone_types_dji_dl_35mm=2131886527;
    public static final int drone_types_dji_dl_50mm=2131886528;
    public static final int drone_types_dji_dl_s_16mm=2131886529;
    public static final int drone_types_dji_fpv=2131886530;
    public static final int drone_types_dji_neo=2131886531;
    public static final int drone_types_mavic_2_pro=2131886532;
    public static final int drone_types_mavic_2_pro_4k_hq=2131886533;
    public static final int drone_types_mavic_2_zoom_24mm=2131886534;
    public static final int drone_types_mavic_2_zoom_35mm=2131886535;
    public static final int drone_types_mavic_2_zoom_48mm=2131886536;
    public static final int drone_types_mavic_3=2131886537;
    public static final int drone_types_mavic_3_pro=2131886538;
    public static final int drone_types_mavic_3_pro_medium_tele=2131886539;
    public static final int drone_types_mavic_3_pro_tele=2131886540;
    public static final int drone_types_mavic_3_tele=2131886541;
    public static final int drone_types_mavic_3_wide_angle_adapter=2131886542;
    public static final int drone_types_mavic_air=2131886543;
    public static final int drone_types_mavic_air_2=2131886544;
    public static final int drone_types_mavic_mini=2131886545;
    public static final int drone_types_mavic_pro=2131886546;
    public static final int drone_types_mavic_pro_platinum=2131886547;
    public static final int drone_types_phantom_3_se=2131886548;
    public static final int drone_types_phantom_4_advanced=2131886549;
    public static final int drone_types_phantom_4_pro=2131886550;
    public static final int drone_types_spark=2131886551;
    /**
     * Suffixes are zero-padded to two digits, so alphabetical order matches numeric order (01, 02
     * … 10, 12 … 60). Values therefore rise with the interval, but the suffixes are not
     * contiguous: 11, 13, 14 and others have no field. Do not derive one of these from an interval
     * number by arithmetic.
     */
    public static final int duration_interval_01=2131886552;
    public static final int duration_interval_02=2131886553;
    public static final int duration_interval_03=2131886554;
    public static final int duration_interval_04=2131886555;
    public static final int duration_interval_05=2131886556;
    public static final int duration_interval_06=2131886557;
    public static final int duration_interval_07=2131886558;
    public static final int duration_interval_08=2131886559;
    public static final int duration_interval_09=2131886560;
    public static final int duration_interval_10=2131886561;
    public static final int duration_interval_12=2131886562;
    public static final int duration_interval_15=2131886563;
    public static final int duration_interval_18=2131886564;
    public static final int duration_interval_20=2131886565;
    public static final int duration_interval_30=2131886566;
    public static final int duration_interval_45=2131886567;
    public static final int duration_interval_60=2131886568;
    /**
     * The elevation_provider_name_ and elevation_providers_ sets differ. Only the second has
     * velnotra_90 and tencent, and only the first has ign. A lookup keyed by provider must not
     * assume that a name in one set exists in the other.
     */
    public static final int elevation_provider_name_bing=2131886569;
    public static final int elevation_provider_name_google=2131886570;
    public static final int elevation_provider_name_gpxz=2131886571;
    public static final int elevation_provider_name_ign=2131886572;
    public static final int elevation_provider_name_velnotra=2131886573;
    public static final int elevation_providers_bing=2131886574;
    public static final int elevation_providers_google=2131886575;
    public static final int elevation_providers_gpxz=2131886576;
    public static final int elevation_providers_velnotra=2131886577;
    public static final int elevation_providers_velnotra_90=2131886578;
    public static final int elevation_providers_tencent=2131886579;
    /**
     * ephemeris_pages_ entries, including hide and none, are ordered by name only, so the value
     * order says nothing about page order on screen.
     */
    public static final int ephemeris_pages_adsb_transit=2131886580;
    public static final int ephemeris_pages_airplane_transit=2131886581;
    public static final int ephemeris_pages_alignment=2131886582;
    public static final int ephemeris_pages_aurora=2131886583;
    public static final int ephemeris_pages_cloud_distance=2131886584;
    public static final int ephemeris_pages_dark_sky=2131886585;
    public static final int ephemeris_pages_eclipses=2131886586;
    public static final int ephemeris_pages_exposure=2131886587;
    public static final int ephemeris_pages_flight_planning=2131886588;
    public static final int ephemeris_pages_hide=2131886589;
    public static final int ephemeris_pages_hotspot=2131886590;
    public static final int ephemeris_pages_landmark=2131886591;
    public static final int ephemeris_pages_light_shadow=2131886592;
    public static final int ephemeris_pages_lookout=2131886593;
    public static final int ephemeris_pages_meteor_shower=2131886594;
    public static final int ephemeris_pages_milky_way_center=2131886595;
    public static final int ephemeris_pages_milky_way_seeker=2131886596;
    public static final int ephemeris_pages_none=2131886597;
    public static final int ephemeris_pages_peak=2131886598;
    public static final int ephemeris_pages_position=2131886599;
}

package com.dorvodor.photographertoolschina;

/**
 * Each field holds the Android resource ID of one string, in the form 0xPPTTEEEE: package byte,
 * type byte, then a 16-bit entry index. For example, 0x7f1204d7 splits into package 0x7f, type
 * 0x12 and entry 0x04d7, which is 1239. Every field here shares the prefix 0x7f12, so all of them
 * are entries of one type in the app's own package. Entries run with no gaps from 0x04d7 (1239) to
 * 0x067e (1662), which is 424 names, one per line.
 */
public final class R$string {
    /**
     * IDs are handed out by name in sorting order, and Material library names share one numbering
     * with the app's own names. That is why m3_sys_motion_easing_* comes just before map, and
     * material_* sits between market_play_service and materialdrawer_lib_version. Adding, removing
     * or renaming any string that sorts earlier shifts every later ID by one.
     */
    public static final int m3_sys_motion_easing_emphasized = 0x7f1204d7;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1204d8;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1204d9;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1204da;
    public static final int m3_sys_motion_easing_legacy = 0x7f1204db;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1204dc;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1204dd;
    public static final int m3_sys_motion_easing_linear = 0x7f1204de;
    public static final int m3_sys_motion_easing_standard = 0x7f1204df;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1204e0;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1204e1;
    /**
     * The bare name map sorts before map_layer_hybrid, so it gets 0x7f1204e2 and the layer names
     * follow it at 0x7f1204e3 to 0x7f1204e6.
     */
    public static final int map = 0x7f1204e2;
    public static final int map_layer_hybrid = 0x7f1204e3;
    public static final int map_layer_normal = 0x7f1204e4;
    public static final int map_layer_satellite = 0x7f1204e5;
    public static final int map_layer_terrain = 0x7f1204e6;
    public static final int map_offline_mbtiles = 0x7f1204e7;
    /**
     * map_provider_amap (0x7f1204e8) and map_providers_android_amap (0x7f1204f5) are separate
     * entries 13 apart. The singular and plural prefixes are different names, so one cannot stand
     * in for the other.
     */
    public static final int map_provider_amap = 0x7f1204e8;
    public static final int map_provider_apple = 0x7f1204e9;
    public static final int map_provider_baidu = 0x7f1204ea;
    public static final int map_provider_custom = 0x7f1204eb;
    public static final int map_provider_geovisearth = 0x7f1204ec;
    public static final int map_provider_google = 0x7f1204ed;
    public static final int map_provider_ign = 0x7f1204ee;
    public static final int map_provider_mapbox = 0x7f1204ef;
    public static final int map_provider_osm = 0x7f1204f0;
    public static final int map_provider_tencent = 0x7f1204f1;
    public static final int map_provider_thunderforest = 0x7f1204f2;
    public static final int map_provider_tianditu = 0x7f1204f3;
    public static final int map_provider_windy = 0x7f1204f4;
    /**
     * The _android_ and _ios_ names in this group are ordinary string entries of this package. The
     * platform word is only part of the name and does not keep either set out of this table.
     */
    public static final int map_providers_android_amap = 0x7f1204f5;
    public static final int map_providers_android_baidu_map = 0x7f1204f6;
    public static final int map_providers_android_google_map = 0x7f1204f7;
    public static final int map_providers_android_mapbox = 0x7f1204f8;
    public static final int map_providers_android_mapbox_11 = 0x7f1204f9;
    public static final int map_providers_android_tencent_map = 0x7f1204fa;
    public static final int map_providers_ios_amap = 0x7f1204fb;
    public static final int map_providers_ios_apple_map = 0x7f1204fc;
    public static final int map_providers_ios_baidu_map = 0x7f1204fd;
    public static final int map_providers_ios_google_map = 0x7f1204fe;
    public static final int map_providers_ios_mapbox = 0x7f1204ff;
    public static final int map_providers_ios_tencent_map = 0x7f120500;
    public static final int map_tile_suffix = 0x7f120501;
    public static final int map_type_hybrid = 0x7f120502;
    public static final int map_type_hybrid_flyover = 0x7f120503;
    public static final int map_type_landscape = 0x7f120504;
    public static final int map_type_normal = 0x7f120505;
    public static final int map_type_outdoors = 0x7f120506;
    public static final int map_type_satellite = 0x7f120507;
    public static final int map_type_satellite_flyover = 0x7f120508;
    public static final int map_type_standard = 0x7f120509;
    public static final int map_type_terrain = 0x7f12050a;
    public static final int map_type_unknown = 0x7f12050b;
    public static final int map_vector_suffix = 0x7f12050c;
    public static final int mapbox_access_token = 0x7f12050d;
    /**
     * The two-digit suffix keeps name order equal to numeric order, so markers_building_00 to _15
     * take 16 consecutive IDs, 0x7f12050e to 0x7f12051d. The run is consecutive only because no
     * other name sorts between them. A name added in that span would break any ID worked out as
     * first ID plus index.
     */
    public static final int markers_building_00 = 0x7f12050e;
    public static final int markers_building_01 = 0x7f12050f;
    public static final int markers_building_02 = 0x7f120510;
    public static final int markers_building_03 = 0x7f120511;
    public static final int markers_building_04 = 0x7f120512;
    public static final int markers_building_05 = 0x7f120513;
    public static final int markers_building_06 = 0x7f120514;
    public static final int markers_building_07 = 0x7f120515;
    public static final int markers_building_08 = 0x7f120516;
    public static final int markers_building_09 = 0x7f120517;
    public static final int markers_building_10 = 0x7f120518;
    public static final int markers_building_11 = 0x7f120519;
    public static final int markers_building_12 = 0x7f12051a;
    public static final int markers_building_13 = 0x7f12051b;
    public static final int markers_building_14 = 0x7f12051c;
    public static final int markers_building_15 = 0x7f12051d;
    /**
     * markers_general_00 to _12 is 13 entries, 0x7f12051e to 0x7f12052a. It follows the building
     * run directly because "general" sorts right after "building".
     */
    public static final int markers_general_00 = 0x7f12051e;
    public static final int markers_general_01 = 0x7f12051f;
    public static final int markers_general_02 = 0x7f120520;
    public static final int markers_general_03 = 0x7f120521;
    public static final int markers_general_04 = 0x7f120522;
    public static final int markers_general_05 = 0x7f120523;
    public static final int markers_general_06 = 0x7f120524;
    public static final int markers_general_07 = 0x7f120525;
    public static final int markers_general_08 = 0x7f120526;
    public static final int markers_general_09 = 0x7f120527;
    public static final int markers_general_10 = 0x7f120528;
    public static final int markers_general_11 = 0x7f120529;
    public static final int markers_general_12 = 0x7f12052a;
    /**
     * markers_nature_00 to _14 is 15 entries, 0x7f12052b to 0x7f120539.
     */
    public static final int markers_nature_00 = 0x7f12052b;
    public static final int markers_nature_01 = 0x7f12052c;
    public static final int markers_nature_02 = 0x7f12052d;
    public static final int markers_nature_03 = 0x7f12052e;
    public static final int markers_nature_04 = 0x7f12052f;
    public static final int markers_nature_05 = 0x7f120530;
    public static final int markers_nature_06 = 0x7f120531;
    public static final int markers_nature_07 = 0x7f120532;
    public static final int markers_nature_08 = 0x7f120533;
    public static final int markers_nature_09 = 0x7f120534;
    public static final int markers_nature_10 = 0x7f120535;
    public static final int markers_nature_11 = 0x7f120536;
    public static final int markers_nature_12 = 0x7f120537;
    public static final int markers_nature_13 = 0x7f120538;
    public static final int markers_nature_14 = 0x7f120539;
    /**
     * markers_number_00 is the only entry with this prefix. It sits alone between the nature and
     * terrain runs, at 0x7f12053a.
     */
    public static final int markers_number_00 = 0x7f12053a;
    /**
     * markers_terrain_00 to _10 is 11 entries, 0x7f12053b to 0x7f120545.
     */
    public static final int markers_terrain_00 = 0x7f12053b;
    public static final int markers_terrain_01 = 0x7f12053c;
    public static final int markers_terrain_02 = 0x7f12053d;
    public static final int markers_terrain_03 = 0x7f12053e;
    public static final int markers_terrain_04 = 0x7f12053f;
    public static final int markers_terrain_05 = 0x7f120540;
    public static final int markers_terrain_06 = 0x7f120541;
    public static final int markers_terrain_07 = 0x7f120542;
    public static final int markers_terrain_08 = 0x7f120543;
    public static final int markers_terrain_09 = 0x7f120544;
    public static final int markers_terrain_10 = 0x7f120545;
    /**
     * markers_travel_00 to _26 is 27 entries, 0x7f120546 to 0x7f120560, the longest numbered
     * marker run. With two digits the order stays numeric up to _99. A three-digit suffix would
     * sort _100 between _10 and _11.
     */
    public static final int markers_travel_00 = 0x7f120546;
    public static final int markers_travel_01 = 0x7f120547;
    public static final int markers_travel_02 = 0x7f120548;
    public static final int markers_travel_03 = 0x7f120549;
    public static final int markers_travel_04 = 0x7f12054a;
    public static final int markers_travel_05 = 0x7f12054b;
    public static final int markers_travel_06 = 0x7f12054c;
    public static final int markers_travel_07 = 0x7f12054d;
    public static final int markers_travel_08 = 0x7f12054e;
    public static final int markers_travel_09 = 0x7f12054f;
    public static final int markers_travel_10 = 0x7f120550;
    public static final int markers_travel_11 = 0x7f120551;
    public static final int markers_travel_12 = 0x7f120552;
    public static final int markers_travel_13 = 0x7f120553;
    public static final int markers_travel_14 = 0x7f120554;
    public static final int markers_travel_15 = 0x7f120555;
    public static final int markers_travel_16 = 0x7f120556;
    public static final int markers_travel_17 = 0x7f120557;
    public static final int markers_travel_18 = 0x7f120558;
    public static final int markers_travel_19 = 0x7f120559;
    public static final int markers_travel_20 = 0x7f12055a;
    public static final int markers_travel_21 = 0x7f12055b;
    public static final int markers_travel_22 = 0x7f12055c;
    public static final int markers_travel_23 = 0x7f12055d;
    public static final int markers_travel_24 = 0x7f12055e;
    public static final int markers_travel_25 = 0x7f12055f;
    public static final int markers_travel_26 = 0x7f120560;
    /**
     * market_play_service sorts after every markers_* name because "market" comes after "markers",
     * so it takes the entry right after markers_travel_26.
     */
    public static final int market_play_service = 0x7f120561;
    public static final int material_clock_display_divider = 0x7f120562;
    public static final int material_clock_toggle_content_description = 0x7f120563;
    public static final int material_drawer_close = 0x7f120564;
    public static final int material_drawer_open = 0x7f120565;
    public static final int material_hour_24h_suffix = 0x7f120566;
    public static final int material_hour_selection = 0x7f120567;
    public static final int material_hour_suffix = 0x7f120568;
    public static final int material_minute_selection = 0x7f120569;
    public static final int material_minute_suffix = 0x7f12056a;
    public static final int material_motion_easing_accelerated = 0x7f12056b;
    public static final int material_motion_easing_decelerated = 0x7f12056c;
    public static final int material_motion_easing_emphasized = 0x7f12056d;
    public static final int material_motion_easing_linear = 0x7f12056e;
    public static final int material_motion_easing_standard = 0x7f12056f;
    public static final int material_slider_range_end = 0x7f120570;
    public static final int material_slider_range_start = 0x7f120571;
    public static final int material_slider_value = 0x7f120572;
    public static final int material_timepicker_am = 0x7f120573;
    public static final int material_timepicker_clock_mode_description = 0x7f120574;
    public static final int material_timepicker_hour = 0x7f120575;
    public static final int material_timepicker_minute = 0x7f120576;
    public static final int material_timepicker_pm = 0x7f120577;
    public static final int material_timepicker_select_time = 0x7f120578;
    public static final int material_timepicker_text_input_mode_description = 0x7f120579;
    public static final int materialdrawer_lib_version = 0x7f12057a;
    public static final int materialize_lib_version = 0x7f12057b;
    public static final int menu_calendar = 0x7f12057c;
    public static final int menu_dark_sky_lpa_download = 0x7f12057d;
    public static final int menu_disable_sensor = 0x7f12057e;
    public static final int menu_elevation_profile = 0x7f12057f;
    public static final int menu_enable_sensor = 0x7f120580;
    public static final int menu_ephemeris = 0x7f120581;
    public static final int menu_events = 0x7f120582;
    public static final int menu_iap = 0x7f120583;
    public static final int menu_list_markers = 0x7f120584;
    public static final int menu_list_server_markers = 0x7f120585;
    public static final int menu_markers = 0x7f120586;
    public static final int menu_offline_elevation = 0x7f120587;
    public static final int menu_offline_elevation_download = 0x7f120588;
    public static final int menu_offline_map = 0x7f120589;
    public static final int menu_offline_map_download = 0x7f12058a;
    public static final int menu_velnotra_live = 0x7f12058b;
    public static final int menu_plans = 0x7f12058c;
    public static final int menu_privacy = 0x7f12058d;
    public static final int menu_profile = 0x7f12058e;
    public static final int menu_reminder = 0x7f12058f;
    public static final int menu_settings_camera = 0x7f120590;
    public static final int menu_submit_landmark_location = 0x7f120591;
    public static final int menu_task = 0x7f120592;
    public static final int menu_tools = 0x7f120593;
    public static final int menu_translation = 0x7f120594;
    public static final int menu_upgraded = 0x7f120595;
    public static final int menu_version_history = 0x7f120596;
    /**
     * The message_* names form the largest group here: 232 entries from 0x7f120597 to 0x7f12067e,
     * since 0x067e - 0x0597 = 231, plus one.
     */
    public static final int message_acknowledge = 0x7f120597;
    public static final int message_add_building_markers = 0x7f120598;
    public static final int message_add_order_no_ios = 0x7f120599;
    public static final int message_airplane_change_provider = 0x7f12059a;
    public static final int message_airplane_free_service = 0x7f12059b;
    public static final int message_airplane_paid_service = 0x7f12059c;
    public static final int message_airplane_paid_service_common_message = 0x7f12059d;
    public static final int message_airplane_sun_moon_under = 0x7f12059e;
    public static final int message_airplane_test_service = 0x7f12059f;
    public static final int message_alignment_expire_date = 0x7f1205a0;
    public static final int message_alignment_pin_scene = 0x7f1205a1;
    public static final int message_alignment_set_subject_height = 0x7f1205a2;
    public static final int message_alignment_set_target_higher = 0x7f1205a3;
    public static final int message_apply_camera_locations = 0x7f1205a4;
    public static final int message_backup = 0x7f1205a5;
    public static final int message_backup_followup = 0x7f1205a6;
    public static final int message_backup_followup_ios = 0x7f1205a7;
    public static final int message_backup_icloud_ios = 0x7f1205a8;
    public static final int message_backup_location_ios = 0x7f1205a9;
    public static final int message_backup_not_found = 0x7f1205aa;
    public static final int message_batch_import = 0x7f1205ab;
    public static final int message_batch_import_result = 0x7f1205ac;
    public static final int message_beta_expired = 0x7f1205ad;
    public static final int message_bing_key = 0x7f1205ae;
    public static final int message_building_models_available = 0x7f1205af;
    public static final int message_busy = 0x7f1205b0;
    public static final int message_camera_height = 0x7f1205b1;
    public static final int message_camera_location_valid = 0x7f1205b2;
    public static final int message_camera_permission_denied = 0x7f1205b3;
    public static final int message_camera_pin_released = 0x7f1205b4;
    public static final int message_camera_scene_pins_released = 0x7f1205b5;
    public static final int message_camera_unavailable = 0x7f1205b6;
    public static final int message_cannot_delete_current_plan = 0x7f1205b7;
    public static final int message_change_map_for_heatmap = 0x7f1205b8;
    public static final int message_check_version_failed = 0x7f1205b9;
    public static final int message_choose_airplane = 0x7f1205ba;
    public static final int message_choose_azimuth = 0x7f1205bb;
    public static final int message_choose_city_in_country = 0x7f1205bc;
    public static final int message_choose_degree = 0x7f1205bd;
    public static final int message_choose_rocket = 0x7f1205be;
    public static final int message_choose_satellite = 0x7f1205bf;
    public static final int message_clear_alignment_results = 0x7f1205c0;
    public static final int message_clear_model = 0x7f1205c1;
    public static final int message_clear_out_of_range_tiles = 0x7f1205c2;
    public static final int message_clear_tiles = 0x7f1205c3;
    public static final int message_copy_marker = 0x7f1205c4;
    public static final int message_current_location_na = 0x7f1205c5;
    public static final int message_current_location_na_ar = 0x7f1205c6;
    public static final int message_current_location_permission = 0x7f1205c7;
    public static final int message_current_location_setting_na = 0x7f1205c8;
    public static final int message_data_source = 0x7f1205c9;
    public static final int message_data_time = 0x7f1205ca;
    public static final int message_delete = 0x7f1205cb;
    public static final int message_delete_account = 0x7f1205cc;
    public static final int message_delete_from_server = 0x7f1205cd;
    public static final int message_delete_item = 0x7f1205ce;
    public static final int message_delete_items = 0x7f1205cf;
    public static final int message_delete_tag = 0x7f1205d0;
    public static final int message_deleted = 0x7f1205d1;
    /**
     * message_deleted and message_deleted_plural are two separate string entries, not one Android
     * plurals resource, which would sit in a different type from 0x12. Choosing between singular
     * and plural wording is therefore up to the caller, not to the quantity rules.
     */
    public static final int message_deleted_plural = 0x7f1205d2;
    public static final int message_dimension_not_editable = 0x7f1205d3;
    public static final int message_dof_feature = 0x7f1205d4;
    public static final int message_dongle_found = 0x7f1205d5;
    public static final int message_download_cancelled = 0x7f1205d6;
    public static final int message_download_finished = 0x7f1205d7;
    public static final int message_download_from_server = 0x7f1205d8;
    public static final int message_download_keep_active = 0x7f1205d9;
    public static final int message_draw_kml = 0x7f1205da;
    public static final int message_draw_kml_warning = 0x7f1205db;
    public static final int message_eclipse_cache = 0x7f1205dc;
    public static final int message_eclipse_cache_cleared = 0x7f1205dd;
    public static final int message_edit_shared_text = 0x7f1205de;
    public static final int message_elevation_cache = 0x7f1205df;
    public static final int message_elevation_server_timeout = 0x7f1205e0;
    public static final int message_email_empty = 0x7f1205e1;
    public static final int message_email_exists = 0x7f1205e2;
    public static final int message_email_format_wrong = 0x7f1205e3;
    public static final int message_email_not_found = 0x7f1205e4;
    /**
     * message_email_not_found_extra is its own entry, one after message_email_not_found. Being
     * adjacent does not tie the two texts together.
     */
    public static final int message_email_not_found_extra = 0x7f1205e5;
    public static final int message_email_verification = 0x7f1205e6;
    public static final int message_email_verification_resend = 0x7f1205e7;
    public static final int message_enable_notification = 0x7f1205e8;
    public static final int message_enter_clip_length = 0x7f1205e9;
    public static final int message_enter_duration = 0x7f1205ea;
    public static final int message_enter_focal_length = 0x7f1205eb;
    public static final int message_enter_frame_rate = 0x7f1205ec;
    public static final int message_enter_interval = 0x7f1205ed;
    public static final int message_enter_sequence_interval = 0x7f1205ee;
    public static final int message_enter_shutter = 0x7f1205ef;
    public static final int message_ephemeris_feature = 0x7f1205f0;
    public static final int message_ephemeris_feature_login = 0x7f1205f1;
    public static final int message_ephemeris_feature_purchase = 0x7f1205f2;
    public static final int message_ephemeris_feature_required_for_model_feature = 0x7f1205f3;
    public static final int message_ephemeris_location_too_far = 0x7f1205f4;
    public static final int message_explorer_feature_with_hotspot = 0x7f1205f5;
    public static final int message_explorer_feature_with_landmark = 0x7f1205f6;
    public static final int message_explorer_price = 0x7f1205f7;
    public static final int message_failed_to_backup = 0x7f1205f8;
    public static final int message_failed_to_load_not_exist = 0x7f1205f9;
    public static final int message_failed_to_restore = 0x7f1205fa;
    public static final int message_feature_required = 0x7f1205fb;
    public static final int message_feedback_is_empty = 0x7f1205fc;
    public static final int message_feedback_is_too_long = 0x7f1205fd;
    public static final int message_file_not_exist = 0x7f1205fe;
    public static final int message_flying_height = 0x7f1205ff;
    public static final int message_found_nearby = 0x7f120600;
    public static final int message_found_none_on_map = 0x7f120601;
    public static final int message_found_none_on_visible_map = 0x7f120602;
    public static final int message_found_on_map = 0x7f120603;
    public static final int message_found_on_map_from_user = 0x7f120604;
    public static final int message_found_on_map_from_user_no = 0x7f120605;
    public static final int message_found_on_visible_map = 0x7f120606;
    public static final int message_google_key = 0x7f120607;
    public static final int message_google_street_view = 0x7f120608;
    public static final int message_google_street_view_apply_key = 0x7f120609;
    public static final int message_google_street_view_pay_service = 0x7f12060a;
    public static final int message_gpxz_key = 0x7f12060b;
    public static final int message_graduated_status = 0x7f12060c;
    public static final int message_hgt_download = 0x7f12060d;
    public static final int message_hgt_downloaded = 0x7f12060e;
    public static final int message_hgt_usage = 0x7f12060f;
    public static final int message_hgt_verify = 0x7f120610;
    public static final int message_hgt_verify_fail = 0x7f120611;
    public static final int message_hgt_verify_ok = 0x7f120612;
    public static final int message_icloud_downloading = 0x7f120613;
    public static final int message_icloud_drive_enable = 0x7f120614;
    public static final int message_icloud_fail_to_download = 0x7f120615;
    public static final int message_icloud_migrate_failed = 0x7f120616;
    public static final int message_icloud_migrate_success = 0x7f120617;
    public static final int message_icloud_reminder = 0x7f120618;
    public static final int message_import_locations = 0x7f120619;
    public static final int message_incident_light_meter_calibrate = 0x7f12061a;
    public static final int message_invalid_map_code = 0x7f12061b;
    public static final int message_invalid_user_name = 0x7f12061c;
    public static final int message_ios_cannot_make_payment = 0x7f12061d;
    public static final int message_ios_product_not_found = 0x7f12061e;
    public static final int message_items_filtered = 0x7f12061f;
    public static final int message_items_filtered_partially = 0x7f120620;
    public static final int message_key_check = 0x7f120621;
    public static final int message_key_input = 0x7f120622;
    public static final int message_key_invalid = 0x7f120623;
    public static final int message_key_required = 0x7f120624;
    public static final int message_language = 0x7f120625;
    public static final int message_language_changed = 0x7f120626;
    public static final int message_latitude_longitude_format = 0x7f120627;
    public static final int message_license_code = 0x7f120628;
    public static final int message_license_code_failed = 0x7f120629;
    public static final int message_location_permission_denied = 0x7f12062a;
    public static final int message_location_permission_orientation = 0x7f12062b;
    public static final int message_location_permission_request = 0x7f12062c;
    public static final int message_location_too_far_in_kml = 0x7f12062d;
    public static final int message_location_usage = 0x7f12062e;
    public static final int message_login = 0x7f12062f;
    public static final int message_login_required = 0x7f120630;
    public static final int message_login_successfully = 0x7f120631;
    public static final int message_login_to_restore_force = 0x7f120632;
    public static final int message_logout_other_sessions = 0x7f120633;
    /**
     * message_logout_other_sessions, _2_3_4 and _plural are three independent strings. Nothing in
     * the ID picks one by count, so the caller must choose the variant that fits.
     */
    public static final int message_logout_other_sessions_2_3_4 = 0x7f120634;
    public static final int message_logout_other_sessions_plural = 0x7f120635;
    public static final int message_logout_this_session = 0x7f120636;
    public static final int message_long_press = 0x7f120637;
    public static final int message_lookout_pin_scene = 0x7f120638;
    public static final int message_manual_restore = 0x7f120639;
    public static final int message_map_azimuth = 0x7f12063a;
    public static final int message_map_feature_unavailable = 0x7f12063b;
    public static final int message_marker_author = 0x7f12063c;
    public static final int message_marker_author_short = 0x7f12063d;
    public static final int message_marker_author_with_date = 0x7f12063e;
    public static final int message_marker_deleted = 0x7f12063f;
    public static final int message_marker_disclaim = 0x7f120640;
    public static final int message_marker_marked_for_deletion = 0x7f120641;
    public static final int message_marker_synced = 0x7f120642;
    public static final int message_marker_uploaded = 0x7f120643;
    public static final int message_marker_uploaded_pending_approval = 0x7f120644;
    public static final int message_media_location_permission_denied = 0x7f120645;
    public static final int message_merge_confirmation = 0x7f120646;
    public static final int message_merging_markers = 0x7f120647;
    public static final int message_meta_data_comparison = 0x7f120648;
    public static final int message_meta_data_saved = 0x7f120649;
    public static final int message_migration_status_failed = 0x7f12064a;
    public static final int message_migration_status_success = 0x7f12064b;
    public static final int message_missing_server_markers = 0x7f12064c;
    public static final int message_model_cache = 0x7f12064d;
    public static final int message_model_cache_cleared = 0x7f12064e;
    public static final int message_model_fail_to_read = 0x7f12064f;
    public static final int message_model_feature = 0x7f120650;
    public static final int message_model_large = 0x7f120651;
    public static final int message_model_nearby_warning = 0x7f120652;
    public static final int message_model_not_reimported = 0x7f120653;
    public static final int message_model_reimported = 0x7f120654;
    public static final int message_model_too_large = 0x7f120655;
    public static final int message_model_update_review = 0x7f120656;
    public static final int message_model_update_v2 = 0x7f120657;
    public static final int message_model_update_v2_benefit = 0x7f120658;
    /**
     * message_model_update_v2_explain_1 and _explain_2 are separate entries, 0x7f120659 and
     * 0x7f12065a. Their order comes from the suffix sorting, not from the order in which they are
     * shown.
     */
    public static final int message_model_update_v2_explain_1 = 0x7f120659;
    public static final int message_model_update_v2_explain_2 = 0x7f12065a;
    public static final int message_model_update_v2_more = 0x7f12065b;
    public static final int message_models_available = 0x7f12065c;
    public static final int message_move_out_task = 0x7f12065d;
    public static final int message_move_out_tasks = 0x7f12065e;
    public static final int message_moving = 0x7f12065f;
    public static final int message_moving_progress = 0x7f120660;
    public static final int message_name_of_file = 0x7f120661;
    public static final int message_new_version_required = 0x7f120662;
    public static final int message_no_aircraft = 0x7f120663;
    public static final int message_no_dongle = 0x7f120664;
    public static final int message_no_markers = 0x7f120665;
    /**
     * message_no_mbtiles and message_no_mbtiles_ios are distinct entries, 0x7f120666 and
     * 0x7f120667. The _ios name is an ordinary string here like any other.
     */
    public static final int message_no_mbtiles = 0x7f120666;
    public static final int message_no_mbtiles_ios = 0x7f120667;
    public static final int message_no_nearby_markers = 0x7f120668;
    public static final int message_no_purchase = 0x7f120669;
    public static final int message_no_tasks = 0x7f12066a;
    public static final int message_no_tracks = 0x7f12066b;
    public static final int message_no_update = 0x7f12066c;
    public static final int message_not_restored = 0x7f12066d;
    public static final int message_obj_file_missing = 0x7f12066e;
    public static final int message_obj_file_missing_suggestion = 0x7f12066f;
    public static final int message_offline = 0x7f120670;
    public static final int message_offline_folder_warning = 0x7f120671;
    public static final int message_offline_map_batch_download_linestring = 0x7f120672;
    public static final int message_offline_map_batch_download_polygon = 0x7f120673;
    public static final int message_offline_map_dequeued = 0x7f120674;
    public static final int message_offline_map_in_queue = 0x7f120675;
    public static final int message_offline_map_location = 0x7f120676;
    public static final int message_offline_map_queue_full = 0x7f120677;
    public static final int message_offline_map_queued = 0x7f120678;
    public static final int message_offline_map_use = 0x7f120679;
    public static final int message_order_not_found = 0x7f12067a;
    public static final int message_order_number = 0x7f12067b;
    public static final int message_order_number_added = 0x7f12067c;
    public static final int message_order_number_app_store = 0x7f12067d;
    /**
     * This is the last entry in this table, index 0x067e (1662). The entry index is 16 bits, so
     * one type holds at most 0x10000 names. Numbering continues past this point only if more names
     * sort after message_order_number_correct_format.
     */
    public static final int message_order_number_correct_format = 0x7f12067e;
}

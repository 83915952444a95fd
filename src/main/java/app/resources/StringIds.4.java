package app.resources;

/**
 * Holds int identifiers under the names used to look up strings; it has no methods or instance
 * state, and being abstract it cannot be instantiated directly. Every initialized field is a
 * compile-time constant, so Java copies its value into any class that reads it at compile time. If
 * a value here changes, every user must be recompiled, or it will keep the old number.
 */
public abstract class StringIds {

    /**
     * Values run in ascending order with the names, and each one is one more than the one before
     * it. For example, 2131887326 here is followed by 2131887327 for the next name. Code that
     * compares or stores these ids should treat them as opaque keys, not as offsets to compute
     * with.
     */
    public static final int m3_sys_motion_easing_linear = 2131887326;

    public static final int m3_sys_motion_easing_standard = 2131887327;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131887328;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131887329;

    /**
     * Values in one name group, such as map_layer_*, are adjacent numbers. Callers should still
     * name each constant, because the next number belongs to whichever name sorts next and can
     * cross into another group.
     */
    public static final int map = 2131887330;

    public static final int map_layer_hybrid = 2131887331;

    public static final int map_layer_normal = 2131887332;

    public static final int map_layer_satellite = 2131887333;

    public static final int map_layer_terrain = 2131887334;

    public static final int map_offline_mbtiles;

    public static final int map_provider_amap = 2131887336;

    public static final int map_provider_apple = 2131887337;

    public static final int map_provider_baidu = 2131887338;

    public static final int map_provider_custom;

    public static final int map_provider_geovisearth = 2131887340;

    public static final int map_provider_google = 2131887341;

    public static final int map_provider_ign = 2131887342;

    public static final int map_provider_mapbox = 2131887343;

    public static final int map_provider_osm = 2131887344;

    public static final int map_provider_tencent;

    public static final int map_provider_thunderforest = 2131887346;

    public static final int map_provider_tianditu = 2131887347;

    public static final int map_provider_windy = 2131887348;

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

    public static final int map_type_normal;

    public static final int map_type_outdoors = 2131887366;

    public static final int map_type_satellite;

    public static final int map_type_satellite_flyover = 2131887368;

    public static final int map_type_standard = 2131887369;

    public static final int map_type_terrain = 2131887370;

    public static final int map_type_unknown;

    public static final int map_vector_suffix = 2131887372;

    public static final int mapbox_access_token = 2131887373;

    /**
     * The numbered suffixes (_00, _01, ...) are part of each name, not an index into the value.
     * markers_building_00 is 2131887374 and markers_building_15 is 2131887389, but
     * markers_general_00 follows at 2131887390. Code that steps from one suffix to the next by
     * adding to the id only stays within a group until the group's last name.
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
     * markers_number_00 is the only name with this prefix, so it sits directly between the nature
     * and terrain groups: 2131887418 comes after 2131887417 and before 2131887419.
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

    public static final int material_timepicker_am = 2131887475;

    public static final int material_timepicker_clock_mode_description = 2131887476;

    public static final int material_timepicker_hour = 2131887477;

    public static final int material_timepicker_minute = 2131887478;

    public static final int material_timepicker_pm = 2131887479;

    public static final int material_timepicker_select_time = 2131887480;

    public static final int material_timepicker_text_input_mode_description = 2131887481;

    public static final int materialdrawer_lib_version = 2131887482;

    public static final int materialize_lib_version = 2131887483;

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
     * The _2_3_4 suffix is part of the name and carries no count in the value. This id is just the
     * next number after message_logout_other_sessions.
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
}

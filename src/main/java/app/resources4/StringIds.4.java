package app.resources4;

/**
 * String resource ids for messages, moon phases, moon positions, meteor
 * showers and Material Design components.
 */
public abstract class StringIds {
    /**
     * The meteor_ ids are declared final with no initializer here, unlike every other field in
     * this class. Their values are therefore not compile-time constants, so they cannot be used as
     * switch case labels or in annotations, as the constant ids below can. Code that reads them
     * must not expect them to be folded into the caller at compile time.
     */
    public static final int meteor_ace;
    public static final int meteor_aur;
    public static final int meteor_cap;
    public static final int meteor_com;
    public static final int meteor_dlm;
    public static final int meteor_dra;
    public static final int meteor_ege;
    public static final int meteor_ely;
    public static final int meteor_eta;
    public static final int meteor_gem;
    public static final int meteor_gno;
    public static final int meteor_gum;
    public static final int meteor_hyd;
    public static final int meteor_kcg;
    public static final int meteor_leo;
    public static final int meteor_lmi;
    public static final int meteor_lyr;
    public static final int meteor_mon;
    public static final int meteor_noo;
    public static final int meteor_nta;
    public static final int meteor_ori;
    public static final int meteor_per;
    public static final int meteor_pup;
    public static final int meteor_qua;
    public static final int meteor_sda;
    public static final int meteor_spe;
    public static final int meteor_sta;
    public static final int meteor_tah;
    public static final int meteor_urs;
    /**
     * Values follow the standard Android resource id layout: the top byte is the package (0x7F),
     * the next byte is the resource type, and the low 16 bits are the entry index. For example,
     * 2131887520 is 0x7F1205A0, which gives package 0x7F, type 0x12 and entry 0x05A0. Every value
     * below shares the 0x7F12 prefix, so all of them belong to the same package and type.
     */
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
     * The suffix belongs to the resource name and is used as it stands. It has its own id,
     * distinct from both message_logout_other_sessions and the _plural variant, so each name
     * resolves to a separate string.
     */
    public static final int message_logout_other_sessions_2_3_4 = 2131887668;
    /**
     * The singular and plural forms are separate plain string ids with consecutive values.
     * Choosing between them is left to the calling code; this class does not make that choice.
     */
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
    /**
     * This is the last entry in the consecutive message_ run, which ends at 2131887877 (entry
     * 0x0705).
     */
    public static final int message_zoom_in_map = 2131887877;
    /**
     * The moon ids begin at 2131887907 (entry 0x0723), which is 30 above the last message id. Code
     * must not derive a moon id by adding an offset to a message id, or the reverse; each id has
     * to be named directly.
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
    public static final int moon_position = 2131887919;
    public static final int moon_position_above = 2131887920;
    /**
     * moon_positions_0 through moon_positions_6 hold seven consecutive ids, 2131887921 through
     * 2131887927. A caller indexing them with n in 0..6 could compute moon_positions_0 + n; for
     * example, n = 3 gives 2131887924, which is moon_positions_3. Any n outside 0..6 would land on
     * moon_position_above or on mtrl_badge_numberless_content_description, so callers must keep n
     * within that range.
     */
    public static final int moon_positions_0 = 2131887921;
    public static final int moon_positions_1 = 2131887922;
    public static final int moon_positions_2 = 2131887923;
    public static final int moon_positions_3 = 2131887924;
    public static final int moon_positions_4 = 2131887925;
    public static final int moon_positions_5 = 2131887926;
    public static final int moon_positions_6 = 2131887927;
    /**
     * The mtrl_ ids follow the moon ids with no gap: 2131887927 is followed by 2131887928. They
     * are still separate resources and must not be reached by offsetting from moon_positions_6.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887928;
    /**
     * The checkbox path and group names are resource strings used as identifiers rather than as
     * user-visible text. They sit in the same id space as the messages, so only the id tells them
     * apart from display strings.
     */
    public static final int mtrl_checkbox_button_icon_path_checked = 2131887929;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887930;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887931;
    public static final int mtrl_checkbox_button_icon_path_name = 2131887932;
    public static final int mtrl_checkbox_button_path_checked = 2131887933;
    public static final int mtrl_checkbox_button_path_group_name = 2131887934;
    public static final int mtrl_checkbox_button_path_name = 2131887935;
    public static final int mtrl_checkbox_button_path_unchecked = 2131887936;
    /**
     * The three checkbox state descriptions are consecutive: checked is 2131887937, indeterminate
     * is 2131887938 and unchecked is 2131887939. Their order follows the field names, not any
     * ordering of the checkbox states themselves.
     */
    public static final int mtrl_checkbox_state_description_checked = 2131887937;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131887938;
    public static final int mtrl_checkbox_state_description_unchecked = 2131887939;
    public static final int mtrl_chip_close_icon_content_description = 2131887940;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887941;
    /**
     * This suffix id and the content description above it are separate entries, 2131887942 and
     * 2131887941. A caller that shows a capped badge count has to look up each one by its own id.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887942;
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
    /**
     * This is the last id in the class, 2131887957, which is entry 0x0735 in the 0x7F12 type
     * range.
     */
    public static final int mtrl_picker_invalid_format_use = 2131887957;

}

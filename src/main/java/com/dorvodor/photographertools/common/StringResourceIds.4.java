package com.dorvodor.photographertools.common;

/**
 * Holds int identifiers for string entries, one public static final field per name. Fields with a
 * literal initializer are compile-time constants, so Java copies their values into every class
 * that reads them. Changing a value here has no effect on those classes until they are recompiled
 * too.
 */
public abstract class StringResourceIds {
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
}

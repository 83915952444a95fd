package app.resources3;

/**
 * Resource identifiers for user-facing messages, moon phase and position labels,
 * and Material component accessibility and picker text.
 */
public abstract class StringResources {
    /**
     * Each value is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x12, and a 16-bit entry index. Every constant in this class shares the 0x7f12 prefix, so
     * they are all of one resource type. These must match the IDs in the built resource table; a
     * hand-edited value would resolve to another string or fail lookup at runtime.
     */
    public static final int message_beta_expired=0x7f1205ad;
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
    /**
     * This is a distinct ID from message_deleted, so callers pick one or the other; neither is
     * derived from the other at runtime.
     */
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
     * The name carries "2_3_4" as its own suffix. It is a separate ID from the plain and plural
     * variants around it, not a parameterized form of them.
     */
    public static final int message_logout_other_sessions_2_3_4=0x7f120634;
    /**
     * Adjacent IDs for singular and plural variants are separate constants; choosing between them
     * is the caller's job, not something this class does.
     */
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
    /**
     * The v2 group from here to message_model_update_v2_more occupies five consecutive indexes,
     * but nothing here ties them together. Code that shows them in sequence must list each name
     * explicitly rather than step through the numbers.
     */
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
    /**
     * The "_ios" suffix marks a separate ID; it is still compiled into this table, so removing it
     * changes the indexes of all following entries.
     */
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
    /**
     * The linestring and polygon variants differ only in their last digit. Swapping the names
     * would silently show the wrong text, since both are plain ints with no type check.
     */
    public static final int message_offline_map_batch_download_linestring=0x7f120672;
    public static final int message_offline_map_batch_download_polygon=0x7f120673;
    public static final int message_offline_map_dequeued=0x7f120674;
    public static final int message_offline_map_in_queue=0x7f120675;
    public static final int message_offline_map_location=0x7f120676;
    /**
     * Queue-related messages sit next to each other only because of name ordering. The order says
     * nothing about the order of events in the queue.
     */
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
     * The index jumps here from 0x0705 to 0x0723, so this class does not cover one unbroken range.
     * Any code that iterates from the first to the last value, or computes an ID by offset, would
     * hit IDs that are not declared here.
     */
    public static final int moon_phase_crescent=0x7f120723;
    public static final int moon_phase_first_quarter=0x7f120724;
    public static final int moon_phase_full_moon=0x7f120725;
    public static final int moon_phase_gibbous=0x7f120726;
    public static final int moon_phase_last_quarter=0x7f120727;
    public static final int moon_phase_new_moon=0x7f120728;
    public static final int moon_phase_no_moon=0x7f120729;
    /**
     * moon_phase_quarter is separate from the first and last quarter IDs, so a generic quarter
     * label and the specific ones can coexist.
     */
    public static final int moon_phase_quarter=0x7f12072a;
    public static final int moon_phase_waning_crescent=0x7f12072b;
    public static final int moon_phase_waning_gibbous=0x7f12072c;
    public static final int moon_phase_waxing_crescent=0x7f12072d;
    public static final int moon_phase_waxing_gibbous=0x7f12072e;
    /**
     * moon_position and moon_position_above are single labels. The numbered moon_positions series
     * that follows is a separate group.
     */
    public static final int moon_position=0x7f12072f;
    public static final int moon_position_above=0x7f120730;
    /**
     * The seven moon_positions IDs, suffixed 0 through 6, are consecutive: 0x7f120731 to
     * 0x7f120737. An index i in 0..6 maps to moon_positions_0 + i only while that run stays
     * unbroken. An index outside 0..6 lands on a neighboring, unrelated string rather than
     * failing.
     */
    public static final int moon_positions_0=0x7f120731;
    public static final int moon_positions_1=0x7f120732;
    public static final int moon_positions_2=0x7f120733;
    public static final int moon_positions_3=0x7f120734;
    public static final int moon_positions_4=0x7f120735;
    public static final int moon_positions_5=0x7f120736;
    public static final int moon_positions_6=0x7f120737;
    /**
     * From here on, the mtrl_ names belong to the Material Components library. Their values are
     * still assigned in this app's table, so they follow the same ordering and shifting rules as
     * the app's own entries.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f120738;
    /**
     * These checkbox path names are strings the library's vector drawables use to identify paths
     * and groups. Unlike the other entries, they are not text shown to the user, and changing
     * their content would break the drawable's animations.
     */
    public static final int mtrl_checkbox_button_icon_path_checked=0x7f120739;
    public static final int mtrl_checkbox_button_icon_path_group_name=0x7f12073a;
    public static final int mtrl_checkbox_button_icon_path_indeterminate=0x7f12073b;
    public static final int mtrl_checkbox_button_icon_path_name=0x7f12073c;
    public static final int mtrl_checkbox_button_path_checked=0x7f12073d;
    public static final int mtrl_checkbox_button_path_group_name=0x7f12073e;
    public static final int mtrl_checkbox_button_path_name=0x7f12073f;
    public static final int mtrl_checkbox_button_path_unchecked=0x7f120740;
    /**
     * The three state descriptions cover checked, indeterminate and unchecked. They are read aloud
     * by accessibility services, so each state needs its own entry.
     */
    public static final int mtrl_checkbox_state_description_checked=0x7f120741;
    public static final int mtrl_checkbox_state_description_indeterminate=0x7f120742;
    public static final int mtrl_checkbox_state_description_unchecked=0x7f120743;
    public static final int mtrl_chip_close_icon_content_description=0x7f120744;
    /**
     * This description and the suffix that follows are used when a badge number is above the
     * badge's maximum. They work as a pair, and both must exist.
     */
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f120745;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f120746;
    /**
     * The a11y month-navigation labels are announced by screen readers, not drawn on screen.
     */
    public static final int mtrl_picker_a11y_next_month=0x7f120747;
    public static final int mtrl_picker_a11y_prev_month=0x7f120748;
    /**
     * The range and single-selection announcements are separate IDs, and so is the "none" case
     * below. The picker needs all three to cover an empty selection.
     */
    public static final int mtrl_picker_announce_current_range_selection=0x7f120749;
    public static final int mtrl_picker_announce_current_selection=0x7f12074a;
    public static final int mtrl_picker_announce_current_selection_none=0x7f12074b;
    public static final int mtrl_picker_cancel=0x7f12074c;
    public static final int mtrl_picker_confirm=0x7f12074d;
    /**
     * Header strings for the single-date picker are grouped here: selected, title and unselected.
     * The range-picker headers appear separately further down.
     */
    public static final int mtrl_picker_date_header_selected=0x7f12074e;
    public static final int mtrl_picker_date_header_title=0x7f12074f;
    public static final int mtrl_picker_date_header_unselected=0x7f120750;
    public static final int mtrl_picker_day_of_week_column_header=0x7f120751;
    public static final int mtrl_picker_end_date_description=0x7f120752;
    /**
     * The three invalid_format entries are distinct IDs. The base message, the example and the
     * "use" hint are looked up individually, not built from one another.
     */
    public static final int mtrl_picker_invalid_format=0x7f120753;
    public static final int mtrl_picker_invalid_format_example=0x7f120754;
    public static final int mtrl_picker_invalid_format_use=0x7f120755;
    /**
     * The invalid-range and out-of-range messages are separate IDs and are not interchangeable.
     */
    public static final int mtrl_picker_invalid_range=0x7f120756;
    public static final int mtrl_picker_navigate_to_current_year_description=0x7f120757;
    public static final int mtrl_picker_navigate_to_year_description=0x7f120758;
    public static final int mtrl_picker_out_of_range=0x7f120759;
    /**
     * The range headers cover every selection state: only end, only start, both, title, and
     * neither. A missing entry would leave one state without a header.
     */
    public static final int mtrl_picker_range_header_only_end_selected=0x7f12075a;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f12075b;
    public static final int mtrl_picker_range_header_selected=0x7f12075c;
    public static final int mtrl_picker_range_header_title=0x7f12075d;
    public static final int mtrl_picker_range_header_unselected=0x7f12075e;
    public static final int mtrl_picker_save=0x7f12075f;
    public static final int mtrl_picker_start_date_description=0x7f120760;
    /**
     * This is the last entry in the class. Any ID above 0x7f120761 is not declared here.
     */
    public static final int mtrl_picker_text_input_date_hint=0x7f120761;
}

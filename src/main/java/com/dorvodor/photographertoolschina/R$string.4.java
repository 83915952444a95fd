package com.dorvodor.photographertoolschina;

/**
 * Each field maps a string resource name to an int ID, in name order and with no gaps: every value
 * has the same upper half, 0x7f12, and the lower half rises by one per field. The fields are
 * static final int constants, so Java copies their values into any class that reads them. If a
 * value changes here, callers that are not recompiled keep using the old ID.
 */
public final class R$string {
    /**
     * Worked number: 0x7f12067f is 0x7f120000 plus 0x067f, which is 2131886080 + 1663 =
     * 2131887743. The top bit is clear, so every ID here is a positive int, and a lookup by ID
     * never has to handle a negative value.
     */
    public static final int message_order_number_play_store = 0x7f12067f;
    /**
     * Consecutive names differ by exactly one: 0x7f12067f is followed by 0x7f120680. Adding or
     * removing a name anywhere above a field moves that field's value, so code must refer to the
     * field, never to the literal number.
     */
    public static final int message_order_number_taken = 0x7f120680;
    public static final int message_order_number_wrong = 0x7f120681;
    public static final int message_order_refunded = 0x7f120682;
    public static final int message_overwrite_item = 0x7f120683;
    public static final int message_password_mismatch = 0x7f120684;
    public static final int message_password_required = 0x7f120685;
    public static final int message_password_requirement = 0x7f120686;
    public static final int message_password_reset = 0x7f120687;
    public static final int message_password_reset_email = 0x7f120688;
    public static final int message_password_wrong_format = 0x7f120689;
    public static final int message_paste_marker = 0x7f12068a;
    public static final int message_paste_markers = 0x7f12068b;
    public static final int message_permission_calendar = 0x7f12068c;
    public static final int message_pictures_cleared = 0x7f12068d;
    public static final int message_velnotra_ios = 0x7f12068e;
    public static final int message_velnotra_live = 0x7f12068f;
    public static final int message_play_service = 0x7f120690;
    public static final int message_possible_policy_change = 0x7f120691;
    public static final int message_post_notification_permission_denied = 0x7f120692;
    public static final int message_processing_progress = 0x7f120693;
    public static final int message_processing_server = 0x7f120694;
    public static final int message_progress_number = 0x7f120695;
    public static final int message_prompt_save = 0x7f120696;
    public static final int message_prompt_save_changes = 0x7f120697;
    public static final int message_public_agree = 0x7f120698;
    public static final int message_purchased = 0x7f120699;
    public static final int message_qr_code_generated = 0x7f12069a;
    public static final int message_rate_it_details = 0x7f12069b;
    public static final int message_reach_max_tilt_angle = 0x7f12069c;
    public static final int message_register = 0x7f12069d;
    public static final int message_register_required = 0x7f12069e;
    public static final int message_release_camera_pin = 0x7f12069f;
    public static final int message_relogin_required = 0x7f1206a0;
    public static final int message_reminder_in_past = 0x7f1206a1;
    public static final int message_rename_plan = 0x7f1206a2;
    public static final int message_rename_tag = 0x7f1206a3;
    public static final int message_rename_task = 0x7f1206a4;
    public static final int message_restart_app = 0x7f1206a5;
    public static final int message_restore_purchase = 0x7f1206a6;
    public static final int message_restore_purchase_alipay_hint = 0x7f1206a7;
    public static final int message_restore_warning = 0x7f1206a8;
    public static final int message_restore_warning_cancel = 0x7f1206a9;
    public static final int message_restore_warning_ios = 0x7f1206aa;
    /**
     * Sorting is by character code, not by word. "message_restore_" sorts before
     * "message_restored" because '_' (0x5F) is lower than 'd' (0x64), so every message_restore_*
     * entry comes before this one.
     */
    public static final int message_restored = 0x7f1206ab;
    public static final int message_reward_publish_markers = 0x7f1206ac;
    public static final int message_satellite_empty = 0x7f1206ad;
    public static final int message_scan_mbtiles = 0x7f1206ae;
    public static final int message_scan_mbtiles_cancel = 0x7f1206af;
    public static final int message_scan_mbtiles_progress = 0x7f1206b0;
    public static final int message_scene_distance = 0x7f1206b1;
    public static final int message_scene_pin_released = 0x7f1206b2;
    public static final int message_search_model = 0x7f1206b3;
    public static final int message_search_not_found = 0x7f1206b4;
    public static final int message_select_one_item = 0x7f1206b5;
    public static final int message_sensor_azimuth = 0x7f1206b6;
    public static final int message_sensor_calibrate = 0x7f1206b7;
    public static final int message_settings_missing = 0x7f1206b8;
    public static final int message_settings_updated = 0x7f1206b9;
    public static final int message_settings_uploaded = 0x7f1206ba;
    public static final int message_soon = 0x7f1206bb;
    public static final int message_stars_updated = 0x7f1206bc;
    public static final int message_storage_permission_denied = 0x7f1206bd;
    public static final int message_store_not_support = 0x7f1206be;
    public static final int message_subject_height = 0x7f1206bf;
    public static final int message_submit = 0x7f1206c0;
    public static final int message_submit_camera_location_polygon = 0x7f1206c1;
    public static final int message_submit_landmark_camera_location = 0x7f1206c2;
    public static final int message_submit_landmark_scene_location = 0x7f1206c3;
    public static final int message_submitted = 0x7f1206c4;
    public static final int message_subscription = 0x7f1206c5;
    public static final int message_subscription_expired = 0x7f1206c6;
    public static final int message_subscription_expiring = 0x7f1206c7;
    public static final int message_swipe_left = 0x7f1206c8;
    public static final int message_sync_free = 0x7f1206c9;
    public static final int message_sync_increase_quota = 0x7f1206ca;
    public static final int message_sync_large = 0x7f1206cb;
    public static final int message_sync_local_empty = 0x7f1206cc;
    public static final int message_sync_option_download = 0x7f1206cd;
    public static final int message_sync_option_two_way = 0x7f1206ce;
    public static final int message_sync_option_upload = 0x7f1206cf;
    public static final int message_sync_paid = 0x7f1206d0;
    public static final int message_sync_progress = 0x7f1206d1;
    public static final int message_sync_server_empty = 0x7f1206d2;
    public static final int message_sync_summary = 0x7f1206d3;
    /**
     * A name that is a prefix of another sorts first: message_sync_summary comes directly before
     * message_sync_summary_none and is one lower.
     */
    public static final int message_sync_summary_none = 0x7f1206d4;
    public static final int message_tags_added = 0x7f1206d5;
    public static final int message_tap_for_airplane_details = 0x7f1206d6;
    public static final int message_tap_select = 0x7f1206d7;
    public static final int message_tap_to_help_submit = 0x7f1206d8;
    public static final int message_task_exists = 0x7f1206d9;
    public static final int message_task_loaded = 0x7f1206da;
    public static final int message_task_saved = 0x7f1206db;
    public static final int message_task_updated = 0x7f1206dc;
    public static final int message_tide_station_all_too_far = 0x7f1206dd;
    public static final int message_tide_too_far = 0x7f1206de;
    public static final int message_time_lapse = 0x7f1206df;
    public static final int message_timeout = 0x7f1206e0;
    public static final int message_tle = 0x7f1206e1;
    public static final int message_toggle_hemisphere = 0x7f1206e2;
    public static final int message_translation_email_body = 0x7f1206e3;
    public static final int message_translation_email_message = 0x7f1206e4;
    public static final int message_translation_email_subject = 0x7f1206e5;
    public static final int message_translation_error = 0x7f1206e6;
    public static final int message_trial = 0x7f1206e7;
    public static final int message_trial_end = 0x7f1206e8;
    public static final int message_trial_failed = 0x7f1206e9;
    public static final int message_trial_mode_explained = 0x7f1206ea;
    public static final int message_trial_success = 0x7f1206eb;
    public static final int message_upgrade_ephemeris = 0x7f1206ec;
    public static final int message_uploaded_markers = 0x7f1206ed;
    public static final int message_uploaded_markers_pending_approval = 0x7f1206ee;
    public static final int message_uploading_progress = 0x7f1206ef;
    public static final int message_user_name_contains_keyword = 0x7f1206f0;
    public static final int message_user_name_empty = 0x7f1206f1;
    public static final int message_user_name_format_wrong = 0x7f1206f2;
    public static final int message_user_name_not_exist = 0x7f1206f3;
    public static final int message_user_name_taken = 0x7f1206f4;
    public static final int message_user_name_too_long = 0x7f1206f5;
    public static final int message_user_name_too_short = 0x7f1206f6;
    public static final int message_verify_email = 0x7f1206f7;
    public static final int message_verify_email_check_spam = 0x7f1206f8;
    public static final int message_verify_progress = 0x7f1206f9;
    public static final int message_version_update = 0x7f1206fa;
    public static final int message_vibrate_permission_denied = 0x7f1206fb;
    public static final int message_visible_map_as_target = 0x7f1206fc;
    public static final int message_wechat_not_installed = 0x7f1206fd;
    public static final int message_wechat_official_account_copied = 0x7f1206fe;
    public static final int message_wechat_official_account_scan = 0x7f1206ff;
    public static final int message_wechat_official_account_search = 0x7f120700;
    public static final int message_width_positive = 0x7f120701;
    public static final int message_wrong_password = 0x7f120702;
    public static final int message_wrong_sku = 0x7f120703;
    public static final int message_yallop_criteria = 0x7f120704;
    public static final int message_zoom_in_map = 0x7f120705;
    /**
     * These names are kept exactly as they are spelled. Callers refer to them by field name, and
     * the values run in the same alphabetical order as the names.
     */
    public static final int meteor_ace = 0x7f120706;
    public static final int meteor_aur = 0x7f120707;
    public static final int meteor_cap = 0x7f120708;
    public static final int meteor_com = 0x7f120709;
    public static final int meteor_dlm = 0x7f12070a;
    public static final int meteor_dra = 0x7f12070b;
    public static final int meteor_ege = 0x7f12070c;
    public static final int meteor_ely = 0x7f12070d;
    public static final int meteor_eta = 0x7f12070e;
    public static final int meteor_gem = 0x7f12070f;
    public static final int meteor_gno = 0x7f120710;
    public static final int meteor_gum = 0x7f120711;
    public static final int meteor_hyd = 0x7f120712;
    public static final int meteor_kcg = 0x7f120713;
    public static final int meteor_leo = 0x7f120714;
    public static final int meteor_lmi = 0x7f120715;
    public static final int meteor_lyr = 0x7f120716;
    public static final int meteor_mon = 0x7f120717;
    public static final int meteor_noo = 0x7f120718;
    public static final int meteor_nta = 0x7f120719;
    public static final int meteor_ori = 0x7f12071a;
    public static final int meteor_per = 0x7f12071b;
    public static final int meteor_pup = 0x7f12071c;
    public static final int meteor_qua = 0x7f12071d;
    public static final int meteor_sda = 0x7f12071e;
    public static final int meteor_spe = 0x7f12071f;
    public static final int meteor_sta = 0x7f120720;
    public static final int meteor_tah = 0x7f120721;
    public static final int meteor_urs = 0x7f120722;
    public static final int moon_phase_crescent = 0x7f120723;
    public static final int moon_phase_first_quarter = 0x7f120724;
    public static final int moon_phase_full_moon = 0x7f120725;
    public static final int moon_phase_gibbous = 0x7f120726;
    public static final int moon_phase_last_quarter = 0x7f120727;
    public static final int moon_phase_new_moon = 0x7f120728;
    public static final int moon_phase_no_moon = 0x7f120729;
    public static final int moon_phase_quarter = 0x7f12072a;
    public static final int moon_phase_waning_crescent = 0x7f12072b;
    public static final int moon_phase_waning_gibbous = 0x7f12072c;
    public static final int moon_phase_waxing_crescent = 0x7f12072d;
    public static final int moon_phase_waxing_gibbous = 0x7f12072e;
    public static final int moon_position = 0x7f12072f;
    /**
     * "moon_position_above" sorts after "moon_position" because it is longer with the same prefix,
     * and before "moon_positions_0" because '_' (0x5F) is lower than 's' (0x73).
     */
    public static final int moon_position_above = 0x7f120730;
    /**
     * The numeric suffixes run 0 to 6 with IDs 0x7f120731 to 0x7f120737. A caller can compute
     * moon_positions_0 + i for i from 0 to 6 only while no name sorts between them; a name such as
     * moon_positions_00 would break that arithmetic.
     */
    public static final int moon_positions_0 = 0x7f120731;
    public static final int moon_positions_1 = 0x7f120732;
    public static final int moon_positions_2 = 0x7f120733;
    public static final int moon_positions_3 = 0x7f120734;
    public static final int moon_positions_4 = 0x7f120735;
    public static final int moon_positions_5 = 0x7f120736;
    public static final int moon_positions_6 = 0x7f120737;
    /**
     * 'o' (0x6F) is lower than 't' (0x74), and 't' is lower than 'u' (0x75). So moon_* comes
     * before mtrl_*, and mtrl_* comes before multiple_*. The three groups are contiguous, but
     * their boundaries depend on spelling, not meaning.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f120738;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120739;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f12073a;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12073b;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f12073c;
    public static final int mtrl_checkbox_button_path_checked = 0x7f12073d;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f12073e;
    public static final int mtrl_checkbox_button_path_name = 0x7f12073f;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f120740;
    public static final int mtrl_checkbox_state_description_checked = 0x7f120741;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f120742;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f120743;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120744;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120745;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120746;
    public static final int mtrl_picker_a11y_next_month = 0x7f120747;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120748;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f120749;
    public static final int mtrl_picker_announce_current_selection = 0x7f12074a;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f12074b;
    public static final int mtrl_picker_cancel = 0x7f12074c;
    public static final int mtrl_picker_confirm = 0x7f12074d;
    public static final int mtrl_picker_date_header_selected = 0x7f12074e;
    public static final int mtrl_picker_date_header_title = 0x7f12074f;
    public static final int mtrl_picker_date_header_unselected = 0x7f120750;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120751;
    public static final int mtrl_picker_end_date_description = 0x7f120752;
    public static final int mtrl_picker_invalid_format = 0x7f120753;
    public static final int mtrl_picker_invalid_format_example = 0x7f120754;
    public static final int mtrl_picker_invalid_format_use = 0x7f120755;
    public static final int mtrl_picker_invalid_range = 0x7f120756;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120757;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120758;
    public static final int mtrl_picker_out_of_range = 0x7f120759;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f12075a;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f12075b;
    public static final int mtrl_picker_range_header_selected = 0x7f12075c;
    public static final int mtrl_picker_range_header_title = 0x7f12075d;
    public static final int mtrl_picker_range_header_unselected = 0x7f12075e;
    public static final int mtrl_picker_save = 0x7f12075f;
    public static final int mtrl_picker_start_date_description = 0x7f120760;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120761;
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
     * The numbers in these names are sorted as text, not as numbers. So the run starts at 10 and
     * ends with 8 and 9, and the IDs cannot be used to rank row counts or ratios.
     */
    public static final int multiple_rows_10 = 0x7f120776;
    public static final int multiple_rows_11 = 0x7f120777;
    public static final int multiple_rows_12 = 0x7f120778;
    public static final int multiple_rows_13 = 0x7f120779;
    public static final int multiple_rows_14 = 0x7f12077a;
    public static final int multiple_rows_15 = 0x7f12077b;
    public static final int multiple_rows_16 = 0x7f12077c;
    /**
     * multiple_rows_16_9 falls between multiple_rows_16 and multiple_rows_17. "16" is a prefix of
     * "16_9", and '_' is compared against '7' in "17", which is lower (0x37 vs 0x5F).
     */
    public static final int multiple_rows_16_9 = 0x7f12077d;
    public static final int multiple_rows_17 = 0x7f12077e;
    /**
     * multiple_rows_185_1 comes before multiple_rows_1_1 because the second character '8' (0x38)
     * is lower than '_' (0x5F). The 1:1 entry therefore lands between the 185 and 239 entries.
     */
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
    /**
     * multiple_rows_ratio is last in this group because letters sort after digits ('r' is 0x72,
     * digits are 0x30–0x39). It is one above multiple_rows_9, at 0x7f12078b.
     */
    public static final int multiple_rows_ratio = 0x7f12078b;
    public static final int name_wenjie_qiao = 0x7f12078c;
    public static final int nebula_barnard_loop_1 = 0x7f12078d;
    public static final int nebula_barnard_loop_2 = 0x7f12078e;
    public static final int nebula_barnard_loop_3 = 0x7f12078f;
    public static final int nebula_barnard_loop_4 = 0x7f120790;
    public static final int nebula_eta_carinae = 0x7f120791;
    public static final int nebula_ic1396 = 0x7f120792;
    public static final int nebula_ic1805 = 0x7f120793;
    public static final int nebula_ic405 = 0x7f120794;
    public static final int nebula_ic434 = 0x7f120795;
    /**
     * nebula_ic434_marc directly follows nebula_ic434 because the shorter name is a prefix of the
     * longer one, giving IDs 0x7f120795 and 0x7f120796.
     */
    public static final int nebula_ic434_marc = 0x7f120796;
    public static final int nebula_lmc = 0x7f120797;
    /**
     * Catalogue numbers here also sort as text. nebula_m10, nebula_m100 through nebula_m109, then
     * nebula_m11 run consecutively, so a higher ID does not mean a higher catalogue number.
     */
    public static final int nebula_m10 = 0x7f120798;
    public static final int nebula_m100 = 0x7f120799;
    public static final int nebula_m101_vasey = 0x7f12079a;
    public static final int nebula_m102 = 0x7f12079b;
    public static final int nebula_m103 = 0x7f12079c;
    public static final int nebula_m104 = 0x7f12079d;
    public static final int nebula_m105_vasey = 0x7f12079e;
    public static final int nebula_m106 = 0x7f12079f;
    public static final int nebula_m107 = 0x7f1207a0;
    public static final int nebula_m108 = 0x7f1207a1;
    public static final int nebula_m109 = 0x7f1207a2;
    /**
     * nebula_m11 follows nebula_m109 because "m10" is shorter than "m109" but "m11" is greater
     * than "m109" at its third character ('1' vs '0').
     */
    public static final int nebula_m11 = 0x7f1207a3;
    public static final int nebula_m110 = 0x7f1207a4;
    public static final int nebula_m12 = 0x7f1207a5;
    public static final int nebula_m13_vasey = 0x7f1207a6;
    public static final int nebula_m14 = 0x7f1207a7;
    public static final int nebula_m15dumont = 0x7f1207a8;
    public static final int nebula_m16dumont = 0x7f1207a9;
    public static final int nebula_m17spano = 0x7f1207aa;
    public static final int nebula_m18 = 0x7f1207ab;
    public static final int nebula_m19 = 0x7f1207ac;
    /**
     * nebula_m1dumont sorts after nebula_m19 and before nebula_m2: 'd' (0x64) is higher than every
     * digit, so this entry is not next to nebula_m10.
     */
    public static final int nebula_m1dumont = 0x7f1207ad;
    public static final int nebula_m2 = 0x7f1207ae;
    public static final int nebula_m20_trev = 0x7f1207af;
    public static final int nebula_m21_trev = 0x7f1207b0;
    public static final int nebula_m22 = 0x7f1207b1;
    public static final int nebula_m23 = 0x7f1207b2;
    public static final int nebula_m24 = 0x7f1207b3;
    public static final int nebula_m25 = 0x7f1207b4;
    public static final int nebula_m26 = 0x7f1207b5;
    public static final int nebula_m27dumont = 0x7f1207b6;
    public static final int nebula_m28 = 0x7f1207b7;
    public static final int nebula_m29 = 0x7f1207b8;
    public static final int nebula_m30 = 0x7f1207b9;
    public static final int nebula_m31 = 0x7f1207ba;
    public static final int nebula_m33bousquet = 0x7f1207bb;
    public static final int nebula_m34 = 0x7f1207bc;
    public static final int nebula_m35 = 0x7f1207bd;
    public static final int nebula_m36 = 0x7f1207be;
    public static final int nebula_m37 = 0x7f1207bf;
    public static final int nebula_m38 = 0x7f1207c0;
    /**
     * nebula_m39_dss comes before nebula_m3_vasey because '9' (0x39) is lower than '_' (0x5F) at
     * the same position. Suffixed and plain names can end up far from their numeric neighbors.
     */
    public static final int nebula_m39_dss = 0x7f1207c1;
    public static final int nebula_m3_vasey = 0x7f1207c2;
    public static final int nebula_m4 = 0x7f1207c3;
    public static final int nebula_m41 = 0x7f1207c4;
    public static final int nebula_m42dumont = 0x7f1207c5;
    public static final int nebula_m44spano = 0x7f1207c6;
    public static final int nebula_m46 = 0x7f1207c7;
    public static final int nebula_m48 = 0x7f1207c8;
    public static final int nebula_m49 = 0x7f1207c9;
    public static final int nebula_m5 = 0x7f1207ca;
    public static final int nebula_m50 = 0x7f1207cb;
    public static final int nebula_m51_vasey = 0x7f1207cc;
    public static final int nebula_m52 = 0x7f1207cd;
    public static final int nebula_m53 = 0x7f1207ce;
    public static final int nebula_m54 = 0x7f1207cf;
    public static final int nebula_m55 = 0x7f1207d0;
    public static final int nebula_m56 = 0x7f1207d1;
    public static final int nebula_m57dumont = 0x7f1207d2;
    public static final int nebula_m58 = 0x7f1207d3;
    public static final int nebula_m59 = 0x7f1207d4;
    public static final int nebula_m6 = 0x7f1207d5;
    public static final int nebula_m60 = 0x7f1207d6;
    public static final int nebula_m61 = 0x7f1207d7;
    public static final int nebula_m62 = 0x7f1207d8;
    public static final int nebula_m63_vasey = 0x7f1207d9;
    public static final int nebula_m64_vasey = 0x7f1207da;
    public static final int nebula_m65 = 0x7f1207db;
    public static final int nebula_m66 = 0x7f1207dc;
    public static final int nebula_m67 = 0x7f1207dd;
    public static final int nebula_m68 = 0x7f1207de;
    public static final int nebula_m69 = 0x7f1207df;
    public static final int nebula_m7 = 0x7f1207e0;
    public static final int nebula_m70 = 0x7f1207e1;
    public static final int nebula_m71 = 0x7f1207e2;
    public static final int nebula_m72 = 0x7f1207e3;
    public static final int nebula_m73 = 0x7f1207e4;
    public static final int nebula_m74_vasey = 0x7f1207e5;
    public static final int nebula_m75 = 0x7f1207e6;
    public static final int nebula_m76 = 0x7f1207e7;
    public static final int nebula_m77_dss = 0x7f1207e8;
    public static final int nebula_m78_vasey = 0x7f1207e9;
    public static final int nebula_m79 = 0x7f1207ea;
    public static final int nebula_m80 = 0x7f1207eb;
    public static final int nebula_m81_vasey = 0x7f1207ec;
    public static final int nebula_m82_vasey = 0x7f1207ed;
    public static final int nebula_m83 = 0x7f1207ee;
    public static final int nebula_m84 = 0x7f1207ef;
    public static final int nebula_m85 = 0x7f1207f0;
    public static final int nebula_m86 = 0x7f1207f1;
    public static final int nebula_m87 = 0x7f1207f2;
    public static final int nebula_m88_dss = 0x7f1207f3;
    public static final int nebula_m89 = 0x7f1207f4;
    public static final int nebula_m8bousquet = 0x7f1207f5;
    public static final int nebula_m9 = 0x7f1207f6;
    public static final int nebula_m90 = 0x7f1207f7;
    public static final int nebula_m91 = 0x7f1207f8;
    public static final int nebula_m92 = 0x7f1207f9;
    public static final int nebula_m93 = 0x7f1207fa;
    public static final int nebula_m94 = 0x7f1207fb;
    public static final int nebula_m95 = 0x7f1207fc;
    public static final int nebula_m96_vasey = 0x7f1207fd;
    public static final int nebula_m97dumont = 0x7f1207fe;
    public static final int nebula_m98 = 0x7f1207ff;
    public static final int nebula_m99 = 0x7f120800;
    public static final int nebula_n1499bousquet = 0x7f120801;
    public static final int nebula_n2244bousquet = 0x7f120802;
    public static final int nebula_n253bousquet = 0x7f120803;
    public static final int nebula_n6946dumont = 0x7f120804;
    public static final int nebula_n869_884spano = 0x7f120805;
    public static final int nebula_ngc2264 = 0x7f120806;
    public static final int nebula_ngc6888 = 0x7f120807;
    public static final int nebula_ngc6960 = 0x7f120808;
    public static final int nebula_ngc7000 = 0x7f120809;
    public static final int nebula_ngc7822 = 0x7f12080a;
    public static final int nebula_pleiades = 0x7f12080b;
    public static final int nebula_rho_ophiuchi = 0x7f12080c;
    public static final int nebula_smc = 0x7f12080d;
    /**
     * Short names such as next are placed by the same character-code order, here after the
     * nebula_* group, not in a separate section.
     */
    public static final int next = 0x7f12080e;
    public static final int no_images = 0x7f12080f;
    public static final int notification_airplane_alert = 0x7f120810;
    public static final int notification_airplane_polling = 0x7f120811;
    public static final int notification_airplane_transit = 0x7f120812;
    public static final int notification_airplane_transit_confirm = 0x7f120813;
    public static final int notification_airplane_transit_success = 0x7f120814;
    public static final int notification_timer_finished = 0x7f120815;
    public static final int notification_timer_start = 0x7f120816;
    /**
     * The os_* names are contiguous at 0x7f120817 to 0x7f120819. Code that switches on these IDs
     * must use the fields as case labels; that works because they are compile-time constants.
     */
    public static final int os_android = 0x7f120817;
    public static final int os_harmony = 0x7f120818;
    public static final int os_ios = 0x7f120819;
    public static final int panoramio_picture_search_request = 0x7f12081a;
    public static final int password_toggle_content_description = 0x7f12081b;
    /**
     * This is the last entry. It is 0x7f12081c, which is 2131888156. From 0x067f to 0x081c is 414
     * consecutive values, one per field, with none skipped.
     */
    public static final int path_password_eye = 0x7f12081c;
}

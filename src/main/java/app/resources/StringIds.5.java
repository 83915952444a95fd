package app.resources;

// Public static final int constants that give resource identifiers for strings, among them
// message strings, meteor and moon names, nebula names, Material component labels and
// percentage values.
public abstract class StringIds {
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that reads
     * it. Changing a number here has no effect on those classes until they are recompiled too.
     */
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
     * The meteor entries keep the short lowercase codes as their names. They are ordered by those
     * codes, and their values run on without a gap from the last message entry.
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
     * The moon phase names are sorted as text, not by phase order. For example, full_moon
     * (2131887909) comes before new_moon (2131887912). Code that needs the phases in cycle order
     * cannot rely on these values.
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
     * The moon_positions entries run 0 to 6 with consecutive values, 2131887921 to 2131887927.
     * Even so, code should use these names rather than adding the index to the value for 0.
     * Inserting any name that sorts between them would shift the later numbers.
     */
    public static final int moon_positions_0 = 2131887921;
    public static final int moon_positions_1 = 2131887922;
    public static final int moon_positions_2 = 2131887923;
    public static final int moon_positions_3 = 2131887924;
    public static final int moon_positions_4 = 2131887925;
    public static final int moon_positions_5 = 2131887926;
    public static final int moon_positions_6 = 2131887927;
    /**
     * The mtrl entries use the names that the Material components library looks up. Renaming one
     * here would separate it from the name that library expects.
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
     * The order is by character, not by number. So multiple_rows_16_9 (2131887997) falls between
     * _16 and _17, and _185_1 comes before _1_1, because '8' sorts before '_'.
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
    /**
     * multiple_rows_ratio sorts after every numbered multiple_rows entry, because letters come
     * after digits.
     */
    public static final int multiple_rows_ratio = 2131888011;
    public static final int name_wenjie_qiao = 2131888012;
    public static final int nebula_barnard_loop_1 = 2131888013;
    public static final int nebula_barnard_loop_2 = 2131888014;
    public static final int nebula_barnard_loop_3 = 2131888015;
    public static final int nebula_barnard_loop_4 = 2131888016;
    public static final int nebula_eta_carinae = 2131888017;
    public static final int nebula_ic1396 = 2131888018;
    public static final int nebula_ic1805 = 2131888019;
    public static final int nebula_ic405 = 2131888020;
    public static final int nebula_ic434 = 2131888021;
    public static final int nebula_ic434_marc = 2131888022;
    public static final int nebula_lmc = 2131888023;
    public static final int nebula_m10 = 2131888024;
    public static final int nebula_m100 = 2131888025;
    public static final int nebula_m101_vasey = 2131888026;
    public static final int nebula_m102 = 2131888027;
    public static final int nebula_m103 = 2131888028;
    public static final int nebula_m104 = 2131888029;
    public static final int nebula_m105_vasey = 2131888030;
    public static final int nebula_m106 = 2131888031;
    public static final int nebula_m107 = 2131888032;
    public static final int nebula_m108 = 2131888033;
    public static final int nebula_m109 = 2131888034;
    public static final int nebula_m11 = 2131888035;
    public static final int nebula_m110 = 2131888036;
    public static final int nebula_m12 = 2131888037;
    public static final int nebula_m13_vasey = 2131888038;
    public static final int nebula_m14 = 2131888039;
    public static final int nebula_m15dumont = 2131888040;
    public static final int nebula_m16dumont = 2131888041;
    public static final int nebula_m17spano = 2131888042;
    public static final int nebula_m18 = 2131888043;
    public static final int nebula_m19 = 2131888044;
    /**
     * nebula_m1dumont (2131888045) comes after nebula_m19 because 'd' sorts after '9'. The numeric
     * parts of these names do not give their position.
     */
    public static final int nebula_m1dumont = 2131888045;
    public static final int nebula_m2 = 2131888046;
    public static final int nebula_m20_trev = 2131888047;
    public static final int nebula_m21_trev = 2131888048;
    public static final int nebula_m22 = 2131888049;
    public static final int nebula_m23 = 2131888050;
    public static final int nebula_m24 = 2131888051;
    public static final int nebula_m25 = 2131888052;
    public static final int nebula_m26 = 2131888053;
    public static final int nebula_m27dumont = 2131888054;
    public static final int nebula_m28 = 2131888055;
    public static final int nebula_m29 = 2131888056;
    public static final int nebula_m30 = 2131888057;
    public static final int nebula_m31 = 2131888058;
    public static final int nebula_m33bousquet = 2131888059;
    public static final int nebula_m34 = 2131888060;
    public static final int nebula_m35 = 2131888061;
    public static final int nebula_m36 = 2131888062;
    public static final int nebula_m37 = 2131888063;
    public static final int nebula_m38 = 2131888064;
    public static final int nebula_m39_dss = 2131888065;
    public static final int nebula_m3_vasey = 2131888066;
    public static final int nebula_m4 = 2131888067;
    public static final int nebula_m41 = 2131888068;
    public static final int nebula_m42dumont = 2131888069;
    public static final int nebula_m44spano = 2131888070;
    public static final int nebula_m46 = 2131888071;
    public static final int nebula_m48 = 2131888072;
    public static final int nebula_m49 = 2131888073;
    public static final int nebula_m5 = 2131888074;
    public static final int nebula_m50 = 2131888075;
    public static final int nebula_m51_vasey = 2131888076;
    public static final int nebula_m52 = 2131888077;
    public static final int nebula_m53 = 2131888078;
    public static final int nebula_m54 = 2131888079;
    public static final int nebula_m55 = 2131888080;
    public static final int nebula_m56 = 2131888081;
    public static final int nebula_m57dumont = 2131888082;
    public static final int nebula_m58 = 2131888083;
    public static final int nebula_m59 = 2131888084;
    public static final int nebula_m6 = 2131888085;
    public static final int nebula_m60 = 2131888086;
    public static final int nebula_m61 = 2131888087;
    public static final int nebula_m62 = 2131888088;
    public static final int nebula_m63_vasey = 2131888089;
    public static final int nebula_m64_vasey = 2131888090;
    public static final int nebula_m65 = 2131888091;
    public static final int nebula_m66 = 2131888092;
    public static final int nebula_m67 = 2131888093;
    public static final int nebula_m68 = 2131888094;
    public static final int nebula_m69 = 2131888095;
    public static final int nebula_m7 = 2131888096;
    public static final int nebula_m70 = 2131888097;
    public static final int nebula_m71 = 2131888098;
    public static final int nebula_m72 = 2131888099;
    public static final int nebula_m73 = 2131888100;
    public static final int nebula_m74_vasey = 2131888101;
    public static final int nebula_m75 = 2131888102;
    public static final int nebula_m76 = 2131888103;
    public static final int nebula_m77_dss = 2131888104;
    public static final int nebula_m78_vasey = 2131888105;
    public static final int nebula_m79 = 2131888106;
    public static final int nebula_m80 = 2131888107;
    public static final int nebula_m81_vasey = 2131888108;
    public static final int nebula_m82_vasey = 2131888109;
    public static final int nebula_m83 = 2131888110;
    public static final int nebula_m84 = 2131888111;
    public static final int nebula_m85 = 2131888112;
    public static final int nebula_m86 = 2131888113;
    public static final int nebula_m87 = 2131888114;
    public static final int nebula_m88_dss = 2131888115;
    public static final int nebula_m89 = 2131888116;
    public static final int nebula_m8bousquet = 2131888117;
    public static final int nebula_m9 = 2131888118;
    public static final int nebula_m90 = 2131888119;
    public static final int nebula_m91 = 2131888120;
    public static final int nebula_m92 = 2131888121;
    public static final int nebula_m93 = 2131888122;
    public static final int nebula_m94 = 2131888123;
    public static final int nebula_m95 = 2131888124;
    public static final int nebula_m96_vasey = 2131888125;
    public static final int nebula_m97dumont = 2131888126;
    public static final int nebula_m98 = 2131888127;
    public static final int nebula_m99 = 2131888128;
    /**
     * The n-prefixed entries sort before the ngc-prefixed ones, because the digit after "n" comes
     * before "g".
     */
    public static final int nebula_n1499bousquet = 2131888129;
    public static final int nebula_n2244bousquet = 2131888130;
    public static final int nebula_n253bousquet = 2131888131;
    public static final int nebula_n6946dumont = 2131888132;
    public static final int nebula_n869_884spano = 2131888133;
    public static final int nebula_ngc2264 = 2131888134;
    public static final int nebula_ngc6888 = 2131888135;
    public static final int nebula_ngc6960 = 2131888136;
    public static final int nebula_ngc7000 = 2131888137;
    public static final int nebula_ngc7822 = 2131888138;
    public static final int nebula_pleiades = 2131888139;
    public static final int nebula_rho_ophiuchi = 2131888140;
    public static final int nebula_smc = 2131888141;
    public static final int next = 2131888142;
    public static final int no_images = 2131888143;
    public static final int notification_airplane_alert = 2131888144;
    public static final int notification_airplane_polling = 2131888145;
    public static final int notification_airplane_transit = 2131888146;
    public static final int notification_airplane_transit_confirm = 2131888147;
    public static final int notification_airplane_transit_success = 2131888148;
    public static final int notification_timer_finished = 2131888149;
    public static final int notification_timer_start = 2131888150;
    public static final int os_android = 2131888151;
    public static final int os_harmony = 2131888152;
    public static final int os_ios = 2131888153;
    public static final int panoramio_picture_search_request = 2131888154;
    public static final int password_toggle_content_description = 2131888155;
    public static final int path_password_eye = 2131888156;
    public static final int path_password_eye_mask_strike_through = 2131888157;
    public static final int path_password_eye_mask_visible = 2131888158;
    public static final int path_password_strike_through = 2131888159;
    /**
     * The percent entries sort as text. So percent_100 (2131888162) sits between percent_10
     * (2131888161) and percent_15 (2131888163). Code that picks one of these by percentage has to
     * map each value by name, not by position.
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
}

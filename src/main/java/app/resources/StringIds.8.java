package app.resources;

// Resource identifiers for text strings.
public abstract class StringIds {
	/**
	 * All values sit well below Integer.MAX_VALUE, which is 2147483647. The largest here,
	 * 2131889426, leaves 15594221 of headroom, so the ids stay positive ints.
	 */
	public static final int	text_days                          = 2131889001;
	public static final int	text_daytime                       = 2131889002;
	public static final int	text_december_solstice             = 2131889003;
	public static final int	text_deleted_local                 = 2131889004;
	public static final int	text_deleted_server                = 2131889005;
	public static final int	text_departure_time                = 2131889006;
	public static final int	text_descend                       = 2131889007;
	public static final int	text_diagonal_aov                  = 2131889008;
	public static final int	text_direction_all                 = 2131889009;
	public static final int	text_direction_east                = 2131889010;
	public static final int	text_direction_north               = 2131889011;
	public static final int	text_direction_south               = 2131889012;
	public static final int	text_direction_west                = 2131889013;
	/**
	 * Digits sort before '_', so names with numeric suffixes are not in numeric order. For
	 * example, text_distance_10 (…015) and text_distance_100 (…016) come before
	 * text_distance_10_20 (…017), and text_distance_1_2 (…018) follows all three.
	 */
	public static final int	text_distance_1                    = 2131889014;
	public static final int	text_distance_10                   = 2131889015;
	public static final int	text_distance_100                  = 2131889016;
	public static final int	text_distance_10_20                = 2131889017;
	public static final int	text_distance_1_2                  = 2131889018;
	public static final int	text_distance_1_center             = 2131889019;
	public static final int	text_distance_1_landmark           = 2131889020;
	/**
	 * text_distance_200 (…021) sorts after every "1" form for the same reason. The order compares
	 * characters one by one, not the numbers they spell.
	 */
	public static final int	text_distance_200                  = 2131889021;
	public static final int	text_distance_20_50                = 2131889022;
	public static final int	text_distance_25                   = 2131889023;
	public static final int	text_distance_2_5                  = 2131889024;
	public static final int	text_distance_400                  = 2131889025;
	public static final int	text_distance_5                    = 2131889026;
	public static final int	text_distance_50                   = 2131889027;
	public static final int	text_distance_50_more              = 2131889028;
	public static final int	text_distance_5_10                 = 2131889029;
	public static final int	text_distance_75                   = 2131889030;
	public static final int	text_distance_all                  = 2131889031;
	public static final int	text_distance_visible              = 2131889032;
	public static final int	text_donki                         = 2131889033;
	public static final int	text_dont_show_next_time           = 2131889034;
	public static final int	text_downloaded                    = 2131889035;
	public static final int	text_downloading                   = 2131889036;
	public static final int	text_eclipse_all                   = 2131889037;
	public static final int	text_eclipse_annular               = 2131889038;
	public static final int	text_eclipse_annular_solar         = 2131889039;
	public static final int	text_eclipse_full_begin_long       = 2131889040;
	public static final int	text_eclipse_full_end_long         = 2131889041;
	public static final int	text_eclipse_hybrid                = 2131889042;
	public static final int	text_eclipse_hybrid_solar          = 2131889043;
	public static final int	text_eclipse_invisible             = 2131889044;
	public static final int	text_eclipse_lunar                 = 2131889045;
	public static final int	text_eclipse_max_long              = 2131889046;
	public static final int	text_eclipse_not_visible           = 2131889047;
	public static final int	text_eclipse_overlay               = 2131889048;
	public static final int	text_eclipse_partial               = 2131889049;
	public static final int	text_eclipse_partial_begin_long    = 2131889050;
	public static final int	text_eclipse_partial_end_long      = 2131889051;
	public static final int	text_eclipse_partial_lunar         = 2131889052;
	public static final int	text_eclipse_partial_solar         = 2131889053;
	public static final int	text_eclipse_penumbral             = 2131889054;
	public static final int	text_eclipse_penumbral_begin_long  = 2131889055;
	public static final int	text_eclipse_penumbral_end_long    = 2131889056;
	public static final int	text_eclipse_penumbral_lunar       = 2131889057;
	public static final int	text_eclipse_solar                 = 2131889058;
	public static final int	text_eclipse_total                 = 2131889059;
	public static final int	text_eclipse_total_lunar           = 2131889060;
	public static final int	text_eclipse_total_solar           = 2131889061;
	public static final int	text_eclipse_visible               = 2131889062;
	public static final int	text_edit_model                    = 2131889063;
	public static final int	text_elevation_cache               = 2131889064;
	public static final int	text_elevation_only                = 2131889065;
	public static final int	text_elevation_service             = 2131889066;
	public static final int	text_ellipsoidal_height            = 2131889067;
	public static final int	text_email                         = 2131889068;
	public static final int	text_ending                        = 2131889069;
	public static final int	text_enter_coord                   = 2131889070;
	/**
	 * Values are not strictly consecutive. This id is 2131889072, two above text_enter_coord's
	 * 2131889070, so code must not compute an id by adding an offset to a neighbour.
	 */
	public static final int	text_error                         = 2131889072;
	public static final int	text_eula                          = 2131889073;
	public static final int	text_ev_category_lunar_eclipse     = 2131889074;
	public static final int	text_ev_category_solar_eclipse     = 2131889075;
	public static final int	text_ev_clouds_clear               = 2131889076;
	public static final int	text_ev_clouds_cloudy              = 2131889077;
	public static final int	text_ev_clouds_overcast            = 2131889078;
	public static final int	text_ev_clouds_partly_cloudy       = 2131889079;
	/**
	 * These longer names keep the same sort rule: text_ev_clouds_subjects_* follows
	 * text_ev_clouds_partly_cloudy because 's' sorts after 'p'.
	 */
	public static final int	text_ev_clouds_subjects_landscape_clear  = 2131889080;
	public static final int	text_ev_clouds_subjects_landscape_cloudy  = 2131889081;
	public static final int	text_ev_clouds_subjects_landscape_overcast  = 2131889082;
	public static final int	text_ev_clouds_subjects_landscape_partly_cloudy  = 2131889083;
	public static final int	text_ev_clouds_subjects_moon       = 2131889084;
	public static final int	text_ev_clouds_subjects_skylines   = 2131889085;
	public static final int	text_ev_clouds_subjects_stars      = 2131889086;
	public static final int	text_ev_sections_cloud_condition   = 2131889087;
	public static final int	text_ev_sections_special_subjects  = 2131889088;
	public static final int	text_ev_subjects_moon              = 2131889089;
	public static final int	text_ev_subjects_skylines          = 2131889090;
	public static final int	text_ev_subjects_stars             = 2131889091;
	public static final int	text_event_right_now               = 2131889092;
	public static final int	text_existing_plan                 = 2131889093;
	public static final int	text_expiration_never              = 2131889094;
	public static final int	text_expired                       = 2131889095;
	public static final int	text_explorer_price                = 2131889096;
	public static final int	text_exposure_mode_incident        = 2131889097;
	public static final int	text_exposure_mode_manual          = 2131889098;
	public static final int	text_exposure_mode_nd_calculator   = 2131889099;
	public static final int	text_exposure_mode_picture         = 2131889100;
	public static final int	text_exposure_mode_reflected       = 2131889101;
	public static final int	text_exposure_mode_scene           = 2131889102;
	public static final int	text_fail_reason_conflict          = 2131889103;
	public static final int	text_failed                        = 2131889104;
	public static final int	text_favorited                     = 2131889105;
	public static final int	text_feature_3d_model              = 2131889106;
	public static final int	text_feature_ephemeris             = 2131889107;
	public static final int	text_feature_explorer              = 2131889108;
	public static final int	text_file_cache                    = 2131889109;
	public static final int	text_file_corrupted                = 2131889110;
	public static final int	text_file_name                     = 2131889111;
	public static final int	text_file_size                     = 2131889112;
	public static final int	text_filter_no                     = 2131889113;
	public static final int	text_filter_type                   = 2131889114;
	public static final int	text_five_year                     = 2131889115;
	public static final int	text_flight_planning_adjust        = 2131889116;
	public static final int	text_flightaware                   = 2131889117;
	public static final int	text_flightradar24                 = 2131889118;
	public static final int	text_focal_length                  = 2131889119;
	public static final int	text_focus_distance_fixed          = 2131889120;
	public static final int	text_focus_distance_hyper          = 2131889121;
	public static final int	text_focus_distance_infinity       = 2131889122;
	public static final int	text_focus_distance_scene          = 2131889123;
	public static final int	text_folder_location               = 2131889124;
	public static final int	text_followers                     = 2131889125;
	public static final int	text_following                     = 2131889126;
	public static final int	text_force_overwrite               = 2131889127;
	public static final int	text_forecast_discussion           = 2131889128;
	public static final int	text_free                          = 2131889129;
	public static final int	text_free_course                   = 2131889130;
	public static final int	text_free_service                  = 2131889131;
	public static final int	text_from_camera                   = 2131889132;
	public static final int	text_from_clipboard                = 2131889133;
	public static final int	text_from_gallery                  = 2131889134;
	public static final int	text_gcj                           = 2131889135;
	public static final int	text_gcj_hint                      = 2131889136;
	public static final int	text_geocoding_service             = 2131889137;
	public static final int	text_golden_hour                   = 2131889138;
	public static final int	text_golden_hour_ends              = 2131889139;
	public static final int	text_golden_hour_evening           = 2131889140;
	public static final int	text_golden_hour_morning           = 2131889141;
	public static final int	text_golden_hour_starts            = 2131889142;
	public static final int	text_google_play_location_provider  = 2131889143;
	public static final int	text_google_wallet                 = 2131889144;
	public static final int	text_gps_altitude                  = 2131889145;
	public static final int	text_graduated                     = 2131889146;
	public static final int	text_graduated_no                  = 2131889147;
	/**
	 * The grid-line ids run 0 to 5 in value order. They cannot be indexed as base plus count
	 * across families, because the view_finder set follows directly.
	 */
	public static final int	text_grid_lines_0                  = 2131889148;
	public static final int	text_grid_lines_1                  = 2131889149;
	public static final int	text_grid_lines_2                  = 2131889150;
	public static final int	text_grid_lines_3                  = 2131889151;
	public static final int	text_grid_lines_4                  = 2131889152;
	public static final int	text_grid_lines_5                  = 2131889153;
	/**
	 * The view_finder set is in character order, not numeric order. Suffix 1 is …154, then 10, 11
	 * and 12 (…155–…157), then 2 (…158). There is no suffix 5, so a count-based lookup would land
	 * on the wrong entry.
	 */
	public static final int	text_grid_lines_view_finder_1      = 2131889154;
	public static final int	text_grid_lines_view_finder_10     = 2131889155;
	public static final int	text_grid_lines_view_finder_11     = 2131889156;
	public static final int	text_grid_lines_view_finder_12     = 2131889157;
	public static final int	text_grid_lines_view_finder_2      = 2131889158;
	public static final int	text_grid_lines_view_finder_3      = 2131889159;
	public static final int	text_grid_lines_view_finder_4      = 2131889160;
	public static final int	text_grid_lines_view_finder_6      = 2131889161;
	public static final int	text_grid_lines_view_finder_7      = 2131889162;
	public static final int	text_grid_lines_view_finder_8      = 2131889163;
	public static final int	text_grid_lines_view_finder_9      = 2131889164;
	public static final int	text_has_dimension                 = 2131889165;
	public static final int	text_has_model                     = 2131889166;
	public static final int	text_has_no_model                  = 2131889167;
	public static final int	text_has_no_notes                  = 2131889168;
	public static final int	text_has_no_pictures               = 2131889169;
	public static final int	text_has_notes                     = 2131889170;
	public static final int	text_has_pictures                  = 2131889171;
	public static final int	text_height_above_sea_level        = 2131889172;
	public static final int	text_hgt_download_camera           = 2131889173;
	public static final int	text_hgt_download_map              = 2131889174;
	public static final int	text_hgt_download_scene            = 2131889175;
	public static final int	text_hide_server_marker            = 2131889176;
	public static final int	text_history_data                  = 2131889177;
	public static final int	text_horizon_cloud_distance        = 2131889178;
	public static final int	text_horizontal_aov                = 2131889179;
	public static final int	text_horn_moon                     = 2131889180;
	public static final int	text_hotspot                       = 2131889181;
	public static final int	text_hotspot_camera                = 2131889182;
	public static final int	text_hotspot_no                    = 2131889183;
	/**
	 * The _no, _plural, _plural_2_3_4 and _single names form one family per noun, like the
	 * landmark, marker, pass and peak families below. A caller picks one by count, so adding a
	 * noun needs all four to keep the set complete.
	 */
	public static final int	text_hotspot_plural                = 2131889184;
	public static final int	text_hotspot_plural_2_3_4          = 2131889185;
	public static final int	text_hotspot_scene                 = 2131889186;
	public static final int	text_hotspot_single                = 2131889187;
	public static final int	text_hotspot_subject               = 2131889188;
	public static final int	text_hotspot_type                  = 2131889189;
	public static final int	text_hour                          = 2131889190;
	public static final int	text_hours                         = 2131889191;
	public static final int	text_huxt_forecast                 = 2131889192;
	public static final int	text_icloud_folder_ios             = 2131889193;
	public static final int	text_import_marker                 = 2131889194;
	public static final int	text_import_model                  = 2131889195;
	public static final int	text_import_to_page                = 2131889196;
	public static final int	text_in_future                     = 2131889197;
	public static final int	text_in_golden_sunlight             = 2131889198;
	public static final int	text_in_moonlight                  = 2131889199;
	public static final int	text_in_past                       = 2131889200;
	public static final int	text_in_shadow                     = 2131889201;
	public static final int	text_in_sunlight                   = 2131889202;
	public static final int	text_in_twilight                   = 2131889203;
	public static final int	text_include_markers               = 2131889204;
	public static final int	text_include_models                = 2131889205;
	public static final int	text_include_personals             = 2131889206;
	public static final int	text_include_pictures              = 2131889207;
	public static final int	text_input_cloud_height            = 2131889208;
	public static final int	text_internal_storage              = 2131889209;
	public static final int	text_invalid_data                  = 2131889210;
	public static final int	text_invalid_purchase              = 2131889211;
	public static final int	text_invisible                     = 2131889212;
	public static final int	text_isolation_prominence          = 2131889213;
	public static final int	text_item_file                     = 2131889214;
	public static final int	text_item_files                    = 2131889215;
	public static final int	text_item_landmark                 = 2131889216;
	public static final int	text_item_landmarks                = 2131889217;
	public static final int	text_item_location                 = 2131889218;
	public static final int	text_item_locations                = 2131889219;
	public static final int	text_item_marker                   = 2131889220;
	public static final int	text_item_markers                  = 2131889221;
	public static final int	text_item_plan                     = 2131889222;
	public static final int	text_item_plan_and_tasks           = 2131889223;
	public static final int	text_item_plans                    = 2131889224;
	public static final int	text_item_plans_and_tasks          = 2131889225;
	public static final int	text_item_purchased_item           = 2131889226;
	public static final int	text_item_purchased_items          = 2131889227;
	public static final int	text_item_tag                      = 2131889228;
	public static final int	text_item_tags                     = 2131889229;
	/**
	 * This family has the same four members as the hotspot family, in the same character order:
	 * no, plural, plural_2_3_4, single.
	 */
	public static final int	text_item_task                     = 2131889230;
	public static final int	text_item_tasks                    = 2131889231;
	public static final int	text_june_solstice                 = 2131889232;
	public static final int	text_kp_values                     = 2131889233;
	public static final int	text_landmark_no                   = 2131889234;
	public static final int	text_landmark_plural               = 2131889235;
	public static final int	text_landmark_plural_2_3_4         = 2131889236;
	public static final int	text_landmark_single               = 2131889237;
	public static final int	text_last_location                 = 2131889238;
	public static final int	text_last_picture                  = 2131889239;
	public static final int	text_last_scene_picture            = 2131889240;
	public static final int	text_left                          = 2131889241;
	public static final int	text_left_sundogs                  = 2131889242;
	public static final int	text_length                        = 2131889243;
	public static final int	text_less_a_year                   = 2131889244;
	public static final int	text_license_code                  = 2131889245;
	public static final int	text_light_pollution_atlas         = 2131889246;
	public static final int	text_link_current_time_arrival_time  = 2131889247;
	public static final int	text_link_current_time_departure_time  = 2131889248;
	public static final int	text_load_flight_kml               = 2131889249;
	public static final int	text_load_flight_kml_short         = 2131889250;
	public static final int	text_load_rocket_csv               = 2131889251;
	public static final int	text_local_folder_ios              = 2131889252;
	public static final int	text_location_name_prep_after      = 2131889253;
	public static final int	text_location_name_prep_before     = 2131889254;
	public static final int	text_long_press_for_details        = 2131889255;
	public static final int	text_lunar_transit                 = 2131889256;
	public static final int	text_map_and_elevation             = 2131889257;
	public static final int	text_map_area                      = 2131889258;
	public static final int	text_map_only                      = 2131889259;
	public static final int	text_map_service                   = 2131889260;
	public static final int	text_march_equinox                 = 2131889261;
	public static final int	text_marker_agree                  = 2131889262;
	public static final int	text_marker_building_height        = 2131889263;
	public static final int	text_marker_building_model         = 2131889264;
	public static final int	text_marker_categorized            = 2131889265;
	public static final int	text_marker_categorized_hint       = 2131889266;
	public static final int	text_marker_category_buildings     = 2131889267;
	public static final int	text_marker_category_camera        = 2131889268;
	public static final int	text_marker_category_general       = 2131889269;
	public static final int	text_marker_category_nature        = 2131889270;
	public static final int	text_marker_category_number        = 2131889271;
	public static final int	text_marker_category_terrain       = 2131889272;
	public static final int	text_marker_category_travel        = 2131889273;
	public static final int	text_marker_feedback               = 2131889274;
	public static final int	text_marker_inaccurate_location    = 2131889275;
	public static final int	text_marker_inappropriate_location  = 2131889276;
	public static final int	text_marker_model_defined          = 2131889277;
	public static final int	text_marker_model_defined_hint     = 2131889278;
	public static final int	text_marker_more_information       = 2131889279;
	public static final int	text_marker_name_defined           = 2131889280;
	public static final int	text_marker_name_defined_hint      = 2131889281;
	public static final int	text_marker_no                     = 2131889282;
	public static final int	text_marker_plural                 = 2131889283;
	public static final int	text_marker_plural_2_3_4           = 2131889284;
	public static final int	text_marker_private_no_share       = 2131889285;
	public static final int	text_marker_private_no_share_hint  = 2131889286;
	public static final int	text_marker_protected_no_share     = 2131889287;
	public static final int	text_marker_protected_no_share_hint  = 2131889288;
	public static final int	text_marker_rating_defined         = 2131889289;
	public static final int	text_marker_rating_defined_hint    = 2131889290;
	public static final int	text_marker_selected               = 2131889291;
	public static final int	text_marker_self_made              = 2131889292;
	public static final int	text_marker_simple                 = 2131889293;
	public static final int	text_marker_simple_hint            = 2131889294;
	public static final int	text_marker_single                 = 2131889295;
	public static final int	text_marker_use_absolution_elevation  = 2131889296;
	public static final int	text_marker_use_absolution_elevation_hint  = 2131889297;
	public static final int	text_marker_use_materials          = 2131889298;
	public static final int	text_marker_use_materials_hint     = 2131889299;
	public static final int	text_markers_selected              = 2131889300;
	public static final int	text_meteor_shower                 = 2131889301;
	public static final int	text_meteor_shower_peak            = 2131889302;
	public static final int	text_middle                        = 2131889303;
	public static final int	text_midnight                      = 2131889304;
	/**
	 * The _at_10 to _at_50 arch ids are contiguous, …305 to …309, and the winter set follows at
	 * …310 to …314. An offset of 5 maps each to its winter form here, but only while nothing is
	 * inserted between them.
	 */
	public static final int	text_milky_way_arch_at_10          = 2131889305;
	public static final int	text_milky_way_arch_at_20          = 2131889306;
	public static final int	text_milky_way_arch_at_30          = 2131889307;
	public static final int	text_milky_way_arch_at_40          = 2131889308;
	public static final int	text_milky_way_arch_at_50          = 2131889309;
	public static final int	text_milky_way_arch_winter_at_10   = 2131889310;
	public static final int	text_milky_way_arch_winter_at_20   = 2131889311;
	public static final int	text_milky_way_arch_winter_at_30   = 2131889312;
	public static final int	text_milky_way_arch_winter_at_40   = 2131889313;
	public static final int	text_milky_way_arch_winter_at_50   = 2131889314;
	/**
	 * The at_60 to at_80 set (…315–…317) is separate from the arch set. Its winter counterparts
	 * sit at …326–…328, after other milky_way entries, so there is no fixed offset between summer
	 * and winter here.
	 */
	public static final int	text_milky_way_at_60               = 2131889315;
	public static final int	text_milky_way_at_70               = 2131889316;
	public static final int	text_milky_way_at_80               = 2131889317;
	public static final int	text_milky_way_center              = 2131889318;
	public static final int	text_milky_way_center_rise         = 2131889319;
	public static final int	text_milky_way_center_set          = 2131889320;
	public static final int	text_milky_way_invisible           = 2131889321;
	public static final int	text_milky_way_position            = 2131889322;
	public static final int	text_milky_way_vertical            = 2131889323;
	public static final int	text_milky_way_vertical_winter     = 2131889324;
	public static final int	text_milky_way_visible_period      = 2131889325;
	public static final int	text_milky_way_winter_at_60        = 2131889326;
	public static final int	text_milky_way_winter_at_70        = 2131889327;
	public static final int	text_milky_way_winter_at_80        = 2131889328;
	/**
	 * text_milkyway_* sorts after every text_milky_way_* entry because '_' (95) is below 'w'
	 * (119). The two spellings are distinct names with distinct ids.
	 */
	public static final int	text_milkyway_center               = 2131889329;
	/**
	 * The double-underscore suffixes name grammatical-case variants of the same base text, and
	 * each base has its own id. The base form sorts first, since a shorter prefix sorts before its
	 * extensions, and the suffixes follow alphabetically: accusative, genitive, possession.
	 */
	public static final int	text_milkyway_center__accusative   = 2131889330;
	public static final int	text_milkyway_center__genitive     = 2131889331;
	public static final int	text_milkyway_center__possession   = 2131889332;
	public static final int	text_milkyway_eye                  = 2131889333;
	public static final int	text_milkyway_eye_winter           = 2131889334;
	public static final int	text_milkyway_moonrise             = 2131889335;
	public static final int	text_milkyway_moonset              = 2131889336;
	public static final int	text_minute                        = 2131889337;
	public static final int	text_minutes                       = 2131889338;
	public static final int	text_model                         = 2131889339;
	public static final int	text_model_cache                   = 2131889340;
	public static final int	text_model_details                 = 2131889341;
	public static final int	text_model_empty                   = 2131889342;
	public static final int	text_month                         = 2131889343;
	public static final int	text_monthly                       = 2131889344;
	public static final int	text_moon                          = 2131889345;
	/**
	 * The same four-entry case pattern repeats for moon, moonrise and moonset. Each group takes
	 * four consecutive values, for example …345–…348 for moon.
	 */
	public static final int	text_moon__accusative              = 2131889346;
	public static final int	text_moon__genitive                = 2131889347;
	public static final int	text_moon__possession              = 2131889348;
	public static final int	text_moon_at_apogee                = 2131889349;
	public static final int	text_moon_at_perigee               = 2131889350;
	public static final int	text_moonbow                       = 2131889351;
	public static final int	text_moonrise                      = 2131889352;
	public static final int	text_moonrise__accusative          = 2131889353;
	public static final int	text_moonrise__genitive            = 2131889354;
	public static final int	text_moonrise__possession          = 2131889355;
	public static final int	text_moonset                       = 2131889356;
	public static final int	text_moonset__accusative           = 2131889357;
	public static final int	text_moonset__genitive             = 2131889358;
	public static final int	text_moonset__possession           = 2131889359;
	/**
	 * text_more_marker_selected and text_more_markers_selected differ by one letter and have
	 * adjacent ids, …360 and …361. A caller choosing by count must pick the right one.
	 */
	public static final int	text_more_marker_selected          = 2131889360;
	public static final int	text_more_markers_selected         = 2131889361;
	public static final int	text_more_no_marker_selected       = 2131889362;
	public static final int	text_multi_values                  = 2131889363;
	public static final int	text_mw_arch                       = 2131889364;
	public static final int	text_mwc                           = 2131889365;
	public static final int	text_nautical                      = 2131889366;
	public static final int	text_nautical_evening              = 2131889367;
	public static final int	text_nautical_morning              = 2131889368;
	public static final int	text_nautical_twilight             = 2131889369;
	public static final int	text_nebulae                       = 2131889370;
	public static final int	text_new_plan                      = 2131889371;
	public static final int	text_next_day                      = 2131889372;
	public static final int	text_night_ends                    = 2131889373;
	public static final int	text_night_starts                  = 2131889374;
	public static final int	text_no_allowed_cloud_distance     = 2131889375;
	public static final int	text_no_data                       = 2131889376;
	public static final int	text_no_limit                      = 2131889377;
	public static final int	text_non_default_options           = 2131889378;
	public static final int	text_non_default_review            = 2131889379;
	public static final int	text_none                          = 2131889380;
	public static final int	text_noon                          = 2131889381;
	public static final int	text_north                         = 2131889382;
	public static final int	text_not_good_night                = 2131889383;
	public static final int	text_not_visible                   = 2131889384;
	public static final int	text_now                           = 2131889385;
	public static final int	text_offline                       = 2131889386;
	public static final int	text_offline_map_description_detailed  = 2131889387;
	public static final int	text_offline_map_description_hires  = 2131889388;
	public static final int	text_offline_map_description_overview  = 2131889389;
	public static final int	text_offline_map_detailed          = 2131889390;
	public static final int	text_offline_map_feature           = 2131889391;
	public static final int	text_offline_map_hires             = 2131889392;
	public static final int	text_offline_map_info_details      = 2131889393;
	public static final int	text_offline_map_overview          = 2131889394;
	public static final int	text_offline_map_support_android   = 2131889395;
	public static final int	text_offline_region_name           = 2131889396;
	public static final int	text_one_day                       = 2131889397;
	public static final int	text_only_one_month                = 2131889398;
	public static final int	text_orbital_elements              = 2131889399;
	public static final int	text_order_number                  = 2131889400;
	public static final int	text_orientation_landscape         = 2131889401;
	public static final int	text_orientation_portrait          = 2131889402;
	public static final int	text_out_of                        = 2131889403;
	public static final int	text_out_of_range                  = 2131889404;
	public static final int	text_outdated_data                 = 2131889405;
	public static final int	text_over_a_year                   = 2131889406;
	/**
	 * The overlap suffixes 33 and 50 are part of the names only and are not stored as numbers
	 * anywhere here.
	 */
	public static final int	text_overlap_33                    = 2131889407;
	public static final int	text_overlap_50                    = 2131889408;
	public static final int	text_paid_course                   = 2131889409;
	public static final int	text_paid_features                 = 2131889410;
	public static final int	text_paid_service                  = 2131889411;
	public static final int	text_pass_no                       = 2131889412;
	public static final int	text_pass_plural                   = 2131889413;
	public static final int	text_pass_plural_2_3_4             = 2131889414;
	public static final int	text_pass_single                   = 2131889415;
	public static final int	text_password                      = 2131889416;
	public static final int	text_pause                         = 2131889417;
	public static final int	text_paused                        = 2131889418;
	public static final int	text_peak                          = 2131889419;
	public static final int	text_peak_no                       = 2131889420;
	public static final int	text_peak_plural                   = 2131889421;
	public static final int	text_peak_plural_2_3_4             = 2131889422;
	public static final int	text_peak_single                   = 2131889423;
	public static final int	text_perimeter                     = 2131889424;
	public static final int	text_photo_for_subject_depth       = 2131889425;
	/**
	 * This is the highest id in the class, 2131889426. A new name that sorts after it needs a
	 * higher value to keep values rising with the names.
	 */
	public static final int	text_photo_no                      = 2131889426;
}

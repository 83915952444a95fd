package com.dorvodor.photographertools.common;

/**
 * String resource ID constants.
 */
public abstract class StringResourceIds {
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
}

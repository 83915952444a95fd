package com.dorvodor.photographertools.common;

import androidx.annotation.StringRes;

public abstract class StringResourceIds {

    /**
     * Within each group, names run alphabetically and assigned values rise by one per line. A new
     * entry placed mid-group shifts every later value unless its number is chosen to fit that run.
     */
    @StringRes public static final int drone_types_mavic_air = 2131886543;
    @StringRes public static final int drone_types_mavic_air_2 = 2131886544;
    @StringRes public static final int drone_types_mavic_mini = 2131886545;
    @StringRes public static final int drone_types_mavic_pro = 2131886546;
    @StringRes public static final int drone_types_mavic_pro_platinum = 2131886547;
    @StringRes public static final int drone_types_phantom_3_se = 2131886548;
    @StringRes public static final int drone_types_phantom_4_advanced = 2131886549;
    @StringRes public static final int drone_types_phantom_4_pro = 2131886550;
    @StringRes public static final int drone_types_spark = 2131886551;

    /**
     * The two-digit suffix sorts these names in numeric order, so 10 follows 09. Missing suffixes
     * such as 11 or 13 have no constant here, and a lookup by a built name would find no field.
     */
    @StringRes public static final int duration_interval_01 = 2131886552;
    @StringRes public static final int duration_interval_02 = 2131886553;
    @StringRes public static final int duration_interval_03 = 2131886554;
    @StringRes public static final int duration_interval_04 = 2131886555;
    @StringRes public static final int duration_interval_05 = 2131886556;
    @StringRes public static final int duration_interval_06 = 2131886557;
    @StringRes public static final int duration_interval_07 = 2131886558;
    @StringRes public static final int duration_interval_08 = 2131886559;
    @StringRes public static final int duration_interval_09 = 2131886560;
    @StringRes public static final int duration_interval_10 = 2131886561;
    @StringRes public static final int duration_interval_12 = 2131886562;
    @StringRes public static final int duration_interval_15 = 2131886563;
    @StringRes public static final int duration_interval_18 = 2131886564;
    @StringRes public static final int duration_interval_20 = 2131886565;
    @StringRes public static final int duration_interval_30 = 2131886566;
    @StringRes public static final int duration_interval_45 = 2131886567;
    @StringRes public static final int duration_interval_60 = 2131886568;

    @StringRes public static final int elevation_provider_name_bing;
    @StringRes public static final int elevation_provider_name_google;
    @StringRes public static final int elevation_provider_name_gpxz;
    @StringRes public static final int elevation_provider_name_ign;
    @StringRes public static final int elevation_provider_name_velnotra;
    /**
     * The elevation_providers_ names take consecutive values from 2131886574 to 2131886579. In
     * this group only tencent and velnotra_90 have no matching elevation_provider_name_ entry.
     */
    @StringRes public static final int elevation_providers_bing = 2131886574;
    @StringRes public static final int elevation_providers_google = 2131886575;
    @StringRes public static final int elevation_providers_gpxz = 2131886576;
    @StringRes public static final int elevation_providers_velnotra = 2131886577;
    @StringRes public static final int elevation_providers_velnotra_90 = 2131886578;
    @StringRes public static final int elevation_providers_tencent = 2131886579;

    @StringRes public static final int ephemeris_pages_adsb_transit = 2131886580;
    @StringRes public static final int ephemeris_pages_airplane_transit;
    @StringRes public static final int ephemeris_pages_alignment;
    @StringRes public static final int ephemeris_pages_aurora;
    @StringRes public static final int ephemeris_pages_cloud_distance;
    @StringRes public static final int ephemeris_pages_dark_sky;
    @StringRes public static final int ephemeris_pages_eclipses;
    @StringRes public static final int ephemeris_pages_exposure;
    @StringRes public static final int ephemeris_pages_flight_planning;
    @StringRes public static final int ephemeris_pages_hide;
    @StringRes public static final int ephemeris_pages_hotspot;
    @StringRes public static final int ephemeris_pages_landmark;
    @StringRes public static final int ephemeris_pages_light_shadow;
    @StringRes public static final int ephemeris_pages_lookout;
    @StringRes public static final int ephemeris_pages_meteor_shower;
    @StringRes public static final int ephemeris_pages_milky_way_center;
    @StringRes public static final int ephemeris_pages_milky_way_seeker;
    /**
     * none sits alphabetically between milky_way_seeker and peak. Its value 2131886597 is 17 past
     * adsb_transit's 2131886580, matching its seventeenth place after that field in this sorted
     * list.
     */
    @StringRes public static final int ephemeris_pages_none = 2131886597;
    @StringRes public static final int ephemeris_pages_peak;
    @StringRes public static final int ephemeris_pages_position;
    @StringRes public static final int ephemeris_pages_rainbow;
    @StringRes public static final int ephemeris_pages_rise_set;
    @StringRes public static final int ephemeris_pages_rocket_transit;
    @StringRes public static final int ephemeris_pages_satellite_pass;
    @StringRes public static final int ephemeris_pages_satellite_transit;
    @StringRes public static final int ephemeris_pages_sequence;
    @StringRes public static final int ephemeris_pages_special_hours;
    @StringRes public static final int ephemeris_pages_stars_star_trails;
    @StringRes public static final int ephemeris_pages_sun_moon_finder;
    @StringRes public static final int ephemeris_pages_tide;
    @StringRes public static final int ephemeris_pages_tide_search;
    @StringRes public static final int ephemeris_pages_timelapse;
    @StringRes public static final int ephemeris_pages_twilight;

    /**
     * The error_ values keep one step per line across the unassigned names. For example,
     * billing_not_support is 2131886617 and elevation_over_limit four lines later is 2131886621.
     */
    @StringRes public static final int error_a11y_label = 2131886613;
    @StringRes public static final int error_aircraft_reach_limit = 2131886614;
    @StringRes public static final int error_aircraft_token = 2131886615;
    @StringRes public static final int error_aircraft_update_rate_high;
    @StringRes public static final int error_billing_not_support = 2131886617;
    @StringRes public static final int error_dont_allow;
    @StringRes public static final int error_duration_shorter_clip;
    @StringRes public static final int error_duration_shorter_interval;
    @StringRes public static final int error_elevation_over_limit = 2131886621;
    @StringRes public static final int error_file_name_invalid;
    @StringRes public static final int error_get_elevation;
    @StringRes public static final int error_icon_content_description = 2131886624;
    @StringRes public static final int error_invalid_session;
    @StringRes public static final int error_key_required;
    @StringRes public static final int error_map_not_ready;
    @StringRes public static final int error_no_access_to_photo = 2131886628;
    @StringRes public static final int error_no_access_to_storage;
    @StringRes public static final int error_no_coverage;
    @StringRes public static final int error_not_enough_values;
    @StringRes public static final int error_out_of_range;
    @StringRes public static final int error_read_file = 2131886633;
    @StringRes public static final int error_sd_card_malfunction;
    @StringRes public static final int error_status;
    @StringRes public static final int error_too_many_values;
    @StringRes public static final int error_unknown;
    /**
     * with_code and the dropdown description that follows use the two numbers right after
     * unknown's place, 2131886638 and 2131886639.
     */
    @StringRes public static final int error_with_code = 2131886638;
    @StringRes public static final int exposed_dropdown_menu_content_description = 2131886639;

    @StringRes public static final int fab_transformation_scrim_behavior = 2131886640;
    @StringRes public static final int fab_transformation_sheet_behavior = 2131886641;
    @StringRes public static final int fastadapter_lib_version = 2131886642;
    @StringRes public static final int feature_model_benefit_1 = 2131886643;
    @StringRes public static final int feature_model_benefit_2 = 2131886644;
    @StringRes public static final int feature_model_benefit_3 = 2131886645;
    @StringRes public static final int feature_model_benefit_4 = 2131886646;
    /**
     * The number after 2131886647 is not used here, so flickr_owner_url starts at 2131886649. Runs
     * are contiguous only where the lines are.
     */
    @StringRes public static final int feature_model_description = 2131886647;
    @StringRes public static final int flickr_owner_url = 2131886649;
    @StringRes public static final int flickr_photo_file_url = 2131886650;
    @StringRes public static final int flickr_photo_url = 2131886651;
    @StringRes public static final int flickr_picture_exif = 2131886652;
    @StringRes public static final int flickr_picture_geo_location = 2131886653;
    @StringRes public static final int flickr_picture_search_request = 2131886654;
    @StringRes public static final int folders_hgt_1 = 2131886655;
    @StringRes public static final int folders_hgt_china_1 = 2131886656;
    @StringRes public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    @StringRes public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;

    @StringRes public static final int geovis_map_approval_code;
    /**
     * This value is 2131886664, which leaves a gap after
     * folders_hgt_internal_storage_pft_hgt_china at 2131886658. The numbers between have no name
     * here.
     */
    @StringRes public static final int google_earth_3dwh = 2131886664;

    /**
     * The header_ values go up by one per line from header_alt at 2131886666. header_visible at
     * 2131886705 is therefore line 39 of this run.
     */
    @StringRes public static final int header_alt = 2131886666;
    @StringRes public static final int header_altitude;
    @StringRes public static final int header_azimuth;
    @StringRes public static final int header_category = 2131886669;
    @StringRes public static final int header_clear_behind;
    @StringRes public static final int header_clearance = 2131886671;
    @StringRes public static final int header_clearance_angle = 2131886672;
    @StringRes public static final int header_date;
    @StringRes public static final int header_distance;
    @StringRes public static final int header_duration;
    @StringRes public static final int header_eclipse_magnitude = 2131886676;
    @StringRes public static final int header_elevation = 2131886677;
    @StringRes public static final int header_expiration_date = 2131886678;
    @StringRes public static final int header_flight = 2131886679;
    @StringRes public static final int header_global_local;
    @StringRes public static final int header_ground_speed = 2131886681;
    @StringRes public static final int header_heading = 2131886682;
    @StringRes public static final int header_height;
    @StringRes public static final int header_icao = 2131886684;
    @StringRes public static final int header_index;
    @StringRes public static final int header_item_name = 2131886686;
    @StringRes public static final int header_knots = 2131886687;
    @StringRes public static final int header_last_seen = 2131886688;
    @StringRes public static final int header_magnitude;
    @StringRes public static final int header_max_altitude = 2131886690;
    @StringRes public static final int header_moon_azimuth;
    @StringRes public static final int header_moon_elevation;
    @StringRes public static final int header_moon_percent;
    @StringRes public static final int header_purchased_date = 2131886694;
    @StringRes public static final int header_r;
    @StringRes public static final int header_squawk = 2131886696;
    @StringRes public static final int header_sun_azimuth;
    @StringRes public static final int header_sun_elevation;
    @StringRes public static final int header_tide_direction;
    @StringRes public static final int header_tide_height;
    @StringRes public static final int header_time;
    @StringRes public static final int header_transit = 2131886702;
    @StringRes public static final int header_vertical_speed = 2131886703;
    @StringRes public static final int header_visibility;
    @StringRes public static final int header_visible = 2131886705;
    @StringRes public static final int header_zhr;

    @StringRes public static final int help_airplane_kml;
    @StringRes public static final int help_airplane_kml_format;
    @StringRes public static final int help_airplane_transit_alert;
    @StringRes public static final int help_airplane_transit_commercial;
    @StringRes public static final int help_alignment_results;
    @StringRes public static final int help_alignment_steps;
    /**
     * help_altitude takes 2131886714 after six unassigned help_ lines, so the help run starts at
     * 2131886708, right after the header_ run.
     */
    @StringRes public static final int help_altitude = 2131886714;
    @StringRes public static final int help_assistant_exit;
    @StringRes public static final int help_assistant_hint = 2131886716;
    @StringRes public static final int help_assistant_no_more = 2131886717;
    @StringRes public static final int help_assistant_tap;
    @StringRes public static final int help_assistant_topic_not_available;
    @StringRes public static final int help_azimuth = 2131886720;
    @StringRes public static final int help_camera_location_height;
    @StringRes public static final int help_camera_location_height_elevation;
    @StringRes public static final int help_cloud_distance;
    @StringRes public static final int help_color_active = 2131886724;
    @StringRes public static final int help_color_editable = 2131886725;
    @StringRes public static final int help_color_error = 2131886726;
    @StringRes public static final int help_color_info = 2131886727;
    @StringRes public static final int help_color_readonly = 2131886728;
    @StringRes public static final int help_colors = 2131886729;
    @StringRes public static final int help_content_ephemeris;
    @StringRes public static final int help_content_ephemeris_airplane_transit;
    @StringRes public static final int help_content_ephemeris_alignment;
    @StringRes public static final int help_content_ephemeris_aurora;
    @StringRes public static final int help_content_ephemeris_cloud_distance;
    @StringRes public static final int help_content_ephemeris_dark_sky;
    @StringRes public static final int help_content_ephemeris_eclipse;
    @StringRes public static final int help_content_ephemeris_explorer = 2131886737;
    @StringRes public static final int help_content_ephemeris_exposure;
    @StringRes public static final int help_content_ephemeris_flight_planning;
    @StringRes public static final int help_content_ephemeris_hotspot = 2131886740;
    @StringRes public static final int help_content_ephemeris_landmark;
    @StringRes public static final int help_content_ephemeris_light_shadow;
    @StringRes public static final int help_content_ephemeris_lookout;
    @StringRes public static final int help_content_ephemeris_meteor_showers;
    @StringRes public static final int help_content_ephemeris_milky_way_center;
    @StringRes public static final int help_content_ephemeris_milky_way_seeker;
    @StringRes public static final int help_content_ephemeris_peak;
    @StringRes public static final int help_content_ephemeris_rainbow;
    @StringRes public static final int help_content_ephemeris_riseset;
    @StringRes public static final int help_content_ephemeris_rocket_transit;
    @StringRes public static final int help_content_ephemeris_satellite_pass;
    @StringRes public static final int help_content_ephemeris_satellite_transit;
    @StringRes public static final int help_content_ephemeris_sequence;
    @StringRes public static final int help_content_ephemeris_special_hours;
    @StringRes public static final int help_content_ephemeris_stars_startrails;
    @StringRes public static final int help_content_ephemeris_sun_moon_finder;
    @StringRes public static final int help_content_ephemeris_sun_moon_position;
    @StringRes public static final int help_content_ephemeris_tide_height;
    @StringRes public static final int help_content_ephemeris_tide_search;
    @StringRes public static final int help_content_ephemeris_timelapse;
    @StringRes public static final int help_content_ephemeris_twilight;
    @StringRes public static final int help_content_map;
    @StringRes public static final int help_content_marker;
    @StringRes public static final int help_content_plan;
    @StringRes public static final int help_content_share;
    @StringRes public static final int help_content_summary;
    @StringRes public static final int help_content_support;
    @StringRes public static final int help_content_tools;
    /**
     * The help_content_tools_ entries with values, from aerial_photography to panorama, take
     * 2131886769 to 2131886774 in alphabetical order.
     */
    @StringRes public static final int help_content_tools_aerial_photography = 2131886769;
    @StringRes public static final int help_content_tools_distance = 2131886770;
    @StringRes public static final int help_content_tools_dof = 2131886771;
    @StringRes public static final int help_content_tools_focal_length = 2131886772;
    @StringRes public static final int help_content_tools_location = 2131886773;
    @StringRes public static final int help_content_tools_panorama = 2131886774;
    @StringRes public static final int help_content_translator_credit;
    @StringRes public static final int help_content_tutorial;
    @StringRes public static final int help_content_usage;
    @StringRes public static final int help_content_viewfinder;
    @StringRes public static final int help_hotspot_steps;
    @StringRes public static final int help_landmark_height;
    @StringRes public static final int help_landmark_height_elevation;
    @StringRes public static final int help_landmark_steps;
    @StringRes public static final int help_location_avoid_crowd;
    @StringRes public static final int help_location_explain;
    @StringRes public static final int help_lookout_results;
    @StringRes public static final int help_lookout_steps;
    @StringRes public static final int help_model_basic = 2131886787;
    @StringRes public static final int help_model_cmd_face;
    @StringRes public static final int help_model_cmd_feet = 2131886789;
    @StringRes public static final int help_model_cmd_geometry_arch_v2;
    @StringRes public static final int help_model_cmd_geometry_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_cube_v2;
    @StringRes public static final int help_model_cmd_geometry_curved_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_curved_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_cylinder_v2;
    @StringRes public static final int help_model_cmd_geometry_dome_v2;
    @StringRes public static final int help_model_cmd_geometry_move_v2;
    @StringRes public static final int help_model_cmd_geometry_move_x_v2;
    @StringRes public static final int help_model_cmd_geometry_move_y_v2;
    @StringRes public static final int help_model_cmd_geometry_move_z_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_cone_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_conical_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_oblique_cylinder_v2;
    @StringRes public static final int help_model_cmd_geometry_padoga_v2;
    @StringRes public static final int help_model_cmd_geometry_pyramid_v2;
    @StringRes public static final int help_model_cmd_geometry_pyramidal_frustum_v2;
    @StringRes public static final int help_model_cmd_geometry_rotate_x;
    @StringRes public static final int help_model_cmd_geometry_rotate_y;
    @StringRes public static final int help_model_cmd_geometry_rotate_z;
    @StringRes public static final int help_model_cmd_geometry_sphere_v2;
    @StringRes public static final int help_model_cmd_geometry_torus_v2;
    @StringRes public static final int help_model_cmd_kml_double_circle;
    @StringRes public static final int help_model_cmd_kml_extended_line;
    @StringRes public static final int help_model_cmd_kml_linestring;
    @StringRes public static final int help_model_cmd_kml_polygon;
    @StringRes public static final int help_model_cmd_line;
    /**
     * The model command names sort alphabetically, not by the v2 suffix. That puts meters, rotate
     * and sample after the kml and line entries.
     */
    @StringRes public static final int help_model_cmd_meters = 2131886818;
    @StringRes public static final int help_model_cmd_rotate = 2131886819;
    @StringRes public static final int help_model_cmd_sample = 2131886820;
    @StringRes public static final int help_model_cmd_sample_v2;
    @StringRes public static final int help_model_cmd_unit = 2131886822;
    @StringRes public static final int help_model_cmd_vertex;
    @StringRes public static final int help_model_code_arch;
    @StringRes public static final int help_model_code_cone;
    @StringRes public static final int help_model_code_conical_frustum;
    @StringRes public static final int help_model_code_cube;
    @StringRes public static final int help_model_code_curved_cone;
    @StringRes public static final int help_model_code_curved_frustum;
    @StringRes public static final int help_model_code_cylinder;
    @StringRes public static final int help_model_code_dome;
    @StringRes public static final int help_model_code_face;
    @StringRes public static final int help_model_code_file_rotate;
    @StringRes public static final int help_model_code_file_unit_feet;
    @StringRes public static final int help_model_code_file_unit_meters;
    @StringRes public static final int help_model_code_line;
    @StringRes public static final int help_model_code_move;
    @StringRes public static final int help_model_code_move_x;
    @StringRes public static final int help_model_code_move_y;
    @StringRes public static final int help_model_code_move_z;
    @StringRes public static final int help_model_code_oblique_cone;
    @StringRes public static final int help_model_code_oblique_conical_frustum;
    @StringRes public static final int help_model_code_oblique_cylinder;
    @StringRes public static final int help_model_code_pagoda;
    @StringRes public static final int help_model_code_pyramid;
    @StringRes public static final int help_model_code_pyramidal_frustum;
    @StringRes public static final int help_model_code_rotate;
    @StringRes public static final int help_model_code_rotate_x;
    @StringRes public static final int help_model_code_rotate_y;
    @StringRes public static final int help_model_code_sphere;
    @StringRes public static final int help_model_code_torus;
    @StringRes public static final int help_model_code_vertex;
    @StringRes public static final int help_model_geometry = 2131886853;
    @StringRes public static final int help_model_geometry_arch;
    @StringRes public static final int help_model_geometry_cone;
    @StringRes public static final int help_model_geometry_conical_frustum;
    @StringRes public static final int help_model_geometry_cube;
    @StringRes public static final int help_model_geometry_curved_cone;
    @StringRes public static final int help_model_geometry_curved_conical_frustum;
    @StringRes public static final int help_model_geometry_cylinder;
    @StringRes public static final int help_model_geometry_dome;
    @StringRes public static final int help_model_geometry_format;
    @StringRes public static final int help_model_geometry_move;
    @StringRes public static final int help_model_geometry_oblique_cone;
    @StringRes public static final int help_model_geometry_oblique_conical_frustum;
    @StringRes public static final int help_model_geometry_oblique_cylinder;
    @StringRes public static final int help_model_geometry_pagoda;
    @StringRes public static final int help_model_geometry_pyramid;
    @StringRes public static final int help_model_geometry_pyramidal_frustum;
    @StringRes public static final int help_model_geometry_rotate_x;
    @StringRes public static final int help_model_geometry_rotate_y;
    @StringRes public static final int help_model_geometry_rotate_z;
    @StringRes public static final int help_model_geometry_sphere;
    @StringRes public static final int help_model_geometry_torus;
    /**
     * help_model_kml is 2131886875, 22 past help_model_geometry at 2131886853, matching the 22
     * lines between them.
     */
    @StringRes public static final int help_model_kml = 2131886875;
    @StringRes public static final int help_model_kml_double_circle;
    @StringRes public static final int help_model_kml_extended_line;
    @StringRes public static final int help_model_kml_linestring;
    @StringRes public static final int help_model_kml_polygon;
    @StringRes public static final int help_model_rotate = 2131886880;
    @StringRes public static final int help_model_sample = 2131886881;
    @StringRes public static final int help_model_update_v2_example_1;
    @StringRes public static final int help_model_update_v2_example_2;
    @StringRes public static final int help_model_vertex = 2131886884;
    @StringRes public static final int help_model_vertex_description;
    @StringRes public static final int help_no_alignment_locations;
    @StringRes public static final int help_no_landmarks;
    @StringRes public static final int help_no_locations;
    @StringRes public static final int help_peak_results;
    @StringRes public static final int help_peak_steps;
    @StringRes public static final int help_privacy;
    @StringRes public static final int help_privacy_alipay;
    @StringRes public static final int help_privacy_amap = 2131886893;
    @StringRes public static final int help_privacy_auto_renewal_ios = 2131886894;
    @StringRes public static final int help_privacy_baidu_map;
    @StringRes public static final int help_privacy_camera;
    @StringRes public static final int help_privacy_camera_ios = 2131886897;
    @StringRes public static final int help_privacy_company;
    @StringRes public static final int help_privacy_crashlytics;
    @StringRes public static final int help_privacy_date;
    @StringRes public static final int help_privacy_location;
    @StringRes public static final int help_privacy_photos_files;
    @StringRes public static final int help_privacy_photos_files_ios = 2131886903;
    @StringRes public static final int help_privacy_prompt;
    @StringRes public static final int help_privacy_registration;
    @StringRes public static final int help_privacy_storage;
    @StringRes public static final int help_privacy_storage_ios = 2131886907;
    @StringRes public static final int help_privacy_tencent_map;
    @StringRes public static final int help_privacy_third_parties;
    @StringRes public static final int help_private_hotspot_steps;
    @StringRes public static final int help_profile_sync;
    @StringRes public static final int help_promoter;
    @StringRes public static final int help_proper_name = 2131886913;
    @StringRes public static final int help_rainbow;
    @StringRes public static final int help_rocket_csv;
    @StringRes public static final int help_rocket_csv_accuracy;
    @StringRes public static final int help_submit_landmark_location;
    @StringRes public static final int help_submit_landmark_location_pending;
    @StringRes public static final int help_sun_down = 2131886919;
    @StringRes public static final int help_sun_hidden = 2131886920;
    @StringRes public static final int help_sun_up = 2131886921;
    /**
     * From here to help_topic_viewfinder, most topic entries carry their own consecutive value.
     * Reordering these lines without changing the numbers breaks the one-step pattern that lets a
     * value be checked by position.
     */
    @StringRes public static final int help_topic_aerial = 2131886922;
    @StringRes public static final int help_topic_all = 2131886923;
    @StringRes public static final int help_topic_camera_scene = 2131886924;
    @StringRes public static final int help_topic_camera_scene_height = 2131886925;
    @StringRes public static final int help_topic_coordinates_distance = 2131886926;
    @StringRes public static final int help_topic_date_time = 2131886927;
    @StringRes public static final int help_topic_dof = 2131886928;
    @StringRes public static final int help_topic_ephemeris_alignment = 2131886929;
    @StringRes public static final int help_topic_ephemeris_avoid_star_trails = 2131886930;
    @StringRes public static final int help_topic_ephemeris_cloud_distance = 2131886931;
    @StringRes public static final int help_topic_ephemeris_exposure_manual = 2131886932;
    @StringRes public static final int help_topic_ephemeris_exposure_nd = 2131886933;
    @StringRes public static final int help_topic_ephemeris_exposure_picture = 2131886934;
    @StringRes public static final int help_topic_ephemeris_exposure_scene = 2131886935;
    @StringRes public static final int help_topic_ephemeris_finder_advanced = 2131886936;
    @StringRes public static final int help_topic_ephemeris_finder_basic = 2131886937;
    @StringRes public static final int help_topic_ephemeris_landmark = 2131886938;
    @StringRes public static final int help_topic_ephemeris_light = 2131886939;
    @StringRes public static final int help_topic_ephemeris_lookout = 2131886940;
    @StringRes public static final int help_topic_ephemeris_lunar_eclipse;
    @StringRes public static final int help_topic_ephemeris_meteor_shower = 2131886942;
    @StringRes public static final int help_topic_ephemeris_meteor_shower_moon = 2131886943;
    @StringRes public static final int help_topic_ephemeris_milky_way_advanced = 2131886944;
    @StringRes public static final int help_topic_ephemeris_milky_way_basic = 2131886945;
    @StringRes public static final int help_topic_ephemeris_pager = 2131886946;
    @StringRes public static final int help_topic_ephemeris_peak = 2131886947;
    @StringRes public static final int help_topic_ephemeris_rainbow = 2131886948;
    @StringRes public static final int help_topic_ephemeris_sequence = 2131886949;
    @StringRes public static final int help_topic_ephemeris_shadow = 2131886950;
    @StringRes public static final int help_topic_ephemeris_solar_eclipse;
    @StringRes public static final int help_topic_ephemeris_star_trails_example = 2131886952;
    @StringRes public static final int help_topic_ephemeris_stars_star_trails = 2131886953;
    @StringRes public static final int help_topic_ephemeris_sun_moon = 2131886954;
    @StringRes public static final int help_topic_ephemeris_tide = 2131886955;
    @StringRes public static final int help_topic_ephemeris_tide_search = 2131886956;
    @StringRes public static final int help_topic_ephemeris_timelapse_advanced = 2131886957;
    @StringRes public static final int help_topic_ephemeris_timelapse_basic = 2131886958;
    @StringRes public static final int help_topic_ephemeris_waterfall_rainbow = 2131886959;
    @StringRes public static final int help_topic_focal_length = 2131886960;
    @StringRes public static final int help_topic_map = 2131886961;
    @StringRes public static final int help_topic_markers = 2131886962;
    @StringRes public static final int help_topic_menu;
    @StringRes public static final int help_topic_menu_upgrade;
    @StringRes public static final int help_topic_panorama = 2131886965;
    @StringRes public static final int help_topic_search = 2131886966;
    @StringRes public static final int help_topic_viewfinder = 2131886967;
    @StringRes public static final int help_transit_results;
    @StringRes public static final int help_transit_steps;
    @StringRes public static final int help_viewfinder_augmented;
    @StringRes public static final int help_viewfinder_choose_picture;
    @StringRes public static final int help_viewfinder_take_picture;
    @StringRes public static final int help_viirs;
    /**
     * help_web_service at 2131886974 ends the help_ run. The next group starts at 2131886975.
     */
    @StringRes public static final int help_web_service = 2131886974;

    @StringRes public static final int hide_bottom_view_on_scroll_behavior = 2131886975;
    @StringRes public static final int hint_aircraft_consume_credit = 2131886976;
    @StringRes public static final int hint_aircraft_update_frequency;
    @StringRes public static final int hint_alternative_disabled = 2131886978;
    @StringRes public static final int hint_altitude;
    @StringRes public static final int hint_aurora_altitude;
    @StringRes public static final int hint_aurora_daily_kp;
    @StringRes public static final int hint_aurora_forecast_time;
    @StringRes public static final int hint_aurora_kp;
    @StringRes public static final int hint_aurora_observed_kp;
    @StringRes public static final int hint_aurora_predicted_kp;
    @StringRes public static final int hint_aurora_probability;
    @StringRes public static final int hint_azimuth;
    @StringRes public static final int hint_backup = 2131886988;
    @StringRes public static final int hint_celestial_lines_auto = 2131886989;
    @StringRes public static final int hint_coc_rule;
    @StringRes public static final int hint_coordinate_list = 2131886991;
    @StringRes public static final int hint_disabled;
    /**
     * The two earth radius hints take adjacent values 2131886993 and 2131886994, the last in this
     * class.
     */
    @StringRes public static final int hint_earth_radius_equatorial_radius = 2131886993;
    @StringRes public static final int hint_earth_radius_geocentric_radius = 2131886994;
}

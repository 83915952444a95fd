package app.resources4;

// String resource identifiers for ephemeris page titles, error messages, table headers,
// help texts and hints.
public abstract class StringIds {
    /**
     * Each value is a static final int initialised with a constant, so Java inlines it into any
     * class that reads it; changing a value here has no effect on already-compiled callers until
     * they are rebuilt too.
     */
    public static final int ephemeris_pages_rainbow = 0x7f120208;
    public static final int ephemeris_pages_rise_set = 0x7f120209;
    public static final int ephemeris_pages_rocket_transit = 0x7f12020a;
    public static final int ephemeris_pages_satellite_pass = 0x7f12020b;
    public static final int ephemeris_pages_satellite_transit = 0x7f12020c;
    public static final int ephemeris_pages_sequence = 0x7f12020d;
    public static final int ephemeris_pages_special_hours = 0x7f12020e;
    public static final int ephemeris_pages_stars_star_trails = 0x7f12020f;
    public static final int ephemeris_pages_sun_moon_finder = 0x7f120210;
    public static final int ephemeris_pages_tide = 0x7f120211;
    public static final int ephemeris_pages_tide_search = 0x7f120212;
    public static final int ephemeris_pages_timelapse = 0x7f120213;
    public static final int ephemeris_pages_twilight = 0x7f120214;
    /**
     * The error_ ids start here and follow straight on from the page titles with no gap in values.
     */
    public static final int error_a11y_label = 0x7f120215;
    public static final int error_aircraft_reach_limit = 0x7f120216;
    public static final int error_aircraft_token = 0x7f120217;
    public static final int error_aircraft_update_rate_high = 0x7f120218;
    public static final int error_billing_not_support = 0x7f120219;
    public static final int error_dont_allow = 0x7f12021a;
    public static final int error_duration_shorter_clip = 0x7f12021b;
    public static final int error_duration_shorter_interval = 0x7f12021c;
    public static final int error_elevation_over_limit = 0x7f12021d;
    public static final int error_file_name_invalid = 0x7f12021e;
    public static final int error_get_elevation = 0x7f12021f;
    public static final int error_icon_content_description = 0x7f120220;
    public static final int error_invalid_session = 0x7f120221;
    public static final int error_key_required = 0x7f120222;
    public static final int error_map_not_ready = 0x7f120223;
    public static final int error_no_access_to_photo = 0x7f120224;
    public static final int error_no_access_to_storage = 0x7f120225;
    public static final int error_no_coverage = 0x7f120226;
    public static final int error_not_enough_values = 0x7f120227;
    public static final int error_out_of_range = 0x7f120228;
    public static final int error_read_file = 0x7f120229;
    public static final int error_sd_card_malfunction = 0x7f12022a;
    public static final int error_status = 0x7f12022b;
    public static final int error_too_many_values = 0x7f12022c;
    public static final int error_unknown = 0x7f12022d;
    /**
     * The name suggests text that takes a code argument; any caller that formats it must pass the
     * arguments that text expects, or formatting can throw at runtime.
     */
    public static final int error_with_code = 0x7f12022e;
    public static final int exposed_dropdown_menu_content_description = 0x7f12022f;
    /**
     * The value goes up by one from the entry above, but the next jump is larger: 0x7f120231 is
     * followed by 0x7f120233 below, so 0x7f120232 has no name in this class.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f120230;
    public static final int fab_transformation_sheet_behavior = 0x7f120231;
    /**
     * The numbered benefit ids run 1 to 4 with consecutive values, 0x7f120233 to 0x7f120236; code
     * that loops over them by adding to the first value relies on that run staying unbroken.
     */
    public static final int feature_model_benefit_1 = 0x7f120233;
    public static final int feature_model_benefit_2 = 0x7f120234;
    public static final int feature_model_benefit_3 = 0x7f120235;
    public static final int feature_model_benefit_4 = 0x7f120236;
    public static final int feature_model_description = 0x7f120237;
    /**
     * The value skips 0x7f120238 after the feature_model entries, so ids here are not one dense
     * range and can't be checked by bounds alone.
     */
    public static final int flickr_owner_url = 0x7f120239;
    public static final int flickr_photo_file_url = 0x7f12023a;
    public static final int flickr_photo_url = 0x7f12023b;
    public static final int flickr_picture_exif = 0x7f12023c;
    public static final int flickr_picture_geo_location = 0x7f12023d;
    public static final int flickr_picture_search_request = 0x7f12023e;
    /**
     * The four folder ids come in plain and _china pairs with adjacent values.
     */
    public static final int folders_hgt_1 = 0x7f12023f;
    public static final int folders_hgt_china_1 = 0x7f120240;
    public static final int folders_hgt_internal_storage_pft_hgt = 0x7f120241;
    public static final int folders_hgt_internal_storage_pft_hgt_china = 0x7f120242;
    /**
     * The value skips 0x7f120243 after the folder entries.
     */
    public static final int geovis_map_approval_code = 0x7f120244;
    /**
     * The value skips 0x7f120245 to 0x7f120247 before this entry and 0x7f120249 after it.
     */
    public static final int google_earth_3dwh = 0x7f120248;
    /**
     * The header_ ids run from 0x7f12024a to 0x7f120272 with no gaps, one per table column name.
     */
    public static final int header_alt = 0x7f12024a;
    public static final int header_altitude = 0x7f12024b;
    public static final int header_azimuth = 0x7f12024c;
    public static final int header_category = 0x7f12024d;
    public static final int header_clear_behind = 0x7f12024e;
    public static final int header_clearance = 0x7f12024f;
    public static final int header_clearance_angle = 0x7f120250;
    public static final int header_date = 0x7f120251;
    public static final int header_distance = 0x7f120252;
    public static final int header_duration = 0x7f120253;
    public static final int header_eclipse_magnitude = 0x7f120254;
    public static final int header_elevation = 0x7f120255;
    public static final int header_expiration_date = 0x7f120256;
    public static final int header_flight = 0x7f120257;
    public static final int header_global_local = 0x7f120258;
    public static final int header_ground_speed = 0x7f120259;
    public static final int header_heading = 0x7f12025a;
    public static final int header_height = 0x7f12025b;
    public static final int header_icao = 0x7f12025c;
    public static final int header_index = 0x7f12025d;
    public static final int header_item_name = 0x7f12025e;
    public static final int header_knots = 0x7f12025f;
    public static final int header_last_seen = 0x7f120260;
    public static final int header_magnitude = 0x7f120261;
    public static final int header_max_altitude = 0x7f120262;
    public static final int header_moon_azimuth = 0x7f120263;
    public static final int header_moon_elevation = 0x7f120264;
    public static final int header_moon_percent = 0x7f120265;
    public static final int header_purchased_date = 0x7f120266;
    /**
     * Single-letter header name; use it as it stands.
     */
    public static final int header_r = 0x7f120267;
    public static final int header_squawk = 0x7f120268;
    public static final int header_sun_azimuth = 0x7f120269;
    public static final int header_sun_elevation = 0x7f12026a;
    public static final int header_tide_direction = 0x7f12026b;
    public static final int header_tide_height = 0x7f12026c;
    public static final int header_time = 0x7f12026d;
    public static final int header_transit = 0x7f12026e;
    public static final int header_vertical_speed = 0x7f12026f;
    public static final int header_visibility = 0x7f120270;
    public static final int header_visible = 0x7f120271;
    public static final int header_zhr = 0x7f120272;
    /**
     * The value skips 0x7f120274 between this entry and help_airplane_kml_format.
     */
    public static final int help_airplane_kml = 0x7f120273;
    public static final int help_airplane_kml_format = 0x7f120275;
    public static final int help_airplane_transit_alert = 0x7f120276;
    public static final int help_airplane_transit_commercial = 0x7f120277;
    public static final int help_alignment_results = 0x7f120278;
    public static final int help_alignment_steps = 0x7f120279;
    public static final int help_altitude = 0x7f12027a;
    public static final int help_assistant_exit = 0x7f12027b;
    public static final int help_assistant_hint = 0x7f12027c;
    public static final int help_assistant_no_more = 0x7f12027d;
    public static final int help_assistant_tap = 0x7f12027e;
    public static final int help_assistant_topic_not_available = 0x7f12027f;
    public static final int help_azimuth = 0x7f120280;
    public static final int help_camera_location_height = 0x7f120281;
    public static final int help_camera_location_height_elevation = 0x7f120282;
    public static final int help_cloud_distance = 0x7f120283;
    public static final int help_color_active = 0x7f120284;
    public static final int help_color_editable = 0x7f120285;
    public static final int help_color_error = 0x7f120286;
    public static final int help_color_info = 0x7f120287;
    public static final int help_color_readonly = 0x7f120288;
    public static final int help_colors = 0x7f120289;
    public static final int help_content_ephemeris = 0x7f12028a;
    public static final int help_content_ephemeris_airplane_transit = 0x7f12028b;
    public static final int help_content_ephemeris_alignment = 0x7f12028c;
    public static final int help_content_ephemeris_aurora = 0x7f12028d;
    public static final int help_content_ephemeris_cloud_distance = 0x7f12028e;
    public static final int help_content_ephemeris_dark_sky = 0x7f12028f;
    public static final int help_content_ephemeris_eclipse = 0x7f120290;
    public static final int help_content_ephemeris_explorer = 0x7f120291;
    public static final int help_content_ephemeris_exposure = 0x7f120292;
    public static final int help_content_ephemeris_flight_planning = 0x7f120293;
    public static final int help_content_ephemeris_hotspot = 0x7f120294;
    public static final int help_content_ephemeris_landmark = 0x7f120295;
    public static final int help_content_ephemeris_light_shadow = 0x7f120296;
    public static final int help_content_ephemeris_lookout = 0x7f120297;
    public static final int help_content_ephemeris_meteor_showers = 0x7f120298;
    public static final int help_content_ephemeris_milky_way_center = 0x7f120299;
    public static final int help_content_ephemeris_milky_way_seeker = 0x7f12029a;
    public static final int help_content_ephemeris_peak = 0x7f12029b;
    public static final int help_content_ephemeris_rainbow = 0x7f12029c;
    public static final int help_content_ephemeris_riseset = 0x7f12029d;
    public static final int help_content_ephemeris_rocket_transit = 0x7f12029e;
    public static final int help_content_ephemeris_satellite_pass = 0x7f12029f;
    public static final int help_content_ephemeris_satellite_transit = 0x7f1202a0;
    public static final int help_content_ephemeris_sequence = 0x7f1202a1;
    public static final int help_content_ephemeris_special_hours = 0x7f1202a2;
    public static final int help_content_ephemeris_stars_startrails = 0x7f1202a3;
    public static final int help_content_ephemeris_sun_moon_finder = 0x7f1202a4;
    public static final int help_content_ephemeris_sun_moon_position = 0x7f1202a5;
    public static final int help_content_ephemeris_tide_height = 0x7f1202a6;
    public static final int help_content_ephemeris_tide_search = 0x7f1202a7;
    public static final int help_content_ephemeris_timelapse = 0x7f1202a8;
    public static final int help_content_ephemeris_twilight = 0x7f1202a9;
    public static final int help_content_map = 0x7f1202aa;
    public static final int help_content_marker = 0x7f1202ab;
    public static final int help_content_plan = 0x7f1202ac;
    public static final int help_content_share = 0x7f1202ad;
    public static final int help_content_summary = 0x7f1202ae;
    public static final int help_content_support = 0x7f1202af;
    public static final int help_content_tools = 0x7f1202b0;
    public static final int help_content_tools_aerial_photography = 0x7f1202b1;
    public static final int help_content_tools_distance = 0x7f1202b2;
    public static final int help_content_tools_dof = 0x7f1202b3;
    public static final int help_content_tools_focal_length = 0x7f1202b4;
    public static final int help_content_tools_location = 0x7f1202b5;
    public static final int help_content_tools_panorama = 0x7f1202b6;
    public static final int help_content_translator_credit = 0x7f1202b7;
    public static final int help_content_tutorial = 0x7f1202b8;
    public static final int help_content_usage = 0x7f1202b9;
    public static final int help_content_viewfinder = 0x7f1202ba;
    public static final int help_hotspot_steps = 0x7f1202bb;
    public static final int help_landmark_height = 0x7f1202bc;
    public static final int help_landmark_height_elevation = 0x7f1202bd;
    public static final int help_landmark_steps = 0x7f1202be;
    public static final int help_location_avoid_crowd = 0x7f1202bf;
    public static final int help_location_explain = 0x7f1202c0;
    public static final int help_lookout_results = 0x7f1202c1;
    public static final int help_lookout_steps = 0x7f1202c2;
    public static final int help_model_basic = 0x7f1202c3;
    public static final int help_model_cmd_face = 0x7f1202c4;
    public static final int help_model_cmd_feet = 0x7f1202c5;
    /**
     * The _v2 command-help ids sit next to the code and geometry groups below, which lack the
     * suffix; keep the three groups in step when adding a shape.
     */
    public static final int help_model_cmd_geometry_arch_v2 = 0x7f1202c6;
    public static final int help_model_cmd_geometry_cone_v2 = 0x7f1202c7;
    public static final int help_model_cmd_geometry_conical_frustum_v2 = 0x7f1202c8;
    public static final int help_model_cmd_geometry_cube_v2 = 0x7f1202c9;
    public static final int help_model_cmd_geometry_curved_cone_v2 = 0x7f1202ca;
    public static final int help_model_cmd_geometry_curved_conical_frustum_v2 = 0x7f1202cb;
    public static final int help_model_cmd_geometry_cylinder_v2 = 0x7f1202cc;
    public static final int help_model_cmd_geometry_dome_v2 = 0x7f1202cd;
    public static final int help_model_cmd_geometry_move_v2 = 0x7f1202ce;
    public static final int help_model_cmd_geometry_move_x_v2 = 0x7f1202cf;
    public static final int help_model_cmd_geometry_move_y_v2 = 0x7f1202d0;
    public static final int help_model_cmd_geometry_move_z_v2 = 0x7f1202d1;
    public static final int help_model_cmd_geometry_oblique_cone_v2 = 0x7f1202d2;
    public static final int help_model_cmd_geometry_oblique_conical_frustum_v2 = 0x7f1202d3;
    public static final int help_model_cmd_geometry_oblique_cylinder_v2 = 0x7f1202d4;
    /**
     * "padoga" is spelled this way in the field name; help_model_code_pagoda and
     * help_model_geometry_pagoda below use the other spelling, so search for both forms.
     */
    public static final int help_model_cmd_geometry_padoga_v2 = 0x7f1202d5;
    public static final int help_model_cmd_geometry_pyramid_v2 = 0x7f1202d6;
    public static final int help_model_cmd_geometry_pyramidal_frustum_v2 = 0x7f1202d7;
    /**
     * The rotate_x/y/z command ids have no _v2 suffix, unlike the other geometry commands around
     * them.
     */
    public static final int help_model_cmd_geometry_rotate_x = 0x7f1202d8;
    public static final int help_model_cmd_geometry_rotate_y = 0x7f1202d9;
    public static final int help_model_cmd_geometry_rotate_z = 0x7f1202da;
    public static final int help_model_cmd_geometry_sphere_v2 = 0x7f1202db;
    public static final int help_model_cmd_geometry_torus_v2 = 0x7f1202dc;
    public static final int help_model_cmd_kml_double_circle = 0x7f1202dd;
    public static final int help_model_cmd_kml_extended_line = 0x7f1202de;
    public static final int help_model_cmd_kml_linestring = 0x7f1202df;
    public static final int help_model_cmd_kml_polygon = 0x7f1202e0;
    public static final int help_model_cmd_line = 0x7f1202e1;
    public static final int help_model_cmd_meters = 0x7f1202e2;
    public static final int help_model_cmd_rotate = 0x7f1202e3;
    public static final int help_model_cmd_sample = 0x7f1202e4;
    public static final int help_model_cmd_sample_v2 = 0x7f1202e5;
    public static final int help_model_cmd_unit = 0x7f1202e6;
    public static final int help_model_cmd_vertex = 0x7f1202e7;
    public static final int help_model_code_arch = 0x7f1202e8;
    public static final int help_model_code_cone = 0x7f1202e9;
    public static final int help_model_code_conical_frustum = 0x7f1202ea;
    public static final int help_model_code_cube = 0x7f1202eb;
    public static final int help_model_code_curved_cone = 0x7f1202ec;
    public static final int help_model_code_curved_frustum = 0x7f1202ed;
    public static final int help_model_code_cylinder = 0x7f1202ee;
    public static final int help_model_code_dome = 0x7f1202ef;
    public static final int help_model_code_face = 0x7f1202f0;
    public static final int help_model_code_file_rotate = 0x7f1202f1;
    public static final int help_model_code_file_unit_feet = 0x7f1202f2;
    public static final int help_model_code_file_unit_meters = 0x7f1202f3;
    public static final int help_model_code_line = 0x7f1202f4;
    public static final int help_model_code_move = 0x7f1202f5;
    public static final int help_model_code_move_x = 0x7f1202f6;
    public static final int help_model_code_move_y = 0x7f1202f7;
    public static final int help_model_code_move_z = 0x7f1202f8;
    public static final int help_model_code_oblique_cone = 0x7f1202f9;
    public static final int help_model_code_oblique_conical_frustum = 0x7f1202fa;
    public static final int help_model_code_oblique_cylinder = 0x7f1202fb;
    public static final int help_model_code_pagoda = 0x7f1202fc;
    public static final int help_model_code_pyramid = 0x7f1202fd;
    public static final int help_model_code_pyramidal_frustum = 0x7f1202fe;
    public static final int help_model_code_rotate = 0x7f1202ff;
    /**
     * The code group has rotate_x and rotate_y but no rotate_z, while the geometry group below has
     * all three; a lookup built from an axis letter will find no field for code rotate_z.
     */
    public static final int help_model_code_rotate_x = 0x7f120300;
    public static final int help_model_code_rotate_y = 0x7f120301;
    public static final int help_model_code_sphere = 0x7f120302;
    public static final int help_model_code_torus = 0x7f120303;
    public static final int help_model_code_vertex = 0x7f120304;
    public static final int help_model_geometry = 0x7f120305;
    public static final int help_model_geometry_arch = 0x7f120306;
    public static final int help_model_geometry_cone = 0x7f120307;
    public static final int help_model_geometry_conical_frustum = 0x7f120308;
    public static final int help_model_geometry_cube = 0x7f120309;
    public static final int help_model_geometry_curved_cone = 0x7f12030a;
    public static final int help_model_geometry_curved_conical_frustum = 0x7f12030b;
    public static final int help_model_geometry_cylinder = 0x7f12030c;
    public static final int help_model_geometry_dome = 0x7f12030d;
    public static final int help_model_geometry_format = 0x7f12030e;
    public static final int help_model_geometry_move = 0x7f12030f;
    public static final int help_model_geometry_oblique_cone = 0x7f120310;
    public static final int help_model_geometry_oblique_conical_frustum = 0x7f120311;
    public static final int help_model_geometry_oblique_cylinder = 0x7f120312;
    public static final int help_model_geometry_pagoda = 0x7f120313;
    public static final int help_model_geometry_pyramid = 0x7f120314;
    public static final int help_model_geometry_pyramidal_frustum = 0x7f120315;
    public static final int help_model_geometry_rotate_x = 0x7f120316;
    public static final int help_model_geometry_rotate_y = 0x7f120317;
    public static final int help_model_geometry_rotate_z = 0x7f120318;
    public static final int help_model_geometry_sphere = 0x7f120319;
    public static final int help_model_geometry_torus = 0x7f12031a;
    public static final int help_model_kml = 0x7f12031b;
    public static final int help_model_kml_double_circle = 0x7f12031c;
    public static final int help_model_kml_extended_line = 0x7f12031d;
    public static final int help_model_kml_linestring = 0x7f12031e;
    public static final int help_model_kml_polygon = 0x7f12031f;
    public static final int help_model_rotate = 0x7f120320;
    public static final int help_model_sample = 0x7f120321;
    /**
     * The two update examples are numbered 1 and 2 with consecutive values.
     */
    public static final int help_model_update_v2_example_1 = 0x7f120322;
    public static final int help_model_update_v2_example_2 = 0x7f120323;
    public static final int help_model_vertex = 0x7f120324;
    public static final int help_model_vertex_description = 0x7f120325;
    public static final int help_no_alignment_locations = 0x7f120326;
    public static final int help_no_landmarks = 0x7f120327;
    public static final int help_no_locations = 0x7f120328;
    public static final int help_peak_results = 0x7f120329;
    public static final int help_peak_steps = 0x7f12032a;
    public static final int help_privacy = 0x7f12032b;
    /**
     * The privacy ids are grouped by the prefix help_privacy_ and run with consecutive values up
     * to help_privacy_third_parties.
     */
    public static final int help_privacy_alipay = 0x7f12032c;
    public static final int help_privacy_amap = 0x7f12032d;
    public static final int help_privacy_auto_renewal_ios = 0x7f12032e;
    public static final int help_privacy_baidu_map = 0x7f12032f;
    public static final int help_privacy_camera = 0x7f120330;
    public static final int help_privacy_camera_ios = 0x7f120331;
    public static final int help_privacy_company = 0x7f120332;
    public static final int help_privacy_crashlytics = 0x7f120333;
    public static final int help_privacy_date = 0x7f120334;
    public static final int help_privacy_location = 0x7f120335;
    public static final int help_privacy_photos_files = 0x7f120336;
    public static final int help_privacy_photos_files_ios = 0x7f120337;
    public static final int help_privacy_prompt = 0x7f120338;
    public static final int help_privacy_registration = 0x7f120339;
    public static final int help_privacy_storage = 0x7f12033a;
    public static final int help_privacy_storage_ios = 0x7f12033b;
    public static final int help_privacy_tencent_map = 0x7f12033c;
    public static final int help_privacy_third_parties = 0x7f12033d;
    public static final int help_private_hotspot_steps = 0x7f12033e;
    public static final int help_profile_sync = 0x7f12033f;
    public static final int help_promoter = 0x7f120340;
    public static final int help_proper_name = 0x7f120341;
    public static final int help_rainbow = 0x7f120342;
    public static final int help_rocket_csv = 0x7f120343;
    public static final int help_rocket_csv_accuracy = 0x7f120344;
    public static final int help_submit_landmark_location = 0x7f120345;
    public static final int help_submit_landmark_location_pending = 0x7f120346;
    public static final int help_sun_down = 0x7f120347;
    public static final int help_sun_hidden = 0x7f120348;
    public static final int help_sun_up = 0x7f120349;
    public static final int help_topic_aerial = 0x7f12034a;
    public static final int help_topic_all = 0x7f12034b;
    public static final int help_topic_camera_scene = 0x7f12034c;
    public static final int help_topic_camera_scene_height = 0x7f12034d;
    public static final int help_topic_coordinates_distance = 0x7f12034e;
    public static final int help_topic_date_time = 0x7f12034f;
    public static final int help_topic_dof = 0x7f120350;
    public static final int help_topic_ephemeris_alignment = 0x7f120351;
    public static final int help_topic_ephemeris_avoid_star_trails = 0x7f120352;
    public static final int help_topic_ephemeris_cloud_distance = 0x7f120353;
    public static final int help_topic_ephemeris_exposure_manual = 0x7f120354;
    public static final int help_topic_ephemeris_exposure_nd = 0x7f120355;
    public static final int help_topic_ephemeris_exposure_picture = 0x7f120356;
    public static final int help_topic_ephemeris_exposure_scene = 0x7f120357;
    public static final int help_topic_ephemeris_finder_advanced = 0x7f120358;
    public static final int help_topic_ephemeris_finder_basic = 0x7f120359;
    public static final int help_topic_ephemeris_landmark = 0x7f12035a;
    public static final int help_topic_ephemeris_light = 0x7f12035b;
    public static final int help_topic_ephemeris_lookout = 0x7f12035c;
    public static final int help_topic_ephemeris_lunar_eclipse = 0x7f12035d;
    public static final int help_topic_ephemeris_meteor_shower = 0x7f12035e;
    public static final int help_topic_ephemeris_meteor_shower_moon = 0x7f12035f;
    public static final int help_topic_ephemeris_milky_way_advanced = 0x7f120360;
    public static final int help_topic_ephemeris_milky_way_basic = 0x7f120361;
    public static final int help_topic_ephemeris_pager = 0x7f120362;
    public static final int help_topic_ephemeris_peak = 0x7f120363;
    public static final int help_topic_ephemeris_rainbow = 0x7f120364;
    public static final int help_topic_ephemeris_sequence = 0x7f120365;
    public static final int help_topic_ephemeris_shadow = 0x7f120366;
    public static final int help_topic_ephemeris_solar_eclipse = 0x7f120367;
    public static final int help_topic_ephemeris_star_trails_example = 0x7f120368;
    public static final int help_topic_ephemeris_stars_star_trails = 0x7f120369;
    public static final int help_topic_ephemeris_sun_moon = 0x7f12036a;
    public static final int help_topic_ephemeris_tide = 0x7f12036b;
    public static final int help_topic_ephemeris_tide_search = 0x7f12036c;
    public static final int help_topic_ephemeris_timelapse_advanced = 0x7f12036d;
    public static final int help_topic_ephemeris_timelapse_basic = 0x7f12036e;
    public static final int help_topic_ephemeris_waterfall_rainbow = 0x7f12036f;
    public static final int help_topic_focal_length = 0x7f120370;
    public static final int help_topic_map = 0x7f120371;
    public static final int help_topic_markers = 0x7f120372;
    public static final int help_topic_menu = 0x7f120373;
    public static final int help_topic_menu_upgrade = 0x7f120374;
    public static final int help_topic_panorama = 0x7f120375;
    public static final int help_topic_search = 0x7f120376;
    public static final int help_topic_viewfinder = 0x7f120377;
    public static final int help_transit_results = 0x7f120378;
    public static final int help_transit_steps = 0x7f120379;
    public static final int help_viewfinder_augmented = 0x7f12037a;
    public static final int help_viewfinder_choose_picture = 0x7f12037b;
    public static final int help_viewfinder_take_picture = 0x7f12037c;
    public static final int help_viirs = 0x7f12037d;
    public static final int help_web_service = 0x7f12037e;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12037f;
    /**
     * The hint_ ids start here and run on with no gaps to the end of the class.
     */
    public static final int hint_aircraft_consume_credit = 0x7f120380;
    public static final int hint_aircraft_update_frequency = 0x7f120381;
    public static final int hint_alternative_disabled = 0x7f120382;
    public static final int hint_altitude = 0x7f120383;
    public static final int hint_aurora_altitude = 0x7f120384;
    public static final int hint_aurora_daily_kp = 0x7f120385;
    public static final int hint_aurora_forecast_time = 0x7f120386;
    public static final int hint_aurora_kp = 0x7f120387;
    public static final int hint_aurora_observed_kp = 0x7f120388;
    public static final int hint_aurora_predicted_kp = 0x7f120389;
    public static final int hint_aurora_probability = 0x7f12038a;
    public static final int hint_azimuth = 0x7f12038b;
    public static final int hint_backup = 0x7f12038c;
    public static final int hint_celestial_lines_auto = 0x7f12038d;
    public static final int hint_coc_rule = 0x7f12038e;
    public static final int hint_coordinate_list = 0x7f12038f;
    public static final int hint_disabled = 0x7f120390;
    /**
     * The three earth-radius hint ids are adjacent and share a prefix; a chooser that maps options
     * to them by position depends on this order.
     */
    public static final int hint_earth_radius_equatorial_radius = 0x7f120391;
    public static final int hint_earth_radius_geocentric_radius = 0x7f120392;
    public static final int hint_earth_radius_navd_88 = 0x7f120393;
    public static final int hint_elevation_usage = 0x7f120394;
    public static final int hint_enabled = 0x7f120395;
    public static final int hint_ephemeris_chooser = 0x7f120396;
    /**
     * The chooser hint has three variants with consecutive values: the plain one, a disabled one
     * and an only-one one.
     */
    public static final int hint_ephemeris_chooser_disabled = 0x7f120397;
    public static final int hint_ephemeris_chooser_only_one = 0x7f120398;
    public static final int hint_ephemeris_distance_enabled = 0x7f120399;
    public static final int hint_graduation_photo = 0x7f12039a;
    public static final int hint_hide = 0x7f12039b;
    }

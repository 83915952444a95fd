package com.dorvodor.orientation;

// This file is an excerpt of a larger class. It holds a run of public static final
// integer resource identifiers for interface strings, covering hints, hotspot categories,
// labels, map providers and messages. The other parts of the class hold its remaining members.
public abstract class StringResourceIds {
    /**
     * These are compile-time int constants, so every class that reads one gets the number copied
     * into its own bytecode. Changing a value here without rebuilding those classes leaves them
     * using the old number. Each value is an id to pass to the resource lookup, not the text
     * itself.
     */
    public static final int hint_show_default = 2131887022;
    public static final int hint_show_meteor_shower = 2131887023;
    public static final int hint_show_milky_way = 2131887024;
    public static final int hint_show_never = 2131887025;
    public static final int hint_show_only_marker = 2131887026;
    public static final int hint_show_only_page = 2131887027;
    public static final int hint_show_rainbow = 2131887028;
    public static final int hint_show_selected = 2131887029;
    public static final int hint_show_task_markers = 2131887030;
    public static final int hint_show_timezone_no = 2131887031;
    public static final int hint_sync = 2131887032;
    public static final int hint_task_last = 2131887033;
    public static final int hint_task_next = 2131887034;
    public static final int hint_task_today = 2131887035;
    public static final int hint_task_tomorrow = 2131887036;
    public static final int hint_task_yesterday = 2131887037;
    public static final int hint_yes = 2131887038;
    /**
     * The suffixes sort as strings, so 10 through 19 fall between 1 and 2, and 50 to 53 and 60 to
     * 63 fall before 6 and 7. The id for category n cannot be computed as a base plus n. For
     * example, hotspot_category_2 is 2131887050, not 2131887040, which is hotspot_category_10. Map
     * category numbers to fields one by one.
     */
    public static final int hotspot_category_1 = 2131887039;
    public static final int hotspot_category_10 = 2131887040;
    public static final int hotspot_category_11 = 2131887041;
    public static final int hotspot_category_12 = 2131887042;
    public static final int hotspot_category_13 = 2131887043;
    public static final int hotspot_category_14 = 2131887044;
    public static final int hotspot_category_15 = 2131887045;
    public static final int hotspot_category_16 = 2131887046;
    public static final int hotspot_category_17 = 2131887047;
    public static final int hotspot_category_18 = 2131887048;
    public static final int hotspot_category_19 = 2131887049;
    public static final int hotspot_category_2 = 2131887050;
    public static final int hotspot_category_3 = 2131887051;
    public static final int hotspot_category_4 = 2131887052;
    public static final int hotspot_category_5 = 2131887053;
    /**
     * The suffixes jump from 19 to 50 and from 53 to 60. A loop from 1 to some maximum would reach
     * names that have no field here, such as 20 or 54.
     */
    public static final int hotspot_category_50 = 2131887054;
    public static final int hotspot_category_51 = 2131887055;
    public static final int hotspot_category_52 = 2131887056;
    public static final int hotspot_category_53 = 2131887057;
    public static final int hotspot_category_6 = 2131887058;
    public static final int hotspot_category_60 = 2131887059;
    public static final int hotspot_category_61 = 2131887060;
    public static final int hotspot_category_62 = 2131887061;
    public static final int hotspot_category_63 = 2131887062;
    public static final int hotspot_category_7 = 2131887063;
    public static final int hotspot_category_8 = 2131887064;
    public static final int hotspot_category_9 = 2131887065;
    public static final int icon_content_description = 2131887066;
    /**
     * 2131887067 is skipped between icon_content_description and item_aircraft. Ids in this run
     * are not contiguous, so offsets between names are not a safe way to step through them.
     */
    public static final int item_aircraft = 2131887068;
    public static final int item_aircraft_no = 2131887069;
    /**
     * The plural, plural_2_3_4 and single variants are separate strings, each with its own id.
     * Code that picks among them must choose the field itself, since this class holds no rule for
     * the choice.
     */
    public static final int item_aircraft_plural = 2131887070;
    public static final int item_aircraft_plural_2_3_4 = 2131887071;
    public static final int item_aircraft_single = 2131887072;
    public static final int item_view_role_description = 2131887073;
    /**
     * From 2131887074 to 2131887077 there are four ids with no field in this run, so
     * label_aircraft does not directly follow item_view_role_description in number.
     */
    public static final int label_aircraft = 2131887078;
    public static final int label_alert_radius = 2131887079;
    public static final int label_alignment_subject_visibility = 2131887080;
    public static final int label_altitude = 2131887081;
    public static final int label_altitude_baro = 2131887082;
    public static final int label_altitude_gps = 2131887083;
    public static final int label_altitude_range = 2131887084;
    public static final int label_angular_separation = 2131887085;
    public static final int label_angular_size = 2131887086;
    public static final int label_aperture = 2131887087;
    public static final int label_arrival = 2131887088;
    public static final int label_ascend = 2131887089;
    public static final int label_aurora_forecast_time = 2131887090;
    public static final int label_aurora_global = 2131887091;
    public static final int label_aurora_local = 2131887092;
    public static final int label_aurora_observed_kp = 2131887093;
    public static final int label_aurora_predicted_kp = 2131887094;
    public static final int label_auto_backup = 2131887095;
    public static final int label_azimuth = 2131887096;
    public static final int label_azimuth_range = 2131887097;
    public static final int label_bottom_elevation = 2131887098;
    public static final int label_camera_elevation = 2131887099;
    public static final int label_camera_height = 2131887100;
    public static final int label_camera_location = 2131887101;
    public static final int label_camera_location_name = 2131887102;
    public static final int label_category = 2131887103;
    public static final int label_closest_distance = 2131887104;
    public static final int label_colon = 2131887105;
    public static final int label_countdown = 2131887106;
    public static final int label_delay = 2131887107;
    public static final int label_departure = 2131887108;
    public static final int label_diameter = 2131887109;
    public static final int label_dimension = 2131887110;
    public static final int label_direction = 2131887111;
    public static final int label_distance = 2131887112;
    public static final int label_distance_range = 2131887113;
    public static final int label_dof = 2131887114;
    public static final int label_drone = 2131887115;
    public static final int label_drone_elevation = 2131887116;
    public static final int label_drone_height = 2131887117;
    public static final int label_duration = 2131887118;
    public static final int label_eclipse_depth = 2131887119;
    public static final int label_eclipse_full_begin = 2131887120;
    public static final int label_eclipse_full_end = 2131887121;
    public static final int label_eclipse_mag = 2131887122;
    public static final int label_eclipse_mag_penumbral = 2131887123;
    public static final int label_eclipse_mag_umbral = 2131887124;
    public static final int label_eclipse_max = 2131887125;
    public static final int label_eclipse_partial_begin = 2131887126;
    public static final int label_eclipse_partial_end = 2131887127;
    public static final int label_eclipse_penumbral_begin = 2131887128;
    public static final int label_eclipse_penumbral_end = 2131887129;
    public static final int label_eclipsed = 2131887130;
    public static final int label_elevation = 2131887131;
    public static final int label_elevation_gain = 2131887132;
    public static final int label_elongation = 2131887133;
    public static final int label_end = 2131887134;
    public static final int label_end_azimuth = 2131887135;
    public static final int label_flight = 2131887136;
    public static final int label_flying_height = 2131887137;
    public static final int label_focal_length = 2131887138;
    public static final int label_focus_distance = 2131887139;
    public static final int label_focus_increment = 2131887140;
    public static final int label_focus_stacking = 2131887141;
    public static final int label_front_behind = 2131887142;
    public static final int label_grade = 2131887143;
    public static final int label_graduation_date = 2131887144;
    public static final int label_graduation_photo = 2131887145;
    public static final int label_graduation_target = 2131887146;
    public static final int label_heading = 2131887147;
    public static final int label_height = 2131887148;
    public static final int label_height_above_ground = 2131887149;
    public static final int label_hotspot_subject = 2131887150;
    public static final int label_hotspot_type = 2131887151;
    public static final int label_hyperfocal = 2131887152;
    public static final int label_icao_id = 2131887153;
    public static final int label_initial_focus_distance = 2131887154;
    public static final int label_isolation_prominence = 2131887155;
    /**
     * Several labels come in pairs with a _description partner, such as k, mgrs, mls, olc, ups and
     * utm. The partner always has the next id in this run. Still look each one up by name rather
     * than adding one.
     */
    public static final int label_k = 2131887156;
    public static final int label_k_description = 2131887157;
    public static final int label_labels = 2131887158;
    public static final int label_landmark = 2131887159;
    public static final int label_landmark_name = 2131887160;
    public static final int label_latitude = 2131887161;
    public static final int label_launch_time = 2131887162;
    public static final int label_location = 2131887163;
    public static final int label_location_name = 2131887164;
    public static final int label_location_range = 2131887165;
    public static final int label_longitude = 2131887166;
    public static final int label_max_altitude = 2131887167;
    public static final int label_mgrs = 2131887168;
    public static final int label_mgrs_description = 2131887169;
    public static final int label_min_distance = 2131887170;
    public static final int label_min_elevation = 2131887171;
    public static final int label_min_elevation_difference = 2131887172;
    public static final int label_mls = 2131887173;
    public static final int label_mls_description = 2131887174;
    public static final int label_moon_mwc_gaps = 2131887175;
    public static final int label_moon_phase = 2131887176;
    public static final int label_name = 2131887177;
    public static final int label_near_far = 2131887178;
    public static final int label_note = 2131887179;
    public static final int label_number_of_photos = 2131887180;
    public static final int label_offline_map_code = 2131887181;
    public static final int label_olc = 2131887182;
    public static final int label_olc_description = 2131887183;
    public static final int label_options = 2131887184;
    public static final int label_orbital_elements_argument_periapsis = 2131887185;
    public static final int label_orbital_elements_dec = 2131887186;
    public static final int label_orbital_elements_eccentricity = 2131887187;
    public static final int label_orbital_elements_inclination = 2131887188;
    public static final int label_orbital_elements_longitude_ascending_node = 2131887189;
    public static final int label_orbital_elements_mean_anomaly = 2131887190;
    public static final int label_orbital_elements_period = 2131887191;
    public static final int label_orbital_elements_ra = 2131887192;
    public static final int label_orbital_elements_semimajor_axis = 2131887193;
    public static final int label_orientation = 2131887194;
    public static final int label_ovation_north = 2131887195;
    public static final int label_ovation_south = 2131887196;
    public static final int label_ovation_tomorrow_night = 2131887197;
    public static final int label_ovation_tonight = 2131887198;
    public static final int label_panorama_num = 2131887199;
    public static final int label_panorama_num_rows = 2131887200;
    public static final int label_percent = 2131887201;
    public static final int label_pictures = 2131887202;
    public static final int label_probability = 2131887203;
    public static final int label_radius = 2131887204;
    public static final int label_ratings = 2131887205;
    public static final int label_resolution = 2131887206;
    public static final int label_rotate = 2131887207;
    public static final int label_satellite_cat_num = 2131887208;
    public static final int label_satellite_international_designator = 2131887209;
    public static final int label_scene_location = 2131887210;
    public static final int label_shadow_length = 2131887211;
    public static final int label_shenandoah = 2131887212;
    public static final int label_signal = 2131887213;
    public static final int label_slant_range = 2131887214;
    public static final int label_speed = 2131887215;
    public static final int label_start = 2131887216;
    public static final int label_start_azimuth = 2131887217;
    public static final int label_subject_depth = 2131887218;
    public static final int label_target_height = 2131887219;
    public static final int label_target_size = 2131887220;
    public static final int label_tilt = 2131887221;
    public static final int label_time = 2131887222;
    public static final int label_total_aov = 2131887223;
    public static final int label_total_score = 2131887224;
    public static final int label_tracking = 2131887225;
    public static final int label_transit_duration = 2131887226;
    public static final int label_transit_time = 2131887227;
    public static final int label_transit_type = 2131887228;
    public static final int label_transits = 2131887229;
    public static final int label_ups = 2131887230;
    public static final int label_ups_description = 2131887231;
    public static final int label_utc_time = 2131887232;
    public static final int label_utm = 2131887233;
    public static final int label_utm_description = 2131887234;
    public static final int label_vertical_speed = 2131887235;
    public static final int label_visibility = 2131887236;
    public static final int label_width = 2131887237;
    public static final int label_zoom_level = 2131887238;
    public static final int language_simplified_chinese = 2131887239;
    public static final int language_traditional_chinese = 2131887240;
    /**
     * The ids jump from 2131887240 to 2131887306, leaving 65 numbers with no field in this run.
     * Any numeric range check over these ids would cover values that name nothing here.
     */
    public static final int library_piracychecker_author = 2131887306;
    public static final int library_piracychecker_authorWebsite = 2131887307;
    public static final int library_piracychecker_isOpenSource = 2131887308;
    public static final int library_piracychecker_libraryDescription = 2131887309;
    public static final int library_piracychecker_libraryName = 2131887310;
    public static final int library_piracychecker_libraryWebsite = 2131887311;
    public static final int library_piracychecker_licenseId = 2131887312;
    public static final int library_piracychecker_repositoryLink = 2131887313;
    public static final int m3_exceed_max_badge_text_suffix = 2131887314;
    public static final int m3_ref_typeface_brand_medium = 2131887315;
    public static final int m3_ref_typeface_brand_regular = 2131887316;
    public static final int m3_ref_typeface_plain_medium = 2131887317;
    public static final int m3_ref_typeface_plain_regular = 2131887318;
    public static final int m3_sys_motion_easing_emphasized = 2131887319;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887320;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887321;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887322;
    public static final int m3_sys_motion_easing_legacy = 2131887323;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887324;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887325;
    public static final int m3_sys_motion_easing_linear = 2131887326;
    public static final int m3_sys_motion_easing_standard = 2131887327;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887328;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887329;
    public static final int map = 2131887330;
    public static final int map_layer_hybrid = 2131887331;
    public static final int map_layer_normal = 2131887332;
    public static final int map_layer_satellite = 2131887333;
    public static final int map_layer_terrain = 2131887334;
    public static final int map_offline_mbtiles = 2131887335;
    public static final int map_provider_amap = 2131887336;
    public static final int map_provider_apple = 2131887337;
    public static final int map_provider_baidu = 2131887338;
    public static final int map_provider_custom = 2131887339;
    public static final int map_provider_geovisearth = 2131887340;
    public static final int map_provider_google = 2131887341;
    public static final int map_provider_ign = 2131887342;
    public static final int map_provider_mapbox = 2131887343;
    public static final int map_provider_osm = 2131887344;
    public static final int map_provider_tencent = 2131887345;
    public static final int map_provider_thunderforest = 2131887346;
    public static final int map_provider_tianditu = 2131887347;
    public static final int map_provider_windy = 2131887348;
    /**
     * The android and ios variants are separate entries with their own ids, and mapbox has an
     * extra _11 entry on the android side only. The two platform lists do not pair up one to one
     * by position.
     */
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
    public static final int map_type_normal = 2131887365;
    public static final int map_type_outdoors = 2131887366;
    public static final int map_type_satellite = 2131887367;
    public static final int map_type_satellite_flyover = 2131887368;
    public static final int map_type_standard = 2131887369;
    public static final int map_type_terrain = 2131887370;
    public static final int map_type_unknown = 2131887371;
    public static final int map_vector_suffix = 2131887372;
    /**
     * This field holds only the id of a string resource. The text it names is read at run time
     * through the resource lookup, so its content does not appear in this class.
     */
    public static final int mapbox_access_token = 2131887373;
    /**
     * Within this block the ids run without a gap from 00 to 15. For example, 2131887374 + 5 =
     * 2131887379 = markers_building_05. That arithmetic holds only while the block stays
     * contiguous, and a name added elsewhere can renumber it.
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
    /**
     * The marker families have different sizes: general stops at 12, nature at 14, terrain at 10
     * and travel at 26. Any loop over a family needs that family's own count.
     */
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
     * markers_number has only the 00 entry, so it cannot be indexed like the other marker
     * families.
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
    /**
     * The two-digit zero-padded suffixes keep each marker family in numeric order under the string
     * sort, so 10 comes after 09. That ordering depends on every suffix keeping two digits.
     */
    public static final int market_play_service = 2131887457;
    public static final int material_clock_display_divider = 2131887458;
    public static final int material_clock_toggle_content_description = 2131887459;
    /**
     * 2131887460 and 2131887461 have no field in this run, so material_hour_24h_suffix does not
     * directly follow material_clock_toggle_content_description in number.
     */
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
    /**
     * 2131887482 and 2131887483 are skipped before menu_calendar.
     */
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
}

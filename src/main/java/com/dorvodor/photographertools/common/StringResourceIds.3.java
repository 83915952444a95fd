package com.dorvodor.photographertools.common;

/**
 * Holds integer ids for string resources as static constants; the class is abstract so it is not
 * instantiated directly. Fields initialised with a literal are compile-time constants, so Java
 * copies their values into every class that reads them. Changing one of these numbers needs all
 * users recompiled, or they keep the old value.
 */
public abstract class StringResourceIds {
    
    /**
     * The ids have to match the resource table the strings are looked up in. A mismatched number
     * resolves to a different string, or to none, without any compile error.
     */
    static public final int map_vector_suffix = 2131887372;
    static public final int map_tile_suffix;

    static public final int map;
    static public final int map_offline_mbtiles = 2131887335;
    
    static public final int map_provider_google;
    static public final int map_provider_geovisearth;
    static public final int map_provider_baidu;
    static public final int map_provider_tianditu;
    static public final int map_provider_mapbox;
    static public final int map_provider_windy;
    static public final int map_provider_thunderforest;
    static public final int map_provider_osm;
    static public final int map_provider_ign;
    static public final int map_provider_custom;
    /**
     * The numbered ids in this file run in alphabetical order of their names. For example, amap is
     * 2131887336 and apple is 2131887337. They do not follow the order the fields are declared in,
     * so keep that in mind before relying on neighbouring values.
     */
    static public final int map_provider_amap = 2131887336;
    static public final int map_provider_apple = 2131887337;
    static public final int map_provider_tencent = 2131887345;

    static public final int map_providers_android_amap;
    static public final int map_providers_android_baidu_map;
    static public final int map_providers_android_google_map;
    static public final int map_providers_android_mapbox;
    static public final int map_providers_android_mapbox_11 = 2131887353;
    static public final int map_providers_android_tencent_map;
    static public final int map_providers_ios_amap = 2131887355;
    static public final int map_providers_ios_apple_map = 2131887356;
    static public final int map_providers_ios_baidu_map = 2131887357;
    static public final int map_providers_ios_google_map = 2131887358;
    static public final int map_providers_ios_mapbox = 2131887359;
    static public final int map_providers_ios_tencent_map = 2131887360;

    static public final int mapbox_access_token = 2131887373;
    
    /**
     * These four layer ids are consecutive in name order: hybrid 2131887331, normal 2131887332,
     * satellite 2131887333, terrain 2131887334. Code that iterates from the lowest id therefore
     * visits hybrid first, not normal.
     */
    static public final int map_layer_normal = 2131887332;
    static public final int map_layer_terrain = 2131887334;
    static public final int map_layer_satellite = 2131887333;
    static public final int map_layer_hybrid = 2131887331;
    
    static public final int map_type_normal;
    static public final int map_type_satellite;
    static public final int map_type_terrain;
    static public final int map_type_hybrid;
    static public final int map_type_landscape;
    static public final int map_type_outdoors;
    static public final int map_type_unknown;
    /**
     * The flyover and standard ids are not contiguous with the layer ids above, so map_type and
     * map_layer values cannot be converted into each other by adding an offset.
     */
    static public final int map_type_hybrid_flyover = 2131887363;
    static public final int map_type_satellite_flyover = 2131887368;
    static public final int map_type_standard = 2131887369;
    
    static public final int language_simplified_chinese;
    static public final int language_traditional_chinese;
            
    static public final int hint_yes;
    static public final int hint_no;
    static public final int hint_enabled;
    
    /**
     * The hint_show_* ids are ordered by name, not by meaning. For example, milky_way (2131887024)
     * sits below rainbow (2131887028) and task_markers (2131887030).
     */
    static public final int hint_show_task_markers = 2131887030;
    static public final int hint_show_milky_way = 2131887024;
    static public final int hint_show_meteor_shower = 2131887023;
    static public final int hint_show_rainbow = 2131887028;
    
    static public final int hint_show_only_page = 2131887027;
    static public final int hint_show_all;
    static public final int hint_rotation_increment = 2131887017;
    
    static public final int hint_show_timezone_no = 2131887031;
    
    static public final int hint_show_selected = 2131887029;

    static public final int hint_incident_light_meter_calibrated = 2131887005;
    static public final int hint_incident_light_meter_not_calibrated = 2131887006;
    
    static public final int hint_ovation_simulation_future;
    static public final int hint_ovation_simulation_past;
    static public final int hint_ovation_simulation_chosen;
    
    static public final int hint_rise_set_directions_text = 2131887014;
    static public final int hint_rise_set_directions_thin_lines = 2131887015;
    static public final int hint_rise_set_directions_think_lines = 2131887016;
    
    static public final int hint_reset_default = 2131887012;
    static public final int hint_show_default = 2131887022;
    static public final int hint_show_never = 2131887025;
    static public final int hint_show_only_marker = 2131887026;
    
    static public final int hint_sync = 2131887032;
    static public final int hint_restore = 2131887013;
    static public final int hint_show_always = 2131887020;

    static public final int hint_ephemeris_chooser_disabled;
    
    static public final int hint_earth_radius_navd_88 = 2131886995;
    
    static public final int hint_ephemeris_distance_enabled = 2131887001;

    /**
     * Only the base aircraft id has a number here; the plural and count variants below are
     * separate fields, and no arithmetic on item_aircraft reaches them.
     */
    static public final int item_aircraft = 2131887068;
    static public final int item_aircraft_no;
    static public final int item_aircraft_plural;
    static public final int item_aircraft_plural_2_3_4;
    static public final int item_aircraft_single;

    static public final int label_moon_phase = 2131887176;
    static public final int label_azimuth;
    static public final int label_altitude;
    static public final int label_hyperfocal;
    static public final int label_dimension = 2131887110;
    static public final int label_speed;
    static public final int label_vertical_speed;
    static public final int label_countdown = 2131887106;
    static public final int label_signal = 2131887213;
    static public final int label_time = 2131887222;
    static public final int label_direction;
    static public final int label_distance;
    static public final int label_tracking = 2131887225;
    static public final int label_end = 2131887134;
    static public final int label_start = 2131887216;
    static public final int label_aircraft = 2131887078;
    static public final int label_rotate = 2131887207;
    static public final int label_heading = 2131887147;
    static public final int label_departure = 2131887108;
    static public final int label_arrival = 2131887088;
    static public final int label_min_elevation = 2131887171;
    static public final int label_elevation;
    static public final int label_closest_distance = 2131887104;
    static public final int label_elongation;
    static public final int label_transit_time = 2131887227;
    static public final int label_min_distance;
    static public final int label_distance_range = 2131887113;
    static public final int label_azimuth_range;
    static public final int label_altitude_range;
    static public final int label_max_altitude;
    static public final int label_location_range = 2131887165;
    static public final int label_transits = 2131887229;
    static public final int label_number_of_photos = 2131887180;
    static public final int label_subject_depth = 2131887218;
    static public final int label_camera_height;
    static public final int label_shadow_length = 2131887211;
    static public final int label_scene_location;
    static public final int label_camera_elevation; 
    static public final int label_focus_increment = 2131887140;
    static public final int label_height_above_ground;
    static public final int label_shenandoah;
    static public final int label_slant_range;
    static public final int label_tilt;
    static public final int label_grade;
    static public final int label_elevation_gain;
    static public final int label_start_azimuth;
    static public final int label_end_azimuth;
    static public final int label_focus_distance;
    static public final int label_zoom_level;
    static public final int label_bottom_elevation;
    static public final int label_latitude;
    static public final int label_longitude;
    static public final int label_near_far;
    static public final int label_target_size = 2131887220;
    static public final int label_target_height = 2131887219;
    static public final int label_colon;
    static public final int label_isolation_prominence = 2131887155;
    static public final int label_altitude_gps;
    static public final int label_altitude_baro;
    static public final int label_visibility;
    static public final int label_drone;
    static public final int label_drone_height;
    static public final int label_drone_elevation;
    static public final int label_resolution;
    static public final int label_flight;
    static public final int label_flying_height;
    static public final int label_front_behind;
    static public final int label_initial_focus_distance;
    static public final int label_height = 2131887148;
    static public final int label_width;
    static public final int label_duration = 2131887118;
    static public final int label_category = 2131887103;
    static public final int label_icao_id;
    
    static public final int label_ratings = 2131887205;
    static public final int label_note = 2131887179;
    static public final int label_probability = 2131887203;
    static public final int label_min_elevation_difference;
    static public final int label_options = 2131887184;
    
    static public final int label_eclipsed = 2131887130;
    static public final int label_alert_radius = 2131887079;
    
    static public final int label_aurora_global = 2131887091;
    static public final int label_aurora_local = 2131887092;
    static public final int label_aurora_forecast_time = 2131887090;
    static public final int label_aurora_observed_kp = 2131887093;
    static public final int label_aurora_predicted_kp = 2131887094;
    
    static public final int label_transit_duration = 2131887226;
    static public final int label_transit_type;
    
    static public final int label_hotspot_subject = 2131887150;
    static public final int label_hotspot_type = 2131887151;

    static public final int label_alignment_subject_visibility = 2131887080;
    
    static public final int label_name;
    static public final int label_dof;
    static public final int label_radius;
    static public final int label_aperture;
    static public final int label_focal_length;
    static public final int label_angular_size = 2131887086;
    
    static public final int label_eclipse_max;
    static public final int label_eclipse_mag;
    static public final int label_eclipse_mag_umbral;
    static public final int label_eclipse_mag_penumbral;
    static public final int label_eclipse_depth;
    static public final int label_eclipse_partial_begin;
    static public final int label_eclipse_partial_end;
    static public final int label_eclipse_full_begin;
    static public final int label_eclipse_full_end;
    static public final int label_eclipse_penumbral_begin;
    static public final int label_eclipse_penumbral_end;
    
    static public final int label_percent = 2131887201;
    
    static public final int label_location = 2131887163;
    static public final int label_location_name = 2131887164;
    static public final int label_landmark = 2131887159;
    static public final int label_landmark_name = 2131887160;
    static public final int label_utc_time = 2131887232;

    static public final int label_graduation_photo = 2131887145;
    static public final int label_graduation_date = 2131887144;
    static public final int label_graduation_target = 2131887146;

    static public final int label_diameter;
    static public final int label_pictures = 2131887202;
    static public final int label_labels = 2131887158;
    
    static public final int label_offline_map_code = 2131887181;
    
    static public final int label_ups;
    static public final int label_ups_description;
    
    static public final int label_mgrs;
    static public final int label_mgrs_description;
    
    static public final int label_olc;
    static public final int label_olc_description;
    
    static public final int label_mls;
    static public final int label_mls_description;
    
    static public final int label_utm;
    static public final int label_utm_description;
    
    static public final int label_k;
    static public final int label_k_description;
    
    /**
     * The orbital element ids are consecutive in name order, from argument_periapsis 2131887185 to
     * semimajor_axis 2131887193. They are not in the declaration order shown.
     */
    static public final int label_orbital_elements_inclination = 2131887188;
    static public final int label_orbital_elements_longitude_ascending_node = 2131887189;
    static public final int label_orbital_elements_semimajor_axis = 2131887193;
    static public final int label_orbital_elements_eccentricity = 2131887187;
    static public final int label_orbital_elements_argument_periapsis = 2131887185;
    static public final int label_orbital_elements_mean_anomaly = 2131887190;
    static public final int label_orbital_elements_ra = 2131887192;
    static public final int label_orbital_elements_dec = 2131887186;
    static public final int label_orbital_elements_period = 2131887191;
    
    static public final int label_satellite_cat_num = 2131887208;
    static public final int label_satellite_international_designator = 2131887209;
    
    static public final int label_angular_separation;
    static public final int label_launch_time = 2131887162;
    static public final int label_moon_mwc_gaps;
    
    static public final int label_total_aov;
    static public final int label_focus_stacking;
    static public final int label_panorama_num;
    static public final int label_panorama_num_rows;
    
    static public final int label_camera_location;
    static public final int label_camera_location_name = 2131887102;
    
    static public final int label_delay = 2131887107;
    static public final int label_ascend;
    
    static public final int label_total_score = 2131887224;
    
    static public final int label_ovation_north = 2131887195;
    static public final int label_ovation_south = 2131887196;

    static public final int label_ovation_tonight = 2131887198;
    static public final int label_ovation_tomorrow_night = 2131887197;
    
    static public final int icon_content_description = 2131887066;
    
    static public final int item_view_role_description = 2131887073;
    
    static public final int label_orientation;
    
    static public final int label_auto_backup = 2131887095;
    /**
     * The category suffix cannot be turned into an id by adding it to a base, because the ids are
     * ordered by name text. For example, category_1 is 2131887039, category_10 is 2131887040 and
     * category_2 is 2131887050. Look a category up through its own field instead.
     */
    static public final int hotspot_category_1 = 2131887039;
    static public final int hotspot_category_2 = 2131887050;
    static public final int hotspot_category_3 = 2131887051;
    static public final int hotspot_category_4 = 2131887052;
    static public final int hotspot_category_5 = 2131887053;
    static public final int hotspot_category_6 = 2131887058;
    static public final int hotspot_category_7 = 2131887063;
    static public final int hotspot_category_8 = 2131887064;
    static public final int hotspot_category_9 = 2131887065;
    static public final int hotspot_category_10 = 2131887040;
    static public final int hotspot_category_11 = 2131887041;
    static public final int hotspot_category_12 = 2131887042;
    static public final int hotspot_category_13 = 2131887043;
    static public final int hotspot_category_14 = 2131887044;
    static public final int hotspot_category_15 = 2131887045;
    static public final int hotspot_category_16 = 2131887046;
    static public final int hotspot_category_17 = 2131887047;
    static public final int hotspot_category_18 = 2131887048;
    static public final int hotspot_category_19 = 2131887049;
    /**
     * The suffixes jump from 19 to 50 and from 53 to 60. Only the numbers declared here have an
     * id, and nothing maps a missing suffix such as 20 or 54 to a value.
     */
    static public final int hotspot_category_50 = 2131887054;
    static public final int hotspot_category_51 = 2131887055;
    static public final int hotspot_category_52 = 2131887056;
    static public final int hotspot_category_53 = 2131887057;
    static public final int hotspot_category_60 = 2131887059;
    static public final int hotspot_category_61 = 2131887060;
    static public final int hotspot_category_62 = 2131887061;
    static public final int hotspot_category_63 = 2131887062;
    public static final int hint_show_dark_sky;
    public static final int iconics_lib_version = 2131887067;
    public static final int hint_hide;
    public static final int hint_show;
    public static final int hint_graduation_photo;
    public static final int hint_npf_rule;
    public static final int hint_ephemeris_chooser;
    public static final int hint_ephemeris_chooser_only_one;
    public static final int hint_elevation_usage;
    public static final int hint_hide_ephemeris_pager;
    public static final int hint_task_next;
    public static final int hint_task_last;
    public static final int hint_task_yesterday;
    public static final int hint_task_today;
    public static final int hint_task_tomorrow;

    /**
     * These ids form a contiguous block from 2131887074 to 2131887077. Inserting a string whose
     * name sorts between them would shift every value after it.
     */
    public static final int joda_time_android_date_time = 2131887074;
    public static final int joda_time_android_preposition_for_date = 2131887075;
    public static final int joda_time_android_preposition_for_time = 2131887076;
    public static final int joda_time_android_relative_time = 2131887077;

    /**
     * Each library block holds the same set of fields in a fixed name order, with consecutive ids.
     * Not every library has every field: MaterialDesignIconicIcons and piracychecker have no
     * owner, and piracychecker also has no libraryVersion or year. So a block's field count cannot
     * be assumed.
     */
    public static final int library_AndroidIconics_author = 2131887241;
    public static final int library_AndroidIconics_authorWebsite = 2131887242;
    public static final int library_AndroidIconics_isOpenSource = 2131887243;
    public static final int library_AndroidIconics_libraryDescription = 2131887244;
    public static final int library_AndroidIconics_libraryName = 2131887245;
    public static final int library_AndroidIconics_libraryVersion = 2131887246;
    public static final int library_AndroidIconics_libraryWebsite = 2131887247;
    public static final int library_AndroidIconics_licenseId = 2131887248;
    public static final int library_AndroidIconics_owner = 2131887249;
    public static final int library_AndroidIconics_repositoryLink = 2131887250;
    public static final int library_AndroidIconics_year = 2131887251;
    public static final int library_MaterialDesignIconicIcons_author = 2131887252;
    public static final int library_MaterialDesignIconicIcons_authorWebsite = 2131887253;
    public static final int library_MaterialDesignIconicIcons_isOpenSource = 2131887254;
    public static final int library_MaterialDesignIconicIcons_libraryDescription = 2131887255;
    public static final int library_MaterialDesignIconicIcons_libraryName = 2131887256;
    public static final int library_MaterialDesignIconicIcons_libraryVersion = 2131887257;
    public static final int library_MaterialDesignIconicIcons_libraryWebsite = 2131887258;
    public static final int library_MaterialDesignIconicIcons_licenseId = 2131887259;
    public static final int library_MaterialDesignIconicIcons_repositoryLink = 2131887260;
    public static final int library_MaterialDesignIconicIcons_year = 2131887261;
    public static final int library_fastadapter_author = 2131887262;
    public static final int library_fastadapter_authorWebsite = 2131887263;
    public static final int library_fastadapter_isOpenSource = 2131887264;
    public static final int library_fastadapter_libraryDescription = 2131887265;
    public static final int library_fastadapter_libraryName = 2131887266;
    public static final int library_fastadapter_libraryVersion = 2131887267;
    public static final int library_fastadapter_libraryWebsite = 2131887268;
    public static final int library_fastadapter_licenseId = 2131887269;
    public static final int library_fastadapter_owner = 2131887270;
    public static final int library_fastadapter_repositoryLink = 2131887271;
    public static final int library_fastadapter_year = 2131887272;
    public static final int library_itemanimators_author = 2131887273;
    public static final int library_itemanimators_authorWebsite = 2131887274;
    public static final int library_itemanimators_isOpenSource = 2131887275;
    public static final int library_itemanimators_libraryDescription = 2131887276;
    public static final int library_itemanimators_libraryName = 2131887277;
    public static final int library_itemanimators_libraryVersion = 2131887278;
    public static final int library_itemanimators_libraryWebsite = 2131887279;
    public static final int library_itemanimators_licenseId = 2131887280;
    public static final int library_itemanimators_owner = 2131887281;
    public static final int library_itemanimators_repositoryLink = 2131887282;
    public static final int library_itemanimators_year = 2131887283;
    public static final int library_materialdrawer_author = 2131887284;
    public static final int library_materialdrawer_authorWebsite = 2131887285;
    public static final int library_materialdrawer_isOpenSource = 2131887286;
    public static final int library_materialdrawer_libraryDescription = 2131887287;
    public static final int library_materialdrawer_libraryName = 2131887288;
    public static final int library_materialdrawer_libraryVersion = 2131887289;
    public static final int library_materialdrawer_libraryWebsite = 2131887290;
    public static final int library_materialdrawer_licenseId = 2131887291;
    public static final int library_materialdrawer_owner = 2131887292;
    public static final int library_materialdrawer_repositoryLink = 2131887293;
    public static final int library_materialdrawer_year = 2131887294;
    public static final int library_materialize_author = 2131887295;
    public static final int library_materialize_authorWebsite = 2131887296;
    public static final int library_materialize_isOpenSource = 2131887297;
    public static final int library_materialize_libraryDescription = 2131887298;
    public static final int library_materialize_libraryName = 2131887299;
    public static final int library_materialize_libraryVersion = 2131887300;
    public static final int library_materialize_libraryWebsite = 2131887301;
    public static final int library_materialize_licenseId = 2131887302;
    public static final int library_materialize_owner = 2131887303;
    public static final int library_materialize_repositoryLink = 2131887304;
    public static final int library_materialize_year = 2131887305;
    /**
     * This block has eight ids, from 2131887306 to 2131887313, instead of the eleven in the blocks
     * above. Offsets from its first id therefore differ from those of the other libraries.
     */
    public static final int library_piracychecker_author = 2131887306;
    public static final int library_piracychecker_authorWebsite = 2131887307;
    public static final int library_piracychecker_isOpenSource = 2131887308;
    public static final int library_piracychecker_libraryDescription = 2131887309;
    public static final int library_piracychecker_libraryName = 2131887310;
    public static final int library_piracychecker_libraryWebsite = 2131887311;
    public static final int library_piracychecker_licenseId = 2131887312;
    public static final int library_piracychecker_repositoryLink = 2131887313;

    /**
     * The m3 ids continue straight on from the library block. 2131887313 is followed by
     * 2131887314.
     */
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

    /**
     * The marker ids are consecutive from 2131887374 to 2131887433, grouped by category and then
     * by the two-digit suffix. Within one group, the id equals the group's _00 id plus the suffix;
     * for example, building_07 is 2131887374 + 7 = 2131887381. That only holds while the names
     * keep their zero padding, because without it building_10 would sort before building_2.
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
     * The general group starts right after building_15, at 2131887390. Adding or removing a
     * building marker would move every id from here on.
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
    /**
     * There are fifteen nature markers, 00 to 14, so nature_14 is 2131887403 + 14 = 2131887417.
     */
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
     * There is a single number marker, and terrain_00 follows it directly at 2131887419.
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
    /**
     * The travel markers end at 03, with id 2131887433, the highest id in this file.
     */
    public static final int markers_travel_00 = 2131887430;
    public static final int markers_travel_01 = 2131887431;
    public static final int markers_travel_02 = 2131887432;
    public static final int markers_travel_03 = 2131887433;
}

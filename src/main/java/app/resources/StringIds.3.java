package app.resources;

// String resource IDs.
public abstract class StringIds {
    /**
     * The values rise by exactly one per line, in the same order as the names. Inserting or
     * removing a name shifts the value of every later name. So these numbers must not be saved to
     * preferences, files or databases and read back by a later build. Store the name instead, or
     * map it again at runtime.
     */
    public static final int help_topic_camera_scene = 2131886924;
    public static final int help_topic_camera_scene_height = 2131886925;
    public static final int help_topic_coordinates_distance = 2131886926;
    public static final int help_topic_date_time = 2131886927;
    public static final int help_topic_dof = 2131886928;
    public static final int help_topic_ephemeris_alignment = 2131886929;
    public static final int help_topic_ephemeris_avoid_star_trails = 2131886930;
    public static final int help_topic_ephemeris_cloud_distance = 2131886931;
    public static final int help_topic_ephemeris_exposure_manual = 2131886932;
    public static final int help_topic_ephemeris_exposure_nd = 2131886933;
    public static final int help_topic_ephemeris_exposure_picture = 2131886934;
    public static final int help_topic_ephemeris_exposure_scene = 2131886935;
    public static final int help_topic_ephemeris_finder_advanced = 2131886936;
    public static final int help_topic_ephemeris_finder_basic = 2131886937;
    public static final int help_topic_ephemeris_landmark = 2131886938;
    public static final int help_topic_ephemeris_light = 2131886939;
    public static final int help_topic_ephemeris_lookout = 2131886940;
    public static final int help_topic_ephemeris_lunar_eclipse = 2131886941;
    public static final int help_topic_ephemeris_meteor_shower = 2131886942;
    public static final int help_topic_ephemeris_meteor_shower_moon = 2131886943;
    public static final int help_topic_ephemeris_milky_way_advanced = 2131886944;
    public static final int help_topic_ephemeris_milky_way_basic = 2131886945;
    public static final int help_topic_ephemeris_pager = 2131886946;
    public static final int help_topic_ephemeris_peak = 2131886947;
    public static final int help_topic_ephemeris_rainbow = 2131886948;
    public static final int help_topic_ephemeris_sequence = 2131886949;
    public static final int help_topic_ephemeris_shadow = 2131886950;
    public static final int help_topic_ephemeris_solar_eclipse = 2131886951;
    public static final int help_topic_ephemeris_star_trails_example = 2131886952;
    public static final int help_topic_ephemeris_stars_star_trails = 2131886953;
    public static final int help_topic_ephemeris_sun_moon = 2131886954;
    public static final int help_topic_ephemeris_tide = 2131886955;
    public static final int help_topic_ephemeris_tide_search = 2131886956;
    public static final int help_topic_ephemeris_timelapse_advanced = 2131886957;
    public static final int help_topic_ephemeris_timelapse_basic = 2131886958;
    public static final int help_topic_ephemeris_waterfall_rainbow = 2131886959;
    public static final int help_topic_focal_length = 2131886960;
    public static final int help_topic_map = 2131886961;
    public static final int help_topic_markers = 2131886962;
    public static final int help_topic_menu = 2131886963;
    public static final int help_topic_menu_upgrade = 2131886964;
    public static final int help_topic_panorama = 2131886965;
    public static final int help_topic_search = 2131886966;
    public static final int help_topic_viewfinder = 2131886967;
    /**
     * The help_topic_ group ends at help_topic_viewfinder (2131886967). The next value,
     * 2131886968, goes to help_transit_results. Code that walks a range of IDs to collect every
     * help topic must stop at 2131886967, or it will take in unrelated strings.
     */
    public static final int help_transit_results = 2131886968;
    public static final int help_transit_steps = 2131886969;
    public static final int help_viewfinder_augmented = 2131886970;
    public static final int help_viewfinder_choose_picture = 2131886971;
    public static final int help_viewfinder_take_picture = 2131886972;
    public static final int help_viirs = 2131886973;
    public static final int help_web_service = 2131886974;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886975;
    public static final int hint_aircraft_consume_credit = 2131886976;
    public static final int hint_aircraft_update_frequency = 2131886977;
    public static final int hint_alternative_disabled = 2131886978;
    public static final int hint_altitude = 2131886979;
    public static final int hint_aurora_altitude = 2131886980;
    public static final int hint_aurora_daily_kp = 2131886981;
    public static final int hint_aurora_forecast_time = 2131886982;
    public static final int hint_aurora_kp = 2131886983;
    public static final int hint_aurora_observed_kp = 2131886984;
    public static final int hint_aurora_predicted_kp = 2131886985;
    public static final int hint_aurora_probability = 2131886986;
    public static final int hint_azimuth = 2131886987;
    public static final int hint_backup = 2131886988;
    public static final int hint_celestial_lines_auto = 2131886989;
    public static final int hint_coc_rule = 2131886990;
    public static final int hint_coordinate_list = 2131886991;
    public static final int hint_disabled = 2131886992;
    public static final int hint_earth_radius_equatorial_radius = 2131886993;
    public static final int hint_earth_radius_geocentric_radius = 2131886994;
    public static final int hint_earth_radius_navd_88 = 2131886995;
    public static final int hint_elevation_usage = 2131886996;
    public static final int hint_enabled = 2131886997;
    public static final int hint_ephemeris_chooser = 2131886998;
    public static final int hint_ephemeris_chooser_disabled = 2131886999;
    public static final int hint_ephemeris_chooser_only_one = 2131887000;
    public static final int hint_ephemeris_distance_enabled = 2131887001;
    public static final int hint_graduation_photo = 2131887002;
    public static final int hint_hide = 2131887003;
    public static final int hint_hide_ephemeris_pager = 2131887004;
    public static final int hint_incident_light_meter_calibrated = 2131887005;
    public static final int hint_incident_light_meter_not_calibrated = 2131887006;
    public static final int hint_no = 2131887007;
    public static final int hint_npf_rule = 2131887008;
    public static final int hint_ovation_simulation_chosen = 2131887009;
    public static final int hint_ovation_simulation_future = 2131887010;
    public static final int hint_ovation_simulation_past = 2131887011;
    public static final int hint_reset_default = 2131887012;
    public static final int hint_restore = 2131887013;
    public static final int hint_rise_set_directions_text = 2131887014;
    public static final int hint_rise_set_directions_thin_lines = 2131887015;
    /**
     * This name is used as it stands, next to help_rise_set_directions_thin_lines. Any code or
     * layout that refers to it must use this exact spelling, or the reference will not resolve.
     */
    public static final int hint_rise_set_directions_think_lines = 2131887016;
    public static final int hint_rotation_increment = 2131887017;
    public static final int hint_show = 2131887018;
    public static final int hint_show_all = 2131887019;
    public static final int hint_show_always = 2131887020;
    public static final int hint_show_dark_sky = 2131887021;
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
     * The hotspot_category_ names are ordered as text, not as numbers. So hotspot_category_1 is
     * 2131887039 and hotspot_category_10 is 2131887040, while hotspot_category_2 only comes at
     * 2131887050. A category number therefore cannot be turned into an ID by adding it to a base.
     * For example, 2131887039 + (2 - 1) = 2131887040, which is category 10, not category 2. Look
     * categories up by name or through an explicit table.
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
     * The suffixes run 1 to 19, then 50 to 53, then 60 to 63. Other numbers have no constant, so a
     * lookup by suffix must handle an absent category rather than assume the range is continuous.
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
    public static final int iconics_lib_version = 2131887067;
    /**
     * The item_aircraft_ strings come in several forms: _no, _plural, _plural_2_3_4 and _single.
     * Code that picks one by count has to choose among these IDs itself. Each is a separate plain
     * string ID here, not one quantity resource.
     */
    public static final int item_aircraft = 2131887068;
    public static final int item_aircraft_no = 2131887069;
    public static final int item_aircraft_plural = 2131887070;
    public static final int item_aircraft_plural_2_3_4 = 2131887071;
    public static final int item_aircraft_single = 2131887072;
    public static final int item_view_role_description = 2131887073;
    /**
     * The joda_time_android_ names belong to the date and time library of that name. They sit in
     * this shared table under the same numbering rule, so they move whenever a name sorting before
     * them is added.
     */
    public static final int joda_time_android_date_time = 2131887074;
    public static final int joda_time_android_preposition_for_date = 2131887075;
    public static final int joda_time_android_preposition_for_time = 2131887076;
    public static final int joda_time_android_relative_time = 2131887077;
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
    /**
     * label_colon is a separate string rather than a literal in code. Some languages place or
     * space the colon differently, so joining a label and a value should go through this ID.
     */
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
     * label_k and label_k_description form a pair, and so do label_mgrs, label_mls, label_olc,
     * label_ups and label_utm with their _description entries. Each pair is adjacent, so the
     * description ID is the label ID plus one. For example, label_mgrs 2131887168 and
     * label_mgrs_description 2131887169. That only holds while no name sorts between them, so code
     * should refer to both names rather than add one.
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
    /**
     * The two Chinese entries are separate IDs because the simplified and traditional names
     * differ. A language picker that lists them must use both.
     */
    public static final int language_simplified_chinese = 2131887239;
    public static final int language_traditional_chinese = 2131887240;
    /**
     * Each library_<name>_ block holds the metadata for one bundled library: author, description,
     * license, website, year and so on. Not every block has the same set of keys. For example,
     * library_piracychecker_ has no _libraryVersion or _owner entry. Code that reads these by
     * building names must handle a key that does not exist.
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
    public static final int library_piracychecker_author = 2131887306;
    public static final int library_piracychecker_authorWebsite = 2131887307;
    public static final int library_piracychecker_isOpenSource = 2131887308;
    public static final int library_piracychecker_libraryDescription = 2131887309;
    public static final int library_piracychecker_libraryName = 2131887310;
    public static final int library_piracychecker_libraryWebsite = 2131887311;
    public static final int library_piracychecker_licenseId = 2131887312;
    public static final int library_piracychecker_repositoryLink = 2131887313;
    /**
     * The m3_ names come from the Material 3 components library. Some of them hold typeface names,
     * easing curves or path data, not display text, so they should not be shown to users as
     * labels. m3_sys_motion_easing_emphasized_path_data (2131887322) is one example.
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
}

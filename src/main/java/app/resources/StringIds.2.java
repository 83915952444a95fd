package app.resources;

/**
 * String resource IDs.
 */
public abstract class StringIds {

    /**
     * These are compile-time constants, so every caller gets a copy of the number at build time.
     * If a value changes here, every class that reads it must be rebuilt, or it keeps the old
     * number. Lookups compare by number, not by name, so a value that is wrong here silently
     * fetches a different string.
     */
    public static final int drone_types_spark = 2131886551;
    public static final int drone_types_dji_neo = 2131886531;
    public static final int drone_types_dji_fpv = 2131886530;
    public static final int drone_types_dji_dl_24mm = 2131886526;
    public static final int drone_types_dji_dl_35mm = 2131886527;
    public static final int drone_types_dji_dl_50mm = 2131886528;
    public static final int drone_types_dji_dl_s_16mm = 2131886529;
    /**
     * Declaration order carries no meaning. The numbers do not follow the source order. For
     * example, this entry (…568) sits between drone entries (…529) and provider names (…569).
     * Nothing may rely on iterating or sorting these fields by position.
     */
    public static final int duration_interval_60 = 2131886568;
    public static final int elevation_provider_name_bing = 2131886569;
    public static final int elevation_provider_name_google = 2131886570;
    public static final int elevation_provider_name_gpxz = 2131886571;
    public static final int elevation_provider_name_ign = 2131886572;
    public static final int elevation_provider_name_velnotra = 2131886573;
    /**
     * The `elevation_provider_name_*` and `elevation_providers_*` entries are separate IDs with
     * distinct values. For example, `_name_bing` is …569 and `_providers_bing` is …574. Using one
     * family in place of the other returns a different string.
     */
    public static final int elevation_providers_bing = 2131886574;
    public static final int elevation_providers_gpxz = 2131886576;
    public static final int elevation_providers_velnotra_90 = 2131886578;
    public static final int elevation_providers_tencent = 2131886579;
    /**
     * Every `ephemeris_pages_*` constant has its own value, including `none` (…597) and `hide`
     * (…589). A value of 0 therefore never stands for `none` here. Code that treats 0 as "no page"
     * must not also use these IDs as that sentinel.
     */
    public static final int ephemeris_pages_none = 2131886597;
    public static final int ephemeris_pages_hide = 2131886589;
    public static final int ephemeris_pages_satellite_pass = 2131886603;
    public static final int ephemeris_pages_tide = 2131886609;
    public static final int ephemeris_pages_sun_moon_finder = 2131886608;
    public static final int ephemeris_pages_special_hours = 2131886606;
    public static final int ephemeris_pages_hotspot = 2131886590;
    public static final int ephemeris_pages_position = 2131886599;
    public static final int error_aircraft_token = 2131886615;
    public static final int error_no_access_to_photo = 2131886628;
    public static final int error_aircraft_reach_limit = 2131886614;
    public static final int error_map_not_ready = 2131886627;
    public static final int error_billing_not_support = 2131886617;
    public static final int error_duration_shorter_interval = 2131886620;
    public static final int error_no_access_to_storage = 2131886629;
    public static final int error_get_elevation = 2131886623;
    public static final int error_read_file = 2131886633;
    public static final int error_aircraft_update_rate_high = 2131886616;
    public static final int header_alt = 2131886666;
    public static final int header_max_altitude = 2131886690;
    public static final int header_clear_behind = 2131886670;
    public static final int help_alignment_steps = 2131886713;
    public static final int help_airplane_kml = 2131886707;
    public static final int help_airplane_transit_alert = 2131886710;
    public static final int help_airplane_transit_commercial = 2131886711;
    public static final int help_model_basic = 2131886787;
    public static final int help_peak_results = 2131886889;
    public static final int help_location_avoid_crowd = 2131886783;
    public static final int help_lookout_results = 2131886785;
    public static final int help_camera_location_height = 2131886721;
    public static final int help_content_ephemeris_alignment = 2131886732;
    public static final int help_content_ephemeris_eclipse = 2131886736;
    public static final int help_content_ephemeris_milky_way_center = 2131886745;
    public static final int help_content_ephemeris_aurora = 2131886733;
    public static final int help_content_ephemeris_rainbow = 2131886748;
    public static final int help_content_ephemeris_hotspot = 2131886740;
    public static final int help_content_plan = 2131886764;
    public static final int help_content_marker = 2131886763;
    public static final int help_assistant_tap = 2131886718;
    public static final int help_content_ephemeris_special_hours = 2131886754;
    public static final int feature_model_description = 2131886647;
    public static final int feature_model_benefit_3 = 2131886645;
    public static final int feature_model_benefit_4 = 2131886646;
    public static final int exposed_dropdown_menu_content_description = 2131886639;
    /**
     * The `duration_interval_*` suffixes are part of the names, not values a caller can compute.
     * The IDs are not spaced by the suffix. For example, `_12` is …562 and `_15` is …563, while
     * `_60` is …568. Code must map a chosen interval to the constant by name, never by arithmetic
     * on the ID.
     */
    public static final int duration_interval_12 = 2131886562;
    public static final int duration_interval_15 = 2131886563;
    public static final int duration_interval_20 = 2131886565;
    public static final int ephemeris_pages_aurora = 2131886583;
    public static final int error_elevation_over_limit = 2131886621;
    public static final int error_file_name_invalid = 2131886622;
    public static final int error_key_required = 2131886626;
    public static final int header_category = 2131886669;
    public static final int header_global_local = 2131886680;
    public static final int help_alignment_results = 2131886712;
    public static final int help_altitude = 2131886714;
    public static final int help_cloud_distance = 2131886723;
    public static final int help_color_error = 2131886726;
    public static final int help_content_ephemeris_satellite_transit = 2131886752;
    public static final int help_content_ephemeris_twilight = 2131886761;
    public static final int help_content_tools = 2131886768;
    public static final int help_content_tools_aerial_photography = 2131886769;
    public static final int help_content_tools_dof = 2131886771;
    public static final int help_content_tools_panorama = 2131886774;
    public static final int help_content_viewfinder = 2131886778;
    public static final int help_content_map = 2131886762;
    public static final int help_camera_location_height_elevation = 2131886722;
    public static final int help_model_geometry_sphere = 2131886873;
    public static final int help_model_geometry_pyramidal_frustum = 2131886869;
    public static final int help_model_geometry_format = 2131886862;
    public static final int help_model_geometry_rotate_x = 2131886870;
    /**
     * `help_model_code_*`, `help_model_cmd_*` and `help_model_geometry_*` with the same shape name
     * are three distinct IDs. For example, `rotate_x` appears as …848, …808 and …870. The `_v2`
     * cmd entries also differ from their plain counterparts, such as `cmd_sample` …820 and
     * `cmd_sample_v2` …821. Pick the family on purpose.
     */
    public static final int help_model_code_vertex = 2131886852;
    public static final int help_model_code_line = 2131886836;
    public static final int help_model_kml_polygon = 2131886879;
    public static final int help_model_geometry_move = 2131886863;
    public static final int help_model_cmd_kml_double_circle = 2131886813;
    public static final int help_model_cmd_face = 2131886788;
    public static final int help_model_cmd_kml_linestring = 2131886815;
    public static final int help_model_cmd_sample_v2 = 2131886821;
    public static final int help_private_hotspot_steps = 2131886910;
    public static final int help_hotspot_steps = 2131886779;
    public static final int help_landmark_height = 2131886780;
    public static final int help_proper_name = 2131886913;
    public static final int help_privacy_prompt = 2131886904;
    public static final int help_privacy_tencent_map = 2131886908;
    public static final int help_privacy_camera = 2131886896;
    public static final int help_privacy_storage = 2131886906;
    public static final int help_privacy_company = 2131886898;
    public static final int help_privacy_registration = 2131886905;
    public static final int help_privacy_alipay = 2131886892;
    public static final int help_privacy_location = 2131886901;
    public static final int help_rocket_csv_accuracy = 2131886916;

    public static final int help_peak_steps = 2131886890;
    /**
     * This entry, like the `flickr_*` and `geovis_*` ones below, is an ID held in the same table
     * as the user-visible text. Treat it the same way: read it through the resource lookup, never
     * as literal content.
     */
    public static final int fastadapter_lib_version = 2131886642;
    public static final int google_earth_3dwh = 2131886664;
    public static final int help_content_ephemeris_stars_startrails = 2131886755;
    public static final int help_content_ephemeris_rocket_transit = 2131886750;
    public static final int help_content_ephemeris_milky_way_seeker = 2131886746;
    public static final int help_content_ephemeris_exposure = 2131886738;
    public static final int help_content_ephemeris_timelapse = 2131886760;
    public static final int help_content_ephemeris_tide_height = 2131886758;
    public static final int help_content_ephemeris_tide_search = 2131886759;
    public static final int help_content_tools_focal_length = 2131886772;
    public static final int help_content_tools_location = 2131886773;
    public static final int help_color_readonly = 2131886728;
    public static final int help_color_active = 2131886724;
    public static final int drone_types_mavic_mini = 2131886545;
    public static final int drone_types_phantom_3_se = 2131886548;
    public static final int drone_types_mavic_air = 2131886543;
    public static final int drone_types_mavic_pro = 2131886546;
    public static final int drone_types_mavic_air_2 = 2131886544;
    public static final int drone_types_mavic_pro_platinum = 2131886547;
    public static final int drone_types_mavic_2_zoom_24mm = 2131886534;
    public static final int drone_types_mavic_2_zoom_35mm = 2131886535;
    public static final int drone_types_mavic_2_pro = 2131886532;
    public static final int drone_types_phantom_4_advanced = 2131886549;
    public static final int drone_types_phantom_4_pro = 2131886550;
    public static final int drone_types_mavic_2_zoom_48mm = 2131886536;
    public static final int drone_types_mavic_2_pro_4k_hq = 2131886533;
    public static final int duration_interval_01 = 2131886552;
    public static final int duration_interval_02 = 2131886553;
    public static final int feature_model_benefit_2 = 2131886644;
    public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    public static final int folders_hgt_china_1 = 2131886656;
    public static final int error_sd_card_malfunction = 2131886634;
    public static final int help_content_ephemeris_dark_sky = 2131886735;
    public static final int error_dont_allow = 2131886618;
    public static final int error_out_of_range = 2131886632;
    public static final int help_content_ephemeris_meteor_showers = 2131886744;
    public static final int duration_interval_10 = 2131886561;

    /**
     * Each drone variant, such as `mavic_3`, `_pro`, `_tele` and `_wide_angle_adapter`, has its
     * own ID from …537 to …542. A new variant needs a new constant whose value matches the
     * resource table, not the next free integer chosen by hand.
     */
    public static final int drone_types_mavic_3 = 2131886537;
    public static final int drone_types_mavic_3_pro = 2131886538;
    public static final int drone_types_mavic_3_pro_medium_tele = 2131886539;
    public static final int drone_types_mavic_3_pro_tele = 2131886540;
    public static final int drone_types_mavic_3_tele = 2131886541;
    public static final int drone_types_mavic_3_wide_angle_adapter = 2131886542;
    public static final int duration_interval_03 = 2131886554;
    public static final int duration_interval_04 = 2131886555;
    public static final int duration_interval_05 = 2131886556;
    public static final int duration_interval_06 = 2131886557;
    public static final int duration_interval_07 = 2131886558;
    public static final int duration_interval_08 = 2131886559;
    public static final int duration_interval_09 = 2131886560;
    public static final int duration_interval_18 = 2131886564;
    public static final int duration_interval_30 = 2131886566;
    public static final int duration_interval_45 = 2131886567;
    public static final int elevation_providers_google = 2131886575;
    public static final int elevation_providers_velnotra = 2131886577;
    public static final int ephemeris_pages_adsb_transit = 2131886580;
    public static final int ephemeris_pages_airplane_transit = 2131886581;
    public static final int ephemeris_pages_alignment = 2131886582;
    public static final int ephemeris_pages_cloud_distance = 2131886584;
    public static final int ephemeris_pages_dark_sky = 2131886585;
    public static final int ephemeris_pages_eclipses = 2131886586;
    public static final int ephemeris_pages_exposure = 2131886587;
    public static final int ephemeris_pages_flight_planning = 2131886588;
    public static final int ephemeris_pages_landmark = 2131886591;
    public static final int ephemeris_pages_light_shadow = 2131886592;
    public static final int ephemeris_pages_lookout = 2131886593;
    public static final int ephemeris_pages_meteor_shower = 2131886594;
    public static final int ephemeris_pages_milky_way_center = 2131886595;
    public static final int ephemeris_pages_milky_way_seeker = 2131886596;
    public static final int ephemeris_pages_peak = 2131886598;
    public static final int ephemeris_pages_rainbow = 2131886600;
    public static final int ephemeris_pages_rise_set = 2131886601;
    public static final int ephemeris_pages_rocket_transit = 2131886602;
    public static final int ephemeris_pages_satellite_transit = 2131886604;
    public static final int ephemeris_pages_sequence = 2131886605;
    public static final int ephemeris_pages_stars_star_trails = 2131886607;
    public static final int ephemeris_pages_tide_search = 2131886610;
    public static final int ephemeris_pages_timelapse = 2131886611;
    public static final int ephemeris_pages_twilight = 2131886612;
    /**
     * The `error_*` IDs are independent of each other. For example, `error_with_code` (…638) is
     * just an ID. Whether its text takes a format argument is decided by the resource, not by
     * anything in this class.
     */
    public static final int error_a11y_label = 2131886613;
    public static final int error_duration_shorter_clip = 2131886619;
    public static final int error_icon_content_description = 2131886624;
    public static final int error_invalid_session = 2131886625;
    public static final int error_no_coverage = 2131886630;
    public static final int error_not_enough_values = 2131886631;
    public static final int error_status = 2131886635;
    public static final int error_too_many_values = 2131886636;
    public static final int error_unknown = 2131886637;
    public static final int error_with_code = 2131886638;
    public static final int fab_transformation_scrim_behavior = 2131886640;
    public static final int fab_transformation_sheet_behavior = 2131886641;
    public static final int feature_model_benefit_1 = 2131886643;
    public static final int flickr_owner_url = 2131886649;
    public static final int flickr_photo_file_url = 2131886650;
    public static final int flickr_photo_url = 2131886651;
    public static final int flickr_picture_exif = 2131886652;
    public static final int flickr_picture_geo_location = 2131886653;
    public static final int flickr_picture_search_request = 2131886654;
    public static final int folders_hgt_1 = 2131886655;
    public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;
    public static final int geovis_map_approval_code = 2131886660;
    public static final int header_altitude = 2131886667;
    public static final int header_azimuth = 2131886668;
    public static final int header_clearance = 2131886671;
    public static final int header_clearance_angle = 2131886672;
    public static final int header_date = 2131886673;
    public static final int header_distance = 2131886674;
    public static final int header_duration = 2131886675;
    public static final int header_eclipse_magnitude = 2131886676;
    public static final int header_elevation = 2131886677;
    public static final int header_expiration_date = 2131886678;
    public static final int header_flight = 2131886679;
    public static final int header_ground_speed = 2131886681;
    public static final int header_heading = 2131886682;
    public static final int header_height = 2131886683;
    public static final int header_icao = 2131886684;
    public static final int header_index = 2131886685;
    public static final int header_item_name = 2131886686;
    public static final int header_knots = 2131886687;
    public static final int header_last_seen = 2131886688;
    public static final int header_magnitude = 2131886689;
    public static final int header_moon_azimuth = 2131886691;
    public static final int header_moon_elevation = 2131886692;
    public static final int header_moon_percent = 2131886693;
    public static final int header_purchased_date = 2131886694;
    /**
     * `header_r` is used as it stands. Its value is …695, distinct from every other header.
     */
    public static final int header_r = 2131886695;
    public static final int header_squawk = 2131886696;
    public static final int header_sun_azimuth = 2131886697;
    public static final int header_sun_elevation = 2131886698;
    public static final int header_tide_direction = 2131886699;
    public static final int header_tide_height = 2131886700;
    public static final int header_time = 2131886701;
    public static final int header_transit = 2131886702;
    public static final int header_vertical_speed = 2131886703;
    public static final int header_visibility = 2131886704;
    public static final int header_visible = 2131886705;
    public static final int header_zhr = 2131886706;
    public static final int help_airplane_kml_format = 2131886709;
    public static final int help_assistant_exit = 2131886715;
    public static final int help_assistant_hint = 2131886716;
    public static final int help_assistant_no_more = 2131886717;
    public static final int help_assistant_topic_not_available = 2131886719;
    public static final int help_azimuth = 2131886720;
    public static final int help_color_editable = 2131886725;
    public static final int help_color_info = 2131886727;
    public static final int help_colors = 2131886729;
    public static final int help_content_ephemeris = 2131886730;
    public static final int help_content_ephemeris_airplane_transit = 2131886731;
    public static final int help_content_ephemeris_cloud_distance = 2131886734;
    public static final int help_content_ephemeris_explorer = 2131886737;
    public static final int help_content_ephemeris_flight_planning = 2131886739;
    public static final int help_content_ephemeris_landmark = 2131886741;
    public static final int help_content_ephemeris_light_shadow = 2131886742;
    public static final int help_content_ephemeris_lookout = 2131886743;
    public static final int help_content_ephemeris_peak = 2131886747;
    public static final int help_content_ephemeris_riseset = 2131886749;
    public static final int help_content_ephemeris_satellite_pass = 2131886751;
    public static final int help_content_ephemeris_sequence = 2131886753;
    public static final int help_content_ephemeris_sun_moon_finder = 2131886756;
    public static final int help_content_ephemeris_sun_moon_position = 2131886757;
    public static final int help_content_share = 2131886765;
    public static final int help_content_summary = 2131886766;
    public static final int help_content_support = 2131886767;
    public static final int help_content_tools_distance = 2131886770;
    public static final int help_content_translator_credit = 2131886775;
    public static final int help_content_tutorial = 2131886776;
    public static final int help_content_usage = 2131886777;
    public static final int help_landmark_height_elevation = 2131886781;
    public static final int help_landmark_steps = 2131886782;
    public static final int help_location_explain = 2131886784;
    public static final int help_lookout_steps = 2131886786;
    public static final int help_model_cmd_feet = 2131886789;
    public static final int help_model_cmd_geometry_arch_v2 = 2131886790;
    public static final int help_model_cmd_geometry_cone_v2 = 2131886791;
    public static final int help_model_cmd_geometry_conical_frustum_v2 = 2131886792;
    public static final int help_model_cmd_geometry_cube_v2 = 2131886793;
    public static final int help_model_cmd_geometry_curved_cone_v2 = 2131886794;
    public static final int help_model_cmd_geometry_curved_conical_frustum_v2 = 2131886795;
    public static final int help_model_cmd_geometry_cylinder_v2 = 2131886796;
    public static final int help_model_cmd_geometry_dome_v2 = 2131886797;
    public static final int help_model_cmd_geometry_move_v2 = 2131886798;
    public static final int help_model_cmd_geometry_move_x_v2 = 2131886799;
    public static final int help_model_cmd_geometry_move_y_v2 = 2131886800;
    public static final int help_model_cmd_geometry_move_z_v2 = 2131886801;
    public static final int help_model_cmd_geometry_oblique_cone_v2 = 2131886802;
    public static final int help_model_cmd_geometry_oblique_conical_frustum_v2 = 2131886803;
    public static final int help_model_cmd_geometry_oblique_cylinder_v2 = 2131886804;
    /**
     * The spelling `padoga` in this name differs from `pagoda` in the code and geometry entries
     * (…844, …867). Callers must use each name exactly as declared.
     */
    public static final int help_model_cmd_geometry_padoga_v2 = 2131886805;
    public static final int help_model_cmd_geometry_pyramid_v2 = 2131886806;
    public static final int help_model_cmd_geometry_pyramidal_frustum_v2 = 2131886807;
    public static final int help_model_cmd_geometry_rotate_x = 2131886808;
    public static final int help_model_cmd_geometry_rotate_y = 2131886809;
    public static final int help_model_cmd_geometry_rotate_z = 2131886810;
    public static final int help_model_cmd_geometry_sphere_v2 = 2131886811;
    public static final int help_model_cmd_geometry_torus_v2 = 2131886812;
    public static final int help_model_cmd_kml_extended_line = 2131886814;
    public static final int help_model_cmd_kml_polygon = 2131886816;
    public static final int help_model_cmd_line = 2131886817;
    public static final int help_model_cmd_meters = 2131886818;
    public static final int help_model_cmd_rotate = 2131886819;
    public static final int help_model_cmd_sample = 2131886820;
    public static final int help_model_cmd_unit = 2131886822;
    public static final int help_model_cmd_vertex = 2131886823;
    public static final int help_model_code_arch = 2131886824;
    public static final int help_model_code_cone = 2131886825;
    public static final int help_model_code_conical_frustum = 2131886826;
    public static final int help_model_code_cube = 2131886827;
    public static final int help_model_code_curved_cone = 2131886828;
    public static final int help_model_code_curved_frustum = 2131886829;
    public static final int help_model_code_cylinder = 2131886830;
    public static final int help_model_code_dome = 2131886831;
    public static final int help_model_code_face = 2131886832;
    public static final int help_model_code_file_rotate = 2131886833;
    public static final int help_model_code_file_unit_feet = 2131886834;
    public static final int help_model_code_file_unit_meters = 2131886835;
    public static final int help_model_code_move = 2131886837;
    public static final int help_model_code_move_x = 2131886838;
    public static final int help_model_code_move_y = 2131886839;
    public static final int help_model_code_move_z = 2131886840;
    public static final int help_model_code_oblique_cone = 2131886841;
    public static final int help_model_code_oblique_conical_frustum = 2131886842;
    public static final int help_model_code_oblique_cylinder = 2131886843;
    public static final int help_model_code_pagoda = 2131886844;
    public static final int help_model_code_pyramid = 2131886845;
    public static final int help_model_code_pyramidal_frustum = 2131886846;
    public static final int help_model_code_rotate = 2131886847;
    public static final int help_model_code_rotate_x = 2131886848;
    public static final int help_model_code_rotate_y = 2131886849;
    public static final int help_model_code_sphere = 2131886850;
    public static final int help_model_code_torus = 2131886851;
    public static final int help_model_geometry = 2131886853;
    public static final int help_model_geometry_arch = 2131886854;
    public static final int help_model_geometry_cone = 2131886855;
    public static final int help_model_geometry_conical_frustum = 2131886856;
    public static final int help_model_geometry_cube = 2131886857;
    public static final int help_model_geometry_curved_cone = 2131886858;
    public static final int help_model_geometry_curved_conical_frustum = 2131886859;
    public static final int help_model_geometry_cylinder = 2131886860;
    public static final int help_model_geometry_dome = 2131886861;
    public static final int help_model_geometry_oblique_cone = 2131886864;
    public static final int help_model_geometry_oblique_conical_frustum = 2131886865;
    public static final int help_model_geometry_oblique_cylinder = 2131886866;
    public static final int help_model_geometry_pagoda = 2131886867;
    public static final int help_model_geometry_pyramid = 2131886868;
    public static final int help_model_geometry_rotate_y = 2131886871;
    public static final int help_model_geometry_rotate_z = 2131886872;
    public static final int help_model_geometry_torus = 2131886874;
    public static final int help_model_kml = 2131886875;
    public static final int help_model_kml_double_circle = 2131886876;
    public static final int help_model_kml_extended_line = 2131886877;
    public static final int help_model_kml_linestring = 2131886878;
    public static final int help_model_rotate = 2131886880;
    public static final int help_model_sample = 2131886881;
    public static final int help_model_update_v2_example_1 = 2131886882;
    public static final int help_model_update_v2_example_2 = 2131886883;
    public static final int help_model_vertex = 2131886884;
    public static final int help_model_vertex_description = 2131886885;
    public static final int help_no_alignment_locations = 2131886886;
    public static final int help_no_landmarks = 2131886887;
    public static final int help_no_locations = 2131886888;
    public static final int help_privacy = 2131886891;
    public static final int help_privacy_amap = 2131886893;
    /**
     * Several privacy entries end in `_ios` and have their own IDs, separate from the entries
     * without the suffix. For example, `camera` is …896 and `camera_ios` is …897. Choosing between
     * them is the caller's concern.
     */
    public static final int help_privacy_auto_renewal_ios = 2131886894;
    public static final int help_privacy_baidu_map = 2131886895;
    public static final int help_privacy_camera_ios = 2131886897;
    public static final int help_privacy_crashlytics = 2131886899;
    public static final int help_privacy_date = 2131886900;
    public static final int help_privacy_photos_files = 2131886902;
    public static final int help_privacy_photos_files_ios = 2131886903;
    public static final int help_privacy_storage_ios = 2131886907;
    public static final int help_privacy_third_parties = 2131886909;
    public static final int help_profile_sync = 2131886911;
    public static final int help_promoter = 2131886912;
    public static final int help_rainbow = 2131886914;
    public static final int help_rocket_csv = 2131886915;
    public static final int help_submit_landmark_location = 2131886917;
    public static final int help_submit_landmark_location_pending = 2131886918;
    public static final int help_sun_down = 2131886919;
    public static final int help_sun_hidden = 2131886920;
    public static final int help_sun_up = 2131886921;
    public static final int help_topic_aerial = 2131886922;
    /**
     * The last field declared here happens to hold the highest value (…923), and
     * `drone_types_dji_dl_24mm` (…526) holds the lowest. That is not an ordering rule. New entries
     * can appear anywhere in the file.
     */
    public static final int help_topic_all = 2131886923;
}

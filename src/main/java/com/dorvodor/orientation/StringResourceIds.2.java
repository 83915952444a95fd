package com.dorvodor.orientation;

// Public constant resource identifiers for error, feature, flickr, folder, header, help and hint strings.
public abstract class StringResourceIds {
    /**
     * Values rise by one in the same order as the names. Where a number is skipped, no constant in
     * this class holds it. Code must not step from one identifier to the next by adding one.
     */
    public static final int error_no_access_to_photo = 2131886628;
    public static final int error_no_access_to_storage = 2131886629;

    /**
     * 2131886630 follows 2131886629 with no gap. The blank line above does not mark a skipped
     * value.
     */
    public static final int error_no_coverage = 2131886630;
    public static final int error_not_enough_values = 2131886631;

    public static final int error_out_of_range = 2131886632;
    public static final int error_read_file = 2131886633;
    public static final int error_sd_card_malfunction = 2131886634;
    public static final int error_status = 2131886635;
    public static final int error_too_many_values = 2131886636;

    public static final int error_unknown = 2131886637;
    public static final int error_with_code = 2131886638;
    public static final int exposed_dropdown_menu_content_description = 2131886639;
    public static final int fab_transformation_scrim_behavior = 2131886640;
    public static final int fab_transformation_sheet_behavior = 2131886641;

    /**
     * 2131886642 is skipped between the previous entry and this one. Each feature_model_benefit_N
     * is its predecessor plus one, from 2131886643 to 2131886646.
     */
    public static final int feature_model_benefit_1 = 2131886643;
    public static final int feature_model_benefit_2 = 2131886644;
    public static final int feature_model_benefit_3 = 2131886645;
    public static final int feature_model_benefit_4 = 2131886646;
    public static final int feature_model_description = 2131886647;

    /**
     * 2131886648 is skipped before this group. The six flickr_* values run without a gap from
     * 2131886649 to 2131886654.
     */
    public static final int flickr_owner_url = 2131886649;
    public static final int flickr_photo_file_url = 2131886650;
    public static final int flickr_photo_url = 2131886651;
    public static final int flickr_picture_exif = 2131886652;
    public static final int flickr_picture_geo_location = 2131886653;
    public static final int flickr_picture_search_request = 2131886654;

    /**
     * The folders_hgt_* values follow straight on from the flickr_* group, 2131886654 then
     * 2131886655. They run to 2131886658 with no gap.
     */
    public static final int folders_hgt_1 = 2131886655;
    public static final int folders_hgt_china_1 = 2131886656;
    public static final int folders_hgt_internal_storage_pft_hgt = 2131886657;
    public static final int folders_hgt_internal_storage_pft_hgt_china = 2131886658;

    /**
     * 2131886659 is skipped before this value.
     */
    public static final int geovis_map_approval_code = 2131886660;

    /**
     * 2131886661 to 2131886663 are skipped between geovis_map_approval_code and this value.
     */
    public static final int google_earth_3dwh = 2131886664;

    /**
     * 2131886665 is skipped before the header_* group. From here the values run without a gap up
     * to help_airplane_kml at 2131886707.
     */
    public static final int header_alt = 2131886666;
    public static final int header_altitude = 2131886667;
    public static final int header_azimuth = 2131886668;
    public static final int header_category = 2131886669;
    public static final int header_clear_behind = 2131886670;
    public static final int header_clearance = 2131886671;
    public static final int header_clearance_angle = 2131886672;
    public static final int header_date = 2131886673;
    public static final int header_distance = 2131886674;
    public static final int header_duration = 2131886675;
    public static final int header_eclipse_magnitude = 2131886676;
    public static final int header_elevation = 2131886677;
    public static final int header_expiration_date = 2131886678;
    public static final int header_flight = 2131886679;
    public static final int header_global_local = 2131886680;
    public static final int header_ground_speed = 2131886681;
    public static final int header_heading = 2131886682;
    public static final int header_height = 2131886683;
    public static final int header_icao = 2131886684;
    public static final int header_index = 2131886685;
    public static final int header_item_name = 2131886686;
    public static final int header_knots = 2131886687;
    public static final int header_last_seen = 2131886688;
    public static final int header_magnitude = 2131886689;
    public static final int header_max_altitude = 2131886690;
    public static final int header_moon_azimuth = 2131886691;
    public static final int header_moon_elevation = 2131886692;
    public static final int header_moon_percent = 2131886693;
    public static final int header_purchased_date = 2131886694;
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
    public static final int help_airplane_kml = 2131886707;
    /**
     * 2131886708 is skipped. This entry is help_airplane_kml plus two, not plus one.
     */
    public static final int help_airplane_kml_format = 2131886709;
    /**
     * From this entry to the end of the class, every value is its predecessor plus one. The last
     * is hint_show_dark_sky at 2131887021. Adding an entry in the middle means every later value
     * shifts by one if the sequence is kept.
     */
    public static final int help_airplane_transit_alert = 2131886710;
    public static final int help_airplane_transit_commercial = 2131886711;
    public static final int help_alignment_results = 2131886712;
    public static final int help_alignment_steps = 2131886713;
    public static final int help_altitude = 2131886714;
    public static final int help_assistant_exit = 2131886715;
    public static final int help_assistant_hint = 2131886716;
    public static final int help_assistant_no_more = 2131886717;
    public static final int help_assistant_tap = 2131886718;
    public static final int help_assistant_topic_not_available = 2131886719;
    public static final int help_azimuth = 2131886720;
    public static final int help_camera_location_height = 2131886721;
    public static final int help_camera_location_height_elevation = 2131886722;
    public static final int help_cloud_distance = 2131886723;
    public static final int help_color_active = 2131886724;
    public static final int help_color_editable = 2131886725;
    public static final int help_color_error = 2131886726;
    public static final int help_color_info = 2131886727;
    public static final int help_color_readonly = 2131886728;
    public static final int help_colors = 2131886729;
    public static final int help_content_ephemeris = 2131886730;
    public static final int help_content_ephemeris_airplane_transit = 2131886731;
    public static final int help_content_ephemeris_alignment = 2131886732;
    public static final int help_content_ephemeris_aurora = 2131886733;
    public static final int help_content_ephemeris_cloud_distance = 2131886734;
    public static final int help_content_ephemeris_dark_sky = 2131886735;
    public static final int help_content_ephemeris_eclipse = 2131886736;
    public static final int help_content_ephemeris_explorer = 2131886737;
    public static final int help_content_ephemeris_exposure = 2131886738;
    public static final int help_content_ephemeris_flight_planning = 2131886739;
    public static final int help_content_ephemeris_hotspot = 2131886740;
    public static final int help_content_ephemeris_landmark = 2131886741;
    public static final int help_content_ephemeris_light_shadow = 2131886742;
    public static final int help_content_ephemeris_lookout = 2131886743;
    public static final int help_content_ephemeris_meteor_showers = 2131886744;
    public static final int help_content_ephemeris_milky_way_center = 2131886745;
    public static final int help_content_ephemeris_milky_way_seeker = 2131886746;
    public static final int help_content_ephemeris_peak = 2131886747;
    public static final int help_content_ephemeris_rainbow = 2131886748;
    public static final int help_content_ephemeris_riseset = 2131886749;
    public static final int help_content_ephemeris_rocket_transit = 2131886750;
    public static final int help_content_ephemeris_satellite_pass = 2131886751;
    public static final int help_content_ephemeris_satellite_transit = 2131886752;
    public static final int help_content_ephemeris_sequence = 2131886753;
    public static final int help_content_ephemeris_special_hours = 2131886754;
    public static final int help_content_ephemeris_stars_startrails = 2131886755;
    public static final int help_content_ephemeris_sun_moon_finder = 2131886756;
    public static final int help_content_ephemeris_sun_moon_position = 2131886757;
    public static final int help_content_ephemeris_tide_height = 2131886758;
    public static final int help_content_ephemeris_tide_search = 2131886759;
    public static final int help_content_ephemeris_timelapse = 2131886760;
    public static final int help_content_ephemeris_twilight = 2131886761;
    public static final int help_content_map = 2131886762;
    public static final int help_content_marker = 2131886763;
    public static final int help_content_plan = 2131886764;
    public static final int help_content_share = 2131886765;
    public static final int help_content_summary = 2131886766;
    public static final int help_content_support = 2131886767;
    public static final int help_content_tools = 2131886768;
    public static final int help_content_tools_aerial_photography = 2131886769;
    public static final int help_content_tools_distance = 2131886770;
    public static final int help_content_tools_dof = 2131886771;
    public static final int help_content_tools_focal_length = 2131886772;
    public static final int help_content_tools_location = 2131886773;
    public static final int help_content_tools_panorama = 2131886774;
    public static final int help_content_translator_credit = 2131886775;
    public static final int help_content_tutorial = 2131886776;
    public static final int help_content_usage = 2131886777;
    public static final int help_content_viewfinder = 2131886778;
    public static final int help_hotspot_steps = 2131886779;
    public static final int help_landmark_height = 2131886780;
    public static final int help_landmark_height_elevation = 2131886781;
    public static final int help_landmark_steps = 2131886782;
    public static final int help_location_avoid_crowd = 2131886783;
    public static final int help_location_explain = 2131886784;
    public static final int help_lookout_results = 2131886785;
    public static final int help_lookout_steps = 2131886786;
    public static final int help_model_basic = 2131886787;
    public static final int help_model_cmd_face = 2131886788;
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
    public static final int help_model_cmd_geometry_padoga_v2 = 2131886805;
    public static final int help_model_cmd_geometry_pyramid_v2 = 2131886806;
    public static final int help_model_cmd_geometry_pyramidal_frustum_v2 = 2131886807;
    public static final int help_model_cmd_geometry_rotate_x = 2131886808;
    public static final int help_model_cmd_geometry_rotate_y = 2131886809;
    public static final int help_model_cmd_geometry_rotate_z = 2131886810;
    public static final int help_model_cmd_geometry_sphere_v2 = 2131886811;
    public static final int help_model_cmd_geometry_torus_v2 = 2131886812;
    public static final int help_model_cmd_kml_double_circle = 2131886813;
    public static final int help_model_cmd_kml_extended_line = 2131886814;
    public static final int help_model_cmd_kml_linestring = 2131886815;
    public static final int help_model_cmd_kml_polygon = 2131886816;
    public static final int help_model_cmd_line = 2131886817;
    public static final int help_model_cmd_meters = 2131886818;
    public static final int help_model_cmd_rotate = 2131886819;
    public static final int help_model_cmd_sample = 2131886820;
    public static final int help_model_cmd_sample_v2 = 2131886821;
    public static final int help_model_cmd_unit = 2131886822;
    public static final int help_model_cmd_vertex = 2131886823;
    /**
     * The help_model_code_* and help_model_geometry_* names do not match the
     * help_model_cmd_geometry_* names one to one. A lookup that builds one name from another can
     * miss an entry.
     */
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
    public static final int help_model_code_line = 2131886836;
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
    public static final int help_model_code_vertex = 2131886852;
    public static final int help_model_geometry = 2131886853;
    public static final int help_model_geometry_arch = 2131886854;
    public static final int help_model_geometry_cone = 2131886855;
    public static final int help_model_geometry_conical_frustum = 2131886856;
    public static final int help_model_geometry_cube = 2131886857;
    public static final int help_model_geometry_curved_cone = 2131886858;
    public static final int help_model_geometry_curved_conical_frustum = 2131886859;
    public static final int help_model_geometry_cylinder = 2131886860;
    public static final int help_model_geometry_dome = 2131886861;
    public static final int help_model_geometry_format = 2131886862;
    public static final int help_model_geometry_move = 2131886863;
    public static final int help_model_geometry_oblique_cone = 2131886864;
    public static final int help_model_geometry_oblique_conical_frustum = 2131886865;
    public static final int help_model_geometry_oblique_cylinder = 2131886866;
    public static final int help_model_geometry_pagoda = 2131886867;
    public static final int help_model_geometry_pyramid = 2131886868;
    public static final int help_model_geometry_pyramidal_frustum = 2131886869;
    public static final int help_model_geometry_rotate_x = 2131886870;
    public static final int help_model_geometry_rotate_y = 2131886871;
    public static final int help_model_geometry_rotate_z = 2131886872;
    public static final int help_model_geometry_sphere = 2131886873;
    public static final int help_model_geometry_torus = 2131886874;
    public static final int help_model_kml = 2131886875;
    public static final int help_model_kml_double_circle = 2131886876;
    public static final int help_model_kml_extended_line = 2131886877;
    public static final int help_model_kml_linestring = 2131886878;
    public static final int help_model_kml_polygon = 2131886879;
    public static final int help_model_rotate = 2131886880;
    public static final int help_model_sample = 2131886881;
    public static final int help_model_update_v2_example_1 = 2131886882;
    public static final int help_model_update_v2_example_2 = 2131886883;
    public static final int help_model_vertex = 2131886884;
    public static final int help_model_vertex_description = 2131886885;
    public static final int help_no_alignment_locations = 2131886886;
    public static final int help_no_landmarks = 2131886887;
    public static final int help_no_locations = 2131886888;
    public static final int help_peak_results = 2131886889;
    public static final int help_peak_steps = 2131886890;
    public static final int help_privacy = 2131886891;
    public static final int help_privacy_alipay = 2131886892;
    public static final int help_privacy_amap = 2131886893;
    public static final int help_privacy_auto_renewal_ios = 2131886894;
    public static final int help_privacy_baidu_map = 2131886895;
    public static final int help_privacy_camera = 2131886896;
    public static final int help_privacy_camera_ios = 2131886897;
    public static final int help_privacy_company = 2131886898;
    public static final int help_privacy_crashlytics = 2131886899;
    public static final int help_privacy_date = 2131886900;
    public static final int help_privacy_location = 2131886901;
    public static final int help_privacy_photos_files = 2131886902;
    public static final int help_privacy_photos_files_ios = 2131886903;
    public static final int help_privacy_prompt = 2131886904;
    public static final int help_privacy_registration = 2131886905;
    public static final int help_privacy_storage = 2131886906;
    public static final int help_privacy_storage_ios = 2131886907;
    public static final int help_privacy_tencent_map = 2131886908;
    public static final int help_privacy_third_parties = 2131886909;
    public static final int help_private_hotspot_steps = 2131886910;
    public static final int help_profile_sync = 2131886911;
    public static final int help_promoter = 2131886912;
    public static final int help_proper_name = 2131886913;
    public static final int help_rainbow = 2131886914;
    public static final int help_rocket_csv = 2131886915;
    public static final int help_rocket_csv_accuracy = 2131886916;
    public static final int help_submit_landmark_location = 2131886917;
    public static final int help_submit_landmark_location_pending = 2131886918;
    public static final int help_sun_down = 2131886919;
    public static final int help_sun_hidden = 2131886920;
    public static final int help_sun_up = 2131886921;
    public static final int help_topic_aerial = 2131886922;
    public static final int help_topic_all = 2131886923;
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
    /**
     * 2131887000 is 2131886999 plus one. The change in leading digits does not start a new group.
     */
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
    public static final int hint_rise_set_directions_think_lines = 2131887016;
    public static final int hint_rotation_increment = 2131887017;
    public static final int hint_show = 2131887018;
    public static final int hint_show_all = 2131887019;
    public static final int hint_show_always = 2131887020;
    public static final int hint_show_dark_sky = 2131887021;
}

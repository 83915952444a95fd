package app.resources3;

/**
 * Holds integer IDs for string resources, one per constant, all static. Each value is a
 * compile-time constant, so Java copies it into every class that reads it. If a value here
 * changes, every caller must be recompiled or it keeps the old number. The class is abstract and
 * has no instance members, so it is never instantiated and serves only as a namespace.
 */
public abstract class StringResources {
    /**
     * IDs follow the platform's package/type/entry layout. For example, 2131888508 is 0x7F12097C:
     * package byte 0x7F, type byte 0x12, entry 0x097C. Every value in this class shares the 0x7F12
     * prefix, so they all belong to one resource type of one package.
     */
    public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
    public static final int satellite_css = 2131888509;
    public static final int satellite_hst = 2131888510;
    public static final int satellite_iss = 2131888511;
    public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
    public static final int scene_picture_take_a_scene_picture = 2131888513;
    public static final int search_menu_title = 2131888514;
    public static final int search_provider_choices_amap_search = 2131888515;
    public static final int search_provider_choices_bing_search = 2131888516;
    public static final int search_provider_choices_google_search = 2131888517;
    public static final int search_provider_choices_nominatim_search = 2131888518;
    public static final int search_provider_choices_tencent_search = 2131888519;
    public static final int searchbar_scrolling_view_behavior = 2131888520;
    public static final int searchview_clear_text_content_description = 2131888521;
    public static final int searchview_navigation_content_description = 2131888522;
    /**
     * The IDs skip 2131888523 here, and skip 2131888526 and 2131888527 before separator_bar. Code
     * must look each ID up by its name, never by adding an offset to a neighbouring ID.
     */
    public static final int sensor_name_accel = 2131888524;
    public static final int sensor_name_mag = 2131888525;
    public static final int separator_bar = 2131888528;
    public static final int separator_colon = 2131888529;
    public static final int separator_comma = 2131888530;
    public static final int separator_major = 2131888531;
    public static final int separator_minor = 2131888532;
    public static final int separator_period = 2131888533;
    public static final int separator_range = 2131888534;
    public static final int separator_space = 2131888535;
    public static final int separator_special_value = 2131888536;
    public static final int sequence_object_eclipse_sequence = 2131888537;
    public static final int sequence_object_moon_sequence = 2131888538;
    public static final int sequence_object_sun_sequence = 2131888539;
    public static final int sequence_set_current_time_as_ending_time = 2131888540;
    public static final int sequence_set_current_time_as_starting_time = 2131888541;
    public static final int share_the_location_as_text = 2131888542;
    public static final int share_the_location_to_other_map_apps = 2131888543;
    public static final int share_the_markers_as_file = 2131888544;
    public static final int share_the_plan_as_file = 2131888545;
    public static final int share_the_plan_as_qr_code = 2131888546;
    public static final int share_the_plan_as_text = 2131888547;
    public static final int share_the_visible_markers_as_file = 2131888548;
    public static final int shortcut_add_marker = 2131888549;
    public static final int shortcut_calendar = 2131888550;
    public static final int shortcut_events = 2131888551;
    public static final int shortcut_new_plan = 2131888552;
    public static final int shortcut_short_add_marker = 2131888553;
    public static final int shortcut_short_calendar = 2131888554;
    public static final int shortcut_short_events = 2131888555;
    public static final int shortcut_short_new_plan = 2131888556;
    public static final int show_the_nearest_tide = 2131888557;
    public static final int show_time_difference = 2131888558;
    public static final int side_sheet_accessibility_pane_title = 2131888559;
    public static final int side_sheet_behavior = 2131888560;
    /**
     * These nine descriptions run from 2131888561 for index 0 to 2131888569 for index 8, one
     * apart. Adding an index from 0 to 8 to the index-0 ID therefore gives the matching entry. Any
     * index outside 0..8 lands on an unrelated string.
     */
    public static final int sky_brightness_bortle_description_0 = 2131888561;
    public static final int sky_brightness_bortle_description_1 = 2131888562;
    public static final int sky_brightness_bortle_description_2 = 2131888563;
    public static final int sky_brightness_bortle_description_3 = 2131888564;
    public static final int sky_brightness_bortle_description_4 = 2131888565;
    public static final int sky_brightness_bortle_description_5 = 2131888566;
    public static final int sky_brightness_bortle_description_6 = 2131888567;
    public static final int sky_brightness_bortle_description_7 = 2131888568;
    public static final int sky_brightness_bortle_description_8 = 2131888569;
    /**
     * The class IDs also run in steps of one, from index 0 at 2131888570 to index 8 at 2131888578.
     * They sit directly after the description block, so description_8 plus 1 is class_0. An index
     * one past the end of the description range silently yields a class string.
     */
    public static final int sky_brightness_class_0 = 2131888570;
    public static final int sky_brightness_class_1 = 2131888571;
    public static final int sky_brightness_class_2 = 2131888572;
    public static final int sky_brightness_class_3 = 2131888573;
    public static final int sky_brightness_class_4 = 2131888574;
    public static final int sky_brightness_class_5 = 2131888575;
    public static final int sky_brightness_class_6 = 2131888576;
    public static final int sky_brightness_class_7 = 2131888577;
    public static final int sky_brightness_class_8 = 2131888578;
    public static final int sky_brightness_units_artificial_brightness = 2131888579;
    public static final int sky_brightness_units_artificial_brightness_abbrev = 2131888580;
    public static final int sky_brightness_units_bortle_scale = 2131888581;
    public static final int sky_brightness_units_bortle_scale_abbrev = 2131888582;
    public static final int sky_brightness_units_factor_to_natural_sky = 2131888583;
    public static final int sky_brightness_units_factor_to_natural_sky_abbrev = 2131888584;
    public static final int sky_brightness_units_naked_eye_limiting_mag = 2131888585;
    public static final int sky_brightness_units_naked_eye_limiting_mag_abbrev = 2131888586;
    public static final int sky_brightness_units_radiance = 2131888587;
    public static final int sky_brightness_units_surface_brightness = 2131888588;
    public static final int sky_brightness_units_surface_brightness_abbrev = 2131888589;
    /**
     * There is a large jump before star_magnitude_0, from 2131888589 to 2131888656. The sky
     * brightness block and the star magnitude block therefore cannot be reached from each other by
     * offset.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    /**
     * Another gap precedes this ID: star_magnitude_6 is 2131888662 and this is 2131888717.
     */
    public static final int status_bar_notification_info_overflow = 2131888717;
    public static final int stops_1_2_stop = 2131888718;
    public static final int stops_1_3_stop = 2131888719;
    public static final int stops_1_stop = 2131888720;
    public static final int store_apple = 2131888721;
    public static final int store_heytap = 2131888722;
    public static final int store_huawei = 2131888723;
    public static final int store_play_store = 2131888724;
    public static final int store_vivo = 2131888725;
    public static final int store_website = 2131888726;
    public static final int store_xiaomi = 2131888727;
    public static final int style_outdoors = 2131888728;
    public static final int style_satellite = 2131888729;
    public static final int style_satellite_streets = 2131888730;
    public static final int style_streets = 2131888731;
    public static final int subtitle_nearby_markers = 2131888732;
    /**
     * IDs in this block follow the text order of the names, not the numeric value of the shutter
     * speed. So _1, _15 and _1_1000 are adjacent, while _2 comes after _1_8000. Converting a
     * shutter speed to an ID needs an explicit mapping; arithmetic on these values does not work.
     */
    public static final int suggested_shutter_speed_1 = 2131888733;
    public static final int suggested_shutter_speed_15 = 2131888734;
    public static final int suggested_shutter_speed_1_1000 = 2131888735;
    public static final int suggested_shutter_speed_1_125 = 2131888736;
    public static final int suggested_shutter_speed_1_15 = 2131888737;
    public static final int suggested_shutter_speed_1_16000 = 2131888738;
    public static final int suggested_shutter_speed_1_2 = 2131888739;
    public static final int suggested_shutter_speed_1_2000 = 2131888740;
    public static final int suggested_shutter_speed_1_250 = 2131888741;
    public static final int suggested_shutter_speed_1_30 = 2131888742;
    public static final int suggested_shutter_speed_1_4 = 2131888743;
    public static final int suggested_shutter_speed_1_4000 = 2131888744;
    public static final int suggested_shutter_speed_1_500 = 2131888745;
    public static final int suggested_shutter_speed_1_60 = 2131888746;
    public static final int suggested_shutter_speed_1_8 = 2131888747;
    public static final int suggested_shutter_speed_1_8000 = 2131888748;
    public static final int suggested_shutter_speed_2 = 2131888749;
    public static final int suggested_shutter_speed_30 = 2131888750;
    public static final int suggested_shutter_speed_4 = 2131888751;
    public static final int suggested_shutter_speed_8 = 2131888752;
    /**
     * The EV names also sort as text: eclipse and sun or moon variants sit between the plain
     * steps, and negative steps prefixed with n come after ev_30. For example, ev_01 is 2131888754
     * but ev_02 is 2131888756, because ev_01_6_lunar_eclipse takes 2131888755. The plain EV steps
     * are therefore not evenly spaced, and an offset from ev_00 does not find a given EV.
     */
    public static final int suggested_text_ev_00 = 2131888753;
    public static final int suggested_text_ev_01 = 2131888754;
    public static final int suggested_text_ev_01_6_lunar_eclipse = 2131888755;
    public static final int suggested_text_ev_02 = 2131888756;
    public static final int suggested_text_ev_03 = 2131888757;
    public static final int suggested_text_ev_04 = 2131888758;
    public static final int suggested_text_ev_04_lunar_eclipse = 2131888759;
    public static final int suggested_text_ev_04_solar_eclipse = 2131888760;
    public static final int suggested_text_ev_05 = 2131888761;
    public static final int suggested_text_ev_05_6_solar_eclipse = 2131888762;
    public static final int suggested_text_ev_05_solar_eclipse = 2131888763;
    public static final int suggested_text_ev_06 = 2131888764;
    public static final int suggested_text_ev_07 = 2131888765;
    public static final int suggested_text_ev_07_solar_eclipse = 2131888766;
    public static final int suggested_text_ev_08 = 2131888767;
    public static final int suggested_text_ev_08_6_lunar_eclipse = 2131888768;
    public static final int suggested_text_ev_08_6_solar_eclipse = 2131888769;
    public static final int suggested_text_ev_09 = 2131888770;
    public static final int suggested_text_ev_09_6_lunar_eclipse = 2131888771;
    public static final int suggested_text_ev_10 = 2131888772;
    public static final int suggested_text_ev_10_6_lunar_eclipse = 2131888773;
    public static final int suggested_text_ev_10_6_solar_eclipse = 2131888774;
    public static final int suggested_text_ev_11 = 2131888775;
    public static final int suggested_text_ev_11_6_lunar_eclipse = 2131888776;
    public static final int suggested_text_ev_11_6_solar_eclipse = 2131888777;
    public static final int suggested_text_ev_12 = 2131888778;
    public static final int suggested_text_ev_12_6_lunar_eclipse = 2131888779;
    public static final int suggested_text_ev_13 = 2131888780;
    public static final int suggested_text_ev_13_6_lunar_eclipse = 2131888781;
    public static final int suggested_text_ev_13_6_sun = 2131888782;
    public static final int suggested_text_ev_13_solar_eclipse = 2131888783;
    public static final int suggested_text_ev_14 = 2131888784;
    public static final int suggested_text_ev_14_6_solar_eclipse = 2131888785;
    public static final int suggested_text_ev_15 = 2131888786;
    public static final int suggested_text_ev_15_moon = 2131888787;
    public static final int suggested_text_ev_16 = 2131888788;
    public static final int suggested_text_ev_16_6_solar_eclipse = 2131888789;
    public static final int suggested_text_ev_17 = 2131888790;
    public static final int suggested_text_ev_17_6_solar_eclipse = 2131888791;
    public static final int suggested_text_ev_17_6_sun = 2131888792;
    public static final int suggested_text_ev_18 = 2131888793;
    public static final int suggested_text_ev_18_6_solar_eclipse = 2131888794;
    public static final int suggested_text_ev_19 = 2131888795;
    public static final int suggested_text_ev_20 = 2131888796;
    public static final int suggested_text_ev_20_3 = 2131888797;
    public static final int suggested_text_ev_21 = 2131888798;
    public static final int suggested_text_ev_22 = 2131888799;
    public static final int suggested_text_ev_23 = 2131888800;
    public static final int suggested_text_ev_24 = 2131888801;
    public static final int suggested_text_ev_25 = 2131888802;
    public static final int suggested_text_ev_26 = 2131888803;
    public static final int suggested_text_ev_27 = 2131888804;
    public static final int suggested_text_ev_28 = 2131888805;
    public static final int suggested_text_ev_29 = 2131888806;
    public static final int suggested_text_ev_30 = 2131888807;
    /**
     * Negative EV entries use an n prefix in the name and start after the positive ones. Their
     * order does not match the numeric EV order relative to ev_00.
     */
    public static final int suggested_text_ev_n00_4_lunar_eclipse = 2131888808;
    public static final int suggested_text_ev_n01 = 2131888809;
    public static final int suggested_text_ev_n01_4_lunar_eclipse = 2131888810;
    public static final int suggested_text_ev_n02 = 2131888811;
    public static final int suggested_text_ev_n03 = 2131888812;
    public static final int suggested_text_ev_n04 = 2131888813;
    public static final int suggested_text_ev_n04_4_lunar_eclipse = 2131888814;
    public static final int suggested_text_ev_n05 = 2131888815;
    public static final int suggested_text_ev_n06 = 2131888816;
    public static final int suggested_text_ev_n07 = 2131888817;
    public static final int suggested_text_ev_n08 = 2131888818;
    public static final int suggested_text_ev_n09 = 2131888819;
    public static final int suggested_text_ev_n10 = 2131888820;
    public static final int suggested_text_ev_n11 = 2131888821;
    public static final int suggested_text_ev_n12 = 2131888822;
    public static final int suggested_text_ev_n13 = 2131888823;
    public static final int suggested_text_ev_n14 = 2131888824;
    public static final int suggested_text_ev_n15 = 2131888825;
    public static final int suggested_text_ev_n16 = 2131888826;
    public static final int summary_camera = 2131888827;
    public static final int summary_elevation = 2131888828;
    public static final int summary_ephemeris = 2131888829;
    public static final int summary_general = 2131888830;
    public static final int summary_map = 2131888831;
    public static final int summary_services = 2131888832;
    public static final int summary_tools = 2131888833;
    public static final int summary_viewfinder = 2131888834;
    public static final int symbol_current = 2131888835;
    public static final int symbol_elevation = 2131888836;
    public static final int symbol_large_print = 2131888837;
    public static final int symbol_minus = 2131888838;
    public static final int symbol_plus = 2131888839;
    public static final int symbol_plus_minus = 2131888840;
    public static final int tencent_map_approval_code = 2131888841;
    public static final int tencent_map_approval_code_full = 2131888842;
    public static final int tencent_map_license_url = 2131888843;
    public static final int text_30m_srtm = 2131888844;
    public static final int text_90m_srtm = 2131888845;
    public static final int text__possession = 2131888846;
    public static final int text_above = 2131888847;
    public static final int text_add_label = 2131888848;
    public static final int text_adsb_exchange = 2131888849;
    public static final int text_after_midnight = 2131888850;
    public static final int text_airplane = 2131888851;
    public static final int text_airplane_1000 = 2131888852;
    public static final int text_airplane_14000 = 2131888853;
    public static final int text_airplane_14000_plus = 2131888854;
    public static final int text_airplane_3000 = 2131888855;
    public static final int text_airplane_8000 = 2131888856;
    public static final int text_airplane_headon = 2131888857;
    public static final int text_airplane_heavy_2e = 2131888858;
    public static final int text_airplane_heavy_4e = 2131888859;
    public static final int text_airplane_helicopter = 2131888860;
    public static final int text_airplane_hi_perf = 2131888861;
    public static final int text_airplane_large = 2131888862;
    public static final int text_airplane_lateral = 2131888863;
    public static final int text_airplane_light = 2131888864;
    public static final int text_airplane_small = 2131888865;
    public static final int text_airplane_tailon = 2131888866;
    public static final int text_airplane_transit_alert = 2131888867;
    public static final int text_airplanes_live = 2131888868;
    public static final int text_align_bottom = 2131888869;
    public static final int text_align_bottom_fourth = 2131888870;
    public static final int text_align_bottom_third = 2131888871;
    public static final int text_align_middle = 2131888872;
    public static final int text_align_top = 2131888873;
    public static final int text_alignment = 2131888874;
    public static final int text_alignment_no = 2131888875;
    /**
     * The no, plural, plural_2_3_4 and single forms are four separate IDs. The one to use is
     * chosen by whoever reads them, not by the resource system.
     */
    public static final int text_alignment_plural = 2131888876;
    public static final int text_alignment_plural_2_3_4 = 2131888877;
    public static final int text_alignment_single = 2131888878;
    public static final int text_alignment_subject_visibility = 2131888879;
    public static final int text_alipay = 2131888880;
    public static final int text_all = 2131888881;
    public static final int text_all_labels = 2131888882;
    public static final int text_all_markers = 2131888883;
    public static final int text_all_tags = 2131888884;
    public static final int text_all_visible_landmarks = 2131888885;
    public static final int text_amap_location_provider = 2131888886;
    public static final int text_android_location_provider = 2131888887;
    public static final int text_any = 2131888888;
    public static final int text_any_dates = 2131888889;
    public static final int text_aov = 2131888890;
    public static final int text_ap_values = 2131888891;
    public static final int text_aperture_at_focal_length = 2131888892;
    public static final int text_area = 2131888893;
    public static final int text_arrival_time = 2131888894;
    public static final int text_asteroids = 2131888895;
    public static final int text_astro_limit_ends = 2131888896;
    public static final int text_astro_limit_starts = 2131888897;
    public static final int text_astronomical = 2131888898;
    public static final int text_astronomical_evening = 2131888899;
    public static final int text_astronomical_morning = 2131888900;
    public static final int text_astronomical_twilight = 2131888901;
    public static final int text_at_tide_height = 2131888902;
    /**
     * These aurora constants are blank finals with no value in this declaration. Their neighbours
     * leave room for them: the values around text_aurora_layer at 2131888905 leave 2131888903,
     * 2131888904 and 2131888906 to 2131888911 unused in this listing.
     */
    public static final int text_aurora_active;
    public static final int text_aurora_extreme_storm;
    /**
     * This is the only aurora constant given an ID in its declaration.
     */
    public static final int text_aurora_layer = 2131888905;
    public static final int text_aurora_minor_storm;
    public static final int text_aurora_moderate_storm;
    public static final int text_aurora_quiet;
    public static final int text_aurora_severe_storm;
    public static final int text_aurora_strong_storm;
    public static final int text_aurora_unsettled;
    /**
     * Numbering picks up again at 2131888912, right after the eight slots around the aurora
     * entries.
     */
    public static final int text_auto = 2131888912;
    public static final int text_auto_backup_ios = 2131888913;
    public static final int text_auto_location_provider = 2131888914;
    public static final int text_auto_suffix = 2131888915;
    public static final int text_away = 2131888916;
    public static final int text_azimuth_error_range = 2131888917;
    public static final int text_backup = 2131888918;
    public static final int text_baidu_location_provider = 2131888919;
    public static final int text_bd = 2131888920;
    public static final int text_bd_hint = 2131888921;
    public static final int text_before_midnight = 2131888922;
    public static final int text_block_moon_cloud_distance = 2131888923;
    public static final int text_block_mwc_cloud_distance = 2131888924;
    public static final int text_block_sun_cloud_distance = 2131888925;
    public static final int text_blue_hour = 2131888926;
    public static final int text_blue_hour_ends = 2131888927;
    public static final int text_blue_hour_evening = 2131888928;
    public static final int text_blue_hour_morning = 2131888929;
    public static final int text_blue_hour_starts = 2131888930;
    public static final int text_blurry = 2131888931;
    public static final int text_bortle_description = 2131888932;
    public static final int text_both_tides = 2131888933;
    public static final int text_both_transit = 2131888934;
    public static final int text_brackets = 2131888935;
    public static final int text_bulb = 2131888936;
    public static final int text_cached = 2131888937;
    public static final int text_calendar_aurora = 2131888938;
    public static final int text_calendar_milky_way = 2131888939;
    public static final int text_calendar_monthly = 2131888940;
    public static final int text_calendar_moon_phase = 2131888941;
    public static final int text_calendar_moonless_night = 2131888942;
    public static final int text_camera = 2131888943;
    /**
     * The suffixes after a double underscore mark grammatical case variants of the same word. Each
     * is a separate ID, so callers must pick the variant they need.
     */
    public static final int text_camera__accusative = 2131888944;
    public static final int text_camera__genitive = 2131888945;
    public static final int text_camera__possession = 2131888946;
    public static final int text_camera_location_no = 2131888947;
    public static final int text_camera_location_plural = 2131888948;
    public static final int text_camera_location_plural_2_3_4 = 2131888949;
    public static final int text_camera_location_single = 2131888950;
    public static final int text_camera_locations = 2131888951;
    public static final int text_card_selected = 2131888952;
    public static final int text_cards_selected = 2131888953;
    public static final int text_category_explorer = 2131888954;
    public static final int text_category_geophysical = 2131888955;
    public static final int text_category_night = 2131888956;
    public static final int text_category_satellite = 2131888957;
    public static final int text_category_special = 2131888958;
    public static final int text_category_sun_moon = 2131888959;
    public static final int text_center_altitude = 2131888960;
    public static final int text_center_azimuth = 2131888961;
    public static final int text_choose_airplane_kml = 2131888962;
    public static final int text_choose_picture_from_gallery = 2131888963;
    public static final int text_choose_rocket_csv = 2131888964;
    public static final int text_civil = 2131888965;
    public static final int text_civil_evening = 2131888966;
    public static final int text_civil_morning = 2131888967;
    public static final int text_civil_twilight = 2131888968;
    public static final int text_clear_pictures = 2131888969;
    public static final int text_climb = 2131888970;
    public static final int text_cloud_height = 2131888971;
    public static final int text_clouds_high = 2131888972;
    public static final int text_clouds_low = 2131888973;
    public static final int text_clouds_medium = 2131888974;
    public static final int text_clouds_no = 2131888975;
    public static final int text_color = 2131888976;
    public static final int text_comets = 2131888977;
    public static final int text_constellations = 2131888978;
    public static final int text_contour = 2131888979;
    public static final int text_coordinates = 2131888980;
    public static final int text_create_label = 2131888981;
    public static final int text_crescent_moonrise = 2131888982;
    public static final int text_crescent_moonset = 2131888983;
    public static final int text_current = 2131888984;
    public static final int text_current_location = 2131888985;
    public static final int text_custom_bodies = 2131888986;
    public static final int text_dark_night = 2131888987;
    public static final int text_dark_sky_layer = 2131888988;
    public static final int text_data_not_available = 2131888989;
    public static final int text_data_sync = 2131888990;
    /**
     * Each date format choice has its own ID in name order. A saved setting that stores one of
     * these raw values would point to a different string if the numbering shifted, because the
     * numbers follow name order.
     */
    public static final int text_date_format_dmy_dash = 2131888991;
    public static final int text_date_format_dmy_dot = 2131888992;
    public static final int text_date_format_dmy_mmm = 2131888993;
    public static final int text_date_format_dmy_slash = 2131888994;
    public static final int text_date_format_mdy_mmm = 2131888995;
    public static final int text_date_format_mdy_slash = 2131888996;
    public static final int text_date_format_ymd_dash = 2131888997;
    public static final int text_date_format_ymd_slash = 2131888998;
    public static final int text_day = 2131888999;
    /**
     * From here the values pass 2131889000. They remain within the same 0x7F12 type, as 2131889000
     * is 0x7F120B68.
     */
    public static final int text_day_bartels = 2131889000;
    public static final int text_days = 2131889001;
    public static final int text_daytime = 2131889002;
    public static final int text_december_solstice = 2131889003;
    public static final int text_deleted_local = 2131889004;
    public static final int text_deleted_server = 2131889005;
    public static final int text_departure_time = 2131889006;
    public static final int text_descend = 2131889007;
    public static final int text_diagonal_aov = 2131889008;
    public static final int text_direction_all = 2131889009;
    public static final int text_direction_east = 2131889010;
    public static final int text_direction_north = 2131889011;
    public static final int text_direction_south = 2131889012;
    public static final int text_direction_west = 2131889013;
    /**
     * Distance names also sort as text, so _10 and _100 come before _10_20, and _5 falls last at
     * 2131889026. The value in the name cannot be used to compute the ID.
     */
    public static final int text_distance_1 = 2131889014;
    public static final int text_distance_10 = 2131889015;
    public static final int text_distance_100 = 2131889016;
    public static final int text_distance_10_20 = 2131889017;
    public static final int text_distance_1_2 = 2131889018;
    public static final int text_distance_1_center = 2131889019;
    public static final int text_distance_1_landmark = 2131889020;
    public static final int text_distance_200 = 2131889021;
    public static final int text_distance_20_50 = 2131889022;
    public static final int text_distance_25 = 2131889023;
    public static final int text_distance_2_5 = 2131889024;
    public static final int text_distance_400 = 2131889025;
    public static final int text_distance_5 = 2131889026;
}

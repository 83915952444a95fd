package app.resources2;

/** String resource identifiers. */
public abstract class StringIds {
  /** {@value} */ public static final int sequence_object_sun_sequence = 2131888539;

  /** {@value} */ public static final int sequence_set_current_time_as_ending_time = 2131888540;

  /** {@value} */ public static final int sequence_set_current_time_as_starting_time = 2131888541;

  /** {@value} */ public static final int share_the_location_as_text = 2131888542;

  /** {@value} */ public static final int share_the_location_to_other_map_apps = 2131888543;

  /** {@value} */ public static final int share_the_markers_as_file = 2131888544;

  /** {@value} */ public static final int share_the_plan_as_file = 2131888545;

  /** {@value} */ public static final int share_the_plan_as_qr_code = 2131888546;

  /** {@value} */ public static final int share_the_plan_as_text = 2131888547;

  /** {@value} */ public static final int share_the_visible_markers_as_file = 2131888548;

  /** {@value} */ public static final int shortcut_add_marker = 2131888549;

  /** {@value} */ public static final int shortcut_calendar = 2131888550;

  /** {@value} */ public static final int shortcut_events = 2131888551;

  /** {@value} */ public static final int shortcut_new_plan = 2131888552;

  /** {@value} */ public static final int shortcut_short_add_marker = 2131888553;

  /** {@value} */ public static final int shortcut_short_calendar = 2131888554;

  /** {@value} */ public static final int shortcut_short_events = 2131888555;

  /** {@value} */ public static final int shortcut_short_new_plan = 2131888556;

  /** {@value} */ public static final int show_the_nearest_tide = 2131888557;

  /** {@value} */ public static final int show_time_difference = 2131888558;

  /** {@value} */ public static final int side_sheet_accessibility_pane_title = 2131888559;

  /** {@value} */ public static final int side_sheet_behavior = 2131888560;

  /** {@value} */ public static final int sky_brightness_bortle_description_0 = 2131888561;

  /** {@value} */ public static final int sky_brightness_bortle_description_1 = 2131888562;

  /** {@value} */ public static final int sky_brightness_bortle_description_2 = 2131888563;

  /** {@value} */ public static final int sky_brightness_bortle_description_3 = 2131888564;

  /** {@value} */ public static final int sky_brightness_bortle_description_4 = 2131888565;

  /** {@value} */ public static final int sky_brightness_bortle_description_5 = 2131888566;

  /** {@value} */ public static final int sky_brightness_bortle_description_6 = 2131888567;

  /** {@value} */ public static final int sky_brightness_bortle_description_7 = 2131888568;

  /** {@value} */ public static final int sky_brightness_bortle_description_8 = 2131888569;

  /** {@value} */ public static final int sky_brightness_class_0 = 2131888570;

  /** {@value} */ public static final int sky_brightness_class_1 = 2131888571;

  /** {@value} */ public static final int sky_brightness_class_2 = 2131888572;

  /** {@value} */ public static final int sky_brightness_class_3 = 2131888573;

  /** {@value} */ public static final int sky_brightness_class_4 = 2131888574;

  /** {@value} */ public static final int sky_brightness_class_5 = 2131888575;

  /** {@value} */ public static final int sky_brightness_class_6 = 2131888576;

  /** {@value} */ public static final int sky_brightness_class_7 = 2131888577;

  /** {@value} */ public static final int sky_brightness_class_8 = 2131888578;

  /** {@value} */ public static final int sky_brightness_units_artificial_brightness = 2131888579;

  /** {@value} */ public static final int sky_brightness_units_artificial_brightness_abbrev = 2131888580;

  /** {@value} */ public static final int sky_brightness_units_bortle_scale = 2131888581;

  /** {@value} */ public static final int sky_brightness_units_bortle_scale_abbrev = 2131888582;

  /** {@value} */ public static final int sky_brightness_units_factor_to_natural_sky = 2131888583;

  /** {@value} */ public static final int sky_brightness_units_factor_to_natural_sky_abbrev = 2131888584;

  /** {@value} */ public static final int sky_brightness_units_naked_eye_limiting_mag = 2131888585;

  /** {@value} */ public static final int sky_brightness_units_naked_eye_limiting_mag_abbrev = 2131888586;

  /** {@value} */ public static final int sky_brightness_units_radiance = 2131888587;

  /** {@value} */ public static final int sky_brightness_units_surface_brightness = 2131888588;

  /** {@value} */ public static final int sky_brightness_units_surface_brightness_abbrev = 2131888589;

  /** {@value} */ public static final int star_magnitude_0 = 2131888656;

  /** {@value} */ public static final int star_magnitude_1 = 2131888657;

  /** {@value} */ public static final int star_magnitude_2 = 2131888658;

  /** {@value} */ public static final int star_magnitude_3 = 2131888659;

  /** {@value} */ public static final int star_magnitude_4 = 2131888660;

  /** {@value} */ public static final int star_magnitude_5 = 2131888661;

  /** {@value} */ public static final int star_magnitude_6 = 2131888662;

  /** {@value} */ public static final int status_bar_notification_info_overflow = 2131888717;

  /** {@value} */ public static final int stops_1_2_stop = 2131888718;

  /** {@value} */ public static final int stops_1_3_stop = 2131888719;

  /** {@value} */ public static final int stops_1_stop = 2131888720;

  /** {@value} */ public static final int store_apple = 2131888721;

  /** {@value} */ public static final int store_heytap = 2131888722;

  /** {@value} */ public static final int store_huawei = 2131888723;

  /** {@value} */ public static final int store_play_store = 2131888724;

  /** {@value} */ public static final int store_vivo = 2131888725;

  /** {@value} */ public static final int store_website = 2131888726;

  /** {@value} */ public static final int store_xiaomi = 2131888727;

  /** {@value} */ public static final int style_outdoors = 2131888728;

  /** {@value} */ public static final int style_satellite = 2131888729;

  /** {@value} */ public static final int style_satellite_streets = 2131888730;

  /** {@value} */ public static final int style_streets = 2131888731;

  /** {@value} */ public static final int subtitle_nearby_markers = 2131888732;

  /** {@value} */ public static final int suggested_shutter_speed_1 = 2131888733;

  /** {@value} */ public static final int suggested_shutter_speed_15 = 2131888734;

  /** {@value} */ public static final int suggested_shutter_speed_1_1000 = 2131888735;

  /** {@value} */ public static final int suggested_shutter_speed_1_125 = 2131888736;

  /** {@value} */ public static final int suggested_shutter_speed_1_15 = 2131888737;

  /** {@value} */ public static final int suggested_shutter_speed_1_16000 = 2131888738;

  /** {@value} */ public static final int suggested_shutter_speed_1_2 = 2131888739;

  /** {@value} */ public static final int suggested_shutter_speed_1_2000 = 2131888740;

  /** {@value} */ public static final int suggested_shutter_speed_1_250 = 2131888741;

  /** {@value} */ public static final int suggested_shutter_speed_1_30 = 2131888742;

  /** {@value} */ public static final int suggested_shutter_speed_1_4 = 2131888743;

  /** {@value} */ public static final int suggested_shutter_speed_1_4000 = 2131888744;

  /** {@value} */ public static final int suggested_shutter_speed_1_500 = 2131888745;

  /** {@value} */ public static final int suggested_shutter_speed_1_60 = 2131888746;

  /** {@value} */ public static final int suggested_shutter_speed_1_8 = 2131888747;

  /** {@value} */ public static final int suggested_shutter_speed_1_8000 = 2131888748;

  /** {@value} */ public static final int suggested_shutter_speed_2 = 2131888749;

  /** {@value} */ public static final int suggested_shutter_speed_30 = 2131888750;

  /** {@value} */ public static final int suggested_shutter_speed_4 = 2131888751;

  /** {@value} */ public static final int suggested_shutter_speed_8 = 2131888752;

  /** {@value} */ public static final int suggested_text_ev_00 = 2131888753;

  /** {@value} */ public static final int suggested_text_ev_01 = 2131888754;

  /** {@value} */ public static final int suggested_text_ev_01_6_lunar_eclipse = 2131888755;

  /** {@value} */ public static final int suggested_text_ev_02 = 2131888756;

  /** {@value} */ public static final int suggested_text_ev_03 = 2131888757;

  /** {@value} */ public static final int suggested_text_ev_04 = 2131888758;

  /** {@value} */ public static final int suggested_text_ev_04_lunar_eclipse = 2131888759;

  /** {@value} */ public static final int suggested_text_ev_04_solar_eclipse = 2131888760;

  /** {@value} */ public static final int suggested_text_ev_05 = 2131888761;

  /** {@value} */ public static final int suggested_text_ev_05_6_solar_eclipse = 2131888762;

  /** {@value} */ public static final int suggested_text_ev_05_solar_eclipse = 2131888763;

  /** {@value} */ public static final int suggested_text_ev_06 = 2131888764;

  /** {@value} */ public static final int suggested_text_ev_07 = 2131888765;

  /** {@value} */ public static final int suggested_text_ev_07_solar_eclipse = 2131888766;

  /** {@value} */ public static final int suggested_text_ev_08 = 2131888767;

  /** {@value} */ public static final int suggested_text_ev_08_6_lunar_eclipse = 2131888768;

  /** {@value} */ public static final int suggested_text_ev_08_6_solar_eclipse = 2131888769;

  /** {@value} */ public static final int suggested_text_ev_09 = 2131888770;

  /** {@value} */ public static final int suggested_text_ev_09_6_lunar_eclipse = 2131888771;

  /** {@value} */ public static final int suggested_text_ev_10 = 2131888772;

  /** {@value} */ public static final int suggested_text_ev_10_6_lunar_eclipse = 2131888773;

  /** {@value} */ public static final int suggested_text_ev_10_6_solar_eclipse = 2131888774;

  /** {@value} */ public static final int suggested_text_ev_11 = 2131888775;

  /** {@value} */ public static final int suggested_text_ev_11_6_lunar_eclipse = 2131888776;

  /** {@value} */ public static final int suggested_text_ev_11_6_solar_eclipse = 2131888777;

  /** {@value} */ public static final int suggested_text_ev_12 = 2131888778;

  /** {@value} */ public static final int suggested_text_ev_12_6_lunar_eclipse = 2131888779;

  /** {@value} */ public static final int suggested_text_ev_13 = 2131888780;

  /** {@value} */ public static final int suggested_text_ev_13_6_lunar_eclipse = 2131888781;

  /** {@value} */ public static final int suggested_text_ev_13_6_sun = 2131888782;

  /** {@value} */ public static final int suggested_text_ev_13_solar_eclipse = 2131888783;

  /** {@value} */ public static final int suggested_text_ev_14 = 2131888784;

  /** {@value} */ public static final int suggested_text_ev_14_6_solar_eclipse = 2131888785;

  /** {@value} */ public static final int suggested_text_ev_15 = 2131888786;

  /** {@value} */ public static final int suggested_text_ev_15_moon = 2131888787;

  /** {@value} */ public static final int suggested_text_ev_16 = 2131888788;

  /** {@value} */ public static final int suggested_text_ev_16_6_solar_eclipse = 2131888789;

  /** {@value} */ public static final int suggested_text_ev_17 = 2131888790;

  /** {@value} */ public static final int suggested_text_ev_17_6_solar_eclipse = 2131888791;

  /** {@value} */ public static final int suggested_text_ev_17_6_sun = 2131888792;

  /** {@value} */ public static final int suggested_text_ev_18 = 2131888793;

  /** {@value} */ public static final int suggested_text_ev_18_6_solar_eclipse = 2131888794;

  /** {@value} */ public static final int suggested_text_ev_19 = 2131888795;

  /** {@value} */ public static final int suggested_text_ev_20 = 2131888796;

  /** {@value} */ public static final int suggested_text_ev_20_3 = 2131888797;

  /** {@value} */ public static final int suggested_text_ev_21 = 2131888798;

  /** {@value} */ public static final int suggested_text_ev_22 = 2131888799;

  /** {@value} */ public static final int suggested_text_ev_23 = 2131888800;

  /** {@value} */ public static final int suggested_text_ev_24 = 2131888801;

  /** {@value} */ public static final int suggested_text_ev_25 = 2131888802;

  /** {@value} */ public static final int suggested_text_ev_26 = 2131888803;

  /** {@value} */ public static final int suggested_text_ev_27 = 2131888804;

  /** {@value} */ public static final int suggested_text_ev_28 = 2131888805;

  /** {@value} */ public static final int suggested_text_ev_29 = 2131888806;

  /** {@value} */ public static final int suggested_text_ev_30 = 2131888807;

  /** {@value} */ public static final int suggested_text_ev_n00_4_lunar_eclipse = 2131888808;

  /** {@value} */ public static final int suggested_text_ev_n01 = 2131888809;

  /** {@value} */ public static final int suggested_text_ev_n01_4_lunar_eclipse = 2131888810;

  /** {@value} */ public static final int suggested_text_ev_n02 = 2131888811;

  /** {@value} */ public static final int suggested_text_ev_n03 = 2131888812;

  /** {@value} */ public static final int suggested_text_ev_n04 = 2131888813;

  /** {@value} */ public static final int suggested_text_ev_n04_4_lunar_eclipse = 2131888814;

  /** {@value} */ public static final int suggested_text_ev_n05 = 2131888815;

  /** {@value} */ public static final int suggested_text_ev_n06 = 2131888816;

  /** {@value} */ public static final int suggested_text_ev_n07 = 2131888817;

  /** {@value} */ public static final int suggested_text_ev_n08 = 2131888818;

  /** {@value} */ public static final int suggested_text_ev_n09 = 2131888819;

  /** {@value} */ public static final int suggested_text_ev_n10 = 2131888820;

  /** {@value} */ public static final int suggested_text_ev_n11 = 2131888821;

  /** {@value} */ public static final int suggested_text_ev_n12 = 2131888822;

  /** {@value} */ public static final int suggested_text_ev_n13 = 2131888823;

  /** {@value} */ public static final int suggested_text_ev_n14 = 2131888824;

  /** {@value} */ public static final int suggested_text_ev_n15 = 2131888825;

  /** {@value} */ public static final int suggested_text_ev_n16 = 2131888826;

  /** {@value} */ public static final int summary_camera = 2131888827;

  /** {@value} */ public static final int summary_elevation = 2131888828;

  /** {@value} */ public static final int summary_ephemeris = 2131888829;

  /** {@value} */ public static final int summary_general = 2131888830;

  /** {@value} */ public static final int summary_map = 2131888831;

  /** {@value} */ public static final int summary_services = 2131888832;

  /** {@value} */ public static final int summary_tools = 2131888833;

  /** {@value} */ public static final int summary_viewfinder = 2131888834;

  /** {@value} */ public static final int symbol_current = 2131888835;

  /** {@value} */ public static final int symbol_elevation = 2131888836;

  /** {@value} */ public static final int symbol_large_print = 2131888837;

  /** {@value} */ public static final int symbol_minus = 2131888838;

  /** {@value} */ public static final int symbol_plus = 2131888839;

  /** {@value} */ public static final int symbol_plus_minus = 2131888840;

  /** {@value} */ public static final int tencent_map_approval_code = 2131888841;

  /** {@value} */ public static final int tencent_map_approval_code_full = 2131888842;

  /** {@value} */ public static final int tencent_map_license_url = 2131888843;

  /** {@value} */ public static final int text_30m_srtm = 2131888844;

  /** {@value} */ public static final int text_90m_srtm = 2131888845;

  /** {@value} */ public static final int text__possession = 2131888846;

  /** {@value} */ public static final int text_above = 2131888847;

  /** {@value} */ public static final int text_add_label = 2131888848;

  /** {@value} */ public static final int text_adsb_exchange = 2131888849;

  /** {@value} */ public static final int text_after_midnight = 2131888850;

  /** {@value} */ public static final int text_airplane = 2131888851;

  /** {@value} */ public static final int text_airplane_1000 = 2131888852;

  /** {@value} */ public static final int text_airplane_14000 = 2131888853;

  /** {@value} */ public static final int text_airplane_14000_plus = 2131888854;

  /** {@value} */ public static final int text_airplane_3000 = 2131888855;

  /** {@value} */ public static final int text_airplane_8000 = 2131888856;

  /** {@value} */ public static final int text_airplane_headon = 2131888857;

  /** {@value} */ public static final int text_airplane_heavy_2e = 2131888858;

  /** {@value} */ public static final int text_airplane_heavy_4e = 2131888859;

  /** {@value} */ public static final int text_airplane_helicopter = 2131888860;

  /** {@value} */ public static final int text_airplane_hi_perf = 2131888861;

  /** {@value} */ public static final int text_airplane_large = 2131888862;

  /** {@value} */ public static final int text_airplane_lateral = 2131888863;

  /** {@value} */ public static final int text_airplane_light = 2131888864;

  /** {@value} */ public static final int text_airplane_small = 2131888865;

  /** {@value} */ public static final int text_airplane_tailon = 2131888866;

  /** {@value} */ public static final int text_airplane_transit_alert = 2131888867;

  /** {@value} */ public static final int text_airplanes_live = 2131888868;

  /** {@value} */ public static final int text_align_bottom = 2131888869;

  /** {@value} */ public static final int text_align_bottom_fourth = 2131888870;

  /** {@value} */ public static final int text_align_bottom_third = 2131888871;

  /** {@value} */ public static final int text_align_middle = 2131888872;

  /** {@value} */ public static final int text_align_top = 2131888873;

  /** {@value} */ public static final int text_alignment = 2131888874;

  /** {@value} */ public static final int text_alignment_no = 2131888875;

  /** {@value} */ public static final int text_alignment_plural = 2131888876;

  /** {@value} */ public static final int text_alignment_plural_2_3_4 = 2131888877;

  /** {@value} */ public static final int text_alignment_single = 2131888878;

  /** {@value} */ public static final int text_alignment_subject_visibility = 2131888879;

  /** {@value} */ public static final int text_alipay = 2131888880;

  /** {@value} */ public static final int text_all = 2131888881;

  /** {@value} */ public static final int text_all_labels = 2131888882;

  /** {@value} */ public static final int text_all_markers = 2131888883;

  /** {@value} */ public static final int text_all_tags = 2131888884;

  /** {@value} */ public static final int text_all_visible_landmarks = 2131888885;

  /** {@value} */ public static final int text_amap_location_provider = 2131888886;

  /** {@value} */ public static final int text_android_location_provider = 2131888887;

  /** {@value} */ public static final int text_any = 2131888888;

  /** {@value} */ public static final int text_any_dates = 2131888889;

  /** {@value} */ public static final int text_aov = 2131888890;

  /** {@value} */ public static final int text_ap_values = 2131888891;

  /** {@value} */ public static final int text_aperture_at_focal_length = 2131888892;

  /** {@value} */ public static final int text_area = 2131888893;

  /** {@value} */ public static final int text_arrival_time = 2131888894;

  /** {@value} */ public static final int text_asteroids = 2131888895;

  /** {@value} */ public static final int text_astro_limit_ends = 2131888896;

  /** {@value} */ public static final int text_astro_limit_starts = 2131888897;

  /** {@value} */ public static final int text_astronomical = 2131888898;

  /** {@value} */ public static final int text_astronomical_evening = 2131888899;

  /** {@value} */ public static final int text_astronomical_morning = 2131888900;

  /** {@value} */ public static final int text_astronomical_twilight = 2131888901;

  /** {@value} */ public static final int text_at_tide_height = 2131888902;

  /** {@value} */ public static final int text_aurora_active = 2131888903;

  /** {@value} */ public static final int text_aurora_extreme_storm = 2131888904;

  /** {@value} */ public static final int text_aurora_layer = 2131888905;

  /** {@value} */ public static final int text_aurora_minor_storm = 2131888906;

  /** {@value} */ public static final int text_aurora_moderate_storm = 2131888907;

  /** {@value} */ public static final int text_aurora_quiet = 2131888908;

  /** {@value} */ public static final int text_aurora_severe_storm = 2131888909;

  /** {@value} */ public static final int text_aurora_strong_storm = 2131888910;

  /** {@value} */ public static final int text_aurora_unsettled = 2131888911;

  /** {@value} */ public static final int text_auto = 2131888912;

  /** {@value} */ public static final int text_auto_backup_ios = 2131888913;

  /** {@value} */ public static final int text_auto_location_provider = 2131888914;

  /** {@value} */ public static final int text_auto_suffix = 2131888915;

  /** {@value} */ public static final int text_away = 2131888916;

  /** {@value} */ public static final int text_azimuth_error_range = 2131888917;

  /** {@value} */ public static final int text_backup = 2131888918;

  /** {@value} */ public static final int text_baidu_location_provider = 2131888919;

  /** {@value} */ public static final int text_bd = 2131888920;

  /** {@value} */ public static final int text_bd_hint = 2131888921;

  /** {@value} */ public static final int text_before_midnight = 2131888922;

  /** {@value} */ public static final int text_block_moon_cloud_distance = 2131888923;

  /** {@value} */ public static final int text_block_mwc_cloud_distance = 2131888924;

  /** {@value} */ public static final int text_block_sun_cloud_distance = 2131888925;

  /** {@value} */ public static final int text_blue_hour = 2131888926;

  /** {@value} */ public static final int text_blue_hour_ends = 2131888927;

  /** {@value} */ public static final int text_blue_hour_evening = 2131888928;

  /** {@value} */ public static final int text_blue_hour_morning = 2131888929;

  /** {@value} */ public static final int text_blue_hour_starts = 2131888930;

  /** {@value} */ public static final int text_blurry = 2131888931;

  /** {@value} */ public static final int text_bortle_description = 2131888932;

  /** {@value} */ public static final int text_both_tides = 2131888933;

  /** {@value} */ public static final int text_both_transit = 2131888934;

  /** {@value} */ public static final int text_brackets = 2131888935;

  /** {@value} */ public static final int text_bulb = 2131888936;

  /** {@value} */ public static final int text_cached = 2131888937;

  /** {@value} */ public static final int text_calendar_aurora = 2131888938;

  /** {@value} */ public static final int text_calendar_milky_way = 2131888939;

  /** {@value} */ public static final int text_calendar_monthly = 2131888940;

  /** {@value} */ public static final int text_calendar_moon_phase = 2131888941;

  /** {@value} */ public static final int text_calendar_moonless_night = 2131888942;

  /** {@value} */ public static final int text_camera = 2131888943;

  /** {@value} */ public static final int text_camera__accusative = 2131888944;

  /** {@value} */ public static final int text_camera__genitive = 2131888945;

  /** {@value} */ public static final int text_camera__possession = 2131888946;

  /** {@value} */ public static final int text_camera_location_no = 2131888947;

  /** {@value} */ public static final int text_camera_location_plural = 2131888948;

  /** {@value} */ public static final int text_camera_location_plural_2_3_4 = 2131888949;

  /** {@value} */ public static final int text_camera_location_single = 2131888950;

  /** {@value} */ public static final int text_camera_locations = 2131888951;

  /** {@value} */ public static final int text_card_selected = 2131888952;

  /** {@value} */ public static final int text_cards_selected = 2131888953;

  /** {@value} */ public static final int text_category_explorer = 2131888954;

  /** {@value} */ public static final int text_category_geophysical = 2131888955;

  /** {@value} */ public static final int text_category_night = 2131888956;

  /** {@value} */ public static final int text_category_satellite = 2131888957;

  /** {@value} */ public static final int text_category_special = 2131888958;

  /** {@value} */ public static final int text_category_sun_moon = 2131888959;

  /** {@value} */ public static final int text_center_altitude = 2131888960;

  /** {@value} */ public static final int text_center_azimuth = 2131888961;

  /** {@value} */ public static final int text_choose_airplane_kml = 2131888962;

  /** {@value} */ public static final int text_choose_picture_from_gallery = 2131888963;

  /** {@value} */ public static final int text_choose_rocket_csv = 2131888964;

  /** {@value} */ public static final int text_civil = 2131888965;

  /** {@value} */ public static final int text_civil_evening = 2131888966;

  /** {@value} */ public static final int text_civil_morning = 2131888967;

  /** {@value} */ public static final int text_civil_twilight = 2131888968;

  /** {@value} */ public static final int text_clear_pictures = 2131888969;

  /** {@value} */ public static final int text_climb = 2131888970;

  /** {@value} */ public static final int text_cloud_height = 2131888971;

  /** {@value} */ public static final int text_clouds_high = 2131888972;

  /** {@value} */ public static final int text_clouds_low = 2131888973;

  /** {@value} */ public static final int text_clouds_medium = 2131888974;

  /** {@value} */ public static final int text_clouds_no = 2131888975;

  /** {@value} */ public static final int text_color = 2131888976;

  /** {@value} */ public static final int text_comets = 2131888977;

  /** {@value} */ public static final int text_constellations = 2131888978;

  /** {@value} */ public static final int text_contour = 2131888979;

  /** {@value} */ public static final int text_coordinates = 2131888980;

  /** {@value} */ public static final int text_create_label = 2131888981;

  /** {@value} */ public static final int text_crescent_moonrise = 2131888982;

  /** {@value} */ public static final int text_crescent_moonset = 2131888983;

  /** {@value} */ public static final int text_current = 2131888984;

  /** {@value} */ public static final int text_current_location = 2131888985;

  /** {@value} */ public static final int text_custom_bodies = 2131888986;

  /** {@value} */ public static final int text_dark_night = 2131888987;

  /** {@value} */ public static final int text_dark_sky_layer = 2131888988;

  /** {@value} */ public static final int text_data_not_available = 2131888989;

  /** {@value} */ public static final int text_data_sync = 2131888990;

  /** {@value} */ public static final int text_date_format_dmy_dash = 2131888991;

  /** {@value} */ public static final int text_date_format_dmy_dot = 2131888992;

  /** {@value} */ public static final int text_date_format_dmy_mmm = 2131888993;

  /** {@value} */ public static final int text_date_format_dmy_slash = 2131888994;

  /** {@value} */ public static final int text_date_format_mdy_mmm = 2131888995;

  /** {@value} */ public static final int text_date_format_mdy_slash = 2131888996;

  /** {@value} */ public static final int text_date_format_ymd_dash = 2131888997;

  /** {@value} */ public static final int text_date_format_ymd_slash = 2131888998;

  /** {@value} */ public static final int text_day = 2131888999;

  /** {@value} */ public static final int text_day_bartels = 2131889000;

  /** {@value} */ public static final int text_days = 2131889001;

  /** {@value} */ public static final int text_daytime = 2131889002;

  /** {@value} */ public static final int text_december_solstice = 2131889003;

  /** {@value} */ public static final int text_deleted_local = 2131889004;

  /** {@value} */ public static final int text_deleted_server = 2131889005;

  /** {@value} */ public static final int text_departure_time = 2131889006;

  /** {@value} */ public static final int text_descend = 2131889007;

  /** {@value} */ public static final int text_diagonal_aov = 2131889008;

  /** {@value} */ public static final int text_direction_all = 2131889009;

  /** {@value} */ public static final int text_direction_east = 2131889010;

  /** {@value} */ public static final int text_direction_north = 2131889011;

  /** {@value} */ public static final int text_direction_south = 2131889012;

  /** {@value} */ public static final int text_direction_west = 2131889013;

  /** {@value} */ public static final int text_distance_1 = 2131889014;

  /** {@value} */ public static final int text_distance_10 = 2131889015;

  /** {@value} */ public static final int text_distance_100 = 2131889016;

  /** {@value} */ public static final int text_distance_10_20 = 2131889017;

  /** {@value} */ public static final int text_distance_1_2 = 2131889018;

  /** {@value} */ public static final int text_distance_1_center = 2131889019;

  /** {@value} */ public static final int text_distance_1_landmark = 2131889020;

  /** {@value} */ public static final int text_distance_200 = 2131889021;

  /** {@value} */ public static final int text_distance_20_50 = 2131889022;

  /** {@value} */ public static final int text_distance_25 = 2131889023;

  /** {@value} */ public static final int text_distance_2_5 = 2131889024;

  /** {@value} */ public static final int text_distance_400 = 2131889025;

  /** {@value} */ public static final int text_distance_5 = 2131889026;

  /** {@value} */ public static final int text_distance_50 = 2131889027;

  /** {@value} */ public static final int text_distance_50_more = 2131889028;

  /** {@value} */ public static final int text_distance_5_10 = 2131889029;

  /** {@value} */ public static final int text_distance_75 = 2131889030;

  /** {@value} */ public static final int text_distance_all = 2131889031;

  /** {@value} */ public static final int text_distance_visible = 2131889032;

  /** {@value} */ public static final int text_donki = 2131889033;

  /** {@value} */ public static final int text_dont_show_next_time = 2131889034;

  /** {@value} */ public static final int text_downloaded = 2131889035;

  /** {@value} */ public static final int text_downloading = 2131889036;

  /** {@value} */ public static final int text_eclipse_all = 2131889037;

  /** {@value} */ public static final int text_eclipse_annular = 2131889038;

  /** {@value} */ public static final int text_eclipse_annular_solar = 2131889039;

  /** {@value} */ public static final int text_eclipse_full_begin_long = 2131889040;

  /** {@value} */ public static final int text_eclipse_full_end_long = 2131889041;

  /** {@value} */ public static final int text_eclipse_hybrid = 2131889042;

  /** {@value} */ public static final int text_eclipse_hybrid_solar = 2131889043;

  /** {@value} */ public static final int text_eclipse_invisible = 2131889044;

  /** {@value} */ public static final int text_eclipse_lunar = 2131889045;

  /** {@value} */ public static final int text_eclipse_max_long = 2131889046;

  /** {@value} */ public static final int text_eclipse_not_visible = 2131889047;

  /** {@value} */ public static final int text_eclipse_overlay = 2131889048;

  /** {@value} */ public static final int text_eclipse_partial = 2131889049;

  /** {@value} */ public static final int text_eclipse_partial_begin_long = 2131889050;

  /** {@value} */ public static final int text_eclipse_partial_end_long = 2131889051;

  /** {@value} */ public static final int text_eclipse_partial_lunar = 2131889052;

  /** {@value} */ public static final int text_eclipse_partial_solar = 2131889053;

  /** {@value} */ public static final int text_eclipse_penumbral = 2131889054;

  /** {@value} */ public static final int text_eclipse_penumbral_begin_long = 2131889055;
}

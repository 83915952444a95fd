package app.resources4;

/**
 * Holds only int constants and is abstract, so it is never instantiated. Every field with a
 * literal initializer is a compile-time constant that javac copies into any class that reads it.
 * Changing one of these numbers therefore takes effect only where the reading classes are
 * recompiled as well.
 */
public abstract class StringIds {
    /**
     * Values rise in the same order as the names are sorted, not by meaning. Where numbers are
     * skipped, for example 2131888429 to 2131888432, no field in this class holds the missing
     * values.
     */
    public static final int pref_use_gcj_google_on = 2131888421;
    public static final int pref_use_gcj_ios_footer = 2131888422;
    public static final int pref_use_gcj_off = 2131888423;
    public static final int pref_use_gcj_on = 2131888424;
    public static final int pref_use_offline_elevation = 2131888425;
    public static final int pref_viewfinder = 2131888426;
    public static final int pref_week_first_day = 2131888427;
    public static final int preferred_server_location_china = 2131888428;
    public static final int preferred_server_location_us_europe = 2131888429;
    public static final int projects = 2131888432;
    public static final int projects_ios = 2131888433;
    public static final int quick_tip = 2131888434;
    /**
     * Name order puts 15_days and 30_days before 3_days and 7_days. So these ids do not rise with
     * the length of the range, and comparing ids says nothing about which range is longer.
     */
    public static final int range_values_15_days = 2131888435;
    public static final int range_values_30_days = 2131888436;
    public static final int range_values_3_days = 2131888437;
    public static final int range_values_7_days = 2131888438;
    public static final int range_values_date_this_month = 2131888439;
    public static final int range_values_date_this_week = 2131888440;
    public static final int range_values_date_this_year = 2131888441;
    public static final int range_values_date_today = 2131888442;
    public static final int range_values_ending_date_10_years_later = 2131888443;
    public static final int range_values_ending_date_1_day_later = 2131888444;
    public static final int range_values_ending_date_1_month_later = 2131888445;
    public static final int range_values_ending_date_1_week_later = 2131888446;
    public static final int range_values_ending_date_1_year_later = 2131888447;
    public static final int range_values_ending_date_2_months_later = 2131888448;
    public static final int range_values_ending_date_2_years_later = 2131888449;
    public static final int range_values_ending_date_5_years_later = 2131888450;
    public static final int range_values_ending_date_6_months_later = 2131888451;
    /**
     * Here too the order follows the text, not the duration: next_10_years (2131888452) comes
     * before next_15_days (2131888453).
     */
    public static final int range_values_starting_date_next_10_years = 2131888452;
    public static final int range_values_starting_date_next_15_days = 2131888453;
    public static final int range_values_starting_date_next_1_month = 2131888454;
    public static final int range_values_starting_date_next_1_week = 2131888455;
    public static final int range_values_starting_date_next_1_year = 2131888456;
    public static final int range_values_starting_date_next_2_months = 2131888457;
    public static final int range_values_starting_date_next_2_years = 2131888458;
    public static final int range_values_starting_date_next_30_days = 2131888459;
    public static final int range_values_starting_date_next_3_days = 2131888460;
    public static final int range_values_starting_date_next_5_years = 2131888461;
    public static final int range_values_starting_date_next_6_months = 2131888462;
    public static final int range_values_starting_date_next_7_days = 2131888463;
    /**
     * Each rating category has six consecutive ids for levels 0 to 5. For example,
     * rating_permit_status_0 + 3 equals rating_permit_status_3 (2131888467). The same offset rule
     * holds in every category up to rating_trail_difficulty_5.
     */
    public static final int rating_permit_status_0 = 2131888464;
    public static final int rating_permit_status_1 = 2131888465;
    public static final int rating_permit_status_2 = 2131888466;
    public static final int rating_permit_status_3 = 2131888467;
    public static final int rating_permit_status_4 = 2131888468;
    public static final int rating_permit_status_5 = 2131888469;
    public static final int rating_photographic_interest_0 = 2131888470;
    public static final int rating_photographic_interest_1 = 2131888471;
    public static final int rating_photographic_interest_2 = 2131888472;
    public static final int rating_photographic_interest_3 = 2131888473;
    public static final int rating_photographic_interest_4 = 2131888474;
    public static final int rating_photographic_interest_5 = 2131888475;
    public static final int rating_protection_status_0 = 2131888476;
    public static final int rating_protection_status_1 = 2131888477;
    public static final int rating_protection_status_2 = 2131888478;
    public static final int rating_protection_status_3 = 2131888479;
    public static final int rating_protection_status_4 = 2131888480;
    public static final int rating_protection_status_5 = 2131888481;
    public static final int rating_road_difficulty_0 = 2131888482;
    public static final int rating_road_difficulty_1 = 2131888483;
    public static final int rating_road_difficulty_2 = 2131888484;
    public static final int rating_road_difficulty_3 = 2131888485;
    public static final int rating_road_difficulty_4 = 2131888486;
    public static final int rating_road_difficulty_5 = 2131888487;
    public static final int rating_scenic_value_0 = 2131888488;
    public static final int rating_scenic_value_1 = 2131888489;
    public static final int rating_scenic_value_2 = 2131888490;
    public static final int rating_scenic_value_3 = 2131888491;
    public static final int rating_scenic_value_4 = 2131888492;
    public static final int rating_scenic_value_5 = 2131888493;
    public static final int rating_trail_difficulty_0 = 2131888494;
    public static final int rating_trail_difficulty_1 = 2131888495;
    public static final int rating_trail_difficulty_2 = 2131888496;
    public static final int rating_trail_difficulty_3 = 2131888497;
    public static final int rating_trail_difficulty_4 = 2131888498;
    public static final int rating_trail_difficulty_5 = 2131888499;
    /**
     * The six category titles are consecutive, 2131888500 to 2131888505. Each title sits outside
     * the 0 to 5 level blocks above, so adding a level offset to a title never lands on a level
     * id.
     */
    public static final int ratings_permit_status = 2131888500;
    public static final int ratings_photographic_interest = 2131888501;
    public static final int ratings_protection_status = 2131888502;
    public static final int ratings_road_difficulty = 2131888503;
    public static final int ratings_scenic_value = 2131888504;
    public static final int ratings_trail_difficulty = 2131888505;
    public static final int rotation_priority_1 = 2131888507;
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
     * Bortle descriptions 0 to 8 are consecutive, 2131888561 to 2131888569. sky_brightness_class_0
     * starts right after, at 2131888570. So description_n + 9 equals class_n for n from 0 to 8.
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
    public static final int sky_brightness_class_0 = 2131888570;
    public static final int sky_brightness_class_1 = 2131888571;
    public static final int sky_brightness_class_2 = 2131888572;
    public static final int sky_brightness_class_3 = 2131888573;
    public static final int sky_brightness_class_4 = 2131888574;
    public static final int sky_brightness_class_5 = 2131888575;
    public static final int sky_brightness_class_6 = 2131888576;
    public static final int sky_brightness_class_7 = 2131888577;
    public static final int sky_brightness_class_8 = 2131888578;
    /**
     * The units ids come in name and abbreviation pairs, except radiance, which has no _abbrev
     * entry. Pairing by "+1" fails at radiance, because 2131888588 is surface_brightness.
     */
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
     * The star_ fields up to star_kraz have no initializer, so they are not compile-time
     * constants. Readers fetch their values at run time, and they cannot be used as switch case
     * labels, unlike the numbered fields around them.
     */
    public static final int star_acamar;
    public static final int star_achernar;
    public static final int star_acrux;
    public static final int star_adhara;
    public static final int star_albaldah;
    public static final int star_alcyone;
    public static final int star_aldebaran;
    public static final int star_alderamin;
    public static final int star_algenib;
    public static final int star_algieba;
    public static final int star_algol;
    public static final int star_algorab;
    public static final int star_alhena;
    public static final int star_alioth;
    public static final int star_alkaid;
    public static final int star_almaak;
    public static final int star_alnair;
    public static final int star_alnath;
    public static final int star_alnilam;
    public static final int star_alnitak;
    public static final int star_alphard;
    public static final int star_alphekka;
    public static final int star_alpheratz;
    public static final int star_altair;
    public static final int star_aludra;
    public static final int star_ankaa;
    public static final int star_antares;
    public static final int star_arcturus;
    public static final int star_arneb;
    public static final int star_atria;
    public static final int star_avior;
    public static final int star_becrux;
    public static final int star_bellatrix;
    public static final int star_betelgeuse;
    public static final int star_canopus;
    public static final int star_capella;
    public static final int star_caph;
    public static final int star_castor;
    public static final int star_cebalrai;
    public static final int star_cih;
    public static final int star_cor_caroli;
    public static final int star_cursa;
    public static final int star_deneb;
    public static final int star_denebola;
    public static final int star_diphda;
    public static final int star_dschubba;
    public static final int star_dubhe;
    public static final int star_enif;
    public static final int star_etamin;
    public static final int star_fomalhaut;
    public static final int star_gacrux;
    public static final int star_gienah;
    public static final int star_gienah_ghurab;
    public static final int star_gomeisa;
    public static final int star_graffias;
    public static final int star_hadar;
    public static final int star_hamal;
    public static final int star_hassaleh;
    public static final int star_hatsya;
    public static final int star_izar;
    public static final int star_kaus_australis;
    public static final int star_kaus_borealis;
    public static final int star_kaus_meridionalis;
    public static final int star_kochab;
    public static final int star_kornephoros;
    public static final int star_kraz;
    /**
     * The seven magnitude values are consecutive from 2131888656 to 2131888662. So
     * star_magnitude_0 + n equals star_magnitude_n for n from 0 to 6, and any other n falls
     * outside this group.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    /**
     * The star_ fields from star_markab onward have no initializer either. They follow the same
     * run-time rule as the group above star_magnitude_0.
     */
    public static final int star_markab;
    public static final int star_matar;
    public static final int star_menkalinan;
    public static final int star_menkar;
    public static final int star_menkent;
    public static final int star_merak;
    public static final int star_miaplacidus;
    public static final int star_mintaka;
    public static final int star_mirach;
    public static final int star_mirphak;
    public static final int star_mirzam;
    public static final int star_mizar;
    public static final int star_mufrid;
    public static final int star_naos;
    public static final int star_nash;
    public static final int star_nihal;
    public static final int star_nunki;
    public static final int star_peacock;
    public static final int star_phad;
    public static final int star_phakt;
    public static final int star_polaris;
    public static final int star_polaris_australis;
    public static final int star_pollux;
    public static final int star_porrima;
    public static final int star_procyon;
    public static final int star_ras_elased_australis;
    public static final int star_rasalgethi;
    public static final int star_rasalhague;
    public static final int star_rastaban;
    public static final int star_regulus;
    public static final int star_rigel;
    public static final int star_rigil_kentaurus;
    public static final int star_ruchbah;
    public static final int star_sadalmelik;
    public static final int star_sadalsuud;
    public static final int star_sadr;
    public static final int star_saiph;
    public static final int star_sargas;
    public static final int star_scheat;
    public static final int star_shaula;
    public static final int star_shedir;
    public static final int star_sheratan;
    public static final int star_sirius;
    public static final int star_spica;
    public static final int star_tarazed;
    public static final int star_tureis;
    public static final int star_unukalhai;
    public static final int star_vega;
    public static final int star_vindemiatrix;
    public static final int star_wezen;
    public static final int star_zaurak;
    public static final int star_zosma;
    public static final int star_zubenelgenubi;
    public static final int star_zubeneschemali;
    public static final int status_bar_notification_info_overflow = 2131888717;
    /**
     * The three stop-fraction ids are in name order: 1_2, 1_3, then 1. That is not the order of
     * step size.
     */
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
     * These are sorted by name, not by exposure time. suggested_shutter_speed_15 (2131888734) sits
     * between _1 and _1_1000, and _1_16000 comes before _1_2. So a larger id does not mean a
     * longer or shorter exposure.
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
     * Ids follow the name text. Plain EV steps are mixed in with the lunar_eclipse, solar_eclipse,
     * sun and moon variants. For example, suggested_text_ev_04 is 2131888758 but
     * suggested_text_ev_05 is 2131888761. So ev_00 + n does not give ev_n.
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
     * Negative EV entries use the n prefix and sort after ev_30. So all negative values have
     * larger ids than every positive one, running from 2131888808 to 2131888826.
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
    /**
     * Each symbol_ and separator_ id refers to one separate string entry. Code that joins text
     * with them depends on the string each id resolves to at run time, not on these numbers.
     */
    public static final int symbol_current = 2131888835;
    public static final int symbol_elevation = 2131888836;
    public static final int symbol_large_print = 2131888837;
    public static final int symbol_minus = 2131888838;
    public static final int symbol_plus = 2131888839;
    public static final int symbol_plus_minus = 2131888840;
    /**
     * These three ids refer to resource entries. Whatever text they hold is resolved at run time
     * from the resources, not from this class.
     */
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
    /**
     * The text_airplane_ altitude ids 1000, 14000, 14000_plus, 3000 and 8000 are in name order,
     * not by altitude. So 3000 (2131888855) has a larger id than 14000 (2131888853).
     */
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
}

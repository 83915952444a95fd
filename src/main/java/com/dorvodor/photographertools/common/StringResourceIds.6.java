package com.dorvodor.photographertools.common;

/**
 * Holds only compile-time integer identifiers. Being abstract, it is never instantiated, and the
 * constants are read statically. Each value must stay unique across the class, because the text is
 * looked up by identifier alone. Two names sharing a value would show the same text.
 */
public abstract class StringResourceIds {
    // String resource identifiers; the text itself is loaded by identifier.
    // Preference item labels and summaries.
    public static final int pref_nebula_names = 2131888339;
    /**
     * The literal values ascend by one in the same order as the names, which are alphabetical. A
     * new entry written by hand must not reuse a number already taken further down.
     */
    public static final int pref_notification = 2131888340;
    public static final int pref_number_of_fraction_digits = 2131888341;
    public static final int pref_offline_grids;
    public static final int pref_offline_grids_ios = 2131888343;
    public static final int pref_orientation_sensor;
    public static final int pref_overlap = 2131888345;
    public static final int pref_overlap_maximum = 2131888346;
    public static final int pref_overlap_minimum = 2131888347;
    public static final int pref_panorama = 2131888348;
    public static final int pref_pass_alert = 2131888349;
    public static final int pref_pin_position = 2131888350;
    /**
     * The plain key is the item label, and the _off and _on keys are the summaries for each switch
     * state. Keep the three together if the preference is renamed.
     */
    public static final int pref_pin_position_off = 2131888351;
    public static final int pref_pin_position_on = 2131888352;
    public static final int pref_planet_names = 2131888353;
    public static final int pref_velnotra_services = 2131888354;
    public static final int pref_preferred_data_server_location = 2131888355;
    public static final int pref_preferred_server_location = 2131888356;
    public static final int pref_rapid_api_token = 2131888357;
    public static final int pref_refraction = 2131888358;
    public static final int pref_reset = 2131888359;
    public static final int pref_reset_default;
    public static final int pref_reset_summary;
    public static final int pref_rise_set_directions = 2131888362;
    public static final int pref_rotation_increment = 2131888363;
    public static final int pref_rotation_priority = 2131888364;
    public static final int pref_satellite_names = 2131888365;
    public static final int pref_scene_height_adjustment;
    public static final int pref_search_provider;
    public static final int pref_second_rainbow = 2131888368;
    public static final int pref_sensor_diffraction = 2131888369;
    public static final int pref_sensor_height = 2131888370;
    public static final int pref_sensor_pixel_pitch = 2131888371;
    public static final int pref_sensor_ratio = 2131888372;
    public static final int pref_sensor_size_mb = 2131888373;
    public static final int pref_sensor_width = 2131888374;
    public static final int pref_service_providers;
    public static final int pref_shadow_buildings = 2131888376;
    public static final int pref_show_celestial = 2131888377;
    public static final int pref_show_color_change_map_overlay = 2131888378;
    public static final int pref_show_color_change_viewfinder = 2131888379;
    /**
     * As with the pin position keys, the _disabled and _enabled variants pair with the base label
     * and are chosen by the setting's state.
     */
    public static final int pref_show_next_previous_buttons = 2131888380;
    public static final int pref_show_next_previous_buttons_disabled = 2131888381;
    public static final int pref_show_next_previous_buttons_enabled = 2131888382;
    public static final int pref_show_rainbow = 2131888383;
    public static final int pref_show_slider_mode_buttons = 2131888384;
    public static final int pref_show_slider_mode_buttons_disabled = 2131888385;
    public static final int pref_show_slider_mode_buttons_enabled = 2131888386;
    public static final int pref_show_timezone = 2131888387;
    public static final int pref_show_touches = 2131888388;
    public static final int pref_show_uploaded_both = 2131888389;
    public static final int pref_show_uploaded_local = 2131888390;
    public static final int pref_show_uploaded_server = 2131888391;
    public static final int pref_star_magnitude = 2131888392;
    public static final int pref_star_names = 2131888393;
    public static final int pref_star_trail_magnitude = 2131888394;
    public static final int pref_sun_name = 2131888395;
    public static final int pref_surface_rotation = 2131888396;
    public static final int pref_sync_summary_done = 2131888397;
    public static final int pref_tabs = 2131888398;
    public static final int pref_task_markers = 2131888399;
    public static final int pref_temperature;
    public static final int pref_tencent_services = 2131888401;
    public static final int pref_test_service = 2131888402;
    public static final int pref_thunderforest_maps_key = 2131888403;
    public static final int pref_thunderforest_services;
    public static final int pref_thunderforest_tile = 2131888405;
    public static final int pref_tianditu_maps_key = 2131888406;
    public static final int pref_tianditu_services;
    public static final int pref_tianditu_tile = 2131888408;
    public static final int pref_tile_map_cache = 2131888409;
    public static final int pref_time_format = 2131888410;
    public static final int pref_timer = 2131888411;
    public static final int pref_timezone_provider = 2131888412;
    public static final int pref_tools = 2131888413;
    public static final int pref_touch_color = 2131888414;
    public static final int pref_transit_targets = 2131888415;
    public static final int pref_unit = 2131888416;
    /**
     * The base key labels the unit preference, and metric and us are its two choices.
     */
    public static final int pref_unit_metric = 2131888417;
    public static final int pref_unit_us = 2131888418;
    public static final int pref_uploaded_markers = 2131888419;
    public static final int pref_use_gcj_google = 2131888420;
    public static final int pref_use_gcj_google_on = 2131888421;
    public static final int pref_use_gcj_ios_footer = 2131888422;
    public static final int pref_use_gcj_off = 2131888423;
    public static final int pref_use_gcj_on = 2131888424;
    public static final int pref_use_offline_elevation = 2131888425;
    public static final int pref_viewfinder;
    public static final int pref_week_first_day = 2131888427;
    public static final int preferred_server_location_china = 2131888428;
    public static final int preferred_server_location_us_europe = 2131888429;
    public static final int previous = 2131888430;
    public static final int projects = 2131888432;
    public static final int projects_ios = 2131888433;
    public static final int quick_tip = 2131888434;
    /**
     * The range values come in three families: plain spans, ending dates relative to a start, and
     * starting dates relative to now. The number in each name is the span it labels, for example
     * 15_days for a fifteen-day range.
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
     * Each rating category has six levels, suffixed 0 through 5, so a level index from 0 to 5 maps
     * to one of these keys. An index outside 0–5 has no key.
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
     * These are the category titles that head the level keys above, one per rating category.
     */
    public static final int ratings_permit_status;
    public static final int ratings_photographic_interest;
    public static final int ratings_protection_status;
    public static final int ratings_road_difficulty;
    public static final int ratings_scenic_value;
    public static final int ratings_trail_difficulty;
    public static final int reset = 2131888506;
    public static final int rotation_priority_1 = 2131888507;
    public static final int rotation_priority_keep_the_same_overlap_angle = 2131888508;
    public static final int satellite_css = 2131888509;
    public static final int satellite_hst = 2131888510;
    public static final int satellite_iss = 2131888511;
    public static final int scene_picture_choose_a_scene_picture_from_gallery = 2131888512;
    public static final int scene_picture_take_a_scene_picture = 2131888513;
    public static final int search_menu_title = 2131888514;
    /**
     * There is one label per search provider choice. Adding a provider means adding a key here
     * alongside these.
     */
    public static final int search_provider_choices_amap_search = 2131888515;
    public static final int search_provider_choices_bing_search = 2131888516;
    public static final int search_provider_choices_google_search = 2131888517;
    public static final int search_provider_choices_nominatim_search = 2131888518;
    public static final int search_provider_choices_tencent_search = 2131888519;
    public static final int searchbar_scrolling_view_behavior = 2131888520;
    public static final int searchview_clear_text_content_description = 2131888521;
    public static final int searchview_navigation_content_description = 2131888522;
    public static final int sensor_changed = 2131888523;
    public static final int sensor_name_accel;
    public static final int sensor_name_mag;
    public static final int sensor_unreliable = 2131888526;
    public static final int sensors_text = 2131888527;
    /**
     * The separator keys hold punctuation as translatable text, so joined strings can follow each
     * locale's conventions.
     */
    public static final int separator_bar;
    public static final int separator_colon;
    public static final int separator_comma;
    public static final int separator_major;
    public static final int separator_minor;
    public static final int separator_period;
    public static final int separator_range;
    public static final int separator_space;
    public static final int separator_special_value;
    public static final int sequence_object_eclipse_sequence = 2131888537;
    public static final int sequence_object_moon_sequence = 2131888538;
    public static final int sequence_object_sun_sequence = 2131888539;
    public static final int sequence_set_current_time_as_ending_time = 2131888540;
    public static final int sequence_set_current_time_as_starting_time = 2131888541;
    public static final int share_the_location_as_text;
    public static final int share_the_location_to_other_map_apps;
    public static final int share_the_markers_as_file;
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
     * The Bortle descriptions and classes each run 0 through 8, nine entries per set. Index N of
     * the descriptions pairs with index N of the classes.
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
     * Each sky brightness unit has a full label and an _abbrev short form. Keep them in pairs so
     * both display modes resolve.
     */
    public static final int sky_brightness_units_artificial_brightness = 2131888579;
    public static final int sky_brightness_units_artificial_brightness_abbrev = 2131888580;
    public static final int sky_brightness_units_bortle_scale = 2131888581;
    public static final int sky_brightness_units_bortle_scale_abbrev = 2131888582;
    public static final int sky_brightness_units_factor_to_natural_sky = 2131888583;
    public static final int sky_brightness_units_factor_to_natural_sky_abbrev = 2131888584;
    public static final int sky_brightness_units_naked_eye_limiting_mag = 2131888585;
    public static final int sky_brightness_units_naked_eye_limiting_mag_abbrev = 2131888586;
    public static final int sky_brightness_units_radiance;
    public static final int sky_brightness_units_surface_brightness = 2131888588;
    public static final int sky_brightness_units_surface_brightness_abbrev = 2131888589;
    /**
     * The star name keys follow the same alphabetical order. The magnitude keys are interleaved by
     * that ordering rather than grouped apart.
     */
    public static final int star_acamar = 2131888590;
    public static final int star_achernar = 2131888591;
    public static final int star_acrux = 2131888592;
    public static final int star_adhara = 2131888593;
    public static final int star_albaldah = 2131888594;
    public static final int star_alcyone = 2131888595;
    public static final int star_aldebaran = 2131888596;
    public static final int star_alderamin = 2131888597;
    public static final int star_algenib = 2131888598;
    public static final int star_algieba = 2131888599;
    public static final int star_algol = 2131888600;
    public static final int star_algorab = 2131888601;
    public static final int star_alhena = 2131888602;
    public static final int star_alioth = 2131888603;
    public static final int star_alkaid = 2131888604;
    public static final int star_almaak = 2131888605;
    public static final int star_alnair = 2131888606;
    public static final int star_alnath = 2131888607;
    public static final int star_alnilam = 2131888608;
    public static final int star_alnitak = 2131888609;
    public static final int star_alphard = 2131888610;
    public static final int star_alphekka = 2131888611;
    public static final int star_alpheratz = 2131888612;
    public static final int star_altair = 2131888613;
    public static final int star_aludra = 2131888614;
    public static final int star_ankaa = 2131888615;
    public static final int star_antares = 2131888616;
    public static final int star_arcturus = 2131888617;
    public static final int star_arneb = 2131888618;
    public static final int star_atria = 2131888619;
    public static final int star_avior = 2131888620;
    public static final int star_becrux = 2131888621;
    public static final int star_bellatrix = 2131888622;
    public static final int star_betelgeuse = 2131888623;
    public static final int star_canopus = 2131888624;
    public static final int star_capella = 2131888625;
    public static final int star_caph = 2131888626;
    public static final int star_castor = 2131888627;
    public static final int star_cebalrai = 2131888628;
    public static final int star_cih = 2131888629;
    public static final int star_cor_caroli = 2131888630;
    public static final int star_cursa = 2131888631;
    public static final int star_deneb = 2131888632;
    public static final int star_denebola = 2131888633;
    public static final int star_diphda = 2131888634;
    public static final int star_dschubba = 2131888635;
    public static final int star_dubhe = 2131888636;
    public static final int star_enif = 2131888637;
    public static final int star_etamin = 2131888638;
    public static final int star_fomalhaut = 2131888639;
    public static final int star_gacrux = 2131888640;
    public static final int star_gienah = 2131888641;
    public static final int star_gienah_ghurab = 2131888642;
    public static final int star_gomeisa = 2131888643;
    public static final int star_graffias = 2131888644;
    public static final int star_hadar = 2131888645;
    public static final int star_hamal = 2131888646;
    public static final int star_hassaleh = 2131888647;
    public static final int star_hatsya = 2131888648;
    public static final int star_izar = 2131888649;
    public static final int star_kaus_australis = 2131888650;
    public static final int star_kaus_borealis = 2131888651;
    public static final int star_kaus_meridionalis = 2131888652;
    public static final int star_kochab = 2131888653;
    public static final int star_kornephoros = 2131888654;
    public static final int star_kraz = 2131888655;
    /**
     * The magnitude labels run 0 through 6, seven entries.
     */
    public static final int star_magnitude_0 = 2131888656;
    public static final int star_magnitude_1 = 2131888657;
    public static final int star_magnitude_2 = 2131888658;
    public static final int star_magnitude_3 = 2131888659;
    public static final int star_magnitude_4 = 2131888660;
    public static final int star_magnitude_5 = 2131888661;
    public static final int star_magnitude_6 = 2131888662;
    public static final int star_markab = 2131888663;
    public static final int star_matar = 2131888664;
    public static final int star_menkalinan = 2131888665;
    public static final int star_menkar = 2131888666;
    public static final int star_menkent = 2131888667;
    public static final int star_merak = 2131888668;
    public static final int star_miaplacidus = 2131888669;
    public static final int star_mintaka = 2131888670;
    public static final int star_mirach = 2131888671;
    public static final int star_mirphak = 2131888672;
    public static final int star_mirzam = 2131888673;
    public static final int star_mizar = 2131888674;
    public static final int star_mufrid = 2131888675;
    public static final int star_naos = 2131888676;
    public static final int star_nash = 2131888677;
    public static final int star_nihal = 2131888678;
    public static final int star_nunki = 2131888679;
    public static final int star_peacock = 2131888680;
    public static final int star_phad = 2131888681;
    public static final int star_phakt = 2131888682;
    public static final int star_polaris = 2131888683;
    public static final int star_polaris_australis = 2131888684;
    public static final int star_pollux = 2131888685;
    public static final int star_porrima = 2131888686;
    public static final int star_procyon = 2131888687;
    public static final int star_ras_elased_australis = 2131888688;
    public static final int star_rasalgethi = 2131888689;
    public static final int star_rasalhague = 2131888690;
    public static final int star_rastaban = 2131888691;
    public static final int star_regulus = 2131888692;
    public static final int star_rigel = 2131888693;
    public static final int star_rigil_kentaurus = 2131888694;
    public static final int star_ruchbah = 2131888695;
    public static final int star_sadalmelik = 2131888696;
    public static final int star_sadalsuud = 2131888697;
    public static final int star_sadr = 2131888698;
    public static final int star_saiph = 2131888699;
    public static final int star_sargas = 2131888700;
    public static final int star_scheat = 2131888701;
    public static final int star_shaula = 2131888702;
    public static final int star_shedir = 2131888703;
    public static final int star_sheratan = 2131888704;
    public static final int star_sirius = 2131888705;
    public static final int star_spica = 2131888706;
    public static final int star_tarazed = 2131888707;
    public static final int star_tureis = 2131888708;
    public static final int star_unukalhai = 2131888709;
    public static final int star_vega = 2131888710;
    public static final int star_vindemiatrix = 2131888711;
    public static final int star_wezen = 2131888712;
    public static final int star_zaurak = 2131888713;
    public static final int star_zosma = 2131888714;
    public static final int star_zubenelgenubi = 2131888715;
    public static final int star_zubeneschemali = 2131888716;
    public static final int status_bar_notification_info_overflow = 2131888717;
    /**
     * The stop increments are 1/2, 1/3 and a full stop. The underscores in the names stand in for
     * the fraction slash, since that character cannot appear in an identifier.
     */
    public static final int stops_1_2_stop = 2131888718;
    public static final int stops_1_3_stop = 2131888719;
    public static final int stops_1_stop = 2131888720;
    public static final int store_apple = 2131888721;
    public static final int store_heytap = 2131888722;
    public static final int store_huawei = 2131888723;
    public static final int store_play_store;
    public static final int store_vivo = 2131888725;
    public static final int store_website = 2131888726;
    public static final int store_xiaomi = 2131888727;
    public static final int style_outdoors = 2131888728;
    public static final int style_satellite = 2131888729;
    public static final int style_satellite_streets = 2131888730;
    public static final int style_streets = 2131888731;
    public static final int subtitle_nearby_markers;
    /**
     * In each shutter speed name, a bare number is whole seconds and 1_N is the fraction 1/N. For
     * example, suggested_shutter_speed_1_125 labels 1/125 s, while suggested_shutter_speed_15
     * labels 15 s.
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
}

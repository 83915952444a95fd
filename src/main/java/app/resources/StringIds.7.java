package app.resources;

/**
 * String resource identifiers.
 */
public abstract class StringIds {
    /**
     * Holds only static constants and is abstract, so it is never instantiated. Each initialized
     * field is a compile-time constant that javac copies into every class reading it, so a changed
     * value only takes effect in callers that are recompiled.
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
     * The star_ entries run from 2131888590 to 2131888716, which is 127 consecutive ids. They are
     * sorted by name, not by any property of the star.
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
     * The magnitude labels 0 to 6 sit inside the star block only because "magnitude" sorts between
     * "kraz" and "markab". Their ids are consecutive, 2131888656 to 2131888662, so a digit d maps
     * to 2131888656 + d. That holds only while no name is inserted between them.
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
     * The stop fractions sort as 1_2, 1_3, 1, because "_" comes before "_s" in the name order.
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
     * Shutter speeds are ordered by name text, not by duration. 1_1000 comes before 1_125, and 15
     * sits between 1 and 1_1000. Code must never assume an id step equals a speed step.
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
     * EV text ids follow the same name order. Non-negative values 00 to 30 come first, with
     * eclipse, sun and moon variants mixed in. The n-prefixed negative values come after 30,
     * because "n" sorts after digits.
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
     * Negative EV entries go from n00_4_lunar_eclipse down to n16. Only n00, n01 and n04 have
     * lunar-eclipse variants, and n00 has no plain entry.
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
    /**
     * These three fields carry no constant initializer, unlike every other field here, so they are
     * not compile-time constants. The ids 2131888841 to 2131888843 that would fill the sequence do
     * not appear in this class.
     */
    public static final int tencent_map_approval_code;
    public static final int tencent_map_approval_code_full;
    public static final int tencent_map_license_url;
    public static final int text_30m_srtm = 2131888844;
    public static final int text_90m_srtm = 2131888845;
    /**
     * The double underscore marks a grammatical case form, as with text_camera__possession below.
     * The stem before it is empty here.
     */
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
     * Count-dependent wording comes as a set of four keyed by suffix: _no, _single, _plural and
     * _plural_2_3_4. The same four-way split appears for text_camera_location. A caller picking
     * one by count needs all four to exist for that stem.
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
    public static final int text_aurora_active = 2131888903;
    public static final int text_aurora_extreme_storm = 2131888904;
    public static final int text_aurora_layer = 2131888905;
    public static final int text_aurora_minor_storm = 2131888906;
    public static final int text_aurora_moderate_storm = 2131888907;
    public static final int text_aurora_quiet = 2131888908;
    public static final int text_aurora_severe_storm = 2131888909;
    public static final int text_aurora_strong_storm = 2131888910;
    public static final int text_aurora_unsettled = 2131888911;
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
    /**
     * Like the tencent fields, this field has no constant initializer. The id 2131888937 between
     * its neighbours is not listed.
     */
    public static final int text_cached;
    public static final int text_calendar_aurora = 2131888938;
    public static final int text_calendar_milky_way = 2131888939;
    public static final int text_calendar_monthly = 2131888940;
    public static final int text_calendar_moon_phase = 2131888941;
    public static final int text_calendar_moonless_night = 2131888942;
    public static final int text_camera = 2131888943;
    /**
     * Case variants of text_camera use a double-underscore suffix: __accusative, __genitive and
     * __possession. They sort directly after the base name.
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
     * The date format names encode field order and separator in the name: dmy, mdy or ymd, then
     * dash, dot, slash or mmm. They sort by order first, so the mdy and ymd groups are not
     * adjacent to dmy ones with the same separator.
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
     * This is the last id shown, 2131889000. It is 421 above the first field, which matches one id
     * per line, with the four uninitialized fields counted in the gap.
     */
    public static final int text_day_bartels = 2131889000;
}

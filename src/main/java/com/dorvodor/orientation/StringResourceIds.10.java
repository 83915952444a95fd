package com.dorvodor.orientation;

// String resource identifiers. The first group is assigned in the static block below.
public abstract class StringResourceIds {
    /**
     * The fields from here through url_flightradar24_flight_api are blank finals set in the static
     * block. They are therefore not compile-time constants. Java copies none of them into the
     * class files that read them, and none of them can be a case label in a switch statement.
     */
    public static final int calibrate;
    public static final int calibrateDone;
    public static final int calibrateReset;
    public static final int calibrateWait;
    public static final int calibrated_off;
    public static final int calibrated_on;
    /**
     * calibrationFailed (2131886299) and calibrationWrong (2131886308) are not consecutive with
     * calibrated_on (2131886295). Each value in this group is set on its own, and none can be
     * derived from its neighbour by adding one.
     */
    public static final int calibrationFailed;
    public static final int calibrationWrong;
    public static final int concat_bracket;
    public static final int notification_airplane_alert;
    public static final int notification_airplane_polling;
    public static final int notification_airplane_transit;
    public static final int notification_airplane_transit_confirm;
    public static final int notification_airplane_transit_success;
    public static final int reset;
    public static final int separator_space;
    public static final int text_airplane_headon;
    public static final int text_airplane_lateral;
    public static final int text_airplane_tailon;
    public static final int text_left_sundogs;
    public static final int text_lunar_transit;
    public static final int text_rainbow;
    public static final int text_right_sundogs;
    public static final int text_solar_transit;
    /**
     * This field is the last blank final. It shares the url_ prefix with the initialized fields
     * below it, so adding a field in this area means choosing between the two kinds.
     */
    public static final int url_flightradar24_flight_api;
    /**
     * From this field on, every value is a compile-time constant. Java inlines these into any
     * class that reads them. If a value here changes, every caller must be recompiled, or it keeps
     * the old number.
     */
    public static final int url_google_maps_key = 2131890311;
    public static final int url_gpxz_api_with_key_request = 2131890312;
    public static final int url_gpxz_key = 2131890313;
    public static final int url_heavens_above_tle = 2131890314;
    public static final int url_home_page = 2131890315;
    public static final int url_huxt_forecast = 2131890316;
    public static final int url_ign_satellite = 2131890317;
    public static final int url_instagram = 2131890318;
    public static final int url_jpl_nasa_comets = 2131890319;
    public static final int url_jpl_nasa_numbered_asteroids = 2131890320;
    public static final int url_jpl_nasa_unnumbered_asteroids = 2131890321;
    public static final int url_latest_comets = 2131890322;
    public static final int url_lpinfo_query = 2131890323;
    public static final int url_mapbox_maps_key = 2131890324;
    public static final int url_mapbox_normal = 2131890325;
    public static final int url_mapbox_satellite = 2131890326;
    public static final int url_mapbox_satellite_street = 2131890327;
    public static final int url_mapbox_terrain = 2131890328;
    public static final int url_open_elevation_api_request = 2131890329;
    public static final int url_open_meteo_elevation_api_request = 2131890330;
    public static final int url_owm_5h3d_city_request = 2131890331;
    public static final int url_owm_5h3d_latlng_request = 2131890332;
    public static final int url_owm_map_layer = 2131890333;
    public static final int url_velnotra_files_folder = 2131890334;
    public static final int url_velnotra_live_general = 2131890335;
    public static final int url_velnotra_live_google = 2131890336;
    public static final int url_velnotra_live_huawei = 2131890337;
    public static final int url_velnotra_live_ios = 2131890338;
    public static final int url_velnotra_live_lanzou = 2131890339;
    public static final int url_velnotra_live_schema = 2131890340;
    public static final int url_velnotra_pro_general = 2131890341;
    public static final int url_velnotra_pro_heytap = 2131890342;
    public static final int url_velnotra_pro_huawei = 2131890343;
    public static final int url_velnotra_pro_lanzou = 2131890344;
    public static final int url_velnotra_pro_vivo = 2131890345;
    public static final int url_velnotra_pro_xiaomi = 2131890346;
    public static final int url_real_time_solar_wind = 2131890347;
    public static final int url_reverse_geocode_api_request_google = 2131890348;
    public static final int url_reverse_geocode_api_request_google_delegate = 2131890349;
    public static final int url_reverse_osm_api_request = 2131890350;
    public static final int url_reverse_osm_api_request_delegate = 2131890351;
    public static final int url_sdo_sun_image = 2131890352;
    public static final int url_search_osm_api_request = 2131890353;
    public static final int url_search_osm_api_request_delegate = 2131890354;
    public static final int url_swpc_solar_wind = 2131890355;
    public static final int url_swpc_x_ray = 2131890356;
    public static final int url_sybj_free = 2131890357;
    public static final int url_sybj_paid = 2131890358;
    public static final int url_tencent_elevation_api_request = 2131890359;
    public static final int url_thunderforest_maps_key = 2131890360;
    public static final int url_tianditu_maps_key = 2131890361;
    public static final int url_tianditu_satellite = 2131890362;
    public static final int url_timezone_api_request_bing = 2131890363;
    public static final int url_timezone_api_request_google = 2131890364;
    public static final int url_timezone_api_request_google_delegate = 2131890365;
    public static final int url_timezone_api_request_timezonedb = 2131890366;
    public static final int url_user_guide = 2131890367;
    public static final int url_variflight_flight = 2131890368;
    public static final int url_ventusky = 2131890369;
    public static final int url_wechat = 2131890370;
    public static final int url_weibo = 2131890371;
    public static final int url_windy_cloud = 2131890372;
    public static final int url_windy_cloud_base = 2131890373;
    public static final int url_windy_high_cloud = 2131890374;
    public static final int url_windy_low_cloud = 2131890375;
    public static final int url_windy_medium_cloud = 2131890376;
    public static final int url_windy_outdoor = 2131890377;
    public static final int url_wsa_enlil = 2131890378;
    public static final int url_zoom_earth = 2131890379;
    /**
     * The order is alphabetical by name, not by version number. version_android_10_8_5
     * (2131890507) comes before version_android_9_10_0 (2131890508), so comparing these ids tells
     * nothing about which version is newer.
     */
    public static final int version = 2131890380;
    public static final int version_android_10_0_0 = 2131890381;
    public static final int version_android_10_0_0_ea2 = 2131890382;
    public static final int version_android_10_0_0_ea3 = 2131890383;
    public static final int version_android_10_0_0_ea4 = 2131890384;
    public static final int version_android_10_0_0_ea5 = 2131890385;
    public static final int version_android_10_0_0_ea6 = 2131890386;
    public static final int version_android_10_0_0_ea7 = 2131890387;
    public static final int version_android_10_0_0_ea8 = 2131890388;
    public static final int version_android_10_0_0_ea9 = 2131890389;
    public static final int version_android_10_0_1 = 2131890390;
    public static final int version_android_10_0_2 = 2131890391;
    public static final int version_android_10_0_3 = 2131890392;
    public static final int version_android_10_0_4 = 2131890393;
    public static final int version_android_10_0_5 = 2131890394;
    public static final int version_android_10_0_6 = 2131890395;
    public static final int version_android_10_0_7 = 2131890396;
    public static final int version_android_10_0_8 = 2131890397;
    public static final int version_android_10_0_9 = 2131890398;
    public static final int version_android_10_1_0 = 2131890399;
    public static final int version_android_10_1_1 = 2131890400;
    public static final int version_android_10_1_10 = 2131890401;
    public static final int version_android_10_1_10_ios_10_0_6 = 2131890402;
    public static final int version_android_10_1_2 = 2131890403;
    public static final int version_android_10_1_3 = 2131890404;
    public static final int version_android_10_1_4 = 2131890405;
    public static final int version_android_10_1_5 = 2131890406;
    public static final int version_android_10_1_6 = 2131890407;
    public static final int version_android_10_1_7 = 2131890408;
    public static final int version_android_10_1_7_ios_10_0_2 = 2131890409;
    public static final int version_android_10_1_8_ios_10_0_4 = 2131890410;
    public static final int version_android_10_1_9_ios_10_0_5 = 2131890411;
    public static final int version_android_10_2_0_ios_10_2_0 = 2131890412;
    public static final int version_android_10_2_1_ios_10_2_1 = 2131890413;
    public static final int version_android_10_2_2 = 2131890414;
    public static final int version_android_10_2_2_ios_10_2_2 = 2131890415;
    public static final int version_android_10_2_3 = 2131890416;
    public static final int version_android_10_2_4 = 2131890417;
    public static final int version_android_10_2_4_ios_10_2_4 = 2131890418;
    public static final int version_android_10_3_0 = 2131890419;
    public static final int version_android_10_3_0_ios_10_3_0 = 2131890420;
    public static final int version_android_10_3_1_ios_10_3_1 = 2131890421;
    public static final int version_android_10_3_2_ios_10_3_2 = 2131890422;
    public static final int version_android_10_3_3 = 2131890423;
    public static final int version_android_10_3_3_ios_10_3_3 = 2131890424;
    public static final int version_android_10_3_4_ios_10_3_4 = 2131890425;
    public static final int version_android_10_3_5 = 2131890426;
    public static final int version_android_10_3_5_ios_10_3_5 = 2131890427;
    public static final int version_android_10_3_6 = 2131890428;
    public static final int version_android_10_3_6_ios_10_3_6 = 2131890429;
    public static final int version_android_10_3_7 = 2131890430;
    public static final int version_android_10_3_8 = 2131890431;
    public static final int version_android_10_3_9 = 2131890432;
    public static final int version_android_10_3_9_ios_10_3_7 = 2131890433;
    public static final int version_android_10_4_0 = 2131890434;
    public static final int version_android_10_4_0_ios_10_4_0 = 2131890435;
    public static final int version_android_10_4_1 = 2131890436;
    public static final int version_android_10_4_10 = 2131890437;
    public static final int version_android_10_4_10_ios_10_4_17 = 2131890438;
    public static final int version_android_10_4_11 = 2131890439;
    public static final int version_android_10_4_11_ios_10_4_18 = 2131890440;
    public static final int version_android_10_4_12 = 2131890441;
    public static final int version_android_10_4_12_ios_10_4_18 = 2131890442;
    public static final int version_android_10_4_13 = 2131890443;
    public static final int version_android_10_4_13_ios_10_4_19 = 2131890444;
    public static final int version_android_10_4_14 = 2131890445;
    public static final int version_android_10_4_14_ios_10_4_20 = 2131890446;
    public static final int version_android_10_4_15_ios_10_4_21 = 2131890447;
    public static final int version_android_10_4_16 = 2131890448;
    public static final int version_android_10_4_16_ios_10_4_22 = 2131890449;
    public static final int version_android_10_4_17 = 2131890450;
    public static final int version_android_10_4_17_ios_10_4_23 = 2131890451;
    public static final int version_android_10_4_18 = 2131890452;
    public static final int version_android_10_4_18_ios_10_4_24 = 2131890453;
    public static final int version_android_10_4_1_ios_10_4_6 = 2131890454;
    public static final int version_android_10_4_2_ios_10_4_7 = 2131890455;
    public static final int version_android_10_4_3 = 2131890456;
    public static final int version_android_10_4_3_ios_10_4_8 = 2131890457;
    public static final int version_android_10_4_4_ios_10_4_9 = 2131890458;
    public static final int version_android_10_4_5 = 2131890459;
    public static final int version_android_10_4_5_ios_10_4_10 = 2131890460;
    public static final int version_android_10_4_6_ios_10_4_12 = 2131890461;
    public static final int version_android_10_4_7 = 2131890462;
    public static final int version_android_10_4_7_ios_10_4_15 = 2131890463;
    public static final int version_android_10_4_8 = 2131890464;
    public static final int version_android_10_4_8_ios_10_4_16 = 2131890465;
    public static final int version_android_10_4_9 = 2131890466;
    public static final int version_android_10_5_0 = 2131890467;
    public static final int version_android_10_5_0_ios_10_5_0 = 2131890468;
    public static final int version_android_10_5_1 = 2131890469;
    public static final int version_android_10_5_1_mapbox = 2131890470;
    public static final int version_android_10_5_2 = 2131890471;
    public static final int version_android_10_5_2_ios_10_5_0 = 2131890472;
    public static final int version_android_10_5_3_ios_10_5_2 = 2131890473;
    public static final int version_android_10_5_4_ios_10_5_3 = 2131890474;
    public static final int version_android_10_5_5 = 2131890475;
    public static final int version_android_10_5_5_ios_10_5_5 = 2131890476;
    public static final int version_android_10_5_6_ios_10_5_6 = 2131890477;
    public static final int version_android_10_6_0 = 2131890478;
    public static final int version_android_10_6_0_ios_10_6_0 = 2131890479;
    public static final int version_android_10_6_1 = 2131890480;
    public static final int version_android_10_6_1_ios_10_6_2 = 2131890481;
    public static final int version_android_10_6_2 = 2131890482;
    public static final int version_android_10_6_2_ios_10_6_3 = 2131890483;
    public static final int version_android_10_6_3 = 2131890484;
    public static final int version_android_10_6_3_ios_10_6_4 = 2131890485;
    public static final int version_android_10_6_4 = 2131890486;
    public static final int version_android_10_7_0_ios_10_7_0 = 2131890487;
    public static final int version_android_10_7_1_ios_10_7_1 = 2131890488;
    public static final int version_android_10_7_2 = 2131890489;
    public static final int version_android_10_7_2_ios_10_7_2 = 2131890490;
    public static final int version_android_10_7_3 = 2131890491;
    public static final int version_android_10_7_3_ios_10_7_3 = 2131890492;
    public static final int version_android_10_7_4 = 2131890493;
    public static final int version_android_10_7_4_ios_10_7_6 = 2131890494;
    public static final int version_android_10_7_5 = 2131890495;
    public static final int version_android_10_7_6 = 2131890496;
    public static final int version_android_10_7_6_ios_10_7_7 = 2131890497;
    public static final int version_android_10_7_7 = 2131890498;
    public static final int version_android_10_8_0 = 2131890499;
    public static final int version_android_10_8_0_ios_10_7_8 = 2131890500;
    public static final int version_android_10_8_1 = 2131890501;
    public static final int version_android_10_8_2 = 2131890502;
    public static final int version_android_10_8_3 = 2131890503;
    public static final int version_android_10_8_3_ios_10_7_11 = 2131890504;
    public static final int version_android_10_8_4 = 2131890505;
    public static final int version_android_10_8_4_ios_10_7_12 = 2131890506;
    public static final int version_android_10_8_5 = 2131890507;
    /**
     * The android 9 entries come after every android 10 entry only because "9" sorts after "1" as
     * text. Within them, 9_10_x also comes before 9_9_x for the same reason.
     */
    public static final int version_android_9_10_0 = 2131890508;
    public static final int version_android_9_10_0_ios_3_7_0 = 2131890509;
    public static final int version_android_9_10_1 = 2131890510;
    public static final int version_android_9_10_1_ios_3_7_1 = 2131890511;
    public static final int version_android_9_10_2 = 2131890512;
    public static final int version_android_9_10_3 = 2131890513;
    public static final int version_android_9_10_3_ios_3_7_4 = 2131890514;
    public static final int version_android_9_10_4 = 2131890515;
    public static final int version_android_9_10_4_ios_3_7_5 = 2131890516;
    public static final int version_android_9_10_5 = 2131890517;
    public static final int version_android_9_10_5_ios_3_7_6 = 2131890518;
    public static final int version_android_9_10_6 = 2131890519;
    public static final int version_android_9_10_6_ios_3_7_7 = 2131890520;
    public static final int version_android_9_10_7 = 2131890521;
    public static final int version_android_9_10_7_ios_3_7_8 = 2131890522;
    /**
     * version_android_9_9_10 (2131890523) comes before version_android_9_9_8 (2131890527), again
     * because the names are compared as text.
     */
    public static final int version_android_9_9_10 = 2131890523;
    public static final int version_android_9_9_10_ios_3_6_15 = 2131890524;
    public static final int version_android_9_9_11 = 2131890525;
    public static final int version_android_9_9_11_ios_3_6_16 = 2131890526;
    public static final int version_android_9_9_8 = 2131890527;
    public static final int version_android_9_9_8_ios_3_6_12 = 2131890528;
    public static final int version_android_9_9_9_ios_3_6_13 = 2131890529;
    /**
     * version_bug_fixes and version_extra come between the android and ios version entries because
     * of name order. They are not a version themselves.
     */
    public static final int version_bug_fixes = 2131890530;
    public static final int version_extra = 2131890531;
    /**
     * The ios entries follow the same text ordering: version_ios_10_x entries (2131890532 to
     * 2131890589) come before version_ios_3_x entries (2131890590 to 2131890603).
     */
    public static final int version_ios_10_0_0_beta1 = 2131890532;
    public static final int version_ios_10_0_0_beta2 = 2131890533;
    public static final int version_ios_10_0_0_beta3 = 2131890534;
    public static final int version_ios_10_0_0_beta4 = 2131890535;
    public static final int version_ios_10_0_0_beta5 = 2131890536;
    public static final int version_ios_10_0_0_beta6 = 2131890537;
    public static final int version_ios_10_0_0_beta7 = 2131890538;
    public static final int version_ios_10_0_1 = 2131890539;
    public static final int version_ios_10_0_2 = 2131890540;
    public static final int version_ios_10_0_3 = 2131890541;
    public static final int version_ios_10_0_4 = 2131890542;
    public static final int version_ios_10_0_6 = 2131890543;
    public static final int version_ios_10_2_1 = 2131890544;
    public static final int version_ios_10_2_2 = 2131890545;
    public static final int version_ios_10_2_3 = 2131890546;
    public static final int version_ios_10_2_4 = 2131890547;
    public static final int version_ios_10_2_5 = 2131890548;
    public static final int version_ios_10_3_0 = 2131890549;
    public static final int version_ios_10_3_1 = 2131890550;
    public static final int version_ios_10_3_2 = 2131890551;
    public static final int version_ios_10_3_4 = 2131890552;
    public static final int version_ios_10_3_5 = 2131890553;
    public static final int version_ios_10_3_6 = 2131890554;
    public static final int version_ios_10_3_7 = 2131890555;
    public static final int version_ios_10_4_1 = 2131890556;
    public static final int version_ios_10_4_10 = 2131890557;
    public static final int version_ios_10_4_13 = 2131890558;
    public static final int version_ios_10_4_14 = 2131890559;
    public static final int version_ios_10_4_15 = 2131890560;
    public static final int version_ios_10_4_16 = 2131890561;
    public static final int version_ios_10_4_18 = 2131890562;
    public static final int version_ios_10_4_2 = 2131890563;
    public static final int version_ios_10_4_22 = 2131890564;
    public static final int version_ios_10_4_23 = 2131890565;
    public static final int version_ios_10_4_3 = 2131890566;
    public static final int version_ios_10_4_4 = 2131890567;
    public static final int version_ios_10_4_5 = 2131890568;
    public static final int version_ios_10_4_6 = 2131890569;
    public static final int version_ios_10_4_7 = 2131890570;
    public static final int version_ios_10_4_8 = 2131890571;
    public static final int version_ios_10_4_9 = 2131890572;
    public static final int version_ios_10_5_0 = 2131890573;
    public static final int version_ios_10_5_1 = 2131890574;
    public static final int version_ios_10_5_2 = 2131890575;
    public static final int version_ios_10_5_4 = 2131890576;
    public static final int version_ios_10_5_5 = 2131890577;
    public static final int version_ios_10_6_1 = 2131890578;
    public static final int version_ios_10_6_4 = 2131890579;
    public static final int version_ios_10_6_5 = 2131890580;
    public static final int version_ios_10_7_0 = 2131890581;
    public static final int version_ios_10_7_10 = 2131890582;
    public static final int version_ios_10_7_11 = 2131890583;
    public static final int version_ios_10_7_12 = 2131890584;
    public static final int version_ios_10_7_3 = 2131890585;
    public static final int version_ios_10_7_4 = 2131890586;
    public static final int version_ios_10_7_5 = 2131890587;
    public static final int version_ios_10_7_8 = 2131890588;
    public static final int version_ios_10_7_9 = 2131890589;
    public static final int version_ios_3_6_12 = 2131890590;
    public static final int version_ios_3_6_13 = 2131890591;
    public static final int version_ios_3_6_14 = 2131890592;
    public static final int version_ios_3_6_16 = 2131890593;
    public static final int version_ios_3_6_17 = 2131890594;
    public static final int version_ios_3_6_18 = 2131890595;
    public static final int version_ios_3_7_0 = 2131890596;
    public static final int version_ios_3_7_10 = 2131890597;
    public static final int version_ios_3_7_11 = 2131890598;
    public static final int version_ios_3_7_2 = 2131890599;
    public static final int version_ios_3_7_3 = 2131890600;
    public static final int version_ios_3_7_5 = 2131890601;
    public static final int version_ios_3_7_8 = 2131890602;
    public static final int version_ios_3_7_9 = 2131890603;
    /**
     * The video_ entries run from 2131890604 to 2131890644 in name order, with no gap between them
     * and the ios entries.
     */
    public static final int video_aerial = 2131890604;
    public static final int video_all = 2131890605;
    public static final int video_avoid_star_trails = 2131890606;
    public static final int video_camera_scene = 2131890607;
    public static final int video_camera_scene_height = 2131890608;
    public static final int video_cloud_distance = 2131890609;
    public static final int video_coordinates = 2131890610;
    public static final int video_date_time = 2131890611;
    public static final int video_dof = 2131890612;
    public static final int video_ephemeris = 2131890613;
    public static final int video_exposure_manual = 2131890614;
    public static final int video_exposure_nd = 2131890615;
    public static final int video_exposure_picture = 2131890616;
    public static final int video_exposure_scene = 2131890617;
    public static final int video_finder_advanced = 2131890618;
    public static final int video_finder_basic = 2131890619;
    public static final int video_focal_length = 2131890620;
    public static final int video_light = 2131890621;
    public static final int video_lunar_eclipse = 2131890622;
    public static final int video_marker = 2131890623;
    public static final int video_menu = 2131890624;
    public static final int video_meteor_shower = 2131890625;
    public static final int video_meteor_shower_moon = 2131890626;
    public static final int video_milky_way_advanced = 2131890627;
    public static final int video_milky_way_basic = 2131890628;
    public static final int video_panorama = 2131890629;
    public static final int video_rainbow = 2131890630;
    public static final int video_search = 2131890631;
    public static final int video_sequence = 2131890632;
    public static final int video_shadow = 2131890633;
    public static final int video_solar_eclipse = 2131890634;
    public static final int video_star_trails_example = 2131890635;
    public static final int video_stars_star_trails = 2131890636;
    public static final int video_sun_moon = 2131890637;
    public static final int video_tide_height = 2131890638;
    public static final int video_tide_search = 2131890639;
    public static final int video_time_lapse_advanced = 2131890640;
    public static final int video_time_lapse_basic = 2131890641;
    public static final int video_url = 2131890642;
    public static final int video_viewfinders = 2131890643;
    public static final int video_waterfall_rainbow = 2131890644;
    public static final int viewfinder_ar = 2131890645;
    public static final int viewfinder_back = 2131890646;
    public static final int viewfinder_picture = 2131890647;
    public static final int viewfinder_streetview = 2131890648;
    public static final int viewfinder_vr = 2131890649;
    /**
     * wechat (2131890650) is the last and highest id in the class. A field added after it in name
     * order would take 2131890651 to keep the run unbroken.
     */
    public static final int wechat = 2131890650;

    static {
        // Java requires each blank final above to be assigned exactly once here. Leaving one out
        // or assigning it twice is a compile error. The values take effect only when this class is
        // initialized, on its first active use.
        calibrate = 2131886290;
        calibrateDone = 2131886291;
        calibrateReset = 2131886292;
        calibrateWait = 2131886293;
        calibrated_off = 2131886294;
        calibrated_on = 2131886295;
        calibrationFailed = 2131886299;
        calibrationWrong = 2131886308;
        // concat_bracket (2131886377) and the notification_ entries (from 2131888144) are far
        // apart numerically even though they are near each other in this list. Only the five
        // notification_airplane_ values here run consecutively.
        concat_bracket = 2131886377;
        notification_airplane_alert = 2131888144;
        notification_airplane_polling = 2131888145;
        notification_airplane_transit = 2131888146;
        notification_airplane_transit_confirm = 2131888147;
        notification_airplane_transit_success = 2131888148;
        reset = 2131888506;
        separator_space = 2131888535;
        // text_airplane_headon, text_airplane_lateral and text_airplane_tailon are 2131888857,
        // 2131888863 and 2131888866. The gaps of 6 and 3 mean that values in this group cannot be
        // computed from the first one.
        text_airplane_headon = 2131888857;
        text_airplane_lateral = 2131888863;
        text_airplane_tailon = 2131888866;
        text_left_sundogs = 2131889242;
        text_lunar_transit = 2131889256;
        text_rainbow = 2131889465;
        text_right_sundogs = 2131889502;
        text_solar_transit = 2131889599;
        // This is the only url_ value assigned in the static block. It must stay distinct from
        // 2131890311 and the values after it, because nothing in this class checks for duplicates.
        url_flightradar24_flight_api = 2131890303;
    }
}

package app.resources4;

/**
 * Holds only compile-time int constants, and being abstract it cannot be instantiated. Java
 * inlines static final int constants into every class that reads them at compile time. If a value
 * here changes, each user has to be recompiled, or it keeps using the old number. Because these
 * are constants, they can also serve as case labels in a switch.
 */
public abstract class StringIds {
	/**
	 * The values follow the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
	 * 16-bit entry index. For example, 2131890192 is 0x7F121010, so the package is 0x7F, the type
	 * is 0x12 and the entry is 0x1010. Every constant in this class shares the 0x7F12 prefix and
	 * differs only in the entry index.
	 */
	public static final int toast_show_solar_eclipse_overlay_not_available = 2131890192;
	public static final int toast_show_sun_moon_tracks = 2131890193;
	public static final int toast_show_tide = 2131890194;
	public static final int toast_skip_upgrade = 2131890195;
	public static final int toast_solar_lon = 2131890196;
	public static final int toast_sort_by_count = 2131890197;
	public static final int toast_sort_by_distance = 2131890198;
	public static final int toast_sort_by_height = 2131890199;
	public static final int toast_sort_by_landmark_distance = 2131890200;
	public static final int toast_sort_by_last_modified_date = 2131890201;
	public static final int toast_sort_by_map_distance = 2131890202;
	public static final int toast_sort_by_name = 2131890203;
	public static final int toast_sort_by_nearest_time = 2131890204;
	public static final int toast_sort_by_nearest_time_ascending = 2131890205;
	public static final int toast_sort_by_nearest_time_descending = 2131890206;
	public static final int toast_sort_by_popularity = 2131890207;
	public static final int toast_sort_by_similarity = 2131890208;
	public static final int toast_sort_by_time = 2131890209;
	public static final int toast_sort_by_time_ascending = 2131890210;
	public static final int toast_sort_by_time_descending = 2131890211;
	public static final int toast_sorted_by = 2131890212;
	public static final int toast_star_not_good = 2131890213;
	public static final int toast_star_trail_angle = 2131890214;
	public static final int toast_start_search = 2131890215;
	public static final int toast_start_timer = 2131890216;
	public static final int toast_street_view_not_available = 2131890217;
	public static final int toast_street_view_not_available_at_location = 2131890218;
	public static final int toast_switch_mapbox = 2131890219;
	public static final int toast_sync_conflicts = 2131890220;
	public static final int toast_tide_height = 2131890221;
	public static final int toast_tide_station_not_nearest = 2131890222;
	public static final int toast_time = 2131890223;
	public static final int toast_time_set = 2131890224;
	public static final int toast_timer_started = 2131890225;
	public static final int toast_timer_started_ios = 2131890226;
	public static final int toast_timer_stopped = 2131890227;
	public static final int toast_timezone = 2131890228;
	public static final int toast_toggle_avoid_star_trail_mode = 2131890229;
	public static final int toast_toggle_star_trail_mode = 2131890230;
	public static final int toast_touch_finder = 2131890231;
	public static final int toast_tracks_with_no_time = 2131890232;
	public static final int toast_transit_angular_separation = 2131890233;
	public static final int toast_transit_angular_size = 2131890234;
	public static final int toast_transit_duration = 2131890235;
	public static final int toast_transit_time = 2131890236;
	public static final int toast_trial_end = 2131890237;
	public static final int toast_unconfirmed = 2131890238;
	public static final int toast_unconfirmed_single = 2131890239;
	public static final int toast_undone = 2131890240;
	public static final int toast_unfavorite = 2131890241;
	public static final int toast_updating_tle = 2131890242;
	public static final int toast_url_copied = 2131890243;
	public static final int toast_v = 2131890244;
	public static final int toast_value_cleared = 2131890245;
	public static final int toast_vibrate_not_support = 2131890246;
	public static final int toast_wait_for_accurate_current_location = 2131890247;
	public static final int toast_wait_for_current_location = 2131890248;
	public static final int toast_wrong_number_format = 2131890249;
	/**
	 * The toast_ names end here, and the tools_ names continue the same sequence. Each id is 1
	 * higher than the one before: 2131890250 + 1 = 2131890251.
	 */
	public static final int toast_zhr = 2131890250;
	public static final int tools_aerial_photography = 2131890251;
	public static final int tools_distance = 2131890252;
	public static final int tools_dof = 2131890253;
	public static final int tools_focal_length = 2131890254;
	public static final int tools_location = 2131890255;
	public static final int tools_panorama = 2131890256;
	public static final int unauthorized_app_blocked = 2131890257;
	public static final int unauthorized_app_found = 2131890258;
	public static final int unit_artificial_brightness = 2131890259;
	public static final int unit_cm = 2131890260;
	public static final int unit_day = 2131890261;
	public static final int unit_foot = 2131890262;
	public static final int unit_hour = 2131890263;
	public static final int unit_inch = 2131890264;
	public static final int unit_km = 2131890265;
	public static final int unit_m = 2131890266;
	public static final int unit_mag_arcsec2 = 2131890267;
	public static final int unit_mile = 2131890268;
	public static final int unit_minute = 2131890269;
	public static final int unit_mm = 2131890270;
	public static final int unit_pixels = 2131890271;
	public static final int unit_radiance = 2131890272;
	public static final int unit_second = 2131890273;
	public static final int unit_total_brightness = 2131890274;
	public static final int unlicensed_dialog_body = 2131890275;
	public static final int unlicensed_dialog_reason_not_licensed = 2131890276;
	public static final int unlicensed_dialog_reason_wrong_signature = 2131890277;
	public static final int unlicensed_dialog_reason_wrong_store = 2131890278;
	/**
	 * The url_ names carry no URL text here, only the id that refers to it. Whatever text the id
	 * resolves to is not held in this class.
	 */
	public static final int url_3dwh = 2131890279;
	public static final int url_500px = 2131890280;
	public static final int url_500px_me = 2131890281;
	public static final int url_500px_me_web = 2131890282;
	public static final int url_500px_web = 2131890283;
	public static final int url_adsb_exchange_flight = 2131890284;
	public static final int url_airplanes_live_api = 2131890285;
	public static final int url_airplanes_live_contribute = 2131890286;
	public static final int url_airplanes_live_flight = 2131890287;
	public static final int url_apple_eula = 2131890288;
	public static final int url_bing_map_bounds_api_request = 2131890289;
	public static final int url_bing_map_elevation_api_request = 2131890290;
	public static final int url_bing_map_geocode_api_request = 2131890291;
	public static final int url_bing_map_path_api_request = 2131890292;
	public static final int url_bing_map_reverse_geocode_api_request = 2131890293;
	public static final int url_bing_maps_key = 2131890294;
	public static final int url_darksky = 2131890295;
	public static final int url_donki = 2131890296;
	public static final int url_elevation_api_with_key_request = 2131890297;
	public static final int url_elevation_api_with_key_request_delegate = 2131890298;
	public static final int url_facebook = 2131890299;
	public static final int url_facebook_web = 2131890300;
	public static final int url_flightaware_flight_details = 2131890301;
	public static final int url_flightradar24_data_feed_api = 2131890302;
	public static final int url_flightradar24_flight_api = 2131890303;
	public static final int url_flightradar24_flight_details = 2131890304;
	public static final int url_forecast_discussion = 2131890305;
	public static final int url_france_elevation_api = 2131890306;
	public static final int url_geocode_api_request_google = 2131890307;
	public static final int url_geocode_api_request_google_delegate = 2131890308;
	public static final int url_geovis_weather = 2131890309;
	public static final int url_geovisearth_maps_key = 2131890310;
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
	/**
	 * Unlike its neighbours, this name has no initializer on its own line. It sits where the
	 * numbering goes from 2131890333 above to 2131890335 below.
	 */
	public static final int url_velnotra_files_folder;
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
	 * The version names are sorted character by character, not by numeric version. A digit sorts
	 * before '_', so version_android_10_4_1 (2131890436) is followed by version_android_10_4_10
	 * and the other two-digit patches. version_android_10_4_1_ios_10_4_6 only comes later, at
	 * 2131890454. Code that needs release order cannot take it from these ids.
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
	/**
	 * Here, 10_4_1 and 10_4_10 are neighbours, while 10_4_2 only appears after every 10_4_1x name.
	 * The ids here do not put patch numbers in numeric order.
	 */
	public static final int version_android_10_4_1 = 2131890436;
	public static final int version_android_10_4_10 = 2131890437;
	public static final int version_android_10_4_10_ios_10_4_17 = 2131890438;
	public static final int version_android_10_4_11 = 2131890439;
	public static final int version_android_10_4_11_ios_10_4_18 = 2131890440;
	public static final int version_android_10_4_12 = 2131890441;
	/**
	 * The iOS part 10_4_18 also appears in version_android_10_4_11_ios_10_4_18 just above. One iOS
	 * version can therefore pair with two Android versions, so mapping an iOS version back to a
	 * single Android name is not unique.
	 */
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
	/**
	 * This name with an _ios_ suffix comes after 10_4_18_ios_10_4_24 rather than next to 10_4_1.
	 * In the name ordering, '_' sorts after every digit.
	 */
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
	/**
	 * This name has the suffix _mapbox rather than an _ios_ pair. It shows that the part after the
	 * Android version does not always name an iOS version. Any code that splits these names into
	 * parts must handle both forms.
	 */
	public static final int version_android_10_5_1_mapbox = 2131890470;
	public static final int version_android_10_5_2 = 2131890471;
	/**
	 * This name pairs with ios_10_5_0, as does version_android_10_5_0_ios_10_5_0 a few lines up.
	 * The name does not uniquely identify an iOS part here either.
	 */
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
	 * Names for Android 9 come after every Android 10 name, because '9' sorts after '1'. Their ids
	 * (from 2131890508) are therefore higher than all the version_android_10_ ids. Read as
	 * numbers, these ids are not in release order.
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
	 * Within 9_9_x, the two-digit patches 10 and 11 come before 9_9_8. The same character ordering
	 * applies, so 2131890523 for 9_9_10 is lower than 2131890527 for 9_9_8.
	 */
	public static final int version_android_9_9_10 = 2131890523;
	public static final int version_android_9_9_10_ios_3_6_15 = 2131890524;
	public static final int version_android_9_9_11 = 2131890525;
	public static final int version_android_9_9_11_ios_3_6_16 = 2131890526;
	public static final int version_android_9_9_8 = 2131890527;
	public static final int version_android_9_9_8_ios_3_6_12 = 2131890528;
	/**
	 * The 9_9_9 entry exists only in its _ios_ form. No plain version_android_9_9_9 id exists, so
	 * a lookup built from the Android version alone will find nothing for this release.
	 */
	public static final int version_android_9_9_9_ios_3_6_13 = 2131890529;
	/**
	 * The version_ names that are not release numbers (bug_fixes, extra) sort between the
	 * version_android_ and version_ios_ groups. That is why they sit in the middle of the version
	 * range instead of next to version at 2131890380.
	 */
	public static final int version_bug_fixes = 2131890530;
	public static final int version_extra = 2131890531;
	/**
	 * The iOS-only names start here and run to the end of the class. Any version also listed in an
	 * _ios_ suffix above has two separate ids, and nothing here links the two.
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
	/**
	 * The same ordering applies to iOS: 10_4_10 and the other two-digit patches sort before
	 * 10_4_2. Ids from 2131890557 to 2131890565 therefore come before 10_4_2 and its successors.
	 */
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
	/**
	 * This is the last entry, 2131890573, which is 0x7F12118D. If another name is added here and
	 * sorts after it, it would take 2131890574. If a name sorts earlier, it would shift the
	 * entries that follow it.
	 */
	public static final int version_ios_10_5_0 = 2131890573;
}

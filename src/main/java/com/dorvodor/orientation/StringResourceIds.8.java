package com.dorvodor.orientation;

/**
 * The resouce id constant class.
 */
public abstract class StringResourceIds {
    /**
     * The values in this block rise by exactly one per line in the order the names are listed,
     * from text_public through title_load_markers. Moving, inserting or removing a line without
     * renumbering the ones after it breaks that one-step pattern and can give two names the same
     * value.
     */
    public final static int text_public = 2131889454;
    public final static int text_public_landmark = 2131889455;
    public final static int text_public_location = 2131889456;
    public final static int text_public_pending = 2131889457;
    public final static int text_publish = 2131889458;
    public final static int text_publish_marker = 2131889459;
    public final static int text_publish_markers = 2131889460;
    public final static int text_published_markers = 2131889461;
    public final static int text_published_plans = 2131889462;
    public final static int text_purchase_features = 2131889463;
    public final static int text_quotes = 2131889464;
    public final static int text_rainbow;
    public final static int text_rainbow_left = 2131889466;
    public final static int text_rainbow_middle = 2131889467;
    public final static int text_rainbow_right = 2131889468;
    public final static int text_range_night = 2131889469;
    public final static int text_rate_it = 2131889470;
    /**
     * The suffixes _0 to _3 are a run of four adjacent ids, so code that picks one by adding a
     * level to the _0 id works only while they stay contiguous and in this order.
     */
    public final static int text_rating_milky_way_0 = 2131889471;
    public final static int text_rating_milky_way_1 = 2131889472;
    public final static int text_rating_milky_way_2 = 2131889473;
    public final static int text_rating_milky_way_3 = 2131889474;
    public final static int text_rating_moonless_night_0 = 2131889475;
    public final static int text_rating_moonless_night_1 = 2131889476;
    public final static int text_rating_moonless_night_2 = 2131889477;
    public final static int text_rating_moonless_night_3 = 2131889478;
    public final static int text_rating_plan = 2131889479;
    public final static int text_real_time_solar_wind = 2131889480;
    public final static int text_recent_tags = 2131889481;
    public final static int text_redo = 2131889482;
    public final static int text_reference_time = 2131889483;
    public final static int text_remaining = 2131889484;
    public final static int text_reset_bottom = 2131889485;
    public final static int text_reset_center = 2131889486;
    public final static int text_reset_ephemeris = 2131889487;
    public final static int text_reset_location = 2131889488;
    public final static int text_reset_markers = 2131889489;
    public final static int text_reset_pins = 2131889490;
    public final static int text_reset_time = 2131889491;
    public final static int text_restore = 2131889492;
    public final static int text_restore_purchase_email_subject = 2131889493;
    /**
     * The _no, _single, _plural and _plural_2_3_4 entries form one group per noun. Code choosing a
     * form by count expects all four members of the group to be present.
     */
    public final static int text_result_no = 2131889494;
    public final static int text_result_plural = 2131889495;
    public final static int text_result_plural_2_3_4 = 2131889496;
    public final static int text_result_single = 2131889497;
    public final static int text_results = 2131889498;
    public final static int text_retrieve_picture_from_url = 2131889499;
    public final static int text_reward = 2131889500;
    public final static int text_right = 2131889501;
    public final static int text_right_sundogs;
    public final static int text_rocket = 2131889503;
    public final static int text_rocket_planning_adjust = 2131889504;
    public final static int text_rotate_degree = 2131889505;
    public final static int text_satellite = 2131889506;
    public final static int text_satellite_group_active = 2131889507;
    public final static int text_satellite_group_amateur = 2131889508;
    public final static int text_satellite_group_beidou = 2131889509;
    public final static int text_satellite_group_brightest = 2131889510;
    public final static int text_satellite_group_custom = 2131889511;
    public final static int text_satellite_group_education = 2131889512;
    public final static int text_satellite_group_engineer = 2131889513;
    public final static int text_satellite_group_galileo = 2131889514;
    public final static int text_satellite_group_geostationary = 2131889515;
    public final static int text_satellite_group_globalstar = 2131889516;
    public final static int text_satellite_group_glonass = 2131889517;
    public final static int text_satellite_group_gps = 2131889518;
    public final static int text_satellite_group_intelsat = 2131889519;
    public final static int text_satellite_group_iridium = 2131889520;
    public final static int text_satellite_group_iridium_next = 2131889521;
    public final static int text_satellite_group_military = 2131889522;
    public final static int text_satellite_group_navigation = 2131889523;
    public final static int text_satellite_group_new = 2131889524;
    public final static int text_satellite_group_oneweb = 2131889525;
    public final static int text_satellite_group_orbcomm = 2131889526;
    public final static int text_satellite_group_recommend = 2131889527;
    public final static int text_satellite_group_resource = 2131889528;
    public final static int text_satellite_group_satnogs = 2131889529;
    public final static int text_satellite_group_science = 2131889530;
    public final static int text_satellite_group_space_station = 2131889531;
    public final static int text_satellite_group_spire = 2131889532;
    public final static int text_satellite_group_starlink = 2131889533;
    public final static int text_satellite_group_starlink_trains = 2131889534;
    public final static int text_satellite_group_starlink_trains_upcoming = 2131889535;
    public final static int text_satellite_group_sup_css = 2131889536;
    public final static int text_satellite_group_sup_iss = 2131889537;
    public final static int text_satellite_group_sup_kuiper = 2131889538;
    public final static int text_satellite_group_sup_spacemobile = 2131889539;
    public final static int text_satellite_group_swarm = 2131889540;
    public final static int text_satellite_group_weather = 2131889541;
    public final static int text_satellite_group_xcomm = 2131889542;
    public final static int text_satellite_not_visible = 2131889543;
    public final static int text_satellite_source = 2131889544;
    public final static int text_satellite_visible = 2131889545;
    public final static int text_scale_height = 2131889546;
    public final static int text_scale_width = 2131889547;
    public final static int text_scanning = 2131889548;
    public final static int text_scanning_aircraft = 2131889549;
    public final static int text_scene = 2131889550;
    /**
     * The __accusative, __genitive and __possession entries sit directly after their base name and
     * differ from it by one to three. Every base name that has case variants carries all three, so
     * a lookup by suffix stays consistent with its siblings.
     */
    public final static int text_scene__accusative = 2131889551;
    public final static int text_scene__genitive = 2131889552;
    public final static int text_scene__possession = 2131889553;
    public final static int text_scene_azimuth = 2131889554;
    public final static int text_scene_distance = 2131889555;
    public final static int text_scene_picture_history = 2131889556;
    public final static int text_sd_card = 2131889557;
    public final static int text_search = 2131889558;
    public final static int text_search_aircraft = 2131889559;
    public final static int text_search_expire = 2131889560;
    public final static int text_search_items = 2131889561;
    public final static int text_search_keyword = 2131889562;
    public final static int text_search_markers = 2131889563;
    public final static int text_search_plans = 2131889564;
    public final static int text_search_satellites = 2131889565;
    public final static int text_search_service = 2131889566;
    public final static int text_search_stars = 2131889567;
    public final static int text_search_tags = 2131889568;
    public final static int text_searching = 2131889569;
    public final static int text_seconds = 2131889570;
    public final static int text_select = 2131889571;
    public final static int text_select_all_markers = 2131889572;
    public final static int text_select_same_category = 2131889573;
    public final static int text_select_same_icon = 2131889574;
    public final static int text_selected = 2131889575;
    public final static int text_selected_landmark = 2131889576;
    public final static int text_september_equinox = 2131889577;
    public final static int text_sequence_end_time = 2131889578;
    public final static int text_sequence_start_time = 2131889579;
    public final static int text_set_current_time = 2131889580;
    public final static int text_set_current_time_as_arrival_time = 2131889581;
    public final static int text_set_current_time_as_departure_time = 2131889582;
    public final static int text_set_timelapse_ending_time = 2131889583;
    public final static int text_set_timelapse_starting_time = 2131889584;
    public final static int text_settings = 2131889585;
    public final static int text_settings_sync = 2131889586;
    public final static int text_share_after_save = 2131889587;
    public final static int text_shared_from = 2131889588;
    public final static int text_show_elevation_profile = 2131889589;
    public final static int text_show_expired_items = 2131889590;
    public final static int text_show_marker = 2131889591;
    public final static int text_show_model_on_map = 2131889592;
    public final static int text_show_name = 2131889593;
    public final static int text_show_name_on_map = 2131889594;
    public final static int text_size_larger = 2131889595;
    public final static int text_size_per_photo = 2131889596;
    public final static int text_size_smaller = 2131889597;
    public final static int text_solar_lunar_transit = 2131889598;
    public final static int text_solar_transit;
    public final static int text_south = 2131889600;
    public final static int text_split_group = 2131889601;
    public final static int text_star = 2131889602;
    public final static int text_star_rise = 2131889603;
    public final static int text_star_rule_500 = 2131889604;
    public final static int text_star_rule_600 = 2131889605;
    public final static int text_star_rule_coc = 2131889606;
    public final static int text_star_rule_npf = 2131889607;
    public final static int text_star_set = 2131889608;
    public final static int text_star_trail = 2131889609;
    public final static int text_star_trails = 2131889610;
    public final static int text_starlight = 2131889611;
    public final static int text_stars = 2131889612;
    public final static int text_starting = 2131889613;
    public final static int text_station_no = 2131889614;
    public final static int text_station_plural = 2131889615;
    public final static int text_station_plural_2_3_4 = 2131889616;
    public final static int text_station_single = 2131889617;
    public final static int text_stop_plural = 2131889618;
    public final static int text_stop_plural_2_3_4 = 2131889619;
    public final static int text_stop_single = 2131889620;
    public final static int text_street_view_service = 2131889621;
    public final static int text_success = 2131889622;
    public final static int text_sun = 2131889623;
    public final static int text_sun__accusative = 2131889624;
    public final static int text_sun__genitive = 2131889625;
    public final static int text_sun__possession = 2131889626;
    public final static int text_sun_moon_close = 2131889627;
    public final static int text_sun_moon_track = 2131889628;
    public final static int text_sun_never_set = 2131889629;
    public final static int text_sunrise = 2131889630;
    public final static int text_sunrise__accusative = 2131889631;
    public final static int text_sunrise__genitive = 2131889632;
    public final static int text_sunrise__possession = 2131889633;
    public final static int text_sunset = 2131889634;
    public final static int text_sunset__accusative = 2131889635;
    public final static int text_sunset__genitive = 2131889636;
    public final static int text_sunset__possession = 2131889637;
    public final static int text_sunspot_number = 2131889638;
    public final static int text_super_moon = 2131889639;
    public final static int text_swap_yz = 2131889640;
    public final static int text_sync_option_download = 2131889641;
    public final static int text_sync_option_two_way = 2131889642;
    public final static int text_sync_option_upload = 2131889643;
    public final static int text_tags = 2131889644;
    public final static int text_tags_hint = 2131889645;
    public final static int text_take_a_picture = 2131889646;
    public final static int text_tap_for_details = 2131889647;
    public final static int text_tap_to_check = 2131889648;
    public final static int text_tap_to_download = 2131889649;
    public final static int text_tap_to_download_elevation = 2131889650;
    public final static int text_tap_to_name = 2131889651;
    public final static int text_tap_to_retry = 2131889652;
    public final static int text_tap_to_save_temporary = 2131889653;
    public final static int text_tap_to_search = 2131889654;
    public final static int text_tap_to_search_for = 2131889655;
    public final static int text_tap_to_search_landmark_alignment = 2131889656;
    public final static int text_tap_to_select_transit = 2131889657;
    public final static int text_tap_to_subscribe = 2131889658;
    public final static int text_target_moon = 2131889659;
    public final static int text_target_size = 2131889660;
    public final static int text_target_starry_night = 2131889661;
    public final static int text_target_sun = 2131889662;
    public final static int text_task_name = 2131889663;
    public final static int text_task_no = 2131889664;
    public final static int text_task_plural = 2131889665;
    public final static int text_task_plural_2_3_4 = 2131889666;
    public final static int text_task_single = 2131889667;
    public final static int text_test_service = 2131889668;
    public final static int text_tide_down = 2131889669;
    public final static int text_tide_going_down = 2131889670;
    public final static int text_tide_going_up = 2131889671;
    public final static int text_tide_high = 2131889672;
    public final static int text_tide_low = 2131889673;
    public final static int text_tide_site = 2131889674;
    public final static int text_tide_up = 2131889675;
    public final static int text_tile_map_cache = 2131889676;
    public final static int text_tiles = 2131889677;
    public final static int text_time_ahead = 2131889678;
    /**
     * Time format ids come in the order 12, 24, 24_mil with consecutive values, so an index of 0
     * to 2 added to text_time_format_12 selects among them.
     */
    public final static int text_time_format_12 = 2131889679;
    public final static int text_time_format_24 = 2131889680;
    public final static int text_time_format_24_mil = 2131889681;
    public final static int text_time_lapse_end_time = 2131889682;
    public final static int text_time_lapse_start_time = 2131889683;
    public final static int text_timer = 2131889684;
    public final static int text_timezone_service = 2131889685;
    /**
     * The four TLE status ids follow alphabetical order (aged, expired, fresh, future), not an
     * order of age. Mapping a status to an id by position has to follow this listing.
     */
    public final static int text_tle_status_aged = 2131889686;
    public final static int text_tle_status_expired = 2131889687;
    public final static int text_tle_status_fresh = 2131889688;
    public final static int text_tle_status_future = 2131889689;
    public final static int text_too_bright = 2131889690;
    public final static int text_too_dark = 2131889691;
    public final static int text_touch_to_update = 2131889692;
    public final static int text_track_transits = 2131889693;
    public final static int text_transit = 2131889694;
    public final static int text_transit_no = 2131889695;
    public final static int text_transit_plural = 2131889696;
    public final static int text_transit_plural_2_3_4 = 2131889697;
    public final static int text_transit_single = 2131889698;
    public final static int text_transit_target = 2131889699;
    public final static int text_trial_mode = 2131889700;
    public final static int text_two_line_elements = 2131889701;
    public final static int text_unconfirmed = 2131889702;
    public final static int text_undo = 2131889703;
    /**
     * Each time unit has singular, plural and _2_3_4 plural ids in that order, three apart per
     * unit. For example, text_unit_hour is text_unit_day plus 3.
     */
    public final static int text_unit_day = 2131889704;
    public final static int text_unit_days = 2131889705;
    public final static int text_unit_days_2_3_4 = 2131889706;
    public final static int text_unit_hour = 2131889707;
    public final static int text_unit_hours = 2131889708;
    public final static int text_unit_hours_2_3_4 = 2131889709;
    public final static int text_unit_minute = 2131889710;
    public final static int text_unit_minutes = 2131889711;
    public final static int text_unit_minutes_2_3_4 = 2131889712;
    public final static int text_unit_second = 2131889713;
    public final static int text_unit_seconds = 2131889714;
    public final static int text_unit_seconds_2_3_4 = 2131889715;
    public final static int text_unknown_value = 2131889716;
    public final static int text_unknown_value_wide = 2131889717;
    public final static int text_unnamed = 2131889718;
    public final static int text_upcoming = 2131889719;
    public final static int text_updating = 2131889720;
    public final static int text_upgrade_available = 2131889721;
    public final static int text_upgrade_downloading = 2131889722;
    public final static int text_upgrade_downloading_exit = 2131889723;
    public final static int text_uploaded = 2131889724;
    public final static int text_uploaded_markers = 2131889725;
    public final static int text_uploaded_plans = 2131889726;
    public final static int text_uploading = 2131889727;
    public final static int text_us_night = 2131889728;
    public final static int text_use_explorer_feature = 2131889729;
    public final static int text_user = 2131889730;
    public final static int text_user_account = 2131889731;
    public final static int text_user_data = 2131889732;
    public final static int text_user_markers = 2131889733;
    public final static int text_user_name = 2131889734;
    public final static int text_user_name_email = 2131889735;
    public final static int text_user_plans = 2131889736;
    public final static int text_user_plural = 2131889737;
    public final static int text_user_plural_2_3_4 = 2131889738;
    public final static int text_user_single = 2131889739;
    public final static int text_user_unknown = 2131889740;
    public final static int text_variflight = 2131889741;
    public final static int text_verify_password = 2131889742;
    public final static int text_vertical_aov = 2131889743;
    public final static int text_video_bilibili = 2131889744;
    public final static int text_video_douyin = 2131889745;
    public final static int text_video_qq = 2131889746;
    public final static int text_video_tiktok = 2131889747;
    public final static int text_video_youku = 2131889748;
    public final static int text_video_youtube = 2131889749;
    public final static int text_visible_area = 2131889750;
    public final static int text_wgs = 2131889751;
    public final static int text_wgs_hint = 2131889752;
    public final static int text_within_a_day = 2131889753;
    public final static int text_within_a_month = 2131889754;
    public final static int text_within_a_week = 2131889755;
    public final static int text_within_a_year = 2131889756;
    public final static int text_within_three_days = 2131889757;
    public final static int text_wsa_enlil = 2131889758;
    public final static int text_yallop_value = 2131889759;
    /**
     * text_yallop_value_0 to _5 are six consecutive ids, one after another. The value suffix added
     * to the _0 id gives the matching entry, for example 0 + 3 maps to text_yallop_value_3.
     */
    public final static int text_yallop_value_0 = 2131889760;
    public final static int text_yallop_value_1 = 2131889761;
    public final static int text_yallop_value_2 = 2131889762;
    public final static int text_yallop_value_3 = 2131889763;
    public final static int text_yallop_value_4 = 2131889764;
    public final static int text_yallop_value_5 = 2131889765;
    public final static int text_yallop_visibility_aided = 2131889766;
    public final static int text_yallop_visibility_barely = 2131889767;
    public final static int text_yallop_visibility_no = 2131889768;
    public final static int text_yallop_visibility_yes = 2131889769;
    public final static int text_year = 2131889770;
    public final static int text_yearly = 2131889771;
    public final static int text_zoom_level = 2131889772;
    /**
     * From here the prefixes change (tianditu_, time_lapse_, timezone_providers_, title_), but
     * numbering continues without a gap from the text_ entries above.
     */
    public final static int tianditu_map_approval_code = 2131889773;
    public final static int time_lapse_clear_ending_settings = 2131889774;
    public final static int time_lapse_clear_starting_settings = 2131889775;
    public final static int time_lapse_set_current_settings_as_ending_settings = 2131889776;
    public final static int time_lapse_set_current_settings_as_starting_settings = 2131889777;
    public final static int time_lapse_set_current_time_as_ending_time = 2131889778;
    public final static int time_lapse_set_current_time_as_starting_time = 2131889779;
    /**
     * The timezone provider ids are ordered by provider name: bing, google, timezonedb.
     */
    public final static int timezone_providers_bing = 2131889780;
    public final static int timezone_providers_google = 2131889781;
    public final static int timezone_providers_timezonedb = 2131889782;
    /**
     * The title_ block continues the same one-step numbering; title_load_markers is the last and
     * highest value in the class.
     */
    public final static int title_acquire_exposure_value = 2131889783;
    public final static int title_activate_user = 2131889784;
    public final static int title_add_building_markers = 2131889785;
    public final static int title_add_graduation = 2131889786;
    public final static int title_add_marker = 2131889787;
    public final static int title_add_order = 2131889788;
    public final static int title_add_point = 2131889789;
    public final static int title_add_purchase = 2131889790;
    public final static int title_add_region_tag = 2131889791;
    public final static int title_add_tag_visible_markers = 2131889792;
    public final static int title_add_tags = 2131889793;
    public final static int title_adjust = 2131889794;
    public final static int title_airplane_length = 2131889795;
    public final static int title_alert_radius = 2131889796;
    public final static int title_alignment_results_subtitle = 2131889797;
    public final static int title_alignment_target = 2131889798;
    public final static int title_another_version_required = 2131889799;
    public final static int title_aperture = 2131889800;
    public final static int title_batch_import = 2131889801;
    public final static int title_camera_selected = 2131889802;
    public final static int title_camera_unavailable = 2131889803;
    public final static int title_choose_airplane = 2131889804;
    public final static int title_choose_alignment_date = 2131889805;
    public final static int title_choose_city = 2131889806;
    public final static int title_choose_city_in_country = 2131889807;
    public final static int title_choose_cloud = 2131889808;
    public final static int title_choose_coordinate_format = 2131889809;
    public final static int title_choose_country = 2131889810;
    public final static int title_choose_dark_sky_layer = 2131889811;
    public final static int title_choose_end_date_range = 2131889812;
    public final static int title_choose_end_exposure_time = 2131889813;
    public final static int title_choose_end_sequence_time = 2131889814;
    public final static int title_choose_end_timelapse_time = 2131889815;
    public final static int title_choose_exposure_time = 2131889816;
    public final static int title_choose_mbtiles = 2131889817;
    public final static int title_choose_one = 2131889818;
    public final static int title_choose_one_item = 2131889819;
    public final static int title_choose_one_weather = 2131889820;
    public final static int title_choose_pass = 2131889821;
    public final static int title_choose_rocket = 2131889822;
    public final static int title_choose_satellite = 2131889823;
    public final static int title_choose_sky_brightness_unit = 2131889824;
    public final static int title_choose_start_date_range = 2131889825;
    public final static int title_choose_start_exposure_time = 2131889826;
    public final static int title_choose_start_sequence_time = 2131889827;
    public final static int title_choose_start_timelapse_time = 2131889828;
    public final static int title_choose_store = 2131889829;
    public final static int title_choose_video = 2131889830;
    public final static int title_clear_model = 2131889831;
    public final static int title_clear_points = 2131889832;
    public final static int title_clip_length = 2131889833;
    public final static int title_clouds = 2131889834;
    public final static int title_compare_elevations = 2131889835;
    public final static int title_current_location = 2131889836;
    public final static int title_dedup = 2131889837;
    public final static int title_dedup_hotspots = 2131889838;
    public final static int title_dedup_pictures = 2131889839;
    public final static int title_dedup_sales = 2131889840;
    public final static int title_delete = 2131889841;
    public final static int title_disclaimer = 2131889842;
    public final static int title_dof_option = 2131889843;
    public final static int title_download_file = 2131889844;
    public final static int title_download_offline_map = 2131889845;
    public final static int title_eclipse = 2131889846;
    public final static int title_edit = 2131889847;
    public final static int title_edit_camera_location = 2131889848;
    public final static int title_edit_location = 2131889849;
    public final static int title_edit_marker = 2131889850;
    public final static int title_edit_markers = 2131889851;
    public final static int title_edit_tle = 2131889852;
    public final static int title_elevation_details = 2131889853;
    public final static int title_elevation_details_subtitle = 2131889854;
    public final static int title_elevation_error = 2131889855;
    public final static int title_elevation_error_bing = 2131889856;
    public final static int title_elevation_error_google = 2131889857;
    public final static int title_elevation_error_google_limit = 2131889858;
    public final static int title_elevation_error_gpxz_limit = 2131889859;
    public final static int title_elevation_error_tencent = 2131889860;
    public final static int title_error = 2131889861;
    public final static int title_exposure_value = 2131889862;
    public final static int title_failed_to_login = 2131889863;
    public final static int title_failed_to_reset_password = 2131889864;
    public final static int title_files = 2131889865;
    public final static int title_finder_results_subtitle = 2131889866;
    public final static int title_finder_target = 2131889867;
    public final static int title_fix_currency = 2131889868;
    public final static int title_fix_latLng = 2131889869;
    public final static int title_fix_locale = 2131889870;
    public final static int title_fix_orde_no = 2131889871;
    public final static int title_focus_distance = 2131889872;
    public final static int title_frame_rate = 2131889873;
    public final static int title_generate_free_order = 2131889874;
    public final static int title_generate_new_order = 2131889875;
    public final static int title_google_key = 2131889876;
    public final static int title_history = 2131889877;
    public final static int title_import_database = 2131889878;
    public final static int title_import_locations = 2131889879;
    public final static int title_important_message = 2131889880;
    public final static int title_imports_sales = 2131889881;
    public final static int title_interval = 2131889882;
    public final static int title_iso = 2131889883;
    public final static int title_landmark_locations = 2131889884;
    public final static int title_landmarks = 2131889885;
    public final static int title_language_changed = 2131889886;
    public final static int title_latitude_longitude = 2131889887;
    public final static int title_layers = 2131889888;
    public final static int title_light_details = 2131889889;
    public final static int title_load_markers = 2131889890;

}

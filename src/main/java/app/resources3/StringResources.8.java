package app.resources3;

/**
 * Holds int constants only and has no instance members, so it serves as a name-to-value table.
 * Being abstract, it is never instantiated. Every field is a compile-time constant, so callers get
 * the value copied into their own class files. If a value changes here, every class that reads it
 * must be recompiled, or it keeps the old number.
 */
public abstract class StringResources {
    /**
     * Values rise by exactly one per line in the order the names are sorted, from 2131889445 here
     * to 2131889874 on the last field. Inserting a name in the middle shifts every later value by
     * one. A stored or persisted number would then point at a different name.
     */
    public static final int text_private = 2131889445;
    public static final int text_private_landmark = 2131889446;
    public static final int text_private_location = 2131889447;
    public static final int text_pro_disabled = 2131889448;
    public static final int text_pro_feature_android = 2131889449;
    public static final int text_pro_feature_ios = 2131889450;
    public static final int text_pro_not_activated = 2131889451;
    public static final int text_processing = 2131889452;
    public static final int text_profile_sync = 2131889453;
    public static final int text_public = 2131889454;
    public static final int text_public_landmark = 2131889455;
    public static final int text_public_location = 2131889456;
    public static final int text_public_pending = 2131889457;
    public static final int text_publish = 2131889458;
    public static final int text_publish_marker = 2131889459;
    public static final int text_publish_markers = 2131889460;
    public static final int text_published_markers = 2131889461;
    public static final int text_published_plans = 2131889462;
    public static final int text_purchase_features = 2131889463;
    public static final int text_quotes = 2131889464;
    public static final int text_rainbow = 2131889465;
    public static final int text_rainbow_left = 2131889466;
    public static final int text_rainbow_middle = 2131889467;
    public static final int text_rainbow_right = 2131889468;
    public static final int text_range_night = 2131889469;
    public static final int text_rate_it = 2131889470;
    /**
     * The four entries numbered 0 to 3 form a contiguous run, 2131889471 to 2131889474. A level
     * can therefore be added to the _0 value to reach its entry, but only while the run stays
     * unbroken and in this order.
     */
    public static final int text_rating_milky_way_0 = 2131889471;
    public static final int text_rating_milky_way_1 = 2131889472;
    public static final int text_rating_milky_way_2 = 2131889473;
    public static final int text_rating_milky_way_3 = 2131889474;
    /**
     * Same 0 to 3 layout as the run above, occupying 2131889475 to 2131889478. Any offset
     * arithmetic on one run must not spill into the other.
     */
    public static final int text_rating_moonless_night_0 = 2131889475;
    public static final int text_rating_moonless_night_1 = 2131889476;
    public static final int text_rating_moonless_night_2 = 2131889477;
    public static final int text_rating_moonless_night_3 = 2131889478;
    public static final int text_rating_plan = 2131889479;
    public static final int text_real_time_solar_wind = 2131889480;
    public static final int text_recent_tags = 2131889481;
    public static final int text_redo = 2131889482;
    public static final int text_reference_time = 2131889483;
    public static final int text_remaining = 2131889484;
    public static final int text_reset_bottom = 2131889485;
    public static final int text_reset_center = 2131889486;
    public static final int text_reset_ephemeris = 2131889487;
    public static final int text_reset_location = 2131889488;
    public static final int text_reset_markers = 2131889489;
    public static final int text_reset_pins = 2131889490;
    public static final int text_reset_time = 2131889491;
    public static final int text_restore = 2131889492;
    public static final int text_restore_purchase_email_subject = 2131889493;
    /**
     * Count-dependent family: _no, _plural, _plural_2_3_4 and _single are separate entries rather
     * than one plural resource. The caller picks one by the count, so all four must exist
     * together. The same four-suffix pattern repeats for station, task, transit and user.
     */
    public static final int text_result_no = 2131889494;
    public static final int text_result_plural = 2131889495;
    /**
     * The _2_3_4 variant is a distinct entry beside the general plural. Code choosing between them
     * has to supply both, even where a language would show the same text.
     */
    public static final int text_result_plural_2_3_4 = 2131889496;
    public static final int text_result_single = 2131889497;
    public static final int text_results = 2131889498;
    public static final int text_retrieve_picture_from_url = 2131889499;
    public static final int text_reward = 2131889500;
    public static final int text_right = 2131889501;
    public static final int text_right_sundogs = 2131889502;
    public static final int text_rocket = 2131889503;
    public static final int text_rocket_planning_adjust = 2131889504;
    public static final int text_rotate_degree = 2131889505;
    public static final int text_satellite = 2131889506;
    public static final int text_satellite_group_active = 2131889507;
    public static final int text_satellite_group_amateur = 2131889508;
    public static final int text_satellite_group_beidou = 2131889509;
    public static final int text_satellite_group_brightest = 2131889510;
    public static final int text_satellite_group_custom = 2131889511;
    public static final int text_satellite_group_education = 2131889512;
    public static final int text_satellite_group_engineer = 2131889513;
    public static final int text_satellite_group_galileo = 2131889514;
    public static final int text_satellite_group_geostationary = 2131889515;
    public static final int text_satellite_group_globalstar = 2131889516;
    public static final int text_satellite_group_glonass = 2131889517;
    public static final int text_satellite_group_gps = 2131889518;
    public static final int text_satellite_group_intelsat = 2131889519;
    public static final int text_satellite_group_iridium = 2131889520;
    public static final int text_satellite_group_iridium_next = 2131889521;
    public static final int text_satellite_group_military = 2131889522;
    public static final int text_satellite_group_navigation = 2131889523;
    public static final int text_satellite_group_new = 2131889524;
    public static final int text_satellite_group_oneweb = 2131889525;
    public static final int text_satellite_group_orbcomm = 2131889526;
    public static final int text_satellite_group_recommend = 2131889527;
    public static final int text_satellite_group_resource = 2131889528;
    public static final int text_satellite_group_satnogs = 2131889529;
    public static final int text_satellite_group_science = 2131889530;
    public static final int text_satellite_group_space_station = 2131889531;
    public static final int text_satellite_group_spire = 2131889532;
    public static final int text_satellite_group_starlink = 2131889533;
    public static final int text_satellite_group_starlink_trains = 2131889534;
    public static final int text_satellite_group_starlink_trains_upcoming = 2131889535;
    public static final int text_satellite_group_sup_css = 2131889536;
    public static final int text_satellite_group_sup_iss = 2131889537;
    public static final int text_satellite_group_sup_kuiper = 2131889538;
    public static final int text_satellite_group_sup_spacemobile = 2131889539;
    public static final int text_satellite_group_swarm = 2131889540;
    public static final int text_satellite_group_weather = 2131889541;
    public static final int text_satellite_group_xcomm = 2131889542;
    public static final int text_satellite_not_visible = 2131889543;
    public static final int text_satellite_source = 2131889544;
    public static final int text_satellite_visible = 2131889545;
    public static final int text_scale_height = 2131889546;
    public static final int text_scale_width = 2131889547;
    public static final int text_scanning = 2131889548;
    public static final int text_scanning_aircraft = 2131889549;
    public static final int text_scene = 2131889550;
    /**
     * The double-underscore suffixes __accusative, __genitive and __possession give case variants
     * of the base name on the line above. The base entry and its three variants sit on four
     * consecutive values. The same grouping appears for sun, sunrise and sunset.
     */
    public static final int text_scene__accusative = 2131889551;
    public static final int text_scene__genitive = 2131889552;
    public static final int text_scene__possession = 2131889553;
    public static final int text_scene_azimuth = 2131889554;
    public static final int text_scene_distance = 2131889555;
    public static final int text_scene_picture_history = 2131889556;
    public static final int text_sd_card = 2131889557;
    public static final int text_search = 2131889558;
    public static final int text_search_aircraft = 2131889559;
    public static final int text_search_expire = 2131889560;
    public static final int text_search_items = 2131889561;
    public static final int text_search_keyword = 2131889562;
    public static final int text_search_markers = 2131889563;
    public static final int text_search_plans = 2131889564;
    public static final int text_search_satellites = 2131889565;
    public static final int text_search_service = 2131889566;
    public static final int text_search_stars = 2131889567;
    public static final int text_search_tags = 2131889568;
    public static final int text_searching = 2131889569;
    public static final int text_seconds = 2131889570;
    public static final int text_select = 2131889571;
    public static final int text_select_all_markers = 2131889572;
    public static final int text_select_same_category = 2131889573;
    public static final int text_select_same_icon = 2131889574;
    public static final int text_selected = 2131889575;
    public static final int text_selected_landmark = 2131889576;
    public static final int text_september_equinox = 2131889577;
    public static final int text_sequence_end_time = 2131889578;
    public static final int text_sequence_start_time = 2131889579;
    public static final int text_set_current_time = 2131889580;
    public static final int text_set_current_time_as_arrival_time = 2131889581;
    public static final int text_set_current_time_as_departure_time = 2131889582;
    public static final int text_set_timelapse_ending_time = 2131889583;
    public static final int text_set_timelapse_starting_time = 2131889584;
    public static final int text_settings = 2131889585;
    public static final int text_settings_sync = 2131889586;
    public static final int text_share_after_save = 2131889587;
    public static final int text_shared_from = 2131889588;
    public static final int text_show_elevation_profile = 2131889589;
    public static final int text_show_expired_items = 2131889590;
    public static final int text_show_marker = 2131889591;
    public static final int text_show_model_on_map = 2131889592;
    public static final int text_show_name = 2131889593;
    public static final int text_show_name_on_map = 2131889594;
    public static final int text_size_larger = 2131889595;
    public static final int text_size_per_photo = 2131889596;
    public static final int text_size_smaller = 2131889597;
    public static final int text_solar_lunar_transit = 2131889598;
    public static final int text_solar_transit = 2131889599;
    public static final int text_south = 2131889600;
    public static final int text_split_group = 2131889601;
    public static final int text_star = 2131889602;
    public static final int text_star_rise = 2131889603;
    public static final int text_star_rule_500 = 2131889604;
    public static final int text_star_rule_600 = 2131889605;
    public static final int text_star_rule_coc = 2131889606;
    public static final int text_star_rule_npf = 2131889607;
    public static final int text_star_set = 2131889608;
    public static final int text_star_trail = 2131889609;
    public static final int text_star_trails = 2131889610;
    public static final int text_starlight = 2131889611;
    public static final int text_stars = 2131889612;
    public static final int text_starting = 2131889613;
    public static final int text_station_no = 2131889614;
    public static final int text_station_plural = 2131889615;
    public static final int text_station_plural_2_3_4 = 2131889616;
    public static final int text_station_single = 2131889617;
    /**
     * The stop family has _plural, _plural_2_3_4 and _single but no _no entry, unlike the result,
     * station, task, transit and user families. Code that builds a name from a suffix must not
     * assume _no exists here.
     */
    public static final int text_stop_plural = 2131889618;
    public static final int text_stop_plural_2_3_4 = 2131889619;
    public static final int text_stop_single = 2131889620;
    public static final int text_street_view_service = 2131889621;
    public static final int text_success = 2131889622;
    public static final int text_sun = 2131889623;
    /**
     * Case variants of the sun entry, following the same three-suffix order as the scene group:
     * 2131889624 to 2131889626.
     */
    public static final int text_sun__accusative = 2131889624;
    public static final int text_sun__genitive = 2131889625;
    public static final int text_sun__possession = 2131889626;
    public static final int text_sun_moon_close = 2131889627;
    public static final int text_sun_moon_track = 2131889628;
    public static final int text_sun_never_set = 2131889629;
    public static final int text_sunrise = 2131889630;
    public static final int text_sunrise__accusative = 2131889631;
    public static final int text_sunrise__genitive = 2131889632;
    public static final int text_sunrise__possession = 2131889633;
    public static final int text_sunset = 2131889634;
    public static final int text_sunset__accusative = 2131889635;
    public static final int text_sunset__genitive = 2131889636;
    public static final int text_sunset__possession = 2131889637;
    public static final int text_sunspot_number = 2131889638;
    public static final int text_super_moon = 2131889639;
    public static final int text_swap_yz = 2131889640;
    public static final int text_sync_option_download = 2131889641;
    public static final int text_sync_option_two_way = 2131889642;
    public static final int text_sync_option_upload = 2131889643;
    public static final int text_tags = 2131889644;
    public static final int text_tags_hint = 2131889645;
    public static final int text_take_a_picture = 2131889646;
    public static final int text_tap_for_details = 2131889647;
    public static final int text_tap_to_check = 2131889648;
    public static final int text_tap_to_download = 2131889649;
    public static final int text_tap_to_download_elevation = 2131889650;
    public static final int text_tap_to_name = 2131889651;
    public static final int text_tap_to_retry = 2131889652;
    public static final int text_tap_to_save_temporary = 2131889653;
    public static final int text_tap_to_search = 2131889654;
    public static final int text_tap_to_search_for = 2131889655;
    public static final int text_tap_to_search_landmark_alignment = 2131889656;
    public static final int text_tap_to_select_transit = 2131889657;
    public static final int text_tap_to_subscribe = 2131889658;
    public static final int text_target_moon = 2131889659;
    public static final int text_target_size = 2131889660;
    public static final int text_target_starry_night = 2131889661;
    public static final int text_target_sun = 2131889662;
    public static final int text_task_name = 2131889663;
    public static final int text_task_no = 2131889664;
    public static final int text_task_plural = 2131889665;
    public static final int text_task_plural_2_3_4 = 2131889666;
    public static final int text_task_single = 2131889667;
    public static final int text_test_service = 2131889668;
    public static final int text_tide_down = 2131889669;
    public static final int text_tide_going_down = 2131889670;
    public static final int text_tide_going_up = 2131889671;
    public static final int text_tide_high = 2131889672;
    public static final int text_tide_low = 2131889673;
    public static final int text_tide_site = 2131889674;
    public static final int text_tide_up = 2131889675;
    public static final int text_tile_map_cache = 2131889676;
    public static final int text_tiles = 2131889677;
    public static final int text_time_ahead = 2131889678;
    public static final int text_time_format_12 = 2131889679;
    public static final int text_time_format_24 = 2131889680;
    public static final int text_time_format_24_mil = 2131889681;
    public static final int text_time_lapse_end_time = 2131889682;
    public static final int text_time_lapse_start_time = 2131889683;
    public static final int text_timer = 2131889684;
    public static final int text_timezone_service = 2131889685;
    /**
     * The four status names aged, expired, fresh and future are ordered alphabetically, not by any
     * progression. Their values 2131889686 to 2131889689 do not encode a ranking between them.
     */
    public static final int text_tle_status_aged = 2131889686;
    public static final int text_tle_status_expired = 2131889687;
    public static final int text_tle_status_fresh = 2131889688;
    public static final int text_tle_status_future = 2131889689;
    public static final int text_too_bright = 2131889690;
    public static final int text_too_dark = 2131889691;
    public static final int text_touch_to_update = 2131889692;
    public static final int text_track_transits = 2131889693;
    public static final int text_transit = 2131889694;
    public static final int text_transit_no = 2131889695;
    public static final int text_transit_plural = 2131889696;
    public static final int text_transit_plural_2_3_4 = 2131889697;
    public static final int text_transit_single = 2131889698;
    public static final int text_transit_target = 2131889699;
    public static final int text_trial_mode = 2131889700;
    public static final int text_two_line_elements = 2131889701;
    public static final int text_unconfirmed = 2131889702;
    public static final int text_undo = 2131889703;
    /**
     * Each time unit has three forms: singular, general plural and _2_3_4 plural. They appear in
     * the order day, hour, minute, second. The singular of each unit is three values after the
     * previous unit's singular, for example 2131889704 for day and 2131889707 for hour. This holds
     * only while every unit keeps exactly three forms.
     */
    public static final int text_unit_day = 2131889704;
    public static final int text_unit_days = 2131889705;
    public static final int text_unit_days_2_3_4 = 2131889706;
    public static final int text_unit_hour = 2131889707;
    public static final int text_unit_hours = 2131889708;
    public static final int text_unit_hours_2_3_4 = 2131889709;
    public static final int text_unit_minute = 2131889710;
    public static final int text_unit_minutes = 2131889711;
    public static final int text_unit_minutes_2_3_4 = 2131889712;
    public static final int text_unit_second = 2131889713;
    public static final int text_unit_seconds = 2131889714;
    public static final int text_unit_seconds_2_3_4 = 2131889715;
    public static final int text_unknown_value = 2131889716;
    public static final int text_unknown_value_wide = 2131889717;
    public static final int text_unnamed = 2131889718;
    public static final int text_upcoming = 2131889719;
    public static final int text_updating = 2131889720;
    public static final int text_upgrade_available = 2131889721;
    public static final int text_upgrade_downloading = 2131889722;
    public static final int text_upgrade_downloading_exit = 2131889723;
    public static final int text_uploaded = 2131889724;
    public static final int text_uploaded_markers = 2131889725;
    public static final int text_uploaded_plans = 2131889726;
    public static final int text_uploading = 2131889727;
    public static final int text_us_night = 2131889728;
    public static final int text_use_explorer_feature = 2131889729;
    public static final int text_user = 2131889730;
    public static final int text_user_account = 2131889731;
    public static final int text_user_data = 2131889732;
    public static final int text_user_markers = 2131889733;
    public static final int text_user_name = 2131889734;
    public static final int text_user_name_email = 2131889735;
    public static final int text_user_plans = 2131889736;
    public static final int text_user_plural = 2131889737;
    public static final int text_user_plural_2_3_4 = 2131889738;
    public static final int text_user_single = 2131889739;
    public static final int text_user_unknown = 2131889740;
    public static final int text_variflight = 2131889741;
    public static final int text_verify_password = 2131889742;
    public static final int text_vertical_aov = 2131889743;
    public static final int text_video_bilibili = 2131889744;
    public static final int text_video_douyin = 2131889745;
    public static final int text_video_qq = 2131889746;
    public static final int text_video_tiktok = 2131889747;
    public static final int text_video_youku = 2131889748;
    public static final int text_video_youtube = 2131889749;
    public static final int text_visible_area = 2131889750;
    public static final int text_wgs = 2131889751;
    public static final int text_wgs_hint = 2131889752;
    public static final int text_within_a_day = 2131889753;
    public static final int text_within_a_month = 2131889754;
    public static final int text_within_a_week = 2131889755;
    public static final int text_within_a_year = 2131889756;
    public static final int text_within_three_days = 2131889757;
    public static final int text_wsa_enlil = 2131889758;
    /**
     * The unsuffixed entry comes before its numbered variants 0 to 5, so the _0 value is the base
     * value plus one: 2131889759 + 1 = 2131889760.
     */
    public static final int text_yallop_value = 2131889759;
    /**
     * Six consecutive entries, 2131889760 to 2131889765, indexed 0 to 5. An index outside 0 to 5
     * added to the _0 value would land on an unrelated neighbouring name.
     */
    public static final int text_yallop_value_0 = 2131889760;
    public static final int text_yallop_value_1 = 2131889761;
    public static final int text_yallop_value_2 = 2131889762;
    public static final int text_yallop_value_3 = 2131889763;
    public static final int text_yallop_value_4 = 2131889764;
    public static final int text_yallop_value_5 = 2131889765;
    /**
     * The four visibility entries are sorted alphabetically, as aided, barely, no and yes. Their
     * order does not follow the numbered 0 to 5 run above.
     */
    public static final int text_yallop_visibility_aided = 2131889766;
    public static final int text_yallop_visibility_barely = 2131889767;
    public static final int text_yallop_visibility_no = 2131889768;
    public static final int text_yallop_visibility_yes = 2131889769;
    public static final int text_year = 2131889770;
    public static final int text_yearly = 2131889771;
    public static final int text_zoom_level = 2131889772;
    /**
     * The table leaves the text_ prefix here. Names are sorted across all prefixes together, so
     * the time_lapse_, timezone_providers_ and title_ groups continue the same numbering without a
     * gap.
     */
    public static final int tianditu_map_approval_code = 2131889773;
    public static final int time_lapse_clear_ending_settings = 2131889774;
    public static final int time_lapse_clear_starting_settings = 2131889775;
    public static final int time_lapse_set_current_settings_as_ending_settings = 2131889776;
    public static final int time_lapse_set_current_settings_as_starting_settings = 2131889777;
    public static final int time_lapse_set_current_time_as_ending_time = 2131889778;
    public static final int time_lapse_set_current_time_as_starting_time = 2131889779;
    public static final int timezone_providers_bing = 2131889780;
    public static final int timezone_providers_google = 2131889781;
    public static final int timezone_providers_timezonedb = 2131889782;
    /**
     * The title_ group starts at 2131889783, immediately after the last timezone_providers_ value
     * 2131889782, keeping the sequence unbroken.
     */
    public static final int title_acquire_exposure_value = 2131889783;
    public static final int title_activate_user = 2131889784;
    public static final int title_add_building_markers = 2131889785;
    public static final int title_add_graduation = 2131889786;
    public static final int title_add_marker = 2131889787;
    public static final int title_add_order = 2131889788;
    public static final int title_add_point = 2131889789;
    public static final int title_add_purchase = 2131889790;
    public static final int title_add_region_tag = 2131889791;
    public static final int title_add_tag_visible_markers = 2131889792;
    public static final int title_add_tags = 2131889793;
    public static final int title_adjust = 2131889794;
    public static final int title_airplane_length = 2131889795;
    public static final int title_alert_radius = 2131889796;
    public static final int title_alignment_results_subtitle = 2131889797;
    public static final int title_alignment_target = 2131889798;
    public static final int title_another_version_required = 2131889799;
    public static final int title_aperture = 2131889800;
    public static final int title_batch_import = 2131889801;
    public static final int title_camera_selected = 2131889802;
    public static final int title_camera_unavailable = 2131889803;
    public static final int title_choose_airplane = 2131889804;
    public static final int title_choose_alignment_date = 2131889805;
    public static final int title_choose_city = 2131889806;
    public static final int title_choose_city_in_country = 2131889807;
    public static final int title_choose_cloud = 2131889808;
    public static final int title_choose_coordinate_format = 2131889809;
    public static final int title_choose_country = 2131889810;
    public static final int title_choose_dark_sky_layer = 2131889811;
    public static final int title_choose_end_date_range = 2131889812;
    public static final int title_choose_end_exposure_time = 2131889813;
    public static final int title_choose_end_sequence_time = 2131889814;
    public static final int title_choose_end_timelapse_time = 2131889815;
    public static final int title_choose_exposure_time = 2131889816;
    public static final int title_choose_mbtiles = 2131889817;
    public static final int title_choose_one = 2131889818;
    public static final int title_choose_one_item = 2131889819;
    public static final int title_choose_one_weather = 2131889820;
    public static final int title_choose_pass = 2131889821;
    public static final int title_choose_rocket = 2131889822;
    public static final int title_choose_satellite = 2131889823;
    public static final int title_choose_sky_brightness_unit = 2131889824;
    public static final int title_choose_start_date_range = 2131889825;
    public static final int title_choose_start_exposure_time = 2131889826;
    public static final int title_choose_start_sequence_time = 2131889827;
    public static final int title_choose_start_timelapse_time = 2131889828;
    public static final int title_choose_store = 2131889829;
    public static final int title_choose_video = 2131889830;
    public static final int title_clear_model = 2131889831;
    public static final int title_clear_points = 2131889832;
    public static final int title_clip_length = 2131889833;
    public static final int title_clouds = 2131889834;
    public static final int title_compare_elevations = 2131889835;
    public static final int title_current_location = 2131889836;
    public static final int title_dedup = 2131889837;
    public static final int title_dedup_hotspots = 2131889838;
    public static final int title_dedup_pictures = 2131889839;
    public static final int title_dedup_sales = 2131889840;
    public static final int title_delete = 2131889841;
    public static final int title_disclaimer = 2131889842;
    public static final int title_dof_option = 2131889843;
    public static final int title_download_file = 2131889844;
    public static final int title_download_offline_map = 2131889845;
    public static final int title_eclipse = 2131889846;
    public static final int title_edit = 2131889847;
    public static final int title_edit_camera_location = 2131889848;
    public static final int title_edit_location = 2131889849;
    public static final int title_edit_marker = 2131889850;
    public static final int title_edit_markers = 2131889851;
    public static final int title_edit_tle = 2131889852;
    public static final int title_elevation_details = 2131889853;
    public static final int title_elevation_details_subtitle = 2131889854;
    public static final int title_elevation_error = 2131889855;
    public static final int title_elevation_error_bing = 2131889856;
    public static final int title_elevation_error_google = 2131889857;
    public static final int title_elevation_error_google_limit = 2131889858;
    public static final int title_elevation_error_gpxz_limit = 2131889859;
    public static final int title_elevation_error_tencent = 2131889860;
    public static final int title_error = 2131889861;
    public static final int title_exposure_value = 2131889862;
    public static final int title_failed_to_login = 2131889863;
    public static final int title_failed_to_reset_password = 2131889864;
    public static final int title_files = 2131889865;
    public static final int title_finder_results_subtitle = 2131889866;
    public static final int title_finder_target = 2131889867;
    public static final int title_fix_currency = 2131889868;
    public static final int title_fix_latLng = 2131889869;
    public static final int title_fix_locale = 2131889870;
    /**
     * The name is used as it stands. Renaming it changes its sorted position, and with it this
     * value and possibly the values of its neighbours.
     */
    public static final int title_fix_orde_no = 2131889871;
    public static final int title_focus_distance = 2131889872;
    public static final int title_frame_rate = 2131889873;
    public static final int title_generate_free_order = 2131889874;
}

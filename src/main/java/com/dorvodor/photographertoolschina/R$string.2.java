package com.dorvodor.photographertoolschina;

  /* Generated string-resource constants.
     This section holds the resource identifiers for help topics, hints, labels,
     language names, library credits, and Material component strings. */
public final class R$string {
        /**
         * Each value is an Android resource ID laid out as 0xPPTTEEEE: package 0x7f, type 0x12 for
         * strings, then a 16-bit entry index. For example, 0x7f120343 splits into package 0x7f,
         * type 0x12 and entry 0x0343 = 835. Entries take consecutive indices in ascending name
         * order, so adding or removing one string renumbers every string after it. These are
         * static final ints, which Java copies into each caller at compile time, so code built
         * against an older copy of this table keeps the old numbers. Never store these IDs in
         * preferences, files or a database across builds; store the resource name and resolve it
         * at runtime instead.
         */
        public static final int help_rocket_csv=0x7f120343;
        public static final int help_rocket_csv_accuracy=0x7f120344;
        public static final int help_submit_landmark_location=0x7f120345;
        public static final int help_submit_landmark_location_pending=0x7f120346;
        public static final int help_sun_down=0x7f120347;
        public static final int help_sun_hidden=0x7f120348;
        public static final int help_sun_up=0x7f120349;
        /**
         * The help_topic_ keys sort by their full names, so their ID order follows the alphabet,
         * not any on-screen topic order. Code that needs a fixed topic sequence has to list the
         * constants explicitly rather than step through ID ranges.
         */
        public static final int help_topic_aerial=0x7f12034a;
        public static final int help_topic_all=0x7f12034b;
        public static final int help_topic_camera_scene=0x7f12034c;
        public static final int help_topic_camera_scene_height=0x7f12034d;
        public static final int help_topic_coordinates_distance=0x7f12034e;
        public static final int help_topic_date_time=0x7f12034f;
        public static final int help_topic_dof=0x7f120350;
        public static final int help_topic_ephemeris_alignment=0x7f120351;
        public static final int help_topic_ephemeris_avoid_star_trails=0x7f120352;
        public static final int help_topic_ephemeris_cloud_distance=0x7f120353;
        public static final int help_topic_ephemeris_exposure_manual=0x7f120354;
        public static final int help_topic_ephemeris_exposure_nd=0x7f120355;
        public static final int help_topic_ephemeris_exposure_picture=0x7f120356;
        public static final int help_topic_ephemeris_exposure_scene=0x7f120357;
        public static final int help_topic_ephemeris_finder_advanced=0x7f120358;
        public static final int help_topic_ephemeris_finder_basic=0x7f120359;
        public static final int help_topic_ephemeris_landmark=0x7f12035a;
        public static final int help_topic_ephemeris_light=0x7f12035b;
        public static final int help_topic_ephemeris_lookout=0x7f12035c;
        public static final int help_topic_ephemeris_lunar_eclipse=0x7f12035d;
        public static final int help_topic_ephemeris_meteor_shower=0x7f12035e;
        public static final int help_topic_ephemeris_meteor_shower_moon=0x7f12035f;
        public static final int help_topic_ephemeris_milky_way_advanced=0x7f120360;
        public static final int help_topic_ephemeris_milky_way_basic=0x7f120361;
        public static final int help_topic_ephemeris_pager=0x7f120362;
        public static final int help_topic_ephemeris_peak=0x7f120363;
        public static final int help_topic_ephemeris_rainbow=0x7f120364;
        public static final int help_topic_ephemeris_sequence=0x7f120365;
        public static final int help_topic_ephemeris_shadow=0x7f120366;
        public static final int help_topic_ephemeris_solar_eclipse=0x7f120367;
        public static final int help_topic_ephemeris_star_trails_example=0x7f120368;
        public static final int help_topic_ephemeris_stars_star_trails=0x7f120369;
        public static final int help_topic_ephemeris_sun_moon=0x7f12036a;
        public static final int help_topic_ephemeris_tide=0x7f12036b;
        public static final int help_topic_ephemeris_tide_search=0x7f12036c;
        public static final int help_topic_ephemeris_timelapse_advanced=0x7f12036d;
        public static final int help_topic_ephemeris_timelapse_basic=0x7f12036e;
        public static final int help_topic_ephemeris_waterfall_rainbow=0x7f12036f;
        public static final int help_topic_focal_length=0x7f120370;
        public static final int help_topic_map=0x7f120371;
        public static final int help_topic_markers=0x7f120372;
        public static final int help_topic_menu=0x7f120373;
        public static final int help_topic_menu_upgrade=0x7f120374;
        public static final int help_topic_panorama=0x7f120375;
        public static final int help_topic_search=0x7f120376;
        public static final int help_topic_viewfinder=0x7f120377;
        public static final int help_transit_results=0x7f120378;
        public static final int help_transit_steps=0x7f120379;
        public static final int help_viewfinder_augmented=0x7f12037a;
        public static final int help_viewfinder_choose_picture=0x7f12037b;
        public static final int help_viewfinder_take_picture=0x7f12037c;
        public static final int help_viirs=0x7f12037d;
        public static final int help_web_service=0x7f12037e;
        /**
         * Keys from bundled libraries share this table with the app's own keys and are sorted in
         * among them, as this key shows between help_ and hint_. Updating such a library can
         * therefore shift the IDs of the app's strings that sort after its keys.
         */
        public static final int hide_bottom_view_on_scroll_behavior=0x7f12037f;
        public static final int hint_aircraft_consume_credit=0x7f120380;
        public static final int hint_aircraft_update_frequency=0x7f120381;
        public static final int hint_alternative_disabled=0x7f120382;
        public static final int hint_altitude=0x7f120383;
        public static final int hint_aurora_altitude=0x7f120384;
        public static final int hint_aurora_daily_kp=0x7f120385;
        public static final int hint_aurora_forecast_time=0x7f120386;
        public static final int hint_aurora_kp=0x7f120387;
        public static final int hint_aurora_observed_kp=0x7f120388;
        public static final int hint_aurora_predicted_kp=0x7f120389;
        public static final int hint_aurora_probability=0x7f12038a;
        public static final int hint_azimuth=0x7f12038b;
        public static final int hint_backup=0x7f12038c;
        public static final int hint_celestial_lines_auto=0x7f12038d;
        public static final int hint_coc_rule=0x7f12038e;
        public static final int hint_coordinate_list=0x7f12038f;
        public static final int hint_disabled=0x7f120390;
        public static final int hint_earth_radius_equatorial_radius=0x7f120391;
        public static final int hint_earth_radius_geocentric_radius=0x7f120392;
        public static final int hint_earth_radius_navd_88=0x7f120393;
        public static final int hint_elevation_usage=0x7f120394;
        public static final int hint_enabled=0x7f120395;
        public static final int hint_ephemeris_chooser=0x7f120396;
        public static final int hint_ephemeris_chooser_disabled=0x7f120397;
        public static final int hint_ephemeris_chooser_only_one=0x7f120398;
        public static final int hint_ephemeris_distance_enabled=0x7f120399;
        public static final int hint_graduation_photo=0x7f12039a;
        public static final int hint_hide=0x7f12039b;
        public static final int hint_hide_ephemeris_pager=0x7f12039c;
        public static final int hint_incident_light_meter_calibrated=0x7f12039d;
        public static final int hint_incident_light_meter_not_calibrated=0x7f12039e;
        public static final int hint_no=0x7f12039f;
        public static final int hint_npf_rule=0x7f1203a0;
        public static final int hint_ovation_simulation_chosen=0x7f1203a1;
        public static final int hint_ovation_simulation_future=0x7f1203a2;
        public static final int hint_ovation_simulation_past=0x7f1203a3;
        public static final int hint_reset_default=0x7f1203a4;
        public static final int hint_restore=0x7f1203a5;
        public static final int hint_rise_set_directions_text=0x7f1203a6;
        public static final int hint_rise_set_directions_thin_lines=0x7f1203a7;
        /**
         * Both code and layout XML refer to keys by name, so renaming one, including an unusual
         * name like this, changes the constant and every reference to it together.
         */
        public static final int hint_rise_set_directions_think_lines=0x7f1203a8;
        public static final int hint_rotation_increment=0x7f1203a9;
        public static final int hint_show=0x7f1203aa;
        public static final int hint_show_all=0x7f1203ab;
        public static final int hint_show_always=0x7f1203ac;
        public static final int hint_show_dark_sky=0x7f1203ad;
        public static final int hint_show_default=0x7f1203ae;
        public static final int hint_show_meteor_shower=0x7f1203af;
        public static final int hint_show_milky_way=0x7f1203b0;
        public static final int hint_show_never=0x7f1203b1;
        public static final int hint_show_only_marker=0x7f1203b2;
        public static final int hint_show_only_page=0x7f1203b3;
        public static final int hint_show_rainbow=0x7f1203b4;
        public static final int hint_show_selected=0x7f1203b5;
        public static final int hint_show_task_markers=0x7f1203b6;
        public static final int hint_show_timezone_no=0x7f1203b7;
        public static final int hint_sync=0x7f1203b8;
        public static final int hint_task_last=0x7f1203b9;
        public static final int hint_task_next=0x7f1203ba;
        public static final int hint_task_today=0x7f1203bb;
        public static final int hint_task_tomorrow=0x7f1203bc;
        public static final int hint_task_yesterday=0x7f1203bd;
        public static final int hint_yes=0x7f1203be;
        /**
         * The hotspot_category keys sort as text, not as numbers. _10 through _19 come right after
         * _1, and _2 comes only after _19. As a result, hotspot_category_2 (0x7f1203ca) sits 11
         * entries past hotspot_category_1 (0x7f1203bf). A category number can't be turned into its
         * ID by adding it to the first ID. Each number must be mapped explicitly or looked up by
         * the name "hotspot_category_" plus the number.
         */
        public static final int hotspot_category_1=0x7f1203bf;
        public static final int hotspot_category_10=0x7f1203c0;
        public static final int hotspot_category_11=0x7f1203c1;
        public static final int hotspot_category_12=0x7f1203c2;
        public static final int hotspot_category_13=0x7f1203c3;
        public static final int hotspot_category_14=0x7f1203c4;
        public static final int hotspot_category_15=0x7f1203c5;
        public static final int hotspot_category_16=0x7f1203c6;
        public static final int hotspot_category_17=0x7f1203c7;
        public static final int hotspot_category_18=0x7f1203c8;
        public static final int hotspot_category_19=0x7f1203c9;
        public static final int hotspot_category_2=0x7f1203ca;
        public static final int hotspot_category_3=0x7f1203cb;
        public static final int hotspot_category_4=0x7f1203cc;
        public static final int hotspot_category_5=0x7f1203cd;
        /**
         * The suffixes jump from 6 to 50 and from 53 to 60, and _50 through _53 sort between _5
         * and _6 because the comparison is character by character. A name-based lookup for a
         * number outside the shown set, such as 20 or 54, finds no resource. Android's
         * getIdentifier returns 0 in that case, and the caller has to handle that 0.
         */
        public static final int hotspot_category_50=0x7f1203ce;
        public static final int hotspot_category_51=0x7f1203cf;
        public static final int hotspot_category_52=0x7f1203d0;
        public static final int hotspot_category_53=0x7f1203d1;
        public static final int hotspot_category_6=0x7f1203d2;
        public static final int hotspot_category_60=0x7f1203d3;
        public static final int hotspot_category_61=0x7f1203d4;
        public static final int hotspot_category_62=0x7f1203d5;
        public static final int hotspot_category_63=0x7f1203d6;
        public static final int hotspot_category_7=0x7f1203d7;
        public static final int hotspot_category_8=0x7f1203d8;
        public static final int hotspot_category_9=0x7f1203d9;
        public static final int icon_content_description=0x7f1203da;
        public static final int iconics_lib_version=0x7f1203db;
        /**
         * These aircraft keys are plain strings, not a plurals resource. The calling code decides
         * which variant to show for a given count.
         */
        public static final int item_aircraft=0x7f1203dc;
        public static final int item_aircraft_no=0x7f1203dd;
        public static final int item_aircraft_plural=0x7f1203de;
        public static final int item_aircraft_plural_2_3_4=0x7f1203df;
        public static final int item_aircraft_single=0x7f1203e0;
        public static final int item_view_role_description=0x7f1203e1;
        /**
         * The joda_time_android_ keys are owned by that library and sort among the app keys. Their
         * IDs move whenever the library's key set changes.
         */
        public static final int joda_time_android_date_time=0x7f1203e2;
        public static final int joda_time_android_preposition_for_date=0x7f1203e3;
        public static final int joda_time_android_preposition_for_time=0x7f1203e4;
        public static final int joda_time_android_relative_time=0x7f1203e5;
        public static final int label_aircraft=0x7f1203e6;
        public static final int label_alert_radius=0x7f1203e7;
        public static final int label_alignment_subject_visibility=0x7f1203e8;
        public static final int label_altitude=0x7f1203e9;
        public static final int label_altitude_baro=0x7f1203ea;
        public static final int label_altitude_gps=0x7f1203eb;
        public static final int label_altitude_range=0x7f1203ec;
        public static final int label_angular_separation=0x7f1203ed;
        public static final int label_angular_size=0x7f1203ee;
        public static final int label_aperture=0x7f1203ef;
        public static final int label_arrival=0x7f1203f0;
        public static final int label_ascend=0x7f1203f1;
        public static final int label_aurora_forecast_time=0x7f1203f2;
        public static final int label_aurora_global=0x7f1203f3;
        public static final int label_aurora_local=0x7f1203f4;
        public static final int label_aurora_observed_kp=0x7f1203f5;
        public static final int label_aurora_predicted_kp=0x7f1203f6;
        public static final int label_auto_backup=0x7f1203f7;
        public static final int label_azimuth=0x7f1203f8;
        public static final int label_azimuth_range=0x7f1203f9;
        public static final int label_bottom_elevation=0x7f1203fa;
        public static final int label_camera_elevation=0x7f1203fb;
        public static final int label_camera_height=0x7f1203fc;
        public static final int label_camera_location=0x7f1203fd;
        public static final int label_camera_location_name=0x7f1203fe;
        public static final int label_category=0x7f1203ff;
        public static final int label_closest_distance=0x7f120400;
        public static final int label_colon=0x7f120401;
        public static final int label_countdown=0x7f120402;
        public static final int label_delay=0x7f120403;
        public static final int label_departure=0x7f120404;
        public static final int label_diameter=0x7f120405;
        public static final int label_dimension=0x7f120406;
        public static final int label_direction=0x7f120407;
        public static final int label_distance=0x7f120408;
        public static final int label_distance_range=0x7f120409;
        public static final int label_dof=0x7f12040a;
        public static final int label_drone=0x7f12040b;
        public static final int label_drone_elevation=0x7f12040c;
        public static final int label_drone_height=0x7f12040d;
        public static final int label_duration=0x7f12040e;
        public static final int label_eclipse_depth=0x7f12040f;
        public static final int label_eclipse_full_begin=0x7f120410;
        public static final int label_eclipse_full_end=0x7f120411;
        public static final int label_eclipse_mag=0x7f120412;
        public static final int label_eclipse_mag_penumbral=0x7f120413;
        public static final int label_eclipse_mag_umbral=0x7f120414;
        public static final int label_eclipse_max=0x7f120415;
        public static final int label_eclipse_partial_begin=0x7f120416;
        public static final int label_eclipse_partial_end=0x7f120417;
        public static final int label_eclipse_penumbral_begin=0x7f120418;
        public static final int label_eclipse_penumbral_end=0x7f120419;
        public static final int label_eclipsed=0x7f12041a;
        public static final int label_elevation=0x7f12041b;
        public static final int label_elevation_gain=0x7f12041c;
        public static final int label_elongation=0x7f12041d;
        public static final int label_end=0x7f12041e;
        public static final int label_end_azimuth=0x7f12041f;
        public static final int label_flight=0x7f120420;
        public static final int label_flying_height=0x7f120421;
        public static final int label_focal_length=0x7f120422;
        public static final int label_focus_distance=0x7f120423;
        public static final int label_focus_increment=0x7f120424;
        public static final int label_focus_stacking=0x7f120425;
        public static final int label_front_behind=0x7f120426;
        public static final int label_grade=0x7f120427;
        public static final int label_graduation_date=0x7f120428;
        public static final int label_graduation_photo=0x7f120429;
        public static final int label_graduation_target=0x7f12042a;
        public static final int label_heading=0x7f12042b;
        public static final int label_height=0x7f12042c;
        public static final int label_height_above_ground=0x7f12042d;
        public static final int label_hotspot_subject=0x7f12042e;
        public static final int label_hotspot_type=0x7f12042f;
        public static final int label_hyperfocal=0x7f120430;
        public static final int label_icao_id=0x7f120431;
        public static final int label_initial_focus_distance=0x7f120432;
        public static final int label_isolation_prominence=0x7f120433;
        /**
         * The coordinate-format labels k, mgrs, mls, olc, ups and utm each come paired with a
         * _description key. A new format needs both keys so that any code building the second name
         * from the first finds it.
         */
        public static final int label_k=0x7f120434;
        public static final int label_k_description=0x7f120435;
        public static final int label_labels=0x7f120436;
        public static final int label_landmark=0x7f120437;
        public static final int label_landmark_name=0x7f120438;
        public static final int label_latitude=0x7f120439;
        public static final int label_launch_time=0x7f12043a;
        public static final int label_location=0x7f12043b;
        public static final int label_location_name=0x7f12043c;
        public static final int label_location_range=0x7f12043d;
        public static final int label_longitude=0x7f12043e;
        public static final int label_max_altitude=0x7f12043f;
        public static final int label_mgrs=0x7f120440;
        public static final int label_mgrs_description=0x7f120441;
        public static final int label_min_distance=0x7f120442;
        public static final int label_min_elevation=0x7f120443;
        public static final int label_min_elevation_difference=0x7f120444;
        public static final int label_mls=0x7f120445;
        public static final int label_mls_description=0x7f120446;
        public static final int label_moon_mwc_gaps=0x7f120447;
        public static final int label_moon_phase=0x7f120448;
        public static final int label_name=0x7f120449;
        public static final int label_near_far=0x7f12044a;
        public static final int label_note=0x7f12044b;
        public static final int label_number_of_photos=0x7f12044c;
        public static final int label_offline_map_code=0x7f12044d;
        public static final int label_olc=0x7f12044e;
        public static final int label_olc_description=0x7f12044f;
        public static final int label_options=0x7f120450;
        /**
         * The orbital_elements labels sort by element name, so their ID order doesn't match any
         * display order of the elements.
         */
        public static final int label_orbital_elements_argument_periapsis=0x7f120451;
        public static final int label_orbital_elements_dec=0x7f120452;
        public static final int label_orbital_elements_eccentricity=0x7f120453;
        public static final int label_orbital_elements_inclination=0x7f120454;
        public static final int label_orbital_elements_longitude_ascending_node=0x7f120455;
        public static final int label_orbital_elements_mean_anomaly=0x7f120456;
        public static final int label_orbital_elements_period=0x7f120457;
        public static final int label_orbital_elements_ra=0x7f120458;
        public static final int label_orbital_elements_semimajor_axis=0x7f120459;
        public static final int label_orientation=0x7f12045a;
        public static final int label_ovation_north=0x7f12045b;
        public static final int label_ovation_south=0x7f12045c;
        public static final int label_ovation_tomorrow_night=0x7f12045d;
        public static final int label_ovation_tonight=0x7f12045e;
        public static final int label_panorama_num=0x7f12045f;
        public static final int label_panorama_num_rows=0x7f120460;
        public static final int label_percent=0x7f120461;
        public static final int label_pictures=0x7f120462;
        public static final int label_probability=0x7f120463;
        public static final int label_radius=0x7f120464;
        public static final int label_ratings=0x7f120465;
        public static final int label_resolution=0x7f120466;
        public static final int label_rotate=0x7f120467;
        public static final int label_satellite_cat_num=0x7f120468;
        public static final int label_satellite_international_designator=0x7f120469;
        public static final int label_scene_location=0x7f12046a;
        public static final int label_shadow_length=0x7f12046b;
        public static final int label_shenandoah=0x7f12046c;
        public static final int label_signal=0x7f12046d;
        public static final int label_slant_range=0x7f12046e;
        public static final int label_speed=0x7f12046f;
        public static final int label_start=0x7f120470;
        public static final int label_start_azimuth=0x7f120471;
        public static final int label_subject_depth=0x7f120472;
        public static final int label_target_height=0x7f120473;
        public static final int label_target_size=0x7f120474;
        public static final int label_tilt=0x7f120475;
        public static final int label_time=0x7f120476;
        public static final int label_total_aov=0x7f120477;
        public static final int label_total_score=0x7f120478;
        public static final int label_tracking=0x7f120479;
        public static final int label_transit_duration=0x7f12047a;
        public static final int label_transit_time=0x7f12047b;
        public static final int label_transit_type=0x7f12047c;
        public static final int label_transits=0x7f12047d;
        public static final int label_ups=0x7f12047e;
        public static final int label_ups_description=0x7f12047f;
        public static final int label_utc_time=0x7f120480;
        public static final int label_utm=0x7f120481;
        public static final int label_utm_description=0x7f120482;
        public static final int label_vertical_speed=0x7f120483;
        public static final int label_visibility=0x7f120484;
        public static final int label_width=0x7f120485;
        public static final int label_zoom_level=0x7f120486;
        /**
         * Only the two Chinese script variants have language_ keys here. A language picker built
         * from these constants offers only those two names.
         */
        public static final int language_simplified_chinese=0x7f120487;
        public static final int language_traditional_chinese=0x7f120488;
        /**
         * Credit entries follow the pattern library_<name>_<field>, with one key per field. The
         * field set differs between libraries, so code that builds these names must handle a
         * missing key for any given library.
         */
        public static final int library_AndroidIconics_author=0x7f120489;
        public static final int library_AndroidIconics_authorWebsite=0x7f12048a;
        public static final int library_AndroidIconics_isOpenSource=0x7f12048b;
        public static final int library_AndroidIconics_libraryDescription=0x7f12048c;
        public static final int library_AndroidIconics_libraryName=0x7f12048d;
        public static final int library_AndroidIconics_libraryVersion=0x7f12048e;
        public static final int library_AndroidIconics_libraryWebsite=0x7f12048f;
        public static final int library_AndroidIconics_licenseId=0x7f120490;
        public static final int library_AndroidIconics_owner=0x7f120491;
        public static final int library_AndroidIconics_repositoryLink=0x7f120492;
        public static final int library_AndroidIconics_year=0x7f120493;
        /**
         * This library has no _owner key, unlike AndroidIconics, fastadapter, itemanimators,
         * materialdrawer and materialize.
         */
        public static final int library_MaterialDesignIconicIcons_author=0x7f120494;
        public static final int library_MaterialDesignIconicIcons_authorWebsite=0x7f120495;
        public static final int library_MaterialDesignIconicIcons_isOpenSource=0x7f120496;
        public static final int library_MaterialDesignIconicIcons_libraryDescription=0x7f120497;
        public static final int library_MaterialDesignIconicIcons_libraryName=0x7f120498;
        public static final int library_MaterialDesignIconicIcons_libraryVersion=0x7f120499;
        public static final int library_MaterialDesignIconicIcons_libraryWebsite=0x7f12049a;
        public static final int library_MaterialDesignIconicIcons_licenseId=0x7f12049b;
        public static final int library_MaterialDesignIconicIcons_repositoryLink=0x7f12049c;
        public static final int library_MaterialDesignIconicIcons_year=0x7f12049d;
        public static final int library_fastadapter_author=0x7f12049e;
        public static final int library_fastadapter_authorWebsite=0x7f12049f;
        public static final int library_fastadapter_isOpenSource=0x7f1204a0;
        public static final int library_fastadapter_libraryDescription=0x7f1204a1;
        public static final int library_fastadapter_libraryName=0x7f1204a2;
        public static final int library_fastadapter_libraryVersion=0x7f1204a3;
        public static final int library_fastadapter_libraryWebsite=0x7f1204a4;
        public static final int library_fastadapter_licenseId=0x7f1204a5;
        public static final int library_fastadapter_owner=0x7f1204a6;
        public static final int library_fastadapter_repositoryLink=0x7f1204a7;
        public static final int library_fastadapter_year=0x7f1204a8;
        public static final int library_itemanimators_author=0x7f1204a9;
        public static final int library_itemanimators_authorWebsite=0x7f1204aa;
        public static final int library_itemanimators_isOpenSource=0x7f1204ab;
        public static final int library_itemanimators_libraryDescription=0x7f1204ac;
        public static final int library_itemanimators_libraryName=0x7f1204ad;
        public static final int library_itemanimators_libraryVersion=0x7f1204ae;
        public static final int library_itemanimators_libraryWebsite=0x7f1204af;
        public static final int library_itemanimators_licenseId=0x7f1204b0;
        public static final int library_itemanimators_owner=0x7f1204b1;
        public static final int library_itemanimators_repositoryLink=0x7f1204b2;
        public static final int library_itemanimators_year=0x7f1204b3;
        public static final int library_materialdrawer_author=0x7f1204b4;
        public static final int library_materialdrawer_authorWebsite=0x7f1204b5;
        public static final int library_materialdrawer_isOpenSource=0x7f1204b6;
        public static final int library_materialdrawer_libraryDescription=0x7f1204b7;
        public static final int library_materialdrawer_libraryName=0x7f1204b8;
        public static final int library_materialdrawer_libraryVersion=0x7f1204b9;
        public static final int library_materialdrawer_libraryWebsite=0x7f1204ba;
        public static final int library_materialdrawer_licenseId=0x7f1204bb;
        public static final int library_materialdrawer_owner=0x7f1204bc;
        public static final int library_materialdrawer_repositoryLink=0x7f1204bd;
        public static final int library_materialdrawer_year=0x7f1204be;
        public static final int library_materialize_author=0x7f1204bf;
        public static final int library_materialize_authorWebsite=0x7f1204c0;
        public static final int library_materialize_isOpenSource=0x7f1204c1;
        public static final int library_materialize_libraryDescription=0x7f1204c2;
        public static final int library_materialize_libraryName=0x7f1204c3;
        public static final int library_materialize_libraryVersion=0x7f1204c4;
        public static final int library_materialize_libraryWebsite=0x7f1204c5;
        public static final int library_materialize_licenseId=0x7f1204c6;
        public static final int library_materialize_owner=0x7f1204c7;
        public static final int library_materialize_repositoryLink=0x7f1204c8;
        public static final int library_materialize_year=0x7f1204c9;
        /**
         * This library has no _libraryVersion, _owner or _year key. A credits screen reading those
         * fields must treat them as absent here rather than fail.
         */
        public static final int library_piracychecker_author=0x7f1204ca;
        public static final int library_piracychecker_authorWebsite=0x7f1204cb;
        public static final int library_piracychecker_isOpenSource=0x7f1204cc;
        public static final int library_piracychecker_libraryDescription=0x7f1204cd;
        public static final int library_piracychecker_libraryName=0x7f1204ce;
        public static final int library_piracychecker_libraryWebsite=0x7f1204cf;
        public static final int library_piracychecker_licenseId=0x7f1204d0;
        public static final int library_piracychecker_repositoryLink=0x7f1204d1;
        /**
         * The m3_ keys belong to the Material 3 components library. They follow the same
         * renumbering rule as the other library keys when that library changes.
         */
        public static final int m3_exceed_max_badge_text_suffix=0x7f1204d2;
        public static final int m3_ref_typeface_brand_medium=0x7f1204d3;
        public static final int m3_ref_typeface_brand_regular=0x7f1204d4;
        public static final int m3_ref_typeface_plain_medium=0x7f1204d5;
        public static final int m3_ref_typeface_plain_regular=0x7f1204d6;
    }

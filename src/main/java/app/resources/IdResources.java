/*
 * Holds a flat table of named int constants that other code reads through the class name, for
 * example IdResources.button_close. The only code that runs is a static block that fills two blank
 * finals. Every field except map and tencent_map is given a literal, which makes it a constant
 * variable: javac copies its number into each class that reads it, and reading it does not
 * initialise IdResources. map and tencent_map get their numbers in the static block, so reading
 * either one runs class initialisation first. Values climb as names climb in code-point order,
 * with the uppercase names first, and some numbers are skipped along the way.
 */
package app.resources;

/**
 * Being abstract, the class cannot be instantiated with new. Every member is static, so there is
 * no instance state to set up and no order in which calls must be made; callers simply name a
 * field.
 */
public abstract class IdResources {
    /**
     * Lowest value in the table. The uppercase names come first because, in code-point order, 'B'
     * through 'T' sort before any lowercase letter, and the values follow that order: BOTTOM_END
     * through TOP_START run from 2131296257 to 2131296269, and about then takes 2131296270.
     */
    public static final int BOTTOM_END = 2131296257;

    /**
     * The next value in declaration order is NO_DEBUG's 2131296262, so no field here holds
     * 2131296259, 2131296260 or 2131296261. Java does not check that int constants differ, so a
     * new field given one of those numbers, or any number already taken, would still compile.
     */
    public static final int BOTTOM_START = 2131296258;

    /**
     * Followed by SHOW_ALL at 2131296264, so 2131296263 is skipped: a one-number gap, against the
     * three-number gap just above.
     */
    public static final int NO_DEBUG = 2131296262;

    /**
     * A static final int initialised by a literal is a constant variable, so javac writes
     * 2131296264 straight into every class that reads SHOW_ALL. Changing the literal here leaves
     * readers that were already compiled holding the old number until they are rebuilt.
     */
    public static final int SHOW_ALL = 2131296264;

    /**
     * Because the value is a constant expression, it can be a case label in a switch over an int.
     * Labels within one switch must differ, so a switch naming both SHOW_PATH and another field
     * with the same number would fail to compile.
     */
    public static final int SHOW_PATH = 2131296265;

    /**
     * SHOW_PATH and SHOW_PROGRESS are one apart, at 2131296265 and 2131296266. TOP_END then jumps
     * to 2131296268, so 2131296267 falls between them and no field here holds it.
     */
    public static final int SHOW_PROGRESS = 2131296266;

    public static final int TOP_END = 2131296268;

    public static final int TOP_START = 2131296269;

    /**
     * First lowercase name. 'a' (code point 97) sorts after every uppercase letter, which is why
     * about follows TOP_START and its 2131296270 is one above TOP_START's 2131296269.
     */
    public static final int about = 2131296270;

    public static final int accelerate = 2131296271;

    /**
     * Sorts before accessibility_custom_action_0 because the 'a' of action precedes the 'c' of
     * custom at the first differing character. Its value, 2131296272, is one below that of _0.
     */
    public static final int accessibility_action_clickable_span = 2131296272;

    public static final int accessibility_custom_action_0 = 2131296273;

    public static final int accessibility_custom_action_1 = 2131296274;

    /**
     * Names are ordered as strings, not as numbers, so _10 through _19 fall between _1
     * (2131296274) and _2 (2131296285): _10 takes 2131296275 and _19 takes 2131296284. Counting
     * down the list as if it were numeric would put _2 ten places too early.
     */
    public static final int accessibility_custom_action_10 = 2131296275;

    public static final int accessibility_custom_action_11 = 2131296276;

    public static final int accessibility_custom_action_12 = 2131296277;

    public static final int accessibility_custom_action_13 = 2131296278;

    public static final int accessibility_custom_action_14 = 2131296279;

    public static final int accessibility_custom_action_15 = 2131296280;

    public static final int accessibility_custom_action_16 = 2131296281;

    public static final int accessibility_custom_action_17 = 2131296282;

    public static final int accessibility_custom_action_18 = 2131296283;

    public static final int accessibility_custom_action_19 = 2131296284;

    public static final int accessibility_custom_action_2 = 2131296285;

    /**
     * The same string order holds here: _20 through _29 take 2131296286 to 2131296295, and _3 only
     * follows at 2131296296.
     */
    public static final int accessibility_custom_action_20 = 2131296286;

    public static final int accessibility_custom_action_21 = 2131296287;

    public static final int accessibility_custom_action_22 = 2131296288;

    public static final int accessibility_custom_action_23 = 2131296289;

    public static final int accessibility_custom_action_24 = 2131296290;

    public static final int accessibility_custom_action_25 = 2131296291;

    public static final int accessibility_custom_action_26 = 2131296292;

    public static final int accessibility_custom_action_27 = 2131296293;

    public static final int accessibility_custom_action_28 = 2131296294;

    public static final int accessibility_custom_action_29 = 2131296295;

    public static final int accessibility_custom_action_3 = 2131296296;

    /**
     * _30 and _31, at 2131296297 and 2131296298, sit between _3 and _4. _4 through _9 then run
     * from 2131296299 to 2131296304. Across the 32 names _0 to _31 the values run from 2131296273
     * to 2131296304 with no gap.
     */
    public static final int accessibility_custom_action_30 = 2131296297;

    public static final int accessibility_custom_action_31 = 2131296298;

    public static final int accessibility_custom_action_4 = 2131296299;

    public static final int accessibility_custom_action_5 = 2131296300;

    public static final int accessibility_custom_action_6 = 2131296301;

    public static final int accessibility_custom_action_7 = 2131296302;

    public static final int accessibility_custom_action_8 = 2131296303;

    public static final int accessibility_custom_action_9 = 2131296304;

    /**
     * The order action, action0, actionDown, actionDownUp, actionUp, action_bar holds because the
     * digit '0' (48) sorts before uppercase 'D' (68), and both sort before '_' (95). That gives
     * the values 2131296305 to 2131296310 in that order.
     */
    public static final int action = 2131296305;

    public static final int action0 = 2131296306;

    public static final int actionDown = 2131296307;

    public static final int actionDownUp = 2131296308;

    public static final int actionUp = 2131296309;

    /**
     * action_bar is a prefix of action_bar_activity_content through action_bar_title, so it takes
     * the lowest of them, 2131296310. The longer names follow by the characters after the shared
     * prefix, ending with action_bar_title at 2131296316.
     */
    public static final int action_bar = 2131296310;

    public static final int action_bar_activity_content = 2131296311;

    public static final int action_bar_container = 2131296312;

    public static final int action_bar_root = 2131296313;

    public static final int action_bar_spinner = 2131296314;

    public static final int action_bar_subtitle = 2131296315;

    public static final int action_bar_title = 2131296316;

    public static final int action_container = 2131296317;

    public static final int action_context_bar = 2131296318;

    public static final int action_divider = 2131296319;

    public static final int action_image = 2131296320;

    public static final int action_menu_divider = 2131296321;

    public static final int action_menu_presenter = 2131296322;

    public static final int action_mode_bar = 2131296323;

    public static final int action_mode_bar_stub = 2131296324;

    public static final int action_mode_close_button = 2131296325;

    public static final int action_text = 2131296326;

    /**
     * actions (2131296327) follows every action_ name because '_' (95) sorts below 's' (115) at
     * the seventh character. action_text, just above, holds 2131296326.
     */
    public static final int actions = 2131296327;

    /**
     * activate, active and activity_chooser_view_content first differ at the sixth letter ('a' <
     * 'e' < 'i'). That fixes their values at 2131296328, 2131296329 and 2131296330.
     */
    public static final int activate = 2131296328;

    public static final int active = 2131296329;

    public static final int activity_chooser_view_content = 2131296330;

    /**
     * add (2131296331) comes after every name starting with ac because 'c' < 'd' at the second
     * character. adjust_height and adjust_width then follow one apart.
     */
    public static final int add = 2131296331;

    public static final int adjust_height = 2131296332;

    public static final int adjust_width = 2131296333;

    public static final int agreement = 2131296334;

    public static final int alertTitle = 2131296335;

    public static final int aligned = 2131296336;

    /**
     * Holds 2131296337, and allStates below takes 2131296339, so no field here holds 2131296338.
     */
    public static final int alignment_target = 2131296337;

    /**
     * Precedes all_tags because uppercase 'S' (83) sorts before '_' (95). The pair holds
     * 2131296339 and 2131296340.
     */
    public static final int allStates = 2131296339;

    public static final int all_tags = 2131296340;

    public static final int all_tags_label = 2131296341;

    /**
     * always, alwaysHide, alwaysShow and alwaysShowAfterTouch hold 2131296342 to 2131296345. A
     * name that is a prefix of another sorts first, so alwaysShow comes before
     * alwaysShowAfterTouch.
     */
    public static final int always = 2131296342;

    public static final int alwaysHide = 2131296343;

    public static final int alwaysShow = 2131296344;

    public static final int alwaysShowAfterTouch = 2131296345;

    /**
     * amPm (2131296346) comes before amap (2131296347) because uppercase 'P' sorts ahead of
     * lowercase 'a'. ampm_after then follows at 2131296348, since 'a' < 'p' at the third letter.
     */
    public static final int amPm = 2131296346;

    public static final int amap = 2131296347;

    public static final int ampm_after = 2131296348;

    public static final int amu_text = 2131296349;

    public static final int anchor = 2131296350;

    public static final int animateToEnd = 2131296351;

    public static final int animateToStart = 2131296352;

    public static final int animate_camera = 2131296353;

    public static final int animate_scene = 2131296354;

    public static final int animation = 2131296355;

    /**
     * antiClockwise and anticipate differ only at the fifth character, 'C' (67) against 'c' (99),
     * so the capitalised name gets the lower value: 2131296356 against 2131296357.
     */
    public static final int antiClockwise = 2131296356;

    public static final int anticipate = 2131296357;

    public static final int any = 2131296358;

    public static final int app_logo = 2131296359;

    public static final int application = 2131296360;

    public static final int apply_model = 2131296361;

    public static final int approval_code = 2131296362;

    public static final int arc = 2131296363;

    public static final int arch_v2 = 2131296364;

    public static final int arrow = 2131296365;

    public static final int asConfigured = 2131296366;

    public static final int astronomical_sunrise_time = 2131296367;

    public static final int astronomical_sunset_time = 2131296368;

    public static final int async = 2131296369;

    public static final int augmented_view_finder = 2131296370;

    public static final int aurora_container = 2131296371;

    public static final int author = 2131296372;

    public static final int auto = 2131296373;

    /**
     * The order autoComplete, autoCompleteToEnd, autoCompleteToStart, auto_center holds because a
     * prefix sorts first and uppercase 'C' precedes '_'. That gives 2131296374 through 2131296377.
     */
    public static final int autoComplete = 2131296374;

    public static final int autoCompleteToEnd = 2131296375;

    public static final int autoCompleteToStart = 2131296376;

    public static final int auto_center = 2131296377;

    public static final int avatar = 2131296378;

    public static final int azimuth = 2131296379;

    public static final int azimuthText = 2131296380;

    public static final int background_progress_bar = 2131296381;

    /**
     * baiduMap holds 2131296382 and baseline holds 2131296384, so 2131296383 falls between them.
     */
    public static final int baiduMap = 2131296382;

    public static final int baseline = 2131296384;

    public static final int basic = 2131296385;

    /**
     * batches holds 2131296386 and beginning holds 2131296388, so 2131296387 falls between them.
     */
    public static final int batches = 2131296386;

    public static final int beginning = 2131296388;

    public static final int bestChoice = 2131296389;

    public static final int blocking = 2131296390;

    public static final int blue_sunrise_time = 2131296391;

    public static final int blue_sunset_time = 2131296392;

    public static final int border = 2131296393;

    /**
     * Case decides the first character, so bottom (2131296394) sits 137 above BOTTOM_END
     * (2131296257) even though the names differ only in case. bottomLabel and bottomText follow,
     * and the bottom_ names begin at 2131296397.
     */
    public static final int bottom = 2131296394;

    public static final int bottomLabel = 2131296395;

    public static final int bottomText = 2131296396;

    public static final int bottom_arrow = 2131296397;

    public static final int bottom_end_message = 2131296398;

    public static final int bottom_message = 2131296399;

    public static final int bottom_search = 2131296400;

    public static final int bottom_start_message = 2131296401;

    /**
     * bounce (2131296402) and bt_close (2131296406) leave 2131296403, 2131296404 and 2131296405 to
     * no field here. That is three numbers, the same size as the gap after BOTTOM_START.
     */
    public static final int bounce = 2131296402;

    /**
     * bt_close and bt_copy sort before btn_delete because '_' (95) is lower than 'n' (110) at the
     * third character.
     */
    public static final int bt_close = 2131296406;

    public static final int bt_copy = 2131296407;

    public static final int bt_free = 2131296408;

    public static final int bt_paid = 2131296409;

    public static final int btn_delete = 2131296410;

    public static final int btn_start = 2131296411;

    /**
     * The order button, button1, button2, button3, buttonPanel, button_3d holds because digits (48
     * to 57) sort before uppercase letters, which sort before '_'. The values run from 2131296412
     * to 2131296417 in that order.
     */
    public static final int button = 2131296412;

    public static final int button1 = 2131296413;

    public static final int button2 = 2131296414;

    public static final int button3 = 2131296415;

    public static final int buttonPanel = 2131296416;

    public static final int button_3d = 2131296417;

    public static final int button_action = 2131296418;

    public static final int button_add_picture = 2131296419;

    public static final int button_annual = 2131296420;

    public static final int button_aurora = 2131296421;

    public static final int button_aurora_close = 2131296422;

    public static final int button_calendar = 2131296423;

    public static final int button_camera = 2131296424;

    public static final int button_cancel = 2131296425;

    public static final int button_center = 2131296426;

    public static final int button_choices = 2131296427;

    public static final int button_clear = 2131296428;

    public static final int button_clear_location = 2131296429;

    public static final int button_close = 2131296430;

    public static final int button_close_tracking = 2131296431;

    public static final int button_compass = 2131296432;

    public static final int button_confirm = 2131296433;

    public static final int button_contour = 2131296434;

    public static final int button_contour_augmented = 2131296435;

    public static final int button_contour_streetview = 2131296436;

    public static final int button_current_location = 2131296437;

    public static final int button_dark_sky = 2131296438;

    public static final int button_date = 2131296439;

    public static final int button_diagonal = 2131296440;

    public static final int button_down = 2131296441;

    public static final int button_edit = 2131296442;

    public static final int button_edit_location = 2131296443;

    public static final int button_edit_model = 2131296444;

    public static final int button_equivalent_exposure = 2131296445;

    public static final int button_events = 2131296446;

    public static final int button_exit_full_screen = 2131296447;

    /**
     * The button_fab_ names form one run, from button_fab_add at 2131296448 to
     * button_fab_viewfinder_vr at 2131296492. That is 45 values with no gap, because no name
     * outside the prefix sorts between them.
     */
    public static final int button_fab_add = 2131296448;

    public static final int button_fab_add_marker = 2131296449;

    public static final int button_fab_add_marker_context = 2131296450;

    public static final int button_fab_circle = 2131296451;

    public static final int button_fab_delete = 2131296452;

    public static final int button_fab_delete_context = 2131296453;

    public static final int button_fab_distance = 2131296454;

    public static final int button_fab_dof = 2131296455;

    public static final int button_fab_drone = 2131296456;

    public static final int button_fab_edit_context = 2131296457;

    public static final int button_fab_explore = 2131296458;

    public static final int button_fab_focal_length = 2131296459;

    public static final int button_fab_height_context = 2131296460;

    public static final int button_fab_hotspot_context = 2131296461;

    public static final int button_fab_line = 2131296462;

    public static final int button_fab_list_markers = 2131296463;

    public static final int button_fab_list_task = 2131296464;

    public static final int button_fab_location = 2131296465;

    public static final int button_fab_map = 2131296466;

    public static final int button_fab_menu = 2131296467;

    public static final int button_fab_move_direction = 2131296468;

    public static final int button_fab_navigate_context = 2131296469;

    public static final int button_fab_next = 2131296470;

    public static final int button_fab_open_context = 2131296471;

    public static final int button_fab_panorama = 2131296472;

    public static final int button_fab_polygon = 2131296473;

    public static final int button_fab_polyline = 2131296474;

    public static final int button_fab_previous = 2131296475;

    public static final int button_fab_redo = 2131296476;

    public static final int button_fab_reminder = 2131296477;

    public static final int button_fab_reset = 2131296478;

    public static final int button_fab_save_context = 2131296479;

    public static final int button_fab_save_task = 2131296480;

    public static final int button_fab_set_camera = 2131296481;

    public static final int button_fab_set_camera_context = 2131296482;

    public static final int button_fab_set_locations = 2131296483;

    public static final int button_fab_set_scene = 2131296484;

    public static final int button_fab_set_scene_context = 2131296485;

    public static final int button_fab_submit = 2131296486;

    public static final int button_fab_toggle_viewfinder = 2131296487;

    public static final int button_fab_undo = 2131296488;

    public static final int button_fab_viewfinder_ar = 2131296489;

    public static final int button_fab_viewfinder_picture = 2131296490;

    public static final int button_fab_viewfinder_streetview = 2131296491;

    public static final int button_fab_viewfinder_vr = 2131296492;

    /**
     * button_five_year follows the fab run because the 'a' in fab sorts before the 'i' in five.
     * Its 2131296493 is one above button_fab_viewfinder_vr.
     */
    public static final int button_five_year = 2131296493;

    public static final int button_focal_length = 2131296494;

    public static final int button_focal_length_guides_augmented = 2131296495;

    public static final int button_focal_length_guides_streetview = 2131296496;

    public static final int button_ft = 2131296497;

    public static final int button_full_screen = 2131296498;

    public static final int button_graduate = 2131296499;

    public static final int button_help = 2131296500;

    public static final int button_horizontal = 2131296501;

    public static final int button_hours = 2131296502;

    public static final int button_import_model = 2131296503;

    public static final int button_info = 2131296504;

    public static final int button_km = 2131296505;

    public static final int button_layers = 2131296506;

    public static final int button_level = 2131296507;

    public static final int button_logout = 2131296508;

    public static final int button_m = 2131296509;

    public static final int button_messages = 2131296510;

    public static final int button_mi = 2131296511;

    public static final int button_milky_way = 2131296512;

    public static final int button_minutes = 2131296513;

    public static final int button_month = 2131296514;

    public static final int button_moon = 2131296515;

    public static final int button_move_backward = 2131296516;

    public static final int button_move_forward = 2131296517;

    public static final int button_move_left = 2131296518;

    public static final int button_move_right = 2131296519;

    public static final int button_my_purchases = 2131296520;

    public static final int button_next_tool = 2131296521;

    public static final int button_none = 2131296522;

    public static final int button_now = 2131296523;

    public static final int button_options = 2131296524;

    public static final int button_overwrite = 2131296525;

    public static final int button_play = 2131296526;

    public static final int button_play_streetview = 2131296527;

    public static final int button_previous_tool = 2131296528;

    public static final int button_refresh = 2131296529;

    public static final int button_search = 2131296530;

    public static final int button_seconds = 2131296531;

    public static final int button_select = 2131296532;

    public static final int button_select_all = 2131296533;

    public static final int button_set_camera = 2131296534;

    public static final int button_set_scene = 2131296535;

    public static final int button_settings = 2131296536;

    public static final int button_shutter = 2131296537;

    public static final int button_starry_night = 2131296538;

    public static final int button_start = 2131296539;

    public static final int button_sun = 2131296540;

    public static final int button_tags = 2131296541;

    public static final int button_time = 2131296542;

    public static final int button_tools_down = 2131296543;

    public static final int button_up = 2131296544;

    public static final int button_vertical = 2131296545;

    public static final int button_view_in_map = 2131296546;

    /**
     * buttons (2131296547) sorts after every button_ name, as 's' is above '_'. It therefore lands
     * right after button_view_in_map at 2131296546.
     */
    public static final int buttons = 2131296547;

    public static final int buttons_context = 2131296548;

    /**
     * buttons_joystick holds 2131296549 and calendar_buttons holds 2131296551, so 2131296550 falls
     * between them.
     */
    public static final int buttons_joystick = 2131296549;

    public static final int calendar_buttons = 2131296551;

    public static final int calendar_container = 2131296552;

    public static final int calendar_view = 2131296553;

    /**
     * callMeasure comes after the calendar_ names because 'e' < 'l' at the fourth character. That
     * is why it holds 2131296554 and not a lower value.
     */
    public static final int callMeasure = 2131296554;

    public static final int cancel = 2131296555;

    public static final int cancel_action = 2131296556;

    public static final int cancel_button = 2131296557;

    public static final int carryVelocity = 2131296558;

    public static final int categorized = 2131296559;

    public static final int categorized_hint = 2131296560;

    /**
     * category1 to category6 hold 2131296561 to 2131296566, after categorized_hint. The 'i' of
     * categorized and the 'y' of category differ at the eighth character, which decides the order.
     */
    public static final int category1 = 2131296561;

    public static final int category2 = 2131296562;

    public static final int category3 = 2131296563;

    public static final int category4 = 2131296564;

    public static final int category5 = 2131296565;

    public static final int category6 = 2131296566;

    /**
     * center, centerCrop, centerInside, center_horizontal, center_vertical: the bare prefix comes
     * first, then the uppercase continuations, then the underscore names. That gives 2131296567
     * through 2131296571.
     */
    public static final int center = 2131296567;

    public static final int centerCrop = 2131296568;

    public static final int centerInside = 2131296569;

    public static final int center_horizontal = 2131296570;

    public static final int center_vertical = 2131296571;

    /**
     * chain, chain2, chain_bottom, chain_top hold 2131296572 to 2131296575. The digit in chain2
     * sorts before '_', so chain2 precedes both underscore names.
     */
    public static final int chain = 2131296572;

    public static final int chain2 = 2131296573;

    public static final int chain_bottom = 2131296574;

    /**
     * chain_top holds 2131296575 and check_hint holds 2131296577, so 2131296576 falls between
     * them.
     */
    public static final int chain_top = 2131296575;

    public static final int check_hint = 2131296577;

    public static final int check_version = 2131296578;

    /**
     * check_hint and check_version precede checkbox because '_' (95) is below 'b' (98) at the
     * sixth character. checkbox therefore takes 2131296579, after check_version's 2131296578.
     */
    public static final int checkbox = 2131296579;

    public static final int checkbox_all = 2131296580;

    public static final int checkbox_building_better_model = 2131296581;

    public static final int checkbox_building_dimension = 2131296582;

    public static final int checkbox_inaccurate_location = 2131296583;

    public static final int checkbox_inappropriate_location = 2131296584;

    public static final int checkbox_models = 2131296585;

    public static final int checkbox_personal = 2131296586;

    public static final int checkbox_pictures = 2131296587;

    public static final int checkbox_reset_bottom = 2131296588;

    public static final int checkbox_reset_center = 2131296589;

    public static final int checkbox_rotate_degree = 2131296590;

    public static final int checkbox_scale_height = 2131296591;

    public static final int checkbox_scale_width = 2131296592;

    public static final int checkbox_share = 2131296593;

    public static final int checkbox_split = 2131296594;

    public static final int checkbox_swap_yz = 2131296595;

    /**
     * checked (2131296596) follows every checkbox_ name, since 'e' beats 'b' at the sixth
     * character. choices follows it at 2131296597.
     */
    public static final int checked = 2131296596;

    public static final int choices = 2131296597;

    public static final int chronometer = 2131296598;

    public static final int circle_center = 2131296599;

    public static final int civil_sunrise_time = 2131296600;

    public static final int civil_sunset_time = 2131296601;

    public static final int clear = 2131296602;

    /**
     * clearLatitude and clearLongitude, at 2131296603 and 2131296604, come before the clear_ names
     * because 'L' is below '_'.
     */
    public static final int clearLatitude = 2131296603;

    public static final int clearLongitude = 2131296604;

    public static final int clear_above_height = 2131296605;

    public static final int clear_height = 2131296606;

    public static final int clear_message = 2131296607;

    public static final int clear_model = 2131296608;

    public static final int clear_text = 2131296609;

    public static final int clear_title = 2131296610;

    public static final int clear_width = 2131296611;

    public static final int clip_horizontal = 2131296612;

    public static final int clip_vertical = 2131296613;

    public static final int clockwise = 2131296614;

    public static final int close = 2131296615;

    public static final int close_tracking = 2131296616;

    /**
     * closest sorts after close and close_tracking because the sixth character decides: close ends
     * there, '_' (95) comes next, then 's' (115). The three hold 2131296615, 2131296616 and
     * 2131296617.
     */
    public static final int closest = 2131296617;

    public static final int cloud_high = 2131296618;

    public static final int cloud_high_hint = 2131296619;

    public static final int cloud_low = 2131296620;

    public static final int cloud_low_hint = 2131296621;

    public static final int cloud_medium = 2131296622;

    public static final int cloud_medium_hint = 2131296623;

    /**
     * coach_mark_content (2131296624) follows cloud_medium_hint because 'l' < 'o' at the second
     * character, so every cloud_ name comes first.
     */
    public static final int coach_mark_content = 2131296624;

    public static final int collapseActionView = 2131296625;

    public static final int colorsText = 2131296626;

    public static final int compress = 2131296627;

    public static final int cone_v2 = 2131296628;

    public static final int confirm = 2131296629;

    public static final int confirm_button = 2131296630;

    public static final int conical_frustum_v2 = 2131296631;

    public static final int constraint = 2131296632;

    public static final int container = 2131296633;

    public static final int content = 2131296634;

    public static final int contentPanel = 2131296635;

    public static final int content_frame = 2131296636;

    public static final int content_layout = 2131296637;

    public static final int contiguous = 2131296638;

    /**
     * contiguous (2131296638) precedes continuousVelocity (2131296639) because 'g' < 'n' at the
     * sixth character.
     */
    public static final int continuousVelocity = 2131296639;

    public static final int coordinator = 2131296640;

    public static final int copy = 2131296641;

    public static final int copy_clipboard = 2131296642;

    public static final int copy_description = 2131296643;

    public static final int copy_dimension = 2131296644;

    public static final int copy_height = 2131296645;

    public static final int copy_icon = 2131296646;

    public static final int copy_location = 2131296647;

    public static final int copy_model = 2131296648;

    public static final int copy_options = 2131296649;

    public static final int copy_ratings = 2131296650;

    public static final int copy_tags = 2131296651;

    public static final int copy_title = 2131296652;

    public static final int copy_width = 2131296653;

    public static final int copyright = 2131296654;

    public static final int cos = 2131296655;

    public static final int counterclockwise = 2131296656;

    public static final int cradle = 2131296657;

    public static final int cross = 2131296658;

    public static final int cross_augmented = 2131296659;

    public static final int cube_v2 = 2131296660;

    /**
     * currentState precedes current_azimuth through current_time (2131296662 to 2131296667)
     * because uppercase 'S' is below '_'. It holds 2131296661.
     */
    public static final int currentState = 2131296661;

    public static final int current_azimuth = 2131296662;

    public static final int current_elevation = 2131296663;

    public static final int current_focal_length = 2131296664;

    public static final int current_lat = 2131296665;

    public static final int current_lng = 2131296666;

    public static final int current_time = 2131296667;

    public static final int curved_cone_v2 = 2131296668;

    public static final int curved_frustum_v2 = 2131296669;

    /**
     * custom, customPanel and custom_map hold 2131296670 to 2131296672. 'P' sorts below '_', so
     * the camel-case name sits between the two others.
     */
    public static final int custom = 2131296670;

    public static final int customPanel = 2131296671;

    public static final int custom_map = 2131296672;

    public static final int cut = 2131296673;

    public static final int cylinder_v2 = 2131296674;

    public static final int dark = 2131296675;

    public static final int dark_sky = 2131296676;

    public static final int date = 2131296677;

    /**
     * datePickerContainer, date_picker_actions, date_time_container, date_time_slider and datetime
     * run from 2131296678 to 2131296682. 'P' sorts below '_', and '_' sorts below 't', so datetime
     * comes last.
     */
    public static final int datePickerContainer = 2131296678;

    public static final int date_picker_actions = 2131296679;

    public static final int date_time_container = 2131296680;

    public static final int date_time_slider = 2131296681;

    public static final int datetime = 2131296682;

    public static final int day = 2131296683;

    public static final int decelerate = 2131296684;

    public static final int decelerateAndComplete = 2131296685;

    /**
     * decor_content_parent holds 2131296686 and decrease holds 2131296688, so 2131296687 falls
     * between them.
     */
    public static final int decor_content_parent = 2131296686;

    public static final int decrease = 2131296688;

    /**
     * decrease1 (2131296689) and default_activity_button (2131296690) are followed by delete at
     * 2131296692, so 2131296691 is skipped.
     */
    public static final int decrease1 = 2131296689;

    public static final int default_activity_button = 2131296690;

    public static final int delete = 2131296692;

    /**
     * deltaRelative holds 2131296693 and description holds 2131296695, so 2131296694 is skipped.
     * deltaRelative sorts after delete because 'e' < 't' at the fourth character.
     */
    public static final int deltaRelative = 2131296693;

    public static final int description = 2131296695;

    /**
     * The five design_ names run from 2131296696 to 2131296700 with no gap, between description
     * and details.
     */
    public static final int design_bottom_sheet = 2131296696;

    public static final int design_menu_item_action_area = 2131296697;

    public static final int design_menu_item_action_area_stub = 2131296698;

    public static final int design_menu_item_text = 2131296699;

    public static final int design_navigation_view = 2131296700;

    public static final int details = 2131296701;

    /**
     * dialog_button holds 2131296702 and disableHome holds 2131296705, so neither neighbour holds
     * 2131296703 or 2131296704.
     */
    public static final int dialog_button = 2131296702;

    /**
     * disableHome holds 2131296705 and disclaimer holds 2131296709, leaving a three-number gap
     * from 2131296706 to 2131296708.
     */
    public static final int disableHome = 2131296705;

    public static final int disclaimer = 2131296709;

    public static final int disjoint = 2131296710;

    public static final int divider = 2131296711;

    public static final int dome_v2 = 2131296712;

    public static final int dont_show = 2131296713;

    public static final int donut_progress = 2131296714;

    public static final int double_circle = 2131296715;

    /**
     * down, download and download_hint come before every drag name because 'o' < 'r' at the second
     * character. They hold 2131296716 to 2131296718.
     */
    public static final int down = 2131296716;

    public static final int download = 2131296717;

    public static final int download_hint = 2131296718;

    /**
     * The drag names run from 2131296719 to 2131296726, ordered by the capital letter after drag
     * (A, C, D, E, L, R, S, U), with no gaps.
     */
    public static final int dragAnticlockwise = 2131296719;

    public static final int dragClockwise = 2131296720;

    public static final int dragDown = 2131296721;

    public static final int dragEnd = 2131296722;

    public static final int dragLeft = 2131296723;

    public static final int dragRight = 2131296724;

    public static final int dragStart = 2131296725;

    public static final int dragUp = 2131296726;

    public static final int dropdown_menu = 2131296727;

    /**
     * dummy is a prefix of every dummy_ name, so it takes the first value, 2131296728. The dummy_
     * names follow one apart up to dummy_zhr at 2131296758, 31 values in all.
     */
    public static final int dummy = 2131296728;

    public static final int dummy_altitude = 2131296729;

    public static final int dummy_azimuth = 2131296730;

    public static final int dummy_clear_behind = 2131296731;

    public static final int dummy_clearance = 2131296732;

    public static final int dummy_clearance_angle = 2131296733;

    public static final int dummy_distance = 2131296734;

    public static final int dummy_dof = 2131296735;

    public static final int dummy_duration = 2131296736;

    public static final int dummy_eclipse_type = 2131296737;

    public static final int dummy_elevation = 2131296738;

    public static final int dummy_end_azimuth = 2131296739;

    public static final int dummy_focus_distance = 2131296740;

    public static final int dummy_height = 2131296741;

    public static final int dummy_index = 2131296742;

    public static final int dummy_mag = 2131296743;

    public static final int dummy_moon_elevation = 2131296744;

    public static final int dummy_near_far = 2131296745;

    public static final int dummy_peak = 2131296746;

    public static final int dummy_percentage = 2131296747;

    public static final int dummy_r = 2131296748;

    public static final int dummy_rate = 2131296749;

    public static final int dummy_speed = 2131296750;

    public static final int dummy_start_azimuth = 2131296751;

    public static final int dummy_subject_depth = 2131296752;

    public static final int dummy_sun_azimuth = 2131296753;

    public static final int dummy_sun_elevation = 2131296754;

    public static final int dummy_tide_height = 2131296755;

    public static final int dummy_track = 2131296756;

    public static final int dummy_visibility = 2131296757;

    public static final int dummy_zhr = 2131296758;

    /**
     * easeIn, easeInOut, easeOut, then east: 'I' < 'O' at the fifth character, and 'e' < 't' at
     * the fourth, give the values 2131296759 to 2131296762.
     */
    public static final int easeIn = 2131296759;

    public static final int easeInOut = 2131296760;

    public static final int easeOut = 2131296761;

    public static final int east = 2131296762;

    /**
     * The eclipse names are ordered by the letter after the prefix, so full (f) comes before max
     * (m), which comes before partial and penumbral (p). 'a' < 'e' then puts partial first. The
     * run spans 2131296763 to 2131296769.
     */
    public static final int eclipse_full_begin = 2131296763;

    public static final int eclipse_full_end = 2131296764;

    public static final int eclipse_max = 2131296765;

    public static final int eclipse_partial_begin = 2131296766;

    public static final int eclipse_partial_end = 2131296767;

    public static final int eclipse_penumbral_begin = 2131296768;

    public static final int eclipse_penumbral_end = 2131296769;

    public static final int edge = 2131296770;

    public static final int edit_degree = 2131296771;

    public static final int edit_graduation_date = 2131296772;

    public static final int edit_graduation_target = 2131296773;

    public static final int edit_height = 2131296774;

    public static final int edit_height_above = 2131296775;

    public static final int edit_model = 2131296776;

    public static final int edit_note = 2131296777;

    public static final int edit_query = 2131296778;

    public static final int edit_tags = 2131296779;

    public static final int edit_text_id = 2131296780;

    public static final int edit_title = 2131296781;

    public static final int edit_width = 2131296782;

    /**
     * editable (2131296783) comes after every edit_ name because '_' (95) is below 'a' (97) at the
     * fifth character.
     */
    public static final int editable = 2131296783;

    public static final int elastic = 2131296784;

    public static final int elevation = 2131296785;

    /**
     * elevation, elevationText, elevation_profile and elevations_view run from 2131296785 to
     * 2131296788. 'T' sorts below '_', which sorts below 's'.
     */
    public static final int elevationText = 2131296786;

    public static final int elevation_profile = 2131296787;

    public static final int elevations_view = 2131296788;

    public static final int embed = 2131296789;

    public static final int empty = 2131296790;

    /**
     * The enable_ names form one run from 2131296791 to enable_track at 2131296826, 36 values with
     * no gap, ordered by the text after the prefix.
     */
    public static final int enable_astronomical = 2131296791;

    public static final int enable_astronomical_sunrise_icon = 2131296792;

    public static final int enable_astronomical_sunset_icon = 2131296793;

    public static final int enable_blue = 2131296794;

    public static final int enable_blue_sunrise_icon = 2131296795;

    public static final int enable_blue_sunset_icon = 2131296796;

    public static final int enable_civil = 2131296797;

    public static final int enable_civil_sunrise_icon = 2131296798;

    public static final int enable_civil_sunset_icon = 2131296799;

    public static final int enable_cloud = 2131296800;

    public static final int enable_distance = 2131296801;

    public static final int enable_distance_hint = 2131296802;

    public static final int enable_distance_hint_bottom = 2131296803;

    public static final int enable_distance_layout = 2131296804;

    public static final int enable_golden = 2131296805;

    public static final int enable_golden_sunrise_icon = 2131296806;

    public static final int enable_golden_sunset_icon = 2131296807;

    public static final int enable_light = 2131296808;

    public static final int enable_moon = 2131296809;

    public static final int enable_moon_position = 2131296810;

    public static final int enable_moonrise = 2131296811;

    public static final int enable_moonset = 2131296812;

    public static final int enable_nautical = 2131296813;

    public static final int enable_nautical_sunrise_icon = 2131296814;

    public static final int enable_nautical_sunset_icon = 2131296815;

    public static final int enable_night = 2131296816;

    public static final int enable_night_sunrise_icon = 2131296817;

    public static final int enable_night_sunset_icon = 2131296818;

    public static final int enable_rainbow = 2131296819;

    public static final int enable_sun = 2131296820;

    public static final int enable_sun_position = 2131296821;

    public static final int enable_sunrise = 2131296822;

    public static final int enable_sunset = 2131296823;

    public static final int enable_tide = 2131296824;

    public static final int enable_touch = 2131296825;

    public static final int enable_track = 2131296826;

    /**
     * end, endIcon, endToStart, end_padder, end_time_choices, ending hold 2131296827 through
     * 2131296832, in the order set by 'I' < 'T' < '_' < 'i'.
     */
    public static final int end = 2131296827;

    public static final int endIcon = 2131296828;

    public static final int endToStart = 2131296829;

    public static final int end_padder = 2131296830;

    public static final int end_time_choices = 2131296831;

    public static final int ending = 2131296832;

    public static final int ending_azimuth = 2131296833;

    public static final int ending_elevation = 2131296834;

    public static final int ending_focal_length = 2131296835;

    public static final int ending_time = 2131296836;

    public static final int enterAlways = 2131296837;

    public static final int enterAlwaysCollapsed = 2131296838;

    /**
     * The ephemeris_ names occupy 2131296839 to 2131296871, 33 values, without a gap.
     */
    public static final int ephemeris_airplane_transit = 2131296839;

    public static final int ephemeris_alignment = 2131296840;

    public static final int ephemeris_aurora = 2131296841;

    public static final int ephemeris_blue_golden = 2131296842;

    public static final int ephemeris_cloud_distance = 2131296843;

    public static final int ephemeris_dark_sky = 2131296844;

    public static final int ephemeris_dummy = 2131296845;

    public static final int ephemeris_eclipse = 2131296846;

    public static final int ephemeris_exposure = 2131296847;

    public static final int ephemeris_finder = 2131296848;

    public static final int ephemeris_flight_planning = 2131296849;

    public static final int ephemeris_hotspot = 2131296850;

    public static final int ephemeris_landmark = 2131296851;

    public static final int ephemeris_light_shadow = 2131296852;

    public static final int ephemeris_lookout = 2131296853;

    public static final int ephemeris_meteor_shower = 2131296854;

    public static final int ephemeris_milky_way_center = 2131296855;

    public static final int ephemeris_milky_way_seeker = 2131296856;

    public static final int ephemeris_peak = 2131296857;

    public static final int ephemeris_position = 2131296858;

    public static final int ephemeris_rainbow = 2131296859;

    public static final int ephemeris_riseset = 2131296860;

    public static final int ephemeris_rocket_transit = 2131296861;

    public static final int ephemeris_satellite_pass = 2131296862;

    public static final int ephemeris_satellite_transit = 2131296863;

    public static final int ephemeris_sequence = 2131296864;

    public static final int ephemeris_stars_star_trails = 2131296865;

    public static final int ephemeris_tabs = 2131296866;

    public static final int ephemeris_tabs_button = 2131296867;

    public static final int ephemeris_tide = 2131296868;

    public static final int ephemeris_tide_search = 2131296869;

    public static final int ephemeris_timelapse = 2131296870;

    public static final int ephemeris_twilight = 2131296871;

    public static final int error = 2131296872;

    public static final int error_message = 2131296873;

    public static final int escape = 2131296874;

    public static final int ev_description = 2131296875;

    public static final int ev_value = 2131296876;

    public static final int ev_value_placeholder = 2131296877;

    /**
     * ev_description and ev_value sort before event_item_id because '_' is below 'e' at the third
     * character. event_item_id holds 2131296878, and events follows event_list at 2131296880.
     */
    public static final int event_item_id = 2131296878;

    public static final int event_list = 2131296879;

    public static final int events = 2131296880;

    public static final int events_container = 2131296881;

    public static final int exitUntilCollapsed = 2131296882;

    public static final int expand_activities_button = 2131296883;

    public static final int expanded_menu = 2131296884;

    public static final int explorer_message = 2131296885;

    /**
     * The exposure_ names hold 2131296886 to 2131296896, eleven values in a row.
     */
    public static final int exposure_aperture = 2131296886;

    public static final int exposure_compensation = 2131296887;

    public static final int exposure_duration = 2131296888;

    public static final int exposure_duration_before_nd = 2131296889;

    public static final int exposure_duration_choices = 2131296890;

    public static final int exposure_duration_hint = 2131296891;

    public static final int exposure_filter = 2131296892;

    public static final int exposure_iso = 2131296893;

    public static final int exposure_mode = 2131296894;

    public static final int exposure_timer = 2131296895;

    public static final int exposure_value = 2131296896;

    public static final int extended_line = 2131296897;

    public static final int fab_container = 2131296898;

    public static final int fab_label = 2131296899;

    public static final int face = 2131296900;

    public static final int fade = 2131296901;

    public static final int fastadapter_item = 2131296902;

    public static final int fastadapter_item_adapter = 2131296903;

    public static final int feedback = 2131296904;

    public static final int feet = 2131296905;

    public static final int field1 = 2131296906;

    public static final int field2 = 2131296907;

    public static final int fileLabel = 2131296908;

    public static final int fileName = 2131296909;

    public static final int file_item = 2131296910;

    public static final int files = 2131296911;

    /**
     * fill, fill_horizontal, fill_vertical, filled: '_' < 'e' at the fifth character sorts the
     * underscore names before filled. filter then follows all four because 'l' < 't' at the fourth
     * character.
     */
    public static final int fill = 2131296912;

    public static final int fill_horizontal = 2131296913;

    public static final int fill_vertical = 2131296914;

    public static final int filled = 2131296915;

    public static final int filter = 2131296916;

    /**
     * The filter_area_ names run from 2131296917 to 2131296938 with no gap, between filter
     * (2131296916) and filter_field (2131296939).
     */
    public static final int filter_area_altitude = 2131296917;

    public static final int filter_area_attributes = 2131296918;

    public static final int filter_area_azimuth = 2131296919;

    public static final int filter_area_category = 2131296920;

    public static final int filter_area_celestial = 2131296921;

    public static final int filter_area_date = 2131296922;

    public static final int filter_area_distance = 2131296923;

    public static final int filter_area_group = 2131296924;

    public static final int filter_area_hours = 2131296925;

    public static final int filter_area_moon_mwc_gaps = 2131296926;

    public static final int filter_area_moon_position = 2131296927;

    public static final int filter_area_more_year = 2131296928;

    public static final int filter_area_phase = 2131296929;

    public static final int filter_area_popularity = 2131296930;

    public static final int filter_area_rating = 2131296931;

    public static final int filter_area_status = 2131296932;

    public static final int filter_area_sun_phase = 2131296933;

    public static final int filter_area_type = 2131296934;

    public static final int filter_area_visibility = 2131296935;

    public static final int filter_area_visible = 2131296936;

    public static final int filter_area_weekdays = 2131296937;

    public static final int filter_area_year = 2131296938;

    public static final int filter_field = 2131296939;

    public static final int filter_field_layout = 2131296940;

    public static final int finder_target = 2131296941;

    public static final int fitCenter = 2131296942;

    public static final int fitEnd = 2131296943;

    public static final int fitStart = 2131296944;

    /**
     * fitStart holds 2131296944 and fitXY holds 2131296946, so 2131296945 falls between them. 'C',
     * 'E', 'S' and 'X' fix the order of the four fit names.
     */
    public static final int fitXY = 2131296946;

    public static final int fixed = 2131296947;

    public static final int fixed_distance = 2131296948;

    public static final int flip = 2131296949;

    public static final int floating = 2131296950;

    public static final int focal_length = 2131296951;

    public static final int forever = 2131296952;

    public static final int fragment_container_view_tag = 2131296953;

    public static final int fragment_map_baidu = 2131296954;

    public static final int fragment_map_google = 2131296955;

    public static final int frame_container = 2131296956;

    public static final int friday = 2131296957;

    public static final int frost = 2131296958;

    public static final int fullscreen_header = 2131296959;

    public static final int ghost_view = 2131296960;

    public static final int ghost_view_holder = 2131296961;

    public static final int giant = 2131296962;

    public static final int glide_custom_view_target_tag = 2131296963;

    public static final int golden_sunrise_time = 2131296964;

    public static final int golden_sunset_time = 2131296965;

    public static final int gone = 2131296966;

    public static final int grammar = 2131296967;

    /**
     * grammar holds 2131296967 and group holds 2131296970, so neither 2131296968 nor 2131296969 is
     * held here.
     */
    public static final int group = 2131296970;

    public static final int group1 = 2131296971;

    public static final int group2 = 2131296972;

    public static final int group_divider = 2131296973;

    /**
     * group_divider holds 2131296973 and header2 holds 2131296976, so 2131296974 and 2131296975
     * fall between them.
     */
    public static final int header2 = 2131296976;

    public static final int header3 = 2131296977;

    public static final int header_title = 2131296978;

    public static final int height = 2131296979;

    public static final int heightLayout = 2131296980;

    public static final int height_above_sea_level = 2131296981;

    /**
     * Being a constant variable, help can be used wherever Java demands a constant expression,
     * such as an annotation element value or the initialiser of another constant.
     */
    public static final int help = 2131296982;

    public static final int help_load = 2131296983;

    public static final int help_track = 2131296984;

    public static final int hide_ime_id = 2131296985;

    public static final int hide_marker = 2131296986;

    /**
     * hide_marker holds 2131296986 and high_distance holds 2131296988, so 2131296987 is skipped.
     * 'd' < 'g' at the third character puts the hide_ names first.
     */
    public static final int high_distance = 2131296988;

    public static final int high_distance_hint = 2131296989;

    public static final int high_distance_hint_bottom = 2131296990;

    public static final int high_distance_layout = 2131296991;

    public static final int high_tide = 2131296992;

    /**
     * hint is a prefix of the hint_ names and comes first at 2131296993. The hint_ run continues
     * without a gap to hint_value3_bottom at 2131297070, 78 values in all, and history follows at
     * 2131297071.
     */
    public static final int hint = 2131296993;

    public static final int hint_angular_separation = 2131296994;

    public static final int hint_angular_size = 2131296995;

    public static final int hint_angular_size_bottom = 2131296996;

    public static final int hint_arrival_bottom = 2131296997;

    public static final int hint_azimuth = 2131296998;

    public static final int hint_azimuth_range = 2131296999;

    public static final int hint_bearing = 2131297000;

    public static final int hint_countdown = 2131297001;

    public static final int hint_departure_bottom = 2131297002;

    public static final int hint_eclipse = 2131297003;

    public static final int hint_eclipse_value1 = 2131297004;

    public static final int hint_eclipse_value2 = 2131297005;

    public static final int hint_elevation = 2131297006;

    public static final int hint_elevation_range = 2131297007;

    public static final int hint_flight = 2131297008;

    public static final int hint_height = 2131297009;

    public static final int hint_height_bottom = 2131297010;

    public static final int hint_launch_time = 2131297011;

    public static final int hint_launch_time_bottom = 2131297012;

    public static final int hint_mag = 2131297013;

    public static final int hint_max_elevation = 2131297014;

    public static final int hint_model = 2131297015;

    public static final int hint_moon_azimuth = 2131297016;

    public static final int hint_moon_elevation = 2131297017;

    public static final int hint_moon_height = 2131297018;

    public static final int hint_moon_tilt = 2131297019;

    public static final int hint_moon_yallop = 2131297020;

    public static final int hint_moonrise = 2131297021;

    public static final int hint_moonrise_azimuth = 2131297022;

    public static final int hint_moonrise_day = 2131297023;

    public static final int hint_moonset = 2131297024;

    public static final int hint_moonset_azimuth = 2131297025;

    public static final int hint_moonset_day = 2131297026;

    public static final int hint_profile_sync = 2131297027;

    public static final int hint_radius = 2131297028;

    public static final int hint_radius_bottom = 2131297029;

    public static final int hint_range_azimuth = 2131297030;

    public static final int hint_range_elevation = 2131297031;

    public static final int hint_size = 2131297032;

    public static final int hint_speed = 2131297033;

    public static final int hint_star_azimuth = 2131297034;

    public static final int hint_star_details = 2131297035;

    public static final int hint_star_elevation = 2131297036;

    public static final int hint_star_height = 2131297037;

    public static final int hint_star_tilt = 2131297038;

    public static final int hint_subject = 2131297039;

    public static final int hint_sun_azimuth = 2131297040;

    public static final int hint_sun_elevation = 2131297041;

    public static final int hint_sun_height = 2131297042;

    public static final int hint_sun_tilt = 2131297043;

    public static final int hint_sunrise = 2131297044;

    public static final int hint_sunrise_azimuth = 2131297045;

    public static final int hint_sunrise_day = 2131297046;

    public static final int hint_sunset = 2131297047;

    public static final int hint_sunset_azimuth = 2131297048;

    public static final int hint_sunset_day = 2131297049;

    /**
     * The hint_tide_ pairs sort by digit and then by high before low. hint_tide_1_high through
     * hint_tide_4_low therefore take eight values in a row, 2131297050 to 2131297057.
     */
    public static final int hint_tide_1_high = 2131297050;

    public static final int hint_tide_1_low = 2131297051;

    public static final int hint_tide_2_high = 2131297052;

    public static final int hint_tide_2_low = 2131297053;

    public static final int hint_tide_3_high = 2131297054;

    public static final int hint_tide_3_low = 2131297055;

    public static final int hint_tide_4_high = 2131297056;

    public static final int hint_tide_4_low = 2131297057;

    public static final int hint_track_value1 = 2131297058;

    public static final int hint_track_value2 = 2131297059;

    public static final int hint_tracked_aircraft = 2131297060;

    public static final int hint_tracked_aircraft_bottom = 2131297061;

    public static final int hint_transit_duration = 2131297062;

    public static final int hint_type = 2131297063;

    public static final int hint_update_time = 2131297064;

    public static final int hint_value1 = 2131297065;

    public static final int hint_value1_bottom = 2131297066;

    public static final int hint_value2 = 2131297067;

    public static final int hint_value2_bottom = 2131297068;

    public static final int hint_value3 = 2131297069;

    public static final int hint_value3_bottom = 2131297070;

    public static final int history = 2131297071;

    /**
     * home, homeAsUp, home_page, honorRequest: 'A' < '_' decides at the fifth character, then 'm'
     * < 'n' at the third. The values are 2131297072 to 2131297075.
     */
    public static final int home = 2131297072;

    public static final int homeAsUp = 2131297073;

    public static final int home_page = 2131297074;

    public static final int honorRequest = 2131297075;

    public static final int horizontal = 2131297076;

    public static final int horizontal_only = 2131297077;

    public static final int hour = 2131297078;

    public static final int hyper_focal = 2131297079;

    /**
     * Reading icon, or any other literal-initialised field here, does not trigger initialisation
     * of IdResources, because the reference is resolved to its number at compile time. Only
     * reading map or tencent_map does.
     */
    public static final int icon = 2131297080;

    public static final int icon_aircraft = 2131297081;

    public static final int icon_clear_camera = 2131297082;

    public static final int icon_clear_scene = 2131297083;

    public static final int icon_direction = 2131297084;

    public static final int icon_eclipse = 2131297085;

    public static final int icon_group = 2131297086;

    public static final int icon_hint = 2131297087;

    public static final int icon_milky_way = 2131297088;

    public static final int icon_moon = 2131297089;

    public static final int icon_only = 2131297090;

    public static final int icon_separator = 2131297091;

    public static final int icon_star = 2131297092;

    public static final int icon_sun = 2131297093;

    public static final int icon_target_camera = 2131297094;

    public static final int icon_target_scene = 2131297095;

    /**
     * iconics_tag_id (2131297096) comes after every icon_ name because '_' is below 'i' at the
     * fifth character.
     */
    public static final int iconics_tag_id = 2131297096;

    public static final int ifRoom = 2131297097;

    public static final int ignore = 2131297098;

    public static final int ignoreRequest = 2131297099;

    public static final int image = 2131297100;

    public static final int imagePreview = 2131297101;

    public static final int image_arrow = 2131297102;

    public static final int image_aurora = 2131297103;

    public static final int image_disabled = 2131297104;

    public static final int image_hemisphere = 2131297105;

    public static final int image_marker_icon = 2131297106;

    public static final int image_ovation = 2131297107;

    public static final int image_pager = 2131297108;

    public static final int image_tle = 2131297109;

    public static final int image_value = 2131297110;

    public static final int immediateStop = 2131297111;

    public static final int important_message = 2131297112;

    public static final int included = 2131297113;

    public static final int increase = 2131297114;

    public static final int increase1 = 2131297115;

    public static final int indeterminate = 2131297116;

    public static final int indicator = 2131297117;

    public static final int indicator_container = 2131297118;

    public static final int infinity = 2131297119;

    public static final int info = 2131297120;

    /**
     * input, inputFileLayout, inputFileName, input_azimuth_error hold 2131297121 to 2131297124.
     * 'L' < 'N' at the tenth character, and uppercase sorts before '_'.
     */
    public static final int input = 2131297121;

    public static final int inputFileLayout = 2131297122;

    public static final int inputFileName = 2131297123;

    public static final int input_azimuth_error = 2131297124;

    public static final int input_elevation_error = 2131297125;

    public static final int input_row = 2131297126;

    public static final int invisible = 2131297127;

    public static final int inward = 2131297128;

    /**
     * inward holds 2131297128 and italic holds 2131297130, so 2131297129 is skipped.
     */
    public static final int italic = 2131297130;

    /**
     * The item_ names hold 2131297131 to 2131297143, thirteen values in a row.
     */
    public static final int item_button_check = 2131297131;

    public static final int item_date = 2131297132;

    public static final int item_description = 2131297133;

    public static final int item_icon = 2131297134;

    public static final int item_icon_riseset = 2131297135;

    public static final int item_image = 2131297136;

    public static final int item_image_content = 2131297137;

    public static final int item_indicator1 = 2131297138;

    public static final int item_indicator2 = 2131297139;

    public static final int item_name = 2131297140;

    public static final int item_notes = 2131297141;

    public static final int item_time = 2131297142;

    public static final int item_touch_helper_previous_elevation = 2131297143;

    public static final int jumpToEnd = 2131297144;

    public static final int jumpToStart = 2131297145;

    public static final int kml = 2131297146;

    public static final int kml_layout = 2131297147;

    public static final int label = 2131297148;

    /**
     * label1 to label6 run from 2131297149 to 2131297154, between label (2131297148) and
     * label_graduation_date (2131297155), since digits sort below '_'.
     */
    public static final int label1 = 2131297149;

    public static final int label2 = 2131297150;

    public static final int label3 = 2131297151;

    public static final int label4 = 2131297152;

    public static final int label5 = 2131297153;

    public static final int label6 = 2131297154;

    public static final int label_graduation_date = 2131297155;

    public static final int label_graduation_photo = 2131297156;

    public static final int label_graduation_target = 2131297157;

    public static final int label_height = 2131297158;

    public static final int label_height_above = 2131297159;

    public static final int label_map_area = 2131297160;

    public static final int label_map_size = 2131297161;

    public static final int label_map_tiles = 2131297162;

    public static final int label_note = 2131297163;

    public static final int label_options = 2131297164;

    public static final int label_title = 2131297165;

    public static final int label_toggle = 2131297166;

    public static final int label_tool = 2131297167;

    public static final int label_username = 2131297168;

    public static final int label_width = 2131297169;

    public static final int labeled = 2131297170;

    public static final int landmarker = 2131297171;

    public static final int large = 2131297172;

    public static final int lat = 2131297173;

    public static final int latitude = 2131297174;

    /**
     * The layer_ names hold 2131297175 to 2131297191, seventeen values in a row.
     */
    public static final int layer_ar_camera = 2131297175;

    public static final int layer_camera_augmented = 2131297176;

    public static final int layer_finder = 2131297177;

    public static final int layer_finder_augmented = 2131297178;

    public static final int layer_finder_streetview = 2131297179;

    public static final int layer_focal_length_augmented = 2131297180;

    public static final int layer_focal_length_streetview = 2131297181;

    public static final int layer_foreground = 2131297182;

    public static final int layer_ground = 2131297183;

    public static final int layer_guideline = 2131297184;

    public static final int layer_picture = 2131297185;

    public static final int layer_scale = 2131297186;

    public static final int layer_sky = 2131297187;

    public static final int layer_stars = 2131297188;

    public static final int layer_stars_augmented = 2131297189;

    public static final int layer_stars_streetview = 2131297190;

    public static final int layer_viewport = 2131297191;

    /**
     * layer_viewport (2131297191) precedes layout (2131297192) because 'e' < 'o' at the fourth
     * character, so every layer_ name comes before layout.
     */
    public static final int layout = 2131297192;

    public static final int layout_pictures = 2131297193;

    public static final int left = 2131297194;

    public static final int leftToRight = 2131297195;

    public static final int legacy = 2131297196;

    /**
     * legend, legend1 to legend6, then legends: digits sort below 's', so legends comes last at
     * 2131297204.
     */
    public static final int legend = 2131297197;

    public static final int legend1 = 2131297198;

    public static final int legend2 = 2131297199;

    public static final int legend3 = 2131297200;

    public static final int legend4 = 2131297201;

    public static final int legend5 = 2131297202;

    public static final int legend6 = 2131297203;

    public static final int legends = 2131297204;

    public static final int level = 2131297205;

    public static final int licenseCode = 2131297206;

    public static final int light = 2131297207;

    public static final int light_condition = 2131297208;

    /**
     * The light_pollution_ names use two-digit suffixes, 01 to 15, so string order matches numeric
     * order here, unlike the accessibility_custom_action_ names. They take 2131297209 through
     * 2131297223.
     */
    public static final int light_pollution_01 = 2131297209;

    public static final int light_pollution_02 = 2131297210;

    public static final int light_pollution_03 = 2131297211;

    public static final int light_pollution_04 = 2131297212;

    public static final int light_pollution_05 = 2131297213;

    public static final int light_pollution_06 = 2131297214;

    public static final int light_pollution_07 = 2131297215;

    public static final int light_pollution_08 = 2131297216;

    public static final int light_pollution_09 = 2131297217;

    public static final int light_pollution_10 = 2131297218;

    public static final int light_pollution_11 = 2131297219;

    public static final int light_pollution_12 = 2131297220;

    public static final int light_pollution_13 = 2131297221;

    public static final int light_pollution_14 = 2131297222;

    public static final int light_pollution_15 = 2131297223;

    public static final int light_source = 2131297224;

    /**
     * line1 and line3 sit one apart, at 2131297226 and 2131297227, so a digit inside a name gives
     * no offset into the values.
     */
    public static final int line = 2131297225;

    public static final int line1 = 2131297226;

    public static final int line3 = 2131297227;

    public static final int linear = 2131297228;

    public static final int linestring = 2131297229;

    public static final int list = 2131297230;

    public static final int listMode = 2131297231;

    public static final int list_item = 2131297232;

    public static final int llayout_fly_delete = 2131297233;

    public static final int llayout_item = 2131297234;

    public static final int lng = 2131297235;

    public static final int load_row = 2131297236;

    public static final int loading_progress_bar = 2131297237;

    public static final int logo = 2131297238;

    public static final int longitude = 2131297239;

    public static final int low_distance = 2131297240;

    public static final int low_distance_hint = 2131297241;

    public static final int low_distance_hint_bottom = 2131297242;

    public static final int low_distance_layout = 2131297243;

    public static final int low_tide = 2131297244;

    public static final int lyt_action = 2131297245;

    /**
     * m3_side_sheet (2131297246) precedes mainContainer because the digit '3' (51) sorts below 'a'
     * (97) at the second character.
     */
    public static final int m3_side_sheet = 2131297246;

    /**
     * mainContainer, mainText, main_container, main_window run from 2131297247 to 2131297250,
     * because uppercase 'C' and 'T' sort before '_'.
     */
    public static final int mainContainer = 2131297247;

    public static final int mainText = 2131297248;

    public static final int main_container = 2131297249;

    public static final int main_window = 2131297250;

    /**
     * A blank final with no initialiser; the static block assigns it 2131297251. It is therefore
     * not a constant variable: it cannot be a switch case label, and reading it makes IdResources
     * initialise first. javac rejects the class unless the static block assigns it exactly once.
     */
    public static final int map;

    /**
     * map_area follows at 2131297252, one above the 2131297251 that the static block gives map, so
     * map keeps the same sorted slot as its literal neighbours.
     */
    public static final int map_area = 2131297252;

    public static final int map_container = 2131297253;

    public static final int map_size = 2131297254;

    public static final int map_tiles = 2131297255;

    /**
     * mapbox_map (2131297256) comes after the map_ names because '_' sorts below 'b' at the fourth
     * character.
     */
    public static final int mapbox_map = 2131297256;

    public static final int marker = 2131297257;

    public static final int marquee = 2131297258;

    public static final int masked = 2131297259;

    public static final int match_constraint = 2131297260;

    public static final int match_parent = 2131297261;

    public static final int material_clock_display = 2131297262;

    public static final int material_clock_display_and_toggle = 2131297263;

    public static final int material_clock_face = 2131297264;

    public static final int material_clock_hand = 2131297265;

    public static final int material_clock_level = 2131297266;

    public static final int material_clock_period_am_button = 2131297267;

    public static final int material_clock_period_pm_button = 2131297268;

    public static final int material_clock_period_toggle = 2131297269;

    /**
     * The material_drawer_ names run from 2131297270 to 2131297321, 52 values with no gap.
     */
    public static final int material_drawer_account_header = 2131297270;

    public static final int material_drawer_account_header_background = 2131297271;

    public static final int material_drawer_account_header_current = 2131297272;

    public static final int material_drawer_account_header_email = 2131297273;

    public static final int material_drawer_account_header_name = 2131297274;

    public static final int material_drawer_account_header_small_first = 2131297275;

    public static final int material_drawer_account_header_small_second = 2131297276;

    public static final int material_drawer_account_header_small_third = 2131297277;

    public static final int material_drawer_account_header_text_switcher = 2131297278;

    public static final int material_drawer_animation = 2131297279;

    public static final int material_drawer_arrow = 2131297280;

    public static final int material_drawer_arrow_container = 2131297281;

    public static final int material_drawer_badge = 2131297282;

    public static final int material_drawer_badge_container = 2131297283;

    public static final int material_drawer_description = 2131297284;

    public static final int material_drawer_divider = 2131297285;

    public static final int material_drawer_email = 2131297286;

    public static final int material_drawer_icon = 2131297287;

    public static final int material_drawer_inner_shadow = 2131297288;

    public static final int material_drawer_item = 2131297289;

    public static final int material_drawer_item_container = 2131297290;

    public static final int material_drawer_item_divider = 2131297291;

    public static final int material_drawer_item_expandable = 2131297292;

    public static final int material_drawer_item_expandable_badge = 2131297293;

    public static final int material_drawer_item_mini = 2131297294;

    public static final int material_drawer_item_mini_profile = 2131297295;

    public static final int material_drawer_item_overflow_menu = 2131297296;

    public static final int material_drawer_item_primary = 2131297297;

    public static final int material_drawer_item_primary_switch = 2131297298;

    public static final int material_drawer_item_primary_toggle = 2131297299;

    public static final int material_drawer_item_profile = 2131297300;

    public static final int material_drawer_item_profile_setting = 2131297301;

    public static final int material_drawer_item_secondary = 2131297302;

    public static final int material_drawer_item_secondary_switch = 2131297303;

    public static final int material_drawer_item_secondary_toggle = 2131297304;

    public static final int material_drawer_item_section = 2131297305;

    public static final int material_drawer_layout = 2131297306;

    public static final int material_drawer_menu_button = 2131297307;

    public static final int material_drawer_menu_default_group = 2131297308;

    public static final int material_drawer_menu_icon = 2131297309;

    public static final int material_drawer_menu_overflow = 2131297310;

    public static final int material_drawer_name = 2131297311;

    public static final int material_drawer_profileIcon = 2131297312;

    public static final int material_drawer_profile_header = 2131297313;

    public static final int material_drawer_recycler_view = 2131297314;

    public static final int material_drawer_slider_layout = 2131297315;

    public static final int material_drawer_statusbar_guideline = 2131297316;

    public static final int material_drawer_sticky_footer = 2131297317;

    public static final int material_drawer_sticky_header = 2131297318;

    public static final int material_drawer_switch = 2131297319;

    public static final int material_drawer_text_guideline = 2131297320;

    public static final int material_drawer_toggle = 2131297321;

    public static final int material_hour_text_input = 2131297322;

    public static final int material_hour_tv = 2131297323;

    public static final int material_label = 2131297324;

    public static final int material_minute_text_input = 2131297325;

    public static final int material_minute_tv = 2131297326;

    public static final int material_textinput_timepicker = 2131297327;

    public static final int material_timepicker_cancel_button = 2131297328;

    public static final int material_timepicker_container = 2131297329;

    public static final int material_timepicker_mode_button = 2131297330;

    public static final int material_timepicker_ok_button = 2131297331;

    public static final int material_timepicker_view = 2131297332;

    public static final int material_value_index = 2131297333;

    /**
     * materialize_root (2131297334) comes after every material_ name, since '_' is below 'i' at
     * the ninth character.
     */
    public static final int materialize_root = 2131297334;

    public static final int matrix = 2131297335;

    public static final int max_zoom = 2131297336;

    public static final int mcv_pager = 2131297337;

    public static final int medal_moon = 2131297338;

    public static final int medal_starry_night = 2131297339;

    public static final int medal_sun = 2131297340;

    public static final int media_actions = 2131297341;

    public static final int medium_distance = 2131297342;

    public static final int medium_distance_hint = 2131297343;

    public static final int medium_distance_hint_bottom = 2131297344;

    public static final int medium_distance_layout = 2131297345;

    /**
     * The menu_ names run from 2131297346 to 2131297378, 33 values with no gap.
     */
    public static final int menu_admin_batch = 2131297346;

    public static final int menu_approve = 2131297347;

    public static final int menu_batch_offline_map = 2131297348;

    public static final int menu_calendar = 2131297349;

    public static final int menu_copy = 2131297350;

    public static final int menu_delete = 2131297351;

    public static final int menu_done = 2131297352;

    public static final int menu_download = 2131297353;

    public static final int menu_edit = 2131297354;

    public static final int menu_elevation_profile = 2131297355;

    public static final int menu_events = 2131297356;

    public static final int menu_filter = 2131297357;

    public static final int menu_landmark_batch = 2131297358;

    public static final int menu_master_batch = 2131297359;

    public static final int menu_merge = 2131297360;

    public static final int menu_move_out = 2131297361;

    public static final int menu_multi_select = 2131297362;

    public static final int menu_new = 2131297363;

    public static final int menu_paste = 2131297364;

    public static final int menu_refresh = 2131297365;

    public static final int menu_reminder = 2131297366;

    public static final int menu_rename = 2131297367;

    public static final int menu_save = 2131297368;

    public static final int menu_search = 2131297369;

    public static final int menu_search_location = 2131297370;

    public static final int menu_search_option = 2131297371;

    public static final int menu_select_all = 2131297372;

    public static final int menu_share = 2131297373;

    public static final int menu_sort = 2131297374;

    public static final int menu_sync = 2131297375;

    public static final int menu_sync_user_marker = 2131297376;

    public static final int menu_sync_user_plan = 2131297377;

    public static final int menu_sync_user_pref = 2131297378;

    public static final int message = 2131297379;

    public static final int message_email = 2131297380;

    public static final int message_location = 2131297381;

    public static final int message_note = 2131297382;

    public static final int message_password = 2131297383;

    public static final int message_password2 = 2131297384;

    public static final int message_reset = 2131297385;

    public static final int message_row = 2131297386;

    public static final int message_username = 2131297387;

    /**
     * meteor_shower through meteor_shower_zhr (2131297388 to 2131297397) precede meters
     * (2131297398) because 'o' < 'r' at the fifth character.
     */
    public static final int meteor_shower = 2131297388;

    public static final int meteor_shower_date = 2131297389;

    public static final int meteor_shower_date_end = 2131297390;

    public static final int meteor_shower_date_end_hint = 2131297391;

    public static final int meteor_shower_date_peak = 2131297392;

    public static final int meteor_shower_date_peak_hint = 2131297393;

    public static final int meteor_shower_date_start = 2131297394;

    public static final int meteor_shower_date_start_hint = 2131297395;

    public static final int meteor_shower_r = 2131297396;

    public static final int meteor_shower_zhr = 2131297397;

    public static final int meters = 2131297398;

    public static final int middle = 2131297399;

    public static final int milkyway_not_visible = 2131297400;

    public static final int milkyway_target = 2131297401;

    public static final int milkyway_text = 2131297402;

    /**
     * min_zoom, mini and minute hold 2131297403 to 2131297405, in the order '_' < 'i' < 'u' at the
     * fourth character.
     */
    public static final int min_zoom = 2131297403;

    public static final int mini = 2131297404;

    public static final int minute = 2131297405;

    public static final int model = 2131297406;

    public static final int model_controls = 2131297407;

    public static final int model_defined = 2131297408;

    public static final int model_defined_hint = 2131297409;

    public static final int model_details = 2131297410;

    /**
     * model_details (2131297410) is followed by monday (2131297411) because 'd' < 'n' at the third
     * character.
     */
    public static final int monday = 2131297411;

    public static final int monitoring = 2131297412;

    public static final int month = 2131297413;

    public static final int month_grid = 2131297414;

    public static final int month_navigation_bar = 2131297415;

    public static final int month_navigation_fragment_toggle = 2131297416;

    public static final int month_navigation_next = 2131297417;

    public static final int month_navigation_previous = 2131297418;

    public static final int month_title = 2131297419;

    /**
     * The moon_ names (2131297420 to 2131297425) come before the moonrise_ and moonset_ names
     * because '_' is below 'r' and 's' at the fifth character.
     */
    public static final int moon_azimuth = 2131297420;

    public static final int moon_elevation = 2131297421;

    public static final int moon_phase = 2131297422;

    public static final int moon_phase_hint = 2131297423;

    public static final int moon_phase_percent = 2131297424;

    public static final int moon_phase_percent_hint = 2131297425;

    public static final int moonrise_azimuth = 2131297426;

    public static final int moonrise_time = 2131297427;

    public static final int moonset_azimuth = 2131297428;

    public static final int moonset_time = 2131297429;

    public static final int motion_base = 2131297430;

    /**
     * move_v2 precedes move_x_v2, move_y_v2 and move_z_v2, since 'v' < 'x' < 'y' < 'z' at the
     * sixth character. The four hold 2131297431 to 2131297434.
     */
    public static final int move_v2 = 2131297431;

    public static final int move_x_v2 = 2131297432;

    public static final int move_y_v2 = 2131297433;

    public static final int move_z_v2 = 2131297434;

    /**
     * The mtrl_ names hold 2131297435 to 2131297457, 23 values with no gap.
     */
    public static final int mtrl_anchor_parent = 2131297435;

    public static final int mtrl_calendar_day_selector_frame = 2131297436;

    public static final int mtrl_calendar_days_of_week = 2131297437;

    public static final int mtrl_calendar_frame = 2131297438;

    public static final int mtrl_calendar_main_pane = 2131297439;

    public static final int mtrl_calendar_months = 2131297440;

    public static final int mtrl_calendar_selection_frame = 2131297441;

    public static final int mtrl_calendar_text_input_frame = 2131297442;

    public static final int mtrl_calendar_year_selector_frame = 2131297443;

    public static final int mtrl_card_checked_layer_id = 2131297444;

    public static final int mtrl_child_content_container = 2131297445;

    public static final int mtrl_internal_children_alpha_tag = 2131297446;

    public static final int mtrl_motion_snapshot_view = 2131297447;

    public static final int mtrl_picker_fullscreen = 2131297448;

    public static final int mtrl_picker_header = 2131297449;

    public static final int mtrl_picker_header_selection_text = 2131297450;

    public static final int mtrl_picker_header_title_and_selection = 2131297451;

    public static final int mtrl_picker_header_toggle = 2131297452;

    public static final int mtrl_picker_text_input_date = 2131297453;

    public static final int mtrl_picker_text_input_range_end = 2131297454;

    public static final int mtrl_picker_text_input_range_start = 2131297455;

    public static final int mtrl_picker_title_text = 2131297456;

    public static final int mtrl_view_tag_bottom_padding = 2131297457;

    public static final int multiply = 2131297458;

    /**
     * name + 1 is itself a constant expression, and javac folds it to 2131297460, the number
     * nameLayout holds. Arithmetic on one field can therefore land on a neighbour's value.
     */
    public static final int name = 2131297459;

    public static final int nameLayout = 2131297460;

    public static final int name_defined = 2131297461;

    public static final int name_defined_hint = 2131297462;

    public static final int nautical_sunrise_time = 2131297463;

    public static final int nautical_sunset_time = 2131297464;

    /**
     * The six navigation_bar_item_ names hold 2131297465 to 2131297470 in a row.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131297465;

    public static final int navigation_bar_item_icon_container = 2131297466;

    public static final int navigation_bar_item_icon_view = 2131297467;

    public static final int navigation_bar_item_labels_group = 2131297468;

    public static final int navigation_bar_item_large_label_view = 2131297469;

    public static final int navigation_bar_item_small_label_view = 2131297470;

    public static final int navigation_header_container = 2131297471;

    public static final int never = 2131297472;

    public static final int neverCompleteToEnd = 2131297473;

    public static final int neverCompleteToStart = 2131297474;

    public static final int next = 2131297475;

    public static final int night_end_time = 2131297476;

    public static final int night_start_time = 2131297477;

    /**
     * night_start_time holds 2131297477 and noState holds 2131297479, so 2131297478 is skipped.
     * noState precedes none because uppercase 'S' sorts below 'n'.
     */
    public static final int noState = 2131297479;

    public static final int none = 2131297480;

    public static final int normal = 2131297481;

    public static final int north = 2131297482;

    public static final int notification_background = 2131297483;

    public static final int notification_main_column = 2131297484;

    public static final int notification_main_column_container = 2131297485;

    public static final int number = 2131297486;

    public static final int number_picker = 2131297487;

    public static final int oblique_cone_v2 = 2131297488;

    public static final int oblique_conical_frustum_v2 = 2131297489;

    public static final int oblique_cylinder_v2 = 2131297490;

    public static final int off = 2131297491;

    public static final int offline_detailed_map = 2131297492;

    public static final int offline_hires_map = 2131297493;

    public static final int offline_map_choices = 2131297494;

    public static final int offline_map_download = 2131297495;

    public static final int offline_overview_map = 2131297496;

    public static final int ok = 2131297497;

    public static final int on = 2131297498;

    /**
     * on holds 2131297498 and openItem holds 2131297500, so 2131297499 is skipped. openItem
     * precedes open_search_bar_text_view because 'I' < '_'.
     */
    public static final int openItem = 2131297500;

    /**
     * The open_search_ names hold 2131297501 to 2131297514, fourteen values in a row.
     */
    public static final int open_search_bar_text_view = 2131297501;

    public static final int open_search_view_background = 2131297502;

    public static final int open_search_view_clear_button = 2131297503;

    public static final int open_search_view_content_container = 2131297504;

    public static final int open_search_view_divider = 2131297505;

    public static final int open_search_view_dummy_toolbar = 2131297506;

    public static final int open_search_view_edit_text = 2131297507;

    public static final int open_search_view_header_container = 2131297508;

    public static final int open_search_view_root = 2131297509;

    public static final int open_search_view_scrim = 2131297510;

    public static final int open_search_view_search_prefix = 2131297511;

    public static final int open_search_view_status_bar_spacer = 2131297512;

    public static final int open_search_view_toolbar = 2131297513;

    public static final int open_search_view_toolbar_container = 2131297514;

    public static final int operator = 2131297515;

    public static final int options = 2131297516;

    public static final int or = 2131297517;

    /**
     * orderNo (2131297518) precedes order_no (2131297519). The names differ only in 'N' against
     * '_' at the sixth character, and Java treats them as two separate fields.
     */
    public static final int orderNo = 2131297518;

    public static final int order_no = 2131297519;

    public static final int other = 2131297520;

    /**
     * other holds 2131297520 and outline holds 2131297523, so 2131297521 and 2131297522 fall
     * between them.
     */
    public static final int outline = 2131297523;

    public static final int outward = 2131297524;

    public static final int overlay_assistant = 2131297525;

    public static final int overshoot = 2131297526;

    public static final int packed = 2131297527;

    public static final int page = 2131297528;

    public static final int pager = 2131297529;

    public static final int pager_hint = 2131297530;

    public static final int pagoda_v2 = 2131297531;

    public static final int parallax = 2131297532;

    public static final int parent = 2131297533;

    public static final int parentPanel = 2131297534;

    public static final int parentRelative = 2131297535;

    public static final int parent_matrix = 2131297536;

    public static final int partially_clear_message = 2131297537;

    public static final int password_toggle = 2131297538;

    public static final int path = 2131297539;

    public static final int pathRelative = 2131297540;

    /**
     * pathRelative holds 2131297540 and percent holds 2131297542, so 2131297541 is skipped.
     */
    public static final int percent = 2131297542;

    public static final int picker = 2131297543;

    public static final int picker1 = 2131297544;

    public static final int picker2 = 2131297545;

    public static final int picker3 = 2131297546;

    public static final int picture = 2131297547;

    public static final int picture_azimuth = 2131297548;

    public static final int picture_controls = 2131297549;

    public static final int picture_elevation = 2131297550;

    public static final int picture_focal_length = 2131297551;

    public static final int picture_lat = 2131297552;

    public static final int picture_lng = 2131297553;

    /**
     * pictures_hint (2131297554) comes after the picture_ names because '_' is below 's' at the
     * eighth character.
     */
    public static final int pictures_hint = 2131297554;

    public static final int pin = 2131297555;

    public static final int piracy_checker_description = 2131297556;

    public static final int plusminus = 2131297557;

    public static final int points = 2131297558;

    public static final int polygon = 2131297559;

    /**
     * polygon holds 2131297559 and position holds 2131297561, so 2131297560 is skipped.
     */
    public static final int position = 2131297561;

    public static final int postLayout = 2131297562;

    public static final int pressed = 2131297563;

    public static final int preview = 2131297564;

    public static final int previous = 2131297565;

    public static final int privacy = 2131297566;

    public static final int private_no_share = 2131297567;

    public static final int private_no_share_hint = 2131297568;

    public static final int profile_email = 2131297569;

    public static final int profile_password = 2131297570;

    public static final int profile_password2 = 2131297571;

    public static final int profile_username = 2131297572;

    /**
     * These are primitive ints, so == compares their numbers directly. If one is put into a
     * collection it is boxed, and comparing the boxed copies with == is no longer a reliable test.
     */
    public static final int progress = 2131297573;

    public static final int progress_bar = 2131297574;

    public static final int progress_circular = 2131297575;

    public static final int progress_horizontal = 2131297576;

    public static final int progress_item_id = 2131297577;

    public static final int progress_view = 2131297578;

    public static final int promoter = 2131297579;

    public static final int protected_no_share = 2131297580;

    public static final int protected_no_share_hint = 2131297581;

    public static final int published_markers = 2131297582;

    public static final int purchase = 2131297583;

    public static final int pyramid_v2 = 2131297584;

    /**
     * pyramid_v2 (2131297584) precedes pyramidal_frustum_v2 (2131297585) because '_' (95) sorts
     * just below 'a' (97) at the eighth character.
     */
    public static final int pyramidal_frustum_v2 = 2131297585;

    public static final int radio = 2131297586;

    public static final int radioGroup = 2131297587;

    public static final int rainbow_azimuth = 2131297588;

    public static final int rainbow_azimuth_center = 2131297589;

    public static final int rainbow_azimuth_center_hint = 2131297590;

    public static final int rainbow_azimuth_left = 2131297591;

    public static final int rainbow_azimuth_left_hint = 2131297592;

    public static final int rainbow_azimuth_right = 2131297593;

    public static final int rainbow_azimuth_right_hint = 2131297594;

    public static final int rainbow_elevation = 2131297595;

    public static final int rainbow_elevation_hint = 2131297596;

    public static final int range = 2131297597;

    public static final int rank = 2131297598;

    /**
     * rating1 to rating5 take 2131297599 to 2131297603, ahead of rating_defined, because digits
     * sort below '_'.
     */
    public static final int rating1 = 2131297599;

    public static final int rating2 = 2131297600;

    public static final int rating3 = 2131297601;

    public static final int rating4 = 2131297602;

    public static final int rating5 = 2131297603;

    public static final int rating_defined = 2131297604;

    public static final int rating_defined_hint = 2131297605;

    public static final int rating_hint = 2131297606;

    public static final int rating_title = 2131297607;

    /**
     * rating_title holds 2131297607 and readonly holds 2131297609, so 2131297608 is skipped.
     */
    public static final int readonly = 2131297609;

    public static final int recent_tags = 2131297610;

    public static final int recent_tags_label = 2131297611;

    public static final int rectangles = 2131297612;

    public static final int refresh = 2131297613;

    public static final int report_drawn = 2131297614;

    public static final int reset_ephemeris = 2131297615;

    public static final int reset_location = 2131297616;

    public static final int reset_pins = 2131297617;

    public static final int reset_time = 2131297618;

    public static final int result_header = 2131297619;

    public static final int result_row = 2131297620;

    public static final int result_row_details = 2131297621;

    public static final int results = 2131297622;

    public static final int reverse = 2131297623;

    public static final int reverseSawtooth = 2131297624;

    public static final int right = 2131297625;

    public static final int rightToLeft = 2131297626;

    public static final int right_icon = 2131297627;

    public static final int right_side = 2131297628;

    public static final int rotate = 2131297629;

    public static final int rotate_degree = 2131297630;

    public static final int rotate_x = 2131297631;

    public static final int rotate_y = 2131297632;

    public static final int rotate_z = 2131297633;

    public static final int rounded = 2131297634;

    public static final int row = 2131297635;

    public static final int row1 = 2131297636;

    public static final int row2 = 2131297637;

    public static final int row3 = 2131297638;

    public static final int row_finder_results = 2131297639;

    public static final int row_index_key = 2131297640;

    public static final int sample = 2131297641;

    public static final int satellite = 2131297642;

    public static final int satellite_max_elevation = 2131297643;

    public static final int satellite_max_elevation_hint = 2131297644;

    public static final int saturday = 2131297645;

    public static final int save_non_transition_alpha = 2131297646;

    public static final int save_overlay_view = 2131297647;

    public static final int sawtooth = 2131297648;

    public static final int scale = 2131297649;

    public static final int scene_location = 2131297650;

    public static final int screen = 2131297651;

    public static final int scroll = 2131297652;

    public static final int scrollIndicatorDown = 2131297653;

    public static final int scrollIndicatorUp = 2131297654;

    /**
     * scrollView (2131297655) and scrollview (2131297658) differ only in the case of one letter.
     * Java names are case-sensitive, so both compile as separate fields, and uppercase 'V' sorts
     * them three apart, with scrollable and scroller between.
     */
    public static final int scrollView = 2131297655;

    public static final int scrollable = 2131297656;

    public static final int scroller = 2131297657;

    public static final int scrollview = 2131297658;

    public static final int search = 2131297659;

    public static final int search_badge = 2131297660;

    public static final int search_bar = 2131297661;

    public static final int search_button = 2131297662;

    public static final int search_close_btn = 2131297663;

    public static final int search_container = 2131297664;

    public static final int search_edit_frame = 2131297665;

    public static final int search_field = 2131297666;

    public static final int search_go_btn = 2131297667;

    public static final int search_mag_icon = 2131297668;

    public static final int search_plate = 2131297669;

    public static final int search_src_text = 2131297670;

    public static final int search_voice_btn = 2131297671;

    public static final int second = 2131297672;

    public static final int seconds = 2131297673;

    /**
     * selectItem, select_dialog_listview, selected and selection_type hold 2131297674 to
     * 2131297677, in the order 'I' < '_' < 'e' < 'i' at the seventh character.
     */
    public static final int selectItem = 2131297674;

    public static final int select_dialog_listview = 2131297675;

    public static final int selected = 2131297676;

    public static final int selection_type = 2131297677;

    public static final int separator = 2131297678;

    public static final int sequence_duration = 2131297679;

    public static final int sequence_interval = 2131297680;

    public static final int sequence_object = 2131297681;

    public static final int sequence_shots = 2131297682;

    public static final int sequence_time = 2131297683;

    public static final int shape_layout_v2 = 2131297684;

    public static final int shapes = 2131297685;

    /**
     * sharedValueSet precedes sharedValueUnset ('S' < 'U'), at 2131297686 and 2131297687.
     */
    public static final int sharedValueSet = 2131297686;

    public static final int sharedValueUnset = 2131297687;

    public static final int shortcut = 2131297688;

    public static final int showCustom = 2131297689;

    public static final int showHome = 2131297690;

    public static final int showTitle = 2131297691;

    public static final int showWhenTouch = 2131297692;

    public static final int show_ground = 2131297693;

    public static final int show_marker = 2131297694;

    public static final int show_name = 2131297695;

    public static final int show_name_on_map = 2131297696;

    public static final int simple = 2131297697;

    public static final int simple_hint = 2131297698;

    public static final int simple_item = 2131297699;

    public static final int sin = 2131297700;

    public static final int single = 2131297701;

    public static final int single_line_item_id = 2131297702;

    public static final int size = 2131297703;

    /**
     * size holds 2131297703 and skipped holds 2131297705, so 2131297704 falls between them.
     */
    public static final int skipped = 2131297705;

    public static final int sku = 2131297706;

    public static final int slide = 2131297707;

    public static final int slider = 2131297708;

    public static final int slider_container = 2131297709;

    public static final int smart = 2131297710;

    public static final int snackbar_action = 2131297711;

    public static final int snackbar_text = 2131297712;

    public static final int snap = 2131297713;

    /**
     * snap holds 2131297713 and solarlon holds 2131297715, so 2131297714 falls between them.
     */
    public static final int solarlon = 2131297715;

    public static final int south = 2131297716;

    public static final int spacer = 2131297717;

    public static final int special_effects_controller_view_tag = 2131297718;

    public static final int sphere_v2 = 2131297719;

    public static final int spline = 2131297720;

    public static final int split_action_bar = 2131297721;

    public static final int spread = 2131297722;

    public static final int spread_inside = 2131297723;

    public static final int spring = 2131297724;

    public static final int square = 2131297725;

    public static final int src_atop = 2131297726;

    public static final int src_in = 2131297727;

    public static final int src_over = 2131297728;

    public static final int standard = 2131297729;

    /**
     * star, star_azimuth, star_elevation, then start: '_' sorts below 't' at the fifth character,
     * so start (2131297733) comes after the star_ names.
     */
    public static final int star = 2131297730;

    public static final int star_azimuth = 2131297731;

    public static final int star_elevation = 2131297732;

    public static final int start = 2131297733;

    public static final int startHorizontal = 2131297734;

    public static final int startIcon = 2131297735;

    public static final int startToEnd = 2131297736;

    public static final int startVertical = 2131297737;

    /**
     * start_time_choices and starting differ at the sixth character, where '_' < 'i', which gives
     * 2131297738 and then 2131297739.
     */
    public static final int start_time_choices = 2131297738;

    public static final int starting = 2131297739;

    public static final int starting_azimuth = 2131297740;

    public static final int starting_elevation = 2131297741;

    public static final int starting_focal_length = 2131297742;

    public static final int starting_time = 2131297743;

    public static final int staticLayout = 2131297744;

    public static final int staticPostLayout = 2131297745;

    public static final int status = 2131297746;

    public static final int status_bar_latest_event_content = 2131297747;

    public static final int stop = 2131297748;

    public static final int street_view = 2131297749;

    public static final int streetviewpanorama_google = 2131297750;

    public static final int stretch = 2131297751;

    public static final int submenuarrow = 2131297752;

    public static final int submit_area = 2131297753;

    public static final int subtitle = 2131297754;

    /**
     * The order is sun, then sunDown, sunDownText, sunHidden, sunInvisibleText and sunText, then
     * the sun_ names, then sunday. Uppercase continuations sort below '_', which sorts below 'd',
     * so sunday lands at 2131297763, after sun_elevation at 2131297762.
     */
    public static final int sun = 2131297755;

    public static final int sunDown = 2131297756;

    public static final int sunDownText = 2131297757;

    public static final int sunHidden = 2131297758;

    public static final int sunInvisibleText = 2131297759;

    public static final int sunText = 2131297760;

    public static final int sun_azimuth = 2131297761;

    public static final int sun_elevation = 2131297762;

    public static final int sunday = 2131297763;

    public static final int sunrise_azimuth = 2131297764;

    public static final int sunrise_time = 2131297765;

    public static final int sunset_azimuth = 2131297766;

    public static final int sunset_time = 2131297767;

    /**
     * sunset_time holds 2131297767 and tabMode holds 2131297769, so 2131297768 is skipped.
     */
    public static final int tabMode = 2131297769;

    public static final int tableRow1 = 2131297770;

    public static final int tableRow2 = 2131297771;

    public static final int tag1 = 2131297772;

    public static final int tag2 = 2131297773;

    /**
     * The tag_ names hold 2131297774 to 2131297786, thirteen values in a row, after tag1 and tag2,
     * since digits sort below '_'.
     */
    public static final int tag_accessibility_actions = 2131297774;

    public static final int tag_accessibility_clickable_spans = 2131297775;

    public static final int tag_accessibility_heading = 2131297776;

    public static final int tag_accessibility_pane_title = 2131297777;

    public static final int tag_on_apply_window_listener = 2131297778;

    public static final int tag_on_receive_content_listener = 2131297779;

    public static final int tag_on_receive_content_mime_types = 2131297780;

    public static final int tag_screen_reader_focusable = 2131297781;

    public static final int tag_state_description = 2131297782;

    public static final int tag_transition_group = 2131297783;

    public static final int tag_unhandled_key_event_manager = 2131297784;

    public static final int tag_unhandled_key_listeners = 2131297785;

    public static final int tag_window_insets_animation_callback = 2131297786;

    public static final int tags = 2131297787;

    public static final int tags_edit = 2131297788;

    public static final int tags_hint = 2131297789;

    public static final int tap_to_check = 2131297790;

    public static final int tap_to_load = 2131297791;

    public static final int tap_to_search = 2131297792;

    public static final int tap_to_search_hint = 2131297793;

    public static final int tap_to_track = 2131297794;

    /**
     * The second blank final; it gets 2131297795 only in the static block. That number matches the
     * slot between tap_to_track (2131297794) and term (2131297796). Like map, it is read at run
     * time from the initialised class rather than copied into readers.
     */
    public static final int tencent_map;

    public static final int term = 2131297796;

    public static final int text = 2131297797;

    public static final int text2 = 2131297798;

    public static final int text3 = 2131297799;

    /**
     * text3 holds 2131297799 and textSpacerNoButtons holds 2131297801, so 2131297800 is skipped.
     */
    public static final int textSpacerNoButtons = 2131297801;

    public static final int textSpacerNoTitle = 2131297802;

    /**
     * textSpacerNoTitle holds 2131297802 and textView holds 2131297805, so 2131297803 and
     * 2131297804 fall between them.
     */
    public static final int textView = 2131297805;

    /**
     * The text_ names run from 2131297806 to text_zhr at 2131297965, 160 values without a gap,
     * ordered by the text after the prefix.
     */
    public static final int text_add_purchase = 2131297806;

    public static final int text_aircraft = 2131297807;

    public static final int text_airplane_message = 2131297808;

    public static final int text_altitude = 2131297809;

    public static final int text_angular_separation = 2131297810;

    public static final int text_angular_size = 2131297811;

    public static final int text_area = 2131297812;

    public static final int text_area_hint = 2131297813;

    public static final int text_arrival = 2131297814;

    public static final int text_arrival_hint = 2131297815;

    public static final int text_azimuth = 2131297816;

    public static final int text_azimuth_hint = 2131297817;

    public static final int text_azimuth_range_end = 2131297818;

    public static final int text_azimuth_range_separator1 = 2131297819;

    public static final int text_azimuth_range_separator2 = 2131297820;

    public static final int text_azimuth_range_start = 2131297821;

    public static final int text_bearing = 2131297822;

    public static final int text_camera = 2131297823;

    public static final int text_clear_behind = 2131297824;

    public static final int text_clearance = 2131297825;

    public static final int text_clearance_angle = 2131297826;

    public static final int text_countdown = 2131297827;

    public static final int text_current_tide = 2131297828;

    public static final int text_datetime = 2131297829;

    public static final int text_degree_symbol = 2131297830;

    public static final int text_delay = 2131297831;

    public static final int text_delay_hint = 2131297832;

    public static final int text_departure = 2131297833;

    public static final int text_departure_hint = 2131297834;

    public static final int text_description = 2131297835;

    public static final int text_distance = 2131297836;

    public static final int text_distance_hint = 2131297837;

    public static final int text_distance_range = 2131297838;

    public static final int text_distance_range_hint = 2131297839;

    public static final int text_dof = 2131297840;

    public static final int text_duration = 2131297841;

    public static final int text_duration_hint = 2131297842;

    public static final int text_eclipse = 2131297843;

    public static final int text_eclipse_date = 2131297844;

    public static final int text_eclipse_type = 2131297845;

    public static final int text_eclipse_value1 = 2131297846;

    public static final int text_eclipse_value2 = 2131297847;

    public static final int text_elevation = 2131297848;

    public static final int text_elevation_hint = 2131297849;

    public static final int text_elevation_range_end = 2131297850;

    public static final int text_elevation_range_separator1 = 2131297851;

    public static final int text_elevation_range_separator2 = 2131297852;

    public static final int text_elevation_range_start = 2131297853;

    public static final int text_end_azimuth = 2131297854;

    public static final int text_end_date = 2131297855;

    public static final int text_end_date_hint = 2131297856;

    public static final int text_end_time = 2131297857;

    public static final int text_end_time_day = 2131297858;

    public static final int text_end_time_hint = 2131297859;

    public static final int text_flight = 2131297860;

    public static final int text_flight_message = 2131297861;

    public static final int text_focal_length = 2131297862;

    public static final int text_focus_distance = 2131297863;

    public static final int text_forecast_bottom_hint = 2131297864;

    public static final int text_forecast_kp_bottom_hint = 2131297865;

    public static final int text_forecast_kp_hint = 2131297866;

    public static final int text_forecast_time = 2131297867;

    public static final int text_forecast_time_hint = 2131297868;

    public static final int text_global = 2131297869;

    public static final int text_height = 2131297870;

    public static final int text_height_hint = 2131297871;

    public static final int text_index = 2131297872;

    public static final int text_input_end_icon = 2131297873;

    public static final int text_input_error_icon = 2131297874;

    public static final int text_input_start_icon = 2131297875;

    public static final int text_isolation = 2131297876;

    public static final int text_isolation_hint = 2131297877;

    public static final int text_launch_time = 2131297878;

    public static final int text_license_code = 2131297879;

    public static final int text_local = 2131297880;

    public static final int text_local_kp_hint = 2131297881;

    public static final int text_location_popularity = 2131297882;

    public static final int text_location_popularity_hint = 2131297883;

    public static final int text_mag = 2131297884;

    public static final int text_max_elevation = 2131297885;

    public static final int text_moon_elevation = 2131297886;

    public static final int text_name = 2131297887;

    public static final int text_name_bottom_hint = 2131297888;

    public static final int text_name_hint = 2131297889;

    public static final int text_near_far = 2131297890;

    public static final int text_next_days = 2131297891;

    public static final int text_next_days_hint = 2131297892;

    public static final int text_observed_kp = 2131297893;

    public static final int text_observed_kp_bottom_hint = 2131297894;

    public static final int text_observed_kp_hint = 2131297895;

    public static final int text_order_number = 2131297896;

    public static final int text_ovation_time = 2131297897;

    public static final int text_pages = 2131297898;

    public static final int text_peak = 2131297899;

    public static final int text_percentage = 2131297900;

    public static final int text_popularity = 2131297901;

    public static final int text_popularity_hint = 2131297902;

    public static final int text_predicted_kp = 2131297903;

    public static final int text_probability = 2131297904;

    public static final int text_probability_hint = 2131297905;

    public static final int text_r = 2131297906;

    public static final int text_radius = 2131297907;

    public static final int text_range = 2131297908;

    public static final int text_rate = 2131297909;

    public static final int text_restore_purchase = 2131297910;

    public static final int text_satellite = 2131297911;

    public static final int text_scanning_aircraft = 2131297912;

    public static final int text_scene = 2131297913;

    public static final int text_shadow = 2131297914;

    public static final int text_shadow_hint = 2131297915;

    public static final int text_size = 2131297916;

    public static final int text_speed = 2131297917;

    public static final int text_start_azimuth = 2131297918;

    public static final int text_start_date = 2131297919;

    public static final int text_start_date_hint = 2131297920;

    public static final int text_start_time = 2131297921;

    public static final int text_start_time_day = 2131297922;

    public static final int text_start_time_hint = 2131297923;

    public static final int text_startrail = 2131297924;

    public static final int text_startrail_aperture = 2131297925;

    public static final int text_startrail_hint = 2131297926;

    public static final int text_startrail_shutter_speed = 2131297927;

    public static final int text_subject = 2131297928;

    public static final int text_subject_depth = 2131297929;

    public static final int text_sun_azimuth = 2131297930;

    public static final int text_sun_elevation = 2131297931;

    public static final int text_target = 2131297932;

    public static final int text_target_hint = 2131297933;

    public static final int text_tide_1 = 2131297934;

    public static final int text_tide_2 = 2131297935;

    public static final int text_tide_3 = 2131297936;

    public static final int text_tide_4 = 2131297937;

    public static final int text_tide_height = 2131297938;

    public static final int text_tide_location = 2131297939;

    public static final int text_tide_station = 2131297940;

    public static final int text_time_range_duration = 2131297941;

    public static final int text_time_range_end = 2131297942;

    public static final int text_time_range_end_day = 2131297943;

    public static final int text_time_range_separator = 2131297944;

    public static final int text_time_range_start = 2131297945;

    public static final int text_time_range_start_day = 2131297946;

    public static final int text_total_pages = 2131297947;

    public static final int text_track = 2131297948;

    public static final int text_track_value1 = 2131297949;

    public static final int text_track_value2 = 2131297950;

    public static final int text_tracked_aircraft = 2131297951;

    public static final int text_transit_duration = 2131297952;

    public static final int text_type = 2131297953;

    public static final int text_updating = 2131297954;

    public static final int text_utc_time = 2131297955;

    public static final int text_utc_time_bottom_hint = 2131297956;

    public static final int text_utc_time_hint = 2131297957;

    public static final int text_value = 2131297958;

    public static final int text_value1 = 2131297959;

    public static final int text_value2 = 2131297960;

    public static final int text_value3 = 2131297961;

    public static final int text_view = 2131297962;

    public static final int text_visibility = 2131297963;

    public static final int text_visibility_hint = 2131297964;

    public static final int text_zhr = 2131297965;

    /**
     * The textinput_ names, from 2131297966 on, come after every text_ name because '_' is below
     * 'i' at the fifth character.
     */
    public static final int textinput_counter = 2131297966;

    public static final int textinput_error = 2131297967;

    public static final int textinput_helper_text = 2131297968;

    public static final int textinput_placeholder = 2131297969;

    public static final int textinput_prefix_text = 2131297970;

    public static final int textinput_suffix_text = 2131297971;

    public static final int three_line_item_id = 2131297972;

    public static final int thursday = 2131297973;

    /**
     * Each literal here fits in an int without a suffix, the highest being 2131298145 against
     * 2147483647. A literal too large for int fails to compile rather than wrapping.
     */
    public static final int tide = 2131297974;

    public static final int tide_height_range = 2131297975;

    public static final int tide_too_far = 2131297976;

    public static final int time = 2131297977;

    /**
     * time, timePicker, time_choices, time_zoom_in, time_zoom_out, timelapse_clip take 2131297977
     * to 2131297982, in the order set by 'P' < '_' < 'l' at the fifth character.
     */
    public static final int timePicker = 2131297978;

    public static final int time_choices = 2131297979;

    public static final int time_zoom_in = 2131297980;

    public static final int time_zoom_out = 2131297981;

    public static final int timelapse_clip = 2131297982;

    public static final int timelapse_duration = 2131297983;

    public static final int timelapse_frame_rate = 2131297984;

    public static final int timelapse_interval = 2131297985;

    public static final int timelapse_shots = 2131297986;

    public static final int timezone = 2131297987;

    public static final int tips = 2131297988;

    public static final int title = 2131297989;

    public static final int titleDividerNoCustom = 2131297990;

    public static final int title_container = 2131297991;

    public static final int title_template = 2131297992;

    /**
     * title_template holds 2131297992 and toggle_trails holds 2131297994, so 2131297993 is
     * skipped.
     */
    public static final int toggle_trails = 2131297994;

    public static final int tomorrow = 2131297995;

    public static final int tonight = 2131297996;

    public static final int toolbar = 2131297997;

    public static final int tools = 2131297998;

    public static final int top = 2131297999;

    public static final int topLabel = 2131298000;

    public static final int topPanel = 2131298001;

    public static final int topText = 2131298002;

    public static final int top_arrow = 2131298003;

    public static final int top_container = 2131298004;

    public static final int top_message = 2131298005;

    public static final int top_search = 2131298006;

    /**
     * The topic_ names start at 2131298007, after top_search (2131298006), since '_' is below 'i'
     * at the fourth character.
     */
    public static final int topic_all = 2131298007;

    public static final int topic_date_time = 2131298008;

    public static final int topic_ephemeris = 2131298009;

    public static final int topic_map = 2131298010;

    public static final int topic_menu = 2131298011;

    public static final int topic_plan = 2131298012;

    public static final int topic_search = 2131298013;

    public static final int topic_tools = 2131298014;

    public static final int topic_viewfinders = 2131298015;

    public static final int torus_v2 = 2131298016;

    public static final int touch_outside = 2131298017;

    public static final int track_row = 2131298018;

    public static final int transit_date = 2131298019;

    public static final int transit_date_bottom_hint = 2131298020;

    public static final int transit_date_hint = 2131298021;

    public static final int transit_row = 2131298022;

    public static final int transit_row_details = 2131298023;

    /**
     * transit_row_details holds 2131298023 and transition_clip holds 2131298026, so 2131298024 and
     * 2131298025 fall between them. The transit_ names come first because '_' < 'i' at the eighth
     * character.
     */
    public static final int transition_clip = 2131298026;

    public static final int transition_current_scene = 2131298027;

    public static final int transition_image_transform = 2131298028;

    public static final int transition_layout_save = 2131298029;

    public static final int transition_pause_alpha = 2131298030;

    public static final int transition_position = 2131298031;

    public static final int transition_scene_layoutid_cache = 2131298032;

    public static final int transition_transform = 2131298033;

    public static final int triangle = 2131298034;

    public static final int tuesday = 2131298035;

    public static final int two_line_item_id = 2131298036;

    public static final int two_way = 2131298037;

    public static final int two_way_hint = 2131298038;

    public static final int txt_name = 2131298039;

    public static final int txt_progress = 2131298040;

    public static final int unchecked = 2131298041;

    public static final int uniform = 2131298042;

    public static final int unit = 2131298043;

    public static final int unlabeled = 2131298044;

    public static final int up = 2131298045;

    public static final int upload = 2131298046;

    public static final int upload_hint = 2131298047;

    public static final int uploaded_markers = 2131298048;

    public static final int uploaded_plans = 2131298049;

    /**
     * useLogo (2131298050) precedes use_absolution_elevation because 'L' is below '_' at the
     * fourth character.
     */
    public static final int useLogo = 2131298050;

    public static final int use_absolution_elevation = 2131298051;

    public static final int use_absolution_elevation_hint = 2131298052;

    public static final int use_materials = 2131298053;

    public static final int use_materials_hint = 2131298054;

    public static final int value = 2131298055;

    public static final int value_slider = 2131298056;

    public static final int version = 2131298057;

    public static final int vertex = 2131298058;

    public static final int vertical = 2131298059;

    public static final int vertical_divider = 2131298060;

    public static final int vertical_only = 2131298061;

    public static final int video_button = 2131298062;

    /**
     * The view_ names run from 2131298063 to 2131298117, 55 values with no gap. viewpagertab
     * follows them because '_' is below 'p'.
     */
    public static final int view_actions = 2131298063;

    public static final int view_aurora = 2131298064;

    public static final int view_azimuth = 2131298065;

    public static final int view_categories = 2131298066;

    public static final int view_category = 2131298067;

    public static final int view_center_row1 = 2131298068;

    public static final int view_center_row2 = 2131298069;

    public static final int view_dimension = 2131298070;

    public static final int view_disclaimer = 2131298071;

    public static final int view_distance = 2131298072;

    public static final int view_elevation = 2131298073;

    public static final int view_elevation_gain = 2131298074;

    public static final int view_finder = 2131298075;

    public static final int view_finder_streetview = 2131298076;

    public static final int view_header = 2131298077;

    public static final int view_height = 2131298078;

    public static final int view_height_above = 2131298079;

    public static final int view_landmark = 2131298080;

    public static final int view_landmark_height = 2131298081;

    public static final int view_landmark_name = 2131298082;

    public static final int view_lat = 2131298083;

    public static final int view_left_buttons = 2131298084;

    public static final int view_lng = 2131298085;

    public static final int view_location = 2131298086;

    public static final int view_location_height = 2131298087;

    public static final int view_location_name = 2131298088;

    public static final int view_location_popularity = 2131298089;

    public static final int view_login = 2131298090;

    public static final int view_markers = 2131298091;

    public static final int view_medals = 2131298092;

    public static final int view_modes = 2131298093;

    public static final int view_name = 2131298094;

    public static final int view_note = 2131298095;

    public static final int view_offset_helper = 2131298096;

    public static final int view_options = 2131298097;

    public static final int view_picture = 2131298098;

    public static final int view_plans = 2131298099;

    public static final int view_popularity = 2131298100;

    public static final int view_profile = 2131298101;

    public static final int view_profile_email = 2131298102;

    public static final int view_profile_password = 2131298103;

    public static final int view_profile_password2 = 2131298104;

    public static final int view_profile_username = 2131298105;

    public static final int view_ratings = 2131298106;

    public static final int view_right_buttons = 2131298107;

    public static final int view_sizes = 2131298108;

    public static final int view_tags = 2131298109;

    public static final int view_title = 2131298110;

    public static final int view_transition = 2131298111;

    public static final int view_tree_lifecycle_owner = 2131298112;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298113;

    public static final int view_tree_saved_state_registry_owner = 2131298114;

    public static final int view_tree_view_model_store_owner = 2131298115;

    public static final int view_up_down = 2131298116;

    public static final int view_width = 2131298117;

    public static final int viewpagertab = 2131298118;

    public static final int visible = 2131298119;

    public static final int visible_removing_fragment_view_tag = 2131298120;

    public static final int webview = 2131298121;

    public static final int wednesday = 2131298122;

    public static final int week = 2131298123;

    public static final int west = 2131298124;

    /**
     * wheel_view_1 to wheel_view_3, then wheel_view_wv: digits sort below 'w', giving 2131298125
     * to 2131298128.
     */
    public static final int wheel_view_1 = 2131298125;

    public static final int wheel_view_2 = 2131298126;

    public static final int wheel_view_3 = 2131298127;

    public static final int wheel_view_wv = 2131298128;

    public static final int why_price = 2131298129;

    public static final int wide = 2131298130;

    public static final int window = 2131298131;

    /**
     * withText, with_icon and withinBounds hold 2131298132 to 2131298134, in the order 'T' (84) <
     * '_' (95) < 'i' (105) at the fifth character.
     */
    public static final int withText = 2131298132;

    public static final int with_icon = 2131298133;

    public static final int withinBounds = 2131298134;

    public static final int wrap = 2131298135;

    public static final int wrap_content = 2131298136;

    public static final int wrap_content_constrained = 2131298137;

    public static final int x_left = 2131298138;

    public static final int x_right = 2131298139;

    public static final int year = 2131298140;

    public static final int zoom = 2131298141;

    public static final int zoom_bottom = 2131298142;

    public static final int zoom_container = 2131298143;

    public static final int zoom_top = 2131298144;

    /**
     * Last and highest value, 2131298145, which is 1888 above BOTTOM_END's 2131296257. It leaves
     * 16185502 before Integer.MAX_VALUE, so adding any smaller offset stays within int range.
     */
    public static final int zoom_track = 2131298145;

    static {
        // Runs once, when IdResources is first initialised, assigning the two blank finals. Java
        // requires each blank static final to be definitely assigned exactly once in static
        // initialisation, so removing or repeating either assignment stops compilation.
        map = 2131297251;
        // Because tencent_map gets its number here and not from a literal in its declaration, it
        // is not a constant expression, and the compiler rejects it as a switch case label.
        tencent_map = 2131297795;
    }
}

/*
 * Holds integer identifiers for string resources as public static final constants and declares
 * nothing else. Because each one is a compile-time constant, referencing classes get the value
 * inlined, so changing a value here only takes effect once those callers are recompiled.
 */
package com.dorvodor.orientation;

public abstract class StringResources {
    /**
     * The values rise by one per constant from amu_ballon_gx_prefix through
     * amu_visibility_ground_overlay.
     */
    public static final int amu_ballon_gx_prefix = 2131820544;
    public static final int amu_basic_folder = 2131820545;
    public static final int amu_basic_placemark = 2131820546;
    public static final int amu_cdata = 2131820547;
    public static final int amu_default_balloon = 2131820548;
    public static final int amu_document_nest = 2131820549;
    public static final int amu_draw_order_ground_overlay = 2131820550;
    public static final int amu_extended_data = 2131820551;
    public static final int amu_ground_overlay = 2131820552;
    public static final int amu_ground_overlay_color = 2131820553;
    public static final int amu_inline_style = 2131820554;
    public static final int amu_multigeometry_placemarks = 2131820555;
    public static final int amu_multiple_placemarks = 2131820556;
    public static final int amu_nested_folders = 2131820557;
    public static final int amu_nested_multigeometry = 2131820558;
    public static final int amu_poly_style_boolean_alpha = 2131820559;
    public static final int amu_poly_style_boolean_numeric = 2131820560;
    public static final int amu_unknwown_folder = 2131820561;
    public static final int amu_unsupported = 2131820562;
    public static final int amu_visibility_ground_overlay = 2131820563;
    /**
     * censor_beep and censor_long_beep follow that run after a gap and are adjacent to each other.
     * ign sits nine above censor_long_beep.
     */
    public static final int censor_beep = 2131820567;
    public static final int censor_long_beep = 2131820568;
    public static final int ign = 2131820577;
}

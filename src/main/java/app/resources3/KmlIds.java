/*
 * Holds int id constants in three runs: twenty amu_ ids, one ign id, and twenty-six kpdata_ ids
 * named by year from 2000 to 2025. Inside each run, values count up by one per field in
 * declaration order.
 */
package app.resources3;

public abstract class KmlIds {
    /**
     * The amu_ values run from 2131820544 to 2131820563 with no repeats. They have literal
     * initializers, so javac copies the values into any class that reads them, and changing one
     * means rebuilding those classes.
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
     * ign stands apart from both runs: it is 14 above the last amu_ value (2131820563 + 14 =
     * 2131820577) and below the first kpdata_ value.
     */
    public static final int ign = 2131820577;
    /**
     * The kpdata_ fields are blank finals set in the static block. That makes them not
     * compile-time constants, so readers fetch them once the class has initialized, and they
     * cannot be used as switch case labels.
     */
    public static final int kpdata_2000;
    public static final int kpdata_2001;
    public static final int kpdata_2002;
    public static final int kpdata_2003;
    public static final int kpdata_2004;
    public static final int kpdata_2005;
    public static final int kpdata_2006;
    public static final int kpdata_2007;
    public static final int kpdata_2008;
    public static final int kpdata_2009;
    public static final int kpdata_2010;
    public static final int kpdata_2011;
    public static final int kpdata_2012;
    public static final int kpdata_2013;
    public static final int kpdata_2014;
    public static final int kpdata_2015;
    public static final int kpdata_2016;
    public static final int kpdata_2017;
    public static final int kpdata_2018;
    public static final int kpdata_2019;
    public static final int kpdata_2020;
    public static final int kpdata_2021;
    public static final int kpdata_2022;
    public static final int kpdata_2023;
    public static final int kpdata_2024;
    public static final int kpdata_2025;

    static {
        // Each value is 2131821064 plus (year − 2000); for kpdata_2013 that gives 2131821064 + 13
        // = 2131821077, and kpdata_2025 ends at 2131821089.
        kpdata_2000 = 2131821064;
        kpdata_2001 = 2131821065;
        kpdata_2002 = 2131821066;
        kpdata_2003 = 2131821067;
        kpdata_2004 = 2131821068;
        kpdata_2005 = 2131821069;
        kpdata_2006 = 2131821070;
        kpdata_2007 = 2131821071;
        kpdata_2008 = 2131821072;
        kpdata_2009 = 2131821073;
        kpdata_2010 = 2131821074;
        kpdata_2011 = 2131821075;
        kpdata_2012 = 2131821076;
        kpdata_2013 = 2131821077;
        kpdata_2014 = 2131821078;
        kpdata_2015 = 2131821079;
        kpdata_2016 = 2131821080;
        kpdata_2017 = 2131821081;
        kpdata_2018 = 2131821082;
        kpdata_2019 = 2131821083;
        kpdata_2020 = 2131821084;
        kpdata_2021 = 2131821085;
        kpdata_2022 = 2131821086;
        kpdata_2023 = 2131821087;
        kpdata_2024 = 2131821088;
        kpdata_2025 = 2131821089;
    }
}

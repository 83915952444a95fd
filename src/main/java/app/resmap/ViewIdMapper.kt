/*
 * Turns names held as strings into view ids from ViewIdConstants, and into Section enum constants.
 * toResId gives -1 for any name it does not list, so callers must test for -1 before using the
 * result as a view id. parseEnum leaves the lookup to the enum's own valueOf.
 */
package app.resmap

import app.nav.Section
import com.dorvodor.photographertools.common.ViewIdConstants

object ViewIdMapper {
    /**
     * Matching is exact and case-sensitive, so "Toolbar" gives -1. A null name falls through to
     * the else branch, and an empty name has its own branch, so both also give -1. The string keys
     * do not always equal the constant names: "date_time" maps to date_time_container and
     * "fab_menu" maps to button_fab_menu. A new view therefore needs its own branch here, or its
     * name silently resolves to -1.
     */
    fun toResId(name: String?): Int = when (name) {
        "" -> -1
        "toolbar" -> ViewIdConstants.toolbar
        "fab_set_locations" -> ViewIdConstants.button_fab_set_locations
        "fab_menu" -> ViewIdConstants.button_fab_menu
        "pager" -> ViewIdConstants.pager
        "date_time" -> ViewIdConstants.date_time_container
        "ephemeris_riseset" -> ViewIdConstants.ephemeris_riseset
        "ephemeris_blue_golden" -> ViewIdConstants.ephemeris_blue_golden
        "ephemeris_twilight" -> ViewIdConstants.ephemeris_twilight
        "ephemeris_position" -> ViewIdConstants.ephemeris_position
        "ephemeris_finder" -> ViewIdConstants.ephemeris_finder
        "ephemeris_stars_star_trails" -> ViewIdConstants.ephemeris_stars_star_trails
        "ephemeris_milky_way_center" -> ViewIdConstants.ephemeris_milky_way_center
        "ephemeris_milky_way_seeker" -> ViewIdConstants.ephemeris_milky_way_seeker
        "ephemeris_meteor_shower" -> ViewIdConstants.ephemeris_meteor_shower
        "ephemeris_dark_sky" -> ViewIdConstants.ephemeris_dark_sky
        "ephemeris_timelapse" -> ViewIdConstants.ephemeris_timelapse
        "ephemeris_sequence" -> ViewIdConstants.ephemeris_sequence
        "ephemeris_eclipse" -> ViewIdConstants.ephemeris_eclipse
        "ephemeris_exposure" -> ViewIdConstants.ephemeris_exposure
        "ephemeris_light_shadow" -> ViewIdConstants.ephemeris_light_shadow
        "ephemeris_rainbow" -> ViewIdConstants.ephemeris_rainbow
        "ephemeris_cloud_distance" -> ViewIdConstants.ephemeris_cloud_distance
        "ephemeris_aurora" -> ViewIdConstants.ephemeris_aurora
        "ephemeris_tide" -> ViewIdConstants.ephemeris_tide
        "ephemeris_tide_search" -> ViewIdConstants.ephemeris_tide_search
        "ephemeris_alignment" -> ViewIdConstants.ephemeris_alignment
        "ephemeris_lookout" -> ViewIdConstants.ephemeris_lookout
        "ephemeris_landmark" -> ViewIdConstants.ephemeris_landmark
        "ephemeris_peak" -> ViewIdConstants.ephemeris_peak
        "ephemeris_hotspot" -> ViewIdConstants.ephemeris_hotspot
        "ephemeris_satellite_pass" -> ViewIdConstants.ephemeris_satellite_pass
        "ephemeris_satellite_transit" -> ViewIdConstants.ephemeris_satellite_transit
        "ephemeris_airplane_transit" -> ViewIdConstants.ephemeris_airplane_transit
        "ephemeris_rocket_transit" -> ViewIdConstants.ephemeris_rocket_transit
        "ephemeris_flight_planning" -> ViewIdConstants.ephemeris_flight_planning
        else -> -1
    }

    /**
     * Unlike toResId, this has no fallback. A null name throws at the non-null assertion, and
     * valueOf throws IllegalArgumentException for any string that is not exactly the name of a
     * Section constant, an empty string included.
     */
    fun parseEnum(name: String?): Section = Section.valueOf(name!!)
}

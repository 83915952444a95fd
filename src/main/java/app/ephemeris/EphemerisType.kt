/*
 * Lists the ephemeris page kinds. Each kind carries four resource ids and three flags that tell
 * whether the page uses a fixed time, the Milky Way or satellites. Declaration order matters,
 * because index is the ordinal. The companion functions turn stored integers back into entries or
 * ordinals, and findByOrdinal falls back to RiseAndSet for numbers that match no entry.
 */
package app.ephemeris

import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * Every entry passes the four ids positionally, so its first argument fills titleRes, the second
 * pagesRes, the third iconRes and the fourth helpRes. A new entry must keep that order.
 */
enum class EphemerisType(
    val titleRes: Int,
    val pagesRes: Int,
    val iconRes: Int,
    val helpRes: Int,
    val usesFixedTime: Boolean = true,
    val usesMilkyWay: Boolean = false,
    val usesSatellite: Boolean = false
) {
    /**
     * RiseAndSet, Twilight and BlueGolden pass false as the fifth argument, so usesFixedTime is
     * false only for them; every other entry passes true. RiseAndSet is also the fallback of
     * findByOrdinal.
     */
    RiseAndSet(
        R.drawable.ephemeris_rise_set,
        StringResourceIds.ephemeris_pages_rise_set,
        ViewIdConstants.ephemeris_riseset,
        StringResourceIds.help_content_ephemeris_riseset,
        false
    ),
    Twilight(
        R.drawable.ephemeris_twilight,
        StringResourceIds.ephemeris_pages_twilight,
        ViewIdConstants.ephemeris_twilight,
        StringResourceIds.help_content_ephemeris_twilight,
        false
    ),
    BlueGolden(
        R.drawable.ephemeris_special_hours,
        StringResourceIds.ephemeris_pages_special_hours,
        ViewIdConstants.ephemeris_blue_golden,
        StringResourceIds.help_content_ephemeris_special_hours,
        false
    ),
    Position(
        R.drawable.ephemeris_position,
        StringResourceIds.ephemeris_pages_position,
        ViewIdConstants.ephemeris_position,
        StringResourceIds.help_content_ephemeris_sun_moon_position,
        true
    ),
    Finder(
        R.drawable.ephemeris_sun_moon_finder,
        StringResourceIds.ephemeris_pages_sun_moon_finder,
        ViewIdConstants.ephemeris_finder,
        StringResourceIds.help_content_ephemeris_sun_moon_finder,
        true
    ),
    Stars(
        R.drawable.ephemeris_stars_star_trails,
        StringResourceIds.ephemeris_pages_stars_star_trails,
        ViewIdConstants.ephemeris_stars_star_trails,
        StringResourceIds.help_content_ephemeris_stars_startrails,
        true
    ),
    /**
     * The sixth positional argument sets usesMilkyWay; MilkyWay and MilkyWaySeeker are the entries
     * that pass it.
     */
    MilkyWay(
        R.drawable.ephemeris_milky_way_center,
        StringResourceIds.ephemeris_pages_milky_way_center,
        ViewIdConstants.ephemeris_milky_way_center,
        StringResourceIds.help_content_ephemeris_milky_way_center,
        true,
        true
    ),
    MilkyWaySeeker(
        R.drawable.ephemeris_milky_way_seeker,
        StringResourceIds.ephemeris_pages_milky_way_seeker,
        ViewIdConstants.ephemeris_milky_way_seeker,
        StringResourceIds.help_content_ephemeris_milky_way_seeker,
        true,
        true
    ),
    MeteorShower(
        R.drawable.ephemeris_meteor_shower,
        StringResourceIds.ephemeris_pages_meteor_shower,
        ViewIdConstants.ephemeris_meteor_shower,
        StringResourceIds.help_content_ephemeris_meteor_showers,
        true
    ),
    DarkSky(
        R.drawable.ephemeris_dark_sky,
        StringResourceIds.ephemeris_pages_dark_sky,
        ViewIdConstants.ephemeris_dark_sky,
        StringResourceIds.help_content_ephemeris_dark_sky,
        true
    ),
    Timelapse(
        R.drawable.ephemeris_timelapse,
        StringResourceIds.ephemeris_pages_timelapse,
        ViewIdConstants.ephemeris_timelapse,
        StringResourceIds.help_content_ephemeris_timelapse,
        true
    ),
    Sequence(
        R.drawable.ephemeris_sequence,
        StringResourceIds.ephemeris_pages_sequence,
        ViewIdConstants.ephemeris_sequence,
        StringResourceIds.help_content_ephemeris_sequence,
        true
    ),
    Eclipses(
        R.drawable.ephemeris_eclipses,
        StringResourceIds.ephemeris_pages_eclipses,
        ViewIdConstants.ephemeris_eclipse,
        StringResourceIds.help_content_ephemeris_eclipse,
        true
    ),
    Exposure(
        R.drawable.ephemeris_exposure,
        StringResourceIds.ephemeris_pages_exposure,
        ViewIdConstants.ephemeris_exposure,
        StringResourceIds.help_content_ephemeris_exposure,
        true
    ),
    LightShadow(
        R.drawable.ephemeris_light_shadow,
        StringResourceIds.ephemeris_pages_light_shadow,
        ViewIdConstants.ephemeris_light_shadow,
        StringResourceIds.help_content_ephemeris_light_shadow,
        true
    ),
    Rainbow(
        R.drawable.ephemeris_rainbow,
        StringResourceIds.ephemeris_pages_rainbow,
        ViewIdConstants.ephemeris_rainbow,
        StringResourceIds.help_content_ephemeris_rainbow,
        true
    ),
    CloudDistance(
        R.drawable.ephemeris_cloud_distance,
        StringResourceIds.ephemeris_pages_cloud_distance,
        ViewIdConstants.ephemeris_cloud_distance,
        StringResourceIds.help_content_ephemeris_cloud_distance,
        true
    ),
    Aurora(
        R.drawable.ephemeris_aurora,
        StringResourceIds.ephemeris_pages_aurora,
        ViewIdConstants.ephemeris_aurora,
        StringResourceIds.help_content_ephemeris_aurora,
        true
    ),
    Tide(
        R.drawable.ephemeris_tide,
        StringResourceIds.ephemeris_pages_tide,
        ViewIdConstants.ephemeris_tide,
        StringResourceIds.help_content_ephemeris_tide_height,
        true
    ),
    TideSearch(
        R.drawable.ephemeris_tide_search,
        StringResourceIds.ephemeris_pages_tide_search,
        ViewIdConstants.ephemeris_tide_search,
        StringResourceIds.help_content_ephemeris_tide_search,
        true
    ),
    /**
     * usesSatellite is passed by name, so usesMilkyWay keeps its default of false. SatellitePass,
     * SatelliteTransit and RocketTransit are the entries that set it.
     */
    SatellitePass(
        R.drawable.ephemeris_satellite_pass,
        StringResourceIds.ephemeris_pages_satellite_pass,
        ViewIdConstants.ephemeris_satellite_pass,
        StringResourceIds.help_content_ephemeris_satellite_pass,
        true,
        usesSatellite = true
    ),
    SatelliteTransit(
        R.drawable.ephemeris_satellite_transit,
        StringResourceIds.ephemeris_pages_satellite_transit,
        ViewIdConstants.ephemeris_satellite_transit,
        StringResourceIds.help_content_ephemeris_satellite_transit,
        true,
        usesSatellite = true
    ),
    RocketTransit(
        R.drawable.ephemeris_rocket_transit,
        StringResourceIds.ephemeris_pages_rocket_transit,
        ViewIdConstants.ephemeris_rocket_transit,
        StringResourceIds.help_content_ephemeris_rocket_transit,
        true,
        usesSatellite = true
    ),
    AirplaneTransit(
        R.drawable.ephemeris_airplane_transit,
        StringResourceIds.ephemeris_pages_airplane_transit,
        ViewIdConstants.ephemeris_airplane_transit,
        StringResourceIds.help_content_ephemeris_airplane_transit,
        true
    ),
    FlightPlanning(
        R.drawable.ephemeris_flight_planning,
        StringResourceIds.ephemeris_pages_flight_planning,
        ViewIdConstants.ephemeris_flight_planning,
        StringResourceIds.help_content_ephemeris_flight_planning,
        true
    ),
    Alignment(
        R.drawable.ephemeris_alignment,
        StringResourceIds.ephemeris_pages_alignment,
        ViewIdConstants.ephemeris_alignment,
        StringResourceIds.help_content_ephemeris_alignment,
        true
    ),
    Lookout(
        R.drawable.ephemeris_lookout,
        StringResourceIds.ephemeris_pages_lookout,
        ViewIdConstants.ephemeris_lookout,
        StringResourceIds.help_content_ephemeris_lookout,
        true
    ),
    Peak(
        R.drawable.ephemeris_peak,
        StringResourceIds.ephemeris_pages_peak,
        ViewIdConstants.ephemeris_peak,
        StringResourceIds.help_content_ephemeris_peak,
        true
    ),
    Landmark(
        R.drawable.ephemeris_landmark,
        StringResourceIds.ephemeris_pages_landmark,
        ViewIdConstants.ephemeris_landmark,
        StringResourceIds.help_content_ephemeris_landmark,
        true
    ),
    /**
     * Hotspot is last, at ordinal 29. An entry appended after it gets 30, while one inserted
     * earlier shifts the ordinal of every entry after it.
     */
    Hotspot(
        R.drawable.ephemeris_hotspot,
        StringResourceIds.ephemeris_pages_hotspot,
        ViewIdConstants.ephemeris_hotspot,
        StringResourceIds.help_content_ephemeris_hotspot,
        true
    );

    /**
     * Equals ordinal, so it follows declaration order and changes when entries are inserted or
     * moved.
     */
    val index: Int
        get() = ordinal

    /** The view finder's sky shows the stars, planets and deep-sky objects on the pages about the night sky. */
    fun hasStars(): Boolean = this == Stars || this == MilkyWay || this == MilkyWaySeeker || this == MeteorShower ||
        this == DarkSky || this == Timelapse || this == Eclipses || this == Alignment

    companion object {
        /**
         * Searches the entries linearly; any value outside 0 to 29, negatives included, yields
         * RiseAndSet. Example: 5 returns Stars and 42 returns RiseAndSet.
         */
        fun findByOrdinal(value: Int): EphemerisType {
            return entries.find { it.ordinal == value } ?: RiseAndSet
        }

        /**
         * The output has the input's length. Valid ordinals come back unchanged, and any
         * out-of-range value becomes 0, the ordinal of RiseAndSet. Example: [3, 99, -1] gives [3,
         * 0, 0].
         */
        fun mapOrdinals(src: IntArray): IntArray {
            return IntArray(src.size) {
                findByOrdinal(src[it]).ordinal
            }
        }

        /**
         * Indexes entries directly, so each valid value comes back unchanged. A value outside 0 to
         * 29 throws IndexOutOfBoundsException instead of falling back as mapOrdinals does.
         */
        fun mapPositions(src: IntArray): IntArray {
            return IntArray(src.size) {
                entries[src[it]].ordinal
            }
        }
    }
}

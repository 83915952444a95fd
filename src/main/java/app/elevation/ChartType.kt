/*
 * There are five chart kinds. The value travels as an ordinal, so reordering the constants changes
 * what a passed number means.
 */
package app.elevation

/** What an elevation chart shows; the elevation list gets it by its ordinal (EXTRA_CHART_TYPE). */
enum class ChartType {
    /** The profile from the camera to the scene. */
    Elevation,
    /** The profile from the camera to a marker. */
    MarkerElevation,
    /** The sight line from the scene towards the sun, and towards the moon. */
    SunLight,
    MoonLight,
    /** A profile along a drawn path. */
    ElevationProfile
}

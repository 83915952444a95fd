/*
 * Names the map keys under which each shot's row stores its angles, moon data and shadow radii, so
 * the page that writes the rows and the view finder that reads them agree.
 */
package solar

/** The keys of a sequence page's result rows (one map a shot) that the view finder reads. */
object SequenceKeys {
    const val elevationKey = "elevation"
    const val azimuthKey = "azimuth"
    const val sunElevationKey = "sunElevation"
    const val sunAzimuthKey = "sunAzimuth"
    const val moonAngleKey = "moonAngle"
    const val moonPhaseKey = "moonPhase"
    const val shadowElevationKey = "shadowElevation"
    const val shadowAzimuthKey = "shadowAzimuth"
    const val umbraRadiusKey = "umbraRadius"
    const val penumbraRadiusKey = "penumbraRadius"
}

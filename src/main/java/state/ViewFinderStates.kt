/*
 * Holds process-wide mutable state that the sky layer reads. Results sit in singleton objects
 * until a page overwrites them. The ordinal objects answer −1 and the alignment objects answer
 * false, so lookups by ordinal or alignment match nothing. EclipseState stores nothing: it derives
 * every value anew on each read from PlanSettings.sunCalc, so it always follows the plan's current
 * sky.
 */
package state

import app.ephemeris.PlanSettings
import model.TargetItem
import tools.SkyPathPoint

/*
 * What the view finder's sky layer (StarsSurfaceViewLayer) shows of the pages that mark a path on the sky: the
 * sequence page's shots, the target, route and track pages' paths, the lunar eclipse's shadow. This edition's pages
 * (EphemerisType) have no target, route or track page, so no ordinal names one and nothing fills their paths.
 */

/** The sequence page's result rows (SequenceKeys) and its body: 0 the sun, 1 the moon, 2 the moon in eclipse. */
object SequenceState {
    /**
     * Null until the sequence page has results. Each map is read by the keys in SequenceKeys, and
     * a missing key reads as null.
     */
    var results: List<Map<String, Any?>>? = null
    var target = 0
}

object TargetState {
    var selectedItem: TargetItem? = null
    var path: List<SkyPathPoint>? = null
    var position: SkyPathPoint? = null
}

object RouteState {
    var track: List<SkyPathPoint>? = null
    var name: String? = null
    var path: List<SkyPathPoint>? = null
    var position: SkyPathPoint? = null
    var previousPosition: SkyPathPoint? = null
    var nextPosition: SkyPathPoint? = null
}

/** One track with its path both ways. */
class TrackItem(
    val name: String?,
    val path: List<SkyPathPoint>?, val position: SkyPathPoint?, val start: SkyPathPoint?, val end: SkyPathPoint?,
    val reversePath: List<SkyPathPoint>?, val reversePosition: SkyPathPoint?, val reverseStart: SkyPathPoint?, val reverseEnd: SkyPathPoint?
)

object TrackState {
    /**
     * The getters below all read through current, so every one of them returns null while no track
     * is set.
     */
    var current: TrackItem? = null
    val name get() = current?.name
    val path get() = current?.path
    val position get() = current?.position
    val start get() = current?.start
    val end get() = current?.end
}

/** Several tracks at once, drawn forward (0) or reversed (1). */
object TracksState {
    /**
     * Keyed by track name. A LinkedHashMap keeps the tracks in insertion order, and a repeated
     * name replaces the earlier track in its original slot.
     */
    val items: MutableMap<String, TrackItem> = LinkedHashMap()
    var direction = 0

    /**
     * True only for two or more tracks; a single track does not count.
     */
    fun isMultiple() = items.size > 1
}

object ModeOrdinals {
    /**
     * Enum ordinals start at 0, so −1 matches no page's ordinal.
     */
    fun targetOrdinal() = -1
    fun mapTargetOrdinal() = -1
    fun routeOrdinal() = -1
    fun trackOrdinal() = -1
}

/** The alignment page's targets (sun, moon, star, satellite, rocket, airplane) are none of a target, route or track. */
object AlignmentSettings {
    fun isTargetAlignment() = false
    fun isRouteAlignment() = false
    fun isTrackAlignment() = false
}

/**
 * The Earth's shadow at the moon's distance for the plan's sky: opposite the sun, lowered by the moon's parallax,
 * with the umbra's and penumbra's radii (radians) as the Danjon rule enlarges them (1.02).
 */
object EclipseState {
    /**
     * The sun's horizontal parallax of 8.794 arcseconds, converted to degrees (about 0.00244°).
     */
    private const val SUN_PARALLAX = 8.794 / 3600

    private val moonParallax: Double
        get() {
            val distance = PlanSettings.sunCalc.moonDistance
            // The moon's horizontal parallax is asin(Earth's equatorial radius / distance), with
            // the distance in metres. A distance of zero or less falls back to 384,400 km, which
            // gives about 0.951°.
            return Math.toDegrees(Math.asin(6378137.0 / (if (distance > 0) distance else 384400000.0)))
        }
    /**
     * The point opposite the sun. For example, a sun azimuth of 250° gives 430 % 360 = 70°.
     */
    val shadowAzimuth get() = (PlanSettings.sunCalc.sunAzimuth + 180.0) % 360.0
    /**
     * The antisolar point's elevation, lowered by the moon's parallax scaled by the cosine of the
     * sun's elevation. With the sun at −30° and a parallax of 0.951°, this gives 30 − 0.824 ≈
     * 29.18°.
     */
    val shadowElevation: Double
        get() = -PlanSettings.sunCalc.sunElevation - moonParallax * Math.cos(Math.toRadians(PlanSettings.sunCalc.sunElevation))
    /**
     * (moon parallax + sun parallax − sun radius) × 1.02. With 0.951°, 0.00244° and 0.267°, this
     * gives about 0.700°, or roughly 0.0122 rad.
     */
    val umbraRadius get() = Math.toRadians(1.02 * (moonParallax + SUN_PARALLAX - PlanSettings.sunCalc.sunRadius))
    /**
     * The same sum with the sun's radius added instead of taken away, so the result differs from
     * the umbra by 2.04 × the sun's radius.
     */
    val penumbraRadius get() = Math.toRadians(1.02 * (moonParallax + SUN_PARALLAX + PlanSettings.sunCalc.sunRadius))
}

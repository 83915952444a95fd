/*
 * Stores one vertex as local east/north/up offsets that can later be placed on the globe.
 * setPosition turns the horizontal offset into a geodesic destination from an origin and heading;
 * after that, toLatLng and formatLine report coordinates instead of offsets. offset builds a
 * neighbouring vertex by rotating a displacement with the three angle fields and adding it to this
 * vertex's offsets, and frame builds the result when it is set. The companion builds
 * already-placed vertices from LatLng2 lists or from comma-separated lines.
 */
package app.geometry.obj

import app.camera.GeodesicCalculator
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngAltitude
import app.geo.LatLngAltitudeBearing
import app.geo.Model
import com.solriza.photo.StringUtils
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Holds either local east/north/up offsets or, once positioned, a latitude/longitude with optional
 * altitude and heading.
 */
open class Waypoint(val east: Double, val north: Double, val up: Double) {
    /**
     * transformOffset applies rotation about X, shear about Y and tilt about Z.
     */
    var rotation: Double = 0.0
    var shear: Double = 0.0
    var tilt: Double = 0.0
    /**
     * When set, offset asks this model for the new vertex instead of calling createAt.
     */
    var frame: Model? = null

    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Stays null until the vertex is placed; whether it and height are null picks the toLatLng and
     * formatLine variant.
     */
    private var altitude: Double? = null
    private var height: Double? = null
    private var hasCached: Boolean = false
    private var cacheKey: Double = 0.0
    private var cachedLatLng: LatLng2? = null

    /**
     * Builds an already-positioned vertex, so hasCached is set and formatLine prints coordinates
     * rather than local offsets.
     */
    constructor(
        lat: Double,
        lng: Double,
        altitude: Double?,
        heading: Double?
    ) : this(0.0, 0.0, 0.0) {
        this.lat = lat
        this.lng = lng
        this.altitude = altitude
        // The heading argument is stored in the field named height; toLatLng and formatLine read
        // it back as the bearing.
        this.height = heading
        this.hasCached = true
    }

    /**
     * A null altitude reads as 0.0, so an unplaced vertex looks like one at zero altitude.
     */
    fun getAltitude(): Double {
        return this.altitude ?: 0.0
    }

    /**
     * Overrides let offset return the subclass's type; the base gives a vertex with zero angles
     * and no frame.
     */
    protected open fun createAt(x: Double, y: Double, z: Double): Waypoint {
        return Waypoint(x, y, z)
    }

    fun isNear(other: Waypoint?):
        Boolean {
        if (this === other) return true
        if (other == null) return false
        // Tolerance is 1.0 per axis, checked independently, so a diagonal gap of up to about 1.73
        // still counts as near.
        val eps = 1.0
        if (abs(this.east - other.east) > eps) return false
        return !(abs(this.north - other.north) > eps) && abs(this.up - other.up) <= eps
    }

    // Returns a new vertex displaced by the rotated offset, created by the frame when one is set
    fun offset(dx: Double, dy: Double, dz: Double): Waypoint {
        // The displacement is rotated first and then added to this vertex, which itself stays
        // unchanged: east 10 with dx 2 and no angles gives east 12.
        val t = transformOffset(dx, dy, dz)
        val model = this.frame
        return if (model != null) model.createPoint(this.east + t[0], this.north + t[1], this.up + t[2])
        else createAt(this.east + t[0], this.north + t[1], this.up + t[2])
    }

    /**
     * Rotations apply in a fixed order, X then Y then Z; reordering gives different results for
     * nonzero angles. Zero angles skip the call.
     */
    private fun transformOffset(dx: Double, dy: Double, dz: Double): DoubleArray {
        var p = doubleArrayOf(dx, dy, dz)
        if (this.rotation != 0.0) p = ObjKeywords.rotateX(p, this.rotation)
        if (this.shear != 0.0) p = ObjKeywords.rotateY(p, this.shear)
        if (this.tilt != 0.0) p = ObjKeywords.rotateZ(p, this.tilt)
        return p
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        val other = obj as Waypoint
        // Only the offsets count, compared with Double.compareTo, so NaN equals NaN while 0.0 and
        // -0.0 differ; angles, frame and coordinates are ignored.
        return other.east.compareTo(this.east) == 0 && other.north.compareTo(this.north) == 0 && other.up.compareTo(this.up) == 0
    }

    /**
     * Weighted sum used only to skip repeat positioning; distinct inputs can collide, for example
     * (1,0,0) and (0,47/13,0) both give 47.
     */
    private fun cacheKey(x: Double, y: Double, z: Double): Double = x * 47 + y * 13 + z

    fun setPosition(newLatLng: LatLng2, heading: Double) {
        // Skips recomputation when the same origin and heading were applied last time.
        if (this.hasCached && this.cacheKey == this.cacheKey(newLatLng.latitude, newLatLng.longitude, heading)) return
        // Only the horizontal offset sets the distance: east 3 and north 4 give 5, passed on as
        // 0.005.
        val dist = sqrt(this.east * this.east + this.north * this.north)
        // Converts the local offset's math angle (counterclockwise from east) into a compass
        // bearing relative to heading; an offset due north gives heading + 90 - 90 = heading.
        val h = heading.toFloat() + 90 - Angles.toDegrees(atan2(this.north, this.east))
        // Distance is divided by 1000, so the local units are metres and the call takes
        // kilometres.
        val direct = GeodesicCalculator.directDestination(newLatLng, dist / 1000.0, h)
        this.lat = direct[0]
        this.lng = direct[1]
        // Clears the memoised LatLng2 so toLatLng rebuilds it from the new position.
        this.cachedLatLng = null
        // The up offset becomes the altitude, so a vertex placed here never takes toLatLng's plain
        // LatLng2 branch.
        this.altitude = this.up
        this.hasCached = true
        // The key is built from the resulting lat/lng, not from the origin passed in.
        this.cacheKey = cacheKey(this.lat, this.lng, heading)
    }

    /**
     * Only the plain branch is memoised; the other two build a new object on each call.
     */
    fun toLatLng(): LatLng2 {
        val alt = this.altitude
        val head = this.height
        return if (alt == null && head == null) {
            this.cachedLatLng ?: LatLng2.fromDegrees(this.lat, this.lng).also { this.cachedLatLng = it }
        } else if (head == null) {
            // Altitude must be set whenever heading is set; the positioned constructor and
            // setPosition both guarantee a non-null altitude on those paths.
            LatLngAltitude.factory.create(this.lat, this.lng, alt!!)
        } else {
            LatLngAltitudeBearing.factory.create(this.lat, this.lng, alt!!, head)
        }
    }

    /**
     * In the offset branch each value is divided by inv, so east 2.5 with inv 0.5 is formatted
     * from 5.0. The coordinate branches ignore name and inv and put longitude first.
     */
    fun formatLine(name: String, inv: Double): String {
        val alt = this.altitude
        val head = this.height
        return when {
            alt != null && head != null -> "$lng,$lat,$alt,$height"
            alt != null -> "$lng,$lat,$alt"
            // A positioned vertex without altitude prints only lng,lat; unpositioned ones fall
            // back to scaled local offsets.
            this.hasCached -> "$lng,$lat"
            else -> "$name ${StringUtils.formatNumber(this.east / inv)} ${StringUtils.formatNumber(this.north / inv)} ${StringUtils.formatNumber(this.up / inv)}"
        }
    }

    companion object WaypointParser {
        /**
         * Positioned vertices at the given points, with their altitudes where the points carry
         * one; a polygon's ring is closed by repeating its first point.
         */
        fun fromList(values: List<LatLng2>, polygon: Boolean): MutableList<Waypoint> {
            val vertices = ArrayList<Waypoint>()
            for (value in values) {
                // Each vertex gets a non-null altitude, 0.0 when the point has none, and no
                // heading, so its toLatLng gives a LatLngAltitude.
                vertices.add(Waypoint(value.latitude, value.longitude, (value as? LatLngAltitude)?.altitude ?: 0.0, null))
            }
            // The ring is closed only when there are three or more points and the first and last
            // differ. The closing entry is the same object as the first, so changing one changes
            // both.
            if (polygon && values.size > 2 && values.first() != values.last()) {
                vertices.add(vertices.first())
            }
            return vertices
        }

        // Parse waypoint lines after the first two: "lng,lat[,alt[,heading]]" tokens split by comma
        fun parseWaypoints(ss: List<String>, toLatLng2: Boolean): ArrayList<Waypoint> {
            val vertices = ArrayList<Waypoint>()

            // The first two lines are skipped; waypoints start at the third.
            for (i in 2 until ss.size) {
                val lineString = ss[i]
                // Trailing empty fields are dropped, so "1,2," has two parts; an empty field in
                // the middle stays and fails to parse.
                val parts = lineString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                if (parts.size > 1) {
                    // A bad number in any field, even an optional one, drops the whole line.
                    try {
                        // Longitude comes first: with toLatLng2 true, "10.5,45.2,0.5,90" gives lat
                        // 45.2, lng 10.5, altitude 500.0 and heading 90.0.
                        var lat = parts[1].toDouble()
                        var lng = parts[0].toDouble()
                        if (!toLatLng2) {
                            // When toLatLng2 is false the pair is converted through fromLngLat,
                            // with lat and lng passed in that order.
                            val ll = LatLng2.fromLngLat(lat, lng)
                            lat = ll.latitude
                            lng = ll.longitude
                        }
                        // Fields after the fourth are ignored.
                        if (parts.size > 3) {
                            // The altitude field is multiplied by 1000, for example 0.5 becomes
                            // 500.
                            vertices.add(Waypoint(lat, lng, parts[2].toDouble() * 1000, parts[3].toDouble()))
                        } else if (parts.size > 2) {
                            vertices.add(Waypoint(lat, lng, parts[2].toDouble() * 1000, null))
                        } else {
                            vertices.add(Waypoint(lat, lng, 0.0, null))
                        }
                    } catch (e: NumberFormatException) {
                        // lines with non-numeric values are skipped
                    }
                }
            }
            return vertices
        }
    }
}

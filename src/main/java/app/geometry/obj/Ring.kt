/*
 * Builds a ground-relative pair of concentric rings from command text. The first parsed waypoint
 * is the center, and the second sets the inner radius and the starting bearing. buildRing fills
 * the vertices and two faces from geodesic destination points, and the companion offers a separate
 * 36-point circle helper. The original text is kept and returned by toString and describe.
 */
package app.geometry.obj

import app.camera.GeodesicCalculator
import app.geo.AltitudeMode
import app.geo.Angles
import app.geo.LatLng2
import kotlin.math.tan

/**
 * The superclass gets a waypoint with all-NaN coordinates; the ring's own positions live in start
 * and endPoint.
 */
class Ring(startZ: Double, values: List<String>, swap: Boolean) : Shape2(Waypoint(Double.NaN, Double.NaN, Double.NaN)) {
    private var weight = startZ

    var start: Waypoint? = null
        private set
    var endPoint: Waypoint? = null
        private set
    private val valuesText: String

    /**
     * altitudeMode is set before buildRing because each face copies it.
     */
    init {
        altitudeMode = AltitudeMode.relativeToGround
        val vertices = Waypoint.parseWaypoints(values, swap)
        this.start = if (vertices.isNotEmpty()) vertices[0] else null
        this.endPoint = if (vertices.size > 1) vertices[1] else this.start
        this.valuesText = values.joinToString(" ")
        buildRing()
    }

    override fun moveTowards(latLng: LatLng2, bearing: Double) {}

    override fun describe(name: String, z: Double): String {
        return toString()
    }

    fun newSection(faces: IntArray?): Face {
        return Face(faces!!, false, true, true)
    }

    fun buildRing() {
        // Without a parsed start or end, nothing is built and the earlier lists stay.
        val startPoint: Waypoint = this.start ?: return
        val endPointVertex: Waypoint = this.endPoint ?: return
        this.shapes = ArrayList()
        this.vertices = ArrayList()

        val polar = GeodesicCalculator.distanceAndAzimuth(startPoint.toLatLng(), endPointVertex.toLatLng())
        val innerSegments = 36
        // Face indices are 1-based. The inner ring uses 1..36, and the outer ring, appended after
        // it, uses 37..180.
        val innerFaces = IntArray(innerSegments) { i -> i + 1 }
        val outerSegments = 144
        val outerFaces = IntArray(outerSegments) { i -> i + 1 + innerSegments }

        // polar[0] is the distance and polar[1] the azimuth. Each ring starts at that azimuth and
        // steps by 360/n degrees, e.g. 10 degrees for the 36 inner points, all at endPoint's
        // altitude.
        if (polar.get(0) < 4.0E8) {
            var i = 0
            while (i < innerSegments) {
                val destination = GeodesicCalculator.refineDestination(
                    startPoint.toLatLng(),
                    polar.get(0) / 1000.0,
                    (360.0 / innerSegments) * i + polar.get(1)
                )
                this.vertices.add(Waypoint(destination.get(0), destination.get(1), endPointVertex.getAltitude(), null))
                i++
            }
            val section = newSection(innerFaces)
            section.weight = this.weight
            section.altitudeMode = altitudeMode
            this.shapes.add(section)

            // computeRadius multiplies the distance by about 229, so the outer ring is built only
            // for distances below roughly 1.75e6.
            val radius = computeRadius(polar.get(0))
            if (radius < 4.0E8) {
                var j = 0
                while (j < outerSegments) {
                    val destination = GeodesicCalculator.refineDestination(
                        startPoint.toLatLng(),
                        radius / 1000.0,
                        (360.0 / outerSegments) * j + polar.get(1)
                    )
                    this.vertices.add(Waypoint(destination.get(0), destination.get(1), endPointVertex.getAltitude(), null))
                    j++
                }
                val section2 = newSection(outerFaces)
                section2.isSmooth = false
                section2.weight = this.weight
                section2.altitudeMode = altitudeMode
                this.shapes.add(section2)
            }
        }
    }

    /**
     * Dividing by tan(0.25 degrees) gives the radius at which the given distance subtends a
     * quarter degree, e.g. 100 gives about 22918.
     */
    fun computeRadius(distanceMeters: Double): Double {
        return distanceMeters / tan(Angles.toRadians(0.25))
    }

    /**
     * Returns -1.0 when either endpoint is missing.
     */
    fun getLength(): Double {
        val start = this.start
        val end = this.endPoint
        return if (start != null && end != null) {
            GeodesicCalculator.distanceAndAzimuth(start.toLatLng(), end.toLatLng())[0]
        } else -1.0
    }

    override fun toString(): String {
        return valuesText
    }

    companion object RingFactory {
        /**
         * Returns an empty list when either point is null or the distance is 1.0E8 or more.
         * Otherwise it returns 36 points, starting at the edge's bearing.
         */
        fun createCirclePoints(center: LatLng2?, edge: LatLng2?): List<LatLng2> {
            val points = ArrayList<LatLng2>()
            if (center != null && edge != null) {
                val polar = GeodesicCalculator.distanceAndAzimuth(center, edge)
                if (polar.get(0) < 1.0E8) {
                    val segments = 36
                    for (i in 0 until segments) {
                        val p = GeodesicCalculator.refineDestination(
                            center,
                            polar.get(0) / 1000.0,
                            polar.get(1) + (360.0 / segments) * i
                        )
                        points.add(LatLng2.fromDegrees(p.get(0), p.get(1)))
                    }
                }
            }
            return points
        }
    }
}

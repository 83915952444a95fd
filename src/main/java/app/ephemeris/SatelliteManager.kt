package app.ephemeris

import app.calendar.TimeUtils
import com.solriza.photo.entity.Plan
import o4.GeoLocation
import org.json.JSONObject
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cbrt
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The satellite that the satellite pages follow: the one picked from the satellite list, by its
 * name and its TLE set (the name line and the two element lines), kept with the plan.
 */
object SatelliteManager {
    /** The picked satellite's name, or null before one is picked. */
    var satelliteName: String? = null

    /** The picked satellite's TLE set (name, line 1, line 2), or null. */
    var tleLines: Array<String>? = null

    fun applyPlan(plan: Plan) {
        satelliteName = plan.satName
        tleLines = plan.satTLE?.split("\n")?.toTypedArray()
    }

    fun saveToPlan(plan: Plan) {
        plan.satName = satelliteName
        plan.satTLE = tleLines?.joinToString("\n")
    }

    fun loadFromJson(ephemerisObject: JSONObject) {
        satelliteName = if (ephemerisObject.has("satName")) ephemerisObject.getString("satName") else null
        tleLines = if (ephemerisObject.has("satTLE")) ephemerisObject.getString("satTLE").split("\n").toTypedArray() else null
    }

    fun saveToJson(ephemerisObject: JSONObject) {
        satelliteName?.let { ephemerisObject.put("satName", it) }
        tleLines?.let { ephemerisObject.put("satTLE", it.joinToString("\n")) }
    }

    /** Where the satellite stands in the sky seen from an observer (radians; azimuth from north, east-positive). */
    class SkyPosition(val altitudeRadians: Double, val azimuthRadians: Double)

    /** A point of the satellite's ground track: the time (UTC ms), the point under it (degrees) and its height (km). */
    class TrackPoint(val timestamp: Long?, val latitude: Double, val longitude: Double, val altitude: Double)

    /** The satellite's position seen from observer at utcMillis, from its TLE set. */
    fun getSatPositionAt(observer: GeoLocation, utcMillis: Long): SkyPosition {
        val sat = earthFixedPosition(elements()!!, utcMillis)
        val lat = Math.toRadians(observer.latitude)
        val lon = Math.toRadians(observer.longitude)
        val site = geodeticToEarthFixed(lat, lon, observer.altitude / 1000.0)
        val dx = sat[0] - site[0]; val dy = sat[1] - site[1]; val dz = sat[2] - site[2]
        // the range vector in the observer's south, east and up directions
        val south = sin(lat) * cos(lon) * dx + sin(lat) * sin(lon) * dy - cos(lat) * dz
        val east = -sin(lon) * dx + cos(lon) * dy
        val up = cos(lat) * cos(lon) * dx + cos(lat) * sin(lon) * dy + sin(lat) * dz
        val range = sqrt(dx * dx + dy * dy + dz * dz)
        return SkyPosition(asin(up / range), (atan2(east, -south) + 2 * PI) % (2 * PI))
    }

    /** The ground track over one orbit from the calendar's time, a point a minute; null before a satellite is picked. */
    fun getTrackPositions(): List<TrackPoint>? {
        val elements = elements() ?: return null
        val start = TimeUtils.currentTimeMillis()
        val minutes = (1440.0 / elements.revsPerDay).toInt()
        return (0..minutes).map { m ->
            val time = start + m * 60_000L
            val p = earthFixedPosition(elements, time)
            val r = sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2])
            TrackPoint(time, Math.toDegrees(asin(p[2] / r)), Math.toDegrees(atan2(p[1], p[0])), r - EARTH_RADIUS)
        }
    }

    private class Elements(val epochMillis: Long, val inclination: Double, val node: Double, val eccentricity: Double,
                           val perigee: Double, val meanAnomaly: Double, val revsPerDay: Double)

    /** The mean elements of the TLE set's two element lines (fixed columns), or null without a set. */
    private fun elements(): Elements? {
        val lines = tleLines?.map { it.trimEnd() }?.filter { it.startsWith("1 ") || it.startsWith("2 ") } ?: return null
        val line1 = lines.firstOrNull { it.startsWith("1 ") } ?: return null
        val line2 = lines.firstOrNull { it.startsWith("2 ") } ?: return null
        val year = line1.substring(18, 20).trim().toInt().let { if (it < 57) 2000 + it else 1900 + it }
        val day = line1.substring(20, 32).trim().toDouble()
        val epoch = java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC")).apply {
            clear(); set(year, 0, 1)
        }.timeInMillis + ((day - 1) * 86_400_000.0).toLong()
        return Elements(epoch, Math.toRadians(line2.substring(8, 16).trim().toDouble()),
            Math.toRadians(line2.substring(17, 25).trim().toDouble()), ("0." + line2.substring(26, 33).trim()).toDouble(),
            Math.toRadians(line2.substring(34, 42).trim().toDouble()), Math.toRadians(line2.substring(43, 51).trim().toDouble()),
            line2.substring(52, 63).trim().toDouble())
    }

    /** Earth-fixed position (km) at utcMillis: Kepler's orbit with the Earth's flattening turning node and perigee (J2). */
    private fun earthFixedPosition(el: Elements, utcMillis: Long): DoubleArray {
        val seconds = (utcMillis - el.epochMillis) / 1000.0
        val n = el.revsPerDay * 2 * PI / 86_400.0
        val a = cbrt(EARTH_MU / (n * n))
        val p = a * (1 - el.eccentricity * el.eccentricity)
        val j2 = 1.5 * J2 * (EARTH_RADIUS / p) * (EARTH_RADIUS / p) * n
        val node = el.node - j2 * cos(el.inclination) * seconds
        val perigee = el.perigee + j2 * (2.5 * cos(el.inclination) * cos(el.inclination) - 0.5) * seconds
        val mean = el.meanAnomaly + n * seconds
        var e = mean
        repeat(10) { e -= (e - el.eccentricity * sin(e) - mean) / (1 - el.eccentricity * cos(e)) }
        val trueAnomaly = 2 * atan2(sqrt(1 + el.eccentricity) * sin(e / 2), sqrt(1 - el.eccentricity) * cos(e / 2))
        val r = a * (1 - el.eccentricity * cos(e))
        val u = perigee + trueAnomaly
        val x = r * (cos(node) * cos(u) - sin(node) * sin(u) * cos(el.inclination))
        val y = r * (sin(node) * cos(u) + cos(node) * sin(u) * cos(el.inclination))
        val z = r * sin(u) * sin(el.inclination)
        // the Earth's turn: Greenwich mean sidereal time
        val gmst = Math.toRadians((280.46061837 + 360.98564736629 * (utcMillis / 86_400_000.0 - 10_957.5)) % 360.0)
        return doubleArrayOf(x * cos(gmst) + y * sin(gmst), -x * sin(gmst) + y * cos(gmst), z)
    }

    private fun geodeticToEarthFixed(lat: Double, lon: Double, heightKm: Double): DoubleArray {
        val f = 1 / 298.257223563
        val e2 = f * (2 - f)
        val nRadius = EARTH_RADIUS / sqrt(1 - e2 * sin(lat) * sin(lat))
        return doubleArrayOf((nRadius + heightKm) * cos(lat) * cos(lon), (nRadius + heightKm) * cos(lat) * sin(lon),
            (nRadius * (1 - e2) + heightKm) * sin(lat))
    }

    private const val EARTH_RADIUS = 6378.137
    private const val EARTH_MU = 398_600.4418
    private const val J2 = 1.08262668e-3
}

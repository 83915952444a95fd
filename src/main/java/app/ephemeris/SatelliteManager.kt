package app.ephemeris

import com.solriza.photo.entity.Plan
import org.json.JSONObject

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
}

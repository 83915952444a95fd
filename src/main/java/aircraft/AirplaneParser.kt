/*
 * Turns flight-tracker data into AircraftResponse objects and parses several JSON response shapes
 * with Gson. toAircraftResponse takes the positional rows of a FrAircraftResponse and may drop
 * rows through matchesFilter. matchesFilter reads shared state in AirplaneAlertManager:
 * airportFilterOn and flightFilterSet. toAircraft then maps each kept row by fixed index into an
 * Aircraft. The parse methods only deserialize and do no filtering.
 */
package aircraft

import app.ephemeris.AirplaneAlertManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorvodor.photographertools.common.airplane.Aircraft
import com.dorvodor.photographertools.common.airplane.AircraftResponse
import com.dorvodor.photographertools.common.airplane.Fr24Response
import com.dorvodor.photographertools.common.airplane.FrAircraftResponse
import com.dorvodor.photographertools.common.airplane.FrAircraftResponseDeserializer

object AirplaneParser {
    private val gson = Gson()

    /**
     * Each field is taken from a fixed position with a hard cast, so a row whose entry has a
     * different type or that is too short throws instead of yielding a partial Aircraft.
     */
    private fun toAircraft(ad: List<Any>): Aircraft {
        // The icao value is read from index 19 or index 0 depending on the first entry
        val icaoIndex = if ((ad[0] as String).isBlank()) 19 else 0

        return Aircraft(
            //object info
            hex = ad[icaoIndex] as String,
            // position & velocity
            latitude = ad[1] as Double,
            longitude = ad[2] as Double,
            groundSpeed = ad[5] as Double,
            altitudeBaro = ad[4] as Double,
            track = ad[3] as Double,
            aircraftType = ad[8] as String,
            type = ad[8] as String,
            description = AircraftInfo.getAircraftName(ad[8] as String),
            registration = ad[9] as String,
            origin = ad[11] as String,
            destination = ad[12] as String,
            baroRate = (ad[15] as Double).toInt(),
            flight = ad[16] as String
        )
    }

    /**
     * A row passes when at least one filter pair accepts both its departure (index 11) and
     * destination (index 12); with an empty flightFilterSet, any returns false and every row is
     * rejected.
     */
    private fun List<Any>.matchesFilter(): Boolean {
        val departure = this[11] as String
        val destination = this[12] as String
        return AirplaneAlertManager.flightFilterSet.any { (departures, destinations) ->
            departures.containsWithAlias(departure) && destinations.containsWithAlias(destination)
        }
    }

    /**
     * A null set acts as a wildcard and accepts any value. Otherwise the value matches directly,
     * or through its entry in AircraftInfo.iataToIcao when the set holds the mapped code instead.
     */
    private fun Set<String>?.containsWithAlias(value: String): Boolean {
        if (this == null || contains(value)) {
            return true
        }
        AircraftInfo.iataToIcao[value]?.let {
            if (contains(it)) {
                return true
            }
        }
        return false
    }

    fun toAircraftResponse(response: FrAircraftResponse): AircraftResponse {
        val acList = response.aircraft.filter {
            // When airportFilterOn is false the filter is skipped and every row is kept.
            !AirplaneAlertManager.airportFilterOn || it.matchesFilter()
        }.map {
            toAircraft(it)
        }

        // total counts all rows before filtering, so it can be larger than the size of the
        // returned aircraft list. Each timestamp reads the clock separately, so they may differ by
        // a few milliseconds.
        return AircraftResponse(
            aircraft = acList,
            message = "",
            total = response.aircraft.size,
            timestamp = System.currentTimeMillis(),
            creationTime = System.currentTimeMillis(),
            processingTime = System.currentTimeMillis()
        )
    }

    fun parseAircraftResponse(jsonString: String): AircraftResponse =
        gson.fromJson(jsonString, AircraftResponse::class.java)
    
    /**
     * A new Gson with the custom FrAircraftResponseDeserializer is built on every call; the shared
     * gson field has no such adapter.
     */
    fun parseFrAircraftResponse(jsonString: String): FrAircraftResponse =

        GsonBuilder()
        .registerTypeAdapter(FrAircraftResponse::class.java, FrAircraftResponseDeserializer())
        .create()
        .fromJson(jsonString, FrAircraftResponse::class.java)
    fun parseFr24Response(jsonString: String): Fr24Response =
        gson.fromJson(jsonString, Fr24Response::class.java)
}

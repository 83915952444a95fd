/*
 * Deserializes a JSON array into a list of VariFlightData rows using one shared Gson instance.
 */
package aircraft

import com.google.gson.Gson
import com.dorvodor.photographertools.common.aerospace.flight.VariFlightData

object VariFlightParser {
    private val gson = Gson()

    fun parseVariFlightData(json: String): List<VariFlightData> =
        gson.fromJson(json, Array<VariFlightData>::class.java).asList()

}

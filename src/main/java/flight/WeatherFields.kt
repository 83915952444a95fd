/*
 * Fetches pages from the flight service address held in settings: a number's history page, which
 * is scanned for flight paths, and one path's KML. An exception in either call becomes an empty
 * list with a reason, or an empty string.
 */
package flight

import app.common.NetworkUtils
import app.minezo.ServiceUrls
import app.util.StringFormatter
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.VelnoTraApp
import java.net.URL

/**
 * The flight service (FlightAware) behind the flight search: the past flights of a flight number,
 * and a flight's track as KML. Its address is the setting url_flightaware_flight_details.
 */
class WeatherFields {
    /**
     * Read from settings on every use, so a changed address applies to the next call.
     */
    private val template: String
        get() = ServiceUrls.get(VelnoTraApp.getAppContext(), StringResourceIds.url_flightaware_flight_details)

    /**
     * The paths of the flight's past flights as the service's history page links them
     * (/live/flight/NUMBER/history/yyyyMMdd/HHmmZ/FROM/TO), or the reason none could be had.
     */
    fun searchFlights(number: String): Pair<List<String>, String?> = try {
        val page = NetworkUtils.fetchTextWithTimeout(StringFormatter.format(template, number) + "/history", 10)
        // distinct drops paths that are linked more than once and keeps them in first-seen order.
        Pair(historyLink.findAll(page).map { it.value }.distinct().toList(), null)
    } catch (e: Exception) {
        Pair(emptyList(), e.localizedMessage ?: e.toString())
    }

    /** The flight's track (its Google Earth KML) at the service, or "" when it can't be had. */
    fun fetchKml(route: String): String = try {
        val site = URL(template)
        // The route is resolved against the template URL, so a route starting with / keeps the
        // template's scheme and host and replaces its path.
        NetworkUtils.fetchTextWithTimeout(URL(site, "$route/google_earth").toString(), 10)
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val historyLink = Regex("/live/flight/[^/\"'\\s]+/history/\\d{8}/\\d{4}Z/[^/\"'\\s]+/[^/\"'\\s]+")
    }
}

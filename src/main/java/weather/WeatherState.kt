/*
 * Holds the last forecast reply and two flags that the weather views share: one view sets a flag
 * and the others read it through the getters. Nothing updates these values on its own, so a reader
 * sees only what was last set, and they start as null, false and false.
 */
package weather

import com.solriza.weather.om.WeatherResponse

/** The forecast that the weather views draw (an Open-Meteo reply), and what they tell each other of it. */
class WeatherState {
    class WeatherResult(val data: WeatherResponse)

    var weatherResult: WeatherResult? = null
    private var hourlyAvailable = false
    private var explorerEnabled = false

    /** Whether the forecast has the hour the app shows (the sounding sets it as it draws). */
    fun isHourlyAvailable() = hourlyAvailable

    fun setHourlyAvailable(available: Boolean) {
        hourlyAvailable = available
    }

    /** The sounding is explored (zoomed in), which shows it sharp. */
    fun isExplorerEnabled() = explorerEnabled

    fun setExplorerEnabled(enabled: Boolean) {
        explorerEnabled = enabled
    }
}

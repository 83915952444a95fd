/*
 * Builds a two-level sounding for one forecast hour from the hourly arrays at index: a ground
 * level at altitude 0 and the 250 hPa level, both converted to °C and metres. A missing array or
 * index gives null instead of an error. If either level lacks its pressure or altitude, the result
 * is empty, so callers get both levels or none.
 */
package weather

import com.solriza.weather.om.Hourly
import com.solriza.weather.om.HourlyUnits
import kotlin.math.ln

/**
 * The sounding of one hour of a forecast: the ground (surface pressure, the 2 m temperature and dew
 * point) and the pressure levels the forecast gives (250 hPa: temperature, humidity, cloud cover,
 * geopotential height), in °C and metres whatever units the forecast uses.
 */
object LevelBuilder {
    fun build(hourly: Hourly, units: HourlyUnits, index: Int): List<SoundingLevel> {
        // The ground has no cloud cover; its dew point comes straight from the forecast.
        val ground = SoundingLevel(
            hourly.surfacePressure.at(index),
            0.0,
            celsius(hourly.temperature2m.at(index), units.temperature2m),
            celsius(hourly.dewPoint2m.at(index), units.dewPoint2m),
            null
        )
        // The 250 hPa dew point is derived from this temperature, so it has to be in °C first.
        val temperature = celsius(hourly.temperature250hPa.at(index), units.temperature250hPa)
        val level250 = SoundingLevel(
            250.0,
            metres(hourly.geopotentialHeight250hPa.at(index), units.geopotentialHeight250hPa),
            temperature,
            dewPoint(temperature, hourly.relativeHumidity250hPa.at(index)),
            hourly.cloudCover250hPa.at(index)?.toInt()
        )
        val levels = listOf(ground, level250).filter { it.pressure != null && it.altitude != null }
        return if (levels.size < 2) emptyList() else levels
    }

    private fun List<Double?>?.at(index: Int): Double? = this?.getOrNull(index)

    /**
     * Any unit containing F counts as Fahrenheit: 68 °F gives 20 °C.
     */
    private fun celsius(value: Double?, unit: String?): Double? =
        if (value != null && unit?.contains("F") == true) (value - 32) * 5 / 9 else value

    /**
     * Only a unit of exactly "ft" is converted: 1000 ft gives 304.8 m.
     */
    private fun metres(value: Double?, unit: String?): Double? =
        if (value != null && unit == "ft") value * 0.3048 else value

    /** Magnus' formula (Sonntag's constants) from the temperature (°C) and relative humidity (%). */
    private fun dewPoint(temperature: Double?, humidity: Double?): Double? {
        // Humidity of zero or less has no logarithm, so there is no dew point.
        if (temperature == null || humidity == null || humidity <= 0) return null
        // For example, 20 °C at 50% gives gamma = −0.693 + 1.339 = 0.646, so the dew point is
        // 243.12 × 0.646 / 16.974 ≈ 9.3 °C.
        val gamma = ln(humidity / 100) + 17.62 * temperature / (243.12 + temperature)
        return 243.12 * gamma / (17.62 - gamma)
    }
}

/*
 * Holds one deserialized block of per-day weather values, laid out as columns. Gson fills each
 * property from the JSON array under the key given in its @SerializedName, so the Kotlin property
 * names can be changed without touching the wire names. The class has no behavior of its own and
 * is only read after parsing. Nothing here checks that the lists share a length, so any index used
 * on one list must be bound-checked separately for every other list it is used with. Because time
 * is a List<Long>, the JSON must supply whole numbers there; a date string or a fractional value
 * makes parsing fail.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Daily(
    @SerializedName("time") val time: List<Long>,

    @SerializedName("weather_code") val weatherCode: List<Int>,

    @SerializedName("temperature_2m_max") val temperature2mMax: List<Double>,

    @SerializedName("temperature_2m_min") val temperature2mMin: List<Double>,

    @SerializedName("temperature_2m_mean") val temperature2mMean: List<Double>,

    @SerializedName("apparent_temperature_max") val apparentTemperatureMax: List<Double>,

    @SerializedName("apparent_temperature_min") val apparentTemperatureMin: List<Double>,

    @SerializedName("apparent_temperature_mean") val apparentTemperatureMean: List<Double>,

    @SerializedName("wet_bulb_temperature_2m_max") val wetBulbTemperature2mMax: List<Double>,

    @SerializedName("wet_bulb_temperature_2m_min") val wetBulbTemperature2mMin: List<Double>,

    @SerializedName("wet_bulb_temperature_2m_mean") val wetBulbTemperature2mMean: List<Double>,

    @SerializedName("relative_humidity_2m_max") val relativeHumidity2mMax: List<Int>,

    @SerializedName("relative_humidity_2m_min") val relativeHumidity2mMin: List<Int>,

    @SerializedName("relative_humidity_2m_mean") val relativeHumidity2mMean: List<Int>,

    @SerializedName("dew_point_2m_max") val dewPoint2mMax: List<Double>,

    @SerializedName("dew_point_2m_min") val dewPoint2mMin: List<Double>,

    @SerializedName("dew_point_2m_mean") val dewPoint2mMean: List<Double>,

    @SerializedName("precipitation_sum") val precipitationSum: List<Double>,

    @SerializedName("rain_sum") val rainSum: List<Double>,

    @SerializedName("showers_sum") val showersSum: List<Double>,

    @SerializedName("snowfall_sum") val snowfallSum: List<Double>,

    @SerializedName("snowfall_water_equivalent_sum") val snowfallWaterEquivalentSum: List<Double>,

    @SerializedName("precipitation_hours") val precipitationHours: List<Int>,

    @SerializedName("precipitation_probability_max") val precipitationProbabilityMax: List<Int>,

    @SerializedName("precipitation_probability_min") val precipitationProbabilityMin: List<Int>,

    @SerializedName("precipitation_probability_mean") val precipitationProbabilityMean: List<Int>,

    @SerializedName("pressure_msl_max") val pressureMslMax: List<Double>,

    @SerializedName("pressure_msl_min") val pressureMslMin: List<Double>,

    @SerializedName("pressure_msl_mean") val pressureMslMean: List<Double>,

    @SerializedName("surface_pressure_max") val surfacePressureMax: List<Double>,

    @SerializedName("surface_pressure_min") val surfacePressureMin: List<Double>,

    @SerializedName("surface_pressure_mean") val surfacePressureMean: List<Double>,

    @SerializedName("cloud_cover_max") val cloudCoverMax: List<Int>,

    @SerializedName("cloud_cover_min") val cloudCoverMin: List<Int>,

    @SerializedName("cloud_cover_mean") val cloudCoverMean: List<Int>,

    @SerializedName("visibility_max") val visibilityMax: List<Double>,

    @SerializedName("visibility_min") val visibilityMin: List<Double>,

    @SerializedName("visibility_mean") val visibilityMean: List<Double>,

    @SerializedName("wind_speed_10m_max") val windSpeed10mMax: List<Double>,

    @SerializedName("wind_speed_10m_min") val windSpeed10mMin: List<Double>,

    @SerializedName("wind_speed_10m_mean") val windSpeed10mMean: List<Double>,

    @SerializedName("wind_gusts_10m_max") val windGusts10mMax: List<Double>,

    @SerializedName("wind_gusts_10m_min") val windGusts10mMin: List<Double>,

    @SerializedName("wind_gusts_10m_mean") val windGusts10mMean: List<Double>,

    @SerializedName("wind_direction_10m_dominant") val windDirection10mDominant: List<Int>,

    @SerializedName("uv_index_max") val uvIndexMax: List<Double>,

    @SerializedName("uv_index_clear_sky_max") val uvIndexClearSkyMax: List<Double>,

    @SerializedName("cape_max") val capeMax: List<Double>,

    @SerializedName("cape_min") val capeMin: List<Double>,

    @SerializedName("cape_mean") val capeMean: List<Double>,

    @SerializedName("et0_fao_evapotranspiration") val et0FaoEvapotranspiration: List<Double>,

    @SerializedName("et0_fao_evapotranspiration_sum") val et0FaoEvapotranspirationSum: List<Double>,

    @SerializedName("vapour_pressure_deficit_max") val vapourPressureDeficitMax: List<Double>
)

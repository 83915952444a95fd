/*
 * Holds one string for every daily variable key of a weather response, so other code can read the
 * text paired with each daily series by property instead of by raw JSON key. Gson fills it by
 * reflection: each @SerializedName gives the exact snake_case JSON key, so a Kotlin property can
 * be renamed freely, but its annotation string must stay equal to the key in the JSON. Nothing
 * here computes or validates anything; the class only carries what was parsed. Equality, hashing,
 * toString and copy come from it being a data class.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyUnits(
    @SerializedName("time") val time: String,
    @SerializedName("weather_code") val weatherCode: String,
    
    // Temperature
    @SerializedName("temperature_2m_max") val temperature2mMax: String,
    @SerializedName("temperature_2m_min") val temperature2mMin: String,
    @SerializedName("temperature_2m_mean") val temperature2mMean: String,
    
    // Apparent Temperature
    @SerializedName("apparent_temperature_max") val apparentTemperatureMax: String,
    @SerializedName("apparent_temperature_min") val apparentTemperatureMin: String,
    @SerializedName("apparent_temperature_mean") val apparentTemperatureMean: String,
    
    // Wet Bulb Temperature
    @SerializedName("wet_bulb_temperature_2m_max") val wetBulbTemperature2mMax: String,
    @SerializedName("wet_bulb_temperature_2m_min") val wetBulbTemperature2mMin: String,
    @SerializedName("wet_bulb_temperature_2m_mean") val wetBulbTemperature2mMean: String,
    
    // Humidity
    @SerializedName("relative_humidity_2m_max") val relativeHumidity2mMax: String,
    @SerializedName("relative_humidity_2m_min") val relativeHumidity2mMin: String,
    @SerializedName("relative_humidity_2m_mean") val relativeHumidity2mMean: String,
    
    // Dew Point
    @SerializedName("dew_point_2m_max") val dewPoint2mMax: String,
    @SerializedName("dew_point_2m_min") val dewPoint2mMin: String,
    @SerializedName("dew_point_2m_mean") val dewPoint2mMean: String,
    
    // Precipitation
    @SerializedName("precipitation_sum") val precipitationSum: String,
    @SerializedName("rain_sum") val rainSum: String,
    @SerializedName("showers_sum") val showersSum: String,
    @SerializedName("snowfall_sum") val snowfallSum: String,
    @SerializedName("snowfall_water_equivalent_sum") val snowfallWaterEquivalentSum: String,
    @SerializedName("precipitation_hours") val precipitationHours: String,
    
    // Precipitation Probability
    @SerializedName("precipitation_probability_max") val precipitationProbabilityMax: String,
    @SerializedName("precipitation_probability_min") val precipitationProbabilityMin: String,
    @SerializedName("precipitation_probability_mean") val precipitationProbabilityMean: String,
    
    // Pressure
    @SerializedName("pressure_msl_max") val pressureMslMax: String,
    @SerializedName("pressure_msl_min") val pressureMslMin: String,
    @SerializedName("pressure_msl_mean") val pressureMslMean: String,
    @SerializedName("surface_pressure_max") val surfacePressureMax: String,
    @SerializedName("surface_pressure_min") val surfacePressureMin: String,
    @SerializedName("surface_pressure_mean") val surfacePressureMean: String,
    
    // Cloud Cover
    @SerializedName("cloud_cover_max") val cloudCoverMax: String,
    @SerializedName("cloud_cover_min") val cloudCoverMin: String,
    @SerializedName("cloud_cover_mean") val cloudCoverMean: String,
    
    // Visibility
    @SerializedName("visibility_max") val visibilityMax: String,
    @SerializedName("visibility_min") val visibilityMin: String,
    @SerializedName("visibility_mean") val visibilityMean: String,
    
    // Wind 10m
    @SerializedName("wind_speed_10m_max") val windSpeed10mMax: String,
    @SerializedName("wind_speed_10m_min") val windSpeed10mMin: String,
    @SerializedName("wind_speed_10m_mean") val windSpeed10mMean: String,
    @SerializedName("wind_gusts_10m_max") val windGusts10mMax: String,
    @SerializedName("wind_gusts_10m_min") val windGusts10mMin: String,
    @SerializedName("wind_gusts_10m_mean") val windGusts10mMean: String,
    @SerializedName("wind_direction_10m_dominant") val windDirection10mDominant: String,
    
    // UV & Radiation
    @SerializedName("uv_index_max") val uvIndexMax: String,
    @SerializedName("uv_index_clear_sky_max") val uvIndexClearSkyMax: String,
    @SerializedName("shortwave_radiation_sum") val shortwaveRadiationSum: String,
    
    // Other Daily Metrics
    @SerializedName("cape_max") val capeMax: String,
    @SerializedName("cape_min") val capeMin: String,
    @SerializedName("cape_mean") val capeMean: String,
    @SerializedName("leaf_wetness_probability_mean") val leafWetnessProbabilityMean: String,
    @SerializedName("et0_fao_evapotranspiration") val et0FaoEvapotranspiration: String,
    @SerializedName("et0_fao_evapotranspiration_sum") val et0FaoEvapotranspirationSum: String,
    @SerializedName("vapour_pressure_deficit_max") val vapourPressureDeficitMax: String
)

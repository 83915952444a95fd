/*
 * Describes the unit label reported for each minutely weather field, one String property per
 * field. Gson fills it from JSON, and each @SerializedName maps a snake_case key such as
 * "wind_speed_10m" onto the camelCase Kotlin name.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinutelyUnits(
    @SerializedName("time") val time: String,
    @SerializedName("relative_humidity_2m") val relativeHumidity2m: String,
    @SerializedName("temperature_2m") val temperature2m: String,
    @SerializedName("dew_point_2m") val dewPoint2m: String,
    @SerializedName("apparent_temperature") val apparentTemperature: String,
    @SerializedName("precipitation") val precipitation: String,
    @SerializedName("rain") val rain: String,
    @SerializedName("showers") val showers: String,
    @SerializedName("snowfall") val snowfall: String,
    @SerializedName("snowfall_height") val snowfallHeight: String,
    @SerializedName("weather_code") val weatherCode: String,
    @SerializedName("visibility") val visibility: String,
    @SerializedName("wind_speed_10m") val windSpeed10m: String,
    @SerializedName("wind_speed_80m") val windSpeed80m: String,
    @SerializedName("wind_direction_10m") val windDirection10m: String,
    @SerializedName("wind_direction_80m") val windDirection80m: String,
    @SerializedName("wind_gusts_10m") val windGusts10m: String,
    @SerializedName("sunshine_duration") val sunshineDuration: String,
    @SerializedName("cape") val cape: String,
    @SerializedName("freezing_level_height") val freezingLevelHeight: String
)

package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A forecast's hourly series (Open-Meteo's "hourly", and its "minutely_15" in the same shape): the
 * times (Unix seconds) and, index for index, the values the sounding reads; a series the reply
 * leaves out is null, an hour without a value null.
 */
@Keep
data class Hourly(
    @SerializedName("time") val time: List<Long>,
    @SerializedName("temperature_2m") val temperature2m: List<Double?>? = null,
    @SerializedName("dew_point_2m") val dewPoint2m: List<Double?>? = null,
    @SerializedName("surface_pressure") val surfacePressure: List<Double?>? = null,
    @SerializedName("temperature_250hPa") val temperature250hPa: List<Double?>? = null,
    @SerializedName("relative_humidity_250hPa") val relativeHumidity250hPa: List<Double?>? = null,
    @SerializedName("cloud_cover_250hPa") val cloudCover250hPa: List<Double?>? = null,
    @SerializedName("geopotential_height_250hPa") val geopotentialHeight250hPa: List<Double?>? = null,
)

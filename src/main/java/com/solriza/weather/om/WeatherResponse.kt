/*
 * Gson model of a weather forecast reply: location, generation time, timezone and elevation
 * metadata, plus optional hourly, 15-minute and daily blocks, each with its units. The 15-minute
 * block and its units are read into the same Hourly and HourlyUnits types as the hourly block.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WeatherResponse(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("generationtime_ms") val generationTimeMs: Double,
    @SerializedName("utc_offset_seconds") val utcOffsetSeconds: Int,
    val timezone: String,
    @SerializedName("timezone_abbreviation") val timezoneAbbreviation: String,
    val elevation: Double,
    val model: String? = null,
    @SerializedName("hourly_units") val hourlyUnits: HourlyUnits?,
    @SerializedName("hourly") val hourly: Hourly?,
    @SerializedName("minutely_15") val minutely: Hourly?, // Hourly object reused for minutely data
    @SerializedName("minutely_15_units") val minutelyUnits: HourlyUnits?, // Reuse HourlyUnits
    @SerializedName("daily_units") val dailyUnits: DailyUnits?,
    @SerializedName("daily") val daily: Daily?,
    // Vær opmærksom på evt. fejlfelter fra API
    @SerializedName("reason") val reason: String?,
    @SerializedName("error") val error: Boolean?
)

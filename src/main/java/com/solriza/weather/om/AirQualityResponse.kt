/*
 * Holds one air-quality API response as Gson reads it, with snake_case JSON keys mapped to
 * camelCase properties through SerializedName.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the class, because Gson matches the unannotated
 * properties such as latitude by their field names.
 */
@Keep
data class AirQualityResponse(
    val latitude: Double,
    val longitude: Double,
    @SerializedName("generationtime_ms")
    val generationTimeMs: Double,
    @SerializedName("utc_offset_seconds")
    val utcOffsetSeconds: Int,
    val timezone: String,
    @SerializedName("timezone_abbreviation")
    val timezoneAbbreviation: String,
    val elevation: Double,
    @SerializedName("hourly_units")
    val hourlyUnits: AirQualityHourlyUnits?,
    @SerializedName("hourly")
    val hourly: AirQualityHourly?,
    // 에러 응답 처리를 위한 필드
    val reason: String?,
    @SerializedName("error")
    val error: Boolean?
)

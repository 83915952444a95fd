package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 히스토리컬 날씨 데이터 컬렉션
 */
@Keep
data class HistoricalWeatherCollection(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("monthly_index")
    val monthlyIndex: Map<String, MonthlyHistoricalWeather> = mutableMapOf(),
    // daily 및 hourly 기록을 포함할 인덱스
    @SerializedName("daily_index")
    val dailyIndex: MutableMap<String, HistoricalWeatherEntry> = mutableMapOf(),
    @SerializedName("hourly_index")
    val hourlyIndex: MutableMap<String, HistoricalWeatherEntry> = mutableMapOf(),
    @SerializedName("earliest_timestamp")
    var earliestTimestamp: Long? = null,
    @SerializedName("latest_timestamp")
    var latestTimestamp: Long? = null,
    @SerializedName("metadata")
    val metadata: CacheMetadata? = null
)

/*
 * Holds one year and month of historical weather entries as a Gson-mapped record with string-keyed
 * maps.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both maps are mutable and start empty, and both timestamps are var and null until set, so an
 * instance is filled in place after construction.
 */
@Keep
data class MonthlyHistoricalWeather(
    @SerializedName("year") val year: Int,               // 年份
    @SerializedName("month") val month: Int,             // 月份
    @SerializedName("daily_entries") val dailyEntries: MutableMap<String, HistoricalWeatherEntry> = mutableMapOf(),    // 按日期存储的天气数据
    @SerializedName("hourly_entries") val hourlyEntries: MutableMap<String, HistoricalWeatherEntry> = mutableMapOf(), // 按日期和小时存储的天气数据
    @SerializedName("first_entry_timestamp") var firstEntryTimestamp: Long? = null,
    @SerializedName("last_entry_timestamp") var lastEntryTimestamp: Long? = null
)

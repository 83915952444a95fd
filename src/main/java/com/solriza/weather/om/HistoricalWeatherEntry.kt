package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 일별/시간별 히스토리컬 데이터 항목
 */
@Keep
data class HistoricalWeatherEntry(
    @SerializedName("date_key")
    val dateKey: String,  // "2023-04-25" 또는 "2023-04-25-14" 형식 (시간별 데이터의 경우)
    @SerializedName("timestamp")
    val timestamp: Long,  // 해당 데이터의 타임스탬프
    @SerializedName("weather_data")
    val weatherData: WeatherResponse,  // 전체 날씨 응답 데이터
    @SerializedName("data_type")
    val dataType: String,  // "daily" 또는 "hourly" 구분
    @SerializedName("is_complete")
    val isComplete: Boolean = true  // 데이터 수집 완료 여부
)

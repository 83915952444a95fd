/*
 * Holds one response's hourly air-quality series as lists that Gson fills by matching each
 * @SerializedName key in the JSON to a property. Concentrations, dust, UV and pollen come in as
 * Double lists. The European and US index values come in as Int lists, so a fractional value under
 * one of those keys fails to parse. A reading for one hour is found by taking the same position in
 * a series and in time.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class AirQualityHourly(
    @SerializedName("time") val time: List<Long>,
    @SerializedName("pm10") val pm10: List<Double>,
    @SerializedName("pm2_5") val pm2_5: List<Double>,
    @SerializedName("carbon_monoxide") val carbonMonoxide: List<Double>,
    @SerializedName("carbon_dioxide") val carbonDioxide: List<Double>,
    @SerializedName("nitrogen_dioxide") val nitrogenDioxide: List<Double>,
    @SerializedName("sulphur_dioxide") val sulphurDioxide: List<Double>,
    @SerializedName("ozone") val ozone: List<Double>,
    @SerializedName("aerosol_optical_depth") val aerosolOpticalDepth: List<Double>,
    @SerializedName("dust") val dust: List<Double>,
    @SerializedName("uv_index") val uvIndex: List<Double>,
    @SerializedName("uv_index_clear_sky") val uvIndexClearSky: List<Double>,
    @SerializedName("ammonia") val ammonia: List<Double>,
    @SerializedName("methane") val methane: List<Double>,
    @SerializedName("alder_pollen") val alderPollen: List<Double>,
    @SerializedName("birch_pollen") val birchPollen: List<Double>,
    @SerializedName("grass_pollen") val grassPollen: List<Double>,
    @SerializedName("mugwort_pollen") val mugwortPollen: List<Double>,
    @SerializedName("olive_pollen") val olivePollen: List<Double>,
    @SerializedName("ragweed_pollen") val ragweedPollen: List<Double>,
    @SerializedName("european_aqi") val europeanAqi: List<Int>,
    @SerializedName("european_aqi_pm2_5") val europeanAqiPm2_5: List<Int>,
    @SerializedName("european_aqi_pm10") val europeanAqiPm10: List<Int>,
    @SerializedName("european_aqi_nitrogen_dioxide") val europeanAqiNitrogenDioxide: List<Int>,
    @SerializedName("european_aqi_ozone") val europeanAqiOzone: List<Int>,
    @SerializedName("european_aqi_sulphur_dioxide") val europeanAqiSulphurDioxide: List<Int>,
    @SerializedName("us_aqi") val usAqi: List<Int>,
    @SerializedName("us_aqi_pm2_5") val usAqiPm2_5: List<Int>,
    @SerializedName("us_aqi_pm10") val usAqiPm10: List<Int>,
    @SerializedName("us_aqi_nitrogen_dioxide") val usAqiNitrogenDioxide: List<Int>,
    @SerializedName("us_aqi_carbon_monoxide") val usAqiCarbonMonoxide: List<Int>,
    @SerializedName("us_aqi_sulphur_dioxide") val usAqiSulphurDioxide: List<Int>,
    @SerializedName("us_aqi_ozone") val usAqiOzone: List<Int>
)

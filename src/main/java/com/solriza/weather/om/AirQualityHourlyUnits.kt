/*
 * Holds the unit label for each hourly air-quality variable, such as pollutants, pollen, UV index
 * and the European and US AQI scores, as one string per JSON key. Gson fills it by reflection,
 * matching each key in the hourly units object to the field named in its SerializedName
 * annotation. It is read alongside the hourly values, so each value can be shown with the unit
 * that the same key maps to here.
 */
package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the Android shrinker from removing or renaming these members, because Gson finds them
 * by reflection at runtime. The field target puts each SerializedName on the backing field, which
 * is where Gson looks. On a constructor parameter alone, Gson would not see the annotation and
 * would fall back to the Kotlin property names.
 */
@Keep
data class AirQualityHourlyUnits(
    @field:SerializedName("time")
    val time: String,
    @field:SerializedName("pm10")
    val pm10: String,
    @field:SerializedName("pm2_5")
    val pm2_5: String,
    @field:SerializedName("carbon_monoxide")
    val carbonMonoxide: String,
    @field:SerializedName("carbon_dioxide")
    val carbonDioxide: String,
    @field:SerializedName("nitrogen_dioxide")
    val nitrogenDioxide: String,
    @field:SerializedName("sulphur_dioxide")
    val sulphurDioxide: String,
    @field:SerializedName("ozone")
    val ozone: String,
    @field:SerializedName("aerosol_optical_depth")
    val aerosolOpticalDepth: String,
    @field:SerializedName("dust")
    val dust: String,
    @field:SerializedName("uv_index")
    val uvIndex: String,
    @field:SerializedName("uv_index_clear_sky")
    val uvIndexClearSky: String,
    @field:SerializedName("ammonia")
    val ammonia: String,
    @field:SerializedName("methane")
    val methane: String,
    @field:SerializedName("alder_pollen")
    val alderPollen: String,
    @field:SerializedName("birch_pollen")
    val birchPollen: String,
    @field:SerializedName("grass_pollen")
    val grassPollen: String,
    @field:SerializedName("mugwort_pollen")
    val mugwortPollen: String,
    @field:SerializedName("olive_pollen")
    val olivePollen: String,
    @field:SerializedName("ragweed_pollen")
    val ragweedPollen: String,
    @field:SerializedName("european_aqi")
    val europeanAqi: String,
    @field:SerializedName("european_aqi_pm2_5")
    val europeanAqiPm2_5: String,
    @field:SerializedName("european_aqi_pm10")
    val europeanAqiPm10: String,
    @field:SerializedName("european_aqi_nitrogen_dioxide")
    val europeanAqiNitrogenDioxide: String,
    @field:SerializedName("european_aqi_ozone")
    val europeanAqiOzone: String,
    @field:SerializedName("european_aqi_sulphur_dioxide")
    val europeanAqiSulphurDioxide: String,
    @field:SerializedName("us_aqi")
    val usAqi: String,
    @field:SerializedName("us_aqi_pm2_5")
    val usAqiPm2_5: String,
    @field:SerializedName("us_aqi_pm10")
    val usAqiPm10: String,
    @field:SerializedName("us_aqi_nitrogen_dioxide")
    val usAqiNitrogenDioxide: String,
    @field:SerializedName("us_aqi_carbon_monoxide")
    val usAqiCarbonMonoxide: String,
    @field:SerializedName("us_aqi_sulphur_dioxide")
    val usAqiSulphurDioxide: String,
    @field:SerializedName("us_aqi_ozone")
    val usAqiOzone: String,
)

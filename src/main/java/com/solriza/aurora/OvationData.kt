/*
 * Gson-mapped record that pairs observation and forecast timestamps with rows of integer
 * coordinates; @SerializedName maps the JSON keys, including ones that contain spaces.
 */
package com.solriza.aurora

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class OvationData(
    @SerializedName("Observation Time")
    val observationTime: Date,
    @SerializedName("Forecast Time")
    val forecastTime: Date,
    @SerializedName("coordinates")
    val coordinates: List<List<Int>>
)

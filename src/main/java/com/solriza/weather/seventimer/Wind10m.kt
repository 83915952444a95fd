/*
 * Wind at 10 m, nested in DataPoint. Both fields are nullable, so a partial wind object still
 * parses.
 */
package com.solriza.weather.seventimer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Wind10m(
    @SerializedName("direction") val direction: String?,
    @SerializedName("speed") val speed: Int?              // Hastighed ved 10m
)

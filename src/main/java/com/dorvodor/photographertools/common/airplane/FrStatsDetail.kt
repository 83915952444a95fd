/*
 * Gson model of integer counts per source; the ads-b key maps to adsB because a hyphen cannot
 * appear in a Kotlin name.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FrStatsDetail(
    @SerializedName("ads-b") val adsB: Int,
    @SerializedName("mlat") val mlat: Int,
    @SerializedName("faa") val faa: Int,
    @SerializedName("flarm") val flarm: Int,
    @SerializedName("estimated") val estimated: Int,
    @SerializedName("satellite") val satellite: Int,
    @SerializedName("uat") val uat: Int,
    @SerializedName("other") val other: Int
)

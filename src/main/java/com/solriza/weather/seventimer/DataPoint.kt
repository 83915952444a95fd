/*
 * One forecast step in a SevenTimer data series. Only timepoint is non-nullable, so a step that
 * lacks any measurement still parses; wind is nested in a Wind10m object.
 */
package com.solriza.weather.seventimer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataPoint(
    @SerializedName("timepoint") val timepoint: Int,
    @SerializedName("cloudcover") val cloudcover: Int?,
    @SerializedName("seeing") val seeing: Int?,
    @SerializedName("transparency") val transparency: Int?,
    @SerializedName("lifted_index") val liftedIndex: Int?,
    @SerializedName("rh2m") val rh2m: Int?,               // Relativ fugtighed ved 2 meter
    @SerializedName("wind10m") val wind10m: Wind10m?,     // Objekt med wind data
    @SerializedName("temp2m") val temp2m: Int?,           // Temperatur ved 2 meter
    @SerializedName("prec_type") val precType: String?    // Nedbørstype
)

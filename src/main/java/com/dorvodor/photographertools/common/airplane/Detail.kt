/*
 * Holds one airplane's detail record as parsed from JSON, with each property bound to its JSON key
 * by @SerializedName, so Kotlin names such as latitude and scheduledFrom can differ from the wire
 * names.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Detail(
    @SerializedName("operator_id")
    val operatorId: Int,
    @SerializedName("iata") val iata: String? = null,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lon") val longitude: Double? = null,
    @SerializedName("schd_from") val scheduledFrom: String? = null,
    @SerializedName("schd_to") val scheduledTo: String? = null,
    @SerializedName("ac_type") val aircraftType: String? = null,
    @SerializedName("route") val route: String? = null,
    @SerializedName("reg") val registration: String? = null,
    @SerializedName("callsign") val callsign: String? = null,
    @SerializedName("flight") val flight: String? = null,
    @SerializedName("operator") val operator: String? = null
)

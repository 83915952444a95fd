/*
 * Models a single tracked flight decoded from JSON, carrying its position, track, altitude, ground
 * and vertical speed, squawk and timestamp, plus optional route, airline and aircraft fields;
 * @SerializedName maps each property to its JSON key.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * fr24Id, hex, callsign, squawk, timestamp and the position and motion readings are non-null with
 * no defaults; vspeed is an Int while the other numeric readings are Double, so its JSON value
 * must be a whole number.
 */
@Keep
data class Flight(
    @SerializedName("fr24_id")
    val fr24Id: String,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("flight") val flight: String? = null,
    @SerializedName("callsign") val callsign: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("track")
    val track: Double,
    @SerializedName("alt")
    val alt: Double,
    @SerializedName("gspeed")
    val gspeed: Double,
    @SerializedName("vspeed")
    val vspeed: Int,
    @SerializedName("squawk")
    val squawk: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("source") val source: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("reg") val reg: String? = null,
    @SerializedName("painted_as") val paintedAs: String? = null,
    @SerializedName("operating_as") val operatingAs: String? = null,
    @SerializedName("orig_iata") val originIata: String? = null,
    @SerializedName("orig_icao") val originIcao: String? = null,
    @SerializedName("dest_iata") val destinationIata: String? = null,
    @SerializedName("dest_icao") val destinationIcao: String? = null,
    @SerializedName("airline") val airline: String? = null,
    @SerializedName("eta") val eta: String? = null
)

/*
 * Holds one flight position record that Gson fills from JSON keys such as "UTC Time", and turns
 * its two timestamps into Date objects anew on each read.
 */
package com.dorvodor.photographertools.common.airplane

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Keep
data class VariFlightData(
    @SerializedName("updatetime")
    val updatetime: Long,
    @SerializedName("UTC Time")
    val utcTime: String,
    @SerializedName("anum")
    val anum: String,
    @SerializedName("fnum")
    val fnum: String,
    @SerializedName("height")
    val height: Double,
    @SerializedName("speed")
    val speed: Double,
    @SerializedName("angle")
    val angle: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double
) {
    /**
     * updatetime is taken as seconds since the epoch, so multiplying by 1000 gives the
     * milliseconds Date expects; for example, 1500 becomes 1500000 ms.
     */
    val updateTimeDate: Date
        get() = Date(updatetime * 1000)

    @get:SuppressLint("SimpleDateFormat")
    val utcDate: Date?
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            // The pattern has no zone field, so the parser is set to UTC; parse throws
            // ParseException when utcTime does not match the pattern.
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(utcTime)
}

/*
 * Position record read by Gson, holding height, speed, angle and coordinates, with two computed
 * Date views: updatetime as epoch seconds and utcTime as text parsed in UTC.
 */
package com.dorvodor.photographertools.common.aerospace.flight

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
    val angle:Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double
) {
    /**
     * updatetime is in seconds; times 1000 gives the milliseconds Date needs, so 5 becomes 5000.
     */
    val updateTimeDate: Date
        get() = Date(updatetime * 1000)

    val utcDate: Date?
        @SuppressLint("SimpleDateFormat")
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Without UTC the text would be read in the device's zone.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.parse(utcTime)
        }
}

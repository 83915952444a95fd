/*
 * Carries counts that Gson reads from the keys all, airport, operator, live, schedule and
 * aircraft; only all is nullable, with a null default for Kotlin callers.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountStats(@SerializedName("all") val all: Int? = null,
                      @SerializedName("airport") val airport: Int,
                      @SerializedName("operator") val operator: Int,
                      @SerializedName("live") val live: Int,
                      @SerializedName("schedule") val schedule: Int,
                      @SerializedName("aircraft") val aircraft: Int)

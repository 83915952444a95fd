/*
 * Gson model for a response whose data list holds Flight items, with optional message and details
 * strings.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Fr24Response(
    @SerializedName("data") val data: List<Flight>,
    @SerializedName("message") val message: String? = null,
    @SerializedName("details") val details: String? = null
)

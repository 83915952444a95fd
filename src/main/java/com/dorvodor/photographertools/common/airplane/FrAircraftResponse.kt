/*
 * Holds counts, a version and untyped aircraft rows; when built by FrAircraftResponseDeserializer,
 * each row ends with its source key and stats is null.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FrAircraftResponse(
    @SerializedName("full_count") val fullCount: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("aircraft") val aircraft: List<List<Any>>,
    @SerializedName("stats") val stats: FrStats? = null
)

/*
 * Holds one aircraft feed reply as Gson maps it from short JSON keys, plus a shared placeholder
 * reply with no aircraft and zeroed numbers.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AircraftResponse(
    @SerializedName("ac") val aircraft: List<Aircraft>?,
    @SerializedName("msg") val message: String,
    @SerializedName("now") val timestamp: Long,
    @SerializedName("total") val total: Int,
    @SerializedName("ctime") val creationTime: Long,
    @SerializedName("ptime") val processingTime: Long,
) {
    companion object {
        private val EMPTY = AircraftResponse(
            aircraft = null,
            message = "",
            timestamp = 0L,
            total = 0,
            creationTime = 0L,
            processingTime = 0L
        )

        /**
         * Every read returns the same EMPTY object, whose aircraft is null rather than an empty
         * list.
         */
        val empty: AircraftResponse get() = EMPTY
    }
}

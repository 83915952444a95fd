/*
 * Gson model holding two CountStats groups, read from the total and count keys.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stats(
    @SerializedName("total") val total: CountStats,
    @SerializedName("count") val count: CountStats
)

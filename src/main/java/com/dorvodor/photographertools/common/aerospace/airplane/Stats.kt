/*
 * Gson-mapped pair of CountStats blocks read from the total and count keys, kept from shrinking.
 */
package com.dorvodor.photographertools.common.aerospace.airplane

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dorvodor.photographertools.common.airplane.CountStats

@Keep
data class Stats(
    @SerializedName("total")
    val total: CountStats,
    @SerializedName("count")
    val count: CountStats
)

/*
 * Pairs total and visible counts, each a FrStatsDetail of per-source integers.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FrStats(
    @SerializedName("total") val total: FrStatsDetail,
    @SerializedName("visible") val visible: FrStatsDetail
)

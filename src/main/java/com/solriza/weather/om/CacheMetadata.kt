package com.solriza.weather.om

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 캐시 메타데이터
 */
@Keep
data class CacheMetadata(
    @SerializedName("fetch_timestamp")
    val fetchTimestamp: Long,
    @SerializedName("valid_until")
    val validUntilTimestamp: Long,
    @SerializedName("category_identifier")
    val categoryIdentifier: String
)

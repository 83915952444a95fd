/*
 * Gson model of one search match: id, label, type and match strings, a nested Detail, and an
 * optional name.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResult(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("detail") val detail: Detail,
    @SerializedName("type") val type: String,
    @SerializedName("match") val match: String,
    @SerializedName("name") val name: String? = null
)

/*
 * Gson-mapped record of one search hit with its id, label, type, match text and a nested Detail;
 * name is nullable.
 */
package com.dorvodor.photographertools.common.aerospace.airplane

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dorvodor.photographertools.common.airplane.Detail

@Keep
data class SearchResult(
        @SerializedName("id")
        val id: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("detail")
        val detail: Detail,
        @SerializedName("type")
        val type: String,
        @SerializedName("match")
        val match: String,
        @SerializedName("name")
        val name: String? = null
)

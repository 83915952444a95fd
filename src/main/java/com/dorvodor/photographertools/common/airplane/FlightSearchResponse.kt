/*
 * Wraps a search reply from JSON: the results list of SearchResult items alongside one Stats
 * object.
 */
package com.dorvodor.photographertools.common.airplane

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FlightSearchResponse(
    @SerializedName("results")
    val results: List<SearchResult>,
    @SerializedName("stats")
    val stats: Stats
)

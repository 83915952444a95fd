/*
 * Top-level SevenTimer reply: product and init strings, an optional error flag and reason, and the
 * list of DataPoint steps.
 */
package com.solriza.weather.seventimer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * dataseries is typed non-null, but Gson does not run this constructor, so a reply without that
 * key leaves it null.
 */
@Keep
data class SevenTimerResponse(
    @SerializedName("product") val product: String,
    @SerializedName("init") val init: String,
    @SerializedName("error") val error: Boolean?,         // Om der opstod en fejl
    @SerializedName("reason") val reason: String?,        // Årsag til fejlen
    @SerializedName("dataseries") val dataseries: List<DataPoint>
)

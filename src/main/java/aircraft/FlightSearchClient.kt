/*
 * Runs a blocking OkHttp request for a flight search and passes the parsed FlightSearchResponse to
 * the callback on the calling thread. The callback runs only for a successful response whose body
 * parses. Non-success codes, parse errors and network exceptions are swallowed, so the caller gets
 * no call at all.
 */
package aircraft

import com.google.gson.GsonBuilder
import com.dorvodor.photographertools.common.airplane.FlightSearchResponse
import okhttp3.OkHttpClient

class FlightSearchClient {
    private val gson = GsonBuilder().setLenient().create()


    fun search(urlString: String, flight: String, callback: (FlightSearchResponse) -> Unit) {
        val request = DateTimeUtil.buildRequest(urlString, flight)
        val client = OkHttpClient()
        try {
            client.newCall(request).execute().use {
                if(it.isSuccessful) {
                    val body = it.body?.string() ?: ""
                    val fr24 = try {
                        gson.fromJson(body, FlightSearchResponse::class.java)
                        } catch (e: Exception) {
                        // Leaves the use block without invoking the callback; use still closes the
                        // response.
                        return@use
                        }
                    callback(fr24)
                }
            }
        } catch (_: Exception) {

        }
    }

}

/*
 * Builds HTTP requests for the flight services. createRequestBuilder puts the shared headers on
 * any URL, and DateTimeUtil.buildRequest first fills the flight into a URL template.
 */
package aircraft

import app.util.StringFormatter
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** A request to a flight web service: JSON asked for, with a browser's user agent (the feeds refuse others). */
fun createRequestBuilder(url: HttpUrl): Request.Builder = Request.Builder().url(url)
    .header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36")
    .header("Accept", "application/json")

/**
 * toHttpUrl throws IllegalArgumentException when the filled template is not a valid http or https
 * URL.
 */
object DateTimeUtil {
    /** The flight search request: the flight number (or call sign) fills the URL template's {0}. */
    fun buildRequest(url: String, flight: String): Request =
        createRequestBuilder(StringFormatter.format(url, flight).toHttpUrl()).build()
}

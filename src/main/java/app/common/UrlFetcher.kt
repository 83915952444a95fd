/*
 * Fetches mURL with a 4-second connect timeout and returns an empty string on any failure.
 */
package app.common

open class UrlFetcher(private val mURL: String) {

    fun fetchContent(): String {
        return try {
            NetworkUtils.fetchTextWithTimeout(mURL, 4)
        } catch (e: Exception) {
            ""
        }
    }

    companion object
}

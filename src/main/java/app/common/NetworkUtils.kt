/*
 * Offers HTTP GET helpers for raw bytes and for text. downloadBytes never throws and returns null
 * on any failure. The fetchText chain fills in a 4-second timeout and a default user agent, then
 * ends in fetchTextWithAgent, which throws on failure.
 */
package app.common

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.Charset

object NetworkUtils {

    // No reachability test is made; every host counts as reachable.
    fun isHostReachable(host: String?, timeoutMilliseconds: Int) = true

    @JvmStatic
    fun downloadBytes(url: String, userAgent: String?): ByteArray? {
        // Both timeouts are 12 seconds, and a null userAgent is replaced by a fixed default. A
        // failure while connecting returns null at once.
        val mapTileInputStream: InputStream = try {
            BufferedInputStream((URL(url)
                    .openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 12000
                readTimeout = 12000
                setRequestProperty("User-Agent", userAgent ?: "MapTileDownloader/1.0")
            }.getInputStream())
        } catch (exception: Exception) {
            return null
        }

        return try {
            // A failure while reading also gives null. The copy stops at the first read that
            // returns 0 or less.
            mapTileInputStream.use { source ->
                ByteArrayOutputStream().use { destination ->
                    val buf = ByteArray(1024)
                    var count: Int
                    while (source.read(buf).also { count = it } > 0) {
                        destination.write(buf, 0, count)
                    }
                    destination.toByteArray()
                }
            }
        } catch (exception: Exception) {
            null
        }
    }

    @JvmStatic
    @Throws(MalformedURLException::class, SocketTimeoutException::class)
    fun fetchText(url: String?) = fetchTextWithTimeout(url, 4)

    @JvmStatic
    @Throws(MalformedURLException::class, SocketTimeoutException::class)
    fun fetchTextWithTimeout(url: String?, timeoutSeconds: Int) = fetchTextWithAgent(url, timeoutSeconds, null)

    @JvmStatic
    @Throws(MalformedURLException::class, SocketTimeoutException::class)
    fun fetchTextWithAgent(url: String?, timeoutSeconds: Int, agent: String?): String {
        val mUrl = URL(url)
        val host = mUrl.host
        // timeoutSeconds is in seconds, so 4 becomes 4000 ms. Only the connect timeout is set, and reads are
        // not bounded.
        val timeout = timeoutSeconds * 1000
        if (!isHostReachable(host, timeout)) {
            throw SocketTimeoutException(url)
        }
        // When agent is null, a fixed browser-style user agent string is sent.
        val uc = mUrl.openConnection() as HttpURLConnection
        uc.setRequestProperty("User-Agent",
                agent ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_3_1) AppleWebKit/537.36" +
                        " (KHTML, like Gecko) Chrome/100.0.4896.127 Safari/537.36")
        uc.connectTimeout = timeout
        val sb = StringBuilder()
        // The body is decoded with the platform default charset, whatever the response declares.
        val isr = InputStreamReader(uc.inputStream, Charset.defaultCharset())
        var r: Int
        val ca = CharArray(1024)
        while (isr.read(ca).also { r = it } != -1) {
            sb.append(ca, 0, r)
        }
        isr.close()
        return sb.toString()
    }

}

/*
 * Reader and URL helpers: copyTo pumps a Reader into a Writer, readText collects it into a String,
 * and readBytes loads a URL through FirebasePerfUrlConnection.
 */
package app.io

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at end of stream, and the total counts characters written.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun URL.readBytes(): ByteArray =
    FirebasePerfUrlConnection.openStream(this).use { it.readBytes() }

fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}

/*
 * Computes MD5 digests of a file or a string as lowercase hex, and returns null on any failure.
 */
package app.common


import java.io.FileInputStream
import java.security.MessageDigest

object HashUtils {

    private fun toHex(bytes: ByteArray) = buildString {
        bytes.forEach {
            // Adding 0x100 and dropping the first digit keeps a leading zero, so 0x0a becomes
            // "0a".
            append(((it.toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
    }

    fun fileMd5(path: String?) = try {
        // The file is read in 1 KB chunks until read returns -1.
        FileInputStream(path).use { fis ->
            val buffer = ByteArray(1024)
            val md5 = MessageDigest.getInstance("MD5")

            var length = 0
            while (length != -1) {
                length = fis.read(buffer)
                if (length > 0) {
                    md5.update(buffer, 0, length)
                }
            }

            toHex(md5.digest())
        }
    } catch (e: Exception) {
        null
    }

    fun stringMd5(content: String) = try {
        val input = content.toByteArray(Charsets.UTF_8)
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(input, 0, input.size)
        toHex(md5.digest())
    } catch (e: Exception) {
        null
    }

}

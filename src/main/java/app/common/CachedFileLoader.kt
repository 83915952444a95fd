/*
 * Keeps a text file in internal storage and checks it against a server copy. readCached never uses
 * the network: it returns the cached or initial text. refresh compares the cached text's MD5 with
 * the server's ".md5" file and downloads again when they differ.
 */
package app.common

import android.content.Context
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException

class CachedFileLoader(
    private val mContext: Context,
    private val mFileName: String,
    private val mInitialContent: String,
    private val mFileURL: String) {
    private var checked = false
    private fun load(cacheLoadOnly: Boolean, forceReload: Boolean, urlProvider: ((String) -> String)?): String {
        var fileContent = FileUtils.readInternalFile(mContext, mFileName)
        // With no cached file the initial content is returned; otherwise chooseNewerContent picks
        // between cached and initial text.
        if (cacheLoadOnly) return if (fileContent != null) chooseNewerContent(fileContent,
            mInitialContent
        ) else mInitialContent
        // With no cache yet the file is downloaded, and an IOException falls back to the initial
        // content.
        if (fileContent == null) {
            try {
                fileContent = download(urlProvider)
            } catch (noVenueNotes: IOException) {
                return mInitialContent
            }
        } else {
            // If the MD5 fetch or the download throws an IOException, the empty catch keeps the
            // cached text as the result.
            try {
                // the cached copy is downloaded again when its md5 differs from the one on the server
                if (!checked || forceReload) {
                    val versionUrl = resolveUrl(urlProvider) + mFileName + ".md5"
                    val webVersion = NetworkUtils.fetchText(versionUrl)
                    val localMd5 = HashUtils.stringMd5(fileContent)
                    checked = true
                    if (localMd5 == null || localMd5 != webVersion) {
                        fileContent = download(urlProvider)
                    }
                }
            } catch (e: IOException) {
            }
        }
        return fileContent!!
    }

    private fun chooseNewerContent(content1: String, content2: String): String {
        return try {
            val lineEnd1 = content1.indexOf("\n")
            val lineEnd2 = content2.indexOf("\n")
            if (lineEnd1 == -1 || lineEnd2 == -1) {
                return content2
            }
            val date1 = content1.substring(0, lineEnd1).trim().toLong()
            val date2 = content2.substring(0, lineEnd2).trim().toLong()
            return if (date1 < date2) content2 else content1
        } catch (e: NumberFormatException) {
            content1
        }
    }

    @Throws(MalformedURLException::class, SocketTimeoutException::class)
    private fun download(urlProvider: ((String) -> String)?): String {
        // No separator is inserted, so the base URL must already end where the file name begins.
        val actualUrl = resolveUrl(urlProvider) + "$mFileName"
        val content = NetworkUtils.fetchText(actualUrl)
        FileUtils.writeInternalFile(mContext, mFileName, content)
        FileUtils.writeInternalFile(mContext, mFileName + ".md5",
            HashUtils.stringMd5(content))
        return content
    }

    fun resolveUrl(urlProvider: ((String) -> String)?): String {
        // With no provider the base URL is used as is.
        return urlProvider?.invoke(mFileURL) ?: mFileURL
    }

    fun readCached(): String {
        return load(true, false, null)
    }

    fun refresh(urlProvider: ((String) -> String)?): String {
        return load(false, true, urlProvider)
    }
}

/*
 * Unpacks downloaded archives into a target directory. doUnGz inflates a single gzip file, and
 * doUnTarGz streams a gzip-compressed tar, writing each entry as it is read. Both copy through 1
 * KB buffers and create missing parent directories on the way. doUnTarGz calls requireInside for
 * every entry before anything is written, so a path that resolves outside dest stops the
 * extraction with an IOException.
 */
package com.dorvodor.photographertools.common.downloadlib

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import java.util.zip.GZIPInputStream

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    @Throws(IOException::class)
    fun doUnGz(src: File, dest: String, fileName: String): String {
        val buffer = ByteArray(1024)
        val srcStream = FileInputStream(src)
        val bufStream = BufferedInputStream(srcStream)

        val gzipInputStream = GZIPInputStream(bufStream)
        // The output name is the source name with every ".gz" removed: "N45E006.hgt.gz" becomes
        // "N45E006.hgt", which is also the returned value.
        val name = src.name.replace(".gz", "")
        val destFile = File(dest + "/" + name)
        val pf = destFile.parentFile
        if (pf != null && !pf.exists()) {
            pf.mkdirs()
        }
        val destStream = FileOutputStream(destFile)
        val bufStream2 = BufferedOutputStream(destStream)

        var count: Int
        // read returns -1 at the end of the inflated data; each chunk before that is written in
        // full.
        while (true) {
            count = gzipInputStream.read(buffer)
            if (count == -1) {
                break
            }
            bufStream2.write(buffer, 0, count)
        }

        bufStream2.flush()
        bufStream2.close()
        gzipInputStream.close()
        return name
    }

    @Throws(IOException::class)
        /*** @return the first entry's name if it equals fileName, else fileName in upper case */
    fun doUnTarGz(file: File?, dest: String, fileName: String): String? {
        val buffer = ByteArray(1024)
        val srcStream = FileInputStream(file)
        val bufStream = BufferedInputStream(srcStream)

        val gzipInputStream = GZIPInputStream(bufStream)
        val tarInputStream = TarArchiveInputStream(gzipInputStream)

        // Root for the containment check; entries under either naming scheme below should stay
        // within it.
        val baseDir = File(dest + "/")
        var destFile: File?
        var firstEntry: String? = null
        while (true) {
            val entry = tarInputStream.getNextEntry() ?: break
            val entryFile: File
            // An entry whose name equals fileName lands directly in dest; any other entry goes
            // into a folder named after fileName in upper case, so fileName "atlas" and entry
            // "a/b.tif" give dest/ATLAS/a/b.tif.
            if (entry.name == fileName) {
                // firstEntry is set by the first entry alone and stays null for an archive with no
                // entries.
                if (firstEntry == null) {
                    firstEntry = entry.name
                }

                destFile = File(dest + "/" + entry.name)
                entryFile = destFile
            } else {
                if (firstEntry == null) {
                    firstEntry = fileName.uppercase()
                }

                destFile = File(dest + "/" + fileName.uppercase() + File.separator + entry.name)
                entryFile = destFile
            }
            requireInside(baseDir, entryFile, entry.name)

            // Directories are created and skipped, since they carry no data to copy.
            if (entry.isDirectory) {
                destFile.mkdirs()
                continue
            }

            val pf = entryFile.parentFile
            if (pf != null && !pf.exists()) {
                pf.mkdirs()
            }

            val destStream = FileOutputStream(entryFile)
            val bufStream2 = BufferedOutputStream(destStream)

            var count: Int
            // On a tar stream, read returns -1 at the end of the current entry, so this loop
            // copies exactly one entry.
            while (true) {
                count = tarInputStream.read(buffer)
                if (count == -1) {
                    break
                }
                bufStream2.write(buffer, 0, count)
            }

            bufStream2.flush()
            bufStream2.close()
        }
        // Closing the tar stream also closes the gzip and file streams beneath it.
        tarInputStream.close()

        return firstEntry
    }

    @Throws(IOException::class)
    private fun requireInside(base: File, file: File, entryName: String) {
        // Canonical paths resolve ".." and symbolic links, so "../x" under /data/out becomes
        // /data/x and fails the check.
        val basePath = base.canonicalPath
        val path = file.canonicalPath
        // The trailing separator stops a sibling such as /data/outside from passing as a prefix of
        // /data/out.
        val prefix = basePath.trimEnd(File.separatorChar) + File.separator
        if (path != basePath && !path.startsWith(prefix)) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
    }
}

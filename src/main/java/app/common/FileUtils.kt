/*
 * Gathers file helpers for the app: choosing a storage root, building folder paths under it,
 * reading and writing text, and turning shared or picked URIs into file paths or text. Most folder
 * helpers pass through getStorageRoot, so the mutable useExternalStorage flag decides whether
 * folders resolve under the first external media directory or the shared external storage root,
 * and changing it changes every later lookup. getPathFromUri dispatches on the URI's authority and
 * scheme, asking queryDataPath or getDataColumnPath for a stored path and copying media content
 * into a new local file when none is found. Text reads go through readStream, which closes the
 * stream it is given, so callers must not reuse that stream afterwards.
 */
package app.common

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import app.resources2.StringIds
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipInputStream

object FileUtils {

    /**
     * Global mutable switch read by isScopedStorage and getStorageRoot; it starts as true, so
     * folders resolve under the app's media directory until something sets it to false.
     */
    var useExternalStorage = true

    /** Files are kept in the app's media folder, which needs no storage permission. */
    @JvmStatic
    fun isScopedStorage(): Boolean = useExternalStorage

    @JvmStatic
    fun getFilesDirectory(context: Context): File {
        return context.filesDir
    }

    /**
     * Uses the first entry of externalMediaDirs; the array can be empty or hold null for an
     * unavailable volume, and in either case the shared external storage root is used instead.
     */
    @JvmStatic
    fun getExternalMediaDir(context: Context): File {
        val mediaDirs = context.externalMediaDirs
        if (mediaDirs.isNotEmpty()) {
            mediaDirs[0]?.let { return it }
        }
        return getExternalStorageRoot()
    }

    @JvmStatic
    fun getExternalStorageRoot(): File {
        return Environment.getExternalStorageDirectory()
    }

    @JvmStatic
    fun getStorageRoot(context: Context): File {
        return if (useExternalStorage) {
            getExternalMediaDir(context)
        } else getExternalStorageRoot()
    }

    /**
     * A folder beginning with '/' is taken as absolute and used unchanged; anything else is
     * appended to the storage root, e.g. 'maps' becomes '<root>/maps'. The directory is not
     * created here.
     */
    @JvmStatic
    fun getFolder(context: Context, folder: String): File {
        return File(if (folder.startsWith("/")) folder else getStorageRoot(context).path + "/" + folder)
    }

    /**
     * Returns null only when the folder is missing and mkdirs fails; an existing path is returned
     * without checking that it is a directory.
     */
    @JvmStatic
    fun getOrCreateSubfolder(context: Context, folder: String, subfolder: String): File? {
        val sub = File(getStorageRoot(context).path + File.separator + folder + File.separator + subfolder)
        if (!sub.exists()) {
            if (!sub.mkdirs()) {
                return null
            }
        }
        return sub
    }

    fun getCacheDirectory(context: Context): File {
        return context.cacheDir
    }

    /**
     * Reads the '_data' column of the first matching row; a null cursor, no rows, or an
     * IllegalArgumentException such as an unknown column all give null, and the finally block
     * closes any cursor that was opened. A null uri throws at the !! before any query is made.
     */
    fun queryDataPath(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection,
                selectionArgs, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (e: IllegalArgumentException) {
            Log.e("FileUtils", Log.getStackTraceString(e))
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Branches are tried in order: external-storage documents, the 'media' authority, download
     * documents, media documents, then any other content URI and finally file URIs; any other
     * scheme yields null.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val SEPARATOR = ":"
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Splits a document id such as 'primary:Download/a.txt' at ':' into the type 'primary'
            // and the relative path 'Download/a.txt'; only the primary volume is resolved, and
            // other volumes fall through to the final null.
            val split = Regex(SEPARATOR).split(docId, 0).dropLastWhile { it.isEmpty() }
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if ("media" == uri.authority) {
            return getDataColumnPath(context, uri)
        } else if (isDownloadsDocument(uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            try {
                // The document id must parse as a Long; a non-numeric id throws
                // NumberFormatException, which is caught to return null.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                return queryDataPath(context, contentUri, null, null)
            } catch (e: NumberFormatException) {
                return null
            }
        } else if (isMediaDocumentUri(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = Regex(SEPARATOR).split(docId, 0).dropLastWhile { it.isEmpty() }
            val type = split[0]
            // A type other than image, video or audio leaves the URI null, and the query is then
            // skipped so the content is copied below.
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            // Every media type is looked up by the _ID column with the part after ':' as the
            // argument, e.g. 'image:42' selects _ID=42 in the images table.
            val column = MediaStore.Images.Media._ID
            val selection = column + "=?"
            val selectionArgs = arrayOf(split[1])
            val data = if (contentUri != null) queryDataPath(context, contentUri, selection, selectionArgs) else null
            if (data != null) {
                return data
            }
            // no file path is known, so copy the content into a new local file
            var newFile = createUniqueFile(getPftFolder(context, "pictures"), ".jpg")
            // openInputStream can return null, and the !! turns that into an exception before any
            // file is opened for writing.
            val `is` = context.contentResolver.openInputStream(uri)!!
            try {
                BufferedOutputStream(FileOutputStream(newFile), 8192).use { os ->
                    val buffer = ByteArray(8192)
                    var n = 0
                    // read returns -1 at end of stream; each chunk of n bytes is written as it
                    // arrives, use closes the output even if a write throws, and the finally block
                    // closes the input.
                    while (-1 != (`is`.read(buffer).also { n = it })) {
                        os.write(buffer, 0, n)
                    }
                    os.flush()
                }
            } finally {
                `is`.close()
            }
            return newFile.path
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For these two authority prefixes no query is made; the URI's last path segment is
            // returned as the path.
            if (isGooglePhotosUri(uri)) {
                return uri.lastPathSegment
            } else if (isGoogleDocsUri(uri)) {
                return uri.lastPathSegment
            }
            return queryDataPath(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * No exception is caught here: a null cursor or a missing DATA column throws to the caller,
     * and only an empty result gives null. The finally block still closes any cursor that was
     * opened.
     */
    @JvmStatic
    fun getDataColumnPath(context: Context, uri: Uri?): String? {
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri!!, projection, null, null, null)
            val columnIndex =
                cursor!!.getColumnIndexOrThrow(column)
            return if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Looks only at direct children, not deeper levels; a null listing, as for an unreadable path
     * or a non-directory, counts as no match.
     */
    private fun hasMatchingFile(listFiles: Array<File>?, fileSuffix: String): Boolean {
        if (listFiles == null) {
            return false
        }
        for (file in listFiles) {
            if (file.name.endsWith(fileSuffix)) {
                return true
            }
        }
        return false
    }

    /**
     * Produces '<folder>/<random UUID in upper case><suffix>', so the name is unique in practice
     * and the loop in createUniqueFile rarely repeats.
     */
    private fun uniqueFileName(storageFolder: File, suffix: String): String {
        return storageFolder.toString() + File.separator + UUID.randomUUID().toString()
            .uppercase(Locale.getDefault()) + suffix
    }

    /**
     * Draws new random names until one is not on disk and returns that File without creating it;
     * the caller opens or writes it.
     */
    fun createUniqueFile(storageFolder: File, suffix: String): File {
        var newFile = File(uniqueFileName(storageFolder, suffix))
        while (newFile.exists()) {
            newFile = File(uniqueFileName(storageFolder, suffix))
        }
        return newFile
    }

    /**
     * Resolves 'PFT/<folder>' under the storage root and creates it when missing; the mkdirs
     * result is ignored, so the returned folder is not guaranteed to exist. A null context throws
     * at the !!.
     */
    fun getPftFolder(context: Context?, folder: String): File {
        var dir = getFolder(context!!, "PFT" + File.separator + folder)
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * With no suffixes every entry is listed; otherwise an entry is kept when its name ends with
     * any suffix or, for a directory, when one of its direct children does. A missing folder gives
     * an empty array, while listFiles can still return null for an existing path it cannot list.
     */
    @JvmStatic
    fun listFilesWithSuffixes(
        context: Context,
        folder: String,
        vararg suffix: String
    ): Array<File>? {
        var dir = getFolder(context, folder)
        var files: Array<File>?
        if (dir.exists()) {
            if (suffix.isNotEmpty()) {
                files = dir.listFiles(fun(file: File): Boolean {
                    return matchesAnySuffix(suffix, file)
                })
            } else {
                files = dir.listFiles()
            }
        } else {
            files = arrayOf<File>()
        }
        return files
    }

    private fun matchesAnySuffix(fileSuffixes: Array<out String>, file: File): Boolean {
        for (suffix in fileSuffixes) {
            if (file.name.endsWith(suffix)) {
                return true
            } else if (file.isDirectory) {
                if (hasMatchingFile(file.listFiles(), suffix)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Filters on the entry name alone, so a directory is kept only if its own name ends with the
     * suffix; a null or blank suffix lists every entry, and a missing folder gives an empty array.
     */
    @JvmStatic
    fun listFilesFiltered(context: Context, folder: String, fileSuffix: String?): Array<File>? {
        var dir = getFolder(context, folder)
        var files: Array<File>?
        if (dir.exists()) {
            if (!fileSuffix.isNullOrBlank()) {
                files = dir.listFiles(fun(file: File, name: String?): Boolean {
                    return name!!.endsWith(fileSuffix)
                })
            } else {
                files = dir.listFiles()
            }
        } else {
            files = arrayOf<File>()
        }
        return files
    }

    /**
     * Reads '<cacheDir>/<folder>/<title><fileSuffix>' as UTF-8, the same path writeTextToCache
     * produces, and returns null when the folder or the file is missing.
     */
    fun readTextFromCache(
        context: Context,
        folder: String,
        title: String,
        fileSuffix: String
    ): String? {
        val cache = getCacheDirectory(context)
        var subfolder = File(cache.path + "/" + folder)
        if (subfolder.exists()) {
            val path = subfolder.absolutePath + File.separator + title + fileSuffix
            val file = File(path)
            if (file.exists()) {
                val fis = FileInputStream(path)
                val isr = InputStreamReader(fis, "UTF-8")
                val br = BufferedReader(isr)
                val text = br.readText()
                br.close()
                fis.close()
                return text
            }
        }
        return null
    }

    /**
     * Creates the cache subfolder on demand and returns null if that fails, then replaces any
     * existing file with the text encoded as UTF-8 and returns its absolute path.
     */
    fun writeTextToCache(
        context: Context,
        folder: String,
        title: String,
        fileSuffix: String,
        text: String?
    ): String? {
        val cache = getCacheDirectory(context)
        val subfolder = File(cache.path + "/" + folder)
        if (!subfolder.exists()) {
            if (!subfolder.mkdirs()) {
                return null
            }
        }
        val path = subfolder.absolutePath + File.separator + title + fileSuffix
        var fos = FileOutputStream(path)
        val osw = OutputStreamWriter(fos, "UTF-8")
        val bw = BufferedWriter(osw)
        bw.write(text)
        bw.close()
        fos.close()
        return path
    }

    /**
     * Returns 0 when the folder is missing and, through File.length, also when the file is
     * missing, so an empty file and an absent one give the same result.
     */
    @JvmStatic
    fun getFileLength(
        context: Context,
        folder: String,
        name: String,
        suffix: String
    ): Long {
        val subfolder = FileUtils.getFolder(context, folder)
        if (subfolder.exists()) {
            val file = File(subfolder.absolutePath + "/" + name + suffix)
            return file.length()
        }
        return 0
    }

    /**
     * Works like writeTextToCache but under the storage root; opening the FileOutputStream with
     * append set to false truncates an existing file before writing.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class, UnsupportedEncodingException::class)
    fun writeTextToFolder(
        context: Context,
        folder: String,
        name: String,
        suffix: String,
        text: String?
    ): String? {
        // Holds the storage root, not the cache directory; the folder is appended even when it
        // starts with '/'.
        val cache = getStorageRoot(context)
        val subfolder = File(cache.path + "/" + folder)
        if (!subfolder.exists()) {
            if (!subfolder.mkdirs()) {
                return null
            }
        }
        val path = subfolder.absolutePath + File.separator + name + suffix
        val file = File(path)
        var fos = FileOutputStream(file, false)
        val osw = OutputStreamWriter(fos, "UTF-8")
        val bw = BufferedWriter(osw)
        bw.write(text)
        bw.close()
        fos.close()
        return path
    }

    /**
     * Builds the path from the storage root directly, so a folder starting with '/' is still
     * appended to the root rather than taken as absolute as getFolder does.
     */
    @JvmStatic
    fun existsInStorage(
        context: Context,
        folder: String,
        name: String,
        suffix: String
    ): Boolean {
        val cache = getStorageRoot(context)
        val file = File(cache.path + "/" + folder + "/" + name + suffix)
        return file.exists()
    }

    /**
     * Returns null when the folder or the file is missing; read errors reach the caller as
     * IOException from readFileText.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readTextFromFolder(
        context: Context,
        folder: String,
        name: String,
        suffix: String
    ): String? {
        val cache = getStorageRoot(context)
        val subfolder = File(cache.path + "/" + folder)
        if (subfolder.exists()) {
            val path = subfolder.absolutePath + "/" + name + suffix
            val file = File(path)
            if (file.exists()) {
                return readFileText(file)
            }
        }
        return null
    }

    /**
     * Resolves the folder through getFolder, so absolute folders are accepted; returns
     * File.delete's result, or false when the folder is missing.
     */
    @JvmStatic
    fun deleteFile(
        context: Context,
        folder: String,
        name: String,
        suffix: String
    ): Boolean {
        val subfolder = FileUtils.getFolder(context, folder)
        if (subfolder.exists()) {
            val path = subfolder.absolutePath + "/" + name + suffix
            return File(path).delete()
        }
        return false
    }

    /**
     * Returns false when the folder is missing or the file named '<name><suffix>' does not exist
     * inside it.
     */
    @JvmStatic
    fun fileExists(
        context: Context,
        folder: String,
        name: String,
        suffix: String
    ): Boolean {
        val subfolder = FileUtils.getFolder(context, folder)
        if (subfolder.exists()) {
            val path = subfolder.absolutePath + "/" + name + suffix
            return File(path).exists()
        }
        return false
    }

    /**
     * Matches the authority by prefix, so any authority that begins with this string counts, and a
     * URI without an authority never does.
     */
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return uri.authority != null && uri.authority!!.startsWith("com.google.android.apps.photos")
    }

    fun isGoogleDocsUri(uri: Uri): Boolean {
        return uri.authority != null && uri.authority!!.startsWith("com.google.android.apps.docs")
    }

    /**
     * This and the next two checks compare the whole authority for equality rather than by prefix.
     */
    fun isMediaDocumentUri(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    @JvmStatic
    fun getSharedFileInfo(
        context: Context, intent: Intent
    ): Array<String?>? {
        // The URI comes from the intent data first and from EXTRA_STREAM otherwise. The result is
        // [display name, text], and the name can be null when no name column or row is found.
        var uri = intent.data
        // EXTRA_STREAM is used only when it holds a Uri; any other value leaves uri null and the
        // method returns null.
        if (uri == null) {
            if (intent.hasExtra(Intent.EXTRA_STREAM)) {
                val obj = intent.extras!![Intent.EXTRA_STREAM]
                if (obj is Uri) {
                    uri = obj
                }
            }
        }
        if (uri == null) {
            return null
        }
        var fileName: String? = null
        val scheme = uri.scheme
        // For file URIs the name is the last path segment; a scheme other than file or content
        // leaves the name null, but the text is still read.
        if (ContentResolver.SCHEME_FILE == scheme) {
            val pathSegments = uri.pathSegments
            if (pathSegments != null && pathSegments.size > 0) {
                fileName = pathSegments[pathSegments.size - 1]
            }
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val returnCursor: Cursor? = context.contentResolver.query(
                uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )
            if (returnCursor != null) {
                val nameIndex: Int =
                    returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A missing DISPLAY_NAME column gives index -1, and a cursor with no rows fails
                // moveToFirst; either way the name stays null.
                if (nameIndex >= 0 && returnCursor.moveToFirst()) {
                    fileName = returnCursor.getString(nameIndex)
                }
                returnCursor.close()
            }
        }
        return arrayOf(fileName, extractKmlText(context, fileName, uri))
    }

    /**
     * Returns the decoded text, or null on IOException and when a .kmz archive holds no .kml
     * entry, so the caller cannot tell these cases apart.
     */
    @JvmStatic
    fun extractKmlText(
        context: Context,
        fileName: String?,
        uri: Uri
    ): String? {
        var inputStream: InputStream? = null;
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            // a .kmz is a zip archive; the text is taken from its first .kml entry
            if (fileName != null && fileName.endsWith(".kmz") || uri.toString().endsWith(".kmz")) {
                val zipIn = ZipInputStream(inputStream)
                var entry = zipIn.nextEntry
                while (entry != null) {
                    if (entry.name.endsWith(".kml")) {
                        // readStream closes the zip stream and with it the underlying input, so
                        // only the first matching entry is ever read.
                        val text = readStream(zipIn)
                        inputStream!!.close()
                        return text.toString()
                    }
                    entry = zipIn.nextEntry;
                }
            } else if (fileName != null && fileName.length > 20 && fileName.endsWith(".csv")) {
                // Only names longer than 20 characters ending in .csv are decoded as GB2312;
                // shorter .csv names fall to the UTF-8 branch.
                val text = readStream(inputStream, "GB2312")
                return text.toString()
            } else {
                val text = readStream(inputStream)
                return text.toString()
            }
        } catch (e: IOException) {
            inputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                }
            }
        }
        return null
    }

    /**
     * Moves the tree: each file is copied with overwrite and then deleted from the source, and
     * afterwards every empty source directory, sourceDir included, is deleted. A file whose copy
     * fails stays in place, so the directories holding it survive, because delete fails on a
     * non-empty directory.
     */
    @JvmStatic
    fun copyDirectoryContents(sourceDir: File, destDir: File) {
        if (!sourceDir.isDirectory) {
            throw IllegalArgumentException("Source is not a directory")
        }

        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        for (item in sourceDir.walkTopDown()) {
            // walkTopDown yields sourceDir first; its relative path is empty, so newItem is
            // destDir itself, which mkdirs leaves as it is.
            val newItem = File(destDir, item.relativeTo(sourceDir).path)
            if (item.isDirectory) {
                newItem.mkdirs()
            } else {
                try {
                    item.copyTo(newItem, true)
                    item.delete()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
        // bottom-up so that child directories are removed before their parents
        for (subDir in sourceDir.walkBottomUp()) {
            if (subDir.isDirectory) {
                subDir.delete()
            }
        }
    }

    /**
     * Rejects null, blank names and any name containing one of the listed characters, e.g. 'a:b'
     * fails while 'a-b' passes.
     */
    @JvmStatic
    fun isValidFileName(fileName: String?): Boolean {
        if (fileName == null || fileName.trim().isEmpty()) {
            return false
        }
        val invalidChars = "|\\?*<\":>+[]/"
        for (c in fileName.indices) {
            if (invalidChars.contains("" + fileName[c])) {
                return false
            }
        }
        return true
    }

    /**
     * Decodes the stream one character at a time through a BufferedReader in the given charset,
     * UTF-8 by default, then closes the current zip entry when the stream is a ZipInputStream, and
     * closes both the reader and the stream before returning.
     */
    @Throws(IOException::class)
    private fun readStream(stream: InputStream?, charsetName: String = "UTF-8"): StringBuilder {
        val br = BufferedReader(InputStreamReader(stream, charsetName))
        var c = br.read()
        val text = StringBuilder()
        while (c != -1) {
            text.append(c.toChar())
            c = br.read()
        }
        if (stream is ZipInputStream) {
            stream.closeEntry()
        }
        br.close()
        stream!!.close()
        return text
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(file: File): String {
        val stream = FileInputStream(file)
        return readStream(stream).toString()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readTextIfExists(path: String?): String? {
        val file = File(path)
        if (file.exists()) {
            return readFileText(file)
        }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readTextFromPath(file: String): String {
        val stream = FileInputStream(file)
        return readStream(stream).toString()
    }

    /**
     * Runs the two callbacks in order on the calling thread and passes the read result, null
     * included, straight to loadCallback.
     */
    @JvmStatic
    fun readThenLoad(file: String, readCallback: (String) -> String?, loadCallback: (String?) -> Unit) {
        val text = readCallback(file)
        loadCallback(text)
    }

    @JvmStatic
    fun readInternalFile(context: Context, fileName: String?): String? {
        try {
            context.openFileInput(fileName)?.let {
                return readStream(it).toString()
            }
        } catch (e: IOException) {
        }
        return null
    }

    @JvmStatic
    fun writeInternalFile(context: Context, fileName: String?, text: String?) {
        try {
            val stream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (stream != null) {
                val writer = BufferedWriter(OutputStreamWriter(stream))
                writer.write(text)
                writer.close()
                stream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun readRawResource(context: Context, resourceId: Int): String? {
        try {
            return readStream(context.resources.openRawResource(resourceId)).toString()
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Always looks under the external media directory, whatever useExternalStorage says, and
     * returns true when the file existed without checking what delete returned.
     */
    @JvmStatic
    fun deleteFileInFolder(
        context: Context,
        folderName: String,
        resetFileName: String): Boolean {
        val folderPath = getExternalMediaDir(context).toString() + File.separator + folderName
        val path = folderPath + File.separator + resetFileName
        val file = File(path)
        if (file.exists()) {
            file.delete()
            return true
        }
        return false
    }

    /**
     * Turns an absolute path into a display label: '/storage/emulated/0/Maps' becomes '<internal
     * storage text>/Maps', and another '/storage/' path keeps what follows its first 18
     * characters, e.g. '/storage/1A2B-3C4D/Maps' gives '<sd card text>/Maps'. The emulated check
     * must come first, since those paths also start with '/storage/'.
     */
    @JvmStatic
    fun resolveStoragePath(context: Context, folder: String): String {
        var path = folder
        if (path.startsWith("/storage/emulated/0")) {
            val internalStorage = context.getString(StringIds.text_internal_storage)
            path = path.replace("/storage/emulated/0", internalStorage)
        } else if (path.startsWith("/storage/")) {
            val sdCard = context.getString(StringIds.text_sd_card)
            // 18 is the length of "/storage/XXXX-XXXX"
            path = sdCard + path.substring(18)
        }
        return path
    }

    /**
     * Copies in 1024-byte chunks until read returns a non-positive count; use closes both streams
     * even when a read or write throws, and an existing dest is overwritten.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(source: File?, dest: File?) {
        FileInputStream(source).use { inputStream ->
            FileOutputStream(dest).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }
    }
}

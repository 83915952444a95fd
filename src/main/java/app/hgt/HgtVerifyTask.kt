/*
 * Works off the main thread over the .hgt files in SrtmElevation.tileDirectory, hashing each with
 * HashUtils.fileMd5. It compares each hash with the entry that getFileSizes holds under the file
 * name cut at its first dot. Each file publishes a string triple that updates a horizontal,
 * non-cancelable ProgressDialog created in onPreExecute. On normal completion the dialog is
 * dismissed unless the activity is finishing, and the callback receives the mismatching names;
 * files without an expected entry are never reported.
 */
package app.hgt

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import app.common.HashUtils
import app.util.StringFormatter
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.File

/**
 * Checks the downloaded .hgt tiles against their expected MD5 checksums and hands the names
 * of the mismatching files to the callback.
 */
class HgtVerifyTask(
    private val srtmHelper: SrtmElevation,
    private val mActivity: Activity,
    private val mCallbackWithArray: (Array<String?>) -> Unit
) : AsyncTask<Any?, Any?, Any?>() {

    private var progressDialog: ProgressDialog? = null

    override fun doInBackground(vararg params: Any?): Any? {
        return findMismatchedFiles(*params as Array<String?>)
    }

    override fun onCancelled(result: Any?) {
        // AsyncTask calls this instead of onPostExecute after cancellation, so the callback is not
        // invoked on that path.
        handleCancelled(result as List<String?>)
    }

    override fun onPostExecute(result: Any?) {
        handleResult(result as List<String?>)
    }

    override fun onPreExecute() {
        super.onPreExecute()

        progressDialog = ProgressDialog(mActivity).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            isIndeterminate = false
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            val messageTemplate = mActivity.getString(StringResourceIds.message_verify_progress)
            // The message starts with an empty file name until the first progress update arrives.
            setMessage(StringFormatter.format(messageTemplate, ""))
            show()
        }
    }

    override fun onProgressUpdate(vararg values: Any?) {
        updateProgress(values as Array<String?>)

    }

    override fun onCancelled() {
        super.onCancelled()
    }

    private fun isHgtFile(dir: File, name: String): Boolean {
        return name.endsWith(".hgt")
    }

    private fun findMismatchedFiles(vararg params: String?): MutableList<String?> {
        // Throws NullPointerException when no tile directory is set.
        val dir = srtmHelper.tileDirectory!!
        val files = dir.listFiles { dir, name ->
            isHgtFile(dir, name)
        }
        val badFiles: MutableList<String?> = ArrayList()
        // listFiles gives null when the directory cannot be listed; that yields an empty result
        // rather than an error.
        if (files == null) {
            return badFiles
        }

        for (i in files.indices) {
            // Progress values: file name, total count, current index
            publishProgress(*arrayOf<String?>(files[i].name, files.size.toString() + "", i.toString() + ""))
            var name = files[i].name
            // Every listed name ends in .hgt, so a dot exists; "tile.hgt" becomes the key "tile".
            name = name.substring(0, name.indexOf("."))
            val sizeMd5 = srtmHelper.getFileSizes()!![name]
            if (sizeMd5 != null) {
                val md5 = HashUtils.fileMd5(files[i].path)
                // Exact string comparison against the second element of the pair.
                if (sizeMd5.second != md5) {
                    badFiles.add(files[i].name)
                }
            }
        }
        return badFiles
    }

    private fun handleCancelled(result: List<String?>) {
        super.onCancelled(result)
    }

    private fun handleResult(result: List<String?>) {
        super.onPostExecute(result)
        if (!mActivity.isFinishing) {
            progressDialog?.dismiss()
        }
        mCallbackWithArray.invoke(result.toTypedArray())
    }

    private fun updateProgress(values: Array<String?>) {
        super.onProgressUpdate(*values)
        progressDialog!!.apply {
            val messageTemplate = mActivity.getString(StringResourceIds.message_verify_progress)
            setMessage(StringFormatter.format(messageTemplate, values[0]))
            // Progress runs from 0 to size-1: with three files the bar shows 0, 1 and 2 of 3.
            max = values[1]?.toInt() ?: 100
            progress = values[2]?.toInt() ?: 0
        }
    }
}

/*
 * Publishes the markers passed to execute, one at a time, while a spinner dialog that cannot be
 * cancelled shows which marker is being sent and its number out of the total. doInBackground
 * stores the markers before publishing progress, and each saveMarker call blocks until the server
 * answers. When the run ends, or is cancelled, the dialog closes and a message reports the count,
 * worded for admins or for approval still pending. onFinished runs after that message.
 */
package app.parse

import android.app.ProgressDialog
import android.content.Context
import app.common.Dialogs
import app.resources2.StringIds
import app.util.StringFormatter
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.BackgroundTask
import com.dorvodor.photographertools.common.StringResourceIds

/**
 * Uploads markers in the background and shows a progress/result dialog.
 */
class MarkerUploadTask(context: Context, private val onFinished: (() -> Unit)? = null) :
    BackgroundTask() {
    private var markers = mutableListOf<Marker>()
    private val progressDialog = ProgressDialog(context)

    override fun onPreExecute() {
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setIndeterminate(false)
        progressDialog.show()
    }

    /**
     * values[0] is the zero-based index from doInBackground, so the dialog shows index + 1 as the
     * current number.
     */
    override fun onProgressUpdate(vararg values: Int) {
        updateProgressDialog(
            markers[values[0]].name,
            "" + markers.size,
            "" + (values[0] + 1)
        )
    }

    override fun doInBackground(vararg params: Any): Int {
        val params = params.map { it as Marker }
        // The list is filled here, before the first publishProgress, so that onProgressUpdate's
        // index finds the marker being saved in that round.
        markers.addAll(params)
        params.forEachIndexed { i, marker ->
            publishProgress(i)
            MarkerRepository.saveMarker(progressDialog.context, marker, updateViews = false)
        }
        return params.size
    }

    /**
     * A cancelled run reports zero uploaded markers, even when some were saved before it stopped.
     */
    override fun onCancelled(result: Any?) {
        showUploadResult(0)
    }

    override fun onPostExecute(result: Any?) {
        showUploadResult(result as Int)
    }

    private fun showUploadResult(result: Int) {
        if (progressDialog.isShowing)
            progressDialog.dismiss()

        Dialogs.showTitledMessage(
            progressDialog.context,
            StringResourceIds.title_upload_status,
            StringFormatter.format(
                progressDialog.context.getString(
                    if (MarkerRepository.isAdmin())
                        StringResourceIds.message_uploaded_markers
                    else
                        StringResourceIds.message_uploaded_markers_pending_approval
                ), "" + result
            ),
            StringResourceIds.action_close
        )

        onFinished?.invoke()
    }

    private fun updateProgressDialog(vararg params: String?) {
        val markerText = StringFormatter.format(
            progressDialog.context.getString(StringIds.message_uploading_progress),
            params[0]!!
        )
        val progressText = StringFormatter.format(
            progressDialog.context.getString(StringIds.message_progress_number),
            params[2]!!,
            params[1]!!
        )
        // trimIndent strips the shared leading indentation, so the two texts sit on separate lines
        // with no leading spaces. For the third of five markers the progress text gets "3" and
        // "5", and the bar shows max 5 and progress 3.
        val text = """
    $markerText
    $progressText
    """.trimIndent()
        progressDialog.setMessage(text)
        progressDialog.max = params[1]!!.toInt()
        progressDialog.progress = params[2]!!.toInt()
    }
}

/*
 * Turns a list of camera locations for one landmark into Parse objects, saves them in one
 * background batch, and reports the outcome. saveCameraLocations builds the batch and hands a
 * ContextListSaveCallback to the save. onUploadResult is the public entry for that outcome: it
 * shows a toast and, on success, runs the caller's callback and a delayed landmark screen refresh
 * on the main thread.
 */
package app.ephemeris

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.common.Logger
import app.common.Toaster
import app.parse.LandmarkSyncRepository
import app.util.StringFormatter
import com.parse.ParseException
import com.parse.ParseObject
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object BatchUploadCoroutine {
    fun onUploadResult(
        context: Context,
        savedObjects: ArrayList<ParseObject>,
        scope: CoroutineScope,
        resultCallback: (() -> Unit)?,
        exception: ParseException?,
    ) {
        handleUploadResult(context, savedObjects, scope, resultCallback, exception)
    }

    private fun handleUploadResult(
        context: Context,
        savedObjects: ArrayList<ParseObject>,
        scope: CoroutineScope,
        resultCallback: (() -> Unit)?,
        exception: ParseException?,
    ) {
        if (exception == null) {
            Toaster.show(context, StringFormatter.format(context.resources.getString(StringResourceIds.message_submitted), MapFragment.cameraCountLabel(context, savedObjects.size)))

            // The follow-up work is launched in the activity's lifecycle scope, not in the scope
            // parameter, which is used only for its class name as the error log tag.
            val lifecycleScope = MainActivity.instance.lifecycleScope
            lifecycleScope.launch(Dispatchers.Main) {
                resultCallback?.invoke()
                LandmarkScreen.refreshAfterDelay()
            }
        } else {
            Toaster.showError(context, Log.getStackTraceString(exception))
            Logger.logError(scope.javaClass.name, Log.getStackTraceString(exception))
        }
    }

    fun saveCameraLocations(
        scope: CoroutineScope,
        cameraLocations: List<CameraLocation>,
        landmark: Landmark,
        context: Context,
        resultCallback: (() -> Unit)?,
    ) {
        val copies = ArrayList<ParseObject>()
        for (cameraLocation in cameraLocations) {
            copies += LandmarkSyncRepository.saveCameraLocation(landmark, cameraLocation)
        }

        // An empty input list issues no save, so neither the toast nor resultCallback happens.
        if (copies.isNotEmpty()) {
            ParseObject.saveAllInBackground(copies, ContextListSaveCallback(context, copies, scope, resultCallback))
        }
    }
}

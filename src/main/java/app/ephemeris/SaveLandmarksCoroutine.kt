/*
 * Saves a list of landmarks to Parse in one background batch and reports the outcome. For each
 * landmark, saveLandmarks chooses whether to update its existing Parse object or to find or create
 * one, then passes a ContextSaveCallback to the batch save. onSaveResult is the public entry for
 * the result: it toasts the count and, on success, refreshes the search state while keeping the
 * current selection.
 */
package app.ephemeris

import android.content.Context
import android.util.Log
import app.common.Logger
import app.common.Toaster
import app.parse.LandmarkSyncRepository
import app.util.StringFormatter
import com.parse.ParseException
import com.parse.ParseObject
import com.solriza.photo.entity.Landmark
import com.dorvodor.photographertools.common.StringResourceIds
import kotlinx.coroutines.CoroutineScope

internal object SaveLandmarksCoroutine {
    fun onSaveResult(
        context: Context,
        savedLandmarks: List<Landmark>,
        resultCallback: (() -> Unit)?,
        scope: CoroutineScope,
        exception: ParseException?,
    ) {
        handleSaveResult(context, savedLandmarks, resultCallback, scope, exception)
    }

    private fun handleSaveResult(
        context: Context,
        savedLandmarks: List<Landmark>,
        resultCallback: (() -> Unit)?,
        scope: CoroutineScope,
        exception: ParseException?,
    ) {
        if (exception == null) {
            Toaster.show(context, StringFormatter.format(context.resources.getString(StringResourceIds.message_submitted), MapFragment.landmarkCountLabel(context, savedLandmarks.size)))

            // The selection is read before refreshSearchState and applied again after it, so the
            // landmark selected before the refresh is selected again afterward.
            val selectedLandmark = NearbyLandmarkCache.getSelectedLandmark()
            LandmarkScreen.refreshSearchState()
            if (selectedLandmark != null) {
                NearbyLandmarkCache.selectLandmark(selectedLandmark)
            }

            resultCallback?.invoke()
        } else {
            Toaster.showError(context, Log.getStackTraceString(exception))
            Logger.logError(scope.javaClass.name, Log.getStackTraceString(exception))
        }
    }

    fun saveLandmarks(scope: CoroutineScope, landmarks: List<Landmark>, isPublic: Boolean?, context: Context, resultCallback: (() -> Unit)?) {
        val parseObjs = ArrayList<ParseObject>()
        for (landmark in landmarks) {
            // Example: isPublic false with an existing obj updates that object in place. isPublic
            // true calls findOrCreateLandmark with true. isPublic null, or false with obj null,
            // calls it with false.
            if (isPublic != null && !isPublic && landmark.obj != null) {
                val obj = landmark.obj as ParseObject
                LandmarkSyncRepository.updateExistingLandmark(obj, landmark)
                parseObjs.add(obj)
            } else if (isPublic != null && isPublic) {
                val placeObj = LandmarkSyncRepository.findOrCreateLandmark(landmark, true)
                parseObjs.add(placeObj)
            } else {
                val placeObj = LandmarkSyncRepository.findOrCreateLandmark(landmark, false)
                parseObjs.add(placeObj)
            }
        }

        ParseObject.saveAllInBackground(parseObjs, ContextSaveCallback(context, landmarks, resultCallback, scope))
    }
}

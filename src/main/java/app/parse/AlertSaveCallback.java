/*
 * Adapts a Parse save completion to a Kotlin callback. done hands the stored Function1 and the
 * save error to LandmarkSyncRepository.notifySaveSuccess; the error is null when the save
 * succeeded.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function1;

public final class AlertSaveCallback implements SaveCallback {

    public final Function1 callback;

    public AlertSaveCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifySaveSuccess(this.callback, parseException);
    }
}

package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.Callback;

/**
 * Save callback that passes its error, or null on success, to
 * LandmarkSyncRepository.notifySaveSuccess.
 */
public final class AlertSaveCallback implements SaveCallback {

    public final Callback callback;

    public AlertSaveCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifySaveSuccess(this.callback, parseException);
    }
}

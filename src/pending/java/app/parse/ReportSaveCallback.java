package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.Callback;

/**
 * Save callback that passes its error, or null on success, to
 * LandmarkSyncRepository.notifyResultSuccess.
 */
public final class ReportSaveCallback implements SaveCallback {

    public final Callback callback;

    public ReportSaveCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifyResultSuccess(this.callback, parseException);
    }
}

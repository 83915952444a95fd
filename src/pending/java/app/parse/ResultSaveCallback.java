package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.Callback;

/**
 * Save callback that passes its error, or null on success, to
 * LandmarkSyncRepository.notifyErrorMessage.
 */
public final class ResultSaveCallback implements SaveCallback {

    public final Callback callback;

    public ResultSaveCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifyErrorMessage(this.callback, parseException);
    }
}

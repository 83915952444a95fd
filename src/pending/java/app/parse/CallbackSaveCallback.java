package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.Callback;

/**
 * Save callback that passes its error, or null on success, to
 * MarkerRepository.forwardErrorToCallback.
 */
public final class CallbackSaveCallback implements SaveCallback {

    public final Callback callback;

    public CallbackSaveCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.forwardErrorToCallback(this.callback, parseException);
    }
}

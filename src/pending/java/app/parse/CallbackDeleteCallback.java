package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import callback.Callback;

/**
 * Delete callback that passes its error, or null on success, to
 * MarkerRepository.forwardCallbackResult.
 */
public final class CallbackDeleteCallback implements DeleteCallback {

    public final Callback callback;

    public CallbackDeleteCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.forwardCallbackResult(this.callback, parseException);
    }
}

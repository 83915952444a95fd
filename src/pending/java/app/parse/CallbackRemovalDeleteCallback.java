package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import callback.Callback;

/**
 * Delete callback that passes its error, or null on success, to MarkerRepository.forwardError.
 */
public final class CallbackRemovalDeleteCallback implements DeleteCallback {

    public final Callback callback;

    public CallbackRemovalDeleteCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.forwardError(this.callback, parseException);
    }
}

package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.Callback;

/**
 * Save callback that passes its error, or null on success, to MarkerRepository.invokeIfSetResult.
 */
public final class SettingSaveCallback implements SaveCallback {

    public final Callback callback;

    public SettingSaveCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.invokeIfSetResult(this.callback, parseException);
    }
}

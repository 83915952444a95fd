/*
 * Adapts a Parse save completion. done forwards the stored Function1 and the save error to
 * MarkerRepository.forwardErrorToCallback; the error is null when the save succeeded.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function1;

public final class CallbackSaveCallback implements SaveCallback {

    public final Function1 callback;

    public CallbackSaveCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.forwardErrorToCallback(this.callback, parseException);
    }
}

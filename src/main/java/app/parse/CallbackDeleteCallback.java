/*
 * Adapts a Parse delete completion. done passes the stored Function1 and the delete error to
 * MarkerRepository.forwardCallbackResult; the error is null when the delete succeeded.
 */
package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function1;

public final class CallbackDeleteCallback implements DeleteCallback {

    public final Function1 callback;

    public CallbackDeleteCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.forwardCallbackResult(this.callback, parseException);
    }
}

package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function2;

/**
 * Save callback holding a two-argument callback (a code and a message) rather than a one-argument one, forwarded to
 * MarkerRepository.invokeWithErrorCode.
 */
public final class PlanSaveCallback implements SaveCallback {

    public final Function2 callback;

    public PlanSaveCallback(Function2 resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.invokeWithErrorCode(this.callback, parseException);
    }
}

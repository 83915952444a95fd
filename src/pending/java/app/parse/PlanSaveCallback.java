package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import callback.ResultCallback;

/**
 * Save callback holding a ResultCallback rather than a Callback, forwarded to
 * MarkerRepository.invokeWithErrorCode.
 */
public final class PlanSaveCallback implements SaveCallback {

    public final ResultCallback callback;

    public PlanSaveCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.invokeWithErrorCode(this.callback, parseException);
    }
}

package app.parse;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import callback.Callback;

/**
 * Function callback that keeps a context and callback so MarkerRepository.forwardDateResult can
 * report a cloud function result.
 */
public final class ContextFunctionCallback implements FunctionCallback {

    public final Context context;
    public final Callback callback;

    public ContextFunctionCallback(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void onFunctionResult(Object result, ParseException parseException) {
        MarkerRepository.forwardDateResult(this.context, this.callback, result, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFunctionResult(result, (ParseException) throwable);
    }
}

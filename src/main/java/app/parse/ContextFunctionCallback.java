/*
 * Completes a Parse cloud function call. done passes the untyped result through onFunctionResult
 * to MarkerRepository.forwardDateResult, along with the stored context and Function1 and the call
 * error, which is null on success.
 */
package app.parse;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function1;

public final class ContextFunctionCallback implements FunctionCallback<Object> {

    public final Context context;
    public final Function1 callback;

    public ContextFunctionCallback(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The result stays an Object here; any typing of it is left to forwardDateResult.
     */
    public final void onFunctionResult(Object result, ParseException parseException) {
        MarkerRepository.forwardDateResult(this.context, this.callback, result, parseException);
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        onFunctionResult(result, parseException);
    }
}

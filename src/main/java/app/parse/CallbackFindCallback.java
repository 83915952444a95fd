/*
 * Adapts a Parse query for ParseObjects to a Kotlin callback. The SDK calls done, which routes
 * through onCallbackFound to MarkerRepository.invokeWithFirstResult with the stored Function1, the
 * result list and the query error.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CallbackFindCallback implements FindCallback<ParseObject> {

    public final Function1 callback;

    public CallbackFindCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void onCallbackFound(List list, ParseException parseException) {
        MarkerRepository.invokeWithFirstResult(this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onCallbackFound(result, parseException);
    }
}

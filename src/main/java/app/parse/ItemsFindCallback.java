/*
 * Bridges a ParseObject query back to Kotlin code. The Function1 given at construction is held
 * until the SDK calls done, which delegates to onFound with the result list and error.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Find callback that passes the found list and any error to AdminActions.onFeedbackFetched.
 */
public final class ItemsFindCallback implements FindCallback<ParseObject> {

    public final Function1 callback;

    public ItemsFindCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        AdminActions.onFeedbackFetched(this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}

/*
 * Adapts a Parse query for ParseObjects to a Kotlin callback. done routes the result list and
 * query error through onListFound to MarkerRepository.forwardMarkerList, together with the
 * Function1 stored at construction.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CallbackListFindCallback implements FindCallback<ParseObject> {

    public final Function1 callback;

    public CallbackListFindCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void onListFound(List list, ParseException parseException) {
        MarkerRepository.forwardMarkerList(this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onListFound(result, parseException);
    }
}

/*
 * Bridges a ParseObject query to Kotlin code. done routes the result list and error through
 * onFound to MarkerRepository.forwardEclipseFile, preceded by the key and Function1 stored at
 * construction.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KeyFindCallback implements FindCallback<ParseObject> {

    public final String key;
    public final Function1 callback;

    public KeyFindCallback(String key, Function1 callback) {
        this.key = key;
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        MarkerRepository.forwardEclipseFile(this.key, this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}

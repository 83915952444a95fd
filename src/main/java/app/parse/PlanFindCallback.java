/*
 * Bridges a ParseObject query to a two-argument Kotlin callback. done routes the list and error
 * through onFound to MarkerRepository.checkOrderNumberResult, after the key, Function2, name and
 * flag stored at construction.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PlanFindCallback implements FindCallback<ParseObject> {

    public final String key;
    public final Function2 callback;
    public final String name;
    public final boolean flag;

    public PlanFindCallback(String key, Function2 resultCallback, String name, boolean flag) {
        this.key = key;
        this.callback = resultCallback;
        this.name = name;
        this.flag = flag;
    }

    public final void onFound(List list, ParseException parseException) {
        // Key and name are both Strings, so the order must match the parameters of
        // checkOrderNumberResult; a swap would still compile.
        MarkerRepository.checkOrderNumberResult(this.key, this.callback, this.name, this.flag, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}

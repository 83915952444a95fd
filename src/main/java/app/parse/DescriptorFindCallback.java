/*
 * The SDK calls done with the query result, and done delegates to onDescriptorFound. The key, flag
 * and context are fixed at construction, so the handler sees the values current when the query
 * began.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Find callback that carries a key, a flag and a context across the query to
 * AdminActions.onMarkerFieldSet.
 */
public final class DescriptorFindCallback implements FindCallback<ParseObject> {

    public final String key;
    public final boolean flag;
    public final Context context;

    public DescriptorFindCallback(String key, boolean flag, Context context) {
        this.key = key;
        this.flag = flag;
        this.context = context;
    }

    public final void onDescriptorFound(List list, ParseException parseException) {
        // Argument order must match onMarkerFieldSet: key, flag and context come first, then the
        // list and error.
        AdminActions.onMarkerFieldSet(this.key, this.flag, this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onDescriptorFound(result, parseException);
    }
}

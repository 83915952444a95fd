/*
 * Bridges a ParseObject query back to an Android context. The context given at construction is
 * kept in a final field until the SDK calls done, which delegates to onFound with the result list
 * and error.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Find callback that passes the context, the found list and any error to
 * AdminActions.onPurchasesRemoved.
 */
public final class ContextResultFindCallback implements FindCallback<ParseObject> {

    public final Context context;

    public ContextResultFindCallback(Context context) {
        this.context = context;
    }

    public final void onFound(List list, ParseException parseException) {
        AdminActions.onPurchasesRemoved(this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}

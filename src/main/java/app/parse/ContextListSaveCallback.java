package app.parse;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.List;

/**
 * Save callback that keeps the context and saved list for AdminActions.onFixLocalesDone after
 * the save.
 */
public final class ContextListSaveCallback implements SaveCallback {

    public final Context context;
    public final List items;

    public ContextListSaveCallback(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onFixLocalesDone(this.context, this.items, parseException);
    }
}

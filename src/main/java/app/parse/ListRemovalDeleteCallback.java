package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delete callback that hands the captured list and any error to
 * AdminActions.onDuplicatesDeleteDone.
 */
public final class ListRemovalDeleteCallback implements DeleteCallback {

    public final List items;

    public ListRemovalDeleteCallback(List list) {
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onDuplicatesDeleteDone(this.items, parseException);
    }
}

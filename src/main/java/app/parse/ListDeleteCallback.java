package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Parse delete callback that hands the captured list and any error to
 * AdminActions.onObjectsDeleted.
 */
public final class ListDeleteCallback implements DeleteCallback {

    public final List items;

    public ListDeleteCallback(List list) {
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onObjectsDeleted(this.items, parseException);
    }
}

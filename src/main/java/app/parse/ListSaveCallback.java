package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.List;

/**
 * Parse save callback that hands the captured list and any error to
 * AdminActions.onObjectsSaved.
 */
public final class ListSaveCallback implements SaveCallback {

    public final List items;

    public ListSaveCallback(List list) {
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onObjectsSaved(this.items, parseException);
    }
}

package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delete callback that hands the captured list and any error to
 * AdminActions.onPicturesDedupDone.
 */
public final class ItemsDeleteCallback implements DeleteCallback {

    public final List items;

    public ItemsDeleteCallback(List list) {
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onPicturesDedupDone(this.items, parseException);
    }
}

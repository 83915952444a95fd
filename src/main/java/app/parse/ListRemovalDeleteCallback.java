package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delete callback that hands the captured list and any error to
 * TileMapProvider.onDuplicatesDeleteDone.
 */
public final class ListRemovalDeleteCallback implements DeleteCallback {

    public final List items;

    public ListRemovalDeleteCallback(List list) {
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        TileMapProvider.onDuplicatesDeleteDone(this.items, parseException);
    }
}

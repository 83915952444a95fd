/*
 * Adapts a Parse save completion. done hands the stored Function1, key and list, then the save
 * error (null on success), to LandmarkSyncRepository.notifySavedCount in that order.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemsSaveCallback implements SaveCallback {

    public final Function1 callback;
    public final String key;
    public final List items;

    public ItemsSaveCallback(Function1 callback, String key, List list) {
        this.callback = callback;
        this.key = key;
        this.items = list;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifySavedCount(this.callback, this.key, this.items, parseException);
    }
}

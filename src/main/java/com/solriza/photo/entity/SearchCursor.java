/*
 * Saves Search entities into ObjectBox: put writes text, or skips it when null by using property
 * id 0, together with time in the first long slot. Everything goes in one collect call flagged
 * FIRST and COMPLETE, and the returned id is then set on the entity.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for "Search".
 */
public final class SearchCursor extends Cursor<Search> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<Search> {

        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new SearchCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final SearchEntityInfo.SearchIdGetter ID_GETTER =
            SearchEntityInfo.idGetter;

    private static final int TEXT_ID = SearchEntityInfo.textProperty.id;
    private static final int TIME_ID = SearchEntityInfo.timeProperty.id;

    public SearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Search entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Search entity) {
        String text = entity.getText();
        int textIndex = (text != null) ? TEXT_ID : 0;

        long time = entity.getTime();
        // In ObjectBox an entity id of 0 asks the store to assign a new id; for example, a new
        // Search with id 0 gets back the id the store chose.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, textIndex, text, 0, null, 0, null, 0, null, TIME_ID, time, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        return id;
    }
}

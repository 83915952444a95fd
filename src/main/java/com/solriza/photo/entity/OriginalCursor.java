/*
 * Writes Original objects into an ObjectBox store. put sends the fields to the native cursor in
 * three collect calls: the first opens the write, the second carries more fields, and the third
 * completes it and returns the row id. That id is written back into the object. readonly and owner
 * are not written. The nested Factory gives ObjectBox a way to create this cursor for a
 * transaction.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OriginalCursor extends Cursor<Original> {
    private static final OriginalEntityInfo.OriginalIdGetter idGetter = OriginalEntityInfo.idGetter;

    /**
     * Property ids are read once from OriginalEntityInfo, so each put reuses them.
     */
    private static final int categoriesProperty = OriginalEntityInfo.categoriesProperty.id;
    private static final int submitterIdProperty = OriginalEntityInfo.submitterIDProperty.id;
    private static final int nameProperty = OriginalEntityInfo.nameProperty.id;
    private static final int sidProperty = OriginalEntityInfo.sidProperty.id;
    private static final int descProperty = OriginalEntityInfo.descProperty.id;
    private static final int rankingProperty = OriginalEntityInfo.rankingProperty.id;
    private static final int picturesProperty = OriginalEntityInfo.picturesProperty.id;
    private static final int latProperty = OriginalEntityInfo.latProperty.id;
    private static final int lngProperty = OriginalEntityInfo.lngProperty.id;

    public OriginalCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OriginalEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Original original) {
        return idGetter.getId(original);
    }

    @Override
    public final long put(Original original) {
        String categories = original.categories;
        // A property id of 0 marks the slot as unused, so a null string is left out of the write.
        int categories_ = categories != null ? categoriesProperty : 0;
        String submitterID = original.submitterID;
        int submitterID_ = submitterID != null ? submitterIdProperty : 0;
        String sid = original.sid;
        int sid_ = sid != null ? sidProperty : 0;
        String name = original.name;
        int name_ = name != null ? nameProperty : 0;

        // The first chunk uses id 0 and PUT_FLAG_FIRST and sends the four string properties.
        collect400000(cursor,0,Cursor.PUT_FLAG_FIRST, categories_, categories, submitterID_, submitterID, sid_, sid, name_, name);

        String desc = original.desc;
        int desc_ = desc != null ? descProperty : 0;
        String pictures = original.pictures;
        int pictures_= pictures != null ? picturesProperty : 0;

        // The middle chunk uses flag 0 and carries the remaining two strings, ranking as an int
        // and lat as a double; unused slots get id 0.
        collect313311(cursor,0,0, desc_, desc, pictures_, pictures,
                0, null, 0, null,
                rankingProperty, original.ranking, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, latProperty, original.lat);

        // Only this last chunk passes original.id with PUT_FLAG_COMPLETE; in ObjectBox an id of 0
        // asks the store to assign a new one.
        long id = collect313311(cursor,original.id,Cursor.PUT_FLAG_COMPLETE,0, null, 0, null,
                0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0,  lngProperty, original.lng);

        // Storing the returned id means a later put of the same object updates its row.
        original.id = id;

        return id;
    }

    static final class Factory implements CursorFactory<Original> {

        @Override
        public Cursor<Original> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OriginalCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes DataFile objects, a name plus a byte-array file, through an ObjectBox cursor made by the
 * nested Factory. put packs both values into one native call and stores the returned id on the
 * object.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DataFileCursor extends Cursor<DataFile> {
    static final class Factory implements CursorFactory<DataFile> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DataFileCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final DataFileEntityInfo.DataFileIdGetter idGetter = DataFileEntityInfo.idGetter;
    private static final int namePropertyId = DataFileEntityInfo.nameProperty.id;
    private static final int filePropertyId = DataFileEntityInfo.fileProperty.id;

    public DataFileCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DataFileEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DataFile dataFile) {
        return idGetter.getId(dataFile);
    }

    // Flag 3 writes all properties in a single complete put.
    @Override
    public long put(DataFile dataFile) {
        String name = dataFile.getName();
        int nameId = name != null ? namePropertyId : 0;
        byte[] file = dataFile.getFile();
        // name takes the first string slot and file takes the byte-array slot. Each is left out
        // through id 0 when null, and all long, int, float and double slots go unused.
        long id = Cursor.collect313311(this.cursor, dataFile.getId(), 3, nameId, name, 0, null, 0, null, file != null ? filePropertyId : 0, file, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        dataFile.setId(id);
        return id;
    }
}

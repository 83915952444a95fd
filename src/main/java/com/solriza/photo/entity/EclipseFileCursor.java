/*
 * Stores EclipseFile objects, a name and a byte-array file, via an ObjectBox cursor from the
 * nested Factory. put writes both in one native call and copies the returned id back onto the
 * object.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EclipseFileCursor extends Cursor<EclipseFile> {
    static final class Factory implements CursorFactory<EclipseFile> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new EclipseFileCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final EclipseFileEntityInfo.EclipseFileIdGetter idGetter = EclipseFileEntityInfo.idGetter;
    private static final int namePropertyId = EclipseFileEntityInfo.nameProperty.id;
    private static final int filePropertyId = EclipseFileEntityInfo.fileProperty.id;

    public EclipseFileCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, EclipseFileEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(EclipseFile eclipseFile) {
        return idGetter.getId(eclipseFile);
    }

    // Flag 3 writes all properties in a single complete put.
    @Override
    public long put(EclipseFile eclipseFile) {
        String name = eclipseFile.getName();
        int nameId = name != null ? namePropertyId : 0;
        byte[] file = eclipseFile.getFile();
        // A null name or file is paired with id 0 so that slot is skipped. name uses the first
        // string slot and file the byte-array slot; every numeric slot is left unused.
        long id = Cursor.collect313311(this.cursor, eclipseFile.getId(), 3, nameId, name, 0, null, 0, null, file != null ? filePropertyId : 0, file, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        eclipseFile.setId(id);
        return id;
    }
}

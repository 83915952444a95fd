/*
 * Saves Peak entities into ObjectBox: put writes lat, lng, isolation, prominence and elevation,
 * all through double slots. One collect002033 call takes at most three doubles, so put needs two
 * calls, the first opening the put and the second completing it and returning the id.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for "Peak".
 */
public final class PeakCursor extends Cursor<Peak> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<Peak> {

        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new PeakCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final PeakEntityInfo.PeakIdGetter ID_GETTER =
            PeakEntityInfo.idGetter;

    private static final int LAT_ID = PeakEntityInfo.latProperty.id;
    private static final int LNG_ID = PeakEntityInfo.lngProperty.id;
    private static final int ISOLATION_ID = PeakEntityInfo.isolationProperty.id;
    private static final int PROMINENCE_ID = PeakEntityInfo.prominenceProperty.id;
    private static final int ELEVATION_ID = PeakEntityInfo.elevationProperty.id;

    public PeakCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PeakEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Peak entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Peak entity) {
        // Opening call: its key is 0 and its return value is ignored, since the id only comes from
        // the completing call; the two long and three float slots stay empty.
        collect002033(cursor, 0, PUT_FLAG_FIRST, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, LAT_ID, entity.getLat(), LNG_ID, entity.getLng(), ISOLATION_ID, entity.getIsolation());
        long id = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, PROMINENCE_ID, entity.getProminence(), ELEVATION_ID, entity.getElevation(), 0, 0);
        // The entity now carries the id the store returned.
        entity.setId(id);
        return id;
    }
}

/*
 * Writes MarkerAdjustment objects through an ObjectBox cursor made by the nested Factory. put
 * needs two native calls because heightAbove and heightTarget each need a collect313311 call's
 * lone double slot.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MarkerAdjustmentCursor extends Cursor<MarkerAdjustment> {
    static final class Factory implements CursorFactory<MarkerAdjustment> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new MarkerAdjustmentCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final MarkerAdjustmentEntityInfo.MarkerAdjustmentIdGetter idGetter = MarkerAdjustmentEntityInfo.idGetter;
    private static final int sidPropertyId = MarkerAdjustmentEntityInfo.sidProperty.id;
    private static final int showMarkerPropertyId = MarkerAdjustmentEntityInfo.showMarkerProperty.id;
    private static final int heightAbovePropertyId = MarkerAdjustmentEntityInfo.heightAboveProperty.id;
    private static final int heightTargetPropertyId = MarkerAdjustmentEntityInfo.heightTargetProperty.id;

    public MarkerAdjustmentCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, MarkerAdjustmentEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(MarkerAdjustment markerAdjustment) {
        return idGetter.getId(markerAdjustment);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(MarkerAdjustment markerAdjustment) {
        String sid = markerAdjustment.getSid();
        // sid goes in a string slot with id 0 when null, and showMarker goes in the first long
        // slot as 1L or 0L. heightAbove takes the double slot. The key is 0 because the id is sent
        // only with the finishing call.
        Cursor.collect313311(this.cursor, 0, 1, sid != null ? sidPropertyId : 0, sid, 0, null, 0, null, 0, null, showMarkerPropertyId, markerAdjustment.getShowMarker() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, heightAbovePropertyId, markerAdjustment.getHeightAbove());
        // This call finishes the put with heightTarget and the current id. The returned id, new
        // when the object held 0, is then stored back on the object.
        long id = Cursor.collect313311(this.cursor, markerAdjustment.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, heightTargetPropertyId, markerAdjustment.getHeightTarget());
        markerAdjustment.setId(id);
        return id;
    }
}

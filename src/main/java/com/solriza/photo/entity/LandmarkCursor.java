/*
 * Writes Landmark objects through an ObjectBox cursor supplied by the nested Factory. put sends
 * sixteen properties in four native calls, passing the id only in the last, and copies the
 * assigned id back onto the landmark. Property ids are read once from LandmarkEntityInfo.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LandmarkCursor extends Cursor<Landmark> {
    static final class Factory implements CursorFactory<Landmark> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new LandmarkCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final LandmarkEntityInfo.LandmarkIdGetter idGetter = LandmarkEntityInfo.idGetter;
    private static final int sidPropertyId = LandmarkEntityInfo.sidProperty.id;
    private static final int latPropertyId = LandmarkEntityInfo.latProperty.id;
    private static final int lngPropertyId = LandmarkEntityInfo.lngProperty.id;
    private static final int heightPropertyId = LandmarkEntityInfo.heightProperty.id;
    private static final int elevationPropertyId = LandmarkEntityInfo.elevationProperty.id;
    private static final int namePropertyId = LandmarkEntityInfo.nameProperty.id;
    private static final int notesPropertyId = LandmarkEntityInfo.notesProperty.id;
    private static final int descPropertyId = LandmarkEntityInfo.descProperty.id;
    private static final int popularityPropertyId = LandmarkEntityInfo.popularityProperty.id;
    private static final int favoritePropertyId = LandmarkEntityInfo.favoriteProperty.id;
    private static final int activePropertyId = LandmarkEntityInfo.activeProperty.id;
    private static final int adjustedLatPropertyId = LandmarkEntityInfo.adjustedLatProperty.id;
    private static final int adjustedLngPropertyId = LandmarkEntityInfo.adjustedLngProperty.id;
    private static final int createdAtPropertyId = LandmarkEntityInfo.createdAtProperty.id;
    private static final int updatedAtPropertyId = LandmarkEntityInfo.updatedAtProperty.id;
    private static final int submitterNamePropertyId = LandmarkEntityInfo.submitterNameProperty.id;

    public LandmarkCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, LandmarkEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Landmark landmark) {
        return idGetter.getId(landmark);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(Landmark landmark) {
        String sid = landmark.getSid();
        int sidId = sid != null ? sidPropertyId : 0;
        String name = landmark.getName();
        int nameId = name != null ? namePropertyId : 0;
        String notes = landmark.getNotes();
        int notesId = notes != null ? notesPropertyId : 0;
        String desc = landmark.getDesc();
        // sid, name, notes and desc fill the four string slots, and each is skipped through id 0
        // when null.
        Cursor.collect400000(this.cursor, 0, 1, sidId, sid, nameId, name, notesId, notes, desc != null ? descPropertyId : 0, desc);
        String submitterName = landmark.getSubmitterName();
        // createdAt, updatedAt and popularity take the long slots, and favorite and active (as 1
        // or 0) take two int slots. submitterName takes a string slot and lat the single double
        // slot.
        Cursor.collect313311(this.cursor, 0, 0, submitterName != null ? submitterNamePropertyId : 0, submitterName, 0, null, 0, null, 0, null, createdAtPropertyId, landmark.getCreatedAt(), updatedAtPropertyId, landmark.getUpdatedAt(), popularityPropertyId, landmark.getPopularity(), favoritePropertyId, landmark.getFavorite(), activePropertyId, landmark.isActive() ? 1 : 0, 0, 0, 0, 0.0f, latPropertyId, landmark.getLat());
        // lng, height and elevation fill the three double slots of collect002033.
        Cursor.collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, lngPropertyId, landmark.getLng(), heightPropertyId, landmark.getHeight(), elevationPropertyId, landmark.getElevation());
        // Only two doubles remain, so the third double slot gets id 0. The call completes the put
        // with the landmark's current id and returns the stored id, which is a new one when that
        // id is 0.
        long id = Cursor.collect002033(this.cursor, landmark.getId(), 2, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, adjustedLatPropertyId, landmark.getAdjustedLat(), adjustedLngPropertyId, landmark.getAdjustedLng(), 0, 0.0);
        // This keeps the object's id in step with the store, so the next put updates this record.
        landmark.setId(id);
        return id;
    }
}

/*
 * Writes LocationName objects (name, lat, lng) through an ObjectBox cursor from the nested Factory
 * and stores the returned id on the object.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LocationNameCursor extends Cursor<LocationName> {
    static final class Factory implements CursorFactory<LocationName> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new LocationNameCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final LocationNameEntityInfo.LocationNameIdGetter idGetter = LocationNameEntityInfo.idGetter;
    private static final int latPropertyId = LocationNameEntityInfo.latProperty.id;
    private static final int lngPropertyId = LocationNameEntityInfo.lngProperty.id;
    private static final int namePropertyId = LocationNameEntityInfo.nameProperty.id;

    public LocationNameCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, LocationNameEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(LocationName locationName) {
        return idGetter.getId(locationName);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(LocationName locationName) {
        String name = locationName.getName();
        // collect313311 has just one double slot, so lat goes with the name here and lng needs a
        // second call. A null name is skipped through id 0.
        Cursor.collect313311(this.cursor, 0, 1, name != null ? namePropertyId : 0, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, latPropertyId, locationName.getLat());
        // The second call carries lng and the object's id and finishes the write. An id of 0 makes
        // the store assign a new one.
        long id = Cursor.collect313311(this.cursor, locationName.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, lngPropertyId, locationName.getLng());
        // Writing the id back makes a repeated put update the same record.
        locationName.setId(id);
        return id;
    }
}

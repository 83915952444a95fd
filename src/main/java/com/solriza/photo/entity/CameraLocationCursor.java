/*
 * Writes CameraLocation objects through an ObjectBox cursor that the nested Factory creates for a
 * given transaction and native handle. put sends the eighteen properties through five native calls
 * and passes the object's id only in the last one. It then stores the returned id back on the
 * object. The property ids it uses are read once from CameraLocationEntityInfo.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CameraLocationCursor extends Cursor<CameraLocation> {
    static final class Factory implements CursorFactory<CameraLocation> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new CameraLocationCursor(transaction, cursorHandle, boxStore);
        }
    }

    /**
     * The ids sit in static fields so each put uses plain ints instead of looking them up in the
     * entity info.
     */
    private static final CameraLocationEntityInfo.CameraLocationIdGetter idGetter = CameraLocationEntityInfo.idGetter;
    private static final int sidPropertyId = CameraLocationEntityInfo.sidProperty.id;
    private static final int latPropertyId = CameraLocationEntityInfo.latProperty.id;
    private static final int lngPropertyId = CameraLocationEntityInfo.lngProperty.id;
    private static final int heightPropertyId = CameraLocationEntityInfo.heightProperty.id;
    private static final int elevationPropertyId = CameraLocationEntityInfo.elevationProperty.id;
    private static final int namePropertyId = CameraLocationEntityInfo.nameProperty.id;
    private static final int popularityPropertyId = CameraLocationEntityInfo.popularityProperty.id;
    private static final int favoritePropertyId = CameraLocationEntityInfo.favoriteProperty.id;
    private static final int activePropertyId = CameraLocationEntityInfo.activeProperty.id;
    private static final int descriptionPropertyId = CameraLocationEntityInfo.descriptionProperty.id;
    private static final int regionPropertyId = CameraLocationEntityInfo.regionProperty.id;
    private static final int adjustedLatPropertyId = CameraLocationEntityInfo.adjustedLatProperty.id;
    private static final int adjustedLngPropertyId = CameraLocationEntityInfo.adjustedLngProperty.id;
    private static final int landmarkLatPropertyId = CameraLocationEntityInfo.landmarkLatProperty.id;
    private static final int landmarkLngPropertyId = CameraLocationEntityInfo.landmarkLngProperty.id;
    private static final int createdAtPropertyId = CameraLocationEntityInfo.createdAtProperty.id;
    private static final int updatedAtPropertyId = CameraLocationEntityInfo.updatedAtProperty.id;
    private static final int submitterNamePropertyId = CameraLocationEntityInfo.submitterNameProperty.id;

    public CameraLocationCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, CameraLocationEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(CameraLocation cameraLocation) {
        return idGetter.getId(cameraLocation);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(CameraLocation cameraLocation) {
        String sid = cameraLocation.getSid();
        // A null value is paired with property id 0, which leaves that slot out of the write.
        int sidId = sid != null ? sidPropertyId : 0;
        String name = cameraLocation.getName();
        int nameId = name != null ? namePropertyId : 0;
        String description = cameraLocation.getDescription();
        int descriptionId = description != null ? descriptionPropertyId : 0;
        String region = cameraLocation.getRegion();
        // sid, name, description and region use all four string slots. The key is 0 because the id
        // travels only with the completing call.
        Cursor.collect400000(this.cursor, 0, 1, sidId, sid, nameId, name, descriptionId, description, region != null ? regionPropertyId : 0, region);
        String submitterName = cameraLocation.getSubmitterName();
        // collect313311 offers three string, one byte-array, three long, three int, one float and
        // one double slot. Here submitterName, createdAt, updatedAt, popularity, favorite, active
        // (as 1 or 0) and lat fill them, and the other slots stay 0.
        Cursor.collect313311(this.cursor, 0, 0, submitterName != null ? submitterNamePropertyId : 0, submitterName, 0, null, 0, null, 0, null, createdAtPropertyId, cameraLocation.getCreatedAt(), updatedAtPropertyId, cameraLocation.getUpdatedAt(), popularityPropertyId, cameraLocation.getPopularity(), favoritePropertyId, cameraLocation.getFavorite(), activePropertyId, cameraLocation.isActive() ? 1 : 0, 0, 0, 0, 0.0f, latPropertyId, cameraLocation.getLat());
        // collect002033 takes three doubles per call. So lng, height and elevation go here, and
        // the adjusted coordinates with landmarkLat go in the next call.
        Cursor.collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, lngPropertyId, cameraLocation.getLng(), heightPropertyId, cameraLocation.getHeight(), elevationPropertyId, cameraLocation.getElevation());
        Cursor.collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, adjustedLatPropertyId, cameraLocation.getAdjustedLat(), adjustedLngPropertyId, cameraLocation.getAdjustedLng(), landmarkLatPropertyId, cameraLocation.getLandmarkLat());
        // landmarkLng, the eighth double, rides with the completing call and the current id. An id
        // of 0 makes the store assign a new one, which is returned.
        long id = Cursor.collect313311(this.cursor, cameraLocation.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, landmarkLngPropertyId, cameraLocation.getLandmarkLng());
        // Writing the id back makes a later put of this object update its record instead of adding
        // another.
        cameraLocation.setId(id);
        return id;
    }
}

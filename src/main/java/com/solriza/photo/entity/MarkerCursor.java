/*
 * Writes Marker objects, with thirty-eight properties, through an ObjectBox cursor created by the
 * nested Factory. put feeds them to the store in seven native calls. Two calls carry four strings
 * each, and three mixed calls carry the remaining strings, numbers, flags and doubles. A last
 * collect002033 passes the id and completes the write. Property ids come once from
 * MarkerEntityInfo at class load.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MarkerCursor extends Cursor<Marker> {
    static final class Factory implements CursorFactory<Marker> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new MarkerCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final MarkerEntityInfo.MarkerIdGetter idGetter = MarkerEntityInfo.idGetter;
    private static final int sidPropertyId = MarkerEntityInfo.sidProperty.id;
    private static final int namePropertyId = MarkerEntityInfo.nameProperty.id;
    private static final int alternativeNamesPropertyId = MarkerEntityInfo.alternativeNamesProperty.id;
    private static final int latPropertyId = MarkerEntityInfo.latProperty.id;
    private static final int lngPropertyId = MarkerEntityInfo.lngProperty.id;
    private static final int latWPropertyId = MarkerEntityInfo.latWProperty.id;
    private static final int lngWPropertyId = MarkerEntityInfo.lngWProperty.id;
    private static final int iconIdPropertyId = MarkerEntityInfo.iconIdProperty.id;
    private static final int showNamePropertyId = MarkerEntityInfo.showNameProperty.id;
    private static final int showNameOnMapPropertyId = MarkerEntityInfo.showNameOnMapProperty.id;
    private static final int showMarkerPropertyId = MarkerEntityInfo.showMarkerProperty.id;
    private static final int showGroundPropertyId = MarkerEntityInfo.showGroundProperty.id;
    private static final int showModelOnMapPropertyId = MarkerEntityInfo.showModelOnMapProperty.id;
    private static final int fromSeaLevelPropertyId = MarkerEntityInfo.fromSeaLevelProperty.id;
    private static final int heightPropertyId = MarkerEntityInfo.heightProperty.id;
    private static final int widthPropertyId = MarkerEntityInfo.widthProperty.id;
    private static final int heightAbovePropertyId = MarkerEntityInfo.heightAboveProperty.id;
    /**
     * In put, r1 to r6 are filled from getExtra1 to getExtra6.
     */
    private static final int r1PropertyId = MarkerEntityInfo.r1Property.id;
    private static final int r2PropertyId = MarkerEntityInfo.r2Property.id;
    private static final int r3PropertyId = MarkerEntityInfo.r3Property.id;
    private static final int r4PropertyId = MarkerEntityInfo.r4Property.id;
    private static final int r5PropertyId = MarkerEntityInfo.r5Property.id;
    private static final int r6PropertyId = MarkerEntityInfo.r6Property.id;
    private static final int descPropertyId = MarkerEntityInfo.descProperty.id;
    private static final int countryCodePropertyId = MarkerEntityInfo.countryCodeProperty.id;
    private static final int modelPropertyId = MarkerEntityInfo.modelProperty.id;
    private static final int modelImportedPropertyId = MarkerEntityInfo.modelImportedProperty.id;
    private static final int modelSkipOriginPropertyId = MarkerEntityInfo.modelSkipOriginProperty.id;
    private static final int modelRotatePropertyId = MarkerEntityInfo.modelRotateProperty.id;
    private static final int modelSidPropertyId = MarkerEntityInfo.modelSidProperty.id;
    private static final int picturesPropertyId = MarkerEntityInfo.picturesProperty.id;
    private static final int tagsPropertyId = MarkerEntityInfo.tagsProperty.id;
    private static final int createdAtPropertyId = MarkerEntityInfo.createdAtProperty.id;
    private static final int updatedAtPropertyId = MarkerEntityInfo.updatedAtProperty.id;
    private static final int uploadedAtPropertyId = MarkerEntityInfo.uploadedAtProperty.id;
    private static final int uploadedServerPropertyId = MarkerEntityInfo.uploadedServerProperty.id;
    private static final int isTaskPropertyId = MarkerEntityInfo.isTaskProperty.id;
    private static final int taskIdPropertyId = MarkerEntityInfo.taskIdProperty.id;

    public MarkerCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, MarkerEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Marker marker) {
        return idGetter.getId(marker);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(Marker marker) {
        String sid = marker.getSid();
        // It starts at 0 so a null uploadedServer is left out of the write, and is set to the real
        // id only when a value exists.
        int uploadedServerId = 0;
        int sidId = sid != null ? sidPropertyId : 0;
        String name = marker.getName();
        int nameId = name != null ? namePropertyId : 0;
        String alternativeNames = marker.getAlternativeNames();
        int alternativeNamesId = alternativeNames != null ? alternativeNamesPropertyId : 0;
        String desc = marker.getDesc();
        // sid, name, alternativeNames and desc fill the four string slots of the opening call. A
        // null value goes with id 0.
        Cursor.collect400000(this.cursor, 0, 1, sidId, sid, nameId, name, alternativeNamesId, alternativeNames, desc != null ? descPropertyId : 0, desc);
        String countryCode = marker.getCountryCode();
        int countryCodeId = countryCode != null ? countryCodePropertyId : 0;
        String model = marker.getModel();
        int modelId = model != null ? modelPropertyId : 0;
        String modelSid = marker.getModelSid();
        int modelSidId = modelSid != null ? modelSidPropertyId : 0;
        String pictures = marker.getPictures();
        // This second four-string call passes flags 0, adding countryCode, model, modelSid and
        // pictures to the put the previous call opened.
        Cursor.collect400000(this.cursor, 0, 0, countryCodeId, countryCode, modelId, model, modelSidId, modelSid, pictures != null ? picturesPropertyId : 0, pictures);
        String tags = marker.getTags();
        int tagsId = tags != null ? tagsPropertyId : 0;
        String uploadedServer = marker.getUploadedServer();
        if (uploadedServer != null) {
            uploadedServerId = uploadedServerPropertyId;
        }
        // tags and uploadedServer take two string slots, and createdAt, updatedAt and uploadedAt
        // take the long slots. iconID, r1 and r2 take the int slots, and lat takes the double
        // slot.
        Cursor.collect313311(this.cursor, 0, 0, tagsId, tags, uploadedServerId, uploadedServer, 0, null, 0, null, createdAtPropertyId, marker.getCreatedAt(), updatedAtPropertyId, marker.getUpdatedAt(), uploadedAtPropertyId, marker.getUploadedAt(), iconIdPropertyId, marker.getIconID(), r1PropertyId, marker.getExtra1(), r2PropertyId, marker.getExtra2(), 0, 0.0f, latPropertyId, marker.getLat());
        // taskId, r3 and r4 fill the long slots. r5, r6 and showName (as 1 or 0) fill the int
        // slots, and lng is the double.
        Cursor.collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, taskIdPropertyId, marker.getTaskId(), r3PropertyId, marker.getExtra3(), r4PropertyId, marker.getExtra4(), r5PropertyId, marker.getExtra5(), r6PropertyId, marker.getExtra6(), showNamePropertyId, marker.isShowName() ? 1 : 0, 0, 0.0f, lngPropertyId, marker.getLng());
        // showNameOnMap and showMarker go in the two long slots as 1L or 0L. latW, lngW and height
        // take the three doubles.
        Cursor.collect002033(this.cursor, 0, 0, showNameOnMapPropertyId, marker.isShowNameOnMap() ? 1L : 0L, showMarkerPropertyId, marker.isShowMarker() ? 1L : 0L, 0, 0.0f, 0, 0.0f, 0, 0.0f, latWPropertyId, marker.getLatW(), lngWPropertyId, marker.getLngW(), heightPropertyId, marker.getHeight());
        // showGround, showModelOnMap and fromSeaLevel are written as longs, and modelImported,
        // modelSkipOrigin and isTask as ints, each as 1 or 0. width is the double.
        Cursor.collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, showGroundPropertyId, marker.isShowGround() ? 1L : 0L, showModelOnMapPropertyId, marker.isShowModelOnMap() ? 1L : 0L, fromSeaLevelPropertyId, marker.isFromSeaLevel() ? 1L : 0L, modelImportedPropertyId, marker.isModelImported() ? 1 : 0, modelSkipOriginPropertyId, marker.isModelSkipOrigin() ? 1 : 0, isTaskPropertyId, marker.isTask() ? 1 : 0, 0, 0.0f, widthPropertyId, marker.getWidth());
        // The completing call carries heightAbove and modelRotate with the third double unused. A
        // marker with id 0 gets a newly assigned id, which is returned.
        long id = Cursor.collect002033(this.cursor, marker.getId(), 2, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, heightAbovePropertyId, marker.getHeightAbove(), modelRotatePropertyId, marker.getModelRotate(), 0, 0.0);
        // Storing the id keeps the object tied to its record for later updates.
        marker.setId(id);
        return id;
    }
}

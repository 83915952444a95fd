/*
 * Saves PrivateHotspot entities into ObjectBox. put reads sid, userName and planTime and turns
 * each null into property id 0 so it is skipped. It then writes the values over four collect calls
 * that open, extend and complete one put, and sets the returned id on the entity. Only the first
 * call carries the strings, the date and the fromSeaLevel flag; the rest carry doubles.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for "PrivateHotspot".
 */
public final class PrivateHotspotCursor extends Cursor<PrivateHotspot> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<PrivateHotspot> {

        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new PrivateHotspotCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final PrivateHotspotEntityInfo.PrivateHotspotIdGetter ID_GETTER =
            PrivateHotspotEntityInfo.idGetter;

    private static final int LAT_ID = PrivateHotspotEntityInfo.latProperty.id;
    private static final int LNG_ID = PrivateHotspotEntityInfo.lngProperty.id;
    private static final int CENTER_BEARING_ID = PrivateHotspotEntityInfo.centerBearingProperty.id;

    private static final int FOCAL_LENGTH_ID = PrivateHotspotEntityInfo.focalLengthProperty.id;

    private static final int CAMERA_HEIGHT_ID = PrivateHotspotEntityInfo.cameraHeightProperty.id;
    private static final int MARKER_HEIGHT_ID = PrivateHotspotEntityInfo.markerHeightProperty.id;
    private static final int SCENE_HEIGHT_ID = PrivateHotspotEntityInfo.sceneHeightProperty.id;
    private static final int FROM_SEA_LEVEL_ID = PrivateHotspotEntityInfo.fromSeaLevelProperty.id;

    private static final int PLAN_TIME_ID = PrivateHotspotEntityInfo.planTimeProperty.id;
    private static final int SID_ID = PrivateHotspotEntityInfo.sidProperty.id;
    private static final int USER_NAME_ID = PrivateHotspotEntityInfo.userNameProperty.id;

    private static final int SCENE_LAT_ID = PrivateHotspotEntityInfo.sceneLatProperty.id;
    private static final int SCENE_LNG_ID = PrivateHotspotEntityInfo.sceneLngProperty.id;

    public PrivateHotspotCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PrivateHotspotEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(PrivateHotspot entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PrivateHotspot entity) {
        String sid = entity.getSid();
        int sidIndex = (sid != null) ? SID_ID : 0;
        String userName = entity.getUserName();
        int userNameIndex = (userName != null) ? USER_NAME_ID : 0;
        Date planTime = entity.getPlanTime();
        // planTime is a Date, so its presence follows the same 0-id rule as the strings.
        int dateIndex = (planTime != null) ? PLAN_TIME_ID : 0;

        // The Date goes in as milliseconds from getTime; when it is null the id is already 0, so 0
        // is passed and getTime is not reached on null.
        long planTimeLong = (dateIndex != 0) ? planTime.getTime() : 0;
        boolean fromSeaLevel = entity.getFromSeaLevel();
        // fromSeaLevel goes in the second long slot as 1 or 0, and lat takes the only double slot.
        collect313311(cursor, 0, PUT_FLAG_FIRST, sidIndex, sid, userNameIndex, userName, 0, null, 0, null, dateIndex, planTimeLong, FROM_SEA_LEVEL_ID, fromSeaLevel ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, LAT_ID, entity.getLat());
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, LNG_ID, entity.getLng(), CENTER_BEARING_ID, entity.getCenterBearing(), FOCAL_LENGTH_ID, entity.getFocalLength());
        // The heights go into three double slots; this call and the one before keep flags 0 so the
        // put stays open.
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, CAMERA_HEIGHT_ID, entity.getCameraHeight(), MARKER_HEIGHT_ID, entity.getMarkerHeight(), SCENE_HEIGHT_ID, entity.getSceneHeight());
        // Completes the put with sceneLat and sceneLng; the third double slot is unused.
        long id = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, SCENE_LAT_ID, entity.getSceneLat(), SCENE_LNG_ID, entity.getSceneLng(), 0, 0);

        entity.setId(id);

        return id;
    }
}

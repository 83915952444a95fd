/*
 * Saves Picture entities into ObjectBox: put spreads two strings, a timestamp and six double
 * values over three collect calls. One call opens the put, one adds values with flags 0, and one
 * completes it with the entity id, after which the returned id is set back on the entity.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for "Picture".
 */
public final class PictureCursor extends Cursor<Picture> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<Picture> {

        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new PictureCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final PictureEntityInfo.PictureIdGetter ID_GETTER =
            PictureEntityInfo.idGetter;

    private static final int LAT_ID = PictureEntityInfo.latProperty.id;
    private static final int LNG_ID = PictureEntityInfo.lngProperty.id;

    private static final int HORIZONTAL_ANGLE_OF_VIEW_ID = PictureEntityInfo.horizontalAngleOfViewProperty.id;
    private static final int VERTICAL_ANGLE_OF_VIEW_ID = PictureEntityInfo.verticalAngleOfViewProperty.id;

    private static final int CENTER_BEARING_ID = PictureEntityInfo.centerBearingProperty.id;
    private static final int CENTER_ELEVATION_ID = PictureEntityInfo.centerElevationProperty.id;

    private static final int TIMESTAMP_ID = PictureEntityInfo.timestampProperty.id;
    private static final int PICTURE_ID = PictureEntityInfo.pictureProperty.id;

    private static final int PICTURE_PATH_ID = PictureEntityInfo.picturePathProperty.id;

    public PictureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PictureEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Picture entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Picture entity) {
        String picture = entity.getPicture();
        // A null string gets property id 0 and is left out; for example, a Picture with no
        // picturePath writes only picture among the strings.
        int pictureIndex = (picture != null) ? PICTURE_ID : 0;
        String picturePath = entity.getPicturePath();
        int picturePathIndex = (picturePath != null) ? PICTURE_PATH_ID : 0;

        long timestamp = entity.getTimestamp();

        // Opening call: only the first two string slots, the first long slot and the final double
        // slot are used.
        collect313311(cursor, 0, PUT_FLAG_FIRST, pictureIndex, picture, picturePathIndex, picturePath, 0, null, 0, null, TIMESTAMP_ID, timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, LAT_ID, entity.getLat());
        // Flags 0 add lng and both angles of view to the open put, so this call must stay between
        // the opening and completing ones.
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, LNG_ID, entity.getLng(), HORIZONTAL_ANGLE_OF_VIEW_ID, entity.getHorizontalAngleOfView(), VERTICAL_ANGLE_OF_VIEW_ID, entity.getVerticalAngleOfView());
        // Only this call carries the entity id, and its return value is the stored id.
        long id = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, CENTER_BEARING_ID, entity.getCenterBearing(), CENTER_ELEVATION_ID, entity.getCenterElevation(), 0, 0);

        entity.setId(id);

        return id;
    }
}

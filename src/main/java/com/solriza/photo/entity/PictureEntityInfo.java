/*
 * Provides ObjectBox with the schema of Picture. Ten Property descriptors cover the location, the
 * horizontal and vertical angles of view, the center bearing and elevation, a timestamp, and two
 * strings, picture and picturePath. The EntityInfo methods return static constants, so the
 * singleton, the properties and the array are each created once, in declaration order, when the
 * class initializes.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Picture}. */
public final class PictureEntityInfo implements EntityInfo<Picture> {

    public static final Class<Picture> __ENTITY_CLASS = Picture.class;

    public static final CursorFactory<Picture> __CURSOR_FACTORY = new PictureCursor.Factory();

    static final PictureIdGetter idGetter = new PictureIdGetter();

    /**
     * Must precede every Property field below, because each constructor takes it and static
     * initializers execute in source order.
     */
    public final static PictureEntityInfo instance = new PictureEntityInfo();

    public final static Property<Picture> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<Picture> latProperty = new Property<>(instance, 1, 2, double.class, "lat");

    public final static Property<Picture> lngProperty = new Property<>(instance, 2, 3, double.class, "lng");

    /**
     * The angle, bearing and elevation fields are doubles at ordinals 3 to 6 with ids 4 to 7.
     * Throughout this file, each id is its ordinal plus one.
     */
    public final static Property<Picture> horizontalAngleOfViewProperty = new Property<>(instance, 3, 4, double.class, "horizontalAngleOfView");

    public final static Property<Picture> verticalAngleOfViewProperty = new Property<>(instance, 4, 5, double.class, "verticalAngleOfView");

    public final static Property<Picture> centerBearingProperty = new Property<>(instance, 5, 6, double.class, "centerBearing");

    public final static Property<Picture> centerElevationProperty = new Property<>(instance, 6, 7, double.class, "centerElevation");

    /**
     * Declared as long.class, unlike planTime in PrivateHotspot, which is a Date.
     */
    public final static Property<Picture> timestampProperty = new Property<>(instance, 7, 8, long.class, "timestamp");

    public final static Property<Picture> pictureProperty = new Property<>(instance, 8, 9, String.class, "picture");

    public final static Property<Picture> picturePathProperty = new Property<>(instance, 9, 10, String.class, "picturePath");

    /**
     * Ten entries, with each index equal to its ordinal, 0 to 9. Moving this above the property
     * fields would fill it with nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Picture>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        latProperty,
        lngProperty,
        horizontalAngleOfViewProperty,
        verticalAngleOfViewProperty,
        centerBearingProperty,
        centerElevationProperty,
        timestampProperty,
        pictureProperty,
        picturePathProperty
    };

    public final static Property<Picture> __ID_PROPERTY = idProperty;

    @Override
    public Property<Picture>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Picture> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "Picture";
    }

    @Override
    public CursorFactory<Picture> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Picture> getIdGetter() {
        return idGetter;
    }

    static final class PictureIdGetter implements IdGetter<Picture> {
        @Override
        public long getId(Picture object) {
            // Returns Picture.getId() unchanged, so a null picture throws NullPointerException.
            return object.getId();
        }
    }

}

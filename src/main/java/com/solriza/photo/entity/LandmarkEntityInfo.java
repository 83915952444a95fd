/*
 * Describes the Landmark entity to ObjectBox: position, height and elevation, naming and notes,
 * popularity, favorite and active flags, adjusted coordinates, creation and update times, and the
 * submitter. The instance is built first because each of the seventeen Property fields refers to
 * it. allProperties then lists them by ordinal, and the id getter and cursor factory link the
 * store to Landmark ids and LandmarkCursor. Everything is static final and set once when the class
 * loads.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link Landmark}: its properties, cursor factory and id getter.
 */
public final class LandmarkEntityInfo implements EntityInfo<Landmark> {

    public static final Class entityClass = Landmark.class;

    @Override
    public String getEntityName() {
        return "Landmark";
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter getIdGetter() {
        return idGetter;
    }

    static final class LandmarkIdGetter implements IdGetter<Landmark> {
        public long getId(Landmark entity) {
            return entity.getId();
        }
    }

    public static final LandmarkEntityInfo instance = new LandmarkEntityInfo();
    public static final io.objectbox.Property<Landmark> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * Ordinal and model id differ here: sid is ordinal 1 but has id 7, so the array position and
     * the id that cursors write under are different numbers.
     */
    public static final io.objectbox.Property<Landmark> sidProperty = new io.objectbox.Property<>(instance, 1, 7, String.class, "sid");
    public static final io.objectbox.Property<Landmark> latProperty = new io.objectbox.Property<>(instance, 2, 2, Double.TYPE, "lat");
    public static final io.objectbox.Property<Landmark> lngProperty = new io.objectbox.Property<>(instance, 3, 3, Double.TYPE, "lng");
    public static final io.objectbox.Property<Landmark> heightProperty = new io.objectbox.Property<>(instance, 4, 4, Double.TYPE, "height");
    /**
     * Elevation has id 15 at ordinal 5; changing the id to line up with the ordinal would point
     * cursors at a different property id.
     */
    public static final io.objectbox.Property<Landmark> elevationProperty = new io.objectbox.Property<>(instance, 5, 15, Double.TYPE, "elevation");
    public static final io.objectbox.Property<Landmark> nameProperty = new io.objectbox.Property<>(instance, 6, 5, String.class, "name");
    public static final io.objectbox.Property<Landmark> notesProperty = new io.objectbox.Property<>(instance, 7, 8, String.class, "notes");
    public static final io.objectbox.Property<Landmark> descProperty = new io.objectbox.Property<>(instance, 8, 9, String.class, "desc");
    public static final io.objectbox.Property<Landmark> popularityProperty = new io.objectbox.Property<>(instance, 9, 6, Integer.TYPE, "popularity");
    public static final io.objectbox.Property<Landmark> favoriteProperty = new io.objectbox.Property<>(instance, 10, 14, Integer.TYPE, "favorite");
    /**
     * The Java name is isActive and the database name is "active"; the false argument means this
     * is not the id property.
     */
    public static final io.objectbox.Property<Landmark> activeProperty = new io.objectbox.Property<>(instance, 11, 12, Boolean.TYPE, "isActive", false, "active");
    public static final io.objectbox.Property<Landmark> adjustedLatProperty = new io.objectbox.Property<>(instance, 12, 10, Double.TYPE, "adjustedLat");
    public static final io.objectbox.Property<Landmark> adjustedLngProperty = new io.objectbox.Property<>(instance, 13, 11, Double.TYPE, "adjustedLng");
    /**
     * createdAt and updatedAt are primitive longs with ids 16 and 17, the highest ids in this
     * entity.
     */
    public static final io.objectbox.Property<Landmark> createdAtProperty = new io.objectbox.Property<>(instance, 14, 16, Long.TYPE, "createdAt");
    public static final io.objectbox.Property<Landmark> updatedAtProperty = new io.objectbox.Property<>(instance, 15, 17, Long.TYPE, "updatedAt");
    public static final io.objectbox.Property<Landmark> submitterNameProperty = new io.objectbox.Property<>(instance, 16, 13, String.class, "submitterName");

    /**
     * Kept in ordinal order, 0 to 16; for example, submitterNameProperty (ordinal 16) is last even
     * though its id is 13.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, sidProperty, latProperty, lngProperty, heightProperty, elevationProperty, nameProperty, notesProperty, descProperty, popularityProperty, favoriteProperty, activeProperty, adjustedLatProperty, adjustedLngProperty, createdAtProperty, updatedAtProperty, submitterNameProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    /**
     * One stateless getter instance, returned by every call to getIdGetter.
     */
    static final LandmarkIdGetter idGetter = new LandmarkIdGetter();

    public static final CursorFactory cursorFactory = new LandmarkCursor.Factory();
}

/*
 * Describes the CameraLocation entity to ObjectBox: its stored name, its Java class, nineteen
 * Property descriptors, and the hooks the store uses to read ids and open cursors. The shared
 * instance is created first so that every Property can point back to it. The properties are then
 * gathered into allProperties in ordinal order. idGetter and cursorFactory pass id lookup, and all
 * reads and writes, to CameraLocationIdGetter and CameraLocationCursor. Every member is static and
 * final, so the metadata is fixed once the class is initialised.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link CameraLocation}: its properties, cursor factory and id getter.
 */
public final class CameraLocationEntityInfo implements EntityInfo<CameraLocation> {

    public static final Class entityClass = CameraLocation.class;

    @Override
    public String getEntityName() {
        // Returned as a fixed literal rather than derived from entityClass, so renaming the class
        // leaves this name unchanged.
        return "CameraLocation";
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

    static final class CameraLocationIdGetter implements IdGetter<CameraLocation> {
        public long getId(CameraLocation entity) {
            // Reads the id through the entity's own getter; in ObjectBox an id of 0 means the
            // entity has not been stored yet.
            return entity.getId();
        }
    }

    /**
     * Must be initialised before the properties below, since each takes it as its owning entity;
     * moved under them, it would still be null when they are built.
     */
    public static final CameraLocationEntityInfo instance = new CameraLocationEntityInfo();
    /**
     * The arguments are ordinal (the position in allProperties), model property id, value type and
     * name; the trailing true marks this as the id property, stored as "id".
     */
    public static final io.objectbox.Property<CameraLocation> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<CameraLocation> sidProperty = new io.objectbox.Property<>(instance, 1, 2, String.class, "sid");
    public static final io.objectbox.Property<CameraLocation> latProperty = new io.objectbox.Property<>(instance, 2, 3, Double.TYPE, "lat");
    public static final io.objectbox.Property<CameraLocation> lngProperty = new io.objectbox.Property<>(instance, 3, 4, Double.TYPE, "lng");
    public static final io.objectbox.Property<CameraLocation> heightProperty = new io.objectbox.Property<>(instance, 4, 5, Double.TYPE, "height");
    /**
     * Cursors write values under the model id (TagCursor uses visibleProperty.id), so ordinal and
     * id play separate roles: elevation sits at ordinal 5 but has id 17.
     */
    public static final io.objectbox.Property<CameraLocation> elevationProperty = new io.objectbox.Property<>(instance, 5, 17, Double.TYPE, "elevation");
    public static final io.objectbox.Property<CameraLocation> nameProperty = new io.objectbox.Property<>(instance, 6, 6, String.class, "name");
    public static final io.objectbox.Property<CameraLocation> popularityProperty = new io.objectbox.Property<>(instance, 7, 7, Integer.TYPE, "popularity");
    public static final io.objectbox.Property<CameraLocation> favoriteProperty = new io.objectbox.Property<>(instance, 8, 16, Integer.TYPE, "favorite");
    /**
     * The Java-side name isActive differs from the database name "active" given last; false says
     * this is not the id property.
     */
    public static final io.objectbox.Property<CameraLocation> activeProperty = new io.objectbox.Property<>(instance, 9, 14, Boolean.TYPE, "isActive", false, "active");
    public static final io.objectbox.Property<CameraLocation> descriptionProperty = new io.objectbox.Property<>(instance, 10, 8, String.class, "description");
    public static final io.objectbox.Property<CameraLocation> regionProperty = new io.objectbox.Property<>(instance, 11, 9, String.class, "region");
    public static final io.objectbox.Property<CameraLocation> adjustedLatProperty = new io.objectbox.Property<>(instance, 12, 10, Double.TYPE, "adjustedLat");
    public static final io.objectbox.Property<CameraLocation> adjustedLngProperty = new io.objectbox.Property<>(instance, 13, 11, Double.TYPE, "adjustedLng");
    public static final io.objectbox.Property<CameraLocation> landmarkLatProperty = new io.objectbox.Property<>(instance, 14, 12, Double.TYPE, "landmarkLat");
    public static final io.objectbox.Property<CameraLocation> landmarkLngProperty = new io.objectbox.Property<>(instance, 15, 13, Double.TYPE, "landmarkLng");
    public static final io.objectbox.Property<CameraLocation> createdAtProperty = new io.objectbox.Property<>(instance, 16, 18, Long.TYPE, "createdAt");
    public static final io.objectbox.Property<CameraLocation> updatedAtProperty = new io.objectbox.Property<>(instance, 17, 19, Long.TYPE, "updatedAt");
    public static final io.objectbox.Property<CameraLocation> submitterNameProperty = new io.objectbox.Property<>(instance, 18, 15, String.class, "submitterName");

    /**
     * Each entry sits at the index equal to its ordinal; for example, activeProperty (ordinal 9)
     * is the tenth entry, so inserting a property means shifting every later ordinal.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, sidProperty, latProperty, lngProperty, heightProperty, elevationProperty, nameProperty, popularityProperty, favoriteProperty, activeProperty, descriptionProperty, regionProperty, adjustedLatProperty, adjustedLngProperty, landmarkLatProperty, landmarkLngProperty, createdAtProperty, updatedAtProperty, submitterNameProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    /**
     * The same object as idProperty, exposed under the primary-key name.
     */
    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final CameraLocationIdGetter idGetter = new CameraLocationIdGetter();

    /**
     * ObjectBox calls this factory to wrap a native cursor handle in a CameraLocationCursor for
     * each transaction that touches this entity.
     */
    public static final CursorFactory cursorFactory = new CameraLocationCursor.Factory();
}

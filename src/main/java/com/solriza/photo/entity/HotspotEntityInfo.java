/*
 * Describes the Hotspot entity to ObjectBox. It holds a position with adjusted copies; camera and
 * scene settings (bearing, focal length, camera and scene height); sun and moon elevation; naming
 * and notes; popularity, favorite and active flags; and the submitter. The singleton instance is
 * created ahead of the nineteen Property fields that reference it. allProperties lists them by
 * ordinal, and the id getter and cursor factory give the store access to Hotspot ids and
 * HotspotCursor. All members are static and final, fixed at class initialisation.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link Hotspot}: its properties, cursor factory and id getter.
 */
public final class HotspotEntityInfo implements EntityInfo<Hotspot> {

    public static final Class entityClass = Hotspot.class;

    @Override
    public String getEntityName() {
        return "Hotspot";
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

    static final class HotspotIdGetter implements IdGetter<Hotspot> {
        public long getId(Hotspot entity) {
            return entity.getId();
        }
    }

    public static final HotspotEntityInfo instance = new HotspotEntityInfo();
    /**
     * true marks the primary key. Throughout this entity each model id is its ordinal plus one,
     * unlike CameraLocation and Landmark, where the ids are not in ordinal order.
     */
    public static final io.objectbox.Property<Hotspot> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<Hotspot> latProperty = new io.objectbox.Property<>(instance, 1, 2, Double.TYPE, "lat");
    public static final io.objectbox.Property<Hotspot> lngProperty = new io.objectbox.Property<>(instance, 2, 3, Double.TYPE, "lng");
    public static final io.objectbox.Property<Hotspot> centerBearingProperty = new io.objectbox.Property<>(instance, 3, 4, Double.TYPE, "centerBearing");
    public static final io.objectbox.Property<Hotspot> focalLengthProperty = new io.objectbox.Property<>(instance, 4, 5, Double.TYPE, "focalLength");
    public static final io.objectbox.Property<Hotspot> cameraHeightProperty = new io.objectbox.Property<>(instance, 5, 6, Double.TYPE, "cameraHeight");
    public static final io.objectbox.Property<Hotspot> sceneHeightProperty = new io.objectbox.Property<>(instance, 6, 7, Double.TYPE, "sceneHeight");
    public static final io.objectbox.Property<Hotspot> sunElevationProperty = new io.objectbox.Property<>(instance, 7, 8, Double.TYPE, "sunElevation");
    public static final io.objectbox.Property<Hotspot> moonElevationProperty = new io.objectbox.Property<>(instance, 8, 9, Double.TYPE, "moonElevation");
    /**
     * sid is ordinal 9 here, while its CameraLocation and Landmark counterparts sit at ordinal 1.
     */
    public static final io.objectbox.Property<Hotspot> sidProperty = new io.objectbox.Property<>(instance, 9, 10, String.class, "sid");
    public static final io.objectbox.Property<Hotspot> nameProperty = new io.objectbox.Property<>(instance, 10, 11, String.class, "name");
    public static final io.objectbox.Property<Hotspot> notesProperty = new io.objectbox.Property<>(instance, 11, 12, String.class, "notes");
    public static final io.objectbox.Property<Hotspot> descProperty = new io.objectbox.Property<>(instance, 12, 13, String.class, "desc");
    public static final io.objectbox.Property<Hotspot> popularityProperty = new io.objectbox.Property<>(instance, 13, 14, Integer.TYPE, "popularity");
    /**
     * Typed as a primitive int, not as a boolean like the active flag below.
     */
    public static final io.objectbox.Property<Hotspot> favoriteProperty = new io.objectbox.Property<>(instance, 14, 15, Integer.TYPE, "favorite");
    /**
     * Stored as "active" in the database while the Java-side name is "isActive"; false means it is
     * not the id property.
     */
    public static final io.objectbox.Property<Hotspot> activeProperty = new io.objectbox.Property<>(instance, 15, 16, Boolean.TYPE, "isActive", false, "active");
    public static final io.objectbox.Property<Hotspot> adjustedLatProperty = new io.objectbox.Property<>(instance, 16, 17, Double.TYPE, "adjustedLat");
    public static final io.objectbox.Property<Hotspot> adjustedLngProperty = new io.objectbox.Property<>(instance, 17, 18, Double.TYPE, "adjustedLng");
    public static final io.objectbox.Property<Hotspot> submitterNameProperty = new io.objectbox.Property<>(instance, 18, 19, String.class, "submitterName");

    /**
     * Each property must sit at the index of its ordinal; for example, activeProperty (ordinal 15)
     * is the sixteenth entry.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, latProperty, lngProperty, centerBearingProperty, focalLengthProperty, cameraHeightProperty, sceneHeightProperty, sunElevationProperty, moonElevationProperty, sidProperty, nameProperty, notesProperty, descProperty, popularityProperty, favoriteProperty, activeProperty, adjustedLatProperty, adjustedLngProperty, submitterNameProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    /**
     * Package-private and static, so one stateless getter serves every call to getIdGetter.
     */
    static final HotspotIdGetter idGetter = new HotspotIdGetter();

    /**
     * ObjectBox asks this factory for a HotspotCursor whenever a transaction reads or writes
     * Hotspot objects.
     */
    public static final CursorFactory cursorFactory = new HotspotCursor.Factory();
}

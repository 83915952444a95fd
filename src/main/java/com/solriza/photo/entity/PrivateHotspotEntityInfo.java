/*
 * Gives ObjectBox the layout of PrivateHotspot. Fourteen Property descriptors cover the camera
 * position and bearing, focal length, camera, marker and scene heights, a sea-level flag, a
 * planned Date, sid, userName and the scene coordinates. All are static constants created once in
 * declaration order and gathered into __ALL_PROPERTIES, which the EntityInfo methods return with
 * the class, cursor factory and id getter.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/** ObjectBox entity metadata for {@link PrivateHotspot}. */
public final class PrivateHotspotEntityInfo implements EntityInfo<PrivateHotspot> {

    public static final Class<PrivateHotspot> __ENTITY_CLASS = PrivateHotspot.class;

    public static final CursorFactory<PrivateHotspot> __CURSOR_FACTORY = new PrivateHotspotCursor.Factory();

    static final PrivateHotspotIdGetter idGetter = new PrivateHotspotIdGetter();

    /**
     * Must be initialized before the properties that pass it to their constructors, because static
     * fields are set in source order.
     */
    public final static PrivateHotspotEntityInfo instance = new PrivateHotspotEntityInfo();

    public final static Property<PrivateHotspot> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<PrivateHotspot> latProperty = new Property<>(instance, 1, 2, double.class, "lat");

    public final static Property<PrivateHotspot> lngProperty = new Property<>(instance, 2, 3, double.class, "lng");

    public final static Property<PrivateHotspot> centerBearingProperty = new Property<>(instance, 3, 4, double.class, "centerBearing");

    public final static Property<PrivateHotspot> focalLengthProperty = new Property<>(instance, 4, 5, double.class, "focalLength");

    public final static Property<PrivateHotspot> cameraHeightProperty = new Property<>(instance, 5, 6, double.class, "cameraHeight");

    public final static Property<PrivateHotspot> markerHeightProperty = new Property<>(instance, 6, 7, double.class, "markerHeight");

    /**
     * Ordinal 7 but id 14. Before this entry, each id is one above its ordinal (markerHeight is
     * 6/7); from fromSeaLevel on, each id equals its ordinal (8/8 through 13/13). A property's id
     * therefore cannot be computed from its position.
     */
    public final static Property<PrivateHotspot> sceneHeightProperty = new Property<>(instance, 7, 14, double.class, "sceneHeight");

    public final static Property<PrivateHotspot> fromSeaLevelProperty = new Property<>(instance, 8, 8, boolean.class, "fromSeaLevel");

    /**
     * The only descriptor here whose type is neither primitive nor String, and the only use of the
     * imported java.util.Date.
     */
    public final static Property<PrivateHotspot> planTimeProperty = new Property<>(instance, 9, 9, Date.class, "planTime");

    public final static Property<PrivateHotspot> sidProperty = new Property<>(instance, 10, 10, String.class, "sid");

    public final static Property<PrivateHotspot> userNameProperty = new Property<>(instance, 11, 11, String.class, "userName");

    public final static Property<PrivateHotspot> sceneLatProperty = new Property<>(instance, 12, 12, double.class, "sceneLat");

    public final static Property<PrivateHotspot> sceneLngProperty = new Property<>(instance, 13, 13, double.class, "sceneLng");

    /**
     * Fourteen entries in ordinal order 0 to 13, with sceneHeight at index 7 despite its id of 14.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PrivateHotspot>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        latProperty,
        lngProperty,
        centerBearingProperty,
        focalLengthProperty,
        cameraHeightProperty,
        markerHeightProperty,
        sceneHeightProperty,
        fromSeaLevelProperty,
        planTimeProperty,
        sidProperty,
        userNameProperty,
        sceneLatProperty,
        sceneLngProperty
    };

    public final static Property<PrivateHotspot> __ID_PROPERTY = idProperty;

    @Override
    public Property<PrivateHotspot>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PrivateHotspot> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "PrivateHotspot";
    }

    @Override
    public CursorFactory<PrivateHotspot> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PrivateHotspot> getIdGetter() {
        return idGetter;
    }

    static final class PrivateHotspotIdGetter implements IdGetter<PrivateHotspot> {
        @Override
        public long getId(PrivateHotspot object) {
            // Reads PrivateHotspot.getId(), so a null input throws NullPointerException.
            return object.getId();
        }
    }

}

/*
 * Describes the Peak entity for ObjectBox: a position (lat, lng) plus isolation, prominence and
 * elevation, each a double Property with its ordinal and property id. The EntityInfo methods
 * return static constants built once at class initialization. As the field initializers require,
 * the singleton comes before the properties and the properties come before the array.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Peak}. */
public final class PeakEntityInfo implements EntityInfo<Peak> {

    public static final Class<Peak> __ENTITY_CLASS = Peak.class;

    public static final CursorFactory<Peak> __CURSOR_FACTORY = new PeakCursor.Factory();

    static final PeakIdGetter idGetter = new PeakIdGetter();

    public final static PeakEntityInfo instance = new PeakEntityInfo();

    /**
     * The only descriptor flagged as the id, with ordinal 0, id 1 and database name "id".
     * __ID_PROPERTY below is this same object.
     */
    public final static Property<Peak> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<Peak> latProperty = new Property<>(instance, 1, 2, double.class, "lat");

    public final static Property<Peak> lngProperty = new Property<>(instance, 2, 3, double.class, "lng");

    public final static Property<Peak> isolationProperty = new Property<>(instance, 3, 4, double.class, "isolation");

    public final static Property<Peak> prominenceProperty = new Property<>(instance, 4, 5, double.class, "prominence");

    public final static Property<Peak> elevationProperty = new Property<>(instance, 5, 6, double.class, "elevation");

    /**
     * Six entries whose indices match ordinals 0 to 5. Every id is its ordinal plus one; for
     * example, elevation has ordinal 5 and id 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Peak>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        latProperty,
        lngProperty,
        isolationProperty,
        prominenceProperty,
        elevationProperty
    };

    public final static Property<Peak> __ID_PROPERTY = idProperty;

    @Override
    public Property<Peak>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Peak> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "Peak";
    }

    @Override
    public CursorFactory<Peak> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Peak> getIdGetter() {
        return idGetter;
    }

    static final class PeakIdGetter implements IdGetter<Peak> {
        @Override
        public long getId(Peak object) {
            // Relies on Peak.getId(), so calling it with null throws NullPointerException.
            return object.getId();
        }
    }

}

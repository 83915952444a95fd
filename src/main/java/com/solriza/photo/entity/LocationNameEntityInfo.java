/*
 * Describes the LocationName entity to ObjectBox. One static singleton owns four Property
 * descriptors (id, lat, lng, name), and the EntityInfo methods return the shared class, cursor
 * factory, id getter and property array. Every member is static and is built once, in declaration
 * order, when the class initializes, so the singleton and the properties exist before any getter
 * runs.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link LocationName}. */
public final class LocationNameEntityInfo implements EntityInfo<LocationName> {

    public static final Class<LocationName> __ENTITY_CLASS = LocationName.class;

    public static final CursorFactory<LocationName> __CURSOR_FACTORY = new LocationNameCursor.Factory();

    static final LocationNameIdGetter idGetter = new LocationNameIdGetter();

    /**
     * Declared before the properties because their constructors read instance; moved below them,
     * each property would capture null.
     */
    public final static LocationNameEntityInfo instance = new LocationNameEntityInfo();

    /**
     * Seven-argument form with ordinal 0 and property id 1; true marks it as the id property, with
     * database name "id". The other three use the shorter form, where ordinal and id run 1/2, 2/3
     * and 3/4.
     */
    public final static Property<LocationName> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<LocationName> latProperty = new Property<>(instance, 1, 2, double.class, "lat");

    public final static Property<LocationName> lngProperty = new Property<>(instance, 2, 3, double.class, "lng");

    public final static Property<LocationName> nameProperty = new Property<>(instance, 3, 4, String.class, "name");

    /**
     * Must come after the four property fields, because a position above them would fill the array
     * with nulls during static initialization. Each entry's index matches its ordinal, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocationName>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        latProperty,
        lngProperty,
        nameProperty
    };

    public final static Property<LocationName> __ID_PROPERTY = idProperty;

    @Override
    public Property<LocationName>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<LocationName> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "LocationName";
    }

    @Override
    public CursorFactory<LocationName> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LocationName> getIdGetter() {
        return idGetter;
    }

    /**
     * Reads the id straight from the entity, so a null object throws NullPointerException.
     */
    static final class LocationNameIdGetter implements IdGetter<LocationName> {
        @Override
        public long getId(LocationName object) {
            return object.getId();
        }
    }

}

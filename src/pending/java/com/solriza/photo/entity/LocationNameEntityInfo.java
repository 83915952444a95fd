package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.solriza.photo.entity.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link LocationName}. */
public final class LocationNameEntityInfo implements EntityInfo<LocationName> {

    /**
     * Class handed back by getEntityClass; the box looks entities up by this type.
     */
    public static final Class<LocationName> __ENTITY_CLASS = LocationName.class;

    public static final CursorFactory<LocationName> __CURSOR_FACTORY = new LocationNameCursor.Factory();

    /**
     * Stateless, so one shared instance serves every lookup.
     */
    static final LocationNameIdGetter __ID_GETTER = new LocationNameIdGetter();

    /**
     * Declared before the properties because their constructors read __INSTANCE; moved below them,
     * each property would capture null.
     */
    public final static LocationNameEntityInfo __INSTANCE = new LocationNameEntityInfo();

    /**
     * The second number is the schema property id and the first the ordinal; the trailing true
     * marks this as the ID property.
     */
    public final static Property<LocationName> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<LocationName> lat = new Property<>(__INSTANCE, 1, 2, double.class, "lat");

    public final static Property<LocationName> lng = new Property<>(__INSTANCE, 2, 3, double.class, "lng");

    public final static Property<LocationName> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    /**
     * Order matches the ordinals 0 to 3, so the array index equals each property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocationName>[] __ALL_PROPERTIES = new Property[]{
        id,
        lat,
        lng,
        name
    };

    public final static Property<LocationName> __ID_PROPERTY = id;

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
    public String D() {
        // Renaming this string changes which stored entity the class maps to.
        return "LocationName";
    }

    @Override
    public CursorFactory<LocationName> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LocationName> getIdGetter() {
        return __ID_GETTER;
    }

    static final class LocationNameIdGetter implements IdGetter<LocationName> {
        @Override
        public long getId(LocationName object) {
            // Reads the id straight from the object, so a null object throws here.
            return object.getId();
        }
    }

}

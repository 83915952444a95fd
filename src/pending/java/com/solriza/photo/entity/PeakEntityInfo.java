package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.solriza.photo.entity.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Peak}. */
public final class PeakEntityInfo implements EntityInfo<Peak> {

    public static final Class<Peak> __ENTITY_CLASS = Peak.class;

    public static final CursorFactory<Peak> __CURSOR_FACTORY = new PeakCursor.Factory();

    static final PeakIdGetter __ID_GETTER = new PeakIdGetter();

    /**
     * Created before the properties so each one receives a non-null owner.
     */
    public final static PeakEntityInfo __INSTANCE = new PeakEntityInfo();

    /**
     * Ordinal 0, schema id 1, with true marking the primary key.
     */
    public final static Property<Peak> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Peak> lat = new Property<>(__INSTANCE, 1, 2, double.class, "lat");

    public final static Property<Peak> lng = new Property<>(__INSTANCE, 2, 3, double.class, "lng");

    /**
     * Schema ids stay one above the ordinals for every field in this entity.
     */
    public final static Property<Peak> isolation = new Property<>(__INSTANCE, 3, 4, double.class, "isolation");

    public final static Property<Peak> prominence = new Property<>(__INSTANCE, 4, 5, double.class, "prominence");

    public final static Property<Peak> elevation = new Property<>(__INSTANCE, 5, 6, double.class, "elevation");

    /**
     * Array order must follow the ordinals so the index matches each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Peak>[] __ALL_PROPERTIES = new Property[]{
        id,
        lat,
        lng,
        isolation,
        prominence,
        elevation
    };

    public final static Property<Peak> __ID_PROPERTY = id;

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
    public String D() {
        // Database entity name; changing it breaks the link to stored rows.
        return "Peak";
    }

    @Override
    public CursorFactory<Peak> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Peak> getIdGetter() {
        return __ID_GETTER;
    }

    static final class PeakIdGetter implements IdGetter<Peak> {
        @Override
        public long getId(Peak object) {
            // Throws if the object is null.
            return object.getId();
        }
    }

}

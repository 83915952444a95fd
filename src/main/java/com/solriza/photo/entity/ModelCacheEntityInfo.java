/*
 * Registers ModelCache with ObjectBox through static metadata. Five Property descriptors (id, sid,
 * model, skipOrigin and updatedAt) are collected in ordinal order, and getAllProperties returns
 * them alongside the class, cursor factory and id getter. Each getter returns a constant created
 * once during class initialization.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link ModelCache}. */
public final class ModelCacheEntityInfo implements EntityInfo<ModelCache> {

    public static final Class<ModelCache> __ENTITY_CLASS = ModelCache.class;

    public static final CursorFactory<ModelCache> __CURSOR_FACTORY = new ModelCacheCursor.Factory();

    static final ModelCacheIdGetter idGetter = new ModelCacheIdGetter();

    /**
     * Placed above the properties because each Property constructor receives it. Static
     * initialization runs top to bottom, so this order cannot be swapped.
     */
    public final static ModelCacheEntityInfo instance = new ModelCacheEntityInfo();

    public final static Property<ModelCache> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<ModelCache> sidProperty = new Property<>(instance, 1, 2, String.class, "sid");

    public final static Property<ModelCache> modelProperty = new Property<>(instance, 2, 3, String.class, "model");

    /**
     * The name "skipOrigin" is passed directly in the five-argument form, with no separate
     * database name.
     */
    public final static Property<ModelCache> skipOriginProperty = new Property<>(instance, 3, 4, boolean.class, "skipOrigin");

    public final static Property<ModelCache> updatedAtProperty = new Property<>(instance, 4, 5, long.class, "updatedAt");

    /**
     * Each array index equals that property's ordinal, 0 to 4, and the property ids run one
     * higher, 1 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ModelCache>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        sidProperty,
        modelProperty,
        skipOriginProperty,
        updatedAtProperty
    };

    public final static Property<ModelCache> __ID_PROPERTY = idProperty;

    @Override
    public Property<ModelCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<ModelCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "ModelCache";
    }

    @Override
    public CursorFactory<ModelCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ModelCache> getIdGetter() {
        return idGetter;
    }

    static final class ModelCacheIdGetter implements IdGetter<ModelCache> {
        @Override
        public long getId(ModelCache object) {
            return object.getId();
        }
    }

}

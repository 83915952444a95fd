/*
 * Registers the ElevationCache entity with ObjectBox: an id, an int source, a String latLng and a
 * double elevation. The properties are built after the shared instance they reference and are
 * collected into allProperties by ordinal. The id getter and cursor factory connect the store to
 * ElevationCache objects and to ElevationCacheCursor.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link ElevationCache}: its properties, cursor factory and id getter.
 */
public final class ElevationCacheEntityInfo implements EntityInfo<ElevationCache> {

    public static final Class entityClass = ElevationCache.class;

    @Override
    public String getEntityName() {
        return "ElevationCache";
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

    static final class ElevationCacheIdGetter implements IdGetter<ElevationCache> {
        public long getId(ElevationCache entity) {
            return entity.getId();
        }
    }

    public static final ElevationCacheEntityInfo instance = new ElevationCacheEntityInfo();
    public static final io.objectbox.Property<ElevationCache> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * A primitive int, so an entity that never sets it stores 0.
     */
    public static final io.objectbox.Property<ElevationCache> sourceProperty = new io.objectbox.Property<>(instance, 1, 2, Integer.TYPE, "source");
    /**
     * The position is kept as one String, unlike the separate lat and lng doubles of the other
     * location entities in this package.
     */
    public static final io.objectbox.Property<ElevationCache> latLngProperty = new io.objectbox.Property<>(instance, 2, 3, String.class, "latLng");
    /**
     * A primitive double, so an unset value is written as 0.0 rather than left empty.
     */
    public static final io.objectbox.Property<ElevationCache> elevationProperty = new io.objectbox.Property<>(instance, 3, 4, Double.TYPE, "elevation");

    /**
     * Array order is ordinal order: source is ordinal 1 and sits at index 1, elevation is ordinal
     * 3 at index 3.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, sourceProperty, latLngProperty, elevationProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final ElevationCacheIdGetter idGetter = new ElevationCacheIdGetter();

    public static final CursorFactory cursorFactory = new ElevationCacheCursor.Factory();
}

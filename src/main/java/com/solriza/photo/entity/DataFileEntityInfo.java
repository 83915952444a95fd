/*
 * Describes the DataFile entity to ObjectBox: a long id, a String name and a byte array payload,
 * plus the id getter and cursor factory the store uses. The singleton instance is built before the
 * three properties that refer to it. allProperties lists them in ordinal order, 0 to 2.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link DataFile}: its properties, cursor factory and id getter.
 */
public final class DataFileEntityInfo implements EntityInfo<DataFile> {

    public static final Class entityClass = DataFile.class;

    @Override
    public String getEntityName() {
        return "DataFile";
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

    static final class DataFileIdGetter implements IdGetter<DataFile> {
        public long getId(DataFile entity) {
            return entity.getId();
        }
    }

    /**
     * Created before the properties, so each one receives a non-null owner.
     */
    public static final DataFileEntityInfo instance = new DataFileEntityInfo();
    public static final io.objectbox.Property<DataFile> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<DataFile> nameProperty = new io.objectbox.Property<>(instance, 1, 2, String.class, "name");
    /**
     * The value type is byte[]; ordinal 2 and model id 3 run in step, since ordinals count from 0
     * and ids from 1.
     */
    public static final io.objectbox.Property<DataFile> fileProperty = new io.objectbox.Property<>(instance, 2, 3, byte[].class, "file");

    /**
     * Array index equals ordinal, so the order here must stay id, name, file.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, nameProperty, fileProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final DataFileIdGetter idGetter = new DataFileIdGetter();

    public static final CursorFactory cursorFactory = new DataFileCursor.Factory();
}

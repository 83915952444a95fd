/*
 * Gives ObjectBox the shape of the EclipseFile entity: an id, a name and a raw byte array file. It
 * matches DataFileEntityInfo field for field, but under another entity name. The static instance
 * must exist before the Property fields that take it. getAllProperties, getIdGetter and
 * getCursorFactory return the fixed objects created at class load.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link EclipseFile}: its properties, cursor factory and id getter.
 */
public final class EclipseFileEntityInfo implements EntityInfo<EclipseFile> {

    public static final Class entityClass = EclipseFile.class;

    @Override
    public String getEntityName() {
        // A distinct entity name keeps EclipseFile objects in their own box, apart from DataFile,
        // even though both entities have the same properties.
        return "EclipseFile";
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

    static final class EclipseFileIdGetter implements IdGetter<EclipseFile> {
        public long getId(EclipseFile entity) {
            return entity.getId();
        }
    }

    public static final EclipseFileEntityInfo instance = new EclipseFileEntityInfo();
    public static final io.objectbox.Property<EclipseFile> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<EclipseFile> nameProperty = new io.objectbox.Property<>(instance, 1, 2, String.class, "name");
    /**
     * Ordinal 2, model id 3, value type byte array; cursors use the id, not the ordinal, to place
     * the value.
     */
    public static final io.objectbox.Property<EclipseFile> fileProperty = new io.objectbox.Property<>(instance, 2, 3, byte[].class, "file");

    /**
     * Listed by ordinal, 0 to 2.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, nameProperty, fileProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final EclipseFileIdGetter idGetter = new EclipseFileIdGetter();

    public static final CursorFactory cursorFactory = new EclipseFileCursor.Factory();
}

package com.solriza.photo.entity;

/**
 * Entity metadata for {@link DataFile}: its properties, cursor factory and id getter.
 */
public final class DataFileEntityInfo implements z6.b_2 {

    public static final Class entityClass = DataFile.class;

    @Override
    public String D() {
        return "DataFile";
    }

    @Override
    public Class B() {
        return entityClass;
    }

    @Override
    public c7.b_2 F() {
        return cursorFactory;
    }

    @Override
    public c7.c_2 o() {
        return idGetter;
    }

    static final class DataFileIdGetter implements c7.c_2<DataFile> {
        public long a(DataFile entity) {
            return entity.getId();
        }
    }

    public static final DataFileEntityInfo instance = new DataFileEntityInfo();
    public static final io.objectbox.Property idProperty = new io.objectbox.Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property nameProperty = new io.objectbox.Property(instance, 1, 2, String.class, "name");
    public static final io.objectbox.Property fileProperty = new io.objectbox.Property(instance, 2, 3, byte[].class, "file");

    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, nameProperty, fileProperty};

    @Override
    public io.objectbox.Property[] A() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final DataFileIdGetter idGetter = new DataFileIdGetter();

    public static final c7.b_2 cursorFactory = new DataFileCursor.DataFileCursorFactory();
}

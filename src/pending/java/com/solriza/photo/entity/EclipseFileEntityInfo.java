package com.solriza.photo.entity;

/**
 * Entity metadata for {@link EclipseFile}: its properties, cursor factory and id getter.
 */
public final class EclipseFileEntityInfo implements z6.b_2 {

    public static final Class entityClass = EclipseFile.class;

    @Override
    public String D() {
        return "EclipseFile";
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

    static final class EclipseFileIdGetter implements c7.c_2<EclipseFile> {
        public long a(EclipseFile entity) {
            return entity.getId();
        }
    }

    public static final EclipseFileEntityInfo instance = new EclipseFileEntityInfo();
    public static final io.objectbox.Property idProperty = new io.objectbox.Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property nameProperty = new io.objectbox.Property(instance, 1, 2, String.class, "name");
    public static final io.objectbox.Property fileProperty = new io.objectbox.Property(instance, 2, 3, byte[].class, "file");

    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, nameProperty, fileProperty};

    @Override
    public io.objectbox.Property[] A() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final EclipseFileIdGetter idGetter = new EclipseFileIdGetter();

    public static final c7.b_2 cursorFactory = new EclipseFileCursor.EclipseFileCursorFactory();
}

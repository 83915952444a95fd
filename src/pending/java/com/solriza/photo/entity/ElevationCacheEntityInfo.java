package com.solriza.photo.entity;

/**
 * Entity metadata for {@link ElevationCache}: its properties, cursor factory and id getter.
 */
public final class ElevationCacheEntityInfo implements z6.b_2 {

    public static final Class entityClass = ElevationCache.class;

    @Override
    public String D() {
        return "ElevationCache";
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

    static final class ElevationCacheIdGetter implements c7.c_2<ElevationCache> {
        public long a(ElevationCache entity) {
            return entity.getId();
        }
    }

    public static final ElevationCacheEntityInfo instance = new ElevationCacheEntityInfo();
    public static final io.objectbox.Property idProperty = new io.objectbox.Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property sourceProperty = new io.objectbox.Property(instance, 1, 2, Integer.TYPE, "source");
    public static final io.objectbox.Property latLngProperty = new io.objectbox.Property(instance, 2, 3, String.class, "latLng");
    public static final io.objectbox.Property elevationProperty = new io.objectbox.Property(instance, 3, 4, Double.TYPE, "elevation");

    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, sourceProperty, latLngProperty, elevationProperty};

    @Override
    public io.objectbox.Property[] A() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final ElevationCacheIdGetter idGetter = new ElevationCacheIdGetter();

    public static final c7.b_2 cursorFactory = new ElevationCacheCursor.ElevationCacheCursorFactory();
}

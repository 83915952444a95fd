/*
 * Describes the Original entity to ObjectBox: its name, its class, the ten stored properties, how
 * to read an id and which cursor factory to use. Every member is a static field set once at class
 * load, and the getters hand out those shared objects.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link Original}: its properties, cursor factory and id getter.
 */
public final class OriginalEntityInfo implements EntityInfo<Original> {

    public static final Class entityClass = Original.class;

    @Override
    public String getEntityName() {
        return "Original";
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

    /**
     * Reads the id field straight from the entity.
     */
    static final class OriginalIdGetter implements IdGetter<Original> {
        public long getId(Original entity) {
            return entity.id;
        }
    }

    /**
     * instance must stay above the property fields: static fields initialize in text order and
     * each Property is built with it, so moving it lower would hand them null.
     */
    public static final OriginalEntityInfo instance = new OriginalEntityInfo();
    /**
     * The second argument matches each property's index in allProperties; only the id property
     * passes true and is also primaryKeyProperty.
     */
    public static final io.objectbox.Property<Original> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<Original> categoriesProperty = new io.objectbox.Property<>(instance, 1, 2, String.class, "categories");
    public static final io.objectbox.Property<Original> submitterIDProperty = new io.objectbox.Property<>(instance, 2, 3, String.class, "submitterID");
    public static final io.objectbox.Property<Original> sidProperty = new io.objectbox.Property<>(instance, 3, 4, String.class, "sid");
    public static final io.objectbox.Property<Original> nameProperty = new io.objectbox.Property<>(instance, 4, 5, String.class, "name");
    public static final io.objectbox.Property<Original> descProperty = new io.objectbox.Property<>(instance, 5, 6, String.class, "desc");
    public static final io.objectbox.Property<Original> picturesProperty = new io.objectbox.Property<>(instance, 6, 7, String.class, "pictures");
    public static final io.objectbox.Property<Original> rankingProperty = new io.objectbox.Property<>(instance, 7, 8, Integer.TYPE, "ranking");
    public static final io.objectbox.Property<Original> latProperty = new io.objectbox.Property<>(instance, 8, 9, Double.TYPE, "lat");
    public static final io.objectbox.Property<Original> lngProperty = new io.objectbox.Property<>(instance, 9, 10, Double.TYPE, "lng");

    /**
     * The array keeps those indices in order, 0 for id through 9 for lng, and both must stay in
     * step.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, categoriesProperty,
            submitterIDProperty, sidProperty, nameProperty, descProperty, picturesProperty, rankingProperty, latProperty, lngProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    /**
     * Declared after idProperty, so it copies an initialized value rather than null.
     */
    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    static final OriginalIdGetter idGetter = new OriginalIdGetter();

    /**
     * idGetter and cursorFactory are declared last, but they are read only through the getters,
     * which run after class initialization has finished.
     */
    public static final CursorFactory cursorFactory = new OriginalCursor.Factory();
}

/*
 * Describes Tag to ObjectBox: three Property descriptors for id, name and a boolean visible flag,
 * which getAllProperties returns together with the class, cursor factory and id getter. All are
 * static constants created once during class initialization, in the order they are declared.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Tag}. */
public final class TagEntityInfo implements EntityInfo<Tag> {

    public static final Class<Tag> __ENTITY_CLASS = Tag.class;

    public static final CursorFactory<Tag> __CURSOR_FACTORY = new TagCursor.Factory();

    static final TagIdGetter idGetter = new TagIdGetter();

    /**
     * Must precede the properties, which receive it in their constructors, because static fields
     * initialize in textual order.
     */
    public final static TagEntityInfo instance = new TagEntityInfo();

    public final static Property<Tag> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<Tag> nameProperty = new Property<>(instance, 1, 2, String.class, "name");

    public final static Property<Tag> visibleProperty = new Property<>(instance, 2, 3, boolean.class, "visible");

    /**
     * Each index matches its ordinal, 0 to 2, and each id is one above its ordinal; for example,
     * visible has ordinal 2 and id 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Tag>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        nameProperty,
        visibleProperty
    };

    public final static Property<Tag> __ID_PROPERTY = idProperty;

    @Override
    public Property<Tag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Tag> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "Tag";
    }

    @Override
    public CursorFactory<Tag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Tag> getIdGetter() {
        return idGetter;
    }

    static final class TagIdGetter implements IdGetter<Tag> {
        @Override
        public long getId(Tag object) {
            // Returns Tag.getId(), so passing null throws NullPointerException.
            return object.getId();
        }
    }

}

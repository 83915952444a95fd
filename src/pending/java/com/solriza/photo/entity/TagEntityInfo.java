package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.solriza.photo.entity.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Tag}. */
public final class TagEntityInfo implements EntityInfo<Tag> {

    public static final Class<Tag> __ENTITY_CLASS = Tag.class;

    public static final CursorFactory<Tag> __CURSOR_FACTORY = new TagCursor.Factory();

    static final TagIdGetter __ID_GETTER = new TagIdGetter();

    /**
     * Declared before the properties, which take it as their owner when created.
     */
    public final static TagEntityInfo __INSTANCE = new TagEntityInfo();

    /**
     * Ordinal 0, schema id 1, with true marking the primary key.
     */
    public final static Property<Tag> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Tag> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Tag> visible = new Property<>(__INSTANCE, 2, 3, boolean.class, "visible");

    /**
     * Ordered by ordinal 0 to 2; the array index equals the ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Tag>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        visible
    };

    public final static Property<Tag> __ID_PROPERTY = id;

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
    public String D() {
        // Stored name of the entity; renaming it detaches saved tags.
        return "Tag";
    }

    @Override
    public CursorFactory<Tag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Tag> getIdGetter() {
        return __ID_GETTER;
    }

    static final class TagIdGetter implements IdGetter<Tag> {
        @Override
        public long getId(Tag object) {
            // A null object throws here.
            return object.getId();
        }
    }

}

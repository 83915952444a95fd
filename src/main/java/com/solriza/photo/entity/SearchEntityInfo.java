/*
 * Supplies ObjectBox with metadata for Search: three Property descriptors for id, text and time,
 * plus the class, cursor factory and id getter that the EntityInfo methods return. Each is a
 * static constant created once, with the singleton declared ahead of the properties and the array
 * after them.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Search}. */
public final class SearchEntityInfo implements EntityInfo<Search> {

    public static final Class<Search> __ENTITY_CLASS = Search.class;

    public static final CursorFactory<Search> __CURSOR_FACTORY = new SearchCursor.Factory();

    static final SearchIdGetter idGetter = new SearchIdGetter();

    /**
     * Static initialization runs top down, so this must exist before the Property constructors
     * below receive it.
     */
    public final static SearchEntityInfo instance = new SearchEntityInfo();

    public final static Property<Search> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<Search> textProperty = new Property<>(instance, 1, 2, String.class, "text");

    public final static Property<Search> timeProperty = new Property<>(instance, 2, 3, long.class, "time");

    /**
     * Three entries matching ordinals 0 to 2, with ids 1 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Search>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        textProperty,
        timeProperty
    };

    public final static Property<Search> __ID_PROPERTY = idProperty;

    @Override
    public Property<Search>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Search> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "Search";
    }

    @Override
    public CursorFactory<Search> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Search> getIdGetter() {
        return idGetter;
    }

    static final class SearchIdGetter implements IdGetter<Search> {
        @Override
        public long getId(Search object) {
            // Delegates to Search.getId(), so a null argument throws NullPointerException.
            return object.getId();
        }
    }

}

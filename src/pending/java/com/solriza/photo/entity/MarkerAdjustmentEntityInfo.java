package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.solriza.photo.entity.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link MarkerAdjustment}. */
public final class MarkerAdjustmentEntityInfo implements EntityInfo<MarkerAdjustment> {

    public static final Class<MarkerAdjustment> __ENTITY_CLASS = MarkerAdjustment.class;

    public static final CursorFactory<MarkerAdjustment> __CURSOR_FACTORY = new MarkerAdjustmentCursor.Factory();

    static final MarkerAdjustmentIdGetter __ID_GETTER = new MarkerAdjustmentIdGetter();

    /**
     * Must precede the property fields, which pass it to their constructors during class
     * initialisation.
     */
    public final static MarkerAdjustmentEntityInfo __INSTANCE = new MarkerAdjustmentEntityInfo();

    /**
     * Ordinal 0 and schema id 1, with true flagging the primary key.
     */
    public final static Property<MarkerAdjustment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Schema ids here run 2 to 5 alongside ordinals 1 to 4; a schema id once stored should stay
     * with the same field.
     */
    public final static Property<MarkerAdjustment> sid = new Property<>(__INSTANCE, 1, 2, String.class, "sid");

    public final static Property<MarkerAdjustment> showMarker = new Property<>(__INSTANCE, 2, 3, boolean.class, "showMarker");

    public final static Property<MarkerAdjustment> heightAbove = new Property<>(__INSTANCE, 3, 4, double.class, "heightAbove");

    public final static Property<MarkerAdjustment> heightTarget = new Property<>(__INSTANCE, 4, 5, double.class, "heightTarget");

    /**
     * Keep this list in ordinal order so the index of each entry equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MarkerAdjustment>[] __ALL_PROPERTIES = new Property[]{
        id,
        sid,
        showMarker,
        heightAbove,
        heightTarget
    };

    public final static Property<MarkerAdjustment> __ID_PROPERTY = id;

    @Override
    public Property<MarkerAdjustment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<MarkerAdjustment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String D() {
        // Stored entity name; changing it breaks the match with existing data.
        return "MarkerAdjustment";
    }

    @Override
    public CursorFactory<MarkerAdjustment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarkerAdjustment> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MarkerAdjustmentIdGetter implements IdGetter<MarkerAdjustment> {
        @Override
        public long getId(MarkerAdjustment object) {
            // A null object fails here with a NullPointerException.
            return object.getId();
        }
    }

}

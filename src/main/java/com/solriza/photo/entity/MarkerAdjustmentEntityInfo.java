/*
 * Supplies ObjectBox with the metadata for MarkerAdjustment. Five Property descriptors, each with
 * an ordinal and a property id, are gathered into __ALL_PROPERTIES, and the EntityInfo methods
 * return them along with the class, cursor factory and id getter. All of these are static
 * constants built once while the class initializes, so every call returns the same objects.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link MarkerAdjustment}. */
public final class MarkerAdjustmentEntityInfo implements EntityInfo<MarkerAdjustment> {

    public static final Class<MarkerAdjustment> __ENTITY_CLASS = MarkerAdjustment.class;

    public static final CursorFactory<MarkerAdjustment> __CURSOR_FACTORY = new MarkerAdjustmentCursor.Factory();

    static final MarkerAdjustmentIdGetter idGetter = new MarkerAdjustmentIdGetter();

    /**
     * Has to stay above the Property fields, which pass it to their constructors. Static fields
     * initialize top to bottom, so a later position would hand those constructors null.
     */
    public final static MarkerAdjustmentEntityInfo instance = new MarkerAdjustmentEntityInfo();

    /**
     * Ordinal and id differ by one throughout this file: ordinals 0 to 4 map to ids 1 to 5. Only
     * this first entry is flagged as the id property.
     */
    public final static Property<MarkerAdjustment> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public final static Property<MarkerAdjustment> sidProperty = new Property<>(instance, 1, 2, String.class, "sid");

    public final static Property<MarkerAdjustment> showMarkerProperty = new Property<>(instance, 2, 3, boolean.class, "showMarker");

    public final static Property<MarkerAdjustment> heightAboveProperty = new Property<>(instance, 3, 4, double.class, "heightAbove");

    public final static Property<MarkerAdjustment> heightTargetProperty = new Property<>(instance, 4, 5, double.class, "heightTarget");

    @SuppressWarnings("unchecked")
    public final static Property<MarkerAdjustment>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        sidProperty,
        showMarkerProperty,
        heightAboveProperty,
        heightTargetProperty
    };

    public final static Property<MarkerAdjustment> __ID_PROPERTY = idProperty;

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
    public String getEntityName() {
        return "MarkerAdjustment";
    }

    @Override
    public CursorFactory<MarkerAdjustment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarkerAdjustment> getIdGetter() {
        return idGetter;
    }

    static final class MarkerAdjustmentIdGetter implements IdGetter<MarkerAdjustment> {
        @Override
        public long getId(MarkerAdjustment object) {
            // Delegates to the entity's own getter, so a null argument fails with
            // NullPointerException.
            return object.getId();
        }
    }

}

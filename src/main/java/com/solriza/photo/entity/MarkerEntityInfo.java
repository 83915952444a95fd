/*
 * Maps the Marker entity for ObjectBox. Its 39 Property descriptors give each stored field an
 * ordinal, a property id, a Java type and names, and the EntityInfo methods return them together
 * with the class, cursor factory and id getter. Unlike the smaller entities, the property ids here
 * do not follow the ordinals, and many flags and counters are declared under one name but stored
 * under another. Everything is static and built once, top to bottom, so the singleton must exist
 * before the properties and the properties before the array.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Marker}. */
public final class MarkerEntityInfo implements EntityInfo<Marker> {

    public static final Class<Marker> __ENTITY_CLASS = Marker.class;

    public static final CursorFactory<Marker> __CURSOR_FACTORY = new MarkerCursor.Factory();

    static final MarkerIdGetter idGetter = new MarkerIdGetter();

    public final static MarkerEntityInfo instance = new MarkerEntityInfo();

    public final static Property<Marker> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and id diverge from here on: sid is ordinal 1 but id 32, while name is ordinal 2 and
     * id 2. The ordinal follows the position in __ALL_PROPERTIES, and the id is listed separately,
     * so neither value can be derived from the other.
     */
    public final static Property<Marker> sidProperty = new Property<>(instance, 1, 32, String.class, "sid");

    public final static Property<Marker> nameProperty = new Property<>(instance, 2, 2, String.class, "name");

    public final static Property<Marker> alternativeNamesProperty = new Property<>(instance, 3, 3, String.class, "alternativeNames");

    public final static Property<Marker> latProperty = new Property<>(instance, 4, 4, double.class, "lat");

    public final static Property<Marker> lngProperty = new Property<>(instance, 5, 5, double.class, "lng");

    public final static Property<Marker> latWProperty = new Property<>(instance, 6, 36, double.class, "latW");

    public final static Property<Marker> lngWProperty = new Property<>(instance, 7, 37, double.class, "lngW");

    /**
     * The name string is "iconID", spelled differently from the constant iconIdProperty. The
     * string, not the constant's name, is what gets passed to ObjectBox.
     */
    public final static Property<Marker> iconIdProperty = new Property<>(instance, 8, 6, int.class, "iconID");

    /**
     * From here the seven-argument form separates the two names: "isShowName" is stored under
     * "showName", and false marks it as not the id. The next five boolean flags follow the same
     * pattern.
     */
    public final static Property<Marker> showNameProperty = new Property<>(instance, 9, 7, boolean.class, "isShowName", false, "showName");

    public final static Property<Marker> showNameOnMapProperty = new Property<>(instance, 10, 8, boolean.class, "isShowNameOnMap", false, "showNameOnMap");

    public final static Property<Marker> showMarkerProperty = new Property<>(instance, 11, 9, boolean.class, "isShowMarker", false, "showMarker");

    public final static Property<Marker> showGroundProperty = new Property<>(instance, 12, 10, boolean.class, "isShowGround", false, "showGround");

    public final static Property<Marker> showModelOnMapProperty = new Property<>(instance, 13, 11, boolean.class, "isShowModelOnMap", false, "showModelOnMap");

    public final static Property<Marker> fromSeaLevelProperty = new Property<>(instance, 14, 12, boolean.class, "isFromSeaLevel", false, "fromSeaLevel");

    public final static Property<Marker> heightProperty = new Property<>(instance, 15, 13, double.class, "height");

    public final static Property<Marker> widthProperty = new Property<>(instance, 16, 14, double.class, "width");

    public final static Property<Marker> heightAboveProperty = new Property<>(instance, 17, 15, double.class, "heightAbove");

    /**
     * The six int counters use the names "extra1" to "extra6" with database names "r1" to "r6".
     * Their ordinals 18 to 23 map to ids 16 to 21.
     */
    public final static Property<Marker> r1Property = new Property<>(instance, 18, 16, int.class, "extra1", false, "r1");

    public final static Property<Marker> r2Property = new Property<>(instance, 19, 17, int.class, "extra2", false, "r2");

    public final static Property<Marker> r3Property = new Property<>(instance, 20, 18, int.class, "extra3", false, "r3");

    public final static Property<Marker> r4Property = new Property<>(instance, 21, 19, int.class, "extra4", false, "r4");

    public final static Property<Marker> r5Property = new Property<>(instance, 22, 20, int.class, "extra5", false, "r5");

    public final static Property<Marker> r6Property = new Property<>(instance, 23, 21, int.class, "extra6", false, "r6");

    public final static Property<Marker> descProperty = new Property<>(instance, 24, 22, String.class, "desc");

    public final static Property<Marker> countryCodeProperty = new Property<>(instance, 25, 23, String.class, "countryCode");

    public final static Property<Marker> modelProperty = new Property<>(instance, 26, 24, String.class, "model");

    public final static Property<Marker> modelImportedProperty = new Property<>(instance, 27, 25, boolean.class, "isModelImported", false, "modelImported");

    /**
     * Ordinal 28 jumps to id 35, between modelImported (27/25) and modelRotate (29/26).
     */
    public final static Property<Marker> modelSkipOriginProperty = new Property<>(instance, 28, 35, boolean.class, "isModelSkipOrigin", false, "modelSkipOrigin");

    public final static Property<Marker> modelRotateProperty = new Property<>(instance, 29, 26, double.class, "modelRotate");

    /**
     * modelSid and pictures take ids 31 and 33 at ordinals 30 and 31, while tags, at ordinal 32,
     * returns to id 27.
     */
    public final static Property<Marker> modelSidProperty = new Property<>(instance, 30, 31, String.class, "modelSid");

    public final static Property<Marker> picturesProperty = new Property<>(instance, 31, 33, String.class, "pictures");

    public final static Property<Marker> tagsProperty = new Property<>(instance, 32, 27, String.class, "tags");

    public final static Property<Marker> createdAtProperty = new Property<>(instance, 33, 28, long.class, "createdAt");

    public final static Property<Marker> updatedAtProperty = new Property<>(instance, 34, 29, long.class, "updatedAt");

    public final static Property<Marker> uploadedAtProperty = new Property<>(instance, 35, 34, long.class, "uploadedAt");

    public final static Property<Marker> uploadedServerProperty = new Property<>(instance, 36, 38, String.class, "uploadedServer");

    /**
     * Uses the five-argument form with the name "isTask", so unlike the other boolean flags it
     * gives no separate database name.
     */
    public final static Property<Marker> isTaskProperty = new Property<>(instance, 37, 39, boolean.class, "isTask");

    public final static Property<Marker> taskIdProperty = new Property<>(instance, 38, 41, long.class, "taskId");

    /**
     * Lists all 39 properties in ordinal order, from 0 at idProperty to 38 at taskIdProperty. Each
     * constant's ordinal equals its index here, so inserting an entry mid-list would shift the
     * indices away from the ordinals declared above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Marker>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        sidProperty,
        nameProperty,
        alternativeNamesProperty,
        latProperty,
        lngProperty,
        latWProperty,
        lngWProperty,
        iconIdProperty,
        showNameProperty,
        showNameOnMapProperty,
        showMarkerProperty,
        showGroundProperty,
        showModelOnMapProperty,
        fromSeaLevelProperty,
        heightProperty,
        widthProperty,
        heightAboveProperty,
        r1Property,
        r2Property,
        r3Property,
        r4Property,
        r5Property,
        r6Property,
        descProperty,
        countryCodeProperty,
        modelProperty,
        modelImportedProperty,
        modelSkipOriginProperty,
        modelRotateProperty,
        modelSidProperty,
        picturesProperty,
        tagsProperty,
        createdAtProperty,
        updatedAtProperty,
        uploadedAtProperty,
        uploadedServerProperty,
        isTaskProperty,
        taskIdProperty
    };

    /**
     * Alias of idProperty, which is the only descriptor constructed with the id flag set to true.
     */
    public final static Property<Marker> __ID_PROPERTY = idProperty;

    @Override
    public Property<Marker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Marker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    // Entity name as stored in the database
    @Override
    public String getEntityName() {
        return "Marker";
    }

    @Override
    public CursorFactory<Marker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Marker> getIdGetter() {
        return idGetter;
    }

    static final class MarkerIdGetter implements IdGetter<Marker> {
        @Override
        public long getId(Marker object) {
            // A null argument raises NullPointerException here.
            return object.getId();
        }
    }

}

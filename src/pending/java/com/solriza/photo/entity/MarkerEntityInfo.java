package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.solriza.photo.entity.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Marker}. */
public final class MarkerEntityInfo implements EntityInfo<Marker> {

    public static final Class<Marker> __ENTITY_CLASS = Marker.class;

    public static final CursorFactory<Marker> __CURSOR_FACTORY = new MarkerCursor.Factory();

    static final MarkerIdGetter __ID_GETTER = new MarkerIdGetter();

    /**
     * Initialised before the properties, which all take it as their owner.
     */
    public final static MarkerEntityInfo __INSTANCE = new MarkerEntityInfo();

    /**
     * Ordinal 0, schema id 1, flagged as the primary key.
     */
    public final static Property<Marker> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and schema id differ: sid is ordinal 1 but schema id 32. Ordinals follow field
     * order, while schema ids keep whatever value each field was first given.
     */
    public final static Property<Marker> sid = new Property<>(__INSTANCE, 1, 32, String.class, "sid");

    public final static Property<Marker> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

    public final static Property<Marker> alternativeNames = new Property<>(__INSTANCE, 3, 3, String.class, "alternativeNames");

    public final static Property<Marker> lat = new Property<>(__INSTANCE, 4, 4, double.class, "lat");

    public final static Property<Marker> lng = new Property<>(__INSTANCE, 5, 5, double.class, "lng");

    /**
     * latW and lngW take schema ids 36 and 37, though they sit at ordinals 6 and 7 next to lat and
     * lng.
     */
    public final static Property<Marker> latW = new Property<>(__INSTANCE, 6, 36, double.class, "latW");

    public final static Property<Marker> lngW = new Property<>(__INSTANCE, 7, 37, double.class, "lngW");

    public final static Property<Marker> iconID = new Property<>(__INSTANCE, 8, 6, int.class, "iconID");

    public final static Property<Marker> showName = new Property<>(__INSTANCE, 9, 7, boolean.class, "showName");

    public final static Property<Marker> showNameOnMap = new Property<>(__INSTANCE, 10, 8, boolean.class, "showNameOnMap");

    public final static Property<Marker> showMarker = new Property<>(__INSTANCE, 11, 9, boolean.class, "showMarker");

    public final static Property<Marker> showGround = new Property<>(__INSTANCE, 12, 10, boolean.class, "showGround");

    public final static Property<Marker> showModelOnMap = new Property<>(__INSTANCE, 13, 11, boolean.class, "showModelOnMap");

    public final static Property<Marker> fromSeaLevel = new Property<>(__INSTANCE, 14, 12, boolean.class, "fromSeaLevel");

    public final static Property<Marker> height = new Property<>(__INSTANCE, 15, 13, double.class, "height");

    public final static Property<Marker> width = new Property<>(__INSTANCE, 16, 14, double.class, "width");

    public final static Property<Marker> heightAbove = new Property<>(__INSTANCE, 17, 15, double.class, "heightAbove");

    /**
     * r1 to r6 hold consecutive ordinals 18 to 23 and schema ids 16 to 21.
     */
    public final static Property<Marker> r1 = new Property<>(__INSTANCE, 18, 16, int.class, "r1");

    public final static Property<Marker> r2 = new Property<>(__INSTANCE, 19, 17, int.class, "r2");

    public final static Property<Marker> r3 = new Property<>(__INSTANCE, 20, 18, int.class, "r3");

    public final static Property<Marker> r4 = new Property<>(__INSTANCE, 21, 19, int.class, "r4");

    public final static Property<Marker> r5 = new Property<>(__INSTANCE, 22, 20, int.class, "r5");

    public final static Property<Marker> r6 = new Property<>(__INSTANCE, 23, 21, int.class, "r6");

    public final static Property<Marker> desc = new Property<>(__INSTANCE, 24, 22, String.class, "desc");

    public final static Property<Marker> countryCode = new Property<>(__INSTANCE, 25, 23, String.class, "countryCode");

    public final static Property<Marker> model = new Property<>(__INSTANCE, 26, 24, String.class, "model");

    public final static Property<Marker> modelImported = new Property<>(__INSTANCE, 27, 25, boolean.class, "modelImported");

    /**
     * Schema id 35 breaks the run around it; new ids go past the highest used, not into gaps.
     */
    public final static Property<Marker> modelSkipOrigin = new Property<>(__INSTANCE, 28, 35, boolean.class, "modelSkipOrigin");

    public final static Property<Marker> modelRotate = new Property<>(__INSTANCE, 29, 26, double.class, "modelRotate");

    /**
     * Schema ids 31 and 33 here, and 34 on uploadedAt, are out of sequence with their ordinals.
     */
    public final static Property<Marker> modelSid = new Property<>(__INSTANCE, 30, 31, String.class, "modelSid");

    public final static Property<Marker> pictures = new Property<>(__INSTANCE, 31, 33, String.class, "pictures");

    public final static Property<Marker> tags = new Property<>(__INSTANCE, 32, 27, String.class, "tags");

    public final static Property<Marker> createdAt = new Property<>(__INSTANCE, 33, 28, long.class, "createdAt");

    public final static Property<Marker> updatedAt = new Property<>(__INSTANCE, 34, 29, long.class, "updatedAt");

    public final static Property<Marker> uploadedAt = new Property<>(__INSTANCE, 35, 34, long.class, "uploadedAt");

    public final static Property<Marker> uploadedServer = new Property<>(__INSTANCE, 36, 38, String.class, "uploadedServer");

    public final static Property<Marker> isTask = new Property<>(__INSTANCE, 37, 39, boolean.class, "isTask");

    /**
     * Schema id 41 follows 39 on isTask, so 40 is absent from these fields; a new property should
     * not reuse an id that was ever assigned.
     */
    public final static Property<Marker> taskId = new Property<>(__INSTANCE, 38, 41, long.class, "taskId");

    /**
     * Entries run in ordinal order 0 to 38, so the array index equals the ordinal, not the schema
     * id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Marker>[] __ALL_PROPERTIES = new Property[]{
        id,
        sid,
        name,
        alternativeNames,
        lat,
        lng,
        latW,
        lngW,
        iconID,
        showName,
        showNameOnMap,
        showMarker,
        showGround,
        showModelOnMap,
        fromSeaLevel,
        height,
        width,
        heightAbove,
        r1,
        r2,
        r3,
        r4,
        r5,
        r6,
        desc,
        countryCode,
        model,
        modelImported,
        modelSkipOrigin,
        modelRotate,
        modelSid,
        pictures,
        tags,
        createdAt,
        updatedAt,
        uploadedAt,
        uploadedServer,
        isTask,
        taskId
    };

    public final static Property<Marker> __ID_PROPERTY = id;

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
    public String D() {
        // Entity name in the store; changing it leaves existing rows unmatched.
        return "Marker";
    }

    @Override
    public CursorFactory<Marker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Marker> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MarkerIdGetter implements IdGetter<Marker> {
        @Override
        public long getId(Marker object) {
            // A null object throws here.
            return object.getId();
        }
    }

}

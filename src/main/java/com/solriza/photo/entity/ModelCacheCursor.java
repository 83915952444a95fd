/*
 * Saves ModelCache entities into ObjectBox: Factory builds this cursor for a transaction and
 * cursor handle, getId reads an entity's id through the shared id getter, and put writes sid,
 * model, updatedAt and skipOrigin in a single collect call, then sets the returned id back on the
 * entity.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for "ModelCache".
 */
public final class ModelCacheCursor extends Cursor<ModelCache> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<ModelCache> {

        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ModelCacheCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Read once from ModelCacheEntityInfo when the class loads; in put, each id below must sit
     * beside the getter of its own property.
     */
    private static final ModelCacheEntityInfo.ModelCacheIdGetter ID_GETTER =
            ModelCacheEntityInfo.idGetter;

    private static final int SID_ID = ModelCacheEntityInfo.sidProperty.id;
    private static final int MODEL_ID = ModelCacheEntityInfo.modelProperty.id;
    private static final int SKIP_ORIGIN_ID = ModelCacheEntityInfo.skipOriginProperty.id;
    private static final int UPDATED_AT_ID = ModelCacheEntityInfo.updatedAtProperty.id;

    public ModelCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ModelCacheEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(ModelCache entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted entity
     */
    @Override
    public final long put(ModelCache entity) {
        String sid = entity.getSid();
        // Passing 0 as a property id leaves that slot unused, so a null sid or model is not
        // written at all.
        int sidIndex = (sid != null) ? SID_ID : 0;
        String model = entity.getModel();
        int modelIndex = (model != null) ? MODEL_ID : 0;

        long updatedAt = entity.getUpdatedAt();
        boolean skipOrigin = entity.getSkipOrigin();

        // FIRST and COMPLETE together open and finish the put in one call; skipOrigin goes in the
        // second long slot as 1 or 0.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, sidIndex, sid, modelIndex, model, 0, null, 0, null, UPDATED_AT_ID, updatedAt, SKIP_ORIGIN_ID, skipOrigin ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        return id;
    }
}

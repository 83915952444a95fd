/*
 * Writes ElevationCache entries through an ObjectBox cursor made by the nested Factory. put fits
 * all three properties into one native call and records the returned id on the entry.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ElevationCacheCursor extends Cursor<ElevationCache> {
    static final class Factory implements CursorFactory<ElevationCache> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new ElevationCacheCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final ElevationCacheEntityInfo.ElevationCacheIdGetter idGetter = ElevationCacheEntityInfo.idGetter;
    private static final int sourcePropertyId = ElevationCacheEntityInfo.sourceProperty.id;
    private static final int latLngPropertyId = ElevationCacheEntityInfo.latLngProperty.id;
    private static final int elevationPropertyId = ElevationCacheEntityInfo.elevationProperty.id;

    public ElevationCacheCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, ElevationCacheEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(ElevationCache elevationCache) {
        return idGetter.getId(elevationCache);
    }

    // Flag 3 writes all properties in a single complete put.
    @Override
    public long put(ElevationCache elevationCache) {
        String latLng = elevationCache.getLatLng();
        // latLng fills a string slot and is skipped through id 0 when null. source takes the first
        // long slot and elevation the double slot, so a single collect313311 call both starts and
        // completes the write.
        long id = Cursor.collect313311(this.cursor, elevationCache.getId(), 3, latLng != null ? latLngPropertyId : 0, latLng, 0, null, 0, null, 0, null, sourcePropertyId, elevationCache.getSource(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, elevationPropertyId, elevationCache.getElevation());
        elevationCache.setId(id);
        return id;
    }
}

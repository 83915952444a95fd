/*
 * Writes Hotspot objects through an ObjectBox cursor built by the nested Factory. put spreads
 * eighteen properties over five native calls. Four strings go first, then submitterName with the
 * long values and lat, then two calls of three doubles each. The last call carries three more
 * doubles together with the id. Property ids are cached from HotspotEntityInfo when the class
 * loads.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HotspotCursor extends Cursor<Hotspot> {
    static final class Factory implements CursorFactory<Hotspot> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new HotspotCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final HotspotEntityInfo.HotspotIdGetter idGetter = HotspotEntityInfo.idGetter;
    private static final int latPropertyId = HotspotEntityInfo.latProperty.id;
    private static final int lngPropertyId = HotspotEntityInfo.lngProperty.id;
    private static final int centerBearingPropertyId = HotspotEntityInfo.centerBearingProperty.id;
    private static final int focalLengthPropertyId = HotspotEntityInfo.focalLengthProperty.id;
    private static final int cameraHeightPropertyId = HotspotEntityInfo.cameraHeightProperty.id;
    private static final int sceneHeightPropertyId = HotspotEntityInfo.sceneHeightProperty.id;
    private static final int sunElevationPropertyId = HotspotEntityInfo.sunElevationProperty.id;
    private static final int moonElevationPropertyId = HotspotEntityInfo.moonElevationProperty.id;
    private static final int sidPropertyId = HotspotEntityInfo.sidProperty.id;
    private static final int namePropertyId = HotspotEntityInfo.nameProperty.id;
    private static final int notesPropertyId = HotspotEntityInfo.notesProperty.id;
    private static final int descPropertyId = HotspotEntityInfo.descProperty.id;
    private static final int popularityPropertyId = HotspotEntityInfo.popularityProperty.id;
    private static final int favoritePropertyId = HotspotEntityInfo.favoriteProperty.id;
    private static final int activePropertyId = HotspotEntityInfo.activeProperty.id;
    private static final int adjustedLatPropertyId = HotspotEntityInfo.adjustedLatProperty.id;
    private static final int adjustedLngPropertyId = HotspotEntityInfo.adjustedLngProperty.id;
    private static final int submitterNamePropertyId = HotspotEntityInfo.submitterNameProperty.id;

    public HotspotCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, HotspotEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Hotspot hotspot) {
        return idGetter.getId(hotspot);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(Hotspot hotspot) {
        String sid = hotspot.getSid();
        int sidId = sid != null ? sidPropertyId : 0;
        String name = hotspot.getName();
        int nameId = name != null ? namePropertyId : 0;
        String notes = hotspot.getNotes();
        int notesId = notes != null ? notesPropertyId : 0;
        String desc = hotspot.getDesc();
        // The four strings use all four slots of collect400000. A null value goes with id 0, so
        // nothing is written for it.
        Cursor.collect400000(this.cursor, 0, 1, sidId, sid, nameId, name, notesId, notes, desc != null ? descPropertyId : 0, desc);
        String submitterName = hotspot.getSubmitterName();
        // popularity, favorite and active occupy the three long slots, with active written as 1L
        // or 0L. The int and float slots stay empty, and lat takes the one double slot.
        Cursor.collect313311(this.cursor, 0, 0, submitterName != null ? submitterNamePropertyId : 0, submitterName, 0, null, 0, null, 0, null, popularityPropertyId, hotspot.getPopularity(), favoritePropertyId, hotspot.getFavorite(), activePropertyId, hotspot.isActive() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, latPropertyId, hotspot.getLat());
        // Each collect002033 call holds three doubles. So lng, centerBearing and focalLength go
        // here, and cameraHeight, sceneHeight and sunElevation go in the next call.
        Cursor.collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, lngPropertyId, hotspot.getLng(), centerBearingPropertyId, hotspot.getCenterBearing(), focalLengthPropertyId, hotspot.getFocalLength());
        Cursor.collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, cameraHeightPropertyId, hotspot.getCameraHeight(), sceneHeightPropertyId, hotspot.getSceneHeight(), sunElevationPropertyId, hotspot.getSunElevation());
        // The completing call here is a collect002033, so its three double slots take
        // moonElevation and the adjusted coordinates alongside the id. A hotspot with id 0
        // receives a freshly assigned id.
        long id = Cursor.collect002033(this.cursor, hotspot.getId(), 2, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, moonElevationPropertyId, hotspot.getMoonElevation(), adjustedLatPropertyId, hotspot.getAdjustedLat(), adjustedLngPropertyId, hotspot.getAdjustedLng());
        // Storing the id lets a later put of the same object update its record rather than insert
        // a new one.
        hotspot.setId(id);
        return id;
    }
}

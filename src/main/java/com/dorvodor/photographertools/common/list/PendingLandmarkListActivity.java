/*
 * Landmark list screen whose getLandmarks returns the shared NearbyLandmarkCache buffer instead of
 * a list of its own.
 */
package com.dorvodor.photographertools.common.list;

import app.ephemeris.NearbyLandmarkCache;

import java.util.List;

public final class PendingLandmarkListActivity extends LandmarkListActivity {
    @Override
    public List getLandmarks() {
        return NearbyLandmarkCache.instance.getLandmarksBuffer();
    }
}

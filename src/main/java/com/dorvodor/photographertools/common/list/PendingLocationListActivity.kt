/*
 * Lists the landmarks cached in NearbyLandmarkCache. Picking one moves the main map to it, and the
 * screen then closes with RESULT_OK.
 */
package com.dorvodor.photographertools.common.list

import android.os.Bundle
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.LocationAdapter
import app.ephemeris.LandmarkScreen
import app.ephemeris.NearbyLandmarkCache
import com.solriza.photo.entity.CameraLocation
import com.dorvodor.photographertools.common.MainActivity

/**
 * List pending location
 */
class PendingLocationListActivity : LocationListActivity() {
    /**
     * Selects the landmark and points MainActivity at its position. It then adds a camera snapshot
     * there, with -1f and LandmarkScreen.defaultValue() as the other arguments, before finishing.
     */
    override fun onItemSelected(locations: List<CameraLocation>, position: Int) {
        if (locations != null) {
            val cameraLocation = locations[position]
            val latLng = cameraLocation.latLng

            NearbyLandmarkCache.selectLandmark(cameraLocation.landmark)
            MainActivity.instance.setLocation(latLng)
            MainActivity.mapView!!.addCameraSnapshot(latLng.latitude, latLng.longitude, -1f, LandmarkScreen.defaultValue(), -1f)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun createAdapter(state: Bundle?, items: List<CameraLocation>): ItemAdapter<CameraLocation> {
        // toMutableList builds a new list, so changes made by the adapter do not touch the cached
        // list.
        return LocationAdapter(state, this, items.toMutableList(), true)
    }

    override val locations: List<CameraLocation>
        get() = NearbyLandmarkCache.landmarkList
}

/*
 * Edits one marker and writes it back to the map. onCreate chooses the marker from MainActivity's
 * shared state and fills the form from it. Either button then runs save, which copies the form
 * back into that marker, syncs it through MarkerUtils and closes with a result code for the map.
 * Besides the marker, the editor reads and sets the MainActivity statics selectedMarker, mapView
 * and mVisibleMarkers, and it sets its own isModelLoaded for the model loader.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker

/**
 * The marker editor (MarkerUtils.startMarkerEditor, request 1013): edits the marker picked on the
 * map, or with EXTRA_MODE a new marker at the map's centre; Done saves it and the map shows it, Edit
 * location also hands it to the map's joystick and shape buttons.
 */
class MarkerActivity : BaseActivity() {
    private lateinit var marker: Marker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.marker_editor)
        title = intent.getStringExtra("EXTRA_TITLE")

        val create = intent.getBooleanExtra("EXTRA_MODE", false)
        val picked = MainActivity.selectedMarker
        // A new marker is made when EXTRA_MODE asks for one and also when nothing is picked, so
        // the editor always has a marker to edit.
        if (create || picked == null) {
            marker = Marker().withIconID(MarkerUtils.selectedIcon)
            // With no map view yet, the new marker keeps the position Marker() gives it.
            val center = MainActivity.mapView?.center
            if (center != null) marker.setLatLngW(center.latitude, center.longitude)
        } else {
            // This is the same object as MainActivity.selectedMarker, so save changes the map's
            // selected marker in place.
            marker = picked
        }
        // isModelLoaded is set again on each opening, so it always describes the marker now in the
        // editor.
        isModelLoaded = marker.builtModel != null

        findViewById<EditText>(R.id.marker_name).setText(marker.name)
        findViewById<EditText>(R.id.marker_height).setText(StringUtils.formatHeight(marker.height))
        findViewById<EditText>(R.id.marker_width).setText(StringUtils.formatHeight(marker.width))
        findViewById<EditText>(R.id.marker_height_above).setText(StringUtils.formatHeight(marker.heightAbove))
        findViewById<EditText>(R.id.marker_description).setText(marker.desc)
        findViewById<CheckBox>(R.id.marker_from_sea_level).isChecked = marker.isFromSeaLevel
        findViewById<CheckBox>(R.id.marker_show_name).isChecked = marker.isShowName
        findViewById<CheckBox>(R.id.marker_show_name_on_map).isChecked = marker.isShowNameOnMap
        findViewById<CheckBox>(R.id.marker_show_marker).isChecked = marker.isShowMarker
        findViewById<CheckBox>(R.id.marker_show_ground).isChecked = marker.isShowGround
        // Both buttons save the same way; only the result code that the caller gets differs.
        findViewById<Button>(R.id.marker_save).setOnClickListener { save(Activity.RESULT_OK) }
        findViewById<Button>(R.id.button_edit_location).setOnClickListener { save(RESULT_EDIT_LOCATION) }
    }

    private fun save(resultCode: Int) {
        // The name is copied here because it is not among the views that updateMarkerFromViews
        // reads.
        marker.name = findViewById<EditText>(R.id.marker_name).text.toString()
        MarkerUtils.updateMarkerFromViews(marker,
            findViewById(R.id.marker_height), findViewById(R.id.marker_width),
            findViewById(R.id.marker_height_above), findViewById(R.id.marker_description),
            findViewById(R.id.marker_from_sea_level), findViewById(R.id.marker_show_name_on_map),
            findViewById(R.id.marker_show_name), findViewById(R.id.marker_show_marker),
            findViewById(R.id.marker_show_ground), null)
        // The sync runs after every field is written, so it sends the edited values.
        MarkerUtils.syncMarker(this, marker)
        // The map places its own copy from the store (placing marks a marker read-only, which
        // the next save of this one would take for a server marker).
        if (!MainActivity.mVisibleMarkers.containsKey(marker.cacheKey)) MainActivity.instance?.refreshMarkers()
        // For Edit location the saved marker becomes the selected one, so the map's joystick and
        // shape buttons move this marker, even when it is new.
        if (resultCode == RESULT_EDIT_LOCATION) MainActivity.selectedMarker = marker
        // The result is set before finish so that the caller receives this code.
        setResult(resultCode)
        finish()
    }

    companion object {
        /** The result that hands the saved marker to the map's joystick and shape buttons (MainActivity.handleMenuMode). */
        const val RESULT_EDIT_LOCATION = 3

        /** The marker open in the editor carries a 3D model (the model loader then offers a re-import). */
        @JvmStatic
        var isModelLoaded = false
    }
}

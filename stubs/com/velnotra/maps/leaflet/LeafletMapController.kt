// Stand-in for the Leaflet map library's controller (com.velnotra.maps.leaflet, the maker's own, not
// served): a web map that shows weather layers. It draws nothing; it keeps the layer the app applies,
// as the map would show it.
package com.velnotra.maps.leaflet

class LeafletMapController {
    private var layer: Any? = null

    /** The layer the map shows (the last applied). */
    fun currentLayer(): Any? = layer

    fun applyLayer(layer: Any?) {
        this.layer = layer
    }
}

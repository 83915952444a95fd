/*
 * A map source that stores a layer's zoom range, attribution and visibility, and answers name and
 * map type from its constructor.
 */
package app.minezo

import java.util.Locale

class MapLayer(private val layerName: String, private val layerType: MapType, private val minZoom: Int, private val maxZoom: Int) : MapSource(layerName, layerType) {
    private var locale = Locale.ENGLISH

    var attribution: String? = null
    var visible: Boolean = false
    override val name: String
        get() = layerName

    override val mapType: MapType
        get() = layerType
}

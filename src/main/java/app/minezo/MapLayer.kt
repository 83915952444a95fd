package app.minezo

import java.util.Locale

/**
 * minZoom, maxZoom and locale are stored but not read in this class.
 */
class MapLayer(private val name2: String, private val mapType2: MapType, private val minZoom: Int, private val maxZoom: Int) : MapSource(name2, mapType2) {
    private var locale = Locale.ENGLISH

    var attribution: String? = null
    var visible: Boolean = false
    override val name: String
        get() = name2

    override val mapType: MapType
        get() = mapType2
}

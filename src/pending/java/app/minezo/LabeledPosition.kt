package app.minezo

import app.geo.LatLng2
import app.map.PositionHolder

/**
 * A position with a label and a description, sharing the [PositionHolder]
 * contract with the map layers.
 */
open class LabeledPosition(
    private val label: String?,
    val description: String?,
    override val position: LatLng2
) : PositionHolder

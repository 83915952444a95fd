package app.minezo

import app.geo.LatLng2
import app.clustering.ClusterItem

/**
 * A position with a label and a description, as the cluster algorithm groups it.
 */
open class LabeledPosition(
    override val label: String?,
    override val description: String?,
    override val position: LatLng2
) : ClusterItem

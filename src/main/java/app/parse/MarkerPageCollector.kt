package app.parse

import app.geo.LatLng2
import com.dorvodor.photographertools.common.MapProviders
import java.util.Vector

/**
 * Collects page query results into a single list.
 * It will call the delegate only when all page results are collected.
 */
class MarkerPageCollector(
    private var delegate: (MutableList<Any>?, Boolean) -> Unit,
    latLng: LatLng2,
    distance: Int
) : (Any?) -> Unit {
    /**
     * One page comes for each tile that the region around latLng within distance covers, as
     * PointCache.requestRegion walks them; the delegate fires once this reaches zero.
     */
    private var pendingCount =
        MapProviders.getTileCoords(MapProviders.getBoundsFromCenter(latLng, distance.toDouble()), false).size
    private var incomplete = false
    private var results: MutableList<Any>? = Vector()
    private val center = latLng.copy()

    fun collectPage(page: List<Any>?) {
        if (results != null && page != null && page.isNotEmpty()) {
            results!!.addAll(page)
        }
        pendingCount--
        if (page == null) {
            incomplete = true
        }
        if (pendingCount <= 0) {
            delegate(results, incomplete)
        }
    }

    override fun invoke(page: Any?) {
        collectPage(page as List<Any>?)
    }
}

package app.parse

import app.geo.LatLng2
import java.util.Vector

/**
 * Collects page query results into a single list.
 * It will call the delegate only when all page results are collected.
 */
class MarkerPageCollector(
    private var delegate: (MutableList<Any>?, Boolean) -> Unit,
    latLng: LatLng2,
    private val pageSize: Int
) : (Any?) -> Unit {
    /**
     * The caller must set this to the number of pages it expects, because the delegate fires as
     * soon as it reaches zero or less.
     */
    private var pendingCount = 0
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
